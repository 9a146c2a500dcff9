package com.evdevex.docio;

/**
 * Enum-style class of bracket kinds with values 0 to 4; unknown numbers yield instances that keep
 * the raw value.
 */
class CombineBracketsType implements Comparable
{
	/** 
	 Indicates none bracket.
	*/
	public static final CombineBracketsType None = new CombineBracketsType(0);

	/** 
	 Indicates round bracket.
	*/
	public static final CombineBracketsType Round = new CombineBracketsType(1);

	/** 
	 Indicates square bracket.
	*/
	public static final CombineBracketsType Square = new CombineBracketsType(2);

	/** 
	 Indicates Angle bracket.
	*/
	public static final CombineBracketsType Angle = new CombineBracketsType(3);

	/** 
	 Indicates Curly bracket.
	*/
	public static final CombineBracketsType Curly = new CombineBracketsType(4);

	/**
	 * Equality and ordering go by this value, because valueOf(int) may create instances other than
	 * the constants.
	 */
	int enumValue;

	private CombineBracketsType(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the same value as None.
	 */
	private CombineBracketsType()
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
	public static CombineBracketsType[] values()
	{
		// A new array is built on each call, in the same order as getValues.
		CombineBracketsType[] enumValues = new CombineBracketsType[5];
		enumValues[0] = None;
		enumValues[1] = Round;
		enumValues[2] = Square;
		enumValues[3] = Angle;
		enumValues[4] = Curly;
		return enumValues;
	}

	/** 
	 Converts the specified underlying type value to its enumeration member.
	 <param name="Value">An underlying type value that specifies the member to convert</param>
	 The enumeration object whose value is represented by value.
	*/
	public static CombineBracketsType valueOf(int value)
	{
		if (value == 0)
			return None;
		if (value == 1)
			return Round;
		if (value == 2)
			return Square;
		if (value == 3)
			return Angle;
		if (value == 4)
			return Curly;

		// An unknown value gives a new instance rather than an exception; it is never == to a
		// constant, so compare by value.
		CombineBracketsType invalidType = new CombineBracketsType(value);
		return invalidType;
	}

	/** 
	 Returns the name of the member, or its underlying value when it has no name.
	*/
	@Override
	public String toString()
	{
		if (this.getEnumValue() == CombineBracketsType.None.getEnumValue())
			return "None";
		if (this.getEnumValue() == CombineBracketsType.Round.getEnumValue())
			return "Round";
		if (this.getEnumValue() == CombineBracketsType.Square.getEnumValue())
			return "Square";
		if (this.getEnumValue() == CombineBracketsType.Angle.getEnumValue())
			return "Angle";
		if (this.getEnumValue() == CombineBracketsType.Curly.getEnumValue())
			return "Curly";

		// Reached only by instances made for unknown values.
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Retrieves the underlying values of the members.
	*/
	public static int[] getValues()
	{
		// Must stay in step with values() and valueOf(int) when a member is added.
		return new int[] { 0, 1, 2, 3, 4 };
	}

	/** 
	 Converts the specified name to its enumeration member.
	 <param name="Value">A string containing the name of the enumeration member to convert.</param>
	 The enumeration object whose value is represented by value.
	*/
	public static CombineBracketsType valueOf(String value)
	{
		// Names are case sensitive and must match toString; a null name throws
		// NullPointerException.
		if (value.equals("None"))
			return None;
		else if (value.equals("Round"))
			return Round;
		else if (value.equals("Square"))
			return Square;
		else if (value.equals("Angle"))
			return Angle;
		else if (value.equals("Curly"))
			return Curly;
		else
			throw new IllegalArgumentException("Unknown CombineBracketsType name.");
	}

	/** 
	 Converts the specified object to its enumeration member.
	 <param name="Value">An enumeration member, a number, or an object with an underlying value.</param>
	 The enumeration member whose value is represented by value.
	*/
	public static CombineBracketsType valueOf(Object value)
	{
		if (value != null)
		{
			// Short is treated as signed, Byte as unsigned (byte -1 maps to 255), and Long is cut
			// to int before the lookup.
			if (value.getClass() == CombineBracketsType.class)
				return (CombineBracketsType)((value instanceof CombineBracketsType) ? value : null);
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
					// Other types need getEnumValue declared on their own class returning an
					// Integer; a missing method or another return type gives null.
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
		// A null or foreign argument is not an error to the caller: a stack trace is printed and 0
		// is returned.
		if (obj instanceof CombineBracketsType)
		{
			if (this.getEnumValue() == ((CombineBracketsType)obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((CombineBracketsType)obj).getEnumValue())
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
