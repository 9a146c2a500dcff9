/*
 * Three shared constants are the only instances, as the constructor is private; none has the value
 * 2, and each pairs the integer from getEnumValue with the name toString returns.
 */
package com.evdevex.javahelper.system.io;

/**
 * Class-based enum: what other openers of a file may do: 0 None, 1 Read, 3 ReadWrite.
 */
public class FileShare {
    private final int enumValue;
    private final String name;

    private FileShare(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final FileShare None = new FileShare(0, "None");
    public static final FileShare Read = new FileShare(1, "Read");
    public static final FileShare ReadWrite = new FileShare(3, "ReadWrite");

    @Override
    public String toString() {
        return name;
    }
}
