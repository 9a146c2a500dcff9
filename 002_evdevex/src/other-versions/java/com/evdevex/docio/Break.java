/*
 * Models a break item inside a paragraph, holding its break type and an optional text range that
 * carries its formatting and text. The text range is created lazily and owned by the break;
 * closing, cloning and relation cloning pass through it when it exists. For line breaks only,
 * attaching to a paragraph adds the range's text to the paragraph's text, and detaching removes it
 * by length. Serialization writes the item type and break type and registers the range as a child
 * element.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents a single document break element.
*/

public class Break extends ParagraphItem
{
	/**
	 * The constructors overwrite this default.
	 */
	private BreakType m_breakType = BreakType.valueOf(0);

	private WTextRange m_lineBreakText;

	HtmlToDocLayoutInfo m_htmlToDocLayoutInfo;

	HtmlToDocLayoutInfo getHtmlToDocLayoutInfo() throws Exception
	{
		if (m_htmlToDocLayoutInfo == null)
		{
			m_htmlToDocLayoutInfo = new HtmlToDocLayoutInfo();
		}
		return m_htmlToDocLayoutInfo;
	}

	public EntityType getEntityType() throws Exception
	{
		return EntityType.Break;
	}

	/** 
	 Gets the break type.
	*/
	public BreakType getBreakType() throws Exception
	{
		return this.m_breakType;
	}

	
	/** 
	 Gets the text range object associated with this break.
	*/

	public WTextRange getTextRange() throws Exception
	{
		// Reading the range creates it on first use and makes this break its owner, so even
		// reading the character format makes a range exist.
		if (this.m_lineBreakText == null)
		{
			this.m_lineBreakText = new WTextRange(this.getDocument());
			this.m_lineBreakText.setOwner(this);
		}

		return this.m_lineBreakText;
	}
	/** 
	 sets the text range object associated with this break.
	*/

	public WTextRange setTextRange(WTextRange value) throws Exception
	{
		this.m_lineBreakText = value;
		return value;
	}

	WCharacterFormat getCharacterFormat() throws Exception
	{
		return this.getTextRange().getCharacterFormat();
	}

	int getEndPos() throws Exception
	{
		// Uses the field, not getTextRange, so no range is created here; with base end position 10
		// and a one-character range text the result is 11.
		return super.getEndPos() + (this.m_lineBreakText != null ? this.m_lineBreakText.getText().length() : 0);
	}
	public Break(IWordDocument doc) throws Exception
	{
		this(doc, BreakType.LineBreak);
	}
	public Break(IWordDocument doc, BreakType breakType) throws Exception
	{
		super((WordDocument)doc);
		// The one-argument constructor passes LineBreak.
		this.m_breakType = breakType;
	}

	void close() throws Exception
	{
		if (this.m_lineBreakText != null)
		{
			// The range is closed and dropped before the base item closes.
			this.m_lineBreakText.close();
			this.m_lineBreakText = null;
		}
		super.close();
	}

	protected Object cloneImpl() throws Exception
	{
		Break item = (Break)super.cloneImpl();

		if (this.m_lineBreakText != null)
		{
			// The copied range is re-owned by the clone so the two breaks do not share an owner.
			item.m_lineBreakText = (WTextRange)ObjectSupport.instanceOf(this.m_lineBreakText.clone(), WTextRange.class);
			item.m_lineBreakText.setOwner(item);
		}

		return item;
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
		if (this.m_lineBreakText != null)
		{
			this.m_lineBreakText.cloneRelationsTo(doc, nextOwner);
		}
	}
	void attachToParagraph(WParagraph paragraph, int itemPos) throws Exception
	{
		super.attachToParagraph(paragraph, itemPos);

		WParagraph ownerParagraph = this.getOwnerParagraphValue();
		// Text is added only when a paragraph owns the item, the type is LineBreak, and a range
		// already exists.
		if (ownerParagraph != null && this.m_breakType.getEnumValue() == BreakType.LineBreak.getEnumValue() && this.m_lineBreakText != null)
		{
			ownerParagraph.updateText(this, 0, this.m_lineBreakText.getText(), true);
		}
	}

	void detach() throws Exception
	{
		super.detach();

		WParagraph ownerParagraph = this.getOwnerParagraphValue();
		if (ownerParagraph != null && this.m_breakType.getEnumValue() == BreakType.LineBreak.getEnumValue() && this.m_lineBreakText != null)
		{
			// Passes the range text's length and an empty string, mirroring the offset 0 and full
			// text given on attach.
			ownerParagraph.updateText(this, this.m_lineBreakText.getText().length(), "", true);
		}
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.Break);
		writer.writeValue("BreakType", this.getBreakType());
	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// Reads the name through readEnum and converts it with BreakType.valueOf; the text range
		// is not read here.
		this.m_breakType = BreakType.valueOf(reader.readEnum("BreakType", BreakType.class));
	}

	protected void initXDLSHolder() throws Exception
	{
		// Calling getTextRange here creates the range if needed, so the element is always
		// registered.
		this.getXDLSHolder().addElement("text-range", this.getTextRange());
	}
}
