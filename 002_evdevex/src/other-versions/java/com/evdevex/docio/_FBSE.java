package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 * <p> BLIP store entry record data. </p>
 */
class _FBSE extends BaseWordRecord implements Cloneable
{
    
    /** 
     * @hide
     */
    
    public static final int DEF_GUID_LENGTH = 16;
    /** 
     * @hide
     */
    
    public static final int DEF_FBSE_LENGTH = 36;
    
    int m_btWin32;
    
    int m_btMacOS;
    /** 
     * Unique image id
     */
    
    byte[] m_rgbUid;
    
    int m_tag;
    
    int m_size;
    
    int m_cRef;
    
    int m_foDelay;
    
	int m_usage;
    
	int m_cbName;
    
	int m_unused2;
    
	int m_unused3;
    
    /**
    ** Initializes a new instance of the _FBSE class.
    */
    public _FBSE() throws Exception
    {
    }
    
    /** 
    ** Reads the content of the record from stream.
    ** @param stream The stream to read record from.
    */
    public void read(StreamSupport stream) throws Exception
    {
        // The field widths 1+1+16+2+4+4+4+1+1+1+1 add up to the 36 bytes of DEF_FBSE_LENGTH. read
        // and write must keep this order.
        m_btWin32 = stream.readByte();
        m_btMacOS = stream.readByte();
        m_rgbUid = readBytes(stream, DEF_GUID_LENGTH);
        m_tag = readInt16(stream);
        m_size = readInt32(stream);
        m_cRef = readInt32(stream);
        m_foDelay = readInt32(stream);
        m_usage = stream.readByte();
        m_cbName = stream.readByte();
        m_unused2 = stream.readByte();
        m_unused3 = stream.readByte();
        // Name bytes would follow the fixed part. They are never consumed, so any entry with a
        // nonzero m_cbName stops parsing.
        if (m_cbName > 0)
        {
            throw new NotImplementedException("A BLIP with a name was found.");
        }
    }
    
    /**
    ** Writes the contents of the record into a stream.
    ** @param stream The stream to write record to.
    */
    
    public void write(StreamSupport stream) throws Exception
    {
        stream.writeByte((byte)m_btWin32);
        stream.writeByte((byte)m_btMacOS);
        // Always writes exactly 16 bytes, so m_rgbUid must hold at least 16.
        stream.write(m_rgbUid, 0, DEF_GUID_LENGTH);
        // m_tag keeps only its low 16 bits, and the single-byte fields keep only their low 8 bits.
        writeInt16(stream, (short)(m_tag));
        writeInt32(stream, m_size);
        writeInt32(stream, m_cRef);
        writeInt32(stream, m_foDelay);
        stream.writeByte((byte)m_usage);
        stream.writeByte((byte)m_cbName);
        stream.writeByte((byte)m_unused2);
        stream.writeByte((byte)m_unused3);
    }
    
    /** 
     * @hide
     */
    
    public _FBSE clone()
    {
        try
        {
            _FBSE fbse = (_FBSE)super.clone();
            // The UID array is copied so the clone does not share it. All other fields are ints
            // and are copied by super.clone.
            fbse.m_rgbUid = new byte[Array.getLength(m_rgbUid)];
            ArraySupport.copyTo(m_rgbUid, fbse.m_rgbUid, 0);
            return fbse;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
