package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Represents object model for DOC/DOCX format files.
 */
public interface IWordDocument extends ICompositeEntity, AutoCloseable
{
    /**
     * Gets the footnotes of the document.
     */
    Footnote getFootnotes() throws Exception;
    

    /**
     * Sets the footnotes of the document.
     */
    Footnote setFootnotes(Footnote value) throws Exception;

    /**
     * Gets the endnotes of the document.
     */
    Endnote getEndnotes() throws Exception;

    /**
     * Sets the endnotes of the document.
     */
    Endnote setEndnotes(Endnote value) throws Exception;

    /**
     * Specifies the number of distance the next tab stop from the left page margin (for themed documents) or from the left indent position.
     */
    float getDefaultTabWidth() throws Exception;

    /**
     * Specifies the number of distance the next tab stop from the left page margin (for themed documents) or from the left indent position.
     */
    float setDefaultTabWidth(float value) throws Exception;

    /**
     * Returns built-in document properties.
     */
    BuiltinDocumentProperties getBuiltinDocumentProperties() throws Exception;
    

    /**
     * Gets a value indicating whether document styles should be updated on open.
     */
    boolean getUpdateStylesOnOpen() throws Exception;
    

    /**
     * Sets a value indicating whether document styles should be updated on open.
     */
    boolean setUpdateStylesOnOpen(boolean value) throws Exception;


    /**
     * Returns custom document properties.
     */
    CustomDocumentProperties getCustomDocumentProperties() throws Exception;
    
    
    /**
     * Specifies collection of sections in the document.
     */
    WSectionCollection getSections() throws Exception;
    

    /**
     * Specifies collection of style definitions in the document.
     */
    IStyleCollection getStyles() throws Exception;
    

    /**
     * Specifies collection of list styles defined in the document.
     */
    ListStyleCollection getListStyles() throws Exception;
    

    /**
     * Specifies collection of bookmarks defined in the document.
     */
    BookmarkCollection getBookmarks() throws Exception;
    

    /**
     * Specifies collection of Textboxes defined in the document.
     */
    TextBoxCollection getTextBoxes() throws Exception;
    
    /**
     * Specifies collection of comments defined in the document.
     */
    CommentsCollection getComments() throws Exception;
    

    /**
     * Returns last section.
     */
    WSection getLastSection() throws Exception;
    

    /**
     * Returns document`s last paragraph. 
     */
    WParagraph getLastParagraph() throws Exception;
    

    /**
     * Endnote number format.
     */
    FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception;
    

    /**
     * Endnote number format.
     */
    FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception;
    

    /**
     * Footnote number format.
     */
    FootEndNoteNumberFormat getFootnoteNumberFormat() throws Exception;
    

    /**
     * Footnote number format.
     */
    FootEndNoteNumberFormat setFootnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception;
    

    /**
     * Specifies when endnote numbers restart within the document.
     */
    EndnoteRestartIndex getRestartIndexForEndnote() throws Exception;
    

    /**
     * Specifies when endnote numbers restart within the document.
     */
    EndnoteRestartIndex setRestartIndexForEndnote(EndnoteRestartIndex value) throws Exception;
    

    /**
     * Specifies location to place the endnotes.
     */
    EndnotePosition getEndnotePosition() throws Exception;
    

    /**
     * Specifies location to place the endnotes.
     */
    EndnotePosition setEndnotePosition(EndnotePosition value) throws Exception;
    

    /**
     * Specifies when footnote numbers restart within the document.
     */
    FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception;
    

    /**
     * Specifies when footnote numbers restart within the document.
     */
    FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception;
    

    /**
     * Specifies location to place the footnotes.
     */
    FootnotePosition getFootnotePosition() throws Exception;
    

    /**
     * Specifies location to place the footnotes.
     */
    FootnotePosition setFootnotePosition(FootnotePosition value) throws Exception;
    

    /**
     * Gets the watermark of the document.
     * */
    Watermark getWatermark() throws Exception;
    

    /**
     * Setter for getWatermark. Like the other setters here, it returns the property type instead
     * of void.
     */
    Watermark setWatermark(Watermark value) throws Exception;

    /**
     * There is no setBackground in this interface, so the background is read-only through it.
     */
    Background getBackground() throws Exception;
    

    /**
     * Provides access to Mail Merge settings of the document.
     */
    MailMerge getMailMerge() throws Exception;
    

    /**
     * Returns document protection type. Returns`NoProtection` if document is not protected.
     */
    ProtectionType getProtectionType() throws Exception;
    

