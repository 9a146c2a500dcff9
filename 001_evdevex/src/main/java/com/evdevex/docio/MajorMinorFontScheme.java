package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Represents major and minor scheme of themes
 */
public class MajorMinorFontScheme {
    /**
     * Maps a typeface key to a font name for the theme's major or minor fonts.
     */
    private DictionarySupport<String, String> m_fontTypefaces;

    private FontSchemeStruct m_fontSchemeStruct = new FontSchemeStruct();

    private ListSupport<FontSchemeStruct> m_fontSchemeList;

    /**
     * Gets the major minor fonts details
     */
    public DictionarySupport<String, String> getFontTypeface() throws Exception {
        return m_fontTypefaces;
    }

    /**
     * Gets the major minor fonts details
     */
    DictionarySupport<String, String> setFontTypeface(DictionarySupport<String, String> value) throws Exception {
        // The field takes the given dictionary, and the argument is returned.
        m_fontTypefaces = value;
        return value;
    }

    /**
     * Gets the font scheme details list for latin, east asian and script type
     */
    public ListSupport<FontSchemeStruct> getFontSchemeList() throws Exception {
        return m_fontSchemeList;
    }

    /**
     * Gets the font scheme details list for latin, east asian and script type
     */
    ListSupport<FontSchemeStruct> setFontSchemeList(ListSupport<FontSchemeStruct> value) throws Exception {
        m_fontSchemeList = value;
        return value;
    }

    /**
     * Gets the font scheme structured defining font name and its schemes
     */
    FontSchemeStruct getFontSchemeStructure() throws Exception {
        return m_fontSchemeStruct;
    }

    /**
     * Gets the font scheme structured defining font name and its schemes
     */
    FontSchemeStruct setFontSchemeStructure(FontSchemeStruct value) throws Exception {
        m_fontSchemeStruct = value;
        return value;
    }

    /**
     * Initializes a new instance of the {@link MajorMinorFontScheme} class
     */
    public MajorMinorFontScheme() throws Exception {
        // All three members exist after construction, so the getters return non-null values until
        // close.
        m_fontSchemeStruct = new FontSchemeStruct();
        m_fontTypefaces = new DictionarySupport<String, String>(String.class, String.class);
        m_fontSchemeList = new ListSupport<FontSchemeStruct>(FontSchemeStruct.class);
    }

    /**
     * Disposes of resources no longer required
     */
    void close() throws Exception {
        // After close the typeface and scheme list getters return null; the scheme structure is
        // left as it was.
        if (m_fontTypefaces != null) {
            m_fontTypefaces.clear();
            m_fontTypefaces = null;
        }

        if (m_fontSchemeList != null) {
            m_fontSchemeList.clear();
            m_fontSchemeList = null;
        }
    }
}
