package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.CellMerge;
import com.evdevex.docio.Paddings;
import com.evdevex.docio.RowAlignment;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableRow;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Helpers that copy cell, row, table and border formatting from the DOCX
 * model into the word-processor model.
 */
class DocxImporting {

    static void ParseCellFormat(WTableCell cell, WCellFormat cellFormat) throws Exception {
        // Cell padding is copied only when the cell does not reuse the table's paddings. Otherwise
        // the target margins stay as they are.
        if(!cell.getCellFormat().getSamePaddingsAsTable())
            parseCellMargin(cell.getCellFormat().getPaddings(), cellFormat);
        // A width of zero or less gives Auto. A positive width of any type other than Percentage
        // or Point leaves the type and width unchanged.
        if(cell.getCellFormat().getPreferredWidth().getWidth() > 0){
            switch(cell.getCellFormat().getPreferredWidth().getWidthType().toString()){
                case "Percentage":cellFormat.setPreferredWidthType(WidthType.Percent); 
                                  cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                                  break;
                case "Point":     cellFormat.setPreferredWidthType(WidthType.Point); 
                                  cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                                  break;
            }
        }
        else
            cellFormat.setPreferredWidthType(WidthType.Auto);
        // Maps by ordinal, so both enums must list their members in the same order. A source value
        // beyond the end of CellVerticalAlignment throws.
        cellFormat.setVerticalAlignment(CellVerticalAlignment.values()[cell.getCellFormat().getVerticalAlignment().getEnumValue()]);
        // Texture and colours are skipped entirely when the target has no shading object.
        if(cellFormat.getShading() !=null)
        {
            if(cell.getCellFormat().hasKey(7) && cell.getCellFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
                cellFormat.getShading().setTexture(getTextureStyle(cell.getCellFormat().getTextureStyle()));

            // Empty colours are not copied, so existing shading colours remain.
            if (!cell.getCellFormat().getForeColor().getIsEmpty()) {
                cellFormat.getShading().setForegroundColor(getStringForColor(cell.getCellFormat().getForeColor()));
            }

            if (!cell.getCellFormat().getBackColor().getIsEmpty()) {
                cellFormat.getShading().setBackgroundColor(getStringForColor(cell.getCellFormat().getBackColor()));
            }
        }
        if(cell.getCellFormat().getBorders()!=null)
            parseCellBorders(cell.getCellFormat().getBorders(), cellFormat);
    }

    /**
     * Returns how many rows a vertically merged cell covers, counting wCell's own row as 1. Only a
     * cell marked Start whose row has a following row can span more than 1. Any other cell returns
     * 1.
     */
    static int getRowSpan(WTableCell wCell, com.evdevex.docio.WTable wTable,  WRow currentRow) throws Exception {

        int rowspan = 1;
        if (wCell.getOwnerRow().getNextSibling() != null
                && wCell.getCellFormat().getVerticalMerge() == CellMerge.Start) {
            int rowindex = -1;
            WTableRow row = wCell.getOwnerRow();
            // Finds the grid column where wCell starts: the row's gridBefore plus the grid spans
            // of the cells before it. For example, gridBefore 1 and earlier spans of 2 and 1 give
            // column 4. A negative gridBefore counts as 0.
            int gridBefore = row.getRowFormat().getGridBefore();
            gridBefore = (gridBefore < 0)? 0 : gridBefore;
            for(int m = 0; m < row.getCells().getCount(); m++){
                WTableCell cell = row.getCells().get(m);
                // This compares references, so wCell must be an object from this row's cell
                // collection.
                if (cell == wCell) {
                  break;
                }
                gridBefore += cell.getGridSpan();
            }
            rowindex = row.getRowIndex();
            for (int i = rowindex + 1; i < wTable.getRows().getCount(); i++) {
                WTableRow nextRow = wTable.getRows().get(i);
                int nextRowGridBefore = nextRow.getRowFormat().getGridBefore();
                nextRowGridBefore = (nextRowGridBefore < 0) ? 0 : nextRowGridBefore;
                WTableCell adjacentCell =null;
                for(int n = 0; n < nextRow.getCells().getCount(); n++){
                WTableCell cell = nextRow.getCells().get(n);
                // Takes the cell that starts exactly at the same grid column. If a wider cell
                // covers that column without starting on it, adjacentCell stays null and the span
                // ends.
                if(gridBefore == nextRowGridBefore){
                    adjacentCell = cell;
                    break;
                }
                nextRowGridBefore += cell.getGridSpan();
                }
                
                // Counting stops at the first row whose matching cell is not a Continue. Later
                // Continue cells are never reached.
                if (adjacentCell != null && adjacentCell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    rowspan++;
                    // The merged row's height is increased only when the next row holds a single
                    // cell. Rows with more cells add to rowspan but not to the height.
                    if(nextRow.getCells().getCount() == 1)
                                    currentRow.getRowFormat().setHeight(currentRow.getRowFormat().getHeight() + nextRow.getHeight());
                } else {
                  break;
                }
            }
        }
        return rowspan;
    }
    
    /**
     * A margin is copied only when its key is present and its value is not negative. Other margins
     * keep their current values.
     */
    static void parseCellMargin(Paddings padding, WCellFormat cellformat) throws Exception {
        // Padding keys: 1 = left, 4 = right, 2 = top, 3 = bottom
        if (padding.hasKey(1) && padding.getLeft() >= 0)
            cellformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(4)&& padding.getRight() >= 0)
            cellformat.setRightMargin(padding.getRight());
        if (padding.hasKey(2)&& padding.getTop() >= 0)
            cellformat.setTopMargin(padding.getTop());
        if (padding.hasKey(3)&& padding.getBottom() >= 0)
            cellformat.setBottomMargin(padding.getBottom());
    }
    
