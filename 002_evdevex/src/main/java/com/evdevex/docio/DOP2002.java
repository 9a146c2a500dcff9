/*
 * Holds a block of document settings. parse fills it from a stream and write puts it back in the
 * same order: an unused leading Int32 slot, then a flag word and four more UInt16 values, an Int32
 * code page and eight UInt32 values. The flag word m_flagsA packs thirteen single-bit flags and
 * one three-bit field at bits 8 to 10, and each get/set pair touches only its own bits. The other
 * fields have plain accessors, except m_rsidRoot, which only travels through parse and write. The
 * parent descriptor given to the constructor is kept in m_dopBase.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class DOP2002
{
    //#region Fields
    
    private int m_flagsA = 0xf009;
    
    /**
     * The defaults here, on m_grfFmtFilter and on m_cpgText apply only until parse overwrites
     * every field from the stream.
     */
    private int m_istdTableDflt = 4095;

    private DOPDescriptor m_dopBase;

    private int m_verCompat;

    private int m_grfFmtFilter = 20516;
    
    private int m_iFolioPages;
    
    private int m_cpgText = 1252;//Specifies the character set used to convert Unicode text to 8-bit text in Word 95 or Word 97 documents.
    
    private long m_cpMinRMText;
    
    private long m_cpMinRMFtn;
    
    private long m_cpMinRMHdd;
    
    private long m_cpMinRMAtn;

    private long m_cpMinRMEdn;

    private long m_cpMinRmTxbx;

    private long m_cpMinRmHdrTxbx;

    /**
     * No accessor exposes this value: parse reads it and write puts it back, so it only
     * round-trips.
     */
    private long m_rsidRoot;

    //#endregion

    //#region Properties
    boolean getDoNotEmbedSystemFont() throws Exception
    {
        // Bit 0 of the flag word. The default 0xf009 (binary 1111 0000 0000 1001) sets bits 0, 3
        // and 12 to 15, so this getter, getEmbedFactoids and the four AcetateShow getters start
        // out true.
        return (m_flagsA & 0x00000001) != 0;
    }
    boolean setDoNotEmbedSystemFont(boolean value) throws Exception
    {
        // Each setter clears its own bit with a mask that keeps the other fifteen, ORs in the new
        // bit and trims the result to 16 bits. It returns the argument, not the stored word.
        m_flagsA = ((m_flagsA & 0xFFFE) | ((value)? 1 : 0)) & 0xffff;
return value;
    }

    boolean getWordCompat() throws Exception
    {
        // Masking isolates bit 1, and shifting it down leaves any nonzero result nonzero, so the
        // test equals checking the masked bit directly.
        return (m_flagsA & 0x00000002) >> 1 != 0;
    }
    boolean setWordCompat(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFFD) | (((value)? 1 : 0) << 1)) & 0xffff;
return value;
    }

    boolean getLiveRecover() throws Exception
    {
        return (m_flagsA & 0x00000004) >> 2 != 0;
    }
    boolean setLiveRecover(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFFB) | (((value)? 1 : 0) << 2)) & 0xffff;
return value;
    }

    boolean getEmbedFactoids() throws Exception
    {
        return (m_flagsA & 0x00000008) >> 3 != 0;
    }
    boolean setEmbedFactoids(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFF7) | (((value)? 1 : 0) << 3)) & 0xffff;
return value;
    }

    boolean getFactoidXML() throws Exception
    {
        return (m_flagsA & 0x00000010) >> 4 != 0;
    }
    boolean setFactoidXML(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFEF) | (((value)? 1 : 0) << 4)) & 0xffff;
return value;
    }

    boolean getFactoidAllDone() throws Exception
    {
        return (m_flagsA & 0x00000020) >> 5 != 0;
    }
    boolean setFactoidAllDone(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFDF) | (((value)? 1 : 0) << 5)) & 0xffff;
return value;
    }

    boolean getFolioPrint() throws Exception
    {
        return (m_flagsA & 0x00000040) >> 6 != 0 ;
    }
    boolean setFolioPrint(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFFBF) | (((value)? 1 : 0) << 6)) & 0xffff;
