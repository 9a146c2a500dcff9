package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Represents internal class for .NET "stream".
 * 
 */
class CompoundStreamNet extends CompoundStream implements ICompoundItem
{
	 //#region Fields

    /** 
     * Backrefernce  to the parent file.
     */
    private CompoundFile m_parentFile;

    /** 
     * Directory entry for the current stream.
     */
    private DirectoryEntry m_entry;

    /** 
     * Internal stream for data.
     */
    private StreamSupport m_stream;

    //#endregion

    //#region Propertiesis

    /** 
     * Gets directory entry for the current stream.
     */
    public DirectoryEntry getEntry() throws Exception
    {
        return m_entry;
    }

    /** 
     * Gets internal stream for data.
     */
    protected StreamSupport getStream() throws Exception
    {
        return m_stream;
    }

    protected StreamSupport setStream(StreamSupport value) throws Exception
    {
        m_stream = value;
        return value;

    }
    
    /** 
     * Gets or sets backreference to parent file instance.
     */
    CompoundFile getParentFile() throws Exception
    {
      return m_parentFile;
    }

    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStreamNet class.
     * 
     * 
     */
    CompoundStreamNet(CompoundFile file, DirectoryEntry entry) throws Exception
    {
        super(entry.getName());

        if (file == null)
            throw new NullPointerException("file");

        if (entry == null)
            throw new NullPointerException("entry");

        // Only stream entries are accepted; storage and root entries raise
        // ArgumentOutOfRangeException.
        if (entry.getType().getEnumValue() != DirectoryEntry.EntryType.Stream.getEnumValue())
            throw new ArgumentOutOfRangeException("entry");

        m_parentFile = file;
        m_entry = entry;
    }

    //#endregion

    //#region Methods

    /** 
     * Opens the stream for operations.
     */
    public void open() throws Exception
    {
        // Ensure stream is created
        if (m_stream == null)
            m_stream = m_parentFile.getEntryStream(m_entry);
    }

    /** 
     * Reads data to the specified array.
     * 
     * 
     * 
     */
    public int read(byte[] buffer, int offset, int length) throws Exception
    {
        // Read, write, seek, length changes and position all need open() first; before that
        // m_stream is null.
        return m_stream.read(buffer, offset, length);
    }

    /** 
     * Writes data from specified array to the stream.
     * 
     * 
     * 
     */
    public void write(byte[] buffer, int offset, int length) throws Exception
    {
        m_stream.write(buffer, offset, length);
    }

    /** 
     * Sets the position within the current stream.
     * 
     * Offset of data
     * 
     * 
     */
    public long seek(long offset, SeekOrigin origin) throws Exception
    {
        return m_stream.seek(offset, origin);
    }

    /** 
     * Sets the length of the current stream.
     * 
     * 
     */
    public void setLength(long value) throws Exception
    {
        m_stream.setLength(value);
    }

    /** 
     * Closes the current stream and flush all data.
     */
    public void close() throws Exception
    {
        // Flush all changes to cached stream
        flush();
        // flush hands the data to the parent file before the stream is closed. Once m_stream is
        // null, the next open() fetches a fresh stream from the parent file.
        if (m_stream != null)
            m_stream.close();
        m_stream = null;
    }

    //#endregion

    //#region Propertieses

    /** 
     * Gets the length of the current stream.
     */
    public long getLength() throws Exception
    {
        // Use length of internal stream if possible
        return m_stream != null
            ? m_stream.getLength()
            : m_entry.getSize();
    }

    /** 
     * Gets or sets the position within current stream.
     */
    public long getPosition() throws Exception
    {
        return m_stream.getPosition();
    }
    
    public long setPosition(long value) throws Exception
    {
        m_stream.setPosition(value);
        return value;
    }
		    

    //#endregion

    //#region Overrides

    /** 
     * {@inheritDoc}
     */
    public boolean getCanRead() throws Exception
    {
        // These always report readable, seekable and writable, whatever the entry holds.
        return true;
    }

    /** 
     * {@inheritDoc}
     */
    public boolean getCanSeek() throws Exception
    {
        return true;
    }

    /** 
     * {@inheritDoc}
     */
    public boolean getCanWrite() throws Exception
    {
        return true;
    }

    /** 
     * {@inheritDoc}
     */
    public void flush() throws Exception
    {
        // The whole internal stream is handed to the file's entry. With no stream open, this does
        // nothing.
        if (m_stream != null)
            m_parentFile.setEntryStream(m_entry, m_stream);
    }

    /** 
     * Releases the unmanaged resources used by the Stream and optionally releases the managed resources.
     * 
     * True to release both managed and unmanaged resources; false to release only unmanaged resources. 
     */
    protected void dispose(boolean disposing) throws Exception
    {
        // The cleanup runs only once: after the first call m_stream is null. Unlike close, it does
        // not flush first.
        if (m_stream != null)
        {
            super.dispose(disposing);

            m_stream.close();
            m_stream = null;
            m_parentFile = null;
            m_entry = null;
        }
    }

    //#endregion
}
