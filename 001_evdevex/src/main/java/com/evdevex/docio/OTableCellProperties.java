/*
 * Table cell formatting on top of BorderProperties: rotation, wrapping, border line widths,
 * shrink-to-fit, background colour, vertical alignment, four paddings, content repetition and
 * direction. Each setter first sets its property's bit in tableCellFlags and then stores the
 * value, so the flag word records which properties were explicitly assigned; getters return the
 * stored value whether or not it was set. equals relies on that record and compares only
 * properties whose bit is set on both objects. It reads tableCellFlags for the cell properties and
 * the inherited borderFlags for the five borders. The border line widths (keys 2 to 6) have flag
 * bits but take no part in that comparison.
 */
package com.evdevex.docio;

class OTableCellProperties extends BorderProperties {
    int getRotationAngle() throws Exception {
        return this.m_rotationAngle;
    }

    int setRotationAngle(int value) throws Exception {
        // The AND clears bit 0 and the OR sets it, so the net effect is to set bit 0
        // (RotationAngleKey); the 16-bit mask also zeroes bits 16 and above. Example: flags 0x0006
        // give (0x0006 & 0xfffe) | 0x1 = 0x0007, leaving the other low bits unchanged.
        this.tableCellFlags = (this.tableCellFlags & 0xfffe) | 0x1;
        this.m_rotationAngle = value;
        return value;
    }

    private int m_rotationAngle;

    boolean getWrap() throws Exception {
        return this.m_wrap;
    }

    boolean setWrap(boolean value) throws Exception {
        // Same pattern for bit 1 (WrapKey): mask 0xfffd clears it and 0x2 sets it. Each setter
        // below uses a mask with only its own bit cleared, then ORs in 1 << key.
        this.tableCellFlags = (this.tableCellFlags & 0xfffd) | 0x2;
        this.m_wrap = value;
        return value;
    }

    private boolean m_wrap;

    float getBorderLineWidth() throws Exception {
        return this.m_borderLineWidth;
    }

