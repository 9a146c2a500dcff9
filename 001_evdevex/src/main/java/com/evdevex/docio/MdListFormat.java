/*
 * Holds a paragraph's list settings: numbered or bulleted, the numbered marker, a level and a list
 * value string. The serializer writes only the list value, verbatim, before the paragraph text.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

class MdListFormat
{
    private boolean m_isNumbered = false;

    private String m_numberedListMarker = "1.";

    private static final char m_bulletedListMarker = '-';

    private String m_listValue = "";

    private int m_listLevel = 0;

    boolean getIsNumbered() throws Exception
    {
        return m_isNumbered;
    }

    boolean setIsNumbered(boolean value) throws Exception
    {
        m_isNumbered = value;
		return value;
    }

    /** 
     Gets the BulletedListMarker of the Paragraph Format.
     
    */
    String getBulletedListMarker() throws Exception
    {
        // The bullet is a constant, so this always returns "- ".
        return StringSupport.concat(String.valueOf(m_bulletedListMarker), " ");
    }

    /** 
     Gets the NumberedListMarker of the Numbering List Format.
     
    */
    String getNumberedListMarker() throws Exception
    {
        // A space is appended to the stored marker, so the default returns "1. ".
        return StringSupport.concat(m_numberedListMarker, " ");
    }

    String setNumberedListMarker(String value) throws Exception
    {
        m_numberedListMarker = value;
		return value;
    }

    String getListValue() throws Exception
    {
        return m_listValue;
    }

    String setListValue(String value) throws Exception
    {
        m_listValue = value;
		return value;
    }

    int getListLevel() throws Exception
    {
        return m_listLevel;
    }

    int setListLevel(int value) throws Exception
    {
        m_listLevel = value;
		return value;
    }
}
