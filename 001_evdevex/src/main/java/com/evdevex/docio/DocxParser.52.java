package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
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
    private WordDocument m_doc;

    /// <summary>
    /// Parses visual shape properties such as line color, dash style etc. from the spPr xml tag.
    /// </summary>
    private void parseVisualShapeProps( XmlReaderSupport reader, WPicture picture ) throws Exception
    {
        // Skips declarations, whitespace and other non-element nodes so the check below sees the
        // first element.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "spPr"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ",reader.getLocalName()));
        String value = "";
        // For a self-closing spPr the reader stays on that element and nothing is applied.
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        // The loop ends on the first node whose local name is spPr, which is normally the closing
        // tag. A nested element with that name would also stop it.
        while (!ObjectSupport.equals(reader.getLocalName(), "spPr"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException, so a null local name
                // is mapped to a placeholder that matches no case.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "xfrm":
                        {
                            value = reader.getAttribute("rot");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                // rotation is given in 60000ths of a degree.
                                picture.setRotation(getNumericValue(value) / 60000.0f);
                            }
                            value = reader.getAttribute("flipH");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                // Only "1" or "true" turns flipping on. Any other non-empty value
                                // such as "0" or "false" sets it to false.
                                picture.setFlipHorizontal(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                            }
                            value = reader.getAttribute("flipV");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                picture.setFlipVertical(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                            }
                        } break;
                    case "ln":
                        {
                            // Each ln element replaces any shape container set earlier, so only
                            // the last ln in spPr keeps its line settings.
                            picture.getPictureShape().setShapeContainer(new MsofbtSpContainer(m_doc));
                            picture.getPictureShape().getShapeContainer().getChildren().add(new MsofbtOPT(m_doc));
                            picture.getPictureShape().getShapeContainer().getChildren().add(new MsofbtTertiaryFOPT(m_doc));
                            // default line style boolean properties.
                            picture.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), (long)46);
                            picture.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);
                            picture.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setLine(true);
                            value = reader.getAttribute("algn");
                            if (ObjectSupport.equals(value, "in"))
                                picture.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setPenAlignInset(true);
                            value = reader.getAttribute("cap");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                // The mask keeps the enum value in the unsigned 32-bit range that
                                // the property store takes.
                                picture.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndCapStyle.getEnumValue(), (long)(getLineCapStyle(value).getEnumValue() & 0xffffffffL));
                            }
                            value = reader.getAttribute("cmpd");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                picture.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyle.getEnumValue(), (long)(getLineStyle(value).getEnumValue() & 0xffffffffL));
                            }
                            value = reader.getAttribute("w");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                // With an empty picture type, a bare number such as "12700" passes
                                // through getPictureBorderWidth unchanged, and the cast to long
                                // drops any fraction.
                                long width = (long)getPictureBorderWidth(value, "");
                                picture.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineWidth.getEnumValue(), (long)(width & 0xffffffffL));
                            }
                            // The attributes must be read before this call, because parseLineProps
                            // moves the reader. It returns on the closing ln tag, so the read
                            // after the switch steps past it.
                            parseLineProps(reader, picture.getPictureShape());
                        } break;
                    case "effectLst":
                    case "scene3d":
                    case "sp3d":
                    case "extLst":
                        {
                            // readSingleNodeIntoStream is treated as consuming the whole element,
                            // so skip stops the loop from reading one node too far.
                            picture.getDocxVisualShapeProps().add(readSingleNodeIntoStream(reader));
                            skip = true;
                        } break;
                    default:
                        {
                            // In Word 2003 ML mode unknown elements are not copied. The reader
                            // advances one node only, so their children are visited by this loop.
                            if (getIsWord2003ML())
                                break;
                            readSingleNodeIntoStream(reader);
                            skip = true;
                        } break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    private void parseGroupShapeVisualShapeProps( XmlReaderSupport reader, WPicture picture) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "spPr"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ",reader.getLocalName()));
        String value = "";
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), "spPr"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "xfrm":
                        {
                            value = reader.getAttribute("rot");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                // rotation is given in 60000ths of a degree.
                                picture.setRotation(getNumericValue(value) / 60000.0f);
                            }
                            value = reader.getAttribute("flipH");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                picture.setFlipHorizontal(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                            }
                            value = reader.getAttribute("flipV");
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                picture.setFlipVertical(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                            }
                        } break;
                    case "off":
                        {
                            value = reader.getAttribute("x");
                            if (!StringSupport.isNullOrEmpty(value))
                                picture.setHorizontalPosition((float)getPropertyValue(value, "offX"));
                            value = reader.getAttribute("y");
                            if (!StringSupport.isNullOrEmpty(value))
                                picture.setVerticalPosition((float)getPropertyValue(value, "offY"));
                        } break;
                    case "ext":
                        {
                            value = reader.getAttribute("cx");
                            if (!StringSupport.isNullOrEmpty(value))
                                picture.setWidth((float)getPropertyValue(value, "cx"));
                            value = reader.getAttribute("cy");
                            if (!StringSupport.isNullOrEmpty(value))
                                picture.setHeight((float)getPropertyValue(value, "cy"));
                        } break;
                    case "ln":
                    case "effectLst":
                    case "scene3d":
                    case "sp3d":
                    case "extLst":
                        {
                            // Unlike the picture version, ln is kept here as raw XML and is not
                            // parsed into line properties.
                            picture.getDocxVisualShapeProps().add(readSingleNodeIntoStream(reader));
                            skip = true;
                        } break;
                    default:
                        {
                            if (getIsWord2003ML())
                                break;
                            readSingleNodeIntoStream(reader);
                            skip = true;
                        } break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Converts a width with a unit suffix by the factors below. Any value that fails to parse
     * under the invariant culture yields 0.75. Examples: "2cm" gives 2 * 28.35 * 8 = 453.6,
     * "1.5pt" gives 12, and "1pi" gives 96.
     */
    private float getPictureBorderWidth( String value, String pictureType) throws Exception
    {
        OutSupport<Float> result = new OutSupport<Float>(Float.class);
        // The suffix is removed at its first occurrence before parsing, so "0.5cm" is parsed as
        // "0.5".
        if (value.endsWith("cm"))
            return (float)(FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("cm"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? (result.getValue() * 28.35 * 8) : (float)0.75);
        else if (value.endsWith("mm"))
            return (float)(FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("mm"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? (result.getValue() * 2.835 * 8) : (float)0.75);
        else if (value.endsWith("pt"))
            return (float)(FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("pt"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? (result.getValue() * 8) : (float)0.75);
        else if (value.endsWith("pi"))
            return (float)(FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("pi"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? (result.getValue() * 12 * 8) : (float)0.75);
        else 
            if (ObjectSupport.equals(pictureType, "inline"))
                return (float)(FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? MathSupport.round(result.getValue() / 12700.0 * 8) : (float)0.75);
            else
                return (float)(FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), result) ? result.getValue().floatValue() : (float)0.75);
    }

    /// <summary>
    /// Processes the effect extent attributes (l, t, r, b).
    /// </summary>
    /// <param name="picReader">Xml reader</param>
    private void processEffectExtent(XmlReaderSupport picReader,ShapeBase shapeBase) throws Exception {
        // Each edge is set only when its attribute is present and non-empty. Missing edges keep
        // their previous extent.
        String value = picReader.getAttribute("l");
        if (!StringSupport.isNullOrEmpty(value))
            shapeBase.setLeftEdgeExtent((float)getPropertyValue(value,"l"));

      value = picReader.getAttribute("t");
        if (!StringSupport.isNullOrEmpty(value))
            shapeBase.setTopEdgeExtent((float)getPropertyValue(value,"t"));

      value = picReader.getAttribute("r");
        if (!StringSupport.isNullOrEmpty(value))
            shapeBase.setRightEdgeExtent((float)getPropertyValue(value,"r"));

      value = picReader.getAttribute("b");
        if (!StringSupport.isNullOrEmpty(value))
           shapeBase.setBottomEdgeExtent((float)getPropertyValue(value,"b"));
    }

    private LineCap getLineCapStyle(String lineCap)  throws Exception
    {
        // Any unrecognised or null value, including "sq", maps to Square.
        switch (lineCap == null ? "string_null_value" : lineCap)
        {
            case "round":
            case "rnd":
                return LineCap.Round;
            case "flat":
                return LineCap.Flat;
            default:
                return LineCap.Square;
        }
    }

    /// <summary>
    /// Parses line properties of the ln xml tag.
    /// </summary>
    private void parseLineProps( XmlReaderSupport reader, InlineShapeObject shape) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "ln"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ",reader.getLocalName()));
        String value = "";
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        ColorSupport color;
        while (!ObjectSupport.equals(reader.getLocalName(), "ln"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "solidFill":
                        {
                            // 4294967295 (0xFFFFFFFF) acts as a "not set" marker. The opacity
                            // property is written only if parseColor replaces it.
                            long opacity = 4294967295L;
                            RefSupport<Long> tempRef_opacity = new RefSupport<Long>(opacity);
                            color = parseColor(reader, "solidFill", tempRef_opacity).clone();
                            opacity = tempRef_opacity.getValue();
                            if (opacity != 4294967295L)
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineOpacity.getEnumValue(), opacity);
                            // The line color is always written, even when no opacity was given.
                            shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineColor.getEnumValue(), (long)(WordColor.convertColorToRGB(color.clone()) & 0xffffffffL));
                        } break;
                    case "noFill":
                        // This only switches the line off and leaves other line properties as they
                        // are.
                        shape.getShapeContainer().getShapeOptions().getLineProperties().setLine(false);
                        break;
                    case "prstDash":
                        {
                            value = reader.getAttribute("val");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineDashing.getEnumValue(), (long)(getDashStyle(value).getEnumValue() & 0xffffffffL));
                        } break;
                    case "bevel":
                        shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineJoinStyle.getEnumValue(), (long)(LineJoin.Bevel.getEnumValue() & 0xffffffffL));
                        break;
                    case "miter":
                        {
                            shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineJoinStyle.getEnumValue(), (long)(LineJoin.Miter.getEnumValue() & 0xffffffffL));
                            value = reader.getAttribute("lim");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineMiterLimit.getEnumValue(), (long)(getPercentage(value) * 65536 / 100) & 0xffffffffL);
                        } break;
                    case "round":
                        shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineJoinStyle.getEnumValue(), (long)(LineJoin.Round.getEnumValue() & 0xffffffffL));
                        break;
                    case "headEnd":
                        {
                            value = reader.getAttribute("type");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowhead.getEnumValue(), (long)(getLineEnd(value).getEnumValue() & 0xffffffffL));
                            value = reader.getAttribute("w");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowWidth.getEnumValue(), (long)(getLineEndWidth(value).getEnumValue() & 0xffffffffL));
                            value = reader.getAttribute("len");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowLength.getEnumValue(), (long)(getLineEndLength(value).getEnumValue() & 0xffffffffL));
                        } break;
                    case "tailEnd":
                        {
                            value = reader.getAttribute("type");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowhead.getEnumValue(), (long)(getLineEnd(value).getEnumValue() & 0xffffffffL));
                            value = reader.getAttribute("w");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowWidth.getEnumValue(), (long)(getLineEndWidth(value).getEnumValue() & 0xffffffffL));
                            value = reader.getAttribute("len");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowLength.getEnumValue(), (long)(getLineEndLength(value).getEnumValue() & 0xffffffffL));
                        } break;
                    case "gradFill":
                        // The gradient goes to the shape's line gradient and not to the shape
                        // options.
                        parseGradientFill(reader, shape.getLineGradient());
                        break;
                    default:
                        {
                            if (getIsWord2003ML())
                                break;
                            readSingleNodeIntoStream(reader);
                            skip = true;
                        } break;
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
    /// Parses line properties of the ln xml tag.
    /// </summary>
    private void parseLineProps( XmlReaderSupport reader, Shape shape) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "ln"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ",reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        long opacity = 0;
        String value = "";
        ColorSupport color;
        while (!ObjectSupport.equals(reader.getLocalName(), "ln"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "solidFill":
                        {
                            shape.getLineFormat().setLineFormatType(LineFormatType.Solid);
                            // As above, 4294967295 marks "no opacity given". Transparency is set
                            // only when parseColor changes it.
                            opacity = 4294967295L;
                            RefSupport<Long> tempRef_opacity = new RefSupport<Long>(opacity);
                            color = parseColor(reader, "solidFill", tempRef_opacity).clone();
                            opacity = tempRef_opacity.getValue();
                            // A solid fill also turns the line on, which undoes an earlier noFill
                            // in the same ln.
                            shape.getLineFormat().setLine(true);
                            shape.getLineFormat().setColor(color.clone());
                            if (opacity != 4294967295L)
                                shape.getLineFormat().setTransparency(MathSupport.round(1.0f - opacity / 65536.0f, 2) * 100);
                        } break;
                    case "noFill":
                        // noFill sets both the line flag and the format type, so later checks on
                        // either one agree.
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
                        value = reader.getAttribute("prst");
                        // The pattern preset is applied before parsePatternFill reads the child
                        // colors, and only when prst is present.
                        if (!StringSupport.isNullOrEmpty(value))
                            shape.getLineFormat().setPattern(getPatternType(value));
                        parsePatternFill(reader, shape.getLineFormat());
                        break;
                    case "bevel":
                        shape.getLineFormat().setLineJoin(LineJoin.Bevel);
                        break;
                    case "miter":
                        shape.getLineFormat().setLineJoin(LineJoin.Miter);
                        // The lim attribute is passed as read and may be null when absent.
                        shape.getLineFormat().setMiterJoinLimit((reader.getAttribute("lim")));
                        break;
                    case "round":
                        shape.getLineFormat().setLineJoin(LineJoin.Round);
                        break;
                    case "prstDash":
                        value = reader.getAttribute("val");
                        if (!StringSupport.isNullOrEmpty(value))
                            shape.getLineFormat().setDashStyle(getDashStyle(value));
                        break;
                    case "headEnd":
                        parseHeadEnd(reader, shape.getLineFormat());
                        break;
                    case "tailEnd":
                        parseTailEnd(reader, shape.getLineFormat());
                        break;
                    case "custDash":
                    case "extLst":
                        // These elements are stored as raw XML keyed by their local name. A
                        // repeated name is added again under the same key.
                        shape.getLineFormat().getDocxProps().add(reader.getLocalName(), readSingleNodeIntoStream(reader));
                        skip = true;
                        break;
                    default:
                        {
                            if (getIsWord2003ML())
                                break;
                            readSingleNodeIntoStream(reader);
                            skip = true;
                        } break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            // Whitespace is skipped after every step so the loop test sees the next significant
            // node.
            skipWhitespaces(reader);
        }
    }

}
