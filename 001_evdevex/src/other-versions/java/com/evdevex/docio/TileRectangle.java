/*
 * Holds four float offsets, bottom, left, right and top, plus a flag byte whose lowest bit is the
 * HasAttributes setting. Each setter stores and returns its argument, and clone() gives a
 * field-by-field copy.
 */
package com.evdevex.docio;

class TileRectangle implements Cloneable
{
    private float m_bottomOffset;

    private float m_leftOffset;

    private float m_rightOffset;

    private float m_topOffset;

    private byte m_flag;

    float getBottomOffset()throws Exception
    {
        return m_bottomOffset;
    }

    float setBottomOffset(float value)throws Exception
    {
        m_bottomOffset = value;
        return value;
    }

    float getLeftOffset()throws Exception
    {
        return m_leftOffset;
    }

    float setLeftOffset(float value)throws Exception
    {
        m_leftOffset = value;
        return value;
    }

    float getRightOffset()throws Exception
    {
        return m_rightOffset;
    }

    float setRightOffset(float value)throws Exception
    {
        m_rightOffset = value;
        return value;
    }

    float getTopOffset()throws Exception
    {
        return m_topOffset;
    }

    float setTopOffset(float value)throws Exception
    {
        m_topOffset = value;
        return value;
    }

    boolean getHasAttributes()throws Exception
    {
        // Tests bit 0 only: with m_flag 0x05 the result is true, and with 0x04 it is false.
        return (Byte.toUnsignedInt( (byte)(byte)(m_flag)) & (1)) != 0;
    }

    boolean setHasAttributes(boolean value)throws Exception
    {
        // Clears bit 0 and sets it from value, keeping bits 1 to 7: 0x06 with true becomes 0x07.
        m_flag = (byte)((Byte.toUnsignedInt( (byte)(byte)(m_flag)) & (0xFE)) | ((value == true)?1:0));
        return value;
    }

    TileRectangle()throws Exception
    {

    }

    @Override
    public TileRectangle clone()
    {
        try
        {
            // All fields are primitives, so the copy shares no state with the original.
            return (TileRectangle)super.clone();
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
