package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/** 
 Structure class for specifying a rectangle that is partially tiled over the from attribute of fill style element. 
 This element is only relevant in cases where the fill specified by the parent element is a tile, but the image to be used for it is not defined. 
 In that case, this rectangle defines the offset from each side 
 (top, left, right or bottom) within each tile image in the fill where that side is relevant 
*/
public class TileRectangle implements Cloneable{
	
    /** 
     Specifies the bottom offset used to calculate the bottom of the source rectangle. Only used if tile is specified. 
    */
    private float m_bottomOffset;
    
    
    /** 
     Specifies the left offset used to calculate the left of the source rectangle. Only used if tile is specified. 
    */
    private float m_leftOffset;
    
    /** 
     Specifies the right offset used to calculate the right of the source rectangle. Only used if tile is specified. 
    */
    private float m_rightOffset;
    
    
    /** 
     Specifies the top offset used to calculate the top of the source rectangle. Only used if tile is specified. 
    */
    private float m_topOffset;
    
    
  /**
   * Bit 0 records whether attributes are present. setHasAttributes keeps bits 1 to 7 unchanged.
   */
  private byte m_flag;

    /**
     * Gets a value that specifies the bottom offset used to calculate the bottom of the source rectangle. Only used if tile is specified.
     */
    public float getBottomOffset() throws Exception {
        return m_bottomOffset;
    }

    /**
     * Sets a value that specifies the bottom offset used to calculate the bottom of the source rectangle. Only used if tile is specified.
     */
    public float setBottomOffset(float value) throws Exception {
        m_bottomOffset = value;
        return value;
    }

    /**
     * Gets a value that specifies the left offset used to calculate the left of the source rectangle. Only used if tile is specified.
     */
    public float getLeftOffset() throws Exception {
        return m_leftOffset;
    }

    /**
     * Sets a value that specifies the left offset used to calculate the left of the source rectangle. Only used if tile is specified.
     */
    public float setLeftOffset(float value) throws Exception {
        m_leftOffset = value;
        return value;
    }

    /**
     * Gets a value that specifies the right offset used to calculate the right of the source rectangle. Only used if tile is specified.
     */
    public float getRightOffset() throws Exception {
        return m_rightOffset;
    }

    /**
     * Sets a value that specifies the right offset used to calculate the right of the source rectangle. Only used if tile is specified.
     */
    public float setRightOffset(float value) throws Exception {
        m_rightOffset = value;
        return value;
    }

    /**
     * Gets a value that specifies the top offset used to calculate the top of the source rectangle. Only used if tile is specified.
     */
    public float getTopOffset() throws Exception {
        return m_topOffset;
    }

    /**
     * Sets a value that specifies the top offset used to calculate the top of the source rectangle. Only used if tile is specified.
     */
    public float setTopOffset(float value) throws Exception {
        m_topOffset = value;
        return value;
    }

    boolean getHasAttributes() throws Exception
    {
       // Byte.toUnsignedInt avoids sign extension, so a flag of 0xFF reads as 255 rather than -1.
       // Only bit 0 is tested.
       return ((Byte.toUnsignedInt(m_flag) & 0x1) != 0);
    }

     boolean setHasAttributes(boolean value) throws Exception
    {
        // Mask 0xfe clears bit 0 and the OR sets it again when value is true. For example, 0x06
        // with true gives 0x07, and 0x07 with false gives 0x06.
        m_flag = (byte)(Byte.toUnsignedInt(m_flag) & 0xfe | (value ? 0x1 : 0));
    return value;
    }


     /**
      * Package-private constructor. All offsets start at 0 and the flag starts clear.
      */
     TileRectangle() throws Exception
    {
    }

    /**
     * Compares the four offsets with those of the given rectangle.
     */
    boolean compare(TileRectangle tileRectangle) throws Exception
    {
        return getBottomOffset() == tileRectangle.getBottomOffset() && getLeftOffset() == tileRectangle.getLeftOffset()
                && getRightOffset() == tileRectangle.getRightOffset() && getTopOffset() == tileRectangle.getTopOffset();
    }

    /**
     * The bottom, left, right and top offsets, each followed by ';'.
     */
    StringBuilderSupport getAsString() throws Exception
    {
        StringBuilderSupport builder = new StringBuilderSupport();
        builder.append(StringSupport.concat(getBottomOffset(), ";"));
        builder.append(StringSupport.concat(getLeftOffset(), ";"));
        builder.append(StringSupport.concat(getRightOffset(), ";"));
        builder.append(StringSupport.concat(getTopOffset(), ";"));
        return builder;
    }

     /**
      * Object.clone copies every field. All fields are primitives, so the copy shares no state
      * with the original. Because the class implements Cloneable, super.clone does not throw, and
      * the null fallback is not reached.
      */
     @Override
     protected TileRectangle clone()
    {
        TileRectangle copy;

        try {
            copy = (TileRectangle)super.clone();
        }
        catch(Exception ex) {
            copy = null;
        }

        return copy;
    }
}
