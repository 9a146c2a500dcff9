/*
 * Pairs a document's content and styles objects, creating each one empty on first read. A getter
 * never returns null; setting null just makes the next get build a new instance. Setters replace
 * the held object and return it.
 */
package com.evdevex.docio;

class ODFOffice {
    private DocumentContent m_docContent;
    private DocumentStyles m_docStyles;

    DocumentContent getDocContent() throws Exception {
        if (m_docContent == null) {
            m_docContent = new DocumentContent();
        }
        return m_docContent;
    }

    DocumentContent setDocContent(DocumentContent value) throws Exception {
        m_docContent = value;
        return value;
    }

    DocumentStyles getDocStyles() throws Exception {
        if (m_docStyles == null) {
            m_docStyles = new DocumentStyles();
        }
        return m_docStyles;
    }

    DocumentStyles setDocStyles(DocumentStyles value) throws Exception {
        m_docStyles = value;
        return value;
    }
}
