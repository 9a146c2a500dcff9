package com.evdevex.docio;

import com.evdevex.javahelper.system.io.SeekOrigin;

/** 
 * Represents internal class for "stream".
 * 
 */
class CompoundStreamDirect extends CompoundStreamNet implements ICompoundItem
{
	//#region Fields

    /** 
     * Minimum size (in bytes) for RAW streams 
     * which are not stored in intermediate stream.
     */
    private static final int MinimumSize= 32 * 1024;

    // Position of the stream for raw data 
    private long m_lPosition;

    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStreamDirect class.
     * 

     */
    CompoundStreamDirect(CompoundFile file, DirectoryEntry entry) throws Exception
    {
        super(file, entry);
    }

    //#endregion

    //#region Methods

    /** 
     * Opens the stream for operations.
     */
    public void open() throws Exception
    {
        // Entries under 32 KB are buffered in an intermediate stream. Larger ones leave
        // getStream() null, and all reads and writes then go to the file at m_lPosition.
        if (getEntry().getSize() < MinimumSize)
            super.open();

        // The position is tracked here in both modes, because direct mode has no stream to hold
        // it.
        m_lPosition = 0;
    }

    /** 
     * Reads data to the specified array at specified position.
     */
    public int read(byte[] buffer, int offset, int length) throws Exception
    {
        int result;
        if (getStream() != null)
            result = super.read(buffer, offset, length);
        else
        {
            byte[] target = (offset == 0) ? buffer : new byte[length];
            result = getParentFile().readData(getEntry(), m_lPosition, target, length);
            if (target != buffer && result > 0)
                System.arraycopy(target, 0, buffer, offset, result);
        }

        // A read at the end returns 0, which leaves the position unchanged.
        m_lPosition += result;
        return result;
    }

    /** 
     * Writes data from specified array to the stream.
     */
    public void write(byte[] buffer, int offset, int length) throws Exception
    {
        // Once the buffered data grows past 32 KB, it is written to the file and the buffer is
        // dropped, so later writes go straight to the file. Example: 20 KB buffered plus a 16 KB
        // write gives 36 KB, which triggers the switch.
        if (getStream() == null)
            getParentFile().writeData(getEntry(), m_lPosition, buffer, offset, length);
        else
        {
            // Write to actual stream
            super.write(buffer, offset, length);

            // Consider possibility  to switch to direct mode
            if (getStream().getLength() > MinimumSize)
            {
                // Flush data to file
                getParentFile().setEntryStream(getEntry(), getStream());

                // Switch from indirect mode to direct mode
                setStream(null);
            }
        }

        // Update current position
        m_lPosition += length;
    }

    /** 
     * Sets the position within the current stream.
     */
    public long seek(long offset, SeekOrigin origin) throws Exception
    {
        // The buffered stream is moved too, so its position matches m_lPosition.
        if (getStream() != null)
            getStream().seek(offset, origin);

        switch (origin.toString())
        {
            case "Begin":
                m_lPosition = offset;
                break;
            case "Current":
                m_lPosition += offset;
                break;
            case "End":
                // End is counted from the size recorded in the entry.
                m_lPosition = getEntry().getSize() + offset;
                break;
        }

        return m_lPosition;
    }

    /** 
     * Sets the length of the current stream.
     */
    public void setLength(long value) throws Exception
    {
        if (getStream() != null)
            super.setLength(value);

        // Only the low 32 bits of the size are stored. Example: 0x100000010 is stored as 0x10.
        getEntry().setSize(value & 0xFFFFFFFFL);
    }

    //#endregion

    //#region Properties

    /** 
     * Gets the length of the current stream.
     */
    public long getLength() throws Exception
    {
        // Use length of the intermediate stream
        if (getStream() != null)
            return getStream().getLength();

        // Or return linked size
        return getEntry().getSize();
    }

    /** 
     * Gets or sets the offset within current stream.
     */
    public long getPosition() throws Exception
    {
        return m_lPosition;
    }
    
    public long setPosition(long value) throws Exception
    {
        m_lPosition = value;
        if (getStream() != null)
            getStream().setPosition(value);

        return value;
    }

    //#endregion

	@Override
	public void flush() throws Exception {
		// Flushes only if intermediate memory stream exists
		  if (getStream() != null)
			  super.flush();
		
	}
}
