/*
 * Reads and writes a metafile picture record. read parses the unique ids, a length, the bounding
 * rectangle, the stored size and the compression and filter bytes, then returns a Metafile over
 * the data, inflating it first when the compression byte marks zip. write emits a BSE header and
 * FBSE through writeDefaults, then a blip header and the image bytes uncompressed. close releases
 * the byte buffers and any source metafile.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.CompressedStreamReader;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class MetafileBlip extends Blip
    {
        private byte[] m_rgbUid;
        private byte[] m_rgbUidPrimary;
        private long m_cbSave;
        private byte m_fCompression;
        private byte[] m_pvBits;
        private int m_length;
        private int m_rectLeft;
        private int m_rectTop;
        private int m_rectRight;
        private int m_rectBottom;
        private int m_rectWidth;
        private int m_rectHeight;
        private CompressionMethod m_compressionMethod = CompressionMethod.msocompressionNone;
        private byte m_fFilter;
        private byte[] m_compressedImage;
        private byte[] m_uncompressedImage;
        private Metafile m_srcMetafile = null;

        /** 
 Gets or sets source metafile
        */
        Metafile getMetafile() throws Exception {
                return m_srcMetafile;
            }
        Metafile setMetafile(Metafile value) throws Exception {
                m_srcMetafile = value;
                return value;
            }


        public MetafileBlip()throws Exception
        {
            m_rgbUid = new byte[16];
            m_rgbUidPrimary = new byte[16];
        }

        @Override
        public Image read(StreamSupport stream, int length, boolean hasPrimaryUid)throws Exception
        {
            for (int i = 0; i < 16; i++)
                m_rgbUid[i] = (byte)stream.readByte();
            if (hasPrimaryUid)
                for (int i = 0; i < 16; i++)
                    m_rgbUidPrimary[i] = (byte)stream.readByte();

            // Length of the uncompressed data; it bounds how many bytes the zip branch inflates.
            m_length = this.readInt32(stream);
            m_rectLeft = this.readInt32(stream);
            m_rectTop = this.readInt32(stream);
            m_rectRight = this.readInt32(stream);
            m_rectBottom = this.readInt32(stream);
            m_rectWidth = this.readInt32(stream);
            m_rectHeight = this.readInt32(stream);
            m_cbSave = this.readUInt32(stream);
            m_fCompression = (byte)stream.readByte();
            m_fFilter = (byte)stream.readByte();
            // Rejects a stored size larger than the bytes left in the stream before allocating,
            // e.g. cbSave 5000 with 3000 bytes remaining throws.
            if (this.m_cbSave > stream.getLength() - stream.getPosition())
                throw new Exception("Invalid metafile blip size.");
            m_pvBits = new byte[(int)this.m_cbSave];
           stream.read(m_pvBits, 0, Array.getLength(m_pvBits));
            MemoryStreamSupport compressedStream = new MemoryStreamSupport(m_pvBits);
            // The compression byte is read unsigned before lookup, so codes above 127 such as 254
            // compare correctly.
            if (CompressionMethod.valueOf(Byte.toUnsignedInt(m_fCompression)).getEnumValue() == CompressionMethod.msocompressionZip.getEnumValue())
            {
                CompressedStreamReader compressedReader = new CompressedStreamReader(compressedStream);
                MemoryStreamSupport uncompressedStream = new MemoryStreamSupport();
                byte[] buffer = new byte[4096];

                int readCount;
                long remaining = m_length;

                // Copies in 4096-byte chunks until m_length bytes are produced or the reader
                // returns nothing, e.g. m_length 10000 takes reads of 4096, 4096 and 1808; a short
                // source ends the loop early with fewer bytes.
                while (remaining > 0)
                {
                    readCount = compressedReader.read(buffer, 0, (int)Math.min(Array.getLength(buffer), remaining));
                    if (readCount > 0)
                    {
                        uncompressedStream.write(buffer, 0, readCount);
                        remaining -= readCount;
                    }
                   else
                        break;
                }

                uncompressedStream.setPosition(0L);

                return new Metafile(uncompressedStream);

            }

            // Any other compression code returns the raw stored bytes unchanged.
            return new Metafile(compressedStream);

        }

        @Override
        void write(StreamSupport stream, MemoryStreamSupport image, MSOBlipType imageFormat, byte[] uid)throws Exception
        {
            this.m_uncompressedImage = image.toArray();
            this.m_length = Array.getLength(this.m_uncompressedImage);

            // Data is written uncompressed, and the compression byte comes from
            // m_compressionMethod, which is msocompressionNone (254). The rectangle fields written
            // are whatever the last read left, or zero on a fresh instance.
            this.m_compressedImage = this.m_uncompressedImage;

            // Record headers go first and their lengths come from m_length, so it must be set
            // above before this call.
            this.writeDefaults(stream, this.m_length, uid);

            // uid must hold at least 16 bytes, since writeDefaults copies that many, and it is
            // written whole here; the 0x32 blip length used in writeDefaults assumes exactly 16.
            stream.write(uid, 0, Array.getLength(uid));

            this.writeInt32(stream, this.m_length);
            this.writeInt32(stream, this.m_rectLeft);
            this.writeInt32(stream, this.m_rectTop);
            this.writeInt32(stream, this.m_rectRight);
            this.writeInt32(stream, this.m_rectBottom);
            this.writeInt32(stream, this.m_rectWidth);
            this.writeInt32(stream, this.m_rectHeight);
            this.writeInt32(stream, Array.getLength(this.m_compressedImage));
           stream.writeByte((byte)this.m_compressionMethod.getEnumValue());
           stream.writeByte(this.m_fFilter);
           stream.write(this.m_compressedImage, 0, Array.getLength(this.m_compressedImage));
        }

        /**
         * Lengths derive from dataSize: the blip body is 50 bytes (16 uid, seven int32s, one int32
         * size, two flag bytes) plus data, so dataSize 1000 gives 1050 for the blip header, 1058
         * for the FBSE size and 1094 for the BSE length.
         */
        private void writeDefaults(StreamSupport stream, long dataSize, byte[] uid)throws Exception
        {
            MSOFBH msofbh = new MSOFBH();
            msofbh.setMsofbt(MSOFBT.msofbtBSE);
            msofbh.setInst(MSOBlipType.msoblipEMF.getEnumValue() & 0xffffffffL);
            msofbh.setVersion(2 & 0xffffffffL);
            // Addition binds tighter than &, so the whole sum is masked to 32 unsigned bits, not
            // the constant alone.
            msofbh.setLengthValue(dataSize + 0x5e & 0xffffffffL);
            msofbh.write(stream);
            FBSE fbse = new FBSE();
            fbse.setWin32(MSOBlipType.msoblipEMF);
            fbse.setMacOS(MSOBlipType.msoblipPICT);

            for (int i = 0; i < 16; i++)
                fbse.getUid()[i] = uid[i];

            fbse.setUsage(MSOBlipUsage.msoblipUsageDefault);
            fbse.setName((byte)0);
            fbse.setSize(dataSize + 0x3a & 0xffffffffL);
            fbse.setDelay(0x44 & 0xffffffffL);
            fbse.setRef(1 & 0xffffffffL);
            fbse.setTag(0xff);
            fbse.setUnused2((byte)0);
            fbse.setUnused3((byte)0);
            fbse.write(stream);
            msofbh = new MSOFBH();
            msofbh.setLengthValue((dataSize & 0xffffffffL) + 0x32);
            msofbh.setMsofbt(MSOFBT.msofbtBlipEMF);
            msofbh.setInst(MSOBI.msobiEMF.getEnumValue() & 0xffffffffL);
            msofbh.setVersion(0 & 0xffffffffL);
            msofbh.write(stream);

        }

        /**
         * Clears the buffers after the base close and closes the source metafile once, nulling it
         * so a repeat close skips it.
         */
        @Override
        void close()throws Exception
        {
            super.close();

            this.m_rgbUid = null;
            this.m_rgbUidPrimary = null;
            this.m_compressedImage = null;
            this.m_uncompressedImage = null;

            if (m_srcMetafile != null)
            {
                this.m_srcMetafile.close();
                m_srcMetafile = null;
            }

        }

    }
