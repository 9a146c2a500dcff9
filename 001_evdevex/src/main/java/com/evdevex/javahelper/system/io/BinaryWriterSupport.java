/*
 * Writes values to a StreamSupport: bytes and byte arrays pass straight through, characters are
 * encoded to bytes first, and every integer goes through writeLittleEndian, which gets its byte
 * count from the overload. Overloads are chosen by Java's static type, so write(5) writes four
 * bytes and write(5L) eight. Disposing flushes before closing the stream.
 */
package com.evdevex.javahelper.system.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Writes numbers little-endian, bytes and characters to a stream. Characters are encoded with the
 * writer's encoding, UTF-8 unless given. The flag of write(int, boolean) and write(long, boolean)
 * marks an unsigned value: an int is then written as 2 bytes, a long as 4.
 */
public class BinaryWriterSupport implements AutoCloseable {

    private final StreamSupport _stream;
    private final Charset _encoding;

    public BinaryWriterSupport(StreamSupport stream) {
        this(stream, StandardCharsets.UTF_8);
    }

    public BinaryWriterSupport(StreamSupport stream, Charset encoding) {
        if (stream == null)
            throw new IllegalArgumentException("stream");
        _stream = stream;
        _encoding = encoding;
    }

    public StreamSupport getBaseStream() {
        return _stream;
    }

    public void write(byte value) throws Exception {
        _stream.writeByte(value);
    }

    public void write(byte[] buffer) throws Exception {
        _stream.write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int index, int count) throws Exception {
        _stream.write(buffer, index, count);
    }

    public void write(char[] chars) throws Exception {
        // The whole array is encoded at once, so a surrogate pair inside it becomes one code
        // point's bytes; no length prefix is written.
        write(new String(chars).getBytes(_encoding));
    }

    public void write(short value) throws Exception {
        // A short widens to long with its sign, and its two low bytes come out unchanged.
        writeLittleEndian(value, 2);
    }

    public void write(int value) throws Exception {
        writeLittleEndian(value, 4);
    }

    public void write(long value) throws Exception {
        writeLittleEndian(value, 8);
    }

    /**
     * An unsigned 16-bit value when isUnsigned, else a 32-bit one.
     */
    public void write(int value, boolean isUnsigned) throws Exception {
        // With the flag only the low 16 bits are kept: write(65535, true) gives FF FF, and 70000
        // (0x11170) gives 70 11, the top bits lost.
        writeLittleEndian(value, isUnsigned ? 2 : 4);
    }

    /**
     * An unsigned 32-bit value when isUnsigned, else a 64-bit one.
     */
    public void write(long value, boolean isUnsigned) throws Exception {
        // With the flag only the low 32 bits are kept: write(4294967295L, true) gives FF FF FF FF.
        writeLittleEndian(value, isUnsigned ? 4 : 8);
    }

    private void writeLittleEndian(long value, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++)
            bytes[i] = (byte) (value >>> (8 * i));
        _stream.write(bytes, 0, size);
    }

    public void flush() throws Exception {
        _stream.flush();
    }

    public void dispose() throws Exception {
        // Flushed first, so anything the stream still holds is written before it closes.
        flush();
        _stream.close();
    }

    @Override
    public void close() throws Exception {
        dispose();
    }
}
