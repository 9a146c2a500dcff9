/*
 * Abstract base for binary records whose layout is the IDataStructure returned by
 * getUnderlyingStructure, which subclasses must override because the base version throws. Reading
 * goes from parse(stream, count), which pulls exactly count bytes, to parse(array, offset, count),
 * which checks bounds and hands the array to the structure. Saving goes the other way:
 * save(stream) sizes a buffer from getLength, fills it through save(array, offset) and writes it
 * out. Static helpers handle bit fields, 16- and 32-bit integers and UTF-16LE strings, and the
 * array variants advance a caller's offset through RefSupport or OutSupport.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

abstract class BaseWordRecord
{
    /**
     * Bit widths that bound the bitPos checks in getBit and setBit; a valid position runs from 0
     * to the width minus 1.
     */
    private static final int DEF_BITS_IN_BYTE = 8;

    private static final int DEF_BITS_IN_SHORT = 16;

    private static final int DEF_BITS_IN_INT = 32;

    BaseWordRecord() throws Exception
    {
    }

    /**
     * Parses during construction, so a subclass's getUnderlyingStructure runs before the subclass
     * constructor body and its field initializers, and must not depend on them.
     */
    BaseWordRecord(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        parse(arrData, iOffset, iCount);
    }

    /**
     * Reads exactly iCount bytes from the stream's current position and parses them, with the same
     * construction-order constraint as the array constructor.
     */
    BaseWordRecord(StreamSupport stream, int iCount) throws Exception
    {
        parse(stream, iCount);
    }

    /**
     * Reports the structure's byte length, or 0 when the override returns null; save(stream) sizes
     * its output buffer from this.
     */
    int getLength() throws Exception
    {
        IDataStructure structure = getUnderlyingStructure();
        if (structure != null)
            return structure.getLength();
        return 0;
    }

    /**
     * Subclasses must override this, because the parse, save and getLength paths all go through it
     * and fail with this exception otherwise.
     */
    protected IDataStructure getUnderlyingStructure() throws Exception
    {
        throw new Exception("UnderlyingStructure of BiffRecord");
    }

    static boolean getBit(byte btOptions, int bitPos) throws Exception
    {
        if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_BYTE))
            throw new ArgumentOutOfRangeException("bitPos",
                    "Bit Position " + "cannot be less than 0 or greater than 7.");

        // Widening sign-extends, but bits 0 to 7 keep their values, so bit 7 still tests the
        // byte's sign bit.
        return getBit((int) btOptions, bitPos);
    }

    static boolean getBit(short sOptions, int bitPos) throws Exception
    {
        if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_SHORT))
            throw new ArgumentOutOfRangeException("bitPos",
                    "Bit Position " + "cannot be less than 0 or greater " + (DEF_BITS_IN_SHORT - 1) + '.');

        // Bit 15 is the short's sign bit, so a negative value means it is set.
        if (bitPos == (DEF_BITS_IN_SHORT - 1))
            return sOptions < 0;

        return getBit((int) sOptions, bitPos);
    }

    static boolean getBit(int iOptions, int bitPos) throws Exception
    {
        if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
            throw new ArgumentOutOfRangeException("bitPos",
                    "Bit Position " + "cannot be less than 0 or greater " + (DEF_BITS_IN_INT - 1) + '.');

        if (bitPos == (DEF_BITS_IN_INT - 1))
            return iOptions < 0;

        // Example: iOptions 0x14 (binary 10100) with bitPos 2 masks 0x04 and returns true; bitPos
        // 1 returns false.
        return ((iOptions & (1 << bitPos)) != 0);
    }

    static int getBitsByMask(int value, int BitMask, int iStartBit) throws Exception
    {
        // Isolates the masked field and then shifts it down: value 0x0F30, mask 0x0F00 and start 8
        // give 0x0F. A mask that includes bit 31 gives an arithmetic, sign-extending shift.
        return (value & BitMask) >> iStartBit;
    }

    static long getBitsByMask(long value, int BitMask, int iStartBit) throws Exception
    {
        // The int mask widens with sign extension before the AND, and the final mask keeps only
        // the low 32 bits; value 0xABCD with mask 0x00F0 and start 4 gives 0xC.
        return ((value & BitMask) >> iStartBit) & 0xffffffffL;
    }

    static int setBit(int iValue, int bitPos, boolean value) throws Exception
    {
        if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
            throw new ArgumentOutOfRangeException("bitPos",
                    "Bit Position " + "cannot be less than 0 or greater " + DEF_BITS_IN_INT + '.');

        // Bit 31 is set or cleared through the sign-bit constants. Example: setBit(0b0101, 1,
        // true) returns 0b0111, and setBit(0b0101, 0, false) returns 0b0100.
        if (bitPos == (DEF_BITS_IN_INT - 1))
        {
            if (value)
                iValue |= Integer.MIN_VALUE;
            else
                iValue &= Integer.MAX_VALUE;
        }
        else
        {
            if (value)
                iValue |= (1 << bitPos);
            else
                iValue &= ~(1 << bitPos);
        }

        return iValue;
    }

    static int setBitsByMask(int destination, int BitMask, int value) throws Exception
    {
        // clear bits in destination
        destination &= ~BitMask;
        // The masked bits were just cleared, so adding value & BitMask cannot carry and acts as an
        // OR; value must already be aligned to the mask.
        destination += (value & BitMask);

        return destination;
    }

    static int setBitsByMask(int destination, int BitMask, int iStartBit, int value) throws Exception
    {
        // clear bits in destination
        destination &= ~BitMask;
        // value is shifted up to the field's position before masking: destination 0xFF, mask 0x30,
        // start 4 and value 2 give 0xCF + 0x20 = 0xEF.
        destination += ((value << iStartBit) & BitMask);

        return destination;
    }

    static long setBitsByMask(long destination, int BitMask, int value) throws Exception
    {
        // clear bits in destination
        destination &= (~BitMask & 0xffffffffL);
        destination += ((value & BitMask) & 0xffffffffL);

        return destination;
    }

    static boolean getBit(long uiOptions, int bitPos) throws Exception
    {
        if (bitPos < 0 || bitPos > DEF_BITS_IN_INT)
            throw new ArgumentOutOfRangeException("bitPos",
                    "Bit Position " + "cannot be less than 0 or greater " + (DEF_BITS_IN_INT - 1) + '.');

        return (uiOptions & (1 << bitPos)) != 0;
    }

    static long setBit(long uiValue, int bitPos, boolean value) throws Exception
    {
        if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
            throw new ArgumentOutOfRangeException("bitPos", "Bit Position can be zeroless or greater " + +DEF_BITS_IN_INT + '.');

        // The masks are cut to 32 unsigned bits, so bit 31 is set without sign extension, and
        // clearing any bit also zeroes bits 32 to 63.
        if (value)
        {
            uiValue |= (1 << bitPos) & 0xffffffffL;
        }
        else
            uiValue &= ~(1 << bitPos) & 0xffffffffL;

        return uiValue;
    }

    /**
     * Returns an int so that the unsigned range 0 to 65535 fits; BitConverterSupport decodes the
     * two bytes.
     */
    static int readUInt16(StreamSupport stream) throws Exception
    {
        byte[] arrBuffer = new byte[2];
        stream.read(arrBuffer, 0, 2);
        return BitConverterSupport.toUInt16(arrBuffer, 0);
    }

    static long readUInt32(StreamSupport stream) throws Exception
    {
        byte[] arrBuffer = new byte[4];
        stream.read(arrBuffer, 0, 4);
        return BitConverterSupport.toUInt32(arrBuffer, 0);
    }

    static short readInt16(StreamSupport stream) throws Exception
    {
        byte[] arrBuffer = new byte[2];
        stream.read(arrBuffer, 0, 2);
        return BitConverterSupport.toInt16(arrBuffer, 0);
    }

    static int readInt32(StreamSupport stream) throws Exception
    {
        byte[] arrBuffer = new byte[4];
        stream.read(arrBuffer, 0, 4);
        return BitConverterSupport.toInt32(arrBuffer, 0);
    }

    static int readUInt16(final byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        // The upper bound leaves room for two bytes: with a 10-byte array, offset 8 is accepted
        // and offset 9 throws.
        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
            throw new ArgumentOutOfRangeException("iOffset",
                    "Value " + "can not be less 0 and greater arrData.Length - Constants.BytesInWord");

        return BitConverterSupport.toUInt16(arrData, iOffset);
    }

    static int readUInt16(final byte[] arrData, RefSupport<Integer> iOffset) throws Exception
    {
        int result = readUInt16(arrData, iOffset.getValue());
        // The offset advances only after a successful read, so a range exception leaves the
        // caller's offset unchanged.
        iOffset.setValue(iOffset.getValue() + 2);

        return result;
    }

    static String readString(StreamSupport stream) throws Exception, UnsupportedEncodingException
    {
        if (stream == null)
            throw new NullPointerException("stream");

        // The prefix counts UTF-16 code units, so a prefix of 5 means 10 bytes follow.
        int usSize = readUInt16(stream);
        int usSizeInBytes = usSize * 2;

        String result = "";
        // When too few bytes remain the method returns an empty string, and the stream stays
        // positioned just after the 2-byte prefix.
        if (usSizeInBytes + stream.getPosition() > stream.getLength())
            return result;

        byte[] arrBuffer = new byte[usSizeInBytes];

        int iReadCount = stream.read(arrBuffer, 0, usSizeInBytes);
        if (iReadCount != usSizeInBytes)
            throw new Exception("Unable to read required data from the stream");

        result = new String(arrBuffer, 0, Array.getLength(arrBuffer), Charset.forName("UTF-16LE"));

        return result;
    }

    static void writeString(StreamSupport stream, String value) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        // Writes the unit count (bytes / 2, kept to 16 bits) as the prefix that
        // readString(StreamSupport) expects; "abc" gives prefix 3 followed by 6 bytes.
        writeUInt16(stream, EncodingSupport.getByteCount(Charset.forName("UTF-16LE"), value)/ 2 & 0xFFFF);
        byte[] arrBuffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), value);
        stream.write(arrBuffer, 0, Array.getLength(arrBuffer));
    }

    static String readString(byte[] arrData, int iOffset) throws UnsupportedEncodingException, Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
            throw new ArgumentOutOfRangeException("iOffset",
                    "Value " + "can not be less 0 and greater arrData.Length - Constants.BytesInWord");

        // Unlike the stream reader, this passes usCount to the String constructor as a byte count
        // without doubling it. iOffset is a local copy, so the caller's offset does not move.
        int usCount = readUInt16(arrData, iOffset);
        iOffset += 2;

        // we can read string using expected size
        String result = new String(arrData, iOffset, usCount, Charset.forName("UTF-16LE"));

        return result;
    }

    static String readString(byte[] arrData, int iOffset, int usCount) throws UnsupportedEncodingException, Exception
    {

        if (arrData == null)
            throw new NullPointerException("arrData");

        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
            throw new ArgumentOutOfRangeException("iOffset",
                    "Value " + "can not be less 0 and greater arrData.Length - Constants.BytesInWord");
        // usCount is a byte length. The offset check covers only the start, and the String
        // constructor throws IndexOutOfBoundsException if iOffset + usCount passes the end of the
        // array.
        String result = new String(arrData, iOffset, usCount, Charset.forName("UTF-16LE"));

        return result;
    }

    // Reads a length-prefixed UTF-16LE string and moves the end position past the following double zero.
    static String getZeroTerminatedString(byte[] arrData, int iOffset, OutSupport<Integer> iEndPos) throws UnsupportedEncodingException, Exception
    {
        // Only one length byte is read, but two header bytes are skipped, which matches the layout
        // that toZeroTerminatedArray writes.
        byte btLength = arrData[iOffset];
        iOffset += 2;
        String result = "";

        // Fill end position
        iEndPos.setValue(iOffset + Byte.toUnsignedInt(btLength) * 2);
        if (Byte.toUnsignedInt(btLength) != 0)
        {
            result = new String(arrData, iOffset, Byte.toUnsignedInt(btLength) * 2, Charset.forName("UTF-16LE"));
        }

        // Scans from the end of the text for the first pair of zero bytes; once found, the end
        // position becomes text end + 2 wherever the pair lies. Example: iOffset 0 and length 3
        // put the text at bytes 2 to 7 and the pair at 8, giving iEndPos 10.
        for (int endPosition = iEndPos.getValue(); endPosition < Array.getLength(arrData) - 1; endPosition++)
        {
            if (Byte.toUnsignedInt(arrData[endPosition]) == 0 && Byte.toUnsignedInt(arrData[endPosition + 1]) == 0)
            {
                iEndPos.setValue(iEndPos.getValue() + 2);
                return result;
            }
        }

        // Reached when no two consecutive zero bytes follow the text; iEndPos then holds the text
        // end without the +2.
        throw new Exception("Stored string should be zero-ended");
    }

    static byte[] toZeroTerminatedArray(String value) throws Exception
    {
        // The layout is a length byte, one zero byte, the UTF-16LE text and two zero bytes, with
        // the zeros coming from default array initialization; "ab" gives 8 bytes [2, 0, 'a', 0,
        // 'b', 0, 0, 0]. The cast keeps only the low 8 bits of the character count.
        byte[] arrZT = new byte[value.length() * 2 + 4];
        arrZT[0] = (byte) value.length();
        EncodingSupport.getBytes(Charset.forName("UTF-16LE"), StringSupport.toCharArray(value), 0, value.length(), arrZT,
                2);
        return arrZT;
    }

    static void writeUInt16(byte[] arrData, int usValue, RefSupport<Integer> iOffset) throws Exception
    {
        // writeBytes returns the position just past the copied bytes, and that position becomes
        // the caller's next offset.
        iOffset.setValue(writeBytes(arrData, BitConverterSupport.getBytes(usValue, true), iOffset.getValue()));
    }

    static void writeUInt32(byte[] arrData, long uintValue, RefSupport<Integer> iOffset) throws Exception
    {
        iOffset.setValue(writeBytes(arrData, BitConverterSupport.getBytes(uintValue, true), iOffset.getValue()));
    }

    static void writeUInt32(StreamSupport stream, long value) throws Exception
    {
        byte[] arr = BitConverterSupport.getBytes(value, true);
        stream.write(arr, 0, Array.getLength(arr));
    }

    static void writeInt32(StreamSupport stream, int value) throws Exception
    {
        byte[] arr = BitConverterSupport.getBytes(value);
        stream.write(arr, 0, Array.getLength(arr));
    }

    static void writeInt16(StreamSupport stream, short value) throws Exception
    {
        byte[] arr = BitConverterSupport.getBytes(value);
        stream.write(arr, 0, Array.getLength(arr));
    }
    
    static void writeUInt16(StreamSupport stream, int value) throws Exception
    {
        byte[] arr = BitConverterSupport.getBytes(value, true);
        stream.write(arr, 0, Array.getLength(arr));
    }

    static void writeString(byte[] arrData, String strValue, RefSupport<Integer> iOffset) throws Exception
    {
        Charset encoding = Charset.forName("UTF-16LE");
        iOffset.setValue(writeBytes(arrData, EncodingSupport.getBytes(encoding, strValue), iOffset.getValue()));
    }

    static int writeBytes(byte[] arrData, byte[] bytes, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        // Only the start offset is checked here, against room for two bytes. Example: offset 4
        // with 2 bytes to copy returns 6.
        if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
            throw new ArgumentOutOfRangeException("iOffset",
                    "Value " + "can not be less 0 and greater arrData.Length - Constants.BytesInWord");
        ArraySupport.copyTo(bytes, arrData, iOffset);
        return iOffset + Array.getLength(bytes);
    }

    byte[] readBytes(StreamSupport stream, int count) throws Exception
    {
        byte[] arrBuffer = new byte[count];
        stream.read(arrBuffer, 0, count);

        return arrBuffer;
    }

    void parse(byte[] data) throws Exception
    {
        parseBytes(data, 0);
    }

    void parseBytes(byte[] arrData, int iOffset) throws Exception
    {
        // Treats everything from iOffset to the end of the array as the record.
        parse(arrData, iOffset, Array.getLength(arrData) - iOffset);
    }

    void parse(byte[] arrData, int iOffset, int iCount) throws Exception
    {

        IDataStructure toParse = getUnderlyingStructure();

        if (toParse == null)
            throw new NullPointerException("UnderlyingStructure");

        if (arrData == null)
            throw new NullPointerException("arrData");
        if (iOffset < 0)
            throw new ArgumentOutOfRangeException("iOffset");

        if (iCount < 0)
            throw new ArgumentOutOfRangeException("iCount");

        // iCount is used only for this bounds check; the structure receives just the array and the
        // offset.
        if ((iOffset + iCount) > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset + iCount");

        getUnderlyingStructure().parse(arrData, iOffset);
    }

    void parse(StreamSupport stream, int iCount) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        if (iCount < 0)
            throw new ArgumentOutOfRangeException("iCount cannot be less than 0");

        byte[] arrBuffer = new byte[iCount];

        // A short read throws instead of parsing a partly filled buffer.
        int iReadCount = stream.read(arrBuffer, 0, iCount);
        if (iReadCount != iCount)
            throw new Exception("Couldn't read required bytes from the stream");

        parse(arrBuffer, 0, iCount);
    }

    int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        if ((iOffset < 0) || iOffset > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");

        // The returned value is the space from iOffset to the end of the array, not the
        // structure's own length: a 20-byte array with offset 5 returns 15.
        int iLength = Array.getLength(arrData) - iOffset;

        IDataStructure toSave = getUnderlyingStructure();

        if (toSave == null)
            throw new NullPointerException("UnderlyingStructure");

        toSave.save(arrData, iOffset);
        return iLength;
    }

    int save(StreamSupport stream) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        // The buffer is exactly getLength bytes long, so save(arrBuffer, 0) returns that same
        // length and the whole buffer is written.
        int iLength = getLength();

        if (iLength < 0)
            throw new ArgumentOutOfRangeException("iLength");

        byte[] arrBuffer = new byte[iLength];

        save(arrBuffer, 0);
        stream.write(arrBuffer, 0, iLength);

        return iLength;
    }

    void close() throws Exception
    {
    }
}
