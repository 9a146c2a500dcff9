package com.evdevex.javahelper.compression.zip;

import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * One archive entry: its name and its data stream.
 */
public class ZipArchiveItem implements Cloneable {

    private String _itemName;
    private StreamSupport _stream;
    
    public static ZipArchiveItem clone(ZipArchiveItem element) {
		return null;
	}
	
	/**
	 * The stream is kept as given, not copied.
	 */
	ZipArchiveItem(String itemPath, StreamSupport stream)	{

        _itemName = itemPath;
        _stream = stream;
        
    }

    /**
     * Create a deep copy of Zip Archive Item object,
     * where a new instance is return with a CopyOf the stream inside the Archive Item.
     */
    public ZipArchiveItem Clone() throws CloneNotSupportedException, Exception {
        // Object.clone is shallow, so the stream is replaced with a copy. Clone and original then
        // share no stream data.
        ZipArchiveItem item = (ZipArchiveItem)(this.clone());
        item._itemName = this._itemName;
        item._stream = ZipArchiveItem.cloneStream(_stream);
        return item;
    }

    /**
     * Create a deep copy of stream object,
     * where a new instance is return with a new CopyOf the internal data in
     * the given stream through stream.read(buffer,0,length).
     */
    public static StreamSupport cloneStream(StreamSupport stream) throws Exception {
        // A null stream stays null.
        if (stream == null)
            return stream;
        // The source position is restored after copying from 0, and the copy gets the same
        // position. For example, a source at position 100 yields a copy also at 100.
        long lStartPos = stream.getPosition();
        StreamSupport result = new MemoryStreamSupport((int)stream.getLength());
        stream.setPosition(0);
        final int BufferSize = 1024 * 32;
        byte[] arrBuffer = new byte[BufferSize];
        int iReadSize = 0;
        // Copying stops at the first read that returns 0.
        while ((iReadSize = stream.read(arrBuffer, 0, BufferSize)) != 0) {
            result.write(arrBuffer, 0, iReadSize);
        }
        stream.setPosition(lStartPos);
        result.setPosition(lStartPos);
        return result;
    }

    public StreamSupport getDataStream(){
    	return _stream;
    }
    
    public String getItemName(){
    	return _itemName;
    }
    
    /**
     * The length is narrowed to int.
     */
    public int getOriginalSize() throws Exception{
    	return (int)_stream.getLength();
    }

    public void setItemName(String string) {
       _itemName = string;
    }
    /**
     * The old stream is closed before it is replaced, so callers holding it must not use it
     * afterwards.
     */
    public void update(StreamSupport stream,boolean b) throws Exception
    {
        if (_stream != null)
        {
            _stream.close();
            _stream = null;
        }
        _stream = stream;
    }
}
