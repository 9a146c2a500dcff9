/*
 * Holds a 16-bit option word in an int and exposes its bits as getter/setter pairs. parse replaces
 * the whole word with an unsigned 16-bit value read from the stream, and write emits it back at
 * the same width. Each getter masks one bit. Each setter clears that bit, ORs the new value in at
 * the same position, trims the result to 16 bits and returns the value it was given. Bit 0x200 has
 * no accessor but is still carried unchanged from parse to write, because both copy the entire
 * word.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class Copts60
{
	/**
	 * Descriptor supplied by the constructor and kept for the life of the object.
	 */
	private DOPDescriptor m_dopBase;

	boolean getNoTabForInd() throws Exception
	{
		// Bit 0 needs no shift, since any nonzero result of the mask already means the bit is set.
		return (m_flags & 0x1) != 0;
	}

	boolean setNoTabForInd(boolean value) throws Exception
	{
		// The clear mask drops only this bit, and the OR puts it back when value is true. Example:
		// with the default 0xF000, passing true gives 0xF000 & 0xFFFE = 0xF000, then | 1 = 0xF001.
		m_flags = (m_flags & 0xFFFE | (value == false ? 0 : 1) << 0) & 0xFFFF;
		return value;
	}

	boolean getNoSpaceRaiseLower() throws Exception
	{
		// Shifting after masking turns the bit into 0 or 1 before the comparison.
		return (m_flags & 0x2) >> 1 != 0;
	}

	boolean setNoSpaceRaiseLower(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFD | (value == false ? 0 : 1) << 1) & 0xFFFF;
		return value;
	}

	boolean getSuppressSpBfAfterPgBrk() throws Exception
	{
		return (m_flags & 0x4) >> 2 != 0;
	}

	boolean setSuppressSpBfAfterPgBrk(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFB | (value == false ? 0 : 1) << 2) & 0xFFFF;
		return value;
	}

	boolean getWrapTrailSpaces() throws Exception
	{
		return (m_flags & 0x8) >> 3 != 0;
	}

	boolean setWrapTrailSpaces(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFF7 | (value == false ? 0 : 1) << 3) & 0xFFFF;
		return value;
	}

	boolean getMapPrintTextColor() throws Exception
	{
		return (m_flags & 0x10) >> 4 != 0;
	}

	boolean setMapPrintTextColor(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFEF | (value == false ? 0 : 1) << 4) & 0xFFFF;
		return value;
	}

	boolean getNoColumnBalance() throws Exception
	{
		return (m_flags & 0x20) >> 5 != 0;
	}

	boolean setNoColumnBalance(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFDF | (value == false ? 0 : 1) << 5) & 0xFFFF;
		return value;
	}

	boolean getConvMailMergeEsc() throws Exception
	{
		return (m_flags & 0x40) >> 6 != 0;
	}

	boolean setConvMailMergeEsc(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFBF | (value == false ? 0 : 1) << 6) & 0xFFFF;
		return value;
	}

	boolean getSuppressTopSpacing() throws Exception
	{
		return (m_flags & 0x80) >> 7 != 0;
	}

	boolean setSuppressTopSpacing(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFF7F | (value == false ? 0 : 1) << 7) & 0xFFFF;
		return value;
	}

	boolean getOrigWordTableRules() throws Exception
	{
		return (m_flags & 0x100) >> 8 != 0;
	}

	boolean setOrigWordTableRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFEFF | (value == false ? 0 : 1) << 8) & 0xFFFF;
		return value;
	}

	boolean getShowBreaksInFrames() throws Exception
	{
		// Accessor masks jump from 0x100 to 0x400, so bit 9 is reachable only through the raw
		// word.
		return (m_flags & 0x400) >> 10 != 0;
	}

	boolean setShowBreaksInFrames(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFBFF | (value == false ? 0 : 1) << 10) & 0xFFFF;
		return value;
	}

	boolean getSwapBordersFacingPgs() throws Exception
	{
		return (m_flags & 0x800) >> 11 != 0;
	}

	boolean setSwapBordersFacingPgs(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xF7FF | (value == false ? 0 : 1) << 11) & 0xFFFF;
		return value;
	}

	boolean getLeaveBackslashAlone() throws Exception
	{
		return (m_flags & 0x1000) >> 12 != 0;
	}

	boolean setLeaveBackslashAlone(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xEFFF | (value == false ? 0 : 1) << 12) & 0xFFFF;
		return value;
	}

	boolean getExpShRtn() throws Exception
	{
		return (m_flags & 0x2000) >> 13 != 0;
	}

	boolean setExpShRtn(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xDFFF | (value == false ? 0 : 1) << 13) & 0xFFFF;
		return value;
	}

	boolean getDntULTrlSpc() throws Exception
	{
		return (m_flags & 0x4000) >> 14 != 0;
	}

	boolean setDntULTrlSpc(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xBFFF | (value == false ? 0 : 1) << 14) & 0xFFFF;
		return value;
	}

	boolean getDntBlnSbDbWid() throws Exception
	{
		return (m_flags & 0x8000) >> 15 != 0;
	}

	boolean setDntBlnSbDbWid(boolean value) throws Exception
	{
		// 1 << 15 is 0x8000, which still fits in a positive int. The trailing & 0xFFFF therefore
		// only keeps the word at 16 bits.
		m_flags = (m_flags & 0x7FFF | (value == false ? 0 : 1) << 15) & 0xFFFF;
		return value;
	}

	/**
	 * 61440 is 0xF000, so before parse runs, the four accessors for bits 12 to 15 report true and
	 * all the others report false.
	 */
	private int m_flags = 61440;

	Copts60(DOPDescriptor dopBase) throws Exception
	{
		m_dopBase = dopBase;
	}

	void parse(StreamSupport stream) throws Exception
	{
		// Overwrites the default entirely; nothing set before parse survives.
		m_flags = BaseWordRecord.readUInt16(stream);
	}

	void write(StreamSupport stream) throws Exception
	{
		// Writes exactly the 16 bits held, including any that were set by parse and have no
		// accessor.
		BaseWordRecord.writeUInt16(stream, m_flags);
	}
}
