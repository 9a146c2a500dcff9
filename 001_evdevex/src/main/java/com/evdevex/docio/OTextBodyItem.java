package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/// <summary>
/// Base class for all types of text body items.
/// </summary>
class OTextBodyItem
{
    // Multiple bool values are combined in single byte.
    /// <summary>
    /// Bit flags for first and last item of the section.
    /// </summary>
    private byte m_flag;

    /// <summary>
    /// Gets or sets first item of the section.
    /// </summary>
    boolean getIsFirstItemOfSection() throws Exception
    {
        // Bit 0 holds the first-item flag and bit 1 the last-item flag.
        return (m_flag & 0x01) != 0;
    }
    boolean setIsFirstItemOfSection(boolean value) throws Exception
    {
        // Masking with 0xFE keeps bit 1. For example, flag 0x02 with true becomes 0x03.
        m_flag = (byte)((m_flag & 0xFE) | (value ? 1 : 0));
		return value;
    }

    /// <summary>
    /// Gets or sets last item of the section.
    /// </summary>
    boolean getIsLastItemOfSection() throws Exception
    {
        return (m_flag & 0x02) >> 1 != 0;
    }
    boolean setIsLastItemOfSection(boolean value) throws Exception
    {
        // Masking with 0xFD keeps bit 0. For example, flag 0x01 with true becomes 0x03.
        m_flag = (byte)((m_flag & 0xFD) | ((value ? 1 : 0) << 1));
		return value;
    }

    private String m_sectionStyleName;
    /// <summary>
    /// Gets or sets a reference of section
    /// </summary>
    String getSectionStyleName() throws Exception
    {
        return m_sectionStyleName;
    }
    String setSectionStyleName(String value) throws Exception
    {
    	// A null or empty value leaves the earlier name in place, yet the argument is still
    	// returned.
    	if(!StringSupport.isNullOrEmpty(value))
    		m_sectionStyleName = value;
		return value;
    }
    
}
