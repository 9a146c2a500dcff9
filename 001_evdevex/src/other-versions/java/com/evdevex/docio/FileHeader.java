/*
 * Holds the fixed 512-byte header block at the start of a sector-based container. One constructor
 * fills defaults for a new header. The other checks a stream's length and leading 8-byte
 * signature, then parses every field from a 512-byte buffer at fixed offsets. serialize and write
 * lay the same fields back out in the same order: serialize at the stream's current position using
 * the private little-endian helpers, and write after seeking to position 0 using
 * BitConverterSupport. The sector shift drives getSectorSize and getSectorOffset, which map a
 * sector index to a byte position after the header, and the static checkSignature probes a stream
 * without moving it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.UUID;

class FileHeader {

    /**
     * Byte length of the whole header, and the base added in getSectorOffset, so sector 0 begins
     * right after it. The field layout fills it exactly: 8 signature + 16 class id + 6 shorts (12)
     * + 10 ints (40) = 76 bytes, plus 109 four-byte FAT entries (436) = 512.
     */
    public static final int HeaderSize = 512;
    private static final int SignatureSize = 0x8;

    /**
     * Expected leading bytes, filled once by the static block. Every default header copies them
     * and checkSignature compares against them byte by byte.
     */
    private static byte[] DefaultSignature;

    /**
     * Package-visible field widths used to advance the running offset in every parse and write
     * sequence.
     */
    static final int ShortSize = 2;
    static final int IntSize = 4;

    static {
        try {

            DefaultSignature = new byte[] {(byte) 0xd0, (byte) 0xcf, 0x11, (byte) 0xe0,
                    (byte) 0xa1, (byte) 0xb1, 0x1a, (byte) 0xe1};
        } catch (Exception exc) {

        }
    }

    /**
     * Always 8 bytes. The default constructor copies DefaultSignature into it; the reading
     * constructor copies the stream's first 8 bytes and rejects them if they differ.
     */
    private byte[] m_arrSignature;
    private UUID m_classId;
    private int m_usMinorVersion;
    private int m_usDllVersion;
    private int m_usByteOrder;
    private int m_usSectorShift;
    private int m_usMiniSectorShift;
    private int m_usReserved;
    private long m_uiReserved1;
    private long m_uiReserved2;
    private int m_iFatSectorsNumber;
    private int m_iDirectorySectorStart;
    private int m_iSignature;
    private long m_uiMiniSectorCutoff;
    private int m_iMiniFastStart;
    private int m_iMiniFatNumber;
    private int m_iDifStart;
    private int m_iDifNumber;
    /**
     * 109 int entries taking the last 436 bytes of the header. getFatStart hands out this same
     * array, so edits made through it are emitted by serialize and write.
     */
    private int[] m_arrFatStart;

    public FileHeader() throws Exception {

        try {
            m_arrSignature = new byte[SignatureSize];
        } catch (Exception e) {
        }

        try {
            m_classId = new UUID(0, 0);
        } catch (Exception exc) {
        }

        // Defaults for a new header; reserved fields and counters are left at 0. The reading
        // constructor sets the same values and then overwrites each of them from the buffer.
        m_usMinorVersion = 0x3E;
        m_usDllVersion = 0x3;
        m_usByteOrder = 0xfffe;
        m_usSectorShift = 0x9;
        m_usMiniSectorShift = 0x6;
        m_iDirectorySectorStart = -1;
        m_uiMiniSectorCutoff = 0x1000;
        m_iMiniFastStart = -2;
        m_iDifStart = -2;
        try {
            m_arrFatStart = new int[0x6d];
        } catch (Exception exc) {
        }

        ArraySupport.blockCopy(DefaultSignature,0,
               m_arrSignature, 0, SignatureSize);
    }

    /**
     * Parses a header from the stream's current position. Defaults are set first, then the stream
     * is checked: null gives NullPointerException, and a total length below 512 gives
     * CompoundFileException before anything is read.
     */
    public FileHeader(StreamSupport stream) throws Exception {

        try {
            m_arrSignature = new byte[SignatureSize];
        } catch (Exception exc) {

        }

        try {
            m_classId = new UUID(0, 0);
        } catch (Exception exc) {

        }

        m_usMinorVersion = 0x3E;
        m_usDllVersion = 0x3;
        m_usByteOrder = 0xfffe;
        m_usSectorShift = 0x9;
        m_usMiniSectorShift = 0x6;
        m_iDirectorySectorStart = -1;
        m_uiMiniSectorCutoff = 0x1000;
        m_iMiniFastStart = -2;
        m_iDifStart = -2;

        try {
            m_arrFatStart = new int[0x6D];
        } catch (Exception exc) {
        }

        if (stream == null) {
            throw new NullPointerException("stream");
        }

        if (stream.getLength() < HeaderSize) {
            throw new CompoundFileException();
        }

        final byte[] arrBuffer = new byte[0x200];
        // All 512 bytes are read in one call, and every later field is sliced from this buffer
        // rather than from the stream.
        stream.read(arrBuffer, 0, HeaderSize);

        ArraySupport.blockCopy(arrBuffer, 0, m_arrSignature, 0, SignatureSize);
        // The signature is validated before any other field is decoded, so a stream with different
        // leading bytes fails here with CompoundFileException.
        checkSignature();

        // iOffset walks the buffer in field order, and each read is followed by advancing
        // ShortSize or IntSize. Reordering or dropping a step shifts every following field. The
        // offset is 24 after the class id, 36 after the six shorts and 76 after the ten ints.
        int iOffset = SignatureSize;
        final int GuidSize = 16;

        final byte[] arrClassId = new byte[GuidSize];
        ArraySupport.blockCopy(arrBuffer, iOffset, arrClassId, 0, GuidSize);
        iOffset += GuidSize;

        m_classId = GuidSupport.create(arrClassId);

        // Values read with toUInt16 land in ints and those read with toUInt32 in longs, wider than
        // the stored 2 and 4 bytes.
        m_usMinorVersion = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_usDllVersion = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_usByteOrder = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_usSectorShift = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_usMiniSectorShift = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_usReserved = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        iOffset += ShortSize;
        m_uiReserved1 = BitConverterSupport.toUInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_uiReserved2 = BitConverterSupport.toUInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iFatSectorsNumber = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iDirectorySectorStart = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iSignature = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_uiMiniSectorCutoff = BitConverterSupport.toUInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iMiniFastStart = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iMiniFatNumber = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iDifStart = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;
        m_iDifNumber = BitConverterSupport.toInt32(arrBuffer, iOffset);
        iOffset += IntSize;

        // The remaining 436 bytes (109 entries × 4), starting at offset 76, fill m_arrFatStart and
        // end exactly at byte 512.
        ArraySupport.blockCopy(arrBuffer, iOffset,
                m_arrFatStart, 0, Array.getLength(m_arrFatStart) * 4);
    }

    /**
     * Writes the 512-byte header at the stream's current position without seeking, so the caller
     * must position the stream first. It mirrors the reading constructor's layout field for field,
     * using writeUInt16, writeUInt32 and writeInt32, which put the low byte first.
     */
    public void serialize(StreamSupport stream) throws Exception {
        if (stream == null) {
            throw new NullPointerException("stream");
        }

        final byte[] arrBuffer = new byte[0x200];
        ArraySupport.blockCopy(m_arrSignature, 0, arrBuffer, 0, SignatureSize);
        int iOffset = SignatureSize;
        final int GuidSize = 16;

        // The class id takes the 16 bytes right after the signature, the same place the reading
        // constructor takes them from.
        final byte[] arrClassId = GuidSupport.toByteArray(m_classId);
        ArraySupport.blockCopy(arrClassId, 0, arrBuffer, iOffset, GuidSize);
        iOffset += GuidSize;

        writeUInt16(arrBuffer, iOffset, m_usMinorVersion);
        iOffset += ShortSize;
        writeUInt16(arrBuffer, iOffset, m_usDllVersion);
        iOffset += ShortSize;
        writeUInt16(arrBuffer, iOffset, m_usByteOrder);
        iOffset += ShortSize;
        writeUInt16(arrBuffer, iOffset, m_usSectorShift);
        iOffset += ShortSize;
        writeUInt16(arrBuffer, iOffset, m_usMiniSectorShift);
        iOffset += ShortSize;
        writeUInt16(arrBuffer, iOffset, m_usReserved);
        iOffset += ShortSize;
        writeUInt32(arrBuffer, iOffset, m_uiReserved1);
        iOffset += IntSize;
        writeUInt32(arrBuffer, iOffset, m_uiReserved2);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iFatSectorsNumber);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iDirectorySectorStart);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iSignature);
        iOffset += IntSize;
        writeUInt32(arrBuffer, iOffset, m_uiMiniSectorCutoff);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iMiniFastStart);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iMiniFatNumber);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iDifStart);
        iOffset += IntSize;
        writeInt32(arrBuffer, iOffset, m_iDifNumber);
        iOffset += IntSize;

        // Copies the 109 FAT entries as 436 bytes into offsets 76 to 511, so every byte of the
        // buffer is written.
        ArraySupport.blockCopy(m_arrFatStart, 0, arrBuffer, iOffset,
                Array.getLength(m_arrFatStart) * 4);
        stream.write(arrBuffer, 0, HeaderSize);
    }

    /**
     * Reports whether the stream holds DefaultSignature at its current position. It reads 8 bytes
     * and then restores the saved position, so callers can probe and then parse from the same
     * place. A null stream, or a read returning fewer than 8 bytes, yields false rather than an
     * exception.
     */
    public static boolean checkSignature(StreamSupport stream) throws Exception {
        boolean bResult = false;

        if (stream != null) {
            final byte[] arrBuffer = new byte[SignatureSize];
            final long lPos = stream.getPosition();

            if (stream.read(arrBuffer, 0, SignatureSize) == SignatureSize) {
                bResult = checkSignature(arrBuffer);
            }

            stream.setPosition(lPos);
        }

        return bResult;
    }

    /**
     * Instance form used by the reading constructor; it turns a mismatch into
     * CompoundFileException instead of a boolean.
     */
    private void checkSignature() throws Exception {
        if (!checkSignature(m_arrSignature)) {
            throw new CompoundFileException("Wrong signature");
        }
    }

    /**
     * True only for a non-null array of exactly 8 bytes that matches DefaultSignature at every
     * index; the first differing byte ends the loop. Both sides go through Byte.toUnsignedInt, so
     * 0xd0 compares as 208 against 208.
     */
    private static boolean checkSignature(byte[] arrSignature) throws Exception {
        boolean bResult = false;

        if ((arrSignature != null)
                && (Array.getLength(arrSignature) == SignatureSize)) {
            bResult = true;

            for (int i = 0; i < SignatureSize; i++) {
                if (Byte.toUnsignedInt(arrSignature[i]) != Byte.toUnsignedInt(DefaultSignature[i])) {
                    bResult = false;
                    break;
                }
            }
        }

        return bResult;
    }

    /**
     * Stores the low 16 bits, low byte first, and drops any bits above 16. For example, 0xfffe
     * gives buffer[offset] = 0xfe and buffer[offset + 1] = 0xff. offset must leave room for 2
     * bytes.
     */
    private void writeUInt16(byte[] buffer, int offset, int value) throws Exception {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }

        buffer[offset] = (byte) (value & 0xFF);
        buffer[offset + 1] = (byte) ((value & 0xFF00) >> 8);
    }

    /**
     * Stores the low 32 bits of the long, low byte first, by masking and shifting one byte at a
     * time; higher bits are ignored. For example, 0x1000 becomes 00 10 00 00.
     */
    private void writeUInt32(byte[] buffer, int offset, long value)
            throws Exception {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }

        buffer[offset] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 1] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 2] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 3] = (byte) (value & 0xFF);
        value >>= 8;
    }

    /**
     * Same low-byte-first order for a signed int. The arithmetic shift keeps the sign bits, so -2
     * becomes fe ff ff ff.
     */
    private void writeInt32(byte[] buffer, int offset, int value) throws Exception {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }

        buffer[offset] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 1] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 2] = (byte) (value & 0xFF);
        value >>= 8;
        buffer[offset + 3] = (byte) (value & 0xFF);
        value >>= 8;
    }

    /**
     * Derived from the sector shift rather than stored. The default shift 9 gives 1 << 9 = 512
     * bytes; a header read with shift 12 gives 4096.
     */
    public int getSectorSize() throws Exception {
        return 1 << m_usSectorShift;
    }

    public int getMinorVersion() throws Exception {
        return m_usMinorVersion;
    }

    public int getDllVersion() throws Exception {
        return m_usDllVersion;
    }

    public int getByteOrder() throws Exception {
        return m_usByteOrder;
    }

    public int getSectorShift() throws Exception {
        return m_usSectorShift;
    }

    public int getMiniSectorShift() throws Exception {
        return m_usMiniSectorShift;
    }

    public int getReserved() throws Exception {
        return m_usReserved;
    }

    public long getReserved1() throws Exception {
        return m_uiReserved1;
    }

    public long getReserved2() throws Exception {
        return m_uiReserved2;
    }

    public int getFatSectorsNumber() throws Exception {
        return m_iFatSectorsNumber;
    }

    /**
     * The setters in this class store the value unchecked and return it unchanged.
     */
    public int setFatSectorsNumber(int value) throws Exception {
        m_iFatSectorsNumber = value;
        return value;
    }

    public int getDirectorySectorStart() throws Exception {
        return m_iDirectorySectorStart;
    }

    public int setDirectorySectorStart(int value) throws Exception {
        m_iDirectorySectorStart = value;
        return value;
    }

    public int getSignature() throws Exception {
        return m_iSignature;
    }

    public long getMiniSectorCutoff() throws Exception {
        return m_uiMiniSectorCutoff;
    }

    public int getMiniFastStart() throws Exception {
        return m_iMiniFastStart;
    }

    public int setMiniFastStart(int value) throws Exception {
        m_iMiniFastStart = value;
        return value;
    }

    public int getMiniFatNumber() throws Exception {
        return m_iMiniFatNumber;
    }

    public int setMiniFatNumber(int value) throws Exception {
        m_iMiniFatNumber = value;
        return value;
    }

    public int getDifStart() throws Exception {
        return m_iDifStart;
    }

    public int setDifStart(int value) throws Exception {
        m_iDifStart = value;
        return value;
    }

    public int getDifNumber() throws Exception {
        return m_iDifNumber;
    }

    public int setDifNumber(int value) throws Exception {
        m_iDifNumber = value;
        return value;
    }

    /**
     * Returns the live array, not a copy, so writes into it change what serialize and write emit.
     */
    public int[] getFatStart() throws Exception {
        return m_arrFatStart;
    }

    /**
     * Same layout as serialize, but each field is converted by BitConverterSupport.getBytes and
     * copied in. The stream is moved to position 0 before the 512 bytes are written, so the header
     * lands at the start of the stream regardless of where the caller left it.
     */
    void write(StreamSupport stream) throws Exception {
        final byte[] arrBuffer = new byte[0x200];
        byte[] arrTemp;

        ArraySupport.blockCopy(m_arrSignature, 0, arrBuffer, 0, SignatureSize);
        int iOffset = SignatureSize;
        final int GuidSize = 16;

        arrTemp = GuidSupport.toByteArray(m_classId);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, GuidSize);
        iOffset += GuidSize;

        // Only the first ShortSize or IntSize bytes of each getBytes result are copied, so every
        // field keeps its 2- or 4-byte width here whatever length getBytes returns.
        arrTemp = BitConverterSupport.getBytes(m_usMinorVersion, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_usDllVersion, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_usByteOrder, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_usSectorShift, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_usMiniSectorShift, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_usReserved, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
        iOffset += ShortSize;

        arrTemp = BitConverterSupport.getBytes(m_uiReserved1, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_uiReserved2, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iFatSectorsNumber);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iDirectorySectorStart);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iSignature);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_uiMiniSectorCutoff, true);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iMiniFastStart);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iMiniFatNumber);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iDifStart);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        arrTemp = BitConverterSupport.getBytes(m_iDifNumber);
        ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
        iOffset += IntSize;

        ArraySupport.blockCopy(m_arrFatStart, 0, arrBuffer, iOffset,
                Array.getLength(m_arrFatStart) * IntSize);
        // Only the first 512 bytes are overwritten; sector data after the header is left as it is.
        stream.setPosition(0);
        stream.write(arrBuffer, 0, HeaderSize);
    }

    /**
     * Byte position of a sector: the index is shifted by the sector shift (multiplied by the
     * sector size) and the header size is added. With shift 9, sector 3 starts at 3 × 512 + 512 =
     * 2048.
     */
    long getSectorOffset(int sectorIndex) throws Exception {
        return (sectorIndex << m_usSectorShift) + HeaderSize;
    }

    /**
     * Same mapping with a caller-supplied base instead of HeaderSize; sector 3 with shift 9 and
     * base 0 gives 1536.
     */
    long getSectorOffset(int sectorIndex, int headerSize) throws Exception {
        return (sectorIndex << m_usSectorShift) + headerSize;
    }
}
