/*
 * Appends endnote text by growing the FIB endnote count through increaseCcp and records each
 * item's start count in the endnotes table; writeDocumentEnd records the current count and that
 * count plus 3, then writes a final '\r'.
 */
package com.evdevex.docio;

class WordEndnoteWriter extends WordSubdocumentWriter
{

	WordEndnoteWriter(WordWriter mainWriter) throws Exception
	{
		super(mainWriter);
		m_type = WordSubdocument.Endnote;
	}

	public void writeItemStart() throws Exception
	{
		m_docInfo.getTablesData().getEndnotes().addTxtPosition(m_docInfo.getFib().getCcpEdn());
	}

	public void writeDocumentEnd() throws Exception
	{
		m_docInfo.getTablesData().getEndnotes().addTxtPosition(m_docInfo.getFib().getCcpEdn());
		m_docInfo.getTablesData().getEndnotes().addTxtPosition(m_docInfo.getFib().getCcpEdn() + 3);
		writeChar('\r');
	}

	protected void increaseCcp(int dataLength) throws Exception
	{
		m_docInfo.getFib().setCcpEdn(m_docInfo.getFib().getCcpEdn() + dataLength);
	}
}
