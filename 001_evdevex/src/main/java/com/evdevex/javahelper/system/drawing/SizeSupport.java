/*
 * An int width and height fixed at construction, with no setters.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * A width and height in whole units.
 */
public class SizeSupport {
    private int width;
    private int height;

    public SizeSupport(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A new instance with the same width and height; since neither can change, the copy behaves
     * exactly like the original.
     */
    @Override
    public SizeSupport clone() {
        return new SizeSupport(width, height);
    }
}
