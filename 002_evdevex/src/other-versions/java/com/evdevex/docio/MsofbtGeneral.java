package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Keeps a record body as raw bytes and writes it back unchanged.
 */
class MsofbtGeneral extends BaseEscherRecord
{
	private byte[] m_data;

	/** 
	 Gets data. Can be null if there were no data.
	*/
	byte[] getData() throws Exception
	{
		return m_data;
	}

	byte[] setData(byte[] value) throws Exception
	{
		m_data = value;
		return m_data;
	}

	MsofbtGeneral(WordDocument doc) throws Exception
	{
		super(doc);
	}

	/** 
	 Reads data (if available) from the MemoryStream instance following deserialization.
	 @param stream Stream to read from.
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		int length = getHeader().getLength();
		// Rejects a negative length, or one longer than the bytes left, before allocating. For
		// example, a length of 100 with 40 bytes remaining throws.
		if (length < 0 || length > stream.getLength() - stream.getPosition())
		{
			throw new IllegalStateException("Record length exceeds the available data.");
		}
		m_data = new byte[length];
		stream.read(m_data, 0, length);
	}

	/** 
	 Writes data to the given MemoryStream instance prior to serialization.
	 @param stream Stream to write to.
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// Needs m_data set. Before a read or setData, and after close, it is null and this call
		// fails.
		stream.write(m_data, 0, Array.getLength(m_data));
	}

	/** 
	 Clones the object
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		try{
			MsofbtGeneral genData = new MsofbtGeneral(m_doc);
			// The bytes are copied so later edits to either record do not reach the other. Any
			// exception yields null.
			genData.m_data = new byte[Array.getLength(m_data)];
			ArraySupport.copyTo(m_data, genData.m_data, 0);
			genData.setHeader(getHeader().clone());
			genData.m_doc = m_doc;
			return genData;
		}catch(Exception ex)
		{
			
		}
		return null;
	}

	/** 
	 Closes the record and releases its data.
	*/
	@Override
	void close() throws Exception
	{
		super.close();
		m_data = null;
	}
}
