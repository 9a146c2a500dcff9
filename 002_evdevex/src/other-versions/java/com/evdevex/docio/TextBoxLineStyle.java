/*
 * A hand-built enum type for the five compound line styles of a text box border, each a shared
 * constant holding an int code from 0 to 4. The valueOf overloads map an int, a name or a boxed
 * number back to those constants, and toString gives back the same names, so name lookups
 * round-trip. An unknown int yields a new instance carrying that code, while an unknown name
 * throws. compareTo orders instances by their codes.
 */
package com.evdevex.docio;

/**
 * Defines the available types of the compound line.
 */
public class TextBoxLineStyle implements Comparable<Object>
{
	/**
	 * <p>Single line of the specified width.</p>
	 */
	public static final TextBoxLineStyle Simple = new TextBoxLineStyle(0);
	/**
	 * <p>Double lines of the specified width.</p>
	 */
	public static final TextBoxLineStyle Double = new TextBoxLineStyle(1);
	/**
	 * <p>Line consisting of a thick line and a thin line with a thick line on the top.</p>
	 */
	public static final TextBoxLineStyle ThickThin = new TextBoxLineStyle(2);
	/**
	 * <p>Line consisting of a thick line and a thin line with a thin line on the top.</p>
	 */
	public static final TextBoxLineStyle ThinThick = new TextBoxLineStyle(3);
	/**
	 * <p>Triple line of the specified width.</p>
	 */
	public static final TextBoxLineStyle Triple = new TextBoxLineStyle(4);


    /**
     * The code that toString, compareTo and the int lookups work from; it has no access modifier,
     * so same-package code can read it directly.
     */
    int enumValue;

    private TextBoxLineStyle(int value)
    {
        enumValue = value;
    }
    private TextBoxLineStyle()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * A new array is built on every call, so callers may change it without touching the constants;
     * its order matches the codes from getValues.
     */
    public static TextBoxLineStyle[] values()
    {
        TextBoxLineStyle[] enumValues = new TextBoxLineStyle[5];
        enumValues[0] = Simple;
        enumValues[1] = Double;
        enumValues[2] = ThickThin;
        enumValues[3] = ThinThick;
        enumValues[4] = Triple;

        return enumValues;
    }

    public static TextBoxLineStyle valueOf(int value)
    {
        if (value == 0)
            return Simple;

        if (value == 1)
            return Double;

        if (value == 2)
            return ThickThin;

        if (value == 3)
            return ThinThick;

        if (value == 4)
            return Triple;

        // Out-of-range codes are not rejected: valueOf(7) returns a new instance whose toString is
        // "7" and which is not identical to any constant.
        TextBoxLineStyle invalidType = new TextBoxLineStyle(value);
        return invalidType;

    }

    /**
     * Matching is by code rather than identity, so any instance with a known code gets its name;
     * any other code prints as its number.
     */
    public String toString()
    {
        if (this.getEnumValue() == TextBoxLineStyle.Simple.getEnumValue())
            return "Simple";

        if (this.getEnumValue() == TextBoxLineStyle.Double.getEnumValue())
            return "Double";

        if (this.getEnumValue() == TextBoxLineStyle.ThickThin.getEnumValue())
            return "ThickThin";

        if (this.getEnumValue() == TextBoxLineStyle.ThinThick.getEnumValue())
            return "ThinThick";

        if (this.getEnumValue() == TextBoxLineStyle.Triple.getEnumValue())
            return "Triple";

        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {
                0,
                1,
                2,
                3,
                4,
        };
    }

    /**
     * The match is exact and case-sensitive, so "simple" throws IllegalArgumentException, and a
     * null name throws NullPointerException at value.equals.
     */
    public static TextBoxLineStyle valueOf(String value)
    {
        if (value.equals("Simple"))
            return Simple;

        if (value.equals("Double"))
            return Double;

        if (value.equals("ThickThin"))
            return ThickThin;

        if (value.equals("ThinThick"))
            return ThinThick;

        if (value.equals("Triple"))
            return Triple;

        throw new IllegalArgumentException("Unknown TextBoxLineStyle name.");
    }

    /**
     * Branches test the exact runtime class; a null argument returns null, and Long values are cut
     * to int by intValue.
     */
    public static TextBoxLineStyle valueOf(Object value)
    {
        if (value != null)
        {

            if (value.getClass() == TextBoxLineStyle.class)
            {
                return (TextBoxLineStyle)value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf((int)(Integer)value);
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf((int)(Short)value);
            }
            else if (value.getClass() == Long.class)
            {
                return valueOf(((Long)value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // The byte is read as unsigned, so (byte)-1 becomes 255 and maps to a new, unnamed
                // instance.
                return valueOf((int)Byte.toUnsignedInt((byte)(Byte)value));
            }
            else
            {
                try
                {
                    // Any failure here, such as no getEnumValue declared on that class or a
                    // non-int result, is caught and leads to the null return.
                    return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                }
                catch (Exception ex)
                {

                }
            }
        }
        return null;
    }

    public int compareTo(Object obj)
    {
        if (obj instanceof TextBoxLineStyle)
        {
            if (this.getEnumValue() == ((TextBoxLineStyle)obj).getEnumValue())
                return (int)0;
            else if (this.getEnumValue() < ((TextBoxLineStyle)obj).getEnumValue())
                return (int)-1;
            else
                return (int)1;
        }
        else
        {
            // A null argument or one of another type only prints a stack trace, and the method
            // returns 0 as if the two were equal.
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
