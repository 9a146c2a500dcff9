/*
 * Encodes font relief as three shared instances, none, embossed and engraved, with int codes 0 to
 * 2, mimicking an enum with lowercase constant names. valueOf converts codes, names and numeric or
 * enum-like objects into these instances, and toString returns the lowercase name.
 */
package com.evdevex.docio;

class FontRelief implements Comparable
{
	public static final FontRelief none = new FontRelief(0);

	public static final FontRelief embossed = new FontRelief(1);

	public static final FontRelief engraved = new FontRelief(2);

	int enumValue;

	private FontRelief(int v)
	{
		enumValue = v;
	}

	private FontRelief()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontRelief[] values()
	{
		return new FontRelief[] { none, embossed, engraved };
	}

	/**
	 * Returns a <code>FontRelief</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontRelief valueOf(int value)
	{
		if (value == none.getEnumValue())
		{
			return none;
		}

		if (value == embossed.getEnumValue())
		{
			return embossed;
		}

		if (value == engraved.getEnumValue())
		{
			return engraved;
		}

		// No range check: any code outside 0 to 2 is wrapped in a newly allocated instance,
		// different on every call.
		return new FontRelief(value);
	}

	public static int[] getValues()
	{
		// Lists codes in the same order as values(), here 0, 1, 2.
		return new int[] { none.getEnumValue(), embossed.getEnumValue(), engraved.getEnumValue() };
	}

	/**
	 * Returns a <code>FontRelief</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontRelief valueOf(String name)
	{

		// Names are lowercase here, so "Embossed" throws IllegalArgumentException.
		if (name.equals("none"))
		{
			return none;
		}

		if (name.equals("embossed"))
		{
			return embossed;
		}

		if (name.equals("engraved"))
		{
			return engraved;
		}

		throw new IllegalArgumentException("Unknown FontRelief name.");
	}

	public String toString()
	{
		if (getEnumValue() == none.getEnumValue())
		{
			return "none";
		}

		if (getEnumValue() == embossed.getEnumValue())
		{
			return "embossed";
		}

		if (getEnumValue() == engraved.getEnumValue())
		{
			return "engraved";
		}

		// Wrapped unknown codes fall through all three checks and print as their number.
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontRelief))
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
			// Compares codes numerically: none < embossed < engraved.
			if (getEnumValue() == ((FontRelief)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontRelief)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontRelief valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontRelief.class)
			{
				return ((FontRelief)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontRelief.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontRelief.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// Only the low 32 bits of a Long count, so -4294967295L maps to 1, embossed.
				return FontRelief.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Unsigned read means (byte)-2 gives code 254, not -2.
				return FontRelief.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Reflective fallback for other enum-like types: FontHintType.CS, code 2, becomes
				// engraved; anything lacking a self-declared getEnumValue that returns an Integer
				// ends in the catch and yields null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontRelief.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
