/*
 * Five shared constants are the only instances, as the constructor is private; each pairs the
 * integer from getEnumValue with the name toString returns.
 */
package com.evdevex.javahelper.system.io;

/**
 * Class-based enum: how a file is opened: 1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate, 6 Append.
 */
public class FileMode {
    private final int enumValue;
    private final String name;

    private FileMode(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final FileMode CreateNew = new FileMode(1, "CreateNew");
    public static final FileMode Create = new FileMode(2, "Create");
    public static final FileMode Open = new FileMode(3, "Open");
    public static final FileMode OpenOrCreate = new FileMode(4, "OpenOrCreate");
    /**
     * Append is 6 and nothing takes 5, so code that walks the values by number must not assume
     * they run without gaps.
     */
    public static final FileMode Append = new FileMode(6, "Append");

    @Override
    public String toString() {
        return name;
    }
}
