/*
 * Two shared constants are the only instances, as the constructor is private; RegexSupport.compile
 * compares the integer from getEnumValue, so only IgnoreCase changes how a pattern compiles.
 */
package com.evdevex.javahelper.system.text.regularExpressions;

/**
 * Class-based enum: options of a regular expression: 0 None, 1 IgnoreCase.
 */
public class RegexOptions {
    private final int enumValue;
    private final String name;

    private RegexOptions(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final RegexOptions None = new RegexOptions(0, "None");
    public static final RegexOptions IgnoreCase = new RegexOptions(1, "IgnoreCase");

    @Override
    public String toString() {
        return name;
    }
}
