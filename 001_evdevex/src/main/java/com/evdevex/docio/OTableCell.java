/*
 * One table cell: its width, a lazily created list of nested body items, a paragraph, and the
 * cell's value in several forms (a general object, a string, a boolean, a currency string, a date
 * and a time). It also keeps a value type, style name, table formula, repeat count, and row,
 * column and matrix span counts. Getters and setters pass values straight through without checks.
 * equals looks at nothing but the blank flag, and dispose releases the paragraph and the body item
 * list.
 */
package com.evdevex.docio;

class OTableCell {
    float getCellWidth() throws Exception {
        return this.m_cellWidth;
    }

    float setCellWidth(float value) throws Exception {
        this.m_cellWidth = value;
        return value;
    }

    private float m_cellWidth;

    /**
     * Creates the list on first read; a null stored through the setter is replaced the same way on
     * the next call.
     */
    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTextBodyItem> getTextBodyIetm() throws Exception {
        if (this.m_textBodyIetm == null) {
            this.m_textBodyIetm = new com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTextBodyItem>(com.evdevex.docio.OTextBodyItem.class);
        }

        return this.m_textBodyIetm;
    }

    com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTextBodyItem> setTextBodyIetm(com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTextBodyItem> value) throws Exception {
        this.m_textBodyIetm = value;
        return value;
    }

    private com.evdevex.javahelper.system.collections.generic.ListSupport<com.evdevex.docio.OTextBodyItem> m_textBodyIetm;

    Object getValue() throws Exception {
        return this.m_value;
    }

    Object setValue(Object value) throws Exception {
        this.m_value = value;
        return value;
    }

    private Object m_value;

    String getValue2() throws Exception {
        return this.m_value2;
    }

    String setValue2(String value) throws Exception {
        this.m_value2 = value;
        return value;
    }

    private String m_value2;

    com.evdevex.docio.CellValueType getType() throws Exception {
        return this.m_type;
    }

    com.evdevex.docio.CellValueType setType(com.evdevex.docio.CellValueType value) throws Exception {
        this.m_type = value;
        return value;
    }

    /**
     * Defaults to the CellValueType constant for 0, so a new cell has a type even before one is
     * set.
     */
    private com.evdevex.docio.CellValueType m_type = com.evdevex.docio.CellValueType.valueOf(0);

    String getStyleName() throws Exception {
        return this.m_styleName;
    }

    String setStyleName(String value) throws Exception {
        this.m_styleName = value;
        return value;
    }

    private String m_styleName;

    /**
     * The repeat count and the span counts below all start at 0 and accept any int, including
     * negative values.
     */
    int getColumnsRepeated() throws Exception {
        return this.m_columnsRepeated;
    }

    int setColumnsRepeated(int value) throws Exception {
        this.m_columnsRepeated = value;
        return value;
    }

    private int m_columnsRepeated;

    String getTableFormula() throws Exception {
        return this.m_tableFormula;
    }

    String setTableFormula(String value) throws Exception {
        this.m_tableFormula = value;
        return value;
    }

    private String m_tableFormula;

    com.evdevex.docio.OParagraph getParagraph() throws Exception {
        return this.m_paragraph;
    }

    com.evdevex.docio.OParagraph setParagraph(com.evdevex.docio.OParagraph value) throws Exception {
        this.m_paragraph = value;
        return value;
    }

    private com.evdevex.docio.OParagraph m_paragraph;

    boolean getBooleanValue() throws Exception {
        return this.m_booleanValue;
    }

    boolean setBooleanValue(boolean value) throws Exception {
        this.m_booleanValue = value;
        return value;
    }

    private boolean m_booleanValue;

    String getCurrency() throws Exception {
        return this.m_currency;
    }

    String setCurrency(String value) throws Exception {
        this.m_currency = value;
        return value;
    }

    private String m_currency;

    java.time.LocalDateTime getDateValue() throws Exception {
        return this.m_dateValue;
    }

