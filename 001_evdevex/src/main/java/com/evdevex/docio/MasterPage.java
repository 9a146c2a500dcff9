/*
 * Holds a named master page: the name of the page layout it points to and up to six
 * HeaderFooterContent parts, which are plain, left-page and first-page headers and footers. Its
 * name comes through INamedObject, so collections can key the page by name. Each setter stores its
 * value and returns it, and dispose releases header and footer contents.
 */
package com.evdevex.docio;

class MasterPage implements INamedObject
{

    private String m_name;

    /**
     * Stores only the name of a page layout, not a reference to the layout object.
     */
    private String m_pageLayoutName;

    private HeaderFooterContent m_header;

    private HeaderFooterContent m_headerLeft;

    private HeaderFooterContent m_footer;

    private HeaderFooterContent m_footerLeft;

    private HeaderFooterContent m_firstPageHeader;

    private HeaderFooterContent m_firstPageFooter;

    @Override
    public String getName() throws Exception
    {
        return m_name;
    }

    @Override
    public String setName(String value) throws Exception
    {
        m_name = value;
        return value;
    }

    String getPageLayoutName() throws Exception
    {
        return m_pageLayoutName;
    }

    String setPageLayoutName(String value) throws Exception
    {
        m_pageLayoutName = value;
        return value;
    }

    HeaderFooterContent getHeader() throws Exception
    {
        return m_header;
    }

    HeaderFooterContent setHeader(HeaderFooterContent value) throws Exception
    {
        m_header = value;
        return value;
    }

    HeaderFooterContent getHeaderLeft() throws Exception
    {
        return m_headerLeft;
    }

    HeaderFooterContent setHeaderLeft(HeaderFooterContent value) throws Exception
    {
        m_headerLeft = value;
        return value;
    }

    HeaderFooterContent getFooter() throws Exception
    {
        return m_footer;
    }

    HeaderFooterContent setFooter(HeaderFooterContent value) throws Exception
    {
        m_footer = value;
        return value;
    }

    HeaderFooterContent getFooterLeft() throws Exception
    {
        return m_footerLeft;
    }

    HeaderFooterContent setFooterLeft(HeaderFooterContent value) throws Exception
    {
        m_footerLeft = value;
        return value;
    }

    HeaderFooterContent getFirstPageHeader() throws Exception
    {
        return m_firstPageHeader;
    }

    HeaderFooterContent setFirstPageHeader(HeaderFooterContent value) throws Exception
    {
        m_firstPageHeader = value;
        return value;
    }

    HeaderFooterContent getFirstPageFooter() throws Exception
    {
        return m_firstPageFooter;
    }

    HeaderFooterContent setFirstPageFooter(HeaderFooterContent value) throws Exception
    {
        m_firstPageFooter = value;
        return value;
    }

    /**
     * Disposes the header, left header, footer and left footer contents and sets each field to
     * null, so a repeated call finds nulls and does nothing more. The first-page header and footer
     * fields are not touched here.
     */
    void dispose() throws Exception
    {
        if (m_header != null)
        {
            m_header.dispose();
            m_header = null;
        }

        if (m_headerLeft != null)
        {
            m_headerLeft.dispose();
            m_headerLeft = null;
        }
        if (m_footer != null)
        {
            m_footer.dispose();
            m_footer = null;
        }
        if (m_footerLeft != null)
        {
            m_footerLeft.dispose();
            m_footerLeft = null;
        }
    }
}
