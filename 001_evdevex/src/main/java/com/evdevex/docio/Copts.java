package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Compatibility options stored after the Copts80 block: a 32-bit flag word in m_flagsA, one flag
 * byte in m_flagsg, then a reserved tail. m_flagsA is a long so it can hold the full unsigned
 * 32-bit value, and every setter masks with 0xffffffffL so bits 32 to 63 stay zero. The initial
 * value 0xF5FC0008 makes DontAdjustLineHeightInTable (bit 3) and bits 18 to 31 report true, except
 * UnderlineTabInNumList (bit 25) and SplitPgBreakAndParaMark (bit 27).
 */
public class Copts {

    //#region Fields

    private long m_flagsA = 0xF5FC0008L;

    /**
     * Only bit 0 (CachedColBalance) has an accessor. Parse replaces the whole byte, so the other
     * bits read from the stream are carried through unchanged to write.
     */
    private byte m_flagsg;

    /**
     * Supplies the Copts80 instance. getCopts80, parse and write all dereference it, so it must
     * not be null.
     */
    private DOPDescriptor m_dopBase;

    //#endregion

    //#region Properties

    /// <summary>
    /// Get Copts80 - attributes that applies to the document specified in the DOP
    /// </summary>
    Copts80 getCopts80() throws Exception{
        // Not cached; each call goes back through the DOP descriptor.
        return m_dopBase.getDop95().getCopts80();
    }

    /// <summary>
    /// Indicates whether shapes are laid out like Word 97
    /// </summary>
    boolean getSpLayoutLikeWW8() throws Exception{
        // Every flag in m_flagsA follows this pattern: mask one bit and compare with zero. The
        // right shift in the later getters does not change the result, since any nonzero masked
        // value already means true.
        return (this.m_flagsA & 0x1) != 0;
    }

    /**
     * Setters return the value passed in, not the previous state of the bit.
     */
    boolean setSpLayoutLikeWW8(boolean value) throws Exception{
        // ~0x1 is an int that widens to a long with all high bits set. The 0xffffffffL mask trims
        // it to 0xFFFFFFFE, so this &= also zeroes bits 32 to 63 and keeps m_flagsA within the
        // unsigned 32-bit range that write emits.
        m_flagsA &= (long)~0x1 & 0xffffffffL;
        // The trailing & 0x1 confines the OR to this single bit.
        m_flagsA |= (value ? (long) 1 : 0) & 0x1;
        return value;
    }

    /// <summary>
    /// Specifies whether footnotes should be laid out in Word 97
    /// compatible way.
    /// </summary>
    boolean getFtnLayoutLikeWW8() throws Exception{
        return (this.m_flagsA & 0x2) >> 1 != 0;
    }

