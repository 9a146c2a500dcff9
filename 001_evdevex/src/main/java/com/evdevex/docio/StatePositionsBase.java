package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

/** 
 * Shared functions for state positions
 */
abstract class StatePositionsBase
{
    /** 
     * Start pieceTableEntry position element in CountTable
     */
    protected int m_iStartItemPos;

    /** 
     * End pieceTableEntry position element in CountTable
     */
    protected int m_iEndItemPos;

    /** 
     * Current pieceTableEntry index element of CountByByte
     */
    protected int m_iItemIndex;

    /** 
     * End position of current CHPx
     */
    protected long m_iEndCHPxPos;

    /** 
     * End position of current PAPx
     */
    long m_iEndPAPxPos;

    /** 
     * End position of current PieceTable
     */
    long m_iEndPieceTablePos;

    /** 
     * Start position of current PieceTable
     */
    long m_iStartPieceTablePos;

    /** 
     * Start position of the current Text
     */
    protected int m_iStartText;

    /** 
     * End position of the current Text
     */
    protected int m_iEndText;

    /** 
     * Word FKP data
     */
    protected WordFKPData m_fkp;

    /** 
     * Bookmark collection
     */
    protected BookmarkInfo[] m_bookmarks = null;

    /** 
     * Current text position
     */
    private int m_curTextPosition = 0;

    /** 
     * Current paragraph formatted StylePropertyException in FKP collection index
     */
    private int m_iCurrentPapxFKPIndex = 0;

    /** 
     * Current Character formatted StylePropertyException index in FKP collection
     */
    private int m_iCurrentChpxFKPIndex = 0;

    /** 
     * Current paragraph Formatted Style Property Exception index
     */
    private int m_iCurrentPapxIndex = 0;

    /** 
     * Current Character Formatted Style Property Exception index
     */
    private int m_iCurrentChpxIndex = 0;

    /** 
     * Start pieceTableEntry position element in CountTable
     */
    int getStartItemPos() throws Exception
    {
        return m_iStartItemPos;
    }

    /** 
     * End pieceTableEntry position element in CountTable
     */
    int getEndItemPos() throws Exception
    {
        return m_iEndItemPos;
    }

    /** 
     * Current pieceTableEntry index element of CountByByte
     */
    int getItemIndex() throws Exception
    {
        return m_iItemIndex;
    }

    /** 
     * Current pieceTableEntry index element of CountByByte
     */
    int setItemIndex(int value) throws Exception
    {
        m_iItemIndex = value;
        return value;
    }

    /** 
     * Start position of the current Text
     */
    int getStartText() throws Exception
    {
        return m_iStartText;
    }

    /** 
     * Start position of the current Text
     */
    int setStartText(int value) throws Exception
    {
        m_iStartText = value;
        return value;
    }

    /** 
     * Getting current character property exception
     */
    CharacterPropertyException getCurrentChpx() throws Exception
    {
        // Both indices move together only in nextChpx: the FKP page index selects the page and the
        // run index selects the entry inside it.
        return m_fkp.getChpxPage(m_iCurrentChpxFKPIndex).getCharacterProperties()[m_iCurrentChpxIndex];
    }

    /** 
     * Getting current paragraph property exception
     */
    ParagraphPropertyException getCurrentPapx() throws Exception
    {
        ParagraphPropertyException papx = m_fkp.getPapxPage(m_iCurrentPapxFKPIndex).getParagraphProperties()[m_iCurrentPapxIndex];
        return papx;
    }

    /** 
     * Current text position
     */
    int getCurrentTextPosition() throws Exception
    {
        return m_curTextPosition;
    }

    /** 
     * Current text position
     */
    int setCurrentTextPosition(int value) throws Exception
    {
        m_curTextPosition = value;
        return value;
    }

    /** 
     * Word tables info
     */
    protected WPTablesData getTables() throws Exception
    {
        return m_fkp.getTables();
    }

    /** 
     * Get current PAPx position
     */
    protected boolean getIsCurrentPapxPosition() throws Exception
    {
        // True when m_iStartText lies in [start, end], inclusive at both ends. The page's position
        // array must hold one more entry than it has runs, because entry i + 1 is read.
        long start = getCurrentPapxPage().getFileCharPos()[m_iCurrentPapxIndex];
        long end = getCurrentPapxPage().getFileCharPos()[m_iCurrentPapxIndex + 1];
        if (m_iStartText >= start && m_iStartText <= end)
        {
            return true;
        }
        return false;
    }

