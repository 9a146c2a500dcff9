/*
 * Holds ZIP entries in memory as named byte streams, indexed both by name in _dictItems and by
 * insertion order in _items; add, remove, clone and close update both together. open fills the
 * collections from a ZIP stream using java.util.zip, and save writes all entries back as a new
 * ZIP. Clone deep-copies entries so the copy gets its own streams. The static readers decode
 * fixed-size integers from a StreamSupport.
 */
package com.evdevex.javahelper.compression.zip;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipArchive implements Cloneable, AutoCloseable {

    /**
     * Name index used by find, get(String), removeItem and save.
     */
    private DictionarySupport<String, ZipArchiveItem> _dictItems = new DictionarySupport<String, ZipArchiveItem>(String.class, ZipArchiveItem.class);
    /**
     * Insertion order, used by get(int), getItems and getCount; it must hold the same item objects
     * as _dictItems.
     */
    private ListSupport<ZipArchiveItem> _items = new ListSupport<ZipArchiveItem>(ZipArchiveItem.class);

    /**
     * Create a deep copy of string dictionary object,
     * where a new instance is return with a new CopyOf the items in the dictionary.
     */
    public static DictionarySupport<String, ZipArchiveItem> CloneStringDictionary(DictionarySupport<String, ZipArchiveItem> dictionary)
        throws Exception {
        DictionarySupport<String, ZipArchiveItem> result = new DictionarySupport<String, ZipArchiveItem>(String.class, ZipArchiveItem.class);
        // Each value is deep-copied through ZipArchiveItem.Clone, while the key strings are
        // reused.
        for (Map.Entry<String, ZipArchiveItem> item : dictionary.entrySet()) {
            result.add(item.getKey(), item.getValue().Clone());
        }
        return result;
    }

    public static int readInt32(StreamSupport stream) throws Throwable {
        byte []buffer = new byte[4];
        // Reads exactly four bytes; a short read throws rather than returning a partial value.
        if (stream.read(buffer, 0, 4) != 4)
            throw new ZipException("Unable to read value at the specified position - end of stream was reached.");
        return BitConverterSupport.toInt32(buffer, 0);
    }

    /**
     * Two bytes little-endian as an unsigned value; throws ZipException at the end of the stream.
     */
    public static int readUInt16(StreamSupport stream) throws Exception {
        byte[] buffer = new byte[2];
        if (stream.read(buffer, 0, 2) != 2)
            throw new ZipException("Unable to read value at the specified position - end of stream was reached.");
        // Bytes 0x34, 0x12 give 0x34 | 0x12 << 8 = 0x1234; masking with 0xFF stops bytes of 0x80
        // and above from sign-extending.
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8;
    }

    /**
     * Four bytes little-endian as an unsigned value; throws ZipException at the end of the stream.
     */
    public static long readUInt32(StreamSupport stream) throws Exception {
        byte[] buffer = new byte[4];
        if (stream.read(buffer, 0, 4) != 4)
            throw new ZipException("Unable to read value at the specified position - end of stream was reached.");
        // The mask turns a signed result such as -1 into 4294967295.
        return BitConverterSupport.toInt32(buffer, 0) & 0xFFFFFFFFL;
    }

    public ZipArchiveItem addItem(String itemPath, StreamSupport stream, boolean closeStream, FileAttributes attributes)       
        throws Exception {
        // Backslash separators become forward slashes, so "a\b.txt" is stored as "a/b.txt".
        itemPath = itemPath.replace('\\', '/');
        ZipArchiveItem item = new ZipArchiveItem(itemPath, stream);
        return addItem(item);
    }
	
	/**
	 * The item goes into the order list first, then the name index; get, find and save each depend
	 * on one of the two.
	 */
	public ZipArchiveItem addItem(ZipArchiveItem itemToAdd) throws Exception {
        _items.add(itemToAdd);
        _dictItems.add(itemToAdd.getItemName(), itemToAdd);
        return itemToAdd;
    }

    /**
     * Create a deep copy of ZIP archive object,
     * where a new instance is return with a new CopyOf the items in the dictionary <c>_dictItems</c>.
     */
    public ZipArchive Clone() throws Exception {
        // Object.clone copies fields shallowly. _dictItems is replaced here with cloned items,
        // and _items is rebuilt from them in the same order.
        ZipArchive archive = (ZipArchive)this.clone();
        // Items are cloned once through the dictionary, then the list is filled with those same
        // clones in the original order so both collections in the copy refer to the same objects.
        archive._dictItems = ZipArchive.CloneStringDictionary(this._dictItems);
        archive._items = new ListSupport<ZipArchiveItem>(ZipArchiveItem.class);
        for (int i = 0; i < this._items.getCount(); i++)
            archive._items.add(archive._dictItems.getElement(this._items.get(i).getItemName()));
        return archive;
    }

    public void close() throws Exception
    {
        _dictItems.clear();
        _items.clear();
    }
		

    /**
     * Reports presence only: 1 when the name is indexed and -1 otherwise, not a position.
     */
    public int find(String strItemName) throws Exception
    {
        if (_dictItems.containsKey(strItemName))
            return 1;
        else
            return -1;
    }		

    public ZipArchiveItem get(String itemName)throws Exception
    {
    	if(_dictItems.containsKey(itemName))
    		return (_dictItems.getElement(itemName));
    	else
    		return null;
    }

    public ZipArchiveItem get(int index) throws Exception{
    	// Out-of-range indices return null instead of throwing.
    	if(index >= 0 && index < _items.getCount())
    		return (_items.get(index));
    	else
    		return null;
    }

    public ZipArchiveItem[] getItems() throws Exception
    {
        return _items.toArray(new ZipArchiveItem[0]);
    }
	
    public int getCount() throws Exception {
        return _items != null ? _items.getCount() : 0;
    }
	
	public void open(StreamSupport stream,boolean b)throws Exception
    {
    	// ZipFile needs a file, so the stream's bytes are copied to a temporary file that is
    	// removed when the JVM exits.
    	File tempFile = File.createTempFile("tmp", null);
    	tempFile.deleteOnExit();
    	FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
    	fileOutputStream.write(stream.toArray());
    	fileOutputStream.flush();
    	fileOutputStream.close();
    	ZipFile zipFile = new ZipFile(tempFile);
    	
    	// A second pass over the same bytes with ZipInputStream supplies the entries in stream
    	// order; each entry's data is then read through the ZipFile.
    	InputStream inputStream = new ByteArrayInputStream(stream.toArray());
    	ZipInputStream zipInputStream = new ZipInputStream(inputStream);
    	ZipEntry zipEntry = null;
    	while((zipEntry = zipInputStream.getNextEntry()) != null){
    		InputStream inStream = zipFile.getInputStream(zipEntry);
    		StreamSupport streamExt = toStreamExt(inStream);
    		ZipArchiveItem item = new ZipArchiveItem(zipEntry.getName(),streamExt);
        	_dictItems.add(zipEntry.getName(), item);
        	_items.add(item);
    	}    	
    	zipFile.close();
    }
	public void removeItem(String imagePath) throws Exception
	{
		 if (_dictItems.containsKey(imagePath))
	        {
			// Removes the item from both the list and the dictionary so they stay in step.
			ZipArchiveItem item = _dictItems.get(imagePath);
	            _items.remove(item);
	            _dictItems.remove(imagePath);
	        }
	}
	public void save(StreamSupport stream,boolean b)throws Exception 
	{
		OutputStream outputStream = new ByteArrayOutputStream();
		ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
		
		// Entries are written in the dictionary's iteration order, each with its whole data stream
		// as content.
		for (Object objectItem : _dictItems.values() ) {
			ZipArchiveItem item= (ZipArchiveItem)objectItem;			
			zipOutputStream.putNextEntry(new ZipEntry(item.getItemName()));
			zipOutputStream.write(item.getDataStream().toArray());
			zipOutputStream.closeEntry();
		}
		zipOutputStream.close();
		// The archive is built fully in memory, then written to the target stream in one call.
		byte [] buffer = ((ByteArrayOutputStream) outputStream).toByteArray();
		stream.write(buffer, 0, buffer.length);
	}

    public StreamSupport toStreamExt(InputStream inputStream) throws Exception
    {
    	StreamSupport streamExt = new MemoryStreamSupport();
    	// The chunk size is whatever available() reports; reading stops once read returns zero or
    	// -1.
    	byte [] buffer = new byte[inputStream.available()];
    	int lenth = 0;
    	while((lenth = inputStream.read(buffer)) > 0){
    		streamExt.write(buffer, 0, lenth);
    	}
    	return streamExt;
    }
}
