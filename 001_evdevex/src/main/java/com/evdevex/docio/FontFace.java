/*
 * Holds a font's name with its generic family and pitch, both starting from the value 0 through
 * valueOf. Equality looks only at the name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class FontFace {
    private FontFamilyGeneric m_fontfamilyGeneric =  FontFamilyGeneric.valueOf(0);
    private FontPitch m_fontPitch =  FontPitch.valueOf(0);
    private String m_name;

    FontFamilyGeneric getFontFamilyGeneric() throws Exception {
        return m_fontfamilyGeneric;
    }
    /**
     * Each setter returns the value it stored, so a set can be used inside an expression.
     */
    FontFamilyGeneric setFontFamilyGeneric(FontFamilyGeneric value) throws Exception {
        m_fontfamilyGeneric = value;
        return value;
    }

    FontPitch getFontPitch() throws Exception {
        return m_fontPitch;
    }
    FontPitch setFontPitch(FontPitch value) throws Exception {
        m_fontPitch = value;
        return value;
    }
    String getName() throws Exception {
        return m_name;
    }
    String setName(String value) throws Exception {
        m_name = value;
        return value;
    }
    FontFace(String name) throws Exception
    {
        m_name = name;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any exception while casting obj or reading either name is caught and yields false.
        try
        {
            FontFace font = ObjectSupport.instanceOf(obj, FontFace.class);
            // Two faces with the same name are equal even when family or pitch differ.
            if (!ObjectSupport.equals(getName(), font.getName()))
                return false;
        }
        catch(Exception e)
        {
            return false;
        }
        return true;
    }
}
