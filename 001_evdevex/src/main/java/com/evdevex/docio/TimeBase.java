/*
 * Holds a single style string; the setter returns the value it stores.
 */
package com.evdevex.docio;

class TimeBase
{
    private String m_style;

    String getStyle()throws Exception
    {
        return m_style;
    }

    String setStyle(String value)throws Exception
    {
        m_style = value;
        return value;
    }
}
