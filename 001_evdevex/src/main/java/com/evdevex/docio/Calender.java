/*
 * Defines eight calendar markers as shared instances with codes 0 to 7, using the same class-based
 * enum pattern as CalendarType. Lookups by code, name or object return the shared constant for a
 * known code and a new instance for any other code, and toString maps a code back to its name.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class Calender implements java.lang.Comparable
{
	/**
	 * Marker for gregorian calendar
	 */
	public static final Calender gregorian= new Calender(0);
	/**
	 * marker for gengou
	 */
	public static final Calender gengou= new Calender(1);
	/**
	 * marker for ROC Year
	 */
	public static final Calender ROC= new Calender(2);
	/**
	 * marker for Reversed hangul Gregorian calendar
	 */
	public static final Calender hanja_yoil= new Calender(3);
	/**
	 * marker for hanja calender
	 */
	public static final Calender hanja= new Calender(4);
	/**
	 * marker for Hijri calender
	 */
	public static final Calender hijri= new Calender(5);
	/**
	 * marker for Jewish calender
	 */
	public static final Calender jewish= new Calender(6);
	/**
	 * marker for Buddhist calender
	 */
	public static final Calender buddhist= new Calender(7);

	/**
	 * Numeric code used by every comparison, lookup and toString branch in place of object
	 * identity.
	 */
	int enumValue;

	private Calender(int v)
	{
		enumValue = v;
	}

	private Calender()
	{}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static Calender[] values()
	{
		// New array on each call; the index equals the code, e.g. enumArr[5] is hijri with code 5.
		Calender[] enumArr = new Calender[8];
		enumArr[0] = gregorian;
		enumArr[1] = gengou;
		enumArr[2] = ROC;
		enumArr[3] = hanja_yoil;
		enumArr[4] = hanja;
		enumArr[5] = hijri;
		enumArr[6] = jewish;
		enumArr[7] = buddhist;
		return enumArr;
	}

	public static Calender valueOf(int v)
	{
		if (v == 0)
            return gregorian;
		else if (v == 1)
            return gengou;
		else if (v == 2)
            return ROC;
		else if (v == 3)
            return hanja_yoil;
		else if (v == 4)
            return hanja;
		else if (v == 5)
            return hijri;
		else if (v == 6)
            return jewish;
		else if (v == 7)
            return buddhist;
		else
		{
			// Codes outside 0 to 7, such as 8, give a fresh instance that is not == to any
			// constant or to another call's result.
			Calender enumValue = new Calender(v);
			return enumValue;
		}
	}

	@Override
	public java.lang.String toString()
	{
		// Compares codes, not identity, so an unknown code such as 8 prints as "8".
		if (getEnumValue() == gregorian.getEnumValue())
		{
			return "gregorian";
		}
		else if (getEnumValue() == gengou.getEnumValue())
		{
			return "gengou";
		}
		else if (getEnumValue() == ROC.getEnumValue())
		{
			return "ROC";
		}
		else if (getEnumValue() == hanja_yoil.getEnumValue())
		{
			return "hanja_yoil";
		}
		else if (getEnumValue() == hanja.getEnumValue())
		{
			return "hanja";
		}
		else if (getEnumValue() == hijri.getEnumValue())
		{
			return "hijri";
		}
		else if (getEnumValue() == jewish.getEnumValue())
		{
			return "jewish";
		}
		else if (getEnumValue() == buddhist.getEnumValue())
		{
			return "buddhist";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		int[] retVal = {0, 1, 2, 3, 4, 5, 6, 7 };
		return retVal;
	}

	public static Calender valueOf(String v)
	{
		// Matching is exact and case-sensitive, so "hijri" resolves but "Hijri" throws
		// IllegalArgumentException, unlike CalendarType, whose names are capitalised; a null name
		// throws NullPointerException.
		if (v.equals("gregorian"))
            return gregorian;
		else if (v.equals("gengou"))
            return gengou;
		else if (v.equals("ROC"))
            return ROC;
		else if (v.equals("hanja_yoil"))
            return hanja_yoil;
		else if (v.equals("hanja"))
            return hanja;
		else if (v.equals("hijri"))
            return hijri;
		else if (v.equals("jewish"))
            return jewish;
		else if (v.equals("buddhist"))
            return buddhist;
		else
			throw new java.lang.IllegalArgumentException("Unknown Calender name.");
	}

	@Override
	public int compareTo(Object enumObj)
    {
        // Orders by code, e.g. ROC (2) before hanja (4); null or a different type prints a stack
        // trace and returns 0.
        if (enumObj instanceof Calender)
            return getEnumValue() == ((Calender) enumObj).getEnumValue() ? 0 : getEnumValue() < ((Calender) enumObj).getEnumValue() ? -1 : 1;
        try {
            throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {e.printStackTrace();
        }
        return 0;
    }

    public static Calender valueOf(Object value)
    {
        Calender enumObject = null;
        if (value != null)
        {
            // Bytes are widened as unsigned, so (byte)-2 becomes 254; a Long is narrowed with
            // intValue before the lookup.
            if (value.getClass() == Calender.class)
                return (Calender)value;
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
					// Only a getEnumValue declared directly on the value's class is found; a
					// missing method, a non-Integer result or a failed call leaves the result
					// null.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					enumObject = valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					enumObject = null;
				}
			}
        }

        return enumObject;
    }
}
