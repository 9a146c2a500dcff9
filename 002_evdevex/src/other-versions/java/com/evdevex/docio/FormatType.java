/*
 * Models twenty-two document format choices as shared constant instances with integer codes 0 to
 * 21, each assigned in declaration order. Every operation works from the code: valueOf(int) and
 * valueOf(Object) find the constant for a code, toString gives its name, valueOf(String) reverses
 * toString for the twenty-two names, and compareTo sorts by code. values() and getValues() list
 * the constants and their codes in the same order. An unknown code still produces an instance,
 * which prints as the number and matches no constant by reference.
 */
package com.evdevex.docio;

public class FormatType implements Comparable<Object>
{

	public final static FormatType Docx = new FormatType(0);
	public final static FormatType StrictDocx = new FormatType(1);
	public final static FormatType Word2007 = new FormatType(2);
	public final static FormatType Word2010 = new FormatType(3);
	public final static FormatType Word2013 = new FormatType(4);
	public final static FormatType Word2007Dotx = new FormatType(5);
	public final static FormatType Word2010Dotx = new FormatType(6);
	public final static FormatType Word2013Dotx = new FormatType(7);
	public final static FormatType Dotx = new FormatType(8);
	public final static FormatType Word2007Docm = new FormatType(9);
	public final static FormatType Word2010Docm = new FormatType(10);
	public final static FormatType Word2013Docm = new FormatType(11);
	public final static FormatType Docm = new FormatType(12);
	public final static FormatType Word2007Dotm = new FormatType(13);
	public final static FormatType Word2010Dotm = new FormatType(14);
	public final static FormatType Word2013Dotm = new FormatType(15);
	public final static FormatType Dotm = new FormatType(16);
	public final static FormatType WordML = new FormatType(17);
	public final static FormatType Rtf = new FormatType(18);
	public final static FormatType Txt = new FormatType(19);
	public final static FormatType Automatic = new FormatType(20);
	public final static FormatType Html = new FormatType(21);
	
	/**
	 * Code from 0 to 21 for the constants; it is what every valueOf overload, toString and
	 * compareTo read.
	 */
	int enumValue;

	private FormatType(int value)
	{
		enumValue = value;
	}

	private FormatType()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FormatType[] values()
	{
		// The length 22 and the indexes here must track the constants: a new constant needs an
		// entry here, in getValues, in both name and code lookups and in toString, since each list
		// is written out by hand.
		FormatType[] fieldValues = new FormatType[22];
		fieldValues[0] = Docx;
		fieldValues[1] = StrictDocx;
		fieldValues[2] = Word2007;
		fieldValues[3] = Word2010;
		fieldValues[4] = Word2013;
		fieldValues[5] = Word2007Dotx;
		fieldValues[6] = Word2010Dotx;
		fieldValues[7] = Word2013Dotx;
		fieldValues[8] = Dotx;
		fieldValues[9] = Word2007Docm;
		fieldValues[10] = Word2010Docm;
		fieldValues[11] = Word2013Docm;
		fieldValues[12] = Docm;
		fieldValues[13] = Word2007Dotm;
		fieldValues[14] = Word2010Dotm;
		fieldValues[15] = Word2013Dotm;
		fieldValues[16] = Dotm;
		fieldValues[17] = WordML;
		fieldValues[18] = Rtf;
		fieldValues[19] = Txt;
		fieldValues[20] = Automatic;
		fieldValues[21] = Html;

		return fieldValues;
	}

