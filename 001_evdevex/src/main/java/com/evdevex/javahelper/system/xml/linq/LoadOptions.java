/*
 * Defines a fixed set of load options as instances of a class, each carrying an integer code and a
 * printable name.
 */
package com.evdevex.javahelper.system.xml.linq;

/**
 * Class-based enum: how a document is loaded; 0 None keeps no white space, line information or base URI.
 */
public class LoadOptions {
    private final int enumValue;
    private final String name;

    /**
     * Private, so None is the only instance there can be, and options can be compared by identity.
     */
    private LoadOptions(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static final LoadOptions None = new LoadOptions(0, "None");

    @Override
    public String toString() {
        return name;
    }
}
