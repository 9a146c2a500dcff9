/*
 * Holds one bookmark's entry in the first table: its begin position, the index of its end position
 * in the lim list, and a property word. It encodes these as two 4-byte records for writing.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class BookmarkFirstStructure
{
    private int m_beginCP;

    private short m_endIndex;

    private int m_props;

    int getBeginPos() throws Exception
    {
        return m_beginCP;
    }

    int setBeginPos(int value) throws Exception
    {
        m_beginCP = value;
        return value;
    }

    int getProps() throws Exception
    {
        return m_props;
    }

    int setProps(int value) throws Exception
    {
        m_props =  value;
        return value;
    }

    short getEndIndex() throws Exception
    {
        return m_endIndex;
    }

    short setEndIndex(short value) throws Exception
    {
        m_endIndex =  value;
        return value;
    }

    byte[] savePos() throws Exception
    {
        byte[] arr = new byte[4];
        byte[] buf = BitConverterSupport.getBytes(m_beginCP);
        ArraySupport.copyTo(buf, arr, 0);
        return arr;
    }

    byte[] saveProps() throws Exception
    {
        byte[] arr = new byte[4];
        byte[] buf = BitConverterSupport.getBytes(m_endIndex);
        ArraySupport.copyTo(buf, arr, 0);
        // Only the low 16 bits of the property word are encoded; they are copied in after the
        // 2-byte end index.
        buf = BitConverterSupport.getBytes((m_props & 0xFFFF),true);
        ArraySupport.copyTo(buf, arr, 2);
        return arr;
    }
}
