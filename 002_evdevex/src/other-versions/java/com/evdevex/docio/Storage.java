/*
 * Mirrors a compound storage subtree in memory and writes it back out. parseStorages and
 * parseStreams walk a source storage recursively, holding every stream's bytes in a memory stream
 * and every sub-storage as a child Storage. writeToStorage recreates that tree inside a target
 * storage, and clone makes a deep copy of it. compareStorage finds a storage in a collection whose
 * streams match these byte for byte. close releases the streams and children only once the
 * occurrence count falls to zero or below.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Map;
import java.util.UUID;

/** 
 Holds the streams and sub-storages of a compound storage.
*/ 
class Storage {
	/**
	 * Maps each stream name to a copy of its bytes. writeToStorage and clone cast every value to
	 * MemoryStreamSupport, so values added here must be memory streams.
	 */
	private DictionarySupport<String, StreamSupport> m_streams;
	private ListSupport<Storage> m_storages;
	private java.lang.String m_storageName;
	/**
	 * close decrements this count and frees content only when it drops to zero or below. For
	 * example, a count of 2 needs two close calls before anything is released.
	 */
	private int m_occurenceCount;
	/**
	 * Set through setGuid; updateGuid copies it onto matching directory entries.
	 */
	private UUID m_guid;

	/** 
	 Gets Storage name 
	*/ 
	String getStorageName() throws Exception {
		return m_storageName;
	}

    String setStorageName (String value) throws  Exception {
		return m_storageName = value;
	}

	/** 
	 Gets Storage GUID
	*/ 
	UUID getGuid() throws Exception {
		return m_guid;
	}

    UUID setGuid(UUID value) throws Exception {
		return m_guid = value;
	}

	DictionarySupport<String, StreamSupport> getStreams() throws Exception {
		return m_streams;
	}

	ListSupport<Storage> getStorages() throws Exception {
		return m_storages;
	}

	int getOccurrenceCount() throws Exception {
		return m_occurenceCount;
	}

	int setOccurrenceCount(int value) throws Exception {
		return m_occurenceCount = value;
	}

	Storage(String storageName) throws Exception {
		try {
			m_streams = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		} catch (Exception e) {
		}
		try {
			m_storages = new ListSupport<>(Storage.class);
		} catch (Exception e) {
		}
		m_guid = new UUID(0, 0);
		m_storageName = storageName;
	}

	/**
	 * Works depth first: each child is filled with its own sub-storages and streams before it is
	 * appended, so the whole subtree is loaded.
	 */
	void parseStorages(ICompoundStorage storage) throws Exception {

		for (java.lang.String storageName : storage.getStorages()) {


			ICompoundStorage subStorage = storage.openStorage(storageName);

            Storage newStorage = new Storage(storageName);

            newStorage.parseStorages(subStorage);
            newStorage.parseStreams(subStorage);

			getStorages().add(newStorage);
		}
	}

void parseStreams(ICompoundStorage storage) throws Exception {

        for (java.lang.String streamName : storage.getStreams()) {

        	CompoundStream cmpStream = storage.openStream(streamName);


            // The buffer is sized to the whole stream, so its entire content is held in memory,
            // and the int cast caps it at Integer.MAX_VALUE bytes.
            byte[] arrBuffer = new byte[(int)cmpStream.getLength()];
            cmpStream.read(arrBuffer, 0,arrBuffer.length);

            // The compound stream is closed once its bytes are copied, so only the memory copy is
            // kept.
            cmpStream.close();

            getStreams().add(streamName, new MemoryStreamSupport(arrBuffer));
        }
    }

/**
 * Sub-storages are created and written recursively before the streams at this level, and the final
 * flush runs after all of them.
 */
void writeToStorage(ICompoundStorage storage) throws Exception {
        for (Storage subStorage : getStorages()) {
            ICompoundStorage newStorage = storage.createStorage(subStorage.getStorageName());
            subStorage.writeToStorage(newStorage);
        }

        for (Map.Entry<String, StreamSupport> keyValue : getStreams()) {
            CompoundStream cmpStream = storage.createStream(keyValue.getKey());

            cmpStream.write(((MemoryStreamSupport)ObjectSupport.instanceOf(keyValue.getValue(), MemoryStreamSupport.class)).toArray(), 0,(int) keyValue.getValue().getLength());

            cmpStream.flush();
        }
        storage.flush();
    }

