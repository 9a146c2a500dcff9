/*
 * Wraps a boxed short and supplies static helpers that format and parse 16-bit signed integers.
 * The static toString overloads end in toString(short, String, IFormatProviderSupport). There, a
 * format of at most three characters starting with c, d, e, f, g, n, p, r or x (any case) is a
 * standard specifier with an optional precision, and anything else is a custom digit pattern. A
 * custom pattern with literal text is reduced to a pure DecimalFormat pattern by getUpdatedFormat
 * and formatted. getUpdatedResult then rebuilds the output around the literals, using
 * getCharacterIndex and getCharacterLastIndex to skip backslash-escaped characters. The parse and
 * tryParse overloads apply NumberStyles flags for whitespace, signs and hex before handing the
 * text to Short.parseShort or a locale NumberFormat.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Represents a 16-bit signed integer.
 */
public class Int16Support {

    // Represents the largest possible value of a 16-bit signed integer.
    // Its value is 32767.
    public static short maxValue = (short) 32767;

    // Represents the smallest possible value of a 16-bit signed integer.
    // Its value is -32768.
    public static short minValue = (short) -32768;

    /**
     * The wrapped value; equals, hashCode, getType and toString on an instance all delegate to it.
     */
    private Short int16Value;

    /**
     * Stores the given Short unchanged for the instance methods to read later.
     */
    public Int16Support(Short value) throws Exception {
        int16Value = value;

    }

    /**
     * Static form: both operands are passed in, and the sign of the result follows
     * Short.compareTo, so 5 against 3 gives a positive number.
     */
    public static int compareTo(Short int16Value, Short value) {

        // Compare this instance to a specified 16-bit signed integer and returns
        // an indication of their relative values.
        return int16Value.compareTo(value);
    }

    /**
     * The cast to Short unboxes value. An argument of another type raises ClassCastException and
     * null raises NullPointerException before any comparison runs.
     */
    public static int compareTo(Short int16Value, Object value)  {
        // value: An object to compare.
        // Returns a signed number indicating the relative values of int16Value
        // and the value parameter.
        short obj = (Short) value;
        return int16Value.compareTo((Short) obj);
    }

    /**
     * The argument is boxed and compared with Short.equals, so the match is by numeric value.
     */
    public boolean equals(short obj) {

        // Returns a value indicating whether this instance is equal to a specified
        // Int16 value.
        return int16Value.equals((Short) obj);
    }

    /**
     * Short.equals is true only for another Short of the same value. Passing an Int16Support, or
     * an Integer holding the same number, therefore gives false.
     */
    @Override
    public boolean equals(Object obj) {

        // Returns a value indicating whether this instance is equal to a specified
        // object.
        return int16Value.equals(obj);
    }

    /**
     * Delegates to the wrapped Short, so two instances whose wrapped values are equal under
     * equals(Object) give the same hash code.
     */
    @Override
    public int hashCode() {

        // A 32-bit signed integer hash code.
        return int16Value.hashCode();
    }

    /**
     * Returns the runtime class of the wrapped value, Short.class, typed as a reflection Type.
     */
    public Type getType() {
        //
        // Gets the Type of the current instance.
        //
        return int16Value.getClass();
    }

    /**
     * Returns the TypeCode for Int16.
     */
    public static TypeCode getTypeCode() {

        /**
         * The enumerated constant, Int16.
         */
        return TypeCode.Int16;
    }

    /**
     * Converts the numeric value of the current Int16 object to its equivalent
     * String
     */
    @Override
    public String toString() {

        // A string representation of the value of the current Int16 object.
        return int16Value.toString();
    }

    /**
     * Any Exception thrown by the general "G" path with the current culture's number info is
     * swallowed. The value is then written with String.format("%d") as plain decimal digits.
     */
    public static String toString(short number) {

        //
        // Since we have no format string, just use the default "G"eneral
        // format.
        //
        try {
            return toString(number, "G", NumberFormatInfoSupport.getCurrentInfo());
        } catch (Exception ex) {

        }
        return String.format("%d", number);
    }

    public static String toString(short number, IFormatProviderSupport provider)
            throws Exception {

        // provider: An object that supplies culture-specific formatting
        // information about this instance.
        //

        //
        // Since we have no format string, just use the default "G"eneral
        // format.
        //

        return toString(number, "G", provider);
    }

    public static String toString(short number, String format) throws Exception {

        //
        // Since we have no format information, delegate to the
        // String
        // formatting routine using the current number format for the
        // current
        // culture.
        //
        return toString(number, format, NumberFormatInfoSupport.getCurrentInfo());
    }

