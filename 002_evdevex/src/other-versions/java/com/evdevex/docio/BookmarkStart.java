/*
 * Represents the start marker of a named bookmark inside a paragraph and keeps the document's
 * bookmark collection in step with where the marker sits. Attaching to a paragraph that is linked
 * to the document registers the marker with the collection. Detaching removes the matching
 * bookmark by name, and a marker left detached registers later through attachToDocument. The
 * column first/last values and the table helpers work out which table cells a cell-group bookmark
 * covers, widen that range over horizontally merged cells, and copy the covered content into a
 * text body without its own start and end markers.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;

public class BookmarkStart extends ParagraphItem
{
	private String m_strName = "";

	/**
	 * Bit 0 marks a cell-group bookmark. Bit 1 marks a marker not yet registered in the document's
	 * bookmark collection.
	 */
	private byte m_bFlags;

	/**
	 * -1 means no column was given; getMaximumCellCount and getBookmarkStartAndEndCell treat
	 * negative values as unset.
	 */
	private short m_colFirst = -1;

	private short m_colLast = -1;

	private String m_displacedByCustomXml;

	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.BookmarkStart;
	}

	public String getName() throws Exception
	{
		return m_strName;
	}

	boolean getIsCellGroupBkmk() throws Exception
	{
		return (m_bFlags & 0x1) != 0;
	}

	boolean setIsCellGroupBkmk(boolean value) throws Exception
	{
		// Mask 0xfe clears only bit 0 before the new value is ORed in, so the detached bit
		// survives; flags 0b10 with value true become 0b11.
		m_bFlags = (byte) (m_bFlags & 0xfe | (value ? 1 : 0));
		return value;
	}

	boolean getIsDetached() throws Exception
	{
		return (m_bFlags & 0x2) >> 1 != 0;
	}

	boolean setIsDetached(boolean value) throws Exception
	{
		// Mask 0xfd clears only bit 1 and the value is shifted into that bit; flags 0b01 with
		// value true become 0b11.
		m_bFlags = (byte) (m_bFlags & 0xfd | (value ? 1 : 0) << 1);
		return value;
	}

	short getColumnFirst() throws Exception
	{
		return m_colFirst;
	}

	short setColumnFirst(short value) throws Exception
	{
		m_colFirst = value;
		return value;
	}

	short getColumnLast() throws Exception
	{
		return m_colLast;
	}

	short setColumnLast(short value) throws Exception
	{
		m_colLast = value;
		return value;
	}

	String getDisplacedByCustomXml() throws Exception
	{
		return m_displacedByCustomXml;
	}

	String setDisplacedByCustomXml(String value) throws Exception
	{
		m_displacedByCustomXml = value;
		return value;
	}

	BookmarkStart(WordDocument doc) throws Exception
	{
		this(doc, "");
	}

	public BookmarkStart(IWordDocument doc, String name) throws Exception
	{
		// The cast means doc must be a WordDocument at run time, or a ClassCastException is
		// thrown.
		super((WordDocument) doc);
		setName(name);
	}

	void setName(String name) throws Exception
	{
		// Hyphens become underscores, so "a-b" is stored as "a_b"; detach looks the bookmark up by
		// this stored name.
		m_strName = StringSupport.replace(name, '-', '_');
	}

	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		super.attachToParagraph(owner, itemPos);
		// Registration happens only when the paragraph chain reaches the document; otherwise the
		// detached bit defers it to attachToDocument.
		if (!getDeepDetached())
		{
			getDocument().getBookmarks().attachBookmarkStart(this);
			setIsDetached(false);
		}
		else
			setIsDetached(true);
	}

	@Override
	void detach() throws Exception
	{
		super.detach();
		// The start reference is cleared before the bookmark is removed; an unknown name leaves
		// the collection unchanged.
		if (!getDeepDetached())
		{
			BookmarkCollection bookmarks = getDocument().getBookmarks();
			Bookmark bkmk = (Bookmark) (bookmarks.findByName(getName()));
			if (bkmk != null)
			{
				bkmk.setStart(null);
				bookmarks.remove(bkmk);
			}
		}
	}

	@Override
	void attachToDocument() throws Exception
	{
		// Only a marker left detached registers here, which keeps an already registered marker
		// from being added twice.
		if (getIsDetached())
		{
			getDocument().getBookmarks().attachBookmarkStart(this);
			setIsDetached(false);
		}
	}

	@Override
	protected Object cloneImpl() throws Exception
	{
		BookmarkStart bs = (BookmarkStart) super.cloneImpl();
		// The copy starts unregistered and joins the collection only once attachToParagraph or
		// attachToDocument registers it.
		bs.setIsDetached(true);
		return bs;
	}

	@Override
	void close() throws Exception
	{
		if (!StringSupport.isNullOrEmpty(m_strName))
			m_strName = "";
		super.close();
	}

	/**
	 * Copies the bookmarked block of bkmkTable, from rows startTableRowIndex to endTableRowIndex
	 * and cells startCellIndex to endCellIndex, into textBody. The copy is either the cells' items
	 * alone or a trimmed table, and it has this bookmark's markers removed.
	 */
	void getBkmkContentInDiffCell(WTable bkmkTable, int startTableRowIndex, int endTableRowIndex, int startCellIndex,
			int endCellIndex, WTextBody textBody) throws Exception
	{
		// Working on a clone leaves the source table untouched while rows and cells are removed.
		WTable table = bkmkTable.clone();
		int tempStartCellIndex;
		int tempEndCellIndex;
		// Removing leading rows shifts every index down, so both bounds drop with it; rows 2..4 of
		// a 6-row table become rows 0..2, then rows past index 2 are removed.
		while (startTableRowIndex > 0)
		{
			((WTableRow) table.getRows().get(0)).removeSelf();
			startTableRowIndex--;
			endTableRowIndex--;
		}
		while (table.getRows().getCount() > endTableRowIndex + 1)
			((WTableRow) table.getRows().get(endTableRowIndex + 1)).removeSelf();
		tempStartCellIndex = startCellIndex;
		// When no columns are set, the end index widens to the last cell of the widest row.
		tempEndCellIndex = getMaximumCellCount(table, endCellIndex);
		for (int i = startTableRowIndex; i <= endTableRowIndex; i++)
		{
			startCellIndex = tempStartCellIndex;
			// The end index is clamped per row; with an end index of 4 and a row of 3 cells, it
			// becomes 2.
			endCellIndex = tempEndCellIndex < ((WTableRow) table.getRows().get(i)).getCells().getCount() ? tempEndCellIndex
					: ((WTableRow) table.getRows().get(i)).getCells().getCount() - 1;
			WTableCell bkmkStartCell = (WTableCell) ((WTableRow) table.getRows().get(i)).getCells().get(startCellIndex);
			WTableCell bkmkEndCell = (WTableCell) ((WTableRow) table.getRows().get(i)).getCells().get(endCellIndex);

			RefSupport<Integer> startCellIndexRef = new RefSupport<Integer>(startCellIndex);
			RefSupport<Integer> endCellIndexRef = new RefSupport<Integer>(endCellIndex);
			getCellRangeForMergedCells(bkmkStartCell, bkmkEndCell, table, table, i, i, startCellIndexRef,
					endCellIndexRef);
			startCellIndex = startCellIndexRef.getValue();
			endCellIndex = endCellIndexRef.getValue();

			// Each leading cell removed shifts the rest left, so both indices decrease together.
			while (startCellIndex > 0)
			{
				((WTableRow) table.getRows().get(i)).getCells().get(0).removeSelf();
				startCellIndex--;
				endCellIndex--;
			}
			while (((WTableRow) table.getRows().get(i)).getCells().getCount() > endCellIndex + 1)
				((WTableRow) table.getRows().get(i)).getCells().get(endCellIndex + 1).removeSelf();
		}

		WTableCell startCell = (WTableCell) ((WTableRow) table.getRows().get(startTableRowIndex)).getCells()
				.get(startCellIndex);
		WTableCell endCell = (WTableCell) ((((WTableRow) table.getRows().get(endTableRowIndex)).getCells()
				.getLastItem()) instanceof WTableCell ? ((WTableRow) table.getRows().get(endTableRowIndex)).getCells()
				.getLastItem() : null);
		// The same cell object at both ends means the range shrank to a single cell. Its items are
		// added directly instead of a one-cell table.
		if (startCell == endCell)
		{
			startCell = removeBkmkStartEndFromCell(startCell);
			for (Object itemObj : startCell.getItems())
			{
				TextBodyItem item = (TextBodyItem) itemObj;
				textBody.getChildEntities().addToInnerList(item);
			}

		}
		else
		{
			// Each remaining cell in range loses this bookmark's markers before the trimmed table
			// is added.
			for (int i = startTableRowIndex; i <= endTableRowIndex; i++)
				for (int j = startCellIndex; j < ((WTableRow) table.getRows().get(i)).getCells().getCount()
						&& j <= endCellIndex; j++)
					removeBkmkStartEndFromCell((WTableCell) (((WTableRow) table.getRows().get(i)).getCells()
							.get(j)));
			textBody.getItems().addToInnerList(table);
		}
	}

	/**
	 * Returns bkmkEndCellIndex unchanged unless both columns are unset. In that case it returns
	 * the larger of it and every row's last cell index, so rows of 3, 5 and 4 cells with index 1
	 * give 4.
	 */
	private int getMaximumCellCount(WTable Table, int bkmkEndCellIndex) throws Exception
	{
		if (getColumnFirst() == -1 && getColumnLast() == -1)
			for (int i = 0; i < Table.getRows().getCount(); i++)
			{
				WTableRow row = (WTableRow) Table.getRows().get(i);
				if (bkmkEndCellIndex < row.getCells().getCount() - 1)
					bkmkEndCellIndex = row.getCells().getCount() - 1;
			}
		return bkmkEndCellIndex;
	}

	/**
	 * Strips BookmarkStart and BookmarkEnd items whose name equals this marker's name from every
	 * paragraph of the cell. Items are scanned backwards so a removal does not shift indices still
	 * to be visited.
	 */
	private WTableCell removeBkmkStartEndFromCell(WTableCell tableCell) throws Exception
	{
		for (Object paragraphObj : tableCell.getParagraphs())
		{
			WParagraph paragraph = (WParagraph) paragraphObj;
			for (int i = paragraph.getItems().getCount() - 1; i >= 0; i--)
			{
				if (paragraph.getItems().get(i) instanceof BookmarkStart
						&& ObjectSupport.equals((((paragraph.getItems().get(i)) instanceof BookmarkStart) ? (BookmarkStart) paragraph
								.getItems().get(i) : null).getName(), getName()))
					paragraph.getItems().removeFromInnerList(i);
				else if (paragraph.getItems().get(i) instanceof BookmarkEnd)
					if (ObjectSupport.equals((((paragraph.getItems().get(i)) instanceof BookmarkEnd) ? (BookmarkEnd) paragraph
							.getItems().get(i) : null).getName(), getName()))
						paragraph.getItems().removeAt(i);
			}
		}
		return tableCell;
	}

	/**
	 * Picks the cell range from the column values and returns it through the index references.
	 * Columns within range with first <= last are used as given. A valid first with an
	 * out-of-range last runs to the end row's last cell. Any other case covers the whole row. In a
	 * 4-cell row, 1/2 gives 1..2, 1/7 gives 1..3 and 3/1 gives 0..3.
	 */
	void getBookmarkStartAndEndCell(WTableCell bkmkStartCell, WTableCell bkmkEndCell, WTableCell tempBkmkEndCell,
			WTable bkmkStartTable, WTable bkmkEndTable, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd,
			int startTableRowIndex, RefSupport<Integer> endTableRowIndex, RefSupport<Integer> bkmkStartCellIndex,
			RefSupport<Integer> bkmkEndCellIndex) throws Exception
	{
		int columnFirstValue = bkmkStart.getColumnFirst();
		int columnLastValue = bkmkStart.getColumnLast();
		boolean isStartWithinRange = columnFirstValue >= 0
				&& columnFirstValue < ((WTableRow) bkmkStartTable.getRows().get(startTableRowIndex)).getCells()
						.getCount();
		boolean isEndWithinRange = columnLastValue >= 0
				&& columnLastValue < ((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex.getValue())).getCells()
						.getCount();
		boolean isZigZagInRange = columnFirstValue > columnLastValue;
		boolean isImproperRange = columnFirstValue < 0 || columnLastValue < 0;
		if (isStartWithinRange && isEndWithinRange && !isZigZagInRange)
		{
			bkmkStartCellIndex.setValue(columnFirstValue);
			bkmkEndCellIndex.setValue(columnLastValue);
		}
		else if (isStartWithinRange && !isEndWithinRange && !isZigZagInRange)
		{
			bkmkStartCellIndex.setValue(bkmkStart.getColumnFirst());
			bkmkEndCellIndex.setValue(((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex.getValue())).getCells()
					.getCount() - 1);
		}
		else if (isZigZagInRange || isImproperRange || !isStartWithinRange || !isEndWithinRange)
		{
			bkmkStartCellIndex.setValue(0);
			bkmkEndCellIndex.setValue(((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex.getValue())).getCells()
					.getCount() - 1);
		}

		// The cells at the chosen indices are looked up so the merge check can widen the range.
		bkmkStartCell = (WTableCell) ((WTableRow) bkmkStartTable.getRows().get(startTableRowIndex)).getCells().get(
				bkmkStartCellIndex.getValue());
		bkmkEndCell = (WTableCell) ((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex.getValue())).getCells().get(
				bkmkEndCellIndex.getValue());
		getCellRangeForMergedCells(bkmkStartCell, bkmkEndCell, bkmkStartTable, bkmkEndTable, startTableRowIndex,
				endTableRowIndex.getValue(), bkmkStartCellIndex, bkmkEndCellIndex);
	}

	/**
	 * Moves the start index left while its cell continues a horizontal merge, reaching the merge's
	 * first cell. It then moves the end index right past continuation cells and steps back one.
	 * For cells [Start, Continue, Continue, None] with end index 1, the index goes to 2, then 3,
	 * and ends at 2.
	 */
	private void getCellRangeForMergedCells(WTableCell bkmkStartCell, WTableCell bkmkEndCell, WTable bkmkStartTable,
			WTable bkmkEndTable, int startTableRowIndex, int endTableRowIndex, RefSupport<Integer> bkmkStartCellIndex,
			RefSupport<Integer> bkmkEndCellIndex) throws Exception
	{
		if (bkmkStartCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
		{
			while (bkmkStartCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue
					.getEnumValue())
			{
				bkmkStartCellIndex.setValue(bkmkStartCellIndex.getValue() - 1,
						ReturnPreOrPostValue.PRE);
				bkmkStartCell = (WTableCell) ((WTableRow) bkmkStartTable.getRows().get(startTableRowIndex)).getCells()
						.get(bkmkStartCellIndex.getValue());
			}
		}
		if (bkmkEndCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
		{
			while (bkmkEndCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
			{
				bkmkEndCellIndex.setValue(bkmkEndCellIndex.getValue() + 1,
						ReturnPreOrPostValue.POST);
				// Stops at the row's end, so the step back below lands on the last real cell.
				if (bkmkEndCellIndex.getValue() >= ((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex)).getCells()
						.getCount())
					break;
				bkmkEndCell = (WTableCell) ((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex)).getCells().get(
						bkmkEndCellIndex.getValue());
			}
			bkmkEndCellIndex.setValue(bkmkEndCellIndex.getValue() - 1);
			bkmkEndCell = (WTableCell) ((WTableRow) bkmkEndTable.getRows().get(endTableRowIndex)).getCells().get(
					bkmkEndCellIndex.getValue());
		}
	}

	/**
	 * Walks outward from the end table through the cells that contain it until the enclosing table
	 * is the start table. It returns true when the end lies in a nested table inside
	 * bkmkStartCell. In that case the references are replaced with the table directly inside that
	 * cell and the row of it that holds the end.
	 */
	boolean isBookmarkEndAtSameCell(WTableCell bkmkStartCell, WTable bkmkStartTable, RefSupport<WTable> bkmkEndTable,
			RefSupport<Integer> bkmkEndRowIndex) throws Exception
	{
		boolean isNestedTableOfSameCell = false;
		int actualRowIndex = bkmkEndRowIndex.getValue();
		WTable endTable = bkmkEndTable.getValue();
		WTableCell endmarkCell = (WTableCell) ((endTable.getOwner()) instanceof WTableCell ? endTable.getOwner()
				: null);
		while (endTable.getIsInCell())
		{
			endmarkCell = (WTableCell) ((endTable.getOwner()) instanceof WTableCell ? endTable.getOwner() : null);
			if (endmarkCell != null)
			{
				if ((WTable) ((endmarkCell.getOwner().getOwner()) instanceof WTable ? endmarkCell.getOwner().getOwner()
						: null) == bkmkStartTable)
					break;
				endTable = (WTable) ((endmarkCell.getOwner().getOwner()) instanceof WTable ? endmarkCell.getOwner()
						.getOwner() : null);
				// Records the row of the containing cell, so after the loop it is the row within
				// the table nested in the start cell.
				actualRowIndex = endmarkCell.getOwnerRow().Index;
			}
			else
				break;

		}
		// An end table that is not nested in any cell leaves endmarkCell null, so the result is
		// false.
		isNestedTableOfSameCell = bkmkEndTable.getValue() != bkmkStartTable && bkmkStartCell == endmarkCell;
		if (isNestedTableOfSameCell)
		{
			bkmkEndTable.setValue(endTable);
			bkmkEndRowIndex.setValue(actualRowIndex);
		}
		return isNestedTableOfSameCell;
	}

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.BookmarkStart);
		writer.writeValue("BookmarkName", getName());
		// The flag is written only when set; readXmlAttributes leaves it untouched when the
		// attribute is absent.
		if (getIsCellGroupBkmk())
			writer.writeValue("IsCellGroupBkmk", getIsCellGroupBkmk());
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// The name is read as stored, without setName's hyphen replacement, and the marker
		// registers with the collection at once.
		m_strName = reader.readString("BookmarkName");
		getDocument().getBookmarks().attachBookmarkStart(this);
		if (reader.hasAttribute("IsCellGroupBkmk"))
			setIsCellGroupBkmk(reader.readBoolean("IsCellGroupBkmk"));
	}

}
