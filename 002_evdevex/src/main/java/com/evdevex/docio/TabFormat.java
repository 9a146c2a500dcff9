package com.evdevex.docio;

/**
     * Represent the tab properties.
     * 
*/
class TabFormat {
    /**
     * 36 points is half an inch and is stored as 36 * 20 = 720.
     */
    private float m_tabPosition = 36; // Default 0.5".
    private TabJustification m_tabJustification = TabJustification.Left;
    private TabLeader m_tabLeader = TabLeader.NoLeader;

    /**
     * Tab Position in Points.
     * When saved, it is actually stored as Position multiplied by 20.
     * 
     * @return Tab Position.
     * @throws Exception
     */
    float getTabPosition() throws Exception {
        return m_tabPosition;
    }

    /**
     * Tab Position in Points.
     * 
     * @param value Tab position.
     * @throws Exception
     */
    float setTabPosition(float value) throws Exception {
        // No range check is made. The value passed in is returned unchanged, as in the other
        // setters of this class.
        m_tabPosition = value;
        return value;
    }

    /**
     * Gets Tab Justification.
     * 
     * <b>Note:</b>TabJustification
     * <b>Note:</b>Default value:Left
     * @return The text tab justification.
     * @throws Exception
     */
    TabJustification getTabJustification() throws Exception {
        return m_tabJustification;
    }

    /**
     * Set Tab Justification.
     * 
     * <b>Note:</b>TabJustification
     * @param value Tab justification.
     * @throws Exception
     */
    TabJustification setTabJustification(TabJustification value) throws Exception {
        m_tabJustification = value;
        return value;
    }

    /**
     * Gets the leader character for the current Tab stop.
     * 
     * <b>Note:</b>TabLeader
     * <b>Note:</b>Default value:NoLeader
     * @return The text tab leader.
     * @throws Exception
     */
    TabLeader getTabLeader() throws Exception {
        return m_tabLeader;
    }

    /**
     * Sets the leader character for the current Tab stop.
     * 
     * <b>Note:</b>TabLeader
     * @param value Tab leading type.
     * @throws Exception
     */
    TabLeader setTabLeader(TabLeader value) throws Exception {
        m_tabLeader = value;
        return value;
    }
}
