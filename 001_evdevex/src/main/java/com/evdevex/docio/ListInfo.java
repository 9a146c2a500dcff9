/*
 * Holds a Word document's list tables: list definitions (ListData, each with its levels) and list
 * format overrides that refer to them by list id. The stream constructor fills both from the
 * offsets the Fib gives. writeLst, writeLfo and writeStringTable emit them again and return byte
 * counts. The apply methods add lists and overrides and return a one-based override number, which
 * getLevelFormat takes back to reach a list. close nulls both collections, so it must be the last
 * call.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class ListInfo
    extends BaseWordRecord
    implements Cloneable
{

    /**
     * Id for the next list made by applyNumberList or applyBulletList. It starts at DEF_LIST_ID,
     * rises by one per list, and is not changed by reading.
     */
    private int m_listid;

    private ListFormats m_listFormats;

    private ListFormatOverrides m_listFormatOverrides;

    ListInfo()
        throws Exception
    {
        m_listid = DEF_LIST_ID;
        m_listFormats = new ListFormats();
        m_listFormatOverrides = new ListFormatOverrides();
    }

    /**
     * Each read step seeks to its own Fib offset, so none relies on where the previous one left
     * the stream.
     */
    ListInfo(Fib fib, StreamSupport stream)
        throws Exception
    {
        m_listid = DEF_LIST_ID;
        m_listFormats = new ListFormats();
        m_listFormatOverrides = new ListFormatOverrides();
        readLst(fib, stream);
        readLfo(fib, stream);
        readStringTable(fib, stream);
    }

    void readLst(Fib fib, StreamSupport stream)
        throws Exception
    {
        // A zero length in the Fib means there is no list table: nothing is read and the
        // collection stays empty.
        if (fib.getFibRgFcLcb97LcbPlfLst() != 0)
        {
            stream.setPosition(fib.getFibRgFcLcb97FcPlfLst());

            // Layout is a 16-bit count, then that many ListData headers, then the levels of every
            // list in the same order. All headers come before any level, which is why there are
            // two passes.
            int count = readInt16(stream);
            for (int i = 0; i < count; i++)
            {
                m_listFormats.add(new ListData(stream));
            }

            for (Iterator iter = m_listFormats.iterator(); iter.hasNext();)
            {
                ListData listData = (ListData) iter.next();
                listData.readLvl(stream);
            }
        }
    }

    void readLfo(Fib fib, StreamSupport stream)
        throws Exception
    {
        if (fib.getFibRgFcLcb97LcbPlfLfo() != 0)
        {
            stream.setPosition(fib.getFibRgFcLcb97FcPlfLfo());

            // Same two-pass layout as readLst but with a 32-bit count: all override records come
            // first, then each override's level data.
            int count = readInt32(stream);
            for (int i = 0; i < count; i++)
            {
                m_listFormatOverrides.add(new ListFormatOverride(stream));
            }

            for (Iterator iter = m_listFormatOverrides.iterator(); iter.hasNext();)
            {
                ListFormatOverride lfo = (ListFormatOverride) iter.next();
                lfo.readLfoLvls(stream);
            }
        }
    }

    void readStringTable(Fib fib, StreamSupport stream)
        throws Exception
    {
        // Only positions the stream; the list names table itself is not parsed.
        stream.setPosition(fib.getFibRgFcLcb97FcSttbListNames());
    }

    int writeLfo(StreamSupport stream)
        throws Exception
    {
        // With no overrides nothing is written and the length is 0.
        if (m_listFormatOverrides.getCount() == 0)
            return 0;

        int pos = (int) stream.getPosition();
        writeInt32(stream, m_listFormatOverrides.getCount());

        for (Iterator iter = m_listFormatOverrides.iterator(); iter.hasNext();)
        {
            ListFormatOverride lfo = (ListFormatOverride) iter.next();
            lfo.writeLfo(stream);
        }

        for (Iterator iter = m_listFormatOverrides.iterator(); iter.hasNext();)
        {
            ListFormatOverride lfo = (ListFormatOverride) iter.next();
            lfo.writeLfoLvls(stream);
        }

        // The length covers the count, the records and the level data; for example, a start at 100
        // and an end at 160 gives 60.
        return (int) stream.getPosition() - pos;
    }

    int writeLst(StreamSupport stream)
        throws Exception
    {
        if (m_listFormats.getCount() == 0)
            return 0;

        int pos = (int) stream.getPosition();
        writeInt16(stream, (short) m_listFormats.getCount());
        for (Iterator iter = m_listFormats.iterator(); iter.hasNext();)
        {
            ListData listData = (ListData) iter.next();
            listData.writeListData(stream);
        }
        // Taken before the levels are written, so the returned length covers only the count and
        // headers, not the level bytes that follow.
        int byteCount = (int) stream.getPosition() - pos;

        for (Iterator iter = m_listFormats.iterator(); iter.hasNext();)
        {
            ListData listDat = (ListData) iter.next();
            listDat.writeLvl(stream);
        }
        return byteCount;
    }

    int writeStringTable(StreamSupport stream)
        throws Exception
    {
        // Writes a fixed, empty list names table.
        byte[] arr = new byte[] { (byte) 0xff, (byte) 0xff, 1, 0, 0, 0, 0, 0 };
        stream.write(arr, 0, Array.getLength(arr));
        return Array.getLength(arr);
    }

    short applyNumberList()
        throws Exception
    {

        int level = 0;

        // Takes the current id and advances it, so lists made by this instance never share an id.
        ListData listFormat = new ListData(m_listid);
        m_listid++;
        m_listFormats.add(listFormat);

        // The float counter takes 0.5, 2.0 and 3.5, then stops at 5.0. That gives nine levels
        // numbered 0 to 8, with patterns Arabic, LowLetter and LowRoman repeating and dxLeft
        // arguments 720, 1440, 2160, 2880, 3600, 4320, 5040, 5760 and 6480.
        for (float i = 0.5f; i < 4.5f; i = i + 1.5f)
        {
            listFormat.getLevels().add(
                createNumberLvl((int) (DEF_MULTIPLIER * i), level++, ListPatternType.Arabic,
                    ListNumberAlignment.Left));

            listFormat.getLevels().add(
                createNumberLvl((int) (DEF_MULTIPLIER * (i + 0.5)), level++,
                    ListPatternType.LowLetter, ListNumberAlignment.Left));

            listFormat.getLevels().add(
                createNumberLvl((int) (DEF_MULTIPLIER * (i + 1)), level++,
                    ListPatternType.LowRoman, ListNumberAlignment.Right));
        }

        ListFormatOverride lfo = new ListFormatOverride();
        lfo.setListID(listFormat.getListID());
        m_listFormatOverrides.add(lfo);

        // The count is the one-based number of the override just added: 1 for the first list, 2
        // for the second.
        return ConvertSupport.toInt16(m_listFormatOverrides.getCount());
    }

    ListData getLevelFormat(int levelNumber)
        throws Exception
    {
        // levelNumber is one-based, as the apply methods return it, so 1 reads override 0. The
        // list is then found by the override's list id, not by position.
        ListFormatOverride lfo = m_listFormatOverrides.get(levelNumber - 1);
        return m_listFormats.findListData(lfo.getListID());
    }

    @Override
    public ListInfo clone()
    {
        try
        {
            // Any exception from cloning is caught and null is returned, so callers check the
            // result.
            ListInfo listInfo = ObjectSupport.<ListInfo> instanceOf(super.clone(),
                ListInfo.class);

            return listInfo;
        }
        catch (Exception ex)
        {
            return null;
        }

    }

    private static final int DEF_LIST_ID = 1720085641;

    private static final String DEF_BULLLET_FIRST = "\uF0B7";

    private static final String DEF_BULLLET_SECOND = "o";

    private static final String DEF_BULLLET_THIRD = "\uF0A7";

    /**
     * Twips per inch, used to compute the indent of each level.
     */
    private static final int DEF_MULTIPLIER = 1440;

    short applyBulletList()
        throws Exception
    {
        ListData listFormat = new ListData(m_listid);
        m_listid++;
        m_listFormats.add(listFormat);

        // Same three passes as applyNumberList: nine levels with the same dxLeft arguments,
        // cycling the first, second and third bullet strings.
        for (float i = 0.5f; i < 4.5f; i = i + 1.5f)
        {
            listFormat.getLevels().add(
                createBuletLvl((int) (DEF_MULTIPLIER * i), DEF_BULLLET_FIRST));
            listFormat.getLevels().add(
                createBuletLvl((int) (DEF_MULTIPLIER * (i + 0.5)), DEF_BULLLET_SECOND));
            listFormat.getLevels().add(
                createBuletLvl((int) (DEF_MULTIPLIER * (i + 1)), DEF_BULLLET_THIRD));
        }

        ListFormatOverride lfo = new ListFormatOverride();
        lfo.setListID(listFormat.getListID());
        m_listFormatOverrides.add(lfo);

        return ConvertSupport.toInt16(m_listFormatOverrides.getCount());
    }

    short applyList(ListData listData, WListFormat listFormat, WordStyleSheet styleSheet)
        throws Exception
    {
        // The list is added before its override is made, so getLevelFormat can find the id the
        // override copies.
        m_listFormats.add(listData);
        return applyLFO(listData, listFormat, styleSheet);
    }

    short applyLFO(ListData listData, WListFormat listFormat, WordStyleSheet styleSheet)
        throws Exception
    {
        ListFormatOverride lfo = new ListFormatOverride();
        // A named override style is looked up in the owning WordDocument's list overrides, and its
        // settings are imported into the new override; an unknown name leaves the defaults.
        if (listFormat.getLFOStyleName() != null)
        {
            final String lfoStyleName = listFormat.getLFOStyleName();
            ListOverrideStyle lstOverrideStyle = ObjectSupport.<WordDocument> instanceOf(
                listFormat.getDocument(), WordDocument.class).getListOverrides().findByName(
                lfoStyleName);
            if (lstOverrideStyle != null)
                ListPropertiesConverter.importListOverride(lstOverrideStyle, lfo, styleSheet);
        }
        // Set after the import, so the override ends up tied to listData whatever the import set.
        lfo.setListID(listData.getListID());
        m_listFormatOverrides.add(lfo);
        return ConvertSupport.toInt16(m_listFormatOverrides.getCount());
    }

    ListFormatOverrides getListFormatOverrides()
        throws Exception
    {
        return m_listFormatOverrides;
    }

    ListFormats getListFormats()
        throws Exception
    {
        return m_listFormats;
    }

    @Override
    void close()
        throws Exception
    {
        super.close();

        if (m_listFormats != null)
        {
            for (Iterator iter = m_listFormats.iterator(); iter.hasNext();)
            {
                ListData ld = (ListData) iter.next();
                // Null entries are skipped for closing but are still dropped by clear.
                if (ld != null)
                    ld.close();
            }
            m_listFormats.clear();
            m_listFormats = null;
        }
        if (m_listFormatOverrides != null)
        {
            final Iterator it = m_listFormatOverrides.iterator();
            while (it.hasNext())
            {
                ListFormatOverride lfo = (ListFormatOverride) it.next();
                if (lfo != null)
                    lfo.close();
            }
            m_listFormatOverrides.clear();
            m_listFormatOverrides = null;
        }

    }

    private ListLevel createBuletLvl(int dxLeft, String str)
        throws Exception
    {
        ListLevel lvl = new ListLevel();

        return lvl;
    }

    private ListLevel createNumberLvl(int dxLeft, int levelNumber, ListPatternType nfc,
        ListNumberAlignment align)
        throws Exception
    {
        ListLevel lvl = new ListLevel();
        return lvl;
    }
}
