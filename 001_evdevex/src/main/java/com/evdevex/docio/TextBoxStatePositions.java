/*
 * Locates each text box's text within the file so a reader can step through the text box story one
 * item at a time. moveToItem sets the current item's text range from the text box position table.
 * That table is offset by the combined length of the main, footnote, annotation, header and
 * endnote stories. updateItemEndPos is then called as reading proceeds; it moves to the next item
 * once the read position reaches the current item's end.
 */
package com.evdevex.docio;

class TextBoxStatePositions extends StatePositionsBase {
    TextBoxStatePositions(WordFKPData fkp) throws Exception {
        super(fkp);
    }

    @Override
    int moveToItem(int itemIndex) throws Exception {
        m_iItemIndex = itemIndex;

        // The text box story comes after all these stories, so their character counts are summed
        // and masked to an unsigned 32-bit value to give the story's starting character position.
        long start = (m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpAtn()
                + m_fkp.getFib().getCcpHdd() + m_fkp.getFib().getCcpEdn()) & 0xffffffffL;
        // A zero start position means it has not been computed yet; the story start and the story
        // end (start plus the text box count) are converted to file positions only once.
        if (m_iStartItemPos == 0) {
            m_iStartItemPos = (int) m_fkp.getTables().convertCharPosToFileCharPos(start);

            m_iEndText = (int) m_fkp.getTables().convertCharPosToFileCharPos(start + m_fkp.getFib().getCcpTxbx()& 0xffffffffL);
        }

        m_iStartText = (int) m_fkp.getTables()
                .convertCharPosToFileCharPos((start + m_fkp.getTables().getArtObj().getTxbxPosition(false, m_iItemIndex))& 0xffffffffL);
        m_iEndItemPos = (int) m_fkp.getTables()
                .convertCharPosToFileCharPos((start + m_fkp.getTables().getArtObj().getTxbxPosition(false, m_iItemIndex + 1))& 0xffffffffL);

        moveToCurrentChpxPapx();

        return m_iStartText;
    }

    @Override
    boolean updateItemEndPos(long iEndPos) throws Exception {
        if (iEndPos >= m_iEndItemPos) {
            long start = (m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpAtn()
                    + m_fkp.getFib().getCcpHdd() + m_fkp.getFib().getCcpEdn())& 0xffffffffL;
            // The header/footer subclass shares this method; its story comes after the main text
            // box story, hence the added offset and the true flag.
            boolean isHdrTxbx = this instanceof HFTextBoxStatePositions;
            if (isHdrTxbx)
                start += m_fkp.getFib().getCcpTxbx()& 0xffffffffL;

            m_iItemIndex++;

            m_iEndItemPos = (int) m_fkp.getTables()
                    .convertCharPosToFileCharPos((start + m_fkp.getTables().getArtObj().getTxbxPosition(isHdrTxbx, m_iItemIndex + 1))& 0xffffffffL);

            // Returning true tells the caller the item index moved on; false leaves the state
            // untouched.
            return true;
        }

        return false;
    }
}
