/*
 * Gives indexed, read-only access to a table's rows by wrapping each one in a DataRowViewSupport
 * that refers back to this view.
 */
package com.evdevex.javahelper.system.data;

import java.util.ArrayList;

public class DataViewSupport {
    private final DataTableSupport _table;
    private final ArrayList<DataRowViewSupport> _dataRows;

    public DataViewSupport() {
        _dataRows = new ArrayList<DataRowViewSupport>();
        _table = new DataTableSupport();
    }

    public DataViewSupport(DataTableSupport table) {
        _dataRows = new ArrayList<DataRowViewSupport>();
        _table = table;
        // The list is filled only here, so the count and the indexes match the rows that
        // table.getRows() yields at construction; rows added to the table later never appear.
        for (DataRowSupport dataRow : table.getRows()) {
            DataRowViewSupport dataRowView = new DataRowViewSupport(this, dataRow);
            _dataRows.add(dataRowView);
        }
    }

    public int getCount() {
        return _dataRows.size();
    }

    public DataTableSupport getTable() {
        return _table;
    }

    public DataRowViewSupport get(int i) {
        return _dataRows.get(i);
    }

    public void close() {
    }
}
