/*
 * Emulates an enum of five horizontal alignments with an int code. The codes are 0, -4, -8, -12
 * and -16, so they step down by four and are not array indexes. The lookups map codes or exact
 * names to the shared constants. valueOf(int) and valueOf(Object) wrap an unlisted code in a new
 * instance, and valueOf(String) throws on an unknown name. Ordering follows the numeric code, not
 * the listing order.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Represents the positioning of the DrawingCanvas relative to the HorizontalOrigin.
*/
public class HorizontalPosition implements Comparable<Object>
{
    /// Aligns the left of the item.
    public static final HorizontalPosition Left = new HorizontalPosition(0);

    /// Aligns the center of the item.
    public static final HorizontalPosition Center = new HorizontalPosition(-4);

    /// Aligns the right of the item.
    public static final HorizontalPosition Right = new HorizontalPosition(-8);

    /// Aligns the inside of the item.
    public static final HorizontalPosition Inside = new HorizontalPosition(-12);

    /// Aligns the outside of the item.
    public static final HorizontalPosition Outside = new HorizontalPosition(-16);

    /**
     * Holds one of the negative-step codes or an unlisted code; every method compares this number,
     * not the instance.
     */
    int enumValue;

    private HorizontalPosition(int value)
    {
        enumValue = value;
    }

    private HorizontalPosition()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HorizontalPosition[] values()
    {
        // A fresh array in listing order, Left to Outside, whose indexes 0 to 4 differ from the
        // codes.
        HorizontalPosition[] enumValues = new HorizontalPosition[5];
        enumValues[0] = Left;
        enumValues[1] = Center;
        enumValues[2] = Right;
        enumValues[3] = Inside;
        enumValues[4] = Outside;
        return enumValues;
    }

    public static HorizontalPosition valueOf(int value)
    {
        if (value == 0)
            return Left;
        else if (value == -4)
            return Center;
        else if (value == -8)
            return Right;
        else if (value == -12)
            return Inside;
        else if (value == -16)
            return Outside;
        // Codes such as -2 or 4 that match no constant get a new instance on each call, printable
        // only as the number.
        HorizontalPosition InvalidType = new HorizontalPosition(value);
        return InvalidType;
    }

    @Override
    public String toString()
    {
        if (getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (getEnumValue() == Inside.getEnumValue())
            return "Inside";
        else if (getEnumValue() == Outside.getEnumValue())
            return "Outside";
        // For example, valueOf(-2).toString() returns "-2".
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // The same order as values(), so getValues()[i] is the code of values()[i]; for example,
        // index 2 holds -8 for Right.
        return new int[] { 0, -4, -8, -12, -16 };
    }

    public static HorizontalPosition valueOf(String value)
    {
        // Exact, case-sensitive names only; a null argument throws NullPointerException from
        // value.equals.
        if (value.equals("Left"))
            return Left;
        else if (value.equals("Center"))
            return Center;
        else if (value.equals("Right"))
            return Right;
        else if (value.equals("Inside"))
            return Inside;
        else if (value.equals("Outside"))
            return Outside;
        throw new IllegalArgumentException("Unknown HorizontalPosition name.");
    }

    public static HorizontalPosition valueOf(Object value)
    {
        if (value != null)
        {
            // A Byte is widened unsigned, so Byte -4 becomes 252 and yields an unlisted instance
            // rather than Center; use Integer or Short for the negative codes. A Long keeps only
            // its low 32 bits.
            if (value.getClass() == HorizontalPosition.class)
                return (HorizontalPosition)value;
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
                    // Reads the code from any object whose own class declares getEnumValue. For
                    // example, a HorizontalOrigin with code 0 maps to Left, while code 1 maps to a
                    // new unlisted instance. Any failure returns null.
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
        if (obj instanceof HorizontalPosition)
        {
            // The codes are negative, so ascending order runs Outside (-16), Inside, Right,
            // Center, Left (0), which is the reverse of values().
            if (this.getEnumValue() == ((HorizontalPosition)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HorizontalPosition)obj).getEnumValue())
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
