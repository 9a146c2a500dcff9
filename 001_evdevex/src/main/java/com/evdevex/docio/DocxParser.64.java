package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;
import java.util.regex.Pattern;

/**
 * Reads WordprocessingML formatting from an XML reader. Attributes are looked up in the strict or
 * the transitional main namespace, depending on getIsStrict().
 */
class DocxParser {
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private Pattern m_isFloatValue;
    private Pattern m_hasAlphabet;

    /**
     * Converts a measurement to points. A unit suffix (cm, mm, pt, pi, in) takes priority over the
     * element name, so "12pt" for sz gives 12, not 6. A value containing a space, or an unlisted
     * element name, yields 0.
     */
    private float getFloatValue(String value, String elementName) throws Exception {
        float fontValue = 0;
        if (value.contains(String.valueOf(ControlChar.SpaceChar)))
            return fontValue;
        if (value.endsWith("cm"))
            return (float) (this.getNumericValue(StringSupport.remove(value, value.indexOf("cm"), 2)) * 28.35);
        if (value.endsWith("mm"))
            return (float) (this.getNumericValue(StringSupport.remove(value, value.indexOf("mm"), 2)) * 2.835);
        if (value.endsWith("pt"))
            return this.getNumericValue(StringSupport.remove(value, value.indexOf("pt"), 2));
        if (value.endsWith("pi"))
            return this.getNumericValue(StringSupport.remove(value, value.indexOf("pi"), 2)) * 12;
        if (value.endsWith("in"))
            return this.getNumericValue(StringSupport.remove(value, value.indexOf("in"), 2)) * 72;
        // Null is mapped to a placeholder string so the switch cannot throw on a missing name.
        switch (elementName == null ? "string_null_value"  :  elementName) {
            case "sz": case "szCs": case "position": case "kern": case "sz-cs":
            // Half-points, e.g. "24" gives 12.
            fontValue = (float)MathSupport.round((this.getNumericValue(value) / 2), 2);
            break;
            case "w":
            fontValue = this.getNumericValue(value);
            break;
            case "spacing": case "line": case "paraSpacing": case "pos": case "ind": case "frameWidth": case "frameHeight": case "vSpace": case "vspace": case "hSpace": case "hspace": case "y": case "x": case "col": case "distance": case "tblCellSpacing": case "top": case "left": case "right": case "bottom": case "linePitch": case "rowHeight": case "defaultTabStop": case "leftFromText": case "rightFromText": case "topFromText": case "bottomFromText": case "tblpX": case "tblpY": case "tblInd": case "pgSz": case "pgMar":
            // Twentieths of a point, e.g. "1440" gives 72.
            fontValue = (float)MathSupport.round((this.getNumericValue(value) / 20), 2);
            break;
            case "border":
            // Eighths of a point, not rounded, e.g. "12" gives 1.5.
            fontValue = (this.getNumericValue(value) / 8);
            break;
            case "beforeLines": case "afterLines": case "before-lines": case "after-lines":
            // Hundredths of a line, e.g. "150" gives 1.5.
            fontValue = (float)MathSupport.round((this.getNumericValue(value) / 100), 2);
            break;
        }

        return fontValue;
    }

    /**
     * Parses with the invariant culture, so '.' is always the decimal separator.
     */
    private float getNumericValue(String value) throws Exception {
        float fontValue = 0;
        OutSupport<Float> fontValue_out = new OutSupport<Float>(Float.class);
        FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontValue_out);
        fontValue = fontValue_out.getValue();
        fontValue_out = new OutSupport<Float>(Float.class);
        // A second attempt runs only when the first result is zero and both patterns match the
        // whole value.
        if (fontValue == 0 && m_isFloatValue.matcher(value).matches() && m_hasAlphabet.matcher(value).matches()) {
            String[] splittedValue = StringSupport.split(value, new char[] { '.' }, StringSplitOptions.RemoveEmptyEntries);
            // A leading dot gets a "0." prefix, e.g. ".5" becomes "0.5". Otherwise only the first
            // two dot-separated pieces are kept, e.g. "1.2.3" becomes "1.2".
            FloatSupport.tryParse(this.startsWithExt(value, ".") ? (StringSupport.concat("0.", splittedValue[0])) : (Array.getLength(splittedValue) > 1 ? (StringSupport.concat(StringSupport.concat(splittedValue[0], "."), splittedValue[1])) : splittedValue[0]), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontValue_out);
            fontValue = fontValue_out.getValue();
        }

