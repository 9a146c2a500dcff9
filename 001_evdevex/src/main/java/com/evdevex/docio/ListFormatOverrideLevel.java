/*
 * Reads and writes one override level: a 32-bit start value, a byte packing the level index with
 * start-at and formatting flags, three reserved bytes and, when formatting is set, a full nested
 * ListLevel.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class ListFormatOverrideLevel extends BaseWordRecord
{
    int m_startAt;

    int m_ilvl;

    boolean m_bStartAt;

    boolean m_bFormatting;

    int m_reserved1;

    int m_reserved2;

    int m_reserved3;

    ListLevel m_lvl;

    ListFormatOverrideLevel( boolean overrideLvl) throws Exception
    {
        if (overrideLvl)
        {
            m_lvl = new ListLevel();
        }
    }

    ListFormatOverrideLevel(StreamSupport stream) throws Exception
    {
        int startAt = (int)readUInt32(stream);

        int temp = stream.readByte();
        // The low four bits hold the level index and 0x10 and 0x20 hold the flags; for example,
        // 0x23 is level 3 with formatting.
        m_ilvl = temp & 0x000f;
        m_bStartAt = (temp & 0x0010) != 0;
        m_bFormatting = (temp & 0x0020) != 0;

        //some reserved data goes here
        m_reserved1 = stream.readByte();
        m_reserved2 = stream.readByte();
        m_reserved3 = stream.readByte();

        if (m_bFormatting)
        {
            m_lvl = new ListLevel(stream);
        }
        else if (m_bStartAt)
        {
            // The start value is kept only when start-at is set and formatting is not; otherwise
            // m_startAt stays 0.
            m_startAt = startAt;
        }
    }

    void write(StreamSupport stream) throws Exception
    {
        writeUInt32(stream, m_startAt & 0xFFFFFFFFL);

        int temp = 0;
        temp |= (m_ilvl);
        temp |= m_bStartAt ? 0x0010 : 0;
        temp |= m_bFormatting ? 0x0020 : 0;
        stream.writeByte( (byte)temp);

        stream.writeByte( (byte)m_reserved1);
        stream.writeByte( (byte)m_reserved2);
        stream.writeByte( (byte)m_reserved3);

        // Writing with formatting set needs m_lvl, which is created only by the stream constructor
        // or by passing true.
        if (m_bFormatting)
        {
            m_lvl.write(stream);
        }
    }
}
