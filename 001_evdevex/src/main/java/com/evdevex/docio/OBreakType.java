/*
 * Models three break kinds as shared constant instances with codes 0 to 2, offering lookup, naming
 * and ordering like the other constant classes here. valueOf(int) returns the shared constant for
 * a known code and a new, unshared instance otherwise. The Object form also converts boxed
 * numbers, or any object whose class declares getEnumValue.
 */
package com.evdevex.docio;

class OBreakType implements Comparable
{
	public static final OBreakType PageBreak = new OBreakType(0);
	public static final OBreakType ColumnBreak = new OBreakType(1);
	public static final OBreakType LineBreak = new OBreakType(2);

	int enumValue;

	private OBreakType(int value)
	{
		enumValue = value;
	}

	private OBreakType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}


	public static OBreakType[] values()
	{
		OBreakType[] enumValues = new OBreakType[3];
		enumValues[0] = PageBreak;
		enumValues[1] = ColumnBreak;
		enumValues[2] = LineBreak;

		return enumValues;
	}

	/**
	 * For any other code, such as 5, a new instance is made whose toString gives "5"; it is never
	 * == to a constant.
	 */
	public static OBreakType valueOf(int value)
	{
		if (value == 0) return PageBreak;
		if (value == 1) return ColumnBreak;
		if (value == 2) return LineBreak;
		OBreakType invalidType = new OBreakType(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == PageBreak.getEnumValue()) return "PageBreak";
		if (getEnumValue() == ColumnBreak.getEnumValue()) return "ColumnBreak";
		if (getEnumValue() == LineBreak.getEnumValue()) return "LineBreak";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		int[] values = { PageBreak.getEnumValue(), ColumnBreak.getEnumValue(), LineBreak.getEnumValue() };
		return values;
	}

	/**
	 * Names must match exactly, including case. Anything else throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public static OBreakType valueOf(String value)
	{
		if (value.equals("PageBreak")) return PageBreak;
		if (value.equals("ColumnBreak")) return ColumnBreak;
		if (value.equals("LineBreak")) return LineBreak;

		throw new IllegalArgumentException("Unknown OBreakType name.");
	}

	public static OBreakType valueOf(Object value)
	{
		if (value != null)
		{
			// The exact runtime class picks the conversion. A Long keeps only its low 32 bits, and
			// the Byte is unboxed and read unsigned, so (byte) -2 looks up 254.
			if (value.getClass() == OBreakType.class)
			{
				return (OBreakType)value;
			}
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf((int)((Short)value).shortValue());
			else if (value.getClass() == Long.class)
				return valueOf((int)((Long)value).longValue());

			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((byte)value));
			else
			{
				// Falls back to reflection on a getEnumValue declared by the value's own class.
				// Any failure is swallowed, and the method returns null.
				try
				{
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf((int)method.invoke(value));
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
		// Orders by code; for example, LineBreak (2) against PageBreak (0) gives 1. A null or
		// other-typed argument prints a stack trace and compares as 0.
		if (obj instanceof OBreakType)
		{
			if (getEnumValue() == ((OBreakType)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() <((OBreakType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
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
