package com.evdevex.docio;

/**
 * Writer state shared by the main writer and the subdocument writers. CHPX, BreakCHPX and PAPX
 * hold the current character, break and paragraph properties. Each has a StickProperties flag, and
 * while that flag is true the matching properties do not change automatically when direct
 * formatting is applied, so a caller that sets the flag must reset those properties itself. In the
 * insertStartField and insertTextBox methods, isDirect set to true limits the parameter length to
 * 256. Starting a field, writing its separator and ending it are three separate calls, so each
 * started field needs its own separator and end call. insertImage with an index needs that index
 * to be non-zero. writeCellMark and writeRowMark take the table nesting level, and writeRowMark
 * also takes the current level. writeSafeChunk writes like writeChunk but without the start margin
 * offset.
 */
interface IWordWriterBase
{

	/** 
	Style descriptors of the current subdocument.
	
	*/
	WordStyleSheet getStyleSheet() throws Exception;

	/** 
	Current IWParagraph style index in the style collection.
	
	*/
	int getCurrentStyleIndex() throws Exception;

	/** 
	Current IWParagraph style index in the style collection.
	
	*/
	int setCurrentStyleIndex(int value) throws Exception;

	/** 
	Current character properties.
	
	*/
	CharacterPropertyException getCHPX() throws Exception;

	/** 
	Current character properties.
	
	*/
	CharacterPropertyException setCHPX(CharacterPropertyException value) throws Exception;

	/** 
	Current character properties of the break.
	
	*/
	CharacterPropertyException getBreakCHPX() throws Exception;

	/** 
	Current character properties of the break.
	
	*/
	CharacterPropertyException setBreakCHPX(CharacterPropertyException value) throws Exception;

	/** 
	True if BreakCHPX doesn't change automatically after the application of direct formatting to a character item.
	
	*/
	boolean getBreakCHPXStickProperties() throws Exception;

	/** 
	True if BreakCHPX doesn't change automatically after the application of direct formatting to a character item.
	
	*/
	boolean setBreakCHPXStickProperties(boolean value) throws Exception;

	/** 
	True if CHPX doesn't change automatically after the application of direct formatting to a character item.
	
	*/
	boolean getCHPXStickProperties() throws Exception;

	/** 
	True if CHPX doesn't change automatically after the application of direct formatting to a character item.
	
	*/
	boolean setCHPXStickProperties(boolean value) throws Exception;

	/** 
	Current IWParagraph properties.
	
	*/
	ParagraphPropertyException getPAPX() throws Exception;

	/** 
	Current IWParagraph properties.
	
	*/
	ParagraphPropertyException setPAPX(ParagraphPropertyException value) throws Exception;

	/** 
	True if PAPX doesn't change automatically after the application of direct formatting to a IWParagraph item.
	
	*/
	boolean getPAPXStickProperties() throws Exception;

	/** 
	True if PAPX doesn't change automatically after the application of direct formatting to a IWParagraph item.
	
	*/
	boolean setPAPXStickProperties(boolean value) throws Exception;

	/** 
	Current list properties.
	
	*/
	ListProperties getListProperties() throws Exception;

	/** 
	Writes LPWSTR.
	
	@param text is a text to write.
	*/
	void writeChunk(String text) throws Exception;

	/** 
	Writes a marker of the specified chunk type.
	
	@param chunkType is the chunk type.
	*/
	void writeMarker(WordChunkType chunkType) throws Exception;

	/** 
	Writes cell mark into FIB text.
	
	@param nestedLevel is number of nested levels.
	*/
	void writeCellMark(int nestedLevel) throws Exception;

	/** 
	Writes row mark into FIB text.
	
	@param nestedLevel is number of nested levels.
	@param currentNestedLevel is the current nesting level.
	*/
	void writeRowMark(int nestedLevel, int currentNestedLevel) throws Exception;

	/** 
	Writes start of a field.
	
	@param fieldCode is a field code to write.
	@param isDirect is true if parameter length is limited to 256.
	*/
	void insertStartField(String fieldCode, boolean isDirect) throws Exception;

	/** 
	Writes start of a field form field.
	
	@param fieldCode is a field code to write.
	@param field is the field to be written.
	@param isDirect is true if parameter length is limited to 256.
	*/
	void insertStartField(String fieldCode, WField field, boolean isDirect) throws Exception;

	/** 
	Writes end of a field.
	
	*/
	void insertEndField() throws Exception;

	/** 
	Writes field separator.
	
	*/
	void insertFieldSeparator() throws Exception;

	/** 
	Writes image.
	
	@param picture is image to write.
	*/
	void insertImage(WPicture picture) throws Exception;

	/** 
	Writes image that references field.
	
	@param picture is image to write.
	@param imageIndex is non-zero index of the referenced field.
	@param maxWidthInPixels is the maximum width in pixels.
	*/
	void insertImage(WPicture picture, int imageIndex, int maxWidthInPixels) throws Exception;

	/** 
	Inserts shape into FIB.
	
	@param picture is image to write.
	@param props is the properties of shape.
	*/
	void insertShape(WPicture picture, PictureShapeProps props) throws Exception;

	/** 
	Insert a textbox into FIB text.
	
	@param isDirect is true if parameter length is limited to 256.
	@param textBoxFormat is the properties of the textBox.
	 @return  Index within text.
	*/
	int insertTextBox(boolean isDirect, WTextBoxFormat textBoxFormat) throws Exception;

	/** 
	Writes form field.
	
	@param name is name of the form field.
	@param field is a form field.
	@param wField is the document form field.
	*/
	void insertFormField(String name, FormField field, WFormField wField) throws Exception;

	/** 
	Writes bookmark start marker.
	
	@param name is value of the bookmark name.
	@param bookmark is a bookmark start.
	*/
	void insertBookmarkStart(String name, BookmarkStart bookmark) throws Exception;

	/** 
	Writes bookmark end marker.
	
	@param value is value of the bookmark name.
	*/
	void insertBookmarkEnd(String value) throws Exception;

	/** 
	Inserts a watermark.
	
	@param watermark is watermark shape.
	@param converter is converter.
	@param drawingScale is scale.
	*/
	void insertWatermark(Watermark watermark, UnitsConvertor converter, float drawingScale) throws Exception;

	/** 
	Writes chunk without start margin offset.
	
	@param chunk is a chunk.
	*/
	void writeSafeChunk(String chunk) throws Exception;

	/** 
	Insert index entry field.
	
	@param name is a name of the cross-reference field.
	*/
	void insertFieldIndexEntry(String name) throws Exception;
}
