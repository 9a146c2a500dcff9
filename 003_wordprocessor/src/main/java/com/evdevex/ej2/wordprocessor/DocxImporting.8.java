package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.AutoShapeType;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.FormatBase;
import com.evdevex.docio.Image;
import com.evdevex.docio.ImageFormat;
import com.evdevex.docio.LineDashing;
import com.evdevex.docio.LineFormatType;
import com.evdevex.docio.OutlineLevel;
import com.evdevex.docio.Revision;
import com.evdevex.docio.ShapeHorizontalAlignment;
import com.evdevex.docio.ShapeVerticalAlignment;
import com.evdevex.docio.SubSuperScript;
import com.evdevex.docio.VerticalAlignment;
import com.evdevex.docio.VerticalOrigin;
import com.evdevex.docio.WPicture;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

/**
 * Static helpers that turn DocIO format values into this package's format types and string names.
 * Most of them match on the source enum's toString().
 */
class DocxImporting {

    /**
     * Matches on the enum's name, so renaming a constant silently maps it to BodyText. Values not
     * listed also become BodyText.
     */
    static OutlineLevel getOutlineLevel(com.evdevex.docio.OutlineLevel outlineLevel) throws Exception {
        OutlineLevel outline = OutlineLevel.BodyText;
        switch (outlineLevel.toString()) {
            case "Level1":
                outline = OutlineLevel.Level1;
                break;
            case "Level2":
                outline = OutlineLevel.Level2;
                break;
            case "Level3":
                outline = OutlineLevel.Level3;
                break;
            case "Level4":
                outline = OutlineLevel.Level4;
                break;
            case "Level5":
                outline = OutlineLevel.Level5;
                break;
            case "Level6":
                outline = OutlineLevel.Level6;
                break;
            case "Level7":
                outline = OutlineLevel.Level7;
                break;
            case "Level8":
                outline = OutlineLevel.Level8;
                break;
            case "Level9":
                outline = OutlineLevel.Level9;
                break;
        }
        return outline;
    }

    /**
     * "AtLeast" and "Exactly" keep the spacing value as is. Every other rule is treated as
     * Multiple.
     */
    static void parseLineSpace(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        switch (srcFormat.getLineSpacingRule().toString()) {

            case "AtLeast": {
                destFormat.setLineSpacingType(LineSpacingType.AtLeast);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;
            }
            case "Exactly": {
                destFormat.setLineSpacingType(LineSpacingType.Exactly);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;

            }

            default: {
                destFormat.setLineSpacingType(LineSpacingType.Multiple);
                float spacing = srcFormat.getLineSpacing();
                // Multiple spacing is stored as a multiple of a 12-point line, so 12 becomes 1.0
                // and 18 becomes 1.5.
                float update = (float) (spacing / 12);
                destFormat.setLineSpacing(update);
                break;
            }
        }
    }


