/*
 * Holds one item's shown text and stored value as given, both null until set; nothing ties the two
 * together.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * One item of a drop-down list or combo box content control.
 */
class WContentControlListItems {
    private String displayText;
    private String value;

    String getDisplayText() throws Exception {
        return displayText;
    }

    String setDisplayText(String value) throws Exception {
        displayText = value;
        return value;
    }

    String getValue() throws Exception {
        return value;
    }

    String setValue(String value) throws Exception {
        // The this prefix is needed because the parameter named value hides the field.
        this.value = value;
        return value;
    }
}
