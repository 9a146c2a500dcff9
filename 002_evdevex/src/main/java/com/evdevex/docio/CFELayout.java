/*
 * Keeps a layout record made of a 16-bit flag word and an integer ID, and packs it into six bytes:
 * two for the flag word, then four for the ID. Bits 0, 1 and 12 hold the vertical, combine and
 * vertical-compress switches. Bits 8 to 10 carry the combine-brackets type once the bytes are
 * built.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class CFELayout {
	private int m_flag;
	private int m_id = 0;
	private CombineBracketsType m_combineBrackets = CombineBracketsType.valueOf(0);

	// Flag Field

	boolean getCombine() throws Exception {
		return (m_flag & 0x2) != 0;
	}

	boolean setCombine(boolean value) throws Exception {
		// 65533 is 0xFFFD, which clears bit 1 before the new value is shifted into it; the &
		// 0xffff keeps the word at 16 bits.
		m_flag = ((m_flag & 65533) | ((value ? true : false) ? 1 : 0) << 1) & 0xffff;
		return value;
	}

	boolean getVertical() throws Exception {
		return (m_flag & 0x1) != 0;
	}

	boolean setVertical(boolean value) throws Exception {
		m_flag = ((m_flag & 65534) | ((value ? true : false) ? 1 : 0)) & 0xffff;
		return value;
	}

	boolean getVerticalCompress() throws Exception {
		return (m_flag & 0x1000) != 0;
	}

	boolean setVerticalCompress(boolean value) throws Exception {
		// 61439 is 0xEFFF, which clears bit 12 only.
		m_flag = ((m_flag & 61439) | ((value ? true : false) ? 1 : 0) << 12) & 0xffff;
		return value;
	}

	// iFELayoutId field

	int getID() throws Exception {
		return m_id;
	}

	int setID(int value) throws Exception {
		m_id = value;
		return value;
	}

	// CombineBracketsType field

	CombineBracketsType getCombineBracketsType() throws Exception {
		return m_combineBrackets;
	}

	CombineBracketsType setCombineBracketsType(CombineBracketsType value) throws Exception {
		// 65279 is 0xFEFF: bit 8 is cleared and then set, marking that a brackets type was given,
		// while the type itself stays in m_combineBrackets until getCFELayoutBytes packs it.
		m_flag = ((m_flag & 65279) | 256) & 0xffff;
		m_combineBrackets = value;
		return value;
	}

	boolean hasCombineBracketsType() throws Exception {
		return (m_flag & 0x100) != 0;
	}

	void updateCFELayout(int ufel, int iFELayoutId) throws Exception {
		this.setVertical((ufel & 0x1) != 0);
		this.setCombine((ufel & 0x2) != 0);
		this.setVerticalCompress((ufel & 0x1000) != 0);
		this.setID(iFELayoutId);
		// Bits 8 to 10 of ufel give the type; for example ufel 0x0302 sets combine and type 3.
		this.setCombineBracketsType(CombineBracketsType.valueOf((ufel >> 8) & 0x7));
	}

	byte[] getCFELayoutBytes() throws Exception {
		byte[] CFEStructure = new byte[6];
		if ((m_flag & 0x100) != 0) {
			m_flag = ((m_flag & 65279) | (0 << 8)) & 0xffff;
			// 63743 is 0xF8FF, which clears bits 8 to 10 before the type is written; type 2 gives
			// 0x200. Bit 8 then holds the type's lowest bit rather than the set marker.
			m_flag = ((m_flag & 63743) | (this.getCombineBracketsType().getEnumValue() << 8)) & 0xffff;
		}
		ArraySupport.blockCopy(BitConverterSupport.getBytes(m_flag, true), 0, CFEStructure, 0, 2);
		ArraySupport.blockCopy(BitConverterSupport.getBytes(this.getID()), 0, CFEStructure, 2, 4);
		return CFEStructure;
	}
}
