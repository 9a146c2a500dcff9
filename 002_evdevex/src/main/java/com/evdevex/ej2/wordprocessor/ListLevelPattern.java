/*
 * Thirteen shared constants act as enum members, but their codes are not contiguous: 0 to 7, then
 * 20, 22, 23, 58 and 255. names is aligned with values() by position, not by code, so toString and
 * valueOf(String) find the position of the matching constant before reading a label. Besides the
 * usual conversions from codes, labels and foreign objects, an extra overload maps DocIO's
 * ListPatternType by label.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Numbering pattern of a list level. The codes are those of DocIO's ListPatternType.
 */
class ListLevelPattern implements Comparable<Object> {
    public static final ListLevelPattern Arabic = new ListLevelPattern(0);
    public static final ListLevelPattern UpRoman = new ListLevelPattern(1);
    public static final ListLevelPattern LowRoman = new ListLevelPattern(2);
    public static final ListLevelPattern UpLetter = new ListLevelPattern(3);
    public static final ListLevelPattern LowLetter = new ListLevelPattern(4);
    public static final ListLevelPattern Ordinal = new ListLevelPattern(5);
    public static final ListLevelPattern Number = new ListLevelPattern(6);
    public static final ListLevelPattern OrdinalText = new ListLevelPattern(7);
    public static final ListLevelPattern FarEast = new ListLevelPattern(20);
    public static final ListLevelPattern LeadingZero = new ListLevelPattern(22);
    public static final ListLevelPattern Bullet = new ListLevelPattern(23);
    public static final ListLevelPattern Special = new ListLevelPattern(58);
    public static final ListLevelPattern None = new ListLevelPattern(255);
    /**
     * Position 8 holds "FarEast" although its code is 20, so indexing this array by code fails
     * past position 7.
     */
    private static final String[] names = { "Arabic", "UpRoman", "LowRoman", "UpLetter", "LowLetter", "Ordinal", "Number", "OrdinalText", "FarEast", "LeadingZero", "Bullet", "Special", "None" };
    int enumValue;

    private ListLevelPattern(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static ListLevelPattern[] values() {
        return new ListLevelPattern[] { Arabic, UpRoman, LowRoman, UpLetter, LowLetter, Ordinal, Number, OrdinalText, FarEast, LeadingZero, Bullet, Special, None };
    }

    public static int[] getValues() {
        // Codes in values() order, gaps included; a code inside a gap, such as 10, is not a
        // constant.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 20, 22, 23, 58, 255 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static ListLevelPattern valueOf(int value) {
        for (ListLevelPattern item : values())
            if (item.enumValue == value)
                return item;
        // valueOf(10), or any other gap code, returns a new unnamed instance whose toString is
        // "10".
        return new ListLevelPattern(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static ListLevelPattern valueOf(String value) {
        ListLevelPattern[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown ListLevelPattern name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static ListLevelPattern valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof ListLevelPattern)
            return (ListLevelPattern) value;
        // A Number is reduced by intValue, so the Long 255 resolves to None.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts DocIO's pattern type by name; a pattern with no counterpart here gives None.
     */
    public static ListLevelPattern valueOf(com.evdevex.docio.ListPatternType value) {
        // Matches the DocIO value's toString text against names; a null argument throws
        // NullPointerException on this call.
        String text = value.toString();
        for (int i = 0; i < names.length; i++)
            if (names[i].equals(text))
                return values()[i];
        // Unlike valueOf(String), an unmatched label does not throw.
        return None;
    }

    @Override
    public String toString() {
        ListLevelPattern[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // Reached for gap codes, so an instance with code 10 prints as "10".
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Orders by the raw code, so Bullet (23) sorts before Special (58) and None (255) sorts
        // last.
        return Integer.compare(enumValue, ((ListLevelPattern) obj).enumValue);
    }
}
