package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
	A Word2007 document is a collection of paragraphs and tables.
	
*/
public interface IWordDocument extends ICompositeEntity, AutoCloseable
{

	/** 
	Gets the footnotes of the document.
	
	*/
	Footnote getFootnotes() throws Exception;

	/** 
	Sets the footnotes of the document.
	
	*/
	Footnote setFootnotes(Footnote value) throws Exception;

	/** 
	Gets the endnotes of the document.
	
	*/
	Endnote getEndnotes() throws Exception;

	/** 
	Sets the endnotes of the document.
	
	*/
	Endnote setEndnotes(Endnote value) throws Exception;

	/** 
	Retrieves Default Tab Width.
	
	*/
	float getDefaultTabWidth() throws Exception;

	/** 
	Sets Default Tab Width.
	
	*/
	float setDefaultTabWidth(float value) throws Exception;

	/** 
	Gets items of the built-in docProperties in the document.
	
	*/
	BuiltinDocumentProperties getBuiltinDocumentProperties() throws Exception;

	/** 
	Gets the attached template.
	
	*/
	Template getAttachedTemplate() throws Exception;

	/** 
	Gets a value indicating whether styles in the document should automatically be updated when the document's template changes.
	
	*/
	boolean getUpdateStylesOnOpen() throws Exception;

	/** 
	Sets a value indicating whether styles in the document should automatically be updated when the document's template changes.
	
	*/
	boolean setUpdateStylesOnOpen(boolean value) throws Exception;

	/** 
	Gets the custom document properties.
	
	*/
	CustomDocumentProperties getCustomDocumentProperties() throws Exception;

	/** 
	Returns section collection.
	
	*/
	WSectionCollection getSections() throws Exception;

	/** 
	Returns styles collection.
	
	*/
	IStyleCollection getStyles() throws Exception;

	/** 
	Returns ListStyle collection.
	
	*/
	ListStyleCollection getListStyles() throws Exception;

	/** 
	Returns collection of bookmarks.
	
	*/
	BookmarkCollection getBookmarks() throws Exception;

	/** 
	Returns collection of text boxes.
	
	*/
	TextBoxCollection getTextBoxes() throws Exception;

	/** 
	Returns collection of comments.
	
	*/
	CommentsCollection getComments() throws Exception;

	/** 
	Returns last section in the document.
	
	*/
	WSection getLastSection() throws Exception;

	/** 
	Returns last paragraph in the document.
	
	*/
	WParagraph getLastParagraph() throws Exception;

	/** 
	Number format for the endnotes in the document.
	
	*/
	FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception;

	/** 
	Number format for the endnotes in the document.
	
	*/
	FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception;

	/** 
	Number format for the footnotes in the document.
	
	*/
	FootEndNoteNumberFormat getFootnoteNumberFormat() throws Exception;

	/** 
	Number format for the footnotes in the document.
	
	*/
	FootEndNoteNumberFormat setFootnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception;

	/** 
	Numbering range of the endnotes in the document.
	
	*/
	EndnoteRestartIndex getRestartIndexForEndnote() throws Exception;

	/** 
	Numbering range of the endnotes in the document.
	
	*/
	EndnoteRestartIndex setRestartIndexForEndnote(EndnoteRestartIndex value) throws Exception;

	/** 
	Position of the endnotes in the document.
	
	*/
	EndnotePosition getEndnotePosition() throws Exception;

	/** 
	Position of the endnotes in the document.
	
	*/
	EndnotePosition setEndnotePosition(EndnotePosition value) throws Exception;

	/** 
	Numbering range of the footnotes in the document.
	
	*/
	FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception;

	/** 
	Numbering range of the footnotes in the document.
	
	*/
	FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception;

	/** 
	Position of the footnote in the document.
	
	*/
	FootnotePosition getFootnotePosition() throws Exception;

	/** 
	Position of the footnote in the document.
	
	*/
	FootnotePosition setFootnotePosition(FootnotePosition value) throws Exception;

	/** 
	Gets the watermark.
	
	*/
	Watermark getWatermark() throws Exception;

