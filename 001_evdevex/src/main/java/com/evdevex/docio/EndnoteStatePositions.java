/*
 * Tracks where each endnote's text lies in the file, for the position-tracking base class. For a
 * given endnote index it converts character positions from the endnote table into file character
 * positions, and it advances to the next endnote once reading passes the current one's end.
 */
package com.evdevex.docio;

class EndnoteStatePositions extends StatePositionsBase
{
    EndnoteStatePositions(WordFKPData fkp) throws Exception
    {
	     super(fkp);
    }

    @Override
    int moveToItem(int itemIndex) throws Exception
    {
        m_iItemIndex = itemIndex;
        // The endnote text starts after the text counted by these four Fib lengths; for example,
        // counts of 100, 20, 0 and 5 give a start of 125.
        int start = m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpHdd() + m_fkp.getFib().getCcpAtn();
        // The overall endnote bounds are computed only on the first call and then reused, because
        // m_iStartItemPos is nonzero afterwards.
        if (m_iStartItemPos == 0)
        {
            m_iStartItemPos = (int)m_fkp.getTables().convertCharPosToFileCharPos(start & 0xffffffffL);
            m_iEndText = (int)m_fkp.getTables().convertCharPosToFileCharPos(start + m_fkp.getFib().getCcpEdn() & 0xffffffffL);
        }

        // Item i spans from endnote text position i to position i+1, both offset by start; the
        // mask applies to the whole sum, because + binds tighter than &.
        m_iStartText = (int)m_fkp.getTables().convertCharPosToFileCharPos(start + m_fkp.getTables().getEndnotes().getTxtPosition(m_iItemIndex) & 0xffffffffL);
        m_iEndItemPos = (int)m_fkp.getTables().convertCharPosToFileCharPos(start + m_fkp.getTables().getEndnotes().getTxtPosition(m_iItemIndex + 1) & 0xffffffffL);

        moveToCurrentChpxPapx();

        return m_iStartText;
    }

    @Override
    boolean updateItemEndPos(long iEndPos) throws Exception
    {
        // Advances at most one item per call, even when iEndPos lies past several endnote ends; it
        // returns true only when the index moved.
        if (iEndPos >= m_iEndItemPos)
        {
            long start = m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpHdd()
                + m_fkp.getFib().getCcpAtn() & 0xffffffffL;

            m_iItemIndex++;
            m_iEndItemPos = (int)m_fkp.getTables().convertCharPosToFileCharPos(start + m_fkp.getTables().getEndnotes().getTxtPosition(m_iItemIndex + 1) & 0xffffffffL);
            return true;
        }
        else
            return false;
    }
}
