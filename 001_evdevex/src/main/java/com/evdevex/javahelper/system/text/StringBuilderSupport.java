package com.evdevex.javahelper.system.text;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.SByteSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.UByteSupport;
import com.evdevex.javahelper.system.UIntegerSupport;
import com.evdevex.javahelper.system.ULongSupport;
import com.evdevex.javahelper.system.UShortSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.math.BigDecimal;

/**
 * StringBuilderSupport represents a mutable string of characters.
 *
 */
@SuppressWarnings("all")
public class StringBuilderSupport {
	/**
	 * All text lives in this StringBuilder. Every mutator returns this for chaining, and no method
	 * synchronises access.
	 */
	private StringBuilder sb = null;
	/**
	 * Overwritten by each appendFormat call with the most recently formatted text.
	 */
	private String tempString = null;

	/**
	 * Creates an empty StringBuilderSupport.
	 */
	public StringBuilderSupport() {
		sb = new StringBuilder();
	}

	public StringBuilderSupport(String value) {
		// A null value throws NullPointerException.
		sb = new StringBuilder(value);
	}

	public StringBuilderSupport(int capacity) {
		// A negative capacity throws NegativeArraySizeException.
		sb = new StringBuilder(capacity);
	}

	public StringBuilderSupport(String value, int capacity) {
		// capacity is only the starting size. A longer value makes the builder grow.
		sb = new StringBuilder(capacity);
		sb = sb.append(value);
	}

	public StringBuilderSupport(String value, int startIndex, int length, int capacity) {
		// Rejects a start past the end, or a length longer than what remains. For "abcdef" with
		// startIndex 4 and length 3, 6 - 4 = 2 < 3, so it throws. Negative arguments are left for
		// substring to reject.
		if (value.length() < startIndex || (value.length() - startIndex < length)) {
			throw new ArgumentOutOfRangeException("Index and length must refer to a location within the string.");
		}

		// The third argument is a length, so the exclusive end is startIndex + length.
		value = value.substring(startIndex, startIndex + length);
		sb = new StringBuilder(capacity);
		sb = sb.append(value);
	}

	/**
	 * Returns the character at a specified character position in this
	 * StringBuilderSupport object.
	 * 
	 * @param index
	 * @return
	 */
	public char charAt(int index) {
		return sb.charAt(index);
	}

	/**
	 * Appends the string representation of a specified Boolean value to this
	 * instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(boolean value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified character to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(char value) {
		sb.append(value);
		return this;
	}

	public StringBuilderSupport append(UShortSupport value) {
		// Goes through StringBuilder.append(Object), so the wrapper's toString supplies the text
		// and null appends "null".
		sb.append(value);
		return this;
	}

	public StringBuilderSupport append(UIntegerSupport value) {
		sb.append(value);
		return this;
	}

	public StringBuilderSupport append(ULongSupport value) {
		sb.append(value);
		return this;
	}

	public StringBuilderSupport append(UByteSupport value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified decimal number to this
	 * instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(BigDecimal value) {
		// BigDecimal.toString may use exponent notation, e.g. "1E+3". A null value throws here,
		// whereas append(Object) writes "null".
		sb.append(value.toString());
		return this;
	}

	/**
	 * Appends a copy of the specified string to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(String value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified array of Unicode characters
	 * to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(char[] value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified subarray of Unicode
	 * characters to this instance.
	 * 
	 * @param value
	 * @param startIndex
	 * @param charCount
	 * @return
	 */
	public StringBuilderSupport append(char[] value, int startIndex, int charCount) {
		sb.append(value, startIndex, charCount);
		return this;
	}

	/**
	 * Appends the string representation of a specified double-precision
	 * floating-point number to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(double value) {
		// Text comes from DoubleSupport.toString, while insert(int, double) uses StringBuilder's
		// own conversion. The same value may therefore read differently depending on the method.
		sb.append(DoubleSupport.toString(value));
		return this;
	}

	/**
	 * Appends the string representation of a specified single-precision
	 * floating-point number to this instance.
	 * 
	 * @param f
	 * @return
	 */
	public StringBuilderSupport append(float f) {
		sb.append(FloatSupport.toString(f));
		return this;
	}

