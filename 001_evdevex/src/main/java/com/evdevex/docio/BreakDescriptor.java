/*
 * Holds one six-byte break descriptor that is read from and written to a StreamSupport in a fixed
 * order: two 16-bit values, then a column byte, then an options byte. The boolean accessors each
 * map one of the low five bits of the options byte, so they all share m_options, and changing one
 * flag leaves the others as they were. read and write must keep the same field order for a round
 * trip to give back the same bytes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class BreakDescriptor extends BaseWordRecord
{
    /**
     * Size in bytes of the layout that read and write use: 2 + 2 + 1 + 1.
     */
    static final int DEF_BKD_SIZE = 6;
    
    short m_ipgd; 
     
    short getIpgd() throws Exception{ return m_ipgd;}
     
    short setIpgd( short value) throws Exception{ m_ipgd = value; return value;}
     
    short m_dcpDepend; 
     
    short getDcpDepend() throws Exception{ return m_dcpDepend;}
     
    short setDcpDepend( short value) throws Exception{ m_dcpDepend = value; return value;}
     
    /**
     * Column byte; read and write handle it, but it has no accessor here.
     */
    byte m_iCol; 
    
    byte m_options; 
     
    byte getOptions() throws Exception{ return m_options;}
     
    byte setOptions( byte value) throws Exception{ m_options = value; return value;}
     
     
    boolean getTableBreak() throws Exception
    {
    	// Bit 0 of the options byte; the byte is widened unsigned, so a set top bit does not
    	// disturb the mask.
    	return (Byte.toUnsignedInt( m_options) & 0x1) != 0;
    }
     
    boolean setTableBreak( boolean value) throws Exception
    {
    	// Setting ORs the bit in and clearing ANDs with its complement; for example, options 0x07
    	// with value false becomes 0x06.
    	if(value) m_options = (byte)(Byte.toUnsignedInt( m_options) | 0x1);
    	else m_options = (byte)(Byte.toUnsignedInt( m_options) & (~0x1));
    	return value;
    }
     
    boolean getColumnBreak() throws Exception
    {
    	// Bit 1, shifted down after masking; for options 0x03 this gives (0x03 & 0x2) >> 1 = 1, so
    	// the result is true.
    	return ((Byte.toUnsignedInt( m_options) & 0x2) >> 1) != 0;
    }
     
    boolean setColumnBreak( boolean value) throws Exception
    {
    	if(value) m_options = (byte)(Byte.toUnsignedInt( m_options) | 0x2);
    	else m_options = (byte)(Byte.toUnsignedInt( m_options) & (~0x2));
    	return value;
    }
     
     
    boolean getMarked() throws Exception
    {
    	return ((Byte.toUnsignedInt( m_options) & 0x4) >> 2) != 0;
    }
     
    boolean setMarked( boolean value) throws Exception
    {
    	if(value) m_options = (byte)(Byte.toUnsignedInt( m_options) | 0x4);
    	else m_options = (byte)(Byte.toUnsignedInt( m_options) & (~0x4));
    	return value;
    }
     
     
    boolean getUnk() throws Exception
    {
    	return ((Byte.toUnsignedInt( m_options) & 0x8) >> 3) != 0;
    }
     
    boolean setUnk( boolean value) throws Exception
    {
    	if(value) m_options = (byte)(Byte.toUnsignedInt( m_options) | 0x8);
    	else m_options = (byte)(Byte.toUnsignedInt( m_options) & (~0x8));
    	return value;
    }
     
     
    boolean getTextOverflow() throws Exception
    {
    	return ((Byte.toUnsignedInt( m_options) & 0x10) >> 4) != 0;
    }
     
    boolean setTextOverflow( boolean value) throws Exception
    {
    	if(value) m_options = (byte)(Byte.toUnsignedInt( m_options) | 0x10);
    	else m_options = (byte)(Byte.toUnsignedInt( m_options) & (~0x10));
    	return value;
    }
    
    BreakDescriptor() throws Exception
    {
    	
    }
    /**
     * Fills the fields straight from the stream's current position, using up six bytes.
     */
    BreakDescriptor(StreamSupport stream) throws Exception
    {
    	read(stream);
    }
    
    void read(StreamSupport stream) throws Exception
    {
    	// The field order here defines the byte layout and must match write.
    	m_ipgd = readInt16(stream);
    	m_dcpDepend = readInt16(stream);
    	m_iCol = (byte)stream.readByte();
    	m_options = (byte)stream.readByte();
    }
    void write(StreamSupport stream) throws Exception
    {
    	writeInt16(stream, m_ipgd);
    	writeInt16(stream, m_dcpDepend);
    	stream.writeByte(m_iCol);
    	stream.writeByte(m_options);
    }
}
