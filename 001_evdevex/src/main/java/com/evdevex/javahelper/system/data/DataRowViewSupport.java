/*
 * Pairs a data view with one of its rows; the constructor sets both references once and they are
 * never reassigned.
 */
package com.evdevex.javahelper.system.data;

/**
 * A view of one row of a table, as a data view shows it.
 */
public class DataRowViewSupport {
    private final DataViewSupport _dataView;
    private final DataRowSupport _row;

    public DataRowViewSupport(DataViewSupport dataView, DataRowSupport row) {
        _dataView = dataView;
        _row = row;
    }
}
