/*
 * Every write overload appends to one StringBuilder, and only flush hands bytes to the
 * StreamSupport, encoding all pending text in a single write call; a writer that is never flushed
 * or closed leaves its text out of the stream.
 */
package com.evdevex.javahelper.system.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text writer onto a stream. Text is kept until flush, which encodes it with the writer's
 * encoding (UTF-8 unless given) and writes the bytes to the stream; no byte order mark is written.
 * Closing or disposing flushes and then closes the stream.
 */
public class StreamWriterSupport extends TextWriterSupport {

    private final StreamSupport _stream;
    private final Charset _encoding;
    /**
     * Text written since the last flush; it grows until flush empties it, however much is written.
     */
    private final StringBuilder _buffer = new StringBuilder();

    /**
     * Creates the file, or empties it when it exists.
     */
    public StreamWriterSupport(String path) throws Exception {
        this(new FileStreamSupport(path, FileMode.Create, FileAccess.Write), StandardCharsets.UTF_8);
    }

    public StreamWriterSupport(StreamSupport stream) throws Exception {
        this(stream, StandardCharsets.UTF_8);
    }

    public StreamWriterSupport(StreamSupport stream, Charset encoding) throws Exception {
        if (stream == null)
            throw new IllegalArgumentException("stream");
        _stream = stream;
        // A null encoding falls back to UTF-8 here instead of failing later in flush.
        _encoding = encoding != null ? encoding : StandardCharsets.UTF_8;
    }

    public StreamSupport getBaseStream() {
        return _stream;
    }

    @Override
    public void write(char value) throws Exception {
        _buffer.append(value);
    }

    @Override
    public void write(String value) throws Exception {
        if (value != null)
            _buffer.append(value);
    }

    @Override
    public void write(char[] buffer, int index, int count) throws Exception {
        // Appends count characters starting at index; a range outside the array makes
        // StringBuilder throw.
        _buffer.append(buffer, index, count);
    }

    @Override
    public void writeLine(char[] buffer, int index, int count) throws Exception {
        write(buffer, index, count);
        writeLine();
    }

    @Override
    public void flush() throws Exception {
        // An empty buffer skips the encoding and the write, but the stream is still flushed below.
        if (_buffer.length() > 0) {
            byte[] bytes = _buffer.toString().getBytes(_encoding);
            // The buffer is cleared before the bytes go out, so a failing write leaves it empty
            // and the next flush does not send the same text again.
            _buffer.setLength(0);
            _stream.write(bytes, 0, bytes.length);
        }
        _stream.flush();
    }

    @Override
    protected void dispose(boolean disposing) throws Exception {
        // Only a disposing call touches the stream; with false nothing is flushed or closed.
        if (disposing) {
            flush();
            _stream.close();
        }
    }
}
