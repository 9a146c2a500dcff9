package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

/**
 * Reads WordprocessingML run formatting into WCharacterFormat. Each value is read from the Strict
 * or the Transitional namespace, as getIsStrict() decides. The 2003 helpers read hyphenated
 * spellings of the same values instead.
 */
class DocxParser {
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    /**
     * The theme's major and minor Latin fonts stay null until they are set, and parseFonts
     * substitutes fixed faces while they are null.
     */
    private String m_majorFontName;
    private String m_minorFontName;

    /**
     * Picks the factor for a border's width from the format that owns it. Character borders get
     * 20. Paragraph borders get 20, as do borders with no owner. Borders owned by anything else
     * get 8.
     */
    private int getBorderMultiplier(Border border) throws Exception {
        FormatBase format = border.getParentFormat();
        if (format instanceof WCharacterFormat)
            return 20;
        // A Borders collection is only a container, so step up one more level to the format that
        // actually owns it. Otherwise a paragraph's borders would fall through to 8.
        if (format instanceof Borders)
            format = format.getParentFormat();
        // A null owner is treated like a paragraph and gets 20, not 8.
        return (format == null || format instanceof WParagraphFormat) ? 20 : 8;
    }

    /**
     * Parse Shading tag from runproperties.
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseRunShading(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // The val attribute holds the pattern, fill holds the background and color holds the
        // foreground.
        String fill = reader.getAttribute("fill", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String textureStyle = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String color = reader.getAttribute("color", getIsStrict() ? m_strictNameSpace : m_nameSpace);

        // A missing or empty attribute leaves the matching property untouched.
        if (!StringSupport.isNullOrEmpty(textureStyle))
            charFormat.setTextureStyle(parseTexture(textureStyle));

        if (!StringSupport.isNullOrEmpty(fill)) {
            // "auto" means no explicit colour, so the colour is set to ColorSupport.Empty rather
            // than parsed.
            if (ObjectSupport.equals(fill, "auto"))
                charFormat.setTextBackgroundColor(ColorSupport.Empty.clone());
            else
                charFormat.setTextBackgroundColor(getColorValue(fill).clone());
        }

        if (!StringSupport.isNullOrEmpty(color)) {
            if (ObjectSupport.equals(color, "auto"))
                charFormat.setForeColor(ColorSupport.Empty.clone());
            else
                charFormat.setForeColor(getColorValue(color).clone());
        }
    }

    private TextureStyle parseTexture(String textureStyle) throws Exception {
        // Null is swapped for a sentinel because switching on a null String throws. The sentinel
        // matches no case and yields TextureNone.
        switch (textureStyle == null ? "string_null_value" : textureStyle) {
        case "pct5":
            return TextureStyle.Texture5Percent;
        case "pct10":
            return TextureStyle.Texture10Percent;
        // The value names drop the half percent: pct12, pct37, pct62 and pct87 stand for 12.5,
        // 37.5, 62.5 and 87.5 percent.
        case "pct12":
            return TextureStyle.Texture12Pt5Percent;
        case "pct15":
            return TextureStyle.Texture15Percent;
        case "pct20":
            return TextureStyle.Texture20Percent;
        case "pct25":
            return TextureStyle.Texture25Percent;
        case "pct30":
            return TextureStyle.Texture30Percent;
        case "pct35":
            return TextureStyle.Texture35Percent;
        case "pct37":
            return TextureStyle.Texture37Pt5Percent;
        case "pct40":
            return TextureStyle.Texture40Percent;
        case "pct45":
            return TextureStyle.Texture45Percent;
        case "pct50":
            return TextureStyle.Texture50Percent;
        case "pct55":
            return TextureStyle.Texture55Percent;
        case "pct60":
            return TextureStyle.Texture60Percent;
        case "pct62":
            return TextureStyle.Texture62Pt5Percent;
        case "pct65":
            return TextureStyle.Texture65Percent;
        case "pct70":
            return TextureStyle.Texture70Percent;
        case "pct75":
            return TextureStyle.Texture75Percent;
        case "pct80":
            return TextureStyle.Texture80Percent;
        case "pct85":
            return TextureStyle.Texture85Percent;
        case "pct87":
            return TextureStyle.Texture87Pt5Percent;
        case "pct90":
            return TextureStyle.Texture90Percent;
        case "pct95":
            return TextureStyle.Texture95Percent;
        // Names with "thin" map to the light textures, and the same names without it map to the
        // Dark ones.
        case "thinHorzCross":
            return TextureStyle.TextureCross;
        case "horzCross":
            return TextureStyle.TextureDarkCross;
        case "diagCross":
            return TextureStyle.TextureDarkDiagonalCross;
        case "reverseDiagStripe":
            return TextureStyle.TextureDarkDiagonalDown;
        case "diagStripe":
            return TextureStyle.TextureDarkDiagonalUp;
        case "horzStripe":
            return TextureStyle.TextureDarkHorizontal;
        case "vertStripe":
            return TextureStyle.TextureDarkVertical;
        case "thinDiagCross":
            return TextureStyle.TextureDiagonalCross;
        case "thinReverseDiagStripe":
            return TextureStyle.TextureDiagonalDown;
        case "thinDiagStripe":
            return TextureStyle.TextureDiagonalUp;
        case "thinHorzStripe":
            return TextureStyle.TextureHorizontal;
        case "solid":
            return TextureStyle.TextureSolid;
        case "thinVertStripe":
            return TextureStyle.TextureVertical;
        // "nil" keeps its own TextureNil value, while unknown names fall to TextureNone.
        case "nil":
            return TextureStyle.TextureNil;
        default:
            return TextureStyle.TextureNone;
        }
    }

    /**
     * Same mapping as parseTexture, using the hyphenated Word 2003 spellings, such as pct-12 for
     * 12.5 percent.
     */
    private TextureStyle parse2003Texture(String textureStyle) throws Exception {
        switch (textureStyle == null ? "string_null_value" : textureStyle) {
        case "pct-5":
            return TextureStyle.Texture5Percent;
        case "pct-10":
            return TextureStyle.Texture10Percent;
        case "pct-12":
            return TextureStyle.Texture12Pt5Percent;
        case "pct-15":
            return TextureStyle.Texture15Percent;
        case "pct-20":
            return TextureStyle.Texture20Percent;
        case "pct-25":
            return TextureStyle.Texture25Percent;
        case "pct-30":
            return TextureStyle.Texture30Percent;
        case "pct-35":
            return TextureStyle.Texture35Percent;
        case "pct-37":
            return TextureStyle.Texture37Pt5Percent;
        case "pct-40":
            return TextureStyle.Texture40Percent;
        case "pct-45":
            return TextureStyle.Texture45Percent;
        case "pct-50":
            return TextureStyle.Texture50Percent;
        case "pct-55":
            return TextureStyle.Texture55Percent;
        case "pct-60":
            return TextureStyle.Texture60Percent;
        case "pct-62":
            return TextureStyle.Texture62Pt5Percent;
        case "pct-65":
            return TextureStyle.Texture65Percent;
        case "pct-70":
            return TextureStyle.Texture70Percent;
        case "pct-75":
            return TextureStyle.Texture75Percent;
        case "pct-80":
            return TextureStyle.Texture80Percent;
        case "pct-85":
            return TextureStyle.Texture85Percent;
        case "pct-87":
            return TextureStyle.Texture87Pt5Percent;
        case "pct-90":
            return TextureStyle.Texture90Percent;
        case "pct-95":
            return TextureStyle.Texture95Percent;
        case "thin-horz-cross":
            return TextureStyle.TextureCross;
        case "horz-cross":
            return TextureStyle.TextureDarkCross;
        case "diag-cross":
            return TextureStyle.TextureDarkDiagonalCross;
        case "reverse-diag-stripe":
            return TextureStyle.TextureDarkDiagonalDown;
        case "diag-stripe":
            return TextureStyle.TextureDarkDiagonalUp;
        case "horz-stripe":
            return TextureStyle.TextureDarkHorizontal;
        case "vert-stripe":
            return TextureStyle.TextureDarkVertical;
        case "thin-diag-cross":
            return TextureStyle.TextureDiagonalCross;
        case "thin-reverse-diag-stripe":
            return TextureStyle.TextureDiagonalDown;
        case "thin-diag-stripe":
            return TextureStyle.TextureDiagonalUp;
        case "thin-horz-stripe":
            return TextureStyle.TextureHorizontal;
        case "solid":
            return TextureStyle.TextureSolid;
        case "thin-vert-stripe":
            return TextureStyle.TextureVertical;
        case "nil":
            return TextureStyle.TextureNil;
        default:
            return TextureStyle.TextureNone;
        }
    }

