/*
 * Keeps up to seven ODFBorder values for one owner: an overall border, four sides and two
 * diagonals. It also keeps a bit mask recording which of the first five have been assigned. Each
 * of those five setters raises its own bit and then stores the value, so the bit stays raised even
 * when null is assigned, and nothing here lowers a bit again. The diagonal setters leave the mask
 * alone, and dispose drops every reference but keeps the mask as it is.
 */
package com.evdevex.docio;

class BorderProperties {

	private ODFBorder m_border;

	ODFBorder getBorder() throws Exception {
		return this.m_border;
	}

	ODFBorder setBorder(ODFBorder value) throws Exception {
		// Bit 0: masking with 0xFE clears it and | 1 sets it, leaving the other bits intact, so
		// flags 0x06 become 0x07; the other side setters do the same with their own bit.
		this.borderFlags = (byte) (((byte) (this.borderFlags & 0xFE)) | 1);
		this.m_border = value;
		return this.m_border;
	}

	private ODFBorder m_borderTop;

	ODFBorder getBorderTop() throws Exception {
		return this.m_borderTop;
	}

	ODFBorder setBorderTop(ODFBorder value) throws Exception {
		this.borderFlags = (byte) (((byte) (this.borderFlags & 0xFD)) | 2);
		this.m_borderTop = value;
		return this.m_borderTop;
	}

	private ODFBorder m_borderBottom;

	ODFBorder getBorderBottom() throws Exception {
		return this.m_borderBottom;
	}

	ODFBorder setBorderBottom(ODFBorder value) throws Exception {
		this.borderFlags = (byte) (((byte) (this.borderFlags & 0xFB)) | 4);
		this.m_borderBottom = value;
		return this.m_borderBottom;
	}

	private ODFBorder m_borderLeft;

	ODFBorder getBorderLeft() throws Exception {
		return this.m_borderLeft;
	}

	ODFBorder setBorderLeft(ODFBorder value) throws Exception {
		this.borderFlags = (byte) (((byte) (this.borderFlags & 0xF7)) | 8);
		this.m_borderLeft = value;
		return this.m_borderLeft;
	}

	private ODFBorder m_borderRight;

	ODFBorder getBorderRight() throws Exception {
		return this.m_borderRight;
	}

	ODFBorder setBorderRight(ODFBorder value) throws Exception {
		this.borderFlags = (byte) (((byte) (this.borderFlags & 0xEF)) | 0x10);
		this.m_borderRight = value;
		return this.m_borderRight;
	}

	private ODFBorder m_diagonalLeft;

	ODFBorder getDiagonalLeft() throws Exception {
		return this.m_diagonalLeft;
	}

	ODFBorder setDiagonalLeft(ODFBorder value) throws Exception {
		this.m_diagonalLeft = value;
		return this.m_diagonalLeft;
	}

	private ODFBorder m_diagonalRight;

	ODFBorder getDiagonalRight() throws Exception {
		return this.m_diagonalRight;
	}

	ODFBorder setDiagonalRight(ODFBorder value) throws Exception {
		this.m_diagonalRight = value;
		return this.m_diagonalRight;
	}

	/**
	 * Bits 0 to 4 mark Border, Top, Bottom, Left and Right as assigned (1, 2, 4, 8, 0x10); the
	 * constructor starts it at 0, meaning nothing assigned yet.
	 */
	byte borderFlags;

	/**
	 * These values equal the bit positions the setters use, so key k pairs with bit 1 << k, e.g.
	 * BorderLeftKey 3 with 8.
	 */
	static final int BorderKey = 0;
	static final int BorderTopKey = 1;
	static final int BorderBottomKey = 2;
	static final int BorderLeftKey = 3;
	static final int BorderRightKey = 4;

	void dispose() throws Exception {
		if (this.m_border != null) {
			this.m_border = null;
		}
		if (this.m_borderBottom != null) {
			this.m_borderBottom = null;
		}
		if (this.m_borderLeft != null) {
			this.m_borderLeft = null;
		}
		if (this.m_borderRight != null) {
			this.m_borderRight = null;
		}
		if (this.m_borderTop != null) {
			this.m_borderTop = null;
		}
		if (this.m_diagonalLeft != null) {
			this.m_diagonalLeft = null;
		}
		if (this.m_diagonalRight != null) {
			this.m_diagonalRight = null;
		}
	}

	BorderProperties() {
		this.borderFlags = 0;
	}
}
