/*
 * Appends footnote text by growing the FIB footnote count through increaseCcp and records each
 * item's start count in the footnotes table; writeDocumentEnd records the current count and that
 * count plus 3, then writes a final '\r'.
 */
package com.evdevex.docio;

class WordFootnoteWriter extends WordSubdocumentWriter
{

	WordFootnoteWriter(WordWriter mainWriter) throws Exception
	{
		super(mainWriter);
		m_type = WordSubdocument.Footnote;
	}

	public void writeDocumentEnd() throws Exception
	{
		m_docInfo.getTablesData().getFootnotes().addTxtPosition(m_docInfo.getFib().getCcpFtn());
		m_docInfo.getTablesData().getFootnotes().addTxtPosition(m_docInfo.getFib().getCcpFtn() + 3);
		writeChar('\r');
	}

	public void writeItemStart() throws Exception
	{
		m_docInfo.getTablesData().getFootnotes().addTxtPosition(m_docInfo.getFib().getCcpFtn());
	}

	protected void increaseCcp(int dataLength) throws Exception
	{
		m_docInfo.getFib().setCcpFtn(m_docInfo.getFib().getCcpFtn() + dataLength);
	}
}
