package com.evdevex.docio;

/**
 * Character styles have character formatting only, with no paragraph format.
 */
public interface IWCharacterStyle extends IStyle {

    // / Gets or sets whether the style is a primary style.
    boolean getIsPrimaryStyle() throws Exception;

    /**
     * Primary-style flag, set separately from the style name.
     */
    boolean setIsPrimaryStyle(boolean value) throws Exception;

    // / Gets the character format.
    WCharacterFormat getCharacterFormat() throws Exception;
}
