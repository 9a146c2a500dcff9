/*
 * Supplies the shared base behaviour for items placed inside a paragraph: a packed flag byte, a
 * start position, and a character format that can be lazily taken from the owning paragraph's mark
 * format. Style application, revision marks and re-attachment all go through that character
 * format, and Break and InlineContentControl items also update their own formats. Copying runs
 * through cloneImpl, which copies the format and the revisions, and then cloneRelationsTo, which
 * adapts the formats to a destination document. The remaining getters pass floating-object layout
 * queries to Shape, WTextBox, GroupShape or WPicture, and compute relative widths and heights from
 * the enclosing section's page setup.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.time.LocalDateTime;

/**
 * Represent the base-class for all paragraph items.
 */
public abstract class ParagraphItem extends WidgetBase implements IParagraphItem
{
	/**
	 * Position of the item in the paragraph's text; changing it through setStartPos also raises
	 * the detached-text-changed flag.
	 */
	private int m_startIndex;
	
	/**
	 * Character format object.
	 */
	protected WCharacterFormat m_charFormat;

	/**
	 * Flags-based structure, contains some ParagraphItem options
	 */
	private byte m_bFlags = 0x4;
	
	/**
	 * Bit layout of m_bFlags: 0x1 skip-DOCX, 0x2 cloned, 0x4 detached-text-changed, 0x20 mapped;
	 * the initial value 0x4 means a new item starts with only detached-text-changed set.
	 */
	boolean getSkipDocxItem() throws Exception
	{
		return (((int)m_bFlags) & 0x1) != 0;
	}
	
	boolean setSkipDocxItem(boolean value) throws Exception
	{
		// Masking with 0xfe clears only bit 0 before OR-ing in the new value, so the other flags
		// survive; e.g. flags 0x05 set to false give 0x04.
		m_bFlags = (byte)((((int)m_bFlags) & 0xfe) | (value? 1 : 0));
		return value;
	}
	
	boolean getIsMappedItem() throws Exception
	{
		return (((m_bFlags & 0x20)) >> 5) != 0;
	}
	
	boolean setIsMappedItem(boolean value) throws Exception
	{
		// 0xdf clears bit 5 (0x20) and the value is shifted into it; e.g. flags 0x04 set to true
		// become 0x24.
		m_bFlags = (byte)((((int)m_bFlags) & 0xdf) | ((value ? 1 : 0) << 5));
		return value;
	}
	
	boolean getIsCloned() throws Exception
	{
		return (((m_bFlags & 0x2)) >> 1) != 0;
	}
	
	boolean setIsCloned(boolean value) throws Exception
	{
		// 0xfd clears bit 1 only; like the other flag setters, this returns its argument rather
		// than the stored byte.
		m_bFlags = (byte)((((int)m_bFlags) & 0xfd) | ((value ? 1 : 0) << 1));
		return value;
	}
	
	/**
	 * Gets the ownerparagraph.
	 */
	@Override
	public WParagraph getOwnerParagraph() throws Exception
	{
		// Items inside an inline content control have the control as owner, so the paragraph is
		// found by walking up the owner chain; otherwise only a direct WParagraph owner counts and
		// any other owner yields null.
		if (getOwner() instanceof InlineContentControl)
			return getOwnerParagraphValue();
		else
		 return (WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null);
	}
	
	/**
	 * Applies specified character style to the ParagraphItem collection.
	 * @param styleName Style name
	 */
	public void applyStyle(String styleName) throws Exception
	{
		// Looks only among character styles, so a name that matches only a paragraph style counts
		// as not found.
		IWCharacterStyle newStyle = ObjectSupport.<WCharacterStyle>instanceOf(getDocument().getStyles().findByName(styleName, StyleType.CharacterStyle), WCharacterStyle.class);
		//Added default paragraph font if it is not available in docx, to apply base formats.
		if (newStyle == null && ObjectSupport.equals(styleName, "Default Paragraph Font"))
		    newStyle = (IWCharacterStyle)Style.createBuiltinCharacterStyle(BuiltinStyle.DefaultParagraphFont, getDocument());
		// Only the built-in default paragraph font has a fallback; any other unknown name ends in
		// ArgumentException.
		if (newStyle == null)
			throw new ArgumentException("Specified Character style not found");
		
		applyCharacterStyle(newStyle);
	}
	
