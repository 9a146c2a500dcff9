/*
 * Emulates an enum of six height origins with a class that carries an int code. It offers shared
 * constants for codes 0 to 5, lookups from a code, a name or a boxed number, and a printable name.
 * valueOf(int) and valueOf(Object) accept codes that have no constant and return a new instance
 * carrying that code, while valueOf(String) throws on any name it does not know. toString and
 * compareTo work only from the code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Represents the origin that the height of DrawingCanvas is measured or aligned from.
 */
public class HeightOrigin implements Comparable<Object>
{
    /**
     * The top of the element is aligned with the top margin.
     */
    public static final HeightOrigin Margin = new HeightOrigin(0);

	/**
     * The top of the element is aligned with the top of the page.
     */
    public static final HeightOrigin Page = new HeightOrigin(1);

	/**
     * The top of the element is aligned with the top margin.
     */
    public static final HeightOrigin TopMargin = new HeightOrigin(2);

	/**
     * The top of the element is aligned with the bottom margin.
     */
    public static final HeightOrigin BottomMargin = new HeightOrigin(3);

	/**
     * The top of the element is aligned with the inside margin.
     */
    public static final HeightOrigin InsideMargin = new HeightOrigin(4);

	/**
     * The top of the element is aligned with the outside margin.
     */
    public static final HeightOrigin OutsideMargin = new HeightOrigin(5);

    /**
     * Numeric code of the value; toString, compareTo and every valueOf lookup use only this field.
     * equals is not overridden, so equality is by reference and holds for the shared constants.
     */
    int enumValue;

    private HeightOrigin(int value)
    {
        enumValue = value;
    }

    private HeightOrigin()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HeightOrigin[] values()
    {
        // Builds a fresh array on each call, in ascending code order, so a caller that changes it
        // does not affect later calls.
        HeightOrigin[] enumValues = new HeightOrigin[6];
        enumValues[0] = Margin;
        enumValues[1] = Page;
        enumValues[2] = TopMargin;
        enumValues[3] = BottomMargin;
        enumValues[4] = InsideMargin;
        enumValues[5] = OutsideMargin;
        return enumValues;
    }

    public static HeightOrigin valueOf(int value)
    {
        if (value == 0)
            return Margin;
        else if (value == 1)
            return Page;
        else if (value == 2)
            return TopMargin;
        else if (value == 3)
            return BottomMargin;
        else if (value == 4)
            return InsideMargin;
        else if (value == 5)
            return OutsideMargin;
        // Codes outside 0 to 5 get a new instance on each call, so valueOf(9) == valueOf(9) is
        // false even though both print as "9".
        HeightOrigin InvalidType = new HeightOrigin(value);
        return InvalidType;
    }

    @Override
    public String toString()
    {
        if (getEnumValue() == Margin.getEnumValue())
            return "Margin";
        else if (getEnumValue() == Page.getEnumValue())
            return "Page";
        else if (getEnumValue() == TopMargin.getEnumValue())
            return "TopMargin";
        else if (getEnumValue() == BottomMargin.getEnumValue())
            return "BottomMargin";
        else if (getEnumValue() == InsideMargin.getEnumValue())
            return "InsideMargin";
        else if (getEnumValue() == OutsideMargin.getEnumValue())
            return "OutsideMargin";
        // Reached only for codes with no constant; for example, valueOf(9).toString() gives "9",
        // which valueOf(String) would reject.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // Same codes in the same order as values().
        return new int[] { 0, 1, 2, 3, 4, 5 };
    }

    public static HeightOrigin valueOf(String value)
    {
        // Matching is exact and case-sensitive; a null name throws NullPointerException from
        // value.equals, and an unknown name falls through to the throw below.
        if (value.equals("Margin"))
            return Margin;
        else if (value.equals("Page"))
            return Page;
        else if (value.equals("TopMargin"))
            return TopMargin;
        else if (value.equals("BottomMargin"))
            return BottomMargin;
        else if (value.equals("InsideMargin"))
            return InsideMargin;
        else if (value.equals("OutsideMargin"))
            return OutsideMargin;
        throw new IllegalArgumentException("Unknown HeightOrigin name.");
    }

    public static HeightOrigin valueOf(Object value)
    {
        if (value != null)
        {
            // getClass() equality matches only the exact class, so subclasses go to the reflection
            // branch. Long.intValue keeps the low 32 bits, so 4294967296L maps to 0, Margin. A
            // Byte is read unsigned: Byte -1 becomes 255 and yields an unlisted instance.
            if (value.getClass() == HeightOrigin.class)
                return (HeightOrigin)value;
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
                    // Accepts any object whose own class declares a no-argument getEnumValue
                    // returning an int. For example, HorizontalOrigin.Column carries code 2 and
                    // maps to TopMargin. Any lookup, invoke or cast failure returns null.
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
        if (obj instanceof HeightOrigin)
        {
            // Orders by code, so Margin (0) sorts before OutsideMargin (5).
            if (this.getEnumValue() == ((HeightOrigin)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HeightOrigin)obj).getEnumValue())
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