    float setBorderLineWidth(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xfffb) | 0x4;
        this.m_borderLineWidth = value;
        return value;
    }

    private float m_borderLineWidth;

    float getBorderLineWidthTop() throws Exception {
        return this.m_borderLineWidthTop;
    }

    float setBorderLineWidthTop(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xfff7) | 0x8;
        this.m_borderLineWidthTop = value;
        return value;
    }

    private float m_borderLineWidthTop;

    float getBorderLineWidthBottom() throws Exception {
        return this.m_borderLineWidthBottom;
    }

    float setBorderLineWidthBottom(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xffef) | 0x10;
        this.m_borderLineWidthBottom = value;
        return value;
    }

    private float m_borderLineWidthBottom;

    float getBorderLineWidthLeft() throws Exception {
        return this.m_borderLineWidthLeft;
    }

    float setBorderLineWidthLeft(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xffdf) | 0x20;
        this.m_borderLineWidthLeft = value;
        return value;
    }

    private float m_borderLineWidthLeft;

    float getBorderLineWidthRight() throws Exception {
        return this.m_borderLineWidthRight;
    }

    float setBorderLineWidthRight(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xffbf) | 0x40;
        this.m_borderLineWidthRight = value;
        return value;
    }

    private float m_borderLineWidthRight;

    boolean getShrinkToFit() throws Exception {
        return this.m_shrinkToFit;
    }

    boolean setShrinkToFit(boolean value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xff7f) | 0x80;
        this.m_shrinkToFit = value;
        return value;
    }

    private boolean m_shrinkToFit;

    com.evdevex.javahelper.system.drawing.ColorSupport getBackColor() throws Exception {
        return this.m_backColor;
    }

    com.evdevex.javahelper.system.drawing.ColorSupport setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xfeff) | 0x100;
        this.m_backColor = value;
        return value;
    }

    /**
     * Starts as a new ColorSupport rather than null. Its flag bit stays clear until setBackColor
     * runs, so equals ignores this default.
     */
    private com.evdevex.javahelper.system.drawing.ColorSupport m_backColor = new com.evdevex.javahelper.system.drawing.ColorSupport();

    com.evdevex.javahelper.system.NullableSupport<com.evdevex.docio.VerticalAlign> getVerticalAlign() throws Exception {
        return this.m_verticalAlign;
    }

    /**
     * Copies the argument's content into the existing holder instead of replacing the field, and
     * returns the argument rather than the stored holder. The argument itself must be non-null,
     * because getValue() is called on it, and the flag bit is set before the copy.
     */
    com.evdevex.javahelper.system.NullableSupport<com.evdevex.docio.VerticalAlign> setVerticalAlign(com.evdevex.javahelper.system.NullableSupport<com.evdevex.docio.VerticalAlign> value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xfdff) | 0x200;
        this.m_verticalAlign.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(com.evdevex.docio.VerticalAlign.class, value.getValue()));
        return value;
    }

    /**
     * Begins as a holder with no value, built the same way the setter builds its copy.
     */
    private com.evdevex.javahelper.system.NullableSupport<com.evdevex.docio.VerticalAlign> m_verticalAlign = com.evdevex.javahelper.system.NullableSupport.<com.evdevex.docio.VerticalAlign>valueOf(com.evdevex.docio.VerticalAlign.class, null);

    float getPaddingRight() throws Exception {
        return this.m_paddingRight;
    }

    float setPaddingRight(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xfbff) | 0x400;
        this.m_paddingRight = value;
        return value;
    }

    private float m_paddingRight;

    float getPaddingLeft() throws Exception {
        return this.m_paddingLeft;
    }

    float setPaddingLeft(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xf7ff) | 0x800;
        this.m_paddingLeft = value;
        return value;
    }

    private float m_paddingLeft;

    float getPaddingBottom() throws Exception {
        return this.m_paddingBottom;
    }

    float setPaddingBottom(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xefff) | 0x1000;
        this.m_paddingBottom = value;
        return value;
    }

    private float m_paddingBottom;

    float getPaddingTop() throws Exception {
        return this.m_paddingTop;
    }

    float setPaddingTop(float value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xdfff) | 0x2000;
        this.m_paddingTop = value;
        return value;
    }

    private float m_paddingTop;

    boolean getRepeatContent() throws Exception {
        return this.m_repeatContent;
    }

    boolean setRepeatContent(boolean value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0xbfff) | 0x4000;
        this.m_repeatContent = value;
        return value;
    }

    private boolean m_repeatContent;

    com.evdevex.docio.PageOrder getDirection() throws Exception {
        return this.m_direction;
    }

    com.evdevex.docio.PageOrder setDirection(com.evdevex.docio.PageOrder value) throws Exception {
        this.tableCellFlags = (this.tableCellFlags & 0x7fff) | 0x8000;
        this.m_direction = value;
        return value;
    }

    /**
     * Defaults to the PageOrder constant for 0. Like every default in this class, it leaves its
     * flag bit clear.
     */
    private com.evdevex.docio.PageOrder m_direction = com.evdevex.docio.PageOrder.valueOf(0);

    // One bit per explicitly set property, indexed by the *Key constants below.
    int tableCellFlags;

    /**
     * Key n names bit 1 << n of tableCellFlags, the bit its setter sets. For example,
     * PaddingTopKey 13 is 0x2000, the bit setPaddingTop ORs in. The 16 keys 0 to 15 fill the low
     * 16 bits.
     */
    static final byte RotationAngleKey = 0;

    static final byte WrapKey = 1;

    static final byte BorderLineWidthKey = 2;

    static final byte BorderLineWidthTopKey = 3;

    static final byte BorderLineWidthBottomKey = 4;

    static final byte BorderLineWidthLeftKey = 5;

    static final byte BorderLineWidthRightKey = 6;

    static final byte ShrinkToFitKey = 7;

    static final byte BackColorKey = 8;

    static final byte VerticalAlignKey = 9;

    static final byte PaddingRightKey = 10;

    static final byte paddingLeftKey = 11;

    static final byte PaddingBottomKey = 12;

    static final byte PaddingTopKey = 13;

    static final byte RepeatContentKey = 14;

    static final byte DirectionKey = 15;

    // Tests whether bit number propertyKey is set in flagname.
    boolean hasKey(int propertyKey, int flagname) throws Exception {
        // Math.pow(2, propertyKey) is exact for these small powers, so the cast gives 1 <<
        // propertyKey. The & 0xFFFF drops any bit above 15, so keys 16 to 30 give a zero mask and
        // therefore false. Shifting the masked flag back down leaves 0 or 1. Example: key 9 with
        // flags 0x0201 gives mask 0x200, and 0x0201 & 0x200 = 0x200, which shifted right by 9 is
        // 1, so the result is true.
        return (flagname & ((int)(Math.pow(2, propertyKey)) & 0xFFFF)) >> propertyKey != 0;
    }

    /**
     * Only properties set on both sides are compared, and the first mismatch returns false at
     * once. result starts false and changes only when a comparison runs, so the outcome is the
     * last comparison made; two objects that share no set property compare unequal, even when
     * neither sets anything. Example: if both set only Wrap, to true, result becomes true and
     * stays true to the end; if just one of them also sets ShrinkToFit, that property is skipped.
     */
    public boolean equals(Object obj) {
        try {
            com.evdevex.docio.OTableCellProperties toCompare = com.evdevex.javahelper.system.ObjectSupport.instanceOf(obj, com.evdevex.docio.OTableCellProperties.class);
            boolean result = false;
            if (toCompare == null) {
                return false;
            }

            // Boxing the left side and auto-boxing the right makes Integer.equals compare the two
            // int values.
            if (this.hasKey((byte)0, this.tableCellFlags) && toCompare.hasKey((byte)0, toCompare.tableCellFlags)) {
                result = (Integer.valueOf(this.getRotationAngle()).equals(toCompare.getRotationAngle()));
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)1, this.tableCellFlags) && toCompare.hasKey((byte)1, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.BooleanSupport.equals(this.getWrap(), toCompare.getWrap());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)9, this.tableCellFlags) && toCompare.hasKey((byte)9, toCompare.tableCellFlags)) {
                result = this.getVerticalAlign().equals(toCompare.getVerticalAlign());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)8, this.tableCellFlags) && toCompare.hasKey((byte)8, toCompare.tableCellFlags)) {
                // The other object's colour is cloned, and the clone is what ColorSupport.equals
                // receives.
                result = (this.getBackColor().equals(toCompare.getBackColor().clone()));
                if (!result) {
                    return result;
                }
            }

            if (this.hasKey((byte)7, this.tableCellFlags) && toCompare.hasKey((byte)7, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.BooleanSupport.equals(this.getShrinkToFit(), toCompare.getShrinkToFit());
                if (!result) {
                    return result;
                }
            }
            // The border checks read the inherited borderFlags word through the same hasKey. In
            // the order checked here, bits 0 to 4 guard the whole border, then the top, bottom,
            // left and right borders.
            if (this.hasKey((byte)0, this.borderFlags) && toCompare.hasKey((byte)0, toCompare.borderFlags)) {
                result = this.getBorder().equals(toCompare.getBorder());
                if (!result) {
                    return result;
                }
            }

            if (this.hasKey((byte)1, this.borderFlags) && toCompare.hasKey((byte)1, toCompare.borderFlags)) {
                result = this.getBorderTop().equals(toCompare.getBorderTop());
                if (!result) {
                    return result;
                }
            }

            if (this.hasKey((byte)2, this.borderFlags) && toCompare.hasKey((byte)2, toCompare.borderFlags)) {
                result = this.getBorderBottom().equals(toCompare.getBorderBottom());
                if (!result) {
                    return result;
                }
            }

            if (this.hasKey((byte)3, this.borderFlags) && toCompare.hasKey((byte)3, toCompare.borderFlags)) {
                result = this.getBorderLeft().equals(toCompare.getBorderLeft());
                if (!result) {
                    return result;
                }
            }

            if (this.hasKey((byte)4, this.borderFlags) && toCompare.hasKey((byte)4, toCompare.borderFlags)) {
                result = this.getBorderRight().equals(toCompare.getBorderRight());
                if (!result) {
                    return result;
                }
            }
            // The paddings are checked left, right, top, then bottom, through FloatSupport.equals
            // rather than ==.
            if (this.hasKey((byte)11, this.tableCellFlags) && toCompare.hasKey((byte)11, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.FloatSupport.equals(this.getPaddingLeft(), toCompare.getPaddingLeft());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)10, this.tableCellFlags) && toCompare.hasKey((byte)10, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.FloatSupport.equals(this.getPaddingRight(), toCompare.getPaddingRight());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)13, this.tableCellFlags) && toCompare.hasKey((byte)13, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.FloatSupport.equals(this.getPaddingTop(), toCompare.getPaddingTop());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)12, this.tableCellFlags) && toCompare.hasKey((byte)12, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.FloatSupport.equals(this.getPaddingBottom(), toCompare.getPaddingBottom());
                if (!result) {
                    return result;
                }
            }
            if (this.hasKey((byte)14, this.tableCellFlags) && toCompare.hasKey((byte)14, toCompare.tableCellFlags)) {
                result = com.evdevex.javahelper.system.BooleanSupport.equals(this.getRepeatContent(), toCompare.getRepeatContent());
                if (!result) {
                    return result;
                }
            }
            // Direction is the last check. Both branches return result, so when both objects have
            // bit 15 set, the answer is the direction comparison.
            if (this.hasKey((byte)15, this.tableCellFlags) && toCompare.hasKey((byte)15, toCompare.tableCellFlags)) {
                result = (this.getDirection().equals(toCompare.getDirection()));
                if (result) {
                    return result;
                }
                return result;
            }

            return result;
        }
        catch (Exception e) {
            return false;
        }
    }

}
