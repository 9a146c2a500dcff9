/*
 * Body container that builds its list of text body items on first request and stores any
 * replacement list as given.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class OBody
{

	private Text m_text;
	private ListSupport<OTextBodyItem> m_textBodyItem;

	ListSupport<OTextBodyItem> getTextBodyItems() throws Exception
	{
		if (m_textBodyItem == null)
			m_textBodyItem = new ListSupport<OTextBodyItem>(
					OTextBodyItem.class);
		return m_textBodyItem;
	}

	ListSupport<OTextBodyItem> setTextBodyItems(
			ListSupport<OTextBodyItem> value) throws Exception
	{
		m_textBodyItem = value;
		return value;
	}

	/**
	 * Clears the list before dropping it, so other holders of the same list also see it empty. A
	 * later get creates a new empty list.
	 */
	void close() throws Exception
	{
		if (m_textBodyItem != null)
		{
			m_textBodyItem.clear();
			m_textBodyItem = null;
		}
	}
}
