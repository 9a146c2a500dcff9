/*
 * Marks the start of an editable range inside a paragraph and keeps the document's range
 * collection in step with where the marker sits. Attaching to a paragraph registers the marker
 * unless getDeepDetached reports true; in that case a flag records that attachToDocument must
 * register it later. Detaching unregisters its range. Clones start with that flag set, so
 * attachToDocument will register them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

public class EditableRangeStart extends ParagraphItem
{
	private String m_id;
	private short m_colFirst;
	private short m_colLast;
	private String m_ed;
	private String m_edGrp;
	/**
	 * Bit 1 holds the detached flag; no other bit is used in this class.
	 */
	private byte m_bFlags;

	public EntityType getEntityType() throws Exception {
		return EntityType.EditableRangeStart;
	}

	public String getId() throws Exception {
		return m_id;
	}

	public short getColumnFirst() throws Exception {
		return m_colFirst;
	}

	public short setColumnFirst(short value) throws Exception {
		m_colFirst = value;
		return value;
	}

	public short getColumnLast() throws Exception {
		return m_colLast;
	}

	public short setColumnLast(short value) throws Exception {
		m_colLast = value;
		return value;
	}

	public String getEd() throws Exception {
		return m_ed;
	}

	public String setEd(String value) throws Exception {
		m_ed = value;
		return value;
	}

	public String getEdGrp() throws Exception {
		return m_edGrp;
	}

	public String setEdGrp(String value) throws Exception {
		m_edGrp = value;
		return value;
	}

	boolean getIsDetached() throws Exception {
		// Masks bit 1 with 2 and shifts it down, so flags of 0x02 read as true.
		return ((Byte.toUnsignedInt(m_bFlags) & 2) >> 1) != 0;
	}

	boolean setIsDetached(boolean value) throws Exception {
		// The mask 253 clears bit 1 before the new value is or-ed in, leaving the other bits as
		// they were.
		m_bFlags = ((byte)((Byte.toUnsignedInt(m_bFlags) & 253) | ((value?1:0) << 1)));
		return value;
	}

	EditableRangeStart(WordDocument doc) throws Exception {
		this(doc, "");
	}

	EditableRangeStart(IWordDocument doc, String id) throws Exception {
		super((WordDocument)doc);
		m_id = "";
		// Columns start at -1 and the strings start empty, before setId applies the given id.
		m_colFirst=-1;
		m_colLast=-1;
		m_ed= "";
		m_edGrp =  "";
		m_bFlags = ((byte)0);
		setId(id);
	}

	void setId(String id) throws Exception {
		m_id = id;
	}

	void attachToParagraph(WParagraph owner, int itemPos) throws Exception {
		super.attachToParagraph(owner, itemPos);
		if (!getDeepDetached()) {
			getDocument().getEditableRanges().attachEditableRangeStart(this);
			setIsDetached(false);
		}
                else {
			setIsDetached(true);
                }
	}

	/**
	 * The range's start is cleared before remove(), which calls removeSelf on whatever start and
	 * end the range still holds. The end marker therefore leaves the document as well.
	 */
	void detach() throws Exception {
		super.detach();
		if (!getDeepDetached()) {
			EditableRangeCollection editableRanges = getDocument().getEditableRanges();
			EditableRange editableRange = editableRanges.findById(getId());
			if (editableRange != null) {
				editableRange.setStart(null);
				editableRanges.remove(editableRange);
			}
		}

	}

	void attachToDocument() throws Exception {
		if (getIsDetached()) {
			WordDocument doc = getDocument();
			doc.getEditableRanges().attachEditableRangeStart(this);
			setIsDetached(false);
		}

	}

	protected Object cloneImpl() throws Exception {
		EditableRangeStart obj = ((EditableRangeStart)super.cloneImpl());
		obj.setIsDetached(true);
		return obj;
	}

	void close() throws Exception {
		if (!StringSupport.isNullOrEmpty(m_id)) {
			m_id = "";
		}

		super.close();
	}
}
