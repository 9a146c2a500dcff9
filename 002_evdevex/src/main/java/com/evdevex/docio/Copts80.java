/*
 * Stores sixteen compatibility options as single bits of one 16-bit word, and reaches a related
 * Copts60 record through a descriptor it holds. Each getter and setter pair reads or replaces one
 * bit of m_flags, from bit 0 through bit 15, and leaves the other bits as they were. parse and
 * write handle the Copts60 record first and the flag word second, so the two methods must keep the
 * same order for a written record to read back.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class Copts80
{
    // Compatibility option bits, one per property below
    private int m_flags = 0x0010;

    /**
     * Set only by the constructor; getCopts60, parse and write all go through it.
     */
    private com.evdevex.docio.DOPDescriptor m_dopBase;

    /**
     * Asks the descriptor for the record on every call and keeps no copy of it.
     */
    Copts60 getCopts60() throws Exception
    {
        return m_dopBase.getCopts60();
    }

    boolean getSuppressTopSpacingMac5() throws Exception
    {
        return (m_flags & 0x0001) != 0;
    }

    boolean setSuppressTopSpacingMac5(boolean value) throws Exception
    {
        // Masking with 0xfffe clears bit 0 before the new value is ORed in, so repeated calls do
        // not build up; for example, 0x0010 set to true becomes 0x0011.
        m_flags = (((m_flags & 0xfffe) | (value ? 0x0001 : 0x0000)) & 0xffff);
        return value;
    }

    boolean getTruncDxaExpand() throws Exception
    {
        // The shift moves the bit down to position 0, so the result is the same as testing the
        // mask on its own.
        return ((m_flags & 0x0002) >> 1) != 0;
    }

    boolean setTruncDxaExpand(boolean value) throws Exception
    {
        // The & is applied before the |, so bit 1 is cleared first and then set from value; for
        // example, 0x0010 set to true becomes 0x0012.
        m_flags = ((m_flags & 0xFFFD | ((value ? 0x0001 : 0x0000) << 1)) & 0xffff);
        return value;
    }

    boolean getPrintBodyBeforeHdr() throws Exception
    {
        return ((m_flags & 0x0004) >> 2) != 0;
    }

    boolean setPrintBodyBeforeHdr(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFFFB | ((value ? 0x0001 : 0x0000) << 2)) & 0xffff);
        return value;
    }

    boolean getNoExtLeading() throws Exception
    {
        return ((m_flags & 0x0008) >> 3) != 0;
    }

    boolean setNoExtLeading(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFFF7 | ((value ? 0x0001 : 0x0000) << 3)) & 0xffff);
        return value;
    }

    boolean getDontMakeSpaceForUL() throws Exception
    {
        // Bit 4 is set in the starting value 0x0010, so this returns true on a new instance until
        // parse or the setter changes it.
        return ((m_flags & 0x0010) >> 4) != 0;
    }

    boolean setDontMakeSpaceForUL(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFFEF | ((value ? 0x0001 : 0x0000) << 4)) & 0xffff);
        return value;
    }

    boolean getMWSmallCaps() throws Exception
    {
        return ((m_flags & 0x0020) >> 5) != 0;
    }

    boolean setMWSmallCaps(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFFDF | ((value ? 0x0001 : 0x0000) << 5)) & 0xffff);
        return value;
    }

    boolean getF2ptExtLeadingOnly() throws Exception
    {
        return ((m_flags & 0x0040) >> 6) != 0;
    }

    boolean setF2ptExtLeadingOnly(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFFBF | ((value ? 0x0001 : 0x0000) << 6)) & 0xffff);
        return value;
    }

    boolean getTruncFontHeight() throws Exception
    {
        return ((m_flags & 0x0080) >> 7) != 0;
    }

    boolean setTruncFontHeight(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFF7F | ((value ? 0x0001 : 0x0000) << 7)) & 0xffff);
        return value;
    }

    boolean getSubOnSize() throws Exception
    {
        return ((m_flags & 0x0100) >> 8) != 0;
    }

    boolean setSubOnSize(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFEFF | ((value ? 0x0001 : 0x0000) << 8)) & 0xffff);
        return value;
    }

    boolean getLineWrapLikeWord6() throws Exception
    {
        return ((m_flags & 0x0200) >> 9) != 0;
    }

    boolean setLineWrapLikeWord6(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFDFF | ((value ? 0x0001 : 0x0000) << 9)) & 0xffff);
        return value;
    }

    boolean getWW6BorderRules() throws Exception
    {
        return ((m_flags & 0x0400) >> 10) != 0;
    }

    boolean setWW6BorderRules(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xFBFF | ((value ? 0x0001 : 0x0000) << 10)) & 0xffff);
        return value;
    }

    boolean getExactOnTop() throws Exception
    {
        return ((m_flags & 0x0800) >> 11) != 0;
    }

    boolean setExactOnTop(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xF7FF | ((value ? 0x0001 : 0x0000) << 11)) & 0xffff);
        return value;
    }

    boolean getExtraAfter() throws Exception
    {
        return ((m_flags & 0x1000) >> 12) != 0;
    }

    boolean setExtraAfter(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xEFFF | ((value ? 0x0001 : 0x0000) << 12)) & 0xffff);
        return value;
    }

    boolean getWPSpace() throws Exception
    {
        return ((m_flags & 0x2000) >> 13) != 0;
    }

    boolean setWPSpace(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xDFFF | ((value ? 0x0001 : 0x0000) << 13)) & 0xffff);
        return value;
    }

    boolean getWPJust() throws Exception
    {
        return ((m_flags & 0x4000) >> 14) != 0;
    }

    boolean setWPJust(boolean value) throws Exception
    {
        m_flags = ((m_flags & 0xBFFF | ((value ? 0x0001 : 0x0000) << 14)) & 0xffff);
        return value;
    }

    boolean getPrintMet() throws Exception
    {
        // Bit 15 is the top bit of the 16-bit word, so the shift gives 0 or 1.
        return ((m_flags & 0x8000) >> 15) != 0;
    }

    boolean setPrintMet(boolean value) throws Exception
    {
        // Setting true ORs in 1 << 15, which is 0x8000, and the final mask keeps the word within
        // 16 bits.
        m_flags = ((m_flags & 0x7FFF | ((value ? 0x0001 : 0x0000) << 15)) & 0xffff);
        return value;
    }

    Copts80(com.evdevex.docio.DOPDescriptor dopBase) throws Exception
    {
        // Only the descriptor is stored here; m_flags keeps its starting value until parse runs.
        m_dopBase = dopBase;
    }

    void parse(StreamSupport stream) throws Exception
    {
        // The Copts60 record is read before the flag word, so the stream must hold the data in
        // that order.
        getCopts60().parse(stream);
        // Replaces all sixteen bits at once, including the starting value.
        m_flags =  BaseWordRecord.readUInt16(stream);
    }

    void write(StreamSupport stream) throws Exception
    {
        getCopts60().write(stream);
        // Written in the same order that parse reads, Copts60 first and then the two-byte flag
        // word.
        BaseWordRecord.writeUInt16(stream, m_flags);
    }
}
