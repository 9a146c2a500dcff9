package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

/// <summary>
/// Represents functionality to perform the mail merge operation.
/// </summary>
public class MailMerge
{
	private StackSupport<WIfField>	m_IfFieldCollections;

    /// <summary>
    /// Event handler collection of event handlers that will be fired 
    /// before a merge field is cleared.
    /// </summary>
    public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();
    private WMergeField _previousMergeField = null;
    private boolean _isInValidNextField = false;
    
    private void execute(IRowsEnumerator rowsEnum) throws Exception
    {
        getDocument().setIsMailMerge(true);
        this.removeSpellChecking();
        if (rowsEnum == null)
            throw new NullPointerException("rowsEnum");

        int rowsCount = rowsEnum.getRowsCount();
        int lastSecIndex = 0;
        // The content is copied only when there are at least two rows. A single row merges the
        // document in place.
        if (rowsCount > 1)
            copyContent(getDocument());

        IWSectionCollection sections = getDocument().getSections();

        //Reset enumerator
        rowsEnum.reset();
        
        // With no rows and ClearFields set, each section is merged once with a null enumerator, so
        // its fields are cleared rather than filled.
        if (rowsEnum.getRowsCount() == 0 && getClearFields())
        {
        	int len = sections.getCount();
            for (int j = 0; j < len; j++)
            {
                executeForSection(sections.get(j), null);
            }
        }
        else
        {
            while (checkNextRow(rowsEnum))
            {
            	int len = sections.getCount();
                for (int j = lastSecIndex; j < len; j++)
                {
                    executeForSection(sections.get(j), rowsEnum);
                }

                // Later rows start at the section count taken before the copied content is
                // appended. Each row then merges only the sections added for it. With 2 sections,
                // row one merges sections 0 and 1, and row two starts at index 2.
                lastSecIndex = sections.getCount();
                if (!rowsEnum.getIsLast())
                {
                    appendCopiedContent(getDocument());
                }
            }
        }

        getDocument().setIsMailMerge(false);
    }

    private boolean checkNextRow(IRowsEnumerator rowsEnum) throws Exception
    {
        // Nested merges over a table with a command pass the parsed command when moving to the
        // next row. Otherwise the plain row step is used.
        if (getIsNested() && rowsEnum instanceof DataTableEnumerator)
        {
            if (((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class)).m_table != null)
            {
                String[] command = getTableCommand(((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class)).getCommand());
                if (command == null)
                    return rowsEnum.nextRow();
                else
                    return ((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class)).nextRow(command);
            }
            else
                return rowsEnum.nextRow();
        }
        else
            return rowsEnum.nextRow();
    }

    private void executeForSection(IWSection sec, IRowsEnumerator rowsEnum) throws Exception
    {
        executeForTextBody(sec.getBody().getItems(), rowsEnum);
        // Visits all six header and footer slots of the section. Empty ones are skipped.
        for (int i = 0; i < 6; i++)
        {
            BodyItemCollection paragraphs = (BodyItemCollection)sec.getHeadersFooters().get(i).getChildEntities();
            if (paragraphs.getCount() > 0)
            {
                executeForTextBody(paragraphs, rowsEnum);
            }
        }
    }

    private void executeForTextBody(BodyItemCollection bodyItems, IRowsEnumerator rowsEnum) throws Exception
    {
        for (int i = 0; i < bodyItems.getCount(); i++)
        {
            ITextBodyItem iTextBodyItem = bodyItems.get(i);
            if (iTextBodyItem != null)
                executeForTextBodyItem(iTextBodyItem, rowsEnum);
        }
    }

