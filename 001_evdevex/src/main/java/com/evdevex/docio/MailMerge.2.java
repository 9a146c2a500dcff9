package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Merges record data into the fields of a document. The methods below repeat a group body once for
 * each record, or remove a group's content from a table.
 */
public class MailMerge {
    private GroupSelector m_groupSelector;
    /**
     * Counts every record merged by this instance across all groups. It is incremented once for
     * each record in onBodyGroupFound.
     */
    private int m_mergedRecordCount = 0;
    private ListSupport<DictionaryEntrySupport> m_commandsDocIO;
    private MailMergeDataSet m_dataSetDocIO;

    private String[] getTableCommand(String command) throws Exception {
        if (command == null) {
            return null;
        }

        // The limit of -1 keeps trailing empty parts, so "a b " yields "a", "b" and "".
        // Consecutive spaces also give empty parts, and a null command returns null.
        return command.split(StringSupport.charAltsToRegex(new char[]{' '}), -1);
    }

    private void removeItemsAtTableEnd(GroupSelector gs, WTable table, int endIndex, int endParaIndex, int startCellIndex, int endCellIndex, int startRowIndex, int endRowIndex) throws Exception {
        if (startRowIndex != endRowIndex) {
            // The end row is read at startRowIndex + 1, where the start trimming leaves it when
            // the rows between were removed. If the field end is the last item of the last
            // paragraph of the row's last cell, the whole row is removed. Otherwise the cells or
            // paragraphs before it are removed.
            if (endIndex == ((WParagraph)ObjectSupport.instanceOf(table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class)).getItems().getCount() - 1) {
                if (endParaIndex == table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex).getItems().getCount() - 1) {
                    if (endCellIndex == table.getRows().get(startRowIndex + 1).getCells().getCount() - 1) {
                        table.getRows().removeAt(startRowIndex + 1);
                    }
                    else {
                        removeItems(table.getRows().get(startRowIndex + 1), 0, endCellIndex + 1);
                    }

                }
                else {
                    removeItems(table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex), 0, endParaIndex + 1);
                    removeItems(table.getRows().get(startRowIndex + 1), 0, endCellIndex);
                }

            }
            else {
                removeItems((WParagraph)ObjectSupport.instanceOf(table.getRows().get(endRowIndex).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class), 0, endIndex + 1);
                removeItems(table.getRows().get(endRowIndex).getCells().get(endCellIndex), 0, endParaIndex);
                removeItems(table.getRows().get(endRowIndex), 0, endCellIndex);
            }

        }
        else {
            removeItems((WParagraph)ObjectSupport.instanceOf(table.getRows().get(endRowIndex).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class), 0, endIndex + 1);
            removeItems(table.getRows().get(endRowIndex).getCells().get(endCellIndex), 0, endParaIndex);
            removeItems(table.getRows().get(endRowIndex), 0, endCellIndex);
        }

    }

    private void emptyGroupInTableCell(GroupSelector gs) throws Exception {
        if (!(gs.getBeginGroupField().getOwner() instanceof WParagraph && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null)) {
            return;
        }

        if (gs.getEndGroupField().getFieldEnd() == null || !(gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)) {
            return;
        }
        else if (gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() == null) {
            return;
        }

        int startIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
        int startParaIndex = ((ParagraphItem)ObjectSupport.instanceOf(gs.getBeginGroupField(), ParagraphItem.class)).getOwnerParagraph().getIndexInOwnerCollection();
        int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
        int endParaIndex = ((ParagraphItem)ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class)).getOwnerParagraph().getIndexInOwnerCollection();
        WTableCell cell = (WTableCell)ObjectSupport.instanceOf(gs.getBeginGroupField().getOwnerParagraph().getOwnerEntity(), WTableCell.class);
        // Removals are made while field detaching is switched off, and it is switched back on at
        // the end of the method.
        getDocument().setIsSkipFieldDetach(true);
        // This branch is taken when the group begins after other items in a paragraph that has
        // more than one item. The tail of that paragraph is trimmed first, then the whole
        // paragraphs that lie between. After that the end paragraph sits at startParaIndex + 1.
        if (((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class)).getItems().getCount() > 1 && startIndex > 0) {
            removeItems((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class), startIndex, ((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class)).getItems().getCount());
            removeItems(cell, startParaIndex + 1, endParaIndex);
            if (endIndex == ((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class)).getItems().getCount() - 1) {
                cell.getItems().removeAt(startParaIndex + 1);
            }
            else if (((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class)).getItems().getCount() > 0) {
                removeItems((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class), 0, endIndex);
            }

        }
        else {
            removeItems(cell, startParaIndex, endParaIndex);
            // The end paragraph's index is read again because the paragraphs removed just above
            // have shifted it down.
            endParaIndex = ((ParagraphItem)ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class)).getOwnerParagraph().getIndexInOwnerCollection();
            if (startParaIndex != endParaIndex && cell.getItems().getCount() > startParaIndex + 1) {
                if (endIndex == ((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class)).getItems().getCount() - 1) {
                    cell.getItems().removeAt(startParaIndex + 1);
                }
                else if (((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class)).getItems().getCount() > 0) {
                    removeItems((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class), 0, ((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class)).getItems().getCount() + 1);
                }

            }
            else if (endIndex == ((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class)).getItems().getCount() - 1) {
                cell.getItems().removeAt(startParaIndex);
            }
            else if (((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class)).getItems().getCount() > 0) {
                removeItems((WParagraph)ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class), 0, endIndex + 1);
            }

        }

        getDocument().setIsSkipFieldDetach(false);
    }

    private void removeItems(Entity ent, int startIndex, int endIndex) throws Exception {
        switch (ent.getEntityType().toString()) {
        case "Paragraph":
            for (int i = startIndex; i < endIndex; i++) {
                ((WParagraph)ObjectSupport.instanceOf(ent, WParagraph.class)).getItems().removeAt(startIndex);
            }

            break;
        case "TableCell":
            for (int i = startIndex; i < endIndex; i++) {
                ((WTableCell)ObjectSupport.instanceOf(ent, WTableCell.class)).getItems().removeAt(startIndex);
            }

            break;
        case "TableRow":
            for (int i = startIndex; i < endIndex; i++) {
                ((WTableRow)ObjectSupport.instanceOf(ent, WTableRow.class)).getCells().removeAt(startIndex);
            }

            break;
        case "Table":
            for (int i = startIndex; i < endIndex; i++) {
                ((WTable)ObjectSupport.instanceOf(ent, WTable.class)).getRows().removeAt(startIndex);
            }

            break;
        case "TextBody":
            for (int i = startIndex; i < endIndex; i++) {
                ((WTextBody)ObjectSupport.instanceOf(ent, WTextBody.class)).getItems().removeAt(startIndex);
            }

            break;

        }
        return;
    }

    private void emptyGroupInTable(GroupSelector gs) throws Exception {
        if (!(gs.getBeginGroupField().getOwner() instanceof WParagraph && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null)) {
            return;
        }

        if (gs.getEndGroupField().getFieldEnd() == null || !(gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)) {
            return;
        }
        else if (gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() == null) {
            return;
        }

        // The _GoBack bookmarks are removed before any index is read, because removing them shifts
        // the item positions in the begin and end paragraphs.
        removeGoBackBookmark(gs);
        int startIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
        int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
        WTableCell beginGroupFieldOwnerCell = (WTableCell)ObjectSupport.instanceOf(((WParagraph)ObjectSupport.instanceOf(gs.getBeginGroupField().getOwner(), WParagraph.class)).getOwnerEntity(), WTableCell.class);
        WTableCell endGroupFieldOwnerCell = (WTableCell)ObjectSupport.instanceOf(((WParagraph)ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd().getOwner(), WParagraph.class)).getOwnerEntity(), WTableCell.class);
        int startParaIndex = ((ParagraphItem)ObjectSupport.instanceOf(gs.getBeginGroupField(), ParagraphItem.class)).getOwnerParagraph().getIndexInOwnerCollection();
        int startCellIndex = beginGroupFieldOwnerCell.getCellIndex();
        int endCellIndex = endGroupFieldOwnerCell.getCellIndex();
        int startRowIndex = ((WTableRow)ObjectSupport.instanceOf(beginGroupFieldOwnerCell.getOwner(), WTableRow.class)).getRowIndex();
        int endRowIndex = ((WTableRow)ObjectSupport.instanceOf(endGroupFieldOwnerCell.getOwner(), WTableRow.class)).getRowIndex();
        int endParaIndex = ((ParagraphItem)ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class)).getOwnerParagraph().getIndexInOwnerCollection();
        boolean isSameRowIndex = startRowIndex == endRowIndex;
        // The table is four owners above the field: paragraph, cell, row, then table.
        WTable startTable = (WTable)ObjectSupport.instanceOf(gs.getBeginGroupField().getOwner().getOwner().getOwner().getOwner(), WTable.class);
        getDocument().setIsSkipFieldDetach(true);
        RefSupport<Integer> tempRef_endCellIndex = new RefSupport<Integer>(endCellIndex);
        RefSupport<Integer> tempRef_endRowIndex = new RefSupport<Integer>(endRowIndex);
        // Removing the leading rows or cells shifts the end position, so the end cell and end row
        // come back through RefSupport with their updated indices for the trimming that follows.
        removeItemsAfterTableStart(gs, startTable, startIndex, startParaIndex, startCellIndex, tempRef_endCellIndex, startRowIndex, tempRef_endRowIndex);
        endCellIndex = tempRef_endCellIndex.getValue();
        endRowIndex = tempRef_endRowIndex.getValue();
        // When the group spans rows, the part of the end row before the field end is trimmed next.
        // When it stays in one row and begins at the very start of the cell, the whole row is
        // removed if the group ends on the last item of the cell's last paragraph. Otherwise only
        // the cell's leading content up to the field end is removed.
        if (!isSameRowIndex) {
            removeItemsAtTableEnd(gs, startTable, endIndex, endParaIndex, startCellIndex, endCellIndex, startRowIndex, endRowIndex);
        }
        else if (startIndex == 0 && startParaIndex == 0) {
            if (endParaIndex == startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount() - 1 && endIndex == ((WParagraph)ObjectSupport.instanceOf(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(endParaIndex), WParagraph.class)).getItems().getCount() - 1) {
                startTable.getRows().removeAt(startRowIndex);
            }
            else {
                removeItems(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(endParaIndex), 0, endIndex);
                removeItems(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex), 0, endParaIndex);
            }

        }

        getDocument().setIsSkipFieldDetach(false);
    }

    private void removeItemsAfterTableStart(GroupSelector gs, WTable table, int startIndex, int startParaIndex, int startCellIndex, RefSupport<Integer> endCellIndex, int startRowIndex, RefSupport<Integer> endRowIndex) throws Exception {
        if (startIndex == 0) {
            if (startParaIndex == 0) {
                if (startCellIndex == 0) {
                    if (startRowIndex != endRowIndex.getValue()) {
                        removeItems(table, startRowIndex, endRowIndex.getValue());
                        // The rows from startRowIndex up to the end row are removed, so the end
                        // row now sits at startRowIndex: start 2 and end 5 remove rows 2, 3 and 4,
                        // and the end row becomes 2.
                        endRowIndex.setValue(startRowIndex);
                    }
                    else if (startCellIndex != endCellIndex.getValue()) {
                        removeItems(table.getRows().get(startRowIndex), startCellIndex, endCellIndex.getValue());
                        endCellIndex.setValue(startCellIndex);
                    }

                }
                else if (startRowIndex != endRowIndex.getValue()) {
                    if (startCellIndex == table.getRows().get(startRowIndex).getCells().getCount() - 1) {
                        table.getRows().get(startRowIndex).getCells().removeAt(startCellIndex);
                    }
                    else {
                        removeItems(table.getRows().get(startRowIndex), startCellIndex, table.getRows().get(startRowIndex).getCells().getCount() - 1);
                    }

                    // The rows between the start row and the end row are removed only when at
                    // least one such row exists. The end row then sits directly below the start
                    // row.
                    if (startRowIndex + 1 < endRowIndex.getValue()) {
                        removeItems(table, startRowIndex + 1, endRowIndex.getValue());
                        endRowIndex.setValue(startRowIndex + 1);
                    }

                }
                else if (startCellIndex == endCellIndex.getValue()) {
                    table.getRows().get(startRowIndex).getCells().removeAt(startCellIndex);
                }
                else {
                    removeItems(table.getRows().get(startRowIndex), startCellIndex, endCellIndex.getValue());
                    endCellIndex.setValue(startCellIndex);
                }

            }
            else {
                removeItems(table.getRows().get(startRowIndex).getCells().get(startCellIndex), startParaIndex, table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount());
            }

        }
        else {
            removeItems((WParagraph)ObjectSupport.instanceOf(table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(startParaIndex), WParagraph.class), startIndex, ((WParagraph)ObjectSupport.instanceOf(table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(startParaIndex), WParagraph.class)).getItems().getCount());
            removeItems(table.getRows().get(startRowIndex).getCells().get(startCellIndex), startParaIndex + 1, table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount());
            if (startRowIndex == endRowIndex.getValue()) {
                removeItems(table.getRows().get(startRowIndex), startCellIndex + 1, endCellIndex.getValue());
                endCellIndex.setValue(startCellIndex + 1);
            }
            else {
                removeItems(table.getRows().get(startRowIndex), startCellIndex + 1, table.getRows().get(startRowIndex).getCells().getCount());
            }

            removeItems(table, startRowIndex + 1, endRowIndex.getValue());
            endRowIndex.setValue(startRowIndex + 1);
        }

    }

    private void removeGoBackBookmark(GroupSelector gs) throws Exception {
        for (int i = 0; i < gs.getBeginGroupField().getOwnerParagraph().getItems().getCount(); i++) {
            ParagraphItem item = (ParagraphItem)ObjectSupport.instanceOf(gs.getBeginGroupField().getOwnerParagraph().getItems().get(i), ParagraphItem.class);
            // The name is lower-cased before the comparison, so any capitalisation of _GoBack
            // matches.
            if (item instanceof BookmarkStart && ObjectSupport.equals(((BookmarkStart)ObjectSupport.instanceOf(item, BookmarkStart.class)).getName().toLowerCase(), "_goback") || item instanceof BookmarkEnd && ObjectSupport.equals(((BookmarkEnd)ObjectSupport.instanceOf(item, BookmarkEnd.class)).getName().toLowerCase(), "_goback")) {
                item.removeSelf();
                // The index is stepped back because removeSelf shifts the following items left,
                // and the next item would otherwise be skipped.
                i--;
            }

        }

        for (int i = 0; i < gs.getEndGroupField().getOwnerParagraph().getItems().getCount(); i++) {
            ParagraphItem item = (ParagraphItem)ObjectSupport.instanceOf(gs.getEndGroupField().getOwnerParagraph().getItems().get(i), ParagraphItem.class);
            if (item instanceof BookmarkStart && ObjectSupport.equals(((BookmarkStart)ObjectSupport.instanceOf(item, BookmarkStart.class)).getName().toLowerCase(), "_goback") || item instanceof BookmarkEnd && ObjectSupport.equals(((BookmarkEnd)ObjectSupport.instanceOf(item, BookmarkEnd.class)).getName().toLowerCase(), "_goback")) {
                item.removeSelf();
                i--;
            }

        }

    }

    private void onBodyGroupFound(IRowsEnumerator rowsEnum) throws Exception {
        GroupSelector gs = m_groupSelector;
        TextBodyPart bodyPart = new TextBodyPart();
        TextBodySelection bodySel = gs.getGroupSelection();
        // The group is copied once, before any merging, so every pasted repeat starts from the
        // unmerged fields rather than from values already merged.
        bodyPart.copy(bodySel);
        rowsEnum.reset();
        int mergedRecords = 0;
        WParagraph paragraph;
        // Bookmarks are stripped from the template copy, so none of the pasted repeats carries
        // them.
        removeBookMarks(bodyPart);
        while (checkNextRow(rowsEnum)) {
            // The enumerator is updated only when merge commands or a data set with tables are
            // present.
            if (m_commandsDocIO != null && m_commandsDocIO.getCount() > 0 || m_dataSetDocIO != null && m_dataSetDocIO.getDataSet().getCount() > 0) {
                updateEnum(gs.getGroupName(), rowsEnum);
            }

            // The item count is taken before merging so the end index can follow the items that
            // merging adds or removes: end 7, 10 items before and 12 after gives a new end of 9.
            int beforeItemsNum = bodySel.getTextBody().getItems().getCount();
            WParagraph endParagraph = (WParagraph)ObjectSupport.instanceOf(bodySel.getTextBody().getItems().get(bodySel.getItemEndIndex()), WParagraph.class);
            // The end paragraph's length is taken before merging, so its change can be used below
            // to move the paragraph item end index.
            int endGroupParaCount = bodySel.getTextBody().getItems().getCount() - 1 >= bodySel.getItemEndIndex() && endParagraph != null ? endParagraph.getItems().getCount() : 0;
            executeGroupForSelection(bodySel.getTextBody(), bodySel.getItemStartIndex(), bodySel.getItemEndIndex(), bodySel.getParagraphItemStartIndex(), bodySel.getParagraphItemEndIndex(), rowsEnum);
            m_mergedRecordCount++;
            mergedRecords++;
            bodySel.setItemEndIndex(bodySel.getItemEndIndex() + (bodySel.getTextBody().getItems().getCount() - beforeItemsNum));
            // Merging stops after the last row, or once a DataTableEnumerator has produced its
            // matching record count. A nested group's enumerator is removed from the nested set at
            // that point.
            if (rowsEnum.getIsLast() || rowsEnum instanceof DataTableEnumerator && mergedRecords == ((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getMatchingRecordsCount()) {
                if (getIsNested()) {
                    getNestedEnums().remove(gs.getGroupName());
                }

                break;
            }

            TextBodyItem item = bodySel.getTextBody().getItems().getCount() > bodySel.getItemEndIndex() ? bodySel.getTextBody().getItems().get(bodySel.getItemEndIndex()) : null;
            paragraph = (WParagraph)ObjectSupport.instanceOf(item, WParagraph.class);
            if (paragraph != null) {
                if (paragraph.getItems().getCount() > 0) {
                    // The end index moves past the end field and is corrected by how much the end
                    // paragraph changed: end 4, 6 items recorded before and 8 now gives 4 + 1 - (6
                    // - 8) = 7.
                    bodySel.setParagraphItemEndIndex((bodySel.getParagraphItemEndIndex() + 1) - (endGroupParaCount - paragraph.getItems().getCount()));
                }
                else {
                    bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount());
                }

            }

            // When the selection starts and ends in the same body item, the copy is pasted inside
            // that paragraph and the selection moves to the pasted item range.
            if (bodySel.getItemStartIndex() == bodySel.getItemEndIndex()) {
                bodyPart.pasteAt(bodySel.getTextBody(), bodySel.getItemEndIndex(), bodySel.getParagraphItemEndIndex());
                bodySel.setParagraphItemStartIndex(bodySel.getParagraphItemEndIndex());
                bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount() - 1);
            }
            else {
                bodyPart.pasteAt(bodySel.getTextBody(), bodySel.getItemEndIndex(), bodySel.getParagraphItemEndIndex());
                bodySel.setItemStartIndex(bodySel.getItemEndIndex());
                // The next selection spans exactly the body items just pasted.
                bodySel.setItemEndIndex(bodySel.getItemEndIndex() + (bodyPart.getBodyItems().getCount() - 1));
                bodySel.setParagraphItemStartIndex(bodySel.getParagraphItemEndIndex());
                paragraph = bodyPart.getBodyItems().get(bodyPart.getBodyItems().getCount() - 1) instanceof WParagraph ? (WParagraph)ObjectSupport.instanceOf(bodyPart.getBodyItems().get(bodyPart.getBodyItems().getCount() - 1), WParagraph.class) : null;
                if (paragraph != null) {
                    bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount() - 1);
                }

            }

            // The duplicate list style names are cleared after each record.
            getDocument().getSettings().setDuplicateListStyleNames("");
        }

    }
}
