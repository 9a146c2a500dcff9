/*
 * Left, Center and Right are shared constants with codes 0, 1 and 2, behaving like an enum; names
 * lists their labels in the same order as values(). toString finds a constant's position by code
 * and reads the label there, and valueOf(String) goes the other way. Every lookup returns one of
 * the shared constants except valueOf(int) for an unknown code, which builds a new instance.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Horizontal alignment of a table.
 */
class TableAlignment implements Comparable<Object> {
    public static final TableAlignment Left = new TableAlignment(0);
    public static final TableAlignment Center = new TableAlignment(1);
    public static final TableAlignment Right = new TableAlignment(2);
    private static final String[] names = { "Left", "Center", "Right" };
    int enumValue;

    private TableAlignment(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * A new array per call, so a caller's changes to it do not affect the constants.
     */
    public static TableAlignment[] values() {
        return new TableAlignment[] { Left, Center, Right };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static TableAlignment valueOf(int value) {
        for (TableAlignment item : values())
            if (item.enumValue == value)
                return item;
        return new TableAlignment(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static TableAlignment valueOf(String value) {
        TableAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown TableAlignment name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static TableAlignment valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof TableAlignment)
            return (TableAlignment) value;
        // A Number goes through intValue, so the Integer 1 returns Center.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // Reflective getEnumValue() lookup; if the call or the unboxing cast fails, the result
            // is null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        TableAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // So valueOf(4).toString() returns "4".
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Left < Center < Right; the cast throws ClassCastException for other types.
        return Integer.compare(enumValue, ((TableAlignment) obj).enumValue);
    }
}
