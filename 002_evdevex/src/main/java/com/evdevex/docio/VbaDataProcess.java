/*
 * Converts raw bytes to and from two encoded forms: a chunked compression format that starts with
 * a 1 byte, and an XOR-chained byte encoding keyed by a seed and a project key. compress reads the
 * whole input stream into an array and writes chunks. Each chunk has a 16-bit header, then groups
 * of one flag byte followed by up to eight literals or two-byte copy tokens. decompress walks the
 * same layout back. In both, the width of a token's offset field depends on how far output has
 * advanced into the current 4096-byte chunk. encrypt and decrypt each carry the two previous
 * cipher bytes and the previous plain byte from step to step, so bytes must be handled strictly in
 * order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Holds only static helpers and keeps no state between calls.
 */
class VbaDataProcess {
    /** 
    Compresses the data of the specified stream.
    */
    static StreamSupport compress(StreamSupport decompressed) throws Exception {
        // Location of the current token being (de)compressed
        int currentCompressedToken;

        // The whole input is copied into an array so the match search can look backwards freely,
        // while output is written at explicit positions.
        byte[] deCompData = new byte[(int)decompressed.getLength()];
        decompressed.setPosition(0);
        decompressed.read(deCompData, 0, (int)decompressed.getLength());
        MemoryStreamSupport compressed = new MemoryStreamSupport();

        // Location in the current buffers being (de)compressed
        int deCompressedCurrent = 0;
        int deCompBufferEnd = (int)decompressed.getLength();
        int compressedCurrent = 0;
        int compressedChunkStart = 0;
        int compressedEnd;
        int deCompressedChunkStart = 0;
        int deCompressedEnd;

        // A single 1 byte leads the output; decompress rejects any input that does not start with
        // it.
        compressed.writeByte((byte)1);
        compressedCurrent++;

        while (deCompressedCurrent < deCompBufferEnd) {

            compressedChunkStart = compressedCurrent;
            deCompressedChunkStart = deCompressedCurrent;
            // A compressed chunk may use at most 4098 bytes: the 2-byte header plus 4096 bytes of
            // flags, literals and tokens.
            compressedEnd = compressedChunkStart + 4098;

            // Skip the two header bytes of the chunk
            compressedCurrent = compressedChunkStart + 2;
            // Each chunk covers up to 4096 input bytes. Only the last chunk may be shorter, e.g.
            // 5000 input bytes give chunks of 4096 and 904.
            deCompressedEnd = Math.min(deCompressedChunkStart + 4096, deCompBufferEnd);

            while (deCompressedCurrent < deCompressedEnd && compressedCurrent < compressedEnd) {

                // One byte is reserved here for the flag byte. Its bits are collected while up to
                // eight items follow, and it is written back at this position afterwards.
                currentCompressedToken = compressedCurrent;
                byte tokenFlag = 0;
                compressedCurrent++;

                for (int index = 0; index <= 7; index++) {
                    if ((deCompressedCurrent < deCompressedEnd) && (compressedCurrent < compressedEnd)) {
                        int offSet = 0;
                        int bestLength = 0;
                        int bestCandidate = 0;
    
                        //Search for best prefix match
                        for (int candidate = deCompressedCurrent - 1; candidate >= deCompressedChunkStart; candidate--) {
                            // Every candidate from the byte just before the current position back
                            // to the chunk start is compared forward. The compare may run past
                            // deCompressedCurrent into the bytes being matched, so overlapping
                            // runs (such as one repeated byte) are found. Only a strictly longer
                            // match replaces the best, so on a tie the nearest candidate wins.
                            int destIndex = deCompressedCurrent;
                            int len = 0;
                            for (int srcIndex = candidate; destIndex < deCompressedEnd; srcIndex++, destIndex++)
                            {
                                if(Byte.toUnsignedInt(deCompData[srcIndex]) == Byte.toUnsignedInt(deCompData[destIndex]))
                                    len++;
                                else
                                    break;
                            }
    
                            if (len > bestLength) {
                                bestLength = len;
                                bestCandidate = candidate;
                            }
                        }

                        int length = 0;

                        // Matches shorter than 3 bytes become literals, because a token costs two
                        // bytes and stores the length minus 3.
                        if (bestLength >= 3) {
                            // Find out how many bits are used in the back buffer
                            double diff = deCompressedCurrent - deCompressedChunkStart;
                            double logVal = MathSupport.log(diff, 2);
                            // bitCount is the logarithm rounded up when it is not whole. With a
                            // base-2 log, diff 100 gives 6.64, so 7. diff 16 gives exactly 4. diff
                            // 1 gives 0, which the next line raises to 4.
                            int bitCount = (int)((logVal % 1 == 0) ? logVal : ((int)Math.floor(logVal)+1)  & 0xFFFF) & 0xFFFF;

                            // Find the maximum number of bits for length, minimum is 4
                            bitCount = Math.max(bitCount, 4) & 0xFFFF;

                            // USHORT based bitmasks on number of bits used for offset/length
                            int lengthMask = (0xFFFF >> bitCount) & 0xFFFF;
                            int offSetMask = (~lengthMask) & 0xFFFF;
                            // The length field holds what is left of 16 bits after the offset. For
                            // bitCount 7 that is lengthMask 0x1FF and maxLength 514; for bitCount
                            // 4 it is 0x0FFF and 4098.
                            int maxLength = (lengthMask + 3) & 0xFFFF;

                            // update pointers
                            length = Math.min(bestLength, maxLength) & 0xFFFF;
                            // The offset is the distance back from the current byte to the match
                            // start. It is at least 1, so a nonzero offset below means a usable
                            // match was found.
                            offSet = (deCompressedCurrent - bestCandidate) & 0xFFFF;
                        } else {
                            length = 0;
                            offSet = 0;
                        }
    
                        // The maximum size of a compressed data is 4096,
                        // make sure we don't exceed it with the token
                        if (offSet != 0) {

                            // A token needs two output bytes. If only one byte is left in the
                            // chunk, compressedCurrent jumps to the end, which stops both loops
                            // and leaves input unconsumed.
                            if ((compressedCurrent + 1) < compressedEnd) {
                                // Find out how many bits are used in the back buffer
                                double diff = deCompressedCurrent - deCompressedChunkStart;
                                double logVal = MathSupport.log(diff, 2);

                                int bitCount = (int)((logVal % 1 == 0) ? logVal : ((int)Math.floor(logVal)+1)  & 0xFFFF) & 0xFFFF;

                                // Find the maximum number of bits for length, minimum is 4
                                bitCount = Math.max(bitCount, 4) & 0xFFFF;

                                // USHORT based bitmasks on number of bits used for offset/length
                                int lengthMask = (0xFFFF >> bitCount) & 0xFFFF;
                                int offSetMask  = (~lengthMask) & 0xFFFF;
                                // The token puts offset minus 1 in the top bitCount bits and
                                // length minus 3 in the rest. For example, bitCount 7, offset 5
                                // and length 10 give (4 << 9) | 7 = 0x807.
                                int maxLength = (lengthMask + 3) & 0xFFFF;

                                // Shift offset and store in token with (len - 3)
                                int token = (((((offSet - 1) & 0xFFFF) << ((16 - bitCount) & 0xFFFF)) | (((length - 3) & 0xFFFF)))) & 0xFFFF;

                                // Store token in compressed stream
                                byte[] tokenBytes = BitConverterSupport.getBytes(token, true);
                                // Writes go to explicit positions because the flag byte and the
                                // chunk header are filled in later by seeking back.
                                compressed.setPosition(compressedCurrent);
                                compressed.write(tokenBytes, 0, 2);

                                // Indicate that the bit is a token
                                tokenFlag = (byte)((Byte.toUnsignedInt(tokenFlag) & ~(1 << index)) | (1 << index));

                                // Move current compressed/decompressed pointers to next bit/match
                                compressedCurrent += 2;
                                // The input skips the whole matched length, which can be at most
                                // maxLength, so several input bytes cost two output bytes.
                                deCompressedCurrent += length;
                            } else {
                                compressedCurrent = compressedEnd;
                            }
                        } else {
                            // Copy a single byte into the compressed stream
                            if (compressedCurrent < compressedEnd) {
                                compressed.setPosition(compressedCurrent);
                                compressed.writeByte(deCompData[deCompressedCurrent]);
                                compressedCurrent++;
                                deCompressedCurrent++;
                            } else {
                                compressedCurrent = compressedEnd;
                            }
                        }
                    }
                }

                // The flag byte goes into its reserved slot. Set bits mark tokens and clear bits
                // mark literals, in item order from bit 0.
                compressed.setPosition(currentCompressedToken);
                compressed.writeByte(tokenFlag);
            }

            int compressedFlag = 0;

            // Input left over means the chunk did not fit in 4098 bytes. The chunk is then
            // rewritten from its start as raw input, and compressedFlag stays 0.
            if (deCompressedCurrent < deCompressedEnd) {
                // The end is lowered by one because the copy loop below uses an inclusive bound.
                deCompressedEnd = deCompressedEnd - 1;
                compressedCurrent = compressedChunkStart + 2;
                deCompressedCurrent = deCompressedChunkStart;
                // Raw chunks are always 4096 data bytes; padCount counts the zero bytes still
                // needed after the copied input.
                int padCount = 4096;

                // Copy the bytes into the compressed output stream
                for (int start = deCompressedChunkStart; start <= deCompressedEnd; start++) {
                    compressed.setPosition(compressedCurrent);
                    compressed.writeByte(deCompData[start]);
                    compressedCurrent++;
                    deCompressedCurrent++;
                    padCount--;
                }

                // Pad the data to fill in 4096 bytes
                for (int start = 1; start <= padCount; start++) {
                    compressed.setPosition(compressedCurrent);
                    compressed.writeByte((byte)0);
                    compressedCurrent++;
                }
            } else {
                // The flag is set only when every input byte of the chunk fit in compressed form.
                compressedFlag = 1;
            }

            // size includes the two header bytes. A raw chunk gives 4098, so the stored value 4095
            // fills all 12 bits.
            int size = compressedCurrent - compressedChunkStart;
            int header = 0;

            
            // The low 12 bits store size minus 3; e.g. a chunk of 100 bytes including its header
            // stores 97.
            header = ((header & 0xF000) | (size - 3)) & 0xFFFF;

            // Set the mask for compression type
            header = ((header & 0x7FFF) | (compressedFlag << 15)) & 0xFFFF;

            // Bits 12 to 14 are always set to binary 011, while bit 15 keeps the compression flag.
            header = ((header & 0x8FFF) | (0x3000)) & 0xFFFF;

            compressed.setPosition(compressedChunkStart);
            byte[] headerBytes = BitConverterSupport.getBytes(header, true);
            
            compressed.write(headerBytes, 0, Array.getLength(headerBytes));

            // The header write left the stream inside the chunk, so the position is moved back to
            // the chunk end for the next chunk and for the caller.
            compressed.setPosition(compressedCurrent);
        }
        return compressed;
    }

