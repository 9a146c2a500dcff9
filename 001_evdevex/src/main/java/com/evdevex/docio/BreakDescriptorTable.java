/*
 * Parses a table of character positions followed by break descriptor records, from either a byte
 * array or a stream. The byte count sets both array sizes: n entries need n + 1 four-byte
 * positions and n six-byte records, 10n + 4 bytes in all. Each parse replaces both arrays, the
 * getters return them as held (null when nothing was parsed), and getLength recomputes the size
 * from them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class BreakDescriptorTable extends BaseWordRecord
{
    private long[] m_arrFC;
    private BreakDescriptorRecord[] m_arrEntry; 
    
    BreakDescriptorTable() throws Exception
    {
    	
    }
    
    BreakDescriptorTable(byte[] data) throws Exception
    {
        
        this.parse(data);
    }
    
    BreakDescriptorTable(byte[] arrData, int iOffset) throws Exception
    {
        this.parseBytes(arrData, iOffset);
    }
    
    BreakDescriptorTable(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        this.parse(arrData, iOffset, iCount);
    }
    
    BreakDescriptorTable(StreamSupport stream, int iCount) throws Exception
    {
         
        this.parse(stream, iCount);
    }
    
    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");
        
        // iOffset must point inside the array even when iCount is zero.
        if (iOffset < 0 ||iOffset > Array.getLength(arrData) - 1)
            throw new ArgumentOutOfRangeException("iOffset", "Value can not be less than 0 and greater than arrData.Length - 1");
        
        if (iCount < 0 ||iCount + iOffset > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iCount");
        
        // Cleared first, so an empty or zero-length parse leaves null arrays instead of earlier
        // data.
        m_arrEntry = null;
        m_arrFC = null;

        if (iCount == 0)
            return;

        // The table holds one more character position than entries: 4 bytes per position, 6 per entry.
        int iElementsCount = (iCount - 4) / 10;
        // For iCount 34, n = 3, giving 16 bytes of positions and then 18 bytes of records; with
        // iCount 37 the division still gives 3 and the 3 trailing bytes are not read.
        m_arrFC = new long[iElementsCount + 1];
        
        m_arrEntry = new BreakDescriptorRecord[iElementsCount];

        int iFCPartSize = (iElementsCount + 1) * 4;

        // Copies the position bytes into m_arrFC, four bytes per position.
        ArraySupport.blockCopy(arrData, iOffset, m_arrFC, true, 0, iFCPartSize);

        iOffset += iFCPartSize;

        for (int i = 0; i < iElementsCount; i++)
        {
            // Each record reads its six bytes from the running offset, which is advanced after
            // every entry.
            m_arrEntry[i] = new BreakDescriptorRecord(arrData, iOffset);
            iOffset += BreakDescriptorRecord.DEF_RECORD_SIZE;
        }
    }
    
    @Override
    void parse(StreamSupport stream, int iCount) throws Exception
    {
    	if (stream == null)
            throw new NullPointerException("stream");

        // iCount may not exceed the bytes left after the stream's current position.
        if (iCount < 0 || iCount > stream.getLength() - stream.getPosition())
            throw new ArgumentOutOfRangeException("iCount");

        m_arrEntry = null;
        m_arrFC = null;

        if (iCount == 0)
            return;

        // Same sizing as the byte-array overload.
        int iElementsCount = (iCount - 4) / 10;
        m_arrFC = new long[iElementsCount + 1];
        m_arrEntry = new BreakDescriptorRecord[iElementsCount];

        int iFCPartSize = (iElementsCount + 1) * 4;

        byte[] arrBuffer = new byte[iFCPartSize];

        stream.read(arrBuffer, 0, iFCPartSize);

        ArraySupport.blockCopy(arrBuffer, 0, m_arrFC, true, 0, iFCPartSize);

        // The position buffer is reused for the records and must hold at least six bytes; it is
        // shorter only when n is 0, when it holds four bytes.
        if (iFCPartSize < BreakDescriptorRecord.DEF_RECORD_SIZE)
            arrBuffer = new byte[BreakDescriptorRecord.DEF_RECORD_SIZE];

        for (int i = 0; i < iElementsCount; i++)
        {
        	stream.read(arrBuffer, 0, BreakDescriptorRecord.DEF_RECORD_SIZE);
            // Each record is built from the six bytes just read, so the buffer can be overwritten
            // on the next pass.
            m_arrEntry[i] = new BreakDescriptorRecord(arrBuffer, 0, BreakDescriptorRecord.DEF_RECORD_SIZE);
        }
    }
    
    
    long[] getFileCharacterPos() throws Exception
    {
    	return m_arrFC;
    }
    
    
    BreakDescriptorRecord[] getEntries() throws Exception
    {
    	return m_arrEntry;
    }
    
    @Override
    int getLength() throws Exception
    {
        int iResult = 0;

        if (m_arrFC != null)
        {
            // For n = 3 this gives 4 * 4 + 3 * 6 = 34, which matches the parsed count when iCount
            // had the form 10n + 4.
            iResult += Array.getLength(m_arrFC) * 4;
        }

        if (m_arrEntry != null)
        {
            iResult += BreakDescriptorRecord.DEF_RECORD_SIZE * Array.getLength(m_arrEntry);
        }

        return iResult;
    }
}
