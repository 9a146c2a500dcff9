/*
 * Creates its character format in the constructor, so getCharacterFormat never returns null and
 * callers edit the format in place.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * A character style and its character format.
 */
class WCharacterStyle extends WStyle {
    private WCharacterFormat characterFormat;

    WCharacterStyle() throws Exception {
        characterFormat = new WCharacterFormat();
    }

    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }
}
