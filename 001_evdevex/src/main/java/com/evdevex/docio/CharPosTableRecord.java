package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Starting locations of runs of text within the text stream.
 */
class CharPosTableRecord extends BaseWordRecord {
    /**
     * Starting character positions, stored as 4-byte integers.
     */
    private int[] m_arrPositions;

    CharPosTableRecord() throws Exception {
        super();
    }

    /**
     * @param data
     *            The byte array data
     */
    CharPosTableRecord(byte[] data) throws Exception {
        super();
        parse(data);
    }

    /**
     * @param arrData
     *            The byte array data
     * @param iOffset
     *            The byte array offset
     */
    CharPosTableRecord(byte[] arrData, int iOffset) throws Exception {
        super();
        parseBytes(arrData, iOffset);

    }

    /**
     * @param arrData
     *            The byte array data
     * @param iOffset
     *            The byte array offset.
     * @param iCount
     *            The count of bytes
     */
    CharPosTableRecord(byte[] arrData, int iOffset, int iCount) throws Exception {
        super();
        parse(arrData, iOffset, iCount);

    }

    /**
     * @param stream
     *            The stream to read from
     * @param iCount
     *            The count of bytes
     */
    CharPosTableRecord(StreamSupport stream, int iCount) throws Exception {
        super();
        parse(stream, iCount);
    }

    /**
     * Gets the m_arrPositions
     */
    int[] getPositions() throws Exception {
        return m_arrPositions;
    }

    /**
     * Sets the m_arrPositions
     */
    int[] setPositions(int[] value) throws Exception {
        m_arrPositions = value;
        return value;
    }

    /**
     * Each position takes 4 bytes: 3 positions give 12 bytes.
     */
    @Override
    int getLength() throws Exception {
        return Array.getLength(m_arrPositions) * 4;
    }

    /**
     * Returns the text run starting at positions[position]; the last run extends to the end of
     * text. With positions {0, 5, 12} and a 20-character text, position 1 gives start 5 and length
     * 7, and position 2 gives start 12 and length 8.
     */
    String getTextChunk(String text, int position) throws Exception {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (text.length() == 0) {
            throw new ArgumentException("text - string can not be empty");
        }

        // Valid positions are 0 to length - 1; an empty array gives -1, so every position is
        // rejected.
        int posMax = Array.getLength(getPositions()) - 1;

        if (position < 0 || position > posMax) {
            throw new ArgumentOutOfRangeException("position",
                    StringSupport.concat("Value can not be less 0 and greater ", Int32Support.toString(posMax)));
        }

        int start = getPositions()[position];
        int length = 0;

        if (position + 1 < Array.getLength(getPositions())) {
            length = getPositions()[position + 1] - start;
        } else {
            length = text.length() - start;
        }

        return StringSupport.subString(text, start, length);
    }

    @Override
    void close() throws Exception {
        super.close();

        // After close the positions are null, so getLength and getTextChunk throw until parse runs
        // again.
        m_arrPositions = null;
    }

    /**
     * @param arrData
     *            The byte array data
     * @param iOffset
     *            The byte array offset.
     * @param iCount
     *            The count of bytes
     */
    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception {
        if (arrData == null) {
            throw new NullPointerException("arrData");
        }
        // iOffset must point inside arrData, so an empty array always throws.
        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 1) {
            throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - 1");
        }
        if (iCount < 0 || iOffset + iCount > Array.getLength(arrData)) {
            throw new ArgumentOutOfRangeException("iCount");
        }
        // Trailing bytes that do not fill a 4-byte integer are dropped: iCount 10 keeps 2
        // positions and copies 8 bytes.
        int iElements = iCount / 4;
        m_arrPositions = new int[iElements];
        ArraySupport.blockCopy(arrData, iOffset, m_arrPositions, 0, iElements * 4);
    }

    /**
     * Save whole record to byte array.
     *
     * @param arrData
     *            The byte array data
     * @param iOffset
     *            The byte array offset
     */
    @Override
    int save(byte[] arrData, int iOffset) throws Exception {
        if (arrData == null) {
            throw new NullPointerException("arrData");
        }
        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 1) {
            throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - 1");
        }
        ArraySupport.blockCopy(m_arrPositions, 0, arrData, iOffset, this.getLength());
        return this.getLength();
    }
}
