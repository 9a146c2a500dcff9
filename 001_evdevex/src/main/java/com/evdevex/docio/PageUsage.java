/*
 * Models which pages a section applies to as a class with four shared constant instances, coded 0
 * to 3. The valueOf overloads, toString and getEnumValue convert between codes, names and objects,
 * and compareTo orders instances by code. A code outside 0 to 3 produces a new instance that
 * prints as its number rather than failing.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Describes to which pages the given section should apply
 **/
class PageUsage implements Comparable
{

    /**
     * For both even and odd pages (default)
     **/
    public final static PageUsage all = new PageUsage(0);
    /**
     * For odd only pages
     **/
    public final static PageUsage left = new PageUsage(1);
    /**
     * Try to put facing pages close together for odd only pages
     **/
    public final static PageUsage mirrored = new PageUsage(2);
    /**
     * For even only pages
     **/
    public final static PageUsage right = new PageUsage(3);

    int enumValue;

    private PageUsage(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * enumValue stays 0 here, so this instance behaves like all in toString and compareTo.
     */
    @SuppressWarnings("unused")
    private PageUsage()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * A new array is returned on each call in code order, so changing it does not affect later
     * calls.
     */
    public static PageUsage[] values()
    {
        PageUsage[] enumValues = new PageUsage[4];
        enumValues[0] = all;
        enumValues[1] = left;
        enumValues[2] = mirrored;
        enumValues[3] = right;
        return enumValues;
    }

    /**
     * Codes 0 to 3 return the shared constants. Any other code builds a new instance each time, so
     * two calls with 9 are not the same object, though compareTo reports them equal.
     */
    public static PageUsage valueOf(int value)
    {
        if (value == 0)
            return all;
        else if (value == 1)
            return left;
        else if (value == 2)
            return mirrored;
        else if (value == 3)
            return right;
        else
            return new PageUsage(value);
    }

    public String toString()
    {
        if (getEnumValue() == all.getEnumValue())
            return "all";
        else if (getEnumValue() == left.getEnumValue())
            return "left";
        else if (getEnumValue() == mirrored.getEnumValue())
            return "mirrored";
        else if (getEnumValue() == right.getEnumValue())
            return "right";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Position i of this array holds the code of values()[i].
     */
    public static int[] getValues()
    {
        int[] enumValues = new int[4];
        enumValues[0] = 0;
        enumValues[1] = 1;
        enumValues[2] = 2;
        enumValues[3] = 3;
        return enumValues;
    }

    /**
     * The lowercase names are matched case-sensitively: "Mirrored" throws
     * IllegalArgumentException, and a null name throws NullPointerException at the first equals
     * call.
     */
    public static PageUsage valueOf(String name)
    {
        if (name.equals("all"))
            return all;
        else
            if (name.equals("left"))
                return left;
            else
                if (name.equals("mirrored"))
                    return mirrored;
                else
                    if (name.equals("right"))
                        return right;
                    else
                        throw new IllegalArgumentException("Unknown PageUsage name.");
    }

    /**
     * Returns null for null and for any value it cannot convert. Only the exact PageUsage class,
     * Integer, Short, Long and Byte are handled directly; anything else goes through reflection.
     */
    public static PageUsage valueOf(Object rawValue)
    {
        if (rawValue != null)
        {
            if (rawValue.getClass() == PageUsage.class)
            {
                return (PageUsage) rawValue;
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
                // The byte is treated as unsigned, so (byte) -1 maps to 255 and a new instance,
                // not to a constant.
                return valueOf(Byte.toUnsignedInt((Byte) rawValue));
            }
            else
            {
                try
                {
                    // Only a method declared on the value's own class is found. An inherited
                    // method, a failed call or a non-Integer result leads to the catch and a null
                    // result.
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
     * Compares codes, so left (1) against right (3) gives -1. Any other argument type prints a
     * stack trace and returns 0, as if equal.
     */
    public int compareTo(Object value)
    {
        if (value instanceof PageUsage)
        {
            if (getEnumValue() == ((PageUsage) value).getEnumValue())
                return 0;
            else if (getEnumValue() < ((PageUsage) value).getEnumValue())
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
