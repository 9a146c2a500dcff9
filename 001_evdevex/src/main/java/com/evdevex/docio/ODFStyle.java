package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * A named ODF style. Two styles are equal when every property group that both of them hold, and
 * that both flag in StylePropFlag, compares equal. The table row group must always be present in
 * both.
 */
class ODFStyle extends DefaultStyle implements INamedObject 
{
    private String m_name;
    private String m_dataStyleName;
    private long m_defaultOutlineLevel;
    private String m_displayName;
    private long m_listLevel;
    private String m_listStyleName;
    private String m_masterPageName;
    private String m_nextStyleName;
    private String m_parentStyleName;
    private String m_percentageDataStyleName;
    private boolean m_isInlineStyle;
    private boolean m_hasParent;
    byte styleFlags = 0;
    boolean isDefault;

    /* Gets the style name. */
    @Override
    public String getName() throws Exception 
    {
    	return m_name;
    }
    
    /* Sets the style name. */
    @Override
    public String setName(String value) throws Exception 
    {
		m_name = value;
        return value;
    }

    /* Specifies the number format used for data cells.*/
    String getDataStyleName() throws Exception 
    {
		return m_dataStyleName;
    }
    
    /* Sets the data style name */
    String setDataStyleName(String value) throws Exception 
    {
		m_dataStyleName = value;
        return value;
    }
    
    /*
     Specifies the outline level of table cells, paragraphs, table rows,
     or table columns in a collapsible outline. The outline level of a paragraph,
     table row or table column can be displayed as a visual clue for user interfaces,
     indicating the outline level for the position of the paragraph.
     */
    long getDefaultOutlineLevel() throws Exception 
    {
		return m_defaultOutlineLevel;
    }

    /*
     Specifies the outline level of table cells, paragraphs, table rows,
     or table columns in a collapsible outline. The outline level of a paragraph,
     table row or table column can be displayed as a visual clue for user interfaces,
     indicating the outline level for the position of the paragraph.
     */
    long setDefaultOutlineLevel(long value) throws Exception 
    {
		m_defaultOutlineLevel = value;
        return value;
    }
    
    /* Gets the display name. */
    String getDisplayName() throws Exception 
    {
		return m_displayName;
    }
    
    /* Sets the display name. */
    String setDisplayName(String value) throws Exception 
    {
		m_displayName = value;
        return value;
    }

    /* Gets store the list style name. */
    String getListStyleName() throws Exception 
    {
		return m_listStyleName;
    }
    
    /* Sets store the list style name. */
    String setListStyleName(String value) throws Exception 
    {
		m_listStyleName = value;
        return value;
    }

    /* Gets store the master page name. */
    String getMasterPageName() throws Exception 
    {
		return m_masterPageName;
    }
    
    /* Sets store the master page name. */
    String setMasterPageName(String value) throws Exception 
    {
		m_masterPageName = value;
        return value;
    }

    /*
     Specifies the style that should be applied when, after a paragraph
     associated with the style, a new paragraph is inserted.
     */
    String getNextStyleName() throws Exception 
    {
		return m_nextStyleName;
    }
    
    /*
     Specifies the style that should be applied when, after a paragraph
     associated with the style, a new paragraph is inserted.
     */
    String setNextStyleName(String value) throws Exception 
    {
		m_nextStyleName = value;
        return value;
    }

    /* Gets store the parent style name. */
    String getParentStyleName() throws Exception 
    {
		return m_parentStyleName;
    }
    
    /* Sets store the parent style name. */
    String setParentStyleName(String value) throws Exception 
    {
		m_parentStyleName = value;
        return value;
    }

    /*
     Specifies the number format used for cells of type float and percentage
     if the value and the cell differ.
     */
    String getPercentageDataStyleName() throws Exception 
    {
		return m_percentageDataStyleName;
    }
    
    /*
     Specifies the number format used for cells of type float and percentage
     if the value and the cell differ.
     */
    String setPercentageDataStyleName(String value) throws Exception 
    {
		m_percentageDataStyleName = value;
        return value;
    }

    /* Gets store the list level. */
    long getListLevel() throws Exception 
    {
		return m_listLevel;
    }
    
    /* Sets store the list level. */
    long setListLevel(long value) throws Exception
    {
		m_listLevel = value;
        return value;
    }

    
    /* Indicates whether the Style is inline or not.*/
    boolean getIsInlineSTyle() throws Exception 
    {
		return m_isInlineStyle;
    }
    
    /* Indicates whether the Style is inline or not.*/
    boolean setIsInlineSTyle(boolean value) throws Exception 
    {
		m_isInlineStyle = value;
        return value;
    }

    /* Indicates whether the Style has a parent style or not.*/
    boolean getHasParent() throws Exception 
    {
		return m_hasParent;
    }
    
