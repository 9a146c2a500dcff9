package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * 512-byte page: 511 data bytes, with the count in the final byte.
 */
class FKPStructure extends DataStructure
{
	/** 
	 Specifies the length of FKPStructure data.
	 
	*/
	static final int DEF_RECORD_SIZE = 512;

	/** 
	 The array, that contains main data of FKPStructure record.
	 
	*/
	private byte[] m_arrPageData;

	/** 
	 The count byte stored in the last byte of the page.
	 
	*/
	private byte m_btLength;

	/** 
	 The main initializing constructor. Allocates the page data array, one byte
	 shorter than the record, since the last byte holds the count.
	 
	*/
	FKPStructure() throws Exception
	{
		try { this.m_arrPageData = new byte[DEF_RECORD_SIZE - 1]; } catch(Exception ex) {}
	}

	FKPStructure(StreamSupport stream) throws Exception
	{
		try { this.m_arrPageData = new byte[DEF_RECORD_SIZE - 1]; } catch(Exception ex) {}
		stream.read(m_arrPageData, 0, (DEF_RECORD_SIZE - 1));
		// readByte gives an int; the cast keeps the low 8 bits, so counts above 127 read as
		// negative.
		this.m_btLength = (byte)stream.readByte();
	}

	/** 
	 Gets the page data without the trailing count byte.
	 
	*/
	byte[] getPageData() throws Exception
	{
		return this.m_arrPageData;
	}

	byte getCount() throws Exception
	{
		return this.m_btLength;
	}

	byte setCount(byte value) throws Exception
	{
		if (value != m_btLength)
		{
			m_btLength = value;
		}
		return value;
	}

	@Override
	int getLength() throws Exception
	{
		return DEF_RECORD_SIZE;
	}

	@Override
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
		// The read length comes from the current page array (511 bytes), so this needs an array
		// that close has not released.
		this.m_arrPageData = this.readBytes(arrData, Array.getLength(m_arrPageData),tempRef_iOffset);
		iOffset = tempRef_iOffset.getValue();
		this.m_btLength = arrData[iOffset];
		iOffset++;
	}

	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		// All 512 bytes must fit from iOffset; a 1024-byte array allows offsets 0 through 512.
		if (iOffset < 0 || iOffset + DEF_RECORD_SIZE > Array.getLength(arrData))
		{
			throw new ArgumentOutOfRangeException("iOffset");
		}

		ArraySupport.copyTo(this.m_arrPageData, arrData, iOffset);
		iOffset += Array.getLength(this.m_arrPageData);
		arrData[iOffset] = this.m_btLength;
		iOffset++;
		// Returns the offset just past the record, not the record length.
		return iOffset;
	}

	int save(StreamSupport stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		stream.write(m_arrPageData, 0, Array.getLength(m_arrPageData));
		stream.writeByte(this.m_btLength);

		// Returns the stream position after writing, not the number of bytes written.
		return (int)stream.getPosition();
	}

	void close() throws Exception
	{
		if (m_arrPageData != null)
		{
			m_arrPageData = null;
		}
	}
}
