/*
 * A mutable float width and height; the setters change it in place and clone makes a separate
 * copy.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * A width and height in floats; the empty size is 0 by 0.
 */
public class SizeFSupport {
    private float width;
    private float height;

    /**
     * Leaves both fields at Java's default 0, which is the empty size.
     */
    public SizeFSupport() {
    }

    public SizeFSupport(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    /**
     * A new object, so setWidth or setHeight on the copy leaves this one as it was.
     */
    @Override
    public SizeFSupport clone() {
        return new SizeFSupport(width, height);
    }
}
