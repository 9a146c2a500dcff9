/*
 * Holds one fixed-layout block of document settings. parse reads it field by field from a stream,
 * and write emits the same fields in the same order. Most settings are single bits or small bit
 * ranges packed into three 16-bit words held in ints, and each getter/setter pair masks its own
 * bits. A nested Copts block sits between the flag words. It is created lazily from the descriptor
 * passed to the constructor, so parse and write always have an instance to delegate to.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class DOP2000
{
	private byte m_ilvlLastBulletMain;

	private byte m_ilvlLastNumberMain;

	private int m_istdClickParaType;

	/**
	 * 16-bit flag word: single flags at bits 0-3 and 8-11, plus a 4-bit field in bits 12-15. Bits
	 * 4-7 have no accessors but are kept through parse and write.
	 */
	private int m_flagsA;

	/**
	 * 16-bit flag word: flags at bits 0, 1, 12, 13 and 14, and a 10-bit field in bits 2-11. Bit 15
	 * is only preserved.
	 */
	private int m_flagsJ;

	/**
	 * Null until getCopts is first called, directly or through parse or write.
	 */
	private Copts m_copts;

	private int m_verCompatPre10;

	/**
	 * 16-bit flag word: flags at bits 0, 4, 6, 7, 9, 10 and 12-15. The other bits are only
	 * preserved.
	 */
	private int m_flagsP;

	private DOPDescriptor m_dopBase;

	byte getIlvlLastBulletMain() throws Exception
	{
		return m_ilvlLastBulletMain;
	}

	byte setIlvlLastBulletMain(byte value) throws Exception
	{
		m_ilvlLastBulletMain = value;

		return value;
	}

	byte getIlvlLastNumberMain() throws Exception
	{
		return m_ilvlLastNumberMain;
	}

	byte setIlvlLastNumberMain(byte value) throws Exception
	{
		m_ilvlLastNumberMain = value;

		return value;
	}

	int getIstdClickParaType() throws Exception
	{
		return m_istdClickParaType;
	}

	int setIstdClickParaType(int value) throws Exception
	{
		m_istdClickParaType = value;

		return value;
	}

	boolean getLADAllDone() throws Exception
	{
		return ((m_flagsA & 0x0001)) != 0;
	}

	boolean setLADAllDone(boolean value) throws Exception
	{
		// Every boolean setter follows this pattern: the mask clears one bit, the OR sets it from
		// value, and & 0xffff keeps the word to 16 bits. Example: with the default 0x3200, setting
		// true gives 0x3201.
		m_flagsA = (((m_flagsA & 0xfffe) | (value ? 1 : 0) << 0)) & 0xffff;

		return value;
	}

	boolean getEnvelopeVis() throws Exception
	{
		return (((m_flagsA & 0x0002) >> 1)) != 0;
	}

	boolean setEnvelopeVis(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfffd) | (value ? 1 : 0) << 1)) & 0xffff;

		return value;
	}

	boolean getMaybeTentativeListInDoc() throws Exception
	{
		return (((m_flagsA & 0x0004) >> 2)) != 0;
	}

	boolean setMaybeTentativeListInDoc(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfffb) | (value ? 1 : 0) << 2)) & 0xffff;

		return value;
	}

	boolean getMaybeFitText() throws Exception
	{
		return (((m_flagsA & 0x0008) >> 3)) != 0;
	}

	boolean setMaybeFitText(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfff7) | (value ? 1 : 0) << 3)) & 0xffff;

		return value;
	}

	boolean getFCCAllDone() throws Exception
	{
		return (((m_flagsA & 0x0100) >> 8)) != 0;
	}

	boolean setFCCAllDone(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfeff) | (value ? 1 : 0) << 8)) & 0xffff;

		return value;
	}

	boolean getRelyOnCSS_WebOpt() throws Exception
	{
		return (((m_flagsA & 0x0200) >> 9)) != 0;
	}

	boolean setRelyOnCSS_WebOpt(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfdff) | (value ? 1 : 0) << 9)) & 0xffff;

		return value;
	}

	boolean getRelyOnVML_WebOpt() throws Exception
	{
		return (((m_flagsA & 0x0400) >> 10)) != 0;
	}

	boolean setRelyOnVML_WebOpt(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xfbff) | (value ? 1 : 0) << 10)) & 0xffff;

		return value;
	}

	boolean getAllowPNG_WebOpt() throws Exception
	{
		return (((m_flagsA & 0x0800) >> 11)) != 0;
	}

	boolean setAllowPNG_WebOpt(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & 0xf7ff) | (value ? 1 : 0) << 11)) & 0xffff;

		return value;
	}

	byte getScreenSize_WebOpt() throws Exception
	{
		// Returns bits 12-15 as 0..15. With the default 0x3200 this is 3.
		return (byte) (((m_flagsA & 0xf000) >> 12));
	}

	byte setScreenSize_WebOpt(byte value) throws Exception
	{
		// toUnsignedInt stops a negative byte from sign-extending into the high bits. Because of
		// the final & 0xffff, only the low four bits of value are stored: 0x13 stores 3.
		m_flagsA = (((m_flagsA & 0x0fff) | (java.lang.Byte.toUnsignedInt(value) << 12))) & 0xffff;

		return value;
	}

	boolean getOrganizeInFolder_WebOpt() throws Exception
	{
		return ((m_flagsJ & 0x0001)) != 0;
	}

	boolean setOrganizeInFolder_WebOpt(boolean value) throws Exception
	{
		m_flagsJ = (((m_flagsJ & 0xfffe) | (value ? 1 : 0) << 0)) & 0xffff;

		return value;
	}

	boolean getUseLongFileNames_WebOpt() throws Exception
	{
		return (((m_flagsJ & 0x0002) >> 1)) != 0;
	}

	boolean setUseLongFileNames_WebOpt(boolean value) throws Exception
	{
		m_flagsJ = (((m_flagsJ & 0xfffd) | (value ? 1 : 0) << 1)) & 0xffff;

		return value;
	}

	int getPixelsPerInch_WebOpt() throws Exception
	{
		// Extracts the 10-bit field in bits 2-11, so the range is 0..1023. With the default
		// 0x0183: 0x0183 & 0x0ffc = 0x0180, shifted right by 2 gives 96.
		return ((((m_flagsJ & 0x0ffc) >> 2))) & 0xffff;
	}

	int setPixelsPerInch_WebOpt(int value) throws Exception
	{
		// value is shifted without masking. Callers must keep it within 0..1023, or its upper bits
		// land in the flags at bits 12-15.
		m_flagsJ = ((((m_flagsJ & 0xf003) | (value << 2)))) & 0xffff;

		return value;
	}

	boolean getWebOptionsInit() throws Exception
	{
		return (((m_flagsJ & 0x1000) >> 12)) != 0;
	}

	boolean setWebOptionsInit(boolean value) throws Exception
	{
		m_flagsJ = (((m_flagsJ & 0xefff) | (value ? 1 : 0) << 12)) & 0xffff;

		return value;
	}

	boolean getMaybeFEL() throws Exception
	{
		return (((m_flagsJ & 0x2000) >> 13)) != 0;
	}

	boolean setMaybeFEL(boolean value) throws Exception
	{
		m_flagsJ = (((m_flagsJ & 0xdfff) | (value ? 1 : 0) << 13)) & 0xffff;

		return value;
	}

	boolean getCharLineUnits() throws Exception
	{
		return (((m_flagsJ & 0x4000) >> 14)) != 0;
	}

	boolean setCharLineUnits(boolean value) throws Exception
	{
		m_flagsJ = (((m_flagsJ & 0xbfff) | (value ? 1 : 0) << 14)) & 0xffff;

		return value;
	}

	public Copts getCopts() throws Exception
	{
		// Created on first use from the shared descriptor. Later calls, including those from parse
		// and write, reuse the same instance.
		if (m_copts == null)
			m_copts = new Copts(m_dopBase);

		return m_copts;
	}

	int getVerCompatPre10() throws Exception
	{
		return m_verCompatPre10;
	}

	int setVerCompatPre10(int value) throws Exception
	{
		m_verCompatPre10 = value;

		return value;
	}

	boolean getNoMargPgvwSaved() throws Exception
	{
		return ((m_flagsP & 0x0001)) != 0;
	}

	boolean setNoMargPgvwSaved(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xfffe) | (value ? 1 : 0) << 0)) & 0xffff;

		return value;
	}

	boolean getBulletProofed() throws Exception
	{
		return (((m_flagsP & 0x0010) >> 4)) != 0;
	}

	boolean setBulletProofed(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xffef) | (value ? 1 : 0) << 4)) & 0xffff;

		return value;
	}

	boolean getSaveUim() throws Exception
	{
		return (((m_flagsP & 0x0040) >> 6)) != 0;
	}

	boolean setSaveUim(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xffbf) | (value ? 1 : 0) << 6)) & 0xffff;

		return value;
	}

	boolean getFilterPrivacy() throws Exception
	{
		return (((m_flagsP & 0x0080) >> 7)) != 0;
	}

	boolean setFilterPrivacy(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xff7f) | (value ? 1 : 0) << 7)) & 0xffff;

		return value;
	}

	boolean getSeenRepairs() throws Exception
	{
		return (((m_flagsP & 0x0200) >> 9)) != 0;
	}

	boolean setSeenRepairs(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xfdff) | (value ? 1 : 0) << 9)) & 0xffff;

		return value;
	}

	boolean getHasXML() throws Exception
	{
		return (((m_flagsP & 0x0400) >> 10)) != 0;
	}

	boolean setHasXML(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xfbff) | (value ? 1 : 0) << 10)) & 0xffff;

		return value;
	}

	boolean getValidateXML() throws Exception
	{
		return (((m_flagsP & 0x1000) >> 12)) != 0;
	}

	boolean setValidateXML(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xefff) | (value ? 1 : 0) << 12)) & 0xffff;

		return value;
	}

	boolean getSaveInvalidXML() throws Exception
	{
		return (((m_flagsP & 0x2000) >> 13)) != 0;
	}

	boolean setSaveInvalidXML(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xdfff) | (value ? 1 : 0) << 13)) & 0xffff;

		return value;
	}

	boolean getShowXMLErrors() throws Exception
	{
		return (((m_flagsP & 0x4000) >> 14)) != 0;
	}

	boolean setShowXMLErrors(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0xbfff) | (value ? 1 : 0) << 14)) & 0xffff;

		return value;
	}

	boolean getAlwaysMergeEmptyNamespace() throws Exception
	{
		return (((m_flagsP & 0x8000) >> 15)) != 0;
	}

	boolean setAlwaysMergeEmptyNamespace(boolean value) throws Exception
	{
		m_flagsP = (((m_flagsP & 0x7fff) | (value ? 1 : 0) << 15)) & 0xffff;

		return value;
	}

	/**
	 * Defaults when nothing is parsed. 0x3200 sets the screen-size field to 3 and
	 * RelyOnCSS_WebOpt. 0x0183 sets OrganizeInFolder_WebOpt and UseLongFileNames_WebOpt and a
	 * pixels-per-inch field of 96. 0x1040 sets SaveUim and ValidateXML.
	 */
	DOP2000(DOPDescriptor dopBase) throws Exception
	{
		m_flagsA = (short) 0x3200;
		m_flagsJ = 0x0183;
		m_flagsP = 0x1040;
		m_dopBase = dopBase;
	}

	/**
	 * Consumes the block starting at the current stream position, in exactly the order write
	 * produces it. The Copts bytes are read between m_flagsJ and m_verCompatPre10, so the stream
	 * must be positioned at the first byte of this block.
	 */
	void parse(StreamSupport stream) throws Exception
	{
		// readByte's result is narrowed to byte, so values above 127 are stored as negative bytes.
		m_ilvlLastBulletMain = (byte) stream.readByte();
		m_ilvlLastNumberMain = (byte) stream.readByte();
		m_istdClickParaType = BaseWordRecord.readUInt16(stream);
		m_flagsA = BaseWordRecord.readUInt16(stream);
		m_flagsJ = BaseWordRecord.readUInt16(stream);

		getCopts().parse(stream);

		m_verCompatPre10 = BaseWordRecord.readUInt16(stream);
		m_flagsP = BaseWordRecord.readUInt16(stream);
	}

	/**
	 * Field order mirrors parse exactly, including the Copts bytes in the middle. Any change to
	 * one method must be made to the other, or round-tripped data shifts.
	 */
	void write(StreamSupport stream) throws Exception
	{
		stream.writeByte(m_ilvlLastBulletMain);
		stream.writeByte(m_ilvlLastNumberMain);
		BaseWordRecord.writeUInt16(stream, m_istdClickParaType);
		BaseWordRecord.writeUInt16(stream, m_flagsA);
		BaseWordRecord.writeUInt16(stream, m_flagsJ);

		getCopts().write(stream);

		BaseWordRecord.writeUInt16(stream, m_verCompatPre10);
		BaseWordRecord.writeUInt16(stream, m_flagsP);
	}
}