    private void executeForTextBodyItem(ITextBodyItem item, IRowsEnumerator rowsEnum) throws Exception
    {
        if (item instanceof IWParagraph)
            executeForParagraph(((WParagraph)ObjectSupport.instanceOf(item,WParagraph.class)), rowsEnum);
        else if (item instanceof IWTable)
        {
            IWTable table = (IWTable)ObjectSupport.instanceOf(item,IWTable.class);
            if (table != null)
                executeForTable(table, rowsEnum);
        }
        else if (item instanceof BlockContentControl)
        {
            BodyItemCollection bodyItems = (BodyItemCollection)ObjectSupport.instanceOf(((BlockContentControl)ObjectSupport.instanceOf(item,BlockContentControl.class)).getTextBody().getChildEntities(),BodyItemCollection.class);
            if (bodyItems.getCount() > 0)
            {
            	ITextBodyItem currentTextBodyItem = bodyItems.get(0);
            	while (currentTextBodyItem != null)
                {
                	// Take the next sibling first, as merging may change the current item
                	ITextBodyItem nextTextBodyItem = (ITextBodyItem)ObjectSupport.instanceOf(currentTextBodyItem.getNextSibling(), ITextBodyItem.class);
                    executeForTextBodyItem(currentTextBodyItem, rowsEnum);
                    currentTextBodyItem = nextTextBodyItem;
                }
            }
        }
    }

    private void executeForParagraph(WParagraph paragraph, IRowsEnumerator rowsEnum) throws Exception
    {
        boolean paraItemCollectionChanged = false;
        int len = paragraph.getItems().getCount();
        // The count is read on every pass because merging can add or remove items. The loop stops
        // once the paragraph has been detached from the document.
        for (int i = 0; i < paragraph.getItems().getCount() && !paragraph.getDeepDetached(); i++)
        {
            ParagraphItem pItem = paragraph.get(i);
            RefSupport<Boolean> paraItemCollectionChangedRef = new RefSupport<Boolean>(paraItemCollectionChanged);
            executeForParagraphItems(pItem, paragraph, rowsEnum, paraItemCollectionChangedRef);
            paraItemCollectionChanged = paraItemCollectionChangedRef.getValue();
            //If count been changed after mail merging update index and len
            if (paraItemCollectionChanged)
            {
                len = paragraph.getItems().getCount() ;
                // A removed or replaced item shifts the later items left, so the same index is
                // checked again.
                i--;
                //updating the variable to false after updating the index and length variables
                paraItemCollectionChanged = false;

                if (getRemoveEmptyParagraphs() && !paragraph.getRemoveEmpty() && (paragraph.getItems().getCount() == 0 || paragraph.isOnlyHasSpaces()))
                {
                	WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(paragraph.getOwner(),WTableCell.class);
                    // A table cell keeps its last paragraph, so clear it instead of removing it.
                    if (parentCell != null && (parentCell.getChildEntities().getCount() == 1 || (paragraph == parentCell.getLastParagraph() && isRemainingParaHasRemoveEmpty(parentCell))))
                    {
                        paragraph.getChildEntities().clear();
                    }
                    else
                    {
                        paragraph.setRemoveEmpty(true);
                    }
                }
            }
        }
    }

    private boolean isRemainingParaHasRemoveEmpty(WTableCell parentCell) throws Exception
    {
        // Returns true only if every paragraph except the last is marked RemoveEmpty. A cell
        // holding just its last paragraph returns false.
        boolean isRemainingParaHasRemoveEmpty = false;
        for (Object paragraphObj : parentCell.getChildEntities())
        {
        	WParagraph paragraph = (WParagraph)paragraphObj;
            // Leave the last para to keep table cell.
            if (paragraph == parentCell.getLastParagraph())
                continue;
            else if (!paragraph.getRemoveEmpty())
            {
                isRemainingParaHasRemoveEmpty = false;
                break;
            }
            else
                isRemainingParaHasRemoveEmpty = true;
        }
        return isRemainingParaHasRemoveEmpty;
    }

