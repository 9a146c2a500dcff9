/*
 * Defines the abstract byte-stream contract (read, write, length, position, seek and capability
 * queries) that MemoryStreamSupport and the other stream classes implement. Single-byte helpers
 * and chunked copyTo are built only on the abstract read and write. copyTo first checks the
 * capabilities of both streams and then copies until read returns 0. Closing runs dispose() to
 * close() to dispose(true), and subclasses override the last step. Static helpers convert to and
 * from java.io streams through MemoryStreamSupport and toArray.
 */
package com.evdevex.javahelper.system.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamSupport implements  Cloneable,AutoCloseable
{
    /**
     * Chunk size used by copyTo when no size is given.
     */
    private final int _DefaultCopyBufferSize = 81920;

    public abstract int read(byte[] buffer, int offset, int count) throws Exception;

    public abstract void write(byte[] buffer, int offset, int count) throws Exception;

    public abstract long getLength() throws Exception;

    public abstract void setLength(long value) throws Exception;

    public abstract long getPosition() throws Exception;

    public abstract long setPosition(long value) throws Exception;

    public abstract boolean getCanRead() throws Exception;

    public abstract boolean getCanWrite() throws Exception;

    public abstract boolean getCanSeek() throws Exception;

    public abstract long seek(long offset, SeekOrigin origin) throws Exception;

    public abstract void flush() throws Exception;

    /**
     * Returns the byte as 0..255, e.g. a stored byte of -1 gives 255. A return of -1 means no byte
     * was read, whether read returned 0 or -1.
     */
    public  int readByte() throws Exception {
        byte[] oneByteArray = new byte[1];
        int r = this.read(oneByteArray, 0, 1);
        if (r == 0) {
            return -1;
        }
        else
        {
            if(r == -1) {
                return  -1;
            }
        }

        return  Byte.toUnsignedInt(oneByteArray[0]);
    }

    public void writeByte(byte value) throws Exception {
        byte[] oneByteArray = new byte[1]; oneByteArray[0]=value;
        this.write (oneByteArray, 0, 1);
    }

    /**
     * The base version returns null; subclasses that hold their data, such as MemoryStreamSupport,
     * override it, and toStream(StreamSupport) relies on that.
     */
    public byte[] toArray() throws Exception {
        return null;
    }

    /**
     * A stream that can neither read nor write is reported as closed before the specific
     * capability checks run. Copying starts at this stream's current position.
     */
    public void copyTo(StreamSupport destination) throws Exception {
        if (destination == null){
            throw new Exception("destination is null");
        }
        if (! this.getCanRead() && ! this.getCanWrite())
            throw new Exception("ObjectDisposed_StreamClosed");
        if (!destination.getCanRead() && !destination.getCanWrite())
            throw new Exception("destination - ObjectDisposed_StreamClosed");
        if (!this.getCanRead())
            throw new Exception("NotSupported_UnreadableStream");
        if (!destination.getCanWrite())
            throw new Exception("NotSupported_UnwritableStream");
        this.InternalCopyTo(destination, _DefaultCopyBufferSize);


    }

    public void copyTo(StreamSupport destination,int bufferSize) throws Exception {
        if (destination == null){
            throw new Exception("destination is null");
        }
        if (bufferSize <= 0){
            throw new Exception("bufferSize - ArgumentOutOfRange_NeedPosNum");
        }
        if (! this.getCanRead() && ! this.getCanWrite())
            throw new Exception("ObjectDisposed_StreamClosed");
        if (!destination.getCanRead() && !destination.getCanWrite())
            throw new Exception("destination - ObjectDisposed_StreamClosed");
        if (!this.getCanRead())
            throw new Exception("NotSupported_UnreadableStream");
        if (!destination.getCanWrite())
            throw new Exception("NotSupported_UnwritableStream");
        this.InternalCopyTo(destination, bufferSize);


    }

    /**
     * Stops only when read returns 0, which is how MemoryStreamSupport.read signals the end.
     */
    private void InternalCopyTo(StreamSupport destination, int bufferSize) throws Exception {
        byte[] buffer = new byte[bufferSize]; int read;
        while ((read = this.read(buffer, 0, buffer.length)) != 0)
            destination.write(buffer, 0, read);
    }

    /**
     * dispose() and close() both end in dispose(true); subclasses put their cleanup in
     * dispose(boolean) or in close.
     */
    public void dispose() throws Exception {
        close();
    }
    public void close()throws Exception
    {
        dispose(true);
    }
    protected void dispose(boolean disposing) throws Exception
    {

    }

    /**
     * Drains inputStream completely into a new MemoryStreamSupport.
     */
    public static StreamSupport toStream(InputStream inputStream) throws Exception {
        StreamSupport stream = new MemoryStreamSupport(inputStream);
        return stream;
    }

    public static InputStream toStream(StreamSupport stream) throws Exception {
        ByteArrayInputStream ipStream = new ByteArrayInputStream(stream.toArray());
        return ipStream;
    }

    /**
     * Copies 8192-byte chunks until read returns -1 or 0, then flushes dstStream; neither stream
     * is closed.
     */
    public static void copyStream(InputStream srcStream, OutputStream dstStream) throws Exception {
        int bufferSize = 8192;
        byte[] arrayOfByte = new byte[bufferSize];
        int bytesRead;
        while ((bytesRead= srcStream.read(arrayOfByte, 0, 8192)) > 0)
            dstStream.write(arrayOfByte, 0, bytesRead);
        dstStream.flush();
    }


}
