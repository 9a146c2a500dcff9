package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

public class HTMLExport {
    private XmlWriterSupport m_writer;
    private String m_fileNameWithoutExt;
    private int m_imgCounter;
    private boolean m_cacheFilesInternally;
    /**
     * Adjacent borders of horizontally merged cells are merged in HTML, so the right border
     * is taken from the continuing cells of the row.
     * 
     * @throws Exception 
     */
    private Border getRightBorderOfHorizontallyMergedCell(WTableCell cell) throws Exception
    {
        Border rightBorder = cell.getCellFormat().getBorders().getRight();
        WTableRow ownerRow = cell.getOwnerRow();
        int cellIndex = ownerRow.getCells().indexOf((com.evdevex.docio.Entity) ObjectSupport.instanceOf(cell, Entity.class));
        // The loop does not stop at a non-continuing cell, so the last Continue cell at or after
        // this one supplies the border. When there is none, the cell's own right border is kept.
        for (int i = cellIndex; i < ownerRow.getCells().getCount(); i++)
        {
            if (ownerRow.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
            {
                rightBorder = ownerRow.getCells().get(i).getCellFormat().getBorders().getRight();
            }
        }
        return rightBorder;
    }
    /**
     * This emits a zero-height row with one cell per grid column. Each cell's width is the gap
     * from the previous boundary. For example, offsets 50,120,200 give 50, 70 and 80 points before
     * pixel conversion. An empty list writes nothing.
     */
    private void writeOffsetsRow(ListSupport<Float> offsets) throws Exception {
        if (offsets.getCount() == 0) {
            return;
        }
        m_writer.writeStartElement("tr");

        m_writer.writeAttributeString("style", StringSupport.format("{0}:{1}px;", "height", "0"));

        int cnt = offsets.getCount();
        for (int i = 0; i < cnt; i++) {
            m_writer.writeStartElement("td");
            float width = 0;

            if (i == 0) {
                width = offsets.get(i);
            } else {
                width = offsets.get(i) - offsets.get(i - 1);
            }

            String styleAttr = StringSupport.concat(StringSupport.concat(StringSupport.format("{0}:{1}px;", "width", (Float) (UnitsConvertor.getInstance().convertToPixels(width, PrintUnits.Point))), "border:none;"), "padding:0pt;");
            m_writer.writeAttributeString("style", styleAttr);
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
    }

    private void writeSpanAttributes(ListSupport<Float> colOffsets, float rowOffset, WTableCell cell) throws Exception {
        int colspan;
        if (cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            // The continuing cells begin where this cell ends. This sum uses the unrounded offset,
            // because rounding is applied only afterwards.
            colspan = getColspan(cell, colOffsets, rowOffset+ cell.getWidth());
            // Offsets in the list are rounded to two decimals, and indexOf needs an exactly equal
            // value.
            rowOffset = MathSupport.round(rowOffset, 2);
            // Both calls count their first column as 1, so one is removed. For example, a start
            // cell spanning 2 columns plus one continuing cell spanning 1 gives 2 + 2 - 1 = 3.
            colspan += getColspan(colOffsets, rowOffset, cell.getWidth()) - 1;
        } else {
            rowOffset = MathSupport.round(rowOffset, 2);
            colspan = getColspan(colOffsets, rowOffset, cell.getWidth());
        }
        if (colspan > 1) {
            m_writer.writeAttributeString("colspan", Int32Support.toString(colspan, CultureInfoSupport.getInvariantCulture()));
        }
        if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            // The rowspan attribute is written for every vertical merge start, even when it comes
            // out as 1.
            int rowspan = getRowspan(cell, rowOffset);
            m_writer.writeAttributeString("rowspan", Int32Support.toString(rowspan, CultureInfoSupport.getInvariantCulture()));
        }
    }

    private int getRowspan(WTableCell cell, float rowOffset) throws Exception {
        int rowspan = 1;
        WTableRow row = cell.getOwnerRow();
        WTable table = row.getOwnerTable();
        int rowIndex = row.getRowIndex();
        /**
         * GridBefore value should get added to the offset, when it greater than 0.
         */
        short gridCount = row.getRowFormat().getGridBefore();
        // getCellByOffset measures from the row edge, including the grid-before space. The
        // starting offset must include that space too, or no cell would match. For a percentage, a
        // client width of 468 with 10% adds 46.8.
        if (gridCount > 0) {
            if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())
                rowOffset += row.getRowFormat().getGridBeforeWidth().getWidth();
            else if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
                float value = ((WSection) ObjectSupport.instanceOf((cell.getOwnerRow().getOwnerTable().getOwnerTextBody().getOwner()), WSection.class)).getPageSetup().getClientWidth() * (row.getRowFormat().getGridBeforeWidth().getWidth() / 100f);
                rowOffset += value;
            }
        }
        WTableCell cell2 = null;
        int len = table.getRows().getCount();
        for (int i = rowIndex + 1; i < len; i++) {
            cell2 = getCellByOffset(table.getRows().get(i), rowOffset);
            // Counting stops at the first row with no cell starting at this offset, a different
            // width, or no vertical Continue.
            if (cell2 == null || cell.getWidth() != cell2.getWidth() ||
                cell2.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.Continue.getEnumValue()) {
                break;
            }
            rowspan++;
        }
        return rowspan;
    }

    private WTableCell getCellByOffset(WTableRow row, float rowOffset) throws Exception {
        float offset = 0;
        /**
         * GridBefore property
         * specifies the number of grid spanning occurs before the first cell in the GridRow.
         */
        if (row.getRowFormat().getGridBefore() > 0) {
            if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
                offset = row.getRowFormat().getGridBeforeWidth().getWidth();
            } else if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
                float width = ((WSection) ObjectSupport.instanceOf((row.getOwnerTable().getOwnerTextBody().getOwner()), WSection.class)).getPageSetup().getClientWidth();
                offset = width * (row.getRowFormat().getGridBeforeWidth().getWidth() / 100f);
            }
        }
        
        int len =  row.getCells().getCount();
        for (int i = 0; i < len; i++) {
            // This is an exact float match on rounded values. An offset that falls inside a wider
            // cell finds nothing and returns null.
            if (MathSupport.round(offset, 2) == rowOffset) {
                return row.getCells().get(i);
            }
            // Each width is rounded before it is added, so the running offset matches the rounding
            // used when the offsets were built.
            offset += MathSupport.round(row.getCells().get(i).getWidth(), 2);
        }
        return null;
    }

    private ListSupport<Float> calculateOffsets(WTable table) throws Exception {
        ListSupport<Float> offsets = new ListSupport<Float>(Float.class);

        int len = table.getRows().getCount();

        for (int i = 0; i < len; i++) {
            WTableRow row = table.getRows().get(i);
            float rowOffset = 0.0f;
            WTableCell cell = null;

            int lenj = row.getCells().getCount();

            for (int j = 0; j < lenj; j++) {
                cell = row.getCells().get(j);
                rowOffset += cell.getWidth();
                // Rounding after every addition keeps equal boundaries from different rows
                // identical, so contains removes duplicates. For example, rows of widths 50,70 and
                // 100,20 give [50,100,120].
                rowOffset = MathSupport.round(rowOffset, 2);

                if (!offsets.contains(rowOffset)) {
                    offsets.add(rowOffset);
                }
            }
        }
        
        // Widths and spans are derived from neighbouring entries, so the list must be in ascending
        // order.
        offsets.sort();

        return offsets;
    }

    private int getColspan(ListSupport<Float> colOffsets, float startOffset, float colWidth) throws Exception {
        int colspan = 1;

        // Offsets hold the end of each grid column, so a cell's start is the previous column's
        // end. A start of 0 is never in the list, and index -1 then makes the scan begin at the
        // first column. For example, offsets [50,120,200] with start 0 and width 120 give colspan
        // 2.
        int startIndex = colOffsets.indexOf(startOffset);

        // A nonzero start that is not a column boundary yields a colspan of 1.
        if (startIndex < 0 && startOffset > 0) {
            return colspan;
        }

        float endOffset = startOffset + colWidth;

        if (colOffsets.getCount() > startIndex + colspan) {

            // The 0.01 tolerance absorbs the two-decimal rounding applied to the offsets and
            // widths.
            while (endOffset - colOffsets.get(startIndex + colspan) > 0.01f) {
                colspan++;
            }
        }
        return colspan;
    }

    private int getColspan(WTableCell cell, ListSupport<Float> colOffsets, float startOffset) throws Exception {
        int colspan = 1;
        int cellIndex = cell.getIndexInOwnerCollection();
        WTableRow row = cell.getOwnerRow();

        float offset = startOffset;

        int len = row.getCells().getCount();

        // This adds the columns of each consecutive Continue cell and stops at the first cell that
        // does not continue the merge. The starting 1 is the one the caller removes.
        for (int i = cellIndex + 1; i < len; i++) {

            if (row.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {

                offset = MathSupport.round(offset, 2);

                colspan += getColspan(colOffsets, offset, row.getCells().get(i).getWidth());

                offset += row.getCells().get(i).getWidth();
            } else {
                break;
            }
        }

        return colspan;
    }

    /**
     * Nothing is written here. The method returns the pixel width of the cell plus the consecutive
     * cells that continue its merge. A width of zero or less is returned as it is, without
     * conversion.
     */
    private float writeCellAttributes(WTableCell cell) throws Exception {
        WTableRow row = cell.getOwnerRow();
        int index = row.getCells().indexOf(cell);

        float width = cell.getWidth();

        for (int i = index + 1; i < row.getCells().getCount(); i++) {
            if (row.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {
                width += row.getCells().get(i).getWidth();
            } else {
                break;
            }
        }

        if (width > 0) {
            width = UnitsConvertor.getInstance().convertToPixels(width, PrintUnits.Point);
        }

        return width;
    }

    private void writeTableAttributes(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        if (table.getTableFormat().getCellSpacing() >= 0) {
            String borderStyle = getBordersStyle(table.getTableFormat().getBorders(), sb);
            // border="1" is written only when there is no border style and none of the four
            // borders is None or Cleared.
            if (isBorderAttributeNeedToPreserve(table, borderStyle)) {
                m_writer.writeAttributeString("border", "1");
            }
        }

        if(!StringSupport.isNullOrEmpty(table.getTitle())) {
            m_writer.writeAttributeString("title", table.getTitle());
        }

        if(table.getTableFormat().hasValue(108) && ColorSupport.opInequality(table.getTableFormat().getBackColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("background-color:", getColor(table.getTableFormat().getBackColor().clone())), ";"));
        }
        /**
         * Writes the foreground color for tables created from text boxes.
         */
        if (isTableCreatedFromTextBox && ColorSupport.opInequality(table.getTableFormat().getForeColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("color:", getColor(table.getTableFormat().getForeColor().clone())), ";"));
        }
        /**
         * Writes the left indent only for left-aligned tables with a non-zero indent.
         */
        if (table.getIndentFromLeft() != 0 && table.getTableFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Left.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(table.getIndentFromLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        sb.append(writeTableWidth(table));
        // This writes an align attribute in the middle of building the style. The style is written
        // last, as a single attribute, and only when it is not empty.
        writeTableAlignment(table, isTableCreatedFromTextBox);

        sb.append(writeTableCellSpacing(table));

        if (table.getTableFormat().getCellSpacing() >= 0) {
            writeTableBorder(table, sb);
        }

        if (!ObjectSupport.equals(sb.toString(), "")) {
            m_writer.writeAttributeString("style", sb.toString());
        }
    }

    private boolean isBorderAttributeNeedToPreserve(WTable table, String borderStyle) throws Exception
    {
        if (ObjectSupport.equals(borderStyle, "") && !table.getTableFormat().getBorders().getBottom().getHasNoneStyle() &&
                !table.getTableFormat().getBorders().getRight().getHasNoneStyle()
                && !table.getTableFormat().getBorders().getLeft().getHasNoneStyle() &&
                !table.getTableFormat().getBorders().getTop().getHasNoneStyle() && table.getTableFormat().getBorders().getTop().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getLeft().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getBottom().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getRight().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue())
            return true;
        return false;
    }

    private void writeTableBorder(WTable table, StringBuilderSupport sb) throws Exception
    {
        getTableborder(table.getTableFormat().getBorders().getBottom(), "bottom", sb);
        getTableborder(table.getTableFormat().getBorders().getTop(), "top", sb);
        getTableborder(table.getTableFormat().getBorders().getLeft(), "left", sb);
        getTableborder(table.getTableFormat().getBorders().getRight(), "right", sb);
    }

    private void getTableborder(Border border,String suffix, StringBuilderSupport sb) throws Exception
    {
        /**
         * Cleared borders are skipped entirely.
         */
        if(border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
            return;
        }
        // A None border gets no style, but it can still get a width and a color.
        if(border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(border.getBorderType())), ";"));
        if(border.getLineWidth() > 0)
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-width:"), FloatSupport.toString(border.getLineWidth(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty))
        {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), getColor(border.getColor().clone())), ";"));
        }
        else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), "#000000"), ";"));
        }
    }

    private String writeTableCellSpacing(WTable table) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        if (table.getTableFormat().getCellSpacing() > 0) {
            // Cell spacing is doubled before it is converted to pixels. For example, 1.5pt becomes
            // 3pt.
            m_writer.writeAttributeString("cellspacing", FloatSupport.toString(UnitsConvertor.getInstance().convertToPixels(table.getTableFormat().getCellSpacing() * 2, PrintUnits.Point), CultureInfoSupport.getInvariantCulture()));
        } else {
            m_writer.writeAttributeString("cellspacing", "0");
        }

        // With zero or negative spacing, adjacent cell borders are collapsed.
        if (table.getTableFormat().getCellSpacing() <= 0) {
            sb.append("border-collapse: collapse; ");
        }

        return sb.toString();
    }

    private String writeTableWidth(WTable table) throws Exception
    {
        StringBuilderSupport sb = new StringBuilderSupport();
        /**
         * The table width is taken from the preferred table width.
         */
        switch (table.getPreferredTableWidth().getWidthType().toString()) {
            // The cases match enum names. Any other width type adds no width.
            case "Percentage":
                sb.append(StringSupport.concat(StringSupport.concat("width: ", FloatSupport.toString(table.getPreferredTableWidth().getWidth(), CultureInfoSupport.getInvariantCulture())), "%; "));
                break;
            case "Point":
                sb.append(StringSupport.concat(StringSupport.concat("width: ", FloatSupport.toString(table.getPreferredTableWidth().getWidth(), CultureInfoSupport.getInvariantCulture())), "pt; "));
                break;
            case "Auto":
                sb.append("width: auto; ");
                break;
            default:
                break;
        }
        return sb.toString();
    }

    private void writeTableAlignment(WTable table, boolean isTableCreatedFromTextBox) throws Exception
    {
        // Tables from text boxes use the stored alignment directly and skip the positioning and
        // bidi handling.
        RowAlignment alignment = isTableCreatedFromTextBox ? table.getTableFormat().getHorizontalAlignment() : getTableAlignment(table.getTableFormat());
        // Left alignment writes no attribute, since left is the HTML default.
        switch (alignment.toString()) {
            case "Center": m_writer.writeAttributeString("align", "center");
                break;
            case "Right": m_writer.writeAttributeString("align", "right");
                break;
        }
    }

    // Resolves the alignment from the positioning or the stored row alignment, mirrored for right-to-left Doc/Docx tables.
    private RowAlignment getTableAlignment(RowFormat tableFormat) throws Exception {
        if (tableFormat.getPropertiesHash().containsKey(62))
        {
            // Any positioned table other than this value is treated as left-aligned.
            if (tableFormat.getPositioning().getHorizPosition() == -8f)
                return RowAlignment.Right;
            else
                return RowAlignment.Left;
        }
        else if (tableFormat.getPropertiesHash().containsKey(105))
        {
            RowAlignment rowAlignment = RowAlignment.valueOf(tableFormat.getPropertiesHash().get(105));
            // Left and right are swapped only for bidi tables from Doc or Docx. Center is kept.
            if (tableFormat.getBidi() && (tableFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() ||
                       tableFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
            {
                if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
                    rowAlignment = RowAlignment.Left;
                else if (rowAlignment.getEnumValue() == RowAlignment.Left.getEnumValue())
                    rowAlignment = RowAlignment.Right;
            }

            return rowAlignment;
        }
        else
        {
            return RowAlignment.Left;
        }
    }

    private void writeRowAttributes(WTableRow row) throws Exception {
        String styleValue = "height: ";
        // This stores the absolute height back into the row, so it changes the document as well as
        // the output.
        row.setHeight(Math.abs(row.getHeight()));
        if (row.getHeight() > 0) {

            styleValue = StringSupport.concat(styleValue, StringSupport.concat(FloatSupport.toString(UnitsConvertor.getInstance().convertToPixels(row.getHeight(), PrintUnits.Point), CultureInfoSupport.getInvariantCulture()), "px"));
        } else {
            // A row with zero height is still given 2px.
            styleValue = StringSupport.concat(styleValue, "2px");
        }
        // The row is hidden only when the property is explicitly stored and set.
        if (row.getRowFormat().hasValue(121) && row.getRowFormat().getHidden()) {
            styleValue = StringSupport.concat(styleValue, StringSupport.concat(";display:", "none"));
        }
        m_writer.writeAttributeString("style", styleValue);
    }

    /**
     * 
     * @return The image path.
     */
    private String getImagePath() throws Exception {
        // The counter is incremented first, so the first image is number 1. For example, "report"
        // gives "report_images\report_img1", or "images/img1" when cached internally. No extension
        // is added.
        m_imgCounter++;
        String imageName;
        if (!m_cacheFilesInternally) {
            imageName = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(m_fileNameWithoutExt, "_images\\"), m_fileNameWithoutExt), "_img"), Int32Support.toString(m_imgCounter, CultureInfoSupport.getInvariantCulture()));
        } else {

            imageName = StringSupport.concat("images/img", Int32Support.toString(m_imgCounter, CultureInfoSupport.getInvariantCulture()));
        }
        return imageName;
    }

/**
     * Builds the left, right, top and bottom padding declarations.
     * 
     */
    private String getPaddings(Paddings paddings) throws Exception
    {
        StringBuilderSupport sb = new StringBuilderSupport();
        // All four paddings are always written, including zeros. The invariant culture keeps '.'
        // as the decimal separator.
        sb.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(paddings.getLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-right:", FloatSupport.toString(paddings.getRight(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-top:", FloatSupport.toString(paddings.getTop(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-bottom:", FloatSupport.toString(paddings.getBottom(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        return sb.toString();
    }
}
