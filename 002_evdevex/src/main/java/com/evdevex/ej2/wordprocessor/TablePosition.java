/*
 * Holds the placement of a floating table as plain fields, with no checks and no derived values:
 * an overlap flag, four distances to the surrounding text, and for each axis an origin string, an
 * alignment string and a numeric position. Each setter stores its argument as given and returns
 * it, so a caller can assign and reuse the value in one expression. Unset floats read 0, the flag
 * reads false and the strings read null.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Where a floating table stands: its origins, alignments and positions, and the distances kept
 * from the text around it.
 */
class TablePosition {
    /**
     * False until setAllowOverlap is called.
     */
    private boolean allowOverlap;
    /**
     * The four distances are independent of each other; nothing keeps them equal or non-negative,
     * and a negative value is stored as given.
     */
    private float distanceTop;
    private float distanceRight;
    private float distanceLeft;
    private float distanceBottom;
    /**
     * Origin and alignment strings are stored verbatim, with no check against any set of names;
     * null means not set.
     */
    private String verticalOrigin;
    private String verticalAlignment;
    /**
     * Kept alongside the alignment; this class stores both and does not decide which one places
     * the table.
     */
    private float verticalPosition;
    private String horizontalOrigin;
    private String horizontalAlignment;
    private float horizontalPosition;

    /**
     * Every accessor declares Exception although none of these bodies throws, so callers must
     * still catch or declare it.
     */
    boolean getAllowOverlap() throws Exception {
        return allowOverlap;
    }

    boolean setAllowOverlap(boolean value) throws Exception {
        allowOverlap = value;
        return value;
    }

    float getDistanceTop() throws Exception {
        return distanceTop;
    }

    float setDistanceTop(float value) throws Exception {
        distanceTop = value;
        return value;
    }

    float getDistanceRight() throws Exception {
        return distanceRight;
    }

    float setDistanceRight(float value) throws Exception {
        distanceRight = value;
        return value;
    }

    float getDistanceLeft() throws Exception {
        return distanceLeft;
    }

    float setDistanceLeft(float value) throws Exception {
        distanceLeft = value;
        return value;
    }

    float getDistanceBottom() throws Exception {
        return distanceBottom;
    }

    float setDistanceBottom(float value) throws Exception {
        distanceBottom = value;
        return value;
    }

    String getVerticalOrigin() throws Exception {
        return verticalOrigin;
    }

    String setVerticalOrigin(String value) throws Exception {
        verticalOrigin = value;
        return value;
    }

    String getVerticalAlignment() throws Exception {
        return verticalAlignment;
    }

    String setVerticalAlignment(String value) throws Exception {
        verticalAlignment = value;
        return value;
    }

    float getVerticalPosition() throws Exception {
        return verticalPosition;
    }

    float setVerticalPosition(float value) throws Exception {
        verticalPosition = value;
        return value;
    }

    String getHorizontalOrigin() throws Exception {
        return horizontalOrigin;
    }

    String setHorizontalOrigin(String value) throws Exception {
        horizontalOrigin = value;
        return value;
    }

    String getHorizontalAlignment() throws Exception {
        return horizontalAlignment;
    }

    String setHorizontalAlignment(String value) throws Exception {
        horizontalAlignment = value;
        return value;
    }

    float getHorizontalPosition() throws Exception {
        return horizontalPosition;
    }

    float setHorizontalPosition(float value) throws Exception {
        horizontalPosition = value;
        return value;
    }
}
