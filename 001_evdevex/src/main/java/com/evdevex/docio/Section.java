package com.evdevex.docio;

class Section
{
	/**
	 The style name of the section.
	*/
	private String m_styleName;

	String getStyleName() throws Exception
	{
		return this.m_styleName;
	}
	
	/**
	 * There is no check, so null or any name is stored as given.
	 */
	String setStyleName(String value) throws Exception
	{
		this.m_styleName = value;
		return value;
	}
}
