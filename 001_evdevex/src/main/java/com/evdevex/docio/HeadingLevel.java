/*
 * Enum-style set of heading levels with codes 0 to 9: each level is a shared static instance
 * holding an int code. Lookups go from an int, a name or an arbitrary object to an instance, and
 * instances are ordered by code. valueOf(int) returns the shared constant for 0 to 9 and builds a
 * new instance for any other code, which toString then prints as its digits. values() and
 * getValues() list the same codes in the same order, so index i holds code i.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Provide the heading level for specified word document.
 */
public class HeadingLevel implements Comparable
{

	/**
	 * Normal Text
	 */
	public static final HeadingLevel None = new HeadingLevel(0);
	/**
	 * Heading Level 1
	 */
	public static final HeadingLevel Heading1 = new HeadingLevel(1);
	/**
	 * Heading Level 2
	 */
	public static final HeadingLevel Heading2 = new HeadingLevel(2);
	/**
	 * Heading Level 3
	 */
	public static final HeadingLevel Heading3 = new HeadingLevel(3);
	/**
	 * Heading Level 4
	 */
	public static final HeadingLevel Heading4 = new HeadingLevel(4);
	/**
	 * Heading Level 5
	 */
	public static final HeadingLevel Heading5 = new HeadingLevel(5);
	/**
	 * Heading Level 6
	 */
	public static final HeadingLevel Heading6 = new HeadingLevel(6);
	/**
	 * Heading Level 7
	 */
	public static final HeadingLevel Heading7 = new HeadingLevel(7);
	/**
	 * Heading Level 8
	 */
	public static final HeadingLevel Heading8 = new HeadingLevel(8);
	/**
	 * Heading Level 9
	 */
	public static final HeadingLevel Heading9 = new HeadingLevel(9);

	/**
	 * Enum Value Field
	 */
	int enumValue;
	
	/**
	 * Private, so instances come only from the constants or from the fallback in valueOf(int).
	 */
	private HeadingLevel(int value)
	{
		enumValue = value;
	}
	
	/**
	 * Leaves enumValue at its default 0, the same code as None but a distinct object.
	 */
	private HeadingLevel()
	{
	}
	
	/** Get the value.*/
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/** Returns Enum values of HeadingLevel type.*/
	public static HeadingLevel[] values() {
		
		// A new array is built on every call, so a caller that changes it does not disturb the
		// constants or later calls.
		HeadingLevel[] enumValues = new HeadingLevel[10];
		enumValues[0] = None;
		enumValues[1] = Heading1;
		enumValues[2] = Heading2;
		enumValues[3] = Heading3;
		enumValues[4] = Heading4;
		enumValues[5] = Heading5;
		enumValues[6] = Heading6;
		enumValues[7] = Heading7;
		enumValues[8] = Heading8;
		enumValues[9] = Heading9;
		
		return enumValues;
	} 

	/**
	* Get HeadingLevel instance from integer value.
	*/
	 public static HeadingLevel valueOf(int value) 
	{
  		if(value == 0)
  		{
    			return None;
  		}
  		if(value == 1)
  		{
    			return Heading1;
  		}
  		if(value == 2)
  		{
    			return Heading2;
  		}
  		if(value == 3)
  		{
    			return Heading3;
  		}
  		if(value == 4)
  		{
    			return Heading4;
  		}
  		if(value == 5)
  		{
    			return Heading5;
  		}
  		if(value == 6)
  		{
    			return Heading6;
  		}
  		if(value == 7)
  		{
    			return Heading7;
  		}
  		if(value == 8)
  		{
    			return Heading8;
  		}
  		if(value == 9)
  		{
    			return Heading9;
  		}
  		
  		// Codes outside 0 to 9 get a new object on each call: valueOf(12) twice gives two distinct
  		// instances with code 12, so == is false between them. Since equals is not overridden,
  		// equals is false too, while compareTo returns 0.
  		HeadingLevel invalidType = new HeadingLevel(value);
  		
  		return invalidType;
	}