    /** 
        Decompresses the data of the specified stream.
    */
    static StreamSupport decompress(StreamSupport compressed) throws Exception {
        byte[] compData = new byte[(int)compressed.getLength()];
        compressed.setPosition(0);
        compressed.read(compData, 0, (int)compressed.getLength());
        MemoryStreamSupport decompressed = new MemoryStreamSupport(4096);
        // Location in the current buffers being (de)compressed 
        int compressedRecordEnd = Array.getLength(compData);
        int compressedCurrent = 0;
        long decompressedCurrent = decompressed.getPosition();
        int compressedChunkStart = 0;
        int decompressedChunkStart = 0;

        // The first byte must be 1, otherwise the stream is corrupted
        if (compressedRecordEnd > 0 && Byte.toUnsignedInt(compData[0]) == 1) {
            // Skips the leading 1 byte so the first chunk header is read next.
            compressedCurrent++;

            while (compressedCurrent < compressedRecordEnd)
            {
                compressedChunkStart = compressedCurrent;

                // A header needs two bytes; a single trailing byte cannot start a chunk.
                if (compressedChunkStart + 1 >= compressedRecordEnd)
                    throw new Exception("Stream is corrupted");

                int header = BitConverterSupport.toUInt16(compData, compressedChunkStart);

                // Lower 12 bits are chunk size minus three
                int chunkSize = (header & 0x0FFF) + 3;

                // Is the compressed flag is set?
                int isCompressed = (header & 0x8000) >> 15;

                // Token offsets are measured within the current chunk, so the output position
                // where this chunk starts is remembered.
                decompressedChunkStart = (int)decompressedCurrent;
                // The chunk end is clamped to the data, so a header that claims more bytes than
                // remain reads only what exists.
                int compEnd = Math.min(compressedRecordEnd, compressedChunkStart + chunkSize);

                compressedCurrent = compressedChunkStart + 2;

                if (isCompressed == 1) {
                    while (compressedCurrent < compEnd) {
                        // Each group starts with a flag byte whose bits, from bit 0 up, tell how
                        // to read the next up to eight items.
                        byte currentToken = compData[compressedCurrent];

                        // Increment the compressed current token
                        compressedCurrent++;

                        // A flag byte that is the last byte of the chunk has no items, and the
                        // outer loop then ends.
                        if (compressedCurrent >= compEnd)
                            continue;

                        for (int index = 0; index <= 7; index++) {
                            if (compressedCurrent >= compEnd)
                                break;

                            // Bit 0 marks a literal byte and bit 1 marks a two-byte copy token,
                            // matching how compress sets the flags.
                            int flagValue = (Byte.toUnsignedInt(currentToken) >> index) & 1;

                            // Bit == 0 means raw data
                            if (flagValue == 0) {
                                // Write the data to the buffer
                                decompressed.setPosition(decompressedCurrent);
                                decompressed.writeByte(compData[compressedCurrent]);

                                // Increment both the compressed and decompressed current positions
                                decompressedCurrent += 1;
                                compressedCurrent++;
                            } else // Is a token
                            {
                                // Create an unsigned token from the next two bytes
                                if (compressedCurrent + 1 >= compressedRecordEnd)
                                    throw new Exception("Stream is corrupted");
                                int token = BitConverterSupport.toUInt16(compData, compressedCurrent);

                                // Find out how many bits are used in the back buffer
                                double diff = (int)decompressedCurrent - decompressedChunkStart;
                                double logVal = MathSupport.log(diff, 2);
                                // The width must be derived exactly as compress does it, from the
                                // output produced so far in this chunk, or offset and length would
                                // be split at the wrong bit.
                                int bitCount = (int)((logVal % 1 == 0) ? logVal : ((int)Math.floor(logVal)+1) & 0xFFFF) & 0xFFFF;

                                bitCount = Math.max(bitCount, 4);
                                int mask = (0xFFFF >> bitCount) & 0xFFFF;
                                int notMask = ~mask & 0xFFFF;
                                int anotherMask = (mask + 3) & 0xFFFF;

                                // length and offset are based on the number of bits used
                                int length = (((token & mask)) + 3) & 0xFFFF;
                                // For example, token 0x807 with bitCount 7 gives length (0x807 &
                                // 0x1FF) + 3 = 10 and offset (0x800 >> 9) + 1 = 5.
                                int offSet = ((((token & notMask) >> ((16 - bitCount) & 0xFFFF)) + 1)) & 0xFFFF;

                                //copy a buffer the length of the token moving backwards offset bytes
                                int copySource = (int)decompressedCurrent - offSet;
                                // A copy may only reach back to the start of the current chunk.
                                if (copySource < decompressedChunkStart)
                                    throw new Exception("Stream is corrupted");
                                int srcCurrent = copySource;
                                int destCurrent = (int)decompressedCurrent;

                                // Bytes are copied one at a time so an overlapping copy repeats
                                // recent output. With offset 1 and length 4, the last byte is
                                // written four more times.
                                for (int start = 1; start <= length; start++) {
                                    decompressed.setPosition(destCurrent);
                                    decompressed.writeByte(decompressed.toArray()[srcCurrent]);
                                    destCurrent++;
                                    srcCurrent++;
                                }
                                decompressedCurrent += length;
                                compressedCurrent += 2;
                            }
                        }
                    }
                } else {
                    // Copy the raw chunk data
                    MemoryStreamSupport rawChunk = new MemoryStreamSupport(4096);
                    // A raw chunk holds up to 4096 bytes, or fewer when the data ends sooner. Any
                    // zero padding written by compress is copied too.
                    rawChunk.write(compData, compressedCurrent, Math.max(0, Math.min(4096, compressedRecordEnd - compressedCurrent)));
                    rawChunk.writeTo(decompressed);

                    // Both positions advance by a full 4096 even when fewer bytes were copied,
                    // which moves the input past the end of the data.
                    decompressedCurrent += 4096;
                    compressedCurrent += 4096;
                }
            }
        } else {
            // Input that is empty or does not start with 1 is rejected before any chunk is read.
            throw new Exception 
            ("Stream is corrupted");
        }
        return decompressed;
    }