	/** 
	Sets the watermark.
	
	*/
	Watermark setWatermark(Watermark value) throws Exception;

	/** 
	Gets the document background.
	
	*/
	Background getBackground() throws Exception;

	/** 
	Returns the <see>
	                                 <cref>MailMerge<cref>
	                                 </see>
	                                  object that manages mail merges.
	                                 
	*/
	MailMerge getMailMerge() throws Exception;

	/** 
	Gets general document protection type.
	
	*/
	ProtectionType getProtectionType() throws Exception;

	/** 
	Set general document protection type.
	
	*/
	ProtectionType setProtectionType(ProtectionType value) throws Exception;

	/** 
	Gets the view setup of the document.
	
	*/
	ViewSetup getViewSetup() throws Exception;

	/** 
	Enable exception, if unsupported elements found.
	
	*/
	boolean getThrowExceptionsForUnsupportedElements() throws Exception;

	/** 
	Enable exception, if unsupported elements found.
	
	*/
	boolean setThrowExceptionsForUnsupportedElements(boolean value) throws Exception;

	/** 
	Number from which footnote numbering should start.
	
	*/
	int getInitialFootnoteNumber() throws Exception;

	/** 
	Number from which footnote numbering should start.
	
	*/
	int setInitialFootnoteNumber(int value) throws Exception;

	/** 
	Number from which endnote numbering should start.
	
	*/
	int getInitialEndnoteNumber() throws Exception;

	/** 
	Number from which endnote numbering should start.
	
	*/
	int setInitialEndnoteNumber(int value) throws Exception;

	/** 
	Gets collection of entities that current entity contains.
	
	*/
	@Override
	EntityCollection getChildEntities() throws Exception;

	/** 
	Gets Background Image.
	
	*/
	byte[] getBackgroundImage() throws Exception;

	/** 
	Sets Background Image.
	
	*/
	byte[] setBackgroundImage(byte[] value) throws Exception;

	/** 
	Gets the document variables.
	
	*/
	DocVariables getVariables() throws Exception;

	/** 
	Gets the document properties.
	
	*/
	DocProperties getProperties() throws Exception;

	/** 
	Gets a value indicating whether the document has tracked changes.
	
	*/
	boolean getHasChanges() throws Exception;

	/** 
	Gets a value indicating whether track changes are enabled while editing the Word document.
	
	*/
	boolean getTrackChanges() throws Exception;

	/** 
	Sets a value indicating whether track changes are enabled while editing the Word document.
	
	*/
	boolean setTrackChanges(boolean value) throws Exception;

	/** 
	Always replace first occurrence by default when Find and Replace method is called.
	
	*/
	boolean getReplaceFirst() throws Exception;

	/** 
	Always replace first occurrence by default when Find and Replace method is called.
	
	*/
	boolean setReplaceFirst(boolean value) throws Exception;

	/** 
	Gets save options properties.
	
	*/
	SaveOptions getSaveOptions() throws Exception;

	/** 
	Gets the import options.
	
	*/
	ImportOptions getImportOptions() throws Exception;

	/** 
	Sets the import options.
	
	*/
	ImportOptions setImportOptions(ImportOptions value) throws Exception;

	/** 
	Returns/set whether the styles should be imported from source document or not.
	
	*/
	boolean getImportStyles() throws Exception;

	/** 
	Returns/set whether the styles should be imported from source document or not.
	
	*/
	boolean setImportStyles(boolean value) throws Exception;

	/** 
	Represents if styles that have the same name but differ in style type will be imported from the source document.
	
	*/
	boolean getImportStylesOnTypeMismatch() throws Exception;

	/** 
	Represents if styles that have the same name but differ in style type will be imported from the source document.
	
	*/
	boolean setImportStylesOnTypeMismatch(boolean value) throws Exception;

	/** 
	Gets whether fields are updated after opening the document. Call updateDocumentFields() if this property is false.
	
	*/
	boolean getUpdateFields() throws Exception;

	/** 
	Sets whether fields are updated after opening the document. Call updateDocumentFields() if this property is false.
	
	*/
	boolean setUpdateFields(boolean value) throws Exception;

