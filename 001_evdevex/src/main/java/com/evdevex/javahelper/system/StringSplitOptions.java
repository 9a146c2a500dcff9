/*
 * The private constructor leaves None and RemoveEmptyEntries as the only instances, so == can
 * compare them. getEnumValue gives 0 or 1 where a number is needed.
 */
package com.evdevex.javahelper.system;

/**
 * Class-based enum: 0 None keeps empty parts of a split, 1 RemoveEmptyEntries drops them.
 */
public class StringSplitOptions {
    private final int enumValue;

    private StringSplitOptions(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final StringSplitOptions None = new StringSplitOptions(0);
    public static final StringSplitOptions RemoveEmptyEntries = new StringSplitOptions(1);
}
