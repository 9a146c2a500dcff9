/*
 * Models font weight as just two singleton instances, normal (0) and bold (1), in enum style.
 * Names, codes and other objects map onto them through valueOf, and toString maps back to the
 * lowercase name.
 */
package com.evdevex.docio;

class FontWeight implements Comparable
{
	public static final FontWeight normal = new FontWeight(0);

	public static final FontWeight bold = new FontWeight(1);

	int enumValue;

	private FontWeight(int v)
	{
		enumValue = v;
	}

	private FontWeight()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontWeight[] values()
	{
		// Returns a new two-element array on each call, normal first.
		return new FontWeight[] { normal, bold };
	}

	/**
	 * Returns a <code>FontWeight</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontWeight valueOf(int value)
	{
		if (value == normal.getEnumValue())
		{
			return normal;
		}

		if (value == bold.getEnumValue())
		{
			return bold;
		}

		// Weights other than 0 and 1, e.g. 700, are not mapped to bold; they become new distinct
		// instances.
		return new FontWeight(value);
	}

	public static int[] getValues()
	{
		return new int[] { normal.getEnumValue(), bold.getEnumValue() };
	}

	/**
	 * Returns a <code>FontWeight</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontWeight valueOf(String name)
	{

		// Case-sensitive: "Bold" is rejected with IllegalArgumentException, and a null name throws
		// NullPointerException.
		if (name.equals("normal"))
		{
			return normal;
		}

		if (name.equals("bold"))
		{
			return bold;
		}

		throw new IllegalArgumentException("Unknown FontWeight name.");
	}

	public String toString()
	{
		if (getEnumValue() == normal.getEnumValue())
		{
			return "normal";
		}

		if (getEnumValue() == bold.getEnumValue())
		{
			return "bold";
		}

		// Unknown codes print as digits, so code 700 shows "700".
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontWeight))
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
			// Orders by code: normal before bold.
			if (getEnumValue() == ((FontWeight)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontWeight)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontWeight valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontWeight.class)
			{
				return ((FontWeight)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontWeight.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontWeight.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// Long is cut to its low 32 bits; 4294967296L becomes 0, normal.
				return FontWeight.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Unsigned read: (byte)-1 becomes 255, a fresh instance, neither normal nor bold.
				return FontWeight.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Last resort via reflection: FontVariant.smallcaps (code 1) becomes bold; a
				// missing self-declared getEnumValue, a non-Integer result or a failing call all
				// give null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontWeight.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
