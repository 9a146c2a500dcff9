package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import java.nio.charset.Charset;

/// <summary>
/// File information block of a Word binary document. Holds the FIB version values and the
/// accessors for the header fields of the block.
/// </summary>
class Fib
{
    /**
     * The accessors reach offsets 0 through 31, so this array must hold at least 32 bytes before
     * any of them is called.
     */
    private byte[] m_fibBase;
    private int m_csw;
    /**
     * The FibRgW accessors read fixed offsets up to 18, so this array needs at least 20 bytes.
     * They never consult m_csw.
     */
    private byte[] m_fibRgW;
    private int m_cslw;
    private byte[] m_fibRgLw;
    private int m_cbRgFcLcb;
    private byte[] m_fibRgFcLcbBlob;
    private int m_cswNew;
    private byte[] m_fibRgCswNew;
    private Charset m_encoding = Charset.forName("UTF-16LE");

    /**
     * Hand-written enum of known nFib values. Unlike a Java enum, it can also hold numbers outside
     * the list.
     */
    private static class FIBVersion implements Comparable<Object>
    {
        public static final FIBVersion W97_0xC0 = new FIBVersion(0x00C0);
        public static final FIBVersion W97_0xC1 = new FIBVersion(0x00C1);
        public static final FIBVersion W97_0xC2 = new FIBVersion(0x00C2);
        public static final FIBVersion W2000 = new FIBVersion(0x00D9);
        public static final FIBVersion W2002 = new FIBVersion(0x0101);
        public static final FIBVersion W2003 = new FIBVersion(0x010C);
        public static final FIBVersion W2007 = new FIBVersion(0x0112);

        int enumValue;

        private FIBVersion(int value)
        {
            this.enumValue = value;
        }

        private FIBVersion()
        {
        }

        public int getEnumValue()
        {
            return this.enumValue;
        }

        /**
         * Returns a new array on each call, in ascending value order. getValues gives the same
         * order as plain numbers.
         */
        public static FIBVersion[] values()
        {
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
                    // An unknown number gets a fresh instance, so two lookups of the same unknown
                    // value are distinct objects. Compare with getEnumValue or compareTo, not ==.
                    // Known numbers always return the shared constants.
                    return new FIBVersion(value);
            }
        }

        @Override
        public String toString()
        {
            // Known values print their constant name. Any other value prints as its decimal
            // number, so 0x00C3 prints "195".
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
            // Names must match exactly, case included. The decimal string that toString gives for
            // an unknown value is not accepted here.
            throw new IllegalArgumentException("Unknown FIBVersion name.");
        }

