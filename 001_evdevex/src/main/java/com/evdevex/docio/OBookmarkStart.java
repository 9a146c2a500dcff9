/*
 * Paragraph item holding a bookmark name, which is null until setName is called.
 */
package com.evdevex.docio;

class OBookmarkStart extends OParagraphItem
{

	private String m_name;

	String getName() throws Exception
	{
		return m_name;
	}

	String setName(String value) throws Exception
	{
		m_name = value;
		return value;
	}

	OBookmarkStart() throws Exception
	{
	}
}
