/*
 * WTableColumn holds one table column's layout widths. It keeps the preferred width and end offset
 * itself and passes the minimum, minimum-word and maximum-word widths through to a ColumnSizeInfo
 * made in the constructor.
 */
package com.evdevex.docio;

/** This class contains all the information relating to one column
 *  This class can have the minimum width that this column can shrink */

class WTableColumn 
{
	private float m_preferredwidth = 0f;
	float m_endOffset = 0;
	private ColumnSizeInfo sizeInfo = null;

	float getPreferredWidth() throws Exception
	{
		return m_preferredwidth;
	}
	float setPreferredWidth(float value) throws Exception
	{
		return m_preferredwidth = value;
	}

	float getEndOffset() throws Exception
	{
		return m_endOffset;
	}
	float setEndOffset(float value) throws Exception
	{
		return m_endOffset = value;
	}

	/**
	 * These accessors use sizeInfo, which dispose sets to null; calling them after dispose throws
	 * a NullPointerException.
	 */
	float getMinimumWordWidth() throws Exception
	{
		return sizeInfo.getMinimumWordWidth();
	}
	float setMinimumWordWidth(float value) throws Exception
	{
		sizeInfo.setMinimumWordWidth(value);
		return value;
	}

	float getMaximumWordWidth() throws Exception
	{
		return sizeInfo.getMaximumWordWidth();
	}
	float setMaximumWordWidth(float value) throws Exception
	{
		sizeInfo.setMaximumWordWidth(value);
		return value;
	}

	float getMinimumWidth() throws Exception
	{
		return sizeInfo.getMinimumWidth();
	}
	float setMinimumWidth(float value) throws Exception
	{
		sizeInfo.setMinimumWidth(value);
		return value;
	}

	WTableColumn() throws Exception
	{
		sizeInfo = new ColumnSizeInfo();
	}

	@Override
	protected WTableColumn clone()
	{
		try
		{
		// The copy gets a fresh ColumnSizeInfo and takes the preferred, minimum, minimum-word and
		// maximum-word widths; any exception yields null.
		WTableColumn column = new WTableColumn();
		column.setPreferredWidth(this.getPreferredWidth());
		column.setMinimumWidth(this.getMinimumWidth());
		column.setMinimumWordWidth(this.getMinimumWordWidth());
		column.setMaximumWordWidth(this.getMaximumWordWidth());
		return column;
	}catch (Exception e)
	{
		return null;
	}
	}
	
	void dispose() throws Exception
	{
		sizeInfo = null;
	}
}
