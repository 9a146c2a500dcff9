/*
 * Models the two font variants, normal and smallcaps, as singleton instances with codes 0 and 1,
 * behaving like a small enum. Conversions from codes, names and objects go through the valueOf
 * overloads, and toString returns the lowercase name.
 */
package com.evdevex.docio;

class FontVariant implements Comparable
{
	public static final FontVariant normal = new FontVariant(0);

	public static final FontVariant smallcaps = new FontVariant(1);

	int enumValue;

	private FontVariant(int v)
	{
		enumValue = v;
	}

	private FontVariant()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontVariant[] values()
	{
		return new FontVariant[] { normal, smallcaps };
	}

	/**
	 * Returns a <code>FontVariant</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontVariant valueOf(int value)
	{
		if (value == normal.getEnumValue())
		{
			return normal;
		}

		if (value == smallcaps.getEnumValue())
		{
			return smallcaps;
		}

		// Any code other than 0 or 1, such as 2, is wrapped in a newly created instance rather
		// than rejected.
		return new FontVariant(value);
	}

	public static int[] getValues()
	{
		return new int[] { normal.getEnumValue(), smallcaps.getEnumValue() };
	}

	/**
	 * Returns a <code>FontVariant</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontVariant valueOf(String name)
	{

		// Exact lowercase names only; "SmallCaps" throws IllegalArgumentException and null throws
		// NullPointerException.
		if (name.equals("normal"))
		{
			return normal;
		}

		if (name.equals("smallcaps"))
		{
			return smallcaps;
		}

		throw new IllegalArgumentException("Unknown FontVariant name.");
	}

	public String toString()
	{
		if (getEnumValue() == normal.getEnumValue())
		{
			return "normal";
		}

		if (getEnumValue() == smallcaps.getEnumValue())
		{
			return "smallcaps";
		}

		// Reached only by instances made for unknown codes, which print as their number.
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontVariant))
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
			// normal sorts before smallcaps because 0 < 1.
			if (getEnumValue() == ((FontVariant)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontVariant)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontVariant valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontVariant.class)
			{
				return ((FontVariant)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontVariant.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontVariant.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// Truncated to the low 32 bits, so 4294967297L gives smallcaps.
				return FontVariant.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Read as unsigned, so (byte)1 gives smallcaps and any negative byte becomes a
				// fresh instance with a code of 128 or more.
				return FontVariant.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Reflective fallback: FontWeight.bold, code 1, converts to smallcaps; objects
				// without a self-declared getEnumValue yielding an Integer return null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontVariant.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
