/*
 * A picture watermark wraps a WPicture that holds the image and its layout, plus a flags byte
 * whose lowest bit is the washout setting. When the picture has no document, setPicture keeps the
 * image bytes in an ImageRecord and getPicture decodes them from there; updateImage later loads
 * those bytes into the picture and drops the record. Washout and the original pib pass through the
 * XML attributes, and a clone gets its own cloned picture.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

/**
 * Represents the watermark that can be added to the document.
 * A text and picture can be used as a source for the watermark.
 */
public class PictureWatermark extends Watermark
{
    private WPicture m_picture;
    private ImageRecord m_imageRecord;
    /**
     * Bit 0 is the washout flag; it is set by default, so getWashout starts out true.
     */
    private byte m_bFlags = 0x01;
    /**
     * -1 means no original pib is known. setPicture resets the value to -1, and writeXmlAttributes
     * skips it at that value.
     */
    private int m_originalPib = -1;

    /**
     * Gets or sets scaling factor of picture watermark. 
     */
    public float getScaling() throws Exception
    {
        return m_picture.getHeightScale();
    }
    public float setScaling(float value) throws Exception
    {
        // The width setter's return value feeds the height setter, so one call sets both scales;
        // getScaling reads only the height scale.
        m_picture.setHeightScale(m_picture.setWidthScale(value));
        return value;
    }

    /**
     * Gets or sets washout value of picture watermark. 
     *  Default value is true.
     */
    public boolean getWashout() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
    }
    public boolean setWashout(boolean value) throws Exception
    { 
        // Clears bit 0 with 0xfe, then ORs in the new value, leaving the other bits alone. For
        // example, flags 0x01 set to false become 0x00.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
        return value;
    }

    /**
     * Gets or sets the image source for the watermark generation.
     */
    Image getPicture() throws Exception
    {
        // A pending image record is read only while the picture has no document; otherwise the
        // picture's own bytes are decoded.
        if (m_picture.getDocument() == null && m_imageRecord != null)
            return getImage(m_imageRecord.getImageBytes()); 
        else
            return m_picture.getImage(m_picture.getImageBytes(), false);
    }
    Image setPicture(Image value) throws Exception
    {
        m_originalPib = -1;

        if(m_picture.getDocument() != null)
        {
            // With a document, the image goes straight into the picture. Without one, only the raw
            // bytes and the metafile flag are kept until updateImage runs.
            m_picture.loadImage(value);
        }
        else
        {
            byte[] imageBytes = value.getImageData();

            m_imageRecord = new ImageRecord(null, imageBytes);
            if (value.getIsMetafile())
                m_imageRecord.setIsMetafile(true);
        }

        return value;
    }

    WPicture getWordPicture() throws Exception
    {
        return m_picture;
    }
    WPicture setWordPicture(WPicture value) throws Exception
    {
        // The old picture's owner is cleared before the new picture is attached to this watermark.
        if(m_picture != null)
            m_picture.setOwner(null, null);

        m_picture = value;

        if (m_picture != null)
            m_picture.setOwner(this);

        return value;
    }

    int getOriginalPib() throws Exception
    {
        return m_originalPib;
    }
    int setOriginalPib(int value) throws Exception
    {
        m_originalPib = value;

        return value;
    }

    public void loadPicture(byte[] bytes) throws Exception
    {
        if (bytes == null)
            throw new NullPointerException("image bytes is empty");

        MemoryStreamSupport stream = new MemoryStreamSupport(bytes);
        setPicture(new Image(stream));
    }

    public PictureWatermark() throws Exception
    {
        super(WatermarkType.PictureWatermark);

        // The default watermark is centered both ways and placed behind and below the text; the
        // document constructor skips this layout.
        m_picture = new WPicture(null);
        m_picture.setOwner(this);
        m_picture.setHorizontalAlignment(ShapeHorizontalAlignment.Center);
        m_picture.setVerticalAlignment(ShapeVerticalAlignment.Center);
        m_picture.setTextWrappingStyleValue(TextWrappingStyle.Behind);
        m_picture.setIsBelowText(true);
    }

    PictureWatermark(Image image, boolean washout) throws Exception
    {
        this();
        this.setPicture(image);
        this.setWashout(washout);
    }

    PictureWatermark(WordDocument doc) throws Exception
    {
        super(doc, WatermarkType.PictureWatermark);

        m_picture = new WPicture(doc);
        m_picture.setOwner(this);
    }

    @Override
    void close() throws Exception
    {
        if (m_picture != null)
        {
            m_picture.close();
            m_picture = null;
        }

        if (m_imageRecord != null)
        {
            m_imageRecord.close();
            m_imageRecord = null;
        }

        super.close();
    }

    void updateImage() throws Exception
    {
        if (m_imageRecord != null)
        {
            // After loading, the record is closed and cleared. getPicture then reads from the
            // picture itself, and a second call does nothing.
            m_picture.loadImage(m_imageRecord.getImageBytes(), m_imageRecord.getIsMetafile());

            m_imageRecord.close();
            m_imageRecord = null;
        }
    }

    private Image getImage(byte[] imageBytes) throws Exception
    {
        Image image = null;
        if (imageBytes != null)
        {
            try
            {
                image = Image.fromStream(new MemoryStreamSupport(imageBytes));
                imageBytes = null;
            }
            catch (Exception e)
            {
                // Any decoding failure surfaces as an ArgumentException; null bytes produce a null
                // image instead.
                throw new ArgumentException("Argument is not image byte array");
            }
        }

        return image;
    }

    @Override
    protected void initXDLSHolder() throws Exception
    {
        getXDLSHolder().addElement("image", m_picture);
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);

        // Washout is written only when it is false, since a new watermark already starts with
        // washout on.
        if (!getWashout())
            writer.writeValue("PictureWashout", getWashout());

        if (m_originalPib != -1)
            writer.writeValue("PicturePib", m_originalPib);
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);

        if (reader.hasAttribute("PictureWashout"))
            setWashout(reader.readBoolean("PictureWashout"));

        if (reader.hasAttribute("PicturePib"))
            m_originalPib = reader.readInt("PicturePib");
    }

    @Override
    protected Object cloneImpl() throws Exception 
    {
        PictureWatermark pw = (PictureWatermark) super.cloneImpl();
        // The copy's picture field is cleared first so that setWordPicture does not clear the
        // owner of the picture the original still uses.
        pw.m_picture = null;
        pw.setWordPicture((WPicture)getWordPicture().clone());
        pw.getWordPicture().setOwner(pw);
        return pw;
    }
}
