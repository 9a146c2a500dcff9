package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser 
{
	private WordDocument m_doc;
	private String m_currentFile;
	private WCharacterFormat m_currentRunFormat;
	/**
	 * Parses a group's graphicData children into the group. Properties are applied to the most
	 * recently created child shape. On return the reader sits on the node named graphicData.
	 */
	private void parseGraphicData(XmlReaderSupport reader, GroupShape shape) throws Exception, IllegalArgumentException
	{
		// Steps past non-element nodes, such as the declaration or whitespace, to reach the
		// opening tag.
		while (reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		if (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
		{
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		}
		// An empty element returns before the group's line format is reset.
		if (reader.getIsEmptyElement())
		{
			return;
		}
		boolean skip = false;
		boolean isToApplyFarEastFlow = false;
		shape.setLineFormat(new LineFormat(((ShapeBase)ObjectSupport.instanceOf(shape,ShapeBase.class))));
		reader.read();
		skipWhitespaces(reader);
		ChildShape childShape = null;
		int pictureCount = 0;
		// The loop stops at the next node named graphicData, which is normally its closing tag.
		while (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
		{
			EffectFormat effectFormat = null;
			// Cases that consume a whole element into a stream set skip, so the shared read below
			// does not step over the following sibling.
			skip = false;
			if (reader.getNodeType().getEnumValue() == com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			{
				// A Java switch on a null string throws, so a null name is mapped to a value that
				// matches no case.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "grpSpPr":
						parseGroupShapeProperties(reader, shape);
						break;
					case "wsp":
						childShape = new ChildShape(m_doc);
						childShape.setLineFormat(new LineFormat(childShape));
						String isFarEast = reader.getAttribute("normalEastAsianFlow");
						// Once one wsp has switched to far-east flow, the flag stays set for later
						// siblings. Their own attribute is then ignored, and every later bodyPr
						// receives the flag.
						if (!StringSupport.isNullOrEmpty(isFarEast) && !isToApplyFarEastFlow)
						{
							childShape.getTextFrame().setTextDirection((getBoolValue(isFarEast)) ? TextDirection.HorizontalFarEast : TextDirection.Horizontal);
							isToApplyFarEastFlow = childShape.getTextFrame().getTextDirection().getEnumValue() == TextDirection.HorizontalFarEast.getEnumValue();
						}
						break;
					case "graphicFrame":
						com.evdevex.javahelper.system.io.MemoryStreamSupport graphicStream = readSingleNodeIntoStream(reader);
						parseGraphicFrame(graphicStream, shape, null);
						skip = true;
						break;
					// The child joins the group here, on its non-visual properties, not at wsp. A
					// wsp without cNvPr is never added to the group.
					case "cNvPr":
						parseGraphicFrameNonVisualProperties(reader, childShape);
						shape.add(childShape);
						childShape.setOwner(shape);
						break;
					case "xfrm":
						parse2DTransform(reader, childShape);
						break;
					case "ext":
						parseExtent(reader, childShape);
						break;
					case "off":
						parseOffset(reader, childShape);
						break;
					case "prstGeom":
						String value = reader.getAttribute("prst");
						if (!StringSupport.isNullOrEmpty(value) && value.length() > 0)
						{
							AutoShapeConstant autoConst = getAutoShapeHelper().getAutoShapeConstant(value);
							AutoShapeType type = getAutoShapeHelper().getAutoShapeType(autoConst);
							childShape.setAutoShapeType(type);
							childShape.setElementType(EntityType.Shape);
						}
						break;
					case "avLst":
						parseShapeAdjustValues(reader, childShape);
						break;
					case "custGeom":
						childShape.getDocxProps().add("custGeom", readSingleNodeIntoStream(reader));
						skip = true;
						break;
					case "ln":
						childShape.setIsLineStyleInline(true);
						childShape.setLineFormat(new LineFormat(childShape));
						parseLineFormat(reader, childShape);
						break;
					case "pattFill":
						childShape.setIsFillStyleInline(true);
						childShape.getFillFormat().setFill(true);
						childShape.getFillFormat().setIsDefaultFill(false);
						childShape.getFillFormat().setFillType(FillType.FillPatterned);
						value = reader.getAttribute("prst");
						if (!StringSupport.isNullOrEmpty(value))
						{
							childShape.getFillFormat().setPattern(getPatternType(value));
						}
						parsePatternFill(reader, childShape.getFillFormat());
						break;
					case "gradFill":
						childShape.setIsFillStyleInline(true);
						childShape.getFillFormat().setFill(true);
						childShape.getFillFormat().setIsDefaultFill(false);
						childShape.getFillFormat().setFillType(FillType.FillGradient);
						parseGradientFill(reader, childShape.getFillFormat().getGradientFill());
						break;
					case "blipFill":
						childShape.setIsFillStyleInline(true);
						childShape.getFillFormat().setFill(true);
						childShape.getFillFormat().setIsDefaultFill(false);
						childShape.getFillFormat().setFillType(FillType.FillPicture);
						parseBlipFill(reader, childShape.getFillFormat());
						break;
					case "solidFill":
						childShape.setIsFillStyleInline(true);
						childShape.getFillFormat().setFill(true);
						childShape.getFillFormat().setIsDefaultFill(false);
						childShape.getFillFormat().setFillType(FillType.FillSolid);
						// The all-ones value means no alpha was read. parseColor overwrites it
						// through the reference only when the colour carries one.
						long opacity = 0xFFFFFFFFL;
						RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
						ColorSupport color = parseColor(reader, "solidFill", opacity_ref).clone();
						opacity = opacity_ref.getValue();
						childShape.getFillFormat().setColor(color.clone());
						if (opacity != 0xFFFFFFFFL)
							childShape.getFillFormat().setTransparency((float)MathSupport.round(1.0f - opacity / 65536.0f, 2) * 100);
						break;
					case "noFill":
						childShape.setIsFillStyleInline(true);
						childShape.getFillFormat().setFill(false);
						childShape.getFillFormat().setIsDefaultFill(false);
						break;
					// With no current child shape the element is not consumed, and the loop walks
					// into its children.
					case "grpFill":
						if (childShape != null)
						{
							childShape.getDocxProps().add("grpFill", readSingleNodeIntoStream(reader));
							skip = true;
						}
						break;
					case "effectLst":
						if (!reader.getIsEmptyElement())
						{
							childShape.setIsEffectStyleInline(true);
							parseEffectList(reader, childShape);
						}
						break;
					case "scene3d":
						effectFormat = new EffectFormat(childShape);
						childShape.setIsScenePropertiesInline(true);
						effectFormat.setIsSceneProperties(true);
						childShape.getEffectList().add(parseSceneProperties(reader, effectFormat));
						break;
					case "sp3d":
						effectFormat = new EffectFormat(childShape);
						childShape.setIsShapePropertiesInline(true);
						effectFormat.setIsShapeProperties(true);
						if (reader.getHasAttributes())
						{
							value = reader.getAttribute("contourW");
							if (!StringSupport.isNullOrEmpty(value))
							{
								effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));
							}
							value = reader.getAttribute("extrusionH");
							if (!StringSupport.isNullOrEmpty(value))
							{
								effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));
							}
							value = reader.getAttribute("z");
							if (!StringSupport.isNullOrEmpty(value))
							{
								effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));
							}
							value = reader.getAttribute("prstMaterial");
							// Only the first letter is upper-cased for the defined check, while
							// the parse ignores case. Names of two characters or fewer, and
							// undefined names, leave the material untouched or set it to None.
							if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
							{
								effectFormat.getThreeDFormat().setPresetMaterialType((EnumSupport.isDefined(PresetMaterialType.class, StringSupport.concat(Character.valueOf(Character.toUpperCase(value.charAt(0))), value.substring(1))) == true)
                                        ?PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true))
                                        :PresetMaterialType.None);
							}
						}
						childShape.getEffectList().add(parseShapeProperties(reader, effectFormat));
						break;
					case "style":
						com.evdevex.javahelper.system.io.MemoryStreamSupport styleStream = new com.evdevex.javahelper.system.io.MemoryStreamSupport();
						styleStream = readSingleNodeIntoStream(reader);
						// The style stream is consumed in every case, but it is parsed and stored
						// only when the document has themes and a child shape exists.
						if (m_doc.getDocHasThemes() && childShape != null)
						{
							parseStyleItems(styleStream, childShape);
							childShape.getDocxProps().add("style", styleStream);
						}
						skip = true;
						break;
					case "bodyPr":
						// Without attributes the element is not captured or skipped, so the loop
						// steps into its children and handles them like any other node.
						if (reader.getAttributeCount() == 0)
							break;
						value = reader.getAttribute("vert");
						childShape.getTextFrame().setTextDirection(getTextDirection(value, isToApplyFarEastFlow));
						value = reader.getAttribute("anchor");
						childShape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(value));
						value = reader.getAttribute("lIns");
						if (!StringSupport.isNullOrEmpty(value))
							childShape.getTextFrame().getInternalMargin().setLeft(getShapeInternalMargin(value));
						value = reader.getAttribute("tIns");
						if (!StringSupport.isNullOrEmpty(value))
							childShape.getTextFrame().getInternalMargin().setTop(getShapeInternalMargin(value));
						value = reader.getAttribute("rIns");
						if (!StringSupport.isNullOrEmpty(value))
							childShape.getTextFrame().getInternalMargin().setRight(getShapeInternalMargin(value));
						value = reader.getAttribute("bIns");
						if (!StringSupport.isNullOrEmpty(value))
							childShape.getTextFrame().getInternalMargin().setBottom(getShapeInternalMargin(value));
						value = reader.getAttribute("wrap");
						if (ObjectSupport.equals(value, "none"))
							childShape.getTextFrame().setNoWrap(true);
						value = reader.getAttribute("upright");
						if (!StringSupport.isNullOrEmpty(value))
							childShape.getTextFrame().setUpright(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
						com.evdevex.javahelper.system.io.MemoryStreamSupport bodyPropStream = readSingleNodeIntoStream(reader);
						childShape.getDocxProps().add("BodyPr", bodyPropStream);
						// A shape with no inline ln and no captured style loses its outline. This
						// relies on ln and style coming before bodyPr in the element order.
						if (!childShape.getIsLineStyleInline() && !(childShape.getDocxProps().containsKey("style")))
							childShape.getLineFormat().setLine(false);
						skip = true;
						break;
					case "txbx":
						reader.read();
						skipWhitespaces(reader);
						WTextBox txtBox = new WTextBox(m_doc);
						// This is cleared so run formatting from earlier content does not carry
						// into the text box.
						m_currentRunFormat = null;
						parseTextboxContent(reader, txtBox);
						childShape.setTextBody(txtBox.getTextBoxBody());
						childShape.getTextBody().setOwner(childShape);
						// This depends on prstGeom having been read earlier for this child. Only a
						// rectangle becomes a TextBox.
						if (childShape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue())
							childShape.setElementType(EntityType.TextBox);
						else
							childShape.setElementType(EntityType.Shape);
						reader.read();
						break;
					case "grpSp":
						ChildGroupShape childGroup = new ChildGroupShape(m_doc);
						childGroup.setElementType(EntityType.ChildGroupShape);
						// The owner is set before parsing, and the group is added only after its
						// nested content is complete.
						childGroup.setOwner(shape);
						parseNestedGroup(reader, childGroup);
						shape.add(childGroup);
						skip = true;
						break;
					// Only the first extLst per child is kept. Later ones are still consumed so
					// their children are not parsed as shape properties.
					case "extLst":
						if (childShape != null)
						{
							if (!childShape.getDocxProps().containsKey("extLst"))
							{
								childShape.getDocxProps().add("extLst", readSingleNodeIntoStream(reader));
							}
							else
								readSingleNodeIntoStream(reader);
							skip = true;
						}
						break;
					case "pic":
						WPicture picture = new WPicture(m_doc);
						// The picture element is buffered so it can be read twice: once to find
						// the blip relationship ids and again for the picture data.
						com.evdevex.javahelper.system.io.MemoryStreamSupport drawingStream = readSingleNodeIntoStream(reader);
						XmlReaderSupport picReader = UtilityMethods.createReader(drawingStream);
						picReader.readToFollowing("blip", "http://schemas.openxmlformats.org/drawingml/2006/main");
						String embedValue = picReader.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						String linkValue = picReader.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						// Header and footer parts resolve image relationships differently, and the
						// part is identified only by its file name prefix.
						boolean isInHeaderFooter = StringSupport.startsWith(m_currentFile, "header") || StringSupport.startsWith(m_currentFile, "footer");
						if (!StringSupport.isNullOrEmpty(embedValue))
						{
							loadImage((WPicture)picture, embedValue, isInHeaderFooter, false);
						}
						if (!StringSupport.isNullOrEmpty(linkValue))
						{
							Image image = null;
							boolean isImageRelation = true;
							RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
							picture.setExternalLink(getImageName(linkValue, isInHeaderFooter, false, isImageRelation_ref));
							isImageRelation = isImageRelation_ref.getValue();
							// When both embed and link are present, the picture keeps the embedded
							// image and marks that it also has a record reference.
							if (!StringSupport.isNullOrEmpty(embedValue))
							{
								picture.setHasImageRecordReference(true);
							}
							if (image != null)
							{
								picture.loadImage(image);
							}
						}
						// A picture with neither an image record nor image bytes is not added to
						// the group.
						if (picture.getImageRecord() == null && picture.getImageBytes() == null)
						{
							break;
						}
						picReader.close();
						picReader = UtilityMethods.createReader(drawingStream);
						parseGroupShapePictureData(picReader, (WPicture)picture);
						picture.setOwner(shape);
						shape.add(picture);
						skip = true;
						break;
				}
				if (!skip)
				{
					reader.read();
				}
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	/** 
	 Reads the graphics frame.
	 
	*/
	private void parseGraphicFrame(com.evdevex.javahelper.system.io.MemoryStreamSupport graphicStream, GroupShape groupShape, ChildGroupShape childGroupShape) throws Exception
	{
		XmlReaderSupport shapeReader = UtilityMethods.createReader(graphicStream);
		while (shapeReader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
		{
			shapeReader.read();
		}
		if (!ObjectSupport.equals(shapeReader.getLocalName(), "graphicFrame"))
		{
			throw new Exception(StringSupport.concat("Unexpected xml tag ", shapeReader.getLocalName()));
		}
		if (shapeReader.getIsEmptyElement())
			return;
		GraphicDataContentType contentType = checkPicture(shapeReader);
		// checkPicture advances the reader over the buffer, so the position is rewound before
		// parseXmlParaItem reads it again.
		graphicStream.setPosition(0);
		ChildShape childShape = new ChildShape(m_doc);
		// One of the two groups must be non-null, and groupShape takes precedence. The child is
		// added whatever the content type, but only None content becomes an XmlParaItem.
		if (groupShape != null)
		{
			groupShape.add(childShape);
			childShape.setOwner((GroupShape)groupShape);
		}
		else
		{
			childGroupShape.add(childShape);
			childShape.setOwner((ChildGroupShape)childGroupShape);
		}
		if (contentType.getEnumValue() == GraphicDataContentType.None.getEnumValue())
		{
			childShape.setXmlParagraphItem(parseXmlParaItem(graphicStream));
			childShape.setElementType(EntityType.XmlParaItem);
		}
	}
	private void parseGraphicFrameNonVisualProperties(XmlReaderSupport reader, ChildShape childShape) throws Exception
	{
		String value = reader.getAttribute("id");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setShapeID(ConvertSupport.toInt64(String.valueOf(value)));
		}
		value = reader.getAttribute("name");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setName(String.valueOf(value));
		}
		value = reader.getAttribute("descr");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setAlternativeText(String.valueOf(value));
		}
		value = reader.getAttribute("title");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setTitle(String.valueOf(value));
		}
		value = reader.getAttribute("hidden");
		if (!StringSupport.isNullOrEmpty(value))
		{
			// The XML attribute marks hidden, so its value is inverted for visibility.
			childShape.setVisible(!getBoolValue(value));
		}
		// A child that still has the WordDocument type is retyped as Shape. Any other type set
		// earlier is kept.
		if (childShape.getElementType().getEnumValue() == EntityType.WordDocument.getEnumValue())
		{
			childShape.setElementType(EntityType.Shape);
		}
	}
	private void parse2DTransform(XmlReaderSupport reader, ChildShape childShape) throws Exception
	{
		String value = reader.getAttribute("flipH");
		if (!StringSupport.isNullOrEmpty(value))
		{
			// Only "1" or "true" turn the flip on. Any other present value turns it off.
			childShape.setFlipHorizantal(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
		}
		value = reader.getAttribute("flipV");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setFlipVertical(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));
		}
		value = reader.getAttribute("rot");
		if (!StringSupport.isNullOrEmpty(value))
		{
			// Rotation is stored in 60000ths of a degree, so 5400000 gives 90.
			childShape.setRotation(getNumericValue(value) / 60000);
		}
	}
	private void parseExtent(XmlReaderSupport reader, ChildShape childShape) throws Exception
	{
		String value = reader.getAttribute("cx");
		// Only the attributes that are present overwrite the size. An absent one keeps the earlier
		// value.
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setWidth(getPropertyValue(value, "cx"));
		}
		value = reader.getAttribute("cy");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setHeight(getPropertyValue(value, "cy"));
		}
	}
	private void parseOffset(XmlReaderSupport reader, ChildShape childShape) throws Exception
	{
		String value = reader.getAttribute("x");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setX(getPropertyValue(value, "x"));
		}
		value = reader.getAttribute("y");
		if (!StringSupport.isNullOrEmpty(value))
		{
			childShape.setY(getPropertyValue(value, "y"));
		}
	}
}