	/** 
	Returns the format type of the file opened in this document.
	
	*/
	FormatType getActualFormatType() throws Exception;

	/** 
	Defines font substitution rules. The key specifies the source font name to be replaced and the value specifies the target font name by which the source font needs to be replaced with it.
	
	*/
	DictionarySupport<String, String> getFontSubstitutionTable() throws Exception;

	/** 
	Defines font substitution rules. The key specifies the source font name to be replaced and the value specifies the target font name by which the source font needs to be replaced with it.
	
	*/
	DictionarySupport<String, String> setFontSubstitutionTable(DictionarySupport<String, String> value) throws Exception;

	/** 
	Gets a value indicating whether this document has macros or not.
	
	*/
	boolean getHasMacros() throws Exception;

	/** 
	Gets the revision options.
	
	*/
	RevisionOptions getRevisionOptions() throws Exception;

	/** 
	Creates an empty IWParagraph.
	
	 @return  A new instance of the <see>
	                                       <cref>IWParagraph<cref>
	                                       </see>
	                                       
	*/
	IWParagraph createParagraph() throws Exception;

	/** 
	Ensures that last section and last paragraph in the section are not within table.
	
	*/
	void ensureMinimal() throws Exception;

	/** 
	Appends a new section to the document.
	
	 @return  Newly created section.
	*/
	IWSection addSection() throws Exception;

	/** 
	Adds a new paragraph style to the document by name of <see>
	                                                                                             <cref>IStyle<cref>
	                                                                                             </see>
	                                                                                              class.
	                                                                                             
	@param styleName name of the IWParagraph style.
	 @return  Newly added paragraph style .
	*/
	IWParagraphStyle addParagraphStyle(String styleName) throws Exception;

	/** 
	Add a new list style to the document
	
	@param listType is the listType of the listStyle , Listtype includes Numbered , Bulleted
	@param styleName  is the name of the style.
	 @return  Newly added ListStyle.
	*/
	ListStyle addListStyle(ListType listType, String styleName) throws Exception;

	/** 
	Returns text contained in document.
	
	*/
	String getText() throws Exception;

	/** 
	Gets a new Object that is a copy of the current instance.
	
	 @return  A new Object that is a copy of this instance.
	*/
	@Override
	WordDocument clone();

	/** 
	Imports sections from the compatible source document.
	
	@param section is a section source.
	*/
	void importSection(IWSection section) throws Exception;

	/** 
	Imports body elements from specified source to the end of destination document.
	
	@param source is the IWordDocument
	*/
	void importContent(IWordDocument source) throws Exception;

	/** 
	Imports body elements from specified source to the end of destination document.
	
	@param source is the IWordDocument
	@param importOptions is source document importOptions.
	*/
	void importContent(IWordDocument source, ImportOptions importOptions) throws Exception;

	/** 
	Imports body elements from specified source to the end of destination document.
	
	@param source is the IWordDocument
	@param importOption is a formating options.
	*/
	void importContent(IWordDocument source, boolean importOption) throws Exception;

	/** 
	Adds built-in style to the document.
	
	@param builtinStyle The style to add.
	 @return  New <see>
	            <cref>IStyle<cref>
	            </see> instance.
	*/
	IStyle addStyle(BuiltinStyle builtinStyle) throws Exception;

	/** 
	Accepts all track changes in the document.
	
	*/
	void acceptChanges() throws Exception;

	/** 
	Rejects all track changes in the document.
	
	*/
	void rejectChanges() throws Exception;

	/** 
	Returns the list of items for enabling cross referencing to them.
	
	@param toRefer The Reference type.
	 @return  List of Entities.
	*/
	ListSupport<Entity> getCrossReferenceItems(ReferenceType toRefer) throws Exception;

	/** 
	Saves the document in plain text format specifying the output file name and character encoding.
	
	@param fileName specifying the Name of the output file and path.
	@param encoding specifying the Character encoding of the output text file.
	*/
	void saveTxt(String fileName, Charset encoding) throws Exception;

