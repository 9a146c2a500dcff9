package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
    private WordDocument m_doc;
    private String m_currentFile;
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
    private WCharacterFormat m_currentRunFormat;

    /**
     * Parses an "x,y" pair into the focus position, the focus size or the plain position of the
     * fill, depending on attribute.
     */
    private void parseFillOffsets(FillFormat fillFormat, String value,
            String attribute) throws Exception {
        float offsetX = 0;
        float offsetY = 0;
        // value must hold both an x part and a y part, because index 1 is read below.
        String[] offset = StringSupport.split(value, new char[] { ',' },
                StringSplitOptions.RemoveEmptyEntries);
        if (offset[0].endsWith("%")) {
            // Percentages are scaled to 65536 units. If getPercentage gives 50, the result is 50 *
            // 65536 / 100 = 32768.
            offsetX = (float) (getPercentage(offset[0]) * 65536.0 / 100.0);
        } else {
            offsetX = getEffectsPointValue(offset[0]);
        }
        if (offset[1].endsWith("%")) {
            offsetY = (float) (getPercentage(offset[1]) * 65536.0 / 100.0);
        } else {
            offsetY = getEffectsPointValue(offset[1]);
        }
        if (ObjectSupport.equals(attribute, "focusposition")) {
            fillFormat.setFocusPositionX(offsetX);
            fillFormat.setFocusPositionY(offsetY);
        } else if (ObjectSupport.equals(attribute, "focussize")) {
            fillFormat.setFocusSizeX(offsetX);
            fillFormat.setFocusSizeY(offsetY);
        } else {
            fillFormat.setPositionX(offsetX);
            fillFormat.setPositionY(offsetY);
        }
    }

    /**
     * Converts a length with a pt, mm, px, in, cm or emu suffix to points, rounded up to one
     * decimal place. An fd value is converted to degrees instead.
     */
    private float getEffectsPointValue(String value) throws Exception {
        // The "0" prefix turns ".5pt" into "0.5pt" before parsing.
        if (startsWithExt(value, ".")) {
            value = StringSupport.concat("0", value);
        }
        float floatValue = 0;
        OutSupport<Float> parsedOut = new OutSupport<Float>(Float.class);
        // Convert Points to dpi
        if (value.endsWith("pt")) {
            value = StringSupport.replace(value, "pt", "");
            // The invariant culture makes '.' the decimal separator whatever the default locale
            // is.
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            // Math.ceil rounds toward positive infinity. For example, 1.23 becomes 1.3 and -1.25
            // becomes -1.2.
            floatValue = parsedOut.getValue();
            // Need to round off up to point decimal.
            floatValue = (float) (Math.ceil(floatValue * 10.0) / 10.0);
        } else if (value.endsWith("mm")) {
            // Convert Milimeter to dpi
            value = StringSupport.replace(value, "mm", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            // For example, 10mm gives 10 / 25.4 * 72 = 28.35, which is rounded up to 28.4.
            floatValue = parsedOut.getValue();
            // Need to round off up to point decimal.
            floatValue = (float) (Math
                    .ceil((double) (floatValue / 25.4f * 72.0f) * 10.0) / 10.0);
        } else if (value.endsWith("px")) {
            // Convert 1 Pixel = 0.75 dpi
            value = StringSupport.replace(value, "px", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            // For example, 4px gives 4 / 4 * 3 = 3.0.
            floatValue = parsedOut.getValue();
            // Need to round off up to pixel decimal.
            floatValue = (float) (Math
                    .ceil((double) (floatValue / 4.0f * 3.0f) * 10.0) / 10.0);
        } else if (value.endsWith("in")) {
            // Convert Inches to dpi.
            value = StringSupport.replace(value, "in", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            // For example, 1in gives 72.0.
            floatValue = parsedOut.getValue();
            // Need to round off up to point decimal.
            floatValue = (float) (Math
                    .ceil((double) (floatValue * 72.0f) * 10.0) / 10.0);
        } else if (value.endsWith("cm")) {
            // Convert Centimeters to dpi.
            value = StringSupport.replace(value, "cm", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            // For example, 2.54cm gives 72.0.
            floatValue = parsedOut.getValue();
            // Need to round off up to point decimal.
            floatValue = (float) (Math.ceil((double) (floatValue / (float) 2.54
                    * (float) 72.0) * (10)) / 10.0);
        } else if (value.endsWith("emu")) {
            // Convert EMUs to dpi
            value = StringSupport.replace(value, "emu", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            floatValue = parsedOut.getValue();
            // For example, 12700emu gives 1.0 and 19050emu gives 1.5.
            floatValue = floatValue / 12700.0f;
            // Need to round off up to point decimal.
            floatValue = (float) (Math.ceil(floatValue * 10.0) / 10.0);
        } else if (value.endsWith("fd")) {
            // Convert fd (1/65536 degree) to degrees
            value = StringSupport.replace(value, "fd", "");
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            floatValue = parsedOut.getValue();
            // Dividing by 32768 and then by 2 divides by 65536. For example, 5898240fd gives 90.
            floatValue = floatValue / 32768.0f / 2;
            // This branch is not rounded. Negative angles are moved into range, so -5898240fd
            // (-90) becomes 270. Positive values above 360 are left as they are.
            return floatValue < 0 ? 360 - Math.abs(floatValue) : Math.abs(floatValue);
        } else {
            // A value with no recognised suffix is treated as points.
            FloatSupport.tryParse(value, NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), parsedOut);
            floatValue = parsedOut.getValue();
            // Need to round off up to point decimal.
            floatValue = (float) (Math.ceil(floatValue * 10.0) / 10.0);
        }
        return floatValue;
    }

    /**
     * The match ignores case. Unlisted values fall back to Single.
     */
    private ShadowType getShadowType(String value) throws Exception {
        ShadowType shadowStyle = ShadowType.Single;

        switch (value.toLowerCase()) {
            case "double":
                shadowStyle = ShadowType.Double;
                break;
            case "shaperelative":
                shadowStyle = ShadowType.ShapeRelative;
                break;
            case "drawingrelative":
                shadowStyle = ShadowType.DrawingRelative;
                break;
            case "emboss":
                shadowStyle = ShadowType.Emboss;
                break;
            case "perspective":
                shadowStyle = ShadowType.Perspective;
                break;
            case "single":
                shadowStyle = ShadowType.Single;
                break;
            default:
                shadowStyle = ShadowType.Single;
                break;
        }
        return shadowStyle;
    }
    /**
     * Copies the non-image relationships referenced in the shape markup into the shape's own
     * relation table.
     */
    private void parseXMLRelations(Shape shape, MemoryStreamSupport shapeStream) throws Exception {
        ListSupport<String> relationshipIds = findRelationshipIds(shapeStream);
        // m_docRelations must be non-null here even when only the current file's relations are
        // used.
        if (relationshipIds.getCount() > 0 && m_docRelations != null) {
            int count = relationshipIds.getCount();
            for (int i = 0; i < count; i++) {
                String id = relationshipIds.get(i);
                boolean isImageRelation = parseImageRelation(shape, id);
                if (!isImageRelation) {
                    DictionaryEntrySupport entry = new DictionaryEntrySupport();
                    // When a current file is set, only its relation table is consulted and the
                    // document-level table is ignored. An id found in neither table keeps an empty
                    // DictionaryEntrySupport.
                    if (!StringSupport.isNullOrEmpty(m_currentFile)) {
                        DictionarySupport<String, DictionaryEntrySupport> rels = getFileRelations(m_currentFile);
                        if (rels != null && rels.containsKey(id)) {
                            entry = rels.get(id);
                        }
                    } else if (m_docRelations.containsKey(id)) {
                        entry = m_docRelations.get(id);
                    }

                    // A repeated id keeps the first entry added.
                    if (!shape.getRelations().containsKey(id)) {
                        shape.getRelations().add(id, entry);
                    }
                }
            }
        }
    }

    private void parseXMLRelations(GroupShape shape, MemoryStreamSupport shapeStream)
            throws Exception {
        ListSupport<String> relationshipIds = findRelationshipIds(shapeStream);
        if (relationshipIds.getCount() > 0 && m_docRelations != null) {
            int count = relationshipIds.getCount();
            for (int i = 0; i < count; i++) {
                String id = relationshipIds.get(i);
                boolean isImageRelation = parseImageRelation(shape, id);
                if (!isImageRelation) {
                    DictionaryEntrySupport entry = new DictionaryEntrySupport();
                    if (!StringSupport.isNullOrEmpty(m_currentFile)) {
                        DictionarySupport<String, DictionaryEntrySupport> rels = getFileRelations(m_currentFile);
                        if (rels != null) {
                            entry = rels.get(id);
                        }
                    } else if (m_docRelations.containsKey(id)) {
                        entry = m_docRelations.get(id);
                    }

                    if (!shape.getRelations().containsKey(id)) {
                        shape.getRelations().add(id, entry);
                    }
                }
            }
        }
    }
    /**
     * The defaults are set before parsing so that values present in the XML overwrite them.
     */
    private GroupShape parseGroupShape(StreamSupport groupShape)
            throws Exception {
        groupShape.setPosition(0);
        XmlReaderSupport shapeReader = UtilityMethods.createReader(groupShape);
        GroupShape shape = new GroupShape(m_doc);
        shape.getFillFormat().setColor(ColorSupport.getWhite().clone());
        shape.getLineFormat().setForeColor(ColorSupport.getBlack().clone());
        shape.getLineFormat().setColor(ColorSupport.Empty.clone());
        // Moves the reader onto the first node before the base properties are read.
        shapeReader.read();
        parseShapeBaseProperties(shapeReader, shape,
                (MemoryStreamSupport) ObjectSupport.instanceOf(groupShape, MemoryStreamSupport.class));
        parse2007GroupShape(shapeReader, shape);
        return shape;
    }
    private Shape parseShape(MemoryStreamSupport shapeStream, MemoryStreamSupport drawingStream)
            throws Exception {
        shapeStream.setPosition(0);
        XmlReaderSupport shapeReader = UtilityMethods.createReader(shapeStream);
        Shape shape = new Shape(m_doc);
        // The VML defaults come first, then the current run's character format, then the
        // directional override, so each step overrides the one before it.
        shape.initializeVMLDefaultValues();
        shape.applyCharacterFormat(m_currentRunFormat);
        applyDirectionalOverride(shape.getCharFormat());
        // The drawing properties are parsed before the VML markup, so any property written by both
        // ends with the VML value.
        if (drawingStream != null) {
            drawingStream.setPosition(0);
            XmlReaderSupport reader = UtilityMethods.createReader(drawingStream);
            parseDrawingProperties(reader, shape);
        }
        parse2007Shape(shapeReader, shape);
        return shape;
    }

    /**
     * Walks the children of the current element and parses the first-level shape-like elements
     * into shape.
     */
    private void parse2007Shape(XmlReaderSupport reader, Shape shape)
            throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        // The loop ends at the first node with this local name, whether that node is the end tag
        // or a nested element with the same name.
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!reader.getEOF()) {
            if (ObjectSupport.equals(reader.getLocalName(), endNode)) {
                break;
            }
            // Only shape-like elements are parsed. Every other node, including its children, is
            // stepped over one read at a time.
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName()) {
                    case "shape":
                    case "rect":
                    case "oval":
                    case "line":
                    case "roundrect":
                        parseShape2007Properties(reader, shape);
                        parseTextbox(reader, shape);
                        break;
                }
                reader.read();
                continue;
            }
            reader.read();
        }
    }
    /**
     * Applies the group's id, coordsize and coordorigin, then parses its properties and child
     * items.
     */
    private void parse2007GroupShape(XmlReaderSupport reader, GroupShape shape)
            throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        boolean isSkip = false;
        while (!reader.getEOF()) {
            if (ObjectSupport.equals(reader.getLocalName(), endNode)) {
                break;
            }
            isSkip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName()) {
                    case "group":
                        String shapeId = reader.getAttribute("id");

                        if (!StringSupport.isNullOrEmpty(shapeId))
                            shape.setName(shapeId);
                        String coordsize = reader.getAttribute("coordsize");
                        if (!StringSupport.isNullOrEmpty(coordsize))
                            shape.setCoordinateSize(coordsize);
                        String coordOrigin = reader.getAttribute("coordorigin");
                        if (!StringSupport.isNullOrEmpty(coordOrigin)) {
                            // Fill in a missing x or y part before splitting.
                            if (coordOrigin.endsWith(",")) {
                                // A missing half is filled in so that the split yields two
                                // entries, since RemoveEmptyEntries drops empty parts. "10,"
                                // becomes "10, ", ",5" becomes " ,5", and a lone "10" becomes
                                // "10,0".
                                coordOrigin = StringSupport.insert(coordOrigin,
                                        coordOrigin.lastIndexOf(',') + 1, " ");
                            } else if (StringSupport.startsWith(coordOrigin, ",")) {
                                coordOrigin = StringSupport.insert(coordOrigin, 0,
                                        " ");
                            } else if (!coordOrigin.contains(",")) {
                                coordOrigin = StringSupport.insert(coordOrigin,
                                        coordOrigin.length(), ",0");
                            }
                            String[] splittedValue = StringSupport.split(
                                    coordOrigin, new char[] { ',' },
                                    StringSplitOptions.RemoveEmptyEntries);
                            // splittedValue[1] is read next, so the normalisation above must
                            // always leave a y part.
                            shape.setCoordinateXOrigin(
                                    getChildShapePointValue(splittedValue[0]));
                            shape.setCoordinateYOrigin(
                                    getChildShapePointValue(splittedValue[1]));
                        }

                        parseShape2007Properties(reader, shape);
                        parse2007GroupShapeItems(reader, shape);
                        break;

                }
                if (!isSkip)
                    reader.read();
                continue;
            }
            // Keeps going past a nested element that shares endNode's name, such as a group inside
            // a group, because that node is an Element. Only a non-element node with that name
            // (the closing tag) or EOF ends the loop.
            reader.read();
        }
    }
    /**
     * Adds each child of a group element to shape. Nested groups recurse, so child items land in
     * the innermost group.
     */
    private void parse2007GroupShapeItems(XmlReaderSupport reader,
            GroupShape shape) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        boolean isSkip = false;
        ChildGroupShape nestedGroup = null;
        while ((!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode))
                || (ObjectSupport.equals(reader.getLocalName(), endNode)
                        && reader
                                .getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())) {
            {
                isSkip = false;
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                    switch (reader.getLocalName()) {
                        case "group":
                            // A nested group inherits the 2007 flag and is added to its parent
                            // before its own items are parsed.
                            nestedGroup = new ChildGroupShape(m_doc);
                            nestedGroup.setElementType(EntityType.ChildGroupShape);
                            nestedGroup.setOwner(shape);
                            if (shape.getIs2007Shape())
                                nestedGroup.setIs2007Shape(true);
                            parseCoordinatesOfNestedGroupShape(reader,
                                    nestedGroup);
                            parseShape2007Properties(reader, nestedGroup);
                            shape.add(nestedGroup);

                            parse2007GroupShapeItems(reader, nestedGroup);
                            break;
                        case "shape":
                        case "rect":
                        case "oval":
                        case "line":
                        case "roundrect":
                            // These attributes are read before readSingleNodeIntoStream moves the
                            // reader past this element. isSkip is then set so that the loop does
                            // not read one node further and skip a sibling.
                            String shapetype = reader.getAttribute("type");

                            AutoShapeType autoShapeType = AutoShapeType.valueOf(0);
                            String name = reader.getAttribute("id");
                            String altText = reader.getAttribute("alt");
                            String node = reader.getLocalName();
                            String coordinateSize = reader.getAttribute("coordsize");
                            String coordinateOrigin = reader.getAttribute("coordorigin");
                            //Gets the reader tree's content and writes it into the memory stream.
                            MemoryStreamSupport shapeStream = readSingleNodeIntoStream(reader);
                            DocIOShapeType shapeType = DocIOShapeType.XmlParagraphItem;
                            if (!StringSupport.isNullOrEmpty(shapetype)) {
                                autoShapeType = getAutoShapeHelper().getAutoShapeType(
                                        StringSupport.replace(StringSupport.replace(shapetype,
                                                "#", ""), "_x0000_t", ""));
                                // A type of "#_x0000_t75" is reduced to "75" before the lookup.
                                // The stream content is inspected only when that lookup gives
                                // Unknown and the type is t75 or t202. Otherwise shapeType stays
                                // XmlParagraphItem and the child is parsed as a plain shape.
                                if (autoShapeType.getEnumValue() == AutoShapeType.Unknown.getEnumValue() && (ObjectSupport.equals(shapetype, "#_x0000_t75") || ObjectSupport.equals(shapetype, "#_x0000_t202"))) {
                                    shapeType = detectShapeType(shapeStream);
                                }

                            }
                            //Save as PictureShape inside the group shape.
                            if (ObjectSupport.equals(node,"shape") && shapeType.getEnumValue() == DocIOShapeType.PictureShape.getEnumValue()) {    
                                // The same stream is read twice, once into the picture and once
                                // for the child's VML properties, so it is rewound before each
                                // read.
                                shapeStream.setPosition(0);
                                WPicture picture = parsePictureShape(shapeStream);
                                // When both id and alt are present, alt is set last and wins.
                                if (!StringSupport.isNullOrEmpty(name))
                                    picture.setAlternativeText(name);
                                if (!StringSupport.isNullOrEmpty(altText))
                                    picture.setAlternativeText(altText);
                                picture.setOwner(shape);
                                shape.add(picture);
                                shapeStream.setPosition(0);
                                // Assumes that shape.add appended the picture's child entry as the
                                // last item of getChildShapes.
                                ChildShape childShape=shape.getChildShapes().get(shape.getChildShapes().getCount() - 1);
                                childShape.setType(shapetype);
                                if (shape.getIs2007Shape())
                                    childShape.setIs2007Shape(true);
                                if (!StringSupport.isNullOrEmpty(coordinateSize))
                                    childShape.setCoordinateSize(coordinateSize);
                                if (!StringSupport.isNullOrEmpty(coordinateOrigin)) {
                                    getCoordinateOrigin(coordinateOrigin, childShape, null);
                                }
                                XmlReaderSupport shapeReader = UtilityMethods
                                        .createReader(shapeStream);
                                parseShape2007Properties(shapeReader, childShape);
                            } else {
                                shapeStream.setPosition(0);
                                XmlReaderSupport shapeReader = UtilityMethods
                                        .createReader(shapeStream);

                                ChildShape childShape = new ChildShape(m_doc);
                                childShape.setElementType(EntityType.Shape);
                                childShape.setOwner(shape);
                                if (shape.getIs2007Shape())
                                    childShape.setIs2007Shape(true);
                                if (!StringSupport.isNullOrEmpty(name))
                                    childShape.setName(name);
                                if (!StringSupport.isNullOrEmpty(altText))
                                    childShape.setAlternativeText(altText);


                                updateAutoShapeType(shapeReader, childShape, shapetype, node, shapeType);
                                if (!StringSupport.isNullOrEmpty(coordinateSize))
                                    childShape.setCoordinateSize(coordinateSize);
                                if (!StringSupport.isNullOrEmpty(coordinateOrigin)) {
                                    getCoordinateOrigin(coordinateOrigin, childShape, null);
                                }
                                parseShape2007Properties(shapeReader, childShape);
                                parseTextbox(shapeReader, childShape);
                                shape.add(childShape);
                            }
                            isSkip = true;
                            break;
                        case "shapetype":
                            // Shape type definitions are read and discarded. isSkip stops the loop
                            // from reading past the node that follows.
                            reader.getAttribute("id");
                            readSingleNodeIntoStream(reader);
                            isSkip = true;
                            break;
                        case "wrap":
                            String wrapStyle = reader.getAttribute("type");
                            // A "none" value replaces the group's wrap style only while that style
                            // is still Inline. Any other non-null type always replaces it.
                            if (wrapStyle != null && (!ObjectSupport.equals(wrapStyle, "none") || shape
                                    .getWrapFormat().getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()))
                                shape.getWrapFormat().setTextWrappingStyleValue(getWrapStyle(wrapStyle));
                            break;
                    }
                    if (!isSkip)
                        reader.read();
                    continue;
                }
                reader.read();
            }
        }
    }

    /**
     * Scans the shape markup for imagedata, textbox and txbxContent elements to decide whether a
     * child shape is a textbox, a picture or a plain shape.
     */
    private DocIOShapeType detectShapeType(MemoryStreamSupport shapeStream) throws Exception {
        XmlReaderSupport reader = UtilityMethods.createReader(shapeStream);
        String shapeId = null;
        String shapeType = null;
        String imageDataId = null;
        String imageDataHref = null;
        boolean hasImageData = false;
        boolean hasTextbox = false;
        boolean hasTextboxContent = false;
        boolean isSkip = false;
        reader.read();
        while (!ObjectSupport.equals(reader.getLocalName(), "shape")
                && !reader.getEOF()) {
            isSkip = false;
            skipWhitespaces(reader);
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName()) {
                    // Checks whether the shape is PictureShape or TextboxShape.
                    case "shape":
                        shapeType = reader.getAttribute("type");
                        shapeId = reader.getAttribute("id");
                        break;
                    case "imagedata":
                        hasImageData = true;
                        // Strict documents put the relationship attributes in a different
                        // namespace, so the namespace follows getIsStrict.
                        imageDataId = reader.getAttribute("id",
                                getIsStrict()
                                        ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                        : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        imageDataHref = reader.getAttribute("href",
                                getIsStrict()
                                        ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                        : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        break;
                    case "textbox":
                        hasTextbox = true;
                        break;
                    case "txbxContent":
                        hasTextboxContent = true;
                        // The textbox content is not needed to classify the shape, so its subtree
                        // is skipped.
                        reader.skip();
                        break;
                }
            }
            if (!isSkip)
                reader.read();
        }
        // The textbox test runs first, so a shape that has both textbox content and an imagedata
        // id is classified as a textbox.
        if ((hasTextbox && ObjectSupport.equals(shapeType, "#_x0000_t202"))
                || (hasTextbox && hasTextboxContent
                && (shapeType == null || (imageDataId != null)))) {
            return DocIOShapeType.TextboxShape;
        } else if (shapeType != null && ObjectSupport.equals(shapeType, "#_x0000_t75") && hasImageData) {
            return DocIOShapeType.PictureShape;
        }
        else if ((imageDataHref != null && !ObjectSupport.equals(imageDataHref, "")) ||
                (imageDataId != null && getRelation(imageDataId).getKey() != null)) {
            return DocIOShapeType.PictureShape;
        }
        return DocIOShapeType.XmlParagraphItem;
    }

    /**
     * The element name decides the type for rect, oval, line and roundrect. The type attribute is
     * used only for other elements.
     */
    private void updateAutoShapeType(XmlReaderSupport shapeReader, ChildShape childShape,String shapetype,String node,DocIOShapeType shapeType) throws Exception{
        if (ObjectSupport.equals(shapeReader.getLocalName(), "rect")) {
            childShape.setAutoShapeType(AutoShapeType.Rectangle);
        } else if (ObjectSupport.equals(shapeReader.getLocalName(), "oval")) {
            childShape.setAutoShapeType(AutoShapeType.Oval);
        } else if (ObjectSupport.equals(shapeReader.getLocalName(), "line")) {
            childShape.setAutoShapeType(AutoShapeType.Line);
        } else if (ObjectSupport.equals(shapeReader.getLocalName(), "roundrect")) {
            childShape.setAutoShapeType(AutoShapeType.RoundedRectangle);
        } else if (!StringSupport.isNullOrEmpty(shapetype)) {
            childShape.setAutoShapeType(getAutoShapeHelper().getAutoShapeType(
                    StringSupport.replace(
                            StringSupport.replace(shapetype, "#", ""),
                            "_x0000_t", "")));
            childShape.setType(shapetype);
            // A textbox "shape" is given the Rectangle type whatever its type attribute maps to.
            if (ObjectSupport.equals(node, "shape") && shapeType.getEnumValue() == DocIOShapeType.TextboxShape.getEnumValue()) {
                childShape.setAutoShapeType(AutoShapeType.Rectangle);
            }
        }
    }
}
