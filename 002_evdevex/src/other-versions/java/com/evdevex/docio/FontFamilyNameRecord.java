/*
 * Holds one font table entry: a fixed base structure whose options byte packs pitch request,
 * TrueType flag and family id, followed by a main and an optional alternate font name. parseBytes
 * reads the fixed part through the base class, then reads the name region after it and splits it
 * at the alternate-name index. save joins the names with a NUL, writes the fixed part, the names
 * and zero terminators, then checks the byte count against getLength. The size lives in the base
 * structure's length-minus-one byte, which setFontName recomputes, and close releases the base
 * structure and any embedded font streams.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents FFN (font family name record) record or rather it's payload.
 *
 * E.g. data in this record describes used font.
 *
 * @remarks Basically used for FontTable support only.
 */
class FontFamilyNameRecord extends BaseWordRecord {
	/**
	 * Caps the name region at 130 bytes when parsing, and the combined character count of both
	 * names in setFontName.
	 */
	private static final int DEF_MAX_LENGTH = 65 * 2;
	/**
	 * Options byte layout: bits 0-1 pitch request, bit 2 TrueType, bits 4-6 family id.
	 */
	private static final int DEF_PITCHREQUEST_MASK = 0x03;
	private static final int DEF_ISTRUETYPE_MASK = 0x04;
	private static final int DEF_ISTRUETYPE_OFFSET = 2;
	private static final int DEF_FONTFAMILYID_MASK = 0x70;
	private static final int DEF_FONTFAMILYID_OFFSET = 4;

	/**
	 * Separate from the options byte; only bit 2 is used, by the subsetted accessors, and neither
	 * parseBytes nor save reads or writes it.
	 */
	private byte m_bflags;

	private FFNBaseStructure m_ffnBase;

	private String m_strFontName;
	private String m_strAltFontName;

	private byte[] m_dbgFontName;

	/**
	 * Private font names and keys. Each dictionary contains pairs of keys and font data entries.
	 */
	private DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> m_embedFonts;

	@Override
	protected IDataStructure getUnderlyingStructure() throws Exception {
		return m_ffnBase;
	}

	/**
	 * Stored as length minus one and read unsigned in getLength, so a stored 0xFF means 256 bytes.
	 */
	private byte getTotalLengthM1() throws Exception {
		return m_ffnBase.getTotalLengthM1();
	}

	/**
	 * Calculated length of current structure data contents, when serialized.
	 */
	@Override
	int getLength() throws Exception {
		return Byte.toUnsignedInt(getTotalLengthM1()) + 1;
	}

