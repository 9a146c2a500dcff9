/*
 * Holds a picture watermark whose image lives in a WPicture owned by this watermark. While that
 * picture has no document, an assigned image is kept as an ImageRecord, and updateImage later
 * moves it into the WPicture. A flags byte keeps washout in bit 0, which starts on, and
 * m_originalPib keeps an index that is reset to -1 whenever a new picture is set. XML output
 * writes washout only when it is off and writes the index only when it is not -1. Cloning gives
 * the copy its own cloned WPicture, owned by the copy.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

public class PictureWatermark extends Watermark
{
//#region Fields
    private WPicture m_picture;
    /**
     A temporary variable.
     */
    private ImageRecord m_imageRecord;

    /**
     * Bit 0 holds the washout setting and starts as 1 in both constructors; setWashout changes
     * only that bit.
     */
    private byte m_bFlags;

    /** 
     An original picture bullet index.
     * 
     */
    private int m_originalPib;

//#endregion

//#region Properties

    /** 
     Gets or sets the scale of the watermark.
     
    */
    public float getScaling() throws Exception
    {
        // Only the height scale is read, because setScaling writes the same value to both axes; a
        // width scale set directly on the WPicture is not seen here.
        float scaling = m_picture.getHeightScale();
        return scaling;
    }
    public float setScaling(float value) throws Exception
    {
        // Chains the two setters so that one call sets the width scale and then the height scale
        // from the same value.
        m_picture.setHeightScale(m_picture.setWidthScale(value));
        return value;
    }

    /** 
     Gets or sets the washout of the watermark.
     
    */
    public boolean getWashout() throws Exception
    {
        // Tests only the low bit, so the other flag bits do not change the result.
        return (Byte.toUnsignedInt(m_bFlags) & 0x1)!=0;
    }
    public boolean setWashout(boolean value) throws Exception
    {
        // Masking with 0xFE clears bit 0 before 1 or 0 is ORed back in; for example, flags 0x03
        // set to false become 0x02.
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE | (value? 1 : 0));
        return value;
    }

    /** 
     Gets or sets the picture for this watermark.
     
    */
    Image getPicture() throws Exception
    {
        // With no document and a buffered record, the image is decoded from the record's bytes;
        // otherwise the WPicture decodes its own bytes.
        if (m_picture.getDocument() == null && m_imageRecord != null)
            return this.getImage(m_imageRecord.getImageBytes());
        else
            return m_picture.getImage(m_picture.getImageBytes(),false);
    }
    Image setPicture(Image value) throws Exception
    {
        //Clear the title unless the document is being opened
        if (m_picture.getDocument() == null || !m_picture.getDocument().getIsOpening())
            m_picture.setTitle("");
        // A new image makes the stored index meaningless, so it goes back to -1, which also keeps
        // PicturePib out of the XML output.
        m_originalPib = -1;

        // With a document, the WPicture loads the image at once; without one, the raw data and its
        // metafile flag wait in an ImageRecord until updateImage.
        if (m_picture.getDocument() != null)
            m_picture.loadImage(value);
        else
        {
            byte[] imageBytes = value.getImageData();
            m_imageRecord = new ImageRecord(null,imageBytes);
            if (value.getIsMetafile())
                m_imageRecord.setIsMetafile(true);
        }

        return value;
    }

    /** 
     Gets or sets the picture for this watermark.
     
    */
    WPicture getWordPicture() throws Exception
    {
        return m_picture;
    }
    WPicture setWordPicture(WPicture value) throws Exception
    {
        // The old picture is detached from this watermark before the new one is adopted and given
        // this watermark as owner.
        if (m_picture != null)
            m_picture.setOwner(null,null);
        m_picture = value;
        if (m_picture != null)
            m_picture.setOwner(this);

        return value;
    }

    /**
     Gets or sets the original picture bullet index.
     
     */
    int getOriginalPib() throws Exception
    {
        return m_originalPib;
    }
    int setOriginalPib(int value) throws Exception
    {
        m_originalPib = value;
        return value;
    }

//#endregion

