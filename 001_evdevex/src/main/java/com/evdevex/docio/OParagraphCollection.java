/*
 * Holds a list of OParagraph objects that getParagraph creates empty on first read, and that
 * setParagraph can replace, including with null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class OParagraphCollection
{
     private ListSupport<OParagraph> m_Paragraph;

	ListSupport<OParagraph> getParagraph() throws Exception
    {
        if (m_Paragraph == null)
            m_Paragraph = new ListSupport<OParagraph>(OParagraph.class);

        return m_Paragraph;
    }

	ListSupport<OParagraph> setParagraph(ListSupport<OParagraph> value) throws Exception
    {
       return m_Paragraph = value;
    }
}
