/*
 * Paragraph item that records which kind of break it represents.
 */
package com.evdevex.docio;

class OBreak extends OParagraphItem
{
	/**
	 * Code 0 maps to PageBreak, so a new break is a page break until set.
	 */
	private OBreakType m_breakType = OBreakType.valueOf(0);

	OBreakType getBreakType() throws Exception
	{
		return m_breakType;
	}

	OBreakType setBreakType(OBreakType value) throws Exception
	{
		m_breakType = value;
		return value;
	}

}
