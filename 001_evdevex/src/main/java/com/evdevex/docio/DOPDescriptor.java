/*
 * Reads and writes a packed block of document settings and statistics: the stream constructor
 * decodes a fixed layout of bit-packed words, then the extension records DOP95, DOP97, DOP2000,
 * DOP2002 and DOP2003 in that order, as far as the given length reaches, and keeps any bytes left
 * over. write emits the same layout in the same order, always including all five extension
 * records, and then appends the kept bytes. The extension records and Copts60 are created lazily
 * and hold a reference back to this descriptor. Getters and setters mask bits in and out of shared
 * packed fields such as m_flagA and m_wvkSaved. Protection state is split between flags in m_flagA
 * and fields of DOP2003, and getProtectionType and setProtectionType keep the two in step. Helpers
 * convert DTTM dates, where 0 means "not set", and compute a 16-bit password hash.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DayOfWeek;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.time.YearMonth;

public class DOPDescriptor extends BaseWordRecord implements Cloneable
{
	/** Summary
	 * Endnote number format.
	 */
	private byte m_nfcEdnRef;
	
	/** Summary
	 * Footnote number format.
	 */
	private byte m_nfcFtnRef;
	
	/** Summary
	 * Endnote position.
	 */
	private byte m_bepc; 
	
	/** Summary
	 * Initial endnote number.
	 */
	private int m_nEdn;
	
	/** Summary
	 * 0 <= rncEdn <= 2.
	 */
	private byte m_rncEdn; 
	
	/** Summary
	 * Initial footnote number.
	 */
	private int m_nFtn;
	
	/** Summary
	 * 0 <= rncFtn <= 2.
	 */
	private byte m_rncFtn;    
	/**
	 * Bit 0 of the first packed word; getOddAndEvenPagesHeaderFooter exposes it.
	 */
	private boolean m_bFacingPage;
	
	/** Summary
	 * Widow control flag.
	 */
	private boolean m_bWidowControl;
	
	/** Summary
	 * 1 if main document is a print merge help data .
	 */
	private boolean m_bPMHMainDoc;
	
	/**
	 * Two-bit value taken from bits 3 and 4 of the first packed word.
	 */
	private int m_grfSuppression;
	
	/** Summary
	 * Must be 0, 1 or 2.
	 */
	private byte m_fpc;    
	
	/** Summary
	 * Reserved. Must be 0.
	 */
	private int m_unused0_7; 
	
	/**
	 * High byte (bits 8 to 15) of the first packed word.
	 */
	private int m_grpfIhdt;
	
	/** Summary
	 * Packed document flags.
	 */
	private long m_flagA;
	
	/**
	 * Created by getCopts60 on first use; the stream constructor fills it from the bytes that
	 * follow m_flagA.
	 */
	private Copts60 m_copts60;
	
	/** Summary
	 * Default tab stop. In twips(1/1440'').
	 */
	private int m_dxaTabs;
	
	/** Summary
	 * Reserved. 
	 */
	private int m_wSpare; 
	
	/** Summary
	 * The width of the hyphenation hot zone measured in twip.
	 */
	private int m_dxaHotZ;
	
	/** Summary
	 * The number of consecutive hyphenated lines allowed.
	 */
	private int m_cConsecHypLim;  
	
	/** Summary
	 * Reserved. 
	 */
	private int m_wSpare2;
	
	/** Summary
	 * Time and date of document creation.
	 */
	private long m_dttmCreated; 
	/**
	 * Value that write packs as the creation DTTM. For templates the stream constructor sets it to
	 * the current time instead of decoding m_dttmCreated.
	 */
	private LocalDateTime m_created;
	
	/** Date and time of last modification.
	 */
	private long m_dttmRevised;       
	/**
	 * Value that write packs as the revision DTTM; m_dttmRevised only keeps the raw value that was
	 * read.
	 */
	private LocalDateTime m_revised; 
	
	/** Date and time of last printing. 
	 * It can be zero, it means it was never printed.
	 */
	private long m_dttmLastPrint;
	/**
	 * DateTimeSupport.MINVALUE stands for "never printed"; write turns that into a stored 0, and
	 * parseDateTime turns a stored 0 back into MINVALUE.
	 */
	private LocalDateTime m_lastPrinted; 
	
	/** Revision number of the file.
	 */
	private int m_nRevision;

	/** Amount of time in minutes editing the file.
	 */
	private int m_tmEdited;
	/**
	 * When this is not TimeSpanSupport.MINVALUE, write recomputes m_tmEdited from it; otherwise
	 * the raw minute count is written unchanged.
	 */
	private TimeSpanSupport m_editTime;
	
	/** Summary
	 * Number of words statistics. 
	 */
	private int m_cWords;
	
	/** Summary
	 * Number of characters statistics.
	 */
	private int m_cCh;
	
	/** Summary
	 * Number of pages statistics.
	 */
	private int m_cPg;
	
	/** Summary
	 * Number of paragraphs statistics.
	 */
	private int m_cParas; 
	
	/**
	 * Packed word: bits 0-1 hold the endnote restart index and bits 2-15 hold the initial endnote
	 * number. Example: restart 0 and number 1 give 1 << 2 = 4, the default.
	 */
	private int m_End;
	
	/**
	 * Packed word: bits 0-1 endnote position, bits 2-5 footnote number format, bits 6-9 endnote
	 * number format, bit 12 form field shading. write rebuilds it from the separate fields.
	 */
	private int m_epc;
	
	/** Summary
	 * Number of lines statistics.
	 */
	private int m_cLines;
	
	/** Summary
	 * Word count, including textboxes, footnotes and endnotes
	 */
	private int m_wordsFtnEnd;
	
	/** Summary
	 * Number of characters in a footnote or an endnote
	 */
	private int m_cChFtnEdn;
	/**
	 * Stored as a 16-bit signed value in the stream, like m_cPg.
	 */
	private int m_cPgFtnEdn;  

	/** Summary
	 * Number of paragraphs in a footnote or an endnotes.
	 */
	private int m_cParasFrnEdn;
	
	/** Summary
	 * Number of lines in a footnote or an endnotes.
	 */
	private int m_cLinesFtnEdn;
	
	/** Summary
	 * Document protection password key.
	 */
	private long m_lKeyProtDoc;
	
	/** Summary
	 * View type, zoom percent and zoom type.
	 */
	private int m_wvkSaved;
	
	/**
	 * Bytes of the block that lie past the last parsed section; they are written back verbatim and
	 * are null when nothing was left over.
	 */
	byte[] m_dopLeftData;

	/**
	 * Mirrors bit 12 of m_epc.
	 */
	private boolean m_shadeFormData;
	
	/**
	 * Key used by the constructors when no password is set.
	 */
	private static final int DEF_PROTECTION_KEY = 0;
	/**
	 * Longest password getPasswordHash accepts.
	 */
	static final int DEF_MAX_PASSWORDLEN = 15;
	/**
	 * Final XOR term in getPasswordHash.
	 */
	private static final int DEF_PASSWORD_CONST = 0xce4b;
	
	/**
	 * Lazy accessor: the first call creates the record with this descriptor as its owner, and
	 * later calls return the same instance. The other DOP accessors and getCopts60 follow the same
	 * pattern.
	 */
	DOP95 getDop95() throws Exception
	{
		if (m_dop95 == null)
		{
			m_dop95 = new DOP95(this);
		}
		return m_dop95;
	
	}
	private DOP95 m_dop95;
	
	DOP97 getDop97() throws Exception
	{
		if (m_dop97 == null)
		{
			m_dop97 = new DOP97(this);
		}
		return m_dop97;
	}
	private DOP97 m_dop97;
	
	public DOP2000 getDop2000() throws Exception
	{
		if (m_dop2000 == null)
		{
			m_dop2000 = new DOP2000(this);
		}
		return m_dop2000;
	}
	private DOP2000 m_dop2000;
	
	DOP2002 getDop2002() throws Exception
	{
		if (m_dop2002 == null)
		{
			m_dop2002 = new DOP2002(this);
		}
		return m_dop2002;
	}
	
	private DOP2002 m_dop2002;
	
	DOP2003 getDop2003() throws Exception
	{
		if (m_dop2003 == null)
		{
			m_dop2003 = new DOP2003(this);
		}
		return m_dop2003;
	}
	
	private DOP2003 m_dop2003;
	
	Copts60 getCopts60() throws Exception
	{
		if (m_copts60 == null)
		{
			m_copts60 = new Copts60(this);
		}
		return m_copts60;
	}
	
	/**
	 * Reads the format from the DOP97 record, which this call creates if needed, rather than from
	 * m_nfcEdnRef.
	 */
	byte getEndnoteNumberFormat() throws Exception
	{
		return (byte)getDop97().getNfcEdnRef();
	}
	
	/**
	 * Only values 0 to 4 are stored; other values leave the DOP97 field unchanged, but the
	 * argument is still returned.
	 */
	byte setEndnoteNumberFormat(byte value)  throws Exception
	{
		if (Byte.toUnsignedInt(value) >= 0 && Byte.toUnsignedInt(value) < 5)
			getDop97().setNfcEdnRef(Byte.toUnsignedInt(value));
		return value;
	}
	
	byte getFootnoteNumberFormat() throws Exception
	{
		return (byte)getDop97().getNfcFtnRef();
	}
	
	/**
	 * Same 0 to 4 rule as setEndnoteNumberFormat, applied to the DOP97 footnote format.
	 */
	byte setFootnoteNumberFormat(byte value)  throws Exception
	{
		if (Byte.toUnsignedInt(value) >= 0 && Byte.toUnsignedInt(value) < 5)
			getDop97().setNfcFtnRef(Byte.toUnsignedInt(value));
		return value;
	}
	
	byte getEndnotePosition() throws Exception
	{
		return m_bepc;
	}
	
	byte setEndnotePosition(byte value)  throws Exception
	{
		m_bepc = value;
		return value;
	}
	
	int getInitialEndnoteNumber() throws Exception
	{
		return m_nEdn;
	}
	
	int setInitialEndnoteNumber(int value)  throws Exception
	{
		m_nEdn = value;
		return value;
	}
	
	byte getRestartIndexForEndnote() throws Exception
	{
		return m_rncEdn;
	}
	
	/**
	 * Values 0 to 2 are stored; anything else is ignored, and the argument is still returned.
	 */
	byte setRestartIndexForEndnote(byte value)  throws Exception
	{				
		if (Byte.toUnsignedInt(value) < 3 && Byte.toUnsignedInt(value) >= 0)
			m_rncEdn = value;
		return value;
	}
	
	int getInitialFootnoteNumber() throws Exception
	{
		return m_nFtn;
	}
	
	int setInitialFootnoteNumber(int value)  throws Exception
	{
		m_nFtn = value;
		return value;
	}
	
	byte getRestartIndexForFootnotes() throws Exception
	{
		return m_rncFtn;
	}
	
	byte setRestartIndexForFootnotes(byte value)  throws Exception
	{
		if (Byte.toUnsignedInt(value) >= 0 && Byte.toUnsignedInt(value) < 3)
			m_rncFtn = value;
		return value;
	}
	
	byte getFootnotePosition() throws Exception
	{
		return m_fpc;
	}
	
	/**
	 * Accepts only 0 to 2, which fit the two bits (5 and 6) that write packs the value into.
	 */
	byte setFootnotePosition(byte value)  throws Exception
	{
		if (Byte.toUnsignedInt(value) >= 0 && Byte.toUnsignedInt(value) < 3)
			m_fpc = value;
		return value;
	}
	
	
	/**
	 * The mode is valid only while DOP2003 enforcement is on and the current protection code is
	 * not 7. The checks then run in order: code 2 with protection enabled means form fields only;
	 * with annotations locked, code 3 plus the read-only flag means reading, and code 1 means
	 * comments; code 0 with revisions locked means revisions. Any other combination yields
	 * NoProtection.
	 */
	ProtectionType getProtectionType() throws Exception
	{
		if (getDop2003().getEnforceDocProt() && (Byte.toUnsignedInt(getDop2003().getDocProtCur()) != 7))
		{
			if (getProtEnabled() && Byte.toUnsignedInt(getDop2003().getDocProtCur()) == 2)
				return ProtectionType.AllowOnlyFormFields;
			if (getLockAtn())
			{
				if (getDop2003().getTreatLockAtnAsReadOnly() && Byte.toUnsignedInt(getDop2003().getDocProtCur()) == 3)
					return ProtectionType.AllowOnlyReading;
				if (Byte.toUnsignedInt(getDop2003().getDocProtCur()) == 1)
					return ProtectionType.AllowOnlyComments;
			}
			if (getLockRev() && Byte.toUnsignedInt(getDop2003().getDocProtCur()) == 0)
				return ProtectionType.AllowOnlyRevisions;
		}
		else
		{
			return ProtectionType.NoProtection;
		}
		return ProtectionType.NoProtection;
	}
	
	/**
	 * Clears every protection flag first, so that a switch between modes leaves nothing from the
	 * previous mode behind. The value's name then selects which flag and DOP2003 code to set;
	 * getProtectionType reads back exactly the combinations set here.
	 */
	ProtectionType setProtectionType(ProtectionType value)  throws Exception
	{
		// Turns revision marking off only when the current mode is revision-only protection,
		// before the flags are reset.
		if (getLockRev() && Byte.toUnsignedInt(getDop2003().getDocProtCur()) == 0) 
		{
			setRevMarking(false);
		}

		setLockAtn(false);
		setProtEnabled(false);
		setLockRev(false);
		getDop2003().setEnforceDocProt(false);
        getDop2003().setDocProtCur((byte)3);

		// Matching uses the enum constant's string form, so these case labels must match the
		// ProtectionType names.
		switch (value.toString())
		{
			case "AllowOnlyComments":
				getDop2003().setEnforceDocProt(true);
                getDop2003().setDocProtCur((byte)1);
				setLockAtn(true);
				break;

			case "AllowOnlyFormFields":
				getDop2003().setEnforceDocProt(true);
                getDop2003().setDocProtCur((byte)2);
				setProtEnabled(true);
				break;

			case "AllowOnlyRevisions":
				getDop2003().setEnforceDocProt(true);
                getDop2003().setDocProtCur((byte)0);
				setLockRev(true);
				break;

			case "AllowOnlyReading":
				// Read-only mode uses the annotation lock together with the DOP2003 read-only flag
				// and code 3. getProtectionType tests this combination before the comments case.
				setLockAtn(true);//Simulates read only
				getDop2003().setTreatLockAtnAsReadOnly(true);
				getDop2003().setEnforceDocProt(true);
                getDop2003().setDocProtCur((byte)3);
				break;

			case "NoProtection":
				break;

			default:
				throw new ArgumentException("Unknown protection specified.");
		}
	
		if (getProtectionType().getEnumValue() != ProtectionType.NoProtection.getEnumValue() && m_lKeyProtDoc == 0) 
		{
			m_lKeyProtDoc = DEF_PROTECTION_KEY;
		}

		return value;
	}
	
	long getProtectionKey() throws Exception
	{
		return m_lKeyProtDoc;
	}
	
	boolean getOddAndEvenPagesHeaderFooter() throws Exception
	{
		return m_bFacingPage;
	}
	
	boolean setOddAndEvenPagesHeaderFooter(boolean value)  throws Exception
	{
		m_bFacingPage = value;
		return value;
	}
	
	/**
	 * View type is held in bits 0-2 of m_wvkSaved.
	 */
	byte getViewType() throws Exception
	{
		return (byte)(m_wvkSaved & 7);					
	}
	
	byte setViewType(byte value)  throws Exception
	{
		// Clears bits 0-2 and keeps the zoom, zoom type and gutter bits; the += then behaves as an
		// OR.
		m_wvkSaved = m_wvkSaved & 0xFFF8 & 0xFFFF;
		m_wvkSaved += Byte.toUnsignedInt(value) & 7;
		return value;
	}
	
	/**
	 * Zoom percent is held in bits 3-11, a range of 0 to 511. Example: 150 is stored as 150 << 3 =
	 * 0x4B0.
	 */
	int getZoomPercent() throws Exception
	{
		return ((m_wvkSaved & 0xFF8) >> 3) & 0xFFFF;
	}
	
	int setZoomPercent(int value)  throws Exception
	{
		// 0xF007 clears bits 3-11 and keeps the view type in bits 0-2 and bits 12-15.
		m_wvkSaved = m_wvkSaved & 0xF007 & 0xFFFF;
		m_wvkSaved += (value << 3) & 0xFFFF;
		return value;
	}
	
	/**
	 * Zoom type is held in bits 12-13 of m_wvkSaved.
	 */
	byte getZoomType() throws Exception
	{
		return (byte)((m_wvkSaved & 0x3000) >> 12);
	}
	
	byte setZoomType(byte value)  throws Exception
	{
		m_wvkSaved = m_wvkSaved & 0xCFFF & 0xFFFF;
		m_wvkSaved += (Byte.toUnsignedInt(value) << 12) & 0xFFFF;
		return value;
	}
	
	int getDefaultTabWidth() throws Exception
	{
		return m_dxaTabs;
	}
	
	int setDefaultTabWidth(int value)  throws Exception
	{
		m_dxaTabs = value;
		return value;
	}
	
	int getDxaHotZ() throws Exception
	{
		return m_dxaHotZ;
	}
	
	int setDxaHotZ(int value)  throws Exception
	{
		m_dxaHotZ = value;
		return value;
	}
	
	int getConsecHypLim() throws Exception
	{
		return m_cConsecHypLim;
	}
	
	int setConsecHypLim(int value)  throws Exception
	{
		m_cConsecHypLim = value;
		return value;
	}
	
	boolean getSpellAllDone() throws Exception
	{
		// Each flag getter isolates a single bit of m_flagA and shifts it down; this one is bit 6.
		return ((m_flagA & 0x40) >> 6) != 0;
	}
	
	boolean setSpellAllDone(boolean value)  throws Exception
	{
		// The int mask literal is sign-extended to long, so the bits above 31 survive the AND; the
		// final & 0xFFFFFFFFL keeps m_flagA as an unsigned 32-bit value. Every flag setter below
		// uses the same pattern.
		m_flagA = ((m_flagA & 0xFFFFFFBF) | ((value ? 1 : 0) << 6)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getSpellAllClean() throws Exception
	{
		return ((m_flagA & 0x80) >> 7) != 0;
	}
	
	boolean setSpellAllClean(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFFF7F) | ((value ? 1 : 0) << 7)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getSpellHideErrors() throws Exception
	{
		return ((m_flagA & 0x100) >> 8) != 0;
	}
	
	boolean setSpellHideErrors(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFFEFF) | ((value ? 1 : 0) << 8)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getGramHideErrors() throws Exception
	{
		return ((m_flagA & 0x200) >> 9) != 0;
	}
	
	boolean setGramHideErrors(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFFDFF) | ((value ? 1 : 0) << 9)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getLabelDoc() throws Exception
	{
		return ((m_flagA & 0x400) >> 10) != 0;
	}
	
	boolean setLabelDoc(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFFBFF) | ((value ? 1 : 0) << 10)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getHyphCapitals() throws Exception
	{
		return ((m_flagA & 0x800) >> 11) != 0;
	}
	
	boolean setHyphCapitals(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFF7FF) | ((value ? 1 : 0) << 11)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getAutoHyphen() throws Exception
	{
		return ((m_flagA & 0x1000) >> 12) != 0;
	}
	
	boolean setAutoHyphen(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFEFFF) | ((value ? 1 : 0) << 12)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getFormNoFields() throws Exception
	{
		return ((m_flagA & 0x2000) >> 13) != 0;
	}
	
	boolean setFormNoFields(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFDFFF) | ((value ? 1 : 0) << 13)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getLinkStyles() throws Exception
	{
		return ((m_flagA & 0x4000) >> 14) != 0;
	}
	
	boolean setLinkStyles(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFBFFF) | ((value ? 1 : 0) << 14)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getRevMarking() throws Exception
	{
		return ((m_flagA & 0x8000) >> 15) != 0;
	}
	
	boolean setRevMarking(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFF7FFF) | ((value ? 1 : 0) << 15)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getExactCWords() throws Exception
	{
		return ((m_flagA & 0x20000) >> 17) != 0;
	}
	
	boolean setExactCWords(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFDFFFF) | ((value ? 1 : 0) << 17)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getPagHidden() throws Exception
	{
		return ((m_flagA & 0x40000) >> 18) != 0;
	}
	
	boolean setPagHidden(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFBFFFF) | ((value ? 1 : 0) << 18)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getPagResults() throws Exception
	{
		return ((m_flagA & 0x80000) >> 19) != 0;
	}
	
	boolean setPagResults(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFF7FFFF) | ((value ? 1 : 0) << 19)) & 0xFFFFFFFFL;
		return value;
	}
	
	/**
	 * Bit 20 of m_flagA; protection uses it both for comments-only mode and for read-only mode.
	 */
	boolean getLockAtn() throws Exception
	{
		return ((m_flagA & 0x100000) >> 20) != 0;
	}
	
	boolean setLockAtn(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFEFFFFF) | ((value ? 1 : 0) << 20)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getMirrorMargins() throws Exception
	{
		return ((m_flagA & 0x200000) >> 21) != 0;
	}
	
	boolean setMirrorMargins(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFDFFFFF) | ((value ? 1 : 0) << 21)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getWord97Compat() throws Exception
	{
		return ((m_flagA & 0x400000) >> 22) != 0;
	}
	
	boolean setWord97Compat(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFBFFFFF) | ((value ? 1 : 0) << 22)) & 0xFFFFFFFFL;
		return value;
	}
	
	/**
	 * Bit 25 of m_flagA; the stream constructor and write use it to decide form-field protection.
	 */
	boolean getProtEnabled() throws Exception
	{
		return ((m_flagA & 0x2000000) >> 25) != 0;
	}
	
	boolean setProtEnabled(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFDFFFFFF) | ((value ? 1 : 0) << 25)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getDispFormFldSel() throws Exception
	{
		return ((m_flagA & 0x4000000) >> 26) != 0;
	}
	
	boolean setDispFormFldSel(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFBFFFFFF) | ((value ? 1 : 0) << 26)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getRMView() throws Exception
	{
		return ((m_flagA & 0x8000000) >> 27) != 0;
	}
	
	boolean setRMView(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xF7FFFFFF) | ((value ? 1 : 0) << 27)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getRMPrint() throws Exception
	{
		return ((m_flagA & 0x10000000) >> 28) != 0;
	}
	
	boolean setRMPrint(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xEFFFFFFF) | ((value ? 1 : 0) << 28)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getLockVbaProj() throws Exception
	{
		return ((m_flagA & 0x20000000) >> 29) != 0;
	}
	
	boolean setLockVbaProj(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xDFFFFFFF) | ((value ? 1 : 0) << 29)) & 0xFFFFFFFFL;
		return value;
	}
	
	/**
	 * Bit 30 of m_flagA; it marks revision-only protection.
	 */
	boolean getLockRev() throws Exception
	{
		return ((m_flagA & 0x40000000) >> 30) != 0;
	}
	
	boolean setLockRev(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xBFFFFFFF) | ((value ? 1 : 0) << 30)) & 0xFFFFFFFFL;
		return value;
	}
	
	boolean getEmbedFonts() throws Exception
	{
		// 0x80000000 is a negative int that becomes 0xFFFFFFFF80000000L, but since m_flagA holds
		// only 32 bits, the AND still isolates bit 31.
		return ((m_flagA & 0x80000000) >> 31) != 0;
	}
	
	boolean setEmbedFonts(boolean value)  throws Exception
	{
		// (1 << 31) is a negative int, so the final mask is what strips the sign-extended upper
		// bits from m_flagA.
		m_flagA = ((m_flagA & 0x7FFFFFFF) | ((value ? 1 : 0) << 31)) & 0xFFFFFFFFL;
		return value;
	}
	
	byte[] getDopInternalData() throws Exception
	{
		return m_dopLeftData;
	}
	
	byte[] setDopInternalData(byte[] value)  throws Exception
	{		
		m_dopLeftData = value;
		return value;
	}
	
	public boolean getFormFieldShading() throws Exception
	{
		return m_shadeFormData;
	}
	
	public boolean setFormFieldShading(boolean value)  throws Exception
	{
		m_shadeFormData = value;
		return value;
	}
	
	/**
	 * Uses bit 3 of m_flagA as storage. The stream constructor copies bit 15 of m_wvkSaved into
	 * it, and write copies it back.
	 */
	boolean getGutterAtTop() throws Exception
	{			
		return ((m_flagA & 0x8) >> 3) != 0;
	}
	
	boolean setGutterAtTop(boolean value)  throws Exception
	{
		m_flagA = ((m_flagA & 0xFFFFFFF7) | ((value ? 1 : 0) << 3)) & 0xFFFFFFFFL;
		return value;
	}
	
	/**
	 * Defaults for a new document. The creation and revision times are set to now, while the
	 * last-print time and the edit time are set to MINVALUE, which write treats as "not set".
	 */
	DOPDescriptor() throws Exception
	{	
		m_nfcEdnRef = 2;
		m_nfcFtnRef = 0;
		m_bepc = 3;
		m_nEdn = 1;
		m_rncEdn = 0;
		m_nFtn = 1;
		m_rncFtn = 0;
		m_bFacingPage = false;
		m_bWidowControl = true;
		m_bPMHMainDoc = false;
		m_grfSuppression = 0;
		m_fpc = 1;
		m_unused0_7 = 0;
		m_grpfIhdt = 0;
		m_flagA = 411568305;		
		m_dxaTabs = 720;
		m_wSpare = 1251;
		m_dxaHotZ = 360;
		m_cConsecHypLim = 0;
		m_wSpare2 = 0;
		m_dttmCreated = 0;
		m_dttmRevised = 0;
		m_dttmLastPrint = 0;
		m_nRevision = 0;
		m_tmEdited = 0;
		m_cWords = 0;
		m_cCh = 0;
		m_cPg = 0;
		m_cParas = 0;
		m_End = 4;
		m_epc = 0x1003; // bepc = 3, nfcFtnRef = 0, nfcEdnRef = 0, fShadeFormData = 1.
		m_cLines = 0;
		m_wordsFtnEnd = 0;
		m_cChFtnEdn = 0;
		m_cPgFtnEdn = 0;
		m_cParasFrnEdn = 0;
		m_cLinesFtnEdn = 0;
		m_lKeyProtDoc = DEF_PROTECTION_KEY;
		m_wvkSaved = 801;	
		
		m_shadeFormData = true;
		m_created = LocalDateTime.now();
		m_revised = LocalDateTime.now();
		m_lastPrinted = DateTimeSupport.MINVALUE;
		m_editTime = TimeSpanSupport.MINVALUE;
	}
	
	/**
	 * The stream must already hold the block at dopStart. Calling this() first gives defaults to
	 * any section the block is too short to contain. Fields are read in exactly the order write
	 * emits them.
	 */
	DOPDescriptor(StreamSupport stream, int dopStart, int dopLength,boolean isTemplate) throws Exception
	{
		this();
		
		stream.setPosition(dopStart);

		// First word: bit 0 facing pages, bit 1 widow control, bit 2 print-merge flag, bits 3-4
		// suppression, bits 5-6 footnote position, bit 7 unused, bits 8-15 m_grpfIhdt.
		int temp = readUInt16(stream);

		m_bFacingPage = (temp & 0x01) != 0;
		m_bWidowControl = (temp & 0x02) != 0;
		m_bPMHMainDoc = (temp & 0x04) != 0;
		m_grfSuppression = ((temp & 0x18) >> 3);
		m_fpc = (byte)((temp & 0x60) >> 5);
		m_unused0_7 = ((temp & 0x80) >> 7);
		m_grpfIhdt = ((temp & 0xFF00) >> 8);

		// Bits 0-1 hold the footnote restart index and bits 2-15 the initial footnote number.
		// Example: 0x0005 gives restart 1 and number 1.
		temp = readUInt16(stream);

		m_rncFtn = (byte)(temp & 0x03);
		m_nFtn = ((temp & 0xFFFC) >> 2);
		
		m_flagA = readUInt32(stream);

		// Copts60 reads its own bytes at the current position, so it must run between m_flagA and
		// the default tab width.
		getCopts60().parse(stream);

		m_dxaTabs = readUInt16(stream);
		m_wSpare = readUInt16(stream);
		m_dxaHotZ = readUInt16(stream);
		m_cConsecHypLim = readUInt16(stream);
		m_wSpare2 = readUInt16(stream);
		
		m_dttmCreated = readUInt32(stream);
		// For templates the raw DTTM is kept in m_dttmCreated, but the decoded time is replaced
		// with now; the same applies to the two following dates.
		if (isTemplate)
			m_created = LocalDateTime.now();
		else
			m_created = parseDateTime(m_dttmCreated);

		m_dttmRevised = readUInt32(stream);
		if (isTemplate)
			m_revised = LocalDateTime.now();
		else
			m_revised = parseDateTime(m_dttmRevised);
		
		m_dttmLastPrint = readUInt32(stream);
		if (isTemplate)
			m_lastPrinted = LocalDateTime.now();
		else
			m_lastPrinted = parseDateTime(m_dttmLastPrint);
		
		m_nRevision = readInt16(stream);
		m_tmEdited = readInt32(stream);
		
		// Keeps the edit time in sync with the raw minute count so that write reproduces it.
		m_editTime = TimeSpanSupport.fromMinutes(m_tmEdited);
		
		m_cWords = readInt32(stream);
		m_cCh = readInt32(stream);
		m_cPg = readInt16(stream);
		m_cParas = readInt32(stream);

		m_End = readUInt16(stream);
		m_rncEdn = (byte)(m_End & 0x03);
		m_nEdn = ((m_End & 0xFFFC) >> 2);
		
		m_epc = readUInt16(stream);
		
		// m_bepc takes bits 0-1. In the shading test, << binds tighter than &, so the expression
		// is m_epc & 4096, which compares bit 12 alone.
		m_nfcFtnRef = (byte)((m_epc & 0x3c) >> 2);
		m_nfcEdnRef = (byte)((m_epc & 0x3c0) >> 6);	
		m_bepc = (byte)(m_epc & 3);
		m_shadeFormData = (m_epc & 1 << 12) == 4096;

		m_cLines = readInt32(stream);
		m_wordsFtnEnd = readInt32(stream);
		m_cChFtnEdn = readInt32(stream);
		m_cPgFtnEdn = readInt16(stream);
		m_cParasFrnEdn = readInt32(stream);
		m_cLinesFtnEdn = readInt32(stream);
		m_lKeyProtDoc = readUInt32(stream);
		m_wvkSaved = readUInt16(stream);

		// Moves the gutter bit from bit 15 of m_wvkSaved into bit 3 of m_flagA. This overwrites
		// the bit-3 value that was read with m_flagA.
		setGutterAtTop((m_wvkSaved & 0x8000) != 0);
		// Each extension section is parsed only when the stated total length covers it: 88, 500,
		// 544, 594 and 616 bytes. Sections are read one after another in order.
		if (dopLength >= 0x58)//88
		{					
			getDop95().parse(stream);					
		}
		if(dopLength >= 0x1F4)//500
		{
			getDop97().parse(stream);
		}
		if (dopLength >= 0x220) //544
		{			
			getDop2000().parse(stream);
		}
		if (dopLength >= 0x252) //594
		{
			getDop2002().parse(stream);
		}
		if (dopLength >= 0x268) //616
		{
			getDop2003().parse(stream);
		}
		else if (getLockAtn())
		{
			getDop2003().setEnforceDocProt(true);
            getDop2003().setDocProtCur((byte)1);
		}
		else if (getProtEnabled())
        {
			getDop2003().setEnforceDocProt(true);
            getDop2003().setDocProtCur((byte)2);
        }
		else if (getLockRev())
        {
			getDop2003().setEnforceDocProt(true);
            getDop2003().setDocProtCur((byte)0);
        }

		// Bytes between the current position and dopStart + dopLength are kept so that write can
		// return them unchanged.
		if (dopLength > ((int)stream.getPosition() - dopStart))
		{
			int dopLeftBytes = dopLength - ((int)stream.getPosition() - dopStart);
			m_dopLeftData = new byte[dopLeftBytes];
			stream.read(m_dopLeftData, 0, dopLeftBytes);		
			}
		
		// Form protection always forces enforcement with code 2, even over values parsed from
		// DOP2003.
		if(getProtEnabled())
        {
			if (getDop2003().getEnforceDocProt() == false)
			{
				getDop2003().setEnforceDocProt(true);
			}

			if (Byte.toUnsignedInt(getDop2003().getDocProtCur()) != 2) {
				getDop2003().setDocProtCur((byte) 2);
			}
		}
		
       
	}

	/**
	 * Takes the dates and edit time from the document properties so that the next write packs them
	 * in place of the parsed or default values.
	 */
	void updateDateTime(BuiltinDocumentProperties builtInDocumnetProperties) throws Exception
	{
		m_created = DateTimeSupport.creatDateTime(DateTimeSupport.getTicks(builtInDocumnetProperties.getCreateDate()));
		m_revised = DateTimeSupport.creatDateTime(DateTimeSupport.getTicks(builtInDocumnetProperties.getLastSaveDate()));
		m_lastPrinted = DateTimeSupport.creatDateTime(DateTimeSupport.getTicks(builtInDocumnetProperties.getLastPrinted()));
		m_editTime = builtInDocumnetProperties.getTotalEditingTime_Internal();		 
	}
	
	/**
	 * Writes the block at the current position and returns the number of bytes written, as an
	 * unsigned 32-bit value. It also changes state: widow control is cleared, and so are the
	 * form-field flags that do not fit the current protection.
	 */
	long write(StreamSupport stream) throws Exception
	{		
		m_bWidowControl = false;

		long lOldPos = stream.getPosition();
		int temp = 0;

		temp |= m_bFacingPage ? 0x1 : 0;
		temp |= m_bWidowControl ? 0x2 : 0;
		temp |= m_bPMHMainDoc ? 0x4 : 0;
		temp |= m_grfSuppression << 3;
		temp |= Byte.toUnsignedInt(m_fpc) << 5;
		temp |= m_unused0_7 << 7;
		temp |= m_grpfIhdt << 8;

		writeUInt16(stream, temp & 0xFFFF);

		temp = 0;
		temp |= Byte.toUnsignedInt(m_rncFtn);
		temp |= m_nFtn << 2;

		writeUInt16(stream, temp & 0xFFFF);

		// The form-field selection display flag is kept only under form-fields-only protection.
		if (getProtectionType().getEnumValue() != ProtectionType.AllowOnlyFormFields.getEnumValue())
		{
			if (getDispFormFldSel())
				setDispFormFldSel(false);
		}

		// The form-no-fields flag is cleared whenever form protection is off.
		if(!getProtEnabled())
		{
			if (getFormNoFields())
				setFormNoFields(false);
		}

		writeUInt32(stream, m_flagA);

		getCopts60().write(stream);

		writeUInt16(stream, m_dxaTabs);
		writeUInt16(stream, m_wSpare & 0xFFFF);
		writeUInt16(stream, m_dxaHotZ & 0xFFFF);
		writeUInt16(stream, m_cConsecHypLim & 0xFFFF);
		writeUInt16(stream, m_wSpare2 & 0xFFFF);

		writeUInt32(stream, setDateTime(m_created));
		
		writeUInt32(stream, setDateTime(m_revised));
		
		// MINVALUE ("never printed") is written as 0, which parseDateTime turns back into
		// MINVALUE.
		if (DateTimeSupport.opInequality(m_lastPrinted, DateTimeSupport.MINVALUE))
		{
			writeUInt32(stream, setDateTime(m_lastPrinted));
			
		}
		else
		{
			writeInt32(stream, 0);
		}
		writeInt16(stream, (short)m_nRevision);

		if (TimeSpanSupport.opInequality(m_editTime, TimeSpanSupport.MINVALUE))
		{
			m_tmEdited = (int)m_editTime.getTotalMinutes();
		}
		writeInt32(stream, m_tmEdited);
		writeInt32(stream, m_cWords);
		writeInt32(stream, m_cCh);
		writeInt16(stream, (short)m_cPg);
		writeInt32(stream, m_cParas);
		// Repacks the endnote word; numbers above 16383 lose their high bits to the 0xFFFF mask.
		// Example: restart 0 and number 1 give 4.
		m_End = 0;
		m_End |= Byte.toUnsignedInt(m_rncEdn);
		m_End |= (((m_nEdn << 2) & 0xFFFF));

		writeUInt16(stream, m_End);
		
		// Rebuilds m_epc from the separate position, format and shading fields, so changes made
		// through the setters reach the stream.
		m_epc = setBitsByMask(m_epc, 0x3, Byte.toUnsignedInt(m_bepc)) & 0xFFFF;
		m_epc = setBitsByMask(m_epc, 0x3c, Byte.toUnsignedInt(m_nfcFtnRef)) & 0xFFFF;
		m_epc = setBitsByMask(m_epc, 0x3c0, Byte.toUnsignedInt(m_nfcEdnRef)) & 0xFFFF;
		if(m_shadeFormData)
		{
			m_epc = m_epc | 1 << 12;
		}
		else
		{
			m_epc = setBitsByMask(m_epc, 1 << 12, 0) & 0xFFFF;
		}
		writeUInt16(stream, m_epc);

		writeInt32(stream, m_cLines); 
		writeInt32(stream, m_wordsFtnEnd);
		writeInt32(stream, m_cChFtnEdn);
		writeInt16(stream, (short)m_cPgFtnEdn);
		writeInt32(stream, m_cParasFrnEdn);
		writeInt32(stream, m_cLinesFtnEdn);
		writeUInt32(stream, m_lKeyProtDoc);

		// Copies bit 3 of m_flagA back to bit 15 of m_wvkSaved, reversing the stream constructor.
		if (getGutterAtTop())
			m_wvkSaved |= 0x8000;
		else
			m_wvkSaved &= 0x7FFF;

		writeUInt16(stream, m_wvkSaved);			

		// All five extension records are written, whatever length was read. Any record that was
		// not parsed is created here with defaults.
		getDop95().write(stream);
		getDop97().write(stream);
		getDop2000().write(stream);
		getDop2002().write(stream);
		getDop2003().write(stream);
				
		if (m_dopLeftData != null)
		{			
			stream.write(m_dopLeftData, 0, Array.getLength(m_dopLeftData));			
		}

		return (stream.getPosition() - lOldPos) & 0xFFFFFFFFL;

	}
	
	/**
	 * Object.clone makes a field-by-field copy, so the lazily created records and m_dopLeftData
	 * are shared with the original. Returns null if super.clone throws.
	 */
	@Override
	protected DOPDescriptor clone() 
	{
		try {
			DOPDescriptor doc = (DOPDescriptor)super.clone();
			
			return doc;
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
    /**
     * Sets the mode first. A null or empty password clears the key; otherwise the key becomes the
     * WordDecryptor hash, but only for a protected mode. With NoProtection and a password, the key
     * is left unchanged.
     */
    void setProtection(ProtectionType type, String password) throws Exception
    {
        setProtectionType(type);

        if (StringSupport.isNullOrEmpty(password))
        {
            m_lKeyProtDoc = 0;
        }
        else if (type.getEnumValue() != ProtectionType.NoProtection.getEnumValue())
        {
            m_lKeyProtDoc = WordDecryptor.getPasswordHash(password);
        }        
    }
    
	/** Summary
	 * Parses a packed DTTM date and time value. **/
	private LocalDateTime parseDateTime(long dateTime) throws Exception
    {
        // A stored 0 means the date was never set and maps to MINVALUE. An invalid field below
        // falls back to the current time instead.
        if (dateTime == 0)
        {
            return DateTimeSupport.MINVALUE;
        }

        // Low word: minutes in bits 0-5, hours in bits 6-10, day of month in bits 11-15. High
        // word: month in bits 0-3, year offset in bits 4-12. The day-of-week bits are not read.
        int daysHoursMin = (int)((dateTime & 0x0000FFFF) & 0xFFFF);
        int monYears = (int)(((dateTime & 0xFFFF0000) >> 16) & 0xFFFF);
        
        //Get minutes 
        int minutes = daysHoursMin & 0x3F;
        if (minutes < 0 || minutes > 59)
        	return LocalDateTime.now();
        //Get hours
        int hours = (daysHoursMin & 0x7C0) >> 6;
        if (hours < 0 || hours > 23)
        	return LocalDateTime.now();
        //Get day of month
        int dom = (daysHoursMin & 0xF800) >> 11;
        if (dom < 1 || dom > 31)
        	return LocalDateTime.now(); 
        
        //Get month
        int month = monYears & 0xF;
        if (month < 1 || month > 12)
        	return LocalDateTime.now();
        //Get year   
        int year = ((monYears & 0x1FF0) >> 4) + 1900;
        if (year < 1900 || year > 2411)
        	return LocalDateTime.now();
        
        // Rejects days that do not exist in that month, such as day 30 of month 2, before
        // LocalDateTime.of would throw.
        if (dom > YearMonth.of(year, month).lengthOfMonth())
        	return LocalDateTime.now();
        
        LocalDateTime dt = LocalDateTime.of(year, month, dom, hours, minutes, 0, 0);
        return dt;
    }

	/**
	 * Inverse of parseDateTime, plus the day of week in bits 29-31. Example: hour 14 and minute 30
	 * give 30 | (14 << 6) = 926 in the low bits.
	 */
	private long setDateTime(LocalDateTime dt) throws Exception
	{
		long dateTime = dt.getMinute() & 0xFFFFFFFFL;
		dateTime |= (dt.getHour() & 0xFFFFFFFFL) << 6;
		dateTime |= (dt.getDayOfMonth() & 0xFFFFFFFFL) << 11;
		dateTime |= (dt.getMonthValue() & 0xFFFFFFFFL) << 16;
		dateTime |= ((dt.getYear() - 1900) & 0xFFFFFFFFL) << 20;
		dateTime |= (convertDayOfWeek(DateTimeSupport.getDayOfWeek(dt)) & 0xFFFFFFFFL) << 29;

		return dateTime;
	}
	/**
	 * Sunday, and any name not listed, maps to 0.
	 */
	private long convertDayOfWeek(DayOfWeek dow) throws Exception
	{
		switch(dow.toString())
		{
	        case "Monday": 
	        	return 1;
	        case "Tuesday":
	        	return 2;
	        case "Wednesday": 
	        	return 3;
	        case "Thursday": 
	        	return 4;
	        case "Friday": 
	        	return 5;
	        case "Saturday": 
	        	return 6;    			 
			
		}
		
		return 0;
	}	
	
	/**
	 * Each character contributes its low 15 bits, rotated by its position plus 1 within those 15
	 * bits, and all contributions are XORed. The result is then XORed with the length and
	 * DEF_PASSWORD_CONST, then masked to 16 bits. Example: a single character with code 1 rotates
	 * to 2, and 2 ^ 1 ^ 0xce4b = 0xce48.
	 */
	static int getPasswordHash(String password) throws Exception
    {
        if (password == null)
            throw new NullPointerException("password");
        if (password.length() > DEF_MAX_PASSWORDLEN)
            throw new ArgumentOutOfRangeException(StringSupport.concat(new Object[]{"Length of the password can't be more than ", Int32Support.toString(DEF_MAX_PASSWORDLEN)}));

        int usHash = 0;
        int iCharIndex = 0;
        int len = password.length();
        while (iCharIndex < len)
        {
            boolean[] bits = getCharBits15(password.charAt(iCharIndex));
            bits = rotateBits(bits, iCharIndex + 1);
            int curNumber = getUInt16FromBits(bits);
            usHash ^= curNumber;
            iCharIndex++;
        }
        return (usHash ^ password.length() ^ DEF_PASSWORD_CONST) & 0xFFFF;
    }
	
	/**
	 * Element i holds bit i of the converted value, so bit 15 is dropped.
	 */
	private static boolean[] getCharBits15(char charToConvert) throws Exception
    {
        boolean[] arrResult = new boolean[15];
        int usSource = ConvertSupport.toInt16(charToConvert);
        int curBit = 1;

        for (int i = 0; i < 15;i++)
        {
            arrResult[i] = (usSource & curBit) == curBit;
            curBit <<= 1;
        }

        return arrResult;
    }
	
	/**
	 * Element i carries weight 2^i; at most 16 elements are accepted, so the result fits in 16
	 * bits.
	 */
	private static int getUInt16FromBits(boolean[] bits) throws Exception
    {
        if (bits == null)
            throw new NullPointerException("bits");
        if (Array.getLength(bits) > 16)
            throw new ArgumentOutOfRangeException("There can't be more than 16 bits");

        boolean[] arrResult = new boolean[15];
        int usResult = 0;
        int curBit = 1;

        int len = Array.getLength(bits);
        for (int i = 0; i < len; i++)
        {
            if (bits[i])
                usResult += curBit;
            curBit <<= 1;
        }

        return usResult;
    }
	
	/**
	 * Element i moves to (i + count) % len. For 15 bits this is a left rotation in which bit 14
	 * wraps to bit 0. A count of 0 returns a copy.
	 */
	private static boolean[] rotateBits(boolean[] bits, int count) throws Exception
    {
        if (bits == null)
            throw new NullPointerException("bits");
        //Empty array requires no processing
        if (Array.getLength(bits) == 0)
            return bits;
        if (count < 0)
            throw new ArgumentOutOfRangeException("count can't be less than zero");

        boolean[] arrResult = new boolean[Array.getLength(bits)];

        int len = Array.getLength(bits);
        for (int i = 0; i < len; i++)
        {
            int newPos = (i + count) % len;
            arrResult[newPos] = bits[i];
        }

        return arrResult;
    }
	
	/** Rounds number to degree. For example, if you want your number to be
    divided by 8, you pass degree = 8 and value = value to round.*/
	static int round(int value, int degree) throws Exception
	{		
		// Returns value - value % degree + degree. Example: value 10 and degree 8 give 10 - 2 + 8
		// = 16.
		if (degree == 0)
			throw new ArgumentOutOfRangeException("degree can't be 0");

		int mod = (value) % degree;

		return value - mod + degree;
	}
}
