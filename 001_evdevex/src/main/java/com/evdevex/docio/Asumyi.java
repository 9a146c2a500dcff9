/*
 * Holds a small settings record: one flag byte packing four options, a 16-bit level and two 32-bit
 * levels. parse and write share one 12-byte layout of flags, one padding byte, a uint16 and two
 * uint32 values, so a parsed record is written back with the same fields and a zero padding byte.
 * The accessors read and change the packed byte in place.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class Asumyi {
    /**
     * Bit 0 Valid, bit 1 View, bits 2-3 ViewBy, bit 4 UpdateProps; bits 5-7 are kept as parsed but
     * have no accessor.
     */
    private byte m_flagsA;
    /**
     * Default kept until parse replaces it.
     */
    private int m_wDlgLevel = 25;
    private long m_lHighestLevel;
    private long m_lCurrentLevel;

    boolean getValid() throws Exception {
        return (Byte.toUnsignedInt(m_flagsA) & 1) != 0;
    }
    boolean setValid(boolean value) throws Exception {
        // Clears bit 0 with 0xfe and ORs the new bit in, leaving the other flags as they were;
        // like every setter here it returns the value passed.
        m_flagsA = (byte)((Byte.toUnsignedInt(m_flagsA) & 0xfe) | ((value ? 1 : 0) & 0xff));
        return value;
    }

    boolean getView() throws Exception {
        byte i = (byte) ((Byte.toUnsignedInt(m_flagsA) & 0x2) >> 1);
        return i != 0;
    }
    boolean setView(boolean value) throws Exception {
        m_flagsA = (byte)((Byte.toUnsignedInt(m_flagsA) & 0xfd) | (((value ? 1 : 0) << 1) & 0xff));
        return value;
    }
    byte getViewBy() throws Exception {
        byte i = (byte)((Byte.toUnsignedInt(m_flagsA) & 0xc) >> 2);
        return i;
    }
    byte setViewBy(byte value) throws Exception {
        // value is shifted left by 2 without being cut to two bits, so only 0 to 3 stay inside
        // bits 2-3; e.g. 2 becomes 0x08.
        m_flagsA = (byte)((Byte.toUnsignedInt(m_flagsA) & 0xf3) | ((Byte.toUnsignedInt(value) << 2) & 0xff));
        return value;
    }
    boolean getUpdateProps() throws Exception {
        byte i = (byte) ((Byte.toUnsignedInt(m_flagsA) & 0x10) >> 4);
        return i != 0;
    }
    boolean setUpdateProps(boolean value) throws Exception {
        m_flagsA = (byte)((Byte.toUnsignedInt(m_flagsA) & 0xef) | (((value ? 1 : 0) << 4) & 0xff));
        return value;
    }

    int getWDlgLevel() throws Exception {
        return m_wDlgLevel;
    }
    int setWDlgLevel(int value) throws Exception {
        m_wDlgLevel = value;
        return value;
    }

    long getLHighestLevel() throws Exception {
        return m_lHighestLevel;
    }
    long setLHighestLevel(long value) throws Exception {
        m_lHighestLevel = value;
        return value;
    }
    long getLCurrentLevel() throws Exception {
        return m_lCurrentLevel;
    }
    long setLCurrentLevel(long value) throws Exception {
        m_lCurrentLevel = value;
        return value;
    }
    Asumyi() throws Exception {
    }

    void parse(StreamSupport stream) throws Exception {
        m_flagsA = (byte) stream.readByte();
        stream.readByte(); // padding
        // Fields are read as unsigned, so parse never leaves a negative value in the int or long
        // fields.
        m_wDlgLevel = BaseWordRecord.readUInt16(stream);
        m_lHighestLevel = BaseWordRecord.readUInt32(stream);
        m_lCurrentLevel = BaseWordRecord.readUInt32(stream);
    }

    void write(StreamSupport stream) throws Exception {
        stream.writeByte(m_flagsA);
        stream.writeByte((byte) 0x00); // padding byte
        BaseWordRecord.writeUInt16(stream, m_wDlgLevel);
        BaseWordRecord.writeUInt32(stream, m_lHighestLevel);
        BaseWordRecord.writeUInt32(stream, m_lCurrentLevel);
    }
}
