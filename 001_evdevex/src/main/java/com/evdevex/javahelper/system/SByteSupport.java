package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

public class SByteSupport {
    //A constant holding the minimum value an SByte can have, -2^7.
    public static final byte minValue = Byte.MIN_VALUE;

    //A constant holding the maximum value an SByte can have, 2^7-1.
    public static final byte maxValue = Byte.MAX_VALUE;

    // Holds the byte value.
    private byte value;

    /**
     * The argument is ignored; the result is always TypeCode.Byte.
     */
    public static TypeCode GetTypeCode(Object value) {
        return TypeCode.Byte;
    }

    /**
     Initializes a new instance of the SByte structure using the specified value.
     * @param value The value to be assigned to the new instance.
     */
    public SByteSupport(byte value) {
        this.value = value;
        rangeCheck();
    }

    /**
     * Initializes a new instance of the SByte structure using the specified value.
     * @param value The string to be assigned to the new instance.
     */
    public SByteSupport(String value) throws NumberFormatException {
        // Parses in radix 10 and throws NumberFormatException on text that is not a number or on a
        // value outside -128..127.
        this.value = parseByte(value, 10);
        rangeCheck();
    }

    /**
     * Initializes a new instance of the SByte structure using the specified value.
     * @param value The value to be assigned to the new instance.
     */
    public SByteSupport(Object value) {
        String number = value.toString();
        // Byte.parseByte throws NumberFormatException when toString() of the argument is not a
        // decimal number between -128 and 127, for example an Integer 200.
        this.value = Byte.parseByte(number);
        rangeCheck();
    }

