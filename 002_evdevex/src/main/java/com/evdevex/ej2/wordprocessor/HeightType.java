/*
 * Enum-like type with two shared constants, Atleast at code 0 and Exactly at code 1, whose labels
 * sit in names at the same positions. Conversions from codes, labels and other objects, toString
 * and ordering all walk values() and pair it with names by index. The constant and its label are
 * spelled Atleast, and valueOf(String) matches exactly, so any other capitalization throws.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * How a table row's height applies. WRowFormatSerializer writes every value but Exactly as
 * "AtLeast".
 */
class HeightType implements Comparable<Object> {
    public static final HeightType Atleast = new HeightType(0);
    public static final HeightType Exactly = new HeightType(1);
    private static final String[] names = { "Atleast", "Exactly" };
    int enumValue;

    private HeightType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static HeightType[] values() {
        return new HeightType[] { Atleast, Exactly };
    }

    public static int[] getValues() {
        return new int[] { 0, 1 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static HeightType valueOf(int value) {
        for (HeightType item : values())
            if (item.enumValue == value)
                return item;
        // A code of 5 yields a fresh instance printing as "5"; two such calls give two distinct
        // objects.
        return new HeightType(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static HeightType valueOf(String value) {
        HeightType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown HeightType name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static HeightType valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof HeightType)
            return (HeightType) value;
        // Numbers go through intValue, so the Long 1 resolves to Exactly.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        HeightType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // Fallback for codes other than 0 and 1.
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Atleast compares below Exactly, giving a negative result; an object of another type
        // fails the cast.
        return Integer.compare(enumValue, ((HeightType) obj).enumValue);
    }
}
