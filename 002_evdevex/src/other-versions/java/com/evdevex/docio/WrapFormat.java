package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.PointFSupport;

/**
 * Represents the text wrap format properties of DocIO.Framework.Body Items.
 */ 

public class WrapFormat
{

	private TextWrappingType m_TextWrappingType = TextWrappingType.valueOf(0);
	private TextWrappingStyle m_TextWrappingStyle = TextWrappingStyle.valueOf(0);
	private boolean m_AllowOverlap;
	private float m_DistanceBottom;
	private float m_DistanceLeft;
	private float m_DistanceRight;
	private float m_DistanceTop;

	/**
	 * Gets a value that indicates whether the shape can overlap with other shape.
	 * @throws Exception 
	 */
	public boolean getAllowOverlap() throws Exception
	{
		return m_AllowOverlap;

	}
	public boolean setAllowOverlap(boolean value) throws Exception
	{
		m_AllowOverlap = value;
		return value;

	}

	/**
	 * Gets the distance (in points) from the bottom of the object to the text that appears below it.
	 * @throws Exception 
	 */
	public float getDistanceBottom() throws Exception
	{
		// Stored values are returned only within 0 to 1584 (792 × 2). Negatives and larger values
		// read back as 0. NaN fails both tests and is returned as NaN.
		if (m_DistanceBottom < 0 || m_DistanceBottom > ((float)792d*2))
		{
			return 0f;

		}
		return m_DistanceBottom;

	}
	public float setDistanceBottom(float value) throws Exception
	{
		// Stored unchecked; the range is applied only when reading.
		m_DistanceBottom = value;
		return value;

	}

	/**
	 * Gets the distance (in points) from the left edge of the object to the text that appears to the right of the object.
	 * @throws Exception 
	 */
	public float getDistanceLeft() throws Exception
	{
		// Same 0 to 1584 range as the bottom distance.
		if (m_DistanceLeft < 0 || m_DistanceLeft > ((float)792d*2))
		{
			return 0f;

		}

		return m_DistanceLeft;

	}
	public float setDistanceLeft(float value) throws Exception
	{
		m_DistanceLeft = value;
		return value;
	}

	/**
	 * Gets the distance (in points) from the right edge of the object to the text that appears to the left of the object.
	 * @throws Exception 
	 */
	public float getDistanceRight() throws Exception
	{
		// Same 0 to 1584 range as the bottom distance.
		if (m_DistanceRight < 0 || m_DistanceRight > ((float)792d*2))
		{
			return 0f;

		}

		return m_DistanceRight;

	}
	public float setDistanceRight(float value) throws Exception
	{
		m_DistanceRight = value;
		return value;

	}

	/**
	 * Gets the distance (in points) from the top edge of the object to the text that appears below the object.
	 * @throws Exception 
	 */
	public float getDistanceTop() throws Exception
	{
		// Same 0 to 1584 range as the bottom distance.
		if (m_DistanceTop < 0 || m_DistanceTop > ((float)792d*2))
		{
			return 0f;

		}

		return m_DistanceTop;

	}
	public float setDistanceTop(float value) throws Exception
	{
		m_DistanceTop = value;
		return value;

	}

	/**
	 * Only bit 0 is used here. It tracks whether the style is Behind.
	 */
	private byte m_bFlags;
	boolean IsWrappingBoundsAdded = false;
	int WrapCollectionIndex = -1;


	boolean getIsBelowText() throws Exception
	{
		return (m_bFlags & 1) != 0;

	}
	boolean setIsBelowText(boolean value) throws Exception
	{
		// Also swaps the style between Behind and InFrontOfText. Any other style stays as it is,
		// and only the bit changes.
		m_bFlags = (byte)((m_bFlags & (byte)0xFE) | (byte)(value ? 1 : 0));
		if ((value) && (this.getTextWrappingStyle().getEnumValue() == (TextWrappingStyle.InFrontOfText.getEnumValue())))
		{
			m_TextWrappingStyle = TextWrappingStyle.Behind;
		}
		else if (!(value) && (this.getTextWrappingStyle().getEnumValue() == (TextWrappingStyle.Behind.getEnumValue())))
		{
			m_TextWrappingStyle = TextWrappingStyle.InFrontOfText;
		}
		return value;

	}

	/**
	 * Gets or sets the text wrapping type.
	 * @throws Exception 
	 */
	public TextWrappingType getTextWrappingType() throws Exception
	{
		return m_TextWrappingType;

	}
	public TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception
	{
		m_TextWrappingType = value;
		return value;

	}

	/**
	 * Gets or sets the text wrapping style.
	 * @throws Exception 
	 */
	public TextWrappingStyle getTextWrappingStyle() throws Exception
	{
		return m_TextWrappingStyle;

	}
	public TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception
	{
		m_TextWrappingStyle = value;
		// The reverse coupling: Behind sets bit 0 and any other style clears it, so getIsBelowText
		// agrees with the style.
		if (m_TextWrappingStyle.getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
		{
			m_bFlags = (byte)((m_bFlags & (byte)0xFE) | (byte)1);
		}
		else
		{
			m_bFlags = (byte)((m_bFlags & (byte)0xFE) | (byte)0);
		}
		return value;

	}

	/**
	 * Changes the style without touching bit 0, so the style and getIsBelowText can disagree
	 * afterwards.
	 */
	void setTextWrappingStyleValue(TextWrappingStyle textWrappingStyle) throws Exception
	{
		m_TextWrappingStyle = textWrappingStyle;
	}

	private WrapPolygon m_wrapPolygon;

	WrapPolygon getWrapPolygon() throws Exception
	{
		// Built on first use as a default unedited polygon of four corners. The first vertex is
		// repeated at the end to close it, giving five points.
		if (m_wrapPolygon == null)
		{
			m_wrapPolygon = new WrapPolygon();
			m_wrapPolygon.setEdited(false);
			m_wrapPolygon.getVertices().add(new PointFSupport((float)0, (float)0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float)0, (float)21600));
			m_wrapPolygon.getVertices().add(new PointFSupport((float)21600, (float)21600));
			m_wrapPolygon.getVertices().add(new PointFSupport((float)21600, (float)0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float)0, (float)0));


		}
		return m_wrapPolygon;
	}
	WrapPolygon setWrapPolygon(WrapPolygon value) throws Exception
	{
		m_wrapPolygon = value;
		return value;

	}

	void close() throws Exception
	{
		// After close, getWrapPolygon rebuilds the default polygon.
		if (m_wrapPolygon != null)
		{
			m_wrapPolygon.close();
			m_wrapPolygon = null;
		}


	}

}
