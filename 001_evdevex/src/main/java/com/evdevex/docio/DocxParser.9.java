package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
    private WordDocument m_doc;

    /**
     * Parses a gradFill element into gradientFill. The reader must be on or before the gradFill
     * start tag, and the method returns with it on the closing tag.
     */
    private void parseFormatSchemeGradientFill(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        // An empty gradFill is only flagged. Its attributes are not read and its tag is not
        // checked.
        if (reader.getIsEmptyElement()) {
            gradientFill.setIsEmptyElement(true);
            return;
        }

        // Advances to the first element so the tag check below sees gradFill and not whitespace.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (!ObjectSupport.equals(reader.getLocalName(), "gradFill"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // Attributes
        String value = reader.getAttribute("flip");
        if (!StringSupport.isNullOrEmpty(value))
            gradientFill.setFlip(getFlipOrientation(value));

        value = reader.getAttribute("rotWithShape");
        if (!StringSupport.isNullOrEmpty(value))
            gradientFill.setRotateWithShape(getBoolValue(value));

        boolean skip = false;

        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), "gradFill")
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "gsLst":
                    parseFormatSchemeGradientStop(reader, gradientFill);
                    break;
                case "lin":
                    parseLinearGradient(reader, gradientFill);
                    break;
                case "path":
                    // A PathGradient is always created for a path element, and the shade type is
                    // set even when the path attribute is missing.
                    gradientFill.setPathGradient( new PathGradient());
                    value = reader.getAttribute("path");
                    // setting path shade type.

                    gradientFill.getPathGradient().setPathShade(getGradientShadeType(value));
                    // Child elements are read only for a non-empty path element.
                    if (!reader.getIsEmptyElement())
                        parsePathGradient(reader, gradientFill.getPathGradient());
                    break;
                case "tileRect":
                    parseTileRectangle(reader, gradientFill);
                    break;
                default:
                    skip = false;
                    break;
                }
                // skip is never set to true in this method, so the read always runs. Each branch's
                // parser returns with the reader on its own element, and this read steps past it.
                if (!skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Reads the fgClr and bgClr children of the element the reader is on. fgClr sets foreColor and
     * fgOpacity, and bgClr sets color and opacity.
     */
    private ListSupport<DictionaryEntrySupport> parseThemePatternFill(XmlReaderSupport reader,
            String parentElement, ListSupport<DictionaryEntrySupport> colorEntries, RefSupport<ColorSupport> color,
            RefSupport<ColorSupport> foreColor, RefSupport<Long> opacity, RefSupport<Long> fgOpacity) throws Exception {
        // An empty pattern element returns null, not the passed list, and leaves all out values
        // untouched.
        if (reader.getIsEmptyElement())
            return null;
        boolean skip = true;

        String endNode = reader.getLocalName();

        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            // Reset to the 4294967295 "not set" marker at the start of every pass, before the
            // child is examined, so an opacity set for bgClr reaches the caller only when no later
            // pass runs after it.
            opacity.setValue(4294967295L);
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "fgClr":
                case "bgClr":
                    long patternOpacity = 4294967295L;
                    RefSupport<Long> patternOpacity_ref = new RefSupport<Long>(patternOpacity);
                    ColorSupport patternColor = ColorSupport.Empty.clone();
                    RefSupport<ColorSupport> patternColor_ref = new RefSupport<ColorSupport>(patternColor);
                    colorEntries = parseThemeFillColor(reader, reader.getLocalName(), colorEntries, patternOpacity_ref,
                            patternColor_ref);
                    patternOpacity = patternOpacity_ref.getValue();
                    patternColor = patternColor_ref.getValue();
                    // Checked after the color parse, so it depends on the reader still naming
                    // fgClr or bgClr at that point. Any other name is stored as the background
                    // color.
                    if (ObjectSupport.equals(reader.getLocalName(), "fgClr")) {
                        foreColor.setValue(patternColor.clone());
                        fgOpacity.setValue(patternOpacity);
                    } else {
                        color.setValue(patternColor.clone());
                        opacity.setValue(patternOpacity);
                    }
                    break;

                default:
                    skip = true;
                    break;
                }
                // Only unknown children are stepped over here. After fgClr or bgClr, the reader is
                // left where parseThemeFillColor put it.
                if (skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
        return colorEntries;
    }

    private void parseFormatSchemeGradientStop(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (!ObjectSupport.equals(reader.getLocalName(), "gsLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // The tag check runs first, so an empty gsLst is still validated. It then leaves the stop
        // list unchanged.
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;

        int gsStopCount = 0;

        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), "gsLst")
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "gs":
                    String value = reader.getAttribute("pos");
                    GradientStop gStop = new GradientStop();
                    if (!StringSupport.isNullOrEmpty(value)) {
                        double dValue;
                        OutSupport<Double> dValue_out = new OutSupport<Double>(Double.class);
                        // Strict documents write the position as a percentage, so "50%" gives 50.
                        // Transitional ones write thousandths of a percent, so "50000" gives 50000
                        // / 1000 = 50.
                        if (getIsStrict() && value.endsWith("%")) {
                            DoubleSupport.tryParse(StringSupport.remove(value, value.indexOf("%")), NumberStyles.Number,
                                    CultureInfoSupport.getInvariantCulture(), dValue_out);
                            dValue = dValue_out.getValue();
                            gStop.setPosition((byte) MathSupport.round(dValue));

                        } else {
                            if (DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), dValue_out)) {
                                dValue = dValue_out.getValue();
                                gStop.setPosition((byte) MathSupport.round(dValue / 1000.0));
                            } else {
                                // Taken when the position does not parse as a number. Once any
                                // stop exists, the break leaves the switch and this gs is not
                                // added; otherwise the position comes from whatever the out value
                                // holds.
                                dValue = dValue_out.getValue();
                                if (gradientFill.getGradientStops().getCount() != 0)
                                    break;
                                gStop.setPosition((byte) dValue);
                            }
                        }

                    }
                    long opacity = 4294967295L;
                    ListSupport<DictionaryEntrySupport> colorEntries = new ListSupport<DictionaryEntrySupport>(
                            DictionaryEntrySupport.class);
                    ColorSupport color = ColorSupport.Empty.clone();
                    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                    RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
                    colorEntries = parseThemeFillColor(reader, "gs", colorEntries, opacity_ref, color_ref);
                    opacity = opacity_ref.getValue();
                    color = color_ref.getValue();
                    gStop.setColor(color.clone());

                    if (colorEntries != null && colorEntries.getCount() > 0)
                        gStop.setFillSchemeColorTransforms(colorEntries);

                    // 4294967295 means no alpha was read. Otherwise alpha is in 1/65536 units, so
                    // 45875 gives 45875 / 65536 * 100 = 70, stored as a byte.
                    if (opacity != 4294967295L)
                        gStop.setOpacity((byte) MathSupport.round((opacity / 65536.0) * 100.0));
                    gsStopCount++;

                    gradientFill.getGradientStops().add(gStop);
                    break;

                default:
                    skip = false;
                    break;
                }
                if (!skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    private void parseLineStyleScheme(XmlReaderSupport reader) throws Exception {
        if (reader.getIsEmptyElement())
            return;

        if (!ObjectSupport.equals(reader.getLocalName(), "lnStyleLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        reader.read();
        skipWhitespaces(reader);
        Shape shape = new Shape(m_doc);

        boolean skip = false;

        while (!ObjectSupport.equals(reader.getLocalName(), "lnStyleLst")
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                // A new LineFormat is made for each element, but only ln adds one to the theme.
                // All of them share the one Shape created above.
                LineFormat LineStyleScheme = new LineFormat(shape);
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "ln":

                    // An empty ln still adds an entry, with the line turned off, so the list keeps
                    // one entry per ln in document order.
                    if (reader.getIsEmptyElement()) {
                        LineStyleScheme.setLine(false);
                        m_doc.getThemes().getFmtScheme().getLnStyleScheme().add(LineStyleScheme);
                        skip = true;
                        break;
                    }
                    String value = reader.getAttribute("w");
                    if (!StringSupport.isNullOrEmpty(value))
                        LineStyleScheme.setWeight(getPropertyValue(value, "ln"));

                    value = reader.getAttribute("cmpd");
                    if (!StringSupport.isNullOrEmpty(value))
                        LineStyleScheme.setStyle(getShapeOutLineStyle(value));

                    value = reader.getAttribute("algn");
                    // Only the value "in" changes the pen alignment. Any other or missing value
                    // keeps the default.
                    if (ObjectSupport.equals(value,"in"))
                        LineStyleScheme.setInsetPen(true);

                    value = reader.getAttribute("cap");
                    if (!StringSupport.isNullOrEmpty(value))
                        LineStyleScheme.setLineCap(getLineCapStyle(value));

                    // Called with the reader still on the ln start tag, after its attributes have
                    // been read.
                    parseLineStyle(reader, LineStyleScheme);
                    m_doc.getThemes().getFmtScheme().getLnStyleScheme().add(LineStyleScheme);

                    skip = true;
                    break;
                default:
                    skip = true;
                    break;
                }
                if (skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    private void parseLineStyle(XmlReaderSupport reader, LineFormat lineFormat) throws Exception {
        if (reader.getIsEmptyElement())
            return;

        if (!ObjectSupport.equals(reader.getLocalName(), "ln"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        reader.read();
        skipWhitespaces(reader);

        boolean skip = false;

        while (!ObjectSupport.equals(reader.getLocalName(), "ln")
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "bevel":
                    lineFormat.setLineJoin(LineJoin.Bevel);
                    break;
                case "miter":
                    lineFormat.setLineJoin(LineJoin.Miter);
                    // Strict lim is a percentage such as "800%". It is turned into thousandths
                    // ("800000") to match the transitional form, which is stored as written.
                    // Parsing here uses the current culture, unlike the invariant culture used for
                    // gradient positions.
                    if (getIsStrict()) {
                        int lim = 0;
                        OutSupport<Integer> lim_out = new OutSupport<Integer>(Integer.class);
                        Int32Support.tryParse(StringSupport.replace(reader.getAttribute("lim"), "%", ""),
                                NumberStyles.Number, CultureInfoSupport.getCurrentCulture(), lim_out);
                        lim = lim_out.getValue();
                        lim *= 1000;
                        lineFormat.setMiterJoinLimit(Int32Support.toString(lim));
                    } else {
                        lineFormat.setMiterJoinLimit(reader.getAttribute("lim"));
                    }
                    break;
                case "round":
                    lineFormat.setLineJoin(LineJoin.Round);
                    break;
                case "headEnd":
                    parseHeadEnd(reader, lineFormat);
                    break;
                case "tailEnd":
                    parseTailEnd(reader, lineFormat);
                    break;
                // Only the start tag is passed over. Its child elements are then met by this loop
                // and handled by the default branch.
                case "custDash":
                    break;
                // readSingleNodeIntoStream moves past the whole node, so skip stops the extra
                // read. The same holds for the default branch.
                case "extLst":
                    lineFormat.getDocxProps().add(reader.getLocalName(), readSingleNodeIntoStream(reader));
                    skip = true;
                    break;
                case "prstDash":
                    String dash = reader.getAttribute("val");
                    if (!StringSupport.isNullOrEmpty(dash))
                        lineFormat.setDashStyle(getDashStyle(dash));
                    break;
                case "solidFill": {
                    lineFormat.setLineFormatType(LineFormatType.Solid);
                    ListSupport<DictionaryEntrySupport> colorEntries = new ListSupport<DictionaryEntrySupport>(
                            DictionaryEntrySupport.class);
                    ColorSupport color = ColorSupport.Empty.clone();
                    long opacity = 4294967295L;
                    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                    RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
                    colorEntries = parseThemeFillColor(reader, reader.getLocalName(), colorEntries, opacity_ref, color_ref);
                    opacity = opacity_ref.getValue();
                    color = color_ref.getValue();
                    if (colorEntries != null && colorEntries.getCount() > 0)
                        lineFormat.setLineSchemeColorTransforms(colorEntries);

                    lineFormat.setColor(color.clone());
                    if (opacity != 4294967295L)
                        lineFormat.setTransparency(MathSupport.round(1 - (opacity / 65536f), 2) * 100);
                    break;
                }
                case "noFill":
                    lineFormat.setLine(false);
                    lineFormat.setLineFormatType(LineFormatType.None);
                    break;
                case "gradFill":
                    lineFormat.setLine(true);
                    lineFormat.setLineFormatType(LineFormatType.Gradient);
                    // Reads Gradient Fill
                    parseFormatSchemeGradientFill(reader, lineFormat.getGradientFill());
                    break;
                case "pattFill": {
                    lineFormat.setLine(true);
                    lineFormat.setLineFormatType(LineFormatType.Patterned);
                    String value = reader.getAttribute("prst");
                    if (!StringSupport.isNullOrEmpty(value))
                        lineFormat.setPattern(getPatternType(value));

                    long opacity = 4294967295L;
                    ListSupport<DictionaryEntrySupport> patternColorEntries = new ListSupport<DictionaryEntrySupport>(
                            DictionaryEntrySupport.class);
                    opacity = 4294967295L;
                    long fgOpacity = 4294967295L;
                    ColorSupport color = ColorSupport.Empty.clone();
                    ColorSupport fgColor = ColorSupport.Empty.clone();
                    RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
                    RefSupport<ColorSupport> fgColor_ref = new RefSupport<ColorSupport>(fgColor);
                    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                    RefSupport<Long> fgOpacity_ref = new RefSupport<Long>(fgOpacity);
                    patternColorEntries = parseThemePatternFill(reader, "pattFill", patternColorEntries, color_ref,
                            fgColor_ref, opacity_ref, fgOpacity_ref);
                    color = color_ref.getValue();
                    fgColor = fgColor_ref.getValue();
                    opacity = opacity_ref.getValue();
                    fgOpacity = fgOpacity_ref.getValue();
                    lineFormat.setColor(color.clone());
                    lineFormat.setForeColor(fgColor.clone());
                    if (opacity != 4294967295L)
                        lineFormat.setTransparency(MathSupport.round(1 - (opacity / 65536f), 2) * 100);
                    break;
                }
                default:
                    // In Word 2003 XML, unknown children are not consumed as a unit. Only the
                    // single read below runs, so their descendants are visited by this loop.
                    if (getIsWord2003ML())
                        break;

                    readSingleNodeIntoStream(reader);
                    skip = true;
                    break;
                }
                if (!skip)
                    reader.read();

            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * There is no empty-element check here, so the reader must be on a fontScheme start tag.
     */
    private void parseFontScheme(XmlReaderSupport reader) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "fontScheme"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        reader.read();
        skipWhitespaces(reader);

        boolean skip = false;
        boolean isMajorFont = false;

        while (!ObjectSupport.equals(reader.getLocalName(), "fontScheme")
                || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "majorFont":
                case "minorFont":
                    // The flag is computed for each child and cleared afterwards, so it never
                    // carries over to the next font element.
                    isMajorFont = (ObjectSupport.equals(reader.getLocalName(),"majorFont"));
                    // The element name is passed so the inner parser knows which end tag closes
                    // it.
                    parseFontSchemeInternal(reader, isMajorFont, reader.getLocalName());
                    isMajorFont = false;
                    break;
                default:
                    skip = true;
                    break;
                }
                if (skip)
                    reader.read();
            } else
                reader.read();

            skipWhitespaces(reader);
        }
    }

}
