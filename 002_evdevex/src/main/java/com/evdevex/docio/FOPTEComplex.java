package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 * Represents a Complex FOPTE.
 */
class FOPTEComplex extends FOPTEBase
{
	/**
	 * The length comes from the property header. write() uses the actual m_data length instead.
	 */
	private int m_dataLength;

	private byte[] m_data; 

	byte[] getValue()throws Exception{		
		return m_data;
	}
	
	byte[] setValue(byte[] value)throws Exception{				
		return m_data = value;
	}	
	
	/** 
	 * Initializes a new instance of the {@link FOPTEComplex} class.
	 * 
	 * @param id The property identifier.
	 * @param isBid The flag written in bit 14 of the property identifier.
	 * @param valueLength The length of the property data.
	 */
	FOPTEComplex(int id, boolean isBid, int valueLength) throws Exception {		
		super(id,isBid);		
		m_dataLength = valueLength;
	}
	
	void readData(StreamSupport stream) throws Exception{
		// The declared length is checked against the bytes left in the stream before allocating,
		// so a corrupt header cannot request a huge or negative array.
		if (m_dataLength < 0 || m_dataLength > stream.getLength() - stream.getPosition())
			throw new Exception("Invalid complex property length.");
		m_data = new byte[m_dataLength];
		stream.read(m_data, 0, m_dataLength );
	}
	
	/** 
	 * Writes to stream.
	 * @param stream The stream to write to
	 */
	@Override
	void write(StreamSupport stream) throws Exception{
		int tmp = getId();
		tmp |= super.getIsBid() ? 0x4000 : 0;
		// Bit 15 marks the property as complex. Only the header and length go out here;
		// writeData() emits the bytes afterwards.
		tmp |= 0x8000;		
		writeInt16(stream, (short)tmp);
		// m_data must already be set by readData() or setValue(), since the length is taken from
		// the array.
		writeInt32(stream, Array.getLength(m_data));
	}
	
	void writeData(StreamSupport stream) throws Exception{
		stream.write(m_data, 0, Array.getLength(m_data));
	}

	public FOPTEBase clone(){
		FOPTEBase newFopte;
		try {
			newFopte = new FOPTEComplex(getId(), getIsBid(), m_dataLength);			
			((FOPTEComplex)newFopte).m_data = new byte[Array.getLength(m_data)];
			ArraySupport.copyTo(m_data, ((FOPTEComplex)newFopte).m_data, 0);
		} catch (Exception e) {
			newFopte = null;
		}
		
		return newFopte;		
	}		
}
