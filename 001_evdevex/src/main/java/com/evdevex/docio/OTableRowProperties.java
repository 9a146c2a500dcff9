package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/// <summary>
/// Defines the style properties of table row objects.
/// </summary>
class OTableRowProperties
{
    /// <summary>
    /// Gets or sets the row height.
    /// </summary>
    private double m_rowHeight;

    /// <summary>
    /// Gets or sets a value indicating whether use optimal row height or not.
    /// </summary>
    private boolean m_useOptimalRowHeight;

    /// <summary>
    /// Gets or sets a value indicating whether the rows can break across pages or not.
    /// </summary>
    private boolean m_isBreakAcrossPages;

    /// <summary>
    /// Gets or sets a value indicating whether the row is header or not.
    /// </summary>
    private boolean m_isHeaderRow;

    /// <summary>
    /// Gets or sets the row height.
    /// </summary>
    double getRowHeight() throws Exception
    {
        // Only the height takes part in equals.
        return m_rowHeight;
    }
    double setRowHeight(double value) throws Exception
    {
        m_rowHeight = value;
		return value;
    }
    /// <summary>
    /// Gets or sets a value indicating whether use optimal row height or not.
    /// </summary>
    boolean getUseOptimalRowHeight() throws Exception
    {
       return m_useOptimalRowHeight;
    }
    boolean setUseOptimalRowHeight(boolean value) throws Exception
    {
        m_useOptimalRowHeight = value;
		return value;
    }

    /// <summary>
    /// Gets or sets a value indicating whether the rows can break across pages or not.
    /// </summary>
    boolean getIsBreakAcrossPages() throws Exception
    {
       return m_isBreakAcrossPages;
    }
    boolean setIsBreakAcrossPages(boolean value) throws Exception
    {
        m_isBreakAcrossPages = value;
		return value;
    }
    
    /// <summary>
    /// Gets or sets a value indicating whether the row is header or not.
    /// </summary>
    boolean getIsHeaderRow() throws Exception
    {
       return m_isHeaderRow;
    }
    boolean setIsHeaderRow(boolean value) throws Exception
    {
        m_isHeaderRow = value;
		return value;
    }

    /**
     * Equality looks at the height alone. Rows that differ only in the optimal-height,
     * break-across-pages or header flags compare equal. An exception while comparing yields false.
     */
    public boolean equals(Object obj)
    {
    	try {
	        OTableRowProperties toCompare = ObjectSupport.instanceOf(obj, OTableRowProperties.class);
	        if (toCompare == null)
	        	return false;
	
	        // Exact double comparison: a NaN height never matches, while 0.0 matches -0.0.
	        return m_rowHeight == toCompare.getRowHeight();
		}
		catch(Exception ex)
		{
			return false;
		}
    }

}
