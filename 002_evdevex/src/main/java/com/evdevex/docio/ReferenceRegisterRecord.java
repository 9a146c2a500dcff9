package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/** 
 * Represents reference register method. Implements Clone.
*/
class ReferenceRegisterRecord extends ReferenceRecord
{
	/** 
	 * The m_Id local variable which stored id value.
	*/
	private int m_Id = 13;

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
	 * The m_Libid Local variable which stored library value.
	*/
	private String m_Libid;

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
	 * The m_name Local variable which stored name of the record.
	*/
	private String m_name;

	/** 
	 * Gets the name.
	 * 
	 * @return The name.
	 * @throws Exception
	*/
	@Override
	String getName() throws Exception
	{
		return this.m_name;
	}

	/** 
	 * set the name value
	 * @param value VbaScript's name
	 * @return VbaScript's name is returned value.
	 * @throws Exception
	*/
	@Override
	String setName(String value) throws Exception
	{
		return this.m_name = value;
	}

	/** 
	 * The m_type local variable stored encoding type.
	*/
	private Charset m_type;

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
	 * @return VbaScript's encoding is returned.
	 * @throws Exception
	*/
	@Override
	Charset setEncodingType(Charset value) throws Exception
	{
		return this.m_type = value;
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
		// A uint32 length above Integer.MAX_VALUE turns negative in the int cast and is rejected
		// here.
		if (length < 0 || length > dirData.getLength() - dirData.getPosition())
			throw new Exception("Invalid record length.");
		return length;
	}

	/** 
	 * Parses the record.
	 * 
	 * @param dirData data
	 * @throws Exception
	 * @throws java.io.UnsupportedEncodingException
	*/
	@Override
	void parseRecord(StreamSupport dirData) throws Exception,java.io.UnsupportedEncodingException
	{
		// Local dummy
		long dummySize = 4;
		// These 4 bytes line up with the record size that serializeRecord writes after the 2-byte
		// id, so parsing starts after the id.
		dirData.setPosition(dirData.getPosition() + dummySize);
		// Encoding type of the record
		Charset cp = getEncodingType();
		// The encoding must be set before parsing, because a null charset makes the String
		// constructor throw NullPointerException. A negative or oversized length is rejected
		// before the buffer is allocated.
		int szLibid = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		byte[] data = new byte[szLibid];
		// Libid bytes
		dirData.read(data, 0, szLibid);
		setLibid(new String(data, 0, Array.getLength(data), cp));
		// The 6 reserved bytes mirror the six zero bytes written at the end of serializeRecord,
		// which leaves the stream at the next record.
		long refRecSize = 6;
		// Reserved bytes
		dirData.setPosition(dirData.getPosition() + refRecSize);
	}

	/** 
	 * Serializes the record.
	 * 
	 * @param dirData Data and length added to the directory
	 * @throws Exception
	*/
	@Override
	void serializeRecord(StreamSupport dirData) throws Exception
	{
		// The name records come before this record only when a name is set, and parseRecord does
		// not read them.
		if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(getName()))
		{
			byte[] name = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getName());
			// ReferenceNameRecordId
			int referenceNameId = 0x0016;
			dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(referenceNameId), 0, 2);
			// Size of ReferenceName
			dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(name)), 0, 4);
			// Name
			dirData.write(name, 0, Array.getLength(name));
			String encoding = "UTF-16LE";
			name = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(java.nio.charset.Charset.forName(encoding), getName());
			// Unicode name record id
			referenceNameId = 0x003E;
			dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(referenceNameId), 0, 2);
			// Size of name Unicode
			dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(name)), 0, 4);
			// Name Unicode
			dirData.write(name, 0, Array.getLength(name));
		}
		// Reference record Id
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(m_Id, true), 0, 2);
		// Gets byte presentation of the libid value
		byte[] libid = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getLibid());
		// Calculates size of the rest of the record
		int szRecord = 10 + Array.getLength(libid);
		// Example: a 25-byte libid gives 10 + 25 = 35, covering the 4-byte libid length, the libid
		// and the 6 trailing zero bytes.
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(szRecord), 0, 4);
		// Size of libid element
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(libid)), 0, 4);
		// Libid bytes
		dirData.write(libid, 0, Array.getLength(libid));
		// Only the first 6 bytes of the zero long are written, giving the 6 reserved bytes that
		// parseRecord skips.
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes((long)0), 0, 6);
	}
}
