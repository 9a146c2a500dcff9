/*
 * Sixteen shared constants with codes 0 to 15 act as enum members, NoColor at 0 through Black at
 * 15. The names array lists their labels in code order, and values() lists the constants in that
 * same order, so here a constant's code equals its index in both. toString and valueOf(String)
 * rely on that pairing, while conversions from codes and foreign objects funnel into valueOf(int).
 * Equality is by reference, because equals is not overridden.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Text highlight colors, written to SFDT by name.
 */
class HighlightColor implements Comparable<Object> {
    public static final HighlightColor NoColor = new HighlightColor(0);
    public static final HighlightColor Yellow = new HighlightColor(1);
    public static final HighlightColor BrightGreen = new HighlightColor(2);
    public static final HighlightColor Turquoise = new HighlightColor(3);
    public static final HighlightColor Pink = new HighlightColor(4);
    public static final HighlightColor Blue = new HighlightColor(5);
    public static final HighlightColor Red = new HighlightColor(6);
    public static final HighlightColor DarkBlue = new HighlightColor(7);
    public static final HighlightColor Teal = new HighlightColor(8);
    public static final HighlightColor Green = new HighlightColor(9);
    public static final HighlightColor Violet = new HighlightColor(10);
    public static final HighlightColor DarkRed = new HighlightColor(11);
    public static final HighlightColor DarkYellow = new HighlightColor(12);
    public static final HighlightColor Gray50 = new HighlightColor(13);
    public static final HighlightColor Gray25 = new HighlightColor(14);
    public static final HighlightColor Black = new HighlightColor(15);
    /**
     * Kept in the same order as values(); index 13 holds "Gray50", the label of the constant with
     * code 13.
     */
    private static final String[] names = { "NoColor", "Yellow", "BrightGreen", "Turquoise", "Pink", "Blue", "Red", "DarkBlue", "Teal", "Green", "Violet", "DarkRed", "DarkYellow", "Gray50", "Gray25", "Black" };
    int enumValue;

    private HighlightColor(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static HighlightColor[] values() {
        return new HighlightColor[] { NoColor, Yellow, BrightGreen, Turquoise, Pink, Blue, Red, DarkBlue, Teal, Green, Violet, DarkRed, DarkYellow, Gray50, Gray25, Black };
    }

    /**
     * Returns a fresh array of the codes on each call; it must stay in step with the constants
     * above.
     */
    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static HighlightColor valueOf(int value) {
        // Scans all sixteen constants in order; a code of 16 or -1 matches none and falls through
        // to a new instance.
        for (HighlightColor item : values())
            if (item.enumValue == value)
                return item;
        return new HighlightColor(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static HighlightColor valueOf(String value) {
        HighlightColor[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown HighlightColor name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static HighlightColor valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof HighlightColor)
            return (HighlightColor) value;
        // Boxed numbers are narrowed with intValue, so the Double 6.0 returns Red.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // Objects of another type resolve through their getEnumValue method; an exception from
            // the lookup, the invocation or the unboxing cast is swallowed and yields null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        HighlightColor[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Sorting by code lists NoColor first and Black last; the cast rejects other types with
        // ClassCastException.
        return Integer.compare(enumValue, ((HighlightColor) obj).enumValue);
    }
}
