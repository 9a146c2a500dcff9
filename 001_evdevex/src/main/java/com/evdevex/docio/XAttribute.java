/*
 * Holds an attribute name and a string value; the local name and the name read and write the same
 * field, so the two can never differ.
 */
package com.evdevex.docio;

class XAttribute
{
    String m_name;
    String m_value;

    String getLocalName() throws Exception
    {
        return m_name;
    }

    String setLocalName(String value) throws Exception
    {
        m_name = value;
        return value;
    }

    String getName() throws Exception
    {
        return m_name;
    }

    String setName(String value) throws Exception
    {
        m_name = value;
        return value;
    }

    String getValue() throws Exception
    {
        return m_value;
    }

    String setValue(String value) throws Exception
    {
        m_value = value;
        return value;
    }
}
