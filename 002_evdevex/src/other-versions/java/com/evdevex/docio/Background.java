/*
 * Holds a document's background: which effect is active, plus the colour, picture, gradient and
 * pattern data each effect needs. The public setters also switch the effect type to match what
 * they store and, unless the owning document is still being opened, turn on background display in
 * its settings; the package-level setters only change data. Pictures live in image records taken
 * from the document's image collection, and their occurrence counts go down when this class drops
 * a record and up when setImageRecord assigns one. Attributes and picture bytes go through the
 * XDLS reader and writer, and the gradient is registered as a child element.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

/**
 * Document background.
 */
public class Background extends XDLSSerializableBase
{
	//Fields
	private BackgroundType m_effectType = BackgroundType.valueOf(0);
	/**
	 * White is the default here, and writeXmlAttributes leaves out colours that are still white,
	 * so an untouched background writes no colour attributes.
	 */
	private ColorSupport m_color = ColorSupport.getWhite().clone();
	private ColorSupport m_backColor = ColorSupport.getWhite().clone();
	private ImageRecord m_imageRecord;
	private BackgroundGradient m_gradient;
	
	private BackgroundFillType m_fillType;
	private EscherClass m_escher;
	private com.evdevex.javahelper.system.io.StreamSupport m_patternFill;
	/** 
	 Pattern Image value.
	*/
	private byte[] m_patternImage;

	//Properties
	/**
	 * Gets or sets the type of the fill effect the background contains.
	 */
	public BackgroundType getType() throws Exception
	{
		return m_effectType;
	}
	public BackgroundType setType(BackgroundType value) throws Exception
	{
		m_effectType = value;
		// The settings flag is left alone while the document is being opened, so loading a file
		// keeps its stored display setting and only later edits turn backgrounds on.
		if (!getDocument().getIsOpening())
		{
			//Enable background in settings
			getDocument().getSettings().setDisplayBackgrounds(true);
		}
        return value;
	}
	/**
	 * Gets or sets the value of a picture used by the background when its type is texture or image
	 */
	public byte[] getPicture() throws Exception
	{
		// Returns null when no picture has been loaded; otherwise the bytes come from the shared
		// image record.
		if (m_imageRecord == null)
			return null;
		return m_imageRecord.getImageBytes();
	}
	public byte[] setPicture(byte[] value) throws Exception
	{
		//Update image record
		if (m_imageRecord != null)
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
		// Fill type and effect type both switch to picture before loading, so they stay set even
		// if loadImage then rejects the bytes.
		m_fillType = BackgroundFillType.msofillPicture;
		m_effectType = BackgroundType.Picture;
		loadImage(value);
		if (!getDocument().getIsOpening())
		{
			//Enable background in settings
			getDocument().getSettings().setDisplayBackgrounds(true);
		}
        return value;
	}
	Image getImage() throws Exception
	{
		return getImageValue();
	}
	/**
	 * Gets or sets simple color value used as background
	 */
	public ColorSupport getColor() throws Exception
	{
		return m_color;
	}
	public ColorSupport setColor(ColorSupport value) throws Exception
	{
		// Unlike setBackgroundColor, this keeps the caller's colour object itself rather than a
		// clone, and it also makes colour the active effect.
		m_effectType = BackgroundType.Color;
		m_color = value;
		if (!getDocument().getIsOpening())
		{
			//Enable background in settings
			getDocument().getSettings().setDisplayBackgrounds(true);
		}
        return value;
	}
	/**
	 * Gets the object that stores gradient effect of the background
	 */
	public BackgroundGradient getGradient() throws Exception
	{
        return m_gradient;
	}
	public BackgroundGradient setGradient(BackgroundGradient value) throws Exception
	{
		m_gradient = value;
		m_effectType = BackgroundType.Gradient;

		// The gradient is built without an owner, so it gets this document as owner only when it
		// is attached here.
		m_gradient.setOwner(getDocument());

		if (!getDocument().getIsOpening())
		{
			//Enable background in settings
			getDocument().getSettings().setDisplayBackgrounds(true);
		}
        return value;
	}
	ImageRecord getImageRecord() throws Exception
	{
		return m_imageRecord;
	}
	/**
	 * The old record is released before the new one is counted, so assigning the record already
	 * held leaves its count unchanged: 2 drops to 1, then rises back to 2. The value must not be
	 * null, because its count is raised.
	 */
	ImageRecord setImageRecord(ImageRecord value) throws Exception
	{
		//Change refer count
		if (m_imageRecord != null)
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);

