/*
 * Holds the positioning and layout state of a shape: absolute and relative origins, alignments,
 * positions and sizes, the text-wrap format and the z-order. Boolean options are packed into two
 * flag bytes. The four edge extents are stored in the property hash inherited from ShapeCommon and
 * read back as 0 when unset. The constructor fixes the defaults, cloning gives the copy its own
 * wrap format, and close releases the wrap format and docx streams before passing on to
 * ShapeCommon.close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

public abstract class ShapeBase extends ShapeCommon
{


    private int m_ZOrderPosition;
    private HorizontalOrigin m_HorizontalOrigin;
    private VerticalOrigin m_VerticalOrigin;
    private HorizontalOrigin m_relHorzOrigin;
    private VerticalOrigin m_relVertOrigin;
    private HorizontalOrigin m_relWidthHorzOrigin;
    private VerticalOrigin m_relHeightVertOrigin;
    /**
     * Package-private and null until getWrapFormat creates it or setWrapFormat assigns it; other
     * classes in the package may read the raw field and see null.
     */
    WrapFormat m_WrapFormat;
    private float m_relHorzpos;
    private float m_relvertpos;
    private float m_relHeight;
    private float m_relWidth;
    private ShapeHorizontalAlignment m_horAlignment;
    private ShapeVerticalAlignment m_vertAlignment;
    private float m_horizPosition;
    private float m_vertPosition;
    /**
     * Only bits 2 to 5 are used here: relative vertical position, relative horizontal position,
     * relative height and relative width.
     */
    private byte m_bFlags;
    /**
     * Bit 3 is visible, bit 4 layout-in-cell, bit 5 lock-anchor and bit 6 cloned. The field is
     * package-private, so code elsewhere in the package can change these bits directly.
     */
    byte m_bFlags1;

    /**
     * Integer keys into the inherited property hash, masked with 0xFF before use. WidthScaleKey in
     * ShapeCommon is 0, so these four keys do not collide with it.
     */
    private final static byte LeftEdgeExtentKey = 1;
    private final static byte RightEdgeExtentKey = 2;
    private final static byte TopEdgeExtentKey = 3;
    private final static byte BottomEdgeExtentKey = 4;


    @Override
    public HorizontalOrigin getHorizontalOrigin()  throws Exception
    {
        return m_HorizontalOrigin;
    }

    public HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value) throws Exception {
            m_HorizontalOrigin = value;
        return value;
    }


    HorizontalOrigin getRelativeWidthHorizontalOrigin() throws Exception
    {
        return m_relWidthHorzOrigin;
    }
    HorizontalOrigin setRelativeWidthHorizontalOrigin(HorizontalOrigin value) throws Exception
    {
            m_relWidthHorzOrigin = value;
        return value;
    }


    VerticalOrigin getRelativeHeightVerticalOrigin() throws Exception
    {
        return m_relHeightVertOrigin;
    }
    VerticalOrigin setRelativeHeightVerticalOrigin(VerticalOrigin value) throws Exception
    {
           m_relHeightVertOrigin = value;
        return value;
    }


    HorizontalOrigin getRelativeHorizontalOrigin() throws Exception
    {
        return m_relHorzOrigin;
    }
    HorizontalOrigin setRelativeHorizontalOrigin(HorizontalOrigin value) throws Exception
    {
            m_relHorzOrigin = value;
        return value;
    }


    VerticalOrigin getRelativeVerticalOrigin() throws Exception
    {
        return m_relVertOrigin;
    }
    VerticalOrigin setRelativeVerticalOrigin(VerticalOrigin value) throws Exception
    {
        m_relVertOrigin = value;
        return value;
    }


    public ShapeHorizontalAlignment getHorizontalAlignment() throws Exception
    {
        return m_horAlignment;
    }
    public ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception
    {
            m_horAlignment = value;
        return value;
    }


    @Override
    public float getHorizontalPosition() throws Exception
    {
        return m_horizPosition;
    }
    public float setHorizontalPosition(float value) throws Exception
    {
            m_horizPosition = value;
        return value;
    }
    
    float getRelativeHorizontalPosition() throws Exception
    {
        return m_relHorzpos;
    }
    float setRelativeHorizontalPosition(float value) throws Exception
    {
            m_relHorzpos = value;
        return value;
    }
    
    float getRelativeVerticalPosition() throws Exception
    {
        return m_relvertpos;
    }
    float setRelativeVerticalPosition(float value) throws Exception
    {
            m_relvertpos = value;
        return value;
    }


    float getRelativeHeight() throws Exception
    {
        return m_relHeight;
    }
    float setRelativeHeight(float value) throws Exception
    {
            m_relHeight = value;
        return value;
    }

    float getRelativeWidth() throws Exception
    {
        return m_relWidth;
    }
    float setRelativeWidth(float value) throws Exception
    {
            m_relWidth = value;
        return value;
    }


    boolean getIsRelativeVerticalPosition() throws Exception
    {
        // Masks the bit and shifts it down; for example m_bFlags 0x0C gives 0x04 >> 2 = 1, which
        // is true.
        return (m_bFlags & 0x4) >> 2 != 0;
    }
    boolean setIsRelativeVerticalPosition(boolean value) throws Exception
    {
            // 0xFB clears bit 2 and the OR sets it again when value is true, leaving the other
            // bits alone; for example 0x0C with false becomes 0x08.
            m_bFlags = (byte) ((m_bFlags & 0xFB) | ((value?0x1:0x0) << 2));
        return value;
    }

    boolean getIsRelativeHorizontalPosition() throws Exception
    {
        return (m_bFlags & 0x8) >> 3 != 0;
    }
    boolean setIsRelativeHorizontalPosition(boolean value) throws Exception
    {
            m_bFlags = (byte) ((m_bFlags & 0xF7) | ((value?0x1:0x0) << 3));
        return value;
    }

    boolean getIsRelativeHeight() throws Exception
    {
        return (m_bFlags & 0x10) >> 4 != 0;
    }
    boolean setIsRelativeHeight(boolean value) throws Exception
    {
            m_bFlags = (byte) ((m_bFlags & 0xEF) | ((value?0x1:0x0) << 4));
        return value;
    }

    boolean getIsRelativeWidth() throws Exception
    {
        return (m_bFlags & 0x20) >> 5 != 0;
    }
    boolean setIsRelativeWidth(boolean value) throws Exception
    {
            m_bFlags = (byte) ((m_bFlags & 0xDF) | ((value?0x1:0x0) << 5));
        return value;
    }


    @Override
    public VerticalOrigin getVerticalOrigin() throws Exception
    {
        return m_VerticalOrigin;
    }
    public VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception
    {
            m_VerticalOrigin = value ;
        return value;
    }


    public ShapeVerticalAlignment getVerticalAlignment() throws Exception
    {
        return m_vertAlignment;
    }
    public ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception
    {
            m_vertAlignment = value ;
        return value;
    }
 
    @Override
    public float getVerticalPosition() throws Exception
    {
        return m_vertPosition;
    }
    public float setVerticalPosition(float value) throws Exception
    {
            m_vertPosition = value ;
        return value;
    }


    public WrapFormat getWrapFormat() throws Exception
    {
        // Created lazily, so this getter never returns null. Callers such as getIsBelowText and
        // cloneImpl create a default wrap format on the source shape if none exists yet.
        if (m_WrapFormat == null)
            m_WrapFormat = new WrapFormat();

        return m_WrapFormat;
    }
    public WrapFormat setWrapFormat(WrapFormat value) throws Exception
    {
            m_WrapFormat = value ;
        return value;
    }


    int getZOrderPosition() throws Exception
    {
        return m_ZOrderPosition;
    }
    int setZOrderPosition(int value) throws Exception
    {
            m_ZOrderPosition = value;
        return value;
    }


    public boolean getIsBelowText() throws Exception
    {

            // The below-text setting lives in the wrap format, not in the flag bytes.
            return getWrapFormat().getIsBelowText();
    }

    public boolean setIsBelowText(boolean value) throws Exception
    {

            getWrapFormat().setIsBelowText(value );
        return value;
    }

    boolean getLayoutInCell() throws Exception
    {
        return (m_bFlags1 & 0x10) >> 4 != 0;
    }

    boolean setLayoutInCell(boolean value) throws Exception
    {
        // The shift binds tighter than |, so this matches the parenthesised form the other setters
        // use.
        m_bFlags1 = (byte) ((m_bFlags1 & 0xEF) | (value ? 0x1 : 0x0) << 4);
        return value;
    }

    //Impl for LockAnchor
    public boolean getLockAnchor() throws Exception
    {
        return (m_bFlags1 & 0x20) >> 5 != 0;
    }
    public boolean setLockAnchor(boolean value) throws Exception
    {
            m_bFlags1 = (byte) ((m_bFlags1 & 0xDF) | ((value?0x1:0x0) << 5));
        return value;
    }

    @Override
    boolean getIsCloned() throws Exception
    {
        return (m_bFlags1 & 0x40) >> 6 != 0;
    }

    @Override
    boolean setIsCloned(boolean value) throws Exception
    {
        m_bFlags1 = (byte) ((m_bFlags1 & 0xBF) | ((value?0x1:0x0) << 6));
        return value;
    }

    public boolean getVisible() throws Exception
    {
        return (m_bFlags1 & 0x8) >> 3 != 0;
    }

    public boolean setVisible(boolean value) throws Exception
    {
        m_bFlags1 = (byte) ((m_bFlags1 & 0xF7) | ((value?0x1:0x0) << 3));
        return value;
    }

    float getLeftEdgeExtent() throws Exception
    {
        // The int key is boxed to Integer for the lookup. The stored object goes through
        // ObjectSupport.ObjectToPrimitive with "float" and is cast to Float. A missing key gives
        // 0.0f, so "unset" and an explicit 0 cannot be told apart.
        if (getPropertiesHash().containsKey(LeftEdgeExtentKey & 0XFF))
        {
            return  ((Float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(LeftEdgeExtentKey & 0XFF), "float"));
        }
        return 0.0f;
    }

    float setLeftEdgeExtent(float value) throws Exception
    {
        // setKeyValue writes through set into getPropertiesHash, the same map the getter reads,
        // and creates that map on first use.
        setKeyValue(LeftEdgeExtentKey & 0XFF, value);
        return value;
    }

    float getTopEdgeExtent() throws Exception
    {
        if (getPropertiesHash().containsKey(TopEdgeExtentKey & 0xff))
        {
            return (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(TopEdgeExtentKey & 0xff), "float");
        }
        return 0.0f;
    }

    float setTopEdgeExtent(float value) throws Exception
    {
        setKeyValue(TopEdgeExtentKey & 0xff, value);
        return value;
    }

    float getRightEdgeExtent() throws Exception
    {
        if (getPropertiesHash().containsKey(RightEdgeExtentKey & 0xff))
        {
            return (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(RightEdgeExtentKey & 0xff), "float");

        }
        return 0.0f;
    }

    float setRightEdgeExtent(float value) throws Exception
    {
        setKeyValue(RightEdgeExtentKey & 0xff, value);
        return value;
    }

    float getBottomEdgeExtent()  throws Exception
    {
        if (getPropertiesHash().containsKey(BottomEdgeExtentKey & 0xff))
        {
            return (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(BottomEdgeExtentKey & 0xff), "float");
        }
        return 0.0f;
    }

    float setBottomEdgeExtent(float value) throws Exception
    {
        setKeyValue(BottomEdgeExtentKey & 0xff, value);
        return value;
    }
    ShapeBase(WordDocument doc)  throws Exception
    {
        super(doc);
        // Integer.MAX_VALUE is the starting z-order until setZOrderPosition assigns a real one.
        m_ZOrderPosition = Integer.MAX_VALUE;
        m_HorizontalOrigin = HorizontalOrigin.Margin;
        m_VerticalOrigin = VerticalOrigin.Margin;
        m_relHorzOrigin = HorizontalOrigin.Margin;
        m_relVertOrigin = VerticalOrigin.Margin;
        m_relWidthHorzOrigin = HorizontalOrigin.Margin;
        m_relHeightVertOrigin = VerticalOrigin.Margin;
        m_horAlignment = ShapeHorizontalAlignment.None;
        m_vertAlignment = ShapeVerticalAlignment.None;
        // 0x18 sets bits 3 and 4, so a new shape starts visible and laid out in its cell, while
        // lock-anchor and cloned start false.
        m_bFlags1 = 0x18;
    }


    @Override
    protected Object cloneImpl()  throws Exception
    {
        // ShapeCommon.cloneImpl has already copied the docx properties and the property hash by
        // the time this runs.
        ShapeBase shape =(ShapeBase) super.cloneImpl();
        // The wrap format and wrap polygon are cloned so the copy gets its own objects instead of
        // the source's.
        if (this.getWrapFormat() != null) {
            shape.setWrapFormat(this.getWrapFormat().clone());
            // The polygon is cloned on its own and placed in the copy's new wrap format, so
            // editing one shape's polygon leaves the other unchanged.
            if (this.getWrapFormat().getWrapPolygon() != null) {
                shape.getWrapFormat().setWrapPolygon(this.getWrapFormat().getWrapPolygon().clone());
            }
        }
        return shape;
    }

    /// <summary>
    /// Closes all objects.
    /// </summary>
    @Override
    void close() throws Exception
    {
        // Teardown runs in this order: wrap format, then docx streams, then ShapeCommon.close.
        if (m_WrapFormat != null)
        {
            m_WrapFormat.close();
            m_WrapFormat = null;
        }

        // This field is nulled here, so ShapeCommon.close later skips its own stream loop and each
        // stream is closed once.
        if (m_docxProps != null)
        {
            for(StreamSupport stream : m_docxProps.getValues())
            {
                stream.close();
            }
            m_docxProps.clear();
            m_docxProps = null;
        }

        super.close();
    }
}
