/*
 * Holds a piece table as two parallel arrays: count + 1 file character positions that bound the
 * pieces, and count piece descriptor records. parse splits a raw block into these arrays.
 * getLength and save produce a block that starts with a type byte and a 4-byte length.
 * setEntriesCount rebuilds both arrays with matching sizes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class PieceTable extends BaseWordRecord
{
    private long[] m_arrFC;
    private PieceDescriptorRecord[] m_arrEntry;

    PieceTable() throws Exception
    {
    }

    PieceTable(byte[] arrData) throws Exception
    {
        parse(arrData);
    }

    @Override
    void close() throws Exception
    {
        super.close();

        m_arrFC = null;
        m_arrEntry = null;
    }

    @Override
    void parse(byte[] arrData) throws Exception
    {
        int iLength = arrData.length;
        // Each entry takes a 4-byte character position and an 8-byte descriptor
        int iCount = (iLength - 4) / 12;
        // There is one more position than there are entries, because entry i spans positions i and
        // i + 1. For a 28-byte block, iCount is (28 - 4) / 12 = 2, giving 3 positions in the first
        // 12 bytes and descriptors at offsets 12 and 20.
        m_arrFC = new long[iCount + 1];
        m_arrEntry = new PieceDescriptorRecord[iCount];

        int iFCPartSize = (iCount + 1) * 4;
        ArraySupport.blockCopy(arrData, 0, m_arrFC, true, 0, iFCPartSize);

        for (int i = 0, iOffset = iFCPartSize; i < iCount; i++, iOffset += PieceDescriptorRecord.RECORD_SIZE)
        {
            m_arrEntry[i] = new PieceDescriptorRecord();
            m_arrEntry[i].parseBytes(arrData, iOffset); 
        }
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        int iLength = getLength();

        if ((iOffset < 0) || ((iOffset + iLength) > arrData.length))
            throw new ArgumentOutOfRangeException("iOffset");

        int iStartOffset = iOffset;

        arrData[iOffset++] = (byte)WordComplexBlockType.PieceTable.getEnumValue();
        // The length field counts only the bytes after the type byte and the field itself. With 2
        // entries of 8 bytes, getLength gives 3 * 4 + 5 + 16 = 33, and the field holds 28.
        ArraySupport.copyTo(BitConverterSupport.getBytes((iLength - 1 - 4)), arrData, iOffset);
        iOffset += 4;

        // With no entries, only the 5 header bytes are written. This covers a table after close or
        // after setEntriesCount(0).
        if (getEntriesCount() > 0)
        {
            int iFCSize = m_arrFC.length * 4;
            ArraySupport.blockCopy(m_arrFC, true, 0, arrData, iOffset, iFCSize);
            iOffset += iFCSize;

            for (int i = 0, len = getEntriesCount(); i < len; i++)
                iOffset += m_arrEntry[i].save(arrData, iOffset);
        }

        return iOffset - iStartOffset;
    }

    long[] getFileCharacterPos() throws Exception
    {
        return m_arrFC;
    }

    PieceDescriptorRecord[] getEntries() throws Exception
    {
        return m_arrEntry;
    }

    @Override
    int getLength() throws Exception
    {
        // With no entries, only the 1 type byte and 4 length bytes are written.
        if (getEntriesCount() == 0)
            return 1 + 4;

        int iResult = m_arrFC.length * 4 + 1 + 4;

        for (int i = 0, len = m_arrEntry.length; i < len; i++)
            iResult += m_arrEntry[i].getLength();

        return iResult;
    }

    int getEntriesCount() throws Exception
    {
        if (m_arrEntry == null)
            return 0;
        else
            return m_arrEntry.length;
    }
    int setEntriesCount(int value) throws Exception
    {
        if (value < 0)
            throw new ArgumentOutOfRangeException("EntriesCount");

        // The arrays are reallocated only when the count changes, so existing entries survive an
        // unchanged count. Otherwise all positions reset to zero and every entry becomes a new
        // empty record.
        if (value != getEntriesCount())
        {
            m_arrEntry = new PieceDescriptorRecord[value];
            m_arrFC = new long[value + 1];

            for (int i = 0; i < value; i++)
                m_arrEntry[i] = new PieceDescriptorRecord();
        }

        return value;
    }
}
