package com.evdevex.docio;

/** 
 Represents the attached document template.

*/
public class Template
{
	/**
	 * Path reads and writes go straight to this associated strings table; no copy is kept here.
	 */
	private SttbfAssoc m_assocStrings;
/** 
 The path to the attached template.

*/
	public String getPath() throws Exception
	{
		return m_assocStrings.getAttachedTemplate();
	}
	public String setPath(String value) throws Exception
	{
		m_assocStrings.setAttachedTemplate(value);
		return value;
	}

	Template(SttbfAssoc assocStrings) throws Exception
	{
		m_assocStrings = assocStrings;
	}
}