	/**
	 * Appends the string representation of a specified 32-bit signed integer to
	 * this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(int value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified 64-bit signed integer to
	 * this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(long value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified 16-bit signed integer to
	 * this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(short value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified object to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(Object value) {
		// A null value is appended as the four characters "null".
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified 8-bit signed integer to this
	 * instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport append(SByteSupport value) {
		sb.append(value);
		return this;
	}

	/**
	 * Appends the string representation of a specified Unicode character repeated a
	 * specified number of times to this instance.
	 * 
	 * @param value
	 * @param repeatCount
	 * @return
	 */
	public StringBuilderSupport append(char value, int repeatCount) {
		// A repeatCount of zero or less appends nothing and does not throw.
		for (int i = 0; i < repeatCount; i++)
			sb.append(value);
		return this;
	}

	/**
	 * Appends a copy of a specified substring to this instance.
	 * 
	 * @param value
	 * @param startIndex
	 * @param count
	 * @return
	 */
	public StringBuilderSupport append(String value, int startIndex, int count) {
		// count is a length: ("hello", 1, 3) appends "ell".
		sb.append(value.substring(startIndex, startIndex + count));
		return this;
	}

	/**
	 * Appends the default line terminator to this instance.
	 * 
	 * @return
	 */
	public StringBuilderSupport appendLine() {
		// Always CRLF, whatever the platform line separator is.
		sb.append("\r\n");
		return this;
	}

	/**
	 * Appends a copy of the specified string followed by the default line
	 * terminator to this instance.
	 * 
	 * @param value
	 * @return
	 */
	public StringBuilderSupport appendLine(String value) {
		sb.append(value).append("\r\n");
		return this;
	}

	/**
	 * Gets the length
	 * 
	 * @return
	 */
	public int getLength() {
		return sb.length();
	}

	/**
	 * Sets the length
	 */
	public void setLength(int length) {
		sb.setLength(length);
	}

	/**
	 * Inserts the string representation of a Boolean value into this instance at
	 * the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, boolean value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a Unicode character into this
	 * instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, char value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a Unicode character array into this
	 * instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, char[] value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a double-precision floating-point
	 * number into this instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, double value) {
		// Uses StringBuilder's own double conversion, not DoubleSupport.
		sb.insert(index, value);
		return this;
	}

	/** Inserts the string representation of a decimal number into this instance at the specified character position. 
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, BigDecimal value) {
		sb.insert(index, value);
		return this;
	}

	public StringBuilderSupport insert(int index, UByteSupport value) {
		sb.insert(index, value);
		return this;
	}

	public StringBuilderSupport insert(int index, SByteSupport value) {
		sb.insert(index, value);
		return this;
	}

	public StringBuilderSupport insert(int index, UShortSupport value) {
		sb.insert(index, value);
		return this;
	}

	public StringBuilderSupport insert(int index, UIntegerSupport value) {
		sb.insert(index, value);
		return this;
	}

	public StringBuilderSupport insert(int index, ULongSupport value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a specified object into this instance at
	 * the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, Object value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts a string into this instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, String value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a Unicode subarray into this instance at
	 * the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @param startIndex
	 * @param charCount
	 * @return
	 */
	public StringBuilderSupport insert(int index, char[] value, int startIndex, int charCount) {
		sb.insert(index, value, startIndex, charCount);
		return this;
	}

	/**
	 * Inserts the string representation of a 32-bit signed integer into this
	 * instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, int value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a 64-bit signed integer into this
	 * instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, long value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a single-precision floating-point number
	 * into this instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, float value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts the string representation of a 16-bit signed integer into this
	 * instance at the specified character position.
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public StringBuilderSupport insert(int index, short value) {
		sb.insert(index, value);
		return this;
	}

	/**
	 * Inserts zero or more copies of a specified string into this instance at the
	 * specified character position.
	 * 
	 * @param index
	 * @param value
	 * @param count
	 * @return
	 */
	public StringBuilderSupport insert(int index, String value, int count) {
		// Each copy goes in at the same index, ahead of the previous copies. Since the copies are
		// equal, value ends up repeated count times at index. A count of zero or less inserts
		// nothing.
		for (int i = 0; i < count; i++) {
			sb.insert(index, value);
		}
		return this;
	}

