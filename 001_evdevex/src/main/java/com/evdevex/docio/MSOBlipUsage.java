/*
 * Represents Office Art blip usage codes with three shared constants (0, 1, 255) while letting any
 * other int through as a new, unnamed instance. Ints, boxed numbers, names and reflection lead in
 * through the valueOf overloads, toString leads back out, and compareTo orders by the int code.
 */
package com.evdevex.docio;

class MSOBlipUsage implements Comparable
{
	public static final MSOBlipUsage msoblipUsageDefault = new MSOBlipUsage(0);
	public static final MSOBlipUsage msoblipUsageTexture = new MSOBlipUsage(1);
	public static final MSOBlipUsage msoblipUsageMax = new MSOBlipUsage(255);
	int enumValue = 0;

	private MSOBlipUsage(int value)
	{
		this.enumValue = value;
	}

	private MSOBlipUsage()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static MSOBlipUsage[] values()
	{
		MSOBlipUsage[] enumValues = new MSOBlipUsage[3];
		enumValues[0] = msoblipUsageDefault;
		enumValues[1] = msoblipUsageTexture;
		enumValues[2] = msoblipUsageMax;
		return enumValues;
	}

	/**
	 * Codes 0, 1 and 255 return the shared constants; any other code, say 2, returns a new
	 * instance each call whose toString is "2".
	 */
	public static MSOBlipUsage valueOf(int value)
	{
		if (value == 0)
		{
			return msoblipUsageDefault;
		}
		else if (value == 1)
		{
			return msoblipUsageTexture;
		}
		else if (value == 255)
		{
			return msoblipUsageMax;
		}

		MSOBlipUsage retObject = new MSOBlipUsage(value);
		return retObject;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == msoblipUsageDefault.getEnumValue())
		{
			return "msoblipUsageDefault";
		}
		else if (getEnumValue() == msoblipUsageTexture.getEnumValue())
		{
			return "msoblipUsageTexture";
		}
		else if (getEnumValue() == msoblipUsageMax.getEnumValue())
		{
			return "msoblipUsageMax";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		int[] tempArray = {0, 1, 255};
		return tempArray;
	}

	/**
	 * Throws for any name other than the three constant names, numeric text included.
	 */
	public static MSOBlipUsage valueOf(String value)
	{
		if (value.equals("msoblipUsageDefault"))
		{
			return msoblipUsageDefault;
		}
		else if (value.equals("msoblipUsageTexture"))
		{
			return msoblipUsageTexture;
		}
		else if (value.equals("msoblipUsageMax"))
		{
			return msoblipUsageMax;
		}

		throw new IllegalArgumentException("Unknown MSOBlipUsage name.");
	}

	public static MSOBlipUsage valueOf(Object value)
	{
		if(value!=null)
		{	
			if (value.getClass() == MSOBlipUsage.class)
			{
				return (MSOBlipUsage)value;
			}
			// Short and Long values are narrowed to int, and a Byte is read unsigned, so (byte) -1
			// maps to msoblipUsageMax.
			if (value.getClass() == Integer.class)
			{
				return valueOf((int)(Integer)value);
			}
			if (value.getClass() == Short.class)
			{
				return valueOf((int)(short)value);
			}
			if (value.getClass() == Long.class)
			{
				return valueOf((int)(long)value);
			}
			if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			
			try
			{
				// Fall back to any type exposing a getEnumValue() method
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				// A getEnumValue that is missing from the argument's own class, or that fails when
				// called, is swallowed, leaving null as the result.
				int enumVal = (Integer)method.invoke(value);
				return valueOf(enumVal);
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
		if (obj instanceof MSOBlipUsage)
		{
			if (getEnumValue() == ((MSOBlipUsage) obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((MSOBlipUsage) obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}

		}

		// Arguments of any other type, null among them, print a stack trace and return 0, so they
		// compare as equal.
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
