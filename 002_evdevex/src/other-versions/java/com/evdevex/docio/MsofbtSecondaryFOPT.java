/*
 * Holds a second option table for a shape. The table is read from and written to the stream as a
 * whole, and simple and complex entries can be looked up by id. On write, the header instance
 * becomes the number of entries whose id is below 10000. A missing simple entry reads as
 * 0xFFFFFFFF, the same sentinel used by the primary option table.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtSecondaryFOPT extends BaseEscherRecord
{
	/** 
	 Properties of this entity.
	*/
	private msofbtRGFOPTE m_prop = new msofbtRGFOPTE();

	msofbtRGFOPTE getProperties() throws Exception
	{
		return m_prop;
	}
	msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception
	{
		m_prop = value;
		return value;
	}

	/** 
	 Initializes a new instance of the MsofbtSecondaryFOPT class.
	 
	 <param name="doc">The doc.</param>
	*/
	MsofbtSecondaryFOPT(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtSecondaryFOPT, 3, doc);
	}

	/** 
	 Reads data of this record from the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		// Clearing before reading keeps entries from an earlier read out. The header length bounds
		// how far the table reads.
		m_prop.clear();
		m_prop.read(stream, getHeader().getLength());

	}

	/** 
	 Writes data of this record to the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// Recomputed right before writing so the instance always reflects the entries actually
		// written.
		getHeader().setInstance(countInstanceValue());

		m_prop.write(stream);

	}

	/** 
	 Clones this object.
	 
	 <returns>Cloned object.</returns>
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		try
		{
				// Copies by adding each entry object of this table to a new record's table. Any
				// failure returns null.
				MsofbtSecondaryFOPT options = new MsofbtSecondaryFOPT(m_doc);
				FOPTEBase fopteBase = null;
				for(Object entry : m_prop.getValues()){
					
						fopteBase = (FOPTEBase)entry;
						options.m_prop.add(fopteBase);
				}
				options.m_doc = m_doc;
				return options;
		}
		catch (Exception tempVar)
		{
				return null;
		}
	}

	/** 
	 Disposes this object.
	 
	*/
	@Override
	void close() throws Exception
	{
		super.close();
		if (m_prop != null)
		{
				// After this, getProperties returns null and the lookups below fail.
				m_prop.clear();
				m_prop = null;
		}
	}

	/** 
	 Gets the property value by key.
	 
	 <param name="key">The key.</param>
	 <returns>The property value, or 0xFFFFFFFF if it is not set.</returns>
	*/
	public long getPropertyValue(int key) throws Exception
	{
		FOPTEBid fbValue;
		if (getProperties().containsKey(key))
		{
				fbValue = (FOPTEBid) ObjectSupport.instanceOf(getProperties().get(key), FOPTEBid.class);
				if (fbValue != null)
				{
						return fbValue.getValue();
				}
		}

		return 4294967295L;
	}

	/** 
	 Gets complex property value by key.
	 
	 <param name="key">The key.</param>
	 <returns>The complex property value, or null if it is not set.</returns>
	*/
	public byte[] getComplexPropValue(int key) throws Exception
	{
		if (getProperties().containsKey(key))
		{
				// The key must belong to a complex entry, or this cast throws.
				FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(key);
				return complexVal.getValue();
		}
		return null;
	}

	/** 
	 Counts value of 'Instance' field of this record.
	 
	 <returns>The number of properties with an id below 10000.</returns>
	*/
	private int countInstanceValue() throws Exception
	{
		int retValue = 0;
		FOPTEBase fopte = null;

		for(Object entry : m_prop.getValues()){
		
				fopte = (FOPTEBase)ObjectSupport.instanceOf(entry, FOPTEBase.class);
				if (fopte.getId() < 10000)
				{
						retValue++;
				}
		}
		return retValue;
	}
}
