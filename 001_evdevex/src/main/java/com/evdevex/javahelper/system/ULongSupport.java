/*
 * Holds an unsigned 64-bit number in a BigInteger field and gives it constructors, parse and
 * tryParse methods, conversions, formatting, comparison and arithmetic. Text and objects are read
 * as decimal, or as hexadecimal after a lowercase "0x". Negative values whose low 64 bits fit a
 * long are wrapped into the upper half of the unsigned range, and then rangeCheck runs. Arithmetic
 * and bitwise methods compute on BigInteger and rebuild the result through valueOf(Object), which
 * reparses the decimal text, so a negative result wraps just as parsed input does. The
 * four-argument toString either dispatches on a standard specifier letter or treats the format as
 * a custom DecimalFormat pattern. For custom patterns, private helpers strip literal characters
 * into a pattern and then splice them back into the formatted digits.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;

/**
 * Represents 64-bit unsigned integer.
 */
public final class ULongSupport extends UNumber implements Comparable<Object>
{
    /** Minimum value of the ULongSupport type  */
    public static final BigInteger MIN_VALUE = BigInteger.ZERO;

    /** Maximum value of the ULongSupport type  */
    public static final BigInteger MAX_VALUE = new BigInteger("18446744073709551615");

    /** 2^63, added to the low 63 bits of a negative long to get its unsigned value */
    public static final BigInteger MAX_VALUE_LONG = new BigInteger("9223372036854775808");

    /** The BIG integer value of ULongSupport value. */
    private BigInteger uLongValue;

    private static final long serialVersionUID = -6821055240959745390L;

	/**
     * Converts the given string value, into the corresponding BigInteger value.
     * @param value The string value to be converted to ULong value.
     * @return An instance of this class.
     */
    public static ULongSupport parse(String value) throws NumberFormatException
    {
        // Reads text through the Object constructor. A leading lowercase "0x" selects hexadecimal,
        // otherwise the text is read as decimal. Negative results are wrapped, so parse("-1")
        // yields 18446744073709551615. Text that BigInteger cannot read throws
        // NumberFormatException.
        return new ULongSupport(value);
    }

    /**
     * Converts the given string value, into the corresponding BigInteger value.
     * @param value The string value to be converted to ULong value.
     * @param info The culture-specific format information about this conversion.
     * @return An instance of this class.
     */
    public static ULongSupport parse(String value, CultureInfoSupport info)
    {
        // Unlike parse(String), the culture path does not wrap negatives: "-1" fails the range
        // check with NumberFormatException.
        return new ULongSupport(value, info);
    }

    /**
     * Converts the given string value, into the corresponding BigInteger value.
     * @param value The string value to be converted to ULong value.
     * @param style The style enum value.
     * @return An instance of this class.
     */
    public static ULongSupport parse(String value, NumberStyles style)
    {
        // The style flags decide trimming, sign acceptance and a hexadecimal re-read, as handled
        // by the NumberStyles constructor.
        return new ULongSupport(value, style);
    }

    /**
     * Converts the given string value, into the corresponding BigInteger value.
     * @param value The string value to be converted to ULong value.
     * @param style The style enum value.
     * @param info The culture-specific format information about this conversion.
     * @return An instance of this class.
     */
    public static ULongSupport parse(String value, NumberStyles style, CultureInfoSupport info)
    {
        // Follows the two-argument style steps without the hexadecimal re-read, and reformats with
        // the given culture, or with the invariant culture when it is null.
        return new ULongSupport(value, style, info);
    }

    public static ULongSupport valueOf(long value)
    {
        // Goes through the long constructor, which maps a negative long onto its unsigned
        // equivalent instead of rejecting it.
        return new ULongSupport(value);
    }

    public static ULongSupport valueOf(Object value)
    {
        // This overload is chosen for any non-long argument, BigInteger included, so values built
        // here are reparsed from decimal text and wrapped: valueOf(BigInteger.valueOf(-2)) yields
        // 18446744073709551614.
        return new ULongSupport(value);
    }

    /**
     * Builds the value from value.toString(), so a null argument fails on that call. Text starting
     * with lowercase "0x" is read as hexadecimal; "0X" goes to the decimal parser and throws
     * NumberFormatException.
     */
    public ULongSupport(Object value)
    {
        String s = value.toString();
        if (s.startsWith("0x"))
        {
            uLongValue = new BigInteger(s.substring(2), 16);
        }
        else
        {
            uLongValue = new BigInteger(s);
        }

        // Only the sign of the low 64 bits decides here, because every long is at least
        // Long.MIN_VALUE. For "9223372036854775808" the low bits equal Long.MIN_VALUE; masking
        // gives 0, and adding 2^63 restores the same number, so the values from 2^63 up to
        // MAX_VALUE pass through unchanged while -1 becomes MAX_VALUE.
        if (uLongValue.longValue() < 0 && uLongValue.longValue() >= Long.MIN_VALUE)
        {
            uLongValue = BigInteger.valueOf(uLongValue.longValue() & 0x7fffffffffffffffL).add(MAX_VALUE_LONG);
        }
        // Numbers below -2^63 keep non-negative low bits, skip the wrap and are rejected here;
        // "-9223372036854775809" throws NumberFormatException.
        rangeCheck();
    }

    /**
     * Replaces the held value in place and returns this for chaining. A BigInteger argument is
     * stored as given, with no wrapping, so BigInteger.valueOf(-1) fails the range check. Any
     * other object follows the same text, hex and wrap steps as the Object constructor.
     */
    public ULongSupport setValue(Object value)
    {
        if (value instanceof BigInteger)
        {
            uLongValue = (BigInteger)value;
        }
        else
        {
            String s = value.toString();
            if (s.startsWith("0x"))
            {
                uLongValue = new BigInteger(s.substring(2), 16);
            }
            else
            {
                uLongValue = new BigInteger(s);
            }
            if (uLongValue.longValue() < 0 && uLongValue.longValue() >= Long.MIN_VALUE)
            {
                uLongValue = BigInteger.valueOf(uLongValue.longValue() & 0x7fffffffffffffffL).add(MAX_VALUE_LONG);
            }
        }
        rangeCheck();
        return this;
    }

    /**
     * Stores the BigInteger as given and only range-checks it. Negative input therefore throws
     * NumberFormatException here instead of wrapping as valueOf(Object) does.
     */
    public ULongSupport(BigInteger value) throws NumberFormatException
    {
        uLongValue = value;
        rangeCheck();
    }

