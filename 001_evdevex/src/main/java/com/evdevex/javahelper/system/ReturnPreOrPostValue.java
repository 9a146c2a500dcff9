/*
 * The private constructor leaves PRE and POST as the only instances, so RefSupport's == test
 * against PRE is exact.
 */
package com.evdevex.javahelper.system;

/**
 * Class-based enum: which value setValue returns, 0 PRE the new one, 1 POST the old one.
 */
public class ReturnPreOrPostValue {
    private final int enumValue;

    private ReturnPreOrPostValue(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final ReturnPreOrPostValue PRE = new ReturnPreOrPostValue(0);
    public static final ReturnPreOrPostValue POST = new ReturnPreOrPostValue(1);
}
