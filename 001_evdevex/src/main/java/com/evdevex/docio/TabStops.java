/*
 * Holds one tab stop's position, text alignment and leader as plain mutable fields. Each setter
 * stores its argument unchanged and returns it. The accessors declare Exception but throw none
 * themselves.
 */
package com.evdevex.docio;

class TabStops
{

	private TextAlign m_textAlignType = TextAlign.valueOf( 0 );

	private double m_textPosition;

	/**
	 * Starts as NoLeader, the constant for code 0.
	 */
	private TabStopLeader m_tabLeader = TabStopLeader.valueOf( 0 );

	double getTextPosition() throws Exception
	{

		return m_textPosition;
	}

	double setTextPosition(double value)throws Exception
	{

		m_textPosition = value;
		return value;
	}

	TextAlign getTextAlignType() throws Exception
	{

		return m_textAlignType;
	}

	TextAlign setTextAlignType(TextAlign value)throws Exception
	{

		m_textAlignType = value;
		return value;
	}

	TabStopLeader getTabStopLeader() throws Exception
	{

		return m_tabLeader;
	}

	TabStopLeader setTabStopLeader(TabStopLeader value)throws Exception
	{

		m_tabLeader = value;
		return value;
	}

}
