/*
 * Holds a further block of document settings. parse reads it from a stream and write puts it back
 * in the same order, with reserved slots between fields. Two packed stores carry most of it. The
 * 16-bit word m_flagsA has twelve single-bit flags at bits 0 to 8 and 10 to 12. The byte m_flagsO
 * has five single-bit flags and a three-bit field at bits 4 to 6. Each get/set pair touches only
 * its own bits, so a bit with no accessor keeps whatever parse read. The remaining fields have
 * plain accessors.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class DOP2003
{

    //#region Fields

    private int m_flagsA;
    
    /**
     * The default 0x32 (binary 0011 0010) sets bit 1, so getAcetateShowInkAtn starts true. It also
     * sets bits 4 and 5, so getDocProtCur starts at 3 until parse overwrites the byte.
     */
    private byte m_flagsO = (byte)0x32;
    
    private long m_dxaPageLock;
    
    private long m_dyaPageLock;
    
    private long m_pctFontLock;
    
    private byte m_grfitbid;
    
    private int m_ilfoMacAtCleanup;

    private DOPDescriptor m_dopBase;
    

    //#endregion

    //#region Properties
    boolean getTreatLockAtnAsReadOnly() throws Exception
    {
        // m_flagsA has no initializer, so every getter on it returns false until a setter or parse
        // sets bits.
        return (m_flagsA & 0x0001) != 0;
    }
    
    boolean setTreatLockAtnAsReadOnly(boolean value) throws Exception
    {
        // Clears bit 0, ORs in the new value and trims to 16 bits. The setters below do the same
        // for their own bit and return the argument, not the stored word.
        m_flagsA = ((m_flagsA & 0xFFFE) | ((value) ? 1 : 0)) & 0XFFFF;
return value;
    }

    boolean getStyleLock() throws Exception
    {
        return (m_flagsA & 0x0002) >> 1 != 0;
    }
    
    boolean setStyleLock(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFFD) | (((value) ? 1 : 0) << 1)) & 0xffff;
return value;
    }

    boolean getAutoFmtOverride() throws Exception
    {
        return (m_flagsA & 0x0004) >> 2 != 0;
    }
    
    boolean setAutoFmtOverride(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFFB) | (((value) ? 1 : 0) << 2)) & 0xffff;
return value;
    }

    boolean getRemoveWordML() throws Exception
    {
        return (m_flagsA & 0x0008) >> 3 != 0;
    }
    
    boolean setRemoveWordML(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFF7) | (((value) ? 1 : 0) << 3)) & 0xffff;
return value;
    }

    boolean getApplyCustomXForm() throws Exception
    {
        return (m_flagsA & 0x0010) >> 4 != 0;
    }
    
    boolean setApplyCustomXForm(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFEF) | (((value) ? 1 : 0) << 4)) & 0xffff;
return value;
    }

    boolean getStyleLockEnforced() throws Exception
    {
        return (m_flagsA & 0x0020) >> 5 != 0;
    }
    
    boolean setStyleLockEnforced(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFDF) | (((value) ? 1 : 0) << 5)) & 0xffff;
return value;
    }

    boolean getFakeLockAtn() throws Exception
    {
        return (m_flagsA & 0x0040) >> 6 != 0;
    }
    
    boolean setFakeLockAtn(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFBF) | (((value) ? 1 : 0) << 6)) & 0xffff;
return value;
    }

    boolean getIgnoreMixedContent() throws Exception
    {
        return (m_flagsA & 0x0080) >> 7 != 0;
    }
    
    boolean setIgnoreMixedContent(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFF7F) | (((value) ? 1 : 0) << 7)) & 0xffff;
return value;
    }

    boolean getShowPlaceholderText() throws Exception
    {
        return (m_flagsA & 0x0100) >> 8 != 0;
    }
    
    boolean setShowPlaceholderText(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFEFF) | (((value) ? 1 : 0) << 8)) & 0xffff;
return value;
    }

    boolean getWord97Doc() throws Exception
    {
        // Bit 9 (0x0200) has no accessor, and every setter mask keeps it, so a value parse reads
        // there reaches write unchanged.
        return (m_flagsA & 0x0400) >> 10 != 0;
    }
    
    boolean setWord97Doc(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFBFF) | (((value) ? 1 : 0) << 10)) & 0xffff;
return value;
    }

    boolean getStyleLockTheme() throws Exception
    {
        return (m_flagsA & 0x0800) >> 11 != 0;
    }
    
    boolean setStyleLockTheme(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xF7FF) | (((value) ? 1 : 0) << 11)) & 0xffff;
return value;
    }

    boolean getStyleLockQFSet() throws Exception
    {
        return (m_flagsA & 0x1000) >> 12 != 0;
    }
    
    boolean setStyleLockQFSet(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xEFFF) | (((value) ? 1 : 0) << 12)) & 0xffff;
