/*
 * Holds an ordered list of document entities under one owner and keeps each entity's Index field
 * equal to its list position, so contains, indexOf and the sibling lookups can work from that
 * cached number without scanning. Adding or inserting runs a fixed pipeline: type and
 * content-control checks, onInsert (ownership, cross-document relations, detaching from a previous
 * owner), field-stack bookkeeping, the list write, attaching to the document, field-range repair
 * and tracked-revision updates. Removing and clearing first walk the outgoing entity's subtree to
 * drop its items from the document's bookmark, field, shape, text box, comment and revision lists.
 * Bit 0 of m_bFlags carries a "field range moved" signal from onInsert to the repair step later in
 * the same add or insert call.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.time.LocalDateTime;

/**
 * Represents a collection that contains items of the same type and provides a complete set of add, remove, and search methods.
 */
public abstract class EntityCollection extends CollectionImpl implements Iterable, IEntityCollectionBase {
    /**
     * Gets the specified item from the collection.
     *
     * @param index Specified index of entity item in collection
     * @return Entity item
     */
    @Override
    public Entity get(int index) throws Exception {
        // Reads the inner list twice and casts, so an element that is not an Entity comes back as
        // null. The index itself is not range-checked here.
        return (Entity) ((getInnerList().get(index) instanceof Entity) ? getInnerList().get(index) : null);
    }

    /**
     * Gets the first item in the collection.
     *
     * @return First entity item
     */
    public Entity getFirstItem() throws Exception {
        // An empty collection yields null instead of an error. Otherwise this delegates to get(0),
        // so a first element that is not an Entity also yields null.
        return getCount() > 0 ? this.get(0) : null;
    }

    /**
     * Gets the last item in the collection.
     *
     * @return The last entity item
     */
    public Entity getLastItem() throws Exception {
        // Same rule as getFirstItem, read at getCount() - 1. For a count of 3 it reads position 2;
        // for a count of 0 it returns null without touching the list.
        return getCount() > 0 ? this.get(getCount() - 1) : null;
    }

    /**
     * The collection counts as joined whenever it has an owner. onInsert only reassigns entity
     * ownership and onInsertComplete only attaches entities to the document when this is true.
     */
    boolean getJoined() throws Exception {
        return getOwnerBase() != null;
    }


    /// <summary>
    /// Gets a value indicating whether a newly added entity has a field whose range was updated.
    /// </summary>
    boolean getIsNewEntityHasField() throws Exception {
        // Tests bit 0 of m_bFlags. updateFieldRange sets it during onInsert, and add or insert
        // read and reset it once the entity is in the list.
        return (m_bFlags & 1) != 0;
    }

    /// <summary>
    /// Sets a value indicating whether a newly added entity has a field whose range was updated.
    /// </summary>
    /// <param name="value">The new value indicating whether the new entity has such a field.</param>
    boolean setIsNewEntityHasField(boolean value) throws Exception {
        // Masking with 0xfe keeps the other seven bits and clears bit 0 before the new value is
        // ORed in. Flags 0b110 with true give 0b111; flags 0b111 with false give 0b110. The
        // argument is returned so the call can be used inline.
        m_bFlags = (byte) ((m_bFlags & 0xfe) | (value ? 1 : 0));
        return value;
    }

    /// <summary>
    /// Get owner entity.
    /// </summary>
    Entity getOwner() throws Exception {
        // Plain cast of the base owner. Callers test instanceof before relying on a specific owner
        // type such as WParagraph or InlineContentControl.
        return (Entity) getOwnerBase();
    }

    /**
     * Returns an abstract array of element types in the collection.
     *
     * @return Abstract array of element types
     */
    protected abstract Class<?>[] getTypesOfElement() throws Exception;

    /**
     * Builds a collection with no owner, which makes getJoined false, so entities added to it keep
     * their current owner.
     */
    EntityCollection(WordDocument doc) throws Exception {
        this(doc, null);
    }

    /**
     * Passes document and owner to the base class, then creates the handler list that onInsert,
     * onRemove and onClear notify.
     */
    EntityCollection(WordDocument doc, Entity owner) throws Exception {
        super(doc, owner);
        try {
            ChangeItemsHandlers = new ChangeItemsHandlerList();
        } catch (Exception ex) {

        }
    }

    /**
     * Adds document object to the collection.
     *
     * @param entity The entity is added to the collection.
     * @return The zero-based position where the object was added.
     * @exception InvalidOperationException
     */
    public int add(IEntity entity) throws Exception {
        // A null entity is rejected before any owner or type check runs.
        if (entity == null)
            throw new NullPointerException("entity");
        // Bookmark starts and ends may enter an inline content control only for the control types
        // accepted by isContentControlAllowBookmark. Any other type throws a plain Exception
        // naming the entity type and the control type.
        if (((entity instanceof BookmarkStart) || (entity instanceof BookmarkEnd)) && (getOwner() instanceof InlineContentControl) && !isContentControlAllowBookmark(entity)) {
            String exMessage = StringSupport.format("Cannot add an object of type {0} into the {1} Content Control", entity.getEntityType(),
                    ((InlineContentControl) getOwner()).getContentControlProperties().getType());
            throw new Exception(exMessage);
        }

        // The position starts as the append slot, the current count. It changes only in the
        // bookmark-end branch below or through onInsertField.
        int index = getCount();
        // A checkbox or picture content control, whether inline, block or cell, cannot take a
        // paragraph.
        if (!isContentControlAllowParagraph() && (entity instanceof IWParagraph))
            throw new InvalidOperationException("Paragraph can't be added for CheckBox and Picture content control.");

        // When editing rather than opening, an append to a paragraph whose last item is a
        // BookmarkEnd is redirected to land before the trailing bookmark ends that sit after a
        // paragraph, cell, table or row mark, so those markers stay last. The count check keeps
        // index - 1 from reaching -1.
        if (m_doc != null && !m_doc.getIsOpening() && (getOwner() instanceof WParagraph) && getInnerList().getCount() > 0 && (getInnerList().get(index - 1) instanceof BookmarkEnd)) {
            // With items [text, BookmarkEnd(after mark), BookmarkEnd(after mark)] this gives 1, so
            // the entity goes between the text and both ends. insert then runs the whole pipeline,
            // and this position is what add returns.
            index = getIndexOfLastBookMarkEnd();
            this.insert(index, entity);
        } else {
            // onInsert runs before the list changes. It validates the element type, may clone
            // relations from another document, removes an owned entity from its former owner and
            // sets the new owner.
            onInsert(index, (Entity) entity);
            // The count is read again because onInsert can call removeSelf on the entity, which
            // may change this collection's count if the entity was already in it.
            index = this.getCount();
            // For a form field this may insert a BookmarkStart ahead of the entity and return the
            // advanced position. Fields that already have an end mark are pushed onto the
            // document's cloned-field stack.
            index = onInsertField(index, (Entity) entity);
            // Appends the entity and sets its Index to the last slot. No other entity's Index
            // changes on an append.
            addToInnerList((Entity) entity);

            // Attaching must follow the list write so the entity already sits at its final
            // position when it joins the document.
            onInsertComplete(index, (Entity) entity);
            // Copies the text of an added inline content control into its paragraph; this is
            // skipped when the position is past the end of the list.
            updateParagraphTextForInlineControl(index, (Entity) entity);
            // Field-range repair runs only for interactive edits: not while a range is already
            // being added (which stops insertFieldRange's own inserts from re-entering), opening,
            // mail merge or cloning. It also needs updateFieldRange to have flagged this entity,
            // and the flag is cleared so the next insert does not repeat it.
            if (getDocument() != null && !getDocument().getIsFieldRangeAdding() && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && getIsNewEntityHasField()) {
                updateFieldSeparatorAndEnd((Entity) entity);
                setIsNewEntityHasField(false);
            }
            // Field marks and form fields are finished only after the entity is in the list, and
            // this passes the current last position of the list.
            onInsertFieldComplete(getCount() - 1, (Entity) entity);

            // Adding a section outside opening, mail merge, cloning, closing and comparing walks
            // its bodies to record tracked revisions.
            if (entity instanceof WSection && getDocument() != null && !getDocument().getIsOpening()
                    && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing() && !getDocument().getIsComparing()) {
                this.updateTrackRevision(entity);
            }

            // While comparing, revisions are updated for any entity type when the document asks
            // for it. A section added while comparing reaches only this branch, because the one
            // above excludes comparing.
            if (getDocument() != null && getDocument().getIsComparing() && getDocument().getUpdateRevisionOnComparing()) {
                this.updateTrackRevision(entity);
            }
        }
        // The returned value is the position computed above. After form-field or bookmark handling
        // it can differ from the entity's final Index.
        return index;
    }

