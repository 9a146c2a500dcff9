/*
 * Reads and writes a fixed 512-byte page of character-property runs. The page begins with one more
 * 4-byte file position than there are runs, followed by one offset byte per run. Each run's
 * property data is packed from the end of the page backwards, and the run count sits in the page's
 * last byte. A page is built either by parsing an FKPStructure or by setRunsCount followed by
 * filling the arrays. It is written either through save into a byte array, or through
 * saveToStream, which writes identical property blocks only once.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class CharacterPropertiesPage extends BaseWordRecord {

    /**
     * Byte width of each stored file position; the FC area of a page with n runs takes (n + 1) * 4
     * bytes.
     */
    private static final int DEF_FC_SIZE = 4;
    /**
     * File positions around the runs, always one entry longer than m_arrCHPX when set by parse or
     * setRunsCount.
     */
    private long[] m_arrFC;
    private CharacterPropertyException[] m_arrCHPX;

    long[] getFileCharPos() throws Exception {
        return m_arrFC;
    }

    CharacterPropertyException[] getCharacterProperties() throws Exception {
        return m_arrCHPX;
    }

    @Override
    int getLength() throws Exception {
        // Fixed page size; the save paths reject layouts over 512 bytes and place the run count at
        // byte 511.
        return 512;
    }

    int getRunsCount() throws Exception {
        return Array.getLength(m_arrCHPX);
    }

    /**
     * Reallocates both arrays only when the count changes, discarding all existing runs and
     * positions; an equal count keeps current contents.
     */
    int setRunsCount(int value) throws Exception {
        if (value < 0)
            throw new ArgumentOutOfRangeException("RunsCount");

        if (m_arrCHPX == null || value != Array.getLength(m_arrCHPX)) {
            m_arrCHPX = new CharacterPropertyException[value];

            for (int i = 0; i < value; i++)
                m_arrCHPX[i] = new CharacterPropertyException();

            m_arrFC = new long[(value + 1)];
        }
        return value;
    }

    CharacterPropertiesPage() throws Exception {
    }

    CharacterPropertiesPage(FKPStructure structure) throws Exception {
        parse(structure);
    }

    @Override
    void close() throws Exception {
        super.close();

        if (m_arrFC != null)
            m_arrFC = null;

        if (m_arrCHPX != null)
            m_arrCHPX = null;
    }

    private void parse(FKPStructure structure) throws Exception {
        byte[] arrData = structure.getPageData();
        // Read unsigned so counts from 128 to 255 are not negative.
        int iCount = Byte.toUnsignedInt(structure.getCount());
        int iFCSize = (iCount + 1) * DEF_FC_SIZE;

        // FC bytes plus one offset byte per run must fit in the data: with 512 bytes, count 101
        // needs 408 + 101 = 509 and passes, count 102 needs 514 and throws.
        if (arrData == null || iFCSize + iCount > Array.getLength(arrData))
            throw new Exception(StringSupport.concat("FKP Chpx count exceeds page size: ", Int32Support.toString(iCount)));

        m_arrFC = new long[iCount + 1];
        byte[] arrOffsets = new byte[iCount];

        ArraySupport.blockCopy(arrData, 0, m_arrFC, true, 0, iFCSize);
        ArraySupport.copy(arrData, iFCSize, arrOffsets, 0, iCount);
        m_arrCHPX = new CharacterPropertyException[iCount];

        for (int i = 0; i < iCount; i++) {
            // Stored offsets are in 2-byte words, so byte value 252 locates the run at page byte
            // 504.
            int iOffset = Byte.toUnsignedInt(arrOffsets[i]) * 2;
            m_arrCHPX[i] = new CharacterPropertyException(arrData, iOffset);
        }
    }


    /**
     * Builds a page image, placing runs from the last index down so each block sits just below the
     * previous one.
     */
    private FKPStructure save() throws Exception {
        FKPStructure result = new FKPStructure();
        int iCount = getRunsCount();
        int sumSize = 0;

        result.setCount((byte) iCount);

        int iFCSize = (iCount + 1) * DEF_FC_SIZE;
        ArraySupport.blockCopy(m_arrFC, true, 0, result.getPageData(), 0, iFCSize);
        byte[] arrOffsets = new byte[iCount];
        // Byte 511 is reserved for the run count, so property data ends before it.
        int iLastOffset = 511;

        for (int i = iCount - 1; i >= 0; i--) {
            if (m_arrCHPX[i] != null) {
                int iLength = m_arrCHPX[i].getLength();
                int iStart = iLastOffset - iLength;

                // Aligns down to an even byte so the start fits a word offset: 511 - 6 = 505
                // becomes 504 (offset 252), and a following 3-byte run gives 501, which becomes
                // 500 (offset 250).
                if (iStart % 2 != 0)
                    iStart--;

                iLastOffset = iStart;

                arrOffsets[i] = (byte) (iLastOffset / 2);

                m_arrCHPX[i].save(result.getPageData(), iLastOffset);
                // Counts each run's data, its 4-byte position and its offset byte toward the
                // 512-byte budget.
                sumSize += iLength + DEF_FC_SIZE + 1;
            }
        }

        if (sumSize > 512) {
            throw new Exception(StringSupport.concat("FKP Chpx buffer overflow: ", Int32Support.toString(sumSize)));
        }

        // The lowest property block must not overlap the FC array and offset table at the front of
        // the page.
        if (iLastOffset < iFCSize + Array.getLength(arrOffsets)) {
            throw new Exception(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("FKP Chpx buffer overflow, ( chpx start at: ", Int32Support.toString(iLastOffset)), "FC end: "), Integer.valueOf(iFCSize)), ", end of rgb: "), Int32Support.toString(iFCSize + Array.getLength(arrOffsets))));
        }

        ArraySupport.copyTo(arrOffsets, result.getPageData(), iFCSize);
        return result;
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception {
        FKPStructure structure = save();
        return structure.save(arrData, iOffset);
    }

    /**
     * Writes the page directly to the stream at its current position and returns the absolute
     * position after the count byte. A run equal to a later run reuses that run's stored offset
     * instead of writing its data again.
     */
    int saveToStream(BinaryWriterSupport writer, StreamSupport stream) throws Exception {
        long start = stream.getPosition();
        DictionarySupport<Integer, Byte> chpxOffsetCollection = new DictionarySupport<Integer, Byte>(Integer.class, Byte.class);

        int iCount = getRunsCount();
        int sumSize = 0;
        int iFCSize = (iCount + 1) * DEF_FC_SIZE;
        byte[] arr = new byte[iFCSize];
        ArraySupport.blockCopy(m_arrFC, true, 0, arr, 0, iFCSize);
        stream.write(arr, 0, Array.getLength(arr));
        byte[] arrOffsets = new byte[iCount];
        int iLastOffset = 511;
        int i = iCount - 1;
        while (i >= 0) {
            int prevChpxIndex = -1;
            OutSupport<Integer> prevChpxIndexOut = new OutSupport<Integer>(Integer.class);
            // The last run has no later run to match, so it is always written out in full.
            if (i < iCount - 1 && isChpxRepeats(i, prevChpxIndexOut)) {
                prevChpxIndex = prevChpxIndexOut.getValue();
                arrOffsets[i] = chpxOffsetCollection.get(prevChpxIndex).byteValue();
            } else {
                if (prevChpxIndexOut.isValueUpdated())
                    prevChpxIndex = prevChpxIndexOut.getValue();
                if (m_arrCHPX[i] != null) {
                    int iLength = m_arrCHPX[i].getLength();
                    int iStart = iLastOffset - iLength;
                    if (iStart % 2 != 0)
                        iStart--;
                    iLastOffset = iStart;
                    arrOffsets[i] = (byte) (iLastOffset / 2);
                    chpxOffsetCollection.add(i, arrOffsets[i]);
                    // Positions are page-relative, so each block is written at start plus its
                    // in-page offset.
                    stream.setPosition(start + iLastOffset);
                    m_arrCHPX[i].save(writer, stream, iLength);
                    sumSize += iLength + DEF_FC_SIZE + 1;
                }
            }
            i--;
        }

        if (sumSize > 512)
            throw new Exception(StringSupport.concat("FKP Chpx buffer overflow: ", Int32Support.toString(sumSize)));

        if (iLastOffset < iFCSize + Array.getLength(arrOffsets))
            throw new Exception(StringSupport.concat("FKP Chpx buffer overflow, chpx start at: ", Int32Support.toString(iLastOffset)));
        long endPos = stream.getPosition();

        // The offset table is written only after all blocks are placed, because their offsets are
        // not known earlier.
        stream.setPosition(start + iFCSize);

        stream.write(arrOffsets, 0, Array.getLength(arrOffsets));

        if (stream == null)
            throw new NullPointerException("stream");

        if (endPos > start + 511L)
            throw new Exception("chpx overflow");

        // Puts the run count in the page's last byte, so a finished write always spans start to
        // start + 512.
        stream.setPosition(start + 511L);
        stream.writeByte((byte) iCount);

        return (int) stream.getPosition();
    }

    /**
     * Searches runs after currentIndex, from the end of the array down, for one equal to the
     * current run. The search stops at the first match and reports its index through returnIndex.
     * With no match, returnIndex holds the last index compared, or -1 if none was.
     */
    boolean isChpxRepeats(int currentIndex, OutSupport<Integer> returnIndex) throws Exception {
        CharacterPropertyException currentChpx = m_arrCHPX[currentIndex];
        CharacterPropertyException prevChpx = null;
        boolean ischpxRepeats = false;

        returnIndex.setValue(-1);

        for (int i = Array.getLength(m_arrCHPX) - 1; i > currentIndex; i--) {
            prevChpx = m_arrCHPX[i];
            returnIndex.setValue(i);

            // Length and modifier count are compared first, so equals runs only on candidates that
            // could match.
            if (currentChpx.getLength() == prevChpx.getLength() && currentChpx.getModifiersCount() == prevChpx.getModifiersCount()) {
                ischpxRepeats = currentChpx.equals(prevChpx);
                if (ischpxRepeats)
                    break;
            }
        }
        return ischpxRepeats;
    }
}