    /**
     * Returns document protection type. Returns`NoProtection` if document is not protected.
     */
    ProtectionType setProtectionType(ProtectionType value) throws Exception;
    

    /**
     * Returns document view setup. 
     */
    ViewSetup getViewSetup() throws Exception;
    

    
    /**
     * Specifies whether exceptions are thrown when unsupported elements, attributes, values are encountered. 
     * 'False' if unsupported elements, attributes, values are found, they're ignored and processing continues.
     */
    boolean getThrowExceptionsForUnsupportedElements() throws Exception;
    

    /**
     * Specifies whether exceptions are thrown when unsupported elements, attributes, values are encountered. 
     * 'False' if unsupported elements, attributes, values are found, they're ignored and processing continues.
     */
    boolean setThrowExceptionsForUnsupportedElements(boolean value) throws Exception;
    

    /**
     * Number which will be assigned to the first footnote inside document.
     */
    int getInitialFootnoteNumber() throws Exception;
    

    /**
     * Number which will be assigned to the first footnote inside document.
     */
    int setInitialFootnoteNumber(int value) throws Exception;
    

    /**
     * Number which will be assigned to the first endote inside document.
     */
    int getInitialEndnoteNumber() throws Exception;
    

    /**
     * Number which will be assigned to the first endote inside document.
     */
    int setInitialEndnoteNumber(int value) throws Exception;
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    EntityCollection getChildEntities() throws Exception;
    
    /**
     * Specifies the XHTML validation option.
     */
    XHTMLValidationType getXHTMLValidateOption() throws Exception;
    
    /**
     * Specifies the XHTML validation option.
     */
    XHTMLValidationType setXHTMLValidateOption(XHTMLValidationType value) throws Exception;
    

    /**
     * The image is exchanged as a raw byte array; setBackgroundImage below takes the same form.
     */
    byte[] getBackgroundImage() throws Exception;
    

    
    /**
     * Sets the Background Image of the document. 
     */
    byte[] setBackgroundImage(byte[] value) throws Exception;
    
    
    
    /**
     * Returns Document variables.
     */
    DocVariables getVariables() throws Exception;
    

    /**
     * The DocProperties class is used to store the general and optional properties the document, which includes, title, keywords, period, producer, comments, subject, name of the company etc.
     */
    DocProperties getProperties() throws Exception;
    

    
    
    /**
     * Specifies whether the document contains any revisions
     * */
    boolean getHasChanges() throws Exception;
    

    /**
     * Gets or sets a value indicating whether the document should track changes.
     */
    boolean getTrackChanges() throws Exception;
    

    /**
     * Gets or sets a value indicating whether the document should track changes.
     */
    boolean setTrackChanges(boolean value) throws Exception;


    /**
     * Gets or sets a value indicating whether the document should replace first find for TextSelection.
     */
    boolean getReplaceFirst() throws Exception;
    

    /**
     * Gets or sets a value indicating whether the document should replaces first find for TextSelection.
     */
    boolean setReplaceFirst(boolean value) throws Exception;
    

    /**
     * Provides access to HTML import settings of the document.
     */
    HTMLImportSettings getHTMLImportSettings() throws Exception;
    

    /**
     * Provides access to HTML import settings of the document.
     */
    HTMLImportSettings setHTMLImportSettings(HTMLImportSettings value) throws Exception;
    
    
    /**
     * Specifies the document save options while save or clone the document
     */
    SaveOptions getSaveOptions() throws Exception;
    
    
    /**
     * Gets or sets the options used for document import.
     */
    ImportOptions getImportOptions() throws Exception;
    

    /**
     * Gets or sets the options used for document import.
     */
    ImportOptions setImportOptions(ImportOptions value) throws Exception;
    

    /**
     * Gets or sets a value indicating whether styles from source document should be imported if there are no styles with such name in destination.
     */
    boolean getImportStyles() throws Exception;
    

    /**
     * Gets or sets a value indicating whether styles from source document should be imported if there are no styles with such name in destination.
     */
    boolean setImportStyles(boolean value) throws Exception;
    

    /**
     * Gets or sets a value indicating whether document should import styles with same name but different types from source document.
     */
    boolean getImportStylesOnTypeMismatch() throws Exception;
    

    /**
     * Gets or sets a value indicating whether document should import styles with same name but different types from source document.
     */
    boolean setImportStylesOnTypeMismatch(boolean value) throws Exception;
    
    /**
     * Gets or sets a value indicating whether the fields in the document should be updated.
     */
    boolean getUpdateFields() throws Exception;
    

