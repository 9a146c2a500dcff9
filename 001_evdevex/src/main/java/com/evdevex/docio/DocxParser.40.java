package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

    private ShapeBase parseShapeBaseProperties(XmlReaderSupport picReader, ShapeBase shapeBase, MemoryStreamSupport drawingStream) throws Exception {
        // Walks the drawing's descendants until the reader lands on a node named "drawing" (its
        // end tag) or hits end of file. Every branch must advance the reader, or the loop never
        // ends.
        while (!picReader.getEOF() && !ObjectSupport.equals(picReader.getLocalName(),"drawing")) {
            if (ObjectSupport.equals(picReader.getLocalName(),"drawing"))
                picReader.read();

            boolean skip = false;
            skipWhitespaces(picReader);

            if (picReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (picReader.getLocalName() == null ? "string_null_value" : picReader.getLocalName()) {
                    case "anchor":
                        if (picReader.getAttributeCount() == 0)
                            break;

                        if (picReader.moveToAttribute("distT")) {
                            shapeBase.getWrapFormat().setDistanceTop(getPointValue(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("distB")) {
                            shapeBase.getWrapFormat().setDistanceBottom(getPointValue(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("distL")) {
                            shapeBase.getWrapFormat().setDistanceLeft(getPointValue(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("distR")) {
                            shapeBase.getWrapFormat().setDistanceRight(getPointValue(picReader.getValue()));
                        }
                        // An empty relativeHeight is ignored so the existing z-order is kept.
                        if (picReader.moveToAttribute("relativeHeight") && !StringSupport.isNullOrEmpty(picReader.getValue())) {
                            int relativeHeight = 0;

                            OutSupport<Integer> relativeHeight_out = new OutSupport<>(Integer.class);
                            Int32Support.tryParse(picReader.getValue(), NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), relativeHeight_out);
                            relativeHeight = relativeHeight_out.getValue();
                            shapeBase.setZOrderPosition(relativeHeight);
                        }
                        if (picReader.moveToAttribute("behindDoc")) {
                            shapeBase.setIsBelowText(XmlConvert.toBoolean(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("locked")) {
                            shapeBase.setLockAnchor(XmlConvert.toBoolean(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("layoutInCell")) {
                            shapeBase.setLayoutInCell(XmlConvert.toBoolean(picReader.getValue()));
                        }
                        if (picReader.moveToAttribute("allowOverlap")) {
                            shapeBase.getWrapFormat().setAllowOverlap(XmlConvert.toBoolean(picReader.getValue()));
                        }

                        break;
                    case "wrapTopAndBottom":
                        shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.TopAndBottom);
                        break;
                    case "wrapNone":
                        // Depends on behindDoc from the anchor start tag, which comes before this
                        // child and is read earlier in the same loop. Without it, IsBelowText
                        // keeps whatever value the shape already had.
                        if (shapeBase.getIsBelowText())
                            shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Behind);
                        else
                            shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
                        break;
                    case "wrapThrough":
                        shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Through);
                        parseWrappingType(picReader, shapeBase.getWrapFormat());
                        parseWrapPolygon(picReader, shapeBase);
                        break;
                    case "wrapTight":
                        shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Tight);
                        parseWrappingType(picReader, shapeBase.getWrapFormat());
                        parseWrapPolygon(picReader, shapeBase);
                        break;
                    case "wrapSquare":
                        shapeBase.getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Square);
                        parseWrappingType(picReader, shapeBase.getWrapFormat());
                        break;
                    case "docPr": {
                        ((ShapeBase) shapeBase).setTitle(picReader.getAttribute("title"));
                        ((ShapeBase) shapeBase).setAlternativeText(picReader.getAttribute("descr"));

                        String id = picReader.getAttribute("id");
                        if (!StringSupport.isNullOrEmpty(id)) {
                            ((ShapeBase) shapeBase).setShapeID(XmlConvert.toInt64(id));
                        }

                        ((ShapeBase) shapeBase).setName(picReader.getAttribute("name"));
                        String value = picReader.getAttribute("hidden");
                        // A missing or empty hidden attribute means the shape is visible.
                        if (!StringSupport.isNullOrEmpty(value)) {
                            ((ShapeBase) shapeBase).setVisible(!getBoolValue(value));
                        } else {
                            ((ShapeBase) shapeBase).setVisible(true);
                        }
                        break;
                    }
                    case "sizeRelV":
                        ((ShapeBase) shapeBase).setIsRelativeHeight(true);
                        String heightRelativeFromValue = picReader.getAttribute("relativeFrom");
                        if (!StringSupport.isNullOrEmpty(heightRelativeFromValue)) {
                            ((ShapeBase) shapeBase).setRelativeHeightVerticalOrigin(getVertOrigin(heightRelativeFromValue));
                        }

                        // Moves from the sizeRelV start tag to its first child. If that child is
                        // not pctHeight, skip stays false and the loop's trailing read moves on
                        // from it.
                        picReader.read();
                        skipWhitespaces(picReader);

                        if (ObjectSupport.equals(picReader.getLocalName(),"pctHeight")) {
                            float height = Float.MAX_VALUE;
                            OutSupport<Float> height_out = new OutSupport<>(Float.class);
                            FloatSupport.tryParse(picReader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), height_out);
                            height = height_out.getValue();
                            skip = true;
                            // The relative height is the parsed value divided by 1000 and rounded
                            // to 2 places, e.g. 50000 becomes 50.0.
                            if (height != Float.MAX_VALUE) {
                                ((ShapeBase) shapeBase).setRelativeHeight(MathSupport.round(height / 1000, 2));
                            }
                        }

                        break;
                    case "sizeRelH":
                        ((ShapeBase) shapeBase).setIsRelativeWidth(true);
                        String widthRelativeFromValue = picReader.getAttribute("relativeFrom");
                        if (!StringSupport.isNullOrEmpty(widthRelativeFromValue)) {
                            ((ShapeBase) shapeBase).setRelativeWidthHorizontalOrigin(getHorizOrigin(widthRelativeFromValue));
                        }

                        picReader.read();
                        skipWhitespaces(picReader);

                        if (ObjectSupport.equals(picReader.getLocalName(),"pctWidth")) {
                            float width = Float.MAX_VALUE;
                            OutSupport<Float> width_out = new OutSupport<>(Float.class);
                            FloatSupport.tryParse(picReader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), width_out);
                            width = width_out.getValue();
                            skip = true;
                            // The relative width is the parsed value divided by 1000 and rounded
                            // to 2 places, e.g. 40000 becomes 40.0.
                            if (width != Float.MAX_VALUE) {
                                ((ShapeBase) shapeBase).setRelativeWidth(MathSupport.round(width / 1000, 2));
                            }
                        }

                        break;
                    case "positionH":
                        parsePictureHorizontalPosition(picReader, shapeBase);
                        break;
                    case "positionV":
                        parsePictureVerticalPosition(picReader, (ShapeBase) shapeBase);
                        break;

                    // These cases step only one node, so the elements inside both Choice and
                    // Fallback are still visited by this loop and applied to the same shape.
                    case "AlternateContent":
                    case "Choice":
                    case "Fallback":
                        //Bypass. Alternate Content is not supported.
                        break;

                    case "inline":
                        ((ShapeBase) shapeBase).getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.Inline);
                        break;

                    case "extent": {
                        String value = picReader.getAttribute("cx");
                        if (!StringSupport.isNullOrEmpty(value)) {
                            shapeBase.setWidth(getPropertyValue(value, "cx"));
                        }

                        value = picReader.getAttribute("cy");
                        if (!StringSupport.isNullOrEmpty(value)) {
                            shapeBase.setHeight(getPropertyValue(value, "cy"));
                        }
                        break;
                    }

                    case "effectExtent":
                        if (getIsWord2003ML())
                            break;
                        else {
                            // The effect extent is both applied to the shape and kept as raw XML
                            // in DocxProps under "effectExtent". That consumes the node, hence
                            // skip.
                            processEffectExtent(picReader, (ShapeBase) shapeBase);
                            shapeBase.getDocxProps().add("effectExtent", readSingleNodeIntoStream(picReader));
                            skip = true;
                        }
                        break;
                    case "graphic":
                        // Steps past the graphic start tag before parsing its contents. Shape
                        // types other than Shape and GroupShape get no graphic data.
                        picReader.read();
                        if (shapeBase instanceof Shape)
                            parseGraphicData(picReader, (Shape) shapeBase);

                        else if (shapeBase instanceof GroupShape)
                            parseGraphicData(picReader, (GroupShape) shapeBase);
                        break;
                    default:
                        // Outside Word 2003 XML, an unknown element is consumed with all its
                        // children. In Word 2003 XML only one node is stepped, so its children are
                        // walked as ordinary nodes.
                        if (!getIsWord2003ML()) {
                            // Skips any other element.
                            readSingleNodeIntoStream(picReader);
                            skip = true;
                        }
                        break;
                }
                // Cases that consumed their whole node (readInnerXml or readSingleNodeIntoStream)
                // set skip, because the reader already sits on the next node. One more read here
                // would silently drop a sibling element.
                if (!skip)
                    picReader.read(); // Go to next node.

            } else {
                //Moves reader if node is of type other than XmlNodeType.Element.
                picReader.read();
            }
        }

        return shapeBase;
    }

    /**
     * Reads a positionH element into the shape. The caller may pass the reader before the element;
     * leading non-element nodes are skipped. Any other element throws.
     */
    private void parsePictureHorizontalPosition(XmlReaderSupport reader, ShapeBase shapeBase) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (!ObjectSupport.equals(reader.getLocalName(),"positionH"))
            throw new Exception("positionH");

        // An empty positionH sets neither the origin nor a position.
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        String relationFromValue = reader.getAttribute("relativeFrom");
        // Margin is the origin when relativeFrom is absent. It is applied only when an align,
        // posOffset or pctPosHOffset child is present.
        HorizontalOrigin horizontalOrgin = HorizontalOrigin.Margin;
        if (!StringSupport.isNullOrEmpty(relationFromValue))
            horizontalOrgin = getHorizOrigin(relationFromValue);

        reader.read();
        skipWhitespaces(reader);

        // Stops on the positionH end tag without consuming it. The caller's own read moves past
        // it.
        while (!ObjectSupport.equals(reader.getLocalName(),"positionH")) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "align":
                        String val = reader.readInnerXml();
                        skip = true;
                        if (val != null) {
                            shapeBase.setHorizontalAlignment(getHorizAlign(val));
                        }
                        shapeBase.setHorizontalOrigin(horizontalOrgin);
                        break;
                    case "posOffset":
                        float position = Float.MAX_VALUE;

                        OutSupport<Float> position_out = new OutSupport<>(Float.class);
                        FloatSupport.tryParse(reader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), position_out);
                        position = position_out.getValue();
                        skip = true;
                        // posOffset is in EMUs, 12700 per point, e.g. 914400 becomes 72.0 points.
                        if (position != Float.MAX_VALUE) {
                            shapeBase.setHorizontalPosition(MathSupport.round(position / 12700, 2));
                        }

                        shapeBase.setHorizontalOrigin(horizontalOrgin);
                        break;
                    case "pctPosHOffset":
                        shapeBase.setIsRelativeHorizontalPosition(true);

                        float Position = Float.MAX_VALUE;

                        OutSupport<Float> Position_out = new OutSupport<>(Float.class);
                        FloatSupport.tryParse(reader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), Position_out);
                        Position = Position_out.getValue();
                        skip = true;
                        if (Position != Float.MAX_VALUE) {
                            // Percentage offsets are divided by 1000, e.g. 25000 becomes 25.0.
                            shapeBase.setRelativeHorizontalPosition(MathSupport.round(Position / 1000, 2));
                        }

                        shapeBase.setRelativeHorizontalOrigin(horizontalOrgin);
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
     * Mirrors parsePictureHorizontalPosition for positionV. It throws if the first element found
     * is not positionV and returns early on an empty element.
     */
    private void parsePictureVerticalPosition(XmlReaderSupport reader, ShapeBase shape) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (!ObjectSupport.equals(reader.getLocalName(),"positionV"))
            throw new Exception("PositionV");

        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        String relationFromValue = reader.getAttribute("relativeFrom");
        // Margin is the origin when relativeFrom is absent. It is applied only when an align,
        // posOffset or pctPosVOffset child is present.
        VerticalOrigin verticalorigin = VerticalOrigin.Margin;
        if (!StringSupport.isNullOrEmpty(relationFromValue))
            verticalorigin = getVertOrigin(relationFromValue);

        reader.read();
        skipWhitespaces(reader);

        // Stops on the positionV end tag and leaves it for the caller to consume.
        while (!ObjectSupport.equals(reader.getLocalName(),"positionV")) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "align":
                        String val = reader.readInnerXml();
                        skip = true;
                        if (val != null) {
                            shape.setVerticalAlignment((getVertAlign(val)));
                        }

                        shape.setVerticalOrigin(verticalorigin);
                        break;
                    case "posOffset":
                        float position = Float.MAX_VALUE;

                        OutSupport<Float> position_out = new OutSupport<>(Float.class);
                        FloatSupport.tryParse(reader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), position_out);
                        position = position_out.getValue();
                        skip = true;
                        // EMUs to points, 12700 per point, e.g. 1270000 becomes 100.0.
                        if (position != Float.MAX_VALUE) {
                            shape.setVerticalPosition(MathSupport.round(position / 12700, 2));
                        }

                        shape.setVerticalOrigin(verticalorigin);
                        break;
                    case "pctPosVOffset":
                        shape.setIsRelativeVerticalPosition(true);

                        float Position = Float.MAX_VALUE;

                        OutSupport<Float> Position_out = new OutSupport<>(Float.class);
                        FloatSupport.tryParse(reader.readInnerXml(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), Position_out);
                        Position = Position_out.getValue();
                        skip = true;
                        if (Position != Float.MAX_VALUE) {
                            // Percentage offsets are divided by 1000, e.g. 10000 becomes 10.0.
                            shape.setRelativeVerticalPosition(MathSupport.round(Position / 1000, 2));
                        }

                        shape.setRelativeVerticalOrigin(verticalorigin);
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
     * Reads only the wrapText attribute and never moves the reader. A missing attribute or an
     * unknown value leaves the wrapping type unchanged.
     */
    private void parseWrappingType(XmlReaderSupport reader, WrapFormat wrapFormat) throws Exception {
        String wrappingType = reader.getAttribute("wrapText");
        if (wrappingType == null)
            return;

        switch (wrappingType == null ? "string_null_value" : wrappingType) {
            case "bothSides":
                wrapFormat.setTextWrappingType(TextWrappingType.Both);
                break;

            case "left":
                wrapFormat.setTextWrappingType(TextWrappingType.Left);
                break;

            case "right":
                wrapFormat.setTextWrappingType(TextWrappingType.Right);
                break;

            case "largest":
                wrapFormat.setTextWrappingType(TextWrappingType.Largest);
                break;
        }
    }

    /**
     * Called while the reader is on a wrapTight or wrapThrough start tag. The first element after
     * it must be wrapPolygon, otherwise this throws.
     */
    private void parseWrapPolygon(XmlReaderSupport reader, IEntity entity) throws Exception {
        reader.read();
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(),"wrapPolygon"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        // On an empty wrapPolygon the reader stays on it and no polygon is created. The caller's
        // read moves past it.
        if (reader.getIsEmptyElement())
            return;

        WrapPolygon wrapPolygon = null;

        // A new polygon replaces any polygon the entity already had, so vertices from earlier
        // parsing are not merged.
        if (entity instanceof WPicture) {
            ((WPicture) entity).setWrapPolygon(new WrapPolygon());

            wrapPolygon = ((WPicture) entity).getWrapPolygon();
        } else if (entity instanceof Shape) {
            ((Shape) entity).getWrapFormat().setWrapPolygon(new WrapPolygon());

            wrapPolygon = ((Shape) entity).getWrapFormat().getWrapPolygon();
        } else if (entity instanceof GroupShape) {
            ((GroupShape) entity).getWrapFormat().setWrapPolygon(new WrapPolygon());

            wrapPolygon = ((GroupShape) entity).getWrapFormat().getWrapPolygon();
        } else if (entity instanceof WTextBox) {
            ((WTextBox) entity).getTextBoxFormat().setWrapPolygon(new WrapPolygon());

            wrapPolygon = ((WTextBox) entity).getTextBoxFormat().getWrapPolygon();
        }

        String value = reader.getAttribute("edited");
        if (!StringSupport.isNullOrEmpty(value)) {
            // Any edited value other than "0" or "false" counts as true, e.g. "1" or "true". A
            // missing value leaves the new polygon's default.
            wrapPolygon.setEdited(!ObjectSupport.equals(value, "0") && !ObjectSupport.equals(value, "false"));
        }
        reader.read();

        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(),"wrapPolygon")) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    // start and lineTo are treated alike. Vertices are appended in document order,
                    // and that order defines the outline. Coordinates are stored as parsed, with
                    // no unit conversion.
                    case "start":
                    case "lineTo":
                        float x = Float.MAX_VALUE;
                        float y = Float.MAX_VALUE;

                        String coordinates = reader.getAttribute("x");
                        OutSupport<Float> x_out = new OutSupport<>(Float.class);

                        if (!StringSupport.isNullOrEmpty(coordinates)) {
                            FloatSupport.tryParse(coordinates, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), x_out);
                            x = x_out.getValue();
                        }

                        coordinates = reader.getAttribute("y");
                        OutSupport<Float> y_out = new OutSupport<>(Float.class);
                        if (!StringSupport.isNullOrEmpty(coordinates)) {
                            FloatSupport.tryParse(coordinates, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), y_out);
                            y = y_out.getValue();
                        }

                        if (x != 4.2949673E09F
                                && y != 4.2949673E09F) {
                            wrapPolygon.getVertices().add(new PointFSupport(x, y));
                        }
                        break;
                }

                // start and lineTo carry data only in attributes, so a single read moves past
                // them.
                reader.read();
            } else {
                //Moves reader if node is of type other than XmlNodeType.Element.
                reader.read();
            }

            skipWhitespaces(reader);
        }

        // Moves past the wrapPolygon end tag, so the caller's next read lands after it.
        reader.read();
    }


}
