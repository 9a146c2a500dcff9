package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser {

    /**
     * Reads the endpoints and flip of a "line" element into a group shape. Other element names are
     * ignored.
     */
    private void parseLineShapeProperties(XmlReaderSupport reader, GroupShape shape) throws Exception
    {
        if (ObjectSupport.equals(reader.getLocalName(), "line"))
        {
            String from = reader.getAttribute("from");
            String to = reader.getAttribute("to");
            if (!StringSupport.isNullOrEmpty(from) && !StringSupport.isNullOrEmpty(to))
            {
                float x = 0.0f;
                float y = 0.0f;
                float x1 = 0.0f;
                float y1 = 0.0f;
                float height = 0.0f;
                float width = 0.0f;
                // The limit of -1 keeps trailing empty parts. Both "from" and "to" must contain at
                // least one comma, or reading index 1 throws.
                String[] fromValues = from.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                x = getChildShapePointValue(fromValues[0]);
                y = getChildShapePointValue(fromValues[1]);
                shape.setHorizontalPosition(x);
                shape.setVerticalPosition(y);
                String[] toValues = to.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                x1 = getPointValue(toValues[0]);
                y1 = getPointValue(toValues[1]);
                // Height and width are absolute differences, so a line drawn right-to-left or
                // bottom-to-top still gets non-negative sizes. For example, from y=20 to y=5 gives
                // a height of 15.
                shape.setHeight((height = (y1 - y)) > 0 ? height : -height);
                shape.setWidth((width = (x1 - x)) > 0 ? width : -width);
            }

            String style = reader.getAttribute("style");
            if (!StringSupport.isNullOrEmpty(style))
            {
                String[] styleProperties = StringSupport.split(style, ';');
                if (Array.getLength(styleProperties) > 0)
                {

                    for (int i = 0; i < Array.getLength(styleProperties); i++)
                    {
                        String[] splitedString = StringSupport.split(styleProperties[i], ':');

                        // Entries with no ':' are skipped.
                        if (Array.getLength(splitedString) > 1)
                        {
                            // A null key is mapped to a placeholder so that the String switch
                            // cannot throw. Keys must match exactly and are case-sensitive.
                            switch (splitedString[0] == null ? "string_null_value" : splitedString[0])
                            {
                                case "flip":
                                {
                                    shape.getFillFormat().setFlipOrientation(getFlipOrientation(splitedString[1]));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Stores a child line's endpoints, derives its margins and sizes from them, and reads flip
     * from the style. It acts only on "line" elements.
     */
    private void parseLineShapeProperties(XmlReaderSupport reader, ChildShape shape) throws Exception
    {
        if (ObjectSupport.equals(reader.getLocalName(), "line"))
        {
            String from = reader.getAttribute("from");
            String to = reader.getAttribute("to");
            if (!StringSupport.isNullOrEmpty(from) && !StringSupport.isNullOrEmpty(to))
            {

                String[] fromValues = from.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                shape.setLineFromXPosition(getChildShapePointValue(fromValues[0]));
                shape.setLineFromYPosition(getChildShapePointValue(fromValues[1]));
                // The line's start point doubles as the shape's left and top margins.
                shape.setLeftMargin(shape.getLineFromXPosition());
                shape.setTopMargin(shape.getLineFromYPosition());
                String[] toValues = to.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                shape.setLineToXPosition(getChildShapePointValue(toValues[0]));
                shape.setLineToYPosition(getChildShapePointValue(toValues[1]));
                float height = 0.0f;
                float width = 0.0f;
                // The sizes are computed from the stored, converted positions, so they are in the
                // same units as the line endpoints.
                shape.setHeight((height = shape.getLineToYPosition() - shape.getLineFromYPosition()) > 0 ? height : -height);
                shape.setWidth((width = shape.getLineToXPosition() - shape.getLineFromXPosition()) > 0 ? width : -width);
            }

            String style = reader.getAttribute("style");
            if (!StringSupport.isNullOrEmpty(style))
            {
                String[] styleProperties = StringSupport.split(style, ';');
                if (Array.getLength(styleProperties) > 0)
                {

                    for (int i = 0; i < Array.getLength(styleProperties); i++)
                    {
                        String[] splitedString = StringSupport.split(styleProperties[i], ':');
                        if (Array.getLength(splitedString) > 1)
                        {
                            switch (splitedString[0] == null ? "string_null_value" : splitedString[0])
                            {
                                case "flip":
                                    // "xy" and "x y" both flip on both axes. Any other flip value
                                    // is silently ignored here.
                                    switch (splitedString[1] == null ? "string_null_value" : splitedString[1])
                                    {
                                        case "x":
                                            shape.setFlipHorizantal(true);
                                            break;
                                        case "y":
                                            shape.setFlipVertical(true);
                                            break;
                                        case "xy":
                                        case "x y":
                                            shape.setFlipHorizantal(true);
                                            shape.setFlipVertical(true);
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets position from the "from" point and sizes from the distance to the "to" point. It acts
     * only on "line" elements.
     */
    private void parseLineShapeProperties(XmlReaderSupport reader, Shape shape) throws Exception
    {
        if (ObjectSupport.equals(reader.getLocalName(), "line"))
        {
            String from = reader.getAttribute("from");
            String to = reader.getAttribute("to");
            if (!StringSupport.isNullOrEmpty(from) && !StringSupport.isNullOrEmpty(to))
            {
                float x = 0.0f;
                float y = 0.0f;
                float x1 = 0.0f;
                float y1 = 0.0f;
                float height = 0.0f;
                float width = 0.0f;
                String[] fromValues = from.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                x = getPointValue(fromValues[0]);
                y = getPointValue(fromValues[1]);
                shape.setHorizontalPosition(x);
                shape.setVerticalPosition(y);
                String[] toValues = to.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
                x1 = getPointValue(toValues[0]);
                y1 = getPointValue(toValues[1]);
                shape.setHeight((height = (y1 - y)) > 0 ? height : -height);
                shape.setWidth((width = (x1 - x)) > 0 ? width : -width);
            }
        }
    }

    private void parseHorizontalRule(XmlReaderSupport reader, GroupShape shape) throws Exception
    {
        // Each attribute is read only when the one before it is non-empty. Alignment is applied
        // only when hr, hrstd, hrnoshade and hralign are all present, and it uses the hralign
        // value.
        String value = reader.getAttribute("hr", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            value = reader.getAttribute("hrstd", "urn:schemas-microsoft-com:office:office");
        }

        if (!StringSupport.isNullOrEmpty(value))
        {
            value = reader.getAttribute("hrnoshade", "urn:schemas-microsoft-com:office:office");
        }

        if (!StringSupport.isNullOrEmpty(value))
        {
            value = reader.getAttribute("hralign", "urn:schemas-microsoft-com:office:office");
        }

        if (!StringSupport.isNullOrEmpty(value))
        {
            shape.setHorizontalAlignment(getHorizAlign(value));
        }
    }


    /**
     * Unlike the group-shape case, each horizontal-rule attribute here is read independently of
     * the others.
     */
    private void parseHorizontalRule(XmlReaderSupport reader, Shape shape) throws Exception
    {
        String value = reader.getAttribute("hr", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            shape.setIsHorizontalRule(getBoolValue(value));
        }
        value = reader.getAttribute("hrpct", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            // hrpct is divided by 10 and rounded before being stored as the width scale, so 1000
            // gives 100 and 333 gives 33.
            shape.setWidthScale((float)MathSupport.round(getNumericValue(value) / 10.0f));

        }
        value = reader.getAttribute("hrstd", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            shape.setUseStandardColorHR(getBoolValue(value));

        }
        value = reader.getAttribute("hrnoshade", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            shape.setUseNoShadeHR(getBoolValue(value));

        }
        value = reader.getAttribute("hralign", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(value))
        {
            shape.setHorizontalAlignment(getHorizAlign(value));
        }
    }

    /**
     * Applies stroke, fill, cell-layout and overlap attributes. An attribute that is absent or
     * empty leaves its setting unchanged, except for stroke weight.
     */
    private void parse2007ShapeEffects(XmlReaderSupport reader, GroupShape shape) throws Exception
    {
        String strokeColor = reader.getAttribute("strokecolor");
        if (!StringSupport.isNullOrEmpty(strokeColor))
        {
            shape.getLineFormat().setColor(getColorValue(strokeColor).clone());
        }

        String strokeweight = reader.getAttribute("strokeweight");

        if (!StringSupport.isNullOrEmpty(strokeweight))
        {
            shape.getLineFormat().setWeight(getPointValue(strokeweight));
        }
        else
        {
            // A missing or empty strokeweight resets the line weight to 0.75 rather than leaving
            // the previous value.
            shape.getLineFormat().setWeight(0.75f);
        }

        String filled = reader.getAttribute("filled");

        // Only the exact value "f" turns fill off; other falsy spellings leave fill unchanged.
        if (!StringSupport.isNullOrEmpty(filled) && ObjectSupport.equals(filled, "f"))
        {
            shape.getFillFormat().setFill(false);
            shape.getFillFormat().setIsDefaultFill(false);

        }

        // This runs even when filled="f". It sets the colour and solid fill type but does not turn
        // Fill back on.
        String fillColor = reader.getAttribute("fillcolor");
        if (!StringSupport.isNullOrEmpty(fillColor))
        {
            shape.getFillFormat().setColor(getColorValue(fillColor).clone());
            shape.getFillFormat().setFillType(FillType.FillSolid);
            shape.getFillFormat().setIsDefaultFill(false);
        }


        String stroked = reader.getAttribute("stroked");
        if (!StringSupport.isNullOrEmpty(stroked))
        {
            // Any value other than "f" enables the line. Only "t" marks the stroke as explicitly
            // defined, so "true" enables the line without setting that flag.
            shape.getLineFormat().setLine(!ObjectSupport.equals(stroked, "f"));
            shape.getLineFormat().setIs2007StrokeDefined(ObjectSupport.equals(stroked, "t"));
        }

        String allowInCell = reader.getAttribute("allowincell", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowInCell))
        {
            // Only "f" disables layout in the cell; any other non-empty value enables it.
            shape.setLayoutInCell(!ObjectSupport.equals(allowInCell, "f"));
        }

        String allowOverlap = reader.getAttribute("allowoverlap", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowOverlap))
        {
            // Both "f" and "false" disable overlap; any other non-empty value allows it.
            shape.getWrapFormat().setAllowOverlap(!ObjectSupport.equals(allowOverlap, "f") && !ObjectSupport.equals(allowOverlap, "false"));
        }
    }


    private void parse2007ShapeEffects(XmlReaderSupport reader, ChildShape shape) throws Exception
    {
        String strokeColor = reader.getAttribute("strokecolor");
        if (!StringSupport.isNullOrEmpty(strokeColor))
        {
            shape.getLineFormat().setColor(getColorValue(strokeColor).clone());
        }

        String strokeweight = reader.getAttribute("strokeweight");

        if (!StringSupport.isNullOrEmpty(strokeweight))
        {
            shape.getLineFormat().setWeight(getPointValue(strokeweight));
        }
        else
        {
            shape.getLineFormat().setWeight(0.75f);
        }

        String filled = reader.getAttribute("filled");

        if (!StringSupport.isNullOrEmpty(filled) && ObjectSupport.equals(filled, "f"))
        {
            shape.getFillFormat().setFill(false);
            shape.getFillFormat().setIsDefaultFill(false);
        }

        String fillColor = reader.getAttribute("fillcolor");
        if (!StringSupport.isNullOrEmpty(fillColor))
        {
            shape.getFillFormat().setColor(getColorValue(fillColor).clone());
            shape.getFillFormat().setFillType(FillType.FillSolid);
            shape.getFillFormat().setIsDefaultFill(false);
        }


        String stroked = reader.getAttribute("stroked");
        if (!StringSupport.isNullOrEmpty(stroked))
        {
            shape.getLineFormat().setLine(!ObjectSupport.equals(stroked, "f"));
            shape.getLineFormat().setIs2007StrokeDefined(ObjectSupport.equals(stroked, "t"));
        }

        String allowInCell = reader.getAttribute("allowincell", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowInCell))
        {
            shape.setLayoutInCell(!ObjectSupport.equals(allowInCell, "f"));
        }

    }

    /**
     * Same as the group-shape case except that fillcolor is ignored when filled="f", and stroked
     * does not set the stroke-defined flag.
     */
    private void parse2007ShapeEffects(XmlReaderSupport reader, Shape shape) throws Exception
    {
        String strokeColor = reader.getAttribute("strokecolor");
        if (!StringSupport.isNullOrEmpty(strokeColor))
        {
            shape.getLineFormat().setColor(getColorValue(strokeColor).clone());
        }

        String strokeweight = reader.getAttribute("strokeweight");

        if (!StringSupport.isNullOrEmpty(strokeweight))
        {
            shape.getLineFormat().setWeight(getPointValue(strokeweight));
        }
        else
        {
            shape.getLineFormat().setWeight(0.75f);
        }

        String filled = reader.getAttribute("filled");

        if (!StringSupport.isNullOrEmpty(filled) && ObjectSupport.equals(filled, "f"))
        {
            shape.getFillFormat().setFill(false);
            shape.getFillFormat().setIsDefaultFill(false);
        }
        else
        {
            // Here fillcolor is read only when the shape is not marked filled="f", so an unfilled
            // shape keeps its colour untouched.
            String fillColor = reader.getAttribute("fillcolor");
            if (!StringSupport.isNullOrEmpty(fillColor))
            {
                shape.getFillFormat().setColor(getColorValue(fillColor).clone());
                shape.getFillFormat().setFillType(FillType.FillSolid);
                shape.getFillFormat().setIsDefaultFill(false);
            }
        }

        String stroked = reader.getAttribute("stroked");
        if (!StringSupport.isNullOrEmpty(stroked))
        {
            shape.getLineFormat().setLine(!ObjectSupport.equals(stroked, "f"));
        }

        String allowInCell = reader.getAttribute("allowincell", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowInCell))
        {
            shape.setLayoutInCell(!ObjectSupport.equals(allowInCell, "f"));
        }

        String allowOverlap = reader.getAttribute("allowoverlap", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowOverlap))
        {
            shape.getWrapFormat().setAllowOverlap(!ObjectSupport.equals(allowOverlap, "f") && !ObjectSupport.equals(allowOverlap, "false"));
        }

    }

    /**
     * Applies one style name/value pair to a group shape. Unknown names have no effect except
     * "position", which is handled in the default branch.
     */
    private void apply2007ShapeProperties(GroupShape shape, String propertyName, String propertyValue) throws Exception {
        // Java throws on a switch over a null String, so null is mapped to a placeholder that
        // matches no case.
        switch (propertyName == null ? "string_null_value" : propertyName)
        {
            // "left" and "margin-left" set different fields, and the same is true of "top" and
            // "margin-top". A style may carry both of a pair.
            case "left":

                shape.setLeftMargin(getPointValue(propertyValue));
                break;
            case "margin-left":
                shape.setHorizontalPosition(getPointValue(propertyValue));
                break;
            case "top":
                shape.setTopMargin(getPointValue(propertyValue));

                break;
            case "margin-top":

                shape.setVerticalPosition(getPointValue(propertyValue));
                break;
            case "width":
                shape.setWidth(getPointValue(propertyValue));
                break;
            case "height":
                shape.setHeight(getPointValue(propertyValue));
                break;
            case "z-index":
                int val = 0;
                OutSupport<Integer> valOut = new OutSupport<Integer>(Integer.class);
                // Parsed with the invariant culture, so the result does not depend on the
                // machine's locale.
                Int32Support.tryParse(propertyValue, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), valOut);
                val = valOut.getValue();

                // Integer.MAX_VALUE marks the z-order as not yet set, so only the first z-index
                // seen sets it. Later z-index entries still update the below-text flag and the
                // wrap style.
                if (shape.getZOrderPosition() == Integer.MAX_VALUE)
                    shape.setZOrderPosition(val);
                // Zero counts as below text, so "z-index:0" places the shape Behind and any
                // positive value places it InFrontOfText.
                shape.setIsBelowText(val <= 0);

                if (shape.getIsBelowText())
                    shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Behind);
                else
                    shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
                break;

            case "mso-position-horizontal":
                shape.setHorizontalAlignment(getHorizAlign(propertyValue));
                break;

            case "mso-position-vertical":
                shape.setVerticalAlignment(getVertAlign(propertyValue));
                break;

            case "mso-position-vertical-relative":
                shape.setVerticalOrigin(getVertOrigin(propertyValue));
                break;

            case "mso-position-horizontal-relative":
                shape.setHorizontalOrigin(getHorizOrigin(propertyValue));
                break;

            case "mso-wrap-distance-left":
                shape.getWrapFormat().setDistanceLeft(getPointValue(propertyValue));
                break;

            case "mso-wrap-distance-top":
                shape.getWrapFormat().setDistanceTop(getPointValue(propertyValue));
                break;

            case "mso-wrap-distance-right":
                shape.getWrapFormat().setDistanceRight(getPointValue(propertyValue));
                break;

            case "mso-wrap-distance-bottom":
                shape.getWrapFormat().setDistanceBottom(getPointValue(propertyValue));
                break;

            case "flip":
                switch (propertyValue == null ? "string_null_value" : propertyValue)
                {
                    case "x":
                        shape.setFlipHorizontal(true);
                        break;
                    case "y":
                        shape.setFlipVertical(true);
                        break;
                    case "x y":
                        shape.setFlipHorizontal(true);
                        shape.setFlipVertical(true);
                        break;
                    default:
                        // Unrecognised flip values are kept as the raw "flip:value" text in the
                        // style property list, so they are not lost.
                        shape.getDocxStyleProps().add(StringSupport.concat(StringSupport.concat(propertyName, ":"), propertyValue));
                        break;
                }
                break;
            case "rotation":
                if (!StringSupport.isNullOrEmpty(propertyValue))
                {
                    float rotation = 0.0f;
                    OutSupport<Float> rotationOut = new OutSupport<Float>(Float.class);
                    // Only a trailing "fd" selects fixed-degree units. The replace below removes
                    // every "fd" in the string, not just the suffix.
                    if (propertyValue.endsWith("fd"))
                    {
                        FloatSupport.tryParse(StringSupport.replace(propertyValue, "fd", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationOut);
                        rotation = rotationOut.getValue();
                        // The "fd" form is in 1/65536ths of a degree: dividing by 32768 and then
                        // by 2 divides by 65536 in total. For example, "5898240fd" gives 90
                        // degrees, and "-5898240fd" gives -90, which is stored as 270.
                        rotation = (rotation / 32768) / 2;

                        if (rotation < 0)
                            shape.setRotation(360 - Math.abs(rotation));
                        else
                            shape.setRotation(Math.abs(rotation));
                    }
                    else
                    {
                        FloatSupport.tryParse(propertyValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationOut);
                        rotation = rotationOut.getValue();
                        // Plain numbers are stored as given, with no wrapping into the 0–360
                        // range. A negative plain value stays negative.
                        shape.setRotation(rotation);
                    }
                }
                break;
            default:
                // "position" only promotes a shape that is still Inline. A wrap style already set,
                // for example by z-index, is left unchanged.
                if (ObjectSupport.equals(propertyName, "position") && (ObjectSupport.equals(propertyValue, "absolute") || ObjectSupport.equals(propertyValue, "relative")) && (shape.getWrapFormat().getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()))
                    shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
                break;
        }
    }


    /**
     * Applies one style name/value pair to a child shape. Lengths are converted with the
     * child-shape converter, and unknown names are ignored.
     */
    private void apply2007ShapeProperties(ChildShape shape, String propertyName, String propertyValue) throws Exception
    {
        switch (propertyName == null ? "string_null_value" : propertyName)
        {
            case "left":
                shape.setLeftMargin(getChildShapePointValue(propertyValue));
                break;
            case "top":
                shape.setTopMargin(getChildShapePointValue(propertyValue));
                break;
            case "width":
                shape.setWidth(getChildShapePointValue(propertyValue));
                break;
            case "height":
                shape.setHeight(getChildShapePointValue(propertyValue));
                break;
            case "v-text-anchor":
                shape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(propertyValue));
                break;
            case "flip":
                switch (propertyValue == null ? "string_null_value" : propertyValue)
                {
                    case "x":
                        shape.setFlipHorizantal(true);
                        break;
                    case "y":
                        shape.setFlipVertical(true);
                        break;
                    case "x y":
                        shape.setFlipHorizantal(true);
                        shape.setFlipVertical(true);
                        break;
                    default:
                        // Unrecognised flip values are kept as "flip:value" in the style property
                        // list.
                        shape.getDocxStyleProps().add(StringSupport.concat(StringSupport.concat(propertyName, ":"), propertyValue));
                        break;
                }
                break;
            case "rotation":
                if (!StringSupport.isNullOrEmpty(propertyValue))
                {
                    float rotation = 0.0f;
                    OutSupport<Float> rotationOut = new OutSupport<Float>(Float.class);
                    if (propertyValue.endsWith("fd"))
                    {
                        FloatSupport.tryParse(StringSupport.replace(propertyValue, "fd", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationOut);
                        rotation = rotationOut.getValue();
                        // Same conversion as the group-shape case: the value is divided by 65536
                        // in total, so "2949120fd" gives 45 degrees.
                        rotation = (rotation / 32768) / 2;
                        if (rotation < 0)
                            shape.setRotation(360 - Math.abs(rotation));
                        else
                            shape.setRotation(Math.abs(rotation));
                    }
                    else
                    {
                        FloatSupport.tryParse(propertyValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationOut);
                        rotation = rotationOut.getValue();
                        shape.setRotation(rotation);
                    }
                }
                break;

        }
    }
}
