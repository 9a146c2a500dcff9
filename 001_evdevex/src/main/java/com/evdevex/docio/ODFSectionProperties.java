/*
 * Mutable holder for a section's background color string, its left and right int margins and an
 * ODFColumns reference. Each of these is reached through a getter and a setter that return or
 * replace the field, and close() drops the columns reference.
 */
package com.evdevex.docio;

class ODFSectionProperties
{
	private String m_backgroundColor;
	private int m_marginLeft;
	private int m_marginRight;
	private ODFColumns m_columns;

	ODFColumns getColumns() throws Exception 
	{
		return this.m_columns;
	}

	ODFColumns setColumns(ODFColumns value) throws Exception 
	{
		this.m_columns = value;

			return value;
	}

	String getBackgroundColor() throws Exception 
	{
		return this.m_backgroundColor;
	}

	String setBackgroundColor(String value) throws Exception 
	{
		this.m_backgroundColor = value;

			return value;
	}

	int getMarginLeft() throws Exception 
	{
		return this.m_marginLeft;
	}

	int setMarginLeft(int value) throws Exception 
	{
		this.m_marginLeft = value;

			return value;
	}

	int getMarginRight() throws Exception 
	{
		return this.m_marginRight;
	}

	int setMarginRight(int value) throws Exception 
	{
		this.m_marginRight = value;

			return value;
	}

	/**
	 * Clears m_columns, so getColumns returns null afterwards; the other fields keep their values.
	 */
	void close() throws Exception
	{
		if (m_columns != null)
		{
			m_columns = null;
		}
	}
}
