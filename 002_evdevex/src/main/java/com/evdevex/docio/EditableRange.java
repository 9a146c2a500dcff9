/*
 * Pairs the start and end markers of one editable range. The start supplies the range's id, and
 * the end may stay null until one is attached.
 */
package com.evdevex.docio;

class EditableRange
{
	private EditableRangeStart m_editableRangeStart = null;

	EditableRangeStart getEditableRangeStart() throws Exception
	{
		return m_editableRangeStart;
	}

	private EditableRangeEnd m_editableRangeEnd = null;

	EditableRangeEnd getEditableRangeEnd() throws Exception
	{
		return m_editableRangeEnd;
	}


	/**
	 * Throws NullPointerException if the start marker has been set to null.
	 */
	String getId() throws Exception
	{
		return m_editableRangeStart.getId();
	}

	EditableRange(EditableRangeStart editableRangeStart) throws Exception
	{
		this(editableRangeStart, null);
	}

	EditableRange(EditableRangeStart editableRangeStart, EditableRangeEnd editableRangeEnd) throws Exception
	{
		m_editableRangeStart = editableRangeStart;
		m_editableRangeEnd = editableRangeEnd;
	}

	void setStart(EditableRangeStart start) throws Exception
	{
		m_editableRangeStart = start;
	}

	void setEnd(EditableRangeEnd end) throws Exception
	{
		m_editableRangeEnd = end;
	}
}
