/*
 * Models a closed set of five text effects, None through StrikeThrough, as shared constant objects
 * with codes 0 to 4, in the style of an enum class. The valueOf overloads turn an int, a name, a
 * boxed number or another enum-style object into a constant, toString goes the other way, and
 * compareTo orders by code. An unknown code is not rejected: valueOf(int) wraps it in a fresh
 * instance whose toString is just the digits.
 */
package com.evdevex.docio;

/** 
 * Revised text Effect
 */
class RevisedTextEffect implements java.lang.Comparable // internal
{
	public static final RevisedTextEffect None = new RevisedTextEffect(0);
	
	public static final RevisedTextEffect Bold = new RevisedTextEffect(1);
	
	public static final RevisedTextEffect Italic = new RevisedTextEffect(2);
	
	public static final RevisedTextEffect Underline = new RevisedTextEffect(3);
	
	public static final RevisedTextEffect StrikeThrough = new RevisedTextEffect(4);
	
	int enumValue ;
	
	private RevisedTextEffect (int _enumValue)
	{
		enumValue = _enumValue;
	}
	
	private RevisedTextEffect ()
	{
		
	}
	
	public int getEnumValue ()
	{
		return this.enumValue;
	}
	
	public static RevisedTextEffect[] values ()
	{
		RevisedTextEffect[] enumValues = new RevisedTextEffect[5];
		enumValues[0] = None;
		enumValues[1] = Bold;
		enumValues[2] = Italic;
		enumValues[3] = Underline;
		enumValues[4] = StrikeThrough;
		return enumValues;		
	}
	
	/** 
	*	<p>Returns the RevisedTextEffect for the numeric value.</p> 
	*/
	public static RevisedTextEffect valueOf(int _value)
	{
		// Known codes return the shared constant, so == works for them. Any other code gets a new
		// object on each call, so two lookups of 7 are never the same reference and only compare
		// equal through compareTo.
		if(_value == 0) return None;
		else if(_value == 1) return Bold;
		else if(_value == 2) return Italic;
		else if(_value == 3) return Underline;
		else if(_value == 4) return StrikeThrough;
		
		RevisedTextEffect invalidType = new RevisedTextEffect(_value) ;

        return invalidType;
	}
	
	/** 
	*	<p>Returns names of the RevisedTextEffect.</p> 
	*/
	public String toString ()
	{
		int currentValue = this.getEnumValue();
		if(currentValue == None.getEnumValue()) return "None" ;
		if(currentValue == Bold.getEnumValue()) return "Bold" ;
		if(currentValue == Italic.getEnumValue()) return "Italic" ;
		if(currentValue == Underline.getEnumValue()) return "Underline" ;
		if(currentValue == StrikeThrough.getEnumValue()) return "StrikeThrough" ;
		
		return String.valueOf(getEnumValue());		
	}
	
	/** 
	* <p>Returns backing field for the enumeration.</p> 
	*/
	public static int[] getValues ()
	{
		return new int[]{0,1,2,3,4};
	}
	
	/** 
	* <p>Represents backing method to convert string value to enumeration.</p> 
	* @param value value
	* @return enum type
	*/
	public static RevisedTextEffect valueOf(String value)// value - is RevisedTextEffect string.
	{
		// Matching is exact and case-sensitive, so "bold" raises the IllegalArgumentException, and
		// a null name fails at value.equals with a NullPointerException.
		if (value.equals("None")) 
			return None;
		if (value.equals("Bold")) 
			return Bold;
		if (value.equals("Italic")) 
			return Italic;
		if (value.equals("Underline")) 
			return Underline;
		if (value.equals("StrikeThrough")) 
			return StrikeThrough;
		
		throw new IllegalArgumentException("Unknown RevisedTextEffect name."); 
	}
	
	/** 
	* <p>Represents backing method to convert numeric value to enumeration.</p> 
	* @param value value
	* @return enum type
	*/
	public static RevisedTextEffect valueOf(Object value)
	{
		if(value != null)
		{
			// The checks compare exact classes, so each boxed type is matched only as itself; a
			// Long goes through intValue, which keeps only its low 32 bits.
			if (value.getClass() == RevisedTextEffect.class)
			{
				return (RevisedTextEffect) value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer) value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short) value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long) value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
			 // Byte values are read unsigned, so a byte of -1 becomes 255 and yields a new unknown
			 // instance.
			 return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			try {
				// Any other object is read through a declared getEnumValue method, so
				// RevisionType.Insertions, code 2, maps to Italic. Without such a method, or when
				// it returns no Integer, the result is null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} 
			catch (Exception ex) 
			{ 
				return null;
			}
	
		}
		else
		{
			return null;
		}
	}
	
	public int compareTo(Object obj)
	{	
		if(obj instanceof RevisedTextEffect)
		{
			if(this.getEnumValue() == ((RevisedTextEffect)obj).getEnumValue()) return 0  ;
			if(this.getEnumValue() < ((RevisedTextEffect)obj).getEnumValue()) return -1  ;
			return 1;
		}
		else
		{
			// A non-matching argument, null included, is reported by printing a stack trace and
			// then treated as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ") ;
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
