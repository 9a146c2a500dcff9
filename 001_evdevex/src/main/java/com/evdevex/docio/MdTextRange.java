/*
 * Represents a run of text with its own format object and a line-break flag. Each range creates
 * its format when it is constructed, and setTextFormat can replace it.
 */
package com.evdevex.docio;

class MdTextRange implements IMdInline {
        
    public MdTextRange() throws Exception {}
    
    /**
     * This byte is separate from MdTextFormat's. Only bit 0x20 is read, as the line-break flag, so
     * the initial 0x01 leaves it false.
     */
    private byte m_bFlags = (byte) 0x01;
    
    private MdTextFormat m_textFormat = new MdTextFormat();
    
    MdTextFormat getTextFormat() throws Exception {
        return m_textFormat;
    }
    
    MdTextFormat setTextFormat(MdTextFormat value) throws Exception {
        m_textFormat = value;
        return value;
    }

    private String m_text;
    
    String getText() throws Exception {
        return m_text;
    }
    
    String setText(String value) throws Exception {
        m_text = value;
        return value;
    }
    
    boolean getIsLineBreak() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0;
    }

    boolean setIsLineBreak(boolean value) throws Exception
    {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xDF) | (value ? 1 : 0) << 5);
        return value;
    }

    /**
     * The range holds nothing to release, so closing does nothing.
     */
    @Override
    public void close() throws Exception
    {
        
    }   
}
