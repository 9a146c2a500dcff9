/*
 * Converts text to and from .NET-style unsigned byte values, where a Java byte holds 0 to 255 and
 * anything above 127 is stored as a negative number. Parsing applies NumberStyles flags for
 * whitespace, sign and hexadecimal, then falls back to a locale NumberFormat. tryParse follows the
 * same steps but reports failure through a boolean and an OutSupport holder instead of throwing.
 * Formatting goes through the three-argument toString, which sends standard specifiers to JDK
 * formatters and custom patterns through isContainsNonFormatChar, getUpdatedFormat and
 * getUpdatedResult. Those helpers rely on getSupportedChars, getCharacterIndex and
 * getCharacterLastIndex to find unescaped pattern characters. The class keeps no mutable state.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;

/**
 * This class has been designed to provide C# Byte equivalent support when
 * porting a .Net code.
 * 
 */
public class ByteSupport {
    /// <summary>
    /// A constant representing the largest possible value of a byte. This field is constant.
    /// </summary>
    public final static byte maxValue = (byte) 255;
    /// <summary>
    /// A constant representing the smallest possible value of a byte. This field is constant.
    /// </summary>
    public final static byte minValue = (byte) 0;


    /** Returns an Integer for ordering this Byte instance relative
        to another Byte instance.
        @param compareValue the Byte to compare.
        @param value the Byte to be compared with.
        @return the value 0 if the argument Byte
        is equal to this Byte; a value less than 0
        if this Byte is numerically less than the
        argument Byte; and a value greater than 0 if this
        Byte is numerically greater than the argument
        Byte (unsigned comparison, as for a 0 to 255 byte).
        @exception NullPointerException if the argument is null. */
    public static int compareTo(Byte compareValue, Byte value) {
        // The comparison is unsigned, so 200, stored as -56, orders above 100. A null compareValue
        // throws NullPointerException.
        return Byte.compareUnsigned(compareValue, value);
    }

    /**
     * The object is cast to Byte, so an argument of any other type throws ClassCastException. Both
     * arguments are unboxed for Byte.compareUnsigned, so a null on either side throws
     * NullPointerException.
     */
    public static int compareTo(Byte compareValue,Object obj)
    {
        return Byte.compareUnsigned(compareValue, (Byte) obj);
    }

    /**
     * Integer.parseInt accepts only an optional sign and decimal digits, with no surrounding
     * whitespace. For example, "42" returns 42, "255" returns the byte -1 (unsigned 255), "256" or
     * "-1" reaches the range exception below, and " 5" or null throws NumberFormatException.
     */
    public static byte parse(String s) throws Exception {
        int val = Integer.parseInt(s);

        // Input outside 0 to 255 throws, and Integer.parseInt throws NumberFormatException for
        // text that is not an integer.
        if (val >= 0 && val <= 255) {
            // The cast keeps the low eight bits, so 200 is stored as -56 and is read back as 200
            // through Byte.toUnsignedInt.
            return (byte) val;
        } else {
            throw new Exception("Value is either too large or small to handle");
        }
    }

    public static byte parse(String s, NumberStyles style) throws Exception {

        // Forwards the style with the invariant culture, so parsing does not depend on the JVM's
        // default locale.
        return parse(s, style, CultureInfoSupport.getInvariantCulture());
    }

    public static byte parse(String s, CultureInfoSupport locale) throws Exception {
        // Parses under the AllowTrailingWhite style with the invariant culture, so trailing
        // whitespace is trimmed but a leading sign or leading whitespace is rejected.
        return parse(s, NumberStyles.AllowTrailingWhite, CultureInfoSupport.getInvariantCulture());
    }

