package com.evdevex.ej2.wordprocessor;

/**
 * A block of a text body: a paragraph, a table, a block content control, or the footnote
 * separators. WBlockSerializer writes each kind.
 */
public abstract class WBlock {
    /**
     * Releases what the block holds; a block that holds nothing does nothing.
     */
    void dispose() throws Exception {
    }
}
