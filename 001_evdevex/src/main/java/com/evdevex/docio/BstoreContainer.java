/*
 * Reads one blip store entry: an FBSE header, then a blip header whose type picks a metafile or
 * bitmap reader, which decodes the image kept for getBitmap. The constructor must run first,
 * because read uses the FBSE it creates. write takes an Image and writes it as either an EMF
 * metafile blip or a PNG bitmap blip; write does not write the FBSE. close releases the decoded
 * image and the last blip used.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class  BstoreContainer extends  BaseWordRecord
{
    private FBSE m_fbse;
    
    private Image m_bitmap;
    
    private BitmapBLIP m_bitmapBlip;
    private Blip m_blip;
    
    FBSE getFbse() throws Exception
    {
    	return m_fbse;
    }
    
    FBSE setFbse( FBSE value) throws Exception
    {
    	m_fbse = value;
    	return value;
    }
    
    public Image getBitmap() throws Exception
    {
        return m_bitmap;
    }
    
    public BstoreContainer() throws Exception
    {
    	m_fbse = null;
    	m_bitmapBlip = null;
    	
    	m_fbse = new FBSE();
        m_bitmapBlip = new BitmapBLIP();
    }
    
    public void read(StreamSupport stream) throws Exception
    {
        m_fbse.read(stream);

        MSOFBH msofbh = new MSOFBH();
        msofbh.read(stream);
        boolean hasPrimaryUID = false;

        // An instance one above the base blip instance marks a record with a primary UID.
        switch (MSOBlipType.valueOf(msofbh.getMsofbt().getEnumValue() - MSOFBT.msofbtBlipFirst.getEnumValue()).toString())
        {

			// The switch matches the name of the blip type, taken as the header's record type
			// minus msofbtBlipFirst.
			case "msoblipPNG":
                // The XOR equals 1 only when the instance differs from the type's base instance in
                // bit 0 alone.
                if ((msofbh.getInst() ^ (MSOBI.msobiPNG.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                m_blip = new BitmapBLIP();
                break;

			case "msoblipJPEG":
                if ((msofbh.getInst() ^ (MSOBI.msobiJFIF.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                m_blip = new BitmapBLIP();
                break;

			case "msoblipDIB":
                if ((msofbh.getInst() ^ (MSOBI.msobiDIB.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                m_blip = new BitmapBLIP();
                break;

			case "msoblipWMF":
                if ((msofbh.getInst() ^ (MSOBI.msobiWMF.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                // WMF, EMF and PICT go to the metafile reader; PNG, JPEG, DIB and unknown types
                // use the bitmap reader.
                m_blip = new MetafileBlip();
                break;

			case "msoblipEMF":
                if ((msofbh.getInst() ^ (MSOBI.msobiEMF.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                m_blip = new MetafileBlip();
                break;

			case "msoblipPICT":
                if ((msofbh.getInst() ^ (MSOBI.msobiPICT.getEnumValue() & 0xffffffffL)) == 1)
                {
                    hasPrimaryUID = true;
                }
                m_blip = new MetafileBlip();
                break;

			default:
                // For unknown types, the low bit of the instance alone decides the primary UID.
                hasPrimaryUID = (msofbh.getInst() & 1) == 1;
                m_blip = new BitmapBLIP();
                break;

        }

        // The reader gets the blip header's length and the UID flag, and its result replaces
        // m_bitmap.
        m_bitmap = m_blip.read(stream, (int)msofbh.getLengthValue(), hasPrimaryUID);
    }
    
    void write(StreamSupport stream, MemoryStreamSupport imageStream, byte[] tagName, Image image) throws Exception
    {
    	// Metafiles are always written as EMF and everything else as PNG, whatever format the
    	// image came from.
    	if (image.getIsMetafile())
    		{
    		m_blip = new MetafileBlip();
    		// The image is handed to the metafile blip as a Metafile before it is written.
    		ObjectSupport.<MetafileBlip>instanceOf(m_blip, MetafileBlip.class).setMetafile(ObjectSupport.<Metafile>instanceOf(image, Metafile.class));
    		m_blip.write(stream, imageStream, MSOBlipType.msoblipEMF, tagName);
    		
    		}
    	else
    	{
    		m_blip = new BitmapBLIP();
    		m_blip.write(stream, imageStream, MSOBlipType.msoblipPNG, tagName);	
    	}
    }

    
    @Override
    void close() throws Exception
    {
        if (m_bitmap != null)
        {
            m_bitmap.close();
            // Nulled so a second close does not close the image again; m_blip is closed but kept.
            m_bitmap = null;
        }

        if (m_blip != null)
            m_blip.close();
    }
}
