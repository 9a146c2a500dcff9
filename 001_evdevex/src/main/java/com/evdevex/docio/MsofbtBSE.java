/*
 * Models a blip store entry: an _FBSE block plus an optional _Blip, which is either embedded in
 * the record body or stored elsewhere in the stream at the FBSE's m_foDelay offset. readRecordData
 * and writeRecordData handle the embedded case. read and write handle the offset case by seeking,
 * and read restores the caller's position afterwards. Two bits in m_bFlags track whether the blip
 * is inline and whether it belongs to a picture in a shape field, and write checks the second
 * before emitting anything. initialize builds a new blip from an ImageRecord and copies its type
 * and UID into the header and FBSE.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtBSE extends BaseEscherRecord
{

    /**
     * Created in the constructor; its m_foDelay and m_size fields are filled in by read, write and
     * writeRecordData.
     */
    private _FBSE m_fbse;

    private _Blip m_blip;


    /**
     * Bit 0 marks an inline blip and bit 2 a picture in a shape field; it starts at 0, so both
     * flags are false until set.
     */
    private byte m_bFlags;
    /**
     * Gets FBSE
     */
      _FBSE getFbse() throws Exception
    {
        return m_fbse;
    }

    /**
     * Gets whether inline blip
     */
    boolean getIsInlineBlip() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }

    
    boolean setIsInlineBlip(boolean value) throws Exception
    {
        // Clears bit 0 and ORs in the new value, leaving the other bits alone: flags 0x05 set to
        // false give 0x05 & 0xfe = 0x04.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | ((value) ? 1 : 0));
        return value;
    }

    /**
     * Gets whether picture in shape field
     */
    boolean getIsPictureInShapeField() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
    }

    
    boolean setIsPictureInShapeField(boolean value) throws Exception
    {
        // Same masking for bit 2: flags 0x01 set to true give (0x01 & 0xfb) | (1 << 2) = 0x05.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfb) |
                                     (((value) ? 1 : 0) << 2));
        return value;
    }

    MsofbtBSE(WordDocument doc) throws Exception {
        super(MSOFBT.msofbtBSE, 2 /*IMAGE*/, doc);
        m_fbse = new _FBSE();
    }

    @Override
     protected void readRecordData(StreamSupport stream) throws Exception
    {
        m_fbse.read(stream);

        // A body longer than 0x24 bytes carries the blip right after the FBSE, so the record is
        // marked inline and the blip is parsed as a nested record; a shorter body leaves m_blip as
        // it was.
        if(getHeader().getLength() > 0x24)
        {
            setIsInlineBlip(true);

            m_blip = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(stream, m_doc), _Blip.class);
        }
    }

    @Override
     protected void writeRecordData(StreamSupport stream) throws Exception
    {
        int startPos = ConvertSupport.toInt32(stream.getPosition());

        m_fbse.write(stream);

        if(getIsInlineBlip() && m_blip != null)
        {
            // The FBSE was written before the blip size was known, so the size returned by writing
            // the blip is stored, the writer seeks back to rewrite the FBSE, and then it returns
            // to the end so later writes follow the blip.
            m_fbse.m_size = m_blip.writeMsofbhWithRecord(stream);

            int endPos = ConvertSupport.toInt32(stream.getPosition());

            stream.setPosition(startPos);

            //re-write blip size...
            m_fbse.write(stream);

            stream.setPosition(endPos);
        }
    }

    /**
     * Reads the blip stored at the delay stream offset.
     * 
     * @param stream Stream
     */
    void read(StreamSupport stream) throws Exception
    {
        // Saving and restoring the position lets the delayed blip be read without disturbing
        // sequential parsing of the surrounding records.
        long startPos = stream.getPosition();
        stream.setPosition(m_fbse.m_foDelay);
        m_blip = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(stream, m_doc), _Blip.class);
        stream.setPosition(startPos);

    }

    /**
     * To write data to target stream.
     * 
     * @param stream Stream
     */
    void write(StreamSupport stream) throws Exception
    {
        // Records the current position as the blip offset and resets the size, so the FBSE, when
        // written, points here; with no blip, or with the picture in a shape field, nothing is
        // written and the size stays 0.
        m_fbse.m_foDelay = (int)stream.getPosition();
        m_fbse.m_size = 0;

        if(m_blip != null && !getIsPictureInShapeField())
            m_fbse.m_size = m_blip.writeMsofbhWithRecord(stream);
    }

    void initialize(ImageRecord imageRecord) throws Exception
    {
        _Blip blip;

            // Metafile images get a MsofbtMetaFile blip; any other image gets a MsofbtImage that
            // is told whether its format is PNG or BMP.
            if(imageRecord.getIsMetafile())
                blip = new MsofbtMetaFile(imageRecord,m_doc);
            else
            {
                boolean isBitmap = isBitmap(imageRecord.getImageFormat());

                blip = new MsofbtImage(imageRecord, isBitmap, m_doc);
            }

        // The header instance and both platform type fields all take the blip's type value, the
        // blip's UID is copied into the FBSE, and the reference count starts at 1.
        getHeader().setInstance(blip.getType().getEnumValue());

        getFbse().m_btWin32 = blip.getType().getEnumValue();

        getFbse().m_btMacOS = blip.getType().getEnumValue();

        getFbse().m_rgbUid = GuidSupport.toByteArray(blip.getUid());

        getFbse().m_tag = 255;

        getFbse().m_cRef = 1;

        setBlip(blip);
    }

    _Blip getBlip() throws Exception
    {
        return m_blip;
    }

    _Blip setBlip( _Blip value) throws Exception
    {
        m_blip = value;
return value;
    }

    @Override
     public BaseEscherRecord clone()
    {
        try
        {

        // Builds a fresh record and copies the flags, a cloned FBSE, a cloned blip and a cloned
        // header into it; any exception makes clone return null.
        MsofbtBSE fbtBSE = new MsofbtBSE(m_doc);

        fbtBSE.setIsInlineBlip(getIsInlineBlip());

        fbtBSE.setIsPictureInShapeField(getIsPictureInShapeField());

        fbtBSE.m_fbse = m_fbse.clone();

        if(m_blip != null)
            fbtBSE.m_blip = (_Blip)m_blip.clone();

        fbtBSE.setHeader(getHeader().clone());

        fbtBSE.m_doc = m_doc;
          return fbtBSE;
        }
        catch (Exception e) {return null;
            
        }
        
    }

    private boolean isMetafile(ImageFormat imageFormat) throws Exception
    {
        return imageFormat.equals(ImageFormat.Emf) ||
            imageFormat.equals(ImageFormat.Wmf);
    }

    private boolean isBitmap(ImageFormat imageFormat) throws Exception
    {
        return imageFormat.equals(ImageFormat.Png) ||
            imageFormat.equals(ImageFormat.Bmp);
    }

}
