package com.evdevex.docio;

/**
 * Specifies the formatting style for margins and border of the 
 * current <see cref="Section"/>.
 */
class MarginBorderProperties extends BorderProperties
{
    /// <summary>
    /// Specifies the left margin of the page specified in the local units.
    /// </summary>
    private double m_marginLeft;

    /// <summary>
    /// Specifies the right margin of the page specified in the local units.
    /// </summary>
    private double m_marginRight;

    /// <summary>
    /// Specifies the top margin of the page specified in the local units.
    /// </summary>
    private double m_marginTop;

    /// <summary>
    /// Specifies the bottom margin of the page specified in the local units.
    /// </summary>
    private double m_marginBottom;

    /// <summary>
    /// keypair value for margin.
    /// </summary>
    /// <remarks>used BIT flag to find out the default value</remarks>
    byte m_marginFlag;

    /**
     * These are bit positions in m_marginFlag. A side's flag is 1 << key, matching the masks used
     * in the setters below.
     */
    private static final byte MarginLeftKey = 0;
	private static final byte MarginRightKey = 1;
	private static final byte MarginTopKey = 2;
	private static final byte MarginBottomKey = 3;

	/**
     * Specifies the left margin of the page specified in the local units.
     */
	double getMarginLeft() throws Exception
	{
		return m_marginLeft;
	}

    double setMarginLeft(double value) throws Exception
    {
        // Marks the left margin as explicitly set and leaves the other bits alone. For example,
        // flag 0x04 (top set) becomes 0x05. toUnsignedInt avoids sign extension before masking.
        m_marginFlag = (byte)((Byte.toUnsignedInt(m_marginFlag) & 0xFE) | 1);
        m_marginLeft = value;
        return value;
    }

	/**
     * Specifies the right margin of the page specified in the local units.
     */
	double getMarginRight() throws Exception
	{
		return m_marginRight;
	}

    double setMarginRight(double value) throws Exception
    {
        // Bit 1 (value 2) marks the right margin as set.
        m_marginFlag = (byte)((Byte.toUnsignedInt(m_marginFlag) & 0xFD) | 2);
        m_marginRight = value;
        return value;
    }

	/**
     * Specifies the top margin of the page specified in the local units.
     */
	double getMarginTop() throws Exception
	{
		return m_marginTop;
	}

    double setMarginTop(double value) throws Exception
    {
        // Bit 2 (value 4) marks the top margin as set.
        m_marginFlag = (byte)((Byte.toUnsignedInt(m_marginFlag) & 0xFB) | 4);
        m_marginTop = value;
        return value;
    }

	/**
     * Specifies the bottom margin of the page specified in the local units.
     */
	double getMarginBottom() throws Exception
	{
		return m_marginBottom;
	}

    double setMarginBottom(double value) throws Exception
    {
        // Bit 3 (value 8) marks the bottom margin as set.
        m_marginFlag = (byte)((Byte.toUnsignedInt(m_marginFlag) & 0xF7) | 8);
        m_marginBottom = value;
        return value;
    }
}
