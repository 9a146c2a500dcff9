/*
 * Passes FieldCharType.End to the base constructor, fixing the kind at creation.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

/**
 * The mark that ends a field (field character type 1).
 */
class WFieldEnd extends WFieldCharacter {
    WFieldEnd() throws Exception {
        super(FieldCharType.End);
    }
}
