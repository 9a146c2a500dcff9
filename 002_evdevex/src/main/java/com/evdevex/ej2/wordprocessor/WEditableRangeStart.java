/*
 * Holds the identity of an editable range start: an id, the ed and edGrp strings stored as given,
 * and a pair of short column bounds.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Where a range that a user or group may edit in a protected document starts. The columns are
 * -1 unless the range covers table columns.
 */
class WEditableRangeStart extends WInline {
    private String id;
    /**
     * ed and edGrp are plain strings, null until set; no code here checks their content.
     */
    private String ed;
    private String edGrp;
    /**
     * Both bounds start at -1; the setters store each one independently and do not check that
     * first is at most last.
     */
    private short columnFirst = -1;
    private short columnLast = -1;

    WEditableRangeStart() throws Exception {
        super();
    }

    String getId() throws Exception {
        return id;
    }

    String setId(String value) throws Exception {
        id = value;
        return value;
    }

    String getEd() throws Exception {
        return ed;
    }

    String setEd(String value) throws Exception {
        ed = value;
        return value;
    }

    String getEdGrp() throws Exception {
        return edGrp;
    }

    String setEdGrp(String value) throws Exception {
        edGrp = value;
        return value;
    }

    short getColumnFirst() throws Exception {
        return columnFirst;
    }

    short setColumnFirst(short value) throws Exception {
        columnFirst = value;
        return value;
    }

    short getColumnLast() throws Exception {
        return columnLast;
    }

    short setColumnLast(short value) throws Exception {
        columnLast = value;
        return value;
    }
}
