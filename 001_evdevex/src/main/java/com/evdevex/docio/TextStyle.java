package com.evdevex.docio;

/** 
 Represent style for the text.
*/
class TextStyle extends DataStyle
{

/** 
 Specifies whether the style has text content.
*/
	private boolean m_textContent;
	boolean getTextContent() throws Exception
	{
		return m_textContent;
	}

	/**
	 * Returns the value that was just stored.
	 */
	boolean setTextContent(boolean value) throws Exception
	{
		m_textContent = value;
		return value;
	}


/** 
 Initializes a new instance of the TextStyle class.
*/
	TextStyle () throws Exception
	{
	}
}
