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

public class Int64Support{
	
	/** Represents the largest possible value of an Int64. **/
	public static Long maxValue = Long.MAX_VALUE;
	
	/** Represents the smallest possible value of an Int64. **/
	public static Long minValue = Long.MIN_VALUE;
	
	private Long int64Value;
	
	public Int64Support(Long value) throws Exception {		
		// A null value makes rangeCheck throw NullPointerException when it unboxes the Long.
		this.int64Value = value;
		rangeCheck();		
	}
	
	/**compares this value with the given long value
	 * @param value the value to compare with.
	 * returns a value greater than 0 if this value is greater than the given value
	 * returns a value less than 0 if this value is less than the given value
	 * returns 0 if both values are equal
	 */
	public int compareTo(Long value) {
		
		return this.int64Value.compareTo(value);
	}
	
	/**compares this value with the given object, which must be a Long
	 * @param value1 the value to compare with.
	 * returns a value greater than 0 if this value is greater than the given value
	 * returns a value less than 0 if this value is less than the given value
	 * returns 0 if both values are equal
	 */
	public int compareTo(Object value1) {
		
		// The Object is cast to Long before unboxing, so an Integer or any other type throws
		// ClassCastException.
		long value = (long)value1;
		return this.int64Value.compareTo(value);
	}
	
	/**compares this value with the given int value
	 * @param value the value to compare with.
	 * returns true if the values are equal
	 * else false
	 */
	public boolean equals(int value) {
		
		return this.int64Value.longValue() == value;
	}
	
	/**compares two objects
	 * @param obj value1 
	 * .
	 * returns true if the  values are equal 
	 * else false
	 */
	@Override
	public boolean equals(Object obj) {
		// Compares the wrapped values for another Int64Support, and delegates to Long.equals
		// otherwise.
		if (obj instanceof Int64Support)
			return this.int64Value.equals(((Int64Support)obj).int64Value);
		return this.int64Value.equals(obj);
	}
	
	/**get the hashcode of value
	 * .returns int value of hashcode
	 */
	@Override
	public int hashCode() {
		return this.int64Value.hashCode();
	}
	
	/**get the type 
	 * .returns the type*/
	public Type getType() {
		
		// Always returns Long.class.
		return this.int64Value.getClass();
	}
	
	/**
	 * @return the type code of Int64
	 */
	public static TypeCode getTypeCode()
	{
		return TypeCode.Int64;
	}
	
	/** Converts the numeric value of this instance to its equivalent string representation.
	 * @return The string representation of the value of this instance
	 */
	@Override
	public String toString()
	{
		return this.int64Value.toString();
	}
	
	/**compares two long values
	 * @param int64Value the first value
	 * @param value1 the second value, which must be a Long.
	 * returns a value greater than 0 if the first value is greater than the second value
	 * returns a value less than 0 if the first value is less than the second value
	 * returns 0 if both values are equal
	 */
	public static int compareTo(Long int64Value, Object value1) {
		
		Long value = (long)value1;
		return int64Value.compareTo(value);
		
	}		
	
	/**
	 * @param int64Value the first value
	 * @param value the second value
	 * @return the result of comparing the first value with the second value
	 */
	public static int compareTo(Long int64Value, Long value)
	{
		return int64Value.compareTo(value);
	}
	
	public static String toString(long value)
	{
		try {
			return toString(value, "G", NumberFormatInfoSupport.getCurrentInfo());
		} catch (Exception e) {
			// If culture formatting throws, the value is printed as plain decimal digits.
			return String.format("%d", value);
		}
	}
	
	public static String toString(long value, IFormatProviderSupport provider) throws Exception
	{
		return toString(value, "G", provider);
	}
	