	/**
	 * Codes are checked one by one in ascending order, so a code of 21 (Html) passes twenty-one
	 * failed tests before it matches.
	 */
	public static FormatType valueOf(int value)
	{
		if (value == 0)
		{
			return Docx;
		}
		else if (value == 1)
		{
			return StrictDocx;
		}
		else if (value == 2)
		{
			return Word2007;
		}
		else if (value == 3)
		{
			return Word2010;
		}
		else if (value == 4)
		{
			return Word2013;
		}
		else if (value == 5)
		{
			return Word2007Dotx;
		}
		else if (value == 6)
		{
			return Word2010Dotx;
		}
		else if (value == 7)
		{
			return Word2013Dotx;
		}
		else if (value == 8)
		{
			return Dotx;
		}
		else if (value == 9)
		{
			return Word2007Docm;
		}
		else if (value == 10)
		{
			return Word2010Docm;
		}
		else if (value == 11)
		{
			return Word2013Docm;
		}
		else if (value == 12)
		{
			return Docm;
		}
		else if (value == 13)
		{
			return Word2007Dotm;
		}
		else if (value == 14)
		{
			return Word2010Dotm;
		}
		else if (value == 15)
		{
			return Word2013Dotm;
		}
		else if (value == 16)
		{
			return Dotm;
		}
		else if (value == 17)
		{
			return WordML;
		}
		else if (value == 18)
		{
			return Rtf;
		}
		else if (value == 19)
		{
			return Txt;
		}
		else if (value == 20)
		{
			return Automatic;
		}
		else if (value == 21)
		{
			return Html;
		}

		// Codes outside 0..21, such as 22 or -1, get a new instance on each call instead of an
		// error, so two calls with 22 return different objects.
		FormatType invalidType = new FormatType(value);

		return invalidType;
	}

	public String toString()
	{
		// Each test compares codes, so any instance holding 19 prints "Txt" whether or not it is
		// the Txt constant itself.
		if (getEnumValue() == Docx.getEnumValue())
		{
			return "Docx";
		}
		if (getEnumValue() == StrictDocx.getEnumValue())
		{
			return "StrictDocx";
		}
		if (getEnumValue() == Word2007.getEnumValue())
		{
			return "Word2007";
		}
		if (getEnumValue() == Word2010.getEnumValue())
		{
			return "Word2010";
		}
		if (getEnumValue() == Word2013.getEnumValue())
		{
			return "Word2013";
		}
		if (getEnumValue() == Word2007Dotx.getEnumValue())
		{
			return "Word2007Dotx";
		}
		if (getEnumValue() == Word2010Dotx.getEnumValue())
		{
			return "Word2010Dotx";
		}
		if (getEnumValue() == Word2013Dotx.getEnumValue())
		{
			return "Word2013Dotx";
		}
		if (getEnumValue() == Dotx.getEnumValue())
		{
			return "Dotx";
		}
		if (getEnumValue() == Word2007Docm.getEnumValue())
		{
			return "Word2007Docm";
		}
		if (getEnumValue() == Word2010Docm.getEnumValue())
		{
			return "Word2010Docm";
		}
		if (getEnumValue() == Word2013Docm.getEnumValue())
		{
			return "Word2013Docm";
		}
		if (getEnumValue() == Docm.getEnumValue())
		{
			return "Docm";
		}
		if (getEnumValue() == Word2007Dotm.getEnumValue())
		{
			return "Word2007Dotm";
		}
		if (getEnumValue() == Word2010Dotm.getEnumValue())
		{
			return "Word2010Dotm";
		}
		if (getEnumValue() == Word2013Dotm.getEnumValue())
		{
			return "Word2013Dotm";
		}
		if (getEnumValue() == Dotm.getEnumValue())
		{
			return "Dotm";
		}
		if (getEnumValue() == WordML.getEnumValue())
		{
			return "WordML";
		}
		if (getEnumValue() == Rtf.getEnumValue())
		{
			return "Rtf";
		}
		if (getEnumValue() == Txt.getEnumValue())
		{
			return "Txt";
		}
		if (getEnumValue() == Automatic.getEnumValue())
		{
			return "Automatic";
		}
		if (getEnumValue() == Html.getEnumValue())
		{
			return "Html";
		}

		// Reached only for codes outside 0..21; an instance holding 30 prints "30", which
		// valueOf(String) rejects.
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		// The code at each index equals the index, matching values() entry for entry, so
		// getValues()[17] is 17, the code of WordML.
		int[] fieldValues = new int[22];
		fieldValues[0] = 0;
		fieldValues[1] = 1;
		fieldValues[2] = 2;
		fieldValues[3] = 3;
		fieldValues[4] = 4;
		fieldValues[5] = 5;
		fieldValues[6] = 6;
		fieldValues[7] = 7;
		fieldValues[8] = 8;
		fieldValues[9] = 9;
		fieldValues[10] = 10;
		fieldValues[11] = 11;
		fieldValues[12] = 12;
		fieldValues[13] = 13;
		fieldValues[14] = 14;
		fieldValues[15] = 15;
		fieldValues[16] = 16;
		fieldValues[17] = 17;
		fieldValues[18] = 18;
		fieldValues[19] = 19;
		fieldValues[20] = 20;
		fieldValues[21] = 21;

		return fieldValues;
	}

