/*
 * Reads fixed-size values from a StreamSupport: readByte and readBytes go to the stream directly,
 * readFully turns a short read into EOFException, and the integer readers assemble little-endian
 * values from readFully's bytes. readChars decodes one byte at a time, so it stops reading at the
 * byte that completes the last character it needs. Closing or disposing the reader closes the
 * stream.
 */
package com.evdevex.javahelper.system.io;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Reads numbers little-endian, bytes and characters from a stream. Characters are decoded with
 * the reader's encoding, UTF-8 unless given. Reading past the end throws EOFException.
 */
public class BinaryReaderSupport implements AutoCloseable {

    private final StreamSupport _stream;
    private final Charset _encoding;

    public BinaryReaderSupport(StreamSupport stream) {
        this(stream, StandardCharsets.UTF_8);
    }

    public BinaryReaderSupport(StreamSupport stream, Charset encoding) {
        if (stream == null)
            throw new IllegalArgumentException("stream");
        _stream = stream;
        _encoding = encoding;
    }

    public StreamSupport getBaseStream() {
        return _stream;
    }

    public byte readByte() throws Exception {
        // Checked as an int, before the cast, because the byte 255 and the end marker -1 would
        // both become the byte -1.
        int value = _stream.readByte();
        if (value == -1)
            throw new EOFException("Unable to read beyond the end of the stream.");
        return (byte) value;
    }

    /**
     * Up to count bytes; fewer when the stream ends first.
     */
    public byte[] readBytes(int count) throws Exception {
        byte[] buffer = new byte[count];
        int total = 0;
        while (total < count) {
            // read may return fewer bytes than asked, so the loop keeps asking for the rest at
            // offset total; a return of 0 or -1 ends it.
            int read = _stream.read(buffer, total, count - total);
            if (read <= 0)
                break;
            total += read;
        }
        // The full buffer is returned as is, otherwise a shorter copy, so the length tells the
        // caller how many bytes came.
        if (total == count)
            return buffer;
        byte[] result = new byte[total];
        System.arraycopy(buffer, 0, result, 0, total);
        return result;
    }

    private byte[] readFully(int count) throws Exception {
        byte[] buffer = readBytes(count);
        // Unlike readBytes, a short read here is an error; the bytes already read stay consumed
        // from the stream.
        if (buffer.length < count)
            throw new EOFException("Unable to read beyond the end of the stream.");
        return buffer;
    }

    public short readInt16() throws Exception {
        byte[] b = readFully(2);
        // The first byte is the low one: 0x34, 0x12 gives 0x1234; & 0xFF keeps a negative byte
        // from spreading sign bits over the high byte.
        return (short) ((b[0] & 0xFF) | (b[1] & 0xFF) << 8);
    }

    public int readUInt16() throws Exception {
        // Masking the signed result gives 0 to 65535: bytes FF FF read as -1 and become 65535.
        return readInt16() & 0xFFFF;
    }

    public int readInt32() throws Exception {
        byte[] b = readFully(4);
        // Same little-endian order over four bytes; the top byte's sign lands in bit 31, so 00 00
        // 00 80 gives Integer.MIN_VALUE.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /**
     * Decodes bytes one at a time until count characters are read, or the stream ends.
     */
    public char[] readChars(int count) throws Exception {
        // REPLACE turns bad or unmappable bytes into the decoder's replacement character instead
        // of throwing.
        CharsetDecoder decoder = _encoding.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // One spare slot: with count - 1 characters in, a single byte sequence can still complete
        // a surrogate pair, which needs two slots; the second is cut off at the end.
        CharBuffer chars = CharBuffer.allocate(count + 1);
        // Holds the bytes of a character not yet complete; compact keeps them at the front for the
        // next pass.
        ByteBuffer bytes = ByteBuffer.allocate(16);
        while (chars.position() < count) {
            int value = _stream.readByte();
            if (value == -1)
                break;
            bytes.put((byte) value);
            bytes.flip();
            // endOfInput false makes the decoder wait for the rest of a partial sequence rather
            // than treat it as malformed.
            decoder.decode(bytes, chars, false);
            bytes.compact();
        }
        chars.flip();
        // At most count characters are returned, fewer when the stream ends first.
        char[] result = new char[Math.min(count, chars.remaining())];
        chars.get(result);
        return result;
    }

    public void dispose() throws Exception {
        // Closes the base stream too, not just this reader.
        _stream.close();
    }

    /**
     * As dispose.
     */
    public void Dispose() throws Exception {
        dispose();
    }

    @Override
    public void close() throws Exception {
        dispose();
    }
}
