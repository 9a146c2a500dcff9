/*
 * Converts boxed Java values, strings and a few helper types into primitives, BigDecimal, strings
 * and LocalDateTime; every method is static and there are no fields, so calls share no state. Each
 * object overload tests the runtime type in a chain of instanceof branches, and the first match
 * decides the result. In most object overloads, a value whose class declares getEnumValue is
 * reduced through ObjectSupport.ObjectToPrimitive and passed back into the same method. Failure
 * handling differs by method: some throw, some print to standard error and return zero or null,
 * and most string parsing lets NumberFormatException propagate. The string-with-base overloads
 * parse with the Integer and Long helpers, and the array helpers box or unbox one element at a
 * time.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Base64;

public class ConvertSupport {
    /** 
     * Converts the value of the specified object to a Boolean value.
     * @param value
     * An object
     * @return
     * System.Boolean
     * @exception Exception
     */
    public static boolean toBoolean(Object value) throws Exception {
        // Types with no branch here, such as BigDecimal or any other object, fall through to false
        // at the end.
        if (value instanceof String) {
            // Only the exact lowercase text "true" and the text "1" give true, because equals is
            // case-sensitive; "True", "yes" and "2" all give false.
            if (value.equals("true") == true || value.equals("1") == true) {
                return true;
            } else
                return false;
        } else if (value instanceof Character) {
            // A Character is rejected with an exception rather than read as a digit, so '1' does
            // not give true.
            throw new Exception("Invalid cast from 'Char' to 'Boolean'.");
        } else if (value instanceof java.lang.Byte) {
            // The numeric branches give false only for zero and true for anything else, including
            // negatives such as -1.
            if ((java.lang.Byte) value == 0)
                return false;
            else
                return true;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        }
        else if (value instanceof Double) {
            // NaN is unequal to 0.0, so Double.NaN gives true; -0.0 equals 0.0 and gives false.
            if ((Double) value == 0.0)
                return false;
            else
                return true;
        }
        else if (value instanceof Long) {
            if ((Long) value == 0)
                return false;
            else
                return true;
        } else if (value instanceof Short) {
            if ((Short) value == 0)
                return false;
            else
                return true;
        } else if (value instanceof Integer) {
            if ((Integer) value == 0)
                return false;
            else
                return true;
        } else if (value == null) {
            // A null value fails every instanceof test above, so it reaches this check and gives
            // false without an exception.
            return false;
        }
        else if (value instanceof Float) {
            // The float is widened to double for the comparison, so only 0.0f and -0.0f give
            // false.
            if ((Float) value == 0.0)
                return false;
            else
                return true;
        }
        return false;
    }
    /** 
     * Converts the value of the specified object to a byte value.
     * @param value
     * An object
     * @return
     * System.Byte
     */
    public static byte toByte(Object value) {
        // Numeric input keeps only its low eight bits, so out-of-range numbers wrap instead of
        // failing: a Long of 300 gives 44 (300 - 256). Strings are the one input checked against
        // 0..255.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            return (Byte)value;
        } else if (value instanceof Character) {
            try {
                Character temp = (Character) value;
                return (byte) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        }
        else if (value instanceof Double) {
            try {
                Double temp = (Double) value;
                // A double is narrowed to int first, dropping the fraction, and then to its low
                // eight bits: 300.7 becomes 300 and then 44, 200.0 gives -56, and NaN gives 0.
                return (byte) ((double) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        }
        else if (value instanceof Double) {
            try {
                Double temp = (Double) value;
                return (byte) ((double) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        }
        else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                // Keeps the low eight bits of the long, so 511 gives -1 and -256 gives 0.
                return (byte) ((long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {
            try {
                Short temp = (Short) value;
                return (byte) ((short) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {
            try {
                Integer temp = (Integer) value;
                return (byte) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        }
        else if (value instanceof Float) {
            try {
                Float temp = (Float) value;
                // Uses the same two-step narrowing as the double branch: 255.9f becomes 255, which
                // is stored as -1.
                return (byte) ((float) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof String) {
            int intval;
            try {
                String temp = (String) value;
                // Integer.valueOf throws NumberFormatException for text such as "abc" or "1.5".
                // The catch below prints that message, like the range failure, and returns 0.
                intval = Integer.valueOf(temp);
                // Accepts 0..255 as an unsigned byte and stores it in Java's signed byte. "200"
                // returns -56, while "256" and "-1" return 0.
                if (intval < 0 || intval > 255) {
                    throw new Exception("Value was either too large or too small for an unsigned byte");
                }
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
            return (byte) intval;
        } else if (value == null) {
            // Null gives 0 rather than an exception.
            return 0;
        } else if (value instanceof Object) {
            try {
                // getDeclaredMethod throws NoSuchMethodException when the class itself does not
                // declare getEnumValue, so such an object lands in the catch and gives 0. A
                // getEnumValue inherited from a superclass is not found by this lookup.
                value.getClass().getDeclaredMethod("getEnumValue");
                // The value is replaced by what ObjectSupport.ObjectToPrimitive returns for the
                // hint "byte", and this method converts it again, so the new type picks a branch
                // above.
                value = ObjectSupport.ObjectToPrimitive(value, "byte");
                return toByte(value);
            } catch (Exception e) {
                // Any exception on the reflective path gives 0 without printing anything.
                return 0;
            }
        } else
            return 0;
    }
    /** 
     * Converts the value of the specified object to a Unicode character.
     * @param value
     * An object
     * @return
     * System.Char
     */
    public static char toChar(Object value) throws Exception {
        // Integral types map to the UTF-16 code unit with the same low 16 bits. Boolean, Double,
        // Float, null and strings longer than one character throw instead.
        if (value instanceof Boolean) {
            throw new Exception("Invalid cast from 'Boolean' to 'Char'.");
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (char) temp;
        } else if (value instanceof Character) {
            return ((Character)value);
        } else if (value instanceof Double) {
            throw new Exception("Invalid cast from 'Double' to 'Char'.");
        } else if (value instanceof Float) {
            throw new Exception("Invalid cast from 'Float' to 'Char'.");
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                return ((char) (long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return '\0';
            }
        } else if (value instanceof Short) {
            try {
                Short temp = (Short) value;
                return (char) (short) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return '\0';
            }
        } else if (value instanceof Integer) {
            try {
                Integer temp = (Integer) value;
                return (char) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return '\0';
            }
        } else if (value == null) {
            // Unlike toByte and toBoolean, this method treats null as an error.
            throw new Exception("Cannot convert a null reference to a Char.");
        } else if (value instanceof String) {
            String temp = (String) value;
            // Only strings of length 0 or 1 pass this test. An empty string then reaches
            // charAt(0), which throws StringIndexOutOfBoundsException.
            if (temp.length() > 1) {
                throw new Exception(temp + "is not in the correct format for conversion to a Char.");
            }
            return temp.charAt(0);
        } else if (value instanceof Object) {
            try {
                // An object whose class declares getEnumValue is reduced by
                // ObjectSupport.ObjectToPrimitive with no type hint, and the result is converted
                // again.
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toChar(value);
            } catch (Exception e) {
                // This catch also takes exceptions from the recursive call, so an enum-like value
                // that reduces to a Boolean gives '\0' here instead of throwing. Objects without
                // getEnumValue, such as BigDecimal, also give '\0'.
                return '\0';
            }
        } else
            return '\0';
    }
    /**
     * Converts the value of the specified object to a double-precision floating point number.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToDouble overload.
     * @return
     * System.Double
     * @exception Exception
     */
    public static double toDouble(Object value) throws Exception {
        // Byte, Short, Integer and Float widen exactly. A Long beyond 2^53 is rounded to the
        // nearest double, so 9007199254740993 gives 9007199254740992.0.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (double) temp;
        } else if (value instanceof Character) {
            // A Character is rejected rather than read as its numeric code.
            throw new Exception("Invalid cast from 'Character' to 'Double'.");
        } else if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                return (double) (long) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {
            try {
                Short temp = (Short) value;
                return (double) (short) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {
            try {
                Integer temp = (Integer) value;
                return (double) (int) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof String) {
            // Double.valueOf accepts forms such as "1e3", "-0.5" and "NaN" and ignores surrounding
            // whitespace. It throws NumberFormatException for text it cannot read, and that
            // exception is not caught here.
            Double temp = Double.valueOf((String) value);
            return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal.doubleValue rounds to the nearest double and gives Infinity for values
            // beyond the double range.
            return (_bigDecimal.doubleValue());
        } else if (value instanceof Float) {
            float temp = (Float) value;
            return (double) temp;
        } else if (value instanceof ULongSupport) {
            // A ULongSupport value supplies its own double value.
            return ((ULongSupport) value).doubleValue();
        } else if (value instanceof Object) {
            try {
                // Uses the same getEnumValue reduction as toChar; if the method is absent or any
                // step fails, the result is 0.
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toDouble(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Every non-null value matched the Object branch above, so only null reaches this line,
        // and it gives 0.
        return 0;
    }
    /** 
     * Converts the value of the specified object to a 16-bit signed integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToInt16 overload.
     * @return
     * System.Int16
     */
    public static short toInt16(Object value) {
        // Integral input keeps its low 16 bits with no range check, and doubles and floats are
        // truncated to int first. Text goes through Short.valueOf and must already fit
        // -32768..32767.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (short) temp;
        } else if (value instanceof Character) {

            try {
                Character temp = (Character) value;
                return (short) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            Double temp = (Double) value;
            // The double is narrowed to int, dropping the fraction, and then to 16 bits: 70000.9
            // becomes 70000 and then 4464 (70000 - 65536), and -1.9 gives -1.
            return (short) ((double) temp);
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                // Keeps the low 16 bits of the long: 65537 gives 1.
                return (short) ((long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                return (short) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                Integer temp = (Integer) value;
                return (short) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            Float temp = (Float) value;
            return (short) ((float) temp);
        } else if (value instanceof String) {
            // Short.valueOf throws NumberFormatException for "40000", "1.5" or non-numeric text,
            // and the exception propagates to the caller.
            Short temp = Short.valueOf((String) value);
            return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // shortValue drops the fraction and keeps the low 16 bits, so 65537.8 gives 1.
            return (_bigDecimal.shortValue());
        } else if (value instanceof ULongSupport) {
            // A ULongSupport value supplies its own short value.
            return ((ULongSupport) value).shortValue();
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toInt16(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 16-bit signed integer.
     */
    public static short toInt16(String value, int fromBase) throws Exception {
        // Base 10 is parsed signed within -32768..32767, so "-5" gives -5. Other bases are parsed
        // unsigned and cut to 16 bits, so "FFFF" in base 16 gives -1 and "7FFF" gives 32767.
        int intValue = fromBase == 10 ? Short.parseShort(value) & 0xFFFF : Integer.parseUnsignedInt(value, fromBase);
        // For base 10, intValue has already been masked to 0..65535, and this cast restores the
        // sign: a parsed -5 is masked to 65531 and comes back as -5.
        short shortValue = (short) intValue;
        // The comparison is unsigned because parseUnsignedInt returns values of 2^31 and above as
        // negative ints. "FFFFFFFF" in base 16 is -1 as an int and would pass a signed test, but
        // unsigned it exceeds 0xFFFF and throws. "10000" in base 16 (65536) also throws, and
        // parseUnsignedInt rejects a leading minus sign with NumberFormatException. Base 10 cannot
        // fail here because the mask keeps it within 0xFFFF.
        if (Integer.compareUnsigned(intValue, 0xFFFF) > 0)
            throw new Exception("Value was either too large or too small for an signed Int16");
        else
            return shortValue;
    }
    /** 
     * Converts the value of the specified object to a 32-bit signed integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToInt32 overload.
     * @return
     * System.Int32
     */
    public static int toInt32(Object value) {
        // Integral types wrap to their low 32 bits, while doubles and floats saturate at the int
        // range.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (int) temp;
        } else if (value instanceof Character) {
            try {
                Character temp = (Character) value;
                // A char widens to its code, 0..65535, with no change of sign.
                return (int) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            Double temp = (Double) value;
            // Casting a double to int truncates toward zero and saturates: 2.9 gives 2, -2.9 gives
            // -2, 3e9 gives 2147483647, and NaN gives 0.
            return (int) ((double) temp);
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                // Keeps the low 32 bits of the long: 4294967297 (2^32 + 1) gives 1.
                return (int) ((long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                return (int) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                int temp = (int) value;
                return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            Float temp = (Float) value;
            return (int) ((float) temp);
        } else if (value instanceof String) {
            // Integer.valueOf accepts only base-10 integers with an optional sign. "1.0", an empty
            // string, or an overflowing value such as "3000000000" throws NumberFormatException,
            // which is not caught here.
            Integer temp = Integer.valueOf((String) value);

            return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal.intValue drops the fraction and keeps the low 32 bits.
            return (_bigDecimal.intValue());
        } else if (value instanceof ULongSupport) {
            // A ULongSupport value supplies its own int value.
            return ((ULongSupport) value).intValue();
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toInt32(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    /** 
     * Converts the value of the specified object to a 64-bit signed integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToInt64 overload.
     * @return
     * System.Int64
     */
    public static long toInt64(Object value) {
        // There is no ULongSupport branch in this method, so such a value goes to the reflective
        // branch at the end.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (long) temp;
        } else if (value instanceof Character) {
            try {
                Character temp = (Character) value;
                // A char widens to its code, 0..65535.
                return (long) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            Double temp = (Double) value;
            // Truncates toward zero and saturates at the long range: 1e19 gives
            // 9223372036854775807, and NaN gives 0.
            return (long) ((double) temp);
        } else if (value instanceof Long) {
            try {
                long temp = (long) value;
                return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                return (long) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                Integer temp = (Integer) value;
                return (long) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            Float temp = (Float) value;
            return (long) ((float) temp);
        } else if (value instanceof String) {
            // Long.valueOf throws NumberFormatException for non-integer or out-of-range text, and
            // it is not caught.
            Long temp = Long.valueOf((String) value);

            return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal.longValue drops the fraction and keeps the low 64 bits.
            return (_bigDecimal.longValue());
        } else if (value instanceof Object) {
            try {
                // A class that declares getEnumValue is reduced and converted again; if the method
                // is absent or any step fails, the result is 0.
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toInt64(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    /** 
     * Converts the value of the specified object to a single-precision floating point number.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToSingle overload.
     * @return
     * System.Single
     */
    public static float toSingle(Object value) throws Exception {
        // Doubles are rounded to float precision, and integral values above 2^24 may lose their
        // last digits: an Integer of 16777217 gives 16777216.0f.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            return (float) temp;
        } else if (value instanceof Character) {
            // A Character is rejected rather than read as its numeric code.
            throw new Exception("Invalid cast from 'Char' to 'Float'.");
        } else if (value instanceof Double) {
            Double temp = (Double) value;
            // A double beyond the float range becomes Infinity, for example 1e39, and very small
            // magnitudes can underflow to 0.
            return (float) ((double) temp);
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                return (float) (long) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                return (float) temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                Integer temp = (Integer) value;
                return (float) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            float temp = (float) value;
            return (temp);
        } else if (value instanceof String) {
            // Float.valueOf throws NumberFormatException for unreadable text, and it propagates to
            // the caller.
            Float temp = Float.valueOf((String) value);
            return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal.floatValue rounds to the nearest float.
            return (_bigDecimal.floatValue());
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toSingle(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    /** 
     * Converts the value of the specified object to its equivalent string representation.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToString overload.
     * @return
     * System.String
     */
    public static String toString(Object value) {
        // Produces Java's own text for each boxed type. Null gives an empty string rather than
        // "null".
        if (value instanceof Boolean) {
            return String.valueOf(value);
        } else if (value instanceof Byte) {
            Byte b = ((Byte) value).byteValue();
            // Bytes print as signed numbers, so a byte holding 200 as an unsigned value prints as
            // "-56".
            return Byte.toString(b);
        } else if (value instanceof Character) {

            try {
                return String.valueOf(value);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Double) {
            // Doubles use Java's Double.toString form, so 1.0 prints as "1.0" and 1e10 as
            // "1.0E10".
            return String.valueOf(value);
        } else if (value instanceof Long) {
            try {
                return String.valueOf(value);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Short) {

            try {
                return String.valueOf(value);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Integer) {

            try {
                return String.valueOf(value);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Float) {
            return String.valueOf(value);
        } else if (value instanceof String) {
            String temp = String.valueOf(value);

            // A String comes back with the same content.
            return temp.toString();
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal.toString can use exponent form, for example "1E+3" for a value with scale
            // -3.
            return (_bigDecimal.toString());

        } else if (value instanceof Object) {
            // Any other object uses its own toString.
            return value.toString();
        }
        // Only null reaches this line.
        return "";
    }
    /**
     * Converts the value of the specified object to an 8-bit signed integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToSByte overload.
     * @return
     * System.SByte
     */
    public static Byte toSbyte(Object value) {
        // Follows the same branch order as toByte but returns a boxed Byte. A catch that fires in
        // this method does not return, so control continues to the final return 0.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            return (Byte)value;
        } else if (value instanceof Character) {
            try {
                Character temp = (Character) value;
                return (byte) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        }
        else if (value instanceof Double) {
            try {
                Double temp = (Double) value;
                // Narrows from double to int and then to the low eight bits: 130.5 becomes 130 and
                // then -126.
                return (byte) ((double) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        }
        else if (value instanceof Double) {
            try {
                Double temp = (Double) value;
                return (byte) ((double) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        }
        else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                return (byte) ((long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        } else if (value instanceof Short) {
            try {
                Short temp = (Short) value;
                return (byte) ((short) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        } else if (value instanceof Integer) {
            try {
                Integer temp = (Integer) value;
                return (byte) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        }
        else if (value instanceof Float) {
            try {
                Float temp = (Float) value;
                return (byte) ((float) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        } else if (value instanceof String) {
            try {
                String temp = (String) value;
                // Byte.valueOf accepts only -128..127, so "200" fails here and falls through to 0,
                // while toByte gives -56 for the same text.
                return Byte.valueOf(temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
            }
        } else if (value == null) {
            // Null gives 0 rather than an exception.
            return 0;
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                // Reduced with the hint "byte", as in toByte, and then converted again by this
                // method.
                value = ObjectSupport.ObjectToPrimitive(value, "byte");
                return toSbyte(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Reached only after one of the catch blocks above has printed its message.
        return 0;
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 8-bit signed integer.
     */
    public static Byte toSByte(String value, int base) throws Exception {
        // Base 10 is parsed signed and must fit -128..127, so "-5" gives -5 and "200" throws. Other
        // bases are parsed unsigned, and any value up to 255 wraps into a signed byte: "FF" in
        // base 16 gives -1 and "80" gives -128. Anything above 255 reaches the -128..127 check and
        // throws, for example "100" in base 16, which is 256.
        int intval = base == 10 ? Integer.parseInt(value) : Integer.parseUnsignedInt(value, base);
        if (base == 10 || intval > 255) {
            if (intval < -128 || intval > 127)
                throw new Exception("Value was either too large or too small for an signed byte");
            else
                return (byte) intval;
        } else {
            return (byte) intval;
        }
    }
    /**
     * Converts the value of the specified object to an 128-bit decimal number.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToDecimal overload.
     * @return
     * System.Decimal
     * @exception Exception
     */
    public static BigDecimal toDecimal(Object value) throws Exception {
        // Integral and boolean input converts exactly. The catch blocks and the reflective branch
        // give null rather than zero, so callers must allow a null result.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return  (BigDecimal.valueOf(1));
            else
                return (BigDecimal.valueOf(0));
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            // The byte widens to long before BigDecimal.valueOf is called, giving a scale of 0.
            return BigDecimal.valueOf(temp);
        } else if (value instanceof Character) {
            throw new Exception("Invalid cast from 'Character' to 'Double'.");
        } else if (value instanceof Double) {
            double temp = (Double) value;
            // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 gives exactly 0.1
            // rather than the long binary expansion that new BigDecimal(0.1) would give.
            return BigDecimal.valueOf(temp);
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                return BigDecimal.valueOf(temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return null;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                return BigDecimal.valueOf(temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return null;
            }
        } else if (value instanceof Integer) {

            try {
                Integer temp = (Integer) value;
                return BigDecimal.valueOf(temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return null;
            }
        } else if (value instanceof String) {
            // The BigDecimal(String) constructor accepts forms such as "1.50", which keeps scale
            // 2, and "1E3". It throws NumberFormatException for any other text.
            BigDecimal temp = new BigDecimal((String) value);

            return temp;
        } else if (value instanceof BigDecimal) {
            // Returns the same instance it was given.
            return ((BigDecimal) value);
        } else if (value instanceof Float) {
            float temp = (Float) value;
            // BigDecimal.valueOf has no float overload, so the float widens to double first: 0.1f
            // gives 0.10000000149011612.
            return BigDecimal.valueOf(temp);
        } else if (value == null) {
            // Null maps to null.
            return null;
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toDecimal(value);
            } catch (Exception e) {
                // Any failure on the reflective path gives null.
                return null;
            }
        } else
            return null;
    }
    /** 
     * Converts the value of the specified object to a 16-bit unsigned integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToUInt16 overload.
     * @return
     * System.UInt16
     */
    public static short toUInt16(Object value) {
        // Returns the unsigned 16-bit value inside a Java short, so results above 32767 read as
        // negative: 40000 comes back as -25536. Negative input gives 0 rather than wrapping.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            byte temp = (Byte) value;
            // A negative byte skips this return and falls through to the final return 0.
            if (temp >= 0) {
                return (short) temp;
            }
        } else if (value instanceof Character) {
            try {
                Character temp = (Character) value;
                if (temp < 0) {
                    return 0;
                }
                return (short) ((char) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            Double temp = (Double) value;
            // Negative doubles and NaN fall through to 0. Other doubles are narrowed through int,
            // so 40000.0 gives -25536 and 70000.0 gives 4464.
            if (temp >= 0) {
                return (short) ((double) temp);
            }
        } else if (value instanceof Long) {
            try {
                Long temp = (Long) value;
                if (temp < 0) {
                    return 0;
                }
                // A non-negative long keeps its low 16 bits: 65536 gives 0, and 65535 gives -1.
                return (short) ((long) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                Short temp = (Short) value;
                // Negative shorts give 0, so a short that already holds the bit pattern of an
                // unsigned value above 32767 also gives 0.
                if (temp < 0)
                    return 0;
                else
                    return temp;

            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                Integer temp = (Integer) value;
                if (temp < 0) {
                    return 0;
                }
                return (short) ((int) temp);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            Float temp = (Float) value;
            if (temp >= 0) {
                return (short) ((float) temp);
            }
        } else if (value instanceof String) {
            // Short.valueOf limits text to -32768..32767, so "40000" throws NumberFormatException.
            // Negative text falls through to 0.
            Short temp = Short.valueOf((String) value);
            if (temp >= 0) {

                return temp;
            }
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // Takes the low 16 bits of the integer part, and a negative result falls through to 0.
            if (_bigDecimal.shortValue() >= 0)
                return (_bigDecimal.shortValue());
        } else if (value instanceof Object) {
            try {
                // ULongSupport has no branch in this method, so it also comes here. A class that
                // declares getEnumValue is reduced and converted again, and everything else gives
                // 0.
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
                return toUInt16(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Reached by null and by negative or NaN input in the Byte, Double, Float, String and
        // BigDecimal branches.
        return 0;
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 16-bit unsigned integer.
     */
    public static int toUInt16(String value, int fromBase) throws Exception {
        // Integer.parseInt takes an optional sign followed by digits of fromBase. "FFFF" in base
        // 16 gives 65535; "-1" gives -1 and fails the check below, as does "10000" in base 16
        // (65536).
        int shortValue = Integer.parseInt(value, fromBase);
        if (shortValue < 0 || shortValue > 65535)
            throw new Exception("Value was either too large or too small for an unsigned Int16");
        // Returned as an int, so the whole 0..65535 range stays positive, unlike the short that
        // the object overload returns.
        return shortValue;
    }
    /**
     * Converts the value of the specified object to a 32-bit unsigned integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToUInt32 overload.
     * @return
     * System.UInt32
     * @exception Exception
     */
    public static long toUInt32(Object value) throws Exception {
        // Negative input is mapped into 0..4294967295 by masking its two's-complement value with
        // 0xffffffff, so -1 gives 4294967295 and -2 gives 4294967294. Non-negative values are
        // returned as they are, so a Long of 5000000000 stays 5000000000.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            // Byte.toUnsignedLong already maps the byte to 0..255, so a byte of -1 gives 255 here,
            // whereas a Short or Integer of -1 gives 4294967295.
            long temp = Byte.toUnsignedLong((Byte) value);
            if (temp < 0)
                return (temp & 0xffffffffL);
            else
                return temp;
        } else if (value instanceof Character) {
            try {
                Character temp1 = (Character) value;
                long temp = (long) ((char) temp1);
                if (temp < 0)
                    return (temp & 0xffffffffL);
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            // The double is truncated toward zero first: -1.5 becomes -1 and then 4294967295, and
            // 3.9 becomes 3.
            long temp = (long) ((Double) value).doubleValue();
            if (temp < 0)
                return (temp & 0xffffffffL);
            else
                return temp;
        } else if (value instanceof Long) {
            try {
                long temp = (Long) value;
                // Long.MIN_VALUE has all-zero low 32 bits, so it gives 0.
                if (temp < 0)
                    return (temp & 0xffffffffL);
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                long temp = (long) ((Short) value).shortValue();
                if (temp < 0)
                    return (temp & 0xffffffffL);
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {
            try {
                long temp = (long) ((Integer) value).intValue();
                if (temp < 0)
                    return (temp & 0xffffffffL);
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            long temp = (long) ((Float) value).floatValue();
            if (temp < 0)
                return (temp & 0xffffffffL);
            else
                return temp;
        } else if (value instanceof String) {

            // Long.valueOf reads signed base-10 text and throws NumberFormatException for anything
            // else; "-1" gives 4294967295.
            long temp = Long.valueOf((String) value);
            if (temp < 0)
                return (temp & 0xffffffffL);
            else
                return temp;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // Takes the integer part as a long and masks it when it is negative.
            if (_bigDecimal.longValue() < 0)
                return (_bigDecimal.longValue() & 0xffffffffL);
            else
                return (_bigDecimal.longValue());
        } else if (value instanceof Object) {
            try {
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
               // The reduced value is converted again. If getEnumValue is absent or any step
               // fails, the result is 0.
               return  toUInt32(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    /**
     * Converts the value of the specified object to a 64-bit unsigned integer.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToUInt64 overload.
     * @return
     * System.UInt64
     */
    public static long toUInt64(Object value) {
        // Unlike toUInt32, this method clamps negative input to 0 instead of masking it, so -1
        // gives 0. Results stay within the signed long range.
        if (value instanceof Boolean) {
            if ((Boolean) value)
                return 1;
            else
                return 0;
        } else if (value instanceof Byte) {
            long temp = (long) ((Byte) value).byteValue();
            if (temp < 0) {
                return 0;
            }
            return temp;
        } else if (value instanceof Character) {
            try {
                long temp1 = (long) ((Character) value).charValue();
                if (temp1 < 0)
                    return 0;
                else
                    return temp1;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Double) {
            // Casting a double to long truncates and saturates: 1e19 gives 9223372036854775807,
            // -0.5 gives 0, and NaN gives 0.
            long temp = (long) (double) (Double) value;
            if (temp < 0)
                return 0;
            else
                return temp;
        } else if (value instanceof Long) {
            try {
                long temp = (Long) value;
                if (temp < 0)
                    return 0;
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Short) {

            try {
                long temp = (long) ((Short) value).shortValue();
                if (temp < 0)
                    return 0;
                else
                    return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Integer) {

            try {
                long temp = (long) ((Integer) value).intValue();
                if (temp < 0) {

                    return 0;
                }
                return temp;
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return 0;
            }
        } else if (value instanceof Float) {
            long temp = (long) (float) (Float) value;
            if (temp < 0)
                return 0;
            else
                return (temp);
        } else if (value instanceof String) {

            // Long.valueOf caps text at 9223372036854775807, so "18446744073709551615" throws
            // NumberFormatException. Negative text gives 0.
            long temp = Long.valueOf((String) value);
            if (temp >= 0)
                return temp;
            else
                return 0;
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // A negative integer part gives 0. A value such as -0.5 has integer part 0, so it also
            // gives 0.
            if (_bigDecimal.longValue() < 0)
                return 0;
            else
                return (_bigDecimal.longValue());
        } else if (value instanceof Object) {
            try {
                // A class that declares getEnumValue is reduced and converted again; if the method
                // is absent or any step fails, the result is 0.
                value.getClass().getDeclaredMethod("getEnumValue");
                value = ObjectSupport.ObjectToPrimitive(value, null);
            return toUInt64(value);
            } catch (Exception e) {
                return 0;
            }
        }
        // Only null reaches this line, and it gives 0.
        return 0;
    }
    public static long toUInt64(String value, int base) {

        try {
            // The signed parse runs first, so "-5" gives -5 and "7FFFFFFFFFFFFFFF" in base 16
            // gives Long.MAX_VALUE.
            return Long.parseLong(value, base);
        } catch (Exception ex) {
            // Text beyond the signed range is parsed again as unsigned: "FFFFFFFFFFFFFFFF" in base
            // 16 gives -1 as a long, the bit pattern of 2^64 - 1. If the text is invalid for both
            // parses, this second parse throws NumberFormatException and it propagates.
            return Long.parseUnsignedLong(value, base);
        }
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 8-bit unsigned integer.
     */
    public static byte toByte(String value, int base) throws Exception {
        // Integer.valueOf reads an optional sign and digits of base, so "FF" in base 16 gives 255,
        // which the cast below stores as -1. "100" in base 16 (256) throws, and so does "-1".
        int intval = Integer.valueOf(value, base);
        if (intval < 0 || intval > 255) {
            throw new Exception("Value was either too large or too small for an unsigned byte");
        } else {
            return (byte) intval;
        }
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 32-bit signed integer.
     */
    public static int toInt32(String value, int base) {

        try {
            // The signed parse handles text such as "-5" and values up to Integer.MAX_VALUE.
            return Integer.parseInt(value, base);
        } catch (Exception ex) {
            // Text past the signed range is read as unsigned 32 bits: "FFFFFFFF" in base 16 gives
            // -1, and "80000000" gives Integer.MIN_VALUE. If this parse also fails, its
            // NumberFormatException propagates.
            return Integer.parseUnsignedInt(value, base);
        }
    }
    /** 
     * Converts the string representation of a number to an equivalent 32-bit signed integer, using the specified formatting information.
     * @param value
     * String
     * @param provider
     * IFormatProviderSupport
     * @return
     * int
     * @exception Exception
     */
    public static int toInt32(String value, IFormatProviderSupport provider) throws Exception {
        // Null text gives 0 instead of reaching the parser.
        if (value == null) {
            return 0;
        } else {
            // Int32Support.parse does the parsing with the integer number style and the provider's
            // formatting, and its exceptions propagate.
            return Int32Support.parse(value, NumberStyles.Integer, provider);
        }
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 32-bit unsigned integer.
     */
    public static long toUInt32(String value, int base) {

        // parseUnsignedLong rejects a leading minus sign with NumberFormatException; "FFFFFFFF" in
        // base 16 gives 4294967295.
        return Long.parseUnsignedLong(value, base);
    }
    /**
     * Converts the string representation of a number in a specified base to an equivalent 64-bit signed integer.
     */
    public static long toInt64(String value, int base) {

        // Base 10 is parsed signed, so "-5" gives -5. Other bases are parsed unsigned over the full
        // 64-bit range: "FFFFFFFFFFFFFFFF" in base 16 comes back as -1.
        return base == 10 ? Long.parseLong(value, base) : Long.parseUnsignedLong(value, base);
    }
    /** 
     * Converts the specified string, which encodes binary data as base-64 digits, to an equivalent 8-bit unsigned integer array.
     * @param value
     * The string to convert.
     * @return
     * System.Byte[]
     */
    public static byte[] fromBase64String(String value) {
        // Uses the basic Base64 alphabet, so line breaks or any other character outside the
        // alphabet make decode throw IllegalArgumentException.
        return Base64.getDecoder().decode(value);
    }
    /** 
     * Converts the value of an array of 8-bit unsigned integers to its equivalent string representation encoded with base 64 digits.
     * @param value
     * Byte[]
     * @return
     * String
     */
    public static String toBase64String(byte[] value) {
        // Encodes with the basic alphabet and '=' padding and adds no line breaks. Every three
        // bytes become four characters, so a five-byte array gives eight characters ending in one
        // '='.
        return Base64.getEncoder().encodeToString(value);
    }
    public static DateTimeSupport toDateTime(DateTimeSupport value) {
        // Returns the same object it receives.
        return value;
    }

    /**
     * Converts the value of the specified object to DateTime.
     *
     * @param value    value
     * @returns A DateTime object.
     */
    public static LocalDateTime toDateTime(Object value) throws Exception {

        // Null maps to DateTimeSupport.MINVALUE here, whereas the String overload maps null to the
        // current time. Because this check runs first, a null never reaches that overload from
        // this method.
        if (value == null) {
            return DateTimeSupport.MINVALUE;
        }
        if (value instanceof String) {
            // The cast makes the compiler choose the String overload; without it, the call would
            // resolve to this same method and recurse.
            return toDateTime((String) value);
        } else if (value instanceof LocalDateTime) {
            // Builds a new LocalDateTime from the date and time parts, which is equal to the
            // input.
            return LocalDateTime.of(((LocalDateTime) value).toLocalDate(), ((LocalDateTime) value).toLocalTime());
        } else {
            // Any other type throws a plain Exception.
            throw new Exception("Invalid cast");
        }
    }

    public static LocalDateTime toDateTime(String value) {
        // A null string gives LocalDateTime.now(), so the result changes from call to call. Any
        // other text is parsed by DateTimeSupport.parse.
        if (value == null) {
            return LocalDateTime.now();
        } else
            return DateTimeSupport.parse(value);
    }

    public static LocalDateTime toDateTime(String value, CultureInfoSupport provider) {
        // The provider is not consulted, so the result matches toDateTime(String).
        if (value == null) {
            return LocalDateTime.now();
        } else
            return DateTimeSupport.parse(value);
    }

    /**
     * Converts the value of the specified DateTime object to its equivalent string representation, using the specified culture-specific format information.
     *
     * @param value    value
     * @param provider provider
     * @returns The string representation.
     */
    public static String toString(LocalDateTime value, IFormatProviderSupport provider) throws Exception {
        // DateTimeSupport.toString does the formatting, using the provider.
        return DateTimeSupport.toString(value, provider);
    }


    /**
     * Converts the value of an integral object to its equivalent string representation in a specified base.
     *
     * @param value
     * @param toBase
     * @return String
     */
    public static String toString(Object value, int toBase) {
        // Bases 2, 8 and 16 print the two's-complement bits with no sign, while other bases print
        // a signed number. An Integer of -1 gives thirty-two '1' digits in base 2 and "ffffffff"
        // in base 16, but "-1" in base 10.
        if (value instanceof Integer) {
            if (toBase == 2) {
                return Integer.toBinaryString((Integer)value);
            } else if (toBase == 8) {
                return Integer.toOctalString((Integer) value);
            } else if (toBase == 16) {
                return Integer.toHexString((Integer) value);
            } else {
                // Integer.toString falls back to base 10 when toBase is outside 2..36.
                return Integer.toString((Integer) value, toBase);
            }
        } else if (value instanceof Short) {
            if (toBase == 2) {
                // The short is widened to int with sign extension, so a Short of -1 prints 32
                // bits: "ffffffff" in base 16.
                return Integer.toBinaryString((Short) value);
            } else if (toBase == 8) {
                return Integer.toOctalString((Short) value);
            } else if (toBase == 16) {
                return Integer.toHexString((Short) value);
            } else {
                return Integer.toString((Short) value, toBase);
            }
        } else if (value instanceof Long) {
            if (toBase == 2) {
                // Longs print their 64-bit pattern, so -1 gives sixteen 'f' digits in base 16.
                return Long.toBinaryString((Long)value);
            } else if (toBase == 8) {
                return Long.toOctalString((Long)value);
            } else if (toBase == 16) {
                return Long.toHexString((long)value);
            } else {
                return Long.toString((long)value,toBase);
            }
            }
        else if (value instanceof Byte) {
            if (toBase == 2) {
                // The byte is masked to 0..255 and left-padded with zeros to eight digits: 5 gives
                // "00000101", and -1 gives "11111111".
                return String.format("%8s", Integer.toBinaryString((Byte) value & 0xFF)).replace(' ', '0');
            } else if (toBase == 8) {
                // The padding that format adds is trimmed off again, so octal and hex come out
                // unpadded: 255 gives "377" and "ff", and 8 gives "10" and "8".
                return String.format("%16s", Integer.toOctalString((Byte) value & 0xFF)).trim();
            } else if (toBase == 16) {
                return String.format("%24s", Integer.toHexString((Byte) value & 0xFF)).trim();
            }
        }
        // Bytes in other bases, and any type other than Integer, Short, Long and Byte, give an
        // empty string.
        return "";
    }
    /** 
     * Converts the value of the specified object to its equivalent string representation using the specified culture-specific formatting information.
     * @param value
     * The value to convert. Any type supported by the Convert class may be passed in this parameter in a call to the correct ToString overload.
     * @return
     * System.String
     */
    public static String toString(Object value, IFormatProviderSupport provider) throws Exception {
        // Each boxed numeric type is formatted by its matching Support class with the provider.
        // Null and unlisted types give an empty string.
        if (value instanceof Boolean) {
            // Booleans are formatted with the current culture rather than the provider argument.
            return BooleanSupport.toString((Boolean)value,CultureInfoSupport.getCurrentCulture());
        } else if (value instanceof Byte) {
            Byte b = ((Byte) value).byteValue();
            return ByteSupport.toString(b.byteValue(), provider);
        } else if (value instanceof Character) {
            try {
                // Characters ignore the provider.
                return String.valueOf(value);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Double) {
            // Doubles are formatted by DoubleSupport using the provider; exceptions from it
            // propagate, since this branch has no catch.
            return DoubleSupport.toString((double) ((Double) value), provider);
        } else if (value instanceof Long) {
            try {
                return Int64Support.toString((long) ((Long) value), provider);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Short) {
            try {
                return Int16Support.toString((short) ((Short) value), provider);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Integer) {
            try {
                return Int32Support.toString((int) ((Integer) value), provider);
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage());
                return "";
            }
        } else if (value instanceof Float) {
            // Floats are formatted by FloatSupport using the provider, with no catch around the
            // call.
            return FloatSupport.toString((float) (Float) value, provider);
        } else if (value instanceof String) {
            String temp = String.valueOf(value);
            return temp.toString();
        } else if (value instanceof BigDecimal) {
            BigDecimal _bigDecimal = (BigDecimal) value;
            // BigDecimal ignores the provider and uses BigDecimal.toString.
            return (_bigDecimal.toString());
        }
        return "";

    }
    /**
     * Unboxes each element into a new array of the same length. A null element throws
     * NullPointerException at its index, and a null array throws before the loop begins.
     */
    public static int[] tointArray(Integer[] array){
        int[] intArray = new int[array.length];

        for (int i = 0; i < array.length; i++) {
            intArray[i] = array[i];
        }

        return intArray;
    }
    /**
     * Boxes each element into a new array of the same length, and an empty input gives an empty
     * array.
     */
    public static Integer[] toIntegerArray(int[] array){
        Integer[] IntegerArray = new Integer[array.length];

        for (int i = 0; i < array.length; i++) {
            IntegerArray[i] = array[i];
        }

        return IntegerArray;
    }
    /**
     * Unboxes each Float element; a null element throws NullPointerException.
     */
    public static float[] tofloatArray(Float[] array){
        float[] floatArray = new float[array.length];

        for (int i = 0; i < array.length; i++) {
            floatArray[i] = array[i];
        }

        return floatArray;
    }
    /**
     * Boxes each float, filling every slot of the new array.
     */
    public static Float[] toFloatArray(float[] array){
        Float[] FloatArray = new Float[array.length];

        for (int i = 0; i < array.length; i++) {
            FloatArray[i] = array[i];
        }

        return FloatArray;
    }
    /**
     * Unboxes each Short element; a null element throws NullPointerException.
     */
    public static short[] toshortArray(Short[] array){
        short[] shortArray = new short[array.length];

        for (int i = 0; i < array.length; i++) {
            shortArray[i] = array[i];
        }

        return shortArray;
    }
    /**
     * Boxes each short into a new array of the same length.
     */
    public static Short[] toShortArray(short[] array){
        Short[] ShortArray = new Short[array.length];

        for (int i = 0; i < array.length; i++) {
            ShortArray[i] = array[i];
        }

        return ShortArray;
    }
    /**
     * Unboxes each Byte element; a null element throws NullPointerException.
     */
    public static byte[] tobyteArray(Byte[] array){
        byte[] byteArray = new byte[array.length];

        for (int i = 0; i < array.length; i++) {
            byteArray[i] = array[i];
        }

        return byteArray;
    }
    /**
     * Boxes each byte, keeping its signed value, so -1 stays -1.
     */
    public static Byte[] toByteArray(byte[] array){
        Byte[] ByteArray = new Byte[array.length];

        for (int i = 0; i < array.length; i++) {
            ByteArray[i] = array[i];
        }

        return ByteArray;
    }
    /**
     * Unboxes each Character element; a null element throws NullPointerException.
     */
    public static char[] tocharArray(Character[] array){
        char[] charArray = new char[array.length];

        for (int i = 0; i < array.length; i++) {
            charArray[i] = array[i];
        }

        return charArray;
    }
    /**
     * Boxes each char into a new array of the same length.
     */
    public static Character[] toCharacterArray(char[] array){
        Character[] CharacterArray = new Character[array.length];

        for (int i = 0; i < array.length; i++) {
            CharacterArray[i] = array[i];
        }

        return CharacterArray;
    }
    /**
     * Unboxes each Double element; a null element throws NullPointerException.
     */
    public static double[] todoubleArray(Double[] array){
        double[] doubleArray = new double[array.length];

        for (int i = 0; i < array.length; i++) {
            doubleArray[i] = array[i];
        }

        return doubleArray;
    }
    /**
     * Boxes each double, keeping NaN and infinities as they are.
     */
    public static Double[] toDoubleArray(double[] array){
        Double[] DoubleArray = new Double[array.length];

        for (int i = 0; i < array.length; i++) {
            DoubleArray[i] = array[i];
        }

        return DoubleArray;
    }
    /**
     * Unboxes each Long element; a null element throws NullPointerException.
     */
    public static long[] tolongArray(Long[] array){
        long[] longArray = new long[array.length];

        for (int i = 0; i < array.length; i++) {
            longArray[i] = array[i];
        }

        return longArray;
    }
    /**
     * Boxes each long into a new array of the same length.
     */
    public static Long[] toLongArray(long[] array){
        Long[] LongArray = new Long[array.length];

        for (int i = 0; i < array.length; i++) {
            LongArray[i] = array[i];
        }

        return LongArray;
    }
    /**
     * Unboxes each Boolean element; a null element throws NullPointerException rather than
     * becoming false.
     */
    public static boolean[] tobooleanArray(Boolean[] array){
        boolean[] booleanArray = new boolean[array.length];

        for (int i = 0; i < array.length; i++) {
            booleanArray[i] = array[i];
        }

        return booleanArray;
    }
    /**
     * Boxes each boolean into a new array of the same length.
     */
    public static Boolean[] toBooleanArray(boolean[] array){
        Boolean[] BooleanArray = new Boolean[array.length];

        for (int i = 0; i < array.length; i++) {
            BooleanArray[i] = array[i];
        }

        return BooleanArray;
    }

}
