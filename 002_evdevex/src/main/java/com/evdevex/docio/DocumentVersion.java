/*
 * Emulates an enum of five document versions with fixed int codes 0 to 4, and lets callers convert
 * between the shared constants, their int codes and their names. valueOf(int) and valueOf(Object)
 * turn codes into constants, toString and valueOf(String) convert to and from names, and compareTo
 * orders instances by code. A code outside the table still produces an instance, so an == test
 * against the constants works only for known codes.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class DocumentVersion implements Comparable<Object>
{
	public static final DocumentVersion Word97 = new DocumentVersion(0);
	public static final DocumentVersion Word2000 = new DocumentVersion(1);
	public static final DocumentVersion Word2002 = new DocumentVersion(2);
	public static final DocumentVersion Word2003 = new DocumentVersion(3);
	public static final DocumentVersion Word2007 = new DocumentVersion(4);
	/**
	 * Raw code of this instance; compare instances by this value, because valueOf can create extra
	 * instances that carry the same code.
	 */
	int enumValue;

	private DocumentVersion(int value)
	{
		enumValue = value;
	}

	@SuppressWarnings("unused")
	private DocumentVersion()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on each call, in code order, so one caller can change its copy without
	 * affecting others.
	 */
	public static DocumentVersion[] values()
	{
		DocumentVersion[] enumValues = new DocumentVersion[5];
		enumValues[0] = Word97;
		enumValues[1] = Word2000;
		enumValues[2] = Word2002;
		enumValues[3] = Word2003;
		enumValues[4] = Word2007;
		return enumValues;
	}

	public static DocumentVersion valueOf(int value)
	{
		if (value == 0)
		{
			return Word97;
		}
		if (value == 1)
		{
			return Word2000;
		}
		if (value == 2)
		{
			return Word2002;
		}
		if (value == 3)
		{
			return Word2003;
		}
		if (value == 4)
		{
			return Word2007;
		}

		// An unknown code is kept rather than rejected: valueOf(9) returns a new object whose
		// getEnumValue is 9 and whose toString is "9", and each such call gives a distinct
		// instance.
		DocumentVersion invalidType = new DocumentVersion(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == Word97.getEnumValue())
		{
			return "Word97";
		}
		if (getEnumValue() == Word2000.getEnumValue())
		{
			return "Word2000";
		}
		if (getEnumValue() == Word2002.getEnumValue())
		{
			return "Word2002";
		}
		if (getEnumValue() == Word2003.getEnumValue())
		{
			return "Word2003";
		}
		if (getEnumValue() == Word2007.getEnumValue())
		{
			return "Word2007";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]{0, 1, 2, 3, 4};
	}

	/**
	 * Matching is exact and case-sensitive; a null name throws NullPointerException from equals,
	 * and any other unknown name throws IllegalArgumentException.
	 */
	public static DocumentVersion valueOf(String value)
	{
		if (value.equals("Word97"))
		{
			return Word97;
		}
		if (value.equals("Word2000"))
		{
			return Word2000;
		}
		if (value.equals("Word2002"))
		{
			return Word2002;
		}
		if (value.equals("Word2003"))
		{
			return Word2003;
		}
		if (value.equals("Word2007"))
		{
			return Word2007;
		}
		throw new IllegalArgumentException("Unknown DocumentVersion name.");
	}

	public static DocumentVersion valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == DocumentVersion.class)
			{
				return (DocumentVersion) value;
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
				// A Long is narrowed by intValue, which keeps its low 32 bits, so 4294967297L
				// becomes 1 and yields Word2000.
				return valueOf(((Long) value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is read unsigned, so (byte)-1 becomes 255 and yields a new unnamed
				// instance rather than a negative code.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Any other type is tried by reflection: the value's class must itself declare a
			// getEnumValue that returns an Integer, otherwise the empty catch leads to null.
			try
			{
				Method valueMethod;
				Object intValue;
				valueMethod = value.getClass().getDeclaredMethod("getEnumValue");
				intValue = valueMethod.invoke(value);
				return valueOf(((Integer) intValue).intValue());
			}
			catch (Exception ex)
			{
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof DocumentVersion)
		{
			if (this.getEnumValue() == ((DocumentVersion) obj)
					.getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((DocumentVersion) obj)
					.getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}

		// A null or foreign argument does not reach the caller as an exception; the exception is
		// only printed, and the method reports the two as equal.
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
