/*
 * Describes a border's line color, line style and line width. One bit in styleFlags per property
 * records whether its setter has been called. equals compares a property only when both borders
 * have that bit set, so properties left at their defaults on either side are skipped.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

class ODFBorder
{

	private ColorSupport m_borderColor = new ColorSupport();
	private BorderLineStyle m_lineStyle = BorderLineStyle.valueOf(0);
	private String m_lineWidth;

	/**
	 * Bit n is set once the setter for key n has run; no setter clears a bit.
	 */
	byte styleFlags = 0;

	//Keys
	private static final byte LineColorKey = 0;
	private static final byte LineStyleKey = 1;
	private static final byte LineWidthKey = 2;

	ColorSupport getLineColor() throws Exception
	{
		return m_borderColor;
	}

	ColorSupport setLineColor(ColorSupport value) throws Exception 
	{
		{
			// Clears and then sets bit 0. From 0 this gives (0 & ~1) | 1 = 1, and calling it again
			// leaves the flags unchanged.
			styleFlags = (byte) ((Byte.toUnsignedInt(styleFlags) & (~(1 << LineColorKey))) | (1 << LineColorKey));
		}
		m_borderColor = value;
		return value;
	}

	BorderLineStyle getLineStyle() throws Exception
	{
		return m_lineStyle;
	}

	BorderLineStyle setLineStyle(BorderLineStyle value) throws Exception 
	{
		{
			// For key 1, flags of 1 become (1 & ~2) | 2 = 3, keeping the color bit.
			styleFlags = (byte) ((Byte.toUnsignedInt(styleFlags) & (~(1 << LineStyleKey))) | (1 << LineStyleKey));
		}
		m_lineStyle = value;
		return value;
	}

	String getLineWidth() throws Exception
	{
		return m_lineWidth;
	}

	String setLineWidth(String value) throws Exception 
	{
		{
			styleFlags = (byte) ((Byte.toUnsignedInt(styleFlags) & (~(1 << LineWidthKey))) | (1 << LineWidthKey));
		}
		m_lineWidth = value;
		return value;
	}

	boolean hasKey(int propertyKey) throws Exception
	{
		// Reads one bit. With flags 5 (binary 101) and key 2, 5 & 4 is 4, and shifting right by 2
		// gives 1, so the result is true.
		return (((Byte.toUnsignedInt(styleFlags) & ((int)java.lang.Math.pow(2, propertyKey) & 0xffff))) >> propertyKey) != 0 ? true : false;
	}

	public boolean equals(Object obj)
	{
		ODFBorder toCompare;
		try
		{
			// Any exception during the comparison, such as from a null width on this side, makes
			// equals return false.
			toCompare = ObjectSupport.instanceOf(obj, ODFBorder.class);
			boolean result = false;
			if (toCompare == null) return false;
			{
				if (hasKey(LineColorKey) && toCompare.hasKey(LineColorKey))
				{
					result = getLineColor().equals(toCompare.getLineColor().clone());
					if (result == false) return result;
				}
			{
					if (hasKey(LineStyleKey) && toCompare.hasKey(LineStyleKey))
					{
						result = getLineStyle().equals(toCompare.getLineStyle());
						if (result == false) return result;
					}
				}
			{
					if (hasKey(LineWidthKey) && toCompare.hasKey(LineWidthKey))
					{
						result = getLineWidth().equals(toCompare.getLineWidth());
						if (result == false) return result;
					}
				}
			}
			return result;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
