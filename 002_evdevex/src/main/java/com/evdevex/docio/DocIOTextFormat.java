/*
 * Represents five text-casing options, None through Titlecase, as public constant objects numbered
 * 0 to 4. Conversions mirror the other enum-like classes here: int and name lookups, an Object
 * lookup by runtime class, name output and numeric comparison.
 */
package com.evdevex.docio;

public class DocIOTextFormat implements Comparable<Object>
{
	public static final DocIOTextFormat None = new DocIOTextFormat(0);

	public static final DocIOTextFormat Uppercase = new DocIOTextFormat(1);

	public static final DocIOTextFormat Lowercase = new DocIOTextFormat(2);

	public static final DocIOTextFormat FirstCapital = new DocIOTextFormat(3);

	public static final DocIOTextFormat Titlecase = new DocIOTextFormat(4);

	int enumValue;

	private DocIOTextFormat()
	{
	}

	private DocIOTextFormat(int value)
	{
		enumValue = value;
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static DocIOTextFormat[] values()
	{
		DocIOTextFormat[] enumValues = new DocIOTextFormat[5];
		enumValues[0] = None;
		enumValues[1] = Uppercase;
		enumValues[2] = Lowercase;
		enumValues[3] = FirstCapital;
		enumValues[4] = Titlecase;

		return enumValues;
	}

	/**
	 * Only 0 to 4 map to constants; 5 or -1 produce new objects that keep the raw number.
	 */
	public static DocIOTextFormat valueOf(int value)
	{
		if (value == 0)
		{
			return None;
		}
		else if (value == 1)
		{
			return Uppercase;
		}
		else if (value == 2)
		{
			return Lowercase;
		}
		else if (value == 3)
		{
			return FirstCapital;
		}
		else if (value == 4)
		{
			return Titlecase;
		}
		else
		{
			DocIOTextFormat invalidType = new DocIOTextFormat(value);

			return invalidType;
		}
	}

	public String toString()
	{
		if (this.getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		else if (this.getEnumValue() == Uppercase.getEnumValue())
		{
			return "Uppercase";
		}
		else if (this.getEnumValue() == Lowercase.getEnumValue())
		{
			return "Lowercase";
		}
		else if (this.getEnumValue() == FirstCapital.getEnumValue())
		{
			return "FirstCapital";
		}
		else if (this.getEnumValue() == Titlecase.getEnumValue())
		{
			return "Titlecase";
		}

		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] {0, 1, 2, 3, 4};
	}

	/**
	 * Names must match exactly as toString prints them for the five constants.
	 */
	public static DocIOTextFormat valueOf(String value)
	{
		if (value.equals("None"))
		{
			return None;
		}
		else if (value.equals("Uppercase"))
		{
			return Uppercase;
		}
		else if (value.equals("Lowercase"))
		{
			return Lowercase;
		}
		else if (value.equals("FirstCapital"))
		{
			return FirstCapital;
		}
		else if (value.equals("Titlecase"))
		{
			return Titlecase;
		}
		else
		{
			throw new IllegalArgumentException("Unknown DocIOTextFormat name.");
		}
	}

	/**
	 * The exact class decides the branch: a Short 2 gives Lowercase, an unsigned Byte or narrowed
	 * Long goes to valueOf(int), and a failed reflective getEnumValue call gives null.
	 */
	public static DocIOTextFormat valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == DocIOTextFormat.class)
			{
				return ((DocIOTextFormat)(value));
			}

			if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)(value)).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short)(value)).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long)(value)).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt(((Byte)(value)).byteValue()));
			}
			else
			{
				try
				{
					return valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * Compares numbers, so None (0) sorts first and Titlecase (4) last.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof DocIOTextFormat)
		{
			if (this.getEnumValue() == ((DocIOTextFormat)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((DocIOTextFormat)obj).getEnumValue())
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
			try
			{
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
