/*
 * Holds a grid record of four 16-bit values and two flag bytes, gives them defaults, and reads or
 * writes them in one fixed binary layout through parse and write. Each flag byte keeps a 7-bit
 * display value in its low bits, and the second also stores the follow-margins flag in bit 7, so
 * every accessor masks to leave the other bits unchanged.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class Dogrid
{
    /**
     * parse fills this field and m_yaGrid with unsigned 16-bit reads, so after parse they lie in 0
     * to 65535.
     */
    private int m_xaGrid;

    private int m_yaGrid;

    /**
     * Horizontal Grid size, unit: twips
     */
    private int m_dxaGrid;

    /**
     * Page (vertical) Grid size, unit: twips
     */
    private int m_dyaGrid;

    /**
     * Vertical gridline display (low 7 bits)
     */
    private byte m_flagsA;

    /**
     * Horizontal gridline display (low 7 bits) and follow-margins flag (high bit)
     */
    private byte m_flagsB;

    int getXaGrid() throws Exception {
        return m_xaGrid;
    }

    int setXaGrid(int value) throws Exception {
        m_xaGrid = value;
        return value;
    }

    int getYaGrid() throws Exception {
        return m_yaGrid;
    }

    int setYaGrid(int value) throws Exception {
        m_yaGrid = value;
        return value;
    }

    int getDxaGrid() throws Exception {
        return m_dxaGrid;
    }

    int setDxaGrid(int value) throws Exception {
        m_dxaGrid = value;
        return value;
    }

    int getDyaGrid() throws Exception {
        return m_dyaGrid;
    }

    int setDyaGrid(int value) throws Exception {
        m_dyaGrid = value;
        return value;
    }

    byte getDyGridDisplay() throws Exception {
        // Bit 7 is masked off, so the result is the low 7 bits, 0 to 127.
        return (byte) ((Byte.toUnsignedInt(m_flagsA)) & 0x7f);
    }

    byte setDyGridDisplay(byte value) throws Exception {
        // Bit 7 of the current byte is kept and value is ORed into it, so flags 0x81 with value 3
        // become 0x83.
        m_flagsA = (byte) (((Byte.toUnsignedInt(m_flagsA)) & 0x80) | (Byte.toUnsignedInt(value)));
        return value;
    }

    byte getDxGridDisplay() throws Exception {
        return (byte) ((Byte.toUnsignedInt(m_flagsB)) & 0x7f);
    }

    byte setDxGridDisplay(byte value) throws Exception {
        // Here bit 7 is the follow-margins flag, and it survives this call.
        m_flagsB = (byte) (((Byte.toUnsignedInt(m_flagsB)) & 0x80) | (Byte.toUnsignedInt(value)));
        return value;
    }

    boolean getFollowMargins() throws Exception {
        // Bit 7 is isolated and shifted down, so 0x81 gives true and 0x01 gives false.
        return ((((Byte.toUnsignedInt(m_flagsB)) & 0x80) >> 7) != 0);
    }

    boolean setFollowMargins(boolean value) throws Exception {
        // The low 7 bits are kept and bit 7 is set from value, so 0x81 with false becomes 0x01.
        m_flagsB = (byte) ((((Byte.toUnsignedInt(m_flagsB)) & 0x7f)) | (value ? 1 : 0) << 7);
        return value;
    }

	Dogrid() throws Exception
	{
		m_xaGrid = 1701;
		m_yaGrid = 1984;
		m_dxaGrid = 180;
		m_dyaGrid = 180;
		// m_flagsA 0x01 means display value 1, and m_flagsB 0x81 means display value 1 with
		// follow-margins on.
		m_flagsA = 0x01;
		m_flagsB = (byte)0x81;
    }

	void parse(StreamSupport stream) throws Exception {
        // Fields are read in a fixed order, four 16-bit values and then two bytes, 10 bytes in
        // all, and write must keep the same order.
        m_xaGrid = BaseWordRecord.readUInt16(stream); 
        m_yaGrid = BaseWordRecord.readUInt16(stream);
        m_dxaGrid = BaseWordRecord.readUInt16(stream);
        m_dyaGrid = BaseWordRecord.readUInt16(stream);
        m_flagsA = (byte) stream.readByte();
        m_flagsB = (byte) stream.readByte();
    }
	
	void write(StreamSupport stream) throws Exception {
        BaseWordRecord.writeUInt16(stream, m_xaGrid);
        BaseWordRecord.writeUInt16(stream, m_yaGrid);
        BaseWordRecord.writeUInt16(stream, m_dxaGrid);
        BaseWordRecord.writeUInt16(stream, m_dyaGrid);
        stream.writeByte(m_flagsA);
        stream.writeByte(m_flagsB);
    }
}
