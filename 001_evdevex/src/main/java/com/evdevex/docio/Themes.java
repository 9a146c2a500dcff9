/*
 * Holds the theme data of an IWordDocument: a format scheme, a font scheme, a map of named scheme
 * colors, a color scheme name and a map of named streams. The constructor fills the first three.
 * Their getters also create an empty one whenever the field is null, so callers never get null
 * from them, even after close(). close() drops the document reference, closes both schemes and
 * empties the color map, leaving the name and the stream map as they were.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

public class Themes
{

    private IWordDocument m_document;

    private FormatScheme m_fmtScheme;

    private FontScheme m_fontScheme;

    private DictionarySupport<String, ColorSupport> m_schemeColor;

    private String m_colorSchemeName;

    /**
     * 
     * gets m_schemeColor
     * 
     */
    DictionarySupport<String, ColorSupport> getSchemeColor()throws Exception
    {
        // Lazy creation covers the time after close() has set the map to null; the new map starts
        // empty.
        if(m_schemeColor == null)
            m_schemeColor = new DictionarySupport<String, ColorSupport>(
            String.class, ColorSupport.class );
        return this.m_schemeColor;
    }

    /**
     * 
     * gets m_fmtScheme
     * 
     */
    FormatScheme getFmtScheme()throws Exception
    {
        if(m_fmtScheme == null)
            m_fmtScheme = new FormatScheme();
        return this.m_fmtScheme;
    }

    /**
     * 
     * sets m_fmtScheme
     * 
     */
    FormatScheme setFmtScheme(FormatScheme value)throws Exception
    {
        // Passing null is allowed; the next getFmtScheme call then puts a new FormatScheme in its
        // place.
        m_fmtScheme = value;
        return value;
    }

    /**
     * 
     * gets m_fontScheme
     * 
     */
    public FontScheme getFontScheme()throws Exception
    {
        if(m_fontScheme == null)
            m_fontScheme = new FontScheme();
        return this.m_fontScheme;
    }

    /**
     * 
     * sets m_fontScheme
     * 
     */
    FontScheme setFontScheme(FontScheme value)throws Exception
    {
        m_fontScheme = value;
        return value;
    }

    DictionarySupport<String, StreamSupport> m_docxProps;

    /**
     * 
     * gets m_docxProps
     * 
     */
    DictionarySupport<String, StreamSupport> getDocxProps()throws Exception
    {
        // This map is made here on first use rather than in the constructor, and close() does not
        // clear it.
        if(m_docxProps == null)
            m_docxProps = new DictionarySupport<String, StreamSupport>(
            String.class, StreamSupport.class );
        return this.m_docxProps;
    }

    /**
     * 
     * gets m_colorSchemeName
     * 
     */
    String getColorSchemeName()throws Exception
    {
        return this.m_colorSchemeName;
    }

    /**
     * 
     * sets m_colorSchemeName
     * 
     */
    String setColorSchemeName(String value)throws Exception
    {
        m_colorSchemeName = value;
        return value;
    }

    Themes(IWordDocument doc)throws Exception
    {
        m_document = doc;
        m_schemeColor = new DictionarySupport<String, ColorSupport>(
            String.class, ColorSupport.class );
        m_fmtScheme = new FormatScheme();
        m_fontScheme = new FontScheme();
    }

    void close()throws Exception
    {
        m_document = null;
        if(m_fmtScheme != null)
        {
            m_fmtScheme.close();
            m_fmtScheme = null;
        }

        if(m_fontScheme != null)
        {
            m_fontScheme.close();
            m_fontScheme = null;
        }

        if(m_schemeColor != null)
        {
            // Entries are removed before the field is dropped, so anyone still holding the map
            // from getSchemeColor sees it empty.
            m_schemeColor.clear();
            m_schemeColor = null;
        }
    }
}
