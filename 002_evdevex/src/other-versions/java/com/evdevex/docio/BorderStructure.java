/*
 * Holds a 4-byte border record in fixed order: line width, border type, color, and a props byte
 * for space and shadow. Unlike BorderCode it has no extended color or default flag. parse and save
 * use the same byte order, and save reports the 4 bytes written. A line width of 0xFF marks the
 * border as clear.
 */
package com.evdevex.docio;

class BorderStructure implements IDataStructure
{
	private static final int DEF_RECORD_SIZE = 4;
	
	private byte m_dptLineWidth = 0;

	private byte m_brcType = 0;

	private byte m_color = 0;

	/** bit# (0-4 space), (5: shadow), (6-7 unused) */
	private byte m_props = 0;

	public BorderStructure( byte[] arr, int iOffset ) throws Exception
	{
		parse(arr,iOffset);
	}
	
	public BorderStructure() throws Exception
	{
		
	}

	public byte getLineWidth() throws Exception
	{
		return m_dptLineWidth;
	}

	public byte setLineWidth(byte value) throws Exception
	{
		m_dptLineWidth = value;
		return value;
	}

	public byte getBorderType() throws Exception
	{
		return m_brcType;
	}

	public byte setBorderType(byte value) throws Exception
	{
		m_brcType = value;
		return value;
	}

	public byte getSpace() throws Exception
	{
		return (byte) (m_props & 0x1f);
	}

	public byte setSpace(byte value) throws Exception
	{
		byte res = value;
		// Mask 0xe0 keeps the shadow and upper bits; props 0x20 with space 3 becomes 0x23.
		m_props &= 0xe0;
		m_props += res;
		return value;
	}

	public boolean getShadow() throws Exception
	{
		byte val = (byte) (m_props & 0x20);
		// The masked bit is shifted down to bit 0, so only props with bit 5 set return true.
		val = (byte) (val >> 5);
		return val == 1;
	}

	public boolean setShadow(boolean value) throws Exception
	{
		byte res = (byte) (value ? 1 : 0);
		// Bit 5 is cleared first so a false value removes an existing shadow.
		m_props &= 0xdf;
		res <<= 5;
		m_props += res;
		return value;
	}

	public byte getLineColor() throws Exception
	{
		return m_color;
	}

	public byte setLineColor(byte value) throws Exception
	{
		m_color = value;
		return value;
	}

	public boolean getIsClear() throws Exception
	{
		return Byte.toUnsignedInt(m_dptLineWidth) == 0xFF;
	}

	byte getProps() throws Exception
	{
		return m_props;
	}

	byte setProps(byte value) throws Exception
	{
		m_props = value;
		return value;
	}

	@Override
	public int getLength() throws Exception
	{
		return DEF_RECORD_SIZE;
	}

	@Override
	protected BorderStructure clone()
	{
		try
		{
			// Copies the four fields into a new instance, so changing the copy leaves this one
			// untouched.
			BorderStructure border = new BorderStructure();
			border.m_brcType = m_brcType;
			border.m_color = m_color;
			border.m_dptLineWidth = m_dptLineWidth;
			border.m_props = m_props;
			return border;
		}
		catch (Exception e)
		{
			return null;
		}

	}

	@Override
	public void parse( byte[] arr, int iOffset ) throws Exception
	{
		m_dptLineWidth = arr[iOffset + 0];
		m_brcType = arr[iOffset + 1];
		m_color = arr[iOffset + 2];
		m_props = arr[iOffset + 3];
	}

	@Override
	public int save( byte[] arr, int iOffset) throws Exception
	{
		// Writes the same order parse reads, so parse after save restores every field.
		arr[iOffset + 0] = m_dptLineWidth;
		arr[iOffset + 1] = m_brcType;
		arr[iOffset + 2] = m_color;
		arr[iOffset + 3] = m_props;
		return DEF_RECORD_SIZE;
	}
	
	
	
	
}
