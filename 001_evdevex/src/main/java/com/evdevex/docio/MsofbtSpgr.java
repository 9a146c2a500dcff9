/*
 * Holds a group's rectangle as four 32-bit integers, read and written in the same left, top,
 * right, bottom order, and copies itself through the base clone while keeping the document
 * reference.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtSpgr extends BaseEscherRecord implements Cloneable
{
	private int m_rectLeft;
	private int m_rectTop;
	private int m_rectRight;
	private int m_rectBottom;

	MsofbtSpgr(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtSpgr, (short)1,doc);
	}

	@Override protected void readRecordData(StreamSupport stream) throws Exception
	{
	    m_rectLeft = readInt32(stream);
	    m_rectTop = readInt32(stream);
	    m_rectRight = readInt32(stream);
	    m_rectBottom = readInt32(stream);
	}

	@Override protected void writeRecordData(StreamSupport stream) throws Exception
	{
		writeInt32(stream, m_rectLeft);        
		writeInt32(stream, m_rectTop);
		writeInt32(stream, m_rectRight);
		writeInt32(stream, m_rectBottom);
	}

	@Override public BaseEscherRecord clone()
	{ 
		try 
		{ 
			MsofbtSpgr spgr = (MsofbtSpgr)super.clone(); 
			spgr.m_doc = m_doc; 
			return spgr; 
		} 
		catch (Exception ex) 
		{ 
			// Any failure during cloning yields null.
			return null; 
		} 
	}
}
