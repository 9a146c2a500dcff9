/*
 * Checks CompressedStreamWriter and CompressedStreamReader. Writer output must carry a valid zlib
 * header and inflate back to the input. The reader must also accept headerless deflate data from
 * java.util.zip.Deflater.
 */
package com.evdevex.javahelper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevex.javahelper.compression.CompressedStreamReader;
import com.evdevex.javahelper.compression.CompressedStreamWriter;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

import org.junit.jupiter.api.Test;

class CompressionTest {

    private static byte[] sample() {
        byte[] data = new byte[10000];
        // The operators group as (i % 251) ^ (i / 7). This gives 10000 fixed bytes that vary but
        // still repeat enough to compress.
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (i % 251 ^ i / 7);
        return data;
    }

    private static byte[] inflate(byte[] compressed) throws Exception {
        CompressedStreamReader reader = new CompressedStreamReader(new MemoryStreamSupport(compressed));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Reading stops when read returns zero or less, so the reader must signal the end that
        // way.
        while ((count = reader.read(buffer, 0, buffer.length)) > 0)
            out.write(buffer, 0, count);
        return out.toByteArray();
    }

    @Test
    void roundTripThroughZlib() throws Exception {
        byte[] data = sample();
        MemoryStreamSupport stream = new MemoryStreamSupport();
        new CompressedStreamWriter(stream, false).write(data, 0, data.length, true);
        byte[] compressed = stream.toArray();
        // 0x78 as the first byte means zlib's deflate method with a 32K window.
        assertEquals(0x78, compressed[0] & 0xFF);
        // zlib requires the first two header bytes, read as a big-endian number, to be a multiple
        // of 31.
        assertEquals(0, ((compressed[0] & 0xFF) << 8 | (compressed[1] & 0xFF)) % 31);
        assertArrayEquals(data, inflate(compressed));
    }

    @Test
    void readsRawDeflateWithoutHeader() throws Exception {
        byte[] data = sample();
        // With nowrap true there is no zlib header or checksum, so the reader has to take raw
        // deflate data as well.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
        // The buffer has room for the whole output in one deflate call; length is the number of
        // bytes produced.
        byte[] buffer = new byte[data.length + 64];
        int length = deflater.deflate(buffer);
        byte[] raw = new byte[length];
        System.arraycopy(buffer, 0, raw, 0, length);
        assertArrayEquals(data, inflate(raw));
    }
}
