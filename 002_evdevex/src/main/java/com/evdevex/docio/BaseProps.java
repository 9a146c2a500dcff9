package com.evdevex.docio;

/**
 * Adds shape alignment to the base address data. Both alignments start as None until set.
 */
class BaseProps extends FileShapeAddress {
    /**
     * The horizontal alignment properties of this shape.
     */
    protected ShapeHorizontalAlignment m_horAlignment = ShapeHorizontalAlignment.None;

    /**
     * Vertical alignment property.
     */
    protected ShapeVerticalAlignment m_vertAlignment = ShapeVerticalAlignment.None;

    /**
     * Initialize instance of this class.
     */
    BaseProps() throws Exception {
        super();
    }

    /***
     *Get the HorizontalAlignment properties of shape.
     * @return Shape HorizontalAlignment property
     * @see ShapeHorizontalAlignment
     */
    ShapeHorizontalAlignment getHorizontalAlignment() throws Exception {
        return m_horAlignment;
    }


    /***
     * Set the HorizontalAlignment properties of shape.
     */
    ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception {
        // Returns the value assigned so the call can be used in an expression. Null is not
        // rejected.
        m_horAlignment = value;
        return value;
    }

    /***
     * Gets the vertical alignment of shape.
     * @see ShapeVerticalAlignment
     */
    ShapeVerticalAlignment getVerticalAlignment() throws Exception {
        return m_vertAlignment;
    }

    /***
     * Sets the vertical alignment of shape.
     */
    ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception {
        // Returns the stored value, like setHorizontalAlignment.
        m_vertAlignment = value;
        return value;
    }
}
