/*
 * Mimics an enum with a class for footnote and endnote numbering. Five constants carry codes 0 to
 * 4, names gives each its printed form by position, and the valueOf overloads map a code, a name
 * or any object exposing a code back to a constant.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Number format of footnote and endnote references.
 */
class FootEndNoteNumberFormat implements Comparable<Object> {
    public static final FootEndNoteNumberFormat Arabic = new FootEndNoteNumberFormat(0);
    public static final FootEndNoteNumberFormat UpperCaseRoman = new FootEndNoteNumberFormat(1);
    public static final FootEndNoteNumberFormat LowerCaseRoman = new FootEndNoteNumberFormat(2);
    public static final FootEndNoteNumberFormat UpperCaseLetter = new FootEndNoteNumberFormat(3);
    public static final FootEndNoteNumberFormat LowerCaseLetter = new FootEndNoteNumberFormat(4);
    /**
     * Must follow the order of values(), because toString and valueOf(String) match the two arrays
     * by index. It is assigned after the five constants are constructed, so the constructor must
     * not read it.
     */
    private static final String[] names = { "Arabic", "UpperCaseRoman", "LowerCaseRoman", "UpperCaseLetter", "LowerCaseLetter" };
    int enumValue;

    private FootEndNoteNumberFormat(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Each call builds a new array, so a caller that changes it leaves the constants' order
     * intact.
     */
    public static FootEndNoteNumberFormat[] values() {
        return new FootEndNoteNumberFormat[] { Arabic, UpperCaseRoman, LowerCaseRoman, UpperCaseLetter, LowerCaseLetter };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3, 4 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static FootEndNoteNumberFormat valueOf(int value) {
        for (FootEndNoteNumberFormat item : values())
            if (item.enumValue == value)
                return item;
        // No equals override exists, so each unknown code yields a new object that matches nothing
        // by identity.
        return new FootEndNoteNumberFormat(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static FootEndNoteNumberFormat valueOf(String value) {
        FootEndNoteNumberFormat[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        // valueOf("arabic") reaches this throw, since only the exact name "Arabic" matches.
        throw new IllegalArgumentException("Unknown FootEndNoteNumberFormat name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static FootEndNoteNumberFormat valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof FootEndNoteNumberFormat)
            return (FootEndNoteNumberFormat) value;
        // intValue truncates, so Double 3.7 gives UpperCaseLetter.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // The reflective result must unbox as an Integer; a missing method, a failed call or
            // another result type is caught and gives null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        FootEndNoteNumberFormat[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // An unknown code such as 9 prints as "9".
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // A non-FootEndNoteNumberFormat argument throws ClassCastException, and null throws
        // NullPointerException.
        return Integer.compare(enumValue, ((FootEndNoteNumberFormat) obj).enumValue);
    }
}
