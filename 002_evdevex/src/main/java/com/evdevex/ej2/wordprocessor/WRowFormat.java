/*
 * Holds one table row's formatting, where each property may be unset and so left out of the JSON.
 * Each property lives in a NullableSupport holder that starts empty, and WRowFormatSerializer
 * checks its getHasValue before calling the matching getter. WRowSerializer first asks hasValue to
 * decide whether a rowFormat object is written at all. The constructor attaches an empty WBorders,
 * which dispose later tears down.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Specifies the properties of the row.
 */
class WRowFormat {
    /**
     * Every holder below starts with no value, so a new row format adds nothing to the JSON until
     * a setter is called.
     */
    protected NullableSupport<Boolean> allowBreakAcrossPages = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> isHeader = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Double> height = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<HeightType> heightType = NullableSupport.valueOf(HeightType.class, null);
    protected NullableSupport<Integer> gridBefore = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<Integer> gridAfter = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<Double> beforeWidth = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> afterWidth = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> gridBeforeWidth = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<WidthType> gridBeforeWidthType = NullableSupport.valueOf(WidthType.class, null);
    protected NullableSupport<Double> gridAfterWidth = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<WidthType> gridAfterWidthType = NullableSupport.valueOf(WidthType.class, null);
    protected NullableSupport<Float> leftMargin = NullableSupport.valueOf(Float.class, null);
    protected NullableSupport<Float> rightMargin = NullableSupport.valueOf(Float.class, null);
    protected NullableSupport<Float> topMargin = NullableSupport.valueOf(Float.class, null);
    protected NullableSupport<Float> bottomMargin = NullableSupport.valueOf(Float.class, null);
    protected NullableSupport<Float> leftIndent = NullableSupport.valueOf(Float.class, null);
    /**
     * These keys match the literal names WRowFormatSerializer writes for the same properties.
     */
    final static String AllowBreakAcrossPagesProperty = "allowBreakAcrossPages";
    final static String IsHeaderProperty = "isHeader";
    final static String HeightProperty = "height";
    final static String HeightTypeProperty = "heightType";
    final static String BordersProperty = "borders";
    final static String BeforeWidthProperty = "beforeWidth";
    final static String AfterWidthProperty = "afterWidth";

    /**
     * Returns the held value unboxed, so callers check leftIndent.getHasValue first, as the
     * serializer does.
     */
    float getLeftIndent() throws Exception {
        return leftIndent.getValue();
    }