    /**
     * Converts the specified string representation of a number in a specified style and culture-specific format to its 8-bit signed byte equivalent.
     * @param s A string that represents a number to convert. The string is interpreted using the style specified by the style parameter.
     * @param style A bitwise combination of enumeration values that indicate the permitted format of s. A typical value to specify is 
     * Integer that includes the NumberStyles.AllowLeadingWhite and NumberStyles.AllowTrailingWhite flags along with the NumberStyles.AllowLeadingSign flag.
     * @param locale An object that supplies culture-specific formatting information about s.
     * If provider is null, then the invariant culture is used.
     * @return An 8-bit signed byte equivalent to the number in the s parameter.
     */
    public static byte parse(String s, NumberStyles style, CultureInfoSupport locale){
        String value = s;
        // Whitespace is trimmed only when the style allows it. NumberFormat.parse fails on leading
        // whitespace but ignores any text after the number.
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            value = StringSupport.trim(value, null, true, false);
        }
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            value = StringSupport.trim(value, null, false, true);
        }
        // The string must be non-empty after trimming, or charAt(0) throws
        // StringIndexOutOfBoundsException.
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (value.charAt(0) == '+' || value.charAt(0) == '-')) {
            throw new NumberFormatException("Signs not allowed: " + s);
        }
        byte numVal = 0;
        try {
            // A null locale falls back to the invariant culture. A value outside -128..127 or
            // with a fraction, such as "300" or "1.9", throws.
            Number num = NumberFormat.getInstance(locale == null ? CultureInfoSupport.getInvariantCulture().getLocale() : locale.getLocale()).parse(value);
            if (num.doubleValue() != num.byteValue())
                throw new NumberFormatException("Invalid number: " + s);
            numVal = num.byteValue();
        } catch (ParseException exp) {
            throw new NumberFormatException("Invalid number: " + s);
        }
        return numVal;
    }

    public static byte parse(String s, NumberStyles style){
        String value = s;
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            value = StringSupport.trim(value, null, true, false);
        }
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            value = StringSupport.trim(value, null, false, true);
        }
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (value.charAt(0) == '+' || value.charAt(0) == '-')) {
            throw new NumberFormatException("Signs not allowed: " + s);
        }
        byte numVal = 0;
        try {
            Number num = NumberFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale()).parse(value);
            if (num.doubleValue() != num.byteValue())
                throw new NumberFormatException("Invalid number: " + s);
            numVal = num.byteValue();
        } catch (ParseException exp) {
            throw new NumberFormatException("Invalid number: " + s);
        }
        return numVal;
    }

    /**
     * 	Converts the string representation of a number in a specified culture-specific format to its 8-bit signed byte equivalent.
     * @param s A string representing a number to convert.
     * @param locale An object that supplies culture-specific formatting information about s.
     * @return An 8-bit signed byte equivalent to the number in the s parameter.
     */
    public static byte parse(String s, CultureInfoSupport locale){
        NumberFormat nf = NumberFormat.getInstance(locale.getLocale());
        Number num = null;
        try {
            num = nf.parse(s);
        } catch (ParseException e) {
            throw new NumberFormatException("Invalid number: " + s);
        }
        if (num.doubleValue() != num.byteValue())
            throw new NumberFormatException("Invalid number: " + s);

        return num.byteValue();
    }

    /**
     * Converts the string representation of a number in the specified radix to its 8-bit signed byte equivalent.
     * @param s A string representing a number to convert.
     * @param radix Specifies the radix
     * @return An 8-bit signed byte equivalent to the number in the s parameter.
     */
    public static byte parseByte(String s, int radix) throws NumberFormatException {
        // The value is parsed as an int first so that the range can be checked before narrowing.
        // For example, "80" in radix 16 is 128 and throws, while "-80" is -128 and is accepted.
        int i = Integer.parseInt(s, radix);
        if (i < minValue || i > maxValue) {
            throw new NumberFormatException("Value out of range. Value:\"" + s + "\" Radix:" + radix);
        }

        return (byte) i;
    }

    /**
     * Compares the given byte with the stored value.
     * @param b An 8-bit signed integer.
     * @return 1|0|-1
     */
    public static int compareTo(byte b, SByteSupport anotherByte){
        int n = b < anotherByte.value ? -1 :  ((b == anotherByte.value) ? 0 : 1);
        return n;
    }

    /**
     * Compares the given byte with the stored value.
     * @param b An 8-bit signed integer.
     * @return 1|0|-1
     */
    public static int compareTo(byte b, Object obj){
        // A null object always compares as 1, before any value is looked at.
        if(obj == null){
            return 1;
        }
        byte other = new SByteSupport(obj).value;
        int n = b < other ? -1 :  ((b == other) ? 0 : 1);
        return n;
    }

    /**
     * Determines whether the specified Object is equal to the current SByte value.
     * @param obj An object to compare, or null.
     */
    @Override
    public boolean equals(Object obj) {
        // Only a java.lang.Byte argument can compare equal. Any other type, including an
        // SByteSupport passed as Object, gives false.
        if (obj instanceof Byte) {
            return (value == ((Byte) obj).byteValue() ? true : false);
        }
        return false;
    }

    /**
     * Converts the specified string representation of a number to its 8-bit signed byte equivalent.
     * @param value
     * @return An 8-bit signed byte equivalent to the number specified in the value parameter.
     */
    public static SByteSupport parse(String value) throws NumberFormatException {
        return new SByteSupport(value);
    }

    /**
     * Returns a value that indicates whether the current instance is equal to a specified object.
     * @param obj The object to compare.
     */
    public boolean equals(SByteSupport obj) {
        return (obj != null && value == obj.value) ? true : false;
    }

    private void rangeCheck() throws NumberFormatException {
        if (value < minValue || value > maxValue) {
            throw new NumberFormatException("Value is out of range : " + value);
        }
    }

    /**
     * Converts the string representation of a number to its 8-bit signed byte equivalent.
     * A return value indicates whether the operation succeeded.
     * @param value A string representation of a number.
     * @param result When this method returns, contains the 8-bit signed byte value equivalent to the number contained in s,
     * if the conversion succeeded, or zero if the conversion failed.
     * @return Returns true if the s parameter was converted successfully; otherwise, false.
     */
    public static boolean tryParse(String value,OutSupport<SByteSupport> result) {
        // An int literal cannot be narrowed to byte in a method call, so 0 boxes to Integer and
        // uses the Object constructor.
        result.setValue(new SByteSupport(0));
        // A null or empty input returns false without trying to parse, and result keeps 0.
        if(value == null || value.isEmpty()){
            return false;
        }
        try{
            // Any failure in parse, including out-of-range text, is caught and reported as false.
            result.setValue(SByteSupport.parse(value));
            return true;
        }
        catch(Exception ex){
            return false;
        }
    }

    /**
     * Converts the string representation of a number in a specified style and culture-specific format to its 8-bit signed byte equivalent. 
     * @param value A string that represents a number to convert.
     * @param style A bitwise combination of enumeration values that indicate the permitted format of s. A typical value to specify is Integer.
     * @param locale An object that supplies culture-specific formatting information about s.
     * @param result When this method returns, contains the 8-bit signed byte value equivalent to the number contained in s.
     * @return true when the value was converted.
     * @throws ParseException
     */
    public static boolean tryParse(String value, int style, CultureInfoSupport locale, OutSupport<SByteSupport> result) throws ParseException {
        result.setValue(new SByteSupport(0));
        try {
            String s = value;
            if ((style & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
                s = StringSupport.trimStart(s, null);
            }
            if ((style & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
                s = StringSupport.trimEnd(s, null);
            }
            if ((style & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (s.charAt(0) == '+' || s.charAt(0) == '-')) {
                return false;
            }
            // The whole text must be read and the value must be a whole number in the sbyte range.
            ParsePosition pos = new ParsePosition(0);
            Number num = NumberFormat.getInstance((locale == null ? CultureInfoSupport.getInvariantCulture() : locale).getLocale()).parse(s, pos);
            if (num == null || pos.getIndex() != s.length() || num.doubleValue() != num.byteValue()) {
                return false;
            }
            result.setValue(new SByteSupport(num.byteValue()));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Converts the numeric value of the current Byte object to its equivalent string representation.
     * @return String value of current Byte object.
     */
    public static String toString(byte value){
        try {
            return toString(value, "G", NumberFormatInfoSupport.getCurrentInfo());
        } catch (Exception e) {
            // If formatting throws, the plain "%d" digits are returned instead.
            return String.format("%d", value);
        }
    }

    /**
     * Converts the numeric value of the current Byte object to its equivalent string representation using the specified formatting information.
     * @param provider provider An IFormatProvider that supplies culture-specific formatting information.
     * @return String value of current Byte object.
     * @throws Exception
     */
    public static String toString(byte value,IFormatProviderSupport provider) throws Exception {
        return toString(value, "G", provider);
    }

    /**
     * Converts the numeric value of the current Byte object to its equivalent string representation using the specified format.
     * @param format A numeric format string.
     * @return String value of current Byte object.
     * @throws Exception
     */
    public static String toString(byte value, String format) throws Exception {
        return toString(value, format, NumberFormatInfoSupport.getCurrentInfo());
    }

    /**
     * Converts the numeric value of the current Byte object to its equivalent string representation using the specified format and culture-specific format information.
     * @param format A numeric format string.
     * @param provider An IFormatProvider that supplies culture-specific formatting information.
     * @return String value of current Byte object.
     * @throws Exception
     */
    public static String toString(byte value, String format, IFormatProviderSupport provider) throws Exception {
        try {
            //If Provider and Format are null, return the plain value
            if(StringSupport.isNullOrEmpty(format) && (provider == null)){
                // With no format and no provider, the result is the plain decimal digits with no
                // grouping.
                return String.valueOf(value);
            }
            else if (StringSupport.isNullOrEmpty(format)) {
                // With no format but a provider, the current culture's format locale decides the
                // separators; the provider is not consulted here.
                return java.text.NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(value);
            }
            // The specifier is matched in lower case, so 'C' and 'c' share a branch. The e/E, g/G
            // and x/X branches read format.charAt(0) again to choose the output case.
            char formatspecifier = format.toLowerCase().charAt(0);
            NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
            //Standard formats have at most 3 characters and start with one of these specifiers
            // If the format does not contain any of these, it wll be treated as custom format.
            if (!(format.length() > 3) && (formatspecifier == 'c' || formatspecifier == 'd' || formatspecifier == 'e' || formatspecifier == 'f' || formatspecifier == 'g' || formatspecifier == 'n' || formatspecifier == 'p' || formatspecifier == 'r' || formatspecifier == 'x')) {
                //Store the precision specifiers
                String precisionspecifier = "0";
                if (format.length() > 1) {
                    // The precision is what follows the letter, for example "D4" gives "4".
                    // Formats longer than 3 characters are custom, so this is at most two digits.
                    precisionspecifier = format.substring(1);
                }
                //If format is c or C
                if (formatspecifier == 'c') {
                    DecimalFormat nf = (DecimalFormat) NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // Only a bare specifier keeps the locale's default digits. Any digits after
                    // the letter, including "0", fix both the minimum and maximum fraction digits.
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                    } else {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    return nf.format(value);
                } else if (formatspecifier == 'd') {
                    //If format is d or D
                    String result = "";
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", value);
                    } else {
                        int width = Integer.parseInt(precisionspecifier);
                        if (value < 0) {
                            // The zero-padded width in %0Nd includes the minus sign, so negatives
                            // get one more. For example, -5 with "D3" becomes "-005".
                            width += 1;
                        }
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + width + "d", value);
                    }
                    //Remove Special characters for verifying null result
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    // If the text is all zeros, separators and a minus, such as "-0.00", the minus
                    // is dropped so that zero is never shown as negative.
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    }
                    return result;
                } else if (formatspecifier == 'e') {
                    //If format is e or E
                    String result = "";
                    DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    String pattern = "0";
                    int precision = 6;
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                        precision = 6;
                    } else {
                        precision = Integer.parseInt(precisionspecifier);
                    }
                    for (int i = 0; i < precision; i++) {
                        pattern += ((i == 0) ? ".0" : "0");
                    }
                    // The default precision is 6, giving the pattern "0.000000E000". 12 formats as
                    // "1.200000E001" and then as "1.200000E+001".
                    pattern += "E000";
                    df.applyPattern(pattern);
                    result = df.format(value);
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index + 1);
                        // DecimalFormat writes no sign for positive exponents, so '+' is inserted
                        // after the exponent letter.
                        result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        //Apply casing for e and E
                        result = (format.charAt(0) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                    return result;
                } else if (formatspecifier == 'f') {
                    //If format is f or F
                    String result = "";
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                        // A bare "F" takes its fraction digits from the culture's
                        // NumberDecimalDigits. The byte is widened to float for %f.
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + numberformat.getNumberDecimalDigits() + "f", (float) value);
                    } else {
                        int precision = Integer.parseInt(precisionspecifier);
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + precision + "f", (float) value);
                    }
                    //Remove Special characters for verifying null result
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    }
                    return result;
                } else if (formatspecifier == 'g') {
                    //If format is g or G
                    String result = "";
                    DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    //If number is integer value and does not contain precision specifier
                    if (((long)value == value) && (precisionspecifier == "0")) {
                        // A byte is always integral, so only a bare "G" takes this path and prints
                        // the plain digits, for example 12 as "12".
                        df.applyPattern("#.#");
                        result = df.format(value);
                    } else {
                        //Else get the result from String.format
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", value);
                        int count = result.contains(".") ? result.length() - 1 : result.length();
                        int precision = Integer.parseInt(precisionspecifier);
                        //if exceed the precision specifier then change it into exponential type
                        if (!precisionspecifier.equals("0") && count > precision) {
                            // When the digits exceed the precision, the number switches to
                            // scientific form with precision significant digits. For example, 123
                            // with "G2" uses "0.#E00" and finally shows "1.2E+02".
                            String pattern = "0";
                            for (int i = 1; i < precision; i++) {
                                pattern += (i == 1 ? ".#" : "#");
                            }
                            pattern += "E00";
                            //Apply the numchar result into pattern 
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    }
                    if (result.toLowerCase().contains("e") && result.contains(".")) {
                        //If number is exponential format.
                        int precision = 3;
                        if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                            precision = 3;
                        } else {
                            precision = Integer.parseInt(precisionspecifier);
                        }
                        // A precision of 0 is treated as 3 when deciding between fixed and
                        // scientific form.
                        if (precision == 0) {
                            precision = 3;
                        }
                        int index = result.toLowerCase().indexOf('e');
                        String exponent = result.substring(index + 1);
                        String fraction = result.substring(result.indexOf(".") + 1, index);
                        int exp = Integer.parseInt(exponent);
                        //Exp range between (-5,precision)
                        if (exp > -5 && exp < precision) {
                            // Exponents above -5 and below the precision are written back in fixed
                            // notation, keeping the same significant digits.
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
                            //Apply exponential pattern
                            pattern += "E00";
                            //Apply the numchar result into pattern 
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    } else if (result.contains(".")) {
                        //If number is not exponential, but need swap the decimal digits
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
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index + 1);
                        // An upper-case 'G' gives 'E' and a lower-case one gives 'e'. The '+' is
                        // added as in the E format.
                        result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        //Apply casing for e and E
                        result =  (format.charAt(0) == 'G') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    }
                    return result;
                } else if (formatspecifier == 'n' || formatspecifier == 'r') {
                    NumberFormat nf = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                    } else {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    if (formatspecifier == 'r') {
                        // "R" is the "N" output with grouping turned off.
                        nf.setGroupingUsed(false);
                    }
                    String result = nf.format((double) value);
                    //Remove Special characters for verifying null result
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    }
                    return result;
                } else if (formatspecifier == 'p') {
                    // The percent formatter multiplies by 100, so 5 is shown as 500 with the
                    // locale's percent sign.
                    NumberFormat nf = NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                        // A bare "P" uses the fraction digits of the plain number format rather
                        // than the percent format's own default.
                        NumberFormat nf_new = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                        nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
                        nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
                    } else {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    String result = nf.format(value);
                    //Remove Special characters for verifying null result
                    String temp = result.replace("0", "");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                    temp = temp.replace(numberformat.getNegativeSign(), "");
                    temp = temp.replace(numberformat.getPercentSymbol(), "");
                    // Spaces and the percent sign are also ignored when deciding whether the
                    // result is a negative zero.
                    temp = temp.replace(" ", "");
                    if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                        return result.substring(1);
                    }
                    return result;
                } else if (formatspecifier == 'x') {
                    //If format is x or X
                    String result = "";
                    if (precisionspecifier == "" || (precisionspecifier == "0" && format.length() == 1)) {
                        // For a byte, Formatter's %x writes a negative value as its unsigned 8-bit
                        // form, so -1 becomes "ff".
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", value);
                    } else {
                        // The precision is the zero-padded width; "X4" with -1 gives "00FF".
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + precisionspecifier + "x", value);
                    }
                    //Apply casing X
                    if (format.charAt(0) == 'X') {
                        result = result.toUpperCase();
                    }
                    return result;
                } else {
                   throw new FormatException();
                }
            }
            //Custom Format
            else {
                // Keeps the format as the caller wrote it; later steps strip commas and rewrite
                // exponent markers in format, but the case of 'e'/'E' and any explicit '+' are
                // read back from this copy.
                String tempformat = format;
                DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                // Applying a pattern resets the grouping size to whatever the pattern implies (for
                // example "#,#0" would group by 1), so the locale's size is saved here and put
                // back after each applyPattern on a pattern that contains a comma.
                int groupsize = df.getGroupingSize();
                if ((format.endsWith(",")) || (format.contains(",."))) {
                    int count = 0;
                    //If number ends with commas ("E g:3,,,,") then, divide the value with commas 
                    if (format.endsWith(",")) {
                        while (format.endsWith(",")) {
                            format = format.substring(0, format.length() - 1);
                            count = count + 1;
                        }
                    } else {
                        //Else if format contains decimal separator dot, need to remove the commas before dot
                        int index = format.indexOf(".");
                        // Only the commas directly before the first '.' are scaling commas; commas
                        // further left stay as grouping.
                        String subStr = format.substring(0, index);
                        while (subStr.endsWith(",")) {
                            subStr = subStr.substring(0, subStr.length() - 1);
                            count = count + 1;
                        }
                        format = subStr + format.substring(index);
                    }
                    if (count > 0) {
                        for (int j = 0; j < count; j++) {
                            // Each comma removed divides by 1000, and the compound assignment
                            // keeps the result a byte, so 127 with "0," becomes 0.
                            value /= 1000;
                        }
                    }
                }
                String result = "";
                // Formats made only of placeholder characters go straight to DecimalFormat. Any
                // other character (a literal, a backslash, a lone 'e') sends the format through
                // getUpdatedFormat to build a pure pattern, and getUpdatedResult then puts the
                // literals back.
                if (isContainsNonFormatChar(format)) {
                    //Get the exact format for the formatting
                    String newformat = getUpdatedFormat(format);
                    //Apply the exact format to pattern
                    df.applyPattern(newformat);
                    if (newformat.contains(",")) {
                        df.setGroupingSize(groupsize);
                    }
                    //Default formating for the value
                    result = df.format(value);
                    // The sign decides which ';' section of the original format supplies the
                    // literals around the digits.
                    result = getUpdatedResult(format, result, value >= 0, numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
                } else {
                    //Revert back the exponential format into normal format for both value and format like E+000 to E0
                    if (format.contains("E+0")) {
                        // DecimalFormat only accepts an exponent written as 'E' followed by zeros,
                        // with no sign. Each form is therefore rewritten to "E0...", for example
                        // "0.0e+00" becomes "0.0E00". Any '+' requested is added again after
                        // formatting.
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
                    //Now apply the pattern to formatter
                    df.applyPattern(format);
                    if (format.contains(",")) {
                        df.setGroupingSize(groupsize);
                    }
                    result = df.format(value);
                    if (result.toLowerCase().contains("e")) {
                        int index = result.toLowerCase().indexOf("e");
                        //Apply casing for e and E
                        int expindex = tempformat.toLowerCase().indexOf('e');
                        // A '+' is added only when the caller's format asked for one.
                        // DecimalFormat writes '-' for negative exponents and nothing for positive
                        // ones.
                        if ((tempformat.contains("E+")) || (tempformat.contains("e+"))) {
                            char sign = result.charAt(index + 1);
                            result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                        }
                        //Apply casing for e and E
                        result = (tempformat.charAt(expindex) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
                    }
                }
                String temp = result.replace("0", "");
                temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
                temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
                temp = temp.replace(numberformat.getNegativeSign(), "");
                if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign())) {
                    return result.substring(1);
                }
                return result;
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    //Define supported chars for custom number formatting in String Format
    private static ListSupport<Character> getSupportedChars() throws Exception {
        // The set of characters treated as number placeholders or DecimalFormat pattern syntax.
        // Every other character is a literal.
        ListSupport<Character> formatChars = new ListSupport<Character>();
        formatChars.add('0');
        formatChars.add('#');
        formatChars.add('.');
        formatChars.add(',');
        formatChars.add('E');
        formatChars.add(';');
        formatChars.add((char) 0x2030);
        formatChars.add('%');
        return formatChars;
    }

    //Check whether the format contains any customization or not.
    private static boolean isContainsNonFormatChar(String format) throws Exception {

        //Revert back the exponential format into normal format for both value and format like E+000 to E0
        if (format.contains("E+0")) {
            // Same exponent normalisation as in toString, applied to a local copy, so that "e+00"
            // is not counted as a literal.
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
        // Any character outside the supported set, including '\\' and a lower-case 'e' not
        // followed by '0', marks the format as needing literal handling. For example, "#,##0"
        // gives false and "$#" gives true.
        ListSupport<Character> formatChars = getSupportedChars();
        for (int i = 0; i < format.length(); i++) {
            if (!formatChars.contains(format.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    //handle the further customize of the string format (Considering only DecimalFormat internal support) 
    private static String getUpdatedFormat(String format) throws Exception {
        String result = "";
        ListSupport<Character> formatChars = getSupportedChars();
        boolean isDigit = false;
        // Builds a DecimalFormat-only pattern. A backslash and the character it escapes are both
        // dropped, and any other character outside getSupportedChars is dropped as a literal.
        // Lower-case 'e' is turned into 'E'.
        for (int i = 0; i < format.length(); i++) {
            //Escapes ("\0", "\c", ...)
            if (format.charAt(i) == '\\') {
                //Ignores seperator rule (";") for escaped characters
                //Escapes this to next symbols directly, because ";\N" will be considered as ";"
                i++;
            } else if (formatChars.contains(format.charAt(i))) {
                //Get the size of the format
                //Eg: ("#,#0.0;0.00;1""0")
                //next console line will be "0.00"
                if (result.contains(";") && format.charAt(i) == ';') {
                    // A second ';' ends the scan, so at most the positive and negative sections
                    // reach DecimalFormat.
                    break;
                }
                //Ignore # when ever the result started with 0
                //Eg: ("#,#00.0;0.00;1""0")
                if (result.equals("0") && format.charAt(i) == '#') {
                    // Once the integer part starts with "0", a following '#' is turned into '0',
                    // so "0#" yields "00".
                    result = "00";
                    isDigit = true;
                } else if (result.contains(".") && result.endsWith("#") && format.charAt(i) == '0') {
                    //Eg: ("#,#0.0#,0.00;0.00;1""0")
                    //Next console line will be "0.00#"
                    String temp = "";
                    // In the fraction, a '0' after one or more '#' turns those '#' into '0'. For
                    // example ".#0" becomes ".00", because a '0' after '#' is not a valid
                    // DecimalFormat pattern.
                    while (result.endsWith("#")) {
                        temp += "0";
                        result = result.substring(0, result.length() - 1);
                    }
                    result = (result + temp) + format.charAt(i);
                } else {
                    // In the integer part, '#' becomes '0' once a '0' has been seen. This keeps
                    // the required digits contiguous on the right.
                    result += (format.charAt(i) == 'e') ? 'E' : ((format.charAt(i) == '#') && !result.contains(".") && (result.endsWith("0") || isDigit)) ? '0' : format.charAt(i);
                }
            }
        }
        return result;
    }

    //handle the further customize of the string format (Considering only DecimalFormat internal support) 
    private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator, String minusSign) throws Exception {
        // Puts the literal characters of a custom format back into the plain digits that
        // DecimalFormat produced. For example, 123 with "0-00" formats as "123" and becomes
        // "1-23".
        String finalResult = "";
        ListSupport<Character> formatChars = getSupportedChars();
        int startindex = -1;
        int endindex = -1;
        int separatorindex = -1;
        boolean isescape = false;
        boolean iscontainsdecimalseparator = false;
        //Check whether format contains section seperator (";"), check for escapes "\;" need to remove the length of the escaped character.
        if (format.contains(";")) {
            // The character-by-character scan is needed only when an escaped ";" exists. Otherwise
            // the first ';' is the section separator.
            if(format.contains("\\;")) {
                for (int i = 0; i < format.length(); i++) {
                    char c = format.charAt(i);
                    //Format section seperator (;).
                    if ((c == ';') && !isescape) {
                        separatorindex = i;
                        break;
                    }
                    //If charater is escape ("\c"), then ignore seperator rule for escaped character
                    else if (c == '\\') {
                        isescape = true;
                    } else {
                        isescape = false;
                    }
                }
            } else {
                separatorindex = format.indexOf(";");
            }
        }
        //Index to remove, the other value in section
        if (separatorindex != -1) {
            if (isPositive) {
                format = format.substring(0, separatorindex);
            } else {
                format = format.substring(separatorindex + 1);
                // The negative section supplies its own sign text, so the minus that DecimalFormat
                // wrote is removed.
                result = result.startsWith(minusSign) ? result.substring(1) : result;
            }
        }
        //Check for position of first and last format specifiers ("0#.,;") (skipping exponential 'e' seperately) 
        for (char c : formatChars) {
            // getCharacterIndex lower-cases the format, so a search for "E" could never match; the
            // exponent is handled separately.
            if (c != 'E') {
                int i = getCharacterIndex(format, String.valueOf(c));
                //Section seperator (;)
                if ((c == ';') && ((i == 0) || ((i > 0) && (format.charAt(i - 1) != '\\')))) {
                    // The ';' index found here is recorded separately and kept out of the span of
                    // digits.
                    separatorindex = i;
                } else {
                    if ((i != -1) && (c == '.')) {
                        iscontainsdecimalseparator = true;
                    }
                    //Get first index of given specifier, check for escapes ("\c")
                        if (((startindex == -1) || (startindex > i)) && ((i == 0) || ((i > 0) && (format.charAt(i - 1) != '\\')))) {
                            {
                                // startindex and endindex span from the first to the last
                                // unescaped placeholder of any kind. Everything outside that span
                                // is a literal prefix or suffix, which the final format.replace
                                // keeps around the formatted number.
                                startindex = i;
                            }
                        }
                        //Get last index of given specifier, check for escapes ("\c")
                        //Last specifier can be #,0,% and percentage).
                        i = getCharacterLastIndex(format, String.valueOf(c));
                        if ((!((endindex != -1) && (endindex >= i))) && ((i == 0) || ((i > 0) && (format.charAt(i - 1) != '\\')))) {
                            endindex = i;
                        }
                    }
                }
            }
        String formatvalue = format.substring(startindex, endindex + 1);
        //If format contains customization
        if (isContainsNonFormatChar(formatvalue)) {
            String formatIntegralpart = formatvalue;
            String resultIntegralpart = result;
            //If contains decimal separator, evaluate it separately, because formatter not applying proper decimal digits
            if (iscontainsdecimalseparator) {
                // The fraction is filled left to right, one result digit per placeholder, while
                // literals are copied as they are.
                int dotindex = getCharacterIndex(formatvalue, ".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);
                String formatdecimalpart = formatvalue.substring((dotindex + 1));
                String resultdecimalpart = result.substring((decimalseparatorindex + 1));
                formatIntegralpart = formatvalue.substring(0, dotindex);
                resultIntegralpart = result.substring(0, decimalseparatorindex);
                int index = 0;
                finalResult = "";
                //Now iterate the all the custom chars present in format to result
                for (int i = 0; i < formatdecimalpart.length(); i++) {
                    //Escape characters
                    if (formatdecimalpart.charAt(i) == '\\' && !(i >= (formatdecimalpart.length()))) {
                        // A backslash in the fraction emits the following character literally and
                        // skips it.
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i + 1));
                        i++;
                    }//Exponential format
                    else if ((((formatdecimalpart.charAt(i) == 'e') || (formatdecimalpart.charAt(i) == 'E')) && (i < format.length() - 1) && ((formatdecimalpart.charAt(i + 1) == '+') || (formatdecimalpart.charAt(i + 1) == '-') || (formatdecimalpart.charAt(i + 1) == '0'))) && result.charAt(index) == 'E') {
                        finalResult = finalResult + String.valueOf((format.charAt(i) == 'e') ? 'e' : 'E');
                        index++;
                        if ((format.charAt(i + 1) == '+') && result.charAt(index) != '+') {
                            finalResult = finalResult + String.valueOf('+');
                        }
                    } //Other placeholder characters (#, 0, %, and percentage).
                    else if (formatChars.contains(formatdecimalpart.charAt(i)) && !(index >= resultdecimalpart.length())) {
                        finalResult = finalResult + String.valueOf(resultdecimalpart.charAt(index));
                        index++;
                    } //Other characters as is.
                    else if (!formatChars.contains(formatdecimalpart.charAt(i))) {
                        finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i));
                    }
                }
                //Now replace the in result decimalpart
                result = result.substring(0, decimalseparatorindex + 1) + finalResult;
            }
            //Length of non format string.
            int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
            //formatIntegralpart Length - lengthonNonformatchars > resultIntegralpart.Length
            while ((formatIntegralpart.length() - lengthonNonformatchars) < resultIntegralpart.length()) {
                // The integer part is padded on the left with '#' until every result digit has a
                // slot. For example, "0-0" with 123 becomes "#0-0", which gives "12-3".
                formatIntegralpart = "#" + formatIntegralpart;
            }
            //Special Replacements of the result for format using empty initialization
            finalResult = "";
            //index for ordered replacements
            int index = resultIntegralpart.length() - 1;
            //iterate from end and check the position of the value change in 
            for (int i = formatIntegralpart.length() - 1; i >= 0; i--) {
                //Escape characters
                if ((formatChars.contains(formatIntegralpart.charAt(i))) && (i != 0) && (formatIntegralpart.charAt(i - 1) == '\\')) {
                    //No change in the final Result simply append to the resulst
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                    //Skip two chars 
                    i--;
                }//Other placeholder characters (#, 0, %, and percentage).
                else if (formatChars.contains(formatIntegralpart.charAt(i)) && !(index >= resultIntegralpart.length()) && !(index < 0)) {
                    // Integer digits are placed from the right, one per placeholder, and literals
                    // are copied in between. The string is built backwards and reversed
                    // afterwards.
                    finalResult = finalResult + String.valueOf(resultIntegralpart.charAt(index));
                    //Decrement the index position
                    index--;
                }//Other characters as is.
                else if (!formatChars.contains(formatIntegralpart.charAt(i))) {
                    // Literal characters inside the span of digits keep their position relative to
                    // the placeholders.
                    finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(i));
                }
            }
            //Just swap to its position as per format
            finalResult = new StringBuilder().append(finalResult).reverse().toString();
            //Now replace the in result decimalpart
            result = finalResult + result.substring(resultIntegralpart.length());
        }//Non-custom section
        else {
            // The exponent sign and the case are handled only when an unescaped 'e'/'E' is
            // followed by at least two more characters.
            int expindex = getCharacterIndex(formatvalue, "e");
            //If contains exponential format && charcter before 'e' should not be a escape ('\')
            if (expindex != -1 && expindex > 0 && expindex < formatvalue.length() - 2 && formatvalue.charAt(expindex - 1) != '\\') {
                //Apply casing for e and E
                int index = result.toLowerCase().indexOf("e");
                char sign = result.charAt(index + 1);
                result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                result = (formatvalue.charAt(expindex) == 'E') ? result.replace(result.charAt(index), 'E') : result.replace(result.charAt(index), 'e');
            }
        }
        //replace the formatvalue with result in the complete format to get the proper value
        finalResult = format.replace(formatvalue, result);
        //Escape empty char ("\\") scenario to single escape ("\"). Eg: "Value : #\\#"
        if (finalResult.contains("\\\\")) {
            // A doubled backslash stands for one literal backslash, and a single backslash only
            // escapes the next character. For example, the characters "#\\#" end up as "#\#".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < finalResult.length(); i++) {
                //check for escape with double escape ("\\\\")
                if (finalResult.charAt(i) == '\\' && i < finalResult.length() - 1 && finalResult.charAt(i + 1) == '\\') {
                    //skip next char
                    i++;
                }
                //Else append the char to the string
                else if (finalResult.charAt(i) == '\\') {
                    continue;
                }
                sb.append(finalResult.charAt(i));
            }
            finalResult = sb.toString();
        } else if (finalResult.contains("\\")) {
            // With no doubled backslash, every backslash is an escape marker and is dropped.
            finalResult = finalResult.replace("\\", "");
        }
        return finalResult;
    }

    //Get the exact count of the non format Characters count in the given format string 
    private static int getLengthOfNonFormatChar(String format) throws Exception {
        // Counts the characters that are not placeholders; "0-00" gives 1.
        ListSupport<Character> formatChars = getSupportedChars();
        for (char c : formatChars) {
            format = format.replace(String.valueOf(c), "");
        }
        return format.length();
    }

    //Get Character Index
    private static int getCharacterIndex(String format, String value) {
        int index = -1;
        // The format is lower-cased, so value must be lower-case to match a letter.
        index = format.toLowerCase().indexOf(value);
        if (index == -1) {
            return index;
        }
        //Escape Check
        if ((index >= 0) && ((index == 0) || ((index > 0) && (format.charAt(index - 1) != '\\')))) {
            // Returns the first occurrence that is not preceded by a backslash.
            return index;
        }
        // An escaped match in the last two characters is not searched past, and -1 is returned.
        if (index < format.length() - 2) {
            //Find index from substring
            int subindex = getCharacterIndex(format.substring(index + 1), value);
            // Searches again after an escaped occurrence and shifts the result back into the full
            // string. For example, "\#0#" searched for "#" gives 3.
            if (subindex != -1) {
                //return 1 character ahead of char
                index += subindex + 1;
                // The extra 1 accounts for the character cut off by substring(index + 1).
                return index;
            }
        }
        return -1;
    }

    //Get Character Last Index
    private static int getCharacterLastIndex(String format, String value) {
        int index = -1;
        index = format.toLowerCase().lastIndexOf(value);
        if (index == -1) {
            return index;
        }
        //Escape Check
        if (!((index == 0) || ((index > 0) && (format.charAt(index - 1) != '\\')))) {
            // On an escaped match the search continues to the left, excluding both the match and
            // its backslash.
            if (index > 0) {
                //Find index from substring
                int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
                if (subindex != -1) {
                    return subindex;
                }
            }
            return -1;
        }
        return index;
    }

    @Override
    public String toString() {
        String string = Byte.valueOf(value).toString();
        return string;
    }

}
