/*
 * Emulates an enum of eight horizontal origins as a class with an int code from 0 to 7, in the
 * same pattern as the other position enums in this package. Constants are shared instances.
 * valueOf(int) maps a code to its constant or wraps an unlisted code in a new instance,
 * valueOf(String) maps an exact name or throws, and valueOf(Object) sends boxed numbers or any
 * object with a getEnumValue method through valueOf(int). toString and compareTo read only the
 * code, so an unlisted value still prints as its number and orders among the constants.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Represents the origin that the RelativeHorizontalPosition of DrawingCanvas is measured or aligned from.
 */
public class HorizontalOrigin implements Comparable<Object>
{
    /**
     * The left of the element is aligned with the left margin.
     */
    public static final HorizontalOrigin Margin = new HorizontalOrigin(0);

	/**
     * The left of the element is aligned with the left of the page.
     */
    public static final HorizontalOrigin Page = new HorizontalOrigin(1);

	/**
     * The left of the element is aligned with the left edge of the column the anchor is relative to.
     */
    public static final HorizontalOrigin Column = new HorizontalOrigin(2);

	/**
     * The left of the element is aligned with the anchor character.
     */
    public static final HorizontalOrigin Character = new HorizontalOrigin(3);

	/**
     * The left of the element is aligned with the left margin.
     */
    public static final HorizontalOrigin LeftMargin = new HorizontalOrigin(4);

	/**
     * The left of the element is aligned with the right margin.
     */
    public static final HorizontalOrigin RightMargin = new HorizontalOrigin(5);

    /**
     * The left of the element is aligned with the inside margin.
     */
    public static final HorizontalOrigin InsideMargin = new HorizontalOrigin(6);

    /**
     * The left of the element is aligned with the outside margin.
     */
    public static final HorizontalOrigin OutsideMargin = new HorizontalOrigin(7);

    /**
     * Code that toString, compareTo and the lookups compare on. equals is not overridden, so two
     * instances built for the same unlisted code are not equal.
     */
    int enumValue;

    private HorizontalOrigin(int value)
    {
        enumValue = value;
    }

    private HorizontalOrigin()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HorizontalOrigin[] values()
    {
        // A new array on every call; its index matches the code because the codes here run 0 to 7
        // without gaps.
        HorizontalOrigin[] enumValues = new HorizontalOrigin[8];
        enumValues[0] = Margin;
        enumValues[1] = Page;
        enumValues[2] = Column;
        enumValues[3] = Character;
        enumValues[4] = LeftMargin;
        enumValues[5] = RightMargin;
        enumValues[6] = InsideMargin;
        enumValues[7] = OutsideMargin;
        return enumValues;
    }

    public static HorizontalOrigin valueOf(int value)
    {
        if (value == 0)
            return Margin;
        else if (value == 1)
            return Page;
        else if (value == 2)
            return Column;
        else if (value == 3)
            return Character;
        else if (value == 4)
            return LeftMargin;
        else if (value == 5)
            return RightMargin;
        else if (value == 6)
            return InsideMargin;
        else if (value == 7)
            return OutsideMargin;
        // Any other code, such as 8 or -1, gets its own new instance rather than a shared one, so
        // == comparisons work only for the eight constants.
        HorizontalOrigin InvalidType = new HorizontalOrigin(value);
        return InvalidType;
    }

    @Override
    public String toString()
    {
        // Compares codes rather than references, so an instance made by valueOf(int) for code 3
        // still prints "Character".
        if (getEnumValue() == Margin.getEnumValue())
            return "Margin";
        else if (getEnumValue() == Page.getEnumValue())
            return "Page";
        else if (getEnumValue() == Column.getEnumValue())
            return "Column";
        else if (getEnumValue() == Character.getEnumValue())
            return "Character";
        else if (getEnumValue() == LeftMargin.getEnumValue())
            return "LeftMargin";
        else if (getEnumValue() == RightMargin.getEnumValue())
            return "RightMargin";
        else if (getEnumValue() == InsideMargin.getEnumValue())
            return "InsideMargin";
        else if (getEnumValue() == OutsideMargin.getEnumValue())
            return "OutsideMargin";
        // Unlisted codes print as digits; for example, valueOf(8).toString() is "8", and passing
        // "8" back to valueOf(String) throws.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // Parallel to values(): the same codes in the same order.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
    }

    public static HorizontalOrigin valueOf(String value)
    {
        // Case-sensitive exact match; "margin" or " Margin" fall through to the exception, and a
        // null argument fails with NullPointerException on value.equals.
        if (value.equals("Margin"))
            return Margin;
        else if (value.equals("Page"))
            return Page;
        else if (value.equals("Column"))
            return Column;
        else if (value.equals("Character"))
            return Character;
        else if (value.equals("LeftMargin"))
            return LeftMargin;
        else if (value.equals("RightMargin"))
            return RightMargin;
        else if (value.equals("InsideMargin"))
            return InsideMargin;
        else if (value.equals("OutsideMargin"))
            return OutsideMargin;
        throw new IllegalArgumentException("Unknown HorizontalOrigin name.");
    }

    public static HorizontalOrigin valueOf(Object value)
    {
        if (value != null)
        {
            // Exact class match comes first, then the boxed integer types by exact class. Short
            // and Long go through intValue, so a Long beyond int range keeps only its low 32 bits.
            // A Byte is widened unsigned, so Byte -2 becomes 254 rather than -2.
            if (value.getClass() == HorizontalOrigin.class)
                return (HorizontalOrigin)value;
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
                    // getDeclaredMethod looks only at the object's own class, not its
                    // superclasses. For example, HeightOrigin.OutsideMargin has code 5 and becomes
                    // RightMargin here. A missing method, a failed invoke or a non-Integer result
                    // makes the method return null.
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
        if (obj instanceof HorizontalOrigin)
        {
            // Ascending by code: Page (1) is less than Column (2), and an unlisted valueOf(9)
            // sorts after OutsideMargin (7).
            if (this.getEnumValue() == ((HorizontalOrigin)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HorizontalOrigin)obj).getEnumValue())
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
