/*
 * Holds the in-memory streams of a compound-file document and moves them between a CompoundFile
 * and MemoryStreamSupport buffers. For a new document a constructor creates empty streams with
 * writers (initStreams). Otherwise it opens an existing compound file from a path or stream and
 * copies the main and optional data streams, plus the Macros and ObjectPool storages, into memory
 * (loadStreams). The table and summary streams are loaded by separate calls, which need the
 * compound file already open. Callers work through the exposed streams, readers and writers; then
 * saveStg writes everything back, saves to the output stream when one was given, and closeStg
 * releases it all.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class StreamsManager
{
	/**
	 * Names of the streams in the root storage of the compound file; the two summary names begin
	 * with the control character 5, which is part of the stored name.
	 */
	private static final String c_mainStream = "WordDocument";
	private static final String c_dataStream = "Data";
	private static final String c_tableStream = "1Table";
	private static final String c_summaryInfoStream = "\005SummaryInformation";
	private static final String c_documentSummaryInfoStream = "\005DocumentSummaryInformation";
	
	
	/**
	 * Set true by both constructors and never changed in this class, so every m_bNetStorage guard
	 * below passes; when false, no stream would be read from or written to the compound file.
	 */
	private boolean m_bNetStorage;
	private String m_fileName;
	/**
	 * Save target for saveStg; only the stream constructor sets it, and only for a new document,
	 * so a manager built from a path or loaded from a stream keeps it null and saveStg then never
	 * calls save.
	 */
	private StreamSupport m_outStream = null;
	/**
	 * Backing compound file, opened by loadStg or created empty in a constructor; closeStg closes
	 * and nulls it, so each manager handles one load-or-create and one save.
	 */
	private ICompoundFile m_compoundFile;
	private MemoryStreamSupport m_mainStream;
	private MemoryStreamSupport m_tableStream;
	private MemoryStreamSupport m_dataStream = null;
	private MemoryStreamSupport m_macrosStream = null;
	private MemoryStreamSupport m_summaryInfoStream = null;
	private MemoryStreamSupport m_documentSummaryInfoStream = null;
	private MemoryStreamSupport m_objectPoolStream = null;
	
	private BinaryWriterSupport m_mainWriter = null;
	private BinaryWriterSupport m_tableWriter = null;
	private BinaryWriterSupport m_dataWriter = null;
	private BinaryWriterSupport m_summaryInfoWriter = null;
	private BinaryWriterSupport m_documentSummaryInfoWriter = null;
	
	private BinaryReaderSupport m_mainReader = null;
	private BinaryReaderSupport m_tableReader = null;
	private BinaryReaderSupport m_dataReader = null;
	private BinaryReaderSupport m_summaryInfoReader = null;
	private BinaryReaderSupport m_documentSummaryInfoReader = null;
	
	ICompoundFile getCompoundFile() throws Exception
    {
        return m_compoundFile;
    }
	
	/** 
	 Gets the main stream.
	*/ 
	MemoryStreamSupport getMainStream() throws Exception
    {
        return m_mainStream;
    }

	/** 
	 Gets the table stream.
	*/ 
	MemoryStreamSupport getTableStream() throws Exception
    {
        return m_tableStream;
    }

	/** 
	 Gets the data stream.
	*/ 
	MemoryStreamSupport getDataStream() throws Exception
    {
        return m_dataStream;
    }

	/** 
	 Gets and sets macros stream.
	*/ 
	MemoryStreamSupport getMacrosStream() throws Exception
    {
        return m_macrosStream;
    }
	/**
	 * A non-null macros stream set here is written back by saveStg as the Macros storage, and
	 * writeSubStorage closes it there.
	 */
	MemoryStreamSupport setMacrosStream(MemoryStreamSupport value) throws Exception
    {
        return m_macrosStream = value;
    }
	/** 
	 Gets and sets ObjectPool stream.
	*/ 
	MemoryStreamSupport getObjectPoolStream() throws Exception
    {
        return m_objectPoolStream;
    }
	 /**
	  * saveStg does not read this field; it rebuilds ObjectPool from its oleObjectsCollection
	  * argument instead.
	  */
	 MemoryStreamSupport setObjectPoolStream(MemoryStreamSupport value) throws Exception
    {
        return m_objectPoolStream = value;
    }
	/** 
	 Gets or sets summary infromation stream.
	*/ 
	MemoryStreamSupport getSummaryInfoStream() throws Exception
    {
        return m_summaryInfoStream;
    }
	 /**
	  * A null or empty stream set here is skipped by saveStg.
	  */
	 MemoryStreamSupport setSummaryInfoStream(MemoryStreamSupport value) throws Exception
    {
        return m_summaryInfoStream = value;
    }
	/** 
	 Gets or sets document summary infromation stream.
	*/ 
	MemoryStreamSupport getDocumentSummaryInfoStream() throws Exception
    {
        return m_documentSummaryInfoStream;
    }

	 MemoryStreamSupport setDocumentSummaryInfoStream(MemoryStreamSupport value) throws Exception
    {
        return m_documentSummaryInfoStream = value;
    }
	/** 
	 Gets or set summary info binary writer
	*/ 
	 BinaryWriterSupport getSummaryInfoWriter() throws Exception
    {
        return m_summaryInfoWriter;
    }

	 BinaryWriterSupport setSummaryInfoWriter(BinaryWriterSupport value) throws Exception
    {
        return m_summaryInfoWriter = value;
    }
	/** 
	 Gets or sets document summary info binary writer
	*/ 
	 BinaryWriterSupport getDocumentSummaryInfoWriter() throws Exception
    {
        return m_documentSummaryInfoWriter;
    }

	 BinaryWriterSupport setDocumentSummaryInfoWriter(BinaryWriterSupport value) throws Exception
    {
        return m_documentSummaryInfoWriter = value;
    }
	/** 
	 Gets or sets summary info binary reader
	*/ 
	 BinaryReaderSupport getSummaryInfoReader() throws Exception
    {
        return m_summaryInfoReader;
    }

	 BinaryReaderSupport setSummaryInfoReader(BinaryReaderSupport value) throws Exception
    {
        return m_summaryInfoReader = value;
    }
	/** 
	 Gets or sets document summary info binary reader.
	*/ 
	 BinaryReaderSupport getDocumentSummaryInfoReader() throws Exception
    {
        return m_documentSummaryInfoReader;
    }

	 BinaryReaderSupport setDocumentSummaryInfoReader(BinaryReaderSupport value) throws Exception
    {
        return m_documentSummaryInfoReader = value;
    }

	/** 
	 Gets the main stream writer.
	*/ 
	BinaryWriterSupport getMainWriter() throws Exception
    {
        return m_mainWriter;
    }

	/** 
	 Gets the table stream writer.
	*/ 
	 BinaryWriterSupport getTableWriter() throws Exception
    {
        return m_tableWriter;
    }

	/** 
	 Gets the data stream writer.
	*/ 
	 BinaryWriterSupport getDataWriter() throws Exception
    {
        return m_dataWriter;
    }

	/** 
	 Gets the main stream reader.
	*/ 
	 BinaryReaderSupport getMainReader() throws Exception
    {
        return m_mainReader;
    }

	/** 
	 Gets the table stream reader.
	*/ 
	 BinaryReaderSupport getTableReader() throws Exception
    {
        return m_tableReader;
    }

	/** 
	 Gets the data stream reader.
	*/ 
	 BinaryReaderSupport getDataReader() throws Exception
    {
        return m_dataReader;
    }

	// MACROS/VBA
	final static public String MacrosStorageName = "Macros";

	final static public String ObjectPoolStorageName = "ObjectPool";

	
	
	/**
	 * Bytes written unchanged as the \001CompObj stream by saveCompObjStream on every save.
	 */
	private byte[] m_compObjData = new byte[]{0x01,0x00,(byte)0xFE,(byte)0xFF,0x03,0x0A,0x00,0x00,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,0x06,0x09,0x02,0x00,0x00,0x00,0x00,0x00,
		(byte)0xC0,0x00,0x00,0x00,0x00,0x00,0x00,0x46,0x27,0x00,0x00,0x00,0x4D,0x69,0x63,0x72,0x6F,0x73,0x6F,0x66,0x74,0x20,0x4F,0x66,0x66,0x69,0x63,0x65,0x20,0x57,
		0x6F,0x72,0x64,0x20,0x39,0x37,0x2D,0x32,0x30,0x30,0x33,0x20,0x44,0x6F,0x63,0x75,0x6D,0x65,0x6E,0x74,0x00,0x0A,0x00,0x00,0x00,0x4D,0x53,0x57,0x6F,0x72,
		0x64,0x44,0x6F,0x63,0x00,0x10,0x00,0x00,0x00,0x57,0x6F,0x72,0x64,0x2E,0x44,0x6F,0x63,0x75,0x6D,0x65,0x6E,0x74,0x2E,0x38,0x00,(byte)0xF4,0x39,(byte)0xB2,0x71,
		0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

	/**
	 * For a new document only the path is kept and an empty compound file is created; otherwise
	 * the file at the path is opened and its streams loaded at once.
	 */
	StreamsManager(String fileName, boolean isNew) throws Exception
	{
		m_bNetStorage = true;
			
		if (isNew)
		{
			initStreams();
			m_fileName = fileName;
			if (m_bNetStorage)
				this.m_compoundFile = ObjectSupport.<ICompoundFile>instanceOf(new CompoundFile(), ICompoundFile.class);
		}
		else
		{
			loadStg(fileName);
		}
	}

	/**
	 * For a new document the stream is kept as the save target; otherwise it is only read as the
	 * source and is not kept.
	 */
	StreamsManager(StreamSupport outStream, boolean isNew) throws Exception
	{
	
		m_bNetStorage = true;
		
		if (isNew)
		{
			initStreams();
			this.m_outStream = outStream;
			if (m_bNetStorage)
				this.m_compoundFile = ObjectSupport.<ICompoundFile>instanceOf(new CompoundFile(), ICompoundFile.class);
			
		}
		else
		{
			loadStg(outStream);
		}
	}

	

	/** 
	 Loads all streams.
	 @param fileName Name of the file.
	*/ 
	void loadStg(String fileName) throws Exception
	{
		if (m_bNetStorage)
			this.m_compoundFile = ObjectSupport.<ICompoundFile>instanceOf(new CompoundFile(fileName, false), ICompoundFile.class);
		// Only the main and data streams and the Macros and ObjectPool storages are loaded here;
		// the table and summary streams need loadTableStream and the two summary loaders.
		loadStreams();
	}

	/** 
	 Loads all streams.
	 @param inputStream Input stream.
	*/ 
	void loadStg(StreamSupport inputStream) throws Exception
	{
		if (m_bNetStorage)
			this.m_compoundFile = ObjectSupport.<ICompoundFile>instanceOf(new CompoundFile(inputStream), ICompoundFile.class);
		loadStreams();
	}

	/** 
	 Loads the table stream.
	*/ 
	 void loadTableStream(String tableStreamName) throws Exception
    {
        // The name comes from the caller rather than c_tableStream; this needs m_compoundFile
        // open, so call it after a loading constructor and before closeStg.
        if (m_bNetStorage)
            m_tableStream = loadStreamFromCompound(tableStreamName);
        m_tableReader = new BinaryReaderSupport(m_tableStream);
    }

	/** 
	 Loads the summary infromation stream.
	*/ 
	 void loadSummaryInfoStream() throws Exception
    {
        // The stream is optional: when absent, the field keeps its prior value (null after
        // loading), and a reader is built only for a non-null stream.
        if (m_bNetStorage && m_compoundFile.getRootStorage().containsStream(c_summaryInfoStream))
            m_summaryInfoStream = loadStreamFromCompound(c_summaryInfoStream);
        if (m_summaryInfoStream != null)
            m_summaryInfoReader = new BinaryReaderSupport(m_summaryInfoStream);
    }

	/** 
	 Loads the document summary infromation stream.
	*/ 
	 void loadDocumentSummaryInfoStream() throws Exception
    {
        // Same optional pattern as loadSummaryInfoStream, for the document summary stream.
        if (m_bNetStorage && m_compoundFile.getRootStorage().containsStream(c_documentSummaryInfoStream))
            m_documentSummaryInfoStream = loadStreamFromCompound(c_documentSummaryInfoStream);
        if (m_documentSummaryInfoStream != null)
            m_documentSummaryInfoReader = new BinaryReaderSupport(m_documentSummaryInfoStream);
    }

	/** 
	 Updates the streams.
	 @param mainStream Main stream.
	 @param tableStream Table stream.
	 @param dataStream Data stream.
	*/ 
	void updateStreams(MemoryStreamSupport mainStream,MemoryStreamSupport tableStream,MemoryStreamSupport dataStream)
	 throws Exception
	{
		// Replaces the three references without closing the previous streams; only the data reader
		// is rebuilt, and only when the new data stream is non-null.
		m_mainStream = mainStream;
		m_tableStream = tableStream;
		m_dataStream = dataStream;
		if (m_dataStream != null)
			m_dataReader = new BinaryReaderSupport(m_dataStream);
	}

	/** 
	 Copies the named storage from the given stream into the compound file.
	*/ 
	void writeSubStorage(MemoryStreamSupport documentStream,String objectPoolStorageName) throws Exception
	{
		//Loads compound file from binary.
		CompoundFile cmpFile = new CompoundFile(documentStream);

		//Gets the named storage.
		ICompoundStorage objPoolStorage = cmpFile.getRootStorage().openStorage(objectPoolStorageName);

		//Inserts the storage into the main compound file.
		m_compoundFile.getRootStorage().insertCopy(objPoolStorage);

		// Inverse of readSubStorage: the argument is parsed as a whole serialized compound file,
		// and the storage of that name is copied into the root. Both the temporary file and the
		// caller's documentStream are closed, so the argument cannot be reused afterwards.
		cmpFile.close();
		documentStream.close();
	}

	/** 
	 Saves all streams.
	*/ 
	void saveStg(DictionarySupport<String, Storage> oleObjectsCollection) throws Exception
	{
		// Write order: the main, table and CompObj streams always; the data stream only when
		// non-empty; then the Macros storage, a rebuilt ObjectPool and the non-empty summary
		// streams.
		saveStream(c_mainStream, m_mainStream);
		saveStream(c_tableStream, m_tableStream);
		saveCompObjStream();
		// An empty data stream, as initStreams creates, produces no Data entry.
		if (m_dataStream != null && m_dataStream.getLength() != 0)
			saveStream(c_dataStream, m_dataStream);
		// m_macrosStream holds a serialized compound file as readSubStorage produces, so a loaded
		// document's macros are copied back under the same storage name.
		if (m_macrosStream != null)
				writeSubStorage(m_macrosStream, MacrosStorageName);
		//object pool storage.
		if (oleObjectsCollection.getCount() > 0)
				{
					//Create new file for store OLE objects.
					CompoundFile cmpFile = new CompoundFile();

					//Creates ObjectPool storage.
					ICompoundStorage objPoolStorage = cmpFile.getRootStorage().createStorage(ObjectPoolStorageName);

					//Creates OLE storage, Updates guid and writes Native data.
					int storageIndex = 2;
					// ObjectPool is built only from oleObjectsCollection, not from
					// m_objectPoolStream. Each key gets a child storage named with a leading
					// underscore (key "12" gives "_12"). storageIndex starts at 2 and rises once
					// per key, so the first key returned by getKeys gets 2 and the second gets 3.
					for (Object storageNameObj : oleObjectsCollection.getKeys())
					{
						String storageName = (String)storageNameObj;
						ICompoundStorage oleStorage = objPoolStorage.createStorage(StringSupport.concat("_", storageName));
						// updateGuid runs before writeToStorage for the same entry, and both look
						// the Storage up again by key.
						oleObjectsCollection.get(storageName).updateGuid(cmpFile, storageIndex, storageName);
						storageIndex++;
						oleObjectsCollection.get(storageName).writeToStorage(oleStorage);
					}

					//Write cmpFile to memory stream.
					cmpFile.flush();
					// The flush comes first so the base stream holds the full serialized file; its
					// bytes are copied into a new stream because cmpFile is closed next.
					MemoryStreamSupport ObjectPoolStream = new MemoryStreamSupport(ObjectSupport.<MemoryStreamSupport>instanceOf(cmpFile.getBaseStream(), MemoryStreamSupport.class).toArray());
					cmpFile.close();
					//Write ObjectPool storage to main stream.
					writeSubStorage(ObjectPoolStream, ObjectPoolStorageName);
					ObjectPoolStream.close();
				}
		// Summary streams are written only when they hold bytes, so one left untouched after
		// initStreams adds no entry.
		if (m_summaryInfoStream != null && m_summaryInfoStream.getLength() != 0)
			saveStream(c_summaryInfoStream, m_summaryInfoStream);
		if (m_documentSummaryInfoStream != null && m_documentSummaryInfoStream.getLength() != 0)
			saveStream(c_documentSummaryInfoStream, m_documentSummaryInfoStream);

		// The compound file reaches an output only here, and only when a target stream was given;
		// the flush pushes the saved bytes through m_outStream.
		if (m_outStream != null && m_bNetStorage)
		{
			m_compoundFile.save(m_outStream);
			m_outStream.flush();
		}

		// On success saveStg ends by releasing every stream and the compound file, so the same
		// manager cannot save again.
		closeStg();
	}

	/** 
	 Closes all streams.
	*/ 
	void closeStg() throws Exception
	{
		// The caller-supplied output stream is dropped but not closed; closing it is left to its
		// owner.
		if (m_outStream != null)
			m_outStream = null;
		// Stream fields are nulled after closing, while the writer and reader fields keep their
		// references after dispose.
		if (m_compoundFile != null)
		{
			m_compoundFile.close();
			this.m_compoundFile = null;
		}

		if (m_mainStream != null)
		{
			m_mainStream.close();
			m_mainStream = null;
		}

		if (m_tableStream != null)
		{
			m_tableStream.close();
			m_tableStream = null;
		}

		if (m_dataStream != null)
		{
			m_dataStream.close();
			m_dataStream = null;
		}
		
		if (m_macrosStream != null)
		{
			m_macrosStream.close();
			m_macrosStream = null;
		}

		if (m_objectPoolStream != null)
		{
			m_objectPoolStream.close();
			m_objectPoolStream = null;
		}

		if (m_summaryInfoStream != null)
		{
			m_summaryInfoStream.close();
			m_summaryInfoStream = null;
		}

		if (m_documentSummaryInfoStream != null)
		{
			m_documentSummaryInfoStream.close();
			m_documentSummaryInfoStream = null;
		}

		if (m_mainWriter != null)
			m_mainWriter.dispose();
		if (m_tableWriter != null)
			m_tableWriter.dispose();
		if (m_dataWriter != null)
			m_dataWriter.dispose();
		if (m_summaryInfoWriter != null)
			m_summaryInfoWriter.dispose();
		if (m_documentSummaryInfoWriter != null)
			m_documentSummaryInfoWriter.dispose();

		if (m_mainReader != null)
			m_mainReader.Dispose();
		if (m_tableReader != null)
			m_tableReader.Dispose();
		if (m_dataReader != null)
			m_dataReader.Dispose();
		if (m_summaryInfoReader != null)
			m_summaryInfoReader.Dispose();
		if (m_documentSummaryInfoReader != null)
			m_documentSummaryInfoReader.Dispose();
	}

	/** 
	 Writes the stream into the compound file under the given name.
	*/ 
	private void saveStream(String streamName,MemoryStreamSupport documentStream) throws Exception
	{
		// The whole array from toArray is written, so a 300-byte memory stream becomes a 300-byte
		// compound stream named streamName; try-with-resources closes the compound stream even
		// when write throws.
		if (m_bNetStorage)
		{
			
			try (CompoundStream compStream = m_compoundFile.getRootStorage().createStream(streamName)) {
			byte[] buffer = documentStream.toArray();
			compStream.write(buffer, 0, Array.getLength(buffer));
			}
		}
	}

	private void saveCompObjStream() throws Exception
	{
		if (m_bNetStorage)
		{
			
			// Written on every save from the fixed m_compObjData bytes.
			try (CompoundStream compStream = m_compoundFile.getRootStorage().createStream("\001CompObj")) {
			compStream.write(m_compObjData, 0, Array.getLength(m_compObjData));}
		}
	}

	private void initStreams() throws Exception
	{
		// A new document gets main, table, data and both summary streams, each with its own
		// writer; the macros and object pool streams stay null until set.
		m_mainStream = new MemoryStreamSupport(4095);
		m_mainWriter = new BinaryWriterSupport(m_mainStream);

		m_tableStream = new MemoryStreamSupport(4095);
		m_tableWriter = new BinaryWriterSupport(m_tableStream);

		m_dataStream = new MemoryStreamSupport();
		m_dataWriter = new BinaryWriterSupport(m_dataStream);
		
		m_documentSummaryInfoStream = new MemoryStreamSupport();
		m_documentSummaryInfoWriter = new BinaryWriterSupport(m_documentSummaryInfoStream);

		m_summaryInfoStream = new MemoryStreamSupport();
		m_summaryInfoWriter = new BinaryWriterSupport(m_summaryInfoStream);
	}

	private void loadStreams() throws Exception
	{
		if (m_bNetStorage)
		{
			// The main stream is loaded unconditionally; the data stream and the two sub-storages
			// are read only when present and otherwise stay null.
			m_mainStream = loadStreamFromCompound(c_mainStream);

			if (m_compoundFile.getRootStorage().containsStream(c_dataStream))
				m_dataStream = loadStreamFromCompound(c_dataStream);

			//VBA.
			m_macrosStream = readSubStorage(MacrosStorageName);
			m_objectPoolStream = readSubStorage(ObjectPoolStorageName);
		}

		// Readers are made only for the main stream and, when present, the data stream.
		m_mainReader = new BinaryReaderSupport(m_mainStream);
		if (m_dataStream != null)
			m_dataReader = new BinaryReaderSupport(m_dataStream);
	}

	private MemoryStreamSupport loadStreamFromCompound(String streamname) throws Exception
	{
		byte[] buffer = null;
		
		try (CompoundStream compStream = m_compoundFile.getRootStorage().openStream(streamname)) {
		
			// The length is narrowed to int and the buffer filled by one read from the start, so a
			// 2048-byte stream yields a 2048-byte array wrapped in a new memory stream.
			int length = (int) compStream.getLength();
			buffer = new byte[length];
			compStream.read(buffer, 0, length);
		}

		return new MemoryStreamSupport(buffer);
	}

	
	private MemoryStreamSupport loadSubStorage(String name) throws Exception
	{
		MemoryStreamSupport objectstream = null;

		return objectstream;
	}

	/** 
	 Copies the named sub storage into a new memory stream.
	*/ 
	private MemoryStreamSupport readSubStorage(String stgName) throws Exception
	{
		// Copies the named storage into a fresh compound file and serializes it, giving a
		// standalone file in the format writeSubStorage accepts; returns null when the storage is
		// absent.
		if((m_compoundFile.getRootStorage()).containsStorage(stgName))
	    {
	        ICompoundStorage tempStorage = m_compoundFile.getRootStorage().openStorage(stgName);
	        CompoundFile destinationFile = new CompoundFile();
	        destinationFile.getRootStorage().insertCopy(tempStorage);
	        
            //Flush the destinationFile
            destinationFile.flush();
            
	        MemoryStreamSupport memStream = new MemoryStreamSupport();
	        destinationFile.getBaseStream().copyTo(memStream);
	        // Rewinds after copyTo has moved the position past the written bytes, so readers of
	        // the result start at the first byte.
	        memStream.setPosition(0);
	        destinationFile.close();
	        return memStream;
	    }
		return null;
	}
}
