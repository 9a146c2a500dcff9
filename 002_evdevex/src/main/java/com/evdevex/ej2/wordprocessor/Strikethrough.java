/*
 * Three shared constants, None (0), SingleStrike (1) and DoubleStrike (2), act as enum members,
 * with their labels in names at matching positions. toString and valueOf(String) pair names with
 * values() by index, while valueOf(int) and valueOf(Object) scan values() by code. Instances use
 * reference equality, so only the shared constants compare equal.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Strikethrough of text, written to SFDT by name.
 */
class Strikethrough implements Comparable<Object> {
    public static final Strikethrough None = new Strikethrough(0);
    public static final Strikethrough SingleStrike = new Strikethrough(1);
    public static final Strikethrough DoubleStrike = new Strikethrough(2);
    private static final String[] names = { "None", "SingleStrike", "DoubleStrike" };
    int enumValue;

    private Strikethrough(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static Strikethrough[] values() {
        return new Strikethrough[] { None, SingleStrike, DoubleStrike };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static Strikethrough valueOf(int value) {
        for (Strikethrough item : values())
            if (item.enumValue == value)
                return item;
        // A code such as 3 yields a new instance, not None; code 0 is the one that gives None.
        return new Strikethrough(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static Strikethrough valueOf(String value) {
        Strikethrough[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        // Case matters: "singlestrike" throws, "SingleStrike" returns code 1.
        throw new IllegalArgumentException("Unknown Strikethrough name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static Strikethrough valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof Strikethrough)
            return (Strikethrough) value;
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // Used for objects of other types that expose getEnumValue(); a lookup or cast failure
            // is caught and yields null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        Strikethrough[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // None sorts first; comparing with a non-Strikethrough fails the cast.
        return Integer.compare(enumValue, ((Strikethrough) obj).enumValue);
    }
}
