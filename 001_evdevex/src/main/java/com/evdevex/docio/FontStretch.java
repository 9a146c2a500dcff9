/*
 * Encodes nine font stretch widths as singleton instances with codes 0 to 8: Normal is 0, and
 * UltraCondensed through UltraExpanded take 1 to 8 in declaration order. Every conversion works by
 * linear comparison against those codes or names, so adding a width means updating values,
 * getValues, both valueOf lookups and toString together.
 */
package com.evdevex.docio;

class FontStretch implements Comparable
{
	public static final FontStretch Normal = new FontStretch(0);

	public static final FontStretch UltraCondensed = new FontStretch(1);

	public static final FontStretch ExtraCondensed = new FontStretch(2);

	public static final FontStretch Condensed = new FontStretch(3);

	public static final FontStretch SemiCondensed = new FontStretch(4);

	public static final FontStretch SemiExpanded = new FontStretch(5);

	public static final FontStretch Expanded = new FontStretch(6);

	public static final FontStretch ExtraExpanded = new FontStretch(7);

	public static final FontStretch UltraExpanded = new FontStretch(8);

	/**
	 * The code that every lookup and comparison here reads; it is the only state an instance
	 * carries.
	 */
	int enumValue;

	private FontStretch(int v)
	{
		enumValue = v;
	}

	private FontStretch()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontStretch[] values()
	{
		// Lists all nine constants in code order, 0 through 8.
		return new FontStretch[] { Normal, UltraCondensed, ExtraCondensed, Condensed, SemiCondensed, SemiExpanded,
				Expanded, ExtraExpanded, UltraExpanded };
	}

	/**
	 * Returns a <code>FontStretch</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontStretch valueOf(int value)
	{
		// Checks the nine codes one by one in order; for example 5 fails the first five tests and
		// returns SemiExpanded.
		if (value == Normal.getEnumValue())
		{
			return Normal;
		}

		if (value == UltraCondensed.getEnumValue())
		{
			return UltraCondensed;
		}

		if (value == ExtraCondensed.getEnumValue())
		{
			return ExtraCondensed;
		}

		if (value == Condensed.getEnumValue())
		{
			return Condensed;
		}

		if (value == SemiCondensed.getEnumValue())
		{
			return SemiCondensed;
		}

		if (value == SemiExpanded.getEnumValue())
		{
			return SemiExpanded;
		}

		if (value == Expanded.getEnumValue())
		{
			return Expanded;
		}

		if (value == ExtraExpanded.getEnumValue())
		{
			return ExtraExpanded;
		}

		if (value == UltraExpanded.getEnumValue())
		{
			return UltraExpanded;
		}

		// Codes outside 0 to 8, such as 9 or -1, get a new instance on each call rather than an
		// error.
		return new FontStretch(value);
	}

	public static int[] getValues()
	{
		return new int[] { Normal.getEnumValue(), UltraCondensed.getEnumValue(), ExtraCondensed.getEnumValue(),
				Condensed.getEnumValue(), SemiCondensed.getEnumValue(), SemiExpanded.getEnumValue(),
				Expanded.getEnumValue(), ExtraExpanded.getEnumValue(), UltraExpanded.getEnumValue() };
	}

	/**
	 * Returns a <code>FontStretch</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontStretch valueOf(String name)
	{

		// Case-sensitive exact match against the nine names; a null name throws
		// NullPointerException.
		if (name.equals("Normal"))
		{
			return Normal;
		}

		if (name.equals("UltraCondensed"))
		{
			return UltraCondensed;
		}

		if (name.equals("ExtraCondensed"))
		{
			return ExtraCondensed;
		}

		if (name.equals("Condensed"))
		{
			return Condensed;
		}

		if (name.equals("SemiCondensed"))
		{
			return SemiCondensed;
		}

		if (name.equals("SemiExpanded"))
		{
			return SemiExpanded;
		}

		if (name.equals("Expanded"))
		{
			return Expanded;
		}

		if (name.equals("ExtraExpanded"))
		{
			return ExtraExpanded;
		}

		if (name.equals("UltraExpanded"))
		{
			return UltraExpanded;
		}

		// Reached for any other text, including "normal" in lowercase.
		throw new IllegalArgumentException("Unknown FontStretch name.");
	}

	public String toString()
	{
		if (getEnumValue() == Normal.getEnumValue())
		{
			return "Normal";
		}

		if (getEnumValue() == UltraCondensed.getEnumValue())
		{
			return "UltraCondensed";
		}

		if (getEnumValue() == ExtraCondensed.getEnumValue())
		{
			return "ExtraCondensed";
		}

		if (getEnumValue() == Condensed.getEnumValue())
		{
			return "Condensed";
		}

		if (getEnumValue() == SemiCondensed.getEnumValue())
		{
			return "SemiCondensed";
		}

		if (getEnumValue() == SemiExpanded.getEnumValue())
		{
			return "SemiExpanded";
		}

		if (getEnumValue() == Expanded.getEnumValue())
		{
			return "Expanded";
		}

		if (getEnumValue() == ExtraExpanded.getEnumValue())
		{
			return "ExtraExpanded";
		}

		if (getEnumValue() == UltraExpanded.getEnumValue())
		{
			return "UltraExpanded";
		}

		// An out-of-range code prints as digits, e.g. 12 yields "12".
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontStretch))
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
			// Orders by code, so Normal (0) sorts before UltraCondensed (1) and UltraExpanded (8)
			// sorts last.
			if (getEnumValue() == ((FontStretch)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontStretch)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontStretch valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontStretch.class)
			{
				return ((FontStretch)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontStretch.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				// Short values convert without loss, e.g. (short)3 gives Condensed.
				return FontStretch.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// intValue keeps the low 32 bits, so 4294967303L yields 7, ExtraExpanded.
				return FontStretch.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Bytes are taken unsigned, so only 0 to 8 reach a constant and (byte)-1 becomes a
				// fresh 255 instance.
				return FontStretch.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Other objects convert through a getEnumValue declared directly on their class;
				// FontRelief.engraved (code 2) gives ExtraCondensed, and any lookup failure,
				// failed call or non-Integer result makes this return null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontStretch.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
