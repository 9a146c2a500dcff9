/*
 * Holds three independent string settings with no validation: a style name to apply, a condition
 * and a base cell address. Each setter stores its argument and returns that same value, so a call
 * can stand inside an expression.
 */
package com.evdevex.docio;

class MapStyle {
    private String m_applyStyleName;
    private String m_condition;
    private String m_baseCellAddress;

    String getApplyStyleName() throws Exception {
        return m_applyStyleName;
    }

    String setApplyStyleName(String value) throws Exception {
        m_applyStyleName = value;
        return value;
    }

    String getCondition() throws Exception {
        return m_condition;
    }

    String setCondition(String value) throws Exception {
        m_condition = value;
        return value;
    }

    String getBaseCellAddress() throws Exception {
        return m_baseCellAddress;
    }

    String setBaseCellAddress(String value) throws Exception {
        m_baseCellAddress = value;
        return value;
    }
}
