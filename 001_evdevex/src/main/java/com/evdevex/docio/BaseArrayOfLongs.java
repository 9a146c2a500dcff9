package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;

import java.lang.reflect.Array;

/**
 * Represents array of numerical types with DWORD alignment.
 */
class BaseArrayOfLongs
{
    /* Number of bytes in one DWORD */ 
    private static final int DEF_MEMBER_SIZE = 4; 
    /**
     * Buffer that stores data.
     */
    protected int[] m_arrLongs;

    /**
     * Initializes a new instance of the BaseArrayOfLongs class.
     */
    BaseArrayOfLongs()
    {
    	try {
			m_arrLongs = new int[0];
		} catch (Exception e) {
			
		}
    }

    /**
     * Sets new size of buffer.
     */
    void resize(int iNewSize) throws Exception
    {
        // Resizing to a different size allocates a new zeroed array and discards the old contents.
        // The same size keeps them.
        if (iNewSize < 0 )
            throw new ArgumentOutOfRangeException("iNewSize can't be less than zero.");

        if ( iNewSize == Array.getLength(m_arrLongs))
            return;

        m_arrLongs = new int[iNewSize];
    }

    /**
     * Sets buffer with specified value.
     */
    void setBuffer(byte[] arrBuffer) throws Exception
    {
        if (arrBuffer == null)
            throw new NullPointerException("arrBuffer");

        // Four bytes per entry (DEF_MEMBER_SIZE), e.g. a 12-byte buffer gives 3 entries.
        resize(Array.getLength(arrBuffer) / DEF_MEMBER_SIZE);
        ArraySupport.blockCopy ( arrBuffer, 0, m_arrLongs, 0, Array.getLength(arrBuffer));
    }

    /**
     * Saves buffer to another one.
     */
    int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        int iDataSize = Array.getLength(m_arrLongs) * DEF_MEMBER_SIZE;

        // The whole payload must fit after iOffset, e.g. 3 entries need 12 bytes starting at
        // iOffset.
        if ((iOffset < 0) || (iOffset > Array.getLength(arrData)) || ((iOffset + iDataSize) > Array.getLength(arrData)))
            throw new ArgumentOutOfRangeException("iOffset");

        if (iDataSize == 0)
            return 0;

        ArraySupport.blockCopy ( m_arrLongs, 0, arrData, iOffset, iDataSize);

        // Returns the number of bytes written, which is 0 for an empty array.
        return iDataSize;
    }

}
