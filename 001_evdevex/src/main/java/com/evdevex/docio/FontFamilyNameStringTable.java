/*
 * Holds and serializes a table of font family name records. parse reads a record count, where a
 * 0xFFFF marker means the real count follows in the next 16-bit word, and an extra-data length. It
 * then parses the records back to back, advancing by the length each reports. save writes the
 * count, the extra-data length and each record in array order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

import java.lang.reflect.Array;

class FontFamilyNameStringTable extends BaseWordRecord
{
	private int DEF_EXTENDED = 0xFFFF;
	private int m_extendedFlag;
	private int m_noStrings = 0;
	private int m_extraDataLen;
	private FontFamilyNameRecord[] m_ffnRecords = null;

	int getLength() throws Exception
	{
		// Four bytes for the two 16-bit words that save writes; null slots add nothing.
		int length = 4;
		if (m_ffnRecords == null)
		{
			return length;
		}
		for (int i = 0; i < Array.getLength(m_ffnRecords) ; i++)
		{
			if (m_ffnRecords[i] != null)
			{
				length += m_ffnRecords[i].getLength();
			}
		}
		return length;
	}

	int getRecordsCount() throws Exception
	{
		if (m_ffnRecords != null)
		{
			return Array.getLength(m_ffnRecords);
		}
		return 0;
	}
	int setRecordsCount(int value) throws Exception
	{
		// Replaces the array with empty slots, dropping any parsed records. save calls save on
		// every slot, so each must be filled first.
		m_ffnRecords = new FontFamilyNameRecord[value];
		return value;
	}
	FontFamilyNameRecord[] getFontFamilyNameRecords() throws Exception
	{
		return m_ffnRecords;
	}

	FontFamilyNameStringTable() throws Exception
	{
	}

	/** 
	 Parsing FontFamilyNameStringTable Record
	*/
	void parse(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		if(Array.getLength(arrData) < 2)
		{
			return;
		}
		m_noStrings = m_extendedFlag = readUInt16(arrData, iOffset);
		iOffset += 2;
		if (m_extendedFlag == DEF_EXTENDED)
		{
			RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
			m_noStrings = readUInt16(arrData, iOffset_ref);
			iOffset = iOffset_ref.getValue();
		}

		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
		m_extraDataLen = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();

		// The iCount argument is not used: the byte budget is recomputed as everything from here
		// to the end of arrData.
		iCount = Array.getLength(arrData) - iOffset;
		m_ffnRecords = new FontFamilyNameRecord[m_noStrings];
		for (int i = 0; i < m_noStrings; i++)
		{
			if (iCount <= 0)
			{
				throw new Exception("Length of FFN record data is incorrect!");
			}
			m_ffnRecords[i] = new FontFamilyNameRecord();
			int lengthParsed = m_ffnRecords[i].parseBytes(arrData, iOffset, iCount);
			iOffset += lengthParsed;
			iCount -= lengthParsed;
		}
	}

	/** 
	 Saving FontFamilyNameStringTable Record
	*/
	int save(byte[] arrData, int iOffset) throws Exception
	{
		int iLength = 0;
		int iStartOffset = iOffset;
		// Only the low 16 bits of the count are written, and the 0xFFFF extended form is never
		// produced, so a table parsed in extended form is saved in the short form.
		m_noStrings = Array.getLength(m_ffnRecords) & 0xFFFF;
		//	Write ByteArray to byte[] arrData
		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, m_noStrings, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, m_extraDataLen, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		for (int i = 0; i < Array.getLength(m_ffnRecords) ; i++)
		{
			iOffset = m_ffnRecords[i].save(arrData, iOffset);
		}
		iLength = iOffset - iStartOffset;
		return iLength;
	}

	void close() throws Exception
	{
		super.close();
		if (m_ffnRecords != null)
		{
			for (int i = 0; i < Array.getLength(m_ffnRecords) ; i++)
			{
				if (m_ffnRecords[i] != null)
				{
					m_ffnRecords[i].close();
				}
			}
			m_ffnRecords = null;
		}
	}}
