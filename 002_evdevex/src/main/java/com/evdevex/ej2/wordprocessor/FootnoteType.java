/*
 * Two shared constants, Footnote with code 0 and Endnote with code 1, play the role of enum
 * members, and names holds their labels at matching positions so the index lookups in toString and
 * valueOf(String) line up. Lookups by code, label or foreign object all go through values().
 * Instances are compared by reference, since equals is inherited from Object.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Whether a note is a footnote or an endnote.
 */
class FootnoteType implements Comparable<Object> {
    public static final FootnoteType Footnote = new FootnoteType(0);
    public static final FootnoteType Endnote = new FootnoteType(1);
    private static final String[] names = { "Footnote", "Endnote" };
    int enumValue;

    private FootnoteType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static FootnoteType[] values() {
        return new FootnoteType[] { Footnote, Endnote };
    }

    public static int[] getValues() {
        return new int[] { 0, 1 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static FootnoteType valueOf(int value) {
        // Linear scan of the two constants; valueOf(1) returns the shared Endnote instance itself,
        // so identity checks work for known codes.
        for (FootnoteType item : values())
            if (item.enumValue == value)
                return item;
        return new FootnoteType(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static FootnoteType valueOf(String value) {
        FootnoteType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown FootnoteType name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static FootnoteType valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof FootnoteType)
            return (FootnoteType) value;
        // Any Number is truncated by intValue, so 1.9 maps to Endnote.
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
        FootnoteType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Casts its argument, so an object of another class throws ClassCastException; Footnote
        // sorts before Endnote.
        return Integer.compare(enumValue, ((FootnoteType) obj).enumValue);
    }
}
