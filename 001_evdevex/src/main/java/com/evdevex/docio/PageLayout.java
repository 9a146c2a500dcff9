/*
 * Holds one page layout's name, page usage, column count and column gap on top of
 * DefaultPageLayout; each setter stores its argument without checks and returns it.
 */
package com.evdevex.docio;

class PageLayout extends DefaultPageLayout implements INamedObject {

    /**
     * Null until set; PageLayoutCollection.add assigns a generated name when it is null or empty.
     */
    private String m_name;

    public String getName() throws Exception {
        return m_name;
    }

    public String setName(String value) throws Exception {
        m_name = value;
        return value;
    }

    /**
     * Defaults to PageUsage.valueOf(0) instead of null; the column count and gap default to zero.
     */
    private PageUsage m_pageUsage = PageUsage.valueOf(0);

    PageUsage getPageUsage() throws Exception {
        return m_pageUsage;
    }

    PageUsage setPageUsage(PageUsage value) throws Exception {
        m_pageUsage = value;
        return value;
    }

    //ColumnsCount
    private int m_columnsCount;

    int getColumnsCount() throws Exception {
        return m_columnsCount;
    }

    int setColumnsCount(int value) throws Exception {
        m_columnsCount = value;
        return value;
    }

    // ColumnsGap
    private float m_columnsGap;

    float getColumnsGap() throws Exception {
        return m_columnsGap;
    }

    float setColumnsGap(float value) throws Exception {
        m_columnsGap = value;
        return value;
    }
}
