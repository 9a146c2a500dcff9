/*
 * Models line-break flags as a class with five shared instances valued 0, 1, 2, 4 and 8, so values
 * can be combined bitwise. Integer, name and boxed-number lookups return the shared instances for
 * those five values; any other integer yields a new instance carrying the raw value, which
 * toString splits back into flag names. Compare instances by numeric value, since combined values
 * are never the shared objects.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class TextLineType
	implements Comparable<Object>
{
	public static final TextLineType None;

	public static final TextLineType NewLineBreak;

	public static final TextLineType LayoutBreak;

	public static final TextLineType FirstParagraphLine;

	public static final TextLineType LastParagraphLine;

	/**
	 * Every flag but None is a power of two with its own bit, so a combination such as 5
	 * (NewLineBreak plus FirstParagraphLine) stays decodable.
	 */
	static 
	{
		None = new TextLineType(0);
		NewLineBreak = new TextLineType(1);
		LayoutBreak = new TextLineType(2);
		FirstParagraphLine = new TextLineType(4);
		LastParagraphLine = new TextLineType(8);
	}

	int enumValue;

	private TextLineType(int value)
	{
		enumValue = value;
	}

	private TextLineType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on each call, ordered by rising value; findInEnumSet relies on None at
	 * index 0 and the bit flags after it.
	 */
	public static TextLineType[] values()
	{
		TextLineType[] enumValues = new TextLineType[5];
		enumValues[0] = TextLineType.None;
		enumValues[1] = TextLineType.NewLineBreak;
		enumValues[2] = TextLineType.LayoutBreak;
		enumValues[3] = TextLineType.FirstParagraphLine;
		enumValues[4] = TextLineType.LastParagraphLine;
		return enumValues;
	}

	public static TextLineType valueOf(int value)
	{
		if (value == 0)
			return TextLineType.None;
		else if (value == 1)
			return TextLineType.NewLineBreak;
		else if (value == 2)
			return TextLineType.LayoutBreak;
		else if (value == 4)
			return TextLineType.FirstParagraphLine;
		else if (value == 8)
			return TextLineType.LastParagraphLine;

		// Unknown or combined values are kept rather than rejected, as a new object each time, so
		// two calls with 3 give different references.
		TextLineType invalidType = new TextLineType(value);
		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == TextLineType.None.getEnumValue())
		{
			return "None";
		}
		else if (getEnumValue() == TextLineType.NewLineBreak.getEnumValue())
		{
			return "NewLineBreak";
		}
		else if (getEnumValue() == TextLineType.LayoutBreak.getEnumValue())
		{
			return "LayoutBreak";
		}
		else if (getEnumValue() == TextLineType.FirstParagraphLine.getEnumValue())
		{
			return "FirstParagraphLine";
		}
		else if (getEnumValue() == TextLineType.LastParagraphLine.getEnumValue())
		{
			return "LastParagraphLine";
		}

		return findInEnumSet(this.enumValue);
	}

	private static String findInEnumSet(int value)
	{
		String result = "";
		try
		{
			int code = value;
			TextLineType[] values = TextLineType.values();
			ListSupport<TextLineType> list = new ListSupport<TextLineType>(TextLineType.class);
			// Peels off the lowest set bit each pass; bit n maps to index n + 1 because index 0
			// holds None. For 5, bit 0 adds NewLineBreak and bit 2 adds FirstParagraphLine. A bit
			// at position 4 or above indexes past the array and lands in the catch, which returns
			// the plain number.
			while (code != 0)
			{
				int ordinal = Integer.numberOfTrailingZeros(code);
				code ^= Integer.lowestOneBit(code);
				list.add(values[ordinal + 1]);
			}
			if (list.getCount() == 0)
			{
				result = String.valueOf(code);
			}
			else
			{
				result = list.toString();
				// Strips one character from each end of the list's text before returning it.
				return result.substring(1, result.length() - 1);
			}
		}
		catch (Exception e)
		{
			result = String.valueOf(value);
		}

		return result;
	}

	public static int[] getValues()
	{
		int[] values = new int[5];
		values[0] = 0;
		values[1] = 1;
		values[2] = 2;
		values[3] = 4;
		values[4] = 8;
		return values;
	}

	public static TextLineType valueOf(String value)
	{
		if (value.equals("None"))
			return TextLineType.None;
		else if (value.equals("NewLineBreak"))
			return TextLineType.NewLineBreak;
		else if (value.equals("LayoutBreak"))
			return TextLineType.LayoutBreak;
		else if (value.equals("FirstParagraphLine"))
			return TextLineType.FirstParagraphLine;
		else if (value.equals("LastParagraphLine"))
			return TextLineType.LastParagraphLine;
		throw new IllegalArgumentException("Unknown TextLineType name.");
	}

	/**
	 * Accepts the enum itself or a boxed integer; Long is narrowed with intValue and Byte is read
	 * unsigned, so byte -1 becomes 255. Other types are tried through a declared getEnumValue
	 * method, and null or any failure there yields null.
	 */
	public static TextLineType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == TextLineType.class)
			{
				return (TextLineType)value;
			}

			if (value.getClass() == Integer.class)
			{
				return TextLineType.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return TextLineType.valueOf(((Short)value).intValue());
			}

			if (value.getClass() == Long.class)
			{
				return TextLineType.valueOf(((Long)value).intValue());
			}

			if (value.getClass() == Byte.class)
			{
				return TextLineType.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}

			try
			{
				java.lang.reflect.Method methodinfo = value.getClass().getDeclaredMethod("getEnumValue");
				return TextLineType.valueOf((int)methodinfo.invoke(value));
			}
			catch (Exception e)
			{

			}
		}

		return null;
	}

	/**
	 * Orders by numeric value; for any other argument, including null, a stack trace is printed
	 * and 0 is returned instead of throwing.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof TextLineType)
		{
			if (this.getEnumValue() == ((TextLineType)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((TextLineType)obj).getEnumValue())
				return -1;
			else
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
