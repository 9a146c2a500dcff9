/*
 * Two shared constants are the only instances, as the constructor is private, so compare them by
 * identity or by getEnumValue; toString returns the stored name.
 */
package com.evdevex.javahelper.system.xml;

/**
 * Class-based enum: how a reader validates: 0 None, 4 Schema (XML Schema).
 */
public class ValidationType {
    private final int enumValue;
    private final String name;

    private ValidationType(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final ValidationType None = new ValidationType(0, "None");
    public static final ValidationType Schema = new ValidationType(4, "Schema");

    @Override
    public String toString() {
        return name;
    }
}