		m_imageRecord = value;
		//Change refer count
		m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() + 1);
        return value;
	}
	byte[] getImageBytes() throws Exception
	{
		if(m_imageRecord == null)
			return null;
		return m_imageRecord.getImageBytes();
	}
	/**
	 * Same load path as setPicture, but the fill type, effect type and display settings stay as
	 * they are.
	 */
	byte[] setImageBytes(byte[] value) throws Exception
	{
		//Update image record
		if (m_imageRecord != null)
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);

		loadImage(value);
        return value;
	}
	BackgroundFillType getFillType() throws Exception
	{
		return m_fillType;
	}
	BackgroundFillType setFillType(BackgroundFillType value) throws Exception
	{
		m_fillType = value;
        return value;
	}
	ColorSupport getPictureBackColor() throws Exception
	{
		return m_backColor;
	}
	com.evdevex.javahelper.system.io.StreamSupport getPatternFill() throws Exception
	{
		return m_patternFill;
	}
	com.evdevex.javahelper.system.io.StreamSupport setPatternFill(com.evdevex.javahelper.system.io.StreamSupport value) throws Exception
	{
		// Assigning a pattern stream makes texture the active effect; setPatternFillValue stores
		// the stream without changing the type.
		this.m_effectType = BackgroundType.Texture;
		m_patternFill = value;
        return value;
	}
	/** 
	 Gets or sets Pattern Image. 
	 
	*/
	byte[] getPatternImageBytes() throws Exception
	{
		return m_patternImage;
	}
	byte[] setPatternImageBytes(byte[] value) throws Exception
	{
		m_patternImage = value;
        return value;
	}
	Background(WordDocument doc, BackgroundType type) throws Exception
	{
		// No owner is passed to the base class. A gradient that fails to build is ignored, so
		// m_gradient stays null and the other members still work.
		super(doc, null);
		try
		{
			m_gradient = new BackgroundGradient();
		}
		catch(Exception e)
		{
		}
		m_fillType = BackgroundFillType.valueOf(0);
		m_effectType = type;
	}

	@Override
	protected Background clone()
	{
		try 
		{
				// The copy stays in the same document and starts with the same type; the copy
				// constructor duplicates the image record directly instead of going through
				// setImageRecord.
				Background background = new Background(getDocument(), this.getType());
		    if (m_imageRecord != null)
		    {	
		        background.m_imageRecord = new ImageRecord(getDocument(), m_imageRecord);
		    }
		    if (this.m_gradient != null)
		    {
		        background.setGradient(this.getGradient().clone());
		    }
		    // Both setGradient and setColor overwrite the copy's effect type, so the next line
		    // restores the original type. Both may also turn on background display when the
		    // document is not opening.
		    background.setColor(getColor().clone());
		    background.m_effectType = this.m_effectType;
		    return background;
		}
		catch(Exception ex)
		{
			// Any failure while copying makes clone return null rather than throw.
			return null ;
		}
	}
	/**
	 * Re-registers the picture in the given document's image collection, using the metafile path
	 * when the old record is a metafile, then carries over its size, format and length.
	 */
	void updateImageRecord(WordDocument doc) throws Exception
	{
		if (m_imageRecord != null)
		{
			ImageRecord image = m_imageRecord;
			if (image.getIsMetafile())
				m_imageRecord = doc.getImages().loadMetaFileImage(image.m_imageBytes, true);
			else
				m_imageRecord = doc.getImages().loadImage(image.getImageBytes());

			m_imageRecord.setSize(image.getSize().clone());
			m_imageRecord.setImageFormat(image.getImageFormat());
			m_imageRecord.setLength(image.getLength());

			// The old record is closed only after its bytes and metadata have been copied into the
			// new one.
			image.close();
			image = null;
		}
	}
	/** 
	 Reads object's attributes from the specified reader.
	 
	  @param reader        The reader which allows to read object's attributes.
	*/
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// An attribute that is missing keeps the current value, so a file with no colour
		// attributes leaves both colours white.
		super.readXmlAttributes(reader);
			
		// Type
		if (reader.hasAttribute("Type"))
			m_effectType = BackgroundType.valueOf(reader.readEnum("Type", BackgroundType.class));
		// Simple Color
		if (reader.hasAttribute("FillColor"))
			m_color = reader.readColor("FillColor").clone();

		if (reader.hasAttribute("FillBackgroundColor"))
			m_backColor = reader.readColor("FillBackgroundColor").clone();

	}
	/** 
	 Write object's attributes.
	 
	  @param writer        The writer which allows to write object's attributes.
	*/
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		// Type is always written. IsMetafile is written only when true, and each colour only when
		// it differs from white.
		super.writeXmlAttributes(writer);
		//Type
		writer.writeValue("Type", m_effectType);
		// IsMetafile
		if(m_imageRecord != null && m_imageRecord.getIsMetafile())
			writer.writeValue("IsMetafile", m_imageRecord.getIsMetafile());

		// Simple Color
		if (ColorSupport.opInequality(m_color,ColorSupport.getWhite()))
			writer.writeValue("FillColor", m_color.clone());

		if (ColorSupport.opInequality(this.m_backColor,ColorSupport.getWhite()))
			writer.writeValue("FillBackgroundColor", m_backColor.clone());

	}
	/** 
	 Writes the content of the object as XML.
	 
	  @param writer        The writer.
	*/
	@Override
	public void writeXmlContent(IXDLSContentWriter writer) throws Exception
	{
		super.writeXmlContent(writer);
		// Stored bytes are written as an "image" child element; with no bytes, the writer gets the
		// result of getImage, which is null in that case.
		if (getImageBytes() != null)
		{
			// Save image if it is not null
			writer.writeChildBinaryElement("image", getImageBytes());
		}
		else
		{
			XDLSWriter xdlsWriter = (XDLSWriter)ObjectSupport.instanceOf(writer, XDLSWriter.class);
			xdlsWriter.writeImage(getImage());
		}
	}
	/** 
	 Reads content of the element from specified reader.
	 
	  @param reader        xml reader
	  @return True if content successfully read.
	*/
	@Override
	public boolean readXmlContent(IXDLSContentReader reader) throws Exception
	{
		boolean retVal = super.readXmlContent(reader);

		// Only an "image" tag loads a picture here; this path does not change the effect type or
		// the display settings.
		if (ObjectSupport.equals(reader.getTagName(), "image"))
			loadImage(reader.readChildBinaryElement());
		return retVal;
	}
	@Override
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// Registering the gradient under "gradient" lets the base class write and read it as a
		// child element.
		getXDLSHolder().addElement("gradient", m_gradient);
	}
	@Override
	void close() throws Exception
	{
		super.close();

		// Each owned object is closed and its field set to null, so later calls find nothing to
		// release.
		if (m_imageRecord != null)
		{
			m_imageRecord.close();
			m_imageRecord = null;
		}
		if (m_gradient != null)
		{
			m_gradient.close();
			m_gradient = null;
		}
		if (m_escher != null)
		{
			m_escher.close();
			m_escher = null;
		}
		if (m_patternFill != null)
		{
			m_patternFill.close();
			m_patternFill = null;
		}
		if (m_patternImage != null)
		{
			m_patternImage = null;
		}
	}
	/**
	 * Stores a clone, so later changes to the caller's colour do not reach the background.
	 */
	void setBackgroundColor(ColorSupport color) throws Exception
	{
		m_color = color.clone();
	}
	void setPatternFillValue(com.evdevex.javahelper.system.io.StreamSupport stream) throws Exception
	{
		m_patternFill = stream;
	}
	private Image getImageValue() throws Exception
	{
		Image image = null;
		// A decode failure becomes an ArgumentException; with no bytes the result is null.
		if(getImageBytes() != null)
		{
			try
			{
				image = Image.fromStream(new MemoryStreamSupport(getImageBytes()));
			}
			catch(Exception ex)
			{
				throw new com.evdevex.javahelper.system.ArgumentException("Argument is not image byte array");
			}
		}
		return image;
	}
	private Image getImage(byte[] imageBytes) throws Exception
	{
		Image image = null;
		if(imageBytes != null)
		{
			try
			{
				image = Image.fromStream(new MemoryStreamSupport(imageBytes));
				imageBytes = null;
			}
			catch(Exception ex)
			{
				throw new com.evdevex.javahelper.system.ArgumentException("Argument is not image byte array");
			}
		}
		return image;
	}
	private void loadImage(byte[] imageBytes) throws Exception
	{
		// Null input is rejected up front, so the getImage call below always gets bytes and either
		// decodes them or throws.
		if (imageBytes == null)
			throw new NullPointerException("image");

		Image image = getImage(imageBytes);

		// The bytes are decoded once only to pick the metafile or the plain image loader of the
		// document's collection.
		if (image.getIsMetafile())
			m_imageRecord = getDocument().getImages().loadMetaFileImage(imageBytes, false);
		else
			m_imageRecord = getDocument().getImages().loadImage(imageBytes);
	}
}
