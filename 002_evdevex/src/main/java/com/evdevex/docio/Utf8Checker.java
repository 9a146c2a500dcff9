package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Guesses whether a stream is UTF-8 from its byte order mark, and otherwise by scanning every
 * byte.
 */
class Utf8Checker
{

    /**
    Decide this stream is in utf8 format or not.
     
     @param stream The stream.
     @return True if this stream is in utf8.
    */
    static boolean isUtf8(StreamSupport stream) throws Exception
    {
        final int MAX_BYTE_UTF8 = 0x4;

        // Reads at most 4 leading bytes. Shorter streams give a shorter array, which is why every
        // mark test checks the length first. An empty stream passes all tests and is reported as
        // UTF-8.
        byte[] bomBytes = new byte[(int)((stream.getLength() > MAX_BYTE_UTF8) ? MAX_BYTE_UTF8 : stream.getLength())];
        stream.setPosition(0);
        stream.read(bomBytes, 0, Array.getLength(bomBytes));
        // Rewinds so the caller reads from the start.
        stream.setPosition(0);

        // Check for the UTF-16 byte order mark (little or big endian)
        if (Array.getLength(bomBytes) >= 2 && ((Byte.toUnsignedInt(bomBytes[0]) == 0xFF && Byte.toUnsignedInt(bomBytes[1]) == 0xFE) || (Byte.toUnsignedInt(bomBytes[0]) == 0xFE && Byte.toUnsignedInt(bomBytes[1]) == 0xFF)))
        {
            // FF FE 00 00, the UTF-32 little-endian mark, also stops here. The result is false
            // either way.
            return false;
        }

        // Check for the UTF-8 byte prefix(Byte Order Mark)
        if (Array.getLength(bomBytes) >= 3)
        {
            if (Byte.toUnsignedInt(bomBytes[0]) == 0xEF && Byte.toUnsignedInt(bomBytes[1]) == 0xBB && Byte.toUnsignedInt(bomBytes[2]) == 0xBF)
            {
                return true;
            }

            // UTF-7 byte order mark
            if (Byte.toUnsignedInt(bomBytes[0]) == 0x2B && Byte.toUnsignedInt(bomBytes[1]) == 0x2F && Byte.toUnsignedInt(bomBytes[2]) == 0x76)
            {
                return false;
            }
        }

        // Check for the UTF-32 byte order mark (little or big endian)
        if (Array.getLength(bomBytes) == 4 && ((Byte.toUnsignedInt(bomBytes[0]) == 0xFF && Byte.toUnsignedInt(bomBytes[1]) == 0xFE && Byte.toUnsignedInt(bomBytes[2]) == 0x00 && Byte.toUnsignedInt(bomBytes[3]) == 0x00) || (Byte.toUnsignedInt(bomBytes[0]) == 0x00 && Byte.toUnsignedInt(bomBytes[1]) == 0x00 && Byte.toUnsignedInt(bomBytes[2]) == 0xFE && Byte.toUnsignedInt(bomBytes[3]) == 0xFF)))
        {
            return false;
        }

        // Check for Code page characters which are not compatible with UTF8
        boolean isUtf8Stream = !hasExtendedASCIICharacter(stream);
        // The scan leaves the position at the end or at the failing byte, so it is rewound.
        stream.setPosition(0);
        return isUtf8Stream;
    }

    /**
     * Returns true at the first byte that breaks the UTF-8 lead and continuation pattern. Lead
     * bytes 0x80 to 0xBF and 0xF8 to 0xFF fail at once. For example, C3 A9 passes, while E9 41
     * fails because 0x41 is not in 0x80 to 0xBF.
     */
    private static boolean hasExtendedASCIICharacter(StreamSupport stream) throws Exception
    {
        stream.setPosition(0);
        while (stream.getPosition() < stream.getLength())
        {
            // ReadByte()=Read the next byte from the current stream and
            // advances the position with 1
            int startByte = stream.readByte();
            // -1 marks the end of the stream and counts as clean. A -1 read in the middle of a
            // sequence fails the continuation range and returns true.
            if (startByte == -1)
                break;
            if (startByte <= 0x7F)
            {
            }
            else if (startByte >= 0xC0 && startByte <= 0xDF)
            {
                int nextByte = stream.readByte();

                if (!(nextByte >= 0x80 && nextByte <= 0xBF))
                    return true;
            }
            else if (startByte >= 0xE0 && startByte <= 0xEF)
            {

                for (int i = 0; i < 2; i++)
                {
                    int nextByte = stream.readByte();
                    if (!(nextByte >= 0x80 && nextByte <= 0xBF))
                        return true;
                }
            }
            else if (startByte >= 0xF0 && startByte <= 0xF7)
            {
                for (int i = 0; i < 3; i++)
                {
                    int nextByte = stream.readByte();
                    if (!(nextByte >= 0x80 && nextByte <= 0xBF))
                        return true;
                }
            }
            else
            {
                return true;
            }
        }
        return false;
    }
}
