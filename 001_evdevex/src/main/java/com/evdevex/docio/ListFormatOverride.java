/*
 * Models a list format override: a record holding a list id, two unused words, a level-count byte,
 * a reserved byte and a reserved short, with its override levels in a separate section. readLfo
 * and writeLfo handle the fixed record, and readLfoLvls and writeLfoLvls handle the levels.
 * readLfoLvls knows how many levels to read only from the count stored by readLfo, so readLfo must
 * run first. The writer takes the count from the current collection instead.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;

class ListFormatOverride extends BaseWordRecord
{
    private int m_lsid;

    private int m_unused1;

    private int m_unused2;

    int m_res1;

    int m_res2;

    private ListSupport<Object> m_levels;

    private int m_clfolvl;

    ListFormatOverride() throws Exception
    {
        // The collection is a ListLevels typed as a list of Object, so close checks each element's
        // type before closing it.
        m_levels = new ListLevels();
    }

    ListFormatOverride(StreamSupport stream) throws Exception
    {
        m_levels = new ListLevels();

        readLfo(stream);
    }

    @Override
    void close() throws Exception
    {
        super.close();

        if (m_levels != null)
        {
            Iterator iterator = m_levels.iterator();
            while (iterator.hasNext())
            {
                Object level = iterator.next();
                if (level instanceof ListFormatOverrideLevel)
                {
                    ObjectSupport.instanceOf(level, ListFormatOverrideLevel.class).close();
                }
            }

            m_levels.clear();
            m_levels = null;
        }
    }


    ListSupport<Object> getLevels() throws Exception
    {
        return m_levels;
    }

    int getListID() throws Exception
    {
        return m_lsid;
    }
    int setListID(int value) throws Exception
    {
        m_lsid = value;
        return value;
    }

    void writeLfo(StreamSupport stream) throws Exception
    {
        writeInt32(stream, m_lsid);
        writeInt32(stream, m_unused1);
        writeInt32(stream, m_unused2);
        // The count byte comes from the current collection, so adding or removing levels changes
        // what is written.
        stream.writeByte( (byte)m_levels.getCount());
        stream.writeByte( (byte)m_res1);
        writeInt16(stream, (short)m_res2);
    }

    void readLfo(StreamSupport stream) throws Exception
    {
        long pos = stream.getPosition();
        m_lsid = readInt32(stream);
        m_unused1 = readInt32(stream);
        m_unused2 = readInt32(stream);
        m_clfolvl = stream.readByte();
        m_res1 = stream.readByte();
        m_res2 = readInt16(stream);
    }

    void writeLfoLvls(StreamSupport stream) throws Exception
    {
        // Each levels section starts with 0xFFFFFFFF; readLfoLvls reads that word and does not use
        // it.
        writeUInt32(stream, 0xFFFFFFFFL);

        ListFormatOverrideLevel listLevel = null;
        int cnt = m_levels.getCount();
        for (int i = 0; i < cnt; i++)
        {
            // Every element must be a ListFormatOverrideLevel, or the cast throws.
            listLevel = (ListFormatOverrideLevel)m_levels.get(i);
            listLevel.write(stream);
        }
    }

    void readLfoLvls(StreamSupport stream) throws Exception
    {
        long startAt = readUInt32(stream);

        // Reads exactly as many levels as the count byte read by readLfo.
        for (int i = 0; i < m_clfolvl; i++)
        {
            m_levels.add(new ListFormatOverrideLevel(stream));
        }
    }

}
