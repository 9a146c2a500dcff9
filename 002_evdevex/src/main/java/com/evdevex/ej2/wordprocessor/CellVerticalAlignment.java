/*
 * Mimics an enum with a class: three constants hold codes 0 to 2, names holds their printed names
 * at the same positions, and the valueOf overloads map a code, a name or any object carrying a
 * code back to a constant.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Vertical alignment of a table cell's content. The codes follow DocIO's VerticalAlignment
 * (Top, Middle, Bottom), as DocxImporting indexes values() by that code.
 */
class CellVerticalAlignment implements Comparable<Object> {
    public static final CellVerticalAlignment Top = new CellVerticalAlignment(0);
    public static final CellVerticalAlignment Center = new CellVerticalAlignment(1);
    public static final CellVerticalAlignment Bottom = new CellVerticalAlignment(2);
    /**
     * The order must match values(), because toString and valueOf(String) look names up by index.
     * The array is set after the constants are built, so the constructor must not use it.
     */
    private static final String[] names = { "Top", "Center", "Bottom" };
    int enumValue;

    private CellVerticalAlignment(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call; callers may change it without affecting the constants.
     */
    public static CellVerticalAlignment[] values() {
        return new CellVerticalAlignment[] { Top, Center, Bottom };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static CellVerticalAlignment valueOf(int value) {
        for (CellVerticalAlignment item : values())
            if (item.enumValue == value)
                return item;
        // Identity is the only equality, since equals is not overridden, so valueOf(5) ==
        // valueOf(5) is false.
        return new CellVerticalAlignment(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static CellVerticalAlignment valueOf(String value) {
        CellVerticalAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        // valueOf("Middle") ends here, since only Top, Center and Bottom are listed.
        throw new IllegalArgumentException("Unknown CellVerticalAlignment name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static CellVerticalAlignment valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof CellVerticalAlignment)
            return (CellVerticalAlignment) value;
        // intValue truncates, so Double 2.5 gives Bottom.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // The reflective call returns Object; the cast unboxes an Integer. Anything else, or a
            // missing method, is caught and gives null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        CellVerticalAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // A non-CellVerticalAlignment argument throws ClassCastException.
        return Integer.compare(enumValue, ((CellVerticalAlignment) obj).enumValue);
    }
}
