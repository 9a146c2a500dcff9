/*
 * Wraps one paragraph of a header or footer region; the paragraph is created on first request and
 * disposed and cleared by dispose.
 */
package com.evdevex.docio;

/*internal*/class HeaderSection {
    private OParagraph m_paragraph;

    OParagraph getParagraph() throws Exception {
        if (m_paragraph == null) {
            m_paragraph = new OParagraph();
        }

        return m_paragraph;
    }

    OParagraph setParagraph(OParagraph value) throws Exception {
        m_paragraph = value;
        return value;
    }

    void dispose() throws Exception {
        if (m_paragraph != null) {
            m_paragraph.dispose();
            m_paragraph = null;
        }
    }

}
