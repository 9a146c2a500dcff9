/*
 * Holds one boxed int for comparison, equality and hashing, and supplies static helpers that turn
 * an int into text under format strings and turn text back into an int. toString(int, String,
 * IFormatProviderSupport) does the work for every other toString overload: a specifier letter with
 * at most two precision digits goes to a per-letter branch built on String.format, NumberFormat or
 * DecimalFormat, and any other string goes down a custom-pattern path. That path strips literal
 * characters with getUpdatedFormat, formats with DecimalFormat, then has getUpdatedResult put the
 * literals back around the digits, all sharing the character set from getSupportedChars. The parse
 * and tryParse overloads apply NumberStyles flags for whitespace, sign and hex before handing the
 * text to Integer.parseInt or a locale NumberFormat.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Wrapper around a single Integer; all formatting and parsing helpers are static and do not touch
 * the wrapped value.
 */
public class Int32Support {

	/**
	 * The wrapped value set by the constructor; compareTo, equals, hashCode and getType all read
	 * it.
	 */
	private Integer int32Value;
	/**
	 * These bounds are public and not final; rangeCheck reads them at call time, so changing them
	 * changes which values the constructor accepts.
	 */
	public static int maxValue = Integer.MAX_VALUE;
	public static int minValue = Integer.MIN_VALUE;

	/**
	 * A null value fails inside rangeCheck, where it is unboxed for the comparison.
	 */
	public Int32Support(Integer value) throws Exception {
		int32Value = value;
		/** Check value is in range or not. */
		rangeCheck();
	}

	/**
	 * Returns negative, zero or positive as the wrapped value is below, equal to or above obj.
	 */
	public int compareTo(Integer obj) {
		return int32Value.compareTo(obj);
	}

	/**
	 * The argument must be an Integer; anything else fails the cast before the comparison.
	 */
	public int compareTo(Object obj) {
		int obj2 = ((Integer) obj).intValue();
		return int32Value.compareTo(obj2);
	}

	/** Compares two Int32 values and returns an integer. */
	public static int compareTo(Integer int32Value, Integer value) {
		return int32Value.compareTo(value);
	}

	/**
	 * Same cast rule as the instance version: value must be an Integer.
	 */
	public static int compareTo(Integer int32Value, Object value) {
		Integer obj2 = (Integer) value;

		return int32Value.compareTo(obj2);
	}

	/**
	 * Compares another instance of Int32 value and checks whether both
	 * instances of Int32 value are equal.
	 */
	public boolean equals(int second) {
		// The int is boxed, so this is a plain value comparison with the wrapped Integer.
		return int32Value.equals(second);
	}

	/**
	 * Compares another object and checks whether both instances of Int32 value
	 * are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// The result is true for an Int32Support or an Integer with the same value.
		if (obj instanceof Int32Support)
			return int32Value.equals(((Int32Support) obj).int32Value);
		return int32Value.equals(obj);
	}

	/**
	 * Gets the type code that represent this type.
	 */
	public static TypeCode getTypeCode() {
		return TypeCode.Int32;
	}

	/**
	 * Returns the hash code of current instance.
	 */
	@Override
	public int hashCode() {
		// Uses Integer's hash, so equal wrapped values give equal hashes.
		return int32Value.hashCode();
	}

	/** Gets the type of current instance. */
	public Type getType() {
		// The runtime class of the wrapped Integer, which is always Integer.class.
		Class<?> cls = int32Value.getClass();
		return cls;
	}

	/**
	 * Converts the numeric value of this instance to its equivalent string
	 * representation.
	 */
	public static String toString(int value) {
		// Formats with the general "G" specifier and the current culture's number info.
		try {
			return toString(value, "G", NumberFormatInfoSupport.getCurrentInfo());
		} catch (Exception e) {
			// Any failure in the culture-aware path falls back to plain decimal digits.
			return String.format("%d", value);
		}
	}

	/**
	 * Converts the numeric value of this instance to its equivalent string
	 * representation using the specified culture-specific format information.
	 */
	public static String toString(int value, IFormatProviderSupport provider)
			throws Exception {
		return toString(value, "G", provider);
	}

	/**
	 * Converts the numeric value of this instance to its equivalent string
	 * representation by using the specified format.
	 */
	public static String toString(int value, String format) throws Exception {
		return toString(value, format, NumberFormatInfoSupport.getCurrentInfo());
	}