    /**
     * Parse vertical alignment for superscript and subscript from characterfomat tag.
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseVertAlign(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        String vertAlign = reader.getAttribute("val",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        // A missing attribute leaves the format unchanged. An unknown value is ignored too,
        // whereas emphasis, effect and underline reset to their none value.
        if (vertAlign == null)
            return;
        if (ObjectSupport.equals(vertAlign, "subscript"))
            charFormat.setSubSuperScript(SubSuperScript.SubScript);
        else if (ObjectSupport.equals(vertAlign, "superscript"))
            charFormat.setSubSuperScript(SubSuperScript.SuperScript);
        else if (ObjectSupport.equals(vertAlign, "baseline"))
            charFormat.setSubSuperScript(SubSuperScript.None);
    }

    /**
     * Parse <w:em> tag for emphas marks from characterformat tag.
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseEmphasis(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        String style = reader.getAttribute("val",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        // A missing attribute keeps the current emphasis, but any unknown value clears it to
        // NoEmphasis.
        if (style == null)
            return;

        switch (style == null ? "string_null_value" : style) {
        case "circle":
            charFormat.setEmphasisType(EmphasisType.Circle);
            break;
        case "comma":
            charFormat.setEmphasisType(EmphasisType.Comma);
            break;
        case "dot":
            charFormat.setEmphasisType(EmphasisType.Dot);
            break;
        case "underDot":
            charFormat.setEmphasisType(EmphasisType.UnderDot);
            break;
        default:
            charFormat.setEmphasisType(EmphasisType.NoEmphasis);
            break;
        }
    }

    /**
     * Parse <w:effect> tag for text effect characterformat tag.
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseTextEffect(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        String style = reader.getAttribute("val",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        // A missing attribute keeps the current effect, but any unknown value resets it to None.
        if (style == null)
            return;

        switch (style == null ? "string_null_value" : style) {
        case "antsBlack":
            charFormat.setTextEffect(TextEffect.MarchingBlackAnts);
            break;
        case "antsRed":
            charFormat.setTextEffect(TextEffect.MarchingRedAnts);
            break;
        case "blinkBackground":
            charFormat.setTextEffect(TextEffect.BlinkingBackground);
            break;
        case "lights":
            charFormat.setTextEffect(TextEffect.LasVegasLights);
            break;
        case "shimmer":
            charFormat.setTextEffect(TextEffect.Shimmer);
            break;
        case "sparkle":
            charFormat.setTextEffect(TextEffect.SparkleText);
            break;
        default:
            charFormat.setTextEffect(TextEffect.None);
            break;
        }
    }

    /**
     * Parse underline style and underline color from characterformat tag.
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseUnderline(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        String style = reader.getAttribute("val",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        // A missing val leaves the underline style unchanged, but the colour below is still read.
        if (style != null) {
            switch (style == null ? "string_null_value" : style) {
            case "single":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Single);
                break;
            case "words":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Words);
                break;
            case "double":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Double);
                break;
            case "dotted":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Dotted);
                break;
            case "thick":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Thick);
                break;
            case "dash":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Dash);
                break;
            case "dotDash":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDash);
                break;
            case "dotDotDash":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDotDash);
                break;
            // Some names differ from their enum constants: wave is Wavy, dashedHeavy is DashHeavy
            // and dashDotHeavy is DotDashHeavy.
            case "wave":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Wavy);
                break;
            case "dashLong":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashLong);
                break;
            case "dottedHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DottedHeavy);
                break;
            case "dashedHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashHeavy);
                break;
            case "dashLongHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashLongHeavy);
                break;
            case "dashDotHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDashHeavy);
                break;
            case "dashDotDotHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDotDashHeavy);
                break;
            case "wavyHeavy":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.WavyHeavy);
                break;
            case "wavyDouble":
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.WavyDouble);
                break;
            // Any unrecognised value, including "none", switches the underline off.
            default:
                charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.None);
                break;
            }

        }

        // The colour is read on its own, so it can be set even when no style is given.
        style = reader.getAttribute("color",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (style == null)
            return;
        charFormat.setUnderlineColor(getColorValue(style).clone());

    }

    /**
     * Parse underline style from characterfomat tag in word 2003
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parse2003Underline(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // Word 2003 XML has a single namespace, so the strict switch does not apply here. This
        // parser reads no underline colour.
        String style = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
        if (style == null)
            return;

        switch (style == null ? "string_null_value" : style) {
        case "single":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Single);
            break;
        case "words":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Words);
            break;
        case "double":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Double);
            break;
        case "dotted":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Dotted);
            break;
        case "thick":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Thick);
            break;
        case "dash":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Dash);
            break;
        case "dot-dash":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDash);
            break;
        case "dot-dot-dash":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDotDash);
            break;
        case "wave":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.Wavy);
            break;
        case "dash-long":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashLong);
            break;
        case "dotted-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DottedHeavy);
            break;
        case "dashed-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashHeavy);
            break;
        case "dash-long-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DashLongHeavy);
            break;
        case "dash-dot-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDashHeavy);
            break;
        case "dash-dot-dot-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.DotDotDashHeavy);
            break;
        case "wavy-heavy":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.WavyHeavy);
            break;
        case "wavy-double":
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.WavyDouble);
            break;
        default:
            charFormat.setUnderlineStyle(com.evdevex.javahelper.system.drawing.UnderlineStyle.None);
            break;
        }
    }

    /**
     * Parses the fonts for particular character format
     * 
     * @param reader
     * @param charFormat
     * @throws Exception
     */
    private void parseFonts(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // Attributes are handled in document order. When two attributes set the same property, the
        // later one wins; for example, ascii and asciiTheme both set FontNameAscii. Empty values
        // are skipped, so they never clear an earlier setting.
        String fontName = null;
        int cnt = reader.getAttributeCount();
        String fontNameFarEast;
        String fontNameNonFarEast;
        for (int i = 0; i < cnt; i++) {
            reader.moveToAttribute(i);

            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
            // ascii is the only attribute that also sets the main font name.
            case "ascii":
                fontName = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(fontName)) {
                    charFormat.setFontNameAscii(fontName);
                    charFormat.setFontName(fontName);
                }
                break;
            case "hAnsi":
            // The hyphenated name is the Word 2003 spelling of hAnsi.
            case "h-ansi":
                fontNameNonFarEast = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(fontNameNonFarEast))
                    charFormat.setFontNameNonFarEast(fontNameNonFarEast);
                break;
            case "eastAsia":
            // fareast is the Word 2003 spelling of eastAsia.
            case "fareast":
                fontNameFarEast = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(fontNameFarEast))
                    charFormat.setFontNameFarEast(fontNameFarEast);
                break;
            case "hint":
                String hint = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(hint)) {
                    // The hint is compared in lower case, so "eastAsia" matches the "eastasia"
                    // case. Any other non-empty hint sets Default.
                    switch (hint.toLowerCase() == null ? "string_null_value" : hint.toLowerCase()) {
                    case "cs":
                        charFormat.setIdctHint(FontHintType.CS);
                        break;
                    case "eastasia":
                    case "fareast":
                        charFormat.setIdctHint(FontHintType.EastAsia);
                        break;
                    default:
                        charFormat.setIdctHint(FontHintType.Default);
                        break;
                    }
                }
                break;
            case "cs":
                String fontNameBidi = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(fontNameBidi))
                    charFormat.setFontNameBidi(fontNameBidi);
                break;
            case "asciiTheme":
                String theme = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(theme)) {
                    // FontNameAscii receives the theme token itself, while FontName receives a
                    // real face resolved from the document's theme fonts.
                    charFormat.setFontNameAscii(theme);
                    if (ObjectSupport.equals(theme, "minorHAnsi")) {
                        // If no theme fonts have been loaded, minorHAnsi falls back to Calibri and
                        // majorHAnsi to Cambria. Other theme tokens leave FontName as it was.
                        if (m_minorFontName == null)
                            charFormat.setFontName("Calibri");
                        else
                            charFormat.setFontName(m_minorFontName);
                    } else if (ObjectSupport.equals(theme, "majorHAnsi")) {
                        if (m_majorFontName == null)
                            charFormat.setFontName("Cambria");
                        else
                            charFormat.setFontName(m_majorFontName);
                    }
                }
                break;
            case "eastAsiaTheme":
                String eastAsiaTheme = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(eastAsiaTheme))
                    charFormat.setFontNameFarEast(eastAsiaTheme);
                break;
            case "hAnsiTheme":
                String hAnsiTheme = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(hAnsiTheme))
                    charFormat.setFontNameNonFarEast(hAnsiTheme);
                break;
            // The case is matched exactly as written, all in lower case.
            case "cstheme":
                String cstheme = reader.getAttribute(i);
                if (!StringSupport.isNullOrEmpty(cstheme))
                    charFormat.setFontNameBidi(cstheme);
            }
        }
    }

    /**
     * Writes formattedValue into value only on success, so the caller's text stays unchanged on a
     * miss.
     */
    private static boolean isEnumDefined(RefSupport<String> value, String formattedValue) throws Exception {
        if (EnumSupport.isDefined(LocaleIDs.class, formattedValue)) {
            value.setValue(formattedValue);
            return true;
        }
        return false;
    }

    /**
     * Looks up a language tag in LocaleIDs and writes the matched spelling back into value. For
     * example, "EN-us" becomes "EN_us"; if that is not defined, "en_US" and then "en_Us" are
     * tried. A three-part tag such as "sr-latn-cs" tries "sr_Latn_CS", then "sr_latn_CS", then
     * "sr_LATN_cs". Tags with one part, or more than three, get only the direct check.
     */
    static boolean isEnumDefined(RefSupport<String> value) throws Exception {
        // Hyphens become underscores before any lookup, and value keeps that form even when the
        // method returns false.
        value.setValue(StringSupport.replace(value.getValue(), '-', '_'));
        if (EnumSupport.isDefined(LocaleIDs.class, value.getValue()))
            return true;

        String[] lang = StringSupport.split(value.getValue(), '_');
        if (Array.getLength(lang) == 2) {
            String enumFormatLang = StringSupport.concat(StringSupport.concat(lang[0].toLowerCase(), "_"), lang[1].toUpperCase());
            // value is overwritten only when a variant matches, so a failed variant does not
            // disturb the next one.
            if (isEnumDefined(value, enumFormatLang))
                return true;
            enumFormatLang = StringSupport.concat(StringSupport.concat(lang[0].toLowerCase(), "_"), firstLetterToUpper(lang[1]));
            if (isEnumDefined(value, enumFormatLang))
                return true;
        } else if (Array.getLength(lang) == 3) {
            String enumFormatLang = StringSupport.concat(
                    StringSupport.concat(StringSupport.concat(StringSupport.concat(lang[0].toLowerCase(), "_"), firstLetterToUpper(lang[1])),
                            "_"), lang[2].toUpperCase());
            if (isEnumDefined(value, enumFormatLang))
                return true;
            enumFormatLang = StringSupport.concat(
                    StringSupport.concat(StringSupport.concat(StringSupport.concat(lang[0].toLowerCase(), "_"), lang[1].toLowerCase()), "_"),
                    lang[2].toUpperCase());
            if (isEnumDefined(value, enumFormatLang))
                return true;
            enumFormatLang = StringSupport.concat(
                    StringSupport.concat(StringSupport.concat(StringSupport.concat(lang[0].toLowerCase(), "_"), lang[1].toUpperCase()), "_"),
                    lang[2].toLowerCase());
            if (isEnumDefined(value, enumFormatLang))
                return true;
        }
        return false;
    }

    /**
     * Capitalises only strings of two or more characters. "us" gives "Us", but "u" and "" come
     * back unchanged, not upper-cased.
     */
    private static String firstLetterToUpper(String value) throws Exception {
        if (value.length() > 1)
            return StringSupport.concat(Character.toUpperCase(value.charAt(0)), value.substring(1));
        return value;
    }

}
