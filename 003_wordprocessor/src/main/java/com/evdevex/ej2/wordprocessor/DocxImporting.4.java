package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.CellMerge;
import com.evdevex.docio.HorizontalPosition;
import com.evdevex.docio.RowFormat;
import com.evdevex.docio.TableRowHeightType;
import com.evdevex.docio.VerticalPosition;
import com.evdevex.docio.WCellCollection;
import com.evdevex.docio.WRowCollection;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableRow;
import com.evdevex.javahelper.system.RefSupport;
import java.util.List;

class DocxImporting {
    /**
     * This maps by enum name. Any name not listed gives "None".
     */
    static String getTableVerticalPosition(VerticalPosition value)
    {
        switch (value.toString())
        {
            case "Bottom":
                return "Bottom";
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            case "Top":
                return "Top";
            default:
                return "None";
        }
    }
    /**
     * This maps by enum name. Any name not listed, including Left, gives "Left".
     */
    static String getTableHorizontalPosition(HorizontalPosition value)
    {
        switch (value.toString())
        {
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            case "Right":
                return "Right";
            default:
                return "Left";
        }
    }
    /**
     * The table is added to blocks only when one is produced.
     */
    static void parseTable(com.evdevex.docio.WTable wTable, List<WBlock> blocks ,WordProcessorHelper document) throws Exception {
        WTable table = parseTable(wTable,document );
        if (table != null)
            blocks.add(table);
    }
    /**
     * Base style formats are applied to the source table before any format is read, so the values
     * read below include the style's values.
     */
    static WTable parseTable(com.evdevex.docio.WTable wTable ,WordProcessorHelper document) throws Exception {
        WTable table = null;
        WRow tablerow = null;
        WCell tablecell = null;
        //apply base style properties for table
        wTable.applyBaseStyleFormats();

        // create WTable instance
        table = new WTable();
        //parse table format
        parseTableFormat(wTable,table.getTableFormat() );
        table.setTitle(wTable.getTitle());
        table.setDescription(wTable.getDescription());
        //parse positioning properties of table.
        table.setWrapTextAround(wTable.getTableFormat().getWrapTextAround());
        // Positioning is built only for tables that wrap text. Otherwise the table keeps its
        // default positioning.
        if (wTable.getTableFormat().getWrapTextAround())
        {
            TablePosition positioning = new TablePosition();
            positioning.setAllowOverlap(wTable.getTableFormat().getPositioning().getAllowOverlap());
            positioning.setDistanceBottom(wTable.getTableFormat().getPositioning().getDistanceFromBottom());
            positioning.setDistanceLeft(wTable.getTableFormat().getPositioning().getDistanceFromLeft());
            positioning.setDistanceRight(wTable.getTableFormat().getPositioning().getDistanceFromRight());
            positioning.setDistanceTop(wTable.getTableFormat().getPositioning().getDistanceFromTop());
            positioning.setVerticalAlignment(getTableVerticalPosition(wTable.getTableFormat().getPositioning().getVertPositionAbs()));
            positioning.setVerticalOrigin(getTableVerticalRelation(wTable.getTableFormat().getPositioning().getVertRelationTo()));
            positioning.setVerticalPosition(wTable.getTableFormat().getPositioning().getVertPosition());

            positioning.setHorizontalAlignment(getTableHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPositionAbs()));
            positioning.setHorizontalOrigin(getTableHorizontalRelation(wTable.getTableFormat().getPositioning().getHorizRelationTo()));
            positioning.setHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPosition());

