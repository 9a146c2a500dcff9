/*
 * Stores top, left, bottom and right spacing for a table cell, with -1 meaning a side is unset,
 * and converts it to and from six-byte property modifier records. parse reads a side bitmask and a
 * 16-bit value and applies the value to each selected side. save emits one record per side that is
 * set. The setters never store -1, so only a fresh object or a copy of one keeps unset sides.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class Spacings 
{
	private short m_left = -1;
	private short m_right = -1;
	private short m_top = -1;
	private short m_bottom = -1;
	private byte m_cellNumber = 0;
	
	short getLeft() throws Exception
	{
		return m_left;
	}
	short setLeft( short value) throws Exception
	{
		// Values outside 0 to 31680 are stored as 0, while the argument is returned unchanged;
		// setLeft((short)-5) stores 0 and returns -5. The other side setters follow the same rule.
		if (value >= 0 && value <= 31680)
			m_left = value;
		else
			m_left = 0;
		return value;
	}
	short getRight() throws Exception
	{
		return m_right;
	}
	short setRight( short value) throws Exception
	{
		if (value >= 0 && value <= 31680)
			m_right = value;
		else
			m_right = 0;
		return value;
	}
	short getTop() throws Exception
	{
		return m_top;
	}
	short setTop( short value) throws Exception
	{
		if (value >= 0 && value <= 31680)
			m_top = value;
		else
			m_top = 0;
		return value;
	}
	short getBottom() throws Exception
	{
		return m_bottom;
	}
	short setBottom( short value) throws Exception
	{
		if (value >= 0 && value <= 31680)
			m_bottom = value;
		else
			m_bottom = 0;
		return value;
	}
	int getCellNumber() throws Exception
	{
		return m_cellNumber;
	}
	int setCellNumber( int value) throws Exception
	{
		// Narrowed to a byte, so 300 is stored as 44 and 200 as -56.
		m_cellNumber = (byte)(value);
		return value;
	}

	boolean getIsEmpty() throws Exception
	{
		// True only when no side has been assigned since construction.
		return (m_left == -1) && (m_top == -1) && (m_bottom == -1) && (m_right == -1);
	}
	
	Spacings() throws Exception
	{		
	}

	Spacings( SinglePropertyModifierRecord sprm) throws Exception
	{
		parse(sprm);
	}

	void parse( SinglePropertyModifierRecord sprm) throws Exception
	{
		// Expects at least six bytes: cell number at 0, side mask at 2, width type at 3 and the
		// value at 4 and 5. Byte 1 is not read.
		m_cellNumber = sprm.getByteArray()[0];
		byte type = sprm.getByteArray()[2];
		//Type is a combination of side bits; values above 15 are ignored
		if (Byte.toUnsignedInt(type) > 15)
			return;

		//Offset 3 holds the width units of this spacing.
		//Only ftsDxa(3) and ftsNil(0) are accepted.
		byte ftsWidthType = sprm.getByteArray()[3];
		// Both early returns leave every side untouched. For example, mask 0x05 with width type 3
		// and value 100 sets top and bottom to 100.
		if (Byte.toUnsignedInt(ftsWidthType) != 3 && Byte.toUnsignedInt(ftsWidthType) != 0)
			return;

		short value = BitConverterSupport.toInt16(sprm.getByteArray(), 4);

		//Each bit of type selects a side that receives the value
		if ((Byte.toUnsignedInt(type) & 0x1) != 0)
			setTop(value);

		if ((Byte.toUnsignedInt(type) & 0x2) != 0)
			setLeft(value);

		if ((Byte.toUnsignedInt(type) & 0x4) != 0)
			setBottom(value);

		if ((Byte.toUnsignedInt(type) & 0x8) != 0)
			setRight(value);
	}

	/**
	 * Writes sides in top, left, bottom, right order, each record carrying a single mask bit, so a
	 * parsed mask of 0x0F saves as four records.
	 */
	void save( SinglePropertyModifierArray modifierArray,  int options, int cellNumber) throws Exception
	{
		if (m_top != -1)
			modifierArray.add(saveSingleRecord((byte)0x01, m_top, options));

		if (m_left != -1)
			modifierArray.add(saveSingleRecord((byte)0x02, m_left, options));

		if (m_bottom != -1)
			modifierArray.add(saveSingleRecord((byte)0x04, m_bottom, options));

		if (m_right != -1)
			modifierArray.add(saveSingleRecord((byte)0x08, m_right, options));
	}

	/**
	 * Copies the fields directly rather than through the setters, so unset -1 sides stay unset in
	 * the copy; returns null only if a getter throws.
	 */
	@Override
	protected Spacings clone()
	{
		try{
			Spacings cellSpacings = new Spacings();
			cellSpacings.m_bottom = getBottom();
			cellSpacings.m_cellNumber = (byte)getCellNumber();
			cellSpacings.m_left = getLeft();
			cellSpacings.m_right = getRight();
			cellSpacings.m_top = getTop();
			return cellSpacings;
		}catch (Exception e) {
			return null;
		}

	}

	private SinglePropertyModifierRecord saveSingleRecord( byte type,  short dist,  int options) throws Exception
	{
		// With m_cellNumber 2 the record covers cells 2 to 3. The unsigned add turns 255 into 0 in
		// byte 1.
		byte[] buf = new byte[6];
		//First byte is column number
		buf[0] = m_cellNumber;
		//Next column, considering only one column here
		buf[1] = (byte)(Byte.toUnsignedInt(m_cellNumber) + 1);
		//Side of the cell this spacing applies to
		buf[2] = type;
		//Width units for this spacing
		buf[3] = 3;

		//Getting bytes of width value
		byte[] arr = BitConverterSupport.getBytes(dist);
		// The bytes of dist go to offset 4, where parse reads them back with toInt16.
		ArraySupport.copyTo(arr, buf, 4);
		SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(options);
		record.setByteArray(buf);
		return record;
	}

}