    /**
     * Returns true for rich text, plain text, building-block gallery and repeating-section
     * controls, and for combo boxes only while the document is being opened. Any owner that is not
     * an inline content control gives false.
     */
    private boolean isContentControlAllowBookmark(IEntity entity) throws Exception {
        InlineContentControl inlineContentControl = getOwner() instanceof InlineContentControl ? (InlineContentControl) getOwner() : null;
        if (inlineContentControl != null) {
            return inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue() || inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() ||
                    (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.BuildingBlockGallery.getEnumValue()) ||
                    (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RepeatingSection.getEnumValue()) ||
                    (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.ComboBox.getEnumValue() && m_doc.getIsOpening());
        }
        return false;
    }

    /**
     * Returns false only when the owner is an inline, block or cell content control of type
     * CheckBox or Picture. Owners that are not content controls always allow paragraphs.
     */
    private boolean isContentControlAllowParagraph() throws Exception {
        ContentControlType inlinePropType;
        boolean nonParaContentControl = false;
        if (getOwner() instanceof IInlineContentControl) {
            inlinePropType = ((IInlineContentControl) getOwner()).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        } else if (getOwner() instanceof IBlockContentControl) {
            inlinePropType = ((IBlockContentControl) getOwner()).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        } else if (getOwner() instanceof ICellContentControl) {
            inlinePropType = ((ICellContentControl) getOwner()).getContentControlProperties().getType();
            nonParaContentControl = inlinePropType.getEnumValue() == ContentControlType.CheckBox.getEnumValue() || inlinePropType.getEnumValue() == ContentControlType.Picture.getEnumValue();
        }
        return !nonParaContentControl;
    }

    /**
     * Walks backwards from the end over consecutive BookmarkEnd items flagged as lying after a
     * paragraph, cell, table or row mark, and returns the slot before the first of them. With [a,
     * End(flag), End(no flag), End(flag)] the walk steps from 4 to 3, stops at the unflagged end
     * in slot 2 and returns 3.
     */
    private int getIndexOfLastBookMarkEnd() throws Exception {
        int index = getInnerList().getCount();
        while (index > 0 && getInnerList().get(index - 1) instanceof BookmarkEnd) {
            BookmarkEnd bookmarkEnd = (BookmarkEnd) getInnerList().get(index - 1);
            boolean isAfterEndMark = bookmarkEnd != null ? (bookmarkEnd.getIsAfterParagraphMark() || bookmarkEnd.getIsAfterCellMark() || bookmarkEnd.getIsAfterTableMark() || bookmarkEnd.getIsAfterRowMark()) : false;
            if (!isAfterEndMark)
                break;
            index--;
        }
        return index;
    }

    /**
     * Clears all objects from the collection.
     */
    public void clear() throws Exception {
        // Only the first item's owner is tested, and an empty list skips the test, so clearing an
        // empty section collection does not throw.
        if (getInnerList().getCount() > 0 && get(0).getOwner() instanceof WSection)
            throw new ArgumentException("Cannot Clear objects from WSection.");
        // onClear must run before the list is emptied, because it reads each entity through get(i)
        // to drop it from document collections and to reset its owner and Index to -1.
        onClear();
        getInnerList().clear();
    }

    /**
     * Determines whether an object is in the collection of entity.
     *
     * @param entity The entity, is located to the collection.
     * @return True if entity contains collection otherwise false
     */
    public boolean contains(IEntity entity) throws Exception {
        if (entity == null)
            return false;
        // Relies on the cached Index instead of a scan: true only when the Index is in range and
        // that slot holds this very instance. An Index of -1, or an Index left over from another
        // collection that points at a different object, gives false. The test is identity, so an
        // equal but distinct entity is not found.
        int index = ((Entity) entity).Index;
        return getInnerList().getCount() > index && index >= 0 &&
                getInnerList().get(index) == entity;
    }

    /**
     * Get index of setting entity in collection.
     *
     * @param entity Entity for checking
     * @return index of the entity in the collection
     */
    public int indexOf(IEntity entity) throws Exception {
        // Returns the cached Index once contains has confirmed it, so the lookup costs constant
        // time; otherwise -1.
        if (contains(entity))
            return ((Entity) entity).Index;
        return -1;
    }

    /**
     * Inserts document object into collection.
     *
     * @param index  Entity position in the collection
     * @param entity The entity should be inserted into the collection.
     */

    public void insert(int index, IEntity entity) throws Exception {
        // Mirrors add with a caller-chosen position: the same null, bookmark and content-control
        // checks come first.
        if (entity == null)
            throw new NullPointerException("entity");
        if (((entity instanceof BookmarkStart) || (entity instanceof BookmarkEnd)) && (getOwner() instanceof InlineContentControl) && !isContentControlAllowBookmark(entity)) {
            String exMessage = StringSupport.format("Cannot insert an object of type {0} into the {1} Content Control", entity.getEntityType(),
                    ((InlineContentControl) getOwner()).getContentControlProperties().getType());
            throw new Exception(exMessage);
        }
        // The position is not range-checked here. onInsert runs first, and onInsertField may move
        // the position past a BookmarkStart it inserted for a form field.
        onInsert(index, (Entity) entity);
        index = onInsertField(index, (Entity) entity);
        // insertToInnerList places the entity and raises the Index of every later entity by one.
        insertToInnerList(index, entity);

        onInsertComplete(index, (Entity) entity);
        updateParagraphTextForInlineControl(index, (Entity) entity);
        if (getDocument() != null && !getDocument().getIsFieldRangeAdding() && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && getIsNewEntityHasField()) {
            updateFieldSeparatorAndEnd((Entity) entity);
            setIsNewEntityHasField(false);
        }
        // Unlike add, the completion step receives the insertion position itself, not the last
        // slot.
        onInsertFieldComplete(index, (Entity) entity);

        if (entity instanceof WSection && getDocument() != null && !getDocument().getIsOpening()
                && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing() && !getDocument().getIsComparing()) {
            this.updateTrackRevision(entity);
        }

        if (getDocument() != null && getDocument().getIsComparing() && getDocument().getUpdateRevisionOnComparing()) {
            this.updateTrackRevision(entity);
        }
    }

    /**
     * Group-shape positions are recomputed only outside opening, and only for GroupShape entities.
     */
    void updatePositionForGroupShape(Entity entity) throws Exception {
        if (getDocument() != null && !getDocument().getIsOpening() && (entity instanceof GroupShape)) {
            ((GroupShape) entity).updatePositionForGroupShapeAndChildShape();
        }
    }

    /// <summary>
    /// Updates the paragraph text from the text of an added inline content control.
    /// </summary>
    void updateParagraphTextForInlineControl(int index, Entity entity) throws Exception {
        // Acts only when the position is still inside the list and the entity is an inline content
        // control. It takes the control's owning paragraph and pushes the control's text into it.
        if (index <= this.getCount() - 1 && entity instanceof InlineContentControl) {
            WParagraph ownerPara = ((InlineContentControl) entity).getOwnerParagraphValue();
            InlineContentControl inlineContentControl = (InlineContentControl) entity;
            updateTextFromInlineControl(ownerPara, inlineContentControl);
        }
    }

    /**
     * The new entity gets the given position and updateIndex raises every later Entity by one.
     * Inserting N at 1 into [A0, B1, C2] gives [A0, N1, B2, C3].
     */
    void insertToInnerList(int index, IEntity entity) throws Exception {
        getInnerList().insert(index, entity);
        ((Entity) entity).Index = index;
        updateIndex(index + 1, true);
    }

    /**
     * Every entity from the freed slot onward is lowered by one. The removed entity's own Index is
     * not reset here; onClear sets it to -1, but remove and removeAt do not.
     */
    void removeFromInnerList(int index) throws Exception {
        getInnerList().removeAt(index);
        updateIndex(index, false);
    }

    /**
     * An append only sets the new entity's Index to count - 1; no other entity moves.
     */
    void addToInnerList(Entity entity) throws Exception {
        getInnerList().add(entity);
        entity.Index = getInnerList().getCount() - 1;
    }

    /**
     * Works like updateIndex but skips a slot holding the same instance as the slot before it when
     * that earlier slot already carries the correct Index, so one object listed twice is not
     * shifted twice. From startIndex 4, with X in slots 3 and 4 and X.Index 3, slot 4 is skipped.
     */
    void updateIndexForDuplicateEntity(int startIndex, boolean isAdd) throws Exception {
        int count = getInnerList().getCount();
        for (int i = startIndex; i < count; i++) {
            if (getInnerList().get(i) instanceof Entity) {
                if (i > 0 && getInnerList().get(i) == getInnerList().get(i - 1) && ((Entity) getInnerList().get(i - 1)).Index == i - 1)
                    continue;
                if (isAdd)
                    ((Entity) getInnerList().get(i)).Index++;
                else
                    ((Entity) getInnerList().get(i)).Index--;
            }
        }
    }

