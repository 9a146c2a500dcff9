/*
 * Holds four integer page margins as plain fields, with an All property that reads and writes them
 * together.
 */
package com.evdevex.docio;

public class Margins {
    public int getAll() throws Exception{
        // Returns 0 when the sides differ, but also when all four are 0, so a result of 0 doesn't
        // tell uniform margins from mixed ones.
        return getIsAll() ? m_iLeft : 0;
    }

    public int setAll(int value) throws Exception{
        // The writes are skipped only when all four sides already equal value; e.g. sides 5,5,5,7
        // with value 5 still rewrites, because they aren't uniform.
        if (m_iLeft != value || !getIsAll())
        {
            // The chained assignment copies value from bottom to top, right and then left.
            m_iBottom = value;
            m_iTop = m_iBottom;
            m_iRight = m_iTop;
            m_iLeft = m_iRight;
        }
        return value;
    }

    public int getLeft() throws Exception{
        return m_iLeft;
    }

    public int setLeft(int value) throws Exception{
        if (value != m_iLeft)
            m_iLeft = value;
        return value;
    }

    public int getRight() throws Exception{
        return m_iRight;
    }

    public int setRight(int value) throws Exception{
        if (value != m_iRight)
            m_iRight = value;
        return value;
    }

    public int getTop() throws Exception{
        return m_iTop;
    }

    public int setTop(int value) throws Exception{
        if (value != m_iTop)
            m_iTop = value;
        return value;
    }

    public int getBottom() throws Exception{
        return m_iBottom;
    }

    public int setBottom(int value) throws Exception{
        if (value != m_iBottom)
            m_iBottom = value;
        return value;
    }

    private boolean getIsAll() throws Exception{
        return ((m_iLeft == m_iRight) && (m_iRight == m_iTop) && (m_iTop == m_iBottom));
    }

    private int m_iLeft;
    private int m_iRight;
    private int m_iTop;
    private int m_iBottom;

    public Margins() throws Exception{

    }

    /**
     * Parameter order is left, top, right, bottom, which differs from the order the fields are
     * declared in.
     */
    public Margins(int left, int top, int right, int bottom) throws Exception{
        m_iLeft = left;
        m_iTop = top;
        m_iRight = right;
        m_iBottom = bottom;
    }
}
