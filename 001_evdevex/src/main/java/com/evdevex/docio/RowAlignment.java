/*
 * Models the three row alignment codes as shared instances, with the codes kept in enumValue.
 * values(), getValues() and getNames() list the entries in one order, and toString and
 * valueOf(String) rely on that order to pair a code with its name. valueOf(Object) converts an
 * instance, a boxed integer or any object with a getEnumValue method, and returns null for null or
 * anything it cannot convert. RtfParser sets row alignment from \trql, \trqc and \trqr with these
 * instances.
 */
package com.evdevex.docio;

/**
 * Horizontal alignment of a table row. The codes are the DOC table justification values
 * (0 left, 1 center, 2 right).
 */
public class RowAlignment implements Comparable
{
	public static final RowAlignment Left = new RowAlignment(0);
	public static final RowAlignment Center = new RowAlignment(1);
	public static final RowAlignment Right = new RowAlignment(2);

	/**
	 * The only state. compareTo and every valueOf lookup go by this code, never by object
	 * identity.
	 */
	int enumValue;

	private RowAlignment(int value)
	{
		enumValue = value;
	}

	private RowAlignment()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * A fresh array on every call. Its order must stay in step with getValues and getNames,
	 * because toString and valueOf(String) use one index for all three.
	 */
	public static RowAlignment[] values()
	{
		return new RowAlignment[] { Left, Center, Right };
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	private static String[] getNames()
	{
		return new String[] { "Left", "Center", "Right" };
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static RowAlignment valueOf(int value)
	{
		for (RowAlignment item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		return new RowAlignment(value);
	}

	public String toString()
	{
		RowAlignment[] items = values();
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
	public static RowAlignment valueOf(String value)
	{
		String[] names = getNames();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown RowAlignment name.");
	}

	public static RowAlignment valueOf(Object value)
	{
		if (value != null)
		{
			// Boxed numbers are narrowed to int: a Long keeps its low 32 bits, and a Byte is read
			// unsigned, so (byte)-1 becomes 255, an unknown code that valueOf(int) wraps in a new
			// instance.
			if (value.getClass() == RowAlignment.class)
				return (RowAlignment) value;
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
					// Reflection on getEnumValue handles other enum-like types. Any exception,
					// such as a missing method or a result that is not an int, falls through to
					// null.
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
		if (obj instanceof RowAlignment)
			return Integer.compare(enumValue, ((RowAlignment) obj).enumValue);
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
