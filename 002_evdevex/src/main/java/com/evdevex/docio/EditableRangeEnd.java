/*
 * Marks where an editable range ends inside a paragraph and keeps the document's editable range
 * collection in step as the marker is attached, detached, cloned or closed. The id set at
 * construction links the marker to its range. A marker that is deep-detached when placed records
 * this in a flag, and attachToDocument later registers it once.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/** 
 Represents the ending position of the <b>Editable Range</b>
*/
public class EditableRangeEnd extends ParagraphItem 
{
	private String m_id = "";

	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.EditableRangeEnd;
	}

	/** 
	 Gets the unique identifier for the current <b>Editable Range</b>
	*/
	public String getId() throws Exception 
	{
		return m_id;
	}
	/** 
	 Gets or sets  is after end of the paragraph for table cell
	*/
	private byte m_bFlags;
	/**
	 * m_bFlags uses bit 1 for detached, bit 2 for after paragraph, bit 3 for after cell, bit 4 for
	 * after row and bit 5 for after table; each setter clears only its own bit.
	 */
	boolean getIsAfterParagraphMark() throws Exception 
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
	}
	boolean setIsAfterParagraphMark(boolean value) throws Exception 
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFB) | ((value?1:0) << 2));
		return value;
	}

	/** 
	 Gets or sets  is after end of the table cell 
	*/

	boolean getIsAfterCellMark() throws Exception 
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x8) >> 3) != 0;
	}
	boolean setIsAfterCellMark(boolean value) throws Exception 
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xF7) | ((value?1:0) << 3));
		return value;
	}
	/** 
	 Gets or sets  is after end of the table row
	*/
	boolean getIsAfterRowMark() throws Exception 
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
	}
	boolean setIsAfterRowMark(boolean value) throws Exception 
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xEF) | ((value?1:0) << 4));
		return value;
	}
	/** 
	 Gets or sets  is after end of the table.
	*/
	boolean getIsAfterTableMark() throws Exception 
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0;
	}
	boolean setIsAfterTableMark(boolean value) throws Exception 
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xDF) | ((value?1:0) << 5));
		return value;
	}
	/** 
	 Gets or sets  is detached.
	*/
	boolean  getIsDetached() throws Exception 
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
	}
	boolean  setIsDetached(boolean value) throws Exception 
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value?1:0) << 1));
		return value;
	}

	EditableRangeEnd(WordDocument doc) throws Exception 
	{
		this(doc, "");
	}

	/**
	 * The document is cast to WordDocument, so any other IWordDocument implementation throws
	 * ClassCastException.
	 */
	EditableRangeEnd(IWordDocument document, String id) throws Exception 
	{
		super((WordDocument)document);
		setId(id);
	}
	void setId(String id) throws Exception
	{
		m_id = id;
	}

	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception 
	{
		super.attachToParagraph(owner, itemPos);
		if (!this.getDeepDetached())
		{
			this.getDocument().getEditableRanges().attacheEditableRangeEnd(this);
			this.setIsDetached(false);
		}
		else
		{
			this.setIsDetached(true);
		}
	}

	/**
	 * Clears the end of whichever range has this id, even when that range's end is a different
	 * marker with the same id.
	 */
	@Override
	void detach() throws Exception 
	{
		super.detach();
		if (!this.getDeepDetached())
		{
			EditableRange editableRange = this.getDocument().getEditableRanges().findById(this.getId());
			if (editableRange != null)
			{
				editableRange.setEnd(null);
			}
		}
	}

	@Override
	void attachToDocument() throws Exception 
	{
		// Only markers flagged as detached are registered here, so a marker that attachToParagraph
		// already registered is not attached twice.
		if (this.getIsDetached())
		{
			this.getDocument().getEditableRanges().attacheEditableRangeEnd(this);
			this.setIsDetached(false);
		}
	}

	/**
	 * A clone starts out flagged as detached so that attachToDocument will register it.
	 */
	@Override
	protected Object cloneImpl() throws Exception {
		EditableRangeEnd range = (EditableRangeEnd) super.cloneImpl();
		range.setIsDetached(true);
		return range;
	}
	@Override
	void close() throws Exception 
	{
		if (!StringSupport.isNullOrEmpty(m_id))
		{
			m_id = "";
		}
		super.close();
	}

}
