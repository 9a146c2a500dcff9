package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.util.regex.Pattern;

/**
*
* Represents a character as a UTF-16 code unit.
*/
public class CharSupport {
	private static Character tempChar = null;

	private Character instanceChar = null;

	public static char maxValue = 0xFFFF;

	/**
	* A Char constant representing the smallest possible value of Char.
	*/
	public static char minValue = (char) 0x0000;

	/**
	* Initializes a new instance of the CharSupport structure.
	* @param character The character to be set in the object.
	*/
	public CharSupport(Character character) {
		tempChar = character;
		instanceChar = character;
	}

	/**
	* Determines whether this instance and a specified object, which must also be a CharSupport object, have the same value.
	* @param obj  to compare with the current object.
	* @return true if obj is a CharSupport and its value is equal to this instance; otherwise, false.
	*/
	public boolean equals(Object obj) {
		// Compares the stored Character with the value of another CharSupport, or with obj when
		// obj is a Character.
		if (obj instanceof CharSupport)
			return instanceChar.equals(((CharSupport) obj).instanceChar);
		return instanceChar.equals(obj);
	}

	/**
	* Determines whether this instance and a specified object, which must also be a CharSupport object, have the same value.
	* @param c Character to compare with the current object.
	* @return true if obj is a CharSupport and its value is equal to this instance; otherwise, false.
	*/
	public boolean equals(char c) {
		// c is boxed before the comparison.
		return instanceChar.equals(c);
	}

	public String toString() {
		return instanceChar.toString();
	}

	/**
	* Converts the value of this instance to its equivalent string representation using the specified culture-specific format information.
	* @param locale CultureInfoSupport Supplies culture-specific formatting information.
	* @return The string representation of the value of this instance, consisting of a sequence containing one character.
	*/
	public static String toString(CultureInfoSupport locale) {
		return String.format(locale.getLocale(), "%s", Character.toString(tempChar.charValue()));
	}

	/**
	* Converts the value of the specified Unicode character to its equivalent string representation.
	* @param c The Unicode character to convert.
	* @return The string representation of the value of c, consisting of a sequence containing one character.
	*/
	public static String toString(char c) {
		return Character.toString(c);
	}