	/**
	 * Converts the numeric value of this instance to its equivalent string
	 * representation using the specified format and culture-specific format
	 * information.
	 */
	public static String toString(int value, String format,
			IFormatProviderSupport provider) throws Exception {
		try {
			// A null or empty format means no specifier: without a provider the plain digits are
			// returned, and with one the current culture's number format is used, not the
			// provider's.
			if (StringSupport.isNullOrEmpty(format) && provider == null)
				return String.valueOf(value);
			else if (StringSupport.isNullOrEmpty(format))
				return NumberFormat
						.getNumberInstance(
								CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(
								value);

			// Both earlier branches return on a null or empty format, so format has at least one
			// character here; only the first letter, in lower case, picks the branch.
			char formatspecifier = format.toLowerCase().charAt(0);

			/** Get format information object. */
			NumberFormatInfoSupport numberformat = NumberFormatInfoSupport
					.getInstance(provider);

			// A standard specifier is one of the listed letters followed by at most two
			// characters, such as "X8" or "D10"; "D100", "#0" or "0000" go to the custom-pattern
			// path instead.
			if (format.length() <= 3
					&& (formatspecifier == 'c' || formatspecifier == 'd'
							|| formatspecifier == 'e'
							|| formatspecifier == 'f'
							|| formatspecifier == 'g'
							|| formatspecifier == 'n'
							|| formatspecifier == 'p'
							|| formatspecifier == 'r' || formatspecifier == 'x')) {

				// Default when no digits follow the letter; the branches below treat this default
				// as "no precision given".
				String precisionspecifier = "0";

				// The rest of the format after the letter is taken as the precision and parsed as
				// an int in the branches.
				if (format.length() > 1)
					precisionspecifier = format.substring(1);

				// Currency uses the locale's currency layout but the symbols from the resolved
				// number info.
				if (formatspecifier == 'c') {
					/** Handling currency format 'c'. */
					DecimalFormat nf = (DecimalFormat) NumberFormat
							.getCurrencyInstance(numberformat
									.getCultureInfoSupport().getFormatLocale());

					nf.setDecimalFormatSymbols(numberformat
							.getDecimalFormatSymbols());
					// Given how precisionspecifier is set, this test holds exactly when something
					// follows the letter, so bare "C" keeps the locale's default fraction digits
					// and "C2" forces two.
					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						nf.setMaximumFractionDigits(Integer.parseInt(
								precisionspecifier));
						nf.setMinimumFractionDigits(Integer.parseInt(
								precisionspecifier));
					}

					return nf.format(value);
				} else if (formatspecifier == 'd') {
					/** Handling decimal format 'd'. */
					String result = "";
					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						// Here the precision is a minimum digit count, padded with leading zeros.
						int width = Integer.parseInt(precisionspecifier);

						// The minus sign takes a place in the "%0Nd" width, so the width grows by
						// one to keep N digits: -42 with "D5" becomes "%06d" and gives "-00042".
						if (value < 0) {
							width++;
						}
						result = String.format(
								numberformat.getCultureInfoSupport()
										.getFormatLocale(), "%0" + width + "d",
								value);
					} else {
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%d", value);
					}

					// Removes zeros, separators and the minus sign; if nothing is left, the result
					// is a signed zero such as "-0", which is then returned without its sign.
					String temp = result.replace("0", "");
					temp = temp.replace(
							numberformat.getCurrencyDecimalSeparator(), "");
					temp = temp.replace(
							numberformat.getCurrencyGroupSeparator(), "");
					temp = temp.replace(numberformat.getNegativeSign(), "");

					if (temp.length() == 0
							&& result.startsWith(numberformat.getNegativeSign()))
						return result.substring(1);

					return result;
				}

				else if (formatspecifier == 'e') {
					/** Handling exponent format 'e'. */
					String result = "";

					// Scientific notation is built as a DecimalFormat pattern using the culture's
					// symbols.
					DecimalFormat df = (DecimalFormat) DecimalFormat
							.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
					df.setDecimalFormatSymbols(numberformat
							.getDecimalFormatSymbols());

					// Default of six fraction digits in the mantissa when no precision is given.
					String pattern = "0";
					int precision = 6;

					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1))
						precision = Integer.parseInt(precisionspecifier);

					// Builds "0.dd…" with one '0' per fraction digit: precision 2 gives "0.00",
					// and "E0" leaves the pattern as "0".
					for (int i = 0; i < precision; i++) {
						pattern = pattern + ((i == 0) ? ".0" : "0");
					}

					// Three exponent digits, so 12345 with "E2" formats as "1.23E004".
					pattern += "E000";
					df.applyPattern(pattern);
					result = df.format(value);

					// DecimalFormat writes no '+' on a positive exponent, so one is inserted after
					// the marker, and the marker takes the case of the format letter: "E2" gives
					// "1.23E+004", "e2" gives "1.23e+004".
					if (result.toLowerCase().contains("e")) {
						int index = result.toLowerCase().indexOf(
								"e");

						char sign = result.charAt(index + 1);
						result = (sign != '+' && sign != '-') ? result.replace(
								String.valueOf(result.charAt(index)),
								String.valueOf(result.charAt(index)) + "+")
								: result;
						result = result
								.replace(
										result.charAt(index),
										(format.charAt(0) == 'E') ? 'E'
												: 'e');
					}
					return result;
				} else if (formatspecifier == 'f') {
					/** Handling fixed point format 'f'. */
					String result = "";

					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						// Precision here is the number of digits after the decimal point: 12 with
						// "F2" gives "12.00".
						int precision = Integer.parseInt(precisionspecifier);
						// The "%.Nf" conversion needs a floating-point argument, so the int is
						// passed as a Double.
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%." + precision + "f",
								Double.valueOf(value));
					} else {
						// Without a precision the culture's number-decimal-digit count is used.
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%."
								+ numberformat.getNumberDecimalDigits() + "f",
								Double.valueOf(value));
					}

					// Same signed-zero check as the 'd' branch: a result such as "-0.00" loses its
					// minus sign.
					String temp = result.replace("0", "");
					temp = temp.replace(
							numberformat.getCurrencyDecimalSeparator(), "");
					temp = temp.replace(
							numberformat.getCurrencyGroupSeparator(), "");
					temp = temp.replace(numberformat.getNegativeSign(), "");

					if (temp.length() == 0
							&& result.startsWith(numberformat.getNegativeSign()))
						return result.substring(1);

					return result;
				} else if (formatspecifier == 'g') {
					/**
					 * Handling General format 'g', it is a combination of
					 * fixedpoint and scientific notation.
					 */
					String result = "";

					// General format tries plain digits first and switches to scientific notation
					// when the digit count exceeds the precision.
					DecimalFormat df = (DecimalFormat) DecimalFormat
							.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
					df.setDecimalFormatSymbols(numberformat
							.getDecimalFormatSymbols());

					// A bare "G" keeps the default precision and uses "#.#", which for an int
					// prints just the digits: 12345 gives "12345".
					if (((long) value == value)
							&& (precisionspecifier == "0")) {
						df.applyPattern("#.#");
						result = df.format(value);
					} else {
						// With a precision, the plain digits are counted first; a '.' would not
						// count as a digit.
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%s", value);

						int count = (result.contains(".")) ? result.length() - 1
								: result.length();

						int precision = Integer.parseInt(precisionspecifier);

						// A zero precision never switches to scientific notation here.
						if (!precisionspecifier.equals("0")
								&& count > precision) {
							/**
							 * when count > precision, the value is written in
							 * scientific notation.
							 */
							String pattern = "0";
							// The mantissa gets one leading '0' and precision-1 optional fraction
							// digits: "G3" builds "0.##E00".
							for (int i = 1; i < precision; i++) {
								pattern = pattern + ((i == 1) ? ".#" : "#");
							}
							pattern += "E00";
							df.applyPattern(pattern);
							result = df.format(value);
						}
					}

					// Only a scientific result with a fraction reaches this step; 12345 with "G3"
					// arrives here as "1.23E04".
					if (result.toLowerCase().contains("e")
							&& result.contains(".")) {
						// Ten is the precision used when none was given or it parsed as zero.
						int precision = 10;

						if (precisionspecifier != ""
								&& !(precisionspecifier == "0" && format.length() == 1))
							precision = Integer.parseInt(precisionspecifier);

						if (precision == 0)
							precision = 10;

						/** Exponent notation format. */
						int index = result.toLowerCase().indexOf(
								'e');
						// Splits the DecimalFormat output into the exponent text after the marker
						// and the fraction digits between '.' and the marker.
						String exponent = result.substring(index + 1);

						String fraction = result.substring(
								result.indexOf(".") + 1, index);

						int exp = Integer.parseInt(exponent);

						// An exponent at or above the precision, or at most -5, stays scientific
						// with as many optional fraction digits as before; otherwise the value is
						// rewritten in fixed notation.
						if (exp <= -5 || exp >= precision) {

							String pattern = "0.";
							for (int i = 0; i < fraction.length(); i++) {
								pattern = pattern + "#";
							}
							pattern += "E00";
							df.applyPattern(pattern);
							result = df.format(value);
						} else {
							// Fixed notation needs the mantissa's fraction digits minus those the
							// exponent shifts into the integer part.
							int fractioncount = fraction.length() - exp;
							String pattern = "#.";
							for (int i = 0; i < fractioncount; i++) {
								pattern = pattern + "0";
							}
							df.applyPattern(pattern);
							result = df.format(value);
						}
					} else if (result.contains(".")) {
						// A plain result with a fraction is reformatted with exactly as many zero
						// fraction digits as it had, keeping a leading "0." when present.
						String fraction = result
								.substring(result.indexOf(".") + 1);

						String pattern = "#.";
						if (result.startsWith("0."))
							pattern = "0.";
						for (int i = 0; i < fraction.length(); i++) {
							pattern = pattern + "0";
						}
						df.applyPattern(pattern);
						result = df.format(value);
					}

					// Adds '+' to a positive exponent and sets the marker's case from the format
					// letter: 12345 with "G3" ends as "1.23E+04", with "g3" as "1.23e+04".
					if (result.toLowerCase().contains("e")) {
						int index = result.toLowerCase().indexOf(
								"e");

						char sign = result.charAt(index + 1);
						result = (sign != '+' && sign != '-') ? result.replace(
								String.valueOf(result.charAt(index)),
								String.valueOf(result.charAt(index)) + "+")
								: result;
						result = result
								.replace(result.charAt(index),
										(format.charAt(0) == 'G') ? 'E' : 'e');
					}

					// Same signed-zero check as the other branches.
					String temp = result.replace("0", "");

					temp = temp.replace(
							numberformat.getCurrencyDecimalSeparator(), "");
					temp = temp.replace(
							numberformat.getCurrencyGroupSeparator(), "");
					temp = temp.replace(numberformat.getNegativeSign(), "");

					if (temp.length() == 0
							&& result.startsWith(numberformat.getNegativeSign()))
						return result.substring(1);

					return result;
				} else if (formatspecifier == 'n' || formatspecifier == 'r') {
					/** Handling number format 'n' and round-trip format 'r'. */
					NumberFormat nf = NumberFormat
							.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());

					// A precision fixes both the minimum and maximum fraction digits: 1234 with
					// "N2" gets two fraction digits.
					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						nf.setMaximumFractionDigits(Integer.parseInt(
								precisionspecifier));
						nf.setMinimumFractionDigits(Integer.parseInt(
								precisionspecifier));
					}
					// 'r' formats like 'n' but without group separators.
					if (formatspecifier == 'r')
						nf.setGroupingUsed(false);

					String result = nf.format((double) value);

					String temp = result.replace("0", "");
					temp = temp.replace(
							numberformat.getCurrencyDecimalSeparator(), "");
					temp = temp.replace(
							numberformat.getCurrencyGroupSeparator(), "");
					temp = temp.replace(numberformat.getNegativeSign(), "");

					if (temp.length() == 0
							&& result.startsWith(numberformat.getNegativeSign()))
						return result.substring(1);

					return result;
				} else if (formatspecifier == 'p') {
					/** Handling percent format 'p'. */
					NumberFormat nf = NumberFormat
							.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());

					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						nf.setMaximumFractionDigits(Integer.parseInt(
								precisionspecifier));
						nf.setMinimumFractionDigits(Integer.parseInt(
								precisionspecifier));
					} else {
						// Without a precision the percent format borrows the fraction-digit limits
						// of the locale's plain number format.
						NumberFormat nf_new = NumberFormat
								.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
						nf.setMaximumFractionDigits(nf_new
								.getMaximumFractionDigits());
						nf.setMinimumFractionDigits(nf_new
								.getMinimumFractionDigits());
					}

					// The percent instance multiplies by 100, so 5 prints as 500 percent.
					String result = nf.format(value);

					String temp = result.replace("0", "");
					temp = temp.replace(
							numberformat.getCurrencyDecimalSeparator(), "");
					temp = temp.replace(
							numberformat.getCurrencyGroupSeparator(), "");
					temp = temp.replace(numberformat.getNegativeSign(), "");
					// Percent output also carries the percent symbol and possibly a space, which
					// must be removed before the signed-zero check.
					temp = temp.replace(numberformat.getPercentSymbol(), "");
					temp = temp.replace(" ", "");

					if (temp.length() == 0
							&& result.startsWith(numberformat.getNegativeSign()))
						return result.substring(1);

					return result;
				} else if (formatspecifier == 'x') {
					/** Handling Hexa-decimal format 'x'. */
					String result = "";
					// The precision becomes a zero-padded minimum width: 255 with "X8" gives
					// "000000ff"; negative values print their 32-bit two's complement, such as
					// "ffffffff" for -1.
					if (precisionspecifier != ""
							&& !(precisionspecifier == "0" && format.length() == 1)) {
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%0" + precisionspecifier
								+ "x", value);

					} else {
						result = String.format(numberformat.getCultureInfoSupport()
								.getFormatLocale(), "%x", value);
					}
					// Case follows the first letter of the original format, since formatspecifier
					// was lowercased.
					if (format.charAt(0) == 'X')
						result = result.toUpperCase();

					return result;
				} else
					/** Exception will reach in the case of unsupported format */
					throw new FormatException();
			} else {
				/** custom number format */

				DecimalFormat df = (DecimalFormat) DecimalFormat
						.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
				df.setDecimalFormatSymbols(numberformat
						.getDecimalFormatSymbols());

				// The locale's grouping size is saved before applyPattern replaces it with one
				// taken from the pattern's comma positions.
				int groupsize = df.getGroupingSize();

				/** Store format string */
				String tempformat = format;

				// Commas right before the end or right before '.' scale the value instead of
				// grouping it.
				if (format.endsWith(",") || format.contains(",.")) {
					/**
					 * ',' it act as a scaling specifier, when you using numbers
					 * scale 1 ',' need to reduce 3 digits in last integral part
					 * 2 ',' need to reduce 6 digits in last integral part
					 */
					int count = 0;

					// Each trailing comma divides by 1000: "#,##0," on 1234567 formats 1234 and
					// prints "1,234".
					if (format.endsWith(",")) {
						/** If the format ends with ',' */
						while (format.endsWith(",")) {
							format = format.substring(0, format.length() - 1);
							count++;
						}
					} else {
						/** Take sub string up to ',' */
						int index = format.indexOf(".");
						String subStr = format.substring(0, index);

						// Commas just before the '.' scale the same way: "0,,.00" becomes "0.00"
						// with the value divided by 1000 twice.
						while (subStr.endsWith(",")) {
							subStr = subStr.substring(0, subStr.length() - 1);
							count++;
						}

						format = subStr + format.substring(index);
					}

					/** Divide value by 1000 n times */
					if (count > 0) {
						// Integer division truncates toward zero, so 1999 scaled once becomes 1
						// and -500 becomes 0.
						for (int j = 0; j < count; j++) {
							value = value / 1000;
						}
					}
				}

				String result = "";
				// Any character outside the supported pattern set means the format has literal
				// text that DecimalFormat must not see.
				if (isContainsNonFormatChar(format)) {
					/** If format contains non format character take sub string */
					String newformat = getUpdatedFormat(format);

					/** Apply the format */
					df.applyPattern(newformat);

					/** Re-apply grouping size */
					if (newformat.contains(","))
						df.setGroupingSize(groupsize);

					/** Format converted the value into string */
					result = df.format(value);

					/**
					 * Get the final result by updating non format character
					 * with updated format
					 */
					result = getUpdatedResult(format, result, (value >= 0),
							numberformat.getCurrencyDecimalSeparator(),
							numberformat.getNegativeSign());
				} else {
					// DecimalFormat only accepts an exponent written as 'E' followed directly by
					// zeros, so signed and lowercase forms are rewritten; tempformat still holds
					// the original to restore them after formatting.
					if (format.contains("E+0"))
						format = format.replace("E+0", "E0");
					if (format.contains("E-0"))
						format = format.replace("E-0", "E0");
					if (format.contains("e0"))
						format = format.replace("e0", "E0");
					if (format.contains("e+0"))
						format = format.replace("e+0", "E0");
					if (format.contains("e-0"))
						format = format.replace("e-0", "E0");

					// A format with only supported characters is handed to DecimalFormat as it is,
					// aside from the exponent rewrite above.
					df.applyPattern(format);

					/** Re-apply grouping size */
					if (format.contains(","))
						df.setGroupingSize(groupsize);

					// The saved locale grouping size overrides the one implied by the pattern's
					// comma, so "#,#0" still groups by the locale's size.
					result = df.format(value);

					if (result.toLowerCase().contains("e")) {
						int index = result.toLowerCase().indexOf("e");

						// The first exponent marker of either case in the original format decides
						// the case of the output marker.
						int expindex = tempformat.toLowerCase().indexOf("e");

						// A '+' is added only when the original asked for one with "E+" or "e+":
						// 12345 with "0.00E+00" gives "1.23E04" from DecimalFormat and returns
						// "1.23E+04".
						if (tempformat.contains("E+") || tempformat.contains("e+")) {
							char sign = result.charAt(index + 1);
							result = (sign != '+' && sign != '-') ? result.replace(
									String.valueOf(result.charAt(index)),
									String.valueOf(result.charAt(index)) + "+")
									: result;
						}

						result = result
								.replace(
										result.charAt(index),
										(tempformat.charAt(expindex) == 'E') ? 'E'
												: 'e');
					}
				}

				// Same signed-zero check as the standard branches, applied to custom-pattern
				// output.
				String temp = result.replace("0", "");

				temp = temp.replace(
						numberformat.getCurrencyDecimalSeparator(), "");
				temp = temp.replace(numberformat.getCurrencyGroupSeparator(),
						"");
				temp = temp.replace(numberformat.getNegativeSign(), "");

				if (temp.length() == 0
						&& result.startsWith(numberformat.getNegativeSign()))
					return result.substring(1);
				else
					return result;
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Get supported chars and存储于list中
	 */
	private static ListSupport<Character> getSupportedChars() throws Exception {
		/** Supported characters list for custom number format. */
		ListSupport<Character> formatChars = new ListSupport<Character>();
		// The characters treated as pattern syntax by the custom path; anything else is a literal.
		formatChars.add('0');
		formatChars.add('#');
		formatChars.add('.');
		formatChars.add(',');
		formatChars.add('E');
		formatChars.add(';');
		// A new list is built on every call, so callers may not rely on a shared instance.
		formatChars.add('‰');
		formatChars.add('%');
		return formatChars;
	}

	/**
	 * 检查此format中是否包括一些别的字符
	 */
	private static boolean isContainsNonFormatChar(String format)
			throws Exception {
		// The same exponent rewrite as in toString, applied to a local copy, so a signed or
		// lowercase exponent is not counted as literal text.
		if (format.contains("E+0"))
			format = format.replace("E+0", "E0");
		if (format.contains("E-0"))
			format = format.replace("E-0", "E0");
		if (format.contains("e0"))
			format = format.replace("e0", "E0");
		if (format.contains("e+0"))
			format = format.replace("e+0", "E0");
		if (format.contains("e-0"))
			format = format.replace("e-0", "E0");

		// Returns true at the first character not in the supported set, such as the space in "##0
		// kg".
		ListSupport<Character> formatChars = getSupportedChars();
		for (int i = 0; i < format.length(); i++) {
			if (!formatChars.contains(format.charAt(i))) {
				/** Format have non format character */
				return true;
			}
		}
		/** Format does not have any non format character */
		return false;
	}

	/**
	 * 根据所给的format获取到更新后的format
	 */
	private static String getUpdatedFormat(String format) throws Exception {
		// Builds a DecimalFormat pattern from the supported characters only, dropping literals and
		// escaped characters.
		String result = "";
		ListSupport<Character> formatChars = getSupportedChars();
		boolean isDigit = false;

		for (int i = 0; i < format.length(); i++) {
			// A backslash escapes the next character; both are skipped so the escaped character
			// stays literal.
			if (format.charAt(i) == '\\') {
				i++;
				continue;
			}
			if (formatChars.contains(format.charAt(i))) {
				// Only the first two sections survive: a second ';' ends the pattern.
				if (result.contains(";") && (format.charAt(i) == ';'))
					break;
				else if (result.equals("0") && (format.charAt(i) == '#')) {
					// DecimalFormat does not allow '#' after a '0' in the integer part, so "0#"
					// turns into "00" and isDigit makes later '#' characters zeros too.
					result = "00";
					isDigit = true;
				} else if (result.contains(".") && result.endsWith("#")
						&& (format.charAt(i) == '0')) {
					// In the fraction part DecimalFormat does not allow '0' after '#', so trailing
					// '#' characters before a '0' become zeros: "#.#0" becomes "#.00".
					String temp = "";
					while (result.endsWith("#")) {
						temp = temp + "0";
						result = result.substring(0, result.length() - 1);
					}
					result = result + temp + format.charAt(i);
				} else {
					// Appends the character, turning an integer-part '#' into '0' once a '0' has
					// appeared; "##0 kg" yields "##0".
					result += String
							.valueOf(((format.charAt(i) == 'e') ? 'E'
									: (((format.charAt(i) == '#') && !result
											.contains(".")
											&& (result.endsWith("0") || isDigit) ? '0'
											: format.charAt(i)))));
				}
			}
		}

		return result;
	}

	/**
	 * 根据所给的format来配置result，即有这个format来构建特殊字符，再将原来的result按照构建好的字符来进行重新排序
	 */
	private static String getUpdatedResult(String format, String result,
			boolean isPositive, String decimalSeparator, String minusSign)
			throws Exception {
		// Rebuilds the final text by placing DecimalFormat's digits back into the original format
		// with its literals.
		String finalResult = "";
		ListSupport<Character> formatChars = getSupportedChars();
		int startindex = -1;
		int endindex = -1;
		int separatorindex = -1;
		boolean isescape = false;
		boolean iscontainsdecimalseparator = false;

		// An escaped ";" is a literal, so the scan looks for the first ';' not directly after a
		// backslash.
		if (format.contains(";")) {
			/** To check whether ';' is present as a non format character */
			if (format.contains("\\;")) {
				for (int i = 0; i < format.length(); i++) {
					char c = format.charAt(i);
					if (c == ';' && !isescape) {
						separatorindex = i;
						break;
					} else if (c == '\\')
						isescape = true;
					else
						isescape = false;
				}
			} else
				separatorindex = format.indexOf(";");
		}

		if (separatorindex != -1) {
			// Positive values use the text before the separator; negative values use the text
			// after it and drop a leading minus sign from result, so -5 with "0;(0)" ends as
			// "(5)".
			if (isPositive) {
				format = format.substring(0, separatorindex);
			} else {
				format = format.substring(separatorindex + 1);
				result = result.startsWith(minusSign) ? result.substring(1)
						: result;
			}
		}

		// Finds the span of the format from its first to its last unescaped pattern character,
		// skipping 'E'; literals outside that span are kept by the final replace.
		for (Character c : formatChars) {
			if (c == 'E')
				continue;
			int i = getCharacterIndex(format, String.valueOf(c));
			// An unescaped ';' only records the separator position and does not widen the span.
			if ((c == ';') && ((i == 0) || (i > 0 && format.charAt(i - 1) != '\\'))) {
				separatorindex = i;
				continue;
			}

			if (i != -1 && c == '.')
				iscontainsdecimalseparator = true;
			if ((startindex == -1 || startindex > i)
					&& ((i == 0) || (i > 0 && format.charAt(i - 1) != '\\')))
				startindex = i;
			// The last unescaped occurrence of each character extends the span to the right.
			i = getCharacterLastIndex(format, String.valueOf(c));
			if ((endindex == -1 || endindex < i)
					&& ((i == 0) || (i > 0 && format.charAt(i - 1) != '\\')))
				endindex = i;
		}

		// For "##0 kg" the span is "##0", and formatting 1234 then returns "1234 kg".
		String formatvalue = format.substring(startindex, endindex + 1);
		/** To check the format - formatvalue have non format character */

		if (isContainsNonFormatChar(formatvalue)) {
			// Literals inside the span need digits placed one by one around them.
			String formatIntegralpart = formatvalue;
			String resultIntegralpart = result;
			if (iscontainsdecimalseparator) {
				// The decimal part is matched from the left: each pattern character takes the next
				// result digit and literals are copied, so "0.0x0" with 5 turns "5.00" into
				// "5.0x0".
				int dotindex = getCharacterIndex(formatvalue, ".");
				int decimalseparatorindex = result.indexOf(decimalSeparator);
				String formatdecimalpart = formatvalue.substring(dotindex + 1);
				String resultdecimalpart = result.substring(decimalseparatorindex + 1);

				formatIntegralpart = formatvalue.substring(0, dotindex);
				resultIntegralpart = result.substring(0, decimalseparatorindex);

				int index = 0;
				finalResult = "";
				for (int i = 0; i < formatdecimalpart.length(); i++) {
					// An escaped character in the decimal part is copied as text and its escape
					// skipped.
					if (formatdecimalpart.charAt(i) == '\\'
							&& i < formatdecimalpart.length()) {
						finalResult += String.valueOf(formatdecimalpart
								.charAt(i + 1));
						i++;
					} else if ((((formatdecimalpart.charAt(i) == 'e') || (formatdecimalpart
							.charAt(i) == 'E')) && (i < (format.length() - 1)))
							&& ((formatdecimalpart.charAt(i + 1) == '+')
									|| (formatdecimalpart.charAt(i + 1) == '-') || (formatdecimalpart
									.charAt(i + 1) == '0'))
							&& (result.charAt(index) == 'E')) {
						// An exponent marker in the format copies 'e' or 'E' and may insert '+'
						// before moving on in the result.
						finalResult += String
								.valueOf(((format.charAt(i) == 'e') ? 'e'
										: 'E'));
						index++;
						if (format.charAt(i + 1) == '+'
								&& result.charAt(index) != '+') {
							finalResult += String.valueOf('+');
						}
					} else if (formatChars.contains(formatdecimalpart.charAt(i))
							&& index < resultdecimalpart.length()) {
						finalResult += String.valueOf(resultdecimalpart.charAt(index));
						index++;
					} else if (!formatChars.contains(formatdecimalpart.charAt(i))) {
						finalResult += String.valueOf(formatdecimalpart.charAt(i));
					}
				}
				// Swaps the original decimal digits in result for the rebuilt decimal part.
				result = result.replace(resultdecimalpart, finalResult);
			}

			// Pads the integer part of the format with '#' until it has a slot for every result
			// digit, so extra leading digits are kept.
			int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
			while ((formatIntegralpart.length() - lengthonNonformatchars) < resultIntegralpart.length()) {
				formatIntegralpart = "#" + formatIntegralpart;
			}
			finalResult = "";
			int index = resultIntegralpart.length() - 1;
			// The integer part is matched from the right, since digits align at the decimal point:
			// "00-00" with 1234 builds "43-21" backwards.
			for (int i = formatIntegralpart.length() - 1; i >= 0; i--) {
				// An escaped pattern character is copied as a literal and its backslash skipped.
				if (formatChars.contains(formatIntegralpart.charAt(i)) && i != 0
						&& (formatIntegralpart.charAt(i - 1) == '\\')) {
					finalResult += String.valueOf(formatIntegralpart.charAt(i));
					i--;
				} else if (formatChars.contains(formatIntegralpart.charAt(i))
						&& index < resultIntegralpart.length() && index >= 0) {
					// Each pattern character takes the next digit moving left; once digits run
					// out, remaining pattern characters add nothing.
					finalResult += String.valueOf(resultIntegralpart.charAt(index));
					index--;
				} else if (!formatChars.contains(formatIntegralpart.charAt(i))) {
					// Literal characters are copied where they appear, which places the '-' of
					// "00-00" between digit pairs.
					finalResult += String.valueOf(formatIntegralpart.charAt(i));
				}
			}

			StringBuilder sb = new StringBuilder();
			sb.append(finalResult);
			// The text was built right to left, so it is reversed: "43-21" becomes "12-34"; with
			// 123456 the padded "##00-00" gives "1234-56".
			finalResult = sb.reverse().toString();
			result = result.replace(resultIntegralpart, finalResult);
		} else {
			// With no literals in the span, only an exponent needs fixing: a '+' on a positive
			// exponent and the marker case from the format.
			int expindex = getCharacterIndex(formatvalue, "e");
			if (expindex != -1 && expindex > 0 && expindex < formatvalue.length() - 2
					&& formatvalue.charAt(expindex - 1) != '\\') {
				int index = result.toLowerCase().indexOf("e");
				char sign = result.charAt(index + 1);

				result = (sign != '+' && sign != '-') ? result.replace(
						String.valueOf(result.charAt(index)),
						String.valueOf(result.charAt(index)) + "+") : result;

				result = result.replace(result.charAt(index),
						(formatvalue.charAt(expindex) == 'E') ? 'E' : 'e');
			}
		}

		/** Replace the result value in actual format and return */
		finalResult = format.replace(formatvalue, result);

		// A doubled backslash becomes one literal backslash and any single backslash is dropped.
		if (finalResult.contains("\\\\")) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < finalResult.length(); i++) {
				if (finalResult.charAt(i) == '\\'
						&& i < finalResult.length() - 1
						&& finalResult.charAt(i + 1) == '\\')
					i++;
				else if (finalResult.charAt(i) == '\\')
					continue;
				sb.append(finalResult.charAt(i));
			}
			finalResult = sb.toString();
		} else if (finalResult.contains("\\"))
			finalResult = finalResult.replace("\\", "");

		return finalResult;
	}

	/**
	 * get non format character length
	 */
	private static int getLengthOfNonFormatChar(String format) throws Exception {
		// Counts literal characters by deleting every supported character: "00-00" gives 1.
		ListSupport<Character> formatChars = getSupportedChars();
		for (Character c : formatChars) {
			format = format.replace(String.valueOf(c), "");
		}
		return format.length();
	}

	/**
	 * 获取指定字符在目标(不区分大小写)中第一次未被转义出现的位置
	 */
	private static int getCharacterIndex(String format, String value) {
		// Searches a lowercased copy, so an 'E' in the format matches "e".
		int index = -1;
		index = format.toLowerCase().indexOf(value);
		if (index == -1)
			return index;
		// A match directly after a backslash is escaped and does not count.
		if ((index >= 0) && ((index == 0) || (index > 0 && format.charAt(index - 1) != '\\')))
			return index;
		// The search resumes after an escaped match only when at least two characters follow it.
		if (index < format.length() - 2) {
			int subindex = getCharacterIndex(format.substring(index + 1), value);
			if (subindex != -1) {
				// Converts the index found in the substring back to the full string: for "\\#0#"
				// and "#" the escaped hit at 1 leads to 1 in "0#", giving 3.
				index += subindex + 1;
				return index;
			}
		}
		return -1;
	}

	/**
	 * 获取指定字符在目标(不区分大小写)中最后未被转义出现的位置
	 */
	private static int getCharacterLastIndex(String format, String value) {
		int index = -1;
		// Same case-insensitive rule as getCharacterIndex but searching from the end.
		index = format.toLowerCase().lastIndexOf(value);
		if (index == -1)
			return index;
		if ((index == 0) || (index > 0 && format.charAt(index - 1) != '\\'))
			return index;
		else {
			if (index > 0) {
				// An escaped match is skipped together with its backslash by searching only the
				// text before the backslash: "#0\\#" gives 0.
				int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
				if (subindex != -1)
					return subindex;
			}
		}
		return -1;
	}

	/**
	 * Converts the specified string representation of a number to its 32-bit
	 * signed integer equivalent.
	 */
	public static int parse(String s) {
		// Plain decimal parsing; a sign, surrounding spaces or digits outside int range throw
		// NumberFormatException.
		return Integer.parseInt(s);
	}

	/**
	 * Converts the specified string representation of a number to its 32-bit
	 * signed integer equivalent.
	 */
	public static int parse(String s, NumberStyles style) {
		String toParse = s;

		// Each NumberStyles flag is tested by masking its bit in the style value.
		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, true, false);
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, false, true);
		// The first character is read directly, so the text must be non-empty here.
		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign
				.getEnumValue()) == 0
				&& (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {
			throw new NumberFormatException("Signs not allowed: " + s);
		}

		// Hex is treated as signed.
		if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier
				.getEnumValue()) > 0))
			try {
				// Hex text is parsed without a sign check beyond the one above.
				return Integer.parseInt(toParse, 16);
			} catch (Exception e) {
				// Hex wider than a positive int, such as "FFFFFFFF", is parsed as a BigInteger and
				// its low 32 bits kept, giving -1; "80000000" gives Integer.MIN_VALUE.
				BigInteger bi = new BigInteger(toParse, 16);
				return bi.intValue();
			}

		int i = 0;

		try {
			// NumberFormat parses a leading number and truncates it, so "12.7" gives 12. On
			// ParseException, NumberFormatException is thrown.
			i = NumberFormat.getInstance(
					CultureInfoSupport.getInvariantCulture().getLocale())
					.parse(toParse).intValue();
		} catch (java.text.ParseException e) {
			// Only text with no leading number fails here; numbers beyond int range are narrowed
			// by intValue() rather than rejected.
			throw new NumberFormatException("Unable to parse: " + s);
		}

		return i;
	}

	/**
	 * Converts the specified string representation of a number to its 32-bit
	 * signed integer equivalent.
	 */
	public static int parse(String s, CultureInfoSupport locale) {
		// Uses the given culture's separators and grouping; leading numeric text is parsed and the
		// rest ignored.
		NumberFormat format = NumberFormat.getInstance(locale.getLocale());
		Number number = null;
		try {
			number = format.parse(s);
		} catch (ParseException e) {
			throw new NumberFormatException("Unable to parse: " + s);
		}

		return number.intValue();
	}

	/**
	 * Converts the specified string representation of a number to its 32-bit
	 * signed integer equivalent.
	 */
	public static int parse(String s, NumberStyles style,
			IFormatProviderSupport provider) throws ParseException {
		// Same flag handling as parse(String, NumberStyles), but a disallowed sign or unreadable
		// text surfaces as a ParseException.
		String toParse = s;

		// The culture comes from the provider's number info; when it has none, the invariant
		// culture is used below.
		NumberFormatInfoSupport nfi = NumberFormatInfoSupport.getInstance(provider);
		CultureInfoSupport locale = nfi.getCultureInfoSupport();

		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, true, false);
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, false, true);
		if (((style.getEnumValue() & NumberStyles.AllowLeadingSign
				.getEnumValue()) == 0)
				&& (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {
			throw new ParseException("Signs not allowed: " + s, 0);
		}

		// Unlike the two-argument overload, hex text wider than a positive int is not narrowed
		// here and fails with NumberFormatException.
		if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier
				.getEnumValue()) > 0))
			return Integer.parseInt(toParse, 16);

		int i = 0;

		// The NumberFormat parse throws ParseException when no number leads the text.
		i = NumberFormat
				.getInstance(
						locale == null ? CultureInfoSupport.getInvariantCulture().getLocale()
								: locale.getLocale()).parse(toParse).intValue();

		return i;
	}

	/**
	 * Tries the same steps as parse but reports failure as false instead of throwing.
	 */
	public static boolean tryParse(String value, NumberStyles style,
			CultureInfoSupport locale, OutSupport<Integer> result) {
		String toParse = value;

		// The output is zeroed first, so every false return leaves it at 0.
		result.setValue(Integer.valueOf(0));

		// Null or empty input fails before any flag is read.
		if (value == null || value.isEmpty())
			return false;

		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trimStart(toParse, null);
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trimEnd(toParse, null);
		// A disallowed sign makes the attempt fail rather than throw.
		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0
				&& (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) { return false; }

		if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier
				.getEnumValue()) > 0)) {
			try {
				// Hex text that does not fit a positive int or has non-hex characters is a
				// failure.
				result.setValue(Integer.parseInt(toParse, 16));
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		// The whole text must be read and the value must fit in an int. A null locale
		// falls back to the invariant culture.
		ParsePosition pos = new ParsePosition(0);
		Number number = NumberFormat
				.getInstance(
						locale == null ? CultureInfoSupport.getInvariantCulture().getLocale()
								: locale.getLocale()).parse(toParse, pos);
		// Even with the whole text read, a fraction is allowed and truncated: "12.7" succeeds with
		// 12, while "12abc" or "3000000000" fail.
		if (number == null || pos.getIndex() != toParse.length()
				|| number.doubleValue() < Integer.MIN_VALUE
				|| number.doubleValue() > Integer.MAX_VALUE)
			return false;
		result.setValue(number.intValue());
		return true;
	}

	/*
	 * * Converts the specified string representation of a number to its 32-bit
	 * signed integer equivalent. A return value indicates whether the
	 * conversion succeeded or failed.
	 */
	public static boolean tryParse(String value, OutSupport<Integer> result) {
		// Uses NumberStyles.Any and, through the null culture, the invariant culture.
		return tryParse(value, NumberStyles.Any, null, result);
	}

	/**
	 * Throws when the wrapped value lies outside minValue and maxValue as they stand at the time
	 * of the call.
	 */
	private void rangeCheck() throws NumberFormatException {
		/** To check whether int32Value in range or not. */
		if (int32Value < minValue || int32Value > maxValue)
			throw new NumberFormatException("Value is out of range : "
					+ int32Value);
	}
}
