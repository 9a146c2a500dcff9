package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 * Represents an inline content control.
 */
public class InlineContentControl extends ParagraphItem implements IInlineContentControl
{

	/** 
	 * Paragraph items under this SdtInline.
	 */
	private ParagraphItemCollection m_paragraphItemCollection;
	/** 
	 * Properties of this content control.
	 */
	private ContentControlProperties m_controlProperties;
	/*
	 * Mapped item of this SdtInline.
	 */
	private ParagraphItem m_mappedItem;
	boolean IsMappedItem;
	/** 
	 * Bit 0: specifies whether the first level nested paragraph is parsed.
	 */
	private byte m_bFlags;

	ParagraphItem getMappedItem () throws Exception 
	{
		return m_mappedItem;
	}

	ParagraphItem setMappedItem (ParagraphItem value) throws Exception 
	{
		m_mappedItem = value;
		return value;
	}

	/** 
	 * Gets the collection of paragraph items in this inline block.
	 * Returns collection of paragraph items.
	 */
	public ParagraphItemCollection getParagraphItems () throws Exception 
	{
		// Recreates an empty collection after close() has cleared it, so callers never get null.
		if (m_paragraphItemCollection == null)
		{
			m_paragraphItemCollection = new ParagraphItemCollection (m_doc);
		}
		return m_paragraphItemCollection;
	}


	/** 
	 * Gets the ContentControl properties.
	 */
	public ContentControlProperties getContentControlProperties () throws Exception 
	{
		return m_controlProperties;
	}

	/** 
	 * Gets the character format of the break character.
	 */
	public WCharacterFormat getBreakCharacterFormat () throws Exception 
	{
		return getParaItemCharFormat ();
	}


	/** 
	 * Gets the entity type.
	 */
	public EntityType getEntityType () throws Exception 
	{
		return EntityType.InlineContentControl;
	}

	/**
	 * Ends at the end of the last child item; an empty control ends where it starts.
	 */
	int getEndPos () throws Exception 
	{
		if (getParagraphItems ().getCount () > 0)
			return getParagraphItems ().get (getParagraphItems ().getCount () - 1).getEndPos ();
		else
			return getStartPos ();
	}

	/** 
	 * Gets whether the first nested paragraph in the content control is parsed.
	 */
	boolean getIsFirstNestedParaParsed () throws Exception 
	{
		// Only bit 0 of m_bFlags is read here.
		return (Byte.toUnsignedInt (m_bFlags) & 1) != 0;
	}

	/** 
	 * Sets whether the first nested paragraph in the content control is parsed.
	 */
	boolean setIsFirstNestedParaParsed (boolean value) throws Exception 
	{
		// Masks with 0xfe to clear bit 0, then sets it from value. Other bits of m_bFlags keep
		// their state.
		m_bFlags = (byte)((int)m_bFlags & 0xfe | (value? 1 : 0));
		return value;
	}


	/** 
	 * Initializes a new instance of the InlineContentControl class.
	 */
	InlineContentControl (WordDocument doc) throws Exception 
	{
		super (doc);
		m_controlProperties = new ContentControlProperties (doc, this);
		m_paragraphItemCollection = new ParagraphItemCollection (doc);
		// Makes this control the owner of its child collection.
		m_paragraphItemCollection.setOwner (this);
		m_charFormat = new WCharacterFormat (doc, this);
	}

	/** 
	 * Initializes a new instance of the InlineContentControl class with the given control type.
	 */
	public InlineContentControl (WordDocument doc, ContentControlType controlType) throws Exception 
	{
		super (doc);
		m_controlProperties = new ContentControlProperties (doc, this);
		m_paragraphItemCollection = new ParagraphItemCollection (doc);
		m_paragraphItemCollection.setOwner (this);
		m_charFormat = new WCharacterFormat (doc, this);
		m_controlProperties.setType (controlType);
	}

	/**
	 * Any failure during cloning is swallowed and yields null.
	 */
	public InlineContentControl clone ()
	{
		try {
			return (InlineContentControl)cloneImpl ();
		}
		catch (Exception ex){
			return null;
		}
	}

	/** 
	 * Adds the child items to parent collections after loading.
	 */
	void addSelf () throws Exception 
	{

		for (Object itemObj : m_paragraphItemCollection){
			ParagraphItem item = (ParagraphItem)itemObj;
			item.addSelf ();
		}
	}


