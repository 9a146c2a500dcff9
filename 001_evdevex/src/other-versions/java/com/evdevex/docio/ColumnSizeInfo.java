package com.evdevex.docio;

/** 
 Class that holds the information about the cell size
*/
class ColumnSizeInfo
{

	/** 
	 Holds whethet the minimum Width is set in the cell
	*/
	private boolean hasMinimumWidth;

	/** 
	 Gets value indicating whethet the minimum Width is set in the cell
	*/
	boolean getHasMinimumWidth() throws Exception
	{
		return hasMinimumWidth;
	}

	/** 
	 Sets value indicating whethet the minimum Width is set in the cell
	*/
	boolean setHasMinimumWidth(boolean value) throws Exception
	{
		hasMinimumWidth = value;
		return value;
	}

	/** 
	 Holds whether the HasMinimumMaximumWordWidth is set in the cell
	*/
	private boolean hasMinimumWordWidth;

	/** 
	 Gets value indicating hether the HasMinimumMaximumWordWidth is set in the cell
	*/
	boolean getHasMinimumMaximumWordWidth() throws Exception
	{
		// Backed by hasMinimumWordWidth despite the getter's name; both word-width setters set it.
		return hasMinimumWordWidth;
	}

	/** 
	 Sets value indicating hether the HasMinimumMaximumWordWidth is set in the cell
	*/
	boolean setHasMinimumMaximumWordWidth(boolean value) throws Exception
	{
		hasMinimumWordWidth = value;
		return value;
	}

	/** 
	 Holds the whether the Maximum word width is available in the cell
	*/
	private boolean hasMaximumWordWidth;

	/** 
	 Gets the whether the Maximum word width is available in the cell
	*/
	boolean getHasMaximumWordWidth() throws Exception
	{
		// Changed only through its own setter; setMaximumWordWidth leaves this flag as it is.
		return hasMaximumWordWidth;
	}

	/** 
	 Sets the whether the Maximum word width is available in the cell
	*/
	boolean setHasMaximumWordWidth(boolean value) throws Exception
	{
		hasMaximumWordWidth = value;
		return value;
	}

	/** 
	 Holds the minimum word width in the cell
	*/
	private float minimumWordWidth = 0f;

	/** 
	 Gets the minimum word width in the cell
	*/
	float getMinimumWordWidth() throws Exception
	{
		return minimumWordWidth;
	}

	/** 
	 Sets the minimum word width in the cell
	*/
	float setMinimumWordWidth(float value) throws Exception
	{
		minimumWordWidth = value;
		// Setting either word width raises the shared flag, and nothing here clears it, so an
		// explicit 0 still counts as set.
		setHasMinimumMaximumWordWidth(true);
		return value;
	}

	/** 
	 Holds the maximum word width of the cell
	*/
	private float maximumWordWidth = 0f;

	/** 
	 Gets the maximum word width of the cell
	*/
	float getMaximumWordWidth() throws Exception
	{
		return maximumWordWidth;
	}

	/** 
	 Sets the maximum word width of the cell
	*/
	float setMaximumWordWidth(float value) throws Exception
	{
		maximumWordWidth = value;
		// Raises the same shared flag as setMinimumWordWidth, not hasMaximumWordWidth.
		setHasMinimumMaximumWordWidth(true);
		return value;
	}

	/** 
	 Holds the minimum width of the cell
	*/
	private float minimumWidth = 0f;

	/** 
	 Gets the minimum width of the cell
	*/
	float getMinimumWidth() throws Exception
	{
		return minimumWidth;
	}

	/** 
	 Sets the minimum width of the cell
	*/
	float setMinimumWidth(float value) throws Exception
	{
		minimumWidth = value;
		// The flag tells an assigned minimum width, including 0, apart from the untouched default.
		setHasMinimumWidth(true);
		return value;
	}
}
