/*
 * Maps a sprm's group code to one of five shared constants and back, by number, by name, or from a
 * boxed or enum-like object. toString and valueOf(String) pair the constants with their names by
 * array position. A code outside 1 to 5 becomes a fresh instance, so == only holds for the five
 * constants.
 */
package com.evdevex.docio;

/**
 * Property group of a sprm: bits 10-12 of its option word.
 */
class WordSprmType implements Comparable
{
	/**
	 * A new code must go into values(), getValues() and getNames() at the same position, or names
	 * and constants will pair wrongly.
	 */
	public static final WordSprmType Paragraph = new WordSprmType(1);
	public static final WordSprmType Character = new WordSprmType(2);
	public static final WordSprmType Picture = new WordSprmType(3);
	public static final WordSprmType Section = new WordSprmType(4);
	public static final WordSprmType Table = new WordSprmType(5);

	int enumValue;

	private WordSprmType(int value)
	{
		enumValue = value;
	}

	private WordSprmType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * A new array is built on each call, so a caller that changes it leaves the constants
	 * untouched.
	 */
	public static WordSprmType[] values()
	{
		return new WordSprmType[] { Paragraph, Character, Picture, Section, Table };
	}

	public static int[] getValues()
	{
		return new int[] { 1, 2, 3, 4, 5 };
	}

	private static String[] getNames()
	{
		return new String[] { "Paragraph", "Character", "Picture", "Section", "Table" };
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static WordSprmType valueOf(int value)
	{
		// For example, valueOf(3) returns the shared Picture, while valueOf(9) returns a new
		// object that prints as "9".
		for (WordSprmType item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		return new WordSprmType(value);
	}

	public String toString()
	{
		WordSprmType[] items = values();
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
	public static WordSprmType valueOf(String value)
	{
		String[] names = getNames();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown WordSprmType name.");
	}

	public static WordSprmType valueOf(Object value)
	{
		if (value != null)
		{
			// This tests the exact class, not instanceof. A Long keeps only its low 32 bits, and a
			// Byte is read unsigned, so (byte) 0x85 gives code 133.
			if (value.getClass() == WordSprmType.class)
				return (WordSprmType) value;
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
					// Any other object is asked for a getEnumValue that its own class declares,
					// because getDeclaredMethod ignores inherited methods. A missing method,
					// failed access or non-Integer result ends in null. FontScriptType.English,
					// for example, gives a new instance of code 0.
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
		// Two distinct objects with the same unknown code, such as two results of valueOf(9),
		// compare as 0.
		if (obj instanceof WordSprmType)
			return Integer.compare(enumValue, ((WordSprmType) obj).enumValue);
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
