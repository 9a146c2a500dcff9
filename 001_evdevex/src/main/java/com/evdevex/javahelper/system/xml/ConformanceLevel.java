/*
 * An integer kept behind a private constructor and read back through getEnumValue; no constants
 * are declared here.
 */
package com.evdevex.javahelper.system.xml;

/**
 * Class-based enum of the reader settings; the settings only hand it out.
 */
public class ConformanceLevel {
    private final int enumValue;

    private ConformanceLevel(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }
}