	/**
	 * Removes a specified range of characters from this instance.
	 * 
	 * @param startIndex
	 * @param length
	 * @return
	 */
	public StringBuilderSupport remove(int startIndex, int length) {
		// length becomes an exclusive end. StringBuilder.delete clamps an end past the content, so
		// remove(2, 100) on "abcdef" leaves "ab".
		sb.delete(startIndex, startIndex + length);
		return this;
	}

	/**
	 * Ensures that the capacity of this instance of is at least the specified
	 * minimum.
	 * 
	 * @param capacity
	 * @return
	 */
	public int ensureCapacity(int capacity) {
		sb.ensureCapacity(capacity);
		// Returns the requested minimum, not the actual capacity, which may be larger.
		return capacity;
	}

	/** Converts a substring of this instance to a String.
	 * 
	 * @param startIndex
	 * @param length
	 * @return
	 */
	public String toString(int startIndex, int length) {
		// length, not an end index: toString(1, 2) on "abcd" gives "bc".
		return sb.substring(startIndex, startIndex + length);
	}

	/**
	 * Replaces all occurrences of a specified character in this instance with
	 * another specified character.
	 * 
	 * @param oldChar
	 * @param newChar
	 * @return
	 */
	public StringBuilderSupport replace(char oldChar, char newChar) {
		// A literal replacement over the whole content, rebuilt through a temporary String.
		sb.replace(0, sb.length(), sb.toString().replace(String.valueOf(oldChar), String.valueOf(newChar)));
		return this;
	}

	/**
	 * Replaces all matches of a specified pattern in this instance with another
	 * specified string.
	 * 
	 * @param oldValue
	 * @param newValue
	 * @return
	 */
	public StringBuilderSupport replace(String oldValue, String newValue) {
		// replaceAll treats oldValue as a regular expression and newValue as a replacement
		// pattern. "." therefore matches any character, and "$" or "\" in newValue have special
		// meaning.
		sb.replace(0, sb.length(), sb.toString().replaceAll(oldValue, newValue));
		return this;
	}

