package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

// This file shows part of the Fib class. It holds accessors that read and write the
// 2003 and 2007 file-offset and byte-length pairs in the FibRgFcLcb blob.
class Fib {
    /**
     * Every accessor here reads or writes this array in place, so a set is seen by the next get at
     * once. Each field is a 4-byte slot at a fixed offset, with an Fc slot followed by its Lcb
     * slot 4 bytes later. From 0x4B0 on, pair n has its Fc at 0x4B0 + 8n and its Lcb at 0x4B4 +
     * 8n. The last slot ends at 0x564 + 4 = 0x568, so the array must hold at least 0x568 (1384)
     * bytes for all of these accessors to stay in range.
     */
    private byte[] m_fibRgFcLcbBlob;

    /**
     * The value becomes a byte buffer and only its first 4 bytes are copied in, so a value wider
     * than 32 bits cannot be stored whole. The return is the argument as passed, not what landed
     * in the array, so read the slot back when the stored value matters. Every setter below
     * follows this same pattern.
     */
    long setFibRgFcLcb2003FcPlcflvcOld(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4B0, 4);
        return value;
    }

    /**
     * The Lcb slot sits 4 bytes after its Fc slot (0x4B0 + 4 = 0x4B4). The read goes through
     * toUInt32 and comes back as a long, which can carry the full unsigned 32-bit range that an
     * int cannot.
     */
    long getFibRgFcLcb2003LcbPlcflvcOld() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4B4);
    }

    long setFibRgFcLcb2003LcbPlcflvcOld(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        // 0x4b4 and 0x4B4 are the same offset, since hex digit case has no effect in Java. Setter
        // and getter therefore hit the same slot.
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4b4, 4);
        return value;
    }

    /**
     * The Inline pair follows the Old pair directly, at 0x4B0 + 8 = 0x4B8 and 0x4B8 + 4 = 0x4BC.
     */
    long getFibRgFcLcb2003FcPlcflvcOldInline() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4B8);
    }

    long setFibRgFcLcb2003FcPlcflvcOldInline(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4B8, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcflvcOldInline() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4BC);
    }

    long setFibRgFcLcb2003LcbPlcflvcOldInline(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4BC, 4);
        return value;
    }

    /**
     * The New pair starts 16 bytes after the Old pair (two 8-byte pairs), at 0x4C0. Its Inline
     * pair follows at 0x4C8.
     */
    long getFibRgFcLcb2003FcPlcflvcNew() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4C0);
    }

    long setFibRgFcLcb2003FcPlcflvcNew(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4C0, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcflvcNew() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4C4);
    }

    long setFibRgFcLcb2003LcbPlcflvcNew(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4C4, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcflvcNewInline() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4C8);
    }

    long setFibRgFcLcb2003FcPlcflvcNewInline(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4C8, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcflvcNewInline() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4CC);
    }

    long setFibRgFcLcb2003LcbPlcflvcNewInline(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4CC, 4);
        return value;
    }

    /**
     * The Mother, Ftn and Edn groups each hold three pairs (Pgd, Bkd, Afd) of 8 bytes, so each
     * group spans 0x18 bytes. Mother covers 0x4D0 to 0x4E7, Ftn 0x4E8 to 0x4FF and Edn 0x500 to
     * 0x517. Within a group, Bkd sits 8 bytes after Pgd and Afd 16 bytes after.
     */
    long getFibRgFcLcb2003FcPgdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4D0);
    }

    long setFibRgFcLcb2003FcPgdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4D0, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPgdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4D4);
    }

    long setFibRgFcLcb2003LcbPgdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4D4, 4);
        return value;
    }

    long getFibRgFcLcb2003FcBkdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4D8);
    }

    long setFibRgFcLcb2003FcBkdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4D8, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbBkdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4DC);
    }

    long setFibRgFcLcb2003LcbBkdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4dc, 4);
        return value;
    }

    long getFibRgFcLcb2003FcAfdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4E0);
    }

    long setFibRgFcLcb2003FcAfdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4e0, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbAfdMother() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4E4);
    }

    long setFibRgFcLcb2003LcbAfdMother(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4e4, 4);
        return value;
    }

    /**
     * 0x4E8 = 0x4D0 + 0x18, so Ftn picks up right where the Mother group ends.
     */
    long getFibRgFcLcb2003FcPgdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4E8);
    }

    long setFibRgFcLcb2003FcPgdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4e8, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPgdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4EC);
    }

    long setFibRgFcLcb2003LcbPgdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4ec, 4);
        return value;
    }

    long getFibRgFcLcb2003FcBkdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4F0);
    }

    long setFibRgFcLcb2003FcBkdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4f0, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbBkdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4F4);
    }

    long setFibRgFcLcb2003LcbBkdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4f4, 4);
        return value;
    }

    long getFibRgFcLcb2003FcAfdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4F8);
    }

    long setFibRgFcLcb2003FcAfdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4f8, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbAfdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4FC);
    }

    long setFibRgFcLcb2003LcbAfdFtn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4fc, 4);
        return value;
    }

    /**
     * 0x500 = 0x4E8 + 0x18, so Edn picks up right where the Ftn group ends.
     */
    long getFibRgFcLcb2003FcPgdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x500);
    }

    long setFibRgFcLcb2003FcPgdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x500, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPgdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x504);
    }

    long setFibRgFcLcb2003LcbPgdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x504, 4);
        return value;
    }

    long getFibRgFcLcb2003FcBkdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x508);
    }

    long setFibRgFcLcb2003FcBkdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x508, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbBkdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x50c);
    }

    long setFibRgFcLcb2003LcbBkdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x50c, 4);
        return value;
    }

    long getFibRgFcLcb2003FcAfdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x510);
    }

    long setFibRgFcLcb2003FcAfdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x510, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbAfdEdn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x514);
    }

    long setFibRgFcLcb2003LcbAfdEdn(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x514, 4);
        return value;
    }

    /**
     * This pair closes the 2003 range. LcbAfd ends at 0x51C + 4 = 0x520, which is exactly where
     * the 2007 Plcfmthd Fc begins. Moving either offset by even one byte would make 2003 and 2007
     * fields overwrite each other.
     */
    long getFibRgFcLcb2003FcAfd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x518);
    }

    long setFibRgFcLcb2003FcAfd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x518, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbAfd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x51c);
    }

    long setFibRgFcLcb2003LcbAfd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x51C, 4);
        return value;
    }

    /**
     * The 2007 accessors use the same array and the same Fc-then-Lcb layout, starting with no gap
     * after the last 2003 slot.
     */
    long getFibRgFcLcb2007FcPlcfmthd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x520);
    }

    long setFibRgFcLcb2007FcPlcfmthd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x520, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbPlcfmthd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x524);
    }

    long setFibRgFcLcb2007LcbPlcfmthd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x524, 4);
        return value;
    }

    /**
     * The MoveFrom triple (SttbfBkmk, PlcfBkf, PlcfBkl) sits at 0x528, 0x530 and 0x538. The MoveTo
     * triple repeats the same order 0x18 bytes later, at 0x540, 0x548 and 0x550.
     */
    long getFibRgFcLcb2007FcSttbfBkmkMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x528);
    }

    long setFibRgFcLcb2007FcSttbfBkmkMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x528, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbSttbfBkmkMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x52C);
    }

    long setFibRgFcLcb2007LcbSttbfBkmkMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x52c, 4);
        return value;
    }

    long getFibRgFcLcb2007FcPlcfBkfMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x530);
    }

    long setFibRgFcLcb2007FcPlcfBkfMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x530, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbPlcfBkfMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x534);
    }

    long setFibRgFcLcb2007LcbPlcfBkfMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x534, 4);
        return value;
    }

    long getFibRgFcLcb2007FcPlcfBklMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x538);
    }

    long setFibRgFcLcb2007FcPlcfBklMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x538, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbPlcfBklMoveFrom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x53C);
    }

    long setFibRgFcLcb2007LcbPlcfBklMoveFrom(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x53c, 4);
        return value;
    }

    /**
     * 0x540 = 0x528 + 0x18, so each MoveTo slot lies exactly one triple past its MoveFrom
     * counterpart.
     */
    long getFibRgFcLcb2007FcSttbfBkmkMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x540);
    }

    long setFibRgFcLcb2007FcSttbfBkmkMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x540, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbSttbfBkmkMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x544);
    }

    long setFibRgFcLcb2007LcbSttbfBkmkMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x544, 4);
        return value;
    }

    long getFibRgFcLcb2007FcPlcfBkfMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x548);
    }

    long setFibRgFcLcb2007FcPlcfBkfMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x548, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbPlcfBkfMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x54c);
    }

    long setFibRgFcLcb2007LcbPlcfBkfMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x54c, 4);
        return value;
    }

    long getFibRgFcLcb2007FcPlcfBklMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x550);
    }

    long setFibRgFcLcb2007FcPlcfBklMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x550, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbPlcfBklMoveTo() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x554);
    }

    long setFibRgFcLcb2007LcbPlcfBklMoveTo(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x554, 4);
        return value;
    }

    /**
     * The Unused1 and Unused2 pairs are read and written like every other pair here. Together they
     * take bytes 0x558 to 0x567.
     */
    long getFibRgFcLcb2007FcUnused1() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x558);
    }

    long setFibRgFcLcb2007FcUnused1(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x558, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbUnused1() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x55c);
    }

    long setFibRgFcLcb2007LcbUnused1(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x55c, 4);
        return value;
    }

    long getFibRgFcLcb2007FcUnused2() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x560);
    }

    long setFibRgFcLcb2007FcUnused2(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x560, 4);
        return value;
    }

    long getFibRgFcLcb2007LcbUnused2() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x564);
    }

    /**
     * This is the highest write here, covering bytes 0x564 to 0x567, so it is the one that fixes
     * the 0x568 minimum length of the array.
     */
    long setFibRgFcLcb2007LcbUnused2(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x564, 4);
        return value;
    }

};