    /**
     * Gets or sets a value indicating whether the fields in the document should be updated.
     */
    boolean setUpdateFields(boolean value) throws Exception;
    

    /**
     * Returns document actual format. 
     */
    FormatType getActualFormatType() throws Exception;
    

    /**
     * Returns Font substitution rules table.
     */
    DictionarySupport<String, String> getFontSubstitutionTable() throws Exception;
    

    /**
     * Specifies the font substitution rules table.
     */
    DictionarySupport<String, String> setFontSubstitutionTable(DictionarySupport<String, String> value) throws Exception;
    

    /**
     * Returns true, if document has Macros. Otherwise false.
     */
    boolean getHasMacros() throws Exception;
    
    
    IWParagraph createParagraph() throws Exception;
    void ensureMinimal() throws Exception;
    IWSection addSection() throws Exception;
    IWParagraphStyle addParagraphStyle(String name) throws Exception;
    ListStyle addListStyle(ListType listType, String name) throws Exception;

    String getText() throws Exception;
    
    /**
     * This covariant override of Object.clone has no throws clause, so implementations cannot
     * throw checked exceptions from it, unlike every other method here.
     */
    @Override
    WordDocument clone();
    
    void importSection(IWSection section) throws Exception;
    void importContent(IWordDocument nativeObj) throws Exception;
    void importContent(IWordDocument nativeObj, ImportOptions options) throws Exception;
    
    void importContent(IWordDocument nativeObj, boolean addToEnd) throws Exception;
    
    /**
     * Adds a new style to the document.
     * @param style Type of the built-in style to add.
     * @return Reference to added {@link IStyle} object.
     */
    IStyle addStyle(BuiltinStyle style) throws Exception;
    
    /**
     * Accepts all changes.
     */
    void acceptChanges() throws Exception;
    

    /**
     * Rejects all changes.
     */
    void rejectChanges() throws Exception;
    

    /**
     * Protects this document or unprotects it depending on current state of the document.
     * @param type Type of protection to apply.
     */
    void protect(ProtectionType type) throws Exception;
    

    /**
     * Protects this document or unprotects it depending on current state of the document.
     * @param type Type of protection to apply.
     * @param password Password to use.
     */
    void protect(ProtectionType type, String password) throws Exception;
    

    /**
     * Adds encryption to the document.
     * @param password The password to encrypt.
     */
    void encryptDocument(String password) throws Exception;
    

    /**
     * Removes encryption from the document.
     */
    void removeEncryption() throws Exception;
    

    /**
     * Returns all objects that can be used in CrossReference field of the specified type.
     */
    ListSupport<Entity> getCrossReferenceItems(ReferenceType type) throws Exception;
    

    /**
     * The Charset parameter makes the text encoding explicit; no overload here falls back to a
     * default encoding.
     */
    void saveTxt(String fileName, Charset encoding) throws Exception;
    
    /**
     * Of the path-based open overloads, only the three-argument form takes a password.
     */
    void open(String fileName) throws Exception;
    
    void open(String fileName, FormatType formatType) throws Exception;
    
    void open(String fileName, FormatType formatType, String password) throws Exception;
    
    /**
     * Opens existing document as ReadOnly.
     * @param fileName Path to disk file.
     * @param formatType The Format of the document if it should not detect automatically. 
     */
    void openReadOnly(String fileName, FormatType formatType) throws Exception;
    
    /**
     * Opens existing document in ReadOnly mode.
     * @param fileName Path to disk file.
     * @param formatType The Format of the document if it should not detect automatically. 
     */
    void openReadOnly(String fileName, FormatType formatType, String password) throws Exception;
    
    /**
     * Opens existing document as ReadOnly.
     * @param fileName Path to disk file.
     * @param formatType The Format of the document if it should not detect automatically. 
     */
    void openReadOnly(String fileName, FormatType formatType, XHTMLValidationType xhtmlValidation) throws Exception;
    
    /**
     * Opens existing document in ReadOnly mode.
     * @param fileName Path to disk file.
     * @param formatType The Format of the document if it should not detect automatically. 
     */
    void openReadOnly(String fileName, FormatType formatType, XHTMLValidationType xhtmlValidation, String password) throws Exception;
    
    /**
     * This form has no format argument; use the two-argument form to choose the output format.
     */
    void save(String fileName) throws Exception;
    
    void save(String fileName, FormatType formatType) throws Exception;
    
    /**
     * The InputStream form takes no password, so a password-protected stream needs the
     * StreamSupport overload below.
     */
    void open(InputStream stream, FormatType formatType) throws Exception;
    
    void open(StreamSupport stream, FormatType formatType, String password) throws Exception;
    
