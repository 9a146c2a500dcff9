/*
 * Keeps an ordered list of document entities under a parent entity and keeps the rest of the
 * document consistent as items come and go. add and insert share one pipeline: onInsert checks the
 * type and reparents the entity, onInsertField pairs fields with their marks through the
 * document's cloned-field stack, the item enters the inner list with its cached Index, and
 * onInsertComplete attaches it. After that, field ranges and tracked revisions are refreshed.
 * remove, removeAt and clear first prune document-wide registries and revisions through
 * updateDocumentCollection, then clear owners and shift cached indexes. Each Index must match the
 * item's list position, because contains, indexOf and the sibling lookups read it instead of
 * searching.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Subclasses set which element classes are accepted through getTypesOfElement. The owner passed at
 * construction decides whether inserted items are reparented and attached to the document.
 */
public abstract class EntityCollection extends CollectionImpl implements Iterable, IEntityCollectionBase
{
    /**
     * Gets Add from onInsert, Remove from onRemove and Clear from onClear. internalClearBy and the
     * inner-list helpers send no notice.
     */
    ChangeItemsHandlerList ChangeItemsHandlers;

    /// Gets the Entity at the specified index.
    @Override
    public Entity get(int index) throws Exception
    {
        // A slot holding something other than an Entity reads as null instead of failing the cast.
        return (Entity)((getInnerList().get(index) instanceof Entity) ? getInnerList().get(index) : null);
    }
    
    /// Returns first item of entity collection.
    public Entity getFirstItem() throws Exception
    {
        // An empty collection yields null rather than an exception; getLastItem behaves the same
        // and otherwise reads position count minus one.
        return (getCount() > 0) ? get(0) : null;
    }
    
    /// Returns last item of entity collection.
    public Entity getLastItem() throws Exception
    {
        return (getCount() > 0) ? get(getCount() - 1) : null;
    }
    
    /// Gets a value indicating whether undelying object is joined to document or not.
    boolean getJoined() throws Exception
    {
        // Joined means an owner exists. Without one, onInsert skips the cross-document checks and
        // reparenting, and onInsertComplete never attaches the entity.
        return (getOwnerBase() != null);
    }
    
    /**
     * Bit 0 records that updateFieldRange rebuilt a field range spanning paragraphs. add and
     * insert test it after insertion and clear it once updateFieldSeparatorAndEnd has run.
     */
    private byte m_bFlags;
    boolean getIsNewEntityHasField() throws Exception
    {
        return ((Byte.toUnsignedInt(this.m_bFlags) & 0x01) != 0) ? true : false;
    }
    
    boolean setIsNewEntityHasField(boolean value) throws Exception
    {
        // Clears bit 0, then ORs in the new value and leaves the other bits alone. Example: flags
        // 0x03 set to false gives 0x03 & 0xfe = 0x02.
        this.m_bFlags = (byte)(Byte.toUnsignedInt(this.m_bFlags) & 0xfe | ((value) ? 1 : 0));
        return value;
    }

    Entity getOwner() throws Exception
    {
        return (Entity)getOwnerBase();
    }
    
    /**
     * Lists the classes onInsert accepts. isCorrectElementType walks this array, so an empty array
     * makes every insert fail with ArgumentException.
     */
    protected abstract Class<?>[] getTypesOfElement() throws Exception;
    
    /**
     * With no owner the collection is not joined, so inserted entities are neither reparented nor
     * attached.
     */
    EntityCollection(WordDocument doc) throws Exception
    {
        this(doc, null);
    }
    
    EntityCollection(WordDocument doc, Entity owner) throws Exception
    {
        super(doc, owner);
        try
        {
            ChangeItemsHandlers = new ChangeItemsHandlerList();
        }
        catch (Exception e)
        {

        }
    }
    
    /// Adds the specified entity in collection.
    /// Returns index of added entity in the collection
    public int add(IEntity entity) throws Exception
    {
        // Null is rejected before any state changes.
        if (entity == null)
        {
            throw new NullPointerException("entity");
        }
        // Inside an inline content control, bookmark markers are accepted only for the control
        // types listed in isContentControlAllowBookmark; any other type throws before insertion.
        if ((entity instanceof BookmarkStart || entity instanceof BookmarkEnd) && (this.getOwner() instanceof InlineContentControl) && !isContentControlAllowBookmark(entity))
        {
            String exMessage = StringSupport.format("Cannot add an object of type {0} into the {1} Content Control", entity.getEntityType(), ((InlineContentControl)((this.getOwner() instanceof InlineContentControl) ? this.getOwner() : null)).getContentControlProperties().getType());
            throw new Exception( exMessage);
        }
        int index;
        // First guess at the append position; it is also used to look at the current last item.
        index = getCount();
        // CheckBox and Picture content controls cannot own paragraphs.
        if (!isContentControlAllowParagraph() && entity instanceof IWParagraph)
        {
            throw new InvalidOperationException("Paragraph can't be added for CheckBox and Picture content control.");
        }
        // The plain append path is taken unless all of these hold: the document is live, the owner
        // is a WParagraph and the last item is a BookmarkEnd. In that case the entity goes before
        // the trailing bookmark ends through insert. The count test keeps index - 1 from going
        // negative on an empty list.
        if((m_doc == null || m_doc.getIsOpening()) || (!(this.getOwner() instanceof WParagraph) || getInnerList().getCount() <= 0 || !(getInnerList().get(index - 1) instanceof BookmarkEnd)))
        {
            // onInsert may call removeSelf on an entity owned elsewhere, which can shrink this
            // collection when the entity came from here. The count is therefore read again before
            // appending.
            onInsert(index, (Entity)entity);
            index = getCount();
            // For form fields, onInsertField may place a BookmarkStart in the owner paragraph and
            // returns the position past it, so the returned index follows the entity.
            index = onInsertField(index, (Entity)entity);
            addToInnerList((Entity)entity);
            onInsertComplete(index, (Entity)entity);
            // Needs to update the paragraph text based on inline modified
            updateParagraphTextForInlineControl(index, (Entity)entity);	           
            
            // The field range saved by updateFieldRange can be put back only once the entity sits
            // in the list. The flag is then cleared so the next insertion does not repeat the
            // step. The step is skipped while a range is being added, so the inserts made by
            // insertFieldRange do not re-enter here.
            if ((getDocument() != null && (!getDocument().getIsFieldRangeAdding() && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning())) && getIsNewEntityHasField())
            {
                updateFieldSeparatorAndEnd((Entity)entity);
                setIsNewEntityHasField(false);
            }
            // Passes the last position, where the entity was appended, so generated field code and
            // marks land right after it.
            onInsertFieldComplete(getCount() - 1, (Entity)entity);
            // Revisions are recorded only for live edits with track changes on; opening, mail
            // merge, cloning and closing are excluded.
            if (getDocument() != null && getDocument().getTrackChanges() && (!getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing()))
            {
               updateTrackRevision(entity);
            }           
        }
        else
        {            
            // Example: items [run, BookmarkEnd after a paragraph mark] give index 1, so the entity
            // goes before that end marker.
            index = getIndexOfLastBookMarkEnd();
            insert(index, entity);
        }
        return index;
    }       
    /**
     * Allows bookmark markers only in RichText, Text, BuildingBlockGallery and RepeatingSection
     * inline controls. For any other owner it returns false, but add and insert call it only when
     * the owner is an InlineContentControl.
     */
    private boolean isContentControlAllowBookmark ( IEntity entity) throws Exception
    {
        InlineContentControl inlineContentControl = (InlineContentControl) ((this.getOwner() instanceof InlineContentControl) ? this.getOwner() : null);
        if (inlineContentControl != null)
        {
            return inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue() || inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() || inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.BuildingBlockGallery.getEnumValue() || inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RepeatingSection.getEnumValue();
        }

        return false;
    }
    /**
     * Returns false only when the owner is an inline, block or cell content control of CheckBox or
     * Picture type. Any other owner, including none, allows paragraphs.
     */
    private boolean isContentControlAllowParagraph() throws Exception
    {
        boolean nonParaContentControl = false;
        if (this.getOwner() instanceof IInlineContentControl)
        {
            ContentControlType inlinePropType = ((IInlineContentControl)((this.getOwner() instanceof IInlineContentControl) ? this.getOwner() : null)).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        }
        else if (this.getOwner() instanceof IBlockContentControl)
        {
            ContentControlType inlinePropType = ((IBlockContentControl)((this.getOwner() instanceof IBlockContentControl) ? this.getOwner() : null)).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        }
        else if (this.getOwner() instanceof ICellContentControl)
        {
            ContentControlType inlinePropType = ((ICellContentControl)((this.getOwner() instanceof ICellContentControl) ? this.getOwner() : null)).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        }

        return !nonParaContentControl;
    }

