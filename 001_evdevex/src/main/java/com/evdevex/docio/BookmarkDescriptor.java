/*
 * Holds a document's bookmark position tables in memory: a list of first-descriptor structures
 * (begin position, an index into the lim list, and a 16-bit property word) and a list of lim (end)
 * positions. The stream constructor fills both lists through readBKF and then readBKL, and checks
 * that each read stays inside its given length. For writing, add and setEndPos build the tables,
 * and save emits the first table and then the lim table, storing each table's offset and length in
 * the Fib. End positions are linked indirectly: a structure's end index selects an entry in the
 * lim list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Bookmark descriptor. PlcfBkf represents bookmark first
 * descriptor.PlcfBkl represents bookmark lim descriptor.
 */
class BookmarkDescriptor {
    /**
     * Bytes per 32-bit position entry. Each bookmark needs two such entries in the first table:
     * one for its begin position and one for its end index plus property word.
     */
    private int DEF_STRUCT_SIZE = 4;

    private int m_bkmkCount;

    private ListSupport<BookmarkFirstStructure> m_bkfArr;

    private ListSupport<Integer> m_bklArr;
    /**
     * Next free slot in the lim list for setEndPos. It only grows, so each slot is handed out
     * once.
     */
    private int m_lastEnd = 0;

    int getBookmarkCount()  throws Exception {
        return m_bkfArr.getCount();
    }

    private BookmarkFirstStructure[] getBkfArray()  throws Exception {
        return m_bkfArr.toArray(new BookmarkFirstStructure[0]);
    }

    BookmarkDescriptor(StreamSupport stream, int bookmarkCount, int bkfPos, int bkfLength, int bklPos, int bklLength) throws Exception {
        // Rejects counts that cannot fit: 8 bytes per bookmark must fit in bkfLength and 4 per
        // bookmark in bklLength. The long casts keep the product from wrapping; for example, a
        // count of 300,000,000 times 8 would overflow int.
        if (bookmarkCount < 0 || (long)bookmarkCount * 2 * DEF_STRUCT_SIZE > bkfLength)
            throw new StreamReadException("To many bytes read for BookmarkFirstDescriptor");
        if ((long)bookmarkCount * 4 > bklLength)
            throw new StreamReadException("Too many bytes read for BookmarkLimDescriptor");
        m_bkmkCount = bookmarkCount;
        m_bkfArr = new ListSupport<BookmarkFirstStructure>(BookmarkFirstStructure.class,m_bkmkCount);
        m_bklArr = new ListSupport<Integer>(Integer.class,m_bkmkCount);

        // Each reader seeks to its own position, so the two tables may lie anywhere in the stream.
        readBKF(bkfPos, stream, bkfLength);
        readBKL(bklPos, stream, bklLength);
    }

    BookmarkDescriptor()  throws Exception {
        m_bkmkCount = 0;
        m_bkfArr = new ListSupport<BookmarkFirstStructure>(BookmarkFirstStructure.class,m_bkmkCount);
        // The list is empty here, so this loop adds no structures and the descriptor starts with
        // zero bookmarks.
        for (int i = 0;i < Array.getLength(getBkfArray());i++) {
            m_bkfArr.add(new BookmarkFirstStructure());
        }
        m_bklArr = new ListSupport<Integer>(Integer.class,m_bkmkCount);
    }

    int getBeginPos(int i)  throws Exception {
        return getBkfArray()[i].getBeginPos();
    }

    void setBeginPos(int i, int value)  throws Exception {
        getBkfArray()[i].setBeginPos(value);
    }

    int getEndPos(int i)  throws Exception {
        // The end position is found through the lim list. For example, if bookmark 0 has end index
        // 2, the result is the third lim entry.
        short index = getBkfArray()[i].getEndIndex();
        return m_bklArr.get(index).intValue();
    }

    void setEndPos(int i, int value)  throws Exception {
        // Silently ignores an index past the last bookmark, and any call after every lim slot has
        // been assigned. Slots are handed out in call order, not by bookmark index: after add(10)
        // and add(20), setEndPos(1, 30) gives bookmark 1 end index 0 and lim [30, 20]; then
        // setEndPos(0, 40) gives bookmark 0 end index 1 and lim [30, 40].
        if ((Array.getLength((getBkfArray())) <= i) || (m_bklArr.getCount()<= m_lastEnd))
            return;

        getBkfArray()[i].setEndIndex((short)m_lastEnd);
        m_bklArr.set(m_lastEnd,value);
        m_lastEnd++;
    }

