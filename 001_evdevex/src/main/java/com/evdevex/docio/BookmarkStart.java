package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Paragraph item that marks where a named bookmark begins and registers it with the document's
 * bookmark collection.
 */
public class BookmarkStart extends ParagraphItem
{
    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.BookmarkStart;
    }

    private String m_strName;
    private byte m_bFlags;
    private short m_colFirst;
    private short m_colLast;
    private String m_displacedByCustomXml;

    public String getName() throws Exception
    {
        return m_strName;
    }

    boolean getIsCellGroupBkmk() throws Exception
    {
        return (m_bFlags & 1) != 0;
    }

    boolean setIsCellGroupBkmk(boolean value) throws Exception
    {
        // Bit 0 of m_bFlags holds the cell-group flag; the mask clears only that bit, so the
        // detached flag in bit 1 is kept.
        m_bFlags = (byte)(m_bFlags & 0xFE | (value ? 1 : 0));
        return value;
    }

    boolean getIsDetached() throws Exception
    {
        // Bit 1 of m_bFlags holds the detached flag, set while registration with the document
        // bookmarks is pending.
        return ((m_bFlags & 2) >> 1) != 0;
    }

    boolean setIsDetached(boolean value) throws Exception
    {
        m_bFlags = (byte)(m_bFlags & 0xFD | (value ? 1 : 0) << 1);
        return value;
    }

    public short getColumnFirst() throws Exception
    {
        return m_colFirst;
    }
    short setColumnFirst(short value) throws Exception
    {
        m_colFirst = value;
        return value;
    }

    public short getColumnLast() throws Exception
    {
        return m_colLast;
    }
    short setColumnLast(short value) throws Exception
    {
        m_colLast = value;
        return value;
    }

    String getDisplacedByCustomXml() throws Exception
    {
        return m_displacedByCustomXml;
    }

    String setDisplacedByCustomXml(String value) throws Exception
    {
        m_displacedByCustomXml = value;
        return value;
    }

    BookmarkStart(WordDocument doc) throws Exception
    {
        this(doc, "");
    }

    public BookmarkStart(IWordDocument doc, String name) throws Exception
    {
        super((WordDocument)doc);
        m_strName = "";
        // A column range of -1/-1 means no column range, so the bookmark covers whole table rows.
        m_colFirst = (short)-1;
        m_colLast = (short)-1;
        setName(name);
    }

    void setName(String name) throws Exception
    {
        // Hyphens are stored as underscores, so "a-b" is kept as "a_b"; name lookups must use the
        // stored form.
        m_strName = StringSupport.replace(name, '-', '_');
    }

    /** 
     Low-level.

     Attaches BookmarkStart item to document bookmarks.

     @param ownerPara Owner paragraph of this BookmarkStart item.
     @param itemPos Position of the item in the paragraph.
    */
    @Override
    void attachToParagraph(WParagraph ownerPara, int itemPos) throws Exception
    {
        // The base attach runs first so that getDeepDetached sees the new owner chain.
        super.attachToParagraph(ownerPara, itemPos);

        // Inside a detached tree, registration is put off and the flag is set; attachToDocument
        // registers the item later.
        if (!getDeepDetached())
        {
            getDocument().getBookmarks().attachBookmarkStart(this);
            setIsDetached(false);
        }
        else
            setIsDetached(true);
    }

    @Override
    void detach() throws Exception
    {
        super.detach();

        // Only an item inside the document can own a registered bookmark; the bookmark's start is
        // cleared before it is removed from the collection.
        if (!getDeepDetached())
        {
            BookmarkCollection bookmarks = getDocument().getBookmarks();
            Bookmark bkmk = bookmarks.findByName(getName());
            if (bkmk != null)
            {
                bkmk.setStart(null);
                bookmarks.remove(bkmk);
            }
        }
    }

    @Override
    void attachToDocument() throws Exception
    {
        // Registers only when registration was put off; clearing the flag stops a second
        // registration.
        if (getIsDetached())
        {
            getDocument().getBookmarks().attachBookmarkStart(this);
            setIsDetached(false);
        }
    }

    @Override
    protected Object cloneImpl() throws Exception
    {
        BookmarkStart bs = (BookmarkStart)super.cloneImpl();
        // A clone is never registered at once; it is marked detached so it registers only once it
        // reaches the document.
        bs.setIsDetached(true);
        return bs;
    }

    @Override
    void close() throws Exception
    {
        if (!StringSupport.isNullOrEmpty(m_strName))
            m_strName = "";

        super.close();
    }

    /**
     * Copies the bookmarked cells into destTextBody. It works on a clone, so bkmkTable is left
     * unchanged.
     */
    void getBkmkContentInDiffCell(WTable bkmkTable, int startTableRowIndex, int endTableRowIndex, int startCellIndex, int endCellIndex, WTextBody destTextBody) throws Exception
    {
        WTable table = bkmkTable.clone();
        int tempStartCellIndex = startCellIndex;
        int tempEndCellIndex = 0;
        int i = 0, j = 0;

        //Remove the table rows before the BookmarkStart row index and after the BookmarkEnd row index
        while(startTableRowIndex > 0)
        {
            // Removing row 0 shifts every later row up, so both indices drop together; start 2 and
            // end 4 become 0 and 2.
            table.getRows().get(0).removeSelf();
            startTableRowIndex--;
            endTableRowIndex--;
        }

        // Rows after the end row are removed until the end row is the last row.
        while (table.getRows().getCount() > endTableRowIndex + 1)
            table.getRows().get(endTableRowIndex + 1).removeSelf();


        //Get the maximum cell count of a row from the BookmarkEnd rowindex, if the column span value is -1
        tempEndCellIndex = getMaximumCellCount(table, endCellIndex);

        //Remove the table cells after and before the BookmarkStart and BookmarkEnd cellindices
        for (i = startTableRowIndex; i <= endTableRowIndex; i++)
        {
            // Indices are reset for each row because the loop below moves them. With start 1 and
            // end 3, one leading cell is removed, end becomes 2, and three cells remain.
            startCellIndex = tempStartCellIndex;
            endCellIndex = tempEndCellIndex;

            while (startCellIndex > 0)
            {
                table.getRows().get(i).getCells().get(0).removeSelf();
                startCellIndex--;
                endCellIndex--;
            }
            while (table.getRows().get(i).getCells().getCount() > endCellIndex + 1)
                table.getRows().get(i).getCells().get(endCellIndex + 1).removeSelf();
        }

        //find the first row first cell
        WTableCell startCell = table.getRows().get(startTableRowIndex).getCells().get(startCellIndex);
        // With the cells trimmed, the last cell of the last row is the end cell. If it is also the
        // start cell, only that cell's content is copied, not the table.
        WTableCell endCell =ObjectSupport.instanceOf(table.getRows().get(endTableRowIndex).getCells().getLastItem(), WTableCell.class);

        //If both cells are same then remove the BookmarkEnd and BookmarkStart ParagraphItem from the cell item collection and add them to the destination.
        if (startCell == endCell)
        {
            startCell = removeBkmkStartEndFromCell(startCell);
            for (Object itemObj : startCell.getItems()) {
                TextBodyItem item = (TextBodyItem)itemObj;
                destTextBody.getChildEntities().addToInnerList(item);
            }
        }
        else
        {
            //If the start and end cells are not same, then get the content between those cells.
            for (i = startTableRowIndex; i<=endTableRowIndex; i++)
            {
                // j is also bounded by the cell count because a row may be shorter than
                // endCellIndex.
                for (j = startCellIndex; j<table.getRows().get(i).getCells().getCount() && j <= endCellIndex; j++)
                {
                    removeBkmkStartEndFromCell(ObjectSupport.instanceOf(table.getRows().get(i).getCells().get(j), WTableCell.class));
                }

            }

            // The trimmed clone, with this bookmark's start and end marks removed, is added as a
            // whole.
            destTextBody.getItems().addToInnerList(table);
        }
    }

    /**
    Gets the maximum cell index of the table rows, if the column span value is -1.
    <param name="table">Bookmark Table</param>
    <param name="endCellIndex"> bookmarkEnd table cell Index</param>
    <returns>Returns the Maximum cell index of a row.</returns>
     */
    private int getMaximumCellCount(WTable table, int endCellIndex) throws Exception
    {
        WTableRow row = null;
        int maxCellCount = endCellIndex;
        // The end index is widened only when there is no column range. Rows of 3 and 5 cells with
        // endCellIndex 2 give 4.
        if (getColumnFirst() == (short)-1 && getColumnLast() == (short)-1)
        {
            for (int i = 0; i < table.getRows().getCount(); i++)
            {
                row = table.getRows().get(i);
                if (maxCellCount < row.getCells().getCount() - 1)
                    maxCellCount = row.getCells().getCount() - 1;
            }
        }

        return maxCellCount;
    }

    /**
     Removes the BookmarkStart and BookmarkEnd items of this bookmark from the given cell.

     @param tableCell table cell to clean up.
     */
    private WTableCell removeBkmkStartEndFromCell(WTableCell tableCell) throws Exception
    {
        for (Object paragraphObj : tableCell.getParagraphs())
        {
            WParagraph paragraph = (WParagraph)paragraphObj;
            // The loop runs backwards so that a removal does not shift items not yet checked.
            for (int i = paragraph.getItems().getCount() - 1; i >= 0; i--)
            {
                //Remove the BookmarkStart and BookmarkEnd tag from the start and end cells.
                if (paragraph.getItems().get(i) instanceof BookmarkStart
                    && ObjectSupport.equals(ObjectSupport.instanceOf(paragraph.getItems().get(i), BookmarkStart.class).getName(),getName()))
                    paragraph.getItems().removeFromInnerList(i);
                else
                {
                    if (paragraph.getItems().get(i) instanceof BookmarkEnd
                        && ObjectSupport.equals(ObjectSupport.instanceOf(paragraph.getItems().get(i), BookmarkEnd.class).getName(),getName()))
                        paragraph.getItems().removeAt(i);
                }
            }
        }
        return tableCell;
    }

    /**
     Read the start and end cell of the Bookmark Content.
     <param name="startCell">WTableCell refers the cell in which the BookmarkStart occurs.</param>
     <param name="endCell">WTableCell refers the cell in which the BookmarkEnd occurs.</param>
     <param name="tempEndCell">WTableCell refers the cell in which the BookmarkEnd occurs in the previous row.</param>
     <param name="bkmkStartTable">Bookmark Start Table.</param>
     <param name="endTable">Bookmark END Table.</param>
     <param name="bkmkStart">BookmarkStart</param>
     <param name="bkmkEnd">BookmarkEnd</param>
     <param name="bkmknextRowindex">The row index of bookmarkstart cell.</param>
     <param name="bkmkEndRowindex">The row index of bookmarkend cell.</param>
     <param name="cellStartIndex"></param>
     <param name="cellEndIndex"></param>
     */
    void getBookmarkStartAndEndCell(WTableCell startCell,
                                    WTableCell endCell,
                                    WTableCell tempEndCell,
                                    WTable bkmkStartTable,
                                    WTable endTable,
                                    BookmarkStart bkmkStart,
                                    BookmarkEnd bkmkEnd,
                                    int bkmknextRowindex,
                                    RefSupport<Integer> bkmkEndRowindex,
                                    RefSupport<Integer> cellStartIndex,
                                    RefSupport<Integer> cellEndIndex) throws Exception
    {
        // The given cells stay in use unless the column range below applies.
        WTableCell startcell = startCell;
        WTableCell endcell = endCell;
        //Get the Start cell and the End Cell from the Start row index and End row index using the column range.
        if (bkmkStart.getColumnFirst() != (short)-1 && bkmkStart.getColumnLast() != (short)-1 && (bkmkStart.getColumnFirst() < bkmkStartTable.getRows().get(bkmknextRowindex).getCells().getCount() && bkmkStart.getColumnLast() < endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().getCount()))
        {
            startcell = bkmkStartTable.getRows().get(bkmknextRowindex).getCells().get(bkmkStart.getColumnFirst());
            endcell = endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().get(bkmkStart.getColumnLast());
        }

        // An end in cell 0 of a later row may belong to the row before. That holds only when every
        // item before the BookmarkEnd in the cell's first paragraph is a bookmark mark. When the
        // BookmarkEnd is the first item, the loop does not run and the end belongs to the row before.
        if (cellEndIndex.getValue() == 0 && bkmkEndRowindex.getValue() != 0)
        {
            if (tempEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph())
            {
                WParagraph paragraph = tempEndCell.getParagraphs().get(0);
                int bkmkEndIndex = bkmkEnd.getIndexInOwnerCollection();
                boolean isPreviousRowBkmkEnd = true;
                for (int i = 0; i < bkmkEndIndex; i++)
                {
                    if (!(paragraph.getItems().get(i) instanceof BookmarkStart) && !(paragraph.getItems().get(i) instanceof BookmarkEnd))
                    {
                        isPreviousRowBkmkEnd = false;
                        break;
                    }
                    else
                        isPreviousRowBkmkEnd = true;
                }
                // The previous row is taken from endcell's row index minus one.
                if (isPreviousRowBkmkEnd)
                {
                    //Bookmark End belongs to the previous row.
                    bkmkEndRowindex.setValue(endcell.getOwner().getIndexInOwnerCollection() - 1);

                    //Use the last column of the bookmark if it exists in that row, otherwise the last cell.
                    if (bkmkStart.getColumnLast() != (short)-1 && bkmkStart.getColumnLast() < endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().getCount())
                        endcell = endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().get(bkmkStart.getColumnLast());
                    else
                        endcell = (WTableCell)endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().getLastItem();
                }
            }
        }
        //Without a column range the bookmark spans the whole rows.
        if (bkmkStart.getColumnFirst() == (short)-1 && bkmkStart.getColumnLast() == (short)-1)
        {
            // Without a column range, the cells found above are replaced by the first cell of the
            // start row and the last cell of the end row.
            startcell = bkmkStartTable.getRows().get(bkmknextRowindex).getCells().get(0);
            endcell = (WTableCell)endTable.getRows().get(bkmkEndRowindex.getValue()).getCells().getLastItem();
        }
        //Store the bookmark start and end cell index.
        cellStartIndex.setValue(startcell.getIndexInOwnerCollection());
        cellEndIndex.setValue(endcell.getIndexInOwnerCollection());
    }

    /** Checks bookmark start and end at same cell.

     Checks bookmark start and end at same cell or not.
     if the bookmarkend the nested table from the same cell then update the endtable.

     @param startcell Bookmarkstart cell.
     @param startbkmkTable bookmark start table.
     @param endbkmkTable bookmark end table.
     @param bkmkEndRowindex bookmark end row index.
     */
    boolean isBookmarkEndAtSameCell(WTableCell startcell, WTable startbkmkTable, RefSupport<WTable> endbkmkTable, RefSupport<Integer>  bkmkEndRowindex) throws Exception
    {
        // Walks up from the end table through the tables that contain it. It stops at a table that
        // is not in a cell, or at the cell owned by startbkmkTable. The end counts as the same
        // cell only when the end table is nested inside startcell.
        boolean sameBookmarkEnd = false;
        //Checks bookmark start and end at same cell or not.
        int actualRowIndex = bkmkEndRowindex.getValue();
        WTable currentTable = endbkmkTable.getValue();
        WTableCell endmarkCell = ObjectSupport.instanceOf(currentTable.getOwner(), WTableCell.class);
        while (currentTable.getIsInCell())
        {
            endmarkCell = ObjectSupport.instanceOf(currentTable.getOwner(), WTableCell.class);
            if (endmarkCell != null && ObjectSupport.instanceOf(endmarkCell.getOwner().getOwner(), WTable.class) != startbkmkTable)
            {
                actualRowIndex = endmarkCell.getOwnerRow().Index;
                currentTable = ObjectSupport.instanceOf(endmarkCell.getOwner().getOwner(), WTable.class);
            }
            else
                break;
        }
        //Get the Cell bookmarkEnd from the Nested Table
        sameBookmarkEnd = endbkmkTable.getValue() != startbkmkTable && startcell == endmarkCell;
        //Update Bookmark end table and row index.
        if (sameBookmarkEnd)
        {
            // The outer table and its row index replace the nested ones so that later steps work
            // at the start table's level.
            endbkmkTable.setValue(currentTable);
            bkmkEndRowindex.setValue(actualRowIndex);
        }
        return sameBookmarkEnd;
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        // IsCellGroupBkmk is written only when true; readXmlAttributes treats a missing attribute
        // as leaving the flag unchanged.
        writer.writeValue("type", ParagraphItemType.BookmarkStart);
        writer.writeValue("BookmarkName", getName());
        if (getIsCellGroupBkmk())
            writer.writeValue("IsCellGroupBkmk", getIsCellGroupBkmk());

    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        // The name is assigned directly, not through setName, so hyphens in the stored name are
        // kept. The item is registered at once, whatever its detached state.
        m_strName = reader.readString("BookmarkName");
        getDocument().getBookmarks().attachBookmarkStart(this);
        if (reader.hasAttribute("IsCellGroupBkmk"))
            setIsCellGroupBkmk(reader.readBoolean("IsCellGroupBkmk"));
    }
}
