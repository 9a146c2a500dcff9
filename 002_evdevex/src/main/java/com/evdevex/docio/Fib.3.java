package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

// Accessors that read and write 4-byte unsigned values in the FibRgFcLcb97 blob,
// each at a fixed offset.
class Fib {

    /**
     * This array is not created in this class. It must be non-null and at least 472 bytes long
     * before any accessor runs, because the highest field touched here starts at offset 468 and
     * ends at byte 471.
     */
    private byte[] m_fibRgFcLcbBlob;

    /**
     * Every setter follows one pattern: convert the value, then copy exactly 4 bytes into the blob
     * at the field's offset. Only those 4 bytes change, so neighbouring fields are left as they
     * were. The setter returns the argument as given, not a re-read of the blob. For a value
     * outside 0..4294967295 the returned number can differ from what the matching getter later
     * reads.
     */
    long setFibRgFcLcb97LcbAutosaveSource(long value) throws Exception
    {
            // Only the first 4 bytes of the converted value are copied into the blob, so which
            // bits of the long survive depends on the byte order getBytes uses with its second
            // argument. Every setter in this class uses the same conversion, so getter and setter
            // agree on layout.
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 284, 4);
            return value;
    }
    /**
     * Getters read 4 bytes as an unsigned 32-bit value and return it in a long. A field holding
     * all four bytes set comes back as 4294967295, not -1.
     */
    long getFibRgFcLcb97FcGrpXstAtnOwners() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 288);
    }
    /**
     * Offsets are literals repeated in each getter and setter. If one side of a pair is changed
     * alone, the setter writes into a neighbouring field while the getter still reads the old
     * place. For example, writing at 292 here would overwrite LcbGrpXstAtnOwners.
     */
    long setFibRgFcLcb97FcGrpXstAtnOwners(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 288, 4);
            return value;
    }
    /**
     * Fields come in Fc/Lcb pairs. The Fc field sits first and its Lcb field follows 4 bytes
     * later. Each pair spans 8 bytes: FcGrpXstAtnOwners at 288..291, LcbGrpXstAtnOwners at
     * 292..295, and the next pair starts at 296.
     */
    long getFibRgFcLcb97LcbGrpXstAtnOwners() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 292);
    }
    long setFibRgFcLcb97LcbGrpXstAtnOwners(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 292, 4);
            return value;
    }
    long getFibRgFcLcb97FcSttbfAtnBkmk() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 296);
    }
    long setFibRgFcLcb97FcSttbfAtnBkmk(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 296, 4);
            return value;
    }
    long getFibRgFcLcb97LcbSttbfAtnBkmk() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 300);
    }
    long setFibRgFcLcb97LcbSttbfAtnBkmk(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 300, 4);
            return value;
    }
    /**
     * The Unused2 pair still occupies bytes 304..311 of the blob, and the next pair (Unused3)
     * begins at 312. Writing here changes only those 8 bytes.
     */
    long getFibRgFcLcb97FcUnused2() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 304);
    }
    long setFibRgFcLcb97FcUnused2(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 304, 4);
            return value;
    }
    long getFibRgFcLcb97LcbUnused2() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 308);
    }
    long setFibRgFcLcb97LcbUnused2(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 308, 4);
            return value;
    }
    long getFibRgFcLcb97FcUnused3() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 312);
    }
    long setFibRgFcLcb97FcUnused3(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 312, 4);
            return value;
    }
    long getFibRgFcLcb97LcbUnused3() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 316);
    }
    long setFibRgFcLcb97LcbUnused3(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 316, 4);
            return value;
    }
    /**
     * The two PlcSpa pairs are adjacent: Mom at 320..327 and Hdr at 328..335.
     */
    long getFibRgFcLcb97FcPlcSpaMom() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 320);
    }
    long setFibRgFcLcb97FcPlcSpaMom(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 320, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcSpaMom() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 324);
    }
    long setFibRgFcLcb97LcbPlcSpaMom(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 324, 4);
            return value;
    }
    long getFibRgFcLcb97FcPlcSpaHdr() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 328);
    }
    long setFibRgFcLcb97FcPlcSpaHdr(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 328, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcSpaHdr() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 332);
    }
    long setFibRgFcLcb97LcbPlcSpaHdr(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 332, 4);
            return value;
    }
    /**
     * The two PlcfAtn pairs are adjacent: Bkf at 336..343 and Bkl at 344..351.
     */
    long getFibRgFcLcb97FcPlcfAtnBkf() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 336);
    }
    long setFibRgFcLcb97FcPlcfAtnBkf(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 336, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcfAtnBkf() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 340);
    }
    long setFibRgFcLcb97LcbPlcfAtnBkf(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 340, 4);
            return value;
    }
    long getFibRgFcLcb97FcPlcfAtnBkl() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 344);
    }
    long setFibRgFcLcb97FcPlcfAtnBkl(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 344, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcfAtnBkl() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 348);
    }
    long setFibRgFcLcb97LcbPlcfAtnBkl(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 348, 4);
            return value;
    }
    long getFibRgFcLcb97FcPms() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 352);
    }
    long setFibRgFcLcb97FcPms(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 352, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPms() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 356);
    }
    long setFibRgFcLcb97LcbPms(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 356, 4);
            return value;
    }
    long getFibRgFcLcb97FcFormFldSttbs() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 360);
    }
    long setFibRgFcLcb97FcFormFldSttbs(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 360, 4);
            return value;
    }
    long getFibRgFcLcb97LcbFormFldSttbs() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 364);
    }
    long setFibRgFcLcb97LcbFormFldSttbs(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 364, 4);
            return value;
    }
    /**
     * The two Plcfend pairs are adjacent: Ref at 368..375 and Txt at 376..383.
     */
    long getFibRgFcLcb97FcPlcfendRef() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 368);
    }
    long setFibRgFcLcb97FcPlcfendRef(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 368, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcfendRef() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 372);
    }
    long setFibRgFcLcb97LcbPlcfendRef(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 372, 4);
            return value;
    }
    long getFibRgFcLcb97FcPlcfendTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 376);
    }
    long setFibRgFcLcb97FcPlcfendTxt(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 376, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcfendTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 380);
    }
    long setFibRgFcLcb97LcbPlcfendTxt(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 380, 4);
            return value;
    }
    long getFibRgFcLcb97FcPlcfFldEdn() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 384);
    }
    long setFibRgFcLcb97FcPlcfFldEdn(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 384, 4);
            return value;
    }
    long getFibRgFcLcb97LcbPlcfFldEdn() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 388);
    }
    long setFibRgFcLcb97LcbPlcfFldEdn(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 388, 4);
            return value;
    }
    /**
     * The Unused4 pair occupies bytes 392..399, so FcDggInfo starts at 400.
     */
    long getFibRgFcLcb97FcUnused4() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 392);
    }
    long setFibRgFcLcb97FcUnused4(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 392, 4);
            return value;
    }
    long getFibRgFcLcb97LcbUnused4() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 396);
    }
    long setFibRgFcLcb97LcbUnused4(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 396, 4);
            return value;
    }
    long getFibRgFcLcb97FcDggInfo() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 400);
    }
    long setFibRgFcLcb97FcDggInfo(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 400, 4);
            return value;
    }
    long getFibRgFcLcb97LcbDggInfo() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 404);
    }
    long setFibRgFcLcb97LcbDggInfo(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 404, 4);
            return value;
    }
    long getFibRgFcLcb97FcSttbfRMark() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 408);
    }
    long setFibRgFcLcb97FcSttbfRMark(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 408, 4);
            return value;
    }
    long getFibRgFcLcb97LcbSttbfRMark() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 412);
    }
    long setFibRgFcLcb97LcbSttbfRMark(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 412, 4);
            return value;
    }
    /**
     * The Caption pair (416..423) is followed directly by the AutoCaption pair (424..431). Their
     * offsets differ by 8, not 4.
     */
    long getFibRgFcLcb97FcSttbfCaption() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 416);
    }
    long setFibRgFcLcb97FcSttbfCaption(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 416, 4);
            return value;
    }
    long getFibRgFcLcb97LcbSttbfCaption() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 420);
    }
    long setFibRgFcLcb97LcbSttbfCaption(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 420, 4);
            return value;
    }
    long getFibRgFcLcb97FcSttbfAutoCaption() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 424);
    }
    long setFibRgFcLcb97FcSttbfAutoCaption(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 424,4);
            return value;
    }
    long getFibRgFcLcb97LcbSttbfAutoCaption() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 428);
    }
    long setFibRgFcLcb97LcbSttbfAutoCaption(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 428, 4);
            return value;
    }
    long getFibRgFcLcb97FcPlcfWkb() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 432);
    }

    long setFibRgFcLcb97FcPlcfWkb(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 432, 4);
            return value;
    }

    long getFibRgFcLcb97LcbPlcfWkb() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 436);

    }

    long setFibRgFcLcb97LcbPlcfWkb(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 436, 4);
            return value;
    }

    long getFibRgFcLcb97FcPlcfSpl() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 440);
    }

    long setFibRgFcLcb97FcPlcfSpl(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 440, 4);
            return value;
    }

    long getFibRgFcLcb97LcbPlcfSpl() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 444);
    }

    long setFibRgFcLcb97LcbPlcfSpl(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 444, 4);
            return value;
    }

    /**
     * The Plcftxbx, PlcfFldTxbx and PlcfHdrtxbx pairs are contiguous, starting at 448, 456 and
     * 464.
     */
    long getFibRgFcLcb97FcPlcftxbxTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 448);
    }

    long setFibRgFcLcb97FcPlcftxbxTxt(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 448, 4);
            return value;
    }

    long getFibRgFcLcb97LcbPlcftxbxTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 452);
    }

    long setFibRgFcLcb97LcbPlcftxbxTxt(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 452, 4);
            return value;
    }

    long getFibRgFcLcb97FcPlcfFldTxbx() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 456);
    }

    long setFibRgFcLcb97FcPlcfFldTxbx(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 456, 4);
            return value;
    }

    long getFibRgFcLcb97LcbPlcfFldTxbx() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 460);
    }

    long setFibRgFcLcb97LcbPlcfFldTxbx(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 460, 4);
            return value;
    }

    long getFibRgFcLcb97FcPlcfHdrtxbxTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 464);
    }

    long setFibRgFcLcb97FcPlcfHdrtxbxTxt(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 464, 4);
            return value;
    }

    /**
     * This reads bytes 468..471, the end of the range these accessors cover. A blob shorter than
     * 472 bytes cannot supply this field.
     */
    long getFibRgFcLcb97LcbPlcfHdrtxbxTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 468);
    }

}
