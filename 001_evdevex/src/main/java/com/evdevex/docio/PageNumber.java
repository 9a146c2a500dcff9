/*
 * Holds the settings of a page number field: number format, letter-sync and fixed flags, an
 * adjustment offset, a page selector and text content. Setters store their argument without checks
 * and return it.
 */
package com.evdevex.docio;

class PageNumber {

    /**
     * Read and written through getPgNumber and setPgNumber. It starts as Numerical, the format
     * with value 0.
     */
    private PageNumberFormat m_pageNumber = PageNumberFormat.valueOf(0);
    private boolean m_numberLetterSync;
    private boolean m_pageFixed;
    /**
     * Any int is accepted, including negative values; nothing here applies it to a page count.
     */
    private int m_pageAdjust;
    /**
     * Starts at SelectPage.valueOf(0) rather than null.
     */
    private SelectPage m_selectPage = SelectPage.valueOf(0);
    /**
     * Null until setContent is called.
     */
    private String m_content;

    // Select Page
    SelectPage getSelectPage() throws Exception {
        return m_selectPage;
    }

    SelectPage setSelectPage(SelectPage value) throws Exception {
        m_selectPage = value;
        return value;
    }

    // Page Adjust
    int getPageAdjust() throws Exception {
        return m_pageAdjust;
    }

    int setPageAdjust(int value) throws Exception {
        m_pageAdjust = value;
        return value;
    }

    // Page Fixed
    boolean getPageFixed() throws Exception {
        return m_pageFixed;
    }

    boolean setPageFixed(boolean value) throws Exception {
        m_pageFixed = value;
        return value;
    }

    // Number Letter Sync
    boolean getNumberLetterSync() throws Exception {
        return m_numberLetterSync;
    }

    boolean setNumberLetterSync(boolean value) throws Exception {
        m_numberLetterSync = value;
        return value;
    }

    // Number Format
    PageNumberFormat getPgNumber() throws Exception {
        return m_pageNumber;
    }

    PageNumberFormat setPgNumber(PageNumberFormat value) throws Exception {
        m_pageNumber = value;
        return value;
    }

    String getContent() throws Exception {
        return m_content;
    }

    String setContent(String value) throws Exception {
        m_content = value;
        return value;
    }
}
