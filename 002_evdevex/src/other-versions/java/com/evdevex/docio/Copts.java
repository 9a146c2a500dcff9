/*
 * Stores a 32-bit option word in a long plus one extra flag byte, and exposes each bit through
 * getter/setter pairs. parse and write treat this data as a block that follows the Copts80 record,
 * which is reached through the descriptor's Dop95. Both methods first delegate to that Copts80
 * instance, then handle the 32-bit word, the flag byte and 23 reserved bytes, so their field order
 * must stay identical. write does more than serialize: it first forces a run of high bits and the
 * cached column-balance bit on. Because this changes m_flags and m_flagsByte, the getters report
 * those bits as true afterwards.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class Copts
{
	/**
	 * The word is kept in a long as an unsigned 32-bit value, and every setter preserves the rule
	 * that no bit above 31 is ever set. This default is 0xF5FC0008 in hex.
	 */
	private long m_flags = 4126933000L;

	/**
	 * Only bit 0 has an accessor. The other seven bits are read by parse and written back by write
	 * as they stand.
	 */
	private byte m_flagsByte = 0;

	private DOPDescriptor m_dopBase;

	Copts80 getCopts80() throws Exception
	{
		// The lookup runs through m_dopBase on every call, so the descriptor and its Dop95 must
		// exist before parse or write is called. A null descriptor throws NullPointerException
		// here.
		return m_dopBase.getDop95().getCopts80();
	}

	boolean getSpLayoutLikeWW8() throws Exception
	{
		return (m_flags & 0x1) != 0;
	}

	boolean setSpLayoutLikeWW8(boolean value) throws Exception
	{
		// 0xFFFFFFFE is the int -2, and widening it to long sets all upper 32 bits of the mask.
		// The AND therefore clears only bit 0, and the final & 0xFFFFFFFFL keeps the result at 32
		// bits. Example: 4126933000 with true becomes 4126933001.
		m_flags = (m_flags & 0xFFFFFFFE | (value == false ? 0 : 1) << 0) & 0xFFFFFFFFL;
		return value;
	}

	boolean getFtnLayoutLikeWW8() throws Exception
	{
		return (m_flags & 0x2) >> 1 != 0;
	}

	boolean setFtnLayoutLikeWW8(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFFD | (value == false ? 0 : 1) << 1) & 0xFFFFFFFFL;
		return value;
	}

	/**
	 * Unlike most accessors here, this pair is public, so code outside the package can read and
	 * set bit 2.
	 */
	public boolean getDontUseHTMLParagraphAutoSpacing() throws Exception
	{
		return (m_flags & 0x4) >> 2 != 0;
	}

	public boolean setDontUseHTMLParagraphAutoSpacing(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFFB | (value == false ? 0 : 1) << 2) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontAdjustLineHeightInTable() throws Exception
	{
		return (m_flags & 0x8) >> 3 != 0;
	}

	boolean setDontAdjustLineHeightInTable(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFF7 | (value == false ? 0 : 1) << 3) & 0xFFFFFFFFL;
		return value;
	}

	boolean getForgetLastTabAlign() throws Exception
	{
		return (m_flags & 0x10) >> 4 != 0;
	}

	boolean setForgetLastTabAlign(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFEF | (value == false ? 0 : 1) << 4) & 0xFFFFFFFFL;
		return value;
	}

	boolean getUseAutospaceForFullWidthAlpha() throws Exception
	{
		return (m_flags & 0x20) >> 5 != 0;
	}

	boolean setUseAutospaceForFullWidthAlpha(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFDF | (value == false ? 0 : 1) << 5) & 0xFFFFFFFFL;
		return value;
	}

	public boolean getAlignTablesRowByRow() throws Exception
	{
		return (m_flags & 0x40) >> 6 != 0;
	}

	public boolean setAlignTablesRowByRow(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFFBF | (value == false ? 0 : 1) << 6) & 0xFFFFFFFFL;
		return value;
	}

	boolean getLayoutRawTableWidth() throws Exception
	{
		return (m_flags & 0x80) >> 7 != 0;
	}

	boolean setLayoutRawTableWidth(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFF7F | (value == false ? 0 : 1) << 7) & 0xFFFFFFFFL;
		return value;
	}

	boolean getLayoutTableRowsApart() throws Exception
	{
		return (m_flags & 0x100) >> 8 != 0;
	}

	boolean setLayoutTableRowsApart(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFEFF | (value == false ? 0 : 1) << 8) & 0xFFFFFFFFL;
		return value;
	}

	boolean getUseWord97LineBreakingRules() throws Exception
	{
		return (m_flags & 0x200) >> 9 != 0;
	}

	boolean setUseWord97LineBreakingRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFDFF | (value == false ? 0 : 1) << 9) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontBreakWrappedTables() throws Exception
	{
		return (m_flags & 0x400) >> 10 != 0;
	}

	boolean setDontBreakWrappedTables(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFFBFF | (value == false ? 0 : 1) << 10) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontSnapToGridInCell() throws Exception
	{
		return (m_flags & 0x800) >> 11 != 0;
	}

	boolean setDontSnapToGridInCell(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFF7FF | (value == false ? 0 : 1) << 11) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontAllowFieldEndSelect() throws Exception
	{
		return (m_flags & 0x1000) >> 12 != 0;
	}

	boolean setDontAllowFieldEndSelect(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFEFFF | (value == false ? 0 : 1) << 12) & 0xFFFFFFFFL;
		return value;
	}

	boolean getApplyBreakingRules() throws Exception
	{
		return (m_flags & 0x2000) >> 13 != 0;
	}

	boolean setApplyBreakingRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFDFFF | (value == false ? 0 : 1) << 13) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontWrapTextWithPunct() throws Exception
	{
		return (m_flags & 0x4000) >> 14 != 0;
	}

	boolean setDontWrapTextWithPunct(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFFBFFF | (value == false ? 0 : 1) << 14) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontUseAsianBreakRules() throws Exception
	{
		return (m_flags & 0x8000) >> 15 != 0;
	}

	boolean setDontUseAsianBreakRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFF7FFF | (value == false ? 0 : 1) << 15) & 0xFFFFFFFFL;
		return value;
	}

	boolean getUseWord2002TableStyleRules() throws Exception
	{
		return (m_flags & 0x10000) >> 16 != 0;
	}

	boolean setUseWord2002TableStyleRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFEFFFF | (value == false ? 0 : 1) << 16) & 0xFFFFFFFFL;
		return value;
	}

	boolean getGrowAutoFit() throws Exception
	{
		return (m_flags & 0x20000) >> 17 != 0;
	}

	boolean setGrowAutoFit(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFDFFFF | (value == false ? 0 : 1) << 17) & 0xFFFFFFFFL;
		return value;
	}

	boolean getUseNormalStyleForList() throws Exception
	{
		return (m_flags & 0x40000) >> 18 != 0;
	}

	boolean setUseNormalStyleForList(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFFBFFFF | (value == false ? 0 : 1) << 18) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontUseIndentAsNumberingTabStop() throws Exception
	{
		return (m_flags & 0x80000) >> 19 != 0;
	}

	boolean setDontUseIndentAsNumberingTabStop(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFF7FFFF | (value == false ? 0 : 1) << 19) & 0xFFFFFFFFL;
		return value;
	}

	boolean getFELineBreak11() throws Exception
	{
		return (m_flags & 0x100000) >> 20 != 0;
	}

	boolean setFELineBreak11(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFEFFFFF | (value == false ? 0 : 1) << 20) & 0xFFFFFFFFL;
		return value;
	}

	boolean getAllowSpaceOfSameStyleInTable() throws Exception
	{
		return (m_flags & 0x200000) >> 21 != 0;
	}

	boolean setAllowSpaceOfSameStyleInTable(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFDFFFFF | (value == false ? 0 : 1) << 21) & 0xFFFFFFFFL;
		return value;
	}

	boolean getWW11IndentRules() throws Exception
	{
		return (m_flags & 0x400000) >> 22 != 0;
	}

	boolean setWW11IndentRules(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFFBFFFFF | (value == false ? 0 : 1) << 22) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontAutofitConstrainedTables() throws Exception
	{
		return (m_flags & 0x800000) >> 23 != 0;
	}

	boolean setDontAutofitConstrainedTables(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFF7FFFFF | (value == false ? 0 : 1) << 23) & 0xFFFFFFFFL;
		return value;
	}

	boolean getAutofitLikeWW11() throws Exception
	{
		return (m_flags & 0x1000000) >> 24 != 0;
	}

	boolean setAutofitLikeWW11(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFEFFFFFF | (value == false ? 0 : 1) << 24) & 0xFFFFFFFFL;
		return value;
	}

	boolean getUnderlineTabInNumList() throws Exception
	{
		return (m_flags & 0x2000000) >> 25 != 0;
	}

	boolean setUnderlineTabInNumList(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFDFFFFFF | (value == false ? 0 : 1) << 25) & 0xFFFFFFFFL;
		return value;
	}

	boolean getHangulWidthLikeWW11() throws Exception
	{
		return (m_flags & 0x4000000) >> 26 != 0;
	}

	boolean setHangulWidthLikeWW11(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xFBFFFFFF | (value == false ? 0 : 1) << 26) & 0xFFFFFFFFL;
		return value;
	}

	boolean getSplitPgBreakAndParaMark() throws Exception
	{
		return (m_flags & 0x8000000) >> 27 != 0;
	}

	boolean setSplitPgBreakAndParaMark(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xF7FFFFFF | (value == false ? 0 : 1) << 27) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontVertAlignCellWithSp() throws Exception
	{
		return (m_flags & 0x10000000) >> 28 != 0;
	}

	boolean setDontVertAlignCellWithSp(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xEFFFFFFF | (value == false ? 0 : 1) << 28) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontBreakConstrainedForcedTables() throws Exception
	{
		return (m_flags & 0x20000000) >> 29 != 0;
	}

	boolean setDontBreakConstrainedForcedTables(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xDFFFFFFF | (value == false ? 0 : 1) << 29) & 0xFFFFFFFFL;
		return value;
	}

	boolean getDontVertAlignInTxbx() throws Exception
	{
		return (m_flags & 0x40000000) >> 30 != 0;
	}

	boolean setDontVertAlignInTxbx(boolean value) throws Exception
	{
		m_flags = (m_flags & 0xBFFFFFFF | (value == false ? 0 : 1) << 30) & 0xFFFFFFFFL;
		return value;
	}

	boolean getWord11KerningPairs() throws Exception
	{
		// The int 0x80000000 widens to 0xFFFFFFFF80000000L. Because m_flags never holds bits above
		// 31, the AND still yields 0x80000000L, and shifting by 31 gives 1.
		return (m_flags & 0x80000000) >> 31 != 0;
	}

	boolean setWord11KerningPairs(boolean value) throws Exception
	{
		// (1) << 31 is the int Integer.MIN_VALUE, which sign-extends when it is ORed into the
		// long. The trailing & 0xFFFFFFFFL removes those upper ones. Clearing uses 0x7FFFFFFF, a
		// positive int, so only bit 31 is dropped.
		m_flags = (m_flags & 0x7FFFFFFF | (value == false ? 0 : 1) << 31) & 0xFFFFFFFFL;
		return value;
	}

	boolean getCachedColBalance() throws Exception
	{
		return (m_flagsByte & 0x1) != 0;
	}

	boolean setCachedColBalance(boolean value) throws Exception
	{
		// The byte is promoted to int with sign extension, so & 0xFE keeps bits 1 to 7 and & 0xFF
		// bounds the result before the cast. Example: byte -1 (0xFF) with false gives 0xFE, which
		// casts to -2.
		m_flagsByte = (byte)(((m_flagsByte & 0xFE) | (value == false ? 0 : 1) << 0) & 0xFF);
		return value;
	}

	Copts(DOPDescriptor dopBase) throws Exception
	{
		m_dopBase = dopBase;
	}

	void parse(StreamSupport stream) throws Exception
	{
		// Copts80 goes first because its bytes come before these in the stream.
		getCopts80().parse(stream);
		// Replaces the whole word, discarding the default and any earlier setter calls.
		m_flags = BaseWordRecord.readUInt32(stream);
		// The cast keeps the low 8 bits of the value returned by readByte.
		m_flagsByte = (byte)stream.readByte();
		// skip reserved fields
		stream.readByte();
		// Together with the byte read above, these reads consume 1 + 2 + 5 × 4 = 23 bytes. Their
		// values are discarded, leaving the stream positioned past this record.
		BaseWordRecord.readUInt16(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
	}

	void write(StreamSupport stream) throws Exception
	{
		// Copts80 is emitted first to match the order that parse reads it in.
		getCopts80().write(stream);
		// Bits 18 to 24 and 26 to 31 are forced to true, while bit 25 and bits 0 to 17 keep their
		// current values. Example: the default 0xF5FC0008 gains bit 27 and becomes 0xFDFC0008.
		// These setters change m_flags itself, not a copy.
		setUseNormalStyleForList(true);
		setDontUseIndentAsNumberingTabStop(true);
		setFELineBreak11(true);
		setAllowSpaceOfSameStyleInTable(true);
		setWW11IndentRules(true);
		setDontAutofitConstrainedTables(true);
		setAutofitLikeWW11(true);
		setHangulWidthLikeWW11(true);
		setSplitPgBreakAndParaMark(true);
		setDontVertAlignCellWithSp(true);
		setDontBreakConstrainedForcedTables(true);
		setDontVertAlignInTxbx(true);
		setWord11KerningPairs(true);
		// The word is written only after forcing, so the forced bits are what reach the stream.
		BaseWordRecord.writeUInt32(stream, m_flags);
		// Only bit 0 of the byte is forced; its other bits are written as parse left them.
		setCachedColBalance(true);
		stream.writeByte((byte)m_flagsByte);
		// reserved fields
		stream.writeByte((byte)0);
		// These zeros fill the same 23-byte span that parse skips, so any nonzero reserved bytes
		// in the input come out as zero.
		BaseWordRecord.writeUInt16(stream, 0);
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt32(stream, 0L);
		BaseWordRecord.writeUInt32(stream, 0L);
	}
}
