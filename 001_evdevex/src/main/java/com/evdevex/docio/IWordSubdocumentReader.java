package com.evdevex.docio;

/**
 * Reader over one subdocument whose items are numbered from zero; reset and moveToItem change
 * getItemNumber.
 */
interface IWordSubdocumentReader extends IWordReaderBase
{

	/** 
	Current subdocument type.
	
	*/
	WordSubdocument getType() throws Exception;

	/** 
	Current header type.
	
	*/
	HeaderType getHeaderType() throws Exception;

	/** 
	Zero-based index of the current item in the subdocument.
	
	*/
	int getItemNumber() throws Exception;

	/** 
	Resets the reader to the first subdocument item.
	
	*/
	void reset() throws Exception;

	/** 
	Moves the reader to the specified item.
	
	@param index is a Zero-based index of an item to move to.
	*/
	void moveToItem(int index) throws Exception;
}
