package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;

    private void parseIndentation(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        // With no attributes there is nothing to read, and the format is left unchanged.
        if (reader.getAttributeCount() == 0) {
            return;
        }
        String left = "left";
        String right = "right";
        String start = "start";
        String end = "end";
        String firstLine = "first-line";
        String hanging = "hanging";
        String leftChars = "left-chars";
        String rightChars = "right-chars";
        String firstLineChars = "first-line-chars";
        String hangingChars = "hanging-chars";
        // Word 2003 XML uses hyphenated attribute names and the later schema uses camelCase. Left,
        // right, start, end and hanging are spelled the same in both, so only the other five are
        // renamed.
        if (!getIsWord2003ML()) {
            firstLine = "firstLine";
            leftChars = "leftChars";
            rightChars = "rightChars";
            firstLineChars = "firstLineChars";
            hangingChars = "hangingChars";
        }
        // Start and end are read after left and right and write the same property keys (2 and 3),
        // so when both forms are present, start and end take effect.
        String value = reader.getAttribute(left, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(2, getFloatValue(value, reader.getLocalName()));
        }
        value = reader.getAttribute(right, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(3, getFloatValue(value, reader.getLocalName()));
        }
        value = reader.getAttribute(start, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(2, getFloatValue(value, reader.getLocalName()));
        }
        value = reader.getAttribute(end, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(3, getFloatValue(value, reader.getLocalName()));
        }
        value = reader.getAttribute(firstLine, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(5, getFloatValue(value, reader.getLocalName()));
        }
        // Hanging is read after firstLine and stores its negated value in the same key 5, so
        // hanging wins over firstLine. For example, hanging="360" leaves -360.
        value = reader.getAttribute(hanging, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setPropertyValue(5, -getFloatValue(value, reader.getLocalName()));
        }
        value = reader.getAttribute(leftChars, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            // Character-unit values are scaled by 20/100, so an attribute of 100 stores 20.
            format.setLeftIndentChars((float) ((getFloatValue(value, reader.getLocalName()) * 20.0F) / 100F));
        }
        value = reader.getAttribute(rightChars, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setRightIndentChars((float) ((getFloatValue(value, reader.getLocalName()) * 20.0F) / 100F));
        }
        value = reader.getAttribute(firstLineChars, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setFirstLineIndentChars((float) ((getFloatValue(value, reader.getLocalName()) * 20.0F) / 100F));
        }
        value = reader.getAttribute(hangingChars, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            // This negated value replaces any firstLineChars set just above, the same way hanging
            // overrides firstLine.
            format.setFirstLineIndentChars(-(float) ((getFloatValue(value, reader.getLocalName()) * 20F) / 100F));
        }
    }

    /**
     * This reads "val" in the Word 2003 namespace and expects hyphenated values. A missing or
     * empty attribute leaves the justification unchanged, and any unrecognized value becomes Left.
     */
    private void parseParagraph2003Justification(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        String value = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
        if (!StringSupport.isNullOrEmpty(value)) {
            switch (value == null ? "string_null_value" : value) {
            case "both":
                format.setLogicalJustification(HorizontalAlignment.Justify);
                break;
            case "thai-distribute":
                format.setLogicalJustification(HorizontalAlignment.ThaiJustify);
                break;
            case "distribute":
                format.setLogicalJustification(HorizontalAlignment.Distribute);
                break;
            case "right":
            case "end":
                format.setLogicalJustification(HorizontalAlignment.Right);
                break;
            case "center":
                format.setLogicalJustification(HorizontalAlignment.Center);
                break;
            case "low-kashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyLow);
                break;
            case "medium-kashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyMedium);
                break;
            case "high-kashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyHigh);
                break;
            // List-tab maps to alignment value 6, which has no named constant used here.
            case "list-tab":
                format.setLogicalJustification(HorizontalAlignment.valueOf(6));
                break;
            default:
                format.setLogicalJustification(HorizontalAlignment.Left);
                break;
            }
        }
    }

    /**
     * This is the same mapping as the 2003 form but with camelCase names and the strict or
     * transitional namespace. "start" and any unknown value become Left, and both "right" and
     * "end" become Right.
     */
    private void parseParagraphJustification(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        String value = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(value)) {
            switch (value == null ? "string_null_value" : value) {
            case "both":
                format.setLogicalJustification(HorizontalAlignment.Justify);
                break;
            case "thaiDistribute":
                format.setLogicalJustification(HorizontalAlignment.ThaiJustify);
                break;
            case "right":
            case "end":
                format.setLogicalJustification(HorizontalAlignment.Right);
                break;
            case "center":
                format.setLogicalJustification(HorizontalAlignment.Center);
                break;
            case "highKashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyHigh);
                break;
            case "mediumKashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyMedium);
                break;
            case "lowKashida":
                format.setLogicalJustification(HorizontalAlignment.JustifyLow);
                break;
            case "distribute":
                format.setLogicalJustification(HorizontalAlignment.Distribute);
                break;
            // NumTab maps to the same alignment value 6 as the 2003 "list-tab".
            case "numTab":
                format.setLogicalJustification(HorizontalAlignment.valueOf(6));
                break;
            case "start":
            default:
                format.setLogicalJustification(HorizontalAlignment.Left);
                break;
            }
        }
    }

    /**
     * An unrecognized value falls back to Auto. A missing or empty attribute leaves the alignment
     * unchanged.
     */
    private void parseParagraphTextAlignment(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        String value = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(value)) {
            switch (value == null ? "string_null_value" : value) {
            case "top":
                format.setBaseLineAlignment(BaseLineAlignment.Top);
                break;
            case "center":
                format.setBaseLineAlignment(BaseLineAlignment.Center);
                break;
            case "bottom":
                format.setBaseLineAlignment(BaseLineAlignment.Bottom);
                break;
            case "baseline":
                format.setBaseLineAlignment(BaseLineAlignment.Baseline);
                break;
            default:
                format.setBaseLineAlignment(BaseLineAlignment.Auto);
                break;
            }
        }
    }

    /**
     * An unrecognized value falls back to None. A missing or empty attribute leaves the setting
     * unchanged.
     */
    private void parseParagraphTextboxTightWrap(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        String value = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(value)) {
            switch (value == null ? "string_null_value" : value) {
            case "firstAndLastLine":
                format.setTextboxTightWrap(TextboxTightWrapOptions.FirstAndLastLine);
                break;
            case "firstLineOnly":
                format.setTextboxTightWrap(TextboxTightWrapOptions.FirstLineOnly);
                break;
            case "lastLineOnly":
                format.setTextboxTightWrap(TextboxTightWrapOptions.LastLineOnly);
                break;
            case "allLines":
                format.setTextboxTightWrap(TextboxTightWrapOptions.AllLines);
                break;
            default:
                format.setTextboxTightWrap(TextboxTightWrapOptions.None);
                break;
            }
        }
    }

    private void parseShading(XmlReaderSupport reader, WParagraphFormat format) throws Exception {
        ColorSupport backcolor;
        ColorSupport forecolor;
        String value = reader.getAttribute("fill", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            // "auto" stores an empty color instead of parsing a hex value. The same rule applies
            // to themeFill and color below.
            if (ObjectSupport.equals(value, "auto")) {
                backcolor = ColorSupport.Empty.clone();
            } else {
                backcolor = getColorValue(value);
                backcolor = backcolor.clone();
            }
            format.setBackColor(backcolor);
        }
        // The theme fill goes to setBackGroundColor, separate from the fill stored through
        // setBackColor, so both can be set from one element.
        value = reader.getAttribute("themeFill", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            if (ObjectSupport.equals(value, "auto")) {
                backcolor = ColorSupport.Empty.clone();
            } else {
                backcolor = getThemeFillColor(value);
                backcolor = backcolor.clone();
            }
            format.setBackGroundColor(backcolor);
        }
        value = reader.getAttribute("color", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            if (ObjectSupport.equals(value, "auto")) {
                forecolor = ColorSupport.Empty.clone();
            } else {
                forecolor = getColorValue(value);
                forecolor = forecolor.clone();
            }
            format.setForeColor(forecolor);
        }
        // The shading pattern comes from "val". A missing or empty attribute leaves the texture
        // untouched.
        value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            format.setTextureStyle(parseTexture(value));
        }
    }

    /**
     * This resolves a theme color name to a color, looking in the document theme first and then in
     * built-in defaults.
     */
    private ColorSupport getThemeFillColor(String val) throws Exception {
        ColorSupport returnColor = ColorSupport.Empty.clone();
        String value = val;
        if (!StringSupport.isNullOrEmpty(value)) {
            // Map text/background aliases to their scheme color names when the theme lacks them
            if (!m_doc.getThemes().getSchemeColor().containsKey(value)) {
                switch (value == null ? "string_null_value" : value) {
                case "bg1":
                    value = "lt1";
                    break;
                case "tx1":
                    value = "dk1";
                    break;
                case "bg2":
                    value = "lt2";
                    break;
                case "tx2":
                    value = "dk2";
                    break;
                }
            }
            // After the alias step, a key present in the theme is returned as the theme's own
            // entry. parseShading clones whatever comes back before storing it.
            if (m_doc.getThemes().getSchemeColor().containsKey(value)) {
                return (ColorSupport) m_doc.getThemes().getSchemeColor().get(value);
            } else {
                // This is the fallback when the theme has no entry. For example, "dk2" yields ARGB
                // (255, 31, 73, 125). Any name not listed here, including an empty one, returns
                // ColorSupport.Empty.
                switch (value == null ? "string_null_value" : value) {
                case "dk1":
                case "tx1":
                case "phClr":
                    returnColor = ColorSupport.fromArgb(255, 0, 0, 0).clone();
                    break;
                case "lt1":
                case "bg1":
                    returnColor = ColorSupport.fromArgb(255, 255, 255, 255).clone();
                    break;
                case "dk2":
                case "tx2":
                    returnColor = ColorSupport.fromArgb(255, 31, 73, 125).clone();
                    break;
                case "lt2":
                case "bg2":
                    returnColor = ColorSupport.fromArgb(255, 238, 236, 225).clone();
                    break;
                case "accent1":
                    returnColor = ColorSupport.fromArgb(255, 79, 129, 189).clone();
                    break;
                case "accent2":
                    returnColor = ColorSupport.fromArgb(255, 192, 80, 77).clone();
                    break;
                case "accent3":
                    returnColor = ColorSupport.fromArgb(255, 155, 187, 89).clone();
                    break;
                case "accent4":
                    returnColor = ColorSupport.fromArgb(255, 128, 100, 162).clone();
                    break;
                case "accent5":
                    returnColor = ColorSupport.fromArgb(255, 75, 172, 198).clone();
                    break;
                case "accent6":
                    returnColor = ColorSupport.fromArgb(255, 247, 150, 70).clone();
                    break;
                case "hlink":
                    returnColor = ColorSupport.fromArgb(255, 0, 0, 255).clone();
                    break;
                case "folHlink":
                    returnColor = ColorSupport.fromArgb(255, 128, 0, 128).clone();
                    break;
                }
            }
        }
        return returnColor;
    }
}
