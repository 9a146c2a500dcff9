/*
 * Holds one clipboard entry: an integer format and a byte payload. parse and serialize share one
 * stream layout: the payload length as a 32-bit integer, then the format as a 32-bit integer, then
 * the payload bytes. Reading and writing must keep this order. clone replaces the payload with the
 * result of CloneUtils.cloneByteArray.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Clipboard data
 */
public class ClipboardData implements ICloneable
{

    /**
     * Contains clipboard Format.
     */
    int Format;

    /**
     * Contains clipboard Data.
     */
    byte [] Data;


    /**
     * Clones the current object.
     * @return Returns the copy of the current object.
     */
    public  Object clone()
    {
        try
        {
            ClipboardData result= (ClipboardData)super.clone();
            // Data is reassigned from CloneUtils.cloneByteArray rather than left as the reference
            // that super.clone carries over. Any exception during cloning returns null.
            result.Data = (byte[])CloneUtils.cloneByteArray(this.Data);
            return result;
        }
        catch (Exception e) {
            return null;
        }
    }

    /** 
     * Saves object to the stream.
     * 
     * @param stream 
     * @return number of bytes written.
     * @throws Exception
     */
    int serialize(StreamSupport stream)throws Exception
    {
    	int iWrittenSize = 0;
    	
        // The length is written first so that parse can size its buffer before reading the format
        // and the bytes.
        int iSize = Array.getLength(Data);
        iWrittenSize +=StreamHelper.writeInt32(stream, iSize);

        iWrittenSize +=StreamHelper.writeInt32(stream, Format);

        stream.write(Data, 0, iSize);
        iWrittenSize += iSize;
        
        // The total is what the two writeInt32 calls report plus the payload length.
        return iWrittenSize;
    }

    /** 
     * Load object from the stream.
     * 
     * @param stream 
     * @throws Exception
     */
    void parse(StreamSupport stream)throws Exception
    {
    	byte [] buffer = new byte[4];
        // The same four-byte buffer is reused for both integers, which are read in the order
        // serialize wrote them: size, then format.
        int iSize = StreamHelper.readInt32(stream, buffer);

        Format = StreamHelper.readInt32(stream, buffer);

        Data = new byte[iSize];
        stream.read(Data, 0, iSize);
    }
}
