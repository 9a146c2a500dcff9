package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 	Defines a data space, which specifies the data transforms used to
 	transform each data stream in a compound file to another data stream.
*/

class DataSpaceDefinition
{
	//#region Fields

	private static final int DefaultHeaderLength = 8;
	
	/**
	 * Eight bytes cover the header length and the transform count themselves. A larger value
	 * announces extra header fields, which are skipped.
	 */
	private int m_iHeaderLength = DataSpaceDefinition.DefaultHeaderLength;
	
	private ListSupport<String> m_lstTransformRefs;
	
	private SecurityHelper m_securityHelper;

	//#endregion

	//#region Properties
	
	/** 
	 	Specifies a list of transform references. The list contains
	 	only transform names. 
	*/
	ListSupport<String> getTransformRefs() throws Exception
	{
		return this.m_lstTransformRefs;
	}

	//#endregion

	//#region Constructors
	
	/** 
	 	Initializes an empty instance of the class.
	*/
	DataSpaceDefinition() throws Exception
	{
		try
		{
			m_lstTransformRefs = new ListSupport<String>(String.class);
		}
		catch(Exception Ex)
		{
		}
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch(Exception e)
		{
		}
	}
	
	/** 
	 	Initializes a data space definition from its binary
	 	representation.
	 	@param stream A stream to read data from. 
	*/
	DataSpaceDefinition(StreamSupport stream) throws Exception
	{
		try
		{
			m_lstTransformRefs = new ListSupport<String>(String.class);
		}
		catch(Exception Ex)
		{
		}
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch(Exception e)
		{
		}
		byte[] arrBuffer = new byte[4];
		// Read in the length of the rest of the fields in the structure.
		m_iHeaderLength = m_securityHelper.readInt32(stream, arrBuffer);
		// Read in the number of transform entries.
		int iCount = m_securityHelper.readInt32(stream, arrBuffer);
		// Move to the transformRef field (skipping any undefined fields)
		if (m_iHeaderLength != DataSpaceDefinition.DefaultHeaderLength)
		{
			// Skips header fields beyond the two known ones; for example, a header length of 12
			// skips 4 bytes before the first transform name.
			stream.setPosition(stream.getPosition() + (m_iHeaderLength - DataSpaceDefinition.DefaultHeaderLength));
		}
		// A count of zero or below reads no names.
		for (int i = 0; i < iCount; i++)
		{
			String strTransform = m_securityHelper.readUnicodeString(stream);
			m_lstTransformRefs.add(strTransform);
		}
	}
	
	//#endregion

	//#region Methods
	
	/** 
	 	Serializes this entry to a stream.
	 	@param stream A stream to write to.
	*/
	void serialize(StreamSupport stream) throws Exception
	{
		// The header length goes out as 8, since skipped header fields are not kept. The names follow in list
		// order, each in the helper's string format.
		m_securityHelper.writeInt32(stream, DataSpaceDefinition.DefaultHeaderLength);
		int iCount = m_lstTransformRefs.getCount();
		m_securityHelper.writeInt32(stream, iCount);
		for (int i = 0; i < iCount; i++)
		{
			String strTransform = m_lstTransformRefs.get(i);
			m_securityHelper.writeUnicodeString(stream, strTransform);
		}
	}
	
	//#endregion
}
