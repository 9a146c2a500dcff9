/*
 * Mimics an enum with a class for the character that follows a list number. Three constants carry
 * codes 0 to 2, names supplies their printed forms by position, and the valueOf overloads convert
 * a code, a name or any object with a code back to a constant.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Character written after a list level's number.
 */
class FollowCharacterType implements Comparable<Object> {
    public static final FollowCharacterType Tab = new FollowCharacterType(0);
    public static final FollowCharacterType Space = new FollowCharacterType(1);
    public static final FollowCharacterType None = new FollowCharacterType(2);
    /**
     * Kept in the same order as values(); toString and valueOf(String) pair the two arrays by
     * index. Because it is assigned after the constants, the constructor must not touch it.
     */
    private static final String[] names = { "Tab", "Space", "None" };
    int enumValue;

    private FollowCharacterType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * A new array each call, so edits by a caller never reach the constants.
     */
    public static FollowCharacterType[] values() {
        return new FollowCharacterType[] { Tab, Space, None };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static FollowCharacterType valueOf(int value) {
        for (FollowCharacterType item : values())
            if (item.enumValue == value)
                return item;
        // equals is not overridden, so an unknown code yields a fresh object, distinct even from
        // another valueOf of the same code.
        return new FollowCharacterType(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static FollowCharacterType valueOf(String value) {
        FollowCharacterType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown FollowCharacterType name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static FollowCharacterType valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof FollowCharacterType)
            return (FollowCharacterType) value;
        // intValue also truncates wider types; Long 2 gives None.
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // The invoked result is cast to Integer and unboxed. A missing method, an exception in
            // the call or a non-Integer result is caught and yields null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        FollowCharacterType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // A non-FollowCharacterType argument throws ClassCastException.
        return Integer.compare(enumValue, ((FollowCharacterType) obj).enumValue);
    }
}
