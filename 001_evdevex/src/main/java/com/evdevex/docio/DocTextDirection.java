/*
 * Emulates an enum of six text directions with codes 0 to 5, held in static constants. The valueOf
 * overloads map an int, a name, or a boxed or enum-like object to those constants. toString maps a
 * code back to its name, and compareTo orders by code. Codes outside 0 to 5 are not rejected: they
 * produce a fresh instance carrying the raw number, which prints as digits and is never the same
 * object as a constant.
 */
package com.evdevex.docio;

/**
* Direction of text.
*/
public   class  DocTextDirection implements Comparable
{
    /**
     * Retains the value of each enum 
     */
    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Specifies that the text is displayed from left-to-right and top-to-bottom.
     */
    public static final DocTextDirection LeftToRight = new DocTextDirection(0);

    /**
     * Specifies that the text is displayed top-to-bottom and right-to-left.
     */
    public static final DocTextDirection TopToBottom = new DocTextDirection(1);

    /**
     * Specifies that the text is displayed top-to-bottom and left-to-right.
     */
    public static final DocTextDirection TopToBottomRotated = new DocTextDirection(2);

    /**
     * Specifies that the text is displayed left-to-right, rotated.
     */
    public static final DocTextDirection LeftToRightRotated = new DocTextDirection(3);

    /**
     * Specifies that the text is displayed right-to-left and top-to-bottom.
     */
    public static final DocTextDirection RightToLeft = new DocTextDirection(4);

    /**
     * Specifies that the text is displayed right-to-left, rotated.
     */
    public static final DocTextDirection RightToLeftRotated = new DocTextDirection(5);

    /**
     * Initialize a new instance for DocTextDirection
     * 
     */
    private DocTextDirection(int value)
    {
        enumValue = value;
    }

    private DocTextDirection()
    {
    }

    public static  DocTextDirection[] values()
    {
        // Builds a new array on every call, so callers may modify it without touching the
        // constants; each entry's index equals its code.
        DocTextDirection[] values = new DocTextDirection[6];
        values[0] = LeftToRight;
        values[1] = TopToBottom;
        values[2] = TopToBottomRotated;
        values[3] = LeftToRightRotated;
        values[4] = RightToLeft;
        values[5] = RightToLeftRotated;
        return values;
    }

    public static  DocTextDirection valueOf(int enumVal)
    {
        // Example: valueOf(4) returns the RightToLeft constant, while valueOf(9) passes every
        // check and returns a new instance whose code is 9.
        if (enumVal == 0)
            return DocTextDirection.LeftToRight;
        if (enumVal == 1)
            return DocTextDirection.TopToBottom;
        if (enumVal == 2)
            return DocTextDirection.TopToBottomRotated;
        if (enumVal == 3)
            return DocTextDirection.LeftToRightRotated;
        if (enumVal == 4)
            return DocTextDirection.RightToLeft;
        if (enumVal == 5)
            return DocTextDirection.RightToLeftRotated;
        DocTextDirection enumType = new DocTextDirection(enumVal);
        return enumType;
    }

    @Override
    public String toString()
    {
        // Matches by code, so an unknown instance from valueOf(int) reaches the last line and
        // prints as its number, e.g. "9".
        if (getEnumValue() == LeftToRight.getEnumValue())
            return "LeftToRight";
        if (getEnumValue() == TopToBottom.getEnumValue())
            return "TopToBottom";
        if (getEnumValue() == TopToBottomRotated.getEnumValue())
            return "TopToBottomRotated";
        if (getEnumValue() == LeftToRightRotated.getEnumValue())
            return "LeftToRightRotated";
        if (getEnumValue() == RightToLeft.getEnumValue())
            return "RightToLeft";
        if (getEnumValue() == RightToLeftRotated.getEnumValue())
            return "RightToLeftRotated";
        return String.valueOf(getEnumValue());
    }

    /**
     * Returns all valid values in a new array
     * 
     */
    public static  int[] getValues()
    {
        // Lists only the six defined codes, never the codes of unknown instances created by
        // valueOf(int).
        int[] values = new int[6];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        values[4] = 4;
        values[5] = 5;
        return values;
    }

    public static  DocTextDirection valueOf(String enumName)
    {
        // Matching is exact and case-sensitive. An unmatched name throws IllegalArgumentException,
        // and a null name throws NullPointerException from the equals call.
        if (enumName.equals("LeftToRight"))
            return DocTextDirection.LeftToRight;
        if (enumName.equals("TopToBottom"))
            return DocTextDirection.TopToBottom;
        if (enumName.equals("TopToBottomRotated"))
            return DocTextDirection.TopToBottomRotated;
        if (enumName.equals("LeftToRightRotated"))
            return DocTextDirection.LeftToRightRotated;
        if (enumName.equals("RightToLeft"))
            return DocTextDirection.RightToLeft;
        if (enumName.equals("RightToLeftRotated"))
            return DocTextDirection.RightToLeftRotated;
        throw new IllegalArgumentException("Unknown DocTextDirection name.");
    }

    public static  DocTextDirection valueOf(Object enumVal)
    {
        if (enumVal != null)
        {
            if (enumVal.getClass() == DocTextDirection.class)
                return (DocTextDirection)enumVal;
            if (enumVal.getClass() == Integer.class)
                return DocTextDirection.valueOf(((Integer)enumVal).intValue());
            if (enumVal.getClass() == Short.class)
                return DocTextDirection.valueOf(((Short)enumVal).intValue());
            // Long is narrowed with intValue, so values beyond the int range wrap before the
            // lookup.
            if (enumVal.getClass() == Long.class)
                return DocTextDirection.valueOf(((Long)enumVal).intValue());
            // Bytes are read as unsigned: (byte)-1 becomes 255, which matches no constant and
            // yields a new instance with code 255.
            if (enumVal.getClass() == Byte.class)
                return DocTextDirection.valueOf(Byte.toUnsignedInt(((Byte)enumVal)));
            try
            {
                // Fallback for other enum-like classes such as DocIOTextFormat. getDeclaredMethod
                // finds only a getEnumValue declared on the object's own class. Any failure,
                // including a missing method or a result that is not an Integer, returns null.
                java.lang.reflect.Method method = enumVal.getClass().getDeclaredMethod("getEnumValue");
                int enumValue = (int)method.invoke(enumVal);
                return DocTextDirection.valueOf(enumValue);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        // A null argument returns null rather than throwing.
        return null;
    }

    @Override
    public int compareTo(Object thisEnum)
    {
        // Orders by code, e.g. TopToBottom (1) compared with RightToLeft (4) returns -1.
        if (thisEnum instanceof DocTextDirection )
        {
            if (getEnumValue() == ((DocTextDirection )thisEnum).getEnumValue())
                return 0;
            if (getEnumValue() < ((DocTextDirection )thisEnum).getEnumValue())
                return -1;
            return 1;
        }
        else
        {
            // Any argument that is not a DocTextDirection, including null, prints a stack trace
            // and is reported as equal (0) instead of throwing.
            try
            {
                throw new Exception (" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
