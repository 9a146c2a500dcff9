/*
 * Stores a column's width and following space as floats, both zero until set, with no checks on
 * sign or total; each setter returns what it stored.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * One text column of a section: its width and the space after it.
 */
class WColumn {
    private float width;
    private float space;

    float getWidth() throws Exception {
        return width;
    }

    float setWidth(float value) throws Exception {
        width = value;
        return value;
    }

    float getSpace() throws Exception {
        return space;
    }

    float setSpace(float value) throws Exception {
        space = value;
        return value;
    }
}
