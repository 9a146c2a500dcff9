package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtDg extends BaseEscherRecord implements Cloneable
{

	private int m_shapeCount;

	private int m_spidLast;

	int getDrawingId() throws Exception
	{
		// The drawing id lives in the header's instance field, not in the record body.
		return getHeader().getInstance();
	}

	int setDrawingId(int value) throws Exception
	{
		getHeader().setInstance(value);
		return value;
	}

	int getShapeCount() throws Exception
	{
		return m_shapeCount;
	}

	int setShapeCount(int value) throws Exception
	{
		m_shapeCount = value;
		return value;
	}

	int getSpidLast() throws Exception
	{
		return m_spidLast;
	}

	int setSpidLast(int value) throws Exception
	{
		m_spidLast = value;
		return value;
	}

	MsofbtDg(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtDg, 0, doc);
		// A new record starts at one shape. MsofbtDgContainer.initWriting replaces this with a
		// real count.
		m_shapeCount = 1;
	}

	/** 
	 Reads data (if available) from the MemoryStream instance following deserialization.
	 @param stream Stream to read from.
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		// The body is two 32-bit ints, shape count then last shape id. writeRecordData must keep
		// the same order.
		m_shapeCount = readInt32(stream);
		m_spidLast = readInt32(stream);
	}

	/** 
	 Writes data to the given MemoryStream instance prior to serialization.
	 @param stream Stream to write to.
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		writeInt32(stream, m_shapeCount);
		writeInt32(stream, m_spidLast);
	}

	/** 
	 Clones the object
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		try{
			// Any exception during cloning yields null.
			MsofbtDg dg = (MsofbtDg)super.clone();
			dg.m_doc = m_doc;
			return dg;
		}catch(Exception ex)
		{
			
		}
		
		return null;
	}
}
