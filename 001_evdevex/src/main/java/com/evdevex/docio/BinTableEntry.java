/*
 * Holds one 4-byte integer of a binary table and reads it from, or writes it to, a byte array at a
 * given offset.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

import java.lang.reflect.Array;

class BinTableEntry
{
    //#region Fields
    public static final int RECORD_SIZE = 4;
    private int m_iValue;
    //#endregion

    //#region Properties

    int getValue() throws Exception
    {
        return m_iValue;
    }
    int setValue(int value) throws Exception
    {
        m_iValue = value;
		return value;
    }

    //#endregion

    //#region Methods

    int parse(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
        {
            throw new NullPointerException("arrData");
        }

        // The offset may equal the array length; when it passes, four bytes are read from iOffset
        // through BitConverterSupport.toInt32.
        if (iOffset >= 0 && iOffset <= Array.getLength(arrData))
        {
            m_iValue = BitConverterSupport.toInt32(arrData, iOffset);
        }
        else
        {
            throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length");
        }

        // Returns the offset just past the record so callers can chain reads; starting at 16, the
        // next record begins at 20.
        iOffset += RECORD_SIZE;

        return iOffset;
    }

    void save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
        {
            throw new NullPointerException("arrData");
        }

        if (iOffset < 0 || iOffset > Array.getLength(arrData))
        {
            throw new ArgumentOutOfRangeException("iOffset");
        }

        // Requires room for all four bytes; in a 28-byte array, offset 24 passes and offset 25
        // throws.
        if (iOffset + RECORD_SIZE > Array.getLength(arrData))
        {
            throw new ArgumentOutOfRangeException("arrData.Length");
        }

        byte[] arrResult = BitConverterSupport.getBytes(m_iValue);

        // Writes the bytes from getBytes starting at iOffset; nothing is returned, so callers
        // advance the offset themselves.
        ArraySupport.copyTo(arrResult, arrData, iOffset);
    }

    //#endregion
}
