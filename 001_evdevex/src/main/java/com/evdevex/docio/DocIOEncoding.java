/*
 * Builds a string as long as the byte array, one character per byte, taking the table's character
 * only for bytes 0x80 to 0x9F with a non-zero entry.
 */
package com.evdevex.docio;

/**
 * Decodes the 8-bit (compressed) text of a Word binary document. Each byte stands for one
 * character: the same code point, except the bytes 0x82 to 0x9F listed in the binary format's
 * compressed-text table, which stand for the characters they have in Windows-1252.
 */
class DocIOEncoding
{
	/**
	 * Characters of the bytes 0x80 to 0x9F; a 0 keeps the byte's own code point.
	 */
	private static final char[] DEF_CHARS_80_9F = new char[] {
		0, 0, '\u201A', '\u0192', '\u201E', '\u2026', '\u2020', '\u2021',
		'\u02C6', '\u2030', '\u0160', '\u2039', '\u0152', 0, 0, 0,
		0, '\u2018', '\u2019', '\u201C', '\u201D', '\u2022', '\u2013', '\u2014',
		'\u02DC', '\u2122', '\u0161', '\u203A', '\u0153', 0, 0, '\u0178' };

	static String getString(byte[] bytes) throws Exception
	{
		char[] chars = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			// The mask turns the signed byte into 0 to 255, so that 0x82 is 130 and not -126,
			// which would fail the range test.
			int value = bytes[i] & 0xFF;
			char mapped = (value >= 0x80 && value <= 0x9F) ? DEF_CHARS_80_9F[value - 0x80] : 0;
			// A zero entry falls back to the byte's value: 0x81 gives index 1, which holds 0, so
			// it becomes U+0081.
			chars[i] = mapped != 0 ? mapped : (char) value;
		}
		return new String(chars);
	}
}