    /**
     * Initializes a new instance of the ULong structure to the specified 64-bit signed value
     * @param value The 64-bit signed value; a negative value is taken as its unsigned equivalent
     */
    public ULongSupport(long value)
    {
        // No range check is needed here: every long maps into 0 through MAX_VALUE.
        if (value >= 0)
        {
            uLongValue = BigInteger.valueOf(value);
        }
        else
        {
            // Keeps the 63 low bits and adds 2^63. For -1L that is 9223372036854775807 +
            // 9223372036854775808 = 18446744073709551615.
            uLongValue = BigInteger.valueOf(value & 0x7fffffffffffffffL).add(MAX_VALUE_LONG);
        }
    }

    /**
     * Converts the string representation of a number in a specified culture-specific format to its 64-bit unsigned integer equivalent.
     * @param value The string that represent the number you want to convert
     * @param cultureInfo The culture-specific format information about value
     */
    public ULongSupport(String value, CultureInfoSupport cultureInfo)
    {
        // Only plain decimal text is accepted here; the culture affects the reformatting below,
        // not what the parser reads.
        uLongValue = new BigInteger(value);
        rangeCheck();
        // Formats with pattern "#" and grouping off, strips any commas, and re-reads the digits,
        // so the stored value is the integer rebuilt from that text.
        DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(cultureInfo.getLocale());
        df.applyPattern("#");
        df.setGroupingUsed(false);
        String n = df.format(uLongValue);
        n = n.replaceAll("(,)", "");
        BigInteger v = new BigInteger(n);
        uLongValue = v;
    }

