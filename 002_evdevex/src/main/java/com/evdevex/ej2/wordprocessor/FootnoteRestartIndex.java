/*
 * Behaves like an enum: three shared constants carry codes 0 to 2, and the private names array
 * lists their labels in the same order as values(). toString and valueOf(String) pair the two
 * arrays by index, so a new constant must go into values(), names and getValues() at the same
 * position. Since equals is not overridden, instances compare by identity, so only the shared
 * constants handed out by the lookups are equal to each other.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * When footnote and endnote numbering restarts.
 */
class FootnoteRestartIndex implements Comparable<Object> {
    public static final FootnoteRestartIndex DoNotRestart = new FootnoteRestartIndex(0);
    public static final FootnoteRestartIndex RestartForEachSection = new FootnoteRestartIndex(1);
    public static final FootnoteRestartIndex RestartForEachPage = new FootnoteRestartIndex(2);
    private static final String[] names = { "DoNotRestart", "RestartForEachSection", "RestartForEachPage" };
    int enumValue;

    private FootnoteRestartIndex(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on every call, so changing its slots does not affect the constants or
     * later calls.
     */
    public static FootnoteRestartIndex[] values() {
        return new FootnoteRestartIndex[] { DoNotRestart, RestartForEachSection, RestartForEachPage };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static FootnoteRestartIndex valueOf(int value) {
        for (FootnoteRestartIndex item : values())
            if (item.enumValue == value)
                return item;
        return new FootnoteRestartIndex(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static FootnoteRestartIndex valueOf(String value) {
        FootnoteRestartIndex[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown FootnoteRestartIndex name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static FootnoteRestartIndex valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof FootnoteRestartIndex)
            return (FootnoteRestartIndex) value;
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // An object whose public getEnumValue() returns 2 maps to RestartForEachPage; a
            // missing method, or a result that is not an Integer, ends in the catch and gives
            // null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        FootnoteRestartIndex[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // Only reached by instances made for unknown codes, so valueOf(9) prints as "9".
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        return Integer.compare(enumValue, ((FootnoteRestartIndex) obj).enumValue);
    }
}
