/*
 * Models number-parsing style flags as a class of shared constants that acts like an enum, each
 * wrapping one int bit mask. Single flags are powers of two, and combined styles are sums of those
 * bits. valueOf(int) looks a value up by number, valueOf(String) by name, and valueOf(Object) by
 * boxed number or by any object with a getEnumValue method; the two toString methods map back to
 * names. Known numbers give the shared constants, while other numbers give new instances that
 * print as their decimal value. Comparison and ordering use only the int value.
 */
package com.evdevex.javahelper.system.globalization;

/**
 * Needed because the class implements the raw Comparable type, so compareTo receives a plain
 * Object.
 */
@SuppressWarnings("rawtypes")
public class NumberStyles implements Comparable {
	/**
	 * Single flags use the bits 1, 2, 4, 8, 16, 32, 64, 128, 256 and 512. The combined styles are
	 * sums of them: Integer 7 = 1+2+4, Number 111 = 1+2+4+8+32+64, Float 167 = 1+2+4+32+128,
	 * Currency 383 = every bit from 1 to 256 except 128, Any 511 = all bits from 1 to 256,
	 * HexNumber 515 = 512+1+2.
	 */
	public final static NumberStyles None = new NumberStyles(0);
	/** Indicates that white space can prefix the value of the parsed string. */
	public final static NumberStyles AllowLeadingWhite = new NumberStyles(1);
	/** Indicates that white space can suffix the value of the parsed string. */
	public final static NumberStyles AllowTrailingWhite = new NumberStyles(2);
	/** Indicates that leading sign can prefix the value of the parsed string. */
	public final static NumberStyles AllowLeadingSign = new NumberStyles(4);
	/** Indicates that white and leading sign can prefix the value of parsed string. */
	public final static NumberStyles Integer = new NumberStyles(7);
	/** Indicates that trailing sign can suffix the value of the parsed string. */
	public final static NumberStyles AllowTrailingSign = new NumberStyles(8);
	/** Indicates that parentheses can prefix/suffix the value of the parsed string. */
	public final static NumberStyles AllowParentheses = new NumberStyles(16);
	/** Indicates that the decimal point can prefix/suffix the value of the parsed string. */
	public final static NumberStyles AllowDecimalPoint = new NumberStyles(32);
	/**
	 * Indicates that thousands groups interleaved with respective group characters
	 * can prefix the value of the parsed string.
	 */
	public final static NumberStyles AllowThousands = new NumberStyles(64);
	/** Indicates that the value uses a number format. */
	public final static NumberStyles Number = new NumberStyles(111);
	/** Indicates that the exponent can prefix the value of the parsed string. */
	public final static NumberStyles AllowExponent = new NumberStyles(128);
	/** Indicates that the floating point format is used. */
	public final static NumberStyles Float = new NumberStyles(167);
	/** Indicates that the currency symbol can prefix the value of the parsed string. */
	public final static NumberStyles AllowCurrencySymbol = new NumberStyles(256);
	/** Indicates that the value uses a currency format. */
	public final static NumberStyles Currency = new NumberStyles(383);
	/** Indicates that all styles can prefix or suffix the value of the parsed string. */
	public final static NumberStyles Any = new NumberStyles(511);
	/** Indicates that the value is to be interpreted as a Hexadecimal string. */
	public final static NumberStyles AllowHexSpecifier = new NumberStyles(512);
	/** Indicates that the value uses a Hexadecimal format. */
	public final static NumberStyles HexNumber = new NumberStyles(515);

	/**
	 * The bit mask is the only state, and compareTo, both toString methods and the lookups decide
	 * by this number rather than by object identity.
	 */
	int enumValue;

