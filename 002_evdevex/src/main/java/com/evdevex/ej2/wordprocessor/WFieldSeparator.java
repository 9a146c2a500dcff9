/*
 * Passes FieldCharType.Seperate to the base constructor, so the separator's kind is fixed at
 * creation.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

/**
 * The mark between a field's code and its result (field character type 2).
 */
class WFieldSeparator extends WFieldCharacter {
    WFieldSeparator() throws Exception {
        super(FieldCharType.Seperate);
    }
}
