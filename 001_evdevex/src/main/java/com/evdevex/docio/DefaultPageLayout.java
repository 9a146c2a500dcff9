/*
 * Groups the header style, the footer style and the page layout properties of a default page
 * layout. Each getter creates a fresh instance on first read, so getters never return null, even
 * after a setter stored null. dispose disposes each held part and clears it, after which the next
 * read starts again with a new default.
 */
package com.evdevex.docio;

class DefaultPageLayout
{
    //#region Fields

    private HeaderFooterStyle m_headerStyle;
    private HeaderFooterStyle m_footerStyle;
    private PageLayoutProperties m_pageLayoutProperties;

    //#endregion

    //#region Properties

    HeaderFooterStyle getHeaderStyle() throws Exception
    {
        // Because reading creates the style, a caller cannot tell from the getter alone whether a
        // style was ever set.
        if (m_headerStyle == null)
            m_headerStyle = new HeaderFooterStyle();
        return m_headerStyle;
    }

    HeaderFooterStyle setHeaderStyle(HeaderFooterStyle value) throws Exception
    {
        m_headerStyle = value; return value;
    }

    HeaderFooterStyle getFooterStyle() throws Exception
    {
        if (m_footerStyle == null)
            m_footerStyle = new HeaderFooterStyle();
        return m_footerStyle;
    }

    HeaderFooterStyle setFooterStyle(HeaderFooterStyle value) throws Exception
    {
        m_footerStyle = value; return value;
    }

    PageLayoutProperties getPageLayoutProperties() throws Exception
    {
        if (m_pageLayoutProperties == null)
            m_pageLayoutProperties = new PageLayoutProperties();
        return m_pageLayoutProperties;
    }

    PageLayoutProperties setPageLayoutProperties(PageLayoutProperties value) throws Exception
    {
        m_pageLayoutProperties = value; return value;
    }
    //#endregion

    //#region Methods
    void dispose() throws Exception
    {
        // The fields are checked directly rather than through the getters, so disposing does not
        // create parts that were never read.
        if (m_headerStyle != null)
        {
            m_headerStyle.dispose();
            m_headerStyle = null;
        }
        if (m_footerStyle != null)
        {
            m_footerStyle.dispose();
            m_footerStyle = null;
        }
        if (m_pageLayoutProperties != null)
        {
            m_pageLayoutProperties.dispose();
            m_pageLayoutProperties = null;
        }
    }
    //#endregion
}
