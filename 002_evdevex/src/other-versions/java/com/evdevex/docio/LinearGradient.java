/*
 * Holds a gradient angle plus three flags packed into one byte: bit 0 Scaled, bit 1 AnglePositive
 * and bit 3 IsAngleDefined. Each flag setter clears its bit with a mask before ORing in the new
 * value.
 */
package com.evdevex.docio;

class LinearGradient implements Cloneable
{
    /**
     * Starts as 0x02, so AnglePositive is true while Scaled and IsAngleDefined are false.
     */
    private byte m_bFlags = (byte)0x02;
    boolean getAnglePositive() throws Exception { return ((Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1) != 0; }
    boolean setAnglePositive(boolean value) throws Exception { m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value ? 0x1 : 0x0) << 1)); return value; }
    
    private short m_angle;
    short getAngle() throws Exception { return m_angle; }
    short setAngle(short value) throws Exception { m_angle = value; return value; }
    
    boolean getIsAngleDefined() throws Exception { return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0; }
    boolean setIsAngleDefined(boolean value) throws Exception { m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xF7) | ((value ? 0x1 : 0x0) << 3)); return value; }
    
    boolean getScaled() throws Exception { return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0; }
    boolean setScaled(boolean value) throws Exception { m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 0x1 : 0x0)); return value; }
    
    LinearGradient() throws Exception
    {
        
    }

    @Override
    protected LinearGradient clone() {
    	try {
    		// All fields are primitives, so the shallow copy from Object.clone is independent of
    		// the original.
    		return (LinearGradient) super.clone();
    	}
    	catch (Exception ex){
    		return null;
    	}
    }

}
