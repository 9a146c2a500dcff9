package com.evdevex.docio;

/**
 * Represents a Word style.
 */
class WordStyle
{
	private byte[] m_tapx;
	private WordStyleType m_typeCode;
	private int m_baseStyleIndex;
	private int m_nextStyleIndex;
	private int m_linkStyleIndex;
	private int m_id;
	/**
	 * Five booleans packed into one byte. Bit 0 is character style, bit 1 UPE, bit 2 primary, bit
	 * 3 semi-hidden and bit 4 unhide when used. Each setter changes only its own bit.
	 */
	private byte m_bFlags;
	private String m_strName;
	private WordStyleSheet m_styleSheet;
	private CharacterPropertyException m_chpx;
	private ParagraphPropertyException m_papx;

	/**
	 * Constructor for WordStyle.
	 * @throws Exception 
	 */
	WordStyle() throws Exception
	{
		// A new style starts with no name, no style sheet, id -1 and every flag clear.
		m_baseStyleIndex = 4095;
		m_nextStyleIndex = 4095;
		m_linkStyleIndex = 0;
		m_id = -1;
		// Code 0 matches none of the named types, so this is a fresh instance whose toString gives
		// "0".
		m_typeCode = WordStyleType.valueOf(0);
		m_tapx = null;
	}

	/**
	 * Creates a named style of the given style sheet, with empty character and paragraph
	 * properties for the writer to fill.
	 */
	WordStyle(WordStyleSheet styleSheet, String name) throws Exception
	{
		this();
		m_styleSheet = styleSheet;
		m_strName = name;
		m_chpx = new CharacterPropertyException();
		m_papx = new ParagraphPropertyException();
	}

	/**
	 * Gets or sets the character properties (CHPX) of the style.
	 */
	CharacterPropertyException getCHPX() throws Exception
	{
		return m_chpx;
	}
	CharacterPropertyException setCHPX(CharacterPropertyException value) throws Exception
	{
		m_chpx = value;
		return value;
	}

	/**
	 * Gets or sets the paragraph properties (PAPX) of the style.
	 */
	ParagraphPropertyException getPAPX() throws Exception
	{
		return m_papx;
	}
	ParagraphPropertyException setPAPX(ParagraphPropertyException value) throws Exception
	{
		m_papx = value;
		return value;
	}

	/**
	 * Gets or sets the TAP or Table style data.
	 * @throws Exception 
	 */
	byte[] getTableStyleData() throws Exception
	{
		return m_tapx;

	}
	byte[] setTableStyleData(byte[] value) throws Exception
	{
		m_tapx = value;
		return value;

	}

	/**
	 * One shared mutable instance built at class load, so setters called on it affect every
	 * holder.
	 */
	static WordStyle Empty;
	static
	{
		try
		{
			Empty = new WordStyle();
		}
		catch (Exception e)
		{
		}
	}
	/**
	 * Gets or sets the style type code.
	 * @throws Exception 
	 */
	WordStyleType getTypeCode() throws Exception
	{
		return m_typeCode;

	}

	WordStyleType setTypeCode(WordStyleType value) throws Exception
	{
		m_typeCode = value;
		return value;
	}

	/**
	 * Gets or sets the index of the base style.
	 * @throws Exception 
	 */
	int getBaseStyleIndex() throws Exception
	{
		return m_baseStyleIndex;
	}
	int setBaseStyleIndex(int value) throws Exception
	{
		m_baseStyleIndex = value;
		return value;

	}

	/**
	 * Gets or sets the style's identifier.
	 * @throws Exception 
	 */
	int getID() throws Exception
	{
		return m_id;
	}
	int setID(int value) throws Exception
	{
		m_id = value;
		return value;
	}

	boolean getIsCharacterStyle() throws Exception
	{
		return Byte.toUnsignedInt((byte)(m_bFlags & 1)) != 0;
	}
	boolean setIsCharacterStyle(boolean value) throws Exception
	{
		// The mask clears bit 0, then it is set from value. Flags 0x1A with value true become
		// 0x1B.
		m_bFlags = (byte)((m_bFlags & (byte)0xFE) | (byte)(value ? 1 : 0));
		return value;
	}

	/**
	 * Gets or sets the style name.
	 * @throws Exception 
	 */
	String getName() throws Exception
	{
		return m_strName;
	}
	String setName(String value) throws Exception
	{
		m_strName = value;
		return value;
	}

	/**
	 * Gets or sets the UPE flag of this style.
	 * @throws Exception 
	 */
	boolean getHasUpe() throws Exception
	{
		// Mask, then shift: flags 0x06 give (6 & 2) >> 1 = 1, so true.
		return (Byte.toUnsignedInt(m_bFlags) & 2) >> 1 != 0;
	}
	boolean setHasUpe(boolean value) throws Exception
	{
		m_bFlags = (byte)((m_bFlags & (byte)0xFD) | (byte)((value ? 1 : 0) << 1));
		return value;
	}

	/**
	 * Gets or sets the index of the next associated style.
	 * @throws Exception 
	 */
	int getNextStyleIndex() throws Exception
	{
		return m_nextStyleIndex;
	}
	int setNextStyleIndex(int value) throws Exception
	{
		m_nextStyleIndex = value;
		return value;
	}

	/**
	 * Gets or sets the index of the link associated with the style.
	 * @throws Exception 
	 */
	int getLinkStyleIndex() throws Exception
	{
		return m_linkStyleIndex;
	}

	int setLinkStyleIndex(int value) throws Exception
	{
		m_linkStyleIndex = value;
		return value;
	}

	/**
	 * Gets or sets a value indicating whether the style is primary.
	 * @throws Exception 
	 */
	boolean getIsPrimary() throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 4) >> 2 != 0;
	}
	boolean setIsPrimary(boolean value) throws Exception
	{
		m_bFlags = (byte)((m_bFlags & (byte)0xFB) | (byte)((value ? 1 : 0) << 2));
		return value;
	}

	/**
	 * Gets or sets a value indicating whether the style is semi-hidden.
	 * @throws Exception 
	 */
	boolean getIsSemiHidden() throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 8) >> 3 != 0;
	}
	boolean setIsSemiHidden(boolean value) throws Exception
	{
		m_bFlags = (byte)((m_bFlags & (byte)0xF7) | (byte)((value ? 1 : 0) << 3));
		return value;
	}

	/**
	 * Gets or sets a value indicating whether the style is unhidden when used.
	 * @throws Exception 
	 */
	boolean getUnhideWhenUsed() throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 16) >> 4 != 0;
	}
	boolean setUnhideWhenUsed(boolean value) throws Exception
	{
		m_bFlags = (byte)((m_bFlags & (byte)0xEF) | (byte)((value ? 1 : 0) << 4));
		return value;
	}

	/**
	 * Gets the style sheet that contains this style.
	 * @throws Exception 
	 */
	WordStyleSheet getStyleSheet() throws Exception
	{
		return m_styleSheet;
	}

	/**
	 * Updates the style name.
	 * @throws Exception 
	 */
	void updateName(String name) throws Exception
	{

		// Same effect as setName without returning the value.
		m_strName = name;
	}
}
