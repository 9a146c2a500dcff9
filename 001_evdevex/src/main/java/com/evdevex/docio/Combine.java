package com.evdevex.docio;

/** 
  Enum Combine
*/
class Combine implements Comparable
{
	/** 
	 Indicates none.
	*/
	public static final Combine none = new Combine(0);

	/** 
	 Indicates letters.
	*/
	public static final Combine letters = new Combine(1);

	/** 
	 Indicates lines.
	*/
	public static final Combine lines = new Combine(2);

	/**
	 * Members are compared by this value; instances made for unknown values are never identical to
	 * the constants.
	 */
	int enumValue;

	private Combine(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the same value as none.
	 */
	private Combine()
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
	public static Combine[] values()
	{
		// A new array is built on every call, so changing it does not affect the constants.
		Combine[] enumValues = new Combine[3];
		enumValues[0] = none;
		enumValues[1] = letters;
		enumValues[2] = lines;
		return enumValues;
	}

	/** 
	 Converts the specified underlying type value to its enumeration member.
	 <param name="Value">An underlying type value that specifies the member to convert</param>
	 The enumeration object whose value is represented by value.
	*/
	public static Combine valueOf(int value)
	{
		if (value == 0)
			return none;
		if (value == 1)
			return letters;
		if (value == 2)
			return lines;

		// An unknown value gives a fresh instance carrying the raw number rather than an error;
		// compare such instances by value, not with ==.
		Combine invalidType = new Combine(value);
		return invalidType;
	}

	/** 
	 Returns the name of the member, or its underlying value when it has no name.
	*/
	@Override
	public String toString()
	{
		if (this.getEnumValue() == Combine.none.getEnumValue())
			return "none";
		if (this.getEnumValue() == Combine.letters.getEnumValue())
			return "letters";
		if (this.getEnumValue() == Combine.lines.getEnumValue())
			return "lines";
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Retrieves the underlying values of the members.
	*/
	public static int[] getValues()
	{
		// Must stay in step with values() and valueOf(int).
		return new int[] { 0, 1, 2 };
	}

	/** 
	 Converts the specified name to its enumeration member.
	 <param name="Value">A string containing the name of the enumeration member to convert.</param>
	 The enumeration object whose value is represented by value.
	*/
	public static Combine valueOf(String value)
	{
		// Matching is case sensitive; a null name throws NullPointerException.
		if (value.equals("none"))
			return none;
		else if (value.equals("letters"))
			return letters;
		else if (value.equals("lines"))
			return lines;
		else
			throw new IllegalArgumentException("Unknown Combine name.");
	}

	/** 
	 Converts the specified object to its enumeration member.
	 <param name="Value">An enumeration member, a number, or an object with an underlying value.</param>
	 The enumeration member whose value is represented by value.
	*/
	public static Combine valueOf(Object value)
	{
		if (value != null)
		{
			// Short is read as signed, but Byte as unsigned, so byte -1 maps to 255; Long is
			// narrowed to int before the lookup.
			if (value.getClass() == Combine.class)
				return (Combine)((value instanceof Combine) ? value : null);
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
					// Integer; any failure gives null.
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
		// Null or a foreign type only logs a stack trace and compares as equal (0).
		if (obj instanceof Combine)
		{
			if (this.getEnumValue() == ((Combine)obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((Combine)obj).getEnumValue())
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
