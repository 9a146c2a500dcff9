package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MailMerge {
	public MergeFieldEventHandlerCollection MergeField = new MergeFieldEventHandlerCollection();

	class GroupSelector {
		private TextBodySelection m_groupSelection;
		private TableRowSelection m_rowSelection;
		private WTextBody m_groupTextBody;
		private WTextBody m_body;
		private WMergeField m_beginGroupField = null;
		private WMergeField m_endGroupField = null;
		private int m_bodyItemEndIndex = 0;
		private int m_bodyItemStartIndex = -1;
		private int m_paragraphItemEndIndex = -1;
		private int m_paragraphItemStartIndex = -1;
		private int m_rowIndex = -1;
		private int m_startRowIndex = -1;
		private String m_groupName;
		private GroupFound SendGroupFound;
		private IRowsEnumerator m_rowsEnum;
		private int m_selBodyItemsCnt = -1;
		private byte m_bFlags = 0;
		private ListSupport<String> m_fieldNames = null;

		boolean getInsertAsNewRow() throws Exception {
			// Bit 0 of m_bFlags holds the insert-as-new-row option. The other bits are left for
			// other flags.
			return (((int) (Byte.toUnsignedInt(m_bFlags) & 0x1)) != 0);
		}

		boolean setInsertAsNewRow(boolean value) throws Exception {
			// Clears only bit 0 and then sets it from value, so the other bits stay as they were.
			m_bFlags = (byte) ((byte) ((int) (Byte.toUnsignedInt(m_bFlags) & 0xFE)) | ((byte) (value ? 1 : 0)));
			return value;
		}

		TextBodySelection getGroupSelection() throws Exception {
			return m_groupSelection;
		}

		TableRowSelection getRowSelection() throws Exception {
			return m_rowSelection;
		}

		WMergeField getBeginGroupField() throws Exception {
			return m_beginGroupField;
		}

		WMergeField getEndGroupField() throws Exception {
			return m_endGroupField;
		}

		WMergeField setEndGroupField(WMergeField value) throws Exception {
			m_endGroupField = value;
			return value;
		}

		int getBodyItemIndex() throws Exception {
			return m_bodyItemEndIndex;
		}

		int setBodyItemIndex(int value) throws Exception {
			m_bodyItemEndIndex = value;
			return value;
		}

		boolean getIsGroupFound() throws Exception {
			return m_endGroupField != null;
		}

		String getGroupName() throws Exception {
			return m_groupName;
		}

		int getSelectedBodyItemsCount() throws Exception {
			return m_selBodyItemsCnt;
		}

		ListSupport<String> getFieldNames() throws Exception {
			if (m_fieldNames == null)
				m_fieldNames = new ListSupport<String>(String.class);
			return m_fieldNames;
		}

		GroupSelector(GroupFound onGroupFound, boolean insertAsNewRow) throws Exception {

			setInsertAsNewRow(insertAsNewRow);
			if (SendGroupFound == null)
				SendGroupFound = onGroupFound;
			else
				SendGroupFound.add(onGroupFound);
		}

		private void initProcess(IRowsEnumerator rowsEnum) throws Exception {
			m_groupSelection = null;
			m_rowSelection = null;
			m_beginGroupField = null;
			m_endGroupField = null;
			m_bodyItemEndIndex = 0;
			m_bodyItemStartIndex = -1;
			m_paragraphItemEndIndex = -1;
			m_paragraphItemStartIndex = -1;
			m_rowIndex = -1;
			m_selBodyItemsCnt = -1;
			m_rowsEnum = rowsEnum;
			// The table name is the group name. checkItem only treats merge fields with exactly
			// this name as group begin or end markers.
			m_groupName = m_rowsEnum.getTableName();
		}

		void processGroupsInNested(WTextBody body, IRowsEnumerator rowsEnum, int itemStart, int itemEnd)
				throws Exception {
			initProcess(rowsEnum);
			m_body = body;
			m_groupTextBody = body;
			findInBodyItemsInNested(m_body.getItems(), itemStart, itemEnd);
		}

		void processGroups(WTextBody body, IRowsEnumerator rowsEnum) throws Exception {
			initProcess(rowsEnum);
			m_body = body;
			m_groupTextBody = body;
			findInBodyItems(m_body.getItems());
		}

		void processGroups(WTable table, int startRow, int endRow, IRowsEnumerator rowsEnum) throws Exception {
			initProcess(rowsEnum);
			findInTable(table, startRow, endRow);
		}

		private void findInBodyItemsInNested(BodyItemCollection bodyItems, int itemStart, int itemEnd)
				throws Exception {
			// The item count is recorded before the scan so that items added by the group handler
			// can be measured and added to the upper bound.
			int beforeItemCount = bodyItems.getCount();
			int cnt = itemEnd;
			for (int i = itemStart; i <= cnt; i++) {
				boolean groupFound = false;
				TextBodyItem bodyItem = bodyItems.get(i);
				m_bodyItemEndIndex = i;
				switch (bodyItem.getEntityType().toString()) {
				case "Paragraph":
					WParagraph para = (WParagraph) bodyItem;
					for (int j = 0; j < para.getItems().getCount(); j++) {
						ParagraphItem item = para.getItems().get(j);
						m_paragraphItemEndIndex = j;
						if (item instanceof WTextBox) {
							// The recursive call overwrites m_bodyItemEndIndex with indexes from
							// the inner body, so it is reset here and restored to i afterwards.
							m_bodyItemEndIndex = 0;
							findInBodyItems(((WTextBox) ObjectSupport.instanceOf(item, WTextBox.class)).getTextBoxBody()
									.getItems());
							m_bodyItemEndIndex = i;
						} else if (item instanceof Shape) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(
									((Shape) ObjectSupport.instanceOf(item, Shape.class)).getTextBody().getItems());
							m_bodyItemEndIndex = i;
						} else
							checkItem(item);
						// The handler has already run by this point and may have inserted items or
						// rows.
						if (getIsGroupFound()) {
							// With no text selection, the group spans table rows. The inner loop
							// stops and the found state is left set, so findInTable handles it.
							if (m_groupSelection == null) {
								if (m_rowSelection.StartRowIndex == m_rowSelection.EndRowIndex)
									cnt += bodyItems.getCount() - beforeItemCount;
								break;
							}

							// Continues after the merged group. The loop's i++ moves past its last
							// item.
							i = m_groupSelection.getItemEndIndex();
							// When the group sat inside one paragraph, the item scan resumes after
							// the end field within that paragraph.
							if (m_groupSelection.getItemStartIndex() == m_groupSelection.getItemEndIndex())
								j = m_groupSelection.getParagraphItemEndIndex();
							cnt += bodyItems.getCount() - beforeItemCount;
							groupFound = true;
							clearSelection();
						}
					}
					break;

				case "Table":
					WTable table = (WTable) bodyItem;
					findInTable(table, 0, table.getRows().getCount() - 1);
					break;
				case "AlternateChunk":
					break;
				case "BlockContentControl":
					BlockContentControl sdtBlock = (BlockContentControl) bodyItem;
					WTextBody sdtBody = sdtBlock.getTextBody();
					// Content-control bodies are scanned across their own first to last item
					// Index.
					findInBodyItemsInNested(sdtBody.getItems(), sdtBody.getItems().getFirstItem().Index,
							sdtBody.getItems().getLastItem().Index);
					break;
				default:
					// Any body item type not listed here is rejected.
					throw new Exception();
				}
				// In nested mode, scanning stops after the first group handled in this range.
				if (groupFound)
					break;
			}
		}

		private void findInBodyItems(BodyItemCollection bodyItems) throws Exception {
			int cnt = bodyItems.getCount();
			for (int i = 0; i < cnt; i++) {
				TextBodyItem bodyItem = bodyItems.get(i);
				m_bodyItemEndIndex = i;
				switch (bodyItem.getEntityType().toString()) {
				case "Paragraph":
					WParagraph para = (WParagraph) bodyItem;
					for (int j = 0; j < para.getItems().getCount(); j++) {
						ParagraphItem item = para.getItems().get(j);
						m_paragraphItemEndIndex = j;
						if (item instanceof WTextBox) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(((WTextBox) ObjectSupport.instanceOf(item, WTextBox.class)).getTextBoxBody()
									.getItems());
							m_bodyItemEndIndex = i;
						} else if (item instanceof Shape) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(
									((Shape) ObjectSupport.instanceOf(item, Shape.class)).getTextBody().getItems());
							m_bodyItemEndIndex = i;
						} else
							checkItem(item);
						if (getIsGroupFound()) {
							if (m_groupSelection == null) {
								if (m_rowSelection.StartRowIndex == m_rowSelection.EndRowIndex)
									cnt = bodyItems.getCount();
								break;
							}

							i = m_groupSelection.getItemEndIndex();
							if (m_groupSelection.getItemStartIndex() == m_groupSelection.getItemEndIndex())
								j = m_groupSelection.getParagraphItemEndIndex();
							cnt = bodyItems.getCount();
							clearSelection();
						}
					}
					break;

				case "Table":
					WTable table = (WTable) bodyItem;
					findInTable(table, 0, table.getRows().getCount() - 1);
					break;
				case "AlternateChunk":
					break;
				case "BlockContentControl":
					BlockContentControl sdtBlock = (BlockContentControl) bodyItem;
					findInBodyItems(sdtBlock.getTextBody().getItems());
					break;
				default:
					throw new Exception();
				}
			}
		}

		private void findInTable(WTable table, int startRow, int endRow) throws Exception {

			int rowsCntBefore = table.getRows().getCount();
			for (int k = startRow; k <= endRow; k++) {
				WTableRow row = table.getRows().get(k);
				m_rowIndex = k;
				for (int l = 0, cntl = row.getCells().getCount(); l < cntl; l++) {
					WTableCell cell = row.getCells().get(l);
					findInBodyItems(cell.getItems());
					if (getIsGroupFound()) {
						// Shifts endRow by the number of inserted rows. For example, with endRow
						// 4, 5 rows before and 8 after, endRow becomes 7.
						endRow += table.getRows().getCount() - rowsCntBefore;
						rowsCntBefore = table.getRows().getCount();
						// A group still found at this point came through the row path, so
						// m_rowSelection is set. The loop's k++ resumes one row past the start
						// row.
						k = m_rowSelection.StartRowIndex;
						clearSelection();
						break;
					}
				}
			}
		}

		private void clearSelection() throws Exception {
			m_groupSelection = null;
			m_rowSelection = null;
			m_beginGroupField = null;
			m_endGroupField = null;
		}

		private void checkItem(ParagraphItem item) throws Exception {
			if (item.getEntityType().getEnumValue() == EntityType.MergeField.getEnumValue()) {
				WMergeField field = (WMergeField) ObjectSupport.instanceOf(item, WMergeField.class);
				// Prefixed fields are recorded as "prefix:name", except fields named after the
				// group. Unprefixed fields are always recorded.
				if (!ObjectSupport.equals(field.getPrefix(), "")) {
					if (!ObjectSupport.equals(field.getFieldName(), m_groupName)) {
						getFieldNames().add(StringSupport.concat(StringSupport.concat(field.getPrefix(), ":"),
								field.getFieldName()));
					}
				} else {
					getFieldNames().add(field.getFieldName());
				}
				if (ObjectSupport.equals(field.getFieldName(), m_groupName)) {
					// A begin marker counts only while no group is open. An end marker counts only
					// after a begin marker.
					if (m_beginGroupField == null) {
						if (MailMerge.isBeginGroup(field))
							startSelection(field);
					} else if (MailMerge.isEndGroup(field)) {
						// The selection must be recorded before the handler runs, because the
						// handler reads it.
						endSelection(field);
						if (SendGroupFound != null)
							SendGroupFound.invoke(m_rowsEnum);
					}
				}
			}
		}

		private void startSelection(WMergeField field) throws Exception {
			m_beginGroupField = field;
			// This is the body where the group starts. endSelection compares its own body against
			// it to choose between a text selection and a row selection.
			m_groupTextBody = field.getOwnerParagraph().getOwnerTextBody();
			m_bodyItemStartIndex = m_bodyItemEndIndex;
			m_paragraphItemStartIndex = m_paragraphItemEndIndex;
			m_startRowIndex = m_rowIndex;
		}

		private boolean isNeedToInsertAsNewRow(WTextBody textBody) throws Exception {

			// A new row is needed only when the option is set, begin and end are in the same table
			// cell, and that cell fills its row.
			if (getInsertAsNewRow() && textBody.getEntityType().getEnumValue() == EntityType.TableCell.getEnumValue()
					&& textBody == m_groupTextBody
					&& isRowContainsSingleCell(
							(WTableCell) ObjectSupport.instanceOf(textBody, WTableCell.class),
							((WTableCell) ObjectSupport.instanceOf(textBody, WTableCell.class)).getOwnerRow()))
				return true;
			return false;
		}

		/**
		 * A row counts as single-cell when it has one cell, or when its first cell starts a
		 * horizontal merge and every later cell continues it.
		 */
		private boolean isRowContainsSingleCell(WTableCell cell, WTableRow ownerRow) throws Exception {
			if (ownerRow.getCells().getCount() == 1)
				return true;
			else if (cell.Index == 0
					&& cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
				for (int cellIndex = 1; cellIndex < ownerRow.getCells().getCount(); cellIndex++) {
					if (ownerRow.getCells().get(cellIndex).getCellFormat().getHorizontalMerge()
							.getEnumValue() != CellMerge.Continue.getEnumValue())
						return false;
				}
				return true;
			} else
				return false;
		}

		private void endSelection(WMergeField field) throws Exception {
			m_endGroupField = field;
			WTextBody textBody = field.getOwnerParagraph().getOwnerTextBody();
			// The field may end in a later paragraph than the one it starts in. In that case the
			// end indexes come from the field end.
			if (field.getFieldEnd() != null) {
				m_bodyItemEndIndex = field.getFieldEnd().getOwnerParagraph().getIndexInOwnerCollection();
				m_paragraphItemEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
			}
			// For example, with a start index of 2 and an end index of 4, the count is 3.
			m_selBodyItemsCnt = m_bodyItemEndIndex - m_bodyItemStartIndex + 1;
			if (isNeedToInsertAsNewRow(textBody)) {
				m_rowIndex = ((WTableCell) ObjectSupport.instanceOf(textBody, WTableCell.class)).getOwnerRow().Index;
				m_rowSelection = new TableRowSelection(
						(WTable) ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class),
						m_startRowIndex, m_rowIndex);
			} else if (textBody == m_groupTextBody)
				m_groupSelection = new TextBodySelection(textBody, m_bodyItemStartIndex, m_bodyItemEndIndex,
						m_paragraphItemStartIndex, m_paragraphItemEndIndex);
			else {
				// Begin and end markers in different bodies are only allowed when both are cells
				// of the same table. Any other layout throws MailMergeException.
				if (textBody.getEntityType().getEnumValue() != EntityType.TableCell.getEnumValue()
						|| m_groupTextBody.getEntityType().getEnumValue() != EntityType.TableCell.getEnumValue()
						|| ((WTableRow) ObjectSupport.instanceOf(m_groupTextBody.getOwner(),
								WTableRow.class)).getOwnerTable() != ((WTableRow) ObjectSupport
										.instanceOf(textBody.getOwner(), WTableRow.class)).getOwnerTable())
					throw new MailMergeException();

				m_rowIndex = ((WTableCell) ObjectSupport.instanceOf(textBody, WTableCell.class)).getOwnerRow()
						.getRowIndex();
				updateEndSelection((WTableCell) ObjectSupport.instanceOf(textBody, WTableCell.class));
				m_rowSelection = new TableRowSelection(
						(WTable) ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class),
						m_startRowIndex, m_rowIndex);
			}
		}

		// Extends the selected rows over following rows that hold vertically merged cells.
		private void updateEndSelection(WTableCell cell) throws Exception {
			WTableRow row = cell.getOwnerRow();
			boolean hasMerge = false;
			for (Object tblCell_tempObj : row.getCells()) {
				WTableCell tblCell = (WTableCell) tblCell_tempObj;
				if (tblCell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue()) {
					hasMerge = true;
					break;
				}
			}

			if (!hasMerge)
				return;
			// Each following row that holds any vertically merged cell extends the end row by one.
			// Extension stops at the first row without one.
			while (row.getNextSibling() != null) {
				row = (WTableRow) ObjectSupport.instanceOf(row.getNextSibling(), WTableRow.class);
				hasMerge = false;
				for (Object tblCell_tempObj2 : row.getCells()) {
					WTableCell tblCell = (WTableCell) tblCell_tempObj2;
					if (tblCell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue()) {
						hasMerge = true;
						break;
					}
				}
				if (!hasMerge)
					break;

				m_rowIndex++;
			}
		}
	}

	class TableRowSelection {
		WTable Table;
		int StartRowIndex;
		int EndRowIndex;

		TableRowSelection(WTable table, int startRowIndex, int endRowIndex) throws Exception {
			Table = table;
			StartRowIndex = startRowIndex;
			EndRowIndex = endRowIndex;
			validateIndexes();
		}

		private void validateIndexes() throws Exception {
			// Both indexes must lie within 0 to rowCount - 1, or ArgumentOutOfRangeException is
			// thrown.
			if (StartRowIndex < 0 || StartRowIndex >= Table.getRows().getCount())
				throw new ArgumentOutOfRangeException("StartRowIndex");
			if (EndRowIndex < 0 || EndRowIndex >= Table.getRows().getCount())
				throw new ArgumentOutOfRangeException("EndRowIndex");
		}
	}

}
