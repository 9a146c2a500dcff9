package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/** 
 * Represents reference original method. Implements Clone.
*/
class ReferenceOriginalRecord extends ReferenceRecord
{
	/** 
	 * The m_Id Local variable which stored id value.
	*/
	private int m_Id = 51;

	/** 
	 * Gets the id value.
	 * 
	 * @return The id value.
	 * @throws Exception
	*/
	int getId() throws Exception
	{
		return this.m_Id;
	}

	/** 
	 * The m_Libid Local variable stored library value.
	*/
	private String m_Libid = "";

	/** 
	 * Gets the library value.
	 * 
	 * @return The library value.
	 * @throws Exception
	*/
	String getLibid() throws Exception
	{
		return this.m_Libid;
	}

	/** 
	 * sets the library value
	 * 
	 * @param value Libid
	 * @return Lib id value is returned 
	 * @throws Exception
	*/
	String setLibid(String value) throws Exception
	{
		return this.m_Libid = value;
	}

	/** 
	 * The m_type holds the value of the encoding type.
	*/
	private Charset m_type = null;

	/** 
	 * Gets the encoding type.
	 * 
	 * @return The encoding type
	 * @throws Exception
	*/
	@Override
	Charset getEncodingType() throws Exception
	{
		return this.m_type;
	}

	/** 
	 * sets the encoding type
	 * 
	 * @param value VbaScript's encoding
	 * @return VbaScript's encoding is returned
	 * @throws Exception
	*/
	@Override
	Charset setEncodingType(Charset value) throws Exception
	{
		return this.m_type = value;
	}

	/** 
	 * The m_name holds the name of the record type.
	*/
	private String m_name;

	/** 
	 * Gets the name.
	 * 
	 * @return The name of the record.
	 * @throws Exception
	*/
	@Override
	String getName() throws Exception
	{
		return this.m_name;
	}

	/** 
	 * set the name value
	 * 
	 * @param value VbaScript's name
	 * @return VbaScript's name is returned 
	 * @throws Exception
	*/
	@Override
	String setName(String value) throws Exception
	{
		return this.m_name = value;
	}

	/** 
	 * Checks that a length read from the directory stream fits in the remaining data.
	 * 
	 * @param dirData The directory data stream
	 * @param length The length read from the stream
	 * @return The length value
	 * @throws Exception
	*/
	private static int checkedLength(StreamSupport dirData, int length) throws Exception
	{
		// A uint32 length above Integer.MAX_VALUE turns negative in the int cast and is rejected,
		// as is any length that runs past the end of the stream.
		if (length < 0 || length > dirData.getLength() - dirData.getPosition())
			throw new Exception("Invalid record length.");
		return length;
	}

	/** 
	 * Parses the record.
	 * 
	 * @param dirData Data and length added to the directory
	 * @throws Exception
	 * @throws java.io.UnsupportedEncodingException
	*/
	@Override
	void parseRecord(StreamSupport dirData) throws Exception,java.io.UnsupportedEncodingException
	{
		// Unlike the other records, no 4-byte size is skipped first. serializeRecord writes only
		// the id and then the libid length, so the first uint32 here is the libid's own size.
		int szLibid = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		byte[] data = new byte[szLibid];
		// Libid
		dirData.read(data, 0, szLibid);
		// The encoding must be set before parsing, because a null charset makes the String
		// constructor throw NullPointerException.
		setLibid(new String(data, 0, Array.getLength(data), getEncodingType()));
	}

	/** 
	  Serializes the record.
	 * 
	 * @param dirData Data and length added to the directory
	 * @throws Exception
	*/
	@Override
	void serializeRecord(StreamSupport dirData) throws Exception
	{
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(getId(), true), 0, 2);
		byte[] libid = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getLibid());
		// The length written is the byte count in the record's encoding, not the character count.
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(libid)), 0, 4);
		// Libid
		dirData.write(libid, 0, Array.getLength(libid));
	}
}
