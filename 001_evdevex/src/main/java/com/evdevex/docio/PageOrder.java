/*
 * Models the two page orders as a class with two shared constant instances, coded 1 and 2. The
 * valueOf overloads, toString and getEnumValue convert between codes, names and objects, and
 * compareTo orders instances by code. Any other code, including 0, is wrapped in a new instance
 * that prints as its number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Page order enumeration
 **/
class PageOrder implements Comparable
{

    /**
     * Top to bottom
     **/
    public final static PageOrder ttb = new PageOrder(1);
    /**
     * Left to right
     **/
    public final static PageOrder ltr = new PageOrder(2);

    int enumValue;

    private PageOrder(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * Leaves enumValue at 0, which matches neither constant, so such an instance prints "0" and
     * sorts before ttb.
     */
    @SuppressWarnings("unused")
    private PageOrder()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static PageOrder[] values()
    {
        PageOrder[] enumValues = new PageOrder[2];
        enumValues[0] = ttb;
        enumValues[1] = ltr;
        return enumValues;
    }

    /**
     * Only 1 and 2 return the constants; 0 or 3 creates a new instance on each call, so identity
     * checks against ttb or ltr fail for them.
     */
    public static PageOrder valueOf(int value)
    {
        if (value == 1)
            return ttb;
        else if (value == 2)
            return ltr;
        else
            return new PageOrder(value);
    }

    public String toString()
    {
        if (getEnumValue() == ttb.getEnumValue())
            return "ttb";
        else if (getEnumValue() == ltr.getEnumValue())
            return "ltr";
        else
            return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        int[] enumValues = new int[2];
        enumValues[0] = 1;
        enumValues[1] = 2;
        return enumValues;
    }

    /**
     * Names are the lowercase constant names and are matched case-sensitively, so "TTB" throws
     * IllegalArgumentException.
     */
    public static PageOrder valueOf(String name)
    {
        if (name.equals("ttb"))
            return ttb;
        else
            if (name.equals("ltr"))
                return ltr;
            else
                throw new IllegalArgumentException("Unknown PageOrder name.");
    }

    /**
     * Returns null for null or for input it cannot convert. Long values are cut to their low 32
     * bits, and Byte values are read as unsigned, so (byte) -2 becomes 254.
     */
    public static PageOrder valueOf(Object rawValue)
    {
        if (rawValue != null)
        {
            if (rawValue.getClass() == PageOrder.class)
            {
                return (PageOrder) rawValue;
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
                    // Only a getEnumValue declared on the value's own class is found. Any
                    // reflection failure, or a result that is not an Integer, ends in the catch
                    // and gives null.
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
     * ttb compared with ltr gives -1. Any other argument type prints a stack trace and returns 0.
     */
    public int compareTo(Object value)
    {
        if (value instanceof PageOrder)
        {
            if (getEnumValue() == ((PageOrder) value).getEnumValue())
                return 0;
            else if (getEnumValue() < ((PageOrder) value).getEnumValue())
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
