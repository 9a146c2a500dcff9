package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchiveItem;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;

/** 
	Relations class.
*/
class Relations extends Part
{	
	/**
		Constructor accept data stream and name as parameter
	*/
	Relations( StreamSupport dataStream, String name ) throws Exception
	{
		// Part receives only the stream, so the name is stored here.
		super(dataStream);
		m_name = name;
	}
		
	/**
		construct part by given compressed item
	*/	
	public Relations(ZipArchiveItem compressedItem) throws IOException, Exception
	{
		super(compressedItem.getDataStream());
		m_name = compressedItem.getItemName();
	}
		
	/** 
		Clone current object
	*/
	@Override
	public Part clone()
	{
		try
		{
			// The copy is built from this part's stream reference and name. Any exception makes
			// the result null.
			Relations newRels = new Relations( m_dataStream, m_name );
			return newRels;
		}
		catch (Exception e)
		{
		}
		return null;
	}
	
	/**
		Release resources
	*/
	@Override
	void close() throws Exception
	{
		super.close();
	}
}
