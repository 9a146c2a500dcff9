package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.io.StreamSupport;

class FOPTE extends BaseWordRecord
{
	/** 
	 The opid
	 
	*/
	private int m_pid;

	/** 
	 A bid
	 
	*/
	private int m_bid;

	/** 
	 Value indicates whether the property is complex.
	 
	*/
	private int m_complex;

	/** 
	 Value of the property,if not complex. Length of string, if the property is
	 complex, 
	 containing elements supposed to go into the FontItem structure.
	 If complex the size of the array can not be 0.
	 
	*/
	private long m_op;

	/** 
	 A array represents FontItem
	 
	*/
	private byte[] m_name = null;

	public FOPTE() throws Exception	{}

	/** 
	 The opid
	 
	*/
	public int getPid() throws Exception
	{
		return m_pid;
	}
	public int setPid(int value) throws Exception
	{
		m_pid = value;
		return value;
	}

	/** 
	 A bid
	 
	*/
	public boolean getIsBid() throws Exception
	{
		return m_bid == 1;
	}
	public boolean setIsBid(boolean value) throws Exception
	{
		if (value)
		{
			m_bid = 1;
		}
		else
		{
			m_bid = 0;
		}
		return value;
	}

	/** 
	 Value indicates whether the property is complex.
	 
	*/
	public boolean getIsComplex() throws Exception
	{
		return m_complex == 1;
	}
	public boolean setIsComplex(boolean value) throws Exception
	{
		if (value)
		{
			m_complex = 1;
		}
		else
		{
			m_complex = 0;
		}
		return value;
	}

	/** 
	 Value of the property,if not complex. Length of string, if the property is
	 complex, 
	 containing elements supposed to go into the FontItem structure.
	 If complex the size of the array can not be 0.
	 
	*/
	public long getOp() throws Exception
	{
		return m_op;
	}
	public long setOp(long value) throws Exception
	{
		m_op = value;
		return value;
	}

	/** 
	 A array represents FontItem
	 
	*/
	public byte[] getNameBytes() throws Exception
	{
		return m_name;
	}
	public byte[] setNameBytes(byte[] value) throws Exception
	{
		m_name = value;
		return value;
	}

	/** 
	 Read the fopte .
	 
	 The stream to read.
	 Returns the number of bytes the entry occupies.
	*/
	public int read(StreamSupport stream) throws Exception
	{
		// Low 14 bits are the pid, bit 14 the bid flag, bit 15 the complex flag; 0xC004 gives pid
		// 4, bid 1, complex 1.
		int val = readUInt16(stream);

		m_pid = (val & 0x3FFF) & 0xffff;
		m_bid = ((val & 0x4000) >> 14) & 0xffff;
		m_complex = ((val & 0x8000) >> 15) & 0xffff;

		m_op = readUInt32(stream);

		// 2 bytes for the id word plus 4 for op.
		int size = 6;

		if (getIsComplex())
		{
			// For a complex property, op is the byte length of the trailing data; a length past
			// the stream's end is rejected.
			if (m_op > stream.getLength() - stream.getPosition())
			{
				throw new ArgumentOutOfRangeException("op");
			}
			size += (int)m_op;
			// Only allocates the buffer; the bytes themselves are not read here.
			m_name = new byte[(int)m_op];
		}

		return size;
	}

	/** 
	 Write the fopte .
	 
	 The stream to write.
	*/
	public void write(StreamSupport stream) throws Exception
	{
		// Rebuilds the id word; setting bit 15 wraps the short negative, and the mask at the write
		// restores the unsigned value.
		short temp = (short)m_pid;
		temp += (short)(m_bid << 14);
		temp += (short)(m_complex << 15);

		writeUInt16(stream, temp & 0xffff);
		// Only the 6 fixed bytes are written; the name bytes are not written here.
		writeUInt32(stream, m_op);
	}
}
