/*
 * Holds a gradient fill's settings: gradient stops, an optional linear or path gradient, a tile
 * rectangle, a flip orientation, a focus string and two flag bits in one byte. The stop list and
 * the tile rectangle are built lazily by their getters. Clone deep-copies these nested parts, and
 * close drops them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

class GradientFill implements Cloneable
{
	/**
	 * Bit 0 holds rotate-with-shape and bit 1 holds the empty-element flag. Each setter masks out
	 * only its own bit (0xfe or 0xfd) before ORing the new value in, so the other bit survives.
	 */
	private byte m_bFlags;

	boolean getIsEmptyElement() throws Exception
	{
		return ((Byte.toUnsignedInt((byte)m_bFlags) & 2) >> 1) != 0;
	}

	boolean setIsEmptyElement(boolean value) throws Exception
	{
		m_bFlags = (byte)((byte)(Byte.toUnsignedInt((byte)m_bFlags) & 0xfd | (value?1:0) << 1));
		return value;
	}

	private FlipOrientation m_flip = FlipOrientation.valueOf(0);

	private ListSupport<GradientStop> m_gradientStops;

	private LinearGradient m_linearGradient;

	private PathGradient m_pathGradient;

	private TileRectangle m_tileRectangle;

	private String m_Focus;

	boolean getRotateWithShape() throws Exception
	{
		return (Byte.toUnsignedInt((byte)m_bFlags) & 1) != 0;
	}

	boolean setRotateWithShape(boolean value) throws Exception
	{
		m_bFlags = (byte)((byte)(Byte.toUnsignedInt((byte)m_bFlags) & 0xfe | (value?1:0)));
		return value;
	}

	String getFocus() throws Exception
	{
		return m_Focus;
	}

	String setFocus(String value) throws Exception
	{
		m_Focus = value;
		return value;
	}

	FlipOrientation getFlip() throws Exception
	{
		return m_flip;
	}

	FlipOrientation setFlip(FlipOrientation value) throws Exception
	{
		m_flip = value;
		return value;
	}

	/**
	 * This getter never returns null, because the list is built on first call and callers can add
	 * stops straight away.
	 */
	ListSupport<GradientStop> getGradientStops() throws Exception
	{
		if (m_gradientStops == null)
		{
			m_gradientStops = new ListSupport<GradientStop>(GradientStop.class);
		}
		return m_gradientStops;
	}

	LinearGradient getLinearGradient() throws Exception
	{
		return m_linearGradient;
	}

	LinearGradient setLinearGradient(LinearGradient value) throws Exception
	{
		m_linearGradient = value;
		return value;
	}

	PathGradient getPathGradient() throws Exception
	{
		return m_pathGradient;
	}

	PathGradient setPathGradient(PathGradient value) throws Exception
	{
		m_pathGradient = value;
		return value;
	}

	TileRectangle getTileRectangle() throws Exception
	{
		if (m_tileRectangle == null)
		{
			m_tileRectangle = new TileRectangle();
		}
		return m_tileRectangle;
	}

	GradientFill() throws Exception
	{
	}

    public GradientFill clone()
    {
		try
		{
			// super.clone copies every field by reference, so the steps below replace the stop
			// list, the gradients and the tile rectangle with copies. The flag byte is copied by
			// value, while flip and focus stay shared.
			GradientFill gradientFill = (GradientFill) super.clone();
		
		    if (m_gradientStops != null)
		    {
		        gradientFill.m_gradientStops = new ListSupport<GradientStop>(GradientStop.class);
		        // Reads the stops from this object but adds each stop's clone to the clone's new
		        // list, so the two lists hold no stop in common.
		        Iterator iterator = getGradientStops().iterator();
		        while (iterator.hasNext())
				{
					Object gStop_tempObj = iterator.next();
					GradientStop gStop = (GradientStop)gStop_tempObj;
		            gradientFill.getGradientStops().add(gStop.clone());
				}
		    }
		
		    if (getLinearGradient() != null)
		        gradientFill.setLinearGradient(getLinearGradient().clone());
		    if (getPathGradient() != null)
		        gradientFill.setPathGradient(getPathGradient().clone());
		    // getTileRectangle creates a rectangle on this object when none exists, so this test
		    // always passes and the clone always gets its own copy.
		    if (getTileRectangle() != null)
		        gradientFill.m_tileRectangle = getTileRectangle().clone();
		
		    return gradientFill;
		}
		catch(Exception e)
		{
			// Any failure while copying returns null instead of a partly built clone.
			return null;
		}
    }

	/**
	 * The stop list is cleared before it is dropped, so any other holder of that same list object
	 * sees it empty. Later getter calls build new empty objects.
	 */
	void close() throws Exception
	{
		if (m_gradientStops != null)
		{
			m_gradientStops.clear();
			m_gradientStops = null;
		}
		m_linearGradient = null;
		m_pathGradient = null;
		m_tileRectangle = null;
	}
}
