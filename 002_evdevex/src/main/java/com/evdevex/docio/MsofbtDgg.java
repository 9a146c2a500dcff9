/*
 * Drawing-group record holding the maximum shape id, the shape and drawing totals and a list of
 * cluster entries. It is serialized as four 32-bit integers followed by the entries. The second
 * integer is one more than the number of stored entries, so reading subtracts one and writing adds
 * it back.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtDgg extends BaseEscherRecord implements Cloneable
{
	private int m_spidMax;

	private int m_shapeCount;

	private int m_drawingCount;

	private ListSupport<FIDCL> m_filCls;

	int getDrawingCount() throws Exception
	{
		return m_drawingCount;
	}

	int setDrawingCount(int value) throws Exception
	{
		m_drawingCount = value;
		return value;
	}

	ListSupport<FIDCL> getFidcls() throws Exception
	{
		return m_filCls;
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

	int getSpidMax() throws Exception
	{
		return m_spidMax;
	}

	int setSpidMax(int value) throws Exception
	{
		m_spidMax = value;
		return value;
	}

	MsofbtDgg(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtDgg, 0, doc);
		m_filCls = new ListSupport<FIDCL>(FIDCL.class);

		m_shapeCount = 1;
	}

	/** 
	 Reads data (if available) from the MemoryStream instance following deserialization.
	 @param stream Stream to read from.
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		m_spidMax = readInt32(stream);
		// Example: a stored value of 3 yields two entries read from the stream, and a stored value
		// of 0 gives -1, so the loop reads none.
		int fidclCount = readInt32(stream) - 1;
		m_shapeCount = readInt32(stream);
		m_drawingCount = readInt32(stream);

		// The entries follow all four integers in the stream, so they are read only after the
		// totals.
		for (int i = 0; i < fidclCount; i++)
		{
			m_filCls.add(new FIDCL(stream));
		}
	}

	/** 
	 Writes data to the given MemoryStream instance prior to serialization.
	 @param stream Stream to write to.
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		writeInt32(stream, m_spidMax);
		writeInt32(stream, m_filCls.getCount() + 1);
		writeInt32(stream, m_shapeCount);
		writeInt32(stream, m_drawingCount);

		for (int i = 0; i < m_filCls.getCount(); i++)
		{
			FIDCL fidcl = m_filCls.get(i);
			fidcl.write(stream);
		}
	}

	/** 
	 Clones given MsofbtDgg record
	 @return Cloned version of the record
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		try{
			MsofbtDgg dgg = (MsofbtDgg)super.clone();
			// The clone gets a new list, so adding or removing entries on one record leaves the
			// other record's list unchanged.
			dgg.m_filCls = new ListSupport<FIDCL>(FIDCL.class, m_filCls.getCount());
	
			int cnt = m_filCls.getCount();
	
			for (int i = 0; i < cnt; i++)
			{
				dgg.m_filCls.add(m_filCls.get(i));
			}
	
			dgg.m_doc = this.m_doc;
			return dgg;
		
		}catch(Exception ex)
		{
			
		}
		return null;
	}
}
