/*
 * Models an inline content control: a paragraph item that owns a collection of child paragraph
 * items, a set of control properties and its own character format. Its end position, style
 * application, cloning, relation cloning and closing each walk the child collection. An optional
 * mapped item is also cloned, styled and closed with the control. copyItemsTo flattens nested
 * controls and math item lists into a plain target collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class InlineContentControl extends ParagraphItem implements IInlineContentControl
{
	private ContentControlProperties m_controlProperties;
	private ParagraphItemCollection m_paragraphItemCollection;
	private ParagraphItem m_mappedItem;

	ParagraphItem getMappedItem() throws Exception {
		return m_mappedItem;
	}

	ParagraphItem setMappedItem(ParagraphItem value) throws Exception {
		m_mappedItem = value;
		return value;
	}

	public ParagraphItemCollection getParagraphItems() throws Exception {
		// This rebuilds the collection if close() has set it to null; the rebuilt collection is
		// created from the document alone and is given no owner.
		if (m_paragraphItemCollection == null)
			m_paragraphItemCollection = new ParagraphItemCollection(m_doc);
		return m_paragraphItemCollection;
	}

	public ContentControlProperties getContentControlProperties() throws Exception {
		return m_controlProperties;
	}

	public WCharacterFormat getBreakCharacterFormat() throws Exception {
		return getParaItemCharFormat();
	}

	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.InlineContentControl;
	}

	@Override
	int getEndPos() throws Exception
	{
		// An empty control ends where it starts; otherwise its end is the end position of its last
		// child.
		if (getParagraphItems().getCount() > 0)
		{
			return getParagraphItems().get(getParagraphItems().getCount() - 1).getEndPos();
		}
		return getStartPos();
	}

	/**
	 * This package-level constructor leaves the control type unset; the public constructor below
	 * sets the type only after the properties object exists.
	 */
	InlineContentControl(WordDocument doc) throws Exception
	{
		super(doc);
		m_controlProperties = new ContentControlProperties(doc, this);
		m_paragraphItemCollection = new ParagraphItemCollection(doc);
		m_paragraphItemCollection.setOwner(this);
		m_charFormat = new WCharacterFormat(doc, this);
	}

	public InlineContentControl(WordDocument doc, ContentControlType controlType) throws Exception
	{
		super(doc);
		m_controlProperties = new ContentControlProperties(doc, this);
		m_paragraphItemCollection = new ParagraphItemCollection(doc);
		m_paragraphItemCollection.setOwner(this);
		m_charFormat = new WCharacterFormat(doc, this);
		m_controlProperties.setType(controlType);
	}

	/**
	 * Any exception raised during cloning returns null instead of propagating.
	 */
	public InlineContentControl clone()
	{
		try {
			return (InlineContentControl) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}

	void addSelf() throws Exception {
		for (Object tempObj_item : m_paragraphItemCollection){
			ParagraphItem item = (ParagraphItem)tempObj_item;
			item.addSelf();
		}
	}

	protected Object cloneImpl() throws Exception {
		// After the base copy, the clone's collection, mapped item, properties and format are each
		// replaced with new objects, so the clone does not hold the original's instances.
		InlineContentControl sdTagInline = (InlineContentControl) super.cloneImpl();
		sdTagInline.m_paragraphItemCollection = new ParagraphItemCollection(sdTagInline);
		m_paragraphItemCollection.cloneItemsTo(sdTagInline.m_paragraphItemCollection);
		if (m_mappedItem != null)
		{
			sdTagInline.m_mappedItem = (ParagraphItem)ObjectSupport.instanceOf(m_mappedItem.clone(), ParagraphItem.class);
		}
		sdTagInline.m_controlProperties = m_controlProperties.clone();
		// The cloned properties are pointed back at the clone rather than at this control.
		sdTagInline.m_controlProperties.setOwnerContentControl(sdTagInline);

		// The clone gets a fresh format that then takes both the container and the property values
		// of this control's break format.
		sdTagInline.m_charFormat = new WCharacterFormat(getDocument(), sdTagInline);
		sdTagInline.m_charFormat.importContainer(getBreakCharacterFormat());
		sdTagInline.m_charFormat.copyProperties(getBreakCharacterFormat());

		return sdTagInline;
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
		// The base relations are copied first, then each child's, then the properties'; afterwards
		// the properties' owner is set back to this control.
		super.cloneRelationsTo(doc, nextOwner);
		int cnt = getParagraphItems().getCount();
		for (int i = 0; i < cnt; i++) {
			ParagraphItem item = ((ParagraphItem) getParagraphItems().get(i));
			item.cloneRelationsTo(doc, nextOwner);
		}
		getContentControlProperties().cloneRelationsTo(doc, nextOwner);
		getContentControlProperties().setOwner(this);
	}

	void applyBaseFormat() throws Exception {
		// Nothing changes when the owning paragraph has no style; otherwise the control, every
		// child and the mapped item take the style's character format as their base.
		IWParagraphStyle style = getOwnerParagraph().getStyle();
		if (style != null) {
			getParaItemCharFormat().applyBase(style.getCharacterFormat());
			for (int i = 0; i < getParagraphItems().getCount(); i++) {
				getParagraphItems().get(i).getParaItemCharFormat().applyBase(style.getCharacterFormat());
			}
			if(getMappedItem()!=null)
			{
				getMappedItem().getParaItemCharFormat().applyBase(style.getCharacterFormat());
			}
		}
	}

	/**
	 * Only the children receive the style name; the control's own format and the mapped item keep
	 * theirs.
	 */
	void applyBaseFormatForCharacterStyle(IWCharacterStyle style) throws Exception {
		for (int i = 0; i < getParagraphItems().getCount(); i++) {
			((ParagraphItem)getParagraphItems().get(i)).getParaItemCharFormat().setCharStyleName(style.getName());
		}
	}
	void close() throws Exception
	{
		// Each member is nulled after closing, so a second close skips it; the base close runs
		// last.
		if (m_paragraphItemCollection != null)
		{
			m_paragraphItemCollection.close();
			m_paragraphItemCollection = null;
		}
		if (m_controlProperties != null)
		{
			m_controlProperties.close();
			m_controlProperties = null;
		}
		if (m_mappedItem != null)
		{
			m_mappedItem.close();
			m_mappedItem = null;
		}
		super.close();
	}

	void copyItemsTo(ParagraphItemCollection paraItems) throws Exception
	{
		for (int i = 0; i < getParagraphItems().getCount(); i++)
		{
			// The check covers nested controls and math item lists, one level deep inside the math
			// list. For example, [text, control[a, b]] appends text, a and b to the target.
			XmlParagraphItem xmlParagraphItem = (XmlParagraphItem)ObjectSupport.instanceOf(getParagraphItems().get(i), XmlParagraphItem.class);
			if (getParagraphItems().get(i) instanceof InlineContentControl)
			{
				((InlineContentControl)getParagraphItems().get(i)).copyItemsTo(paraItems);
			}
			else if (xmlParagraphItem != null && xmlParagraphItem.MathParaItemsCollection != null)
			{
				for (int j = 0; j < xmlParagraphItem.MathParaItemsCollection.getCount(); j++)
				{
					if (xmlParagraphItem.MathParaItemsCollection.get(j) instanceof InlineContentControl)
						((InlineContentControl)xmlParagraphItem.MathParaItemsCollection.get(j)).copyItemsTo(paraItems);
					else
						paraItems.getInnerList().add(xmlParagraphItem.MathParaItemsCollection.get(j));
				}
			}
			else
				paraItems.getInnerList().add(getParagraphItems().get(i));
		}
	}

	boolean IsMappedItem;

}
