package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/** 
 A wrapper class to the columns of a section.
*/
class ColumnArray extends ListSupport<Object>
{
	/** 
	 The default distance between column default values.
	*/
	private static final int DEF_DISTANCE_BETWEEN_COLUMNS = 720;

	/** 
	 The sprms to manipulate columns.
	*/
	private SinglePropertyModifierArray m_sprms = null;

	/** 
	 Creates a new instance of the ColumnArray class with a sprms.
	 @param sprms Sprm array to operate the columns information.
	*/
	ColumnArray(SinglePropertyModifierArray sprms) throws Exception
	{
		super(Object.class);
		m_sprms = sprms;
	}

	/** 
	 Add a column to the column array.
	 @return A new instance of the Column class.
	*/
	ColumnDescriptor addColumn() throws Exception
	{
		// Stores the count before this column is added, so the saved value is always the column
		// count minus one. The first addColumn writes 0 and the second writes 1, and
		// readColumnsProperties adds the one back.
		m_sprms.setUShortValue(WordSprmOptions.sprmSCcolumns, (getCount() & 65535));
		SinglePropertyModifierRecord widthRecord = new SinglePropertyModifierRecord(61955);
		SinglePropertyModifierRecord spaceRecord = new SinglePropertyModifierRecord(61956);
		// Three bytes: byte 0 holds the column index, and bytes 1-2 hold the 16-bit value that
		// ColumnDescriptor reads and writes.
		widthRecord.setByteArray(new byte[3]);
		spaceRecord.setByteArray(new byte[3]);
		// The index is cast to a byte, so indices above 255 wrap.
		widthRecord.getByteArray()[0] = (byte)getCount();
		spaceRecord.getByteArray()[0] = (byte)getCount();
		m_sprms.add(widthRecord);
		m_sprms.add(spaceRecord);
		ColumnDescriptor column = new ColumnDescriptor(widthRecord, spaceRecord);
		add(column);
		return column;
	}

	/** 
	 Add a empty column to the column array.
	 @return A new instance of the Column class.
	*/
	ColumnDescriptor addEmptyColumn() throws Exception
	{
		// Only the count is updated here; the descriptor's own width and space records are not
		// added to m_sprms.
		m_sprms.setUShortValue(WordSprmOptions.sprmSCcolumns, (getCount() & 65535));
		ColumnDescriptor column = new ColumnDescriptor();
		add(column);
		return column;
	}

	public ColumnDescriptor get(int index) throws Exception
	{
		return (ColumnDescriptor) super.get(index);
	}

	/** 
	 Gets whether columns are evenly spaced
	*/
	boolean getColumnsEvenlySpaced() throws Exception
	{
		// A missing flag defaults to 1, so columns count as evenly spaced unless the flag is
		// explicitly 0.
		return (m_sprms.getByte(WordSprmOptions.sprmSFEvenlySpaced, (byte)1) == 1);
	}

	/** 
	 Sets whether columns are evenly spaced
	*/
	boolean setColumnsEvenlySpaced(boolean value) throws Exception
	{
		m_sprms.setIntValue(WordSprmOptions.sprmSFEvenlySpaced, value ? 1 : 0);
		return value;
	}

	/** 
	 Closes current ColumnArray.
	*/
	void close() throws Exception
	{
		// After close, any call that touches m_sprms throws NullPointerException.
		m_sprms = null;
	}

	/** 
	 Reads the columns properties.
	*/
	void readColumnsProperties() throws Exception
	{
		// The stored value is the count minus one, so a missing sprm gives one column.
		int colCount = m_sprms.getUShort(WordSprmOptions.sprmSCcolumns, (short)0) + 1;
		for (int i = 0; i < colCount; i++)
		{
			ColumnDescriptor column = new ColumnDescriptor();
			add(column);

		}
		if (getColumnsEvenlySpaced())
		{
			int pageWidth = m_sprms.getUShort(WordSprmOptions.sprmSXaPage, (short)0);
			int leftMargin = m_sprms.getUShort(WordSprmOptions.sprmSDxaLeft, (short)0);
			int rightMargin = m_sprms.getUShort(WordSprmOptions.sprmSDxaRight, (short)0);
			int usingWidth = pageWidth - leftMargin - rightMargin;
			int dxaBetweenColumns = m_sprms.getUShort(WordSprmOptions.sprmSDxaColumns, (short)DEF_DISTANCE_BETWEEN_COLUMNS);
			// Integer division truncates. With page 12240, margins 1800 each, 2 columns and
			// spacing 720: (8640 - 720) / 2 = 3960.
			int colWidth = (usingWidth - (colCount - 1) * dxaBetweenColumns) / colCount;

			// Each value is masked to 16 bits to fit the two-byte field of the descriptor.
			for (int i = 0; i < colCount; i++)
			{
				get(i).setWidth(colWidth & 0xffff);
				get(i).setSpace(dxaBetweenColumns & 0xffff);
			}

		}
		else
		{
			ListSupport<Integer> widthsArr = new ListSupport<Integer>(Integer.class);
			ListSupport<Integer> spacesArr = new ListSupport<Integer>(Integer.class);

			// Width (61955) and space (61956) records are gathered in sprm order, so the i-th
			// record of each kind is taken for column i; the index byte is not consulted.
			for (int i = 0; i < m_sprms.getCount(); i++)
			{
				if (ObjectSupport.equals(Int32Support.toString(m_sprms.getSprmByIndex(i).getTypedOptions()), Int32Support.toString(61955)))
				{
					byte[] bytes = m_sprms.getSprmByIndex(i).getByteArray();
					widthsArr.add(BitConverterSupport.toUInt16(bytes, 1));
				}
				else
				{
					if (ObjectSupport.equals(Int32Support.toString(m_sprms.getSprmByIndex(i).getTypedOptions()), Int32Support.toString(61956)))
					{
						byte[] bytes = m_sprms.getSprmByIndex(i).getByteArray();
						spacesArr.add(BitConverterSupport.toUInt16(bytes, 1));
					}
				}
			}

			if (getCount() >= 1)
			{
				for (int i = 0; i < getCount(); i++)
				{
					// Columns with no matching width record keep the defaults of 1000 and 720.
					if (widthsArr.getCount() > i)
					{
						get(i).setWidth(widthsArr.get(i));
						// The last column takes no space from the records, so a space record is
						// needed for every column but the last.
						if (i + 1 < getCount())
						{
							get(i).setSpace(spacesArr.get(i));
						}
					}
				}
			}
		}
	}
}
