/*
 * Finds each footnote's span in the file's character stream. Footnote text starts after the main
 * text's getCcpText characters, and each item runs from its own text position to the next item's.
 * Both are offset by that count, masked as unsigned 32-bit, and mapped to file character positions
 * through the tables.
 */
package com.evdevex.docio;

class FootnoteStatePositions extends StatePositionsBase 
{

	 FootnoteStatePositions (WordFKPData fkp) throws Exception 
	{
		super (fkp);
	}
	
	 int moveToItem(int iIndex) throws Exception 
	{
		m_iItemIndex = iIndex;

		int iFtnPos = m_fkp.getFib().getCcpText();

		// A start position of zero means the range bounds are not yet computed, so they are
		// computed once, on the first call.
		if (m_iStartItemPos == 0) 
		{
			m_iStartItemPos =
				(int) m_fkp.getTables().convertCharPosToFileCharPos(
					(long) iFtnPos & 0xFFFFFFFFl);

			m_iEndText =
				(int) m_fkp.getTables().convertCharPosToFileCharPos(
					(iFtnPos + m_fkp.getFib().getCcpFtn())& 0xFFFFFFFFl);
		}

		m_iStartText =
			(int) m_fkp.getTables().convertCharPosToFileCharPos(
				((long) iFtnPos + m_fkp.getTables().getFootnotes().getTxtPosition(
					m_iItemIndex))& 0xFFFFFFFFl);

		// The item ends where the next item's text starts, so item N needs a text position at N +
		// 1.
		m_iEndItemPos =
			(int) m_fkp.getTables().convertCharPosToFileCharPos(
				((long) iFtnPos
					+ m_fkp.getTables().getFootnotes().getTxtPosition(m_iItemIndex + 1))& 0xFFFFFFFFl);

		moveToCurrentChpxPapx();

		return m_iStartText;
	}

	boolean updateItemEndPos(long iEndPos) throws Exception 
	{
		// Moves to the next item and returns true once the given position reaches the current
		// item's end; m_iStartText is left unchanged.
		if (iEndPos >= (long) m_iEndItemPos)
		{
			long iFtnPos = (long) m_fkp.getFib().getCcpText() & 0xFFFFFFFFl;

			m_iItemIndex++;

			m_iEndItemPos =
				(int) m_fkp.getTables().convertCharPosToFileCharPos(
					(iFtnPos + m_fkp.getTables().getFootnotes().getTxtPosition(
						m_iItemIndex + 1))& 0xFFFFFFFFl);
			return true;
		}

		return false;
	}
}
