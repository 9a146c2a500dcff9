package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Parses the DOCX file into Document Elements.
 *
 */
class DocxParser {

    private WordDocument m_doc;
    private short m_gridCount;
    private WCommentMark m_postCommMark;
    
    /**
     * For each side that has no explicit padding on either the cell or the row, the cell's current
     * padding is stored on the cell format.
     */
    private void setPaddingValue(WTableRow row) throws Exception {
        WTableCell cell;
        for (int c = 0; c < row.getCells().getCount(); c++) {
            cell = row.getCells().get(c);
            // Keys: 1 = left, 4 = right, 2 = top, 3 = bottom
            if (!cell.getCellFormat().getPaddings().hasKey(1)
                && !row.getRowFormat().getPaddings().hasKey(1)) {
            	changeSamePaddingTableState(cell);
                cell.getCellFormat().getPaddings().setLeft(cell.getLeftPadding());
            }
            if (!cell.getCellFormat().getPaddings().hasKey(4)
                && !row.getRowFormat().getPaddings().hasKey(4)) {
                changeSamePaddingTableState(cell);
                cell.getCellFormat().getPaddings().setRight(cell.getRightPadding());
            }
            if (!cell.getCellFormat().getPaddings().hasKey(2)
                && !row.getRowFormat().getPaddings().hasKey(2)) {
                changeSamePaddingTableState(cell);
                cell.getCellFormat().getPaddings().setTop(cell.getTopPadding());
            }
            if (!cell.getCellFormat().getPaddings().hasKey(3)
                && !row.getRowFormat().getPaddings().hasKey(3)) {
                changeSamePaddingTableState(cell);
                cell.getCellFormat().getPaddings().setBottom(cell.getBottomPadding());
            }
        }
    }

    private void mergeTables(WTable currentTable) throws Exception {
        WTable table = (WTable) ObjectSupport.instanceOf(currentTable.getPreviousSibling(), WTable.class);
        // Title and description come from the merged table only when the earlier table has none.
        if (table.getTitle() == null) {
            table.setTitle(currentTable.getTitle());
        }
        if (table.getDescription() == null) {
            table.setDescription(currentTable.getDescription());
        }
        
        //Rows moved after a non-header row must not stay header rows
        boolean disableHeaderRow = !table.getLastRow().getIsHeader();
        
        //To check whether tables have same left,top,right,bottom paddings
        boolean isSamePaddingValue = isTableHasSamePadding(table, currentTable);
        
        // The loop relies on each add taking row 0 out of currentTable; otherwise the count would
        // never fall.
        while (currentTable.getRows().getCount() > 0) {
            WTableRow prevRow = currentTable.getRows().get(0);
            
            // Explicit paddings are needed only when the two tables' paddings differ, because the
            // moved rows would otherwise take on the target table's values.
            if (!isSamePaddingValue) {
                setPaddingValue(prevRow);
            }
            table.getRows().add(prevRow);
            // Every moved row is marked with row-level table property exceptions.
            table.getLastRow().setHasTblPrEx(true);
            if (disableHeaderRow && table.getLastRow().getIsHeader()) {
                table.getLastRow().setIsHeader(false);
            }
        }
        
        //Removes the merged table
        currentTable.getOwnerTextBody().getChildEntities().remove(currentTable);
                
        //Updating Grid for Merged Table
        table.updateTableGrid(false);
    }

    /* 
     * To check whether need to merge tables or not.
     */
    private boolean isNeedToMergeTables(WTable table) throws Exception {
        boolean isMerge = false;
        // Only a table that directly follows another table can merge.
        if (!(table.getPreviousSibling() instanceof WTable)) {
            return false;
        }
        WTable prevSibling = (WTable)table.getPreviousSibling();
        /*
         * Merging tables if it has the same informations like style name, header status.
         */
        if (!table.getTableFormat().getWrapTextAround()
                && !prevSibling.getTableFormat().getWrapTextAround() 
                && !table.getIsFrame() && !prevSibling.getIsFrame()) {
            // A different column count is still allowed when the earlier table has a header row.
            // The style names must always be equal.
            if (prevSibling.getTableGrid().getCount() == table.getTableGrid().getCount() || isRowHeaderEnabled(prevSibling)) {
                isMerge = ObjectSupport.equals(table.getStyleName(), prevSibling.getStyleName());
            }
        }
        return isMerge;
    }