    static byte[] decrypt(byte[] data) throws Exception
    {
        if (data == null || Array.getLength(data) < 3)
            throw new Exception("Stream is corrupted");
        // The layout is a seed, then version and project key each XORed with the seed, then
        // ignored bytes, four length bytes, and the payload.
        byte Seed = data[0];
        byte version_Enc = data[1];
        byte projkey_Enc = data[2]; 
        byte ver = (byte)(Byte.toUnsignedInt(Seed) ^ Byte.toUnsignedInt(version_Enc));
        // XOR with the seed undoes the encoding, so projectKey is recovered as Seed ^ projkey_Enc.
        byte projectKey = (byte)(Byte.toUnsignedInt(Seed) ^ Byte.toUnsignedInt(projkey_Enc));
        // The chain starts with the recovered key as the previous plain byte and the two encoded
        // header bytes as the previous cipher bytes, just as encrypt starts.
        byte unEncByte = projectKey; 
        byte encByte1 = projkey_Enc;
        byte encByte2 = version_Enc;
 
        // Bits 1 and 2 of the seed give 0 to 3 ignored bytes; seed 3 gives (3 & 6) / 2 = 1.
        int ignore_nbytes = (Byte.toUnsignedInt(Seed) & 6) / 2;
        // The input must hold the three header bytes, the ignored bytes and four length bytes,
        // e.g. at least 8 bytes for seed 3.
        if (Array.getLength(data) < 7 + ignore_nbytes)
            throw new Exception("Stream is corrupted");
        byte[] ignoredBytes_Enc = new byte[ignore_nbytes];
 
        int start = 0;
        for (int i = 3; i < 3 + ignore_nbytes; i++)
        {
            ignoredBytes_Enc[start] = data[i];
            start++;
        }
        // The ignored bytes are decoded only to move the chain forward; their plain values are not
        // kept.
        for (byte dat : ignoredBytes_Enc)
        {   
            byte enc_byte = dat;
            // plain = cipher ^ (cipher two back + previous plain), truncated to 8 bits. For
            // example, 0x10 ^ (0xF0 + 0x20) = 0x10 ^ 0x110, whose low byte is 0x00.
            byte un_enc_byte = (byte)(Byte.toUnsignedInt(enc_byte) ^ (Byte.toUnsignedInt(encByte2) + Byte.toUnsignedInt(unEncByte)));
            encByte2 = encByte1;
            encByte1 = enc_byte;
            unEncByte = un_enc_byte;
        }
        byte[] encryptedDataLen = new byte[4];
 
        start = 0;
        for (int i = 3 + ignore_nbytes; i < 7 + ignore_nbytes; i++)
        {
            encryptedDataLen[start] = data[i];
            start++;
        }
        int length = 0;
        byte index = 0;

        // The length bytes must also pass through the chain so that the payload decodes with the
        // right state.
        for (byte dat : encryptedDataLen)
        {
            byte enc_byte = dat;
            byte un_enc_byte = (byte)(Byte.toUnsignedInt(enc_byte) ^ (Byte.toUnsignedInt(encByte2) + Byte.toUnsignedInt(unEncByte)));
            encByte2 = encByte1;
            encByte1 = enc_byte;
            unEncByte = un_enc_byte;
            double temp;
            // The length is read least significant byte first; bytes 0x10 and 0x01 followed by two
            // zeros give 16 + 256 = 272.
            temp = Math.pow(256, Byte.toUnsignedInt(index));
            temp *= (double) Byte.toUnsignedInt(un_enc_byte);
            length += (int) temp;
            index++;
        }
        //Stripping out the extra data(Bytes).
        byte[] encrypted = new byte[Array.getLength(data) - (7 + ignore_nbytes)];
        start = 0;
 
        // Everything after the fixed header and length bytes is payload.
        for (int i = 7 + ignore_nbytes; i < Array.getLength(data); i++)
        {
            encrypted[start] = data[i];
            start++;
        }
 
        MemoryStreamSupport dataDec = new MemoryStreamSupport();
 
        for (byte dat : encrypted)
        {
            byte enc_byte = dat;
            // Each output byte is decoded and then becomes the previous plain byte for the next
            // step.
            byte un_enc_byte = (byte)(Byte.toUnsignedInt(enc_byte) ^ (Byte.toUnsignedInt(encByte2) + Byte.toUnsignedInt(unEncByte)));
            dataDec.writeByte(un_enc_byte);
            encByte2 = encByte1;
            encByte1 = enc_byte;
            unEncByte = un_enc_byte;
        }
        return dataDec.toArray();
    }