    /**
     * Rewinds to position 0 first, so the full content is read whatever earlier reads did, and
     * leaves the position at the end.
     */
    private byte[] getByteArray(StreamSupport stream) throws Exception {
        stream.setPosition(0);
        byte[] byteArray = new byte[(int) stream.getLength()];
        stream.read(byteArray, 0, byteArray.length);
        return byteArray;
    }

    /**
     * Returns the first key whose storage has the same stream count and, for every stream name
     * here, a stream of equal length and equal bytes; otherwise returns an empty string. For
     * example, with streams {A, B} here, a candidate holding {A, C} fails when B is missing. A
     * storage with no streams never matches, because result stays false.
     */
    String compareStorage(DictionarySupport<String, Storage> oleObjectCollection) throws Exception {
        boolean result = false;
        for (String storageName : oleObjectCollection.getKeys()) {
            if (oleObjectCollection.get(storageName).getStreams().getCount() == (int)getStreams().getCount()) {
                for (String stream : getStreams().getKeys()) {
                    if (oleObjectCollection.get(storageName).getStreams().containsKey(stream)) {
                        byte[] buffer1 = getByteArray(getStreams().get(stream));
                        byte[] buffer2 = getByteArray(oleObjectCollection.get(storageName).getStreams().get(stream));

                        if (buffer1.length == buffer2.length) {
                            result = WordDocument.compareArray(buffer1, buffer2);
                            if (!result)
                                break;
                        }
                        else {
                            result = false;
                            break;
                        }
                    } else {
                        result = false;
                        break;
                    }
                }
            } else
                result = false;

            if (result)
                return storageName;
        }
        return "";
    }

    /**
     * Only entries from storageIndex onward are scanned, and each one named "_" plus storageName,
     * or "Root Entry", receives this storage's GUID.
     */
    void updateGuid(CompoundFile cmpFile, int storageIndex, String storageName) throws  Exception{
        for (int i = storageIndex; i < cmpFile.getDirectory().getEntries().getCount(); i++) {
            DirectoryEntry entry = cmpFile.getDirectory().getEntries().get(i);

            if (ObjectSupport.equals(entry.getName() , StringSupport.concat("_", storageName)) || ObjectSupport.equals(entry.getName() , "Root Entry")) {
                entry.setStorageGuid(getGuid());
            }
        }
    }

    /**
     * The copy gets fresh memory streams and recursively cloned sub-storages; only the name is
     * carried over, so the GUID and occurrence count keep their constructor values.
     */
    protected Storage clone() {
        try {
			Storage newStorage = new Storage(getStorageName());


            for (Map.Entry<String, StreamSupport> keyValue : getStreams()) {
                MemoryStreamSupport newStream = new MemoryStreamSupport(((MemoryStreamSupport)ObjectSupport.instanceOf(keyValue.getValue(), MemoryStreamSupport.class)).toArray());
                newStorage.getStreams().add(keyValue.getKey(), newStream);
            }


            for (Storage storage : getStorages()) {
                newStorage.getStorages().add(storage.clone());
            }


            return newStorage;
        } catch(Exception e) {

        }
        return null;
    }

    /**
     * Child storages are closed through their own counts, so a child shared elsewhere may keep its
     * content.
     */
    void close() throws Exception {
        m_occurenceCount--;
        if (m_occurenceCount <= 0) {
            for (Map.Entry<String, StreamSupport> keyValue : getStreams()) {
                keyValue.getValue().close();
            }
            getStreams().clear();

            for (Storage storage : getStorages()) {
                storage.close();
            }
            getStorages().clear();
        }
    }
}
