package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

import java.util.LinkedList;

/** <summary>
 * Collection of cell entities.
 * </summary> */
public class WCellCollection extends EntityCollection

{
    /** <summary>
     * Gets the <see cref="T:Evdevex.DocIO.DLS.WTableCell" /> at the specified index.
     * Implements <see cref="T:Evdevex.DocIO.DLS.IEntityCollection" />
     * </summary>
     * <value>WTableCell.</value> */
    public WTableCell get( int index)  throws Exception{
        // An out-of-range index throws from the inner list.
        return ObjectSupport.instanceOf( getInnerList().get(index), WTableCell.class);
    }
    private static Class<?>[] DEF_ELEMENT_TYPES;
    
    static {
        try {
            // Only WTableCell elements are accepted by this collection.
            DEF_ELEMENT_TYPES =  new Class<?>[]{WTableCell.class};
        } catch( Exception e ) {
        } 
    }

    /** <summary>
     * Gets the types of elements able to contain elements of this collection.
     * </summary>
     * <returns></returns> */
    @Override
    protected Class<?>[] getTypesOfElement() throws Exception {
            return DEF_ELEMENT_TYPES;
        }
    
    /** <summary>
     * Initializes a new instance of the <see cref="WCellCollection" /> class.
     * </summary>
     * <param name="owner">The owner.</param> */
    public WCellCollection( WTableRow owner)throws Exception {
        super(owner.getDocument(), owner);
        
    }

    /** <summary>
     * Adds the specified cell to a collection.
     * </summary>
     * <param name="cell">The cell to add.</param>
     * <returns>The position into which the new element was inserted.</returns> */
    public int add(WTableCell cell) throws Exception {
        // add throws once the collection already holds 63 cells. Only add enforces this limit.
        if (getCount() > 62)
        {
            throw new ArgumentException("This exceeds the maximum number of cells.");
        }
        int index = super.add(cell);

        // The owner row is told the position the cell actually took, as returned by the base add.
        this.onInsertCell(index, cell.getCellFormat());
        return index;
    }
    
    @Override
    protected void onClear()  throws Exception{
        // Cells are removed from the last one backward, so the indices of the remaining cells stay
        // valid. Each removal goes through remove(), so bookmarks are moved and the row is
        // notified.
        while( this.getCount() >=1 ) {
            remove(get(getCount() - 1));
        }    
    }
    
    /** <summary>
     * Inserts the specified cell.
     * </summary>
     * <param name="index">The position to insert the cell.</param>
     * <param name="cell">The cell to insert.</param> */
    public void insert(int index, WTableCell cell) throws Exception {
        super.insert(index, cell);
        this.onInsertCell(index, cell.getCellFormat());
    }
    
    /** <summary>
     * Return the index of the specified cell
     * </summary>
     * <param name="cell">The cell to get index of.</param> */
    public int indexOf(WTableCell cell)  throws Exception{
        return super.indexOf(cell);
    }
    
    /** <summary>
     * Removes the specified cell.
     * Moves the bookmarks of the cell before removing it.
     * </summary>
     * <param name="cell">The cell to remove</param> */
    public void remove(WTableCell cell)  throws Exception{
        // The index is read while the cell is still in the collection; it is needed for the
        // bookmark move and the row notification.
        int index = cell.getCellIndex();
        
        // Bookmarks must be moved before removal, while the cell and its content are still in
        // place.
        removeCellBookmark(index);
        
        super.remove(cell);
        
        this.onRemoveCell(index);
    }
    
    /** <summary>
     * Removes the cell at the specified index.
     * Moves the bookmarks of the cell before removing it.
     * </summary>
     * <param name="index">The index of the element to remove.</param> */
    public void removeAt( int index)  throws Exception{
        // With an out-of-range index, get throws here before anything is changed.
        removeCellBookmark(index);
        
        super.removeAt(index);

        this.onRemoveCell(index);
    }
    
    /** Moves the bookmarks of the cell at the given index before the cell is removed. 
     * 
     * @param index
     * @throws Exception */
    private void removeCellBookmark(int index)throws Exception
    {
        WTableCell cell = this.get(index);
        this.moveBookmarkStart(cell);
        this.moveBookmarkEnd(cell);
    }
    
