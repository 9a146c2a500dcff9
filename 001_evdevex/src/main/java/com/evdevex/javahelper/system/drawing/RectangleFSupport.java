/*
 * An immutable float rectangle: location and size are fixed by the constructor, stored as given,
 * negative width or height included, and only read back through the getters.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * A rectangle with float location and size.
 */
public class RectangleFSupport {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public RectangleFSupport(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
