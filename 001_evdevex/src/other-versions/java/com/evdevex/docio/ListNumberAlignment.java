/*
 * Works like an enum of the three list number alignments, 0 Left, 1 Center and 2 Right, as shared
 * constants. valueOf converts from an int, a name or a boxed value. Out-of-range ints get a new
 * instance that holds the number, so code compares getEnumValue rather than references.
 */
package com.evdevex.docio;

/**
 * Specifies the numbering alignment of the list number that is associated with the paragraph.
 */
public class ListNumberAlignment implements Comparable
{
	/**
	 * List items are left justified.
	 */
	public static final ListNumberAlignment Left = new ListNumberAlignment(0);
	/**
	 * List items are center justified.
	 */
	public static final ListNumberAlignment Center = new ListNumberAlignment(1);
	/**
	 * List items are right justified.
	 */
	public static final ListNumberAlignment Right = new ListNumberAlignment(2);

	int enumValue;
	private ListNumberAlignment(int value)
	{
		enumValue = value;
	}

	private ListNumberAlignment()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static ListNumberAlignment[] values()
	{
		ListNumberAlignment[] enumValues = new ListNumberAlignment[3];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		return enumValues;
	}

	public static ListNumberAlignment valueOf(int value)
	{
		if (value == 0)
			return Left;
		if (value == 1)
			return Center;
		if (value == 2)
			return Right;

		// For example, valueOf(3) returns a new object on each call, and its toString gives "3".
		ListNumberAlignment invalidType = new ListNumberAlignment(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == Left.getEnumValue())
			return "Left";

		if (this.getEnumValue() == Center.getEnumValue())
			return "Center";

		if (this.getEnumValue() == Right.getEnumValue())
			return "Right";

		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues(){
        return new int[]{0, 1, 2};
    }
	/**
	 * Names are case-sensitive. An unknown name throws IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static ListNumberAlignment valueOf(String value)
	{
		if (value.equals("Left"))
			return Left;
		if (value.equals("Center"))
			return Center;
		if (value.equals("Right"))
			return Right;

		throw new IllegalArgumentException("Unknown ListNumberAlignment name.");
	}

	public static ListNumberAlignment valueOf(Object value)
	{
		if (value != null)
		{
			// Matches on the exact runtime class. Byte is read unsigned, so (byte) -1 gives 255,
			// and Long is cut to int.
			if (value.getClass() == ListNumberAlignment.class)
			{
				return (ListNumberAlignment)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Any other type needs a getEnumValue method declared on its own class that
				// returns an Integer. Any failure yields null, as does a null argument.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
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
		// Orders by numeric value. For any other argument, including null, it prints a stack trace
		// and returns 0.
		if (obj instanceof ListNumberAlignment)
		{
			if (this.getEnumValue() == ((ListNumberAlignment)obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((ListNumberAlignment)obj).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
