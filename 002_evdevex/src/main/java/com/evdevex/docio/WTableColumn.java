package com.evdevex.docio;

/** 
 Holds the width information of a table column.
 
*/
class WTableColumn 
{
	WTableColumn() throws Exception
	{
		// The minimum width, word widths and maximum paragraph width are all stored in sizeInfo.
		// After dispose() their accessors throw NullPointerException.
		sizeInfo = new ColumnSizeInfo();
	}
	/** 
	 Get/Set the preferred width of the column.
	 
	*/
	private float m_preferredwidth = 0;
	float getPreferredWidth() throws Exception
	{
		return m_preferredwidth;
	}
	float setPreferredWidth(float value) throws Exception
	{
		m_preferredwidth = value;
		return value;
	}

	/** 
	 Get/Set the End of column's logical X- value.
	 The value of the property indicates ending logical x-coordinate of the column.
	 
	*/
	float m_endOffset = 0;
	float getEndOffset() throws Exception
	{
		return m_endOffset;
	}
	float setEndOffset(float value) throws Exception
	{
		m_endOffset = value;
		return value;
	}

	/** 
	 Get/Set the minimum word width of the column.
	 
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

	/** 
	 Get/Set the maximum word width of the column.
	 
	*/
	float getMaximumWordWidth() throws Exception
	{
		return sizeInfo.getMaximumWordWidth();
	}
	float setMaximumWordWidth(float value) throws Exception
	{
		sizeInfo.setMaximumWordWidth(value);
		return value;
	}

	/** 
	 Get/Set the minimum width of the column.
	 
	*/
	float getMinimumWidth() throws Exception
	{
		return sizeInfo.getMinimumWidth();
	}
	float setMinimumWidth(float value) throws Exception
	{
		sizeInfo.setMinimumWidth(value);
		return value;
	}

	/** 
	 Indicates whether the column has a maximum word width.
	 
	*/
	private boolean m_hasMaximumWordWidth = false;
	boolean getHasMaximumWordWidth() throws Exception
	{
		return m_hasMaximumWordWidth;
	}
	boolean setHasMaximumWordWidth(boolean value) throws Exception
	{
		m_hasMaximumWordWidth = value;
		return value;
	}

	/** 
	 Gets and Sets the maximum paragraph width.
	 
	*/
	float getMaxParaWidth() throws Exception
	{
		return sizeInfo.getMaxParaWidth();
	}
	float setMaxParaWidth(float value) throws Exception
	{
		 sizeInfo.setMaxParaWidth(value); 
		 return value;
	}

	/**
	 * This null initializer runs before the constructor body, so the ColumnSizeInfo assigned there
	 * is the value that remains.
	 */
	private ColumnSizeInfo sizeInfo = null;

	/**
	 * Only the preferred width, the minimum width and the minimum and maximum word widths are
	 * copied. In the copy, the end offset, the maximum paragraph width and the has-maximum flag
	 * start at their defaults.
	 */
	protected WTableColumn clone(){
			try{
					WTableColumn column = new WTableColumn();
					column.setPreferredWidth(getPreferredWidth());
					column.setMinimumWidth(getMinimumWidth());
					column.setMinimumWordWidth(getMinimumWordWidth());
					column.setMaximumWordWidth(getMaximumWordWidth());
					return column;
			}
			catch(Exception e)
			{
				// Callers get null, not an exception, when building the copy fails.
				return null;
			}
	}
	
	void dispose() throws Exception
	{
		sizeInfo = null;
	}
	
}
