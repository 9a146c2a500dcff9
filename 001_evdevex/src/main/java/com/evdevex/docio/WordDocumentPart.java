package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;

/**
 * Represents the logical portion of a Word document.
 */
public class WordDocumentPart {
    private WSectionCollection m_sections = new WSectionCollection(null);

    public WSectionCollection getSections()
            throws Exception {
        return m_sections;
    }

    /**
     * Initializes a new instance of the WordDocumentPart class.
     *
     */
    public WordDocumentPart()
            throws Exception {
    }

    /**
     * Initializes a new instance of the WordDocumentPart class with existing the word document.
     */
    /// <param name="document">The Word document to load.</param>
    public WordDocumentPart(WordDocument document)
            throws Exception {
        load(document);
    }

    /**
     * Loads the WordDocumentPart with existing the Word document.
     */
    /// <param name="document">The Word document to load.</param>
    public void load(WordDocument document)
            throws Exception {
        // Each call appends clones, so loading twice puts both sets of sections in this part.
        for (Object sectionObj : document.getSections()) {
            WSection section = (WSection) sectionObj;
            m_sections.add(section.clone());
        }
    }

    /**
     * Gets WordDocumentPart as WordDocument.
     *
     */
    public WordDocument getAsWordDocument()
            throws Exception {
        WordDocument document = new WordDocument();
        for (Object sectionObj : m_sections) {
            WSection section = (WSection) sectionObj;
            // Sections are cloned again so the returned document does not share sections with this
            // part.
            document.getSections().add(section.clone());
        }
        return document;
    }

    /**
     * Closes the Word Document Part object.
     *
     */
    public void close()
            throws Exception {
        // Nothing is released when the collection is empty.
        if (m_sections != null && m_sections.getCount() > 0) {
            WSection section = null;
            {
                for (int i = 0; i < m_sections.getCount(); i++) {
                    section = m_sections.get(i);
                    section.close();
                    section = null;
                }
            }
            m_sections.clear();
            // After this m_sections is null, so getSections returns null and the part cannot be
            // loaded or converted again.
            m_sections = null;
        }
    }

