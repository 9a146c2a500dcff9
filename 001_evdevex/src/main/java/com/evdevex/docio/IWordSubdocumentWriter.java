package com.evdevex.docio;

/**
 * Writer for one subdocument; writeItemStart and writeItemEnd bracket each item.
 */
interface IWordSubdocumentWriter extends IWordWriterBase
{

	/** 
	Subdocument type.
	
	*/
	WordSubdocument getType() throws Exception;

	/** 
	Inserts the end of subdocument markers.
	
	*/
	void writeDocumentEnd() throws Exception;

	/** 
	Inserts the beginning of an item.
	
	*/
	void writeItemStart() throws Exception;

	/** 
	Inserts the end of an item marker.
	
	*/
	void writeItemEnd() throws Exception;
}
