/*
 * Treats a plain int as an unsigned 16-bit value in 0..65535 and offers static parse, tryParse,
 * formatting and comparison helpers, plus instance methods that take the value as an argument. The
 * private rangeCheck guards the style-aware parses, tryParse and every formatting and conversion
 * method, and throws NumberFormatException outside that range. The style-aware paths first
 * validate the text with Integer.parseInt and rangeCheck, then return the number from a
 * NumberFormat parse of the same text. Style flags are NumberStyles values tested by bitwise AND.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

/**
* UShort support class
*/
public final class UShortSupport
{
 
    
/**MinValue*/
public static final int MIN_VALUE = 0; 
  
 
    
/**MaxValue*/
public static final int MAX_VALUE = 65535; 
  
 
    
    
    
/**Parse
 * @param s */
    public static int parse(String s) throws NumberFormatException
            {
        // Integer.parseInt alone: text that is not an int throws NumberFormatException, and no
        // range check runs, so "70000" returns 70000.
        return Integer.parseInt(s);
    }

    
    
    
/**Parse
 * @param s <br>*@param locale</br> */
    public static int parse( String s,  CultureInfoSupport locale)
            {
        // NumberFormat reads the longest number at the start of the text, so "12abc" gives 12, and
        // intValue drops any fraction, so "3.7" gives 3. The result is not range-checked, and a
        // null locale throws NullPointerException.
        NumberFormat format = NumberFormat.getInstance(locale.getLocale());
        Number obj= null;
        try {
             obj = format.parse(s);
         }
            catch (ParseException e) {
           // Failures such as text with no leading digits surface as NumberFormatException, the
           // same type parse(String) throws.
           throw new NumberFormatException(e.getMessage());
        }
        return obj.intValue();
    }

    
    
    
/**Parse
 * @param s <br>*@param style</br> */
    public static int parse( String s,  NumberStyles style) throws Exception
            { 

        String toParse = s;
        // A flag is set when the AND with its bit is nonzero. Without the whitespace flags,
        // surrounding spaces stay in the text and the Integer.parseInt check below rejects them.
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0 )
        {
            toParse = StringSupport.trim(toParse, null, true, false);
        }
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, false, true);
        }
        // Integer.parseInt runs on the text left after the allowed trimming. It must be plain
        // digits in 0..65535, or NumberFormatException is thrown.
        rangeCheck(Integer.parseInt(toParse));
        // This test runs only after the text has passed Integer.parseInt and rangeCheck, so
        // toParse is non-empty here. A negative number such as "-5" has already failed rangeCheck,
        // while "+5" reaches this point and throws ParseException when signs are not allowed.
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
        {
            if(toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
            {
                throw new ParseException("Signs not allowed: " +s, 0);
            }
        }
 
        // The returned value comes from a NumberFormat for the invariant culture, not the current
        // one.
        NumberFormat numberFormat = NumberFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale());
        Number number = numberFormat.parse(toParse);
        return number.intValue();
    }

    
    
    
/**Parse
 * @param s <br>*@param style </br><br>*@param locale</br> */
    public static int parse( String s,  NumberStyles style,  CultureInfoSupport locale) throws Exception
            {
            
        // Same steps as parse(s, style), except that the final parse uses the given culture, or
        // the invariant one when locale is null.
        String toParse = s;
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0 )
        {
            toParse = StringSupport.trim(toParse, null, true, false);
        }
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
        {
            toParse = StringSupport.trim(toParse, null, false, true);
        }
        // Integer.parseInt ignores culture, so text with group separators such as "1,000" fails
        // here, before the culture-aware parse below.
        rangeCheck(Integer.parseInt(toParse));
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
        {
            if(toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
            {
                throw new ParseException("Signs not allowed: " +s, 0);
            }
        }
 
        NumberFormat numberFormat = NumberFormat.getInstance(locale == null ? CultureInfoSupport.getInvariantCulture().getLocale() : locale.getLocale());
        Number number = numberFormat.parse(toParse);
        return number.intValue();     
    }

    
    
    
/**
 * Range-checked int value 
 */
    public int intValue( int shortValue)
            {
        // Returns the argument unchanged when it is in 0..65535, while 70000 or -1 throws
        // NumberFormatException. The same check guards longValue, floatValue, doubleValue,
        // hashCode and toString below.
        return rangeCheck(shortValue);
    }

    
    
    
