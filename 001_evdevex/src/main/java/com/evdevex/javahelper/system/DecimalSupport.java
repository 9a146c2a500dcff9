package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class wraps BigDecimal object to simulate decimal helper class in .net
 * It also implements Comparable and Number members.
 */
public class DecimalSupport extends Number implements Comparable<Object> {

    private BigDecimal bigDecimal = null;

    public BigDecimal toBigDecimal() {
        return bigDecimal;
    }

    /**
     * Creates a <tt>DecimalSupport</tt> whose value is equal to that of the
     * specified <tt>Object</tt>.
     *
     * @param value Object represents the numeric value of DecimalSupport to be
     * returned.
     * @return a <tt>DecimalSupport</tt> whose value is equal to that of the
     * specified <tt>Object</tt>.
     */

    public static  DecimalSupport valueOf(Object value)
    {
        return new  DecimalSupport(value);
    }

    /**
     * constructor to create <tt>DecimalSupport</tt> using another Object
     * @param value Object
     */
    public DecimalSupport(Object value) {
        // Going through toString means a Double keeps its short decimal form, so 0.1 becomes
        // exactly 0.1 and not the long binary expansion of the double. A null value throws
        // NullPointerException, and non-numeric text, "NaN" or "Infinity" throws
        // NumberFormatException.
        String s = value.toString();
        this.bigDecimal = new BigDecimal(s);
    }

    /**
     * method to set value to this <tt>DecimalSupport</tt> class
     *
     * @param value Object
     * @return DecimalSupport
     */
    public DecimalSupport setValue(Object value) {
        // A BigDecimal is stored as given. Any other value is rebuilt from its toString text, with
        // the same failures as the constructor.
        if (value instanceof BigDecimal) {
            this.bigDecimal = (BigDecimal) value;
        } else {
            String s = value.toString();
            this.bigDecimal = new BigDecimal(s);
        }
        return this;
    }

    /*Decimalsupport Methods*/

    /**
     *
     * Method to add two numbers.
     *
     * @param d1 first value as BigDecimal.
     * @param d2 second value as BigDecimal.
     *
     * @return d1+d2 .
     *
     */
    public static Object add(BigDecimal d1, BigDecimal d2) {
        return d1.add(d2);
    }

    /**
     * Method to subtract two numbers.
     *
     * @param d1 first value as BigDecimal.
     * @param d2 second value as BigDecimal.
     *
     * @return d1-d2 .
     *
     */
    public static Object subtract(BigDecimal d1, BigDecimal d2) {
        return d1.subtract(d2);
    }

    /**
     *
     * metod to calculate ceiling value.
     *
     * @param d value as BigDecimal.
     *
     * @return ceiling value.
     *
     */
    public static Object ceiling(BigDecimal d) {
        // Rounds toward positive infinity, so 1.2 gives 2 and -1.2 gives -1.
        return d.setScale(0, BigDecimal.ROUND_CEILING);
    }

    /**
     *
     * metod to calculate floor value.
     *
     * @param d value as BigDecimal.
     *
     * @return floor value.
     *
     */
    public static Object floor(BigDecimal d) {
        // Rounds toward negative infinity, so 1.8 gives 1 and -1.2 gives -2.
        return d.setScale(0, BigDecimal.ROUND_FLOOR);
    }

    /**
     *
     * method to calculate compareTo of two values
     *
     * @param tempdouble as double.
     *
     * @param value as double.
     *
     * @return Equal to 0 if tempdouble and value are numerically equal.
     *
     *
     */
    public static int compareTo(double tempdouble, double value) {
        // Double.compareTo differs from the == operator: NaN counts as equal to itself and greater
        // than every other value, and -0.0 sorts below 0.0.
        return new Double(tempdouble).compareTo(value);
    }

    /**
     *
     * method to calculate compareTo of a double and a boxed Double value
     *
     * @param tempdouble as double.
     *
     * @param value as Object holding a Double.
     *
     * @return Equal to 0 if tempdouble and value are numerically equal.
     *
     */
    public static int compareTo(double tempdouble, Object value) {
        // The cast throws ClassCastException unless value is a Double, and a null value throws
        // NullPointerException on unboxing.
        double b = (Double) value;
        return new Double(tempdouble).compareTo(b);
    }

