/*
 * Holds the agile encryption header: a 32-bit version value, a 32-bit reserved value, and an XML
 * encryption descriptor that AgileDecryptor reads key and integrity data from. The stream
 * constructor reads the two integers and then lets the descriptor parse the rest. serialize writes
 * the same three parts in the same order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/// <summary>
/// Specifies agile encryption information.
/// </summary>
class AgileEncryptionInfo
{
    //Specifies read/write members.
    
    private int m_iVersionInfo;
    private int m_iReserved;
    private XmlEncryptionDescriptor m_xmlEncryptionDescriptor;
    private SecurityHelper m_securityHelper;

    int getVersionInfo() throws Exception
    {
		return m_iVersionInfo;
	}
	/**
	 * Stores the value and returns it unchanged.
	 */
	int setVersionInfo(int value) throws Exception
    {
		m_iVersionInfo = value;
		return value;
	}
    
    int getReserved() throws Exception
    {
		return m_iReserved;
	}
	int setReserved(int value) throws Exception
    {
		m_iReserved = value;
		return value;
	}
    
    XmlEncryptionDescriptor getXmlEncryptionDescriptor() throws Exception
    {
		return m_xmlEncryptionDescriptor;
	}
    
    /**
     * Without a stream, the version and reserved fields stay 0 and the descriptor starts empty.
     */
    AgileEncryptionInfo() throws Exception
    {
    	try
    	{
    		m_xmlEncryptionDescriptor =  new XmlEncryptionDescriptor();
    	}
    	catch(Exception e)
    	{
    	}
    	
    	
    	try
    	{
    		m_securityHelper =  new SecurityHelper();
    	}
    	catch(Exception e)
    	{
    	}
    }
    
    //Create new instance.
   // <param name="stream">Stream to parse data from.</param>
    AgileEncryptionInfo(StreamSupport stream) throws Exception
    {
    	try
    	{
			m_xmlEncryptionDescriptor  =  new XmlEncryptionDescriptor();
		}
    	catch(Exception e3)
    	{
    	}
    	
    	try
    	{
    		m_securityHelper =  new SecurityHelper();
    	}
    	catch(Exception e)
    	{
    	}

    	// The single 4-byte buffer is reused for both integer reads. They must come before the
    	// descriptor parse, which continues from the stream position left after these 8 bytes.
    	byte[] arrBuffer = new byte[4];
        m_iVersionInfo = m_securityHelper.readInt32(stream, arrBuffer);
        m_iReserved = m_securityHelper.readInt32(stream, arrBuffer);
        m_xmlEncryptionDescriptor.parse(stream);
    }

    // Writes all parameters of this class including <see cref="XmlEncryptionDescriptor"/> to the stream.
   // <param name="stream">Stream to write data to.</param>
    void serialize(StreamSupport stream) throws Exception
    {
        // The write order mirrors the stream constructor, so the output can be parsed back by it.
        m_securityHelper.writeInt32(stream, m_iVersionInfo);
        m_securityHelper.writeInt32(stream, m_iReserved);
        m_xmlEncryptionDescriptor.serialize(stream);
    }
    
}
