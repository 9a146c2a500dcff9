package com.evdevex.docio;

/**
     * Represents the TAB descriptor from document.
     * 
*/
class TabDescriptor {
    /**
     * One byte packs the justification in bits 0-2 and the leader in bits 3-5.
     */
    static final int DEF_TAB_LENGTH = 1;

    private TabJustification m_jc = TabJustification.valueOf(0);
    private TabLeader m_tlc = TabLeader.valueOf(0);

    /**
     * Gets the justification of the tab.
     * <b>Note:</b>TabJustification
     * 
     * @return Gets the justification of the tab.
     * @throws Exception
     */
    TabJustification getJustification() throws Exception {
        return m_jc;
    }

    /**
     * Sets the justification of the tab.
     * <b>Note:</b>TabJustification
     * 
     * @param value Sets the tab justification.
     * @throws Exception
     */
    TabJustification setJustification(TabJustification value) throws Exception {
        // The field is replaced only when the numeric enum value differs.
        if (value.getEnumValue() != m_jc.getEnumValue())
            m_jc = value;
        return value;
    }

    /**
     * Gets the leading character preceding the tab in the document.
     * <b>Note:</b>TabLeader
     * 
     * @return Gets the leading character preceding the tab in the document.
     * @throws Exception
     */
    TabLeader getTabLeader() throws Exception {
        return m_tlc;
    }

    /**
     * Sets the leading character preceding the tab in the document.
     * <b>Note:</b>TabLeader
     * 
     * @param value Sets the leading character preceding the tab.
     * @throws Exception
     */
    TabLeader setTabLeader(TabLeader value) throws Exception {
        if (value.getEnumValue() != m_tlc.getEnumValue())
            m_tlc = value;
        return value;
    }

    /**
     * Create instance of TabDescriptor from memory.
     * 
     * @param tDel byte value of TabDescriptor value.
     * @throws Exception
     */
    TabDescriptor(byte tDel) throws Exception {
        // For example, byte 0x1A gives justification 0x1A & 0x7 = 2 (Right) and leader (0x1A &
        // 0x38) >> 3 = 3 (Single).
        m_jc = TabJustification.valueOf(Byte.toUnsignedInt((byte) (Byte.toUnsignedInt(tDel) & 0x7)));
        m_tlc = TabLeader.valueOf(Byte.toUnsignedInt((byte) ((Byte.toUnsignedInt(tDel) & 0x38) >> 3)));
    }

    /**
     * Initialize instance of TabDescriptor.
     * 
     * @param justification Tab justification.
     * @param leader Tab leader.
     * @throws Exception
     */
    TabDescriptor(TabJustification justification, TabLeader leader) throws Exception {
        m_jc = justification;
        m_tlc = leader;
    }

    /**
     * Save TabDescriptor object to bytes.
     * 
     * @return Resulted byte of initialized object.
     * @throws Exception
     */
    byte save() throws Exception {
        // This is the inverse of the byte constructor. Right with Single gives 3 << 3 | 2 = 26
        // (0x1A).
        int result = ((byte) m_tlc.getEnumValue()) << 3 | ((byte) m_jc.getEnumValue());
        return (byte) result;
    }

}
