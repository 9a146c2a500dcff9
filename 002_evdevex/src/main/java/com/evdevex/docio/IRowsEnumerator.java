package com.evdevex.docio;

/**
 * Cursor over tabular rows. nextRow advances and reports whether a row exists, and cells of the
 * current row are read by a column name from getColumnNames.
 */
public interface IRowsEnumerator
{
    /**
     * Reset the enumerator
     */
    void reset() throws Exception;

    /**
     * Returns the next row. Returns false when row is missing.
     */
    boolean nextRow() throws Exception;

    /**
     * Returns the field value corresponding to the field name for the current row.
     * @param columnName
     * @return The object.
     */
    Object getCellValue(String columnName) throws Exception;

    /**
     * Gets the name of the columns.

     Array of the names of the columns.
     */
    String[] getColumnNames() throws Exception;

    /**
     * Gets the number of rows

     Number of rows.
     */

    int getRowsCount() throws Exception;

    /**
     * Gets the current row index

     Index of current row.
     */
    int getCurrentRowIndex() throws Exception;

    /**
     * Gets the name of the table

     Name of the table.
     */
    String getTableName() throws Exception;

    /**
     * Gets a value indicating if reached of end of collection
     */
    boolean getIsEnd() throws Exception;

    /**
     * Gets a value indicating if next row is last.
     */
    boolean getIsLast() throws Exception;
}
