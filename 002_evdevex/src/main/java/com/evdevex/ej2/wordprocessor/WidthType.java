/*
 * Imitates an enum with three fixed instances, plus a lookup that can create extra instances for
 * unknown codes. Constants are matched by enumValue, and names come from the parallel names array.
 * values(), getValues() and names must therefore list the same codes in the same order. equals is
 * not overridden, so two instances created for the same unknown code are distinct objects.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Unit of a preferred width.
 */
class WidthType implements Comparable<Object> {
    public static final WidthType Auto = new WidthType(0);
    public static final WidthType Percent = new WidthType(1);
    public static final WidthType Point = new WidthType(2);
    /**
     * Entry i names the constant at index i of values(); reordering one without the other breaks
     * toString() and valueOf(String).
     */
    private static final String[] names = { "Auto", "Percent", "Point" };
    int enumValue;

    private WidthType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on every call, so a caller that changes it does not affect the constants.
     */
    public static WidthType[] values() {
        return new WidthType[] { Auto, Percent, Point };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static WidthType valueOf(int value) {
        for (WidthType item : values())
            if (item.enumValue == value)
                return item;
        return new WidthType(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static WidthType valueOf(String value) {
        WidthType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown WidthType name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static WidthType valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof WidthType)
            return (WidthType) value;
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // Falls back to reflection. Any failure returns null instead of throwing: a missing
            // method, or a result that is not an Integer.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        WidthType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException when given anything that is not a WidthType.
        return Integer.compare(enumValue, ((WidthType) obj).enumValue);
    }
}
