/*
 * Plain holder that ties a list item and a list header to numbering options: whether numbering
 * continues, and a string naming the list to continue from. Each setter stores its value and
 * returns it unchanged.
 */
package com.evdevex.docio;

class List
{
    private ODFListItem m_listItem;

    ODFListItem getListItem() throws Exception
    {
        return m_listItem;
    }

    ODFListItem setListItem(ODFListItem value) throws Exception
    {
        m_listItem = value;
        return value;
    }

    private ListHeader m_listHeader;

    ListHeader getListHeader() throws Exception
    {
        return m_listHeader;
    }

    ListHeader setListHeader(ListHeader value) throws Exception
    {
        m_listHeader = value;
        return value;
    }

    private boolean m_isContinueNumbering;

    boolean getIsContinueNumbering() throws Exception
    {
        return m_isContinueNumbering;
    }

    boolean setIsContinueNumbering(boolean value) throws Exception
    {
        m_isContinueNumbering = value;
        return value;
    }

    /**
     * Stored as given; nothing here checks it against the continue-numbering flag.
     */
    private String m_continueList;

    String getContinueList() throws Exception
    {
        return m_continueList;
    }

    String setContinueList(String value) throws Exception
    {
        m_continueList = value;
        return value;
    }
}
