package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/** 
 	Class for  editable range start.
 */
public class EditableRangeStart extends ParagraphItem
{

	private String m_id = "";

	private short m_colFirst = -1;

	private short m_colLast = -1;

	private String m_ed = "";

	private String m_edGrp = "";

	/** 
	 	Gets the type of the entity. Internal use only.
	 
	 	@return Entity type.
	 */
	public EntityType getEntityType()throws Exception 
	{
		return EntityType.EditableRangeStart;
	}

	/** 
	 	Gets the id of this editable range.
	 */
	public String getId()throws Exception 
	{
		return m_id;
	}

	/** 
	 	Gets first column in the range.
	 */
	public short getColumnFirst()throws Exception 
	{
		return m_colFirst;
	}
	/** 
	 	Sets first column in the range.
	 */
	public short setColumnFirst(short value)throws Exception 
	{
		m_colFirst = value;
		return value;
	}

	/** 
	 	Gets last column in the range.
	 */
	public short getColumnLast()throws Exception 
	{
		return m_colLast;
	}
	/** 
	 	Sets last column in the range.
	 */
	public short setColumnLast(short value)throws Exception 
	{
		m_colLast = value;
		return value;
	}

	/** 
	 	Constraints for range content modification.
	 */
	public String getEd()throws Exception 
	{
		return m_ed;
	}
	/** 
	 	Constraints for range content modification.
	 */
	public String setEd(String value)throws Exception 
	{
		m_ed = value;
		return value;
	}

	/** 
	 	An id referencing a editing user group.
	 */
	public String getEdGrp()throws Exception 
	{
		return m_edGrp;
	}
	/** 
	 	An id referencing a editing user group.
	 */
	public String setEdGrp(String value)throws Exception 
	{
		m_edGrp = value;
		return value;
	}

	/**
	 * Bit 1 (mask 2) of this byte holds the detached state; the other bits are kept as they are by
	 * setIsDetached.
	 */
	private byte m_bFlags;

	boolean getIsDetached()throws Exception 
	{
		return (Byte.toUnsignedInt(m_bFlags) & 2) >> 1 != 0;
	}
	boolean setIsDetached(boolean value)throws Exception 
	{
		// The mask 253 clears only bit 1 before the new value is put back in. For example, flags
		// 0x03 set to false become 0x01.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 253 | (value ? 1 : 0) << 1);
		return value;
	}

	EditableRangeStart(WordDocument doc)throws Exception 
	{
		// Ranges made through this constructor start with an empty id.
		this(doc, "");
	}
	/** 
	 	Initializes a new instance of the class.
	 
	 	@param doc The document.
	 	@param id The Id of the range.
	 */
	public EditableRangeStart(IWordDocument doc, String id)throws Exception 
	{
		super((WordDocument)doc);
		setId(id);
	}

	void setId(String value)throws Exception 
	{
		m_id = value;
	}

	void attachToParagraph(WParagraph owner, int itemPos)throws Exception 
	{
		super.attachToParagraph(owner, itemPos);
		// The start is registered with the document's editable ranges only when its paragraph is
		// reachable from the document. Otherwise it is marked detached, so attachToDocument can
		// register it later.
		if (!getDeepDetached())
		{
			getDocument().getEditableRanges().attachEditableRangeStart(this);
			setIsDetached(false);
		}
		else
		{
			//The owner paragraph is not attached to TextBody, so this object would not be added to Editable Range collection
			setIsDetached(true);
		}
	}
	void detach()throws Exception 
	{
		super.detach();
		if (!getDeepDetached())
		{
			EditableRangeCollection editableRanges = getDocument().getEditableRanges();
			// The range is looked up by id. If no range has this id, nothing is removed.
			EditableRange range = editableRanges.findById(getId());
			if (range != null)
			{
				range.setStart(null);
				editableRanges.remove(range);
			}
		}
	}
	void attachToDocument()throws Exception 
	{
		// Clearing the flag after registering makes a second call do nothing, so the start is
		// never added twice.
		if (getIsDetached())
		{
			getDocument().getEditableRanges().attachEditableRangeStart(this);
			setIsDetached(false);
		}
	}
	protected Object cloneImpl()throws Exception 
	{
		EditableRangeStart range = (EditableRangeStart)super.cloneImpl();
		// A clone is marked detached, so it joins the editable range collection only through
		// attachToDocument.
		range.setIsDetached(true);
		return range;
	}
	void close()throws Exception 
	{
		if (!StringSupport.isNullOrEmpty(m_id))
		{
			m_id = "";
		}
		super.close();
	}
}
