/*
 * Keeps a table's columns in an ArrayList whose order is the column order. add ties each column to
 * the owning table, and a name lookup tries an exact match first, then one ignoring case.
 */
package com.evdevex.javahelper.system.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The columns of a table, in order; a column is found by index, by object or by name, the name
 * first exactly and then ignoring case.
 */
public class DataColumnCollectionSupport implements Iterable<DataColumnSupport> {

    private final ArrayList<DataColumnSupport> _columns = new ArrayList<DataColumnSupport>();
    private final DataTableSupport _table;

    DataColumnCollectionSupport(DataTableSupport table) {
        _table = table;
    }

    /**
     * Adds the column at the end and makes this collection's table its table.
     */
    public void add(DataColumnSupport column) {
        // The owner is set before the column is stored, so if updateParentTable throws, the column
        // is not added. Repeated columns or names are not checked, and a lookup by name returns
        // the first match.
        column.updateParentTable(_table);
        _columns.add(column);
    }

    public DataColumnSupport get(int index) {
        return _columns.get(index);
    }

    /**
     * The column of that name, or null.
     */
    public DataColumnSupport get(String name) {
        int index = indexOf(name);
        return index < 0 ? null : _columns.get(index);
    }

    public int getCount() {
        return _columns.size();
    }

    /**
     * The index of the column of that name, or -1.
     */
    public int indexOf(String name) {
        // With columns "Name" then "NAME", a search for "NAME" finds the second in the exact pass,
        // although the first matches ignoring case. Columns without a name are skipped, and a null
        // name finds nothing.
        for (int i = 0; i < _columns.size(); i++) {
            if (_columns.get(i).getColumnName() != null && _columns.get(i).getColumnName().equals(name))
                return i;
        }
        for (int i = 0; i < _columns.size(); i++) {
            if (_columns.get(i).getColumnName() != null && _columns.get(i).getColumnName().equalsIgnoreCase(name))
                return i;
        }
        return -1;
    }

    public int indexOf(DataColumnSupport column) {
        return _columns.indexOf(column);
    }

    /**
     * Only empties the list; updateParentTable is not called on the removed columns.
     */
    public void clear() {
        _columns.clear();
    }

    @Override
    public Iterator<DataColumnSupport> iterator() {
        // The ArrayList iterator fails fast: adding a column during iteration throws
        // ConcurrentModificationException at the next step.
        return _columns.iterator();
    }
}
