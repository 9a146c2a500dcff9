package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * 
 * Document content: font face declarations, automatic styles and body.
 */
class DocumentContent 
{
    private ListSupport<FontFace> m_fontFaceDecls;

    private AutomaticStyles m_automaticStyles;

    private  OBody m_body;

    /**
     * Gets or sets the font face declarations.
     */
    ListSupport<FontFace> getFontFaceDecls() throws Exception
    {
        // Each getter creates an empty instance on first use and so never returns null. Setting
        // null makes the next get create a fresh one.
        if (m_fontFaceDecls == null)
            m_fontFaceDecls = new ListSupport<FontFace>(FontFace.class);

        return m_fontFaceDecls;
    }
    
    /**
     * Setters store the given reference unchanged and return it.
     */
    ListSupport<FontFace> setFontFaceDecls(final ListSupport<FontFace> value) throws Exception
    {
    	 m_fontFaceDecls = value;
         return value;
    }
    
    /**
     * Gets or sets the automatic styles.
     */
    AutomaticStyles getAutomaticStyles() throws Exception
    {
        if (m_automaticStyles == null)
            m_automaticStyles = new AutomaticStyles();

        return m_automaticStyles;
    }
    
    AutomaticStyles setAutomaticStyles(final AutomaticStyles value) throws Exception
    {
    	 m_automaticStyles = value;
         return value;
    }

    /**
     * Gets or sets the body of the document.
     */
    OBody getBody() throws Exception
    {
        if (m_body == null)
            m_body = new OBody();

        return m_body;
    }
    
    OBody setBody(final OBody value) throws Exception
    {
    	 m_body = value;
         return value;
    }
}
