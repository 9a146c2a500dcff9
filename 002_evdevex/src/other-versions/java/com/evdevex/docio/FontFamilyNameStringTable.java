/*
 * Reads and writes the font table: a 16-bit count, where 0xFFFF means the real count follows in
 * the next word, then a 16-bit extra-data length, then the font records back to back. parse builds
 * one FontFamilyNameRecord per counted entry until the data runs out. save writes the count and
 * extra length, then has each record save itself, and getLength sums 4 plus the record lengths.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Implements complex representation of String Table of font family names ( STTBFFN )
 * 
 * @remarks Contains FFN ( font family name records )
 */
class FontFamilyNameStringTable extends BaseWordRecord {
	private int DEF_EXTENDED = 0xFFFF;

	private int m_extendedFlag;
	private int m_noStrings = 0;
	private int m_extraDataLen;
	private FontFamilyNameRecord m_ffnRecords[] = null;

	/**
	 * Calculated length of current structure data contents, when serialized.
	 */
	@Override
	int getLength() throws Exception {
		// Two 16-bit header words, matching what save writes; the extended-count marker read by
		// parse is never written.
		int length = 4;
		if ( m_ffnRecords == null ) {
			return length;
		}
		for ( int i = 0; i < Array.getLength(m_ffnRecords); i++ )
			if ( m_ffnRecords[i] != null ) {
				length += m_ffnRecords[i].getLength();
			}

		return length;
	}

	/**
	 * The number of FFN records
	 */
	int getRecordsCount()throws Exception {
		if ( m_ffnRecords != null ) {
			return Array.getLength(m_ffnRecords);
		}
		return 0;
	}

	int setRecordsCount(int value)throws Exception {
		// Replaces the array with null slots, dropping existing records without closing them; save
		// calls each slot with no null check, so every slot must be filled first.
		m_ffnRecords = new FontFamilyNameRecord[value];
		return value;
	}

	FontFamilyNameRecord[] getFontFamilyNameRecords()throws Exception {
		return m_ffnRecords;
	}

	/**
	 * Ctor ( STTBFFN )
	 */
	FontFamilyNameStringTable()throws Exception {
	}

	@Override
	void parse(byte[] arrData, int iOffset, int iCount)throws Exception {
		// Checks the whole array length, not the bytes after iOffset.
		if ( Array.getLength(arrData) < 2 )// hardcoded
			return;

		m_noStrings = m_extendedFlag = readUInt16(arrData, iOffset);
		iOffset += 2;// hardcoded
		if ( m_extendedFlag == DEF_EXTENDED ) {
			RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
			m_noStrings = readUInt16(arrData, offsetRef);
			iOffset = offsetRef.getValue();
		}

		RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
		m_extraDataLen = readUInt16(arrData, offsetRef);
		iOffset = offsetRef.getValue();

		// The passed iCount is replaced by the bytes from iOffset to the array end.
		iCount = Array.getLength(arrData) - iOffset;

		m_ffnRecords = new FontFamilyNameRecord[m_noStrings];

		for ( int i = 0; i < m_noStrings; i++ ) {
			// When data runs out the array is cut to the records parsed, so no slot stays null;
			// e.g. 5 counted with data for only 3 leaves 3.
			if ( iCount <= 0 ) {
				m_ffnRecords = Arrays.copyOf(m_ffnRecords, i);
				break;
			}
			m_ffnRecords[i] = new FontFamilyNameRecord();
			int lengthParsed = m_ffnRecords[i].parseBytes(arrData, iOffset, iCount);
			iOffset += lengthParsed;
			iCount -= lengthParsed;
		}
	}

	@Override
	int save(byte[] arrData, int iOffset)throws Exception {
		int iLength = 0;

		// m_ffnRecords must be set before save; the count is written in the short form, masked to
		// 16 bits.
		m_noStrings = Array.getLength(m_ffnRecords) & 0xFFFF;

		RefSupport<Integer> offsetRef = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, m_noStrings, offsetRef);
		iOffset = offsetRef.getValue();

		offsetRef = new RefSupport<Integer>(iOffset);
		// Writes back the parsed extra-data length, or 0 for a table that was never parsed.
		writeUInt16(arrData, m_extraDataLen, offsetRef);
		iOffset = offsetRef.getValue();

		for ( int i = 0; i < Array.getLength(m_ffnRecords); i++ )
			iOffset = m_ffnRecords[i].save(arrData, iOffset);

		return iOffset;
	}

	@Override
	void close() throws Exception {
		super.close();

		if ( m_ffnRecords != null ) {
			for ( int i = 0; i < Array.getLength(m_ffnRecords); i++ ) {
				FontFamilyNameRecord ffn = m_ffnRecords[i];
				if ( ffn != null ) {
					m_ffnRecords[i].close();
				}
			}
			m_ffnRecords = null;
		}
	}

}