    /**
     * Works in four stages: trim whitespace as the style flags allow, reject a leading sign unless
     * AllowLeadingSign is set, read hexadecimal digits when AllowHexSpecifier is set, and
     * otherwise parse with a locale NumberFormat. Only the decimal path checks the 0 to 255 range.
     * An empty string, or one that trims to empty, throws StringIndexOutOfBoundsException at the
     * sign check when signs are not allowed.
     */
    public static byte parse(String s, NumberStyles style, CultureInfoSupport locale) throws Exception {
        String toParse = s;
        // Each NumberStyles flag is a bit in getEnumValue, so a combined style such as leading
        // plus trailing white passes both of these tests.
        if (((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trimStart(toParse, null);
        }
        if (((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trimEnd(toParse, null);
        }
        if (((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)) {
            if ((toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {
                // The message quotes the original untrimmed input, and the error offset is always
                // 0.
                throw new ParseException("Signs not allowed: " + s, 0);
            }
        }

        if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)) {
            try {
                // Byte.parseByte with radix 16 accepts only up to 7F. The Integer fallback takes
                // larger digits, so "FF" gives 255, which is stored as -1. Above FF only the low
                // byte is kept, as DocxParser needs for a footnote symbol written "f02a".
                return Byte.parseByte(toParse, 16);
            } catch (Exception e) {
                return (byte) Integer.parseInt(toParse, 16);
            }
        }
        // A null locale falls back to the invariant culture. NumberFormat.parse reads from the
        // start and stops at the first character it cannot use, so "12abc" yields 12. Leading text
        // it cannot read, including leading whitespace that was not trimmed, throws
        // ParseException.
        NumberFormat nf = NumberFormat.getInstance(locale == null ? CultureInfoSupport.getInvariantCulture().getLocale() : locale.getLocale());
        // intValue truncates any fraction, so in a culture whose decimal separator is a point,
        // "12.7" becomes 12. The range test below then works on the truncated number.
        int value = nf.parse(toParse).intValue();
        byte b = 0;
        if (value >= 0 && value <= 255) {
            b = (byte) value;
        } else {
            throw new Exception("Value is either too larg or small to handle");
        }
        return b;
    }

    /// <summary>
    /// Converts the specified object to string representation
    /// </summary>
    /// <returns>string representing the current byte</returns>
    public static String toString(byte value) {
        // Formats with the general "G" specifier and the current number format info. Any exception
        // from that path falls back to plain decimal digits through String.format.
        try {
            return toString(value,"G", NumberFormatInfoSupport.getCurrentInfo());
        } catch (Exception ex) {
            return String.format("%d",(long)value);
        }

    }

    /// <summary>
    /// Converts the specified object to string representation
    /// </summary>
    /// <param name="provider"> IFormatProviderSupport object.</param>
    /// <returns>string representing the current byte</returns>
    public static String toString(byte value, IFormatProviderSupport provider) throws Exception {
        // Forwards with the general "G" specifier, which for a whole number prints its plain
        // digits.
        return toString(value,"G", provider);
    }

    /// <summary>
    /// Converts the specified object to string representation
    /// </summary>
    /// <param name="format">string format to perform conversion.</param>
    /// <returns>string representing the current byte</returns>
    /// <remarks>
    /// Uses the current number format info; see the overload taking a provider
    /// for the supported format specifiers.
    /// </remarks>
    public static String toString(byte value, String format) throws Exception {
        // Uses the current number format info, so the culture's separators and symbols apply to
        // every specifier.
        return toString(value,format, NumberFormatInfoSupport.getCurrentInfo());
    }

    /// <summary>
    /// Converts the specified byte into string representation
    /// </summary>
    /// <param name="format">string represent the format to perform conversion.</param>
    /// <param name="provider"> IFormatProviderSupport object.</param>
    /// <returns>string representing the current byte</returns>
    /// <remarks>
    /// The byte is treated as unsigned. Supported standard format specifiers are
    /// C (currency), D (decimal), E (exponential), F (fixed-point), G (general),
    /// N (number), P (percent), R (round trip) and X (hexadecimal), each optionally
    /// followed by a precision specifier. A null or empty format converts without
    /// any specifier. Any other format is applied as a custom numeric pattern.
    /// </remarks>
    public static String toString(byte value, String format,IFormatProviderSupport provider) throws Exception {
        // Splits on the shape of the format. An empty format prints plain or grouped digits. A
        // format of at most three characters that starts with a standard letter goes to that
        // letter's branch, and anything else is treated as a custom pattern. Every branch formats
        // Byte.toUnsignedInt(value), so a stored -56 prints as 200.
        try {
            // With no format and no provider the result is bare digits, so the stored -56 gives
            // "200". With a provider but no format, digits are grouped using the current culture's
            // format locale.
            if (StringSupport.isNullOrEmpty(format) && provider == null)
                return String.valueOf(Byte.toUnsignedInt(value));
            else if (StringSupport.isNullOrEmpty(format))
                return NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(Byte.toUnsignedInt(value));
            // Reached only with a non-empty format. The first character is lowercased so that "X"
            // and "x" select the same branch. Case is checked again later wherever it changes the
            // output, as in hexadecimal or exponent letters.
            char formatspecifier = format.toLowerCase().charAt(0);
            // Supplies the decimal and group separators, the negative and percent signs, the
            // default decimal digits and the culture used by every branch below.
            NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
            // A standard specifier is one letter plus at most two precision digits. For example,
            // "N2" and "D10" are standard, while "D100", "Dollars" and "#,##0" all become custom
            // patterns.
            if (format.length() > 3 || (formatspecifier != 'c' && formatspecifier != 'd' && formatspecifier != 'e' && formatspecifier != 'f' && formatspecifier != 'g' && formatspecifier != 'n' && formatspecifier != 'p' && formatspecifier != 'r' && formatspecifier != 'x')) {
                /// Custom numeric format pattern.
                DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                int groupsize = df.getGroupingSize();
                // Keeps the format as the caller wrote it, because the exponent fix-up further
                // down needs the original letter case and "+" after the format has been rewritten.
                String tempformat = format;

                // Follows .NET scaling commas: commas at the end of the pattern, or just before
                // the decimal point, each divide the value by 1000. For example, "0,," becomes "0"
                // with count 2, and "#,.00" becomes "#.00" with count 1.
                if (format.endsWith(",") || format.contains(",.")) {
                    int count = 0;
                    if (format.endsWith(",")) {
                        while (format.endsWith(",")) {
                            format = format.substring(0, format.length() - 1);
                            count++;
                        }
                    } else {
                        // Only the commas directly in front of the first point are counted and
                        // removed; commas earlier in the integer part stay as grouping.
                        int index = format.indexOf(".");

                        String subStr = format.substring(0, index);

                        while (subStr.endsWith(",")) {
                            subStr = subStr.substring(0, subStr.length() - 1);
                            count++;
                        }
                        format = subStr + format.substring(index);
                    }
                    if (count > 0) {
                        for (int j = 0; j < count; j++) {
                            // Integer division by 1000 is applied to the byte once for each
                            // removed comma.
                            value = (byte) (value / 1000);
                        }
                    }
                }

                String result = "";

                // If the pattern contains literal text, getUpdatedFormat keeps only the characters
                // DecimalFormat understands, and getUpdatedResult then puts the literals back
                // around the digits. For example, value 5 with "0 kg" is formatted with "0" and
                // then spliced back to give "5 kg".
                if (isContainsNonFormatChar(format)) {
                    String newformat = getUpdatedFormat(format);
                    df.applyPattern(newformat);
                    if (newformat.contains(",")) {
                        df.setGroupingSize(groupsize);
                    }
                    result = df.format(Byte.toUnsignedInt(value));
                    // The unsigned value is passed as positive, so when a ";" section separator is
                    // present, the section before it supplies the layout.
                    result = getUpdatedResult(format, result, Byte.toUnsignedInt(value) >= 0, numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
                } else {
                    // DecimalFormat has no syntax for an exponent sign or a lowercase e, so every
                    // exponent form is rewritten to "E0" first. For example, "0.00e+00" becomes
                    // "0.00E00". Case and sign are put back after formatting using tempformat.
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
                    result = df.format(Byte.toUnsignedInt(value));
                    // DecimalFormat writes an uppercase E and a sign only for negative exponents.
                    // For example, 120 with "0.0E+0" is formatted as "1.2E2", the "+" is inserted
                    // to give "1.2E+2", and the letter then takes the case written in the caller's
                    // format.
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        int expindex = tempformat.toLowerCase().indexOf("e");

                        if (tempformat.contains("E+") || tempformat.contains("e+")) {
                            char sign = result.charAt(index + 1);
                            if (sign != '+' && sign != '-') {
                                result = result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                            }
                        }

                        if (tempformat.charAt(expindex) == 'E') {
                            result = result.replace(result.charAt(index), 'E');
                        } else {
                            result = result.replace(result.charAt(index), 'e');
                        }
                    }
                }

                // Negative-zero cleanup: zeros, separators and the minus sign are stripped from a
                // copy. If nothing else is left and the text begins with the minus sign, that sign
                // is dropped, so "-0.00" becomes "0.00". The same check follows most standard
                // specifiers below.
                String temp = result.replace("0", "");
                temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                temp = temp.replace(numberformat.getNegativeSign(), "");

                if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                    return result.substring(1);
                } else {
                    return result;
                }
            } else {
                // The precision is everything after the specifier letter, such as "5" in "D5". A
                // one-letter format keeps the default "0" set here.
                String precisionspecifier = "0";
                NumberFormat nf;
                DecimalFormat df;
                
                if (format.length() > 1) {
                    precisionspecifier = format.substring(1);
                }

                // Currency uses the culture's currency formatter with the provider's symbols. For
                // example, "C2" with value 5 shows two fraction digits, while a bare "C" keeps the
                // locale's usual currency digits.
                if (formatspecifier == 'c') {
                    nf = NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df = (DecimalFormat) nf;
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // This test is true when digits follow the letter, as in "C2" or "C0". Only
                    // then is the explicit precision applied; the same test recurs in the other
                    // branches.
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {                        
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    return nf.format(Byte.toUnsignedInt(value));
                } else if (formatspecifier == 'd') {
                    String result = "";
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        int width = Integer.parseInt(precisionspecifier);

                        if (Byte.toUnsignedInt(value) < 0) {
                            width++;
                        }

                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + width + "d", Byte.toUnsignedInt(value));
                    } else {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", Byte.toUnsignedInt(value));
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");

                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    } else {
                        return result;
                    }
                } else if (formatspecifier == 'e') {
                    // "E" builds a DecimalFormat pattern of one integer digit, the requested
                    // fraction digits (six by default) and at least three exponent digits. For
                    // example, 200 with "E2" uses "0.00E000" and gives "2.00E002", which the code
                    // below turns into "2.00E+002".
                    String result = "";
                    df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    String pattern = "0";
                    int precision = 6;
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        precision = Integer.parseInt(precisionspecifier);
                    }
                    for (int i = 0; i < precision; i++) {
                        pattern = pattern + ((i == 0) ? ".0" : "0");
                    }
                    pattern = pattern + "E000";
                    df.applyPattern(pattern);
                    result = df.format(Byte.toUnsignedInt(value));
                       if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index + 1);
                        if (sign != '+' && sign != '-') {
                            // A "+" is inserted after the exponent letter because DecimalFormat
                            // emits only "-". The letter then follows the case of the specifier:
                            // "e" gives a lowercase exponent letter.
                            result = result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        }
                        if (format.charAt(0) == 'E') {
                            result = result.replace(result.charAt(index), 'E');
                        } else {
                            result = result.replace(result.charAt(index), 'e');
                        }
                    }
                    return result;
                } else if (formatspecifier == 'f') {
                    String result = "";

                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        int precision = Integer.parseInt(precisionspecifier);
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                "%." + precision + "f", (float)Byte.toUnsignedInt(value));
                    } else {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + numberformat.getNumberDecimalDigits() + "f", (float)Byte.toUnsignedInt(value));
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    } else {
                        return result;
                    }
                } else if (formatspecifier == 'g') {
                    String result = "";
                    df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());

