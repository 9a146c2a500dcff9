/*
 * Wraps one 8-byte piece descriptor and passes all storage and parsing to a
 * PieceDescriptorStructure. The three flag properties read and write bits of its 16-bit options
 * word, and the file offset and property modifier go straight through. A record can be built
 * empty, parsed from a whole array through the base class, or parsed from an offset, which is how
 * PieceTable reads its entries.
 */
package com.evdevex.docio;

class PieceDescriptorRecord extends BaseWordRecord
{
    /**
     * Matches the fixed size that the structure's save returns; PieceTable steps through its
     * descriptors by this amount.
     */
    static final int RECORD_SIZE = 8;
    private PieceDescriptorStructure m_field;

    boolean getfNoParaLast() throws Exception
    {
        return getBit(m_field.getOptions(), 1);
    }
    boolean setfNoParaLast(boolean value) throws Exception
    {
        // The 0xFFFF mask keeps the stored options within 16 bits, the width the structure reads
        // and writes.
        m_field.setOptions(setBit(m_field.getOptions(), 1, value) & 0xFFFF);
        return value;
    }

    boolean getfPaphNil() throws Exception
    {
        return getBit(m_field.getOptions(), 2);
    }
    boolean setfPaphNil(boolean value) throws Exception
    {
        m_field.setOptions(setBit(m_field.getOptions(), 2, value) & 0xFFFF);
        return value;
    }

    boolean getfCopied() throws Exception
    {
        return getBit(m_field.getOptions(), 4);
    }
    boolean setfCopied(boolean value) throws Exception
    {
        m_field.setOptions(setBit(m_field.getOptions(), 4, value) & 0xFFFF);
        return value;
    }

    long getFileOffset() throws Exception
    {
        return m_field.getFileOffset();
    }
    long setFileOffset(long value) throws Exception
    {
        m_field.setFileOffset(value);
        return value;
    }

    PropertyModifierStructure getPropertyModifier() throws Exception
    {
        return m_field.getPropertyModifier();
    }
    PropertyModifierStructure setPropertyModifier(PropertyModifierStructure value) throws Exception
    {
        m_field.setPropertyModifier(value);
        return value;
    }

    @Override
    protected DataStructure getUnderlyingStructure() throws Exception
    {
        return m_field;
    }

    @Override
    int getLength() throws Exception
    {
        // Passes to the structure, which reports 6 bytes plus the property modifier's own length.
        return m_field.getLength();
    }

    PieceDescriptorRecord() throws Exception
    {
        try
        {
            m_field = new PieceDescriptorStructure();
        }
        catch (Exception exc)
        {
        }
    }

    PieceDescriptorRecord(byte[] arrData) throws Exception
    {
        try
        {
            m_field = new PieceDescriptorStructure();
        }
        catch (Exception exc)
        {
        }

        parse(arrData);
    }

    PieceDescriptorRecord(byte[] arrData, int iOffset) throws Exception
    {
        try
        {
            m_field = new PieceDescriptorStructure();
        }
        catch (Exception exc)
        {
        }

        parseBytes(arrData, iOffset);
    }
}