        public static FIBVersion valueOf(Object value)
        {
            // A null argument returns null rather than throwing.
            if (value != null)
            {
                // Long is narrowed with intValue, so bits above 32 are dropped before the lookup.
                // Byte is read unsigned, so (byte) 0xC0 maps to W97_0xC0 rather than to a negative
                // number.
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
                    // Any other type is read through a getEnumValue method declared on its own
                    // class, found by reflection; an inherited one is not found. A missing method,
                    // a non-Integer result or any other failure returns null instead of throwing.
                    FIBVersion enumT =
                            valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());

                    return enumT;

                }
                catch (Exception ex)
                {
                    return null;
                }
            }
            else
                return null;
        }

        @Override
        public int compareTo(Object obj)
        {
            // Orders by numeric value. The constants are declared in ascending order, so a later
            // version compares greater.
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
        // A positive cswNew means the newer values are present, and their nFibNew takes precedence
        // over nFib.
        if (getCswNew() > 0)
            return getNFibNew();

        return getNFib();
    }

    /// <summary>
    /// wIdent (bytes 0-1): identifies the file as a Word Binary File.
    /// </summary>
    int getWIdent() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibBase, 0);
    }
    int setWIdent(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        // Only the first two bytes of the converted buffer are written, so the write never reaches
        // nFib at offset 2. The return value is the argument as passed, not a re-read of the
        // stored field.
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0, 2);
        return value;
    }

    //nFib (bytes 2-3): the version number of the application that saved the document.
    int getNFib() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibBase, 2);
    }

    int setNFib(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 2, 2);
        return value;
    }

    //unused (bytes 4-5): not used.
    int getBaseUnused() throws Exception
    {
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
        return (m_fibBase[10] & 0x01) != 0;
    }

    boolean setFDot(boolean value) throws Exception
    {
        // The mask clears only this bit before the new bit is ORed in, so the other seven bits of
        // the byte keep their values. Bit numbers in these comments count from 1, so bit 1 is mask
        // 0x01.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fGlsy (Bit 2 of byte 10): whether this document is a glossary template.
    boolean getFGlsy() throws Exception
    {
        return (m_fibBase[10] & 0x0002) >> 1 != 0;
    }

    boolean setFGlsy(boolean value) throws Exception
    {
        // Byte 0x05 with the flag set becomes (0x05 & 0xFD) | 0x02 = 0x07.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fComplex (Bit 3 of byte 10): whether the document contains complex constructs.
    boolean getFComplex() throws Exception
    {
        return (m_fibBase[10] & 0x0004) >> 2 != 0;
    }

    boolean setFComplex(boolean value) throws Exception
    {
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //fHasPic (Bit 4 of byte 10): whether the document contains embedded pictures.
    boolean getFHasPic() throws Exception
    {
        return (m_fibBase[10] & 0x0008) >> 3 != 0;
    }

    boolean setFHasPic(boolean value) throws Exception
    {
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //cQuickSaves (Bits 5-8 of byte 10): a 4-bit count of quick saves; values above 15 are stored as 15.
    byte getCQuickSaves() throws Exception
    {
        // Byte.toUnsignedInt stops the shift from sign-extending. For byte 0xF3 a signed shift
        // would give -1; the unsigned one gives 15, the top four bits.
        return (byte) (Byte.toUnsignedInt(m_fibBase[10]) >> 4);
    }

    byte setCQuickSaves(byte value) throws Exception
    {
        // Keeps the low four flag bits and writes the count into the high nibble, clamped to 15.
        // Byte 0x0A with count 3 becomes 0x3A, and a count of 20 is stored as 15. A negative byte
        // counts as its unsigned value, so -1 is stored as 15. The method returns the argument
        // unclamped.
        m_fibBase[10] = (byte) ((m_fibBase[10] & 0x0F) |
                ((Byte.toUnsignedInt(value) > 0x0F ? Byte.toUnsignedInt((byte) 0x0F) : Byte.toUnsignedInt(value)) << 4));
        return value;
    }

    //fEncrypted (Bit 1 of byte 11): whether the document is encrypted.
    boolean getFEncrypted() throws Exception
    {
        return (m_fibBase[11] & 0x01) != 0;
    }

    boolean setFEncrypted(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fWhichTblStm (Bit 2 of byte 11): which table stream ("0Table" or "1Table") the document uses.
    boolean getFWhichTblStm() throws Exception
    {
        return (m_fibBase[11] & 0x02) >> 1 != 0;
    }

    boolean setFWhichTblStm(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fReadOnlyRecommended (Bit 3 of byte 11): whether the document is recommended to be opened read-only.
    boolean getFReadOnlyRecommended() throws Exception
    {
        return (m_fibBase[11] & 0x04) >> 2 != 0;
    }

    boolean setFReadOnlyRecommended(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //fWriteReservation (Bit 4 of byte 11): whether the document is reserved for write operations.
    boolean getFWriteReservation() throws Exception
    {
        return (m_fibBase[11] & 0x08) >> 3 != 0;

    }

    boolean setFWriteReservation(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //fExtChar (Bit 5 of byte 11): extended characters flag.
    boolean getFExtChar() throws Exception
    {
        return (m_fibBase[11] & 0x10) >> 4 != 0;

    }

    boolean setFExtChar(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    //fLoadOverride (Bit 6 of byte 11).
    boolean getFLoadOverride() throws Exception
    {
        return (m_fibBase[11] & 0x20) >> 5 != 0;

    }

    boolean setFLoadOverride(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xDF) | ((value ? 1 : 0) << 5));
        return value;
    }

    //fFarEast (Bit 7 of byte 11): whether the document was saved by a Far Eastern version of Word.
    boolean getFFarEast() throws Exception
    {
        return (m_fibBase[11] & 0x40) >> 6 != 0;

    }

    boolean setFFarEast(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0xBF) | ((value ? 1 : 0) << 6));
        return value;
    }

    //fObfuscated (Bit 8 of byte 11): whether the document uses XOR obfuscation.
    boolean getFObfuscated() throws Exception
    {
        return (m_fibBase[11] & 0x80) >> 7 != 0;
    }

    boolean setFObfuscated(boolean value) throws Exception
    {
        m_fibBase[11] = (byte) ((m_fibBase[11] & 0x7F) | ((value ? 1 : 0) << 7));
        return value;
    }

    //nFibBack (bytes 12-13): a 16-bit (unsigned) integer.
    int getNFibBack() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibBase, 12);
    }

    int setNFibBack(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 12, 2);
        return value;
    }

    //lKey (bytes 14-17): the encryption or obfuscation key of the document.
    int getLKey() throws Exception
    {
        // Read as a signed 32-bit value, so a key with the high bit set comes back negative.
        return (int) BitConverterSupport.toInt32(m_fibBase, 0x0E);
    }

    int setLKey(int value) throws Exception
    {
        // Uses the single-argument getBytes, unlike the 16-bit setters, and copies four bytes to
        // offsets 14-17.
        byte[] buffer = BitConverterSupport.getBytes(value);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x0E, 4);
        return value;
    }

    //envr (byte 18).
    byte getEnvr() throws Exception
    {
        // Returned as a signed Java byte, so values from 0x80 up read as negative.
        return m_fibBase[0x12];
    }

    byte setEnvr(byte value) throws Exception
    {
        m_fibBase[0x12] = value;
        return value;
    }

    //fMac (bit 1 of byte 19).
    boolean getFMac() throws Exception
    {
        return (m_fibBase[0x13] & 0x01) != 0;
    }

    boolean setFMac(boolean value) throws Exception
    {
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFE) | (value ? 1 : 0));
        return value;
    }

    //fEmptySpecial (Bit 2 of byte 19).
    boolean getFEmptySpecial() throws Exception
    {
        return (m_fibBase[0x13] & 0x02) >> 1 != 0;
    }

    boolean setFEmptySpecial(boolean value) throws Exception
    {
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    //fLoadOverridePage (Bit 3 of byte 19).
    boolean getFLoadOverridePage() throws Exception
    {
        return (m_fibBase[0x13] & 0x04) >> 2 != 0;
    }

    boolean setFLoadOverridePage(boolean value) throws Exception
    {
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    //reserved1 (Bit 4 of byte 19).
    boolean getBaseReserved1() throws Exception
    {
        return (m_fibBase[0x13] & 0x08) >> 3 != 0;
    }

    boolean setBaseReserved1(boolean value) throws Exception
    {
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    //reserved2 (bit 5 of byte 19).
    boolean getBaseReserved2() throws Exception
    {
        return (m_fibBase[0x13] & 0x10) >> 4 != 0;
    }

    boolean setBaseReserved2(boolean value) throws Exception
    {
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    //fSpare0 (Bits 6-8 of byte 19): a 3-bit value; values above 7 are stored as 7.
    byte getFSpare0() throws Exception
    {
        // As with cQuickSaves, the unsigned conversion keeps the top three bits from
        // sign-extending, so byte 0xE0 gives 7, not -1.
        return (byte) (Byte.toUnsignedInt(m_fibBase[0x13]) >> 5);
    }

    byte setFSpare0(byte value) throws Exception
    {
        // Keeps the low five bits and writes the value into the top three, clamped to 7. A value
        // of 9 is stored as 7 but returned as 9.
        m_fibBase[0x13] = (byte) ((m_fibBase[0x13] & 0x1F) |
                ((Byte.toUnsignedInt(value) > 0x07 ? Byte.toUnsignedInt((byte) 0x07) : Byte.toUnsignedInt(value)) << 5));
        return value;
    }

    //reserved3 (bytes 20-21).
    int getBaseReserved3() throws Exception
    {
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
        // Unsigned 32-bit field, returned as long so values above Integer.MAX_VALUE stay positive.
        return BitConverterSupport.toUInt32(m_fibBase, 0x18);
    }

    long setBaseReserved5(long value) throws Exception
    {
        // Only four bytes of the buffer are copied, matching the field width at offsets 24-27.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x18, 4);
        return value;
    }

    //reserved6 (bytes 28-31).
    long getBaseReserved6() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibBase, 0x1C);
    }

    long setBaseReserved6(long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibBase, 0x1C, 4);
        return value;
    }

    //csw: the count of 16-bit values in FibRgW.
    int getCsw() throws Exception
    {
        return m_csw;
    }

    /**
     * Stored as given. Nothing here checks it against the length of m_fibRgW.
     */
    int setCsw(int value) throws Exception
    {
        m_csw = value;
        return value;
    }

    //reserved1 (2 bytes).
    int getFibRgWReserved1() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibRgW, 0);
    }

    int setFibRgWReserved1(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgW, 0, 2);

        return value;
    }

    //reserved2 (2 bytes).
    int getFibRgWReserved2() throws Exception
    {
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
        return BitConverterSupport.toUInt16(m_fibRgW, 18);
    }

}
