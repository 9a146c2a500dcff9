/*
 * Carries what pictures and shapes have in common, built on WInline. Most settings are plain
 * fields whose setters store the argument and return it. The shape id is the only value that can
 * be left unset. The line and fill formats are single objects created with the instance and edited
 * through their getters.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.javahelper.system.NullableSupport;

/**
 * What images and shapes share: id, names, size and scale, line and fill, and how text wraps
 * around them. Wrapping starts as inline on both sides, DocIO's defaults.
 */
class WShapeCommon extends WInline {
    /**
     * A holder rather than a long, so an id of 0 that was set can be told apart from one that
     * never was.
     */
    protected NullableSupport<Long> shapeId = NullableSupport.valueOf(Long.class, null);
    private String name;
    private String alternativeText;
    private String title;
    /**
     * The only flag that starts true, so a new shape is visible until something turns it off.
     */
    private boolean visible = true;
    private float width;
    private float height;
    /**
     * Both scales start at 0, not 1, until a setter stores a value.
     */
    private float widthScale;
    private float heightScale;
    /**
     * Created with the object and never reassigned; callers change the outline through
     * getLineFormat(), and its hasValue() tells whether anything was set.
     */
    private WLineFormat lineFormat = new WLineFormat();
    private WFillFormat fillFormat = new WFillFormat();
    private TextWrappingStyle textWrappingStyle = TextWrappingStyle.Inline;
    private TextWrappingType textWrappingType = TextWrappingType.Both;
    /**
     * Starts false, so a shape sits in front of text unless set otherwise.
     */
    private boolean belowText;

    WShapeCommon() throws Exception {
        super();
    }

    /**
     * Unset reads as 0; shapeId.getHasValue() tells the two apart.
     */
    long getShapeID() throws Exception {
        return shapeId.getHasValue() ? shapeId.getValue().longValue() : 0L;
    }

    long setShapeID(long value) throws Exception {
        // Boxes the id with Long.valueOf and updates the existing holder; the shapeId field itself
        // is never replaced.
        shapeId.setValue(NullableSupport.valueOf(Long.class, Long.valueOf(value)));
        return value;
    }

    String getName() throws Exception {
        return name;
    }

    String setName(String value) throws Exception {
        name = value;
        return value;
    }

    String getAlternativeText() throws Exception {
        return alternativeText;
    }

    String setAlternativeText(String value) throws Exception {
        alternativeText = value;
        return value;
    }

    String getTitle() throws Exception {
        return title;
    }

    String setTitle(String value) throws Exception {
        title = value;
        return value;
    }

    boolean getVisible() throws Exception {
        return visible;
    }

    boolean setVisible(boolean value) throws Exception {
        visible = value;
        return value;
    }

    float getWidth() throws Exception {
        return width;
    }

    float setWidth(float value) throws Exception {
        width = value;
        return value;
    }

    float getHeight() throws Exception {
        return height;
    }

    float setHeight(float value) throws Exception {
        height = value;
        return value;
    }

    float getWidthScale() throws Exception {
        return widthScale;
    }

    float setWidthScale(float value) throws Exception {
        widthScale = value;
        return value;
    }

    float getHeightScale() throws Exception {
        return heightScale;
    }

    float setHeightScale(float value) throws Exception {
        heightScale = value;
        return value;
    }

    WLineFormat getLineFormat() throws Exception {
        return lineFormat;
    }

    WFillFormat getFillFormat() throws Exception {
        return fillFormat;
    }

    TextWrappingStyle getTextWrappingStyle() throws Exception {
        return textWrappingStyle;
    }

    TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception {
        textWrappingStyle = value;
        return value;
    }

    TextWrappingType getTextWrappingType() throws Exception {
        return textWrappingType;
    }

    TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception {
        textWrappingType = value;
        return value;
    }

    boolean getBelowText() throws Exception {
        return belowText;
    }

    boolean setBelowText(boolean value) throws Exception {
        belowText = value;
        return value;
    }
}
