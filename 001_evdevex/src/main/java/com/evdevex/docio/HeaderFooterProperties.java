/*
 * Adds a minimum height and a lazily created list of text body items to the margin and border
 * settings of a header or footer.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/*internal*/class HeaderFooterProperties extends MarginBorderProperties {
    private double m_minHeight;
    private ListSupport<OTextBodyItem> m_textBodyItem;

    /**
     * Creates the list on first use; after setTextBodyItems(null), the next call creates a new
     * empty list.
     */
    ListSupport<OTextBodyItem> getTextBodyItems() throws Exception {
        if (m_textBodyItem == null) {
            m_textBodyItem = new ListSupport<OTextBodyItem>(OTextBodyItem.class);
        }

        return m_textBodyItem;
    }

    ListSupport<OTextBodyItem> setTextBodyItems(ListSupport<OTextBodyItem> value) throws Exception {
        m_textBodyItem = value;
        return value;
    }

    double getMinHeight() throws Exception {
        return m_minHeight;
    }

    double setMinHeight(double value) throws Exception {
        m_minHeight = value;
        return value;
    }

    @Override
    void dispose() throws Exception {
        // Only the base class's dispose runs; the item list and the minimum height are left
        // unchanged.
        super.dispose();

    }

}
