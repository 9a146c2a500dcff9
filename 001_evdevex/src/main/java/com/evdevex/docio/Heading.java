/*
 * Extends paragraph properties with the attributes of a heading: style, conditional style and
 * class names, an id, an outline level, a list header flag, and numbering restart data. Every
 * member is a plain stored value with no checks and no defaults beyond the Java defaults of zero,
 * false and null.
 */
package com.evdevex.docio;

/*internal*/class Heading extends ODFParagraphProperties {
    private String m_classNames;
    private String m_condStyleName;
    private int m_id;
    private boolean m_isListHeader;
    /**
     * Any int is accepted; no range is enforced for the outline level.
     */
    private int m_outlineLevel;
    private boolean m_restartNumbering;
    /**
     * Stored as a long and returned exactly as set, with no check against m_restartNumbering.
     */
    private long m_startValue;
    private String m_styleName;

    String getStyleName() throws Exception {
        return m_styleName;
    }

    String setStyleName(String value) throws Exception {
        m_styleName = value;
        return value;
    }

    long getStartValue() throws Exception {
        return m_startValue;
    }

    long setStartValue(long value) throws Exception {
        m_startValue = value;
        return value;
    }

    boolean getRestartNumbering() throws Exception {
        return m_restartNumbering;
    }

    boolean setRestartNumbering(boolean value) throws Exception {
        m_restartNumbering = value;
        return value;
    }

    int getOutlineLevel() throws Exception {
        return m_outlineLevel;
    }

    int setOutlineLevel(int value) throws Exception {
        m_outlineLevel = value;
        return value;
    }

    boolean getIsListHeader() throws Exception {
        return m_isListHeader;
    }

    boolean setIsListHeader(boolean value) throws Exception {
        m_isListHeader = value;
        return value;
    }

    int getId() throws Exception {
        return m_id;
    }

    int setId(int value) throws Exception {
        m_id = value;
        return value;
    }

    String getCondStyleName() throws Exception {
        return m_condStyleName;
    }

    String setCondStyleName(String value) throws Exception {
        m_condStyleName = value;
        return value;
    }

    String getClassNames() throws Exception {
        return m_classNames;
    }

    String setClassNames(String value) throws Exception {
        m_classNames = value;
        return value;
    }

}