    void save(StreamSupport stream, Fib fib, long fcMac)  throws Exception {
        // An empty table writes nothing and leaves the Fib untouched. The first table is written
        // first because writeBKL reads its offset back from the Fib.
        if (getBookmarkCount() > 0) {
            writeBKF(stream, fib, fcMac);
            writeBKL(stream, fib, fcMac);
        }
    }

    void add(int startPos)  throws Exception {
        int i = m_bkfArr.getCount();
        m_bkfArr.add(new BookmarkFirstStructure());
        // Appends the start position to the lim list as a placeholder, so each bookmark reserves
        // one slot that setEndPos later overwrites.
        m_bklArr.add(startPos);
        getBkfArray()[i].setBeginPos(startPos);
    }

    boolean isCellGroup(int index)  throws Exception {
        // Bit 15 of the property word is the cell-group flag. These getters do no bounds check,
        // while the setters ignore an out-of-range index.
        return ((getBkfArray()[index].getProps() & 0x8000) >> 15) == 1;
    }

    void setCellGroup(int index, boolean value)  throws Exception {
        if (Array.getLength((getBkfArray())) <= index)
            return;

        getBkfArray()[index].setProps(value
            ? (short)BaseWordRecord.setBitsByMask(getBkfArray()[index].getProps(), 0x8000, 15, 1)
            : (short)BaseWordRecord.setBitsByMask(getBkfArray()[index].getProps(), 0x8000, 15, 0));
    }

    short getStartCellIndex(int index)  throws Exception {
        // The low 7 bits hold the start cell index, so its range is 0 to 127.
        return (short)(getBkfArray()[index].getProps() & 0x7F);
    }

    void setStartCellIndex(int index, int value)  throws Exception {
        if (Array.getLength((getBkfArray())) <= index)
            return;

        getBkfArray()[index].setProps((short)BaseWordRecord.setBitsByMask(getBkfArray()[index].getProps(), 0x7F, value));
    }

    short getEndCellIndex(int index)  throws Exception {
        // Bits 8 to 14 hold the end cell index; for example, props 0x0503 gives end 5 and start 3.
        return (short)((getBkfArray()[index].getProps() & 0x7F00) >> 8);
    }

    void setEndCellIndex(int index, int value)  throws Exception {
        if (Array.getLength((getBkfArray())) <= index)
            return;

        getBkfArray()[index].setProps((short)BaseWordRecord.setBitsByMask(getBkfArray()[index].getProps(), 0x7F00, 8, value));
    }

    void close()  throws Exception {
        // After close both lists are null, so no other method can be used on this descriptor.
        if (m_bkfArr != null) {
            m_bkfArr.clear();
            m_bkfArr = null;
        }

        if (m_bklArr != null) {
            m_bklArr.clear();
            m_bklArr = null;
        }
    }

    private void readBKL(int bklPos, StreamSupport stream, int bklLength)  throws Exception {
        stream.setPosition(bklPos);

        byte[] bytebuf = new byte[m_bkmkCount*4];
        stream.read(bytebuf, 0, Array.getLength(bytebuf));
        int[] temp = new int[m_bkmkCount];
        // Reinterprets the raw bytes as one 32-bit lim position per bookmark.
        ArraySupport.blockCopy(bytebuf, 0, temp, 0, Array.getLength(bytebuf));
        m_bklArr.addRange(ListSupport.<Integer>toListSupport(ConvertSupport.toIntegerArray(temp)));
        if (stream.getPosition() > bklPos + bklLength)
            throw new StreamReadException("Too many bytes read for BookmarkLimDescriptor");
    }

