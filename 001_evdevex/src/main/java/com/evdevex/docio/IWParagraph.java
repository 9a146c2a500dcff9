package com.evdevex.docio;

import java.io.InputStream;

/**
	Represents a single paragraph and its formatting properties.
	
*/
public interface IWParagraph extends ITextBodyItem, IStyleHolder, ICompositeEntity
{

	/** 
	Retrieves style name.
	
	*/
	@Override
	String getStyleName() throws Exception;

	/** 
	Gets the text of the paragraph.
	
	*/
	String getText() throws Exception;

	/** 
	Sets the text of the paragraph.
	
	*/
	String setText(String value) throws Exception;

	/** 
	Enable autoformatting to avoid redundant style separator.
	
	*/
	boolean getEnableStyleSeparator() throws Exception;

	/** 
	Enable autoformatting to avoid redundant style separator.
	
	*/
	boolean setEnableStyleSeparator(boolean value) throws Exception;

	/** 
	Retrieves paragraph item at specified index.
	
	@param index is index
	@return item <see>
	              <cref>ParagraphItem<cref>
	              </see> 
	*/
	ParagraphItem get(int index) throws Exception;

	/** 
	Retrieves <see>
	              <cref>ParagraphItemCollection<cref>
	              </see> 
	 collection contains all the paragraph items of paragraph.
	
	*/
	ParagraphItemCollection getItems() throws Exception;

	/** 
	Returns format of the paragraph
	
	*/
	WParagraphFormat getParagraphFormat() throws Exception;

	/** 
	Retrieves list format of the paragraph.
	
	*/
	WListFormat getListFormat() throws Exception;

	/** 
	Retrieves character format applied to paragraph break.
	
	*/
	WCharacterFormat getBreakCharacterFormat() throws Exception;

	/** 
	Retrieves True when IWParagraph is in table.
	
	*/
	boolean getIsInCell() throws Exception;

	/** 
	Gets True when IWParagraph is the end of section.
	
	*/
	boolean getIsEndOfSection() throws Exception;

	/** 
	Gets True when IWParagraph is the end of document.
	
	*/
	boolean getIsEndOfDocument() throws Exception;

	/** 
	Applies paragraph style from the library.
	
	@param styleName is name of style
	*/
	@Override
	void applyStyle(String styleName) throws Exception;

	/** 
	Applies a default paragraph style from the library.
	
	@param builtinStyle is value of <see>
	                                     <cref>BuiltinStyle<cref>
	                                     </see>
	*/
	@Override
	void applyStyle(BuiltinStyle builtinStyle) throws Exception;

	/** 
	Append plain text to paragraph.
	
	@param text is the text to be appended
	*/
	IWTextRange appendText(String text) throws Exception;

	/** 
	Appends an inline content control to the paragraph.
	
	@param controlType is the type of the content control
	*/
	IInlineContentControl appendInlineContentControl(ContentControlType controlType) throws Exception;

	/** 
	Appends image from the specified stream as an inline picture.
	
	@param imageStream is the stream of image.
	*/
	IWPicture appendPicture(InputStream imageStream) throws Exception;

	/** 
	Appends image from the specified byte array as an inline picture.
	
	@param imageBytes is the bytes of image.
	*/
	IWPicture appendPicture(byte[] imageBytes) throws Exception;

	/** 
	Appends image from the specified byte array as an inline picture.
	
	@param imageBytes is the bytes of image.
	@param maskBytes is the bytes of image mask.
	*/
	IWPicture appendPicture(byte[] imageBytes, byte[] maskBytes) throws Exception;

	/** 
	Appends a field from the series of characters in paragraph.
	
	@param fieldName is field
	@param fieldType is field type.
	 @return  DocIO field.
	*/
	IWField appendField(String fieldName, FieldType fieldType) throws Exception;

	/** 
	Append a BookmarkStart field to the paragraph.
	
	@param bookmarkName bookmark name
	*/
	BookmarkStart appendBookmarkStart(String bookmarkName) throws Exception;

	/** 
	Append a BookmarkEnd field to the paragraph.
	
	@param bookmarkName bookmark name
	*/
	BookmarkEnd appendBookmarkEnd(String bookmarkName) throws Exception;

