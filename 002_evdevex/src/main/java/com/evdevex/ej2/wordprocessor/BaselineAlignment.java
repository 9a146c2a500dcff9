/*
 * Mimics an enum with a class: three shared constants carry integer codes, and names gives the
 * printed name for each position in values(). The valueOf overloads turn codes, names or arbitrary
 * objects back into a constant, and toString goes the other way.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Vertical position of text relative to the baseline, written to SFDT by name.
 */
class BaselineAlignment implements Comparable<Object> {
    public static final BaselineAlignment Normal = new BaselineAlignment(0);
    public static final BaselineAlignment Superscript = new BaselineAlignment(1);
    public static final BaselineAlignment Subscript = new BaselineAlignment(2);
    /**
     * Must list the names in the same order as values(), because toString and valueOf(String) pair
     * them by index. It is initialised after the constants, so the constructor must not read it.
     */
    private static final String[] names = { "Normal", "Superscript", "Subscript" };
    int enumValue;

    private BaselineAlignment(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a fresh array on each call, so callers cannot alter the shared order.
     */
    public static BaselineAlignment[] values() {
        return new BaselineAlignment[] { Normal, Superscript, Subscript };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static BaselineAlignment valueOf(int value) {
        for (BaselineAlignment item : values())
            if (item.enumValue == value)
                return item;
        // There is no equals override, so valueOf(7) returns a different object on each call, and
        // two such results compare unequal.
        return new BaselineAlignment(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static BaselineAlignment valueOf(String value) {
        BaselineAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown BaselineAlignment name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static BaselineAlignment valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof BaselineAlignment)
            return (BaselineAlignment) value;
        // Any Number is truncated by intValue, so 1.9 gives Superscript.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // A missing method, a failed call or a result that is not an Integer all land in the
            // catch and give null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        BaselineAlignment[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException for an object of another type and NullPointerException for
        // null.
        return Integer.compare(enumValue, ((BaselineAlignment) obj).enumValue);
    }
}
