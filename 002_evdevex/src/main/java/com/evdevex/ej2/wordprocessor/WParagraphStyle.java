/*
 * Adds to the WStyle fields a character format and a paragraph format. Both are created once in
 * the constructor and returned by reference, so callers edit them in place.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * A paragraph style and its character and paragraph formats.
 */
class WParagraphStyle extends WStyle {
    private WCharacterFormat characterFormat;
    private WParagraphFormat paragraphFormat;

    WParagraphStyle() throws Exception {
        characterFormat = new WCharacterFormat();
        paragraphFormat = new WParagraphFormat();
    }

    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }

    WParagraphFormat getParagraphFormat() throws Exception {
        return paragraphFormat;
    }
}
