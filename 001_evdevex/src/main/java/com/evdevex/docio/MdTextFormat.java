/*
 * Keeps the character formatting of a text range: five on/off flags packed into one byte, plus a
 * sub/superscript setting. Each getter masks its bit and shifts it down. Each setter clears that
 * bit with the inverted mask and ORs in the new value.
 */
package com.evdevex.docio;

class MdTextFormat
{

    /**
     * Bit layout: 0x02 italic, 0x04 code span, 0x08 strikethrough, 0x10 hidden, 0x40 bold. No
     * getter here reads the initial bit 0x01, so a new format reports every flag as false.
     */
    private byte m_bFlags = (byte) 0x01;

    boolean getBold() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6) != 0;
    }

    boolean setBold(boolean value) throws Exception
    {
        // For example, setBold(true) on the initial 0x01 gives (0x01 & 0xBF) | 0x40 = 0x41.
        // setBold(false) then gives 0x01 again and leaves the other bits intact.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xBF) | (value ? 1 : 0) << 6);
        return value;
    }

    boolean getItalic() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1) != 0;
    }

    boolean setItalic(boolean value) throws Exception
    {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFD) | (value ? 1 : 0) << 1);
        return value;
    }

    boolean getCodeSpan() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x04) >> 2) != 0;
    }

    boolean setCodeSpan(boolean value) throws Exception
    {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFB) | (value ? 1 : 0) << 2);
        return value;
    }

    boolean getStrikeThrough() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0;
    }

    boolean setStrikeThrough(boolean value) throws Exception
    {
        // strike through
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xF7) | (value ? 1 : 0) << 3);
        return value;
    }
    
    boolean getIsHidden() throws Exception
    {
        // check for Is Hidden
        return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
    }

    boolean setIsHidden(boolean value) throws Exception
    {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xEF) | (value ? 1 : 0) << 4);
        return value;
    }
    
    private MdSubSuperScript m_SubSuperScriptType = MdSubSuperScript.valueOf(0);

    MdSubSuperScript getSubSuperScriptType()
            throws Exception
    {
        return m_SubSuperScriptType;
    }

    MdSubSuperScript setSubSuperScriptType(MdSubSuperScript value)
            throws Exception
    {
        m_SubSuperScriptType = value;
        return value;
    }

    /**
     * Copies through the getters and setters rather than the raw byte, so only the five named
     * flags and the sub/superscript value carry over. If any call throws, the result is null.
     */
    @Override
    protected MdTextFormat clone()
    {
        MdTextFormat textFormat;
        try
        {
            textFormat = new MdTextFormat();
            textFormat.setBold(getBold());
            textFormat.setItalic(getItalic());
            textFormat.setStrikeThrough(getStrikeThrough());
            textFormat.setCodeSpan(getCodeSpan());
            textFormat.setIsHidden(getIsHidden());
            textFormat.setSubSuperScriptType(getSubSuperScriptType());
        }
        catch (Exception e)
        {
            textFormat = null;
        }
        return textFormat;
    }
}
