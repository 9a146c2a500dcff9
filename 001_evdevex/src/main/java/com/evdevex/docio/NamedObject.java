/*
 * Stores a name string; setName returns the value it was given, null included.
 */
package com.evdevex.docio;

class NamedObject
{
    private String m_name;
    public String getName() throws Exception
    {
        return m_name;
    }
    public String setName(String value) throws Exception
    {
        m_name = value;
		return value;
    }
}
