/*
 * Models a break item inside a paragraph, with a break type and an optional text range that
 * carries its text and character format. The range is created lazily, owned by this break, and is
 * closed, cloned and re-owned along with it. When the break is attached to or detached from a
 * paragraph, line and text-wrapping breaks pass the range's text to the owning paragraph through
 * updateText. getEndPos counts the length of that text. getAsString and compare treat line and
 * text-wrapping breaks as one kind, while other types match only by equal enum value.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class Break extends ParagraphItem
{
	//Fields
	BreakType m_breakType = BreakType.valueOf(0);
	/**
	 * Null until getTextRange or setTextRange fills it; attach, detach, getEndPos and close skip
	 * their range work while it is null.
	 */
	private WTextRange m_lineBreakText;
	HtmlToDocLayoutInfo m_htmlToDocLayoutInfo;

	//Properties
	HtmlToDocLayoutInfo getHtmlToDocLayoutInfo() throws Exception
	{
		if(m_htmlToDocLayoutInfo == null)
			m_htmlToDocLayoutInfo  =  new HtmlToDocLayoutInfo();
		return m_htmlToDocLayoutInfo;
	}

	public EntityType getEntityType() throws Exception
	{
		return EntityType.Break;
	}

	public BreakType getBreakType() throws Exception
	{
		return m_breakType;
	}

	public WTextRange getTextRange() throws Exception
	{
		// Creating the range here sets this break as its owner, and any call to getCharacterFormat
		// also ends up here.
		if (m_lineBreakText == null)
		{
			m_lineBreakText = new WTextRange(this.getDocument());
			m_lineBreakText.setOwner(this);
		}

		return m_lineBreakText;
	}

	public WTextRange setTextRange(WTextRange value) throws Exception
	{
		m_lineBreakText = value;
		return value;
	}

	WCharacterFormat getCharacterFormat() throws Exception
	{
		return this.getTextRange().getCharacterFormat();
	}

	int getEndPos() throws Exception {
		// For example, a base end of 10 with range text "ab" gives 12, and with no range it stays
		// 10.
		return super.getEndPos() + (m_lineBreakText != null ? m_lineBreakText.getText().length() : 0);
	}

	//Constructors
	public Break(IWordDocument doc) throws Exception
	{
		this(doc,BreakType.LineBreak);
	}

	public Break(IWordDocument doc, BreakType breakType) throws Exception
	{
		super((WordDocument )doc);
		m_breakType = breakType;
		// Setting clear-all goes through getCharacterFormat, so every text-wrapping break gets its
		// text range at construction.
		if(breakType.getEnumValue() == BreakType.TextWrappingBreak.getEnumValue())
			this.getCharacterFormat().setBreakClear(BreakClearType.All);
	}

	//Methods
	@Override
	void close() throws Exception {
		if (m_lineBreakText != null)
		{
			m_lineBreakText.close();
			m_lineBreakText = null;
		}

		super.close();
	}

	@Override
	protected Object cloneImpl() throws Exception
	{
		Break item = (Break)super.cloneImpl();

		if (m_lineBreakText != null)
		{
			item.m_lineBreakText = ObjectSupport.instanceOf(m_lineBreakText.clone(),WTextRange.class);
			// Points the copied range at the new break rather than at this one.
			item.m_lineBreakText.setOwner(item);
		}

		return item;
	}

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);

		if (m_lineBreakText != null)
			m_lineBreakText.cloneRelationsTo(doc, nextOwner);
	}

	@Override
	void attachToParagraph( WParagraph paragraph, int itemPos) throws Exception
	{
		super.attachToParagraph(paragraph, itemPos);

		WParagraph ownerParagraph = this.getOwnerParagraphValue();

		if (ownerParagraph != null)
		{
			if (m_breakType.getEnumValue() == BreakType.LineBreak.getEnumValue() || m_breakType.getEnumValue() == BreakType.TextWrappingBreak.getEnumValue())
			{
				// Both checks are needed because the owner paragraph can be null even after the
				// base attach runs.
				if (m_lineBreakText != null)
					ownerParagraph.updateText(this, 0, m_lineBreakText.getText(), true);
			}
		}
	}

	@Override
	void detach() throws Exception
	{
		super.detach();

		WParagraph ownerParagraph = this.getOwnerParagraphValue();

		if (ownerParagraph != null)
		{
			if (m_breakType.getEnumValue() == BreakType.LineBreak.getEnumValue() || m_breakType.getEnumValue() == BreakType.TextWrappingBreak.getEnumValue())
			{
				if (m_lineBreakText != null)
					ownerParagraph.updateText(this, m_lineBreakText.getText().length(), "", true);
			}
		}
	}

	@Override
	public void writeXmlAttributes( IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);

		writer.<ParagraphItemType>writeValue("type",ParagraphItemType.Break);
		writer.<BreakType>writeValue("BreakType",this.getBreakType());
	}

	@Override
	public void readXmlAttributes( IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);

		m_breakType = BreakType.valueOf(reader.readEnum("BreakType", BreakType.class));
	}

	@Override
	protected void initXDLSHolder() throws Exception {
		// Registering the range as the "text-range" element also creates it if it did not exist
		// yet.
		this.getXDLSHolder().addElement("text-range", this.getTextRange());
	}

	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport breakString = new StringBuilderSupport();

		// The properties string is placed between two 0x18 characters.
		breakString.append(((char) 0x18));
		breakString.append(this.getProperties());
		breakString.append(((char) 0x18));

		return breakString;
	}

	StringBuilderSupport getProperties() throws Exception
	{
		StringBuilderSupport formatString = new StringBuilderSupport();
		if((this.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) || (this.getBreakType().getEnumValue() == BreakType.TextWrappingBreak.getEnumValue()))
		{
			// Text-wrapping breaks write LineBreak's value, so both kinds give the same string.
			formatString.append(Int32Support.toString(BreakType.LineBreak.getEnumValue()));
		}
		else
		{
			formatString.append(Int32Support.toString(this.getBreakType().getEnumValue()));
		}
		return formatString;
	}

	boolean compare(Break breakItem) throws Exception
	{
		if((this.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) ||(this.getBreakType().getEnumValue() == BreakType.TextWrappingBreak.getEnumValue()))
		{
			// For example, a TextWrappingBreak compared with a LineBreak returns true, while a
			// PageBreak equals only another PageBreak.
			if((breakItem.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) ||(breakItem.getBreakType().getEnumValue() == BreakType.TextWrappingBreak.getEnumValue()))
				return true;
			else
				return false;
		}
		else
		{
			if(breakItem.getBreakType().getEnumValue() == this.getBreakType().getEnumValue())
				return true;
			else
				return false;
		}
	}
}
