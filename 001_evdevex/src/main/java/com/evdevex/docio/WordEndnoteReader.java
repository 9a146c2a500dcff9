/*
 * Specializes the footnote reader for endnotes by overriding its hooks. The hooks set the
 * subdocument type, build endnote state positions from the FKP data, and test the current
 * character position and item count against the endnote table.
 */
package com.evdevex.docio;

/**
 * Reads the endnote subdocument. It works as the footnote reader does, over the endnote table and
 * the endnote text range.
 */
class WordEndnoteReader extends WordFootnoteReader
{
	public WordEndnoteReader(WordReader mainReader) throws Exception
	{
		super(mainReader);
	}

	protected boolean checkPosition() throws Exception
	{
		// The position is the start of the text plus the characters already collected in the
		// current chunk.
		int cp = calcCP(getStatePositions().getStartText(), m_textChunk.length());
		// Position 0 never counts as an item start, even if the endnote table contains it.
		return (m_docInfo.getFkpData().getTables().getEndnotes().hasPosition(cp) && cp != 0);
	}

	protected void init() throws Exception
	{
		// Marks the subdocument as endnotes for the inherited reading logic.
		m_type = WordSubdocument.Endnote;
	}

	protected void initStatePositions() throws Exception
	{
		m_statePositions = new EndnoteStatePositions(m_docInfo.getFkpData());
	}

	protected boolean isEndOfItems() throws Exception
	{
		// Reading ends at the last table entry. For example, with 3 endnotes it ends when
		// m_itemIndex is 2, because 2 + 1 == 3.
		return m_docInfo.getFkpData().getTables().getEndnotes().getCount() == m_itemIndex + 1;
	}
}
