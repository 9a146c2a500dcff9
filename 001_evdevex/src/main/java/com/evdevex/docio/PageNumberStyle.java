/*
 * Models a fixed set of page number formats as a class with five shared constant instances, each
 * holding an integer code from 0 to 4. The valueOf overloads, toString and getEnumValue convert
 * between codes, names and objects, and compareTo orders instances by code. Codes outside 0 to 4
 * are not rejected: valueOf(int) wraps each one in a fresh instance, so that instance is never
 * reference-equal to a constant and prints as its bare number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Describes the format of page number for the document, chapter or section.
 * <remarks>Default value is <b>Arabic</b>.</remarks>
 **/
public class PageNumberStyle implements Comparable
{

    /**
     * Arabic numerals (1, 2, 3)
     **/

    public final static PageNumberStyle Arabic = new PageNumberStyle(0);
    /**
     * Uppercase Roman numerals (I, II, III)
     **/

    public final static PageNumberStyle RomanUpper = new PageNumberStyle(1);
    /**
     * Lowercase Roman numerals (i, ii, iii)
     **/

    public final static PageNumberStyle RomanLower = new PageNumberStyle(2);

    public final static PageNumberStyle LetterUpper = new PageNumberStyle(3);

    public final static PageNumberStyle LetterLower = new PageNumberStyle(4);

    int enumValue;

    private PageNumberStyle(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * Leaves enumValue at its default 0, so an instance built this way prints and compares as
     * Arabic.
     */
    @SuppressWarnings("unused")
    private PageNumberStyle()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * A new array is built on each call, in ascending code order, so a caller can change the
     * returned array without affecting the constants or other callers.
     */
    public static PageNumberStyle[] values()
    {
        PageNumberStyle[] enumValues = new PageNumberStyle[5];
        enumValues[0] = Arabic;
        enumValues[1] = RomanUpper;
        enumValues[2] = RomanLower;
        enumValues[3] = LetterUpper;
        enumValues[4] = LetterLower;
        return enumValues;
    }

    /**
     * Codes 0 to 4 return the shared constants, and any other code, negative ones included,
     * returns a new instance on each call. So valueOf(7) == valueOf(7) is false, while compareTo
     * between the two returns 0.
     */
    public static PageNumberStyle valueOf(int value)
    {
        if (value == 0)
            return Arabic;
        else if (value == 1)
            return RomanUpper;
        else if (value == 2)
            return RomanLower;
        else if (value == 3)
            return LetterUpper;
        else if (value == 4)
            return LetterLower;
        else
            return new PageNumberStyle(value);
    }

    public String toString()
    {
        if (getEnumValue() == Arabic.getEnumValue())
            return "Arabic";
        else if (getEnumValue() == RomanUpper.getEnumValue())
            return "RomanUpper";
        else if (getEnumValue() == RomanLower.getEnumValue())
            return "RomanLower";
        else if (getEnumValue() == LetterUpper.getEnumValue())
            return "LetterUpper";
        else if (getEnumValue() == LetterLower.getEnumValue())
            return "LetterLower";
        else
            return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        int[] enumValues = new int[5];
        enumValues[0] = 0;
        enumValues[1] = 1;
        enumValues[2] = 2;
        enumValues[3] = 3;
        enumValues[4] = 4;
        return enumValues;
    }

    /**
     * Names are matched case-sensitively, so "arabic" throws IllegalArgumentException, and a null
     * name fails at the first equals call with a NullPointerException.
     */
    public static PageNumberStyle valueOf(String name)
    {
        if (name.equals("Arabic"))
            return Arabic;
        else
            if (name.equals("RomanUpper"))
                return RomanUpper;
            else
                if (name.equals("RomanLower"))
                    return RomanLower;
                else
                    if (name.equals("LetterUpper"))
                        return LetterUpper;
                    else
                        if (name.equals("LetterLower"))
                            return LetterLower;
                        else
                            throw new IllegalArgumentException("Unknown PageNumberStyle name.");
    }

    /**
     * Returns null for a null argument or for any input that cannot be converted. Apart from Byte,
     * boxed numbers are passed to valueOf(int) by their int value.
     */
    public static PageNumberStyle valueOf(Object rawValue)
    {
        if (rawValue != null)
        {
            if (rawValue.getClass() == PageNumberStyle.class)
            {
                return (PageNumberStyle) rawValue;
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
                // intValue keeps only the low 32 bits, so 4294967296L becomes 0 and yields Arabic.
                return valueOf(((Long) rawValue).intValue());
            }
            else if (rawValue.getClass() == Byte.class)
            {
                // The byte is read as unsigned, so (byte) -1 becomes 255 rather than -1 and gives
                // a new non-constant instance.
                return valueOf(Byte.toUnsignedInt((Byte) rawValue));
            }
            else
            {
                try
                {
                    // getDeclaredMethod only finds a method declared on the value's own class, not
                    // an inherited one. A missing method, an access failure or a result that is
                    // not an Integer all reach the catch below and give null.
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
     * Orders by code, so RomanLower (2) against LetterUpper (3) gives -1. An argument of any other
     * type, null included, prints a stack trace and returns 0, the same as for equal codes.
     */
    public int compareTo(Object value)
    {
        if (value instanceof PageNumberStyle)
        {
            if (getEnumValue() == ((PageNumberStyle) value).getEnumValue())
                return 0;
            else if (getEnumValue() < ((PageNumberStyle) value).getEnumValue())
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
