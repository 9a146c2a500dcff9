/*
 * Represents three font hint choices as shared singleton instances carrying an int code, in the
 * manner of a pre-Java-5 enum. The valueOf overloads map codes, names and boxed or enum-like
 * objects onto those singletons, and toString maps a code back to its name.
 */
package com.evdevex.docio;

class FontHintType implements Comparable
{
	public static final FontHintType Default = new FontHintType(0);

	public static final FontHintType EastAsia = new FontHintType(1);

	public static final FontHintType CS = new FontHintType(2);

	int enumValue;

	private FontHintType(int v)
	{
		enumValue = v;
	}

	private FontHintType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FontHintType[] values()
	{
		return new FontHintType[] { Default, EastAsia, CS };
	}

	/**
	 * Returns a <code>FontHintType</code> constant for the specified enum int
	 * value.
	 * 
	 * @param value The enum int value
	 * @return The enum type
	 */
	public static FontHintType valueOf(int value)
	{
		if (value == Default.getEnumValue())
		{
			return Default;
		}

		if (value == EastAsia.getEnumValue())
		{
			return EastAsia;
		}

		if (value == CS.getEnumValue())
		{
			return CS;
		}

		// Any other code gets a fresh instance on every call, so two valueOf(7) results differ
		// under both == and the inherited equals; compare such values through getEnumValue.
		return new FontHintType(value);
	}

	public static int[] getValues()
	{
		return new int[] { Default.getEnumValue(), EastAsia.getEnumValue(), CS.getEnumValue() };
	}

	/**
	 * Returns a <code>FontHintType</code> constant for the string value of the
	 * enum.
	 * 
	 * @param name
	 * @return The enum type
	 */
	public static FontHintType valueOf(String name)
	{

		// Matching is exact and case-sensitive, and a null name throws NullPointerException here.
		if (name.equals("Default"))
		{
			return Default;
		}

		if (name.equals("EastAsia"))
		{
			return EastAsia;
		}

		if (name.equals("CS"))
		{
			return CS;
		}

		throw new IllegalArgumentException("Unknown FontHintType name.");
	}

	public String toString()
	{
		if (getEnumValue() == Default.getEnumValue())
		{
			return "Default";
		}

		if (getEnumValue() == EastAsia.getEnumValue())
		{
			return "EastAsia";
		}

		if (getEnumValue() == CS.getEnumValue())
		{
			return "CS";
		}

		// Unknown codes print as digits, e.g. 7 gives "7", which valueOf(String) then rejects.
		return String.valueOf(getEnumValue());
	}

	public int compareTo(Object object)
	{
		if (!(object instanceof FontHintType))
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
			if (getEnumValue() == ((FontHintType)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FontHintType)object).getEnumValue())
				return -1;
			return 1;
		}
	}

	public static FontHintType valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			if (value.getClass() == FontHintType.class)
			{
				return ((FontHintType)value);
			}

			if (value.getClass() == Integer.class)
			{
				return FontHintType.valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return FontHintType.valueOf(((Short)value).intValue());
			}
			if (value.getClass() == Long.class)
			{
				// intValue keeps only the low 32 bits, so 4294967297L maps to code 1, EastAsia.
				return FontHintType.valueOf(((Long)value).intValue());
			}
			if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255, not -1.
				return FontHintType.valueOf(Byte.toUnsignedInt((Byte)value));
			}

			try
			{
				// Other types work only if their own class declares a no-argument getEnumValue
				// returning int or Integer; FontPitch.Fixed, for instance, converts by code 1 to
				// EastAsia, and any lookup, call or cast failure yields null.
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (Integer)method.invoke(value);
				return FontHintType.valueOf(val);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
}