    boolean setFtnLayoutLikeWW8(boolean value) throws Exception{
        m_flagsA &= (long)~0x2 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 1) & 0x2;
        return value;
    }

    /// <summary>
    /// Indicates whether HTML paragraph auto spacing be off
    /// </summary>
    public boolean getDontUseHTMLParagraphAutoSpacing() throws Exception{
        return (this.m_flagsA & 0x4) >> 2 != 0;
    }

    public boolean setDontUseHTMLParagraphAutoSpacing(boolean value) throws Exception{
        m_flagsA &= (long)~0x4 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 2) & 0x4;
        return value;
    }

    /// <summary>
    /// Indicates whether line height is not adjusted in tables
    /// </summary>
    boolean getDontAdjustLineHeightInTable() throws Exception{
        return (this.m_flagsA & 0x8) >> 3 != 0;
    }

    boolean setDontAdjustLineHeightInTable(boolean value) throws Exception{
        m_flagsA &= (long)~0x8 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 3) & 0x8;
        return value;
    }

    /// <summary>
    /// Indicates whether the last tab alignment should be forgotten
    /// </summary>
    boolean getForgetLastTabAlign() throws Exception{
        return (this.m_flagsA & 0x10) >> 4 != 0;
    }

    boolean setForgetLastTabAlign(boolean value) throws Exception{
        m_flagsA &= (long)~0x10 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 4) & 0x10;
        return value;
    }

    /// <summary>
    /// Indicates whether inter-word spacing be applied if a line contains Asian characters
    /// </summary>
    boolean getUseAutospaceForFullWidthAlpha() throws Exception{
        return (this.m_flagsA & 0x20) >> 5 != 0;
    }

    boolean setUseAutospaceForFullWidthAlpha(boolean value) throws Exception{
        m_flagsA &= (long)~0x20 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 5) & 0x20;
        return value;
    }

    /// <summary>
    /// Indicates whether table rows are aligned at the same position
    /// </summary>
    public boolean getAlignTablesRowByRow() throws Exception{
        return (this.m_flagsA & 0x40) >> 6 != 0;
    }

    public boolean setAlignTablesRowByRow(boolean value) throws Exception{
        m_flagsA &= (long)~0x40 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 6) & 0x40;
        return value;
    }

    /// <summary>
    /// Indicates whether the table indents be used to calculate row size
    /// </summary>
    boolean getLayoutRawTableWidth() throws Exception{
        return (this.m_flagsA & 0x80) >> 7 != 0;
    }

    boolean setLayoutRawTableWidth(boolean value) throws Exception{
        m_flagsA &= (long)~0x80 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 7) & 0x80;
        return value;
    }

    /// <summary>
    /// Indicates whether table row heights and widths be allowed to overlap
    /// </summary>
    boolean getLayoutTableRowsApart() throws Exception{
        return (this.m_flagsA & 0x100) >> 8 != 0;
    }

    boolean setLayoutTableRowsApart(boolean value) throws Exception{
        m_flagsA &= (long)~0x100 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 8) & 0x100;
        return value;
    }

    /// <summary>
    /// Indicates whether Word 97 line breaking rules should be applied to lines containing text
    /// Indicates that East Asian line breaking rules be used
    /// </summary>
    boolean getUseWord97LineBreakingRules() throws Exception{
        return (this.m_flagsA & 0x200) >> 9 != 0;
    }

    boolean setUseWord97LineBreakingRules(boolean value) throws Exception{
        m_flagsA &= (long)~0x200 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 9) & 0x200;
        return value;
    }

    /// <summary>
    /// Indicates whether wrapped tables be not broken across pages
    /// </summary>
    boolean getDontBreakWrappedTables() throws Exception{
        return (this.m_flagsA & 0x400) >> 10 != 0;
    }

    boolean setDontBreakWrappedTables(boolean value) throws Exception{
        m_flagsA &= (long)~0x400 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 10) & 0x400;
        return value;
    }

    /// <summary>
    /// Indicates whether fixed line pitch tables should not line up
    /// </summary>
    boolean getDontSnapToGridInCell() throws Exception{
        return (this.m_flagsA & 0x800) >> 11 != 0;
    }

    boolean setDontSnapToGridInCell(boolean value) throws Exception{
        m_flagsA &= (long)~0x800 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 11) & 0x800;
        return value;
    }

    /// <summary>
    /// Indicates whether fields should not be selected when select end of field is enabled
    /// </summary>
    boolean getDontAllowFieldEndSelect() throws Exception{
        return (this.m_flagsA & 0x1000) >> 12 != 0;
    }

    boolean setDontAllowFieldEndSelect(boolean value) throws Exception{
        m_flagsA &= (long)~0x1000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 12) & 0x1000;
        return value;
    }

    /// <summary>
    /// Indicates whether breaking rules are applied
    /// </summary>
    boolean getApplyBreakingRules() throws Exception{
        return (this.m_flagsA & 0x2000) >> 13 != 0;
    }

    boolean setApplyBreakingRules(boolean value) throws Exception{
        m_flagsA &= (long)~0x2000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 13) & 0x2000;
        return value;
    }

    /// <summary>
    /// Indicates that no wrap of the text characters.
    /// </summary>
    boolean getDontWrapTextWithPunct() throws Exception{
        return (this.m_flagsA & 0x4000) >> 14 != 0;
    }

    boolean setDontWrapTextWithPunct(boolean value) throws Exception{
        m_flagsA &= (long)~0x4000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 14) & 0x4000;
        return value;
    }

    /// <summary>
    /// Indicates whether East Asian line breaking rules should not be applied
    /// </summary>
    boolean getDontUseAsianBreakRules() throws Exception{
        return (this.m_flagsA & 0x8000) >> 15 != 0;
    }

    boolean setDontUseAsianBreakRules(boolean value) throws Exception{
        m_flagsA &= (long)~0x8000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 15) & 0x8000;
        return value;
    }

    /// <summary>
    /// Indicates that Word 2002 table style rules should be used
    /// </summary>
    boolean getUseWord2002TableStyleRules() throws Exception{
        return (this.m_flagsA & 0x10000) >> 16 != 0;
    }

    boolean setUseWord2002TableStyleRules(boolean value) throws Exception{
        m_flagsA &= (long)~0x10000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 16) & 0x10000;
        return value;
    }

    /// <summary>
    /// Indicates whether autofit allows table cells to grow
    /// </summary>
    boolean getGrowAutoFit() throws Exception{
        return (this.m_flagsA & 0x20000) >> 17 != 0;
    }

    boolean setGrowAutoFit(boolean value) throws Exception{
        m_flagsA &= (long)~0x20000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 17) & 0x20000;
        return value;
    }

    /// <summary>
    /// Indicates whether the Normal style is used to determine spacing for bulleted or numbered lists
    /// </summary>
    boolean getUseNormalStyleForList() throws Exception{
        return (this.m_flagsA & 0x40000) >> 18 != 0;
    }

    boolean setUseNormalStyleForList(boolean value) throws Exception{
        m_flagsA &= (long)~0x40000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 18) & 0x40000;
        return value;
    }

    /// <summary>
    /// Indicates whether indentation for list item is not used to position the numbering tab stop
    /// </summary>
    boolean getDontUseIndentAsNumberingTabStop() throws Exception{
        return (this.m_flagsA & 0x80000) >> 19 != 0;
    }

    boolean setDontUseIndentAsNumberingTabStop(boolean value) throws Exception{
        m_flagsA &= (long)~0x80000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 19) & 0x80000;
        return value;
    }

    /// <summary>
    /// FE line adjust behaves same as Word 2003
    /// </summary>
    boolean getFELineBreak11() throws Exception{
        return (this.m_flagsA & 0x100000) >> 20 != 0;
    }

    boolean setFELineBreak11(boolean value) throws Exception{
        m_flagsA &= (long)~0x100000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 20) & 0x100000;
        return value;
    }

    /// <summary>
    /// Indicates inter word space following plain text be replaced by Asian text form inter word space
    /// following same style Asian text
    /// Tab and hard blank following the same style Asian text be replaced by Asian text
    /// </summary>
    public boolean getAllowSpaceOfSameStyleInTable() throws Exception{
        return (this.m_flagsA & 0x200000) >> 21 != 0;
    }

    public boolean setAllowSpaceOfSameStyleInTable(boolean value) throws Exception{
        m_flagsA &= (long)~0x200000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 21) & 0x200000;
        return value;
    }

    /// <summary>
    /// Indicates the indentation is applied based on Word 2003 Rules
    /// </summary>
    boolean getWW11IndentRules() throws Exception{
        return (this.m_flagsA & 0x400000) >> 22 != 0;
    }

    boolean setWW11IndentRules(boolean value) throws Exception{
        m_flagsA &= (long)~0x400000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 22) & 0x400000;
        return value;
    }

    /// <summary>
    /// Indicates autofit does not apply to tables that override the preferred cell spacing
    /// </summary>
    boolean getDontAutofitConstrainedTables() throws Exception{
        return (this.m_flagsA & 0x800000) >> 23 != 0;
    }

    boolean setDontAutofitConstrainedTables(boolean value) throws Exception{
        m_flagsA &= (long)~0x800000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 23) & 0x800000;
        return value;
    }

    /// <summary>
    /// Indicates whether autofit follows Word 2003 behavior
    /// </summary>
    boolean getAutofitLikeWW11() throws Exception{
        return (this.m_flagsA & 0x1000000) >> 24 != 0;
    }

    boolean setAutofitLikeWW11(boolean value) throws Exception{
        m_flagsA &= (long)~0x1000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 24) & 0x1000000;
        return value;
    }

    /// <summary>
    /// Indicates whether tab characters are underlined in lists
    /// </summary>
    boolean getUnderlineTabInNumList() throws Exception{
        return (this.m_flagsA & 0x2000000) >> 25 != 0;
    }

    boolean setUnderlineTabInNumList(boolean value) throws Exception{
        m_flagsA &= (long)~0x2000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 25) & 0x2000000;
        return value;
    }

    /// <summary>
    /// Indicate that the hangul character spacing follow same Word 2003 rules
    /// </summary>
    boolean getHangulWidthLikeWW11() throws Exception{
        return (this.m_flagsA & 0x4000000) >> 26 != 0;
    }

    boolean setHangulWidthLikeWW11(boolean value) throws Exception{
        m_flagsA &= (long)~0x4000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 26) & 0x4000000;
        return value;
    }

    /// <summary>
    /// Indicates whether paragraph marks are separated from page break marks
    /// </summary>
    boolean getSplitPgBreakAndParaMark() throws Exception{
        return (this.m_flagsA & 0x8000000) >> 27 != 0;
    }

    boolean setSplitPgBreakAndParaMark(boolean value) throws Exception{
        m_flagsA &= (long)~0x8000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 27) & 0x8000000;
        return value;
    }

    /// <summary>
    /// Indicates whether vertical alignment in the table cell is disabled if the cell contains a shape
    /// </summary>
    boolean getDontVertAlignCellWithSp() throws Exception{
        return (this.m_flagsA & 0x10000000) >> 28 != 0;
    }

    boolean setDontVertAlignCellWithSp(boolean value) throws Exception{
        m_flagsA &= (long)~0x10000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 28) & 0x10000000;
        return value;
    }

    /// <summary>
    /// Indicates whether constrained forced tables are not broken
    /// </summary>
    boolean getDontBreakConstrainedForcedTables() throws Exception{
        return (this.m_flagsA & 0x20000000) >> 29 != 0;
    }

    boolean setDontBreakConstrainedForcedTables(boolean value) throws Exception{
        m_flagsA &= (long)~0x20000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 29) & 0x20000000;
        return value;
    }

    /// <summary>
    /// Indicates that vertical alignment is not applied in text boxes
    /// </summary>
    boolean getDontVertAlignInTxbx() throws Exception{
        return (this.m_flagsA & 0x40000000) >> 30 != 0;
    }

    boolean setDontVertAlignInTxbx(boolean value) throws Exception{
        m_flagsA &= (long)~0x40000000 & 0xffffffffL;
        m_flagsA |= ((value ? (long) 1 : 0) << 30) & 0x40000000;
        return value;
    }

    /// <summary>
    /// Indicates that kerning pairs are handled like Word 2003
    /// </summary>
    boolean getWord11KerningPairs() throws Exception{
        // The L suffix keeps the mask a positive long. A plain int 0x80000000 is negative and
        // would widen to a mask with bits 32 to 63 set.
        return (this.m_flagsA & 0x80000000L) >> 31 != 0;
    }

    boolean setWord11KerningPairs(boolean value) throws Exception{
        // ~0x80000000 is the int 0x7FFFFFFF, which is already positive, so here the 0xffffffffL
        // mask leaves the value unchanged.
        m_flagsA &= (long)~0x80000000 & 0xffffffffL;
        // The ternary has type long, so shifting by 31 yields the positive 0x80000000L rather than
        // a negative int.
        m_flagsA |= ((value ? (long) 1 : 0) << 31) & 0x80000000L;
        return value;
    }

    /// <summary>
    /// Indicates whether column balance information is cached
    /// </summary>
    boolean getCachedColBalance() throws Exception{
        return (Byte.toUnsignedInt(this.m_flagsg) & 0x1) != 0;
    }

    boolean setCachedColBalance(boolean value) throws Exception{
        // 0xfe clears bit 0 and keeps bits 1 to 7.
        m_flagsg &= (byte) (0xfe & 0xff);
        m_flagsg |= (byte) ((value ? 1 : 0) & 0x1);
        return value;
    }

    //#endregion

    //#region Ctor

    Copts(DOPDescriptor dopBase) throws Exception{
        this.m_dopBase = dopBase;
    }

    //#endregion

    //#region Methods

    void parse(StreamSupport stream) throws Exception{
        // Layout order is the Copts80 block, the 4-byte flag word, the flag byte, then 23 bytes
        // that are read and discarded (1 + 2 + 5 × 4). That makes 28 bytes after Copts80, and
        // write must emit the same sequence in the same widths.
        getCopts80().parse(stream);
        this.m_flagsA = BaseWordRecord.readUInt32(stream);
        this.m_flagsg = (byte)stream.readByte();
        // These values are not kept, so they do not survive a parse/write round trip; write emits
        // zeros in their place.
        stream.readByte();
        BaseWordRecord.readUInt16(stream);
        BaseWordRecord.readUInt32(stream);
        BaseWordRecord.readUInt32(stream);
        BaseWordRecord.readUInt32(stream);
        BaseWordRecord.readUInt32(stream);
        BaseWordRecord.readUInt32(stream);
    }

    void write(StreamSupport stream) throws Exception{
        getCopts80().write(stream);
        // Write forces these thirteen flags on, whatever was parsed or set before, so calling
        // their setters has no effect on the output. The set covers bits 18 to 31 except bit 25
        // (UnderlineTabInNumList). For example, with the initial 0xF5FC0008 the word written is
        // 0xFDFC0008, because only bit 27 was still clear. These calls also change this object, so
        // the getters report true after write.
        this.setUseNormalStyleForList(true);
        this.setDontUseIndentAsNumberingTabStop(true);
        this.setFELineBreak11(true);
        this.setAllowSpaceOfSameStyleInTable(true);
        this.setWW11IndentRules(true);
        this.setDontAutofitConstrainedTables(true);
        this.setAutofitLikeWW11(true);
        this.setHangulWidthLikeWW11(true);
        this.setSplitPgBreakAndParaMark(true);
        this.setDontVertAlignCellWithSp(true);
        this.setDontBreakConstrainedForcedTables(true);
        this.setDontVertAlignInTxbx(true);
        this.setWord11KerningPairs(true);
        // All flag changes must happen before this line; anything set in m_flagsA afterwards is
        // not in the output word.
        BaseWordRecord.writeUInt32(stream, this.m_flagsA);
        // Must precede the writeByte below. Only bit 0 changes; the remaining bits of m_flagsg
        // pass through from parse.
        this.setCachedColBalance(true);
        stream.writeByte(m_flagsg);
        // Zero padding for the 23 bytes parse skips, written in the same widths and order.
        stream.writeByte((byte)0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt32(stream, 0L);
        BaseWordRecord.writeUInt32(stream, 0L);
        BaseWordRecord.writeUInt32(stream, 0L);
        BaseWordRecord.writeUInt32(stream, 0L);
        BaseWordRecord.writeUInt32(stream, 0L);
    }

    //#endregion
}
