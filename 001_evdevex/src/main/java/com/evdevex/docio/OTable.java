/*
 * A table body item that holds a name, a style name, a soft-page-break flag, and lazily created
 * lists of columns and rows. The list getters create an empty list on first access, so callers can
 * add to them without calling a setter first. dispose tears the structure down, disposing each row
 * before it discards the row list.
 */
package com.evdevex.docio;

class OTable extends OTextBodyItem {
    String getName() throws Exception {
        return this.m_name;
    }

    String setName(String value) throws Exception {
        this.m_name = value;
        return value;
    }

    private String m_name;

    String getStyleName() throws Exception {
        return this.m_styleName;
    }

    String setStyleName(String value) throws Exception {
        this.m_styleName = value;
        return value;
    }

    private String m_styleName;

    boolean getSoftPageBreak() throws Exception {
        return this.m_softPageBreak;
    }

    boolean setSoftPageBreak(boolean value) throws Exception {
        this.m_softPageBreak = value;
        return value;
    }

    private boolean m_softPageBreak;

    /**
     * After setColumns(null), the next call builds a fresh empty list, so this getter does not
     * return null; getRows behaves the same way.
     */
    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableColumn> getColumns() throws Exception {
        if (this.m_columns == null) {
            this.m_columns = new com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableColumn>(com.evdevex.docio.OTableColumn.class);
        }

        return this.m_columns;
    }

    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableColumn> setColumns(com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableColumn> value) throws Exception {
        this.m_columns = value;
        return value;
    }

    private com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableColumn> m_columns;

    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableRow> getRows() throws Exception {
        if (this.m_rows == null) {
            this.m_rows = new com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableRow>(com.evdevex.docio.OTableRow.class);
        }

        return this.m_rows;
    }

    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableRow> setRows(com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableRow> value) throws Exception {
        this.m_rows = value;
        return value;
    }

    private com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTableRow> m_rows;

    /**
     * 16384 is 2^14, and the row limit below, 1048576, is 2^20; this class does not read either
     * constant itself.
     */
    static final int MaxColumnCount = 16384;

    static final int MaxRowCount = 1048576;

    /**
     * Works on the fields directly instead of through the getters, so a table whose lists were
     * never created skips them rather than allocating empty lists just to clear them. Afterwards
     * both fields are null, and a later getter call starts over with an empty list.
     */
    void dispose() throws Exception {
        if (this.m_columns != null) {
            this.m_columns.clear();
            this.m_columns = null;
        }

        if (this.m_rows != null) {
            // Rows are disposed while they are still in the list; columns are only cleared, with
            // no dispose call.
            for (OTableRow row : this.m_rows) {
                row.dispose();
            }
            this.m_rows.clear();
            this.m_rows = null;
        }
    }

}
