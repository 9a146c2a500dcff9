package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.InputStream;

/** 
 Represents the method that will handle the MergeField event of a ImageField.
*/
public class MergeImageFieldEventArgs extends MergeFieldEventArgs
{
	/** 
	 Whether to use text or not.
	*/
	private boolean m_useText = false;
	/** 
	 Merging Image instance.
	*/
	private Image m_image = null;
	/** 
	 Merging image stream.
	*/
	private StreamSupport m_imageStream = null;
	/**
	 Gets Whether to use text or not.
	 */
	public boolean getUseText() throws Exception
	{
		return m_useText;
	}
	

	/** 
	 Gets the picture stream.
	*/
	public InputStream getImageStream() throws Exception
	{
		return StreamSupport.toStream(getImageStream_Internal());
	}
	
	StreamSupport getImageStream_Internal() throws Exception 
	{
		return m_imageStream;
	}

	/** 
	 Sets the picture stream.
	*/
	public InputStream setImageStream(InputStream value) throws Exception
	{
		return StreamSupport.toStream(setImageStream_Internal(StreamSupport.toStream(value)));
	}
	
	StreamSupport setImageStream_Internal(StreamSupport value) throws Exception
	{
		m_imageStream = value;
		// Setting a stream also rebuilds the image from it, replacing any image taken from the
		// field value.
		loadImage(m_imageStream);
		return value;
	}


	/** 
	 Image instance.
	*/
	Image getImage() throws Exception
	{
		return m_image;
	}
	Image setImage(Image value) throws Exception
	{
		m_image = value;
		return value;
	}

	/** 
	 Whether the merge field should be skipped.
	*/
	private boolean m_bSkip;

	/** 
	 Gets or sets a value indicating whether to skip.
	 
	 @value
      <c>true</c> if skip; otherwise, <c>false</c>.
	*/
	public boolean getSkip() throws Exception
	{
		// False unless a handler calls setSkip(true).
		return m_bSkip;
	}
	public boolean setSkip(boolean value) throws Exception
	{
		m_bSkip = value;
		return value;
	}
	/** 
	 Merging picture.
	*/
	private WPicture m_picture = null;
	/** 
	 Gets the merging picture.
	 
	 @value The merging picture.
	*/
	public WPicture getPicture() throws Exception
	{
		// When an image is present (from the field value or a stream a handler set), every call
		// reloads the picture from it.
		if (getImage() != null)
		{
			m_picture.loadImage(getImage());
		}
		return m_picture;
	}
	/** 
	 Initializes a new instance of the MergeImageFieldEventArgs class.
	 
	 @param doc The merging Document.
	 @param mergingTableName Table name.
	 @param rowIndex The merge field place index.
	 @param field The merge field.
	 @param fieldValue The merge field value.
	*/
	public MergeImageFieldEventArgs(IWordDocument doc, String mergingTableName, int rowIndex, IWMergeField field, Object fieldValue) throws Exception
	{
		super(doc, mergingTableName, rowIndex, field, fieldValue);
		// The image is taken from the field value through ObjectSupport.instanceOf. The picture
		// starts empty and is filled in getPicture.
		this.m_image = ObjectSupport.instanceOf(fieldValue, Image.class);
        // Runs after the base constructor, which has already computed the merged text from the
        // field value.
        m_picture = new WPicture(doc);
	}
	/**
	 * Load image from stream
	 */
	private void loadImage(StreamSupport stream) throws Exception
	{
		m_image = new Image(stream);
	}
}
