/*
 * Holds one border description: line width, border type, palette color index, a props byte with
 * the space in bits 0–4 and shadow in bit 5, and an optional extended color. It reads and writes a
 * 4-byte layout of width, type, color id and props. A newer 8-byte layout holds a 32-bit color,
 * then width, type, props and a zero byte. A line width of 0xFF marks a clear border. Bit 0 of
 * m_bFlags is a "default" flag that starts set and is cleared by every parse, save and setter.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.lang.reflect.Array;

class BorderCode extends BaseWordRecord implements Cloneable
{
	/**
	 * Byte length of the newer layout; parseNewBrc needs at least this many bytes after iOffset.
	 */
	private int DEF_NEW_BRC_LENGTH = 8;

	private byte m_dptLineWidth = 0;

	private byte m_brcType = 0;

	private byte m_colorId = 0;

	private ColorSupport m_colorExt = ColorSupport.Empty.clone();

	private byte m_props = 0;

	private byte m_bFlags = 1;

	BorderCode() throws Exception
	{
	}

	BorderCode(byte[] arr, int iOffset) throws Exception
	{
		parse(arr, iOffset);
	}

	void parse(byte[] arr, int iOffset) throws Exception
	{
		m_dptLineWidth = arr[iOffset + 0];
		m_brcType = arr[iOffset + 1];
		m_colorId = arr[iOffset + 2];
		m_props = arr[iOffset + 3];
		setIsDefault(false);
	}

	void parseNewBrc(byte[] arr, int iOffset) throws Exception
	{
		// A shorter buffer leaves every field and the default flag unchanged.
		if (Array.getLength(arr) - iOffset >= DEF_NEW_BRC_LENGTH)
		{
			m_colorExt = WordColor.convertRGBToColor(BitConverterSupport.toUInt32(arr, iOffset)).clone();
			m_dptLineWidth = arr[iOffset + 4];
			m_brcType = arr[iOffset + 5];
			m_props = arr[iOffset + 6];

			Byte.toUnsignedInt(arr[iOffset + 7]); // skip unknown
			setIsDefault(false);
		}
	}

	void saveBytes(byte[] arr, int iOffset) throws Exception
	{
		arr[iOffset + 0] = m_dptLineWidth;
		arr[iOffset + 1] = m_brcType;
		arr[iOffset + 2] = m_colorId;
		arr[iOffset + 3] = m_props;
		setIsDefault(false);
	}

	void saveNewBrc(byte[] arr, int iOffset) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(WordColor.convertColorToRGB(m_colorExt.clone()), true);
		ArraySupport.copyTo(bytes, arr, iOffset);
		arr[iOffset + 4] = m_dptLineWidth;
		arr[iOffset + 5] = m_brcType;
		arr[iOffset + 6] = m_props;
		arr[iOffset + 7] = 0; // set up unknown
		setIsDefault(false);
	}

	void read(BinaryReaderSupport reader) throws IOException, Exception
	{
		m_dptLineWidth = reader.readByte();
		// A first byte of 0xFF marks a clear border, so the other three bytes are consumed but
		// ignored and the default flag stays as it was.
		if (Byte.toUnsignedInt(m_dptLineWidth) != 0xFF)
		{
			m_brcType = reader.readByte();
			m_colorId = reader.readByte();
			m_props = reader.readByte();
			setIsDefault(false);
		}
		else
		{
			reader.readByte();
			reader.readByte();
			reader.readByte();
		}
	}

	void write(StreamSupport stream) throws Exception
	{
		// A clear border is written as four 0xFF bytes, which read recognizes by its first byte.
		if (!getIsClear())
		{
			stream.writeByte(m_dptLineWidth);
			stream.writeByte(m_brcType);
			stream.writeByte(m_colorId);
			stream.writeByte(m_props);
		}
		else
			writeUInt32(stream, 0xFFFFFFFFL);
	}

	@Override
	protected BorderCode clone()
	{
		try
		{
			// Returns null if cloning throws.
			return (BorderCode) ObjectSupport.instanceOf(super.clone(), BorderCode.class);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	byte getLineWidth() throws Exception
	{
		return m_dptLineWidth;
	}

	byte setLineWidth(byte value) throws Exception
	{
		m_dptLineWidth = value;
		setIsDefault(false);
		return value;
	}

	byte getBorderType() throws Exception
	{
		return m_brcType;
	}

	byte setBorderType(byte value) throws Exception
	{
		m_brcType = value;
		setIsDefault(false);
		return value;
	}

	byte getSpace() throws Exception
	{
		return (byte) (m_props & 0x1f);
	}

	byte setSpace(byte value) throws Exception
	{
		byte res = value;
		// The low five bits are cleared before the value is added, so props 0x20 with space 4
		// becomes 0x24 and the shadow bit is kept.
		m_props &= 0xe0;
		m_props += res;
		setIsDefault(false);
		return value;
	}

	boolean getShadow() throws Exception
	{
		byte val = (byte) (m_props & 0x20);
		val = (byte) (val >> 5);
		return val == 1;
	}

	boolean setShadow(boolean value) throws Exception
	{
		byte res = (byte) (value ? 1 : 0);
		m_props &= 0xdf;
		// The shadow value moves into bit 5 after mask 0xdf has cleared it; the space bits are
		// untouched.
		res <<= 5;
		m_props += res;
		setIsDefault(false);
		return value;
	}

	byte getLineColor() throws Exception
	{
		return m_colorId;
	}

	byte setLineColor(byte value) throws Exception
	{
		m_colorId = value;
		setIsDefault(false);
		return value;
	}

	ColorSupport getLineColorExt() throws Exception
	{
		// An empty extended color falls back to the palette entry for m_colorId.
		return (ColorSupport.opEquality(m_colorExt, ColorSupport.Empty)) ? WordColor
				.convertIdToColor(Byte.toUnsignedInt(m_colorId)) : m_colorExt;
	}

	ColorSupport setLineColorExt(ColorSupport value) throws Exception
	{
		m_colorExt = value;
		setIsDefault(false);
		return value;
	}

	boolean getIsDefault() throws Exception
	{
		return (m_bFlags & 0x1) != 0;
	}

	boolean setIsDefault(boolean value) throws Exception
	{
		m_bFlags = (byte) (m_bFlags & 0xfe | (value ? 1 : 0));
		return value;
	}

	boolean getIsClear() throws Exception
	{
		return Byte.toUnsignedInt(m_dptLineWidth) == 0xFF;
	}

}
