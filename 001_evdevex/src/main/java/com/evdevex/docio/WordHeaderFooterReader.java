/*
 * Reads header and footer stories, moving by section and by header type. The moves go through one
 * HFStatePositions, created once and kept, which maps a header type to a stream position.
 */
package com.evdevex.docio;

class WordHeaderFooterReader extends WordSubdocumentReader
{

	// Properties

	public HFStatePositions getStatePositions() throws Exception
	{
		return ((HFStatePositions)m_statePositions);
	}

	// ctor

	public WordHeaderFooterReader(WordReader mainReader) throws Exception
	{
		super(mainReader);
		m_type = WordSubdocument.HeaderFooter;
	}

	// Public Methods

	public void reset() throws Exception
	{
		super.reset();
		this.moveToSection(DEF_SECTION_NUMBER);
	}

	public void moveToSection(int iSectionNumber) throws Exception
	{
		// Section numbers start at 1, so the state index is iSectionNumber-1. The reader then
		// selects header type 0 and refreshes properties for the new section.
		getStatePositions().setSectionIndex(iSectionNumber - 1);
		moveToHeader(HeaderType.valueOf(0));

		// updating character and paragraph properties,
		// that has been changed after setting sectionindex
		updateCharacterProperties();
		updateParagraphProperties();
	}

	public void moveToHeader(HeaderType hType) throws Exception
	{
		m_headerType = hType;
		updateStreamPosition();
	}

	public void moveToItem(int itemIndex) throws Exception
	{
		moveToHeader(HeaderType.valueOf(itemIndex));
	}

	public FileShapeAddress getFSPA() throws Exception
	{
		// Uses the cp of the current item's start. Returns null when the document has no art
		// objects table.
		int cp = calcCP(getStatePositions().getStartItemPos(), 1);
		return ((m_docInfo.getTablesData().getFileArtObjects() != null) ?
			m_docInfo.getTablesData().getFileArtObjects().findFileShape(m_type, cp) : null);
	}

	protected void updateStreamPosition() throws Exception
	{
		// Without a header-footer position table there is nothing to read, so the reader reports
		// DocumentEnd. Otherwise it seeks the main stream to the chosen header's start and resumes
		// reading text.
		if (m_docInfo.getTablesData().getHeaderFooterCharPosTable() == null)
		{
			m_chunkType = WordChunkType.DocumentEnd;
			m_headerType = HeaderType.InvalidValue;
		}
		else//header is existed
		{
			unfreezeStreamPos();
			m_chunkType = WordChunkType.Text;
			m_streamsManager.getMainStream().setPosition(getStatePositions().moveToItem(m_headerType.getEnumValue()));
		}
	}

	protected void createStatePositions() throws Exception
	{
		// Created only once, so that later resets keep the same state.
		if (m_statePositions == null)
			m_statePositions = new HFStatePositions(m_docInfo.getFkpData());
	}
}
