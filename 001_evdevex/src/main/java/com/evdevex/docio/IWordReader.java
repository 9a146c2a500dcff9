package com.evdevex.docio;

/**
 * Main document reader, adding section, footnote, endnote and bookmark state and subdocument
 * readers. NeedPassword is declared in an interface, so it is implicitly public, static and final,
 * and every implementation shares that one handler collection.
 */
interface IWordReader extends IWordReaderBase
{



	/** 
	True if the parser is currently reading a footnote.
	
	*/
	boolean getIsFootnote() throws Exception;

	/** 
	True if the parser is currently reading an endnote.
	
	*/
	boolean getIsEndnote() throws Exception;

	/** 
	Number of the current section (all sections are numbered from zero).
	
	*/
	int getSectionNumber() throws Exception;

	/** 
	Current section-wide formatting properties.
	
	*/
	SectionProperties getSectionProperties() throws Exception;

	/** 
	Gets the Document Property.
	
	*/
	DOPDescriptor getDOP() throws Exception;

	/** 
	Initializes and returns a subdocument reader.
	
	@param sub is a Specified subdocument type.
	 @return  subdocument reader.
	*/
	IWordSubdocumentReader getSubdocumentReader(WordSubdocument sub) throws Exception;

	/** 
	Reads Document header.
	
	@param doc is a Word document.
	*/
	void readDocumentHeader(WordDocument doc) throws Exception;

	/** 
	Checks remaining content in Word document.
	
	*/
	void readDocumentEnd() throws Exception;

	/** 
	Active bookmarks.
	
	*/
	BookmarkInfo[] getBookmarksValue() throws Exception;

	/** 
	Handlers called when a password is needed to read the document.
	
	*/
	NeedPasswordEventHandlerCollection NeedPassword = new NeedPasswordEventHandlerCollection();
}
