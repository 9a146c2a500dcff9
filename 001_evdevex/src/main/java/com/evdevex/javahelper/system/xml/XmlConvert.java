/*
 * Every method stands alone and keeps no state. The floating-point writers and readers share the
 * INF, -INF and NaN spellings, so a written value reads back; encodeName and decodeName both rely
 * on isEscape to spot an _xHHHH_ sequence.
 */
package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.FormatException;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Converts values to and from their XML Schema text forms, and encodes names that are not valid
 * XML names.
 */
public class XmlConvert {

    public static String toString(boolean value) {
        return value ? "true" : "false";
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    /**
     * The shortest form that reads back the same value, e.g. "14" or "1.5"; "INF", "-INF", "NaN".
     */
    public static String toString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return special(value);
        // Float.toString gives the shortest digits for the float itself, so 0.1f becomes "0.1"
        // instead of the longer digits of its widened double.
        return plain(Float.toString(value));
    }

    public static String toString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return special(value);
        return plain(Double.toString(value));
    }

    private static String special(double value) {
        return Double.isNaN(value) ? "NaN" : value > 0 ? "INF" : "-INF";
    }

    private static String plain(String text) {
        // BigDecimal drops the exponent and trailing zeros: "1.0E10" gives "10000000000" and
        // "14.0" gives "14".
        String result = new BigDecimal(text).stripTrailingZeros().toPlainString();
        // BigDecimal prints negative zero as "0", so the sign is taken back from the text.
        return result.equals("0") && text.startsWith("-") ? "-0" : result;
    }

    /**
     * The date in a .NET-style custom format; 'T' and 'Z' stand for themselves.
     */
    public static String toString(LocalDateTime value, String format) {
        // Each f becomes S for fraction digits and T and Z are quoted; "yyyy-MM-ddTHH:mm:ss.fff"
        // becomes "yyyy-MM-dd'T'HH:mm:ss.SSS" for DateTimeFormatter.
        String pattern = format.replace('f', 'S').replace("T", "'T'").replace("Z", "'Z'");
        return value.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * "true" or "1" gives true, "false" or "0" false; surrounding white space is ignored.
     */
    public static boolean toBoolean(String s) {
        String value = s.trim();
        if (value.equals("true") || value.equals("1"))
            return true;
        if (value.equals("false") || value.equals("0"))
            return false;
        // Any other text, "True" included since the compare is case-sensitive, throws
        // FormatException.
        throw new FormatException("The string '" + s + "' is not a valid Boolean value.");
    }

    /**
     * An unsigned byte, 0 to 255.
     */
    public static byte toByte(String s) {
        int value = Integer.parseInt(s.trim());
        if (value < 0 || value > 255)
            throw new FormatException("Value was either too large or too small for an unsigned byte.");
        // The cast keeps the low eight bits, so 200 comes back as the signed byte -56.
        return (byte) value;
    }

    public static short toInt16(String s) {
        // These parse the trimmed text, and a value out of range throws NumberFormatException from
        // the JDK parser, not FormatException.
        return Short.parseShort(s.trim());
    }

    public static int toInt32(String s) {
        return Integer.parseInt(s.trim());
    }

    public static long toInt64(String s) {
        return Long.parseLong(s.trim());
    }

    /**
     * "INF", "-INF" and "NaN" as well as decimal and exponent forms.
     */
    public static float toSingle(String s) {
        return (float) toDouble(s);
    }

    public static double toDouble(String s) {
        String value = s.trim();
        if (value.equals("INF"))
            return Double.POSITIVE_INFINITY;
        if (value.equals("-INF"))
            return Double.NEGATIVE_INFINITY;
        if (value.equals("NaN"))
            return Double.NaN;
        return Double.parseDouble(value);
    }

    /**
     * Each character that may not stand at its place in an XML name becomes _xHHHH_ (its UTF-16
     * code in hex), and so does an underscore that starts such a sequence; e.g. "a b" gives
     * "a_x0020_b".
     */
    public static String encodeName(String name) {
        if (name == null || name.isEmpty())
            return name;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only the first character uses the stricter start rule, so "1a" gives "_x0031_a"
            // while "a1" stays as it is.
            boolean valid = i == 0 ? isNameStartChar(c) : isNameChar(c);
            // An underscore is encoded only when the text after it already reads as _xHHHH_, so
            // decodeName cannot misread it; "_x0041_" gives "_x005F_x0041_".
            if (!valid || (c == '_' && isEscape(name, i)))
                sb.append(String.format("_x%04X_", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Turns each _xHHHH_ sequence back into its character.
     */
    public static String decodeName(String name) {
        if (name == null || name.indexOf("_x") < 0)
            return name;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            if (isEscape(name, i)) {
                // The four hex digits give one UTF-16 unit, so a character outside the Basic
                // Multilingual Plane comes back from two sequences, one for each surrogate.
                sb.append((char) Integer.parseInt(name.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(name.charAt(i));
            }
        }
        return sb.toString();
    }

    private static boolean isEscape(String name, int i) {
        // Needs seven characters from i: an underscore, x, four hex digits as Character.digit
        // reads them, and a closing underscore.
        if (i + 7 > name.length() || name.charAt(i) != '_' || name.charAt(i + 1) != 'x' || name.charAt(i + 6) != '_')
            return false;
        for (int j = i + 2; j < i + 6; j++) {
            if (Character.digit(name.charAt(j), 16) < 0)
                return false;
        }
        return true;
    }

    private static boolean isNameStartChar(char c) {
        return Character.isLetter(c) || c == '_' || c == ':';
    }

    private static boolean isNameChar(char c) {
        return isNameStartChar(c) || Character.isDigit(c) || c == '-' || c == '.' || c == '\u00B7'
                || Character.getType(c) == Character.NON_SPACING_MARK || Character.getType(c) == Character.COMBINING_SPACING_MARK;
    }
}