    java.time.LocalDateTime setDateValue(java.time.LocalDateTime value) throws Exception {
        this.m_dateValue = value;
        return value;
    }

    /**
     * Defaults to January 1 of year 1 at 00:00 instead of null, so a reader of a new cell gets a
     * real LocalDateTime.
     */
    private java.time.LocalDateTime m_dateValue = java.time.LocalDateTime.of(1, 1, 1, 0, 0);

    com.evdevex.javahelper.system.TimeSpanSupport getTimeValue() throws Exception {
        return this.m_timeValue;
    }

    com.evdevex.javahelper.system.TimeSpanSupport setTimeValue(com.evdevex.javahelper.system.TimeSpanSupport value) throws Exception {
        this.m_timeValue = value;
        return value;
    }

    /**
     * Likewise starts as a TimeSpanSupport built from (0, 0, 0) rather than null.
     */
    private com.evdevex.javahelper.system.TimeSpanSupport m_timeValue = new com.evdevex.javahelper.system.TimeSpanSupport(0, 0, 0);

    private String m_formula;

    int getColumnsSpanned() throws Exception {
        return this.m_columnsSpanned;
    }

    int setColumnsSpanned(int value) throws Exception {
        this.m_columnsSpanned = value;
        return value;
    }

    private int m_columnsSpanned;

    int getRowsSpanned() throws Exception {
        return this.m_rowsSpanned;
    }

    int setRowsSpanned(int value) throws Exception {
        this.m_rowsSpanned = value;
        return value;
    }

    private int m_rowsSpanned;

    int getMatrixColunsSpanned() throws Exception {
        return this.m_matrixColunsSpanned;
    }

    int setMatrixColunsSpanned(int value) throws Exception {
        this.m_matrixColunsSpanned = value;
        return value;
    }

    private int m_matrixColunsSpanned;

    int getMatrixRowsSpanned() throws Exception {
        return this.m_matrixRowsSpanned;
    }

    int setMatrixRowsSpanned(int value) throws Exception {
        this.m_matrixRowsSpanned = value;
        return value;
    }

    private int m_matrixRowsSpanned;

    boolean getIsBlank() throws Exception {
        return this.m_isBlank;
    }

    boolean setIsBlank(boolean value) throws Exception {
        this.m_isBlank = value;
        return value;
    }

    private boolean m_isBlank;

    /**
     * Equality rests only on the blank flag: the result is true exactly when both cells report
     * getIsBlank() as true. Two blank cells with different widths, values or styles therefore
     * compare equal, while a cell whose flag is false compares unequal to every cell.
     */
    public boolean equals(Object obj) {
        try {
            // When the helper yields null, the argument is treated as not a cell and the
            // comparison ends with false.
            com.evdevex.docio.OTableCell toCompare = com.evdevex.javahelper.system.ObjectSupport.instanceOf(obj, com.evdevex.docio.OTableCell.class);
            if (toCompare == null) {
                return false;
            }

            return this.getIsBlank() && toCompare.getIsBlank();
        }
        catch (Exception e) {
            return false;
        }

    }

    /**
     * The paragraph is disposed and dropped; the body items are only removed from their list, not
     * disposed. Both fields end up null, so a repeated call does nothing, and a later
     * getTextBodyIetm() starts a new empty list.
     */
    void dispose() throws Exception {
        if (this.m_paragraph != null) {
            this.m_paragraph.dispose();
            this.m_paragraph = null;
        }

        if (this.m_textBodyIetm != null) {
            // Each slot is set to null before clear(). set does not change the count, so the loop
            // visits every index from 0 to getCount() - 1.
            for (int index = 0; index < this.m_textBodyIetm.getCount(); index++) {
                this.m_textBodyIetm.set(index, null);
            }
            this.m_textBodyIetm.clear();
            this.m_textBodyIetm = null;
        }

    }

}
