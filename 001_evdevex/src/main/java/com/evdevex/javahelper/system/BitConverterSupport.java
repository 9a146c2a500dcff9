package com.evdevex.javahelper.system;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BitConverterSupport {
	/**
	 * Native byte order of the running platform, fixed at class load. Every conversion here
	 * follows it, so bytes written on a little-endian host read back differently on a big-endian
	 * one.
	 */
	private static boolean isLittleEndian = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN);

	/**
	 * Instance accessor for the static flag, so every instance reports the same value.
	 */
	public boolean getIsLittleEndian() {
		return isLittleEndian;
	}

	/*
	 * Returns the specified Boolean value as an array of bytes.
	 * @param value A Boolean value.
	 * @return An array of bytes with length 1.
	 */
	public static byte[] getBytes(boolean value) {
		return new byte[] { (byte) (value ? 1 : 0) };
	}

	/*
	 * Returns the specified Char value as an array of bytes.
	 * @param value Char value.
	 * @return An array of bytes with length 2.
	 */
	public static byte[] getBytes(char value) {
		// Example for 'A' (0x0041): little-endian gives {0x41, 0x00} and big-endian gives {0x00,
		// 0x41}. The narrowing casts keep only the low 8 bits of each shift.
		if (isLittleEndian)
			return new byte[] { (byte) value, (byte) (value >> 8) };
		else
			return new byte[] { (byte) (value >> 8), (byte) value };
	}

	/*
	 * Returns the specified double-precision floating point value as an array of
	 * bytes.
	 * @param value The number to convert.
	 * @return An array of bytes with length 8.
	 */
	public static byte[] getBytes(double value) {

		// Raw bits keep NaN payloads as they are instead of collapsing every NaN to one pattern.
		return getBytes(Double.doubleToRawLongBits(value));
	}

	/*
	 * Returns the specified 16-bit signed integer value as an array of bytes.
	 * @param value The number to convert.
	 * @return An array of bytes with length 2.
	 */
	public static byte[] getBytes(short value) {
		if (isLittleEndian)
			return new byte[] { (byte) (value >> 0), (byte) (value >> 8) };
		else
			return new byte[] { (byte) (value >> 8), (byte) (value) };
	}

	/*
	 * Returns the specified 32-bit signed integer value as an array of bytes.
	 * @param value The number to convert.
	 * @return An array of bytes with length 4.
	 */
	public static byte[] getBytes(int value) {
		return getBytes(value, false);
	}

	/*
	 * Returns the specified 32-bit signed integer value, or its lower 16 bits
	 * when isUshort is set, as an array of bytes.
	 * @param value The number to convert.
	 * @param isUshort Whether to convert only the lower 16 bits.
	 * @return An array of bytes with length 4, or 2 when isUshort is set.
	 */
	public static byte[] getBytes(int value, boolean isUshort) {
		// The cast keeps the low 16 bits, so 0x12345678 becomes 0x5678 and yields {0x78, 0x56} on
		// a little-endian host.
		if (isUshort)
			return getBytes((short) value);

		if (isLittleEndian)
			return new byte[] { (byte) (value >> 0), (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
		else
			return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) (value >> 0) };
	}

	/*
	 * Returns the specified 64-bit signed integer value as an array of bytes.
	 * @param value The number to convert.
	 * @return An array of bytes with length 8.
	 */
	public static byte[] getBytes(long value) {
		return getBytes(value, false);
	}

	/*
	 * Returns the specified 64-bit signed integer value, or its lower 32 bits
	 * when isUint is set, as an array of bytes.
	 * @param value The number to convert.
	 * @param isUint Whether to convert only the lower 32 bits.
	 * @return An array of bytes with length 8, or 4 when isUint is set.
	 */
	public static byte[] getBytes(long value, boolean isUint) {

		ByteBuffer byteBuffer = null;
		if (isUint)
			byteBuffer = ByteBuffer.allocate(4);
		else
			byteBuffer = ByteBuffer.allocate(8);

		// ByteBuffer defaults to big-endian, so the order has to be set before the put to follow
		// the native order.
		if (isLittleEndian)
			byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		else
			byteBuffer.order(ByteOrder.BIG_ENDIAN);

		// The int cast keeps only the low 32 bits, and higher bits are dropped without error.
		if (isUint)
			byteBuffer.putInt((int) value);
		else
			byteBuffer.putLong(value);

		// allocate gives a backing array of exactly the allocated size, so the result has length 4
		// or 8.
		return byteBuffer.array();
	}

	/*
	 * Returns the specified single-precision floating point value as an array of
	 * bytes.
	 * @param value The number to convert.
	 * @return An array of bytes with length 4.
	 */
	public static byte[] getBytes(float value) {
		// Goes through the int overload, so the float's raw bits are laid out like any 4-byte int.
		return getBytes(Float.floatToRawIntBits(value));
	}

	/*
	 * Returns the specified string encoded with the platform's default charset.
	 * @param value The string to convert.
	 * @return An array of bytes.
	 */
	public static byte[] getBytes(String value) {
		// Depends on the platform default charset, so the same text can give different bytes on
		// another machine. An empty string gives an empty array.
		return value.getBytes();
	}

	/*
	 * Converts the specified double-precision floating point number to a 64-bit signed
	 * integer.
	 * @param value The number to convert.
	 * @return A 64-bit long.
	 */
	public static long doubleToInt64Bits(double value) {
		return Double.doubleToRawLongBits(value);
	}

	/*
	 * Converts the specified 64-bit signed integer number to a double-precision floating point value.
	 * @param value The number to convert.
	 * @return A double floating-point number.
	 */
	public static double int64BitsToDouble(long value) {
		return Double.longBitsToDouble(value);
	}

	/*
	 * Returns a Boolean value converted from one byte at a specified position in
	 * a byte array.
	 * @param value A byte array.
	 * @param startIndex The starting position within value.
	 * @return True if the byte at startIndex in value is nonzero; otherwise,
	 *         false.
	 */
	public static boolean toBoolean(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		// One byte must exist at startIndex. Any nonzero byte reads as true, not just 1.
		if (startIndex < 0 || startIndex > value.length - 1)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		return value[startIndex] != 0;
	}

	/*
	 * Returns a Unicode character converted from two bytes at a specified
	 * position in a byte array.
	 * @param value A byte array.
	 * @param startIndex The starting position within value.
	 * @return A character formed by two bytes beginning at startIndex.
	 */
	public static char toChar(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		// Two bytes must remain from startIndex, which is why the bound is length minus 2.
		if (startIndex < 0 || startIndex > value.length - 2)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		// Masking with 0xFF stops sign extension. Without it a byte such as 0x80 would widen to
		// 0xFFFFFF80 and overwrite the other byte's bits.
		if (isLittleEndian)
			return (char) (((0xFF & value[startIndex]) << 0) | ((0xFF & value[startIndex + 1]) << 8));
		else
			return (char) (((0xFF & value[startIndex]) << 8) | ((0xFF & value[startIndex + 1]) << 0));
	}

	/*
	 * Returns a double-precision floating point number converted from eight bytes at a
	 * specified position in a byte array.
	 * @param value An array of bytes.
	 * @param startIndex The starting position within value.
	 * @return A double-precision floating point number formed by eight bytes beginning at startIndex.
	 */
	public static double toDouble(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		if (startIndex < 0 || startIndex > value.length - 8)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		// Reads the 8 bytes as a long in native order and reinterprets its bits. toInt64 repeats
		// the same checks.
		return Double.longBitsToDouble(toInt64(value, startIndex));
	}

	/*
	 * Returns a 16-bit signed integer converted from two bytes at a specified
	 * position in a byte array.
	 * @param value The array of bytes.
	 * @param startIndex The starting position within value.
	 * @return A 16-bit signed integer formed by two bytes beginning at startIndex.
	 */
	public static short toInt16(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		if (startIndex < 0 || startIndex > value.length - 2)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		// Little-endian example: bytes {0x34, 0x12} give 0x1234.
		if (isLittleEndian)
			return (short) (((value[startIndex + 1] & 0xFF) << 8) | ((value[startIndex] & 0xFF)) & ((0xFFFF) >> 0));
		else
			return (short) (((value[startIndex + 1] & 0xFF) >> 0) | ((value[startIndex] & 0xFF) << 8) & ((0xFFFF) << 0));
	}

	/*
	 * Returns a 32-bit signed integer converted from four bytes at a specified
	 * position in a byte array.
	 * @param value An array of bytes.
	 * @param startIndex The starting position within value.
	 * @return A 32-bit signed integer formed by four bytes beginning at startIndex.
	 */
	public static int toInt32(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		if (startIndex < 0 || startIndex > value.length - 4)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		ByteBuffer byteBuffer = ByteBuffer.allocate(4);

		if (isLittleEndian)
			byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		else
			byteBuffer.order(ByteOrder.BIG_ENDIAN);

		byte[] array = new byte[4];
		// Copying into a fresh 4-byte array lets the buffer read from index 0 whatever startIndex
		// is.
		System.arraycopy(value, startIndex, array, 0, 4);

		byteBuffer.put(array);
		// After put the position is 4. flip moves it back to 0 and sets the limit to 4, so getInt
		// reads the copied bytes instead of underflowing.
		byteBuffer.flip(); // need flip

		return byteBuffer.getInt();
	}

	/*
	 * Returns a 64-bit signed integer converted from eight bytes at a specified
	 * position in a byte array.
	 * @param value An array of bytes.
	 * @param startIndex The starting position within value.
	 * @return A 64-bit signed integer formed by eight bytes beginning at startIndex.
	 */
	public static long toInt64(byte[] value, int startIndex) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		if (startIndex < 0 || startIndex > value.length - 8)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		ByteBuffer byteBuffer = ByteBuffer.allocate(8);

		if (isLittleEndian)
			byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		else
			byteBuffer.order(ByteOrder.BIG_ENDIAN);

		byte[] array = new byte[8];
		System.arraycopy(value, startIndex, array, 0, 8);

		byteBuffer.put(array);
		// Same as in toInt32 but with 8 bytes.
		byteBuffer.flip(); // need flip

		return byteBuffer.getLong();
	}

	/*
	 * Returns a 64-bit unsigned integer converted from eight bytes at a
	 * specified position in a byte array.
	 * @param value An array of bytes.
	 * @param startIndex The starting position within value.
	 * @return A 64-bit unsigned integer formed by the eight bytes beginning at startIndex.
	 */
	public static ULongSupport toUInt64(byte[] value, int startIndex) throws Exception {
		// Same bytes and bounds as toInt64, and only the signed result is wrapped. For example, 8
		// bytes of 0xFF wrap -1.
		return ULongSupport.valueOf(toInt64(value, startIndex));
	}

	/*
	 * Returns a single-precision floating point number converted from four bytes at a
	 * specified position in a byte array.
	 * @param bytes An array of bytes.
	 * @param index The starting position within value.
	 * @return A single-precision floating point number formed by four bytes beginning at startIndex.
	 */
	public static float toSingle(byte[] bytes, int index) throws Exception {
		if (bytes == null)
			throw new Exception("Value cannot be null");

		// An index at or past the end gets its own message. An index inside the array with fewer
		// than 4 bytes left falls to the next check.
		if (index >= 0)
			if (index >= bytes.length)
				throw new Exception("Index cant be greater than the array length");
		if (index < 0 || index > bytes.length - 4)
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");

		return Float.intBitsToFloat(toInt32(bytes, index));
	}

	/*
	 * Converts the specified array of bytes to String
	 * @param value Byte array.
	 * @return A String of hexadecimal pairs separated by hyphens,
	 */
	public static String toString(byte[] value) throws Exception {
		if (value == null)
			throw new Exception("Value cannot be null");

		// Converts the whole array, and an empty array gives an empty string.
		return toString(value, 0, value.length);
	}

	/*
	 * Converts a subarray of bytes within a byte array to a String.
	 * @param value Byte array.
	 * @param startIndex The starting position within value.
	 * @return A string of hexadecimal pairs separated by hyphens,
	 */
	public static String toString(byte[] value, int startIndex) {
		if (value == null)
			throw new ArgumentNullException("value");

		// Converts from startIndex to the end. An out-of-range startIndex is rejected by the
		// three-argument overload before the negative length matters.
		return toString(value, startIndex, value.length - startIndex);
	}

	/*
	 * Converts a subarray of bytes within a byte array to a String.
	 * @param value Byte array.
	 * @param startIndex The starting position within value.
	 * @param length The number of bytes to convert.
	 * @return A string of hexadecimal pairs separated by hyphens,
	 */
	public static String toString(byte[] value, int startIndex, int length) {
		if (value == null)
			throw new ArgumentNullException("value");
		// startIndex equal to the length is allowed only when it is 0, so an empty array with
		// startIndex 0 passes.
		if (startIndex < 0 || (startIndex >= value.length && startIndex > 0))
			throw new ArgumentOutOfRangeException("startIndex", "ArgumentOutOfRange_StartIndex");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "ArgumentOutOfRange_GenericPositive");
		// Rejects startIndex plus length past the end. It is written as a subtraction so the sum
		// cannot overflow int.
		if (startIndex > value.length - length)
			throw new ArgumentException("Arg_ArrayPlusOffTooSmall");

		if (length == 0)
			return "";

		// The bound keeps length * 3 within int: 715,827,882 * 3 = 2,147,483,646.
		if (length > 715827882) // (Int32.MaxValue / 3) == 715,827,882
			throw new ArgumentOutOfRangeException("length", "ArgumentOutOfRange_LengthTooLarge");

		// Each byte takes two hex digits and a hyphen.
		int chArrayLength = length * 3;

		char[] chArray = new char[chArrayLength];
		int i = 0;
		int Index = startIndex;
		// Example: {0x0A, 0xFF} fills "0A-FF-", and the trailing hyphen is cut below to give
		// "0A-FF".
		for (i = 0; i < chArrayLength; i += 3) {
			int b = Byte.toUnsignedInt(value[Index++]);
			chArray[i] = getHexValue(b / 16);
			chArray[i + 1] = getHexValue(b % 16);
			chArray[i + 2] = '-';
		}

		// We don't need the last '-' character
		return new String(chArray, 0, chArray.length - 1);
	}

	/**
	 * Maps 0-9 to '0'-'9' (48 is '0') and 10-15 to 'A'-'F' (65 is 'A'), so hex digits are always
	 * uppercase.
	 */
	private static char getHexValue(int i) {
		if (i < 10)
			return (char) (i + 48);
		return (char) (i - 10 + 65);
	}

	/**
	 * The 64-bit unsigned value as an array of 8 bytes.
	 */
	public static byte[] getBytes(ULongSupport ulFileTime) throws Exception {
		if (ulFileTime == null)
			throw new Exception("Value cannot be null");

		return getBytes(ulFileTime.longValue());
	}

	public static int toUInt16(byte[] value, int startIndex) throws Exception {
		// Masking reads the signed short as unsigned: bytes FF FF give -1, then 65535.
		return toInt16(value, startIndex) & 0x0000FFFF;
	}

	public static long toUInt32(byte[] value, int startIndex) throws Exception {
		// The mask has to be a long literal, because an int 0xFFFFFFFF is -1 and would
		// sign-extend. Example: -1 becomes 4294967295.
		return toInt32(value, startIndex) & 0xFFFFFFFFL;
	}

}
