/*
 * Reads and writes a bitmap picture record. read consumes a 16-byte uid, a second 16-byte uid when
 * isPrimary is set, and a tag byte, then treats the rest of the given length as image data. It
 * keeps that data in m_pvImageBytes and wraps it in the returned Image. write emits a header
 * record, an FBSE entry and a second header, then the uid, a 0xFF tag byte and every byte of the
 * image stream. close drops the uid arrays and closes the held image stream.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class BitmapBLIP extends Blip {
    /**
     * Filled in place by read, so it must stay a 16-byte array for the header byte count to match
     * what is actually read.
     */
    private byte[] m_rgbUid = new byte[16];


    /// <summary>Gets the unique id of the image.</summary>

    public byte[] getRgbUid() throws Exception {
        return m_rgbUid;
    }

    public byte[] setRgbUid(byte[] value) throws Exception {
        m_rgbUid = value;
        return m_rgbUid;
    }

    private byte[] m_rgbUidPrimary = new byte[16];


    public byte[] getRgbUidPrimary() throws Exception {
        return m_rgbUidPrimary;
    }

    public byte[] setRgbUidPrimary(byte[] value) throws Exception {
        m_rgbUidPrimary = value;
        return m_rgbUidPrimary;
    }

    /// <summary>Gets the tag byte of the image.</summary>

    private byte m_tag;

    public byte getTag() throws Exception {
        return m_tag;
    }

    public byte setTag(byte value) throws Exception {
        m_tag = value;
        return m_tag;
    }

    private MemoryStreamSupport m_pvImageBytes;

    /// <summary>Gets the image data.</summary>

    public MemoryStreamSupport getImageBytes() throws Exception {
        return m_pvImageBytes;
    }

    public MemoryStreamSupport setImageBytes(MemoryStreamSupport value) throws Exception {
        m_pvImageBytes = value;
        return m_pvImageBytes;
    }

    /// <summary>Initializes a new instance of the <see cref="BitmapBLIP"/> class.</summary>

    public BitmapBLIP() throws Exception {
    }

    /// <summary>Reads bitmap from stream.</summary>
    /// <param name="reader">The reader.</param>
    /// <param name="length">The length.</param>
    /// <param name="isPrimary">if set to <c>true</c> [is primary].</param>
    /// <returns></returns>
    @Override
    public Image read(StreamSupport reader, int length, boolean isPrimary) throws Exception {
        reader.read(getRgbUid(), 0, Array.getLength(getRgbUid()));
        // Counts the header bytes consumed so far; the image gets whatever remains of length.
        int bytesCount = 16;
        if (isPrimary) {
            reader.read(getRgbUidPrimary(), 0, Array.getLength(getRgbUidPrimary()));
            bytesCount += 16;
        }
        setTag((byte) reader.readByte());

        // Cleared before the length check so a rejected record leaves no image from an earlier
        // read.
        setImageBytes(null);
        bytesCount += (1);
        // Example: a length of 100 without the second uid leaves 100 - 17 = 83 image bytes; with
        // it, 100 - 33 = 67. A length below the header size throws only after the header bytes are
        // already consumed.
        if (length < bytesCount) {
            throw new IllegalArgumentException("Invalid bitmap record length.");
        }
        byte[] pictureBytes = new byte[length - (bytesCount)];
        reader.read(pictureBytes, 0, Array.getLength(pictureBytes));
        setImageBytes(new MemoryStreamSupport(pictureBytes, 0, Array.getLength(pictureBytes)));
        return new Image(getImageBytes());

    }


    /// <summary>
    /// Writes an image to the stream.
    /// </summary>
    /// <param name="reader"> The stream to output the bitmap.</param>
    /// <param name="image">.Represents a bitmap. .</param>
    /// <param name="imageType"> Represents a bitmap .</param>
    /// <param name="rgbUid"> </param>
    @Override
    void write(StreamSupport reader, MemoryStreamSupport image, MSOBlipType imageType, byte[] rgbUid) throws Exception {

        // The header sizes are derived from the image length, so they are written before the image
        // bytes.
        writeDefaults(reader, image.getLength(), imageType, rgbUid);

        byte[] arrByte = new byte[(int) (image.getLength())];
        // Rewinds so the whole stream is copied, whatever its current position.
        image.setPosition(0);
        image.read(arrByte, 0, Array.getLength(arrByte));
        reader.write(arrByte, 0, Array.getLength(arrByte));

    }

    /// <summary>
    /// writes defaults into the stream.
    /// </summary>
    private void writeDefaults(StreamSupport reader, long size, MSOBlipType blipType, byte[] rgbUid) throws Exception {

        MSOFBH fbh = new MSOFBH();
        fbh.setMsofbt(MSOFBT.msofbtBSE);
        fbh.setInst(6);
        fbh.setVersion(2);
        // For a 1000-byte image this is 1061, the FBSE size is 1025 and the second header holds
        // 1017, where 17 is the 16-byte uid plus the tag byte written at the end. The mask keeps
        // each value in unsigned 32-bit range.
        fbh.setLengthValue((0xffffffffL & (size + 61L)));
        fbh.write(reader);

        FBSE fbse = new FBSE();
        fbse.setWin32(blipType);
        fbse.setMacOS(blipType);
        ArraySupport.copyTo(rgbUid, (fbse.getUid()), 0);
        fbse.setUsage(MSOBlipUsage.msoblipUsageDefault);
        fbse.setName((byte) 0);
        fbse.setSize((0xffffffffL & (size + 25)));
        fbse.setDelay(0x44L);
        fbse.setRef(1);
        fbse.setTag(255);
        fbse.setUnused2((byte) 0);
        fbse.setUnused3((byte) 0);
        fbse.write(reader);
        fbh = new MSOFBH();
        fbh.setLengthValue(((0xffffffffL & size) + 17L));
        // The record type is msofbtBlipFirst offset by the blip type value.
        fbh.setMsofbt(MSOFBT.valueOf((int) (0xffffffffL & ((long) MSOFBT.msofbtBlipFirst.getEnumValue() + (0xffffffffL & blipType.getEnumValue())))));
        fbh.setInst(1760);
        fbh.setVersion(0);
        fbh.write(reader);
        // The lengths above count 16 uid bytes, so rgbUid is expected to be 16 bytes long.
        reader.write(rgbUid, 0, Array.getLength(rgbUid));
        reader.writeByte((byte) -1);
    }


    /// <summary>Releases all resources used by the <see cref="BitmapBLIP"/>.</summary>

    @Override
    void close() throws Exception {
        // After this the uid getters return null, so calling read again on this instance would
        // fail.
        super.close();
        m_rgbUid = null;
        m_rgbUidPrimary = null;
        if (m_pvImageBytes != null) {
            m_pvImageBytes.close();
        }
        m_pvImageBytes = null;
    }

}
