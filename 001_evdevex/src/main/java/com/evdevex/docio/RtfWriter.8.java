package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

// Builds RTF control strings for table cells, rows, borders, padding and vertical alignment.
class RtfWriter extends RtfNavigator
{
    //Fields
    private String c_slashSymbol;
    private WordDocument m_doc;
    private Charset m_encoding;
    private int m_cellEndPos;
    private int m_tableNestedLevel;
    
 
    private String buildTCellFormat(CellFormat cFormat) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        WTableCell cell = ((WTableCell)ObjectSupport.instanceOf(cFormat.getOwnerBase(), WTableCell.class));
    	// Vertical merge start and continue markers come before alignment and borders. This cell
    	// is the owner of cFormat.
    	if(cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clvmgf"));
            strBuilder.append(buildVertAlignment(cell.getCellFormat().getVerticalAlignment()));
        }
        else if(cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clvmrg"));
            strBuilder.append(buildVertAlignment(cFormat.getVerticalAlignment()));
        }
        else
        {
            // With size optimization on, Top is left out for unmerged cells and only other
            // alignments are written.
            if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || cFormat.getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
                strBuilder.append(buildVertAlignment(cFormat.getVerticalAlignment()));
        }

        // A cell with no border of its own takes the row borders as its primary set and has no
        // further fallback. Otherwise its own borders come first and the row borders are the
        // fallback.
        if (cFormat.getBorders().getIsCellHasNoBorder())
        {
            strBuilder.append(buildTCellBorders(cell, ((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders(), null));
        }
        else
        {
            strBuilder.append(buildTCellBorders(cell, cFormat.getBorders(), ((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders()));
        }
        String TextDir = cell.getCellFormat().getTextDirection().toString();
    	// The text direction enum is matched by its name, so these labels must equal the constant
    	// names exactly.
    	switch(TextDir)
    	{
    		case "VerticalTopToBottom":
               strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxtbrl"));
               break;
    		case "VerticalBottomToTop":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxbtlr"));
                break;
    		case "HorizontalFarEast":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxlrtbv"));
                break;
    		case "VerticalFarEast":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxtbrlv"));
                break;
            default:
                // The left-to-right, top-to-bottom direction is omitted when optimizing. Any other
                // direction is always written.
                if(m_doc.getSaveOptions().getOptimizeRtfFileSize()) break;
                strBuilder.append(StringSupport.concat(c_slashSymbol, "cltxlrtb"));
                break;
    	}
        // Background shading is written only for a non-empty color.
        if (!cFormat.getBackColor().getIsEmpty())
        {
            strBuilder.append(buildColor(cFormat.getBackColor().clone(), StringSupport.concat(c_slashSymbol, "clcbpat")));
        }
        if (cFormat.getFitText())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clFitText"));
        }
        if (!cFormat.getTextWrap())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clNoWrap"));
        }
        // Stays 0 for None and Auto widths. With size optimization on, that drops clwWidth
        // entirely.
        int cellwidth = 0;
        String widthType = "";
        // Twips (points × 20) of the cell's actual width. It feeds only cellx and is kept separate
        // from cellwidth, which carries the preferred width for clwWidth.
        int CellWidth = (int)MathSupport.round(cell.getWidth() * 20);
        if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue())
        {
            widthType = "clftsWidth0";
            
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Auto.getEnumValue())
        {
            widthType = "clftsWidth1";
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue())
        {
            // Percentages are written in fiftieths of a percent, so 100 % becomes 5000 and 37.5 %
            // becomes 1875.
            cellwidth = (int)(MathSupport.round((cell.getCellFormat().getPreferredWidth().getWidth() * 50)));
            widthType = "clftsWidth2";
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())
        {
            cellwidth = (int)(MathSupport.round((cell.getCellFormat().getPreferredWidth().getWidth() * 20)));
            widthType = "clftsWidth3";
        }
        // A merge start takes in the widths of the Continue cells that follow it, up to the first
        // cell that is not Continue. Its cellx then lands on the far edge of the merged span.
        if (cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
        {
            // Add the widths of the following horizontally merged cells
            for (int i = cell.getCellIndex() + 1; i < ((WTableRow)ObjectSupport.instanceOf(cell.getOwner(), WTableRow.class)).getChildEntities().getCount(); i++)
            {
                WTableCell tablecell = ((WTableCell)ObjectSupport.instanceOf(((WTableRow)ObjectSupport.instanceOf(cell.getOwner(), WTableRow.class)).getChildEntities().get(i), WTableCell.class));
                if (tablecell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
                {
                    CellWidth += (int)MathSupport.round((tablecell.getWidth() * 20));
                }
                else
                    break;
            }
        }
        if ((!ObjectSupport.equals(widthType, "") && !m_doc.getSaveOptions().getOptimizeRtfFileSize()) || !ObjectSupport.equals(widthType, "clftsWidth0"))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || cellwidth != 0)
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "clwWidth"),Int32Support.toString(cellwidth)));
        }
        // The running right edge grows across calls, so each cellx is the cell's right boundary
        // measured from the row start. For example, widths of 72 pt and 36 pt give cellx1440 and
        // then cellx2160.
        m_cellEndPos += CellWidth;
        if (!cFormat.getSamePaddingsAsTable())
        {
            strBuilder.append(buildPadding(cFormat.getPaddings(), false));
        }
        if (cFormat.getHideMark())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clhidemark"));
        }
        // cellx closes the cell definition, so everything before it applies to this cell.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "cellx"));
        strBuilder.append(m_cellEndPos);
        return strBuilder.toString();
    }
    
    private String buildTRowBorders(Borders borders) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // A side is skipped only when size optimization is on and its style is None. Otherwise the
        // keyword and the border follow each other.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrt"));
            strBuilder.append(buildBorder(borders.getTop(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrb"));
            strBuilder.append(buildBorder(borders.getBottom(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrl"));
            strBuilder.append(buildBorder(borders.getLeft(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrr"));
            strBuilder.append(buildBorder(borders.getRight(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrh"));
            strBuilder.append(buildBorder(borders.getHorizontal(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrv"));
            strBuilder.append(buildBorder(borders.getVertical(), true));
        }

        return strBuilder.toString();
    }

    private String buildTCellBorders(WTableCell cell, Borders borders, Borders rowBorders) throws Exception
    {
        boolean skipTopBorder = false;
        boolean skipBottomBorder = false;
        boolean skipLeftBorder = false;
        boolean skipRightBorder = false;
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Inner cell sides without own border take the row's inside horizontal or vertical border
        if (!skipTopBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getTop().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrt"));
            if (checkCellBorders(cell, BorderType.Top) && borders.getTop().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders().getHorizontal()), true));
            }
            else if (!borders.getTop().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getTop(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getTop(), true));
            }
        }
        if (!skipBottomBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getBottom().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrb"));
            if (checkCellBorders(cell, BorderType.Bottom) && borders.getBottom().getHasNoneStyle())
            {
            	strBuilder.append(buildBorder((((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders().getHorizontal()), true));
            }
            else if (!borders.getBottom().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getBottom(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getBottom(), true));
            }
        }
        if (!skipLeftBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getLeft().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrl"));
            if (checkCellBorders(cell, BorderType.Left) && borders.getLeft().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders().getVertical()), true));
            }
            else if (!borders.getLeft().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getLeft(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getLeft(), true));
            }
        }
        if (!skipRightBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getRight().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrr"));
            if (checkCellBorders(cell, BorderType.Right) && borders.getRight().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class)).getRowFormat().getBorders().getVertical()), true));
            }
            else if (!borders.getRight().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getRight(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getRight(), true));
            }
        }
        // Diagonals are written whenever their style is not None, whatever the optimization
        // setting.
        if (borders.getDiagonalDown().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "cldglu"));
            strBuilder.append(buildBorder(borders.getDiagonalDown(), true));
        }
        if (borders.getDiagonalUp().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "cldgll"));
            strBuilder.append(buildBorder(borders.getDiagonalUp(), true));
        }
        return strBuilder.toString();
    }
    
    
    private byte[] buildTableCell(WTableCell cell) throws Exception
    {
        MemoryStreamSupport cellStream = new MemoryStreamSupport();
        byte[] byteArr = buildBodyItems(cell.getItems());
        cellStream.write(byteArr, 0, Array.getLength(byteArr));
        // Tables nested below the top level end each cell with nestcell instead of cell.
        if (m_tableNestedLevel > 1)
        {
        	byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{" , c_slashSymbol),  "nestcell}"));
            cellStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        else
        {
        	byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{" , c_slashSymbol),  "cell}"));
            cellStream.write(byteArr, 0, Array.getLength(byteArr));
        }       
        // Uses the platform line separator, so the output bytes differ between systems.
        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        cellStream.write(byteArr, 0, Array.getLength(byteArr));
        return cellStream.toArray();
    }
    
    private String buildPadding(Paddings paddings, boolean isRow) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        String paddingToken = StringSupport.concat(c_slashSymbol, isRow ? "trpadd" : "clpad");
        boolean isPaddingDefined = false;
        // A side is written only when its key is present, and then either optimization is off or
        // the value is non-zero. Points become twips, so 5.4 pt gives 108.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(1) || paddings.hasKey(1) && paddings.getLeft() != 0)
        {
            isPaddingDefined = true;
            // Cell tokens pair the left value with t and the top value with l, the reverse of the
            // row tokens. Changing either mapping moves the value to a different side.
            strBuilder.append(StringSupport.concat(paddingToken, isRow ? "l" : "t"));
            strBuilder.append((int)MathSupport.round(paddings.getLeft() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(2) || paddings.hasKey(2) && paddings.getTop() != 0)
        {
        	isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken, isRow ? "t" : "l"));
            strBuilder.append((int)MathSupport.round(paddings.getTop() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(3) || paddings.hasKey(3) && paddings.getBottom() != 0)
        {
        	isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken,"b"));
            strBuilder.append((int)MathSupport.round(paddings.getBottom() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(4) || paddings.hasKey(4) && paddings.getRight() != 0)
        {
            isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken, "r"));
            strBuilder.append((int)MathSupport.round(paddings.getRight() * 20));
        }
        // Units flags of 3 are added for all four sides once any side was written. With no side
        // written, the result is empty.
        if (isPaddingDefined)
        {
            if (isRow)
            {
                strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trpaddfl3"),c_slashSymbol), "trpaddft3"),c_slashSymbol), "trpaddfb3"),c_slashSymbol), "trpaddfr3"));
            }
            else
            {
            	strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "clpadfl3"),c_slashSymbol), "clpadft3"),c_slashSymbol), "clpadfb3"),c_slashSymbol), "clpadfr3"));
            }
        }
        return strBuilder.toString();
    }
    
    private String buildVertAlignment(VerticalAlignment alignment) throws Exception
    {

    	if(alignment.getEnumValue() == VerticalAlignment.Top.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalt");
        }
    	else if(alignment.getEnumValue() == VerticalAlignment.Middle.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalc");
        }
        else if (alignment.getEnumValue() == VerticalAlignment.Bottom.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalb");
        }
        // Any alignment other than Top, Middle or Bottom adds nothing.
        return "";
    }
    
    // Returns true when the cell has a neighbouring row or cell on the given side
    private boolean checkCellBorders(WTableCell cell, BorderType borderType) throws Exception
    {
        WTableRow row = ((WTableRow)ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class));
        switch (borderType.toString())
        {

            case "Top":
            if (row.getPreviousSibling() instanceof WTableRow)
            {
                return true;
            }
            break;
            case "Bottom":
            if (row.getNextSibling() instanceof WTableRow)
            {
                return true;
            }
            break;
            case "Left":
            if (cell.getPreviousSibling() instanceof WTableCell)
            {
                return true;

            }
            break;
            case "Right":
            if (cell.getNextSibling() instanceof WTableCell)
            {
                return true;
            }
            break;
            default:
            break;
        }
        return false;
    }

}
