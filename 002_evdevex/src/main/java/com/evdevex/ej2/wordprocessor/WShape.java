/*
 * Adds to the shape base an auto shape type, relative sizes and a text frame. The frame is created
 * with the shape and never replaced, so its text is edited through getTextFrame().
 */
package com.evdevex.ej2.wordprocessor;

/**
 * A shape or text box inline: its auto shape type, relative size and the text frame it holds.
 */
class WShape extends WShapeBase {
    private String autoShapeType;
    /**
     * Plain floats cannot be left unset, so unset relative sizes read as 0.
     */
    private float heightRelativePercent;
    private float widthRelativePercent;
    private WTextFrame textFrame = new WTextFrame();

    WShape() throws Exception {
        super();
    }

    String getAutoShapeType() throws Exception {
        return autoShapeType;
    }

    String setAutoShapeType(String value) throws Exception {
        autoShapeType = value;
        return value;
    }

    float getHeightRelativePercent() throws Exception {
        return heightRelativePercent;
    }

    float setHeightRelativePercent(float value) throws Exception {
        heightRelativePercent = value;
        return value;
    }

    float getWidthRelativePercent() throws Exception {
        return widthRelativePercent;
    }

    float setWidthRelativePercent(float value) throws Exception {
        widthRelativePercent = value;
        return value;
    }

    WTextFrame getTextFrame() throws Exception {
        return textFrame;
    }
}