    /**
     * Walks from startIndex to the end and adds or subtracts one from each Entity's Index;
     * elements that are not Entity are passed over. Cost grows with the number of later items.
     */
    void updateIndex(int startIndex, boolean isAdd) throws Exception {
        int count = getInnerList().getCount();
        for (int i = startIndex; i < count; i++) {
            if (getInnerList().get(i) instanceof Entity) {
                if (isAdd)
                    ((Entity) getInnerList().get(i)).Index++;
                else
                    ((Entity) getInnerList().get(i)).Index--;
            }
        }
    }

    /**
     * Removes specified entity.
     *
     * @param entity The removed entity.
     */
    public void remove(IEntity entity) throws Exception {
        // Entities owned by a section are refused. The entity must belong to this collection with
        // a correct Index, because that Index alone picks the slot to remove.
        if (entity.getOwner() instanceof WSection)
            throw new ArgumentException("Cannot remove an object of type " + entity.getEntityType() + " from the " + entity.getOwner().getEntityType());

        // The purge runs while the entity is still owned and in place, before onRemove clears its
        // owner.
        updateDocumentCollection(entity);

        // onRemove reads the entity at that slot, clears its owner and notifies handlers;
        // removeFromInnerList then drops it and lowers the later indexes.
        onRemove(((Entity) entity).Index);
        removeFromInnerList(((Entity) entity).Index);
    }

    /**
     * Removes document object at the specific index in collection.
     *
     * @param index The position of entity in collection
     */
    public void removeAt(int index) throws Exception {
        // Position-based form of remove with the same section rule. The element at the position is
        // cast to IEntity, so the list is expected to hold only entities.
        if (((IEntity) getInnerList().get(index)).getOwner() instanceof WSection)
            throw new ArgumentException("Cannot remove an object of type " + ((IEntity) getInnerList().get(index)).getEntityType() +
                    " from the " + ((IEntity) getInnerList().get(index)).getOwner().getEntityType());

        updateDocumentCollection(((IEntity) getInnerList().get(index)));

        onRemove(index);
        removeFromInnerList(index);
    }

    /**
     * Recursively drops an outgoing entity and everything inside it from the document-wide lists:
     * revisions, bookmarks, fields, text boxes, shapes, floating items, pictures and comments. A
     * collection with no document skips the whole walk.
     */
    private void updateDocumentCollection(IEntity entity) throws Exception {
        if (getDocument() == null)
            return;

        // Character-format revisions are dropped for paragraph items except the markers excluded
        // by isRenderableItem.
        if (entity instanceof ParagraphItem && ((ParagraphItem) entity).getCharFormat() != null && isRenderableItem(entity))
            updateRevisionCollection(((ParagraphItem) entity).getCharFormat());

        // Every entity, whatever its type, first loses the revisions recorded against itself.
        updateRevisionCollection((Entity) entity);

        // A paragraph also gives up its paragraph format and break character format revisions,
        // then each item's format and own revisions before the item-type cases below.
        if (entity instanceof WParagraph) {
            updateRevisionCollection(((WParagraph) entity).getParagraphFormat());
            updateRevisionCollection(((WParagraph) entity).getBreakCharacterFormat());
            // A paragraph with null items returns here, which also skips the shape and type checks
            // further down.
            if (((WParagraph) entity).getItems() == null)
                return;
            for (int i = 0; i < ((WParagraph) entity).getItems().getCount(); i++) {
                ParagraphItem item = ((WParagraph) entity).getItems().get(i);
                if (item.getCharFormat() != null)
                    updateRevisionCollection(item.getCharFormat());

                updateRevisionCollection(item);

                // A bookmark start that is not already detached takes its whole bookmark out of
                // the document: the bookmark is found by name, both of its ends are flagged
                // detached and it is removed from the bookmark list. An already detached start is
                // left alone.
                if (item instanceof BookmarkStart) {
                    Bookmark bkmk = getDocument().getBookmarks().findByName(((BookmarkStart) item).getName());
                    if (bkmk != null && !((BookmarkStart) item).getIsDetached()) {
                        if (bkmk.getBookmarkStart() != null) {
                            bkmk.getBookmarkStart().setIsDetached(true);
                        }
                        if (bkmk.getBookmarkEnd() != null)
                            bkmk.getBookmarkEnd().setIsDetached(true);
                        getDocument().getBookmarks().getInnerList().remove(bkmk);
                    }
                } else if (item instanceof WField) {
                    getDocument().getFields().remove((WField) item);
                } else if (item instanceof WTextBox) {
                    // Text boxes and shapes purge their nested body items recursively before
                    // removing themselves from their type list and from the floating items.
                    for (Object bodyItemObject : ((WTextBox) item).getTextBoxBody().getItems()) {
                        TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                        updateDocumentCollection(bodyItem);
                    }
                    getDocument().getTextBoxes().remove((WTextBox) item);
                    getDocument().getFloatingItems().remove((WTextBox) item);
                } else if (item instanceof Shape) {
                    for (Object bodyItemObject : ((Shape) item).getTextBody().getItems()) {
                        TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                        updateDocumentCollection(bodyItem);
                    }
                    getDocument().getAutoShapeCollection().remove((Shape) item);
                    getDocument().getFloatingItems().remove((Shape) item);
                } else if (item instanceof GroupShape) {
                    // Group shapes walk their child shapes' text bodies through
                    // updateGroupShapeCollection.
                    updateGroupShapeCollection((GroupShape) item);
                } else if (item instanceof WPicture) {
                    ((WPicture) item).removeImageInCollection();
                } else if (item instanceof WComment) {
                    ((WComment) item).setIsDetached(true);
                    getDocument().getComments().getInnerList().remove((WComment) item);
                }
            }
        }


        // Handles an entity that is itself a Shape rather than an item inside a paragraph, with
        // the same nested purge as above.
        if (entity instanceof Shape) {
            for (Object bodyItemObject : ((Shape) entity).getTextBody().getItems()) {
                TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                updateDocumentCollection(bodyItem);
            }
            getDocument().getAutoShapeCollection().remove((Shape) entity);
            getDocument().getFloatingItems().remove((Shape) entity);
        }

        // From here one type branch applies. Containers recurse into their items so nested
        // paragraphs, tables and bookmarks are purged as well.
        if (entity instanceof GroupShape) {
            GroupShape groupShape = (GroupShape) entity;
            updateGroupShapeCollection(groupShape);
        } else if (entity instanceof WTextBox) {
            // A text box body may be null; its nested walk is skipped, but the text box is still
            // removed from both lists.
            if (((WTextBox) entity).getTextBoxBody() != null) {
                for (Object bodyItemObject : ((WTextBox) entity).getTextBoxBody().getItems()) {
                    TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                    updateDocumentCollection(bodyItem);
                }
            }
            getDocument().getTextBoxes().remove((WTextBox) entity);
            getDocument().getFloatingItems().remove((WTextBox) entity);
        } else if (entity instanceof WTableCell) {
            // A cell gives up its cell format revisions and then recurses into each body item.
            updateRevisionCollection(((WTableCell) entity).getCellFormat());
            for (Object itemObject : ((WTableCell) entity).getItems()) {
                TextBodyItem item = (TextBodyItem) itemObject;
                updateDocumentCollection(item);
            }
        } else if (entity instanceof WTableRow) {
            // A row gives up its row format revisions, then each cell's format revisions and
            // items.
            updateRevisionCollection(((WTableRow) entity).getRowFormat());
            for (Object cellObject : ((WTableRow) entity).getCells()) {
                WTableCell cell = (WTableCell) cellObject;
                updateRevisionCollection(cell.getCellFormat());
                for (Object itemObject : ((WTextBody) cell).getItems()) {
                    TextBodyItem item = (TextBodyItem) itemObject;
                    updateDocumentCollection(item);
                }
            }
        } else if (entity instanceof WTable) {
            // A table goes down three levels: table format, each row format, each cell format,
            // then every body item in each cell recursively.
            updateRevisionCollection(((WTable) entity).getDocxTableFormat().getFormat());
            for (Object rowObject : ((WTable) entity).getRows()) {
                WTableRow row = (WTableRow) rowObject;
                updateRevisionCollection(row.getRowFormat());
                for (Object cellObject : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObject;
                    updateRevisionCollection(cell.getCellFormat());
                    for (Object itemObject : ((WTextBody) cell).getItems()) {
                        TextBodyItem item = (TextBodyItem) itemObject;
                        updateDocumentCollection(item);
                    }
                }
            }
        } else if (entity instanceof BookmarkStart) {
            // Same bookmark rule as for bookmark starts inside a paragraph, applied when the start
            // itself is being removed.
            Bookmark bkmk = getDocument().getBookmarks().findByName(((BookmarkStart) entity).getName());
            if (bkmk != null && !((BookmarkStart) entity).getIsDetached()) {
                if (bkmk.getBookmarkStart() != null) {
                    bkmk.getBookmarkStart().setIsDetached(true);
                }
                if (bkmk.getBookmarkEnd() != null)
                    bkmk.getBookmarkEnd().setIsDetached(true);
                getDocument().getBookmarks().getInnerList().remove(bkmk);
            }
        } else if (entity instanceof WSection) {
            // A section gives up its section format revisions, then each of its text bodies is
            // walked item by item.
            updateRevisionCollection(((WSection) entity).getSectionFormat());
            for (Object textBodyObject : ((WSection) entity).getChildEntities()) {
                WTextBody textBody = (WTextBody) textBodyObject;
                for (Object itemObject : textBody.getItems()) {
                    TextBodyItem item = (TextBodyItem) itemObject;
                    updateDocumentCollection(item);
                }
            }
        }
    }

