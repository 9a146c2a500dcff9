/*
 * Gives caption angles two shared constants, Fixed with code 0 and Free with code 1, in the same
 * class-based enum pattern as the other types here. Code, name and object lookups resolve to these
 * constants, and any other code yields a fresh instance.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class CaptionAngleType implements java.lang.Comparable
{
	public static final CaptionAngleType Fixed= new CaptionAngleType(0);
	public static final CaptionAngleType Free= new CaptionAngleType(1);

	int enumValue;

	private CaptionAngleType(int v)
	{
		enumValue = v;
	}

	private CaptionAngleType()
	{}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static CaptionAngleType[] values()
	{
		CaptionAngleType[] enumArr = new CaptionAngleType[2];
		enumArr[0] = Fixed;
		enumArr[1] = Free;
		return enumArr;
	}

	public static CaptionAngleType valueOf(int v)
	{
		if (v == 0)
            return Fixed;
		else if (v == 1)
            return Free;
		else
		{
			// Codes other than 0 and 1, e.g. 2, return a new instance each time, so compare by
			// getEnumValue rather than ==.
			CaptionAngleType enumValue = new CaptionAngleType(v);
			return enumValue;
		}
	}

	@Override
	public java.lang.String toString()
	{
		// Checked by code, so an instance built for code 2 prints "2".
		if (getEnumValue() == Fixed.getEnumValue())
		{
			return "Fixed";
		}
		else if (getEnumValue() == Free.getEnumValue())
		{
			return "Free";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		int[] retVal = {0, 1 };
		return retVal;
	}

	public static CaptionAngleType valueOf(String v)
	{
		if (v.equals("Fixed"))
            return Fixed;
		else if (v.equals("Free"))
            return Free;
		else
			throw new java.lang.IllegalArgumentException("Unknown CaptionAngleType name.");
	}

	@Override
	public int compareTo(Object enumObj)
    {
        // Fixed sorts before Free; null or a foreign type prints a stack trace and compares as 0.
        if (enumObj instanceof CaptionAngleType)
            return getEnumValue() == ((CaptionAngleType) enumObj).getEnumValue() ? 0 : getEnumValue() < ((CaptionAngleType) enumObj).getEnumValue() ? -1 : 1;
        try {
            throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {e.printStackTrace();
        }
        return 0;
    }

    public static CaptionAngleType valueOf(Object value)
    {
        CaptionAngleType enumObject = null;
        if (value != null)
        {
            // An unsigned Byte of -1 becomes 255, and a Long is narrowed to int before lookup.
            if (value.getClass() == CaptionAngleType.class)
                return (CaptionAngleType)value;
            else if (value.getClass() == Integer.class)
                enumObject = valueOf(((Integer)value).intValue());
            else if (value.getClass() == Short.class)
                enumObject = valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class)
                enumObject = valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
                enumObject = valueOf(java.lang.Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				// Fall back to any enum-like type exposing getEnumValue()
				try
				{
					// Only a getEnumValue declared on the value's own class is found; any failure
					// here gives null.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					enumObject = valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					enumObject = null;
				}
			}
        }

        // Null input and unmatched types return null rather than throwing.
        return enumObject;
    }
}