    private void readBKF(int bkfPos, StreamSupport stream, int bkfLength)  throws Exception {
        byte[] bytebuf = new byte[m_bkmkCount*DEF_STRUCT_SIZE];
        int[] shortbuf = new int[m_bkmkCount*2];
        int[] intbuf = new int[m_bkmkCount];
        stream.setPosition(bkfPos);
        stream.read(bytebuf, 0, m_bkmkCount * DEF_STRUCT_SIZE);
        ArraySupport.blockCopy(bytebuf, 0, intbuf, 0, Array.getLength(bytebuf));
        for (int i = 0;i < m_bkmkCount;i++) {
            m_bkfArr.add(new BookmarkFirstStructure());
            getBkfArray()[i].setBeginPos(intbuf[i]);
        }

        // Skips the 4-byte value stored after the last begin position; writeBKF writes fcMac in
        // that place.
        stream.setPosition(stream.getPosition() + 4);
        bytebuf = new byte[m_bkmkCount*4];
        shortbuf = new int[m_bkmkCount*2];
        stream.read(bytebuf, 0, Array.getLength(bytebuf));
        // Reinterprets each 4-byte entry as two 16-bit values: the first is the end index and the
        // second is the property word, masked to 16 bits so it stays non-negative.
        ArraySupport.blockCopy(bytebuf, 0, shortbuf, true, 0, Array.getLength(bytebuf));
        for (int i = 0;i < m_bkmkCount;i++) {
            getBkfArray()[i].setEndIndex((short)shortbuf[2*i]);
            getBkfArray()[i].setProps((shortbuf[2*i + 1]& 0xFFFF));
        }

        // The span read here is 8 bytes per bookmark plus the 4 skipped bytes, and reading fails
        // if that span passes the end of bkfLength.
        if (stream.getPosition() > bkfPos + bkfLength)
            throw new StreamReadException("To many bytes read for BookmarkFirstDescriptor");
    }

    private void writeBKF(StreamSupport stream, Fib fib, long fcMac)  throws Exception {
        byte[] buf = null;
        byte[] bytebuf = new byte[getBookmarkCount() * DEF_STRUCT_SIZE];
        // The position is reduced to its low 32 bits before it goes into the Fib.
        long startOffset =  stream.getPosition()&0x0FFFFFFFFL;
        for (int i = 0;i < Array.getLength(getBkfArray());i++) {
            buf = getBkfArray()[i].savePos();
            stream.write(buf, 0, Array.getLength(buf));
        }

        // fcMac fills the slot between the begin positions and the end-index/property entries,
        // matching the value readBKF skips.
        buf = BitConverterSupport.getBytes(fcMac,true);
        stream.write(buf, 0, Array.getLength(buf));
        for (int i = 0;i < getBookmarkCount();i++) {
            buf = getBkfArray()[i].saveProps();
            stream.write(buf, 0, Array.getLength(buf));
        }

        long endOffset =  stream.getPosition()&0x0FFFFFFFFL;
        // The Fib is updated only when something was written.
        if (endOffset > startOffset) {
            fib.setFibRgFcLcb97FcPlcfBkf(startOffset);
            fib.setFibRgFcLcb97LcbPlcfBkf(endOffset - startOffset);
        }
    }

    private void writeBKL(StreamSupport stream, Fib fib, long fcMac)  throws Exception {
        byte[] buf = null;
        byte[] bytebuf = new byte[getBookmarkCount() * DEF_STRUCT_SIZE];
        // Subtraction binds tighter than the mask, so this stores the distance from the first
        // table's recorded start to here, which is the same span writeBKF just wrote when it runs
        // directly before.
        fib.setFibRgFcLcb97LcbPlcfBkf(stream.getPosition() - fib.getFibRgFcLcb97FcPlcfBkf()&0x0FFFFFFFFL);
        long startOffset =  stream.getPosition()&0x0FFFFFFFFL;
        int[] temp=ConvertSupport.tointArray(m_bklArr.toArray(new Integer[0]));
        // Packs each lim position into 4 bytes; bytebuf holds exactly one entry per bookmark.
        ArraySupport.blockCopy(temp, 0, bytebuf, 0, Array.getLength(bytebuf));
        stream.write(bytebuf, 0, Array.getLength(bytebuf));
        buf = BitConverterSupport.getBytes(fcMac,true);
        stream.write(buf, 0, Array.getLength(buf));
        long endOffset =  stream.getPosition()&0x0FFFFFFFFL;
        if (endOffset > startOffset) {
            fib.setFibRgFcLcb97FcPlcfBkl(startOffset);
            fib.setFibRgFcLcb97LcbPlcfBkl(endOffset - startOffset);
        }
    }
}
