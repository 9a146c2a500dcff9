/*
 * Models a document's calendar system as a fixed set of 13 shared instances, each carrying an
 * integer code from 0 to 12, as a class-based enum. Lookups by code, by name or by a boxed or
 * enum-like object return the shared constant when the code is known. Codes outside 0 to 12 get a
 * fresh instance, so callers should compare with getEnumValue or compareTo rather than ==.
 * toString and valueOf(String) map between constants and their names, and getValues and values
 * list the known codes and constants in the same order.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class CalendarType implements java.lang.Comparable
{
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Gregorian= new CalendarType(0);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType GregorianArabic= new CalendarType(1);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType GregorianMiddleEastFrench= new CalendarType(2);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType GregorianEnglish= new CalendarType(3);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType GregorianTransliteratedEnglish= new CalendarType(4);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType GregorianTransliteratedFrench= new CalendarType(5);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Hebrew= new CalendarType(6);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Hijri= new CalendarType(7);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Japan= new CalendarType(8);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Korean= new CalendarType(9);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Taiwan= new CalendarType(10);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Thai= new CalendarType(11);
	/**
	 * Specifies the calendar system of a document.
	 */
	public static final CalendarType Saka= new CalendarType(12);

	/**
	 * Numeric code that every lookup, comparison and toString branch reads; two instances count as
	 * the same calendar when this value matches, whatever their identity.
	 */
	int enumValue;

	private CalendarType(int v)
	{
		enumValue = v;
	}

	/**
	 * Leaves enumValue at 0, the same code as Gregorian.
	 */
	private CalendarType()
	{}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static CalendarType[] values()
	{
		// Builds a new array on each call, so callers can change it without touching the
		// constants; each index equals the constant's code, e.g. enumArr[7] is Hijri with code 7.
		CalendarType[] enumArr = new CalendarType[13];
		enumArr[0] = Gregorian;
		enumArr[1] = GregorianArabic;
		enumArr[2] = GregorianMiddleEastFrench;
		enumArr[3] = GregorianEnglish;
		enumArr[4] = GregorianTransliteratedEnglish;
		enumArr[5] = GregorianTransliteratedFrench;
		enumArr[6] = Hebrew;
		enumArr[7] = Hijri;
		enumArr[8] = Japan;
		enumArr[9] = Korean;
		enumArr[10] = Taiwan;
		enumArr[11] = Thai;
		enumArr[12] = Saka;
		return enumArr;
	}

	public static CalendarType valueOf(int v)
	{
		if (v == 0)
            return Gregorian;
		else if (v == 1)
            return GregorianArabic;
		else if (v == 2)
            return GregorianMiddleEastFrench;
		else if (v == 3)
            return GregorianEnglish;
		else if (v == 4)
            return GregorianTransliteratedEnglish;
		else if (v == 5)
            return GregorianTransliteratedFrench;
		else if (v == 6)
            return Hebrew;
		else if (v == 7)
            return Hijri;
		else if (v == 8)
            return Japan;
		else if (v == 9)
            return Korean;
		else if (v == 10)
            return Taiwan;
		else if (v == 11)
            return Thai;
		else if (v == 12)
            return Saka;
		else
		{
			// Any other code, such as 20 or -1, gets a new unshared instance, so two calls with 20
			// return objects that are not == but compare equal with compareTo.
			CalendarType enumValue = new CalendarType(v);
			return enumValue;
		}
	}

	@Override
	public java.lang.String toString()
	{
		// Matches by code rather than identity, so an instance with code 7 prints Hijri, and an
		// unknown code such as 20 falls through to its decimal text "20".
		if (getEnumValue() == Gregorian.getEnumValue())
		{
			return "Gregorian";
		}
		else if (getEnumValue() == GregorianArabic.getEnumValue())
		{
			return "GregorianArabic";
		}
		else if (getEnumValue() == GregorianMiddleEastFrench.getEnumValue())
		{
			return "GregorianMiddleEastFrench";
		}
		else if (getEnumValue() == GregorianEnglish.getEnumValue())
		{
			return "GregorianEnglish";
		}
		else if (getEnumValue() == GregorianTransliteratedEnglish.getEnumValue())
		{
			return "GregorianTransliteratedEnglish";
		}
		else if (getEnumValue() == GregorianTransliteratedFrench.getEnumValue())
		{
			return "GregorianTransliteratedFrench";
		}
		else if (getEnumValue() == Hebrew.getEnumValue())
		{
			return "Hebrew";
		}
		else if (getEnumValue() == Hijri.getEnumValue())
		{
			return "Hijri";
		}
		else if (getEnumValue() == Japan.getEnumValue())
		{
			return "Japan";
		}
		else if (getEnumValue() == Korean.getEnumValue())
		{
			return "Korean";
		}
		else if (getEnumValue() == Taiwan.getEnumValue())
		{
			return "Taiwan";
		}
		else if (getEnumValue() == Thai.getEnumValue())
		{
			return "Thai";
		}
		else if (getEnumValue() == Saka.getEnumValue())
		{
			return "Saka";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		int[] retVal = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
		return retVal;
	}

	public static CalendarType valueOf(String v)
	{
		// Names match exactly and case-sensitively, and a null name throws NullPointerException;
		// the text "20" that toString gives for an unknown code is rejected here with
		// IllegalArgumentException.
		if (v.equals("Gregorian"))
            return Gregorian;
		else if (v.equals("GregorianArabic"))
            return GregorianArabic;
		else if (v.equals("GregorianMiddleEastFrench"))
            return GregorianMiddleEastFrench;
		else if (v.equals("GregorianEnglish"))
            return GregorianEnglish;
		else if (v.equals("GregorianTransliteratedEnglish"))
            return GregorianTransliteratedEnglish;
		else if (v.equals("GregorianTransliteratedFrench"))
            return GregorianTransliteratedFrench;
		else if (v.equals("Hebrew"))
            return Hebrew;
		else if (v.equals("Hijri"))
            return Hijri;
		else if (v.equals("Japan"))
            return Japan;
		else if (v.equals("Korean"))
            return Korean;
		else if (v.equals("Taiwan"))
            return Taiwan;
		else if (v.equals("Thai"))
            return Thai;
		else if (v.equals("Saka"))
            return Saka;
		else
			throw new java.lang.IllegalArgumentException("Unknown CalendarType name.");
	}

	@Override
	public int compareTo(Object enumObj)
    {
        // Orders by code, e.g. Hebrew (6) before Japan (8); comparing with null or another type
        // prints a stack trace and returns 0, so that object counts as equal.
        if (enumObj instanceof CalendarType)
            return getEnumValue() == ((CalendarType) enumObj).getEnumValue() ? 0 : getEnumValue() < ((CalendarType) enumObj).getEnumValue() ? -1 : 1;
        try {
            throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {e.printStackTrace();
        }
        return 0;
    }

    public static CalendarType valueOf(Object value)
    {
        CalendarType enumObject = null;
        if (value != null)
        {
            // Bytes are read as unsigned, so (byte)-1 becomes 255 and yields a new instance; a
            // Long is narrowed with intValue, so values past the int range wrap before the lookup.
            if (value.getClass() == CalendarType.class)
                return (CalendarType)value;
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
					// getDeclaredMethod sees only methods declared on the value's own class, so an
					// inherited getEnumValue is not found; a missing method, a non-Integer result
					// or a failed call all end in the catch with a null result.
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
