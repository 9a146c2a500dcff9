/*
 * A float x, y pair; clone builds a new point with the same coordinates without calling
 * Object.clone, so no Cloneable is needed.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * A point with float coordinates.
 */
public class PointFSupport {
    private float x;
    private float y;

    public PointFSupport(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public PointFSupport clone() {
        return new PointFSupport(x, y);
    }
}
