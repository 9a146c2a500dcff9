package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Turns DOCX part XML into document model objects. m_currentFile holds the name of the part being
 * parsed.
 */
class DocxParser 
{
    private WordDocument m_doc;
    
    private String m_currentFile;

    private WCharacterFormat m_currentRunFormat;

	/**
	 * Parses the shape details of a nested group.
	 */
    private void parseNestedGroup(XmlReaderSupport reader, ChildGroupShape shape) 	throws Exception, IllegalArgumentException
    {
        // This advances to the first element. It has to be grpSp, or parsing stops with an
        // exception naming the tag found.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (!ObjectSupport.equals(reader.getLocalName(), "grpSp"))
            throw (new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName())));

        // An empty group has no children. The reader is left on the element for the caller to step
        // past.
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        boolean isToApplyFarEastFlow = false;
        // The group gets its own line format before any children are parsed.
        shape.setLineFormat(new LineFormat(shape));

        reader.read();
        skipWhitespaces(reader);
        ChildShape curShape = null;
        // The loop ends only on the end tag of this group. A nested grpSp start tag is an Element,
        // so it is dispatched to the recursive call, which stops on that child's own end tag. The
        // read after the switch then steps past it.
        while (!ObjectSupport.equals(reader.getLocalName(), "grpSp") || 
        		(ObjectSupport.equals(reader.getLocalName(), "grpSp") && (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())))
        {
            EffectFormat effectFormat = null;
            skip = false;

        	if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
        	{
        		String value = "";
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "grpSpPr":
                    	// Once the first wsp has started, curShape stays set for the rest of the
                    	// group. After that, a grpSpPr is no longer taken as the group's own
                    	// properties.
                    	if (curShape == null)
                    		parseGroupShapeProperties(reader, shape);
                        break;
                    case "wsp":
                        curShape = new ChildShape(m_doc);
                        curShape.setLineFormat(new LineFormat(curShape));
                        String isFarEast = reader.getAttribute("normalEastAsianFlow");
                        if (!StringSupport.isNullOrEmpty(isFarEast) && !isToApplyFarEastFlow)
                        {
                            curShape.getTextFrame().setTextDirection(getBoolValue(isFarEast) ? TextDirection.HorizontalFarEast :
                                TextDirection.Horizontal);

                            // This is a one-way latch for the whole group. Once a wsp asks for
                            // East Asian flow, later wsp attributes are ignored, and every later
                            // bodyPr passes true to getTextDirection.
                            isToApplyFarEastFlow = (curShape.getTextFrame().getTextDirection().getEnumValue() ==
                                TextDirection.HorizontalFarEast.getEnumValue());
                        }
                        break;
                    case "grpSp":
                        ChildGroupShape childGrpShape = new ChildGroupShape(m_doc);
                        childGrpShape.setElementType(EntityType.ChildGroupShape);
                        childGrpShape.setOwner(shape);
                        // The child group is added only after its whole subtree has been parsed.
                        parseNestedGroup(reader, childGrpShape);
                        shape.add(childGrpShape);
                        break;
                    case "graphicFrame":
		                MemoryStreamSupport graphicFrmStream = readSingleNodeIntoStream(reader);
		                parseGraphicFrame(graphicFrmStream, null, shape);
		                // parseGraphicFrame works from a copy of the element, and the reader has
		                // already moved past it.
		                skip = true;
                    	break;
                    
                    case "pic":
                        WPicture picture = new WPicture(m_doc);
                        MemoryStreamSupport shapeDataStream = readSingleNodeIntoStream(reader);
                        XmlReaderSupport gpSubDataReader = UtilityMethods.createReader(shapeDataStream);
                        gpSubDataReader.readToFollowing("blip", "http://schemas.openxmlformats.org/drawingml/2006/main");

                        String embId = gpSubDataReader.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        String link = gpSubDataReader.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                        // Image relationships are resolved per part, so the lookup needs to know
                        // whether this part is a header or footer. That is judged only by the
                        // prefix of the current part name.
                        boolean isHeaderFooter = StringSupport.startsWith(m_currentFile, "header") || StringSupport.startsWith(m_currentFile, "footer");

                        if (!StringSupport.isNullOrEmpty(embId))
                            loadImage(picture, embId, isHeaderFooter, false);
                        if (!StringSupport.isNullOrEmpty(link))
                        {
                            Image image = null;
                            boolean isImageRelation = true;
                            RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
                            picture.setExternalLink(getImageName(link, isHeaderFooter, false,isImageRelation_ref));
                            isImageRelation = isImageRelation_ref.getValue();
							if(!StringSupport.isNullOrEmpty(embId))
							picture.setHasImageRecordReference(true);
                            if (image != null)
                                picture.loadImage(image);
                        }
                        
                        // A picture with neither an image record nor image bytes is dropped and
                        // not added to the group.
                        if (picture.getImageRecord() == null && picture.getImageBytes() == null)
                            break;
                        // The first reader was advanced to blip, so a fresh reader over the same
                        // stream is needed to parse the picture from its start.
                        gpSubDataReader.close();
                        gpSubDataReader = UtilityMethods.createReader(shapeDataStream);
                        parseGroupShapePictureData(gpSubDataReader, picture);
                        picture.setOwner(shape);
                        shape.add(picture);
                        skip = true;
                        break;
                    case "cNvPr":
                        if (curShape != null)
                        {
                            value = reader.getAttribute("id");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setShapeID(ConvertSupport.toInt64(String.valueOf(value)));

                            value = reader.getAttribute("name");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setName(String.valueOf(value));

                            // A child shape joins the group only when its cNvPr is seen, so a wsp
                            // without cNvPr is never added. Elements after cNvPr still mutate the
                            // same object, because it was added by reference.
                            shape.add(curShape);
                            curShape.setOwner(shape);
                        }
                        else if (shape != null)
                        {
                        	value = reader.getAttribute("id");
                            if (!StringSupport.isNullOrEmpty(value))
                            	shape.setShapeID(ConvertSupport.toInt64(String.valueOf(value)));

                            value = reader.getAttribute("name");
                            if (!StringSupport.isNullOrEmpty(value))
                            	shape.setName(String.valueOf(value));
                        }

                        break;
                    case "xfrm":
                        if (curShape != null)
                        {
                            value = reader.getAttribute("flipH");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setFlipHorizantal((ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true")));

                            value = reader.getAttribute("flipV");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setFlipVertical((ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true")));

                            value = reader.getAttribute("rot");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setRotation((float)getNumericValue(value) / (float)60000);
                        }
                        break;
                    case "ext":
                        if (curShape != null)
                        {
                            value = reader.getAttribute("cx");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setWidth(getPropertyValue(value, "cx"));

                            value = reader.getAttribute("cy");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setHeight(getPropertyValue(value, "cy"));
                        }
                        break;
                    case "off":
                        if (curShape != null)
                        {
                            value = reader.getAttribute("x");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setX(getPropertyValue(value, "x"));

                            value = reader.getAttribute("y");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.setY(getPropertyValue(value, "y"));
                        }
                        break;
                    case "prstGeom":
                        if (curShape != null)
                        {
                            value = reader.getAttribute("prst");
                            if (!StringSupport.isNullOrEmpty(value) && value.length() > 0)
                            {
                                AutoShapeConstant autoConst = getAutoShapeHelper().getAutoShapeConstant(value);
                                AutoShapeType type = getAutoShapeHelper().getAutoShapeType(autoConst);

                                curShape.setAutoShapeType(type);
                                curShape.setElementType(EntityType.Shape);
                            }
                        }
                        break;
                    case "avLst":
                        if (curShape != null)
                            parseShapeAdjustValues(reader, curShape);
                        break;
                    case "custGeom":
                        if (curShape != null)
                        {
                        	curShape.getDocxProps().add("custGeom",readSingleNodeIntoStream(reader));
        		            skip = true;
                        }
                        break;
                    case "ln":
                        if (curShape != null)
                        {
                            curShape.setIsLineStyleInline(true);
                            parseLineFormat(reader, curShape);
                        }
                        break;
                    case "pattFill":
                        if (curShape != null)
                        {
                            curShape.setIsFillStyleInline(true);
                            curShape.getFillFormat().setFill(true);
                            curShape.getFillFormat().setIsDefaultFill(false);
                            curShape.getFillFormat().setFillType( FillType.FillPatterned);
                            value = reader.getAttribute("prst");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.getFillFormat().setPattern(getPatternType(value));

                            parsePatternFill(reader, curShape.getFillFormat());
                        }
                        break;
                    case "gradFill":
                        if (curShape != null)
                        {
                            curShape.setIsFillStyleInline(true);
                            curShape.getFillFormat().setFill(true);
                            curShape.getFillFormat().setIsDefaultFill(false);
                            curShape.getFillFormat().setFillType(FillType.FillGradient);
                            parseGradientFill(reader, curShape.getFillFormat().getGradientFill());
                        }
                        break;
                    case "blipFill":
                        if (curShape != null)
                        {
                            curShape.setIsFillStyleInline(true);
                            curShape.getFillFormat().setFill(true);
                            curShape.getFillFormat().setIsDefaultFill(false);
                            curShape.getFillFormat().setFillType(FillType.FillPicture);
                            parseBlipFill(reader, curShape.getFillFormat());
                        }
                        break;
                    case "solidFill":
                        if (curShape != null)
                        {
                        	curShape.setIsFillStyleInline(true);
                        	curShape.getFillFormat().setFill(true);
                        	curShape.getFillFormat().setIsDefaultFill(false);
                        	curShape.getFillFormat().setFillType(FillType.FillSolid);
                            // All ones is a sentinel. Transparency is set only when parseColor
                            // hands back a different value.
                            long opacity = 0xFFFFFFFFL;
                            RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                            ColorSupport color = parseColor(reader, "solidFill",opacity_ref).clone();
                            opacity = opacity_ref.getValue();
                            curShape.getFillFormat().setColor(color.clone());
                            // A value equal to the sentinel leaves the fill's transparency
                            // untouched.
                            if (opacity != 0xFFFFFFFFL)
                                curShape.getFillFormat().setTransparency( MathSupport.round(1 - opacity / 65536f, 2) * 100);
                        }
                        break;

                    case "noFill":
                        if (curShape != null)
                        {
                        	curShape.setIsFillStyleInline(true);
                        	curShape.getFillFormat().setFill(false);
                        	curShape.getFillFormat().setIsDefaultFill(false);
                        }
                        break;
                    
                    case "effectLst":
                        // An empty effectLst has no children to parse, so it only gets the normal
                        // read past it.
                        if (curShape != null && !reader.getIsEmptyElement())
                        {
                            curShape.setIsEffectStyleInline(true);
                            parseEffectList(reader, curShape);
                        }
                        break;
                    case "scene3d":
                        if (curShape != null)
                        {
                            effectFormat = new EffectFormat(curShape);
                            curShape.setIsScenePropertiesInline(true);
                            effectFormat.setIsSceneProperties(true);
                            curShape.getEffectList().add(parseSceneProperties(reader, effectFormat));
                        }
                        break;
                    case "sp3d":
                        if (curShape != null)
                        {
                            effectFormat = new EffectFormat(curShape);
                            curShape.setIsShapePropertiesInline(true);
                            effectFormat.setIsShapeProperties(true);

                            if (reader.getHasAttributes())
                            {
                                value = reader.getAttribute("contourW");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));

                                value = reader.getAttribute("extrusionH");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));

                                value = reader.getAttribute("z");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));

                                value = reader.getAttribute("prstMaterial");
                                // The capitalised form is used only to test that the name exists
                                // in PresetMaterialType, and parsing ignores case. Unknown names
                                // map to None.
                                if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
                                    effectFormat.getThreeDFormat().setPresetMaterialType( EnumSupport.isDefined(PresetMaterialType.class,
                                            String.valueOf(Character.toUpperCase(value.charAt(0))) + value.substring(1)) ? 
                                            		PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true)) :
                                                    PresetMaterialType.None);
                            }
                            curShape.getEffectList().add(parseShapeProperties(reader, effectFormat));
                        }
                        break;
                    case "style":
                        if (curShape != null)
                        {
        					MemoryStreamSupport  styleStream =new MemoryStreamSupport();
        					styleStream=readSingleNodeIntoStream(reader);
        					// The style stream is stored and parsed only when the document has
        					// themes. Without themes, it is consumed and discarded.
        					if (m_doc.getDocHasThemes() && curShape != null)
        					{
        						parseStyleItems(styleStream, curShape);
        						curShape.getDocxProps().add("style", styleStream);
        					}
                        }
                        // skip is set even when there is no current shape. This is because the
                        // style element has already been read into a stream.
                        skip=true;
                        break;						
                    case "bodyPr":
                        // A bodyPr without attributes is passed over entirely. Its stream is not
                        // kept and line defaults are not touched.
                        if (curShape != null && reader.getAttributeCount() != 0)
                        {
                            value = reader.getAttribute("vert");
        					curShape.getTextFrame().setTextDirection(getTextDirection(value,isToApplyFarEastFlow));
                            value = reader.getAttribute("anchor");
                            curShape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(value));
                            value = reader.getAttribute("lIns");
                            if (!StringSupport.isNullOrEmpty(value))
                                curShape.getTextFrame().getInternalMargin().setLeft(getShapeInternalMargin(value));

                            value = reader.getAttribute("tIns");
                            if (!StringSupport.isNullOrEmpty(value))
                            	curShape.getTextFrame().getInternalMargin().setTop(getShapeInternalMargin(value));

                            value = reader.getAttribute("rIns");
                            if (!StringSupport.isNullOrEmpty(value))
                            	curShape.getTextFrame().getInternalMargin().setRight(getShapeInternalMargin(value));

                            value = reader.getAttribute("bIns");
                            if (!StringSupport.isNullOrEmpty(value))
                            	curShape.getTextFrame().getInternalMargin().setBottom(getShapeInternalMargin(value));

                            value = reader.getAttribute("wrap");
                            // Only the literal "none" disables wrapping. Any other value leaves
                            // the text frame's wrapping as it was.
                            if (ObjectSupport.equals(value, "none"))
                            	curShape.getTextFrame().setNoWrap(true);

                            value = reader.getAttribute("upright");
                            if (!StringSupport.isNullOrEmpty(value))
                            	curShape.getTextFrame().setUpright((ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true")));

                            MemoryStreamSupport bodyPrStream = readSingleNodeIntoStream(reader);

                            curShape.getDocxProps().add("BodyPr", bodyPrStream);
                            // This depends on element order. An inline ln and a style element must
                            // already have been parsed, or the line is switched off here even
                            // though one follows.
                            if (!curShape.getIsLineStyleInline() && !curShape.getDocxProps().containsKey("style"))
                                curShape.getLineFormat().setLine(false);
                            skip = true;
                        }
                        break;						
                    
                    case "txbx":
                        if (curShape != null)
                        {
                        	// This steps into txbx so parseTextboxContent starts on its first
                        	// child rather than on txbx itself.
                        	reader.read();
                            skipWhitespaces(reader);
                            WTextBox txtBox = new WTextBox(m_doc);
                            // This clears the run format so formatting from text parsed earlier
                            // does not carry into the text box.
                            m_currentRunFormat = null;
                            parseTextboxContent(reader, txtBox);
                            curShape.setTextBody(txtBox.getTextBoxBody());
                            curShape.getTextBody().setOwner(curShape);
                            // Only a rectangle becomes a TextBox, so prstGeom must come before
                            // txbx. Otherwise the auto shape type has not been set from the
                            // geometry yet.
                            if (curShape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue())
                                curShape.setElementType(EntityType.TextBox);
                            else
                                curShape.setElementType(EntityType.Shape);
                            reader.read();
                        }
                        break;
                    case "extLst":
                        if (curShape != null)
                        {
                            // Only the first extLst is kept. Later ones are still read into a
                            // stream so the reader moves past them.
                            if (!curShape.getDocxProps().containsKey("extLst"))
                                curShape.getDocxProps().add("extLst", readSingleNodeIntoStream(reader));
                            else
                                readSingleNodeIntoStream(reader);
        		            skip = true;
                        }
                        break;
                    case "grpFill":
                        if (curShape != null)
                        {
                            curShape.getDocxProps().add("grpFill", readSingleNodeIntoStream(reader));
        		            skip = true;
                        }
                        break;
                    default:
                        break;
                }

        		// Elements read into a stream have already moved the reader past themselves.
        		if (!skip)
	        		reader.read();

        	}
        	else
	        	reader.read();
            skipWhitespaces(reader);
          }
    }

    long shapeID;
    /**
     * Returns the current value and then increments it. The field starts at 0, so the first call
     * returns 0.
     */
    private long generateShapeID() throws Exception
    {
         return shapeID++;
    }
}
