package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/** 
 * Represents reference project method. Implements Clone.
*/
class ReferenceProjectRecord extends ReferenceRecord
{
	/** 
	 * The m_Id Local variable which stored id value.
	*/
	private int m_Id = 14;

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
	 * The m_LibAbsolute local variable which stored absolute library value.
	*/
	private String m_LibAbsolute = "";

	/** 
	 * Gets the library absolute.
	 * 
	 * @return The absolute library.
	 * @throws Exception
	*/
	String getLibAbsolute() throws Exception
	{
		return this.m_LibAbsolute;
	}

	/** 
	 * sets the absolute value
	 * 
	 * @param value absolute library
	 * @return The absolute library value re sets
	 * @throws Exception
	*/
	String setLibAbsolute(String value) throws Exception
	{
		return this.m_LibAbsolute = value;
	}

	/** 
	 * The m_LibRelative Local variable which stored relative library value.
	*/
	private String m_LibRelative = "";

	/** 
	 * Gets the library relative.
	 * 
	 * @return The relative library.
	 * @throws Exception
	*/
	String getLibRelative() throws Exception
	{
		return this.m_LibRelative;
	}

	/** 
	 * sets the relative value
	 * 
	 * @param value relative library
	 * @return The relative library value re sets
	 * @throws Exception
	*/
	String setLibRelative(String value) throws Exception
	{
		return this.m_LibRelative = value;
	}

	/** 
	 * The m_MajorVersion Local variable which stored major version value.
	*/
	private long m_MajorVersion = 0;

	/** 
	 * Gets the major version.
	 * 
	 * @return The major version.
	 * @throws Exception
	*/
	long getMajorVersion() throws Exception
	{
		return this.m_MajorVersion;
	}

	/** 
	 * sets the major version
	 * 
	 * @param value VbaScript's major version
	 * @return VbaScript's major version is returned 
	 * @throws Exception
	*/
	long setMajorVersion(long value) throws Exception
	{
		return this.m_MajorVersion = value;
	}

	/** 
	 *  The m_MinorVersion Lcoal variable which stored minor version value.
	*/
	private int m_MinorVersion = 1;

	/** 
	 * Gets the minor version.
	 * 
	 * @return The minor version.
	 * @throws Exception
	*/
	int getMinorVersion() throws Exception
	{
		return this.m_MinorVersion;
	}

	/** 
	 * sets the minor version
	 * 
	 * @param value VbaScript's minor version
	 * @return VbaScript's minor version is returned
	 * @throws Exception
	*/
	int setMinorVersion(int value) throws Exception
	{
		return this.m_MinorVersion = value;
	}

	/** 
	 * The m_name local variable stored name of the record.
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
	 * The m_type local variable store encoding type.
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
		// here.
		if (length < 0 || length > dirData.getLength() - dirData.getPosition())
			throw new Exception("Invalid record length.");
		return length;
	}

	/** 
	 * Parses the record.
	 * 
	 * @param dirData The directory data stream
	 * @throws Exception
	 * @throws java.io.UnsupportedEncodingException
	*/
	@Override
	void parseRecord(StreamSupport dirData) throws Exception,java.io.UnsupportedEncodingException
	{
		// Dummy
		long recId = 4;
		// These 4 bytes line up with the size that serializeRecord writes after the 2-byte id, so
		// parsing starts after the id.
		dirData.setPosition(dirData.getPosition() + recId);
		// The encoding must be set before parsing. Both strings are decoded with it, and a null
		// charset makes the String constructor throw NullPointerException.
		Charset cp = getEncodingType();
		// Each length is checked against the bytes left before its buffer is allocated, so a
		// corrupt uint32 cannot force a huge array.
		int absLength = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		byte[] buf = new byte[absLength];
		dirData.read(buf, 0, absLength);
		setLibAbsolute(new String(buf, 0, Array.getLength(buf), cp));
		int relLength = checkedLength(dirData, (int)com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		buf = new byte[relLength];
		dirData.read(buf, 0, relLength);
		setLibRelative(new String(buf, 0, Array.getLength(buf), cp));
		// The field order must match serializeRecord: absolute, relative, then a 4-byte major
		// version and a 2-byte minor version.
		setMajorVersion(com.evdevex.javahelper.compression.zip.ZipArchive.readUInt32(dirData));
		setMinorVersion(com.evdevex.javahelper.compression.zip.ZipArchive.readUInt16(dirData));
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
		// The name records go out before the project record only when a name is set. parseRecord
		// does not read them, so this class does not restore the name they carry.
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
			// The name is written twice, first in the record's encoding and then as UTF-16LE, and
			// each copy carries its own byte length. For example, a 5-character name of
			// basic-plane characters takes 10 bytes in the Unicode copy.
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
		// ReferenceProjectId
		int szRefProject = 0x000E;
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(szRefProject), 0, 2);
		byte[] absName = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getLibAbsolute());
		byte[] relatvName = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(getEncodingType(), getLibRelative());
		// Example: a 12-byte absolute libid and an 8-byte relative libid give 14 + 12 + 8 = 34.
		int sizeToTotalRef = 14 + Array.getLength(absName) + Array.getLength(relatvName);
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(sizeToTotalRef), 0, 4);
		// Size of Absolute
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(absName)), 0, 4);
		// Libid Absolute
		dirData.write(absName, 0, Array.getLength(absName));
		// Size of Relative
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(Array.getLength(relatvName)), 0, 4);
		// Libid Relative
		dirData.write(relatvName, 0, Array.getLength(relatvName));
		// Major version
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(getMajorVersion(), true), 0, 4);
		// Minor version
		dirData.write(com.evdevex.javahelper.system.BitConverterSupport.getBytes(getMinorVersion(), true), 0, 2);
	}
}
