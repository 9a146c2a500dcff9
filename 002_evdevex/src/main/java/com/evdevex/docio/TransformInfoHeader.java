/*
 * Reads and writes a small header for a transform: a type code, an id string, a name string and
 * three version numbers. One constructor gives default values and the other parses them from a
 * stream, and serialize writes them back in the same order the stream constructor reads them. All
 * reading and writing goes through a SecurityHelper created in each constructor, and the output
 * starts with a 32-bit length.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class TransformInfoHeader
{

    /**
     * The type and all three versions start at 1, so a header built without a stream serializes
     * these values unless the setters change them.
     */
    private int m_iTransformType = 0x1;

    private String m_strTransformId;

    private String m_strTransformName;

    private int m_iReaderVersion = 0x1;

    private int m_iUpdaterVersion = 0x1;

    private int m_iWriterVersion = 0x1;
    private SecurityHelper m_securityHelper;

    int getTransformType() throws Exception
    {
        return m_iTransformType;
    }

    int setTransformType(int value) throws Exception
    {
        m_iTransformType = value;
    return value;
    }

    String getTransformId() throws Exception
    {
        return m_strTransformId;
    }

    String setTransformId(String value) throws Exception
    {
        m_strTransformId = value;
    return value;
    }

    String getTransformName() throws Exception
    {
        return m_strTransformName;
    }

    String setTransformName(String value) throws Exception
    {
        m_strTransformName = value;
    return value;
    }

    int getReaderVersion() throws Exception
    {
        return m_iReaderVersion;
    }

    int setReaderVersion(int value) throws Exception
    {
        m_iReaderVersion = value;
    return value;
    }

    int getUpdaterVersion() throws Exception
    {
        return m_iUpdaterVersion;
    }

    int setUpdaterVersion(int value) throws Exception
    {
        m_iUpdaterVersion = value;
    return value;
    }

    int getWriterVersion() throws Exception
    {
        return m_iWriterVersion;
    }

    int setWriterVersion(int value) throws Exception
    {
        m_iWriterVersion = value;
    return value;
    }

    TransformInfoHeader() throws Exception
    {
        try
        {
            m_securityHelper = new SecurityHelper();
        }
        catch (Exception e)
        {
        }
    }

    TransformInfoHeader(StreamSupport stream) throws Exception
    {
        try
        {
            m_securityHelper = new SecurityHelper();
        }
        catch (Exception e)
        {
        }
        if (stream == null)
            throw new NullPointerException("stream");
        // One 4-byte scratch buffer is reused for every int32 read. The first value read is the
        // length prefix that serialize writes; it is read past and discarded, not checked.
        byte[] arrBuffer = new byte[4];
        m_securityHelper.readInt32(stream,arrBuffer);
        m_iTransformType = m_securityHelper.readInt32(stream,arrBuffer);
        m_strTransformId = m_securityHelper.readUnicodeString(stream);
        m_strTransformName = m_securityHelper.readUnicodeString(stream);
        m_iReaderVersion = m_securityHelper.readInt32(stream,arrBuffer);
        m_iUpdaterVersion = m_securityHelper.readInt32(stream,arrBuffer);
        m_iWriterVersion = m_securityHelper.readInt32(stream,arrBuffer);
    }

    void serialize(StreamSupport stream) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");
        // The length is not known until the id is written, so 4 bytes are skipped, the type and id
        // are written, then the position goes back to fill in lEnd - lStart and returns to lEnd.
        // The count includes the prefix itself: if the id takes 10 bytes, the length is 4 + 4 + 10
        // = 18. The name and versions come after the counted span.
        long lStart = stream.getPosition();
        stream.setPosition(stream.getPosition() + 4);
        m_securityHelper.writeInt32(stream,m_iTransformType);
        m_securityHelper.writeUnicodeString(stream,m_strTransformId);
        long lEnd = stream.getPosition();
        int iLength = (int)(lEnd - lStart);
        stream.setPosition(lStart);
        m_securityHelper.writeInt32(stream,iLength);
        stream.setPosition(lEnd);
        m_securityHelper.writeUnicodeString(stream,m_strTransformName);
        m_securityHelper.writeInt32(stream,m_iReaderVersion);
        m_securityHelper.writeInt32(stream,m_iUpdaterVersion);
        m_securityHelper.writeInt32(stream,m_iWriterVersion);
    }
}
