/*
 * RowFormat holds the formatting of a table row, or of a whole table when a WTable owns it:
 * height, widths, indent, spacing, shading, alignment, borders, paddings, positioning and a few
 * flag bits. Most values live in the inherited property hash under the integer keys declared at
 * the end of the class and are read through getPropertyValue and written through setPropertyValue,
 * with defaults listed in getDefValue. hasValue also consults the attached sprm array (m_sprms)
 * through the key-to-option map in getSprmOption. The grid helpers map BeforeWidth, the cell
 * widths and AfterWidth onto the owning table's column grid to count spanned columns, and
 * updateRowBeforeAfterWidth turns a column count back into a width when formats are imported. The
 * shading and texture setters push values down to cells or rows, onChange forwards changes to an
 * owning WTable, and the XML methods write either attributes or, when sprms exist, one binary
 * internal-data element.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.time.LocalDateTime;
import java.util.Iterator;

public class RowFormat extends FormatBase
{
    /**
     * Bit field kept outside the property hash: bit 0 is SkipDefaultPadding, bit 1 is
     * CancelOnChange, bit 2 is IsLeftIndentDefined; each setter masks out only its own bit.
     */
    private byte m_bFlags;
    /**
     * The three PreferredWidthInfo wrappers are created on first use by their getters and are
     * closed and set back to null in close, so a later getter call builds a new one.
     */
    private PreferredWidthInfo m_gridBeforeWidth;
    private PreferredWidthInfo m_gridAfterWidth;
    private PreferredWidthInfo m_preferredWidth;
    /**
     * Created on first use by getXmlProps; importXmlProps appends to it and close clears it and
     * drops it.
     */
    private ListSupport<StreamSupport>  m_xmlProps;
	/**
	 * AfterWidth and BeforeWidth are plain fields, not hash properties; getGridCount multiplies
	 * them by 20 to compare with grid end offsets, and updateRowBeforeAfterWidth divides by 20
	 * when setting them, so a zero or negative value makes getGridBefore and getGridAfter return
	 * -1.
	 */
	public float AfterWidth;
	public float BeforeWidth;

	/** 
	 Gets <see cref="T:Evdevex.DocIO.DLS.PreferredWidthInfo" /> object for the row.
	*/
	public PreferredWidthInfo getPreferredWidth()  throws Exception
	{
		// 11 is the value of PreferredWidthTypeKey; the grid-before and grid-after wrappers below
		// use 13 and 15, the values of GridBeforeWidthTypeKey and GridAfterWidthTypeKey.
		if (m_preferredWidth == null)
		{
			m_preferredWidth = new PreferredWidthInfo(this, 11);
		}
		return m_preferredWidth;
	}

	/** 
	 Gets <see cref="T:Evdevex.DocIO.DLS.PreferredWidthInfo" /> object for the Grid Before.
	*/
	public PreferredWidthInfo getGridBeforeWidth()  throws Exception
	{
		if (m_gridBeforeWidth == null)
		{
			m_gridBeforeWidth = new PreferredWidthInfo(this, 13);
		}
		return m_gridBeforeWidth;
	}

	/** 
	 Gets <see cref="T:Evdevex.DocIO.DLS.PreferredWidthInfo" /> object for the Grid After.
	*/
	public PreferredWidthInfo getGridAfterWidth()  throws Exception
	{
		if (m_gridAfterWidth == null)
		{
			m_gridAfterWidth = new PreferredWidthInfo(this, 15);
		}
		return m_gridAfterWidth;
	}

	/** 
	 Gets value for grid columns at the beginning of the row where there are no cells present in this row.
	*/
	public short getGridBefore()  throws Exception
	{
		// Index -1 tells getGridCount to measure the empty region before the first cell; -1 is
		// returned here without a positive BeforeWidth or an owner row, and getGridCount also
		// returns -1 when the row has no owner table.
		if (BeforeWidth > 0 && getOwnerRow() != null)
		{
			return getGridCount(- 1);
		}

		return -1;
	}

	/** 
	 Gets value for grid columns at the end of the row where there are no cells present in this row.
	*/
	public short getGridAfter()  throws Exception
	{
		if (AfterWidth > 0 && getOwnerRow() != null)
		{
			// Passing the cell count as the index fails getGridCount's index-below-count test, so
			// it measures AfterWidth starting after the last cell; with 3 cells, index 3 selects
			// the after region.
			return getGridCount(getOwnerRow().getCells().getCount());
		}

		return -1;
	}

	/** 
	 Gets the value specifying whether the row is hidden.
	*/
	boolean getHidden()  throws Exception
	{
		// ObjectToPrimitive unboxes the stored object into a primitive of the named type;
		// getDefValue lists false for HiddenKey.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.HiddenKey), "boolean");
	}
	/** 
	 Sets the value specifying whether the row is hidden.
	*/
	boolean setHidden(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.HiddenKey, value);
		return value;
	}

	/** 
	 Gets the background color of a row.
	*/
	public ColorSupport getBackColor()  throws Exception
	{
		return (ColorSupport)getPropertyValue(RowFormat.ShadingColorKey);
	}
	/** 
	 Sets the background color of a row.
	*/
	public ColorSupport setBackColor(ColorSupport value)  throws Exception
	{
		setPropertyValue(RowFormat.ShadingColorKey, value.clone());
		// Changes reach the cells or rows only when a document is attached and is not being
		// opened, so values read while loading stay as they were read.
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			// For a row owner each cell's CellFormat gets the colour; for a table owner each row's
			// RowFormat gets it, and because those rows' owners are WTableRow instances that call
			// pushes it down to their cells as well.
			if (getOwnerBase() instanceof WTableRow)
			{
				for (Object cellObj : ObjectSupport.instanceOf(getOwnerBase(), WTableRow.class).getCells())
				{
					WTableCell cell = (WTableCell)cellObj;
					cell.getCellFormat().setBackColor(value);
				}
			}
			//apply same backgroundcolor for all rows of the table.
			else if (getOwnerBase() instanceof WTable)
			{
				for (Object rowObj : ObjectSupport.instanceOf(getOwnerBase(), WTable.class).getRows())
				{
					WTableRow row = (WTableRow)rowObj;
					row.getRowFormat().setBackColor(value);
				}
			}
		}
		return value;
	}

	/** 
	 Gets the foreground color of a row.
	*/
	public ColorSupport getForeColor()  throws Exception
	{
		return (ColorSupport)getPropertyValue(RowFormat.ForeColorKey);
	}
	/** 
	 Sets the foreground color of a row.
	*/
	public ColorSupport setForeColor(ColorSupport value)  throws Exception
	{
		setPropertyValue(RowFormat.ForeColorKey, value.clone());
		return value;
	}

	/** 
	 Gets the table texture style.
	*/
	public TextureStyle getTextureStyle()  throws Exception
	{
		return TextureStyle.valueOf(getPropertyValue(RowFormat.TextureStyleKey));
	}
	/** 
	 Sets the table texture style.
	*/
	public TextureStyle setTextureStyle(TextureStyle value)  throws Exception
	{
		setPropertyValue(RowFormat.TextureStyleKey, value);
		// Uses the same row-to-cells and table-to-rows cascade as setBackColor, under the same
		// condition of an attached document that is not opening.
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			if (getOwnerBase() instanceof WTableRow)
			{
				for (Object cellObj : ObjectSupport.instanceOf(getOwnerBase(), WTableRow.class).getCells())
				{
					WTableCell cell = (WTableCell)cellObj;
					cell.getCellFormat().setTextureStyle(value);
				}
			}
			//apply same texturestyle for all rows of the table.
			else if (getOwnerBase() instanceof WTable)
			{
				for (Object rowObj : ObjectSupport.instanceOf(getOwnerBase(), WTable.class).getRows())
				{
					WTableRow row = (WTableRow)rowObj;
					row.getRowFormat().setTextureStyle(value);
				}
			}
		}
		return value;
	}

	/** 
	 Get <see cref="P:Evdevex.DocIO.DLS.RowFormat.Borders" /> of a row.
	*/
	public Borders getBorders()  throws Exception
	{
		return ObjectSupport.instanceOf(getPropertyValue(RowFormat.BordersKey), Borders.class);
	}
	/** 
	 Get <see cref="P:Evdevex.DocIO.DLS.Paddings" /> of a row.
	*/
	public Paddings getPaddings()  throws Exception
	{
		return ObjectSupport.instanceOf(getPropertyValue(RowFormat.PaddingsKey), Paddings.class);
	}
	/** 
	 Gets the space between table cells.
	*/
	public float getCellSpacing()  throws Exception
	{
		// getDefValue gives -1 for CellSpacingKey, which marks spacing as unset;
		// getCellSpacingData maps that marker to 0 and writeXmlAttributes skips it.
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.CellSpacingKey), "float");
	}
	/** 
	 Sets the space between table cells.
	*/
	public float setCellSpacing(float value)  throws Exception
	{
		setPropertyValue(RowFormat.CellSpacingKey, value);
		return value;
	}
	/** 
	 Gets the table  indent from the leading in points.
	*/
	public float getLeftIndent()  throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.LeftIndentKey), "float");
	}
	/** 
	 Sets the table  indent from the leading in points.<p>Set the float value type.</p>
	*/
	public float setLeftIndent(float value)  throws Exception
	{
		// The range check applies only while editing an attached document that is not opening;
		// during loading, or without a document, any value including NaN is stored. For example,
		// 1200 throws ArgumentOutOfRangeException while editing but is kept while opening.
		if (((value < -1080.0f) || (value > 1080.0f) || Float.isNaN(value)) && (getDocument() != null && !getDocument().getIsOpening()))
		{
			throw new ArgumentOutOfRangeException("LeftIndent", "Table Left Indent must be between -1080 pt and 1080 pt");
		}
		else
		{
			setPropertyValue(RowFormat.LeftIndentKey, value);
			return value;
		}
	}
	/** 
	 Get or set the value that indicates whether the text in the table needs to resize or wrap based on their width value.
	*/
	public boolean getIsAutoResized()  throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.IsAutoResizedCellsKey), "boolean");
	}
	/** 
	 Get or set the value that indicates whether the text in the table needs to resize or wrap based on their width value.
	*/
	public boolean setIsAutoResized(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.IsAutoResizedCellsKey, value);
		return value;
	}

	/** 
	 Gets the value specifying whether to the row can break across pages.
	*/
	public boolean getIsBreakAcrossPages()  throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.IsBreakAcrossPagesKey), "boolean");
	}
	/** 
	 Sets the value specifying whether to the row can break across pages.
	*/
	public boolean setIsBreakAcrossPages(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.IsBreakAcrossPagesKey, value);
		return value;
	}

	/** 
	 Gets the value specifying whether the any break is allowed to inserted between a row specified as the header row.
	*/
	public boolean getIsHeaderRow()  throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.IsHeaderRowKey), "boolean");
	}
	/** 
	 Sets the value specifying whether the any break is allowed to inserted between a row specified as the header row.
	*/
	public boolean setIsHeaderRow(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.IsHeaderRowKey, value);
		return value;
	}

	/** 
	 Gets the value specifying whether to the table is bidirectional.
	*/
	public boolean getBidi()  throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.BidiTableKey), "boolean");
	}
	/** 
	 Sets the value specifying whether to the table is bidirectional.
	*/
	public boolean setBidi(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.BidiTableKey, value);
		return value;
	}
	/** 
	 Gets the row horizontal alignment.
	*/
	public RowAlignment getHorizontalAlignment()  throws Exception
	{
		return RowAlignment.valueOf(getPropertyValue(RowFormat.RowAlignmentKey));
	}
	/** 
	 Sets the row horizontal alignment.
	*/
	public RowAlignment setHorizontalAlignment(RowAlignment value)  throws Exception
	{
		setPropertyValue(RowFormat.RowAlignmentKey, value);
		return value;
	}

	boolean getSkipDefaultPadding()  throws Exception
	{
		// Byte.toUnsignedInt avoids sign extension of the byte before masking; bit 0 holds the
		// flag.
		return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
	}
	boolean setSkipDefaultPadding(boolean value)  throws Exception
	{
		// 0xFE clears bit 0 and the new value is OR-ed in; with flags 0b110 and true the result is
		// 0b111, and bits 1 and 2 are left as they were.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE | (value ? 1 : 0));
		return value;
	}

	boolean getIsChangedFormat()  throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.ChangedFormatKey), "boolean");
	}
	boolean setIsChangedFormat(boolean value)  throws Exception
	{
		setPropertyValue(RowFormat.ChangedFormatKey, value);
		return value;
	}

	/**
	 * Views the owner as a WTableRow; the grid helpers test this result for null before using the
	 * row's cells or table.
	 */
	WTableRow getOwnerRow()  throws Exception
	{
		return ObjectSupport.instanceOf(getOwnerBase(), WTableRow.class);
	}

	/** 
	 Gets the row height value.
	*/
	public float getHeight()  throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.RowHeightKey), "float");
	}
	/** 
	 Sets the row height value.
	*/
	public float setHeight(float value)  throws Exception
	{
		setPropertyValue(RowFormat.RowHeightKey, value);
		return value;
	}

	boolean getCancelOnChange()  throws Exception
	{
		// Bit 1 is masked and shifted down; while it is set onChange returns without forwarding
		// anything.
		return (Byte.toUnsignedInt(m_bFlags) & 2) >> 1 != 0;
	}

	private boolean setCancelOnChange(boolean value)  throws Exception
	{
		// 0xFD clears bit 1 and the boolean is shifted into that position; setting true on 0b001
		// gives 0b011.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFD | (value ? 1 : 0) << 1);
		return value;
	}

	/** 
	 Gets the value to check whether the table can set the flow layout.
	*/
	public boolean getWrapTextAround()  throws Exception
	{
		// The result is not a stored flag; getTextWrapAround derives it from which positioning
		// keys have values.
		return getTextWrapAround();
	}
	/** 
	 Sets the value to check whether the table can set the flow layout.
	*/
	public boolean setWrapTextAround(boolean value)  throws Exception
	{
		// true writes default positioning distances and a paragraph-relative vertical placement,
		// while false removes the positioning keys from the hash.
		setTextWrapAround(value);
		return value;
	}

	/** 
	 Gets the table  positioning.
	*/
	public TablePositioning getPositioning()  throws Exception
	{
		return ObjectSupport.instanceOf(getPropertyValue(RowFormat.PositioningKey), TablePositioning.class);
	}

	ListSupport<StreamSupport> getXmlProps()  throws Exception
	{
		if (m_xmlProps == null)
		{
			m_xmlProps = new ListSupport(StreamSupport.class);
		}
		return m_xmlProps;
	}

	String getFormatChangeAuthorName()  throws Exception
	{
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.FormatChangeAuthorNameKey), "String");
	}
	String setFormatChangeAuthorName(String value)  throws Exception
	{
		setPropertyValue(RowFormat.FormatChangeAuthorNameKey, value);
		return value;
	}

	LocalDateTime getFormatChangeDateTime()  throws Exception
	{
		return (LocalDateTime)getPropertyValue(RowFormat.FormatChangeDateTimeKey);
	}
	LocalDateTime setFormatChangeDateTime(LocalDateTime value)  throws Exception
	{
		setPropertyValue(RowFormat.FormatChangeDateTimeKey, value);
		return value;
	}

	boolean getIsLeftIndentDefined()  throws Exception
	{
		// Bit 2 carries this flag; the setter below masks with 0xFB so bits 0 and 1 stay
		// unchanged.
		return (Byte.toUnsignedInt(m_bFlags) & 4) >> 2 != 0;
	}

	boolean setIsLeftIndentDefined(boolean value)  throws Exception
	{
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFB | (value ? 1 : 0) << 2);
		return value;
	}

	String getTableStyleName()  throws Exception
	{
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowFormat.TableStyleNameKey), "String");
	}

	String setTableStyleName(String value)  throws Exception
	{
		setPropertyValue(RowFormat.TableStyleNameKey, value);
		return value;
	}
    //Public Constructor
    /// <summary>
    /// Initializes a new instance of the <see cref="RowFormat"/> class.
    /// </summary>
    public RowFormat()  throws Exception
    {
    	// Each constructor makes this format the owner of the Paddings and TablePositioning
    	// composites fetched from the property store; the second one first passes the document to
    	// the base class.
    	getPaddings().setOwner(this);
        getPositioning().setOwner(this);
    }
    /// <summary>
    /// Initializes a new instance of the <see cref="DLS.RowFormat"/> class.
    /// </summary>
    /// <param name="doc">The document.</param>
    RowFormat(IWordDocument doc)  throws Exception
    {
        super(doc);
        getPaddings().setOwner(this);
        getPositioning().setOwner(this);
    }

    /**
     * Turns the -1 unset marker into 0 so callers can use the result directly in width sums; 2.5
     * stays 2.5 and -1 becomes 0.
     */
    float getCellSpacingData()  throws Exception
    {
        float cellSpacing = getCellSpacing();
        if (cellSpacing == -1f)
            cellSpacing = 0;
        return cellSpacing;
    }

    /**
     * Index -1 means the before region, 0 to count-1 a cell, and count the after region. The
     * region's start offset and width, scaled by 20, are each turned into a grid column index by
     * getOffsetIndex, and the span is end minus start. With grid end offsets 1000, 2000 and 3000,
     * no BeforeWidth and a first cell 75 wide (1500 scaled), a start offset of 0 gives column 0
     * when contains does not find 0. If contains does not find 1500, the end is column 1 plus 1,
     * so the span is 2.
     */
    short getGridCount(int index)  throws Exception
    {
        if (getOwnerRow() != null && getOwnerRow().getOwnerTable() != null)
        {
            float prevOffset = 0;
            float width = 0;
            WTable table = getOwnerRow().getOwnerTable();
            WTableColumnCollection tableGrid = table.getTableGrid();
            //Getting before grid width
            if (index == -1)
            {
                width = BeforeWidth * 20f;
            }
            else
            {
                //Getting previous offset
                prevOffset += BeforeWidth * 20f;
                // The start offset of a cell is BeforeWidth plus the scaled widths of every
                // earlier cell, which getCellOffset adds up.
                if (index > 0)
                {
                    prevOffset += getCellOffset(index);
                }
                
                if (index < getOwnerRow().getCells().getCount())
                {
                    width = getOwnerRow().getCells().get(index).getWidth() * 20f;
                }
                //Grid After width
                else
                {
                    width = AfterWidth * 20f;
                }
            }
            //Getting cell start gridindex
            int gridStartIndex = (prevOffset == 0) ? getOffsetIndex(tableGrid, prevOffset) : getOffsetIndex(tableGrid, prevOffset) + 1;
            //Getting cell end gridindex
            int gridEndIndex = getOffsetIndex(tableGrid, prevOffset + width) + 1;

            if (index >= 0 && index < getOwnerRow().getCells().getCount())
            {
                // Side effect: the cell's starting grid column is written whenever a real cell
                // index is measured, so calling this also updates cells.
                getOwnerRow().getCells().get(index).setGridColumnStartIndex((short)gridStartIndex);

				//In case gridspan exceeds the actual column count when measuring table autofit, set gridspan maximum column count for table autofit.
				if (m_doc.isDOCX() && !m_doc.getIsOpening() && !m_doc.getIsCloning() && table.getTableFormat().getIsAutoResized() && (gridEndIndex - gridStartIndex) > 1 && gridStartIndex == 0 && !getOwnerRow().getCells().get(index).getCellFormat().getPropertiesHash().containsKey(13))
                {
					// When the table reports a nonzero maximum cell count and the span exceeds it,
					// that maximum is returned instead; a span of 4 with a maximum of 3 returns 3.
					int maxCellCount = table.maxCellCountWithoutSpannedCells(table);
					//In case there is no single default 100% width cell, set gridSpan of row as maximum cell count of table grid.
					if (maxCellCount != 0 && (gridEndIndex - gridStartIndex) > maxCellCount)
					{
						return (short)maxCellCount;
					}
                }
            }
            return (short)(gridEndIndex - gridStartIndex);
        }
        // -1 means the count cannot be worked out because the row or its table is missing;
        // getGridBefore and getGridAfter pass it straight back.
        return -1;
    }

    private int getOffsetIndex(WTableColumnCollection tableGrid, float offset)  throws Exception
    {
        // The offset is rounded with MathSupport.round before lookup. If contains finds it,
        // indexOf gives the index. Otherwise the first column whose end offset is greater than the
        // offset is returned, or the last index when none is; an empty grid gives -1.
        offset = (float) MathSupport.round(offset);
        int index = 0;
        //Checks whether offset already exist in Grid
        if (tableGrid.contains(offset))
            index = tableGrid.indexOf(offset);
        else
        {
            //Getting index by comparing offset with existing grid offsets
            for (int i = 0; i < tableGrid.getCount(); i++)
                if (tableGrid.get(i).getEndOffset() > offset)
                    return i;
            //Returns last grid index when offset not matches with tableGrid offset
            index = tableGrid.getCount() - 1;
        }
        return index;
    }


    private float getCellOffset(int index)  throws Exception
    {
        float prevOffset = 0.0f;
        int cnt = getOwnerRow().getCells().getCount();
        // Adds the scaled widths of cells before index; an index at or past the cell count adds up
        // every cell.
        for (int i = 0; i < cnt; i++)
        {
            if (i == index)
                break;
            prevOffset += getOwnerRow().getCells().get(i).getWidth() * 20f;
        }
        return prevOffset;
    }


    private boolean getTextWrapAround()  throws Exception
    {
        // Checks run in this order: a value for key 64 (which getDefValue pairs with a
        // HorizontalRelation) means wrapping. Otherwise key 62 means wrapping when the horizontal
        // position is nonzero. Otherwise key 65 means wrapping when the vertical relation is
        // Paragraph, and key 63 means wrapping when the vertical position is nonzero. hasValue
        // counts both hash entries and sprms.
        if (hasValue(64))
        {
            return true;
        }
        else
        {
            if (hasValue(62))
            {
                return getPositioning().getHorizPosition() != 0;
            }
            else
            {
                // A value for key 65 that is not Paragraph-relative still lets key 63 decide, the
                // same as when key 65 has no value.
                if (hasValue(65))
                {
                    if (getPositioning().getVertRelationTo().getEnumValue() == VerticalRelation.Paragraph.getEnumValue())
                    {
                        return true;
                    }
                    else
                    {
                        if (hasValue(63))
                            return getPositioning().getVertPosition() != 0;
                    }
                }
                else if (hasValue(63))
                    return getPositioning().getVertPosition() != 0;
            }
        }
        return false;
    }

    private void setTextWrapAround(boolean value)  throws Exception
    {
        if (value)
        {
            //If text around is true, set default values.
        	getPositioning().setDistanceFromLeft(9f);
        	getPositioning().setDistanceFromRight(9f);
            getPositioning().setVertRelationTo(VerticalRelation.Paragraph);
            getPositioning().setVertPosition(0);
        }
        else
        {
            //Clear all related properties for wrap text around.
            clearAbsolutePosition();
        }
    }

    /**
     * Removes the eight positioning keys 62 to 69 from the property hash only; positioning sprms
     * are removed separately by removePositioning, and hasValue still sees any that remain.
     */
    private void clearAbsolutePosition()  throws Exception
    {
        if (getPropertiesHash().containsKey(68))
            getPropertiesHash().remove(68);
        if (getPropertiesHash().containsKey(69))
            getPropertiesHash().remove(69);
        if (getPropertiesHash().containsKey(66))
            getPropertiesHash().remove(66);
        if (getPropertiesHash().containsKey(67))
            getPropertiesHash().remove(67);

        if (getPropertiesHash().containsKey(64))
            getPropertiesHash().remove(64);
        if (getPropertiesHash().containsKey(62))
            getPropertiesHash().remove(62);
        if (getPropertiesHash().containsKey(65))
            getPropertiesHash().remove(65);
        if (getPropertiesHash().containsKey(63))
            getPropertiesHash().remove(63);
    }

    /**
     * Thin wrappers over the inherited get and set, which the typed getters and setters above use
     * for every hash-backed property.
     */
    Object getPropertyValue(int propertyKey)  throws Exception
    {
        return get(propertyKey);
    }

    void setPropertyValue(int propertyKey, Object value)  throws Exception
    {
        set(propertyKey, value);
    }

    boolean hasSprms()  throws Exception
    {
        return m_sprms != null;
    }

    //Reads the row indent from its sprm, or Short.MIN_VALUE when it is not present.
    private short getRowIndent()  throws Exception
    {
        // Short.MIN_VALUE is the not-present result, whether the array, the sprm or its byte
        // payload is missing.
        if (m_sprms == null)
            return java.lang.Short.MIN_VALUE;
        SinglePropertyModifierRecord sprm = m_sprms.get(WordSprmOptions.sprmTWidthIndent);
        if (sprm != null && sprm.getByteArray() != null)
        {
            // Only a 3-byte payload is read, as a 16-bit value starting at byte 1; any other
            // length counts as not present.
            if (java.lang.reflect.Array.getLength(sprm.getByteArray()) == 3)
                return BitConverterSupport.toInt16(sprm.getByteArray(), 1);
            else
                return java.lang.Short.MIN_VALUE;
        }
        else
        {
            return java.lang.Short.MIN_VALUE;
        }
    }

    @Override
    boolean hasValue(int propertyKey)  throws Exception
    {
        // Borders and Paddings skip the hash test and are decided only by the sprm array; every
        // other key counts as set when it is in the hash. Otherwise the key is mapped to a sprm
        // option and counts as set only if that sprm is in m_sprms, so an unmapped key or an empty
        // sprm array gives false.
        if (propertyKey != BordersKey && propertyKey != PaddingsKey && hasKey(propertyKey))
        {
            return true;
        }
        else
        {
            if (m_sprms != null && m_sprms.getCount() != 0)
            {
                int sprmOptionKey = getSprmOption(propertyKey);
                if (sprmOptionKey == Integer.MAX_VALUE)
                    return false;
                else
                {
                    SinglePropertyModifierRecord sprm = m_sprms.get(sprmOptionKey);
                    return (sprm == null) ? false : true;
                }
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    int getSprmOption(int propertyKey)  throws Exception
    {
        // Maps property keys to sprm option codes for hasValue. Each type and width key pair
        // shares one code, as do keys 64 and 65, and Integer.MAX_VALUE means the key has no sprm.
        switch (propertyKey)
        {
            case RowHeightKey:
                return 37895;

            case PaddingsKey:
                return 54836;

            case PreferredWidthTypeKey:
            case PreferredWidthKey:
                return 62996;

            case GridBeforeWidthTypeKey:
            case GridBeforeWidthKey:
                return 62999;

            case GridAfterWidthTypeKey:
            case GridAfterWidthKey:
                return 63000;

            case LeftIndentKey:
                return 63073;

            //Table positioning keys
            case 62:
                return 37902;

            case 63:
                return 37903;

            case 64:
            case 65:
                return 13837;

            case 66:
                return 37905;

            case 67:
                return 37919;

            case 68:
                return 37904;

            case 69:
                return 37918;

            case IsBreakAcrossPagesKey:
                return 13315;

            case IsHeaderRowKey:
                return 13316;

            case HiddenKey:
                return 54850;

            // Keys such as CellSpacingKey, the colour keys and the alignment key fall here, so
            // without a hash entry hasValue reports them as unset.
            default:
                return Integer.MAX_VALUE;
        }
    }

    @Override
    void acceptChanges()  throws Exception
    {
        // The revision-mark sprm is removed before the base acceptChanges runs; without a
        // non-empty sprm array neither step happens.
        if (m_sprms != null && m_sprms.getLength() > 0)
        {
            m_sprms.removeValue(WordSprmOptions.sprmTPropRMark);
            super.acceptChanges();
        }
    }

	float updateRowBeforeAfterWidth(short gridSpan, boolean isAfterWidth)  throws Exception
	{
		// The inverse of getGridCount: a column count becomes a width, read from the owning
		// table's grid of the row whose format receives the call. It returns 0 without a row, a
		// table or a non-empty grid.
		if (getOwnerRow() != null && getOwnerRow().getOwnerTable() != null && getOwnerRow().getOwnerTable().getTableGrid() != null && getOwnerRow().getOwnerTable().getTableGrid().getCount() != 0)
		{
			WTableColumnCollection tableGrid = getOwnerRow().getOwnerTable().getTableGrid();
			float colWidth = 0;
			int gridCount = 0;
			//Aligning GridAfter value to get the last N columns specified by the GridBefore / GridAfter value.
			if (isAfterWidth)
				gridCount = tableGrid.getCount() - gridSpan;
			// For before, columns 0 to gridSpan-1 are used; for after, the last gridSpan columns,
			// starting at gridCount.
			int count = gridCount + gridSpan;
			//Condition for checking tablegrid index in order to avoid IndexOutOfRangeException.
			if (count >= 0 && gridCount >= 0 && isAfterWidth ? count <= tableGrid.getCount() : count < tableGrid.getCount() && (gridCount - 1) < tableGrid.getCount())
			{
				// With grid end offsets 1000, 2000 and 3000, an after span of 1 gives gridCount 2
				// and count 3, so the width is 3000 minus 2000, 1000. A before span of 2 gives
				// count 2 and the width is column 1's end offset, 2000.
				colWidth = (gridCount == 0) ? ((count == 0) ? tableGrid.get(count).getEndOffset() : tableGrid.get(count - 1).getEndOffset()) : tableGrid.get(count - 1).getEndOffset() - tableGrid.get(gridCount - 1).getEndOffset();
			}
			// The division by 20 reverses the scaling getGridCount applies, so 1000 becomes 50 and
			// 2000 becomes 100; a failed index check returns 0.
			return colWidth / 20f;
		}
		return 0;
	}

    void clearPreferredWidthPropertyValue(int key)  throws Exception
    {
        // Nothing happens unless the key is in the hash; then the preferred width is reset to 0
        // and FtsWidth.None through the wrapper before the key itself is removed.
        if (m_propertiesHash.containsKey(key))
        {
            getPreferredWidth().setWidth(0.0f);
            getPreferredWidth().setWidthType(FtsWidth.None);
            m_propertiesHash.remove(key);
        }
    }
    /// <summary>
    /// Compares the specified row format.
    /// </summary>
    /// <param name="rowFormat">The row format.</param>
    boolean compare(RowFormat rowFormat)  throws Exception
    {
        //If one RowFormat is null and other is not null
        if ((this != null && rowFormat == null) || (this == null && rowFormat != null))
            return false;

        // Properties are checked one at a time and the first mismatch returns false; a null
        // argument returns false. TableStyleNameKey and the change-tracking keys are not compared.
        if (!compare(RowHeightKey, rowFormat))
            return false;
        if (!compare(PreferredWidthTypeKey, rowFormat))
            return false;
        if (!compare(PreferredWidthKey, rowFormat))
            return false;
        if (!compare(GridBeforeWidthKey, rowFormat))
            return false;
        if (!compare(GridBeforeWidthTypeKey, rowFormat))
            return false;
        if (!compare(GridAfterWidthTypeKey, rowFormat))
            return false;
        if (!compare(GridAfterWidthKey, rowFormat))
            return false;
        if (!compare(CellSpacingKey, rowFormat))
            return false;
        if (!compare(LeftIndentKey, rowFormat))
            return false;
        if (!compare(SpacingBetweenCellsKey, rowFormat))
            return false;
        if (!compare(IsAutoResizedCellsKey, rowFormat))
            return false;
        if (!compare(IsBreakAcrossPagesKey, rowFormat))
            return false;
        if (!compare(IsHeaderRowKey, rowFormat))
            return false;
        if (!compare(BidiTableKey, rowFormat))
            return false;
        if (!compare(RowAlignmentKey, rowFormat))
            return false;
        if (!compare(ShadingColorKey, rowFormat))
            return false;
        if (!compare(ForeColorKey, rowFormat))
            return false;
        if (!compare(TextureStyleKey, rowFormat))
            return false;
        if (!compare(HiddenKey, rowFormat))
            return false;
        // Positioning, borders and paddings are compared only when both sides return a composite;
        // if either is null that check is skipped rather than failed.
        if (getPositioning() != null && rowFormat.getPositioning() != null)
            if (!getPositioning().compare(rowFormat.getPositioning()))
                return false;
        if (getBorders() != null && rowFormat.getBorders() != null)
            if (!getBorders().compare(rowFormat.getBorders()))
                return false;
        if (getPaddings() != null && rowFormat.getPaddings() != null)
            if (!getPaddings().compare(rowFormat.getPaddings()))
                return false;
        return true;
    }

    @Override
    void applyBase(FormatBase baseFormat)  throws Exception
    {
        // Plain properties are based first, then each composite is based on the matching composite
        // of the base format, which is viewed as a RowFormat.
        super.applyBase(baseFormat);
        getBorders().applyBase(ObjectSupport.instanceOf(baseFormat, RowFormat.class).getBorders());
        getPaddings().applyBase(ObjectSupport.instanceOf(baseFormat, RowFormat.class).getPaddings());
        getPositioning().applyBase(ObjectSupport.instanceOf(baseFormat, RowFormat.class).getPositioning());
    }
    /// <summary>
    /// Ensures the composites.
    /// </summary>
    @Override
    protected void ensureComposites()  throws Exception
    {
        // Makes sure the three composite properties (borders, paddings, positioning) are present,
        // using getDefComposite to build any default objects.
        ensureComposites(BordersKey);
        ensureComposites(PaddingsKey);
        ensureComposites(PositioningKey);
    }
    /// <summary>
    /// Gets the definition composite.
    /// </summary>
    /// <param name="key">The key.</param>
    @Override
    protected FormatBase getDefComposite(int key)  throws Exception
    {
        // Each default composite is built with this format and its own key; any other key returns
        // null.
        switch (key)
        {
            case BordersKey:
                return ((this).<FormatBase>getDefComposite(BordersKey, new Borders(this, BordersKey)));

            case PaddingsKey:
                return ((this).<FormatBase>getDefComposite(PaddingsKey, new Paddings(this, PaddingsKey)));

            case PositioningKey:
                return ((this).<FormatBase>getDefComposite(PositioningKey, new TablePositioning(this, PositioningKey)));
        }
        return null;
    }
    /// <summary>
    /// Gets the default value for the given key.
    /// </summary>
    /// <param name="key">The property key.</param>
    @Override
    protected Object getDefValue(int key)  throws Exception
    {
        // Every key read without a stored value must appear here, since unknown keys throw
        // NotImplementedException. IsBreakAcrossPagesKey and key 70 default to true,
        // CellSpacingKey to the -1 marker, and most others to zero, false or None.
        switch (key)
        {
            case RowHeightKey:
                return 0.0f;
            case PreferredWidthTypeKey:
                return FtsWidth.None;
            case PreferredWidthKey:
                return 0.0f;
            case GridBeforeWidthTypeKey:
                return FtsWidth.None;
            case GridBeforeWidthKey:
                return 0.0f;
            case GridAfterWidthTypeKey:
                return FtsWidth.None;
            case GridAfterWidthKey:
                return 0.0f;
            case CellSpacingKey:
                return -1.0f;
            case LeftIndentKey:
                return 0.0f;
            case 70:
                return true;
            case IsAutoResizedCellsKey:
                return false;
            case IsBreakAcrossPagesKey:
                return true;
            case 64:
                return HorizontalRelation.Column;
            case 65:
                return VerticalRelation.Margin;
            case 62:
                return 0.0f;
            case 63:
                return 0.0f;
            case 66:
                return 0.0f;
            case 67:
                return 0.0f;
            case 68:
                return 0.0f;
            case 69:
                return 0.0f;
            case SpacingBetweenCellsKey:
                return 0.0f;
            case BidiTableKey:
                return false;
            case IsHeaderRowKey:
                return false;
            case HiddenKey:
                return false;
            case ShadingColorKey:
                return ColorSupport.Empty;
            case ForeColorKey:
                return ColorSupport.Empty;
            case TextureStyleKey:
                return TextureStyle.TextureNone;
            case RowAlignmentKey:
                {
                    // Row alignment defaults from the horizontal position when key 62 is in the
                    // hash: -4 maps to Center, -8 to Right, and any other value to Left, as does
                    // having no key 62.
                    if ((getPropertiesHash().containsKey(62)))
                    {
                        if ((getPositioning().getHorizPosition() == -4f))
                        {
                            return RowAlignment.Center;
                        }
                        else if ((getPositioning().getHorizPosition() == -8f))
                        {
                            return RowAlignment.Right;
                        }
                        else
                        {
                            return RowAlignment.Left;
                        }
                    }
                    return RowAlignment.Left;
                }
            case ChangedFormatKey:
                return false;
            case FormatChangeAuthorNameKey:
                return "";
            case FormatChangeDateTimeKey:
                return DateTimeSupport.MINVALUE;
            default:
                throw new NotImplementedException();
        }
    }

    /// <summary>
    /// Reads the XML attributes.
    /// </summary>
    /// <param name="reader">The reader.</param>
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader)  throws Exception
    {
        super.readXmlAttributes(reader);
        // Each attribute is optional and applied only when present; LeftOffset goes through
        // setLeftIndent, so the range check applies unless the document is opening.
        if (reader.hasAttribute("CellSpacing"))
            setCellSpacing(reader.readFloat("CellSpacing"));
        if (reader.hasAttribute("LeftOffset"))
            setLeftIndent(reader.readFloat("LeftOffset"));
        if (reader.hasAttribute("HAlignment"))
            setHorizontalAlignment(RowAlignment.valueOf(reader.readEnum("HAlignment", RowAlignment.class)));
        if (reader.hasAttribute("IsAutoResized"))
            setIsAutoResized(reader.readBoolean("IsAutoResized"));
        if (reader.hasAttribute("IsBreakAcrossPages"))
            setIsBreakAcrossPages(reader.readBoolean("IsBreakAcrossPages"));
        if (reader.hasAttribute("BidiTable"))
            setBidi(reader.readBoolean("BidiTable"));
    }

    /// <summary>
    /// Writes xml attributes.
    /// </summary>
    /// <param name="writer">Xml writer.</param>
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer)  throws Exception
    {
        // With sprms attached no attributes are written at all, not even the base class ones,
        // because writeXmlContent writes the sprms as binary data instead.
        if (m_sprms != null)
            return;
        super.writeXmlAttributes(writer);
        // Only values that differ from getDefValue are written: spacing other than -1, nonzero
        // indent, alignment other than Left, auto-resize true, break-across-pages false and bidi
        // true.
        if (getCellSpacing() != -1f)
            writer.writeValue("CellSpacing", getCellSpacing());
        if (getLeftIndent() != 0)
            writer.writeValue("LeftOffset", getLeftIndent());
        if (getHorizontalAlignment().getEnumValue() != RowAlignment.Left.getEnumValue())
            writer.writeValue("HAlignment", this.getHorizontalAlignment());
        if (getIsAutoResized())
            writer.writeValue("IsAutoResized", this.getIsAutoResized());
        if (!getIsBreakAcrossPages())
            writer.writeValue("IsBreakAcrossPages", this.getIsBreakAcrossPages());
        if (getBidi())
            writer.writeValue("BidiTable", this.getBidi());
    }

    /// <summary>
    /// Initializes the XDLS holder.
    /// </summary>
    @Override
    protected void initXDLSHolder()  throws Exception
    {
        // Borders and paddings become child elements only when there are no sprms, for the same
        // reason as in writeXmlAttributes.
        if (m_sprms == null)
        {
            getXDLSHolder().addElement("borders", getBorders());
            getXDLSHolder().addElement("Paddings", getPaddings());
        }
    }

    /// <summary>
    /// Writes the XML content.
    /// </summary>
    /// <param name="writer">The writer.</param>
    @Override
    public void writeXmlContent(IXDLSContentWriter writer)  throws Exception
    {
        super.writeXmlContent(writer);

        // The buffer is sized from getLength and filled by save from offset 0, then written as the
        // internal-data child that readXmlContent reads.
        if (m_sprms != null)
        {
            byte[] sprmBytes = new byte[m_sprms.getLength()];
            m_sprms.save(sprmBytes, 0);
            writer.writeChildBinaryElement("internal-data", sprmBytes);
        }
    }
    /// <summary>
    /// Reads the XML content.
    /// </summary>
    /// <param name="reader">The reader.</param>
    @Override
    public boolean readXmlContent(IXDLSContentReader reader)  throws Exception
    {
        boolean retValue = super.readXmlContent(reader);

        // An internal-data element is decoded into a sprm array and applied to this format through
        // TablePropertiesConverter; returning true tells the caller the element was consumed.
        if (ObjectSupport.equals(reader.getTagName(), "internal-data"))
        {
            byte[] sprmBytes = reader.readChildBinaryElement();
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray(sprmBytes);
            TablePropertiesConverter.sprmsToFormat(sprms, this, null, null, null, false);
            retValue = true;
        }
        return retValue;
    }


    @Override
    protected void onChange(FormatBase format, int propKey)  throws Exception
    {
        // Forwarding stops while the CancelOnChange bit is set or while the owner's document is
        // opening.
        if (getCancelOnChange())
            return;
        if (getOwnerBase() != null && getOwnerBase().getDocument().getIsOpening())
            return;
        // Only a table owner forwards the change, passing the changed format and key to the
        // table's updateFormat; a row owner does nothing here.
        if (getOwnerBase() != null && getOwnerBase() instanceof WTable)
        {
            ObjectSupport.instanceOf(getOwnerBase(), WTable.class).updateFormat(format, propKey);
        }
    }

    void removeRowSprms()  throws Exception
    {
        // Removes a fixed set of table-definition, cell shading, cell margin and border colour
        // sprms; with no sprm array it does nothing.
        if (m_sprms != null)
        {
            m_sprms.removeValue(WordSprmOptions.sprmTDefTable);
            m_sprms.removeValue(WordSprmOptions.sprmTCellShdNewDup);
            m_sprms.removeValue(WordSprmOptions.sprmTCellShdNew);
            m_sprms.removeValue(WordSprmOptions.sprmTCellMargins);
            m_sprms.removeValue(WordSprmOptions.sprmTTopBorderColor);
            m_sprms.removeValue(WordSprmOptions.sprmTLeftBorderColor);
            m_sprms.removeValue(WordSprmOptions.sprmTBottomBorderColor);
            m_sprms.removeValue(WordSprmOptions.sprmTRightBorderColor);
        }
    }

    @Override
    protected void importContainer(FormatBase format)  throws Exception
    {
        // Adds nothing to the base import; kept as an override that only delegates.
        super.importContainer(format);
    }

    private void importXmlProps(RowFormat format)  throws Exception
    {
        // Does nothing when the source list is null or empty; otherwise appends the cloneStream
        // result for each source stream, creating this list if needed.
        if (format.m_xmlProps != null && format.m_xmlProps.getCount() > 0)
        {
            Iterator iterator = format.getXmlProps().iterator();
            while (iterator.hasNext())
            {
                StreamSupport stream = (StreamSupport)iterator.next();
                getXmlProps().add((cloneStream(stream)));
            }
        }
    }



    @Override
    protected void importMembers(FormatBase format)  throws Exception
    {
        // The grid widths are computed on the source format against the source row's table grid
        // before properties are copied. A field whose count is -1 keeps its current value here.
        // Flags, properties and composites follow, and the format is marked as not default.
        super.importMembers(format);
        RowFormat rowFormat = ObjectSupport.instanceOf(format, RowFormat.class);
        if (rowFormat != null)
        {
			if (rowFormat.getGridAfter() != -1)
			{
				AfterWidth = rowFormat.updateRowBeforeAfterWidth(rowFormat.getGridAfter(), true);
			}
            if (rowFormat.getGridBefore() != -1)
            {
				BeforeWidth = rowFormat.updateRowBeforeAfterWidth(rowFormat.getGridBefore(), false);
            }
            // The skip-default-padding bit lives in m_bFlags rather than the hash, so it is copied
            // on its own.
            setSkipDefaultPadding(rowFormat.getSkipDefaultPadding());
            copyProperties(rowFormat);
            ensureComposites();
            setIsDefault(false);
        }
    }

    /// <summary>
    /// Removes the positioning.
    /// </summary>
    @Override
    void removePositioning()  throws Exception
    {
        //Checking this property is applied directly to formatting.
        if (m_sprms != null && m_sprms.getCount() > 0)
        {
            // Removes the positioning sprms only when the array holds any; the hash keys are
            // cleared by clearAbsolutePosition.
            m_sprms.removeValue(WordSprmOptions.sprmTPositionCode);
            m_sprms.removeValue(WordSprmOptions.sprmTFrameLeft);
            m_sprms.removeValue(WordSprmOptions.sprmTFrameTop);
            m_sprms.removeValue(WordSprmOptions.sprmTFromTextBottom);
            m_sprms.removeValue(WordSprmOptions.sprmTFromTextLeft);
            m_sprms.removeValue(WordSprmOptions.sprmTFromTextRight);
            m_sprms.removeValue(WordSprmOptions.sprmTFromTextTop);
        }
    }

    @Override
    void close()  throws Exception
    {
        // The base is closed first, then the composites; the lazy width wrappers and the XML list
        // are also set to null, so their getters would create new ones.
        super.close();
        if (getBorders() != null)
            getBorders().close();
        if (getPaddings() != null)
            getPaddings().close();
        if (m_gridBeforeWidth != null)
        {
            m_gridBeforeWidth.close();
            m_gridBeforeWidth = null;
        }
        if (m_gridAfterWidth != null)
        {
            m_gridAfterWidth.close();
            m_gridAfterWidth = null;
        }
        if (m_preferredWidth != null)
        {
            m_preferredWidth.close();
            m_preferredWidth = null;
        }
        if (m_xmlProps != null)
        {
            m_xmlProps.clear();
            m_xmlProps = null;
        }
    }

    // Adds default left and right row padding of 5.4 pt when not set
	void checkDefPadding()  throws Exception
	{
		// hasKey checks only for a stored key, so an explicit value, including 0, is kept and only
		// a missing side gets 5.4.
		if (!getPaddings().hasKey(Paddings.LeftKey))
			getPaddings().setLeft(5.4f);
		if (!getPaddings().hasKey(Paddings.RightKey))
			getPaddings().setRight(5.4f);
	}


    /**
     * Keys into the property hash; the positioning sub-keys 62 to 69 and key 70 are used only as
     * literals in getSprmOption, getDefValue and clearAbsolutePosition.
     */
    static final int BordersKey = 0x01;
    static final int RowHeightKey = 0x02;
    static final int PaddingsKey = 0x03;
    static final int PreferredWidthTypeKey = 0x0B;
    static final int PreferredWidthKey = 0x0C;
    static final int GridBeforeWidthTypeKey = 0x0D;
    static final int GridBeforeWidthKey = 0x0E;
    static final int GridAfterWidthTypeKey = 0x0F;
    static final int GridAfterWidthKey = 0x10;
    static final int CellSpacingKey = 0x34;
    static final int LeftIndentKey = 0x35;
    static final int SpacingBetweenCellsKey = 0x66;
    static final int IsAutoResizedCellsKey = 0x67;
    static final int IsBreakAcrossPagesKey = 0x6A;
    static final int IsHeaderRowKey = 0x6B;
    static final int BidiTableKey = 0x68;
    static final int RowAlignmentKey = 0x69;
    static final int ShadingColorKey = 0x6C;
    static final int ForeColorKey = 0x6F;
    public static final int TextureStyleKey = 0x6E;
    public static final int PositioningKey = 0x78;
    static final int DEF_BORDER_COUNT = 6;

    /**
     * The hidden flag, the change-tracking keys and the style name key all come after
     * PositioningKey; getSprmOption maps only HiddenKey among them.
     */
    static final int HiddenKey = 0x79;
    static final int ChangedFormatKey = 0x7A;
    static final int FormatChangeAuthorNameKey = 0x7B;
    static final int FormatChangeDateTimeKey = 0x7C;
    static final int TableStyleNameKey = 0x7D;
}
