/*
 * Reads, holds and writes the fixed 512-byte header that opens the container file, and checks its
 * eight-byte signature. The stream constructor first applies the same defaults as a new header. It
 * then rejects streams shorter than 512 bytes, copies and checks the signature, and decodes each
 * field in sequence by advancing a running offset. serialize and write lay the same fields out
 * again in the same order: serialize writes at the stream's current position, and write seeks to
 * position zero first. The static checkSignature peeks at a stream without moving it, and
 * getSectorOffset turns a sector index into a byte position using the sector shift.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class FileHeader
{
    //#region Fields
        public static final int HeaderSize = 512;
        /**
         * Length of the prefix at offset 0; every other field is located relative to the end of
         * it.
         */
        private static final int SignatureSize = 8;
    
        /**
         * Expected signature bytes, shared by the default constructor, which copies them into a
         * new header, and by the byte-array checkSignature, which compares against them.
         */
        private static byte[] DefaultSignature;
    //#endregion
    
    static
    {
        try
        {
            DefaultSignature = new byte[] { (byte)0xD0, (byte)0xCF, (byte)0x11, (byte)0xE0, (byte)0xA1, (byte)0xB1,
                                           (byte)0x1A, (byte)0xE1 };
        }
        catch (Exception exception)
        {
        }
    }
    
    /**
     * Widths in bytes of the 16-bit and 32-bit header fields, used to advance the running offset
     * in the reader and in both writers.
     */
    static final int ShortSize = 2;
    
    static final int IntSize = 4;
    
    //#region Fields
    
        private byte[] m_arrSignature;
    
        /**
         * Class identifier occupying the 16 bytes right after the signature, converted from and to
         * bytes by GuidSupport.
         */
        private java.util.UUID m_classId;             
                                      
        /**
         * The 16-bit fields are held in ints; writeUInt16 keeps only the low two bytes of each
         * when serializing.
         */
        private int m_usMinorVersion;
        private int m_usDllVersion;
        private int m_usByteOrder;
        /**
         * Exponent of the sector size, used by getSectorSize and by both getSectorOffset
         * overloads.
         */
        private int m_usSectorShift;
        private int m_usMiniSectorShift;
        private int m_usReserved;
        /**
         * The 32-bit fields read with toUInt32 are held in longs; writeUInt32 emits only their low
         * four bytes.
         */
        private long m_uiReserved1;
        private long m_uiReserved2;
        private int m_iFatSectorsNumber;
        /**
         * Index of the first directory sector; -1 until it is read from a stream or set through
         * setDirectorySectorStart.
         */
        private int m_iDirectorySectorStart;
        private int m_iSignature;
    
        /**
         * Defaults to 0x1000, which is 4096.
         */
        private long m_uiMiniSectorCutoff;
        private int m_iMiniFastStart;
        private int m_iMiniFatNumber;
        private int m_iDifStart;
        private int m_iDifNumber;
    
        /**
         * Entries kept inside the header itself, copied IntSize bytes each starting at offset 76,
         * the byte after m_iDifNumber; the array length is DIF.SectorsInHeader.
         */
        private int[] m_arrFatStart;
    //#endregion
    
    //#region Constructor
        FileHeader()
            throws Exception
        {
            try
            {
                m_arrSignature = new byte[SignatureSize];
            } catch (Exception exception)
            {
            }
    
            try
            {
                m_classId = new java.util.UUID(0L, 0L);
            } catch (Exception exception1)
            {
            }
            // Defaults for a new header; the stream constructor applies the same values and then
            // overwrites them from the buffer.
            m_usMinorVersion = 0x003E;
            m_usDllVersion = 0x0003;
            m_usByteOrder = 0xFFFE;
            m_usSectorShift = 0x0009;
            m_usMiniSectorShift = 0x0006;
            m_iDirectorySectorStart = -1;
            m_uiMiniSectorCutoff = 0x1000;
            m_iMiniFastStart = SectorTypes.EndOfChain;
            m_iDifStart = SectorTypes.EndOfChain;
    
            try
            {
                m_arrFatStart = new int[DIF.SectorsInHeader];
            } catch (Exception exception2)
            {
            }
            // Gives a new header the expected signature, so a header built here and then
            // serialized carries the bytes that checkSignature looks for.
            ArraySupport.blockCopy(DefaultSignature, 0, m_arrSignature, 0, SignatureSize);
        }
    
        /**
         * Decodes a header starting at the stream's current position. Throws CompoundFileException
         * if the stream is shorter than 512 bytes or if the signature does not match.
         */
        FileHeader(StreamSupport stream)
            throws Exception
        {
            try
            {
                m_arrSignature = new byte[SignatureSize];
            } catch (Exception exception)
            {
            }
    
            try
            {
                m_classId = new java.util.UUID(0L, 0L);
            } catch (Exception exception1)
            {
            }
            m_usMinorVersion = 0x003E;
            m_usDllVersion = 0x0003;
            m_usByteOrder = 0xFFFE;
            m_usSectorShift = 0x0009;
            m_usMiniSectorShift = 0x0006;
            m_iDirectorySectorStart = -1;
            m_uiMiniSectorCutoff = 0x1000;
            m_iMiniFastStart = SectorTypes.EndOfChain;
            m_iDifStart = SectorTypes.EndOfChain;
    
            try
            {
                m_arrFatStart = new int[DIF.SectorsInHeader];
            } catch (Exception exception2)
            {
            }
            if (stream == null)
                throw new NullPointerException("stream");
    
            // The check uses the stream's total length, not the number of bytes left after the
            // current position.
            if (stream.getLength() < HeaderSize)
                throw new CompoundFileException();
            byte[] arrBuffer = new byte[HeaderSize];
            stream.read(arrBuffer, 0, HeaderSize);
    
            // The signature is copied and checked before any other field is decoded, so a
            // mismatching stream fails with "Wrong signature" before the remaining fields are
            // parsed.
            ArraySupport.blockCopy(arrBuffer, 0, m_arrSignature, 0, SignatureSize);
    
            // Check signature
            checkSignature();
    
            // Fill all header fields
            int iOffset = SignatureSize;
    
            // The offsets run as follows: signature 0-7, class id 8-23, six 16-bit fields 24-35,
            // then 32-bit fields from 36 to 75. For example, the sector shift sits at 8 + 16 + 3 *
            // 2 = 30.
            byte[] arrClassId = new byte[16];
            ArraySupport.blockCopy(arrBuffer, iOffset, arrClassId, 0, 16);
            iOffset += 0x10;
    
            m_classId = com.evdevex.javahelper.system.GuidSupport.create(arrClassId);
    
            m_usMinorVersion = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            m_usDllVersion = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            m_usByteOrder = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            m_usSectorShift = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            m_usMiniSectorShift = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            m_usReserved = com.evdevex.javahelper.system.BitConverterSupport.toUInt16(arrBuffer, iOffset);
            iOffset += ShortSize;
    
            // Reserved values are read and kept so that serialize and write put them back rather
            // than zeros.
            m_uiReserved1 = com.evdevex.javahelper.system.BitConverterSupport.toUInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_uiReserved2 = com.evdevex.javahelper.system.BitConverterSupport.toUInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iFatSectorsNumber = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iDirectorySectorStart = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iSignature = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_uiMiniSectorCutoff = com.evdevex.javahelper.system.BitConverterSupport.toUInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iMiniFastStart = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iMiniFatNumber = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iDifStart = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            m_iDifNumber = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrBuffer, iOffset);
            iOffset += IntSize;
    
            // The bytes from offset 76 fill m_arrFatStart, with DIF.SectorsInHeader entries of
            // IntSize bytes each.
            ArraySupport.blockCopy(arrBuffer, iOffset, m_arrFatStart, 0, java.lang.reflect.Array.getLength(m_arrFatStart)
                                                            * IntSize);
        }
    //#endregion
    
    //#region Methods
        void serialize(StreamSupport stream)
            throws Exception
        {
            // Unlike write, serialize does not seek: it emits the 512 bytes wherever the stream
            // currently is, and it encodes numbers byte by byte with the private low-byte-first
            // helpers below.
            if (stream == null)
                throw new NullPointerException("stream");
    
            // Write all header fields
            byte[] arrBuffer = new byte[HeaderSize];
            ArraySupport.blockCopy(m_arrSignature, 0, arrBuffer, 0, SignatureSize);
    
            int iOffset = SignatureSize;
    
            // Fields are laid out in the same order and at the same offsets that the stream
            // constructor reads them from.
            byte[] arrClassId = com.evdevex.javahelper.system.GuidSupport.toByteArray(m_classId);
            ArraySupport.blockCopy(arrClassId, 0, arrBuffer, iOffset, 16);
            iOffset += 0x10;
    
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
    
            // Any bytes after the copied entries, up to 512, stay zero because arrBuffer is
            // freshly allocated.
            ArraySupport.blockCopy(m_arrFatStart, 0, arrBuffer, iOffset, Array.getLength(m_arrFatStart) * IntSize);
    
            stream.write(arrBuffer, 0, HeaderSize);
    
        }
    
        /**
         * Tests whether the next eight bytes of a stream are the signature without consuming them.
         * The position is saved and restored whether or not the bytes match. A null stream, or a
         * read that returns fewer than eight bytes, yields false.
         */
        static boolean checkSignature(StreamSupport stream)
            throws Exception
        {
            boolean bResult = false;
            if (stream != null)
            {
                byte[] arrBuffer = new byte[SignatureSize];
                long lPos = stream.getPosition();
                if (stream.read(arrBuffer, 0, SignatureSize) == SignatureSize)
                    bResult = checkSignature(arrBuffer);
                stream.setPosition(lPos);
            }
            return bResult;
        }
    //#endregion
    
    //#region Helpers
        private void checkSignature()
            throws Exception
        {
            // Used by the stream constructor to turn a mismatch into CompoundFileException.
            if (!checkSignature(m_arrSignature))
                throw new CompoundFileException("Wrong signature");
        }
    
        /**
         * Returns true only for a non-null array of exactly eight bytes, each equal to the
         * matching DefaultSignature byte; the loop stops at the first difference.
         */
        private static boolean checkSignature(byte[] arrSignature)
            throws Exception
        {
            boolean bResult = false;
            if (arrSignature != null && Array.getLength(arrSignature) == SignatureSize)
            {
                bResult = true;
                for (int iIndex = 0; iIndex < SignatureSize; iIndex++)
                    if (Byte.toUnsignedInt(arrSignature[iIndex]) != Byte.toUnsignedInt(DefaultSignature[iIndex]))
                    {
                        bResult = false;
                        break;
                    }
            }
            return bResult;
        }
    
        /**
         * Writes value low byte first and uses only its low 16 bits, so 0xFFFE becomes the bytes
         * FE, FF.
         */
        private void writeUInt16(byte[] buffer, int offset, int value)
            throws Exception
        {
            if (buffer == null)
                throw new NullPointerException("buffer");
    
            buffer[offset] = (byte)(value & 0xFF);
            buffer[offset + 1] = (byte)((value & 0xFF00) >> 8);
        }
    
        /**
         * Writes the low 32 bits of value low byte first, shifting right by 8 after each byte; for
         * example, 0x1000 becomes 00, 10, 00, 00.
         */
        private void writeUInt32(byte[] buffer, int offset, long value)
            throws Exception
        {
            if (buffer == null)
                throw new NullPointerException("buffer");
    
            buffer[offset] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 1] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 2] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 3] = (byte)(value & 0xFF);
            value >>= 8;
        }
    
        /**
         * Signed counterpart of writeUInt32. Each step masks off the low byte, so the
         * sign-extending shift does not matter: -1 becomes four 0xFF bytes.
         */
        private void writeInt32(byte[] buffer, int offset, int value)
            throws Exception
        {
            if (buffer == null)
                throw new NullPointerException("buffer");
    
            buffer[offset] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 1] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 2] = (byte)(value & 0xFF);
            value >>= 8;
            buffer[offset + 3] = (byte)(value & 0xFF);
            value >>= 8;
        }
    
    //#endregion
    
    //#region Properties
    
        int getSectorSize()
            throws Exception
        {
            // Sector size in bytes; with the default shift of 9 this is 1 << 9 = 512.
            return 1 << m_usSectorShift;
        }
    
        int getMinorVersion()
            throws Exception
        {
            return m_usMinorVersion;
        }
    
        int getDllVersion()
            throws Exception
        {
            return m_usDllVersion;
        }
    
        int getByteOrder()
            throws Exception
        {
            return m_usByteOrder;
        }
    
        int getSectorShift()
            throws Exception
        {
            return m_usSectorShift;
        }
    
        int getMiniSectorShift()
            throws Exception
        {
            return m_usMiniSectorShift;
        }
    
        int getReserved()
            throws Exception
        {
            return m_usReserved;
        }
    
        long getReserved1()
            throws Exception
        {
            return m_uiReserved1;
        }
    
        long getReserved2()
            throws Exception
        {
            return m_uiReserved2;
        }
    
        int getFatSectorsNumber()
            throws Exception
        {
            return m_iFatSectorsNumber;
        }
    
        /**
         * Each setter stores the value and returns it unchanged; none of them validates the value.
         */
        int setFatSectorsNumber(int value)
            throws Exception
        {
            m_iFatSectorsNumber = value;
            return value;
        }
    
        int getDirectorySectorStart()
            throws Exception
        {
            return m_iDirectorySectorStart;
        }
    
        int setDirectorySectorStart(int value)
            throws Exception
        {
            m_iDirectorySectorStart = value;
            return value;
        }
    
        int getSignature()
            throws Exception
        {
            return m_iSignature;
        }
    
        long getMiniSectorCutoff()
            throws Exception
        {
            return m_uiMiniSectorCutoff;
        }
    
        int getMiniFastStart()
            throws Exception
        {
            return m_iMiniFastStart;
        }
    
        int setMiniFastStart(int value)
            throws Exception
        {
            m_iMiniFastStart = value;
            return value;
        }
    
        int getMiniFatNumber()
            throws Exception
        {
            return m_iMiniFatNumber;
        }
    
        int setMiniFatNumber(int value)
            throws Exception
        {
            m_iMiniFatNumber = value;
            return value;
        }
    
        int getDifStart()
            throws Exception
        {
            return m_iDifStart;
        }
    
        int setDifStart(int value)
            throws Exception
        {
            m_iDifStart = value;
            return value;
        }
    
        int getDifNumber()
            throws Exception
        {
            return m_iDifNumber;
        }
    
        int setDifNumber(int value)
            throws Exception
        {
            m_iDifNumber = value;
            return value;
        }
    
        /**
         * Returns the header's own array rather than a copy, so changing its elements changes what
         * serialize and write emit.
         */
        int[] getFatStart()
            throws Exception
        {
            return m_arrFatStart;
        }
    //#endregion
    
    //#region Methods
        void write(StreamSupport stream)
            throws Exception
        {
            // Produces the same layout as serialize, but converts numbers with
            // BitConverterSupport.getBytes and copies only the first ShortSize or IntSize bytes of
            // each result.
            byte[] arrBuffer = new byte[HeaderSize];
            ArraySupport.blockCopy(m_arrSignature, 0, arrBuffer, 0, SignatureSize);
            int iOffset = SignatureSize;
    
            byte[] arrTemp = com.evdevex.javahelper.system.GuidSupport.toByteArray(m_classId);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, 0x10);
            iOffset += 0x10;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usMinorVersion, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usDllVersion, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usByteOrder, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usSectorShift, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usMiniSectorShift, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_usReserved, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, ShortSize);
            iOffset += ShortSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_uiReserved1, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_uiReserved2, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iFatSectorsNumber);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iDirectorySectorStart);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iSignature);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_uiMiniSectorCutoff, true);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iMiniFastStart);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iMiniFatNumber);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iDifStart);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            arrTemp = com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_iDifNumber);
            ArraySupport.blockCopy(arrTemp, 0, arrBuffer, iOffset, IntSize);
            iOffset += IntSize;
    
            ArraySupport.blockCopy(m_arrFatStart, 0, arrBuffer, iOffset, Array.getLength(m_arrFatStart) * IntSize);
    
            // Seeking first makes the header land at offset 0 wherever the stream was positioned
            // before the call.
            stream.setPosition(0L);
            stream.write(arrBuffer, 0, HeaderSize);
        }
    
        /**
         * Byte position of a sector: index times sector size, plus the 512-byte header. With shift
         * 9, sector 3 starts at 3 * 512 + 512 = 2048.
         */
        long getSectorOffset(int sectorIndex)
            throws Exception
        {
            // Sector header size = 512 bytes
            return (sectorIndex << m_usSectorShift) + HeaderSize;
        }
    
        /**
         * Same calculation, with a caller-supplied header length in place of 512.
         */
        long getSectorOffset(int sectorIndex, int headerSize)
            throws Exception
        {
            return (sectorIndex << m_usSectorShift) + headerSize;
        }
    //#endregion
}