    /**
     * Walks back from the end over BookmarkEnd items marked as after a paragraph, cell, table or
     * row mark, and stops at the first one that is not. Example: [run, end after mark, end after
     * mark] returns 1; [run, end not after mark] returns 2.
     */
    private int getIndexOfLastBookMarkEnd() throws Exception
    {
        BookmarkEnd bookmarkEnd;
        boolean isAfterEndMark;
        int index = getInnerList().getCount();
        while (index > 0 && getInnerList().get(index - 1) instanceof BookmarkEnd)
        {
            bookmarkEnd = (BookmarkEnd)((getInnerList().get(index - 1) instanceof BookmarkEnd) ? getInnerList().get(index - 1) : null);
            isAfterEndMark = (bookmarkEnd != null) ? bookmarkEnd.getIsAfterParagraphMark() || bookmarkEnd.getIsAfterCellMark() || bookmarkEnd.getIsAfterTableMark() || bookmarkEnd.getIsAfterRowMark() : false;
            if(isAfterEndMark)
            {
                index--;
            }
            else
            {
                break;
            }
        }

        return index;
    }
    
    /// Removes all entities from collection.
    public void clear() throws Exception
    {
        // Section-level collections cannot be emptied: if the first item's owner is a WSection,
        // the call throws before anything changes. An empty collection skips the check.
        if ((getInnerList().getCount() > 0) && (get(0).getOwner() instanceof WSection))
        {
            throw new ArgumentException("Cannot Clear objects from WSection.");
        }
        // onClear must run before the inner list is emptied, because it reads each item through
        // get to prune registries and reset owners and indexes.
        onClear();
        getInnerList().clear();
    }
    
    /// Determines whether a element is in the collection.
    public boolean contains(IEntity entity) throws Exception
    {
        if (entity == null)
        {
            return false;
        }
        // Uses the entity's cached Index instead of scanning: the entity counts as contained only
        // if that slot holds the very same object. Example: Index 3 in a list of 5, with that
        // object at slot 3, gives true; a cleared entity with Index -1 gives false.
        int index = ((Entity)((entity instanceof Entity) ? entity : null)).Index;        
        return getInnerList().getCount() > index && index >= 0 && getInnerList().get(index) == entity;
    }
    
    /// determines the index of a specific item in the collection.
    /// index of entity or -1 if no entity were found
    public int indexOf(IEntity entity) throws Exception
    {
        // The cached Index is returned only after contains confirms it, so a stale index yields
        // -1.
        if (contains(entity))
        {
            return ((Entity)((entity instanceof Entity) ? entity : null)).Index;
        }
        
        return -1;
    }
    
    /// Inserts an entity to the collection at the specified index.
    public void insert(int index, IEntity entity) throws Exception
    {
        if (entity == null)
        {
            throw new NullPointerException("entity");
        }
        
        // Same bookmark restriction as add, so both entry points enforce it.
        if ((entity instanceof BookmarkStart || entity instanceof BookmarkEnd) && (this.getOwner() instanceof InlineContentControl) && !isContentControlAllowBookmark(entity))
        {
            String exMessage = StringSupport.format("Cannot insert an object of type {0} into the {1} Content Control", entity.getEntityType(), ((InlineContentControl)((this.getOwner() instanceof InlineContentControl) ? this.getOwner() : null)).getContentControlProperties().getType());
            throw new Exception(exMessage);
        }

        // Same pipeline as add, but at the caller's position: check and reparent, register field
        // marks, place the entity and shift later indexes, attach, then restore field ranges and
        // revisions.
        onInsert(index, (Entity)entity);
        // A form field may get a new BookmarkStart in front of it, so the entity lands one slot
        // later.
        index = onInsertField(index, (Entity)entity);
        insertToInnerList(index, entity);
        onInsertComplete(index, (Entity)entity);
        // Needs to update the paragraph text based on inline modified
        updateParagraphTextForInlineControl(index, (Entity)entity); 
        if ((getDocument() != null && (!getDocument().getIsFieldRangeAdding() && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning())) && getIsNewEntityHasField())
        {
            updateFieldSeparatorAndEnd((Entity)entity);
            setIsNewEntityHasField(false);
        }
        // Unlike add, completion uses the insertion index, so generated field code and marks
        // follow the entity where it was placed.
        onInsertFieldComplete(index, (Entity)entity);
        if (getDocument() != null && getDocument().getTrackChanges() && (!getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing()))
        {
            updateTrackRevision(entity);
        }        
    }

    /**
     * Group shapes recompute their own position and their children's only while editing, not while
     * the document is opening.
     */
    void updatePositionForGroupShape(Entity entity) throws Exception
    {
        if ((getDocument() != null) && !getDocument().getIsOpening())
        {
            if (entity instanceof GroupShape)
            {
                ((GroupShape)((entity instanceof GroupShape) ? entity : null)).updatePositionForGroupShapeAndChildShape();
            }
        }
    }
    /// <summary>
    /// Update the text of paragraph if text update on inline controls
    /// </summary>
    void updateParagraphTextForInlineControl(int index, Entity entity) throws Exception
    {
        // Only an inline content control that lies within the list copies the text of its text
        // ranges into the owner paragraph's text.
        if (index <= this.getCount() - 1 && entity instanceof InlineContentControl)
        {
            WParagraph ownerPara = ((InlineContentControl)((entity instanceof InlineContentControl) ? entity : null)).getOwnerParagraphValue();
            InlineContentControl inlineContentControl = (InlineContentControl)((entity instanceof InlineContentControl) ? entity : null);
            updateTextFromInlineControl(ownerPara, inlineContentControl);
        }
    }        
    /**
     * Sets the new item's Index, then shifts each later Entity up by one. Example: inserting at 2
     * into five items moves the former slots 2 to 4 to Index 3 to 5.
     */
    void insertToInnerList(int index, IEntity entity) throws Exception
    {
        getInnerList().insert(index, entity);
        ((Entity)((entity instanceof Entity) ? entity : null)).Index = index;
        updateIndex(index + 1, true);
    }

    /**
     * Items after the removed slot slide down, so their cached Index values drop by one starting
     * at the same position.
     */
    void removeFromInnerList(int index) throws Exception
    {
        getInnerList().removeAt(index);
        updateIndex(index, false);
    }

    /**
     * Appending needs no shifting; the new Index is simply the last position.
     */
    void addToInnerList(Entity entity) throws Exception
    {
        getInnerList().add(entity);
        ((Entity)((entity instanceof Entity) ? entity : null)).Index = getInnerList().getCount() - 1;
    }
     
    /**
     * Works like updateIndex, but skips an entry when the same object also sits in the previous
     * slot and that object's Index already equals the previous position. The shared Index of a
     * reference repeated in adjacent slots is then not changed again.
     */
    void updateIndexForDuplicateEntity(int startIndex, boolean isAdd) throws Exception
    {
        int count = getInnerList().getCount();
        for (int i = startIndex; i < count; i++)
        {
            if ((getInnerList().get(i) instanceof Entity) && ((i <= 0) || (getInnerList().get(i) != getInnerList().get(i - 1)) || (((Entity)((getInnerList().get(i - 1) instanceof Entity) ? getInnerList().get(i - 1) : null)).Index != i - 1)))
            {
                if (isAdd)
                {
                    ((Entity)((getInnerList().get(i) instanceof Entity) ? getInnerList().get(i) : null)).Index++;
                }
                else
                {
                    ((Entity)((getInnerList().get(i) instanceof Entity) ? getInnerList().get(i) : null)).Index--;
                }
            }
        }
    }

    /**
     * Moves the cached Index of each Entity from startIndex to the end by plus or minus one;
     * non-Entity items are skipped.
     */
    void updateIndex(int startIndex, boolean isAdd) throws Exception
    {
        int count = getInnerList().getCount();
        for (int i = startIndex; i < count; i++)
        {
            if (getInnerList().get(i) instanceof Entity)
            {
                if (isAdd)
                {
                    ((Entity)((getInnerList().get(i) instanceof Entity) ? getInnerList().get(i) : null)).Index++;
                }
                else
                {
                    ((Entity)((getInnerList().get(i) instanceof Entity) ? getInnerList().get(i) : null)).Index--;
                }
            }
        }
    }
    
