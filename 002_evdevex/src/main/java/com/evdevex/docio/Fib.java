package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import java.nio.charset.Charset;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import java.lang.reflect.Array;

/// <summary>
/// File information block of a Word binary document. Holds the FIB version values and the
/// accessors for the header fields of the block.
/// </summary>
class Fib
{
    /**
     * Base block of 32 bytes, read and written whole. Bytes 0-9 and 12-17 hold multi-byte
     * integers, bytes 10, 11 and 19 hold packed bit flags, byte 18 is a plain byte, and bytes
     * 20-31 hold reserved values, two of which updateFcMac ties together.
     */
    private byte[] m_fibBase;
    /**
     * Count written in front of m_fibRgW. It is taken from the stream and echoed back by
     * writeInternal, and it is 14 after the constructor, but no read length and no accessor
     * depends on it.
     */
    private int m_csw;
    /**
     * The FibRgW accessors read fixed offsets up to 26, so this array needs at least 28 bytes.
     * They never consult m_csw.
     */
    private byte[] m_fibRgW;
    /**
     * Count of 32-bit values written in front of m_fibRgLw. It is 22 by default, which gives the
     * 88-byte array. Like m_csw, it is read and written back but never limits how many bytes are
     * read.
     */
    private int m_cslw;
    /**
     * Twenty-two 4-byte values: cbMac at 0, the character counts of the main text and of each
     * subdocument from 12 to 43, and reserved values that the constructor fills. write always
     * emits the whole array.
     */
    private byte[] m_fibRgLw;
    /**
     * Number of 8-byte offset/size pairs in m_fibRgFcLcbBlob that are read and written. read
     * clamps it to 183 and setFibVersion replaces it with the version's own count, so it never
     * reaches past the blob's 1464 bytes.
     */
    private int m_cbRgFcLcb;
    /**
     * Offset/size pairs, always allocated at 183 * 8 = 1464 bytes whatever m_cbRgFcLcb says. For
     * pair n, an Fc getter reads the 4-byte value at 8n and an Lcb getter reads the one at 8n + 4.
     * Pairs past the count taken from a file stay zero.
     */
    private byte[] m_fibRgFcLcbBlob;
    /**
     * Number of 16-bit values from m_fibRgCswNew that are read and written, at most 5.
     * getFibVersion treats any value above zero as the sign that nFibNew holds the version.
     */
    private int m_cswNew;
    /**
     * Ten bytes of newer 16-bit values: nFibNew at 0, a quick-save count at 2 and three theme
     * language IDs at 4, 6 and 8. Only the first m_cswNew * 2 bytes reach the stream.
     */
    private byte[] m_fibRgCswNew;
    /// <summary>
    /// Encoding that used by the document.
    /// </summary>
    private Charset m_encoding = Charset.forName("UTF-16LE");

    /**
     * Enum-like class over raw version numbers. It has seven shared constants for the known
     * values, and valueOf(int) makes a fresh instance for any other number, so reference
     * comparison is reliable only for the seven constants. toString, compareTo and setFibVersion
     * therefore compare by number or by name.
     */
    private static class FIBVersion implements Comparable<Object>
    {
        /**
         * Known versions in ascending numeric order. values() and getValues list them in the same
         * order, and setFibVersion maps the first three to the 93-pair Word 97 layout.
         */
        public static final FIBVersion W97_0xC0 = new FIBVersion(0x00C0);
        public static final FIBVersion W97_0xC1 = new FIBVersion(0x00C1);
        public static final FIBVersion W97_0xC2 = new FIBVersion(0x00C2);
        public static final FIBVersion W2000 = new FIBVersion(0x00D9);
        public static final FIBVersion W2002 = new FIBVersion(0x0101);
        public static final FIBVersion W2003 = new FIBVersion(0x010C);
        public static final FIBVersion W2007 = new FIBVersion(0x0112);

        /**
         * Raw version number. It has no setter, so it is fixed once a constructor has run.
         */
        int enumValue;

        /**
         * Private, so new instances come only from the constants declared here and from
         * valueOf(int).
         */
        private FIBVersion(int value)
        {
            this.enumValue = value;
        }

        /**
         * Leaves enumValue at 0, a number that none of the seven constants carries.
         */
        private FIBVersion()
        {
        }

        /**
         * Source of the number used by toString, compareTo and getValues; valueOf(Object) also
         * calls a method of this name by reflection on other types.
         */
        public int getEnumValue()
        {
            return this.enumValue;
        }

        public static FIBVersion[] values()
        {
            // Builds a new array on every call, so a caller may change it without touching the
            // constants.
            FIBVersion[] enumValues = new FIBVersion[7];
            enumValues[0] = FIBVersion.W97_0xC0;
            enumValues[1] = FIBVersion.W97_0xC1;
            enumValues[2] = FIBVersion.W97_0xC2;
            enumValues[3] = FIBVersion.W2000;
            enumValues[4] = FIBVersion.W2002;
            enumValues[5] = FIBVersion.W2003;
            enumValues[6] = FIBVersion.W2007;
            return enumValues;
        }

        public static FIBVersion valueOf(int value)
        {
            // Returns the shared constant for a known number, so == holds for it. For example,
            // 0x0101 (257) gives W2002, while 300 gives a new instance whose toString is "300".
            switch (value)
            {
                case 0x00C0:
                    return FIBVersion.W97_0xC0;
                case 0x00C1:
                    return FIBVersion.W97_0xC1;
                case 0x00C2:
                    return FIBVersion.W97_0xC2;
                case 0x00D9:
                    return FIBVersion.W2000;
                case 0x0101:
                    return FIBVersion.W2002;
                case 0x010C:
                    return FIBVersion.W2003;
                case 0x0112:
                    return FIBVersion.W2007;

                default:
                    // Unknown numbers are kept rather than rejected, and setFibVersion's default
                    // branch then handles them like W2007.
                    return new FIBVersion(value);
            }
        }

        @Override
        public String toString()
        {
            // Compares numbers, not references, so the name depends only on enumValue. Any number
            // outside the seven prints as its decimal digits; for example, 300 prints "300".
            if (this.getEnumValue() == FIBVersion.W97_0xC0.getEnumValue())
                return "W97_0xC0";
            if (this.getEnumValue() == FIBVersion.W97_0xC1.getEnumValue())
                return "W97_0xC1";
            if (this.getEnumValue() == FIBVersion.W97_0xC2.getEnumValue())
                return "W97_0xC2";
            if (this.getEnumValue() == FIBVersion.W2000.getEnumValue())
                return "W2000";
            if (this.getEnumValue() == FIBVersion.W2002.getEnumValue())
                return "W2002";
            if (this.getEnumValue() == FIBVersion.W2003.getEnumValue())
                return "W2003";
            if (this.getEnumValue() == FIBVersion.W2007.getEnumValue())
                return "W2007";
            else
                return String.valueOf(this.getEnumValue());
        }

        public static int[] getValues()
        {
            // Same order as values(), as plain numbers: 192, 193, 194, 217, 257, 268 and 274 in
            // decimal.
            int[] enumValues = new int[7];
            enumValues[0] = FIBVersion.W97_0xC0.getEnumValue();
            enumValues[1] = FIBVersion.W97_0xC1.getEnumValue();
            enumValues[2] = FIBVersion.W97_0xC2.getEnumValue();
            enumValues[3] = FIBVersion.W2000.getEnumValue();
            enumValues[4] = FIBVersion.W2002.getEnumValue();
            enumValues[5] = FIBVersion.W2003.getEnumValue();
            enumValues[6] = FIBVersion.W2007.getEnumValue();
            return enumValues;
        }

        public static FIBVersion valueOf(String value)
        {
            // Matches the exact, case-sensitive names that toString produces. The decimal string
            // that toString gives for an unknown number is not accepted here, so only the seven
            // named versions survive a toString/valueOf round trip.
            if (value.equals("W97_0xC0"))
                return FIBVersion.W97_0xC0;
            if (value.equals("W97_0xC1"))
                return FIBVersion.W97_0xC1;
            if (value.equals("W97_0xC2"))
                return FIBVersion.W97_0xC2;
            if (value.equals("W2000"))
                return FIBVersion.W2000;
            if (value.equals("W2002"))
                return FIBVersion.W2002;
            if (value.equals("W2003"))
                return FIBVersion.W2003;
            if (value.equals("W2007"))
                return FIBVersion.W2007;
            // An unknown or differently cased name ends in an exception here, whereas
            // valueOf(Object) returns null for inputs it cannot use.
            throw new IllegalArgumentException("Unknown FIBVersion name.");
        }

        public static FIBVersion valueOf(Object value)
        {
            // A null argument gives null rather than an exception.
            if (value != null)
            {
                // Exact class tests pick the conversion. A Long is narrowed with intValue, so only
                // its low 32 bits count. A Byte is read unsigned, so (byte) 0xC1 becomes 193 and
                // maps to W97_0xC1 instead of a negative unknown value.
                if (value.getClass() == FIBVersion.class)
                    return (FIBVersion) value;
                else if (value.getClass() == Integer.class)
                    return valueOf(((Integer) value).intValue());
                else if (value.getClass() == Short.class)
                    return valueOf(((Short) value).intValue());
                else if (value.getClass() == Long.class)
                    return valueOf(((Long) value).intValue());
                else if (value.getClass() == Byte.class)
                    return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
                else try
                {
                    // Any other object is asked, through reflection, for a method named
                    // getEnumValue declared on its own class. invoke boxes a primitive int result,
                    // and the cast to Integer then unwraps it.
                    FIBVersion enumT =
                            valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());

                    return enumT;

                }
                catch (Exception ex)
                {
                    // A missing method, a result of another type or a failing call all land here
                    // and give null instead of an exception, so callers must check for null.
                    return null;
                }
            }
            else
                return null;
        }

        @Override
        public int compareTo(Object obj)
        {
            // Orders by the raw number, so W97_0xC0 sorts first, W2007 sorts last among the
            // constants, and an unknown value such as 300 sorts after all of them.
            if (obj instanceof FIBVersion)
            {
                if (this.getEnumValue() == ((FIBVersion) obj).getEnumValue())
                    return 0;
                else if (this.getEnumValue() < ((FIBVersion) obj).getEnumValue())
                    return -1;
                else
                    return 1;
            }
            else
            {
                // For null or for any argument that is not a FIBVersion, the exception is created
                // only to print a stack trace. The method then reports the two as equal by
                // returning 0 instead of throwing.
                try
                {
                    throw new Exception(
                            " Object should not be null and it must be the same type as the enum ");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return 0;
            }
        }

    }

    /// <summary>
    /// Get Fib Version: nFibNew when new FIB values are present, otherwise nFib.
    /// </summary>
    /// <returns>Fib Version</returns>
    int getFibVersion() throws Exception
    {
        // A non-zero m_cswNew means the new-value block is present, so its first word is used.
        // After the constructor m_cswNew is 5 and this returns 274, while a file read with
        // m_cswNew 0 reports nFib instead.
        if (getCswNew() > 0)
            return getNFibNew();

        return getNFib();
    }

    /// <summary>
    /// wIdent (bytes 0-1): identifies the file as a Word Binary File.
    /// </summary>
    int getWIdent() throws Exception
    {
        // Unsigned 16-bit read of bytes 0-1, so the result stays within 0-65535. The constructor
        // stores 42476 here.
        return BitConverterSupport.toUInt16(m_fibBase, 0);
    }
    int setWIdent(int value) throws Exception
    {
        // Only the first two bytes that getBytes produces are copied, so the stored field is two
        // bytes wide whatever value is passed. The method returns value itself rather than what
        // was stored.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0, 2);
        return value;
    }

    //nFib (bytes 2-3): the version number of the application that saved the document.
    int getNFib() throws Exception
    {
        // read uses this to reject versions 101 through 105, and getFibVersion uses it when
        // m_cswNew is 0. setFibVersion writes it only for the three Word 97 versions.
        return BitConverterSupport.toUInt16(m_fibBase, 2);
    }