    /** Moves the bookmark starts of the cell into the next cell before the cell is removed. 
     * 
     * @param cell
     * @throws Exception */
    private void moveBookmarkStart(WTableCell cell)throws Exception
    {
        if(cell == null)
        {
            return;
        }
        
        StackSupport<BookmarkStart> bkmkStartCollection = new StackSupport<BookmarkStart>(BookmarkStart.class);
        
        WordDocument doc = cell.getDocument();
        
        // Only the first cell of a row that has content is handled, and only when its first body
        // item is a paragraph.
        if(cell.Index == 0 && cell.getChildEntities().getCount() > 0)
        {
            TextBodyItem item = ObjectSupport.instanceOf(cell.getChildEntities().get(0), TextBodyItem.class);
            if(item instanceof WParagraph)
            {
                BookmarkStart bkmkStart = null;
                for(Object paraItemObj: ObjectSupport.instanceOf(item, WParagraph.class).getChildEntities())
                {
                    ParagraphItem paraItem = (ParagraphItem)paraItemObj;
                    
                    // The "_GoBack" bookmark is never moved.
                    if(paraItem instanceof BookmarkStart && (!(ObjectSupport.equals(ObjectSupport.instanceOf(paraItem, BookmarkStart.class).getName(), "_GoBack"))))
                    {
                        bkmkStart = ObjectSupport.instanceOf(paraItem, BookmarkStart.class);
                        if(bkmkStart != null)
                        {
                            // A start is collected only when it has a column range (neither bound
                            // is -1) and its end lies in the same table object.
                            if(bkmkStart.getColumnFirst() != -1 && bkmkStart.getColumnLast() != -1)
                            {
                                Bookmark bkmk = doc.getBookmarks().findByName(bkmkStart.getName());
                                BookmarkEnd bkmkEnd = bkmk.getBookmarkEnd();

                                // The owner of the owner of the text body is taken as the table.
                                // The casts assume both bookmark paragraphs sit directly in a
                                // table cell.
                                WTable bkmkStartTable = (WTable)bkmkStart.getOwnerParagraph().getOwnerTextBody().getOwner().getOwner();
                                WTable bkmkEndTable = (WTable)bkmkEnd.getOwnerParagraph().getOwnerTextBody().getOwner().getOwner();
                                if(bkmkStartTable == bkmkEndTable)
                                bkmkStartCollection.push(bkmkStart);
                            }
                        }
                    }
                }

                if(bkmkStartCollection.size() > 0)
                {
                    // The target is the next cell in the row, else the first cell of the next row,
                    // else none.
                    WTableCell nextCell = cell.getNextSibling() != null ? ObjectSupport.instanceOf(cell.getNextSibling() , WTableCell.class) : (cell.getOwnerRow().getNextSibling() != null ? (ObjectSupport.instanceOf(cell.getOwnerRow().getNextSibling(), WTableRow.class).getCells()).get(0) : null);
                    if(nextCell != null && nextCell.getChildEntities().getCount() > 0)
                    {
                        TextBodyItem textbodyItem = ObjectSupport.instanceOf(nextCell.getChildEntities().get(0), TextBodyItem.class);
                        if ( textbodyItem instanceof WParagraph)
                        {
                            while(bkmkStartCollection.size() > 0)
                                ObjectSupport.instanceOf(textbodyItem, WParagraph.class).getChildEntities().insert(0, bkmkStartCollection.pop());
                        }
                        else if(textbodyItem instanceof WTable)
                        {
                            WParagraph para = null;
                            // When the next cell begins with a nested table, the start goes to the
                            // first paragraph of that table's first cell.
                            if (ObjectSupport.instanceOf(textbodyItem, WTable.class).getRows().get(0).getCells().get(0).getChildEntities().getCount() > 0)
                                para = ObjectSupport.instanceOf(ObjectSupport.instanceOf(textbodyItem, WTable.class).getRows().get(0).getCells().get(0).getChildEntities().get(0), WParagraph.class);

                            while(para != null && bkmkStartCollection.size() > 0)
                                   para.getChildEntities().insert(0, bkmkStartCollection.pop());
                            }
                        }

                }
            }
        }
    }
    
