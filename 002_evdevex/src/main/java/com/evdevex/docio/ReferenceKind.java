package com.evdevex.docio;

/** 
 * Kind of reference.
*/
public class ReferenceKind implements Comparable<Object>
{

    /** 
     * Content text
    */
	public static final ReferenceKind ContentText=new ReferenceKind(-1);
    /** 
     * Above/blow text.
    */
	public static final ReferenceKind AboveBelow=new ReferenceKind(15);
    /** 
     * Page number
    */
	public static final ReferenceKind PageNumber=new ReferenceKind(7);
    /** 
     * Number relative context.
    */
	public static final ReferenceKind NumberRelativeContext=new ReferenceKind(-2);
    /** 
     * Number without context.
    */
	public static final ReferenceKind NumberNoContext=new ReferenceKind(-3);
    /** 
     * Number with full context.
    */
	public static final ReferenceKind NumberFullContext=new ReferenceKind(-4);
/**
 * The values are not in declaration order. compareTo orders by this number, so NumberFullContext
 * (-4) sorts first and AboveBelow (15) sorts last.
 */
int enumValue;
	private ReferenceKind(int value)
	{
		 enumValue = value;
	}
private ReferenceKind()
	{
		 
	}
	/**
	 * Used to return the Enum value .
 	 * 
 	 * @return public int getEnumValue() return a int value .
 	 */
	public int getEnumValue()
	{
		return enumValue;
	}
	/**
 * Used to return all constants of this enumeration.
 * 
 * @return The array of enumeration constants.
 * 
 */
	public static ReferenceKind[] values()
	{
		ReferenceKind[] enumValues = new ReferenceKind[6];
		enumValues[0] = ContentText;
		enumValues[1] = AboveBelow;
		enumValues[2] = PageNumber;
		enumValues[3] = NumberRelativeContext;
		enumValues[4] = NumberNoContext;
		enumValues[5] = NumberFullContext;
		return enumValues;
	}
	/**
 * Used to return the enumeration constant for an integer value.
 * 
 * @return The matching constant, or a new instance holding an unknown value.
 * 
 */
	public static ReferenceKind valueOf(int value)
	{
		if (value==-1)
		{
			return ContentText;
		}
		if (value==15)
		{
			return AboveBelow;
		}
		if (value==7)
		{
			return PageNumber;
		}
		if (value==-2)
		{
			return NumberRelativeContext;
		}
		if (value==-3)
		{
			return NumberNoContext;
		}
		if (value==-4)
		{
			return NumberFullContext;
		}
		// An unknown value gets a fresh instance on each call, and equals is not overridden. Two
		// such results are therefore never equal under == or equals, so compare them by
		// getEnumValue.
		ReferenceKind invalidType = new ReferenceKind(value);
		return invalidType;
	}
	/**
 * Used to return a string representation of an enumeration constant.
 * 
 * @return The name of this enumeration constant.
 * 
 */
	@Override
	public String toString()
	{
		if (getEnumValue()==ContentText.getEnumValue())
		{
			return "ContentText";
		}
		if (getEnumValue()==AboveBelow.getEnumValue())
		{
			return "AboveBelow";
		}
		if (getEnumValue()==PageNumber.getEnumValue())
		{
			return "PageNumber";
		}
		if (getEnumValue()==NumberRelativeContext.getEnumValue())
		{
			return "NumberRelativeContext";
		}
		if (getEnumValue()==NumberNoContext.getEnumValue())
		{
			return "NumberNoContext";
		}
		if (getEnumValue()==NumberFullContext.getEnumValue())
		{
			return "NumberFullContext";
		}
		// An unknown value prints as its number; for example, 42 becomes "42".
		return String.valueOf(getEnumValue());
	}
	/**
 * Used to returns an integer array.
 * 
 * @return Returns the array of Integer values for this enumeration.
 * 
 */
	public static int[] getValues()
	{
		// The order is the same as values(), so index i in both refers to the same constant.
		return new int[]{-1,15,7,-2,-3,-4};
	}
	/**
 * Used to return the enumeration constant with the specified name.
 * 
 * @return The matching constant.
 * 
 */
	public static ReferenceKind valueOf(String value)
	{
		// Matching is exact and case-sensitive, and a null name throws NullPointerException.
		if (value.equals("ContentText"))
		{
			return ContentText;
		}
		if (value.equals("AboveBelow"))
		{
			return AboveBelow;
		}
		if (value.equals("PageNumber"))
		{
			return PageNumber;
		}
		if (value.equals("NumberRelativeContext"))
		{
			return NumberRelativeContext;
		}
		if (value.equals("NumberNoContext"))
		{
			return NumberNoContext;
		}
		if (value.equals("NumberFullContext"))
		{
			return NumberFullContext;
		}
		throw new IllegalArgumentException("Unknown ReferenceKind name.");
	}
	/**
 * Used to convert an object to the enumeration constant.
 * 
 * @return The matching constant, or null if it cannot be converted.
 * 
 */
	public static ReferenceKind valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ReferenceKind.class)
			{
				return (ReferenceKind)value;
			}
			if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}
			if (value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// intValue keeps only the low 32 bits, so 4294967297L maps to 1.
				return valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255 and does not map to
				// ContentText.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			// Other enumeration-like types are converted through their getEnumValue method
			try
			{
				// getDeclaredMethod finds only a method declared on the value's own class, not one
				// it inherits. A missing method, a non-Integer result or any other failure yields
				// null.
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return null;
	}
	/**
 *  A comparison to the specified object.
 *
 * @return if the value is 1 moe than specified object
 * if 0 equal than specified object
 * if -1  specified object value is less than 
 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof ReferenceKind)
		{
			if (getEnumValue()==((ReferenceKind)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue()<((ReferenceKind)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			// Any other object, including null, is logged and treated as equal by returning 0.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
