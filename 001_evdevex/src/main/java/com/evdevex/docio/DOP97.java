/*
 * Holds one block of document properties as plain fields and two packed flag words, and moves it
 * to and from a StreamSupport. parse reads the fields in a fixed order and write emits them in
 * that same order, so the two methods must change together or a saved block will no longer read
 * back. Three nested records are created lazily by their getters and are parsed or written in
 * place between the scalar fields. The boolean and small-integer accessors read and update single
 * bit ranges of m_flagsA and m_flagsM without touching the other bits.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class DOP97
{
	private int m_adt;
	private DopTypography m_doptypography;
	private Dogrid m_dogrid;
	/**
	 * This value applies only when write runs before parse. As a worked case, 13394 has bits 1, 4,
	 * 6, 10, 12 and 13 set, so getLvlDop gives 9 and getGramAllClean, getDiskLvcInvalid,
	 * getIncludeHeader and getIncludeFooter give true.
	 */
	private int m_flagsA = 13394;
	private Asumyi m_asumyi;
	private long m_cChWS;
	private long m_cChWSWithSubdocs;
	private long m_grfDocEvents;
	private long m_flagsM;
	private long m_cpMaxListCacheMainDoc;
	private int m_ilfoLastBulletMain;
	private int m_ilfoLastNumberMain;
	private long m_cDBC;
	private long m_cDBCWithSubdocs;
	private int m_nfcFtnRef;
	private int m_nfcEdnRef = 2;
	private int m_hpsZoomFontPag;
	private int m_dywDispPag;
	private DOPDescriptor m_dopBase;
	
	int getAdt() throws Exception
	{
		return m_adt;
	}
	int setAdt(int value) throws Exception
	{
		m_adt = value;
		return value;
	}
	DopTypography getDopTypography() throws Exception
	{
		// The record is created on first access. Both parse and write call this getter, so the
		// nested record exists before it is read or written.
		if (m_doptypography == null)
		{
			m_doptypography = new DopTypography();
		}
		return m_doptypography;
	}
	Dogrid getDogrid() throws Exception
	{
		if (m_dogrid == null)
		{
			m_dogrid = new Dogrid();
		}
		return m_dogrid;
	}
	byte getLvlDop() throws Exception
	{
		// Mask 30 selects bits 1 to 4, giving a value from 0 to 15. Bit 0 has no accessor here and
		// is only carried through parse and write.
		return (byte)((this.m_flagsA & 30) >> 1);
	}
	byte setLvlDop(byte value) throws Exception
	{
		// Mask 65505 clears bits 1 to 4 before the shifted value is ORed in, and the final mask
		// keeps the word at 16 bits. For value 3 on the default word 13394, 13394 & 65505 is
		// 13376, and OR 6 gives 13382.
		this.m_flagsA = (this.m_flagsA & 65505 | Byte.toUnsignedInt(value) << 1) & 65535;
		return value;
	}
	boolean getGramAllDone() throws Exception
	{
		return ((this.m_flagsA & 32) >> 5) != 0;
	}
	boolean setGramAllDone(boolean value) throws Exception
	{
		// Each flag setter follows one pattern: the mask is 65535 with only the target bit cleared
		// (here 65503 for bit 5), then the boolean is shifted into that bit, so every other bit
		// keeps its value.
		this.m_flagsA = (this.m_flagsA & 65503 | (value ? 1 : 0)  << 5) & 65535;
		return value;
	}
	boolean getGramAllClean() throws Exception
	{
		return ((this.m_flagsA & 64) >> 6) != 0;
	}
	boolean setGramAllClean(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 65471 | (value ? 1 : 0)  << 6) & 65535;
		return value;
	}
	boolean getSubsetFonts() throws Exception
	{
		return ((this.m_flagsA & 128) >> 7) != 0;
	}
	boolean setSubsetFonts(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 65407 | (value ? 1 : 0)  << 7) & 65535;
		return value;
	}
	boolean getHtmlDoc() throws Exception
	{
		return ((this.m_flagsA & 512) >> 9) != 0;
	}
	boolean setHtmlDoc(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 65023 | (value ? 1 : 0)  << 9) & 65535;
		return value;
	}
	boolean getDiskLvcInvalid() throws Exception
	{
		return ((this.m_flagsA & 1024) >> 10) != 0;
	}
	boolean setDiskLvcInvalid(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 64511 | (value ? 1 : 0)  << 10) & 65535;
		return value;
	}
	boolean getSnapBorder() throws Exception
	{
		return ((this.m_flagsA & 2048) >> 11) != 0;
	}
	boolean setSnapBorder(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 63487 | (value ? 1 : 0)  << 11) & 65535;
		return value;
	}
	boolean getIncludeHeader() throws Exception
	{
		return ((this.m_flagsA & 4096) >> 12) != 0;
	}
	boolean setIncludeHeader(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 61439 | (value ? 1 : 0)  << 12) & 65535;
		return value;
	}
	boolean getIncludeFooter() throws Exception
	{
		return ((this.m_flagsA & 8192) >> 13) != 0;
	}
	boolean setIncludeFooter(boolean value) throws Exception
	{
		this.m_flagsA = (this.m_flagsA & 57343 | (value ? 1 : 0)  << 13) & 65535;
		return value;
	}
	Asumyi getAsumyi() throws Exception
	{
		if (this.m_asumyi == null)
		{
			this.m_asumyi = new Asumyi();
		}
		return this.m_asumyi;
	}
	long getCChWS() throws Exception
	{
		return this.m_cChWS;
	}
	long setCChWS(long value) throws Exception
	{
		this.m_cChWS = value;
		return value;
	}
	long getCChWSWithSubdocs() throws Exception
	{
		return this.m_cChWSWithSubdocs;
	}
	long setCChWSWithSubdocs(long value) throws Exception
	{
		this.m_cChWSWithSubdocs = value;
		return value;
	}
	long getGrfDocEvents() throws Exception
	{
		return this.m_grfDocEvents;
	}
	long setGrfDocEvents(long value) throws Exception
	{
		this.m_grfDocEvents = value;
		return value;
	}
	boolean getVirusPrompted() throws Exception
	{
		return (this.m_flagsM & 1) != 0;
	}
	boolean setVirusPrompted(boolean value) throws Exception
	{
		// m_flagsM is a 32-bit word held in a long. 4294967294 clears bit 0, and the final mask
		// 4294967295 drops anything above bit 31.
		this.m_flagsM = (this.m_flagsM & 4294967294L | (value ? 1 : 0)) & 4294967295L;
		return value;
	}
	boolean getVirusLoadSafe() throws Exception
	{
		return ((this.m_flagsM & 2) >> 1) != 0;
	}
	boolean setVirusLoadSafe(boolean value) throws Exception
	{
		this.m_flagsM = (this.m_flagsM & 4294967293L | (value ? 1 : 0)  << 1) & 4294967295L;
		return value;
	}
	long getKeyVirusSession30() throws Exception
	{
		// Bits 2 to 31 form a 30-bit value. Masking off the two low flag bits before the shift
		// gives a result from 0 to 1073741823.
		return ((this.m_flagsM & 4294967292L) >> 2 & 4294967295L);
	}
	long setKeyVirusSession30(long value) throws Exception
	{
		// This keeps the two low flags, puts value above them, and lets the 32-bit mask drop any
		// value bits beyond the 30 that fit. With flags 3 and value 5, the word becomes 3 | 20 =
		// 23.
		this.m_flagsM = (this.m_flagsM & 3 | value << 2) & 4294967295L;
		return value;
	}
	long getCpMaxListCacheMainDoc() throws Exception
	{
		return this.m_cpMaxListCacheMainDoc;
	}
	long setCpMaxListCacheMainDoc(long value) throws Exception
	{
		this.m_cpMaxListCacheMainDoc = value;
		return value;
	}
	int getIlfoLastBulletMain() throws Exception
	{
		return this.m_ilfoLastBulletMain;
	}
	int setIlfoLastBulletMain(int value) throws Exception
	{
		this.m_ilfoLastBulletMain = value;
		return value;
	}
	int getIlfoLastNumberMain() throws Exception
	{
		return this.m_ilfoLastNumberMain;
	}
	int setIlfoLastNumberMain(int value) throws Exception
	{
		this.m_ilfoLastNumberMain = value;
		return value;
	}
	long getCDBC() throws Exception
	{
		return this.m_cDBC;
	}
	long setCDBC(long value) throws Exception
	{
		this.m_cDBC = value;
		return value;
	}
	long getCDBCWithSubdocs() throws Exception
	{
		return this.m_cDBCWithSubdocs;
	}
	long setCDBCWithSubdocs(long value) throws Exception
	{
		this.m_cDBCWithSubdocs = value;
		return value;
	}
	int getNfcFtnRef() throws Exception
	{
		return this.m_nfcFtnRef;
	}
	int setNfcFtnRef(int value) throws Exception
	{
		this.m_nfcFtnRef = value;
		return value;
	}
	int getNfcEdnRef() throws Exception
	{
		return this.m_nfcEdnRef;
	}
	int setNfcEdnRef(int value) throws Exception
	{
		this.m_nfcEdnRef = value;
		return value;
	}
	int getHpsZoomFontPag() throws Exception
	{
		return this.m_hpsZoomFontPag;
	}
	int setHpsZoomFontPag(int value) throws Exception
	{
		this.m_hpsZoomFontPag = value;
		return value;
	}
	int getDywDispPag() throws Exception
	{
		return this.m_dywDispPag;
	}
	int setDywDispPag(int value) throws Exception
	{
		this.m_dywDispPag = value;
		return value;
	}
	/**
	 * The constructor only stores the descriptor; parse must still be called to fill the fields
	 * from a stream.
	 */
	DOP97(DOPDescriptor dopBase) throws Exception
	{
		m_dopBase = dopBase;
	}
	
	/**
	 * The scalar parts take 80 bytes in all: 2 before the typography record, 4 between the grid
	 * and asumyi records, and 74 after them. The full size therefore also depends on what those
	 * three nested records consume.
	 */
	void parse(StreamSupport stream) throws Exception
	{
		byte[] space;
		/// <summary>
        /// The adt.
        /// </summary>
		m_adt = BaseWordRecord.readUInt16(stream);
		this.getDopTypography().parse(stream);
		this.getDogrid().parse(stream);
		/// <summary>
        /// The flags a.
        /// </summary>
		m_flagsA = BaseWordRecord.readUInt16(stream);
		/// <summary>
        /// The unused 1.
        /// </summary>
		BaseWordRecord.readUInt16(stream);
		this.getAsumyi().parse(stream);
		this.m_cChWS = BaseWordRecord.readUInt32(stream);
		this.m_cChWSWithSubdocs = BaseWordRecord.readUInt32(stream);
		this.m_grfDocEvents = BaseWordRecord.readUInt32(stream);
		// The whole flag word is stored as read, so bits with accessors and bits without them both
		// come back out unchanged in write.
		this.m_flagsM = BaseWordRecord.readUInt32(stream);
		/// <summary>
        /// Reserved bytes, skipped.
        /// </summary>
		space = new byte[30];
		// This advances past 30 reserved bytes. Their contents are dropped and are not kept for
		// write.
		stream.read(space, 0, Array.getLength(space));
		this.m_cpMaxListCacheMainDoc = BaseWordRecord.readUInt32(stream);
		this.m_ilfoLastBulletMain = BaseWordRecord.readUInt16(stream);
		this.m_ilfoLastNumberMain = BaseWordRecord.readUInt16(stream);
		this.m_cDBC = BaseWordRecord.readUInt32(stream);
		this.m_cDBCWithSubdocs = BaseWordRecord.readUInt32(stream);
		/// <summary>
        /// The unused 2.
        /// </summary>
		BaseWordRecord.readUInt32(stream);
		this.m_nfcFtnRef = BaseWordRecord.readUInt16(stream);
		this.m_nfcEdnRef = BaseWordRecord.readUInt16(stream);
		this.m_hpsZoomFontPag = BaseWordRecord.readUInt16(stream);
		this.m_dywDispPag = BaseWordRecord.readUInt16(stream);	
	}
	/**
	 * Fields are emitted in the same order and widths that parse reads them. The two unused fields
	 * and the reserved run are always written as zeros, so whatever the source held there is not
	 * carried through a parse and write round trip.
	 */
	void write(StreamSupport stream) throws Exception
	{
		byte[] space;
		/// <summary>
        /// The adt.
        /// </summary>
		BaseWordRecord.writeUInt16(stream, m_adt);
		// If parse was never called, these getters create empty records, so write still emits a
		// complete block.
		this.getDopTypography().write(stream);
		this.getDogrid().write(stream);
		/// <summary>
        /// The flags a.
        /// </summary>
		BaseWordRecord.writeUInt16(stream, m_flagsA);
		/// <summary>
        /// The unused 1.
        /// </summary>
		BaseWordRecord.writeUInt16(stream, 0);
		this.getAsumyi().write(stream);
		BaseWordRecord.writeUInt32(stream, m_cChWS);
		BaseWordRecord.writeUInt32(stream, m_cChWSWithSubdocs);
		BaseWordRecord.writeUInt32(stream, m_grfDocEvents);
		BaseWordRecord.writeUInt32(stream, m_flagsM);
		/// <summary>
        /// Reserved bytes, written as zeros.
        /// </summary>
		space = new byte[30];
		stream.write(space, 0, Array.getLength(space));
		BaseWordRecord.writeUInt32(stream, m_cpMaxListCacheMainDoc);
		BaseWordRecord.writeUInt16(stream, m_ilfoLastBulletMain);
		BaseWordRecord.writeUInt16(stream, m_ilfoLastNumberMain);
		BaseWordRecord.writeUInt32(stream, m_cDBC);
		BaseWordRecord.writeUInt32(stream, m_cDBCWithSubdocs);
		/// <summary>
        /// The unused 2.
        /// </summary>
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt16(stream, m_nfcFtnRef);
		BaseWordRecord.writeUInt16(stream, m_nfcEdnRef);
		BaseWordRecord.writeUInt16(stream, m_hpsZoomFontPag);
		BaseWordRecord.writeUInt16(stream, m_dywDispPag);	
	} 
}
