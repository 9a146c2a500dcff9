package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

    class DocxParser
    {
        private WordDocument m_doc;

        /**
         Apply the 2007 shape properties
         
        */
        private void apply2007ShapeProperties(Shape shape, String key, String value) throws Exception
        {
            // A Java switch on a null String throws NullPointerException. Null is mapped to a
            // placeholder, so it falls through to the default case.
            switch (key == null ? "string_null_value" : key)
            {
                case "margin-left":
                    {
                        shape.setHorizontalPosition(getPointValue(value));
                        break;
                    }
                case "margin-top":
                    {
                        shape.setVerticalPosition(getPointValue(value));
                        break;
                    }
                case "width":
                    {
                        shape.setWidth(getPointValue(value));
                        break;
                    }
                case "height":
                    {
                        shape.setHeight(getPointValue(value));
                        break;
                    }
                case "z-index":
                    {
                        int val = 0;
                        OutSupport<Integer> valResult = new OutSupport<Integer>(Integer.class);
                        Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), valResult);
                        val = valResult.getValue();
                        // The z-order is only taken from z-index while the shape still holds
                        // Integer.MAX_VALUE. A value set earlier, for example from relativeHeight,
                        // is kept. IsBelowText and the wrap style are updated either way.
                        if (!(shape.getZOrderPosition() != Integer.MAX_VALUE))
                        {
                            shape.setZOrderPosition(val);
                        }
                        // A z-index of zero counts as below text, the same as a negative one.
                        shape.setIsBelowText(val <= 0);
                        if (shape.getIsBelowText())
                        {
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Behind);
                        }
                        else
                        {
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
                        }
                        break;
                    }
                case "mso-position-horizontal":
                    {
                        shape.setHorizontalAlignment(getHorizAlign(value));
                        break;
                    }
                case "mso-position-vertical":
                    {
                        shape.setVerticalAlignment(getVertAlign(value));
                        break;
                    }
                case "v-text-anchor":
                    {
                        shape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(value));
                        break;
                    }
                case "mso-position-vertical-relative":
                    {
                        shape.setVerticalOrigin(getVertOrigin(value));
                        break;
                    }
                case "mso-position-horizontal-relative":
                    {
                        shape.setHorizontalOrigin(getHorizOrigin(value));
                        break;
                    }
                case "mso-left-percent":
                    {
                        // The parsed value is divided by 10 before storing, so 500 becomes 50. The
                        // same scaling applies to the three percent keys below.
                        shape.getTextFrame().setHorizontalRelativePercent(parseFloatVal(value) / 10);
                        break;
                    }
                case "mso-top-percent":
                    {
                        shape.getTextFrame().setVerticalRelativePercent(parseFloatVal(value) / 10);
                        break;
                    }
                case "mso-width-percent":
                    {
                        shape.getTextFrame().setWidthRelativePercent(parseFloatVal(value) / 10);
                        break;
                    }
                case "mso-height-percent":
                    {
                        shape.getTextFrame().setHeightRelativePercent(parseFloatVal(value) / 10);
                        break;
                    }
                case "mso-height-relative":
                    {
                        shape.getTextFrame().setHeightOrigin(getHeightOrigin(value));
                        break;
                    }
                case "mso-width-relative":
                    {
                        shape.getTextFrame().setWidthOrigin(getWidthOrigin(value));
                        break;
                    }
                case "mso-wrap-distance-left":
                    {
                        shape.getWrapFormat().setDistanceLeft(getPointValue(value));
                        break;
                    }
                case "mso-wrap-distance-top":
                    {
                        shape.getWrapFormat().setDistanceTop(getPointValue(value));
                        break;
                    }
                case "mso-wrap-distance-right":
                    {
                        shape.getWrapFormat().setDistanceRight(getPointValue(value));
                        break;
                    }
                case "mso-wrap-distance-bottom":
                    {
                        shape.getWrapFormat().setDistanceBottom(getPointValue(value));
                        break;
                    }
                case "rotation":
                    // An empty or missing rotation leaves the shape's rotation unchanged.
                    if (!StringSupport.isNullOrEmpty(value))
                    {
                        int rotation = 0;
                        OutSupport<Integer> rotationResult = new OutSupport<Integer>(Integer.class);
                        if (value.endsWith("fd"))
                        {
                            // "fd" values are in 1/65536 of a degree
                            Int32Support.tryParse(StringSupport.replace(value, "fd", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationResult);
                            rotation = rotationResult.getValue();
                            // Whole degrees come from dividing by 32768 and then by 2, that is by
                            // 65536, with integer truncation. For example "5898240fd" gives 90,
                            // and "-5898240fd" gives -90, which is stored as 270. Any fraction of
                            // a degree is dropped toward zero.
                            rotation = rotation / 32768 / 2;
                            if (rotation < 0)
                            {
                                shape.setRotation(360 - Math.abs(rotation));
                            }
                            else
                            {
                                shape.setRotation(Math.abs(rotation));
                            }
                        }
                        else
                        {
                            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), rotationResult);
                            rotation = rotationResult.getValue();
                            shape.setRotation(rotation);
                        }
                    }
                    break;
                case "flip":
                    switch (value == null ? "string_null_value" : value)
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
                            // Flip values other than "x", "y" and "x y" are kept verbatim as style
                            // text.
                            shape.getDocxStyleProps().add(StringSupport.concat(StringSupport.concat(key, ":"), value));
                            break;
                    }
                    break;
                default:
                    // Unrecognised style keys are kept as "key:value" text in DocxStyleProps
                    // rather than dropped.
                    shape.getDocxStyleProps().add(StringSupport.concat(StringSupport.concat(key, ":"), value));
                    break;
            }
        }

        /**
         Parse the drawing properties
         
        */
        private void parseDrawingProperties(XmlReaderSupport reader, Shape shape) throws Exception
        {
            // Comments, whitespace and declarations are skipped so the first element can be
            // checked. That element must be drawing, or parsing fails.
            while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            {
                reader.read();
            }
            if (!ObjectSupport.equals(reader.getLocalName(), "drawing"))
            {
                throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
            }
            // An empty drawing element has no children and no end tag, so the loop below would
            // never find a closing drawing node.
            if (reader.getIsEmptyElement())
            {
                return;
            }
            boolean skip = false;

            reader.read();
            skipWhitespaces(reader);
            // The loop ends at the next node named drawing, which is the closing tag.
            while (!ObjectSupport.equals(reader.getLocalName(), "drawing"))
            {
                skip = false;
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
                {
                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                    {
                        case "wrapSquare":
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Square);
                            break;
                        case "wrapTight":
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Tight);
                            // The polygon is parsed while the reader sits on the wrap element. The
                            // read after the switch then moves past wherever parseWrapPolygon
                            // leaves it.
                            parseWrapPolygon(reader, shape);
                            break;
                        case "wrapThrough":
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Through);
                            parseWrapPolygon(reader, shape);
                            break;
                        case "wrapTopAndBottom":
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.TopAndBottom);
                            break;
                        case "wrapNone":
                            // The anchor start tag is read before its child wrap elements, so
                            // IsBelowText already reflects behindDoc when wrapNone is reached.
                            if (shape.getIsBelowText())
                            {
                                shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Behind);
                            }
                            else
                            {
                                shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
                            }
                            break;
                        case "inline":
                            shape.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Inline);
                            break;
                        case "bodypr":
                            {
                                // Without attributes the text frame keeps its current direction
                                // and alignment.
                                if (reader.getAttributeCount() == 0)
                                {
                                    break;
                                }
                                String value = reader.getAttribute("vert");
                                shape.getTextFrame().setTextDirection(getTextDirection(value));
                                value = reader.getAttribute("anchor");
                                shape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(value));
                                value = reader.getAttribute("wrap");
                                if (ObjectSupport.equals(value, "none"))
                                {
                                    shape.getTextFrame().setNoWrap(true);
                                }
                                break;
                            }
                        case "anchor":
                            {
                                String value = "";
                                if (reader.getAttributeCount() == 0)
                                {
                                    break;
                                }
                                value = reader.getAttribute("behindDoc");
                                // A missing behindDoc attribute counts as false and clears
                                // IsBelowText.
                                shape.setIsBelowText(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                                value = reader.getAttribute("allowOverlap");
                                // allowOverlap is only changed when the attribute is present,
                                // unlike behindDoc.
                                if (!StringSupport.isNullOrEmpty(value))
                                {
                                    shape.getWrapFormat().setAllowOverlap(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
                                }
                                value = reader.getAttribute("relativeHeight");
                                if (!StringSupport.isNullOrEmpty(value))
                                {
                                    int zOrderPosition = 0;
                                    OutSupport<Integer> zOrderResult = new OutSupport<Integer>(Integer.class);
                                    Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), zOrderResult);
                                    zOrderPosition = zOrderResult.getValue();
                                    // relativeHeight always overwrites the z-order, unlike z-index
                                    // in the style, which only fills an unset value.
                                    shape.setZOrderPosition(zOrderPosition);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    if (!skip)
                    {
                        reader.read();
                    }
                }
                else
                {
                    reader.read();
                }
                skipWhitespaces(reader);
            }
        }

        /**
         Parse the watermark
         
        */
        private void parseWatermark(MemoryStreamSupport memoryStream, ParagraphItemCollection items) throws Exception
        {
            Entity baseEntity = getBaseEntity((Entity)ObjectSupport.instanceOf(items.getOwnerBase(), Entity.class));
            // A watermark is only parsed while the owning header or footer still reports
            // NoWatermark. Once one is inserted, later shapes in the same header or footer skip
            // this block.
            if (baseEntity != null && baseEntity instanceof HeaderFooter && ((HeaderFooter)ObjectSupport.instanceOf(baseEntity, HeaderFooter.class)).getWatermark() != null && ((HeaderFooter)ObjectSupport.instanceOf(baseEntity, HeaderFooter.class)).getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue())
            {
                String value = findAttributeValue(memoryStream, "shape", "id", null);
                // The shape id prefix decides the kind. Ids starting with neither prefix insert no
                // watermark.
                if (startsWithExt(value, "PowerPlusWaterMarkObject"))
                {
                    // The flag field is wrapped in a RefSupport so setTriggerElement can change
                    // it. The result must be copied back, because Java passes the int by value.
                    RefSupport<Integer> flagRef = new RefSupport<Integer>(Integer.valueOf(this.m_doc.m_supportedElementFlag_2));
                    this.m_doc.setTriggerElement(flagRef, 17);
                    this.m_doc.m_supportedElementFlag_2 = flagRef.getValue().intValue();
                    parseTextWatermark(memoryStream, (HeaderFooter)ObjectSupport.instanceOf(baseEntity, HeaderFooter.class));
                }
                else if (startsWithExt(value, "WordPictureWatermark"))
                {
                    RefSupport<Integer> flagRef = new RefSupport<Integer>(Integer.valueOf(this.m_doc.m_supportedElementFlag_2));
                    this.m_doc.setTriggerElement(flagRef, 0);
                    this.m_doc.m_supportedElementFlag_2 = flagRef.getValue().intValue();
                    parsePictureWatermark(memoryStream, (HeaderFooter)ObjectSupport.instanceOf(baseEntity, HeaderFooter.class));
                }
            }
            // Any header or footer owner is marked for watermark writing, even when no watermark
            // was parsed above.
            if (baseEntity instanceof HeaderFooter)
            {
                HeaderFooter hf = (HeaderFooter)ObjectSupport.instanceOf(baseEntity, HeaderFooter.class);
                if (hf != null)
                {
                    hf.setWriteWatermark(true);
                }
            }
        }

        /**
         Get the base entity.
         
        */
        private Entity getBaseEntity(Entity entity) throws Exception
        {
            Entity baseEntity = entity;
            // The starting entity itself is never tested. If it has an owner, the loop moves up at
            // least once, so a HeaderFooter passed in directly is not returned. The climb stops at
            // the first WSection or HeaderFooter above it, or at the top owner.
            do
            {
                if (baseEntity.getOwner() == null)
                {
                    return baseEntity;
                }
                baseEntity = baseEntity.getOwner();
            }
            while (!(baseEntity instanceof WSection) && !(baseEntity instanceof HeaderFooter));
            return baseEntity;
        }

        /**
         Parse the picture watermark
         
        */
        private void parsePictureWatermark(MemoryStreamSupport memoryStream, HeaderFooter header) throws Exception
        {
            PictureWatermark watermark = (PictureWatermark)ObjectSupport.instanceOf(header.insertWatermark(WatermarkType.PictureWatermark), PictureWatermark.class);
            watermark.setOwner(header);

            WPicture pic = null;

            if (getIsWord2003ML())
            {
                // Word 2003 XML embeds the image as base64 text in binData instead of referencing
                // a relationship.
                String binData = findElementValue(memoryStream, "binData", "http://schemas.microsoft.com/office/word/2003/wordml");
                String name = findAttributeValue(memoryStream, "binData", "name", "http://schemas.microsoft.com/office/word/2003/wordml");
                // A missing name, or a name containing .wmz or .emz, gives an empty picture
                // instead of decoding the data.
                if (!StringSupport.isNullOrEmpty(name) && !name.toLowerCase().contains(".wmz") && !name.toLowerCase().contains(".emz"))
                {
                    try
                    {
                        byte[] imageBytes = ConvertSupport.fromBase64String(binData);
                        pic = new WPicture(this.m_doc);
                        pic.loadImage(imageBytes);
                    }
                    catch (Exception e)
                    {
                        pic = new WPicture(this.m_doc);
                    }
                }
                else
                {
                    pic = new WPicture(this.m_doc);
                }
            }
            else
            {
                // Strict documents use a different relationships namespace for the imagedata id.
                String imagedataId = findAttributeValue(memoryStream, "imagedata", "id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                pic = new WPicture(this.m_doc);
                loadImage(pic, imagedataId, true, false);
            }
            watermark.setWordPicture(pic);
            String imagedataGainValue = findAttributeValue(memoryStream, "imagedata", "gain", null);
            String imagedataBlackLevel = findAttributeValue(memoryStream, "imagedata", "blacklevel", null);
            // Washout is only turned off when neither gain nor blacklevel is present. If either
            // attribute exists, the watermark's current setting stays.
            if (imagedataGainValue == null && imagedataBlackLevel == null)
            {
                watermark.setWashout(false);
            }
            // A fresh reader is built from the start of the stream, because the searches above
            // each read the whole stream.
            memoryStream.setPosition(0L);
            XmlReaderSupport reader = UtilityMethods.createReader(memoryStream);
            parsePictureWatermarkProperties(reader, watermark);
            // The watermark takes its order index from the picture after the shape properties have
            // been applied to it.
            watermark.setOrderIndex(watermark.getWordPicture().getOrderIndex());
            // The document-level watermark is only set while it is still NoWatermark, so the first
            // one parsed wins.
            if (this.m_doc.getWatermark() != null && this.m_doc.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue())
            {
                this.m_doc.setWatermark(watermark);
            }

        }

        /**
         Parse the picture watermark properties
         
        */
        private void parsePictureWatermarkProperties(XmlReaderSupport reader, PictureWatermark watermark) throws Exception
        {
            if (reader.getIsEmptyElement())
            {
                return;
            }
            // The walk ends at the next node with the same local name as the starting node.
            String endNode = reader.getLocalName();

            reader.read();
            skipWhitespaces(reader);
            while (!ObjectSupport.equals(reader.getLocalName(), endNode))
            {
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
                {
                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                    {
                        case "shape":
                            parsePictureShapeProperties(reader, watermark.getWordPicture());
                            break;
                        default:
                            break;
                    }
                    reader.read();
                }
                else
                {
                    reader.read();
                }
            }
            return;
        }

        /**
         Parse the text watermark
         
        */
        private void parseTextWatermark(StreamSupport memoryStream, HeaderFooter header) throws Exception
        {
            TextWatermark watermark = (TextWatermark)ObjectSupport.instanceOf(header.insertWatermark(WatermarkType.TextWatermark), TextWatermark.class);
            watermark.setOwner(header);
            String attrValue = findAttributeValue(memoryStream, "fill", "opacity", null);
            if (attrValue == null)
            {
                watermark.setSemitransparent(false);
            }
            // No position reset is needed here because findAttributeValue always leaves the stream
            // at position 0, on a match and on a miss.
            XmlReaderSupport reader = UtilityMethods.createReader(memoryStream);
            parseTextWatermarkProperties(reader, watermark);
            // As with picture watermarks, only the first watermark parsed becomes the
            // document-level one.
            if (this.m_doc.getWatermark() != null && this.m_doc.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue())
            {
                this.m_doc.setWatermark(watermark);
            }
        }

        /**
         Parse the text watermark properties
         
        */
        private void parseTextWatermarkProperties(XmlReaderSupport reader, TextWatermark watermark) throws Exception
        {
            if (reader.getIsEmptyElement())
            {
                return;
            }
            String endNode = reader.getLocalName();

            reader.read();
            skipWhitespaces(reader);
            // The walk stops at the next node whose local name matches the starting node, normally
            // its end tag.
            while (!ObjectSupport.equals(reader.getLocalName(), endNode))
            {
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
                {
                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                    {
                        case "textpath":
                            // The text is only replaced when the string attribute is non-empty, so
                            // an empty one keeps the existing text.
                            if (!StringSupport.isNullOrEmpty(reader.getAttribute("string")))
                            {
                                watermark.setText(reader.getAttribute("string"));
                            }
                            if (!StringSupport.isNullOrEmpty(reader.getAttribute("style")))
                            {
                                // Height and width are read before the font style is applied,
                                // truncated to int. They are written back after the size is set
                                // (lines 691-692), so the shape keeps these whole-number
                                // dimensions.
                                int shapeH = (int)watermark.getHeight();
                                int shapeW = (int)watermark.getWidth();
                                parseTextWatermarkStyleAndSize(reader, watermark, shapeH, shapeW);
                            }
                            break;
                        case "shape":
                            {
                                String color = reader.getAttribute("fillcolor");
                                if (color == null)
                                {
                                    // A shape without fillcolor ends the whole walk, not just this
                                    // case. Elements after it, such as textpath, are then not
                                    // read.
                                    return;
                                }
                                if (ObjectSupport.equals(color, "auto"))
                                {
                                    // "auto" is stored as the empty color, not as a concrete
                                    // value.
                                    watermark.setColor(ColorSupport.Empty.clone());
                                }
                                else
                                {
                                    watermark.setColor(getColorValue(color).clone());
                                }
                                parseTextWatermarkPosition(reader, watermark);
                                break;
                            }
                        default:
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
         Parse the text watermark position
         
        */
        private void parseTextWatermarkPosition(XmlReaderSupport reader, TextWatermark watermark) throws Exception
        {
            String style = reader.getAttribute("style");
            if (StringSupport.isNullOrEmpty(style))
            {
                return;
            }
            // The layout starts as Horizontal. Only a non-zero rotation in the style switches it
            // to Diagonal.
            watermark.setLayout(WatermarkLayout.Horizontal);
            style = StringSupport.trim(style);
            char[] splitter = new char[]{';'};
            // The limit of -1 keeps trailing empty parts, such as the one after a final ';'. Parts
            // that getPropertyValues cannot split return null and are skipped.
            String[] styleParts = style.split(StringSupport.charAltsToRegex(splitter), -1);

            String[] propVals = new String[2];

            int cnt = Array.getLength(styleParts);
            for (int i = 0; i < cnt; i++)
            {
                propVals = getPropertyValues(styleParts[i]);
                if (propVals != null)
                {
                    parseTextWatermarkProperties(watermark, propVals[0], propVals[1]);
                }
            }
        }

        /**
         Parse the text watermark properties
         
        */
        private void parseTextWatermarkProperties(TextWatermark waterMark, String name, String value) throws Exception
        {
            switch (name == null ? "string_null_value" : name)
            {
                case "margin-left":
                    {
                        waterMark.setHorizontalPosition(getPointValue(value));
                        break;
                    }
                case "margin-top":
                    {
                        waterMark.setVerticalPosition(getPointValue(value));
                        break;
                    }
                case "width":
                    {
                        waterMark.setWidth(getPointValue(value));
                        break;
                    }
                case "height":
                    {
                        waterMark.setHeight(getPointValue(value));
                        break;
                    }
                case "z-index":
                    {
                        int val = 0;
                        OutSupport<Integer> valResult = new OutSupport<Integer>(Integer.class);
                        Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), valResult);
                        val = valResult.getValue();
                        // As with shapes, z-index only fills an order index still at
                        // Integer.MAX_VALUE.
                        if (!(waterMark.getOrderIndex() != Integer.MAX_VALUE))
                        {
                            waterMark.setOrderIndex(val);
                        }
                        break;
                    }
                case "mso-position-horizontal":
                    {
                        waterMark.setHorizontalAlignment(getHorizAlign(value));
                        break;
                    }
                case "mso-position-vertical":
                    {
                        waterMark.setVerticalAlignment(getVertAlign(value));
                        break;
                    }
                case "mso-position-vertical-relative":
                    {
                        waterMark.setVerticalOrigin(getVertOrigin(value));
                        break;
                    }
                case "mso-position-horizontal-relative":
                    {
                        waterMark.setHorizontalOrigin(getHorizOrigin(value));
                        break;
                    }
                case "position":
                    switch (value == null ? "string_null_value" : value)
                    {
                        case "absolute":
                            waterMark.setPosition(ShapePosition.Absolute);
                            break;
                        case "relative":
                            waterMark.setPosition(ShapePosition.Relative);
                            break;
                        default:
                            break;
                    }
                    break;
                case "rotation":
                    {
                        int rot = 0;
                        OutSupport<Integer> rotResult = new OutSupport<Integer>(Integer.class);
                        Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), rotResult);
                        rot = rotResult.getValue();
                        waterMark.setRotation(rot);
                        // Any non-zero rotation, positive or negative, makes the layout Diagonal.
                        if (rot != 0)
                        {
                            waterMark.setLayout(WatermarkLayout.Diagonal);
                        }
                        break;
                    }
                default:
                    break;
            }
        }

        /**
         Parse the text watermark style and size
         
        */
        private void parseTextWatermarkStyleAndSize(XmlReaderSupport reader, TextWatermark watermark, int shapeH, int shapeW) throws Exception
        {
            String font = reader.getAttribute("style");
            // The caller only gets here when style is non-empty, so the value is never null at
            // this point.
            if (font.length() == 0)
            {
                return;
            }
            String[] fontProp = font.split(StringSupport.charAltsToRegex(new char[]{';'}), -1);
            // The first part is treated as the font family. Its quotes and the "font-family:"
            // prefix are stripped.
            String fontName = fontProp[0];
            fontName = StringSupport.replace(fontName,"\"","");
            watermark.setFontName(StringSupport.replace(fontName,"font-family:",""));
            // A size is only read when the style has exactly two parts. For example,
            // "font-family:\"Calibri\";font-size:1pt" yields the name Calibri and a size. One
            // part, or three or more, leaves the size and dimensions untouched.
            String fontSize = Array.getLength(fontProp) == 2 ? fontProp[1] : "";
            if (!ObjectSupport.equals(fontSize, ""))
            {

                // The literal "2in" is mapped straight to 144 points (2 × 72). Any other size text
                // goes through parseSize.
                if (ObjectSupport.equals(fontSize, "font-size:2in"))
                {
                    watermark.setSize(((float)(144)));
                }
                else
                {
                    fontSize = StringSupport.replace(fontSize,"font-size:","");
                    watermark.setSize(parseSize(fontSize));
                }
                watermark.setHeight(shapeH);
                watermark.setWidth(shapeW);
            }
        }

        /**
          Find the first non-empty value of the given attribute on the given element in the stream.
         
        */
        private String findAttributeValue(StreamSupport memoryStream, String name, String attrName, String namspace) throws Exception
        {
            // Each search starts from the beginning, so callers need not reset the stream first.
            memoryStream.setPosition(0L);
            XmlReaderSupport reader = UtilityMethods.createReader(memoryStream);
            while (reader.read())
            {
                // The element is matched by local name only. The namespace argument applies to the
                // attribute, and null looks the attribute up without a namespace.
                if (ObjectSupport.equals(reader.getLocalName(), name))
                {
                    String attrValue = reader.getAttribute(attrName, namspace);
                    if (!StringSupport.isNullOrEmpty(attrValue))
                    {
                        // The position is reset on success and on failure, so the next reader or
                        // search starts at 0.
                        memoryStream.setPosition(0L);
                        return attrValue;
                    }
                }
            }
            memoryStream.setPosition(0L);
            // Null means no element with that name carried a non-empty value for the attribute.
            return null;
        }
    }
