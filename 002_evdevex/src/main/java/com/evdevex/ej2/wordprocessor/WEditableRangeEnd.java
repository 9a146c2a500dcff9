/*
 * Marks the close of an editable range by id and, optionally, by a direct link to its start
 * object; both are null until set.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Where an editable range ends, with the start it closes.
 */
class WEditableRangeEnd extends WInline {
    private String id;
    private WEditableRangeStart editableRangeStart;

    WEditableRangeEnd() throws Exception {
        super();
    }

    String getId() throws Exception {
        return id;
    }

    String setId(String value) throws Exception {
        id = value;
        return value;
    }

    WEditableRangeStart getEditableRangeStart() throws Exception {
        return editableRangeStart;
    }

    /**
     * Stores the link without checking that the start's id matches this end's id.
     */
    WEditableRangeStart setEditableRangeStart(WEditableRangeStart value) throws Exception {
        editableRangeStart = value;
        return value;
    }
}