	void applyCharacterStyle(IWCharacterStyle style) throws Exception
	{
		if (style == null)
			throw new NullPointerException("newStyle");
		
		// The style name is written to this item's own format first; m_charFormat must already be
		// set here, because this path does not create it lazily as getParaItemCharFormat does.
		m_charFormat.setCharStyleName(style.getName());
		// A Break keeps a separate character format reached through getCharacterFormat, so the
		// name is set there too; an inline content control instead passes the style on to
		// applyBaseFormatForCharacterStyle.
		if(this instanceof Break)
			ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setCharStyleName(style.getName());
		else if (this instanceof InlineContentControl)
			ObjectSupport.<InlineContentControl>instanceOf(this, InlineContentControl.class).applyBaseFormatForCharacterStyle(style);
	}
	
	
	/**
	 * Get paragraph using owner in case like Inlinecontentcontrols.
	 */
	WParagraph getOwnerParagraphValue() throws Exception
	{
		Entity ent = getOwner();
		// Stops at the first WParagraph ancestor, and reaching the root without one yields null;
		// e.g. an item inside a control inside a paragraph returns that paragraph after two steps.
		while(!(ent instanceof WParagraph) && ent != null)
			ent = ent.getOwner();
		return (WParagraph)((ent instanceof WParagraph) ? ent : null);
	}

	/**
	 * Gets a value indicating whether it is a Inserted Revision.
	 */
	@Override
	public boolean getIsInsertRevision() throws Exception
	{
		// Without a character format the item is reported as not inserted.
		if(m_charFormat != null)
			return m_charFormat.getIsInsertRevision();
		return false;
	}
	
	/**
	 * Gets the name of the author who made the revision.
	 */
	String getAuthorName() throws Exception
	{
		// An empty author name here, and DateTimeSupport.MINVALUE in getRevDateTime, are the
		// defaults when no format exists.
		if (m_charFormat != null)
			return m_charFormat.getAuthorName();
		return "";
	}
	
	/**
	 * Gets Date and Time of the revision.
	 */
	LocalDateTime getRevDateTime() throws Exception
	{
		if (m_charFormat != null)
			return m_charFormat.getRevDateTime();
		return DateTimeSupport.MINVALUE;
	}
	
	/**
	 * Marks or unmarks the item as an inserted revision; the author and date are written only when
	 * usable, so otherwise the stored values are kept. dt must not be null because its year is
	 * read.
	 */
	public void setInsertRev(boolean value, String authorName, LocalDateTime dt) throws Exception
	{
		// A Break records the revision on its own character format instead of going through
		// getParaItemCharFormat.
		if (this instanceof Break)
		{
			ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setIsInsertRevision(value);
			if (!StringSupport.isNullOrEmpty(authorName))
				ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setAuthorName(authorName);
			// Dates in year 1900 or earlier are ignored; e.g. a dt in year 1900 leaves the stored
			// date unchanged.
			if (dt.getYear() > 1900)
				ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setRevDateTime(dt);
		}
		else
		{
			// getParaItemCharFormat creates m_charFormat from the owner paragraph's mark format
			// when it is still null, so this path needs the item to resolve to a paragraph.
			getParaItemCharFormat().setIsInsertRevision(value);
			if (!StringSupport.isNullOrEmpty(authorName))
				getParaItemCharFormat().setAuthorName(authorName);
			if (dt.getYear() > 1900)
				getParaItemCharFormat().setRevDateTime(dt);
		}
	}

	/**
	 * Gets a value indicating whether it is a Deleted Revision.
	 */
	@Override
	public boolean getIsDeleteRevision() throws Exception
	{
		if(m_charFormat != null)
			return m_charFormat.getIsDeleteRevision();
		return false;
	}
	
