/*
 * Holds glow settings for a shape: a color, a radius and a transparency, plus one flag byte that
 * records which of the three are marked inline. Each setter returns the value it stored, and the
 * object keeps its shape reference until close clears it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

class GlowFormat implements Cloneable
{
	
	private ColorSupport m_color;
	
	
	ColorSupport getColor() throws Exception
	{
		return m_color;
	}
	
	ColorSupport setColor(ColorSupport value) throws Exception
	{
		m_color = value;return value;
	}

	private float m_radius;
	
	float getRadius() throws Exception
	{
		return m_radius;
	}
	
	float setRadius(float value) throws Exception
	{
		m_radius = value;return value;
	}

	
	private float m_transparency;
	
	
	float getTransparency() throws Exception
	{
		return m_transparency;
	}
	
	float setTransparency(float value) throws Exception
	{
		m_transparency = value;return value;
	}
	
	
	/**
	 * Bit 0 marks color, bit 1 radius and bit 2 transparency as inline. Each setter masks out only
	 * its own bit and ORs the new bit back in, so flags 0b101 with setIsInlineRadius(true) give
	 * 0b101 & 0xfd | 0b010 = 0b111.
	 */
	private byte m_flags = (byte)0;
	
	boolean getIsInlineColor() throws Exception
	{
		return (Byte.toUnsignedInt(m_flags) & 1) != 0;
	}
	
	boolean setIsInlineColor(boolean value) throws Exception
	{
		m_flags = (byte)(Byte.toUnsignedInt(m_flags) & 0xfe | (value?1:0));return value;
	}

	boolean getIsInlineRadius() throws Exception
	{
		return (Byte.toUnsignedInt(m_flags) & 2) >> 1 != 0;
	}
	
	boolean setIsInlineRadius(boolean value) throws Exception
	{
		m_flags = (byte)(Byte.toUnsignedInt(m_flags) & 0xfd | (value?1:0) << 1);return value;
	}
	
	
	
	boolean getIsInlineTransparency() throws Exception
	{
		return (Byte.toUnsignedInt(m_flags) & 4) >> 2 != 0;
	}
	
	boolean setIsInlineTransparency(boolean value) throws Exception
	{
		m_flags = (byte)(Byte.toUnsignedInt(m_flags) & 0xfb | (value?1:0) << 2);
		return value;
	}

	private ShapeBase m_shape;
	
	GlowFormat(ShapeBase shape) throws Exception
	{
		m_color = new ColorSupport();
		m_shape = shape;
	}
	
    /**
     * The copy is shallow: the clone shares the same ColorSupport and shape references as this
     * object, and any failure returns null.
     */
    public GlowFormat clone()
    {
		try
		{
			return (GlowFormat) super.clone();
		}
		catch(Exception e)
		{
			return null;
		}
    }
	
	void close() throws Exception
	{
		if (m_shape != null)
		{
			m_shape = null;
		}
	}

}