    /**
     * Only non-null sides are converted, each into a new WBorder. Null sides keep the row's
     * existing border.
     */
    static void parseRowBorders(Borders wborders,WRowFormat rowFormat) throws Exception {
        if (wborders.getLeft() != null)
            rowFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            rowFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            rowFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            rowFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            rowFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            rowFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            rowFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            rowFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    
    static void parseCellBorders(Borders wborders, WCellFormat cellFormat) throws Exception {
        if (wborders.getLeft() != null)
            cellFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            cellFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            cellFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            cellFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            cellFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            cellFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            cellFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            cellFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    
    /**
     * Builds a new WBorder from a source border. Width, shadow and space are always copied,
     * whatever the style.
     */
    static WBorder convertBorder(Border wBorder)throws Exception {
        WBorder border =new WBorder();
        if(!wBorder.getColor().getIsEmpty())
            border.setColor(getStringForColor(wBorder.getColor()));
        // LineStyle.None with the none flag set needs both the None type and HasNoneStyle. A None
        // type without that flag goes through convertBorderStyle and ends up with the flag
        // cleared.
        if(wBorder.getBorderType() == BorderStyle.None && wBorder.getHasNoneStyle())
        {
            border.setLineStyle(LineStyle.None);
            border.setHasNoneStyle(true);
        } else {
            border.setLineStyle(convertBorderStyle(wBorder.getBorderType()));
            border.setHasNoneStyle(false);
            
            // A visible style with no colour defaults to black. None and Cleared borders are left
            // without a colour.
            if(wBorder.getColor().getIsEmpty() && wBorder.getBorderType().getEnumValue()!= BorderStyle.None.getEnumValue() && wBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
                border.setColor(getStringForColor(ColorSupport.getBlack()));
        }
        border.setLineWidth(wBorder.getLineWidth());
        border.setShadow(wBorder.getShadow());
        border.setSpace(wBorder.getSpace());
        return border;
    }
    
    /**
     * Matches on the enum's name, so renaming a BorderStyle member sends it to the default.
     * Hairline and any unlisted name become Single.
     */
    static LineStyle convertBorderStyle(BorderStyle borderStyle) throws Exception{
        switch (borderStyle.toString()) {
            case "Cleared":
                return LineStyle.Cleared;
            case "Hairline":
                return LineStyle.Single;
            case "None":
                return LineStyle.None;
            case "DashDotStroker":
                return LineStyle.DashDotStroked;
            case "DashLargeGap":
                return LineStyle.DashLargeGap;
            case "DashSmallGap":
                return LineStyle.DashSmallGap;
            case "Dot":
                return LineStyle.Dot;
            case "DotDash":
                return LineStyle.DashDot;
            case "DotDotDash":
                return LineStyle.DashDotDot;
            case "Double":
                return LineStyle.Double;
            case "DoubleWave":
                return LineStyle.DoubleWavy;
            case "Emboss3D":
                return LineStyle.Emboss3D;
            case "Engrave3D":
                return LineStyle.Engrave3D;
            case "Inset":
                return LineStyle.Inset;
            case "Outset":
                return LineStyle.Outset;
            case "Thick":
                return LineStyle.Thick;
            case "ThickThickThinMediumGap":
                return LineStyle.ThinThickThinMediumGap;
            case "ThickThinLargeGap":
                return LineStyle.ThickThinLargeGap;
            case "ThickThinMediumGap":
                return LineStyle.ThickThinMediumGap;
            case "ThinThickLargeGap":
                return LineStyle.ThinThickLargeGap;
            case "ThinThickMediumGap":
                return LineStyle.ThinThickMediumGap;
            case "ThinThickSmallGap":
                return LineStyle.ThinThickSmallGap;
            case "ThinThickThinLargeGap":
                return LineStyle.ThinThickThinLargeGap;
            case "ThinThickThinSmallGap":
                return LineStyle.ThinThickThinSmallGap;
            case "ThinThinSmallGap":
                return LineStyle.ThickThinSmallGap;
            case "Triple":
                return LineStyle.Triple;
            case "Wave":
                return LineStyle.SingleWavy;
            default:
                return LineStyle.Single;
        }
    }
    
    
    static void parseTableFormat(com.evdevex.docio.WTable wTable,WTableFormat tableFormat) throws Exception {
        tableFormat.setAllowAutoFit(wTable.getTableFormat().getIsAutoResized());
        if(wTable.getTableFormat().getCellSpacing() > 0)
            tableFormat.setCellSpacing(wTable.getTableFormat().getCellSpacing()*2);
        tableFormat.setLeftIndent(wTable.getIndentFromLeft());
        parseTableMargin(wTable.getTableFormat().getPaddings(), tableFormat);
        if(wTable.getTableFormat().getPreferredWidth().getWidth() > 0){
            switch(wTable.getTableFormat().getPreferredWidth().getWidthType().toString()){
                case "Percentage":tableFormat.setPreferredWidthType(WidthType.Percent); 
                                  tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                                  break;
                case "Point":     tableFormat.setPreferredWidthType(WidthType.Point); 
                                  tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                                  break;
            }
        }
        else
            tableFormat.setPreferredWidthType(WidthType.Auto);
        tableFormat.setTableAlignment(getTableAlignment(wTable.getTableFormat().getHorizontalAlignment()));
        tableFormat.setBidi(wTable.getTableFormat().getBidi());
        // Both horizontal position values depend on the same key 120. When that key is absent,
        // neither is set.
        if (wTable.getTableFormat().hasKey(120)) {
            tableFormat.setHorizontalPositionAbs(wTable.getTableFormat().getPositioning().getHorizPositionAbs());
        }
        if (wTable.getTableFormat().hasKey(120)) {
            tableFormat.setHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPosition());
        }
        if (!wTable.getTableFormat().getForeColor().getIsEmpty()) {
            tableFormat.getShading().setForegroundColor(getStringForColor(wTable.getTableFormat().getForeColor()));
        }

        if (!wTable.getTableFormat().getBackColor().getIsEmpty()) {
            tableFormat.getShading().setBackgroundColor(getStringForColor(wTable.getTableFormat().getBackColor()));
        }
        
        if(wTable.getTableFormat().hasKey(110) && wTable.getTableFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
            tableFormat.getShading().setTexture(getTextureStyle(wTable.getTableFormat().getTextureStyle()));
        if(wTable.getTableFormat().getBorders()!=null)
            parseTableBorders(wTable.getTableFormat().getBorders(), tableFormat);
        // The style name is copied only when it equals "Normal Table". Every other style name is
        // dropped.
        if (!StringSupport.isNullOrEmpty(wTable.getStyleName()) && ObjectSupport.equals(wTable.getStyleName(),"Normal Table")) {
            tableFormat.setStyleName(wTable.getStyleName());
        }
    }
    
    /**
     * Only Right and Center are mapped. Every other alignment, including Left, gives Left.
     */
    static TableAlignment getTableAlignment(RowAlignment wAlignment){
        TableAlignment alignment = TableAlignment.Left;
        switch(wAlignment.toString()){
            case "Right":
                alignment = TableAlignment.Right;
                break;
            case "Center":
                alignment = TableAlignment.Center;
                break;
            default:
                break;
        }
        return alignment;
    }
    
    /**
     * Follows the same rules as parseCellMargin. Absent keys and negative values leave the table
     * margins unchanged.
     */
    static void parseTableMargin(Paddings padding, WTableFormat tableformat) throws Exception {
        // Padding keys: 1 = left, 4 = right, 2 = top, 3 = bottom
        if (padding.hasKey(1)&& padding.getLeft() >= 0)
            tableformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(4)&& padding.getRight() >= 0)
            tableformat.setRightMargin(padding.getRight());
        if (padding.hasKey(2)&& padding.getTop() >= 0)
            tableformat.setTopMargin(padding.getTop());
        if (padding.hasKey(3)&& padding.getBottom() >= 0)
            tableformat.setBottomMargin(padding.getBottom());
    }

    static void parseTableBorders(Borders wborders, WTableFormat tableFormat) throws Exception {
        if (wborders.getLeft() != null)
            tableFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            tableFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            tableFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            tableFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            tableFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            tableFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            tableFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            tableFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    
}