    /**
     * Bookmark starts and ends, editable range starts and ends, and comment marks count as
     * non-renderable; any other entity counts as renderable.
     */
    private boolean isRenderableItem(IEntity entity) throws Exception {
        return !(entity instanceof BookmarkStart) &&
                !(entity instanceof BookmarkEnd) &&
                !(entity instanceof EditableRangeStart) &&
                !(entity instanceof EditableRangeEnd) &&
                !(entity instanceof WCommentMark);
    }

    /**
     * For each child shape: a child group shape has only the text bodies of its nested child group
     * shapes purged, while a plain child shape has its own text body purged. The group is then
     * removed from the floating items.
     */
    private void updateGroupShapeCollection(GroupShape groupShape) throws Exception {
        ParagraphItem shape;
        for (Object shapeObject : groupShape.getChildShapes()) {
            shape = (ParagraphItem) shapeObject;
            if (shape instanceof ChildGroupShape) {
                ChildGroupShape childGroupShape = null;
                for (Object nestedChildObject : ((ChildGroupShape) shape).getChildShapes()) {
                    ChildShape nestedChild = (ChildShape) nestedChildObject;
                    if (nestedChild instanceof ChildGroupShape) {
                        childGroupShape = (ChildGroupShape) nestedChild;
                        for (Object bodyItemObject : childGroupShape.getTextBody().getItems()) {
                            TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                            updateDocumentCollection(bodyItem);
                        }
                    }
                }
            } else if (shape instanceof ChildShape) {
                for (Object bodyItemObject : ((ChildShape) shape).getTextBody().getItems()) {
                    TextBodyItem bodyItem = (TextBodyItem) bodyItemObject;
                    updateDocumentCollection(bodyItem);
                }
            }
            getDocument().getFloatingItems().remove(groupShape);
        }
    }

    /**
     * Runs only while tracking changes or comparing, and not while opening, mail merging, cloning
     * or closing. For each revision whose range holds this entity, the entity leaves the range and
     * the revision leaves the entity's list. A revision whose range ends up empty removes itself.
     */
    private void updateRevisionCollection(Entity entity) throws Exception {
        if (getDocument() != null && (getDocument().getTrackChanges() || getDocument().getIsComparing()) && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing()) {
            Revision revision;
            for (int i = 0; i < entity.getRevisionsInternal().getCount(); i++) {
                revision = entity.getRevisionsInternal().get(i);
                if (revision.getRange().getCount() > 0 && revision.getRange().getInnerList().contains(entity)) {
                    revision.getRange().getInnerList().remove(entity);
                    entity.getRevisionsInternal().remove(revision);
                    // Stepping back keeps the loop on the slot that the next revision slid into.
                    // With revisions [R1, R2] and R1 holding the entity, i returns to 0 so R2 is
                    // checked next.
                    --i;
                }
                // This test also covers revisions that did not hold the entity, so any revision
                // that was already empty is removed as well.
                if (revision.getRange().getCount() == 0)
                    revision.removeSelf();
            }
        }
    }

    /**
     * Same loop as the entity version, applied to revisions recorded on a format object such as a
     * paragraph, row or cell format.
     */
    private void updateRevisionCollection(FormatBase formatBase) throws Exception {
        if (getDocument() != null && (getDocument().getTrackChanges() || getDocument().getIsComparing()) && !getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && !getDocument().getIsClosing()) {
            Revision revision;
            for (int i = 0; i < formatBase.getRevisions().getCount(); i++) {
                revision = formatBase.getRevisions().get(i);
                if (revision.getRange().getCount() > 0 && revision.getRange().getInnerList().contains(formatBase)) {
                    revision.getRange().getInnerList().remove(formatBase);
                    formatBase.getRevisions().remove(revision);
                    --i;
                }
                if (revision.getRange().getCount() == 0)
                    revision.removeSelf();
            }
        }
    }


    /**
     * Dispatches by type to the overloads below. ParagraphItem is tested before TextBodyItem, and
     * a whole document is walked section by section.
     */
    void updateTrackRevision(IEntity entity) throws Exception {
        WSection section = null;
        if (entity instanceof ParagraphItem) {
            updateTrackRevision((ParagraphItem) entity);
        } else if (entity instanceof TextBodyItem) {
            updateTrackRevision((TextBodyItem) entity);
        } else if (entity instanceof WSection) {
            section = (WSection) entity;
            updateTrackRevision(section);
        } else if (entity instanceof WordDocument) {
            for (Object sectionObject : ((WordDocument) entity).getChildEntities()) {
                section = (WSection) sectionObject;
                updateTrackRevision(section);
            }
        } else if (entity instanceof WTableCell) {
            // A cell whose format carries the format-change author key has its cell-format
            // revision recorded before its content is walked.
            if (((WTableCell) entity).getCellFormat().hasKey(CellFormat.FormatChangeAuthorNameKey)) {
                getDocument().updateCellFormatRevision((WTableCell) entity);
            }
            updateTrackRevision((WTableCell) entity);
        } else if (entity instanceof WTableRow) {
            ((WTableRow) entity).updateRowRevision(getDocument());
            for (Object cellObject : ((WTableRow) entity).getCells()) {
                WTableCell cell = (WTableCell) cellObject;
                if (cell.getCellFormat().hasKey(CellFormat.FormatChangeAuthorNameKey)) {
                    getDocument().updateCellFormatRevision(cell);
                }
                updateTrackRevision(cell);
            }
            getDocument().updateTableFormatRevision((WTableRow) entity);
        }
    }

    /**
     * Records the section-format change first, then walks every item of every text body in the
     * section.
     */
    private void updateTrackRevision(WSection section) throws Exception {
        WTextBody textBody;
        TextBodyItem item;
        getDocument().sectionFormatChange(section);
        for (Object bodyObject : section.getChildEntities()) {
            textBody = (WTextBody) bodyObject;
            for (Object itemObject : textBody.getItems()) {
                item = (TextBodyItem) itemObject;
                updateTrackRevision(item);
            }
        }
    }

    private void updateTrackRevision(TextBodyItem bodyItemEntity) throws Exception {
        // Dispatches on the entity type name. Only paragraphs, tables and block content controls
        // are handled; any other body item type is ignored.
        switch (bodyItemEntity.getEntityType().toString()) {
            case "Paragraph":
                WParagraph paragraph = (WParagraph) bodyItemEntity;
                this.updateParagraphRevision(paragraph);
                break;
            case "Table":
                this.updateTrackRevision((WTable) bodyItemEntity);
                break;
            case "BlockContentControl":
                BlockContentControl blockContentControl = (BlockContentControl) bodyItemEntity;
                this.updateTrackRevision(blockContentControl.getTextBody());
                break;
        }
    }

    /**
     * The item's own revision is recorded first, then the nested content of inline content
     * controls, text boxes and shapes.
     */
    private void updateTrackRevision(ParagraphItem paraItem) throws Exception {
        updateParaItemRevision(paraItem);
        if (paraItem instanceof InlineContentControl) {
            InlineContentControl inlineContentControl = (InlineContentControl) paraItem;
            updateTrackRevision(inlineContentControl.getParagraphItems());
        } else if (paraItem instanceof WTextBox) {
            WTextBox textBox = (WTextBox) paraItem;
            updateTrackRevision(textBox.getTextBoxBody());
        } else if (paraItem instanceof Shape) {
            Shape shape = (Shape) paraItem;
            updateTrackRevision(shape.getTextBody());
        }
    }

