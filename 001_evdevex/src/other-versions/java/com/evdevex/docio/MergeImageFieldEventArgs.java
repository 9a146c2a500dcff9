package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.InputStream;

/**
 * Represents the data returned by the MergeImageEventHandler.
 */
public class MergeImageFieldEventArgs extends MergeFieldEventArgs
{
	/**
	 * Allows use of merge field text in case picture is not found.
	 */
	private boolean m_useText = false;
	/**
	 * Image selected.
	 */
	private Image m_image = null;
	/**
	 * Stores data about a picture.
	 */
	private StreamSupport m_imageStream = null;
	/**
	 * if true doesn't merge anything
	 */
	private boolean m_bSkip;
	/**
	 * Stores data about a picture.
	 */
	private WPicture m_picture = null;
	/**Allows use of merge field text in case picture is not found.*/
	public boolean getUseText() throws Exception
	{
		return m_useText;
	}
	/**Stream corresponding to the image used in merging. */
	public InputStream getImageStream() throws Exception
	{
		return StreamSupport.toStream(getImageStream_Internal());
	}
	StreamSupport getImageStream_Internal() throws Exception
	{
		return m_imageStream;
	}
	/**Stream corresponding to the image used in merging. */
	public InputStream setImageStream(InputStream value) throws Exception
	{
		// The stream is converted to the internal type and back. Setting it also reloads the
		// image.
		return StreamSupport.toStream(setImageStream_Internal(StreamSupport.toStream(value)));
	}
	StreamSupport setImageStream_Internal(StreamSupport value) throws Exception
	{
		// Setting a stream immediately replaces m_image with one loaded from that stream.
		m_imageStream = value;
		loadImage(m_imageStream);
		return value;
	}
	/**Image corresponding to the image used in merging. */
	Image getImage() throws Exception
	{
		return m_image;
	}
	/**Image corresponding to the image used in merging. */
	Image setImage(Image value) throws Exception
	{
		m_image = value;
		return value;
	}
	/**Given a value of true this parameter will skip the merge operation that would've otherwise been performed.*/
	public boolean getSkip() throws Exception
	{
		return m_bSkip;
	}
	/**Given a value of true this parameter will skip the merge operation that would've otherwise been performed.*/
	public boolean setSkip(boolean value) throws Exception
	{
		m_bSkip = value;
		return value;
	}
	/**Represents Picture. */
	public WPicture getPicture() throws Exception
	{
		// When a stream is set, the picture is reloaded from it on every call. Otherwise it is the
		// empty picture created in the constructor.
		if (getImageStream_Internal() != null)
		{
			m_picture.loadImage_Internal(getImageStream_Internal());
		}
		return m_picture;
	}
	/**
	 * Represents the data returned by the MergeImageEventHandler.
	 */
	public MergeImageFieldEventArgs(IWordDocument doc, String tableNameIn, int rowIndex, IWMergeField field, Object value) throws Exception
	{
		super(doc, tableNameIn, rowIndex, field, value);
		// The merge value becomes the initial image when it is an Image.
		m_image = ObjectSupport.<Image>instanceOf(value, Image.class);
		// The picture is created up front, so getPicture always has an object to return.
		m_picture = new WPicture(doc);
	}
	private void loadImage(StreamSupport stream) throws Exception
	{
		m_image = new Image(stream);
	}
}
