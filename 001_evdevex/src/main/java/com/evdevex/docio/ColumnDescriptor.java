package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;

/** 
 Represents the column object.
*/
class ColumnDescriptor
{
	/** 
	 The default value of width for the column.
	*/
	private static final int DEF_WIDTH = 1000;

	/** 
	 The default value of space for the column.
	*/
	private static final int DEF_SPACE = 720;

	/** 
	 The width sprm for the column.
	*/
	private SinglePropertyModifierRecord m_widthRecord = null;

	/** 
	 The space sprm for the column.
	*/
	private SinglePropertyModifierRecord m_spaceRecord = null;

	/** 
	 Creates a new instance of the Column class with width and space sprms.
	 @param width The width sprm for the column. 
	 @param space The space sprm for the column.
	*/
	ColumnDescriptor(SinglePropertyModifierRecord width, SinglePropertyModifierRecord space) throws Exception
	{
		m_widthRecord = width;
		m_spaceRecord = space;
		// The defaults overwrite whatever the passed records held, so a new descriptor always
		// starts at width 1000 and space 720.
		setWidth(DEF_WIDTH);
		setSpace(DEF_SPACE);
	}

	/** 
	 Creates a empty instance of the Column class.
	*/
	ColumnDescriptor() throws Exception
	{
		// These records belong only to this descriptor and are not placed in any sprm array.
		m_widthRecord = new SinglePropertyModifierRecord(61955);
		m_widthRecord.setByteArray(new byte[3]);
		m_spaceRecord = new SinglePropertyModifierRecord(61956);
		m_spaceRecord.setByteArray(new byte[3]);
		setWidth(DEF_WIDTH);
		setSpace(DEF_SPACE);
	}

	int getWidth() throws Exception
	{
		byte[] byteArr = m_widthRecord.getByteArray();

		// Reads an unsigned 16-bit value from bytes 1-2; byte 0 is the column index and is left
		// untouched.
		return BitConverterSupport.toUInt16(byteArr, 1);
	}
	int setWidth(int value) throws Exception
	{
		// Only two bytes of the converted value are kept, so values outside 0..65535 do not read
		// back unchanged.
		byte[] byteArr = BitConverterSupport.getBytes(value, true);
		m_widthRecord.getByteArray()[1] = byteArr[0];
		m_widthRecord.getByteArray()[2] = byteArr[1];
		return value;
	}

	int getSpace() throws Exception
	{
		byte[] byteArr = m_spaceRecord.getByteArray();
		return BitConverterSupport.toUInt16(byteArr, 1);
	}

	int setSpace(int value) throws Exception
	{
		byte[] byteArr = BitConverterSupport.getBytes(value, true);
		m_spaceRecord.getByteArray()[1] = byteArr[0];
		m_spaceRecord.getByteArray()[2] = byteArr[1];
		return value;
	}
}
