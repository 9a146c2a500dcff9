package com.evdevex.docio;

/**
 * Represents a row content control.
 */
interface IRowContentControl {
    // / Gets the content control properties.
    ContentControlProperties getContentControlProperties() throws Exception;

    // / Gets the character format of the row end mark.
    WCharacterFormat getBreakCharacterFormat() throws Exception;
}
