/*
 * Keeps a table's grid columns in order and sizes them. Each WTableColumn holds an end offset plus
 * width metrics: minimum word, maximum word, maximum paragraph, minimum and preferred width. Cell
 * measurements are folded into the columns through updateColumns and a shared preferredWidths
 * dictionary, which updatePreferredWidhToColumns later turns into per-column widths and then
 * empties. autoFitColumns and fitColumns then share out the available width, using getTotalWidth
 * totals and a chain of is… predicates that pass totals back through RefSupport holders.
 * updateEndOffset turns the final preferred widths into cumulative end offsets, and
 * validateColumnWidths does the reverse.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

public class WTableColumnCollection extends CollectionImpl {
    /**
     * Set only by the constructor. Later cast to WordDocument for the isDOCX checks and for clone,
     * so any other IWordDocument would give null there.
     */
    private IWordDocument m_doc = null;

    /**
     * Returns m_doc, or null when it is not an IWordDocument.
     */
    IWordDocument getDocumentData() throws Exception {
        return (IWordDocument)((m_doc instanceof IWordDocument) ? m_doc : null);
    }

    /**
     * Yields null rather than throwing a cast error when the stored element is not a WTableColumn.
     */
    WTableColumn get(int index) throws Exception {
        return (WTableColumn)((getInnerList().get(index) instanceof WTableColumn) ? getInnerList().get(index) : null);
    }

    /**
     * Passes the document as both base-constructor arguments and keeps it in m_doc for the DOCX
     * checks below.
     */
    WTableColumnCollection(WordDocument doc) throws Exception {
        super(doc, doc);
        m_doc = (IWordDocument)((doc instanceof IWordDocument) ? doc : null);
    }

    /**
     * Appends with no duplicate check, so callers that need unique offsets test contains first.
     */
    void addColumns(float offset) throws Exception {
        WTableColumn column = new WTableColumn();
        column.setEndOffset(offset);
        getInnerList().add(column);
    }

    /**
     * Folds one cell's size info into the column at index columnSpan - 1, which is also the
     * dictionary key used. Minimum word width and minimum width can only grow. Maximum word width
     * and maximum paragraph width are raised only when columnSpan - currentColumnIndex == 1.
     * Example: currentColumnIndex 2, columnSpan 3 updates all four metrics of column 2;
     * currentColumnIndex 1, columnSpan 3 updates only the two minimums.
     */
    void updateColumns(int currentColumnIndex, int columnSpan, float preferredWidthEndOffset, ColumnSizeInfo sizeInfo, DictionarySupport<Integer, Float> preferredWidths) throws Exception {
        // Keeps the largest end offset reported for each key, so several cells ending at the same
        // column leave the furthest one.
        if (preferredWidths.containsKey(columnSpan - 1)) {
            float oldPreferredWidth = ((float)(preferredWidths.get(columnSpan - 1)));
            if (oldPreferredWidth < preferredWidthEndOffset)
                preferredWidths.set(columnSpan - 1, preferredWidthEndOffset);
        } else
            preferredWidths.add(columnSpan - 1, preferredWidthEndOffset);
        // Only raises the stored value and never lowers it, so call order across cells does not
        // change the result.
        if (sizeInfo.getMinimumWordWidth() > ((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getMinimumWordWidth()))) {
            (((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null))).setMinimumWordWidth(sizeInfo.getMinimumWordWidth());
        }
        // The flag update after the width keeps true once set: a column already flagged stays
        // flagged, otherwise it takes sizeInfo's flag.
        if (columnSpan - currentColumnIndex == 1 && (sizeInfo.getMaximumWordWidth() > ((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getMaximumWordWidth())))) {
            (((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null))).setMaximumWordWidth(sizeInfo.getMaximumWordWidth());
            (((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null))).setHasMaximumWordWidth(!((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getHasMaximumWordWidth())) ? sizeInfo.getHasMaximumWordWidth() : ((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getHasMaximumWordWidth())));
        }
        if (columnSpan - currentColumnIndex == 1 && (sizeInfo.getMaxParaWidth() > ((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getMaxParaWidth())))) {
            (((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null))).setMaxParaWidth(sizeInfo.getMaxParaWidth());
        }

        // Applies whatever columnSpan - currentColumnIndex is, like the minimum word width above.
        if (sizeInfo.getMinimumWidth() > ((((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null)).getMinimumWidth()))) {
            (((WTableColumn)((getInnerList().get(columnSpan - 1) instanceof WTableColumn) ? getInnerList().get(columnSpan - 1) : null))).setMinimumWidth(sizeInfo.getMinimumWidth());
        }
    }

    /**
     * Turns the cumulative end offsets collected by updateColumns into per-column widths. Each
     * keyed column gets its value minus the value at the nearest lower key. Example: {0:100,
     * 2:250} gives column 2 a width of 150 and column 0 a width of 100, and column 1 keeps its
     * width. A difference of zero or less leaves the column unchanged.
     */
    void updatePreferredWidhToColumns(DictionarySupport<Integer, Float> preferredWidths) throws Exception {
        for (int i = getInnerList().getCount() - 1; i >= 0; i--) {
            WTableColumn column = (WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null);
            if (preferredWidths.containsKey(i)) {
                float preferredWidth = ((float)(preferredWidths.get(i)));
                preferredWidth = preferredWidth - getPreviousColumnWidth(i, preferredWidths);
                if (preferredWidth > 0)
                    column.setPreferredWidth(preferredWidth);
            }
        }
        // Empties the caller's dictionary so the next pass of updateColumns starts with no stale
        // offsets.
        preferredWidths.clear();
    }

    /**
     * Scans downward from columnIndex - 1 and returns the first stored offset, or 0 when no lower
     * key exists. Missing keys are skipped, so gaps are bridged.
     */
    private float getPreviousColumnWidth(int columnIndex, DictionarySupport<Integer, Float> preferredWidths) throws Exception {
        for (int i = columnIndex - 1; i >= 0; i--) {
            if (preferredWidths.containsKey(i)) {
                return ((float)(preferredWidths.get(i)));
            }
        }
        return 0;
    }

    int indexOf(WTableColumn ownerColumn) throws Exception {
        return getInnerList().indexOf(ownerColumn);
    }

    /**
     * Compares float end offsets exactly, returns the position of the first match or -1, and
     * throws ClassCastException on a non-column element.
     */
    int indexOf(float offSet) throws Exception {
        int i = -1;
        for (Object columnObj : getInnerList()) {
            WTableColumn tableColumn = (WTableColumn) columnObj;
            if (tableColumn.getEndOffset() == offSet) {
                return getInnerList().indexOf(tableColumn);
            }
        }
        return i;
    }

    /**
     * Uses the same exact float match as indexOf(float). A value that differs only by rounding
     * counts as absent.
     */
    boolean contains(float offSet) throws Exception {
        for (Object columnObj : getInnerList()) {
            WTableColumn tableColumn = (WTableColumn) columnObj;
            if (tableColumn.getEndOffset() == offSet) return true;
        }
        return false;
    }

    /**
     * Shifts the column at coulmnIndex and all later columns one place right.
     */
    void insertColumn(int coulmnIndex, float offset) throws Exception {
        WTableColumn column = new WTableColumn();
        column.setEndOffset(offset);
        getInnerList().insert(coulmnIndex, column);
    }

    void removeColumn(int columnIndex) throws Exception {
        getInnerList().removeAt(columnIndex);
    }

    void resetColumns() throws Exception {
        getInnerList().clear();
    }

    /**
     * Copies only each column's end offset. The width metrics and preferred widths of the copy
     * start at whatever a new WTableColumn holds. Any exception during copying gives null instead
     * of a partial copy.
     */
    @Override
    protected WTableColumnCollection clone() {
        try {
            // The constructor receives null when m_doc is not a WordDocument.
            WTableColumnCollection wTableColumn = new WTableColumnCollection((WordDocument)((m_doc instanceof WordDocument) ? m_doc : null));
            for (Object columnObj : getInnerList()) {
                WTableColumn tableColumn = (WTableColumn) columnObj;
                wTableColumn.addColumns(tableColumn.getEndOffset());
            }
            return wTableColumn;
            
        }
        catch (Exception e) {
            return null;
        }              
    }

    /**
     * Sizes columns from their word-width metrics in three cases. If every column fits at its
     * maximum word width, each grows to it. If the minimums exceed both widths, columns get
     * minimum width plus a share of the spare container width. Otherwise columns start at minimum
     * word width and share the leftover width in proportion to how far each is below its maximum
     * word width.
     */
    void autoFitColumns(float containerWidth, float preferredTableWidth, boolean isAutoWidth, boolean forceAutoFitToContent) throws Exception {
        float maxTotal = 0;
        float minTotal = 0;
        float remainingWidthTotal = 0;
        for (int i = 0; i < getInnerList().getCount(); i++) {
            WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
            // maxTotal and minTotal count a preferred width that is already larger instead of the
            // word width.
            maxTotal += column.getPreferredWidth() > column.getMaximumWordWidth() ? column.getPreferredWidth() : column.getMaximumWordWidth();
            minTotal += column.getPreferredWidth() > column.getMinimumWordWidth() ? column.getPreferredWidth() : column.getMinimumWordWidth();
            // A zero preferred width counts as unset, so the column's starting point is its
            // minimum word width. remainingWidthTotal sums only positive gaps to the maximum word
            // width.
            float preferred = column.getPreferredWidth() == 0 ? column.getMinimumWordWidth() :
                    ((column.getPreferredWidth()) > (column.getMinimumWordWidth()) ? (column.getPreferredWidth()) : (column.getMinimumWordWidth()));
            float difference = column.getMaximumWordWidth() - preferred;
            remainingWidthTotal += difference > 0 ? difference : 0;
        }
        // Totals are rounded to two decimals so float noise does not push a fitting table into the
        // shrink path.
        if (MathSupport.round(maxTotal, 2) <= MathSupport.round(preferredTableWidth, 2)) {
            for (int i = 0; i < getInnerList().getCount(); i++) {
                WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
                if (column.getPreferredWidth() < column.getMaximumWordWidth()) {
                    column.setPreferredWidth(column.getMaximumWordWidth());
                }
            }
            // Only a fixed-width table is then scaled to preferredTableWidth by fitColumns. It is
            // called with no table, so only the proportional scaling branch there can run.
            if (!isAutoWidth) {
                this.fitColumns(containerWidth, preferredTableWidth, isAutoWidth, null);
            }
        } else {
            if (!isAutoWidth) {
                float totalMinimumWordWidth = this.getTotalWidth((byte) 1);
                // For a fixed-width table the container width becomes preferredTableWidth when
                // that covers the total minimum word width. Otherwise it becomes the smaller of
                // that total and the container width.
                containerWidth = preferredTableWidth < totalMinimumWordWidth ? (totalMinimumWordWidth < containerWidth ? totalMinimumWordWidth : containerWidth) : preferredTableWidth;
            }
            // Falls into the minimum-width path only when minTotal exceeds both
            // preferredTableWidth and the rounded containerWidth.
            if (!(MathSupport.round(minTotal, 2) <= MathSupport.round(preferredTableWidth, 2)) && !(MathSupport.round(minTotal, 2) <= MathSupport.round(containerWidth))) {
                float totalMinimumWordWidth = this.getTotalWidth((byte) 1);
                float totalMinWidth = this.getTotalWidth((byte) 4);
                // Spare width is zero when the minimum widths already use up the container.
                // Example: container 100, total minimum width 60, minimum word widths 30 and 90 →
                // shares of 10 and 30.
                float availableWidth = totalMinWidth < containerWidth ? containerWidth - totalMinWidth : 0;
                for (int i = 0; i < getInnerList().getCount(); i++) {
                    WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
                    float factor = availableWidth * column.getMinimumWordWidth() / totalMinimumWordWidth;
                    // A zero total minimum word width makes the share NaN or infinite, so it
                    // becomes 0 and each column keeps just its minimum width.
                    factor = this.isNaNOrInfinity(factor) ? 0 : factor;
                    column.setPreferredWidth(column.getMinimumWidth() + factor);
                }
            } else {
                // Example with isAutoWidth true: container 300, preferred table width 200,
                // minTotal 200 → 100 to share. A column with minimum word width 50 and maximum
                // word width 150 has a gap of 100. If it is the only column with a gap, it gets
                // all 100 and ends at 150.
                float availableWidth = containerWidth > preferredTableWidth ? containerWidth : preferredTableWidth;
                availableWidth = availableWidth - minTotal;
                for (int i = 0; i < getInnerList().getCount(); i++) {
                    WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
                    if (column.getPreferredWidth() < column.getMinimumWordWidth()) {
                        column.setPreferredWidth(column.getMinimumWordWidth());
                    }
                    float differnce = column.getMaximumWordWidth() - column.getPreferredWidth();
                    differnce = differnce > 0 ? differnce : 0;
                    // When no column has a gap, remainingWidthTotal is 0. The share is then NaN or
                    // infinite and is replaced by 0 in the next line.
                    float factor = availableWidth * (differnce / remainingWidthTotal);
                    column.setPreferredWidth(column.getPreferredWidth() + (isNaNOrInfinity(factor) ? 0 : factor));
                }
            }
        }
    }

    /**
     * Type codes: 0 gives preferred width, 1 minimum word width, 2 maximum word width and 3
     * maximum paragraph width. Any other code, such as the 4 used here, gives minimum width.
     */
    float getTotalWidth(byte type) throws Exception {
        float width = 0;
        for (int i = 0; i < getInnerList().getCount(); i++) {
            WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
            width += (type == 0) ? column.getPreferredWidth() :
                    ((type == 1) ? column.getMinimumWordWidth() :
                            ((type == 2) ? column.getMaximumWordWidth() : ((type == 3) ? column.getMaxParaWidth() : column.getMinimumWidth())));
        }
        return width;
    }

    boolean isNaNOrInfinity(float value) throws Exception {
        return Float.isNaN(value) || Float.isInfinite(value);
    }

    /**
     * Brings column widths to a target table width. The totals come from this collection, but the
     * strategies act on columns, which is the table's grid when a table is passed. If the
     * preferred total differs from the target, one resize strategy or proportional scaling
     * applies. If it already matches, the DOCX/HTML rules are tried in order and the first that
     * applies wins. A nested table then checks whether its owner must be recalculated.
     */
    void fitColumns(float containerWidth, float preferredTableWidth, boolean isAutoWidth, WTable table) throws Exception {
        float totalColumnWidth = this.getTotalWidth((byte)0);
        float tableWidth = preferredTableWidth;

        // Without a table, containerWidth is the client width.
        float clientWidth = table != null ? table.getOwnerWidth() : containerWidth;

        float totalMaxParaWidth = this.getTotalWidth((byte) 3);
        WTableColumnCollection columns = table != null ? table.getTableGrid() : this;
        float totalMaximumWordWidth = 0;
        float totalSpaceToExpand = 0;
        if (isAutoWidth) {
            // A section is looked up only for a table that is not in a cell, has an owner, and
            // whose owner is not a WTextBox. Otherwise ownerSection is null and tableWidth falls
            // back to the column total.
            Entity ownerSection = table != null ? !(!table.getIsInCell() && table.getOwner() != null && !(table.getOwner() instanceof WTextBox)) ? null : table.getOwnerSection(table) : null;
            // Clamps to containerWidth only when the auto-resized, non-wrapping table would run
            // past the page edge: left margin + indent + column total > page width.
            if (ownerSection != null && !(table.getTableFormat().getWrapTextAround()) && table.getTableFormat().getIsAutoResized() && totalColumnWidth > containerWidth && ((((WSection)((ownerSection instanceof WSection) ? ownerSection : null)).getPageSetup().getMargins().getLeft() + table.getIndentFromLeft() + totalColumnWidth) > (((WSection)((ownerSection instanceof WSection) ? ownerSection : null)).getPageSetup().getPageSize().getWidth()))) {
                tableWidth = containerWidth;
            } else {
                tableWidth = totalColumnWidth;
            }
        }
        // A fixed-width table whose columns already exceed its preferred width takes the column
        // total, so the scaling branch leaves the widths unchanged.
        if (totalColumnWidth > preferredTableWidth && !isAutoWidth) {
            tableWidth = totalColumnWidth;
        }

        // The holders let the is… predicates return the totals they compute alongside their
        // boolean. Both start at zero.
        RefSupport<Float> totalMaximumWordWidthRef = new RefSupport(totalMaximumWordWidth);
        RefSupport<Float> totalSpaceToExpandRef = new RefSupport(totalSpaceToExpand);
        totalMaximumWordWidthRef = new RefSupport(totalMaximumWordWidth);
        totalMaximumWordWidthRef = new RefSupport(totalMaximumWordWidth);

        // Compared at two decimals so tiny float differences count as already fitting.
        if (MathSupport.round(totalColumnWidth, 2) != MathSupport.round(tableWidth, 2)) {

            totalMaximumWordWidthRef = new RefSupport(totalMaximumWordWidth);
            totalSpaceToExpandRef = new RefSupport(totalSpaceToExpand);

            if (table != null && this.isResizeColumnsToPrefTableWidth(table, columns, clientWidth, totalMaximumWordWidthRef, totalSpaceToExpandRef)) {
                totalMaximumWordWidth = (Float)totalMaximumWordWidthRef.getValue();
                totalSpaceToExpand = (Float)totalSpaceToExpandRef.getValue();
                this.resizeColumnsToPrefTableWidth(columns, totalMaximumWordWidth, totalSpaceToExpand);
            } else if (table != null && table.getIsNeedToRecalculate() && columns.getTotalWidth((byte) 2) > clientWidth) // Nested table need to recalculate based on the column's max width
            {
                this.resizeColumnsToClientWidth(columns, columns.getTotalWidth((byte) 2), clientWidth);

                for (Object nestedTableObj : table.getRecalculateTables())
                {
                    WTable nestedTable = (WTable) nestedTableObj;
                    WTableColumnCollection nestedTableColumns = nestedTable.getTableGrid();
                    totalMaximumWordWidth = nestedTableColumns.getTotalWidth((byte) 2);
                    if (totalMaximumWordWidth > (float)columns.get(nestedTable.getOwnerTableCell().Index).getPreferredWidth())
                    {
                        this.resizeColumnsToClientWidth(nestedTableColumns, nestedTableColumns.getTotalWidth((byte) 2), columns.get(nestedTable.getOwnerTableCell().Index).getPreferredWidth());
                        // After the nested grid is resized, its cells, row spacing and end offsets
                        // are refreshed from the new preferred widths in that order.
                        nestedTable.setCellWidthAsColumnPreferredWidth(nestedTable, nestedTableColumns);
                        nestedTable.updateRowBeforeAfter(nestedTable);
                        nestedTableColumns.updateEndOffset();
                    }
                }
                // Clears and drops the list so the same nested tables are not recalculated on a
                // later pass.
                if (table.m_recalculateTables != null)
                {
                    table.m_recalculateTables.clear();
                    table.m_recalculateTables = null;
                }
            } else {
                // Example: column total 400, tableWidth 300 → factor 0.75, so a 120 column becomes
                // 90. A zero total gives NaN or infinity and falls back to factor 1, leaving the
                // widths unchanged.
                float factor = tableWidth / totalColumnWidth;
                factor = isNaNOrInfinity(factor) ? 1 : factor;
                for (int i = 0; i < getInnerList().getCount(); i++) {
                    WTableColumn column = (WTableColumn)(getInnerList().get(i) instanceof WTableColumn ? (WTableColumn)getInnerList().get(i) : null);
                    column.setPreferredWidth(factor * column.getPreferredWidth());
                }
            }
        } 
        else if (table != null && table.getIsNeedToRecalculate() && columns.getTotalWidth((byte) 2) <= clientWidth) // Nested table need to recalculate based on the column's preferred width
        {
            // Widths already match, and the maximum word widths fit the client width, so each
            // column takes its maximum word width directly.
            for (Object columnObj : columns)
            {
                WTableColumn column = (WTableColumn) columnObj;
                column.setPreferredWidth(column.getMaximumWordWidth());
            }
        }
        else if (table != null) {
            // To handle the column sizes for DOCX import files
            if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && !table.getIsInCell() && table.getTableFormat().getIsAutoResized() &&
                table.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue() &&
                !table.getHasAutoPreferredCellWidth() && !table.getHasPercentPreferredCellWidth() && !table.getHasPointPreferredCellWidth() && table.getHasNonePreferredCellWidth() && 
                table.getHasOnlyParagraphs() && table.maximumCellCount() == this.getCount() && 
                (tableWidth < clientWidth && totalColumnWidth > totalMaxParaWidth)) {
                // Example: tableWidth 300, paragraph widths 60 and 140 (total 200) → 100 spare,
                // shared 30/70, giving 90 and 210. When nothing is spare, the else-if strategies
                // below are not tried either.
                float remaingWidthinTable = tableWidth - totalMaxParaWidth;
                if (remaingWidthinTable > 0)
                {
                    for (Object columnObj : this)
                    {
                        WTableColumn column = (WTableColumn) columnObj;
                        float occupiedWidthFactor = (float)column.getMaxParaWidth() / totalMaxParaWidth;
                        column.setPreferredWidth(column.getMaxParaWidth() + (occupiedWidthFactor * remaingWidthinTable));
                    }
                }
            }
             // Calculating the percentage of column width for each column when the column width is exceed to client width
            else  if (this.isResizeColumnsToPrefTableWidth(table, columns, clientWidth, totalMaximumWordWidthRef, totalSpaceToExpandRef)) {
                totalMaximumWordWidth = (Float)totalMaximumWordWidthRef.getValue();
                totalSpaceToExpand = (Float)totalSpaceToExpandRef.getValue();
                this.resizeColumnsToPrefTableWidth(columns, totalMaximumWordWidth, totalSpaceToExpand);
            } 
             // To handle the column sizes for HTML import file
            else if (this.isResizeHtmlTableColumnsBasedOnContent(table, columns, clientWidth, totalMaximumWordWidthRef, totalSpaceToExpandRef)) {
                totalMaximumWordWidth = (Float)totalMaximumWordWidthRef.getValue();
                totalSpaceToExpand = (Float)totalSpaceToExpandRef.getValue();
                this.resizeColumnsToPrefTableWidth(columns, totalMaximumWordWidth, totalSpaceToExpand);
            }
             // Resize columns
            else if (this.isResizeColumnsToClientWidth(table, columns, clientWidth, totalMaximumWordWidthRef)) {
                totalMaximumWordWidth = (Float)totalMaximumWordWidthRef.getValue();
                this.resizeColumnsToClientWidth(columns, totalMaximumWordWidth, clientWidth);
            }
             // Process to expand columns
            else if (this.isExpandColumnsBasedOnParaWidth(table, columns, clientWidth)) {
                this.expandColumnsBasedOnParaWidth(columns);
            } else if (this.isExpandColumnsToClientWidth(table, columns, clientWidth, totalMaximumWordWidthRef)) {
                totalMaximumWordWidth = (Float)totalMaximumWordWidthRef.getValue();
                this.expandColumnsToClientWidth(columns, totalMaximumWordWidth, clientWidth);
            }

        }
        // Runs after this table's own sizing, so a nested table can raise its owner's
        // recalculation flag before the owner's fitColumns reaches the recalculation branches.
        if (table != null && table.getIsInCell())
            this.checksNestedTableNeedtoRecalculate(table, columns);
    }

    /**
     * Marks the owner table for recalculation for two DOCX layouts of an auto-resized nested table
     * in an auto-resized top-level owner. In both, the nested columns are first set to their
     * maximum word widths.
     */
    private void checksNestedTableNeedtoRecalculate(WTable nestedTable, WTableColumnCollection columns) throws Exception {
        WTableCell ownerCell = nestedTable.getOwnerTableCell();
        WTable ownerTable = ownerCell != null ? (ownerCell.getOwnerRow() != null ? ownerCell.getOwnerRow().getOwnerTable() : null) : null;
        WTableColumnCollection ownerTableColumns = ownerTable != null ? ownerTable.getTableGrid() : null;
        // nested table need to recalculate based on the column's preferred width and PreferredCellWidth types
        if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && ownerTable != null && nestedTable.getHasOnlyParagraphs() && 
            !ownerTable.getIsInCell() && ownerTable.getTableFormat().getIsAutoResized() && nestedTable.getTableFormat().getIsAutoResized() && 
            nestedTable.getTableFormat().getPreferredWidth().getWidth() == 0 && nestedTable.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Auto.getEnumValue() &&
            ownerTable.getTableFormat().getPreferredWidth().getWidth() == 0 && ownerTable.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Auto.getEnumValue()
            && nestedTable.getHasNonePreferredCellWidth() && nestedTable.getHasPointPreferredCellWidth() &&
                !nestedTable.getHasPercentPreferredCellWidth() && !nestedTable.getHasAutoPreferredCellWidth() && ownerTable.getHasNonePreferredCellWidth() &&
                ownerTable.getHasPointPreferredCellWidth() && !ownerTable.getHasPercentPreferredCellWidth() && !ownerTable.getHasAutoPreferredCellWidth()
            && nestedTable.maximumCellCount() == columns.getCount() && ownerTable.maximumCellCount() == ownerTableColumns.getCount()) {
            // Registering the nested table in the owner's recalculate list is what lets the
            // owner's fitColumns later fit it into its owner cell's column.
            for (Object columnObj : columns)
            {
                WTableColumn column = (WTableColumn) columnObj;
                column.setPreferredWidth(column.getMaximumWordWidth());
            }
            ownerTable.setIsNeedToRecalculate(true);
            ownerTable.getRecalculateTables().add(nestedTable);

        }
        else if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && ownerTable != null && !ownerTable.getIsInCell() && !nestedTable.getHasOnlyParagraphs() && ownerTable.getTableFormat().getIsAutoResized() && 
            nestedTable.getTableFormat().getIsAutoResized() && nestedTable.getTableFormat().getPreferredWidth().getWidth() > 0 && nestedTable.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue() &&
            ownerTable.getTableFormat().getPreferredWidth().getWidth() > 0 && ownerTable.getTableFormat().getPreferredWidth().getWidth() <= ownerTable.getOwnerWidth() &&
            ownerTable.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue() && nestedTable.getHasNonePreferredCellWidth() &&
            !nestedTable.getHasPercentPreferredCellWidth() && !nestedTable.getHasAutoPreferredCellWidth() && ownerTable.getHasNonePreferredCellWidth() &&
            !ownerTable.getHasPointPreferredCellWidth() && !ownerTable.getHasPercentPreferredCellWidth() && !ownerTable.getHasAutoPreferredCellWidth()
            && nestedTable.maximumCellCount() == columns.getCount() && ownerTable.maximumCellCount() == ownerTableColumns.getCount()) {
            // Flags the owner but does not add the nested table to its recalculate list, so the
            // owner's nested-table loop does not resize this one.
            for (Object columnObj : columns)
            {
                WTableColumn column = (WTableColumn) columnObj;
                column.setPreferredWidth(column.getMaximumWordWidth());
            }
            ownerTable.setIsNeedToRecalculate(true);

        }
    }

    /**
     * Predicts whether widening narrow columns to paragraph width still fits the client width. The
     * prediction adds the same 0.1 as expandColumnsBasedOnParaWidth, so it matches the width that
     * method produces.
     */
    private boolean isExpandColumnsBasedOnParaWidth(WTable table, WTableColumnCollection columns, float clientWidth) throws Exception {
        if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && !table.getIsInCell() && table.getTableFormat().getIsAutoResized()
            && table.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue() 
            && table.getTableFormat().getPreferredWidth().getWidth() == 0
            && table.getHasOnlyParagraphs() && table.maximumCellCount() == columns.getCount()
            && table.isColumnNotHaveEnoughWidth(clientWidth) && table.getHasPointPreferredCellWidth()
            && table.getHasNonePreferredCellWidth() && !table.getHasPercentPreferredCellWidth()
            && !table.getHasAutoPreferredCellWidth())
        {
            float totalParagraphWidth = this.getTotalWidth((byte) 3);
            // The total paragraph width comes from this collection, while the per-column sum walks
            // columns.
            if ((totalParagraphWidth < clientWidth))
            {
                float totalTableWidth = 0;
                for (Object columnObj : columns)
                {
                    WTableColumn column = (WTableColumn) columnObj;
                    if (column.getPreferredWidth() > column.getMaxParaWidth())
                        totalTableWidth += column.getPreferredWidth();
                    else
                        totalTableWidth += column.getMaxParaWidth() + (float).1;
                }
                return (totalTableWidth <= clientWidth);
            }
        }
        return false;     
    }

    /**
     * Leaves columns already at or above their paragraph width unchanged.
     */
    private void expandColumnsBasedOnParaWidth(WTableColumnCollection columns) throws Exception {
        for (Object columnObj : columns)
        {
            WTableColumn column = (WTableColumn) columnObj;
            if (column.getPreferredWidth() < column.getMaxParaWidth())
                column.setPreferredWidth(column.getMaxParaWidth() + (float)0.1);
        }
    }

    /**
     * Same layout guards as the paragraph-width rule. Reached only when that rule failed, and
     * stores this collection's maximum word total for the caller.
     */
    private boolean isExpandColumnsToClientWidth(WTable table, WTableColumnCollection columns, float clientWidth, RefSupport<Float> totalMaximumWordWidth) throws Exception {
        if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && !table.getIsInCell() && table.getTableFormat().getIsAutoResized()
            && table.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue() && table.getTableFormat().getPreferredWidth().getWidth() == 0
            && table.getHasOnlyParagraphs() && table.maximumCellCount() == columns.getCount() && table.isColumnNotHaveEnoughWidth(clientWidth) &&
            table.getHasPointPreferredCellWidth() && table.getHasNonePreferredCellWidth() && !table.getHasPercentPreferredCellWidth() && !table.getHasAutoPreferredCellWidth())
        {
            totalMaximumWordWidth.setValue(this.getTotalWidth((byte) 2));
            return ((totalMaximumWordWidth.getValue()) < clientWidth);
        }
        return false;     
    }

    /**
     * Columns whose preferred width, rounded to one decimal, does not exceed their maximum word
     * width are pinned to it. The rest share the leftover client width by maximum word width.
     * Example: client 500, column A (maximum word width 100, preferred 80) pinned at 100; column B
     * (maximum word width 150, preferred 200) gets 400 × 150/150 = 400.
     */
    private void expandColumnsToClientWidth(WTableColumnCollection columns, float totalMaximumWordWidth, float clientWidth) throws Exception {
        float assignedWidth = 0;
        for (Object columnObj : columns)
        {
            WTableColumn column = (WTableColumn) columnObj;
            if (MathSupport.round(column.getPreferredWidth(), 1) <= MathSupport.round(column.getMaximumWordWidth(), 1))
            {
                column.setPreferredWidth(column.getMaximumWordWidth());
                assignedWidth += column.getMaximumWordWidth();
            }
        }
        float remainingClientWidth = clientWidth - assignedWidth;
        float remainingMaxwordWidth = totalMaximumWordWidth - assignedWidth;
        for (Object columnObj : columns)
        {
            WTableColumn column = (WTableColumn) columnObj;
            // Pinned columns equal their maximum word width exactly because the first loop
            // assigned it, so this test picks out only the unpinned ones.
            if (column.getPreferredWidth() != column.getMaximumWordWidth())
            {
                float occupiedWidthFactor = (float)column.getMaximumWordWidth() / remainingMaxwordWidth;
                column.setPreferredWidth(remainingClientWidth * occupiedWidthFactor);
            }
        }
    }

    /**
     * Unlike the expand rules, this one requires every cell width to be in points (none unset). It
     * fires when the maximum word total is wider than the client width.
     */
    private boolean isResizeColumnsToClientWidth(WTable table, WTableColumnCollection columns, float clientWidth, RefSupport<Float> totalMaximumWordWidth) throws Exception {
        if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && !table.getIsInCell() && table.getTableFormat().getIsAutoResized() &&
            table.getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue() && table.getTableFormat().getPreferredWidth().getWidth() == 0 
            && table.maximumCellCount() == this.getCount() && table.getHasOnlyParagraphs() && !table.getHasPercentPreferredCellWidth() && 
            !table.getHasAutoPreferredCellWidth() && !table.getHasNonePreferredCellWidth() && table.getHasPointPreferredCellWidth())
        {
            totalMaximumWordWidth.setValue(columns.getTotalWidth((byte) 2));
            return (totalMaximumWordWidth.getValue() > clientWidth);
        }
        return false;
    }

    /**
     * Each column's share equals its share of the maximum word total, so the widths sum to
     * clientWidth. Example: client 400, maximum word widths 300 and 200 → 240 and 160.
     */
    private void resizeColumnsToClientWidth(WTableColumnCollection columns, float totalMaximumWordWidth, float clientWidth) throws Exception {
        for (Object columnObj : columns)
        {
            WTableColumn column = (WTableColumn) columnObj;
            float occupiedWidthFactor = (float)column.getMaximumWordWidth() / totalMaximumWordWidth;
            column.setPreferredWidth(clientWidth * occupiedWidthFactor);
        }
    }

    /**
     * Fires when no cell carries any preferred-width kind and the table has a point width below
     * the client width. Its columns must also lack enough width and their maximum word total must
     * be below that point width. It then reports the gap as space to expand.
     */
    private boolean isResizeHtmlTableColumnsBasedOnContent(WTable table, WTableColumnCollection columns, float clientWidth,
            RefSupport<Float> totalMaximumWordWidth, RefSupport<Float> totalSpaceToExpand) throws Exception {
        if ((((WordDocument)(m_doc instanceof WordDocument ? (WordDocument)m_doc : null))).isDOCX() && !table.getHasAutoPreferredCellWidth() && !table.getHasNonePreferredCellWidth()
            && !table.getHasPercentPreferredCellWidth() && !table.getHasPointPreferredCellWidth() && !table.getIsInCell() && table.getTableFormat().getIsAutoResized() && table.getPreferredTableWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()
            && table.getPreferredTableWidth().getWidth() < clientWidth && table.isColumnNotHaveEnoughWidth(clientWidth))
        {
            totalMaximumWordWidth.setValue((float)this.getTotalWidth((byte) 2));
            if (table.getPreferredTableWidth().getWidth() > totalMaximumWordWidth.getValue())
            {
                totalSpaceToExpand.setValue(table.getPreferredTableWidth().getWidth() - totalMaximumWordWidth.getValue());
                return true;
            }
        }
        return false;
    }

    /**
     * A percentage width is resolved against the client width only under Word2013 compatibility
     * for an auto-resized top-level table. Example: client 500 at 120% → 600. It applies only when
     * that lies between the section's client width and its page width.
     */
    private boolean isResizeColumnsToPrefTableWidth(WTable table, WTableColumnCollection columns, float clientWidth,
            RefSupport<Float> totalMaximumWordWidth, RefSupport<Float> totalSpaceToExpand) throws Exception {
        WSection ownerSection = (WSection)((table.getOwnerSection(table) instanceof WSection) ? (WSection)table.getOwnerSection(table) : null);
        float preferredTableWidth = 0;
        if ((table.getDocument().getSettings().getCompatibilityMode().getEnumValue() == CompatibilityMode.Word2013.getEnumValue() &&
            table.getPreferredTableWidth().getWidth() > 0 && table.getPreferredTableWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue() && table.getTableFormat().getIsAutoResized()) && (!table.getIsInCell() && ownerSection != null &&
                table.maximumCellCount() == table.getTableGrid().getCount() && !table.getHasPercentPreferredCellWidth() && (table.getHasPointPreferredCellWidth() || table.getHasNonePreferredCellWidth() || table.getHasAutoPreferredCellWidth())))
        {
            preferredTableWidth = clientWidth * table.getPreferredTableWidth().getWidth() / 100;
        }
        // Only a percentage table width wider than the page client width needs the columns adjusted
        if ((preferredTableWidth > 0 && preferredTableWidth > ownerSection.getPageSetup().getClientWidth() 
                && preferredTableWidth < ownerSection.getPageSetup().getPageSize().getWidth()))
        {
            totalMaximumWordWidth.setValue((float)this.getTotalWidth((byte) 2));

            // The space to expand must exceed the table padding, the cell spacing and the left and right borders.
            float paddingSpacings = 0;
            float leftPad = 0;
            float rightPad = 0;
            RefSupport<Float> leftPadRef = new RefSupport(leftPad);
            RefSupport<Float> rightPadRef = new RefSupport(rightPad);
            table.calculatePaddingOfTableWidth(leftPadRef, rightPadRef);
            leftPad = leftPadRef.getValue();
            rightPad = rightPadRef.getValue();
            paddingSpacings += leftPad + rightPad;

            if (table.getTableFormat().getCellSpacing() > 0)
            {
                // With cell spacing, each side adds two spacings plus that side's border width.
                // Example: spacing 2 and borders 1 add 5 per side.
                paddingSpacings += (table.getTableFormat().getCellSpacing() * 2) + table.getTableFormat().getBorders().getLeft().getLineWidthValue();
                paddingSpacings += (table.getTableFormat().getCellSpacing() * 2) + table.getTableFormat().getBorders().getRight().getLineWidthValue();
            }

            totalSpaceToExpand.setValue(preferredTableWidth - totalMaximumWordWidth.getValue());
            return (totalSpaceToExpand.getValue() > paddingSpacings);
        }
        return false;
    }

    /**
     * Each column keeps its maximum word width and gains space in proportion to it. Example:
     * maximum word widths 150 and 50, space 40 → 180 and 60.
     */
    private void resizeColumnsToPrefTableWidth(WTableColumnCollection columns, float totalMaximumWordWidth, float totalSpaceToExpand) throws Exception {
        for (Object columnObj : columns)
        {
            WTableColumn column = (WTableColumn) columnObj;
            float occupiedWidthFactor = (float)column.getMaximumWordWidth() / totalMaximumWordWidth;
            column.setPreferredWidth(column.getMaximumWordWidth() + (occupiedWidthFactor * totalSpaceToExpand));
        }
    }

    /**
     * Sums preferred widths of columnSpan consecutive columns starting at columnIndex. Example:
     * index 1, span 2 adds columns 1 and 2; span 0 gives 0.
     */
    float getCellWidth(int columnIndex, int columnSpan) throws Exception {
        float width = 0;
        for (int i = 0; i < columnSpan; i++) {
            width += (float)((WTableColumn)((getInnerList().get(i + columnIndex) instanceof WTableColumn) ? getInnerList().get(i + columnIndex) : null)).getPreferredWidth();
        }
        return width;
    }

    /**
     * Keeps the running sum unrounded and rounds only the stored offset, so rounding does not
     * accumulate across columns. Example: preferred widths 72 and 36 → offsets 1440 and 2160.
     */
    void updateEndOffset() throws Exception {
        float prevEndOffset = 0;
        for (int i = 0; i < getInnerList().getCount(); i++) {
            WTableColumn column = (WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null);
            if (i == 0) {
                prevEndOffset = (column.getPreferredWidth() * 20);
            } else {
                prevEndOffset += (column.getPreferredWidth() * 20);
            }
            column.setEndOffset((float)MathSupport.round(prevEndOffset));
        }
    }

    /**
     * Inverse of updateEndOffset: each width is the gap to the previous offset divided by 20.
     * Example: offsets 1440 and 2160 give 72 and 36.
     */
    void validateColumnWidths() throws Exception {
        for (int i = 0; i < getInnerList().getCount(); i++) {
            if (i == 0) {
                (((WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null))).setPreferredWidth((((((WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null))).getEndOffset()) / 20));
            } else
                (((WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null))).setPreferredWidth((((((WTableColumn)((getInnerList().get(i) instanceof WTableColumn) ? getInnerList().get(i) : null))).getEndOffset()) - (((WTableColumn)((getInnerList().get(i - 1) instanceof WTableColumn) ? getInnerList().get(i - 1) : null))).getEndOffset()) / 20);
        }
    }

}
