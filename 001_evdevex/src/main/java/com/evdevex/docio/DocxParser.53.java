package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

    /// <summary>
    /// Parses the lineformat props.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="shape">The shape.</param>
    private void parseLineProps(XmlReaderSupport reader, ChildShape shape) throws Exception
    {
        // Advance to the first element node so that leading whitespace or other non-element nodes
        // do not fail the name check below.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(),  "ln"))
                throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // A self-closing ln has no end tag. Entering the loop would read past it into the
        // following siblings, so it is treated as no line.
        if (reader.getIsEmptyElement())
        {
            shape.getLineFormat().setLineFormatType(LineFormatType.None);
            return;
        }

        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        String value = "";
        // The loop ends when the reader reaches the closing ln tag. The reader is left on that end
        // tag for the caller.
        while (!ObjectSupport.equals(reader.getLocalName(),  "ln"))
        {
            // skip is reset on every pass. A stale true would suppress the read for a later
            // attribute-only element and stall the loop.
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException, so a null name is
                // mapped to a placeholder that matches no case.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "prstDash":
                        value = reader.getAttribute("val");
                        if (!StringSupport.isNullOrEmpty(value))
                            shape.getLineFormat().setDashStyle(getDashStyle(value));
                        break;
                    case "solidFill":
                        // The type is set before parseColor, so the line is Solid even if the
                        // color content is unusual.
                        shape.getLineFormat().setLineFormatType(LineFormatType.Solid);
                        RefSupport<Long> opacity_ref = new RefSupport<Long>(0xFFFFFFFFL);
                        ColorSupport color = parseColor(reader, "solidFill", opacity_ref).clone();
                        long opacity = opacity_ref.getValue();
                        shape.getLineFormat().setLine(true);
                        shape.getLineFormat().setColor(color.clone());
                        // 0xFFFFFFFF is the start value passed to parseColor; if it comes back
                        // unchanged, no alpha was given and transparency keeps its current value.
                        // Otherwise transparency is the inverse of alpha as a fraction rounded to
                        // two places: opacity 16384 gives 1 - 0.25 = 0.75.
                        if (opacity != 0xFFFFFFFFL)
                            shape.getLineFormat().setTransparency(MathSupport.round(1 - (float)opacity / 65536, 2));
                        break;
                    case "noFill":
                        shape.getLineFormat().setLine(false);
                        shape.getLineFormat().setLineFormatType(LineFormatType.None);
                        break;
                    case "gradFill":
                        shape.getLineFormat().setLine(true);
                        shape.getLineFormat().setLineFormatType(LineFormatType.Gradient);
                        parseGradientFill(reader, shape.getLineFormat().getGradientFill());
                        break;
                    case "pattFill":
                        shape.getLineFormat().setLine(true);
                        shape.getLineFormat().setLineFormatType(LineFormatType.Patterned);
                        // prst must be read while the reader still sits on pattFill;
                        // parsePatternFill moves the reader into the children, and the attribute
                        // is gone after that.
                        value = reader.getAttribute("prst");
                        if (!StringSupport.isNullOrEmpty(value))
                            shape.getLineFormat().setPattern(getPatternType(value));
                        parsePatternFill(reader, shape.getLineFormat());
                        break;
                    case "bevel":
                        shape.getLineFormat().setLineJoin(LineJoin.Bevel);
                        break;
                    case "miter":
                        shape.getLineFormat().setLineJoin(LineJoin.Miter);
                        // lim is passed as read; when the attribute is absent, no check is made.
                        shape.getLineFormat().setMiterJoinLimit(reader.getAttribute("lim"));
                        break;
                    case "round":
                        shape.getLineFormat().setLineJoin(LineJoin.Round);
                        break;
                    case "headEnd":
                        parseHeadEnd(reader, shape.getLineFormat());
                        break;
                    case "tailEnd":
                        parseTailEnd(reader, shape.getLineFormat());
                        break;
                    case "custDash":
                    case "extLst":
                        // These children are not interpreted; their raw content is stored in
                        // DocxProps under the element name. readSingleNodeIntoStream has already
                        // moved the reader past the node, so skip stops a second read from
                        // skipping the next sibling.
                        shape.getLineFormat().getDocxProps().add(reader.getLocalName(), readSingleNodeIntoStream(reader));
                        skip = true;
                        break;
                    default:
                        // Unknown children are read and thrown away. The same skip rule applies,
                        // because the reader has already moved past them.
                        readSingleNodeIntoStream(reader);
                        skip = true;
                        break;
                }
                // Cases that only read attributes leave the reader on the start tag, so one read
                // is needed to move on. Omitting it would loop forever on the same element.
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * This only reads attributes and leaves the reader on the tailEnd element for the caller to
     * advance. Missing or empty attributes keep the current end-arrowhead settings.
     */
    private void parseTailEnd(XmlReaderSupport reader, LineFormat lineFormat) throws Exception
    {
        String value = reader.getAttribute("type");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setEndArrowheadStyle(getLineEnd(value));

        value = reader.getAttribute("w");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setEndArrowheadWidth(getLineEndWidth(value));

        value = reader.getAttribute("len");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setEndArrowheadLength(getLineEndLength(value));
    }

    /**
     * Same as parseTailEnd, but for the begin arrowhead.
     */
    private void parseHeadEnd(XmlReaderSupport reader, LineFormat lineFormat) throws Exception
    {
        String value = reader.getAttribute("type");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setBeginArrowheadStyle(getLineEnd(value));

        value = reader.getAttribute("w");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setBeginArrowheadWidth(getLineEndWidth(value));

        value = reader.getAttribute("len");
        if (!StringSupport.isNullOrEmpty(value))
            lineFormat.setBeginArrowheadLength(getLineEndLength(value));
    }

    /// <summary>
    /// Parses the pattern fill.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="lineFormat">The line format.</param>
    private void parsePatternFill(XmlReaderSupport reader, LineFormat lineFormat) throws Exception
    {
        // With no children there is no end tag to stop the loop below, so return before reading.
        if (reader.getIsEmptyElement())
            return;

        // The closing tag name is taken from the current element, so this serves any fill element
        // name. It is captured before read() moves to the children.
        String endNode = reader.getLocalName();
        reader.read();
        long opacity = 0xFFFFFFFFL;
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(),  endNode))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "fgClr":
                        RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                        lineFormat.setForeColor(parseColor(reader, "fgClr", opacity_ref).clone());
                        opacity = opacity_ref.getValue();
                        // Opacity is reset to 0xFFFFFFFF after fgClr, so bgClr starts from the
                        // no-alpha value.
                        opacity = 0xFFFFFFFFL;
                        break;
                    case "bgClr":
                        opacity_ref = new RefSupport<Long>(opacity);
                        lineFormat.setColor(parseColor(reader, "bgClr", opacity_ref).clone());
                        opacity = opacity_ref.getValue();
                        if (opacity != 0xFFFFFFFFL)
                            lineFormat.setTransparency(MathSupport.round(1 - (float)opacity / 65536, 2) * 100);
                        break;
                }
                reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Both name sets map to one style ("triangle" or "block", and so on). Null and any unlisted
     * value give ArrowheadNone.
     */
    private ArrowheadStyle getLineEnd(String lineEnd) throws Exception
    {
        switch (lineEnd == null ? "string_null_value" : lineEnd)
        {
            case "triangle":
            case "block":
                return ArrowheadStyle.ArrowheadTriangle;
            case "arrow":
            case "open":
                return ArrowheadStyle.ArrowheadOpen;
            case "stealth":
            case "classic":
                return ArrowheadStyle.ArrowheadStealth;
            case "oval":
                return ArrowheadStyle.ArrowheadOval;
            case "diamond":
                return ArrowheadStyle.ArrowheadDiamond;
            default:
                return ArrowheadStyle.ArrowheadNone;
        }
    }

    /**
     * Null and any value other than the listed names give MediumWidthArrow.
     */
    private LineEndWidth getLineEndWidth(String lineEndWidth) throws Exception
    {
        switch (lineEndWidth == null ? "string_null_value" : lineEndWidth)
        {
            case "sm":
            case "narrow":
                return LineEndWidth.NarrowArrow;
            case "lg":
            case "wide":
                return LineEndWidth.WideArrow;
            default:
                return LineEndWidth.MediumWidthArrow;
        }
    }

    /**
     * Null and any value other than the listed names give MediumLenArrow.
     */
    private LineEndLength getLineEndLength(String lineEndLength) throws Exception
    {
        switch (lineEndLength == null ? "string_null_value" : lineEndLength)
        {
            case "sm":
            case "short":
                return LineEndLength.ShortArrow;
            case "lg":
            case "long":
                return LineEndLength.LongArrow;
            default:
                return LineEndLength.MediumLenArrow;
        }
    }

    /// <summary>
    /// Gets the language ID.
    /// </summary>
    /// <param name="value">The value.</param>
    private short getLanguageID(String value) throws Exception
    {
        // The numbering has gaps, so new codes must not be renumbered. Null and any unlisted code
        // give 1033.
        switch (value == null ? "string_null_value" : value)
        {
            case "ar":
                return 1;
            case "bg":
                return 2;
            case "ca":
                return 3;
            case "zh":
                return 4;
            case "cs":
                return 5;
            case "da":
                return 6;
            case "de":
                return 7;
            case "el":
                return 8;
            case "en":
                return 9;
            case "es":
                return 10;
            case "fi":
                return 11;
            case "fr":
                return 12;
            case "he":
                return 13;
            case "hu":
                return 14;
            case "is":
                return 15;
            case "it":
                return 16;
            case "ja":
                return 17;
            case "ko":
                return 18;
            case "nl":
                return 19;
            case "nb":
                return 20;
            case "pl":
                return 21;
            case "pt":
                return 22;
            case "rm":
                return 23;
            case "ro":
                return 24;
            case "ru":
                return 25;
            case "hr":
                return 26;
            case "sk":
                return 27;
            case "sq":
                return 28;
            case "sv":
                return 29;
            case "th":
                return 30;
            case "tr":
                return 31;
            case "ur":
                return 32;
            case "id":
                return 33;
            case "uk":
                return 34;
            case "be":
                return 35;
            case "sl":
                return 36;
            case "et":
                return 37;
            case "lv":
                return 38;
            case "lt":
                return 39;
            case "tg":
                return 40;
            case "fa":
                return 41;
            case "vi":
                return 42;
            case "hy":
                return 43;
            case "az":
                return 44;
            case "eu":
                return 45;
            case "hsb":
                return 46;
            case "mk":
                return 47;
            case "tn":
                return 50;
            case "xh":
                return 52;
            case "zu":
                return 53;
            case "af":
                return 54;
            case "ka":
                return 55;
            case "fo":
                return 56;
            case "hi":
                return 57;
            case "mt":
                return 58;
            case "smn":
                return 59;
            case "ms":
                return 62;
            case "kk":
                return 63;
            case "ky":
                return 64;
            case "sw":
                return 65;
            case "tk":
                return 66;
            case "uz":
                return 67;
            case "tt":
                return 68;
            case "bn":
                return 69;
            case "pa":
                return 70;
            case "gu":
                return 71;
            case "or":
                return 72;
            case "ta":
                return 73;
            case "te":
                return 74;
            case "kn":
                return 75;
            case "ml":
                return 76;
            case "mr":
                return 78;
            case "sa":
                return 79;
            case "mn":
                return 80;
            case "bo":
                return 81;
            case "cy":
                return 82;
            case "lo":
                return 84;
            case "gl":
                return 86;
            case "kok":
                return 87;
            case "syr":
                return 90;
            case "si":
                return 91;
            case "chr":
                return 92;
            case "iu":
                return 93;
            case "am":
                return 94;
            case "ne":
                return 97;
            case "fy":
                return 98;
            case "ps":
                return 99;
            case "fil":
                return 100;
            case "dv":
                return 101;
            case "ff":
                return 103;
            case "ha":
                return 104;
            case "quz":
                return 107;
            case "nso":
                return 108;
            case "ba":
                return 109;
            case "lb":
                return 110;
            case "kl":
                return 111;
            case "ig":
                return 112;
            case "ti":
                return 115;
            case "haw":
                return 117;
            case "ii":
                return 120;
            case "arn":
                return 122;
            case "br":
                return 126;
            case "ug":
                return 128;
            case "mi":
                return 129;
            case "oc":
                return 130;
            case "co":
                return 131;
            case "gsw":
                return 132;
            case "sah":
                return 133;
            case "qut":
                return 134;
            case "rw":
                return 135;
            case "prs":
                return 140;
            default:
                return 1033;
        }
    }

    /// <summary>
    /// Gets the flip orientation.
    /// </summary>
    /// <param name="flip">The flip.</param>
    private FlipOrientation getFlipOrientation(String flip) throws Exception
    {
        // Null and unlisted values give None.
        switch (flip == null ? "string_null_value" : flip)
        {
            case "x":
                return FlipOrientation.Horizontal;
            case "y":
                return FlipOrientation.Vertical;
            case "xy":
                return FlipOrientation.Both;
            default:
                return FlipOrientation.None;
        }
    }

    /// <summary>
    /// Gets the flip orientation.
    /// </summary>
    /// <param name="flip">The flip.</param>
    private FlipOrientation getChildShapeFlipOrientation(String flip) throws Exception
    {
        // This also accepts "x y" with a space as Both; getFlipOrientation does not.
        switch (flip == null ? "string_null_value" : flip)
        {
            case "x":
                return FlipOrientation.Horizontal;
            case "y":
                return FlipOrientation.Vertical;
            case "xy":
            case "x y":
                return FlipOrientation.Both;
            default:
                return FlipOrientation.None;
        }
    }

    /// <summary>
    /// Gets the type of the gradient shade.
    /// </summary>
    /// <param name="shade">The shade.</param>
    private GradientShadeType getGradientShadeType(String shade) throws Exception
    {
        // Null and unlisted values fall through to Shape, the same as "shape".
        switch(shade == null ? "string_null_value" : shade)
        {
            case "shape":
                return GradientShadeType.Shape;
            case "circle":
                return GradientShadeType.Circle;
            case "rect":
                return GradientShadeType.Rectangle;
        }
        return GradientShadeType.Shape;
    }

    /// <summary>
    /// Parses the gradient fill.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="gradientFill">The gradient fill.</param>
    private void parseGradientFill(XmlReaderSupport reader, GradientFill gradientFill) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(),  "gradFill"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // A self-closing gradFill only sets the flag; flip and rotWithShape are not read for it.
        // Returning here also keeps the loop below from reading past the element.
        if (reader.getIsEmptyElement())
        {
            gradientFill.setIsEmptyElement(true);
            return;
        }
        // Attributes are read before reader.read() moves off the gradFill start tag.
        String value = reader.getAttribute("flip");
        if (!StringSupport.isNullOrEmpty(value))
            gradientFill.setFlip(getFlipOrientation(value));

        value = reader.getAttribute("rotWithShape");
        if (!StringSupport.isNullOrEmpty(value))
            gradientFill.setRotateWithShape(getBoolValue(value));
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        // The loop ends at the gradFill end tag. A child parser that returns on its own end tag
        // (gsLst, path) is moved past it by the read below.
        while (!ObjectSupport.equals(reader.getLocalName(),  "gradFill"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "gsLst":
                        parseGradientStop(reader, gradientFill);
                        break;
                    case "lin":
                        parseLinearGradient(reader, gradientFill);
                        break;
                    case "path":
                        gradientFill.setPathGradient(new PathGradient());
                        // The path attribute is read before parsePathGradient moves the reader. A
                        // missing attribute maps to Shape. Each path element replaces any
                        // PathGradient set earlier.
                        value = reader.getAttribute("path");
                        gradientFill.getPathGradient().setPathShade(getGradientShadeType(value));
                        if (!reader.getIsEmptyElement())
                            parsePathGradient(reader, gradientFill.getPathGradient());
                        break;
                    case "tileRect":
                        parseTileRectangle(reader, gradientFill);
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /// <summary>
    /// Parses the tile rectangle.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="gradientFill">The gradient fill.</param>
    private void parseTileRectangle(XmlReaderSupport reader, GradientFill gradientFill) throws Exception
    {
        String value = reader.getAttribute("b");
        java.lang.Integer intValue = 0;
        OutSupport<Integer> intValue_out = new OutSupport<Integer>(Integer.class);
        if (!StringSupport.isNullOrEmpty(value))
        {
            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
            intValue = intValue_out.getValue();
            // Offsets are given in thousandths and integer division truncates toward zero: 12345
            // gives 12, and -999 gives 0.
            gradientFill.getTileRectangle().setBottomOffset(intValue / 1000);
        }
        value = reader.getAttribute("l");
        if (!StringSupport.isNullOrEmpty(value))
        {
            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
            intValue = intValue_out.getValue();
            gradientFill.getTileRectangle().setLeftOffset(intValue / 1000);
        }
        value = reader.getAttribute("r");
        if (!StringSupport.isNullOrEmpty(value))
        {
            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
            intValue = intValue_out.getValue();
            gradientFill.getTileRectangle().setRightOffset(intValue / 1000);
        }
        value = reader.getAttribute("t");
        if (!StringSupport.isNullOrEmpty(value))
        {
            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
            intValue = intValue_out.getValue();
            gradientFill.getTileRectangle().setTopOffset(intValue / 1000);
        }
    }

    /// <summary>
    /// Parses the linear gradient.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="gradientFill">The gradient fill.</param>
    private void parseLinearGradient(XmlReaderSupport reader, GradientFill gradientFill) throws Exception
    {
        gradientFill.setLinearGradient(new LinearGradient());
        String value = reader.getAttribute("ang");
        if (!StringSupport.isNullOrEmpty(value))
        {
            java.lang.Long angle = 0L;
            OutSupport<Long> angle_out = new OutSupport<Long>(Long.class);
            Int64Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out);
            angle = angle_out.getValue();
            // The angle is given in 60000ths of a degree and rounded to whole degrees: 5400000
            // gives 90. Each lin element replaces any LinearGradient set earlier.
            gradientFill.getLinearGradient().setAngle((short)MathSupport.round((double)angle / 60000));
        }
        value = reader.getAttribute("scaled");
        if (!StringSupport.isNullOrEmpty(value))
            gradientFill.getLinearGradient().setScaled(getBoolValue(value));
    }

    /// <summary>
    /// Parses the gradient stop.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="gradientFill">The gradient fill.</param>
    private void parseGradientStop(XmlReaderSupport reader, GradientFill gradientFill) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(),  "gsLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // A self-closing gsLst has no stops and no end tag, so return before the loop reads past
        // it.
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(),  "gsLst"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "gs":
                        String value = reader.getAttribute("pos");
                        GradientStop gStop = new GradientStop();
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            double dValue = 0;
                            OutSupport<Double> dValue_out = new OutSupport<Double>(Double.class);
                            if (DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), dValue_out))
                            {
                                dValue = dValue_out.getValue();
                                // Position is stored in thousandths reduced to a whole number,
                                // rounded: pos 50000 gives 50.
                                gStop.setPosition((byte)MathSupport.round(dValue / 1000));
                            }
                            else
                            {
                                // When pos does not parse, the stop is dropped if any stop is
                                // already stored; the break leaves the switch before the color is
                                // read and the stop is added. Only a first stop keeps the unparsed
                                // position.
                                dValue = dValue_out.getValue();
                                if (gradientFill.getGradientStops().getCount() != 0)
                                    break;
                                gStop.setPosition((byte)dValue);
                            }
                        }
                        RefSupport<Long> opacity_ref = new RefSupport<Long>(0xFFFFFFFFL);
                        gStop.setColor(parseColor(reader, "gs", opacity_ref).clone());
                        long opacity = opacity_ref.getValue();
                        if (opacity != 0xFFFFFFFFL)
                            gStop.setOpacity((byte)MathSupport.round((double)opacity / 65536 * 100));
                        gradientFill.getGradientStops().add(gStop);
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /// <summary>
    /// Parses the path gradient.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="pathGradient">The path gradient.</param>
    private void parsePathGradient(XmlReaderSupport reader, PathGradient pathGradient) throws Exception
    {
        // Skip to the start element and require it to be path. The loop below stops at the
        // matching end tag.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(),  "path"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // A self-closing path has no end tag. The caller also checks this, but this keeps the
        // method safe to call directly.
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(),  "path"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "fillToRect":
                        String value = reader.getAttribute("b");
                        // A single out holder serves all four attributes. Each value is only
                        // applied when its attribute is present and non-empty.
                        java.lang.Integer intValue = 0;
                        OutSupport<Integer> intValue_out = new OutSupport<Integer>(Integer.class);
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
                            intValue = intValue_out.getValue();
                            // Same thousandths-to-whole conversion as the tile rectangle,
                            // truncated and then narrowed to short: 25000 gives 25.
                            pathGradient.setBottomOffset((short)(intValue / 1000));
                        }
                        value = reader.getAttribute("l");
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
                            intValue = intValue_out.getValue();
                            pathGradient.setLeftOffset((short)(intValue / 1000));
                        }
                        value = reader.getAttribute("r");
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
                            intValue = intValue_out.getValue();
                            pathGradient.setRightOffset((short)(intValue / 1000));
                        }
                        value = reader.getAttribute("t");
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
                            intValue = intValue_out.getValue();
                            pathGradient.setTopOffset((short)(intValue / 1000));
                        }
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

}
