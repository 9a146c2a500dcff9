package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Builds RTF control words for list references, tables and table rows of m_doc, encoded with
 * m_encoding.
 */
class RtfWriter extends RtfNavigator {

    private WordDocument m_doc;
    /**
     * Prefix placed before every RTF control word this class writes.
     */
    private String c_slashSymbol;
    private Charset m_encoding;
    /**
     * Table depth of the table being written. It is 0 outside tables and 1 for a top-level table.
     */
    private int m_tableNestedLevel;
    private int m_cellEndPos;

    /**
     * Builds the \ls and \ilvl control words for a paragraph or paragraph style. Returns an empty
     * string when the format has no owner or no list applies.
     */
    private String buildParaListId(WParagraph para, WParagraphFormat pFormat) throws Exception {
        if (pFormat.getOwnerBase() == null) {
            return "";
        }
        WParagraphStyle style = null;
        int listId = -1;

        if (pFormat.getOwnerBase() instanceof WParagraphStyle)
            style = (WParagraphStyle)ObjectSupport.instanceOf(pFormat.getOwnerBase(), WParagraphStyle.class);
        else if (pFormat.getOwnerBase() instanceof WParagraph)
            style = (WParagraphStyle)ObjectSupport.instanceOf(m_doc.getStyles().findByName(((WParagraph)ObjectSupport.instanceOf(pFormat.getOwnerBase(), WParagraph.class)).getStyleName()), WParagraphStyle.class);

        String listOverStyleName = "";
        // A paragraph with an explicitly empty list writes no list reference, even when its style
        // has a list.
        if (para != null && para.getListFormat().getIsEmptyList())
            return "";
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // A list on the paragraph takes precedence over one inherited from its paragraph style.
        if (para != null && para.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() && !StringSupport.isNullOrEmpty(para.getListFormat().getCurrentListStyle().getName()))
        {
            // The list index is shifted by one so the first list is written as \ls1. A value of -1
            // means no list was found.
            listId = getListsIds().get(para.getListFormat().getCurrentListStyle().getName()) + 1;
            listOverStyleName = para.getListFormat().getLFOStyleName();
        }
        else if (style != null && style.getListFormat() != null && style.getListFormat().getCurrentListStyle() != null 
            && !StringSupport.isNullOrEmpty(style.getListFormat().getCurrentListStyle().getName()))
        {
            listId = getListsIds().get(style.getListFormat().getCurrentListStyle().getName()) + 1;
            listOverStyleName = style.getListFormat().getLFOStyleName();
        }
            
        if (listId != -1)
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol,"ls"));
            strBuilder.append(listId);

            // The first override name stored for an id is kept. A later one replaces it only if
            // the stored name is empty.
            if (!getListOverrideAr().containsKey(listId))
                getListOverrideAr().add(listId, listOverStyleName);
            else if (StringSupport.isNullOrEmpty(getListOverrideAr().get(listId)) && !StringSupport.isNullOrEmpty(listOverStyleName))
                getListOverrideAr().set(listId, listOverStyleName);
            // Only a paragraph gets a level number. A style-only format writes just \ls.
            if (para != null)
            {
                strBuilder.append(StringSupport.concat(c_slashSymbol,"ilvl"));
                strBuilder.append(para.getListFormat().getListLevelNumber());
            }
        }
        return strBuilder.toString();
    }

    /*	Represents method for Generating Table related information*/
    private byte[] buildTable(WTable table) throws Exception {

        MemoryStreamSupport tableStream = new MemoryStreamSupport();
        /* Increase the nested table level value */
        m_tableNestedLevel++;
        // The flag is set before updateGridSpan, and the check below runs only if that call turned
        // it off. In that case undefined cell widths are filled in instead.
        table.setIsUpdateCellWidthByPartitioning(true);
        table.updateGridSpan();
        if (!table.getIsUpdateCellWidthByPartitioning())
            table.updateUnDefinedCellWidth();
        /* Save each row of the table */
        int count = table.getRows().getCount();
        for (int i = 0; i < count; i++)
        {
            WTableRow row = (WTableRow)ObjectSupport.instanceOf(table.getRows().get(i), WTableRow.class);
            byte[] rowBytes = this.buildTableRow(row);
            tableStream.write(rowBytes, 0, Array.getLength(rowBytes));
        }
        /* Decrease the nested table level value */
        m_tableNestedLevel--;

        return tableStream.toArray();
    }

    /*	Represents method for Generating Table Row related information*/
    private byte[] buildTableRow(WTableRow row) throws Exception {
        MemoryStreamSupport rowStream = new MemoryStreamSupport();

        /*	Save table row format*/
        String rowFormatStr = this.buildTRowFormat(row.getRowFormat());

        /*	If current table is not nested table*/
        if (m_tableNestedLevel == 1) {

            byte[] byteArr = EncodingSupport.getBytes(m_encoding, rowFormatStr);
            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        int count = row.getCells().getCount();
        for (int i = 0; i < count; i++){

            WTableCell cell = (WTableCell)ObjectSupport.instanceOf(row.getCells().get(i), WTableCell.class);
            // The cells named by this check are skipped entirely, so merged cells write only their
            // first cell.
            if (cell.getCellFormat().getHorizontalMerge().getEnumValue() != (CellMerge.Continue).getEnumValue()){
                /*
                 * If mergeCell is continue then no need to write cell properties
                 */
                byte[] byteArr = this.buildTableCell(cell);

                rowStream.write(byteArr, 0, Array.getLength(byteArr));
            }
        }

        /*	If current table is nested table*/
        if (m_tableNestedLevel != 1) {
            /*	Append nested table*/
            rowFormatStr = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "nesttableprops"), rowFormatStr), c_slashSymbol), "nestrow}");
        }

        // For a top-level table the same row definition is written a second time after the cells.
        // For a nested table this writes the wrapped \nesttableprops group instead.
        byte[] byteArr = EncodingSupport.getBytes(m_encoding, rowFormatStr);

        rowStream.write(byteArr, 0, Array.getLength(byteArr));
        // When the table sits inside a row of an outer table, the outer row's format is emitted
        // here instead of closing the row with {\row}.
        if (row.getOwnerTable() != null && row.getOwnerTable().getOwner() != null && row.getOwnerTable().getOwner().getOwnerBase() != null && (row.getOwnerTable().getOwner().getOwnerBase() instanceof WTableRow)) {
            WTableRow ownerRow = (WTableRow)ObjectSupport.instanceOf(row.getOwnerTable().getOwner().getOwnerBase(), WTableRow.class);
            byteArr = EncodingSupport.getBytes(m_encoding, this.buildTRowFormat(ownerRow.getRowFormat()));

            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        } else {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "row}"));
            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        return rowStream.toArray();
    }

    /*	Represents method for Generating Table Row Format related information*/
    private String buildTRowFormat(RowFormat rowFormat) throws Exception {
        /* Represents the plain RTF content of the rowFormat */
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        /* Save table row format */
        /* Get WTableRow of RowFormat */
        WTableRow row = rowFormat.getOwnerRow();

        // \trowd starts the row definition, so every other row property is appended after it.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "trowd"));

        /* Write last row information */
        if (row != null && row.getOwnerTable() != null && row == row.getOwnerTable().getLastRow())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "lastrow"));

        /* Write header row information */
        if (row.getIsHeader())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trhdr"));
        /*  "\\trkeep" symbol defines that the rows should not be split across pages */
        if (!row.getRowFormat().getIsBreakAcrossPages())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trkeep"));
        // The padding is taken from the first cell of the first row, or from the table when that
        // cell follows the table's paddings. It is used for every row's left edge.
        float paddingLeft = 0;

        if (row.getOwnerTable().getFirstRow().getCells().getCount() > 0) {

            WTableCell cell = row.getOwnerTable().getFirstRow().getCells().get(0);
            paddingLeft = cell.getCellFormat().getPaddings().getLeft();

            if (cell.getCellFormat().getSamePaddingsAsTable())
                paddingLeft = row.getOwnerTable().getTableFormat().getPaddings().getLeft();
        }

        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize()) {

            /*
             * specifies the horizontal space between the current table and the
             * left of the page margin.
             */
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tblind") + DoubleSupport.toString(MathSupport.round(rowFormat.getLeftIndent() * 20)));
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tblindtype3"));
        }

        /* specifies the horizontal distance between the left edges of the table */
        if (rowFormat.getLeftIndent() != 0 && !row.getOwnerTable().getTableFormat().getWrapTextAround()
            && row.getOwnerTable().getTableFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Left.getEnumValue()) {

            // Points are converted to twips (×20) after removing the first cell's left padding,
            // and 5 twips more are taken off when that padding is zero. For example, a 36pt indent
            // with 5.4pt padding gives \trleft612, and with zero padding gives \trleft715.
            int tableIndent = (int)MathSupport.round((rowFormat.getLeftIndent() - paddingLeft) * 20);

            tableIndent -= ((paddingLeft != 0) ? 0 : 5);

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trleft"), Int32Support.toString(tableIndent)));
            // m_cellEndPos holds the row's left edge while the cell formats below are built. It is
            // reset to 0 once the row is finished.
            this.m_cellEndPos = tableIndent;

        } else {

            // Without a left indent the row starts one padding to the left, so the cell text lines
            // up with the margin. For example, 5.4pt padding gives \trleft-108, and zero padding
            // gives -5.
            int tableIndent = (int)MathSupport.round(-paddingLeft * 20);
            tableIndent = (paddingLeft != 0) ? tableIndent : -5;
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trleft"), Int32Support.toString(tableIndent)));
            this.m_cellEndPos = tableIndent;

        }

        /* specifies the vertical anchor of the table position */
        if (rowFormat.getPositioning().getVertRelationTo().getEnumValue() == VerticalRelation.Paragraph.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tpvpara"));
        else if (rowFormat.getPositioning().getVertRelationTo().getEnumValue() == VerticalRelation.Page.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tpvpg"));

        /* specifies the horizontal anchor of the table position */
        if (rowFormat.getPositioning().getHorizRelationTo().getEnumValue() == HorizontalRelation.Page.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tphpg"));
        else if (rowFormat.getPositioning().getHorizRelationTo().getEnumValue() == HorizontalRelation.Margin.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tphmrg"));

        // The row's own floating position is preferred. The table's is used only when the row does
        // not wrap text.
        TablePositioning positioning = null;
        if (rowFormat.getWrapTextAround())
            positioning = rowFormat.getPositioning();
        else if (row.getOwnerTable().getTableFormat().getWrapTextAround())
            positioning = row.getOwnerTable().getTableFormat().getPositioning();

        if (positioning != null) {

            /* specifies the horizontal position of the table */
            switch (positioning.getHorizPositionAbs().toString()) {

                case "Center":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxc"));
                    break;
                case "Inside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxi"));
                    break;
                case "Outside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxo"));
                    break;
                case "Right":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxr"));
                    break;
                // Horizontal Left with a zero offset writes \tposxl. Any other case writes the
                // offset in twips, so 72pt gives \tposx1440.
                default:

                    if (positioning.getHorizPositionAbs().getEnumValue() == HorizontalPosition.Left.getEnumValue() && positioning.getHorizPosition() == 0)
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxl"));
                    else {
                        int tblpx = (int)MathSupport.round(positioning.getHorizPosition() * 20);
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tposx"), Int32Support.toString(tblpx)));
                    }
                    break;
            }

            /* specifies the vertical position of the table */
            switch (positioning.getVertPositionAbs().toString()) {

                case "Bottom":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyb"));
                    break;
                case "Center":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyc"));
                    break;
                case "Inside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyin"));
                    break;
                case "Outside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyout"));
                    break;
                case "Top":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyt"));
                    break;
                default:
                    int tblpy = (int)MathSupport.round(positioning.getVertPosition() * 20);
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tposy"), Int32Support.toString(tblpy)));
                    break;
            }

            // Each wrap distance is written only if it is nonzero after rounding to twips. A value
            // of 0.02pt is therefore dropped.
            int tdfrmtxtLeft = (int)MathSupport.round(positioning.getDistanceFromLeft() * 20);

            if (tdfrmtxtLeft != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtLeft"), Int32Support.toString(tdfrmtxtLeft)));

            int tdfrmtxtRight = (int)MathSupport.round(positioning.getDistanceFromRight() * 20);
            if (tdfrmtxtRight != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtRight"), Int32Support.toString(tdfrmtxtRight)));

            int tdfrmtxtTop = (int)MathSupport.round(positioning.getDistanceFromTop() * 20);

            if (tdfrmtxtTop != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtTop"), Int32Support.toString(tdfrmtxtTop)));

            int tdfrmtxtBottom = (int)MathSupport.round(positioning.getDistanceFromBottom() * 20);

            if (tdfrmtxtBottom != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtBottom"), Int32Support.toString(tdfrmtxtBottom)));
        }

        /* specifies that the table does not allow other tables to overlap with it */
        if (!rowFormat.getPositioning().getAllowOverlap())
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tabsnoovrlp"), "1"));

        /* represents the space between cells */
        if (rowFormat.getCellSpacing() != -1) {
            String cellSpacing = Int32Support.toString((int)MathSupport.round(rowFormat.getCellSpacing() * 20));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdl"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdr"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdb"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdt"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdfl3"), c_slashSymbol), "trspdft3"), c_slashSymbol), "trspdfb3"), c_slashSymbol), "trspdfr3"));

        } else {

            // \trgaph108 is written only for rows with a positive left indent and no cell spacing.
            if (rowFormat.getLeftIndent() > 0)
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trgaph108"));
        }
        /* specifies the height of the current row */
        if (rowFormat.getHeight() != 0) {

            // In RTF a negative \trrh means an exact height and a positive one an at-least height.
            // So a 15pt Exactly row writes \trrh-300.
            if (row.getHeightType().getEnumValue() == (TableRowHeightType.Exactly).getEnumValue() && row.getHeight() > 0)
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trrh") + Int32Support.toString(((int)MathSupport.round(-(row.getHeight() * 20)))));
            else
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trrh") + Int32Support.toString(((int)MathSupport.round(row.getHeight() * 20))));
        }

        if (row != null && row.getOwnerTable() != null) {

            int tableWidth = 0;
            String widthType = "";

            if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()) {

                /* specifies the preferred table width, in twips, for properties */
                /* specifies the preferred type, for properties, of the table width */
                if (row.getOwnerTable().getTableGrid().getCount() > 0 && row.getOwnerTable().getDocxTableFormat().getHasFormat() == true) {

                    // When the table has a grid and DOCX formatting, the width is the grid's last
                    // end offset cast to int (truncated, not rounded) and typed as twips.
                    tableWidth = (int)row.getOwnerTable().getTableGrid().get(row.getOwnerTable().getTableGrid().getCount() - 1).getEndOffset();
                    widthType = "trftsWidth3";

                } else if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()) {

                    // Percentage widths are written in fiftieths of a percent, so 100% gives
                    // \trwWidth5000.
                    tableWidth = (int)MathSupport.round(row.getOwnerTable().getPreferredTableWidth().getWidth() * 50);
                    widthType = "trftsWidth2";

                } else if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {

                    tableWidth = (int)MathSupport.round(row.getOwnerTable().getPreferredTableWidth().getWidth() * 20);
                    widthType = "trftsWidth3";
                }
                if (!ObjectSupport.equals(widthType, ""))
                    strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

                // When optimizing file size, a zero table width is omitted.
                if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || tableWidth != 0)
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trwWidth"), Int32Support.toString(tableWidth)));
            }
        }
        /* specifies that autofit is turned on for the current row */
        if (rowFormat.getIsAutoResized())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trautofit1"));
        if (rowFormat.getGridBeforeWidth().getWidth() > 0 && rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()
            && rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() != (FtsWidth.None).getEnumValue()) {

            int width = 0;
            String widthType = "";
            
            // Percentage widths are written in fiftieths of a percent and point widths in twips.
            // For example, 10% gives 500 and 10pt gives 200.
            if (rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()){
                width = (int)MathSupport.round(rowFormat.getGridBeforeWidth().getWidth() * 50);
                widthType = "trftsWidthB2";
            }
            else if (rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridBeforeWidth().getWidth() * 20);
                widthType = "trftsWidthB3";
            }

            if (!ObjectSupport.equals(widthType, ""))
                strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trftsWidthB"), Int32Support.toString(width)));
        }

        if (rowFormat.getGridAfterWidth().getWidth() > 0 && rowFormat.getGridAfterWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()
            && rowFormat.getGridAfterWidth().getWidthType().getEnumValue() != (FtsWidth.None).getEnumValue()) {

            int width = 0;
            String widthType = "";
            if (rowFormat.getGridAfterWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridAfterWidth().getWidth() * 50);
                widthType = "trftsWidthA2";
            }
            else if (rowFormat.getGridAfterWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridAfterWidth().getWidth() * 20);
                widthType = "trftsWidthA3";
            }
               

            if (!ObjectSupport.equals(widthType, ""))
                strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trftsWidthA"), Int32Support.toString(width)));
        }

        if (row != null && !m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(buildCharacterFormat(row.getCharacterFormat()));

        RowAlignment rowAlignment = rowFormat.getHorizontalAlignment();
        // For right-to-left rows from Doc or Docx sources, left and right alignment are swapped
        // before writing.
        if (rowFormat.getBidi() && (rowFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || rowFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())) {

            if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
                rowAlignment = RowAlignment.Left;
            else if (rowAlignment.getEnumValue() == RowAlignment.Left.getEnumValue())
                rowAlignment = RowAlignment.Right;
        }
		/* specifies that row should be right justified */
        if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trqr"));
		/* specifies that row should be justified centered */
        else if (rowAlignment.getEnumValue() == RowAlignment.Center.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trqc"));
		/* specifies that row should be left justified */
        else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trql"));

        strBuilder.append(buildTRowBorders(rowFormat.getBorders()));

        strBuilder.append(buildPadding(rowFormat.getPaddings(), true));

        getOwnerSection((Entity)ObjectSupport.instanceOf(row, Entity.class));

        if (row != null)
        {
            int count = row.getCells().getCount();
            for (int i = 0; i < count; i++) {
                
                // Cells are skipped by the same horizontal-merge rule buildTableRow uses. This
                // keeps the cell definitions and the written cells in the same count and order.
                WTableCell cell = (WTableCell)ObjectSupport.instanceOf(row.getCells().get(i), WTableCell.class);
                if (cell != null && cell.getCellFormat() != null &&
                        cell.getCellFormat().getHorizontalMerge().getEnumValue() != (CellMerge.Continue).getEnumValue()){
    
                    strBuilder.append(System.getProperty("line.separator"));
                    strBuilder.append(buildTCellFormat(cell.getCellFormat()));
                }
            }
        }    
        // Reset so the next row starts with no left edge left over.
        m_cellEndPos = 0;
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }
}
