package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;

class DocxParser  {
	
	/**
	 * Attribute lookups use this namespace or the strict one below, depending on getIsStrict.
	 */
	private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	//Temporary members to parse specific element
	private WordDocument m_doc;
    /**
     * This is the grid column index where the next cell starts. It is shared across rows and
     * across nested tables.
     */
    private short m_gridCount;
	/**
	 * This holds the span read from the current cell's tcPr, and it is 1 when none was given.
	 */
	private short m_gridSpan;

	/** 
		Parses the table cell and its properties
	 
		@param reader Xml reader
		@param tableCell Cell entity which will be parsed
     * @throws Exception 
	*/
	private void parseTableCell(XmlReaderSupport reader, WTableCell tableCell, DictionarySupport<String, Short> cellGridSpan) throws Exception {
		// The reader must be positioned on the cell's start tag.
		if (!ObjectSupport.equals(reader.getLocalName(), "tc"))
		{
			throw new Exception("table cell element");
		}
			
		//Exit if empty cell
		if (reader.getIsEmptyElement())
			return;

		// Check the table cell is null
		if (tableCell == null)
			throw new ArgumentException("table cell");
		
		boolean skip = false;
			
		// read the table cell element
		reader.read();
		skipWhitespaces(reader);

		//Update cell width
		updateCellWidth(tableCell, (short)1);
		
		// The loop ends on the next node named "tc", which is expected to be this cell's end tag.
		// The helper parsers must leave the reader on their own end element, or an inner "tc" from
		// a nested table would end the loop early.
		while (!ObjectSupport.equals(reader.getLocalName(), "tc") )
		{
			skip = false;
		
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// A null local name is mapped to a placeholder because switching on a null String
				// throws NullPointerException.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "tcPr":
					{
						if (reader.getIsEmptyElement())
							break;

						//Marks the cell borders as not default
						tableCell.getCellFormat().getBorders().setIsDefault(false);
		
						// gridSpan only sets m_gridSpan when the element is present, so it is
						// reset first. Otherwise a span from an earlier cell would be reused.
						m_gridSpan = 1;
					
						parseCellProperties(reader, tableCell, cellGridSpan);
		
						//Update cell width
						updateCellWidth(tableCell, m_gridSpan);
						
						//Skip the grid columns spanned by this cell
						if (m_gridSpan > 1)
						{
							// Together with the m_gridCount++ at the end of the method, this
							// advances the column cursor by the full span. For example, a cell
							// starting at column 2 with gridSpan 3 leaves m_gridCount at 5 for the
							// next cell.
							m_gridCount += (short)(m_gridSpan - 1);
							m_gridSpan = 1;
						}

						break;
					}

					case "p":
					{
						IWParagraph paragraph = null;
						
						// When the pending paragraph format flag is set, the document's last
						// paragraph is removed and the cell's paragraph is added through
						// addPrevParagraph. The flag is then cleared.
						if (getIsNeedToApplyParaFormat())
						{
							if (m_doc.getLastParagraph() != null)
							{	
								paragraph = tableCell.addPrevParagraph();
								m_doc.getLastParagraph().removeSelf();
							}
							setIsNeedToApplyParaFormat(false);
						}
						else
						{
							paragraph = tableCell.addParagraph();
						}
						addPostElements(paragraph);
						
						parseParagraphItems(reader, paragraph.getItems());
	
						if (!StringSupport.isNullOrEmpty(paragraph.getStyleName()))
							((WParagraph)ObjectSupport.instanceOf(paragraph, WParagraph.class)).applyStyle(paragraph.getStyleName(), false);
						break;
					}
	
					case "tbl":
					{
						// setTriggerElement takes the flag by reference through RefSupport, so the
						// updated value has to be written back to the document.
						RefSupport<Integer> tableFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
						m_doc.setTriggerElement(tableFlagRef, 11);
						m_doc.m_supportedElementFlag_2 = tableFlagRef.getValue();
						
						WTable table = ((WTable)ObjectSupport.instanceOf(tableCell.addTable(), WTable.class));
						table.getTableFormat().setIsAutoResized(true);
						// A nested table's parse moves the shared m_gridCount, so the outer cell's
						// column position is saved here and restored after parseTable returns.
						short prevGridCount = m_gridCount;
						parseTable(reader, table);
						m_gridCount = prevGridCount;
						
						// A nested table that ends up with no rows is removed from its owner's
						// child entities again.
						if (table.getRows().getCount() == 0)
							((WTextBody)ObjectSupport.instanceOf(table.getOwner(), WTextBody.class)).getChildEntities().removeAt(((WTable)ObjectSupport.instanceOf(table, WTable.class)).Index);
						break;
					}
					case "bookmarkStart":
					{
						RefSupport<Integer> bookmarkStartFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
						m_doc.setTriggerElement(bookmarkStartFlagRef, 5);
						m_doc.m_supportedElementFlag_1 = bookmarkStartFlagRef.getValue();
						parseBookmarkStart(reader, null);
						break;
					}
					case "bookmarkEnd":
					{
						RefSupport<Integer> bookmarkEndFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
						m_doc.setTriggerElement(bookmarkEndFlagRef, 4);
						m_doc.m_supportedElementFlag_1 = bookmarkEndFlagRef.getValue();
						parseBookmarkEnd(reader, tableCell);
						break;
					}
					case "permStart":
					{
						RefSupport<Integer> permStartFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
						m_doc.setTriggerElement(permStartFlagRef, 21);
						m_doc.m_supportedElementFlag_2 = permStartFlagRef.getValue();
						parseEditableRangeStart(reader, null);
						break;
					}
					case "permEnd":
					{
						RefSupport<Integer> permEndFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
						m_doc.setTriggerElement(permEndFlagRef, 22);
						m_doc.m_supportedElementFlag_2 = permEndFlagRef.getValue();
						parseEditableRangeEnd(reader, tableCell);
						break;
					}
					case "altChunk":
					{
						AlternateChunk altChuk = addAlternateChunk(tableCell);
						addBookmark(altChuk);
						
						parseAlternateChunk(reader, (AlternateChunk)ObjectSupport.instanceOf(altChuk, AlternateChunk.class));
						break;
					}
					case "sdt":
					{
						IBlockContentControl sdTagBlock = addStructureDocumentTagBlock(tableCell);
						
						parseStructureDocumentTagBlock(reader, (BlockContentControl)ObjectSupport.instanceOf(sdTagBlock, BlockContentControl.class));
						break;
					}
					
					default:
                        // Word 2003 XML marks bookmarks as annotation elements whose type
                        // attribute says start or end.
                        if (getIsWord2003ML())
                        {
                            if (ObjectSupport.equals(reader.getLocalName(), "annotation"))
                            {
                                String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
                                if (ObjectSupport.equals(type, "Word.Bookmark.Start"))
                                {
                                	parseBookmarkStart(reader, null);
                                }
                                else if (ObjectSupport.equals(type, "Word.Bookmark.End"))
                                {
                                	parseBookmarkEnd(reader, tableCell);
                                }
                            }
						}
						break;
				}
				if (!skip)
					reader.read();
			}
			else
			{
				reader.read();
			}
			skipWhitespaces(reader);
		}
		
		//Move to the next grid column
		m_gridCount++;
	}
	
	/** 
		Parses the cell properties
	 
		@param reader Xml reader
		@param tableCell Table cell entity which will be parsed
     * @throws Exception 
	*/
	private void parseCellProperties(XmlReaderSupport reader, WTableCell tableCell, DictionarySupport<String, Short> cellGridSpan) throws Exception, ParseException {
		if (!ObjectSupport.equals(reader.getLocalName(), "tcPr"))
		{
			throw new Exception("table cell properties element");
		}
					
		//reader's content empty or not
		if (reader.getIsEmptyElement())
			return;
		
		boolean skip = false;
		//move to next tag
		reader.read();
		skipWhitespaces(reader);
	
		CellFormat cellFormat = tableCell.getCellFormat();
	
		while (!ObjectSupport.equals(reader.getLocalName(), "tcPr"))
		{
			skip = false;

			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
				case "noWrap":
					// noWrap turns wrapping off, so the stored TextWrap is the inverse of the
					// parsed value.
					cellFormat.setTextWrap(!getBooleanValue(reader));
					break;
				case "tcFitText":
					cellFormat.setFitText(getBooleanValue(reader));
					break;
				case "hideMark":
					cellFormat.setHideMark(getBooleanValue(reader));
					break;
					case "tcW":
						parseCellWidth(reader, tableCell);
						break;
					case "textDirection":
						parseCellDirection(reader, cellFormat);
						break;

					case "textFlow":
						if (getIsWord2003ML())
							parse2003CellDirection(reader, cellFormat);
						break;

					case "vAlign":
						cellFormat.setVerticalAlignment(parseCellVerticalAlignment(reader));
						break;

					case "vMerge":
					case "vmerge":
						parseCellVerticalMerge(reader, cellFormat);
						break;

					case "hMerge":
					case "hmerge":
						parseCellHorizontalMerge(reader, cellFormat);
						break;

					case "tcMar":
						cellFormat.setSamePaddingsAsTable(false);
						parseTableMargins(reader, tableCell);
						break;

					case "tcBorders":
						parseBorders(reader, tableCell, null);
						break;

					case "shd":
						parseCellShading(reader, tableCell);
						break;

					case "gridSpan":
                        // The span is ignored while a tcPrChange is being read, so the recorded
                        // earlier formatting cannot change the current span or cellGridSpan.
                        if (!getIsCellChangeFormat())
                        {
                            String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                float gridSpan = 0;
                                {
									OutSupport<Float> gridSpan_out = new OutSupport<Float>(Float.class);
									FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), gridSpan_out);
									gridSpan = gridSpan_out.getValue();
								}
                                // The value is parsed as a float in the invariant culture and
                                // truncated, so "2.7" gives a span of 2.
                                m_gridSpan = (short)gridSpan;
                                //collect all the split columns and their grid span
                                if (gridSpan > 1 && isRowsFirstCellWidthZero(tableCell) && isCellsWidthTypesNoneOrAuto(tableCell.getOwnerRow()))
                                {
                                	
                                    // The key is "rowIndex,cellIndex", for example "3,1". It is
                                    // recorded only when the span is above 1, the row's first cell
                                    // has zero width of type none or auto, and every cell in the
                                    // row does too.
                                    String key = StringSupport.concat(StringSupport.concat(Int32Support.toString(tableCell.getOwnerRow().Index), ","),Int32Support.toString(tableCell.Index));
                                    cellGridSpan.add(key, (short)gridSpan);
                                }
                            }
                        }
						break;
                    case "tcPrChange":
                        {
                            // This flag is set while the change record is parsed so the nested
                            // tcPr is treated as earlier formatting. It is cleared once that
                            // record has been read.
                            setIsCellChangeFormat(true);
                            if (reader.getAttributeCount() > 0)
                            {
                                String val = reader.getAttribute("author", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                                if (!StringSupport.isNullOrEmpty(val))
                                {
                                    tableCell.getCellFormat().setFormatChangeAuthorName(val);
                                }
                                val = reader.getAttribute("date", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                                if (!StringSupport.isNullOrEmpty(val))
                                {
                                    LocalDateTime dt = LocalDateTime.of(1, 1, 1, 0, 0);
                                    {
										OutSupport<LocalDateTime> dt_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
										DateTimeSupport.tryParse(val, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal, dt_out);
										dt = dt_out.getValue();
									}
                                    tableCell.getCellFormat().setFormatChangeDateTime(dt);
                                }
                            }
                            parseChangeCellFormat(reader, tableCell, cellGridSpan);
                            setIsCellChangeFormat(false);
                            break;
                        }
					case "cnfStyle":
                        //Ignored
						break;
					default:
					    if (getIsWord2003ML())
                            break;
						// readSingleNodeIntoStream consumes the unknown element itself, so skip
						// prevents the extra read below. Word 2003 XML elements are dropped
						// instead of kept.
						cellFormat.getXmlProps().add(readSingleNodeIntoStream(reader));
                        skip = true;
						break;
				}
				if (!skip)
					reader.read();
			}
			else
			{
				reader.read();
			}
			skipWhitespaces(reader);
		}
	}
	 /** 
	 * Indicates whether the first cell of the row has a none or auto width type and zero width.
	 * @throws Exception 
	 */
	private boolean isRowsFirstCellWidthZero(WTableCell cell) throws Exception
    {
		// This expects the owner row to have at least one cell.
		WTableCell firstCellInRow = cell.getOwnerRow().getCells().get(0);

        // Width type enum values below 2 count as none or auto. The width must also be exactly 0.
        if (firstCellInRow.getPreferredWidth().getWidthType().getEnumValue() < 2 && firstCellInRow.getPreferredWidth().getWidth() == 0)
            return true;
        return false;
    }

    /** 
	 * Indicates whether the all cells of the row width types is none or auto.
	 * @throws Exception 
	 */
	private boolean isCellsWidthTypesNoneOrAuto(WTableRow row) throws Exception
    {
        for (Object cell_tempObj : row.getCells())
        {
            WTableCell cell = (WTableCell)cell_tempObj;
			
            if (cell.getPreferredWidth().getWidthType().getEnumValue() < 2 && cell.getPreferredWidth().getWidth() == 0)
                continue;
            return false;
        }
        // A row with no cells also yields true.
        return true;
    }

    /** 
	 * Parse Table cell format change.
	 * @throws Exception 
	 */
	private void parseChangeCellFormat(XmlReaderSupport reader, WTableCell tableCell, DictionarySupport<String, Short> cellGridSpan) throws Exception
    {
        // Finish the reading if the element is empty.
        if (reader.getIsEmptyElement())
            return;

        // The formatting-change flag stays set only while the inner tcPr is parsed, so those
        // properties go to the change record rather than the current format.
        tableCell.getCellFormat().setIsFormattingChange(true);
        reader.read();
        skipWhitespaces(reader);

        if (ObjectSupport.equals(reader.getLocalName(),"tcPrChange") && (reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
            return;

        boolean skip = false;

        while (!ObjectSupport.equals(reader.getLocalName(),"tcPrChange"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "tcPr":
                        parseCellProperties(reader, tableCell, cellGridSpan);
                        break;
                    default:
                        // Unknown children of tcPrChange are only stepped over one node at a time,
                        // not stored.
                        reader.read();
                        skip = true;
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        tableCell.getCellFormat().setIsFormattingChange(false);
    }


    /** 
		Parses the cell shading
	 
		@param reader Xml reader
		@param cell Table cell entity which will be parsed
     * @throws Exception 
	*/
	private void parseCellShading(XmlReaderSupport reader, WTableCell cell) throws Exception
	{
        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
		if (getIsWord2003ML())
		{
			cell.getCellFormat().setTextureStyle(parse2003Texture( value));
		}
		else
		{
			cell.getCellFormat().setTextureStyle(parseTexture(value));
		}

        String fill = reader.getAttribute("fill", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        ColorSupport backColor = ColorSupport.Empty.clone();
        // A fill of "auto" leaves the back colour empty. Any other value is parsed as a colour.
        if (!ObjectSupport.equals(fill, "auto"))
            backColor = getColorValue(fill).clone();
        cell.getCellFormat().setBackColor(backColor.clone());

		String color = reader.getAttribute("color", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        ColorSupport foreColor = new ColorSupport();
        if (ObjectSupport.equals(color, "auto"))
            foreColor = ColorSupport.Empty.clone();
        else
            foreColor = getColorValue(color).clone();
        cell.getCellFormat().setForeColor(foreColor.clone());
	}

	/** 
		Parse the Table cell vertical merge
	 
		@param reader Xml reader
		@param cellFormat Format of the cell
     * @throws Exception 
	*/
	private void parseCellVerticalMerge(XmlReaderSupport reader, CellFormat cellFormat) throws Exception
	{
		String merge = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);

		// Any value other than "restart", including a missing val, continues the merge.
		if (ObjectSupport.equals(merge, "restart"))
			cellFormat.setVerticalMerge(CellMerge.Start);
		else
			cellFormat.setVerticalMerge(CellMerge.Continue);
	}
	
	/** 
		Parse the Table cell horizontal merge
	 
		@param reader Xml reader
		@param cellFormat Format of the cell
     * @throws Exception 
	*/
	private void parseCellHorizontalMerge(XmlReaderSupport reader, CellFormat cellFormat) throws Exception
	{
		String merge = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
		
		// Any value other than "restart", including a missing val, continues the merge.
		if (ObjectSupport.equals(merge, "restart"))
			cellFormat.setHorizontalMerge(CellMerge.Start);
		else
			cellFormat.setHorizontalMerge(CellMerge.Continue);
	}
	
	/** 
		Parses the cell Vertical Align
	 
		@param reader Xml reader
	*/
	private VerticalAlignment parseCellVerticalAlignment(XmlReaderSupport reader) throws Exception
	{
		// A missing or unrecognised val keeps Top, and "center" maps to Middle.
		VerticalAlignment vAlign = VerticalAlignment.Top;

		String align = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(align))
        {
            switch (align == null ? "string_null_value" : align)
            {
                case "top":
                    vAlign = VerticalAlignment.Top;
                    break;
                case "bottom":
                    vAlign = VerticalAlignment.Bottom;
                    break;
                case "center":
                    vAlign = VerticalAlignment.Middle;
                    break;
                default:
                    break;
            }
		}


		return vAlign;
	}
	
	/** 
		Parses the Word2003 table cell text direction
	 
		@param reader Xml reader
		@param cellFormat Format of the cell
	*/
	private void parse2003CellDirection(XmlReaderSupport reader, CellFormat cellFormat) throws Exception
	{
		String direction = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
	
		switch (direction == null ? "string_null_value" : direction)
		{
			case "tb-rl":
				cellFormat.setTextDirection(TextDirection.VerticalTopToBottom);
				break;
			case "bt-lr":
				cellFormat.setTextDirection(TextDirection.VerticalBottomToTop);
				break;
			case "lr-tb-v":
				cellFormat.setTextDirection(TextDirection.HorizontalFarEast);
				break;
			case "tb-rl-v":
				cellFormat.setTextDirection(TextDirection.VerticalFarEast);
				break;
			case "tb-lr-v":
				cellFormat.setTextDirection(TextDirection.Vertical);
				break;
			// Missing or unknown values fall back to Horizontal.
			default:
				cellFormat.setTextDirection(TextDirection.Horizontal);
				break;
		}
	}
	
	/** 
		Parses the table cell text direction
	 
		@param reader Xml reader
		@param cellFormat Format of the cell
	*/
	private void parseCellDirection(XmlReaderSupport reader, CellFormat cellFormat) throws Exception
	{
		String direction =reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

		switch (direction == null ? "string_null_value" : direction)
		{
			case "tbRl":
				cellFormat.setTextDirection(TextDirection.VerticalTopToBottom);
				break;
			case "btLr":
				cellFormat.setTextDirection(TextDirection.VerticalBottomToTop);
				break;
			case "lrTbV":
				cellFormat.setTextDirection(TextDirection.HorizontalFarEast);
				break;
			case "tbRlV":
				cellFormat.setTextDirection(TextDirection.VerticalFarEast);
				break;
			case "tbLrV":
				cellFormat.setTextDirection(TextDirection.Vertical);
				break;
			// Missing or unknown values fall back to Horizontal.
			default:
				cellFormat.setTextDirection(TextDirection.Horizontal);
				break;
		}
	}
	
	/** 
		Parses the cell width
	 
		@param reader Xml reader
		@param cell Table cell entity which will be iterated through
     * @throws Exception 
	*/
	private void parseCellWidth(XmlReaderSupport reader, WTableCell cell) throws Exception
	{
		String type = reader.getAttribute("type", getIsStrict() ? m_strictNameSpace : m_nameSpace);

		// A tcW without a type attribute leaves the cell width unchanged.
		if (type == null)
			return;
				
		CellFormat cellFormat = cell.getCellFormat();
		
		if (ObjectSupport.equals(type, "auto"))
		{
			// Update the cell width
			cellFormat.getPreferredWidth().setWidthType(FtsWidth.Auto);
			updateCellWidth(cell);
		}	
		else
		{
			String width = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
			
			// Types other than auto, pct and dxa set neither the width type nor the width.
			if (ObjectSupport.equals(type, "pct"))
			{
				cellFormat.getPreferredWidth().setWidthType(FtsWidth.Percentage);
				// A pct width is stored in fiftieths of a percent, so 2500 becomes 50.0.
				cellFormat.getPreferredWidth().setWidth(parseIntegerValue(width) / 50.0f);
			}
			else if (ObjectSupport.equals(type, "dxa"))
			{
				cellFormat.getPreferredWidth().setWidthType(FtsWidth.Point);
				if (getIsStrict())
					cellFormat.getPreferredWidth().setWidth(parseFloatValue(width));
				else
					cellFormat.getPreferredWidth().setWidth(parseIntegerValue(width) / 20.0f);
			}
		}
	}

	/** 
		Update the cell width
	 
		@param cell Table cell entity which will be updated
     * @throws Exception 
	*/
	private void updateCellWidth(WTableCell cell) throws Exception
	{
		if (cell.getOwnerRow() == null || cell.getOwnerRow().getOwnerTable() == null)
			return;

		//Updating cell width with table width 
        WTableColumnCollection tableGrid = cell.getOwnerRow().getOwnerTable().getTableGrid();

        float cellWidth = 0;
        if (tableGrid == null || tableGrid.getCount() == 0)
        {
            float width = cell.getOwnerRow().getOwnerTable().getWidth();
			if (width != 0)
			{
                // With no grid, the table width is split evenly over the cells now in the row. For
                // example, 9000 over 3 cells is 3000, which becomes 150 after the division by 20.
                cellWidth = width / (cell.getOwnerRow().getCells().getCount());

            }
        }
        else if (m_gridCount < tableGrid.getCount())
        {
            // A column's width is its end offset minus the previous column's end offset. Offsets
            // 2880 and 5760 give column 1 a width of 2880, which is 144 after dividing by 20.
            cellWidth = (m_gridCount == 0) ? tableGrid.get((int)m_gridCount).getEndOffset() :
                tableGrid.get((int)m_gridCount).getEndOffset() - tableGrid.get(m_gridCount - 1).getEndOffset();
        }

		cell.getCellFormat().setCellWidth(cellWidth / 20f);
	}
	
	/** 
		Update the cell width
	 
		@param cell Table cell entity which will be updated
     * @throws Exception 
	*/
	private void updateCellWidth(WTableCell cell, short gridSpan) throws Exception
	{
		// The start index and span are recorded before the early return, so a cell always gets
		// them even when the table has no grid.
		cell.setGridColumnStartIndex(m_gridCount);
		cell.setGridSpan(gridSpan);

		if (cell.getOwnerRow() == null || cell.getOwnerRow().getOwnerTable() == null || (cell.getOwnerRow().getOwnerTable().getTableGrid() == null) || (cell.getOwnerRow().getOwnerTable().getTableGrid().getCount() == 0))
			return;

		//Updating cell width with table grid width 
        WTableColumnCollection tableGrid = cell.getOwnerRow().getOwnerTable().getTableGrid();
        float cellWidth = 0;
 
        // A span that runs past the grid leaves the width at 0.
        if (m_gridCount + gridSpan - 1 < tableGrid.getCount())
        {
            // The width runs from the end of the column before the start to the end of the last
            // spanned column. Start 1 with span 2 and offsets 1440, 2880, 5760 gives 5760 - 1440 =
            // 4320, which is 216.
            cellWidth = (m_gridCount == 0) ? tableGrid.get((int)(m_gridCount + gridSpan - 1)).getEndOffset() : tableGrid.get((int)(m_gridCount + gridSpan - 1)).getEndOffset() -
                    tableGrid.get((int)(m_gridCount - 1)).getEndOffset();

        }
        cell.getCellFormat().setCellWidth(cellWidth / 20f);

	}
}