/**
 * Range-checked long value 
 */
    public long longValue( int shortValue)
            {
        return rangeCheck(shortValue);
    }

    
    
    
/**
 * Range-checked float value 
 */
    public float floatValue( int shortValue)
            {
        return rangeCheck(shortValue);
    }

    
    
    
/**
 * Range-checked double value 
 */
    public double doubleValue( int shortValue)
            {
        return rangeCheck(shortValue);
    }

    
    
    
/**
 * Hash code of the range-checked value 
 */
    public int hashCode( int shortValue)
            {
        // Equals the value itself, since an Integer's hash code is its int value.
        return Integer.valueOf(rangeCheck(shortValue)).hashCode();
    }

    
    
    
/**
 * String form of the range-checked value 
 */
    public String toString( int shortValue)
            {
        return String.valueOf(rangeCheck(shortValue));
    }

    
    
    
/**ToString
 * @param value <br>*@param locale</br> */
public static String toString( int value,  CultureInfoSupport locale)
            {           
            // Grouping follows the locale, e.g. 65535 gives "65,535" for an English locale.
            NumberFormat numberFormat = NumberFormat.getInstance(locale.getLocale());
            return numberFormat.format(rangeCheck(value));
        }

    
    
    
/**ToString
 * @param value <br>*@param format</br> */
    public static String toString(int value,String format)
            {
            String customVal="";  String str;
            // Checked before any format is read, so an out-of-range value throws
            // NumberFormatException whatever the format.
            value = rangeCheck(value);
        // Only an exact "x" or "X" gives hex, so 255 yields "ff" or "FF". Longer forms such as
        // "x4" fall through to the custom-pattern branch.
        if(format.toLowerCase().equals("x"))
        {
            customVal = Integer.toHexString(value);
            if (format.equals("X"))
                {
                str = customVal.toUpperCase();
            customVal =str ;
            }
            return customVal;
        }
        else if(format.toLowerCase().startsWith("d"))
        {
            if (format.length()<=1)
            {
                        String inFormat= "%0$d";
                        customVal= String.format(inFormat,value);
            }
            else
            {    
                // The digits after d set the pattern width, e.g. "D5" builds "%0$05d". Non-digit
                // text after d, as in "Dx", throws NumberFormatException from Integer.valueOf.
                int leadingZeroCount = Integer.valueOf(format.substring(1))+(value<0 ? 1 : 0);
                customVal="";
                customVal = "0"+String.valueOf(leadingZeroCount);
                String inFormat= "%0$"+customVal+"d";
                customVal= String.format(inFormat,value);
            }                   
            return customVal;
        }
        else if(format.toLowerCase().startsWith("c"))
        {   
            // Currency and percent use the current culture. Percent multiplies by 100, so 5 prints
            // as "500%" in an English locale.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(CultureInfoSupport.getCurrentCulture().getLocale());
            customVal = numberFormat.format(value);         
            return customVal;
        }
        else if(format.toLowerCase().startsWith("p"))
        {   
            NumberFormat numberFormat = NumberFormat.getPercentInstance(CultureInfoSupport.getCurrentCulture().getLocale());
            customVal = numberFormat.format(value);         
            return customVal;
        }
        else
        {   try
            {
                // Any other format is tried as a DecimalFormat pattern such as "#,##0". If
                // DecimalFormat rejects the pattern, the current culture's plain number format is
                // used instead of throwing.
                DecimalFormat customFormat = new DecimalFormat();
                customFormat.applyLocalizedPattern(format);        
                customVal = customFormat.format(value);
                }
            catch(IllegalArgumentException ex)
            {
                NumberFormat nf1 = DecimalFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getLocale()); 
                customVal = nf1.format(value);          
            }
            return customVal;
    }
        }

    
    
    
