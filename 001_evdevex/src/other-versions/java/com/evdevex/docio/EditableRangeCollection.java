/*
 * Keeps the document's editable ranges and pairs start and end markers by their shared id. Markers
 * register through attachEditableRangeStart and attacheEditableRangeEnd. Only a start creates a
 * range, so an end whose start was not attached first finds no range and is ignored. Removing a
 * range also removes its markers from the document.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

class EditableRangeCollection extends CollectionImpl
{
    EditableRange get(String id) throws Exception {
		return findById(id);
	}

	EditableRangeCollection(WordDocument doc) throws Exception {
		super(doc, doc);
	}

	/**
	 * Scans the list in order and returns the first range whose id equals the argument, or null if
	 * none does.
	 */
	EditableRange findById(String id) throws Exception {
		for (int i = 0; i < getInnerList().getCount(); i++) {
			EditableRange editableRange = (EditableRange)ObjectSupport.instanceOf(getInnerList().get(i), EditableRange.class);
			if (editableRange.getId().equals(id)) {
				return editableRange;
			}
		}

		return null;
	}

	void removeAt(int index) throws Exception {
		EditableRange editableRange = (EditableRange)ObjectSupport.instanceOf(getInnerList().get(index), EditableRange.class);
		remove(editableRange);
	}

	/**
	 * The range leaves the list before its markers are removed, and a null start or end is
	 * skipped.
	 */
	void remove(EditableRange editableRange) throws Exception {
		getInnerList().remove(editableRange);
		EditableRangeStart start = editableRange.getEditableRangeStart();
		EditableRangeEnd end = editableRange.getEditableRangeEnd();
		if (start != null) {
			start.removeSelf();
		}

		if (end != null) {
			end.removeSelf();
		}

	}

	void add(EditableRange editableRange) throws Exception {
		getInnerList().add(editableRange);
	}

	/**
	 * A second start with an id already in use, say "r1", is renamed to "r1" followed by a new
	 * UUID and taken out of its paragraph, so the first range keeps its start.
	 */
	void attachEditableRangeStart(EditableRangeStart editableRangeStart) throws Exception {
		EditableRange editableRange = get(editableRangeStart.getId());
		if (editableRange != null) {
			editableRangeStart.setId(StringSupport.concat(editableRangeStart.getId(), GuidSupport.newUuid().toString()));
			editableRangeStart.removeSelf();
		} else {
			editableRange = new EditableRange(editableRangeStart);
			add(editableRange);
		}

	}

	/**
	 * An end is set only when the matched range has none. A second end is removed, and the old end
	 * is put back if that removal left the range without one.
	 */
	void attacheEditableRangeEnd(EditableRangeEnd editableRangeEnd) throws Exception {
		EditableRange editableRange = get(editableRangeEnd.getId());
		if (editableRange != null) {
			EditableRangeEnd oldEditableRangeEnd = editableRange.getEditableRangeEnd();
			if (oldEditableRangeEnd != null) {
				editableRangeEnd.removeSelf();
				if (editableRange.getEditableRangeEnd() == null) {
					editableRange.setEnd(oldEditableRangeEnd);
				}
			} else {
				editableRange.setEnd(editableRangeEnd);
			}
		}

	}
}
