package com.evdevex.docio;

/**
 * Implements ContentControlListItem object.
 */
public class ContentControlListItem {
    /**
     * Display text of the list item.
     */
    private String m_displayText;
    /**
     * Value of the list item.
     */
    private String m_value;

    /**
     * Gets or sets the display text of this object.
     */
    public String getDisplayText() throws Exception {
        return m_displayText;
    }

    /**
     * Returns the value it was given so the call can be used as an expression. No check is made,
     * so null or an empty string is stored unchanged.
     */
    public String setDisplayText(String value) throws Exception {
        m_displayText = value;
        return value;
    }

    /**
     * Gets or sets the value of this object.
     */
    public String getValue() throws Exception {
        return m_value;
    }

    public String setValue(String value) throws Exception {
        m_value = value;
        return value;
    }
}