	/**
	 * Pitch request value ( variable or fixed )
	 */
	byte getPitchRequest() throws Exception {
		return (byte) getBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_PITCHREQUEST_MASK, 0);
	}

	byte setPitchRequest(byte value) throws Exception {
		// Compared unsigned, so the options byte is rewritten only when the pitch actually
		// changes.
		if ( Byte.toUnsignedInt(getPitchRequest()) != Byte.toUnsignedInt(value) ) {
			m_ffnBase.setOptions((byte) setBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_PITCHREQUEST_MASK, Byte.toUnsignedInt(value)));
		}
		return value;
	}

	boolean getIsSubsetted() throws Exception {
		return ( Byte.toUnsignedInt(m_bflags) & 0x04 ) >> 2 != 0;
	}

	boolean setIsSubsetted(boolean value) throws Exception {
		// 0xFB clears bit 2 and the new flag is OR-ed in, leaving the other bits; e.g. flags 0x05
		// set to false become 0x01.
		m_bflags = (byte) ( ( Byte.toUnsignedInt(m_bflags) & 0xFB ) | ( ( value ? 1 : 0 ) << 2 ) );
		return value;
	}

	/**
	 * Specifies if this font is a TrueType font and is printed using GDI text routines
	 */
	boolean getTrueType() throws Exception {
		return getBit(m_ffnBase.getOptions(), DEF_ISTRUETYPE_MASK);
	}

	boolean setTrueType(boolean value) throws Exception {
		if ( getTrueType() != value ) {
			m_ffnBase.setOptions((byte) setBit(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_ISTRUETYPE_OFFSET, value));
		}
		return value;
	}

	/**
	 * Font Family Identifier
	 */
	byte getFontFamilyID() throws Exception {
		return (byte) getBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_FONTFAMILYID_MASK, DEF_FONTFAMILYID_OFFSET);
	}

	byte setFontFamilyID(byte value) throws Exception {
		if ( Byte.toUnsignedInt(getFontFamilyID()) != Byte.toUnsignedInt(value) ) {
			// The id is shifted left by 4 before masking so it lands in bits 4-6; e.g. id 2
			// becomes 0x20.
			m_ffnBase.setOptions((byte) setBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), Byte.toUnsignedInt((byte) DEF_FONTFAMILYID_MASK), Byte.toUnsignedInt(value) << DEF_FONTFAMILYID_OFFSET));
		}
		return value;
	}

	/**
	 * Weight of the font
	 */
	short getWeight() throws Exception {
		return m_ffnBase.getWeight();
	}

	short setWeight(short value) throws Exception {
		if ( m_ffnBase.getWeight() != value ) {
			m_ffnBase.setWeight(value);
		}
		return value;
	}

	/**
	 * The signature is addressed as six 4-byte groups: Usb0 to Usb3 at offsets 0, 4, 8, 12 and
	 * Csb0, Csb1 at 16, 20. Getters return a new copy, and setters copy the first four bytes of
	 * value, so a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	byte/* DWORD */[] getSigUsb0() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[0 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigUsb0(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[0 + i] = value[i];
		}
		return value;
	}

	byte/* DWORD */[] getSigUsb1() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[4 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigUsb1(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[4 + i] = value[i];
		}
		return value;
	}

	byte/* DWORD */[] getSigUsb2() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[8 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigUsb2(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[8 + i] = value[i];
		}
		return value;
	}

	byte/* DWORD */[] getSigUsb3() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[12 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigUsb3(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[12 + i] = value[i];
		}
		return value;
	}

	byte/* DWORD */[] getSigCsb0() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[16 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigCsb0(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[16 + i] = value[i];
		}
		return value;
	}

	byte/* DWORD */[] getSigCsb1() throws Exception {
		byte /* DWORD */arrQuadWord[] = new byte[4];
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			arrQuadWord[i] = m_ffnBase.m_FONTSIGNATURE[20 + i];
		}
		return arrQuadWord;
	}

	byte/* DWORD */[] setSigCsb1(byte/* DWORD */[] value) throws Exception {
		for ( int i = 0; i < 4; i++ ) {// hardcoded
			m_ffnBase.m_FONTSIGNATURE[20 + i] = value[i];
		}
		return value;
	}

	/**
	 * Character set identifier
	 */
	byte getCharacterSetId() throws Exception {
		return m_ffnBase.getCharacterSetId();
	}

	byte setCharacterSetId(byte value) throws Exception {
		if ( Byte.toUnsignedInt(m_ffnBase.getCharacterSetId()) != Byte.toUnsignedInt(value) ) {
			m_ffnBase.setCharacterSetId(value);
		}
		return value;
	}

	/**
	 * Name of the font
	 */
	String getFontName() throws Exception {
		return m_strFontName;
	}

	String setFontName(String value) throws Exception {
		if ( value == null ) {
			throw new NullPointerException("FontName is empty or nullable!");
		}
		// The limit counts characters of both names together; e.g. a 100-character name with a
		// 31-character alternate is rejected.
		if ( value.length() + m_strAltFontName.length() > DEF_MAX_LENGTH ) {
			throw new ArgumentOutOfRangeException("FontName can not be large ( " + (DEF_MAX_LENGTH / 2) + " - " + m_strAltFontName + " ) symbols");
		}

		// Recomputes only on a change, but always for an empty name, which is stored as one NUL
		// character so the name still takes two UTF-16LE bytes.
		if ( !ObjectSupport.equals(m_strFontName, value) || ObjectSupport.equals(value, "") ) {
			Charset encoding = Charset.forName("UTF-16LE");
			m_strFontName = ObjectSupport.equals(value, "") ? "\0" : value;
			int iFontLength = EncodingSupport.getByteCount(encoding, m_strFontName);
			int iAltFontLength = EncodingSupport.getByteCount(encoding, m_strAltFontName);
			// Base length plus name bytes plus 1, plus alternate bytes and 2 when an alternate
			// exists; e.g. "Arial" with no alternate adds 10 + 1. The cast to byte keeps only the
			// low 8 bits of the sum.
			int totalLength = (int) ( m_ffnBase.getLength() + iFontLength + 1 + (iAltFontLength > 0 ? iAltFontLength + 2 : 0) );
			m_ffnBase.setTotalLengthM1((byte) totalLength);
		}
		return value;
	}

	String getAlternativeFontName()throws Exception {
		return m_strAltFontName;
	}

	String setAlternativeFontName(String value)throws Exception {
		// setFontName reads this field for its limit and total, so set the alternate first; this
		// setter updates neither the stored length nor the alternate index, which only save sets.
		m_strAltFontName = value;
		return value;
	}

	/**
	 * Private font names and keys. Each dictionary contains pairs of keys and font data entries.
	 */
	DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> getEmbedFonts()throws Exception {
		// Created on first access, so this getter never returns null.
		if ( m_embedFonts == null ) {
			m_embedFonts = new DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>>(String.class, DictionarySupport.class);
		}
		return m_embedFonts;
	}

	/**
	 * Private font names and keys. Each dictionary contains pairs of keys and font data entries.
	 */
	DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> setEmbedFonts(DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> value)throws Exception {
		m_embedFonts = value;
		return value;
	}

	/**
	 * Ctor -FFNRecord-
	 */
	FontFamilyNameRecord()throws Exception {
		try {
			m_ffnBase = new FFNBaseStructure();
		} catch (Exception e) {
		}
		// Names start empty, not null, because setFontName and save call length() and equals on
		// them.
		m_strFontName = "";
		m_strAltFontName = "";
	}

	int parseBytes(byte[] arrData, int iOffset, int iCount)throws Exception {
		super.parse(arrData, iOffset, iCount);

		int iBaseLength = m_ffnBase.getLength();
		iOffset += iBaseLength;
		// Bytes left for the names: declared total minus the fixed part, then clamped to 130, to
		// what remains in arrData, and to at least 0.
		int iLength = getLength() - iBaseLength;

		if ( iLength > DEF_MAX_LENGTH ) {
			iLength = DEF_MAX_LENGTH;
		}
		int iAvailable = arrData.length - iOffset;
		if ( iLength > iAvailable ) {
			iLength = iAvailable;
		}
		if ( iLength < 0 ) {
			iLength = 0;
		}

		// Save for further debug needs...
		m_dbgFontName = new byte[iLength];
		ArraySupport.copy(arrData, iOffset, m_dbgFontName, 0, iLength);

		// The last two bytes of the region are left out of the read, and the count is masked to 16
		// bits.
		m_strFontName = readString(arrData, iOffset, Math.max(iLength - 2, 0) & 0xFFFF);

		// The declared length is returned, not the clamped count, so the caller steps to the next
		// record by the header's size.
		int lengthParsed = getLength();

		// An index of 0, or one not inside the read name, means no alternate. E.g. "Arial\0Helv"
		// with index 6 gives alternate "Helv" and main "Arial", the part before the NUL at index
		// 5.
		if ( Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) != 0 && Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) < m_strFontName.length() ) {
			// Parse alt font name if present
			m_strAltFontName = m_strFontName.substring(Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()));
			m_strFontName = StringSupport.subString(m_strFontName, 0, Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) - 1);


			// If main font name is empty - swap names
			if ( ObjectSupport.equals(m_strFontName, "") ) {
				// The empty main name takes the alternate's text, and the length-minus-one field
				// grows by two per character in byte arithmetic.
				m_strFontName = m_strAltFontName;
				m_ffnBase.setTotalLengthM1((byte) (m_ffnBase.getTotalLengthM1() + (byte) (m_strFontName.length() * 2)));
			}
		} else {
			char c_str[] = {0};

			// The name is cut at its first NUL; split with limit -1 always yields at least one
			// element, so fontname[0] exists.
			String[] fontname = m_strFontName.split(StringSupport.charAltsToRegex(c_str), -1);

			m_strFontName = fontname[0];
		}
		return lengthParsed;
	}

	@Override
	int save(byte[] arrData, int iOffset)throws Exception {
		int iStartOffset = iOffset;
		
		// Append alternate font name after the main font name
		String strNameToWrite = m_strFontName;
		if(!ObjectSupport.equals(this.getAlternativeFontName(),""))
		{
		    // The index points just past the main name and its NUL, e.g. 6 for "Arial"; it is set
		    // before super.save so the base structure holds it when the fixed part is written.
		    m_ffnBase.setAlternateFontIndex((byte)(m_strFontName.length()+1));
		    // From here on, strNameToWrite holds both names joined by NUL.
		    strNameToWrite = m_strFontName + '\0' + this.getAlternativeFontName();
		}
		
		super.save(arrData, iOffset);

		iOffset += m_ffnBase.getLength();

		RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
		writeString(arrData, strNameToWrite, offsetRef);
		iOffset = offsetRef.getValue();
		// NUL after the names; one more zero follows when getLength is even.
		arrData[iOffset++] = 0;	

		if ( ( getLength() % 2 ) == 0 )
			arrData[iOffset++] = 0;

		// save does not recompute the length, so the stored total must already match what was
		// written here, or this throws after writing.
		if ( ( iOffset - iStartOffset ) != getLength() ) {
			throw new Exception("Length of FFN record data is incorrect!");
		}

		return iOffset;
	}

	@Override
	void close() throws Exception {
		super.close();

		if ( m_ffnBase != null ) {
			m_ffnBase.close();
			m_ffnBase = null;
		}
		m_dbgFontName = null;

		// Close embedded fonts (if any)
		if ( m_embedFonts != null ) {
			// Each inner entry value is cast to MemoryStreamSupport and closed before its
			// dictionary is cleared; a value of another type throws ClassCastException.
			Iterator iterator = m_embedFonts.iterator();
			while ( iterator.hasNext() ) {
				Object embedFontObj = iterator.next();
				@SuppressWarnings ("unchecked") Map.Entry<String, DictionarySupport<String, DictionaryEntrySupport>> embedFont = (Map.Entry<String, DictionarySupport<String, DictionaryEntrySupport>>) embedFontObj;
				Iterator iterator1 = (Iterator) embedFont.getValue().iterator();
				while ( iterator1.hasNext() ) {
					Object fontkeyEntryObj = iterator1.next();
					@SuppressWarnings ("unchecked") Map.Entry<String, DictionaryEntrySupport> fontkeyEntry = (Map.Entry<String, DictionaryEntrySupport>) fontkeyEntryObj;

					DictionaryEntrySupport entry = (DictionaryEntrySupport) fontkeyEntry.getValue();

					MemoryStreamSupport oddtfStream = (MemoryStreamSupport) entry.getValue();
					oddtfStream.close();
				}
				embedFont.getValue().clear();
			}
			m_embedFonts.clear();
			m_embedFonts = null;
		}
	}

}
