/*
 * Extends LanguageStyle with a title and four transliteration settings, each kept in a private
 * string field behind a getter and a setter.
 */
package com.evdevex.docio;

/// <summary>
/// Represents the number format.
/// </summary>
class ODFNumberFormat extends LanguageStyle {
    private String m_title;

    /// <summary>
    /// Gets or sets the title, or name of the number style, if it is a user-defined style.
    /// </summary>
    String getTitle() throws Exception {
        return m_title;
    }

    /**
     * Stores the value unchecked and returns it, so the call can be used as an expression; nothing
     * here throws despite the throws clause.
     */
    String setTitle(String value) throws Exception {
        m_title = value;
        return value;
    }

    /**
     * This and the three fields below start null and are independent of one another and of the
     * title.
     */
    private String m_transliterationCountry;

    String getTransliterationCountry() throws Exception {
        return m_transliterationCountry;
    }

    String setTransliterationCountry(String value) throws Exception {
        m_transliterationCountry = value;
        return value;
    }

    private String m_transliterationFormat;

    String getTransliterationFormat() throws Exception {
        return m_transliterationFormat;
    }

    String setTransliterationFormat(String value) throws Exception {
        m_transliterationFormat = value;
        return value;
    }

    private String m_transliterationLanguage;

    String getTransliterationLanguage() throws Exception {
        return m_transliterationLanguage;
    }

    String setTransliterationLanguage(String value) throws Exception {
        m_transliterationLanguage = value;
        return value;
    }

    private String m_transliterationStyle;

    String getTransliterationStyle() throws Exception {
        return m_transliterationStyle;
    }

    String setTransliterationStyle(String value) throws Exception {
        m_transliterationStyle = value;
        return value;
    }

}
