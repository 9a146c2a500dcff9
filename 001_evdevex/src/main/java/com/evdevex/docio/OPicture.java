/*
 * Adds picture layout data to a paragraph item: width and height, their scale factors, horizontal
 * and vertical position, an order index, a shape id, a name, a reference string and a text
 * wrapping style. Every getter returns its field, and every setter stores and returns its argument
 * with no range checks. The two scale fields can be written through their setters or through
 * setWidthScaleValue and setHeightScaleValue, which write the same fields but return nothing.
 */
package com.evdevex.docio;

class OPicture extends OParagraphItem {
    float getHeight() throws Exception {
        return this.m_height;
    }

    float setHeight(float value) throws Exception {
        this.m_height = value;
        return value;
    }

    private float m_height;

    float getWidth() throws Exception {
        return this.m_width;
    }

    float setWidth(float value) throws Exception {
        this.m_width = value;
        return value;
    }

    private float m_width;

    float getHeightScale() throws Exception {
        return this.m_heightScale;
    }

    float setHeightScale(float value) throws Exception {
        this.m_heightScale = value;
        return value;
    }

    /**
     * Starts at 100.0 rather than 0, so a picture whose scale is never set keeps that value; the
     * width scale below has the same default.
     */
    private float m_heightScale = 100.0F;

    float getWidthScale() throws Exception {
        return this.m_widthScale;
    }

    float setWidthScale(float value) throws Exception {
        this.m_widthScale = value;
        return value;
    }

    private float m_widthScale = 100.0F;

    /**
     * Public, unlike the other accessors in this class, which are package-private.
     */
    public String getName() throws Exception {
        return this.m_name;
    }

    public String setName(String value) throws Exception {
        this.m_name = value;
        return value;
    }

    private String m_name;

    float getHorizontalPosition() throws Exception {
        return this.m_horizontalPosition;
    }

    float setHorizontalPosition(float value) throws Exception {
        this.m_horizontalPosition = value;
        return value;
    }

    private float m_horizontalPosition;

    float getVerticalPosition() throws Exception {
        return this.m_verticalPosition;
    }

    float setVerticalPosition(float value) throws Exception {
        this.m_verticalPosition = value;
        return value;
    }

    private float m_verticalPosition;

    int getOrderIndex() throws Exception {
        return this.m_orderIndex;
    }

    int setOrderIndex(int value) throws Exception {
        this.m_orderIndex = value;
        return value;
    }

    private int m_orderIndex;

    int getShapeId() throws Exception {
        return this.m_spid;
    }

    int setShapeId(int value) throws Exception {
        this.m_spid = value;
        return value;
    }

    private int m_spid;

    String getOPictureHRef() throws Exception {
        return this.m_oPictureHRef;
    }

    String setOPictureHRef(String value) throws Exception {
        this.m_oPictureHRef = value;
        return value;
    }

    private String m_oPictureHRef;

    com.evdevex.docio.ODFTextWrappingStyle getTextWrappingStyle() throws Exception {
        return this.m_wrappingStyle;
    }

    com.evdevex.docio.ODFTextWrappingStyle setTextWrappingStyle(com.evdevex.docio.ODFTextWrappingStyle value) throws Exception {
        this.m_wrappingStyle = value;
        return value;
    }

    /**
     * Defaults to the constant that ODFTextWrappingStyle.valueOf yields for 0, so the field is
     * non-null until a caller stores null.
     */
    private com.evdevex.docio.ODFTextWrappingStyle m_wrappingStyle = com.evdevex.docio.ODFTextWrappingStyle.valueOf(0);

    /**
     * Does no work; each field starts from its declared initialiser, or from 0, false or null
     * where none is given.
     */
    OPicture() throws Exception {
    }

    void setWidthScaleValue(float value) throws Exception {
        this.m_widthScale = value;
    }

    void setHeightScaleValue(float value) throws Exception {
        this.m_heightScale = value;
    }
}