    /**
     *
     * method to calculate compare of two BigDecimal values
     *
     * @param d1 as BigDecimal.
     *
     * @param d2 as BigDecimal.
     *
     * @return Equal to 0 if d1 and d2 are numerically equal.
     *
     *
     */
    public static int compare(BigDecimal d1, BigDecimal d2) {
        // compareTo ignores scale, so 2.0 and 2.00 compare as 0, whereas equals below treats them
        // as different.
        return d1.compareTo(d2);
    }    

    /**
     *
     * Method to divide two values
     *
     * @param d1 as BigDecimal.
     *
     * @param d2 as BigDecimal.
     *
     * @return d1/d2.
     *
     */
    public static Object divide(BigDecimal d1, BigDecimal d2) {
        // The quotient keeps 34 significant digits with half-even rounding, so 1/3 gives
        // 0.333... and -1/3 gives -0.333.... A zero divisor throws ArithmeticException.
        return d1.divide(d2, MathContext.DECIMAL128);
    }

    /**
     *
     * Method to Check whether given two values are equal or not
     *
     * @param d1 as BigDecimal.
     *
     * @param d2 as BigDecimal.
     *
     * @return true if d1 and d2 are equal in value and scale, otherwise return false.
     *
     */
    public static boolean equals(BigDecimal d1, BigDecimal d2) {
        // BigDecimal.equals also compares scale, so 2.0 and 2.00 are not equal here.
        return d1.equals(d2);
    }

    /**
     *
     * Method to get type of code
     *
     * @param value as Object.
     *
     * @return Decimal.
     *
     */
    public static TypeCode getTypeCode(Object value) {
        // The argument is not examined; the answer is always Decimal.
        return TypeCode.Decimal;
    }

    /**
     *
     * Method to convert BigDecimal to Byte
     *
     * @param value as BigDecimal.
     *
     * @return byte.
     *
     */
    public static byte toByte(BigDecimal value) {
        // The fraction is dropped and only the low-order bits are kept, so 1.9 gives 1 and 300
        // gives 44.
        return value.byteValue();
    }

    /**
     *
     * Method to convert BigDecimal to Int16
     *
     * @param value as BigDecimal.
     *
     * @return Int16.
     *
     */
    public static short toInt16(BigDecimal value) {
        return value.shortValue();
    }

    /**
     *
     * Method to convert BigDecimal to Int32
     *
     * @param value as BigDecimal.
     *
     * @return Int32.
     *
     */
    public static int toInt32(BigDecimal value) {
        // The fraction is dropped and values outside the int range wrap to their low-order 32
        // bits.
        return value.intValue();
    }

    /**
     *
     * Method to convert BigDecimal to Long
     *
     * @param value as BigDecimal.
     *
     * @return Long.
     *
     */
    public static long toLong(BigDecimal value) {
        return value.longValue();
    }

    /**
     *
     * Method to convert BigDecimal to float
     *
     * @param d as BigDecimal.
     *
     * @return float.
     *
     */
    public static float toSingle(BigDecimal d) {
        return d.floatValue();
    }

    /**
     *
     * Method to get hashcode of a fixed BigDecimal value
     *
     * @return Integer.
     *
     */
    public int getHashCode() {
        BigDecimal bg1 = new BigDecimal(78.0);
        return bg1.hashCode();
    }


    /**
     *
     * Method to get type of DecimalSupport
     *
     * @return BigDecimal.
     *
     */
    public Type getType(){
        BigDecimal bg1 = new BigDecimal(78.0);
        return bg1.getClass();
    }

    /**
     *
     * Method to multiply two values
     *
     * @param d1 as BigDecimal.
     *
     * @param d2 as BigDecimal.
     *
     * @return d1*d2 .
     *
     *
     */
    public static Object multiply(BigDecimal d1, BigDecimal d2) {
        return d1.multiply(d2);
    }

    /**
     *
     * Method to get negative value
     *
     * @param d as BigDecimal.
     *
     * @return d*-1 .
     *
     *
     */
    public static Object negate(BigDecimal d) {
        return d.negate();
    }

    /**
     * method used to parse String values to double values with specified
     * culture
     *
     * @param s value from the string type
     * @param locale CultureInfo
     * @return d double value
     */
    public static double parse(String s, CultureInfoSupport locale) {

        // NumberFormat.parse reads the longest leading number and ignores the rest, so "12abc"
        // gives 12. Grouping follows the locale, so "1,234.5" in an English locale gives 1234.5.
        NumberFormat format = NumberFormat.getInstance(locale.getLocale());
        Number number = null;
        try {
            number = format.parse(s);
        } catch (ParseException e) {
            throw new NumberFormatException("Unable to parse: " + s);
        }
        return number.doubleValue();
    }

