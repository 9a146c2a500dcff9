/*
 * Represents a shape inside a paragraph. Its placement data lives in a FileShapeAddress record,
 * its text lives in a collection of text boxes, and its header and in-cell options are packed into
 * one flag byte. Cloning runs in two steps: cloneImpl copies the record and text boxes and marks
 * the copy as cloned; cloneRelationsTo later re-owns the text box contents in the target document,
 * copies the shape drawing data and clears the mark. XML output writes the record's fields as
 * attributes, and initXDLSHolder adds the text boxes and character format as child elements. Close
 * releases the record and the text boxes.
 */
package com.evdevex.docio;

/** 
 Represents a shape object in Word document.
*/
public class ShapeObject extends ParagraphItem
{
	/** 
	 Gets the type of the entity.
	*/
	public EntityType getEntityType() throws Exception 
	{
		return EntityType.Shape;
	}

	/**
	 * Record of position, size, wrapping and shape id. It is null after close and can be set to
	 * null through setFSPA; cloneImpl checks for null, but the XML methods dereference it
	 * directly.
	 */
	private FileShapeAddress m_fspa = new FileShapeAddress();

	FileShapeAddress getFSPA() throws Exception 
	{
		return m_fspa;
	}

	FileShapeAddress setFSPA(FileShapeAddress value) throws Exception 
	{
		m_fspa = value;
		return value;
	}

	private WTextBoxCollection m_textBoxColl;

	/** 
	 Gets the auto shape TextBoxes.
	*/
	WTextBoxCollection getAutoShapeTextCollection() throws Exception 
	{
		return m_textBoxColl;
	}

	/**
	 * Bit 0 (0x1) holds the header flag and bit 2 (0x4) the allow-in-cell flag. Both setters keep
	 * every other bit as it is.
	 */
	private byte m_bFlags;

