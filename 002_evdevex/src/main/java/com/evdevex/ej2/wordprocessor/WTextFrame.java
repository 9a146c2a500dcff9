/*
 * Describes the text area of a shape. It has a vertical alignment kept as a string, four inner
 * margins that start at 0, and a list of blocks. The list is created with the frame and returned
 * by reference, so callers add blocks to it directly.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The text inside a shape: its vertical alignment, internal margins and blocks.
 */
class WTextFrame {
    private String textVerticalAlignment;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    /**
     * getTextBody() hands out this live list, not a copy; anything added or removed through it
     * changes the frame.
     */
    private List<WBlock> textBody = new ArrayList<WBlock>();

    String getTextVerticalAlignment() throws Exception {
        return textVerticalAlignment;
    }

    String setTextVerticalAlignment(String value) throws Exception {
        textVerticalAlignment = value;
        return value;
    }

    float getLeftMargin() throws Exception {
        return leftMargin;
    }

    float setLeftMargin(float value) throws Exception {
        leftMargin = value;
        return value;
    }

    float getRightMargin() throws Exception {
        return rightMargin;
    }

    float setRightMargin(float value) throws Exception {
        rightMargin = value;
        return value;
    }

    float getTopMargin() throws Exception {
        return topMargin;
    }

    float setTopMargin(float value) throws Exception {
        topMargin = value;
        return value;
    }

    float getBottomMargin() throws Exception {
        return bottomMargin;
    }

    float setBottomMargin(float value) throws Exception {
        bottomMargin = value;
        return value;
    }

    List<WBlock> getTextBody() throws Exception {
        return textBody;
    }
}
