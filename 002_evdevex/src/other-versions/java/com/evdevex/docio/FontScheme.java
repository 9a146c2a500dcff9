/*
 * Pairs a scheme name with a major and a minor MajorMinorFontScheme. Both sub-schemes are created
 * at construction, so their getters return non-null until a setter or close replaces them.
 */
package com.evdevex.docio;

class FontScheme
{
    private String m_fontSchemeName;
    private MajorMinorFontScheme m_majorFontScheme = new MajorMinorFontScheme();
    private MajorMinorFontScheme m_minorFontScheme = new MajorMinorFontScheme();

    String getFontSchemeName()throws  Exception {
        return m_fontSchemeName;
    }

    String setFontSchemeName(String value)throws  Exception{
        m_fontSchemeName = value;
        return value;
    }

    MajorMinorFontScheme getMajorFontScheme() throws Exception{
        return m_majorFontScheme;
    }

    /**
     * Accepts null. close then skips that side.
     */
    MajorMinorFontScheme setMajorFontScheme(MajorMinorFontScheme value)throws  Exception {
        m_majorFontScheme = value;
        return value;
    }

    MajorMinorFontScheme getMinorFontScheme()throws  Exception {
        return m_minorFontScheme;
    }

    MajorMinorFontScheme setMinorFontScheme(MajorMinorFontScheme value)throws  Exception {
        m_minorFontScheme = value;
        return value;
    }

    public FontScheme()throws  Exception {
    }

    /**
     * Closes each sub-scheme and clears its reference, so a second call does nothing and the
     * getters then return null.
     */
    void close()throws Exception
    {
        if (m_majorFontScheme != null)
        {
            m_majorFontScheme.close();
            m_majorFontScheme = null;
        }
        if (m_minorFontScheme != null)
        {
            m_minorFontScheme.close();
            m_minorFontScheme = null;
        }
    }
}
