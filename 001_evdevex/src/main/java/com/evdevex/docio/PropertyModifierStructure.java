package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Holds a single 16-bit options word, read and written as two bytes.
 */
class PropertyModifierStructure
{
    /// Indicates that grpqprl contains a list of len and grpprl rather then operands
    private static final int DEF_BIT_COMPLEX = 0;

    /// Size of data which is written with Write method
    private static final int DEF_RECORD_SIZE = 2;

    /// Option bits
    private int m_usOptions;

    /**
     * Initilaize the array with the specified row count and column count
     * @param rowCount Number of rows
     * @param columnCount Number of columns (0 for array with one dimension)
     * @return array of the PropertyModifierStructure with the specified row and column count
     */
    static Object intializeStructArray(int rowCount, int columnCount) throws Exception
    {
        // A columnCount of 0 gives a one-dimensional array, anything else a two-dimensional one.
        // Every slot gets a new instance, so no element is null. The caller casts the returned
        // Object.
        if (columnCount != 0)
        {
            PropertyModifierStructure[][] propertyModifierStructure = new PropertyModifierStructure[rowCount][columnCount];

            for (int i = 0; i < rowCount; i++)
            {
                for (int j = 0; j < columnCount; j++)
                {
                    propertyModifierStructure[i][j] = new PropertyModifierStructure();
                }
            }

            return propertyModifierStructure;
        }
        else
        {
            PropertyModifierStructure[] propertyModifierStructure = new PropertyModifierStructure[rowCount];

            for (int i = 0; i < rowCount; i++)
            {
                propertyModifierStructure[i] = new PropertyModifierStructure();
            }

            return propertyModifierStructure;
        }
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>A new object that is a copy of this instance.</returns>
    public PropertyModifierStructure clone()
    {
        try
        {
            PropertyModifierStructure copy = new PropertyModifierStructure();
            // The options word is the only state, so copying it gives an independent copy.
            copy.m_usOptions = m_usOptions;

            return copy;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /// All options
    int getOptions() throws Exception
    {
        return m_usOptions;
    }

    /// Indicates index to the corresponding record in a sequant of sprm
    byte getIndexToSprm() throws Exception
    {
        // Bits 1 to 7 give the index, e.g. options 0x0105 gives (0x05 & 0xFE) >> 1 = 2.
        return (byte)((m_usOptions & 0xFE) >> 1);
    }

    /// Indicates value of complex prl
    byte getValue() throws Exception
    {
        // The high byte, e.g. options 0x0105 gives 1.
        return (byte)((m_usOptions & 0xFF00) >> 8);
    }

    public String toString()
    {
        try
        {
            return StringSupport.format("( {0}: Options = {1}, IsComplex = {2}",super.toString(),getOptions(),getIsComplex());
        }
        catch (Exception e)
        {
            return null;
        }

    }

    /// Indicates if complex property
    boolean getIsComplex() throws Exception
    {
        // Bit 0 is the complex flag, e.g. options 0x0105 is complex.
        return (BaseWordRecord.getBit(m_usOptions, DEF_BIT_COMPLEX));
    }
    boolean setIsComplex(boolean value) throws Exception
    {
        // Masked so that the options always fit the 16-bit field written by save.
        m_usOptions = BaseWordRecord.setBit(m_usOptions, DEF_BIT_COMPLEX, value) & 0xFFFF;
        return value;
    }

    /**
     * Calculates length of current object
     * @return Length of object
     */
    int getLength() throws Exception
    {
        return DEF_RECORD_SIZE;
    }

    /**
     * Parses the current object from the specified array
     * @param arrData Array containing data
     */
    void parse(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
    {
        // getLength returns 2 to match this 16-bit field.
        m_usOptions = DataStructure.readUInt16(arrData, iOffset);
    }

    /**
     * Writes the current object to specified array
     * @param arrData Array where current object should be written
     */
    void save(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
    {
        DataStructure.writeUInt16(arrData, iOffset, m_usOptions);
    }
}
