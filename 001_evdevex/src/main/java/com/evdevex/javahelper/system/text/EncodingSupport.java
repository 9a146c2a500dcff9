package com.evdevex.javahelper.system.text;

import com.evdevex.javahelper.system.ArraySupport;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Static helpers that map text and byte conversions onto java.nio Charset. Charset overloads
 * replace malformed or unmappable input with the charset's replacement instead of throwing.
 */
@SuppressWarnings("all")
public class EncodingSupport {

	public static void main(String[] args) {
	}

	/**
	 * Returns the character of the string as a sequence of bytes
	 * 
	 * @param c
	 * @param input
	 * @return
	 */
	public static byte[] getBytes(Charset c, String input) {
		// A null input throws NullPointerException. Characters the charset cannot encode become
		// its replacement bytes.
		return input.getBytes(c);
	}

	/**
	 * Returns the charset with the given name
	 * 
	 * @param coding
	 * @return
	 */
	public static Charset getCharset(String coding) {
		// Throws UnsupportedCharsetException for an unknown name and IllegalCharsetNameException
		// for a malformed one.
		return Charset.forName(coding);

	}

	/**
	 * Decodes the specified range of bytes into a string
	 * 
	 * @param bytes
	 * @param index
	 * @param count
	 * @param c
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String getString(byte[] bytes, int index, int count, Charset c) throws UnsupportedEncodingException {
		// Throws IndexOutOfBoundsException when index and count leave the array. This constructor
		// never raises the declared UnsupportedEncodingException.
		return new String(bytes, index, count, c);
	}

	/** Decodes the range of bytes with the default charset, copies the characters into the given array and returns their number
	 * 
	 * @param bytes
	 * @param byteIndex
	 * @param byteCount
	 * @param chars
	 * @param charIndex
	 * @return
	 */
	public static int getChars(byte[] bytes, int byteIndex, int byteCount, char chars[], int charIndex) {
		// Decodes with the platform default charset, so the result depends on the JVM's
		// configuration.
		java.lang.String s = new java.lang.String(bytes, byteIndex, byteCount);
		s.getChars(0, s.length(), chars, charIndex);
		return s.length();
	}

