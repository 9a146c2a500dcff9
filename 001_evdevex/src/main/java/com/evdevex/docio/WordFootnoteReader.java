/*
 * Reads footnote text as a subdocument. Footnote state positions and the document's footnote table
 * decide where each item starts and when the last item has been reached.
 */
package com.evdevex.docio;

class WordFootnoteReader extends WordSubdocumentReader
{
	protected int m_prevStreamPos = -1;
	
	public WordFootnoteReader(WordReader mainReader) throws Exception
	{
		super(mainReader);
		init();
	}

	
	public boolean getIsNextItem() throws Exception
	{
		boolean retVal = false;
		boolean isNext = checkPosition();
		if (isNext)
		{
			// True only when the current cp is a nonzero footnote-table position and the main
			// stream has moved since the last match. The starting value of -1 lets the first match
			// count.
			retVal = (m_streamsManager.getMainStream().getPosition() == m_prevStreamPos) ? false : isNext;
			m_prevStreamPos = (int)m_streamsManager.getMainStream().getPosition();
		}
		return retVal;
	}

	protected void createStatePositions() throws Exception
	{
		// Footnote positions are set before the base class runs, so the base setup uses them.
		initStatePositions();
		super.createStatePositions();
	}

	protected boolean checkPosition() throws Exception
	{
		int cp = calcCP(getStatePositions().getStartText(), m_textChunk.length());
		return (m_docInfo.getFkpData().getTables().getFootnotes().hasPosition(cp) && (cp != 0 ? true : false));
	}
	protected void init() throws Exception
	{
		m_type = WordSubdocument.Footnote;
	}

	protected void initStatePositions() throws Exception
	{	
		m_statePositions = new FootnoteStatePositions(m_docInfo.getFkpData());
	}


	protected boolean isEndOfItems() throws Exception
	{
		return ((m_docInfo.getFkpData().getTables().getFootnotes().getCount() == m_itemIndex + 1) ?
			true : false);
	}

	public WordChunkType readChunk() throws Exception
	{
		WordChunkType chunkType = super.readChunk(); 
		// At the last item, whatever chunk the base read is reported as DocumentEnd.
		if(isEndOfItems())
		{
			chunkType = WordChunkType.DocumentEnd;
		}
		return chunkType;
	}
}
