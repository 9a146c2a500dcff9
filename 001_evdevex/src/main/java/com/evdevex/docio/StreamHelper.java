/*
 * Static helpers that read and write fixed-size numbers and length-prefixed strings on a
 * StreamSupport, converting bytes through BitConverterSupport. The readers fill a caller-supplied
 * buffer, which must hold at least the value's size. They throw when a single read call returns
 * fewer bytes than that size. Strings are a 4-byte length prefix followed by zero-terminated data.
 * The prefix is a byte count for UTF-8 and a character count for UTF-16LE. writeString pads the
 * data to 4-byte boundaries, getUnicodeString skips the matching padding on read, and addPadding
 * aligns a caller's running byte total.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

public class StreamHelper
{
    public static final int IntSize = 4;

    private static final int ShortSize = 2;

    private static final int DoubleSize = 8;

    /**
     * A short read is not retried: one read call must return both bytes or the method fails with
     * "Invalid Data".
     */
    public static short readInt16(StreamSupport stream, byte[] buffer) throws Exception
    {
        if (stream.read(buffer, 0, ShortSize) != ShortSize)
        {
            throw new Exception("Invalid Data");
        }

        return BitConverterSupport.toInt16(buffer, 0);
    }

    public static int readInt32(StreamSupport stream, byte[] buffer) throws Exception
    {
        if (stream.read(buffer, 0, IntSize) != IntSize)
        {
            throw new Exception("Invalid data");
        }

        return BitConverterSupport.toInt32(buffer, 0);
    }

    public static double readDouble(StreamSupport stream, byte[] buffer) throws Exception
    {
        if (stream.read(buffer, 0, DoubleSize) != DoubleSize)
        {
            throw new Exception("Invalid data");
        }

        return BitConverterSupport.toDouble(buffer, 0);
    }

    /**
     * Returns the number of bytes written so callers can add it to a running offset or size.
     */
    public static int writeInt16(StreamSupport stream, short value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value);

        stream.write(buffer, 0, ShortSize);

        return ShortSize;
    }

    public static int writeInt32(StreamSupport stream, int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value);

        stream.write(buffer, 0, IntSize);

        return IntSize;
    }

    public static int writeDouble(StreamSupport stream, double value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value);

        stream.write(buffer, 0, DoubleSize);

        return DoubleSize;
    }

    /**
     * Reads a 4-byte length, then that many bytes, and decodes them as UTF-8 only up to the first
     * zero byte. For example, prefix 8 with bytes "abc" plus five zeros yields "abc". The stream
     * is left just after the prefixed data, with no alignment skip.
     */
    public static String getAsciiString(StreamSupport stream, int roundedSize) throws Exception, UnsupportedEncodingException
    {
        //Get string size first

        byte[] buffer = new byte[4];

        int iStringSize = readInt32(stream, buffer);

        // Validated before the array is allocated, so a negative or oversized prefix fails with
        // IOException instead of allocating or reading past the stream.
        checkStringSize(stream, iStringSize);

        // Get arrays of bytes.
        byte[] arrStringData = new byte[iStringSize];

        int iReaded = stream.read(arrStringData, 0, iStringSize);

        if (iReaded != iStringSize)
        {
            throw new IOException();
        }

        //	Get the end of the string

        for (int i = 0; i < iStringSize; i++)
        {
            // Truncating at the first zero byte drops the terminator and any padding zeros that
            // were counted in the prefix.
            if (Byte.toUnsignedInt(arrStringData[i]) == 0)
            {
                iStringSize = i;
                break;
            }
        }

        Charset encoding = EncodingSupport.getCharset("UTF-8");

        // A prefix of 0, or data starting with a zero byte, gives an empty string.
        if (iStringSize == 0)
            return "";
        // Get string from bytes.
        String result = new String(arrStringData, 0, iStringSize, encoding);
        //	Remove zero from end.

        return removeLastZero(result);
    }

    /**
     * Reads the same layout as the two-argument overload and also decodes as UTF-8.
     */
    static String getAsciiString(StreamSupport stream, int roundedSize, int codePage) throws Exception, UnsupportedEncodingException
    {
        //Get string size first

        byte[] buffer = new byte[4];

        int iStringSize = readInt32(stream, buffer);

        checkStringSize(stream, iStringSize);

        // Get arrays of bytes.
        byte[] arrStringData = new byte[iStringSize];

        int iReaded = stream.read(arrStringData, 0, iStringSize);

        if (iReaded != iStringSize)
        {
            throw new IOException();
        }

        //	Get the end of the string
        roundedSize = iStringSize;

        for (int i = 0; i < iStringSize; i++)
        {
            if (Byte.toUnsignedInt(arrStringData[i]) == 0)
            {
                iStringSize = i;
                break;
            }
        }

        Charset encoding = EncodingSupport.getCharset("UTF-8");

        if (iStringSize == 0)
            return "";
        // Get string from bytes.
        String result = new String(arrStringData, 0, iStringSize, encoding);
        //	Remove zero from end.

        return removeLastZero(result);
    }

    public static String getUnicodeString(StreamSupport stream, int roundedSize) throws Exception, UnsupportedEncodingException
    {
        byte[] buffer = new byte[4];

        int iStringSize = readInt32(stream, buffer);

        // The prefix counts 2-byte characters, so the bound is checked on the doubled value as a
        // long, which keeps a large count from wrapping to a small int.
        checkStringSize(stream, (long) iStringSize * 2);

        iStringSize *= 2;
        byte[] arrStringData = new byte[iStringSize];

        int iReaded = stream.read(arrStringData, 0, iStringSize);

        if (iReaded != iStringSize)
        {
            throw new IOException();
        }

        Charset encoding = Charset.forName("UTF-16LE");
        String result = new String(arrStringData, 0, iStringSize, encoding);

        // Each call strips at most one trailing NUL, so together with the return these two calls
        // remove up to two.
        result = removeLastZero(result);

        // The byte count is always even, so mod is 0 or 2. For example, 3 characters give 6 bytes,
        // mod 2, and 2 bytes are skipped. Because the prefix is 4 bytes, this restores 4-byte
        // alignment from the prefix's start.
        int mod = iStringSize % 4;

        if (mod != 0)
        {
            // seek to start of next block
            stream.setPosition(stream.getPosition() + (4 - mod));
        }

        return removeLastZero(result);
    }

    public static int writeAsciiString(StreamSupport stream, String value, boolean align) throws Exception
    {
        Charset encoding = EncodingSupport.getCharset("UTF-8");
        return writeString(stream, value, encoding, align);
    }

    public static int writeUnicodeString(StreamSupport stream, String value) throws Exception
    {
        return writeString(stream, value, Charset.forName("UTF-16LE"), true);
    }

    /**
     * Returns the total bytes written: the prefix, the encoded data and, when align is set, the
     * trailing zero bytes.
     */
    public static int writeString(StreamSupport stream, String value, Charset encoding, boolean align) throws Exception
    {
        //	Terminate the string with zero and pad its length to a multiple of 4.
        if (StringSupport.isNullOrEmpty(value))
            value = "\0\0\0\0";
        else if (value.charAt(value.length() - 1) != '\0')
            value = StringSupport.concat(value, "\0");

        // Pads the character count, not the byte count. For example, "hello" becomes "hello\0" (6
        // characters) and then gets 2 more NULs to reach 8. Null or empty input becomes exactly
        // four NULs.
        if (value.length() % 4 != 0)
        {
            int remainder = (value.length() % 4);
            for (int i = 0; i < 4 - remainder; ++i)
                value = StringSupport.concat(value, "\0");
        }

        byte[] arrStringData = EncodingSupport.getBytes(encoding, value);

        // Retrieve size of parameter value.
        int iStringDataSize = Array.getLength(arrStringData);
        // Retrieve length
        int iStringLength = encoding.equals(Charset.forName("UTF-16LE")) ? value.length() : iStringDataSize;
        byte[] buffer = null;
        // For UTF-16 the prefix is the character count, matching getUnicodeString doubling it on
        // read. Otherwise it is the byte count, as getAsciiString reads it.
        buffer = BitConverterSupport.getBytes(iStringLength);

        // Write string size and then bytes.
        stream.write(buffer, 0, Array.getLength(buffer));
        stream.write(arrStringData, 0, iStringDataSize);

        // Under UTF-8, multibyte characters can leave this total off a 4-byte boundary even after
        // the character padding. For example, "é" padded to 4 characters encodes to 5 bytes,
        // giving 9, so align adds 3 zero bytes to reach 12.
        int iResult = IntSize + iStringDataSize;

        if (align)
        {

            int mod = iResult % 4;

            if (mod != 0)
            {
                for (int i = 0, len = 4 - mod; i < len; i++)
                {
                    stream.writeByte((byte) 0);
                }
                // Align the bytes
                iResult += 4 - mod;
            }
        }

        return iResult;
    }

    /**
     * Adds one to the shared counter and returns the value it held before.
     */
    private static int getIncreament_iWrittenSize(RefSupport<Integer> iWrittenSize) throws Exception
    {
        int oldValue = iWrittenSize.getValue();
        iWrittenSize.setValue(iWrittenSize.getValue() + 1, ReturnPreOrPostValue.POST);
        return oldValue;
    }

    /**
     * Writes zero bytes until the caller's running total is a multiple of 4, incrementing the
     * total for each byte written. For example, a total of 6 gets 2 bytes and becomes 8, while a
     * total of 8 gets none.
     */
    public static void addPadding(StreamSupport stream, RefSupport<Integer> iWrittenSize) throws Exception
    {
        int iMod = (iWrittenSize.getValue() % 4);

        if (iMod != 0)
        {
            for (int i = 0, len = 4 - iMod; i < len; i++)
            {
                stream.writeByte((byte) 0x00);
                getIncreament_iWrittenSize(iWrittenSize);
            }
        }
    }

    /**
     * Both bounds refer to the bytes left between the current position and the end of the stream.
     */
    private static void checkStringSize(StreamSupport stream, long size) throws Exception
    {
        if (size < 0 || size > stream.getLength() - stream.getPosition())
        {
            throw new IOException();
        }
    }

    /**
     * Removes only a single trailing '\0'. Null is returned unchanged.
     */
    private static String removeLastZero(String value) throws Exception
    {
        int iLength = value != null ? value.length() : 0;
        // Delete zeros at the end.
        if (iLength > 0 && value.charAt(iLength - 1) == '\0')
            value = StringSupport.subString(value, 0, iLength - 1);
        return value;
    }
}