    /// Removes the specified entity.
    public void remove(IEntity entity) throws Exception
    {
        // Section children cannot be removed. The message carries the numeric entity type values
        // of the item and of its owner.
        if (entity.getOwner() instanceof WSection)
        {
            throw new ArgumentException(StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Cannot remove an object of type ", Integer.valueOf(entity.getEntityType().getEnumValue())}), " from the "}), Integer.valueOf(entity.getOwner().getEntityType().getEnumValue())}));
        }
        
        // Order matters. Registries and revisions are pruned while the entity is still in place,
        // onRemove then reads the item through its Index, and only after that is the slot removed
        // and later indexes shifted.
        updateDocumentCollection(entity);
        onRemove(((Entity)((entity instanceof Entity) ? entity : null)).Index);
        removeFromInnerList(((Entity)((entity instanceof Entity) ? entity : null)).Index);
    }
    
    /// Removes the entity at the specified index.
    public void removeAt(int index) throws Exception
    {
        // Same check and order as remove, but addressed by position instead of by the entity's
        // cached Index.
        if (((IEntity)((getInnerList().get(index) instanceof IEntity) ? getInnerList().get(index) : null)).getOwner() instanceof WSection)
        {
            throw new ArgumentException(StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Cannot remove an object of type ", Integer.valueOf(((IEntity)((getInnerList().get(index) instanceof IEntity) ? getInnerList().get(index) : null)).getEntityType().getEnumValue())}), " from the "}), Integer.valueOf(((IEntity)((getInnerList().get(index) instanceof IEntity) ? getInnerList().get(index) : null)).getOwner().getEntityType().getEnumValue())}));
        }
        
        updateDocumentCollection(((IEntity)((getInnerList().get(index) instanceof IEntity) ? getInnerList().get(index) : null)));
        onRemove(index);
        removeFromInnerList(index);
    }
    
    /**
     * Recursively unregisters a leaving entity and everything under it from document-wide lists:
     * bookmarks, fields, text boxes, auto shapes, floating items, comments and images. It also
     * drops the entity from tracked revisions. Nothing happens when there is no document.
     */
    private void updateDocumentCollection( IEntity entity) throws Exception
    {
        if (getDocument() == null)
        {
            return;
        }

        // Paragraph items carry revisions on their character format as well as on the item, so
        // both are pruned.
        if (entity instanceof ParagraphItem && ((ParagraphItem)((entity instanceof ParagraphItem) ? entity : null)).getCharFormat() != null)
        {
            updateRevisionCollection(((ParagraphItem)((entity instanceof ParagraphItem) ? entity : null)).getCharFormat());
        }
        updateRevisionCollection(((Entity)((entity instanceof Entity) ? entity : null)));
        if (entity instanceof WParagraph)
        {
            WParagraph paragraph = (WParagraph)((entity instanceof WParagraph) ? entity : null);
            // A paragraph also holds revisions on its paragraph format and on the character format
            // of its paragraph mark.
            updateRevisionCollection(paragraph.getParagraphFormat());
            updateRevisionCollection(paragraph.getBreakCharacterFormat());
        }


        // Each paragraph item gets per-type cleanup. Text boxes and shapes recurse into their body
        // items before they leave the document lists.
        if ((entity instanceof WParagraph) && (((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems() != null))
        {
            for (int i = 0; i < ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().getCount(); i++)
            {
                Bookmark bkmk=null;
                ParagraphItem item = ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().get(i);
                if (item.getCharFormat() != null)
                {
                    updateRevisionCollection(item.getCharFormat());
                }
                updateRevisionCollection(item);
                if (item instanceof BookmarkStart)
                    {
                    // A bookmark is unregistered only while its start is not already detached.
                    // Marking both markers detached makes a later visit of the same start skip it.
                    bkmk = getDocument().getBookmarks().findByName(((BookmarkStart)((item instanceof BookmarkStart) ? item : null)).getName());
                    if (bkmk != null && !((BookmarkStart)((item instanceof BookmarkStart) ? item : null)).getIsDetached())
                    {
                        if (bkmk.getBookmarkStart() != null)
                        {
                            bkmk.getBookmarkStart().setIsDetached(true);
                        }
                        if (bkmk.getBookmarkEnd() != null)
                        {
                            bkmk.getBookmarkEnd().setIsDetached(true);
                        }
                        getDocument().getBookmarks().getInnerList().remove(bkmk);
                    }

                }
                else if (item instanceof WField)
                {
                    // Fields inside a removed paragraph leave the document's field list.
                    getDocument().getFields().remove((WField)((item instanceof WField) ? item : null));
                    
                }
                else if (item instanceof WTextBox)
                {
                    for (Object bodyItemObject : ((WTextBox)((item instanceof WTextBox) ? item : null)).getTextBoxBody().getItems()) {
                        TextBodyItem bodyItem = (TextBodyItem)bodyItemObject;
                        updateDocumentCollection(bodyItem);
                    }
                    getDocument().getTextBoxes().remove((WTextBox)((item instanceof WTextBox) ? item : null));
                    getDocument().getFloatingItems().remove((WTextBox)((item instanceof WTextBox) ? item : null));
                }
                else if (item instanceof Shape)
                {
                    for (Object bodyItemObject : ((Shape)((item instanceof Shape) ? item : null)).getTextBody().getItems()) {
                        TextBodyItem bodyItem = (TextBodyItem)bodyItemObject;
                        updateDocumentCollection(bodyItem);
                    }
                    getDocument().getAutoShapeCollection().remove((Shape)((item instanceof Shape) ? item : null));
                    getDocument().getFloatingItems().remove((Shape)((item instanceof Shape) ? item : null));
                }
                else if (item instanceof GroupShape)
                {
                    updateGroupShapeCollection((GroupShape)((item instanceof GroupShape) ? item : null));
                }
                else if (item instanceof WPicture)
                {
                    ((WPicture)((item instanceof WPicture) ? item : null)).removeImageInCollection();
                }
                else if (item instanceof WComment)
                {
                    ((WComment)((item instanceof WComment) ? item : null)).setIsDetached(true);
                    // Comments are flagged detached as well as being dropped from the document's
                    // comment list.
                    getDocument().getComments().getInnerList().remove((WComment)((item instanceof WComment) ? item : null));
                }
            }        
        }
        

        // Covers a shape removed on its own rather than as an item of a removed paragraph.
        if (entity instanceof Shape)
        {
            for (Object bodyItemObject : ((Shape)((entity instanceof Shape) ? entity : null)).getTextBody().getItems()) {
                TextBodyItem bodyItem = (TextBodyItem)bodyItemObject;
                updateDocumentCollection(bodyItem);
            }
            getDocument().getAutoShapeCollection().remove((Shape)((entity instanceof Shape) ? entity : null));
            getDocument().getFloatingItems().remove((Shape)((entity instanceof Shape) ? entity : null));
        }

        if (entity instanceof GroupShape)
        {
            updateGroupShapeCollection((GroupShape)((entity instanceof GroupShape) ? entity : null));
        }
        else if (entity instanceof WTextBox)
        {
            // A text box without a body still leaves the text box list and the floating items.
            if (((WTextBox)((entity instanceof WTextBox) ? entity : null)).getTextBoxBody() != null)
            {
                for (Object bodyItemObject : ((WTextBox)((entity instanceof WTextBox) ? entity : null)).getTextBoxBody().getItems()) {
                    TextBodyItem bodyItem = (TextBodyItem)bodyItemObject;
                    updateDocumentCollection(bodyItem);
                }
            }
            getDocument().getTextBoxes().remove((WTextBox)((entity instanceof WTextBox) ? entity : null));
            getDocument().getFloatingItems().remove((WTextBox)((entity instanceof WTextBox) ? entity : null));
        }
        else if (entity instanceof WTableCell)
        {
            // Cells, rows and tables drop their format revisions first, then recurse into every
            // contained body item.
            updateRevisionCollection(((WTableCell)((entity instanceof WTableCell) ? entity : null)).getCellFormat());
            for (Object itemObject : ((WTableCell)entity).getItems()) {
                TextBodyItem item = (TextBodyItem)itemObject;
                updateDocumentCollection(item);
            }
        }
        else if (entity instanceof WTableRow)
        {
            updateRevisionCollection(((WTableRow)((entity instanceof WTableRow) ? entity : null)).getRowFormat());

            for (Object cellObject : ((WTableRow)entity).getCells()) {
                WTableCell cell = (WTableCell)cellObject;
                updateRevisionCollection(cell.getCellFormat());
                for (Object itemObject : ((WTextBody)((cell instanceof WTextBody) ? cell : null)).getItems()) {
                    TextBodyItem item = (TextBodyItem)itemObject;
                    updateDocumentCollection(item);
                }
            }
        }
        else if (entity instanceof WTable)
        {
            updateRevisionCollection(((WTable)((entity instanceof WTable) ? entity : null)).getDocxTableFormat().getFormat());
            for (Object rowObject : ((WTable)((entity instanceof WTable) ? entity : null)).getRows()) {
                WTableRow row = (WTableRow)rowObject;
                updateRevisionCollection(row.getRowFormat());
                for (Object cellObject : row.getCells()) {
                    WTableCell cell = (WTableCell)cellObject;
                    updateRevisionCollection(cell.getCellFormat());
                    for (Object itemObject : ((WTextBody)((cell instanceof WTextBody) ? cell : null)).getItems()) {
                        TextBodyItem item = (TextBodyItem)itemObject;
                        updateDocumentCollection(item);
                    }
                }
            }
        }
        else if (entity instanceof BookmarkStart)
        {
            // Same bookmark handling as for bookmark starts found inside a removed paragraph.
            Bookmark bkmk = getDocument().getBookmarks().findByName(((BookmarkStart)((entity instanceof BookmarkStart) ? entity : null)).getName());
            if (bkmk != null && !((BookmarkStart)((entity instanceof BookmarkStart) ? entity : null)).getIsDetached())
            {
                if (bkmk.getBookmarkStart() != null)
                {
                    bkmk.getBookmarkStart().setIsDetached(true);
                }
                if (bkmk.getBookmarkEnd() != null)
                {
                    bkmk.getBookmarkEnd().setIsDetached(true);
                }
                getDocument().getBookmarks().getInnerList().remove(bkmk);
            }
        }
        else if (entity instanceof WSection)
        {
            updateRevisionCollection(((WSection)((entity instanceof WSection) ? entity : null)).getSectionFormat());
            // Sections prune their format revisions, then recurse into the items of each of their
            // text bodies.
            for(Object textBodyObject : ((WSection)entity).getChildEntities())
            {
                WTextBody textBody = (WTextBody)textBodyObject;
                for(Object itemObject : textBody.getItems())
                {
                    TextBodyItem item = (TextBodyItem) itemObject ;
                    updateDocumentCollection(item);
                }
            }
        }
    }

    /**
     * Visits the direct child shapes and, inside child group shapes, one further level of nested
     * child group shapes. Their body items go through updateDocumentCollection, and the group
     * itself is taken out of the floating items.
     */
    private void updateGroupShapeCollection(GroupShape groupShape) throws Exception
    {
        for (Object shapeObject : groupShape.getChildShapes()) {
            ParagraphItem shape = (ParagraphItem)shapeObject;
            if (shape instanceof ChildGroupShape)
            {
                for (Object nestedChildObject : ((ChildGroupShape)((shape instanceof ChildGroupShape) ? shape : null)).getChildShapes()) {
                    ChildShape nestedChild = (ChildShape)nestedChildObject;
                    if (nestedChild instanceof ChildGroupShape)
                    {
                        ChildGroupShape childGroupShape = (ChildGroupShape)((nestedChild instanceof ChildGroupShape) ? nestedChild : null);
                        for (Object bodyItemObject : childGroupShape.getTextBody().getItems()) {
                            TextBodyItem bodyItem = (TextBodyItem)bodyItemObject ;
                            updateDocumentCollection(bodyItem);
                        }
                    }
                }
            }
            else if (shape instanceof ChildShape)
            {
                for (Object bodyItemObject : ((ChildShape)((shape instanceof ChildShape) ? shape : null)).getTextBody().getItems()) {
                    TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                    updateDocumentCollection(bodyItem);
                }
            }

            getDocument().getFloatingItems().remove(groupShape);

        }
    }

    /**
     * Detaches the entity from each revision whose range holds it and deletes revisions left
     * empty. Example: with revisions [R0, R1] and the entity in R0's range, R0 loses the entity
     * and leaves the list, so i goes to -1 and then 0. R0 is now empty and removes itself, and the
     * next pass reads R1 at slot 0.
     */
    private void updateRevisionCollection(Entity entity) throws Exception
    {
        if (getDocument() == null || !getDocument().getTrackChanges() || getDocument().getIsOpening() || getDocument().getIsMailMerge() || getDocument().getIsCloning() || getDocument().getIsClosing())
        {
            return;
        }
        Revision revision;
        int i = 0;
        while (i < entity.getRevisionsInternal().getCount())
        {
            revision = (Revision) entity.getRevisionsInternal().get(i);
            if (revision.getRange().getCount() > 0 && revision.getRange().getInnerList().contains(entity))
            {
                revision.getRange().getInnerList().remove(entity);
                entity.getRevisionsInternal().remove(revision);
                i--;
            }
            // Revisions that were already empty are removed too, even when they never held the
            // entity.
            if (revision.getRange().getCount() == 0)
            {
                revision.removeSelf();
            }
            i++;
        }
    }


    /**
     * Same pruning and index stepping as the entity overload, for revisions kept on a format
     * object.
     */
    private void updateRevisionCollection(FormatBase formatBase) throws Exception
    {
        if (getDocument() == null || !getDocument().getTrackChanges() || getDocument().getIsOpening() || getDocument().getIsMailMerge() || getDocument().getIsCloning() || getDocument().getIsClosing())
        {
            return;
        }
        Revision revision;
        int i = 0;
        while (i < formatBase.getRevisions().getCount())
        {
            revision = (Revision) formatBase.getRevisions().get(i);
            if (revision.getRange().getCount() > 0 && revision.getRange().getInnerList().contains(formatBase))
            {
                revision.getRange().getInnerList().remove(formatBase);
                formatBase.getRevisions().remove(revision);
                i--;
            }
            if (revision.getRange().getCount() == 0)
            {
                revision.removeSelf();
            }
            i++;
        }
    }
    // Track Revisions
    // Update Format Difference
    void updateTrackRevision( IEntity entity) throws Exception
    {
        if(entity instanceof ParagraphItem)
        {
            updateTrackRevision((ParagraphItem)((entity instanceof ParagraphItem) ? entity : null));
        }
        else if(entity instanceof TextBodyItem)
        {
            updateTrackRevision((TextBodyItem)((entity instanceof TextBodyItem) ? entity : null));
        }
        else if (entity instanceof WSection)
        {
            updateTrackRevision((WSection)((entity instanceof WSection) ? entity : null));
        }
        else if (entity instanceof WordDocument)
        {
             for(Object sectionObject : ((WordDocument)entity).getChildEntities())
             {
                  WSection section = (WSection) sectionObject ;
                  updateTrackRevision(section);
             }
        }
        else if (entity instanceof WTableCell)
        {
            // Format key 15 on a cell format triggers a cell format revision before the cell's
            // contents are walked.
            if (((WTableCell)entity).getCellFormat().hasKey(15))
            {
                getDocument().updateCellFormatRevision((WTableCell)entity);
            }
            updateTrackRevision((WTableCell)entity);
        }
        else if (entity instanceof WTableRow)
        {
            // Row revisions come first, then each cell, then the table format revision for the
            // row; the WTable overload uses the same order.
            updateRowRevision((WTableRow)((entity instanceof WTableRow) ? entity : null));
            for (Object cellObject : ((WTableRow)entity).getCells())
            {
                WTableCell cell = (WTableCell) cellObject;
                if (cell.getCellFormat().hasKey(15))
                {
                    getDocument().updateCellFormatRevision(cell);
                }
                updateTrackRevision(cell);
            }
            getDocument().updateTableFormatRevision((WTableRow)((entity instanceof WTableRow) ? entity : null));
        }
    }
    
    /**
     * Records the section format change first, then walks every item of each text body in the
     * section.
     */
    private void updateTrackRevision(WSection section) throws Exception
    {
        // Checks the format change of the section
        getDocument().sectionFormatChange(section);
        for (Object textBodyObject : section.getChildEntities())
        {
            WTextBody textBody = (WTextBody) textBodyObject;
            for (Object itemObject : textBody.getItems())
            {
                TextBodyItem item = (TextBodyItem) itemObject;
                 updateTrackRevision((TextBodyItem)((item instanceof TextBodyItem) ? item : null));
            }
        }

    }
    
    private void updateTrackRevision(TextBodyItem bodyItemEntity) throws Exception
    {

        // Only paragraphs, tables and block content controls are handled; any other body item type
        // produces no revision work.
        switch (bodyItemEntity.getEntityType().toString()){
                case "Paragraph":
                    WParagraph paragraph = (WParagraph)bodyItemEntity;
                updateParagraphRevision(paragraph);
                break;
                case "Table":
                updateTrackRevision((WTable)bodyItemEntity);
                break;
                case "BlockContentControl":
                // Tracks the revisions of the block content control's text body
                    BlockContentControl blockContentControl = (BlockContentControl)bodyItemEntity;
                updateTrackRevision(blockContentControl.getTextBody());
                break;
        }
    }
    /**
     * Records the item's own revisions, then descends into item containers: the items of inline
     * controls, text box bodies and shape bodies.
     */
    private void updateTrackRevision(ParagraphItem paraItem) throws Exception
    {
        updateParaItemRevision(paraItem);
        if(paraItem instanceof InlineContentControl)
        {
            InlineContentControl inlineContentControl = (InlineContentControl)(( paraItem instanceof InlineContentControl) ? paraItem : null);
            updateTrackRevision(inlineContentControl.getParagraphItems());
        }
        else if (paraItem instanceof WTextBox)
        {
            WTextBox textBox = (WTextBox)((paraItem instanceof WTextBox) ? paraItem : null);
            updateTrackRevision(textBox.getTextBoxBody());
        }
        else if (paraItem instanceof Shape)
        {
            Shape shape = (Shape)((paraItem instanceof Shape) ? paraItem : null);
            updateTrackRevision(shape.getTextBody());
        }
    }

    /**
     * Each item is passed to the ParagraphItem overload, so nested inline controls are handled
     * recursively.
     */
    private void updateTrackRevision(ParagraphItemCollection paraItems) throws Exception
    {

        for (int i = 0; i < paraItems.getCount(); i++)
        {
            updateTrackRevision((ParagraphItem)((paraItems.get(i) instanceof ParagraphItem) ? paraItems.get(i) : null));
        }
    }

    /**
     * Walks the body's child entities in order as text body items.
     */
    private void updateTrackRevision(WTextBody textbody) throws Exception
    {
        for (int i = 0; i < textbody.getChildEntities().getCount(); i++ )
        {
            updateTrackRevision((TextBodyItem)((textbody.getChildEntities().get(i) instanceof TextBodyItem) ? textbody.getChildEntities().get(i) : null));
        }
    }

    /**
     * The table's own format change is checked once. Each row then records row revisions, walks
     * its cells, and finally gets the table format revision for that row.
     */
    private void updateTrackRevision(WTable table) throws Exception
    {
        if (table.getDocxTableFormat().getFormat().hasKey(15))
        {
            getDocument().updateTableRevision(table);
        }
        for (Object rowObject : table.getRows())
        {
            WTableRow row = (WTableRow) rowObject;
            updateRowRevision(row);
            for (Object cellObject : row.getCells())
            {
                WTableCell cell = (WTableCell) cellObject;
                //Checked if the cell format has been change or not
                if (cell.getCellFormat().hasKey(15))
                {
                    getDocument().updateCellFormatRevision(cell);
                }
                updateTrackRevision(cell);
            }
            getDocument().updateTableFormatRevision(row);
        }
    }

    /**
     * Key 105 on the character format starts a character format change. The insert and delete
     * flags each add a revision carrying the format's author and date, so an item flagged both
     * ways gets two revisions.
     */
    private void updateParaItemRevision(ParagraphItem paraItem) throws Exception
    {
        WCharacterFormat charFormat = paraItem.getCharFormat();
        if (charFormat != null)
        {
            if (charFormat.hasKey(105))
            {
                getDocument().characterFormatChange(charFormat, paraItem);
            }

            // Tracks insertions and deletions from the paragraph item character format

            if (charFormat.getIsInsertRevision())
            {
                getDocument().paragraphItemRevision(paraItem, RevisionType.Insertions, charFormat.getAuthorName(), charFormat.getRevDateTime(), null, true, null, null, null);
            }
            if (charFormat.getIsDeleteRevision())
            {
                getDocument().paragraphItemRevision(paraItem, RevisionType.Deletions, charFormat.getAuthorName(), charFormat.getRevDateTime(), null, true, null, null, null);
            }
        }


    }


    /**
     * The paragraph format, the paragraph mark's character format and the items are all processed
     * before the last step, which handles the paragraph mark.
     */
    private void updateParagraphRevision(WParagraph paragraph)throws Exception
    {
        getDocument().paragraphFormatChange(paragraph.getParagraphFormat());
        getDocument().characterFormatChange(paragraph.getBreakCharacterFormat(), null);
        updateTrackRevision(paragraph.getItems());

        // Handles the paragraph mark revisions
        getDocument().updateLastItemRevision(paragraph, paragraph.getItems());

    }

    /**
     * Key 122 on the row format starts a row format revision. The insert and delete flags add row
     * revisions independently of each other.
     */
    private void updateRowRevision(WTableRow row) throws Exception
    {
        if (row.getRowFormat().hasKey(122))
        {
            getDocument().updateRowFormatRevision(row.getRowFormat());
        }
        if (row.getIsInsertRevision())
        {
            getDocument().tableRowRevision(RevisionType.Insertions, row);
        }
        if (row.getIsDeleteRevision())
        {
            getDocument().tableRowRevision(RevisionType.Deletions, row);
        }
    }

    /**
     * Relies on the cached Index. Example: with five items, index 3 gives item 4, while index 4
     * gives null; a cleared entity with Index -1 also gives null.
     */
    Entity nextSibling(Entity entity) throws Exception
    {
        int index = entity.Index;
        if (index >= 0 && index <= (getCount() - 2))
        {
            return get(index + 1);
        }
        return null;
    }
    
    /**
     * Index 0 and indexes past the end yield null.
     */
    Entity previousSibling(Entity entity) throws Exception
    {
        int index = entity.Index;
        if (index >= 1 && index <= (getCount() - 1))
        {
            return get(index - 1);
        }
        return null;
    }
    
    /**
     * Steps from the given position, excluding it, one slot at a time in the chosen direction and
     * returns the first slot whose entity type matches, or -1 once it leaves the list. Example:
     * types [P, T, P, T, P], start 2, next, looking for P: checks 3, then 4, and returns 4.
     */
    int getNextOrPrevIndex(int index, EntityType type, boolean next) throws Exception
    {
        Entity en;
        while (true)
        {
            index += (next) ? 1 : -1;
            if ((index <= getInnerList().getCount() - 1) && (index >= 0))
            {
                en = (Entity)((getInnerList().get(index) instanceof Entity) ? getInnerList().get(index) : null);
                if (en.getEntityType().getEnumValue() == type.getEnumValue())
                {
                    return index;
                }
            }
            else
            {
                return -1;
            }
        }
    }
    
    /**
     * Removes every item of the given type and clears its owner. i is stepped back so the item
     * that slid into the freed slot is checked too. Unlike remove, no registries are pruned and no
     * Remove notice is sent.
     */
    void internalClearBy(EntityType type) throws Exception
    {
        for (int i = 0; i < getCount(); i++)
        {
            Entity en = get(i);
            if (en.getEntityType().getEnumValue() == type.getEnumValue())
            {
                en.setOwner(null);
                removeFromInnerList(i);
                i--;
            }
        }
    }
    
    /**
     * Clones go through add, so the destination runs its full insertion pipeline. The count is
     * read once, so cloning into this same collection stops after the original items.
     */
    void cloneTo(EntityCollection destColl) throws Exception
    {
        int cnt = getCount();
        for (int i = 0; i < cnt; i++)
        {
            destColl.add((Entity)get(i).clone());
        }
    }
    
    /**
     * Each item is unregistered from the document lists, loses its owner and gets Index -1, so
     * contains rejects it afterwards. A single Clear notice follows for the whole batch.
     */
    protected void onClear() throws Exception
    {
        Entity ent;
        for (int i = 0; i < getCount(); i++)
        {
            ent = get(i);
            updateDocumentCollection(ent);
            ent.setOwner(null);
            ent.Index = -1;
        }
        ChangeItemsHandlers.send(ChangeItemsType.Clear, null);
    }
    
    /**
     * Checks the type, then reparents if the collection is joined. An entity from another document
     * must have no owner or be deeply detached, and its relations are cloned here. An entity
     * already placed is moved by removing it from its old spot. A free entity of the same document
     * registers itself. The Add notice is sent even when the collection is not joined.
     */
    protected void onInsert(int index, Entity entity) throws Exception
    {
        if (!isCorrectElementType(entity))
        {
            String exMessage = StringSupport.format("Cannot insert an object of type {0} into the {1}", entity.getEntityType(), getOwner().getEntityType());
            throw new ArgumentException(exMessage);
        }
        
        if (getJoined())
        {
            boolean isDetachedEntity = entity.getOwner() == null;
            getOwner().getDeepDetached();
            WordDocument srcDoc = entity.getDocument();
            // Cross-document insertion.
            if (getDocument() != srcDoc)
            {
                if (!isDetachedEntity && !entity.getDeepDetached())
                {
                    throw new InvalidOperationException("You can not add no clonned entity from other document");
                }
                else
                {
                    entity.cloneRelationsTo(getDocument(), getOwner());
                    // While cloning without a kept imported list cache, the recorded duplicate
                    // list style names are reset.
                    if (!StringSupport.isNullOrEmpty(getDocument().getSettings().getDuplicateListStyleNames()) && !getDocument().getSettings().getMaintainImportedListCache() && getDocument().getIsCloning())
                    {
                        getDocument().getSettings().setDuplicateListStyleNames("");
                    }
                }
            }
            else
            {
                // During mail merge with the ListRestartNumbering import option, a paragraph has
                // its list relations cloned again.
                if ((getDocument().getIsMailMerge()) && entity instanceof WParagraph && (((getDocument().getImportOptions().getEnumValue()) & ImportOptions.ListRestartNumbering.getEnumValue()) != 0))
                {
                    ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getListFormat().cloneListRelationsTo(getDocument(), null);
                }
            }
            
            // An owned entity is moved. The field range is rebuilt first, while the field is still
            // at its old location. removeSelf then runs with IsSkipFieldDetach set, the same flag
            // that makes onInsertField and onInsertFieldComplete skip form field and merge field
            // rebuilding.
            if (!isDetachedEntity)
            {
                // Moves the whole field range unless disabled in the settings
                if (!getDocument().getSettings().getDisableMovingEntireField())
                    updateFieldRange(entity);

                //If not a detached entity- perform "move" operation.
                getDocument().setIsSkipFieldDetach(true);
                entity.removeSelf();
                getDocument().setIsSkipFieldDetach(false);

            }
            else if (!getDocument().getIsOpening() && !getDocument().getIsCloning() && getDocument() == srcDoc)
            {
                entity.addSelf();
            }
            
            // A text box's shape follows the text box to the new owner.
            if (entity.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue() && ((WTextBox)((entity instanceof WTextBox) ? entity : null)).getShape() != null)
            {
                ((WTextBox)((entity instanceof WTextBox) ? entity : null)).getShape().setOwner(getOwner());
            }
            entity.setOwner(getOwner());
        }
        ChangeItemsHandlers.send(ChangeItemsType.Add, entity);
    }

    /// <summary>
    /// Method to update the whole field range if the fieldEnd is not in the same paragraph.
    /// </summary>
    /// <param name="entity">entity - new entity</param>
    private void updateFieldRange(Entity entity) throws Exception
    {
        if (entity instanceof WParagraph)
        {
            for (int i = 0; i < ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().getCount(); i++)
            {
                ParagraphItem item = ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().get(i);
                if (item instanceof WField && ((WField)((item instanceof WField) ? item : null)).getFieldEnd() != null && ((WField)((item instanceof WField) ? item : null)).getFieldEnd().getOwnerParagraph() != entity)
                {
                    WField field = (WField)((item instanceof WField) ? item : null);
                    field.getRange().getItems().clear();
                    field.setIsFieldRangeUpdated(false);
                    field.updateFieldRange();
                    setIsNewEntityHasField(true);
                    return;
                }
            }
        }
        else if (entity instanceof WField && ((WField)((entity instanceof WField) ? entity : null)).getFieldEnd() != null && ((WField)((entity instanceof WField) ? entity : null)).getFieldEnd().getOwnerParagraph() != getOwner())
        {
            WField field = (WField)((entity instanceof WField) ? entity : null);
            field.getRange().getItems().clear();
            field.setIsFieldRangeUpdated(false);
            field.updateFieldRange();
            setIsNewEntityHasField(true);
        }
    }

    /// <summary>
    /// Method to update the field separator and field end if the fieldEnd is not in the same paragraph.
    /// </summary>
    /// <param name="entity">entity - new entity</param>
    private void updateFieldSeparatorAndEnd(Entity entity) throws Exception
    {
        if (entity instanceof WParagraph)
        {
            for (int i = 0; i < ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().getCount(); i++)
            {
                ParagraphItem item = ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getItems().get(i);
                if (item instanceof WField && ((WField)((item instanceof WField) ? item : null)).getFieldEnd() != null && ((WField)((item instanceof WField) ? item : null)).getFieldEnd().getOwnerParagraph() != entity)
                {
                    // Example: a paragraph at body position 4 with the field as item 2 places body
                    // items from 5 and paragraph items from 3.
                    insertFieldRange((WField)((item instanceof WField) ? item : null), ((WParagraph)((entity instanceof WParagraph) ? entity : null)).getIndexInOwnerCollection() + 1, i + 1, true);
                }
            }
        }
        else
        {
            if (entity instanceof WField && ((WField)((entity instanceof WField) ? entity : null)).getFieldEnd() != null && ((WField)((entity instanceof WField) ? entity : null)).getFieldEnd().getOwnerParagraph() != getOwner())
            {
                if (getOwner() instanceof WParagraph)
                {
                    insertFieldRange((WField)((entity instanceof WField) ? entity : null), ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getIndexInOwnerCollection() + 1, ((WField)((entity instanceof WField) ? entity : null)).getIndexInOwnerCollection() + 1, false);
                }
                else if (getOwner() instanceof InlineContentControl && ((InlineContentControl)((getOwner() instanceof InlineContentControl) ? getOwner() : null)).getOwnerParagraphValue() instanceof WParagraph)
                {
                    insertFieldRange((WField)((entity instanceof WField) ? entity : null), ((WParagraph)((((InlineContentControl)((getOwner() instanceof InlineContentControl) ? getOwner() : null)).getOwnerParagraphValue() instanceof WParagraph) ? 
                    ((InlineContentControl)((getOwner() instanceof InlineContentControl) ? getOwner() : null)).getOwnerParagraphValue() : null)).getIndexInOwnerCollection() + 1, ((WField)((entity instanceof WField) ? entity : null)).getIndexInOwnerCollection() + 1, false);
                }
            }
        }
    }

    /**
     * Moves a field range into place while IsFieldRangeAdding is set, so the nested inserts skip
     * the field-range step in add and insert. Paragraph items go after the field in the owner
     * paragraph. Body items go into the text body holding the field's paragraph, starting at
     * bodyItemIndex.
     */
    private void insertFieldRange(WField field, int bodyItemIndex, int paraItemIndex, boolean isSkipParaItems) throws Exception
    {
        getDocument().setIsFieldRangeAdding(true);
        WParagraph fieldOwnerPara = field.getOwnerParagraph();
        for (int j = 0; j < field.getRange().getItems().getCount(); j++)
        {
            Entity rangeItem = (Entity)((field.getRange().getItems().get(j) instanceof Entity) ? field.getRange().getItems().get(j) : null);
            if ((rangeItem instanceof ParagraphItem) && (getOwner() instanceof WParagraph) && (!isSkipParaItems))
            {
                ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getChildEntities().insert(paraItemIndex, rangeItem);
                paraItemIndex++;
            }
            else if ((rangeItem instanceof TextBodyItem))
            {
                // The last range item is the paragraph that holds the field end; its items up to
                // and including the field end are taken.
                if (j == field.getRange().getItems().getCount() - 1)
                {
                    // If the owner paragraph still has items past the field, the paragraph is
                    // split. A new paragraph gets the field-end part and then the owner's trailing
                    // items.
                    if (getOwner() instanceof WParagraph && paraItemIndex < ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getChildEntities().getCount())
                    {
                        WParagraph newPara = new WParagraph(getDocument());
                        WParagraph srcpara = (WParagraph)((rangeItem instanceof WParagraph) ? rangeItem : null);
                        int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                        // Always reads slot 0, because add moves an owned item out of its source
                        // and the rest shift forward. Example: a field end at 2 takes three items.
                        for (int k = 0; k <= fieldEndIndex; k++)
                        {
                            newPara.getChildEntities().add(srcpara.getChildEntities().get(0));
                        }
                        fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, newPara);
                        // Moves the remaining items of the owner paragraph into the new paragraph
                        for (int k = paraItemIndex, count = ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getChildEntities().getCount(); k < count; k++)
                        {
                            // Each pass moves the item now at paraItemIndex, so the loop runs
                            // count minus paraItemIndex times.
                            newPara.getChildEntities().add(((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getChildEntities().get(paraItemIndex));
                        }
                    }
                    else
                    {
                        // Otherwise the field-end part is put in front of an existing paragraph at
                        // bodyItemIndex, or into a new paragraph placed there.
                        if (fieldOwnerPara.getOwnerTextBody().getChildEntities().getCount() > 0 && fieldOwnerPara.getOwnerTextBody().getChildEntities().getCount() > bodyItemIndex && fieldOwnerPara.getOwnerTextBody().getChildEntities().get(bodyItemIndex) instanceof WParagraph)
                        {
                            WParagraph targetpara = (WParagraph)((fieldOwnerPara.getOwnerTextBody().getChildEntities().get(bodyItemIndex) instanceof WParagraph) ? fieldOwnerPara.getOwnerTextBody().getChildEntities().get(bodyItemIndex) : null);
                            WParagraph srcpara = (WParagraph)((rangeItem instanceof WParagraph) ? rangeItem : null);
                            int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                            for (int k = 0; k <= fieldEndIndex; k++)
                            {
                                targetpara.getChildEntities().insert(k, srcpara.getChildEntities().get(0));
                            }
                        }
                        else
                        {
                            WParagraph newPara = new WParagraph(getDocument());
                            WParagraph srcpara = (WParagraph)((rangeItem instanceof WParagraph) ? rangeItem : null);
                            int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                            for (int k = 0; k <= fieldEndIndex; k++)
                            {
                                newPara.getChildEntities().add(srcpara.getChildEntities().get(0));
                            }
                            fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, newPara);
                        }
                    }
                }
                else
                {
                    // Moving an item that sits before the target pulls the target down by one.
                    // Example: an item at 1 with target 4 is inserted at 3.
                    if (fieldOwnerPara.getOwnerTextBody().getChildEntities().contains(rangeItem))
                    {
                        int rangeItemIndex = fieldOwnerPara.getOwnerTextBody().getChildEntities().indexOf(rangeItem);
                        if (rangeItemIndex < bodyItemIndex)
                        {
                            bodyItemIndex--;
                        }
                    }
                    fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, rangeItem);
                    bodyItemIndex++;
                }
            }
        }
        // Cleared so later inserts run the field-range step again.
        getDocument().setIsFieldRangeAdding(false);
    }
    /**
     * Attaches the entity only when the owner is joined and not deeply detached. Bookmark and
     * editable range markers owned by a paragraph stay unattached; all other entities are
     * attached.
     */
    protected void onInsertComplete(int index, Entity entity) throws Exception
    {
        if (getJoined() && !getOwner().getDeepDetached())
        {
            // Bookmarks and editable ranges within paragraph items are not attached to the document.
            if (!(entity.getOwner() instanceof WParagraph) || !(entity instanceof BookmarkStart) && !(entity instanceof BookmarkEnd) && !(entity instanceof EditableRangeStart)
                    && !(entity instanceof EditableRangeEnd))
                entity.attachToDocument();
        }
    }
    
    /**
     * Must read the item before the caller removes its slot. It clears the item's owner and sends
     * Remove.
     */
    protected void onRemove(int index) throws Exception
    {
        Entity en = get(index);
        en.setOwner(null);        
        ChangeItemsHandlers.send(ChangeItemsType.Remove, en);
    }
    
    /**
     * True as soon as any declared class accepts the entity; false for an empty declaration.
     */
    private boolean isCorrectElementType(Entity entity) throws Exception
    {
        boolean correctElType = false;
        for (Object enTypeObject : getTypesOfElement()) {
            Class<?> enType = (Class<?>)enTypeObject;
            correctElType = isInstanceOfType(enType, entity);
            if (correctElType)
            {
                break;
            }
        }
        return correctElType;
    }
    
    /**
     * Accepts an exact class match, or a match of the class's simple name against fixed base names
     * allowed for the entity's type; parent classes are compared by simple name only. Example: a
     * Paragraph entity passes for a class named TextBodyItem, and a TableRow only for WidgetBase
     * or Entity. Types not listed match only by exact class.
     */
    private boolean isInstanceOfType( Class<?> type, Entity ent) throws Exception
    {
        boolean result = false;
        if (type == ent.getClass())
        {
            result = true;
        }
        else
        {
            switch (ent.getEntityType().toString())
            {
                case "WordDocument":
                case "Section":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "WidgetContainer") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                case "TextBody":
                case "HeaderFooter":
                case "TableCell":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "WTextBody") || ObjectSupport.equals(type.getSimpleName(), "WidgetContainer") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                    
                case "Paragraph":
                case "AlternateChunk":
                case "BlockContentControl":
                case "Table":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "TextBodyItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                    
                case "TableRow":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                    
                case "BookmarkStart":
                case "BookmarkEnd":
                case "EditableRangeStart":
                case "EditableRangeEnd":
                case "Break":
                case "OleObject":
                case "Shape":
                case "AutoShape":
                case "TOC":
                case "Comment":
                case "FieldMark":
                case "Footnote":
                case "InlineContentControl":
                case "TextRange":
                case "Picture":
                case "Symbol":
                case "TextBox":
                case "XmlParaItem":
                case "CommentMark":
                case "AbsoluteTab":
                case "GroupShape":
                case "ChildGroupShape":
                case "ChildShape":
                case "Math":
                case "Undefined":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                    
                case "Field":
                case "EmbededField":
                case "MergeField":
                case "SeqField":
                case "ControlField":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "WField") || ObjectSupport.equals(type.getSimpleName(), "WTextRange") || ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
                    
                case "TextFormField":
                case "DropDownFormField":
                case "CheckBox":
                    {
                        if (ObjectSupport.equals(type.getSimpleName(), "WFormField") || ObjectSupport.equals(type.getSimpleName(), "WField") || ObjectSupport.equals(type.getSimpleName(), "WTextRange") || ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                        {
                            result = true;
                        }
                        break;
                    }
            }
        }        
        return result;
    }
    
    /**
     * Field marks are paired through the document's cloned-field stack: each field with an end is
     * pushed here, and onInsertFieldComplete later assigns incoming marks to the top entry. Form
     * fields, outside HTML import and field-detach skipping, first get a name and a leading
     * BookmarkStart, which shifts the index.
     */
    private int onInsertField(int index, Entity entity) throws Exception
    {
        if (m_doc != null && !m_doc.getIsOpening())
        {
            if ((entity instanceof WFormField) && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach())
            {
                index = onInsertFormField(index, entity);
                if (((WField)((entity instanceof WField) ? entity : null)).getFieldEnd() != null)
                {
                    getDocument().getClonedFields().push((WField)((entity instanceof WField) ? entity : null));
                }
            }
            else if ((entity instanceof WField) && ((WField)((entity instanceof WField) ? entity : null)).getFieldEnd() != null)
            {
                getDocument().getClonedFields().push((WField)((entity instanceof WField) ? entity : null));
            }
        }

        return index;
    }

    /**
     * Finishes the field structure once the entity is in the list. A form field without an end
     * gets its code and marks built, and a merge field whose end is not in a paragraph is rebuilt.
     * A field carrying detached code gets it back as a text range, and a field mark updates the
     * top cloned field.
     */
    private void onInsertFieldComplete(int index, Entity entity) throws Exception
    {
        WField field;
        if (m_doc != null && !m_doc.getIsOpening())
        {
            if ((entity instanceof WFormField) && ((WFormField)((entity instanceof WFormField) ? entity : null)).getFieldEnd() == null && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach())
            {
                onInsertFormFieldComplete(index, entity);
            }
            else if (isMergeFieldNeedToBeUpdated(entity))
            {
                onMergeFieldComplete(index, entity);
            }
                //Detached fields should be inserted at new location
            else
            {
                // The code is cleared before the insert so it is restored only once. The text
                // range takes the field's character format and goes right after the field.
                if ((entity instanceof WField) && !StringSupport.isNullOrEmpty(((WField)((entity instanceof WField) ? entity : null)).m_detachedFieldCode) && !m_doc.isInternalManipulation())
                {
                    
                    WTextRange textRange = new WTextRange(m_doc);
                    textRange.setText(((WField)((entity instanceof WField) ? entity : null)).m_detachedFieldCode);
                    ((WField)((entity instanceof WField) ? entity : null)).m_detachedFieldCode = "";

                    textRange.applyCharacterFormat(((WField)((entity instanceof WField) ? entity : null)).getCharacterFormat());
                    index++;
                    insert(index, textRange);
                }
                else if (entity instanceof WFieldMark && getDocument().getClonedFields().size() > 0)
                {
                    field = (WField)getDocument().getClonedFields().peek();
                    // A separator attaches to the top field but leaves it on the stack; an end
                    // pops it. Example: field A, then nested field B: B's end pops B, then A's end
                    // pops A.
                    if (((WFieldMark)((entity instanceof WFieldMark) ? entity : null)).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
                    {
                        field.setFieldSeparator((WFieldMark)((entity instanceof WFieldMark) ? entity : null));
                    }
                    else
                    {
                        field = (WField)getDocument().getClonedFields().pop();
                        field.setFieldEnd((WFieldMark)((entity instanceof WFieldMark) ? entity : null));
                    }
                }
            }
        }
    }
    
    private boolean isMergeFieldNeedToBeUpdated(Entity entity) throws Exception
    {
        // True for a merge field whose end is absent or not in a paragraph, outside mail merge,
        // cloning, HTML import and field-detach skipping.
        return ((entity instanceof WMergeField) && (((WField)((entity instanceof WField) ? entity : null)).getFieldEnd() == null || !(((WField)((entity instanceof WField) ? entity : null)).getFieldEnd().getOwner() instanceof WParagraph)) && !m_doc.getIsMailMerge() && !m_doc.getIsCloning() && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach());
    }
    
    /**
     * Expects the owner to be a WParagraph. Inserts the field code after the merge field, then a
     * separator if none sits in a paragraph, then a new end after the separator. Example: a field
     * at 4 gives code at 5, separator at 6 and end at 7.
     */
    private void onMergeFieldComplete(int fieldIndex, Entity entity) throws Exception
    {
        WMergeField mergeField = (WMergeField)((entity instanceof WMergeField) ? entity : null);
        //Creating the new field set again.
        WFieldMark fieldSep = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        WTextRange fieldText = new WTextRange(m_doc);
        // With no stored code, the code is recovered through findFieldCode; stored code is used
        // once and then cleared.
        if (StringSupport.isNullOrEmpty(mergeField.m_detachedFieldCode))
            fieldText.setText(mergeField.findFieldCode());
        else
        {
            fieldText.setText(mergeField.m_detachedFieldCode);
            mergeField.m_detachedFieldCode = "";
        }
        ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().insert(++fieldIndex, fieldText);
        if (mergeField.getFieldSeparator() == null || !(mergeField.getFieldSeparator().getOwner() instanceof WParagraph))
        {
            mergeField.setFieldSeparator(fieldSep);
            ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().insert(fieldIndex + 1, fieldSep);
        }
        
        // The end position comes from wherever the separator actually sits, which may be an
        // existing separator.
        fieldIndex = mergeField.getFieldSeparator().getIndexInOwnerCollection();
        
        mergeField.setFieldEnd(fieldEnd);
        ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().insert(fieldIndex + 1, fieldEnd);
        
        mergeField.updateMergeFieldResult();
    }
    
    /**
     * Gives an unnamed form field a generated name, then opens a BookmarkStart with that name
     * before the field unless one already precedes it. Returns the slot the field will take.
     */
    private int onInsertFormField(int index, Entity entity) throws Exception
    {
        switch (((WFormField)((entity instanceof WFormField) ? entity : null)).getFormFieldType().toString())
        {
            case "CheckBox":
                {
                    WCheckBox checkBox = (WCheckBox)((entity instanceof WCheckBox) ? entity : null);
                    if (checkBox.getName() == null || ObjectSupport.equals(checkBox.getName(), ""))
                    {
                        // Name example: the 6-character prefix plus the first 14 characters of a
                        // new UUID whose hyphens are turned into underscores, 20 characters in
                        // all. The drop-down and text prefixes have 5 characters and keep 15 UUID
                        // characters.
                        String titleName = StringSupport.concat(new Object[]{"Check_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_")});
                        checkBox.setName(StringSupport.subString(titleName, 0, 20));
                    }
                    break;
                }
                
            case "DropDown":
                {
                    WDropDownFormField dropDownField = (WDropDownFormField)((entity instanceof WDropDownFormField) ? entity : null);
                    if (dropDownField.getName() == null || ObjectSupport.equals(dropDownField.getName(), ""))
                    {
                        String titleName = StringSupport.concat(new Object[]{"Drop_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_")});
                        dropDownField.setName(StringSupport.subString(titleName, 0, 20));
                    }
                    break;
                }
                    
                
            case "TextInput":
                {
                    WTextFormField textFormField = (WTextFormField)((entity instanceof WTextFormField) ? entity : null);
                    if (textFormField.getName() == null || ObjectSupport.equals(textFormField.getName(), ""))
                    {
                        String titleName = StringSupport.concat(new Object[]{"Text_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_")});
                        textFormField.setName(StringSupport.subString(titleName, 0, 20));
                    }
                    
                    // A text input without default text gets a fixed filler text.
                    if (textFormField.getDefaultText() == null || ObjectSupport.equals(textFormField.getDefaultText(), ""))
                    {
                        textFormField.setDefaultText("\u2002\u2002\u2002\u2002\u2002");
                    }
                    break;
                }

            default:
                break;
        }
        