return value;
    }

    boolean getReadingModeInkLockDown() throws Exception
    {
        // m_flagsO is a signed byte, widened with sign extension before the mask. The mask keeps
        // only the tested bit, so a stored negative value still reads correctly.
        return (m_flagsO & 0x01) != 0;
    }
    
    boolean setReadingModeInkLockDown(boolean value) throws Exception
    {
        // The int result is narrowed back to byte, dropping everything above bit 7.
        m_flagsO = (byte)(((m_flagsO & 0xFE) | ((value) ? 1 : 0)));
return value;
    }

    boolean getAcetateShowInkAtn() throws Exception
    {
        return (m_flagsO & 0x02) >> 1 != 0;
    }
    
    boolean setAcetateShowInkAtn(boolean value) throws Exception
    {

        m_flagsO = (byte)(((m_flagsO & 0xFD) | (((value) ? 1 : 0) << 1)));
return value;
    }

    boolean getFilterDttm() throws Exception
    {
        return (m_flagsO & 0x04) >> 2 != 0;
    }
    
    boolean setFilterDttm(boolean value) throws Exception
    {

        m_flagsO = (byte)(((m_flagsO & 0xFB) | (((value) ? 1 : 0) << 2)));
return value;
    }

    boolean getEnforceDocProt() throws Exception
    {
        return (m_flagsO & 0x08) >> 3 != 0;
    }
    
    boolean setEnforceDocProt(boolean value) throws Exception
    {
        m_flagsO = (byte)(((m_flagsO & 0xF7) | (((value) ? 1 : 0) << 3)));
return value;
    }

    byte getDocProtCur() throws Exception
    {
        // Bits 4 to 6 give 0 to 7. With the default 0x32, 0x32 & 0x70 is 0x30, which shifts down
        // to 3.
        return (byte)((m_flagsO & 0x70) >> 4);
    }
    
    byte setDocProtCur(byte value) throws Exception
    {
        // Keep value in 0 to 7, because it is shifted by 4 without a mask. For example, 3 becomes
        // 0x30, but 8 would become 0x80 and land on the DispBkSpSaved bit.
        m_flagsO = (byte)(((m_flagsO & 0x8F) | (value << 4)));
return value;
    }

    boolean getDispBkSpSaved() throws Exception
    {
        return (m_flagsO & 0x80) >> 7 != 0;
    }
    
    boolean setDispBkSpSaved(boolean value) throws Exception
    {
        // Setting bit 7 makes the stored byte negative (0x80 is -128). getDispBkSpSaved still sees
        // the bit because its mask ignores the sign extension.
        m_flagsO = (byte)(((m_flagsO & 0x7F) | (((value) ? 1 : 0) << 7)));
return value;
    }

    long getDxaPageLock() throws Exception
    {
        return m_dxaPageLock;
    }
    
    long setDxaPageLock(long value) throws Exception
    {
        m_dxaPageLock = value;
return value;
    }

    long getDyaPageLock() throws Exception
    {
        return m_dyaPageLock;
    }
    
    long setDyaPageLock(long value) throws Exception
    {
        m_dyaPageLock = value;
return value;
    }

    long getPctFontLock() throws Exception
    {
        return m_pctFontLock;
    }
    
    long setPctFontLock(long value) throws Exception
    {
        m_pctFontLock = value;
return value;
    }

    byte getGrfitbid() throws Exception
    {
        return m_grfitbid;
    }
    
    byte setGrfitbid(byte value) throws Exception
    {
        m_grfitbid = value;
return value;
    }

    int getIlfoMacAtCleanup() throws Exception
    {
        return m_ilfoMacAtCleanup;
    }
    
    int setIlfoMacAtCleanup(int value) throws Exception
    {
        m_ilfoMacAtCleanup = value;
return value;
    }
    //#endregion

    //#region Constructor
    DOP2003(DOPDescriptor dopBase) throws Exception
    {
        // Only stores the parent reference; fields keep their defaults until parse runs.
        m_dopBase = dopBase;
    }
    //#endregion

    //#region Methods
    void parse(StreamSupport stream) throws Exception
    {
        // Reads must follow write's order exactly, each consuming the next bytes. The reserved
        // values read here are discarded, and write emits zeros for them.
        m_flagsA = BaseWordRecord.readUInt16(stream);
        BaseWordRecord.readUInt16(stream); //reserved
        // The result of readByte is narrowed to byte, keeping its low eight bits.
        m_flagsO = (byte)stream.readByte();
        stream.readByte(); //reserved
        // The UInt32 values go into long fields, which keep the full unsigned range positive.
        m_dxaPageLock = BaseWordRecord.readUInt32(stream);
        m_dyaPageLock = BaseWordRecord.readUInt32(stream);
        m_pctFontLock = BaseWordRecord.readUInt32(stream);
        m_grfitbid = (byte)stream.readByte();
        stream.readByte(); //reserved
        m_ilfoMacAtCleanup = BaseWordRecord.readUInt16(stream);
    }

    void write(StreamSupport stream) throws Exception
    {
        BaseWordRecord.writeUInt16(stream, m_flagsA);
        BaseWordRecord.writeUInt16(stream, 0); //reserved
        // The raw byte is written as stored, so bit 7 set by setDispBkSpSaved is included.
        stream.writeByte(m_flagsO);
        stream.writeByte((byte)0); //reserved
        BaseWordRecord.writeUInt32(stream, m_dxaPageLock);
        BaseWordRecord.writeUInt32(stream, m_dyaPageLock);
        BaseWordRecord.writeUInt32(stream, m_pctFontLock);
        stream.writeByte(m_grfitbid);
        // This zero fills the reserved byte that parse skips after m_grfitbid, keeping
        // m_ilfoMacAtCleanup where parse reads it.
        stream.writeByte((byte)0);
        BaseWordRecord.writeUInt16(stream, m_ilfoMacAtCleanup);
    }
    //#endregion
}
