/*
 * Groups a document's theme data: a format scheme, a font scheme, a map from names to scheme
 * colors, a color scheme name and a map of named streams. The constructor creates both schemes and
 * the color map right away. Each getter creates a new empty object when its field is null, for
 * example after close or after a setter is passed null. close drops the document reference, closes
 * both schemes and clears the color map, but leaves the stream map and the scheme name as they
 * were.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class Themes
{

    private IWordDocument m_document;




    private FormatScheme m_fmtScheme;




    private FontScheme m_fontScheme;




    private DictionarySupport<String,ColorSupport> m_schemeColor ;



    private String m_colorSchemeName;

    /**
     * The constructor does not create this map; getDocxProps creates it on first use, and close
     * does not clear it.
     */
    DictionarySupport<String, StreamSupport> m_docxProps;

    DictionarySupport<String,ColorSupport> getSchemeColor() throws Exception
    {
        if(m_schemeColor==null)
        {
            m_schemeColor = new DictionarySupport<String,ColorSupport>(String.class,ColorSupport.class);
        }
        return m_schemeColor;
    }

    FormatScheme getFmtScheme() throws Exception
    {
        if(m_fmtScheme==null)
        {
            m_fmtScheme = new FormatScheme();
        }
        return m_fmtScheme;
    }

    FormatScheme setFmtScheme(FormatScheme value) throws Exception
    {
        m_fmtScheme=value;
    return value;
    }

    FontScheme getFontScheme() throws Exception
    {
        if(m_fontScheme==null)
        {
            m_fontScheme = new FontScheme();
        }
        return m_fontScheme;
    }

    FontScheme setFontScheme(FontScheme value) throws Exception
    {
        m_fontScheme=value;
    return value;
    }

    DictionarySupport<String,StreamSupport> getDocxProps() throws Exception
    {
        if (m_docxProps == null)
        {
            m_docxProps = new DictionarySupport<String,StreamSupport>(String.class,StreamSupport.class);
        }
        return m_docxProps;
    }

    String getColorSchemeName() throws Exception
    {
        return m_colorSchemeName;
    }

    String setColorSchemeName(String value) throws Exception
    {
        m_colorSchemeName = value;
    return value;
    }

    

    Themes(IWordDocument doc) throws Exception
    {
        m_document = doc;
        m_schemeColor = new DictionarySupport<String,ColorSupport>(String.class,ColorSupport.class);
        m_fmtScheme = new FormatScheme();
        m_fontScheme = new FontScheme();
    }

    

    /**
     * After this call the getters still work, but they return new empty objects instead of the
     * closed ones.
     */
    void close() throws Exception
    {
        m_document = null;
        if (m_fmtScheme != null)
        {
            m_fmtScheme.close();
            m_fmtScheme = null;
        }
        if (m_fontScheme != null)
        {
            m_fontScheme.close();
            m_fontScheme = null;
        }
        if (m_schemeColor != null)
        {
            m_schemeColor.clear();
            m_schemeColor = null;
        }
    }

}