        // No new bookmark is added when the paragraph's last item, or the item just before the
        // insertion point, is a BookmarkStart with the field's name. The index is then returned
        // unchanged.
        if ((((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().getCount() > 0) &&
        (((((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getLastItem() instanceof BookmarkStart) && ObjectSupport.equals(((BookmarkStart)((((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getLastItem() instanceof BookmarkStart) ? ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getLastItem() : null)).getName(), ((WFormField)((entity instanceof WFormField) ? entity : null)).getName())) ||
        (index < ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().getCount() && (index > 0) && ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().get(index - 1) instanceof BookmarkStart && ObjectSupport.equals(((BookmarkStart)((((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().get(index - 1) instanceof BookmarkStart) ? ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().get(index - 1) : null)).getName(), ((WFormField)((entity instanceof WFormField) ? entity : null)).getName()))))
        {
            return index;
        }
        
        ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).checkFormFieldName(((WFormField)((entity instanceof WFormField) ? entity : null)).getName());
        // The index is clamped to the count, then moved past the new bookmark. Example: index 7 in
        // a list of 5 becomes 5, and 6 is returned.
        index = (index < getInnerList().getCount()) ? index : getInnerList().getCount();
        ((WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null)).getItems().insert(index, new BookmarkStart(getDocument(), ((WFormField)((entity instanceof WFormField) ? entity : null)).getName()));
        index++;
        return index;
    }
    
    /**
     * Builds the remaining field pieces right after the form field, each at the next slot. A text
     * field at 3 gets code at 4, separator at 5, result text at 6 if not yet owned, end at 7 and
     * bookmark end at 8. A check box or drop-down at 3 gets code at 4, end at 5 and bookmark end
     * at 6.
     */
    void onInsertFormFieldComplete(int index, Entity entity) throws Exception
    {
        //Creating the new field set again.
        WFieldMark fieldSep = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        WParagraph paragraph = (WParagraph)((getOwner() instanceof WParagraph) ? getOwner() : null);
        WTextRange fieldCode = new WTextRange(m_doc);
        fieldCode.setText(((WFormField)((entity instanceof WFormField) ? entity : null)).getFieldCode());
        
        fieldCode.applyCharacterFormat(((WFormField)((entity instanceof WFormField) ? entity : null)).getCharacterFormat());
        paragraph.getItems().insert(++index, fieldCode);
        
        if (entity instanceof WTextFormField)
        {
            
            ((WTextFormField)((entity instanceof WTextFormField) ? entity : null)).setFieldSeparator(fieldSep);
            paragraph.getItems().insert(++index, fieldSep);
            if (((WTextFormField)((entity instanceof WTextFormField) ? entity : null)).getTextRange().getOwner() == null)
            {
                paragraph.getItems().insert(++index, ((WTextFormField)((entity instanceof WTextFormField) ? entity : null)).getTextRange());
            }
            
            ((WTextFormField)((entity instanceof WTextFormField) ? entity : null)).setFieldEnd(fieldEnd);
            paragraph.getItems().insert(++index, fieldEnd);
            
            paragraph.getItems().insert(++index, new BookmarkEnd(getDocument(), ((WFormField)((entity instanceof WFormField) ? entity : null)).getName()));
        }
        else
        {
            // Adding fieldEnd
            ((WFormField)((entity instanceof WFormField) ? entity : null)).setFieldEnd(fieldEnd);
            paragraph.getItems().insert(++index, fieldEnd);
            // The BookmarkEnd closes the bookmark that onInsertFormField opened with the same
            // name.
            paragraph.getItems().insert(++index, new BookmarkEnd(getDocument(), ((WFormField)((entity instanceof WFormField) ? entity : null)).getName()));
            
        }
    }
    
    /// <summary>
    /// Get text from the inline control and update with owner paragraph
    /// </summary>
    /// <param name="ownerPara">Specify the owner paragraph</param>
    /// <param name="inlineContentControl">Inline content control</param>
    private void updateTextFromInlineControl(WParagraph ownerPara, InlineContentControl inlineContentControl) throws Exception
    {
        for (Object paraItemObject : inlineContentControl.getParagraphItems())
        {
            ParagraphItem paraItem = (ParagraphItem) paraItemObject;
            if (paraItem instanceof WTextRange)
            {
                ((WTextRange)((paraItem instanceof WTextRange) ? paraItem : null)).insertTextInParagraphText(ownerPara);
            }
            else
            {
                if (paraItem instanceof InlineContentControl)
                {
                    updateTextFromInlineControl(paraItem.getOwnerParagraphValue(), (InlineContentControl)((paraItem instanceof InlineContentControl) ? paraItem : null));
                }
            }
        }
    }
}
