package com.evdevex.docio;

/**
 * The Class LanguageStyle.
 */
class LanguageStyle {
    

    /**
     * Plain holder of four strings, each null until set. Setters store the value unchecked and
     * return it.
     */
    private String m_country;

    String getCountry() throws Exception {
        //to get the country.
        return m_country;
    }

    String setCountry(String value) throws Exception {
        //to set the country.
        m_country = value;
        return value;
    }

    private String m_language;

    /**
     * Gets the Language.
     *
     * @return the language
     */
    String getLanguage() throws Exception {
        //to get the language.
        return m_language;
    }

    /**
     * Sets the Language.
     *
     * @return the language
     */
    String setLanguage(String value) throws Exception {
        //to set the language.
        m_language = value;
        return value;
    }

    /**
     * Stored as given; nothing here checks that it is a well-formed tag.
     */
    private String m_rFCLanguageTag;

    /**
     * Gets the RFC language tag.
     *
     * @return the RFC language tag
     */
    String getRFCLanguageTag() throws Exception {
        //to get the rFCLanguageTag.
        return m_rFCLanguageTag;
    }

    /**
     * Sets the RFC language tag.
     *
     * @return the RFC language tag
     */
    String setRFCLanguageTag(String value) throws Exception {
        //to set the rFCLanguageTag.
        m_rFCLanguageTag = value;
        return value;
    }

    private String m_script;

    String getScript() throws Exception {
        //to get the script.
        return m_script;
    }

    String setScript(String value) throws Exception {
        //to set the script.
        m_script = value;
        return value;
    }
}
