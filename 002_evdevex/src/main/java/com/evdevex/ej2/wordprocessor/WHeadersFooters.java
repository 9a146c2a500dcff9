/*
 * Creates all six header and footer slots up front, so no getter returns null and an unused slot
 * is just an empty block list. Each getter returns the same object every time, so blocks added
 * through it stay in this section.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * The six headers and footers of a section: default, even-page and first-page ones.
 */
class WHeadersFooters {
    /**
     * None of the slots has a setter, so a slot cannot be swapped for another object.
     */
    private WHeaderFooter header = new WHeaderFooter();
    private WHeaderFooter footer = new WHeaderFooter();
    private WHeaderFooter evenHeader = new WHeaderFooter();
    private WHeaderFooter evenFooter = new WHeaderFooter();
    private WHeaderFooter firstPageHeader = new WHeaderFooter();
    private WHeaderFooter firstPageFooter = new WHeaderFooter();

    WHeaderFooter getHeader() throws Exception {
        return header;
    }

    WHeaderFooter getFooter() throws Exception {
        return footer;
    }

    WHeaderFooter getEvenHeader() throws Exception {
        return evenHeader;
    }

    WHeaderFooter getEvenFooter() throws Exception {
        return evenFooter;
    }

    WHeaderFooter getFirstPageHeader() throws Exception {
        return firstPageHeader;
    }

    WHeaderFooter getFirstPageFooter() throws Exception {
        return firstPageFooter;
    }
}
