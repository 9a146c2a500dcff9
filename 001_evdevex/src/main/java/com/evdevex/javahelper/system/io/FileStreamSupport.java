/*
 * Wraps a file's FileChannel as a seekable read/write stream. The main constructor checks the path
 * and the mode/access pair, opens a RandomAccessFile as "r" or "rw", and then places the channel
 * according to the mode: emptied for the create modes, at the start for Open, at the end for
 * Append. Reads, writes, length, position and seek all use that one channel, so they share a
 * single position. toArray goes through the RandomAccessFile instead, which moves that same
 * position.
 */
package com.evdevex.javahelper.system.io;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Represents a file stream via random access that supports read and write operations.
 */

public class FileStreamSupport extends StreamSupport {

    private FileChannel channel;

    private RandomAccessFile randomAccessFile;

    private String _fileName;

    public FileStreamSupport(String path, FileMode mode) throws Exception {
        this(path, mode, FileAccess.ReadWrite);
    }

    /**
     * Only path, mode and access are passed on to the three-argument constructor.
     */
    public FileStreamSupport(String path, FileMode mode, FileAccess access, FileShare share) throws Exception {
        this(path, mode, access);
    }

    public FileStreamSupport(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize) throws Exception {
        this(path, mode, access);
    }

    public FileStreamSupport(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize, FileOptions options) throws Exception {
        this(path, mode, access);
    }

    public FileStreamSupport(String path, FileMode mode, FileAccess access) throws Exception {
        if (path == null) {
            throw new Exception("path - ArgumentNull_Path");
        }

        if (path.length() == 0) {
            throw new Exception("Argument_EmptyPath");
        }
        // Read-only access cannot create, empty or append to a file, so those modes are rejected
        // before the file is touched.
        if (access == FileAccess.Read && (mode == FileMode.Append || mode == FileMode.Create || mode == FileMode.CreateNew)) {
            throw new Exception(" Combining FileMode: " + mode + " with FileAccess: Read is invalid.");
        }
        // Open needs the file to exist and CreateNew needs it to be missing; OpenOrCreate passes
        // both checks.
        if (mode == FileMode.Open && !FileSupport.exists(path)) {
            throw new FileNotFoundException("Input file Missing:" + path);
        }
        if (mode == FileMode.CreateNew && FileSupport.exists(path)) {
            throw new Exception("The file " + path + " already exists.");
        }
        // Write and ReadWrite both map to "rw", which creates the file if it is missing.
        String fileAccess = "r";
        if (access != FileAccess.Read) {
            fileAccess = "rw";
        }
        _fileName = path;
        randomAccessFile = new RandomAccessFile(path, fileAccess);
        // channel must be set here, because the setLength and seek calls below go through it.
        channel = randomAccessFile.getChannel();

        // Truncating to 0 empties an existing file, so a 10-byte file becomes 0 bytes and writes
        // start at offset 0.
        if (mode == FileMode.Create || mode == FileMode.CreateNew) {
            channel.position(0L);
            setLength(0);
        } else if (mode == FileMode.Open) {
            seek(0, SeekOrigin.Begin);
        } else if (mode == FileMode.Append) {
            // Append starts at the current size, so the next write to a 10-byte file lands at
            // offset 10.
            seek(channel.size(), SeekOrigin.Begin);
        }

    }


    /**
     * Only the channel is set here, so getName returns null and toArray has no RandomAccessFile to
     * read from.
     */
    public FileStreamSupport(FileOutputStream stream) throws Exception {
        if (stream == null) {
            throw new Exception("path - ArgumentNull_Path");
        }
        channel = stream.getChannel();
    }



    @Override
    public int read(byte array[], int offset, int count) throws Exception {
        // The wrapped buffer limits the channel read to count bytes starting at offset, and the
        // bytes land directly in the caller's array.
        ByteBuffer tempBuffer = ByteBuffer.wrap(array, offset, count);
        int r = channel.read(tempBuffer);
        array = tempBuffer.array();
        // End of stream (-1) is returned as 0, so callers cannot tell EOF apart from a zero-length
        // read.
        return (r == -1 ? 0 : r);
    }

    @Override
    public void write(byte[] array, int offset, int count) throws Exception {
        ByteBuffer[] tempBuffer = new ByteBuffer[]{ByteBuffer.wrap(array, offset, count)};
        // Writes at the channel's current position and advances it by the number of bytes written.
        channel.write(tempBuffer);
    }

    /**
     * Gets the FileStream's path.
     */
    public String getName() {
        return _fileName;
    }

    @Override
    public long getLength() throws Exception {
        return channel.size();
    }

    @Override
    public void setLength(long value) throws Exception {
        // FileChannel.truncate only shrinks a file; a value at or above the current size leaves
        // the file unchanged.
        channel.truncate(value);
    }

    @Override
    public long getPosition() throws Exception {
        return channel.position();
    }

    @Override
    public long setPosition(long value) throws Exception {
        // Positions past the end are accepted; a later write there extends the file.
        channel.position(value);
        return value;
    }

    @Override
    public long seek(long offset, SeekOrigin origin) throws Exception {
        // The start position is read before any move, so Current is relative to it: position 5
        // with offset -3 gives 2, and End with length 10 and offset -4 gives 6. A negative target
        // throws before the channel moves.
        long _position = channel.position();

        long _length = channel.size();
        if (!channel.isOpen()) {
            throw new Exception("ObjectDisposed_StreamClosed");
        }

        if (origin == SeekOrigin.Begin) {
            long tempPosition = 0 + offset;
            if (tempPosition < 0) {
                throw new Exception("IO_SeekBeforeBegin");
            }
            channel.position(tempPosition);
        } else if (origin == SeekOrigin.Current) {
            long tempPosition = _position + offset;
            if (tempPosition < 0) {
                throw new Exception("IO_SeekBeforeBegin");
            }
            channel.position(tempPosition);
        } else if (origin == SeekOrigin.End) {
            long tempPosition = _length + offset;
            if (tempPosition < 0) {
                throw new Exception("IO_SeekBeforeBegin");
            }
            channel.position(tempPosition);
        } else {
            throw new Exception("Argument_InvalidSeekOrigin");
        }
        if (_position < 0) {
            throw new Exception("_position < 0");
        }
        return channel.position();
    }

    @Override
    public void flush() throws Exception {
        // force(true) flushes both the content and the metadata to storage.
        channel.force(true);
    }

    @Override
    public void dispose(boolean disposing) throws Exception {
        channel.close();
    }

    @Override
    public byte[] toArray() throws Exception {
        // Reads the whole file from offset 0, which leaves the shared position at the end of the
        // file.
        randomAccessFile.seek(0);
        byte[] array = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(array);
        return array;
    }

    @Override
    public boolean getCanRead() {
        // getCanRead, getCanWrite and getCanSeek all report only whether the channel is open.
        return channel.isOpen();
    }

    @Override
    public boolean getCanWrite() {
        return channel.isOpen();
    }

    @Override
    public boolean getCanSeek() {
        return channel.isOpen();
    }


}
