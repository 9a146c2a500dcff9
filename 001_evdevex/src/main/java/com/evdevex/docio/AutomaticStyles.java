/*
 * Extends CommonStyles with a page layout collection: the getter creates an empty one on first
 * read or after null is set, and the setter replaces it.
 */
package com.evdevex.docio;

class AutomaticStyles extends CommonStyles
{
    /**
     * Returns the PageLayoutCollection
     */
    PageLayoutCollection getPageLayoutCollection() throws Exception
    {
        if (m_pageLayout == null)
            m_pageLayout = new PageLayoutCollection();
        return m_pageLayout;
    }
    PageLayoutCollection setPageLayoutCollection(PageLayoutCollection value) throws Exception
    {
        m_pageLayout = value;
        return value;
    }
    private PageLayoutCollection m_pageLayout;
}
