package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class HTMLExport {

    /**
     * Method to get the paddings for the cell
     */
    private String getPaddings(WTableCell cell) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        Paddings paddings = getCellPaddingBasedOnTable(cell);
        // The invariant culture keeps '.' as the decimal separator, so CSS gets 5.4pt rather than
        // 5,4pt under other locales. Output order is left, right, top, bottom.
        sb.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(paddings.getLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-right:", FloatSupport.toString(paddings.getRight(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-top:", FloatSupport.toString(paddings.getTop(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-bottom:", FloatSupport.toString(paddings.getBottom(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        return sb.toString();
    }

    /**
     * To get Cell padding
     */
    private Paddings getCellPaddingBasedOnTable(WTableCell cell) throws Exception {
        Paddings paddings = new Paddings();
        // Each side is looked up in the row's paddings first, then the table's, then a default.
        // The keys are 1 left, 4 right, 2 top and 3 bottom.
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(1))
            paddings.setLeft(cell.getOwnerRow().getRowFormat().getPaddings().getLeft());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(1))
            paddings.setLeft(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getLeft());
        else {
            // Left and right default to 0 for Doc documents and 5.4pt for every other format. Top
            // and bottom always default to 0.
            if (cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue()) paddings.setLeft(0f);
            else
            paddings.setLeft(5.4f);
        }
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(4))
            paddings.setRight(cell.getOwnerRow().getRowFormat().getPaddings().getRight());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(4))
            paddings.setRight(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getRight());
        else {
            if (cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue()) paddings.setRight(0f);
            else
            paddings.setRight(5.4f);
        }
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(2))
            paddings.setTop(cell.getOwnerRow().getRowFormat().getPaddings().getTop());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(2))
            paddings.setTop(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getTop());
        else
            paddings.setTop(0f);
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(3))
            paddings.setBottom(cell.getOwnerRow().getRowFormat().getPaddings().getBottom());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(3))
            paddings.setBottom(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getBottom());
        else
            paddings.setBottom(0f);
        return paddings;
    }

    /**
     * Method to get cell style
     */
    private String getStyle(CellFormat format) throws Exception {
        WTableCell cell = (WTableCell) ObjectSupport.instanceOf(format.getOwnerBase(), WTableCell.class);
        StringBuilderSupport sb = new StringBuilderSupport();

        // The enum's string form, lowercased, is used directly as the CSS value.
        sb.append(StringSupport.concat(StringSupport.concat("vertical-align:", format.getVerticalAlignment().toString().toLowerCase()), ";"));
        // A background is written only when a fore colour, a back colour or a texture is set.
        // Otherwise the cell keeps the page's default background.
        if (ColorSupport.opInequality(format.getForeColor(), ColorSupport.Empty) || format.getTextureStyle().getEnumValue() != TextureStyle.TextureNone.getEnumValue() ||
                ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("background-color:", getCellBackground(format)), ";"));
        }
        getBordersStyle(format.getBorders(), format.getOwnerRowFormat().getBorders(), sb, cell);
        return sb.toString();
    }

    /**
     * Method to get cell background.
     */
    private String getCellBackground(CellFormat format) throws Exception {
        float percent = build_TextureStyle(format.getTextureStyle());
        // Byte.toUnsignedInt keeps channels above 127 positive, since Java bytes are signed. The
        // emptiness flags are passed separately so getColorValue can fall back to the other colour
        // or white instead of using an empty colour's components.
        int r = getColorValue(Byte.toUnsignedInt(format.getForeColor().getR()), Byte.toUnsignedInt(format.getBackColor().getR()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int g = getColorValue(Byte.toUnsignedInt(format.getForeColor().getG()), Byte.toUnsignedInt(format.getBackColor().getG()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int b = getColorValue(Byte.toUnsignedInt(format.getForeColor().getB()), Byte.toUnsignedInt(format.getBackColor().getB()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        ColorSupport backgroundColor = ColorSupport.fromArgb(r, g, b).clone();
        String s = getColor(backgroundColor.clone());
        return s;
    }

    /**
     * Method to get paragraph background.
     */
    private String getParagraphBackground(WParagraphFormat format) throws Exception {
        float percent = build_TextureStyle(format.getTextureStyle());
        // Same blend as getCellBackground, applied to paragraph shading.
        int r = getColorValue(Byte.toUnsignedInt(format.getForeColor().getR()), Byte.toUnsignedInt(format.getBackColor().getR()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int g = getColorValue(Byte.toUnsignedInt(format.getForeColor().getG()), Byte.toUnsignedInt(format.getBackColor().getG()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int b = getColorValue(Byte.toUnsignedInt(format.getForeColor().getB()), Byte.toUnsignedInt(format.getBackColor().getB()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        ColorSupport backgroundColor = ColorSupport.fromArgb(r, g, b).clone();
        String s = getColor(backgroundColor.clone());
        return s;
    }

    /**
     * Method to get the color component value blended from fore and back colors by the texture percent.
     */
    private int getColorValue(int foreColorValue, int backColorValue, float percent, boolean isForeColorEmpty, boolean isBackColorEmpty) throws Exception {
        int colorValue;
        // A solid (100%) texture is the fore colour alone, whether or not the back colour is set.
        if (percent == 100f) {
            colorValue = foreColorValue;
        } else {
            if (isForeColorEmpty) {
                // With no fore colour the shading is drawn over the back colour, or over white
                // (255) when that is empty too. Example: both empty at 25% gives round(255 × 0.75)
                // = round(191.25) = 191.
                if (isBackColorEmpty)
                    colorValue = (int) MathSupport.round((float) 255 * (float) (1f - percent / 100f));
                else
                    colorValue = (int) MathSupport.round((float) backColorValue * (float) (1f - percent / 100f));
            } else if (isBackColorEmpty) {
                // With no back colour only the scaled fore component remains. Example: fore 200 at
                // 25% gives 50.
                colorValue = (int) MathSupport.round((float) foreColorValue * (float) (percent / 100f));
            } else {
                // Both colours set: back + round(fore×p) − round(back×p), a linear blend from back
                // (0%) to fore (100%) with each term rounded on its own. Example: fore 200, back
                // 100, 25% gives 100 + 50 − 25 = 125.
                int backValue = backColorValue + (int) MathSupport.round((float) foreColorValue * (float) (percent / 100f));
                colorValue = backValue;
                colorValue -= (int) MathSupport.round((float) backColorValue * (float) (percent / 100f));
            }
        }
        return colorValue;
    }

    /**
     * Method to get borders style
     */
    private void getBordersStyle(Borders cellBorders, Borders rowBorders, StringBuilderSupport sb, WTableCell ownerCell) throws Exception {
        // Sides are written in the order top, left, right, bottom, which fixes the order of the
        // CSS declarations.
        Border rowBorder = getRowBorder(rowBorders, ownerCell, "top");
        getBorderStyle(cellBorders.getTop(), rowBorder, sb, "top", ownerCell);
        rowBorder = getRowBorder(rowBorders, ownerCell, "left");
        getBorderStyle(cellBorders.getLeft(), rowBorder, sb, "left", ownerCell);
        rowBorder = getRowBorder(rowBorders, ownerCell, "right");
        // The start of a horizontal merge stands for the whole merged range, so its right edge
        // comes from getRightBorderOfHorizontallyMergedCell. The row fallback is still picked by
        // this cell's own position.
        if (ownerCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            getBorderStyle(getRightBorderOfHorizontallyMergedCell(ownerCell), rowBorder, sb, "right", ownerCell);
        } else {
            getBorderStyle(cellBorders.getRight(), rowBorder, sb, "right", ownerCell);
        }
        rowBorder = getRowBorder(rowBorders, ownerCell, "bottom");
        // Likewise, a vertical merge start takes its bottom edge from
        // getBottomBorderOfVerticallyMergedCell.
        if (ownerCell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            getBorderStyle(getBottomBorderOfVerticallyMergedCell(ownerCell), rowBorder, sb, "bottom", ownerCell);
        } else {
            getBorderStyle(cellBorders.getBottom(), rowBorder, sb, "bottom", ownerCell);
        }
    }

    /**
     * Method to get row border
     */
    private Border getRowBorder(Borders borders, WTableCell cell, String side) throws Exception {
        // A null side is mapped to "" so the string switch cannot throw. Any side other than the
        // four names returns null.
        switch (side == null ? "" : side) {
            case "top":
                WTableRow row = cell.getOwnerRow();
                // A row after the first sits under another row, so its top edge is the row's
                // inside Horizontal border. Only the first row uses Top.
                if (row != null && row.getIndexInOwnerCollection() > 0)
                    return borders.getHorizontal();
                else
                    return borders.getTop();
            case "left":
                if (cell.getIndexInOwnerCollection() > 0) {
                    return borders.getVertical();
                } else return borders.getLeft();
            case "right":
                row = cell.getOwnerRow();
                // Only the last cell in the row uses Right. Other cells, or a cell with no owner
                // row, use the inside Vertical border.
                if (row != null && cell.getIndexInOwnerCollection() == row.getCells().getCount() - 1)
                    return borders.getRight();
                else
                    return borders.getVertical();
            case "bottom":
                row = cell.getOwnerRow();
                WTable table = row.getOwnerTable();
                // The owner row is used without a null check here, unlike the top and right cases.
                if (table != null && row.getIndexInOwnerCollection() == table.getRows().getCount() - 1) {
                    return borders.getBottom();
                } else {
                    return borders.getHorizontal();
                }
        }
        return null;
    }

    /**
     * Method to get border style
     */
    private void getBorderStyle(Border cellBorder, Border rowBorder, StringBuilderSupport sb, String suffix, WTableCell cell) throws Exception {
        // A cleared cell border emits border-<side>:none and returns early, so the row border is
        // never consulted for that side.
        if (cellBorder.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat("border-", suffix), ":none;"));
            return;
        }
        BorderStyle style;
        // The cell's own style wins. The row border is used only when the cell's type is None.
        if (cellBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && cellBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue()) {
            style = cellBorder.getBorderType();
        } else {
            style = rowBorder.getBorderType();
        }

        // If neither border gives a style, the table border is used. A border whose
        // getHasNoneStyle is true on either level suppresses that fallback, leaving the side
        // without a style declaration. Colour and width follow the same three-level rule below.
        if (style.getEnumValue() != BorderStyle.None.getEnumValue() && style.getEnumValue() != BorderStyle.Cleared.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(style)), ";"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellborderStyleBasedOnTableBorder(cell, suffix, sb);
        }
        ColorSupport color;
        if (ColorSupport.opInequality(cellBorder.getColor(), ColorSupport.Empty)) {
            color = cellBorder.getColor().clone();
        } else {
            color = rowBorder.getColor().clone();
        }

        if (ColorSupport.opInequality(color, ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), getColor(color.clone())), ";"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellBorderColorBasedOnTableBorder(cell, suffix, sb);
        }
        float lineWidth = 0.0f;
        // Only a positive width counts, so a zero or negative cell width falls through to the row,
        // and then to the table.
        if (cellBorder.getLineWidth() > 0) {
            lineWidth = getLineWidthBasedOnBorderStyle(cellBorder);
        } else if (rowBorder.getLineWidth() > 0) {
            lineWidth = getLineWidthBasedOnBorderStyle(rowBorder);
        }

        if (lineWidth > 0.0f) {
            // Width is also written with the invariant culture, in points.
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-width:"), FloatSupport.toString(lineWidth, CultureInfoSupport.getInvariantCulture())), "pt;"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellborderWidthBasedOnTableBorder(cell, suffix, sb);
        }
    }

    /**
     * Method to get cell border style based on table border style.
     */
    private void getCellborderStyleBasedOnTableBorder(WTableCell cell, String suffix, StringBuilderSupport sb) throws Exception {
        WTableRow ownerRow = cell.getOwnerRow();
        WTable ownerTable = ownerRow.getOwnerTable();
        int cellIndex = cell.getIndexInOwnerCollection();
        int rowIndex = ownerRow.getIndexInOwnerCollection();
        switch (suffix == null ? "" : suffix) {
            case "top":
                // The table's outer Top border applies only to the first row, and only when cell
                // spacing is zero or less. With spacing every cell is its own box, so the inside
                // Horizontal border is used even on outer edges. A table border of type None emits
                // nothing.
                if (rowIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    if (ownerTable.getTableFormat().getBorders().getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getTop().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType())), ";"));
                    }
                }
                break;
            case "bottom":
                // Same rule for the last row: outer Bottom only without cell spacing, otherwise
                // the inside Horizontal border.
                if (rowIndex == ownerTable.getRows().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0f) {
                    if (ownerTable.getTableFormat().getBorders().getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getBottom().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType())), ";"));
                    }
                }
                break;
            case "left":
                // Left and right use the cell's index in its row: outer Left/Right for the
                // first/last cell without spacing, otherwise the inside Vertical border.
                if (cellIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0f) {
                    if (ownerTable.getTableFormat().getBorders().getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getLeft().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getVertical().getBorderType())), ";"));
                    }
                }
                break;
            case "right":
                if (cellIndex == ownerRow.getCells().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    if (ownerTable.getTableFormat().getBorders().getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getRight().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getVertical().getBorderType())), ";"));
                    }
                }
                break;
        }
    }

    /**
     * Method to get cell border color based on table border color.
     */
    private void getCellBorderColorBasedOnTableBorder(WTableCell cell, String suffix, StringBuilderSupport sb) throws Exception {
        WTableRow ownerRow = cell.getOwnerRow();
        WTable ownerTable = ownerRow.getOwnerTable();
        int cellIndex = cell.getIndexInOwnerCollection();
        int rowIndex = ownerRow.getIndexInOwnerCollection();
        switch (suffix == null ? "" : suffix) {
            case "top":
                // Colour uses the same outer-versus-inside border choice as
                // getCellborderStyleBasedOnTableBorder. The two methods must stay in step.
                if (rowIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getTop(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getHorizontal(), sb, suffix);
                }
                break;
            case "bottom":
                if (rowIndex == ownerTable.getRows().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getBottom(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getHorizontal(), sb, suffix);
                }
                break;
            case "left":
                if (cellIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getLeft(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getVertical(), sb, suffix);
                }
                break;
            case "right":
                if (cellIndex == ownerRow.getCells().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getRight(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getVertical(), sb, suffix);
                }
                break;
        }
    }
}
