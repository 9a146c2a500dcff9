package com.evdevex.docio;

/**
 * Keeps the field result and the plain text separately. getText returns only the plain text, never
 * the field value.
 */
class OHyperlink extends OParagraphItem{
	/* Gets or sets a field value, represent the field result excluding hyperlink field information. */
	private String m_fieldValue;
	/* Plain text of field result excluding Hyperlink field information. */
	private String m_text;
	
	
	/* Gets or set a field value, represent the field result excluding hyperlink field information. */
	String getFieldValue() throws Exception 
	{
		return m_fieldValue;
	}	
	String setFieldValue(String value) throws Exception 
	{
		m_fieldValue = value;
		return value;
	}
	
	/* Gets plain text of field result excluding Hyperlink field information. */
	@Override
	String getText() throws Exception 
	{
		return m_text;
	}	
	@Override
	String setText(String value) throws Exception 
	{
		m_text = value;
		return value;
	}
}
