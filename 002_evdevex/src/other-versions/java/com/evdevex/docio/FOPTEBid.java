package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Represents a Binary or Boolean FOPTE.
 */
class FOPTEBid extends FOPTEBase
{
	private long m_value;	
	
	long getValue()throws Exception{
		return m_value;
	}

	long setValue(long value)throws Exception{
		return m_value = value;
	}		
	
    /** 
     * Initializes a new instance of the {@link FOPTEBid} class.
     * 
     * @param id The property identifier.
     * @param isBid The flag written in bit 14 of the property identifier.
     * @param value The value of the property.
     */
	FOPTEBid(int id, boolean isBid, long value) throws Exception {		
		super(id,isBid);
		m_value = value;
	}

    /** 
     * Writes to stream.
     * @param stream The stream to write to
     */
	@Override
	void write(StreamSupport stream) throws Exception {		
        int tmp = getId();
        // Bit 14 carries the isBid flag, so ids must fit in the low 14 bits. For example, id
        // 0x0104 with isBid set is written as 0x4104.
        tmp |= getIsBid() ? 0x4000 : 0;

		writeInt16(stream, (short)tmp);
		// The value is written as an unsigned 32-bit field, so it should lie in 0 to 0xFFFFFFFF.
		writeUInt32(stream, m_value);
	}
	
	public FOPTEBase clone(){
		FOPTEBase newFopte ;
		try {
			newFopte = new FOPTEBid(getId(), getIsBid(), getValue());
		} catch (Exception e) {
			// A failed copy yields null rather than propagating the exception.
			newFopte = null;
		}
		
		return newFopte;		
	}
}
