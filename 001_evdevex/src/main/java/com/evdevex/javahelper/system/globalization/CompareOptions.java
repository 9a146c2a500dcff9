/*
 * Class-based enum of string comparison options, with only NONE defined; getEnumValue gives a
 * constant's number.
 */
package com.evdevex.javahelper.system.globalization;

/**
 * Class-based enum: how strings are compared; 0 NONE is the plain comparison.
 */
public class CompareOptions {
    private final int enumValue;

    private CompareOptions(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * The private constructor keeps out other instances, so == identifies this constant.
     */
    public static final CompareOptions NONE = new CompareOptions(0);
}
