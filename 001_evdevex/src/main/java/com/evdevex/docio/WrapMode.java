/*
 * Emulates a Java enum for text wrapping modes as a class holding an int code: five shared
 * constants numbered 0 to 4, lookups from an int, a name or a boxed object, and ordering by code.
 * Known codes map to the shared instances, but unknown codes yield fresh instances that carry the
 * raw number, so compare through getEnumValue or compareTo rather than by reference.
 */
package com.evdevex.docio;

public class WrapMode implements Comparable {
    /// <summary>
    /// Wrap text around object bounding box.
    /// </summary>
    public static final WrapMode Square = new WrapMode(0);
    /// <summary>
    /// Wrap text around object points.
    /// </summary>
    public static final WrapMode ByPoints = new WrapMode(1);
    /// <summary>
    /// Not wrap text.
    /// </summary>
    public static final WrapMode None = new WrapMode(2);
    /// <summary>
    /// Wrap text above and below the object.
    /// </summary>
    public static final WrapMode TopBottom = new WrapMode(3);
    /// <summary>
    /// Wrap text around object points and fill the empty space.
    /// </summary>
    public static final WrapMode Through = new WrapMode(4);
    int enumValue;


    private WrapMode(int enumValue) {
        this.enumValue = enumValue;
    }

    private WrapMode() {


    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, in code order, so a caller can change it without touching
     * the constants.
     */
    public static WrapMode[] values() {
        WrapMode[] enumValues = new WrapMode[5];
        enumValues[0] = Square;
        enumValues[1] = ByPoints;
        enumValues[2] = None;
        enumValues[3] = TopBottom;
        enumValues[4] = Through;
        return enumValues;
    }

    /**
     * Codes 0 to 4 return the shared constants. Any other code, e.g. 7, returns a new WrapMode
     * whose getEnumValue is 7 and whose toString is "7", and two such calls give distinct objects.
     */
    public static WrapMode valueOf(int value) {
        if (value == 0)
            return Square;
        else if (value == 1)
            return ByPoints;
        else if (value == 2)
            return None;
        else if (value == 3)
            return TopBottom;
        else if (value == 4)
            return Through;

        WrapMode invalidType = new WrapMode(value);
        return invalidType;
    }

    @Override
    public String toString() {
		if (this.getEnumValue() == WrapMode.Square.getEnumValue())
			return "Square" ;
		else if (this.getEnumValue() == WrapMode.ByPoints.getEnumValue())
			return "ByPoints" ;
		else if (this.getEnumValue() == WrapMode.None.getEnumValue())
			return "None" ;
		else if (this.getEnumValue() == WrapMode.TopBottom.getEnumValue())
			return "TopBottom" ;
		else if (this.getEnumValue() == WrapMode.Through.getEnumValue())
			return "Through" ;
		
       return String.valueOf(this.getEnumValue());

    }


    public static int[] getValues() {
        int[] values = new int[5];
        int index = 0;
        values[index++] = Square.getEnumValue();
        values[index++] = ByPoints.getEnumValue();
        values[index++] = None.getEnumValue();
        values[index++] = TopBottom.getEnumValue();
        values[index++] = Through.getEnumValue();

        return values;
    }

    /**
     * Matching is exact and case-sensitive: "square" throws IllegalArgumentException, and a null
     * name throws NullPointerException at the first equals call.
     */
    public static WrapMode valueOf(String value) {
        if (value.equals("Square"))
            return Square;
        else if (value.equals("ByPoints"))
            return ByPoints;
        else if (value.equals("None"))
            return None;
        else if (value.equals("TopBottom"))
            return TopBottom;
        else if (value.equals("Through"))
            return Through;

        throw new IllegalArgumentException("Unknown WrapMode name.");
    }

    /**
     * A Long is narrowed with intValue, so its high bits are dropped, while a Byte is read
     * unsigned, so (byte) -1 becomes 255 and yields an unknown-code instance; null gives null.
     */
    public static WrapMode valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == WrapMode.class)
                return (WrapMode) value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));

            // Fall back to any enum-like type exposing getEnumValue
            try {
                // getDeclaredMethod finds only a getEnumValue declared on the value's own class,
                // not an inherited one; a missing method or a non-Integer result lands in the
                // catch and gives null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Orders by code, e.g. Square (0) before Through (4); any other argument, including null,
     * prints a stack trace and returns 0, the same as equal.
     */
    @Override
    public int compareTo(Object object) {
        if (object instanceof WrapMode) {
            if (this.getEnumValue() == ((WrapMode) object).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((WrapMode) object).getEnumValue())
                return -1;
            else
                return 1;

        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return 0;
    }
}
