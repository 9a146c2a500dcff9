package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Converts table, row, cell and extended-comment markup from the reader into the document model
 * held in m_doc.
 */
class DocxParser {
	private WordDocument m_doc;
	private ListSupport<Entity> m_altChunkCollection;
	private ListSupport<WCommentExtended> m_commentsEx;
	private short m_gridCount;

	private void updateCommentItems(ParagraphItem item) throws Exception {
		if (getCurrentComment() != null) {
			getCurrentComment().getCommentedItems().getInnerList().add(item);
		}
	}

	/**
	 * Reads the commentsEx part. It stops at the first sibling whose local name is not
	 * "commentEx", so the closing tag ends the loop.
	 */
	private void parseCommentsExtended(
			XmlReaderSupport reader) throws Exception {
		if (reader == null) {
			throw new NullPointerException("reader");
		}
		//If Element is empty then return.
		if (reader.getIsEmptyElement()) {
			return;
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
			reader.read();
		}
		reader.read();
		skipWhitespaces(reader);
		//Gets the each commands in the Element.
		while (ObjectSupport.equals(reader.getLocalName(), "commentEx")) {
			boolean skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				// Parses the command according to the Element name.
				parseCommentExtended(reader);
				//Reads the Next Element until End Element Tag encountered.
				if (!skip) {
					reader.read();
				}
			} else {
				reader.read();
			}
			skipWhitespaces(reader);
		}
	}

	/**
	 * Each entry is stored both in m_commentsEx and in the document's own collection, so both
	 * lists hold the same instances in parse order.
	 */
	private void parseCommentExtended(XmlReaderSupport reader) throws Exception {
		if (m_commentsEx == null) { m_commentsEx = new ListSupport<>(WCommentExtended.class); }
		//Create a new Comment extended
		WCommentExtended comment = new WCommentExtended();
		//Get paragraph id of the comment
		String id = reader.getAttribute("paraId", "http://schemas.microsoft.com/office/word/2012/wordml");
		//Set paragraph id of the comment
		comment.setParaId(id);
		//Fetched value of paraIdParent from the attribute
		String parentParaId = reader.getAttribute("paraIdParent", "http://schemas.microsoft.com/office/word/2012/wordml");
		//Set paraIdParent to the value fetched
		comment.setParentParaId(parentParaId);
		//Check comment has marked as Resolved
		String val = reader.getAttribute("done", "http://schemas.microsoft.com/office/word/2012/wordml");
		// Any "done" value other than exactly "0" marks the comment as resolved, and so does a
		// missing attribute.
		boolean done = true;
		if (ObjectSupport.equals(val, "0")) { done = false; }
		// Set as Resolved.
		comment.setIsResolved(done);
		//Add comment to an array to access it in future
		m_commentsEx.add(comment);
		//Add comment in the comments collection of document
		m_doc.getCommentsEx().add(comment);
	}

	/**
	 * Reads one tbl element up to its own closing tag. The reader must sit on the tbl start
	 * element; an empty table returns before the table argument is checked.
	 */
	private void parseTable(XmlReaderSupport reader, WTable table) throws Exception {
		//Validate with name of table element from XML reader. If it's not valid then throws exception
		if (!ObjectSupport.equals(reader.getLocalName(), "tbl")) {
			throw new Exception("table element");
		}
		//If element is empty, returns
		if (reader.getIsEmptyElement()) { return; }
		//If table is null, throws exception.
		if (table == null) { throw new ArgumentException("table"); }
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		// Maps "rowIndex,cellIndex" to that cell's grid span, filled during row parsing and
		// consumed by updateTableCellWidth.
		DictionarySupport<String, Short> cellGridSpan = new DictionarySupport<>(String.class, Short.class);
		boolean isTableGridMissMatch = false;
		// Stays true only while every cell so far has a Point or Percentage width and spans a
		// single column.
		boolean isTableCellWidthDefined = true;//Parse contents of table
		while (!ObjectSupport.equals(reader.getLocalName(), "tbl")) {
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				//Parse table properties and table grid
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {

					case "tblPr":
						if (reader.getIsEmptyElement()) {
							break;
						}
						// parseTableProperties leaves the reader on the next node, so skip stops
						// the extra read that would pass over a sibling element.
						parseTableProperties(reader, table);
						//To avoid skip the next element
						skip = true;
						updateTableBorders(table.getDocxTableFormat());
						break;
					case "tblGrid":
						// Only the first non-empty grid is parsed; a later tblGrid is ignored once
						// columns exist.
						if (reader.getIsEmptyElement() || table.getTableGrid().getCount() > 0) {
							break;
						}
						// Parses tableGrid properties.
						parseTableGrid(reader, table, false);
						break;
					case "tr": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 16);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						// Add row to table
						WTableRow tableRow = table.addRow(false, false);
						applyTableProperties(tableRow, table);
						// Parses TableRow properties
						RefSupport<Boolean> isTableCellWidthDefined_ref = new RefSupport<>(Boolean.valueOf(isTableCellWidthDefined));
						parseTableRow(reader, tableRow, isTableCellWidthDefined_ref, cellGridSpan);
						isTableCellWidthDefined = isTableCellWidthDefined_ref.getValue().booleanValue();
						// A row with more cells than grid columns forces the grid to be rebuilt
						// after all rows are read.
						if (tableRow.getCells().getCount() > table.getTableGrid().getCount()) {
							isTableGridMissMatch = true;
						}
						break;
					}
					case "sdt": {
						RowContentControl sdtRow = new RowContentControl(table.getDocument());
						RefSupport<Boolean> isTableCellWidthDefined_ref = new RefSupport<>(Boolean.valueOf(isTableCellWidthDefined));
						parseStructureDocumentTagRow(reader, sdtRow, table, isTableCellWidthDefined_ref, cellGridSpan);
						isTableCellWidthDefined = isTableCellWidthDefined_ref.getValue().booleanValue();
						break;
					}
					case "bookmarkStart": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
						m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 5);
						m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
						parseBookmarkStart(reader, null);
						break;
					}
					case "bookmarkEnd": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
						m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 4);
						m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
						parseBookmarkEnd(reader, table);
						break;
					}
					case "permStart": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 21);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						// Parses editable range start.
						parseEditableRangeStart(reader, null);
						break;
					}
					case "permEnd": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 22);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						// Parses editable range end.
						parseEditableRangeEnd(reader, table);
						break;
					}
					default:
						if (getIsWord2003ML() && ObjectSupport.equals(reader.getLocalName(), "annotation")) {
							String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
							if (ObjectSupport.equals(type, "Word.Bookmark.Start")) {
								//Parses bookmark start for word 2003 xml format
								parseBookmarkStart(reader, null);
							} else if (ObjectSupport.equals(type, "Word.Bookmark.End")) {
								// Parses bookmark end for word 2003 xml format.
								parseBookmarkEnd(reader, table);
							}
						}
						break;
				}
				if (!skip) {
					reader.read();
				}
			} else {
				reader.read();
			}
		}
		// Only top-level tables get partition-based cell width updates; tables inside a cell keep
		// their widths.
		if (table.getIsInCell() == false) {
			table.setIsUpdateCellWidthByPartitioning(true);
		}
		// The grid is rebuilt only when the first row has cells and either a row outgrew the grid
		// or all widths are explicit on a table that is not auto-resized.
		if (table.getRows().getCount() > 0 && table.getRows().get(0).getCells().getCount() > 0
				&& (isTableGridMissMatch ||
				(isTableCellWidthDefined && !table.getTableFormat().getIsAutoResized()))) {
			table.updateTableGrid(isTableGridMissMatch);
		}
		// Grid spans are recomputed after any grid rebuild, so the span-based width pass below
		// sees the final columns.
		table.updateGridSpan();
		if (table.getTableGrid().getCount() > 1) {
			updateTableCellWidth(table, cellGridSpan);
		}
		if (cellGridSpan.getCount() != 0) {
			cellGridSpan.clear();
			cellGridSpan = null;
		}
	}

	/**
	 * Only rows whose first cell width is zero and whose width types are None or Auto are touched.
	 * Each cell width comes from grid end offsets divided by 20. With offsets 2000, 4000, 6000 and
	 * cells [span 1, span 2], cell 0 gets 2000/20 = 100, and cell 1 gets (6000 - 2000)/20 = 200.
	 */
	private void updateTableCellWidth(WTable table, DictionarySupport<String, Short> cellGridSpan) throws Exception {
		WTableColumnCollection tableGrid = table.getTableGrid();
		for (Object row_tempObj : table.getRows()) {
			WTableRow row = (WTableRow) row_tempObj;
			if (!isRowsFirstCellWidthZero(row.getCells().get(0))) { continue; }
			int rowIndex = row.Index;
			if (isCellsWidthTypesNoneOrAuto(row)) {
				int cellIndex;
				short gridCount = 0;
				// temp counts the extra columns taken by earlier spanned cells, so cellIndex +
				// temp - 1 is the last grid column of the previous cell.
				int temp = 0;
				for (Object cell_tempObj : row.getCells()) {
					WTableCell cell = (WTableCell) cell_tempObj;
					cellIndex = cell.Index;
					gridCount++;
					String key = StringSupport.concat(StringSupport.concat(Int32Support.toString(rowIndex), ","),
							Int32Support.toString(cellIndex));
					if (cellIndex + temp - 1 < tableGrid.getCount()) {
						if (cellGridSpan.containsKey(key)) {
							// gridCount was advanced by 1 for this cell; the span replaces that 1
							// with the real column count.
							gridCount--;
							short cellGridValue = cellGridSpan.get(key);
							gridCount += cellGridValue;
							// Sets the cell width from the grid column offsets.
							if (gridCount - 1 < tableGrid.getCount()) {
								cell.getCellFormat().setCellWidth((cell.Index == 0 ? tableGrid.get(gridCount - 1).getEndOffset() :
										(tableGrid.get(gridCount - 1).getEndOffset() - tableGrid.get(temp + cellIndex - 1).getEndOffset())) / 20f);
							}
							temp += cellGridValue - 1;
							// Entries are removed as they are used, so each key is applied once.
							cellGridSpan.remove(key);
						} else {
							if (gridCount - 1 < tableGrid.getCount()) {
								cell.getCellFormat().setCellWidth((cell.Index == 0 ? tableGrid.get(gridCount - 1).getEndOffset() :
										(tableGrid.get(gridCount - 1).getEndOffset() - tableGrid.get(cellIndex + temp - 1).getEndOffset())) / 20f);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Parses one tr element. isTableCellWidthDefined can only be switched from true to false here,
	 * never back.
	 */
	private void parseTableRow(XmlReaderSupport reader, WTableRow tableRow, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan) throws Exception {
		if (!ObjectSupport.equals(reader.getLocalName(), "tr")) {
			throw new Exception("table row element");
		}
		if (reader.getIsEmptyElement()) {
			return;
		}
		if (tableRow == null) {
			throw new ArgumentException("table row");
		}
		boolean skip = false;
		// Reset per row so column counting during cell parsing starts from zero for each row.
		m_gridCount = 0;//Gets the each commands in the Element.
		reader.read();
		skipWhitespaces(reader);
		//Parse contents of tableRow , which include cell properties and cell contents
		while (!ObjectSupport.equals(reader.getLocalName(), "tr")) {
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				// Parses the command according to the Element name.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
					case "trPr":
						parseTableRowProperties(reader, tableRow);
						break;
					case "tblPrEx":
						// Row-level table property exceptions leave the reader positioned like
						// tblPr does, hence skip.
						tableRow.setHasTblPrEx(true);
						parseTableProperties(reader, tableRow);
						skip = true;
						break;
					case "sdt":
						CellContentControl sdtCell = new CellContentControl(tableRow.getDocument());
						parseStructureDocumentTagCell(reader, sdtCell, tableRow, isTableCellWidthDefined, cellGridSpan);
						break;
					case "altChunk":
						AlternateChunk altChunk = new AlternateChunk(m_doc);
						// Alternate chunks found between cells are queued and attached to the next
						// cell before its content is parsed.
						addBookmark(altChunk);
						//parses the altchunk coming in the table row
						parseAlternateChunk(reader, (AlternateChunk)ObjectSupport.instanceOf(altChunk, AlternateChunk.class));
						//add this altchunk entity to a global collection
						getAltChunkCollection().add(altChunk);
						break;
					case "tc": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 10);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						WTableCell tableCell = tableRow.addCell(false);
						//checks and add altchunks to this entity before adding cell content to it.
						if (m_altChunkCollection != null && m_altChunkCollection.getCount() != 0) {
							addAltChunk(tableCell);
						}
						// Parses the table cell
						parseTableCell(reader, tableCell, cellGridSpan);
						// Any cell without a Point or Percentage width, or with a span above 1,
						// disables the explicit-width path for the whole table.
						if (isTableCellWidthDefined.getValue().booleanValue()
								&& (tableCell.getPreferredWidth().getWidthType().getEnumValue() != FtsWidth.Point.getEnumValue() && tableCell.getPreferredWidth().getWidthType().getEnumValue() != FtsWidth.Percentage.getEnumValue()
								|| tableCell.getGridSpan() > 1)) {
							isTableCellWidthDefined.setValue(Boolean.valueOf(false));
						}
						break;
					}
					case "bookmarkStart": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
						m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 5);
						m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
						parseBookmarkStart(reader, null);
						break;
					}
					case "bookmarkEnd": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
						m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 4);
						m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
						parseBookmarkEnd(reader, tableRow);
						break;
					}
					case "permStart": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 21);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						//parses permission starting range
						parseEditableRangeStart(reader, null);
						break;
					}
					case "permEnd": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 22);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						//Parses permission end range
						parseEditableRangeEnd(reader, tableRow);
						break;
					}
					default:
						if (getIsWord2003ML() && ObjectSupport.equals(reader.getLocalName(), "annotation")) {
							String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
							//Parses bookmark start for wordml format
							if (ObjectSupport.equals(type, "Word.Bookmark.Start")) {
								parseBookmarkStart(reader, null);
							} else if (ObjectSupport.equals(type, "Word.Bookmark.End")) {
								//Parses bookmark end for wordml format
								parseBookmarkEnd(reader, tableRow);
							}
						}
						break;
				}
				if (!skip) {
					reader.read();
				}
			} else {
				reader.read();
			}
			skipWhitespaces(reader);
		}
		//if there is any trailing alt content then add those altchunks to a table cell
		if (ObjectSupport.equals(reader.getLocalName(), "tr") && m_altChunkCollection != null && m_altChunkCollection.getCount() != 0) {
			WTableCell tableCell = tableRow.addCell(false);
			addAltChunk(tableCell);
		}
	}

	/**
	 * Moves every queued chunk into the cell and, when a section exists, registers it with the
	 * last section's body. The queue is then cleared so no chunk is added twice.
	 */
	private void addAltChunk(WTableCell tableCell) throws Exception {
		for (Entity afChunk : getAltChunkCollection()) {
			//add each altchunk to the cell
			AlternateChunk altChunk = ((WTableCell)ObjectSupport.instanceOf(tableCell, WTableCell.class)).addAltChunk(
					(AlternateChunk) afChunk);
			if (m_doc.getLastSection() != null) {
				m_doc.getLastSection().getBody().getAlternateChunkCollection().add(altChunk);
			}
		}
		getAltChunkCollection().clear();
	}

	/**
	 * Parses a cell-level content control. The flag is set even for an empty element, and parsing
	 * ends at the first node carrying the same local name as the opening element.
	 */
	private void parseStructureDocumentTagCell(XmlReaderSupport reader, CellContentControl sdtCell, WTableRow tableRow, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan)
			throws Exception {
		while(reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
			reader.read();
		}
		// Marks the element as triggered in the supported element flags.
		RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
		m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 3);
		m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
		if (reader.getIsEmptyElement()) { return; }
		boolean skip = false;
		String endnode = reader.getLocalName();
		reader.read();
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), endnode)) {
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
					case "sdtPr":
						parseSDTProperties(reader, sdtCell.getContentControlProperties());
						break;
					case "sdtContent":
						parseSDTCellContent(reader, sdtCell, tableRow, isTableCellWidthDefined, cellGridSpan);
						break;
					case "sdtEndPr":
						parseSDTEndCharacterFormat(reader, sdtCell.getBreakCharacterFormat());
						break;
					default:
						break;
				}
				if (!skip) { reader.read(); }
			} else { reader.read(); }
		}
	}

	/**
	 * Cells inside sdtContent are parsed like plain row cells but linked to the enclosing control.
	 * A nested sdt gets its own control and is parsed recursively.
	 */
	private void parseSDTCellContent(XmlReaderSupport reader, CellContentControl sdtCell, WTableRow tableRow, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan)
			throws Exception {
		if (reader == null) {
			throw new NullPointerException("reader");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
			reader.read();
		}
		String endNode = reader.getLocalName();
		if (reader.getIsEmptyElement()) { return; }
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
					case "tc": {
						// Marks the element as triggered in the supported element flags.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 10);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
						WTableCell tableCell = tableRow.addCell(false);
						//checks and add altchunks to this entity before adding cell content to it.
						if (m_altChunkCollection != null && m_altChunkCollection.getCount() != 0) {
							addAltChunk(tableCell);
						}
						parseTableCell(reader, tableCell, cellGridSpan);
						tableCell.setContentControl(sdtCell);
						if (isTableCellWidthDefined.getValue().booleanValue()
								&& (tableCell.getPreferredWidth().getWidthType().getEnumValue() != FtsWidth.Point.getEnumValue() && tableCell.getPreferredWidth().getWidthType().getEnumValue() != FtsWidth.Percentage.getEnumValue()
								|| tableCell.getGridSpan() > 1)) {
							isTableCellWidthDefined.setValue(Boolean.valueOf(false));
						}
						// Only cells whose control has an XML mapping are tracked in the cell
						// content control list.
						if (sdtCell.getContentControlProperties().getXmlMapping() != null) {
							getCellContentControls().add(tableCell);
						}
						break;
					}
					case "sdt":
						CellContentControl sdtCell1 = new CellContentControl(m_doc);
						parseStructureDocumentTagCell(reader, (CellContentControl)ObjectSupport.instanceOf(sdtCell1, CellContentControl.class), tableRow, isTableCellWidthDefined, cellGridSpan);
						break;
					default:
						break;
				}
				if (!skip) {
					reader.read();
				}
			} else {
				reader.read();
			}
		}
	}
}