	/** 
	Open a WordDocument File.
	
	@param file A physical file to be loaded
	*/
	void open(String file) throws Exception;

	/** 
	Open a WordDocument File, specify the format type with Format Type enumeration.
	
	@param file A  physical file to be loaded.
	@param formatType which indicates the format type of the file.
	*/
	void open(String file, FormatType formatType) throws Exception;

	/** 
	Open an encrypted WordDocument File with the given password.
	
	@param file A physical file to be loaded.
	@param formatType which indicates the format type of the file.
	@param password the password to decrypt the file.
	*/
	void open(String file, FormatType formatType, String password) throws Exception;

	/** 
	Open a Word Document as read only.
	
	@param file specifying a physical file to be loaded.
	@param formatType specifying the format type of the file.
	*/
	void openReadOnly(String file, FormatType formatType) throws Exception;

	/** 
	Open a Word Document as read only.
	
	@param file specifying a physical file to be loaded.
	@param formatType specifying the format type of the file.
	@param password specifying the password for initial loading.
	*/
	void openReadOnly(String file, FormatType formatType, String password) throws Exception;

	/** 
	Open a Word Document as read only.
	
	@param file specifying a physical file to be loaded.
	@param formatType specifying the format type of the file.
	@param xhtmlValidationType specifying the type of xhtml validation.
	*/
	void openReadOnly(String file, FormatType formatType, XHTMLValidationType xhtmlValidationType) throws Exception;

	/** 
	Open a Word Document as read only.
	
	@param file specifying physical file to be loaded.
	@param formatType specifying the format type of the file.
	@param xhtmlValidationType specifying the type of xhtml validation.
	@param password specifying the password for initial loading.
	*/
	void openReadOnly(String file, FormatType formatType, XHTMLValidationType xhtmlValidationType, String password) throws Exception;

	/** 
	Saves document to the specified file.
	
	@param fileName is a save path.
	*/
	void save(String fileName) throws Exception;

	/** 
	Saves opened document with different format.
	
	@param file is a save path.
	@param format is a document format.
	*/
	void save(String file, FormatType format) throws Exception;

	/** 
	Loads a document from the stream in specified format.
	
	@param sourceStream is a stream to be loaded.
	@param formatType is a document type.
	*/
	void open(InputStream sourceStream, FormatType formatType) throws Exception;

	/** 
	Saves a document to the stream in specified format.
	
	@param outStream is a stream to save to.
	@param format is a document type.
	*/
	void save(OutputStream outStream, FormatType format) throws Exception;

	/** 
	Closes and releases resources allocated for the document.
	
	*/
	@Override
	void close() throws Exception;

	/** 
	Finds the first occurrence of the specified String pattern. If nothing is found, returns null.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	 @return  TextSelection if match occurred, null otherwise.
	*/
	TextSelection find(Pattern pattern) throws Exception;

	/** 
	Finds the first occurrence of the specified String pattern. Use this method if the String pattern searches only for a single line i.e., it should not contain paragraph markers. If nothing is found, returns null array.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	 @return  If match found, Non-null TextSelection array is returned, otherwise null array is returned.
	*/
	TextSelection[] findSingleLine(Pattern pattern) throws Exception;

