package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Array;

/**
 * Keeps the current paragraph and table, which set the base width that percentage lengths are
 * measured against.
 */
class HTMLConverterImpl implements IHtmlConverter {
    private WParagraph m_currParagraph;
    private WTable m_currTable;

    // Converts a CSS length value to points and returns it as an invariant-culture string.
    String extractValue(String value) throws Exception {
        float result = FloatSupport.MIN_VALUE;
        float length = 0.0f;
        OutSupport<Float> lengthOut = new OutSupport<Float>(Float.class);
        // A "pt" value is already in points, so it is returned with the unit text removed and is
        // never parsed or reformatted.
        if (value.endsWith("pt")) {
            return StringSupport.replace(value, "pt", "");
        } else if (value.endsWith("%")) {
            FloatSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
            length = lengthOut.getValue();
            float width = 0f;
            // A table takes precedence over a paragraph as the reference width. With neither set,
            // the width stays 0 and any percentage becomes 0. For example, "50%" of a 400pt table
            // client width gives 200.
            if (m_currTable != null) {
                width = m_currTable.getTableClientWidth(m_currTable.getOwnerWidth());
            } else if (m_currParagraph != null) {
                width = m_currParagraph.getDocument().getSections().get(0).getPageSetup().getClientWidth();
            }
            result = ((float)length / 100) * width;
            return FloatSupport.toString(result, CultureInfoSupport.getInvariantCulture());
        } else {
            if (value.endsWith("em")) {

                FloatSupport.tryParse(StringSupport.replace(value, "em", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // An em is taken as a fixed 12pt, not scaled to the current font size, so "2em"
                // becomes 24.
                result = length * 12;
            } else if (value.endsWith("in")) {
                FloatSupport.tryParse(StringSupport.replace(value, "in", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = PointsConverter.fromInch(length);
            } else if (value.endsWith("cm")) {
                FloatSupport.tryParse(StringSupport.replace(value, "cm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = PointsConverter.fromCm(length);
            } else if (value.endsWith("pc")) {
                FloatSupport.tryParse(StringSupport.replace(value, "pc", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // A pica is 12pt, so "3pc" becomes 36.
                result = length * 12;
            } else if (value.endsWith("mm")) {
                FloatSupport.tryParse(StringSupport.replace(value, "mm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = (float)UnitsConvertor.getInstance().convertUnits(length, PrintUnits.Millimeter, PrintUnits.Point);
            } else {
                FloatSupport.tryParse(StringSupport.replace(value, "px", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // 1px is 0.75pt, so "16px" becomes 12.
                result = (float)(length * 0.75);
            }
        }
        return FloatSupport.toString(result, CultureInfoSupport.getInvariantCulture());
    }

    /**
     * Parse style items in style attributes &lt;a style='Optional'&gt;
     **/
    private boolean parseStyle(XNode node) throws IllegalArgumentException, Exception {
        String style = getAttributeValue(node, "style");
        String lang = getAttributeValue(node, "lang");
        RefSupport<String> langRef = new RefSupport<String>(lang);
        boolean isLanguageDefined = StringSupport.isNullOrEmpty(lang) ? false : DocxParser.isEnumDefined(langRef);
        lang=langRef.getValue();
        String[] borderStyle = {"dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden"};
        // Returns false without pushing a format only when there is no inline style, no CSS style
        // and no recognised language.
        if (style.length() == 0 && getCSSStyle() == null && !isLanguageDefined)
            return false;
        TextFormat format = addStyle();
        //Saving the previous border format to check whether the border format for the previous attribute is changed in this attribute.
        TableBorders prevBorderFormat = format.Borders;
        format.Borders = new TableBorders();
        // Splitting on both separators makes names and values alternate. For example,
        // "color:red;font-size:10pt" gives [color, red, font-size, 10pt].
        String[] styleParams = StringSupport.split(style, new char[] { ';', ':' });
        int len = Array.getLength(styleParams);
        // The len - 1 bound skips a trailing unpaired item, such as the empty entry left by a
        // final ';'.
        for (int i = 0; i < len - 1; i += 2) {
            char[] trimChar = { '\'', '"' };
            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
            String paramValue = StringSupport.trim(styleParams[i + 1]);
            paramValue = StringSupport.trim(paramValue, trimChar);
            getFormat(format, paramName, paramValue, node);
        }
        // A plain <b> with no style keeps the borders from the previous format when its own
        // borders stayed at defaults.
        if (ObjectSupport.equals(style, "") && ObjectSupport.equals(node.getName(), "b") && isDefaultBorderFormat(format.Borders) && !isDefaultBorderFormat(prevBorderFormat)) {
            format.Borders = prevBorderFormat;
        }
        if (isLanguageDefined)
            format.setLocaleIdASCII((short)(LocaleIDs.valueOf(EnumSupport.parse(LocaleIDs.class, lang, true)).getEnumValue()));
        
        // Builds a hanging indent for list items. For example, padding 10, number width 18 and
        // margin 36 give an indent of -28 and a margin of 46.
        if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase) && format.getListNumberWidth() != 0f
                && format.getLeftMargin() != 0f && format.getPaddingLeft() != 0f) {
            format.setTextIndent(-(format.getPaddingLeft() + format.getListNumberWidth()));
            format.setLeftMargin((format.getLeftMargin() - format.getTextIndent()) - format.getListNumberWidth());
        }
        
        findCSSstyleItem(node, format);
        return true;
    }

    private boolean isDefaultBorderFormat(TableBorders borders) throws Exception {
        // A width of -1 marks an unset border. The All group has no space value to check.
        if (ColorSupport.opEquality(borders.AllColor, ColorSupport.Empty) && borders.AllStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.AllWidth == -1.0f && ColorSupport.opEquality(borders.BottomColor, ColorSupport.Empty) && borders.BottomSpace == 0f
                && borders.BottomStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.BottomWidth == -1.0f && ColorSupport.opEquality(borders.LeftColor, ColorSupport.Empty) && borders.LeftSpace == 0f
                && borders.LeftStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.LeftWidth == -1.0f && ColorSupport.opEquality(borders.RightColor, ColorSupport.Empty) && borders.RightSpace == 0f
                && borders.RightStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.RightWidth == -1.0f && ColorSupport.opEquality(borders.TopColor, ColorSupport.Empty) && borders.TopSpace == 0f
                && borders.TopStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.TopWidth == -1.0f) {
            return true;
        }
        return false;
    }
}
