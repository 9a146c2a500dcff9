/*
 * Checks BinaryWriterSupport and BinaryReaderSupport over a MemoryStreamSupport. Values are
 * written little-endian, read back in the same order after rewinding, and chars go through the
 * charset given to each side. Also checks that FileSupport writes replace a longer file's content.
 */
package com.evdevex.javahelper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class BinaryReaderWriterTest {

    @Test
    void writesLittleEndianWithUnsignedWidths() throws Exception {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        BinaryWriterSupport writer = new BinaryWriterSupport(stream);
        // Least significant byte first: 0x0102 becomes 2, 1.
        writer.write((short) 0x0102);
        writer.write(0x01020304);
        // The true flag writes the value at its unsigned width: 0xFFFF takes two bytes FF FF, and
        // 0x80000001L takes four bytes 1, 0, 0, 0x80.
        writer.write(0xFFFF, true);
        writer.write(0x80000001L, true);
        writer.write(0x0102030405060708L);
        assertArrayEquals(new byte[] { 2, 1, 4, 3, 2, 1, (byte) 0xFF, (byte) 0xFF, 1, 0, 0, (byte) 0x80,
                8, 7, 6, 5, 4, 3, 2, 1 }, stream.toArray());
    }

    @Test
    void readsBackWhatWasWritten() throws Exception {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        // UTF-16LE makes each char two bytes.
        BinaryWriterSupport writer = new BinaryWriterSupport(stream, StandardCharsets.UTF_16LE);
        writer.write((short) -2);
        writer.write(0xFFFE, true);
        writer.write(-123456789);
        writer.write(new char[] { 'h', '\u00e9' });
        writer.write((byte) 0x7F);
        // Rewinding is needed; otherwise reading would start at the end of the written bytes.
        stream.setPosition(0);
        BinaryReaderSupport reader = new BinaryReaderSupport(stream, StandardCharsets.UTF_16LE);
        assertEquals(-2, reader.readInt16());
        // Read as unsigned, 0xFFFE stays 65534 rather than -2.
        assertEquals(0xFFFE, reader.readUInt16());
        assertEquals(-123456789, reader.readInt32());
        assertArrayEquals(new char[] { 'h', '\u00e9' }, reader.readChars(2));
        assertEquals(0x7F, reader.readByte());
        // Every written byte has been read, so a two-byte read throws EOFException.
        assertThrows(EOFException.class, reader::readInt16);
    }

    @Test
    void undecodableByteBecomesAReplacementCharAndReadingGoesOn() throws Exception {
        MemoryStreamSupport stream = new MemoryStreamSupport(new byte[] { 'c', 'a', 'f', (byte) 0xE9, ' ', 'o', 'k' });
        BinaryReaderSupport reader = new BinaryReaderSupport(stream);
        // Without a charset argument, the lone 0xE9 byte decodes to U+FFFD and the bytes after it
        // still give " ok", so seven bytes give seven chars.
        assertArrayEquals("caf\uFFFD ok".toCharArray(), reader.readChars(7));
    }

    @Test
    void shorterTextOrBytesWrittenOverAFileReplaceItsContent() throws Exception {
        java.nio.file.Path file = java.nio.file.Files.createTempFile("write", ".txt");
        try {
            java.nio.file.Files.write(file, "0123456789".getBytes(StandardCharsets.US_ASCII));
            // Writing four chars over a ten-byte file must truncate it; reading back yields only
            // "abcd".
            FileSupport.writeAllText(file.toString(), "abcd");
            assertEquals("abcd", FileSupport.readAllText(file.toString()));
            FileSupport.writeAllBytes(file.toString(), new byte[] { 1, 2 });
            assertArrayEquals(new byte[] { 1, 2 }, FileSupport.readAllBytes(file.toString()));
        } finally {
            // In finally, so the temp file is deleted even when an assertion fails.
            java.nio.file.Files.delete(file);
        }
    }
}
