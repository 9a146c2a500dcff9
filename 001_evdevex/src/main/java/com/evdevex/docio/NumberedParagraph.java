/*
 * Plain holder for a paragraph's numbering settings: level, list id, start value,
 * continue-numbering flag, style name, paragraph properties and heading style. No rule links the
 * fields. Each setter stores its argument unchanged and returns it, so a set call can be used
 * inside an expression.
 */
package com.evdevex.docio;

class NumberedParagraph
{

	/**
	 * Java field defaults apply until set: false for the flag, 0 for the ints and null for the
	 * references.
	 */
	private boolean m_isContinueNumbering;
	private int m_level;
	private int m_listId;
	private int m_startValue;
	private String m_styleName;
	private ODFParagraphProperties m_paragraphStyle;
	private Heading m_headingStyle;

	Heading getHeadingStyle() throws Exception
	{
		return m_headingStyle;
	}

	Heading setHeadingStyle(Heading value) throws Exception
	{
		m_headingStyle = value;
		return value;
	}

	ODFParagraphProperties getParagraphStyle() throws Exception
	{
		return m_paragraphStyle;
	}

	ODFParagraphProperties setParagraphStyle(ODFParagraphProperties value)
			throws Exception
	{
		m_paragraphStyle = value;
		return value;
	}

	String getStyleName() throws Exception
	{
		return m_styleName;
	}

	String setStyleName(String value) throws Exception
	{
		m_styleName = value;
		return value;
	}

	int getStartValue() throws Exception
	{
		return m_startValue;
	}

	int setStartValue(int value) throws Exception
	{
		m_startValue = value;
		return value;
	}

	int getListId() throws Exception
	{
		return m_listId;
	}

	int setListId(int value) throws Exception
	{
		m_listId = value;
		return value;
	}

	int getLevel() throws Exception
	{
		return m_level;
	}

	int setLevel(int value) throws Exception
	{
		m_level = value;
		return value;
	}

	boolean getIsContinueNumbering() throws Exception
	{
		return m_isContinueNumbering;
	}

	boolean setIsContinueNumbering(boolean value) throws Exception
	{
		m_isContinueNumbering = value;
		return value;
	}
}
