/*
 * Keeps a gradient angle and three boolean options packed into one flag byte: bit 0 is scaled, bit
 * 1 is angle-positive and bit 3 is angle-defined. Each setter clears only its own bit with a mask
 * and then ORs in the new value, so the other bits keep their values.
 */
package com.evdevex.docio;

class LinearGradient implements Cloneable
{
    /// <summary>
    /// Flags describing gradient
    /// </summary>
    private byte m_bFlags;


    boolean getAnglePositive() throws Exception
    {
        // Masking with 0x02 and shifting right by one leaves 0 or 1. toUnsignedInt stops a
        // negative byte from sign-extending before the mask.
        return (((Byte.toUnsignedInt(m_bFlags)) & 0x02) >> 1) != 0;
    }

    boolean setAnglePositive(boolean value) throws Exception
    {
        // Mask 0xfd clears bit 1 only; for example, flags 0x0B with value false become 0x09.
        m_bFlags = (byte)(((Byte.toUnsignedInt(m_bFlags)) & 0xfd) | (((value?1:0) << 1)));

        return value;
    }


    /// <summary>
    /// Gradient angle
    /// </summary>
    private short m_angle;

    short getAngle() throws Exception
    {
        return m_angle;
    }

    short setAngle(short value) throws Exception
    {
        m_angle = value;
        return value;
    }

    boolean getIsAngleDefined() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags)) & 0x08) >> 3) != 0;
    }

    boolean setIsAngleDefined(boolean value) throws Exception
    {
        m_bFlags = (byte)(((Byte.toUnsignedInt(m_bFlags)) & 0xf7) | (((value?1:0) << 3)));

        return value;
    }

    boolean getScaled() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags)) & 0x01)) != 0;
    }

    boolean setScaled(boolean value) throws Exception
    {
        m_bFlags = (byte)(((Byte.toUnsignedInt(m_bFlags)) & 0xfe) | ((value ?1:0)));

        return value;
    }

    LinearGradient() throws Exception
    {
        // Only bit 1 is set, so a new gradient reports a positive angle while scaled and
        // angle-defined are false.
        m_bFlags = (byte)(0x02);

    }


    @Override
    public LinearGradient clone()
    {
        try
        {
            // The copy is shallow, but both fields are primitives, so the clone shares no state
            // with the original.
            return (LinearGradient) super.clone();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
