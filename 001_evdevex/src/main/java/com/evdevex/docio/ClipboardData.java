/*
 * Holds one clipboard entry, a format code and its raw bytes. It writes the entry to a stream as a
 * 32-bit length, a 32-bit format and then the bytes, and parse reads back exactly that layout.
 * clone copies the byte array so the copies do not share it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;

public class ClipboardData implements ICloneable{
    public int Format;
    public byte [] Data;

    /**
     * Any exception raised while cloning is swallowed, and null is returned.
     */
    public Object clone () {
        try {
            ClipboardData result = (ClipboardData)super.clone();
            result.Data = CloneUtils.cloneByteArray (Data);            
            return result;
        }
        catch (Exception e) {}

        return null;
    }

    /**
     * Returns the number of bytes written: ten data bytes give 4 + 4 + 10 = 18. A null Data throws
     * at the length lookup before anything is written.
     */
    public int serialize (StreamSupport stream) throws Exception {
        int iWrittenSize = 0;
        int iSize = Array.getLength(Data);        
        iWrittenSize += StreamHelper.writeInt32(stream, iSize);
        iWrittenSize += StreamHelper.writeInt32(stream, Format);        
        stream.write (Data, 0, iSize);
        iWrittenSize+= iSize;

        return iWrittenSize;
    }

    public void parse(StreamSupport stream) throws Exception {
        // One 4-byte buffer is reused for both integer reads.
        byte[] buffer = new byte[4];
        int iSize = StreamHelper.readInt32(stream, buffer);
        Format = StreamHelper.readInt32(stream, buffer);        
        // The size is checked only after the format is read, so a negative size still consumes
        // eight bytes before failing.
        if (iSize < 0)
            throw new Exception("Invalid clipboard data size.");
        
        Data = readBytes(stream, iSize);
    }

    private static byte[] readBytes(StreamSupport stream, int size) throws Exception {
        // Reads in chunks of at most 4096 bytes, and the output grows only as bytes arrive. A
        // declared size of 10000 takes reads of 4096, 4096 and 1808 when each read is full. A
        // stream that ends early throws instead of returning a short array.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(size, 4096));
        byte[] chunk = new byte[4096];
        int remaining = size;
        while (remaining > 0) {
            int read = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (read <= 0)
                throw new Exception("Unexpected end of clipboard data.");
            output.write(chunk, 0, read);
            remaining -= read;
        }
        return output.toByteArray();
    }
}
