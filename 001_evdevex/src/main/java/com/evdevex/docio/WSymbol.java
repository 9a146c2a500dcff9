package com.evdevex.docio;

import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/** 
 represents a character symbol.
*/
public class WSymbol extends ParagraphItem
{
	/** 
	 Returns the EntityType of the IEntity.
	*/
	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.Symbol;
	}
	/** 
	 Gets the character format of the symbol.
	*/
	public WCharacterFormat getCharacterFormat() throws Exception {
		return m_charFormat;
	}
	/** 
	 return or set the font name of symbol.
	*/
	public String getFontName() throws Exception {
		return m_fontName;
	}
	public String setFontName(String value) throws Exception {
		m_fontName = value;
		return value;
	}
	/**
	 * Used until readXmlAttributes or setFontName replaces it.
	 */
	private String m_fontName = "Symbol";
	/** 
	 Represent the symbol code which is shown in the docment.
	*/
	public byte getCharacterCode() throws Exception {
		return m_charCode;
	}
	public byte setCharacterCode(byte value) throws Exception {
		m_charCode = value;
		return value;
	}
	private byte m_charCode = 0;
	/** 
	 Gets and sets char Code Ext.
	*/
	byte getCharCodeExt() throws Exception {
		return m_charCodeExt;
	}
	byte setCharCodeExt(byte value) throws Exception {
		m_charCodeExt = value;
		return value;
	}
	private byte m_charCodeExt = 0;
	/** 
	 Gets char value.
	*/
	String getCharValue() throws Exception {
		// Example: an ext value of 240 gives the prefix "F0"; any other value gives "00". The code
		// byte follows, formatted with "X2". Bytes are read unsigned, so a stored -16 also counts
		// as 240.
		return StringSupport.concat(new Object[]{Byte.toUnsignedInt(getCharCodeExt()) != 240 ? "00" : "F0", ByteSupport.toString(getCharacterCode(), "X2")});
	}

	private String m_charValue = "";
	/** 
	 Constructor
	*/
	public WSymbol(IWordDocument doc) throws Exception
{
		super((WordDocument)doc);
		m_charFormat = new WCharacterFormat(doc,this);
	}
	/** 
	 Creates a full copy of this symbol.
	*/
	@Override
	protected Object cloneImpl() throws Exception {
		WSymbol sm = (WSymbol)super.cloneImpl();
		return sm;
	}
	/** 
	 Init Tags for XDLS Serialization
	*/
	@Override
	protected void initXDLSHolder() throws Exception {
		super.initXDLSHolder();
		getXDLSHolder().addElement("character-format", this.m_charFormat);
	}
	/** 
	 Write Symbol element XML elements
	*/
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.Symbol);
		writer.writeValue("FontName", this.getFontName());
		// Written unsigned, so codes 128–255 come out as 128–255 instead of as negative numbers.
		writer.writeValue("CharCode", Byte.toUnsignedInt(this.getCharacterCode()));
		writer.writeValue("CharCodeExt",Byte.toUnsignedInt(this.getCharCodeExt()));
	}

	/** 
	 Reads Symbol specific attributes
	*/
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		// An absent attribute leaves the current value unchanged, for example the default font
		// name.
		super.readXmlAttributes(reader);
		//Read the Font Name
		if (reader.hasAttribute("FontName"))
			this.setFontName(reader.readString("FontName"));
		//Read the Character Code
		if (reader.hasAttribute("CharCode"))
			this.setCharacterCode(reader.readByte("CharCode"));
		//Read the extended mode Character Code
		if (reader.hasAttribute("CharCodeExt"))
			this.setCharCodeExt(reader.readByte("CharCodeExt"));
	}
	/** 
	 Return the data of the symbol.
	*/
	StringBuilderSupport getAsString() throws Exception {
		StringBuilderSupport symbolString = new StringBuilderSupport();
		// Char 23 delimits the property text on both sides.
		symbolString.append((char)23);
		symbolString.append(getProperties());
		symbolString.append((char)23);
		return symbolString;
	}
	/** 
	 get the properties of symbol.
	*/
	StringBuilderSupport getProperties() throws Exception {
		StringBuilderSupport formatString = new StringBuilderSupport();
		// Four fields, each followed by ";", in this order: code, ext, char value, font name.
		formatString.append(StringSupport.concat(new Object[]{ByteSupport.toString(getCharacterCode()), ";"}));
		formatString.append(StringSupport.concat(new Object[]{ByteSupport.toString(getCharCodeExt()), ";"}));
		formatString.append(StringSupport.concat(new Object[]{getCharValue(), ";"}));
		formatString.append(StringSupport.concat(new Object[]{getFontName(), ";"}));
		return formatString;
	}
	/** 
	 Compare two symbols.
	*/
	boolean compare(WSymbol symbol) throws Exception {
		// Bytes are compared as unsigned values. Font names are compared through
		// ObjectSupport.equals.
		if ((Byte.toUnsignedInt(this.getCharacterCode()) == Byte.toUnsignedInt(symbol.getCharacterCode())) && (Byte.toUnsignedInt(this.getCharCodeExt()) == Byte.toUnsignedInt(symbol.getCharCodeExt()) && ObjectSupport.equals(this.getCharValue(), symbol.getCharValue())) && ObjectSupport.equals(this.getFontName(), symbol.getFontName()))
			return true;
		else
			return false;
	}

}
