package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 	Represents the mapping between each component and a particular
 	data space.
*/

class DataSpaceMapEntry
{
	//#region Fields

	/** 
	 	Specifies a list of all data components and/or data streams referenced
	 	by the data space.
	*/
	private ListSupport<DataSpaceReferenceComponent> m_lstComponents;
	
	/** 
	 	Specifies the name of the data space.
	*/
	private String m_strDataSpaceName;
	
	private SecurityHelper m_securityHelper;

	//#endregion

	//#region Properties
	
	/** 
	 	Gets a list of all data components and/or data streams referenced
	 	by the data space.
	*/
	ListSupport<DataSpaceReferenceComponent> getComponents() throws Exception
	{
		return this.m_lstComponents;
	}
	
	/** 
	 	Gets the name of the data space.
	*/
	String getDataSpaceName() throws Exception
	{
		return this.m_strDataSpaceName;
	}
	
	/** 
	 	Sets the name of the data space.
	*/
	String setDataSpaceName(String value) throws Exception
	{
		m_strDataSpaceName = value;
		return value;
	}

	//#endregion

	//#region Constructors
	
	/** 
	 	Initializes an empty instance of the class.
	*/
	DataSpaceMapEntry() throws Exception
	{
		try
		{
			m_lstComponents = new ListSupport<DataSpaceReferenceComponent>(DataSpaceReferenceComponent.class);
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
	 	Loads data from a stream that contains a specific binary representation
	 	of a data space map entry.
	 	@param stream A stream to read from.
	*/
	DataSpaceMapEntry(StreamSupport stream) throws Exception
	{
		try
		{
			m_lstComponents = new ListSupport<DataSpaceReferenceComponent>(DataSpaceReferenceComponent.class);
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
		// The entry's stated length is not used to skip anything, so reading assumes the entry
		// ends right after the data space name.
		byte[] arrBuffer = new byte[4];
		// We don't make any use of the header length, but we read
		// it anyway to be aware of the stream location.
		m_securityHelper.readInt32(stream, arrBuffer);
		// Read the number of reference components
		int iReferenceCount = m_securityHelper.readInt32(stream, arrBuffer);
		// Read each reference component
		for (int i = 0; i < iReferenceCount; i++)
		{
			DataSpaceReferenceComponent component = new DataSpaceReferenceComponent(stream);
			m_lstComponents.add(component);
		}
		// The name follows the last reference component.
		m_strDataSpaceName = m_securityHelper.readUnicodeString(stream);
	}
	
	//#endregion

	//#region Methods
	
	/** 
	 	Serializes this entry to a stream.
	*/
	void serialize(StreamSupport stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		// Save the current position of the stream.
		long lStartPosition = stream.getPosition();
		// Skip the header length field, since we could not calculate it
		// at this point.
		stream.setPosition(stream.getPosition() + 4L);
		// The stream must be seekable: the length slot is skipped now and filled in after the body
		// is written.
		int iReferenceCount = m_lstComponents.getCount();
		m_securityHelper.writeInt32(stream, iReferenceCount);
		// Write each reference component
		for (int i = 0; i < iReferenceCount; i++)
		{
			DataSpaceReferenceComponent component = m_lstComponents.get(i);
			component.serialize(stream);
		}
		// Write the name of the data space
		m_securityHelper.writeUnicodeString(stream, m_strDataSpaceName);
		// Now go back and write in the header length.
		// Save the current position of the stream.
		long lEndPosition = stream.getPosition();
		// Go back to the start of the structure.
		stream.setPosition(lStartPosition);
		// The length counts the 4-byte length field itself. For example, 4 for the length, 4 for
		// the count and 24 bytes of components and name give 32. The cast assumes the entry stays
		// under 2 GB.
		m_securityHelper.writeInt32(stream, (int)(lEndPosition - lStartPosition));
		// Reset the stream to continue after the structure.
		stream.setPosition(lEndPosition);
	}

	//#endregion
}
