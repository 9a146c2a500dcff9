package com.evdevex.docio;

/**
 * Common contract for document styles; concrete kinds are reported by getStyleType.
 */
public interface IStyle {
    // / Gets or sets the name of the style.
    String getName() throws Exception;

    /**
     * A rename may clash with existing names; findByName looks styles up by this value.
     */
    String setName(String value) throws Exception;

    // / Gets type of the style.
    StyleType getStyleType() throws Exception;

    // / Removes this style.
    void remove() throws Exception;

    // / Clones style.

    IStyle clone();

    // / Closes style and disposes it.
    void close() throws Exception;
}
