/*
 * Holds the four cell edge distances (top, left, bottom, right) and a cell number, read from and
 * written as 6-byte property-modifier operands. parse takes one record whose edge bit mask decides
 * which edges receive its single 16-bit value. save does the reverse and emits one record per set
 * edge, each carrying one edge bit. An edge value of -1 means unset, and the setters store
 * out-of-range values as 0.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class Spacings
{
	/**
	 * -1 marks an edge as unset; getIsEmpty and save both test for it.
	 */
	private short m_left = (short)-1;
	private short m_right = (short)-1;
	private short m_top = (short)-1;
	private short m_bottom = (short)-1;
	private byte m_cellNumber = (byte)0;

	short getLeft() throws Exception
	{
		return m_left;
	}
	short setLeft(short value) throws Exception
	{
		// Accepts 0..31680; any other value, including a negative one, is stored as 0 rather than
		// rejected, while the argument is still returned.
		if (value >= 0 && value <= 31680) {
			m_left = value;
		}
		else {
			m_left = 0;
		}
		return value;
	}

	short getRight() throws Exception
	{
		return m_right;
	}
	short setRight(short value) throws Exception
	{
		if (value >= 0 && value <= 31680) {
			m_right = value;
		}
		else {
			m_right = 0;
		}
		return value;
	}
	short getTop() throws Exception
	{
		return m_top;
	}
	short setTop(short value) throws Exception
	{
		if (value >= 0 && value <= 31680) {
			m_top = value;
		}
		else{
			m_top = 0;
		}
		return value;
	}
	short getBottom() throws Exception
	{
		return m_bottom;
	}
	short setBottom(short value) throws Exception 
{
		if (value >= 0 && value <= 31680) {
			m_bottom = value;
		}
		else{
			m_bottom = 0;
		}
		return value;
	}

	int getCellNumber() throws Exception
	{
		return (int)m_cellNumber;
	}
	int setCellNumber(int value) throws Exception
	{
		// Truncates to a byte, so 300 is stored as 44, and a stored 200 reads back as -56 because
		// getCellNumber sign-extends.
		m_cellNumber =  (byte)value;
		return value;
	}


	boolean getIsEmpty() throws Exception
	{
		// Ignores the cell number; only the four edges count.
		return m_left == -1 && m_top == -1 && m_bottom == -1 && m_right == -1;
	}

	Spacings() throws Exception
	{
	}

	Spacings(SinglePropertyModifierRecord sprm) throws Exception{
		parse(sprm);
	}

	/**
	 * Operand layout: byte 0 is the cell number, byte 2 the edge mask, byte 3 a width-type code
	 * and bytes 4–5 the distance; an operand shorter than 6 bytes is ignored.
	 */
	void parse(SinglePropertyModifierRecord sprm) throws Exception {
		byte[] operand = sprm.getByteArray();
		if (operand == null || operand.length < 6)
			return;
		// The cell number is stored before the later checks, so a record rejected below still
		// changes it.
		m_cellNumber = sprm.getByteArray()[0];
		byte cTlp =sprm.getByteArray()[2];
		if(Byte.toUnsignedInt(cTlp) > 15)
			return;
		byte ftsWidthType = sprm.getByteArray()[3];
		// Only width-type codes 0 and 3 are accepted; save always writes 3.
		if (Byte.toUnsignedInt(ftsWidthType) != 3 && Byte.toUnsignedInt(ftsWidthType) != 0)
			return;
		short value =	BitConverterSupport.toInt16(sprm.getByteArray(),4);

		// Each mask bit applies the same value to one edge, so a mask of 5 (1 | 4) sets top and
		// bottom alike.
		if((Byte.toUnsignedInt(cTlp) & 1) != 0)
			setTop(value);
		if((Byte.toUnsignedInt(cTlp) & 2) != 0)
			setLeft(value);
		if((Byte.toUnsignedInt(cTlp) & 4) != 0)
			setBottom(value);
		if((Byte.toUnsignedInt(cTlp) & 8) != 0)
			setRight(value);

	}


	void save(SinglePropertyModifierArray modifierArray, int options, int cellNumber) throws Exception
	{
		// Emits records in top, left, bottom, right order, using the same bits 1, 2, 4 and 8 that
		// parse reads.
		if (m_top != (short) -1)
			modifierArray.add(saveSingleRecord((byte)1, m_top, options));
		if (m_left != (short) -1)
			modifierArray.add(saveSingleRecord((byte)2, m_left, options));
		if (m_bottom != (short) -1)
			modifierArray.add(saveSingleRecord((byte)4, m_bottom, options));
		if (m_right != (short) -1)
			modifierArray.add(saveSingleRecord((byte)8, m_right, options));
	}

	@Override
	public Spacings clone()
	{
		try
		{
			 // Copies the fields directly instead of through the setters, so unset -1 values
			 // survive the clone.
			 Spacings cellSpacings = new Spacings();
			cellSpacings.m_bottom = getBottom();
			cellSpacings.m_cellNumber = (byte)getCellNumber();
			cellSpacings.m_left = getLeft();
			cellSpacings.m_right = getRight();
			cellSpacings.m_top = getTop();
			return cellSpacings;
		}
		catch (Exception e)
		{
			return null;
		}

	}

	private SinglePropertyModifierRecord saveSingleRecord(byte type, short dist, int options)throws Exception 
{
		byte[] buf = new  byte[6];
		buf[0] = m_cellNumber;
		// Byte 1 holds the cell number plus one.
		buf[1] = (byte)(Byte.toUnsignedInt(m_cellNumber)+1);
		buf[2] = type;
		buf[3] = 3;
		byte[] arr = BitConverterSupport.getBytes(dist);
		ArraySupport.copyTo(arr,buf,4);
		// The options go through the options constructor, so they are trimmed to 16 bits.
		SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(options);
		record.setByteArray(buf);
		return record;

	}

}