    /** Moves the bookmark ends of the cell into the previous cell before the cell is removed. 
     * 
     * @param cell
     * @throws Exception */
    private void moveBookmarkEnd(WTableCell cell)throws Exception
    {
        if(cell == null)
        {
            return;
        }
        
        LinkedList<BookmarkEnd> bkmkEndCollection = new LinkedList<BookmarkEnd>();
        
        WordDocument doc = cell.getDocument();
        
        // Only the last cell of a row that has content is handled, and only when its last body
        // item is a paragraph.
        if(cell.Index == cell.getOwnerRow().getCells().getCount() - 1 && cell.getChildEntities().getCount() > 0)
        {
            int cnt = cell.getChildEntities().getCount() - 1;
            TextBodyItem item = ObjectSupport.instanceOf(cell.getChildEntities().get(cnt), TextBodyItem.class);
            if(item instanceof WParagraph)
            {
                BookmarkEnd bkmkEnd = null;
                for(Object paraItemObj: ObjectSupport.instanceOf(item, WParagraph.class).getChildEntities())
                {
                    ParagraphItem paraItem = (ParagraphItem)paraItemObj;
                    
                    if(paraItem instanceof BookmarkEnd && (!(ObjectSupport.equals(ObjectSupport.instanceOf(paraItem, BookmarkEnd.class).getName(), "_GoBack"))))
                    {
                        bkmkEnd = ObjectSupport.instanceOf(paraItem, BookmarkEnd.class);
                        if(bkmkEnd != null)
                        {
                            Bookmark bkmk = doc.getBookmarks().findByName(bkmkEnd.getName());
                            BookmarkStart bkmkStart = bkmk.getBookmarkStart();
                            // An end whose bookmark has no start is never collected.
                            WTable bkmkStartTable = bkmkStart != null ? ObjectSupport.instanceOf(bkmkStart.getOwnerParagraph().getOwnerTextBody().getOwner().getOwner(), WTable.class) : null;
                            WTable bkmkEndTable = (WTable)bkmkEnd.getOwnerParagraph().getOwnerTextBody().getOwner().getOwner();
                            if(bkmkStart != null && bkmkStart.getColumnFirst() != -1 && bkmkStart.getColumnLast() != -1 && bkmkStartTable == bkmkEndTable)
                            bkmkEndCollection.add(bkmkEnd);
                        }
                    }
                }
 
                if(bkmkEndCollection.size() > 0)
                {
                    // The target is the previous cell in the row, else the last cell of the
                    // previous row, else none.
                    WTableCell prevCell = cell.getPreviousSibling() != null ? ObjectSupport.instanceOf( cell.getPreviousSibling(), WTableCell.class) : (cell.getOwnerRow().getPreviousSibling() != null ? (ObjectSupport.instanceOf( cell.getOwnerRow().getPreviousSibling(), WTableRow.class).getCells()).get(ObjectSupport.instanceOf( cell.getOwnerRow().getPreviousSibling(), WTableRow.class).getCells().getCount() - 1) : null);
                    if(prevCell != null && prevCell.getChildEntities().getCount() > 0)
                    {
                        int count = prevCell.getChildEntities().getCount() - 1;
                        TextBodyItem textbodyItem = ObjectSupport.instanceOf(prevCell.getChildEntities().get(count), TextBodyItem.class);
                        if(textbodyItem instanceof WParagraph)
                        {
                            while(!bkmkEndCollection.isEmpty())
                                ObjectSupport.instanceOf(textbodyItem, WParagraph.class).getChildEntities().add(bkmkEndCollection.removeFirst());
                        }
                        else if(textbodyItem instanceof WTable)
                        {
                            WParagraph para = null;
                            // When the previous cell ends with a nested table, the end goes to the
                            // last paragraph of the first cell of that table's first row.
                            if (ObjectSupport.instanceOf(textbodyItem, WTable.class).getRows().get(0).getCells().get(0).getChildEntities().getCount() > 0)
                                para = ObjectSupport.instanceOf(ObjectSupport.instanceOf(textbodyItem, WTable.class).getRows().get(0).getCells().get(0).getLastParagraph(), WParagraph.class);

                            while(para != null && !bkmkEndCollection.isEmpty())
                                para.getChildEntities().add(bkmkEndCollection.removeFirst());
                            }
                        }

                }
            }
        }        
    }

    /** <summary>
     * Clones the elements to the new EntityCollection.
     * </summary>
     * <param name="destColl">New Cloned collection.</param> */
    void cloneTo( EntityCollection destColl)throws Exception {

            // Cells are cloned one by one, in order, through cloneCell.
            int cnt = this.getCount();
        for (int i = 0; i < cnt; i++)
        {
            destColl.add(this.get(i).cloneCell());
        }
        
    }

    /** <summary>
     * Raises when element inserted into collection. Notifies the owner row.
     * </summary>
     * <param name="index">The index of cell.</param>
     * <param name="cellFormat">The cell format associated with cell.</param> */
    private void onInsertCell( int index, CellFormat cellFormat)throws Exception {
        // Row notifications are skipped while the document is opening, so loading cells does not
        // trigger per-cell row updates.
        if (this.getOwner() != null && this.getOwner()instanceof WTableRow && !this.getOwner().getDocument().getIsOpening())
    {
            ObjectSupport.instanceOf( this.getOwner(), WTableRow.class).onInsertCell(index, cellFormat);
    }
    }

    /** <summary>
     * Raises whenever an element is removed from collection. Notifies the owner row.
     * </summary>
     * <param name="index">The index of cell.</param> */
    private void onRemoveCell( int index)throws Exception {
        if (this.getOwner() != null && this.getOwner()instanceof WTableRow && !this.getOwner().getDocument().getIsOpening())
    {
            ObjectSupport.instanceOf( this.getOwner(), WTableRow.class).onRemoveCell(index);
    }
    }

}
