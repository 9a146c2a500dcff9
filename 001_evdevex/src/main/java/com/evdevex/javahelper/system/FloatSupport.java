/*
 * Formats and parses float values in the style of a culture-aware numeric API, alongside thin
 * wrappers for comparison, hashing and infinity tests. The toString overloads all end in the
 * three-argument toString. Short formats starting with a known letter go to the matching JDK
 * formatter (currency, percent, DecimalFormat, String.format). Any other format is a custom
 * pattern: trailing commas scale the value, then either DecimalFormat formats it directly or, when
 * the pattern holds literal text, getUpdatedFormat strips the literals and getUpdatedResult puts
 * them back. The only shared state is the two public static fields; every helper builds its own
 * formatter and character list per call.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Represents an single-precision floating point number
 */
public class FloatSupport {

    /**
     * Represents the smallest positive Single value that is greater than 0
     */
    public static Float epsilon = Float.MIN_VALUE;

    /**
     * Represents the smallest possible value of a Float object
     */
    public static Float MIN_VALUE = -Float.MAX_VALUE;

    /**
     * Returns a value indicating whether the specified number evaluates to
     * not-a-number.
     * 
     * @param value The value to check
     * @return True or False depending on the value
     */
    public static boolean isNaN(float value) {
        // NaN is the only value unequal to itself, so a comparison such as value == Float.NaN
        // could never detect it; Float.isNaN is needed.
        return Float.isNaN(value);
    }

    /**
     * Instance overload for a boxed Float: String.valueOf(Object) yields "null" for null and
     * Float.toString text otherwise, with no culture formatting.
     */
    public String toString(Float value) {
        return String.valueOf(value);
    }

    /**
     * Converts the numeric value of this instance to its equivalent string
     * representation.
     * 
     * @param value The number to be converted
     * @return The string representation of the value of this instance,
     */
    public static String toString(float value) {
        // Formats with the general "G" specifier using the current culture's number format info.
        try {
            return toString(value, "G", NumberFormatInfoSupport.getCurrentInfo());
        } catch (Exception ex) {
            // Any exception from formatting falls back to the integer part: the cast truncates
            // toward zero, so 3.7f gives "3" and -3.7f gives "-3", while NaN casts to 0.
            return String.format("%d", (long) value);
        }
    }

    /**
     * Converts the numeric value of this instance to its equivalent string
     * representation, using the specified culture-specific format information.
     * 
     * @param value The number to be converted
     * @param provider An object that supplies culture-specific formatting
     * information.
     * @return The string representation of the value of this instance as
     * specified by provider.
     * @throws Exception
     */
    public static String toString(float value, IFormatProviderSupport provider) throws Exception {
        // The provider supplies culture data, but the specifier is always the general "G".
        return toString(value, "G", provider);
    }

    /**
     * Converts the numeric value of this instance to its equivalent string
     * representation using the specified format.
     * 
     * @param value A number to be converted
     * @param format A single format specifier that indicates how to format the
     * value of this instance.
     * @return The string representation of the value of this instance as
     * specified by format.
     * @throws Exception
     */
    public static String toString(float value, String format) throws Exception {
        return toString(value, format, NumberFormatInfoSupport.getCurrentInfo());
    }

