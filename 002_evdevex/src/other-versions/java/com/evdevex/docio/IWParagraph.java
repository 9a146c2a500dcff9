package com.evdevex.docio;

import java.io.InputStream;

// / Represents paragraph in MS Word document
public interface IWParagraph extends ITextBodyItem, IStyleHolder, ICompositeEntity {
    // / Gets or sets the name of the paragraph style applied to this paragraph.
    String getStyleName() throws Exception;

    /**
     * Paragraph content as plain text.
     */
    String getText() throws Exception;

    /**
     * Sets the whole text at once, unlike appendText, which adds a run.
     */
    String setText(String value) throws Exception;

    /**
     * Style-separator flag, set independently of the applied style.
     */
    boolean getEnableStyleSeparator() throws Exception;

    /**
     * Setters here return a value of the property type instead of void.
     */
    boolean setEnableStyleSeparator(boolean value) throws Exception;

    // / Gets paragraph item by index.
    ParagraphItem get(int index) throws Exception;

    // / Gets collection of items in the paragraph.
    ParagraphItemCollection getItems() throws Exception;

    // / Gets the paragraph format.
    WParagraphFormat getParagraphFormat() throws Exception;

    // / Gets list formatting for this paragraph. ListFormat is created if this
    // paragraph not belongs to any list.
    WListFormat getListFormat() throws Exception;

    // / Gets format of paragraph mark.
    WCharacterFormat getBreakCharacterFormat() throws Exception;

    // / Gets value indicating if paragraph resides in a table.
    boolean getIsInCell() throws Exception;

    // / Gets value indicating if paragraph separates two chapters.
    boolean getIsEndOfSection() throws Exception;

    // / Gets if this paragraph is end of document.
    boolean getIsEndOfDocument() throws Exception;

    // / Applies a paragraph style by name to this paragraph. Custom styles can
    // also be specified.
    void applyStyle(String styleName) throws Exception;

    /**
     * Built-in overload of applyStyle(String).
     */
    void applyStyle(BuiltinStyle style) throws Exception;

    /**
     * List label text, for example a bullet or number, as a String.
     */
    String getListString() throws Exception;

    // / <summary>
    // / Appends the text.
    // / </summary>
    // / <param name="text">The text.</param>
    IWTextRange appendText(String text) throws Exception;

    // / <summary>
    // / Appends the Inline content control.
    // / </summary>
    // / <param name="contentControlType">Type of content control</param>
    // / <returns>InlineContentControl </returns>
    IInlineContentControl appendInlineContentControl(ContentControlType contentControlType) throws Exception;

    // / <summary>
    // / Appends the picture.
    // / </summary>
    // / <param name="imageStream">The image stream.</param>
    IWPicture appendPicture(InputStream imageStream) throws Exception;

    /**
     * Image from raw bytes instead of a stream.
     */
    IWPicture appendPicture(byte[] image) throws Exception;

    /**
     * Pairs raster bytes with SVG bytes; getSvgData on IWPicture returns the SVG part.
     */
    IWPicture appendPicture(byte[] image, byte[] svg) throws Exception;

    // / Appends the field.
    // / <param name="fieldCode">The field code.</param>
    // / <param name="fieldType">Type of the field.</param>
    IWField appendField(String fieldCode, FieldType fieldType) throws Exception;

    /**
     * The start and end markers are matched by bookmarkName, so both calls must use the same name.
     */
    BookmarkStart appendBookmarkStart(String bookmarkName) throws Exception;

    /**
     * Closes the bookmark opened by appendBookmarkStart with the same name.
     */
    BookmarkEnd appendBookmarkEnd(String bookmarkName) throws Exception;

    /**
     * Appends a comment that holds the given text.
     */
    WComment appendComment(String text) throws Exception;

    /**
     * The footnote type is supplied by the caller.
     */
    WFootnote appendFootnote(FootnoteType footnoteType) throws Exception;

    // / <summary>
    // / Appends the text box.
    // / </summary>
    // / <param name="width">The width.</param>
    // / <param name="height">The height.</param>
    IWTextBox appendTextBox(float width, float height) throws Exception;

    // / <summary>
    // / Appends the symbol.
    // / </summary>
    // / <param name="symbolCode">The symbol code.</param>
    WSymbol appendSymbol(byte symbolCode) throws Exception;