            table.setPositioning(positioning);
        }
        wTable.getTableGrid().getCount();

        // One flag is threaded through every row. Each parseRevisionRowFormat call may change it,
        // and the next row sees the updated value.
        boolean removeRowRevision = true;
        WRowCollection rows = wTable.getRows();
        for (int j = 0; j < rows.getCount(); j++) {
            WTableRow row = rows.get(j);
            double height = row.getHeight();
            tablerow = new WRow();
            if (row.getContentControl() != null) {
                //Parse ContentControlProperties
                parseContentControlProperties(row.getContentControl().getContentControlProperties(), tablerow.getContentControlProperties());
            }
            RowFormat rowFormat = row.getRowFormat();
            WRowFormat tableRowFormat = tablerow.getRowFormat();

            tableRowFormat.setAllowBreakAcrossPages(rowFormat.getIsBreakAcrossPages());

            tableRowFormat.setIsHeader(row.getIsHeader());

            // Each padding is copied only when its key is present, so unset paddings leave the
            // row's default margin.
            if (rowFormat.getPaddings().hasKey(1)) {
                tableRowFormat.setLeftMargin(rowFormat.getPaddings().getLeft());
            }
            if (rowFormat.getPaddings().hasKey(4)) {
                tableRowFormat.setRightMargin(rowFormat.getPaddings().getRight());
            }
            if (rowFormat.getPaddings().hasKey(2)) {
                tableRowFormat.setTopMargin(rowFormat.getPaddings().getTop());
            }
            if (rowFormat.getPaddings().hasKey(3)) {
                tableRowFormat.setBottomMargin(rowFormat.getPaddings().getBottom());
            }

            // The height is skipped when it is 0 with type Exactly, and when it is negative. A
            // height of 0 with any other type is kept as an at-least height of 0.
            if (row.getHeight() != 0 || row.getHeightType() != TableRowHeightType.Exactly) {
                if (row.getHeight() >= 0) {

                    tableRowFormat.setHeightType(parseHeightType(row.getHeightType()));
                    tableRowFormat.setHeight(row.getHeight());
                }
            }
            // Style Borders for row
            parseRowBorders(rowFormat.getBorders(), tableRowFormat);

            WCellCollection cells = row.getCells();

            //Set values to preferred width before and after
            if (rowFormat.getGridBefore() > 0) {
                tableRowFormat.setGridBefore(rowFormat.getGridBefore());
                tableRowFormat.setBeforeWidth(rowFormat.BeforeWidth);
                // Only Percentage and Point widths are mapped. Any other width type leaves the
                // before width and its type unset.
                switch (rowFormat.getGridBeforeWidth().getWidthType().toString()) {
                    case "Percentage":
                        tableRowFormat.setGridBeforeWidthType(WidthType.Percent);
                        tableRowFormat.setGridBeforeWidth(rowFormat.getGridBeforeWidth().getWidth());
                        break;
                    case "Point":
                        tableRowFormat.setGridBeforeWidthType(WidthType.Point);
                        tableRowFormat.setGridBeforeWidth(rowFormat.getGridBeforeWidth().getWidth());
                        break;
                }
            }
            if (rowFormat.getGridAfter() > 0) {
                tableRowFormat.setGridAfter(rowFormat.getGridAfter());
                tableRowFormat.setAfterWidth(rowFormat.AfterWidth);
                // Only Percentage and Point widths are mapped. Any other width type leaves the
                // after width and its type unset.
                switch (rowFormat.getGridAfterWidth().getWidthType().toString()) {
                    case "Percentage":
                        tableRowFormat.setGridAfterWidthType(WidthType.Percent);
                        tableRowFormat.setGridAfterWidth(rowFormat.getGridAfterWidth().getWidth());
                        break;
                    case "Point":
                        tableRowFormat.setGridAfterWidthType(WidthType.Point);
                        tableRowFormat.setGridAfterWidth(rowFormat.getGridAfterWidth().getWidth());
                        break;
                }
            }

            // Only a positive left indent is copied. Zero or negative indents keep the default.
            if (row.getRowFormat().getLeftIndent() > 0)
                tableRowFormat.setLeftIndent(rowFormat.getLeftIndent());
            RefSupport<Boolean> removeRowRevision_ref = new RefSupport(removeRowRevision);
            parseRevisionRowFormat(row.getRowFormat(), tablerow.getRowFormat(), document, removeRowRevision_ref);
            removeRowRevision = removeRowRevision_ref.getValue();

            // Continuation cells of a vertical merge are not emitted. Their visible right edge is
            // carried into the next emitted cell's left border. This only happens without cell
            // spacing, when adjacent cells share one edge.
            Border prevRightBorder = null;
            for (int i = 0; i < cells.getCount(); i++) {
                WTableCell cell = cells.get(i);

                // The carried border is reset on every continuation cell. Only a continuation cell
                // directly followed by a non-continuation cell passes one on.
                if (cell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    prevRightBorder = null;
                    if ((wTable.getTableFormat().getCellSpacing() <= 0) && cell.getNextSibling() != null) {
                        WTableCell nextCell = (WTableCell) cell.getNextSibling();
                        if (nextCell.getCellFormat().getVerticalMerge() != CellMerge.Continue)
                            prevRightBorder = getCellRightBorder(cell);
                    }
                } else {
                    // If the next cell is a vertical-merge continuation that will not be emitted,
                    // its left edge becomes this cell's right border.
                    Border nextLeftBorder = null;
                    if ((wTable.getTableFormat().getCellSpacing() <= 0) && cell.getNextSibling() != null) {
                        WTableCell nextCell = (WTableCell) cell.getNextSibling();
                        if (nextCell.getCellFormat().getVerticalMerge() == CellMerge.Continue)
                            nextLeftBorder = getCellLeftBorder(nextCell);
                    }
                    tablecell = new WCell();
                    if (cell.getContentControl() != null && cell.getContentControl().getContentControlProperties() != null)
                        parseContentControlProperties(cell.getContentControl().getContentControlProperties(), tablecell.getContentControlProperties());
                    ParseCellFormat(cell, tablecell.getCellFormat());
                    parseTextBody(cell, tablecell.getBlocks(), document, false);
                    WCellFormat cellFormat = tablecell.getCellFormat();
                    // A grid span of 0 or 1 becomes 1.
                    cellFormat.setColumnSpan(cell.getGridSpan() > 1 ? (int) cell.getGridSpan() : 1);
                    cellFormat.setRowSpan(getRowSpan(cell,wTable, tablerow));
                    cellFormat.setCellWidth(cell.getWidth());
                    // Horizontal-merge continuation cells are folded into the start cell, and
                    // their content is not parsed. For example, a start cell with span 1 and width
                    // 50 followed by two continuations of span 1 and width 40 gives span 3 and
                    // width 130. The index i is advanced past them.
                    if (cell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
                        while (i + 1 < cells.getCount() && cells.get(i + 1).getCellFormat().getHorizontalMerge() == CellMerge.Continue) {
                            cell = cells.get(i + 1);
                            cellFormat.setColumnSpan(cellFormat.getColumnSpan() + cell.getGridSpan());
                            cellFormat.setCellWidth(cellFormat.getCellWidth() + cell.getWidth());
                            i++;
                        }
                    }

                    if (prevRightBorder != null) {
                        tablecell.getCellFormat().getBorders().setLeft(convertBorder(prevRightBorder));
                        prevRightBorder = null;
                    }
                    if(nextLeftBorder != null )
                    {
                        tablecell.getCellFormat().getBorders().setRight(convertBorder(nextLeftBorder));
                    }
                    // add current cell to row.
                    tablerow.getCells().add(tablecell);
                }
            }
            // A row whose cells are all vertical-merge continuations emits no cells, so it is
            // dropped. Every earlier cell whose span reached into it loses one row. Walking back,
            // the last kept row is at distance 1, the one before at distance 2, and so on; a cell
            // reaches the dropped row when its rowSpan exceeds its distance. For example, with two
            // kept rows, a cell in the first row with rowSpan 3 (distance 2) becomes 2. An empty
            // first row is still added, because the table has no rows yet.
            if (table.getRows().size() != 0 && tablerow.getCells().size() <= 0) {
                int rowSpan = 1;
                while (table.getRows().size() > rowSpan - 1) {
                    WRow prevRow = table.getRows().get(table.getRows().size() - rowSpan);
                    for (int z = 0; z < prevRow.getCells().size(); z++) {
                        WCell prevRowCell = prevRow.getCells().get(z);
                        if (prevRowCell.getCellFormat().getRowSpan() > rowSpan) {
                            prevRowCell.getCellFormat().setRowSpan(prevRowCell.getCellFormat().getRowSpan() - 1);
                        }
                    }
                    rowSpan++;
                }
            } else {
                table.getRows().add(tablerow);
            }
        }

        return table;
    }

    /**
     * Resolves the edge between this cell and the cell to its right. The cell's right border falls
     * back to the row's right or vertical border, then the table's. The neighbour's left border
     * falls back to the row's vertical border, then the table's. The result is null when the
     * neighbour's side wins. For the last cell it is the cell's own right border.
     */
    static Border getCellRightBorder(WTableCell tableCell) throws Exception {

        Borders borders = tableCell.getCellFormat().getBorders();

        Border cellRightBorder = borders.getRight();
        Border rightBorder = borders.getRight();
        int cellIndex = tableCell.getCellIndex();
        int cellLast = tableCell.getOwnerRow().getCells().getCount() - 1;

        // For a horizontal merge start, the border and neighbour come from the last cell of the
        // merged run. The run itself is not treated as separate cells.
        if (tableCell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
            cellIndex  = tableCell.getHorizontalMergeEndCellIndex();
            cellRightBorder = tableCell.getOwnerRow().getCells().get(cellIndex).getCellFormat().getBorders().getRight();
        }

        // A border counts as unset when it is undefined, or when it is defined as None with zero
        // width and an empty colour. Only then are row-level borders consulted.
        if (!cellRightBorder.getIsBorderDefined() ||
                (cellRightBorder.getIsBorderDefined() && cellRightBorder.getBorderType() == BorderStyle.None && cellRightBorder.getLineWidth() == 0 && cellRightBorder.getColor().getIsEmpty())) {
            if (cellIndex == cellLast)
                cellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getRight();
            else
                cellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
        }
        if (!cellRightBorder.getIsBorderDefined()){
            // The table's outer right border applies only to the last cell, and only when neither
            // the row nor the table has positive cell spacing. With spacing, every cell falls back
            // to the vertical border.
            if (cellIndex == cellLast && !(tableCell.getOwnerRow().getRowFormat().getCellSpacing() > 0) && !(tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing() > 0))
                cellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight();
            else
                cellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
        }
        if (cellIndex < cellLast) {
            WTableCell nextCell = tableCell.getOwnerRow().getCells().get(cellIndex + 1);
            Border nextCellLeftBorder = nextCell.getCellFormat().getBorders().getLeft();


            if (!nextCellLeftBorder.getIsBorderDefined() ||
                    (nextCellLeftBorder.getIsBorderDefined() && nextCellLeftBorder.getBorderType() == BorderStyle.None && nextCellLeftBorder.getLineWidth() == 0 && nextCellLeftBorder.getColor().getIsEmpty())) {
                 nextCellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
            }
            if (!nextCellLeftBorder.getIsBorderDefined())
                 nextCellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();

            // Cleared beats None, and None or Cleared on one side yields to the other side. When
            // both sides are visible, Border.isSkipBorder picks the winner. When neither side is
            // defined, the cell's own border is kept.
            if (cellRightBorder.getIsBorderDefined() || nextCellLeftBorder.getIsBorderDefined()) {
                if (cellRightBorder.getBorderType() == BorderStyle.None && nextCellLeftBorder.getBorderType() == BorderStyle.Cleared) {
                    rightBorder = nextCellLeftBorder;
                } else if (cellRightBorder.getBorderType() == BorderStyle.Cleared && (nextCellLeftBorder.getBorderType() == BorderStyle.None)) {
                    rightBorder = cellRightBorder;
                } else if ((cellRightBorder.getBorderType() == BorderStyle.None || cellRightBorder.getBorderType() == BorderStyle.Cleared)){
                    rightBorder = nextCellLeftBorder;
                } else if (nextCellLeftBorder.getBorderType() == BorderStyle.Cleared || nextCellLeftBorder.getBorderType() == BorderStyle.None) {
                    rightBorder = cellRightBorder;
                } else if (Border.isSkipBorder(cellRightBorder, nextCellLeftBorder, true)) {
                    rightBorder = nextCellLeftBorder;
                } else {
                    rightBorder = cellRightBorder;
                }
            } else if (cellRightBorder.getBorderType() == BorderStyle.Cleared || cellRightBorder.getBorderType() == BorderStyle.None) {
                rightBorder = cellRightBorder;
            }
            // This compares by reference, not by value. Null means the neighbour's own left border
            // won, so the neighbour keeps the shared edge and this cell gets nothing to override.
            if (nextCellLeftBorder == rightBorder) {
                rightBorder = null;
            }
        }
        return rightBorder;
    }

    /**
     * This mirrors getCellRightBorder for the edge shared with the previous cell. It returns null
     * when the previous cell's right border wins.
     */
    static Border getCellLeftBorder(WTableCell tableCell) throws Exception {

        Borders borders = tableCell.getCellFormat().getBorders();

        Border cellLeftBorder = borders.getLeft();
        Border leftBorder = borders.getLeft();
        int cellIndex = tableCell.getCellIndex();

        if (!cellLeftBorder.getIsBorderDefined() || (cellLeftBorder.getIsBorderDefined() && cellLeftBorder.getBorderType() == BorderStyle.None
                && cellLeftBorder.getLineWidth() == 0
                && cellLeftBorder.getColor().getIsEmpty())) {
            if (cellIndex == 0)
                cellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getLeft();
            else
                cellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
        }

        if (!cellLeftBorder.getIsBorderDefined()) {
            // The table's outer left border applies only to the first cell, and only when neither
            // the row nor the table has positive cell spacing.
            if (cellIndex == 0 && !(tableCell.getOwnerRow().getRowFormat().getCellSpacing() > 0) && !(tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing() > 0))
                cellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft();
            else
                cellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
        }

        if (cellIndex > 0) {
            WTableCell prevCell = tableCell.getOwnerRow().getCells().get(cellIndex - 1);
            Border prevCellRightBorder = prevCell.getCellFormat().getBorders().getRight();

            if (!prevCellRightBorder.getIsBorderDefined() || (prevCellRightBorder.getIsBorderDefined() && prevCellRightBorder.getBorderType() == BorderStyle.None
                    && prevCellRightBorder.getLineWidth() == 0
                    && prevCellRightBorder.getColor().getIsEmpty()))
                prevCellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
            if (!prevCellRightBorder.getIsBorderDefined())
                prevCellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();

            if ((cellLeftBorder.getIsBorderDefined() || prevCellRightBorder.getIsBorderDefined()) && prevCell != null) {
                if (cellLeftBorder.getBorderType() == BorderStyle.None && prevCellRightBorder.getBorderType() == BorderStyle.Cleared) {
                    leftBorder = prevCellRightBorder;
                } else if (cellLeftBorder.getBorderType() == BorderStyle.Cleared && prevCellRightBorder.getBorderType() == BorderStyle.None) {
                    leftBorder = cellLeftBorder;
                } else if ((cellLeftBorder.getBorderType() == BorderStyle.None || cellLeftBorder.getBorderType() == BorderStyle.Cleared)) {
                    leftBorder = prevCellRightBorder;
                } else if (prevCellRightBorder.getBorderType() == BorderStyle.Cleared || prevCellRightBorder.getBorderType() == BorderStyle.None) {
                    leftBorder = cellLeftBorder;
                } else {
                    if (Border.isSkipBorder(cellLeftBorder, prevCellRightBorder, false))
                        leftBorder = prevCellRightBorder;
                    else
                        leftBorder = cellLeftBorder;
                }
            } else if (cellLeftBorder.getBorderType() == BorderStyle.Cleared || cellLeftBorder.getBorderType() == BorderStyle.None) {
                leftBorder = cellLeftBorder;
            }

            // This compares by reference. Null means the previous cell's right border won the
            // shared edge, so no left override is applied.
            if (leftBorder == prevCellRightBorder) {
                leftBorder = null;
            }
        }
        return leftBorder;
    }
    /**
     * Every row height type other than Exactly maps to Atleast.
     */
    static HeightType parseHeightType(TableRowHeightType tableRowHeightType)
    {
        switch (tableRowHeightType.toString())
        {
            case "Exactly":
                return  HeightType.Exactly;
            default:
                return HeightType.Atleast;
        }
    }
}
