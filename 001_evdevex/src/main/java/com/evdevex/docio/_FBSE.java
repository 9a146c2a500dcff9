package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * A BLIP store entry with a fixed 36-byte layout: 1+1+16+2+4+4+4+1+1+1+1 bytes.
 */
class _FBSE extends BaseWordRecord implements Cloneable
{
    public static final int DEF_GUID_LENGTH = 16;

    /**
     * FBSE record total length
     */
    public static final int DEF_FBSE_LENGTH = 36;
    
    /**
     * Win32 format type
     */
	int m_btWin32;
    
    /**
     * MacOs format type
     */
	int m_btMacOS;
    
	/**
	 * GUID of the BLIP data item
	 */
	byte[] m_rgbUid;
    
	/**
	 * Tag of the BLIP
	 */
	int m_tag;
    
	/**
	 * Size in bytes of the BLIP
	 */
	int m_size;
    
	/**
	 * Reference count for the BLIP
	 */
	int m_cRef;
    
	/**
	 * File offset in the delay stream
	 */
	int m_foDelay;
    
	/**
	 * BLIP usage
	 */
	int m_usage;
    
	/**
	 * Number of bytes in the BLIP name
	 */
	int m_cbName;
    
	/**
	 * Unused
	 */
	int m_unused2;
    
	/**
	 * Unused
	 */
	int m_unused3;

	/**
	 * Initializes a new instance of the <see cref="_FBSE"/> class.
	 */
	public _FBSE() throws Exception
	{
	}
	
    /**
     * Reads object data stream
     * 
     * @param stream Stream
     */
	public void read(StreamSupport stream)throws Exception
    {
        // Field order and widths must match write exactly. Changing one without the other breaks
        // round-tripping.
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

        // Name bytes that would follow the record are not read, so a named BLIP is rejected rather
        // than leaving the stream misaligned.
        if (m_cbName > 0)
            throw new NotImplementedException("A BLIP with a name was found.");
    }
    
    /**
     * Write object data to stream
     * 
     * @param stream Stream
     */
    public void write(StreamSupport stream)throws Exception
    {
    	// Values are cast down to byte or short, so only their low 8 or 16 bits are written.
    	stream.writeByte((byte) m_btWin32);
    	stream.writeByte((byte) m_btMacOS);
        	
    	// Writes exactly 16 bytes, so m_rgbUid must be set by read or clone beforehand.
    	stream.write(m_rgbUid, 0, DEF_GUID_LENGTH);
    	writeInt16(stream, (short) m_tag);
    	writeInt32(stream, m_size);
    	writeInt32(stream, m_cRef);
    	writeInt32(stream, m_foDelay);
    	stream.writeByte((byte) m_usage);
    	stream.writeByte((byte) m_cbName);
    	stream.writeByte((byte) m_unused2);
    	stream.writeByte((byte) m_unused3);
    }
    
    /**
     * Creates a new object that is a copy of the current instance.
     */
    public _FBSE clone()
    {
        try
        {
        	// The field copy from super.clone is shallow. The GUID array is copied so that the
        	// clone does not share it. A null GUID makes Array.getLength throw, and this returns
        	// null.
        	_FBSE fbse = (_FBSE)super.clone();
        	fbse.m_rgbUid = new byte[Array.getLength(m_rgbUid)];
        	ArraySupport.copyTo(m_rgbUid, fbse.m_rgbUid, 0);
	        return fbse;
		   }
		catch(Exception e){}
		return null;
    }
    
    boolean compare(_FBSE fbse)throws Exception{
    	// Every field is compared, including the unused bytes. The boxed equals compares int
    	// values.
    	if(!new Integer(m_btMacOS).equals(fbse.m_btMacOS))
    		return false;
    	if(!new Integer(m_btWin32).equals(fbse.m_btWin32))
    		return false;
    	if(!WordDocument.compareArray(m_rgbUid,fbse.m_rgbUid))
    		return false;
    	if(!new Integer(m_tag).equals(fbse.m_tag))
    		return false;
    	if(!new Integer(m_size).equals(fbse.m_size))
    		return false;
    	if(!new Integer(m_cRef).equals(fbse.m_cRef))
    		return false;
    	if(!new Integer(m_foDelay).equals(fbse.m_foDelay))
    		return false;
    	if(!new Integer(m_usage).equals(fbse.m_usage))
    		return false;
    	if(!new Integer(m_cbName).equals(fbse.m_cbName))
    		return false;
    	if(!new Integer(m_unused2).equals(fbse.m_unused2))
    		return false;
    	if(!new Integer(m_unused3).equals(fbse.m_unused3))
    		return false;
		return true;
    }
}
