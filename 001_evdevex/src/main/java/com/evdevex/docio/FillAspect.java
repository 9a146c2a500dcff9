/*
 * Models a closed set of fill aspect codes as three shared instances holding 0, 1 and 2. values(),
 * getValues() and getNames() list the same three entries in the same order, and toString and
 * valueOf(String) pair a code with its name by that shared index. valueOf(Object) accepts an
 * instance, a boxed integer or any object with a getEnumValue method, and returns null for null or
 * anything it cannot convert.
 */
package com.evdevex.docio;

/**
 * How a fill image keeps its aspect ratio: the VML fill "aspect" values ignore, atLeast and
 * atMost.
 */
public class FillAspect implements Comparable
{
	public static final FillAspect Ignore = new FillAspect(0);
	public static final FillAspect AtLeast = new FillAspect(1);
	public static final FillAspect AtMost = new FillAspect(2);

	/**
	 * The only state. Two instances with equal codes mean the same aspect, and compareTo orders by
	 * this value alone.
	 */
	int enumValue;

	private FillAspect(int value)
	{
		enumValue = value;
	}

	private FillAspect()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Each call returns a fresh array, so callers may change it. Its order must match getValues
	 * and getNames, because toString and valueOf(String) read all three by the same position.
	 */
	public static FillAspect[] values()
	{
		return new FillAspect[] { Ignore, AtLeast, AtMost };
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	private static String[] getNames()
	{
		return new String[] { "Ignore", "AtLeast", "AtMost" };
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static FillAspect valueOf(int value)
	{
		for (FillAspect item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		return new FillAspect(value);
	}

	public String toString()
	{
		FillAspect[] items = values();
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
	public static FillAspect valueOf(String value)
	{
		String[] names = getNames();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown FillAspect name.");
	}

	public static FillAspect valueOf(Object value)
	{
		if (value != null)
		{
			// Boxed numbers are narrowed to int: a Long keeps only its low 32 bits, and a Byte is
			// read unsigned, so (byte)-1 gives code 255, which valueOf(int) wraps in a new
			// instance.
			if (value.getClass() == FillAspect.class)
				return (FillAspect) value;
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
					// Reflection is the last resort. Any failure, such as a missing method or a
					// non-int result, is swallowed and ends in the null return below.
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
		if (obj instanceof FillAspect)
			return Integer.compare(enumValue, ((FillAspect) obj).enumValue);
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
