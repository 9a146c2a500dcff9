package com.evdevex.docio;

class OMergeField extends OParagraphItem
{

    /**
     * To get or set the name of field
     */
     String getFieldName()throws Exception
    {
        return m_fieldName;
    }
    /**
     * Returns the value just stored.
     */
    String setFieldName( String value)throws Exception
    {
        m_fieldName = value;
        return value;
    }

    /**
     * This field indicates the name of the field.
     */
    private String m_fieldName;

    /**
     * To get or set the part of text before field value
     */
     String getTextBefore()throws Exception
    {
        return m_textBefore;
    }
    String setTextBefore( String value)throws Exception
    {
        m_textBefore = value;
        return value;
    }

    /**
     * This field indicates the text before the field between field marks.
     */
    private String m_textBefore;

    /**
     * To get or set the part of text after field value
     */
     String getTextAfter()throws Exception
    {
        return m_textAfter;
    }
    String setTextAfter( String value)throws Exception
    {
        m_textAfter = value;
        return value;
    }

    /**
     * This field indicates the text after the field between field marks.
     */
    private String m_textAfter;

    /**
     * The text is held apart from the field name and the text before and after it. Setting one
     * leaves the others unchanged.
     */
    @Override
     String getText()throws Exception
    {
        return m_text;
    }
    @Override
     String setText( String value)throws Exception
    {
        m_text = value;
        return value;
    }

    /**
     * To get or set the text of the item
     */
    private String m_text;

}
