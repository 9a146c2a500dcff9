/*
 * Reads and writes a binary header made of a 32-bit length, eight 32-bit fields and a
 * zero-terminated Unicode provider name. All low-level reads and writes go through a
 * SecurityHelper created in the constructor. parse relies on the stored length to find where the
 * header ends, and serialize fills in that length after writing the body.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.io.StreamSupport;

// Reads and writes the EncryptionHeader structure.
class EncryptionHeader
{
	private int m_iFlags;

	private int m_iSizeExtra;

	private int m_iAlgorithmId;

	private int m_iAlgorithmIdHash;

	private int m_iKeySize;

	private int m_iProviderType;

	private int m_iReserved1;

	private int m_iReserved2;

	private String m_strCSPName;

	private SecurityHelper m_securityHelper;

	int getFlags()throws Exception 
	{
		return m_iFlags;
	}
	int setFlags(int value)throws Exception 
	{
		m_iFlags = value;
		return value;
	}

	int getSizeExtra()throws Exception 
	{
		return m_iSizeExtra;
	}
	int setSizeExtra(int value)throws Exception 
	{
		m_iSizeExtra = value;
		return value;
	}

	int getAlgorithmId()throws Exception 
	{
		return m_iAlgorithmId;
	}
	int setAlgorithmId(int value)throws Exception 
	{
		m_iAlgorithmId = value;
		return value;
	}

	int getAlgorithmIdHash()throws Exception 
	{
		return m_iAlgorithmIdHash;
	}
	int setAlgorithmIdHash(int value)throws Exception 
	{
		m_iAlgorithmIdHash = value;
		return value;
	}

	int getKeySize()throws Exception 
	{
		return m_iKeySize;
	}
	int setKeySize(int value)throws Exception 
	{
		m_iKeySize = value;
		return value;
	}

	int getProviderType()throws Exception 
	{
		return m_iProviderType;
	}
	int setProviderType(int value)throws Exception 
	{
		m_iProviderType = value;
		return value;
	}

	int getReserved1()throws Exception 
	{
		return m_iReserved1;
	}
	int setReserved1(int value)throws Exception 
	{
		m_iReserved1 = value;
		return value;
	}

	int getReserved2()throws Exception 
	{
		return m_iReserved2;
	}
	int setReserved2(int value)throws Exception 
	{
		m_iReserved2 = value;
		return value;
	}

	String getCSPName()throws Exception 
	{
		return m_strCSPName;
	}
	/**
	 * Rejects a null or empty name with ArgumentOutOfRangeException; parse assigns the field
	 * directly and does not go through this check.
	 */
	String setCSPName(String value)throws Exception 
	{
		if (value == null || value.length() == 0)
			throw new ArgumentOutOfRangeException();
		m_strCSPName = value;
		return value;
	}

	EncryptionHeader()throws Exception 
	{
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch (Exception e)
		{
		}
	}

	EncryptionHeader(StreamSupport stream)throws Exception 
	{
		try
		{
			m_securityHelper = new SecurityHelper();
		}
		catch (Exception e)
		{
		}
		parse(stream);
	}

	/**
	 * Reading starts at the stream's current position, and the same 4-byte buffer is passed to
	 * each int read.
	 */
	void parse(StreamSupport stream)throws Exception 
	{
		byte[] arrBuffer = new byte[4];
		long lStart = stream.getPosition();
		int iHeaderSize = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iFlags = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iSizeExtra = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iAlgorithmId = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iAlgorithmIdHash = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iKeySize = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iProviderType = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iReserved1 = m_securityHelper.readInt32(stream, arrBuffer); 
		m_iReserved2 = m_securityHelper.readInt32(stream, arrBuffer); 
		m_strCSPName = m_securityHelper.readUnicodeStringZero(stream); 
		// Seeks past the header using its stored length rather than the place where the name
		// ended, so any bytes after the name inside the declared size are skipped. The length
		// excludes its own 4 bytes: a stored size of 52 read at position 100 leaves the stream at
		// 156.
		stream.setPosition(lStart + iHeaderSize + 4);
	}

	void serialize(StreamSupport stream)throws Exception 
	{
		long lStart = stream.getPosition();
		// Skips 4 bytes for the length, which is not known until the body has been written.
		stream.setPosition(stream.getPosition() + 4);
		m_securityHelper.writeInt32(stream, m_iFlags);
		m_securityHelper.writeInt32(stream, m_iSizeExtra);
		m_securityHelper.writeInt32(stream, m_iAlgorithmId);
		m_securityHelper.writeInt32(stream, m_iAlgorithmIdHash);
		m_securityHelper.writeInt32(stream, m_iKeySize);
		m_securityHelper.writeInt32(stream, m_iProviderType);
		m_securityHelper.writeInt32(stream, m_iReserved1);
		m_securityHelper.writeInt32(stream, m_iReserved2);
		m_securityHelper.writeUnicodeStringZero(stream, m_strCSPName);

		long lEnd = stream.getPosition();
		// The size counts only the body after the length field. For example, a start at 100 and an
		// end at 156 give 56 - 4 = 52, the value to which parse adds 4 back.
		int iHeaderSize = (int)(lEnd - lStart) - 4;
		stream.setPosition(lStart);
		m_securityHelper.writeInt32(stream, iHeaderSize);
		// Returns to the end of the body so the next write follows the header.
		stream.setPosition(lEnd);
	}
}