	/**
	 * Same flow as setInsertRev but for the deleted flag; both revision kinds write the same
	 * author and date fields, so whichever call comes later sets them.
	 */
	public void setDeleteRev(boolean value, String authorName, LocalDateTime dt) throws Exception
	{
		if (this instanceof Break)
		{
			ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setIsDeleteRevision(value);
			if (!StringSupport.isNullOrEmpty(authorName))
				ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setAuthorName(authorName);
			if (dt.getYear() > 1900)
				ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().setRevDateTime(dt);
		}
		else
		{
			getParaItemCharFormat().setIsDeleteRevision(value);
			if (!StringSupport.isNullOrEmpty(authorName))
				getParaItemCharFormat().setAuthorName(authorName);
			if (dt.getYear() > 1900)
				getParaItemCharFormat().setRevDateTime(dt);
		}
	}
	/**
	 * A format change counts as tracked only when a character format exists.
	 */
	boolean getIsChangedCFormat() throws Exception
	{
	  	if(m_charFormat != null)
			return m_charFormat.getIsChangedFormat();
		return false;
	}
	
	/**
	 * When no format exists the value is dropped, yet it is still returned.
	 */
	boolean setIsChangedCFormat(boolean value) throws Exception
	{
		if(m_charFormat != null)
			 m_charFormat.setIsChangedFormat(value);
		return value;
	}
	int getStartPos() throws Exception
	{
		return m_startIndex;
	}
	
	/**
	 * Only a real change raises the detached-text-changed flag; setting the same position leaves
	 * the flag as it is.
	 */
	int setStartPos(int value) throws Exception
	{
		if (m_startIndex != value)
			setIsDetachedTextChanged(true);
		
		m_startIndex = value;
		return value;
	}
	
	boolean getIsDetachedTextChanged() throws Exception
	{
		return (((m_bFlags & 0x4)) >> 2) != 0;
	}
	
	boolean setIsDetachedTextChanged(boolean value) throws Exception
	{
		m_bFlags = (byte)((((int)m_bFlags) & 0xfb) | ((value ? 1 : 0) << 2));
		return value;
	}
	
	/**
	 * This base treats the item as having no length, so its end equals its start.
	 */
	int getEndPos() throws Exception
	{
		return getStartPos();
	}
	
	/**
	 * An item counts as detached when it has no base owner, e.g. right after construction, because
	 * the constructor passes a null owner.
	 */
	boolean getItemDetached() throws Exception
	{
		return getOwnerBase() == null ;
	}
	 
	WCharacterFormat getParaItemCharFormat() throws Exception
	{
		// Lazily adopts the paragraph mark's format; under an inline content control or an
		// XmlParagraphItem the paragraph is found by walking up the chain, otherwise the direct
		// owner must be a paragraph.
		if (m_charFormat == null)
		{
			if (getOwner() instanceof InlineContentControl || getOwner() instanceof XmlParagraphItem)
				m_charFormat = getOwnerParagraphValue().getBreakCharacterFormat();
			else
				m_charFormat = getOwnerParagraph().getBreakCharacterFormat();		
		}
		return m_charFormat;
	}
	
	protected ParagraphItem(WordDocument doc) throws Exception
	{
		// Starts with no owner, so getItemDetached is true until the item is added somewhere.
		super(doc,null);
		
	}
	
	/**
	 * Re-attaches an item already owned by the given paragraph at position itemPos; all checks run
	 * before any formatting is touched, so a rejected call changes nothing.
	 */
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		// A null paragraph is accepted only while the item sits in an inline content control.
		if (owner == null)
		{
			if(!(getOwner() instanceof InlineContentControl))
			throw new NullPointerException("owner");
		}
		
		// Outside inline content controls, the passed paragraph must be the current owner
		// paragraph, so this method cannot move an item to a new parent.
		if((owner != getOwnerParagraph() && !(getOwner() instanceof InlineContentControl)))
		throw new InvalidOperationException();
		
		if (getItemDetached())
			throw new InvalidOperationException();
		