    private void updateTrackRevision(ParagraphItemCollection paraItems) throws Exception {
        for (int i = 0; i < paraItems.getCount(); i++) {
            updateTrackRevision(paraItems.get(i));
        }
    }

    /**
     * Walks the body's children by position; each child is cast to TextBodyItem, so the body is
     * expected to hold only body items.
     */
    void updateTrackRevision(WTextBody textBody) throws Exception {
        for (int i = 0; i < textBody.getChildEntities().getCount(); i++) {
            updateTrackRevision((TextBodyItem) textBody.getChildEntities().get(i));
        }
    }

    /**
     * The table-level revision is recorded only when the table format has the GridAfterWidthType
     * key. Each row then records its row revision, its cells and its table-format revision.
     */
    private void updateTrackRevision(WTable table) throws Exception {
        if (table.getDocxTableFormat().getFormat().hasKey(RowFormat.GridAfterWidthTypeKey)) {
            getDocument().updateTableRevision(table);
        }

        for (Object rowObject : table.getRows()) {
            WTableRow row = (WTableRow) rowObject;
            row.updateRowRevision(getDocument());
            for (Object cellObject : row.getCells()) {
                WTableCell cell = (WTableCell) cellObject;
                if (cell.getCellFormat().hasKey(CellFormat.FormatChangeAuthorNameKey)) {
                    getDocument().updateCellFormatRevision(cell);
                }
                updateTrackRevision(cell);
            }
            getDocument().updateTableFormatRevision(row);
        }
    }

    /**
     * Breaks take their format from getCharacterFormat, other items from getCharFormat; an item
     * with no format records nothing. A changed-format flag is recorded first.
     */
    private void updateParaItemRevision(ParagraphItem paraItem) throws Exception {
        WCharacterFormat charFormat;
        if (paraItem instanceof Break) {
            charFormat = ((Break) paraItem).getCharacterFormat();
        } else {
            charFormat = paraItem.getCharFormat();
        }

        if (charFormat != null) {
            if (charFormat.hasBoolKey(WCharacterFormat.ChangedFormatKey)) {
                getDocument().characterFormatChange(charFormat, paraItem);
            }

            // Items carrying revisions copied from a clone are replayed by checkTrackChange.
            // Otherwise the insert and delete flags of the format each produce a revision, so an
            // item flagged for both gets both.
            if (paraItem.m_clonedRevisions != null) {
                checkTrackChange(paraItem);
            } else {
                if ((charFormat.getIsInsertRevision()))
                    getDocument().paragraphItemRevision(paraItem, RevisionType.Insertions, charFormat.getAuthorName(), charFormat.getRevDateTime(), null, true, null, null, null);

                if (charFormat.getIsDeleteRevision())
                    getDocument().paragraphItemRevision(paraItem, RevisionType.Deletions, charFormat.getAuthorName(), charFormat.getRevDateTime(), null, true, null, null, null);
            }
        }
    }

    /**
     * Replays revisions copied onto an item during cloning. The document's cloneMoveRevision is
     * shared state: it is opened by the first item of a move and closed by its last, and items
     * replayed in between join it.
     */
    private void checkTrackChange(ParagraphItem item) throws Exception {
        if (getDocument() == null)
            return;
        item.setOwnerDoc(getDocument());
        ListSupport<Revision> revisions = item.m_clonedRevisions;
        RevisionType trackChangeType;
        String revAuthorName;
        LocalDateTime revDateTime;
        String revName;
        if (revisions == null) return;
        // An empty copied list means the item belongs to no revision of its own, so it only joins
        // any open move revision before returning.
        if (revisions.getCount() == 0) {
            if (getDocument().cloneMoveRevision != null) {
                getDocument().cloneMoveRevision.getRange().getItems().add(item);
            }
            return;
        }
        for (int i = 0; i < revisions.getCount(); i++) {
            Revision revision = revisions.get(i);
            trackChangeType = revision.getRevisionType();
            revAuthorName = revision.getAuthor();
            revDateTime = revision.getDate();
            revName = revision.getName();
            if (item.getCharFormat() != null && item.getCharFormat().hasBoolKey(WCharacterFormat.ChangedFormatKey))
                getDocument().characterFormatChange(item.getCharFormat(), item);
            // Insertions and deletions replayed while a move is open also join that move's range.
            if (getDocument().cloneMoveRevision != null && (trackChangeType.getEnumValue() == RevisionType.Insertions.getEnumValue() || trackChangeType.getEnumValue() == RevisionType.Deletions.getEnumValue()))
                getDocument().cloneMoveRevision.getRange().getItems().add(item);
            if (trackChangeType.getEnumValue() == RevisionType.Deletions.getEnumValue()) {
                getDocument().paragraphItemRevision(item, RevisionType.Deletions, revAuthorName, revDateTime, revName, true, getDocument().cloneMoveRevision, null, null);
            } else if (trackChangeType.getEnumValue() == RevisionType.Insertions.getEnumValue()) {
                getDocument().paragraphItemRevision(item, RevisionType.Insertions, revAuthorName, revDateTime, revName, true, getDocument().cloneMoveRevision, null, null);
            } else if (trackChangeType.getEnumValue() == RevisionType.MoveFrom.getEnumValue() || trackChangeType.getEnumValue() == RevisionType.MoveTo.getEnumValue()) {
                // The first item of a move opens a new document revision that copies the
                // after-mark flags, and its first-item flag is cleared so another pass does not
                // open a second one.
                if (item.getIsMoveRevisionFirstItem()) {
                    getDocument().cloneMoveRevision = getDocument().createNewRevision(trackChangeType, revAuthorName, revDateTime, revName);
                    getDocument().cloneMoveRevision.setIsAfterParagraphMark(revision.getIsAfterParagraphMark());
                    getDocument().cloneMoveRevision.setIsAfterTableMark(revision.getIsAfterTableMark());
                    getDocument().cloneMoveRevision.setIsAfterRowMark(revision.getIsAfterRowMark());
                    getDocument().cloneMoveRevision.setIsAfterCellMark(revision.getIsAfterCellMark());
                    item.setIsMoveRevisionFirstItem(false);
                }
                getDocument().paragraphItemRevision(item, trackChangeType, revAuthorName, revDateTime, null, true, getDocument().cloneMoveRevision, null, null);
                // The last item of a move closes it by nulling the shared revision, so later items
                // start outside any move.
                if (item.getIsMoveRevisionLastItem()) {
                    getDocument().cloneMoveRevision = null;
                    item.setIsMoveRevisionLastItem(false);
                }
            }
        }
        // Clearing and nulling marks the copied revisions as used, so a later pass over this item
        // takes the character-format path instead.
        item.m_clonedRevisions.clear();
        item.m_clonedRevisions = null;

    }

    /**
     * Records the paragraph format and break format changes, then each item, and finally the
     * revision of the paragraph's last item.
     */
    private void updateParagraphRevision(WParagraph paragraph) throws Exception {
        getDocument().paragraphFormatChange(paragraph.getParagraphFormat());
        getDocument().characterFormatChange(paragraph.getBreakCharacterFormat(), null);
        updateTrackRevision(paragraph.getItems());
        getDocument().updateLastItemRevision(paragraph, paragraph.getItems());
    }

    /**
     * Uses the cached Index: valid positions run from 0 to count - 2. With a count of 3, Index 1
     * returns get(2), while Index 2 or -1 returns null.
     */
    Entity nextSibling(Entity entity) throws Exception {
        int index = entity.Index;
        if (index >= 0 && index <= getCount() - 2) {
            return get(index + 1);
        } else
            return null;
    }

    /**
     * Valid positions run from 1 to count - 1, so the first entity and a detached one with Index
     * -1 both give null.
     */
    Entity previousSibling(Entity entity) throws Exception {
        int index = entity.Index;
        if (index >= 1 && index <= getCount() - 1)
            return get(index - 1);
        else
            return null;
    }

    /**
     * Steps away from the start position, never testing it, and returns the first position whose
     * entity type matches, or -1 when it runs off either end. With types [P, T, P], searching
     * forward for P from 0 returns 2. Elements are cast to Entity, so the list is expected to hold
     * only entities.
     */
    int getNextOrPrevIndex(int index, EntityType type, boolean next) throws Exception {
        Entity en;
        do {
            index += next ? 1 : -1;
            if (index > getInnerList().getCount() - 1 || index < 0)
                return -1;
            en = (Entity) getInnerList().get(index);
        }
        while (en.getEntityType().getEnumValue() != type.getEnumValue());

        return index;
    }

