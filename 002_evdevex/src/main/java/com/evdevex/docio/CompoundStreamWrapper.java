package com.evdevex.docio;

import com.evdevex.javahelper.system.io.SeekOrigin;

/** 
 * Represents wrapper for CompoundStream.
 * 
 */
class CompoundStreamWrapper extends CompoundStream
{
	//#region Fields

    /** 
     * Represents current stream to wrapped.
     */
    private CompoundStream m_stream;

    //#endregion

    //#region Propertiesis

    /** 
     * Gets a value indicating whether the current stream supports reading.
     */
    public boolean getCanRead() throws Exception
    {
        // Every member forwards to the wrapped stream, so behaviour, including direct-mode
        // switching, comes from that stream.
        return m_stream.getCanRead();
    }

    /** 
     * Gets a value indicating whether the current stream supports seeking.
     */
    public boolean getCanSeek() throws Exception
    {
        return m_stream.getCanSeek();
    }

    /** 
     * Gets a value indicating whether the current stream supports writing.
     */
    public boolean getCanWrite() throws Exception
    {
        return m_stream.getCanWrite();
    }

    /** 
     * Gets the length of the current stream (in bytes).
     */
    public long getLength() throws Exception
    {
        return m_stream.getLength();
    }

    /** 
     * Gets or sets the position within the current stream.
     */
    public long getPosition() throws Exception
    {
        return m_stream.getPosition();
    }

    /**
     * Returns the value passed in, not the position reported by the wrapped stream.
     */
    public long setPosition(long value) throws Exception
    {
        m_stream.setPosition(value);
        return value;
    }
    
    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStreamWrapper class.
     * 
     * Wrapped stream.
     * 
     */
    public CompoundStreamWrapper(CompoundStream wrapped) throws Exception
        {
            // The wrapper takes the wrapped stream's name, so wrapped must not be null.
            super(wrapped.getName());

            m_stream = wrapped;
        }

    //#endregion

    //#region Methods

    /** 
     * Flushes all data to stream and clear all internal buffers.
     */
    public void flush() throws Exception
    {
        // Data reaches the parent file only through the wrapped stream's flush.
        m_stream.flush();
    }

    /** 
     * Reads data starting from current position.
     * 
     * Buffer to fill.
     * Start index from which data to be stored.
     * Maximum count of read data.
     * Total count of readed data.
     */
    public int read(byte[] buffer, int offset, int count) throws Exception
    {
            // A return of 0 or less ends the copy loops in insertCopy and copyTo.
            return m_stream.read(buffer, offset, count);
    }

    /** 
     * Changes the current position within stream.
     * 
     * Offset to set.
     * Origin of the new offset.
     * New position.
     */
    public long seek(long offset, SeekOrigin origin) throws Exception
    {
        return m_stream.seek(offset, origin);
    }

    /** 
     * Changes the length of underlying stream.
     * 
     * New stream length.
     */
    public void setLength(long value) throws Exception
    {
        m_stream.setLength(value);
    }

    /** 
     * Writes data into current stream at the current position.
     * 
     * Buffer to write.
     * Start index of the data to be written.
     * Count of bytes to write.
     */
    public void write(byte[] buffer, int offset, int count) throws Exception
    {
        m_stream.write(buffer, offset, count);
    }

    /** 
     * Releases the unmanaged resources used by the Stream and optionally releases the managed resources.
     * 
     * True to release both managed and unmanaged resources; false to release only unmanaged resources. 
     */
    protected void dispose(boolean disposing) throws Exception
        {
            // The cleanup runs once. After it, any forwarded call fails on the null reference.
            if (m_stream != null)
            {
                super.dispose(disposing);

                // Only the reference is released; the wrapped stream stays open
                m_stream = null;
            }
        }

    //#endregion
}
