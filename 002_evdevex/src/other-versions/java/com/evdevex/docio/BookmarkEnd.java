/*
 * Marks where a named bookmark ends inside a paragraph and keeps that end linked to the document's
 * bookmark collection. Seven boolean states are packed into one flag byte, one bit each. Attaching
 * the item to a paragraph registers it with the collection when it is not deep-detached; otherwise
 * it is flagged detached, and attachToDocument registers it later. Detaching clears the matching
 * bookmark's end. Reading XML attributes also registers the item.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/** 
 Represents the bookmark end.
*/
public class BookmarkEnd extends ParagraphItem
{
	/** 
	 Returns type of paragraph item.
	 
	*/
	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.BookmarkEnd;
	}
	
	// Bit flags: cell group, detached, after paragraph/cell/row/table mark, add in next paragraph.
	private byte m_bFlags;
	
	/** 
	 Specifies Bookmark name.
	 
	*/
	
	private String m_strName = "";
	
	public String getName() throws Exception
	{
		return m_strName;
	}

	/** 
	 Indicate if the bookmark ends a cell.
	 
	*/
	boolean getIsCellGroupBkmk() throws Exception
	{
		// Bit 0 (0x1) holds the cell-group flag. For example, flags 0x05 give 0x05 & 0x1 = 1, so
		// the result is true.
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}
	boolean setIsCellGroupBkmk(boolean value) throws Exception
	{
		// The mask 0xfe clears bit 0 before the new value is ORed in, so the other bits are kept.
		// For example, 0x05 set to false becomes 0x04.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | ((value) ? 1 : 0));
		return value;
	}	

	boolean getIsDetached() throws Exception
	{
		// Each getter masks its own bit and shifts it down to bit 0. Detached is bit 1 (0x2), and
		// the flags that follow use bits 2 to 6.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
	}
	boolean setIsDetached(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfd) | (((value) ? 1 : 0) << 1));
		return value;
	}	

	boolean getIsAfterParagraphMark() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
	}
	boolean setIsAfterParagraphMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfb) | (((value) ? 1 : 0) << 2));
		return value;
	}	

	boolean getIsAfterCellMark() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x8) >> 3) != 0;
	}
	boolean setIsAfterCellMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xf7) | (((value) ? 1 : 0) << 3));
		return value;
	}	

	boolean getIsAfterRowMark() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
	}
	boolean setIsAfterRowMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xef) | (((value) ? 1 : 0) << 4));
		return value;
	}	

	boolean getIsAfterTableMark() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0;
	}
	boolean setIsAfterTableMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xdf) | (((value) ? 1 : 0) << 5));
		return value;
	}	
	
	boolean getIsToAddInNextPara() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6) != 0;
	}
	boolean setIsToAddInNextPara(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xbf) | (((value) ? 1 : 0) << 6));
		return value;
	}
	
	private String m_displacedByCustomXml;
	String getDisplacedByCustomXml() throws Exception
	{
		return m_displacedByCustomXml;
	}
	String setDisplacedByCustomXml(String value) throws Exception
	{
		m_displacedByCustomXml = value;
		return value;
	}
	
	BookmarkEnd(WordDocument doc) throws Exception
	{
		// The empty name gives setName nothing to replace.
		this(doc, "");
	}	
	
	/** 
	 Initializes a new instance of the class.
	 
	*/
	public BookmarkEnd(IWordDocument document, String name) throws Exception
	{
		super((WordDocument)document);
		setName(name);
	}

	@Override
	void close() throws Exception
	{
		// The name is reset to empty before base cleanup.
		if (!StringSupport.isNullOrEmpty(m_strName))
			m_strName = "";
		super.close();
	}

	void setName(String name) throws Exception
	{
		// Hyphens become underscores, which matches how BookmarkCollection.findByName rewrites the
		// name it searches for, so "a-b" finds "a_b".
		m_strName = StringSupport.replace(name, '-', '_');
	}

	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		super.attachToParagraph(owner, itemPos);
		// Registers with the collection only when getDeepDetached is false. Otherwise the detached
		// flag defers registration to attachToDocument.
		if (!getDeepDetached())
		{
			getDocument().getBookmarks().attachBookmarkEnd(this);
			setIsDetached(false);
		}
		else
			setIsDetached(true);
	}

	@Override
	void detach() throws Exception
	{
		super.detach();
		if (!getDeepDetached())
		{
			// Bookmark.setEnd accepts null because its position check passes when there is no end,
			// so the bookmark's end becomes null.
			Bookmark bkmk = getDocument().getBookmarks().findByName(getName());
			if (bkmk != null)
				bkmk.setEnd(null);
		}
	}

	@Override
	void attachToDocument() throws Exception
	{
		// Only items still flagged detached register, so an end already registered at paragraph
		// attach is not added again.
		if (getIsDetached())
		{
			getDocument().getBookmarks().attachBookmarkEnd(this);
			setIsDetached(false);
		}
	}	
	
	@Override
	protected Object cloneImpl() throws Exception
	{
		BookmarkEnd be = (BookmarkEnd)super.cloneImpl();
		// A clone starts detached, so it joins the bookmark collection only through
		// attachToDocument.
		be.setIsDetached(true);
		return be;
	}
	
	boolean hasRenderableItemBefore() throws Exception
	{
		WParagraph ownerPara = getOwnerParagraph();

		// Scans siblings before this item, and an Index of -1 skips the scan. For example,
		// [BookmarkStart, text run, this] returns true at i = 1, because the text run is not a
		// bookmark or editable-range marker.
		for (int i = 0; ownerPara != null && (Index != -1 && i < Index); i++)
		{
			final Entity entity = ownerPara.getChildEntities().get(i);
			if (!(entity instanceof BookmarkStart) && !(entity instanceof BookmarkEnd) && !(entity instanceof EditableRangeStart) && !(entity instanceof EditableRangeEnd))
				return true;
		}
		return false;
	}
	
	@Override
	public void writeXmlAttributes (IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.BookmarkEnd);
		writer.writeValue("BookmarkName", getName());
		// The attribute is written only when the flag is set. On reading, the flag changes only if
		// the attribute is present.
		if (getIsCellGroupBkmk())
			writer.writeValue("IsCellGroupBkmk", getIsCellGroupBkmk());
	}
	
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// The name is assigned directly, without setName's hyphen replacement.
		m_strName = reader.readString("BookmarkName");

		getDocument().getBookmarks().attachBookmarkEnd(this);
		if (reader.hasAttribute("IsCellGroupBkmk"))
			setIsCellGroupBkmk(reader.readBoolean("IsCellGroupBkmk"));
	}
}
