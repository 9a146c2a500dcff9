package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
    /**
     * Transitional and strict WordprocessingML namespaces; getIsStrict selects which one
     * attributes are read from.
     */
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;
    private WCharacterFormat m_currentRunFormat;

    private class BookmarkInfo
    {
        /**
         * Copies the two string references; returns null if copying throws.
         */
        public BookmarkInfo clone()
        {
            try {
                BookmarkInfo bookmarkInfo_clone = new BookmarkInfo();
                bookmarkInfo_clone.bookmarkId = this.bookmarkId;
                bookmarkInfo_clone.bookmarName = this.bookmarName;
                return bookmarkInfo_clone;
            } catch (Exception ex) {
                return null;
            }
        }

        String bookmarkId;
        String bookmarName;
    }

    /// <summary>
    /// Parses the simple field.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="paraItems">The para items.</param>
    private boolean parseFieldSimple(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        String instr = reader.getAttribute("instr", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);

        // With no instr attribute, the element's inner XML is used as the field code after
        // modifyText.
        if (StringSupport.isNullOrEmpty(instr))
            instr = modifyText(reader.readInnerXml());

        WField field = new WField(m_doc);
        // createFieldByType can return a different instance than the one built above, so field is
        // reassigned and every later call goes to the returned object.
        field = field.createFieldByType(instr, FieldType.FieldUnknown);
        field.updateFieldCode(instr);

        WTextRange fieldTextRange = new  WTextRange(m_doc);
        fieldTextRange.setText(instr);

        // The code text range copies the field's format after the directional override, so both
        // carry the same formatting; with no current run format neither is formatted.
        if (m_currentRunFormat != null) {
            field.applyCharacterFormat(m_currentRunFormat);
            applyDirectionalOverride(field.getCharacterFormat());
            fieldTextRange.applyCharacterFormat(field.getCharacterFormat());
        }

        // Checked before the TOC is registered below, so a field already keyed in getTOC is
        // treated as an ordinary field rather than getting a second TableOfContent.
        boolean isTOC = field.getFieldType().getEnumValue() == FieldType.FieldTOC.getEnumValue()
                && !m_doc.getTOC().containsKey(field);
        if (isTOC) {
            RefSupport<Integer> supportedElementFlagRef = new RefSupport<>(m_doc.m_supportedElementFlag_2);
            m_doc.setTriggerElement(supportedElementFlagRef, 0X000F);
            // RefSupport holds its own copy of the int, so the updated flags must be copied back
            // here or setTriggerElement's change is lost.
            m_doc.m_supportedElementFlag_2 = supportedElementFlagRef.getValue();
            TableOfContent toc  = new TableOfContent(m_doc, field.getFormattingString());
            m_doc.getTOC().add(field, toc);
            // The TableOfContent takes the field's place in the item list, followed by the code
            // text.
            addItem(toc, paraItems);
            paraItems.add(fieldTextRange);
        } else {
            addItem(field, paraItems);
            paraItems.add(fieldTextRange);
        }
        WFieldMark fieldMark = null;
        // A self-closing field has no result: the separator and end are added at once and attached
        // to this field, even for a TOC, and false tells the caller no child items were read.
        if (reader.getIsEmptyElement()) {
            fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
            addItem(fieldMark,paraItems);
            field.setFieldSeparator(fieldMark);
            fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
            addItem(fieldMark,paraItems);
            field.setFieldEnd(fieldMark);
            // Return values: false for a self-closing field, true after child items were read.
            return false;
        }
        fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        addItem(fieldMark,paraItems);
        // When isTOC is set, line 65 has already keyed this field, so the separator goes to the
        // TOC's own field rather than to this one.
        if(isTOC && m_doc.getTOC().containsKey(field)) {
            ((TableOfContent)m_doc.getTOC().get(field)).getTOCField().setFieldSeparator(fieldMark);
        } else {
            field.setFieldSeparator(fieldMark);
        }
        // Child items are read between the separator and the end mark, so the item order is field,
        // code text, separator, result, end.
        parseParagraphItems(reader, paraItems);
        fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        addItem(fieldMark,paraItems);
        if (isTOC && m_doc.getTOC().containsKey(field)) {
            ((TableOfContent)m_doc.getTOC().get(field)).getTOCField().setFieldEnd(fieldMark);
        } else {
            field.setFieldEnd(fieldMark);
        }
        return true;
    }

    /**
     * Linear scan returning the first entry with a matching non-null id; null if none matches,
     * including a null bookmarkId.
     */
    private String getBookmarkName(String bookmarkId) throws Exception {
        for (int i = 0; i < getBookmarkNames().getCount(); i++) {
            if (getBookmarkNames().get(i).bookmarkId != null && getBookmarkNames().get(i).bookmarkId.equals(bookmarkId)) {
                return getBookmarkNames().get(i).bookmarName;
            }
        }
        return null;
    }

    /**
     * Removes only the first matching entry; duplicate ids need one call per entry.
     */
    private boolean removeBookmarkName(String bookmarkId) throws Exception {
        for (int i = 0; i < getBookmarkNames().getCount(); i++) {
            if (getBookmarkNames().get(i).bookmarkId != null && getBookmarkNames().get(i).bookmarkId.equals(bookmarkId)) {
                getBookmarkNames().removeAt(i);
                return true;
            }
        }
        return false;
    }

    /// <summary>
    /// Parses the bookmark end.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="paraItems">The para items.</param>
    private void parseBookmarkEnd(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        // The id is read from the AML core namespace for Word 2003 XML and otherwise from the
        // transitional namespace, even in strict mode.
        String bookmarkID = reader.getAttribute("id", (getIsWord2003ML()) ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        String bookmarkName = getBookmarkName(bookmarkID);
        // An end whose id has no open start is dropped.
        if (bookmarkName != null)
        {
            BookmarkEnd bkmk = new BookmarkEnd(m_doc, bookmarkName);
            String displacedByCustomXml = reader.getAttribute("displacedByCustomXml", (getIsStrict()) ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            if (!StringSupport.isNullOrEmpty(displacedByCustomXml))
                bkmk.setDisplacedByCustomXml(displacedByCustomXml);
            paraItems.add(bkmk);
            // Removed after adding so a later end with the same id no longer resolves.
            removeBookmarkName(bookmarkID);
        }
    }

    /// <summary>
    /// Parses the bookmark end.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="ent">The owner entity.</param>
    private void parseBookmarkEnd(XmlReaderSupport reader, IEntity ent) throws Exception
    {
        String bookmarkID = reader.getAttribute("id", (getIsWord2003ML()) ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        String bookmarkName = getBookmarkName(bookmarkID);
        String displacedByCustomXml = reader.getAttribute("displacedByCustomXml", (getIsStrict()) ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        BookmarkEnd bookmarkEnd = null;
        WTable table = getOwnerTable(ent);
        boolean isAfterTable = false;
        // Set only when the owner's last child is a table with at least one row; the end then goes
        // into the last paragraph of that row's last cell.
        isAfterTable = (table != null) && (table.getLastRow() != null);
        if (bookmarkName != null)
        {
            WParagraph para = getOwnerParagraph(ent,isAfterTable);

            if (isAfterTable)
                para = getEndParagraph(table.getLastRow());
            // If the owner's content ends in an alternate chunk, the end is stored with that chunk
            // and nothing below runs, so the id stays in the pending bookmark list.
            if (!isUpdateBkmkEnd(bookmarkEnd, bookmarkName, ent, displacedByCustomXml, isAfterTable))
            {

                Bookmark bookmark = m_doc.getBookmarks().findByName(bookmarkName);
                if (para != null && bookmark != null)
                {
                    bookmarkEnd = para.appendBookmarkEnd(bookmarkName);
                    if (!StringSupport.isNullOrEmpty(displacedByCustomXml))
                    {
                        bookmarkEnd.setDisplacedByCustomXml(displacedByCustomXml);
                    }

                    removeBookmarkName(bookmarkID);
                    // Placement rule: no owner, a cell or a block content control gives
                    // after-paragraph-mark; a row gives after-cell-mark; a table gives
                    // after-row-mark; otherwise, following a table, after-table-mark. A cell whose
                    // last child is a table falls to after-table-mark.
                    if (((ent == null || ent instanceof WTableCell) || ent instanceof BlockContentControl) && !isAfterTable)
                    {
                        bookmarkEnd.setIsAfterParagraphMark(true);
                    }

                    else if (ent instanceof WTableRow)
                    {
                        bookmarkEnd.setIsAfterCellMark(true);
                    }
                    else if (ent instanceof WTable)
                    {
                        bookmarkEnd.setIsAfterRowMark(true);
                    }
                    else if (isAfterTable)
                        bookmarkEnd.setIsAfterTableMark(true);

                }
                else
                {
                    bookmarkEnd = new BookmarkEnd(m_doc, bookmarkName);
                    if (!StringSupport.isNullOrEmpty(displacedByCustomXml))
                    {
                        bookmarkEnd.setDisplacedByCustomXml(displacedByCustomXml);
                    }

                    getBookMarkCollection().add(bookmarkEnd); // add bk mark end
                }
            }
        }

    }

    /// <summary>
    /// Checks to update the BookmarkEnd in AltChunks
    /// </summary>
    /// <param name="bkmkEnd">The Bookmark End.</param>
    /// <param name="bkmkName">The Bookmark name.</param>
    /// <param name="entity">The owner entity.</param>
    /// <param name="displacedByCustomXml">The displacedByCustomXml attribute value.</param>
    /// <param name="isAfterTable">The table value indicating if its after table or in the cell.</param>
    private boolean isUpdateBkmkEnd(BookmarkEnd bkmkEnd, String bkmkName, IEntity entity, String displacedByCustomXml, boolean isAfterTable) throws Exception
    {
        boolean isAltChunkBkmk = false;
        Entity lastItem = null;
        WTextBody lastBody = null;

        // Checks whether the last item of the owner entity is an AltChunk.
        if (entity != null)
        {
            switch (entity.getEntityType().toString())
            {
                case "TableCell":
                    lastItem = (Entity)((entity instanceof WTableCell) ? (WTableCell)entity : null).getChildEntities().getLastItem();
                if (lastItem != null && lastItem instanceof AlternateChunk)
                    isAltChunkBkmk = true;
                break;
                case "TableRow":
                    lastItem = (Entity)((entity instanceof WTableRow) ? (WTableRow)entity : null).getChildEntities().getLastItem();
                if (lastItem != null && lastItem instanceof WTableCell)
                {
                    lastItem = (Entity)((lastItem instanceof WTableCell) ? (WTableCell)lastItem : null).getChildEntities().getLastItem();
                    if (lastItem != null && lastItem instanceof AlternateChunk)
                        isAltChunkBkmk = true;
                }
                break;
                case "Table":
                    lastItem = (Entity)((entity instanceof WTable) ? (WTable)entity : null).getLastCell();
                if (lastItem != null && lastItem instanceof WTableCell)
                {
                    lastItem = (Entity)((lastItem instanceof WTableCell) ? (WTableCell)lastItem : null).getChildEntities().getLastItem();
                    if (lastItem != null && lastItem instanceof AlternateChunk)
                        isAltChunkBkmk = true;
                }
                break;
                case "HeaderFooter":
                    lastItem = (Entity)((entity instanceof HeaderFooter) ? (HeaderFooter)entity : null).getChildEntities().getLastItem();
                if (lastItem != null && lastItem instanceof AlternateChunk)
                    isAltChunkBkmk = true;
                break;
                case "Footnote":
                    lastBody = ((entity instanceof WFootnote) ? ((WFootnote)entity) : null).getTextBody();
                if (lastBody.getChildEntities().getLastItem() != null && lastBody.getChildEntities().getLastItem() instanceof AlternateChunk)
                    isAltChunkBkmk = true;
                break;
                case "Comment":
                    lastBody = ((entity instanceof WComment) ? ((WComment)entity) : null).getTextBody();
                if (lastBody.getChildEntities().getLastItem() != null && lastBody.getChildEntities().getLastItem() instanceof AlternateChunk)
                    isAltChunkBkmk = true;
                break;
                case "BlockContentControl":
                    lastBody = ((entity instanceof BlockContentControl) ? ((BlockContentControl)entity) : null).getTextBody();
                    if (lastBody.getChildEntities().getLastItem() != null && lastBody.getChildEntities().getLastItem() instanceof AlternateChunk)
                        isAltChunkBkmk = true;
                break;
            }
        }
        else
        {
            lastItem = m_doc.getLastSection().getBody().getChildEntities().getLastItem();
            if (lastItem != null && lastItem instanceof AlternateChunk)
                isAltChunkBkmk = true;
            else if (lastItem != null && lastItem instanceof WTable)
            {
                lastItem = (Entity)((lastItem instanceof WTable) ? (WTable)lastItem : null).getLastCell();
                if (lastItem != null && lastItem instanceof WTableCell)
                {
                    lastItem = (Entity)((lastItem instanceof WTableCell) ? (WTableCell)lastItem : null).getChildEntities().getLastItem();
                    if (lastItem != null && lastItem instanceof AlternateChunk)
                        isAltChunkBkmk = true;
                }
            }
        }
        //Update Bookmark in AltChunk
        if (m_doc.getLastSection() != null && isAltChunkBkmk)
        {
            int altChunkCount = m_doc.getLastSection().getBody().getAlternateChunkCollection().getCount();
            if (altChunkCount > 0)
            {
                // The end is attached to the last alternate chunk of the last section's body,
                // whichever owner entity was checked above.
                AlternateChunk altChunk = (AlternateChunk)m_doc.getLastSection().getBody().getAlternateChunkCollection().get(altChunkCount - 1);
                // Reassigning bkmkEnd only changes this method's local copy; the caller's variable
                // stays null, and the end is reachable only through the alternate chunk's bookmark
                // list.
                bkmkEnd = new BookmarkEnd(m_doc, bkmkName);
                if (!StringSupport.isNullOrEmpty(displacedByCustomXml))
                {
                    bkmkEnd.setDisplacedByCustomXml(displacedByCustomXml);
                }
                altChunk.getAltChunkBookmarks().add(bkmkEnd);
                bkmkEnd.setIsAfterParagraphMark(true);
                if (entity instanceof WTableRow)
                {
                    bkmkEnd.setIsAfterCellMark(true);
                }
                else if (entity instanceof WTable)
                {
                    bkmkEnd.setIsAfterRowMark(true);
                }
                else if (isAfterTable)
                {
                    bkmkEnd.setIsAfterTableMark(true);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Null when the cell is empty or its last item is not a paragraph.
     */
    private WParagraph getEndParagraph(WTableCell cell) throws Exception
    {
        WParagraph para = null;
        if (cell.getItems() != null && cell.getItems().getCount() > 0)
            para = (WParagraph)((cell.getItems().get(cell.getItems().getCount() - 1) instanceof WParagraph) ? cell.getItems().get(cell.getItems().getCount() - 1) : null);
        return para;
    }

    /**
     * Uses the last cell only; null for a row without cells.
     */
    private WParagraph getEndParagraph(WTableRow row) throws Exception
    {
        WParagraph para = null;
        if (row.getCells().getCount() > 0)
            para = getEndParagraph(row.getCells().get(row.getCells().getCount() - 1));
        return para;
    }

    /// <summary>
    /// Parses the bookmark start.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="paraItems">The para items.</param>
    private void parseBookmarkStart(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        String name = reader.getAttribute("name", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
        String id = reader.getAttribute("id", ((getIsWord2003ML()) ? "http://schemas.microsoft.com/aml/2001/core" : (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main")));
        BookmarkStart bookmarkStart = new BookmarkStart(m_doc, name);
        String colIndex = reader.getAttribute("colFirst", ((getIsWord2003ML()) ? "http://schemas.microsoft.com/aml/2001/core" : (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main")));
        if (!StringSupport.isNullOrEmpty(colIndex))
            bookmarkStart.setColumnFirst((short)parseIntegerValue(colIndex));

        colIndex = reader.getAttribute("colLast", ((getIsWord2003ML()) ? "http://schemas.microsoft.com/aml/2001/core" : (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main")));
        if (!StringSupport.isNullOrEmpty(colIndex))
            bookmarkStart.setColumnLast((short)parseIntegerValue(colIndex));
        String displacedByCustomXml = reader.getAttribute("displacedByCustomXml", (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        if (!StringSupport.isNullOrEmpty(displacedByCustomXml))
            bookmarkStart.setDisplacedByCustomXml(displacedByCustomXml);

        BookmarkInfo bookmarkInfo = new BookmarkInfo();
        bookmarkInfo.bookmarName = name;
        bookmarkInfo.bookmarkId = id;
        // Registered before the start is placed so a later end with this id can resolve the name.
        getBookmarkNames().add(bookmarkInfo.clone());
        // Without a paragraph item list, the start is kept in the bookmark collection.
        if (paraItems == null)
            getBookMarkCollection().add(bookmarkStart); // add bk mark start
        else
            paraItems.add(bookmarkStart);
    }

    /// <summary>
    /// Parses the editable range end.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="paraItems">The para items.</param>
    private void parseEditableRangeEnd(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        String rangeid = reader.getAttribute("id", (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        // Only a missing id is skipped; an empty id still creates a range end.
        if (rangeid != null)
        {
            EditableRangeEnd end = new EditableRangeEnd(m_doc, rangeid);
            paraItems.add(end);
        }
    }

    /// <summary>
    /// Parses the editable range end.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="ent">The owner entity.</param>
    private void parseEditableRangeEnd(XmlReaderSupport reader, IEntity ent) throws Exception
    {
        String rangeId = reader.getAttribute("id", (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        EditableRangeEnd rangeEnd = null;
        WTable table = getOwnerTable(ent);
        boolean isAfterTable = false;
        isAfterTable = (table != null) && (table.getLastRow() != null);

        if (rangeId != null)
        {
            WParagraph para = getOwnerParagraph(ent, isAfterTable);
            if (isAfterTable)
                para = getEndParagraph(table.getLastRow());

            if (para != null)
            {
                rangeEnd = para.appendEditableRangeEnd(rangeId);
                // Unlike bookmark ends, a block content control owner does not set
                // after-paragraph-mark here.
                if (((ent == null || ent instanceof WTableCell) && !isAfterTable))
                    rangeEnd.setIsAfterParagraphMark(true);
                else if (ent instanceof WTableRow)
                    rangeEnd.setIsAfterCellMark(true);
                else if (ent instanceof WTable)
                    rangeEnd.setIsAfterRowMark(true);
                else if (isAfterTable)
                    rangeEnd.setIsAfterTableMark(true);
            }
            else
            {
                rangeEnd = new EditableRangeEnd(m_doc, rangeId);
                getEditableRangeCollection().add(rangeEnd);
            }
        }
    }

    /// <summary>
    /// Gets the owner table of the specified entity.
    /// </summary>
    /// <param name="entity">The owner entity.</param>
    /// <returns>Owner table</returns>
    private WTable getOwnerTable(IEntity entity) throws Exception
    {
        WTable table = null;
        if (entity == null)
        {
            if (m_doc.getLastSection().getBody().getChildEntities().getCount() > 0 && m_doc.getLastSection().getBody().getChildEntities().get(m_doc.getLastSection().getBody().getChildEntities().getCount() - 1) instanceof WTable)
                table = (WTable)((m_doc.getLastSection().getBody().getChildEntities().get(m_doc.getLastSection().getBody().getChildEntities().getCount() - 1) instanceof WTable) ? m_doc.getLastSection().getBody().getChildEntities().get(m_doc.getLastSection().getBody().getChildEntities().getCount() - 1) : null);
        }
        else if (entity instanceof WTableCell)
        {
            WTableCell cell = ((entity instanceof WTableCell) ? (WTableCell)entity : null);
            if (cell.getChildEntities().getCount() > 0 && cell.getChildEntities().get(cell.getChildEntities().getCount() - 1) instanceof WTable)
                table = (WTable)((cell.getChildEntities().get(cell.getChildEntities().getCount() - 1) instanceof WTable) ? cell.getChildEntities().get(cell.getChildEntities().getCount() - 1) : null);
        }
        else if (entity instanceof BlockContentControl)
        {
            BlockContentControl blockContentControl = (BlockContentControl)entity;
            if (blockContentControl.getChildEntities().getCount() > 0 && blockContentControl.getChildEntities().get(blockContentControl.getChildEntities().getCount() - 1) instanceof WTable)
                table = (WTable)((blockContentControl.getChildEntities().get(blockContentControl.getChildEntities().getCount() - 1) instanceof WTable) ?
                        blockContentControl.getChildEntities().get(blockContentControl.getChildEntities().getCount() - 1) : null);
        }
        return table;
    }

    /// <summary>
    /// Gets the owner paragraph of the specified entity.
    /// </summary>
    /// <param name="entity">The owner entity.</param>
    /// <param name="isAfterTable">Whether the item follows a table.</param>
    /// <returns>Owner paragraph</returns>
    private WParagraph getOwnerParagraph(IEntity entity, boolean isAfterTable) throws Exception
    {
        WParagraph para = null;
        if (entity instanceof WParagraph)
            para = (WParagraph)((entity instanceof WParagraph) ? entity : null);
        else if (entity == null && !isAfterTable)
            para = m_doc.getLastParagraph();
        else if ((entity instanceof WTable) &&(((entity instanceof WTable) ? (WTable)entity : null).getOwnerTextBody() != null))
        {
            WTableRow row = (entity instanceof WTable ? (WTable)entity : null).getLastRow();
            if (row != null)
                para = getEndParagraph(row);
            else
                para = (WParagraph)ObjectSupport.instanceOf((entity instanceof WTable ? (WTable)entity : null).getOwnerTextBody().addParagraph(), WParagraph.class);
        }
        else if (entity instanceof WTableCell && !isAfterTable)
            para = getEndParagraph(((entity instanceof WTableCell) ? (WTableCell)entity : null));
        else if (entity instanceof WTableRow)
            para = getEndParagraph(((entity instanceof WTableRow) ? (WTableRow)entity : null));
        else if (entity instanceof BlockContentControl && !isAfterTable)
        {
            BlockContentControl blockContentControl = (BlockContentControl)entity;
            para = blockContentControl.getLastParagraphOfSDTContent();
        }
        return para;
    }

}
