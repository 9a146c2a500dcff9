/*
 * Three shared constants are the only instances, since the constructor is private, so they can be
 * compared by identity or by the integer getEnumValue returns; toString gives the name stored with
 * each.
 */
package com.evdevex.javahelper.system.io;

/**
 * Class-based enum: what a file is opened for: 1 Read, 2 Write, 3 ReadWrite.
 */
public class FileAccess {
    private final int enumValue;
    private final String name;

    private FileAccess(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final FileAccess Read = new FileAccess(1, "Read");
    public static final FileAccess Write = new FileAccess(2, "Write");
    public static final FileAccess ReadWrite = new FileAccess(3, "ReadWrite");

    @Override
    public String toString() {
        return name;
    }
}