	boolean getIsHeaderAutoShape() throws Exception 
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}

	boolean setIsHeaderAutoShape(boolean value) throws Exception 
	{
		// Clears bit 0 and ORs in the new value; for example, flags 0x05 set to false give 0x04,
		// which leaves allow-in-cell set.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE | (value?0x1:0x0));
		return value;
	}

	boolean getAllowInCell() throws Exception 
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2 != 0;
	}

	boolean setAllowInCell(boolean value) throws Exception 
	{
		// Clears bit 2 and sets it from value; for example, flags 0x01 set to true give 0x05.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFB | (value?0x1:0x0) << 2);
		return value;
	}

	WCharacterFormat getCharacterFormat() throws Exception 
	{
		return m_charFormat;
	}

	ShapeObject(IWordDocument doc) throws Exception 
	{
		super((WordDocument) doc);
		m_textBoxColl = new WTextBoxCollection(doc);
		m_charFormat = new WCharacterFormat(doc, this);
	}

	void addSelf() throws Exception 
	{
		// Passes addSelf on to every text box in the collection.
		for (Object textboxObj : this.getAutoShapeTextCollection())
		{
			WTextBox textbox = (WTextBox)textboxObj;
			textbox.addSelf();
		}
	}

	void attachToParagraph(WParagraph owner, int itemPos) throws Exception 
	{
		super.attachToParagraph(owner, itemPos);
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception 
	{
		super.cloneRelationsTo(doc, nextOwner);
		for (Object textboxObj : this.getAutoShapeTextCollection())
		{
			WTextBox textbox = (WTextBox)textboxObj;
			for (Object entityObj : textbox.getChildEntities())
			{
				Entity ent = (Entity)entityObj;
				ent.cloneRelationsTo(doc, nextOwner);
				ent.setOwner(doc);
			}
		}
		// Called on the source document with the target document, so the shape's drawing data is
		// copied across. Clearing the cloned flag afterwards ends the state that cloneImpl set.
		this.getDocument().cloneShapeEscher(doc, this);
		this.setIsCloned(false);
	}

	protected Object cloneImpl() throws Exception 
	{
		ShapeObject so = (ShapeObject)super.cloneImpl();
		// Gives the copy its own collection, bound to this document, before cloneTo fills it with
		// this object's text boxes.
		so.m_textBoxColl = new WTextBoxCollection(this.getDocument());
		this.m_textBoxColl.cloneTo(so.m_textBoxColl);
		if (this.getFSPA() != null)
			so.m_fspa = this.getFSPA().clone();
		so.setIsCloned(true);
		return so;
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception 
	{
		super.writeXmlAttributes(writer);
		// These attribute names must match the ones readXmlAttributes checks, or the output cannot
		// be read back.
		writer.writeValue("type", ParagraphItemType.ShapeObject);
		writer.writeValue("ShapeID", this.m_fspa.getSpid());
		writer.writeValue("IsBelowText", this.m_fspa.getIsBelowText());
		writer.writeValue("HorizontalOrigin", this.m_fspa.getRelHrzPos());
		writer.writeValue("VerticalOrigin", this.m_fspa.getRelVrtPos());
		writer.writeValue("WrappingStyle", this.m_fspa.getTextWrappingStyle());
		writer.writeValue("WrappingType", this.m_fspa.getTextWrappingType());
		writer.writeValue("HorizontalPosition", this.m_fspa.getXaLeft());
		writer.writeValue("VerticalPosition", this.m_fspa.getYaTop());
		writer.writeValue("TxbxCount", this.m_fspa.getTxbxCount());
		writer.writeValue("Height", this.m_fspa.getHeight());
		writer.writeValue("Width", this.m_fspa.getWidth());
		writer.writeValue("IsHeader", this.getIsHeaderAutoShape());
	}


	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception 
	{
		super.readXmlAttributes(reader);
		// Each attribute is optional; an absent one leaves the current record value unchanged.
		if (reader.hasAttribute("ShapeID"))
			this.m_fspa.setSpid(reader.readInt("ShapeID"));
		if (reader.hasAttribute("IsBelowText"))
			this.m_fspa.setIsBelowText(reader.readBoolean("IsBelowText"));
		if (reader.hasAttribute("HorizontalOrigin"))
			this.m_fspa.setRelHrzPos(HorizontalOrigin.valueOf(reader.readEnum("HorizontalOrigin", HorizontalOrigin.class)));
		if (reader.hasAttribute("VerticalOrigin"))
			this.m_fspa.setRelVrtPos(VerticalOrigin.valueOf(reader.readEnum("VerticalOrigin", VerticalOrigin.class)));
		if (reader.hasAttribute("WrappingStyle"))
			this.m_fspa.setTextWrappingStyle(TextWrappingStyle.valueOf(reader.readEnum("WrappingStyle", TextWrappingStyle.class)));
		if (reader.hasAttribute("WrappingType"))
			this.m_fspa.setTextWrappingType(TextWrappingType.valueOf(reader.readEnum("WrappingType", TextWrappingType.class)));
		if (reader.hasAttribute("HorizontalPosition"))
			this.m_fspa.setXaLeft(reader.readInt("HorizontalPosition"));
		if (reader.hasAttribute("VerticalPosition"))
			this.m_fspa.setYaTop(reader.readInt("VerticalPosition"));
		if (reader.hasAttribute("TxbxCount"))
			this.m_fspa.setTxbxCount(reader.readInt("TxbxCount"));
		if (reader.hasAttribute("Height"))
			this.m_fspa.setHeight(reader.readInt("Height"));
		if (reader.hasAttribute("Width"))
			this.m_fspa.setWidth(reader.readInt("Width"));
		if (reader.hasAttribute("IsHeader"))
			this.setIsHeaderAutoShape(reader.readBoolean("IsHeader"));
	}

	protected void initXDLSHolder() throws Exception 
	{
		super.initXDLSHolder();
		// Registers the text boxes and character format as child elements, since the attribute
		// methods do not write them.
		this.getXDLSHolder().addElement("textboxes", m_textBoxColl);
		this.getXDLSHolder().addElement("character-format", m_charFormat);
	}

	void close() throws Exception 
	{
		super.close();
		m_fspa = null;
		// The null check lets close run more than once without failing on the collection.
		if (m_textBoxColl != null)
		{
			m_textBoxColl.close();
			m_textBoxColl = null;
		}
	}
}
