/*
 * Holds three block lists, each created empty with the object; every getter returns that same
 * list, not a copy, so callers build the separator, continuation separator and notice in place.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The separator, continuation separator and continuation notice of the document's footnotes or
 * endnotes.
 */
class Footnote extends WBlock {
    private List<WBlock> separator = new ArrayList<WBlock>();
    private List<WBlock> continuationSeparator = new ArrayList<WBlock>();
    private List<WBlock> continuationNotice = new ArrayList<WBlock>();

    Footnote() throws Exception {
    }

    List<WBlock> getSeparator() throws Exception {
        return separator;
    }

    List<WBlock> getContinuationSeparator() throws Exception {
        return continuationSeparator;
    }

    List<WBlock> getContinuationNotice() throws Exception {
        return continuationNotice;
    }
}
