package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

/**
 * Fixed 40-byte font record: total length (1), options (1), weight (2), character set (1),
 * alternate font index (1), PANOSE (10) and FONTSIGNATURE (24) bytes, in that order.
 */
class FFNBaseStructure extends DataStructure
{
	/** 
	 The length of the FFNBaseStructure.
	 
	*/
	private static final int DEF_RECORD_LENGTH = 40;

	/** 
	 Default PANOSE size
	 
	*/
	private static final int DEF_PANOSE_SIZE = 10;

	/** 
	 Default FONTSIGNATURE size
	 
	*/
	private static final int DEF_FONTSIGNATURE_SIZE = 24;

	/** 
	 Specifies the total length of the FFN in bytes minus 1.
	 
	*/
	private byte m_btTotalLength;

	/** 
	 Font options.
	 
	*/
	private byte m_btOptions;

	/** 
	 Font weight.
	 
	*/
	private short m_wWeight;

	/** 
	 The ANSI character set identifier. This value is used as a hint to the user
	 agent (UA) when the font specified in this FFN is not available. This value
	 specifies the character set to use for this font when no corresponding
	 alternate font is available.
	 
	*/
	private byte m_btCharacterSetId;

	/** 
	 For a TrueType font, if the font is not available, this value specifies the
	 alternate font suggested to be used instead. This is unused if an alternate
	 font is not specified.
	 
	*/
	private byte m_btAlternateFontIndex;

	/** 
	 PANOSE 
	 
	*/
	private byte[] m_PANOSE;

	/** 
	 Unicode ranges and code pages supported by the font.
	 
	*/
	byte[] m_FONTSIGNATURE;

	FFNBaseStructure()
	{
		try { m_PANOSE = new byte[DEF_PANOSE_SIZE]; } catch(Exception ex) {}
		try { m_FONTSIGNATURE = new byte[DEF_FONTSIGNATURE_SIZE]; } catch(Exception ex) {}
	}

	/** 
	 Specifies the total length of the FFN in bytes minus 1.
	 
	*/
	byte getTotalLengthM1() throws Exception
	{
		return this.m_btTotalLength;
	}

	/**
	 * Returns the value passed in, not the previous one; the other setters here do the same.
	 */
	byte setTotalLengthM1(byte value) throws Exception
	{
		if (value != m_btTotalLength)
		{
			m_btTotalLength = value;
		}
		return value;
	}

	/** 
	 Font options.
	 
	*/
	byte getOptions() throws Exception
	{
		return this.m_btOptions;
	}

	byte setOptions(byte value) throws Exception
	{
		if (value != m_btOptions)
		{
			m_btOptions = value;
		}
		return value;
	}

	/** 
	 Font weight.
	 
	*/
	short getWeight() throws Exception
	{
		return this.m_wWeight;
	}

	short setWeight(short value) throws Exception
	{
		if (value != m_wWeight)
		{
			m_wWeight = value;
		}
		return value;
	}

	/** 
	 The ANSI character set identifier. This value is used as a hint to the user
	 agent (UA) when the font specified in this FFN is not available. This value
	 specifies the character set to use for this font when no corresponding
	 alternate font is available.
	 
	*/
	byte getCharacterSetId() throws Exception
	{
		return this.m_btCharacterSetId;
	}

	byte setCharacterSetId(byte value) throws Exception
	{
		if (value != m_btCharacterSetId)
		{
			m_btCharacterSetId = value;
		}
		return value;
	}

	/** 
	 For a TrueType font, if the font is not available, this value specifies the
	 alternate font suggested to be used instead. This is unused if an alternate
	 font is not specified.
	 
	*/
	byte getAlternateFontIndex() throws Exception
	{
		return this.m_btAlternateFontIndex;
	}

	byte setAlternateFontIndex(byte value) throws Exception
	{
		if (value != m_btAlternateFontIndex)
		{
			m_btAlternateFontIndex = value;
		}
		return value;
	}

	@Override
	int getLength() throws Exception
	{
		return DEF_RECORD_LENGTH;
	}

	/**
	 * Drops both byte arrays; parse assigns new ones, so parse may be called again after close.
	 */
	void close() throws Exception
	{
		m_FONTSIGNATURE = null;
		m_PANOSE = null;
	}

	@Override
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		// Fields are read in the order save writes them, so a change in one method must be matched
		// in the other.
		this.m_btTotalLength = arrData[iOffset];
		iOffset++;
		this.m_btOptions = arrData[iOffset];
		iOffset++;
		RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
		this.m_wWeight = readInt16(arrData, tempRef_iOffset);
		iOffset = tempRef_iOffset.getValue();
		this.m_btCharacterSetId = arrData[iOffset];
		iOffset++;
		this.m_btAlternateFontIndex = arrData[iOffset];
		iOffset++;
		RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
		// Replaces the arrays made in the constructor with freshly read ones of 10 and 24 bytes.
		this.m_PANOSE = this.readBytes(arrData, DEF_PANOSE_SIZE,tempRef_iOffset2);
		iOffset = tempRef_iOffset2.getValue();
		RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
		this.m_FONTSIGNATURE = this.readBytes(arrData, DEF_FONTSIGNATURE_SIZE,tempRef_iOffset3);
		iOffset = tempRef_iOffset3.getValue();
	}

	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		arrData[iOffset] = this.m_btTotalLength;
		iOffset++;
		arrData[iOffset] = this.m_btOptions;
		iOffset++;
		RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
		this.writeInt16(arrData, tempRef_iOffset,m_wWeight);
			iOffset = tempRef_iOffset.getValue();
		arrData[iOffset] = this.m_btCharacterSetId;
		iOffset++;
		arrData[iOffset] = this.m_btAlternateFontIndex;
		iOffset++;
		RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
		// The arrays are written at their current length, so the record stays 40 bytes only while
		// they hold 10 and 24 bytes.
		this.writeBytes(arrData, tempRef_iOffset2, m_PANOSE);
		iOffset = tempRef_iOffset2.getValue();
		RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
		this.writeBytes(arrData, tempRef_iOffset3, m_FONTSIGNATURE);
		iOffset = tempRef_iOffset3.getValue();
		// Returns the fixed record size rather than the distance the offset moved.
		return DEF_RECORD_LENGTH;
	}
}
