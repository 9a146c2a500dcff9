/*
 * Emulates an enum of three column alignments (Left 0, Right 1, Center 2) that are held in shared
 * static instances. Conversions go through valueOf(int): the Object overload unwraps boxed numbers
 * or a getEnumValue method into that number, and toString maps a number back to its name. Numbers
 * outside 0–2 give fresh instances that keep the raw number.
 */
package com.evdevex.docio;

/**
*Represents alignment
*/
class ColumnAlignment  implements java.lang.Comparable<Object>
{
	public static final ColumnAlignment Left = new ColumnAlignment(0);
	public static final ColumnAlignment Right = new ColumnAlignment(1);
	public static final ColumnAlignment Center = new ColumnAlignment(2);
	private ColumnAlignment(int value)
	{
		this.enumValue = value;
	}

	private ColumnAlignment()
	{

	}

	public int getEnumValue()
	{
		return this.enumValue;
	}
	int enumValue;

	/** 
	 Returns column alignment values
	*/
	public static ColumnAlignment[] values()
	{
		ColumnAlignment[] enumValues = new ColumnAlignment[3];
		enumValues[0] = Left;
		enumValues[1] = Right;
		enumValues[2] = Center;
		return enumValues;
	}

	public static ColumnAlignment valueOf(int value)
	{
		if (value == 0)
			return Left;
		if (value == 1)
			return Right;
		if (value == 2)
			return Center;
		// Any other number gets a new, unshared instance on each call, holding that number.
		ColumnAlignment invalidType = new ColumnAlignment(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		{
			if (this.getEnumValue() == ColumnAlignment.Left.getEnumValue())
				return "Left";
			if (this.getEnumValue() == ColumnAlignment.Right.getEnumValue())
				return "Right";
			if (this.getEnumValue() == ColumnAlignment.Center.getEnumValue())
				return "Center";
		}

		// Reached only for numbers outside 0–2, so valueOf(5).toString() returns "5".
		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] {0,1,2};
	}
	public static ColumnAlignment valueOf(String value)
	{
		// Names are matched case-sensitively, and any other name throws.
		if (value.equals("Left"))
			return Left;
		else if (value.equals("Right"))
			return Right;
		else if (value.equals("Center"))
			return Center;
		else
			throw new IllegalArgumentException("Unknown ColumnAlignment name.");
	}
	public static ColumnAlignment valueOf(Object value)
	{
		if (null == value)
			return null;
		// Boxed Byte values are read unsigned, so (byte)-1 becomes 255 and yields an unknown
		// instance, while Long values are cut to int by intValue.
		if (value.getClass() == ColumnAlignment.class)
			return (ColumnAlignment)value;
		else if (value.getClass() == Integer.class)
			return ColumnAlignment.valueOf(((Integer)value).intValue());
		else if (value.getClass() == Short.class)
			return ColumnAlignment.valueOf(((Short)value).intValue());
		else if (value.getClass() == Long.class)
			return ColumnAlignment.valueOf(((Long)value).intValue());
		else if (value.getClass() == Byte.class)
			return ColumnAlignment.valueOf(Byte.toUnsignedInt((byte)value));
		else 
		{
			try
			{
				// Other types are accepted when they declare a getEnumValue method whose result
				// casts to int, and any reflection or cast failure returns null.
				return ColumnAlignment.valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
			}
			catch(Exception ex)
			{
				return null;
			}
		}
	}
	@Override
	public int compareTo(Object obj)
	{
		// Orders by the stored number, so Left < Right < Center.
		if(obj instanceof ColumnAlignment)
		{
			if(this.getEnumValue() == ((ColumnAlignment)obj).getEnumValue())
			{
				return 0;
			}
			else if(this.getEnumValue() < ((ColumnAlignment)obj).getEnumValue())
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
			// Any other argument, including null, has a stack trace printed and compares as equal
			// (0).
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
				return 0;
			}
		}
	}
}