/**ToString
 * @param intValue <br>*@param format </br><br>*@param locale</br> */
    public static String toString(int intValue,String format,CultureInfoSupport locale)
            {
            String customVal=""; String str;
           int value = rangeCheck(intValue);
           // Unlike the two-argument form, currency is tested first, and the currency, percent and
           // custom branches take the given locale. A null locale throws NullPointerException only
           // in those branches.
           if(format.toLowerCase().startsWith("c"))
            {   
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale.getLocale());
                customVal = numberFormat.format(value);
                return customVal;
            }
            if(format.toLowerCase().equals("x"))
            {   
                customVal = Integer.toHexString(value);
                if (format.equals("X"))
                {
                    str = customVal.toUpperCase();
                    customVal = str;
                }
                return customVal;
            }         
            else if(format.toLowerCase().startsWith("d"))
            {
                if (format.length()<=1)
                {
                            String inFormat= "%0$d";
                         customVal= String.format(inFormat,value);
                }
                else
                {
                    int leadingZeroCount = Integer.valueOf(format.substring(1))+(value<0 ? 1 : 0);
                    customVal="";
                customVal = "0"+String.valueOf(leadingZeroCount);
                String inFormat= "%0$"+customVal+"d";
                customVal= String.format(inFormat,value);
                }           
                return customVal;
            }
            if(format.toLowerCase().startsWith("p")){   
            NumberFormat numberFormat = NumberFormat.getPercentInstance(locale.getLocale());
            customVal = numberFormat.format(value);         
            return customVal;
            }
             else
            {   try
                {
                    DecimalFormat customFormat = new DecimalFormat();
                    customFormat.applyLocalizedPattern(format);        
                    // The pattern is read with the default locale's symbols, and the given
                    // locale's symbols then replace them for output. So "#,##0" groups 65535 with
                    // a period for a German locale.
                    customFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(locale.getLocale()));
                    customVal = customFormat.format(value);
                }
                catch(IllegalArgumentException ex){
                    NumberFormat nf1 = DecimalFormat.getNumberInstance(locale.getLocale()); 
                    customVal = nf1.format(value);          
                }         
                return customVal;
            }
            
        }

    
    
    
/**TryParse
 * @param value<br>*@param style </br><br>*@param loc</br><br>*@param result</br> */
    public static boolean tryParse( String value,  NumberStyles style,  CultureInfoSupport loc,  OutSupport<Integer> result)
            {
        // Set to 0 first, so result holds 0 after every false return.
        result.setValue(0);  
        if(value != null && !value.isEmpty())
        {
            String toParse = value;
            if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0 )
            {
                toParse = StringSupport.trimStart(toParse,null);
            }
            if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
            {
                toParse = StringSupport.trimEnd(toParse, null);
            }
            // Unlike parse, the sign test comes before Integer.parseInt, so "+5" or "-5" returns
            // false here without parsing when signs are not allowed.
            if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
            {
                if(toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
                {
                    return false;
                }
            }
                    
            // Text that is not an int, or an int outside 0..65535 such as "-5" or "70000", gives
            // false, because rangeCheck also throws NumberFormatException.
            try {
                int valueToCallRangeCheck = Integer.parseInt(toParse);
                rangeCheck(valueToCallRangeCheck);
            } catch (NumberFormatException e) {
                return false;
            }
            
            // Culture-aware parse of the checked text. A ParseException here also returns false
            // and leaves result at 0.
            NumberFormat numberFormat = NumberFormat.getInstance(loc == null ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale());
            try {
                Number number = numberFormat.parse(toParse);
                int retVal = number.intValue();
                result.setValue(retVal);
                return true;
            } catch (ParseException e) {
               
                return false;
            }
        }
        else
        return false;
    }

    
    
    
/**TryParse
 * @param value <br>*@param result</br> */
    public static boolean tryParse( String value,  OutSupport<Integer> result)
            {
        // Uses NumberStyles.Any and a null culture, which the tryParse above replaces with the
        // invariant one.
        return tryParse( value, NumberStyles.Any, null, result);
    }

    
    
    
/**CompareTo
 * @param uShortValue <br>*@param value</br> */
    public static int compareTo( int uShortValue,  Object value)
            {
        // value must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing. Comparing 3 with 7 gives -1.
        return (uShortValue < (Integer)value) ? -1 : ( (uShortValue == (Integer)value) ? 0 : 1 );
    }

    
    
    
/**RangeCheck
 * @param shortValue */
    private static int rangeCheck(int shortValue) throws NumberFormatException
            { 
                // Both bounds are inclusive: 0 and 65535 pass, and 65536 throws.
                if(shortValue<0||shortValue> MAX_VALUE)
                    throw new NumberFormatException ("Value is out of range : " + shortValue);
                else
                    return  shortValue;
            }

    
    
    
/**
 * GetTypeCode 
 */
public static TypeCode getTypeCode()
            {
        // UInt16 is the TypeCode constant with code 8.
        return TypeCode.UInt16;
    }
}
