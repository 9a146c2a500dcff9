package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

/**
 * Accessors that read and write 32-bit file offset and length entries in the FibRgFcLcb97 block,
 * stored in the byte array field.
 */
class Fib {
    /**
     * Raw bytes of the block. Every accessor below reads or writes four bytes in place at a fixed
     * offset, so the array must hold at least 656 bytes: the highest entry starts at 652 and is
     * four bytes long. Moving or resizing fields in this array means updating every literal offset
     * below.
     */
    private byte[] m_fibRgFcLcbBlob;

    /**
     * Writes the four-byte entry at 468. It is the length that goes with an offset stored just
     * before this block range, and it sits directly ahead of the pair that starts at 472.
     */
    long setFibRgFcLcb97LcbPlcfHdrtxbxTxt(final long value) throws Exception {
        // The converted buffer may be longer than four bytes for a long argument. No range check
        // is made here, so a value outside 0..4294967295 is not rejected.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        // Exactly four bytes are copied so that the next entry at 472 is left untouched. A longer
        // copy would overwrite it.
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 468, 4);
        // The argument is returned as given, not read back from the array. For a value outside the
        // 32-bit unsigned range, the result can differ from what a later get returns.
        return value;
    }

    /**
     * Entries from here on come in eight-byte pairs: an offset, then its length four bytes later.
     * Pair k starts at 472 + 8k. For example, k = 1 gives 480 for FcStwUser, and k = 22 gives 648
     * for FcPlcupcRgbUse, with its length at 652.
     */
    long getFibRgFcLcb97FcPlcffldHdrTxbx() throws Exception {
        // Returned as long so that a stored 32-bit value with its top bit set still fits, in the
        // range 0..4294967295. An int could not hold that.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 472);
    }

    /**
     * Must use the same offset as the getter above, 472. A mismatch makes a written value read
     * back from a different entry.
     */
    long setFibRgFcLcb97FcPlcffldHdrTxbx(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 472, 4);
        return value;
    }

    /**
     * Length half of the pair at 472. It is four bytes after the offset and ends at 480, where the
     * next pair begins.
     */
    long getFibRgFcLcb97LcbPlcffldHdrTxbx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 476);
    }

    long setFibRgFcLcb97LcbPlcffldHdrTxbx(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 476, 4);
        return value;
    }

    /**
     * Pair k = 1: offset at 480, length at 484.
     */
    long getFibRgFcLcb97FcStwUser() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 480);
    }

    /**
     * Same write rules as the setter at 468: four bytes only, no range check, and the argument
     * returned unchanged.
     */
    long setFibRgFcLcb97FcStwUser(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 480, 4);
        return value;
    }

    long getFibRgFcLcb97LcbStwUser() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 484);
    }

    long setFibRgFcLcb97LcbStwUser(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 484, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbTtmbd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 488);
    }

    long setFibRgFcLcb97FcSttbTtmbd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 488, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbTtmbd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 492);
    }

    long setFibRgFcLcb97LcbSttbTtmbd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 492, 4);
        return value;
    }

    long getFibRgFcLcb97FcCookieData() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 496);
    }

    long setFibRgFcLcb97FcCookieData(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 496, 4);
        return value;
    }

    long getFibRgFcLcb97LcbCookieData() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 500);
    }

    long setFibRgFcLcb97LcbCookieData(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 500, 4);
        return value;
    }

    /**
     * Pair k = 4: offset at 504, length at 508. The following OldOld pairs run on without gaps, at
     * 512, 520, 528, 536 and 544.
     */
    long getFibRgFcLcb97FcPgdMotherOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 504);
    }

    long setFibRgFcLcb97FcPgdMotherOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 504, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPgdMotherOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 508);
    }

    long setFibRgFcLcb97LcbPgdMotherOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 508, 4);
        return value;
    }

    long getFibRgFcLcb97FcBkdMotherOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 512);
    }

    long setFibRgFcLcb97FcBkdMotherOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 512, 4);
        return value;
    }

    long getFibRgFcLcb97LcbBkdMotherOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 516);
    }

    long setFibRgFcLcb97LcbBkdMotherOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 516, 4);
        return value;
    }

    long getFibRgFcLcb97FcPgdFtnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 520);
    }

    long setFibRgFcLcb97FcPgdFtnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 520, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPgdFtnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 524);
    }

    long setFibRgFcLcb97LcbPgdFtnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 524, 4);
        return value;
    }

    long getFibRgFcLcb97FcBkdFtnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 528);
    }

    long setFibRgFcLcb97FcBkdFtnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 528, 4);
        return value;
    }

    long getFibRgFcLcb97LcbBkdFtnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 532);
    }

    long setFibRgFcLcb97LcbBkdFtnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 532, 4);
        return value;
    }

    long getFibRgFcLcb97FcPgdEdnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 536);
    }

    long setFibRgFcLcb97FcPgdEdnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 536, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPgdEdnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 540);
    }

    long setFibRgFcLcb97LcbPgdEdnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 540, 4);
        return value;
    }

    long getFibRgFcLcb97FcBkdEdnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 544);
    }

    long setFibRgFcLcb97FcBkdEdnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 544, 4);
        return value;
    }

    long getFibRgFcLcb97LcbBkdEdnOldOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 548);
    }

    long setFibRgFcLcb97LcbBkdEdnOldOld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 548, 4);
        return value;
    }

    /**
     * Pair k = 10: offset at 552, length at 556.
     */
    long getFibRgFcLcb97FcSttbfIntlFld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 552);
    }

    long setFibRgFcLcb97FcSttbfIntlFld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 552, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbfIntlFld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 556);
    }

    long setFibRgFcLcb97LcbSttbfIntlFld(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 556, 4);
        return value;
    }

    long getFibRgFcLcb97FcRouteSlip() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 560);
    }

    long setFibRgFcLcb97FcRouteSlip(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 560, 4);
        return value;
    }

    long getFibRgFcLcb97LcbRouteSlip() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 564);
    }

    long setFibRgFcLcb97LcbRouteSlip(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 564, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbSavedBy() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 568);
    }

    long setFibRgFcLcb97FcSttbSavedBy(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 568, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbSavedBy() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 572);
    }

    long setFibRgFcLcb97LcbSttbSavedBy(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 572, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbFnm() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 576);
    }

    long setFibRgFcLcb97FcSttbFnm(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 576, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbFnm() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 580);
    }

    long setFibRgFcLcb97LcbSttbFnm(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 580, 4);
        return value;
    }

    /**
     * Pair k = 14: offset at 584, length at 588. The pair at 592 follows it directly.
     */
    long getFibRgFcLcb97FcPlfLst() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 584);
    }

    long setFibRgFcLcb97FcPlfLst(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 584, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlfLst() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 588);
    }

    long setFibRgFcLcb97LcbPlfLst(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 588, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlfLfo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 592);
    }

    long setFibRgFcLcb97FcPlfLfo(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 592, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlfLfo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 596);
    }

    long setFibRgFcLcb97LcbPlfLfo(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 596, 4);
        return value;
    }

    /**
     * Pair k = 16: offset at 600, length at 604. The header variant follows at 608 and 612.
     */
    long getFibRgFcLcb97FcPlcfTxbxBkd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 600);
    }

    long setFibRgFcLcb97FcPlcfTxbxBkd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 600, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfTxbxBkd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 604);
    }

    long setFibRgFcLcb97LcbPlcfTxbxBkd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 604, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfTxbxHdrBkd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 608);
    }

    long setFibRgFcLcb97FcPlcfTxbxHdrBkd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 608, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfTxbxHdrBkd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 612);
    }

    long setFibRgFcLcb97LcbPlcfTxbxHdrBkd(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 612, 4);
        return value;
    }

    /**
     * Pair k = 18: offset at 616, length at 620.
     */
    long getFibRgFcLcb97FcDocUndoWord9() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 616);
    }

    long setFibRgFcLcb97FcDocUndoWord9(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 616, 4);
        return value;
    }

    long getFibRgFcLcb97LcbDocUndoWord9() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 620);
    }

    long setFibRgFcLcb97LcbDocUndoWord9(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 620, 4);
        return value;
    }

    /**
     * Pair k = 19: offset at 624, length at 628.
     */
    long getFibRgFcLcb97FcRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 624);
    }

    long setFibRgFcLcb97FcRgbUse(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 624, 4);
        return value;
    }

    long getFibRgFcLcb97LcbRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 628);
    }

    long setFibRgFcLcb97LcbRgbUse(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 628, 4);
        return value;
    }

    /**
     * Pair k = 20: offset at 632, length at 636.
     */
    long getFibRgFcLcb97FcUsp() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 632);
    }

    long setFibRgFcLcb97FcUsp(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 632, 4);
        return value;
    }

    long getFibRgFcLcb97LcbUsp() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 636);
    }

    long setFibRgFcLcb97LcbUsp(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 636, 4);
        return value;
    }

    /**
     * Pair k = 21: offset at 640, length at 644.
     */
    long getFibRgFcLcb97FcUskf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 640);
    }

    long setFibRgFcLcb97FcUskf(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 640, 4);
        return value;
    }

    long getFibRgFcLcb97LcbUskf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 644);
    }

    long setFibRgFcLcb97LcbUskf(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 644, 4);
        return value;
    }

    /**
     * Pair k = 22: offset at 648, length at 652. It is the last pair in this range.
     */
    long getFibRgFcLcb97FcPlcupcRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 648);
    }

    long setFibRgFcLcb97FcPlcupcRgbUse(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 648, 4);
        return value;
    }

    /**
     * Highest read in the class. Bytes 652 through 655 must exist in the array, which is what sets
     * the 656-byte minimum.
     */
    long getFibRgFcLcb97LcbPlcupcRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 652);
    }
}
