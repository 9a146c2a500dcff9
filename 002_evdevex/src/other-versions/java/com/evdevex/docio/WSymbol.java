package com.evdevex.docio;

/** 
 Represents a symbol character.
*/
public class WSymbol extends ParagraphItem
{
	
	public EntityType getEntityType() throws Exception
	{
		return EntityType.Symbol;
	}

	
	/** 
	 Gets format of the entity.
	 
	*/
	
	
	public WCharacterFormat getCharacterFormat() throws Exception {
		return m_charFormat;
	}

	/** 
	 Gets and sets the name of the first preferred TrueType
	  font used to represent the characters of this run.
	 
	*/
	
	
	
	public String getFontName() throws Exception {
		return m_fontName;
	}
	public String setFontName(String value) throws Exception {
		m_fontName = value;
		return value;
	}
	/**
	 * This default stays when FontName is missing from the XML.
	 */
	private String m_fontName = "Symbol";
	
	/** 
	 Gets and sets the character code of the symbol.
	 
	*/
	public byte getCharacterCode() throws Exception
	{
		return m_charCode;
	}
	public byte setCharacterCode(byte value) throws Exception
	{
		m_charCode = value;
		return value;
	}
	private byte m_charCode = 0x0000;
	
	/** 
	  Gets and sets the character code extension of the symbol.
	 
	*/
	byte getCharCodeExt() throws Exception
	{
		return m_charCodeExt;
	}
	byte setCharCodeExt(byte value) throws Exception
	{
		
		m_charCodeExt = value;
		
		return value;
	}
	private byte m_charCodeExt = 0x0000;


	
	/** 
	 Initializes a new instance of the 'WSymbol' class.
	 
	 @param doc MS Word document.
	*/
	public WSymbol(IWordDocument doc) throws Exception
	{
		super((WordDocument)doc);
		// Created after the base constructor, with this symbol as its owner.
		m_charFormat = new WCharacterFormat(doc, this);
	}

	protected Object cloneImpl() throws Exception{
		
		WSymbol sm = (WSymbol)super.cloneImpl();
		return sm; 
	}
	
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// Writes the character format as a child element named "character-format".
		getXDLSHolder().addElement("character-format", m_charFormat);
	}
	
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.Symbol);
		writer.writeValue("FontName", getFontName());
		// Both bytes are written as unsigned values, so (byte)0xF0 is written as 240, not -16.
		writer.writeValue("CharCode", Byte.toUnsignedInt(getCharacterCode()));
		writer.writeValue("CharCodeExt", Byte.toUnsignedInt(getCharCodeExt()));
	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);

		// Each attribute is optional; a missing one leaves the current value, such as "Symbol" or
		// 0.
		if (reader.hasAttribute("FontName"))
			setFontName((String)reader.readString("FontName"));

		if (reader.hasAttribute("CharCode"))
			setCharacterCode(reader.readByte("CharCode"));

		if (reader.hasAttribute("CharCodeExt"))
		    setCharCodeExt(reader.readByte("CharCodeExt"));
	}
}
