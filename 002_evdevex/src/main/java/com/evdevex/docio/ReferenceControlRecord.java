package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/** 
 * Represents reference control method. Implements Clone.
*/
class ReferenceControlRecord extends ReferenceRecord
{
	/** 
	 * The m_Id
	*/
	private int m_Id = 47;

	/** 
	 * The m_libTwiddled
	*/
	private String m_libTwiddled;

	/** 
	 * Gets the id value.
	 * 
	 * @return The id value
	 * @throws Exception
	*/
	int getId() throws Exception
	{
		return this.m_Id;
	}

	/** 
	 * Gets the twiddled value.
	 * 
	 * @return The libtwiddled.
	 * @throws Exception
	*/
	String getLibTwiddled() throws Exception
	{
		return this.m_libTwiddled;
	}

	/** 
	 * Sets Twiddled value
	 * 
	 * @param value libid twiddiled
	 * @return The library twiddled
	 * @throws Exception
	*/
	String setLibTwiddled(String value) throws Exception
	{
		return this.m_libTwiddled = value;
	}

	/** 
	 * The m_extLibid value
	*/
	private String m_extLibid;

	/** 
	 * Gets the library Id value.
	 * 
	 * @return The extended library Id.
	 * @throws Exception
	*/
	String getExtLibId() throws Exception
	{
		return this.m_extLibid;
	}

	/** 
	 * Set the library Id value
	 * 
	 * @param value extended library Id
	 * @return The input library Id value will be returned as it is
	 * @throws Exception
	*/
	String setExtLibId(String value) throws Exception
	{
		return this.m_extLibid = value;
	}

	/** 
	 * Type of record to be used to keep original reference
	*/
	private java.util.UUID m_originalType = new java.util.UUID(0,0);

	/** 
	 * Gets the Type.
	 * 
	 * @return The type
	 * @throws Exception
	*/
	java.util.UUID getOriginalType() throws Exception
	{
		return this.m_originalType;
	}

	/** 
	 * sets the original type For OriginalTwiddled
	 * 
	 * @param value original twiddled
	 * @return the type of the original twiddles
	 * @throws Exception
	*/
	java.util.UUID setOriginalType(java.util.UUID value) throws Exception
	{
		return this.m_originalType = value;
	}

	/** 
	 * Reserved field.
	*/
	private long m_cookie;

	/** 
	 * Gets the cookie.
	 * 
	 * @return The cookie.
	 * @throws Exception
	*/
	long getCookie() throws Exception
	{
		return this.m_cookie;
	}

	/** 
	 * Set the cookie bytes.
	 * 
	 * @param value cookie value
	 * @return Cookie value is returned
	 * @throws Exception
	*/
	long setCookie(long value) throws Exception
	{
		return this.m_cookie = value;
	}

	/** 
	 * The m_name value
	*/
	private String m_name;

	/** 
	 * Gets the name.
	 * 
	 * @return The name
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
	 * The m_type value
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
	 * sets encoding type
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
		// by the first test; for example 0xFFFFFFFF becomes -1. The second test keeps each buffer
		// within the bytes still left in the stream.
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
		// Dummy
		long recId = 4;
		// These 4 bytes line up with the record size that serializeRecord writes right after the
		// 2-byte id, so parsing starts after the id. Each field carries its own length, so the
		// size itself is not needed.
		dirData.setPosition(dirData.getPosition() + recId);
		// Size of LibidTwiddled
		int szLibidTwiddled = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		byte[] data = new byte[szLibidTwiddled];
		dirData.read(data, 0, szLibidTwiddled);
		// The encoding must be set before parsing, because m_type starts out null and the String
		// constructor throws NullPointerException for a null charset.
		setLibTwiddled(new String(data, 0, Array.getLength(data), getEncodingType()));
		// Reserved
		dirData.setPosition(dirData.getPosition() + 6);
		// Reference Name record
		int referenceNameRecordId = com.evdevex.javahelper.compression.zip.ZipArchive.readUInt16(dirData);
		// serializeRecord writes id 0x0030 here and never 22, so records it produced skip this
		// branch. The uint16 read here is then that 0x0030 id, and the 4 bytes skipped below are
		// the extended record size.
		if (referenceNameRecordId == 22)
		{
			szLibidTwiddled = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
			// Size of ReferenceName
			data = new byte[szLibidTwiddled];
			dirData.read(data, 0, szLibidTwiddled);
			setName(new String(data, 0, Array.getLength(data), getEncodingType()));
			// Unicode name is skipped
			if (com.evdevex.javahelper.compression.zip.ZipArchive.readUInt16(dirData) == 62)
			{
				// The +2 also passes the 2-byte id that follows the Unicode name, so both branches
				// reach the 4-byte skip below at the same offset. When the id is not 62, the
				// uint16 just read was already that following id.
				szLibidTwiddled = (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData);
				dirData.setPosition(dirData.getPosition() + (szLibidTwiddled + 2));
			}
		}
		// Dummy
		dirData.setPosition(dirData.getPosition() + 4);
		// Size of LibidExtended
		szLibidTwiddled = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		data = new byte[szLibidTwiddled];
		// Libid
		dirData.read(data, 0, szLibidTwiddled);
		setExtLibId(new String(data, 0, Array.getLength(data), getEncodingType()));
		// Reserved
		dirData.setPosition(dirData.getPosition() + 6);
		// Exactly 16 bytes are read for the GUID, matching the 16 that serializeRecord writes.
		data = new byte[16];
		dirData.read(data, 0, 16);
		// OriginalTwiddeled
		setOriginalType(com.evdevex.javahelper.system.GuidSupport.create(data));
		// Cookie
		setCookie(com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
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
		// parseRecord never reads this 2-byte id, so it starts parsing just after it.
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(getId(), true), 0, 2);
		int szRecord = 0;
		byte[] libidTwid = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getLibTwiddled());
		// The 10 counts the bytes after the size field other than the libid: 4 for the libid
		// length, then 4 and 2 reserved zero bytes. For example, a 20-byte libid gives 30.
		szRecord = 10 + Array.getLength(libidTwid);
		// size of record
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(szRecord), 0, 4);
		// size of libid
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(libidTwid)), 0, 4);
		// Libid value
		dirData.write(libidTwid, 0, Array.getLength(libidTwid));
		// NULL bytes
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(0), 0, 4);
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(0), 0, 2);
		// Extended record id
		int referenceToStorage = 0x0030;
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(referenceToStorage), 0, 2);
		// Size of extended record
		byte[] extLib = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getExtLibId());
		// The 30 covers the extended libid's 4-byte length, 4 and 2 reserved bytes, the 16-byte
		// GUID and the 4-byte cookie. For example, a 40-byte extended libid gives 70.
		szRecord = 30 + Array.getLength(extLib);
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(szRecord), 0, 4);
		szRecord = Array.getLength(extLib);
		// String length
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(szRecord), 0, 4);
		// Extended libid
		dirData.write(extLib, 0, Array.getLength(extLib));
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(0), 0, 4);
		// Resereved
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(0), 0, 2);
		// OriginalTwiddled
		dirData.write(com.evdevex.javahelper.system.GuidSupport.toByteArray(getOriginalType()), 0, 16);
		// Cookie
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(getCookie(), true), 0, 4);
	}
}
