package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

// Accessors that read and write 32-bit offset and length entries of the
// FibRgFcLcb97 block, stored in a byte blob.
class Fib {
    /**
     * Backing bytes for the whole block. Every accessor indexes into it at a fixed literal offset
     * and does no bounds check of its own. It must be assigned before any accessor is called, and
     * it must hold at least 288 bytes, because the last entry read starts at 284 and is four bytes
     * long.
     */
    private byte[] m_fibRgFcLcbBlob;

    /**
     * Every setter follows one pattern: convert the value to bytes, then copy exactly four of them
     * to the entry's offset. Neighbouring entries are left untouched. Only the first four bytes of
     * the conversion are stored, so any part of the value those bytes cannot hold is dropped
     * rather than rejected.
     */
    long setFibRgFcLcb97FcPlcfBteChpx(long value) throws Exception {
        // The same flag is passed in every setter. Changing it here alone would write this entry
        // in a different layout from all the others, and from what the getters read back.
        byte[] bytes = BitConverterSupport.getBytes(value, true); 
        // Writes into the existing array in place rather than replacing it, so the blob changes as
        // soon as the setter runs.
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 96, 4);
        // Returns the argument as given, not a re-read of the stored bytes. A negative value, or
        // one above 32 bits, comes back unchanged here, but a later getter on the same entry will
        // return a different number.
        return value;
    }

    /**
     * Getters read the four bytes at the entry's offset as an unsigned 32-bit number. The result
     * is always between 0 and 4294967295 and never negative, even though the return type is long.
     */
    long getFibRgFcLcb97LcbPlcfBteChpx() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 100); 
    }

    /**
     * Entries come in eight-byte pairs: the Fc offset entry first, then its Lcb length entry four
     * bytes later. Here the offset sits at 96 and the length at 100, and the next pair starts at
     * 104.
     */
    long setFibRgFcLcb97LcbPlcfBteChpx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 100, 4);
        return value;
    }

    /**
     * Every Fc entry below lies at 96 plus a multiple of 8, and its Lcb entry lies at that Fc plus
     * 4. For example, FcDop is at 248 and pairs with LcbDop at 252.
     */
    long getFibRgFcLcb97FcPlcfBtePapx() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 104); 
    }

    /**
     * A getter and setter for the same entry must name the same offset. If they differ, the setter
     * silently overwrites another entry and the getter silently reads one.
     */
    long setFibRgFcLcb97FcPlcfBtePapx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 104, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfBtePapx() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 108); 
    }

    long setFibRgFcLcb97LcbPlcfBtePapx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 108, 4);
        return value;
    }

    /**
     * Since every offset is a literal, no entry depends on the position of another accessor in
     * this class. Adding, removing or reordering methods moves no data; only editing a number
     * does.
     */
    long getFibRgFcLcb97FcPlcfSea() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 112);
    }

    long setFibRgFcLcb97FcPlcfSea(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 112, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfSea() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 116);
    }

    long setFibRgFcLcb97LcbPlcfSea(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 116, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbfFfn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 120);
    }

    long setFibRgFcLcb97FcSttbfFfn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 120, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbfFfn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 124);
    }

    long setFibRgFcLcb97LcbSttbfFfn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 124, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfFldMom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 128);
    }

    long setFibRgFcLcb97FcPlcfFldMom(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 128, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfFldMom() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 132);
    }

    long setFibRgFcLcb97LcbPlcfFldMom(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 132, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfFldHdr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 136);
    }

    long setFibRgFcLcb97FcPlcfFldHdr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 136, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfFldHdr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 140);
    }

    long setFibRgFcLcb97LcbPlcfFldHdr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 140, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfFldFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 144);
    }

    long setFibRgFcLcb97FcPlcfFldFtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 144, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfFldFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 148);
    }

    long setFibRgFcLcb97LcbPlcfFldFtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 148, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfFldAtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 152);
    }

    long setFibRgFcLcb97FcPlcfFldAtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 152, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfFldAtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 156);
    }

    long setFibRgFcLcb97LcbPlcfFldAtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 156, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfFldMcr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 160);
    }

    long setFibRgFcLcb97FcPlcfFldMcr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 160, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfFldMcr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 164);
    }

    long setFibRgFcLcb97LcbPlcfFldMcr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 164, 4);
        return value;
    }

    /**
     * Offsets keep rising by four with no gaps from 96 onward, so an offset that breaks the
     * sequence here means two accessors share bytes.
     */
    long getFibRgFcLcb97FcSttbfBkmk() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 168);
    }

    long setFibRgFcLcb97FcSttbfBkmk(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 168, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbfBkmk() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 172);
    }

    long setFibRgFcLcb97LcbSttbfBkmk(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 172, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfBkf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 176);
    }

    long setFibRgFcLcb97FcPlcfBkf(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 176, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfBkf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 180);
    }

    long setFibRgFcLcb97LcbPlcfBkf(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 180, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfBkl() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 184);
    }

    long setFibRgFcLcb97FcPlcfBkl(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 184, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfBkl() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 188);
    }

    long setFibRgFcLcb97LcbPlcfBkl(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 188, 4);
        return value;
    }

    long getFibRgFcLcb97FcCmds() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 192); 
    }

    long setFibRgFcLcb97FcCmds(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 192, 4);
        return value; 
    }

    long getFibRgFcLcb97LcbCmds() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 196); 
    }

    long setFibRgFcLcb97LcbCmds(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 196, 4);
        return value;
    }

    /**
     * The Unused1 pair still occupies bytes 200 to 207 and is read and written like any other
     * entry. Keeping it in place keeps the following offsets, 208 onward, aligned with the block.
     */
    long getFibRgFcLcb97FcUnused1() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 200);
    }

    long setFibRgFcLcb97FcUnused1(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 200, 4);
        return value;
    }

    long getFibRgFcLcb97LcbUnused1() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 204);
    }

    long setFibRgFcLcb97LcbUnused1(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 204, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbfMcr() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 208);
    }

    long setFibRgFcLcb97FcSttbfMcr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 208, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbfMcr() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 212); 
    }

    long setFibRgFcLcb97LcbSttbfMcr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 212, 4);
        return value;
    }

    long getFibRgFcLcb97FcPrDrvr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 216);
    }

    long setFibRgFcLcb97FcPrDrvr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 216, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPrDrvr() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 220);
    }

    long setFibRgFcLcb97LcbPrDrvr(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 220, 4);
        return value;
    }

    long getFibRgFcLcb97FcPrEnvPort() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 224); 
    }

    long setFibRgFcLcb97FcPrEnvPort(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 224, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPrEnvPort() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 228); 
    }

    long setFibRgFcLcb97LcbPrEnvPort(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 228, 4);
        return value;
    }

    long getFibRgFcLcb97FcPrEnvLand() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 232);
    }

    long setFibRgFcLcb97FcPrEnvLand(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 232, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPrEnvLand() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 236); 
    }

    long setFibRgFcLcb97LcbPrEnvLand(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 236, 4);
        return value; 
    }

    long getFibRgFcLcb97FcWss() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 240);
    }

    long setFibRgFcLcb97FcWss(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 240, 4);
        return value;
    }

    long getFibRgFcLcb97LcbWss() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 244);
    }

    long setFibRgFcLcb97LcbWss(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 244, 4);
        return value;
    }

    /**
     * Values returned by these getters are raw numbers from the blob. Nothing in this class checks
     * that an offset and its length stay inside any stream, or that a length of zero is handled.
     */
    long getFibRgFcLcb97FcDop() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 248);
    }

    long setFibRgFcLcb97FcDop(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 248, 4);
        return value;
    }

    long getFibRgFcLcb97LcbDop() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 252);
    }

    long setFibRgFcLcb97LcbDop(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 252, 4);
        return value;
    }

    long getFibRgFcLcb97FcSttbfAssoc() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 256); 
    }

    long setFibRgFcLcb97FcSttbfAssoc(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 256, 4);
        return value;
    }

    long getFibRgFcLcb97LcbSttbfAssoc() throws Exception {  
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 260);
    }

    long setFibRgFcLcb97LcbSttbfAssoc(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 260, 4);
        return value;
    }

    long getFibRgFcLcb97FcClx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 264);
    }

    long setFibRgFcLcb97FcClx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 264, 4);
        return value;
    }

    long getFibRgFcLcb97LcbClx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 268);
    }

    long setFibRgFcLcb97LcbClx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 268, 4);
        return value;
    }

    long getFibRgFcLcb97FcPlcfPgdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 272);
    }

    long setFibRgFcLcb97FcPlcfPgdFtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 272, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfPgdFtn() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 276);
    }

    long setFibRgFcLcb97LcbPlcfPgdFtn(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 276, 4);
        return value;
    }

    /**
     * Last pair in this class. The Lcb entry at 284 ends at byte 288, which is the minimum blob
     * size every accessor here relies on.
     */
    long getFibRgFcLcb97FcAutosaveSource() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 280);
    }

    long setFibRgFcLcb97FcAutosaveSource(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 280, 4);
        return value;
    }

    long getFibRgFcLcb97LcbAutosaveSource() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 284);
    }
}
