/*
 * Acts as an enum of three constants, auto, column and page, numbered 0 to 2. It converts to and
 * from those numbers, names and loosely typed objects. Known numbers return the shared constants,
 * so identity comparison works for them, while unknown numbers produce new instances.
 */
package com.evdevex.docio;

class AfterBreak implements Comparable
{
	public static final AfterBreak auto = new AfterBreak(0);
	public static final AfterBreak column = new AfterBreak(1);
	public static final AfterBreak page = new AfterBreak(2);

	int enumValue;

	private AfterBreak(int value)
	{
		enumValue = value;
	}

	private AfterBreak()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static AfterBreak[] values()
	{
		AfterBreak[] enumValues = new AfterBreak[3];
		enumValues[0] = auto;
		enumValues[1] = column;
		enumValues[2] = page;
		return enumValues;
	}

	/**
	 * An unknown number is not rejected. valueOf(7) returns a new object holding 7, which matches
	 * no constant by identity and prints as "7".
	 */
	public static AfterBreak valueOf(int value)
	{
		if (value == 0)
			return auto;
		else if (value == 1)
			return column;
		else if (value == 2)
			return page;
		else
		{
			AfterBreak invalidType = new AfterBreak(value);
			return invalidType;
		}
	}

	public String toString()
	{
		String retValue = "";
		if (getEnumValue() == AfterBreak.auto.getEnumValue())
		{
			retValue = "auto";
		}
		else if (getEnumValue() == AfterBreak.column.getEnumValue())
		{
			retValue = "column";
		}
		else if (getEnumValue() == AfterBreak.page.getEnumValue())
		{
			retValue = "page";
		}
		else
		{
			retValue = String.valueOf(getEnumValue());
		}
		return retValue;
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	/**
	 * The match is exact and case-sensitive, so "Page" throws. A null argument fails at the equals
	 * call.
	 */
	public static AfterBreak valueOf(String value)
	{
		if (value.equals("auto"))
			return AfterBreak.auto;
		else if (value.equals("column"))
			return AfterBreak.column;
		else if (value.equals("page"))
			return AfterBreak.page;

		else
			throw new IllegalArgumentException("Unknown AfterBreak name.");
	}

	/**
	 * Class checks are exact, so subclasses go to the reflective branch. A Long is cut to its low
	 * 32 bits and a Byte is read unsigned, so (byte) -1 becomes 255. Null input, and any failure
	 * in the reflective call, gives null.
	 */
	public static AfterBreak valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == AfterBreak.class)
			{
				return ((AfterBreak) (value));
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
	 * Orders by the stored number. Anything that is not an AfterBreak, null included, prints a
	 * stack trace and compares as equal.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof AfterBreak)
		{
			if (this.getEnumValue() == ((AfterBreak) obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((AfterBreak) obj).getEnumValue())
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