    /* Indicates whether the Style has a parent style or not.*/
    boolean setHasParent(boolean value) throws Exception 
    {
		m_hasParent = value;
        return value;
    }

    /* 
     This method will check whether a property is holded by the style 
     variable.
     */
    boolean hasKey(int propertyKey, int flagname) throws Exception 
    {
        // Tests bit propertyKey of flagname. For example, key 2 with flags 6 (binary 110) gives 6
        // & 4 = 4, and 4 >> 2 = 1, so the result is true. The 0xffff mask means keys of 16 or more
        // always give false.
        return ((flagname & ((int) Math.pow(2, (propertyKey)) & 0xffff)) >> propertyKey) != 0;
    }
    
    /*Overrides the equals method to check the two style based on its property value*/
    @Override
    public boolean equals(Object obj)
    {
        // equals cannot throw checked exceptions, so any exception from the getters or comparisons
        // below makes the styles unequal.
        try 
        {
            ODFStyle toCompare = ObjectSupport.instanceOf(obj, ODFStyle.class);
            // A null result means the object cannot be compared as a style, so the styles are
            // unequal.
            if (toCompare == null) 
            {
                return false;
            }
            // Groups are checked in this order: paragraph (bit 1), table cell (bit 2), text (bit
            // 6), table column (bit 3), then table row (bit 5). A group that is missing or
            // unflagged on either side is skipped, except the row group.
            boolean result = false;
            // Paragraph properties key
            if ((this.getParagraphProperties() != null) && (toCompare.getParagraphProperties() != null) 
            		&& (this.hasKey(Byte.toUnsignedInt((byte) 1), Byte.toUnsignedInt(this.StylePropFlag))) 
            		&& (toCompare.hasKey(Byte.toUnsignedInt((byte) 1), 
            		Byte.toUnsignedInt(toCompare.StylePropFlag)))) 
            {
            	result = ((this.getParagraphProperties()).equals(toCompare.getParagraphProperties()));
                // A mismatch in any compared group ends the check at once as unequal.
                if (!result)
                {
                    return result;
                }
            }

            // Table cell properties key
            if ((this.getTableCellProperties() != null) && (toCompare.getTableCellProperties() != null) 
            		&& (this.hasKey(Byte.toUnsignedInt((byte) 2), Byte.toUnsignedInt(this.StylePropFlag)))
            		&& (toCompare.hasKey(Byte.toUnsignedInt((byte) 2), 
            		Byte.toUnsignedInt(toCompare.StylePropFlag)))) 
            {
            	result = ((this.getTableCellProperties()).equals(toCompare.getTableCellProperties()));
                if (!result)
                {
                    return result;
                }
            }

            // Text properties key
            result = (this.getTextproperties() != null) && (toCompare.getTextproperties() != null)
            		&& (this.hasKey(Byte.toUnsignedInt((byte) 6), Byte.toUnsignedInt(this.StylePropFlag)))
            		&& (toCompare.hasKey(Byte.toUnsignedInt((byte) 6), 
            		Byte.toUnsignedInt(toCompare.StylePropFlag)));
            if (result) 
            {
            	result = (this.getTextproperties()).equals(toCompare.getTextproperties());
                if (!result)
                {
                    return result;
                }
            }

            // Table column properties key
            result = (this.getTableColumnProperties() != null) && (toCompare.getTableColumnProperties() != null) 
            		&& (this.hasKey(Byte.toUnsignedInt((byte) 3), Byte.toUnsignedInt(this.StylePropFlag)))
            		&& (toCompare.hasKey(Byte.toUnsignedInt((byte) 3), 
            		Byte.toUnsignedInt(toCompare.StylePropFlag)));
            if (result) 
            {
            	result = (this.getTableColumnProperties()).equals(toCompare.getTableColumnProperties());
                if (!result)
                {
                    return result;
                }
            }

            // Table row properties key
            result = (this.getTableRowProperties() != null) && (toCompare.getTableRowProperties() != null) 
            		&& (this.hasKey(Byte.toUnsignedInt((byte) 5), Byte.toUnsignedInt(this.StylePropFlag)))
            		&& (toCompare.hasKey(Byte.toUnsignedInt((byte) 5), Byte.toUnsignedInt(toCompare.StylePropFlag)));
            // If either style lacks row properties or the row bit, the styles are unequal,
            // whatever matched before.
            if (!result)
            {
                return result;
            }            

           // Equality is finally decided by the row properties.
           return (result = (this.getTableRowProperties()).equals(toCompare.getTableRowProperties()));
        }
        catch (Exception e)
        {
        }
        return false;
    }
    
    
    /*Dispose the unwanted memory objects*/
    void close() throws Exception 
    {
    	// Releases the resources held by the inherited style data.
    	dispose();
    }
    
}
