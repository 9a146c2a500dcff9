/*
 * Binary layout of a piece descriptor: a 16-bit options word, a 32-bit file offset and a property
 * modifier, read and written in that order through one shared offset reference. The options and
 * offset are held in int and long so that their unsigned values fit.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class PieceDescriptorStructure extends DataStructure
{
    /**
     * The property modifier starts after the 2 option bytes and the 4 offset bytes.
     */
    private static final int DEF_PRM_OFFSET = 6;
    private static final int DEF_RECORD_SIZE = 0x08;

    private int m_usOptions;
    private long m_fc;
    private PropertyModifierStructure m_prm;

    int getOptions() throws Exception
    {
        return m_usOptions;
    }
    int setOptions(int value) throws Exception
    {
        m_usOptions = value;
        return value;
    }

    long getFileOffset() throws Exception
    {
        return m_fc;
    }
    long setFileOffset(long value) throws Exception
    {
        m_fc = value;
        return value;
    }

    PropertyModifierStructure getPropertyModifier() throws Exception
    {
        return m_prm;
    }
    PropertyModifierStructure setPropertyModifier(PropertyModifierStructure value) throws Exception
    {
        m_prm = value;
        return value;
    }

    @Override
    int getLength()  throws Exception
    {
        // For example, a 2-byte modifier gives 6 + 2 = 8, which equals the fixed record size.
        return DEF_PRM_OFFSET + m_prm.getLength();
    }

    PieceDescriptorStructure()
    {
        try
        {
            m_prm = new PropertyModifierStructure();
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    void parse(byte[] arrData, int iOffset) throws Exception
    {
        // The shared reference advances the offset after each field
        RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
        m_usOptions = readUInt16(arrData, offsetRef); 
        m_fc = readUInt32(arrData, offsetRef); 
        m_prm.parse(arrData, offsetRef);
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
        writeUInt16(arrData, offsetRef, m_usOptions); 
        writeUInt32(arrData, offsetRef, m_fc); 
        m_prm.save(arrData, offsetRef);

        // The returned size is always the fixed 8 bytes, not getLength, and PieceTable adds this
        // value to its write offset.
        return DEF_RECORD_SIZE;
    }
}
