package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MailMerge {
	private GroupSelector m_groupSelector;
	private DictionarySupport<String,String> m_mappedFields;

	public BeforeClearGroupFieldEventHandlerCollection BeforeClearGroupField = new BeforeClearGroupFieldEventHandlerCollection();

	private void getFieldNamesForParagraphItems(ListSupport<String> fieldsArray, ParagraphItem item, String groupName) throws Exception {
		WMergeField mField = (WMergeField)ObjectSupport.instanceOf(item, WMergeField.class); 
		if (mField != null && mField.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()) {
			if (ObjectSupport.equals(mField.getFieldName(), groupName)) {
				// Fields named after the group are begin or end markers and are never collected.
				// Each one flips the begin and end flags, so other fields are collected only
				// between a begin marker and its end marker.
				if ((!getIsBeginGroupFound()) && (MailMerge.isBeginGroup(mField))) {
					setIsBeginGroupFound(true);
					setIsEndGroupFound(false);
				}
				if ((!getIsEndGroupFound()) && (MailMerge.isEndGroup(mField))) {
					setIsEndGroupFound(true);
					setIsBeginGroupFound(false);
				}
			}
			else if (groupName == null || (getIsBeginGroupFound() && (!this.getIsEndGroupFound()))) {
				fieldsArray.add(mField.getFieldName());
			}
		}
		else if (item instanceof WTextBox) {
			WTextBox textBox = (WTextBox)ObjectSupport.instanceOf(item, WTextBox.class); 
			int tbxCount = textBox.getTextBoxBody().getItems().getCount();
			for (int index = 0; index < tbxCount; index++) {
				this.getFieldNamesForParagraph(fieldsArray, textBox.getTextBoxBody().getItems().get(index), groupName);
			}
		}
		else if (item instanceof Shape) {
			Shape shape = (Shape)ObjectSupport.instanceOf(item, Shape.class); 
			int tbxCount = shape.getTextBody().getItems().getCount();
			for (int index = 0; index < tbxCount; index++) {
				this.getFieldNamesForParagraph(fieldsArray, shape.getTextBody().getItems().get(index), groupName);
			}
		}
		else if (item instanceof InlineContentControl) {
			for (Object paraItem_tempObj : ((InlineContentControl)ObjectSupport.instanceOf(item, InlineContentControl.class)).getParagraphItems()) {
				ParagraphItem paraItem = (ParagraphItem)paraItem_tempObj;
				getFieldNamesForParagraphItems(fieldsArray, paraItem, groupName);
			}
		}
	}

	private void getFiledNamesForSDTBlockItems(ListSupport<String> fieldsArray, BlockContentControl structureDocumentTagBlocklockContent, String groupName) throws Exception {
		for(int i = 0; i < structureDocumentTagBlocklockContent.getTextBody().getChildEntities().getCount(); i++) {
			this.getFieldNamesForParagraph(fieldsArray, (TextBodyItem)ObjectSupport.instanceOf(structureDocumentTagBlocklockContent.getTextBody().getChildEntities().get(i),TextBodyItem.class), groupName);
		}
	}

	/**
	 * "TableStart" and "BeginGroup" both open a group.
	 */
	private static boolean isBeginGroup(WMergeField field) throws Exception {
		String prefix = field.getPrefix();
		return ObjectSupport.equals(prefix, "TableStart") || ObjectSupport.equals(prefix, "BeginGroup");
	}

	/**
	 * "TableEnd" and "EndGroup" both close a group.
	 */
	private static boolean isEndGroup(WMergeField field) throws Exception {
		String prefix = field.getPrefix();
		return ObjectSupport.equals(prefix, "TableEnd") || ObjectSupport.equals(prefix, "EndGroup");
	}

	private boolean checkSelection(IRowsEnumerator rowsEnum) throws Exception {
		if (rowsEnum.getRowsCount() > 0) {
			return true;
		}

		GroupSelector gs = m_groupSelector; 
		boolean prevClearFields = getClearFields();
		if (!this.BeforeClearGroupField.isNull() && rowsEnum.getRowsCount() == 0) {
			BeforeClearGroupFieldEventArgs args = sendBeforeClearGroup(rowsEnum, gs);
			if (args != null) {
				setClearFields( args.getClearGroup());
			}
		}
		// With nothing to clear or remove, the empty group is left as it is.
		if (!getClearFields() && !this.getRemoveEmptyParagraphs()) {
			return true;
		}

		if (gs.getGroupSelection() != null && getClearFields()) {
			removeEmptyMergeFieldsInBodyItems(gs.getGroupSelection());
		}
		else if (gs.getRowSelection() != null && getClearFields()) {
			int startIndex = gs.getRowSelection().StartRowIndex;
			int endIndex = gs.getRowSelection().EndRowIndex;
			for (int i = startIndex; i <= endIndex; i++) {
				if (gs.getRowSelection().Table.getRows().getCount() > startIndex) {
					this.removeEmptyMergeFieldsInTableRow(gs.getRowSelection().Table.getRows().get(i));
				}
			}
		}
		// The handler may change ClearFields for this empty group only, so the earlier value is
		// put back.
		setClearFields(prevClearFields);
		// False means the group has no rows. True means rows exist, or neither clearing fields nor
		// removing empty paragraphs applies.
		return false;
	}

	private void hideFields(IWSectionCollection sections) throws Exception {
		int len = sections.getCount();
		for (int i = 0; i < len; i++) {
			executeForSection(sections.get(i), (IRowsEnumerator)null);
		}
	}

	private void removeEmptyMergeFieldsInTableRow(WTableRow row) throws Exception {
		WTableCell cell = null;
		int cnt = row.getCells().getCount();

		for (int i = 0; i < cnt; i++) {
			cell = row.getCells().get(i);
			removeEmptyMergeFieldsInBodyItems(cell.getItems());
		}
	}

	private void removeEmptyMergeFieldsInBodyItems(TextBodySelection selection) throws Exception {
		TextBodyItem item = null;
		if (selection != null) {
			int selectionEndIndex = selection.getItemEndIndex() + 1;
			for (int i = selection.getItemStartIndex(); i < selectionEndIndex; i++) {
				item = selection.getTextBody().getItems().get(i);
				if (item instanceof WParagraph) {
					WParagraph paragraph = (WParagraph)ObjectSupport.instanceOf(item, WParagraph.class); 

					if (removeEmptyMergeFieldsInParagraph(paragraph) && this.getRemoveEmptyParagraphs() && (selectionEndIndex > 1))
					{
						selection.getTextBody().getItems().remove(paragraph);
						// Removal shifts later items left, so the same index is visited again and
						// the selection end shrinks by one to stay on the same last item.
						i--;
						selectionEndIndex--;
					}
				}																															
				else if (item instanceof WTable) {
					WTable table = (WTable)ObjectSupport.instanceOf(item, WTable.class); 
					int rowCnt = table.getRows().getCount();
					for (int j = 0; j < rowCnt; j++) {
						this.removeEmptyMergeFieldsInTableRow(table.getRows().get(j));
					}
				}
			}
		}
	}

	private void removeEmptyMergeFieldsInBodyItems(BodyItemCollection items) throws Exception {
		TextBodyItem item = null;
		int cnt = items.getCount();

		// Walks backwards so that removing a paragraph never shifts items that are still to be
		// visited.
		for (int i = cnt - 1; i >= 0; i--) {
			item = items.get(i);	
			if (item instanceof WParagraph) {
				WParagraph paragraph = (WParagraph)ObjectSupport.instanceOf(item, WParagraph.class); 

				// A paragraph is removed only while the collection holds more than one item, so it
				// is never left empty.
				if (removeEmptyMergeFieldsInParagraph(paragraph) && this.getRemoveEmptyParagraphs() && (items.getCount() > 1)) {
					items.remove(paragraph);
				}
			}
			else if (item instanceof WTable) {
				WTable table = (WTable)ObjectSupport.instanceOf(item, WTable.class); 

				int rowCnt = table.getRows().getCount();
				for (int j = 0; j < rowCnt; j++) {
					this.removeEmptyMergeFieldsInTableRow(table.getRows().get(j));
				}
			}
		}
	}

	private boolean removeEmptyMergeFieldsInParagraph(WParagraph para) throws Exception {
		boolean isRemovePara = false;
		WField field = null;

		int cnt = para.getItems().getCount();
		for (int i = 0; i < cnt; i++) {
			if (para.getItems().get(i) instanceof WField) {
				boolean isfieldremoved = false;
				field = (WField)ObjectSupport.instanceOf(para.getItems().get(i), WField.class); 
				if (field.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()) {

					// A result of -1 from removeField counts as not removed.
					isfieldremoved = this.removeField(field, false) != -1;
				}
				else if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue()) {
					isfieldremoved = this.removeField(field, false) != -1;
				}

				// If removing a field left the paragraph with no items, it is reported as
				// removable and the scan stops.
				if (para.getItems().getCount() == 0 && isfieldremoved) {
					isRemovePara = true;
					return isRemovePara;
				}
				else if (isfieldremoved) {
					// The removed field's items are gone, so the same index is checked again and
					// the count is re-read.
					i--;
					cnt = para.getItems().getCount();
				}
			}
			else if (para.getItems().get(i) instanceof WTextBox) {
				this.removeEmptyMergeFieldsInBodyItems(((WTextBox)ObjectSupport.instanceOf(para.getItems().get(i),WTextBox.class)).getTextBoxBody().getItems());
			}
			else if (para.getItems().get(i) instanceof Shape) {
				this.removeEmptyMergeFieldsInBodyItems(((Shape)ObjectSupport.instanceOf(para.getItems().get(i),Shape.class)).getTextBody().getItems());
			}
		}

		return isRemovePara;
	}

	private boolean hideField(WField field, boolean hide) throws Exception {
		boolean isFieldRemoved = false;
		// Group begin and end markers are always removed. Other merge fields are removed only when
		// hide is set.
		if (field instanceof WMergeField && (MailMerge.isBeginGroup((WMergeField)ObjectSupport.instanceOf(field, WMergeField.class)) || MailMerge.isEndGroup((WMergeField)ObjectSupport.instanceOf(field, WMergeField.class)) || hide)) {
			this.removeField(field, false);
			isFieldRemoved = true;
		}
		return isFieldRemoved;
	}

	private String getMappedColName(String fieldName) throws Exception {
		// Returns null when there is no mapping for the field.
		if (m_mappedFields != null && m_mappedFields.containsKey(fieldName)) {
			return m_mappedFields.get(fieldName);
		}
		return null;
	}

	private void removeSpellChecking() throws Exception {
		// Grammar and spelling data is cleared only when the document has it.
		if (this.getDocument().getGrammarSpellingData() != null) {
			this.getDocument().getGrammarSpellingData().setPlcfgramData(null);
			this.getDocument().getGrammarSpellingData().setPlcfsplData(null);
		}
	}
}
