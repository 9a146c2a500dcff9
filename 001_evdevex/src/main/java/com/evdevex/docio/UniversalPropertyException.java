/*
 * Holds a record's payload as its own byte array, filled from a slice of a larger buffer. parse
 * checks the offset and count against the source, reuses the held array when its size already
 * matches, allocates a new one otherwise, and then copies. getLength reports the held size, and
 * close clears the array after the base cleanup.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;

import java.lang.reflect.Array;

class UniversalPropertyException extends BaseWordRecord {
    private byte[] m_arrData;

    UniversalPropertyException() throws Exception {
    }

    UniversalPropertyException(byte[] arrData, int iOffset, int iCount) throws Exception {
        parse(arrData, iOffset, iCount);
    }


    byte[] getData() throws Exception {
        // Returns the held array itself, so changes made by the caller change this record's
        // payload.
        return m_arrData;
    }

    @Override
    int getLength() throws Exception {
        // Fails if called before parse or after close, because the array is null then.
        return Array.getLength(m_arrData);
    }


    @Override
    void close() throws Exception {
        super.close();

        m_arrData = null;
    }

    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception {
        if (arrData == null) {
            throw new NullPointerException("arrData");
        }

        // An offset equal to the length is accepted: offset 10 into 10 bytes with count 0 gives an
        // empty payload.
        if (iOffset < 0 || iOffset > arrData.length) {
            throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length");
        }

        if (iCount < 0 || (iCount + iOffset) > arrData.length) {
            throw new ArgumentOutOfRangeException("iCount");
        }

        // Reallocates only on a size change, so reparsing with the same count overwrites the
        // existing array in place.
        if (m_arrData == null || m_arrData.length != iCount)
            m_arrData = new byte[iCount];
        ArraySupport.copy(arrData, iOffset, m_arrData, 0, iCount);
    }
}
