package com.evdevex.docio;

/**
 * Represents a support for styles.
 */

public interface IStyleHolder {
    // / Gets or sets the name of the paragraph style applied to this text range.
    String getStyleName() throws Exception;

    // / Applies a paragraph style by name to this text range. Custom styles can
    // also be specified.
    void applyStyle(String styleName) throws Exception;

    // / Applies a built-in paragraph style by BuiltinStyle to this text range.
    // Custom styles can
    // also be specified.
    void applyStyle(BuiltinStyle style) throws Exception;
}
