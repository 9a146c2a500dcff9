package com.evdevex.docio;

/** 
 Represents a field mark. Field marks are: Field Begin, Field Separator and Field End. 
 
*/
public class WFieldMark extends ParagraphItem
{
	/** 
	 Returns entity type
	 
	*/
	public EntityType getEntityType() throws Exception
	{
		return EntityType.FieldMark;
	}

	/** 
	 Character format of the field mark.
	 
	*/
	public WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_charFormat;
	}

	/** 
	 Gets or sets type of field mark.
	 
	*/
	public FieldMarkType getType() throws Exception
	{
		return m_fldMarkType;
	}
	public FieldMarkType setType(FieldMarkType value) throws Exception
	{
		m_fldMarkType = value;
		return value;
	}
/**
 * The default type is the enum constant with value 0.
 */
private FieldMarkType m_fldMarkType = FieldMarkType.valueOf(0);

	WField getParentField() throws Exception
	{
		return m_parentField;
	}
	WField setParentField(WField value) throws Exception
	{
		m_parentField = value;
		return value;
	}
	private WField m_parentField;

	WFieldMark(IWordDocument doc) throws Exception
	{
		super((WordDocument)doc);
		// Each mark owns a new character format bound to itself.
		m_charFormat = new WCharacterFormat(doc, this);
	}

	/**
	 * Copies the type and character format of another mark into a new mark for doc. The parent
	 * field is not copied.
	 */
	protected WFieldMark(WFieldMark fieldMark, IWordDocument doc) throws Exception
	{
		this(doc);
		setType(fieldMark.getType());
		m_charFormat.importContainer(fieldMark.getCharacterFormat());
		m_charFormat.copyProperties(fieldMark.getCharacterFormat());
	}

	WFieldMark(IWordDocument doc, FieldMarkType type) throws Exception
	{
		this(doc);
		m_fldMarkType = type;
	}

	/** 
	 Reads the XML attributes.
	 
	 @param reader The reader.
	*/
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Only FieldMarkType is read here. The "type" attribute the writer emits is not read back.
		if (reader.hasAttribute("FieldMarkType"))
			m_fldMarkType = FieldMarkType.valueOf(reader.readEnum("FieldMarkType", FieldMarkType.class));
	}

	/** 
	 Writes the XML attributes.
	 
	 @param writer The writer.
	*/
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		// The fixed item type FieldMark is written ahead of the mark's own type.
		writer.writeValue("type", ParagraphItemType.FieldMark);
		writer.writeValue("FieldMarkType", m_fldMarkType);
	}

	/** 
	 Initializes the XDLS holder.
	 
	*/
	protected void initXDLSHolder() throws Exception
	{
		// Registers the character format as the child element "character-format".
		getXDLSHolder().addElement("character-format", m_charFormat);
	}
}
