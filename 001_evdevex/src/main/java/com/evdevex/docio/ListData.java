/*
 * Models one list definition: an id, a template code, nine 16-bit style slots, an options word and
 * the list's levels. A record is built either from an id, which fills in defaults, or from a
 * stream. readListData and writeListData move only the fixed header, while readLvl and writeLvl
 * move the levels. readLvl uses the simple-list bit from the header's options, so it must run
 * after readListData.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class ListData extends BaseWordRecord
{
    /// <summary>
    /// Number of levels in list
    /// </summary>
    private static final int DEF_LEVELS_COUNT = 9;

    /// <summary>
    /// Unused list field
    /// </summary>
    private static final int DEF_RGISTD = 0x0FFF;

    /// <summary>
    /// Bit set if data has only one level
    /// </summary>
    private static final int DEF_SIMPLE_BIT = 0x0001;

    /// <summary>
    /// Bit set if the list is hybrid multilevel
    /// </summary>
    private static final int DEF_HYBRID_BIT = 0x0010;

    /// <summary>
    /// Unique id for this list
    /// </summary>
    private int m_lsid;

    /// <summary>
    /// Template code of this list
    /// </summary>
    private int m_tplc;

    /// <summary>
    /// Unused list field
    /// </summary>
    private int[] m_rgistd;

    /// <summary>
    /// Options
    /// </summary>
    private int m_Options;

    /// <summary>
    /// Levels collection
    /// </summary>
    private ListLevels m_levels;

    /// <summary>
    /// List name
    /// </summary>
    private String m_name;

    ListData(int lsid) throws Exception
    {
        // Defaults to a hybrid multilevel list that is not simple.
        this(lsid, true, false);
    }

    ListData(int lsid, boolean isHybrid, boolean isSimpleList) throws Exception
    {
        m_rgistd = new int [DEF_LEVELS_COUNT];
        m_levels = new ListLevels();

        m_lsid = lsid;
        // The template code is the bitwise complement of the id; for example, id 5 gives -6.
        m_tplc = ~lsid;

        // A simple list fills only the first slot, and the other eight stay 0.
        int rgLen = isSimpleList ? 1 : DEF_LEVELS_COUNT;
        for (int i = 0; i < rgLen; i++)
        {
            m_rgistd[i] = DEF_RGISTD;
        }

        if (isSimpleList)
        {
            m_Options |= DEF_SIMPLE_BIT;
        }

        if (isHybrid)
        {
            m_Options |= DEF_HYBRID_BIT;
        }

        m_name = "";
    }

    ListData(StreamSupport reader) throws Exception
    {
        m_rgistd = new int [DEF_LEVELS_COUNT];
        m_levels = new ListLevels();

        readListData(reader);
    }

    ListLevels getLevels() throws Exception
    {
        return m_levels;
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

    boolean getRestartHeading() throws Exception
    {
        // No constructor or setter here sets bit 0x0002; it comes only from options read from a
        // stream.
        return ((m_Options & 0x0002) != 0) ? true : false;
    }

    boolean getSimpleList() throws Exception
    {
        return ((m_Options & DEF_SIMPLE_BIT) != 0) ? true : false;
    }

    boolean setSimpleList(boolean value) throws Exception
    {
        // Masking with 0xFE clears bit 0 and also any option bits above the low byte, while bits 1
        // to 7, including the hybrid bit, keep their values.
        m_Options &= (0xFE);
        m_Options |= value ? DEF_SIMPLE_BIT : 0;


        return value;
    }

    boolean getIsHybridMultilevel() throws Exception
    {
        return ((m_Options & DEF_HYBRID_BIT) != 0) ? true : false;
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

    @Override
    void close() throws Exception
    {
        // The base record is closed first; then the slots are dropped and the level collection is
        // cleared and released.
        super.close();

        m_rgistd = null;

        if (m_levels != null)
        {
            m_levels.clear();
            m_levels = null;
        }
    }

    void readLvl(StreamSupport stream) throws Exception
    {
        // A simple list stores one level and any other list stores nine; the choice comes from the
        // options already read.
        int count = getSimpleList() ? 1 : DEF_LEVELS_COUNT;
        for (int i = 0; i < count; i++)
        {
            m_levels.add(new ListLevel(stream));
        }
    }
    void writeListData(StreamSupport stream) throws Exception
    {
        // A record holding exactly one level is marked simple before writing; this only sets the
        // bit and never clears it.
        if (m_levels.getCount() == 1)
        {
            setSimpleList(true);
        }

        writeInt32(stream, m_lsid);
        writeInt32(stream, m_tplc);

        // All nine slots are written even for a simple list, each narrowed to 16 bits, so 0x0FFF
        // goes out unchanged.
        for (int num1 = 0; num1 < Array.getLength(m_rgistd); num1++)
        {
            writeInt16(stream, (short)m_rgistd[num1]);
        }

        // Only the low 16 bits of the options are written.
        writeUInt16(stream, m_Options & 0xFFFF);
    }

    void readListData(StreamSupport stream) throws Exception
    {
        m_lsid = readInt32(stream);
        m_tplc = readInt32(stream);

        for (int num1 = 0; num1 < Array.getLength(m_rgistd); num1++)
        {
            m_rgistd[num1] = readInt16(stream);
        }

        m_Options = readUInt16(stream);
    }
    void writeLvl(StreamSupport stream) throws Exception
    {
        // Levels go out in collection order with no count; the reader derives the count from the
        // simple bit.
        Iterator iterator = m_levels.iterator();
        while (iterator.hasNext())
        {
            ListLevel lvl = (ListLevel) iterator.next();
            lvl.write(stream);
        }
    }

}
