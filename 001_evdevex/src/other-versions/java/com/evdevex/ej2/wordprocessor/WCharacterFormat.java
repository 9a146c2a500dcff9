package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.javahelper.system.NullableSupport;

/**
 * Character formatting in which each property can be unset. The nullable fields keep "not set"
 * apart from a stored value. Getters fall back to a default when a property is unset, so a getter
 * result alone cannot show whether a value was stored. String properties use null to mean unset.
 */
class WCharacterFormat {

    /// <summary>
    /// Gets or sets bold formatting for characters.
    /// </summary>
    protected NullableSupport<Boolean> bold;

    /// <summary>
    /// Gets or sets italic formatting for characters.
    /// </summary>
    protected NullableSupport<Boolean> italic;

    /// <summary>
    /// Gets or sets underline formatting for characters.
    /// </summary>
    protected NullableSupport<Underline> underline;

    /// <summary>
    /// Gets or sets font size of text, in points.
    /// </summary>
    protected NullableSupport<Double> fontSize;

    /// <summary>
    /// Gets or sets baseline alignment of text.
    /// </summary>
    protected NullableSupport<BaselineAlignment> baselineAlignment;

    /// <summary>
    /// Gets or sets strike through for character.
    /// </summary>
    protected NullableSupport<Strikethrough> strikethrough;

    /// <summary>
    /// Gets or sets background color for text.
    /// </summary>
    protected NullableSupport<HighlightColor> highlightColor;

    /// <summary>
    /// Gets or sets name of font used for text.
    /// </summary>
    protected String fontFamily;

    /// <summary>
    /// Gets or sets font color of text.
    /// </summary>
    protected String fontColor;

    /// <summary>
    /// Gets or sets style name of a character format.
    /// </summary>
    protected String styleName;

    /// <summary>
    /// Gets or sets bidirectional formatting for characters. 
    /// </summary>
    protected NullableSupport<Boolean> bidi;

    /// <summary>
    /// Gets or sets direction of text.
    /// </summary>
    protected NullableSupport<BiDirectionalOverride> bdo;

    /// <summary>
    /// Gets or sets bold formatting for complex script characters.
    /// </summary>
    protected NullableSupport<Boolean> boldBidi;

    /// <summary>
    /// Gets or sets italic formatting for complex script characters.
    /// </summary>
    protected NullableSupport<Boolean> italicBidi;

    /// <summary>
    /// Gets or sets font size of complex script text, in points.
    /// </summary>
    protected NullableSupport<Double> fontSizeBidi;

    /// <summary>
    /// Gets or sets the font family used for complex script text.
    /// </summary>
    protected String fontFamilyBidi;

    /// <summary>
    /// Get or set whether the text is bold
    /// </summary>
    boolean getBold()  throws Exception {
        // An unset bold reads as false. Check bold.getHasValue() to tell an unset value from an
        // explicit false.
        return this.bold.getHasValue() ? this.bold.getValue() : false;
    }

    boolean setBold(boolean value)  throws Exception {
        // Setting always stores a value. Afterwards hasValue() returns true, even when the value
        // is false.
        this.bold.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }
    /// <summary>
    /// Get or set whether the text is italic
    /// </summary>

    boolean getItalic()  throws Exception {
        return this.italic.getHasValue() ? this.italic.getValue() : false;
    }

