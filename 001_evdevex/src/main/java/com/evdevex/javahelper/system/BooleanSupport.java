package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

/** 
    @summary:Represents the Converts Boolean value.
*/
public class BooleanSupport {

	/** 
	Compares two Boolean values.
	@param value1 First Boolean value.
	@param value2 Second Boolean value.
	@return 0 if equal, a negative value if value1 is false and value2 is true, otherwise a positive value.
	@remarks None.
	*/
	public static int compareTo(Boolean value1,Boolean value2) {
		// false sorts before true. A null value1 throws NullPointerException.
		return value1.compareTo(value2);
	}
	
	/** 
	Compares a Boolean value with an object that must be a Boolean.
	@param value1 Boolean value.
	@param obj Object to be compared.
	@return 0 if equal, a negative value if value1 is false and obj is true, otherwise a positive value.
	@remarks None.
	*/
	public static int compareTo(Boolean value1,Object obj) {
		// obj must be a Boolean, otherwise the cast throws ClassCastException.
		return value1.compareTo((Boolean)obj);
	}
	
    /** 
	The FalseString value.
	@remarks None.
  */
	public static final String FalseString = "false";

    /** 
	The TrueString value.
	@remarks None.
  */
	public static final String TrueString = "true";

       /** 
	Determines whether the specified object is the same as the current object.
	@param obj Object to be compared.
	@return True when the object passed is equal to current object otherwise false.
	@remarks None.
    */
    public static Boolean equals(Boolean value1,Boolean obj)    
    {
		return value1.equals(obj);
    }
	
	public static Boolean equals(Boolean value1, java.lang.Object value2)
	{
		// Gives false when value2 is not a Boolean.
		return value1.equals(value2);
	}

	
    /** 
	Converts the custom culture value to String form.
	@param locale CultureInfoSupport value.
	@return Formatted string of current object.
	@remarks None.
    */
    public static String toString(Boolean value,CultureInfoSupport locale) 
    {
		// The text holds no format specifiers, so the locale argument has no effect and the result
		// is always "true" or "false". locale must still be non-null.
		return String.format(Boolean.toString(value), locale.getLocale());
    }
	
	/** 
	Parses the given string into Boolean value.
	@param value Value to be parsed.
	@param style Number styles that control trimming and signs.
	@param loc Culture information.
	@param result Value of the string representation converted into Boolean value.
	@return Flag which specifies whether the parse succeed or not.
	*/
	private static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc, OutSupport<Boolean> result) {
		String toParse = value;
		// Preset so that every failure path leaves false in result.
		result.setValue(false);

		if (value == null || value.isEmpty())
			return false;

		// Leading and trailing whitespace are trimmed separately, each only when its style flag is
		// set.
		if((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, true, false);

		if((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0)
			toParse = StringSupport.trim(toParse, null, false, true);

		// A leading sign is refused unless the style allows it.
		if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue())==0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-'))
			return false;

		try {
			// Boolean.parseBoolean never throws. It gives true only for "true" in any letter case
			// and false for any other text, so only "true" or "false" in any letter case is accepted.
			if (!toParse.equalsIgnoreCase(TrueString) && !toParse.equalsIgnoreCase(FalseString))
				return false;
			result.setValue(Boolean.parseBoolean(toParse));
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/** 
		<summary clause="summary">
		Parses the given string into Boolean value.
		</summary>
		<param name="clause" type="param">
		<paramName>value</paramName> Value to be parsed.
		</param>
		<param name="clause" type="param">
		<paramName>result</paramName> Value of the string representation converted into Boolean value.
		</param>
		<returns type="return">
		boolean value which specifies whether the parse succeed or not.
		</returns>
	
	*/ 
	public static boolean tryParse(String value, OutSupport<Boolean> refSupport){
		// No culture is passed, and the parser never reads one.
		return tryParse(value, NumberStyles.Any, null, refSupport);
	}

	/** 
	Gets the type code enum value.
	@param value Object to check its type code.
	@return TypeCode.Boolean type code.
	@remarks None.
    */
	public static TypeCode getTypeCode(Object value)
	{
		// Ignores the argument, null included.
		return TypeCode.Boolean;
	}

}