    // / <summary>
    // / Appends the break.
    // / </summary>
    // / <param name="type">The type.</param>
    Break appendBreak(BreakType type) throws Exception;

    /**
     * The size is given as floats, along with the shape type.
     */
    Shape appendShape(AutoShapeType autoShapeType, float width, float height) throws Exception;

    // / <summary>
    // / Appends the HTML string.
    // / </summary>
    // / <param name="htmlString">String containing html.</param>
    void appendHTML(String htmlString) throws Exception;

    // / <summary>
    // / Gets the style applied to this paragraph. Can be <c>null</c>.
    // / </summary>
    IWParagraphStyle getStyle() throws Exception;

    // / Finds the specified pattern.
    // / <param name="pattern">The pattern.</param>
    TextSelection find(String pattern, boolean caseSensitive, boolean wholeWord) throws Exception;

    // / Replaces certain pattern with specified object.
    // / <param name="pattern">The pattern.</param>
    // / <param name="replace">The replace object.</param>
    // / <param name="caseSensitive">if set to <c>true</c> then search is case Sensitive.</param>
    // / <param name="wholeWord">if set to <c>true</c> then search whole words only.</param>
    // / <returns>Number of occurrences replaced.</returns>
    int replace(String pattern, TextSelection replace, boolean caseSensitive, boolean wholeWord) throws Exception;

    /**
     * Adds isRegExp, so the same pattern string can be read as a regular expression.
     */
    int replace(String pattern, TextSelection replace, boolean caseSensitive, boolean wholeWord, boolean isRegExp)
            throws Exception;

    // / Appends the check box.
    WCheckBox appendCheckBox() throws Exception;

    // / Appends the text form field.
    WTextFormField appendTextFormField(String defaultText) throws Exception;

    // / Appends the drop down form field.
    WDropDownFormField appendDropDownFormField() throws Exception;

    // / Appends the check box.
    WCheckBox appendCheckBox(String FieldName, boolean Checked) throws Exception;

    // / Appends the text form field.
    WTextFormField appendTextFormField(String FieldName, String DefaultText) throws Exception;

    // / Appends the drop down form field.
    WDropDownFormField appendDropDownFormField(String FieldName) throws Exception;

    /**
     * The link target and display text are passed as strings.
     */
    IWField appendHyperlink(String uri, String name, HyperlinkType type) throws Exception;

    /**
     * Uses a picture as the link display instead of text.
     */
    IWField appendHyperlink(String uri, WPicture picture, HyperlinkType type) throws Exception;

    /**
     * Removes absolute positioning from this paragraph.
     */
    void removeAbsPosition() throws Exception;

    /**
     * The referenced entity is passed directly; the flags choose a hyperlink, above or below
     * wording, and full context.
     */
    void appendCrossReference(ReferenceType referenceType, ReferenceKind referenceKind, Entity entity,
            boolean insertAsHyperLink, boolean includeAboveOrBelow, boolean insertAsFullContext, String separator)
            throws Exception;

    // / Appends the OLE object.
    WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, OleObjectType oleObjectType)
            throws Exception;

    /**
     * Byte-array form of the stream overload above.
     */
    WOleObject appendOleObject(byte[] oleBuffer, WPicture olePicture, OleObjectType oleObjectType) throws Exception;

    // / Appends an ole object as a link.
    WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, OleLinkType oleLinkType) throws Exception;

    /**
     * Linked variant: the OleLinkType argument is what distinguishes it from the embedded
     * overloads.
     */
    WOleObject appendOleObject(byte[] oleBuffer, WPicture olePicture, OleLinkType oleLinkType) throws Exception;

    // / Appends the OLE object.
    WOleObject appendOleObject(byte[] oleBuffer, WPicture olePicture, String oleObjectType) throws Exception;

    /**
     * The object type is given as a string here instead of an enum.
     */
    WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, String oleObjectType) throws Exception;

    /**
     * Appends an empty math container to be filled through WMath.
     */
    WMath appendMath() throws Exception;

    /**
     * Uses the default break code; the overload below takes an explicit SectionBreakCode.
     */
    WSection insertSectionBreak() throws Exception;

    /**
     * Returns the new WSection that the break starts.
     */
    WSection insertSectionBreak(SectionBreakCode code) throws Exception;
}
