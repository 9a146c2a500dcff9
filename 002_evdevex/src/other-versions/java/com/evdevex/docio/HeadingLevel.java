/*
 * Emulates an enum of paragraph outline levels with an int code equal to the level, where None is
 * 0 and Heading1 to Heading9 are 1 to 9. The shared constants come from the lookups. valueOf(int)
 * returns the constant whose code matches, or a new instance that carries an unlisted code.
 * valueOf(String) accepts only the exact constant names, and valueOf(Object) reduces boxed numbers
 * and objects with a getEnumValue method to valueOf(int). toString and compareTo depend only on
 * the code, so levels compare numerically.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * The outline level applied to a paragraph
 */
public class HeadingLevel implements Comparable<Object>
{
    /**
     * No outline level
     */
    public static final HeadingLevel None = new HeadingLevel(0);

    /**
     * Outline level 1
     */
    public static final HeadingLevel Heading1 = new HeadingLevel(1);

    /**
     * Outline level 2
     */
    public static final HeadingLevel Heading2 = new HeadingLevel(2);

    /**
     * Outline level 3
     */
    public static final HeadingLevel Heading3 = new HeadingLevel(3);

    /**
     * Outline level 4
     */
    public static final HeadingLevel Heading4 = new HeadingLevel(4);

    /**
     * Outline level 5
     */
    public static final HeadingLevel Heading5 = new HeadingLevel(5);

    /**
     * Outline level 6
     */
    public static final HeadingLevel Heading6 = new HeadingLevel(6);

    /**
     * Outline level 7
     */
    public static final HeadingLevel Heading7 = new HeadingLevel(7);

    /**
     * Outline level 8
     */
    public static final HeadingLevel Heading8 = new HeadingLevel(8);

    /**
     * Outline level 9
     */
    public static final HeadingLevel Heading9 = new HeadingLevel(9);

    /**
     * The outline level itself; lookups, printing and ordering all read this field. equals is not
     * overridden, so only the shared constants compare equal by reference.
     */
    int enumValue;

    private HeadingLevel(int value)
    {
        enumValue = value;
    }

    private HeadingLevel()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HeadingLevel[] values()
    {
        // Rebuilt on every call; index and code coincide, so values()[3] is Heading3.
        HeadingLevel[] enumValues = new HeadingLevel[10];
        enumValues[0] = None;
        enumValues[1] = Heading1;
        enumValues[2] = Heading2;
        enumValues[3] = Heading3;
        enumValues[4] = Heading4;
        enumValues[5] = Heading5;
        enumValues[6] = Heading6;
        enumValues[7] = Heading7;
        enumValues[8] = Heading8;
        enumValues[9] = Heading9;
        return enumValues;
    }

    public static HeadingLevel valueOf(int value)
    {
        // Walks the codes 0 to 9 in turn; for example, valueOf(4) returns the shared Heading4.
        if (value == 0)
            return None;
        else if (value == 1)
            return Heading1;
        else if (value == 2)
            return Heading2;
        else if (value == 3)
            return Heading3;
        else if (value == 4)
            return Heading4;
        else if (value == 5)
            return Heading5;
        else if (value == 6)
            return Heading6;
        else if (value == 7)
            return Heading7;
        else if (value == 8)
            return Heading8;
        else if (value == 9)
            return Heading9;
        // A code such as 10 or -1 gets a new instance on each call, so two calls with the same
        // unlisted code give different objects.
        HeadingLevel InvalidType = new HeadingLevel(value);
        return InvalidType;
    }

    @Override
    public String toString()
    {
        // Compares codes, so any instance whose code equals a constant's code prints that
        // constant's name.
        if (getEnumValue() == None.getEnumValue())
            return "None";
        else if (getEnumValue() == Heading1.getEnumValue())
            return "Heading1";
        else if (getEnumValue() == Heading2.getEnumValue())
            return "Heading2";
        else if (getEnumValue() == Heading3.getEnumValue())
            return "Heading3";
        else if (getEnumValue() == Heading4.getEnumValue())
            return "Heading4";
        else if (getEnumValue() == Heading5.getEnumValue())
            return "Heading5";
        else if (getEnumValue() == Heading6.getEnumValue())
            return "Heading6";
        else if (getEnumValue() == Heading7.getEnumValue())
            return "Heading7";
        else if (getEnumValue() == Heading8.getEnumValue())
            return "Heading8";
        else if (getEnumValue() == Heading9.getEnumValue())
            return "Heading9";
        // Unlisted levels print as their digits, so valueOf(12).toString() is "12";
        // valueOf(String) would throw on that text.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // The same codes, in the same order as values().
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    }

    public static HeadingLevel valueOf(String value)
    {
        // Names must match exactly, including case, so "heading1" throws; a null argument throws
        // NullPointerException from value.equals.
        if (value.equals("None"))
            return None;
        else if (value.equals("Heading1"))
            return Heading1;
        else if (value.equals("Heading2"))
            return Heading2;
        else if (value.equals("Heading3"))
            return Heading3;
        else if (value.equals("Heading4"))
            return Heading4;
        else if (value.equals("Heading5"))
            return Heading5;
        else if (value.equals("Heading6"))
            return Heading6;
        else if (value.equals("Heading7"))
            return Heading7;
        else if (value.equals("Heading8"))
            return Heading8;
        else if (value.equals("Heading9"))
            return Heading9;
        throw new IllegalArgumentException("Unknown HeadingLevel name.");
    }

    public static HeadingLevel valueOf(Object value)
    {
        if (value != null)
        {
            // Exact class checks, then boxed integers: Short 3 gives Heading3. A Byte is read
            // unsigned, so Byte -1 becomes 255 and gives an unlisted instance. A Long keeps only
            // its low 32 bits, so 4294967299L becomes 3 and gives Heading3.
            if (value.getClass() == HeadingLevel.class)
                return (HeadingLevel)value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer)value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else
            {
                try
                {
                    // For other types, the object's own class must declare a no-argument
                    // getEnumValue that returns an int. For example, HorizontalOrigin.Character
                    // with code 3 maps to Heading3. A missing method, a failed call or a
                    // non-Integer result returns null.
                    Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                    int enumValue = (int)getEnumValueMethod.invoke(value);
                    return valueOf(enumValue);
                }
                catch (Exception e)
                {
                    return null;
                }
            }
        }
        else
            return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof HeadingLevel)
        {
            // Numeric order of the level: None sorts before Heading1, and an unlisted valueOf(-1)
            // sorts before None.
            if (this.getEnumValue() == ((HeadingLevel)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HeadingLevel)obj).getEnumValue())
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
            }
        }
        return 0;
    }
}
