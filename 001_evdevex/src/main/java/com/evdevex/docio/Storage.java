package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.UUID;

/** 
 * Represents a Storage.
 */
class Storage
{
    /** 
     * Name of the storage.
     */
    private String m_storageName;

    /** 
     * Guid of the storage. Valid for root storage.
     */
    private UUID m_guid;

    /** 
     * Child streams
     */
    private DictionarySupport<String, StreamSupport> m_streams;

    /** 
     * Child storages
     */
    private ListSupport<Storage> m_storages;

    /** 
     * Child occurence
     */
    private int m_occurenceCount;

    /** 
     * Name of the storage.
     */
    String getStorageName() throws Exception
    {
        return m_storageName;
    }

    /** 
     * Name of the storage.
     */
    String setStorageName(String value) throws Exception
    {
        m_storageName = value;
        return value;
    }

    /** 
     * Guid of the storage. Valid for root storage.
     */
    UUID getGuid() throws Exception
    {
        return m_guid;
    }

    /** 
     * Guid of the storage. Valid for root storage.
     */
    UUID setGuid(UUID value) throws Exception
    {
        m_guid = value;
        return value;
    }

    /** 
     * Child streams
     */
    DictionarySupport<String, StreamSupport> getStreams() throws Exception
    {
        return m_streams;
    }

    /** 
     * Child storages
     */
    ListSupport<Storage> getStorages() throws Exception
    {
        return m_storages;
    }

    int getOccurrenceCount() throws Exception
    {
        return m_occurenceCount;
    }

    int setOccurrenceCount(int value) throws Exception
    {
        m_occurenceCount = value;
        return value;
    }

    /** 
     * Creates a new storage.
     *@param storageName Name of the storage
     */
    Storage(String storageName) throws Exception
    {
        try
        {
            m_streams = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        }
        catch (Exception ex)
        {
        }
        try
        {
            m_storages = new ListSupport<Storage>(Storage.class);
        }
        catch (Exception ex)
        {
        }

        m_guid = new UUID(0L, 0L);
        m_storageName = storageName;
    }

    /** 
     * Parses storages in the given storage.
     *@param storage Root Storage
     */
    void parseStorages(ICompoundStorage storage) throws Exception
    {
        // Builds the tree depth-first. Each child gets its own storages and streams before it is
        // added to this one.
        String[] strAll = storage.getStorages();

        for (String item : strAll)
        {
            // Open the sub storage.
            ICompoundStorage subStorage = storage.openStorage(item);

            // Initialize child storage with its own children.
            Storage newStorage = new Storage(item);

            newStorage.parseStorages(subStorage);
            newStorage.parseStreams(subStorage);
            getStorages().add(newStorage);
        }
    }

    /** 
     * Extracts streams from the given storage.
     *@param storage Root storage.
     */
    void parseStreams(ICompoundStorage storage) throws Exception
    {
        String[] strArr = storage.getStreams();

        for (String item : strArr)
        {
            // Use compound system's stream.
            CompoundStream cmpStream = storage.openStream(item);

            // Write the compound stream contents to memory stream.
            byte[] arrBuffer = new byte[(int) cmpStream.getLength()];

            // The whole stream is read into memory at once and the compound stream is closed right
            // after.
            cmpStream.read(arrBuffer, 0, Array.getLength(arrBuffer));
            cmpStream.close();

            // Stream values must be MemoryStreamSupport, because writeToStorage and clone cast
            // them to it.
            getStreams().add(item, new MemoryStreamSupport(arrBuffer));
        }
    }

    /** 
     * Write content to given storage.
     *@param storage Root stroage.
     */
    void writeToStorage(ICompoundStorage storage) throws Exception
    {
        // Child storages are written recursively before this storage's own streams, then the
        // storage is flushed.
        for (Storage item : getStorages())
        {
            // Create new child storage and write its data to it.
            ICompoundStorage newStorage = storage.createStorage(item.getStorageName());

            item.writeToStorage(newStorage);
        }

        for (Map.Entry<String, StreamSupport> keyValue : getStreams())
        {
            // Write all streams contained.
            CompoundStream cmpStream = storage.createStream(keyValue.getKey());

            // Writes getLength bytes taken from the memory stream's backing array.
            cmpStream.write(ObjectSupport.<MemoryStreamSupport>instanceOf(keyValue.getValue(), MemoryStreamSupport.class).toArray(), 0, (int) keyValue.getValue().getLength());
            cmpStream.flush();
        }

        // Flush the storage.
        storage.flush();
    }

