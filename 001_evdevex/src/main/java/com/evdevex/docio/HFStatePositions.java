/*
 * Tracks where header and footer text lies in the file while a Word document is read. It maps each
 * item's character range, taken from the header/footer position table, to file positions.
 * moveToItem selects the current item from the section index and the item index. On first use it
 * also caches the start and end of the whole header/footer text, then records where the item
 * starts and ends. moveToNextHeaderPos and updateHeaderEndPos move to the next item as reading
 * reaches each end. Set the section index before calling moveToItem, because it selects which
 * block of six items is read.
 */
package com.evdevex.docio;

class HFStatePositions extends StatePositionsBase {
    /**
     * Zero-based section whose items moveToItem addresses; the constructor starts it at 0.
     */
    private int m_iSectionIndex;
    /**
     * Written by updateHeaderEndPos and reported back unchanged by isEndOfSubdocItemText.
     */
    private boolean m_isNextItemText;

    int getSectionIndex() throws Exception {
        return m_iSectionIndex;
    }

    int setSectionIndex(int value) throws Exception {
        m_iSectionIndex = value;
        return value;
    }

    HFStatePositions(WordFKPData fkp) throws Exception {
        super(fkp);
        m_iSectionIndex = 0;
    }

    @Override
    int moveToItem(int iItemIndex) throws Exception {
        // Each section owns six header/footer items
        m_iItemIndex = m_iSectionIndex * 6 + iItemIndex;
        // Header/footer character positions follow the main text and the footnote text, so both
        // counts together form the base offset.
        int iStart = m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn();

        // Zero means the overall header/footer range has not been computed yet; once filled it is
        // reused for every later item and section.
        if (m_iStartItemPos == 0) {
            // Masking with 0xFFFFFFFFL reads the int character position as an unsigned 32-bit
            // value before conversion.
            m_iStartItemPos = (int) m_fkp.getTables().convertCharPosToFileCharPos((long) iStart & 0xFFFFFFFFL);
            m_iEndText = (int) m_fkp.getTables().convertCharPosToFileCharPos((long) (iStart + m_fkp.getFib().getCcpHdd()) & 0xFFFFFFFFL);
        }

        // Table entry m_iItemIndex gives the item's start and entry m_iItemIndex + 1 gives its
        // end, so the table needs at least m_iItemIndex + 2 entries. Example: section 1, item 2
        // uses index 8, reading entries 8 and 9.
        m_iStartText = (int) m_fkp.getTables()
                .convertCharPosToFileCharPos((long) (iStart + m_fkp.getTables().getHeaderFooterCharPosTable().getPositions()[m_iItemIndex]) & 0xFFFFFFFFL);

        m_iEndItemPos = (int) m_fkp.getTables()
                .convertCharPosToFileCharPos((long) (iStart + m_fkp.getTables().getHeaderFooterCharPosTable().getPositions()[m_iItemIndex + 1]) & 0xFFFFFFFFL);

        // Called after the start and end are stored, so the base-class call sees the new item's
        // positions.
        moveToCurrentChpxPapx();

        return m_iStartText;
    }

    /**
     * Moves on by one item but recomputes only the end position; m_iStartText keeps the value set
     * by the last moveToItem.
     */
    void moveToNextHeaderPos() throws Exception {
        m_iItemIndex++;
        int iStart = m_fkp.getFib().getCcpText() + m_fkp.getFib().getCcpFtn();

        m_iEndItemPos = (int) m_fkp.getTables()
                .convertCharPosToFileCharPos((long) (iStart + m_fkp.getTables().getHeaderFooterCharPosTable().getPositions()[m_iItemIndex + 1]) & 0xFFFFFFFFL);
    }

    boolean updateHeaderEndPos(long iEndPos, HeaderType headerType) throws Exception {
        // True only when reading has reached or passed the current item's end and headerType is
        // not the last entry of HeaderType.values(). Example: EvenFooter (2) against the last
        // entry FirstPageFooter (5) can give true; FirstPageFooter itself never does.
        m_isNextItemText = ((iEndPos >= m_iEndItemPos) && (headerType.getEnumValue() < ((HeaderType.values()[HeaderType.values().length - 1]).getEnumValue())));

        if (m_isNextItemText) {
            // Advance to the next header/footer item
            headerType = HeaderType.valueOf(headerType.getEnumValue() + 1);
            moveToNextHeaderPos();
        } else if (iEndPos >= m_iEndItemPos) {
            // Past the end of the last item type, -1 is stored as the end, so no later position
            // can match it as an item end.
            m_iEndItemPos = -1;
        }

        return m_isNextItemText;
    }

    /// <summary>
    /// Returns whether the next header/footer item text follows. </summary>
    /// <param name="iPos"> </param>
    /// <returns> </returns>
    @Override
    boolean isEndOfSubdocItemText(long iPos) throws Exception {
        // Ignores iPos and returns whatever the last updateHeaderEndPos call decided.
        return m_isNextItemText;
    }
}