return value;
    }

    boolean getReverseFolio() throws Exception
    {
        return (m_flagsA & 0x00000080) >> 7 != 0;
    }
    boolean setReverseFolio(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xFF7F) | (((value)? 1 : 0) << 7)) & 0xffff;
return value;
    }

    byte getTextLineEnding() throws Exception
    {
        // Bits 8 to 10 form one field, so the result is always 0 to 7; e.g. a flag word of 0x0300
        // gives 3.
        return (byte)((m_flagsA & 0x00000700) >> 8);
    }
    byte setTextLineEnding(byte value) throws Exception
    {
        // Keep value in 0 to 7, because it is shifted by 8 without a mask of its own. For example,
        // 5 becomes 0x0500, but 8 would become 0x0800 and set the HideFcc bit instead.
        m_flagsA = ((m_flagsA & 0xF8FF) | (value << 8)) & 0xffff;
return value;
    }

    boolean getHideFcc() throws Exception
    {
        return (m_flagsA & 0x00000800) >> 11 != 0;
    }
    boolean setHideFcc(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xF7FF) | (((value)? 1 : 0) << 11)) & 0xffff;
return value;
    }

    boolean getAcetateShowMarkup() throws Exception
    {
        return (m_flagsA & 0x00001000) >> 12 != 0;
    }
    boolean setAcetateShowMarkup(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xEFFF) | (((value)? 1 : 0) << 12)) & 0xffff;
return value;
    }

    boolean getAcetateShowAtn() throws Exception
    {
        return (m_flagsA & 0x00002000) >> 13 != 0;
    }
    boolean setAcetateShowAtn(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xDFFF) | (((value)? 1 : 0) << 13)) & 0xffff;