    int setNFib(int value) throws Exception
    {
        // Writes the two bytes that read checks. For W2000 and later, setFibVersion leaves this
        // field alone and writes nFibNew instead.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 2, 2);
        return value;
    }

    //unused (bytes 4-5): not used.
    int getBaseUnused() throws Exception
    {
        // Bytes 4-5. The constructor fills them with 57437, and nothing else in the class reads
        // them.
        return BitConverterSupport.toUInt16(m_fibBase, 4);
    }

    int setBaseUnused(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 4, 2);

        return value;
    }

    //lid (bytes 6-7): the language ID of the default formatting for the document.
    int getLid() throws Exception
    {
        // Bytes 6-7. The value is 1033 after the constructor, the same number the constructor
        // gives lidFE.
        return BitConverterSupport.toUInt16(m_fibBase, 6);
    }

    int setLid(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 6, 2);

        return value;
    }


    //pnNext (bytes 8-9): the logical page number of the front of the macro-generated data.
    int getPnNext() throws Exception
    {
        // Bytes 8-9, zero after the constructor.
        return BitConverterSupport.toUInt16(m_fibBase, 8);
    }
    int setPnNext(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 8, 2);

        return value;
    }

    //fDot (Bit 1 of byte 10): whether this document is a template other than a glossary template.
    boolean getFDot() throws Exception
    {
        // Bit 0 of byte 10, the lowest of the four single-bit flags that share this byte with
        // cQuickSaves in its top four bits.
        return (m_fibBase[10] & 0x01) != 0;
    }

    boolean setFDot(boolean value) throws Exception
    {
        // Masking with 0xFE clears only bit 0 before the new bit is ORed in, so the other flags
        // and the quick-save count in byte 10 survive. For example, 0xF4 with true gives 0xF5.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fGlsy (Bit 2 of byte 10): whether this document is a glossary template.
    boolean getFGlsy() throws Exception
    {
        // Isolates bit 1 with 0x02 and shifts it down before the test against zero, so a byte of
        // 0x02 gives true and 0xFD gives false.
        return (m_fibBase[10] & 0x0002) >> 1 != 0;
    }

    boolean setFGlsy(boolean value) throws Exception
    {
        // 0xFD clears bit 1 only. The boolean becomes 0 or 1 and is shifted into place, so 0x00
        // with true becomes 0x02.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fComplex (Bit 3 of byte 10): whether the document contains complex constructs.
    boolean getFComplex() throws Exception
    {
        // Bit 2 of byte 10, mask 0x04.
        return (m_fibBase[10] & 0x0004) >> 2 != 0;
    }

    boolean setFComplex(boolean value) throws Exception
    {
        // 0xFB clears bit 2 only; with true, 0x01 becomes 0x05.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //fHasPic (Bit 4 of byte 10): whether the document contains embedded pictures.
    boolean getFHasPic() throws Exception
    {
        // Bit 3 of byte 10, the last single flag before the quick-save nibble.
        return (m_fibBase[10] & 0x0008) >> 3 != 0;
    }

    boolean setFHasPic(boolean value) throws Exception
    {
        // 0xF7 clears bit 3 and leaves the quick-save count in bits 4-7 as it was.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //cQuickSaves (Bits 5-8 of byte 10): a 4-bit count of quick saves; values above 15 are stored as 15.
    byte getCQuickSaves() throws Exception
    {
        // Converting to unsigned before shifting keeps sign bits out of the result. Byte 0xF4 is
        // 244, and 244 >> 4 is 15, whereas a shift of the signed value -12 would give -1.
        return (byte) (Byte.toUnsignedInt(m_fibBase[10]) >> 4);
    }

    byte setCQuickSaves(byte value) throws Exception
    {
        // 0x0F keeps the four flags in the low nibble, and the count is clamped to 15 using its
        // unsigned value, so (byte) 20 and (byte) -1 (255) both store 15. The method still returns
        // the unclamped argument, which can differ from what getCQuickSaves reads back.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0x0F) |
                ((Byte.toUnsignedInt(value) > 0x0F ? Byte.toUnsignedInt((byte) 0x0F) : Byte.toUnsignedInt(value)) << 4));
        return value;
    }

    //fEncrypted (Bit 1 of byte 11): whether the document is encrypted.
    boolean getFEncrypted() throws Exception
    {
        // Bit 0 of byte 11. read checks this flag right after the first 64 bytes to decide whether
        // to stop there.
        return (m_fibBase[11] & 0x01) != 0;
    }

    boolean setFEncrypted(boolean value) throws Exception
    {
        // 0xFE clears bit 0 only; the other seven flags of byte 11 keep their values.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fWhichTblStm (Bit 2 of byte 11): which table stream ("0Table" or "1Table") the document uses.
    boolean getFWhichTblStm() throws Exception
    {
        // Bit 1 of byte 11, mask 0x02. The constructor sets it to true.
        return (m_fibBase[11] & 0x02) >> 1 != 0;
    }

    boolean setFWhichTblStm(boolean value) throws Exception
    {
        // Only bit 1 of byte 11 changes; flags set earlier, such as fEncrypted, are kept.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fReadOnlyRecommended (Bit 3 of byte 11): whether the document is recommended to be opened read-only.
    boolean getFReadOnlyRecommended() throws Exception
    {
        // Bit 2 of byte 11, mask 0x04.
        return (m_fibBase[11] & 0x04) >> 2 != 0;
    }

    boolean setFReadOnlyRecommended(boolean value) throws Exception
    {
        // 0xFB clears bit 2 of byte 11 before the new bit is shifted in.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //fWriteReservation (Bit 4 of byte 11): whether the document is reserved for write operations.
    boolean getFWriteReservation() throws Exception
    {
        // Bit 3 of byte 11, mask 0x08.
        return (m_fibBase[11] & 0x08) >> 3 != 0;

    }

    boolean setFWriteReservation(boolean value) throws Exception
    {
        // 0xF7 clears bit 3 only.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //fExtChar (Bit 5 of byte 11): extended characters flag.
    boolean getFExtChar() throws Exception
    {
        // Bit 4 of byte 11, mask 0x10. The constructor sets it to true.
        return (m_fibBase[11] & 0x10) >> 4 != 0;

    }

    boolean setFExtChar(boolean value) throws Exception
    {
        // 0xEF clears bit 4, then the boolean is shifted left by four.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    //fLoadOverride (Bit 6 of byte 11).
    boolean getFLoadOverride() throws Exception
    {
        // Bit 5 of byte 11, mask 0x20.
        return (m_fibBase[11] & 0x20) >> 5 != 0;

    }

    boolean setFLoadOverride(boolean value) throws Exception
    {
        // 0xDF clears bit 5 only.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xDF) | ((value ? 1 : 0) << 5));
        return value;
    }

    //fFarEast (Bit 7 of byte 11): whether the document was saved by a Far Eastern version of Word.
    boolean getFFarEast() throws Exception
    {
        // Bit 6 of byte 11, mask 0x40.
        return (m_fibBase[11] & 0x40) >> 6 != 0;

    }

    boolean setFFarEast(boolean value) throws Exception
    {
        // 0xBF clears bit 6 only.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xBF) | ((value ? 1 : 0) << 6));
        return value;
    }

    //fObfuscated (Bit 8 of byte 11): whether the document uses XOR obfuscation.
    boolean getFObfuscated() throws Exception
    {
        // Bit 7 of byte 11. The byte is promoted to a sign-extended int, but masking with the int
        // 0x80 before the shift keeps only bit 7, so (byte) 0x80 gives 1 and true.
        return (m_fibBase[11] & 0x80) >> 7 != 0;
    }

    boolean setFObfuscated(boolean value) throws Exception
    {
        // 0x7F clears the top bit. (value ? 1 : 0) << 7 is 128, which the byte cast turns back
        // into the top bit.
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0x7F) | ((value ? 1 : 0) << 7));
        return value;
    }

    //nFibBack (bytes 12-13): a 16-bit (unsigned) integer.
    int getNFibBack() throws Exception
    {
        // Bytes 12-13, set to 191 by the constructor.
        return BitConverterSupport.toUInt16(m_fibBase, 12);
    }

    int setNFibBack(int value) throws Exception
    {
        // Two bytes only, like the other 16-bit setters of the base block.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 12, 2);
        return value;
    }

    //lKey (bytes 14-17): the encryption or obfuscation key of the document.
    int getLKey() throws Exception
    {
        // Unlike the other base integers, this is read as a signed 32-bit value from bytes 14-17
        // (0x0E), so stored values above 2147483647 come back negative.
        return BitConverterSupport.toInt32(m_fibBase, 0x0E);
    }

    int setLKey(int value) throws Exception
    {
        // Uses the one-argument getBytes form, unlike the 16-bit and long setters, and copies four
        // bytes into bytes 14-17.
        byte[] buffer = BitConverterSupport.getBytes(value);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x0E, 4);
        return value;
    }

    //envr (byte 18).
    byte getEnvr() throws Exception
    {
        // Byte 18, returned as a signed Java byte, so stored values of 128-255 read back as
        // negative numbers.
        return m_fibBase[0x12];
    }

    byte setEnvr(byte value) throws Exception
    {
        // Stores the byte as given; no masking is needed because the field fills the whole byte.
        m_fibBase[0x12] = value;
        return value;
    }

    //fMac (bit 1 of byte 19).
    boolean getFMac() throws Exception
    {
        // Byte 19 (0x13) holds five single-bit flags in bits 0-4 and the 3-bit fSpare0 in bits
        // 5-7; this getter reads bit 0.
        return (m_fibBase[0x13] & 0x01) != 0;
    }

    boolean setFMac(boolean value) throws Exception
    {
        // 0xFE keeps bits 1-7, including fSpare0.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fEmptySpecial (Bit 2 of byte 19).
    boolean getFEmptySpecial() throws Exception
    {
        // Bit 1 of byte 19, mask 0x02.
        return (m_fibBase[0x13] & 0x02) >> 1 != 0;
    }

    boolean setFEmptySpecial(boolean value) throws Exception
    {
        // 0xFD clears bit 1 only.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fLoadOverridePage (Bit 3 of byte 19).
    boolean getFLoadOverridePage() throws Exception
    {
        // Bit 2 of byte 19, mask 0x04.
        return (m_fibBase[0x13] & 0x04) >> 2 != 0;
    }

    boolean setFLoadOverridePage(boolean value) throws Exception
    {
        // 0xFB clears bit 2 only.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //reserved1 (Bit 4 of byte 19).
    boolean getBaseReserved1() throws Exception
    {
        // Bit 3 of byte 19, mask 0x08.
        return (m_fibBase[0x13] & 0x08) >> 3 != 0;
    }

    boolean setBaseReserved1(boolean value) throws Exception
    {
        // 0xF7 clears bit 3 only.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //reserved2 (bit 5 of byte 19).
    boolean getBaseReserved2() throws Exception
    {
        // Bit 4 of byte 19, the highest single flag below fSpare0. The constructor sets it to
        // true.
        return (m_fibBase[0x13] & 0x10) >> 4 != 0;
    }

    boolean setBaseReserved2(boolean value) throws Exception
    {
        // 0xEF clears bit 4 and leaves fSpare0 in bits 5-7 intact.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    //fSpare0 (Bits 6-8 of byte 19): a 3-bit value; values above 7 are stored as 7.
    byte getFSpare0() throws Exception
    {
        // The unsigned shift by 5 leaves just bits 5-7, so the result is 0-7; byte 0xF0 (240)
        // gives 7.
        return (byte) (Byte.toUnsignedInt(m_fibBase[0x13]) >> 5);
    }

    byte setFSpare0(byte value) throws Exception
    {
        // 0x1F keeps the five flags, and the value is clamped to 7 before the shift so it cannot
        // spill past bit 7. For example, (byte) 9 stores 7 while the method returns 9.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0x1F) |
                ((Byte.toUnsignedInt(value) > 0x07 ? Byte.toUnsignedInt((byte) 0x07) : Byte.toUnsignedInt(value)) << 5));
        return value;
    }

    //reserved3 (bytes 20-21).
    int getBaseReserved3() throws Exception
    {
        // Bytes 20-21 (0x14), read unsigned.
        return BitConverterSupport.toUInt16(m_fibBase, 0x14);
    }

    int setBaseReserved3(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x14, 2);
        return value;
    }

    //reserved4 (bytes 22-23).
    int getBaseReserved4() throws Exception
    {
        // Bytes 22-23 (0x16), read unsigned.
        return BitConverterSupport.toUInt16(m_fibBase, 0x16);
    }

    int setBaseReserved4(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x16, 2);
        return value;
    }

    //reserved5 (bytes 24-27).
    long getBaseReserved5() throws Exception
    {
        // Unsigned 32-bit read of bytes 24-27, returned as a long so values up to 4294967295 stay
        // positive. updateFcMac uses it as the starting point of its sum.
        return BitConverterSupport.toUInt32(m_fibBase, 0x18);
    }

    long setBaseReserved5(long value) throws Exception
    {
        // Uses the long form of getBytes, and only its first four bytes are copied, so the stored
        // field stays 4 bytes wide.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x18, 4);
        return value;
    }

    //reserved6 (bytes 28-31).
    long getBaseReserved6() throws Exception
    {
        // Bytes 28-31 (0x1C). updateFcMac overwrites this field with the value it computes from
        // reserved5 and the character counts.
        return BitConverterSupport.toUInt32(m_fibBase, 0x1C);
    }

    long setBaseReserved6(long value) throws Exception
    {
        // Copies four bytes into bytes 28-31. updateFcMac calls this setter after masking its sum
        // to 32 bits.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x1C, 4);
        return value;
    }

    //csw: the count of 16-bit values in FibRgW.
    int getCsw() throws Exception
    {
        // Returns only the stored count; no read length or write length of m_fibRgW depends on it.
        return m_csw;
    }

    int setCsw(int value) throws Exception
    {
        // Changes what writeInternal emits in front of m_fibRgW, but not the size of the array.
        m_csw = value;
        return value;
    }

    //reserved1 (2 bytes).
    int getFibRgWReserved1() throws Exception
    {
        // Bytes 0-1 of m_fibRgW. The reserved getters step by 2, so reserved n sits at 2 * (n -
        // 1).
        return BitConverterSupport.toUInt16(m_fibRgW, 0);
    }

    int setFibRgWReserved1(int value) throws Exception
    {
        // The constructor writes 27234 both here and into reserved2.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 0, 2);

        return value;
    }

    //reserved2 (2 bytes).
    int getFibRgWReserved2() throws Exception
    {
        // Bytes 2-3 of m_fibRgW.
        return BitConverterSupport.toUInt16(m_fibRgW, 2);
    }

    int setFibRgWReserved2(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 2, 2);

        return value;
    }

    //reserved3 (2 bytes).
    int getFibRgWReserved3() throws Exception
    {
        // Bytes 4-5. The constructor gives this field and reserved4 the value 14842.
        return BitConverterSupport.toUInt16(m_fibRgW, 4);
    }

    int setFibRgWReserved3(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 4, 2);

        return value;
    }

    //reserved4 (2 bytes).
    int getFibRgWReserved4() throws Exception
    {
        // Bytes 6-7.
        return BitConverterSupport.toUInt16(m_fibRgW, 6);
    }

    int setFibRgWReserved4(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 6, 2);

        return value;
    }

    //reserved5 (2 bytes).
    int getFibRgWReserved5() throws Exception
    {
        // Bytes 8-9. They stay zero unless set or read from a file.
        return BitConverterSupport.toUInt16(m_fibRgW, 8);
    }

    int setFibRgWReserved5(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 8, 2);

        return value;
    }

    //reserved6 (2 bytes).
    int getFibRgWReserved6() throws Exception
    {
        // Bytes 10-11.
        return BitConverterSupport.toUInt16(m_fibRgW, 10);
    }

    int setFibRgWReserved6(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 10, 2);

        return value;
    }

    //reserved7 (2 bytes).
    int getFibRgWReserved7() throws Exception
    {
        // Bytes 12-13.
        return BitConverterSupport.toUInt16(m_fibRgW, 12);
    }

    int setFibRgWReserved7(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 12, 2);

        return value;
    }

    //reserved8 (2 bytes).
    int getFibRgWReserved8() throws Exception
    {
        // Bytes 14-15.
        return BitConverterSupport.toUInt16(m_fibRgW, 14);
    }

    int setFibRgWReserved8(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 14, 2);

        return value;
    }

    //reserved9 (2 bytes).
    int getFibRgWReserved9() throws Exception
    {
        // Bytes 16-17.
        return BitConverterSupport.toUInt16(m_fibRgW, 16);
    }

    int setFibRgWReserved9(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 16, 2);

        return value;
    }

    //reserved10 (2 bytes).
    int getFibRgWReserved10() throws Exception
    {
        // Bytes 18-19, the last of the ten reserved words. Bytes 20-25 have no accessors and keep
        // whatever the constructor or read left there.
        return BitConverterSupport.toUInt16(m_fibRgW, 18);
    }

    int setFibRgWReserved10(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 18, 2);

        return value;
    }

    //lidFE (bytes 26-27): the language ID of a far-east document.
    int setFibRgWLidFE(int value) throws Exception
    {
        // There is no matching getter, and bytes 26-27 are the last two of the 28-byte array.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 26, 2);

        return value;
    }

	/* FibRgLw97: 22 four-byte values. */
    //cbMac (bytes 0-3): the count of bytes of the WordDocument stream that are in use.
    int setCbMac(int value) throws Exception
    {
        // cbMac at bytes 0-3 of m_fibRgLw. Only a setter exists, so a value read from a file is
        // written back unchanged unless this is called. It uses the one-argument getBytes form,
        // like setLKey.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 0, 4);
        return value;
    }

    int setRgLwReserved1(int value) throws Exception
    {
        // Bytes 4-7. The constructor stores 1546671000 both here and at bytes 8-11.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 4, 4);
        return value;
    }

    int setRgLwReserved2(int value) throws Exception
    {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 8, 4);
        return value;
    }

    //ccpText (bytes 12-15): the count of characters in the main document.
    int getCcpText() throws Exception
    {
        // Signed 32-bit read of bytes 12-15. This count is part of the sum in updateFcMac, but
        // correctFib never lowers it.
        return BitConverterSupport.toInt32(m_fibRgLw, 12);
    }

    int setCcpText(int value) throws Exception
    {
        // Four bytes from the one-argument getBytes form; correctFib does not call this setter.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 12, 4);
        return value;
    }

    //ccpFtn (bytes 16-19): the count of characters in the footnote subdocument.
    int getCcpFtn() throws Exception
    {
        // Bytes 16-19. This count is last in correctFib's order, so it is lowered only when every
        // count checked before it is zero or less.
        return BitConverterSupport.toInt32(m_fibRgLw, 16);
    }

    int setCcpFtn(int value) throws Exception
    {
        // correctFib calls this with ccpFtn - 1 only when the header-textbox, textbox, endnote,
        // comment and header counts are all zero or less.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 16, 4);
        return value;
    }

    //ccpHdd (bytes 20-23): the count of characters in the header subdocument.
    int getCcpHdd() throws Exception
    {
        // Bytes 20-23. Bytes 24-27, between this field and ccpAtn, have no accessor.
        return BitConverterSupport.toInt32(m_fibRgLw, 20);
    }

    int setCcpHdd(int value) throws Exception
    {
        // correctFib reaches this after finding the header-textbox, textbox, endnote and comment
        // counts zero or less.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 20, 4);
        return value;
    }

    //ccpAtn (bytes 28-31): the count of characters in the comment subdocument.
    int getCcpAtn() throws Exception
    {
        // Bytes 28-31.
        return BitConverterSupport.toInt32(m_fibRgLw, 28);
    }

    int setCcpAtn(int value) throws Exception
    {
        // correctFib reaches this after the header-textbox, textbox and endnote counts are found
        // zero or less.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 28, 4);
        return value;
    }

    //ccpEdn (bytes 32-35): the count of characters in the endnote subdocument.
    int getCcpEdn() throws Exception
    {
        // Bytes 32-35.
        return BitConverterSupport.toInt32(m_fibRgLw, 32);
    }

    int setCcpEdn(int value) throws Exception
    {
        // correctFib reaches this only when both textbox counts are zero or less.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 32, 4);
        return value;
    }

    //ccpTxbx (bytes 36-39): the count of characters in the textbox subdocument of the main document.
    int getCcpTxbx() throws Exception
    {
        // Bytes 36-39.
        return BitConverterSupport.toInt32(m_fibRgLw, 36);
    }

    int setCcpTxbx(int value) throws Exception
    {
        // correctFib calls this only when ccpHdrTxbx is zero or less.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 36, 4);
        return value;
    }

    //ccpHdrTxbx (bytes 40-43): the count of characters in the textbox subdocument of the header.
    int getCcpHdrTxbx() throws Exception
    {
        // Bytes 40-43. This is the first count correctFib checks, so while it is positive no other
        // count changes.
        return BitConverterSupport.toInt32(m_fibRgLw, 40);
    }

    int setCcpHdrTxbx(int value) throws Exception
    {
        // The first setter correctFib tries.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 40, 4);
        return value;
    }

    int setRgLwReserved4(int value) throws Exception
    {
        // Bytes 44-47. The constructor writes 1048575 here and at bytes 56 and 68, the only other
        // slots it fills besides bytes 4-11.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 44, 4);
        return value;
    }

    int setRgLwReserved7(int value) throws Exception
    {
        // Bytes 56-59.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 56, 4);
        return value;
    }

    int setRgLwReserved10(int value) throws Exception
    {
        // Bytes 68-71. Bytes 72-87 have no accessors but are still read and written with the
        // array.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value), 0, m_fibRgLw, 68, 4);
        return value;
    }

	/* FibRgFcLcb97 entries 0 to 23, before fcPlcfBteChpx. */

    long setFibRgFcLcb97FcStshfOrig(long value) throws Exception {
        // Pair 0, bytes 0-3, the start of the blob. This pair's offset and size have only setters,
        // so values read from a file are written back unchanged unless set.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 0, 4);
        return value;
    }

    long setFibRgFcLcb97LcbStshfOrig(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 4, 4);
        return value;
    }

    /**
     * Offset half of pair 1, bytes 8-11. Getters in this blob read with toUInt32, so the result is
     * 0-4294967295 held in a long.
     */
    long getFibRgFcLcb97FcStshf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 8);
    }

    long setFibRgFcLcb97FcStshf(long value) throws Exception {
        // Stores the first four bytes that getBytes gives for the long, so a value needing more
        // than 32 bits cannot be kept whole.
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 8, 4);
        return value;
    }

    /**
     * Size half of pair 1, bytes 12-15.
     */
    long getFibRgFcLcb97LcbStshf() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 12);
    }

    long setFibRgFcLcb97LcbStshf(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 12, 4);
        return value;
    }

    /**
     * Pair 2, offset at byte 16.
     */
    long getFibRgFcLcb97FcPlcffndRef() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 16);
    }

    long setFibRgFcLcb97FcPlcffndRef(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 16, 4);
        return value;
    }

    /**
     * Size half of pair 2, bytes 20-23.
     */
    long getFibRgFcLcb97LcbPlcffndRef() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 20);
    }

    long setFibRgFcLcb97LcbPlcffndRef(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 20, 4);
        return value;
    }

    /**
     * Pair 3, offset at byte 24.
     */
    long getFibRgFcLcb97FcPlcffndTxt() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 24);
    }

    long setFibRgFcLcb97FcPlcffndTxt(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 24, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcffndTxt() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 28);
    }

    long setFibRgFcLcb97LcbPlcffndTxt(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 28, 4);
        return value;
    }

    /**
     * Pair 4, offset at byte 32.
     */
    long getFibRgFcLcb97FcPlcfandRef() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 32);
    }

    long setFibRgFcLcb97FcPlcfandRef(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 32, 4);
        return value;
    }

    /**
     * Size half of pair 4, bytes 36-39.
     */
    long getFibRgFcLcb97lcbPlcfandRef() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 36);
    }

    long setFibRgFcLcb97lcbPlcfandRef(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 36, 4);
        return value;
    }

    /**
     * Pair 5, offset at byte 40.
     */
    long getFibRgFcLcb97FcPlcfandTxt() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 40);
    }

    long setFibRgFcLcb97FcPlcfandTxt(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 40, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfandTxt() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 44);
    }

    long setFibRgFcLcb97LcbPlcfandTxt(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 44, 4);
        return value;
    }

    /**
     * Pair 6, offset at byte 48.
     */
    long getFibRgFcLcb97FcPlcfSed() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 48);
    }

    long setFibRgFcLcb97FcPlcfSed(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 48, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfSed() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 52);
    }

    long setFibRgFcLcb97LcbPlcfSed(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 52, 4);
        return value;
    }

    /**
     * Pair 11 at byte 88. Pairs 7-10 (bytes 56-87) have no accessors but are still read and
     * written as part of the blob.
     */
    long getFibRgFcLcb97FcPlcfHdd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 88);
    }

    long setFibRgFcLcb97FcPlcfHdd(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 88, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfHdd() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 92);
    }

    long setFibRgFcLcb97LcbPlcfHdd(long value) throws Exception {
        ArraySupport.blockCopy(BitConverterSupport.getBytes(value, true), 0, m_fibRgFcLcbBlob, 92, 4);
        return value;
    }

    /**
     * Pair 12 at byte 96. Pairs 0-92 fall within the 93 pairs written for every version.
     */
    long getFibRgFcLcb97FcPlcfBteChpx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 96);
    }

    long setFibRgFcLcb97FcPlcfBteChpx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true); 
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 96, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcfBteChpx() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 100); 
    }

    long setFibRgFcLcb97LcbPlcfBteChpx(long value) throws Exception {
        byte[] bytes = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, 100, 4);
        return value;
    }

    /**
     * Pair 13 at byte 104.
     */
    long getFibRgFcLcb97FcPlcfBtePapx() throws Exception { 
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 104); 
    }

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
     * Pair 14 at byte 112.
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

    /**
     * Pair 15 at byte 120.
     */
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

    /**
     * Pair 16 at byte 128.
     */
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

    /**
     * Pair 17 at byte 136.
     */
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

    /**
     * Pair 18 at byte 144.
     */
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

    /**
     * Pair 19 at byte 152.
     */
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

    /**
     * Pair 20 at byte 160.
     */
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
     * Pair 21 at byte 168.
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

    /**
     * Pair 22 at byte 176.
     */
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

    /**
     * Pair 23 at byte 184.
     */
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

    /**
     * Pair 24 at byte 192.
     */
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
     * Pair 25 at byte 200.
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

    /**
     * Pair 26 at byte 208.
     */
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

    /**
     * Pair 27 at byte 216.
     */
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

    /**
     * Pair 28 at byte 224.
     */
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

    /**
     * Pair 29 at byte 232.
     */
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

    /**
     * Pair 30 at byte 240.
     */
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
     * Pair 31 at byte 248.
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

    /**
     * Pair 32 at byte 256.
     */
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

    /**
     * Pair 33 at byte 264.
     */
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

    /**
     * Pair 34 at byte 272.
     */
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
     * Pair 35 at byte 280.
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

    long setFibRgFcLcb97LcbAutosaveSource(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 284, 4);
            return value;
    }
    /**
     * Pair 36 at byte 288.
     */
    long getFibRgFcLcb97FcGrpXstAtnOwners() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 288);
    }
    long setFibRgFcLcb97FcGrpXstAtnOwners(long value) throws Exception
    {
            byte[] blockCopy = BitConverterSupport.getBytes(value, true);
            ArraySupport.blockCopy(blockCopy, 0, m_fibRgFcLcbBlob, 288, 4);
            return value;
    }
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
    /**
     * Pair 37 at byte 296.
     */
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
     * Pair 38 at byte 304.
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
    /**
     * Pair 39 at byte 312.
     */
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
     * Pair 40 at byte 320.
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
    /**
     * Pair 41 at byte 328.
     */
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
     * Pair 42 at byte 336.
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
    /**
     * Pair 43 at byte 344.
     */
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
    /**
     * Pair 44 at byte 352.
     */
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
    /**
     * Pair 45 at byte 360.
     */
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
     * Pair 46 at byte 368.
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
    /**
     * Pair 47 at byte 376.
     */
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
    /**
     * Pair 48 at byte 384.
     */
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
     * Pair 49 at byte 392.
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
    /**
     * Pair 50 at byte 400.
     */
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
    /**
     * Pair 51 at byte 408.
     */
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
     * Pair 52 at byte 416.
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
    /**
     * Pair 53 at byte 424.
     */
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
    /**
     * Pair 54 at byte 432.
     */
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

    /**
     * Pair 55 at byte 440.
     */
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
     * Pair 56 at byte 448.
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

    /**
     * Pair 57 at byte 456.
     */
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

    /**
     * Pair 58 at byte 464.
     */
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

    long getFibRgFcLcb97LcbPlcfHdrtxbxTxt() throws Exception
    {
            return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 468);
    }

    long setFibRgFcLcb97LcbPlcfHdrtxbxTxt(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 468, 4);
        return value;
    }

    /**
     * Pair 59 at byte 472.
     */
    long getFibRgFcLcb97FcPlcffldHdrTxbx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 472);
    }

    long setFibRgFcLcb97FcPlcffldHdrTxbx(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 472, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcffldHdrTxbx() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 476);
    }

    long setFibRgFcLcb97LcbPlcffldHdrTxbx(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 476, 4);
        return value;
    }

    /**
     * Pair 60 at byte 480.
     */
    long getFibRgFcLcb97FcStwUser() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 480);
    }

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

    /**
     * Pair 61 at byte 488.
     */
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

    /**
     * Pair 62 at byte 496.
     */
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
     * Pair 63 at byte 504. This is separate from the PgdMotherOld pair at 816 and the PgdMother
     * pair at 1232.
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

    /**
     * Pair 64 at byte 512.
     */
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

    /**
     * Pair 65 at byte 520.
     */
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

    /**
     * Pair 66 at byte 528.
     */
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

    /**
     * Pair 67 at byte 536.
     */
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

    /**
     * Pair 68 at byte 544.
     */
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
     * Pair 69 at byte 552.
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

    /**
     * Pair 70 at byte 560.
     */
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

    /**
     * Pair 71 at byte 568.
     */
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

    /**
     * Pair 72 at byte 576.
     */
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
     * Pair 73 at byte 584.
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

    /**
     * Pair 74 at byte 592.
     */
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
     * Pair 75 at byte 600.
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

    /**
     * Pair 76 at byte 608.
     */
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
     * Pair 77 at byte 616. This is not the pair at 952 that getFibRgFcLcb2002FcDocUndo reads.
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
     * Pair 78 at byte 624.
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
     * Pair 79 at byte 632.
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
     * Pair 80 at byte 640.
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
     * Pair 81 at byte 648.
     */
    long getFibRgFcLcb97FcPlcupcRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 648);
    }

    long setFibRgFcLcb97FcPlcupcRgbUse(final long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 648, 4);
        return value;
    }

    long getFibRgFcLcb97LcbPlcupcRgbUse() throws Exception {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 652);
    }

	//endregion

	//region Properties

	//region FibRgFcLcb97

	/** 
	 Unsigned 32-bit integer. Size of the PlcupcRgbUse data.
	*/
	long setFibRgFcLcb97LcbPlcupcRgbUse(long value) throws Exception
	{
		// Writes bytes 652-655, the same bytes getFibRgFcLcb97LcbPlcupcRgbUse reads, with the
		// offset spelled in hex as 0x28C.
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x28C, 4);
		return value;
	}
	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_1.
	*/
	long getFibRgFcLcb97FcPlcupcUsp() throws Exception
	{
		 // Pair 82, at 0x290 = 656.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x290);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_1.
	*/
	long setFibRgFcLcb97FcPlcupcUsp(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x290, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_1.
	*/
	long getFibRgFcLcb97LcbPlcupcUsp() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x294);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_1.
	*/
	long setFibRgFcLcb97LcbPlcupcUsp(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x294, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of a STTB for glossary-document stylesheet.
	*/
	long getFibRgFcLcb97FcSttbGlsyStyle() throws Exception
	{
		 // Pair 83, at 0x298 = 664.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x298);
	}

	/** 
	 Unsigned 32-bit integer. File offset of a STTB for glossary-document stylesheet.
	*/
	long setFibRgFcLcb97FcSttbGlsyStyle(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x298, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of a STTB for glossary-document stylesheet.
	*/
	long getFibRgFcLcb97LcbSttbGlsyStyle() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x29C);
	}

	/** 
	 Unsigned 32-bit integer. Size of a STTB for glossary-document stylesheet.
	*/
	long setFibRgFcLcb97LcbSttbGlsyStyle(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x29C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of Plgosl Plex.
	*/
	long getFibRgFcLcb97FcPlgosl() throws Exception
	{
		 // Pair 84, at 0x2A0 = 672.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of Plgosl Plex.
	*/
	long setFibRgFcLcb97FcPlgosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of Plgosl Plex.
	*/
	long getFibRgFcLcb97LcbPlgosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A4);
	}

	/** 
	 Unsigned 32-bit integer. Size of Plgosl Plex.
	*/
	long setFibRgFcLcb97LcbPlgosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcocx() throws Exception
	{
		 // Pair 85, at 0x2A8 = 680.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcocx(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcocx() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2AC);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcocx(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2AC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfBteLvc Plex.
	*/
	long getFibRgFcLcb97FcPlcfBteLvc() throws Exception
	{
		 // Pair 86, at 0x2B0 = 688.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfBteLvc Plex.
	*/
	long setFibRgFcLcb97FcPlcfBteLvc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfBteLvc Plex.
	*/
	long getFibRgFcLcb97LcbPlcfBteLvc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B4);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfBteLvc Plex.
	*/
	long setFibRgFcLcb97LcbPlcfBteLvc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97DwLowDateTime() throws Exception
	{
		 // 0x2B8 = 696 is the offset slot of pair 87. Its two 4-byte halves are reached through
		 // the DwLowDateTime and DwHighDateTime accessors rather than an Fc/Lcb pair.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B8);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97DwLowDateTime(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97DwHighDateTime() throws Exception
	{
		 // Bytes 0x2BC = 700 to 703, the size slot of pair 87.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2BC);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97DwHighDateTime(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2BC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcfLvcPre10() throws Exception
	{
		 // Pair 88, at 0x2C0 = 704.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C0);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcfLvcPre10(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcfLvcPre10() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C4);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcfLvcPre10(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfAsumy Plex.
	*/
	long getFibRgFcLcb97FcPlcfAsumy() throws Exception
	{
		 // Pair 89, at 0x2C8 = 712.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfAsumy Plex.
	*/
	long setFibRgFcLcb97FcPlcfAsumy(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfAsumy Plex.
	*/
	long getFibRgFcLcb97LcbPlcfAsumy() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2CC);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfAsumy Plex.
	*/
	long setFibRgFcLcb97LcbPlcfAsumy(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2CC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcfGram() throws Exception
	{
		 // Pair 90, at 0x2D0 = 720.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcfGram(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcfGram() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D4);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcfGram(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of the Sttbf associated with PlcfListNames Plex.
	*/
	long getFibRgFcLcb97FcSttbListNames() throws Exception
	{
		 // Pair 91, at 0x2D8 = 728.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of the Sttbf associated with PlcfListNames Plex.
	*/
	long setFibRgFcLcb97FcSttbListNames(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of the Sttbf associated with PlcfListNames Plex.
	*/
	long getFibRgFcLcb97LcbSttbListNames() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2DC);
	}

	/** 
	 Unsigned 32-bit integer. Size of the Sttbf associated with PlcfListNames Plex.
	*/
	long setFibRgFcLcb97LcbSttbListNames(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2DC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of SttbfUssr.
	*/
	long getFibRgFcLcb97fcSttbfUssr() throws Exception
	{
		 // Pair 92, at 0x2E0 = 736, the last pair of the 93-pair Word 97 layout. Bytes from 744
		 // onwards are written only for W2000 and later.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of SttbfUssr.
	*/
	long setFibRgFcLcb97fcSttbfUssr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of SttbfUssr.
	*/
	long getFibRgFcLcb97LcbSttbfUssr() throws Exception
	{
		 // Bytes 740-743, the final four of the 744 bytes written for the three Word 97 versions.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E4);
	}

	/** 
	 Unsigned 32-bit integer. Size of SttbfUssr.
	*/
	long setFibRgFcLcb97LcbSttbfUssr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E4, 4);
		return value;
	}

	//endregion

	//region FibRgFcLcb2000

	/** 
	 Unsigned 32-bit integer. The file offset of the PlcfTch Plex.
	*/
	long getFibRgFcLcb2000FcPlcfTch() throws Exception
	{
		 // Pair 93, at 0x2E8 = 744, the first pair past the Word 97 layout. It is written only
		 // when m_cbRgFcLcb is 108 or more (W2000 and later), and it reads as zero after loading a
		 // file that holds 93 pairs.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E8);
	}

	/** 
	 Unsigned 32-bit integer. The file offset of the PlcfTch Plex.
	*/
	long setFibRgFcLcb2000FcPlcfTch(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. The size of the PlcfTch Plex.
	*/
	long getFibRgFcLcb2000LcbPlcfTch() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2EC);
	}

	/** 
	 Unsigned 32-bit integer. The size of the PlcfTch Plex.
	*/
	long setFibRgFcLcb2000LcbPlcfTch(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2EC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcRmdThreading() throws Exception
	{
		 // Pair 94, at 0x2F0 = 752.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcRmdThreading(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbRmdThreading() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F4);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbRmdThreading(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcMid() throws Exception
	{
		 // Pair 95, at 0x2F8 = 760.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcMid(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbMid() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2FC);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbMid(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2FC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcSttbRgtplc() throws Exception
	{
		 // Pair 96, at 0x300 = 768.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x300);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcSttbRgtplc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x300, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbSttbRgtplc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x304);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbSttbRgtplc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x304, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcMsoEnvelope() throws Exception
	{
		 // Pair 97, at 0x308 = 776.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x308);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcMsoEnvelope(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x308, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbMsoEnvelope() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x30C);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbMsoEnvelope(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x30C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000FcPlcfLad() throws Exception
	{
		 // Pair 98, at 0x310 = 784.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x310);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000FcPlcfLad(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x310, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000LcbPlcfLad() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x314);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000LcbPlcfLad(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x314, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of RgDofr Plex.
	*/
	long getFibRgFcLcb2000FcRgDofr() throws Exception
	{
		 // Pair 99, at 0x318 = 792.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x318);
	}

	/** 
	 Unsigned 32-bit integer. File offset of RgDofr Plex.
	*/
	long setFibRgFcLcb2000FcRgDofr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x318, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of RgDofr Plex.
	*/
	long getFibRgFcLcb2000LcbRgDofr() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x31C);
	}

	/** 
	 Unsigned 32-bit integer. Size of RgDofr Plex.
	*/
	long setFibRgFcLcb2000LcbRgDofr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x31C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000FcPlcosl() throws Exception
	{
		 // Pair 100, at 0x320 = 800.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x320);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000FcPlcosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x320, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000LcbPlcosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x324);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000LcbPlcosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x324, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfCookieOld Plex.
	*/
	long getFibRgFcLcb2000FcPlcfCookieOld() throws Exception
	{
		 // Pair 101, at 0x328 = 808.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x328);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfCookieOld Plex.
	*/
	long setFibRgFcLcb2000FcPlcfCookieOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x328, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfCookieOld Plex.
	*/
	long getFibRgFcLcb2000LcbPlcfCookieOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x32C);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfCookieOld Plex.
	*/
	long setFibRgFcLcb2000LcbPlcfCookieOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x32C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. The file offset of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000FcPgdMotherOld() throws Exception
	{
		 // Pair 102, at 0x330 = 816.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x330);
	}

	/** 
	 Unsigned 32-bit integer. The file offset of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000FcPgdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x330, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000LcbPgdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x334);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000LcbPgdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x334, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of BkdMotherOld Plex.
	*/
	long getFibRgFcLcb2000FcBkdMotherOld() throws Exception
	{
		 // Pair 103, at 0x338 = 824.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x338);
	}

	/** 
	 Unsigned 32-bit integer. File offset of BkdMotherOld Plex.
	*/
	long setFibRgFcLcb2000FcBkdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x338, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of BkdMotherOld Plex.
	*/
	long getFibRgFcLcb2000LcbBkdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x33C);
	}

	/** 
	 Unsigned 32-bit integer. Size of BkdMotherOld Plex.
	*/
	long setFibRgFcLcb2000LcbBkdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x33C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000FcPgdFtnOld() throws Exception
	{
		 // Pair 104, at 0x340 = 832.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x340);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000FcPgdFtnOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x340, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000LcbPgdFtnOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x344);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000LcbPgdFtnOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x344, 4);
		return value;
	}
	/**
	 * File Intormation Block (FIB) Fields relational constants
	 */
	static final int FcBkdFtnOldOffset = 840;
	/**
	 * These named offsets continue the pair layout, with the Fc value at 8n and the Lcb value at
	 * 8n + 4; 840 and 844 form pair 105, and the list runs to pair 127 at 1016 and 1020. A name
	 * need not match the accessor that uses it; for example, FcPlcfBkmkfOffset backs
	 * getFibRgFcLcb2002FcPlcfBkfFactoid.
	 */
	static final int LcbBkdFtnOldOffset = 844;
	static final int FcPgdEdnOldOffset = 848;
	static final int LcbPgdEdnOldOffset = 852;
	static final int FcBkdEdnOldOffset = 856;
	static final int LcbBkdEdnOldOffset = 860;
	/**
	 * 864 and 868 form pair 108, the first pair that W2000 output (108 pairs, bytes 0-863) leaves
	 * out and W2002 output includes.
	 */
	static final int FcUnused1Offset = 864;
	static final int LcbUnused1Offset = 868;

	/**
	 * File Intormation Block (FIB) Fields relational constants
	 */
	static final int FcPlcfPgpOffset = 872;
	/**
	 * Pair 109 at 872 and 876.
	 */
	static final int LcbPlcfPgpOffset = 876;
	static final int FcPlcfuimOffset = 880;
	static final int LcbPlcfuimOffset = 884;
	static final int FcPlfguidUimOffset = 888;
	static final int LcbPlfguidUimOffset = 892;
	static final int FcAtrdExtraOffset = 896;
	static final int LcbAtrdExtraOffset = 900;
	/**
	 * Pair 113 at 904 and 908.
	 */
	static final int FcPlrsidOffset = 904;
	static final int LcbPlrsidOffset = 908;
	static final int FcSttbfBkmkFactoidOffset = 912;
	static final int LcbSttbfBkmkFactoidOffset = 916;
	/**
	 * Pair 115 at 920 and 924, used by the BkfFactoid accessors.
	 */
	static final int FcPlcfBkmkfOffset = 920;
	static final int LcbPlcfBkmkfOffset = 924;
	static final int FcPlcfcookieOffset = 928;
	static final int LcbPlcfcookieOffset = 932;
	static final int FcPlcfBklfOffset = 936;
	static final int LcbPlcfBklfOffset = 940;
	static final int FcFactoidDataOffset = 944;
	static final int LcbFactoidDataOffset = 948;
	/**
	 * Pair 119 at 952 and 956, used by getFibRgFcLcb2002FcDocUndo and its partners. It is distinct
	 * from the pair at 616.
	 */
	static final int FcDocUndoWord9Offset = 952;
	static final int LcbDocUndoWord9Offset = 956;
	static final int FcSttbfBkmkfcOffset = 960;
	static final int LcbSttbfBkmkfcOffset = 964;
	static final int FcPlcfBkmkfcOffset = 968;
	static final int LcbPlcfBkmkfcOffset = 972;
	static final int FcPlcfBklcfOffset = 976;
	static final int LcbPlcfBklcfOffset = 980;
	static final int FcSttbfbkmkBPRepairsOffset = 984;
	static final int LcbSttbfbkmkBPRepairsOffset = 988;
	static final int FcPlcfbkfBPRepairsOffset = 992;
	static final int LcbPlcfbkfBPRepairsOffset = 996;
	static final int FcPlcfbklBPRepairsOffset = 1000;
	static final int LcbPlcfbklBPRepairsOffset = 1004;
	static final int FcPmsNewOffset = 1008;
	static final int LcbPmsNewOffset = 1012;
	/**
	 * Pair 127 at 1016 and 1020. The accessors after these constants use literal offsets from 1020
	 * upward instead of named ones.
	 */
	static final int FcODSOOffset = 1016;
	static final int LcbODSOOffset = 1020;

	long getFibRgFcLcb2000FcBkdFtnOld() throws Exception
	{
		// Pair 105 at byte 840.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcBkdFtnOldOffset);
	}

	long setFibRgFcLcb2000FcBkdFtnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcBkdFtnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000LcbBkdFtnOld() throws Exception
	{
		// Bytes 844-847, the size slot of pair 105.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbBkdFtnOldOffset);
	}

	long setFibRgFcLcb2000LcbBkdFtnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbBkdFtnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000FcPgdEdnOld() throws Exception
	{
		// Pair 106 at byte 848.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPgdEdnOldOffset);
	}

	long setFibRgFcLcb2000FcPgdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPgdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000LcbPgdEdnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPgdEdnOldOffset);
	}

	long setFibRgFcLcb2000LcbPgdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPgdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000FcBkdEdnOld() throws Exception
	{
		// Pair 107 at byte 856.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcBkdEdnOldOffset);
	}

	long setFibRgFcLcb2000FcBkdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcBkdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000LcbBkdEdnOld() throws Exception
	{
		// Bytes 860-863, the last of the 864 bytes written for W2000.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbBkdEdnOldOffset);
	}

	long setFibRgFcLcb2000LcbBkdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbBkdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcUnused1() throws Exception
	{
		// Pair 108 at byte 864, the first of the W2002 additions. It is written only for W2002,
		// W2003 and W2007 (136 or more pairs).
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcUnused1Offset);
	}

	long setFibRgFcLcb2002FcUnused1(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcUnused1Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbUnused1() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbUnused1Offset);
	}

	long setFibRgFcLcb2002LcbUnused1(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbUnused1Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfPgp() throws Exception
	{
		// Pair 109 at byte 872.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfPgpOffset);
	}

	long setFibRgFcLcb2002FcPlcfPgp(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfPgpOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfPgp() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfPgpOffset);
	}

	long setFibRgFcLcb2002LcbPlcfPgp(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfPgpOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfuim() throws Exception
	{
		// Pair 110 at byte 880.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfuimOffset);
	}

	long setFibRgFcLcb2002FcPlcfuim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfuimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfuim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfuimOffset);
	}

	long setFibRgFcLcb2002LcbPlcfuim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfuimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlfguidUim() throws Exception
	{
		// Pair 111 at byte 888.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlfguidUimOffset);
	}

	long setFibRgFcLcb2002FcPlfguidUim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlfguidUimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlfguidUim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlfguidUimOffset);
	}

	long setFibRgFcLcb2002LcbPlfguidUim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlfguidUimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcAtrdExtra() throws Exception
	{
		// Pair 112 at byte 896.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcAtrdExtraOffset);
	}

	long setFibRgFcLcb2002FcAtrdExtra(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcAtrdExtraOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbAtrdExtra() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbAtrdExtraOffset);
	}

	long setFibRgFcLcb2002LcbAtrdExtra(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbAtrdExtraOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlrsid() throws Exception
	{
		// Pair 113 at byte 904.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlrsidOffset);
	}

	long setFibRgFcLcb2002FcPlrsid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlrsidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlrsid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlrsidOffset);
	}

	long setFibRgFcLcb2002LcbPlrsid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlrsidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcSttbfBkmkFactoid() throws Exception
	{
		// Pair 114 at byte 912.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfBkmkFactoidOffset);
	}

	long setFibRgFcLcb2002FcSttbfBkmkFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfBkmkFactoidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfBkmkFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfBkmkFactoidOffset);
	}

	long setFibRgFcLcb2002LcbSttbfBkmkFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfBkmkFactoidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfBkfFactoid() throws Exception
	{
		// Pair 115 at byte 920, reached through FcPlcfBkmkfOffset.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBkmkfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBkfFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBkmkfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBkfFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBkmkfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBkfFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBkmkfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfcookie() throws Exception
	{
		// Pair 116 at byte 928.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfcookieOffset);
	}

	long setFibRgFcLcb2002FcPlcfcookie(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfcookieOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfcookie() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfcookieOffset);
	}

	long setFibRgFcLcb2002LcbPlcfcookie(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfcookieOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfBklFactoid() throws Exception
	{
		// Pair 117 at byte 936, reached through FcPlcfBklfOffset.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBklfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBklFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBklfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBklFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBklfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBklFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBklfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcFactoidData() throws Exception
	{
		// Pair 118 at byte 944.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcFactoidDataOffset);
	}

	long setFibRgFcLcb2002FcFactoidData(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcFactoidDataOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbFactoidData() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbFactoidDataOffset);
	}

	long setFibRgFcLcb2002LcbFactoidData(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbFactoidDataOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcDocUndo() throws Exception
	{
		// Pair 119 at byte 952, reached through FcDocUndoWord9Offset. This is not pair 77 at 616,
		// which getFibRgFcLcb97FcDocUndoWord9 reads.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcDocUndoWord9Offset);
	}

	long setFibRgFcLcb2002FcDocUndo(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcDocUndoWord9Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbDocUndo() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbDocUndoWord9Offset);
	}

	long setFibRgFcLcb2002LcbDocUndo(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbDocUndoWord9Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcSttbfBkmkFcc() throws Exception
	{
		// Pair 120 at byte 960, reached through FcSttbfBkmkfcOffset.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfBkmkfcOffset);
	}

	long setFibRgFcLcb2002FcSttbfBkmkFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfBkmkFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfBkmkfcOffset);
	}

	long setFibRgFcLcb2002LcbSttbfBkmkFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfBkfFcc() throws Exception
	{
		// Pair 121 at byte 968.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBkmkfcOffset);
	}

	long setFibRgFcLcb2002FcPlcfBkfFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBkfFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBkmkfcOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBkfFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfBklFcc() throws Exception
	{
		// Pair 122 at byte 976, reached through FcPlcfBklcfOffset.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBklcfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBklFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBklcfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBklFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBklcfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBklFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBklcfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcSttbfbkmkBPRepairs() throws Exception
	{
		// Pair 123 at byte 984.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfbkmkBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcSttbfbkmkBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfbkmkBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfbkmkBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfbkmkBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbSttbfbkmkBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfbkmkBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfbkfBPRepairs() throws Exception
	{
		// Pair 124 at byte 992.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfbkfBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcPlcfbkfBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfbkfBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfbkfBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfbkfBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbPlcfbkfBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfbkfBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfbklBPRepairs() throws Exception
	{
		// Pair 125 at byte 1000.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfbklBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcPlcfbklBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfbklBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfbklBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfbklBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbPlcfbklBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfbklBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPmsNew() throws Exception
	{
		// Pair 126 at byte 1008.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPmsNewOffset);
	}

	long setFibRgFcLcb2002FcPmsNew(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPmsNewOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPmsNew() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPmsNewOffset);
	}

	long setFibRgFcLcb2002LcbPmsNew(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPmsNewOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcODSO() throws Exception
	{
		// Pair 127 at byte 1016.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcODSOOffset);
	}

	long setFibRgFcLcb2002FcODSO(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcODSOOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbODSO() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbODSOOffset);
	}

    long setFibRgFcLcb2002LcbODSO( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        // The literal 1020 equals LcbODSOOffset, which the getter uses, so both methods reach
        // bytes 1020-1023.
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1020, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcfpmiOldXP() throws Exception
    {
        // Pair 128 at byte 1024, the first accessor with a literal rather than a named offset.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1024);
    }

    long setFibRgFcLcb2002FcPlcfpmiOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1024, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiOldXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1028);
    }

    long setFibRgFcLcb2002LcbPlcfpmiOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1028, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcfpmiNewXP() throws Exception
    {
        // Pair 129 at byte 1032.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1032);
    }

    long setFibRgFcLcb2002FcPlcfpmiNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1032, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1036);
    }

    long setFibRgFcLcb2002LcbPlcfpmiNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1036, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcfpmiMixedXP() throws Exception
    {
        // Pair 130 at byte 1040.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1040);
    }

    long setFibRgFcLcb2002FcPlcfpmiMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1040, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiMixedXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1044);
    }

    long setFibRgFcLcb2002LcbPlcfpmiMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1044, 4);
        return value;
    }

    long getFibRgFcLcb2002FcUnused2() throws Exception
    {
        // Pair 131 at byte 1048.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1048);
    }

    long setFibRgFcLcb2002FcUnused2( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1048, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbUnused2() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1052);
    }

    long setFibRgFcLcb2002LcbUnused2( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1052, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcffactoid() throws Exception
    {
        // Pair 132 at byte 1056.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1056);
    }

    long setFibRgFcLcb2002FcPlcffactoid( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1056, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcffactoid() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1060);
    }

    long setFibRgFcLcb2002LcbPlcffactoid( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1060, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcflvcOldXP() throws Exception
    {
        // Pair 133 at byte 1064.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1064);
    }

    long setFibRgFcLcb2002FcPlcflvcOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1064, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcOldXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1068);
    }

    long setFibRgFcLcb2002LcbPlcflvcOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1068, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcflvcNewXP() throws Exception
    {
        // Pair 134 at byte 1072.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1072);
    }

    long setFibRgFcLcb2002FcPlcflvcNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1072, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1076);
    }

    long setFibRgFcLcb2002LcbPlcflvcNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1076, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcflvcMixedXP() throws Exception
    {
        // Pair 135 at byte 1080, the last pair of the 136-pair W2002 layout.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1080);
    }

    long setFibRgFcLcb2002FcPlcflvcMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1080, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcMixedXP() throws Exception
    {
        // Bytes 1084-1087 end the 1088 bytes written for W2002.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1084);
    }

    long setFibRgFcLcb2002LcbPlcflvcMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1084, 4);
        return value;
    }

    long getFibRgFcLcb2003FcHplxsdr() throws Exception
    {
        // Pair 136 at byte 1088, the first W2003 addition. It is written only for W2003 and W2007
        // (164 or more pairs).
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1088);
    }

    long setFibRgFcLcb2003FcHplxsdr( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1088, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbHplxsdr() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1092);
    }

    long setFibRgFcLcb2003LcbHplxsdr( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1092, 4);
        return value;
    }

    long getFibRgFcLcb2003FcSttbfBkmkSdt() throws Exception
    {
        // Pair 137 at byte 1096.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1096);
    }

    long setFibRgFcLcb2003FcSttbfBkmkSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1096, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbfBkmkSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1100);
    }

    long setFibRgFcLcb2003LcbSttbfBkmkSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1100, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBkfSdt() throws Exception
    {
        // Pair 138 at byte 1104.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1104);
    }

    long setFibRgFcLcb2003FcPlcfBkfSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1104, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBkfSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1108);
    }

    long setFibRgFcLcb2003LcbPlcfBkfSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1108, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBklSdt() throws Exception
    {
        // Pair 139 at byte 1112.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1112);
    }

    long setFibRgFcLcb2003FcPlcfBklSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1112, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBklSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1116);
    }

    long setFibRgFcLcb2003LcbPlcfBklSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1116, 4);
        return value;
    }

    long getFibRgFcLcb2003FcCustomXForm() throws Exception
    {
        // Pair 140 at byte 1120.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1120);
    }

    long setFibRgFcLcb2003FcCustomXForm( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1120, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbCustomXForm() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1124);
    }

    long setFibRgFcLcb2003LcbCustomXForm( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1124, 4);
        return value;
    }

    long getFibRgFcLcb2003FcSttbfBkmkProt() throws Exception
    {
        // Pair 141 at byte 1128.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1128);
    }

    long setFibRgFcLcb2003FcSttbfBkmkProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1128, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbfBkmkProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1132);
    }

    long setFibRgFcLcb2003LcbSttbfBkmkProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1132, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBkfProt() throws Exception
    {
        // Pair 142 at byte 1136.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1136);
    }

    long setFibRgFcLcb2003FcPlcfBkfProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1136, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBkfProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1140);
    }

    long setFibRgFcLcb2003LcbPlcfBkfProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1140, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBklProt() throws Exception
    {
        // Pair 143 at byte 1144.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1144);
    }

    long setFibRgFcLcb2003FcPlcfBklProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1144, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBklProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1148);
    }

    long setFibRgFcLcb2003LcbPlcfBklProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1148, 4);
        return value;
    }

    long getFibRgFcLcb2003FcSttbProtUser() throws Exception
    {
        // Pair 144 at byte 1152.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1152);
    }

    long setFibRgFcLcb2003FcSttbProtUser( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1152, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbProtUser() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1156);
    }

    long setFibRgFcLcb2003LcbSttbProtUser( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1156, 4);
        return value;
    }

    long getFibRgFcLcb2003FcUnused() throws Exception
    {
        // Pair 145 at byte 1160.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1160);
    }

    long setFibRgFcLcb2003FcUnused( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1160, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbUnused() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1164);
    }

    long setFibRgFcLcb2003LcbUnused( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1164, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiOld() throws Exception
    {
        // Pair 146 at byte 1168.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1168);
    }

    long setFibRgFcLcb2003FcPlcfpmiOld( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1168, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiOld() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1172);
    }

    long setFibRgFcLcb2003LcbPlcfpmiOld( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1172, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiOldInline() throws Exception
    {
        // Pair 147 at byte 1176.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1176);
    }

    long setFibRgFcLcb2003FcPlcfpmiOldInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1176, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiOldInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1180);
    }

    long setFibRgFcLcb2003LcbPlcfpmiOldInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1180, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiNew() throws Exception
    {
        // Pair 148 at byte 1184.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1184);
    }

    long setFibRgFcLcb2003FcPlcfpmiNew( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1184, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiNew() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1188);
    }

    long setFibRgFcLcb2003LcbPlcfpmiNew( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1188, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiNewInline() throws Exception
    {
        // Pair 149 at byte 1192.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1192);
    }

    long setFibRgFcLcb2003FcPlcfpmiNewInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1192, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiNewInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1196);
    }

    long setFibRgFcLcb2003LcbPlcfpmiNewInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1196, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcflvcOld() throws Exception
    {
        // Pair 150 at byte 1200, which the setter below spells as 0x4B0.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1200);
    }

    long setFibRgFcLcb2003FcPlcflvcOld(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4B0, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcflvcOld() throws Exception {
        // Bytes 0x4B4 = 1204 to 1207. The setter spells the same offset as 0x4b4; the hex digit's
        // case makes no difference.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x4B4);
    }

    long setFibRgFcLcb2003LcbPlcflvcOld(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x4b4, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcflvcOldInline() throws Exception {
        // Pair 151, at 0x4B8 = 1208.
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

    long getFibRgFcLcb2003FcPlcflvcNew() throws Exception {
        // Pair 152, at 0x4C0 = 1216.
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
        // Pair 153, at 0x4C8 = 1224.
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

    long getFibRgFcLcb2003FcPgdMother() throws Exception {
        // Pair 154, at 0x4D0 = 1232.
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
        // Pair 155, at 0x4D8 = 1240.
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
        // Pair 156, at 0x4E0 = 1248.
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

    long getFibRgFcLcb2003FcPgdFtn() throws Exception {
        // Pair 157, at 0x4E8 = 1256.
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
        // Pair 158, at 0x4F0 = 1264.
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
        // Pair 159, at 0x4F8 = 1272.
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

    long getFibRgFcLcb2003FcPgdEdn() throws Exception {
        // Pair 160, at 0x500 = 1280.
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
        // Pair 161, at 0x508 = 1288.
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
        // Pair 162, at 0x510 = 1296.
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

    long getFibRgFcLcb2003FcAfd() throws Exception {
        // Pair 163, at 0x518 = 1304, the last pair of the 164-pair W2003 layout.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x518);
    }

    long setFibRgFcLcb2003FcAfd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x518, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbAfd() throws Exception {
        // Bytes 1308-1311 close the 1312 bytes written for W2003.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x51c);
    }

    long setFibRgFcLcb2003LcbAfd(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x51C, 4);
        return value;
    }

    long getFibRgFcLcb2007FcPlcfmthd() throws Exception {
        // Pair 164, at 0x520 = 1312, the first pair written only in the 183-pair layout that
        // setFibVersion uses for W2007 and for unknown versions.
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

    long getFibRgFcLcb2007FcSttbfBkmkMoveFrom() throws Exception {
        // Pair 165, at 0x528 = 1320.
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
        // Pair 166, at 0x530 = 1328.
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
        // Pair 167, at 0x538 = 1336.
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

    long getFibRgFcLcb2007FcSttbfBkmkMoveTo() throws Exception {
        // Pair 168, at 0x540 = 1344.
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
        // Pair 169, at 0x548 = 1352.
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
        // Pair 170, at 0x550 = 1360.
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

    long getFibRgFcLcb2007FcUnused1() throws Exception {
        // Pair 171, at 0x558 = 1368.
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
        // Pair 172, at 0x560 = 1376.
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

    long setFibRgFcLcb2007LcbUnused2(long value) throws Exception {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 0x564, 4);
        return value;
    }

	long getFibRgFcLcb2007FcUnused3() throws Exception {
		// Pair 173 at byte 1384, where the offsets switch back to decimal literals.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1384);
	}
	long setFibRgFcLcb2007FcUnused3(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1384, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused3() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1388);
	}
	long setFibRgFcLcb2007LcbUnused3(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1388, 4);
		return value;
	}
	long getFibRgFcLcb2007FcSttbfBkmkArto() throws Exception {
		// Pair 174 at byte 1392.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1392);
	}
	long setFibRgFcLcb2007FcSttbfBkmkArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1392, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbSttbfBkmkArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1396);
	}
	long setFibRgFcLcb2007LcbSttbfBkmkArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1396, 4);
		return value;
	}
	long getFibRgFcLcb2007FcPlcfBkfArto() throws Exception {
		// Pair 175 at byte 1400.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1400);
	}
	long setFibRgFcLcb2007FcPlcfBkfArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1400, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbPlcfBkfArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1404);
	}
	long setFibRgFcLcb2007LcbPlcfBkfArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1404, 4);
		return value;
	}
	long getFibRgFcLcb2007FcPlcfBklArto() throws Exception {
		// Pair 176 at byte 1408.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1408);
	}
	long setFibRgFcLcb2007FcPlcfBklArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1408, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbPlcfBklArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1412);
	}
	long setFibRgFcLcb2007LcbPlcfBklArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1412, 4);
		return value;
	}
	long getFibRgFcLcb2007FcArtoData() throws Exception {
		// Pair 177 at byte 1416.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1416);
	}
	long setFibRgFcLcb2007FcArtoData(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1416, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbArtoData() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1420);
	}
	long setFibRgFcLcb2007LcbArtoData(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1420, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused4() throws Exception {
		// Pair 178 at byte 1424.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1424);
	}
	long setFibRgFcLcb2007FcUnused4(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1424, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused4() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1428);
	}
	long setFibRgFcLcb2007LcbUnused4(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1428, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused5() throws Exception {
		// Pair 179 at byte 1432.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1432);
	}
	long setFibRgFcLcb2007FcUnused5(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1432, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused5() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1436);
	}
	long setFibRgFcLcb2007LcbUnused5(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1436, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused6() throws Exception {
		// Pair 180 at byte 1440.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1440);
	}
	long setFibRgFcLcb2007FcUnused6(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1440, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused6() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1444);
	}
	long setFibRgFcLcb2007LcbUnused6(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1444, 4);
		return value;
	}
	long getFibRgFcLcb2007FcOssTheme() throws Exception {
		// Pair 181 at byte 1448.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1448);
	}
	long setFibRgFcLcb2007FcOssTheme(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1448, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbOssTheme() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1452);
	}
	long setFibRgFcLcb2007LcbOssTheme(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1452, 4);
		return value;
	}
	long getFibRgFcLcb2007FcColorSchemeMapping() throws Exception {
		// Pair 182 at byte 1456, the last of the 183 pairs.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1456);
	}
	long setFibRgFcLcb2007FcColorSchemeMapping(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1456, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbColorSchemeMapping() throws Exception {
		// Bytes 1460-1463 are the final four of the 1464-byte blob, so no accessor reaches past
		// its end.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1460);
	}
	long setFibRgFcLcb2007LcbColorSchemeMapping(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1460, 4);
		return value;
	}
	/* FIBRgFcLcb2007 End */

	/* FIBRgCswNew start */
    int getCswNew() throws Exception
    {
        // getFibVersion reads this to choose between nFibNew and nFib.
        return m_cswNew;
    }
    int setCswNew(int value) throws Exception
    {
        // Changes only the stored count. write replaces it through setFibVersion before using it.
        m_cswNew = value;
        return value;
    }
    int getNFibNew() throws Exception
    {
        // Bytes 0-1 of m_fibRgCswNew. getFibVersion reports this value only while m_cswNew is
        // above zero.
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 0);
    }
    int setNFibNew(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 0, 2);
        return value;
    }
    int getCQuickSavesNew() throws Exception
    {
        // Bytes 2-3, written by write only when m_cswNew is at least 2.
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 2);
    }
    int setCQuickSavesNew(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 2, 2);
        return value;
    }
    int getLidThemeOther() throws Exception
    {
        // Bytes 4-5. Like the two words after it, this is written only when m_cswNew is 5, which
        // is the W2007 layout.
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 4);
    }
    int setLidThemeOther(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 4, 2);
        return value;
    }
    int getLidThemeFE() throws Exception
    {
        // Bytes 6-7.
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 6);
    }
    int setLidThemeFE(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 6, 2);
        return value;
    }
    int getLidThemeCS() throws Exception
    {
        // Bytes 8-9, the last bytes of the array.
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 8);
    }
    int setLidThemeCS(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 8, 2);
        return value;
    }
	/* FIBRgCswNew end */
    int getEncodingCharSize() throws Exception
    {
        // Counts 1 byte per character only when m_encoding is the very object that
        // EncodingSupport.getCharset returns for UTF-8, since == compares references. Any other
        // charset, including the UTF-16LE default, counts as 2.
        return m_encoding == EncodingSupport.getCharset("UTF-8") ? 1 : 2;
    }
    Charset getEncoding() throws Exception
    {
        return m_encoding;
    }
    Charset setEncoding(Charset value) throws Exception
    {
        // Affects only getEncodingCharSize, and through it updateFcMac; read and write never
        // consult it.
        m_encoding = value;
        return value;
    }
	/* 
	 * Constructor.
	 */
	Fib() throws Exception {
		// All arrays are allocated and filled with defaults here, so every accessor works on a new
		// instance before any read.
		initialize();
	}

	private void initialize() throws Exception {

		// Each array is allocated before the setters that write into it, and the order matches how
		// writeInternal and write later emit them.
		m_fibBase = new byte[1 * 32];
		// Every base field is set through its own setter, so the bit-packed bytes 10, 11 and 19
		// are built up flag by flag from zero. nFib 193 equals the W97_0xC1 number (0xC1).
		setWIdent(42476);
		setNFib(193);
		setBaseUnused(57437);
		setLid(1033);
		setPnNext(0);
		setFDot(false);
		setFGlsy(false);
		setFComplex(false);
		setFHasPic(false);
		// 15 is the largest value the 4-bit field can hold.
		setCQuickSaves((byte) 15);
		setFEncrypted(false);
		// The table-stream flag and fExtChar are the only flags of byte 11 that start as true.
		setFWhichTblStm(true);
		setFReadOnlyRecommended(false);
		setFWriteReservation(false);
		setFExtChar(true);
		setFLoadOverride(false);
		setFFarEast(false);
		setFObfuscated(false);
		setNFibBack(191);
		setLKey(0);
		setEnvr((byte) 0);
		setFMac(false);
		setFEmptySpecial(false);
		setFLoadOverridePage(false);
		setBaseReserved1(false);
		// reserved2 is the only flag of byte 19 that starts as true.
		setBaseReserved2(true);
		setFSpare0((byte) 0);
		setBaseReserved3(0);
		setBaseReserved4(0);
		// reserved5 and reserved6 both start at 2048. updateFcMac later sets reserved6 to 2048
		// plus the text size in bytes.
		setBaseReserved5(2048);
		setBaseReserved6(2048);

		// 14 words give the 28 bytes the FibRgW accessors need, up to lidFE at bytes 26-27.
		m_csw = 14;
		m_fibRgW = new byte[(m_csw * 2)];
		// Only reserved1 to reserved4 and lidFE get values; bytes 8-25 stay zero.
		setFibRgWReserved1(27234);
		setFibRgWReserved2(27234);
		setFibRgWReserved3(14842);
		setFibRgWReserved4(14842);
		setFibRgWLidFE(1033);

		// 22 values give 88 bytes. All character counts start at zero, so correctFib has nothing
		// to lower until some are set.
		m_cslw = 22;
		m_fibRgLw = new byte[(m_cslw * 4)];
		// Only reserved 32-bit slots get defaults; cbMac and every character count stay zero.
		setRgLwReserved1(1546671000);
		setRgLwReserved2(1546671000);
		setRgLwReserved4(1048575);
		setRgLwReserved7(1048575);
		setRgLwReserved10(1048575);

		// 183 pairs, 1464 bytes, every pair zero. write replaces this count with the chosen
		// version's count.
		m_cbRgFcLcb = 183;
		m_fibRgFcLcbBlob = new byte[8 * m_cbRgFcLcb];

		// 5 new values with nFibNew 274 (0x0112, the W2007 number). Because m_cswNew is non-zero,
		// getFibVersion reports 274 rather than nFib 193.
		m_cswNew = 5;
		// 10 bytes. Only nFibNew is set, so the quick-save count and the three theme IDs stay
		// zero.
		m_fibRgCswNew = new byte[2 * 5];
		setNFibNew(274);
	}

	private void initializeBeforeRead() throws Exception {

		// Fresh zero-filled arrays at full size, so fields missing from a shorter or encrypted
		// file read as zero rather than as defaults or as values from an earlier read.
		m_fibBase = new byte[1 * 32];
		// Counts start at zero and are then taken from the stream by read and readInternal.
		m_csw = 0;
		// The arrays of 16-bit and 32-bit values keep fixed sizes of 28 and 88 bytes, matching the
		// fixed lengths that read takes.
		m_fibRgW = new byte[2 * 14];
		m_cslw = 0;
		m_fibRgLw = new byte[4 * 22];
		m_cbRgFcLcb = 0;
		// The full 1464-byte blob is allocated whatever pair count the file holds.
		m_fibRgFcLcbBlob = new byte[8 * 183];
		m_cswNew = 0;
		m_fibRgCswNew = new byte[2 * 5];
	}

	/* 
		Reads the data in to the fib object from the given stream. 
	 */
	void read(StreamSupport stream) throws Exception {
		// Starts from cleared arrays, so none of the constructor defaults survive a read.
		initializeBeforeRead();
		// The block is always taken from the start of the stream, whatever its current position.
		stream.setPosition(0);
		stream.read(m_fibBase, 0, 32);
		// Checks nFib right after the 32-byte base: values 101 through 105 inclusive stop the read
		// with an exception. For example, 104 fails while 193 continues; on failure the remaining
		// arrays stay zero.
		if (Fib.this.getNFib() >= 101 && Fib.this.getNFib() <= 105) {
			throw new Exception("This file format is not supported");
		}
		// Count word in front of the 16-bit values. It is kept in m_csw, but the read that follows
		// always takes exactly 28 bytes.
		byte[] buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_csw = BitConverterSupport.toUInt16(buffer, 0);
		stream.read(m_fibRgW, 0, 28);
		buffer = new byte[2];
		stream.read(buffer, 0, 2);
		// After this read the stream sits at 32 + 2 + 28 + 2 = 64, the same offset that
		// readAfterDecryption seeks to.
		m_cslw = BitConverterSupport.toUInt16(buffer, 0);
		// For an encrypted file only the first 64 bytes are taken here. m_fibRgLw, the pair blob
		// and the new values stay zero, and m_cbRgFcLcb and m_cswNew stay 0, until
		// readAfterDecryption runs.
		if (getFEncrypted()) {
			return;
		}
		readInternal(stream);
	}
	/* 
	  Reads the data in to the fib object from the given stream after decryption. 
	 */
	void readAfterDecryption(StreamSupport stream) throws Exception {
		// Seeks past the 32-byte base, the two counts and the 28 bytes of 16-bit values, then
		// reads the rest. It neither rereads those first 64 bytes nor clears the arrays, so the
		// base block in memory is kept as it was.
		stream.setPosition(32 + 32);
		readInternal(stream);
	}
	private void readInternal(StreamSupport stream) throws Exception {
		// Always reads 88 bytes of 32-bit values, whatever m_cslw holds.
		stream.read(m_fibRgLw, 0, 88);
		byte[] buffer = new byte[2];
		stream.read(buffer, 0, 2);
		// Number of 8-byte pairs that follow.
		m_cbRgFcLcb = BitConverterSupport.toUInt16(buffer, 0);
		// Clamped so the read below fits the 1464-byte blob; a file claiming 200 pairs has only
		// 183 * 8 bytes read here.
		if (m_cbRgFcLcb > 183) {
			m_cbRgFcLcb = 183;
		}
		int count = m_cbRgFcLcb * 8;
		// Pairs past the count stay zero from initializeBeforeRead. A Word 97 file with 93 pairs,
		// for example, fills 744 bytes, and every getter for pair 93 or later then returns 0.
		stream.read(m_fibRgFcLcbBlob, 0, count);
		buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_cswNew = BitConverterSupport.toUInt16(buffer, 0);
		// Clamped to the 5 values the array holds.
		if (m_cswNew > 5) {
			m_cswNew = 5;
		}
		// With no new values nothing more is read, and getFibVersion then falls back to nFib.
		if (m_cswNew != 0) {
			count = m_cswNew * 2;
			stream.read(m_fibRgCswNew, 0, count);
		}
	}

	private void validateCbRgFcLcb() throws Exception {
		// Forces the pair count to the one fixed for each known nFib: 193 gives 93 (0x5D), 217
		// gives 108, 257 gives 136, 268 gives 164 and 274 gives 183. Any other nFib, including 192
		// and 194, leaves m_cbRgFcLcb as it was.
		switch (Fib.this.getNFib()) {
			case 193: /* Word 97 to 2000 */
				if (m_cbRgFcLcb != 0x005D) {
					m_cbRgFcLcb = 0x005D;
				}
				break;
			case 217: /* Word 2000 */
				if (m_cbRgFcLcb != 0x006C) {
					m_cbRgFcLcb = 0x006C;
				}
				break;
			case 257: /* Word 2002 */
				if (m_cbRgFcLcb != 0x0088) {
					m_cbRgFcLcb = 0x0088;
				}
				break;
			case 268: /* Word 2003 */
				if (m_cbRgFcLcb != 0x00A4) {
					m_cbRgFcLcb = 0x00A4;
				}
				break;
			case 274: /* Word 2007 */
				if (m_cbRgFcLcb != 0x00B7) {
					m_cbRgFcLcb = 0x00B7;
				}
				break;
		}
	}

	private void validateCswNew() throws Exception {
		// Applies the same per-nFib rule to the new-value count: 0 for 193; 2 for 217, 257 and
		// 268; 5 for 274. Any other number leaves m_cswNew unchanged.
		switch (Fib.this.getNFib()) {
			case 193: /* Word 97 to 2000 */
				if (m_cswNew != 0) {
					m_cswNew = 0;
				}
				break;
			case 217: /* Word 2000 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 257: /* Word 2002 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 268: /* Word 2003 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 274: /* Word 2007 */
				if (m_cswNew != 5) {
					m_cswNew = 5;
				}
				break;
		}
	}
	/**
	 * The counts are checked in the order header textboxes, textboxes, endnotes, comments,
	 * headers, footnotes, and only the first positive one is lowered; ccpText is never touched.
	 * write calls this every time, so ccpHdd 10 with ccpFtn 4 becomes 9 and 4 after one write and
	 * 8 and 4 after two.
	 */
	private void correctFib() throws Exception {

		//Decrements the character count of the last non-empty text part by one.
		if (this.getCcpHdrTxbx() > 0)
			this.setCcpHdrTxbx(this.getCcpHdrTxbx() - 1);
		else if (this.getCcpTxbx() > 0)
			this.setCcpTxbx(this.getCcpTxbx() - 1);
		else if (this.getCcpEdn() > 0)
			this.setCcpEdn(this.getCcpEdn() - 1);
		else if (this.getCcpAtn() > 0)
			this.setCcpAtn(this.getCcpAtn() - 1);
		else if (this.getCcpHdd() > 0)
			this.setCcpHdd( this.getCcpHdd() - 1);
		else if (this.getCcpFtn() >0)
			this.setCcpFtn(this.getCcpFtn() - 1);
	}

	/* Sets fib version, based on version flag and sets related adjacent fields. */
	private void setFibVersion(FIBVersion fibVersion) throws Exception {
	// Dispatches on the name that toString gives. The three Word 97 names write nFib in the base
	// block, the next three write nFibNew in the new-value block, and any other name, including
	// the decimal string of an unknown number, takes the default W2007 layout.
	switch(fibVersion.toString()){
		case "W97_0xC0":
			// 93 pairs (744 bytes) and no new values, so write then emits a zero count and skips
			// m_fibRgCswNew.
			m_cbRgFcLcb = 0x005D;
            m_cswNew = 0;
			setNFib(0x00C0);
			break;
			case "W97_0xC1":
                m_cbRgFcLcb = 0x005D;
                m_cswNew = 0;
				setNFib(0x00C1);
				break;
			case "W97_0xC2":
                m_cbRgFcLcb = 0x005D;
                m_cswNew = 0;
				setNFib(0x00C2);
				break;
			case "W2000":
                // 108 pairs (864 bytes) and 2 new values. nFibNew goes into bytes 0-1 of
                // m_fibRgCswNew, and nFib keeps its current value.
                m_cbRgFcLcb = 0x006C;
                m_cswNew = 2;
				setNFibNew(0x00D9);
                break;
            case "W2002":
                // 136 pairs (1088 bytes) and 2 new values.
                m_cbRgFcLcb = 0x0088;
                m_cswNew = 2;
				setNFibNew(0x0101);
                break;
            case "W2003":
                // 164 pairs (1312 bytes) and 2 new values.
                m_cbRgFcLcb = 0x00A4;
                m_cswNew = 2;
				setNFibNew(0x010C);
                break;
            default:
                // 183 pairs (the whole 1464-byte blob) and all 5 new values. This branch serves
                // W2007 and every unrecognized number, so write(stream, 300) also stores nFibNew
                // 274.
                m_cbRgFcLcb = 0x00B7;
                m_cswNew = 5;
				setNFibNew(0x0112);
				break;        		
		}        
	}

	// This method Writes the data from Fib object to a given stream. 
	void write(StreamSupport stream, int fibVersion) throws Exception {
		// The version fixes both counts before anything is written, so the blob and new-value
		// lengths below follow it rather than what was read. valueOf(int) never returns null, so
		// even an unknown number reaches a branch.
		this.setFibVersion(FIBVersion.valueOf(fibVersion));
		// Runs on every write, so writing the same object twice lowers a character count twice.
		this.correctFib();
		byte[] buffer = null;
		// The base block, m_csw, the 16-bit values and m_cslw go first, starting from position 0.
		this.writeInternal(stream);
		// m_fibRgLw is written whole, which is 88 bytes after the constructor or a read.
		stream.write(this.m_fibRgLw, 0, Array.getLength(this.m_fibRgLw));
	   
		// The pair count is written as however many bytes getBytes produces for it, followed by
		// exactly m_cbRgFcLcb * 8 bytes of pairs, for example 744 for Word 97.
		buffer = BitConverterSupport.getBytes(m_cbRgFcLcb, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		stream.write(m_fibRgFcLcbBlob, 0, m_cbRgFcLcb * 8);
		// The new-value count is written the same way. With W2000 it is 2 and 4 bytes follow; with
		// Word 97 it is 0 and nothing follows.
		buffer = BitConverterSupport.getBytes(m_cswNew, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		if (m_cswNew > 0)
		{
			stream.write(m_fibRgCswNew, 0, m_cswNew * 2);
		}
	}

	private void writeInternal(StreamSupport stream) throws Exception {
		// Always rewinds to position 0, so the block starts at the beginning of the stream.
		stream.setPosition(0);
		stream.write(m_fibBase, 0, Array.getLength(m_fibBase));
		// Each count is written just before its array, in the order that read expects.
		byte[] buffer = BitConverterSupport.getBytes(m_csw, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		stream.write(m_fibRgW, 0, Array.getLength(m_fibRgW));
		buffer = BitConverterSupport.getBytes(m_cslw, true);
		stream.write(buffer, 0, Array.getLength(buffer));
	}

	// This method Writes the data from Fib object to a given stream after encrypted. 
	void writeAfterEncryption(StreamSupport stream) throws Exception {
		// Writes only the first part (the base block, m_csw, the 16-bit values and m_cslw). The
		// 32-bit values, the pairs and the new values are not written by this method, and
		// setFibVersion and correctFib are not applied.
		writeInternal(stream);
	}
	void updateFcMac() throws Exception {
		// Sets reserved6 to reserved5 plus the byte size of all seven character counts. With
		// reserved5 2048, ccpText 100, ccpFtn 20 and the 2-byte default encoding, the counts sum
		// to 120 and reserved6 becomes 2048 + 240 = 2288; the mask keeps the result within 32
		// unsigned bits.
		setBaseReserved6((this.getBaseReserved5()
				+ ((this.getCcpText() + this.getCcpFtn() + this.getCcpHdd() + this.getCcpAtn() + this.getCcpEdn()
						+ this.getCcpTxbx() + this.getCcpHdrTxbx()) * this.getEncodingCharSize())) & 0xffffffffL);
	}
	void close() throws Exception {
		// Every array is null after this, so any accessor, write or readAfterDecryption throws
		// NullPointerException, while read allocates fresh arrays again. The counts and m_encoding
		// keep their values.
		m_fibBase = null;
		m_fibRgW = null;
		m_fibRgLw = null;
		m_fibRgFcLcbBlob = null;
		m_fibRgCswNew = null;
	}


}
