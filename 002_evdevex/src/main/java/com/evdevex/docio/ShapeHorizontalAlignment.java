/*
 * Models the six horizontal alignment choices for a shape's position as fixed instances keyed by
 * an int code, used like an enum. The valueOf overloads turn codes, names and instances into one
 * another, and so do toString and getEnumValue. The values() and getValues() methods list the
 * instances and codes in code order, 0 to 5. An unknown code is not rejected: valueOf(int) wraps
 * it in a fresh instance whose toString is the bare number, so == against the constants fails for
 * it, while compareTo still orders it by code.
 */
package com.evdevex.docio;

/**
 * Specifies shape's position`s horizontal alignment
 */
public class ShapeHorizontalAlignment implements Comparable<Object>
{
    /**
     * The object that aligns the AbsoluteHorizontalDistance to ColumnLeft , ColumnCentre or
     * ColumnRight of the column or margin.
     */
    public static final ShapeHorizontalAlignment None = new ShapeHorizontalAlignment(0);

    /**
     * The object that aligns the AbsoluteHorizontalDistance to the left edge of the column .
     */
    public static final ShapeHorizontalAlignment Left = new ShapeHorizontalAlignment(1);

    /**
     * The object will be aligned with the center of the column.
     */
    public static final ShapeHorizontalAlignment Center = new ShapeHorizontalAlignment(2);

    /**
     * The object will be aligned with the right edge of the column.
     */
    public static final ShapeHorizontalAlignment Right = new ShapeHorizontalAlignment(3);

    /**
     * The object will be aligned with the  inside edge of the column.
     */
    public static final ShapeHorizontalAlignment Inside = new ShapeHorizontalAlignment(4);

    /**
     * The object will be aligned with the  outside edge of the column.
     */
    public static final ShapeHorizontalAlignment Outside = new ShapeHorizontalAlignment(5);

    /**
     * Numeric code of this alignment. It is package-visible, and every comparison in the class
     * uses this value rather than object identity.
     */
    int enumValue;

    private ShapeHorizontalAlignment(int value)
    {
        enumValue = value;
    }

    /**
     * Leaves the code at its default of 0, which is the same code as None.
     */
    private ShapeHorizontalAlignment()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so callers may change it without touching the constants;
     * each entry's index equals its code.
     */
    public static ShapeHorizontalAlignment[] values()
    {
        ShapeHorizontalAlignment[] enumValues = new ShapeHorizontalAlignment[6];
        enumValues[0] = None;
        enumValues[1] = Left;
        enumValues[2] = Center;
        enumValues[3] = Right;
        enumValues[4] = Inside;
        enumValues[5] = Outside;
        return enumValues;
    }

    /**
     * Checks the codes in order and returns the shared constant. Any other value, such as 7 or -1,
     * yields a new instance carrying that code, and two calls with 7 give two distinct objects.
     */
    public static ShapeHorizontalAlignment valueOf(int value)
    {
        if (value == None.getEnumValue())
            return None;
        if (value == Left.getEnumValue())
            return Left;
        if (value == Center.getEnumValue())
            return Center;
        if (value == Right.getEnumValue())
            return Right;
        if (value == Inside.getEnumValue())
            return Inside;
        if (value == Outside.getEnumValue())
            return Outside;
        ShapeHorizontalAlignment invalidType = new ShapeHorizontalAlignment(value);
        return invalidType;
    }

    /**
     * An out-of-range instance from valueOf(int), for example one with code 9, gives "9".
     */
    @Override
    public String toString()
    {
        if (getEnumValue() == None.getEnumValue())
            return "None";
        if (getEnumValue() == Left.getEnumValue())
            return "Left";
        if (getEnumValue() == Center.getEnumValue())
            return "Center";
        if (getEnumValue() == Right.getEnumValue())
            return "Right";
        if (getEnumValue() == Inside.getEnumValue())
            return "Inside";
        if (getEnumValue() == Outside.getEnumValue())
            return "Outside";
        return String.valueOf(getEnumValue());
    }

    /**
     * Lists the codes in the same order as values().
     */
    public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3, 4, 5};
    }

    /**
     * Matching is exact and case-sensitive, so "left" throws IllegalArgumentException. A null
     * argument throws NullPointerException from the first equals call.
     */
    public static ShapeHorizontalAlignment valueOf(String value)
    {
        if (value.equals("None"))
            return None;
        if (value.equals("Left"))
            return Left;
        if (value.equals("Center"))
            return Center;
        if (value.equals("Right"))
            return Right;
        if (value.equals("Inside"))
            return Inside;
        if (value.equals("Outside"))
            return Outside;
        throw new IllegalArgumentException("Unknown ShapeHorizontalAlignment name.");
    }

    /**
     * Dispatches on the exact runtime class, so subclasses of the listed types fall through to the
     * reflective branch. Long is narrowed with intValue, and Byte is read unsigned, so a byte of
     * -1 maps to code 255 and an out-of-range instance. A null argument gives null.
     */
    public static ShapeHorizontalAlignment valueOf(Object obj)
    {
        if (obj != null)
        {
            if (obj.getClass() == ShapeHorizontalAlignment.class)
                return (ShapeHorizontalAlignment) obj;
            else if (obj.getClass() == Integer.class)
                return valueOf(((Integer) obj).intValue());
            else if (obj.getClass() == Short.class)
                return valueOf(((Short) obj).intValue());
            else if (obj.getClass() == Long.class)
                return valueOf(((Long) obj).intValue());
            else if (obj.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) obj)));
            else
            {
                // Any other object is accepted if its class declares its own getEnumValue method
                // returning an int, so another enum-like class converts by code. A missing method,
                // a failed call or a non-Integer result ends in null.
                try
                {
                    return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
                }
                catch (Exception e)
                {
                    return null;
                }
            }
        } else
            return null;
    }

    /**
     * Orders by code; for example, Left (1) against Right (3) gives -1.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof ShapeHorizontalAlignment)
        {
            if (this.getEnumValue() == ((ShapeHorizontalAlignment) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((ShapeHorizontalAlignment) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else
        {
            // For null or any other type, the exception is created and caught here only to print
            // its stack trace. The method then returns 0, so such arguments compare as equal.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return 0;
    }
}