    /**
     * Converts the string representation of a number in a specified style to its 64-bit unsigned integer equivalent
     * @param value The string that represent the number you want to convert
     * @param parsingStyle One or more enumeration values that indicate the style elements that can be present in s for the parse operation to succeed
     */
    public ULongSupport(String value, NumberStyles parsingStyle)
    {
        // Style flags are bits of getEnumValue(); a nonzero AND with a flag's value means that
        // flag is set in parsingStyle.
        String toParse = value;

        if ((parsingStyle.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, true, false);
        }

        if ((parsingStyle.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, false, true);
        }
        // The value left after the allowed trimming must parse as a plain decimal integer.
        // Grouping or hex letters throw here.
        uLongValue = new BigInteger(toParse);
        // This runs before the sign test, so a minus sign followed by nonzero digits has already
        // been rejected here as a negative value.
        rangeCheck();
        // charAt(0) is reached only after BigInteger accepted the text, so the string is not empty
        // here. The ParseException is caught and printed on the spot, not passed to the caller,
        // and construction goes on with the parsed value.
        if ((parsingStyle.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-'))
        {
            try
            {
                throw new ParseException("Signs not allowed: " + value, 0);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        // The hex re-read comes after the decimal parse succeeded, so only digit-only text reaches
        // it; "10" with AllowHexSpecifier becomes 16.
        if((parsingStyle.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)
        {
            uLongValue = new BigInteger(toParse, 16);
        }
        // Normalizes through the invariant culture with the same "#" round trip that the culture
        // constructor uses.
        DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale());
        df.applyPattern("#");
        df.setGroupingUsed(false);
        String n = df.format(uLongValue);
        n = n.replaceAll("(,)", "");
        BigInteger v = new BigInteger(n);
        uLongValue = v;
    }

    /**
     * Converts the string representation of a number in a specified culture-specific format to its 64-bit unsigned integer equivalent
     * @param value The string that represent the number you want to convert
     * @param parsingStyle One or more enumeration values that indicate the style elements that can be present in s for the parse operation to succeed
     * @param cultureInfo The culture-specific format information about value
     */
    public ULongSupport(String value, NumberStyles parsingStyle, CultureInfoSupport cultureInfo)
    {
        String toParse = value;

        if ((parsingStyle.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, true, false);
        }

        if ((parsingStyle.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, false, true);
        }
        // Parsing, the range check and the sign test match the two-argument style constructor;
        // this one has no hexadecimal step.
        uLongValue = new BigInteger(toParse);
        rangeCheck();
        if ((parsingStyle.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-'))
        {
            try
            {
                throw new ParseException("Signs not allowed: " + value, 0);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        // A null cultureInfo selects the invariant culture for the reformatting round trip.
        DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(cultureInfo == null ? CultureInfoSupport.getInvariantCulture().getLocale() : cultureInfo.getLocale());
        df.applyPattern("#");
        df.setGroupingUsed(false);
        String n = df.format(uLongValue);
        n = n.replaceAll("(,)", "");
        BigInteger v = new BigInteger(n);
        uLongValue = v;
    }

    /**
     * Negative values throw NumberFormatException. Values above MAX_VALUE are not rejected here
     * but passed to findValue, which reinterprets their bytes or throws.
     */
    private void rangeCheck() throws NumberFormatException
    {
        if (uLongValue.compareTo(MIN_VALUE) < 0)
        {
            throw new NumberFormatException("Value is out of range : "+ uLongValue);
        }
        if ((uLongValue.compareTo(MAX_VALUE) > 0))
        {
            findValue();
        }
    }

    private void findValue()
    {
        try
        {
            // BigInteger.toByteArray is big-endian. On a little-endian platform the bytes are
            // reversed before BitConverterSupport.toInt64 reads from offset 0.
            boolean isLittleEndian = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN);
            byte[] byteArray = uLongValue.toByteArray();
            if (isLittleEndian)
            {
                ArraySupport.reverse(byteArray);
            }
            long longValue;
            longValue = BitConverterSupport.toInt64(byteArray, 0);
            uLongValue = BigInteger.valueOf(longValue);
        }
        catch (Exception ex)
        {
            // Any exception raised during the conversion becomes a NumberFormatException that
            // carries the value.
            throw new NumberFormatException("Value is out of range : "+ uLongValue);
        }
    }

    /**
     * Get the integer value from the BigInteger object
     *
     * @return int value
     * @see java.math.BigInteger
     */
    @Override
    public int intValue()
    {
        // Keeps only the low 32 bits, so 4294967295 gives -1; toIntValue gives a clamped result
        // instead.
        return uLongValue.intValue();
    }

    /**
     * Returns the equivalent 32-bit signed integer from the BigInteger, if the BigInteger exceeds int max value then the int max value is returned.
     * @return returns the integer value
     */
    public int toIntValue()
    {
        // Clamps, so any value above 2147483647 returns Integer.MAX_VALUE; 4294967295 gives
        // 2147483647 instead of -1.
        if (uLongValue.compareTo(new BigInteger("2147483647")) > 0)
        {
            return Integer.MAX_VALUE;
        }
        return intValue();
    }

    /**
     * Get the byte value from the BigInteger object
     *
     * @return byte value
     * @see java.math.BigInteger
     */
    @Override
    public byte byteValue()
    {
        // Keeps only the low 8 bits, so 255 gives -1.
        return uLongValue.byteValue();
    }

    /**
     * Returns the equivalent byte value from the BigInteger, if the BigInteger exceeds byte max value then the byte max value is returned
     * @return returns the byte value
     */
    public byte toByteValue()
    {
        // Values above 127 clamp to Byte.MAX_VALUE; 200 gives 127 where byteValue gives -56.
        if (uLongValue.compareTo(new BigInteger("127")) > 0)
        {
            return Byte.MAX_VALUE;
        }
        return byteValue();
    }

    /**
     * Get the long value from the BigInteger object
     *
     * @return long value
     * @see java.math.BigInteger
     */
    @Override
    public long longValue()
    {
        // Keeps the low 64 bits, so values from 2^63 up come back negative, and MAX_VALUE gives
        // -1.
        return uLongValue.longValue();
    }

    /**
     * Returns the equivalent 64-bit signed integer from the BigInteger. if the BigInteger exceeds long max value then the long max value is returned.
     * @return returns the long value
     */
    public long toLongValue()
    {
        // Clamps above Long.MAX_VALUE, so 9223372036854775808 returns 9223372036854775807 instead
        // of a negative long.
        if (uLongValue.compareTo(new BigInteger("9223372036854775807")) > 0)
        {
            return Long.MAX_VALUE;
        }
        return longValue();
    }

    /**
     * Get the float value from the BigInteger object
     *
     * @return float value
     * @see java.math.BigInteger
     */
    @Override
    public float floatValue()
    {
        // Returns the nearest float; integers above 2^24 may not be exact.
        return uLongValue.floatValue();
    }

    /**
     * Get the double value from the BigInteger object
     *
     * @return double value
     * @see java.math.BigInteger
     */
    @Override
    public double doubleValue()
    {
        // Returns the nearest double; integers above 2^53 may lose low digits, and MAX_VALUE
        // rounds to 2^64.
        return uLongValue.doubleValue();
    }

    /**
     * Returns a hash code for this <code>ULong</code>.
     *
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Hashes the BigInteger, so instances that equals reports as equal also share a hash code.
        int i;
        i = uLongValue.hashCode();
        return i;
    }

    /**
     * Compares this object to the specified object. The result is <code>true</code> if and only if the argument is not <code>null</code>
     * and is a <code>ULong</code> object that contains the same value.
     *
     * @param obj The object to compare this instance with, or a null reference.
     * @return <b>true</b> if both objects value are equal otherwise <b>false</b>
     */
    @Override
    public boolean equals(Object obj)
    {
        // Only another ULongSupport with an equal BigInteger matches; a Long or BigInteger holding
        // the same number does not.
        if (obj instanceof ULongSupport)
        {
            return uLongValue.equals(((ULongSupport) obj).uLongValue);
        }
        return false;
    }

    /**
     * Compares this object to the specified object. The result is <code>true</code> if and only if the argument
     * is a <code>ULong</code> object that contains a different value.
     *
     * @param obj The object to compare this instance with, or a null reference.
     * @return <b>true</b> if the argument is a ULong with a different value otherwise <b>false</b>
     */
    public boolean notEquals(Object obj)
    {
        // For ULongSupport arguments this is the inverse of equals; any other argument, null
        // included, returns false.
        if (obj instanceof ULongSupport)
        {
            return !uLongValue.equals(((ULongSupport) obj).uLongValue);
        }
        return false;
    }

    /**
     * Returns a string that represents this <code>ULongSupport</code>.
     *
     * @see BigInteger#toString()
     */
    @Override
    public String toString()
    {
        // Produces plain decimal digits with no grouping or culture formatting; the static
        // toString overloads handle formats.
        String s = uLongValue.toString();
        return s;
    }

    public static String toString(ULongSupport value)
    {
        try
        {
            // The general "G" specifier with the current number format info; if that throws, the
            // fallback prints plain %d digits of the BigInteger.
            return ULongSupport.toString(value,"G", NumberFormatInfoSupport.getCurrentInfo());
        }
        catch(Exception e)
        {
            return String.format("%d", value.uLongValue);
        }
    }

    public static String toString(ULongSupport value, IFormatProviderSupport provider) throws Exception
    {
        try
        {
            // Uses the general "G" specifier with the caller's provider; any exception reaches the
            // caller.
            return ULongSupport.toString(value,"G", provider);
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    public static String toString(ULongSupport value, String format) throws Exception
    {
        try
        {
            // Uses the current number format info as the provider.
            return ULongSupport.toString(value,format, NumberFormatInfoSupport.getCurrentInfo());
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Formats in one of two modes. A standard specifier is one letter from c, d, e, f, g, n, p, r
     * or x, in either case, followed by up to two digits. Any other format is a custom pattern
     * handed to DecimalFormat. Most branches end with the same cleanup: if only zeros, separators
     * and the sign remain, a leading negative sign is dropped, so "-0" prints as "0".
     */
    public static String toString(ULongSupport ulongvalue, String format, IFormatProviderSupport provider) throws Exception
    {
        BigInteger value = ulongvalue.uLongValue;
        try
        {
            // An empty format with no provider gives bare digits. An empty format with a provider
            // uses the current culture's number format, not the provider.
            if(StringSupport.isNullOrEmpty(format)&& provider ==null)
                return String.valueOf(value);
            else if(StringSupport.isNullOrEmpty(format))
                return NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(value);
            // The specifier letter is matched in lower case; the e, g and x branches look back at
            // format.charAt(0) for the case of their output.
            char formatspecifier = format.toLowerCase().charAt(0);
            NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
            // A format longer than three characters, or one whose first letter is outside this
            // set, falls to the custom-pattern branch, so "D1234" is treated as a pattern.
            if(format.length() <= 3 && (formatspecifier == 'c' || formatspecifier == 'd' || formatspecifier == 'e' || formatspecifier == 'f'
                    || formatspecifier == 'g' || formatspecifier == 'n' || formatspecifier == 'p' || formatspecifier == 'r'|| formatspecifier == 'x'))
            {
                // The precision is the text after the letter, or "0" when there is none. The
                // repeated test on precisionspecifier is true exactly when the format is longer
                // than its letter, so a single letter keeps each branch's default; non-digit text
                // after the letter makes Integer.parseInt throw.
                String precisionspecifier = "0";
                if(format.length()>1)
                    precisionspecifier = format.substring(1);
                if(formatspecifier == 'c')
                {
                    // Currency uses the provider culture's locale with the provider's symbols. A
                    // given precision fixes both the minimum and the maximum fraction digits, so
                    // "C2" shows two decimals.
                    DecimalFormat nf = (DecimalFormat)NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                    {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    return nf.format(value);
                }
                else if(formatspecifier == 'd')
                {
                    String result = "";
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                    {
                        // The precision acts as a minimum width padded with zeros: "D5" on 42
                        // builds "%05d" and returns "00042".
                        int width = Integer.parseInt(precisionspecifier);
                        if (value.signum()<0)
                            width++;
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                "%0" + width + "d", value);
                    }
                    else
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", value);
                    // temp removes zeros, both separators and the sign. If nothing is left and the
                    // result starts with the negative sign, that sign is dropped, so zero never
                    // prints as negative.
                    String temp = result.replace("0","");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                    temp = temp.replace(numberformat.getNegativeSign(),"");
                    if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    else
                        return result;
                }
                else if(formatspecifier == 'e')
                {
                    String result = "";
                    DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // Builds the scientific pattern: "0", then ".0" and one "0" for each further
                    // precision digit, then "E000". The default precision 6 gives "0.000000E000",
                    // so 12345 formats as "1.234500E004".
                    String pattern = "0";
                    int precision = 6;
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                        precision = Integer.parseInt(precisionspecifier);
                    for(int i =0; i<precision; i++)
                        pattern += (i==0?".0":"0");
                    pattern += "E000";
                    df.applyPattern(pattern);
                    result = df.format(value);
                    // DecimalFormat writes no plus sign for a positive exponent, so one is
                    // inserted after the E. The letter's case is then set from the format's first
                    // character: for "E", "1.234500E004" becomes "1.234500E+004".
                    if(result.toLowerCase().contains("e"))
                    {
                        int index = result.toLowerCase().indexOf("e");
                        char sign = result.charAt(index+1);
                        result = (sign == '+' || sign =='-')? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index))+"+");
                        result = format.charAt(0) == 'E'? result.replace(result.charAt(index), 'E')
                                : result.replace(result.charAt(index), 'e');
                    }
                    return result;
                }
                else if(formatspecifier == 'f')
                {
                    String result = "";
                    // With a precision the digit count comes from it; otherwise it comes from the
                    // provider's getNumberDecimalDigits.
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                    {
                        int precision = Integer.parseInt(precisionspecifier);
                        // Fixed point goes through doubleValue, so values above 2^53 can lose low
                        // digits. "F2" on 5 gives 5.00 with the locale's decimal separator.
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%."+precision+"f", value.doubleValue());
                    }
                    else
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                                "%."+numberformat.getNumberDecimalDigits()+"f", value.doubleValue());
                    String temp = result.replace("0","");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                    temp = temp.replace(numberformat.getNegativeSign(),"");
                    if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    else
                        return result;
                }
                else if(formatspecifier == 'g')
                {
                    String result = "";
                    DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                    // Only a bare "G" takes this path, because precisionspecifier is the literal
                    // "0" only when no digits follow the letter. Pattern "#.#" prints an integer
                    // as its plain digits, so 12345 becomes "12345".
                    if(precisionspecifier == "0")
                    {
                        df.applyPattern("#.#");
                        result = df.format(value);
                    }
                    else
                    {
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", value);
                        // Counts the digits, ignoring a '.', and switches to a scientific pattern
                        // when there are more digits than the precision. "G3" builds "0.##E00",
                        // which turns 12345 into "1.23E04" in a locale that uses '.'.
                        int count = result.contains(".")? result.length()-1 : result.length();
                        int precision = Integer.parseInt(precisionspecifier);
                        if(!precisionspecifier.equals("0")&& count>precision)
                        {
                            String pattern = "0";
                            for(int i = 1; i<precision; i++)
                                pattern+= (i==1?".#" : "#");
                            pattern+="E00";
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    }
                    // A scientific result with a fraction is formatted again. An exponent from -4
                    // up to one below the precision returns to fixed notation; the precision is 19
                    // when none is given or when it is 0. Otherwise a "0.#...E00" pattern keeps
                    // the fraction digits, so "1.23E04" under precision 3 stays scientific because
                    // 4 is not below 3.
                    if(result.toLowerCase().contains("e")&& result.contains("."))
                    {
                        int precision = 19;
                        if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                            precision = Integer.parseInt(precisionspecifier);
                        if(precision == 0)
                            precision = 19;
                        int index = result.toLowerCase().indexOf('e');
                        String exponent = result.substring(index+1);
                        String fraction = result.substring(result.indexOf(".")+1, index);
                        int exp = Integer.parseInt(exponent);
                        if(exp>-5&&exp<precision)
                        {
                            // fractioncount is the number of fraction digits left after moving the
                            // point exp places to the right; when it is zero or negative the
                            // pattern stays "#.".
                            int fractioncount = fraction.length()-exp;
                            String pattern="#.";
                            for(int i =0; i<fractioncount; i++)
                                pattern+= "0";
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                        else
                        {
                            String pattern="0.";
                            for(int i =0; i<fraction.length(); i++)
                                pattern+= "#";
                            pattern += "E00";
                            df.applyPattern(pattern);
                            result = df.format(value);
                        }
                    }
                    else if(result.contains("."))
                    {
                        // A non-scientific result with a fraction is formatted again with that
                        // many fixed fraction digits, keeping a leading 0 when the result began
                        // with "0.".
                        String fraction = result.substring(result.indexOf(".") + 1);
                        String pattern = "#.";
                        if(result.startsWith("0."))
                            pattern = "0.";
                        for(int i =0; i<fraction.length(); i++)
                            pattern+= "0";
                        df.applyPattern(pattern);
                        result = df.format(value);
                    }
                    // Uses the same exponent-sign insertion as the e branch, then writes E for "G"
                    // and e for "g"; "1.23E04" ends as "1.23E+04".
                    if(result.toLowerCase().contains("e"))
                    {
                        int index = result.toLowerCase().indexOf('e');
                        char sign = result.charAt(index+1);
                        result = (sign == '+' || sign =='-')? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index))+"+");
                        result = format.charAt(0) == 'G'? result.replace(result.charAt(index), 'E')
                                : result.replace(result.charAt(index), 'e');
                    }
                    String temp = result.replace("0","");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                    temp = temp.replace(numberformat.getNegativeSign(),"");
                    if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    else
                        return result;
                }
                else if(formatspecifier == 'n' || formatspecifier == 'r')
                {
                    // n groups digits in the provider culture's style, and r reuses this path with
                    // grouping turned off. A given precision fixes the fraction digits.
                    NumberFormat nf = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                    {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    if(formatspecifier=='r')
                        nf.setGroupingUsed(false);
                    String result = nf.format(value);
                    String temp = result.replace("0","");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                    temp = temp.replace(numberformat.getNegativeSign(),"");
                    if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    else
                        return result;
                }
                else if(formatspecifier == 'p')
                {
                    // The percent instance multiplies by 100, so 5 prints as 500 followed by the
                    // locale's percent sign.
                    NumberFormat nf = NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                    {
                        nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                        nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
                    }
                    else
                    {
                        // Without a precision, the fraction digit limits are copied from the plain
                        // number instance of the same locale.
                        NumberFormat nf_new = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                        nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
                        nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
                    }
                    String result = nf.format(value);
                    String temp = result.replace("0","");
                    temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                    temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                    temp = temp.replace(numberformat.getNegativeSign(),"");
                    // For percent results the zero-only test also ignores the percent symbol and
                    // spaces.
                    temp = temp.replace(numberformat.getPercentSymbol(),"");
                    temp = temp.replace(" ","");
                    if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                        return result.substring(1);
                    else
                        return result;
                }
                else if(formatspecifier == 'x')
                {
                    String result ="";
                    // Hex digits come from %x, zero-padded to the precision: "X4" on 255 gives
                    // "00ff", which becomes "00FF" because the letter is X.
                    if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0"+precisionspecifier+"x", value);
                    else
                        result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", value);
                    if(format.charAt(0)=='X')
                        result = result.toUpperCase();
                    return result;
                }
                else
                    throw new FormatException();
            }
            else
            {
                // Custom patterns use a DecimalFormat for the provider culture with the provider's
                // symbols. The default grouping size is saved so that it can be restored after
                // applyPattern.
                DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
                df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
                int groupsize= df.getGroupingSize();
                // tempformat keeps the caller's format, because the exponent case and any explicit
                // '+' are read from it after format has been rewritten.
                String tempformat = format;
                // Trailing commas before the end or the decimal point scale the value down by 1000 each
                if(format.endsWith(",") || format.contains(",."))
                {
                    // Counts commas that stand right before the end or right before the decimal
                    // point, removes them, and divides the value by 1000 once per comma with
                    // integer division; "#,," turns 1234567 into 1.
                    int count = 0;
                    String subStr;
                    if(format.endsWith(","))
                    {
                        while(format.endsWith(","))
                        {
                            format = format.substring(0, format.length()-1);
                            count++;
                        }
                    }
                    else
                    {
                        int index = format.indexOf(".");
                        subStr = format.substring(0,index);
                        while(subStr.endsWith(","))
                        {
                            subStr = subStr.substring(0, subStr.length()-1);
                            count++;
                        }
                        format = subStr + format.substring(index);
                    }
                    if(count>0)
                        for(int j =0; j<count; j++)
                            value=value.divide(BigInteger.valueOf(1000));
                }
                String result="";
                // A format holding characters outside the pattern set goes through
                // getUpdatedFormat, which keeps only pattern characters for DecimalFormat.
                // getUpdatedResult then puts the literal characters back around the digits, so
                // "#-#" formats 123 as "12-3".
                if(isContainsNonFormatChar(format))
                {
                    String newformat = getUpdatedFormat(format);
                    df.applyPattern(newformat);
                    if(newformat.contains(","))
                        df.setGroupingSize(groupsize);
                    result =df.format(value);
                    result = getUpdatedResult(format, result, true, numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
                }
                else
                {
                    // DecimalFormat only understands "E0", so the E+0, E-0, e0, e+0 and e-0
                    // spellings are folded into it; the sign and case the caller asked for are
                    // restored from tempformat afterwards.
                    if(format.contains("E+0"))
                        format = format.replace("E+0","E0");
                    if(format.contains("E-0"))
                        format = format.replace("E-0","E0");
                    if(format.contains("e0"))
                        format = format.replace("e0","E0");
                    if(format.contains("e+0"))
                        format = format.replace("e+0","E0");
                    if(format.contains("e-0"))
                        format = format.replace("e-0","E0");
                    df.applyPattern(format);
                    if(format.contains(","))
                        df.setGroupingSize(groupsize);
                    result =df.format(value);
                    if(result.toLowerCase().contains("e"))
                    {
                        int index = result.toLowerCase().indexOf("e");
                        int expindex = tempformat.toLowerCase().indexOf("e");
                        // The '+' is inserted only when the caller wrote E+ or e+. The exponent
                        // letter copies the case found at the first e or E of tempformat.
                        if(tempformat.contains("E+") || tempformat.contains("e+"))
                        {
                            char sign = result.charAt(index+1);
                            result = (sign == '+' || sign =='-')? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index))+"+");
                        }
                        result = tempformat.charAt(expindex) == 'E'? result.replace(result.charAt(index), 'E')
                                : result.replace(result.charAt(index), 'e');
                    }
                }
                String temp = result.replace("0","");
                temp = temp.replace(numberformat.getCurrencyDecimalSeparator(),"");
                temp = temp.replace(numberformat.getCurrencyGroupSeparator(),"");
                temp = temp.replace(numberformat.getNegativeSign(),"");
                if(temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                    return result.substring(1);
                else
                    return result;
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }
    /**
     * Lists the characters the helpers below treat as pattern characters: the digit placeholders 0
     * and #, the decimal point, the group separator, E, the section separator ';', per mille and
     * percent. Lowercase e and the backslash are not in the list, and a new list is built on each
     * call.
     */
    private static ListSupport<Character> getSupportedChars() throws Exception
    {
        ListSupport<Character> formatChars = new ListSupport<Character>();
        formatChars.add('0');
        formatChars.add('#');
        formatChars.add('.');
        formatChars.add(',');
        formatChars.add('E');
        formatChars.add(';');
        formatChars.add('\u2030');
        formatChars.add('%');

        return formatChars;
    }
    /**
     * Reports whether any character lies outside the pattern set once the exponent spellings are
     * folded to E0. "#,##0.00" gives false; "#-#" and "0e5" give true, since e5 is not folded.
     */
    private static boolean isContainsNonFormatChar(String format) throws Exception
    {
        if(format.contains("E+0"))
            format = format.replace("E+0","E0");
        if(format.contains("E-0"))
            format = format.replace("E-0","E0");
        if(format.contains("e0"))
            format = format.replace("e0","E0");
        if(format.contains("e+0"))
            format = format.replace("e+0","E0");
        if(format.contains("e-0"))
            format = format.replace("e-0","E0");
        ListSupport<Character> formatChars = getSupportedChars();
        for(int i = 0; i<format.length(); i++)
        {
            if(!formatChars.contains(format.charAt(i)))
                return true;
        }
        return false;
    }
    /**
     * Builds a DecimalFormat pattern from a custom format by keeping only pattern characters. A
     * backslash skips both itself and the character after it, and a second ';' ends the pattern,
     * so at most two sections remain. A '#' after a '0' in the integer part becomes '0', and a '0'
     * after trailing '#'s in the fraction turns those '#'s into '0'; "0#.#0" becomes "00.00" and
     * "#-#" becomes "##".
     */
    private static String getUpdatedFormat(String format) throws Exception
    {
        String result = "";
        ListSupport<Character> formatChars = getSupportedChars();
        boolean isDigit= false;
        for(int i =0; i<format.length(); i++)
        {
            if(format.charAt(i)=='\\')
                i++;
            else if(formatChars.contains(format.charAt(i)))
            {
                if(result.contains(";")&&format.charAt(i)==';')
                    return result;
                else if(result.equals("0")&&format.charAt(i)=='#')
                {
                    result = "00";
                    isDigit =true;
                }
                else if(result.contains(".")&& result.endsWith("#")&&format.charAt(i)=='0')
                {
                    String temp="";
                    while(result.endsWith("#"))
                    {
                        temp+="0";
                        result = result.substring(0, result.length()-1);
                    }
                    result += temp+format.charAt(i);
                }
                else
                    result+=String.valueOf(format.charAt(i)=='e' ? 'E' : (format.charAt(i)=='#' && !result.contains(".") && (result.endsWith("0")||isDigit) ? '0' : format.charAt(i) ));
            }
        }
        return result;

    }
    /**
     * Puts the literal characters of a custom format back into the DecimalFormat output. It picks
     * the section at the first unescaped ';' by isPositive; the only caller passes true. It then
     * finds the span from the first to the last unescaped pattern character and copies the
     * result's digits into it: fraction places left to right, integer places right to left.
     * Doubled backslashes become single ones and lone backslashes are removed.
     */
    private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator, String minusSign) throws Exception
    {
        String finalResult = "";
        ListSupport<Character> formatChars = getSupportedChars();
        int startindex = -1, endindex = -1, separatorindex = -1, i;
        boolean isescape =false, iscontainsdecimalseparator =false;
        char c;
        if(format.contains(";"))
        {
            if(!format.contains("\\;"))
                separatorindex = format.indexOf(";");
            else
            {
                // Scans for the first ';' whose preceding character is not a backslash.
                i=0;
                while(i<format.length())
                {
                    c=format.charAt(i);
                    if(c ==';'&& !isescape)
                    {
                        separatorindex = i;
                        break;
                    }
                    if(c=='\\')
                        isescape =true;
                    else
                        isescape=false;
                    i++;
                }
            }
        }
        if(separatorindex !=-1)
        {
            if(isPositive)
                format = format.substring(0,separatorindex);
            else
            {
                // For the negative section, the leading minus sign is removed from the result.
                format = format.substring(separatorindex+1);
                result = result.startsWith(minusSign)?result.substring(1):result;
            }
        }
        // E is skipped, so the span covers digit places and separators but not the exponent
        // letter. A missing character's index of -1 fails both unescaped tests and leaves the
        // bounds unchanged.
        Iterator iterator = formatChars.iterator();
        while(iterator.hasNext())
        {
            char formatChar = (Character)iterator.next();
            if(formatChar=='E')
                continue;
            i = getCharacterIndex(format, String.valueOf(formatChar));
            if(formatChar ==';'&&(i==0||(i>0 && format.charAt(i-1) != '\\')))
            {
                separatorindex = i;
                continue;
            }
            if(i!=-1 && formatChar == '.')
                iscontainsdecimalseparator = true;
            if((startindex == -1||startindex>i) &&(i==0||(i>0 && format.charAt(i-1) != '\\')) )
                startindex = i;
            i = getCharacterLastIndex(format, String.valueOf(formatChar));
            if((endindex ==-1||endindex<i)&&(i==0||(i>0 && format.charAt(i-1) != '\\')))
                endindex = i;
        }

        // formatvalue is the stretch of the format between the first and the last pattern
        // character; for "#-#" it is the whole string.
        String formatvalue = format.substring(startindex, endindex+1);
        if(isContainsNonFormatChar(formatvalue))
        {
            String formatIntegralpart = formatvalue;
            String resultIntegralpart = result;
            if(iscontainsdecimalseparator)
            {
                int dotindex = getCharacterIndex(formatvalue,".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);
                String formatdecimalpart = formatvalue.substring(dotindex+1);
                String resultdecimalpart = result.substring(decimalseparatorindex+1);
                formatIntegralpart = formatvalue.substring(0,dotindex);
                resultIntegralpart=result.substring(0,decimalseparatorindex);
                int index=0;
                finalResult = "";
                // Fraction places are filled from the result's fraction digits in order. Escaped
                // characters and other literals are copied as they stand, and an exponent marker
                // followed by +, - or 0 is copied when the result has an E at that position.
                for(i=0; i<formatdecimalpart.length(); i++)
                {
                    if(formatdecimalpart.charAt(i)=='\\'&&i<formatdecimalpart.length())
                    {
                        finalResult += String.valueOf(formatdecimalpart.charAt(i+1));
                        i++;
                    }
                    else if((formatdecimalpart.charAt(i)=='e'|| formatdecimalpart.charAt(i)=='E') && i<format.length()-1
                            && (formatdecimalpart.charAt(i+1)=='+' || formatdecimalpart.charAt(i+1)=='-' || formatdecimalpart.charAt(i+1)=='0')
                            && result.charAt(index)=='E' )
                    {
                        finalResult += String.valueOf(format.charAt(i)=='e' ? 'e' : 'E');
                        index++;
                        if(format.charAt(i+1)=='+' && result.charAt(index) != '+')
                            finalResult += String.valueOf('+');
                    }
                    else if(formatChars.contains(formatdecimalpart.charAt(i)))
                    {
                        if(index<resultdecimalpart.length())
                        {
                            finalResult += String.valueOf(resultdecimalpart.charAt(index));
                            index++;
                        }
                    }
                    else if(!formatChars.contains(formatdecimalpart.charAt(i)))
                        finalResult += String.valueOf(formatdecimalpart.charAt(i));
                }
                result = result.replace(resultdecimalpart,finalResult);
            }
            // Pads the integer format with '#' until it has a place for every digit. For "#-#" and
            // "123", the one non-pattern character leaves 2 places for 3 digits, so the format
            // becomes "##-#".
            int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
            while((formatIntegralpart.length() - lengthonNonformatchars) < (resultIntegralpart.length()))
                formatIntegralpart = "#" + formatIntegralpart;
            finalResult = "";
            int index=resultIntegralpart.length()-1;
            // Walks both strings from the right, placing one digit for each pattern character and
            // copying literals. For "##-#" and "123" this builds "3-21", which is reversed below
            // to "12-3".
            for(i=formatIntegralpart.length()-1; i>=0; i--)
            {
                if(formatChars.contains(formatIntegralpart.charAt(i))&& i!=0 && formatIntegralpart.charAt(i-1) == '\\')
                {
                    finalResult += String.valueOf(formatIntegralpart.charAt(i));
                    i--;
                }
                else if(formatChars.contains(formatIntegralpart.charAt(i))&& index < resultIntegralpart.length() && index>=0)
                {
                    finalResult += String.valueOf(resultIntegralpart.charAt(index));
                    index--;
                }
                else if(!formatChars.contains(formatIntegralpart.charAt(i)))
                    finalResult += String.valueOf(formatIntegralpart.charAt(i));
            }
            StringBuilder sb = new StringBuilder();
            sb.append(finalResult);
            finalResult = sb.reverse().toString();
            // Substitutes the spliced text for the plain integer digits inside result.
            result = result.replace(resultIntegralpart,finalResult);
        }
        else
        {
            // With no literals only an exponent needs work. When an unescaped e or E sits after
            // the first character and at least two characters before the end, a '+' is inserted
            // after the result's E and the letter case is copied from the format.
            int expindex = getCharacterIndex(formatvalue,"e");
            if((expindex != -1) && (expindex>0)&& (expindex<(formatvalue.length()-2)) && (formatvalue.charAt(expindex-1) != '\\'))
            {
                int index = result.toLowerCase().indexOf("e");
                char sign = result.charAt(index+1);
                result = (sign == '+' || sign =='-')? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index))+"+");
                result = formatvalue.charAt(expindex) == 'E'? result.replace(result.charAt(index), 'E')
                        : result.replace(result.charAt(index), 'e');
            }
        }
        // The rebuilt number replaces the span inside the format, so any text outside the span,
        // such as a prefix, stays as written.
        finalResult = format.replace(formatvalue, result);
        // Removes escapes: a doubled backslash leaves one backslash, and any other backslash is
        // dropped.
        if(finalResult.contains("\\\\"))
        {
            StringBuilder sb=new StringBuilder();
            for(i=0; i<finalResult.length(); i++)
            {
                if(finalResult.charAt(i)=='\\'&& i<finalResult.length()-1 && finalResult.charAt(i+1) == '\\')
                {
                    i++;
                    sb.append(finalResult.charAt(i));
                }
                else if(finalResult.charAt(i)=='\\')
                    continue;
                else
                    sb.append(finalResult.charAt(i));
            }
            finalResult = sb.toString();
        }
        else if(finalResult.contains("\\"))
            finalResult = finalResult.replace("\\","");
        return finalResult;
    }
    /**
     * Counts the characters that are not pattern characters by deleting every pattern character;
     * "#-#" gives 1.
     */
    private static int getLengthOfNonFormatChar(String format) throws Exception
    {
        ListSupport<Character> formatChars = getSupportedChars();
        Iterator iterator = formatChars.iterator();
        while(iterator.hasNext())
        {
            char formatChar = (Character)iterator.next();
            format = format.replace(String.valueOf(formatChar), "");
        }
        return format.length();
    }

    /**
     * Finds the first occurrence of value not preceded by a backslash, searching the lower-cased
     * format so that "e" also finds E. After an escaped match the search continues in the rest of
     * the string, but only when that match lies before the last two characters. The recursive
     * index is then shifted back by the skipped prefix.
     */
    private static int getCharacterIndex(String format, String value)
    {
        int index =-1, subindex;
        index = format.toLowerCase().indexOf(value);
        if(index == -1)
            return index;
        else if(index>=0&&(index==0||(index>0 && format.charAt(index-1) != '\\')))
            return index;
        else if(index< format.length()-2)
        {
            subindex = getCharacterIndex(format.substring(index+1),value);
            if(subindex!=-1)
            {
                index+=(subindex+1);
                return index;
            }
        }
        return -1;
    }
    /**
     * Finds the last unescaped occurrence in the lower-cased format. An escaped match retries on
     * the text before its backslash, so for the text #\# searching "#" it returns 0.
     */
    private static int getCharacterLastIndex(String format, String value)
    {
        int index=-1, subindex;
        index = format.toLowerCase().lastIndexOf(value);
        if(index==-1)
            return index;
        else if (index==0||(index>0 && format.charAt(index-1) != '\\'))
            return index;
        else if(index>0)
        {
            subindex = getCharacterLastIndex(format.substring(0, index-1), value);
            if(subindex!=-1)
                return subindex;
            else
                return -1;
        }
        return -1;
    }

    /**
     * Returns false for null, empty or whitespace-only text, for a sign the style does not allow,
     * and for text BigInteger cannot read. Accepted text is read as decimal, then range-checked
     * and reformatted through the culture (the invariant culture when loc is null) with the same
     * "#" round trip as the constructors.
     */
    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc, OutSupport<ULongSupport> result)
	{
        // The result is reset first, so each false return below leaves zero in it.
        result.setValue(valueOf(0L));
        if (value != null && value.isEmpty() == false)
        {
            String toParse = value;

            if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
            {
                // Unlike the constructors, trimming here uses trimStart and trimEnd.
                toParse = StringSupport.trimStart(toParse, null);
            }

            if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
            {
                toParse = StringSupport.trimEnd(toParse, null);
            }
            // Whitespace-only text is empty once trimmed and fails here, before charAt(0) is
            // reached.
            if (toParse.isEmpty())
            {
                return false;
            }
            // A leading + or - is refused unless AllowLeadingSign is set.
            if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-'))
            {
                return false;
            }

            // Text BigInteger cannot read returns false.
            BigInteger i;
            try
            {
                i = new BigInteger(toParse);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            // Builds through the BigInteger constructor, which range-checks the value without
            // wrapping it.
            ULongSupport u = new ULongSupport(i);
            u.rangeCheck();
            // The culture only shapes the reformatting round trip; a null loc selects the
            // invariant culture.
            DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(loc == null? CultureInfoSupport.getInvariantCulture().getLocale(): loc.getLocale());
            df.applyPattern("#");
            df.setGroupingUsed(false);
            String n = df.format(i);
            n = n.replaceAll("(,)", "");
            BigInteger v = new BigInteger(n);
            ULongSupport ul = new ULongSupport(v);
            result.setValue(ul);
            return true;
        }
        return false;

	}

    public static boolean tryParse(String value, OutSupport<ULongSupport> result) throws ParseException
	{
		// Uses NumberStyles.Any with a null culture, so normalization runs under the invariant
		// culture.
		return tryParse(value, NumberStyles.Any, null, result);
	}

    /**
     * Compares this object with the specified object and indicates whether this object
     * is earlier than, the same as, or later than the specified <code>ULongSupport</code>
     * object.
     *
     * @param value - The <code>ULongSupport</code> object to compare to this instance.
     * @return {@link Number} a number that indicates the relative order of the objects
     * being compared. The return value has these meanings:
     * <ul>
     * <li>Less than 0 - This instance is less than obj.
     * <li>Zero - This instance is the same as obj.
     * <li>Greater than 0 - This instance is greater than obj.
     * </ul>
     */
    public int compareTo(ULongSupport value)
    {
        // Compares the stored BigIntegers directly; a null argument fails when its field is read.
        return uLongValue.compareTo(value.uLongValue);
    }

    /**
     * Compares this object with the specified object and indicates whether this object
     * is earlier than, the same as, or later than the specified object, converted to a
     * <code>ULongSupport</code> through its string form.
     *
     * @param value - The object to compare to this instance.
     * @return {@link Number} a number that indicates the relative order of the objects
     * being compared. The return value has these meanings:
     * <ul>
     * <li>Less than 0 - This instance is less than obj.
     * <li>Zero - This instance is the same as obj.
     * <li>Greater than 0 - This instance is greater than obj.
     * </ul>
     */
    @Override
    public int compareTo(Object value)
    {
        // The argument goes through the Object constructor, so strings, longs and BigIntegers
        // compare by number and negatives wrap: compareTo(-1L) compares against
        // 18446744073709551615.
        ULongSupport o = new ULongSupport(value);
        return uLongValue.compareTo(o.uLongValue);
    }

    /**
     * Gets the TypeCode for value type ULong
     *
     * @return {@link TypeCode}
     */
    public TypeCode getTypeCode()
    {
        return TypeCode.UInt64;
    }

    public ULongSupport add(ULongSupport value)
    {
        // The result is rebuilt through valueOf(Object) from decimal text. Sums above MAX_VALUE,
        // such as MAX_VALUE plus 1, whose low 64 bits are 0, are not wrapped there but go on to
        // rangeCheck and findValue.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.add(value.uLongValue));
        return result;
    }

    public ULongSupport and(ULongSupport value)
    {
        // Bitwise AND of the two BigIntegers, rebuilt through valueOf(Object).
        ULongSupport result = ULongSupport.valueOf(uLongValue.and(value.uLongValue));
        return result;
    }

    public ULongSupport or(ULongSupport value)
    {
        // Bitwise OR of the two BigIntegers, rebuilt through valueOf(Object).
        ULongSupport result = ULongSupport.valueOf(uLongValue.or(value.uLongValue));
        return result;
    }

    public ULongSupport subtract(ULongSupport value)
    {
        // A negative difference wraps modulo 2^64 through valueOf(Object): 3 minus 5 is -2, which
        // is stored as 18446744073709551614.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.subtract(value.uLongValue));
        return result;
    }

    public ULongSupport divide(ULongSupport value)
    {
        // Integer division truncates; a zero divisor makes BigInteger throw ArithmeticException.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.divide(value.uLongValue));
        return result;
    }

    public ULongSupport multiply(ULongSupport value)
    {
        // Products above MAX_VALUE are not wrapped by valueOf but handed to rangeCheck and
        // findValue.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.multiply(value.uLongValue));
        return result;
    }

    public ULongSupport mod(ULongSupport value)
    {
        // For a positive divisor, mod and remainder give the same result; a zero divisor throws
        // ArithmeticException in both.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.mod(value.uLongValue));
        return result;
    }

    public ULongSupport remainder(ULongSupport value)
    {
        final ULongSupport result = ULongSupport.valueOf(uLongValue.remainder(value.uLongValue));
        return result;
    }

    public ULongSupport shiftLeft(int value)
    {
        // The shift count is masked to the range 0 to 63, so shiftLeft(64) shifts by 0 and
        // shiftLeft(65) by 1.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.shiftLeft(value & 63));
        return result;
    }

    public ULongSupport shiftRight(int value)
    {
        // The count is masked the same way; bits shifted past bit 0 are discarded.
        final ULongSupport result = ULongSupport.valueOf(uLongValue.shiftRight(value & 63));
        return result;
    }

    public boolean greaterThan(ULongSupport value)
    {
        // The comparison methods compare the stored BigIntegers, so ordering is unsigned:
        // MAX_VALUE is greater than 0.
        final boolean result = uLongValue.compareTo(value.uLongValue) > 0;
        return result;
    }

    public boolean greaterThanOrEqual(ULongSupport value)
    {
        final boolean result = uLongValue.compareTo(value.uLongValue) >= 0;
        return result;
    }

    public boolean lessThan(ULongSupport value)
    {
        final boolean result = uLongValue.compareTo(value.uLongValue) < 0;
        return result;
    }

    public boolean lessThanOrEqual(ULongSupport value)
    {
        final boolean result = uLongValue.compareTo(value.uLongValue) <= 0;
        return result;
    }

    public boolean equals(ULongSupport value)
    {
        // This overload is chosen for ULongSupport arguments and compares the stored values
        // directly.
        final boolean result = uLongValue.equals(value.uLongValue);
        return result;
    }

    public boolean notEquals(ULongSupport value)
    {
        final boolean result = uLongValue.equals(value.uLongValue);
        return !result;
    }

    public ULongSupport xor(ULongSupport value)
    {
        // Bitwise XOR of the two BigIntegers, rebuilt through valueOf(Object).
        ULongSupport result = ULongSupport.valueOf(uLongValue.xor(value.uLongValue));
        return result;
    }

    public ULongSupport not()
    {
        // valueOf builds a separate instance, so flipping its bits leaves this one unchanged.
        ULongSupport result = ULongSupport.valueOf(uLongValue);
        // Flipping bits 0 to 63 gives 2^64 - 1 - value for a value in range: not() of 0 is
        // MAX_VALUE, and not() of 5 is 18446744073709551610.
        for(int i=0; i<64; i++)
            result.uLongValue = result.uLongValue.flipBit(i);
        return result;
    }

    /**
     * Returns a ULongSupport[rowCount] when columnCount is 0, otherwise a
     * ULongSupport[rowCount][columnCount], so the caller must cast the Object result. Each slot
     * gets its own zero instance, so setValue on one element leaves the others alone. Negative
     * counts throw NegativeArraySizeException.
     */
    public static Object intializeULongArray(int rowCount,int columnCount)
    {
        if(columnCount != 0)
        {
            ULongSupport[][] modevalue = new ULongSupport[rowCount][columnCount] ;
            for(int i=0;i<rowCount;i++)
            {
                for(int j=0;j<columnCount;j++)
                {
                    modevalue[i][j] = new ULongSupport(0L);
                }
            }
            return modevalue;
        }
        ULongSupport[] modevalue = new ULongSupport[rowCount] ;
        for(int i=0;i<rowCount;i++)
        {
            modevalue[i] = new ULongSupport(0L);
        }
        return modevalue;

    }
}
