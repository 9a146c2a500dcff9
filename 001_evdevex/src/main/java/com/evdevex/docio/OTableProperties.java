package com.evdevex.docio;

/// <summary>
/// Defines style properties of table objects
/// </summary>
class OTableProperties extends CommonTableParaProperties
{
    /**
     * Has no accessor in this class.
     */
    private boolean m_mayBreakBetweenRows;

    /**
     * Stored as float, unlike the double widths in OTableColumnProperties.
     */
    private float m_tableWidth;
    /// <summary>
    /// Gets or sets the table width
    /// </summary>
    float getTableWidth() throws Exception
    {
        return m_tableWidth;
    }
    /**
     * Any float is accepted; no unit conversion or range check happens here.
     */
    float setTableWidth(float value) throws Exception
    {
        m_tableWidth = value;
		return value;
    }

    /// <summary>
    /// Gets or sets the table.Width.HasColor
    /// </summary>
    private boolean m_hasColor;
    /// <summary>
    /// Gets or sets the table.Width.HasColor
    /// </summary>
    boolean getHasColor() throws Exception
    {
        return m_hasColor;
    }
    boolean setHasColor(boolean value) throws Exception
    {
        m_hasColor = value;
		return value;
    }

    /// <summary>
    /// Gets or sets the table display,true if the table can be moved according to its horipostition and verti position
    /// </summary>
    private boolean m_display;    
    boolean getDisplay() throws Exception    
    {
        return m_display;
    }
    boolean setDisplay(boolean value) throws Exception
    {
        m_display = value;
		return value;
    }

    /// <summary>
    /// Gets or sets the HoriAlignment,if < 1000 RelativeTableHoriAlignment else RelativeTableHoriPosition
    /// </summary>
    private HoriAlignment m_horizontalAlignment = HoriAlignment.valueOf(0);
    /// <summary>
    /// Gets or sets the HoriAlignment,if < 1000 RelativeTableHoriAlignment else RelativeTableHoriPosition
    /// </summary>
    HoriAlignment getHoriAlignment() throws Exception
    {
        return m_horizontalAlignment;
    }
    /**
     * Per the field's comment, values below 1000 are read as an alignment and higher ones as a
     * position.
     */
    HoriAlignment setHoriAlignment(HoriAlignment value) throws Exception
    {
        m_horizontalAlignment = value;
		return value;
    }
}