    /**
     * Removes every entity of one type and clears its owner. Stepping back revisits the slot the
     * next entity slid into. Unlike remove, this skips the document purge and handler
     * notifications.
     */
    void internalClearBy(EntityType type) throws Exception {
        for (int i = 0; i < getCount(); i++) {
            Entity en = get(i);
            if (en.getEntityType().getEnumValue() == type.getEnumValue()) {
                en.setOwner(null);
                removeFromInnerList(i);
                i--;
            }
        }
    }

    /// <summary>
    /// Does copy of collection to specified collection.
    /// </summary>
    /// <param name="destColl">Target collection.</param>
    void cloneTo(EntityCollection destColl) throws Exception {
        // The count is read once before the loop. Each clone goes through destColl.add, so it
        // passes the destination's full insert pipeline.
        int cnt = getCount();
        for (int i = 0; i < cnt; i++) {
            destColl.add(get(i).clone());
        }
    }

    /* Events*/
    protected void onClear() throws Exception {
        // Each entity is purged from the document lists, loses its owner and gets Index -1 while
        // it is still in the list.
        for (int i = 0; i < getCount(); i++) {
            Entity ent = get(i);
            updateDocumentCollection(ent);
            ent.setOwner(null);
            ent.Index = -1;
        }
        // One Clear notification with no entity is sent after all entities are detached.
        ChangeItemsHandlers.send(ChangeItemsType.Clear, null);
    }

    /**
     * Rejects entities whose type is not listed in getTypesOfElement, with an ArgumentException
     * naming both entity and owner types.
     */
    protected void onInsert(int index, Entity entity) throws Exception {
        if (!isCorrectElementType(entity)) {
            String exMessage = StringSupport.format("Cannot insert an object of type {0} into the {1}",
                    entity.getEntityType(), getOwner().getEntityType());
            throw new ArgumentException(exMessage);
        }

        if (getJoined()) {
            // Whether the entity is detached is captured before anything below changes its owner.
            boolean isDetachedEntity = entity.getOwner() == null;
            getOwner().getDeepDetached();
            WordDocument srcDoc = entity.getDocument();

            // An entity from another document is accepted only when it has no owner or is
            // deep-detached, and its relations are cloned into this document. An attached foreign
            // entity raises InvalidOperationException. A same-document paragraph under mail merge
            // with list-restart import clones its list relations.
            if (getDocument() != srcDoc) {
                if (isDetachedEntity || entity.getDeepDetached()) {
                    entity.cloneRelationsTo(getDocument(), getOwner());
                    // While cloning without keeping the imported list cache, the duplicate list
                    // style names setting is emptied after the relations are cloned.
                    if (!StringSupport.isNullOrEmpty(getDocument().getSettings().getDuplicateListStyleNames()) &&
                            !getDocument().getSettings().getMaintainImportedListCache() && getDocument().getIsCloning()) {
                        getDocument().getSettings().setDuplicateListStyleNames("");
                    }
                } else
                    throw new InvalidOperationException("You can not add no clonned entity from other document");
            } else if (getDocument().getIsMailMerge() && entity instanceof WParagraph && (getDocument().getImportOptions().getEnumValue() & ImportOptions.ListRestartNumbering.getEnumValue()) != 0) {
                ((WParagraph) entity).getListFormat().cloneListRelationsTo(getDocument(), null);
            }

            // A detached entity from this document calls addSelf, except while opening or cloning.
            if (isDetachedEntity) {
                if (!getDocument().getIsOpening() && !getDocument().getIsCloning() && getDocument() == srcDoc)
                    entity.addSelf();
            } else {
                // An owned entity is taken from its current owner. Its field range is first
                // rebuilt unless moving entire fields is disabled, and field detaching is
                // suppressed around removeSelf through IsSkipFieldDetach, which onInsertField also
                // checks.
                if (!getDocument().getSettings().getDisableMovingEntireField()) {
                    updateFieldRange(entity);
                }
                getDocument().setIsSkipFieldDetach(true);
                entity.removeSelf();
                getDocument().setIsSkipFieldDetach(false);
            }

            // A text box's shape follows it to the new owner.
            if (entity.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue() && ((WTextBox) entity).getShape() != null) {
                ((WTextBox) entity).getShape().setOwner(getOwner());
            }
            entity.setOwner(getOwner());
        }

        // The Add notification goes out even for unjoined collections, before the entity is in the
        // list.
        ChangeItemsHandlers.send(ChangeItemsType.Add, entity);
    }

    /**
     * When a moved paragraph holds a field whose end mark lies in another paragraph, only the
     * first such field has its range cleared and rebuilt and the flag set. A lone field whose end
     * is not in the owner paragraph gets the same treatment.
     */
    private void updateFieldRange(Entity entity) throws Exception {
        if (entity instanceof WParagraph) {
            for (int i = 0; i < ((WParagraph) entity).getItems().getCount(); i++) {
                ParagraphItem item = ((WParagraph) entity).getItems().get(i);
                if (item instanceof WField && ((WField) item).getFieldEnd() != null && ((WField) item).getFieldEnd().getOwnerParagraph() != entity) {
                    WField field = (WField) item;
                    field.getRange().getItems().clear();
                    field.setIsFieldRangeUpdated(false);
                    field.updateFieldRange();
                    setIsNewEntityHasField(true);
                    break;
                }
            }
        } else if (entity instanceof WField && ((WField) entity).getFieldEnd() != null && ((WField) entity).getFieldEnd().getOwnerParagraph() != getOwner()) {
            WField field = (WField) entity;
            field.getRange().getItems().clear();
            field.setIsFieldRangeUpdated(false);
            field.updateFieldRange();
            setIsNewEntityHasField(true);
        }
    }

    /**
     * Runs after the entity is in the list and moves the items of each flagged field's range into
     * place. A paragraph handles every cross-paragraph field it holds, with its range placed in
     * the body after the paragraph. A lone field places its range after its paragraph and right
     * after itself.
     */
    private void updateFieldSeparatorAndEnd(Entity entity) throws Exception {
        if (entity instanceof WParagraph) {
            for (int i = 0; i < ((WParagraph) entity).getItems().getCount(); i++) {
                ParagraphItem item = ((WParagraph) entity).getItems().get(i);
                if (item instanceof WField && ((WField) item).getFieldEnd() != null && ((WField) item).getFieldEnd().getOwnerParagraph() != entity) {
                    insertFieldRange((WField) item, ((WParagraph) entity).getIndexInOwnerCollection() + 1, i + 1, true);
                }
            }
        } else if (entity instanceof WField && ((WField) entity).getFieldEnd() != null && ((WField) entity).getFieldEnd().getOwnerParagraph() != getOwner()) {
            if (getOwner() instanceof WParagraph) {
                insertFieldRange((WField) entity, ((WParagraph) getOwner()).getIndexInOwnerCollection() + 1, ((WField) entity).getIndexInOwnerCollection() + 1, false);
            } else if (getOwner() instanceof InlineContentControl && (((InlineContentControl) getOwner()).getOwnerParagraphValue() instanceof WParagraph)) {
                insertFieldRange((WField) entity, (((InlineContentControl) getOwner()).getOwnerParagraphValue()).getIndexInOwnerCollection() + 1, ((WField) entity).getIndexInOwnerCollection() + 1, false);
            }
        }
    }

