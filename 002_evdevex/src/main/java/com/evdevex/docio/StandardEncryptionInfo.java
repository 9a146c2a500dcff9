/*
 * Holds the version, flags, header and verifier of an encryption-info record. The stream
 * constructor reads two 32-bit integers through SecurityHelper and then lets the header and
 * verifier parse the remainder. serialize writes the same four parts in the same order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class StandardEncryptionInfo
{
	private int m_iVersionInfo;
	private int m_iFlags;
	private EncryptionHeader m_header;
	private EncryptionVerifier m_verifier;
	private SecurityHelper m_securityHelper;

	int getVersionInfo() throws Exception
	{
		return m_iVersionInfo;
	}
	int setVersionInfo( int value) throws Exception
	{
		m_iVersionInfo = value;
		return value;
	}
	int getFlags() throws Exception
	{
		return m_iFlags;
	}
	int setFlags( int value) throws Exception
	{
		m_iFlags = value;
		return value;
	}
	EncryptionHeader getHeader() throws Exception{ return m_header;}
	EncryptionVerifier getVerifier() throws Exception{ return m_verifier;}	

	StandardEncryptionInfo() throws Exception
	{
		try {
			m_header = new EncryptionHeader();
		} catch (Exception e) {
		}
		try {
			m_verifier = new EncryptionVerifier();
		} catch (Exception e) {
		}
		try {
			m_securityHelper = new SecurityHelper();
		} catch (Exception e) {
		}
	}
	
	StandardEncryptionInfo( StreamSupport stream) throws Exception{
		try {
			m_header = new EncryptionHeader();
		} catch (Exception e) {
		}
		try {
			m_verifier = new EncryptionVerifier();
		} catch (Exception e) {
		}
		try {
			m_securityHelper = new SecurityHelper();
		} catch (Exception e) {
		}
		
			// The single four-byte buffer is reused for both integer reads.
			byte[] arrBuffer = new byte[4];
		// Each read consumes the stream from its current position, so version must come before
		// flags, and both before the header and the verifier.
		m_iVersionInfo = m_securityHelper.readInt32(stream, arrBuffer);
		m_iFlags = m_securityHelper.readInt32(stream, arrBuffer);
		m_header.parse(stream);
		m_verifier.parse(stream);
	}

	/**
	 * Mirrors the parsing constructor's field order, so the parsing constructor can read the
	 * output back.
	 */
	void serialize( StreamSupport stream) throws Exception
	{
		m_securityHelper.writeInt32(stream, m_iVersionInfo);
		m_securityHelper.writeInt32(stream, m_iFlags);
		m_header.serialize(stream);
		m_verifier.serialize(stream);
	}
}
