package com.evdevex.docio;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

/**
 * A field item that keeps its format string, stored value, text, type, page number format and
 * culture as independent values.
 */
class OField extends OParagraphItem {
	
	/* Gets or sets a value indicating The Formatting string is used to store the format string of field . */
    private String m_formattingstring;
    /* Gets or sets a value indicating The Field Value is used to store the field value and can be used to store the finally rendered result of the field.  */
    private String m_fieldValue;
    /* The text of the field.  */
    private String m_text;
    /*Specifing field type */
    private OFieldType m_oFieldType = OFieldType.valueOf(0);
    /*Page number format information */
    private PageNumberFormat m_pageNumberFormat = PageNumberFormat.valueOf(0);
    /* The FieldCulture stores information about a specific culture such as the names of the culture, 
    * the writing system, the calendar used, how to format dates and sort strings */
    private CultureInfoSupport m_fieldCulture;
    
    /* Gets or sets a value indicating The Formatting string is used to store the format string of field . */
    String getFormattingString() throws Exception 
    {
		return m_formattingstring;
	}	
	String setFormattingString(String value) throws Exception 
	{
		m_formattingstring = value;
		return value;
	}
	/* Gets or sets a value indicating The Field Value is used to store the field value and can be used to store the finally rendered result of the field.  */
	String getFieldValue() throws Exception 
	{
		return m_fieldValue;
	}	
	String setFieldValue(String value) throws Exception 
	{
		m_fieldValue = value;
		return value;
	}
	
	
	/**
	 * Returns only the stored text. It is not derived from the field value or the formatting
	 * string.
	 */
	@Override
	String getText() throws Exception {
		return m_text;
	}
	
	@Override
	String setText(String value) throws Exception {
		m_text = value;
		return value;
	}
	/* The FieldCulture stores information about a specific culture such as the names of the culture, 
	 * the writing system, the calendar used, how to format dates and sort strings */
	CultureInfoSupport getFieldCulture() throws Exception 
	{
		return m_fieldCulture;
	}	
	CultureInfoSupport setFieldCulture(CultureInfoSupport value) throws Exception 
	{
		m_fieldCulture = value;
		return value;
	}
	/* Specifies field type. */
	OFieldType getOFieldType() throws Exception 
	{
		return m_oFieldType;
	}	
	OFieldType setOFieldType(OFieldType value) throws Exception 
	{
		m_oFieldType = value;
		return value;
	}
	/* Page Number format information. */
	PageNumberFormat getPageNumberFormat() throws Exception 
	{
		return m_pageNumberFormat;
	}	
	PageNumberFormat setPageNumberFormat(PageNumberFormat value) throws Exception 
	{
		m_pageNumberFormat = value;
		return value;
	}
}
