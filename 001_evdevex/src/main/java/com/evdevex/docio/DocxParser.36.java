package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser
{

    private WordDocument m_doc;

    /**
     * Maps a border style name to BorderStyle. A null or unrecognised name yields
     * BorderStyle.None, so callers always get a non-null value.
     */
    private BorderStyle getShapeBorderStyle(String boderStyle) throws Exception

    {

        BorderStyle style = BorderStyle.None;

        // Switching on a null String throws NullPointerException, so null is routed through a
        // sentinel string that matches no case and falls through to None.
        switch (boderStyle == null ? "string_null_value" : boderStyle)
        {

            case "single":

                style = BorderStyle.Single;

                break;

            case "thick":

                style = BorderStyle.Thick;

                break;

            case "double":

                style = BorderStyle.Double;

                break;

            case "hairline":

                style = BorderStyle.Hairline;

                break;

            case "dot":

                style = BorderStyle.Dot;

                break;

            case "dash":

                style = BorderStyle.DashLargeGap;
                break;

            case "dotDash":

                style = BorderStyle.DotDash;
                break;

            case "dashDotDot":

                style = BorderStyle.DotDotDash;
                break;

            case "triple":

                style = BorderStyle.Triple;

                break;

            case "thinThickSmall":

                style = BorderStyle.ThinThickSmallGap;
                break;

            case "thickThinSmall":

                style = BorderStyle.ThinThinSmallGap;
                break;

            case "thickBetweenThinSmall":

                style = BorderStyle.ThinThickThinSmallGap;
                break;

            case "thinThick":

                style = BorderStyle.ThinThickMediumGap;
                break;

            case "thickThin":

                style = BorderStyle.ThickThinMediumGap;
                break;

            case "thickBetweenThin":

                style = BorderStyle.ThickThickThinMediumGap;
                break;

            case "thinThickLarge":

                style = BorderStyle.ThinThickLargeGap;
                break;

            case "thickThinLarge":

                style = BorderStyle.ThickThinLargeGap;
                break;

            case "thickBetweenThinLarge":

                style = BorderStyle.ThinThickThinLargeGap;
                break;

            case "wave":

                style = BorderStyle.Wave;

                break;

            case "doubleWave":

                style = BorderStyle.DoubleWave;

                break;

            case "dashedSmall":

                style = BorderStyle.DashSmallGap;

                break;

            case "dashDotStroked":

                style = BorderStyle.DashDotStroker;

                break;

            case "threeDEmboss":

                style = BorderStyle.Emboss3D;

                break;

            case "threeDEngrave":

                style = BorderStyle.Engrave3D;

                break;

            case "HTMLOutset":

                style = BorderStyle.Outset;

                break;

            case "HTMLInset":

                style = BorderStyle.Inset;

                break;

        }

        return style;

    }

    /**
     * Replaces the picture's shape container with a fresh one holding an OPT and a tertiary FOPT
     * child. That happens before any attribute is read, so the later setPropertyValue calls have
     * somewhere to write. The entity is cast to WPicture, so it must be one.
     */
    private void parsePictureShapeProperties(XmlReaderSupport reader, IEntity ent) throws Exception

    {

        WPicture pic = (WPicture) ObjectSupport.instanceOf(ent, WPicture.class);

        pic.getPictureShape().setShapeContainer(new MsofbtSpContainer(m_doc));

        pic.getPictureShape().getShapeContainer().getChildren().add(new MsofbtOPT(m_doc));

        pic.getPictureShape().getShapeContainer().getChildren().add(new MsofbtTertiaryFOPT(m_doc));

        // The inline style is applied before the stroke, border and href attributes below.
        String style = reader.getAttribute("style");

        if (style != null && !ObjectSupport.equals(style, ""))

        {

            parsePictureShapeStyle(style, pic);

        }

        String value = reader.getAttribute("bordertopcolor", "urn:schemas-microsoft-com:office:office");

        if (!StringSupport.isNullOrEmpty(value))

        {

            // Each border colour from the office namespace is stored twice: as a palette id on the
            // picture descriptor and as RGB in the shape properties.
            ColorSupport color = getHexColor(value).clone();

            int id = WordColor.convertColorToId(color.clone());

            // The id is narrowed to byte, so only its low 8 bits are kept.
            pic.getPictureShape().getPictureDescriptor().getBorderTop().setLineColor((byte) id);

            pic.getPictureShape().getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderTopColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

        }

        value = reader.getAttribute("borderleftcolor", "urn:schemas-microsoft-com:office:office");

        if (!StringSupport.isNullOrEmpty(value))

        {

            ColorSupport color = getHexColor(value).clone();

            int id = WordColor.convertColorToId(color.clone());

            pic.getPictureShape().getPictureDescriptor().getBorderLeft().setLineColor((byte) id);

            pic.getPictureShape().getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderLeftColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

        }

        value = reader.getAttribute("borderbottomcolor", "urn:schemas-microsoft-com:office:office");

        if (!StringSupport.isNullOrEmpty(value))

        {

            ColorSupport color = getHexColor(value).clone();

            int id = WordColor.convertColorToId(color.clone());

            pic.getPictureShape().getPictureDescriptor().getBorderBottom().setLineColor((byte) id);

            pic.getPictureShape().getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderBottomColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

        }

        value = reader.getAttribute("borderrightcolor", "urn:schemas-microsoft-com:office:office");

        if (!StringSupport.isNullOrEmpty(value))

        {

            ColorSupport color = getHexColor(value).clone();

            int id = WordColor.convertColorToId(color.clone());

            pic.getPictureShape().getPictureDescriptor().getBorderRight().setLineColor((byte) id);

            pic.getPictureShape().getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderRightColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

        }

        value = reader.getAttribute("stroked");

        if (!StringSupport.isNullOrEmpty(value))

        {

            // Any stroked value writes the line-style flags. Only a true value also switches the
            // line on; false leaves the line flags as they were.
            pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 0x2eL);

            boolean val = getBoolValue(value);

            if (val)

            {

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setLine(true);

            }

        }

        value = reader.getAttribute("strokecolor");

        if (!StringSupport.isNullOrEmpty(value))

        {

            // Line flags are initialised only while line properties are not yet defined, so flags
            // set by an earlier stroke attribute are not written again.
            if (!pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getHasDefined())

            {

                pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 0x2eL);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setLine(true);

            }

            ColorSupport color = getHexColor(value).clone();

            pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

        }

        value = reader.getAttribute("strokeweight");

        if (!StringSupport.isNullOrEmpty(value))

        {

            if (!pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getHasDefined())

            {

                pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 0x2eL);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setLine(true);

            }

            // Points to EMUs (12700 per point)
            long lineWidth = (long) (getPointValue(value) * 12700) & 0xffffffffL;

            // The width is masked to an unsigned 32-bit value, e.g. 0.75pt becomes 0.75 * 12700 =
            // 9525.
            pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineWidth.getEnumValue(), lineWidth);

        }

        value = reader.getAttribute("insetpen");

        if (!StringSupport.isNullOrEmpty(value))

        {

            if (!pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getHasDefined())

            {

                pic.getPictureShape().getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 0x2eL);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);

                pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setLine(true);

            }

            pic.getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().setPenAlignInset(getBoolValue(value));

        }

        // These three are assigned even when the attribute is absent, so each may be set to null.
        pic.setHref(reader.getAttribute("href"));

        pic.setAlternativeText(reader.getAttribute("alt"));

        pic.setName(reader.getAttribute("name"));

        // Layout-in-cell changes only when allowincell is present, otherwise the current value
        // stays.
        value = reader.getAttribute("allowincell", "urn:schemas-microsoft-com:office:office");

        if (!StringSupport.isNullOrEmpty(value))

        {

            pic.setLayoutInCell(getBoolValue(value));

        }

    }

    /**
     * Splits a style of the form "name:value;name:value" on ';' and applies each pair in document
     * order. The -1 limit keeps empty trailing parts, e.g. "width:72pt;height:36pt;" gives 3
     * parts. Parts for which getPropertyValues returns null are skipped.
     */
    public void parsePictureShapeStyle(String style, WPicture pic) throws Exception

    {

        style = StringSupport.trim(style);

        char[] splitter = { ';' };

        String[] styleParts = style.split(StringSupport.charAltsToRegex(splitter), -1);

        // This initial array is replaced on every iteration.
        String[] propVals = new String[2];

        int cnt = Array.getLength(styleParts);

        for (int i = 0; i < cnt; i++)

        {

            propVals = getPropertyValues(styleParts[i]);

            if (propVals != null)

            {

                parsePictureShapeProperties(pic, propVals[0], propVals[1]);

            }

        }

    }

    /**
     * Applies one style property; names not listed are ignored. Several cases interact, so the
     * order of properties within the style changes the result.
     */
    private void parsePictureShapeProperties(WPicture pic, String propertyName, String propertyValue) throws Exception

    {

        switch (propertyName == null ? "string_null_value" : propertyName)

        {

            case "margin-left":

                pic.setHorizontalPosition(getPointValue(propertyValue));

                break;

            case "margin-top":
                pic.setVerticalPosition(getPointValue(propertyValue));
                break;

            case "width":

                pic.setWidth(getPointValue(propertyValue));
                break;

            case "height":

                pic.setHeight(getPointValue(propertyValue));
                break;

            // A z-index that is zero or negative puts the picture below text, e.g. -251658240 or 0
            // gives below text and 5 gives above text.
            case "z-index":

                int val = 0;

                OutSupport<Integer> valueOut = new OutSupport<Integer>(Integer.class);

                Int32Support.tryParse(propertyValue, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), valueOut);

                val = valueOut.getValue();

                // Integer.MAX_VALUE is treated as "no order index yet", so only the first z-index
                // in a style sets the order.
                if (pic.getOrderIndex() == Integer.MAX_VALUE)

                {

                    pic.setOrderIndex(val);

                }

                pic.setIsBelowText(val <= 0);

                // Wrapping is switched only when the position is already non-static. If "position"
                // comes after "z-index", the position case sets InFrontOfText even for a negative
                // z-index.
                if (pic.getPosition().getEnumValue() != ShapePosition.Static.getEnumValue())

                {

                    boolean isBehindText = pic.getIsBelowText();

                    if (isBehindText)

                    {

                        pic.setTextWrappingStyleValue(TextWrappingStyle.Behind);

                    }

                    else

                    {

                        pic.setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);

                    }

                }

                break;

            case "mso-position-horizontal":

                pic.setHorizontalAlignment(getHorizAlign(propertyValue));

                break;

            case "mso-position-vertical":

                pic.setVerticalAlignment(getVertAlign(propertyValue));

                break;

            case "mso-position-vertical-relative":

                pic.setVerticalOrigin(getVertOrigin(propertyValue));

                break;

            case "mso-position-horizontal-relative":

                pic.setHorizontalOrigin(getHorizOrigin(propertyValue));

                break;

            case "position":

                // "absolute" also resets both origins to Column and Paragraph. This overrides any
                // mso-position-*-relative value that came before it in the same style; one that
                // comes after it wins.
                if (!StringSupport.isNullOrEmpty(propertyValue) && ObjectSupport.equals(propertyValue, "absolute"))

                {

                    pic.setHorizontalOrigin(HorizontalOrigin.Column);

                    pic.setVerticalOrigin(VerticalOrigin.Paragraph);

                }

                // Values other than absolute and relative leave the position unchanged.
                switch (propertyValue == null ? "string_null_value" : propertyValue)

                {

                    case "absolute":

                        pic.setPosition(ShapePosition.Absolute);

                        break;

                    case "relative":

                        pic.setPosition(ShapePosition.Relative);

                        break;

                    default:

                        break;

                }

                if (pic.getPosition().getEnumValue() != ShapePosition.Static.getEnumValue())

                {

                    pic.setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);

                }

                break;

            case "visibility":

                // Compared case-insensitively. This can only hide the picture; no value makes it
                // visible again.
                if (propertyValue != null && ObjectSupport.equals(propertyValue.toLowerCase(), "hidden"))

                {

                    pic.setVisible(false);

                }

                break;

        }

    }

    /**
     * Builds a text box from a VML shape stream and an optional DrawingML stream. Both streams are
     * rewound to 0 before reading. The drawing properties are applied first and the VML shape
     * second, so the shape's values win where both set the same thing.
     */
    private WTextBox parseTextboxShape(MemoryStreamSupport shapeStream, MemoryStreamSupport drawingStream) throws Exception

    {

        XmlReaderSupport shapeReader;

        shapeStream.setPosition(0);

        shapeReader = UtilityMethods.createReader(shapeStream);

        WTextBox textbox = new WTextBox(m_doc);
        textbox.initializeVMLDefaultValues();

        // The flag is wrapped in a RefSupport because setTriggerElement updates it by reference.
        // The result must be copied back into the field, or the update is lost.
        RefSupport<Integer> supportedElementFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);

        m_doc.setTriggerElement(supportedElementFlagRef, 13);

        m_doc.m_supportedElementFlag_2 = supportedElementFlagRef.getValue();

        if (drawingStream != null)

        {

            drawingStream.setPosition(0);

            XmlReaderSupport reader = UtilityMethods.createReader(drawingStream);

            parseTextboxProperties(reader, textbox);

        }

        parseTextboxShape(shapeReader, textbox);

        return textbox;

    }

    /**
     * Skips to the first element, which must be "drawing" or an exception is thrown. An empty
     * drawing element contributes nothing.
     */
    private void parseTextboxProperties(XmlReaderSupport reader, WTextBox textbox) throws Exception

    {

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())

        {

            reader.read();

        }

        if (ObjectSupport.equals(reader.getLocalName(), "drawing"))

        {

            if (reader.getIsEmptyElement())

                return;

        }

        else

            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        boolean skip = false;

        boolean isToApplyFarEastFlow = false;

        reader.read();

        skipWhitespaces(reader);

        // Reads until the next node whose local name is "drawing", normally the closing tag.
        while (!ObjectSupport.equals(reader.getLocalName(), "drawing"))

        {

            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())

            {

                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())

                {

                    case "wsp":

                        // Only the first wsp that turns on far-east flow takes effect. Later wsp
                        // elements no longer change the direction once it is HorizontalFarEast.
                        String isFarEast = reader.getAttribute("normalEastAsianFlow");

                        if (!StringSupport.isNullOrEmpty(isFarEast) && !isToApplyFarEastFlow)

                        {

                            textbox.getTextBoxFormat().setTextDirection(getBoolValue(isFarEast) ? TextDirection.HorizontalFarEast : TextDirection.Horizontal);

                            isToApplyFarEastFlow = (textbox.getTextBoxFormat().getTextDirection().getEnumValue() == TextDirection.HorizontalFarEast.getEnumValue());

                        }

                        break;

                    case "wrapSquare":

                        textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Square);

                        break;

                    case "wrapTight":

                        textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Tight);

                        parseWrapPolygon(reader, textbox);

                        break;

                    case "wrapThrough":

                        textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Through);

                        parseWrapPolygon(reader, textbox);

                        break;

                    case "wrapTopAndBottom":

                        textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.TopAndBottom);

                        break;

                    case "wrapNone":

                        // Chooses between Behind and InFrontOfText from IsBelowText, so this
                        // depends on an anchor's behindDoc having been read earlier.
                        if (textbox.getTextBoxFormat().getIsBelowText())

                        {

                            textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Behind);

                        }

                        else

                        {

                            textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);

                        }

                        break;

                    case "anchor":

                        if (reader.getAttributeCount() == 0)

                            break;

                        // behindDoc counts as true only for "1" or "true". An absent attribute
                        // sets below-text to false rather than leaving it unchanged.
                        String value = reader.getAttribute("behindDoc");

                        textbox.getTextBoxFormat().setIsBelowText(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                        value = reader.getAttribute("allowOverlap");

                        if (!StringSupport.isNullOrEmpty(value))

                        {

                            textbox.getTextBoxFormat().setAllowOverlap((ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true")));

                        }

                        value = reader.getAttribute("relativeHeight");

                        if (!StringSupport.isNullOrEmpty(value))

                        {

                            // relativeHeight is parsed with the invariant culture and becomes the
                            // order index.
                            int orderIndex = 0;

                            OutSupport<Integer> orderIndexOut = new OutSupport<Integer>(Integer.class);

                            Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), orderIndexOut);

                            orderIndex = orderIndexOut.getValue();

                            textbox.getTextBoxFormat().setOrderIndex(orderIndex);

                        }

                        break;

                    case "inline":

                        textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Inline);

                        break;

                    case "bodypr":

                        if (reader.getAttributeCount() == 0)

                            break;

                        // value is declared in the anchor case. Java's switch scope lets later
                        // cases assign and use it even when the anchor case did not run.
                        value = reader.getAttribute("vert");

                        // The vertical direction takes the far-east flag, so a wsp that comes
                        // before bodyPr affects the result.
                        textbox.getTextBoxFormat().setTextDirection(getTextDirection(value, isToApplyFarEastFlow));

                        value = reader.getAttribute("anchor");

                        textbox.getTextBoxFormat().setTextVerticalAlignment(getTextVertAlign(value));

                        break;

                    case "docPr":

                        value = reader.getAttribute("name");

                        if (!StringSupport.isNullOrEmpty(value))

                        {

                            textbox.setName(value);

                        }

                        value = reader.getAttribute("hidden");

                        if (!StringSupport.isNullOrEmpty(value))

                        {

                            // The hidden attribute is inverted into visibility.
                            textbox.setVisible(!getBoolValue(value));

                        }

                        break;

                }

                // skip is reset to false on each pass and never set, so the reader always advances
                // past a handled element here.
                if (!skip)

                    reader.read();

            }

            else

                reader.read();

            skipWhitespaces(reader);

        }

    }

    /**
     * Walks the children of the current element until its matching end name or end of file. An
     * empty element is left unread.
     */
    private void parseTextboxShape(XmlReaderSupport reader, WTextBox textBox) throws Exception

    {

        if (reader.getIsEmptyElement())

            return;

        String endNode = reader.getLocalName();

        reader.read();

        skipWhitespaces(reader);

        while (!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode))

        {

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())

            {

                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())

                {

                    case "shape":

                    case "rect":

                    case "roundrect":

                        if (!StringSupport.isNullOrEmpty(reader.getAttribute("id")))

                        {

                            // The VML id replaces any name already taken from docPr in the drawing
                            // stream.
                            textBox.setName(reader.getAttribute("id"));

                        }

                        // Shape properties are read before the text box content, while the reader
                        // is still on the shape element's attributes.
                        parseShapeProperties(reader, textBox);

                        parseTextbox(reader, textBox);

                        break;

                }

                reader.read();

            }

            else

            {

                reader.read();

            }

        }

    }

    /**
     * Reads wrap settings from child "wrap" elements until the end name of the current element.
     * The entity is cast to WTextBox, so it must be one. Wrap type and side change only when the
     * attribute is non-empty.
     */
    private void parseTextBoxWrappingStyle(XmlReaderSupport reader, IEntity entity) throws Exception

    {

        if (reader.getIsEmptyElement())

            return;

        String endNode = reader.getLocalName();

        reader.read();

        boolean skip = false;

        while (!ObjectSupport.equals(reader.getLocalName(), endNode))

        {

            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())

            {

                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())

                {

                    case "wrap":

                        String wrapStyle = reader.getAttribute("type");

                        if (!StringSupport.isNullOrEmpty(wrapStyle))

                        {

                            ((WTextBox) ObjectSupport.instanceOf(entity, WTextBox.class)).getTextBoxFormat().setTextWrappingStyleValue(getWrapStyle(wrapStyle));

                        }

                        String wrapType = reader.getAttribute("side");

                        if (!StringSupport.isNullOrEmpty(wrapType))

                        {

                            ((WTextBox) ObjectSupport.instanceOf(entity, WTextBox.class)).getTextBoxFormat().setTextWrappingType(getTextWrapType(wrapType));

                        }

                        break;

                }

                if (!skip)

                    reader.read();

            }

            else

            {

                reader.read();

            }

        }

    }

}