return value;
    }

    boolean getAcetateShowInsDel() throws Exception
    {
        return (m_flagsA & 0x00004000) >> 14 != 0;
    }
    boolean setAcetateShowInsDel(boolean value) throws Exception
    {
        m_flagsA = ((m_flagsA & 0xBFFF) | (((value)? 1 : 0) << 14)) & 0xffff;
return value;
    }

    boolean getAcetateShowProps() throws Exception
    {
        return (m_flagsA & 0x00008000) >> 15 != 0;
    }
    boolean setAcetateShowProps(boolean value) throws Exception
    {
        // The mask 0x7FFF clears bit 15, the top bit of the word, and the final 0xffff trim keeps
        // the stored value within 16 unsigned bits.
        m_flagsA = ((m_flagsA & 0x7FFF) | (((value)? 1 : 0) << 15)) & 0xffff;
return value;
    }
        
    int getIstdTableDflt() throws Exception
    {
            return m_istdTableDflt;
   }
    int setIstdTableDflt(int value) throws Exception
    {
        m_istdTableDflt = value;
return value;
    }
    
    
    int getVerCompat() throws Exception
    {
        return m_verCompat;
    }
    int setVerCompat(int value) throws Exception
    {
        m_verCompat = value;
return value;
    }

    
    int getGrfFmtFilter() throws Exception
    {
        return m_grfFmtFilter;
    }
    int setGrfFmtFilter(int value) throws Exception
    {
        m_grfFmtFilter = value;
return value;
    }

    
    int getIFolioPages() throws Exception
    {
        return m_iFolioPages;
    }
    int setIFolioPages(int value) throws Exception
    {
        m_iFolioPages = value;
return value;
    }

    
    int getCpgText() throws Exception
    {
            return m_cpgText;
    }
    int setCpgText(int value) throws Exception
    {
        m_cpgText = value;
return value;
    }

    
    long getCpMinRMText() throws Exception
    {
        return m_cpMinRMText;
    }
    long setCpMinRMText(long value) throws Exception
    {
        m_cpMinRMText = value;
return value;
    }

    
    long getCpMinRMFtn() throws Exception
    {
        return m_cpMinRMFtn;
    }
    long setCpMinRMFtn(long value) throws Exception
    {
        m_cpMinRMFtn = value;
return value;
    }

    
    long getCpMinRMHdd() throws Exception
    {
            return m_cpMinRMHdd;
    }
    long setCpMinRMHdd(long value) throws Exception
    {
        m_cpMinRMHdd = value;
return value;
    }

    
    long getCpMinRMAtn() throws Exception
    {
            return m_cpMinRMAtn;
    }
    long setCpMinRMAtn(long value) throws Exception
    {
        m_cpMinRMAtn = value;
return value;
    }

    
    long getCpMinRMEdn() throws Exception
    {
            return m_cpMinRMEdn;
    }
    long setCpMinRMEdn(long value) throws Exception
    {
        m_cpMinRMEdn = value;
return value;
    }

    
    long getCpMinRmTxbx() throws Exception
    {
            return m_cpMinRmTxbx;
    }
    long setCpMinRmTxbx(long value) throws Exception
    {
        m_cpMinRmTxbx = value;
return value;
    }

    
    long getCpMinRmHdrTxbx() throws Exception
    {
        return m_cpMinRmHdrTxbx;
    }
    long setCpMinRmHdrTxbx(long value) throws Exception
    {
        m_cpMinRmHdrTxbx = value;
return value;
    }
	//#endregion
    
    //#region Constructor
    DOP2002(DOPDescriptor dopBase) throws Exception
    {
        // Only stores the parent reference; all other fields keep their declared defaults until
        // parse runs.
        m_dopBase = dopBase;
    }
    //#endregion
    
    //#region Methods
    
    void parse(StreamSupport stream) throws Exception
    {        
        // The leading Int32 is read and discarded so the following reads line up. write emits 0 in
        // its place, so a value read here is not kept.
        BaseWordRecord.readInt32(stream); //Unused value
        // These reads must follow write's order exactly, since each consumes the next bytes of the
        // stream. This one replaces the whole flag word, default included.
        m_flagsA = BaseWordRecord.readUInt16(stream);
        m_istdTableDflt = BaseWordRecord.readUInt16(stream);
        m_verCompat = BaseWordRecord.readUInt16(stream);
        m_grfFmtFilter = BaseWordRecord.readUInt16(stream);
        m_iFolioPages = BaseWordRecord.readUInt16(stream);
        m_cpgText = BaseWordRecord.readInt32(stream);
        // The UInt32 reads are stored in long fields, which hold the full unsigned range as
        // positive values.
        m_cpMinRMText = BaseWordRecord.readUInt32(stream);
        m_cpMinRMFtn = BaseWordRecord.readUInt32(stream);
        m_cpMinRMHdd = BaseWordRecord.readUInt32(stream);
        m_cpMinRMAtn = BaseWordRecord.readUInt32(stream);
        m_cpMinRMEdn = BaseWordRecord.readUInt32(stream);
        m_cpMinRmTxbx = BaseWordRecord.readUInt32(stream);
        m_cpMinRmHdrTxbx = BaseWordRecord.readUInt32(stream);
        m_rsidRoot = BaseWordRecord.readUInt32(stream);
    }

    void write(StreamSupport stream) throws Exception
    {
        // Writes 0 for the slot parse skips, keeping every later field where parse expects it.
        BaseWordRecord.writeInt32(stream, 0); //Unused value
        BaseWordRecord.writeUInt16(stream, m_flagsA);
        BaseWordRecord.writeUInt16(stream, m_istdTableDflt);
        BaseWordRecord.writeUInt16(stream, m_verCompat);
        BaseWordRecord.writeUInt16(stream, m_grfFmtFilter);
        BaseWordRecord.writeUInt16(stream, m_iFolioPages);
        BaseWordRecord.writeInt32(stream, m_cpgText);
        BaseWordRecord.writeUInt32(stream, m_cpMinRMText);
        BaseWordRecord.writeUInt32(stream, m_cpMinRMFtn);
        BaseWordRecord.writeUInt32(stream, m_cpMinRMHdd);
        BaseWordRecord.writeUInt32(stream, m_cpMinRMAtn);
        BaseWordRecord.writeUInt32(stream, m_cpMinRMEdn);
        BaseWordRecord.writeUInt32(stream, m_cpMinRmTxbx);
        BaseWordRecord.writeUInt32(stream, m_cpMinRmHdrTxbx);
        // m_rsidRoot goes last, as in parse, so a parse followed by write returns it unchanged.
        BaseWordRecord.writeUInt32(stream, m_rsidRoot);
    }

    
    //#endregion
}
