/*
 * Writes picture records into a shared data stream, where each record is a PICF header followed by
 * a shape container or by raw bytes. In most paths the 68-byte header is written last: the writer
 * skips 68 bytes, writes the payload and sets lcb to the full record length. It then seeks back to
 * write the PICF and returns to the end. writeImage builds a container for a WPicture,
 * writeInlineShapeObject writes back an inline shape that was read earlier, and
 * writeInlineTxBxPicture builds a container for a text box. Each of these methods returns the
 * stream position after what it wrote.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

class WordImageWriter
{
    /// <summary>
    /// Picture Descriptor data block.
    /// </summary>
    private PICF m_picData;

    /**
     * Released only in close.
     */
    private Metafile m_srcMetafile;

    private MemoryStreamSupport m_dataStream;
   
    /// <summary>
    /// Provides access to the inner data stream.
    /// </summary>
    MemoryStreamSupport getDataStream() throws Exception
    {
	return m_dataStream;
    }

    /// <summary>
    /// Provides access to PICF data block.
    /// </summary>
    PICF getPictureData() throws Exception
    {
	return m_picData;
    }

    WordImageWriter(MemoryStreamSupport dataStream) throws Exception
    {
	try
	{
	    m_picData = new PICF();
	}
	catch(Exception ex)
	{
	}
	m_srcMetafile = null;
	m_dataStream = dataStream;
    }

    /// <summary>
    /// Converts and writes inline images.
    /// </summary>
    /// <param name="pict">Picture to write.</param>
    /// <param name="height">Picture height.</param>
    /// <param name="width">Picture width.</param>
    /// <returns>Position in output stream after image was written.</returns>
    int writeImage(WPicture pict, int height, int width) throws Exception
    {	
	    // A picture whose descriptor has a non-default left border supplies a clone of its own
	    // PICF; otherwise the PICF from the constructor or from the previous call is reused, and
	    // only the fields set below change.
	    if( !pict.getPictureShape().getPictureDescriptor().getBorderLeft().getIsDefault())
	    {
		m_picData = pict.getPictureShape().getPictureDescriptor().clone();
	    }
	
	setPictureSize(height, width, pict);
	m_picData.cProps = 0;
	m_picData.mm = 100;
	m_picData.bm_rcWinMF = (byte)0x08;

	MsofbtSpContainer container = new MsofbtSpContainer(pict.getDocument());
	container.createInlineImageContainer(pict);


	// Reserves the header area. lcb then counts the header plus the container, e.g. a start of
	// 1000 and a 400-byte container give an end of 1468 and lcb 468.
	long startPos = m_dataStream.getPosition();
	
	//Leaves space for PCF.
	m_dataStream.setPosition(m_dataStream.getPosition() + 68L);

	//Writes the container.
	container.writeContainer(m_dataStream);

	int endPos = (int)m_dataStream.getPosition();
	m_picData.lcb = (int)(endPos - startPos);
	m_picData.cbHeader = 68;

	// Writes PCF item.
	m_dataStream.setPosition(startPos);
	// Fills the reserved 68 bytes, matching cbHeader.
	m_picData.write(m_dataStream);
	// Returns to the end so the next record follows this one.
	m_dataStream.setPosition(endPos);
	return endPos;
    }

    /// <summary>
    /// Sets picture size and picture descriptor data.
    /// </summary>
    /// <param name="height">Picture height.</param>
    /// <param name="width">Picture width.</param>    
    private void setPictureSize(float height, float width, WPicture pict) throws Exception
    {	
	// Fallback sizes: the picture's own height and width times 20, rounded.
	int absoluteHeight = (int)(MathSupport.round(pict.getHeight() * 20));
	int absoluteWidth = (int)(MathSupport.round(pict.getWidth() * 20));
	// A requested width that fits in a short is used with the picture's scale. For example, width
	// 40000 with a picture width of 300 takes the next branch instead, giving dxaGoal 6000 and mx
	// 1000.
	if (width < Short.MAX_VALUE)
	{
	    m_picData.dxaGoal = (short) width;
	    // Scale times 10, rounded; & 0xFFFF keeps the low 16 bits.
	    m_picData.mx = (int)(MathSupport.round(pict.getWidthScale() * 10)) & 0xFFFF;
	}
	else if (absoluteWidth < Short.MAX_VALUE)
	{
	    m_picData.dxaGoal = (short)absoluteWidth;
	    m_picData.mx = 1000; // 100%.
	}
	else
	{
	    // When neither value fits, dxaGoal is clamped to Short.MAX_VALUE and the picture's scale
	    // is kept.
	    m_picData.dxaGoal = Short.MAX_VALUE;
	    m_picData.mx = (int)(MathSupport.round(pict.getWidthScale() * 10)) & 0xFFFF;
	}

	// Height follows the same three cases as width.
	if (height < Short.MAX_VALUE)
	{
	    m_picData.dyaGoal = (short)height;
	    m_picData.my = (int)(MathSupport.round(pict.getHeightScale() * 10)) & 0xFFFF;
	}
	else if (absoluteHeight < Short.MAX_VALUE)
	{
	    m_picData.dyaGoal = (short)absoluteHeight;
	    m_picData.my = 1000; // 100%.
	}
	else
	{
	    m_picData.dyaGoal = Short.MAX_VALUE;
	    m_picData.my = (int)(MathSupport.round(pict.getHeightScale() * 10)) & 0xFFFF;
	}
    }

    /// <summary>
    /// Writes inline shape objects.
    /// </summary>
    /// <param name="shapeObj">Inline shape object to write.</param>    
    int writeInlineShapeObject(InlineShapeObject shapeObj) throws Exception
    {
	MsofbtSpContainer spContainer = ObjectSupport.instanceOf(shapeObj.getShapeContainer(), MsofbtSpContainer.class);
	
	if (spContainer != null)
	{	    
	    // Around a 68-byte header the record is rebuilt, so lcb is recomputed from what is
	    // written.
	    if (shapeObj.getPictureDescriptor().cbHeader == 68)
	    {		
		long startPos = m_dataStream.getPosition();
		//Leaves space for PCF.
		m_dataStream.setPosition(m_dataStream.getPosition() + 68L);

		//Writes the container.
		spContainer.writeContainer(m_dataStream);

		int endPos = (int)m_dataStream.getPosition();
		shapeObj.getPictureDescriptor().lcb = (int)(endPos - startPos);
		shapeObj.getPictureDescriptor().cbHeader = 68;

		// Writes PCF item.
		m_dataStream.setPosition(startPos);
		shapeObj.getPictureDescriptor().write(m_dataStream);
		m_dataStream.setPosition(endPos);
	    }
	    else
	    {			
		// Any other header size is written unchanged, followed by the container, with lcb and
		// cbHeader left as they were read.
		shapeObj.getPictureDescriptor().write(m_dataStream);		
		spContainer.writeContainer(m_dataStream);		
	    }	    
	}
	else if (shapeObj.getPictureDescriptor() != null && shapeObj.getUnparsedData() != null)
	{
	    long startPos = m_dataStream.getPosition();
	   
	    //Leaves space for PCF.
	    m_dataStream.setPosition(m_dataStream.getPosition() + 68L);

	    BinaryWriterSupport writer = new BinaryWriterSupport(m_dataStream);
	    writer.write(shapeObj.getUnparsedData());

	    int endPos = (int)m_dataStream.getPosition();
	    shapeObj.getPictureDescriptor().lcb = (int)(endPos - startPos);
	    shapeObj.getPictureDescriptor().cbHeader = 68;

	    // Writes PCF item.
	    m_dataStream.setPosition(startPos);
	    shapeObj.getPictureDescriptor().write(m_dataStream);
	    m_dataStream.setPosition(endPos);
	}
	// Position after the record, or the unchanged position when nothing was written.
	return ((int)m_dataStream.getPosition());
    }

    /// <summary>
    /// Writes inline TextBox picture.
    /// </summary>
    /// <param name="txbxFormat">TextBox Format.</param>    

    int writeInlineTxBxPicture(WTextBoxFormat txbxFormat) throws Exception
    {	
	MsofbtSpContainer spContainer = new MsofbtSpContainer(txbxFormat.getDocument());	
	spContainer.createInlineTxbxImageCont();

	// A fresh descriptor is made on each call, sized from the text box dimensions times 20 at 100
	// percent scale in both directions.
	m_picData = new PICF();
	int height = (int)(MathSupport.round(txbxFormat.getHeight() * 20));
	int width = (int)(MathSupport.round(txbxFormat.getWidth() * 20));	
	m_picData.setBasePictureOptions(height, width, 100f, 100f);

	//Remembers the start position.
	long startPos = (int)m_dataStream.getPosition();
	
	//Leaves space for PCF.
	m_dataStream.setPosition(m_dataStream.getPosition() + 68L);

	//Writes the container.
	spContainer.writeContainer(m_dataStream);

	long endPos = (int)m_dataStream.getPosition();
	m_picData.lcb = (int)(endPos - startPos);
	m_picData.cbHeader = 68;
	m_picData.mm = 100;
	// bm_rcWinMF is 2 here, unlike 0x08 in writeImage.
	m_picData.bm_rcWinMF = 2;
	
	// Writes PCF item.
	m_dataStream.setPosition(startPos);
	m_picData.write(m_dataStream);
	m_dataStream.setPosition(endPos);
	
	return ((int)m_dataStream.getPosition());
    }

    void close() throws Exception
    {
	if (m_dataStream != null)
	{
	    // The stream received in the constructor is dropped but not closed here.
	    m_dataStream = null;	  
	}
	m_picData = null;
	if (m_srcMetafile != null)
	{
	    m_srcMetafile.close();
	    m_srcMetafile = null;
	}
    }

    private void savePicf() throws Exception
    {
	// Grows lcb by 205 and writes the PICF at the current position, without the skip-and-return
	// used elsewhere.
	m_picData.lcb += 205;
	m_picData.cbHeader = 68;
	m_picData.write(m_dataStream);
    }

}
