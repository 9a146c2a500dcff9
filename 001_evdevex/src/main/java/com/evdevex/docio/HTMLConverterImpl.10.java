package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.ColorTranslatorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.util.Iterator;

/**
 * Class to covert HTML to Word document.
 */
class HTMLConverterImpl implements IHtmlConverter {
    private StackSupport<TextFormat> m_styleStack;
    /**
     * Used by the border parsers and true only between matching a style keyword and applying it.
     */
    private boolean m_bBorderStyle;
    /**
     * Set to true when a unitless integer line-height is parsed.
     */
    private boolean isPreserveBreakForInvalidStyles;

    /**
     * Applies the given style property to the text format.
     * 
     * @param format
     * @param paramName
     * @param paramValue
     * @throws Exception
     */
    private void getTextFormat(TextFormat format, String paramName, String paramValue) throws Exception {
        float size;
        // A Java switch on a null String throws NullPointerException. Null is therefore mapped to
        // a marker that matches no case and leaves the format untouched.
        switch (paramName == null ? "string_null_value" : paramName) {
            case "text-transform":
                // Only "uppercase" and "none" change caps. Other values such as "lowercase" leave
                // it as is.
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "uppercase":
                        format.setAllCaps(true);
                        break;
                    case "none":
                        format.setAllCaps(false);
                        break;
                }
                break;
            case "letter-spacing":
                if (ObjectSupport.equals(paramValue, "normal"))
                    format.setCharacterSpacing(0f);
                else {
                    size = ConvertSupport.toSingle(extractValue(paramValue));
                    format.setCharacterSpacing(size);
                }
                break;
            case "font-family":
                format.setFontFamily(getFontName(paramValue));
                break;
            case "font-weight":
                OutSupport<Integer> number_out = new OutSupport<Integer>(Integer.class);
                boolean isNumber = Int32Support.tryParse(paramValue, number_out);
                int number = number_out.getValue();
                // Bold applies to keywords other than "normal" and "lighter" and to weights from
                // 550 to 1000. "bold" and 600 are bold; 400 and 1100 are not.
                if (!ObjectSupport.equals(paramValue, "normal") && !ObjectSupport.equals(paramValue, "lighter") && (!isNumber || number >= 550 && number <= 1000))
                    format.setBold(true);
                else
                    format.setBold(false);
                break;
            case "font-style":
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "italic":
                    case "oblique":
                        format.setItalic(true);
                        break;
                    case "strike":
                        format.setStrike(true);
                        break;
                    // "normal" clears italic only, so a strike set by "strike" stays.
                    case "normal":
                        format.setItalic(false);
                        break;
                }
                break;
            case "font-size":
                // "smaller" is a fixed 10 points, not relative to the current size. Other values
                // are converted against the current size.
                if (ObjectSupport.equals(paramValue, "smaller"))
                    format.setFontSize(10f);
                else
                    // Parse the float value
                    format.setFontSize((float)convertSize(paramValue, format.getFontSize()));
                break;

            case "text-align":
                format.setTextAlign(getHorizontalAlignment(paramValue));
                break;
            case "text-decoration":
            case "text-decoration-line":
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "underline":
                        format.setUnderline(true);
                        break;

                    case "line-through":
                        format.setStrike(true);
                        break;

