/*
 * Holds the parts that can make up one text item: a paragraph, heading, list, numbered paragraph,
 * section, table of contents, a soft-page-break flag and a paragraph collection. Only the
 * paragraph and the paragraph collection are created on demand; every other part stays null until
 * its setter is called, and each setter returns the value it stored.
 */
package com.evdevex.docio;

class Text
{
	private OParagraph m_paragraph;
	private Heading m_heading;
	private List m_list;
	private NumberedParagraph m_numberedParagraph;
	private Section m_section;
	private OTableOfContent m_tableOfContent;
	private boolean m_isSoftPageBreak;
	private OParagraphCollection m_paraItem;

    /**
     * Creates an empty collection on first use; setting null through setParagraphItem just makes
     * the next call build a fresh empty one.
     */
    OParagraphCollection getParagraphItem() throws Exception
    {
		if (m_paraItem == null)
		{
			m_paraItem = new OParagraphCollection();
		}
		return m_paraItem;
    }
   OParagraphCollection setParagraphItem(OParagraphCollection value) throws Exception
	{
		m_paraItem = value;
		return value;
	}
	boolean getIsSoftPageBreak() throws Exception
	{
		return m_isSoftPageBreak;
	}
	boolean setIsSoftPageBreak(boolean value) throws Exception
	{
		m_isSoftPageBreak = value;
		return value;
	}
	OTableOfContent getTableOfContent() throws Exception
	{
		return m_tableOfContent;
	}
	OTableOfContent setTableOfContent(OTableOfContent value) throws Exception
	{
		m_tableOfContent = value;
		return value;
	}
	Section getSection() throws Exception
	{
		return m_section;
	}
	Section setSection(Section value) throws Exception
	{
		m_section = value;
		return value;
	}
	NumberedParagraph getNumberedParagraph() throws Exception
	{
		return m_numberedParagraph;
	}
	NumberedParagraph setNumberedParagraph(NumberedParagraph value) throws Exception
	{
		m_numberedParagraph = value;
		return value;
	}
	List getList() throws Exception
	{
		return m_list;
	}
	List setList(List value) throws Exception
	{
		m_list = value;
		return value;
	}
	Heading getHeading() throws Exception
	{
		return m_heading;
	}
	Heading setHeading(Heading value) throws Exception
	{
		m_heading = value;
		return value;
	}
	/**
	 * Same lazy rule as getParagraphItem.
	 */
	OParagraph getParagraph() throws Exception
	{
		if (m_paragraph == null)
			m_paragraph = new OParagraph();
		return m_paragraph;
	}
	OParagraph setParagraph(OParagraph value) throws Exception
	{
		m_paragraph = value;
		return value;
	}

}
