package com.evdevex.ej2.wordprocessor;

/**
 * A theme's font scheme: its name and its major (headings) and minor (body) fonts.
 */
class FontScheme {
    private String fontSchemeName;
    private MajorMinorFontScheme majorFontScheme = new MajorMinorFontScheme();
    private MajorMinorFontScheme minorFontScheme = new MajorMinorFontScheme();

    String getFontSchemeName() throws Exception {
        return fontSchemeName;
    }

    String setFontSchemeName(String value) throws Exception {
        fontSchemeName = value;
        return value;
    }

    MajorMinorFontScheme getMajorFontScheme() throws Exception {
        return majorFontScheme;
    }

    MajorMinorFontScheme getMinorFontScheme() throws Exception {
        return minorFontScheme;
    }
}
