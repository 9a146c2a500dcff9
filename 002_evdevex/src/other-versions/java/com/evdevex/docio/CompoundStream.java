package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Represents internal class for "stream".
 * 
 */
abstract class CompoundStream extends StreamSupport{
	//#region Fields

    
	/** 
     * Name of current stream.
     */
    private String m_strStreamName;

    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStream class.
     * 
     */
    public CompoundStream(String streamName) throws Exception
    {
        // The name is fixed at construction; subclasses can change it through setName.
        m_strStreamName = streamName;
    }

    //#endregion

    //#region Methods

    /** 
     * Copies contents of the current stream to specified stream.
     * 
     */
    public void copyTo(CompoundStream stream) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        // Use Stream.CopyTo() instead.
        final int BufferSize = 32 * 1024;
        byte[] arrBuffer = new byte[BufferSize];

        long lStartPosition = getPosition();
        
        int iReadCount;
        // Copies from the current position onward in 32 KB chunks until read returns 0 or less.
        while ((iReadCount = read(arrBuffer, 0, BufferSize)) > 0)
            stream.write(arrBuffer, 0, iReadCount);
    }

    //#endregion

    //#region Properties

    /** 
     * Gets name of the current stream.
     */
    public String getName() throws Exception
    {
        return m_strStreamName;
     }
    
    /** 
     * Gets or sets name of the current stream.
     */
    protected String setName(String value) throws Exception
    {
        m_strStreamName = value;
        // Returns the value it stores, so the call can be used inside an expression.
        return value;
    }

    //#endregion
}
