/*
 * Models page orientation as a class with two shared constant instances, Portrait coded 0 and
 * Landscape coded 2, leaving 1 unused. The valueOf overloads, toString and getEnumValue convert
 * between codes, names and objects, and compareTo orders instances by code. Any code other than 0
 * or 2 becomes a new instance that prints as its number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Page orientation enumeration
 **/
public class PageOrientation implements Comparable
{

    /**
     * Portrait page orientation
     */

    public final static PageOrientation Portrait = new PageOrientation(0);
    /**
     * Landscape page orientation
     **/

    public final static PageOrientation Landscape = new PageOrientation(2);

    int enumValue;

    private PageOrientation(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * The field keeps its default 0, so an instance built this way prints and compares as
     * Portrait.
     */
    @SuppressWarnings("unused")
    private PageOrientation()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static PageOrientation[] values()
    {
        PageOrientation[] enumValues = new PageOrientation[2];
        enumValues[0] = Portrait;
        enumValues[1] = Landscape;
        return enumValues;
    }

    /**
     * Code 1 falls between the two constants and gets a new instance, so valueOf(1).toString() is
     * "1" and it sorts between Portrait and Landscape.
     */
    public static PageOrientation valueOf(int value)
    {
        if (value == 0)
            return Portrait;
        else if (value == 2)
            return Landscape;
        else
            return new PageOrientation(value);
    }

    public String toString()
    {
        if (getEnumValue() == Portrait.getEnumValue())
            return "Portrait";
        else if (getEnumValue() == Landscape.getEnumValue())
            return "Landscape";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Returns the codes themselves, 0 and 2, not positions, in the same order as values().
     */
    public static int[] getValues()
    {
        int[] enumValues = new int[2];
        enumValues[0] = 0;
        enumValues[1] = 2;
        return enumValues;
    }

    /**
     * Matches the exact, case-sensitive names; anything else throws IllegalArgumentException.
     */
    public static PageOrientation valueOf(String name)
    {
        if (name.equals("Portrait"))
            return Portrait;
        else
            if (name.equals("Landscape"))
                return Landscape;
            else
                throw new IllegalArgumentException("Unknown PageOrientation name.");
    }

    /**
     * Returns null for null or for unconvertible input. Numeric wrappers go through valueOf(int),
     * so Short 2 yields Landscape, and a Byte is read unsigned.
     */
    public static PageOrientation valueOf(Object rawValue)
    {
        if (rawValue != null)
        {
            if (rawValue.getClass() == PageOrientation.class)
            {
                return (PageOrientation) rawValue;
            }
            else if (rawValue.getClass() == Integer.class)
            {
                return valueOf(((Integer) rawValue).intValue());
            }
            else if (rawValue.getClass() == Short.class)
            {
                return valueOf(((Short) rawValue).intValue());
            }
            else if (rawValue.getClass() == Long.class)
            {
                // intValue keeps the low 32 bits, so 4294967298L becomes 2 and yields Landscape.
                return valueOf(((Long) rawValue).intValue());
            }
            else if (rawValue.getClass() == Byte.class)
            {
                return valueOf(Byte.toUnsignedInt((Byte) rawValue));
            }
            else
            {
                try
                {
                    // The lookup sees only methods declared on the value's own class. A missing
                    // method, a failed invoke or a non-Integer result all go to the catch and
                    // return null.
                    Method method = rawValue.getClass().getDeclaredMethod("getEnumValue");
                    Object result = method.invoke(rawValue);
                    return valueOf(((Integer) result).intValue());
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Portrait against Landscape gives -1. A non-PageOrientation argument, null included, prints a
     * stack trace and returns 0.
     */
    public int compareTo(Object value)
    {
        if (value instanceof PageOrientation)
        {
            if (getEnumValue() == ((PageOrientation) value).getEnumValue())
                return 0;
            else if (getEnumValue() < ((PageOrientation) value).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try
            {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