    /**
     * Central formatter. An empty format uses Java defaults, a short known letter selects a
     * standard branch, and any other string is treated as a custom pattern. Each standard and
     * custom branch ends by dropping a minus sign that stands before an all-zero result.
     */
    public static String toString(short number, String format, IFormatProviderSupport provider)
            throws Exception {

        // format: A format string containing formatting specifications.

        try {
            // With no format and no provider the output is the bare Java decimal form, e.g. -1234
            // stays "-1234".
            if (StringSupport.isNullOrEmpty(format)
                    && provider == null) {
                return String.valueOf(number);
            } else if (StringSupport.isNullOrEmpty(format)) {
                // With no format but a provider, a grouped number instance for the current
                // culture's format locale is used, not the provider, e.g. 12345 gives 12,345 in an
                // English locale.
                return NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale())
                        .format(number);
            } else {
                // Only the first character chooses the specifier, and it is lower-cased, so "x"
                // and "X" share a branch. Case is read again later only where it changes output,
                // namely the exponent letter for E and G and the hex digits for X.
                char formatspecifier = format.toLowerCase().charAt(0);
                // The provider is resolved once into a NumberFormatInfoSupport. Every branch below
                // takes its locale, decimal symbols, separators and negative sign from it.
                NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
                // Standard formats need a known letter and a length of at most three. "N2" or
                // "D10" are standard, while "D100" or "0.00" fall through to the custom pattern
                // branch at the end.
                if (format.length() <= 3 && (formatspecifier == 'c'
                        || formatspecifier == 'd' || formatspecifier == 'e' || formatspecifier == 'f'
                        || formatspecifier == 'g' || formatspecifier == 'n' || formatspecifier == 'p'
                        || formatspecifier == 'r' || formatspecifier == 'x')) {

                    // The later tests against "" and "0" compare with this same reference. They
                    // therefore hold exactly when the format has characters after its letter: "N"
                    // keeps the defaults, and "N0" sets zero fraction digits.
                    String precisionspecifier = "0";
                    if (format.length() > 1) {
                        precisionspecifier = format.substring(1);
                    }
                    //
                    // Currency symbol
                    //
                    if (formatspecifier == 'c') {
                        // Currency instance for the culture's format locale, with the provider's
                        // decimal symbols swapped in. A precision such as "C0" sets both the
                        // minimum and maximum fraction digits, so the amount has exactly that many
                        // decimals.
                        DecimalFormat nf = (DecimalFormat) NumberFormat.getCurrencyInstance(
                                numberformat.getCultureInfoSupport().getFormatLocale());
                        nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                            nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                        }

                        return nf.format(number);
                    }
                    //
                    // Decimal digits
                    //
                    else if (formatspecifier == 'd') {
                        String result = "";
                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            // The precision is a minimum width padded with zeros. A negative
                            // number gets one extra column because %0Nd counts the minus sign,
                            // e.g. -42 with "D5" uses %06d and gives -00042.
                            int width = Integer.parseInt(precisionspecifier);
                            if (number < 0) {
                                width = width + 1;
                            }
                            // A width of 0, as from "D0", falls back to %d, since a zero-width
                            // flag pattern would not be a valid format.
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    width > 0 ? "%0" + width + "d" : "%d", number);
                        }
                        else {
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    "%d", number);
                        }
                        // Removes zeros, the currency decimal and group separators and the minus
                        // sign. If nothing is left, the text showed a zero value, so a leading
                        // minus is dropped, turning "-0" into "0".
                        String temp = result.replace("0", "");
                        temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                        temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                        temp = temp.replace(numberformat.getNegativeSign(), "");
                        if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                            result = result.substring(1);
                        }

                        return result;
                    }
                    //
                    // Scientific
                    //
                    else if (formatspecifier == 'e') {
                        String result = "";
                        java.text.DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(
                                numberformat.getCultureInfoSupport().getFormatLocale());
                        df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                        // Builds a scientific pattern from one integer digit, precision fraction
                        // zeros and a three-digit exponent. "E2" gives 0.00E000, plain "E" uses
                        // six fraction digits, and "E0" gives 0E000.
                        String pattern = "0";
                        int precision = 6;
                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            precision = Integer.parseInt(precisionspecifier);
                        }

                        for (int s = 0; s < precision; s++) {
                            pattern = pattern + (s == 0 ? ".0" : "0");
                        }

                        pattern = pattern + "E000";
                        df.applyPattern(pattern);
                        result = df.format(number);
                        // DecimalFormat prints no sign for a positive exponent, so "+" is inserted
                        // after the letter, and the letter then takes the case of the format's
                        // first character. 1234 with "E2" formats as 1.23E003, then 1.23E+003;
                        // with "e2" it ends as 1.23e+003.
                        if (result.toLowerCase().contains("e")) {
                            int index = result.toLowerCase().indexOf("e");
                            char sign = result.charAt(index + 1);
                            result = ((sign == '+' || sign == '-')) ? result
                                    : result.replace(String.valueOf(result.charAt(index)),
                                            String.valueOf(result.charAt(index)) + "+");
                            result = format.charAt(0) == 'E' ? result.replace(result.charAt(index), 'E')
                                    : result.replace(result.charAt(index), 'e');

                        }

                        return result;
                    }
                    //
                    // fix point
                    //

                    else if (formatspecifier == 'f') {
                        String result = "";
                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            int precision = Integer.parseInt(precisionspecifier);
                            // The short is widened to Float for %f, so "F2" on 5 gives 5.00 with
                            // the locale's decimal mark.
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    "%." + precision + "f", Float.valueOf(number));
                        }
                        else {
                            // Without a precision, the number of decimals comes from the
                            // provider's NumberDecimalDigits instead of a fixed default.
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    "%." + numberformat.getNumberDecimalDigits() + "f", Float.valueOf(number));
                        }
                        // Same zero check as the D branch, so a lone minus before an all-zero
                        // rendering is removed.
                        String temp = result.replace("0", "");
                        temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                        temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                        temp = temp.replace(numberformat.getNegativeSign(), "");
                        if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                            result = result.substring(1);
                        }

                        return result;
                    }
                    //
                    // General
                    //

                    else if (formatspecifier == 'g') {
                        String result = "";
                        java.text.DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(
                                numberformat.getCultureInfoSupport().getFormatLocale());
                        df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                        // The (long) cast compare holds for every short, so this branch runs
                        // exactly when the format is the single letter G or g. Pattern #.# prints
                        // the integer without grouping, e.g. 12345 gives 12345.
                        if (((long) number == number) && precisionspecifier == "0") {
                            df.applyPattern("#.#");
                            result = df.format(number);
                        }
                        else {
                            // With a precision, the value is first printed plainly and its length,
                            // which includes any minus sign, is compared with the precision. More
                            // characters than allowed switch to a scientific pattern with
                            // precision significant digits, e.g. 12345 with "G3" uses 0.##E00 and
                            // yields 1.23E04.
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    "%s", number);
                            int count = result.contains(".") ? result.length() - 1 : result.length();
                            int precision = Integer.parseInt(precisionspecifier);
                            // A precision of exactly "0", as in "G0", keeps the plain printout,
                            // since zero significant digits has no pattern to build.
                            if (!precisionspecifier.equals("0")) {
                                if (count > precision) {
                                    String pattern = "0";
                                    for (int s = 1; s < precision; s++) {
                                        pattern = pattern + (s == 1 ? ".#" : "#");
                                    }

                                    pattern = pattern + "E00";
                                    df.applyPattern(pattern);
                                    result = df.format(number);

                                }

                            }
                        }

                        // Scientific output is checked against the precision, which defaults to 5
                        // when absent or zero. An exponent above -5 and below the precision
                        // becomes fixed-point; otherwise the pattern is rebuilt with one # per
                        // fraction digit. For 1.23E04 with "G3", 4 is not below 3, so it stays
                        // scientific.
                        if (result.toLowerCase().contains("e") && result.contains(".")) {
                            int precision = 5;
                            if (precisionspecifier != ""
                                    && !(precisionspecifier == "0" && format.length() == 1)) {
                                precision = Integer.parseInt(precisionspecifier);
                            }
                            if (precision == 0) {
                                precision = 5;
                            }

                            int index = result.toLowerCase().indexOf('e');
                            String exponent = result.substring(index + 1);
                            String fraction = result.substring(result.indexOf(".") + 1, index);
                            int exp = Integer.parseInt(exponent);
                            if (exp > -5 && exp < precision) {
                                // Fraction digits left after moving the point exponent places to
                                // the right; the #. pattern then shows that many decimals.
                                int fractioncount = fraction.length() - exp;
                                String pattern = "#.";
                                for (int s = 0; s < fractioncount; s++) {
                                    pattern = pattern + "0";
                                }
                                df.applyPattern(pattern);
                                result = df.format(number);
                            }
                            else {
                                String pattern = "0.";
                                for (int i = 0; i < fraction.length(); i++) {
                                    pattern = pattern + "#";
                                }
                                pattern = pattern + "E00";
                                df.applyPattern(pattern);
                                result = df.format(number);
                            }

                        }

                        else if (result.contains(".")) {

                            // A non-scientific result that has a '.' is re-rendered with one zero
                            // per fraction digit. The pattern starts with "0." when the text began
                            // with "0." so the leading zero is kept.
                            String fraction = result.substring(result.indexOf(".") + 1);
                            String pattern = "#.";
                            if (result.startsWith("0.")) {
                                pattern = "0.";
                            }

                            for (int i = 0; i < fraction.length(); i++) {
                                pattern = pattern + "0";
                            }
                            df.applyPattern(pattern);
                            result = df.format(number);

                        }
                        // Adds the exponent plus sign and sets the letter's case from the format:
                        // 1.23E04 becomes 1.23E+04 for "G3" and 1.23e+04 for "g3".
                        if (result.toLowerCase().contains("e")) {
                            int index = result.toLowerCase().indexOf("e");
                            char sign = result.charAt(index + 1);
                            result = ((sign == '+' || sign == '-')) ? result
                                    : result.replace(String.valueOf(result.charAt(index)),
                                            String.valueOf(result.charAt(index)) + "+");
                            result = format.charAt(0) == 'G' ? result.replace(result.charAt(index), 'E')
                                    : result.replace(result.charAt(index), 'e');

                        }

                        // Final zero check for G, so a minus before an all-zero result is not
                        // shown.
                        String temp = result.replace("0", "");
                        temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                        temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                        temp = temp.replace(numberformat.getNegativeSign(), "");
                        if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                            result = result.substring(1);
                        }

                        return result;
                    }
                    //
                    // Number
                    //
                    else if (formatspecifier == 'n' || formatspecifier == 'r') {

                        // N and R both use the locale's general NumberFormat on the value as a
                        // double, and R only turns grouping off. In an English locale 12345 gives
                        // 12,345 for "N", 12,345.00 for "N2" and 12345 for "R".
                        NumberFormat nf = NumberFormat
                                .getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                            nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                        }

                        if (formatspecifier == 'r') {
                            nf.setGroupingUsed(false);
                        }

                        String result = nf.format((double)(number));
                        String temp = result.replace("0", "");
                        temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                        temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                        temp = temp.replace(numberformat.getNegativeSign(), "");
                        if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                            result = result.substring(1);
                        }

                        return result;
                    }
                    //
                    // Percent
                    //
                    else if (formatspecifier == 'p') {

                        // The percent instance multiplies by 100, so 5 prints as 500 followed by
                        // the locale's percent sign.
                        NumberFormat nf = NumberFormat
                                .getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());

                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                            nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                        }
                        else {
                            // Without a precision, the fraction-digit limits are copied from the
                            // locale's plain number instance rather than left at the percent
                            // instance's own settings.
                            NumberFormat nfNew = NumberFormat
                                    .getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                            nf.setMaximumFractionDigits(nfNew.getMaximumFractionDigits());
                            nf.setMinimumFractionDigits(nfNew.getMinimumFractionDigits());
                        }
                        String result = nf.format(number);
                        String temp = result.replace("0", "");
                        temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                        temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                        temp = temp.replace(numberformat.getNegativeSign(), "");
                        // Percent output also holds the percent sign and possibly a space, so both
                        // are stripped before the all-zero check.
                        temp = temp.replace(numberformat.getPercentSymbol(), "");
                        temp = temp.replace(" ", "");
                        if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                            result = result.substring(1);
                        }
                        return result;
                    }
                    //
                    // Hex number
                    //
                    else if (formatspecifier == 'x') {
                        String result = "";

                        if (precisionspecifier != ""
                                && !(precisionspecifier == "0" && format.length() == 1)) {
                            // A negative short is printed by %x as its 16-bit two's complement, so
                            // -1 gives ffff. "X4" on 255 pads to 00ff, which the upper-casing
                            // below turns into 00FF.
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    Integer.parseInt(precisionspecifier) > 0
                                            ? "%0" + Integer.parseInt(precisionspecifier) + "x" : "%x", number);
                        }
                        else {
                            result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                    "%x", number);
                        }
                        // Only an upper-case X in the format upper-cases the hex digits; "x" keeps
                        // the lower-case output of %x.
                        if (format.charAt(0) == 'X') {
                            result = result.toUpperCase();
                        }
                        return result;
                    }
                    else {
                        throw new FormatException();
                    }
                }
                else 
                {
                    // Custom pattern path: a DecimalFormat for the culture, with the provider's
                    // symbols, is driven by the caller's pattern.
                    java.text.DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(
                            numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // Saved before applyPattern because a pattern with ',' sets its own group size
                    // from the digits after the last comma. For "#,#0" that would be 2; the
                    // locale's size is restored after each applyPattern that has a comma.
                    int groupsize = df.getGroupingSize();
                    // Keeps the format as passed in. The exponent sign and letter case checks at
                    // the end read it after the working copy has had commas stripped and exponent
                    // forms rewritten.
                    String tempformat = format;
                    // Each comma at the end of the format, or just before '.', divides the value
                    // by 1000 and is removed. "0," on 12345 formats 12, and "0,,.0" divides twice.
                    if (format.endsWith(",") || format.contains(",.")) {
                        int count = 0;
                        if (format.endsWith(",")) {
                            while (format.endsWith(",")) {
                                format = format.substring(0, format.length() - 1);
                                count++;
                            }

                        }
                        else {
                            int index = format.indexOf(".");
                            String subStr = format.substring(0, index);
                            while (subStr.endsWith(",")) {
                                subStr = subStr.substring(0, subStr.length() - 1);
                                count++;
                            }

                            format = subStr + format.substring(index);
                        }
                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                // Short compound division truncates toward zero, so -1500 scaled
                                // once becomes -1 and the sign survives only while the quotient is
                                // non-zero.
                                number /= 1000;
                            }
                        }
                    }
                    String result = "";
                    // A format with literal text is reduced to its digit placeholders for
                    // DecimalFormat. The formatted digits are then merged back into the text by
                    // getUpdatedResult.
                    if (isContainsNonFormatChar(format)) {
                        String newformat = getUpdatedFormat(format);
                        df.applyPattern(newformat);
                        if (newformat.contains(",")) {
                            df.setGroupingSize(groupsize);
                        }
                        result = df.format(number);
                        // The sign is read after comma scaling, so a value reduced to 0 counts as
                        // non-negative when a ';' section is picked.
                        result = getUpdatedResult(format, result, (number >= 0), numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
                    }
                    else {
                        // DecimalFormat has no signed exponent forms such as E+0 or e-0, so they
                        // are rewritten to E0 before applyPattern. The sign and case come back
                        // from tempformat afterwards.
                        if (format.contains("E+0")) {
                            format = format.replace("E+0", "E0");
                        }

                        if (format.contains("E-0")) {
                            format = format.replace("E-0", "E0");
                        }

                        if (format.contains("e0")) {
                            format = format.replace("e0", "E0");
                        }

                        if (format.contains("e+0")) {
                            format = format.replace("e+0", "E0");
                        }

                        if (format.contains("e-0")) {
                            format = format.replace("e-0", "E0");
                        }
                        df.applyPattern(format);
                        if (format.contains(",")) {
                            df.setGroupingSize(groupsize);
                        }
                        result = df.format(number);
                        // When the format as passed asked for E+ or e+, a "+" is added after the
                        // exponent letter, and the letter takes the case written in the format.
                        // "0.0E+00" on 1234 gives 1.2E03 and then 1.2E+03.
                        if (result.toLowerCase().contains("e")) {
                            int index = result.toLowerCase().indexOf("e");
                            int expindex = tempformat.toLowerCase().indexOf("e");
                           if (tempformat.contains("E+") || tempformat.contains("e+")) {
                                char sign = result.charAt(index + 1);
                                result = ((sign == '+' || sign == '-') ? result
                                        : result.replace(String.valueOf(result.charAt(index)),
                                                String.valueOf(result.charAt(index)) + "+"));
                            }
                            result = tempformat.charAt(expindex) == 'E' ? result.replace(result.charAt(index), 'E')
                                    : result.replace(result.charAt(index), 'e');
                        }
                    }
                    // Same zero check as the standard branches, so a leading minus before an
                    // all-zero custom result is dropped.
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if ((temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))) {
                        result = result.substring(1);
                    }

                    return result;
                
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Get the formatting character.
     */
    private static ListSupport<Character> getSupportedChars() throws Exception{
        // Characters treated as pattern syntax. getUpdatedResult walks them in this order, and the
        // order matters: ';' is looked up after the digit and separator characters.
        ListSupport<Character> formatChars = new ListSupport<Character>();
        formatChars.add('0');
        formatChars.add('#');
        formatChars.add('.');
        formatChars.add(',');
        formatChars.add('E');
        formatChars.add(';');
        formatChars.add('‰');
        formatChars.add('%');
        return formatChars;
    }
    
        /**
     * Check whether format contains the non-format chars.
     *
     * @param format The format to be checked.
     * @return True if format contains the non-format characters.
     */
    private static boolean isContainsNonFormatChar(String format) throws Exception{
        // The same exponent rewrite as in the custom branch, so a sign inside E+0 or e-0 is not
        // mistaken for literal text.
        if (format.contains("E+0")) {
            format = format.replace("E+0", "E0");
        }

        if (format.contains("E-0")) {
            format = format.replace("E-0", "E0");
        }

        if (format.contains("e0")) {
            format = format.replace("e0", "E0");
        }

        if (format.contains("e+0")) {
            format = format.replace("e+0", "E0");
        }

        if (format.contains("e-0")) {
            format = format.replace("e-0", "E0");
        }
        ListSupport<Character> formatChars = getSupportedChars();
        // Any character outside the list, such as a space, letter, quote or backslash, marks the
        // format as having literals. "#,##0 kg" gives true, "0.00" gives false.
        for (int i = 0; i < format.length(); i++) {
            if (!formatChars.contains(format.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get the Updated Format.
     *
     * @param format format will be updated.
     * @return formated format.
     */
    private static String getUpdatedFormat(String format) throws Exception{
        // Copies only pattern characters and skips each backslash together with the character
        // after it. For "#,##0 kg" the result is "#,##0".
        String result = "";

        ListSupport<Character> formatChars = getSupportedChars();
        boolean isDigit = false;
        for (int i = 0; i < format.length(); i++) {
            if (format.charAt(i) == '\\') {
                i = i + 1;
                continue;
            }

            if (formatChars.contains(format.charAt(i))) {
                // A second ';' ends the copy, so only the positive and negative sections reach
                // DecimalFormat.
                if (result.contains(";") && format.charAt(i) == ';') {
                    return result;
                }

                // A '#' directly after a single leading '0' turns the start into "00". The isDigit
                // flag then makes later integer '#' placeholders zeros as well.
                if (result.equals("0") && format.charAt(i) == '#') {
                    result = "00";
                    isDigit = true;
                }
                else if (result.contains(".") && result.endsWith("#") && format.charAt(i) == '0') {
                    String temp = "";
                    while (result.endsWith("#")) {
                        temp = temp + "0";
                        result = result.substring(0, result.length() - 1);
                    }

                    result = result + temp + format.charAt(i);
                }
                else {
                    // Before any '.', a '#' following a '0' becomes '0', because an integer
                    // pattern cannot have optional digits after required ones; "0#" style input
                    // stays valid.
                    result = result
                            + String.valueOf((format.charAt(i) == 'e' ? 'E'
                                    : ((format.charAt(i) == '#' && !result.contains(".")
                                            && (result.endsWith("0") || isDigit)) ? '0' : format.charAt(i))));

                }
            }
        }

        return result;
    }

    /**
     * Returns the updated result data for the specified format.
     *
     * @param format format will be updated.
     * @param result number as result.
     * @param isPositive true if result is positive.
     * @return number after updated with the format.
     */
    private static String getUpdatedResult(String format, String result, boolean isPositive,
            String decimalSeparator, String minusSign) throws Exception{
        // Places the DecimalFormat output into the caller's format. It picks the ';' section for
        // the sign, finds the span from the first to the last unescaped pattern character, and
        // then either merges digits into literals inside that span or only fixes up the exponent.
        // Finally it substitutes the span and removes escape backslashes.
        String finalResult = "";
        ListSupport<Character> formatChars = getSupportedChars();
        int startindex = -1;
        int endindex = -1;
        int separatorindex = -1;
        boolean isescape = false;
        boolean iscontainsdecimalseparator = false;
        // A ';' preceded by a backslash is skipped when looking for the section split; the first
        // unescaped one divides positive from negative.
        if (format.contains(";")) {
            if (format.contains("\\;")) {
                for (int i = 0; i < format.length(); i++) {
                    char c = format.charAt(i);
                    if (c == ';' && !isescape) {
                        separatorindex = i;
                        break;
                    }
                    else if (c == '\\') {
                        isescape = true;
                    }
                    else {
                        isescape = false;
                    }
                }
            }
            else {
                separatorindex = format.indexOf(";");
            }
        }

        if (separatorindex != -1) {
            if (isPositive) {
                format = format.substring(0, separatorindex);
            }
            else {
                format = format.substring(separatorindex + 1);
                // The negative section supplies its own sign text, so the minus from DecimalFormat
                // is removed. -5 with "0;(0)" is formatted by pattern "0;0" as 5 and then placed
                // into "(0)" to give (5).
                result = result.startsWith(minusSign) ? result.substring(1) : result;
            }
        }
        // For each pattern character except 'E', the first and last unescaped positions widen
        // startindex and endindex. A search that finds nothing returns -1 and is ignored by the i
        // == 0 or i > 0 checks.
        for (char c : formatChars) {
            if (c == 'E') {
                continue;
            }

            int i = getCharacterIndex(format, String.valueOf(c));
            // A remaining unescaped ';' is only recorded; it does not widen the span.
            if (c == ';' && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                separatorindex = i;
                continue;
            }

            if (i != -1 && c == '.') {
                iscontainsdecimalseparator = true;
            }

            if ((startindex == -1 || startindex > i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                startindex = i;
            }

            i = getCharacterLastIndex(format, String.valueOf(c));
            if ((endindex == -1 || endindex < i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                endindex = i;
            }
        }

        // Literals before or after the span stay in the format and survive the final replace.
        // Literals inside it, as in "00-00", must be merged digit by digit below.
        String formatvalue = format.substring(startindex, endindex + 1);
        if (isContainsNonFormatChar(formatvalue)) {
            String formatIntegralpart = formatvalue;
            String resultIntegralpart = result;
            if (iscontainsdecimalseparator) {
                int dotindex = getCharacterIndex(formatvalue, ".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);
                String formatdecimalpart = formatvalue.substring(dotindex+1);
                String resultdecimalpart = result.substring(decimalseparatorindex+1);
                formatIntegralpart = formatvalue.substring(0, dotindex);
                resultIntegralpart = result.substring(0, decimalseparatorindex);
                int index = 0;
                finalResult = "";
                // Walks the decimal part left to right. An escaped character is copied as text, an
                // exponent marker is copied with a '+' when the format asks for one, a pattern
                // character consumes the next fraction digit, and any other character is copied as
                // literal text.
                for (int i = 0; i < formatdecimalpart.length(); i++) {

                    if (formatdecimalpart.charAt(i) == '\\' && i < (formatdecimalpart.length())) {
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i + 1));
                        i = i + 1;
                    }
                    else if (((formatdecimalpart.charAt(i) == 'e' || formatdecimalpart.charAt(i) == 'E') && i < format.length() - 1 && (formatdecimalpart.charAt(i + 1) == '+' || formatdecimalpart.charAt(i + 1) == '-' || formatdecimalpart.charAt(i + 1) == '0') && (result.charAt(index) == 'E'))) {
                        finalResult = finalResult + String.valueOf((format.charAt(i) == 'e' ? 'e' : 'E'));
                        index = index + 1;
                        if (format.charAt(i + 1) == '+' && result.charAt(index) != '+') {
                            finalResult = finalResult + String.valueOf('+');
                        }

                    }
                    else if ((formatChars.contains(formatdecimalpart.charAt(i)) && index < resultdecimalpart.length())) {
                        finalResult = finalResult + String.valueOf(resultdecimalpart.charAt(index));
                        index = index + 1;
                    }
                    else if (!formatChars.contains(formatdecimalpart.charAt(i))) {
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i));
                    }
                }
                // The rebuilt fraction replaces the plain fraction digits in the formatted text.
                result = result.replace(resultdecimalpart,finalResult);
            }
            // Prepends '#' until there are at least as many placeholders as integer digits, so no
            // digit is lost. "0-0" with 1234 is padded to "##0-0" and yields 123-4.
            int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
            while ((formatIntegralpart.length() - lengthonNonformatchars < resultIntegralpart.length())) {
                formatIntegralpart = '#' + formatIntegralpart;
            }

            finalResult = "";
            // Walks the integer part right to left, so digits fill the last placeholders first and
            // literals sit between them. "00-00" with 1234 collects "43-21", which the reversal
            // turns into 12-34.
            int index = resultIntegralpart.length() - 1;
            for (int i = formatIntegralpart.length() - 1; i >= 0; i--) {
                // An escaped pattern character is emitted as text, and the index steps over its
                // backslash.
                if (formatChars.contains(formatIntegralpart.charAt(i)) && i != 0 && formatIntegralpart.charAt(i - 1) == '\\') {
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                    i = i - 1;
                }
                else if ((formatChars.contains(formatIntegralpart.charAt(i)) && index < resultIntegralpart.length() && index >= 0)) {
                    finalResult = finalResult + String.valueOf(resultIntegralpart.charAt(index));
                    index = index - 1;
                }
                else if (!formatChars.contains(formatIntegralpart.charAt(i))) {
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(finalResult);
            // The digits were collected from the right, so reversing restores reading order.
            finalResult = sb.reverse().toString();
            result = result.replace(resultIntegralpart,finalResult);

        }
        else {
            // For a span with no literals, the exponent gets a '+' and its letter the case from
            // the format, as in the custom branch. The letter must be unescaped, not first, and
            // followed by at least two characters.
            int expindex = getCharacterIndex(formatvalue, "e");
            if (expindex != -1 && expindex > 0 && expindex < formatvalue.length() - 2 && formatvalue.charAt(expindex - 1) != '\\') {
                int index = result.toLowerCase().indexOf("e");
                char sign = result.charAt(index + 1);
                result = ((sign == '+' || sign == '-')) ? result
                        : result.replace(String.valueOf(result.charAt(index)),
                                String.valueOf(result.charAt(index)) + "+");
                result = formatvalue.charAt(expindex) == 'E' ? result.replace(result.charAt(index), 'E')
                        : result.replace(result.charAt(index), 'e');

            }

        }
        // Puts the formatted number back in place of the span, so "#,##0 kg" with 1234 becomes
        // "1,234 kg" when ',' is the group separator.
        finalResult = format.replace(formatvalue, result);
        // A doubled backslash stands for one literal backslash and any single backslash is an
        // escape marker, so the pairs are collapsed and lone markers dropped.
        if (finalResult.contains("\\\\")) {
            StringBuilder tempResult = new StringBuilder();
            for (int i = 0; i < finalResult.length(); i++) {
                if (finalResult.charAt(i) == '\\' && (i < finalResult.length() - 1)
                        && finalResult.charAt(i + 1) == '\\') {
                    i = i + 1;

                }
                else if (finalResult.charAt(i) == '\\') {
                    continue;
                }
                tempResult.append(finalResult.charAt(i));
            }
            finalResult = tempResult.toString();

        }
        else if (finalResult.contains("\\")) {
            finalResult = finalResult.replace("\\", "");
        }

        return finalResult;
    }

    /**
     * Get the non-format characters count available in the format.
     *
     * @param format The format to be get the non format characters.
     * @return count of the non format characters.
     */
    private static int getLengthOfNonFormatChar(String format) throws Exception{

        // Removes every pattern character and counts what is left; "#,##0 kg" leaves " kg", which
        // gives 3.
        ListSupport<Character> formatChars = getSupportedChars();

        for (char c : formatChars) {
            format = format.replace(String.valueOf(c), "");
        }

        return format.length();
    }

    /**
     * Get the character index that are specified in the format.
     *
     * @param format The format to be search.
     * @param value The value that contains in format.
     * @return index of character that contains in format.
     */
    private static int getCharacterIndex(String format, String value) {
        // First occurrence of value that is not preceded by a backslash, searched on the
        // lower-cased format. After an escaped hit it searches the rest and adds the offset: for
        // the characters \0#0 and value "0", the hit at 1 is escaped, the rest "#0" gives 1, and
        // the result is 3.
        int index = -1;
        index = format.toLowerCase().indexOf(value);
        if (index == -1) {
            return index;
        }

        if (index >= 0 && (index == 0 || (index > 0 && format.charAt(index - 1) != '\\'))) {
            return index;
        }
        else {
            if (index < format.length() - 2) {

                int subindex = getCharacterIndex(format.substring(index + 1), value);
                if (subindex != -1) {
                    index = index + (1 + subindex);

                    return index;
                }
            }
            return -1;
        }
    }

    /**
     * Get the last index of the character specified in the format.
     *
     * @param format The format to be search.
     * @param value The value that contains in format.
     * @return last index of the character that contains in format.
     */
    private static int getCharacterLastIndex(String format, String value) {
        // Last occurrence of value not preceded by a backslash. After an escaped hit it searches
        // only the text before that backslash: for the characters 0#\0 and value "0", index 3 is
        // escaped, "0#" is searched, and the result is 0.
        int index = -1;
        index = format.toLowerCase().lastIndexOf(value);
        if (index == -1) {
            return index;
        }

        if (index == 0 || (index > 0 && format.charAt(index - 1) != '\\')) {
            return index;
        }
        else {
            if (index > 0) {
                int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
                if (subindex != -1) {
                    return subindex;
                }
            }
            return -1;
        }
    }

    /**
     * Strict decimal parse with Short.parseShort, which throws NumberFormatException for text that
     * is not an integer in the short range.
     */
    public static short parse(String s) {
        //
        // s: A string that represents the number to parse.
        //

        return Short.parseShort(s);

    }

    /**
     * Converts the String representation of a number in a specified style to its
     * 16-bit signed integer equivalent.
     * 
     * @param s
     *            A reference to a String containing a number to parse.
     * @param style
     *            A bitwise combination of enumeration values that indicate the
     *            style elements that can be present in s for the parse operation
     *            to succeed and that defines the interpretation of the
     *            reference. A typical value to specify is Integer.
     * @return The 16-bit signed integer equivalent of the number contained in s.
     */
    public static short parse(String s, NumberStyles style) {
        // Applies the style flags in order: trim leading white, trim trailing white, reject a
        // sign, then read as hex or as an invariant-culture number.
        String toParse = s;

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimStart(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowTrailingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimEnd(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingSign.getEnumValue())) == 0) {
            // The ParseException is created and caught at once only to carry its message. Callers
            // see a NumberFormatException naming the input as passed in.
            if (toParse.charAt(0) == '+' || toParse.charAt(0) == '-') {
                try {
                    throw new java.text.ParseException(
                            "Signs not allowed: " + s,
                            0);
                } catch (ParseException e) {
                    throw new NumberFormatException(e.getMessage());
                }
            }
        }

        if ( ((style.getEnumValue())
                & (NumberStyles.AllowHexSpecifier.getEnumValue())) > 0) {
            // With AllowHexSpecifier the trimmed text is read in radix 16, skipping the culture
            // parser; the sign check above still applies first.
            return Short.parseShort(toParse, 16);
        }

        short d = 0;
        try {
            // The invariant culture's NumberFormat reads the number and its shortValue is
            // returned; a ParseException is rethrown as NumberFormatException.
            d = NumberFormat.getInstance(
                    CultureInfoSupport.getInvariantCulture().getLocale()).parse(toParse).shortValue();
        } catch (ParseException e) {
            throw new NumberFormatException(e.getMessage());
        }
        return d;

    }
    
    /**
     * Converts the String representation of a number in a specified culture-specific
     * format to its 16-bit signed integer equivalent
     * 
     * @param s
     *            	A reference to a String containing a number to parse.
     * @param locale
     * 				An object that supplies culture-specific parsing information about s.
     * @return The 16-bit signed integer equivalent of the number contained in s.
     */
    public static short parse(String s, CultureInfoSupport locale) {
        // No style flags are applied here: the text goes straight to the culture's NumberFormat,
        // and a ParseException becomes a NumberFormatException with the input in its message.
        NumberFormat format = NumberFormat.getInstance(locale.getLocale());
        Number number = null;
        try {
            number = format.parse(s);
        } catch (ParseException e) {
            throw new NumberFormatException("Unable to parse: " + s);
        }
        return number.shortValue();
    }

    /**
     * Converts the String representation of a number in a specified style and culture-specific
     * format to its 16-bit signed integer equivalent.
     *
     * @param s
     *            	A reference to a String containing a number to parse.
     * @param style
     *            	A bitwise combination of the enumeration values that specifies the 
     *              permitted format of s.
     * @param locale
     * 				An object that supplies culture-specific parsing information about s. 
     *              If locale is null, the invariant culture is used.
     * @return The 16-bit signed integer equivalent of the number contained in s.
     */
    public static short parse(String s, NumberStyles style, CultureInfoSupport locale) {
        // Same steps as the style-only overload, except that AllowHexSpecifier is not consulted
        // and the parsing culture comes from locale.
        String toParse = s;

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimStart(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowTrailingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimEnd(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingSign.getEnumValue())) == 0) {
            if (toParse.charAt(0) == '+' || toParse.charAt(0) == '-') {
                try {
                    throw new java.text.ParseException(
                            "Signs not allowed: " + s,
                            0);
                } catch (ParseException e) {
                    throw new NumberFormatException(e.getMessage());
                }
            }
        }
        short d = 0;
        try {

            // A null locale selects the invariant culture, matching the overload that takes no
            // culture.
            d = NumberFormat.getInstance(( (locale==null) 
            		? CultureInfoSupport.getInvariantCulture().getLocale() 
            		: locale.getLocale())).parse(toParse).shortValue();
        } catch (ParseException e) {
            throw new NumberFormatException(e.getMessage());
        }
        return d;

    }

    /**
     * Converts the String representation of a number in a specified style and culture-specific
     * format to its 16-bit signed integer equivalent. A return value indicates whether 
     * the conversion succeeded or failed. 
     * 
     * @param value
     *          A String containing the value to parse.
     * @param style
     *          A bitwise combination of the enumeration values that specifies the permitted format 
     *          of value.
     * @param locale
     *          An object that supplies culture-specific parsing information about value. 
     *          If locale is null, the invariant culture is used.
     * @param result
     *          The Short value is returned in result. 
     * @return true if the value parameter was converted successfully; otherwise, false.
     */
    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport locale, OutSupport<Short> result) {
        String toParse = value;
        
        // The result is set to 0 before any check, so every false return leaves 0 in it.
        result.setValue((short) 0);
        // Null or empty input fails at once, before the style checks read its first character.
        if (value == null || value.isEmpty()) {
            return false;
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimStart(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowTrailingWhite.getEnumValue())) > 0) {
            toParse = StringSupport.trimEnd(toParse, null);
        }

        if (((style.getEnumValue()) & (NumberStyles
                .AllowLeadingSign.getEnumValue())) == 0) {
            if (toParse.charAt(0) == '+' || toParse.charAt(0) == '-') {
                // A disallowed leading sign fails quietly instead of throwing as parse does.
                return false;
            }
        }

        try {
            result.setValue(NumberFormat.getInstance((locale==null) 
            		? CultureInfoSupport.getInvariantCulture().getLocale() 
            		: locale.getLocale()).parse(toParse).shortValue());
        } catch (ParseException e) {
            // An unparsable string gives false, and the result keeps the 0 written at the start.
            return false;
        }
        return true;
    }
    
    public static boolean tryParse(String value, OutSupport<Short> result) {
        // Uses NumberStyles.Any and a null culture, which the four-argument overload maps to the
        // invariant culture.
        return tryParse(value, NumberStyles.Any, null, result);
    }

}
