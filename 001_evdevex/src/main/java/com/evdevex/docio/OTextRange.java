/*
 * Holds one text string as a paragraph item, stored and returned exactly as given, null included.
 */
package com.evdevex.docio;

class OTextRange extends OParagraphItem
{
    private String m_text;
    
    String getText() throws Exception
    {
        return m_text;
    }
    String setText(String value) throws Exception
    {
        m_text = value;
		return value;
    }
}