                    if (((long) Byte.toUnsignedInt(value) == Byte.toUnsignedInt(value)) && precisionspecifier == "0") {
                        df.applyPattern("#.#");
                        result = df.format(Byte.toUnsignedInt(value));
                    } else {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", Byte.toUnsignedInt(value));

                        int count = result.contains(".") ? (result.length() - 1) : result.length();
                        int precision = Integer.parseInt(precisionspecifier);
                        if (!(precisionspecifier.equals("0")) && count > precision) {
                            String pattern = "0";
                            for (int i = 1; i < precision; i++) {
                                pattern += (i == 1) ? ".#" : "#";
                            }
                            pattern += "E00";
                            df.applyPattern(pattern);
                            result = df.format(Byte.toUnsignedInt(value));
                        }
                    }

                    // A scientific result with a fraction is reformatted. If the exponent lies
                    // above -5 and below the precision (3 when none is given), plain notation is
                    // used; otherwise the exponent is kept. For example, 123 with "G2" gives
                    // "1.2E02", the exponent 2 is not below 2, so it stays scientific and ends as
                    // "1.2E+02".
                    if (result.toLowerCase().contains("e") && result.contains(".")) {
                        int precision = 3;
                        if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                            precision = Integer.parseInt(precisionspecifier);
                        }
                        if (precision == 0) {
                            precision = 3;
                        }
                        int index = result.toLowerCase().indexOf('e');
                        String exponent = result.substring(index + 1);
                        String fraction = result.substring((result.indexOf(".") + 1), index);
                        int exp = Integer.parseInt(exponent);
                        if (exp > -5 && exp < precision) {
                            int fractioncount = fraction.length() - exp;
                            String pattern = "#.";
                            for (int i = 0; i < fractioncount; i++) {
                                pattern += "0";
                            }
                            df.applyPattern(pattern);
                            result = df.format(Byte.toUnsignedInt(value));
                        } else {
                            String pattern = "0.";
                            for (int i = 0; i < fraction.length(); i++) {
                                pattern += "#";
                            }
                            pattern += "E00";
                            df.applyPattern(pattern);
                            result = df.format(Byte.toUnsignedInt(value));
                        }
                    } else if (result.contains(".")) {
                        String fraction = result.substring(result.indexOf(".") + 1);
                        String pattern = "#.";
                        if (result.startsWith("0.")) {
                            pattern = "0.";
                        }
                        for (int i = 0; i < fraction.length(); i++) {
                            pattern += "0";
                        }
                        df.applyPattern(pattern);
                        result = df.format(Byte.toUnsignedInt(value));
                    }
                    // As in the "E" branch, a "+" is added to a positive exponent, and the letter
                    // is uppercase only when the specifier was written "G".
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index + 1);
                        if (sign != '+' && sign != '-') {
                            result = result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        }
                        if (format.charAt(0) == 'G') {
                            result = result.replace(result.charAt(index), 'E');
                        } else {
                            result = result.replace(result.charAt(index), 'e');
                        }
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    } else {
                        return result;
                    }
                } else if (formatspecifier == 'n' || formatspecifier == 'r') {
                    nf = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    /// The "r" format specifier does not group the digits.
                    if (formatspecifier == 'r') {
                        nf.setGroupingUsed(false);
                    }
                    String result = nf.format((double)Byte.toUnsignedInt(value));
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    } else {
                        return result;
                    }
                } else if (formatspecifier == 'p') {
                    // The percent formatter multiplies by 100, so 2 prints as 200 with the
                    // locale's percent sign. Without a precision, the fraction digit limits are
                    // copied from the culture's plain number formatter.
                    nf = NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {                        
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    } else {
                        NumberFormat nf_new = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                        nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
                        nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
                    }

                    String result = nf.format(Byte.toUnsignedInt(value));
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    // Percent output can also contain the percent symbol and a space, so both are
                    // stripped too before the negative-zero test.
                    temp = temp.replace(numberformat.getPercentSymbol(), "");
                    temp = temp.replace(" ", "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    } else {
                        return result;
                    }
                } else if (formatspecifier == 'x') {
                    String result = "";
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {

                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                "%0" + precisionspecifier + "x", Byte.toUnsignedInt(value));
                    } else {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", Byte.toUnsignedInt(value));
                    }
                    /// The value is always formatted in lower case; upper case 'X' converts it.
                    if (format.charAt(0) == 'X') {
                        result = result.toUpperCase();
                    }
                    return result;
                } else {
                    throw new FormatException();
                }


            }
        } catch (Exception ex) {
            // Any failure is rethrown unchanged, for example the NumberFormatException from a
            // precision that is not a number.
            throw ex;
        }
    }

    /**
     * Builds a new list on each call. These are the custom-pattern characters DecimalFormat
     * accepts as syntax here; any other character, including a lowercase e, is treated as literal
     * text by the helpers below.
     */
    private static ListSupport<Character> getSupportedChars() throws Exception {
        ListSupport<Character> formatChars = new ListSupport<Character>();

        formatChars.add('0');
        formatChars.add('#');
        formatChars.add('.');
        formatChars.add(',');
        formatChars.add('E');
        formatChars.add(';');
        formatChars.add('\u2030');   // Per mille sign
        formatChars.add('%');   // Percentage sign
        return formatChars;
    }

    /**
     * Returns true at the first character outside the supported list. The exponent forms are
     * rewritten on a local copy only, so that "0.00E+0" counts as pure syntax (false) while "0 kg"
     * counts as containing literals (true).
     */
    private static boolean isContainsNonFormatChar(String format) throws Exception {
        /// All exponent forms are normalized to the same pattern.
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

        for (int i = 0; i < format.length(); i++) {
            if (!formatChars.contains(format.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a pattern from the supported characters only, dropping literals and the character
     * after each backslash. It stops at a second ";", so at most one section separator is kept. It
     * also reorders digit marks into a form DecimalFormat accepts: integer "#" must come before
     * "0", and fraction "0" must come before "#". For example, "#0.#0 m" becomes "#0.00".
     */
    private static String getUpdatedFormat(String format) throws Exception {
        String result = "";
        ListSupport<Character> formatChars = getSupportedChars();
        boolean isDigit = false;
        for (int i = 0; i < format.length(); i++) {
            if (format.charAt(i) == '\\') {
                i++;
            } else if (formatChars.contains(format.charAt(i))) {
                if (result.contains(";") && format.charAt(i) == ';') {
                    break;
                } else if (result.equals("0") && format.charAt(i) == '#') {
                    result = "00";
                    isDigit = true;
                } else {
                    // A "0" after trailing "#" in the fraction turns those "#" into "0", because
                    // DecimalFormat rejects "0" after "#" there. For example, "0.#0" becomes
                    // "0.00".
                    if (result.contains(".") && result.endsWith("#") && format.charAt(i) == '0') {
                        String temp = "";
                        while (result.endsWith("#")) {
                            temp += "0";
                            result = result.substring(0, result.length() - 1);
                        }
                        result += temp + format.charAt(i);
                    } else {
                        result = result + String.valueOf((format.charAt(i) == 'e') ? 'E' : ((format.charAt(i) == '#' && !result.contains(".") && (result.endsWith("0") || isDigit)) ? '0' : format.charAt(i)));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the output of a pattern with literals. It picks the ";" section, finds the span
     * from the first to the last unescaped pattern character, and fills digits from the formatted
     * number into that span. It then replaces the span inside the format, so literals outside the
     * span stay in place, and finally removes escape backslashes.
     */
    private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator, String minusSign) throws Exception {
        String finalResult = "";
        ListSupport<Character> formatChars = getSupportedChars();
        int startindex = -1;
        int endindex = -1;
        int separatorindex = -1;
        boolean isescape = false;
        boolean iscontainsdecimalseparator = false;

        if (format.contains(";")) {
            // A ";" preceded by a backslash is a literal, so the scan tracks whether the previous
            // character was a backslash and takes the first unescaped ";".
            if (format.contains("\\;")) {
                for (int i = 0; i < format.length(); i++) {
                    char c = format.charAt(i);

                    if (c == ';' && !isescape) {
                        separatorindex = i;
                        break;
                    } else {
                        isescape = (c == '\\') ? true : false;
                    }
                }
            } else {
                separatorindex = format.indexOf(";");
            }
        }

        if (separatorindex != -1) {
            if (isPositive) {
                format = format.substring(0, separatorindex);
            } else {
                format = format.substring(separatorindex + 1);
                // The negative section supplies its own layout, so a leading minus is removed from
                // the number before it is placed.
                result = (result.startsWith(minusSign) ? result.substring(1) : result);
            }
        }

        // E is skipped so that exponent letters never set the span bounds. startindex becomes the
        // lowest first unescaped occurrence of any supported character, and endindex the highest
        // last one. For example, in "0 kg" both are 0, giving the span "0".
        Iterator iterator = formatChars.iterator();
        while (iterator.hasNext()) {
            char c = (Character) iterator.next();
            if (c != 'E') {
                int i = getCharacterIndex(format, String.valueOf(c));
                if (c == ';' && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                    separatorindex = i;
                    continue;
                } else if (i != -1 && c == '.') {
                    iscontainsdecimalseparator = true;
                }

                if ((startindex == -1 || startindex > i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                    startindex = i;
                }

                i = getCharacterLastIndex(format, String.valueOf(c));

                if (endindex != -1 && endindex >= i) {
                    continue;
                } else if (i == 0 || (i > 0 && format.charAt(i - 1) != '\\')) {
                    endindex = i;
                }
            }
        }
        // For "0-00" the span is the whole format. It contains the literal "-", so the branch
        // below fills digits around it. Without literals inside the span, only the exponent is
        // fixed.
        String formatvalue = format.substring(startindex, endindex + 1);
        if (isContainsNonFormatChar(formatvalue)) {
            String formatIntegralpart = formatvalue;
            String resultIntegralpart = result;

            if (iscontainsdecimalseparator) {
                // The fraction is filled left to right. Each pattern character takes the next
                // fraction digit, escaped characters and literals are copied, and an exponent
                // letter in the pattern is matched to the E in the number.
                int dotindex = getCharacterIndex(formatvalue, ".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);

                String formatdecimalpart = formatvalue.substring(dotindex + 1);
                String resultdecimalpart = result.substring(decimalseparatorindex + 1);

                formatIntegralpart = formatvalue.substring(0, dotindex);
                resultIntegralpart = result.substring(0, decimalseparatorindex);

                int index = 0;
                finalResult = "";
                for (int i = 0; i < formatdecimalpart.length(); i++) {

                    if (formatdecimalpart.charAt(i) == '\\' && i < (formatdecimalpart.length())) {
                        finalResult += String.valueOf(formatdecimalpart.charAt(i + 1));
                        i++;
                    } else if ((formatdecimalpart.charAt(i) == 'e' || formatdecimalpart.charAt(i) == 'E') && (i < format.length() - 1 && ((formatdecimalpart.charAt(i + 1) == '+' || formatdecimalpart.charAt(i + 1) == '-' || formatdecimalpart.charAt(i + 1) == '0') && result.charAt(index) == 'E'))) {
                        finalResult += String.valueOf((format.charAt(i) == 'e') ? 'e' : 'E');
                        index++;
                        if (format.charAt(i + 1) == '+' && result.charAt(index) != '+') {
                            finalResult += String.valueOf('+');
                        }
                    } else if (formatChars.contains(formatdecimalpart.charAt(i)) && index < resultdecimalpart.length()) {
                        finalResult += String.valueOf(resultdecimalpart.charAt(index));
                        index++;
                    } else if (!formatChars.contains(formatdecimalpart.charAt(i))) {
                        finalResult += String.valueOf(formatdecimalpart.charAt(i));
                    }
                }

                result = result.replace(resultdecimalpart, finalResult);
            }

            // When the number has more integer digits than the span has digit slots, "#" slots are
            // added on the left. For example, "0-0" with 123 becomes "#0-0" and yields "12-3".
            int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
            while ((formatIntegralpart.length() - lengthonNonformatchars) < resultIntegralpart.length()) {
                formatIntegralpart = "#" + formatIntegralpart;
            }
            finalResult = "";
            // The integer part is filled from right to left and reversed afterwards. For example,
            // "0-00" with 123 reads 3, 2, "-", 1, which reverses to "1-23". A pattern character
            // preceded by a backslash is copied as a literal, and the backslash is skipped.
            int index = (resultIntegralpart.length() - 1);
            for (int i = (formatIntegralpart.length() - 1); i >= 0; i--) {
                if (formatChars.contains(formatIntegralpart.charAt(i)) && i != 0 && (formatIntegralpart.charAt(i - 1) == '\\')) {
                    finalResult += String.valueOf(formatIntegralpart.charAt(i));
                    i--;
                } else if (formatChars.contains(formatIntegralpart.charAt(i)) && index < resultIntegralpart.length() && index >= 0) {
                    finalResult += String.valueOf(resultIntegralpart.charAt(index));
                    index--;
                } else if (!formatChars.contains(formatIntegralpart.charAt(i))) {
                    finalResult += String.valueOf(formatIntegralpart.charAt(i));
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(finalResult);
            finalResult = sb.reverse().toString();
            result = result.replace(resultIntegralpart, finalResult);
        } else {
            // Applies only when an unescaped e or E has at least two characters after it inside
            // the span. A "+" is then inserted after a positive exponent, and the exponent letter
            // takes the case written in the span.
            int expindex = getCharacterIndex(formatvalue, "e");
            if (expindex != -1 && expindex > 0 && (expindex < (formatvalue.length() - 2)) && (formatvalue.charAt(expindex - 1) != '\\')) {
                int index = result.toLowerCase().indexOf("e");
                char sign = result.charAt(index + 1);
                if (sign != '+' && sign != '-') {
                    result = result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                }
                if (formatvalue.charAt(expindex) == 'E') {
                    result = result.replace(result.charAt(index), 'E');
                } else {
                    result = result.replace(result.charAt(index), 'e');
                }
            }

        }
        // Putting the filled span back into the format keeps literals outside it, so "0 kg" with 5
        // becomes "5 kg".
        finalResult = format.replace(formatvalue, result);

        // A doubled backslash in the format yields one backslash in the output, and every single
        // backslash is removed.
        if (finalResult.contains("\\\\")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < finalResult.length(); i++) {
                if (finalResult.charAt(i) == '\\' && i < (finalResult.length() - 1)) {
                    if (finalResult.charAt(i + 1) == '\\') {
                        i++;
                    } else {
                        continue;
                    }
                } else if (finalResult.charAt(i) == '\\') {
                    continue;
                }
                sb.append(finalResult.charAt(i));
            }
            finalResult = sb.toString();
        } else if (finalResult.contains("\\")) {
            finalResult = finalResult.replace("\\", "");
        }

        return finalResult;
    }

    /**
     * Counts the characters left after removing every supported character. For example, "0-00"
     * gives 1. Backslashes are counted as literals too.
     */
    private static int getLengthOfNonFormatChar(String format) throws Exception {
        ListSupport<Character> formatChars = getSupportedChars();
        Iterator iterator = formatChars.iterator();
        while (iterator.hasNext()) {
            char c = (Character) iterator.next();
            format = format.replace(String.valueOf(c), "");
        }
        return format.length();
    }

    /**
     * Returns the first occurrence not preceded by a backslash, searching the remainder
     * recursively after an escaped hit and adding the offset back. For example, for "\.0.0" the
     * "." at 1 is escaped, so the search continues in "0.0" and returns 3. The format is
     * lowercased first, so "e" matches either case.
     */
    private static int getCharacterIndex(String format, String value) {
        int index = -1;
        index = format.toLowerCase().indexOf(value);
        if (index == -1) {
            return index;
        }

        if (index >= 0 && (index == 0 || (index > 0 && format.charAt(index - 1) != '\\'))) {
            return index;
        } else {
            if (index < (format.length() - 2)) {
                int subindex = getCharacterIndex(format.substring(index + 1), value);

                if (subindex != -1) {
                    index += subindex + 1;
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the last occurrence not preceded by a backslash. After an escaped hit, it searches
     * only the text before the backslash. For example, for "0.0\." the "." at 4 is escaped, so the
     * search continues in "0.0" and returns 1.
     */
    private static int getCharacterLastIndex(String format, String value) {
        int index = -1;
        index = format.toLowerCase().lastIndexOf(value);

        if (index == -1) {
            return index;
        }

        if (index == 0 || (index > 0 && format.charAt(index - 1) != '\\')) {
            return index;
        } else {
            if (index > 0) {
                int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);

                if (subindex != -1) {
                    return subindex;
                }
            }
        }
        return -1;
    }


    /** Converts the given Byte to its string representation.
        @return the Byte's string representation. */
    public String toString(Byte value) {
        // Byte.toString prints the signed Java value, so a byte holding 200 prints "-56". The
        // static overloads above print the unsigned value. A null argument throws
        // NullPointerException.
        return value.toString();
    }

    /**
     * Converts the integral value to its equivalent string representation.
     * The output string is formatted based on the format string.
     * Only Numeric Format string used.
     *
     * @param value    short value.
     * @param style    string specifying the specific style (numeric format) of conversion.
     * @return A String representation of the input parameter.
     */
    public static String mkString(short value, String style) {
        if (style.toLowerCase().equals("x")) {
            // "%x" on a short prints its sixteen-bit two's complement form, so -1 prints "ffff".
            String retStr = String.format("%x", value);
            if (style.equals("X")) {
                String str = retStr.toUpperCase();
                System.out.println("The converted string using specific style is: " + str);
                return str;
            } else {
                System.out.println("The converted string using specific style is: " + retStr);
                return retStr;
            }
        } else if (style.toLowerCase().startsWith("d")) {

            String width = "";
            if (style.length() > 1)
                width = "0" + String.valueOf(Integer.valueOf(style.substring(1)) + ((value < 0) ? 1 : 0));
            String fmt = "%1$" + width + "d";
            String retStr = String.format(fmt,value);
            System.out.println("The converted string using specific style is: " + retStr);
            return retStr;
        } else if (style.toLowerCase().startsWith("c")) {
            String retStr = NumberFormat.getCurrencyInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            System.out.println("The converted string using specific style is: " + retStr);
            return retStr;
        } else if (style.toLowerCase().startsWith("p")) {
            // The percent formatter multiplies by 100, so 5 prints as 500 with the current
            // culture's percent sign.
            String retStr = NumberFormat.getPercentInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            System.out.println("The converted string using specific style is: " + retStr);
            return retStr;
        } 
        else {
            // A new DecimalFormat follows the JVM default locale, so applyLocalizedPattern reads
            // the style with that locale's symbols, not the current culture's.
            DecimalFormat df = new DecimalFormat();
            try {
                df.applyLocalizedPattern(style);
                return df.format(value);
            } catch (IllegalArgumentException ex) {
                return DecimalFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            }

        }
    }

    /**
     * Converts the integral value to its equivalent string representation.
     * The output string is formatted based on the format string and CultureInfo.
     * Only Numeric Format string used.
     *
     * @param shortValue short value.
     * @param style      string specifying the specific style (numeric format) of conversion.
     * @param locale     CultureInfo class is wrapper of Locale class locale.
     * @return A String representation of the input parameter.
     */
    public static String mkString(short shortValue, String style, CultureInfoSupport locale) {
        // Follows the same steps as the two-argument overload, but currency, percent and the
        // fallback use the given culture. The custom pattern still uses a DecimalFormat for the
        // JVM default locale. A null locale throws NullPointerException in the branches that read
        // it.
        if (style.toLowerCase().startsWith("c")) {
            String retStr = NumberFormat.getCurrencyInstance(locale.getLocale()).format(shortValue);
            System.out.println("The converted string using specific style and locale is: " + retStr);
            return retStr;
        } else if (style.toLowerCase().equals("x")) {
            String retStr = String.format("%x", shortValue);
            if (style.equals("X")) {
                String str = retStr.toUpperCase();
                System.out.println("The converted string using specific style and locale is: " + str);
                return str;
            } else {
                System.out.println("The converted string using specific style and locale is: " + retStr);
                return retStr;
            }
        } else if (style.toLowerCase().startsWith("d")) {
            String width = "";
            if (style.length() > 1)
                width = "0" + String.valueOf(Integer.valueOf(style.substring(1)) + ((shortValue < 0) ? 1 : 0));
            String fmt = "%1$" + width + "d";
            String retStr = String.format(fmt,shortValue);
            System.out.println("The converted string using specific style and locale is: " + retStr);
            return retStr;
        } else if (style.toLowerCase().startsWith("p")) {
            String retStr = NumberFormat.getPercentInstance(locale.getLocale()).format(shortValue);
            System.out.println("The converted string using specific style and locale is: " + retStr);
            return retStr;
        } else {
            DecimalFormat df = new DecimalFormat();
            try {
                df.applyLocalizedPattern(style);
                return df.format(shortValue);
            } catch (IllegalArgumentException ex) {
                return DecimalFormat.getNumberInstance(locale.getLocale()).format(shortValue);
            }

        }

    }
    /** Returns a hashcode for this Byte. */
    public static int hashCode(Byte value) {
        // Byte.hashCode returns the signed value, so the stored -56 for 200 hashes to -56. A null
        // argument throws NullPointerException.
        return value.hashCode();
    }

    /**
     * Converts the specified string representation of a number to its unsigned byte equivalent.
     * A return value indicates whether the conversion succeeded or failed.
     * No exception is thrown if the conversion fails.
     *
     * @param value  string representation of the number to convert.
     * @param style  number styles permitted in the string.
     * @param loc    culture used for parsing; the invariant culture if null.
     * @param result when the method returns, contains the converted byte if the
     *               conversion succeeded, or zero if the conversion failed. The
     *               conversion fails if value is null or empty, is not of the correct
     *               format, or represents a number greater than 255.
     * @return true if value was converted successfully; otherwise, false.
     */
    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc,OutSupport<Byte> result) {
        String toParse = value;
        // The holder is set to 0 before any check, so every failed call leaves 0 behind.
        result.setValue( (byte) 0);
        if (value == null || value.isEmpty())
            return false;

        if (((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trimStart(toParse, null);
        }
        if (((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trimEnd(toParse, null);
        }
        if (((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)) {
            // The empty check guards charAt when trimming left nothing. With AllowLeadingSign set,
            // an empty string instead reaches NumberFormat.parse, whose ParseException turns into
            // false.
            if (toParse.isEmpty() || (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {
                return false;
            }
        }

        // If the hex value fits in a byte, the method returns here. A hex value above FF returns
        // false.
        if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)) {
            try {
                result.setValue (Byte.parseByte(toParse,16));

                return true;
            } catch (Exception e) {
                try {
                    int value1 = Integer.parseInt(toParse, 16);
                    if (value1 <= 255) {
                        result.setValue((byte) value1);
                        return true;
                    }
                    return false;
                } catch (Exception ex) {
                    return false;
                }
            }

        }
        try {
            NumberFormat nf = NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale());
            // Only ParseException is caught, and any number outside 0 to 255 returns false.
            int value1 = nf.parse(toParse).intValue();
            if (value1 < 0 || value1 > 255) {
                return false;
            } else {
                result.setValue((byte) value1);
                return true;
            }
        } catch (ParseException e) {
            return false;
        }

    }

    /**
     * Converts the specified string representation of a number to its unsigned byte equivalent.
     * A return value indicates whether the conversion succeeded or failed.
     *
     * @param value  variable contains value which we need to convert value to byte.
     * @param result OutSupport object of variable which used to store the value of conversion.
     * @return true if reads a number succeeded.
     */
    public static boolean tryParse(String value, OutSupport<Byte> result) {
        // Trailing whitespace is accepted, but a sign or leading whitespace is not. For example,
        // "12 " succeeds with 12, while " 12", "+5" and "300" all return false.
        Boolean d = tryParse(value, NumberStyles.AllowTrailingWhite, null, result);
        return d;
    }

    /**
     * Gets the type of the current instance.
     * @param d Value of the variable provides the info of the type.
     * @return Type of the current instance.
     */
    public static Class getType(Byte d) {
        // Returns Byte.class for any non-null argument; a null argument throws
        // NullPointerException.
        return d.getClass();
    }

    /**
     * Gets the TypeCode for value type Byte
     *
     * @param value value of the object
     * @return TypeCode
     */
    public static TypeCode getTypeCode(Object value) {
        // Returns TypeCode.Byte without reading the argument, so any object, including null, gives
        // the same result.
        return TypeCode.Byte;
    }}
