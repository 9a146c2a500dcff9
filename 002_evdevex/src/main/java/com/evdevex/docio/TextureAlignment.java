/*
 * Models a fixed set of texture alignments as a class-based enumeration in which each constant
 * wraps an int code. Lookups turn an int, a name, a boxed number or any object with a getEnumValue
 * method back into an instance, and toString turns an instance into its name. Known codes map to
 * the shared constants. Unknown codes get fresh instances, so comparing with == only works for the
 * ten named constants. compareTo orders instances by their code.
 */
package com.evdevex.docio;

public class TextureAlignment implements java.lang.Comparable<Object> {

    private TextureAlignment(int _enumVal) {
        enumValue = _enumVal;
    }

    /**
     * Leaves enumValue at its default of 0, which is TopLeft's code, yet the result is a distinct
     * object from TopLeft.
     */
    private TextureAlignment() {
    }

    /**
     * The code that toString, compareTo and the lookups all compare by value.
     */
    int enumValue;

    /**
     * Gets the int value of the enumeration item.
     */
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * The codes 0 to 8 lay out a 3x3 grid row by row as row*3+column, e.g. BottomRight = 2*3+2 =
     * 8. AlignmentMixed takes -2, outside that grid.
     */
    public final static TextureAlignment AlignmentMixed = new TextureAlignment(-2);
    public final static TextureAlignment Bottom = new TextureAlignment(7);
    public final static TextureAlignment BottomLeft = new TextureAlignment(6);
    public final static TextureAlignment BottomRight = new TextureAlignment(8);
    public final static TextureAlignment Center = new TextureAlignment(4);
    public final static TextureAlignment Left = new TextureAlignment(3);
    public final static TextureAlignment Right = new TextureAlignment(5);
    public final static TextureAlignment Top = new TextureAlignment(1);
    public final static TextureAlignment TopLeft = new TextureAlignment(0);
    public final static TextureAlignment TopRight = new TextureAlignment(2);

    /**
     * Gets an array that contains all the enumerated items.
     */
    public static TextureAlignment[] values() {
        // Builds a new array on each call, so a caller that changes it does not affect later
        // calls. The order matches getValues.
        TextureAlignment[] list = { AlignmentMixed, Bottom, BottomLeft, BottomRight, Center, Left, Right, Top,
                TopLeft, TopRight, };
        return list;
    }

    /**
     * Gets the enumerated value using its int value.
     */
    public static TextureAlignment valueOf(int _enumVal) {

        if (_enumVal == -2)
            return AlignmentMixed;
        if (_enumVal == 7)
            return Bottom;
        if (_enumVal == 6)
            return BottomLeft;
        if (_enumVal == 8)
            return BottomRight;
        if (_enumVal == 4)
            return Center;
        if (_enumVal == 3)
            return Left;
        if (_enumVal == 5)
            return Right;
        if (_enumVal == 1)
            return Top;
        if (_enumVal == 0)
            return TopLeft;
        if (_enumVal == 2)
            return TopRight;
        // An unrecognised code such as 9 yields a new instance on every call, equal to no constant
        // by ==, whose toString gives "9".
        return new TextureAlignment(_enumVal);
    }

    /**
     * Gets the name of the enumerated value.
     */
    @Override
    public String toString() {
        if (getEnumValue() == TextureAlignment.AlignmentMixed.getEnumValue()) {
            return "AlignmentMixed";
        } else if (getEnumValue() == TextureAlignment.Bottom.getEnumValue()) {
            return "Bottom";
        } else if (getEnumValue() == TextureAlignment.BottomLeft.getEnumValue()) {
            return "BottomLeft";
        } else if (getEnumValue() == TextureAlignment.BottomRight.getEnumValue()) {
            return "BottomRight";
        } else if (getEnumValue() == TextureAlignment.Center.getEnumValue()) {
            return "Center";
        } else if (getEnumValue() == TextureAlignment.Left.getEnumValue()) {
            return "Left";
        } else if (getEnumValue() == TextureAlignment.Right.getEnumValue()) {
            return "Right";
        } else if (getEnumValue() == TextureAlignment.Top.getEnumValue()) {
            return "Top";
        } else if (getEnumValue() == TextureAlignment.TopLeft.getEnumValue()) {
            return "TopLeft";
        } else if (getEnumValue() == TextureAlignment.TopRight.getEnumValue()) {
            return "TopRight";
        } else {
            // Reached only by instances made for unrecognised codes, so the digits stand in for a
            // name.
            return String.valueOf(getEnumValue());
        }
    }

    public static int[] getValues() {
        // Same codes in the same order as values().
        return new int[] { -2, 7, 6, 8, 4, 3, 5, 1, 0, 2 };
    }

    /**
     * Gets the enumerated value using its String name.
     */
    public static TextureAlignment valueOf(String _enumVal) {
        // Matching is exact and case-sensitive, so "top" is rejected. A null name throws
        // NullPointerException from the equals call.
        if (_enumVal.equals("AlignmentMixed")) {
            return AlignmentMixed;
        } else if (_enumVal.equals("Bottom")) {
            return Bottom;
        } else if (_enumVal.equals("BottomLeft")) {
            return BottomLeft;
        } else if (_enumVal.equals("BottomRight")) {
            return BottomRight;
        } else if (_enumVal.equals("Center")) {
            return Center;
        } else if (_enumVal.equals("Left")) {
            return Left;
        } else if (_enumVal.equals("Right")) {
            return Right;
        } else if (_enumVal.equals("Top")) {
            return Top;
        } else if (_enumVal.equals("TopLeft")) {
            return TopLeft;
        } else if (_enumVal.equals("TopRight")) {
            return TopRight;
        } else {
            throw new IllegalArgumentException("Unknown TextureAlignment name.");
        }
    }

    public static TextureAlignment valueOf(Object _enumVal) {
        if (_enumVal != null) {
            // Class checks are exact. A Long is narrowed with intValue, which keeps only its low
            // 32 bits. A Byte is read as unsigned, so (byte)-2 becomes 254 and falls through to a
            // new unnamed instance rather than AlignmentMixed.
            if (_enumVal.getClass() == TextureAlignment.class)
                return (TextureAlignment) _enumVal;
            else if (_enumVal.getClass() == java.lang.Integer.class)
                return valueOf((int) _enumVal);
            else if (_enumVal.getClass() == java.lang.Short.class)
                return valueOf(((java.lang.Short) _enumVal).intValue());
            else if (_enumVal.getClass() == java.lang.Long.class)
                return valueOf(((java.lang.Long) _enumVal).intValue());
            else if (_enumVal.getClass() == java.lang.Byte.class)
                return valueOf(Byte.toUnsignedInt((byte) _enumVal));
            else {
                // For any other type, reflection calls a method named getEnumValue declared on
                // that exact class. If there is no such method, it cannot be invoked, or its
                // result does not unbox to int, the exception is swallowed and null is returned.
                try {
                    return valueOf(
                            (int) (_enumVal.getClass().getDeclaredMethod("getEnumValue").invoke(_enumVal)));
                } catch (Exception e) {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by numeric code, so AlignmentMixed (-2) sorts before TopLeft (0) and Bottom (7)
        // before BottomRight (8).
        if (obj instanceof TextureAlignment) {
            if (getEnumValue() == ((TextureAlignment) obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((TextureAlignment) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            // For null or any other type, a stack trace is printed and 0 is returned, so such
            // objects compare as equal instead of raising an exception to the caller.
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return 0;
        }
    }

}