                    // "none" clears both underline and strike. Other values are ignored.
                    case "none":
                        format.setUnderline(false);
                        format.setStrike(false);
                        break;
                }
                break;
            case "color":
                format.setFontColor(getColor(paramValue).clone());
                break;
        }
    }
    
    private void parseLineHeight(String paramValue, TextFormat format, RefSupport<Boolean> isPreserveBreakForInvalidStyles) throws Exception {
        // paramValue must not be null, because anything but "normal" is read with endsWith.
        if (!ObjectSupport.equals(paramValue, "normal")) {
            // Length values set an at-least spacing from the bare number. The unit is not
            // converted, so "2cm" gives 2.
            if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc")) {
                float lineHeight;
                OutSupport<Float> lineHeight_out = new OutSupport<Float>(Float.class);
                if (FloatSupport.tryParse(extractValue(paramValue), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                    lineHeight = lineHeight_out.getValue();
                    format.setLineSpacingRule(LineSpacingRule.AtLeast);
                    format.setLineHeight(lineHeight);
                } else {
                    lineHeight = lineHeight_out.getValue();
                }
                
            } else if (paramValue.endsWith("%")) {
                float lineHeight = 0;
                paramValue = StringSupport.replace(paramValue, "%", "");
                    OutSupport<Float> lineHeight_out = new OutSupport<Float>(Float.class);
                    if (FloatSupport.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                        lineHeight = lineHeight_out.getValue();
                        format.setLineSpacingRule(LineSpacingRule.Multiple);
                        // Percentages become a multiple of a 12-point line: 150% gives 150 / 100 *
                        // 12 = 18.
                        format.setLineHeight(lineHeight / 100 * 12);
                    } else {
                        lineHeight = lineHeight_out.getValue();
                    }
            } else if (!ObjectSupport.equals(paramValue, "initial") && !ObjectSupport.equals(paramValue, "inherit")) {
                // A unitless integer is a multiple of 12 points, so 2 gives 24. It is the only
                // form that sets the break flag. Values that fail to parse, and "initial" or
                // "inherit", leave the format unchanged.
                int lineHeight = 0;
                OutSupport<Integer> lineHeight_out = new OutSupport<Integer>(Integer.class);
                if (Int32Support.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                    lineHeight = lineHeight_out.getValue();
                    isPreserveBreakForInvalidStyles.setValue(true);
                    format.setLineSpacingRule(LineSpacingRule.Multiple);
                    format.setLineHeight(lineHeight * (float)12);
                } else {
                    lineHeight = lineHeight_out.getValue();
                }
            }
        } else {
            // "normal" is single spacing, stored as 12 under the multiple rule.
            format.setLineSpacingRule(LineSpacingRule.Multiple);
            format.setLineHeight(12f);
        }
    }

    /**
     * Initialize color structure with RGB values.
     * 
     * @param value
     * @param j
     * @return
     * @throws Exception
     */
    private ColorSupport getRGBColor(String[] value, RefSupport<Integer> j) throws Exception {
        ColorSupport color = ColorSupport.Empty.clone();

        String colorAttValue = value[j.getValue()];

        // Spaces inside "rgb(255, 0, 0)" split it over several tokens. They are joined back
        // without spaces into "rgb(255,0,0)" before parsing.
        for (int i = j.getValue() + 1; i < Array.getLength(value); i++) {
            if (value[i].contains(")")) {
                colorAttValue = StringSupport.concat(colorAttValue, value[i]);
                color = getColor(colorAttValue).clone();
                // This leaves j on the token holding ")", so the caller's loop resumes after the
                // rebuilt colour. If no token closes the bracket, j stays put and Empty is
                // returned.
                j.setValue(j.getValue() + (i - j.getValue()));
                break;
            }

            colorAttValue = StringSupport.concat(colorAttValue, value[i]);
        }

        return color;

    }

    private ColorSupport getColor(String attValue) throws Exception {
        if (startsWithExt(attValue, "rgb")) {
            String rgb = StringSupport.trim(StringSupport.replace(attValue, "rgb", ""), '(', ')', ' ');
            String[] splitRGBValues = StringSupport.split(rgb, new char[]{','}, StringSplitOptions.RemoveEmptyEntries);
            OutSupport<Integer> r_out = new OutSupport<Integer>(Integer.class);
            OutSupport<Integer> g_out = new OutSupport<Integer>(Integer.class);
            OutSupport<Integer> b_out = new OutSupport<Integer>(Integer.class);
            // Exactly three comma-separated parts are needed; any other count, such as a four-part
            // value, gives Empty. Values not starting with "rgb" go to the HTML colour translator.
            if (Array.getLength(splitRGBValues) == 3) {
                Int32Support.tryParse(splitRGBValues[0], r_out);
                int r = r_out.getValue();
                Int32Support.tryParse(splitRGBValues[1], g_out);
                int g = g_out.getValue();
                Int32Support.tryParse(splitRGBValues[2], b_out);
                int b = b_out.getValue();
                return ColorSupport.fromArgb(r, g, b);
            } else {
                return ColorSupport.Empty;
            }
        } else {
            return ColorTranslatorSupport.fromHtml(attValue);
        }
    }

    /**
     * Method to get font family name from font-family string
     * 
     * @param paramValue
     * @return
     * @throws Exception
     */
    private String getFontName(String paramValue) throws Exception {
        String fontName = paramValue;

        // Only the first family of a list is kept, trimmed: "Arial, sans-serif" gives "Arial". A
        // value without a comma is returned untrimmed, and quotes are kept in both cases.
        if (StringSupport.trim(paramValue).contains(",")) {
            int index = StringSupport.trim(paramValue).indexOf(',');
            fontName = StringSupport.subString(StringSupport.trim(paramValue), 0, index);
        }

        return fontName;
    }

    /**
     * Parses the font shorthand property into the text format.
     * 
     * @param paramValue
     * @param format
     * @throws Exception
     */
    private void getFont(String paramValue, TextFormat format) throws Exception {
        char[] space = { ' ' };
        String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
        DictionarySupport<String, String> font = new DictionarySupport<String, String>(String.class, String.class);
        for (int i = 0; i < Array.getLength(value); i++) {
            switch (value[i]) {
                case "italic":
                case "oblique":
                    // Style, variant and weight count only while the map holds nothing but those
                    // keys. So they are taken before the size and each at most once. A repeated
                    // "italic" is skipped rather than added twice.
                    if (font.getCount() == 0)
                        font.add("font-style", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-weight") || font.containsKey("font-variant"))) 
                        font.add("font-style", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-weight") && font.containsKey("font-variant")) 
                        font.add("font-style", value[i]);
                    break;
                case "small-caps":
                    if (font.getCount() == 0)
                        font.add("font-variant", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-weight") || font.containsKey("font-style")))
                        font.add("font-variant", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-weight") && font.containsKey("font-style"))
                        font.add("font-variant", value[i]);
                    break;
                case "bold":
                    if (font.getCount() == 0)
                        font.add("font-weight", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-variant") || font.containsKey("font-style")))
                        font.add("font-weight", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-variant") && font.containsKey("font-style"))
                        font.add("font-weight", value[i]);
                    break;
                default:
                    if (isFontSize(value[i])) {
                        char[] slash = { '/' };
                        String[] sizeValue = value[i].split(StringSupport.charAltsToRegex(slash), -1);
                        // The size is converted against the current font size, stored as text and
                        // parsed back below with the invariant culture.
                        font.add("font-size", DoubleSupport.toString(convertSize(sizeValue[0], format.getFontSize())));
                        if (Array.getLength(sizeValue) == 2) {
                            font.add("line-height", String.valueOf(sizeValue[1]));
                        }
                        // Every token after the size belongs to the family name, each followed by
                        // a space: "12px Arial Black" gives "Arial Black ". This inner loop runs i
                        // to the end, so the outer loop stops after it.
                        i++;
                        String fontName = null;
                        for (; i < Array.getLength(value); ++i) {
                            fontName = StringSupport.concat(fontName, StringSupport.concat(value[i], " "));
                        }
                        if (!StringSupport.isNullOrEmpty(fontName)) {
                            font.add("font-name", fontName);
                        }
                    } else {
                        if (i < Array.getLength(value) && !font.containsKey("font-size")) {
                            font.clear();
                          // This break leaves only the switch, so the loop goes on. A token that
                          // is neither a keyword nor a size, including an empty one from a double
                          // space, drops the style, variant and weight collected before it. For
                          // "bold foo 12px Arial", bold is lost.
                          break;
                        }
                    }
                    break;
            }
        }

        if (font.getCount() > 0) {
            Iterator iterator = font.getKeys().iterator();
            while (iterator.hasNext()) {
                Object fontKeyObject = iterator.next();
                String fontKey = (String)fontKeyObject;
                switch (fontKey) {
                    case "font-style":
                        // The key alone decides here: any stored style sets italic, any weight
                        // sets bold and any variant sets small caps.
                        format.setItalic(true);
                        break;
                    case "font-weight":
                        format.setBold(true);
                        break;
                    case "font-variant":
                        format.setSmallCaps(true);
                        break;
                    case "font-size":
                        float fontSize = 0;
                        OutSupport<Float> fontSize_out = new OutSupport<Float>(Float.class);
                        FloatSupport.tryParse(font.get(fontKey), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontSize_out);
                        fontSize = fontSize_out.getValue();
                        format.setFontSize(fontSize);
                        break;
                    case "line-height":
                        String lineheight = font.get(fontKey);
                        // parseLineHeight reports through a reference, so the field is copied in
                        // and written back after the call.
                        RefSupport<Boolean> isPreserveBreakForInvalidStyles_ref = new RefSupport<Boolean>(isPreserveBreakForInvalidStyles);
                        parseLineHeight(lineheight, format, isPreserveBreakForInvalidStyles_ref);
                        isPreserveBreakForInvalidStyles = isPreserveBreakForInvalidStyles_ref.getValue();
                        break;
                    case "font-name":
                        format.setFontFamily(font.get(fontKey));
                        break;
                }
            }
        }
    }

    /**
     * calculate font-size depends upon the font-style property size.
     * 
     * 
     * @param value
     * @return says the size of the font
     * @throws Exception
     */
    private float calculateFontSize(String value) throws Exception {
        float size = 12f;
        // A value without a recognised unit suffix keeps the 12-point default. A number with a
        // suffix is taken without unit conversion.
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("em") || value.endsWith("cm") || value.endsWith("pc") || value.endsWith("in"))
            size = ConvertSupport.toSingle(extractValue(value));

        return size;
    }

    /**
     * Method to check value string is a font-size value or not.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private boolean isFontSize(String value) throws Exception {
        // Any token with "/" counts as a size, since it may carry a line height as in "12px/1.5".
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("in") || value.endsWith("em")
                || value.endsWith("cm") || value.endsWith("pc") || value.contains("/"))
            return true;
        return false;
    }

    /**
     * Parses the paragraph border.
     * 
     * @param paramValue
     * @param borderColor
     * @param borderWidth
     * @param style
     * @throws ParseException
     * @throws Exception
     */
    private void parseParagraphBorder(String paramValue, RefSupport<ColorSupport> borderColor, RefSupport<Float> borderWidth, RefSupport<BorderStyle> style) throws ParseException, Exception {
        String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden" };
        String[] value = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
        // Only the whole value "none" or "medium none" clears the border. Paragraph borders use
        // Cleared here, while parseBorder uses None.
        if (ObjectSupport.equals(paramValue, "none") || ObjectSupport.equals(paramValue, "medium none")) {
            borderColor.setValue(ColorSupport.Empty.clone());
            style.setValue(BorderStyle.Cleared);
            borderWidth.setValue(0f);
        } else
            for (int j = 0; j < Array.getLength(value); j++) {
                if (startsWithExt(value[j], "#")) {
                    value[j] = StringSupport.replace(value[j], "#", "");
                    value[j] = getValidRGBHexedecimal(value[j]);
                    // After expansion the digits are read in pairs, each given as start and length
                    // 2. "#f0a" becomes "ff00aa", giving 255, 0, 170.
                    int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
                    int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
                    int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
                    borderColor.setValue(ColorSupport.fromArgb(red, green, blue).clone());
                } else if (isBorderWidth(value[j])) {
                    borderWidth.setValue(calculateBorderWidth(value[j]));
                } else {
                    for (String styles : borderStyle) {
                        if (ObjectSupport.equals(value[j], styles)) {
                            // m_bBorderStyle only marks this token and is cleared right after use,
                            // so the next token is not read as a style.
                            m_bBorderStyle = true;
                        }
                    }
                    if (m_bBorderStyle) {
                        style.setValue(toBorderType(value[j]));
                        m_bBorderStyle = false;
                    } else {
                        borderColor.setValue(getColor(value[j]).clone());
                        // getColor gives Empty for a fragment like "rgb(255,", which is the signal
                        // to rebuild the full value from the following tokens.
                        if (borderColor.getValue().getIsEmpty() && startsWithExt(value[j], "rgb(")) {
                            RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
                            borderColor.setValue(getRGBColor(value, j_ref).clone());
                            j = j_ref.getValue();
                        }
                    }
                }
            }
        // A negative width falls back to 3, the width used for "medium".
        if(borderWidth.getValue() < 0) {
            borderWidth.setValue(3f);
        }
    }

    /**
     * Parses the border value into the given border.
     */
    private void parseBorder(String paramValue, Border border) throws ParseException, Exception {
        String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden" };
        String[] value = StringSupport.split(paramValue, ' ');
        if (ObjectSupport.equals(paramValue, "none") || ObjectSupport.equals(paramValue, "medium none")) {
            border.setColor(ColorSupport.Empty.clone());
            border.setBorderType(BorderStyle.None);
            border.setLineWidth(0f);
        } else
            for (int j = 0; j < Array.getLength(value); j++) {
                if (startsWithExt(value[j], "#")) {
                    value[j] = StringSupport.replace(value[j], "#", "");
                    value[j] = getValidRGBHexedecimal(value[j]);
                    int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
                    int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
                    int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
                    border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
                } else if (isBorderWidth(value[j])) {
                    border.setLineWidth(calculateBorderWidth(value[j]));
                } else {
                    for (String styles : borderStyle) {
                        if (ObjectSupport.equals(value[j], styles)) {
                            m_bBorderStyle = true;
                        }
                    }
                    if (m_bBorderStyle) {
                        border.setBorderType(toBorderType(value[j]));
                        m_bBorderStyle = false;
                    } else {
                        border.setColor(getColor(value[j]).clone());
                        if (border.getColor().getIsEmpty() && startsWithExt(value[j], "rgb(")) {
                            RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
                            border.setColor(getRGBColor(value, j_ref).clone());
                            j = j_ref.getValue();
                        }
                    }
                }
            }
    }

    /**
     * Check border width of the border is in proper font size or not.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private boolean isBorderWidth(String value) throws Exception {
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("in") || value.endsWith("em")
                || value.endsWith("cm") || value.endsWith("pc") || ObjectSupport.equals(value, "medium") || ObjectSupport.equals(value, "thick")
                || ObjectSupport.equals(value, "thin"))
            return true;
        return false;
    }

    /**
     * Calculate border width depends upon the border style.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private float calculateBorderWidth(String value) throws Exception {
        float width = 0;
        String[] seperatedValue;
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("em") || value.endsWith("cm") || value.endsWith("pc")) {
            width = ConvertSupport.toSingle(extractValue(value));
        } else if (value.endsWith("in")) {
            seperatedValue = seperateParamValue(value);
            if (seperatedValue[1] == null)
                width = 0.75f;
            else
                width = ConvertSupport.toSingle(extractValue(value));
        } else if (ObjectSupport.equals(value ,"medium"))
            width = 3f;
        else if (ObjectSupport.equals(value, "thick"))
            width = 4.5f;
        // Rounds the width to eighths of a point
        return (byte)(int)MathSupport.round(width * 8) / 8.0F;
    }

    /**
     * Expands a three-digit hexadecimal color to six digits.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private String getValidRGBHexedecimal(String value) throws Exception {
        // Only three-digit values are expanded, "abc" to "aabbcc". Other lengths come back as
        // given.
        if (value.length() == 3) {
            String sixDigit = "";
            for (char digit : value.toCharArray()) {
                sixDigit = StringSupport.concat(sixDigit, StringSupport.createString(digit, 2));
            }

            value = sixDigit;
        }
        return value;
    }

    private String[] seperateParamValue(String paramValue) throws Exception {
        // Non-digits collect in the first slot and digits in the second. A slot stays null when no
        // such character occurs, as with the digits of "thin".
        String[] value = new String[2];
        for (int i = 0; i < paramValue.length(); i++) {
            char ch = paramValue.charAt(i);
            if (Character.isDigit(ch)) {
                value[1] = StringSupport.concat(value[1], ch);
            } else {
                value[0] = StringSupport.concat(value[0], ch);
            }
        }

        return value;
    }

    /**
     * Maps a CSS border style name to the border style.
     * 
     * @param type
     * @return
     * @throws Exception
     */
    private BorderStyle toBorderType(String type) throws Exception {
        // Matching ignores case, and an unknown name gives None.
        switch (type.toLowerCase()) {
            case "dashed":
                return BorderStyle.DashLargeGap;
            case "dotted":
                return BorderStyle.Dot;
            case "double":
                return BorderStyle.Double;
            case "groove":
                return BorderStyle.Engrave3D;
            case "inset":
                return BorderStyle.Inset;
            case "outset":
                return BorderStyle.Outset;
            case "ridge":
                return BorderStyle.Emboss3D;

            case "solid":
                return BorderStyle.Single;

            case "none":
            case "hidden":

                return BorderStyle.None;
        }

        return BorderStyle.None;
    }

    /**
     * Remove the current style from the style stack.
     * 
     * @param stylePresent
     * @throws Exception
     */
    private void leaveStyle(boolean stylePresent) throws Exception {
        // This pops only when the caller pushed a style for the element, so pushes and pops stay
        // paired.
        if (stylePresent)
            m_styleStack.pop();
    }
}