        return fontValue;
    }

    //region Advanced character format

    private void parseLigatures(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // Ligatures use the Word 2010 extension namespace, not the main one. A missing or unknown
        // value leaves the current setting unchanged.
        final String value =reader.getAttribute("val","http://schemas.microsoft.com/office/word/2010/wordml");
        switch (value  ==  null ? "string_null_value"  :  value) {
            case "none":
            charFormat.setLigatures(LigatureType.None);
            break;
            case "standard":
            charFormat.setLigatures(LigatureType.Standard);
            break;
            case "contextual":
            charFormat.setLigatures(LigatureType.Contextual);
            break;
            case "standardContextual":
            charFormat.setLigatures(LigatureType.StandardContextual);
            break;
            case "historical":
            charFormat.setLigatures(LigatureType.Historical);
            break;
            case "standardHistorical":
            charFormat.setLigatures(LigatureType.StandardHistorical);
            break;
            case "contextualHistorical":
            charFormat.setLigatures(LigatureType.ContextualHistorical);
            break;
            case "standardContextualHistorical":
            charFormat.setLigatures(LigatureType.StandardContextualHistorical);
            break;
            case "discretional":
            charFormat.setLigatures(LigatureType.Discretional);
            break;
            case "standardDiscretional":
            charFormat.setLigatures(LigatureType.StandardDiscretional);
            break;
            case "contextualDiscretional":
            charFormat.setLigatures(LigatureType.ContextualDiscretional);
            break;
            case "standardContextualDiscretional":
            charFormat.setLigatures(LigatureType.StandardContextualDiscretional);
            break;
            case "historicalDiscretional":
            charFormat.setLigatures(LigatureType.HistoricalDiscretional);
            break;
            case "standardHistoricalDiscretional":
            charFormat.setLigatures(LigatureType.StandardHistoricalDiscretional);
            break;
            case "contextualHistoricalDiscretional":
            charFormat.setLigatures(LigatureType.ContextualHistoricalDiscretional);
            break;
            case "all":
            charFormat.setLigatures(LigatureType.All);
            break;
        }
    }

    private void parseNumberForm(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // A missing or unknown value leaves the number form unchanged.
        final String value =reader.getAttribute("val","http://schemas.microsoft.com/office/word/2010/wordml");
        switch (value  ==  null ? "string_null_value"  :  value) {
            case "default":
            charFormat.setNumberForm(NumberFormType.Default);
            break;
            case "lining":
            charFormat.setNumberForm(NumberFormType.Lining);
            break;
            case "oldStyle":
            charFormat.setNumberForm(NumberFormType.OldStyle);
            break;
        }
    }

    private void parseNumberSpacing(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // A missing or unknown value leaves the number spacing unchanged.
        final String value =reader.getAttribute("val","http://schemas.microsoft.com/office/word/2010/wordml");
        switch (value  ==  null ? "string_null_value"  :  value) {
            case "default":
            charFormat.setNumberSpacing(NumberSpacingType.Default);
            break;
            case "proportional":
            charFormat.setNumberSpacing(NumberSpacingType.Proportional);
            break;
            case "tabular":
            charFormat.setNumberSpacing(NumberSpacingType.Tabular);
            break;
        }
    }

    private void parseStylisticSet(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        if (reader == null)
            throw new Exception("reader is null");
        // Skips leading non-element nodes so the name check below sees the opening tag.
        while (reader.getNodeType().getEnumValue()  !=  XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "stylisticSets"))
            throw new Exception("Expected xml tag \"stylisticSets\"");
        // An empty element has no closing tag, so it must not enter the loop below.
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        this.skipWhitespaces(reader);
        // The loop stops when the reader reaches the closing stylisticSets tag.
        while (!ObjectSupport.equals(reader.getLocalName(), "stylisticSets")) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value"  :  reader.getLocalName()) {
                    case "styleSet":
                    String value = reader.getAttribute("id","http://schemas.microsoft.com/office/word/2010/wordml");
                    // Each styleSet overwrites the previous one, so the last one read wins.
                    charFormat.setStylisticSet(this.getStylisticSet(value));
                    break;
                }
            }
            reader.read();
            this.skipWhitespaces(reader);
        }
    }

    private CFELayout parseCFELayout(XmlReaderSupport reader) throws Exception {
        CFELayout eastAsianLayout = new CFELayout();
        // The id is set only when the attribute is present and non-empty. Otherwise the layout
        // keeps its default id.
        String val = reader.getAttribute("id", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(val)) {
            int id = 0;
            OutSupport<Integer> id_out = new OutSupport<Integer>(Integer.class);
            Int32Support.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), id_out);
            id = id_out.getValue();
            eastAsianLayout.setID(id);
        }

        val = "";
        val = reader.getAttribute("combine", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        // The three flags are always assigned, even when the attribute is missing.
        eastAsianLayout.setCombine(this.getBoolValue(val));
        val = "";
        val = reader.getAttribute("vert", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        eastAsianLayout.setVertical(this.getBoolValue(val));
        val = "";
        val = reader.getAttribute("vertCompress", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        eastAsianLayout.setVerticalCompress(this.getBoolValue(val));
        val = "";
        val = reader.getAttribute("combineBrackets", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        // An unknown bracket value leaves the layout's default bracket type.
        if (!StringSupport.isNullOrEmpty(val)) {
            switch (val == null ? "string_null_value"  :   val) {
                case "angle":
                eastAsianLayout.setCombineBracketsType(CombineBracketsType.Angle);
                break;
                case "curly":
                eastAsianLayout.setCombineBracketsType(CombineBracketsType.Curly);
                break;
                case "none":
                eastAsianLayout.setCombineBracketsType(CombineBracketsType.None);
                break;
                case "round":
                eastAsianLayout.setCombineBracketsType(CombineBracketsType.Round);
                break;
                case "square":
                eastAsianLayout.setCombineBracketsType(CombineBracketsType.Square);
                break;
            }
        }

        return eastAsianLayout;
    }

    /**
     * Values outside "0" to "20", and null, give StylisticSetDefault.
     */
    private StylisticSetType getStylisticSet(String value) throws Exception {
        StylisticSetType styleSet = StylisticSetType.StylisticSetDefault;

        switch (value == null ? "string_null_value"  :  value)
        {
            case "0":
                styleSet = StylisticSetType.StylisticSetDefault;
                break;
            case "1":
                styleSet = StylisticSetType.StylisticSet01;
                break;
            case "2":
                styleSet = StylisticSetType.StylisticSet02;
                break;
            case "3":
                styleSet = StylisticSetType.StylisticSet03;
                break;
            case "4":
                styleSet = StylisticSetType.StylisticSet04;
                break;
            case "5":
                styleSet = StylisticSetType.StylisticSet05;
                break;
            case "6":
                styleSet = StylisticSetType.StylisticSet06;
                break;
            case "7":
                styleSet = StylisticSetType.StylisticSet07;
                break;
            case "8":
                styleSet = StylisticSetType.StylisticSet08;
                break;
            case "9":
                styleSet = StylisticSetType.StylisticSet09;
                break;
            case "10":
                styleSet = StylisticSetType.StylisticSet10;
                break;
            case "11":
                styleSet = StylisticSetType.StylisticSet11;
                break;
            case "12":
                styleSet = StylisticSetType.StylisticSet12;
                break;
            case "13":
                styleSet = StylisticSetType.StylisticSet13;
                break;
            case "14":
                styleSet = StylisticSetType.StylisticSet14;
                break;
            case "15":
                styleSet = StylisticSetType.StylisticSet15;
                break;
            case "16":
                styleSet = StylisticSetType.StylisticSet16;
                break;
            case "17":
                styleSet = StylisticSetType.StylisticSet17;
                break;
            case "18":
                styleSet = StylisticSetType.StylisticSet18;
                break;
            case "19":
                styleSet = StylisticSetType.StylisticSet19;
                break;
            case "20":
                styleSet = StylisticSetType.StylisticSet20;
                break;
        }

        return styleSet;
    }

    //endregion

    private void parseChangeCharacterFormat(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        // Both flags are set before any early return. An empty or contentless rPrChange therefore
        // keeps IsFormattingChange true.
        charFormat.setIsChangedFormat(true);
        charFormat.setIsFormattingChange(true);
        //region Pass Run Format Change
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        //skip whitespaces
        skipWhitespaces(reader);
        // An rPrChange with only whitespace inside ends here, with no nested properties parsed.
        if (ObjectSupport.equals(reader.getLocalName(), "rPrChange") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()) {
            return;
        }
        this.parseCharacterFormat(reader, charFormat, null);
        charFormat.setPropertyValue(105, true);
        // Cleared only after the nested properties have been parsed into charFormat.
        charFormat.setIsFormattingChange(false);
    }

    private void parseBorder(XmlReaderSupport reader, Border border) throws Exception {
        // IsRead stays true while attributes are applied and is reset at the end.
        border.setIsRead(true);
        String attrVal = reader.getAttribute("sz", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(attrVal)) {
            //Parse width, convert it from Eighth of a point to point.
            border.setLineWidth((byte)getNumericValue(attrVal) / (float)8.0);
        }
        //region Parse border style
        border.setBorderType(this.getBorderStyle(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace),border));
        //endregion
        float spaceValue = Float.MAX_VALUE;
        // Float.MAX_VALUE marks "no space attribute", so a missing value leaves the border's space
        // unchanged.
        attrVal = reader.getAttribute("space", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        OutSupport<Float> spaceValue_out = new OutSupport<Float>(Float.class);
		
        if (!StringSupport.isNullOrEmpty(attrVal)) {
            FloatSupport.tryParse(attrVal, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), spaceValue_out);
            spaceValue = spaceValue_out.getValue();
        }
		
        if (spaceValue  !=  Float.MAX_VALUE)
            border.setSpace(spaceValue);
        String color = reader.getAttribute("color", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(color)) {
            border.setColor(this.getColorValue(color).clone());
        }

        attrVal = reader.getAttribute("shadow", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(attrVal)) {
            // Only "on", "1" and "true" turn the shadow on. Any other value leaves the current
            // shadow setting as it is.
            if (ObjectSupport.equals(attrVal, "on") || ObjectSupport.equals(attrVal, "1") || ObjectSupport.equals(attrVal, "true"))
                border.setShadow(true);
        }

        // Runs after style, width and colour have been read, so it sees their final values. An
        // explicit none style (HasNoneStyle) is kept as is.
        if (border.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !border.getHasNoneStyle() && border.getLineWidth() == 0 && (ColorSupport.opEquality(border.getColor(),ColorSupport.getBlack()))) {
            // No explicit style, width or color: fall back to a thin single border.
            border.setBorderType(BorderStyle.Single);
            border.setLineWidth((float)0.5);
        }

        // Cleared last, so every setter above runs with IsRead set.
        border.setIsRead(false);
    }
}
