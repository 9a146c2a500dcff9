/*
 * Holds character formatting values and reports whether any of them is set, so that
 * WCharacterFormatSerializer can turn them into JSON. Most properties sit in NullableSupport
 * wrappers that start without a value, which keeps "not set" separate from false or zero. Text
 * properties count as unset when they are null or empty. Setters wrap the new value and return it,
 * and getters unwrap it. hasValue checks the same properties that dispose clears, and the name
 * constants are the JSON keys the serializer writes.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;

class WCharacterFormat {

    /**
     * Specifies bold.
     */
    protected NullableSupport<Boolean> bold = NullableSupport.valueOf(Boolean.class, null);

    boolean getBold() throws Exception {
        return bold.getValue();
    }

    boolean setBold(boolean value) throws Exception {
        // Each setter wraps the value in a new NullableSupport and passes it to setValue, so false
        // still counts as set. The return value is the argument.
        bold.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Specifies italic.
     */
    protected NullableSupport<Boolean> italic = NullableSupport.valueOf(Boolean.class, null);

    boolean getItalic() throws Exception {
        return italic.getValue();
    }

    boolean setItalic(boolean value) throws Exception {
        italic.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Specifies underline.
     */
    protected NullableSupport<Underline> underline = NullableSupport.valueOf(Underline.class, null);

    Underline getUnderline() throws Exception {
        return underline.getValue();
    }

    Underline setUnderline(Underline value) throws Exception {
        underline.setValue(NullableSupport.valueOf(Underline.class,value));
        return value;
    }

    /**
     * Specifies font size.
     */
    protected NullableSupport<Double> fontSize = NullableSupport.valueOf(Double.class, null);

    double getFontSize() throws Exception {
        return fontSize.getValue();
    }

    double setFontSize(double value) throws Exception {
        fontSize.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Specifies font family.
     */
    protected String fontFamily;

    String getFontFamily() throws Exception {
        return fontFamily;
    }

    String setFontFamily(String value) throws Exception {
        fontFamily = value;
        return value;
    }

    /**
     * Specifies baseline alignment.
     */
    protected NullableSupport<BaselineAlignment> baselineAlignment = NullableSupport.valueOf(BaselineAlignment.class, null);

    BaselineAlignment getBaselineAlignment() throws Exception {
        return baselineAlignment.getValue();
    }

    BaselineAlignment setBaselineAlignment(BaselineAlignment value) throws Exception {
        baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class, value));
        return value;
    }

    /**
     * Read by the serializer as its toString text whenever the wrapper has a value.
     */
    protected NullableSupport<Strikethrough> strikethrough = NullableSupport.valueOf(Strikethrough.class, null);

    Strikethrough getStrikethrough() throws Exception {
        return strikethrough.getValue();
    }

    Strikethrough setStrikethrough(Strikethrough value)throws Exception {
        strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class, value));
        return value;
    }

    protected NullableSupport<HighlightColor> highlightColor = NullableSupport.valueOf(HighlightColor.class, null);

    HighlightColor getHighlightColor() throws Exception {
        return highlightColor.getValue();
    }

    HighlightColor setHighlightColor(HighlightColor value) throws Exception {
        highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class, value));
        return value;
    }

    protected String fontColor;

    String getFontColor() throws Exception {
        return fontColor;
    }

    String setFontColor(String value) throws Exception {
        fontColor = value;
        return value;
    }

    protected String styleName;

    String getStyleName() throws Exception{
        return styleName;
    }

    String setStyleName(String value)throws Exception{
        styleName = value;
        return value;
    }

    /**
     * The bidi fields below mirror bold, italic, font size and font family for bidirectional text.
     * Each one is set, checked and cleared on its own, apart from its non-bidi counterpart.
     */
    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);

    boolean getBidi() throws Exception {
        return bidi.getValue();
    }

    boolean setBidi(boolean value) throws Exception {
        bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * hasValue counts any set bdo, but the serializer leaves out a bdo of None. A format whose
     * only setting is bdo None therefore passes hasValue yet serializes to an empty object.
     */
    protected NullableSupport<BiDirectionalOverride> bdo = NullableSupport.valueOf(BiDirectionalOverride.class, null);

    BiDirectionalOverride getBdo() throws Exception {
        return bdo.getValue();
    }

    BiDirectionalOverride setBdo(BiDirectionalOverride value) throws Exception {
        bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class, value));
        return value;
    }

    protected NullableSupport<Boolean> boldBidi = NullableSupport.valueOf(Boolean.class, null);
    boolean getBoldBidi() throws Exception {
        return boldBidi.getValue();
    }

    boolean setBoldBidi(boolean value) throws Exception {
        boldBidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }
    protected NullableSupport<Boolean> italicBidi = NullableSupport.valueOf(Boolean.class, null);

    boolean getItalicBidi() throws Exception {
        return italicBidi.getValue();
    }

    boolean setItalicBidi(boolean value) throws Exception {
        italicBidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }
    protected NullableSupport<Double> fontSizeBidi = NullableSupport.valueOf(Double.class, null);

    double getFontSizeBidi() throws Exception {
        return fontSizeBidi.getValue();
    }

    double setFontSizeBidi(double value) throws Exception {
        fontSizeBidi.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }
    /**
     * Specifies bidirectional font family.
     */
    protected String fontFamilyBidi;

    String getFontFamilyBidi() throws Exception {
        return fontFamilyBidi;
    }

    String setFontFamilyBidi(String value) throws Exception {
        fontFamilyBidi = value;
        return value;
    }

    /**
     * Fonts per script, locale ids, complex script, character spacing and scaling, as DocIO gives
     * them.
     */
    protected String fontFamilyAscii;
    /**
     * hasValue, dispose and WCharacterFormatSerializer do not read these script, locale,
     * complex-script, spacing and scaling fields. Setting only these leaves hasValue false, and
     * dispose leaves them as they are.
     */
    protected String fontFamilyFarEast;
    protected String fontFamilyNonFarEast;
    /**
     * Primitive fields hold 0 or false until a setter runs, with no separate unset state.
     */
    protected short localeId;
    protected short localeIdEastAsia;
    protected short localeIdBidi;
    protected boolean complexScript;
    protected float characterSpacing;
    protected float scaling;

    String setFontFamilyAscii(String value) throws Exception {
        fontFamilyAscii = value;
        return value;
    }

    String setFontFamilyFarEast(String value) throws Exception {
        fontFamilyFarEast = value;
        return value;
    }

    String setFontFamilyNonFarEast(String value) throws Exception {
        fontFamilyNonFarEast = value;
        return value;
    }

    short setLocaleId(short value) throws Exception {
        localeId = value;
        return value;
    }

    short setLocaleIdEastAsia(short value) throws Exception {
        localeIdEastAsia = value;
        return value;
    }

    short setLocaleIdBidi(short value) throws Exception {
        localeIdBidi = value;
        return value;
    }

    boolean setComplexScript(boolean value) throws Exception {
        complexScript = value;
        return value;
    }

    float setCharacterSpacing(float value) throws Exception {
        characterSpacing = value;
        return value;
    }

    float setScaling(float value) throws Exception {
        scaling = value;
        return value;
    }

    protected NullableSupport<Boolean> allCaps = NullableSupport.valueOf(Boolean.class, null);

    boolean getAllCaps() throws Exception {
        return allCaps.getValue();
    }

    boolean setAllCaps(boolean value) throws Exception {
        allCaps.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * JSON key names that WCharacterFormatSerializer writes. Renaming one changes the key in the
     * output.
     */
    static final String BoldProperty = "bold";
    static final String ItalicProperty = "italic";
    static final String UnderlineProperty = "underline";
    static final String BaselineAlignmentProperty = "baselineAlignment";
    static final String StrikethroughProperty = "strikethrough";
    static final String HighlightColorProperty = "highlightColor";
    static final String FontSizeProperty = "fontSize";
    static final String FontColorProperty = "fontColor";
    static final String FontFamilyProperty = "fontFamily";
    static final String StyleNameProperty = "styleName";
    static final String BidiProperty = "bidi";
    static final String BdoProperty = "bdo";
    static final String FontSizeBidiProperty = "fontSizeBidi";
    static final String FontFamilyBidiProperty = "fontFamilyBidi";
    static final String BoldBidiProperty = "boldBidi";
    static final String ItalicBidiProperty = "italicBidi";
    static final String AllCapsProperty = "allCaps";


    /**
     * Created lazily and set back to null by dispose.
     */
    private List<String> revisionIds;
    /**
     * Never returns null. The first call creates an empty list and stores it, so anything added
     * through the returned list stays on this format.
     */
    List<String> getRevisionIds() {
        if (this.revisionIds == null)
            this.revisionIds = new ArrayList<String>();
        return this.revisionIds;
    }

    /**
     * Does nothing, so every field starts at its initializer and each nullable property starts
     * without a value.
     */
    WCharacterFormat() throws Exception{
    }
    /**
     * True as soon as any one listed property is set. For example, italic set to false makes it
     * true, while a fontColor of "" alone does not. The call also creates the revision id list if
     * it is absent.
     */
    boolean hasValue() throws Exception {
        return bold.getHasValue() ||italic.getHasValue() ||underline.getHasValue()|| strikethrough.getHasValue() ||
                baselineAlignment.getHasValue() || highlightColor.getHasValue()|| fontSize.getHasValue() ||! StringSupport.isNullOrEmpty(getFontFamily()) ||! StringSupport.isNullOrEmpty(getFontColor()) ||
                ! StringSupport.isNullOrEmpty(getStyleName()) || bidi.getHasValue() || bdo.getHasValue() || boldBidi.getHasValue() ||italicBidi.getHasValue() ||
                ! StringSupport.isNullOrEmpty(getFontFamilyBidi()) || fontSizeBidi.getHasValue() || allCaps.getHasValue() || getRevisionIds().size() > 0;
    }

    /**
     * Clears every property that hasValue checks back to unset, so hasValue returns false
     * afterwards. The steps do not depend on each other.
     */
    void dispose() throws Exception {
        this.fontSize.setValue(NullableSupport.valueOf(Double.class,null));
        setFontColor(null);
        setFontFamily(null);
        this.bold.setValue(NullableSupport.valueOf(Boolean.class, null));
        italic.setValue(NullableSupport.valueOf(Boolean.class, null));
        this.baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class, null));
        underline.setValue(NullableSupport.valueOf(Underline.class, null));
        strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class, null));
        highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class, null));
        setStyleName(null);
        bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class, null));
        boldBidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        italicBidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        fontSizeBidi.setValue(NullableSupport.valueOf(Double.class, null));
        setFontFamilyBidi(null);
        allCaps.setValue(NullableSupport.valueOf(Boolean.class, null));
        // Dropping the list instead of clearing it means the next getRevisionIds call creates a
        // new empty list. A list taken earlier keeps its ids.
        this.revisionIds = null;
    }

}
