package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import java.util.Map;

class HTMLConverterImpl implements IHtmlConverter {
    private void applyDivTableFormat(XNode node) throws Exception
    {
        //For div to table Conversion
        if((currDivFormat != null))
        {
            RowFormat tableFormat = m_currTable.getTableFormat();
            if(currDivFormat.hasValue(7))
            {
                tableFormat.setBackColor(currDivFormat.getBackColor().clone());
            }

            if(currDivFormat.hasValue(12))
            {
                tableFormat.setLeftIndent(currDivFormat.getLeftMargin());
            }

            if(currDivFormat.hasValue(10))
            {
                // Any alignment other than Center or Right falls back to Left.
                switch(currDivFormat.getTextAlign().toString())
                {
                    case "Center":
                        tableFormat.setHorizontalAlignment(RowAlignment.Center);
                        break;
                    case "Right":
                        tableFormat.setHorizontalAlignment(RowAlignment.Right);
                        break;
                    default:
                        tableFormat.setHorizontalAlignment(RowAlignment.Left);
                        break;
                }
            }

            // The all-sides style is applied first so that the bottom and top styles below can
            // override single sides. Each setter's return value feeds the next, so one value
            // reaches all four sides.
            if((currDivFormat.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getBottom().setBorderType(tableFormat.getBorders().getTop().setBorderType(
                        tableFormat.getBorders().getLeft().setBorderType(tableFormat.getBorders().getRight().setBorderType(currDivFormat.Borders.AllStyle))));
                // An empty color and a width of -1 are skipped, leaving the existing border color
                // and width in place.
                if(ColorSupport.opInequality(currDivFormat.Borders.AllColor, ColorSupport.Empty))
                    tableFormat.getBorders().getBottom().setColor(tableFormat.getBorders().getTop().setColor(
                            tableFormat.getBorders().getLeft().setColor(tableFormat.getBorders().getRight().setColor(currDivFormat.Borders.AllColor.clone()).clone()).clone()).clone());
                if(currDivFormat.Borders.AllWidth != -1)
                    tableFormat.getBorders().getBottom().setLineWidth(tableFormat.getBorders().getTop().setLineWidth(
                            tableFormat.getBorders().getLeft().setLineWidth(tableFormat.getBorders().getRight().setLineWidth(currDivFormat.Borders.AllWidth))));
            }

            if((currDivFormat.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getBottom().setBorderType(currDivFormat.Borders.BottomStyle);
                tableFormat.getBorders().getBottom().setLineWidth(currDivFormat.Borders.BottomWidth);
                tableFormat.getBorders().getBottom().setColor(currDivFormat.Borders.BottomColor.clone());
            }

            if((currDivFormat.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getTop().setBorderType(currDivFormat.Borders.TopStyle);
                tableFormat.getBorders().getTop().setLineWidth(currDivFormat.Borders.TopWidth);
                tableFormat.getBorders().getTop().setColor(currDivFormat.Borders.TopColor.clone());
            }

        }

    }

	private BodyItemCollection m_bodyItems;
	private WParagraph m_currParagraph;
    private WTable m_currTable;
    private HorizontalAlignment m_horizontalAlignmentDefinedInCellNode;
    private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;
    private int m_currTableFooterRowIndex;
    /**
     * When non-null, the div's format is copied onto the current table.
     */
    private TextFormat currDivFormat;
    /**
     * for userstyle 
     * 
     */
    public IWParagraphStyle m_userStyle;
    private TableGrid tableGrid;
    private boolean m_bIsAlignAttrDefinedInRowNode;
    private boolean m_bIsAlignAttriDefinedInCellNode;
    private boolean m_bIsVAlignAttriDefinedInRowNode;
    private VerticalAlignment m_verticalAlignmentDefinedInRowNode;
    private boolean m_bIsBorderCollapse;

	
    private void parseTableRows(XNode node, SpanHelper spanHelper, TableBorders tblBorders) throws Exception {
        for (XNode rowNode : node.getChildNodes()) {
            // The row grid is reset on every child, including skipped whitespace and comments.
            spanHelper.m_tblGrid = new ListSupport<>(Map.Entry.class);
            
            // Per-row flags are cleared first so values from the previous row do not carry over.
            m_bIsAlignAttrDefinedInRowNode = false;
            m_bIsVAlignAttriDefinedInRowNode = false;

            if (rowNode.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || rowNode.getNodeType().getEnumValue() == XmlNodeType.Comment.getEnumValue())
                continue;
            if (ObjectSupport.equals(rowNode.getName(), "tbody") || ObjectSupport.equals(rowNode.getName(), "thead") || ObjectSupport.equals(rowNode.getName(), "tfoot")) {
                // Section elements recurse with the same span helper, so the grid continues across
                // thead, tbody and tfoot.
                parseTableRows(rowNode, spanHelper, tblBorders);
                continue;
            }

            if (ObjectSupport.equals(rowNode.getName(), "caption")) {
                //Added row to support the table caption
                //Table caption has been rendered in new table row
                WTableRow row = m_currTable.addRow(false, false);
                row.setHeightType(TableRowHeightType.AtLeast);
                //To support table caption rendering in Editor
                row.setIsHeader(true);
                WTableCell cell = row.addCell(false);
                m_currParagraph = (WParagraph) cell.addParagraph();
                m_currParagraph.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
                traverseChildNodes(rowNode.getChildNodes());
                continue;
            } else if (StringSupport.equals(rowNode.getName(), ("col"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(rowNode.getName(), ("colgroup"), StringComparison.OrdinalIgnoreCase)) {
                continue;
            } else if (!StringSupport.equals(rowNode.getName(), ("tr"), StringComparison.OrdinalIgnoreCase)) {
                // Any other child of a table aborts the conversion.
                throw new UnsupportedOperationException("Html contains not wellformatted table");
            }

            WTableRow row = m_currTable.addRow(false, false);
            // The flag is cleared before parseRowAttrs, so the leaveStyle at the end of the row
            // reflects only this row's attributes.
            setIsRowStyle(false);

            //Correct table row alignment
            row.getRowFormat().importContainer(m_currTable.getTableFormat());

            if (ObjectSupport.equals(rowNode.getParentNode().getName(), "thead")) {
                row.setIsHeader(true);
            } else if (ObjectSupport.equals(rowNode.getParentNode().getName(), "tfoot")) {
                // Each tfoot row overwrites this index, so the last footer row wins.
                m_currTableFooterRowIndex = m_currTable.getRows().getCount() - 1;
            }
            parseRowAttrs(rowNode, row);

            updateHiddenPropertyBasedOnParentNode(rowNode, row);

            spanHelper.resetCurrColumn();

            for (XNode cellNode : rowNode.getChildNodes()) {
                m_bIsAlignAttriDefinedInCellNode = false;
                if (cellNode.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || cellNode.getNodeType().getEnumValue() == XmlNodeType.Comment.getEnumValue())
                    continue;

                if (StringSupport.equals(cellNode.getName(), ("col"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(cellNode.getName(), ("colgroup"), StringComparison.OrdinalIgnoreCase))
                    continue;
                //Conversion of td and th
                if (!(StringSupport.equals(cellNode.getName(), ("td"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(cellNode.getName(), ("th"), StringComparison.OrdinalIgnoreCase)))
                    throw new UnsupportedOperationException("Html contains not wellformatted table");

                WTableCell cell = row.addCell(false);
                setIsCellStyle(false);
                m_bodyItems = cell.getItems();
                m_currParagraph = (WParagraph) cell.addParagraph();
                // Apply user style definition for paragraph.For ex:List style
                if (m_userStyle != null)
                    m_currParagraph.applyStyle(m_userStyle, false);
                boolean isTh = (StringSupport.equals(cellNode.getName(), ("th"), StringComparison.OrdinalIgnoreCase));
                // th cells get centered bold text through a pushed style, which is left at the
                // leaveStyle(isTh) call below.
                if (isTh) {
                    //If Cell is th , then its paragraph is aligned to center
                    m_bIsAlignAttriDefinedInCellNode = true;
                    TextFormat format = addStyle();
                    format.setTextAlign(HorizontalAlignment.Center);
                    m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Center;
                    format.setBold(true);
                }
                parseCellAttrs(cellNode, cell, spanHelper, tblBorders);
                traverseChildNodes(cellNode.getChildNodes());
                // The cell's own style was pushed after the th style, so it is left first; the th
                // style is left at the leaveStyle(isTh) call below.
                leaveStyle(getIsCellStyle());

                // Apply character style for new paragraph.
                if (m_currParagraph != null)
                    applyTextFormatting(m_currParagraph.getBreakCharacterFormat());


                // A cell always keeps at least one item. The paragraph added on entry is dropped
                // only when it stayed empty and other content followed, for example when the cell
                // starts with a nested block.
                if ((cell.getItems().getCount() > 1) && (cell.getItems().get(0) instanceof WParagraph) && (((WParagraph) cell.getItems().get(0)).getItems().getCount() == 0))
                    cell.getItems().removeAt(0);

                applyParagraphFormat(cellNode);
                leaveStyle(isTh);
                // Resets the alignment so the next cell starts from Left.
                m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Left;
                // The background is inherited only when the cell set none of these values itself.
                // A row color takes precedence over a table color.
                if ((!(cell.getCellFormat().hasValue(4))) && (!(cell.getCellFormat().hasValue(5))) && (!(cell.getCellFormat().hasValue(7)))) {
                    WTable ownerTable = cell.getOwnerRow().getOwnerTable();
                    WTableRow ownerRow = cell.getOwnerRow();
                    if ((ownerRow.getRowFormat().hasValue(108))) {
                        cell.getCellFormat().setBackColor(ownerRow.getRowFormat().getBackColor().clone());
                    } else if ((ownerTable.getTableFormat().hasValue(108))) {
                        cell.getCellFormat().setBackColor(ownerTable.getTableFormat().getBackColor().clone());
                    }
                }

            }
                    leaveStyle(getIsRowStyle());
                    // Each row pops the table's grid collection and pushes it back at the end, so
                    // the stack depth stays the same. A collection must already be on the stack
                    // before rows are parsed.
                    spanHelper.setTableGridCollection((DictionarySupport)tableGrid.getTableGridStack().pop());
                // The copy is taken before the caption step and the clear below, so the stored row
                // grid holds only this row's entries and nothing that addCellToGrid adds at the
                // caption step.
                ListSupport<Map.Entry<Integer, Float>> clonedList = new ListSupport<>(Map.Entry.class);
                for (Object itemObj : spanHelper.m_tblGrid) {
                    Map.Entry<Integer, Float> item = (Map.Entry<Integer, Float>) itemObj;
                    clonedList.add(item);
                }
            // A caption row is added without a grid entry, so here the count of earlier rows runs
            // one ahead of the stored grids. The caption cell then gets the summed column span and
            // width of this row's grid. For example, entries (1, 100) and (2, 150) give the first
            // row's first cell a span of 3 and a width of 250.
            if (m_currTable.getRows().getCount() - 1 != spanHelper.getTableGridCollection().getCount()) {
                    int x = 0;
                    float y = 0;
                    ListSupport<Map.Entry<Integer, Float>> captionTableRowGrid = new ListSupport<>(Map.Entry.class);
                    for (int i = 0; i < spanHelper.m_tblGrid.getCount(); i++)
                    {
                        x += spanHelper.m_tblGrid.get(i).getKey().intValue();
                        y += spanHelper.m_tblGrid.get(i).getValue().floatValue();
                    }
                    captionTableRowGrid.add(new KeyValuePairSupport<Integer, Float>(Integer.class,Float.class,Integer.valueOf(x), Float.valueOf(y)));
                    m_currTable.getFirstRow().getCells().get(0).setWidth(y);
                    spanHelper.addCellToGrid(m_currTable.getFirstRow().getCells().get(0),x);
                    spanHelper.getTableGridCollection().add(Integer.valueOf(spanHelper.getTableGridCollection().getCount()), captionTableRowGrid);
            }
            spanHelper.m_tblGrid.clear();
            // Keys are the running count, so grid entries are numbered 0, 1, 2… in row order.
            spanHelper.getTableGridCollection().add(Integer.valueOf(spanHelper.getTableGridCollection().getCount()), clonedList);
            tableGrid.getTableGridStack().push(spanHelper.getTableGridCollection());
            m_horizontalAlignmentDefinedInRowNode = HorizontalAlignment.Left;
            if (m_bIsVAlignAttriDefinedInRowNode) {
                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    if (cell.getCellFormat().hasValue(2) == false)
                        cell.getCellFormat().setVerticalAlignment(m_verticalAlignmentDefinedInRowNode);
                }
            }
        }
    }

    /**
     * Walks up from the node itself and returns the nearest table element, matched ignoring case.
     * Returns null when no ancestor is a table.
     */
    private XNode getOwnerTable(XNode node) throws Exception {
        for (XNode comparableNode = node; comparableNode != null; comparableNode = comparableNode.getParentNode()) {
            if (comparableNode.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                if (StringSupport.equals(comparableNode.getLocalName(), ("table"), StringComparison.OrdinalIgnoreCase)) {
                    return comparableNode;
                }
            }
        }
        return null;
    }

    private void parseCellAttrs(XNode node, WTableCell cell, SpanHelper spanHelper, TableBorders tblBrdrs) throws Exception {
        int rowspan = 1;
        
        CellFormat format = cell.getCellFormat();
        // Middle is set first so that a valign attribute read below can override it.
        format.setVerticalAlignment(VerticalAlignment.Middle);

        // colspan and rowspan are handled after all other attributes and after the borders are
        // applied, so their position in the tag does not matter.
        ListSupport<XAttribute> postponedAttrs = new ListSupport<XAttribute>(XAttribute.class);
        //Read border from html 
        format.getBorders().setIsHTMLRead(true);
        format.getBorders().setIsRead(true);

        for (XAttribute attr : node.getAttributes()) {

            switch (attr.getName().toLowerCase()) {
                case "style":
                    setIsCellStyle(true);
                    parseCellStyle(attr, cell, node);
                    break;
                case "width":
                    if (StringSupport.equals(attr.getValue(), ("auto"), StringComparison.OrdinalIgnoreCase)) {
                        cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Auto);
                    } else {
                        // For "50%", the percent sign is removed and 50 is stored as a percentage.
                        if (attr.getValue().endsWith("%")) {
                            cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Percentage);
                            cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(StringSupport.replace(attr.getValue(), "%", "")));
                            cell.setWidth((float)ConvertSupport.toSingle(extractValue(attr.getValue())));
                        } else if (!(ObjectSupport.equals((attr.getValue()), "initial")) && !(ObjectSupport.equals((attr.getValue()), "inherit"))) {
                            cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Point);
                            cell.setWidth((float)cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(extractValue(attr.getValue()))));
                        }
                    }
                    break;
                case "colspan":
                    postponedAttrs.add(attr);
                    break;
                case "rowspan":
                    postponedAttrs.add(attr);
                    break;
                case "align":
                    m_bIsAlignAttriDefinedInCellNode = true;
                    m_horizontalAlignmentDefinedInCellNode = getHorizontalAlignment(attr.getValue());

                    break;
                case "valign":
                    format.setVerticalAlignment(getVerticalAlignment(attr.getValue()));
                    break;
                case "bgcolor":
                    format.setBackColor(getColor(attr.getValue()).clone());
                    break;
                case "bordercolor":
                    cell.getCellFormat().getBorders().setColor(getColor(attr.getValue()).clone());
                    break;
                case "border":
                    float lineWidth = 0;
                    if (!(ObjectSupport.equals((attr.getValue()), "initial")) && !(ObjectSupport.equals((attr.getValue()), "inherit"))) {
                        lineWidth = ConvertSupport.toSingle(extractValue(attr.getValue()));
                    }
                    // A zero width, including the "initial" and "inherit" cases, removes the
                    // border. Any other width gives an outset border with an empty color.
                    if (lineWidth == 0) {
                        //Apply None Border for width = 0
                        format.getBorders().setLineWidth(lineWidth);
                        format.getBorders().setBorderType(BorderStyle.None);
                        format.getBorders().setColor(ColorSupport.Empty.clone());
                    } else {
                        format.getBorders().setLineWidth(lineWidth);
                        format.getBorders().setBorderType(BorderStyle.Outset);
                        format.getBorders().setColor(ColorSupport.Empty.clone());
                    }
                    break;
                case "border-collapse":
                    // This only ever sets the flag to true and never clears it.
                    if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
                        m_bIsBorderCollapse = true;
                    break;
            }
        }

        applyCellBorder(format, tblBrdrs);
        //Read border from html is set to false after applying border to cell
        format.getBorders().setIsHTMLRead(false);
        format.getBorders().setIsRead(false);
        int columnSpan = 1;
        for (XAttribute attr : postponedAttrs) {
            switch (attr.getName().toLowerCase()) {
                case "rowspan":
                    rowspan = ConvertSupport.toInt32(attr.getValue());
                    // Any value other than 1, including 0, starts a vertical merge and records the
                    // span.
                    if (rowspan != 1) {
                        cell.getCellFormat().setVerticalMerge(CellMerge.Start);
                        spanHelper.m_rowspans.add(cell, Integer.valueOf(rowspan));
                    }
                    break;
                case "colspan":
                    short span = ConvertSupport.toInt16(attr.getValue());
                    // Spans of 1 or less leave the column span at 1.
                    if (span > 1)
                        columnSpan = span;
                    break;
            }
        }
         // Each cell takes its span in the grid, then the column pointer advances once.
         spanHelper.addCellToGrid(cell,columnSpan);
        spanHelper.nextColumn();
    }


}