	public static String toString(long value, String format) throws Exception
	{
		return toString(value, format, NumberFormatInfoSupport.getCurrentInfo());
	}
	
	
	/**Converts the numeric value of this instance to its equivalent string representation, using the
	 * specified format and culture-specific format information.
	 * @param value Value to convert to string.
	 * @param format A format string containing formatting specifications.
	 * @param provider An IFormatProvider object that supplies culture-specific formatting informations
	 * @return The string representation of the value of this instance, formated with format and
	 * provider.
	 * @throws Exception if the format is invalid
	 */
	public static String toString(long value, String format, IFormatProviderSupport provider) throws Exception
	{
		try
		{						
			// With an empty format but a provider, the current culture formats the value with
			// grouping, not the provider.
			if(StringSupport.isNullOrEmpty(format) && provider == null)
				return String.valueOf(value);
			else if(StringSupport.isNullOrEmpty(format))
				return NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(value);
				
			// The letter is lowercased to pick a branch. The original case of format.charAt(0)
			// still selects 'E', 'e', 'X' or 'x' in the output.
			char formatspecifier = format.toLowerCase().charAt(0);	
			NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
			// A .NET standard specifier is one of the listed letters followed by at most two
			// characters, such as "N2", "X16" or "D10". "D100" is treated as a custom pattern
			// instead.
			boolean isDotNetSpecifier = format.length() <= 3 && (formatspecifier == 'c'
					|| formatspecifier == 'd' || formatspecifier == 'e'
					|| formatspecifier == 'f' || formatspecifier == 'g'
					|| formatspecifier == 'n' || formatspecifier == 'p'
					|| formatspecifier == 'r' || formatspecifier == 'x');
			
			if (isDotNetSpecifier)
			{
				
				String precisionspecifier = "0";
				
				if (format.length() > 1)
				{
					// The text after the letter becomes the precision. Non-digits make
					// Integer.parseInt throw NumberFormatException, which propagates to the
					// caller.
					precisionspecifier = format.substring(1);
				}
				
				if(formatspecifier == 'c')
				{
					
					DecimalFormat nf =
											(DecimalFormat)NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());
					nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());

					// A bare letter keeps the locale default. An explicit digit count such as "C2"
					// fixes both the minimum and maximum fraction digits.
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
						int width = Integer.parseInt(precisionspecifier);
						// The zero-padded width in "%0Nd" includes the minus sign, so the width
						// grows by one. With "D4", -42 gives "-0042".
						if (value < 0)
							width = width + 1;
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + width + "d", value);						
					}
					else
					{
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", value);						
					}
					
					// A result made only of zeros, separators and the sign loses the leading sign.
					// Only the currency decimal and group separators are stripped in this check.
					String temp = result.replace("0", "");
		            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
		            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
		            temp = temp.replace(numberformat.getNegativeSign(), "");
		            	            
		            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
		            {
		                result = result.substring(1);
		            }
					
