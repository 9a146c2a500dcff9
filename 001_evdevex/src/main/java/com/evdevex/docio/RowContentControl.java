/*
 * Entity for a row-level content control that owns two parts made in its constructor: the control
 * properties, given this control as owner, and the character format of the end mark. The getters
 * hand out those same objects, setContentControlProperties swaps the properties and returns the
 * value passed, and close releases both parts before the Entity part.
 */
package com.evdevex.docio;

/**
 * Represents a row level content control. The rows it encloses stay in their table and refer to
 * it through WTableRow.getContentControl(); it holds the control's properties and the character
 * format of its end mark.
 */
public class RowContentControl extends Entity implements IRowContentControl
{
	/**
	 * Created in the constructor and released in close; after close it is null.
	 */
	private ContentControlProperties m_contentControlProperties;
	/**
	 * Made in the constructor and never replaced, since there is no setter. It is non-null until
	 * close clears it.
	 */
	private WCharacterFormat m_breakCharacterFormat;

	public RowContentControl(WordDocument document) throws Exception
	{
		super(document, null);
		// The properties are given this control as their owner.
		m_contentControlProperties = new ContentControlProperties(document, this);
		m_breakCharacterFormat = new WCharacterFormat(document);
	}

	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.RowContentControl;
	}

	/**
	 * Returns the Structured Document Tag properties for the content control.
	 */
	public ContentControlProperties getContentControlProperties() throws Exception
	{
		return m_contentControlProperties;
	}

	/**
	 * The previous properties object is neither closed nor detached here. Whatever is passed
	 * becomes the object that close will close later.
	 */
	public ContentControlProperties setContentControlProperties(ContentControlProperties value) throws Exception
	{
		m_contentControlProperties = value;
		return value;
	}

	/**
	 * Gets the character format of the row end mark.
	 */
	public WCharacterFormat getBreakCharacterFormat() throws Exception
	{
		return m_breakCharacterFormat;
	}

	/**
	 * Each part is closed once and then cleared, so a second call closes nothing again.
	 */
	@Override
	void close() throws Exception
	{
		if (m_contentControlProperties != null)
		{
			m_contentControlProperties.close();
			m_contentControlProperties = null;
		}
		if (m_breakCharacterFormat != null)
		{
			m_breakCharacterFormat.close();
			m_breakCharacterFormat = null;
		}
		super.close();
	}
}
