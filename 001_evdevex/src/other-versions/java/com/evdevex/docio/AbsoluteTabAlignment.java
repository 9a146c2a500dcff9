/*
 * Models three alignments, Left, Center and Right, as fixed instances numbered 0, 1 and 2. It
 * offers lookups from a number, a name or an arbitrary object, plus an ordering by number. Known
 * numbers map back to the shared instances, and any other number produces a fresh instance that
 * keeps the raw value.
 */
package com.evdevex.docio;

class AbsoluteTabAlignment implements Comparable
{
	public static final AbsoluteTabAlignment Left = new AbsoluteTabAlignment(0);
	public static final AbsoluteTabAlignment Center = new AbsoluteTabAlignment(1);
	public static final AbsoluteTabAlignment Right = new AbsoluteTabAlignment(2);

	int enumValue;

	private AbsoluteTabAlignment(int value)
	{
		enumValue = value;
	}

	private AbsoluteTabAlignment()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static AbsoluteTabAlignment[] values()
	{
		AbsoluteTabAlignment[] enumValues = new AbsoluteTabAlignment[3];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		return enumValues;
	}

	/**
	 * valueOf(1) returns the Center constant itself. valueOf(9) builds a new instance holding 9 on
	 * every call, so two such results are different objects.
	 */
	public static AbsoluteTabAlignment valueOf(int value)
	{
		if (value == 0)
			return Left;
		else if (value == 1)
			return Center;
		else if (value == 2)
			return Right;
		else
		{
			AbsoluteTabAlignment invalidType = new AbsoluteTabAlignment(value);
			return invalidType;
		}
	}

	/**
	 * Values outside 0 to 2 print in decimal form, so only the three constants' text can be read
	 * back by valueOf(String).
	 */
	public String toString()
	{
		String retValue = "";
		if (getEnumValue() == AbsoluteTabAlignment.Left.getEnumValue())
		{
			retValue = "Left";
		}
		else if (getEnumValue() == AbsoluteTabAlignment.Center.getEnumValue())
		{
			retValue = "Center";
		}
		else if (getEnumValue() == AbsoluteTabAlignment.Right.getEnumValue())
		{
			retValue = "Right";
		}
		else
		{
			retValue = String.valueOf(getEnumValue());
		}
		return retValue;
	}

	/**
	 * Gives the same numbers, in the same order, as values().
	 */
	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	public static AbsoluteTabAlignment valueOf(String value)
	{
		if (value.equals("Left"))
			return AbsoluteTabAlignment.Left;
		else if (value.equals("Center"))
			return AbsoluteTabAlignment.Center;
		else if (value.equals("Right"))
			return AbsoluteTabAlignment.Right;

		else
			throw new IllegalArgumentException("Unknown AbsoluteTabAlignment name.");
	}

	/**
	 * Matching uses the exact runtime class. A Long is narrowed with intValue and a Byte is taken
	 * as unsigned. For other types, getEnumValue is looked up only among methods the class itself
	 * declares, and its result must unbox as an Integer. Any exception is swallowed, so the method
	 * returns null, as it also does for null input.
	 */
	public static AbsoluteTabAlignment valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == AbsoluteTabAlignment.class)
			{
				return ((AbsoluteTabAlignment) (value));
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer) value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short) value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long) value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt(((Byte) value)));
			}
			else
			{
				try
				{
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception e)
				{
					;
				}
			}
		}
		return null;
	}

	/**
	 * A foreign or null argument is not reported to the caller: a trace is printed and 0 is
	 * returned.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof AbsoluteTabAlignment)
		{
			if (this.getEnumValue() == ((AbsoluteTabAlignment) obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((AbsoluteTabAlignment) obj).getEnumValue())
			{
				return -1;
			}
			else
				return 1;
		}
		else
		{
			try
			{
				throw (new Exception(" Object should not be null and it must be the same type as the enum "));

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
