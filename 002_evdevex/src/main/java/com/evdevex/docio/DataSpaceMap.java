package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 	Represents the map between data components and the data space that
 	defines the way they are stored within the compound file.
*/

class DataSpaceMap
{

	//#region Fields
	
	/** 
	 	The fixed header size for the <b>DataSpaceMap</b> structure ,
	 	for specification purposes.
	*/
	private static final int DefaultHeaderSize = 8;

	/** 
	 	Contains the header size for the <b>DataSpaceMap</b> structure.
	 	If a superset of the <b>DataSpaceMap Version 1</b> structure
	 	is used, the header size can be larger than 8 to indicate
	 	the full size of the header.
	 	Must be greater or equal to <b>8</b>.
	*/
	private int m_iHeaderSize = DataSpaceMap.DefaultHeaderSize;

	/** 
	 	Specifies a list of data space map entries that are defined in the map.
	*/
	private ListSupport<DataSpaceMapEntry> m_lstMapEntries;

	private SecurityHelper m_securityHelper;

	//#endregion

	//#region Properties

	/** 
	 	Specifies a list of data space map entries that are defined
	 	in the map. 
	*/
	ListSupport<DataSpaceMapEntry> getMapEntries() throws Exception
	{
		return this.m_lstMapEntries;
	}

	//#endregion

	//#region Constructors

	/** 
	 	Initializes an empty instance of the class.
	*/
	DataSpaceMap() throws Exception
	{
		try
		{
			m_lstMapEntries = new ListSupport<DataSpaceMapEntry>(DataSpaceMapEntry.class);
		}
		catch (Exception Ex)
		{
		}
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch (Exception e)
		{
		}
	}

	/** 
	 	Initializes a data space map.
	 	@param stream Archive containing data space map.
	*/
	DataSpaceMap(StreamSupport stream) throws Exception
	{
		try
		{
			m_lstMapEntries = new ListSupport<DataSpaceMapEntry>(DataSpaceMapEntry.class);
		}
		catch (Exception Ex)
		{
		}
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch (Exception e)
		{
		}
		// The null check runs only after the list and helper exist.
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		byte[] arrBuffer = new byte[4];
		m_iHeaderSize = m_securityHelper.readInt32(stream, arrBuffer);
		int iCount = m_securityHelper.readInt32(stream, arrBuffer);
		// 
		// We use the count of expected map entries to
		// reserve the space required by buffer.
		// 
		if (iCount > 0 && iCount <= stream.getLength() - stream.getPosition()
				&& m_lstMapEntries.getCapacity() < iCount)
		{
			// Capacity is reserved only for a positive count no larger than the bytes left in the
			// stream. A corrupt huge count therefore cannot force a large allocation up front.
			m_lstMapEntries.setCapacity(iCount);
		}
		if (m_iHeaderSize != DataSpaceMap.DefaultHeaderSize)
		{
			// A header size above 8 means extension fields that this class does not read; for
			// example, 16 skips 8 bytes.
			stream.setPosition(stream.getPosition() + (m_iHeaderSize - DataSpaceMap.DefaultHeaderSize));
		}
		// Entries are read back to back, so each entry must consume exactly its own bytes for the
		// next one to start in the right place.
		for (int i = 0; i < iCount; i++)
		{
			DataSpaceMapEntry entry = new DataSpaceMapEntry(stream);
			m_lstMapEntries.add(entry);
		}
	}

	//#endregion

	//#region Methods

	/** 
	 	Serializes the data space map to the specified stream.
	 	@param stream The stream to write to.
	*/
	void serialize(StreamSupport stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		// Writes only the 8-byte header form plus entries; extension bytes skipped on reading are
		// not reproduced.
		m_securityHelper.writeInt32(stream, DataSpaceMap.DefaultHeaderSize);
		int iCount = m_lstMapEntries.getCount();
		m_securityHelper.writeInt32(stream, iCount);
		for (int i = 0; i < iCount; i++)
		{
			DataSpaceMapEntry entry = m_lstMapEntries.get(i);
			entry.serialize(stream);
		}
	}

	//#endregion

}