        // If paragraph item was removed from paragraph and is attached to document again,
		// then should apply formatting from the paragraph mark.
		if(getOwner() instanceof WParagraph && getOwnerParagraph().getBreakCharacterFormat().getBaseFormat() != null)
		{
			// The paragraph mark's base format becomes the item's base, so the item takes on the
			// mark's formatting after it is reinserted.
			getParaItemCharFormat().applyBase(getOwnerParagraph().getBreakCharacterFormat().getBaseFormat());
		}
		//CHARFORMAT: To consider formatting of paragraph mark in case of inlineContentControl
		else if(getOwner() instanceof InlineContentControl && getOwnerParagraph().getBreakCharacterFormat().getBaseFormat() != null)
        {
			getParaItemCharFormat().applyBase(getOwnerParagraph().getBreakCharacterFormat().getBaseFormat());
        }
		 // An inline content control shifts its contents by the difference between the new and old
		 // start, e.g. start 5 and itemPos 8 pass 3; other items just store itemPos.
		 if(this instanceof InlineContentControl)
			getDocument().updateStartPos(ObjectSupport.<InlineContentControl>instanceOf(this, InlineContentControl.class), itemPos - getStartPos());
		 else
			setStartPos(itemPos);

	}
	
	void detach() throws Exception
	{
		// Detaching an item that is already detached is an error, except while the document is
		// closing.
		if (getItemDetached() && !getDocument().getIsClosing())
			throw new InvalidOperationException();
	}
	
	/**
	 * This and removeChanges only delegate to the character format; an item without one has
	 * nothing to accept or reject.
	 */
	void acceptChanges() throws Exception
	{
		if(m_charFormat != null)
		 m_charFormat.acceptChanges();
	}
	
	void removeChanges() throws Exception
	{
		if(m_charFormat != null)
		 m_charFormat.removeChanges();
	}
	
	boolean hasTrackedChanges() throws Exception
	{
		// True as soon as the inserted, deleted or format-changed flag is set; all three read
		// false without a character format.
		if (!getIsInsertRevision() && !getIsDeleteRevision() && !getIsChangedCFormat())
			return false;
		return true;
	}
	
	/**
	 * Returns the field as it is, possibly null, unlike getParaItemCharFormat, which may create
	 * it.
	 */
	WCharacterFormat getCharFormat() throws Exception
	{
		return m_charFormat;
	}
	
	void applyTableStyleFormatting(WParagraph source, WParagraph clonedParagraph) throws Exception
	{
		// Copies the table-style character and paragraph formats from the source paragraph only
		// where they exist, so otherwise the clone keeps its current values.
		if ((source.getBreakCharacterFormat().getTableStyleCharacterFormat()) != null)
			clonedParagraph.getBreakCharacterFormat().setTableStyleCharacterFormat(source.getBreakCharacterFormat().getTableStyleCharacterFormat());
		if ((source.getParagraphFormat().getTableStyleParagraphFormat()) != null)
		{
			clonedParagraph.getParagraphFormat().setTableStyleParagraphFormat(source.getParagraphFormat().getTableStyleParagraphFormat());
		}
	}
	
	/**
	 * Replaces the item's format with a new one owned by this item that takes over the container
	 * and properties of charFormat; the old format is first released from its owner.
	 */
	public void setParagraphItemCharacterFormat(WCharacterFormat charFormat) throws Exception
	{
		if (m_charFormat != null)
			m_charFormat.setOwner(null, null);
		
		m_charFormat = new WCharacterFormat(getDocument(), this);
		m_charFormat.importContainer(charFormat);
		m_charFormat.copyProperties(charFormat);
		 // The base of charFormat is applied only outside opening, cloning and mail merge.
		 if (charFormat.getBaseFormat() != null && !getDocument().getIsOpening() && !getDocument().getIsCloning() && !getDocument().getIsMailMerge())
	           m_charFormat.applyBase(charFormat.getBaseFormat());
		if (m_charFormat != null)
	      m_charFormat.setOwner(this);
	}
	
	/**
	 * Returns false only for the sequence field separator of a FieldShape field, then a picture,
	 * then this item; every other arrangement yields true.
	 */
	boolean isNotFieldShape() throws Exception
	{
		boolean result = true;
		if ((getPreviousSibling() instanceof WPicture))
		{
			WPicture picture = ObjectSupport.<WPicture>instanceOf((getPreviousSibling()), WPicture.class);
			if (picture.getPreviousSibling() instanceof WFieldMark)
			{
				WFieldMark fieldMark = ObjectSupport.<WFieldMark>instanceOf((picture.getPreviousSibling()), WFieldMark.class);
				if ((fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) && (fieldMark.getParentField() != null) && (fieldMark.getParentField().getFieldType().getEnumValue() == FieldType.FieldShape.getEnumValue()))
					result = false;
			}
		}
		return result;
	}
	
	@Override
	void close() throws Exception
	{
		// The format is closed and dropped before the base class closes, so later reads see null
		// and the revision getters fall back to their defaults.
		if(m_charFormat != null)
		{
			m_charFormat.close();
			m_charFormat = null;
		}
		super.close();
	}
	/**
	 * Same as close.
	 */
	public void dispose() throws Exception
	{
		close();
	}
	/**
	 * Revisions that a copied item brings along (copies of the original's), entered when the copy
	 * is tracked (EntityCollection.checkTrackChange).
	 */
	ListSupport<Revision> m_clonedRevisions;
	/**
	 * Set only by cloneImpl; false by default on every item that is not a copy of a move
	 * revision's boundary item.
	 */
	private boolean m_isMoveRevisionFirstItem;
	private boolean m_isMoveRevisionLastItem;

	/**
	 * Whether the item was copied from the first item of a move revision; that copy opens the
	 * move revision of the copies.
	 */
	boolean getIsMoveRevisionFirstItem() throws Exception
	{
		return m_isMoveRevisionFirstItem;
	}
	boolean setIsMoveRevisionFirstItem(boolean value) throws Exception
	{
		m_isMoveRevisionFirstItem = value;
		return value;
	}

	/**
	 * Whether the item was copied from the last item of a move revision; that copy closes it.
	 */
	boolean getIsMoveRevisionLastItem() throws Exception
	{
		return m_isMoveRevisionLastItem;
	}
	boolean setIsMoveRevisionLastItem(boolean value) throws Exception
	{
		m_isMoveRevisionLastItem = value;
		return value;
	}

	@Override
	protected Object cloneImpl() throws Exception
	{
		ParagraphItem item = (ParagraphItem)super.cloneImpl();
		// The copy is in no revision's range yet: it takes copies of the original's revisions,
		// which checkTrackChange enters once the copy is added, and the move boundary flags.
		item.m_revisions = null;
		// Only an original that lies in at least one revision gives its copy a new list of
		// revision copies.
		if (m_revisions != null && m_revisions.getCount() > 0)
		{
			item.m_clonedRevisions = new ListSupport<Revision>(Revision.class);
			for (int i = 0; i < getRevisionsInternal().getCount(); i++)
			{
				Revision revision = getRevisionsInternal().get(i);
				item.m_clonedRevisions.add(revision.clone());
				// For move revisions the flags record whether this original is the range's first
				// or last item; with several move revisions the last one in the list decides, and
				// a one-item range sets both flags.
				if (revision.getRevisionType().getEnumValue() == RevisionType.MoveFrom.getEnumValue()
						|| revision.getRevisionType().getEnumValue() == RevisionType.MoveTo.getEnumValue())
				{
					ListSupport<Object> rangeItems = revision.getRange().getItems();
					item.m_isMoveRevisionFirstItem = rangeItems.getCount() > 0 && rangeItems.get(0) == this;
					item.m_isMoveRevisionLastItem = rangeItems.getCount() > 0 && rangeItems.get(rangeItems.getCount() - 1) == this;
				}
			}
		}
		if (m_charFormat != null)
		{
			// The copy gets its own format, owned by the copy and filled from the original's
			// container and properties.
			item.m_charFormat = new WCharacterFormat(getDocument(), item);
			item.m_charFormat.importContainer(m_charFormat);
			item.m_charFormat.copyProperties(m_charFormat);
		}
		return item;
	}
	
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		 // Only when copying into another document that uses destination styles, and only while
		 // that document has no sections yet, is the source default character format imported into
		 // the destination's, which is created if missing.
		 DictionarySupport<Integer, Object> inheritedSrcDocDefaultCharacterFormats = null;
			if (doc != getDocument())
			{
				if ((((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0))
						&& doc.getSections().getCount() == 0)
				{
					if (getDocument() != null)
					{
						if (getDocument().getDefCharFormat() != null)
						{
							if (doc.getDefCharFormat() == null)
								doc.setDefCharFormat(new WCharacterFormat(doc));
							doc.getDefCharFormat().importContainer(getDocument().getDefCharFormat());
						}
					}
				}
			}
		// The base relations and then the format's relations move to doc before any style is
		// re-based.
		super.cloneRelationsTo(doc, nextOwner);
		if (m_charFormat != null)
			m_charFormat.cloneRelationsTo(doc, nextOwner);
			if (doc != getDocument())
			{
				// With destination styles, the owner paragraph's style character format becomes
				// the base of the item's format, and also of a Break's or inline control's own
				// format; without an owner paragraph or style, nothing is re-based.
				if (((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0))
				{
					{
						IWParagraphStyle style = null;
						if (getOwnerParagraph() != null)
							style = getOwnerParagraph().getStyle();
						if (style != null)
						{
							getParaItemCharFormat().applyBase(style.getCharacterFormat());
							if (this instanceof Break)
								        ObjectSupport.<Break>instanceOf(this, Break.class).getCharacterFormat().applyBase(style.getCharacterFormat());
							else if (this instanceof InlineContentControl)
								ObjectSupport.<InlineContentControl>instanceOf(this, InlineContentControl.class).applyBaseFormat();
						}
					}
				}
			}
		
	}
	
	/**
	 * Gets the Text Wrapping Style
	 * @return Text Wrapping Style
	 * @throws Exception 
	 */
	TextWrappingStyle getTextWrappingStyle() throws Exception
	{
		// Each layout getter checks Shape, WTextBox and GroupShape in turn and treats any other
		// item as WPicture; Shape and GroupShape keep wrapping in their wrap format, while a text
		// box keeps it in its text box format.
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getWrapFormat().getTextWrappingStyle();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getTextWrappingStyle();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getWrapFormat().getTextWrappingStyle();
		}
	
  	    return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getTextWrappingStyle();
		
	}

	/**
	 * Gets the AllowInCell
	 * @return LayoutInCell
	 * @throws Exception 
	 */
	boolean getLayOutInCell() throws Exception
	{
		// Text boxes store this as AllowInCell; the other kinds expose LayoutInCell directly.
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getLayoutInCell();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getAllowInCell();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getLayoutInCell();
		}

  	    return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getLayoutInCell();
	}
	
	 /**
     * Gets the VerticalOrigin
     * @return Vertical Origin
     * @throws Exception 
     */
	VerticalOrigin getVerticalOrigin() throws Exception
	{
		// Text boxes read the origin from their text box format; the other kinds hold it directly.
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getVerticalOrigin();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getVerticalOrigin();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getVerticalOrigin();
		}
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getVerticalOrigin();
	}
	
	 /**
     * Gets the Vertical Alignment
     * @return Vertical Alignment
     * @throws Exception 
     */
	ShapeVerticalAlignment getShapeVerticalAlignment() throws Exception
	{
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getVerticalAlignment();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getVerticalAlignment();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getVerticalAlignment();
		}
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getVerticalAlignment();
	}
	
	 /**
     * Gets the Horizontal Alignment
     * @return Horizontal Alignment
     * @throws Exception 
     */
	ShapeHorizontalAlignment getShapeHorizontalAlignment() throws Exception
	{
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getHorizontalAlignment();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getHorizontalAlignment();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getHorizontalAlignment();
		}
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getHorizontalAlignment();
	}
	
	 /**
     * Gets the Horizontal Origin.
     * @return Horizontal Origin
     * @throws Exception 
     */
	HorizontalOrigin getHorizontalOrigin() throws Exception
	{
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getHorizontalOrigin();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getHorizontalOrigin();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getHorizontalOrigin();
		}
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getHorizontalOrigin();
	}
	
	 /**
     * Gets a value representing the Horizontal Position of an Entity.
     * @return Horizontal Position
     * @throws Exception 
     */
	float getHorizontalPosition() throws Exception
	{
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getHorizontalPosition();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getHorizontalPosition();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getHorizontalPosition();
		}
	 
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getHorizontalPosition();
		}
	
	 /**
     * Gets a value representing the Vertical Position of an Entity.
     * @return Vertical Position
     * @throws Exception 
     */
	 float getVerticalPosition() throws Exception
	{
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getVerticalPosition();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getVerticalPosition();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getVerticalPosition();
		}
		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getVerticalPosition();
	}
	
	/**
     * Gets the value that specifies whether the drawing object may overlap with other drawing object if their positions are specified so.
     * @return bool
     * @throws Exception 
     */
	boolean getAllowOverlap() throws Exception
	{
		// Overlap is stored in the wrap format for Shape and GroupShape, and in the text box
		// format for WTextBox.
		if (this instanceof Shape)
		{
			return ObjectSupport.<Shape>instanceOf(this, Shape.class).getWrapFormat().getAllowOverlap();
		}
		if (this instanceof WTextBox)
		{
			return ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getAllowOverlap();
		}
		if (this instanceof GroupShape)
		{
			return ObjectSupport.<GroupShape>instanceOf(this, GroupShape.class).getWrapFormat().getAllowOverlap();
		}

		return ObjectSupport.<WPicture>instanceOf(this, WPicture.class).getAllowOverlap();
	}
	
	/**
	 * Left margin plus the gutter, unless the document places the gutter at the top; e.g. left 72
	 * and gutter 18 give 90, or 72 with the gutter at the top.
	 */
	private float getLeftMargin(WSection section ) throws Exception
	{
		return (section.getPageSetup().getMargins().getLeft() +
				(section.getDocument().getDOP().getGutterAtTop() ? 0 : section.getPageSetup().getMargins().getGutter()));

	}
	
	private float getRightMargin(WSection section) throws Exception
	{
		return (section.getPageSetup().getMargins().getRight());

	}
	
	/**
	 * Climbs the owners and returns the first WSection; without one it returns the topmost entity
	 * that has no owner, or null for a null argument.
	 */
	private Entity getParaBaseEntity(Entity entity) throws Exception
	{
		Entity baseEntity = entity;
		while (baseEntity != null && baseEntity.getOwner() != null)
		{
			baseEntity = baseEntity.getOwner();
			if (baseEntity instanceof WSection)
				return baseEntity;
		}
		return baseEntity;
	}
	
	/**
	 * Converts a relative width percentage into points of the chosen origin area; only shapes and
	 * text boxes supply a percentage, so any other item in a section keeps origin Page with 0
	 * percent and gets width 0.
	 */
	float getWidthRelativeToPercent(boolean isDocToPdf) throws Exception
	{
		Entity ent = getParaBaseEntity(this);
		if (ent instanceof WSection)
		{
			WPageSetup pageSetup = ObjectSupport.<WSection>instanceOf(ent, WSection.class).getPageSetup();
			float width = 0.0f;
			WTextBox	textBox = ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class);
			WidthOrigin widthtOrgin = WidthOrigin.Page;
			float widthRelPercent = 0.0f;
			float lineWidth = 0f;
			if(textBox == null)
			{
				Shape shape =  ObjectSupport.<Shape>instanceOf(this, Shape.class);
				if(shape != null)
				{
					widthtOrgin = shape.getTextFrame().getWidthOrigin();
					widthRelPercent = shape.getTextFrame().getWidthRelativePercent();
					if(isDocToPdf && shape.getLineFormat().getLine())
					{
					lineWidth = shape.getLineFormat().getWeight();
					}
				}
			
			}
			else
			{
				widthtOrgin = textBox.getTextBoxFormat().getWidthOrigin();
				widthRelPercent = textBox.getTextBoxFormat().getWidthRelativePercent();
				if(isDocToPdf && !textBox.getTextBoxFormat().getNoLine())
				{
					// A drawn text box border counts as at least 2 points; e.g. a 0.75 line still
					// subtracts 2.
					lineWidth = textBox.getTextBoxFormat().getLineWidth() >= 2.0f ? textBox.getTextBoxFormat().getLineWidth() : 2.0f;
				}
			}
			
			// Origins are matched by their string names; any origin not listed uses the page
			// client width.
			switch (widthtOrgin.toString())
			{
			case "Page":
				// E.g. a page width of 612 at 50 percent gives 306, and with a 2-point PDF border
				// the result is 304.
				width = pageSetup.getPageSize().getWidth() * (widthRelPercent / 100.0f);
				break;
			case "LeftMargin":
			case "InsideMargin":
				// Both branches add the gutter to the left margin when it is not at the top.
				float leftMargin = isDocToPdf ? getLeftMargin(ObjectSupport.<WSection>instanceOf(ent, WSection.class)) :
					(pageSetup.getMargins().getLeft() + 
						(ent.getDocument().getDOP().getGutterAtTop() ? 0 : pageSetup.getMargins().getGutter()));
				width = leftMargin * (widthRelPercent / 100.0f);
				break;
			case "RightMargin":
			case "OutsideMargin":
				float rightMargin = isDocToPdf ? getRightMargin(ObjectSupport.<WSection>instanceOf(ent, WSection.class)) : pageSetup.getMargins().getRight();
				width = rightMargin * (widthRelPercent / 100.0f);
				break;
			default:
				float pageInnerWidth = (pageSetup.getClientWidth());
				width = pageInnerWidth * (widthRelPercent / 100.0f);
				break;			
			}
			// The border is subtracted only for PDF output, since lineWidth stays 0 otherwise.
			if(lineWidth != 0f)
			{
				width = width - lineWidth;
			}
			return width;
		}
		else
		{
			// Outside a section the absolute width is returned, taking the item to be a Shape or
			// else a WTextBox.
			return this instanceof Shape ? ObjectSupport.<Shape>instanceOf(this, Shape.class).getWidth() : ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getWidth();
		}
	}
	
	/**
	 * Mirrors the width computation with vertical areas; here the gutter belongs to the top margin
	 * only when the document places it at the top.
	 */
	float getHeightRelativeToPercent(boolean isDocToPdf) throws Exception
	{
		Entity ent = getParaBaseEntity(this);
		if (ent instanceof WSection)
		{
			WPageSetup pageSetup = ObjectSupport.<WSection>instanceOf(ent, WSection.class).getPageSetup();
			float height = 0.0f;
			WTextBox textBox = ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class);
			HeightOrigin heightOrgin = HeightOrigin.Page;
			float heightRelPercent = 0.0f;
			float lineWidth = 0f;
			if(textBox == null)
			{
				Shape shape =  ObjectSupport.<Shape>instanceOf(this, Shape.class);
				if(shape != null)
				{
					heightOrgin = shape.getTextFrame().getHeightOrigin();
					heightRelPercent = shape.getTextFrame().getHeightRelativePercent();
					if(isDocToPdf && shape.getLineFormat().getLine())
					{
						lineWidth = shape.getLineFormat().getWeight();
					}
				}
			}
			else
			{
				heightOrgin = textBox.getTextBoxFormat().getHeightOrigin();
				heightRelPercent = textBox.getTextBoxFormat().getHeightRelativePercent();
				if(isDocToPdf && !textBox.getTextBoxFormat().getNoLine())
				{
					lineWidth = textBox.getTextBoxFormat().getLineWidth() >= 2.0f ? textBox.getTextBoxFormat().getLineWidth() : 2.0f;
				}
			}

			
			switch (heightOrgin.toString())
			{
			case "Page":
				height = pageSetup.getPageSize().getHeight() * (heightRelPercent / 100.0f);
				break;
			case "TopMargin":
			case "InsideMargin":
				// E.g. top 72 with an 18-point gutter at the top and 50 percent gives 45.
				height = (pageSetup.getMargins().getTop() + 
						(ent.getDocument().getDOP().getGutterAtTop() ? pageSetup.getMargins().getGutter() : 0)) * (heightRelPercent / 100.0f);
				break;
			case "BottomMargin":
			case "OutsideMargin":
				height = pageSetup.getMargins().getBottom() * (heightRelPercent / 100.0f);
				break;
			default:
				// The default uses the text area height; e.g. page 792, top and bottom 72, gutter
				// not at the top and 100 percent give 648.
				height = (pageSetup.getPageSize().getHeight() - 
						pageSetup.getMargins().getTop() -
						(ent.getDocument().getDOP().getGutterAtTop() ? pageSetup.getMargins().getGutter() : 0) -
						pageSetup.getMargins().getBottom()) * (heightRelPercent / 100.0f);
				break;
			}
			if(lineWidth != 0f)
			{
				height = height - lineWidth;
			}
			return height;
		}
		else
		{
			// Outside a section the absolute height is returned, taking the item to be a Shape or
			// else a WTextBox.
			return this instanceof Shape ? ObjectSupport.<Shape>instanceOf(this, Shape.class).getHeight() : ObjectSupport.<WTextBox>instanceOf(this, WTextBox.class).getTextBoxFormat().getHeight();
		}
	}
}
