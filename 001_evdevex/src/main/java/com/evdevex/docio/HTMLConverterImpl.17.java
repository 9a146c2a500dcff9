package com.evdevex.docio;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.regex.Pattern;

class HTMLConverterImpl implements IHtmlConverter
{
    /// <summary>
    /// Pattern used to collapse whitespace runs into a single space.
    /// </summary>
    static Pattern m_removeSpaces;
    /// <summary>
    /// Class for grouping span usage during table layout.
    /// </summary>
    class SpanHelper
    {
        /// <summary>
        /// Initializes a new instance of the SpanHelper class.
        /// </summary>
        SpanHelper()
        {
            // If construction fails, the exception is swallowed and the field stays null.
            try {
                m_tblGrid = new ListSupport<>(Map.Entry.class);
            } catch (Exception e) {
            }
            try {
                m_rowspans = new DictionarySupport<>(WTableCell.class, Integer.class);
            } catch (Exception e) {
            }
            // A width of 0 means no explicit table width. getTableGrid then uses the client width
            // and skips rescaling.
            m_tableWidth = 0;

            try {
                m_tblGridCollection = new DictionarySupport<>(Integer.class, ListSupport.class);
            } catch (Exception e) {
            }
        }
        /// <summary>
        /// Gets or sets the Table grid collection
        /// </summary>
        DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> getTableGridCollection() throws Exception {
            return m_tblGridCollection;
        }

        DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> setTableGridCollection(DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> value) throws Exception {
            m_tblGridCollection = value;
            return m_tblGridCollection;
        }

        private DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> m_tblGridCollection;
        /// <summary>
        /// The list of column spans for the current row.
        /// </summary>
        ListSupport<Map.Entry<Integer, Float>> m_tblGrid;
        /// <summary>
        /// The list of spanned cells.
        /// </summary>
        DictionarySupport<WTableCell, Integer> m_rowspans;
        /// <summary>
        /// Table width
        /// </summary>
        float m_tableWidth;
        int m_curCol = 0;

