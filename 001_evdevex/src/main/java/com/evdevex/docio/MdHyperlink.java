/*
 * Plain holder for a hyperlink's URL, display text, screen tip and text format. The serializer
 * writes only the display text and URL, and close releases nothing.
 */
package com.evdevex.docio;

class MdHyperlink implements IMdInline
{
    private String m_url;

    private String m_displayText;

    private String m_screenTip;

    /**
     * Starts with a fresh format, so getTextFormat returns a non-null value unless it has been set
     * to null.
     */
    private MdTextFormat m_textFormat = new MdTextFormat();

    /** 
     Gets the <see cref="T:Evdevex.DocIO.DLS.MdTextFormat" /> of the hyperlink.
     
    */
    MdTextFormat getTextFormat() throws Exception
    {
        return m_textFormat;
    }

    MdTextFormat setTextFormat(MdTextFormat value) throws Exception
    {
        m_textFormat = value;
		return value;
    }

    String getUrl() throws Exception
    {
        return m_url;
    }

    String setUrl(String value) throws Exception
    {
        m_url = value;
		return value;
    }

    String getDisplayText() throws Exception
    {
        return m_displayText;
    }

    String setDisplayText(String value) throws Exception
    {
        m_displayText = value;
		return value;
    }

    String getScreenTip() throws Exception
    {
        return m_screenTip;
    }

    String setScreenTip(String value) throws Exception
    {
        m_screenTip = value;
		return value;
    }

    @Override
    public void close() throws Exception
	{}

    public MdHyperlink() throws Exception
    {}
}
