/*
 * Holds a script code as an object. Only code 0 has a shared instance, so two values with the same
 * other code are different objects; compare them with getEnumValue.
 */
package com.evdevex.javahelper.evdevex.office;

/**
 * Class-based enum: the script that a run of text is written in; 0 English (Latin script) is the
 * default.
 */
public class FontScriptType {
    private final int enumValue;

    private FontScriptType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final FontScriptType English = new FontScriptType(0);

    /**
     * The constant of that value; other values give a new instance of their own.
     */
    public static FontScriptType valueOf(int value) {
        return value == English.enumValue ? English : new FontScriptType(value);
    }
}
