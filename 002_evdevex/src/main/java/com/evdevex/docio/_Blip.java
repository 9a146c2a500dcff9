package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.UUID;

/** 
 * <p> Abstract base class for BLIP records. </p>
 * <p> <b> Remarks: </b> </p>
 * <p> Provides the support to encapsulates the GUID of a BLIP. </p>
 */
abstract class _Blip extends BaseEscherRecord implements Cloneable
{
    
    /** 
     * @hide
     */
    
    protected static final int DEF_UID_LENGTH = 16;
    
    /** 
     * @hide
     */
    
    private java.util.UUID m_guid = new java.util.UUID(0, 0);
    
    /** 
     * @hide
     */
    
    private java.util.UUID m_guid2 = new java.util.UUID(0, 0);
    
    /** 
     * <p> Type of the BLIP, derived from the record type of the header. </p>
     */
    
    MSOBlipType getType() throws Exception
    {
        // Maps the header record type onto MSOBlipType by its offset from msofbtBlipFirst, so BLIP
        // record types and MSOBlipType values must stay in the same order.
        return MSOBlipType.valueOf(this.getHeader().getType().getEnumValue() - MSOFBT.msofbtBlipFirst.getEnumValue());
    }
    
    /**
    * gets the image bytes
    */
    
    abstract byte[] getImageBytes() throws Exception;
    
    /**
    * sets the image bytes
    */
    
    abstract byte[] setImageBytes(byte[] value) throws Exception;
    
    /**
    * get the image record
    */
    
    abstract ImageRecord getImageRecord() throws Exception;
    
    /**
    * set the image record
    */
    
    abstract ImageRecord setImageRecord(ImageRecord value) throws Exception;
    
    /**
     * @hide
     */
    ImageFormat getImageFormat() throws Exception
    {
        // Only these five BLIP types have an image format; every other type falls through to the
        // exception.
        switch (this.getType().toString())
        {
            case "msoblipEMF":
                return ImageFormat.Emf;
		case "msoblipWMF":
                return ImageFormat.Wmf;
		case "msoblipJPEG":
                return ImageFormat.Jpeg;
		case "msoblipPNG":
                return ImageFormat.Png;
		case "msoblipDIB":
                return ImageFormat.Bmp;

        }
        throw new Exception(StringSupport.concat(new Object[]{getType().toString(), "is not supported"}));
    }
    
    /**
     * <p> The first 16 byte UID of the BLIP. </p>
     */
    
    UUID getUid() throws Exception
    {
        return m_guid;
    }
    
    UUID setUid(UUID value) throws Exception
    {
        m_guid = value;
        return value;
    }
    
    /**
     * <p> The second 16 byte UID of the BLIP, read only when {@link #hasUid2()} is true. </p>
     */
    
    UUID getUid2() throws Exception
    {
        return m_guid2;
    }
    
    UUID setUid2(UUID value) throws Exception
    {
        m_guid2 = value;
        return value;
    }
    
    /**
     * @hide
     */
    
    boolean getIsDib() throws Exception
    {
        return this.getType().getEnumValue() == MSOBlipType.msoblipDIB.getEnumValue();
    }
    
    protected _Blip(WordDocument doc) throws Exception
    {
        super(doc);
    }
    
    /**
    ** Reads a GUID from the stream
    **/
    protected void readGuid(StreamSupport stream) throws Exception
    {
        // The first 16-byte UID is always read, so the stream must be positioned at the UID when
        // this is called.
        byte[] buff = new byte[DEF_UID_LENGTH];
        stream.read(buff, 0, Array.getLength(buff));
        m_guid = GuidSupport.create(buff);
        // hasUid2 reads the header, so the header must be set before this method runs; otherwise
        // the second UID block is left in the stream.
        if (hasUid2())
        {
            buff = new byte[DEF_UID_LENGTH];
            stream.read(buff, 0, Array.getLength(buff));
            m_guid2 = GuidSupport.create(buff);
        }
    }
    
    /**
    * This determines whether the second UID exists,
    * depending on the record type and instance of the header.
    */
    boolean hasUid2() throws Exception
    {
        // Only these exact type and instance pairs carry a second UID, and types 0xf01d and 0xf02a
        // share the same two instances. A matching type with any other instance has one UID.
        return (this.getHeader().getType().getEnumValue() == 0xf01a && this.getHeader().getInstance() == 981) || (this.getHeader().getType().getEnumValue() == 0xf01b && this.getHeader().getInstance() == 535) || (this.getHeader().getType().getEnumValue() == 0xf01c && this.getHeader().getInstance() == 1347) || ((this.getHeader().getType().getEnumValue() == 0xf01d || this.getHeader().getType().getEnumValue() == 0xf02a) && (this.getHeader().getInstance() == 1131 || this.getHeader().getInstance() == 1763)) || (this.getHeader().getType().getEnumValue() == 0xf01e && this.getHeader().getInstance() == 1761) || (this.getHeader().getType().getEnumValue() == 0xf01f && this.getHeader().getInstance() == 1961) || (this.getHeader().getType().getEnumValue() == 0xf029 && this.getHeader().getInstance() == 1765);
    }
    
    /**
     * @hide
     */
    
    public BaseEscherRecord clone()
    {
        try
        {
            // The copy is shallow, so both UUID fields are shared; java.util.UUID is immutable. If
            // cloning fails, this returns null instead of throwing.
            return super.clone();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