    /**
     * Setters wrap the primitive in a fresh NullableSupport and hand it to the existing holder's
     * setValue, which marks the property as set. Each returns the value it was given.
     */
    float setLeftIndent(float value) throws Exception {
        leftIndent.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    float getLeftMargin() throws Exception {
        return leftMargin.getValue();
    }

    float setLeftMargin(float value) throws Exception {
        leftMargin.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    float getRightMargin() throws Exception {
        return rightMargin.getValue();
    }

    float setRightMargin(float value) throws Exception {
        rightMargin.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    float getTopMargin() throws Exception {
        return topMargin.getValue();
    }

    float setTopMargin(float value) throws Exception {
        topMargin.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    float getBottomMargin() throws Exception {
        return bottomMargin.getValue();
    }

    float setBottomMargin(float value) throws Exception {
        bottomMargin.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    /**
     * Unboxes to a primitive boolean, so it is only read after allowBreakAcrossPages.getHasValue
     * returns true.
     */
    boolean getAllowBreakAcrossPages() throws Exception {
        return allowBreakAcrossPages.getValue();
    }

    boolean setAllowBreakAcrossPages(boolean value) throws Exception {
        allowBreakAcrossPages.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getIsHeader() throws Exception {
        return isHeader.getValue();
    }

    boolean setIsHeader(boolean value) throws Exception {
        isHeader.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    double getHeight() throws Exception {
        return height.getValue();
    }

    double setHeight(double value) throws Exception {
        height.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Hands back the enum from the holder. WRowFormatSerializer turns it into a string through
     * getHeightType, which collapses anything other than Exactly to AtLeast.
     */
    HeightType getHeightType() throws Exception {
        return heightType.getValue();
    }

    HeightType setHeightType(HeightType value) throws Exception {
        heightType.setValue(NullableSupport.valueOf(HeightType.class, value));
        return value;
    }

    int getGridBefore() throws Exception {
        return gridBefore.getValue();
    }

    /**
     * A stored 0 still counts as set for the serializer, but hasValue ignores it (see hasValue).
     */
    int setGridBefore(int value) throws Exception {
        gridBefore.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    double getBeforeWidth() throws Exception {
        return beforeWidth.getValue();
    }

    double setBeforeWidth(double value) throws Exception {
        beforeWidth.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    int getGridAfter() throws Exception {
        return gridAfter.getValue();
    }

    int setGridAfter(int value) throws Exception {
        gridAfter.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    double getAfterWidth() throws Exception {
        return afterWidth.getValue();
    }

    double setAfterWidth(double value) throws Exception {
        afterWidth.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * The width-type setters and getters pair with gridBeforeWidth and gridAfterWidth. The
     * serializer writes each type with toString, independent of whether the width itself is set.
     */
    WidthType getGridBeforeWidthType() throws Exception {
        return gridBeforeWidthType.getValue();
    }

    WidthType setGridBeforeWidthType(WidthType value) throws Exception {
        gridBeforeWidthType.setValue(NullableSupport.valueOf(WidthType.class, value));
        return value;
    }

    double getGridBeforeWidth() throws Exception {
        return gridBeforeWidth.getValue();
    }

    double setGridBeforeWidth(double value) throws Exception {
        gridBeforeWidth.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    WidthType getGridAfterWidthType() throws Exception {
        return gridAfterWidthType.getValue();
    }

    WidthType setGridAfterWidthType(WidthType value) throws Exception {
        gridAfterWidthType.setValue(NullableSupport.valueOf(WidthType.class, value));
        return value;
    }

    double getGridAfterWidth() throws Exception {
        return gridAfterWidth.getValue();
    }

    double setGridAfterWidth(double value) throws Exception {
        gridAfterWidth.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Gets the borders.
     *
     * @return WBorders.
     * @throws Exception Exception.
     */
    WBorders getBorders() throws Exception {
        // Returns the WBorders created in the constructor until dispose sets it to null.
        return this._borders;
    }

    /**
     * Sets the borders.
     *
     * @param value the borders.
     * @return the given borders.
     * @throws Exception Exception.
     */
    WBorders setBorders(WBorders value) throws Exception {
        this._borders = value;
        return value;
    }

    /**
     * Created on first access by getRevisionIds, so callers always get a list they can add to.
     */
    private List<String> revisionIds;

    /**
     * Lazily creates the list, and the same instance is returned on each later call. Adding to it
     * changes what WRowFormatSerializer writes as revisionIds.
     */
    List<String> getRevisionIds() {
        if (this.revisionIds == null) {
            this.revisionIds = new ArrayList<String>();
        }
        return this.revisionIds;
    }

    private WBorders _borders;

    /**
     * Borders are attached here so that hasValue and the serializer can call
     * getBorders().hasValue() on a freshly built row format.
     */
    WRowFormat() throws Exception {
        setBorders(new WBorders());
    }

    /**
     * Indicates whether there is values to serialize.
     *
     * @return boolean.
     * @throws Exception Exception.
     */
    boolean hasValue() throws Exception {
        // A row format counts as having content if any flag, height or height type, margin or left
        // indent is set, or the borders have content. gridBefore and gridAfter count only when
        // greater than zero. For example, a row whose only change is setGridBefore(0) returns
        // false, and WRowSerializer then omits rowFormat. The before/after widths and the grid
        // width fields are not consulted here.
        return allowBreakAcrossPages.getHasValue() || isHeader.getHasValue() || height.getHasValue() || heightType.getHasValue() ||
                this.getBorders().hasValue() || (gridBefore.getHasValue() && gridBefore.getValue().intValue() > 0)
                || (gridAfter.getHasValue() && gridAfter.getValue().intValue() > 0) ||
                leftMargin.getHasValue() ||
                rightMargin.getHasValue() ||
                topMargin.getHasValue() ||
                bottomMargin.getHasValue() ||
                leftIndent.getHasValue();
    }

    /**
     * Empties the flag, height, height-type, margin and indent holders by setting null-valued
     * NullableSupport instances. The grid and width holders keep their values.
     */
    void dispose() throws Exception {
        allowBreakAcrossPages.setValue(NullableSupport.valueOf(Boolean.class, null));
        isHeader.setValue(NullableSupport.valueOf(Boolean.class, null));
        height.setValue(NullableSupport.valueOf(Double.class, null));
        heightType.setValue(NullableSupport.valueOf(HeightType.class, null));
        leftMargin.setValue(NullableSupport.valueOf(Float.class, null));
        rightMargin.setValue(NullableSupport.valueOf(Float.class, null));
        topMargin.setValue(NullableSupport.valueOf(Float.class, null));
        bottomMargin.setValue(NullableSupport.valueOf(Float.class, null));
        leftIndent.setValue(NullableSupport.valueOf(Float.class, null));
        // Borders are disposed before being detached, so that WBorders can release its own state.
        // After this getBorders returns null.
        if (this.getBorders() != null) {
            this.getBorders().dispose();
            this.setBorders(null);
        }
    }
}