//#region Methods
    /**
     Load watermark picture with byte array.
     @param bytes The image byte array.
     
     */
    public void loadPicture(byte[] bytes) throws Exception
    {
        // A null array is rejected before any stream is built; the bytes then go through
        // setPicture, so the document and no-document paths both apply.
        if (bytes == null)
            throw new NullPointerException("image bytes is empty");

        MemoryStreamSupport stream = new MemoryStreamSupport(bytes);
        this.setPicture(new Image(stream));

    }

//#endregion

    /** 
     Initializes a new instance of the PictureWatermark class.
     
    */
    public PictureWatermark() throws Exception
    {
        // A standalone watermark: its WPicture has no document, so images are buffered, and the
        // picture is centred both ways and placed behind and below text.
        super(WatermarkType.PictureWatermark);
        m_bFlags = 0x1;
        m_originalPib = -1;
        m_picture = new WPicture((WordDocument)null);
        m_picture.setOwner(this);
        m_picture.setHorizontalAlignment(ShapeHorizontalAlignment.Center);
        m_picture.setVerticalAlignment(ShapeVerticalAlignment.Center);
        m_picture.setTextWrappingStyleValue(TextWrappingStyle.Behind);
        m_picture.setIsBelowText(true);
    }

    /** 
     Initialize new image watermark instance.
     
     @param image Watermark image.
     @param washout New value of the washout property.
     
    */
    PictureWatermark(Image image, boolean washout) throws Exception
    {
        // The default constructor runs first so the picture exists before setPicture is called;
        // the washout argument then replaces the default of true.
        this();
        this.setPicture(image);
        this.setWashout(washout);
    }

    PictureWatermark(WordDocument doc) throws Exception
    {
        // Because this picture belongs to doc, setPicture loads images directly; unlike the
        // no-argument constructor, no alignment or wrapping defaults are applied.
        super(doc, WatermarkType.PictureWatermark);
        m_bFlags = 0x1;
        m_originalPib = -1;
        this.m_picture = new WPicture(doc);
        this.m_picture.setOwner(this);
    }

    @Override
    void close() throws Exception
    {
        // The picture and any buffered record are released before the base class, and both fields
        // are set to null so a second call skips them.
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
        // Does nothing when no image is buffered; otherwise it loads the buffered bytes with their
        // metafile flag, then closes and drops the record so getPicture reads from the WPicture
        // afterwards.
        if (m_imageRecord != null)
        {
            m_picture.loadImage(m_imageRecord.getImageBytes(), m_imageRecord.getIsMetafile());
            m_imageRecord.close();
            m_imageRecord = null;
        }
    }
    private Image getImage(byte[] pictureData) throws Exception
    {
        // Null data gives a null image; any decoding failure is reported as an ArgumentException
        // in place of the original exception.
        Image image = null;

        if (pictureData != null)
        {
            try {
                MemoryStreamSupport stream = new MemoryStreamSupport(pictureData);
                image = Image.fromStream(stream);
                pictureData = null;
            }
            catch (Exception exception)
            {
                throw new ArgumentException("Argument is not image byte array");
            }
        }

        return image;
    }

    @Override
    protected void initXDLSHolder() throws Exception
    {
        // Registers the picture as the "image" child element for XDLS serialization.
        this.getXDLSHolder().addElement("image",m_picture);
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        // Washout defaults to true, so only false is written; when reading, a missing attribute
        // leaves the default in place.
        if (getWashout() != true)
            writer.writeValue("PictureWashout", getWashout());
        // -1 means no stored index, so the attribute is left out.
        if (m_originalPib != -1)
            writer.writeValue("PicturePib", m_originalPib);
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        if (reader.hasAttribute("PictureWashout"))
            this.setWashout(reader.readBoolean("PictureWashout"));
        if (reader.hasAttribute("PicturePib"))
            m_originalPib = reader.readInt("PicturePib");
    }

    @Override
    protected Object cloneImpl() throws Exception
    {
        // m_picture is set to null first so that setWordPicture does not call setOwner(null, null)
        // on whatever picture the base clone copied, which may be this watermark's own.
        PictureWatermark pw = (PictureWatermark)super.cloneImpl();
        pw.m_picture = null;
        pw.setWordPicture((WPicture)getWordPicture().clone());
        pw.getWordPicture().setOwner(pw);
        return pw;
    }
}