	protected Object cloneImpl () throws Exception 
	{
		InlineContentControl sdTagInline = (InlineContentControl)super.cloneImpl ();
		// Gives the clone its own child collection, so the cloned items are not shared with the
		// source.
		sdTagInline.m_paragraphItemCollection = new ParagraphItemCollection (sdTagInline);
		m_paragraphItemCollection.cloneItemsTo (sdTagInline.m_paragraphItemCollection);

		if (m_mappedItem != null)
			sdTagInline.m_mappedItem = ObjectSupport.instanceOf (m_mappedItem.clone (), ParagraphItem.class);
		// Properties are cloned and pointed at the new control instead of staying owned by the
		// source.
		sdTagInline.m_controlProperties = m_controlProperties.clone ();
		sdTagInline.m_controlProperties.setOwnerContentControl (sdTagInline);
		// A new format bound to the clone. The container is imported before the properties are
		// copied from this control's break format.
		sdTagInline.m_charFormat = new WCharacterFormat (getDocument (),sdTagInline);
		sdTagInline.m_charFormat.importContainer (getBreakCharacterFormat ());
		sdTagInline.m_charFormat.copyProperties (getBreakCharacterFormat ());
		return sdTagInline;
	}
	void cloneRelationsTo (WordDocument doc, OwnerHolder nextOwner) throws Exception 
	{
		super.cloneRelationsTo (doc, nextOwner);
		// Child relations are cloned first, then the properties, whose owner is then reset to this
		// control.
		for (int i = 0, cnt = getParagraphItems ().getCount (); i < cnt; ++i)
		{
			ParagraphItem item = getParagraphItems ().get (i);
			item.cloneRelationsTo (doc, nextOwner);
		}

		getContentControlProperties ().cloneRelationsTo (doc, nextOwner);
		getContentControlProperties ().setOwner (this);

	}

	/** 
	 * Applies base formatting of para style.
	 */
	void applyBaseFormat () throws Exception 
	{
		// Requires an owner paragraph. With no paragraph style nothing is applied. Otherwise the
		// style's character format becomes the base for this control, each child and the mapped
		// item.
		IWParagraphStyle style = getOwnerParagraph ().getStyle ();
		if (style != null)
		{
			getParaItemCharFormat ().applyBase (style.getCharacterFormat ());
			for (int i = 0; i < getParagraphItems ().getCount (); i++)
			{
				getParagraphItems ().get (i).getParaItemCharFormat ().applyBase (style.getCharacterFormat ());
			}
			if (getMappedItem () != null)
				getMappedItem ().getParaItemCharFormat ().applyBase (style.getCharacterFormat ());
		}
	}


	/** 
	 * Applies the given character style name to the child items.
	 */
	void applyBaseFormatForCharacterStyle (IWCharacterStyle style) throws Exception 
	{
		// Only direct children get the style name; this control's own format and the mapped item
		// stay untouched. style must not be null.
		for (int i = 0; i < getParagraphItems ().getCount (); i++)
		{
			getParagraphItems ().get (i).getParaItemCharFormat ().setCharStyleName (style.getName ());
		}
	}




	void close () throws Exception 
	{
		// Each part is closed and released before the base class closes. Afterwards
		// getParagraphItems returns a new empty collection.
		if (m_paragraphItemCollection != null)
		{
			m_paragraphItemCollection.close ();
			m_paragraphItemCollection = null;
		}
		if (m_controlProperties != null)
		{
			m_controlProperties.close ();
			m_controlProperties = null;
		}
		if (m_mappedItem != null)
		{
			m_mappedItem.close ();
			m_mappedItem = null;
		}
		super.close ();
	}


	/**
	 * Flattens the children into paraItems. Nested inline controls are expanded recursively, an
	 * XmlParagraphItem with math items is replaced by those items, and everything else is added as
	 * is.
	 */
	void copyItemsTo (ParagraphItemCollection paraItems) throws Exception 
	{
		for (int i = 0; i < getParagraphItems ().getCount (); i++)
		{
			XmlParagraphItem xmlParagraphItem = ObjectSupport.instanceOf (getParagraphItems ().get (i), XmlParagraphItem.class);
			if (getParagraphItems ().get (i) instanceof InlineContentControl)
			{
				((InlineContentControl)getParagraphItems ().get (i)).copyItemsTo (paraItems);
			}
			else if (xmlParagraphItem != null && xmlParagraphItem.MathParaItemsCollection != null)
			{
				// Math items are expanded the same way, recursing into nested controls.
				for (int j = 0; j < xmlParagraphItem.MathParaItemsCollection.getCount (); j++)
				{
					if (xmlParagraphItem.MathParaItemsCollection.get (j) instanceof InlineContentControl)
						((InlineContentControl)xmlParagraphItem.MathParaItemsCollection.get (j)).copyItemsTo (paraItems);
					else
						paraItems.getInnerList ().add (xmlParagraphItem.MathParaItemsCollection.get (j));
				}
			}
			else
			{
				// Items are appended through the inner list directly, not through the collection's
				// add.
				paraItems.getInnerList ().add (getParagraphItems ().get (i));
			}
		}

	}


}
