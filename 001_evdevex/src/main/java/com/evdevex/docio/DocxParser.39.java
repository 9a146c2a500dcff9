package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
    private WordDocument m_doc;
    
    private String m_currentFile;
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
    private DictionarySupport<String, Boolean> m_isExternalHyperlink;
    private WCharacterFormat m_currentRunFormat;

    /**
     * Scans one VML pict element and classifies it. Group and OLE elements return at once, so
     * later children are not scanned. The Ref arguments carry out the preset shape, the copied
     * property nodes and the shapetype id.
     */
    private DocIOShapeType detectShapeType(MemoryStreamSupport shapeStream, RefSupport<AutoShapeType> autoShapeType, RefSupport<DictionarySupport<String, StreamSupport>> docxProps, RefSupport<String> shapeTypeId) throws Exception {
        XmlReaderSupport reader = UtilityMethods.createReader(shapeStream);
        if (!ObjectSupport.equals(reader.getLocalName(), "pict"))
            throw new Exception("picture shape element");
        String shapeId = null;
        String shapeType = null;
        String imageDataId = null;
        String imageDataHref = null;
        boolean hasImageData = false;
        boolean hasTextbox = false;
        boolean hasTextboxContent = false;
        int shadowCount = 0;
        boolean isSkip = false;
        reader.read();
        // The loop stops at the next node named pict, which is the closing tag of this element, or
        // at the end of the stream.
        while ((!ObjectSupport.equals(reader.getLocalName(), "pict")) && !reader.getEOF()) {
            isSkip = false;
            skipWhitespaces(reader);
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                    // A Java switch on a null String throws NullPointerException, so a null name
                    // is mapped to a placeholder that matches no case.
                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                        case "group":
                            return DocIOShapeType.GroupedShape;
                        case "OLEObject":
                            return DocIOShapeType.OleObject;
                        case "shape":
                            shapeType = reader.getAttribute("type");
                            shapeId = reader.getAttribute("id");
                            break;
                        case "textbox":
                        case "rect":
                            hasTextbox = true;
                            if (ObjectSupport.equals(reader.getLocalName(), "rect"))
                                autoShapeType.setValue(AutoShapeType.Rectangle);
                            break;
                        case "txbxContent":
                            hasTextboxContent = true;
                            reader.skip();
                            break;
                        case "shapetype":
                            if (getIsWord2003ML())
                                break;
                            //Check the attributes of "shapetype" node here.
                            shapeTypeId.setValue(reader.getAttribute("id"));
                            readSingleNodeIntoStream(reader);
                            isSkip = true;
                            break;
                        case "imagedata":
                            hasImageData = true;
                            imageDataId = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                            : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                            imageDataHref = reader.getAttribute("href", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                            : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                            break;
                        case "roundrect":
                            autoShapeType.setValue(AutoShapeType.RoundedRectangle);
                            break;
                        case "oval":
                            autoShapeType.setValue(AutoShapeType.Oval);
                            break;
                        case "line":
                            autoShapeType.setValue(AutoShapeType.Line);
                            break;
                        case "callout":
                        case "stroke":
                        case "fill":
                        case "wrap":
                        case "extrusion":
                            if (getIsWord2003ML() || docxProps.getValue().containsKey(reader.getLocalName()))
                                break;
                            // Only the first element of each of these names is kept. A later one
                            // with the same name is not copied, and the loop reads through it node
                            // by node.
                            docxProps.getValue().add(reader.getLocalName(), readSingleNodeIntoStream(reader));
                            isSkip = true;
                            break;
                        case "shadow":
                            if (getIsWord2003ML())
                                break;
                            shadowCount++;
                            if (!docxProps.getValue().containsKey(reader.getLocalName())) {
                                // Each shadow is stored under its name plus the running count, so
                                // the first is "shadow1" and the second "shadow2".
                                docxProps.getValue().add(StringSupport.concat(reader.getLocalName(), shadowCount), readSingleNodeIntoStream(reader));
                                isSkip = true;
                            }
                            break;
                        case "textpath":
                            // The flag is passed in a RefSupport and copied back, because Java
                            // cannot pass the field by reference.
                            RefSupport<Integer> notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                            m_doc.setTriggerElement(notSupportedFlagRef, 31);
                            m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
                            break;
                    }
            }
            // isSkip is set only after a node has been copied with readSingleNodeIntoStream. For
            // those nodes this read is left out.
            if (!isSkip)
                reader.read();
        }
        // The watermark check comes first, so a watermark built as a textbox or picture is still
        // reported as a watermark.
        if ((shapeId != null) && (startsWithExt(shapeId, "PowerPlusWaterMarkObject") || startsWithExt(shapeId, "WordPictureWatermark")))
            return DocIOShapeType.WatermarkShape;
        // This is a textbox when a textbox or rect was seen and either the type is one of the
        // listed textbox types, or text content exists and there is no type or an image id.
        if ((hasTextbox && (ObjectSupport.equals(shapeType, "_s13") || ObjectSupport.equals(shapeType, "_s62") || ObjectSupport.equals(shapeType, "#_x0000_t202")))
                        || (hasTextbox && hasTextboxContent && ((shapeType == null) || (imageDataId != null))))
            return DocIOShapeType.TextboxShape;
        // The shapetype id is declared without "#" and referenced with it, so both forms must name
        // the picture type.
        if ((shapeTypeId.getValue() != null) && (shapeType != null) && (ObjectSupport.equals(shapeTypeId.getValue(), "_x0000_t75") && ObjectSupport.equals(shapeType, "#_x0000_t75")) && hasImageData
                        && !hasTextbox)
            return DocIOShapeType.PictureShape;
        // No shapetype was seen, so the reference alone decides.
        if ((shapeTypeId.getValue() == null) && ObjectSupport.equals(shapeType, "#_x0000_t75") && !hasTextbox)
            return DocIOShapeType.PictureShape;
        // This is a picture if it has a non-empty href, or an image id whose relation has a key.
        if ((imageDataHref != null && !ObjectSupport.equals(imageDataHref, "")) || (imageDataId != null && getRelation(imageDataId).getKey() != null))
            return DocIOShapeType.PictureShape;
        // The type reference is reduced to its number before lookup, so "#_x0000_t202" becomes
        // "202".
        if (!StringSupport.isNullOrEmpty(shapeType)) {
            autoShapeType
                            .setValue(getAutoShapeHelper().getAutoShapeType(StringSupport.replace(StringSupport.replace(shapeType, "#", ""), "_x0000_t", "")));
        }
        return DocIOShapeType.XmlParagraphItem;
    }

    /**
     * Takes the text theme colour from the first fontRef, but only when the node right after it is
     * schemeClr.
     */
    private void parseTextBoxGraphics(WTextBox textbox, XmlParagraphItem choiceItem) throws Exception {
        XmlReaderSupport graphicsReader = UtilityMethods.createReader(choiceItem.getDataNode());
        graphicsReader.readToFollowing("fontRef", getIsStrict() 
		? "http://purl.oclc.org/ooxml/drawingml/main"
		: "http://schemas.openxmlformats.org/drawingml/2006/main");
        // A None node type here means fontRef was not found.
        if (graphicsReader.getNodeType().getEnumValue() != XmlNodeType.None.getEnumValue()) {
            graphicsReader.read();
            if (ObjectSupport.equals(graphicsReader.getLocalName(), "schemeClr"))
                textbox.getTextBoxFormat().setTextThemeColor(getSchemeColor(graphicsReader).clone());
        }
    }

    /**
     * Parses a DrawingML drawing element. Groups, charts and unknown content are kept as raw XML
     * items. Pictures become WPicture and other content goes to parseShape.
     */
    private ParagraphItem parseDrawing(XmlReaderSupport reader, ParagraphItemCollection paraItems, RefSupport<MemoryStreamSupport> drawingStream) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "drawing"))
            throw new Exception("Drawing element");
        RefSupport<Integer> supportedFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
        m_doc.setTriggerElement(supportedFlagRef, 14);
        m_doc.m_supportedElementFlag_1 = supportedFlagRef.getValue();
        // The drawing is copied into a stream so that it can be read several times with fresh
        // readers.
        drawingStream.setValue(readSingleNodeIntoStream(reader));
        XmlReaderSupport picReader = UtilityMethods.createReader(drawingStream.getValue());
        while (picReader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            picReader.read();
        {
            GraphicDataContentType type = checkPicture(picReader);
            if (type.getEnumValue() == GraphicDataContentType.Group.getEnumValue()) {
                // The stream is rewound before it is handed on, so the callee reads from the
                // start.
                drawingStream.getValue().setPosition(0);
                return parseGroupShape(drawingStream.getValue());
            } else if (type.getEnumValue() == GraphicDataContentType.None.getEnumValue()) {
                drawingStream.getValue().setPosition(0);
                return parseXmlParaItem(drawingStream.getValue());
            } else if (type.getEnumValue() == GraphicDataContentType.Chart.getEnumValue()) {
                drawingStream.getValue().setPosition(0);
                return parseXmlParaItem(drawingStream.getValue());
            }
            boolean isPictureHyperlink = false;

            if (type.getEnumValue() == GraphicDataContentType.Picture.getEnumValue()) {
                picReader = UtilityMethods.createReader(drawingStream.getValue());
                isPictureHyperlink = parseImageHyperlink(picReader, paraItems);
            }
            picReader = UtilityMethods.createReader(drawingStream.getValue());
            while (picReader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
                picReader.read();
            }
            if (type.getEnumValue() == GraphicDataContentType.Picture.getEnumValue()) {
                WPicture picture = new WPicture(m_doc);
                picReader.readToFollowing("blip", getIsStrict() 
				? "http://purl.oclc.org/ooxml/drawingml/main"
				: "http://schemas.openxmlformats.org/drawingml/2006/main");
                String embedValue = picReader.getAttribute("embed", getIsStrict() 
				? "http://purl.oclc.org/ooxml/officeDocument/relationships"
				: "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                String linkValue = picReader.getAttribute("link", getIsStrict() 
				? "http://purl.oclc.org/ooxml/officeDocument/relationships"
				: "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                // This is true when the current part name starts with "header" or "footer".
                boolean isInHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");

                if (!StringSupport.isNullOrEmpty(embedValue))
                    loadImage(picture, embedValue, isInHeaderFooter, false);
                if (!StringSupport.isNullOrEmpty(linkValue)) {
                    Image image = null;
                    boolean isImageRelation = true;
                    RefSupport<Boolean> imageRelationRef = new RefSupport<Boolean>(isImageRelation);
                    String externalLinkName = getImageName(linkValue, isInHeaderFooter, false, imageRelationRef);
                    isImageRelation = imageRelationRef.getValue();
                    // An external link name is set only for an image relation that is present in
                    // the relations and marked external.
                    if (isImageRelation && (m_isExternalHyperlink != null) && m_docRelations.containsKey(linkValue)) {
                        boolean externalMode = getIsExternalHyperlink().containsKey(linkValue)
                                        && (Boolean)getIsExternalHyperlink().get(linkValue);
                        if (externalMode)
                            picture.setExternalLink(externalLinkName);
                    }
                    if (!StringSupport.isNullOrEmpty(embedValue))
                        picture.setHasImageRecordReference(true);
                    if (image != null)
                        picture.loadImage(image);
                }
                // Neither the embed nor the link gave image data, so no item is produced.
                if ((picture.getImageRecord() == null) && (picture.getImageBytes() == null))
                    return null;
                picReader.close();
                picReader = UtilityMethods.createReader(drawingStream.getValue());
                ParagraphItem pItem = parsePicture(picReader, picture);
                // parseImageHyperlink reported a hyperlink. The picture is added here, then a
                // field end is added and attached to the field popped from the stack. Null is
                // returned because the item is already in paraItems.
                if (isPictureHyperlink && pItem != null) {
                    paraItems.add(pItem);
                    checkTrackChange(pItem);
                    WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
                    addToParagraph(fieldEnd, paraItems);
                    WField field = getFieldStack().pop();
                    field.setFieldEnd(fieldEnd);
                    return null;
                }
                return pItem;
            } else
                return parseShape(picReader, paraItems, drawingStream.getValue());
        }
    }
    /**
     * Builds a Shape for preset geometry. Custom geometry, an unknown preset, or an unknown final
     * shape type raises not-supported flag 10 and falls back to an XML paragraph item.
     */
    private ParagraphItem parseShape(XmlReaderSupport picReader, ParagraphItemCollection paraItems, MemoryStreamSupport drawingStream) throws Exception {
        if (picReader.readToFollowing("custGeom", getIsStrict()
				? "http://purl.oclc.org/ooxml/drawingml/main"
				: "http://schemas.openxmlformats.org/drawingml/2006/main")) {
			RefSupport<Integer> notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
            m_doc.setTriggerElement(notSupportedFlagRef, 10);
            m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
            return parseXmlParaItem(drawingStream);
        }
        // The earlier readToFollowing may have moved the reader to the end, so a new reader is
        // made to search for prstGeom.
        picReader = UtilityMethods.createReader(drawingStream);
        if (picReader.readToFollowing("prstGeom", getIsStrict()
								? "http://purl.oclc.org/ooxml/drawingml/main" 
								: "http://schemas.openxmlformats.org/drawingml/2006/main")) {
            String value = picReader.getAttribute("prst");
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 0) {
                AutoShapeConstant autoConst = getAutoShapeHelper().getAutoShapeConstant(value);
                AutoShapeType type = getAutoShapeHelper().getAutoShapeType(autoConst);
				if (type.getEnumValue() == AutoShapeType.Unknown.getEnumValue()) {
					RefSupport<Integer> notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                    m_doc.setTriggerElement(notSupportedFlagRef, 10);
                    m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
					return parseXmlParaItem(drawingStream);
                }
            }
        }
        Shape shape = new Shape(m_doc);
        // The shape takes the current run format before relations and base properties are read.
        shape.applyCharacterFormat(m_currentRunFormat);
        applyDirectionalOverride(shape.getCharFormat());
        parseXMLRelations(shape, drawingStream);
        picReader = UtilityMethods.createReader(drawingStream);
        // A single read moves the reader onto the first node before the base properties are
        // parsed.
        picReader.read();
        parseShapeBaseProperties(picReader, shape, drawingStream);
        if (shape.getAutoShapeType().getEnumValue() != AutoShapeType.Unknown.getEnumValue())
            return shape;
		else {
			RefSupport<Integer> notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
			m_doc.setTriggerElement(notSupportedFlagRef, 10);
			m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
			return parseXmlParaItem(drawingStream);
		}
	}
}