	/**
	 * Print HeadingLevel instance.
	 * @return string value
	 */
 	public String toString() 
	{
 		// Matches on the code, not the reference, so an instance built by the no-arg constructor
 		// also prints as "None".
 		if(getEnumValue() == HeadingLevel.None.getEnumValue())
  		{
    			return "None";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading1.getEnumValue())
  		{
    			return "Heading1";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading2.getEnumValue())
  		{
    			return "Heading2";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading3.getEnumValue())
  		{
    			return "Heading3";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading4.getEnumValue())
  		{
    			return "Heading4";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading5.getEnumValue())
  		{
    			return "Heading5";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading6.getEnumValue())
  		{
    			return "Heading6";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading7.getEnumValue())
  		{
    			return "Heading7";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading8.getEnumValue())
  		{
    			return "Heading8";
  		}
  		else if(getEnumValue() == HeadingLevel.Heading9.getEnumValue())
  		{
    			return "Heading9";
  		}
  		
		
  		// Unknown codes print as their number, e.g. code 12 gives "12", which valueOf(String)
  		// rejects with IllegalArgumentException.
  		return String.valueOf(getEnumValue());
	}

 	/**
	 * Returns the values of the HeadingLevel.
	 */ 
	public static int[] getValues() 
	{
		
		int[] enumValues = new int[10];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		enumValues[5] = 5;
		enumValues[6] = 6;
		enumValues[7] = 7;
		enumValues[8] = 8;
		enumValues[9] = 9;
		
		return enumValues;
   	}

	/**
	 * Get HeadingLevel instance from string.
	 */
  	 public static HeadingLevel valueOf(String value) 
	{
  		// Names must match exactly and case-sensitively; a null name throws NullPointerException
  		// from equals.
  		if(value.equals("None"))
  		{
    			return None;
  		}
  		if(value.equals("Heading1"))
  		{
    			return Heading1;
  		}
  		if(value.equals("Heading2"))
  		{
    			return Heading2;
  		}
  		if(value.equals("Heading3"))
  		{
    			return Heading3;
  		}
  		if(value.equals("Heading4"))
  		{
    			return Heading4;
  		}
  		if(value.equals("Heading5"))
  		{
    			return Heading5;
  		}
  		if(value.equals("Heading6"))
  		{
    			return Heading6;
  		}
  		if(value.equals("Heading7"))
  		{
    			return Heading7;
  		}
  		if(value.equals("Heading8"))
  		{
    			return Heading8;
  		}
  		if(value.equals("Heading9"))
  		{
    			return Heading9;
  		}
		
  		throw new IllegalArgumentException("Unknown HeadingLevel name.");
	}
	
	/**
	 * Get HeadingLevel instance from an object.
	 */
	public static HeadingLevel valueOf(Object value)
	{
		if(value == null)
		{
			return null;
		}
		else if(value.getClass() == HeadingLevel.class)
		{
			return (HeadingLevel)value;
		}
		else if(value.getClass() == Integer.class)
		{
			return valueOf(((Integer)value).intValue());
		}
		else if(value.getClass() == Short.class)
		{
			return valueOf(((Short)value).intValue());
		}
		else if(value.getClass() == Long.class)
		{
			// intValue keeps only the low 32 bits: 4294967297L becomes 1 and maps to Heading1.
			return valueOf(((Long)value).intValue());
		}
		else if(value.getClass() == Byte.class)
		{
			// The byte is read as unsigned, so (byte) -1 becomes 255 and yields a new instance
			// with code 255.
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		}
		
		// Any other type is read through a no-argument getEnumValue declared on its own class;
		// inherited methods are not found. The result must be an Integer. Any exception, such as a
		// missing method or a failed cast, makes the method return null.
		try
		{
			Class valueClass = value.getClass();
			Method getEnumValue = valueClass.getDeclaredMethod("getEnumValue");
			return HeadingLevel.valueOf(((Integer)getEnumValue.invoke(value)).intValue());
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Returns an integer, whether the current HeadingLevel object is greater, less or equal than specified HeadingLevel object.	 
	 */
	@Override
	public int compareTo(Object obj) {
		// Orders by code and returns only -1, 0 or 1.
		if(obj instanceof HeadingLevel){
			if(this.getEnumValue() == ((HeadingLevel)obj).getEnumValue())
				return 0;
			if(this.getEnumValue() < ((HeadingLevel)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		// For null or a non-HeadingLevel argument, a stack trace is printed and 0 is returned, so
		// the pair counts as equal.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
