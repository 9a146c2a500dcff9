/*
 * Twenty-seven shared constants with codes 0 to 26 act as enum members; names and values() list
 * them in code order, so a code is also the index of its label. Conversions from codes, labels and
 * foreign objects all resolve against values(), and toString maps a code back to its label by the
 * same index. Instances are compared by identity, so only the constants returned by the lookups
 * are equal to the fields here.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Border line styles, written to SFDT by name.
 */
class LineStyle implements Comparable<Object> {
    /**
     * Single has code 0 and None code 1, so a zero code resolves to Single, not None.
     */
    public static final LineStyle Single = new LineStyle(0);
    public static final LineStyle None = new LineStyle(1);
    public static final LineStyle Dot = new LineStyle(2);
    public static final LineStyle DashSmallGap = new LineStyle(3);
    public static final LineStyle DashLargeGap = new LineStyle(4);
    public static final LineStyle DashDot = new LineStyle(5);
    public static final LineStyle DashDotDot = new LineStyle(6);
    public static final LineStyle Double = new LineStyle(7);
    public static final LineStyle Triple = new LineStyle(8);
    public static final LineStyle ThinThickSmallGap = new LineStyle(9);
    public static final LineStyle ThickThinSmallGap = new LineStyle(10);
    public static final LineStyle ThinThickThinSmallGap = new LineStyle(11);
    public static final LineStyle ThinThickMediumGap = new LineStyle(12);
    public static final LineStyle ThickThinMediumGap = new LineStyle(13);
    public static final LineStyle ThinThickThinMediumGap = new LineStyle(14);
    public static final LineStyle ThinThickLargeGap = new LineStyle(15);
    public static final LineStyle ThickThinLargeGap = new LineStyle(16);
    public static final LineStyle ThinThickThinLargeGap = new LineStyle(17);
    public static final LineStyle SingleWavy = new LineStyle(18);
    public static final LineStyle DoubleWavy = new LineStyle(19);
    public static final LineStyle DashDotStroked = new LineStyle(20);
    public static final LineStyle Emboss3D = new LineStyle(21);
    public static final LineStyle Engrave3D = new LineStyle(22);
    public static final LineStyle Outset = new LineStyle(23);
    public static final LineStyle Inset = new LineStyle(24);
    public static final LineStyle Thick = new LineStyle(25);
    public static final LineStyle Cleared = new LineStyle(26);
    /**
     * Must stay index-aligned with values(): index 21 is "Emboss3D", the label of the constant
     * with code 21.
     */
    private static final String[] names = { "Single", "None", "Dot", "DashSmallGap", "DashLargeGap", "DashDot", "DashDotDot", "Double", "Triple", "ThinThickSmallGap", "ThickThinSmallGap", "ThinThickThinSmallGap", "ThinThickMediumGap", "ThickThinMediumGap", "ThinThickThinMediumGap", "ThinThickLargeGap", "ThickThinLargeGap", "ThinThickThinLargeGap", "SingleWavy", "DoubleWavy", "DashDotStroked", "Emboss3D", "Engrave3D", "Outset", "Inset", "Thick", "Cleared" };
    int enumValue;

    private LineStyle(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static LineStyle[] values() {
        // Allocates a new 27-element array per call; the lookup methods call it each time rather
        // than keeping one.
        return new LineStyle[] { Single, None, Dot, DashSmallGap, DashLargeGap, DashDot, DashDotDot, Double, Triple, ThinThickSmallGap, ThickThinSmallGap, ThinThickThinSmallGap, ThinThickMediumGap, ThickThinMediumGap, ThinThickThinMediumGap, ThinThickLargeGap, ThickThinLargeGap, ThinThickThinLargeGap, SingleWavy, DoubleWavy, DashDotStroked, Emboss3D, Engrave3D, Outset, Inset, Thick, Cleared };
    }

    public static int[] getValues() {
        // Codes in the same order as values(); adding a style means extending all three lists
        // together.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static LineStyle valueOf(int value) {
        for (LineStyle item : values())
            if (item.enumValue == value)
                return item;
        // Codes past 26, or negative ones, produce a fresh instance each call, so valueOf(30) ==
        // valueOf(30) is false.
        return new LineStyle(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static LineStyle valueOf(String value) {
        // Iterates by index over values() but compares against names; valueOf("Double") returns
        // the constant with code 7.
        LineStyle[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown LineStyle name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static LineStyle valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof LineStyle)
            return (LineStyle) value;
        // A Number such as the Short 25 goes through intValue and returns Thick.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // The (int) cast unboxes an Integer result; any failure in finding, calling or casting
            // returns null instead of propagating.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        LineStyle[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Orders Single (0) before None (1) and Cleared (26) last; a non-LineStyle argument throws
        // ClassCastException.
        return Integer.compare(enumValue, ((LineStyle) obj).enumValue);
    }
}
