package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

/**
 * Reader state shared by the main document reader and the subdocument readers. The "current"
 * values (chunk type, text chunk, CHPX, PAPX, style index) describe where the reader stands, and
 * readChunk moves it to the next chunk.
 */
interface IWordReaderBase
{

	/** 
	True if the parser found a table body in the current cell.
	
	*/
	boolean getHasTableBody() throws Exception;

	/** 
	Style descriptors of the current subdocument.
	
	*/
	WordStyleSheet getStyleSheet() throws Exception;

	/** 
	Current IWParagraph style index in the style collection.
	
	*/
	int getCurrentStyleIndex() throws Exception;

	/** 
	Current chunk type.
	
	*/
	WordChunkType getChunkType() throws Exception;

	/** 
	Current text chunk.
	
	*/
	String getTextChunk() throws Exception;

	/** 
	Current text chunk.
	
	*/
	String setTextChunk(String value) throws Exception;

	/** 
	Current character properties.
	
	*/
	CharacterPropertyException getCHPX() throws Exception;

	/** 
	Current IWParagraph properties.
	
	*/
	ParagraphPropertyException getPAPX() throws Exception;

	/** 
	Current position of the parser within the FileIndex.
	
	*/
	int getCurrentTextPosition() throws Exception;

	/** 
	Current position of the parser within the FileIndex.
	
	*/
	int setCurrentTextPosition(int value) throws Exception;

	/** 
	Active bookmarks.
	
	*/
	BookmarkInfo[] getBookmarks() throws Exception;

	/** 
	Revision author names by index.
	
	*/
	DictionarySupport<Integer, String> getSttbfRMarkAuthorNames() throws Exception;

	/** 
	Current maximum possible width of every cell in a table row and assignments of widths to cells.
	
	*/
	StackSupport<DictionarySupport<WTableRow, Short>> getTableRowWidthStack() throws Exception;

	/** 
	The maximum of possible widths of all table rows.
	
	*/
	ListSupport<Short> getMaximumTableRowWidth() throws Exception;

	/** 
	Reads the next chunk and returns its type.
	
	*/
	WordChunkType readChunk() throws Exception;

	/**
	 * Returns the reader for the current picture, bound to the given document.
	 */
	IWordImageReader getImageReader(WordDocument doc) throws Exception;

	DocIOShapeBase getDrawingObject() throws Exception;

	/**
	 * The type argument selects which kind of form field is read.
	 */
	FormField getFormField(FieldType type) throws Exception;

	/**
	 * Reads a watermark into the given document and text body and reports whether one was read.
	 */
	boolean readWatermark(WordDocument doc, WTextBody textBody) throws Exception;
}