    /** 
     * Get current CHPx position
     */
    protected boolean getIsCurrentChpxPosition() throws Exception
    {
        long start = getCurrentChpxPage().getFileCharPos()[m_iCurrentChpxIndex];
        long end = getCurrentChpxPage().getFileCharPos()[m_iCurrentChpxIndex + 1];
        if (m_iStartText >= start && m_iStartText <= end)
        {
            return true;
        }
        return false;
    }

    /** 
     * Current Character page
     */
    private CharacterPropertiesPage getCurrentChpxPage() throws Exception
    {
        return m_fkp.getChpxPage(m_iCurrentChpxFKPIndex);
    }

    /** 
     * Current Paragraph page
     */
    private ParagraphPropertiesPage getCurrentPapxPage() throws Exception
    {
        return m_fkp.getPapxPage(m_iCurrentPapxFKPIndex);
    }

    /** 
     * Initialize a new instance of StatePositionsBase class.
     * @param fkp WordFKPData
     */
    StatePositionsBase(WordFKPData fkp) throws Exception
    {
        m_fkp = fkp;
    }

    /** 
     * Initialize start and end table positions
     */
    void initStartEndPos() throws Exception
    {
        // Set start address to text start
        m_iStartText = (int) getTables().convertCharPosToFileCharPos(0L);
        // Set end address to text end
        m_iEndText = (int) getTables().convertCharPosToFileCharPos(m_fkp.getFib().getCcpText() & 0xFFFFFFFFL);

        // Begin on the first run of the first PAPx and CHPx page; each run ends at the next
        // boundary, position 1.
        m_iEndPAPxPos = (int) m_fkp.getPapxPage(0).getFileCharPos()[1];
        m_iEndCHPxPos = (int) m_fkp.getChpxPage(0).getFileCharPos()[1];
    }

    /** 
     * Set next chpx position
     */
    boolean nextChpx() throws Exception
    {
        // Moves to the next run, or to the first run of the next FKP page once this page is used
        // up. After the last page it sets the end to -1 and returns false, leaving the indices on
        // the last run.
        CharacterPropertiesPage page = this.getCurrentChpxPage();
        // if not end of fkp
        if (m_iCurrentChpxIndex < page.getRunsCount() - 1)
        {
            ++m_iCurrentChpxIndex;
        }
        else
        {
            // True when the current page is already the last entry of the CHPX bin table.
            if (m_iCurrentChpxFKPIndex + 1 > m_fkp.getTables().getCHPXBinaryTable().getEntriesCount() - 1)
            {
                m_iEndCHPxPos = -1L;
                return false;
            }
            ++m_iCurrentChpxFKPIndex;
            m_iCurrentChpxIndex = 0;
            page = this.getCurrentChpxPage();
        }
        // The end of the new current run is the next boundary in its page's position array.
        m_iEndCHPxPos = (int) page.getFileCharPos()[m_iCurrentChpxIndex + 1];
        return true;
    }

    /** 
     * Set next papx position
     */
    boolean nextPapx() throws Exception
    {
        // Same stepping as nextChpx, over PAPx pages and the PAPX bin table.
        ParagraphPropertiesPage page = this.getCurrentPapxPage();
        // if not end of fkp
        if (m_iCurrentPapxIndex < page.getRunsCount() - 1)
        {
            ++m_iCurrentPapxIndex;
        }
        else
        {
            if (m_iCurrentPapxFKPIndex + 1 > m_fkp.getTables().getPAPXBinaryTable().getEntriesCount() - 1)
            {
                m_iEndPAPxPos = -1L;
                return false;
            }
            ++m_iCurrentPapxFKPIndex;
            m_iCurrentPapxIndex = 0;
            page = this.getCurrentPapxPage();
        }
        m_iEndPAPxPos = (int) page.getFileCharPos()[m_iCurrentPapxIndex + 1];
        return true;
    }

