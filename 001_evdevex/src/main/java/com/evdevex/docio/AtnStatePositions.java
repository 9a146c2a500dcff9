/*
 * Tracks where the current annotation item starts and ends, in file character positions, for a
 * reader that walks annotation text one item at a time. Annotation text is placed after the main,
 * footnote and header text, so an item's position is its offset within annotation text plus that
 * combined length, converted through the document tables. moveToItem jumps to an item and resyncs
 * the formatting state, and updateItemEndPos advances the end once reading passes it.
 */
package com.evdevex.docio;

class AtnStatePositions extends StatePositionsBase {

    AtnStatePositions(WordFKPData fkp) throws Exception {
        super(fkp);
    }

    @Override
    int moveToItem(int itemIndex) throws Exception {
        m_iItemIndex = itemIndex;
        // Example: 100 main, 20 footnote and 30 header characters put annotation text at 150, so
        // an item whose text offset is 12 starts at 162 before conversion.
        int start = m_fkp.getFib().getCcpText() +
            m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpHdd();

        // 0 marks the annotation range bounds as not yet computed, so they are converted on the
        // first call and reused afterwards.
        if (m_iStartItemPos == 0) {
            m_iStartItemPos = (int) m_fkp.getTables().convertCharPosToFileCharPos(start & 0xffffffffL);
            m_iEndText = (int) m_fkp.getTables().
                convertCharPosToFileCharPos(( start + m_fkp.getFib().getCcpAtn())& 0xffffffffL);
        }

        m_iStartText = (int) m_fkp.getTables().
            convertCharPosToFileCharPos((start + m_fkp.getTables().getAnnotations().getTxtPosition(m_iItemIndex)) & 0xffffffffL);
        m_iEndItemPos = (int) m_fkp.getTables().
            convertCharPosToFileCharPos(( start + m_fkp.getTables().getAnnotations().
            getTxtPosition(m_iItemIndex + 1))& 0xffffffffL);
        moveToCurrentChpxPapx();

        return m_iStartText;
    }

    @Override
    boolean updateItemEndPos(long iEndPos) throws Exception {
        // Only the end moves forward to the next item; m_iStartText keeps the value moveToItem
        // set, and true tells the caller an item boundary was crossed.
        if (iEndPos >= m_iEndItemPos) {
            long start = (m_fkp.getFib().getCcpText()
                + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpHdd()) & 0xffffffffL;
            ++m_iItemIndex;

            m_iEndItemPos = (int) m_fkp.getTables().
                convertCharPosToFileCharPos(
                    (start + m_fkp.getTables().getAnnotations().getTxtPosition(m_iItemIndex + 1)) & 0xffffffffL);

            return true;
        }
        return false;
    }
}
