/*
 * Stores a table's rows in order and keeps each row's index equal to its position in the list.
 * Rows enter through add or insertAt, which set the index, store the row and then notify the
 * owning table through onDataRowInserted; clear only empties the list.
 */
package com.evdevex.javahelper.system.data;

import java.util.ArrayList;
import java.util.Iterator;

public class DataRowCollectionSupport implements Iterable<DataRowSupport>{
  private final ArrayList<DataRowSupport> _rows = new ArrayList<DataRowSupport>();
  private final DataTableSupport _table;

  DataRowCollectionSupport(DataTableSupport table)
  {
    _table = table;
  }

  public void add(DataRowSupport row) throws Exception {
    row.setIndex(_rows.size());
    _rows.add(row);
    _table.onDataRowInserted(row);
  }

  /**
   * Values fill columns 0 to n-1 in the order given, so three values on a three-column table fill
   * cells 0, 1 and 2, while two values throw before any row is built.
   */
  public void add(Object... values) throws Exception {
    if (values.length != _table.getColumnsCount())
        throw new IndexOutOfBoundsException("Table '" + _table.getTableName() + "': values length (" + values.length + ") should be equal to the DataTable columns count(" + _table.getColumnsCount() + ")!");

    DataRowSupport dr = new DataRowSupport(_table);
    int i = 0;
    for (Object value : values) {
        dr.set(i++, value);
    }

    add(dr);
  }

  public DataRowSupport get(int index) {
    return _rows.get(index);
  }

    /**
     * Gets the number of rows in the collection.
     *
     * @return return count.
     */
  public int getCount() {
    return _rows.size();
  }

    /**
     * Returns an iterator over the rows of the collection.
     */
    @Override
    public Iterator<DataRowSupport> iterator() {
        return _rows.iterator();
    }

  public void clear()
  {
    _rows.clear();
  }

  public void insertAt(DataRowSupport row, int idx) throws Exception {
    int i = idx;
    DataRowSupport dr = row;
    ArrayList<DataRowSupport> list = _rows;
    DataTableSupport dt = _table;
    // Out-of-range positions are clamped, so -3 inserts at the front and a position past the end
    // appends.
    if (i > list.size())
        i = list.size();
    if (i < 0)
        i = 0;
    dr.setIndex(i);
    list.add(i, dr);
    // The rows after the insert point have shifted up by one, so their indexes are renumbered to
    // match their new positions.
    for (int j = i + 1; j < list.size(); j++)
        list.get(j).setIndex(j);
    dt.onDataRowInserted(dr);
  }
}
