/*
 * Holds a path gradient's shade type and four offsets for the bottom, left, right and top edges,
 * each read and written through plain accessors, with clone giving a field-by-field copy.
 */
package com.evdevex.docio;

class PathGradient implements Cloneable {

    private GradientShadeType m_pathShade = GradientShadeType.valueOf(0);

    GradientShadeType getPathShade() throws Exception {

        return m_pathShade;
    }

    /**
     * Returns the assigned value, as every setter here does.
     */
    GradientShadeType setPathShade(GradientShadeType value) throws Exception {

        m_pathShade = value;

        return value;
    }

    private short m_bottomOffset;

    short getBottomOffset() throws Exception {

        return m_bottomOffset;
    }

    short setBottomOffset(short value) throws Exception {

        m_bottomOffset = value;

        return value;
    }

    private short m_leftOffset;

    short getLeftOffset() throws Exception {

        return m_leftOffset;
    }

    short setLeftOffset(short value) throws Exception {

        m_leftOffset = value;

        return value;
    }

    private short m_rightOffset;

    short getRightOffset() throws Exception {

        return m_rightOffset;
    }

    short setRightOffset(short value) throws Exception {

        m_rightOffset = value;

        return value;
    }

    private short m_topOffset;

    short getTopOffset() throws Exception {

        return m_topOffset;
    }

    short setTopOffset(short value) throws Exception {

        m_topOffset = value;

        return value;
    }

    PathGradient() throws Exception {
    }

    /**
     * Object.clone copies each field directly: the short offsets by value and the shade by
     * reference. Null is returned if an exception occurs.
     */
    @Override
    public PathGradient clone() {
        try {
            return (PathGradient) super.clone();
        } catch (Exception e) {

        }

        return null;
    }
}