    boolean setItalic(boolean value)  throws Exception {
        this.italic.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the underline style
    /// </summary>

    Underline getUnderline()  throws Exception {
        // An unset underline reads as Underline.None.
        return this.underline.getHasValue() ? this.underline.getValue() : Underline.None;
    }

    Underline setUnderline(Underline value)  throws Exception {
        this.underline.setValue(NullableSupport.valueOf(Underline.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the font size
    /// </summary>

    double getFontSize()  throws Exception {
        // An unset font size reads as 11 points, so an explicit 11 and an unset size return the
        // same result here.
        return this.fontSize.getHasValue() ? this.fontSize.getValue() : 11;
    }
    double setFontSize(double value)  throws Exception {
        this.fontSize.setValue(NullableSupport.valueOf(Double.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the font family
    /// </summary>

    String getFontFamily()  throws Exception {
        // String properties have no default and return null when unset. hasValue() and the
        // serializer also treat an empty string as unset.
        return this.fontFamily;
    }

    String setFontFamily(String value)  throws Exception {
        this.fontFamily = value;
        return value;
    }
    /// <summary>
    /// Get or set the baseline alignment
    /// </summary>

    BaselineAlignment getBaselineAlignment()  throws Exception {
        // An unset baseline alignment reads as BaselineAlignment.Normal.
        return this.baselineAlignment.getHasValue() ? this.baselineAlignment.getValue() : BaselineAlignment.Normal;
    }

    BaselineAlignment setBaselineAlignment(BaselineAlignment value)  throws Exception {
        this.baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the strike through style
    /// </summary>

    Strikethrough getStrikethrough()  throws Exception {
        // An unset strikethrough reads as Strikethrough.None.
        return this.strikethrough.getHasValue() ? this.strikethrough.getValue() : Strikethrough.None;
    }

    Strikethrough setStrikethrough(Strikethrough value)  throws Exception {
        this.strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the highlight color
    /// </summary>

    HighlightColor getHighlightColor()  throws Exception {
        // An unset highlight color reads as HighlightColor.NoColor.
        return this.highlightColor.getHasValue() ? this.highlightColor.getValue() : HighlightColor.NoColor;
    }

    HighlightColor setHighlightColor(HighlightColor value)  throws Exception {
        this.highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the font color
    /// </summary>

    String getFontColor()  throws Exception {
        return this.fontColor;
    }

    String setFontColor(String value)  throws Exception {
        this.fontColor = value;
        return value;
    }
    /// <summary>
    /// Get or set the style name
    /// </summary>
    String getStyleName()  throws Exception {
        return this.styleName;
    }

    String setStyleName(String value)  throws Exception {
        this.styleName = value;
        return value;
    }
    /// <summary>
    /// Get or set whether the text is bidirectional
    /// </summary>

    public boolean getBidi()  throws Exception {
        // An unset bidi reads as false.
        return this.bidi.getHasValue() ? this.bidi.getValue() : false;
    }

    public boolean setBidi(boolean value)  throws Exception {
        this.bidi.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the Bdo
    /// </summary>

    BiDirectionalOverride getBdo()  throws Exception {
        // An unset bdo reads as BiDirectionalOverride.None.
        return this.bdo.getHasValue() ? this.bdo.getValue() : BiDirectionalOverride.None;
    }

    BiDirectionalOverride setBdo(BiDirectionalOverride value)  throws Exception {
        this.bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class,value));
        return value;
    }
    /// <summary>
    /// Get or set whether the complex script text is bold
    /// </summary>

    boolean getBoldBidi()  throws Exception {
        return this.boldBidi.getHasValue() ? this.boldBidi.getValue() : false;
    }

    boolean setBoldBidi(boolean value)  throws Exception {
        this.boldBidi.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }
    /// <summary>
    /// Get or set whether the complex script text is italic
    /// </summary>

    boolean getItalicBidi()  throws Exception {
        return this.italicBidi.getHasValue() ? this.italicBidi.getValue() : false;
    }

    boolean setItalicBidi(boolean value)  throws Exception {
        this.italicBidi.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the complex script font size
    /// </summary>

    double getFontSizeBidi()  throws Exception {
        // Uses the same 11-point fallback as fontSize but is stored separately, so changing one
        // size leaves the other unchanged.
        return this.fontSizeBidi.getHasValue() ? this.fontSizeBidi.getValue() : 11;
    }

    double setFontSizeBidi(double value)  throws Exception {
        this.fontSizeBidi.setValue(NullableSupport.valueOf(Double.class,value));
        return value;
    }
    /// <summary>
    /// Get or set the complex script font family
    /// </summary>

    String getFontFamilyBidi()  throws Exception {
        return this.fontFamilyBidi;
    }

    String setFontFamilyBidi(String value)  throws Exception {
        this.fontFamilyBidi = value;
        return value;
    }

    /**
     * These are the JSON keys written by WCharacterFormatSerializer. Renaming one changes the key
     * in the output.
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

    /**
     * Every nullable holder must be created here, because the accessors dereference them without a
     * null check. A holder left out would make its getter and setter throw NullPointerException.
     * All properties start unset, so a new format reports hasValue() as false.
     */
    WCharacterFormat()  throws Exception {
        {
            this.bold = NullableSupport.valueOf(Boolean.class,null);
            this.italic = NullableSupport.valueOf(Boolean.class,null);
            this.underline= NullableSupport.valueOf(Underline.class,null);
            this.fontSize = NullableSupport.valueOf(Double.class,null);
            this.baselineAlignment = NullableSupport.valueOf(BaselineAlignment.class,null);
            this.strikethrough = NullableSupport.valueOf(Strikethrough.class,null);
            this.highlightColor = NullableSupport.valueOf(HighlightColor.class,null);
            this.bidi = NullableSupport.valueOf(Boolean.class,null);
            this.bdo = NullableSupport.valueOf(BiDirectionalOverride.class,null);
            this.boldBidi = NullableSupport.valueOf(Boolean.class,null);
            this.italicBidi = NullableSupport.valueOf(Boolean.class,null);
            this.fontSizeBidi  = NullableSupport.valueOf(Double.class,null);
        }
    }
    /// <summary>
    /// Checks whether the property has value or not
    /// </summary>
    boolean hasValue()  throws Exception {
        // Returns true when any property is set. String properties count only when they are
        // non-empty, so a font family of "" alone leaves this false. The serializer writes nothing
        // for a format where this is false.
        if (this.bold.getHasValue() || this.italic.getHasValue() || this.underline.getHasValue() || this.strikethrough.getHasValue()
                || this.baselineAlignment.getHasValue() || this.highlightColor.getHasValue() || this.fontSize.getHasValue()
                || !com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(this.getFontFamily()) || !com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(this.getFontColor())
                || !com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(this.getStyleName()) || this.bidi.getHasValue() || this.bdo.getHasValue() || this.boldBidi.getHasValue()
                || this.italicBidi.getHasValue() || !com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(this.getFontFamilyBidi()) || this.fontSizeBidi.getHasValue())
            return true;
        else
            return false;
    }
    /// <summary>
    /// Copies the properties of character format.
    /// </summary>
    /// <param name="format">The source character format.</param>
    void copyFormat(WCharacterFormat format)  throws Exception {
        // Merges only the properties set on the source into this format. Unset source properties
        // leave this format's values as they are. Each check reads the raw nullable before calling
        // the getter, so a getter fallback such as 11 points is not copied as if it were set.
        if (format.fontSize.getValue() != null)
            this.setFontSize(format.getFontSize());
        if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(format.getFontFamily()))
            this.setFontFamily(format.getFontFamily());
        if (format.bold.getValue() != null)
            this.setBold(format.getBold());
        if (format.italic.getValue() != null)
            this.setItalic(format.getItalic());
        if (format.baselineAlignment.getValue() != null)
            this.setBaselineAlignment(format.getBaselineAlignment());
        if (format.underline.getValue() != null)
            this.setUnderline(format.getUnderline());
        if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(format.getFontColor()))
            this.setFontColor(format.getFontColor());
        if (format.highlightColor.getValue() != null)
            this.setHighlightColor(format.getHighlightColor());
        if (format.strikethrough.getValue() != null)
            this.setStrikethrough(format.getStrikethrough());
        // The style name is copied whenever it is non-null, so an empty name overwrites. The other
        // string properties need a non-empty value.
        if (format.getStyleName() != null)
            this.setStyleName(format.getStyleName());
        // Bidi is copied only when the source reads true. An explicit false on the source leaves
        // this format unchanged.
        if (format.getBidi())
            this.setBidi(format.getBidi());
        // Bdo is tested by its numeric enum value, not by presence. A source value of 0 is not
        // copied.
        if (format.getBdo().getEnumValue() != 0)
            this.setBdo(format.getBdo());
        if (format.boldBidi.getValue() != null)
            this.setBoldBidi(format.getBoldBidi());
        if (format.italicBidi.getValue() != null)
            this.setItalicBidi(format.getItalicBidi());
        if (format.fontSizeBidi.getValue() != null)
            this.setFontSizeBidi(format.getFontSizeBidi());
        if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(format.getFontFamilyBidi()))
            this.setFontFamilyBidi(format.getFontFamilyBidi());
    }

    /**
     * Resets every property to unset but keeps the existing holders. The object stays usable, and
     * hasValue() returns false afterwards.
     */
    void dispose()  throws Exception {
        this.fontSize.setValue(NullableSupport.valueOf(Double.class,null));
        this.setFontColor(null);
        this.setFontFamily(null);
        this.bold.setValue(NullableSupport.valueOf(Boolean.class,null));
        this.italic.setValue(NullableSupport.valueOf(Boolean.class,null));
        this.baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class,null));
        this.underline.setValue(NullableSupport.valueOf(Underline.class,null));
        this.strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class,null));
        this.highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class,null));
        this.setStyleName(null);
        this.bidi.setValue(NullableSupport.valueOf(Boolean.class,null));
        this.bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class,null));
        this.boldBidi.setValue(NullableSupport.valueOf(Boolean.class,null));
        this.italicBidi.setValue(NullableSupport.valueOf(Boolean.class,null));
        this.fontSizeBidi.setValue(NullableSupport.valueOf(Double.class,null));
        this.setFontFamilyBidi(null);
    }
}