    private byte[] getByteArray(StreamSupport stream) throws Exception
    {
        // Rewinds before reading, so the stream's position is left at its end afterwards.
        stream.setPosition(0L);
        byte[] byteArray = new byte[(int) stream.getLength()];

        stream.read(byteArray, 0, Array.getLength(byteArray));
        return byteArray;
    }

    /** 
     * Compares current storage with passed storage
     *@param oleObjectCollection Ole object collection to compare stored strage with current storage
     */
    String compareStorage(DictionarySupport<String, Storage> oleObjectCollection) throws Exception
    {
        // Returns the key of the first matching storage in the collection, or an empty string when
        // none matches.
        boolean result = false;
        String matchedStorage = "";

        // Compare each OleObject storages with current object storage.
        for (String storageName : oleObjectCollection.getKeys())
        {
            // Check whether the streams count is matched and set the result to false if not matched.
            if (oleObjectCollection.get(storageName).getStreams().getCount() == getStreams().getCount())
            {

                // Compare each streams of current substorage with corresponding OleObject storage stream.
                for (String stream : getStreams().getKeys())
                {
                    // Assign result false and break loop if key is not available in corresponding oleObject.
                    if (!oleObjectCollection.get(storageName).getStreams().containsKey(stream))
                    {
                        result = false;

                        break;
                    }
                    else
                    {
                        byte[] buffer1 = getByteArray(getStreams().get(stream));
                        byte[] buffer2 = getByteArray(oleObjectCollection.get(storageName).getStreams().get(stream));
                        // Check whether total byte count is not matched and assign result false.
                        if (Array.getLength(buffer1) != Array.getLength(buffer2))
                        {
                            result = false;
                            break;
                        }

                        //  Comapre every bytes of currently stored byte array with oleObject storages byte array.
                        result = WordDocument.compareArray(buffer1, buffer2);
                        if (!result)
                        {
                            break;
                        }
                    }
                }
            }
            else
            {
                result = false;
            }

            if (result)
            {
                matchedStorage = storageName;
                break;
            }
        }

        return matchedStorage;
    }

    /** 
     * Updates the guid in corresponding ole object storage.
     *@param cmpFile compound file
     *@param storageIndex index of the first directory entry to check
     *@param storageName storage name
     */
    void updateGuid(CompoundFile cmpFile, int storageIndex, String storageName) throws Exception
    {
        String prefix = "_";

        // Scans from storageIndex to the last directory entry. Every entry named "_" plus
        // storageName, and every "Root Entry", gets this storage's GUID.
        for (int index = storageIndex; index < cmpFile.getDirectory().getEntries().getCount(); index++)
        {
            // Get Corresponding oleobject storage entry using storage name.
            DirectoryEntry dirEntry = cmpFile.getDirectory().getEntries().get(index);
            if (ObjectSupport.equals(dirEntry.getName(), StringSupport.concat(prefix, storageName)) || ObjectSupport.equals(dirEntry.getName(), "Root Entry"))
            {
                dirEntry.setStorageGuid(getGuid());
            }
        }
    }

    /** 
     * Get the clone of Storage
     */
    @Override
    public Storage clone()
    {
        try
        {
            // Deep copy: stream bytes are copied into new memory streams and child storages are
            // cloned recursively. The GUID and occurrence count are not copied, and any failure
            // returns null.
            Storage newStorage = new Storage(this.getStorageName());
            //Clones the streams.
            for (Map.Entry<String, StreamSupport> keyValue : this.getStreams())
            {
                MemoryStreamSupport newStream = new MemoryStreamSupport(ObjectSupport.<MemoryStreamSupport>instanceOf(keyValue.getValue(), MemoryStreamSupport.class).toArray());

                newStorage.getStreams().add(keyValue.getKey(), newStream);
            }

            //Clones the storages.
            for (Storage storage : this.getStorages())
            {
                newStorage.getStorages().add(storage.clone());
            }

            return newStorage;
        }

        catch (Exception ex)
        {
            return null;
        }
    }

    /** 
     * Terminate storage.
     */
    void close() throws Exception
    {
        // Reference count: streams and child storages are released only when the count drops to 0
        // or below. Each child is closed recursively and decrements its own count.
        m_occurenceCount--;

        if (m_occurenceCount <= 0)
        {
            //Release streams
            for (Map.Entry<String, StreamSupport> keyValue : getStreams())
            {
                keyValue.getValue().close();
            }
            getStreams().clear();

            //Release storages
            for (Storage storage : getStorages())
            {
                storage.close();
            }
            getStorages().clear();
        }
    }
}
