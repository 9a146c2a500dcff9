package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The major or minor fonts of a font scheme: the typeface per script and the font list.
 */
class MajorMinorFontScheme {
    private DictionarySupport<String, String> fontTypeface = new DictionarySupport<String, String>(String.class, String.class);
    private List<FontSchemeStruct> fontSchemeList = new ArrayList<FontSchemeStruct>();

    DictionarySupport<String, String> getFontTypeface() throws Exception {
        return fontTypeface;
    }

    DictionarySupport<String, String> setFontTypeface(DictionarySupport<String, String> value) throws Exception {
        fontTypeface = value;
        return value;
    }

    List<FontSchemeStruct> getFontSchemeList() throws Exception {
        return fontSchemeList;
    }
}
