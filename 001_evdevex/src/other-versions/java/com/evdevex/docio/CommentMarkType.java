package com.evdevex.docio;

/** 
 Comment Mark Type
*/
public class CommentMarkType implements Comparable
{
	/** 
	 indicates Comment Start.
	*/
	public static final CommentMarkType CommentStart = new CommentMarkType(0);

	/** 
	 Indicates Comment End.
	*/
	public static final CommentMarkType CommentEnd = new CommentMarkType(1);

	/**
	 * Members are compared by this value, since unknown values produce separate instances.
	 */
	int enumValue;

	private CommentMarkType(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the same value as CommentStart.
	 */
	private CommentMarkType()
	{
	}

	/** 
	 Gets the value as underlying type.
	*/
	public int getEnumValue()
	{
		return enumValue;
	}

	/** 
	 Returns all members of the enumeration.
	*/
	public static CommentMarkType[] values()
	{
		// A fresh array on every call, so callers may change it without touching the constants.
		CommentMarkType[] enumValues = new CommentMarkType[2];
		enumValues[0] = CommentStart;
		enumValues[1] = CommentEnd;
		return enumValues;
	}

	/** 
	 Converts the specified underlying type value to its enumeration member.
	 <param name="Value">An underlying type value that specifies the member to convert</param>
	 The enumeration object whose value is represented by value.
	*/
	public static CommentMarkType valueOf(int value)
	{
		if (value == 0)
			return CommentStart;
		if (value == 1)
			return CommentEnd;

		// An unknown value gives a new instance holding the raw number instead of failing; use
		// getEnumValue or compareTo, not ==, to test it.
		CommentMarkType invalidType = new CommentMarkType(value);
		return invalidType;
	}

	/** 
	 Returns the name of the member, or its underlying value when it has no name.
	*/
	@Override
	public String toString()
	{
		if (this.getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
			return "CommentStart";
		if (this.getEnumValue() == CommentMarkType.CommentEnd.getEnumValue())
			return "CommentEnd";

		// Only instances made for unknown values reach this line.
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Retrieves the underlying values of the members.
	*/
	public static int[] getValues()
	{
		// Must be kept in step with values() and valueOf(int).
		return new int[] { 0, 1 };
	}

	/** 
	 Converts the specified name to its enumeration member.
	 <param name="Value">A string containing the name of the enumeration member to convert.</param>
	 The enumeration object whose value is represented by value.
	*/
	public static CommentMarkType valueOf(String value)
	{
		// Case-sensitive match against the names from toString; null throws NullPointerException.
		if (value.equals("CommentStart"))
			return CommentStart;
		else if (value.equals("CommentEnd"))
			return CommentEnd;
		else
			throw new IllegalArgumentException("Unknown CommentMarkType name.");
	}

	/** 
	 Converts the specified object to its enumeration member.
	 <param name="Value">An enumeration member, a number, or an object with an underlying value.</param>
	 The enumeration member whose value is represented by value.
	*/
	public static CommentMarkType valueOf(Object value)
	{
		if (value != null)
		{
			// Short is read as signed, Byte as unsigned so byte -1 maps to 255, and Long is
			// narrowed to int first.
			if (value.getClass() == CommentMarkType.class)
				return (CommentMarkType)((value instanceof CommentMarkType) ? value : null);
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf((int)((Short)value).shortValue());
			else if (value.getClass() == Long.class)
				return valueOf((int)((Long)value).longValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
				try
				{
					// Any other type must declare getEnumValue on its own class returning an
					// Integer; any failure returns null.
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}

		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Null or a different type prints a stack trace and returns 0, so it compares as equal.
		if (obj instanceof CommentMarkType)
		{
			if (this.getEnumValue() == ((CommentMarkType)obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((CommentMarkType)obj).getEnumValue())
				return -1;
			else
				return 1;
		}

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
