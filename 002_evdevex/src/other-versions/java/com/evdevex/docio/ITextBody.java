package com.evdevex.docio;

import com.evdevex.javahelper.system.OutSupport;

/**
 * Body-level container. getTables and getParagraphs cover only directly nested items, so content
 * inside tables or content controls is not included. XHTML can be inserted at the end, at a
 * paragraph index, or at a paragraph and item index.
 */
public interface ITextBody extends ICompositeEntity {

    // / Gets all tables nested directly in body.
    IWTableCollection getTables() throws Exception;

    // / Gets all paragraphs nested directly in body.
    IWParagraphCollection getParagraphs() throws Exception;

    // / Gets all form fields collection in this body.
    FormFieldCollection getFormFields() throws Exception;

    // / Gets last paragraph of the body.
    IWParagraph getLastParagraph() throws Exception;

    // / Gets child entity collection of the WTextBody.
    // / <value>The child entities.</value>
    EntityCollection getChildEntities() throws Exception;

    // / Adds new paragraph to the end of the body.

    IWParagraph addParagraph() throws Exception;

    // / Adds new table to the end of the body

    IWTable addTable() throws Exception;


    /**
     * Adds the new BlockContentControl to this body
     */
    IBlockContentControl addBlockContentControl(ContentControlType type) throws Exception;


    /**
     * Inserts the XHTML content.
     * @param xhtml Specifies the XHTML content to insert.
     */
    void insertXHTML(String xhtml) throws Exception;


    /**
     * Inserts the XHTML content at the specified paragraph index.
     * @param xhtml Specifies the XHTML content to insert.
     * @param paragraphIndex
     */
    void insertXHTML(String xhtml, int paragraphIndex) throws Exception;

    /**
     * Inserts the XHTML content at the specified paragraph and paragraph item index.
     * @param xhtml Specifies the XHTML content to insert.
     * @param paragraphIndex
     * @param paragraphItemIndex
     */
    void insertXHTML(String xhtml, int paragraphIndex, int paragraphItemIndex) throws Exception;

    /**
     * Determine whether the XHTML is valid or not.
     * @param xhtml Specifies the XHTML content.
     * @param type The validation type.
     */
    boolean isValidXHTML(String xhtml, XHTMLValidationType type) throws Exception;

    /**
     * Determine whether the XHTML is valid with XHTML errors string.
     * @param xhtml Specifies the XHTML content.
     * @param type The validation type.
     * @param errors
     */
    boolean isValidXHTML(String xhtml, XHTMLValidationType type, OutSupport<String> errors) throws Exception;

    // / Ensures minimal content.
    void ensureMinimum() throws Exception;
}
