package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 	[ECMA - 376 Part 1]17.7.7.1 General Description.This abstract element specifies the beginning of a 
 	set of document level Word Processing document settings. 
*/

class DOP97
{
	//#region Fields

	/** 
	 	[ECMA - 376 Part 4] 2.9.5 adt (Default Tab Width). This attribute specifies  
	 	the default distance between tab stops in twentieths of a point; the value  
	 	given here is used only as a default if the lpStyle member of the PRINTER_INFO_  
	 	7 structure doesn't completely describe the printer.
	*/
	private int m_adt;

	/** 
	 	Typography document options. 
	*/
	private DopTypography m_doptypography;

	/** 
	 	Flags A (16 bits). 
	*/
	private int m_flagsA = 13394;

	/** 
	 	[ECMA - 376 Part 4] <r: ff="0" ifa="Dop97" how="32" first="32" last="32" name="cChWS"  
	 	notes="Table 2" rule="i">Count of characters. 
	*/
	private long m_cChWS;

	/** 
	 	[ECMA - 376 Part 4] <r: ff="0" ifa="Dop97" how="32" first="32" last="32" name="cChWSWithSubdocs"  
	 	notes="Table 2" rule="i">Count of characters plus Subdocuments. 
	*/
	private long m_cChWSWithSubdocs;

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="grfDocEvents" notes="Table  
	 	()" rule="i">Document-specific events that obey document protection (including  
	 	unique rsids interpreted for each editing mode). 
	*/
	private long m_grfDocEvents;

	/** 
	 	Flags M (32-bits). 
	*/
	private long m_flagsM;

	/** 
	 	[ECMA - 376 Part 4]<r: name="cpMaxListCacheMainDoc" notes="Table_9" rule="io">Size  
	 	of the text comprising the main document. 
	*/
	private long m_cpMaxListCacheMainDoc;

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="ilfoLastBulletMain"  
	 	notes="Table_9" rule="io">Last list used in main document (bullet). 
	*/
	private int m_ilfoLastBulletMain;

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="ilfoLastNumberMain" notes="Table_9"  
	 	rule="io">Last list used in main document (number). 
	*/
	private int m_ilfoLastNumberMain;

	/** 
	 	[ECMA - 376 Part 4] <r: ff="4" i18n="1" ifa="Dop97" loc="?" maxversion="1" name="?"  
	 	notes="Table 3" rule="i">Count of Double Byte Character. 
	*/
	private long m_cDBC;

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="cDBCWithSubdocs" notes="Table  
	 	2" rule="i">Count of Double Byte Character plus Subdocuments. 
	*/
	private long m_cDBCWithSubdocs;

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="nfcFtnRef" notes="Table  
	 	2" rule="i">Numbering format used by footnotes. 
	*/
	private int m_nfcFtnRef;

	/** 
	 	[ECMA - 376 Part 4] <r ff="2" first="0" i18n="0" last="0" max="13" maxversion="1"  
	 	name="nFontEdnRef">Font Endnote Reference. 
	*/
	private int m_nfcEdnRef = 2;

	/** 
	 	[ECMA - 376 Part 4] hpsZoomFontPag (16 bits). Point size used in the document  
	 	at the time it was last viewed with the point size option set to View 100%. 
	*/
	private int m_hpsZoomFontPag;

	/** 
	 	Number of points of the value specified for view at 100%. 
	*/
	private int m_dywDispPag;

	private DOPDescriptor m_dopBase;

	//#endregion

	//#region Properties

	/** 
	 	[ECMA - 376 Part 4] 2.9.5 adt (Default Tab Width). This attribute specifies  
	 	the default distance between tab stops in twentieths of a point; the value  
	 	given here is used only as a default if the lpStyle member of the PRINTER_INFO_  
	 	7 structure doesn't completely describe the printer.
	*/
	int getAdt() throws Exception {
		return this.m_adt;
	}
	int setAdt(int value) throws Exception {
		m_adt = value;
		return value;
	}

	/** 
	 	Typography document options, created on first access. 
	*/
	DopTypography getDopTypography() throws Exception {
		// Created on demand so write always has a typography block to emit, even when parse never
		// ran.
		if (m_doptypography == null)
		{
			m_doptypography = new DopTypography();
		}
		return m_doptypography;
	}

	/** 
	 	[ECMA - 376 Part 1]17.15.1.45 lvl. This attribute specifies the outline  
	 	level of the paragraph. 
	*/
	byte getLvlDop() throws Exception {
		// Outline level sits in bits 1 to 4 of flags A. The default 13394 (0x3452) gives (0x3452 &
		// 0x1E) >> 1 = 0x12 >> 1 = 9.
		return (byte)((m_flagsA & 0x1E) >> 1);
	}
	byte setLvlDop(byte value) throws Exception {
		// Mask 0xFFE1 clears bits 1 to 4 before the new level is ORed in. Byte.toUnsignedInt keeps
		// a negative byte from sign-extending. The value is not masked to 4 bits, so only 0 to 15
		// fits; anything higher spills into the flag bits above.
		m_flagsA = ((int)(m_flagsA & 0xFFE1) | Byte.toUnsignedInt(value) << 1) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] fGramAllDone (1 bit). If true, grammar was checked in the  
	 	entire document. 
	*/
	boolean getGramAllDone() throws Exception {
		// Each flag getter isolates one bit of flags A. The default 0x3452 sets bits 1, 4, 6, 10,
		// 12 and 13, so fGramAllClean, fDiskLvcInvalid, fIncludeHeader and fIncludeFooter start
		// true. Bits 0, 8, 14 and 15 have no accessor here but are kept by every setter and by
		// write.
		return ((m_flagsA & 0x20) >> 5) != 0;
	}
	boolean setGramAllDone(boolean value) throws Exception {
		// Each flag setter clears its own bit with the inverse mask and ORs in the new bit,
		// leaving the other 15 bits unchanged. The final & 0xFFFF keeps the field within the 16
		// bits it is written as.
		m_flagsA = ((int)(m_flagsA & 0xFFDF) | (value? 1 : 0) << 5) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] fGramAllClean (1 bit). If true, grammar was checked in the  
	 	entire document. 
	*/
	boolean getGramAllClean() throws Exception {
		return ((m_flagsA & 0x40) >> 6) != 0;
	}
	boolean setGramAllClean(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xFFBF) | (value? 1 : 0) << 6) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] fSubsetFonts (1 bit). This flag specifies whether this document  
	 	has any embedded TrueType fonts that are subset. 
	*/
	boolean getSubsetFonts() throws Exception {
		return ((m_flagsA & 0x80) >> 7) != 0;
	}
	boolean setSubsetFonts(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xFF7F) | (value? 1 : 0) << 7) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="" notes="Table 3"  
	 	rule="i">fHtmlDoc (1 bit). If 1, this document contains HTML. 
	*/
	boolean getHtmlDoc() throws Exception {
		return ((m_flagsA & 0x200) >> 9) != 0;
	}
	boolean setHtmlDoc(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xFDFF) | (value? 1 : 0) << 9) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="" notes="Table 2"  
	 	rule="i">fDiskLvcInvalid (1 bit). If 1, the learn disk information is invalid;  
	 	else it is valid. 
	*/
	boolean getDiskLvcInvalid() throws Exception {
		return ((m_flagsA & 0x400) >> 10) != 0;
	}
	boolean setDiskLvcInvalid(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xFBFF) | (value? 1 : 0) << 10) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="" notes="Table 1"  
	 	rule="i">fSnapBorder (1 bit). If 1, adjust pictures to track changes in frames;  
	 	else don't adjust. With frames, a picture anchored on a margin will re-snap  
	 	itself if its frame changes size; a picture anchored on a paragraph will not. 
	*/
	boolean getSnapBorder() throws Exception {
		return ((m_flagsA & 0x800) >> 11) != 0;
	}
	boolean setSnapBorder(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xF7FF) | (value? 1 : 0) << 11) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="" notes="Table 2"  
	 	rule="i">fIncludeHeader (1 bit).If 1, display margins exclude the header; else  
	 	display margins include the header. 
	*/
	boolean getIncludeHeader() throws Exception {
		return ((m_flagsA & 0x1000) >> 12) != 0;
	}
	boolean setIncludeHeader(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xEFFF) | (value? 1 : 0) << 12) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="fIncludeFooter" notes="Table  
	 	2" rule="i">If true, display margins exclude the footer; otherwise display  
	 	margins include the footer. 
	*/
	boolean getIncludeFooter() throws Exception {
		return ((m_flagsA & 0x2000) >> 13) != 0;
	}
	boolean setIncludeFooter(boolean value) throws Exception {
		m_flagsA = ((int)(m_flagsA & 0xDFFF) | (value? 1 : 0) << 13) & 0xFFFF;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="cChWS" notes="Table  
	 	2" rule="i">Count of characters . 
	*/
	long getCChWS() throws Exception {
		return this.m_cChWS;
	}
	long setCChWS(long value) throws Exception {
		m_cChWS = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="cChWSWithSubdocs"  
	 	notes="Table 2" rule="i">Count of characters plus subdocuments. 
	*/
	long getCChWSWithSubdocs() throws Exception {
		return this.m_cChWSWithSubdocs;
	}
	long setCChWSWithSubdocs(long value) throws Exception {
		m_cChWSWithSubdocs = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="grfDocEvents" notes="Table  
	 	()" rule="i">Document-specific events that obey document protection (including  
	 	unique rsids interpreted for each editing mode). 
	*/
	long getGrfDocEvents() throws Exception {
		return this.m_grfDocEvents;
	}
	long setGrfDocEvents(long value) throws Exception {
		m_grfDocEvents = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="fVirusPrompted"  
	 	notes="Table 3" rule="i">Set if user was prompted about this file containing  
	 	macros. Set on open and save. 
	*/
	boolean getVirusPrompted() throws Exception {
		// Bit 0 of flags M needs no shift.
		return (m_flagsM & 0x00000001L) != 0;
	}
	boolean setVirusPrompted(boolean value) throws Exception {
		m_flagsM = (m_flagsM & 0xFFFFFFFEL | (value? 1 : 0)) & 0xFFFFFFFFL;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="fVirusLoadSafe"  
	 	notes="Table 3" rule="i">Given file containing macros. Set on open and save. 
	*/
	boolean getVirusLoadSafe() throws Exception {
		return ((m_flagsM & 0x00000002L) >> 1) != 0;
	}
	boolean setVirusLoadSafe(boolean value) throws Exception {
		m_flagsM = (m_flagsM & 0xFFFFFFFDL | (value? 1 : 0) << 1) & 0xFFFFFFFFL;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="KeyVirusSession30"  
	 	notes="Table 2" rule="i">Key of remaining prompts. 
	*/
	long getKeyVirusSession30() throws Exception {
		// The key is the upper 30 bits of flags M, so the result is never above 0x3FFFFFFF.
		return ((m_flagsM & 0xFFFFFFFCL) >> 2) & 0xFFFFFFFFL;
	}
	long setKeyVirusSession30(long value) throws Exception {
		// Bits 0 and 1 (the two virus flags) are kept. Only the low 30 bits of value survive the
		// shift and the 32-bit mask; for example 0x40000001 is stored and read back as 1.
		m_flagsM = (m_flagsM & 0x00000003L | value << 2) & 0xFFFFFFFFL;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: name="cpMaxListCacheMainDoc" notes="Table_9" rule="io">Size  
	 	of the text comprising the main document. 
	*/
	long getCpMaxListCacheMainDoc() throws Exception {
		return this.m_cpMaxListCacheMainDoc;
	}
	long setCpMaxListCacheMainDoc(long value) throws Exception {
		m_cpMaxListCacheMainDoc = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="ilfoLastBulletMain"  
	 	notes="Table_9" rule="io">Last list used in main document (bullet). 
	*/
	int getIlfoLastBulletMain() throws Exception {
		return this.m_ilfoLastBulletMain;
	}
	int setIlfoLastBulletMain(int value) throws Exception {
		m_ilfoLastBulletMain = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="ilfoLastNumberMain" notes="Table_9"  
	 	rule="io">Last list used in main document (number). 
	*/
	int getIlfoLastNumberMain() throws Exception {
		return this.m_ilfoLastNumberMain;
	}
	int setIlfoLastNumberMain(int value) throws Exception {
		m_ilfoLastNumberMain = value;
		return value;
	}

	/** 
	 	Count of Double Byte Character. 
	*/
	long getCDBC() throws Exception {
		return this.m_cDBC;
	}
	long setCDBC(long value) throws Exception {
		m_cDBC = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="cDBCWithSubdocs" notes="Table  
	 	2" rule="i">Count of Double Byte Character plus Subdocuments. 
	*/
	long getCDBCWithSubdocs() throws Exception {
		return this.m_cDBCWithSubdocs;
	}
	long setCDBCWithSubdocs(long value) throws Exception {
		m_cDBCWithSubdocs = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r: how="32" first="32" last="32" name="nfcFtnRef" notes="Table  
	 	2" rule="i">This member of ff specifies the numbering format used by footnotes. 
	*/
	int getNfcFtnRef() throws Exception {
		return this.m_nfcFtnRef;
	}
	int setNfcFtnRef(int value) throws Exception {
		m_nfcFtnRef = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] <r ff="2" first="0" i18n="0" last="0" max="13" maxversion="1"  
	 	name="nFontEdnRef">Font Endnote Reference. 
	*/
	int getNfcEdnRef() throws Exception {
		// Holds 2 until parse or the setter replaces it.
		return this.m_nfcEdnRef;
	}
	int setNfcEdnRef(int value) throws Exception {
		m_nfcEdnRef = value;
		return value;
	}

	/** 
	 	[ECMA - 376 Part 4] hpsZoomFontPag (16 bits). Specifies point size used  
	 	in the document at the time it was last viewed with the point size option set  
	 	to View 100%. 
	*/
	int getHpsZoomFontPag() throws Exception {
		return this.m_hpsZoomFontPag;
	}
	int setHpsZoomFontPag(int value) throws Exception {
		m_hpsZoomFontPag = value;
		return value;
	}

	/** 
	 	Number of points of the value specified for view at 100%. 
	*/
	int getDywDispPag() throws Exception {
		return this.m_dywDispPag;
	}
	int setDywDispPag(int value) throws Exception {
		m_dywDispPag = value;
		return value;
	}

	//#endregion

	//#region Constructors

	/** 
	 	Initializes a new instance with the base DOP descriptor. 
	*/
	DOP97(DOPDescriptor dopBase) throws Exception {
		m_dopBase = dopBase;
	}

	//#endregion

	//#region Methods

	void parse(StreamSupport stream) throws Exception {
		// The read order is the binary layout and must match write field for field. Apart from the
		// typography block, it consumes 80 bytes.
		m_adt = BaseWordRecord.readUInt16(stream);
		getDopTypography().parse(stream);
		m_flagsA = BaseWordRecord.readUInt16(stream);
		// These 16 bits are read and dropped; write puts 0 here, so their content is not carried
		// over.
		BaseWordRecord.readUInt16(stream);
		m_cChWS = BaseWordRecord.readUInt32(stream);
		m_cChWSWithSubdocs = BaseWordRecord.readUInt32(stream);
		m_grfDocEvents = BaseWordRecord.readUInt32(stream);
		m_flagsM = BaseWordRecord.readUInt32(stream);
		// 30 bytes are skipped as a block; write emits zeros in their place.
		byte[] space = new byte[30];
		stream.read(space, 0, Array.getLength(space));
		m_cpMaxListCacheMainDoc = BaseWordRecord.readUInt32(stream);
		m_ilfoLastBulletMain = BaseWordRecord.readUInt16(stream);
		m_ilfoLastNumberMain = BaseWordRecord.readUInt16(stream);
		m_cDBC = BaseWordRecord.readUInt32(stream);
		m_cDBCWithSubdocs = BaseWordRecord.readUInt32(stream);
		// 32 bits are read and dropped; write puts 0 here.
		BaseWordRecord.readUInt32(stream);
		m_nfcFtnRef = BaseWordRecord.readUInt16(stream);
		m_nfcEdnRef = BaseWordRecord.readUInt16(stream);
		m_hpsZoomFontPag = BaseWordRecord.readUInt16(stream);
		m_dywDispPag = BaseWordRecord.readUInt16(stream);
	}

	/**
	 * Writes the same layout parse reads. A field added to one method must go at the same offset
	 * in the other, or everything after it shifts.
	 */
	void write(StreamSupport stream) throws Exception {
		BaseWordRecord.writeUInt16(stream, m_adt);
		getDopTypography().write(stream);
		BaseWordRecord.writeUInt16(stream, m_flagsA);
		BaseWordRecord.writeUInt16(stream, 0);
		BaseWordRecord.writeUInt32(stream, m_cChWS);
		BaseWordRecord.writeUInt32(stream, m_cChWSWithSubdocs);
		BaseWordRecord.writeUInt32(stream, m_grfDocEvents);
		BaseWordRecord.writeUInt32(stream, m_flagsM);
		byte[] space = new byte[30];
		stream.write(space, 0, Array.getLength(space));
		BaseWordRecord.writeUInt32(stream, m_cpMaxListCacheMainDoc);
		BaseWordRecord.writeUInt16(stream, m_ilfoLastBulletMain);
		BaseWordRecord.writeUInt16(stream, m_ilfoLastNumberMain);
		BaseWordRecord.writeUInt32(stream, m_cDBC);
		BaseWordRecord.writeUInt32(stream, m_cDBCWithSubdocs);
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt16(stream, m_nfcFtnRef);
		BaseWordRecord.writeUInt16(stream, m_nfcEdnRef);
		BaseWordRecord.writeUInt16(stream, m_hpsZoomFontPag);
		BaseWordRecord.writeUInt16(stream, m_dywDispPag);
	}

	//#endregion
}