	/** 
	Append comment to paragraph.
	
	@param text is the comment text.
	*/
	WComment appendComment(String text) throws Exception;

	/** 
	Appends a footnote or endnote to the paragraph.
	
	@param type is Footnote Type(Footnote or Endnote)
	*/
	WFootnote appendFootnote(FootnoteType type) throws Exception;

	/** 
	Append a text box.
	
	 @param width  Width of the text box.
	 @param height Height of the text box.
	 @return The text box
	*/
	IWTextBox appendTextBox(float width, float height) throws Exception;

	/** 
	Append a WSymbol.
	
	 @param symbol  Symbol of char.
	 @return  The symbol.
	*/
	WSymbol appendSymbol(byte symbol) throws Exception;

	/** 
	Append a line break or page break to the paragraph.
	
	@param type  BreakType
	*/
	Break appendBreak(BreakType type) throws Exception;

	/** 
	Append a DocIOAutoShape.
	
	 @param autoShapeType  Type of the shape.
	 @param width  Width of the DocIOAutoShape.
	 @param height Height of the DocIOAutoShape
	 @return The shape.
	*/
	Shape appendShape(AutoShapeType autoShapeType, float width, float height) throws Exception;

	/** 
	Appends paragraph with html text.
	
	@param html is html text
	*/
	void appendHTML(String html) throws Exception;

	/** 
	Get paragraph style.
	
	*/
	IWParagraphStyle getStyle() throws Exception;

	/** 
	Find first match.
	
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  TextSelection if match occurred, null otherwise.
	*/
	TextSelection find(String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement TextSelection.
	
	@param matchString is a string.
	@param replaceTextSelection is a replace TextSelection.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextSelection replaceTextSelection, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement TextSelection.
	
	@param matchString is a string.
	@param replaceTextSelection is a replace TextSelection.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	@param keepSourceFormatting is a bool value like, Whether formatting of a TextSelection needs to apply on the replaced text or not.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextSelection replaceTextSelection, boolean caseSensitive, boolean wholeWord, boolean keepSourceFormatting) throws Exception;

	/** 
	Appends a CheckBox form field to paragraph.
	
	 @return  WCheckBox.
	 see also <see>
	                                                 <cref>WCheckBox<cref>
	                                                 </see>
	                                                 
	*/
	WCheckBox appendCheckBox() throws Exception;

	/** 
	Appends a TextField  form field to paragraph.
	the TextFormField Type can be - Regular, Calculation, Current Date, Current Time etc.,
	
	 @return  WTextFormField.
	 @param defaultValue  Default text of the form field
	 See also <see>
	                                                     <cref>WTextFormField<cref>
	                                                     </see>
	                                                     
	*/
	WTextFormField appendTextFormField(String defaultValue) throws Exception;

	/** 
	Appends a DropdownFormField form field to paragraph.
	
	 @return  WDropDownFormField.
	 See also <see>
	                                                         <cref>WDropDownFormField<cref>
	                                                         </see>
	                                                         
	*/
	WDropDownFormField appendDropDownFormField() throws Exception;

	/** 
	Appends a CheckBox form field to paragraph and set names to CheckBox form field.
	
	@param name Name of form field.
	@param defaultState Default state of the check box.
	 @return  WCheckBox.
	See also <see>
	                                                 <cref>WCheckBox<cref>
	                                                 </see>
	                                                 
	*/
	WCheckBox appendCheckBox(String name, boolean defaultState) throws Exception;

	/** 
	Appends a TextField  form field to paragraph and set names to the TextField.
	the TextFormField Type can be - Regular, Calculation, Current Date, Current Time etc.,
	
	@param defaultValue  Default text of the form field.
	@param name  Name of the form field.
	 @return  WTextFormField.
	See also <see>
	                                                     <cref>WTextFormField<cref>
	                                                     </see>
	                                                     
	*/
	WTextFormField appendTextFormField(String defaultValue, String name) throws Exception;

