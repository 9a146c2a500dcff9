/*
 * Plain holder for a column count and the gap between columns. Both are ints, 0 until set, and
 * each setter returns the value it stored.
 */
package com.evdevex.docio;

class ODFColumns
{

	private int m_columnCount;
	private int m_columnGap;

	public int getColumnGap() throws Exception
	{
		return m_columnGap;
	}

	public int setColumnGap(int value) throws Exception
	{
		m_columnGap = value;
		return value;
	}

	int getColumnCount() throws Exception
	{
		return m_columnCount;
	}

	int setColumnCount(int value) throws Exception
	{
		m_columnCount = value;
		return value;
	}
}
