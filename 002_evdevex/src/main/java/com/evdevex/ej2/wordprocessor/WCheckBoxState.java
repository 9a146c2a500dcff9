/*
 * Stores a font name and a symbol value as given, both null until set.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.StringSupport;

/**
 * The font and symbol of a check box content control in its checked or unchecked state.
 */
class WCheckBoxState {
    private String font;
    private String value;

    String getFont() throws Exception {
        return font;
    }

    String setFont(String value) throws Exception {
        font = value;
        return value;
    }

    String getValue() throws Exception {
        return value;
    }

    String setValue(String value) throws Exception {
        this.value = value;
        return value;
    }

    /**
     * One non-empty field is enough: a font with a null value gives true, and both null gives
     * false.
     */
    boolean hasValue() throws Exception {
        return !StringSupport.isNullOrEmpty(font) || !StringSupport.isNullOrEmpty(value);
    }
}
