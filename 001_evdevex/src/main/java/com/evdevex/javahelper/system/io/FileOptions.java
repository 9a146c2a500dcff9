/*
 * An integer kept behind a private constructor and read back through getEnumValue; no constants
 * are declared here.
 */
package com.evdevex.javahelper.system.io;

/**
 * Class-based enum: advanced options for opening a file; the callers only pass them on.
 */
public class FileOptions {
    private final int enumValue;

    private FileOptions(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }
}
