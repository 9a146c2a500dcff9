/*
 * Pushes caller data through one Deflater and writes each compressed chunk to the stream as it is
 * produced, through a reused buffer. write may be called many times. close, or a write with
 * closeAfterWrite, then flushes the rest with the checksum, frees the Deflater and blocks further
 * writes.
 */
package com.evdevex.javahelper.compression;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.zip.Deflater;

/**
 * Compresses data into a stream in the zlib format (RFC 1950): a two-byte header, the deflated
 * data, then the Adler-32 checksum of the input.
 */
public class CompressedStreamWriter implements AutoCloseable {

    private final StreamSupport _stream;
    private final boolean _closeStream;
    /**
     * The no-argument Deflater writes the zlib header and checksum, not raw deflate data.
     */
    private final Deflater _deflater = new Deflater();
    private final byte[] _buffer = new byte[4096];
    private boolean _finished;

    /**
     * closeStream: whether finishing the compressed data also closes the stream.
     */
    public CompressedStreamWriter(StreamSupport stream, boolean closeStream) {
        if (stream == null)
            throw new IllegalArgumentException("stream");
        _stream = stream;
        _closeStream = closeStream;
    }

    /**
     * Compresses count bytes of data from offset; closeAfterWrite then finishes the compressed
     * data, as close does.
     */
    public void write(byte[] data, int offset, int count, boolean closeAfterWrite) throws Exception {
        if (_finished)
            throw new IllegalStateException("The compressed data is already finished.");
        _deflater.setInput(data, offset, count);
        // Draining until needsInput means all of this call's bytes have been taken before write
        // returns, so the caller may then reuse its array.
        while (!_deflater.needsInput())
            drain();
        if (closeAfterWrite)
            close();
    }

    private void drain() throws Exception {
        int length = _deflater.deflate(_buffer);
        if (length > 0)
            _stream.write(_buffer, 0, length);
    }

    @Override
    public void close() throws Exception {
        if (_finished)
            return;
        // The flag is set before finishing, so a second close returns at once instead of touching
        // the ended Deflater.
        _finished = true;
        _deflater.finish();
        while (!_deflater.finished())
            drain();
        // end frees the Deflater's native memory, and the Deflater is unusable after it.
        _deflater.end();
        if (_closeStream)
            _stream.close();
    }
}
