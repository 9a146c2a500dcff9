/*
 * Holds one font entry as three strings; each setter stores its argument and returns it unchanged,
 * so a set can sit inside an expression.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * One font of a font scheme: its name, typeface and panose.
 */
class FontSchemeStruct {
    /**
     * All three fields start null and stay null until their setter runs.
     */
    private String name;
    private String typeface;
    private String panose;

    String getName() throws Exception {
        return name;
    }

    String setName(String value) throws Exception {
        name = value;
        return value;
    }

    String getTypeface() throws Exception {
        return typeface;
    }

    String setTypeface(String value) throws Exception {
        typeface = value;
        return value;
    }

    String getPanose() throws Exception {
        return panose;
    }

    String setPanose(String value) throws Exception {
        panose = value;
        return value;
    }
}