	/** 
	Appends a DropdownFormField form field to paragraph.
	
	@param name Name of the form field.
	 @return  WDropDownFormField.
	See also <see>
	                                                         <cref>WDropDownFormField<cref>
	                                                         </see>
	                                                         
	*/
	WDropDownFormField appendDropDownFormField(String name) throws Exception;

	/** 
	Appends a hyperlink to the end of the paragraph.
	
	@param text Text to represent on the hyperlink.
	@param address  Destination address.
	@param type  Type of the hyperlink.
	 @return  The hyperlink.
	*/
	IWField appendHyperlink(String text, String address, HyperlinkType type) throws Exception;

	/** 
	Append an image to the paragraph and set that  image as hyperlink.
	
	@param address Address of the linked document.
	@param picture  Represents an image in the <see>
	                                                     <cref>IWParagraph<cref>
	                                                     </see>
	                                                     
	@param type  Type of the hyperlink.
	@return  The hyperlink.
	*/
	IWField appendHyperlink(String address, WPicture picture, HyperlinkType type) throws Exception;

	/** 
	Remove Absolute position for Paragraph.
	
	*/
	void removeAbsPosition() throws Exception;

	/** 
	Append TOC to paragraph.
	
	@param firstOutlineLevel is started heading level of document(lower should be less than upper)
	@param lastOutlineLevel is ended heading level of document(upper should be  more than lower).
	*/
	TableOfContent appendTOC(int firstOutlineLevel, int lastOutlineLevel) throws Exception;

	/** 
	Append CrossReference field to the current paragraph.
	
	@param referenceType specifying the cross reference type of the source item.
	@param insert specifying the information to be inserted in the cross reference field.
	@param crossReferenceItem specifying the cross reference source item.
	@param appendHyperlink specifying whether to append the hyperlink or not to the cross reference field.
	@param includeAboveBelow specifying whether to append the relative position ("above/below") of the cross reference source item.
	@param separateNumber specifying whether to separate numbers with a custom separator.
	@param separator specifying the custom separator for different numbers.
	*/
	void appendCrossReference(ReferenceType referenceType, ReferenceKind insert, Entity crossReferenceItem, boolean appendHyperlink, boolean includeAboveBelow, boolean separateNumber, String separator) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData specifying the stream containing the embedded data.
	@param objectPicture specifying the image that will displayed on the document as the OLE object preview.
	@param type specifying the type of the OLE object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(InputStream oleData, WPicture objectPicture, OleObjectType type) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData specifying the bytes containing the embedded data.
	@param objectPicture specifying the image that will displayed on the document as the OLE object preview.
	@param type specifying the type of the OLE object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(byte[] oleData, WPicture objectPicture, OleObjectType type) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData specifying the stream containing the embedded data.
	@param objectPicture specifying the image that will displayed on the document as the OLE object preview.
	@param type specifying the link type of the OLE object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(InputStream oleData, WPicture objectPicture, OleLinkType type) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData specifying the bytes containing the embedded data.
	@param objectPicture specifying the image that will displayed on the document as the OLE object preview.
	@param type specifying the link type of the OLE object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(byte[] oleData, WPicture objectPicture, OleLinkType type) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData The bytes containing the embedded data.
	@param objectPicture An image that will displayed on the document as the OLE object preview.
	@param objectProgId programmatic identifier of the object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(byte[] oleData, WPicture objectPicture, String objectProgId) throws Exception;

	/** 
	Appends an OLE object to the end of the paragraph.
	
	@param oleData A stream containing the embedded data.
	@param objectPicture An image that will displayed on the document as the OLE object preview.
	@param objectProgId programmatic identifier of the object.
	 @return  The created OLE object.
	*/
	WOleObject appendOleObject(InputStream oleData, WPicture objectPicture, String objectProgId) throws Exception;

	/** 
	Inserts section break to the end of the paragraph (Next page break).
	
	 @return  Newly created Section.
	*/
	WSection insertSectionBreak() throws Exception;

	/** 
	Inserts section break of the specified kind to the end of the paragraph.
	
	@param breakCode is value of SectionBreakCode enumeration
	 @return  Newly created Section.
	*/
	WSection insertSectionBreak(SectionBreakCode breakCode) throws Exception;
}
