/*
 * Parses one inline picture from a data stream at a given offset: first a PICF header, then a
 * shape container stored in the lcb - cbHeader bytes that follow it. From the container it takes
 * the alternative text and the name, which are UTF-16LE property values with NUL characters
 * removed, and also the image record of the container's blip. When no container is obtained, the
 * raw bytes after the header are kept as unparsed data instead. The width, height and scale
 * accessors read and write the parsed PICF directly.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class WordImageReader implements IWordImageReader
{
    private String m_strImageName;
        
    /**
     * Offset of the PICF header in the data stream; stays 0 if the offset lay past the stream end.
     */
    private int m_iStartImage;
        
    private PICF m_picData;

    private Image m_bitmap;
   
    /**
     * Stream passed to the constructor; reading moves its position.
     */
    private MemoryStreamSupport m_dataStream;
    
    private MsofbtSpContainer m_spContainer;

    private String m_altText;
    
    private String m_name;
    
    /**
     * Copy of the bytes following the header, filled only when no shape container was obtained.
     */
    private byte[] m_unparsedData;
    
    /**
     * Stream position just after the PICF header, where the container or the raw data begins.
     */
    private int m_dataStreamPosiotion;
    
    private ImageRecord m_imageRecord;

    String getImageName() throws Exception
    {
	return m_strImageName;
    }
        
    /// <summary>
    /// Width of image.
    /// </summary>
    public short getWidth() throws Exception
    {
	// Held as a short; WordImageWriter caps it at Short.MAX_VALUE.
	return m_picData.dxaGoal;
    }
    
    public short setWidth( short value) throws Exception
    {
	m_picData.dxaGoal = value;
	return value;
    }
        
    /// <summary>
    /// Height of image.
    /// </summary>
    public short getHeight() throws Exception
    {
	return m_picData.dyaGoal;
    }
    
    public short setHeight( short value) throws Exception
    {
	m_picData.dyaGoal = value;
	return value;
    }
        
    /// <summary>
    /// Get the inline image instance.
    /// </summary>

    public Image getImage() throws Exception
    {
	return m_bitmap;
    }
    
    /// <summary>
    /// Width Scaling value in per cent.
    /// </summary>
    public int getWidthScale() throws Exception
    {
	// WordImageWriter stores the scale multiplied by 10, writing 1000 for an unscaled picture.
	return m_picData.mx;
    }
        
    /// <summary>
    /// Height Scaling value in per cent.
    /// </summary>
    public int getHeightScale() throws Exception
    {
	return m_picData.my;
    }
    
    MsofbtSpContainer getInlineShapeContainer() throws Exception
    {
	return m_spContainer;
    }
    
    PICF getPictureDescriptor() throws Exception
    {
	return m_picData;
    }

    ImageRecord getImageRecord() throws Exception
    {
	return m_imageRecord;
    }
    
    String getAlternativeText() throws Exception
    {
	return m_altText;
    }
    
    String setAlternativeText( String value) throws Exception
    {
	m_altText = value;
	return value;
    }
    
    String getName() throws Exception
    {
	return m_name;
    }
    
    String setName( String value) throws Exception
    {
	m_name = value;
	return value;
    }
    
    byte[] getUnparsedData() throws Exception
    {
	return m_unparsedData;
    }

    WordImageReader( MemoryStreamSupport dataStream, int offset, WordDocument doc) throws Exception
    {
	m_strImageName = "";
	m_iStartImage = 0;
	
	// Exceptions from the PICF constructor are swallowed here.
	try 
	{
	    m_picData = new PICF();
	} 
	catch(Exception ex) 
	{
	}
	
	m_bitmap = null;	

        try
        {
            // An offset past the end leaves the reader with an empty name, no bitmap and no
            // container.
            if ( offset > dataStream.getLength())
                return;

            m_dataStream = dataStream;
            m_iStartImage = offset;
            m_dataStream.setPosition(offset);
            
            BinaryReaderSupport reader = new BinaryReaderSupport(dataStream);
            m_picData.read( reader);
            m_dataStreamPosiotion = (int)m_dataStream.getPosition();

            // The container is read from the bytes the PICF says follow its header, e.g. lcb 500
            // and cbHeader 68 give 432 bytes.
            m_spContainer = MsofbtSpContainer.readInlineImageContainers(m_picData.lcb - m_picData.cbHeader, m_dataStream, doc);

            updateProps();
            
            if (m_spContainer == null)
                updateUnParsedData();
            else
            {
                // Takes the image record from the container's blip, if it has one.
                _Blip blip = MsofbtSpContainer.getBlipFromShapeContainer(m_spContainer);
                if (blip != null)
                    m_imageRecord = blip.getImageRecord();
            }
        }
        catch (Exception ex)
        {
            // Any parsing failure lands here; raw bytes are kept only if no container was read, so
            // a container read before a later failure stays in place.
            if ( m_spContainer == null)             
                updateUnParsedData();                        
        }
    }

    private void updateUnParsedData() throws Exception
    {        
        // Length of the payload that follows the header.
        int dataLength = m_picData.lcb - m_picData.cbHeader;

        // Copies only when the payload is non-empty and strictly shorter than what remains after
        // the header; otherwise m_unparsedData stays null.
        if ((dataLength > 0) && (dataLength < (m_dataStream.getLength() - m_dataStreamPosiotion)))
        {
            // Reads the whole stream from position 0, so buffer indexes equal stream positions;
            // afterwards the stream sits at its end.
            m_dataStream.setPosition(0L);
            byte[] buffer = new byte[(int)m_dataStream.getLength()];            
            m_dataStream.read( buffer, 0, Array.getLength(buffer));
            m_unparsedData = new byte[dataLength];
            int i = 0;
            while (i < dataLength)
            {
                // For example, a header ending at 1068 with 432 payload bytes copies buffer[1068]
                // through buffer[1499].
                m_unparsedData[i] = buffer[m_dataStreamPosiotion + i];
                i++;                
            }
        }
    }

    private void updateProps() throws UnsupportedEncodingException, Exception
    {
        // The description property becomes the alternative text.
        byte[] complexProp = m_spContainer.getComplexPropValue(FOPTEGroupShape.wzDescription.getEnumValue());

        if (complexProp != null)
        {
            // Decoded as UTF-16LE, and any NUL characters, such as a terminator, are removed.
            String complexString = new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE"));
            m_altText = StringSupport.replace(complexString, "\0", "");
        }

        // The name property is handled the same way; if the property is missing, the field is left
        // unchanged.
        complexProp = m_spContainer.getComplexPropValue(FOPTEGroupShape.wzName.getEnumValue());

        if (complexProp != null)
        {
            String complexString = new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE"));
            m_name = StringSupport.replace(complexString, "\0", "");
        }
    }
    
}
