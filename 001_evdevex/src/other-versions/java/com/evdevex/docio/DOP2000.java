/*
 * Holds the Word 2000 part of the document properties: two byte-sized levels, a paragraph style
 * index, three 16-bit flag words, a compatibility-options block and a compatibility version. Most
 * boolean and small numeric properties are bit fields packed into the flag words. Getters mask and
 * shift those fields, and setters clear the field and OR the new value back in, returning the
 * value they were given. parse reads the fields in a fixed order and write emits them in the same
 * order, so the two methods must stay in step. The Copts block is created lazily and shares the
 * DOPDescriptor passed to the constructor.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 DOP Version 2000 (MS Word 2000).
*/
class DOP2000
{

	///#region Fields

	private byte m_ilvlLastBulletMain;

	private byte m_ilvlLastNumberMain;

	/**
	 * Filled from an unsigned 16-bit read, so after parse it lies between 0 and 65535.
	 */
	private int m_istdClickParaType;

	/** 
	 Bit flags.
	*/
	private int m_flagsA = 0x3200;

	/** 
	 Bit flags.
	*/
	private int m_flagsJ = 0x183;

	/**
	 * Created on the first call to getCopts. parse and write both go through that getter, so they
	 * never see it null.
	 */
	private Copts m_copts;

	/**
	 * Like the style index, it is read from and written to the stream as a 16-bit word.
	 */
	private int m_verCompatPre10;

	/** 
	 Bit flags.
	*/
	private int m_flagsP = 1040 * 4;

	/** 
	 Reference to the base field.
	*/
	private DOPDescriptor m_dopBase;

	///#endregion

	///#region Properties

	/** 
	 Gets ilvlLastBulletMain.
	*/
	byte getIlvlLastBulletMain()throws Exception
	{
		return m_ilvlLastBulletMain;
	}

	/** 
	 Sets ilvlLastBulletMain.
	*/
	byte setIlvlLastBulletMain(byte value)throws Exception
	{
		m_ilvlLastBulletMain = value;
		return value;
	}

	/** 
	 Gets ilvlLastNumberMain.
	*/
	byte getIlvlLastNumberMain()throws Exception
	{
		return m_ilvlLastNumberMain;
	}

	/** 
	 Sets ilvlLastNumberMain.
	*/
	byte setIlvlLastNumberMain(byte value)throws Exception
	{
		m_ilvlLastNumberMain = value;
		return value;
	}

	/** 
	 Gets istdClickParaType.
	*/
	int getIstdClickParaType()throws Exception
	{
		return m_istdClickParaType;
	}

	/** 
	 Sets istdClickParaType.
	*/
	int setIstdClickParaType(int value)throws Exception
	{
		m_istdClickParaType = value;
		return value;
	}


	/** 
	 Gets LADAllDone.
	*/
	boolean getLADAllDone()throws Exception
	{
		// Bit 0 of the first flag word. Each boolean getter isolates its bit with a mask and
		// shifts it down to bit 0 before comparing it with zero.
		return (m_flagsA & 1) != 0;
	}

	/** 
	 Sets LADAllDone.
	*/
	boolean setLADAllDone(boolean value)throws Exception
	{
		// The 16-bit mask clears only this bit before 0 or 1 is ORed in, so the other flags keep
		// their values. The mask also drops anything above bit 15.
		m_flagsA = (m_flagsA & 0xfffe) | (value ? 1 : 0);
		return value;
	}

	/** 
	 Gets EnvelopeVis.
	*/
	boolean getEnvelopeVis()throws Exception
	{
		return ((m_flagsA & 0x0002) >> 1) != 0;
	}