    private static void parseCharacterFormat(com.evdevex.docio.WCharacterFormat wCharacterFormat, WCharacterFormat characterFormat) throws Exception {
        if (wCharacterFormat == null) {
            return;
        }
        // Each property is copied only when the source has its key set, so unset properties leave
        // the destination's value as it was.
        if (wCharacterFormat.hasKey(10)) {
            characterFormat.setBaselineAlignment(getBaseLine(wCharacterFormat.getSubSuperScript()));
        }

        if (wCharacterFormat.hasKey(6) || wCharacterFormat.hasKey(14)) {
            characterFormat.setStrikethrough(getStrikethrough(wCharacterFormat));
        }

        if (wCharacterFormat.hasKey(91)) {
            characterFormat.setStyleName(wCharacterFormat.getCharStyleName());
        }
        // Underline is copied only when its key is set and its style differs from
        // UnderlineStyle.valueOf(5).
        if (wCharacterFormat.hasKey(7) && wCharacterFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.valueOf(5).getEnumValue()) {

            characterFormat.setUnderline(getUnderline(wCharacterFormat.getUnderlineStyle()));
        }
        if (wCharacterFormat.hasKey(3)) {
            characterFormat.setFontSize(wCharacterFormat.getFontSize());
        }
        // The base font name fills the ASCII, far-east and non-far-east families only when the
        // source sets none of them separately. Those separate names are applied further down and
        // overwrite these values.
        if (wCharacterFormat.hasKey(2)) {
            characterFormat.setFontFamily(wCharacterFormat.getFontName());
            if (!wCharacterFormat.hasKey(68)) {
                characterFormat.setFontFamilyAscii(wCharacterFormat.getFontName());
                // A font listed in the document's substitution table is replaced by its
                // substitute, and the lookup uses the original name.
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyAscii((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            if (!wCharacterFormat.hasKey(69)) {
                characterFormat.setFontFamilyFarEast(wCharacterFormat.getFontName());
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyFarEast((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            if (!wCharacterFormat.hasKey(70)) {
                characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getFontName());
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyNonFarEast((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            // Runs after the per-script families are set, so those keep the name from the branches
            // above while the main family takes the substitute.
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                characterFormat.setFontFamily((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
            }
        }
        // An explicit highlight color takes priority over the text background. The background is
        // converted through the shading table and is only written when it maps to a real
        // highlight, so NoColor leaves the destination unchanged.
        if (wCharacterFormat.hasKey(63)) {
            characterFormat.setHighlightColor(getHighlightColor(wCharacterFormat.getHighlightColor().clone(), false));
        } else if (wCharacterFormat.hasKey(9)) {
            HighlightColor textBackColor = getHighlightColor(wCharacterFormat.getTextBackgroundColor(), true);
            if (textBackColor != HighlightColor.NoColor) {
                characterFormat.setHighlightColor(textBackColor);
            }
        }
        if (wCharacterFormat.hasKey(1)) {
            characterFormat.setFontColor(getStringForColor(wCharacterFormat.getTextColor().clone()));
        }
        if (wCharacterFormat.hasKey(4)) {
            characterFormat.setBold(wCharacterFormat.getBold());
        }
        if (wCharacterFormat.hasKey(5)) {
            characterFormat.setItalic(wCharacterFormat.getItalic());
        }
        if (wCharacterFormat.hasKey(58)) {
            characterFormat.setBidi(wCharacterFormat.getBidi());
        }
        // Copied whenever it is not None, with no key check, unlike the neighbouring properties.
        if (wCharacterFormat.getBiDirectionalOverride().getEnumValue() != BiDirectionalOverride.None.getEnumValue()) {
            characterFormat.setBdo(BiDirectionalOverride.valueOf(wCharacterFormat.getBiDirectionalOverride().getEnumValue()));
        }
        if (wCharacterFormat.hasKey(59)) {
            characterFormat.setBoldBidi(wCharacterFormat.getBoldBidi());
        }
        if (wCharacterFormat.hasKey(60)) {
            characterFormat.setItalicBidi(wCharacterFormat.getItalicBidi());
        }
        if (wCharacterFormat.hasKey(62)) {
            characterFormat.setFontSizeBidi(wCharacterFormat.getFontSizeBidi());
        }
        if (wCharacterFormat.hasKey(61)) {
            characterFormat.setFontFamilyBidi(wCharacterFormat.getFontNameBidi());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameBidi())) {
                characterFormat.setFontFamilyBidi((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameBidi()));
            }
        }
        if (wCharacterFormat.hasKey(68)) {
            characterFormat.setFontFamilyAscii(wCharacterFormat.getFontNameAscii());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameAscii())) {
                characterFormat.setFontFamilyAscii((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameAscii()));
            }
        }
        if (wCharacterFormat.hasKey(69)) {
            characterFormat.setFontFamilyFarEast(wCharacterFormat.getFontNameFarEast());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameFarEast())) {
                characterFormat.setFontFamilyFarEast((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameFarEast()));
            }
        }
        if (wCharacterFormat.hasKey(70)) {
            characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getFontNameNonFarEast());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameNonFarEast())) {
                characterFormat.setFontFamilyNonFarEast((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameNonFarEast()));
            }
        }

        if (wCharacterFormat.hasKey(54)) {
            characterFormat.setAllCaps(wCharacterFormat.getAllCaps());
        }

        if (wCharacterFormat.hasKey(73)) {
            characterFormat.setLocaleId(wCharacterFormat.getLocaleIdASCII());
        }

        if (wCharacterFormat.hasKey(74)) {
            characterFormat.setLocaleIdEastAsia(wCharacterFormat.getLocaleIdFarEast());
        }

        if (wCharacterFormat.hasKey(75)) {
            characterFormat.setLocaleIdBidi(wCharacterFormat.getLocaleIdBidi());
        }
        if (wCharacterFormat.hasKey(99)) {
            characterFormat.setComplexScript(wCharacterFormat.getComplexScript());
        }
        if (wCharacterFormat.hasKey(18)) {
            characterFormat.setCharacterSpacing(wCharacterFormat.getCharacterSpacing());
        }
        if (wCharacterFormat.hasKey(127)) {
            characterFormat.setScaling(wCharacterFormat.getScaling());
        }
        // Revision IDs are gathered last, after all formatting has been copied.
        parseRevisionFormat(wCharacterFormat, characterFormat);
    }

