/*
 * Holds a table of file character positions paired with BinTableEntry records, with one more
 * position than there are entries. parse splits a byte array into the position block followed by
 * the entry block, and save writes them back in the same order. getLength reports the same byte
 * count that save writes. setEntriesCount reallocates both arrays empty, so every entry must be
 * filled in again before saving.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class BinaryTable extends BaseWordRecord
{
    //#region Fields

    private long[] m_arrFC;
    /**
     * parse and setEntriesCount keep this array exactly one element shorter than m_arrFC.
     */
    private BinTableEntry[] m_arrEntry;

    //#endregion

    //#region Constructors

    BinaryTable() throws Exception {

    }

    /**
     *  Initializes a new instance of the BinaryTable class.
     */
    BinaryTable(byte[] arrData) throws Exception
    {
        parse(arrData);
    }

    /**
     *  Initializes a new instance of the BinaryTable class.
     */
    BinaryTable(StreamSupport stream, int iCount) throws Exception
    {
        parse(stream, iCount);
    }

    //#endregion

    @Override
    void close() throws Exception
    {
        // The base record is closed first, and then both arrays are released; after close, the
        // getters return null.
        super.close();

        if (m_arrFC != null)
        {
            m_arrFC = null;
        }

        if (m_arrEntry != null)
        {
            m_arrEntry = null;
        }
    }

    @Override
    void parse(byte[] arrData, int iOffset, int iLength) throws Exception
    {
        if (arrData == null)
        {
            throw new NullPointerException("arrData");
        }

        // Only whole-array parsing is accepted: the offset must be 0 and the length must equal the
        // array length.
        if (iOffset != 0)
        {
            throw new ArgumentOutOfRangeException("iOffset", "Value cannot be less  and greater ");
        }

        if (iLength != Array.getLength(arrData))
        {
            throw new ArgumentOutOfRangeException("iLength", "Value cannot be less  and greater ");
        }

        // Each entry takes a 4-byte FC and a 4-byte BinTableEntry, plus one trailing FC.
        int iCount = (iLength - 4) / 8;

        // For a 28-byte array, iCount is (28 - 4) / 8 = 3, which gives four positions and three
        // entries; a remainder that is not a multiple of 8 is dropped by the integer division.
        m_arrFC = new long[iCount + 1];

        m_arrEntry = new BinTableEntry[iCount];

        int iFCPartSize = (iCount + 1) * 4;
        // Copies the first (iCount + 1) * 4 bytes, 16 in the example, into m_arrFC through
        // ArraySupport.blockCopy.
        ArraySupport.blockCopy(arrData, 0, m_arrFC, true, 0, iFCPartSize);

        iOffset = iFCPartSize;
        for (int i = 0; i < iCount; i++)
        {
            m_arrEntry[i] = new BinTableEntry();
            // Each entry's parse returns the next offset, so the entries are read back to back at
            // offsets 16, 20 and 24.
            iOffset = m_arrEntry[i].parse(arrData, iOffset);
        }
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
        {
            throw new NullPointerException("arrData");
        }

        if (iOffset < 0 || iOffset > Array.getLength(arrData))
        {
            throw new ArgumentOutOfRangeException("iOffset");
        }

        // Uses the same size computation as getLength; three entries give 16 + 12 = 28 bytes.
        int iFCLength = 4 * Array.getLength(m_arrFC);
        int iEntryLength = Array.getLength(m_arrEntry) * 4;
        int iFullLength = iFCLength + iEntryLength;

        if (iOffset + iFullLength > Array.getLength(arrData))
        {
            throw new ArgumentOutOfRangeException("arrData.Length");
        }

        // Positions are written first and the entries follow in 4-byte steps, matching the order
        // in which parse reads them.
        ArraySupport.blockCopy(m_arrFC, true, 0, arrData, iOffset, iFCLength);

        iOffset += iFCLength;
        
        int len = Array.getLength(m_arrEntry);
        for (int i = 0; i < len; i++)
        {
            // Every slot must hold an entry here, because each one is dereferenced; slots left
            // null by setEntriesCount would fail.
            m_arrEntry[i].save(arrData, iOffset);
            iOffset += 4;
        }

        // Unlike BinTableEntry.parse, this returns the number of bytes written, not the end
        // offset.
        return iFullLength;
    }

    //#region Properties

    /**
     *  Gets character position of a FKP page entry.
     */
    long[] getFileCharacterPos() throws Exception
    {
        return m_arrFC;
    }

    /**
     *  Gets pointer to a FKP page entry.
     */
    BinTableEntry[] getEntries() throws Exception
    {
        return m_arrEntry;
    }

    /**
     *  Gets count of records in text mark position table.
     */
    int getEntriesCount() throws Exception
    {
        return Array.getLength(m_arrEntry);
    }
    int setEntriesCount(int value) throws Exception
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("Length");
        }

        // Replaces both arrays and drops the current positions and entries; positions start at 0
        // and entry slots start as null.
        m_arrFC = new long[value + 1];
        m_arrEntry = new BinTableEntry[value];

        return value;
    }

    /**
     *  Gets length of this record.
     */
    @Override
    int getLength() throws Exception
    {
        // For two entries, this gives 4 * 3 + 2 * 4 = 20 bytes.
        int iFCLength = 4 * Array.getLength(m_arrFC);
        int iEntryLength = Array.getLength(m_arrEntry) * 4;

        return iFCLength + iEntryLength;
    }

    //#endregion
}
