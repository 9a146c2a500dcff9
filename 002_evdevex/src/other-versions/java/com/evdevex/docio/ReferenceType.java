package com.evdevex.docio;

/** 
 * Type of reference
*/
public class ReferenceType implements Comparable<Object>
{

    /** 
     * Bookmark
    */
	public static final ReferenceType Bookmark=new ReferenceType(0);
int enumValue;
	private ReferenceType(int value)
	{
		 enumValue = value;
	}
private ReferenceType()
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
	public static ReferenceType[] values()
	{
		ReferenceType[] enumValues = new ReferenceType[1];
		enumValues[0] = Bookmark;
		return enumValues;
	}
	/**
 * Used to return the enumeration constant for an integer value.
 * 
 * @return The matching constant, or a new instance holding an unknown value.
 * 
 */
	public static ReferenceType valueOf(int value)
	{
		if (value==0)
		{
			return Bookmark;
		}
		// An unknown value gets a new instance on each call, and equals is not overridden. Compare
		// results by getEnumValue, not by == or equals.
		ReferenceType invalidType = new ReferenceType(value);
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
		if (getEnumValue()==Bookmark.getEnumValue())
		{
			return "Bookmark";
		}
		// An unknown value prints as its number; for example, 3 becomes "3".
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
		return new int[]{0};
	}
	/**
 * Used to return the enumeration constant with the specified name.
 * 
 * @return The matching constant.
 * 
 */
	public static ReferenceType valueOf(String value)
	{
		// Matching is exact and case-sensitive, and a null name throws NullPointerException.
		if (value.equals("Bookmark"))
		{
			return Bookmark;
		}
		throw new IllegalArgumentException("Unknown ReferenceType name.");
	}
	/**
 * Used to convert an object to the enumeration constant.
 * 
 * @return The matching constant, or null if it cannot be converted.
 * 
 */
	public static ReferenceType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ReferenceType.class)
			{
				return (ReferenceType)value;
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
				// intValue keeps the low 32 bits, so 4294967296L maps to 0 and returns Bookmark.
				return valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			// Other enumeration-like types are converted through their getEnumValue method
			try
			{
				// Only a getEnumValue declared on the value's own class is found. Any failure,
				// including a non-Integer result, yields null.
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
		if (obj instanceof ReferenceType)
		{
			if (getEnumValue()==((ReferenceType)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue()<((ReferenceType)obj).getEnumValue())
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
