package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 * Wrapper for CompundStorage class.
 * 
 */
class CompoundStorageWrapper implements ICompoundStorage
{
	//#region Fields

    /** 
     * Wrapped CompoundStorage instance.
     */
    private CompoundStorage m_storage;

    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStorageWrapper class.
     * 
     * @param wrapped Wrapped CompoundStorage.
     */
    public CompoundStorageWrapper(CompoundStorage wrapped) throws Exception
    {
        // The wrapper does not own the storage. Nothing in its constructor copies or closes it.
        m_storage = wrapped;
    }

    //#endregion

    //#region Methods

    /** 
     * Closes this storage and releases all resources.
     */
    public void close() throws Exception
    {
        // close only drops the reference; the wrapped storage and its children stay registered in
        // their parent. Any later call on this wrapper fails on the null reference.
        if( m_storage != null )
        {
            m_storage = null;
        }
    }

    /** 
     * Returns created stream with specified name inside of current storage.
     * 
     * @param streamName Name of the stream.
     * @return Stream with specified name.
     */
    public CompoundStream createStream(String streamName) throws Exception
    {
        // Calls pass through unchanged, so the name rules and exceptions all come from
        // CompoundStorage.
        return m_storage.createStream(streamName);
    }

    /** 
     * Returns stream opened for reading with specified name.
     * 
     * @param streamName Name of the stream to open.
     * @return Stream with specified name.
     */
    public CompoundStream openStream(String streamName) throws Exception
    {
        return m_storage.openStream(streamName);
    }

    /** 
     * Deletes stream with specified name.
     * 
     * @param streamName Name of the stream.
     */
    public void deleteStream(String streamName) throws Exception
    {
        m_storage.deleteStream(streamName);
    }

    /** 
     * Returns whether storage contains stream with specified name.
     * 
     * @param streamName Name of stream to check for existence.
     * @return True if storage contains stream with specified name.
     */
    public boolean containsStream(String streamName) throws Exception
    {
        return m_storage.containsStream(streamName);
    }

    /** 
     * Creates storage with specified name.
     * 
     * @param storageName Name of the storage.
     * @return Empty storage with specified name.
     */
    public ICompoundStorage createStorage(String storageName) throws Exception
    {
        return m_storage.createStorage(storageName);
    }

    /** 
     * Returns storage with specified name.
     * 
     * @param storageName Name of the storage.
     * @return Storage with specified name.
     */
    public ICompoundStorage openStorage(String storageName) throws Exception
    {
        return m_storage.openStorage(storageName);
    }

    /** 
     * Marks storage for deletion.
     * 
     * @param storageName Name of the storage to delete.
     */
    public void deleteStorage(String storageName) throws Exception
    {
        m_storage.deleteStorage(storageName);
    }

    /** 
     * Returns whether the storage contains specified storage.
     * 
     * @param storageName Name of storage to check for existence.
     * @return True if storage contains storage with such name.
     */
    public boolean containsStorage(String storageName) throws Exception
    {
        return m_storage.containsStorage(storageName);
    }

    /** 
     * Commits all changes from the internal cache to the underlying stream.
     */
    public void flush() throws Exception
    {
        m_storage.flush();
    }

    /** 
     * Returns array of streamNames inside of the storage.
     */
    public String[] getStreams() throws Exception
    {
        return m_storage.getStreams();
    }

    /** 
     * Returns array of storage names inside of the storage.
     */
    public String[] getStorages() throws Exception
    {
        return m_storage.getStorages();
    }

    /** 
     * Returns name of current storage.
     */
    public String getName() throws Exception
    {
        return m_storage.getName();
    }

    /**
     * Exposes the wrapped storage's entry; CompoundStorage.insertCopy reads the storage GUID
     * through it.
     */
    public DirectoryEntry getEntry() throws Exception
    {
      return m_storage.getEntry();
    }

    /** 
     * Inserts the copy of specified storage.
     * 
     * @param storageToCopy Storage to insert copy of.
     */
    public void insertCopy(ICompoundStorage storageToCopy) throws Exception
    {
        // The source can be any ICompoundStorage. Only its name, streams and sub-storages are
        // read.
        m_storage.insertCopy(storageToCopy);
    }

    void updateStorageGuid(ICompoundStorage storageToCopy) throws Exception
    {
    	// The argument must be a CompoundStorageWrapper holding a storage. Its storage GUID is
    	// assigned to this storage's entry by reading the other instance's field directly.
    	m_storage.getEntry().setStorageGuid(ObjectSupport.instanceOf(storageToCopy, CompoundStorageWrapper.class).m_storage.getEntry().getStorageGuid());
    }
    
    

    /** 
     * Inserts the copy of specified stream.
     * 
     * @param streamToCopy Stream to insert copy of.
     */
    public void insertCopy(CompoundStream streamToCopy) throws Exception
    {
        m_storage.insertCopy(streamToCopy);
    }

    //#endregion
}
