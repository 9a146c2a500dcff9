/*
 * Describes the layout of a header or footer: whether it is a header, the header and footer
 * distances, and a HeaderFooterProperties object that is created on demand and released by
 * dispose.
 */
package com.evdevex.docio;

/*internal*/class HeaderFooterStyle {
    private HeaderFooterProperties m_headerFooterProperties;
    private boolean m_isHeader;
    private double m_headerDistance;
    private double m_footerDistance;

    boolean getIsHeader() throws Exception {
        return m_isHeader;
    }

    boolean setIsHeader(boolean value) throws Exception {
        m_isHeader = value;
        return value;
    }

    /**
     * Creates a default HeaderFooterProperties on first call, so callers can set values on the
     * result without a null check.
     */
    HeaderFooterProperties getHeaderFooterproperties() throws Exception {
        if (m_headerFooterProperties == null) {
            m_headerFooterProperties = new HeaderFooterProperties();
        }

        return m_headerFooterProperties;
    }

    HeaderFooterProperties setHeaderFooterproperties(HeaderFooterProperties value) throws Exception {
        m_headerFooterProperties = value;
        return value;
    }

    double getHeaderDistance() throws Exception {
        return m_headerDistance;
    }

    double setHeaderDistance(double value) throws Exception {
        m_headerDistance = value;
        return value;
    }

    double getFooterDistance() throws Exception {
        return m_footerDistance;
    }

    double setFooterDistance(double value) throws Exception {
        m_footerDistance = value;
        return value;
    }

    /**
     * Disposes the properties and clears the field, so the getter creates a new empty instance
     * afterwards; the header flag and the distances keep their values.
     */
    void dispose() throws Exception {
        if (m_headerFooterProperties != null) {
            m_headerFooterProperties.dispose();
            m_headerFooterProperties = null;
        }
    }
}
