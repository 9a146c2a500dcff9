/*
 * Models a four-byte border record (line width, type, colour, packed props) that parse reads and
 * save writes at the same offsets, so parsing then saving reproduces the bytes. The props byte
 * packs a space value in bits 0 to 4 and a shadow flag in bit 5. The space and shadow setters each
 * keep the bits they do not own.
 */
package com.evdevex.docio;

class BorderStructure extends DataStructure {
	private static final int DEF_RECORD_SIZE = 4;
	private byte m_dptLineWidth = 0;
	private byte m_brcType = 0;
	private byte m_color = 0;

	public BorderStructure(byte[] arr, int iOffset) throws Exception {
		parse(arr, iOffset);
	}

	public byte getLineWidth() throws Exception {
		return m_dptLineWidth;
	}

	public byte setLineWidth(byte value) throws Exception {
		m_dptLineWidth = value;
		return value;
	}

	public byte getBorderType() throws Exception {
		return m_brcType;
	}

	public byte setBorderType(byte value) throws Exception {
		m_brcType = value;
		return value;
	}

	// Space occupies the low five bits of the props byte.
	public byte getSpace() throws Exception {
		return (byte) (m_props & 0x1F);
	}

	public byte setSpace(byte value) throws Exception {
		byte res = value;
		// Clears bits 0 to 4 and then adds the value, so props 0x25 with setSpace(3) becomes 0x20
		// + 3 = 0x23.
		m_props &= 0xE0;
		m_props += res;
		return value;
	}

	// Shadow is bit 5 of the props byte.
	public boolean getShadow() throws Exception {
		byte val = (byte) (m_props & 0x20);
		// After masking only 0x20 or 0 remains, and shifting right by 5 turns that into 1 or 0.
		val >>= 5;
		return val == 1;
	}

	public boolean setShadow(boolean value) throws Exception {
		byte res = value ? (byte) 1 : (byte) 0;
		// Clears bit 5, then adds 1 << 5 = 0x20 when true, so props 0x03 with true becomes 0x23.
		m_props &= 0xDF;
		res <<= 5;
		m_props += res;
		return value;
	}

	public byte getLineColor() throws Exception {
		return m_color;
	}

	public byte setLineColor(byte value) throws Exception {
		m_color = value;
		return value;
	}

	public boolean getIsClear() throws Exception {
		// Compares unsigned, so a stored width byte of -1 (0xFF) counts as clear.
		if (Byte.toUnsignedInt(m_dptLineWidth) == 0xFF) {
			return true;
		} else {
			return false;
		}
	}

	private byte m_props = 0;

	byte getProps() throws Exception {
		return m_props;
	}

	byte setProps(byte value) throws Exception {
		m_props = value;
		return value;
	}

	public BorderStructure() throws Exception {
	}

	@Override
	int getLength() throws Exception {
		return DEF_RECORD_SIZE;
	}

	@Override
	public BorderStructure clone() {
		try {
			BorderStructure border = new BorderStructure();
			border.m_brcType = m_brcType;
			border.m_color = m_color;
			border.m_dptLineWidth = m_dptLineWidth;
			border.m_props = m_props;
			return border;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	void parse(byte[] arr, int iOffset) throws Exception {
		m_dptLineWidth = arr[iOffset + 0];
		m_brcType = arr[iOffset + 1];
		m_color = arr[iOffset + 2];
		m_props = arr[iOffset + 3];
	}

	@Override
	int save(byte[] arr, int iOffset) throws Exception {
		arr[iOffset + 0] = m_dptLineWidth;
		arr[iOffset + 1] = m_brcType;
		arr[iOffset + 2] = m_color;
		arr[iOffset + 3] = m_props;
		return DEF_RECORD_SIZE;
	}
}