    /**
     * Appends each non-empty revision ID not already on the range, keeping first-seen order.
     * Nothing is appended when the item has no revisions.
     */
    private static void parseRevisionFormat(FormatBase item, WCharacterFormat range) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = (Revision) item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                if (!StringSupport.isNullOrEmpty(revisionID)) {
                    if (!range.getRevisionIds().contains(revisionID))
                        range.getRevisionIds().add(revisionID);
                }
            }
        }
    }

    /**
     * Matches on the source enum names, whose casing differs from the destination's ("SubScript"
     * gives Subscript). Anything else gives Normal.
     */
    private static BaselineAlignment getBaseLine(SubSuperScript baselineAlignment) throws Exception {
        BaselineAlignment subsuper = BaselineAlignment.Normal;
        switch (baselineAlignment.toString()) {
            case "SubScript":
                subsuper = BaselineAlignment.Subscript;
                break;
            case "SuperScript":
                subsuper = BaselineAlignment.Superscript;
                break;
        }
        return subsuper;
    }

    /**
     * Strikeout wins when both single and double strike are set. Both flags are read whenever
     * either key was present.
     */
    private static Strikethrough getStrikethrough(com.evdevex.docio.WCharacterFormat charcterformat) throws Exception {
        Strikethrough localvalue = Strikethrough.None;
        if (charcterformat.getStrikeout()) {
            localvalue = Strikethrough.SingleStrike;
        } else if (charcterformat.getDoubleStrike()) {
            localvalue = Strikethrough.DoubleStrike;
        }
        return localvalue;
    }

    private static String getStringForColor(ColorSupport color) {
        // Alpha goes last, as #RRGGBBAA, so opaque red (255, 0, 0, 255) becomes "#FF0000FF".
        return String.format("#%02X%02X%02X%02X", color.getR(), color.getG(), color.getB(), color.getA());
    }

    /**
     * Maps a color to the nearest highlight by name or hex string, with or without the leading
     * "ff" alpha byte. The shading and highlight tables differ: "green" gives Green as shading but
     * BrightGreen as highlight. Colors in neither table fall through to the shared switch, and
     * unmatched ones give NoColor.
     */
    private static HighlightColor getHighlightColor(ColorSupport highlightColor, boolean isShading) throws Exception {
        if (isShading) {
            // The isShading tables are checked first and return on a match. Only unmatched names
            // reach the shared table below.
            switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
                case "lime":
                case "ff00ff00":
                case "00ff00":
                    return HighlightColor.BrightGreen;
                case "green":
                case "ff008000":
                case "008000":
                    return HighlightColor.Green;
                case "navy":
                case "ff000080":
                case "000080":
                    return HighlightColor.DarkBlue;
                case "teal":
                case "008080":
                case "ff008080":
                    return HighlightColor.Teal;
                case "purple":
                case "800080":
                case "ff800080":
                    return HighlightColor.Violet;
                case "maroon":
                case "800000":
                case "ff800000":
                    return HighlightColor.DarkRed;
                case "olive":
                case "808000":
                case "ff808000":
                    return HighlightColor.DarkYellow;
                case "gray":
                case "808080":
                case "ff808080":
                    return HighlightColor.Gray50;
                case "silver":
                case "c0c0c0":
                case "ffc0c0c0":
                    return HighlightColor.Gray25;
            }
        } else {
            switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
                case "green":
                case "008000":
                case "ff008000":
                case "ff00ff00":
                    return HighlightColor.BrightGreen;
                case "darkblue":
                case "ff00008b":
                case "00008b":
                case "ff000080":
                    return HighlightColor.DarkBlue;
                case "darkcyan":
                case "008b8b":
                case "ff008b8b":
                case "ff008080":
                    return HighlightColor.Teal;
                case "darkgreen":
                case "ff006400":
                case "006400":
                    return HighlightColor.Green;
                case "darkmagenta":
                case "ff8b008b":
                case "8b008b":
                case "ff800080":
                    return HighlightColor.Violet;
                case "darkred":
                case "ff8b0000":
                case "8b0000":
                case "ff800000":
                    return HighlightColor.DarkRed;
                case "gold":
                case "ffffd700":
                case "ffd700":
                case "ff808000":
                    return HighlightColor.DarkYellow;
                case "darkgray":
                case "ffa9a9a9":
                case "a9a9a9":
                case "ff808080":
                case "808080":
                    return HighlightColor.Gray50;
                case "lightgray":
                case "ffd3d3d3":
                case "d3d3d3":
                case "ffc0c0c0":
                    return HighlightColor.Gray25;
            }
        }
        // Colors mapped the same way for highlight and shading
        switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
            case "black":
            case "ff000000":
            case "000000":
                return HighlightColor.Black;
            case "yellow":
            case "ffff00":
            case "ffffff00":
                return HighlightColor.Yellow;
            case "cyan":
            case "ff00ffff":
            case "00ffff":
                return HighlightColor.Turquoise;
            case "magenta":
            case "ffff00ff":
            case "ff00ff":
                return HighlightColor.Pink;
            case "blue":
            case "ff0000ff":
            case "0000ff":
                return HighlightColor.Blue;
            case "red":
            case "ffff0000":
            case "ff0000":
                return HighlightColor.Red;
            default:
                return HighlightColor.NoColor;
        }
    }

    /**
     * Unrecognised raw formats fall back to "png".
     */
    static String getImageFormat(WPicture picture) throws Exception {
        Image img = picture.getImage();
        String format = "png";
        ImageFormat value = img.getRawFormat();
        if (value == ImageFormat.Bmp) {
            format = "bmp";
        } else if (value == ImageFormat.Png) {
            format = "png";
        } else if (value == ImageFormat.Exif) {
            format = "exif";
        } else if (value == ImageFormat.Gif) {
            format = "gif";
        } else if (value == ImageFormat.Icon) {
            format = "icon";
        } else if (value == ImageFormat.Jpeg) {
            Image image = new Image(new MemoryStreamSupport(picture.getImageBytes()));
            ImageFormat imageFormat = image.getRawFormat();
            switch (imageFormat.toString()) {
                case "Emf":
                    format = "emf";
                    break;
                case "Wmf":
                    format = "wmf";
                    break;
                default:
                    format = "jpeg";
                    break;
            }
        } else if (value == ImageFormat.Tiff) {
            format = "tiff";
        }
        return format;
    }


    /**
     * Any line format type not listed becomes "Solid".
     */
    static String getLineFormatType(LineFormatType value) {
        switch (value.toString()) {
            case "None":
                return "None";
            case "Patterned":
                return "Patterned";
            case "Gradient":
                return "Gradient";
            default:
                return "Solid";
        }
    }

    /**
     * Dash styles not listed, including unknown ones, become "Solid".
     */
    static String getLineDashStyle(LineDashing value) {
        switch (value.toString()) {
            case "Dash":
                return "Dash";
            case "DashDot":
                return "DashDot";
            case "DashDotDot":
                return "DashDotDot";
            case "DashDotGEL":
                return "DashDotGEL";
            case "DashGEL":
                return "DashGEL";
            case "Dot":
                return "Dot";
            case "DotGEL":
                return "DotGEL";
            case "LongDashDotDotGEL":
                return "LongDashDotDotGEL";
            case "LongDashDotGEL":
                return "LongDashDotGEL";
            case "LongDashGEL":
                return "LongDashGEL";
            default:
                return "Solid";
        }
    }

    /**
     * Returns null for any shape other than the three listed, so callers must handle null.
     */
    static String getAutoShapeType(AutoShapeType value) {
        String stringValue = null;
        switch (value.toString()) {
            case "Rectangle":
                stringValue = "Rectangle";
                break;
            case "RoundedRectangle":
                stringValue = "RoundedRectangle";
                break;
            case "StraightConnector":
                stringValue = "StraightConnector";
                break;
        }
        return stringValue;
    }

    /**
     * Anything other than Middle or Bottom becomes "Top".
     */
    static String getTextVerticalAlignment(VerticalAlignment value) {
        switch (value.toString()) {
            case "Middle":
                return "Middle";
            case "Bottom":
                return "Bottom";
            default:
                return "Top";
        }
    }

    /**
     * Unlisted alignments become "None".
     */
    static String getShapeVerticalAlignment(ShapeVerticalAlignment value) {
        switch (value.toString()) {
            case "Top":
                return "Top";
            case "Bottom":
                return "Bottom";
            case "Center":
                return "Center";
            case "Inline":
                return "Inline";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            default:
                return "None";
        }
    }

    /**
     * Unlisted alignments become "None".
     */
    static String getShapeHorizontalAlignment(ShapeHorizontalAlignment value) {
        switch (value.toString()) {
            case "Left":
                return "Left";
            case "Right":
                return "Right";
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            default:
                return "None";
        }
    }

    /**
     * Unlisted origins become "Paragraph".
     */
    static String getVerticalOrigin(VerticalOrigin value) {
        switch (value.toString()) {
            case "BottomMargin":
                return "BottomMargin";
            case "InsideMargin":
                return "InsideMargin";
            case "Line":
                return "Line";
            case "Margin":
                return "Margin";
            case "OutsideMargin":
                return "OutsideMargin";
            case "Page":
                return "Page";
            case "TopMargin":
                return "TopMargin";
            default:
                return "Paragraph";
        }
    }
}
