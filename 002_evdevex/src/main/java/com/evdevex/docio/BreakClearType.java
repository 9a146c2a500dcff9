/*
 * Gives the break clear type four named values, None through All, numbered 0 to 3, as an enum-like
 * class. Instances carry an integer enumValue; valueOf converts ints, names and boxed numbers into
 * instances, and toString and compareTo work on that integer. An unknown integer still gives a new
 * instance holding the raw number, so only the four shared constants are reused.
 */
package com.evdevex.docio;

/** 
 Represents the break clear type.
*/

public class BreakClearType implements Comparable<Object>
{
	/** 
	 No break.
	*/
	public static final BreakClearType None = new BreakClearType(0);
	/** 
	 Remove left alignment when text wraps around.
	*/
	public static final BreakClearType Left = new BreakClearType(1);
	/** 
	 Remove right alignment when text wraps around.
	*/
	public static final BreakClearType Right = new BreakClearType(2);
	/** 
	 Remove right and left alignment when text wraps around.
	*/
	public static final BreakClearType All = new BreakClearType(3);

	/**
	 * The raw number that every conversion and comparison uses; instances for unknown values hold
	 * numbers outside 0 to 3.
	 */
	int enumValue;
	private BreakClearType(int value)
	{
		this.enumValue = value;
	}

	private BreakClearType()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}
	public static BreakClearType[] values()
	{
		BreakClearType[] enumValues = new BreakClearType[4];
		enumValues[0] = None;
		enumValues[1] = Left;
		enumValues[2] = Right;
		enumValues[3] = All;
		return enumValues;
	}

	public static BreakClearType valueOf(int value)
	{

		// Example: valueOf(3) returns the shared All, while valueOf(7) returns a new instance
		// whose toString is "7".
		if (value == 0)
		{
			return None;
		}
		else if (value == 1)
		{
			return Left;
		}
		else if (value == 2)
		{
			return Right;
		}
		else if (value == 3)
		{
			return All;
		}
		else
		{
			BreakClearType invalidType = new BreakClearType(value);
			return invalidType;
		}

	}

	public String toString()
	{

		// Compares by number, so an instance built from value 1 prints "Left" even if it is not
		// the shared constant.
		if (this.getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		else if (this.getEnumValue() == Left.getEnumValue())
		{
			return "Left";
		}
		else if (this.getEnumValue() == Right.getEnumValue())
		{
			return "Right";
		}
		else if (this.getEnumValue() == All.getEnumValue())
		{
			return "All";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}

	}

	public static int[] getValues()
	{

		return new int[] { 0, 1, 2, 3 };

	}

	public static BreakClearType valueOf(String value)
	{
		// Names are matched exactly and case-sensitively; any other name throws, and a null name
		// throws NullPointerException at equals.
		if (value.equals("None"))
		{
			return None;
		}
		else if (value.equals("Left"))
		{
			return Left;
		}
		else if (value.equals("Right"))
		{
			return Right;
		}
		else if (value.equals("All"))
		{
			return All;
		}
		else
		{
			throw new IllegalArgumentException("Unknown BreakClearType name.");
		}

	}
	public static BreakClearType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == BreakClearType.class)
			{
				return (BreakClearType)value;
			}
			if (value.getClass() == Integer.class)
			{
				// Short and Long are narrowed to int; a Long beyond int range wraps before the
				// lookup.
				return valueOf(((Integer)value).intValue());
			}
			if (value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				return valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so a byte of -1 becomes 255 and gives an unknown-value
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			try
			{
				// Any other type is tried through a declared getEnumValue method; if it is missing
				// or fails, or its result is not an Integer, the result is null.
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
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

	public int compareTo(Object obj)
	{
		// Orders by the raw number: Left against All gives -1.
		if (obj instanceof BreakClearType)
		{
			if (this.getEnumValue() == ((BreakClearType)obj).getEnumValue())
			{
				return 0;
			}
			else
			{

				if (this.getEnumValue() < ((BreakClearType)obj).getEnumValue())
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
		}
		else
		{
			try
			{
				// For any argument that is not a BreakClearType, null included, the stack trace is
				// printed and 0 is returned.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;

		}
	}

}