    private void executeForParagraphItems(ParagraphItem pItem, WParagraph paragraph, IRowsEnumerator rowsEnum, RefSupport<Boolean> paraItemCollectionChanged) throws Exception
    {
        WMergeField mergeField = (WMergeField)ObjectSupport.instanceOf(pItem,WMergeField.class);
        //If it is field then update field
        if (mergeField != null)
        {
            //Update the field start and end marks of the merge field
            mergeField.updateFieldMarks();
            // After a NEXT field has run past the last row, a merge field with the same name as
            // the last merged field is not filled again. It is removed only when ClearFields is
            // set. _previousMergeField changes only when a field is really merged.
            if (_isInValidNextField && _previousMergeField != null && ObjectSupport.equals(_previousMergeField.getFieldName(), mergeField.getFieldName()))
            {
                //Remove the field if clear field option is enabled
                if (getClearFields())
                    paraItemCollectionChanged.setValue(removeField(mergeField, true) != -1);
            }
            else
            {
                if (StringSupport.startsWith(mergeField.getPrefix(), "Image"))
                {
                    paraItemCollectionChanged.setValue(updateImageMergeFieldValue(mergeField, rowsEnum));
                }
                else
                {
                    paraItemCollectionChanged.setValue(updateMergeFieldValue(mergeField, rowsEnum));
                }
                _previousMergeField = mergeField;
            }
        }
        else if (pItem instanceof WField)
        {
        	WField field = (WField)ObjectSupport.instanceOf(pItem,WField.class);
            if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue())
            {
                // A NEXT field moves the enumerator on in the middle of the document, so later
                // fields in this pass read the next row. At the end of the data it only marks
                // later repeated fields as invalid.
                if (rowsEnum != null && !rowsEnum.getIsEnd())
                    checkNextRow(rowsEnum);
                else
                    _isInValidNextField = true;
                //The field will be removed from the document
                paraItemCollectionChanged.setValue(removeField(field, false) != -1);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldNextIf.getEnumValue())
            {
                //Update the NEXTIF field
                if (field.updateNextIfField() && rowsEnum != null && !rowsEnum.getIsEnd())
                {
                    checkNextRow(rowsEnum);
                }
                //The field will be removed from the document
                paraItemCollectionChanged.setValue(removeField(field, false) !=-1);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue())
            {
            	// IF fields are stacked as they start, so the innermost open IF is on top. Merge
            	// results inside it are quoted against that IF.
            	if(m_IfFieldCollections == null)
            	{
            		m_IfFieldCollections = new StackSupport<WIfField>(WIfField.class);
            	}
            	m_IfFieldCollections.push((WIfField)ObjectSupport.instanceOf(field,WIfField.class));
            	updateIfFieldValue((WIfField)ObjectSupport.instanceOf(field,WIfField.class), rowsEnum);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldMergeRec.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldMergeSeq.getEnumValue())
            {
                // Record numbers are 1-based. Row index 0 gives "1", and "1" is also used when
                // there is no enumerator.
                int mergeRecordCount = 1;
                if (rowsEnum != null)
                    mergeRecordCount += rowsEnum.getCurrentRowIndex();
                convertToText(field, Int32Support.toString(mergeRecordCount));
            }
        }
        else if (pItem instanceof WTextBox)
        {
        	WTextBox textBox = (WTextBox)ObjectSupport.instanceOf(pItem,WTextBox.class);
            executeForTextBody((BodyItemCollection)textBox.getTextBoxBody().getChildEntities(), rowsEnum);
        }
        //Autoshape also contains the text body element. So process the mail merge one the text body elements.
        else if (pItem instanceof Shape)
        {
        	Shape shape = (Shape)ObjectSupport.instanceOf(pItem,Shape.class);
            executeForTextBody((BodyItemCollection)shape.getTextBody().getChildEntities(), rowsEnum);
        }
        else if (pItem instanceof InlineContentControl)
        {
            for (Object paraItemObj : ((InlineContentControl)ObjectSupport.instanceOf(pItem,InlineContentControl.class)).getParagraphItems())
            {
            	ParagraphItem paraItem = (ParagraphItem)paraItemObj;
                executeForParagraphItems(paraItem, paragraph, rowsEnum, paraItemCollectionChanged);
            }
        }
        else if (pItem instanceof WComment)
        {
        	WComment comment = (WComment)ObjectSupport.instanceOf(pItem,WComment.class);
            for (Object paraObj : comment.getChildEntities())
            {
            	// Items in comments and footnotes are merged against their own paragraph. They
            	// share the caller's changed flag, so a change there also makes the outer
            	// paragraph recheck its current index.
            	WParagraph para = (WParagraph)paraObj;
                for (int i = 0; i < para.getItems().getCount(); i++)
                {
                    executeForParagraphItems(para.getItems().get(i), para, rowsEnum, paraItemCollectionChanged);
                }
            }
        }
        else if (pItem instanceof WFootnote)
        {
        	WFootnote footNote = (WFootnote)ObjectSupport.instanceOf(pItem,WFootnote.class);
            WTextBody textBody = footNote.getTextBody();
            for (Object paraObj : textBody.getChildEntities())
            {
            	WParagraph para = (WParagraph)paraObj;
                for (int i = 0; i < para.getItems().getCount(); i++)
                {
                    executeForParagraphItems(para.getItems().get(i), para, rowsEnum, paraItemCollectionChanged);
                }
            }
        }
        else if (pItem instanceof WFieldMark)
        {
            if (((WFieldMark)pItem).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()
                && (((WFieldMark)pItem).getParentField() instanceof WIfField)
                && m_IfFieldCollections != null)
            {
                // The end mark of an IF field closes the innermost open IF. When the last one
                // closes, the stack is set back to null, which is how the merge code tells there
                // is no enclosing IF.
                if (m_IfFieldCollections.size() == 1)
                {
                	m_IfFieldCollections.clear();
                	m_IfFieldCollections = null;
                }
                else
                	m_IfFieldCollections.pop();
            }
        }
    }

    private void executeForTable(IWTable table, IRowsEnumerator rowsEnum) throws Exception
    {
        if (table.getRows().getCount() > 0)
        {
        	WTableRow currentRow = table.getRows().get(0);
            while (currentRow != null)
            {
            	// The next row and the next cell are read before merging, so changes made while
            	// merging the current one do not affect the walk.
            	WTableRow nextRow = (WTableRow)ObjectSupport.instanceOf(currentRow.getNextSibling(),WTableRow.class);
                if (currentRow.getCells().getCount() > 0)
                {
                	WTableCell currentCell = currentRow.getCells().get(0);
                    while (currentCell != null)
                    {
                    	WTableCell nextCell = (WTableCell)ObjectSupport.instanceOf(currentCell.getNextSibling(),WTableCell.class);
                        executeForTextBody((BodyItemCollection)currentCell.getChildEntities(), rowsEnum);
                        currentCell = nextCell;
                    }
                }
                currentRow = nextRow;
            }
        }
    }

    private void convertToText(WField field, String text) throws Exception
    {
    	WTextRange textRange = new WTextRange(this.getDocument());
    	WParagraph paragraph = field.getOwnerParagraph();
    	// The index is taken before the field is removed, so the text range takes the field's
    	// place.
    	int index = field.getIndexInOwnerCollection();
        paragraph.getItems().remove(field);
        paragraph.getItems().insert(index, textRange);
        textRange.getCharacterFormat().importContainer(field.getCharacterFormat());
        textRange.getCharacterFormat().copyProperties(field.getCharacterFormat());
        // Property key 106 is dropped from the format copied onto the text range.
        if (textRange.getCharacterFormat().hasValue(106))
            textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
        textRange.setText(text);
    }

    //update mail merge field value by their name
    private boolean updateMergeFieldValue(WMergeField mergeField, IRowsEnumerator rowsEnum) throws Exception
    {
        boolean isFieldRemoved = false;
        // ClearFields is restored on exit, because a BeforeClearField handler may change it for
        // this field only.
        boolean prevClearFields = getClearFields();

        if (rowsEnum == null)
        {
            isFieldRemoved = updateMergeFieldValue(mergeField);
        }
        else
        {
        	Object value = getFieldValue(mergeField, rowsEnum);
        	value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);
            if (value != null)
                isFieldRemoved = updateMergeFieldResult(mergeField, value, rowsEnum, -1);
            else if (getClearFields())
                isFieldRemoved = removeField(mergeField, true) != -1;
        }
        setClearFields(prevClearFields);
        return isFieldRemoved;
    }

    private Object triggerSendBeforeClearFieldEvent(Object value, IRowsEnumerator rowsEnum, WMergeField mergeField) throws Exception
    {
        // The event fires only for a null or empty value and only when handlers are attached.
        if ((value == null || ObjectSupport.equals((value.toString()), "")) && !BeforeClearField.isNull())
        {
        	BeforeClearFieldEventArgs args = sendBeforeClearField(rowsEnum, mergeField, value);

            if (args != null)
            {
                setClearFields(args.getClearField());
                // The handler's value replaces the original only when it turns clearing off and
                // gives a non-empty value. Otherwise the value stays null or empty.
                if (!args.getClearField() && args.getFieldValue() != null && !StringSupport.isNullOrEmpty(args.getFieldValue().toString()))
                    value = args.getFieldValue();
            }
        }
        return value;
    }

    /// <remarks>
    /// Gets the field value and replaces mergefield result by it.
    /// </remarks>
    private boolean updateMergeFieldResult(WMergeField mergeField, Object value, IRowsEnumerator rowsEnum, int valIndex) throws Exception
    {
    	boolean isFieldRemoved = false;
        boolean prevClearFields = getClearFields();
        MergeFieldEventArgs args = sendMergeField(mergeField, value, rowsEnum, valIndex);
        if (args != null)
        {
            // When the event's text range still holds the event text, that text is used. Otherwise
            // the text range was changed by a handler, and its text takes priority.
            if (ObjectSupport.equals(args.getTextRange().getText(), args.getText()))
            {
                mergeField.setFieldResult(args.getText());
            }
            else
                mergeField.setFieldResult(args.getTextRange().getText());
        }

		//If the merge field is inside an IF field, adjust its result for the IF field
		if (m_IfFieldCollections != null && m_IfFieldCollections.size() > 0)
			enusreDoubelQuotesForResult(m_IfFieldCollections.peek(), mergeField);

        value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);
        
        // The result is inserted as text, or cleared, only when both the field start and the field
        // end sit in paragraphs. Otherwise only the field result set above applies.
        if (mergeField.getOwner() instanceof WParagraph && mergeField.getFieldEnd() != null
            && mergeField.getFieldEnd().getOwner() instanceof WParagraph)
        {
            if (value != null && !ObjectSupport.equals(value.toString(), ""))
            {
                // A non-empty value is inserted as plain text, and then the field itself is
                // removed.
                insertMergeFieldResultAsTextRange(mergeField, args);
                isFieldRemoved = removeField(mergeField, true) != -1;
            }
            else if (getClearFields())
            {
                isFieldRemoved = removeField(mergeField, true) != -1;
            }
        }
        setClearFields(prevClearFields);
        
		return isFieldRemoved;
    }

	/**
	 * To adjust the result inserted in merge field of IFfield.
	 * 
	 * @param ifField
	 * @param mergeField
	 * @throws Exception
	 */
	private void enusreDoubelQuotesForResult(WIfField ifField, WMergeField mergeField) throws Exception {
		String textBefore = "";
		String textAfter = "";

		if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore()))
			textBefore = mergeField.getTextBefore();
		if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter()))
			textAfter = mergeField.getTextAfter();

		String resultText = StringSupport.concat(StringSupport.concat(textBefore, mergeField.getFieldResult()), textAfter);
		// An empty result also counts as multiple words, so an empty operand still gets a pair of
		// quotes.
		boolean resultHasMultipleWords = StringSupport.isNullOrEmpty(resultText) || StringSupport.trim(resultText).contains(" ");
		if (resultHasMultipleWords) {
			int doubleQuotesCount = 0;
			int ifFieldIndex = ifField.getIndexInOwnerCollection();
			int ifFieldSepMarkIndex = ifField.getFieldSeparator() != null ? ifField.getFieldSeparator().getIndexInOwnerCollection() : 0;
			int mergeFieldIndex = mergeField.getIndexInOwnerCollection();
			WParagraph startParagraph = ifField.getOwnerParagraph();
			WParagraph endParagraph = mergeField.getOwnerParagraph();

			// Quotes are added only when the merge field sits in the IF condition, that is before
			// the IF separator or when the IF has no separator. A result that is empty or has an
			// inner space would otherwise split into several operands.
			if (ifFieldSepMarkIndex == 0 || mergeFieldIndex <= ifFieldSepMarkIndex) {

				boolean addDoubleQuotes = true;

				if (startParagraph == endParagraph) {
					RefSupport<Integer> doubleQuotesCountRef = new RefSupport<Integer>(doubleQuotesCount);
					countDoubleQuotes(startParagraph, ifFieldIndex + 1, mergeFieldIndex, doubleQuotesCountRef);
					doubleQuotesCount = doubleQuotesCountRef.getValue();
				} else if (startParagraph.getOwnerTextBody() == endParagraph.getOwnerTextBody()) {
					int start = startParagraph.getIndexInOwnerCollection();
					int end = endParagraph.getIndexInOwnerCollection();

					WTextBody textBody = startParagraph.getOwnerTextBody();

					for (int i = start; i <= end && i < textBody.getChildEntities().getCount(); i++) {
						WParagraph paragraph = (WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(i),
								WParagraph.class);

						if (paragraph != null) {
							RefSupport<Integer> doubleQuotesCountRef = new RefSupport<Integer>(doubleQuotesCount);
							countDoubleQuotes(paragraph, i == start ? ifFieldIndex + 1 : 0,
									i == end ? mergeFieldIndex : paragraph.getChildEntities().getCount(),
									doubleQuotesCountRef);
							doubleQuotesCount = doubleQuotesCountRef.getValue();
						}
					}
				} else {
					// The IF start and the merge field lie in different text bodies, so the quotes
					// cannot be counted and none are added.
					addDoubleQuotes = false;
				}

				if (ifField.getFieldValue().contains("\"")) {
					// Counts quotes by length difference. A field value with 5 characters, 2 of
					// them quotes, leaves 3 characters after removing them, which adds 2.
					doubleQuotesCount += ifField.getFieldValue().length() - StringSupport.replace(ifField.getFieldValue(), "\"", "").length();
				}

				// An even quote count means the merge field is not already inside an open quoted
				// string, so its result is wrapped in quotes. For example, a result of New York
				// with no quotes before it gives a count of 0 and becomes "New York" with quotes
				// around it.
				if (addDoubleQuotes && doubleQuotesCount % 2 == 0) {
					textBefore = StringSupport.concat("\"", textBefore);
					mergeField.setTextBefore(textBefore);
					textAfter = StringSupport.concat(textAfter, "\"");
					mergeField.setTextAfter(textAfter);
					resultText = StringSupport.concat(StringSupport.concat(textBefore, mergeField.getFieldResult()), textAfter);
				}
			}
		}
		// Runs whether or not quotes were added, with the current before and after text.
		ifField.enusreSpaceInResultText(mergeField, resultText, textBefore, textAfter);
	}

	/**
	 * Counts the double quotes in the text ranges of the paragraph between the given indexes.
	 * 
	 * @param paragraph
	 * @param startIindex
	 * @param endIndex
	 * @param doubleQuotesCount
	 * @throws Exception
	 */
	private void countDoubleQuotes(WParagraph paragraph, int startIindex, int endIndex, RefSupport<Integer> doubleQuotesCount) throws Exception {
		// Only text ranges are counted, from startIindex up to but not including endIndex, and
		// never past the paragraph's last item.
		for (int i = startIindex; i < endIndex && i < paragraph.getChildEntities().getCount(); i++) {
			WTextRange range = (WTextRange) ObjectSupport.instanceOf(paragraph.getChildEntities().get(i), WTextRange.class);

			if (range != null && range.getText().contains("\"")) {
				doubleQuotesCount.setValue(doubleQuotesCount.getValue() + (range.getText().length() - StringSupport.replace(range.getText(), "\"", "").length()));
			}
		}
	}

	private boolean isDeepDetached(WField field) throws Exception
    {
        // The field counts as detached when the paragraph that owns its start or its end is deep
        // detached.
        if ((field.getOwner() instanceof WParagraph && ((WParagraph) ObjectSupport.instanceOf(field.getOwner(), WParagraph.class)).getDeepDetached())
            || (field.getFieldEnd().getOwner() instanceof WParagraph && ((WParagraph) ObjectSupport.instanceOf(field.getFieldEnd().getOwner(), WParagraph.class)).getDeepDetached()))
            return true;
        return false;
    }

}
