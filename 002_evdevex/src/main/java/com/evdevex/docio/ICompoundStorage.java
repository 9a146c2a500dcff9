package com.evdevex.docio;

/**
 * Storages nest: createStorage and openStorage return further storages. Each is AutoCloseable and
 * should be closed.
 */
interface ICompoundStorage extends AutoCloseable
{
    /** 
     Creates a new stream in the storage.
    */
    CompoundStream createStream(String streamName) throws Exception;

    /** 
     Opens an existing stream from the storage.
    */
    CompoundStream openStream(String streamName) throws Exception;

    /** 
     Deletes an existing stream from the file.
    */
    void deleteStream(String streamName) throws Exception;

    /** 
     Returns a value indicating whether the stream with the specified name exists.
    */
    boolean containsStream(String streamName) throws Exception;

    /** 
     Creates a new compound storage in the storage.
    */
    ICompoundStorage createStorage(String storageName) throws Exception;

    /** 
     Opens a storage with the specified name.
    */
    ICompoundStorage openStorage(String storageName) throws Exception;

    /** 
     Deletes storage with the specified name from this storage.
    */
    void deleteStorage(String storageName) throws Exception;

    /** 
     Returns a value indicating whether the storage with the specified name exists.
    */
    boolean containsStorage(String strorageName) throws Exception;

    /** 
     Flashes all changes to the underlying stream.
    */
    void flush() throws Exception;

    /** 
     Returns array of stream names.
    */
    String[] getStreams() throws Exception;

    /** 
     Returns array of storage names.
    */
    String[] getStorages() throws Exception;

    /** 
     Gets the name of the storage.
    */
    String getName() throws Exception;

    /** 
     Inserts a copy of the given storage into this storage.
    */
    void insertCopy(ICompoundStorage storage) throws Exception;

    /**
     * Stream counterpart of insertCopy(ICompoundStorage). It inserts a copy of a single stream
     * into this storage.
     */
    void insertCopy(CompoundStream stream) throws Exception;

}