	/**
	* Converts the string representation of a character to a character.
	* @param value String containing a single character.
	* @param result Receives the parsed character.
	* @return Value that is true if value is a valid string representation of a character; otherwise, false.
	*/
	public static boolean tryParse(String value, OutSupport<Character> result) {
		// Preset to '\0' so a failed parse leaves that value.
		result.setValue(Character.valueOf('\0'));

		if (value == null || value.length() != 1)
			return false;
		try {
			// parse does not throw for a one-character string, so it returns true here with that
			// character.
			result.setValue(parse(value));
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	* Converts a single character to a character data type.
	* @param str Set of characters to convert.
	* @return Character set converted from str.
	*/
	public static Character parse(String str) {
		// Only a one-character string gives its character. Any other length gives '\0' rather than
		// an error, and a null str throws NullPointerException.
		if (str.length() == 1)
			return str.charAt(0);
		else
			return '\0';
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a decimal digit.
	* @param c The Unicode character to evaluate.
	* @return true if c is a decimal digit; otherwise, false.
	*/
	public static boolean isDigit(char c) {
		// Character.isDigit also accepts decimal digits outside ASCII.
		return Character.isDigit(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a decimal digit.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is a decimal digit; otherwise, false.
	*/
	public static boolean isDigit(String s, int index) {
		// As in every (String, int) overload here, an index outside s throws
		// StringIndexOutOfBoundsException from charAt.
		return Character.isDigit(s.charAt(index));
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a letter.
	* @param c The Unicode character to evaluate.
	* @return true if c is a letter; otherwise, false.
	*/
	public static boolean isLetter(char c) {
		return Character.isLetter(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a letter.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is a letter; otherwise, false.
	*/
	public static boolean isLetter(String s, int index) {
		return Character.isLetter(s.charAt(index));
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a letter or a decimal digit.
	* @param c The Unicode character to evaluate.
	* @return true if c is a letter or a decimal digit; otherwise, false.
	*/
	public static boolean isLetterOrDigit(char c) {
		return Character.isLetterOrDigit(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a letter or a decimal digit.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is a letter or a decimal digit; otherwise, false.
	*/
	public static boolean isLetterOrDigit(String s, int index) {
		return Character.isLetterOrDigit(s.charAt(index));
	}

	/**
	* Indicates whether the specified Unicode character is categorized as an uppercase letter.
	* @param c The Unicode character to evaluate.
	* @return true if c is an uppercase letter; otherwise, false.
	*/
	public static boolean isUpper(char c) {
		return Character.isUpperCase(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as an uppercase letter.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is an uppercase letter; otherwise, false.
	*/
	public static boolean isUpper(String s, int index) {
		return Character.isUpperCase(s.charAt(index));
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a lowercase letter.
	* @param c The Unicode character to evaluate.
	* @return true if c is a lowercase letter; otherwise, false.
	*/
	public static boolean isLower(char c) {
		return Character.isLowerCase(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a lowercase letter.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is a lowercase letter; otherwise, false.
	*/
	public static boolean isLower(String s, int index) {
		return Character.isLowerCase(s.charAt(index));
	}

	/**
	* Indicates whether the specified Unicode character is categorized as white-space character.
	* @param c The Unicode character to evaluate.
	* @return true if c is a white-space character; otherwise, false.
	*/
	public static boolean isWhiteSpace(char c) {
		// Character.isWhitespace excludes the no-break spaces, which isSeparator adds.
		return Character.isWhitespace(c);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as white-space character.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at position index in s is a white-space character; otherwise, false.
	*/
	public static boolean isWhiteSpace(String s, int index) {
		return Character.isWhitespace(s.charAt(index));
	}

	/**
	* Converts the value of a Unicode character to its lowercase equivalent.
	* @param c The Unicode character to convert.
	* @return The lowercase equivalent of the c parameter, or unchanged if c is already lowercase or not alphabetic.
	*/
	public static char toLower(char c) {
		return Character.toLowerCase(c);
	}

	/**
	* Converts the specified Unicode character to its lowercase equivalent using the specified culture-specific formatting information.
	* @param c The Unicode character to convert.
	* @param locale An object that supplies culture-specific casing rules.
	* @return The lowercase equivalent of the c parameter, modified according to option, or unchanged if c is already lowercase or not alphabetic.
	*/
	public static char toLower(char c, CultureInfoSupport locale) {
		String val = toString(c);
		// Casing through String applies the locale's rules. When the mapping gives more than one
		// character, only the first is kept.
		return val.toLowerCase(locale.getLocale()).charAt(0);
	}

	/**
	* Converts the value of a Unicode character to its uppercase equivalent.
	* @param c The Unicode character to convert.
	* @return The uppercase equivalent of the c parameter, or unchanged if c is already uppercase or not alphabetic.
	*/
	public static char toUpper(char c) {
		return Character.toUpperCase(c);
	}

	/**
	* Converts the specified Unicode character to its uppercase equivalent using the specified culture-specific formatting information.
	* @param c The Unicode character to convert.
	* @param locale An object that supplies culture-specific casing rules.
	* @return The uppercase equivalent of the c parameter, modified according to option, or unchanged if c is already uppercase or not alphabetic.
	*/
	public static char toUpper(char c, CultureInfoSupport locale) {
		String val = toString(c);
		// Same rule for uppercase: 'ß' maps to "SS" and only 'S' is returned.
		return val.toUpperCase(locale.getLocale()).charAt(0);
	}

    /**
    	Gets the numeric value associated with the specified Unicode character.
    	@param c The Unicode character to evaluate.
    	@return The numeric value of c if that character represents a number; otherwise, -1.
	    */
	public static double getNumericValue(char c) {
		double targetValue;
		// Example: '7' gives 7.0, while letters and all other non-digits give -1.0.
		if (Character.isDigit(c)) {
			targetValue = Character.digit(c, 10);
			return targetValue;
		} else {
			targetValue = -1.0;
			return targetValue;
		}
	}

    /**
    	Gets the numeric value of the character at a specified position in a specified string.
    	@param s A String.
    	@param index The position of the character to evaluate in s.
    	@return The numeric value of the character at position index in s if that character represents a number; otherwise, -1.
	    */
	public static double getNumericValue(String s, int index) {
		double targetValue;
		char charValue = s.charAt(index);
		if (Character.isDigit(charValue)) {
			targetValue = Character.digit(charValue, 10);
			return targetValue;
		} else {
			targetValue = -1.0;
			return targetValue;
		}
	}

    /**
    	Indicates whether the specified Unicode character is categorized as a number.
    	@param c The Unicode character to evaluate.
    	@return true if c is a number; otherwise, false.
      */
	public static boolean isNumber(char c) {
		// Same test as isDigit, so only decimal digits count as numbers.
		return Character.isDigit(c);
	}

    /**
    	Indicates whether the character at the specified position in a specified string is categorized as a number.
    	@param s A String.
    	@param index The position of the character to evaluate in s.
    	@return true if the character at position index in s is a number; otherwise, false.
	    */
	public static boolean isNumber(String s, int index) {
		return Character.isDigit(s.charAt(index));
	}

    /**
    	Indicates whether the specified Unicode character has the surrogate code unit property.
    	@param c The Unicode character to evaluate.
    	@return true if c has the surrogate code unit property; otherwise, false.
	    */
	public static boolean isSurrogate(char c) {
		return Character.isSurrogate(c);
	}

    /**
    	Indicates whether the character at the specified position in a specified string has the surrogate code unit property.
    	@param s A String.
    	@param index The position of the character in s.
    	@return true if the character at position index in s has the surrogate code unit property; otherwise, false.
	    */
	public static boolean isSurrogate(String s, int index) {
		return Character.isSurrogate(s.charAt(index));
	}

    /**
    	Indicates whether the specified Unicode character is categorized as a punctuation mark.
    	@param c The Unicode character to evaluate.
    	@return true if c is a punctuation mark; otherwise, false.
	    */
	public static boolean isPunctuation(char c) {
		// Without the UNICODE_CHARACTER_CLASS flag, \p{Punct} is the ASCII punctuation set, so
		// punctuation outside ASCII returns false.
		return (Pattern.matches("\\p{Punct}", toString(c)));
	}

    /**
    	Indicates whether the character at the specified position in a specified string is categorized as a punctuation mark.
    	@param s A String.
    	@param index The position of the character to evaluate in s.
    	@return true if the character at position index in s is a punctuation mark; otherwise, false.
	    */
	public static boolean isPunctuation(String s, int index) {
		return (Pattern.matches("\\p{Punct}", toString(s.charAt(index))));
	}

    /**
    	Indicates the specified Unicode character is categorized as a symbol character.
    	@param c The Unicode character to evaluate.
    	@return true if c is a symbol character; otherwise, false.
	    */
	public static boolean isSymbol(char c) {
		// For a one-character string both Alpha runs match empty, so this gives the same result as
		// isPunctuation.
		return Pattern.matches("[\\p{Alpha}]*[\\p{Punct}][\\p{Alpha}]*", toString(c));
	}

    /**
    	Indicates whether the character at the specified position in a specified string is categorized as a symbol character.
    	@param s A String.
    	@param index The position of the character to evaluate in s.
    	@return true if the character at position index in s is a symbol character; otherwise, false.
	    */
	public static boolean isSymbol(String s, int index) {
		return Pattern.matches("[\\p{Alpha}]*[\\p{Punct}][\\p{Alpha}]*", toString(s.charAt(index)));
	}

    /**
    	Indicates whether the specified Unicode character is categorized as a separator character.
    	@param c The Unicode character to evaluate.
    	@return true if c is a separator character; otherwise, false.
	    */
	public static boolean isSeparator(char c) {
		// Character.isWhitespace excludes the no-break spaces U+00A0, U+2007 and U+202F, so they
		// are added here.
		return (Character.isWhitespace(c) || c == 0xA0 || c == 0x2007 || c == 0x202F);
	}

    /**
    	Indicates whether the character at the specified position in a specified string is categorized as a separator character.
    	@param s A String.
    	@param index The position of the character to evaluate in s.
    	@return true if the character at position index in s is a separator character; otherwise, false.
	    */
	public static boolean isSeparator(String s, int index) {
		char c = s.charAt(index);
		return (Character.isWhitespace(c) || c == 0xA0 || c == 0x2007 || c == 0x202F);
	}

    /**
    	Returns the hash code for the specified Unicode character.
    	@param c The Unicode character for which to retrieve the hash code.
    	@return A 32-bit signed hash code calculated from the value of the c parameter.
	    */
	public static int getHashCode(char c) {
		Integer tempInteger;
		// Character's hash code is the char value itself, so 'A' gives 65.
		tempInteger = new Character(c).hashCode();
		return tempInteger;
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a control character.
	* @param cPassed The character to evaluate.
	* @return true if cPassed is a control character; otherwise, false.
	* @remarks Control characters have the numeric value 0x00 - 0x1F and 0x7F - 0x9F.
	*/
	public static boolean isControl(Character cPassed)
	{
		// A null cPassed throws NullPointerException.
		if(Character.getType(cPassed.charValue()) == Character.CONTROL)
			return true;
		else
			return false;
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a control character.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at the index position in s is a control character; otherwise, false.
	* @remarks Control characters have the numeric value 0x00 - 0x1F and 0x7F - 0x9F.
	*/
	public static boolean isControl(String s, int index)
	{
		Character cPassed = s.charAt(index);
		if(Character.getType(cPassed.charValue()) == Character.CONTROL)
			return true;
		else
			return false;
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a lowSurrogate value.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at the index position in s is a low surrogate value; otherwise, false.
	*/
	public static boolean isLowSurrogate(String s, int index)
	{
		Character cPassed= s.charAt(index);
		return Character.isLowSurrogate(cPassed);
	}

	/**
	* Indicates whether the character at the specified position in a specified string is categorized as a highSurrogate value.
	* @param s A String.
	* @param index The position of the character to evaluate in s.
	* @return true if the character at the index position in s is a high surrogate value; otherwise, false.
	*/
	public static boolean isHighSurrogate(String s, int index)
	{
		Character cPassed = s.charAt(index);
		return Character.isHighSurrogate(cPassed);
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a low surrogate value.
	* @param c A Unicode character.
	* @return true if the numeric value of c falls in the range 0xDC00 through 0xDFFF; otherwise, false.
	*/
	public static boolean isLowSurrogate(char c)
	{
		return Character.isLowSurrogate(c);
	}

	/**
	* Indicates whether the specified Unicode character is categorized as a high surrogate value.
	* @param c The Unicode character to evaluate.
	* @return true if the numeric value of the c parameter ranges from 0xD800 through 0xDBFF; otherwise, false.
	*/
	public static boolean isHighSurrogate(char c)
	{
		return Character.isHighSurrogate(c);
	}

	/**
	* The character of a Unicode code point, as one char or a surrogate pair; surrogate code points
	* and values outside 0 to 0x10FFFF throw ArgumentOutOfRangeException.
	*/
	public static String convertFromUtf32(int utf32)
	{
		if (utf32 < 0 || utf32 > 0x10FFFF || (utf32 >= 0xD800 && utf32 <= 0xDFFF))
			throw new ArgumentOutOfRangeException("utf32");
		return new String(Character.toChars(utf32));
	}

	/**
	* Indicates whether two specified Unicode characters form a surrogate pair.
	* @param highSurrogate A Unicode character.
	* @param lowSurrogate A Unicode character.
	* @return true If the numeric value of the highSurrogate parameter ranges from 0xD800 through 0xDBFF and the numeric value of the lowSurrogate parameter ranges from 0xDC00 through 0xDFFF, otherwise, false.
	*/
	public static boolean isSurrogatePair(char highSurrogate, char lowSurrogate)
	{
		// Order matters: the high surrogate must come first.
		if(Character.isHighSurrogate(highSurrogate) && Character.isLowSurrogate(lowSurrogate))
			return true;
		else
			return false;
	}

    /**
     * Compares two characters.
     */
    public static int compareTo(char c1, char c2) {
        // The result is the difference of the two values, not just -1, 0 or 1. For example, 'a'
        // against 'A' gives 32.
        return new Character(c1).compareTo(c2);
	}
	
	/**
     * Compares a character to an object that must be a Character.
     */
    public static int compareTo(char c, Object obj) {
        // obj must be a Character. Anything else throws ClassCastException, and null throws
        // NullPointerException.
        return new Character(c).compareTo((Character)obj);
    }

}