    /**
     * IsFieldRangeAdding stays set while the range items move, so the add and insert calls made
     * here skip this repair. Range items are processed in order, advancing one target position for
     * paragraph items and one for body items.
     */
    private void insertFieldRange(WField field, int bodyItemIndex, int paraItemIndex, boolean isSkipParaItems) throws Exception {
        getDocument().setIsFieldRangeAdding(true);
        WParagraph fieldOwnerPara = field.getOwnerParagraph();
        for (int j = 0; j < field.getRange().getItems().getCount(); j++) {
            Entity rangeItem = (Entity) field.getRange().getItems().get(j);
            // Paragraph items of the range go into the owner paragraph right after the field, one
            // after another, unless isSkipParaItems is set.
            if (rangeItem instanceof ParagraphItem && getOwner() instanceof WParagraph && !isSkipParaItems) {
                ((WParagraph) getOwner()).getChildEntities().insert(paraItemIndex, rangeItem);
                paraItemIndex++;
            } else if (rangeItem instanceof TextBodyItem) {
                // The last body item of the range is the paragraph holding the field end, and its
                // items up to that end are carried over.
                if (j == field.getRange().getItems().getCount() - 1) {
                    // When the owner paragraph has items after the insertion point, a new
                    // paragraph is built. Slot 0 of the source is taken each time because each add
                    // removes the item from its source through onInsert; with the field end in
                    // slot 2, three items move. The owner's items from paraItemIndex onward then
                    // follow the same way.
                    if (getOwner() instanceof WParagraph && paraItemIndex < ((WParagraph) getOwner()).getChildEntities().getCount()) {
                        WParagraph newPara = new WParagraph(getDocument());
                        WParagraph srcpara = (WParagraph) rangeItem;
                        int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                        for (int k = 0; k <= fieldEndIndex; k++) {
                            newPara.getChildEntities().add(srcpara.getChildEntities().get(0));
                        }
                        fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, newPara);
                        int count = ((WParagraph) getOwner()).getChildEntities().getCount();
                        for (int k = paraItemIndex; k < count; k++) {
                            newPara.getChildEntities().add(((WParagraph) getOwner()).getChildEntities().get(paraItemIndex));
                        }
                    } else if (fieldOwnerPara.getOwnerTextBody().getChildEntities().getCount() > 0 && fieldOwnerPara.getOwnerTextBody().getChildEntities().getCount() > bodyItemIndex && fieldOwnerPara.getOwnerTextBody().getChildEntities().get(bodyItemIndex) instanceof WParagraph) {
                        WParagraph targetpara = (WParagraph) fieldOwnerPara.getOwnerTextBody().getChildEntities().get(bodyItemIndex);
                        WParagraph srcpara = (WParagraph) rangeItem;
                        int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                        for (int k = 0; k <= fieldEndIndex; k++) {
                            targetpara.getChildEntities().insert(k, srcpara.getChildEntities().get(0));
                        }
                    } else {
                        WParagraph newPara = new WParagraph(getDocument());
                        WParagraph srcpara = (WParagraph) rangeItem;
                        int fieldEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
                        for (int k = 0; k <= fieldEndIndex; k++) {
                            newPara.getChildEntities().add(srcpara.getChildEntities().get(0));
                        }
                        fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, newPara);
                    }
                } else {
                    // A range item already in the same body before the target shifts the target
                    // down when it leaves its old slot, so the target is lowered first. An item in
                    // slot 2 with a target of 5 lands at 4.
                    if (fieldOwnerPara.getOwnerTextBody().getChildEntities().contains(rangeItem)){
                        int rangeItemIndex = fieldOwnerPara.getOwnerTextBody().getChildEntities().indexOf(rangeItem);
                        if (rangeItemIndex < bodyItemIndex){
                            bodyItemIndex--;
                        }
                    }

                    fieldOwnerPara.getOwnerTextBody().getChildEntities().insert(bodyItemIndex, rangeItem);
                    bodyItemIndex++;
                }

            }
        }
        getDocument().setIsFieldRangeAdding(false);
    }

    /**
     * Attaches the entity unless the owner is deep-detached. Bookmark and editable-range markers
     * inside a paragraph are not attached here.
     */
    protected void onInsertComplete(int index, Entity entity) throws Exception {
        if (getJoined() && !getOwner().getDeepDetached() && !((entity.getOwner() instanceof WParagraph) && (entity instanceof BookmarkStart || entity instanceof BookmarkEnd ||
                entity instanceof EditableRangeStart || entity instanceof EditableRangeEnd))) {
            entity.attachToDocument();
        }
    }

    /**
     * The owner is cleared before the Remove notification, so handlers see an ownerless entity.
     * Its Index is adjusted afterwards by removeFromInnerList.
     */
    protected void onRemove(int index) throws Exception {
        Entity en = get(index);
        en.setOwner(null);

        ChangeItemsHandlers.send(ChangeItemsType.Remove, en);
    }

    /**
     * The first allowed type that matches wins; an empty type array rejects every entity.
     */
    private boolean isCorrectElementType(Entity entity) throws Exception {
        boolean correctElType = false;
        Class[] typesOfElement = getTypesOfElement();
        for (Class enType : typesOfElement) {
            correctElType = isInstanceOfType(enType, entity);
            if (correctElType)
                break;
        }
        return correctElType;
    }

    /**
     * An exact class match is tried first. Otherwise the entity's type name picks a group, and the
     * allowed class is compared by simple name rather than by assignability. A TextRange checked
     * against ParagraphItem returns true; checked against WTextBody it returns false. Unlisted
     * type names return false.
     */
    private boolean isInstanceOfType(Class<?> type, Entity ent) throws Exception {
        if (type == ent.getClass()) return true;
        switch (ent.getEntityType().toString()) {
            case "WordDocument":
            case "Section":
                if (ObjectSupport.equals(type.getSimpleName(), "WidgetContainer") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            case "TextBody":
            case "HeaderFooter":
            case "TableCell":
                if (ObjectSupport.equals(type.getSimpleName(), "WTextBody") || ObjectSupport.equals(type.getSimpleName(), "WidgetContainer") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            case "Paragraph":
            case "AlternateChunk":
            case "BlockContentControl":
            case "Table":
                if (ObjectSupport.equals(type.getSimpleName(), "TextBodyItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            case "TableRow":
                if (ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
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
                if (ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            case "Field":
            case "EmbededField":
            case "MergeField":
            case "SeqField":
            case "ControlField":
                if (ObjectSupport.equals(type.getSimpleName(), "WField") || ObjectSupport.equals(type.getSimpleName(), "WTextRange") || ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            case "TextFormField":
            case "DropDownFormField":
            case "CheckBox":
                if (ObjectSupport.equals(type.getSimpleName(), "WFormField") || (ObjectSupport.equals(type.getSimpleName(), "WField")) || ObjectSupport.equals(type.getSimpleName(), "WTextRange") || ObjectSupport.equals(type.getSimpleName(), "ParagraphItem") || ObjectSupport.equals(type.getSimpleName(), "WidgetBase") || ObjectSupport.equals(type.getSimpleName(), "Entity"))
                    return true;
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * Skipped while opening. Form fields, unless importing HTML or skipping field detach, get a
     * name and a BookmarkStart; these and other fields that already have an end mark are pushed on
     * the cloned-field stack. OLE objects push their inner field.
     */
    private int onInsertField(int index, Entity entity) throws Exception {
        if (m_doc != null && !m_doc.getIsOpening()) {
            if (entity instanceof WFormField && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach()) {
                index = onInsertFormField(index, entity);
                if (((WField) entity).getFieldEnd() != null) {
                    getDocument().getClonedFields().push((WField) entity);
                }
            } else if (entity instanceof WField && ((WField) entity).getFieldEnd() != null) {
                getDocument().getClonedFields().push((WField) entity);
            } else if (entity instanceof WOleObject && ((WOleObject) entity).getField() != null && ((WOleObject) entity).getField().getFieldEnd() != null) {
                getDocument().getClonedFields().push(((WOleObject) entity).getField());
            }
        }
        return index;
    }

    /**
     * Skipped while opening. A form field without an end gets its code, marks and bookmark end; a
     * merge field may be rebuilt; a field with detached code gets that code as a text range. A
     * field mark pairs with the stack top: inserting F, then separator S, then end E pushes F,
     * sets S on F, then pops F and sets E.
     */
    private void onInsertFieldComplete(int index, Entity entity) throws Exception {
        WField field;
        if (m_doc != null && !m_doc.getIsOpening()) {
            if (entity instanceof WFormField && ((WFormField) entity).getFieldEnd() == null && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach()) {
                onInsertFormFieldComplete(index, entity);
            } else if (isMergeFieldNeedToBeUpdated(entity)) {
                onMergeFieldComplete(index, entity);
            } else if (entity instanceof WField && !StringSupport.isNullOrEmpty(((WField) entity).m_detachedFieldCode) && !m_doc.isInternalManipulation()) {
                WTextRange textRange = new WTextRange(m_doc);
                textRange.setText(((WField) entity).m_detachedFieldCode);
                ((WField) entity).m_detachedFieldCode = "";
                textRange.applyCharacterFormat(((WField) entity).getCharacterFormat());
                index++;
                // The new code text range goes right after the field through insert, so it passes
                // the full pipeline.
                this.insert(index, textRange);
            } else if (entity instanceof WFieldMark && getDocument().getClonedFields().size() > 0) {
                field = getDocument().getClonedFields().peek();
                if (((WFieldMark) entity).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
                    field.setFieldSeparator((WFieldMark) entity);
                } else {
                    field = getDocument().getClonedFields().pop();
                    field.setFieldEnd((WFieldMark) entity);
                }
            }
        }
    }

    /**
     * A merge field is rebuilt when its end mark is missing or not inside a paragraph, and only
     * outside mail merge, cloning, HTML import and skipped field detach.
     */
    private boolean isMergeFieldNeedToBeUpdated(Entity entity) throws Exception {
        return entity instanceof WMergeField && ((((WField) entity).getFieldEnd() == null) || !(((WField) entity).getFieldEnd().getOwner() instanceof WParagraph)) && !m_doc.getIsMailMerge() && !m_doc.getIsCloning() && !m_doc.getIsHTMLImport() && !m_doc.getIsSkipFieldDetach();
    }

    /**
     * Expects a paragraph owner. With the field in slot 4, the code goes to 5, a new separator to
     * 6 when none is usable, and the end right after the separator at 7; the merge result is then
     * refreshed.
     */
    private void onMergeFieldComplete(int fieldIndex, Entity entity) throws Exception {
        WMergeField mergeField = (WMergeField) entity;
        WFieldMark fieldSep = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        WTextRange fieldText = new WTextRange(m_doc);

        // The detached code is used when present and then emptied so it is not reused; otherwise
        // the field's own code is looked up.
        if (StringSupport.isNullOrEmpty(mergeField.m_detachedFieldCode))
            fieldText.setText(mergeField.findFieldCode());
        else {
            fieldText.setText(mergeField.m_detachedFieldCode);
            mergeField.m_detachedFieldCode = "";
        }
        ((WParagraph) getOwner()).getItems().insert(++fieldIndex, fieldText);
        if (mergeField.getFieldSeparator() == null || !(mergeField.getFieldSeparator().getOwner() instanceof WParagraph)) {
            mergeField.setFieldSeparator(fieldSep);
            ((WParagraph) getOwner()).getItems().insert(fieldIndex + 1, fieldSep);
        }

        // The end is placed after the separator's actual position, which may be an existing
        // separator rather than the one just made.
        fieldIndex = mergeField.getFieldSeparator().getIndexInOwnerCollection();
        mergeField.setFieldEnd(fieldEnd);
        ((WParagraph) getOwner()).getItems().insert(fieldIndex + 1, fieldEnd);
        mergeField.updateMergeFieldResult();
    }

    /**
     * An unnamed form field gets a generated name: a prefix plus a random UUID with dashes turned
     * into underscores, cut to 20 characters. "Check_" is 6 characters, leaving 14 from the UUID.
     * A text input with empty default text gets a fixed placeholder.
     */
    private int onInsertFormField(int index, Entity entity) throws Exception {
        WCheckBox checkBox;
        WTextFormField textFormField;
        WDropDownFormField dropDownField;
        String titleName;
        switch (((WFormField) entity).getFormFieldType().toString()) {
            case "CheckBox":
                checkBox = (WCheckBox) entity;
                if (checkBox.getName() == null || ObjectSupport.equals(checkBox.getName(), "")) {
                    titleName = "Check_" + GuidSupport.newUuid().toString().replace("-", "_");
                    checkBox.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "DropDown":
                dropDownField = (WDropDownFormField) entity;
                if (dropDownField.getName() == null || ObjectSupport.equals(dropDownField.getName(), "")) {
                    titleName = "Drop_" + GuidSupport.newUuid().toString().replace("-", "_");
                    dropDownField.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "TextInput":
                textFormField = (WTextFormField) entity;
                if (textFormField.getName() == null || ObjectSupport.equals(textFormField.getName(), "")) {
                    titleName = "Text_" + GuidSupport.newUuid().toString().replace("-", "_");
                    textFormField.setName(StringSupport.subString(titleName, 0, 20));
                }

                if (textFormField.getDefaultText() == null || ObjectSupport.equals(textFormField.getDefaultText(), "")) {
                    textFormField.setDefaultText("\u2002\u2002\u2002\u2002\u2002");
                }
                break;
        }

        // Items come from the owner paragraph or inline content control; any other owner leaves
        // null, and the position is returned unchanged.
        ParagraphItemCollection items = getOwner() instanceof WParagraph ? ((WParagraph) getOwner()).getItems() : getOwner() instanceof InlineContentControl ? ((InlineContentControl) getOwner()).getParagraphItems() : null;
        // A BookmarkStart is added only when neither the last item nor the item just before the
        // position is a BookmarkStart with the same name, so a field re-inserted behind its own
        // start does not get a second one.
        if (items != null && (items.getCount() <= 0 || (!(items.getLastItem() instanceof BookmarkStart) || !ObjectSupport.equals(((BookmarkStart) items.getLastItem()).getName(), ((WFormField) entity).getName()))
                && (index >= items.getCount() || index <= 0 || !(items.get(index - 1) instanceof BookmarkStart) || !ObjectSupport.equals(((BookmarkStart) items.get(index - 1)).getName(), ((WFormField) entity).getName())))) {
            // Clears any bookmark and earlier form field that already use this name.
            checkFormFieldName(((WFormField) entity).getName());
            // The position is clamped to the list count, so a position past the end becomes the
            // append slot.
            index = index < getInnerList().getCount() ? index : getInnerList().getCount();
            // During mail merge or comparing no bookmark start is added and the position is not
            // advanced.
            if (!m_doc.getIsMailMerge() && !getDocument().getIsComparing()) {
                items.insert(index, new BookmarkStart(getDocument(), ((WFormField) entity).getName()));
                index++;
            }
            return index;
        }
        return index;
    }

    /**
     * If a bookmark already has this name it is removed, and any form field with that name in a
     * section body has its name emptied, leaving the name to the field being inserted.
     */
    void checkFormFieldName(String formFieldName) throws Exception {
        Bookmark bookmark = getDocument().getBookmarks().get(formFieldName);
        if (bookmark != null) {
            getDocument().getBookmarks().remove(bookmark);
            for (Object sectionObject : getDocument().getSections()) {
                WSection section = (WSection) sectionObject;
                if (section.getBody().getFormFields() != null) {
                    WFormField formField = section.getBody().getFormFields().get(formFieldName);
                    if (formField != null) {
                        formField.setName("");
                    }
                }
            }
        }
    }

    /// <summary>
    /// Inserts the field code, field separator, field end and bookmark end after the form field.
    /// </summary>
    void onInsertFormFieldComplete(int index, Entity entity) throws Exception {
        // Builds the tail of a form field in the owner's items, starting after its position. For a
        // text input in slot 3: code at 4, separator at 5, its text range at 6 when unowned, end
        // at 7 and bookmark end at 8. Other form fields get only the code, end and bookmark end.
        WFieldMark fieldSep = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        ParagraphItemCollection items = getOwner() instanceof WParagraph ? ((WParagraph) getOwner()).getItems() : getOwner() instanceof InlineContentControl ? ((InlineContentControl) getOwner()).getParagraphItems() : null;

        if (items == null)
            return;
        WTextRange fieldCode = new WTextRange(m_doc);
        fieldCode.setText(((WFormField) entity).getFieldCode());
        // The code text takes the form field's character format so it matches the field.
        fieldCode.applyCharacterFormat(((WFormField) entity).getCharacterFormat());
        index++;
        items.insert(index, fieldCode);
        if (entity instanceof WTextFormField) {
            ((WTextFormField) entity).setFieldSeparator(fieldSep);
            index = index + 1;
            items.insert(index, fieldSep);
            if (((WTextFormField) entity).getTextRange().getOwner() == null) {
                index = index + 1;
                items.insert(index, ((WTextFormField) entity).getTextRange());
            }
            ((WTextFormField) entity).setFieldEnd(fieldEnd);
            index = index + 1;
            items.insert(index, fieldEnd);
            index = index + 1;
            items.insert(index, new BookmarkEnd(getDocument(), ((WFormField) entity).getName()));
        } else {
            ((WFormField) entity).setFieldEnd(fieldEnd);
            index = index + 1;
            items.insert(index, fieldEnd);
            index = index + 1;
            items.insert(index, new BookmarkEnd(getDocument(), ((WFormField) entity).getName()));
        }
    }

    /// <summary>
    /// Update text value from child item.
    /// </summary>
    private void updateTextFromInlineControl(WParagraph ownerPara, InlineContentControl inlineContentControl) throws Exception {
        // Each text range pushes its text into the owning paragraph, and a nested inline content
        // control is handled recursively with its own owning paragraph; other item types are
        // skipped.
        for (Object paraItemObject : inlineContentControl.getParagraphItems()) {
            ParagraphItem paraItem = (ParagraphItem) paraItemObject;
            if (paraItem instanceof WTextRange)
                ((WTextRange) paraItem).insertTextInParagraphText(ownerPara);
            else if (paraItem instanceof InlineContentControl)
                updateTextFromInlineControl(paraItem.getOwnerParagraphValue(), (InlineContentControl) paraItem);
        }
    }


    /* Properties*/
    ChangeItemsHandlerList ChangeItemsHandlers;

    /* Variables*/
    /// <summary>
    /// Bit flags; bit 0 marks that a newly added entity has a field.
    /// </summary>
    private byte m_bFlags;

}