    /**
     * Converts the numeric value of this instance to its equivalent string
     * representation using the specified format and culture-specific format
     * information.
     * 
     * @param value A number to be converted
     * @param format A single format specifier that indicates how to format the
     * value of this instance.
     * @param provider An object that supplies culture-specific formatting
     * information.
     * @return The string representation of the value of this instance as
     * specified by format and provider.
     * @throws Exception
     */
    public static String toString(float value, String format, IFormatProviderSupport provider) throws Exception {
        try {
            // With neither a format nor a provider, Java's own float text is returned, e.g.
            // "1.0E10" for 1e10f.
            if (StringSupport.isNullOrEmpty(format) && provider == null)
                return String.valueOf(value);

            // An empty format with a provider uses the current culture's plain number format; the
            // provider is not consulted on this path.
            if (StringSupport.isNullOrEmpty(format))
                return java.text.NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(value);

            // Only the lower-cased first character selects a standard specifier; the original case
            // is checked again where it matters (E, G, X).
            char formatspecifier = format.toLowerCase().charAt(0);
            // The format info resolved from the provider supplies the locale, symbols and
            // separators used by every branch below.
            NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);

            // A format is standard only with at most three characters and one of these leading
            // letters, so "F2" and "N10" are standard while "0.00", "#,##0" and "F100" fall
            // through to the custom-pattern branch.
            if (format.length() <= 3
                    && (formatspecifier == 'c' || formatspecifier == 'd' || formatspecifier == 'e'
                    || formatspecifier == 'f' || formatspecifier == 'g' || formatspecifier == 'n'
                    || formatspecifier == 'p' || formatspecifier == 'r' || formatspecifier == 'x')) {
                // The precision text is everything after the letter; the literal "0" stays only
                // for a bare one-letter format.
                String precisionspecifier = "0";
                if (format.length() > 1)
                    precisionspecifier = format.substring(1);

                if (formatspecifier == 'c') {
                    java.text.DecimalFormat nf = (java.text.DecimalFormat) java.text.NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());

                    nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // This guard, repeated in later branches, holds whenever the format has
                    // characters after the letter: substring always creates a new object, which is
                    // never the literal "0". So "C0" forces zero fraction digits, while a bare "C"
                    // keeps the locale's default.
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        // Integer.parseInt throws NumberFormatException when the text after the
                        // letter is not a number, e.g. "Cx".
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    return nf.format(value);
                } else if (formatspecifier == 'd') {
                    String result = "";
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        // A negative value gets one extra width position for its minus sign, so
                        // "D4" on a negative value builds the "%05d" conversion.
                        int width = Integer.parseInt(precisionspecifier);
                        if (value < 0)
                            width++;

                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + width + "d", value);
                    } else {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", value);
                    }
                    // Strips zeros, the currency decimal and group separators and the minus sign;
                    // if nothing is left, the text was a signed zero and its first character is
                    // dropped.
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    return result;
                } else if (formatspecifier == 'e') {
                    String result = "";
                    java.text.DecimalFormat df = (java.text.DecimalFormat) java.text.DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());

                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // Builds a scientific pattern with one integer digit, precision fraction zeros
                    // (default 6) and a three-digit exponent: "E2" gives "0.00E000", "E0" gives
                    // "0E000" and a bare "E" gives "0.000000E000".
                    String pattern = "0";
                    int precision = 6;
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
                        precision = Integer.parseInt(precisionspecifier);

                    for (int i = 0; i < precision; i++) {
                        pattern += (i == 0) ? ".0" : "0";
                    }
                    pattern = pattern + "E000";

                    df.applyPattern(pattern);
                    result = df.format(value);
                    // DecimalFormat writes no sign for a positive exponent, so a '+' is inserted
                    // after the marker, and the marker's case then follows the format letter.
                    // Example: 1234f with "e2" goes from "1.23E003" to "1.23E+003" to "1.23e+003".
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index + 1);
                        result = ((sign == '+') || (sign == '-')) ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        result = (format.charAt(0) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                    return result;
                } else if (formatspecifier == 'f') {
                    String result = "";
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        int precision = Integer.parseInt(precisionspecifier);
                        // String.format rounds to the requested number of decimals using the
                        // culture's locale, so "F2" on 1.005f follows the float's binary value.
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + precision + "f", value);
                    } else {
                        // Without a precision, the decimal count comes from the format info's
                        // number decimal digits.
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + numberformat.getNumberDecimalDigits() + "f", value);
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    // Example: -0.001f with "F2" formats as "-0.00"; stripping leaves nothing, so
                    // "0.00" is returned without the sign.
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    return result;
                } else if (formatspecifier == 'g') {
                    String result = "";
                    java.text.DecimalFormat df = (java.text.DecimalFormat) java.text.DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());

                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // A whole value with a bare "G" (precisionspecifier is then the literal "0")
                    // is printed from its long form, e.g. 42f gives "42" and 1e10f gives
                    // "10000000000".
                    if (value == (long) value && precisionspecifier == "0") {
                        df.applyPattern("#.#");
                        result = df.format((long) value);
                    } else {
                        // Otherwise this starts from Java's float text, such as "1.5E-6" or
                        // "0.001". The digit count is the length minus the point, so sign and
                        // exponent characters are counted as well.
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", value);
                        int count = (result.contains(".")) ? result.length() - 1 : result.length();
                        int precision = Integer.parseInt(precisionspecifier);
                        // The empty branch keeps the text when no precision was given or it
                        // already fits. Longer text is rounded to precision significant digits:
                        // precision 3 builds "0.##E00".
                        if (precisionspecifier.equals("0") || count <= precision) {
                        } else {
                            String pattern = "0";
                            for (int i = 1; i < precision; i++)
                                pattern += i == 1 ? ".#" : "#";
                            pattern += "E00";
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    }
                    // Scientific text is rendered again in fixed or scientific form depending on
                    // the exponent. The limit defaults to 7, also for "G0".
                    if (result.toLowerCase().contains("e") && result.contains(".")) {
                        int precision = 7;
                        if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
                            precision = Integer.parseInt(precisionspecifier);

                        if (precision == 0)
                            precision = 7;
                        int index = result.toLowerCase().indexOf('e');
                        String exponent = result.substring(index + 1);
                        String fraction = result.substring(result.indexOf(".") + 1, index);
                        int exp = Integer.parseInt(exponent);
                        // Exponents from -4 to precision-1 switch to fixed notation with
                        // fraction.length - exp fraction zeros. Example: "1.5E-4" has fraction "5"
                        // and exp -4, giving pattern "#.00000" and output ".00015".
                        if (exp > -5 && exp < precision) {
                            int fractioncount = fraction.length() - exp;
                            String pattern = "#.";
                            for (int i = 0; i < fractioncount; i++) {
                                pattern += "0";
                            }
                            df.applyPattern(pattern);
                            result = df.format(value);
                        } else {
                            String pattern = "0.";
                            for (int i = 0; i < fraction.length(); i++) {
                                pattern += "#";
                            }
                            pattern = pattern + "E00";
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    } else if (result.contains(".")) {
                        // Plain decimal text is rendered again with as many fraction zeros as Java
                        // produced. A "0." prefix keeps the leading zero: 0.001f gives pattern
                        // "0.000" and output "0.001".
                        String fraction = result.substring(result.indexOf(".") + 1);
                        String pattern = "#.";
                        if (result.startsWith("0.")) {
                            pattern = "0.";
                        }
                        for (int i = 0; i < fraction.length(); i++) {
                            pattern += "0";
                        }
                        df.applyPattern(pattern);
                        result = df.format(value);
                    }
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf('e');
                        char sign = result.charAt(index + 1);
                        result = ((sign == '+') || (sign == '-')) ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        // The marker becomes 'E' for "G" and 'e' for "g", after a '+' has been
                        // added to unsigned exponents.
                        result = (format.charAt(0) == 'G') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    // Same signed-zero removal as the other branches, applied after exponent
                    // rewriting.
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    return result;
                } else if (formatspecifier == 'n' || formatspecifier == 'r') {
                    java.text.NumberFormat nf = java.text.NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());

                    // Both 'n' and 'r' use the locale's plain number format with fixed fraction
                    // digits when a precision is given.
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    // 'r' differs from 'n' only in that it prints no group separators.
                    if (formatspecifier == 'r')
                        nf.setGroupingUsed(false);
                    String result = nf.format(value);
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    return result;
                } else if (formatspecifier == 'p') {
                    java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1)) {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    } else {
                        // With no precision, the percent format borrows the fraction digit limits
                        // of the locale's plain number format instead of keeping its own.
                        java.text.NumberFormat nf_new = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                        nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
                        nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
                    }

                    // The JDK percent format multiplies by 100, so 0.25f prints as 25 followed by
                    // the locale's percent sign.
                    String result = nf.format(value);
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    // The percent sign and spaces that the percent pattern adds are also removed
                    // before the signed-zero test.
                    temp = temp.replace(numberformat.getPercentSymbol(), "");
                    temp = temp.replace(" ", "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    return result;
                } else if (formatspecifier == 'x') {
                    String result = "";
                    if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + precisionspecifier + "x", value);
                    else
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", value);
                    // Only an upper-case 'X' upper-cases the hex digits.
                    if (format.charAt(0) == 'X')
                        result = result.toUpperCase();
                    return result;
                } else {
                    throw new FormatException();
                }
            } else {
                java.text.DecimalFormat df = (java.text.DecimalFormat) java.text.DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                // applyPattern takes the grouping size from the comma positions in the pattern, so
                // the locale's size is saved here and restored after each applyPattern whose
                // pattern has a comma.
                int groupsize = df.getGroupingSize();
                // tempformat keeps the format before comma scaling and exponent rewriting; the
                // exponent sign and case are later read from it.
                String tempformat = format;
                // Each comma directly before the decimal point (or at the end) scales the value down by 1000
                if (format.endsWith(",") || format.contains(",.")) {
                    int count = 0;
                    // Example: "#,##0,," becomes "#,##0" with count 2, so the value is divided by
                    // 1,000,000. Likewise "0,.00" becomes "0.00" with one division by 1000.
                    if (format.endsWith(",")) {
                        while (format.endsWith(",")) {
                            format = format.substring(0, format.length() - 1);
                            count += 1;
                        }
                    } else {
                        int index = format.indexOf(".");
                        String subStr = format.substring(0, index);
                        while (subStr.endsWith(",")) {
                            subStr = subStr.substring(0, subStr.length() - 1);
                            count += 1;
                        }
                        format = subStr + format.substring(index);
                    }
                    if (count > 0) {
                        for (int j = 0; j < count; j++)
                            value /= 1000;
                    }
                }
                String result = "";
                // A format holding any character outside the pattern set takes the literal-aware
                // path. getUpdatedFormat reduces it to a pattern DecimalFormat accepts, and
                // getUpdatedResult writes the literals back.
                if (isContainsNonFormatChar(format)) {
                    String newformat = getUpdatedFormat(format);
                    df.applyPattern(newformat);
                    if (newformat.contains(","))
                        df.setGroupingSize(groupsize);
                    result = df.format(value);
                    // value >= 0 selects the positive section of a ';' format; it tests the value
                    // after scaling, and -0.0f counts as positive.
                    result = getUpdatedResult(format, result, (value >= 0), numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
                } else {
                    // A DecimalFormat pattern writes an exponent only as 'E' followed by zeros, so
                    // signed and lower-case forms are rewritten, e.g. "0.00e+00" becomes
                    // "0.00E00".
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
                    df.applyPattern(format);
                    if (format.contains(","))
                        df.setGroupingSize(groupsize);
                    result = df.format(value);
                    // Example: 12345f with "0.00e+00" formats as "1.23E04". Because tempformat
                    // holds "e+", this becomes "1.23E+04", and the lower-case 'e' in tempformat
                    // gives "1.23e+04".
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        int expindex = tempformat.toLowerCase().indexOf("e");
                        if (tempformat.contains("E+") || tempformat.contains("e+")) {
                            char sign = result.charAt(index + 1);
                            result = ((sign == '+') || (sign == '-')) ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        }
                        result = (tempformat.charAt(expindex) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                }
                String temp = result.replace("0", "");
                temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                temp = temp.replace(numberformat.getNegativeSign(), "");
                // Removes the minus sign from a result that is only zeros and separators, such as
                // "-0.0" produced by scaling a small negative value.
                if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                    return result.substring(1);
                return result;
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Builds a new list on each call of the characters treated as pattern syntax. Every other
     * character, including lower-case 'e', '+', '-' and the backslash, counts as literal text for
     * the helpers below.
     */
    private static ListSupport<Character> getSupportedChars() throws Exception {
        ListSupport<Character> formatChars = new ListSupport();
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
     * Exponent forms are normalized as on the direct path, so "0.0e+00" counts as pattern-only.
     * The result is true at the first character outside the set, such as the dash in "00-00".
     */
    private static boolean isContainsNonFormatChar(String format) throws Exception {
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
        ListSupport<Character> formatChars = getSupportedChars();
        for (int i = 0; i < format.length(); i++) {
            if (!formatChars.contains(format.charAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Walks the format left to right and keeps only pattern characters, reordering '#' and '0' as
     * it goes. Example: "00-00" gives "0000", and "0#-##" also gives "0000".
     */
    private static String getUpdatedFormat(String format) throws Exception {
        String result = "";
        ListSupport<Character> formatChars = getSupportedChars();
        boolean isDigit = false;
        for (int i = 0; i < format.length(); i++) {
            // A backslash escapes the next character; both are left out of the pattern because
            // getUpdatedResult prints the escaped character as a literal.
            if (format.charAt(i) == '\\') {
                i++;
                continue;
            }
            if (formatChars.contains(format.charAt(i))) {
                // A second ';' ends the pattern, so at most a positive and a negative section are
                // kept.
                if (result.contains(";") && format.charAt(i) == ';')
                    return result;
                else {
                    // A leading "0" followed by '#' becomes "00" and sets isDigit, after which
                    // every '#' before the point turns into '0'.
                    if (result.equals("0") && format.charAt(i) == '#') {
                        result = "00";
                        isDigit = true;
                    } else if (result.contains(".") && result.endsWith("#") && format.charAt(i) == '0') {
                        String temp = "";
                        while (result.endsWith("#")) {
                            temp += "0";
                            result = result.substring(0, result.length() - 1);
                        }
                        result = result + temp + format.charAt(i);
                    } else {
                        // Before the point, a '#' after a '0' also becomes '0', e.g. "#0#" gives
                        // "#00".
                        result = result + String.valueOf((format.charAt(i) == 'e') ? 'E' : ((format.charAt(i) == '#' && !result.contains(".") && (result.endsWith("0") || isDigit)) ? '0' : format.charAt(i)));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Produces the final text from the format and DecimalFormat's output. It picks the ';'
     * section, finds the span between the first and last unescaped pattern characters, merges any
     * literals inside that span digit by digit, and then substitutes the span within the section
     * so surrounding text stays as written.
     */
    private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator, String minusSign) throws Exception {
        String finalResult = "";
        ListSupport<Character> formatChars = getSupportedChars();
        int startindex = -1;
        int endindex = -1;
        int separatorindex = -1;
        boolean isescape = false;
        boolean iscontainsdecimalseparator = false;
        // When escaped semicolons exist, the first ';' not directly after a backslash splits the
        // sections; otherwise the first ';' does.
        if (format.contains(";")) {
            if (format.contains("\\;")) {
                for (int i = 0; i < format.length(); i++) {
                    char c = format.charAt(i);
                    if (c == ';' && !isescape) {
                        separatorindex = i;
                        break;
                    } else if (c == '\\') {
                        isescape = true;
                    } else {
                        isescape = false;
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
                // The negative section supplies its own text, so a leading minus from
                // DecimalFormat is removed. Example: -5 with "0;(0)" ends as "(5)".
                result = result.startsWith(minusSign) ? result.substring(1) : result;
            }
        }

        // For each pattern character except 'E', finds the first and last unescaped positions. The
        // smallest first position and the largest last position bound the numeric span, and
        // characters absent from the section give -1 and are ignored.
        for (char c : formatChars) {
            if (c == 'E')
                continue;
            int i = getCharacterIndex(format, String.valueOf(c));
            if (c == ';' && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))) {
                separatorindex = i;
                continue;
            }
            if (i != -1 && c == '.')
                iscontainsdecimalseparator = true;
            if ((startindex == -1 || (startindex > i)) && (i == 0 || ((i > 0) && format.charAt(i - 1) != '\\')))
                startindex = i;
            i = getCharacterLastIndex(format, String.valueOf(c));
            if ((endindex == -1 || (endindex < i)) && (i == 0 || ((i > 0) && format.charAt(i - 1) != '\\')))
                endindex = i;
        }

        // formatvalue is that span; for "[0]" it is just "0".
        String formatvalue = format.substring(startindex, endindex + 1);
        // Literals inside the span, like the dash in "00-00", need digit-by-digit merging. A span
        // made only of pattern characters keeps DecimalFormat's text.
        if (isContainsNonFormatChar(formatvalue)) {
            String formatIntegralpart = formatvalue;
            String resultIntegralpart = result;
            if (iscontainsdecimalseparator) {
                // Format and result are each split at their first unescaped point and decimal
                // separator, so the fraction can be merged left to right.
                int dotindex = getCharacterIndex(formatvalue, ".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);
                String formatdecimalpart = formatvalue.substring(dotindex + 1);
                String resultdecimalpart = decimalseparatorindex == -1 ? "" : result.substring(decimalseparatorindex + 1);
                formatIntegralpart = formatvalue.substring(0, dotindex);
                resultIntegralpart = decimalseparatorindex == -1 ? result : result.substring(0, decimalseparatorindex);
                int index = 0;
                finalResult = "";
                for (int i = 0; i < formatdecimalpart.length(); i++) {
                    // Escaped characters are copied. A pattern character takes the next fraction
                    // digit while any remain, and any other character is copied as a literal.
                    if (formatdecimalpart.charAt(i) == '\\' && i < formatdecimalpart.length()) {
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i + 1));
                        i++;
                    } else if ((formatdecimalpart.charAt(i) == 'e' || formatdecimalpart.charAt(i) == 'E') && (i < format.length() - 1)
                            && ((formatdecimalpart.charAt(i + 1) == '+') || (formatdecimalpart.charAt(i + 1) == '-') || (formatdecimalpart.charAt(i + 1) == '0')) && result.charAt(index) == 'E') {
                        finalResult = finalResult + String.valueOf((format.charAt(i) == 'e') ? 'e' : 'E');
                        index++;
                        if (format.charAt(i + 1) == '+' && result.charAt(index) != '+')
                            finalResult = finalResult + String.valueOf('+');
                    } else if (formatChars.contains(formatdecimalpart.charAt(i)) && index < resultdecimalpart.length()) {
                        finalResult = finalResult + String.valueOf(resultdecimalpart.charAt(index));
                        index++;
                    } else if (!formatChars.contains(formatdecimalpart.charAt(i))) {
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i));
                    }
                }
                // The merged fraction replaces everything after the separator; if the result has
                // no separator, the merged fraction is not used.
                if (decimalseparatorindex != -1)
                    result = result.substring(0, decimalseparatorindex + 1) + finalResult;
            }

            // The integral format is padded on the left with '#' until its placeholders can hold
            // every integral result character. Example: "0-0" against "12345" becomes "###0-0".
            int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
            while ((formatIntegralpart.length() - lengthonNonformatchars) < resultIntegralpart.length()) {
                formatIntegralpart = "#" + formatIntegralpart;
            }
            finalResult = "";
            int index = resultIntegralpart.length() - 1;
            // Walks format and result from the right, so digits fill placeholders from the units
            // position leftward; the built text is reversed afterwards. Example: "00-00" with
            // "1234" builds "43-21", which reverses to "12-34".
            for (int i = formatIntegralpart.length() - 1; i >= 0; i--) {

                // A pattern character preceded by a backslash is printed as itself, and the
                // backslash position is skipped.
                if (formatChars.contains(formatIntegralpart.charAt(i)) && i != 0 && formatIntegralpart.charAt(i - 1) == '\\') {
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                    i--;
                } else if (formatChars.contains(formatIntegralpart.charAt(i)) && index < resultIntegralpart.length() && index >= 0) {
                    finalResult = finalResult + String.valueOf(resultIntegralpart.charAt(index));
                    index--;
                } else if (!formatChars.contains(formatIntegralpart.charAt(i))) {
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(finalResult);
            finalResult = sb.reverse().toString();
            // The merged integral text is joined to the rest of the result, which holds the
            // separator and the merged fraction.
            result = finalResult + result.substring(resultIntegralpart.length());
        } else {
            int expindex = getCharacterIndex(formatvalue, "e");
            // Without interior literals, only the exponent changes: '+' is added if missing and
            // the marker's case follows the format. This applies only when the 'e' found, in
            // either case, is unescaped, not first, and followed by at least two characters.
            if (expindex != -1 && (expindex > 0 && expindex < formatvalue.length() - 2) && (formatvalue.charAt(expindex - 1) != '\\')) {
                int index = result.toLowerCase().indexOf("e");
                char sign = result.charAt(index + 1);
                result = ((sign == '+') || (sign == '-')) ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                result = (formatvalue.charAt(expindex) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
            }
        }

        // Replacing the span within the section keeps the literal text around it: "[0]" with
        // result "5" gives "[5]".
        finalResult = format.replace(formatvalue, result);
        // A doubled backslash leaves one backslash in the output, and every single backslash is
        // removed.
        if (finalResult.contains("\\\\")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < finalResult.length(); i++) {
                if ((finalResult.charAt(i) == '\\') && i < finalResult.length() - 1 && finalResult.charAt(i + 1) == '\\') {
                    i++;
                } else if (finalResult.charAt(i) == '\\')
                    continue;
                sb.append(finalResult.charAt(i));
            }
            finalResult = sb.toString();
        } else if (finalResult.contains("\\")) {
            finalResult = finalResult.replace("\\", "");
        }

        return finalResult;
    }

    /**
     * Counts the characters that are not pattern syntax; backslashes count, while escaped pattern
     * characters do not.
     */
    private static int getLengthOfNonFormatChar(String format) throws Exception {
        ListSupport<Character> formatChars = getSupportedChars();
        for (char c : formatChars) {
            format = format.replace(String.valueOf(c), "");
        }
        return format.length();
    }

    /**
     * Finds the first match not directly after a backslash, searching the lower-cased format so
     * that "e" also finds 'E'. After an escaped hit it searches the remainder and converts the
     * index back. For the format backslash-"0#0", the escaped "0" at 1 leads to a search of "#0",
     * which finds 1, giving 1 + 1 + 1 = 3. An escaped hit within the last two characters gives -1.
     */
    private static int getCharacterIndex(String format, String value) {
        int index = -1;
        index = format.toLowerCase().indexOf(value);
        if (index == -1)
            return index;
        if (index >= 0 && (index == 0 || ((index > 0) && (format.charAt(index - 1) != '\\'))))
            return index;
        else {
            if (index < format.length() - 2) {
                int subindex = getCharacterIndex(format.substring(index + 1), value);
                if (subindex != -1) {
                    index = index + subindex + 1;
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Finds the last match not directly after a backslash. After an escaped hit it searches only
     * the text before the backslash, whose indexes match the original. Example: the format "0",
     * backslash, "0" with "0" gives 0.
     */
    private static int getCharacterLastIndex(String format, String value) {
        int index = -1;
        index = format.toLowerCase().lastIndexOf(value);
        if (index == -1)
            return index;
        if (index == 0 || ((index > 0) && (format.charAt(index - 1) != '\\')))
            return index;
        else {
            if (index > 0) {
                int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
                if (subindex != -1)
                    return subindex;
            }
        }
        return -1;
    }

    public static int compareTo(Float value1, Float value2) {
        // Float.compareTo orders -0.0 below 0.0 and places NaN above every other value, equal to
        // itself.
        return value1.compareTo(value2);
    }

    public static boolean equals(Float value1, Float obj) {
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ. A
        // Float argument selects this overload over the Object one.
        return value1.equals(obj);
    }

    public static boolean equals(Float f1, Object obj) {
        // Equal only when obj is a Float with the same bit pattern; a Double or Integer holding
        // the same number gives false.
        return f1.equals(obj);
    }

    public static int getHashCode(Float value) {
        // Float.hashCode is the value's floatToIntBits, which keeps it consistent with equals
        // above.
        return value.hashCode();
    }

    public static boolean isInfinite(Float f) {
        return Float.isInfinite(f);
    }

    public static Type getType(Float value) {
        // Returns the runtime class, which for a non-null Float is Float.class.
        return value.getClass();
    }

    public static float parse(String s, CultureInfoSupport locale) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance(locale.getLocale());
        Number number = null;
        try {
            // NumberFormat.parse reads from the start and stops at the first character it cannot
            // use, so "12abc" gives 12. Only text with no leading number raises the
            // ParseException, which is rethrown as NumberFormatException.
            number = format.parse(s);
        } catch (ParseException ex) {
            throw new NumberFormatException(ex.getMessage());
        }
        return number.floatValue();
    }

    public static float parse(String s, NumberStyles style, CultureInfoSupport loc) {
        String toParse = s;
        // Each allowance is a bit in the style value; a non-zero AND means the flag is set.
        if (((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trim(toParse,null, true, false);
        }
        if (((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trim(toParse,null, false, true);
        }
        if (((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)) {
            // Without the leading-sign flag, a '+' or '-' in the first position is rejected. An
            // empty string reaches charAt(0), which throws StringIndexOutOfBoundsException.
            if (((toParse.charAt(0) == '+') || (toParse.charAt(0) == '-'))) {
                throw new NumberFormatException("Signs not allowed: " + s);
            }
        }
        float f = 0;
        try {
            // A null culture falls back to the invariant culture's locale.
            f = java.text.NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale(): loc.getLocale()).parse(toParse).floatValue();
        } catch (ParseException ex) {
            // A ParseException is only printed, so unparsable text returns 0 instead of throwing.
            ex.printStackTrace();
        }
        return f;
    }

    public static float parse(String s) {
        // Float.parseFloat trims whitespace and accepts forms such as "NaN", "Infinity" and a
        // trailing 'f' or 'd'; anything else throws NumberFormatException.
        return Float.parseFloat(s);
    }

    public static float parse(String s, NumberStyles style) {
        String toParse = s;
        if (((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trim(toParse,null, true, false);
        }
        if (((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)) {
            toParse = StringSupport.trim(toParse,null, false, true);
        }
        if (((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)) {
            if (((toParse.charAt(0) == '+') || (toParse.charAt(0) == '-'))) {
                throw new NumberFormatException("Signs not allowed: " + s);
            }
        }
        // With the hex flag set, the text goes straight to Float.parseFloat with no culture.
        if (((style.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)) {
            return Float.parseFloat(toParse);
        } else {
            float i = 0;
            try {
                // Without a culture argument, the invariant locale decides the decimal and group
                // separators.
                i = java.text.NumberFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale()).parse(toParse).floatValue();
            } catch (ParseException ex) {
                throw new NumberFormatException("Unable to parse: " + s);
            }
            return i;
        }
    }

    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc, OutSupport<Float> result) {
        String toParse = value;
        // The out value is set to 0 first, so every false return leaves 0 in it.
        result.setValue((float) 0);
        if (value != null && !value.isEmpty()) {
            if (((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)) {
                toParse = StringSupport.trimStart(toParse,null);
            }
            if (((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)) {
                toParse = StringSupport.trimEnd(toParse, null);
            }
            if (((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)) {
                if (((toParse.charAt(0) == '+') || (toParse.charAt(0) == '-'))) {
                    return false;
                }
            }

            try {
                // The text is parsed with NumberFormat, so like parse above it accepts a leading
                // number followed by other text.
                result.setValue(java.text.NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale()).parse(toParse).floatValue());
                return true;
            } catch (ParseException ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean tryParse(String value, OutSupport<Float> result) {
        // Uses NumberStyles.Any with a null culture, which selects the invariant locale in the
        // overload above.
        return tryParse(value, NumberStyles.Any, null, result);
    }

    public static boolean isNegativeInfinity(Float value) {
        // Negative infinity is an infinite value whose sign bit is set.
        return Float.isInfinite(value) && (FloatSupport.getSignBit(value) == 1);
    }

    
    public static boolean isPositiveInfinity(Float value) {
        return Float.isInfinite(value) && (FloatSupport.getSignBit(value) == 0);
    }

    // Returns 1 for a negative sign bit, 0 otherwise
    private static int getSignBit(float f) {
        // The unsigned shift fills with zeros, so the result is 0 or 1; a signed >> would give -1
        // for negatives. Example: negative infinity has bits 0xFF800000, giving 1.
        return Float.floatToIntBits(f) >>> 31;
    }

}