        /// <summary>
        /// Resets the current column index.
        /// </summary>
        void resetCurrColumn() throws Exception {
            m_curCol = 0;
        }
        /// <summary>
        /// Adds cell to the internal span grid.
        /// </summary>
        /// <param name="cell">the current cell</param>
        /// <param name="colSpans">the colspan</param>
        void addCellToGrid(WTableCell cell, int colSpans) throws Exception
        {
            // Each entry pairs the cell's colspan with the cell width at the time it is added.
            m_tblGrid.add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, colSpans, cell.getWidth()));
        }
        /// <summary>
        /// Sets the current cell index.
        /// </summary>
        void nextColumn() throws Exception
        {
            m_curCol++;
        }

        private ListSupport<Object> getTableGrid(DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> tableGridCollection, WTable table, float clientWidth) throws Exception
        {
            //Initializing the columnCount.
            int columnCount = 0;

            //Which row having the biggest column count. Assumes that only that row having the maximum width.
            //To create a grid for new table.
            for (int i = 0; i < tableGridCollection.getCount(); i++)
            {
                ListSupport<Map.Entry<Integer, Float>> tempGrid = tableGridCollection.get(i);
                int tempColumnCount = 0;
                for (int j = 0; j < tempGrid.getCount(); j++)
                {
                    // Column count is the sum of colspans, not the cell count. The widest row sets
                    // the grid size.
                    tempColumnCount += (tempGrid.get(j).getKey());
                }
                if (columnCount < tempColumnCount)
                    columnCount = tempColumnCount;
            }
            //Finds the which row have the biggest width. And save their offsets in tableGridOffset.
            float[] tableGridOffset = new float[columnCount + 1];
            for (int i = 0; i < tableGridCollection.getCount(); i++)
            {
                ListSupport<Map.Entry<Integer, Float>> tempGrid = tableGridCollection.get(i);
                float tempOffset = 0;
                int columnIndex = 0;
                for (int j = 0; j < tempGrid.getCount(); j++)
                {
                    // Each row contributes its running right edge at every cell boundary. The
                    // widest row reaching a boundary decides that column's offset.
                    tempOffset = MathSupport.round(tempOffset + (tempGrid.get(j).getValue()), 2);
                    columnIndex += tempGrid.get(j).getKey();
                    if (tableGridOffset[columnIndex] < tempOffset)
                        tableGridOffset[columnIndex] = tempOffset;
                }
            }
            int lastDefinedColumn = Array.getLength(tableGridOffset) - 1;
            float lastGridOffset = tableGridOffset[lastDefinedColumn];
            //Finds the unspecified columns in grid list.
            for (int i = Array.getLength(tableGridOffset) - 1; i >= 1; i--)
            {
                // Walking down from the end, this keeps the lowest index after which the offsets
                // stop rising. Those trailing columns got no width from any row. For offsets [0,
                // 50, 100, 0, 0] it settles on 2, so columns 3 and 4 count as unspecified.
                if (!(tableGridOffset[i - 1] < lastGridOffset))
                    lastDefinedColumn = i - 1;
                lastGridOffset = tableGridOffset[i - 1];
            }
            //Find the width of unspecified columns in grid list.
            float tableWidth = m_tableWidth != 0 ? m_tableWidth : clientWidth;
            float offset = tableGridOffset[lastDefinedColumn];
            // A last defined offset of 0 with a nonzero index is stepped back by one column before
            // the open columns are filled.
            if (offset == 0 && lastDefinedColumn > 0)
                lastDefinedColumn--;
            if (lastDefinedColumn < Array.getLength(tableGridOffset) - 1)
            {
                // Unspecified columns share the space left after the last defined offset equally.
                // With tableWidth 300, offset 100 and two open columns, each gets 100 and the
                // offsets become 200 and 300.
                float equalColumnWidth = MathSupport.round((tableWidth - offset) / (Array.getLength(tableGridOffset) - 1 - lastDefinedColumn), 2);
                // When the defined columns already fill or exceed the table width, each open
                // column gets a fixed width of 3 instead of a zero or negative share.
                if (tableWidth <= offset)
                    equalColumnWidth = 3;
                for (int i = lastDefinedColumn + 1; i < Array.getLength(tableGridOffset); i++)
                {
                    offset = MathSupport.round(offset + equalColumnWidth, 2);
                    tableGridOffset[i] = offset;
                }
            }
            //Scales the grid offsets to fit the defined table width.
            if (!(tableGridOffset[(Array.getLength(tableGridOffset) - 1)] == tableWidth) && m_tableWidth != 0)
            {
                // Rescaling happens only when the table has an explicit width (m_tableWidth not
                // 0). Offsets [0, 100, 200] with width 300 give scale 1.5 and [0, 150, 300].
                float scale = tableWidth / tableGridOffset[Array.getLength(tableGridOffset) - 1];
                for (int i = 1; i < Array.getLength(tableGridOffset); i++)
                {
                    tableGridOffset[i] = MathSupport.round(tableGridOffset[i] * scale, 2);
                }
                // Rounding each scaled offset to two places can push the last one past the width,
                // so it is clamped back to the table width.
                if (tableGridOffset[Array.getLength(tableGridOffset) - 1] > tableWidth)
                    tableGridOffset[(Array.getLength(tableGridOffset) - 1)] = tableWidth;
            }
            ListSupport<Object> tableGrid = new ListSupport<Object>(Object.class);
            for (int i = 1; i < Array.getLength(tableGridOffset); i++)
                tableGrid.add(MathSupport.round(tableGridOffset[i] - tableGridOffset[i - 1], 2));
            return tableGrid;
        }
        /// <summary>
        /// Updates the specified table with the previously calculated column spans.
        /// </summary>
        /// <param name="table">the table to update</param>
        void updateTable(WTable table, StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> tableGridStack, float clientWidth) throws Exception
        {
            //Get the current Table Grid.
            m_tblGridCollection = tableGridStack.pop();
            //Updates table structure.
            updateRowSpan(table);
            //Assigns cell width.
            ListSupport<Object> tblGrid = getTableGrid(m_tblGridCollection, table, clientWidth);
            // This holds the widest column count among the rows already processed, not the whole
            // table.
            int maxColumnCount = 0;

            // Grid lists are looked up by row index, so row i must match entry i of
            // m_tblGridCollection.
            for (int i = 0; i < table.getRows().getCount(); i++)
            {
                WTableRow row = table.getRows().get(i);
                // Get current Table Grid.
                ListSupport<Map.Entry<Integer, Float>> tempGrid = m_tblGridCollection.get(i);
                int columnCount = 0;
                for (int cellIndex = 0; cellIndex < row.getCells().getCount(); cellIndex++)
                {
                    WTableCell cell = row.getCells().get(cellIndex);
                    int colSpan = 1;
                    // A cell with no grid entry, such as one added as padding, spans a single
                    // column.
                    if (cellIndex <= tempGrid.getCount() - 1)
                        colSpan = tempGrid.get(cellIndex).getKey();

                    cell.setWidth(getWidth(tblGrid, columnCount, colSpan));
                    columnCount = columnCount + colSpan;
                    //To add empty cell, while cell count is mismatched to maximum column count and not applicable for the first row.
                    if ((cellIndex + 1) == row.getCells().getCount() && i > 0 && columnCount < maxColumnCount)
                    {
                        row.addCell(false);
                    }
                    else
                    {
                        //Assigns the maximum column count to the new table grid.
                        if (maxColumnCount < columnCount)
                            maxColumnCount = columnCount;
                        // Reaching this branch on the last cell means maxColumnCount now equals
                        // columnCount. The span below is therefore exactly the grid columns this
                        // row leaves uncovered. With a 5-column grid and a row covering 3,
                        // AfterWidth is the width of columns 3 and 4.
                        if ((cellIndex + 1) == row.getCells().getCount() && (columnCount < tblGrid.getCount()))
                        {
                            colSpan = tblGrid.getCount() - maxColumnCount;
                            row.getRowFormat().AfterWidth = (getWidth(tblGrid, columnCount, colSpan));
                        }
                    }
                }
            }
        }
        /// <summary>
        /// Gets the width from the specified starting column index and using the specified span.
        /// </summary>
        /// <param name="tblGrid">the table grid</param>
        /// <param name="columnIndex">the starting column index</param>
        /// <param name="columnSpan">column span</param>
        /// <returns>the width</returns>
        private float getWidth(ListSupport<Object> tblGrid, int columnIndex, int columnSpan) throws Exception
        {
            //Calculate Width
            float cellWidth = 0;
            // Sums the grid widths of columns columnIndex through columnIndex + columnSpan - 1.
            // Grid [100, 50, 50] with index 1 and span 2 gives 100.
            for (int j = columnIndex; j < (columnIndex + columnSpan); j++)
            {
                cellWidth += (Float) ObjectSupport.ObjectToPrimitive(tblGrid.get(j), "float");
            }
            return cellWidth;
        }
        /// <summary>
        /// Updates the table row span.
        /// </summary>
        /// <param name="table">the table</param>
        private void updateRowSpan(WTable table) throws Exception
        {
            int colIndex = 0;
            //Initialize as 1 to iterate the cell in initial structure. Its dynamically modifying.
            int totalColumn = 1;
            //Iterate the columns
            for (int i = 1; i <= totalColumn; i++)
            {
                int rowIndex = 0;
                for (int r = 0; r < table.getRows().getCount(); r++)
                {
                    WTableRow row = table.getRows().get(r);
                    //Check column index in range
                    if (colIndex < row.getCells().getCount())
                    {
                        //If this row has more cells, iterate up to its cell count.
                        if (table.getRows().get(r).getCells().getCount() > totalColumn)
                            totalColumn = table.getRows().get(r).getCells().getCount();
                        WTableCell cell = row.getCells().get(colIndex);
                        // Get Tablegrid in corresponding row.
                        m_tblGrid = m_tblGridCollection.get(rowIndex);
                        if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
                        {
                            int rowSpan = 1;
                            //Check rowspan dictionary contains the current cell
                            if (m_rowspans.containsKey(cell))
                            {
                                for (Object rowSpanKeyObj : m_rowspans.getKeys())
                                {
                                    WTableCell rowSpanKey = (WTableCell) rowSpanKeyObj;
                                    if (rowSpanKey == cell)
                                    {
                                        OutSupport<Integer> rowSpanValueOut = new OutSupport<>(Integer.class);
                                        m_rowspans.tryGetValue(rowSpanKey, rowSpanValueOut);
                                        int rowSpanValue = rowSpanValueOut.getValue();
                                        rowSpan = rowSpanValue;
                                        break;
                                    }
                                }
                            }
                            int cellIndex = cell.getCellIndex();
                            // Get next row index
                            int nextRowIndex = cell.getOwnerRow().getRowIndex() + 1;
                            //Iterate through the next rows to find and insert cells
                            for (int j = 1; j < rowSpan && table.getRows().getCount() > nextRowIndex; nextRowIndex++, j++)
                            {
                                //Find next row indexes.
                                int columnIndex = 0;
                                // Converts the start cell's cell index into a grid column index by
                                // summing the colspans of the cells before it in its row.
                                for (int column = 0; column < colIndex; column++)
                                {
                                    int colSpan = m_tblGrid.get(column).getKey();
                                    columnIndex += colSpan;
                                }

                                int nextRowCellIndex = 0;
                                int nextRowColumnIndex = 0;
                                int nextRowColumnCount = 0;
                                boolean isColumnIndexReached = false;
                                // Find the cell index in the next row whose column range holds
                                // columnIndex. With columnIndex 2 and next-row spans [1, 1, 2],
                                // the first two cells are skipped and the insert index is 2. The
                                // loop also totals the row's columns, here 4.
                                for (int k = 0; k < m_tblGridCollection.get(nextRowIndex).getCount(); k++)
                                {
                                    Map.Entry<Integer, Float> nextRowGrid = m_tblGridCollection.get(nextRowIndex).get(k);
                                    if (columnIndex < (nextRowColumnIndex + nextRowGrid.getKey()))
                                        isColumnIndexReached = true;
                                    else if (!isColumnIndexReached)
                                    {
                                        nextRowColumnIndex += nextRowGrid.getKey();
                                        nextRowCellIndex = k + 1;
                                    }
                                    nextRowColumnCount += nextRowGrid.getKey();
                                }
                                //Add empty cell for mismatched rows.
                                if (nextRowColumnCount < columnIndex)
                                {
                                    // A next row that ends before the spanned column is padded
                                    // with border-less empty cells, each with a grid entry of span
                                    // 1 and width 0. The inserted cell can then be appended right
                                    // after them.
                                    int additionalCellCount = columnIndex - nextRowColumnCount;
                                    for (int k = 0; k < additionalCellCount; k++)
                                    {
                                        table.getRows().get(nextRowIndex).addCell(false);
                                        table.getRows().get(nextRowIndex).getCells().get(table.getRows().get(nextRowIndex).getCells().getCount() - 1).getCellFormat().getBorders().setBorderType(BorderStyle.Cleared);
                                        int additionalCellIndex = (int) table.getRows().get(nextRowIndex).getCells().getCount() - 1;
                                        // set tablegrid for added empty cell.
                                        m_tblGridCollection.get(nextRowIndex).add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, 1, 0f));
                                    }

                                    nextRowColumnIndex = columnIndex;
                                    nextRowColumnCount = columnIndex;
                                    nextRowCellIndex += additionalCellCount;
                                }
                                //Clone a new cell with the reference of current cell
                                WTableCell spanCell = (WTableCell) cell.clone();
                                spanCell.getItems().clear();
                                Map.Entry<Integer, Float> keyValuePair = m_tblGrid.get(cellIndex);
                                if (nextRowCellIndex < (int) table.getRows().get(nextRowIndex).getCells().getCount())
                                {
                                    table.getRows().get(nextRowIndex).getCells().insert(nextRowCellIndex, spanCell);
                                    //Insert in table grid
                                    m_tblGridCollection.get(nextRowIndex).insert(nextRowCellIndex, new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, keyValuePair.getKey(), keyValuePair.getValue()));
                                }
                                else
                                {
                                    table.getRows().get(nextRowIndex).getCells().add(spanCell);
                                    //Insert in table grid
                                    m_tblGridCollection.get(nextRowIndex).add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, keyValuePair.getKey(), keyValuePair.getValue()));
                                }
                                //Set the vertical merge of the cloned cell to Continue.
                                spanCell.getCellFormat().setVerticalMerge(CellMerge.Continue);
                            }
                        }
                    }
                    rowIndex++;
                }
                colIndex++;
            }
        }
    }

    /// <summary>
    /// Reads conditional HTML comments and traverses their content
    /// </summary>
    private void traverseComments(XNode node) throws Exception
    {
        String commentValue = node.getValue();
        if (startsWithExt(commentValue, "[if supportfields]") || startsWithExt(commentValue, "[if]"))
        {
            int endIndex = 0;
            int startIndex = commentValue.indexOf("<");
            commentValue = StringSupport.remove(commentValue, 0, startIndex);
            if (commentValue.endsWith("![endif]"))
            {
                endIndex = commentValue.lastIndexOf(">");
            }
            // With a trailing "![endif]", everything after the last '>' is dropped, removing the
            // closing conditional marker.
            commentValue = StringSupport.remove(commentValue, endIndex + 1);
            // The markup is wrapped in a single root element so that several sibling elements
            // still parse as one XML document.
            commentValue = StringSupport.concat(StringSupport.concat("<comment>", commentValue), "</comment>");
            commentValue = replaceHtmlConstantByUnicodeChar(commentValue);
            XNode comment = null;
            try
            {
                XmlReaderSupport reader = loadXhtml(commentValue);
                XDocument xDoc = new XDocument();
                xDoc.loadXml(reader);
                comment = xDoc.getRootNode();
            }
            catch (Exception e)
            {
                // Markup that fails to parse is skipped silently, and the comment adds nothing to
                // the document.
                return;
            }
            // The root name is compared case-insensitively.
            if (StringSupport.equals(comment.getLocalName(), "comment", StringComparison.OrdinalIgnoreCase))
            {
                traverseChildNodes(comment.getChildNodes());
            }
        }
    }
    /// <summary>
    /// Inserts the field begin and its field code into the current paragraph
    /// </summary>
    private void insertFieldBegin(String fieldCode) throws Exception
    {
        WField field = null;
        FieldType fieldType = FieldTypeDefiner.getFieldType(fieldCode);
        switch (fieldType.toString())
        {
            case "FieldMergeField":
                field = new WMergeField(m_currParagraph.getDocument());
                break;
            case "FieldIf":
                field = new WIfField(m_currParagraph.getDocument());
                break;
            default:
                field = new WField(m_currParagraph.getDocument());
                break;
        }
        field.setFieldType(fieldType);
        // The field must be added before its code text range, and it is pushed last so it stays
        // open for the separator and end marks.
        m_currParagraph.getItems().add(field);
        applyTextFormatting(field.getCharacterFormat());
        WTextRange fieldRange = new WTextRange(m_currParagraph.getDocument());
        fieldRange.setText(fieldCode);
        fieldRange.applyCharacterFormat(field.getCharacterFormat());
        m_currParagraph.getItems().add(fieldRange);
        getFieldStack().push(field);
    }
    /// <summary>
    /// Insert an object of fieldSeparator
    /// </summary>
    private void parseFieldSeparator() throws Exception
    {
        WFieldMark fieldSeparator = new WFieldMark(m_currParagraph.getDocument(), FieldMarkType.FieldSeparator);
        m_currParagraph.getItems().add(fieldSeparator);
        getCurrentField().setFieldSeparator(fieldSeparator);
    }
    /// <summary>
    /// Parse the endfieldChar
    /// </summary>
    private void parseFieldEnd() throws Exception
    {
        WFieldMark fieldEnd = new WFieldMark(m_currParagraph.getDocument(), FieldMarkType.FieldEnd);
        m_currParagraph.getItems().add(fieldEnd);
        getCurrentField().setFieldEnd(fieldEnd);
        // The field begun by insertFieldBegin or parseFieldCode is removed from the field stack
        // once its end mark is added.
        WField field = getFieldStack().pop();
        field.updateFieldCode(field.getFieldCodeForUnknownFieldType());
    }
    /// <summary>
    /// parse the field code and add to paragraph
    /// </summary>
    private void parseFieldCode(FieldType fieldType, String fieldCode) throws Exception
    {
        WField field = null;
        WTextRange fieldRange = new WTextRange(m_currParagraph.getDocument());
        fieldRange.setText(fieldCode);
        switch (fieldType.toString())
        {
            case "FieldMergeField":
                field = new WMergeField(m_currParagraph.getDocument());
                break;
            case "FieldIf":
                field = new WIfField(m_currParagraph.getDocument());
                break;
            default:
                field = new WField(m_currParagraph.getDocument());
                break;
        }
        m_currParagraph.getItems().add(field);
        m_currParagraph.getItems().add(fieldRange);
        // The field is pushed before parseFieldSeparator runs, which reaches the field through
        // getCurrentField().
        getFieldStack().push(field);
        field.setFieldType(fieldType);
        parseFieldSeparator();
        applyTextFormatting(field.getCharacterFormat());
        fieldRange.applyCharacterFormat(field.getCharacterFormat());
        // From here, text passed to parseField is appended to the field, and the field is closed
        // at the last sibling node.
        setIsStyleFieldCode(true);
    }
    /// <summary>
    /// parse the fields
    /// </summary>
    private void parseField(XNode node) throws Exception
    {
        String fieldText = removeNewLineCharacter(node.getInnerText());
        // Blank text right after a field start is ignored and the flag stays set, so the next
        // non-blank text becomes the field code.
        if (getIsPreviousItemFieldStart())
        {
            if (!ObjectSupport.equals(StringSupport.trim(fieldText), ""))
            {
                insertFieldBegin(fieldText);
                setIsPreviousItemFieldStart(false);
            }
        }
        else
        {
            // Text outside any open field is dropped here.
            if (getCurrentField() != null)
            {
                if (getIsStyleFieldCode())
                {
                    IWTextRange tr = getCurrentPara().appendText(fieldText);
                    applyTextFormatting(tr.getCharacterFormat());
                    // In style-field-code mode, the last sibling node's text closes the field.
                    if (node.getNextSibling() == null)
                    {
                        parseFieldEnd();
                        setIsStyleFieldCode(false);
                    }
                }
                else
                {
                    IWTextRange tr = getCurrentPara().appendText(fieldText);
                    applyTextFormatting(tr.getCharacterFormat());
                }
            }
        }
    }
    /// <summary>
    /// Removes all newline chars from given text
    /// </summary>
    /// <param name="text">text which removes new line characters</param>
    private String removeNewLineCharacter(String text) throws Exception
    {
        // Remove linefeed and carriage return charaters from text:

        if (!(getCurrentFormat().getIsPreserveWhiteSpace()))
        {
            text = StringSupport.replace(StringSupport.replace(text, ControlChar.LineFeedChar, ' '), (char) 13, ' ');

            // If text is not single space, replace all whitespaces with singlespace:
            // if it is not preseved formatting in Html
            if (!ObjectSupport.equals(text, " "))
            {
                if (!((m_styleStack.size() > 0) && m_styleStack.peek().getIsPreserveWhiteSpace()))
                {
                    if (!getCurrentFormat().getIsNonBreakingSpace())
                    {
                        // Here replacing all the occurrence of whitespace but
                        //replacing nbsp has been handled in below.
                        text = MatchSupport.replace(m_removeSpaces, text, " ");

                    }
                }
            }
        }
        //Replace the "nbsp;" text with a non-breaking space character.
        text = StringSupport.replace(text, "nbsp;", String.valueOf('\u00A0'));
        // We have to trim all whitespace that occurs at begin of html.
        if (!((m_styleStack.size() > 0) && m_styleStack.peek().getIsPreserveWhiteSpace()) && !getCurrentFormat().getIsNonBreakingSpace())
        {
            // Leading whitespace is trimmed only when neither the enclosing style nor the current
            // format keeps spaces.
            text = removeWhiteSpacesAtParagraphBegin(text, getCurrentPara());
        }
        //Return text.
        return text;
    }

    boolean startsWithExt(String text, String value) throws Exception
    {
        return StringSupport.startsWith(text, value);
    }

    class TableGrid
    {
        TableGrid()
        {
            try {
                // Each table keeps one grid dictionary on this stack. updateTable pops the top
                // one, so nested tables must be finished in reverse order of starting.
                m_tblGridStack = new StackSupport<>(DictionarySupport.class);
            } catch (Exception e) {
            }
        }
        private StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> m_tblGridStack;

        StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> getTableGridStack() throws Exception
        {
            return m_tblGridStack;
        }

        StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> setTableGridStack(StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> value) throws Exception
        {
            m_tblGridStack = value;
            return m_tblGridStack;
        }
    }
    private TableGrid tableGrid;
    /// <summary>
    /// Stack which handles the style elements like <b>, <i>, etc.
    /// </summary>
    private StackSupport<TextFormat> m_styleStack;
    private WParagraph m_currParagraph;
}