    /** 
     * Get the min document end position
     *@param curPos - current pos
     */
    long getMinEndPos(long curPos) throws Exception
    {
        //Set current table by current position
        int index = (m_iEndPieceTablePos != 0L) ? getTables().getPieceTablePositions().indexOf(Long.valueOf(m_iEndPieceTablePos & 0xFFFFFFFFL)) : 0;
        // Byte length of the piece ending at m_iEndPieceTablePos: its character count times the
        // bytes one character takes in that piece's encoding. For example, 10 characters at 2
        // bytes each give 20. An index of 0, or -1 from indexOf, gives 0.
        long totalFileCharacterLength = index > 0 ? (getTables().m_pieceTable.getFileCharacterPos()[index] - getTables().m_pieceTable.getFileCharacterPos()[index - 1]) * (EncodingSupport.getByteCount(getTables().m_pieceTableEncodings.get(index - 1), "a")) : 0L;
        // update Piece table start and end positions
        if (m_iEndPieceTablePos <= curPos || curPos == m_iStartPieceTablePos + totalFileCharacterLength)
        {
            // Re-selects the piece once the position reaches the current piece's end, or its
            // computed byte end.
            ListSupport<Long> pieceTablePositions = getTables().getPieceTablePositions();
            int count = pieceTablePositions.getCount() - 1;
            // Takes the first boundary pair whose end lies after curPos. When none does, the piece
            // start and end stay as they were.
            for (int i = index; i < count; i++)
            {
                long curTablePos = pieceTablePositions.get(i).longValue();
                long nextTablePos = pieceTablePositions.get(i + 1).longValue();

                // Take the first piece table range that ends after the current position
                if (curPos < nextTablePos)
                {
                    m_iStartPieceTablePos = curTablePos;
                    m_iEndPieceTablePos = (int) nextTablePos;

                    index = i + 1;

                    break;
                }
            }
        }

        long endPosition;


        // A live FKP end lying before the current piece start is ignored, and only the piece
        // positions bound the result.
        if (m_iEndCHPxPos != -1L && m_iStartPieceTablePos > m_iEndCHPxPos || m_iEndPAPxPos != -1L && m_iStartPieceTablePos > m_iEndPAPxPos)
        {
            endPosition = Math.min(m_iStartPieceTablePos, m_iEndPieceTablePos);
        }
        else
        {
            // Nearest of the two FKP ends and the piece end. An exhausted FKP end of -1 makes this
            // minimum -1.
            endPosition = Math.min(Math.min(m_iEndCHPxPos, m_iEndPAPxPos), m_iEndPieceTablePos);
        }

        // Recomputed because index may have changed while a new piece was selected.
        totalFileCharacterLength = index > 0 ? (getTables().m_pieceTable.getFileCharacterPos()[index] - getTables().m_pieceTable.getFileCharacterPos()[index - 1]) * (EncodingSupport.getByteCount(getTables().m_pieceTableEncodings.get(index - 1), "a")) : 0L;
        long maximumFileCharacterPosition = m_iStartPieceTablePos + totalFileCharacterLength;


        // Clamps to the piece's byte end while curPos is still inside it, so the returned range
        // does not run into the next piece.
        if (endPosition > maximumFileCharacterPosition && curPos < maximumFileCharacterPosition)
            endPosition = maximumFileCharacterPosition;
        return endPosition;
    }

    /** 
     * Update CHPx end pos
     *@param iEndPos - end pos
     */
    boolean updateCHPxEndPos(long iEndPos) throws Exception
    {
        // nextChpx runs only once iEndPos reaches the current CHPx end. False means either the end
        // is not reached yet or no runs remain.
        return (iEndPos >= m_iEndCHPxPos && nextChpx());
    }

    /** 
     * Update PAPx end pos
     *@param iEndPos - end pos
     */
    boolean updatePAPxEndPos(long iEndPos) throws Exception
    {
        // Same rule as updateCHPxEndPos, for paragraph runs.
        return (iEndPos >= m_iEndPAPxPos && nextPapx());
    }

    /** 
     * First pass boolean value
     *@param iPos - position
     */
    boolean isFirstPass(long iPos) throws Exception
    {
        // Positions before the text start belong to the first pass.
        return (iPos < m_iStartText);
    }

    /** 
     * End of text boolean value
     *@param iPos - position
     */
    boolean isEndOfText(long iPos) throws Exception
    {
        // The end is exclusive: a position equal to m_iEndText is already past the text.
        return (iPos >= m_iEndText);
    }

    /** 
     * Update item end pos
     *@param iEndPos - end pos
     */
    boolean updateItemEndPos(long iEndPos) throws Exception
    {
        // Base behaviour: always true; subclasses may override it.
        return true;
    }

    /** 
     * Move to item index
     *@param itemIndex item index
     */
    int moveToItem(int itemIndex) throws Exception
    {
        // Base behaviour: always returns 0 and moves nothing.
        return 0;
    }

    /** 
     * End of subdoc item text
     *@param iPos - position
     */
    boolean isEndOfSubdocItemText(long iPos) throws Exception
    {
        // Base behaviour: no subdocument item ever ends here.
        return false;
    }

    /** 
     * Moves current PAPx and CHPx to the current text position.
     */
    protected void moveToCurrentChpxPapx() throws Exception
    {
        // Moves papx for current position.
        if (!getIsCurrentPapxPosition())
        {
            while (m_iStartText >= m_iEndPAPxPos && nextPapx()) ;
        }

        // Moves chpx for current position.
        if (!getIsCurrentChpxPosition())
        {
            while (m_iStartText >= m_iEndCHPxPos && nextChpx()) ;
        }
    }
}