    /**
     * Every child entity is cast to a row. Returns true at the first header row and false when
     * there are no children.
     */
    private boolean isRowHeaderEnabled(WTable prevTable) throws Exception {
        WTableRow tableRow;
        for (int i = 0; i < prevTable.getChildEntities().getCount(); i++) {
            tableRow = (WTableRow) ObjectSupport.instanceOf(prevTable.getChildEntities().get(i), WTableRow.class);
            if (tableRow.getIsHeader()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads one body element. It stops at the matching end name, or, when isFromDocument is set,
     * at "document" or "background".
     */
    private void parseBody(final XmlReaderSupport reader, final IEntity entity, 
            boolean isRunElementTextBody, boolean isFromDocument) throws Exception {
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        // Skips any leading non-element nodes, so endNode is taken from the first element.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        String endNode = reader.getLocalName();
        // An empty element has no children and no end tag, so nothing is read.
        if(reader.getIsEmptyElement())
                    return;
                
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        String currentNode;
        
        while (!isFromDocument ? !ObjectSupport.equals(reader.getLocalName(), endNode)
            : (!ObjectSupport.equals(reader.getLocalName(), "document") &&
            !ObjectSupport.equals(reader.getLocalName(), "background"))) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                currentNode = reader.getLocalName();
                // A switch on a null String throws NullPointerException, so a sentinel value is
                // used instead.
                if (currentNode == null)
                    currentNode = "string_null_value";
                
                switch (currentNode) {
                    case "pPr": {
                        // The paragraph is created here and receives the format. The next "p"
                        // fills its items instead of creating another paragraph.
                        IWParagraph paragraph = m_doc.getLastSection().addParagraph();
                        parseParagraphFormat(reader, paragraph.getParagraphFormat());
                        //The formatting is applied to the paragraph parsed next
                        setIsNeedToApplyParaFormat(true);
                        break;
                    }
                    case "p": {
                        // Only the first "p" is merged into the document's last paragraph.
                        // Clearing the flag makes later "p" elements create new paragraphs.
                        if (isRunElementTextBody) {
                                IWParagraph ownerBodyPara = m_doc.getLastParagraph();
                                ((WParagraph) ObjectSupport.instanceOf(ownerBodyPara, WParagraph.class)).setParaId(reader.getAttribute("paraId", "http://schemas.microsoft.com/office/word/2010/wordml"));
                                parseParagraphItems(reader, ownerBodyPara.getItems());
                                if (!StringSupport.isNullOrEmpty(ownerBodyPara.getStyleName())) //checking null or empty condition
                                        ((WParagraph) ObjectSupport.instanceOf(ownerBodyPara, WParagraph.class)).applyStyle(ownerBodyPara.getStyleName(), false);
                                isRunElementTextBody = false;
                            } else {
                                if (getIsNeedToApplyParaFormat()) {
                                    IWParagraph wParagraph = null;
                                    // When the current section has no paragraph yet, the pending
                                    // paragraph is taken to be the last one of the previous
                                    // section.
                                    if (m_doc.getLastParagraph() == null) {
                                        WSection prevSection = (WSection) ObjectSupport.instanceOf(m_doc.getLastSection().getPreviousSibling(), WSection.class);
                                        int paraCount = prevSection.getParagraphs().getCount() - 1;
                                        wParagraph = prevSection.getParagraphs().get(paraCount);
                                    }
                                    else
                                        wParagraph = m_doc.getLastParagraph();
                                    parseParagraphItems(reader, wParagraph.getItems());
                                    setIsNeedToApplyParaFormat(false);
                                    break;
                                }
                                IWParagraph paragraph = addParagraph(entity);
                                ((WParagraph) ObjectSupport.instanceOf(paragraph, WParagraph.class)).setParaId(reader.getAttribute("paraId", "http://schemas.microsoft.com/office/word/2010/wordml"));
                                // Bookmarks, editable ranges and a comment mark collected before
                                // this paragraph are attached first, so they come before its
                                // parsed items.
                                addPostElements(paragraph);
                                parseParagraphItems(reader, paragraph.getItems());
                                // Parsing can leave a sibling after the new paragraph; unless that
                                // sibling is an AlternateChunk, it is treated as a WParagraph and
                                // takes over this paragraph's content.
                                if (paragraph.getNextSibling() != null && !(paragraph.getNextSibling() instanceof AlternateChunk)) {
                                    WParagraph childPara = (WParagraph) ObjectSupport.instanceOf(paragraph.getNextSibling(), WParagraph.class);
                                    for (int i = 0; i < paragraph.getChildEntities().getCount(); i++) {
                                        // Inserting clones at index i puts the parsed items ahead
                                        // of the sibling's own items, in their original order.
                                        childPara.getChildEntities().insert(i, paragraph.getChildEntities().get(i).clone());
                                    }
                                    paragraph.getChildEntities().clear();
                                    // The emptied paragraph is added again at the end of the
                                    // sibling's text body, so it now follows the sibling.
                                    childPara.getOwnerTextBody().getChildEntities().add(paragraph);
                                    paragraph.getParagraphFormat().nestedParaFormatting(childPara.getParagraphFormat());
                                    // The list format is copied only when the sibling has no list
                                    // level of its own, so an existing list is never overwritten.
                                    if (childPara.getListFormat().getCurrentListLevel() == null && paragraph.getListFormat().getCurrentListLevel() != null)
                                    {
                                        childPara.getListFormat().importListFormat(paragraph.getListFormat());
                                    }
                                }
                                if (!StringSupport.isNullOrEmpty(paragraph.getStyleName())) //checking null or empty condition
                                    ((WParagraph) ObjectSupport.instanceOf(paragraph, WParagraph.class)).applyStyle(paragraph.getStyleName(), false);
                                break;
                            }

                           break;
                    }
                    case "tbl": {
                        //An empty section left by a pending paragraph format is removed
                        if (getIsNeedToApplyParaFormat()) {
                            if (m_doc.getLastSection().getChildEntities().getCount() == 0)
                                m_doc.getLastSection().removeSelf();
                        }
                        // setTriggerElement updates the flag through a RefSupport, so the result
                        // has to be written back to the field.
                        RefSupport<Integer> m_supportedElementFlag2InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(m_supportedElementFlag2InstanceRef, 11);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag2InstanceRef.getValue();
                        
                        IWTable table = addTable(entity);
                        table.getTableFormat().setIsAutoResized(true);
                        
                        // parseTable can reach this method again for nested tables, which
                        // overwrites m_gridCount. The saved value is restored afterwards.
                        short prevGridCount = m_gridCount;
                        parseTable(reader, (WTable) ObjectSupport.instanceOf(table, WTable.class));
                        //To restore exact m_gridCount in case of nested Table
                        m_gridCount = prevGridCount;
                        
                        //Table with 0 rows is removed
                        if (table.getRows().getCount() == 0) {
                            ((WTextBody) ObjectSupport.instanceOf(table.getOwner(), WTextBody.class)).getChildEntities().removeAt(((WTable) ObjectSupport.instanceOf(table, WTable.class)).Index);
                        }

                        //Merging Process
                        if (isNeedToMergeTables((WTable) ObjectSupport.instanceOf(table, WTable.class))) {
                            mergeTables((WTable) ObjectSupport.instanceOf(table, WTable.class));
                        }
                        
                        break;
                    }
                    case "sectPr": {
                        // Pending post elements go to the last paragraph before the section is
                        // closed.
                        if (m_doc.getLastParagraph() != null)
                            addPostElements(m_doc.getLastParagraph());
                        // A "pPr" with no following "p" leaves an empty paragraph, which is
                        // dropped here. When that paragraph sits in the previous section, the
                        // current empty section is dropped as well.
                        if (getIsNeedToApplyParaFormat()) {
                            if (m_doc.getLastParagraph() != null) 
                                m_doc.getLastParagraph().removeSelf();
                            else {
                                WSection prevSection = (WSection) ObjectSupport.instanceOf(m_doc.getLastSection().getPreviousSibling(), WSection.class);
                                int paraCount = prevSection.getParagraphs().getCount() - 1;
                                prevSection.getParagraphs().get(paraCount).removeSelf();
                                m_doc.getLastSection().removeSelf();
                            }
                            
                            setIsNeedToApplyParaFormat(false);
                        }
                        parseSectionProperties(reader, m_doc.getLastSection());
                        break;
                    }
                    case "bookmarkStart": {
                        RefSupport<Integer> m_supportedElementFlag1InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag1InstanceRef, 5);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag1InstanceRef.getValue();
                        parseBookmarkStart(reader, null);
                        break;
                    }
                    case "bookmarkEnd": {
                        RefSupport<Integer> m_supportedElementFlag1InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag1InstanceRef, 4);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag1InstanceRef.getValue();
                        parseBookmarkEnd(reader, entity);
                        break;
                    }
                    case "permStart": {
                        RefSupport<Integer> m_supportedElementFlag2InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(m_supportedElementFlag2InstanceRef, 21);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag2InstanceRef.getValue();
                        parseEditableRangeStart(reader, null);
                        break;
                    }
                    case "permEnd": {
                        RefSupport<Integer> m_supportedElementFlag2InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(m_supportedElementFlag2InstanceRef, 22);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag2InstanceRef.getValue();
                        parseEditableRangeEnd(reader, entity);
                        break;
                    }
                    case "comment": {
                        RefSupport<Integer> m_notSupportedElementFlagInstanceRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                        m_doc.setTriggerElement(m_notSupportedElementFlagInstanceRef, 6);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlagInstanceRef.getValue();
                        RefSupport<Integer> m_supportedElementFlag1InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag1InstanceRef, 10);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag1InstanceRef.getValue();
                        parseComment(reader);
                        break;
                    }
                    case "commentRangeStart": {
                        parseCommentRangeStart(reader, null);
                        break;
                    }
                    case "commentRangeEnd": {
                        parseCommentRangeEnd(reader, null);
                        break;
                    }
                    case "sdt": {
                        // Same cleanup of a pending paragraph format as for "sectPr", done before
                        // the content control is added.
                        if (getIsNeedToApplyParaFormat()) {
                            if (m_doc.getLastParagraph() != null) 
                                m_doc.getLastParagraph().removeSelf();
                            else {
                                WSection prevSection = (WSection) ObjectSupport.instanceOf(m_doc.getLastSection().getPreviousSibling(), WSection.class);
                                int paraCount = prevSection.getParagraphs().getCount() - 1;
                                prevSection.getParagraphs().get(paraCount).removeSelf();
                                m_doc.getLastSection().removeSelf();
                            }
                            setIsNeedToApplyParaFormat(false);
                        }


                        IBlockContentControl sdTagBlock = addStructureDocumentTagBlock(entity);
                        parseStructureDocumentTagBlock(reader, (BlockContentControl) ObjectSupport.instanceOf(sdTagBlock, BlockContentControl.class)); 	
                        // Splitting at section breaks applies only when the control sits directly
                        // in a section's body.
                        if(sdTagBlock.getOwner()!=null && (sdTagBlock.getOwner().getOwner() != null && sdTagBlock.getOwner().getOwner() instanceof WSection )&& getIsSDTHasSectionBreak()){
                                //Splits the content control at the paragraphs that carry a section break
                                sDTContentWithSectionBreakParagraph((BlockContentControl) ObjectSupport.instanceOf(sdTagBlock, BlockContentControl.class));
                                setIsSDTHasSectionBreak(false);
                        }
                        break;					
                    }
                    case "altChunk": {
                    	RefSupport<Integer> m_supportedElementFlag1InstanceRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag1InstanceRef, 2);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag1InstanceRef.getValue();
                        AlternateChunk altChuk =  addAlternateChunk(entity);
                        // Pending bookmarks go to the alternate chunk's bookmark list instead of
                        // to a paragraph.
                        addBookmark(altChuk);
                        parseAlternateChunk(reader, (AlternateChunk) ObjectSupport.instanceOf(altChuk, AlternateChunk.class));
                        break;
                    }
                    default:
                        // Word 2003 XML marks bookmarks and comment ranges as "annotation"
                        // elements with a type attribute.
                        if (getIsWord2003ML()) {
                            if(ObjectSupport.equals(reader.getLocalName(), "annotation")) {
                                String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
                                if (type == null)
                                   type = "string_null_value";
                                switch (type) {
                                    case "Word.Bookmark.Start":
                                        parseBookmarkStart(reader, null);
                                        break;
                                    case "Word.Bookmark.End":
                                        parseBookmarkEnd(reader, entity);
                                        break;
                                    case "Word.Comment.Start":
                                        parseCommentRangeStart(reader, null);
                                        break;
                                    case "Word.Comment.End":
                                        parseCommentRangeEnd(reader, null);
                                        break;
                                default:
                                	break;
                                }
                            }
                        }
                        
                         
                        break;
                }
                // Each handler leaves the reader on the element it handled. This read moves past
                // it.
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
        }
    }
    
     void sDTContentWithSectionBreakParagraph(BlockContentControl sdttagblock) throws Exception{
	     WTextBody body = sdttagblock.getTextBody();
	     body.getChildEntities().getCount();
	     for (int i = 0; i< body.getChildEntities().getCount() ;i++ ){
	    	 // Only paragraphs that still carry raw "sectPr" XML in their format properties split
	    	 // the control.
	    	 if(body.getChildEntities().get(i) instanceof WParagraph   &&  (((WParagraph)body.getChildEntities().get(i)).getParagraphFormat().getXmlProps().containsKey("sectPr"))){
	    		 WParagraph para = (WParagraph)body.getChildEntities().get(i);
	    		 XmlReaderSupport reader = UtilityMethods.createReader((StreamSupport)para.getParagraphFormat().getXmlProps().get("sectPr"));
		         reader.moveToElement();
		         // The stored section properties close the current last section before a new one
		         // is started.
		         parseSectionProperties(reader,m_doc.getLastSection());
		         m_doc.addSection();
		         // The key is removed so this paragraph is not split again.
		         para.getParagraphFormat().getXmlProps().remove("sectPr");
		         // The emptied clone keeps the control's own properties and holds, in the new
		         // section, the content that follows the break.
		         BlockContentControl sdtBlock = sdttagblock.clone();
		          sdtBlock.getTextBody().getChildEntities().clear();
		         m_doc.getLastSection().getBody().getChildEntities().add(sdtBlock);
		         // Adding an entity moves it out of the body, so the index stays the same
		         int j = i+1;
		         while (j< body.getChildEntities().getCount()){
		        	 // The next paragraph with a section break ends the move. Its children go into
		        	 // a fresh paragraph in the clone.
		        	 if(body.getChildEntities().get(j) instanceof WParagraph && (((WParagraph)body.getChildEntities().get(j)).getParagraphFormat().getXmlProps().containsKey("sectPr"))){
		        		 sdtBlock.getTextBody().addParagraph();
		        		 int k = 0;
		        		 while(k<((WParagraph)body.getChildEntities().get(j)).getChildEntities().getCount()){
		        			 sdtBlock.getTextBody().getLastParagraph().getChildEntities().add(((WParagraph)body.getChildEntities().get(j)).getChildEntities().get(k));
		        		 }
		        		 break;
		        	 }else{
		        	 	
		        		 sdtBlock.getTextBody().getChildEntities().add(body.getChildEntities().get(j));
		        	 }
		         }
	    	 }
	     }
    }
    private IWParagraph addParagraph(IEntity entity) throws Exception
    {
    	IWParagraph paragraph = null;
        // Order matters: the first matching owner type gets the paragraph. Any other entity adds
        // the paragraph to the document's last section.
        if (entity instanceof HeaderFooter)
        	paragraph = ((HeaderFooter)entity).addParagraph();
        else if (entity instanceof WFootnote)
        	paragraph = ((WFootnote)entity).getTextBody().addParagraph();
        else if (entity instanceof WComment)
        	paragraph = ((WComment)entity).getTextBody().addParagraph();
        else if(entity instanceof BlockContentControl)
        	paragraph = ((BlockContentControl)entity).getTextBody().addParagraph();
        else if(entity instanceof WTextBody)
        	paragraph = ((WTextBody)entity).addParagraph();
        else
        	paragraph = m_doc.getLastSection().addParagraph();
        return paragraph;
    }

    /**
     * Each collection is emptied after it is attached, and the comment mark is nulled, so each
     * element is added only once.
     */
    private void addPostElements(IWParagraph paragraph) throws Exception {
        if (getBookMarkCollection().getCount() > 0) {
        	for (Entity entity: getBookMarkCollection()){
        		paragraph.getItems().add(entity);
        	}
            getBookMarkCollection().clear();
        }
        if (getEditableRangeCollection().getCount() > 0) {
        	for (Entity entity: getEditableRangeCollection()){
        		paragraph.getItems().add(entity);
        	}
            getEditableRangeCollection().clear();
        }
        if (m_postCommMark != null) {
            paragraph.getItems().add(m_postCommMark);
            m_postCommMark = null;
        }
    }
    
    private void addBookmark(AlternateChunk altchunk) throws Exception{
    	if(getBookMarkCollection().getCount()>0){
    		for (Entity entity: getBookMarkCollection()){
    			altchunk.getAltChunkBookmarks().add(entity);
    		}
    		getBookMarkCollection().clear();
    	}
    }
}
