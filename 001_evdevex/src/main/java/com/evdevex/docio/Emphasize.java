/*
 * Models a fixed set of emphasis marks as an int-backed pseudo-enum with seven shared constants
 * holding codes 0 to 6. The valueOf overloads for boxed numbers and foreign objects all funnel
 * into valueOf(int), which returns the shared constant for a known code, so known values can be
 * compared by identity. toString and valueOf(String) map between the same seven names in both
 * directions, and compareTo orders instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Comparable is used raw, so compareTo receives Object and has to check the argument type itself.
 */
class Emphasize implements Comparable
{
    public static final Emphasize none = new Emphasize(0);
    public static final Emphasize accent = new Emphasize(1);
    public static final Emphasize dot = new Emphasize(2);
    public static final Emphasize circle = new Emphasize(3);
    public static final Emphasize disc = new Emphasize(4);
    public static final Emphasize above = new Emphasize(5);
    public static final Emphasize below = new Emphasize(6);

    /**
     * Numeric code; it is package-private, so classes in this package can read it directly as well
     * as through getEnumValue.
     */
    int enumValue;

    private Emphasize(int value)
    {
        enumValue = value;
    }

    private Emphasize()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Builds a fresh array on every call, so callers may change it without touching the constants;
     * index i holds the constant with code i.
     */
    public static Emphasize[] values()
    {

        Emphasize[] enumValues = new Emphasize[7];
        enumValues[0] = none;
        enumValues[1] = accent;
        enumValues[2] = dot;
        enumValues[3] = circle;
        enumValues[4] = disc;
        enumValues[5] = above;
        enumValues[6] = below;
        return enumValues;
    }

    /**
     * Unknown codes are not rejected: 9 yields a new instance holding 9, which toString prints as
     * "9" and which is not identical to any constant.
     */
    public static Emphasize valueOf(int value)
    {
        if (value == 0)
            return none;
        else if (value == 1)
            return accent;
        else if (value == 2)
            return dot;
        else if (value == 3)
            return circle;
        else if (value == 4)
            return disc;
        else if (value == 5)
            return above;
        else if (value == 6)
            return below;
        else
        {
            Emphasize invalidType = new Emphasize(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == none.getEnumValue())
            return "none";
        else if (getEnumValue() == accent.getEnumValue())
            return "accent";
        else if (getEnumValue() == dot.getEnumValue())
            return "dot";
        else if (getEnumValue() == circle.getEnumValue())
            return "circle";
        else if (getEnumValue() == disc.getEnumValue())
            return "disc";
        else if (getEnumValue() == above.getEnumValue())
            return "above";
        else if (getEnumValue() == below.getEnumValue())
            return "below";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Same codes as values(), as plain ints and in the same order.
     */
    public static int[] getValues()
    {
        return new int[] { 0,1,2,3,4,5,6};
    }

    /**
     * Matching is exact and case-sensitive, so "Dot" throws IllegalArgumentException; a null
     * argument fails on the equals call with a NullPointerException.
     */
    public static Emphasize valueOf(String value)
    {
        if (value.equals("none"))
            return none;
        else if (value.equals("accent"))
            return accent;
        else if (value.equals("dot"))
            return dot;
        else if (value.equals("circle"))
            return circle;
        else if (value.equals("disc"))
            return disc;
        else if (value.equals("above"))
            return above;
        else if (value.equals("below"))
            return below;
        else
            throw new IllegalArgumentException("Unknown Emphasize name.");
    }

    /**
     * Uses exact class checks rather than instanceof, so subclasses of the listed types fall
     * through to reflection. Long is narrowed to int before lookup, and Byte is read unsigned, so
     * (byte)-1 becomes 255 and thus an unknown instance.
     */
    public static Emphasize valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == Emphasize.class)
                return (Emphasize)value;
            else if (value.getClass() == Integer.class)
                return valueOf((int)value);
            else if (value.getClass() == Short.class)
                return valueOf((int)(short)value);
            else if (value.getClass() == Long.class)
                return valueOf((int)(long)value);
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));
            else
            {
                // Any other type is accepted only if its own class declares getEnumValue; a method
                // that is only inherited, a missing method or any failure during the call all end
                // in null.
                try
                {
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf((int)method.invoke(value));
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        else
            return null;
    }

    /**
     * Orders by code, so none sorts before accent and below sorts last. A non-Emphasize argument,
     * including null, prints a stack trace and reports 0, meaning equal, instead of throwing.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof Emphasize)
        {
            if (getEnumValue() == ((Emphasize)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((Emphasize)obj).getEnumValue())
                return -1;
            else
                return 1;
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
                return 0;
            }
        }
    }
}
