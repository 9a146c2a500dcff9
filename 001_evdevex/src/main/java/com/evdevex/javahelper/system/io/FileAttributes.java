/*
 * Two shared constants are the only instances, as the constructor is private; each pairs the
 * integer from getEnumValue with the name that toString returns.
 */
package com.evdevex.javahelper.system.io;

/**
 * Class-based enum: attributes of a file or archive item: 32 Archive, 128 Normal.
 */
public class FileAttributes {
    private final int enumValue;
    private final String name;

    private FileAttributes(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final FileAttributes Archive = new FileAttributes(32, "Archive");
    public static final FileAttributes Normal = new FileAttributes(128, "Normal");

    @Override
    public String toString() {
        return name;
    }
}