    static byte[] encrypt(byte[] data, String clsID) throws Exception {
        int length = Array.getLength(data);
        // The version and seed are fixed. Seed 3 yields exactly one ignored byte, and version_enc
        // is 3 ^ 2 = 1.
        byte version = 0x02;
        byte Seed = 0x03;
        byte version_enc = (byte)(Byte.toUnsignedInt(Seed)^ Byte.toUnsignedInt(version));
        byte projectKey = 0;
 
        // The class id is used as the project key
        for (char cls : clsID.toCharArray())
        { 
            // The key is the sum of the character codes, each truncated to a byte, so the total
            // wraps modulo 256.
            projectKey += (byte)cls;
        }
        byte unenc_byte;
        byte projKey_enc = (byte)(Byte.toUnsignedInt(Seed)^ Byte.toUnsignedInt(projectKey));
        // The starting state mirrors decrypt's: the plain key and the two encoded header bytes.
        unenc_byte = projectKey; 
        byte enc_byte1 = projKey_enc;
        byte enc_byte2 = version_enc;
 
        int ignore_nbytes = (Byte.toUnsignedInt(Seed) & 6) / 2;
        byte[] ignoredBytes_enc = new byte[ignore_nbytes];
 
        for (int i = 1; i <= ignore_nbytes; i++)
        {
            byte rand = 0x01;//Could be anything
            byte enc_res = 0;
            // The cipher is the plain byte XORed with the sum of the cipher byte two back and the
            // previous plain byte; decrypt undoes this step by step.
            enc_res = (byte)(Byte.toUnsignedInt(rand) ^ (Byte.toUnsignedInt(enc_byte2) + Byte.toUnsignedInt(unenc_byte)));
            ignoredBytes_enc[i - 1] = enc_res;
            enc_byte2 = enc_byte1;
            enc_byte1 = enc_res;
            unenc_byte = rand;
        }
        byte[] dataLength = BitConverterSupport.getBytes(length);
        byte[] dataLength_Enc = new byte[4];        
        byte res;
        byte rand;
        int loc = 0;

        // The four length bytes are encoded from index 3 down to 0, so they are emitted in the
        // reverse order of what getBytes returns.
        for (int i = 3; i >= 0; i--)
        {
            rand = dataLength[i];
            res = (byte)(Byte.toUnsignedInt(rand) ^ (Byte.toUnsignedInt(enc_byte2) + Byte.toUnsignedInt(unenc_byte)));
            dataLength_Enc[loc] = res;
            enc_byte2 = enc_byte1;
            enc_byte1 = res;
            unenc_byte = rand;
            loc++;
        }
 
        MemoryStreamSupport dataEncrypt = new MemoryStreamSupport();
        // Each payload byte is encoded in order, feeding its own plain and cipher values into the
        // next step.
        for (int i = 0; i < Array.getLength(data); i++)
        {
            rand = data[i];
            res = (byte)(Byte.toUnsignedInt(rand) ^ (Byte.toUnsignedInt(enc_byte2) + Byte.toUnsignedInt(unenc_byte)));
            dataEncrypt.writeByte(res);
            enc_byte2 = enc_byte1;
            enc_byte1 = res;
            unenc_byte = rand;
        }
        byte[] dataEnc = dataEncrypt.toArray();
 
        MemoryStreamSupport encrypted = new MemoryStreamSupport();
        // The output is assembled in exactly the order decrypt parses: seed, encoded version,
        // encoded key, ignored bytes, length, and payload.
        encrypted.writeByte(Seed);
        encrypted.writeByte(version_enc);
        encrypted.writeByte(projKey_enc);
        encrypted.write(ignoredBytes_enc, 0, Array.getLength(ignoredBytes_enc));
        encrypted.write(dataLength_Enc, 0, 4);
        encrypted.write(dataEnc, 0, Array.getLength(dataEnc));
        return encrypted.toArray();
    }
}