    /**
     * Method used to parse String values to double values.
     *
     * @param s value from the string type
     * @param style value of NumberStyles type
     * @return d double value
     */
    public static double parse(String s, NumberStyles style) {

        String toParse = s;

        //To remove leading white space
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trim(toParse, null, true, false);
        }

        //To remove trailing white space
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trim(toParse, null, false, true);
        }

        //To check leading sign allowed or not
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {

            // The exception is caught straight away and only printed, so a disallowed sign does
            // not stop the parse below.
            try {
                throw new ParseException("Signs not allowed: " + s, 0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        double l1 = 0.0d;
        try {
            // Without a culture argument, the invariant culture decides the separators. When
            // parsing fails, 0.0 is returned.
            l1 = NumberFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale()).parse(toParse).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l1;
    }

    /**
     * Method used to parse String values to double values.
     *
     * @param s value from the string type.
     * @param style value of NumberStyles type.
     * @param loc value of CultureInfo type.
     * @return d double value.
     */
    public static double parse(String s, NumberStyles style, CultureInfoSupport loc) {

        String toParse = s;

        //To remove leading white space
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trim(toParse, null, true, false);
        }

        //To remove trailing white space
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trim(toParse, null, false, true);
        }

        //To check leading sign allowed or not
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {

            try {
                throw new ParseException("Signs not allowed: " + s, 0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        double d = 0.0;
        try {
            // A null culture falls back to the invariant culture.
            d = NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale()).parse(toParse).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     *
     * method to calculate remainder of two values.
     *
     * @param d1 as BigDecimal.
     *
     * @param d2 as BigDecimal.
     *
     * @return d1 % d2.
     *
     */
    public static Object remainder(BigDecimal d1, BigDecimal d2) {
        // The remainder takes the sign of d1: -7 % 3 gives -1 and 7 % -3 gives 1.
        return d1.remainder(d2);
    }

    public static Object round(BigDecimal decimals) {
        // Rounds to a whole number with half-even rounding, so 123.456789 gives 123 and 2.5
        // gives 2.
        return decimals.setScale(0, RoundingMode.HALF_EVEN);
    }

    public static double round(double d, int decimals) {
        // Builds one "0" per decimal place, so decimals = 2 gives the pattern "0.00" and 3.14159
        // gives 3.14.
        String str = "0."; //use zeros based upon number of decimal places.
        for (int i = 0; i < decimals; i++) {
            str = str + "0";
        }

        DecimalFormat df = new DecimalFormat(str);

        String formate = df.format(d);

        try {
            // The same DecimalFormat formats and parses, so both steps use the same default-locale
            // separator. A parse failure is logged and 0.0 is returned.
            return df.parse(formate).doubleValue();
        } catch (ParseException ex) {
            Logger.getLogger(DecimalSupport.class.getName()).log(Level.SEVERE, null, ex);
        }

        return 0.0;
    }

    public static double round(double d, MidpointRounding midpointRounding) {
        if (midpointRounding == MidpointRounding.AwayFromZero) {
            // new BigDecimal(double) keeps the exact binary value. ROUND_HALF_UP moves only
            // midpoints away from zero and rounds to a whole number, so 1.001 gives 1 and 2.5
            // gives 3.
            BigDecimal b = new BigDecimal(d);
            b = b.setScale(0, BigDecimal.ROUND_HALF_UP);
            d = b.doubleValue();
        } else {
            BigDecimal b = new BigDecimal(d);
            // Half-even works on the exact binary value, so 2.675, stored just below 2.675, gives
            // 2.67.
            b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            d = b.doubleValue();
        }
        return d;
    }

    public static double round(double d, int i, MidpointRounding midpointRounding) {
        if (midpointRounding == MidpointRounding.AwayFromZero) {
            BigDecimal b = new BigDecimal(d);
            // A negative i rounds to the left of the point: i = -1 turns 125.0 into 130 with
            // ROUND_HALF_UP.
            b = b.setScale(i, BigDecimal.ROUND_HALF_UP);
            d = b.doubleValue();
        } else {
            BigDecimal b = new BigDecimal(d);
            b = b.setScale(i, BigDecimal.ROUND_HALF_EVEN);
            d = b.doubleValue();
        }
        return d;
    }

    /**
     *
     * Method to convert BigDecimal to double value
     *
     * @param d as BigDecimal.
     *
     * @return Double.
     *
     */
    public static double toDouble(BigDecimal d) {
        return d.doubleValue();
    }

    /**
     * method to convert the decimal value to string value
     *
     * @return decimal value as a string
     */
    @Override
    public String toString() {
        BigDecimal d1 = this.bigDecimal;
        // BigDecimal.toString may use exponent notation, for example "1E+3" for a value built from
        // that text.
        return d1.toString();
    }

    /**
     * method to convert double value to string value with specified culture
     *
     * @param value double value
     * @param locale CultureInfo type
     * @return double value as a string
     */
    public static String toString(double value, CultureInfoSupport locale) {
        String str;
        NumberFormat nf = NumberFormat.getInstance(locale.getLocale());
        // With grouping off, 1234567.5 prints as "1234567.5". NumberFormat keeps at most three
        // fraction digits by default, so 1.23456 gives "1.235".
        nf.setGroupingUsed(false);
        str = nf.format(value);
        return str;
    }

    /**
     * method to convert double value to string value with specified culture and
     * format
     *
     * @param value double value
     * @param format String type
     * @param locale CultureInfo type
     * @return double value as a string
     */
    public static String toString(double value, String format, CultureInfoSupport locale) {
        // Currency format uses the locale argument (the current culture when it is null, as
        // StringSupport.format passes) and percent format the current culture, and
        // both ignore any digits after the letter. Percent multiplies by 100, so 0.25 gives "25%".
        if (format.toLowerCase().startsWith("c")) {
            String retStr = NumberFormat.getCurrencyInstance(locale == null ? CultureInfoSupport.getCurrentCulture().getLocale() : locale.getLocale()).format(value);
            return retStr;
        } else if (format.toLowerCase().equals("x")) {
            // Double.toHexString gives, for example, "0x1.0p0" for 1.0. With "X" the whole string
            // is uppercased, including the prefix and exponent letter.
            String retStr = Double.toHexString(value);
            if (format.equals("X")) {
                return retStr.toUpperCase();
            } else {
                return retStr;
            }
        } else if (format.toLowerCase().startsWith("d")) {
            String width = "";
            if (format.length() > 1) {
                // One extra digit is added for a negative value to make room for the minus sign,
                // so "D5" with -42 gives width 6. Non-numeric text after the "D" throws
                // NumberFormatException.
                width = "0" + String.valueOf(Integer.valueOf(format.substring(1)) + ((value < 0) ? 1 : 0));
            }

            String fmt = "%1$" + width + "d";
            String retStr = String.format(fmt, Long.valueOf((long) value));
            return retStr;
        } else if (format.toLowerCase().startsWith("p")) {
            String retStr = NumberFormat.getPercentInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            return retStr;
        } else {

            DecimalFormat df = new DecimalFormat();
            try {
                // applyLocalizedPattern reads the pattern with the default locale's symbols. Only
                // an invalid pattern falls back to the culture's general number format.
                df.applyLocalizedPattern(format);
                return df.format(value);
            } catch (IllegalArgumentException ex) {
                return DecimalFormat.getNumberInstance(locale.getLocale()).format(value);
            }
        }
    }

    /**
     * method to convert double value to string value with specified format
     *
     * @param value double value
     * @param format String type
     * @return double value as a string
     */
    public static String toString(double value, String format) {
        if (format.toLowerCase().equals("x")) {
            String retStr = Double.toHexString(value);
            if (format.equals("X")) {
                return retStr.toUpperCase();
            } else {
                return retStr;
            }
        } else if (format.toLowerCase().startsWith("d")) {
            String width = "";
            if (format.length() > 1) {
                width = "0" + String.valueOf(Integer.valueOf(format.substring(1)) + ((value < 0) ? 1 : 0));
            }

            String fmt = "%1$" + width + "d";
            String retStr = String.format(fmt, Long.valueOf((long) value));
            return retStr;
        } else if (format.toLowerCase().startsWith("c")) {
            String retStr = NumberFormat.getCurrencyInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            return retStr;
        } else if (format.toLowerCase().startsWith("p")) {
            String retStr = NumberFormat.getPercentInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            return retStr;
        } else {

            DecimalFormat df = new DecimalFormat();
            try {
                df.applyLocalizedPattern(format);
                return df.format(value);
            } catch (IllegalArgumentException ex) {
                // Unlike the overload with a culture argument, the fallback here uses the current
                // culture.
                return DecimalFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
            }
        }
    }

    /**
     *
     * Method to Calculates the integral part of a specified decimal
     * number.'Truncate' means returns the integral digits of this number; i.e.,
     * the specified number is rounded toward zero to the nearest whole number.
     *
     * @param x double value
     *
     * @return BigDecimal value.
     *
     */
    public static Object truncate(double x) {
        // Going through String.valueOf avoids the binary expansion. ROUND_DOWN cuts toward zero,
        // so 2.7 gives 2 and -2.7 gives -2. NaN or infinity throws NumberFormatException.
        return new BigDecimal(String.valueOf(x)).setScale(0, BigDecimal.ROUND_DOWN);
    }

    /**
     * method used to parse String values to decimal values
     *
     * @param value the value from the string type
     * @param style value of NumberStyles type
     * @param loc value of CultureInfo type
     * @param result value of DecimalSupport type
     * @return true if the value was parsed, otherwise false
     */
    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc, OutSupport<DecimalSupport> result) {
        
        String toParse = value;
        
        DecimalSupport d = null;

        //To set result default as zero
        result.setValue(DecimalSupport.valueOf((double) 0));
        
        if (value == null || value.isEmpty()) {
            return false;
        }

        //To remove leading white space
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trimStart(toParse, null);
        }

        //To remove trailing white space
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trimEnd(toParse, null);
        }
        
        //To check leading sign allowed or not
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) {
            return false;
        }

        try
        {            
            // The value passes through a double, so precision is limited to about 15 to 17
            // significant digits. Text that is not read in full, such as "12abc", returns false.
            NumberFormat nf = NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale());
            ParsePosition pos = new ParsePosition(0);
            Number n = nf.parse(toParse, pos);
            if (n == null || pos.getIndex() != toParse.length()) {
                throw new ParseException(toParse, pos.getIndex());
            }
            d = new DecimalSupport(n.doubleValue());

            //setValue method is used to hold temporary value of decimal
            result.setValue(d);
            
            return true;
        }
        catch (ParseException e) {
            return false;
        }
    }

    /**
     * method used to parse String values to decimal values
     *
     * @param value String value 
     * @param result value of DecimalSupport type
     * @return true if the value was parsed, otherwise false
     */
    public static boolean tryParse(String value, OutSupport<DecimalSupport> result) { 
        // Any permits every style flag, and a null culture means the invariant culture.
        return tryParse(value, NumberStyles.Any, null, result);
    }

    @Override
    public int compareTo(Object o) {
        // The argument must be a BigDecimal or a DecimalSupport; any other type throws
        // ClassCastException. Scale is ignored, so 2.0 and 2.00 compare as 0.
        return bigDecimal.compareTo(o instanceof DecimalSupport ? ((DecimalSupport) o).bigDecimal : (BigDecimal) o);
    }

    /**
     * Returns the value of the specified number as a <tt>double</tt>, which may
     * involve rounding. 
     * @return the numeric value represented by this object after conversion to type <tt>double</tt>.
     */
    @Override
    public double doubleValue() {
        return bigDecimal.doubleValue();
    }
    /**
     * Returns the value of the specified number as a <tt>float</tt>, which may
     * involve rounding. 
     * @return the numeric value represented by this object after conversion to type <tt>float</tt>.
     */
    @Override
    public float floatValue() {
        return bigDecimal.floatValue();
    }

    /**
     * Returns the value of the specified number as a <tt>int</tt>, which may
     * involve rounding. 
     * @return the numeric value represented by this object after conversion to type <tt>int</tt>.
     */
    @Override
    public int intValue() {
        // The fraction is dropped and values outside the int range keep only their low-order 32
        // bits.
        return bigDecimal.intValue();
    }

    /**
     * Returns the value of the specified number as a <tt>long</tt>, which may
     * involve rounding. 
     * @return the numeric value represented by this object after conversion to type <tt>long</tt>.
     */
    @Override
    public long longValue() {
        return bigDecimal.longValue();
    }
}