	/**
	 * Replaces all occurrences of a specified character within the range from
	 * startIndex to startIndex + endIndex with another specified character.
	 * 
	 * @param oldChar
	 * @param newChar
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	public StringBuilderSupport replace(char oldChar, char newChar, int startIndex, int endIndex) {
		// endIndex acts as a length. With startIndex 2 and endIndex 3, characters at indices 2 to
		// 4 are affected.
		sb.replace(startIndex, startIndex + endIndex, sb.toString().substring(startIndex, startIndex + endIndex)
				.replace(String.valueOf(oldChar), String.valueOf(newChar)));
		return this;
	}

	/**
	 * Replaces all matches of a specified pattern within the range from
	 * startIndex to startIndex + endIndex with another specified string.
	 * 
	 * @param oldValue
	 * @param newValue
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	public StringBuilderSupport replace(String oldValue, String newValue, int startIndex, int endIndex) {
		// Regex replacement limited to the range. Replacements of a different length shift all
		// later characters.
		sb.replace(startIndex, startIndex + endIndex,
				sb.toString().substring(startIndex, startIndex + endIndex).replaceAll(oldValue, newValue));
		return this;
	}

	/** Appends a formatted string, which contains zero or more format specifications, to this instance. Each format specification is replaced by the string representation of a corresponding object argument
	 * 
	 * @param format
	 * @param arg0
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(String format, Object arg0) throws Exception {
		// The text is formatted before anything is appended, so a formatting exception leaves the
		// builder unchanged.
		tempString = StringSupport.format(format, arg0);
		sb.append(tempString);
		return this;
	}

	/**
	 * Appends a formatted string, which contains zero or more format
	 * specifications, to this instance. Each format specification is replaced by
	 * the string representation of a corresponding object argument
	 * 
	 * @param format
	 * @param arg0
	 * @param arg1
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(String format, Object arg0, Object arg1) throws Exception {
		tempString = StringSupport.format(format, arg0, arg1);
		sb.append(tempString);
		return this;
	}

	/** Appends a formatted string, which contains zero or more format specifications, to this instance. Each format specification is replaced by the string representation of a corresponding object argument
	 * 
	 * @param format
	 * @param arg0
	 * @param arg1
	 * @param arg2
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(String format, Object arg0, Object arg1, Object arg2) throws Exception {
		tempString = StringSupport.format(format, arg0, arg1, arg2);
		sb.append(tempString);
		return this;
	}

	/** Replaces the format item in this instance with the string representation of the corresponding object in a specified array
	 * 
	 * @param format
	 * @param args
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(String format, Object... args) throws Exception {
		// Calls with one to three arguments bind to the fixed-arity overloads first. This one
		// takes other counts or an explicit array.
		tempString = StringSupport.format(format, args);
		sb.append(tempString);
		return this;
	}

	/**
	 * Appends a formatted string, which contains zero or more format
	 * specifications, to this instance. Each format specification is replaced by
	 * the string representation of a corresponding object argument
	 * 
	 * @param locale
	 * @param format
	 * @param arg0
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(CultureInfoSupport locale, String format, Object arg0) throws Exception {
		tempString = StringSupport.format(locale, format, arg0);
		sb.append(tempString);
		return this;
	}

	/**
	 * Appends a formatted string, which contains zero or more format
	 * specifications, to this instance. Each format specification is replaced by
	 * the string representation of a corresponding object argument
	 * 
	 * @param locale
	 * @param format
	 * @param arg0
	 * @param arg1
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(CultureInfoSupport locale, String format, Object arg0, Object arg1)
			throws Exception {
		tempString = StringSupport.format(locale, format, arg0, arg1);
		sb.append(tempString);
		return this;
	}

	/** Appends a formatted string, which contains zero or more format specifications, to this instance. Each format specification is replaced by the string representation of a corresponding object argument
	 * 
	 * @param locale
	 * @param format
	 * @param arg0
	 * @param arg1
	 * @param arg2
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(CultureInfoSupport locale, String format, Object arg0, Object arg1,
			Object arg2) throws Exception {
		tempString = StringSupport.format(locale, format, arg0, arg1, arg2);
		sb.append(tempString);
		return this;
	}

	/**
	 * Replaces the format item in this instance with the string representation of
	 * the corresponding object in a specified array
	 * 
	 * @param locale
	 * @param format
	 * @param args
	 * @return
	 * @throws Exception
	 */
	public StringBuilderSupport appendFormat(CultureInfoSupport locale, String format, Object... args)
			throws Exception {
		tempString = StringSupport.format(locale, format, args);
		sb.append(tempString);
		return this;
	}

	/** Removes all characters from the current String instance. 
	 * 
	 * @return
	 */
	public StringBuilderSupport clear() {
		// Empties the content but keeps the allocated capacity.
		sb.delete(0, sb.length());
		return this;
	}

	/**
	 * Returns the hash code for this instance.
	 * 
	 * @return
	 */
	public int getHashCode() {
		// StringBuilder keeps Object's identity hash, so two builders with equal text usually hash
		// differently.
		return sb.hashCode();
	}

	/**
	 * Returns the Type of the current instance.
	 * 
	 * @return
	 */
	public Class getType() {
		// Returns StringBuilder's class, not StringBuilderSupport.
		return sb.getClass();
	}

	/**
	 * Converts the value of this instance to a String.
	 */
	@Override
	public String toString() {
		return sb.toString();
	}

	public static boolean equals(StringBuilderSupport sb, StringBuilderSupport sb1) {
		// StringBuilderSupport does not override equals, so this compares references. A null first
		// argument throws NullPointerException.
		return sb.equals(sb1);
	}
}
