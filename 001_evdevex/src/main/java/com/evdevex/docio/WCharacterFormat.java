/*
 * Character formatting for a text run, kept as a property hash keyed by the short constants below
 * and read and written through paired getter and setter methods. Each setter goes through
 * setPropertyValue, which turns plain booleans for toggle keys into ToggleOperand values. Each
 * boolean getter goes through getComplexBoolValue, which resolves an effective value from this
 * format, its base format chain, its character style and the document's default character format.
 * Setters for mutually exclusive effects (strike and double strike, shadow, emboss, engrave and
 * outline, all caps and small caps) clear the competing keys first. The rest of the class does
 * rendering lookups, XDLS attribute and binary serialization, import and merge into other
 * documents, and property-by-property comparison.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

public class WCharacterFormat extends FormatBase implements IOfficeRunFormat {

    /**
     * Fallback font family, font size in points and scaling percentage. The family and size are
     * used by getDefValue and setDefaultProperties, and as the last resort when a theme or bidi
     * font name cannot be resolved; the scaling value is returned by getDefValue for ScalingKey.
     */
    static final String DEF_FONTFAMILY = "Times New Roman";
    static final float DEF_FONTSIZE = (float) 10;
    static final float DEF_SCALINGSIZE = (float) 100;

    /**
     * Keys into the property hash; the trailing comment on each gives the type of object stored
     * under it. getSprmOption maps many of them to binary option codes, and isBooleanProperty
     * lists the ones stored as ToggleOperand values.
     */
    static final short FontKey = 0x00;//type:FontSupport
    public static final short TextColorKey = 0x01;//type:ColorSupport
    public static final short FontNameKey = 0x02;//type:String
    public static final short FontSizeKey = 0x03;//type:float
    public static final short BoldKey = 0x04;//type:bool
    public static final short ItalicKey = 0x05;//type:bool
    public static final short StrikeKey = 0x06;//type:bool
    public static final short UnderlineKey = 0x07;//type:UnderlineStyle
    static final short TextBkgColorKey = 0x09;//type:ColorSupport
    public static final short SubSuperScriptKey = 0x0a;//type:SubSuperScript Enum
    public static final short DoubleStrikeKey = 0x0e;//type:bool
    static final short PositionKey = 0x11;//type:float
    static final short SpacingKey = 0x12;//type:float
    static final short LineBreakKey = 0x14;
    static final short ShadowKey = 0x32;//type:bool
    static final short EmbossKey = 0x33;//type:bool
    static final short EngraveKey = 0x34;//type:bool
    static final short HiddenKey = 0x35;//type:bool
    static final short AllCapsKey = 0x36;//type:bool
    static final short SmallCapsKey = 0x37;//type:bool
    static final short SpecVanishKey = 0x18; //type:bool
    public static final short BidiKey = 0x3a;//type:bool
    public static final short BoldBidiKey = 0x3b;//type:bool
    public static final short ItalicBidiKey = 0x3c;//type:bool
    public static final short FontNameBidiKey = 0x3d;//type:String
    public static final short FontSizeBidiKey = 0x3e;//type:float
    public static final short HighlightColorKey = 0x3f;
    static final short BorderKey = 0x43;//type:Border
    static final short FontNameAsciiKey = 0x44;//type:String
    static final short FontNameFarEastKey = 0x45;//type:String
    static final short FontNameNonFarEastKey = 0x46;//type:String
    static final short OutlineKey = 0x47;//type:bool
    static final short IdctHintKey = 0x48;//type:FontHintType
    static final short LocaleIdASCIIKey = 0x49;//type:short
    static final short LocaleIdFarEastKey = 0x4a;//type:short
    static final short LidBiKey = 0x4b;//type:short
    static final short NoProofKey = 0x4c;//type:bool
    static final short ForeColorKey = 0x4d;//type:ColorSupport
    static final short TextureStyleKey = 0x4e;//type:TextureStyle
    static final short FieldVanishKey = 0x6d;//type:bool
    static final short EmphasisKey = 0x4f;//type:EmphasisType
    static final short TextEffectkey = 0x50;//type:TextEffect
    static final short SnapToGridKey = 0x51;//type:bool
    static final short UnderlineColorKey = 0x5a;//type:ColorSupport
    public static final short CharStyleNameKey = 0x5b;//type:string
    static final short WebHiddenKey = 0x5c;//type:bool
    static final short ComplexScriptKey = 0x63;//type:bool
    static final short InserteRevisionKey = 0x67; //type:bool
    static final short DeleteRevisionKey = 0x68; //type:bool
    static final short ChangedFormatKey = 0x69;  //type:bool
    static final short SpecialKey = 0x6a; //type:bool
    static final short ListPicIndexKey = 0x6b;	//type:int
    static final short ListHasPicKey = 0x6c;	//type:bool
    static final short ContextualAlternatesKey  = 0x78;
    static final short LigaturesKey = 0x79;
    static final short NumberFormKey = 0x7a;
    static final short NumberSpacingKey = 0x7b;
    static final short StylisticSetKey = 0x7c;
    static final short KernKey = 0x7d;
    static final short BreakClearKey = 0x7e;
    static final short ScalingKey = 0x7f;

    /**
     * Keys for revision metadata (author names, revision times, CFE layout and fit-text data).
     * They live in the same property hash as the visual properties.
     */
    static final short AuthorNameKey = 0x08;
    static final short FormatChangeAuthorNameKey = 0x0c;
    static final short DateTimeKey = 0x0b;
    static final short FormatChangeDateTimeKey = 0x0f;
    static final short CFELayoutKey = 0x0d; //type:CFELayout
    static final short FitTextKey = 0x10; //type:int
    static final short FitTextIDKey = 0x13; //type:int

    protected String m_charStyleName = null;   // Id of the character style.

    /**
     * Character format taken from a table style. getBoolPropertyValue consults it when no format
     * in the base chain sets a toggle key, and close() closes and drops it.
     */
    private WCharacterFormat m_tableStyleCharacterFormat;
    /**
     * Packed flags: bit 0 is cancel-on-change, bit 2 is cross-reference-checked, bit 3 is
     * doc-reading; bit 1 is not touched here.
     */
    private byte m_bFlags;
    /**
     * Created lazily by getXmlProps; cleared by clearFormatting and released in close().
     */
    private ListSupport<StreamSupport> m_xmlProps;

    /**
     * Kept in a field rather than in the property hash, so clearFormatting and the hash-based copy
     * and compare code do not touch it.
     */
    private BiDirectionalOverride m_biDirectionalOverride = BiDirectionalOverride.None;

    /**
     * Reads bit 0 of m_bFlags.
     */
    private boolean getCancelOnChange() throws Exception {
        return (m_bFlags & 1) != 0;
    }

    private boolean setCancelOnChange(boolean value) throws Exception {
        // Masks off bit 0 with 0xfe and ORs in the new bit, leaving the other flags as they are;
        // for example flags 0b1100 with true become 0b1101.
        m_bFlags = (byte)(m_bFlags & 0xfe | (value ? 1 : 0));
        return value;
    }

    /**
     * Isolates bit 2 and shifts it down, so flags 0b0100 read as true and 0b1011 as false.
     */
    boolean getCrossRefChecked() throws Exception {
        return  (m_bFlags & 4) >> 2 != 0;
    }

    boolean setCrossRefChecked(boolean value) throws Exception {
        // Clears bit 2 with 0xfb, then ORs in the value shifted left by 2; flags 0b1001 set to
        // true become 0b1101.
        m_bFlags = (byte)(m_bFlags & 0xfb | (value ? 1 : 0)<<2);
        return value;
    }

    /**
     * Bit 3. getComplexBoolValue checks it to take a shortcut through the character style's stored
     * ToggleOperand.
     */
    boolean getIsDocReading() throws Exception {
        return (m_bFlags & 8) >> 3 != 0;
    }

    /**
     * Clears bit 3 with 0xf7 and ORs in the value shifted left by 3.
     */
    boolean setIsDocReading(boolean value) throws Exception {
        m_bFlags = (byte)(m_bFlags & 0xf7 | (value ? 1 : 0)<<3);
        return value;
    }

    /**
     * Gets font by value
     */
    public FontSupport getFont() throws Exception {
        // Builds a new font from the resolved name and size each call, then copies italic, bold,
        // underline style and strikeout onto it; double strike and the bidi variants are not
        // carried over.
        FontSupport font = new FontSupport(getFontName(), getFontSize());
        font.setItalic(getItalic());
        font.setBold(getBold());
        font.setUnderlineStyle(getUnderlineStyle());
        font.setStrikeout(getStrikeout());
        return font;
    }

    /**
     * Sets font by value
     */
    public FontSupport setFont(FontSupport value) throws Exception {

        // Each value goes through the regular setter, so setFontName also fills the sub-font names
        // and setStrikeout clears double strike.
        setFontName(value.getFontFamilyName());
        setFontSize(value.getSizeInPoints());
        setBold(value.getBold());
        setItalic(value.getItalic());
        setStrikeout(value.getStrikeout());
        // The font only reports whether it is underlined at all, so any underline becomes Single
        // here and a later getFont returns Single whatever style was there before.
        setUnderlineStyle(value.getUnderline() ? UnderlineStyle.Single : UnderlineStyle.None);
        return value;
    }

    /**
     * Get name of the font
     */
    public String getFontName() throws Exception {
        // Reads the raw value under FontNameKey; the rendering paths use getFontNameToRender
        // instead.
        return getFontName(FontNameKey);
    }

    /**
     * Set name of the font
     */
    public String setFontName(String value) throws Exception {
        set(FontNameKey, value);

        // Outside document opening the ASCII, far-east and non-far-east names are always
        // overwritten with the new name; while opening, each one is filled only if this format
        // does not yet hold its own value, so names read from the file are kept.
        if(!getDocument().getIsOpening() || !hasValue(FontNameAsciiKey))
            setFontNameAscii(value);
        // The bidi name follows a different rule: it is filled only when the document is not
        // opening and this format has no bidi name yet, so an existing bidi name is never
        // overwritten here.
        if(!getDocument().getIsOpening() && !hasValue(FontNameBidiKey))
            setFontNameBidi(value);
        if(!getDocument().getIsOpening() || !hasValue(FontNameFarEastKey))
            setFontNameFarEast(value);
        if(!getDocument().getIsOpening() || !hasValue(FontNameNonFarEastKey))
            setFontNameNonFarEast(value);

        // Runs after all names are stored; checkCrossRef returns at once while opening or when no
        // sprms are held.
        checkCrossRef();
        return value;
    }

    public BreakClearType getBreakClear() throws Exception{
        // BreakClearType.valueOf converts whatever object is stored under the key; getDefValue
        // supplies BreakClearType.None.
        return BreakClearType.valueOf(getPropertyValue(BreakClearKey));
    }

    BreakClearType setBreakClear(BreakClearType value) throws Exception{
        setPropertyValue(BreakClearKey,value);
        return value;
    }

    /**
     * Gets font size
     */
    public float getFontSize() throws Exception{
        // The stored object is converted to a float primitive and unboxed; setDefaultProperties
        // and getDefValue use DEF_FONTSIZE (10).
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(FontSizeKey), "float");
    }

    /**
     * Sets font size
     */
    public float setFontSize(float value) throws Exception {
        // Inclusive range 0 to 1638; 1638 is accepted, 1638.5 or -1 throws ArgumentException
        // before anything is stored.
        if (value < 0 || value > 1638)
            throw new ArgumentException("FontSize must be between 0 and 1638");
        setPropertyValue(FontSizeKey, value);
        return value;
    }

    public float getScaling() throws Exception{
        // Stored as a percentage; getDefValue gives DEF_SCALINGSIZE (100).
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(ScalingKey), "float");
    }

    /**
     * Stores without a range check; setScalingValue is the entry point that replaces out-of-range
     * factors.
     */
    float setScaling(float value) throws Exception {
        setPropertyValue(ScalingKey, value);
        return value;
    }

    /*
     * Kerning is treated as applied only when the kern value is positive
     * and not larger than the font size.
     */
    float getKern() throws Exception {
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(KernKey), "float");
    }

    /**
     * No range check here; setKernSize substitutes the font size for values outside 0 to 1638.
     */
    float setKern(float value) throws Exception{
        setPropertyValue(KernKey, value);
        return value;
    }

    boolean getIsKernFont() throws Exception{
        // With font size 12, a kern of 8 gives true and a kern of 14 or 0 gives false.
        float kernValue = getKern();
        return kernValue > 0 && kernValue <= getFontSize() ? true : false;
    }

    /**
     * Gets ComplexScript
     */
    public boolean getComplexScript() throws Exception {
        // Like every boolean getter below, this resolves through getBoolPropertyValue, so the
        // answer can come from the base formats, the character style or the document default
        // rather than this format alone.
        return getBoolPropertyValue(ComplexScriptKey);
    }

    /**
     * Sets ComplexScript
     */
    public boolean setComplexScript(boolean value) throws Exception {
        setPropertyValue(ComplexScriptKey, value);
        return value;
    }

    /**
     * Gets value indicating whether this ICharacterFormat contains bold format
     */
    public boolean getBold() throws Exception {

        return getBoolPropertyValue(BoldKey);
    }

    /**
     * Sets value indicating whether this ICharacterFormat contains bold format
     */
    public boolean setBold(boolean value) throws Exception {

        // setPropertyValue converts the boolean into ToggleOperand.True or False before storing,
        // because BoldKey is one of the boolean properties.
        setPropertyValue(BoldKey, value);
        return value;
    }

    /**
     * Gets value indicating whether this ICharacterFormat contains italic format
     */
    public boolean getItalic() throws Exception {

        return getBoolPropertyValue(ItalicKey);
    }

    /**
     * Sets value indicating whether this ICharacterFormat contains italic format
     */
    public boolean setItalic(boolean value) throws Exception {

        setPropertyValue(ItalicKey, value);
        return value;
    }

    /**
     * Gets value indicating whether this ICharacterFormat contains strikeout format
     */
    public boolean getStrikeout() throws Exception {

        return getBoolPropertyValue(StrikeKey);
    }

    /**
     * Sets value indicating whether this ICharacterFormat contains strikeout format
     */
    public boolean setStrikeout(boolean value) throws Exception {

        // Strikeout and double strike are exclusive. Turning strikeout on clears double strike
        // first; the nested setDoubleStrike(false) does not call back here because it only acts on
        // true.
        if (value && getDoubleStrike())
            setDoubleStrike(false);

        setPropertyValue(StrikeKey, value);
        return value;
    }

    /**
     * Gets whether the character is double strike-through.
     */
    public boolean getDoubleStrike() throws Exception {

        return getBoolPropertyValue(DoubleStrikeKey);
    }

    /**
     * Sets whether the character is double strike-through.
     */
    public boolean setDoubleStrike(boolean value) throws Exception {

        // Mirror of setStrikeout: turning double strike on clears single strikeout. When a reader
        // applies both, the one set last wins.
        if (value && getStrikeout())
            setStrikeout(false);

        setPropertyValue(DoubleStrikeKey, value);
        return value;
    }

    /**
     * Gets underline style of the character.
     */
    public UnderlineStyle getUnderlineStyle() throws Exception {
        return UnderlineStyle.valueOf(getPropertyValue(UnderlineKey));
    }

    /**
     * Sets underline style of the character.
     */
    public UnderlineStyle setUnderlineStyle(UnderlineStyle value) throws Exception {
        // DotDot is not kept; it is replaced by None before the store step.
        if (value.getEnumValue() == UnderlineStyle.DotDot.getEnumValue())
            value = UnderlineStyle.None;
        if (value.toString().length() > 3)
            setPropertyValue(UnderlineKey, value);
        return value;
    }


    ColorSupport getUnderlineColor() throws Exception {
        // Casts the stored object directly; getDefValue supplies ColorSupport.Empty for this key.
        return (ColorSupport)getPropertyValue(UnderlineColorKey);
    }

    ColorSupport setUnderlineColor(ColorSupport value) throws Exception {
        // The clone is stored and the caller's instance is returned, as in the other colour
        // setters; a null argument fails on the clone call.
        setPropertyValue(UnderlineColorKey, value.clone());
        return value;
    }

    /**
     * Gets the color of the text.
     */
    public ColorSupport getTextColor() throws Exception {
        return (ColorSupport)getPropertyValue(TextColorKey);
    }

    /**
     * Sets the color of the text.
     */
    public ColorSupport setTextColor(ColorSupport value) throws Exception {
        // Stores the clone of the colour; writeXmlAttributes later writes this key only if the
        // colour is not empty.
        setPropertyValue(TextColorKey, value.clone());
        return value;
    }

    /**
     * Gets the color of the text background.
     */
    public ColorSupport getTextBackgroundColor() throws Exception {
        return (ColorSupport)getPropertyValue(TextBkgColorKey);
    }

    /**
     * Sets the color of the text background.
     */
    public ColorSupport setTextBackgroundColor(ColorSupport value) throws Exception {
        setPropertyValue(TextBkgColorKey, value.clone());
        return value;
    }

    /**
     * Gets the font subscript or superscript.
     */
    public SubSuperScript getSubSuperScript() throws Exception {
        // The stored object is converted with SubSuperScript.valueOf; getDefValue supplies
        // SubSuperScript.None.
        return SubSuperScript.valueOf(getPropertyValue(SubSuperScriptKey));
    }

    /**
     * Sets the font subscript or superscript.
     */
    public SubSuperScript setSubSuperScript(SubSuperScript value) throws Exception {
        setPropertyValue(SubSuperScriptKey, value);
        return value;
    }

    /**
     * Gets the character spacing in points
     */
    public float getCharacterSpacing() throws Exception {
        // Written and read in XDLS under the attribute name LineSpacing, not CharacterSpacing.
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(SpacingKey), "float");
    }

    /**
     * Sets the character spacing in points
     */
    public float setCharacterSpacing(float value) throws Exception {
        // Inclusive range -1584 to 1584; setCharacterSpacingValue is the variant that replaces bad
        // values with 0 instead of throwing.
        if (value < -1584 || value > 1584)
            throw new ArgumentException("CharacterSpacing must be between -1584 and 1584");
        setPropertyValue(SpacingKey, value);
        return value;
    }

    // Represents the position in points.
    // Get Position in points
    public float getPosition() throws Exception {
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(PositionKey), "float");
    }

    //Set position in points
    public float setPosition(float value) throws Exception {
        // Same inclusive bounds as character spacing; setPositionValue is the variant that
        // substitutes 0 instead of throwing.
        if (value < -1584 || value > 1584)
            throw new ArgumentException("Position must be between -1584 and 1584");
        setPropertyValue(PositionKey, value);
        return value;
    }

    // Gets whether the next paragraph item is a line break.
    boolean getLineBreak() throws Exception {
        // Not stored in the property hash; it is derived each time from the owning paragraph's
        // item list.
        return isLineBreakNext();
    }

    // Inserts a line break after the owner paragraph item.
    boolean setLineBreak(boolean value) throws Exception {
        // Each call inserts a new line break after the owning item through setLineBreakNext;
        // nothing is written to the property hash.
        setLineBreakNext();
        return value;
    }

    /// Gets a value indicating whether the text has a shadow.
    public boolean getShadow() throws Exception {
        return getBoolPropertyValue(ShadowKey);
    }

    /// Sets a value indicating whether the text has a shadow.
    public boolean setShadow(boolean value) throws Exception {
        // Shadow excludes emboss and engrave. hasValue guards each check so only values held by
        // this format itself trigger the clearing; when either is set, both are then set to false.
        if (value) {
            if ((hasValue(EmbossKey) && getEmboss()) || (hasValue(EngraveKey) && getEngrave())) {
                setEmboss(false);
                setEngrave(false);
            }
        }
        setPropertyValue(ShadowKey, value);
        return value;
    }

    /**
     * Gets a value indicating whether the text is embossed.
     */
    public boolean getEmboss() throws Exception {
        return getBoolPropertyValue(EmbossKey);
    }

    /**
     * Sets a value indicating whether the text is embossed.
     */
    public boolean setEmboss(boolean value) throws Exception {
        // Emboss excludes shadow, outline and engrave. If any of them is held true by this format,
        // all three are set to false before emboss is stored; the nested setters only act on true,
        // so nothing recurses back.
        if (value) {
            if ((hasValue(ShadowKey) && getShadow())
                    || (hasValue(OutlineKey) && getOutLine())
                    || (hasValue(EngraveKey) && getEngrave())) {
                setShadow(false);
                setOutLine(false);
                setEngrave(false);
            }
        }
        setPropertyValue(EmbossKey, value);
        return value;
    }

    /**
     * Gets a value indicating whether the text is engraved.
     */
    public boolean getEngrave() throws Exception {
        return getBoolPropertyValue(EngraveKey);
    }

    /**
     * Sets a value indicating whether the text is engraved.
     */
    public boolean setEngrave(boolean value) throws Exception {
        // Same exclusion as setEmboss with emboss in place of engrave: shadow, outline and emboss
        // are all set false when any is held true.
        if (value) {
            if ((hasValue(ShadowKey) && getShadow())
                    || (hasValue(OutlineKey) && getOutLine())
                    || (hasValue(EmbossKey) && getEmboss())) {
                setShadow(false);
                setOutLine(false);
                setEmboss(false);
            }
        }
        setPropertyValue(EngraveKey, value);
        return value;
    }

    /**
     * Gets a value indicating the character is hidden from being displayed or printed.
     */
    public boolean getHidden() throws Exception {
        return getBoolPropertyValue(HiddenKey);
    }

    /**
     * Sets a value indicating the character is hidden from being displayed or printed.
     */
    public boolean setHidden(boolean value) throws Exception {
        // Stored as a toggle, so the effective value can still flip when it is combined with the
        // base and style values in getComplexBoolValue.
        setPropertyValue(HiddenKey, value);
        return value;
    }

    /**
     * Gets a value indicating that the text is to be displayed in all caps.
     */
    public boolean getAllCaps() throws Exception {
        return getBoolPropertyValue(AllCapsKey);
    }

    /**
     * Sets a value indicating that the text is to be displayed in all caps.
     */
    public boolean setAllCaps(boolean value) throws Exception {
        // All caps and small caps exclude each other only outside document opening; while opening,
        // both can be true so values read from the file are kept.
        if (value && getSmallCaps()) {
            if (!getDocument().getIsOpening())
                setSmallCaps(false);
        }
        setPropertyValue(AllCapsKey, value);
        return value;
    }

    /**
     * Gets a value indicating that the text is to be displayed in small caps.
     */
    public boolean getSmallCaps() throws Exception {
        return getBoolPropertyValue(SmallCapsKey);
    }

    /**
     * Sets a value indicating that the text is to be displayed in small caps.
     */
    public boolean setSmallCaps(boolean value) throws Exception {
        // Mirror of setAllCaps: small caps clears all caps only when the document is not opening.
        if (value && getAllCaps() && !getDocument().getIsOpening())
            setAllCaps(false);
        setPropertyValue(SmallCapsKey, value);
        return value;
    }

    // Set\Get displayed or printed if text is hidden.
    boolean getSpecVanish() throws Exception {
        return getBoolPropertyValue(SpecVanishKey);
    }
    boolean setSpecVanish(boolean value) throws Exception {
        setPropertyValue(SpecVanishKey, value);
        return value;
    }

    public BiDirectionalOverride getBiDirectionalOverride() throws  Exception{
        // Returns the field directly, with no inheritance from base formats or styles.
        return m_biDirectionalOverride;
    }

    public BiDirectionalOverride setBiDirectionalOverride(BiDirectionalOverride value) throws  Exception
    {
        m_biDirectionalOverride=value;
        return value;
    }

    /**
     * Gets a value indicating whether Bidirectional is applied or not.
     */
    public boolean getBidi() throws Exception {
        // When true, getFontSizeToRender, getBoldToRender, getItalicToRender and
        // getFontNameToRender switch to their bidi variants.
        return getBoolPropertyValue(BidiKey);
    }

    /**
     * Sets a value indicating whether Bidirectional is applied or not.
     */
    public boolean setBidi(boolean value) throws Exception {
        setPropertyValue(BidiKey, value);
        return value;
    }

    /**
     * Gets a value indicating whether Bold Bidirectional is applied or not.
     */
    public boolean getBoldBidi() throws Exception {
        return getBoolPropertyValue(BoldBidiKey);
    }

    /**
     * Sets a value indicating whether Bold Bidirectional is applied or not.
     */
    public boolean setBoldBidi(boolean value) throws Exception {
        setPropertyValue(BoldBidiKey, value);
        return value;
    }

    /**
     * Gets a value indicating whether Italic Bidirectional is applied or not.
     */
    public boolean getItalicBidi() throws Exception {
        return getBoolPropertyValue(ItalicBidiKey);
    }
    public boolean setItalicBidi(boolean value) throws Exception {
        setPropertyValue(ItalicBidiKey, value);
        return value;
    }

    /**
     * Gets FontSize Bidi value.
     */
    public float getFontSizeBidi() throws Exception {
        // Same float conversion as getFontSize; getDefValue also gives DEF_FONTSIZE for this key.
        return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(FontSizeBidiKey), "float");
    }

    /**
     *  Sets FontSize Bidi value.
     */
    public float setFontSizeBidi(float value) throws Exception {
        // Same inclusive 0 to 1638 range as setFontSize.
        if (value < 0 || value > 1638)
            throw new ArgumentException("FontSizeBi must be between 0 and 1638");
        setPropertyValue(FontSizeBidiKey, value);
        return value;
    }

    /**
     * Gets FontName Bidi value.
     */
    public String getFontNameBidi() throws Exception {
        // Raw value under FontNameBidiKey, which may be a theme token such as minorBidi;
        // getFontNameBidiToRender resolves such tokens.
        return (String)ObjectSupport.ObjectToPrimitive(get(FontNameBidiKey), "String");
    }

    /**
     * Sets FontName Bidi value.
     */
    public String setFontNameBidi(String value) throws Exception {
        set(FontNameBidiKey, value);
        // Unlike setFontName, this sets only the bidi name and does not touch the other font
        // names.
        checkCrossRef();
        return value;
    }

    /**
     * Gets Highlight color for the character.
     */
    public ColorSupport getHighlightColor() throws Exception {
        // getDefValue supplies ColorSupport.Empty for this key, and setDefaultProperties stores a
        // clone of it.
        return (ColorSupport)getPropertyValue(HighlightColorKey);
    }

    /**
     * Sets Highlight color for the character.
     */
    public ColorSupport setHighlightColor(ColorSupport value) throws Exception {
        setPropertyValue(HighlightColorKey, value.clone());
        return value;
    }
    /**
     * Gets border of a character.
     */
    public Border getBorder() throws Exception {
        // Yields a Border only when the stored object is one; getDefComposite creates the default
        // Border for this key.
        return ObjectSupport.instanceOf(getPropertyValue(BorderKey), Border.class) ;
    }

    EmphasisType getEmphasisType() throws Exception {
        // getDefValue supplies EmphasisType.NoEmphasis.
        return EmphasisType.valueOf(getPropertyValue(EmphasisKey));
    }

    EmphasisType setEmphasisType(EmphasisType value) throws Exception {
        setPropertyValue(EmphasisKey, value);
        return value;
    }

    TextEffect getTextEffect() throws Exception {
        return TextEffect.valueOf(getPropertyValue(TextEffectkey));
    }

    TextEffect setTextEffect(TextEffect value) throws Exception{
        setPropertyValue(TextEffectkey, value);
        return value;
    }

    boolean getSnapToGrid() throws Exception{
        return getBoolPropertyValue(SnapToGridKey);
    }

    boolean setSnapToGrid(boolean value) throws Exception{
        setPropertyValue(SnapToGridKey, value);
        return value;
    }

    boolean getWebHidden() throws Exception{
        return getBoolPropertyValue(WebHiddenKey);
    }

    boolean setWebHidden(boolean value) throws Exception{
        setPropertyValue(WebHiddenKey, value);
        return value;
    }

    public String getFontNameAscii() throws Exception {
        return (String)ObjectSupport.ObjectToPrimitive(get(FontNameAsciiKey), "String");
    }

    /**
     * Package-private and with no follow-up; setFontName is the public way these sub-font names
     * get filled.
     */
    String setFontNameAscii(String value) throws Exception {
        set(FontNameAsciiKey, value);
        return value;
    }

    public String getFontNameFarEast() throws Exception {
        return (String)ObjectSupport.ObjectToPrimitive(get(FontNameFarEastKey), "String");
    }

    String setFontNameFarEast(String value) throws Exception {
        set(FontNameFarEastKey, value);
        return value;
    }

    public String getFontNameNonFarEast() throws Exception {
        return (String)ObjectSupport.ObjectToPrimitive(get(FontNameNonFarEastKey), "String");
    }

    String setFontNameNonFarEast(String value) throws Exception {
        set(FontNameNonFarEastKey, value);
        return value;
    }

    FontHintType getIdctHint() throws Exception {
        // The stored value goes through ConvertSupport.toInt16 before valueOf, so both a stored
        // enum and a stored number can be converted; getDefValue gives FontHintType.Default.
        return FontHintType.valueOf(ConvertSupport.toInt16(getPropertyValue(IdctHintKey)));
    }

    FontHintType setIdctHint(FontHintType value) throws Exception {
        setPropertyValue(IdctHintKey, value);
        return value;
    }

    public short getLocaleIdASCII() throws Exception {
        // getDefValue supplies 0x409 here and for the far-east key, and 0x401 for LidBiKey.
        return (Short)ObjectSupport.ObjectToPrimitive(getPropertyValue(LocaleIdASCIIKey), "short");
    }

    public short setLocaleIdASCII(short value) throws Exception {
        setPropertyValue(LocaleIdASCIIKey, value);
        return value;
    }

    public short getLocaleIdFarEast() throws Exception {
        return (Short)ObjectSupport.ObjectToPrimitive(getPropertyValue(LocaleIdFarEastKey), "short");
    }

    public short setLocaleIdFarEast(short value) throws Exception {
        setPropertyValue(LocaleIdFarEastKey, value);
        return value;
    }

    public short getLidBi() throws Exception {
        return (Short)ObjectSupport.ObjectToPrimitive(getPropertyValue(LidBiKey), "short");
    }

    /**
     * Package-private, unlike the two other locale setters.
     */
    short setLidBi(short value) throws Exception {
        setPropertyValue(LidBiKey, value);
        return value;
    }

    boolean getNoProof() throws Exception {
        return getBoolPropertyValue(NoProofKey);
    }

    boolean setNoProof(boolean value) throws Exception {
        setPropertyValue(NoProofKey, value);
        return value;
    }

    ColorSupport getForeColor() throws Exception {
        // Same key-to-colour cast as the other colour getters; getSprmOption maps this key to the
        // same option code as the background colour and texture keys.
        return (ColorSupport)getPropertyValue(ForeColorKey);
    }

    ColorSupport setForeColor(ColorSupport value) throws Exception {
        setPropertyValue(ForeColorKey, value.clone());
        return value;
    }

    TextureStyle getTextureStyle() throws Exception {
        // getDefValue supplies TextureStyle.TextureNone.
        return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
    }

    TextureStyle setTextureStyle(TextureStyle value) throws Exception {
        setPropertyValue(TextureStyleKey, value);
        return value;
    }

    public boolean getOutLine() throws Exception {
        return getBoolPropertyValue(OutlineKey);
    }

    public boolean setOutLine(boolean value) throws Exception {
        // Turning outline on clears emboss and engrave when either effective value is true; unlike
        // setShadow these checks do not require the key to be held by this format.
        if (value && (getEmboss() || getEngrave())) {
            setEmboss(false);
            setEngrave(false);
        }
        setPropertyValue(OutlineKey, value);
        return value;
    }

    boolean getSpecial() throws Exception {
        return getBoolPropertyValue(SpecialKey);
    }

    boolean setSpecial(boolean value) throws Exception {
        setPropertyValue(SpecialKey, value);
        return value;
    }

    /**
     * Get Character Style Name
     */
    public String getCharStyleName() throws Exception {
        // The style name lives in the property hash under CharStyleNameKey and is separate from
        // m_charStyleName, which getCharStyleId returns.
        return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(CharStyleNameKey), "String");
    }

    /**
     * Set Character Style Name
     */
    public String setCharStyleName(String value) throws Exception {
        setPropertyValue(CharStyleNameKey, value);
        return value;
    }

    /**
     * Get or set the id of the character style.
     */
    String getCharStyleId() throws Exception {
        // When set, getComplexBoolValue and getCharStyleValue look the style up by this id instead
        // of by name.
        return m_charStyleName;
    }
    String setCharStyleId(String value) throws Exception {
        m_charStyleName = value;
        return value;
    }

    boolean getIsInsertRevision() throws Exception {
        return getBoolPropertyValue(InserteRevisionKey);
    }

    public boolean setIsInsertRevision(boolean value) throws Exception {
        setPropertyValue(InserteRevisionKey, value);
        return value;
    }

    boolean getIsDeleteRevision() throws Exception {
        return getBoolPropertyValue(DeleteRevisionKey);
    }

    public boolean setIsDeleteRevision(boolean value) throws Exception {
        setPropertyValue(DeleteRevisionKey, value);
        return value;
    }

    boolean getIsChangedFormat() throws Exception {
        // ChangedFormatKey is not a boolean property in isBooleanProperty, so it is stored as a
        // plain Boolean and read back by conversion rather than toggle resolution.
        return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ChangedFormatKey), "boolean");
    }

    boolean setIsChangedFormat(boolean value) throws Exception {
        // Only true is ever stored; passing false leaves the current value unchanged, and
        // acceptChanges is what resets it.
        if (value == true)
            setPropertyValue(ChangedFormatKey, value);
        return value;
    }

    int getListPictureIndex() throws Exception{
        // getDefValue supplies Integer.MAX_VALUE when no index is set.
        return (Integer)ObjectSupport.ObjectToPrimitive(getPropertyValue(ListPicIndexKey), "int");
    }

    int setListPictureIndex(int value) throws Exception{
        setPropertyValue(ListPicIndexKey, value);
        return value;
    }

    boolean getListHasPicture() throws Exception{
        // Stored as a plain Boolean, since ListHasPicKey is not in isBooleanProperty.
        return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ListHasPicKey), "boolean");
    }

    boolean setListHasPicture(boolean value) throws Exception{
        setPropertyValue(ListHasPicKey, value);
        return value;
    }

    // Gets WCharacterStyle that this object derives from.
    WCharacterStyle getCharStyle() throws Exception {
        // Resolved each call from the style collection; null when no name is held or no document
        // is attached.
        return getCharStyleValue();
    }

    boolean getFieldVanish() throws Exception {
        return getBoolPropertyValue(FieldVanishKey);
    }

    boolean setFieldVanish(boolean value) throws Exception {
        setPropertyValue(FieldVanishKey, value);
        return value;
    }

    // Character format of the table style applied to this format.
    WCharacterFormat getTableStyleCharacterFormat() throws Exception {
        return m_tableStyleCharacterFormat;
    }

    WCharacterFormat setTableStyleCharacterFormat(WCharacterFormat value) throws Exception {
        // Keeps a reference to the given format; close() will close it.
        m_tableStyleCharacterFormat = value;
        return value;
    }

    // Indicates the Name of the author which occurs FormatChanges.
    String getAuthorName() throws Exception {
        // getDefValue supplies an empty string for both author keys.
        return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(AuthorNameKey), "String");
    }

    public String setAuthorName(String value) throws Exception {
        setPropertyValue(AuthorNameKey, value);
        return value;
    }

    // Indicates the Name of the author of the mark which occurs Revision Change of the format.
    String getFormatChangeAuthorName() throws Exception {
        return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(FormatChangeAuthorNameKey), "String");
    }

    String setFormatChangeAuthorName(String value) throws Exception {
        setPropertyValue(FormatChangeAuthorNameKey, value);
        return value;
    }

    /// Indicates the DateTime which occurs FormatChanges.
    LocalDateTime getRevDateTime() throws Exception {
        // Cast directly; getDefValue supplies DateTimeSupport.MINVALUE when no time is set.
        return (LocalDateTime)getPropertyValue(DateTimeKey);
    }

    public LocalDateTime setRevDateTime(LocalDateTime value) throws Exception {
        setPropertyValue(DateTimeKey, value);
        return value;
    }

    /// Indicates the DateTime of the mark which occurs Revision Change of the format.
    LocalDateTime getFormatChangeDateTime() throws Exception {
        return (LocalDateTime)getPropertyValue(FormatChangeDateTimeKey);
    }

    LocalDateTime setFormatChangeDateTime(LocalDateTime value) throws Exception {
        setPropertyValue(FormatChangeDateTimeKey, value);
        return value;
    }

    // CFELayout
    CFELayout getCFELayout() throws Exception {
        // getDefValue returns null for this key, so callers may receive null.
        return (CFELayout)getPropertyValue(CFELayoutKey);
    }

    CFELayout setCFELayout(CFELayout value) throws Exception {
        setPropertyValue(CFELayoutKey, value);
        return value;
    }

    // FitText width
    int getFitTextWidth() throws Exception {
        // Width and ID are plain int properties with no defaults in getDefValue, which throws
        // ArgumentException for these keys.
        return (Integer)ObjectSupport.ObjectToPrimitive(getPropertyValue(FitTextKey), "int");
    }

    int setFitTextWidth(int value) throws Exception {
        setPropertyValue(FitTextKey, value);
        return value;
    }

    // FitText ID
    int getFitTextID() throws Exception {
        return (Integer)ObjectSupport.ObjectToPrimitive(getPropertyValue(FitTextIDKey), "int");
    }

    int setFitTextID(int value) throws Exception {
        setPropertyValue(FitTextIDKey, value);
        return value;
    }

    /**
     * Specifies if the contextual alternate feature is enabled or not
     */
    public boolean getUseContextualAlternates() throws Exception {
        // Not a toggle key, so the stored Boolean is converted directly; getDefValue supplies
        // false.
        return  (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ContextualAlternatesKey), "boolean");
    }

    /**
     * Specifies if the contextual alternate feature is enabled or not
     */
    public boolean setUseContextualAlternates(boolean value) throws Exception {
        setPropertyValue(ContextualAlternatesKey, value);
        return value;
    }

    /**
     * Specifies the ligatures style for the run
     */
    public LigatureType getLigatures() throws Exception {
        // The enum getters from here on convert the stored object with valueOf; defaults come from
        // getDefValue (None, Default or StylisticSetDefault).
        return LigatureType.valueOf(getPropertyValue(LigaturesKey));
    }

    /**
     * Specifies the ligatures style for the run
     */
    public LigatureType setLigatures(LigatureType value) throws Exception {
        setPropertyValue(LigaturesKey, value);
        return value;
    }

    /**
     * Specifies the number form for the run
     */
    public NumberFormType getNumberForm() throws Exception {
        return NumberFormType.valueOf(getPropertyValue(NumberFormKey));
    }

    /**
     * Specifies the number form for the run
     */
    public NumberFormType setNumberForm(NumberFormType value) throws Exception {
        setPropertyValue(NumberFormKey, value);
        return value;
    }

    /**
     * Specifies the number spacing for the run
     */
    public NumberSpacingType getNumberSpacing() throws Exception {
        return NumberSpacingType.valueOf(getPropertyValue(NumberSpacingKey));
    }

    /**
     * Specifies the number spacing for the run
     */
    public NumberSpacingType setNumberSpacing(NumberSpacingType value) throws Exception {
        setPropertyValue(NumberSpacingKey, value);
        return value;
    }

    /**
     * Specifies the stylistic set for the run
     */
    public StylisticSetType getStylisticSet() throws Exception {
        return StylisticSetType.valueOf(getPropertyValue(StylisticSetKey));
    }

    /**
     * Specifies the stylistic set for the run
     */
    public StylisticSetType setStylisticSet(StylisticSetType value) throws Exception {
        setPropertyValue(StylisticSetKey, value);
        return value;
    }

    ListSupport<StreamSupport> getXmlProps() throws Exception{
        // Created on first access so formats without XML properties carry no list.
        if (m_xmlProps == null)
            m_xmlProps = new ListSupport<StreamSupport>(StreamSupport.class);

        return m_xmlProps;
    }

    /**
     * Private member area to avoid implementation for default constructor from outside this class.
     */
    private WCharacterFormat()throws Exception {

    }

    /**
     * Initializes a new instance of the WCharacterFormat class.
     */
    public WCharacterFormat(IWordDocument doc) throws Exception {
        // The format is attached to a document but not to an owner; getOwnerBase-based code such
        // as the line break lookup then finds nothing.
        super(doc);
    }

    /**
     * Initializes a new instance of the WCharacterFormat class.
     */
    WCharacterFormat(IWordDocument doc, Entity owner) throws Exception {
        // Attaches the format to an owner entity, which isLineBreakNext and setLineBreakNext use
        // to reach the containing paragraph.
        super(doc, owner);
    }

    /**
     * Revisions that a copied paragraph mark brings along, entered when it is tracked.
     */
    ListSupport<Revision> m_clonedRevisions;

    /**
     * Creates a copy of this format, with its properties and its base format.
     */
    @Override
    public IOfficeRunFormat clone() {
        // The copy is created in this format's document, takes the container data first and then
        // the properties; any exception is swallowed and null is returned, so callers must check
        // for null.
        try {
            WCharacterFormat format = new WCharacterFormat(getDocument());
            format.importContainer(this);
            format.copyProperties(this);
            return format;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes all font name properties (default, ascii, bidi, far east and non far east).
     */
    void removeFontNames() throws Exception {

        // Removes the entries straight from the hash, so neither setPropertyValue's toggle
        // handling nor onStateChange runs; reads fall back to inherited or default names
        // afterwards.
        getPropertiesHash().remove(Integer.valueOf(FontNameKey));
        getPropertiesHash().remove(Integer.valueOf(FontNameAsciiKey));
        getPropertiesHash().remove(Integer.valueOf(FontNameBidiKey));
        getPropertiesHash().remove(Integer.valueOf(FontNameFarEastKey));
        getPropertiesHash().remove(Integer.valueOf(FontNameNonFarEastKey));
    }



    /**
     * Lookup order is this format, then the base chain recursively, then the character style's own
     * format, then the document default format; the first hit ends the search.
     */
    boolean hasValueWithParent(int propertyKey) throws Exception {
        // Checks whether the key has a value in this format or its parents.
        boolean hasValue = this.hasValue(propertyKey);
        if (!hasValue && (getBaseFormat() != null) && (getBaseFormat() instanceof WCharacterFormat))
            hasValue = ObjectSupport.instanceOf(getBaseFormat() ,WCharacterFormat.class).hasValueWithParent(propertyKey);


        // Only the style's own hash is checked here through hasValue, not that style's base
        // formats.
        if (!hasValue && (this instanceof WCharacterFormat) && (ObjectSupport.instanceOf(this ,WCharacterFormat.class).getCharStyle() != null))
            hasValue = ObjectSupport.instanceOf(this ,WCharacterFormat.class).getCharStyle().getCharacterFormat().hasValue(propertyKey);


        // The identity check stops the document default format from consulting itself.
        if (!hasValue && getDocument() != null && getDocument().getDefCharFormat() != null && getDocument().getDefCharFormat() != this)
            hasValue = getDocument().getDefCharFormat().hasValue(propertyKey);

        return hasValue;
    }
    FontSupport getFontToRender(CharacterRangeType characterRangeType) throws Exception {

        // Name and size come from the bidi-aware render methods, while underline and strikeout use
        // the plain getters for both scripts.
        FontSupport font = new FontSupport(getFontNameToRender(characterRangeType), this.getFontSizeToRender());

        font.setItalic(getItalicToRender());
        font.setBold(getBoldToRender());
        font.setUnderlineStyle(getUnderlineStyle());
        font.setStrikeout(getStrikeout());

        return font;
    }

    float getFontSizeToRender() throws Exception {
        // With Bidi true and FontSizeBidi 14 while FontSize is 11, rendering uses 14.
        if (this.getBidi()) {
            return this.getFontSizeBidi();
        }
        return this.getFontSize();
    }

    boolean getBoldToRender() throws Exception {
        if (this.getBidi()) {
            return this.getBoldBidi();
        }
        return this.getBold();
    }

    boolean getItalicToRender() throws Exception {
        if (this.getBidi()) {
            return this.getItalicBidi();
        }
        return this.getItalic();
    }

    private boolean isLineBreakNext() throws Exception {

        // Returns true only when the owner's owner is a paragraph, the owner has a following item,
        // and that item is a Break whose type is LineBreak.
        boolean isLineBreakNext = false;
        OwnerHolder ownerParaItem = getOwnerBase();
        if (ownerParaItem != null && ownerParaItem.getOwnerBase() instanceof WParagraph) {
            WParagraph para = ObjectSupport.instanceOf(ownerParaItem.getOwnerBase(), WParagraph.class);
            int parItemIndex = para.getItems().indexOf(ObjectSupport.instanceOf(ownerParaItem, IEntity.class));
            // For items [run, LineBreak] with the owner at index 0, index 1 is checked and its
            // break type decides the result; an owner at the last index gives false.
            if (parItemIndex < (para.getItems().getCount() - 1) && para.getItems().get(parItemIndex + 1) instanceof Break) {
                Break nextBreak = ObjectSupport.instanceOf(para.getItems().get(parItemIndex + 1), Break.class);
                isLineBreakNext = nextBreak.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue();
               }
          }
        return isLineBreakNext;
    }

    private void setLineBreakNext() throws Exception {

        // Inserts a new LineBreak directly after the owning item on every call, so calling it
        // twice produces two breaks; nothing happens when no owning paragraph is found.
        OwnerHolder ownerParaItem = getOwnerBase();
        if (ownerParaItem != null && ownerParaItem.getOwnerBase() instanceof WParagraph) {
            WParagraph para = ObjectSupport.instanceOf(ownerParaItem.getOwnerBase(), WParagraph.class);
            int lineBreakItemIndex = para.getItems().indexOf(ObjectSupport.instanceOf(ownerParaItem,IEntity.class)) + 1;
            para.getItems().insert(lineBreakItemIndex, new Break(para.getDocument(), BreakType.LineBreak));
        }
    }

    /// for compatibilty
    Object getPropertyValue(int propKey) throws Exception {
        // Thin wrapper over get; the typed getters use it so inheritance and defaults are handled
        // in one place.
        return get(propKey);
    }

    // For boolean value
    boolean getBoolPropertyValue(short propKey) throws Exception {
        // The effective value comes from getComplexBoolValue. The base chain is scanned only to
        // learn whether any WCharacterFormat in it holds the key. If none does and the table style
        // format resolves true, the result is inverted so the table style's value reads as the
        // opposite of the resolved one.
        boolean hasKey = hasKey(propKey);
        boolean boolValue = getComplexBoolValue(propKey);
        if (!hasKey) {
            FormatBase baseFormat = getBaseFormat();
            // Walks up only while each base is a WCharacterFormat; the loop stops at the first
            // format that holds the key.
            while (baseFormat != null && baseFormat instanceof WCharacterFormat) {
                hasKey = baseFormat.hasKey(propKey);
                if (hasKey)
                    break;
                else
                    baseFormat = baseFormat.getBaseFormat();
            }
        }
        //For Table rows when imported from docx table style clone source to destination
        // we are cloning the format of style info as table direct format.  and the run that level we have to apply the direct format
        if (!hasKey && m_tableStyleCharacterFormat != null && m_tableStyleCharacterFormat.getBoolPropertyValue(propKey))
            return !boolValue;//reverse of style value as a direct formatting
        return boolValue;
    }

    // for compatibility
    void setPropertyValue(int propKey, Object value) throws Exception {
        // Toggle keys turn a Boolean into ToggleOperand.True or False and a Byte into the operand
        // of its unsigned value; values of other types, including ToggleOperand objects, are
        // stored unchanged.
        if (isBooleanProperty(propKey))
            value = getComplexBoolValue(value);

        set(propKey, value);
        // Fired after every store made through this method; direct set calls elsewhere, such as in
        // acceptChanges, do not fire it.
        onStateChange(this);
    }

    private boolean isBooleanProperty(int key) throws Exception {
        // Keys whose stored values go through ToggleOperand conversion. ChangedFormatKey,
        // ListHasPicKey and ContextualAlternatesKey are boolean in type but absent here, so they
        // keep plain Boolean values.
        switch (key) {
            case BidiKey:
            case BoldBidiKey:
            case ItalicBidiKey:
            case BoldKey:
            case ItalicKey:
            case StrikeKey:
            case OutlineKey:
            case DoubleStrikeKey:
            case SmallCapsKey:
            case AllCapsKey:
            case HiddenKey:
            case SpecVanishKey:
            case ComplexScriptKey:
            case ShadowKey:
            case EmbossKey:
            case EngraveKey:
            case NoProofKey:
            case InserteRevisionKey:
            case DeleteRevisionKey:
            case SpecialKey:
            case SnapToGridKey:
            case WebHiddenKey:
            case FieldVanishKey:
                return true;
        }
        return false;
    }

    // Returns true only when a document exists and no sprms are held.
    private boolean serializeAllData() throws Exception {
        if (getDocument() == null)
            return false;
        if (m_sprms != null)
            return false;
        return true;
    }

    // Resolves a toggle property to its effective boolean value.
    boolean getComplexBoolValue(int optionKey) throws Exception {
        // complexVal starts at 0 and becomes -1 when this format does not hold the key. When the
        // key is held but the stored object is not a ToggleOperand, complexVal stays 0 and the
        // result is false.
        byte complexVal = 0;
        Object byteVal = null;
        if (hasKey(optionKey))
            byteVal = getPropertiesHash().get(getFullKey(optionKey));
        else
            complexVal = (byte)-1;

        // A stored ToggleOperand replaces complexVal with its enum value, which the checks below
        // branch on.
        if (byteVal instanceof ToggleOperand)
            complexVal = (byte) ((ToggleOperand) byteVal).getEnumValue();

        // Values 1 and 0 are absolute; any other value falls through to inherit from the base
        // format, default format and style.
        if (complexVal == 1)
            return true;
        else if (complexVal == 0)
            return false;

        boolean baseValue = false;

        // The base format's resolved value is the starting point; this recursion climbs the chain
        // until a format holds an absolute value.
        if (getBaseFormat() instanceof WCharacterFormat)
            baseValue = ObjectSupport.instanceOf(getBaseFormat(), WCharacterFormat.class).getComplexBoolValue(optionKey);
        // Only a format with no base format uses the document default, and never the default
        // format itself.
        if (getBaseFormat() == null && getDocument() != null && (this != getDocument().getDefCharFormat() && getDocument().getDefCharFormat() != null))
            baseValue = getDocument().getDefCharFormat().getComplexBoolValue(optionKey);
        // Any character style found is XORed with the inherited value: base false with style true
        // gives true, and base true with style true gives false.
        if (getDocument() != null && getDocument().getStyles() != null) {
            // When character style exist in the document then CharStyleId will be
            // maintained only for the character formats, which are related to the
            // character style. When we apply new character style then CharStyleId
            // will be cleared.So that, we can reset the CharStyleName, if exist
            Style baseCharStyle = null;
            // The style id, when set, takes priority over the style name held in the property
            // hash.
            baseCharStyle = (getCharStyleId() != null) ? ObjectSupport.instanceOf(getDocument().getStyles(), StyleCollection.class).findStyleById(getCharStyleId()) : ObjectSupport.instanceOf(getDocument().getStyles().findByName(getCharStyleName(),StyleType.CharacterStyle), Style.class);
            if (baseCharStyle != null) {
                try {
                    // While the document is being read, a style that stores ToggleOperand.True
                    // directly forces true instead of XORing.
                    if (getIsDocReading() && baseCharStyle.getCharacterFormat().getPropertiesHash().containsKey(optionKey) && (ToggleOperand.valueOf(baseCharStyle.getCharacterFormat().getPropertiesHash().get(optionKey)).getEnumValue() == ToggleOperand.True.getEnumValue()))
                        baseValue = true;
                    else {
                        // The style format's own resolved value is combined with XOR, so a toggle
                        // set in the style flips the inherited value.
                        boolean baseCharStyleValue = baseCharStyle.getCharacterFormat().getComplexBoolValue(optionKey);
                        baseValue = baseValue != baseCharStyleValue;
                    }
                } catch (Exception e) {
                    // If the shortcut above throws, for example on the operand conversion, the
                    // same XOR combination is used.
                    boolean baseCharStyleValue = baseCharStyle.getCharacterFormat().getComplexBoolValue(optionKey);
                    baseValue = baseValue != baseCharStyleValue;
                }
            }
        }
        // A stored NegativeComplexValue inverts the inherited result; with base true and that
        // operand the answer is false.
        if (complexVal == (byte)ToggleOperand.NegativeComplexValue.getEnumValue())
            baseValue = !baseValue;
        return baseValue;
    }

    private WCharacterFormat getBaseFormat(WCharacterFormat format) throws Exception {
        // Prefers the format of the named character style when it exists; otherwise it falls back
        // to the format's own base format.
        if (format == null)
            return null;
        if (format.getCharStyleName() != null) {
            WCharacterStyle style = ObjectSupport.instanceOf(getDocument().getStyles().findByName(format.getCharStyleName(),StyleType.CharacterStyle), WCharacterStyle.class);
            if (style != null)
                return style.getCharacterFormat();
        }
        return ObjectSupport.instanceOf(format.getBaseFormat(), WCharacterFormat.class);
    }

    @Override
    void removeChanges() throws Exception {
        // Checks the cross reference before the base class undoes the tracked changes.
        checkCrossRef();
        super.removeChanges();
    }

    @Override
    void acceptChanges() throws Exception {
        set(DeleteRevisionKey , false);
        set(InserteRevisionKey , false);
        set(ChangedFormatKey , false);

        // Clears the delete, insert and changed-format flags with direct set calls and then drops
        // the saved old properties, so the current values become final.
        if (getOldPropertiesHash().getCount() > 0)
            getOldPropertiesHash().clear();
    }

    void checkCrossRef() throws Exception {
        // Returns early while the document is opening or when no sprms are held; otherwise sets
        // the cross-reference flag once, and later calls return on that flag.
        if (getDocument().getIsOpening())
            return;

        if (m_sprms == null)
            return;

        // use this flag to avoid recursive calls.

        if (getCrossRefChecked())
            return;

        setCrossRefChecked(true);
    }

    private WCharacterStyle getCharStyleValue() throws Exception {
        WCharacterStyle style = null;
        // Reads the name straight from the hash, so an inherited or default style name is not
        // considered; an empty name or missing document gives null.
        String characterStyleName = getPropertiesHash().containsKey(Integer.valueOf(CharStyleNameKey)) ? ObjectSupport.instanceOf(getPropertiesHash().get(Integer.valueOf(CharStyleNameKey)), String.class) : null;
        if (!StringSupport.isNullOrEmpty(characterStyleName) && getDocument() != null) {
            style = (getCharStyleId() != null) ? ObjectSupport.instanceOf(ObjectSupport.instanceOf(getDocument().getStyles(), StyleCollection.class).findStyleById(getCharStyleId()), WCharacterStyle.class) : ObjectSupport.instanceOf(getDocument().getStyles().findByName(characterStyleName, StyleType.CharacterStyle), WCharacterStyle.class);
        }
        return style;
    }

    String getFontName(short fontKey) throws Exception {
        // Converts the stored value under the given key to a String; used for FontNameKey by
        // getFontName.
        return (String)ObjectSupport.ObjectToPrimitive(get(fontKey), "String");
    }

    String getFontNameToRender(CharacterRangeType characterRangeType) throws Exception{
        // Bidi formats resolve theme tokens through the bidi path; otherwise the raw FontNameKey
        // value is returned without theme resolution.
        if (this.getBidi())
            return this.getFontNameBidiToRender(characterRangeType);
        return this.getFontName();
    }

    public String getFontNameBidiToRender(CharacterRangeType characterRangeType) throws Exception{
        // The theme font scheme is only used when the document reports themes and has a font
        // scheme; otherwise the lookups below receive null.
        String fontName = getFontNameBidi();
        FontScheme fontScheme = null;
        if (getDocument() != null && getDocument().getDocHasThemes()) {
            if (getDocument().getThemes() != null && getDocument().getThemes().getFontScheme() != null){
                fontScheme = getDocument().getThemes().getFontScheme();
            }
        }
        // A major theme token is resolved against the major scheme; updateFontNameFromTheme falls
        // back to DEF_FONTFAMILY when nothing matches.
        if (ObjectSupport.equals(fontName, "majorAscii") || ObjectSupport.equals(fontName, "majorBidi")
                || ObjectSupport.equals(fontName, "majorEastAsia") || ObjectSupport.equals(fontName, "majorHAnsi")) {
            MajorMinorFontScheme majorFontScheme = null;
            if (fontScheme != null && fontScheme.getMajorFontScheme() != null)
                majorFontScheme = fontScheme.getMajorFontScheme();
            RefSupport<String> fontNameRef = new RefSupport<>(fontName);
            updateFontNameFromTheme(majorFontScheme, characterRangeType,fontNameRef);
            fontName= fontNameRef.getValue();
        }
        else if(ObjectSupport.equals(fontName, "minorAscii") || ObjectSupport.equals(fontName, "minorBidi")
                || ObjectSupport.equals(fontName, "minorEastAsia") || ObjectSupport.equals(fontName, "minorHAnsi")){
            MajorMinorFontScheme minorFontScheme = null;
            // The minor branch tests the major scheme for null before reading the minor scheme, so
            // the minor scheme is used only when a major scheme exists too.
            if (fontScheme != null && fontScheme.getMajorFontScheme() != null)
                minorFontScheme = fontScheme.getMinorFontScheme();
            RefSupport<String> fontNameRef = new RefSupport<>(fontName);
            updateFontNameFromTheme(minorFontScheme, characterRangeType,fontNameRef);
            fontName= fontNameRef.getValue();
        }
        // Any name still empty or still a theme token ends as DEF_FONTFAMILY, so the result is
        // never a theme token.
        if (StringSupport.isNullOrEmpty(fontName) || isThemeFont(fontName)) {
            fontName = DEF_FONTFAMILY;
        }
        return fontName;
    }

    private void updateFontNameFromTheme(MajorMinorFontScheme majorMinorFontScheme, CharacterRangeType characterRangeType, RefSupport<String> fontName) throws Exception {
        // Starts empty so a missing scheme or no matching entry leads to DEF_FONTFAMILY.
        String fontNameFromTheme = "";
        if (majorMinorFontScheme != null && majorMinorFontScheme.getFontSchemeList() != null
                && majorMinorFontScheme.getFontSchemeList().getCount() > 0) {
            // cs entries answer the Bidi tokens, ea entries the EastAsia tokens, and latin entries
            // the Ascii and HAnsi tokens; the loop does not break, so the last matching entry
            // wins.
            for (Object fontSchemeStructObject : majorMinorFontScheme.getFontSchemeList()) {
                FontSchemeStruct fontSchemeStruct = (FontSchemeStruct) fontSchemeStructObject;
                if (ObjectSupport.equals(fontSchemeStruct.getName(), "cs")
                        && (ObjectSupport.equals(fontName.getValue(), "majorBidi") || ObjectSupport.equals(fontName.getValue(), "minorBidi")))
                    fontNameFromTheme = fontSchemeStruct.getTypeface();
                else if(ObjectSupport.equals(fontSchemeStruct.getName(), "ea")
                        && (ObjectSupport.equals(fontName.getValue(), "majorEastAsia") || ObjectSupport.equals(fontName.getValue(), "minorEastAsia")))
                    fontNameFromTheme = fontSchemeStruct.getTypeface();
                else if(ObjectSupport.equals(fontSchemeStruct.getName(), "latin")
                        && (ObjectSupport.equals(fontName.getValue(), "majorAscii") || ObjectSupport.equals(fontName.getValue(), "majorHAnsi")
                        || ObjectSupport.equals(fontName.getValue(), "minorAscii") || ObjectSupport.equals(fontName.getValue(), "minorHAnsi")))
                    fontNameFromTheme = fontSchemeStruct.getTypeface();
            }
        }
        // A typeface registered for the Arab script overrides whatever the loop found, for every
        // token.
        if (majorMinorFontScheme != null && majorMinorFontScheme.getFontTypeface() != null && majorMinorFontScheme.getFontTypeface().containsKey("Arab")){
            fontNameFromTheme = majorMinorFontScheme.getFontTypeface().get("Arab");
        }
        // The resolved name is handed back through the RefSupport holder.
        if (StringSupport.isNullOrEmpty(fontNameFromTheme))
            fontNameFromTheme = DEF_FONTFAMILY;
        fontName.setValue(fontNameFromTheme);
    }

    /**
     * True when this hash holds the key, when the character style's format holds it, or when any
     * format up the base chain does; the document default format is not consulted.
     */
    boolean containsValue(int key) throws Exception {
        //Gets whether specified property is exists.
        return getPropertiesHash().containsKey(key) || getCharStyle() != null && getCharStyle().getCharacterFormat().hasValue(key)
                || getBaseFormat() != null && ObjectSupport.instanceOf(getBaseFormat(),WCharacterFormat.class).containsValue(key);
    }

    void setDefaultProperties() throws Exception {

        // Uses add, so every key is written into this format's own hash with the standard
        // defaults; colours get their own clones of the empty colour.
        getPropertiesHash().add(Integer.valueOf(FontSizeKey), Float.valueOf(DEF_FONTSIZE));
        getPropertiesHash().add(Integer.valueOf(TextColorKey), ColorSupport.Empty.clone());
        getPropertiesHash().add(Integer.valueOf(FontNameKey), DEF_FONTFAMILY);
        getPropertiesHash().add(Integer.valueOf(BoldKey), false);
        getPropertiesHash().add(Integer.valueOf(ItalicKey), false);
        getPropertiesHash().add(Integer.valueOf(UnderlineKey), UnderlineStyle.None);
        getPropertiesHash().add(Integer.valueOf(HighlightColorKey), ColorSupport.Empty.clone());
        getPropertiesHash().add(Integer.valueOf(ShadowKey), false);
        getPropertiesHash().add(Integer.valueOf(DoubleStrikeKey), false);
        getPropertiesHash().add(Integer.valueOf(EmbossKey), false);
        getPropertiesHash().add(Integer.valueOf(EngraveKey), false);
        getPropertiesHash().add(Integer.valueOf(SubSuperScriptKey), SubSuperScript.None);
        getPropertiesHash().add(Integer.valueOf(TextBkgColorKey), ColorSupport.Empty.clone());
        getPropertiesHash().add(Integer.valueOf(AllCapsKey), false);
        getPropertiesHash().add(Integer.valueOf(BoldBidiKey), false);
        getPropertiesHash().add(Integer.valueOf(HiddenKey), false);
        getPropertiesHash().add(Integer.valueOf(SpecVanishKey), false);
        getPropertiesHash().add(Integer.valueOf(SmallCapsKey), false);
        getPropertiesHash().add(Integer.valueOf(SpacingKey), (float) 0);
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        // The border child element is added only when the format has no binary sprms.
        if (m_sprms == null)
            this.getXDLSHolder().addElement("text-border", this.getBorder());
    }

    @Override
    protected Object getDefValue(int key) throws Exception {
        // Without a document there is no default at all.
        if (getDocument() == null)
            return null;
        // Every format except the document default delegates to the document default format, so
        // the switch below only serves the default format itself.
        if ((getDocument() != null && getDocument().getDefCharFormat() != null) && (getDocument().getDefCharFormat() != this))
            return getDocument().getDefCharFormat().get(key);
        // Unknown keys reach the default branch and throw ArgumentException, so any new key needs
        // a case here to be readable without being set.
        switch (key) {
            case FontKey:
                return new FontSupport(DEF_FONTFAMILY, DEF_FONTSIZE);
            case FontSizeKey:
            case FontSizeBidiKey:
                return DEF_FONTSIZE;
            case TextColorKey:
            case TextBkgColorKey:
            case ForeColorKey:
            case HighlightColorKey:
            case UnderlineColorKey:
                return ColorSupport.Empty;
            case FontNameKey:
            case FontNameAsciiKey:
                // Font name defaults come from the document's standard fonts when non-empty,
                // otherwise DEF_FONTFAMILY.
                if (!StringSupport.isNullOrEmpty(m_doc.getStandardAsciiFont()))
                    return m_doc.getStandardAsciiFont();
                return DEF_FONTFAMILY;
            case BoldKey:
            case ItalicKey:
            case DoubleStrikeKey:
            case StrikeKey:
            case OutlineKey:
            case ShadowKey:
            case EmbossKey:
            case EngraveKey:
            case HiddenKey:
            case AllCapsKey:
            case SmallCapsKey:
            case SpecVanishKey:
            case LineBreakKey:
            case BidiKey:
            case BoldBidiKey:
            case ItalicBidiKey:
            case NoProofKey:
            case WebHiddenKey:
            case ComplexScriptKey:
            case InserteRevisionKey:
            case DeleteRevisionKey:
            case ChangedFormatKey:
            case SpecialKey:
            case ListHasPicKey:
            case FieldVanishKey:
            case ContextualAlternatesKey:
                return false;
            case UnderlineKey:
                return UnderlineStyle.None;
            case SubSuperScriptKey:
                return SubSuperScript.None;
            case AuthorNameKey:
            case FormatChangeAuthorNameKey:
                return "";
            case DateTimeKey:
            case FormatChangeDateTimeKey:
                return DateTimeSupport.MINVALUE;
            case CFELayoutKey:
                return null;
            case PositionKey:
            case KernKey:
            case SpacingKey:
                return (float)0;
            case ListPicIndexKey:
                // Integer.MAX_VALUE serves as the no-picture index.
                return Integer.MAX_VALUE;
            case LocaleIdASCIIKey:
            case LocaleIdFarEastKey:
                return (short)0x409; //language English-US
            case LidBiKey:
                return (short)0x401; //language ar-SA
            case IdctHintKey:
                return FontHintType.Default;
            case TextureStyleKey:
                return TextureStyle.TextureNone;
            case EmphasisKey:
                return EmphasisType.NoEmphasis;
            case TextEffectkey:
                return TextEffect.None;
            case SnapToGridKey:
                // Snap to grid is the only toggle whose default is true.
                return true;
            case FontNameBidiKey:
                if (!StringSupport.isNullOrEmpty(m_doc.getStandardBidiFont()))
                    return m_doc.getStandardBidiFont();
                return DEF_FONTFAMILY;
            case CharStyleNameKey:
                return null;
            case FontNameFarEastKey:
                 if (!StringSupport.isNullOrEmpty(m_doc.getStandardFarEastFont()))
                   return m_doc.getStandardFarEastFont();
                 return DEF_FONTFAMILY;
            case FontNameNonFarEastKey:
                if (!StringSupport.isNullOrEmpty(m_doc.getStandardNonFarEastFont()))
                    return m_doc.getStandardNonFarEastFont();
                return DEF_FONTFAMILY;
            case LigaturesKey:
                return LigatureType.None;
            case NumberFormKey:
                return NumberFormType.Default;
            case NumberSpacingKey:
                return NumberSpacingType.Default;
            case StylisticSetKey:
                return StylisticSetType.StylisticSetDefault;
            case BreakClearKey:
                return BreakClearType.None;
            case ScalingKey:
                return DEF_SCALINGSIZE;
            default:
                throw new ArgumentException("key has invalid value");
        }
    }

    @Override
    protected FormatBase getDefComposite(int key) throws Exception {
        // Only the border has a composite default; every other key returns null.
        switch (key) {
            case BorderKey:
                return getDefComposite(BorderKey, new Border(this, BorderKey));
            default:
                return null;
        }
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);

        //FontName
        if (reader.hasAttribute("FontName"))
            this.set(FontNameKey, reader.readString("FontName"));

        // Font names are written with raw set, which skips setFontName's propagation to the
        // sub-font names and skips onStateChange.
        if (reader.hasAttribute("FontNameBidi"))
            this.set(FontNameBidiKey, reader.readString("FontNameBidi"));

        if (reader.hasAttribute("FontNameAscii"))
            this.set(FontNameAsciiKey, reader.readString("FontNameAscii"));

        if (reader.hasAttribute("FontNameFarEast"))
            this.set(FontNameFarEastKey, reader.readString("FontNameFarEast"));

        if (reader.hasAttribute("FontNameNonFarEast"))
            this.set(FontNameNonFarEastKey, reader.readString("FontNameNonFarEast"));

        //CharStyleName
        if (reader.hasAttribute("CharStyleName"))
            this.setCharStyleName(reader.readString("CharStyleName"));

        //Underline
        if (reader.hasAttribute("Underline"))
            this.setUnderlineStyle(UnderlineStyle.valueOf(reader.readEnum("Underline", UnderlineStyle.class)));

        //TextColor
        if (reader.hasAttribute("TextColor"))
            this.setTextColor(reader.readColor("TextColor").clone());

        // FontSize, LineSpacing, Position and FontSizeBidi go straight through setPropertyValue,
        // so the setter range checks do not run on read values.
        if (reader.hasAttribute("FontSize"))
            this.setPropertyValue(FontSizeKey, reader.readFloat("FontSize"));

        if (reader.hasAttribute("Bold"))
            this.setBold(reader.readBoolean("Bold"));

        if (reader.hasAttribute("Italic"))
            this.setItalic(reader.readBoolean("Italic"));

        if (reader.hasAttribute("Strike"))
            this.setStrikeout(reader.readBoolean("Strike"));

        // Strike is applied before DoubleStrike; if both are true, setDoubleStrike clears
        // strikeout and only double strike remains.
        if (reader.hasAttribute("DoubleStrike"))
            this.setDoubleStrike(reader.readBoolean("DoubleStrike"));

        // The LineSpacing attribute carries the character spacing, matching what
        // writeXmlAttributes writes.
        if (reader.hasAttribute("LineSpacing"))
            this.setPropertyValue(SpacingKey, reader.readFloat("LineSpacing"));

        if (reader.hasAttribute("Position"))
            this.setPropertyValue(PositionKey, reader.readFloat("Position"));

        if (reader.hasAttribute("SubSuperScript"))
            this.setSubSuperScript(SubSuperScript.valueOf(reader.readEnum("SubSuperScript", SubSuperScript.class)));

        if (reader.hasAttribute("TextBackgroundColor"))
            this.setTextBackgroundColor(reader.readColor("TextBackgroundColor").clone());

        // A true LineBreak attribute inserts a Break item after the owner rather than storing a
        // property.
        if (reader.hasAttribute("LineBreak"))
            this.setLineBreak(reader.readBoolean("LineBreak"));

        if (reader.hasAttribute("Shadow"))
            this.setShadow(reader.readBoolean("Shadow"));

        // Shadow, Emboss, Engrave and later Outline are applied in that order, and each true value
        // clears its competitors, so the last true effect applied wins.
        if (reader.hasAttribute("Emboss"))
            this.setEmboss(reader.readBoolean("Emboss"));

        if (reader.hasAttribute("Engrave"))
            this.setEngrave(reader.readBoolean("Engrave"));

        if (reader.hasAttribute("Hidden"))
            this.setHidden(reader.readBoolean("Hidden"));
        // AllCaps and SmallCaps are applied through their setters, which only clear each other
        // when the document is not opening.
        if (reader.hasAttribute("AllCaps"))
            this.setAllCaps(reader.readBoolean("AllCaps"));
        if (reader.hasAttribute("SmallCaps"))
            this.setSmallCaps(reader.readBoolean("SmallCaps"));
        if (reader.hasAttribute("Bidi"))
            this.setBidi(reader.readBoolean("Bidi"));
        if (reader.hasAttribute("BoldBidi"))
            this.setBoldBidi(reader.readBoolean("BoldBidi"));
        if (reader.hasAttribute("ItalicBidi"))
            this.setItalicBidi(reader.readBoolean("ItalicBidi"));
        if (reader.hasAttribute("FontSizeBidi"))
            this.setPropertyValue(FontSizeBidiKey, reader.readFloat("FontSizeBidi"));
        if (reader.hasAttribute("HighlightColor"))
            this.setHighlightColor(reader.readColor("HighlightColor").clone());
        if (reader.hasAttribute("hint")) {
            String hint = reader.readString("hint");
            // A null hint is mapped to a placeholder string before the switch, since a switch on a
            // null String throws; cs and eastAsia map to their types and all else to Default.
            switch (hint == null ? "string_null_value" : hint) {
                case "cs":
                    this.setIdctHint(FontHintType.CS);
                    break;
                case "eastAsia":
                    this.setIdctHint(FontHintType.EastAsia);
                    break;
                default:
                    this.setIdctHint(FontHintType.Default);
                    break;
            }
        }
        if (reader.hasAttribute("RgLid0"))
            this.setLocaleIdASCII(reader.readShort("RgLid0"));
        if (reader.hasAttribute("RgLid1"))
            this.setLocaleIdFarEast(reader.readShort("RgLid1"));
        if (reader.hasAttribute("LidBi"))
            this.setLidBi(reader.readShort("LidBi"));
        if (reader.hasAttribute("NoProof"))
            this.setNoProof(reader.readBoolean("NoProof"));
        if (reader.hasAttribute("ForeColor"))
            this.setForeColor(reader.readColor("ForeColor").clone());
        if (reader.hasAttribute("Texture"))
            this.setTextureStyle(TextureStyle.valueOf(reader.readEnum("Texture", TextureStyle.class)));
        // Outline comes last, so a true Outline clears emboss and engrave read earlier.
        if (reader.hasAttribute("Outline"))
            this.setOutLine(reader.readBoolean("Outline"));
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);

        // Font names and the style name are written for every format that holds them, before the
        // serializeAllData check.
        if (hasKey(FontNameKey))
            writer.writeValue("FontName", getFontName());

        if (hasKey(FontNameBidiKey))
            writer.writeValue("FontNameBidi", getFontNameBidi());
        if (hasKey(FontNameFarEastKey))
            writer.writeValue("FontNameFarEast", getFontNameFarEast());
        if (hasKey(FontNameNonFarEastKey))
            writer.writeValue("FontNameNonFarEast", getFontNameNonFarEast());
        if (hasKey(FontNameAsciiKey))
            writer.writeValue("FontNameAscii", getFontNameAscii());

        // getCharStyleName resolves through getPropertyValue, so a name inherited or supplied by
        // default is written as well.
        if (getCharStyleName() != null)
            writer.writeValue("CharStyleName", getCharStyleName());


        // Everything below is written only when a document exists and no sprms are held; formats
        // with sprms keep the rest in internal-data.
        if (!serializeAllData())
            return;

        // The line break flag is derived from the paragraph, so it is written whenever the next
        // item is a line break.
        if (this.getLineBreak())
            writer.writeValue("LineBreak", this.getLineBreak());

        // Text colour is written whenever the resolved colour is not empty, even if it is
        // inherited.
        if (!this.getTextColor().getIsEmpty())
            writer.writeValue("TextColor", this.getTextColor().clone());

        if (this.hasValue(FontSizeKey))
            writer.writeValue("FontSize", this.getFontSize());

        if (this.hasValue(BoldKey))
            writer.writeValue("Bold", this.getBold());

        if (this.hasValue(ItalicKey))
            writer.writeValue("Italic", this.getItalic());

        if (hasValue(StrikeKey))
            writer.writeValue("Strike", this.getStrikeout());

        if (this.hasValue(DoubleStrikeKey))
            writer.writeValue("DoubleStrike", this.getDoubleStrike());

        // Underline is written as its numeric enum value, unlike the other enums written as
        // objects.
        if (this.hasValue(UnderlineKey))
            writer.writeValue("Underline", this.getUnderlineStyle().getEnumValue());

        if (this.hasValue(SubSuperScriptKey))
            writer.writeValue("SubSuperScript", this.getSubSuperScript());

        // The LineSpacing attribute name holds the character spacing, mirroring readXmlAttributes.
        if (this.hasValue(SpacingKey))
            writer.writeValue("LineSpacing", this.getCharacterSpacing());

        if (this.hasValue(PositionKey))
            writer.writeValue("Position", this.getPosition());

        if (this.hasValue(TextBkgColorKey))
            writer.writeValue("TextBackgroundColor", this.getTextBackgroundColor().clone());

        if (this.hasValue(ShadowKey))
            writer.writeValue("Shadow", this.getShadow());

        if (this.hasValue(EmbossKey))
            writer.writeValue("Emboss", this.getEmboss());

        if (this.hasValue(EngraveKey))
            writer.writeValue("Engrave", this.getEngrave());

        if (this.hasValue(HiddenKey))
            writer.writeValue("Hidden", this.getHidden());

        if (this.hasValue(SpecVanishKey))
            writer.writeValue("SpecVanish", this.getSpecVanish());

        if (this.hasValue(AllCapsKey))
            writer.writeValue("AllCaps", this.getAllCaps());

        if (this.hasValue(SmallCapsKey))
            writer.writeValue("SmallCaps", this.getSmallCaps());

        if (this.hasValue(BidiKey))
            writer.writeValue("Bidi", this.getBidi());

        if (this.hasValue(BoldBidiKey))
            writer.writeValue("BoldBidi", this.getBoldBidi());

        if (this.hasValue(ItalicBidiKey))
            writer.writeValue("ItalicBidi", this.getItalicBidi());

        if (this.hasValue(FontSizeBidiKey))
            writer.writeValue("FontSizeBidi", this.getFontSizeBidi());

        if (this.hasValue(HighlightColorKey))
            writer.writeValue("HighlightColor", this.getHighlightColor().clone());

        // The hint is written as the enum object; reading maps the strings cs and eastAsia back
        // and treats anything else as Default.
        if (this.hasValue(IdctHintKey))
            writer.writeValue("hint", this.getIdctHint());

        if (this.hasValue(LocaleIdASCIIKey))
            writer.writeValue("RgLid0", this.getLocaleIdASCII());
        if (this.hasValue(LocaleIdFarEastKey))
            writer.writeValue("RgLid1", this.getLocaleIdFarEast());
        if (this.hasValue(LidBiKey))
            writer.writeValue("LidBi", this.getLidBi());
        if (this.hasValue(NoProofKey))
            writer.writeValue("NoProof", this.getNoProof());
        if (this.hasValue(ForeColorKey))
            writer.writeValue("ForeColor", this.getForeColor().clone());
        if (this.hasValue(TextureStyleKey))
            writer.writeValue("Texture", this.getTextureStyle());
        if (this.hasValue(OutlineKey))
            writer.writeValue("Outline", this.getOutLine());
    }

    @Override
    public void writeXmlContent(IXDLSContentWriter writer) throws Exception {
        super.writeXmlContent(writer);

        // The sprms are saved into a byte array of their exact length and written as one
        // internal-data child element.
        if (m_sprms != null) {
            byte[] internalData = new byte[m_sprms.getLength()];
            m_sprms.save(internalData, 0);
            writer.writeChildBinaryElement("internal-data", internalData);
        }
    }

    @Override
    public boolean readXmlContent(IXDLSContentReader reader) throws Exception {
        boolean retValue = super.readXmlContent(reader);

        // An internal-data element is decoded into sprms, applied to this format through
        // CharacterPropertiesConverter, and then cleared; the element counts as consumed.
        if (ObjectSupport.equals(reader.getTagName(), "internal-data")) {
            byte[] internalData = reader.readChildBinaryElement();
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray(internalData);
            retValue = true;
            CharacterPropertiesConverter.sprmsToFormat(sprms, this, null, null, false);
            sprms.clear();
        }
        return retValue;
    }

    @Override
    protected void importContainer(FormatBase format) throws Exception {
        super.importContainer(format);
    }



    private void importXmlProps(WCharacterFormat format) throws Exception {

        // Appends a cloned stream for each of the source's XML properties to this format's list,
        // leaving existing entries in place.
        if (format.m_xmlProps != null && format.m_xmlProps.getCount() > 0) {
            for (Object streamObject : format.getXmlProps()) {
                StreamSupport stream = (StreamSupport) streamObject;
                getXmlProps().add(cloneStream(stream));
            }
        }
    }

    @Override
    protected void importMembers(FormatBase format) throws Exception {
        super.importMembers(format);

        // Only WCharacterFormat sources contribute properties and styles; any other source only
        // gets the base class import.
        WCharacterFormat charFormat = ObjectSupport.instanceOf(format, WCharacterFormat.class);

        if (charFormat != null) {
            //Transfer the PropertyHashlist.
            if (charFormat.getPropertiesHash().getCount() > 0) {
                // Every source entry overwrites the matching key here, and the format is marked as
                // not default once anything is copied.
                for (Object keyValueObject : charFormat.getPropertiesHash()){
                    Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) keyValueObject;
                    getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                    setIsDefault(false);
                }
            }
            // The style name resolves through getPropertyValue, so an inherited name is carried
            // over as well.
            String charStyleName = charFormat.getCharStyleName();
            if (charStyleName != null) {
                WordDocument doc = ObjectSupport.instanceOf(getDocument(), WordDocument.class);
                WCharacterStyle foundStyle = ObjectSupport.instanceOf(doc.getStyles().findByName(charStyleName), WCharacterStyle.class);
                // A style missing from this document is cloned from the source document and added
                // before the name is set, so the name points at an existing style.
                if (foundStyle == null) {
                    IStyle style = ObjectSupport.instanceOf(charFormat.getDocument(), WordDocument.class).getStyles().findByName(charStyleName);
                    if (style != null)
                        doc.getStyles().add(style.clone());
                }
                setCharStyleName(charStyleName);
            }
        }
    }

    /**
     * Clear all the formatting property of the WCharacterFormat.
     */
    @Override
    public void clearFormatting() throws Exception {
        // Empties the property hash and the XML properties; the style id field, the bidi override
        // and the table style format are left as they are.
        if (m_propertiesHash != null){
            m_propertiesHash.clear();
        }

        if (m_xmlProps != null)
            m_xmlProps.clear();
    }

    /**
     * Does nothing for character formats.
     */
    @Override
    protected void onChange(FormatBase format, int propKey) throws Exception {
    }

    @Override
    void applyBase(FormatBase baseFormat) throws Exception {

        // When cloning into another document, keep the effective toggle values
        // and restore them after the base format is applied.
        DictionarySupport<Integer, Boolean> complexBooleanValues = new DictionarySupport<Integer, Boolean>(Integer.class, Boolean.class);

        // The effective toggles are recorded only when cloning into another document whose source
        // is not importing styles, and only for keys this format holds itself.
        if (getDocument().getIsCloning() &&  (getDocument() != baseFormat.getDocument()) && !baseFormat.getDocument().getImportStyles()) {
                ListSupport<Integer> complexBooleanKeys = new ListSupport<Integer>(Integer.class, new int[] { FieldVanishKey, ComplexScriptKey,BoldKey, ItalicKey, StrikeKey, DoubleStrikeKey, ShadowKey, EmbossKey, EngraveKey, HiddenKey, AllCapsKey, SmallCapsKey, BidiKey, BoldBidiKey, ItalicBidiKey, IdctHintKey, OutlineKey, SpecialKey });
                for (Object keyObject : complexBooleanKeys) {
                    int key = (Integer) keyObject;
                    if (hasValue(key))
                        complexBooleanValues.add(key, getComplexBoolValue(key));
                }
                complexBooleanKeys.clear();
        }

        // The base class applies the new base; the recorded toggles are restored against it below.
        super.applyBase(baseFormat);

        for (Object keyValueObject : complexBooleanValues) {
            Map.Entry<Integer, Boolean> keyValue = (Map.Entry<Integer, Boolean>) keyValueObject;
            // Only toggles whose effective value changed under the new base, and that this format
            // still holds, are rewritten.
            if (keyValue.getValue() != getComplexBoolValue(keyValue.getKey().intValue()) && hasValue(keyValue.getKey())) {
                byte val = getBoolComplexValue(keyValue.getKey(), keyValue.getValue());
                // getBoolComplexValue gives Positive when the wanted value equals what the new
                // base and style supply. The code stores Positive when that call returned Negative
                // and Negative otherwise.
                if (val == (byte)ToggleOperand.NegativeComplexValue.getEnumValue()) {
                    setPropertyValue(keyValue.getKey(), ToggleOperand.PositiveComplexValue);}
                else {
                    setPropertyValue(keyValue.getKey(), ToggleOperand.NegativeComplexValue);
                }
            }
        }
        complexBooleanValues.clear();
    }

    public void dispose() throws Exception {
        close();
    }

    @Override
    void close() throws Exception {
        // Closes the base part first, then the table style format it owns, then releases the XML
        // properties.
        super.close();
        if (m_tableStyleCharacterFormat != null) {
            m_tableStyleCharacterFormat.close();
            m_tableStyleCharacterFormat = null;
        }
        if (m_xmlProps != null) {
            m_xmlProps.clear();
            m_xmlProps = null;
        }
    }

    //It will return us the value of four state byte.
    byte getBoolComplexValue(int propertyKey, boolean value) throws Exception {
        byte complexValue = 0 ;
        // For formats not owned by a list level, the result is relative: the inherited value is
        // the base format's value XORed with the named style's value.
        if (!(getOwnerBase() instanceof WListLevel)) {
            boolean baseValue = false;
            if (getBaseFormat() instanceof WCharacterFormat)
                baseValue = ObjectSupport.instanceOf(getBaseFormat(), WCharacterFormat.class).getComplexBoolValue(propertyKey);
            Style baseCharStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(getCharStyleName(), StyleType.CharacterStyle), Style.class);
            if (baseCharStyle != null) {
                boolean baseCharStyleValue = baseCharStyle.getCharacterFormat().getComplexBoolValue(propertyKey);
                baseValue = (baseValue != baseCharStyleValue);
            }
            // With base false, style true and a wanted value of true, the inherited value is true,
            // so PositiveComplexValue is returned; a wanted false gives NegativeComplexValue.
            complexValue = (value == baseValue) ? (byte)ToggleOperand.PositiveComplexValue.getEnumValue() : (byte)ToggleOperand.NegativeComplexValue.getEnumValue();
        }
        else
            complexValue = (value == true) ? (byte)1 : (byte)0;
        return complexValue;
    }

    Object getComplexBoolValue(Object value) throws Exception{
        // A Boolean becomes ToggleOperand.True or False and a Byte becomes the operand for its
        // unsigned value; for example (byte)-1 is looked up as 255. Other objects are returned
        // unchanged.
        if (value instanceof Boolean)
            return ((Boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")).booleanValue() == true ? ToggleOperand.True : ToggleOperand.False;
        else if (value instanceof Byte)
            return ToggleOperand.valueOf(Byte.toUnsignedInt(((Byte)ObjectSupport.ObjectToPrimitive(value, "byte")).byteValue()));
        else
            return value;
    }

    /**
     * Looks only at this format's own keys; inherited and default values do not count, which is
     * why the serialization and exclusion code call it to test what this format sets itself.
     */
    @Override
    boolean hasValue(int propertyKey) throws Exception {
        // Checks whether the given property key is set.
        if (this.hasKey(propertyKey))
            return true;

        return false;
    }

    @Override
    int getSprmOption(int propertyKey) throws Exception {
        // Maps a property key to its binary option code; some keys share a code (FontNameKey and
        // FontNameAsciiKey, and the background, fore colour and texture keys), and unmapped keys
        // return Integer.MAX_VALUE.
        switch (propertyKey) {
            case BidiKey:
                return 0x085a;
            case InserteRevisionKey:
                return 0x0801;
            case ChangedFormatKey:
                return 0xca57;
            case SpecialKey:
                return 0x0855;
            case DeleteRevisionKey:
                return 0x0800;
            case BoldKey:
                return 0x0835;
            case BoldBidiKey:
                return 0x085c;
            case ItalicKey:
                return 0x0836;
            case ComplexScriptKey:
                return 0x0882;
            case ItalicBidiKey:
                return 0x085d;
            case StrikeKey:
                return 0x0837;
            case UnderlineKey:
                return 0x2a3e;
            case DoubleStrikeKey:
                return 0x2a53;
            case AllCapsKey:
                return 0x083b;
            case SmallCapsKey:
                return 0x083a;
            case SpecVanishKey:
                return 0x0818;
            case HiddenKey:
                return 0x083c;
            case EmphasisKey:
                return 0x2a34;
            case OutlineKey:
                return 0x0838;
            case EmbossKey:
                return 0x0858;
            case EngraveKey:
                return 0x0854;
            case NoProofKey:
                return 0x0875;
            case ShadowKey:
                return 0x0839;
            case LidBiKey:
                return 0x485f;
            case SubSuperScriptKey:
                return 0x2a48;
            case KernKey:
                return 0x484b;
            case SnapToGridKey:
                return 0x0868;
            case FontNameKey:
                return 0x4a4f;
            case FontNameAsciiKey:
                return 0x4a4f;
            case FontSizeKey:
                return 0x4a43;
            case PositionKey:
                return 0x4845;
            case SpacingKey:
                return 0x8840;
            case BreakClearKey:
                return 0x2879;
            case ScalingKey:
                return 0x4852;
            case TextColorKey:
                return 0x2a42;
            case TextBkgColorKey:
                return 0x4866;
            case ForeColorKey:
                return 0x4866;
            case TextureStyleKey:
                return 0x4866;
            case CharStyleNameKey:
                return 0x4a30;
            case FieldVanishKey:
                return 0x0802;
            case FontNameBidiKey:
                return 0x4a5e;
            case FontSizeBidiKey:
                return 0x4a61;
            case FontNameFarEastKey:
                return 0x4a50;
            case FontNameNonFarEastKey:
                return 0x4a51;
            case IdctHintKey:
                return 0x286F;
            case LocaleIdASCIIKey:
                return 0x4873;
            case LocaleIdFarEastKey:
                return 0x4874;
            case HighlightColorKey:
                return 0x2A0C;
            case ListPicIndexKey:
                return 0x6887;
            case ListHasPicKey:
                return 0x4888;
            case CFELayoutKey:
                return 0xCA78;
            case BorderKey:
                return 0x6865;
            case UnderlineColorKey:
                return 0x6877;
            case WebHiddenKey:
                return 0x0811;
            case TextEffectkey:
                return 0x2859;
            default:
                return Integer.MAX_VALUE;
        }
    }

    private void writeComplexAttr(IXDLSAttributeWriter writer, int propKey, String xdlsConstant)throws Exception {

        // Looks up the sprm for the key and writes its byte as an unsigned int; m_sprms must be
        // set and hold that option.
        int sprmOptionKey = getSprmOption(propKey);
        SinglePropertyModifierRecord sprm = m_sprms.get(sprmOptionKey);
        writer.writeValue(xdlsConstant, Byte.toUnsignedInt(sprm.getByteValue()));
    }

    String getFontHint() throws Exception{
        String hint = "";
        // Maps the hint enum name to the XDLS string form: CS to cs, EastAsia to eastAsia,
        // anything else to default.
        switch (this.getIdctHint().toString()) {
            case "CS":
                hint = "cs";
                break;
            case "EastAsia":
                hint = "eastAsia";
                break;
            default:
                hint = "default";
                break;
        }
        return hint;
    }

    String getFontNameFromHint(CharacterRangeType characterRangeType) throws Exception{
        // Bidi formats return the render name unchanged. Otherwise the hint picks the bidi,
        // far-east or non-far-east name, and any other hint keeps the render name.
        String fontName = getFontNameToRender(characterRangeType);
        if (getBidi())
            return fontName;
        switch (this.getIdctHint().toString()) {
            case "CS":
                fontName = this.getFontNameBidi();
                break;
            case "EastAsia":
                fontName = this.getFontNameFarEast();
                break;
            case "Default":
                fontName = this.getFontNameNonFarEast();
                break;
            default:
                break;
        }
        return fontName;
    }

    void mergeFormat(WCharacterFormat destinationFormat) throws Exception {
        // Only effects that are on are captured, together with the sub or superscript and
        // underline when not None and all three locale ids; after the merge, those values are
        // written back on top of the destination formatting.
        DictionarySupport<Integer, Object> properties = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        if (this.getBidi())
            properties.add(Integer.valueOf(BidiKey), true);
        if (this.getBold())
            properties.add(Integer.valueOf(BoldKey), true);
        if (this.getBoldBidi())
            properties.add(Integer.valueOf(BoldBidiKey), true);
        if (this.getComplexScript())
            properties.add(Integer.valueOf(ComplexScriptKey), true);
        if (this.getHidden())
            properties.add(Integer.valueOf(HiddenKey), true);
        if (this.getItalic())
            properties.add(Integer.valueOf(ItalicKey), true);
        if (this.getItalicBidi())
            properties.add(Integer.valueOf(ItalicBidiKey), true);
        if (this.getSubSuperScript().getEnumValue() != SubSuperScript.None.getEnumValue())
            properties.add(Integer.valueOf(SubSuperScriptKey), this.getSubSuperScript());
        if (this.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue())
            properties.add(Integer.valueOf(UnderlineKey), this.getUnderlineStyle());
        properties.add(Integer.valueOf(LocaleIdASCIIKey), this.getLocaleIdASCII());
        properties.add(Integer.valueOf(LocaleIdFarEastKey), this.getLocaleIdFarEast());
        properties.add(Integer.valueOf(LidBiKey), this.getLidBi());

        // The style name is cleared so the merged result does not keep the source character style.
        this.setCharStyleName(null);

        //Destination Format inheirits the source format.
        this.importContainer(destinationFormat);
        // Container data, then properties, then the destination's base format are taken from the
        // destination, in the same order as clone.
        this.copyProperties(destinationFormat);
        this.applyBase(destinationFormat.getBaseFormat());

        // Applied last so the captured source values override what the destination brought in.
        updateFormattings(properties);
        properties.clear();
    }

    private void updateFormattings(DictionarySupport<Integer, Object> properties) throws Exception {
        // Each captured key is rewritten only when the current value differs, using the normal
        // setters so the exclusion rules apply; keys without a case here are skipped.
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            Object keyValueObject = iterator.next();
            Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) keyValueObject;
            switch (keyValue.getKey().intValue()) {
                case BidiKey:
                    if (this.getBidi() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setBidi((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case BoldKey:
                    if (this.getBold() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setBold((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case BoldBidiKey:
                    if (this.getBoldBidi() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setBoldBidi((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case ComplexScriptKey:
                    if (this.getComplexScript() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setComplexScript((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case HiddenKey:
                    if (this.getHidden() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setHidden((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case ItalicKey:
                    if (this.getItalic() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setItalic((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case ItalicBidiKey:
                    if (this.getItalicBidi() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setItalicBidi((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case SubSuperScriptKey:
                    if (this.getSubSuperScript().getEnumValue() != SubSuperScript.valueOf(keyValue.getValue()).getEnumValue())
                        this.setSubSuperScript(SubSuperScript.valueOf(keyValue.getValue()));
                    break;
                case UnderlineKey:
                    if (this.getUnderlineStyle().getEnumValue() != UnderlineStyle.valueOf(keyValue.getValue()).getEnumValue())
                        this.setUnderlineStyle(UnderlineStyle.valueOf(keyValue.getValue()));
                    break;
                case LocaleIdASCIIKey:
                    if (this.getLocaleIdASCII() != ((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short")).shortValue())
                        this.setLocaleIdASCII((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short"));
                    break;
                case LocaleIdFarEastKey:
                    if (this.getLocaleIdFarEast() != ((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short")).shortValue())
                        this.setLocaleIdFarEast((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short"));
                    break;
                case LidBiKey:
                    if (this.getLidBi() != ((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short")).shortValue())
                        this.setLidBi((Short)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "short"));
                    break;
                case SpecVanishKey:
                    if (this.getSpecVanish() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setSpecVanish((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
                case ShadowKey:
                    if (this.getShadow() != ((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean")).booleanValue())
                        this.setShadow((Boolean)ObjectSupport.ObjectToPrimitive(keyValue.getValue(), "boolean"));
                    break;
            }
        }
    }

    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception{
        // Unless the import keeps destination styles, the direct formatting is adjusted first; the
        // style handling below runs in both cases.
        if((doc.getImportOptions().getEnumValue() & (ImportOptions.UseDestinationStyles.getEnumValue())) == 0){
             this.updateFormatting(doc);
         }
        //Handle Character Styles
        this.cloneRelationsTo(doc);
    }

    void cloneRelationsTo(WordDocument doc)throws Exception {
        // Nothing to do when the format has no character style name.
        if(StringSupport.isNullOrEmpty(this.getCharStyleName()))
            return;

         //Check whether to maintain the style formatting or override the style formatting with direct formatting.
        if((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0){
        // With destination styles, the source style is imported into the target document and this
        // format is renamed to the imported style's name.
        WCharacterStyle cs  = ObjectSupport.instanceOf(getDocument().getStyles().findByName(getCharStyleName(), StyleType.CharacterStyle), WCharacterStyle.class);
        if (cs != null) {
            cs = ObjectSupport.instanceOf(cs.importStyleTo(doc, false), WCharacterStyle.class);
            if(cs != null)
                this.setCharStyleName(cs.getName());
         }
      }
    }

    private void updateFormatting(WordDocument doc)throws Exception {
        // MergeFormatting merges with the break format of the target's last paragraph, or of a new
        // empty paragraph when the target has none.
        if((doc.getImportOptions().getEnumValue() & ImportOptions.MergeFormatting.getEnumValue()) != 0){
            WParagraph lastParagraph = doc.getLastParagraph();
            if (lastParagraph == null)
                lastParagraph = new WParagraph(doc);
            mergeFormat(lastParagraph.getBreakCharacterFormat());
         }
        else{
            // Otherwise, with KeepSourceFormatting, the Normal paragraph style's character format
            // of the target document is the base that source values are pushed onto.
            WParagraphStyle style = ObjectSupport.instanceOf(doc.getStyles().findByName("Normal", StyleType.ParagraphStyle), WParagraphStyle.class);
            if((doc.getImportOptions().getEnumValue() & ImportOptions.KeepSourceFormatting.getEnumValue()) != 0)
                this.updateSourceFormat(style.getCharacterFormat());
         }
    }

    void updateSourceFormat(WCharacterFormat destBaseFormat) throws Exception {
            // A temporary format in the destination document takes this format's data and the
            // destination base, drops the style name, and then has this format's resolved values
            // pushed onto it.
            WCharacterFormat format = new WCharacterFormat(destBaseFormat.getDocument());
            format.importContainer(this);
            format.copyProperties(this);
            format.applyBase(destBaseFormat);
            format.setCharStyleName(null);
            this.updateSourceFormatting(format);

            // Theme font tokens have no meaning outside the source theme, so each such sub-font
            // name is replaced with this format's plain font name.
            if (this.isThemeFont(format.getFontNameAscii())) {
                format.setFontNameAscii(this.getFontName());
            }
            if (this.isThemeFont(format.getFontNameBidi())) {
                format.setFontNameBidi(this.getFontName());
            }
            if (this.isThemeFont(format.getFontNameFarEast())) {
                format.setFontNameFarEast(this.getFontName());
            }
            if (this.isThemeFont(format.getFontNameNonFarEast())) {
                format.setFontNameNonFarEast(this.getFontName());
            }

            //Destination Format inheirits the source format.
            this.importContainer(format);
            // This format then takes over the temporary format's properties, and the temporary
            // format is closed.
            this.copyProperties(format);
            format.close();
    }

    void updateSourceFormatting(WCharacterFormat format) throws Exception {
        // Each resolved value of this format is compared with the target and written only on
        // difference, so values that already match through the target's base stay inherited.
        if(format.getAllCaps() != this.getAllCaps())
                format.setAllCaps(this.getAllCaps());
        if(format.getBidi() != this.getBidi())
            format.setBidi(this.getBidi());
        if(format.getBold() != this.getBold())
            format.setBold(this.getBold());
        if(format.getBoldBidi() != this.getBoldBidi())
            format.setBoldBidi(this.getBoldBidi());

        // Spacing, font sizes and position go through setPropertyValue, skipping the setter range
        // checks.
        if(format.getCharacterSpacing() != this.getCharacterSpacing())
            format.setPropertyValue(SpacingKey, this.getCharacterSpacing());
        if(format.getComplexScript() != this.getComplexScript())
            format.setComplexScript(this.getComplexScript());
        if(format.getDoubleStrike() != this.getDoubleStrike())
            format.setDoubleStrike(this.getDoubleStrike());
        if(format.getEmboss() != this.getEmboss())
            format.setEmboss(this.getEmboss());
        if(format.getEngrave() != this.getEngrave())
            format.setEngrave(this.getEngrave());
        if(format.getFieldVanish() != this.getFieldVanish())
            format.setFieldVanish(this.getFieldVanish());
        if(!ObjectSupport.equals(format.getFontName(), this.getFontName()))
            format.setFontName(this.getFontName());
        if (!ObjectSupport.equals(format.getFontNameAscii(), getFontNameAscii()))
            format.setFontNameAscii(getFontNameAscii());
        if (!ObjectSupport.equals(format.getFontNameBidi(), getFontNameBidi()))
            format.setFontNameBidi(getFontNameBidi());
        if (!ObjectSupport.equals(format.getFontNameFarEast(), getFontNameFarEast()))
            format.setFontNameFarEast(getFontNameFarEast());
        if (!ObjectSupport.equals(format.getFontNameNonFarEast(), getFontNameNonFarEast()))
            format.setFontNameNonFarEast(getFontNameNonFarEast());

        if(format.getFontSize() != this.getFontSize())
            format.setPropertyValue(FontSizeKey, this.getFontSize());
        if(format.getFontSizeBidi() != this.getFontSizeBidi())
            format.setPropertyValue(FontSizeBidiKey, this.getFontSizeBidi());
        if(ColorSupport.opInequality(format.getForeColor(), this.getForeColor()))
            format.setForeColor(this.getForeColor().clone());
        if(format.getHidden() != this.getHidden())
            format.setHidden(this.getHidden());
        if(ColorSupport.opInequality(format.getHighlightColor(), this.getHighlightColor()))
            format.setHighlightColor(this.getHighlightColor().clone());
        if(format.getIdctHint().getEnumValue() != this.getIdctHint().getEnumValue())
            format.setIdctHint(this.getIdctHint());
        if(format.getItalic() != this.getItalic())
            format.setItalic(this.getItalic());
        if(format.getItalicBidi() != this.getItalicBidi())
            format.setItalicBidi(getItalicBidi());
        if(format.getLidBi() != this.getLidBi())
            format.setLidBi(this.getLidBi());
        if(format.getLigatures().getEnumValue() != this.getLigatures().getEnumValue())
            format.setLigatures(this.getLigatures());
        if(format.getLocaleIdASCII() != this.getLocaleIdASCII())
            format.setLocaleIdASCII(this.getLocaleIdASCII());
        if(format.getLocaleIdFarEast() != this.getLocaleIdFarEast())
            format.setLocaleIdFarEast(this.getLocaleIdFarEast());
        if(format.getNoProof() != this.getNoProof())
            format.setNoProof(this.getNoProof());
        if(format.getNumberForm().getEnumValue() != this.getNumberForm().getEnumValue())
            format.setNumberForm(this.getNumberForm());
        if(format.getNumberSpacing().getEnumValue() != this.getNumberSpacing().getEnumValue())
            format.setNumberSpacing(this.getNumberSpacing());
        if(format.getOutLine() != this.getOutLine())
            format.setOutLine(this.getOutLine());
        if(format.getPosition() != this.getPosition())
            format.setPropertyValue(PositionKey, this.getPosition());
        if(format.getShadow() != this.getShadow())
            format.setShadow(this.getShadow());
        if(format.getSmallCaps() != this.getSmallCaps())
            format.setSmallCaps(this.getSmallCaps());
        if(format.getSpecial() != this.getSpecial())
            format.setSpecial(this.getSpecial());
        if(format.getSpecVanish() != this.getSpecVanish())
            format.setSpecVanish(this.getSpecVanish());

        if (format.getKern() != this.getKern())
            format.setKern(this.getKern());
        if (format.getScaling() != this.getScaling())
            format.setScaling(this.getScaling());
        if (format.getStrikeout() != this.getStrikeout())
            format.setStrikeout(this.getStrikeout());
        if(format.getStylisticSet().getEnumValue() != this.getStylisticSet().getEnumValue())
            format.setStylisticSet(this.getStylisticSet());
        if(format.getSubSuperScript().getEnumValue() != this.getSubSuperScript().getEnumValue())
            format.setSubSuperScript(this.getSubSuperScript());
        if (ColorSupport.opInequality(format.getTextBackgroundColor(), this.getTextBackgroundColor()))
            format.setTextBackgroundColor(this.getTextBackgroundColor().clone());
        if (ColorSupport.opInequality(format.getTextColor(), this.getTextColor()))
            format.setTextColor(this.getTextColor().clone());
        if(format.getTextureStyle().getEnumValue() != this.getTextureStyle().getEnumValue())
            format.setTextureStyle(this.getTextureStyle());
        if(format.getUnderlineStyle().getEnumValue() != this.getUnderlineStyle().getEnumValue())
            format.setUnderlineStyle(this.getUnderlineStyle());
        if(format.getUseContextualAlternates() != this.getUseContextualAlternates())
            format.setUseContextualAlternates(this.getUseContextualAlternates());
        // The border is synchronised through the border's own updateSourceFormatting.
        this.getBorder().updateSourceFormatting(format.getBorder());
    }

    boolean isThemeFont(String fontName) throws Exception {
        // The eight theme tokens, major and minor each with Ascii, Bidi, EastAsia and HAnsi;
        // matching is exact.
        return (ObjectSupport.equals(fontName, "majorAscii") || ObjectSupport.equals(fontName, "majorBidi")
                || ObjectSupport.equals(fontName, "majorEastAsia") || ObjectSupport.equals(fontName, "majorHAnsi")
                || ObjectSupport.equals(fontName, "minorAscii") || ObjectSupport.equals(fontName, "minorBidi")
                || ObjectSupport.equals(fontName, "minorEastAsia") || ObjectSupport.equals(fontName, "minorHAnsi"));
    }

    boolean updateDocDefaults(int propertyKey) throws Exception{
        // Returns true when neither this format, its base chain nor the document default holds the
        // key; only FontSizeKey actually gets DEF_FONTSIZE added.
        if (!getPropertiesHash().containsKey(propertyKey) && !baseFormatHasFontInfoKey(this, propertyKey)) {
            if (propertyKey == FontSizeKey)
                getPropertiesHash().add(Integer.valueOf(FontSizeKey), Float.valueOf(DEF_FONTSIZE));
            return true;
        }
        return false;
    }

    boolean baseFormatHasFontInfoKey(WCharacterFormat characterFormat, int propertyKey) throws Exception{
        // Walks the base formats first and then moves to the document default format once, ending
        // when no further format remains.
        while (characterFormat != null) {
            if (characterFormat.getPropertiesHash().containsKey(propertyKey))
                return true;
            if (characterFormat.getBaseFormat() != null && characterFormat.getBaseFormat() instanceof WCharacterFormat)
                characterFormat = ObjectSupport.instanceOf(characterFormat.getBaseFormat(), WCharacterFormat.class);
            else if ((characterFormat != getDocument().getDefCharFormat() && getDocument().getDefCharFormat() != null))
                characterFormat = getDocument().getDefCharFormat();
            else
                characterFormat = null;
        }
    return false;
    }

    /**
     * The properties that the format sets itself, as "key:value;" in key order, colours as ARGB.
     */
    com.evdevex.javahelper.system.text.StringBuilderSupport getAsString() throws Exception {
        // Only keys held by this format itself are listed; the TreeMap orders them by key, so
        // FontSizeKey (3) comes before BoldKey (4).
        com.evdevex.javahelper.system.text.StringBuilderSupport formatString = new com.evdevex.javahelper.system.text.StringBuilderSupport();
        java.util.TreeMap<Integer, Object> properties = new java.util.TreeMap<Integer, Object>();
        for (Object entryObj : getPropertiesHash()) {
            Map.Entry<Integer, Object> entry = (Map.Entry<Integer, Object>) entryObj;
            properties.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Integer, Object> entry : properties.entrySet()) {
            // Colours are written as their ARGB integer so equal colours give equal strings; other
            // values use their string form.
            Object value = entry.getValue() instanceof ColorSupport ? ((ColorSupport) entry.getValue()).toArgb() : entry.getValue();
            formatString.append(StringSupport.concat(entry.getKey(), ":", value, ";"));
        }
        return formatString;
    }

    boolean compare(WCharacterFormat characterFormat) throws Exception {
        boolean isFontSizeKeyAdded = false;
        // For the Normal paragraph style, when the other format sets 10 pt and nothing here
        // supplies a size, the default size is added temporarily so the two compare equal.
        if (this != getDocument().getDefCharFormat() && getOwnerBase() instanceof WParagraphStyle) {
            // Compare doc default font size and Normal style character font size before applying the style to the Normal style, if it is added from the default value
            if (ObjectSupport.equals(ObjectSupport.instanceOf(getOwnerBase(), WParagraphStyle.class).getName(), "Normal")) {
                if (!getPropertiesHash().containsKey(Integer.valueOf(FontSizeKey)) && characterFormat.getPropertiesHash().containsKey(Integer.valueOf(FontSizeKey))) {
                    if (characterFormat.getFontSize() == DEF_FONTSIZE)
                        isFontSizeKeyAdded = this.updateDocDefaults(FontSizeKey);
                }

            }
        }
        // Checks stop at the first differing key, so the order only changes which mismatch ends
        // the comparison.
        if(!compare(FontNameKey, characterFormat))
            return false;
        if(!compare(FontSizeKey, characterFormat)) {
            // A temporarily added font size is removed again when the sizes differ.
            if (isFontSizeKeyAdded)
                getPropertiesHash().remove(Integer.valueOf(FontSizeKey));
            return false;
        }
        if (!compare(ComplexScriptKey, characterFormat))
            return false;
        if (!compare(BoldKey, characterFormat))
            return false;
        if (!compare(ItalicKey, characterFormat))
            return false;
        if (!compare(StrikeKey, characterFormat))
            return false;
        if (!compare(AllCapsKey, characterFormat))
            return false;
        if (!compare(TextColorKey, characterFormat))
            return false;
        if (!compare(DoubleStrikeKey, characterFormat))
            return false;
        if (!compare(FontNameFarEastKey, characterFormat))
            return false;
        if (!compare(FontSizeBidiKey, characterFormat))
            return false;
        if (!compare(TextBkgColorKey, characterFormat))
            return false;
        if (!compare(EmbossKey, characterFormat))
            return false;
        if (!compare(EngraveKey, characterFormat))
            return false;
        if (!compare(HighlightColorKey, characterFormat))
            return false;
        if (!compare(FontNameAsciiKey, characterFormat))
            return false;
        if (!compare(FontNameBidiKey, characterFormat))
            return false;
        if (!compare(OutlineKey, characterFormat))
            return false;
        if (!compare(PositionKey, characterFormat))
            return false;
        if (!compare(ShadowKey, characterFormat))
            return false;
        if (!compare(SubSuperScriptKey, characterFormat))
            return false;
        if (!compare(SmallCapsKey, characterFormat))
            return false;
        if (!compare(SpecialKey, characterFormat))
            return false;
        if (!ObjectSupport.equals(this.getCharStyleName(), characterFormat.getCharStyleName()))
            return false;
        if (!compare(SpacingKey, characterFormat))
            return false;
        if (!compare(FieldVanishKey, characterFormat))
            return false;
        if (!compare(FontNameNonFarEastKey, characterFormat))
            return false;
        if (!compare(HiddenKey, characterFormat))
            return false;
        if (!compare(ItalicBidiKey, characterFormat))
            return false;
        if (!compare(LidBiKey, characterFormat))
            return false;
        if (!compare(NumberSpacingKey, characterFormat))
            return false;
        if (!compare(UnderlineKey, characterFormat))
            return false;
        if (!compare(BoldBidiKey, characterFormat))
            return false;
        if (!compare(TextureStyleKey, characterFormat))
            return false;
        if (!this.getBorder().compare(characterFormat.getBorder()))
            return false;
        // On a full match the temporary font size is removed, leaving the hash as it was.
        if (isFontSizeKeyAdded) {
            getPropertiesHash().remove(Integer.valueOf(FontSizeKey));
        }
        return true;
    }
    /* Sets Kern for the fixed fontsize */
    void setKernSize(float value) throws Exception{

        /* Instead of throwing Exception we simply use a default value in case of wrong kern value */
        if (value < 0 || value > 1638)
            value = this.getFontSize();

        // A kern of -2 or 2000 is replaced with the current font size; 5 is stored as given.
        this.setKern(value);
    }

    /* Sets Postion in range of -1584 to 1584 */
    void setPositionValue(float value) throws Exception{

        /* Instead of throwing Exception we simply use a default value in case of wrong position value */
        if(Math.abs(value) > 1584)
            value = 0f;

        // Values with magnitude over 1584 become 0: -1600 stores 0, while -1584 is kept.
        this.setPropertyValue(PositionKey, value);
    }

    /* Sets Scaling in range of 1 to 600 */
    void setScalingValue(float value) throws Exception{

        /* Instead of throwing Exception we simply use a default value in case of wrong scaling factor */
        if (value < 1 || value > 600)
            value = 100f;

        // Factors outside 1 to 600 become 100: 0.5 and 700 store 100, 600 is kept.
        this.setScaling(value);
    }

    /* Sets CharacterSpacing in range of -1584 to +1584 */
    void setCharacterSpacingValue(float value) throws Exception{

        /* Instead of throwing Exception we simply use a default value in case of wrong character spacing value */
        if(Math.abs(value) > 1584)
            value = 0f;

        // Like setPositionValue, 1600 becomes 0 and 1584 is kept.
        this.setPropertyValue(SpacingKey, value);
    }

}