	/** 
	Finds the first occurrence of the specified string in the document. If nothing is found, returns null.
	                                                                                                         
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  TextSelection if match occurred, null otherwise.
	*/
	TextSelection find(String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Finds the first occurrence of the specified string in the document. Use this method if the string searches only for a single line i.e., it should not contain paragraph markers. If nothing is found, returns null array.
	                                                                                                         
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  If match found, Non-null TextSelection array is returned, otherwise null array is returned.
	*/
	TextSelection[] findSingleLine(String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Finds all instances of the specified String pattern.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	 @return  List of TextSelection
	*/
	TextSelection[] findAll(Pattern pattern) throws Exception;

	/** 
	Finds all instances of the specified string.
	
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  List of TextSelection
	*/
	TextSelection[] findAll(String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement string.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceString is a replace string.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, String replaceString) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement string.
	
	@param matchString is a string.
	@param replaceString is a replace string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, String replaceString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement TextSelection.
	
	@param matchString is a string.
	@param replaceTextSelection is a TextSelection.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextSelection replaceTextSelection, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement TextSelection.
	
	@param matchString is a string.
	@param replaceTextSelection is a TextSelection.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	@param keepSourceFormatting is a bool value like, Whether formatting of a TextSelection needs to apply on the replaced text or not. If true, the formatting will not apply otherwise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextSelection replaceTextSelection, boolean caseSensitive, boolean wholeWord, boolean keepSourceFormatting) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement TextSelection.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceTextSelection is a replace TextSelection.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, TextSelection replaceTextSelection) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement TextSelection.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceTextSelection is a Textselection that to be replaced.
	@param keepSourceFormatting is a bool value like, Whether formatting of a TextSelection needs to be apply in replaced text or not. If true, the formatting will not apply other wise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, TextSelection replaceTextSelection, boolean keepSourceFormatting) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement textbody item.
	
	@param matchString is a string.
	@param replaceItem is a replace textbody item.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextBodyPart replaceItem, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement textbody item.
	
	@param matchString is a string.
	@param replaceItem is a replace textbody item.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	@param keepSourceFormatting is a bool value like, Whether formatting of a TextSelection needs to be apply on the replaced text or not. If true, the formatting will not apply otherwise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, TextBodyPart replaceItem, boolean caseSensitive, boolean wholeWord, boolean keepSourceFormatting) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement textbody item.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceItem is a replace textbody item.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, TextBodyPart replaceItem) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement textbody item.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceItem is a replace textbody item.
	@param keepSourceFormatting is a bool value like, Whether formatting of a TextSelection needs to be apply on the replaced text or not. If true, the formatting will not apply otherwise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, TextBodyPart replaceItem, boolean keepSourceFormatting) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement document.
	
	@param matchString is a string.
	@param replaceDocument is a replace document.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, IWordDocument replaceDocument, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces occurrences of the specified string with a replacement document.
	
	@param matchString is a string.
	@param replaceDocument is a replace document.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	@param keepSourceFormatting is a bool value like, Whether formatting of a replaceDocument needs to be apply on the replaced text or not. If true, the formatting will not apply otherwise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(String matchString, IWordDocument replaceDocument, boolean caseSensitive, boolean wholeWord, boolean keepSourceFormatting) throws Exception;

	/** 
	Replaces occurrences of the specified pattern with a replacement document.
	
	@param pattern is a <see>
	                                   <cref>Pattern<cref>
	                                   </see>
	                                   .
	@param replaceDocument is a replace document.
	@param keepSourceFormatting is a bool value like, Whether formatting of a document needs to be apply on the replaced text or not. If true, the formatting will not apply otherwise it will apply.
	 @return  Count of the occurrences found.
	*/
	int replace(Pattern pattern, IWordDocument replaceDocument, boolean keepSourceFormatting) throws Exception;

	/** 
	Updates all the fields of the document.
	
	*/
	void updateDocumentFields() throws Exception;

	/** 
	Updates the word, character and paragraph counts in the built-in document properties.
	
	*/
	void updateWordCount() throws Exception;

	/** 
	Protects the document with the given protection type.
	
	@param type the protection type.
	*/
	void protect(ProtectionType type) throws Exception;

	/** 
	Protects the document with the given protection type and password.
	
	@param type the protection type.
	@param password the password for the protection.
	*/
	void protect(ProtectionType type, String password) throws Exception;

	/** 
	Encrypts the document with the given password when it is saved.
	
	@param password the password to encrypt.
	*/
	void encryptDocument(String password) throws Exception;

	/** 
	Removes encryption from the document.
	
	*/
	void removeEncryption() throws Exception;

	/** 
	Update Alternate chunks in the document.
	
	*/
	void updateAlternateChunks() throws Exception;

	/** 
	Replaces occurrences of the specified string that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param matchString is a string.
	@param replaceString is a replace string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Number of replace occurred.
	*/
	int replaceSingleLine(String matchString, String replaceString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces all occurrences of the specified String pattern with the specified replacement string that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param pattern is a <see cref="Pattern" /> regular expression object.
	@param replaceString is a replace string.
	 @return  Count of the replacements occurred.
	*/
	int replaceSingleLine(Pattern pattern, String replaceString) throws Exception;

	/** 
	Replaces occurrences of the specified string with the specified replacement TextSelection that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param matchString is a string.
	@param replaceTextSelection is a replace TextSelection.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Number of replace occurred.
	*/
	int replaceSingleLine(String matchString, TextSelection replaceTextSelection, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces all occurrences of the specified String pattern with the specified replacement TextSelection that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param pattern is a <see cref="Pattern" /> regular expression object.
	@param replaceTextSelection is a replace TextSelection.
	 @return  Count of the replacements occurred.
	*/
	int replaceSingleLine(Pattern pattern, TextSelection replaceTextSelection) throws Exception;

	/** 
	Replaces occurrences of the specified string with the specified replacement textbody item that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param matchString is a string.
	@param replaceItem is a replace textbody item.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  Number of replace occurred.
	*/
	int replaceSingleLine(String matchString, TextBodyPart replaceItem, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Replaces all occurrences of the specified String pattern with the specified replacement textbody item that searches only for a single line i.e., it should not contain paragraph markers.
	
	@param pattern is a <see cref="Pattern" /> regular expression object.
	@param replaceItem is a replace textbody item.
	 @return  Count of the replacements occurred.
	*/
	int replaceSingleLine(Pattern pattern, TextBodyPart replaceItem) throws Exception;

	/** 
	Finds the next occurrence of the specified string starting from the specified <see>
	                                                                                                        <cref>TextBodyItem<cref>
	                                                                                                        </see>
	                                                                                                         . If nothing is found, returns null.
	                                                                                                         
	@param item is a textbody item.
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  TextSelection if match occurred, null otherwise.
	*/
	TextSelection findNext(TextBodyItem item, String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Finds the next occurrence of the specified String pattern starting from the specified <see>
	                                                                                                        <cref>TextBodyItem<cref>
	                                                                                                        </see>
	                                                                                                         . If nothing is found, returns null.
	                                                                                                         
	@param item is a textbody item.
	@param pattern is a <see>
	                                    <cref>Pattern<cref>
	                                    </see>
	                                    .
	 @return  TextSelection if match occurred, null otherwise.
	*/
	TextSelection findNext(TextBodyItem item, Pattern pattern) throws Exception;

	/** 
	Finds the next occurrence of the specified string within a single line, starting from the specified item.
	
	@param item is a textbody item.
	@param matchString is a string.
	@param caseSensitive is a bool value that reflects when value is true, the search will be case sensitive otherwise it is case insensitive.
	@param wholeWord is a bool value that reflects when value is true, the search will consider on complete string otherwise search will performed at word level.
	 @return  If match found, Non-null TextSelection array is returned, otherwise null array is returned.
	*/
	TextSelection[] findNextSingleLine(TextBodyItem item, String matchString, boolean caseSensitive, boolean wholeWord) throws Exception;

	/** 
	Finds the next occurrence of the specified pattern within a single line, starting from the specified item.
	
	@param item is a textbody item.
	@param pattern is a <see>
	                                    <cref>Pattern<cref>
	                                    </see>
	                                    .
	 @return  If match found, Non-null TextSelection array is returned, otherwise null array is returned.
	*/
	TextSelection[] findNextSingleLine(TextBodyItem item, Pattern pattern) throws Exception;

	/** 
	Resets the state of the FindNext methods.
	
	*/
	void resetFindNext() throws Exception;

	/** 
	Creates a paragraph item of the specified type.
	             
	@param paragraphItemType is a ParagraphItemType enum.
	 @return  Paragraph item.
	*/
	ParagraphItem createParagraphItem(ParagraphItemType paragraphItemType) throws Exception;

	/** 
	Removes macro code from the document.
	
	*/
	void removeMacros() throws Exception;
}
