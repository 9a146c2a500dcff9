package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.io.StreamSupport;


/**
 * Positioning, alignment, wrap and flag state shared by floating shapes. Edge extents live in the
 * property table inherited from ShapeCommon, not in fields.
 */
public abstract class ShapeBase extends ShapeCommon
{

    @Override
    public HorizontalOrigin getHorizontalOrigin() throws Exception{
        return m_HorizontalOrigin;
    }
    public HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value) throws Exception{
        m_HorizontalOrigin = value;
        return value;
    }
    /**
     * All origins start at Margin and both alignments at None until set.
     */
    private HorizontalOrigin m_HorizontalOrigin = HorizontalOrigin.Margin;
    /** 
     This field store relative Width Horizontal origin.
    */
     HorizontalOrigin getRelativeWidthHorizontalOrigin() throws Exception{
        return m_relWidthHorzOrigin;
    }
     HorizontalOrigin setRelativeWidthHorizontalOrigin(HorizontalOrigin value) throws Exception{
        return m_relWidthHorzOrigin = value;
    }
    private HorizontalOrigin m_relWidthHorzOrigin = HorizontalOrigin.Margin;
    /** 
     This field store relative Height Vertical origin.
    */
     VerticalOrigin getRelativeHeightVerticalOrigin() throws Exception{
        return m_relHeightVertOrigin;
    }
     VerticalOrigin setRelativeHeightVerticalOrigin(VerticalOrigin value) throws Exception{
        return m_relHeightVertOrigin = value;
    }
    private VerticalOrigin m_relHeightVertOrigin = VerticalOrigin.Margin;
     HorizontalOrigin getRelativeHorizontalOrigin() throws Exception{
        return m_relHorzOrigin;
    }
     HorizontalOrigin setRelativeHorizontalOrigin(HorizontalOrigin value) throws Exception{
        return m_relHorzOrigin = value;
    }
    private HorizontalOrigin m_relHorzOrigin = HorizontalOrigin.Margin;
     VerticalOrigin getRelativeVerticalOrigin() throws Exception{
        return m_relVertOrigin;
    }
     VerticalOrigin setRelativeVerticalOrigin(VerticalOrigin value) throws Exception{
        return m_relVertOrigin = value;
    }
    private VerticalOrigin m_relVertOrigin = VerticalOrigin.Margin;
    public ShapeHorizontalAlignment getHorizontalAlignment() throws Exception{
        return m_horAlignment;
    }
    public ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception{
        m_horAlignment = value;
        return value;
    }
    private ShapeHorizontalAlignment m_horAlignment = ShapeHorizontalAlignment.None;
    /** 
     This field store Horizontal Position of a shape.
    */
    @Override
    public float getHorizontalPosition() throws Exception{
        return m_horizPosition;
    }
    public float setHorizontalPosition(float value) throws Exception{
        m_horizPosition = value;
        return value;
    }
    private float m_horizPosition;
    /** 
     This field store relative horizontal position.
    */
     float getRelativeHorizontalPosition() throws Exception{
        return m_relHorzpos;
    }
     float setRelativeHorizontalPosition(float value) throws Exception{
        m_relHorzpos = value;
        return value;
    }
    private float m_relHorzpos;
    /** 
     This field store relative vertical position.
    */
     float getRelativeVerticalPosition() throws Exception{
        return m_relvertpos;
    }
     float setRelativeVerticalPosition(float value) throws Exception{
        m_relvertpos = value;
        return value;
    }
    private float m_relvertpos;
    /** 
     This field store relative height.
    */
     float getRelativeHeight() throws Exception{
        return m_relHeight;
    }
     float setRelativeHeight(float value) throws Exception{
        m_relHeight = value;
        return value;
    }
    private float m_relHeight;
    /** 
     This field store relative width.
    */
     float getRelativeWidth() throws Exception{
        return m_relWidth;
    }
     float setRelativeWidth(float value) throws Exception{
        m_relWidth = value;
        return value;
    }
    private float m_relWidth;
    /** 
     This field store an enable flag of relative vertical position.
    */
     boolean getIsRelativeVerticalPosition() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags) & (1 << 2)) >> 2) != 0;
    }
     boolean setIsRelativeVerticalPosition(boolean value) throws Exception{
        // The setter clears bit 2, then ORs in the new value, leaving other bits untouched.
        // Byte.toUnsignedInt avoids sign extension: flags 0x84 set to false give 0x80.
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & ~(1 << 2) | (value ? 1:0) << 2);
        return value;
    }
    /** 
     This field store an enable flag of relative horizontal position.
    */
     boolean getIsRelativeHorizontalPosition() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags) & (1 << 3)) >> 3) != 0;
    }
     boolean setIsRelativeHorizontalPosition(boolean value) throws Exception{
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & ~(1 << 3) | (value ? 1:0) << 3);
        return value;
    }
    /**
     * Bit 2 holds IsRelativeVerticalPosition, bit 3 IsRelativeHorizontalPosition, bit 4
     * IsRelativeHeight and bit 5 IsRelativeWidth. Bits 0, 1, 6 and 7 are not touched in this
     * class.
     */
    private byte m_bFlags;
    /** 
     This field store an enable flag of relative height.
    */
     boolean getIsRelativeHeight() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags) & (1 << 4)) >> 4) != 0;
    }
     boolean setIsRelativeHeight(boolean value) throws Exception{
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & ~(1 << 4) | (value ? 1:0) << 4);
        return value;
    }
    /** 
     This field store an enable flag of relative width.
    */
     boolean getIsRelativeWidth() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags) & (1 << 5)) >> 5) != 0;
    }
     boolean setIsRelativeWidth(boolean value) throws Exception{
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & ~(1 << 5) | (value ? 1:0) << 5);
        return value;
    }
    @Override
    public VerticalOrigin getVerticalOrigin() throws Exception{
        return m_VerticalOrigin;
    }
    public VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception{
        m_VerticalOrigin = value;
        return value;
    }
    private VerticalOrigin m_VerticalOrigin = VerticalOrigin.Margin;
    public ShapeVerticalAlignment getVerticalAlignment() throws Exception{
        return m_vertAlignment;
    }
    public ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception{
        m_vertAlignment = value;
        return value;
    }
    private ShapeVerticalAlignment m_vertAlignment = ShapeVerticalAlignment.None;
    /** 
     This field store Vertical Position of a shape.
    */
    @Override
    public float getVerticalPosition() throws Exception{
        return m_vertPosition;
    }
    public float setVerticalPosition(float value) throws Exception{
        m_vertPosition = value;
        return value;
    }
    private float m_vertPosition;
    /**
     * Created on first read, so this never returns null. After setWrapFormat(null) the next read
     * yields a fresh default. getIsBelowText and setIsBelowText rely on this.
     */
    public WrapFormat getWrapFormat() throws Exception{
        if(m_WrapFormat == null)
            m_WrapFormat = new WrapFormat();
        return m_WrapFormat;
    }
    public WrapFormat setWrapFormat(WrapFormat value) throws Exception{
        m_WrapFormat = value;
        return value;
    }
    /**
     * close() reads this field directly, because calling the getter would create a WrapFormat only
     * to close it.
     */
    WrapFormat m_WrapFormat;
    /** 
     This field store Z order position of a shape.
    */
    public int getZOrderPosition() throws Exception{
        return m_ZOrderPosition;
    }
    public int setZOrderPosition(int value) throws Exception{
        return m_ZOrderPosition = value;
    }
    /**
     * Starts at Integer.MAX_VALUE rather than 0, so any assigned position compares lower or equal.
     */
    private int m_ZOrderPosition = Integer.MAX_VALUE;
    public boolean getIsBelowText() throws Exception{
        return getWrapFormat().getIsBelowText();
    }
    public boolean setIsBelowText(boolean value) throws Exception{
        getWrapFormat().setIsBelowText(value);
        return value;
    }
    public boolean getLayoutInCell() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags1) & (1 << 4)) >> 4) != 0;
    }
    public boolean setLayoutInCell(boolean value) throws Exception{
        m_bFlags1 = (byte)(Byte.toUnsignedInt(m_bFlags1) & ~(1 << 4) | (value ? 1:0) << 4);
        return value;
    }
    public boolean getLockAnchor() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags1) & (1 << 5)) >> 5) != 0;
    }
    public boolean setLockAnchor(boolean value) throws Exception{
        m_bFlags1 = (byte)(Byte.toUnsignedInt(m_bFlags1) & ~(1 << 5) | (value ? 1:0) << 5);
        return value;
    }
    /** 
     Gets or sets the flag that indicates whether element cloned or original.
    */
    @Override
    boolean getIsCloned() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags1) & (1 << 6)) >> 6) != 0;
    }
    @Override
    boolean setIsCloned(boolean value) throws Exception{
        m_bFlags1 = (byte)(Byte.toUnsignedInt(m_bFlags1) & ~(1 << 6) | (value ? 1:0) << 6);
        return value;
    }
    public boolean getVisible() throws Exception{
        return ((Byte.toUnsignedInt(m_bFlags1) & (1 << 3)) >> 3) != 0;
    }
    public boolean setVisible(boolean value) throws Exception{
        m_bFlags1 = (byte)(Byte.toUnsignedInt(m_bFlags1) & ~(1 << 3) | (value ? 1:0) << 3);
        return value;
    }
    /**
     * 24 is binary 00011000, which sets bit 3 (Visible) and bit 4 (LayoutInCell). New shapes
     * therefore start visible and laid out in cell, while LockAnchor (bit 5) and IsCloned (bit 6)
     * start false.
     */
    byte m_bFlags1 = 24;
    /** 
     The amount the shape moves relative to the page-left margin,
     column, or character to prevent text from overlapping the shape.
    */
     float getLeftEdgeExtent() throws Exception{
        // A missing key reads as 0, so an extent that was never set cannot be told apart from one
        // set to 0.
        return (getPropertiesHash().containsKey(Byte.toUnsignedInt(LeftEdgeExtentKey)) ? (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LeftEdgeExtentKey)), "float"):0);
    }
     float setLeftEdgeExtent(float value) throws Exception{
        setKeyValue(Byte.toUnsignedInt(LeftEdgeExtentKey), value);
        return value;
    }
    /**
     * Extent keys are left 1, right 2, top 3 and bottom 4. They share one table with WidthScaleKey
     * 0 in ShapeCommon, so a new key must not reuse any of 0 to 4.
     */
    private static final byte LeftEdgeExtentKey = 1;
    /** 
     The amount the shape moves relative to the page-top margin,
     column, or text elements in that margin to prevent text from overlapping the shape.
    */
     float getTopEdgeExtent() throws Exception{
        return (getPropertiesHash().containsKey(Byte.toUnsignedInt(TopEdgeExtentKey)) ? (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(TopEdgeExtentKey)), "float"):0);
    }
     float setTopEdgeExtent(float value) throws Exception{
        setKeyValue(Byte.toUnsignedInt(TopEdgeExtentKey), value);
        return value;
    }
    private static final byte TopEdgeExtentKey = 3;
    /** 
     The amount the shape moves relative to the page-right margin,
     column, or text elements in that margin to prevent text from overlapping the shape.
    */
     float getRightEdgeExtent() throws Exception{
        return (getPropertiesHash().containsKey(Byte.toUnsignedInt(RightEdgeExtentKey)) ? (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RightEdgeExtentKey)), "float"):0);
    }
     float setRightEdgeExtent(float value) throws Exception{
        setKeyValue(Byte.toUnsignedInt(RightEdgeExtentKey), value);
        return value;
    }
    private static final byte RightEdgeExtentKey = 2;
    /** 
     The amount the shape moves relative to the page-bottom margin, column,
     or text elements in that margin to prevent text from overlapping the shape.
    */
     float getBottomEdgeExtent() throws Exception{
        return (getPropertiesHash().containsKey(Byte.toUnsignedInt(BottomEdgeExtentKey)) ? (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BottomEdgeExtentKey)), "float"):0);
    }
     float setBottomEdgeExtent(float value) throws Exception{
        setKeyValue(Byte.toUnsignedInt(BottomEdgeExtentKey), value);
        return value;
    }
    private static final byte BottomEdgeExtentKey = 4;
    ShapeBase(WordDocument doc) throws Exception {
        super(doc);
    }

    /** 
     Clones this instance.
     return The cloned item.
    */
    @Override
    protected Object cloneImpl() throws Exception {
        // Gives the clone its own copy of the wrap format and wrap polygon, so editing one shape's
        // wrap settings or outline does not change the other's.
        ShapeBase shape = (ShapeBase)super.cloneImpl();
        shape.setWrapFormat(getWrapFormat().clone());
        if (getWrapFormat() != null && getWrapFormat().getWrapPolygon() != null)
            shape.getWrapFormat().setWrapPolygon(getWrapFormat().getWrapPolygon().clone());
        return shape;
    }

    /** 
     Close and clean all resources used by object.
    */
    @Override
    void close() throws Exception  {
        // Streams are closed before the map is cleared, and the field is nulled before
        // super.close(). ShapeCommon.close() skips a null m_docxProps, so nulling it here keeps
        // the streams from being closed a second time.
        if (m_WrapFormat != null) {
            m_WrapFormat.close();
            m_WrapFormat = null;
        }
        if (m_docxProps != null)  {
            ValueIterator iterator = m_docxProps.getValues().iterator();
            while (iterator.hasNext()) {
                StreamSupport stream = (StreamSupport) iterator.next();
                stream.close();
            }
            m_docxProps.clear();
            m_docxProps = null;
        }
        super.close();
    }
}
