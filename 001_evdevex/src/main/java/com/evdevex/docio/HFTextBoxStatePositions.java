/*
 * Locates the text of text boxes within headers in a Word document's character stream. moveToItem
 * finds where that text begins by adding up the main, footnote, annotation, header, endnote and
 * text box character counts. It then maps one item's start and end, taken from the art object's
 * text box positions, to file positions.
 */
package com.evdevex.docio;

/*internal*/class HFTextBoxStatePositions extends TextBoxStatePositions {
    /// <summary>
    /// Initialize instance of HFTextBoxStatePositions class.
    /// </summary>
    /// <param name="fkp"> </param>
    HFTextBoxStatePositions(WordFKPData fkp) throws Exception {
        super(fkp);
    }

    @Override
    int moveToItem(int iItemIndex) throws Exception {
        m_iItemIndex = iItemIndex;
        int iStart = m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn() + m_fkp.getFib().getCcpAtn()
                + m_fkp.getFib().getCcpHdd() + m_fkp.getFib().getCcpEdn() + m_fkp.getFib().getCcpTxbx();

        // The overall range is computed once, while the start field is still zero, and then kept.
        if (m_iStartItemPos == 0) {
            m_iStartItemPos = (int) m_fkp.getTables().convertCharPosToFileCharPos((long) iStart & 0xFFFFFFFFL);
            m_iEndText = (int) m_fkp.getTables().convertCharPosToFileCharPos((long) (iStart + m_fkp.getFib().getCcpHdrTxbx()) & 0xFFFFFFFFL);
        }

        // Item iItemIndex runs from text box position iItemIndex to position iItemIndex + 1, each
        // offset by iStart and then masked to unsigned 32 bits.
        long iCharIndex = iStart + m_fkp.getTables().getArtObj().getTxbxPosition(true, iItemIndex);
        m_iStartText = (int) m_fkp.getTables().convertCharPosToFileCharPos(iCharIndex & 0xFFFFFFFFL);

        iCharIndex = iStart + m_fkp.getTables().getArtObj().getTxbxPosition(true, iItemIndex + 1);
        m_iEndItemPos = (int) m_fkp.getTables().convertCharPosToFileCharPos(iCharIndex & 0xFFFFFFFFL);
        moveToCurrentChpxPapx();
        return m_iStartText;
    }
}