					return result;
				}
				else if(formatspecifier == 'e')
				{
					
					String result = "";
					DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
					df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
					String pattern = "0";
					// Six fraction digits are the default. "E2" builds the pattern "0.00E000", and
					// 12345 becomes "1.23E+004" once the sign is inserted.
					int precision = 6;
					if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
					{
						precision = Integer.parseInt(precisionspecifier);
					}
					for (int i = 0; i < precision; i++) 
					{
						pattern += (i == 0 ? ".0" : "0");
					}
					
					pattern += "E000";
									
					df.applyPattern(pattern);					
					result = df.format(value);
					
					if(result.toLowerCase().contains("e"))
					{
						int index = result.toLowerCase().indexOf("e");
						char sign = result.charAt(index + 1);
						// DecimalFormat omits '+' on positive exponents, so one is inserted after
						// the exponent letter.
						result = sign == '+' || sign == '-'? result : 
							result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
						result =  format.charAt(0) == 'E' ? result.replace(result.charAt(index), 'E') : 
							result.replace(result.charAt(index), 'e');
					}
					return result;
				}
				else if(formatspecifier == 'f')
				{					
					
					String result = "";										
					
					if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
					{
						int precision = Integer.parseInt(precisionspecifier);
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + precision + "f", (double)value);						
					}
					else
					{
						// Without a precision, the culture's number decimal digits decide the
						// fraction length.
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + numberformat.getNumberDecimalDigits() + "f", (double)value);						
					}					
					
					String temp = result.replace("0", "");
		            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
		            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
		            temp = temp.replace(numberformat.getNegativeSign(), "");
		            
		            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
		            {
		                result = result.substring(1);
		            }
					
					return result;
				}
				else if(formatspecifier == 'g')
				{					
					String result = "";
					DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
					df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());	
					
					// With a bare "G" and a value exactly representable as a float, "#.#" prints
					// the plain integer with no grouping. For example, 1234 gives "1234".
					if((float)value == value && precisionspecifier == "0")
					{
						    df.applyPattern("#.#");
						    result = df.format(value);					
					}
					else
					{
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", value);
						
						int count = result.contains(".") ? result.length() - 1 : result.length();
						int precision = Integer.parseInt(precisionspecifier);
						if(precisionspecifier.equals("0") == false)
						{	
							
				            // More digits than the requested precision switches to scientific form
				            // with that many significant digits. "G3" builds "0.##E00", and 12345
				            // ends as "1.23E+04".
				            if(count > precision)
				            {
					            String pattern = "0";
					            for(int i = 1; i < precision; i++) {
					            	pattern+= (i == 1 ? ".#" : "#");
					            }
					            
					            pattern += "E00";
					            
					            df.applyPattern(pattern);
								result = df.format(value);
				            }
						}
					}
					
					if(result.toLowerCase().contains("e") && result.contains("."))
					{
						int precision = 19;
						
						if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
						{
							precision = Integer.parseInt(precisionspecifier);
						}
						
						if(precision == 0)
						{
							precision = 19;
						}
						
						int index = result.toLowerCase().indexOf('e');
						String exponent = result.substring(index + 1);
						String fraction = result.substring(result.indexOf(".") + 1, index);
						int exp = Integer.parseInt(exponent);						
						
						// Exponents from -4 up to the precision minus one are written in fixed
						// notation. All others stay in scientific form.
						if(exp > -5 && exp < precision)
						{
							int fractioncount = fraction.length() - exp;
							String pattern = "#.";
							
							for(int i=0; i<fractioncount; i++)
							{
								pattern += "0";
							}
							
							df.applyPattern(pattern);
							result = df.format(value);							
						}
						else
						{
							String pattern = "0.";
							
							for(int i=0; i<fraction.length(); i++)
							{
								pattern += "#";
							}
							
							pattern += "E00";
							df.applyPattern(pattern);
							result = df.format(value);
						}
					}
					else if(result.contains("."))
					{						
						String fraction = result.substring(result.indexOf(".") + 1);
						String pattern = "#.";
						
						if(result.startsWith("0."))
						{
							pattern = "0.";
						}
						
						
						for(int i=0; i<fraction.length(); i++)
						{
							pattern += "0";
						}
						df.applyPattern(pattern);
						result = df.format(value);					
					}									
					
					if(result.toLowerCase().contains("e"))
					{						
						int index = result.toLowerCase().indexOf("e");
						char sign = result.charAt(index + 1);
						result = sign == '+' || sign == '-'? result : 
							result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
						result =  format.charAt(0) == 'G' ? result.replace(result.charAt(index), 'E') : 
							result.replace(result.charAt(index), 'e');
					}
					
					String temp = result.replace("0", "");
		            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
		            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
		            temp = temp.replace(numberformat.getNegativeSign(), "");
		            
		            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
		            {
		                result = result.substring(1);
		            }
					
					return result;
				}
				else if(formatspecifier == 'n' || formatspecifier == 'r')
				{					
					
					NumberFormat nf =
											NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());

					if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
					{
						nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
						nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
					}
					
					// 'r' shares the 'n' path but turns off grouping.
					if(formatspecifier == 'r')
					{
						nf.setGroupingUsed(false);
					}
					
					String result = nf.format((double)value);
					
					String temp = result.replace("0", "");
		            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
		            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
		            temp = temp.replace(numberformat.getNegativeSign(), "");
		            
		            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
		            {
		                result = result.substring(1);
		            }
					
					return result;					
				}
				else if(formatspecifier == 'p')
				{					
					
					NumberFormat nf =
											NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());

					if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
					{
						nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
						nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
					}
					else
					{
						// Without a precision, the fraction digits are borrowed from the locale's
						// plain number format. The percent instance multiplies by 100, so 5 prints
						// as 500 with the percent sign.
						NumberFormat nf_new =
								NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
						nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
						nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
					}
					
					String result = nf.format(value);
					
					String temp = result.replace("0", "");
		            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
		            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
		            temp = temp.replace(numberformat.getNegativeSign(), "");
		            // The percent symbol and spaces are also ignored when checking for an all-zero
		            // result.
		            temp = temp.replace(numberformat.getPercentSymbol(), "");
		            temp = temp.replace(" ", "");
		            
		            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
		            {
		                result = result.substring(1);
		            }
					
					return result;					
				}
				else if(formatspecifier == 'x')
				{	
							
					String result = "";
												
					if(precisionspecifier != "" && !(precisionspecifier == "0" && format.length() == 1))
					{						
						// Java's '%x' on a long prints the two's complement, so -1 gives
						// "ffffffffffffffff". "X8" pads to at least eight digits.
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + precisionspecifier + "x", value);						
					}
					else
					{
						result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", value);						
					}					
					
					if(format.charAt(0) == 'X')
					{
						result = result.toUpperCase(); 
					}
					
					return result;
				}
				else
				{
					FormatException e = new FormatException();
					throw e;
				}
			}
			else
			{	
										
				DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
				df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());	
				// The locale grouping size is captured before applyPattern, because applying a
				// pattern resets the size from the pattern itself. It is restored whenever the
				// pattern uses ','.
				int groupsize = df.getGroupingSize();
				
				// trailing commas (or commas before the decimal point) scale the value down by 1000 each
				String tempformat = format;
				if(format.endsWith(",") || format.contains(",."))
				{
					int count = 0;
					if(format.endsWith(","))
					{
						while(format.endsWith(","))
						{
							format = format.substring(0, format.length() - 1);
							count++;
						}
					}
					else
					{
						// Only the commas right before the first '.' scale the value. For example,
						// "0,.00" turns 1500 into 1 and formats it as "1.00".
						int index = format.indexOf(".");
						String subStr = format.substring(0, index);
						while(subStr.endsWith(","))
						{
							subStr = subStr.substring(0, subStr.length() - 1);
							count++;
						}
						format = subStr + format.substring(index);
					}
					
					if(count > 0)
					{
						for(int j=0; j<count; j++)
						{
							// Integer division truncates toward zero. "#,##0,," turns 1234567890
							// into 1234, and "0," turns -999 into 0.
							value /= 1000;
						}
					}
				}
				
				String result = "";
				
				// A format with literal characters is formatted with its pattern characters only.
				// The literals are then put back by getUpdatedResult.
				if(isContainsNonFormatChar(format) == true)
				{
					String newformat = getUpdatedFormat(format);				
					df.applyPattern(newformat);
					
					if (newformat.contains(","))
			        {
			            df.setGroupingSize(groupsize);
			        }
					
					result = df.format(value);
					result = getUpdatedResult(format, result, value >= 0, numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());					
				}
				else
				{					
					// normalize exponent notations to the pattern form understood by DecimalFormat
					if(format.contains("E+0"))
					{
						format = format.replace("E+0", "E0");
					}
					
					if(format.contains("E-0"))
					{
						format = format.replace("E-0", "E0");
					}
					
					if(format.contains("e0"))
					{
						format = format.replace("e0", "E0");
					}
					
					if(format.contains("e+0"))
					{
						format = format.replace("e+0", "E0");
					}
					
					if(format.contains("e-0"))
					{
						format = format.replace("e-0", "E0");
					}
					df.applyPattern(format);
					
					if (format.contains(","))
			        {
			            df.setGroupingSize(groupsize);
			        }
					
					result = df.format(value);
					
					// restore the exponent sign and case requested by the original format
					if(result.toLowerCase().contains("e"))
					{
						int index = result.toLowerCase().indexOf("e");
						// tempformat still holds the format as given, before commas were stripped
						// and the exponent normalized, so it decides the '+' and the exponent
						// case.
						int expindex = tempformat.toLowerCase().indexOf("e");
						if(tempformat.contains("E+") || tempformat.contains("e+"))
						{
							char sign = result.charAt(index + 1);
							result = sign == '+' || sign == '-'? result : 
								result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
						}
											
						result =  tempformat.charAt(expindex) == 'E' ? result.replace(result.charAt(index), 'E') : 
							result.replace(result.charAt(index), 'e');
					}
				}
				
				
				String temp = result.replace("0", "");
	            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
	            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
	            temp = temp.replace(numberformat.getNegativeSign(), "");
	            
	            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
	            {
	                result = result.substring(1);
	            }
				
				return result;
			}
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
		
	/**
	 * These are the only characters read as pattern syntax. Anything else, including a lowercase
	 * 'e', counts as a literal unless it is first normalized to 'E'.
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
	
	//checks the format value contains any non format character
	private static boolean isContainsNonFormatChar(String format) throws Exception
    {

		if(format.contains("E+0"))
		{
			format = format.replace("E+0", "E0");
		}
		
		if(format.contains("E-0"))
		{
			format = format.replace("E-0", "E0");
		}
		
		if(format.contains("e0"))
		{
			format = format.replace("e0", "E0");
		}
		
		if(format.contains("e+0"))
		{
			format = format.replace("e+0", "E0");
		}
		
		if(format.contains("e-0"))
		{
			format = format.replace("e-0", "E0");
		}
		
		ListSupport<Character> formatChars = getSupportedChars();		
		
		for (int i = 0; i < format.length(); i++)
		{
			if (formatChars.contains(format.charAt(i)) == false)
			{
				return true;
			}
		}
		return false;
    }
	
	//removes the non format character
	private static String getUpdatedFormat(String format) throws Exception
    {
		String result = "";		
		ListSupport<Character> formatChars = getSupportedChars();
		boolean isDigit = false; 
		
		for (int i = 0; i < format.length(); i++)
		{
			if(format.charAt(i) == '\\')
			{
				i++;
				continue;
			}
			if (formatChars.contains(format.charAt(i)))
			{
				//pattern(0;#)
				if(result.contains(";") && format.charAt(i) == ';')
				{
					break;
				}
				else if(result.equals("0") && format.charAt(i) == '#')
				{
					result = "00";
					isDigit = true;
				}
				else if(result.contains(".") && result.endsWith("#") && format.charAt(i) == '0')
				{
					String temp = "";
					while(result.endsWith("#"))
					{
						temp += "0";
						result = result.substring(0, result.length() - 1);
					}
					
					result += temp + format.charAt(i);
				}
				else
				{
				// A lowercase 'e' becomes DecimalFormat's 'E'. An integer-part '#' that follows a
				// '0' becomes '0'.
				result += String.valueOf(format.charAt(i) == 'e' ? 'E'
				: format.charAt(i) == '#' && !result.contains(".") && (result.endsWith("0") || isDigit) ? '0' : format.charAt(i));
				}
			}
		}
		return result;
    }

		
	//returns the updated result value as per the format
	private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator, String minusSign) throws Exception
	{
		String finalResult = "";
		ListSupport<Character> formatChars = getSupportedChars();		
		
		int startindex = -1;		
		int endindex = -1;	
		int separatorindex = -1;	
		boolean isescape = false;
		
		boolean iscontainsdecimalseparator = false;
		
		if (format.contains(";"))
		{
			if (format.contains("\\;"))
			{
				for (int i = 0; i < format.length(); i++)
				{
					char c = format.charAt(i);
					if (c == ';' && !isescape)
					{
						separatorindex = i;
						break;
					}
					isescape = (c == '\\');
				}
			}
			else
			{
				separatorindex = format.indexOf(";");
			}
		}
		// for pattern (0;#)
		if(separatorindex != -1)
		{
			if(isPositive)
			{
				format = format.substring(0, separatorindex);
			}
			else
			{
				format = format.substring(separatorindex + 1);
				result =  result.startsWith(minusSign) ? result.substring(1) : result;
			}
		}
		
		//iterate the first positive format chars
		for(Character c : formatChars)
		{
			if(c == 'E')
				continue;
			
			int i = getCharacterIndex(format, String.valueOf(c));
			if (c == ';' && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\')))
			{
				separatorindex = i;
				continue;
			}
			
			if(i != -1 && c == '.')
			{
				iscontainsdecimalseparator = true;
			}
			
			if ((startindex == -1 || startindex > i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\')))
			{
				startindex = i;
			}
			
			i = getCharacterLastIndex(format, String.valueOf(c));
			if ((endindex == -1 || endindex < i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\')))
			{
				endindex = i;
			}
		}
		
		//formatvalue to find the formatchanged or not//result to get the result
		String formatvalue = format.substring(startindex, endindex + 1);		
		//1.the foramt value contains the formatchars with the result.use foramt chars as it how it is.
		if(isContainsNonFormatChar(formatvalue) == true)
		{
			String formatIntegralpart = formatvalue;
			String resultIntegralpart = result;
			
			// The fraction is filled left to right from the digits after the decimal separator,
			// copying literals and escaped characters as they appear.
			if (iscontainsdecimalseparator)
            {
                int dotindex = getCharacterIndex(formatvalue, ".");
                int decimalseparatorindex = result.indexOf(decimalSeparator);
                String formatdecimalpart = formatvalue.substring(dotindex + 1);
                String resultdecimalpart = result.substring(decimalseparatorindex + 1);
                formatIntegralpart = formatvalue.substring(0, dotindex);
                resultIntegralpart = result.substring(0, decimalseparatorindex);
                
                int index = 0;
                finalResult = "";
                
                for (int i = 0; i < formatdecimalpart.length(); i++)
                {
                	if(formatdecimalpart.charAt(i) == '\\' && i < formatdecimalpart.length())
                	{
                		finalResult += String.valueOf(formatdecimalpart.charAt(i + 1));
                		i++;
                		continue;
                	}
                	else if ((formatdecimalpart.charAt(i) == 'e' || formatdecimalpart.charAt(i) == 'E')
                        && i < format.length() - 1
                        && (formatdecimalpart.charAt(i + 1) == '+' || formatdecimalpart.charAt(i + 1) == '-' || formatdecimalpart.charAt(i + 1) == '0')
                        && result.charAt(index) == 'E')
                    {
                        finalResult += String.valueOf(format.charAt(i) == 'e' ? 'e' : 'E');
                        index++;
                        if (format.charAt(i + 1) == '+' && result.charAt(index) != '+')
                            finalResult += String.valueOf('+');
                    }
                    else if (formatChars.contains(formatdecimalpart.charAt(i)) && index < resultdecimalpart.length())
                    {
                        finalResult += String.valueOf(resultdecimalpart.charAt(index));
                        index++;
                    }
                    else if (formatChars.contains(formatdecimalpart.charAt(i)) == false)
                        finalResult += String.valueOf(formatdecimalpart.charAt(i));
                }
                                
                result = result.replace(resultdecimalpart, finalResult);
            }
            
			// Each pattern character in the integral part takes one result digit, so the part is
			// widened with '#' until it has at least as many slots as there are digits.
			int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
			
			while (formatIntegralpart.length() - lengthonNonformatchars < resultIntegralpart.length())
            {
                formatIntegralpart = "#" + formatIntegralpart;
            }            
            
			finalResult = "";
			int index = resultIntegralpart.length() - 1;
			// Walks right to left so that extra leading digits fall into the padded '#' slots. The
			// text is built backwards and reversed after the loop.
			for(int i = formatIntegralpart.length()-1; i >= 0; i--)
            {
				if (formatChars.contains(formatIntegralpart.charAt(i)) && i != 0
                        && formatIntegralpart.charAt(i - 1) == '\\')
                {
                    finalResult += String.valueOf(formatIntegralpart.charAt(i));
                    i--;                    
                }
                else if (formatChars.contains(formatIntegralpart.charAt(i)) && index < resultIntegralpart.length() && index >= 0)
                {
                    finalResult += String.valueOf(resultIntegralpart.charAt(index));                    
                    index--;                    
                }
                else if (formatChars.contains(formatIntegralpart.charAt(i))== false)
                		finalResult += String.valueOf(formatIntegralpart.charAt(i)); 
            }
			
			StringBuilder sb = new StringBuilder();
            sb.append(finalResult);
            sb.reverse();
            finalResult = sb.toString();
    		            
            result = result.replace(resultIntegralpart, finalResult);
		}
		else//2.foramt value not contains the formatchars with the result.use the result as per the format.
		{			
			int expindex = getCharacterIndex(formatvalue, "e");
	        if (expindex != -1 && expindex > 0 && expindex < formatvalue.length() - 2 && formatvalue.charAt(expindex - 1) != '\\')
	        {
	        	int index = result.toLowerCase().indexOf("e");
				char sign = result.charAt(index + 1);
				result = sign == '+' || sign == '-'? result : 
					result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
				result =  formatvalue.charAt(expindex) == 'E' ? result.replace(result.charAt(index), 'E') : 
					result.replace(result.charAt(index), 'e');
	        }				
		}
		
		finalResult = format.replace(formatvalue, result);

		// A doubled backslash leaves one literal backslash, and a single backslash is dropped
		// together with its escape meaning.
		if(finalResult.contains("\\\\"))
		{
			StringBuilder sb = new StringBuilder();
			for(int i=0; i<finalResult.length(); i++)
			{
				if(finalResult.charAt(i) == '\\' && i < finalResult.length() - 1 && finalResult.charAt(i + 1) == '\\')
				{
					i++;
				}
				else if(finalResult.charAt(i) == '\\')
				{
					continue;
				}
				sb.append(finalResult.charAt(i));	
			}
			finalResult = sb.toString();
		}
		else if (finalResult.contains("\\"))
        {
            finalResult = finalResult.replace("\\", "");
        }			
		
		return finalResult;
	}
	
	//returns the non format character length
	private static int getLengthOfNonFormatChar(String format) throws Exception
	{
		ListSupport<Character> formatChars = getSupportedChars();
		
		for (char c : formatChars)
		{
			format = format.replace(String.valueOf(c), "");
            
		}
		return format.length();
	}
	
	//gets the index of character
	private static int getCharacterIndex(String format, String value)
    {               
        int index = -1;
		
        index = format.toLowerCase().indexOf(value);        
        
        if(index == -1)
        	return index;
        else if(index >= 0 && (index == 0 || (index > 0 && format.charAt(index - 1) != '\\')))
        	return index;
        else if(index >= 0 && index < format.length() - 2)
        {
        	int subindex = getCharacterIndex(format.substring(index + 1), value);
        	if (subindex != -1)
        		index = index + subindex + 1;
        	else
        		return -1;
        	
        	return index;
        }
                       
        return -1;
    }

	//gets the lastindex of the char
	private static int getCharacterLastIndex(String format, String value)
    {               
        int index = -1;
        index = format.toLowerCase().lastIndexOf(value);
        if(index == -1)
        	return index;
        else if(index == 0 || (index > 0 && format.charAt(index - 1) != '\\'))
        	return index;
        else if(index > 0)
        {
        	// The recursive search cuts off both the escaped match and its backslash before
        	// looking further left.
        	int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
        	if (subindex != -1)
        		return subindex;
        	else
        		return -1;
        }
        
        return -1;
    }
	
	/**
	 * @param s A string representing a number to parse.
	 * @param style A combination of bitwise flags that indicate permitted format.
	 * @param locale An object that provides culture-specific information, or null for the invariant culture.
	 * @return The long value equivalent to the number specified in s.
	 * @throws ParseException if s cannot be parsed
	 */
	public static long parse(String s, NumberStyles style, CultureInfoSupport locale) throws ParseException
	{
		String toParse = s;
		
		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trim(toParse, null, true, false);
		}

		
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trim(toParse, null, false, true);
		}

		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
		{
			// When signs are disallowed, an empty string after trimming throws
			// StringIndexOutOfBoundsException.
			if (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
		   	{
		   		throw new ParseException("Signs not allowed: " + s, 0);
		   	}
		}
		
		// A null locale parses with the invariant culture. Trailing non-numeric text is ignored,
		// and fractions are truncated.
		return NumberFormat.getInstance(
				locale == null ? CultureInfoSupport.getInvariantCulture().getLocale() :
					locale.getLocale()
				).parse(toParse).longValue();
	}
	
	/**
	 * @param value A string representing a number to parse.
	 * @param style A combination of bitwise flags that indicate permitted format.
	 * @param locale An object that provides culture-specific information, or null for the invariant culture.
	 * @param result Receives the parsed value, or 0 if parsing failed.
	 * @return true if value was parsed successfully, otherwise false.
	 */
	public static boolean tryParse(
			String value,
			NumberStyles style,
			CultureInfoSupport locale,
			OutSupport<Long> result)
	{
		String toParse = value;
		// Zero is set before any check, so every false return leaves result at 0.
		result.setValue(0L);
		
		if (value == null || value.isEmpty()) return false;
		
		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trimStart(toParse, null);
		}
		
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trimEnd(toParse, null);
		}

		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
		{
			if (toParse.isEmpty() || toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
		   	{
				return false;
		   	}
		}
				
		if ((style.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)
		{
			
			try
			{
				// Long.parseLong accepts only up to 7FFFFFFFFFFFFFFF. The BigInteger fallback
				// keeps the low 64 bits, so "FFFFFFFFFFFFFFFF" gives -1.
				result.setValue(Long.parseLong(toParse, 16));
				return true;
			}
			catch (Exception e)
			{
				try
				{
					BigInteger bi = new BigInteger(toParse, 16);
					result.setValue(bi.longValue());
					return true;
				}
				catch (Exception ex)
				{
					return false;
				}
			}
		}
		
		// The whole text must be read and the value must be a whole number in the long range,
		// so "12.7" and "12abc" give false.
		ParsePosition pos = new ParsePosition(0);
		Number number = NumberFormat.getInstance(
				locale == null ? CultureInfoSupport.getInvariantCulture().getLocale() :
					locale.getLocale()
				).parse(toParse, pos);
		if (number == null || pos.getIndex() != toParse.length()
				|| number.doubleValue() != number.longValue())
			return false;
		result.setValue(number.longValue());
		return true;
	}
	
	/**
	 * @param value A string representing a number to parse.
	 * @param result Receives the parsed value, or 0 if parsing failed.
	 * @return true if value was parsed successfully, otherwise false.
	 */
	public static boolean tryParse(String value, OutSupport<Long> result)
	{
		return tryParse(value, NumberStyles.Any, null, result);
	}
	
	public static long parse(String s)
	{		
		return Long.parseLong(s);
	}
	
	/**
	 * @param s A string representing a number to parse.
	 * @param style A combination of bitwise flags that indicate permitted format.
	 * @return The long value equivalent to the number specified in s.
	 * @throws ParseException if s cannot be parsed
	 */
	public static long parse(String s, NumberStyles style) throws ParseException
	{
		String toParse = s;
		
		if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trim(toParse, null, true, false);
		}
		
		if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
		{
			toParse = StringSupport.trim(toParse, null, false, true);
		}

		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0)
		{
			if (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')
		   	{
		   		throw new ParseException("Signs not allowed: " + s, 0);
		   	}
		}
				
		// Unlike tryParse, there is no BigInteger fallback, so hex above 7FFFFFFFFFFFFFFF throws
		// NumberFormatException.
		if ((style.getEnumValue() & NumberStyles.AllowHexSpecifier.getEnumValue()) > 0)
		{
			return Long.parseLong(toParse, 16);
		}
		
		// Only the current culture's currency symbol is removed. Double.parseDouble then expects
		// '.' as the decimal point, and the fraction is truncated: "12.9" gives 12.
		if ((style.getEnumValue() & NumberStyles.Currency.getEnumValue()) > 0)
		{
			java.util.Locale locale = CultureInfoSupport.getCurrentCulture().getLocale();
			java.util.Currency curr = java.util.Currency.getInstance(locale);
			String symbol = curr.getSymbol(locale);
			String newValue = toParse.replace(symbol, "");
			java.lang.Double doubleValue = Double.parseDouble(newValue); 
			return Long.parseLong(java.lang.Long.toString(doubleValue.longValue()));
		}
		else
		{
			java.util.Locale locale = CultureInfoSupport.getInvariantCulture().getLocale();
			return NumberFormat.getInstance(locale).parse(toParse).longValue();		
		}

		
	}
	
	/**
	 * @param s A string that represents the number to convert.
	 * @param locale An object that provides culture-specific information
	 * @return An integer equivalent to the number specified in s.
	 */
	public static long parse(String s, CultureInfoSupport locale)
	{
		NumberFormat format = NumberFormat.getInstance(locale.getLocale());
		
		Number number = null;
		
		try {
			number = format.parse(s);
		} catch (ParseException e) {
			throw new NumberFormatException("Unable to parse: " + s);
		}
		return number.longValue();		
	}
	
	private void rangeCheck() throws NumberFormatException
	{
		if (int64Value < minValue || int64Value > maxValue)
		{
			throw new NumberFormatException("Value is out of range : " + int64Value);
		}
	}
		
}
