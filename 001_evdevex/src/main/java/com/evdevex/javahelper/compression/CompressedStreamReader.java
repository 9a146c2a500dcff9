/*
 * Loads the rest of a stream into memory at construction and checks whether it starts with a zlib
 * header. It then feeds the bytes to one Inflater, from which read pulls decompressed output in
 * pieces the caller sizes.
 */
package com.evdevex.javahelper.compression;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads decompressed data from a stream that holds zlib (RFC 1950) data, or raw deflated data
 * (RFC 1951) when the zlib header is missing. The compressed data is everything from the stream's
 * position to its end.
 */
public class CompressedStreamReader {

    private final Inflater _inflater;

    public CompressedStreamReader(StreamSupport stream) throws Exception {
        if (stream == null)
            throw new IllegalArgumentException("stream");
        // If a read returns 0 or less it stops early, and only the bytes read so far are inflated.
        byte[] data = new byte[(int) (stream.getLength() - stream.getPosition())];
        int total = 0;
        while (total < data.length) {
            int read = stream.read(data, total, data.length - total);
            if (read <= 0)
                break;
            total += read;
        }
        // A zlib header has method 8 in the low nibble of its first byte, and its two bytes read
        // as a big-endian number divide by 31. For example, 0x78 0x9C gives 30876 = 31 × 996, so
        // it counts as zlib.
        boolean zlib = total >= 2 && (data[0] & 0x0F) == 8 && ((data[0] & 0xFF) << 8 | (data[1] & 0xFF)) % 31 == 0;
        // nowrap is true when there is no header, so the Inflater then expects raw deflate data
        // with no checksum.
        _inflater = new Inflater(!zlib);
        _inflater.setInput(data, 0, total);
    }

    /**
     * Up to count decompressed bytes into buffer from offset; 0 once the data is exhausted.
     * Damaged data throws DataFormatException.
     */
    public int read(byte[] buffer, int offset, int count) throws DataFormatException {
        if (count == 0 || _inflater.finished())
            return 0;
        int read = _inflater.inflate(buffer, offset, count);
        // inflate can return 0 while still making progress, so it is retried. If the input runs
        // out early or a preset dictionary is needed, the loop stops and returns 0, just as at the
        // real end.
        while (read == 0 && !_inflater.finished() && !_inflater.needsInput() && !_inflater.needsDictionary())
            read = _inflater.inflate(buffer, offset, count);
        return read;
    }
}
