/*
 * Models two extrusion kinds, Parallel (0) and Perspective (1), as an int-backed class rather than
 * a Java enum, so other integers can still be represented. Conversion goes through valueOf(int):
 * the Object overload unwraps boxed numbers or reflects getEnumValue and then delegates to it.
 * toString and compareTo read only the stored int.
 */
package com.evdevex.docio;

class ExtrusionType implements java.lang.Comparable<Object>
{
	private ExtrusionType(int value)
	{
		enumValue = value;
	}
	private ExtrusionType() {}
	/**
	 * Specifies the Parallel field.
	 *
	*/
	public static final ExtrusionType Parallel = new ExtrusionType(0);
	/**
	 * Specifies the Perspective field.
	 *
	*/
	public static final ExtrusionType Perspective = new ExtrusionType(1);
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	public static ExtrusionType[] values()
	{
		return new ExtrusionType[]
		{
		Parallel,
		Perspective
		};
	}
	public static ExtrusionType valueOf(int value)
	{
		if (value == 0)
			return Parallel;
		if (value == 1)
			return Perspective;
		// Values other than 0 and 1 get a new carrier instance, so round-tripping an unknown int
		// keeps its number and toString prints it in digits.
		ExtrusionType invalidType = new ExtrusionType(value);
		return invalidType;
	}
	/**
	 * Returns a string of the enum value
	*/
	public String toString()
	{
		if (getEnumValue() == ExtrusionType.Parallel.getEnumValue()) { return "Parallel";}
		if (getEnumValue() == ExtrusionType.Perspective.getEnumValue()) { return "Perspective";}
		return String.valueOf(getEnumValue());
	}
	public static int[] getValues()
	{
		return new int[]
		{
			0,
			1
		};
	}
	public static ExtrusionType valueOf(String value) 
	{
			if (value.equals("Parallel"))
		return Parallel;
			if (value.equals("Perspective"))
		return Perspective;
			throw new IllegalArgumentException("Unknown ExtrusionType name.");
		}
	public static ExtrusionType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ExtrusionType.class)
			{
				return ((ExtrusionType)(value));
			}
			else if (value.getClass() == Integer.class)
			{
				return ExtrusionType.valueOf(((Integer)(value)).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return ExtrusionType.valueOf(((Short)(value)).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// Long values are narrowed with intValue, so a number beyond int range keeps only
				// its low 32 bits before lookup.
				return ExtrusionType.valueOf(((Long)(value)).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return ExtrusionType.valueOf((Byte.toUnsignedInt(((Byte)(value)).byteValue())));
			}
			else
			{
				try
				{
					ExtrusionType e =  ExtrusionType.valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
					return e;
				}
				catch(Exception e)
				{
					return null;
				}
			}
		}
		return null;
	}
	public int compareTo(Object obj)
	{
		if (obj instanceof ExtrusionType)
		{
			return getEnumValue() == ((ExtrusionType)(obj)).getEnumValue() ? 0:getEnumValue() < ((ExtrusionType)(obj)).getEnumValue() ? -1: 1;
		}
		else
		{
			// For objects of another type, including null, a stack trace is printed and 0 is
			// returned, so such objects sort as equal.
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