	/** 
	 Sets EnvelopeVis.
	*/
	boolean setEnvelopeVis(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfffd) | (value ? 1 : 0) << 1;
		return value;
	}

	/** 
	 Gets MaybeTentativeListInDoc.
	*/
	boolean getMaybeTentativeListInDoc()throws Exception
	{
		return ((m_flagsA & 0x0004) >> 2) != 0;
	}

	/** 
	 Sets MaybeTentativeListInDoc.
	*/
	boolean setMaybeTentativeListInDoc(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfffb) | (value ? 1 : 0) << 2;
		return value;
	}

	/** 
	 Gets MaybeFitText.
	*/
	boolean getMaybeFitText()throws Exception
	{
		return ((m_flagsA & 0x0008) >> 3) != 0;
	}

	/** 
	 Sets MaybeFitText.
	*/
	boolean setMaybeFitText(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfff7) | (value ? 1 : 0) << 3;
		return value;
	}

	/** 
	 Gets FCCAllDone.
	*/
	boolean getFCCAllDone()throws Exception
	{
		// Bits 4 through 7 of this word have no accessor, so they pass from parse to write
		// unchanged.
		return ((m_flagsA & 0x0100) >> 8) != 0;
	}

	/** 
	 Sets FCCAllDone.
	*/
	boolean setFCCAllDone(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfeff) | (value ? 1 : 0) << 8;
		return value;
	}

	/** 
	 Gets RelyOnCSS_WebOpt.
	*/
	//Web Options.
	boolean getRelyOnCSS_WebOpt()throws Exception
	{
		// The default 0x3200 sets bits 9, 12 and 13. A fresh object therefore reports this flag
		// true, the VML and PNG flags false, and a screen size of 3.
		return ((m_flagsA & 0x0200) >> 9) != 0;
	}

	/** 
	 Sets RelyOnCSS_WebOpt.
	*/
	//Web Options.
	boolean setRelyOnCSS_WebOpt(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfdff) | (value ? 1 : 0) << 9;
		return value;
	}

	/** 
	 Gets RelyOnVML_WebOpt.
	*/
	//Web Options.
	boolean getRelyOnVML_WebOpt()throws Exception
	{
		return ((m_flagsA & 0x0400) >> 10) != 0;
	}

	/** 
	 Sets RelyOnVML_WebOpt.
	*/
	//Web Options.
	boolean setRelyOnVML_WebOpt(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfbff) | (value ? 1 : 0) << 10;
		return value;
	}

	/** 
	 Gets AllowPNG_WebOpt.
	*/
	//Web Options.
	boolean getAllowPNG_WebOpt()throws Exception
	{
		return ((m_flagsA & 0x0800) >> 11) != 0;
	}

	/** 
	 Sets AllowPNG_WebOpt.
	*/
	//Web Options.
	boolean setAllowPNG_WebOpt(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xf7ff) | (value ? 1 : 0) << 11;
		return value;
	}

	/** 
	 Gets screenSize_WebOpt.
	*/
	//Web Options.
	byte getScreenSize_WebOpt()throws Exception
	{
		// This is a four-bit field in the top of the word. With the default, the mask gives
		// 0x3000, which shifts down to 3.
		return (byte)((m_flagsA & 0xf000) >> 12);
	}

	/** 
	 Sets screenSize_WebOpt.
	*/
	//Web Options.
	byte setScreenSize_WebOpt(byte value)throws Exception
	{
		// Only the low four bits of the unsigned value survive. For example, 255 shifted by 12 is
		// 0xFF000, and the final 0xFFFF mask leaves 0xF000.
		m_flagsA = ((m_flagsA & 0x0fff) | (Byte.toUnsignedInt(value)) << 12) & 0xFFFF;
		return value;
	}

	/** 
	 Gets OrganizeInFolder_WebOpt.
	*/
	//Web Options.
	boolean getOrganizeInFolder_WebOpt()throws Exception
	{
		// The second flag word defaults to 0x183, which sets bits 0, 1, 7 and 8. Both file-name
		// options start true and the pixel field starts at 96.
		return ((m_flagsJ & 0x0001)) != 0;
	}

	/** 
	 Sets OrganizeInFolder_WebOpt.
	*/
	//Web Options.
	boolean setOrganizeInFolder_WebOpt(boolean value)throws Exception
	{
		m_flagsJ = (m_flagsJ & 0xfffe) | (value ? 1 : 0);
		return value;
	}

	/** 
	 Gets UseLongFileNames_WebOpt.
	*/
	//Web Options.
	boolean getUseLongFileNames_WebOpt()throws Exception
	{
		return ((m_flagsJ & 0x0002) >> 1) != 0;
	}

	/** 
	 Sets UseLongFileNames_WebOpt.
	*/
	//Web Options.
	boolean setUseLongFileNames_WebOpt(boolean value)throws Exception
	{
		m_flagsJ = (m_flagsJ & 0xfffd) | (value ? 1 : 0) << 1;
		return value;
	}

	/** 
	 Gets pixelsPerInch_WebOpt.
	*/
	//Web Options.
	int getPixelsPerInch_WebOpt()throws Exception
	{
		// This is a ten-bit field in bits 2 through 11. With the default, 0x183 masked by 0xffc is
		// 0x180, and shifting right by two gives 96.
		return ((m_flagsJ & 0xffc) >> 2) & 0xFFFF;
	}

	/** 
	 Sets pixelsPerInch_WebOpt.
	*/
	//Web Options.
	int setPixelsPerInch_WebOpt(int value)throws Exception
	{
		// The mask 0xf003 clears bits 2 through 11 and keeps the two low booleans and bits 12 to
		// 15. For example, 96 shifted by two becomes 0x180 before it is ORed in.
		m_flagsJ = ((m_flagsJ & 0xf003) | value << 2) & 0xFFFF;
		return value;
	}

	/** 
	 Gets WebOptionsInit.
	*/
	//Web Options.
	boolean getWebOptionsInit()throws Exception
	{
		return ((m_flagsJ & 0x1000) >> 12) != 0;
	}

	/** 
	 Sets WebOptionsInit.
	*/
	//Web Options.
	boolean setWebOptionsInit(boolean value)throws Exception
	{
		m_flagsJ = (m_flagsJ & 0xefff) | (value ? 1 : 0) << 12;
		return value;
	}

	/** 
	 Gets MaybeFEL.
	*/
	boolean getMaybeFEL()throws Exception
	{
		return ((m_flagsJ & 0x2000) >> 13) != 0;
	}

	/** 
	 Sets MaybeFEL.
	*/
	boolean setMaybeFEL(boolean value)throws Exception
	{
		m_flagsJ = (m_flagsJ & 0xdfff) | (value ? 1 : 0) << 13;
		return value;
	}

	/** 
	 Gets CharLineUnits.
	*/
	boolean getCharLineUnits()throws Exception
	{
		return ((m_flagsJ & 0x4000) >> 14) != 0;
	}

	/** 
	 Sets CharLineUnits.
	*/
	boolean setCharLineUnits(boolean value)throws Exception
	{
		m_flagsJ = (m_flagsJ & 0xbfff) | (value ? 1 : 0) << 14;
		return value;
	}

	/**
	 Gets the compatibility options, creating them on first use.
	*/
	Copts getCopts()throws Exception
	{
		// The options receive the same descriptor reference this object was built with.
		if (m_copts == null)
			m_copts = new Copts(m_dopBase);

		return m_copts;
	}

	/**
	 Gets verCompatPre10.
	*/
	int getVerCompatPre10()throws Exception
	{
		return m_verCompatPre10;
	}

	/**
	 Setter verCompatPre10
	*/
	int setVerCompatPre10(int value)throws Exception
	{
		m_verCompatPre10 = value;
		return value;
	}

	/** 
	 Gets NoMargPgvwSaved.
	*/
	boolean getNoMargPgvwSaved()throws Exception
	{
		// The third flag word defaults to 1040 * 4 = 4160 = 0x1040. That sets bits 6 and 12, so
		// saveUim and ValidateXML start true and every other flag here starts false.
		return (m_flagsP & 0x0001) != 0;
	}

	/** 
	 Sets NoMargPgvwSaved.
	*/
	boolean setNoMargPgvwSaved(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xfffe) | (value ? 1 : 0);
		return value;
	}

	/** 
	 Gets BulletProofed.
	*/
	boolean getBulletProofed()throws Exception
	{
		// Bits 1 to 3, 5, 8 and 11 of this word have no accessors and keep whatever parse read.
		return ((m_flagsP & 0x0010) >> 4) != 0;
	}

	/** 
	 Sets BulletProofed.
	*/
	boolean setBulletProofed(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xffef) | (value ? 1 : 0) << 4;
		return value;
	}

	/** 
	 Gets saveUim.
	*/
	boolean getSaveUim()throws Exception
	{
		return ((m_flagsP & 0x0040) >> 6) != 0;
	}

	/** 
	 Sets saveUim.
	*/
	boolean setSaveUim(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xffbf) | (value ? 1 : 0) << 6;
		return value;
	}

	/** 
	 Gets FilterPrivacy.
	*/
	boolean getFilterPrivacy()throws Exception
	{
		return ((m_flagsP & 0x0080) >> 7) != 0;
	}

	/** 
	 Sets FilterPrivacy.
	*/
	boolean setFilterPrivacy(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xff7f) | (value ? 1 : 0) << 7;
		return value;
	}

	/** 
	 Gets SeenRepairs.
	*/
	boolean getSeenRepairs()throws Exception
	{
		return ((m_flagsP & 0x0200) >> 9) != 0;
	}

	/** 
	 Sets SeenRepairs.
	*/
	boolean setSeenRepairs(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xfdff) | (value ? 1 : 0) << 9;
		return value;
	}

	/** 
	 Gets HasXML.
	*/
	boolean getHasXML()throws Exception
	{
		return ((m_flagsP & 0x0400) >> 10) != 0;
	}

	/** 
	 Sets HasXML.
	*/
	boolean setHasXML(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xfbff) | (value ? 1 : 0) << 10;
		return value;
	}

	/** 
	 Gets ValidateXML.
	*/
	boolean getValidateXML()throws Exception
	{
		return ((m_flagsP & 0x1000) >> 12) != 0;
	}

	/** 
	 Sets ValidateXML.
	*/
	boolean setValidateXML(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xefff) | (value ? 1 : 0) << 12;
		return value;
	}

	/** 
	 Gets SaveInvalidXML.
	*/
	boolean getSaveInvalidXML()throws Exception
	{
		return ((m_flagsP & 0x2000) >> 13) != 0;
	}

	/** 
	 Sets SaveInvalidXML.
	*/
	boolean setSaveInvalidXML(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xdfff) | (value ? 1 : 0) << 13;
		return value;
	}

	/** 
	 Gets ShowXMLErrors.
	*/
	boolean getShowXMLErrors()throws Exception
	{
		return ((m_flagsP & 0x4000) >> 14) != 0;
	}

	/** 
	 Sets ShowXMLErrors.
	*/
	boolean setShowXMLErrors(boolean value)throws Exception
	{
		m_flagsP = (m_flagsP & 0xbfff) | (value ? 1 : 0) << 14;
		return value;
	}

	/** 
	 Gets AlwaysMergeEmptyNamespace.
	*/
	boolean getAlwaysMergeEmptyNamespace()throws Exception
	{
		// Bit 15 is the top bit of the 16-bit word. Masking before the shift keeps the result 0 or
		// 1.
		return ((m_flagsP & 0x8000) >> 15) != 0;
	}

	/** 
	 Sets AlwaysMergeEmptyNamespace.
	*/
	boolean setAlwaysMergeEmptyNamespace(boolean value)throws Exception
	{
		// 0x7fff clears the top bit before the shifted flag is ORed back in.
		m_flagsP = (m_flagsP & 0x7fff) | (value ? 1 : 0) << 15;
		return value;
	}

	///#endregion

	///#region Internal Methods

	/**
	 Constructor 
	*/
	DOP2000(DOPDescriptor dopBase)throws Exception
	{
		// Only the descriptor is stored here. All other fields keep their defaults until parse or
		// a setter overwrites them.
		m_dopBase = dopBase;
	}

	/**
	 Parses the byte stream. 
	*/
	void parse(StreamSupport wdStr)throws Exception
	{
		// The layout is fixed: two single bytes, three 16-bit words, the Copts block, then two
		// more 16-bit words. parse replaces every default with stream data.
		m_ilvlLastBulletMain = (byte)wdStr.readByte();
		m_ilvlLastNumberMain = (byte)wdStr.readByte();
		m_istdClickParaType = (int)BaseWordRecord.readUInt16(wdStr);
		m_flagsA = (int)BaseWordRecord.readUInt16(wdStr);
		m_flagsJ = (int)BaseWordRecord.readUInt16(wdStr);
		// Copts reads its own bytes from the current stream position. That is why it must come
		// after the second flag word and before verCompatPre10.
		getCopts().parse(wdStr);
		m_verCompatPre10 = (int)BaseWordRecord.readUInt16(wdStr);
		m_flagsP = (int)BaseWordRecord.readUInt16(wdStr);
	}

	/**
	 Writes the data to stream.
	*/
	void write(StreamSupport wdStr)throws Exception
	{
		// Mirrors parse field for field. Any change in order or width here must be matched there,
		// or bytes read back land in the wrong fields.
		wdStr.writeByte(m_ilvlLastBulletMain);
		wdStr.writeByte(m_ilvlLastNumberMain);

		BaseWordRecord.writeUInt16(wdStr, m_istdClickParaType);
		BaseWordRecord.writeUInt16(wdStr, m_flagsA);
		BaseWordRecord.writeUInt16(wdStr, m_flagsJ);
		// If parse was never called, getCopts supplies default options, so a newly built object
		// still writes a complete block.
		getCopts().write(wdStr);
		BaseWordRecord.writeUInt16(wdStr, m_verCompatPre10);
		BaseWordRecord.writeUInt16(wdStr, m_flagsP);
	}

	///#endregion
}
