/*
 * Represents font pitch as three singleton instances, Default, Fixed and Variable, each holding an
 * int code, and is the public member of this group of enum-like classes. The int, String and
 * Object valueOf overloads resolve inputs to those singletons, with toString as the reverse name
 * mapping.
 */
package com.evdevex.docio;

public class FontPitchType implements Comparable
{
	public static final FontPitchType Default = new FontPitchType(0);

	public static final FontPitchType Fixed = new FontPitchType(1);

	public static final FontPitchType Variable = new FontPitchType(2);

	int enumValue;

	private FontPitchType(int v)
	{
		enumValue = v;
	}

	private FontPitchType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on each call, so a caller may modify it without affecting later calls.
	 */
	public static FontPitchType[] values()
	{
		return new FontPitchType[] { Default, Fixed, Variable };
	}

	/**
	 * Returns a <code>FontPitchType</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontPitchType valueOf(int value)
	{
		if (value == Default.getEnumValue())
		{
			return Default;
		}

		if (value == Fixed.getEnumValue())
		{
			return Fixed;
		}

		if (value == Variable.getEnumValue())
		{
			return Variable;
		}

		// Codes beyond 0 to 2 are not rejected: a new instance wraps them, and separate calls
		// return separate objects.
		return new FontPitchType(value);
	}

	public static int[] getValues()
	{
		return new int[] { Default.getEnumValue(), Fixed.getEnumValue(), Variable.getEnumValue() };
	}

	/**
	 * Returns a <code>FontPitchType</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontPitchType valueOf(String name)
	{

		// A null name fails with NullPointerException; an unmatched name throws
		// IllegalArgumentException.
		if (name.equals("Default"))
		{
			return Default;
		}

		if (name.equals("Fixed"))
		{
			return Fixed;
		}

		if (name.equals("Variable"))
		{
			return Variable;
		}

		throw new IllegalArgumentException("Unknown FontPitchType name.");
	}

	public String toString()
	{
		if (getEnumValue() == Default.getEnumValue())
		{
			return "Default";
		}

		if (getEnumValue() == Fixed.getEnumValue())
		{
			return "Fixed";
		}

		if (getEnumValue() == Variable.getEnumValue())
		{
			return "Variable";
		}

		// Fallback for wrapped unknown codes, printing e.g. "-3" for code -3.
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontPitchType))
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				((Throwable)e).printStackTrace();
			}
			return 0;
		}
		else
		{
			// Sorts by code, giving Default < Fixed < Variable.
			if (getEnumValue() == ((FontPitchType)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontPitchType)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontPitchType valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontPitchType.class)
			{
				return ((FontPitchType)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontPitchType.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontPitchType.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// Long is truncated to its low 32 bits; 4294967296L therefore maps to 0, Default.
				return FontPitchType.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Read as unsigned, so negative bytes map to codes 128 to 255, each a fresh
				// instance.
				return FontPitchType.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Falls back to reflection: an object whose own class declares getEnumValue, such
				// as FontPitch.Fixed, converts by code to FontPitchType.Fixed; when the method is
				// absent, only inherited, or returns a non-Integer, the exception is swallowed and
				// null comes back.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontPitchType.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
