package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 	Represents a reference to a data stream or a component whose
 	storage is defined by a data space.
*/

class DataSpaceReferenceComponent
{
	//#region Fields
	
	/** 
	 	Specifies information that represents the reference component's type. Set to <b>0x00000000</b>,
	 	which indicates that the reference is to a data stream, and set to <b>0x00000001</b>, which indicates
	 	that the reference is to a primary data segment of a storage instantiated object.
	*/
	private int m_iComponentType;

	/** 
	 	Specifies the name of the referenced component.
	*/
	private String m_strName;
	
	private SecurityHelper m_securityHelper;

	//#endregion

	//#region Properties
	
	/** 
	 	Gets information that represents the reference component's
	 	type.
	*/
	int getComponentType() throws Exception
	{
		return this.m_iComponentType;
	}
	
	/** 
	 	Gets the name of the referenced component.
	*/
	String getName() throws Exception
	{
		return this.m_strName;
	}

	//#endregion

	//#region Constructors
	
	/** 
	 	Initializes a new instance of the class with the specified values.
	 	@param type Information that represents the reference component's
	 	type.
	 	@param name The name of the referenced component.
	*/
	DataSpaceReferenceComponent(int type, String name) throws Exception
	{
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch(Exception e)
		{
		}
		// The type is stored as given; nothing here limits it to 0 or 1.
		m_iComponentType = type;
		m_strName = name;
	}
	
	/** 
	 	Loads data from a stream that contains a specific binary
	 	representation of a reference component.
	 	@param stream A stream to read from.
	*/
	DataSpaceReferenceComponent(StreamSupport stream) throws Exception
	{
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch(Exception e)
		{
		}
		byte[] arrBuffer = new byte[4];
		// Type first, then name, the same order serialize writes them.
		m_iComponentType = m_securityHelper.readInt32(stream, arrBuffer);
		m_strName = m_securityHelper.readUnicodeString(stream);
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
		// Writes exactly what the stream constructor reads, so a component read and written again
		// yields the same bytes.
		m_securityHelper.writeInt32(stream, m_iComponentType);
		m_securityHelper.writeUnicodeString(stream, m_strName);
	}

	//#endregion
}
