/*
 * Holds the content of one header or footer: a display flag, left, center and right regions, an
 * optional table, a list of body items, and many string fields that are only stored and returned.
 * The region getters and getChildItems create their objects on first call. They return null only
 * if a setter stored null and no getter has been called since; getTable has no such default.
 * dispose releases the three regions and the table and clears those fields, leaving the body item
 * list and the strings as they are.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/*internal*/class HeaderFooterContent {
    private boolean m_display;
    private HeaderSection m_regionCenter;
    private HeaderSection m_regionLeft;
    private HeaderSection m_regionRight;
    private OTable m_table;
    /**
     * The string fields from here on have no defaults; each getter returns null until its setter
     * has run.
     */
    private String m_alphabeticalIndex;
    private String m_alphabeticalIndexAutoMarkFile;
    private String m_bibiliography;
    private String m_change;
    private String m_changeEnd;
    private String m_changeStart;
    private String m_DDEConnectionDecls;
    private String m_heading;
    private String m_illustrationIndex;
    private String m_list;
    private String m_objectIndex;
    private String m_Para;
    private String m_section;
    private String m_sequenceDecls;
    /**
     * Plain counter with no range check; it stays 0 until setTableindex is called.
     */
    private int m_tableindex;
    private String m_TableOfContent;
    private String m_trackedChanges;
    private String m_userFileds;
    private String m_userIndex;
    private String m_variableDecls;
    private ListSupport<OTextBodyItem> m_bodyItems;

    /**
     * Creates an empty list typed to OTextBodyItem on first call, so callers can add items
     * straight to the returned list; later calls return that same list.
     */
    ListSupport<OTextBodyItem> getChildItems() throws Exception {
        if (m_bodyItems == null) {
            m_bodyItems = new ListSupport<OTextBodyItem>(OTextBodyItem.class);
        }

        return m_bodyItems;
    }

    boolean getDisplay() throws Exception {
        return m_display;
    }

    /**
     * Setters return the value they store, so a call can be used inside an expression.
     */
    boolean setDisplay(boolean value) throws Exception {
        m_display = value;
        return value;
    }

    /**
     * Creates an empty HeaderSection on first call and keeps it, so every later call returns the
     * same section.
     */
    HeaderSection getRegionCenter() throws Exception {
        if (m_regionCenter == null) {
            m_regionCenter = new HeaderSection();
        }

        return m_regionCenter;
    }

    /**
     * Storing null here makes the next getRegionCenter call create a fresh empty section.
     */
    HeaderSection setRegionCenter(HeaderSection value) throws Exception {
        m_regionCenter = value;
        return value;
    }

    /**
     * Lazily created in the same way as the center region.
     */
    HeaderSection getRegionLeft() throws Exception {
        if (m_regionLeft == null) {
            m_regionLeft = new HeaderSection();
        }

        return m_regionLeft;
    }

    HeaderSection setRegionLeft(HeaderSection value) throws Exception {
        m_regionLeft = value;
        return value;
    }

    /**
     * Lazily created in the same way as the center region.
     */
    HeaderSection getRegionRight() throws Exception {
        if (m_regionRight == null) {
            m_regionRight = new HeaderSection();
        }

        return m_regionRight;
    }

    HeaderSection setRegionRight(HeaderSection value) throws Exception {
        m_regionRight = value;
        return value;
    }

    /**
     * Returns null until setTable runs; unlike the regions, no default table is created.
     */
    OTable getTable() throws Exception {
        return m_table;
    }

    OTable setTable(OTable value) throws Exception {
        m_table = value;
        return value;
    }

    String getAlphabeticalIndex() throws Exception {
        return m_alphabeticalIndex;
    }

    String setAlphabeticalIndex(String value) throws Exception {
        m_alphabeticalIndex = value;
        return value;
    }

    String getAlphabeticalIndexAutoMarkFile() throws Exception {
        return m_alphabeticalIndexAutoMarkFile;
    }

    String setAlphabeticalIndexAutoMarkFile(String value) throws Exception {
        m_alphabeticalIndexAutoMarkFile = value;
        return value;
    }

    String getBibiliography() throws Exception {
        return m_bibiliography;
    }

    String setBibiliography(String value) throws Exception {
        m_bibiliography = value;
        return value;
    }

    String getChange() throws Exception {
        return m_change;
    }

    String setChange(String value) throws Exception {
        m_change = value;
        return value;
    }

    String getChangeEnd() throws Exception {
        return m_changeEnd;
    }

    String setChangeEnd(String value) throws Exception {
        m_changeEnd = value;
        return value;
    }

    String getChangeStart() throws Exception {
        return m_changeStart;
    }

    String setChangeStart(String value) throws Exception {
        m_changeStart = value;
        return value;
    }

    String getDDEConnectionDecls() throws Exception {
        return m_DDEConnectionDecls;
    }

    String setDDEConnectionDecls(String value) throws Exception {
        m_DDEConnectionDecls = value;
        return value;
    }

    String getHeading() throws Exception {
        return m_heading;
    }

    String setHeading(String value) throws Exception {
        m_heading = value;
        return value;
    }

    String getIllustrationIndex() throws Exception {
        return m_illustrationIndex;
    }

    String setIllustrationIndex(String value) throws Exception {
        m_illustrationIndex = value;
        return value;
    }

    String getList() throws Exception {
        return m_list;
    }

    String setList(String value) throws Exception {
        m_list = value;
        return value;
    }

    String getObjectIndex() throws Exception {
        return m_objectIndex;
    }

    String setObjectIndex(String value) throws Exception {
        m_objectIndex = value;
        return value;
    }

    String getPara() throws Exception {
        return m_Para;
    }

    String setPara(String value) throws Exception {
        m_Para = value;
        return value;
    }

    String getSection() throws Exception {
        return m_section;
    }

    String setSection(String value) throws Exception {
        m_section = value;
        return value;
    }

    String getSequenceDecls() throws Exception {
        return m_sequenceDecls;
    }

    String setSequenceDecls(String value) throws Exception {
        m_sequenceDecls = value;
        return value;
    }

    int getTableindex() throws Exception {
        return m_tableindex;
    }

    int setTableindex(int value) throws Exception {
        m_tableindex = value;
        return value;
    }

    String getTableOfContent() throws Exception {
        return m_TableOfContent;
    }

    String setTableOfContent(String value) throws Exception {
        m_TableOfContent = value;
        return value;
    }

    String getTrackedChanges() throws Exception {
        return m_trackedChanges;
    }

    String setTrackedChanges(String value) throws Exception {
        m_trackedChanges = value;
        return value;
    }

    String getUserFileds() throws Exception {
        return m_userFileds;
    }

    String setUserFileds(String value) throws Exception {
        m_userFileds = value;
        return value;
    }

    String getUserIndex() throws Exception {
        return m_userIndex;
    }

    String setUserIndex(String value) throws Exception {
        m_userIndex = value;
        return value;
    }

    String getVariableDecls() throws Exception {
        return m_variableDecls;
    }

    String setVariableDecls(String value) throws Exception {
        m_variableDecls = value;
        return value;
    }

    /**
     * Each owned child is disposed and then set to null, so a second dispose call finds nothing to
     * release. A region getter called after dispose builds a new empty section. m_bodyItems is not
     * touched here.
     */
    void dispose() throws Exception {
        if (m_regionCenter != null) {
            m_regionCenter.dispose();
            m_regionCenter = null;
        }

        if (m_regionLeft != null) {
            m_regionLeft.dispose();
            m_regionLeft = null;
        }

        if (m_regionRight != null) {
            m_regionRight.dispose();
            m_regionRight = null;
        }

        // The table is disposed only if one was set, since getTable never creates one.
        if (m_table != null) {
            m_table.dispose();
            m_table = null;
        }
    }

}
