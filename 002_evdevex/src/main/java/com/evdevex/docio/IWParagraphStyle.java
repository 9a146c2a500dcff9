package com.evdevex.docio;

/**
 * Paragraph styles carry both paragraph and character formatting.
 */
public interface IWParagraphStyle extends IStyle {

    // / Gets or sets whether the style is a primary style.
    boolean getIsPrimaryStyle() throws Exception;

    /**
     * Same primary flag as on character styles.
     */
    boolean setIsPrimaryStyle(boolean value) throws Exception;

    // / Gets the paragraph format.
    WParagraphFormat getParagraphFormat() throws Exception;

    // / Gets the character format.
    WCharacterFormat getCharacterFormat() throws Exception;

    // / Closes this style.
    void close() throws Exception;
}
