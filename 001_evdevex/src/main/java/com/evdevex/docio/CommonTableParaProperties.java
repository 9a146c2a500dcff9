package com.evdevex.docio;

/** 
 Class contains Definition for Table and Paragraph  Exactly Same Properties
 */

class CommonTableParaProperties extends MarginBorderProperties
{
	/** 
	 Specifies current WritingMode of rows and cells if pointer is on table.
	 */
	WritingMode getWritingMode() throws Exception
	{	
		return m_writingMode;
	}
	
	WritingMode setWritingMode(WritingMode value) throws Exception
	{	
		// Sets bit 0 (1 << WritingModeKey) to record that WritingMode was set explicitly, even to
		// its default. The mask clears that bit first and keeps all other bits. Each setter below
		// uses 1 << its own Key constant.
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xfe | 1);
		m_writingMode = value;
		return value;
	}
	private WritingMode m_writingMode = WritingMode.valueOf(0);
	
	
	
	/** 
	 Specifies page break before this table row &amp; Paragraph.
	 */
	BeforeBreak getBeforeBreak() throws Exception
	{	
		return m_beforeBreak;
	}
	
	BeforeBreak setBeforeBreak(BeforeBreak value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xfd | 2);
		m_beforeBreak = value;
		return value;
	}
	private BeforeBreak m_beforeBreak = BeforeBreak.valueOf(0);
	
	
	
	/** 
	 Specifies page break after this table row &amp; Paragraph.
	 */
	AfterBreak getAfterBreak() throws Exception
	{	
		return m_afterBreak;
	}
	
	AfterBreak setAfterBreak(AfterBreak value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xfb | 4);
		m_afterBreak = value;
		return value;
	}
	private AfterBreak m_afterBreak = AfterBreak.valueOf(0);
	
	
	
	/** 
	 Specifies if the table row should be kept together with the next row.
	 */
	KeepTogether getKeepWithNext() throws Exception
	{	
		return m_keepWithNext;
	}
	
	KeepTogether setKeepWithNext(KeepTogether value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xf7 | 8);
		m_keepWithNext = value;
		return value;
	}
	private KeepTogether m_keepWithNext = KeepTogether.valueOf(0);
	
	
	
	/** 
	 Specifies the shadow border type.
	 */
	String getShadowType() throws Exception
	{	
		return m_shadowType;
	}
	
	String setShadowType(String value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xef | 16);
		m_shadowType = value;
		return value;
	}
	/**
	 * Null until setShadowType is called.
	 */
	private String m_shadowType;
	
	
	
	int getPageNumber() throws Exception
	{	
		return m_pageNumber;
	}
	
	int setPageNumber(int value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xdf | 32);
		m_pageNumber = value;
		return value;
	}
	/**
	 * Zero until set. The PageNumberKey bit tells an explicit 0 apart from unset.
	 */
	private int m_pageNumber;
	
	/** 
	 Specifies current CellBackgroundColor of rows and cells if pointer is on table
	 */
	String getBackgroundColor() throws Exception
	{	
		return m_backgroundColor;
	}
	
	String setBackgroundColor(String value) throws Exception
	{	
		m_CommonstyleFlags = (byte)(m_CommonstyleFlags & 0xbf | 64);
		m_backgroundColor = value;
		return value;
	}
	private String m_backgroundColor;
	
	// Bits marking which properties have been set, indexed by the Key constants
	byte m_CommonstyleFlags;
	/**
	 * Each key is a bit position in m_CommonstyleFlags: key 6 is mask 64. A byte holds only keys 0
	 * to 7, so a ninth property needs a wider field.
	 */
	private static final byte WritingModeKey = 0;
	private static final byte BeforeBreakKey = 1;
	private static final byte AfterBreakKey = 2;
	private static final byte KeepWithNextKey = 3;
	private static final byte ShadowTypeKey = 4;
	private static final byte PageNumberKey = 5;
	private static final byte BackgroundColorKey = 6;
}
