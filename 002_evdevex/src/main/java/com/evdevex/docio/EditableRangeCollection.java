/*
 * Keeps the document's editable ranges, matched by id, and links start and end markers to them as
 * the markers are attached.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

class EditableRangeCollection extends CollectionImpl
{
	EditableRange get(String id) throws Exception
	{
		return findById(id);
	}
	EditableRangeCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/**
	 * Linear scan by exact id: the first match wins, and null means no range has that id.
	 */
	EditableRange findById(String id) throws Exception
	{
		for (int i = 0; i < getInnerList().getCount(); i++)
		{
			EditableRange editableRange = ObjectSupport.instanceOf(getInnerList().get(i), EditableRange.class);
			if (editableRange.getId().equals(id))
				return editableRange;
		}
		return null;
	}

	void removeAt(int index) throws Exception
	{
		EditableRange editableRange = ObjectSupport.instanceOf(getInnerList().get(index), EditableRange.class);
		remove(editableRange);
	}

	/**
	 * The range leaves the list before its markers remove themselves from their paragraphs.
	 */
	void remove(EditableRange editableRange) throws Exception
	{
		getInnerList().remove(editableRange);
		EditableRangeStart start = editableRange.getEditableRangeStart();
		EditableRangeEnd end = editableRange.getEditableRangeEnd();
		if (start != null)
		{
			start.removeSelf();
		}
		if (end != null)
		{
			end.removeSelf();
		}
	}

	void add(EditableRange editableRange) throws Exception
	{
		getInnerList().add(editableRange);
	}

	/**
	 * A start whose id is already taken gets a random UUID appended to its id and is taken out of
	 * its paragraph, instead of forming a second range.
	 */
	void attachEditableRangeStart(EditableRangeStart editableRangeStart) throws Exception
	{
		EditableRange editableRange = get(editableRangeStart.getId());
		if (editableRange != null)
		{
			//regenerate editable range id
			editableRangeStart.setId(StringSupport.concat(new Object[]{editableRangeStart.getId(), GuidSupport.newUuid().toString()}));
			editableRangeStart.removeSelf();
		}
		else
		{
			editableRange = new EditableRange(editableRangeStart);
			add(editableRange);
		}
	}

	/**
	 * An end with no matching range is ignored. If the range already has an end, the new one is
	 * removed, and the old end is put back if that removal left the range without an end.
	 */
	void attacheEditableRangeEnd(EditableRangeEnd editableRangeEnd) throws Exception
	{
		EditableRange editableRange = get(editableRangeEnd.getId());
		if (editableRange != null)
		{
			EditableRangeEnd oldEditableRangeEnd = editableRange.getEditableRangeEnd();
			if (oldEditableRangeEnd != null)
			{
				editableRangeEnd.removeSelf();
				if (editableRange.getEditableRangeEnd() == null)
				{
					editableRange.setEnd(oldEditableRangeEnd);
				}
			}
			else
			{
				editableRange.setEnd(editableRangeEnd);
			}
		}
	}
}
