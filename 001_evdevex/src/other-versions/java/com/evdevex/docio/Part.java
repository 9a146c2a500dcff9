package com.evdevex.docio;

import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/// <summary>
/// Represent the structure to preserve the MS Word XL content of the MS Word document.
/// </summary>
class Part
{
    //fields
    protected StreamSupport m_dataStream;
    protected String m_name;

    //properties
    /// <summary>
    /// Gets data stream of XL content.
    /// </summary>
    StreamSupport getDataStream() throws Exception
    {
        return m_dataStream;
    }

    /// <summary>
    /// Gets name of XL content.
    /// </summary>
    String getName() throws Exception
    {
        return m_name;
    }

    /// <summary>
    /// Sets name of XL content.
    /// </summary>
    String setName(String value) throws Exception
    {
        m_name = value;
        return value;
    }

    //ctor
    /// <summary>
    /// Initializes a new instance of the Part class.
    /// </summary>
    /// <param name="dataStream">data stream of the XL content</param>
    public Part(StreamSupport dataStream) throws Exception
    {
        if (dataStream == null)
        {
            // A null stream gives an empty memory stream, so m_dataStream is non-null until
            // close().
            m_dataStream = new MemoryStreamSupport();
        }
        else
        {
            // The whole source is copied into a new memory stream that this part owns. The source
            // is rewound to 0 and read from there, and its length is narrowed to int.
            byte[] streamBytes = new byte[(int)dataStream.getLength()];
            dataStream.setPosition(0);
            dataStream.read(streamBytes, 0, (int)dataStream.getLength());
            m_dataStream = new MemoryStreamSupport(streamBytes);
        }
    }

    //methods
    /// <summary>
    /// Create clone of this instance.
    /// </summary>
    /// <returns>The cloned object of this instance.</returns>
    @Override
    public Part clone()
    {
        try 
        {
            // Cloning goes through the copying constructor, so the clone gets its own stream. This
            // part's stream position is moved by the read.
            Part newPart = new Part(m_dataStream);
            newPart.setName(m_name);
            return newPart;
        } catch(Exception e) { }
        // Returns null if copying the stream throws.
        return null;
    }

    /// <summary>
    /// Sets data stream of XL content.
    /// </summary>
    /// <param name="stream">data to set</param>
    void setDataStream(StreamSupport stream) throws Exception
    {
        // The current stream is closed before the new one is stored. Passing the current stream
        // back in would therefore leave a closed stream.
        m_dataStream.close();
        m_dataStream = stream;
    }

    void close() throws Exception
    {
        // The field is cleared after closing, so a second call does nothing.
        if (m_dataStream != null)
        {
            m_dataStream.close();
            m_dataStream = null;
        }
    }
}
