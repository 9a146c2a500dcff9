/*
 * Keeps three integer settings on top of CommonType, each with a getter and a setter that returns
 * the value it just stored.
 */
package com.evdevex.docio;

class FractionType extends CommonType
{
    private int m_minDenominatorDigits;
    private int m_minNumeratorDigits;
    private int m_DenominatorValue;
    
    int getMinDenominatorDigits() throws Exception
    {
        return this.m_minDenominatorDigits;
    }
    
    /**
     * Declared to throw Exception, so every caller must catch or declare Exception even though the
     * body only assigns.
     */
    int setMinDenominatorDigits(int value) throws Exception
    {
        return this.m_minDenominatorDigits = value;
    }
    
    int getMinNumeratorDigits() throws Exception
    {
        return this.m_minNumeratorDigits;
    }
    
    int setMinNumeratorDigits(int value) throws Exception
    {
        return this.m_minNumeratorDigits = value;
    }
    
    int getDenominatorValue() throws Exception
    {
        return this.m_DenominatorValue;
    }
    
    int setDenominatorValue(int value) throws Exception
    {
        return this.m_DenominatorValue = value;
    }
}