    /**
     * Unlike save(String), writing to a stream always requires a FormatType.
     */
    void save(OutputStream stream, FormatType formatType) throws Exception;
    
     /**
      * Because the interface extends AutoCloseable, a document can be opened in try-with-resources
      * and closed automatically.
      */
     @Override
     void close() throws Exception;
  
     
     /**
      * find returns one selection and findSingleLine returns an array. The Pattern overloads take
      * case and other matching flags from the compiled Pattern, since they have no caseSensitive
      * or wholeWord parameters.
      */
     TextSelection find(Pattern string) throws Exception;
     TextSelection[] findSingleLine(Pattern string) throws Exception;
     TextSelection find(String text, boolean caseSensitive, boolean wholeWord) throws Exception;
     TextSelection[] findSingleLine(String text, boolean caseSensitive, boolean wholeWord) throws Exception;

     /**
      * findAll returns an array of selections, where find returns just one.
      */
     TextSelection[] findAll(Pattern pattern) throws Exception;
     TextSelection[] findAll(String str, boolean caseSensitive, boolean wholeWord) throws Exception;
     
     
     int replace(Pattern pattern, String newValue) throws Exception;
     int replace(String oldValue, String newValue, boolean caseSensitive, boolean wholeWord) throws Exception;
     
     /**
      * The replacement can be plain text, a TextSelection, a TextBodyPart or a whole
      * IWordDocument. keepFormatting is offered only on Pattern overloads.
      */
     int replace(String findText, TextSelection textSelection, boolean caseSensitive, boolean wholeWord) throws Exception;
     int replace(String findText, TextSelection textSelection, boolean caseSensitive, boolean wholeWord, boolean useRegex) throws Exception;
     int replace(Pattern pattern, TextSelection textSelection) throws Exception;
     int replace(Pattern pattern, TextSelection textSelection, boolean keepFormatting) throws Exception;
     
     int replace(String findText,  TextBodyPart textPart, boolean caseSensitive, boolean wholeWord) throws Exception;
     int replace(String findText,  TextBodyPart textPart, boolean caseSensitive, boolean wholeWord, boolean useRegex) throws Exception;
     
     int replace(Pattern pattern, TextBodyPart textPart) throws Exception;
     int replace(Pattern pattern, TextBodyPart textPart, boolean keepFormatting) throws Exception;
     
     int replace(String findText, IWordDocument document, boolean caseSensitive, boolean wholeWord) throws Exception;
     int replace(String findText, IWordDocument document, boolean caseSensitive, boolean wholeWord, boolean useRegex) throws Exception;
     /**
      * Unlike the TextSelection and TextBodyPart forms, the Pattern form for a document has no
      * overload without keepFormatting.
      */
     int replace(Pattern pattern, IWordDocument document, boolean keepFormatting) throws Exception;
     
     void updateWordCount() throws Exception;
     void updateDocumentFields() throws Exception;
     void updateAlternateChunks() throws Exception;
     
     
     /**
      * These single-line variants mirror replace, but they have no useRegex or keepFormatting
      * overloads and no form that takes an IWordDocument.
      */
     int replaceSingleLine(String oldValue, String newValue, boolean caseSensitive, boolean wholeWord) throws Exception;
     int replaceSingleLine(Pattern pattern, String newValue) throws Exception;
     
     int replaceSingleLine(String findText, TextSelection textSelection, boolean caseSensitive, boolean wholeWord) throws Exception;
     int replaceSingleLine(Pattern pattern, TextSelection textSelection) throws Exception;
     
     int replaceSingleLine(String findText,  TextBodyPart textPart, boolean caseSensitive, boolean wholeWord) throws Exception;
     
     int replaceSingleLine(Pattern pattern, TextBodyPart textPart) throws Exception;
     
     /**
      * findNext searches from an anchor item. resetFindNext takes no arguments, so any search
      * position it clears is held by the document itself.
      */
     TextSelection findNext(TextBodyItem anchorItem, String text, boolean caseSensitive, boolean wholeWord) throws Exception;
     TextSelection findNext(TextBodyItem anchorItem, Pattern pattern) throws Exception;
     TextSelection[] findNextSingleLine(TextBodyItem anchorItem, String text, boolean caseSensitive, boolean wholeWord) throws Exception;
     TextSelection[] findNextSingleLine(TextBodyItem anchorItem, Pattern pattern) throws Exception;
     void resetFindNext() throws Exception;

     ParagraphItem createParagraphItem(ParagraphItemType type) throws Exception;
     void removeMacros() throws Exception;
     
}
