package com.evdevex.ej2.wordprocessor;

/**
 * The document theme; only its font scheme is kept.
 */
class Themes {
    private FontScheme fontScheme = new FontScheme();

    FontScheme getFontScheme() throws Exception {
        return fontScheme;
    }
}
