package com.evdevex.docio;

/**
 * Plain holder for one column's attributes; OTableRow extends it, so rows carry the same fields.
 * Unset fields stay null, 0 or false. Every setter returns the value it was given.
 */
class OTableColumn
{
    /// <summary>
    /// Gets or sets the default cell properties,format of object is "properties;paragraphProperties;listFormat"
    /// </summary>
    private String m_defaultCellStyleName;

    /// <summary>
    /// Gets or sets the number of the column
    /// </summary>
    private int m_repeatedRowColumns;

    /// <summary>
    /// Gets or sets the column properties
    /// </summary>
    private String m_styleName;

    /// <summary>
    /// Gets or sets if the column is visible
    /// </summary>
    private boolean m_visibility;

    /// <summary>
    /// Gets or sets the default cell properties,format of object is "properties;paragraphProperties;listFormat"
    /// </summary>
    String getDefaultCellStyleName() throws Exception
    {
        return this.m_defaultCellStyleName;
    }

    /**
     * Stored as given; nothing checks that the value follows the three-part format.
     */
    String setDefaultCellStyleName( String value ) throws Exception
    {
        this.m_defaultCellStyleName = value;
		return value;
    }

    /// <summary>
    /// Gets or sets the number of the column
    /// </summary>
    int getRepeatedRowColumns() throws Exception
    {
        return this.m_repeatedRowColumns;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    int setRepeatedRowColumns( int value ) throws Exception
    {
        this.m_repeatedRowColumns = value;
		return value;
    }

    /// <summary>
    /// Gets or sets the column properties
    /// </summary>
    String getStyleName() throws Exception
    {
        return this.m_styleName;
    }

    String setStyleName( String value ) throws Exception
    {
        this.m_styleName = value;
		return value;
    }

    /// <summary>
    /// Gets or sets if the column is visible
    /// </summary>
    boolean getVisibility() throws Exception
    {
        return this.m_visibility;
    }

    boolean setVisibility( boolean value ) throws Exception
    {
        this.m_visibility = value;
		return value;
    }
    
    /**
     * Defaults to 0 until set.
     */
    private int m_outlineLevel;
    int getOutlineLevel() throws Exception
    {
    	return m_outlineLevel;
    }
    int setOutlineLevel( int value) throws Exception
    {
    	m_outlineLevel = value;
		return value;
    }
    
    private boolean m_isCollapsed;
    boolean getIsCollapsed() throws Exception
    {
    	return m_isCollapsed;
    }
    boolean setIsCollapsed( boolean value) throws Exception
    {
    	m_isCollapsed = value;
		return value;
    }
}
