/*
 * Mimics an enum over int opcodes. Three shared constants exist, and valueOf turns ints, names or
 * boxed numbers into an instance. toString maps back to a name where one is known.
 */
package com.evdevex.docio;

/**
 * A sprm option word (opcode), as listed in WordSprmOptions. Only the opcodes compared by name
 * have constants; valueOf keeps any other opcode as its number.
 */
class WordSprmOptionType implements Comparable
{
	public static final WordSprmOptionType sprmPWall = new WordSprmOptionType(0x2664);
	public static final WordSprmOptionType sprmCWall = new WordSprmOptionType(0x2A83);
	public static final WordSprmOptionType sprmPTableProps = new WordSprmOptionType(0x646B);

	int enumValue;

	private WordSprmOptionType(int value)
	{
		enumValue = value;
	}

	private WordSprmOptionType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static WordSprmOptionType[] values()
	{
		// Each call builds a fresh array. getValues and getNames must keep this same order,
		// because toString and valueOf(String) pair the arrays by position.
		return new WordSprmOptionType[] { sprmPWall, sprmCWall, sprmPTableProps };
	}

	public static int[] getValues()
	{
		return new int[] { 0x2664, 0x2A83, 0x646B };
	}

	private static String[] getNames()
	{
		return new String[] { "sprmPWall", "sprmCWall", "sprmPTableProps" };
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static WordSprmOptionType valueOf(int value)
	{
		for (WordSprmOptionType item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		// For example, valueOf(0x1234) returns a new instance whose toString is "4660", and two
		// such calls give distinct objects.
		return new WordSprmOptionType(value);
	}

	public String toString()
	{
		WordSprmOptionType[] items = values();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].enumValue == enumValue)
				return getNames()[i];
		}
		return String.valueOf(enumValue);
	}

	/**
	 * The match is exact and case-sensitive; any other name throws.
	 */
	public static WordSprmOptionType valueOf(String value)
	{
		String[] names = getNames();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown WordSprmOptionType name.");
	}

	public static WordSprmOptionType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == WordSprmOptionType.class)
				return (WordSprmOptionType) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte) value));
			else
			{
				try
				{
					// Any other object with a declared no-argument getEnumValue is accepted. A
					// missing method, a failing call or a result that cannot be cast to int is
					// swallowed, and null is returned, as it is for a null argument.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception e)
				{
				}
			}
		}
		return null;
	}

	/**
	 * Orders by numeric code. A null or foreign argument prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof WordSprmOptionType)
			return Integer.compare(enumValue, ((WordSprmOptionType) obj).enumValue);
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
