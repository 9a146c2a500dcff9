/*
 * Represents three font pitch choices, none, Fixed and Variable, as singleton instances keyed by
 * an int code, mimicking an enum. Conversions from codes, names, boxed numbers or other enum-like
 * objects all resolve through valueOf(int), and toString gives the constant name back.
 */
package com.evdevex.docio;

class FontPitch implements Comparable
{
	public static final FontPitch none = new FontPitch(0);

	public static final FontPitch Fixed = new FontPitch(1);

	public static final FontPitch Variable = new FontPitch(2);

	/**
	 * Package-visible code read by every lookup and comparison here; the constants use 0, 1 and 2.
	 */
	int enumValue;

	private FontPitch(int v)
	{
		enumValue = v;
	}

	private FontPitch()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontPitch[] values()
	{
		return new FontPitch[] { none, Fixed, Variable };
	}

	/**
	 * Returns a <code>FontPitch</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontPitch valueOf(int value)
	{
		if (value == none.getEnumValue())
		{
			return none;
		}

		if (value == Fixed.getEnumValue())
		{
			return Fixed;
		}

		if (value == Variable.getEnumValue())
		{
			return Variable;
		}

		// Unknown codes produce a new object each time rather than a cached one, so two lookups of
		// the same code, say 5, return distinct objects that equals does not match.
		return new FontPitch(value);
	}

	public static int[] getValues()
	{
		return new int[] { none.getEnumValue(), Fixed.getEnumValue(), Variable.getEnumValue() };
	}

	/**
	 * Returns a <code>FontPitch</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontPitch valueOf(String name)
	{

		// Names are case-sensitive and must match the field names exactly, so "fixed" throws.
		if (name.equals("none"))
		{
			return none;
		}

		if (name.equals("Fixed"))
		{
			return Fixed;
		}

		if (name.equals("Variable"))
		{
			return Variable;
		}

		throw new IllegalArgumentException("Unknown FontPitch name.");
	}

	public String toString()
	{
		if (getEnumValue() == none.getEnumValue())
		{
			return "none";
		}

		if (getEnumValue() == Fixed.getEnumValue())
		{
			return "Fixed";
		}

		if (getEnumValue() == Variable.getEnumValue())
		{
			return "Variable";
		}

		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontPitch))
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
			// Ordering follows the code: none < Fixed < Variable.
			if (getEnumValue() == ((FontPitch)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontPitch)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontPitch valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontPitch.class)
			{
				return ((FontPitch)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontPitch.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontPitch.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// Narrowing keeps the low 32 bits, so 4294967298L becomes 2, Variable.
				return FontPitch.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Unsigned conversion maps (byte)0x80 to 128, which then gets a fresh instance.
				return FontPitch.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// getDeclaredMethod sees only methods declared by the argument's exact class, not
				// inherited ones; FontRelief.engraved converts by code 2 to Variable, while a
				// String argument has no such method and returns null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontPitch.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