	/** Returns the byte Count of the string as a sequence of bytes
	 * 
	 * @param c
	 * @param s
	 * @param charIndex
	 * @param charCount
	 * @param bytes
	 * @param byteIndex
	 * @return
	 * @throws Exception
	 */
	public static int getBytes(Charset c, String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
			throws Exception {
		String data = s.substring(charIndex, charIndex + charCount);
		byte[] encodedData = getBytes(c, data);
		ArraySupport.copyTo(encodedData, bytes, byteIndex);

		return encodedData.length;
	}

	/** Returns the byte Count of the string as a sequence of bytes
	 * 
	 * @param c
	 * @param chars
	 * @param charIndex
	 * @param charCount
	 * @param bytes
	 * @param byteIndex
	 * @return
	 * @throws Exception
	 */
	public static int getBytes(Charset c, char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
			throws Exception {
		String str = String.valueOf(chars);
		String data = str.substring(charIndex, charIndex + charCount);
		byte[] encodedData = getBytes(c, data);
		ArraySupport.copyTo(encodedData, bytes, byteIndex);

		return encodedData.length;
	}

	/** Returns the character of the string as a sequence of bytes
	 * 
	 * @param chars
	 * @return
	 */
	public static byte[] getBytes(char chars[]) {
		String s = String.valueOf(chars);
		// The no-argument getBytes uses the platform default charset, not a fixed encoding.
		return s.getBytes();
	}

	/**
	 * Returns the character of the string as a sequence of bytes
	 * 
	 * @param chars
	 * @return
	 */
	public static byte[] getBytes(String chars[]) {
		String s = String.join("", chars);
		return s.getBytes();
	}

	/** Returns the character of the string as a sequence of bytes
	 * 
	 * @param value
	 * @return
	 */
	public static byte[] getBytes(String value) {
		return value.getBytes();
	}

	/** Returns the byte order mark of the given encoding, or null if none is known. 
	 * 
	 * @param c
	 * @return
	 */
	public static byte[] getPreamble(Charset c) {
		String s = c.toString();
		byte b[] = null;
		if (s == "UTF-8") {
			// The three-byte UTF-8 byte order mark. Each call returns a new array.
			return b = new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
		} else if (s == "UTF-32") {
			// Little-endian order: FF FE followed by two zero bytes.
			return b = new byte[] { (byte) 255, (byte) 254, 0, 0 };
		} else if (s == "UTF-16") {
			// Little-endian order for UTF-16.
			return b = new byte[] { (byte) 255, (byte) 254 };
		} else if (s == "UTF-16BE") {
			// Big-endian order, the reverse of the UTF-16 entry.
			return b = new byte[] { (byte) 254, (byte) 255 };
		} else {
			// Unrecognised charsets yield null, not an empty array, so callers must check for null
			// before using the length.
			return b;
		}

	}

	/** Returns the number of bytes produced by encoding the specified number of characters from a character array. 
	 * 
	 * @param c
	 * @param chars
	 * @param index
	 * @param count
	 * @return
	 */
	public static int getByteCount(Charset c, char chars[], int index, int count) {
		// index and count select characters, not bytes. For example, "é" is one char but 2 bytes
		// in UTF-8.
		String text = String.valueOf(chars, index, count);
		byte[] encoded = text.getBytes(c);
		return encoded.length;
	}

	/** Returns the number of characters produced by decoding the specified range of bytes with the given charset.
	 * 
	 * @param c
	 * @param bytes
	 * @param index
	 * @param count
	 * @return
	 */
	public static int getCharCount(Charset c, byte[] bytes, int index, int count) {
		// index and count address bytes, which are decoded with c.
		java.lang.String s = new java.lang.String(bytes, index, count, c);
		return s.length();

	}

	/** Returns the number of bytes produced by encoding all the characters in the array
	 * 
	 * @param c
	 * @param chars
	 * @return
	 */
	public static int getByteCount(Charset c, char chars[]) {
		java.lang.String ex = String.valueOf(chars);
		byte[] count = ex.getBytes(c);
		return count.length;
	}

	/**
	 * Returns the number of bytes produced by encoding all the characters in the
	 * string
	 * 
	 * @param c
	 * @param s
	 * @return
	 */
	public static int getByteCount(Charset c, String s) {
		byte[] count = s.getBytes(c);
		return count.length;
	}

	/** Returns the Bytes produced by encoding all the characters in the array
	 * 
	 * @param c
	 * @param chars
	 * @return
	 */
	public static byte[] getBytes(Charset c, char chars[]) {
		java.lang.String ex = String.valueOf(chars);
		byte[] count = ex.getBytes(c);
		return count;
	}

	/** Returns the character Encoding 
	 * 
	 * @param codepage
	 * @return
	 * @throws Exception
	 */
	public static Charset getEncoding(int codepage) throws Exception {
		// Fixed code page numbers map to named charsets. Any other number is tried as "cp" plus
		// the number, so 1252 becomes "cp1252".
		if (codepage == 12000)
			return Charset.forName("utf-32");
		if (codepage == 65001)
			return Charset.forName("utf-8");
		if (codepage == 12001)
			return Charset.forName("utf-32BE");
		if (codepage == 1200)
			return Charset.forName("utf-16");
		if (codepage == 1201)
			return Charset.forName("utf-16BE");
		if (codepage == 20127)
			return Charset.forName("us-ascii");
		else {
			if (Charset.isSupported("cp" + String.valueOf(codepage))) {
				return Charset.forName("cp" + String.valueOf(codepage));
			} else {
				// An unsupported code page falls back to the JVM default charset instead of
				// throwing.
				return Charset.defaultCharset();
			}
		}
	}

	/**
	 * Returns the character Encoding
	 * 
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public static Charset getEncoding(String name) throws Exception {
		// Same lookup and exceptions as getCharset.
		return Charset.forName(name);
	}

	/** Converts an entire byte array from one encoding to another.
	 * 
	 * @param From
	 * @param To
	 * @param source
	 * @return
	 */
	public static byte[] convert(Charset From, Charset To, byte source[]) {
		// Decodes with From and then encodes with To. Characters that To cannot represent become
		// its replacement bytes, so the conversion may lose data.
		byte[] result = new String(source, From).getBytes(To);
		return result;

	}

}