	public static FormatType valueOf(String value)
	{
		// Names must match the toString output exactly, including case, so "docx" throws
		// IllegalArgumentException below; a null argument throws NullPointerException here.
		if (value.equals("Docx"))
		{
			return Docx;
		}
		if (value.equals("StrictDocx"))
		{
			return StrictDocx;
		}
		if (value.equals("Word2007"))
		{
			return Word2007;
		}
		if (value.equals("Word2010"))
		{
			return Word2010;
		}
		if (value.equals("Word2013"))
		{
			return Word2013;
		}
		if (value.equals("Word2007Dotx"))
		{
			return Word2007Dotx;
		}
		if (value.equals("Word2010Dotx"))
		{
			return Word2010Dotx;
		}
		if (value.equals("Word2013Dotx"))
		{
			return Word2013Dotx;
		}
		if (value.equals("Dotx"))
		{
			return Dotx;
		}
		if (value.equals("Word2007Docm"))
		{
			return Word2007Docm;
		}
		if (value.equals("Word2010Docm"))
		{
			return Word2010Docm;
		}
		if (value.equals("Word2013Docm"))
		{
			return Word2013Docm;
		}
		if (value.equals("Docm"))
		{
			return Docm;
		}
		if (value.equals("Word2007Dotm"))
		{
			return Word2007Dotm;
		}
		if (value.equals("Word2010Dotm"))
		{
			return Word2010Dotm;
		}
		if (value.equals("Word2013Dotm"))
		{
			return Word2013Dotm;
		}
		if (value.equals("Dotm"))
		{
			return Dotm;
		}
		if (value.equals("WordML"))
		{
			return WordML;
		}
		if (value.equals("Rtf"))
		{
			return Rtf;
		}
		if (value.equals("Txt"))
		{
			return Txt;
		}
		if (value.equals("Automatic"))
		{
			return Automatic;
		}
		if (value.equals("Html"))
		{
			return Html;
		}

		throw new IllegalArgumentException("Unknown FormatType name.");
	}

	public static FormatType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == FormatType.class)
			{
				// The class is compared exactly, so only FormatType instances, including those
				// made for unknown codes, are returned unchanged.
				return (FormatType) value;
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
				// The byte is read as unsigned, so bytes 0 to 21 reach the constants and (byte) -1
				// becomes 255, which gives a new instance holding 255.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}
			else
			{
				try
				{
					// For any other type, the argument's own class must declare getEnumValue
					// returning an Integer; a missing method, a failed call or a wrong return type
					// is caught and ends in the null return.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int val = (Integer) method.invoke(value);
					return valueOf(val);
				}
				catch (Exception ex)
				{
				}
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof FormatType)
		{
			if (getEnumValue() == ((FormatType) obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				// Sorting follows the codes, so Docx (0) comes first, Html (21) last, and Rtf (18)
				// before Txt (19).
				if (getEnumValue() < ((FormatType) obj).getEnumValue())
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
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return 0;
	}
}
