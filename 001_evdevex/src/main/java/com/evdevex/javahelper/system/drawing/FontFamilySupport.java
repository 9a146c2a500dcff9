/*
 * Holds a font family's name, set once and returned unchanged by getName.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * A family of fonts, known by its name.
 */
public class FontFamilySupport {
    private final String name;

    public FontFamilySupport(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