    /**
     * Get the word document part where both bookmark start and bookmark end present
     *
     */
    /// <param name="bkmkStart">Bookmark start.</param>
    /// <param name="bkmkEnd">Bookmark end.</param>
    void getWordDocumentPart(BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)
            throws Exception {
        /*   assign bookmark start and bookmarkend ownerparagraph to the variable*/
        WParagraph startParagraph = bkmkStart.getOwnerParagraph();
        WParagraph endParagraph = bkmkEnd.getOwnerParagraph();


        /* Both paragraphs outside tables, or in the same text body */
        if ((!startParagraph.getIsInCell() && !endParagraph.getIsInCell()) || startParagraph.getOwnerTextBody() == endParagraph.getOwnerTextBody()) {
            getParagraphDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd);
        }
        /** Both bookmark start and bookmark end in table cells**/
        else if (startParagraph.getIsInCell() && endParagraph.getIsInCell()) {
            getTableDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd, null);
        }
        /** Paragraph after table**/
        else if (startParagraph.getIsInCell() && !endParagraph.getIsInCell()) {
            getTableAfterParagraphDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd);
        } else if (!startParagraph.getIsInCell() && endParagraph.getIsInCell()) {
            getParagraphAfterTableDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd);
        }
    }

    /* get the section for the body to the variable*/
    private Entity getSection(Entity entity)
            throws Exception {
        // Climbs the owner chain; the entity must sit inside a WSection or the walk reaches an
        // entity with no owner.
        while (!(entity instanceof WSection)) {
            entity = entity.getOwner();
        }
        return entity;
    }

    /*bookmark start in paragraph and bkmkend in table */
    private void getParagraphAfterTableDocumentPart(WParagraph startParagraph, WParagraph endParagraph, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)
            throws Exception {
        /** To check whether the content added to the new section*/
        boolean isInSingleSection = false;
        /** Get the owner text body **/
        WTextBody textBodyStart = startParagraph.getOwnerTextBody();

        /* Table owner to the bkmkEnd */
        WTableCell bkmkEndCell = ObjectSupport.instanceOf(endParagraph.getOwnerEntity(), WTableCell.class);
        WTable bkmkEndTable = (WTable) bkmkEndCell.getOwner().getOwner();
        WTextBody textBodyEnd = bkmkEndTable.getOwnerTextBody();

        int bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();

        /**Get section index number*/
        int startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
        int endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();

        // startSectionIndex was built as the section index plus one, so subtracting one compares
        // the real section indexes.
        if ((startSectionIndex - 1) == endSectionIndex)
            isInSingleSection = true;

        /* Row index */
        int endRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection();
        int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
        // When the end sits at the head of the first cell of a later row, with only bookmark
        // markers before it, that row holds none of the bookmarked content and is left out.
        if (bkmkEndCellIndex == 0 && endRowIndex != 0 && bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph()) {
            if (isBkmkEndInFirstItem(bkmkEndCell.getParagraphs().get(0), bkmkEnd, bkmkEnd.getIndexInOwnerCollection() - 1))
                endRowIndex--;
        }

        /** If bkmkEnd table is the first item in its ownerTextBody or its first row of the table **/
        if (bkmkEndTableIndex >= 0 && endRowIndex == 0 && bkmkEndCellIndex == 0 && bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph()) {
            if ((bkmkEndCell.getChildEntities().get(0) instanceof WParagraph && bkmkEndTableIndex == 0)) {
                WParagraph firstParagraph = ObjectSupport.instanceOf(bkmkEndCell.getChildEntities().get(0), WParagraph.class);
                if (isBkmkEndInFirstItem(firstParagraph, bkmkEnd, bkmkEnd.getIndexInOwnerCollection() - 1)) {
                    // Inserts a new paragraph that holds the bookmark end at the top of the end
                    // body, so that the paragraph-to-paragraph path can be used; this changes the
                    // source body.
                    WParagraph insertFirstpara = new WParagraph(textBodyEnd.getDocument());
                    insertFirstpara.getItems().add(firstParagraph.getItems().get(bkmkEnd.getIndexInOwnerCollection()));
                    textBodyEnd.getChildEntities().insert(0, insertFirstpara);
                    getParagraphDocumentPart(startParagraph, insertFirstpara, bkmkStart, bkmkEnd);
                    return;
                }
            } else if (bkmkEndTableIndex > 0) {
                ObjectSupport.instanceOf(textBodyEnd.getItems().get(bkmkEndTableIndex - 1), WParagraph.class).getItems().add(bkmkEnd);
                getParagraphDocumentPart(startParagraph, ObjectSupport.instanceOf(textBodyEnd.getItems().get(bkmkEndTableIndex - 1), WParagraph.class), bkmkStart, bkmkEnd);
                return;
            }
        }

        int startParagraphIndex = startParagraph.getIndexInOwnerCollection();
        int bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
        addFirstSectionToDocumentPart(startParagraphIndex, bkmkEndTableIndex, textBodyStart, bkmkStartNextItemIndex, (bkmkEndTableIndex - 1), isInSingleSection, ObjectSupport.instanceOf(textBodyStart.getOwner(), WSection.class).cloneWithoutBodyItems());
        if (isInSingleSection == false) {
            addInBetweenSections(startSectionIndex, endSectionIndex, textBodyStart.getDocument());
            // Passing true as the first-end flag makes this copy only the items before the table,
            // with no partial paragraph.
            addLastSectionToDocumentPart(bkmkEndTableIndex, -1, bkmkEndTable.getOwnerTextBody(), true, isInSingleSection);
            // Must run after the last section is added, because the table rows go into the body of
            // the final entry of m_sections.
            bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, endRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), m_sections.get(m_sections.getCount() - 1).getBody());
        } else
            bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, endRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), m_sections.get(0).getBody());
    }

    /** Get the document part when the bookmark start is in a table and the bookmark end in a paragraph**/
    private void getTableAfterParagraphDocumentPart(WParagraph startParagraph, WParagraph endParagraph, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)
            throws Exception {
        WTableCell bkmkStartCell = ObjectSupport.instanceOf(startParagraph.getOwnerEntity(), WTableCell.class);
        WTableCell bkmkEndCell = null;
        /* Table owner to the bkmkStart */
        WTable bkmkStartTable = (WTable) bkmkStartCell.getOwner().getOwner();
        int startRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
        int endRowIndex = -1;
        /** Cell index, where the bookmark present in row of table**/
        if (bkmkStart.getColumnFirst() != -1 && bkmkStart.getColumnLast() != -1) {
            endRowIndex = bkmkStartTable.getLastRow().getIndexInOwnerCollection();
            if (bkmkStart.getColumnFirst() < bkmkStartTable.getRows().get(startRowIndex).getCells().getCount() && bkmkStart.getColumnLast() < bkmkStartTable.getRows().get(endRowIndex).getCells().getCount()) {
                bkmkStartCell = bkmkStartTable.getRows().get(startRowIndex).getCells().get(bkmkStart.getColumnFirst());
                bkmkEndCell = bkmkStartTable.getRows().get(endRowIndex).getCells().get(bkmkStart.getColumnLast());
            }

            bkmkStartCell.getIndexInOwnerCollection();
            bkmkEndCell.getIndexInOwnerCollection();
            /** Get the Bookmark document part**/
            getTableDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd, bkmkEndCell);
        } else {
            int bkmkStratTableIndex = bkmkStartTable.getIndexInOwnerCollection();
            int bkmkEndParagraphIndex = endParagraph.getIndexInOwnerCollection();
            int bkmkEndPreviousItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1;
            WTextBody textBodyStart = (WTextBody) bkmkStartTable.getOwner();
            WTextBody textBodyEnd = (WTextBody) endParagraph.getOwner();
            boolean isInSingleSection = false;
            /**Get section index number*/
            int startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
            int endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();

            if ((startSectionIndex - 1) == endSectionIndex)
                isInSingleSection = true;
            boolean isFirstBkmkEnd = false;
            /** To check whether the bookmark end is first item in its ownerparagraph or not**/
            isFirstBkmkEnd = isBkmkEndInFirstItem(endParagraph, bkmkEnd, bkmkEndPreviousItemIndex);
            /* if the bkmkEnd is the first item of its paragraph*/
            if (textBodyStart == textBodyEnd && textBodyStart.getChildEntities().get(bkmkStratTableIndex + 1) == endParagraph && isFirstBkmkEnd) {
                getTableDocumentPart(startParagraph, endParagraph, bkmkStart, bkmkEnd, bkmkEndCell);
                return;
            } else {
                /** Copy the start table sectionProperties to clone Section**/
                WSection section = ObjectSupport.instanceOf(getSection(bkmkStartTable), WSection.class).cloneWithoutBodyItems();
                /** Get the content document part of Bookmark start Table documentPart**/
                bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, startRowIndex, bkmkStartTable.getLastRow().getIndexInOwnerCollection(), 0, bkmkStartTable.getLastCell().getIndexInOwnerCollection(), section.getBody());
                addFirstSectionToDocumentPart(bkmkStratTableIndex + 1, bkmkEndParagraphIndex, bkmkStartTable.getOwnerTextBody(), -1, -1, isInSingleSection, section);

                // Everything already lies in the first section and no partial end paragraph is
                // needed.
                if (isFirstBkmkEnd && isInSingleSection)
                    return;
                /* the bookmark end not in the first of its paragraph, or in another section*/
                else {
                    addInBetweenSections(startSectionIndex, endSectionIndex, textBodyStart.getDocument());
                    if (isFirstBkmkEnd)
                        bkmkEndParagraphIndex--;
                    addLastSectionToDocumentPart(bkmkEndParagraphIndex, bkmkEndPreviousItemIndex, endParagraph.getOwnerTextBody(), isFirstBkmkEnd, isInSingleSection);
                }
            }
        }
    }

    /**Get the part of table if both the bookmark start and bookmark end present in the table**/
    private void getTableDocumentPart(WParagraph startParagraph, WParagraph endParagraph, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd, WTableCell bkmkEndCell)
            throws Exception {
        WTableCell bkmkStartCell = ObjectSupport.instanceOf(startParagraph.getOwnerEntity(), WTableCell.class);
        // The end cell is either the cell holding the end paragraph or the last cell of a table
        // directly before it; if neither is found, nothing is added.
        if (endParagraph.getIsInCell())
            bkmkEndCell = ObjectSupport.instanceOf(endParagraph.getOwnerEntity(), WTableCell.class);
        else if (endParagraph.getPreviousSibling() instanceof WTable)
            bkmkEndCell = ObjectSupport.instanceOf(endParagraph.getPreviousSibling(), WTable.class).getLastCell();
        /* Table owner to the bkmkStart */
        if (bkmkStartCell != null && bkmkEndCell != null) {
            WTableCell tempBkmkEndCell = bkmkEndCell;
            WTable bkmkStartTable = (WTable) bkmkStartCell.getOwner().getOwner();

            WTable bkmkEndTable = (WTable) bkmkEndCell.getOwner().getOwner();
            WSection section = ObjectSupport.instanceOf(bkmkStartTable.getOwnerTextBody().getOwner(), WSection.class).cloneWithoutBodyItems();

            int bkmkStartRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
            int bkmkEndRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection();
            int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
            int bkmkStartCellIndex = bkmkStartCell.getIndexInOwnerCollection();

            boolean isInSingleSection = false;//To check the bookmark start and bookmark end present in the same section
            int bkmkStartSectionIndex = getSection(bkmkStartTable).getIndexInOwnerCollection() + 1;
            int bkmkEndSectionIndex = getSection(bkmkEndTable).getIndexInOwnerCollection();

            if ((bkmkStartSectionIndex - 1) == bkmkEndSectionIndex)
                isInSingleSection = true;

            /** Resolve the actual start and end cell indexes of the bookmark**/
            {
                RefSupport<Integer> bkmkEndRowIndex_ref = new RefSupport<Integer>(bkmkEndRowIndex);
                RefSupport<Integer> bkmkStartCellIndex_ref = new RefSupport<Integer>(bkmkStartCellIndex);
                RefSupport<Integer> bkmkEndCellIndex_ref = new RefSupport<Integer>(bkmkEndCellIndex);
                // The row and cell indexes passed by reference may be replaced with the resolved
                // bookmark bounds; the start row index is passed by value and stays as it is.
                bkmkStart.getBookmarkStartAndEndCell(bkmkStartCell, bkmkEndCell, tempBkmkEndCell, bkmkStartTable, bkmkEndTable, ObjectSupport.instanceOf(bkmkStart, BookmarkStart.class), ObjectSupport.instanceOf(bkmkEnd, BookmarkEnd.class), bkmkStartRowIndex, bkmkEndRowIndex_ref, bkmkStartCellIndex_ref, bkmkEndCellIndex_ref);
                bkmkEndRowIndex = bkmkEndRowIndex_ref.getValue();
                bkmkStartCellIndex = bkmkStartCellIndex_ref.getValue();
                bkmkEndCellIndex = bkmkEndCellIndex_ref.getValue();
            }
            // Within one table a single section gets the cell range; across tables the start table
            // runs from its start row to its last row.
            if (bkmkStartTable == bkmkEndTable) {
                bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, bkmkStartRowIndex, bkmkEndRowIndex, bkmkStartCellIndex, bkmkEndCellIndex, section.getBody());
                m_sections.add(section);
            } else {
                bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, bkmkStartRowIndex, bkmkStartTable.getRows().getCount() - 1, 0, bkmkStartTable.getLastCell().getIndexInOwnerCollection(), section.getBody());

                int bkmkStartTableIndex = bkmkStartTable.getIndexInOwnerCollection();
                int bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();

                if (isInSingleSection) {
                    /**Clone the secondtable to same section**/
                    addSectionBodyItems(bkmkStartTableIndex + 1, bkmkEndTableIndex, bkmkStartTable.getOwnerTextBody(), section);
                    bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, bkmkEndRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), section.getBody());
                    m_sections.add(section);

                } else {
                    /** clone the the content document part of bkmkStartTable**/
                    addSectionBodyItems(bkmkStartTableIndex + 1, bkmkStartTable.getOwnerTextBody().getChildEntities().getCount(), bkmkStartTable.getOwnerTextBody(), section);
                    m_sections.add(section);
                    /** Between first and second section of body will be placed**/
                    addInBetweenSections(bkmkStartSectionIndex, bkmkEndSectionIndex, bkmkStartTable.getDocument());
                    /**Get the section of endTable**/
                    WSection lastSection = ObjectSupport.instanceOf(getSection(bkmkEndTable), WSection.class).cloneWithoutBodyItems();
                    // The end section gets the end body's items that come before the end table,
                    // followed by the table rows through the end row.
                    addSectionBodyItems(0, bkmkEndTableIndex, bkmkEndTable.getOwnerTextBody(), lastSection);
                    bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, bkmkEndRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), lastSection.getBody());
                    m_sections.add(lastSection);
                }
            }
        }
    }

    /**Add the secondtable to section based on indexes**/
    private void addSectionBodyItems(int startItemIndex, int endItemIndex, WTextBody textBody, WSection section)
            throws Exception {
        // The start bound is included and the end bound excluded; for example, (3, 7) copies items 3, 4, 5 and 6.
        for (int i = startItemIndex; i < endItemIndex; i++) {
            TextBodyItem item = (TextBodyItem) textBody.getChildEntities().get(i).cloneInt();
            section.getBody().getItems().addToInnerList(item);
        }
    }

    /**Get the document part between bookmark start and bookmark end paragraphs**/
    private void getParagraphDocumentPart(WParagraph paraStart, WParagraph paraEnd, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)
            throws Exception {
        WTextBody startTextBody = paraStart.getOwnerTextBody();
        WTextBody endTextBody = paraEnd.getOwnerTextBody();
        WSection section;

        int startParagraphIndex = paraStart.getIndexInOwnerCollection();
        int bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
        int endParagraphIndex = paraEnd.getIndexInOwnerCollection();
        int bkmkEndPreviosItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1;
        boolean isInSingleSection = false;

        /**Get section index on the body text **/
        int startSectionIndex = getSection(startTextBody).getIndexInOwnerCollection() + 1;
        int endSectionIndex = getSection(endTextBody).getIndexInOwnerCollection();

        /**check whether the content from bookmark start to bookmark end present in the  same section**/
        if ((startSectionIndex - 1) == endSectionIndex)
            isInSingleSection = true;

        /***Content bookmark start to bookmark end present in the  same section**/
        if (isInSingleSection) {
            section = ObjectSupport.instanceOf(startTextBody.getOwnerSection(startTextBody), WSection.class);
            if (section != null) {
                section = section.cloneWithoutBodyItems();
                TextBodySelection textSel = new TextBodySelection(bkmkStart, bkmkEnd);
                // The selection indexes point at the bookmark markers themselves, so moving the
                // start forward by one and the end back by one leaves both markers out of the
                // copied content.
                textSel.setParagraphItemStartIndex(textSel.getParagraphItemStartIndex() + 1);
                textSel.setParagraphItemEndIndex(textSel.getParagraphItemEndIndex() - 1);
                TextBodyPart textPart = new TextBodyPart(textSel);
                // The loop ends only when textPart is empty, so each add must take the item out of
                // textPart's collection.
                while (textPart.getBodyItems().getCount() != 0)
                    section.getBody().getChildEntities().add(textPart.getBodyItems().get(0));
                m_sections.add(section);
            }
        } else {
            /** First section of the document part**/
            addFirstSectionToDocumentPart(startParagraphIndex, endParagraphIndex, startTextBody, bkmkStartNextItemIndex, bkmkEndPreviosItemIndex, isInSingleSection, ObjectSupport.instanceOf(getSection(startTextBody), WSection.class).cloneWithoutBodyItems());
            if ((startSectionIndex - 1) != endSectionIndex)
                addInBetweenSections(startSectionIndex, endSectionIndex, ObjectSupport.instanceOf(startTextBody.getOwner().getOwner(), WordDocument.class));
            /** To check whether the bookmark end is first item in its ownerparagraph or not**/
            boolean IsFirstBkmkEnd = isBkmkEndInFirstItem(paraEnd, bkmkEnd, bkmkEndPreviosItemIndex);
            /* if the bkmkEnd is the first item of its paragraph*/
            if (!((isInSingleSection && IsFirstBkmkEnd)))
                addLastSectionToDocumentPart(endParagraphIndex, bkmkEndPreviosItemIndex, endTextBody, IsFirstBkmkEnd, isInSingleSection);
        }
    }

    /**This function updates the last section to document part**/
    private void addLastSectionToDocumentPart(int endParagraphIndex, int bkmkEndPreviosItemIndex, WTextBody endTextBody, boolean IsFirstBkmkEnd, boolean isInSingleSection)
            throws Exception {
        // When the end lies in another section, a new last section gets the end body's items
        // before the end paragraph; passing true here bounds the copy at endParagraphIndex.
        if (isInSingleSection == false)
            addFirstSectionToDocumentPart(0, endParagraphIndex, endTextBody, 0, -1, true, ObjectSupport.instanceOf(getSection(endTextBody), WSection.class).cloneWithoutBodyItems());
        if (!IsFirstBkmkEnd) {
            // The partial end paragraph joins the first section in the single-section case,
            // otherwise the section just added.
            WSection section = isInSingleSection ? m_sections.get(0) : m_sections.get(m_sections.getCount() - 1);
            WParagraph paragraph = ObjectSupport.instanceOf(ObjectSupport.instanceOf(endTextBody.getItems().get(endParagraphIndex), WParagraph.class).clone(), WParagraph.class);
            // Keeps only the items before the bookmark end; for example, an end at item 4 gives a
            // previous index of 3, so items 0 to 3 stay.
            while ((bkmkEndPreviosItemIndex + 1) < paragraph.getItems().getCount()) {
                if (endTextBody.getDocument().getIsComparing())
                    paragraph.getItems().removeAt(bkmkEndPreviosItemIndex + 1);
                else
                    paragraph.getItems().removeFromInnerList(bkmkEndPreviosItemIndex + 1);
            }
            paragraph.updateTextFromItems();
            section.getBody().getChildEntities().add(paragraph);
        }
    }

    /** Function to add the inbetweensections*/
    private void addInBetweenSections(int startSectionIndex, int endSectionIndex, WordDocument document)
            throws Exception {
        // startSectionIndex is already one past the start section, so only the sections strictly
        // between start and end are cloned; for example, a start in section 1 and an end in
        // section 4 clone sections 2 and 3.
        for (int i = startSectionIndex; i < endSectionIndex; i++) {
            m_sections.add(document.getSections().get(i).clone());
        }
    }

    /**This function is used to add the first section data to document part**/
    private void addFirstSectionToDocumentPart(int startParagraphIndex, int endParagraphIndex, WTextBody startTextBody, int bkmkStartNextItemIndex, int bkmkEndPreviosItemIndex, boolean isInSingleSection, WSection section)
            throws Exception {
        /* if bookmark end is in single section*/
        int endItemIndex = isInSingleSection ? endParagraphIndex : startTextBody.getChildEntities().getCount();
        for (int i = startParagraphIndex; i < endItemIndex; i++) {
            TextBodyItem bodyItem = ObjectSupport.instanceOf(startTextBody.getChildEntities().get(i), TextBodyItem.class);
            // Only the first copied item is trimmed, and only when a bookmark start index was
            // given; callers pass -1 or 0 to copy that item whole.
            if ((startParagraphIndex == i) && bkmkStartNextItemIndex > 0) {
                WParagraph paragraph = ObjectSupport.instanceOf(ObjectSupport.instanceOf(bodyItem, WParagraph.class).clone(), WParagraph.class);
                /* Remove the bookmarkstart item from its Paragraph */
                for (; bkmkStartNextItemIndex > 0; bkmkStartNextItemIndex--)
                    paragraph.getItems().removeFromInnerList(0);
                paragraph.updateTextFromItems();

                // A paragraph left empty by the trim is dropped, except while the document is
                // comparing.
                if (paragraph.getChildEntities().getCount() > 0 || startTextBody.getDocument().getIsComparing())
                    section.getBody().getChildEntities().add(paragraph);
            } else {
                section.getBody().getChildEntities().add(bodyItem.clone());
            }
        }
        // The section is appended even when nothing was copied into it, so later code can still
        // address it as the first or last entry.
        m_sections.add(section);
    }

    /** Check whether the bookmark end is first item of the paragraph**/
    private boolean isBkmkEndInFirstItem(WParagraph paragraph, ParagraphItem bkmkEnd, int bkmkEndPreviosItemIndex)
            throws Exception {
        // The end counts as first when only bookmark starts and ends come before it; with an index
        // of -1 (end at item 0) the loop does not run and the result is true.
        for (int i = 0; i <= bkmkEndPreviosItemIndex; i++) {
            if ((!(paragraph.getItems().get(i) instanceof BookmarkStart)) && (!(paragraph.getItems().get(i) instanceof BookmarkEnd)))
                return false;
        }
        return true;
    }
}
