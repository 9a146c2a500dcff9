/*
 * Reads count + 1 32-bit positions, then hands each consecutive pair, a structure's start and next
 * position, to a delegate. Every position is read before the first delegate call, which leaves the
 * reader past the position array. The second overload derives the count from the data length and
 * returns at once when that length is zero.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.BinaryReaderSupport;

import java.io.IOException;
import java.util.Arrays;

class PosStructReader
{
    PosStructReader() throws Exception
    {
    }

    static void read(BinaryReaderSupport binaryReader, int structCount, PosStructReaderDelegate deleg) throws IOException, Exception
    {
        int count = structCount + 1;
        // The array grows with the positions actually read, so its size follows the stream content
        int[] positions = new int[Math.min(count, 1024)];

        for (int i = 0; i < count; i++)
        {
            if (i == positions.length)
                positions = Arrays.copyOf(positions, (int)Math.min((long)count, (long)positions.length * 2));
            positions[i] = binaryReader.readInt32();
        }

        for (int j = 0; j < structCount; j++)
        {
            deleg.invoke(binaryReader, positions[j], positions[j + 1]);
        }
    }

    static void read(BinaryReaderSupport reader, int dataLength, int structLength, PosStructReaderDelegate deleg) throws Exception
    {
        if (dataLength == 0)
            return;

        // With 28 bytes of 8-byte structures, (28 - 4) / (4 + 8) gives 2 structures and 3
        // positions.
        int count = (dataLength - 4) / (4 + structLength);

        read(reader, count, deleg);
    }
}
