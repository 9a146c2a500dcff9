package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/// <summary>
/// Defines the style properties of table column objects.
/// </summary>
class OTableColumnProperties
{
    /// <summary>
    /// Gets or sets the column width.
    /// </summary>
    private double m_columnWidth;

    /// <summary>
    /// Gets or sets a value indicating whether use optimal column width or not.
    /// </summary>
    private boolean m_useOptimalColumnWidth;

    /// <summary>
    /// Gets or sets the column width.
    /// </summary>
    double getColumnWidth() throws Exception
    {
        // Only this width takes part in equals.
        return m_columnWidth;
    }
    double setColumnWidth(double value) throws Exception
    {
        m_columnWidth = value;
		return value;
    }
    /// <summary>
    /// Gets or sets a value indicating whether use optimal column width or not.
    /// </summary>
    boolean getUseOptimalColumnWidth() throws Exception
    {
        return m_useOptimalColumnWidth;
    }
    boolean setUseOptimalColumnWidth(boolean value) throws Exception
    {
        m_useOptimalColumnWidth = value;
		return value;
    }

    /**
     * Equality looks at the width alone, so two instances with different optimal-width flags still
     * compare equal. An exception while comparing yields false.
     */
    public boolean equals(Object obj)
    {
    	try {
	        OTableColumnProperties toCompare =  ObjectSupport.instanceOf(obj, OTableColumnProperties.class);
	        if (toCompare == null)
	            return false;
	
	        // Exact double comparison: 0.0 equals -0.0, but a NaN width never equals anything,
	        // itself included.
	        return (m_columnWidth == toCompare.getColumnWidth());
    	}
    	catch(Exception ex)
    	{
    		return false;
    	}
    }

}