	private NumberStyles(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the same value that None holds.
	 */
	private NumberStyles() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, so callers can reorder or overwrite it without touching the
	 * constants; its order matches getValues.
	 */
	public static NumberStyles[] values() {
		NumberStyles[] enumValues = new NumberStyles[] { None, AllowLeadingWhite, AllowTrailingWhite, AllowLeadingSign,
				Integer, AllowTrailingSign, AllowParentheses, AllowDecimalPoint, AllowThousands, Number, AllowExponent,
				Float, AllowCurrencySymbol, Currency, Any, AllowHexSpecifier, HexNumber };
		return enumValues;
	}

	/**
	 * Tests each known value in turn, and a match returns the shared constant, so results for
	 * these values can be compared with ==.
	 */
	public static NumberStyles valueOf(int value) {

		if (value == 0) {
			return NumberStyles.None;
		}

		if (value == 1) {
			return NumberStyles.AllowLeadingWhite;
		}

		if (value == 2) {
			return NumberStyles.AllowTrailingWhite;
		}

		if (value == 4) {
			return NumberStyles.AllowLeadingSign;
		}

		if (value == 7) {
			return NumberStyles.Integer;
		}

		if (value == 8) {
			return NumberStyles.AllowTrailingSign;
		}

		if (value == 16) {
			return NumberStyles.AllowParentheses;
		}

		if (value == 32) {
			return NumberStyles.AllowDecimalPoint;
		}

		if (value == 64) {
			return NumberStyles.AllowThousands;
		}

		if (value == 111) {
			return NumberStyles.Number;
		}

		if (value == 128) {
			return NumberStyles.AllowExponent;
		}

		if (value == 167) {
			return NumberStyles.Float;
		}

		if (value == 256) {
			return NumberStyles.AllowCurrencySymbol;
		}

		if (value == 383) {
			return NumberStyles.Currency;
		}

		if (value == 511) {
			return NumberStyles.Any;
		}

		if (value == 512) {
			return NumberStyles.AllowHexSpecifier;
		}

		if (value == 515) {
			return NumberStyles.HexNumber;
		}

		// Any other value, such as 3 (AllowLeadingWhite plus AllowTrailingWhite) or a negative
		// number, gets a new instance on each call. Two such results with the same value are not
		// ==, so compare them with getEnumValue or compareTo.
		NumberStyles invalidType = new NumberStyles(value);
		return invalidType;
	}

	/**
	 * Static form of toString that accepts null and answers an empty string for it instead of
	 * throwing.
	 */
	static String toString(NumberStyles value) {
		if (value == null) {
			return "";
		}

		if (value.getEnumValue() == None.getEnumValue()) {
			return "None";
		}

		if (value.getEnumValue() == AllowLeadingWhite.getEnumValue()) {
			return "AllowLeadingWhite";
		}

		if (value.getEnumValue() == AllowTrailingWhite.getEnumValue()) {
			return "AllowTrailingWhite";
		}

		if (value.getEnumValue() == AllowLeadingSign.getEnumValue()) {
			return "AllowLeadingSign";
		}

		if (value.getEnumValue() == Integer.getEnumValue()) {
			return "Integer";
		}

		if (value.getEnumValue() == AllowTrailingSign.getEnumValue()) {
			return "AllowTrailingSign";
		}

		if (value.getEnumValue() == AllowParentheses.getEnumValue()) {
			return "AllowParentheses";
		}

		if (value.getEnumValue() == AllowDecimalPoint.getEnumValue()) {
			return "AllowDecimalPoint";
		}

		if (value.getEnumValue() == AllowThousands.getEnumValue()) {
			return "AllowThousands";
		}

		if (value.getEnumValue() == Number.getEnumValue()) {
			return "Number";
		}

		if (value.getEnumValue() == AllowExponent.getEnumValue()) {
			return "AllowExponent";
		}

		if (value.getEnumValue() == Float.getEnumValue()) {
			return "Float";
		}

		if (value.getEnumValue() == AllowCurrencySymbol.getEnumValue()) {
			return "AllowCurrencySymbol";
		}

		if (value.getEnumValue() == Currency.getEnumValue()) {
			return "Currency";
		}

		if (value.getEnumValue() == Any.getEnumValue()) {
			return "Any";
		}

		if (value.getEnumValue() == AllowHexSpecifier.getEnumValue()) {
			return "AllowHexSpecifier";
		}

		if (value.getEnumValue() == HexNumber.getEnumValue()) {
			return "HexNumber";
		}

		// Masks without a name print as their decimal value, so valueOf(3) prints "3".
		return String.valueOf(value.getEnumValue());
	}

	/**
	 * Lists the masks in the same order as values(), so index i in both arrays refers to the same
	 * constant.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 4, 7, 8, 16, 32, 64, 111, 128, 167, 256, 383, 511, 512, 515 };
	}

	/**
	 * Matching is exact and case-sensitive on the constant names, so "number" or " Number" reach
	 * the exception, and a null name throws NullPointerException from equals.
	 */
	public static NumberStyles valueOf(String value) {

		if (value.equals("None")) {
			return NumberStyles.None;
		}

		if (value.equals("AllowLeadingWhite")) {
			return NumberStyles.AllowLeadingWhite;
		}

		if (value.equals("AllowTrailingWhite")) {
			return NumberStyles.AllowTrailingWhite;
		}

		if (value.equals("AllowLeadingSign")) {
			return NumberStyles.AllowLeadingSign;
		}

		if (value.equals("Integer")) {
			return NumberStyles.Integer;
		}

		if (value.equals("AllowTrailingSign")) {
			return NumberStyles.AllowTrailingSign;
		}

		if (value.equals("AllowParentheses")) {
			return NumberStyles.AllowParentheses;
		}

		if (value.equals("AllowDecimalPoint")) {
			return NumberStyles.AllowDecimalPoint;
		}

		if (value.equals("AllowThousands")) {
			return NumberStyles.AllowThousands;
		}

		if (value.equals("Number")) {
			return NumberStyles.Number;
		}

		if (value.equals("AllowExponent")) {
			return NumberStyles.AllowExponent;
		}

		if (value.equals("Float")) {
			return NumberStyles.Float;
		}

		if (value.equals("AllowCurrencySymbol")) {
			return NumberStyles.AllowCurrencySymbol;
		}

		if (value.equals("Currency")) {
			return NumberStyles.Currency;
		}

		if (value.equals("Any")) {
			return NumberStyles.Any;
		}

		if (value.equals("AllowHexSpecifier")) {
			return NumberStyles.AllowHexSpecifier;
		}

		if (value.equals("HexNumber")) {
			return NumberStyles.HexNumber;
		}

		throw new IllegalArgumentException("Unknown SeekOrigin name.");
	}

	/**
	 * Uses the same mapping as the static toString, so every name it returns parses back through
	 * valueOf(String) to a constant with the same value; the decimal text printed for masks
	 * without a name does not parse back.
	 */
	@Override
	public String toString() {

		if (this.getEnumValue() == None.getEnumValue()) {
			return "None";
		}

		if (this.getEnumValue() == AllowLeadingWhite.getEnumValue()) {
			return "AllowLeadingWhite";
		}

		if (this.getEnumValue() == AllowTrailingWhite.getEnumValue()) {
			return "AllowTrailingWhite";
		}

		if (this.getEnumValue() == AllowLeadingSign.getEnumValue()) {
			return "AllowLeadingSign";
		}

		if (this.getEnumValue() == Integer.getEnumValue()) {
			return "Integer";
		}

		if (this.getEnumValue() == AllowTrailingSign.getEnumValue()) {
			return "AllowTrailingSign";
		}

		if (this.getEnumValue() == AllowParentheses.getEnumValue()) {
			return "AllowParentheses";
		}

		if (this.getEnumValue() == AllowDecimalPoint.getEnumValue()) {
			return "AllowDecimalPoint";
		}

		if (this.getEnumValue() == AllowThousands.getEnumValue()) {
			return "AllowThousands";
		}

		if (this.getEnumValue() == Number.getEnumValue()) {
			return "Number";
		}

		if (this.getEnumValue() == AllowExponent.getEnumValue()) {
			return "AllowExponent";
		}

		if (this.getEnumValue() == Float.getEnumValue()) {
			return "Float";
		}

		if (this.getEnumValue() == AllowCurrencySymbol.getEnumValue()) {
			return "AllowCurrencySymbol";
		}

		if (this.getEnumValue() == Currency.getEnumValue()) {
			return "Currency";
		}

		if (this.getEnumValue() == Any.getEnumValue()) {
			return "Any";
		}

		if (this.getEnumValue() == AllowHexSpecifier.getEnumValue()) {
			return "AllowHexSpecifier";
		}

		if (this.getEnumValue() == HexNumber.getEnumValue()) {
			return "HexNumber";
		}

		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Accepts a loosely typed value. Null gives null, a NumberStyles is returned unchanged, and
	 * Integer, Byte, Short or Long pass through intValue into valueOf(int), so a Long outside the
	 * int range keeps only its low 32 bits.
	 */
	public static NumberStyles valueOf(Object value) {

		if (value == null) {
			return null;
		}

		if (value.getClass() == NumberStyles.class) {
			return (NumberStyles) value;
		}

		if (value.getClass() == java.lang.Integer.class || value.getClass() == java.lang.Byte.class
				|| value.getClass() == java.lang.Short.class || value.getClass() == java.lang.Long.class) {
			return valueOf(((java.lang.Number) value).intValue());
		}

		// Any other object is asked through reflection for a getEnumValue method declared on its
		// own class; getDeclaredMethod does not see inherited methods. A missing method, a failing
		// call or a result that cannot be cast all end in null rather than an exception.
		try {
			return valueOf(
					((Integer) (value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Orders by the int mask: equal masks give 0, a smaller one gives -1 and a larger one gives 1,
	 * so Integer (7) against Number (111) gives -1.
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof NumberStyles) {
			if (this.getEnumValue() == ((NumberStyles) (obj)).getEnumValue()) {
				return 0;
			}

			if (this.getEnumValue() < ((NumberStyles) (obj)).getEnumValue()) {
				return -1;
			}

			return 1;

		}
		// For an argument that is not a NumberStyles, including null, a stack trace is printed and
		// 0 is returned, so such arguments compare as equal instead of raising an exception to the
		// caller.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
