/*
 * Holds a lazily created list of OParagraph objects: getParagraph builds an empty list whenever it
 * finds none, even after setParagraph(null), and keeps returning that list afterwards.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class ODFOParagraphCollection {
    private ListSupport<OParagraph> m_Paragraph;

    ListSupport<OParagraph> getParagraph() throws Exception {
        if (m_Paragraph == null) {
            m_Paragraph = new ListSupport<OParagraph>(OParagraph.class);
        }
        return m_Paragraph;
    }

    ListSupport<OParagraph> setParagraph(ListSupport<OParagraph> value) throws Exception {
        m_Paragraph = value;
        return value;
    }
}
