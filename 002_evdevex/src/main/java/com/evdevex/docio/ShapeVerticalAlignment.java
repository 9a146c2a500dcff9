package com.evdevex.docio;

/// <summary>
/// Specifies the vertical position for the place where the shape will be placed in the document.
/// </summary>
public class ShapeVerticalAlignment implements Comparable<Object>
{
	/// <summary>
	/// Align the bottom of this shape with the bottom of the specified frame of reference.
	/// </summary>
	public static final ShapeVerticalAlignment Bottom;
	/// <summary>
	/// Align the center of this shape with the center of the specified frame of reference.
	/// </summary>
	public static final ShapeVerticalAlignment Center;
	/// <summary>
	/// Treat shape as a character.
	/// </summary>
	public static final ShapeVerticalAlignment Inline;
	/// <summary>
	/// Place the shape inside of the specified frame of reference, but if the shape does not fit, place it outside of the frame of reference.
	/// </summary>
	public static final ShapeVerticalAlignment Inside;
	public static final ShapeVerticalAlignment None;
	/// <summary>
	/// Place the shape outside of the frame of reference, but if the shape does not fit, place it inside of the frame of reference.
	/// </summary>
	public static final ShapeVerticalAlignment Outside;
	public static final ShapeVerticalAlignment Top;
	static
	{
		Bottom = new ShapeVerticalAlignment(3);
		Center = new ShapeVerticalAlignment(2);
		Inline = new ShapeVerticalAlignment(-1);
		Inside = new ShapeVerticalAlignment(4);
		None = new ShapeVerticalAlignment(0);
		Outside = new ShapeVerticalAlignment(5);
		Top = new ShapeVerticalAlignment(1);
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}
	int enumValue;

	private ShapeVerticalAlignment(int value)
	{
		this.enumValue = value;
	}

	private ShapeVerticalAlignment()
	{
	}

	/**
	 * Returns a new array on each call, in declaration order rather than numeric order; getValues
	 * lists the same order.
	 */
	public static ShapeVerticalAlignment[] values()
	{
		ShapeVerticalAlignment[] enumValues = new ShapeVerticalAlignment[7];
		enumValues[0] = Bottom;
		enumValues[1] = Center;
		enumValues[2] = Inline;
		enumValues[3] = Inside;
		enumValues[4] = None;
		enumValues[5] = Outside;
		enumValues[6] = Top;
		return enumValues;
	}

	/**
	 * A value outside -1..5 yields a new instance whose toString is the number itself. For
	 * example, valueOf(9) prints "9" and is not the same object as any constant.
	 */
	public static ShapeVerticalAlignment valueOf(int value)
	{
		if (value == 3)
		{
			return Bottom;
		}
		if (value == 2)
		{
			return Center;
		}
		if (value == -1)
		{
			return Inline;
		}
		if (value == 4)
		{
			return Inside;
		}
		if (value == 0)
		{
			return None;
		}
		if (value == 5)
		{
			return Outside;
		}
		if (value == 1)
		{
			return Top;
		}
		ShapeVerticalAlignment invalidType = new ShapeVerticalAlignment(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == Bottom.getEnumValue())
		{
			return "Bottom";
		}
		if (getEnumValue() == Center.getEnumValue())
		{
			return "Center";
		}
		if (getEnumValue() == Inline.getEnumValue())
		{
			return "Inline";
		}
		if (getEnumValue() == Inside.getEnumValue())
		{
			return "Inside";
		}
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		if (getEnumValue() == Outside.getEnumValue())
		{
			return "Outside";
		}
		if (getEnumValue() == Top.getEnumValue())
		{
			return "Top";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 3, 2, -1, 4, 0, 5, 1 };
	}

	/**
	 * Matching is exact and case-sensitive. An unknown name throws, and a null name fails on the
	 * equals call.
	 */
	public static ShapeVerticalAlignment valueOf(String value)
	{
		if (value.equals("Bottom"))
		{
			return Bottom;
		}
		if (value.equals("Center"))
		{
			return Center;
		}
		if (value.equals("Inline"))
		{
			return Inline;
		}
		if (value.equals("Inside"))
		{
			return Inside;
		}
		if (value.equals("None"))
		{
			return None;
		}
		if (value.equals("Outside"))
		{
			return Outside;
		}
		if (value.equals("Top"))
		{
			return Top;
		}
		throw new IllegalArgumentException("Unknown ShapeVerticalAlignment name.");
	}

	/**
	 * Returns null for a null argument, or for another class without a getEnumValue method
	 * returning Integer. A Long is truncated by intValue, and a Byte is read unsigned, so (byte)-1
	 * maps to 255, not Inline.
	 */
	public static ShapeVerticalAlignment valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ShapeVerticalAlignment.class)
			{
				return (ShapeVerticalAlignment)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return ShapeVerticalAlignment.valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return ShapeVerticalAlignment.valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return ShapeVerticalAlignment.valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return ShapeVerticalAlignment.valueOf(Byte.toUnsignedInt((Byte)value));
			}
			try
			{
				return ShapeVerticalAlignment.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Orders by integer value, so Inline (-1) sorts before None (0). Null or another type prints a
	 * stack trace and returns 0 instead of throwing.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof ShapeVerticalAlignment)
		{
			if (this.getEnumValue() == ((ShapeVerticalAlignment)obj).getEnumValue())
			{
				return 0;
			}
			if (this.getEnumValue() < ((ShapeVerticalAlignment)obj).getEnumValue())
			{
				return -1;
			}
			return 1;
		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}
