/*
 * Provides UTF-16LE encoding helpers as a Charset subclass. Decoding, the encoder and the decoder
 * come from the JDK's own UTF-16LE charset, looked up by name, while hand-written loops place each
 * char's low byte before its high byte. Byte counts assume exactly two bytes per char. The encoded
 * bytes, index and count live in static fields, so every instance and static caller shares one
 * copy. Each constructor overwrites what an earlier one stored.
 */
package com.evdevex.javahelper.system.text;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * Represents a UTF-16 little-endian encoding of Unicode characters.
 */

@SuppressWarnings("all")
public class UnicodeEncodingSupport extends Charset {
	private static String tempString;
	private static byte[] encoded;
	private static int index;
	private static int count;

	public UnicodeEncodingSupport() {
		super("UTF-16LE", new String[] { "UTF_16LE", "X-UTF-16LE", "UnicodeLittleUnmarked" });
		// Resets the shared index and count to zero for every instance and static caller, not only
		// this one.
		tempString = "";
		setIndex(0);
		setCount(0);
	}

	public UnicodeEncodingSupport(String value, int indexvalue, int countvalue) {
		super("UTF-16LE", new String[] { "UTF_16LE", "X-UTF-16LE", "UnicodeLittleUnmarked" });
		tempString = value;
		setIndex(indexvalue);
		setCount(countvalue);
	}

	public UnicodeEncodingSupport(byte[] value) {
		super("UTF-16LE", new String[] { "UTF_16LE", "X-UTF-16LE", "UnicodeLittleUnmarked" });
		// Sets only the shared encoded bytes; index and count keep whatever the last constructor
		// or setter stored.
		setEncoded(value);
	}

	public static void main(String[] args) {
		String chars = "Unicode Encoding Example";
		char[] chars1 = { 'z', 'a', 'b', 'c', 'd', '\uD8FF', '\uDCFF' };
		byte[] bytes5 = new byte[100];
		UnicodeEncodingSupport.getBytes(chars1, 0, 3, bytes5, 0);
	}

	/**
	 * return a string instance that contains the decoded bytes
	 * 
	 */
	public String getString(byte[] bytes, int index, int count) throws UnsupportedEncodingException {
		return new String(bytes, index, count, Charset.forName("UTF-16LE"));
	}

	/**
	 * Gets the encoded.
	 *
	 * @return the encoded
	 */
	public static byte[] getEncoded() {
		return encoded;
	}

	/**
	 * Sets the encoded.
	 *
	 * @param value the new encoded
	 */
	public static void setEncoded(byte[] value) {
		UnicodeEncodingSupport.encoded = value;
	}

	/**
	 * Gets the index.
	 *
	 * @return the index
	 */
	public static int getIndex() {
		return index;
	}

	/**
	 * Sets the index.
	 *
	 * @param value the new index
	 */
	public static void setIndex(int value) {
		UnicodeEncodingSupport.index = value;
	}

	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	public static int getCount() {
		return count;
	}

	/**
	 * Sets the count.
	 *
	 * @param value the new count
	 */
	public static void setCount(int value) {
		UnicodeEncodingSupport.count = value;
	}

	public int getByteCount(String chars) {
		if (chars.length() == 0)
			return 0;
		// Each char is one UTF-16 code unit of two bytes, so "ab" gives 4 and a surrogate pair
		// counts as 4.
		return chars.length() * 2;
	}

	public int getByteCount(char chars[]) {
		if (chars.length == 0)
			return 0;
		return chars.length * 2;
	}

	/**
	 * Returns the number of bytes needed to encode the given range of characters
	 * 
	 * @param chars
	 * @param index
	 * @param count
	 * @return
	 */
	public int getByteCount(char chars[], int index, int count) {
		// The range must end within the array: with length 3, index 1 and count 2 the sum 3 passes
		// and the result is 4, while count 3 throws.
		if (index + count > chars.length) {
			throw new IndexOutOfBoundsException();
		}
		return count * 2;
	}

	public static byte[] getBytes(String chars) {

		// If the runtime rejects the name UTF-16LE, this prints the stack trace and returns null.
		try {
			return chars.getBytes("UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] getBytes(char chars[]) {
		String inputStr = String.valueOf(chars);
		try {
			return inputStr.getBytes("UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getBytes(char chars1[], int charIndex, int charCount, byte[] bytes, int byteIndex) {
		// Writes the low byte and then the high byte of each char, and returns the index just past
		// the last byte written rather than a count. For z, a, b from index 0 into byteIndex 0, it
		// stores 0x7A, 0x00, 0x61, 0x00, 0x62, 0x00 and returns 6. Surrogates are split the same
		// way.
		for (int i = charIndex; i < charIndex + charCount; i++) {
			bytes[byteIndex] = (byte) chars1[i];
			byteIndex++;
			bytes[byteIndex] = (byte) (chars1[i] >> 8);
			byteIndex++;
		}
		return byteIndex;
	}

	public static int getBytes(String val, int charIndex, int charCount, byte[] bytes, int byteIndex) {
		char[] chars1 = val.toCharArray();
		// Uses the same byte order as the char-array overload, and returns byteIndex plus twice
		// charCount.
		for (int i = charIndex; i < charIndex + charCount; i++) {
			bytes[byteIndex] = (byte) chars1[i];
			byteIndex++;
			bytes[byteIndex] = (byte) (chars1[i] >> 8);
			byteIndex++;
		}
		return byteIndex;

	}

	public String getString(byte[] bytes) {
		return new String(bytes, 0, bytes.length, Charset.forName("UTF-16LE"));
	}

	public byte[] getPreamble() {
		// FF then FE is the little-endian byte order mark for UTF-16.
		byte b[] = new byte[] { (byte) 255, (byte) 254 };
		return b;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(Charset cs) {
		// Delegates to the JDK charset registered under this object's display name, which for
		// these constructors is UTF-16LE.
		return (Charset.forName(super.displayName())).contains(cs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharsetDecoder newDecoder() {
		return (Charset.forName(super.displayName())).newDecoder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharsetEncoder newEncoder() {
		return (Charset.forName(super.displayName())).newEncoder();
	}

}
