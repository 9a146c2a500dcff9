/*
 * Represents comment start and end marks as an enum-like class with two shared instances,
 * CommentStart (0) and CommentEnd (1). Conversions from an int, a name or a boxed number return
 * those instances when the value matches. toString gives the name back, and compareTo sorts by the
 * int value.
 */
package com.evdevex.docio;

public class CommentMarkType  implements Comparable<Object>
{

	/**
	 *Comment start Mark type.
	 */
	public final static CommentMarkType CommentStart = new CommentMarkType(0);

	/**
	 *Comment End Mark type.
	 */
	public final static CommentMarkType CommentEnd = new CommentMarkType(1);
	/**
	 * toString and compareTo compare by this value rather than by identity.
	 */
	int enumValue;
	private CommentMarkType(int value)
	{
		enumValue = value;
	}
	private CommentMarkType() {
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static CommentMarkType[] values()
	{
		CommentMarkType[] enumValues = new CommentMarkType[2];
		enumValues[0] = CommentStart;
		enumValues[1] = CommentEnd;
		return enumValues;
	}

	// Unknown values get a new instance carrying the raw value.
	public static CommentMarkType valueOf(int value)
	{
		if (value == 0)
			return CommentStart;
		if (value == 1)
			return CommentEnd;
		// Values other than 0 and 1, e.g. -1, get a new instance on each call, so == against the
		// constants is false for them.
		CommentMarkType invalidType = new CommentMarkType(value);
		return invalidType;
	}

	/**
	 *To return the values of the enum type
	 */

	public static int[] getValues()
	{
		// Lists only the two known ints, never the raw values of instances made by valueOf(int).
		return new int[]
				{
						0, 1,
				};
	}

	/**
	 *To return the string values of the enum type
	 */
	public String toString()
	{
		if (getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
			return "CommentStart";
		if (getEnumValue() == CommentMarkType.CommentEnd.getEnumValue())
			return "CommentEnd";
		// Unknown values fall back to their number as text.
		return String.valueOf(getEnumValue());
	}

	public static CommentMarkType valueOf(String value)
	{
		if (value.equals("CommentStart"))
			return CommentStart;
		if (value.equals("CommentEnd"))
			return CommentEnd;
		throw new IllegalArgumentException("Unknown CommentMarkType name.");
	}

	// Accepts an instance, a boxed integral value or any object exposing getEnumValue().
	public static CommentMarkType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == CommentMarkType.class)
				return (CommentMarkType) value;
			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			// intValue keeps only the low 32 bits of a Long.
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			// Read as unsigned, byte 1 maps to CommentEnd while byte -1 becomes 255.
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			try
			{
				// Reflection covers other types that declare getEnumValue on their own class;
				// failures give null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex)
			{
				return null;
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof CommentMarkType)
		{
			if(getEnumValue() == ((CommentMarkType)obj).getEnumValue())
			{
				return 0;
			}
			else if(getEnumValue() < ((CommentMarkType)obj).getEnumValue())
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
			try
			{
				// Any argument that is not a CommentMarkType, null included, prints a stack trace
				// and compares as 0.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}

}
