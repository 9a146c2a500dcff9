package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
	/** Document **/
	private WordDocument m_doc;
	/**
	 * Name of the part being parsed, used to tell header and footer parts apart when resolving
	 * images.
	 */
	private String m_currentFile;
	private WCharacterFormat m_currentRunFormat;


	/**
	 * Reads the child elements of a group shape into shape, recursing into nested groups. The
	 * reader must be on the group's start element. An empty element adds nothing.
	 */
	private void parse2007GroupShapeItems(XmlReaderSupport reader, ChildGroupShape shape) throws Exception
	{
		if(reader.getIsEmptyElement())
		{
			return;
		}

		String endNode = reader.getLocalName();
		reader.read();
		skipWhitespaces(reader);
		boolean isSkip = false;
		// && binds tighter than ||, so the loop also continues on an element whose name matches
		// endNode. A nested group inside a group therefore does not end the loop, and only the
		// closing tag does.
		while(!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode) || ObjectSupport.equals(reader.getLocalName(), endNode) && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
		{
			isSkip = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "group":
					{
						ChildGroupShape nestedGroup = new ChildGroupShape(m_doc);
						nestedGroup.setElementType(EntityType.ChildGroupShape);
						nestedGroup.setOwner(shape);
						if(shape.getIs2007Shape())
						{
							nestedGroup.setIs2007Shape(true);
						}
						// Attributes are read while the reader is still on the group element.
						// parse2007GroupShapeItems then consumes its children, so the order cannot
						// be swapped.
						parseCoordinatesOfNestedGroupShape(reader, nestedGroup);
						parseShape2007Properties(reader, nestedGroup);
						parse2007GroupShapeItems(reader, nestedGroup);
						shape.add(nestedGroup);
						break;

					}
					case "shape":
					case "rect":
					case "oval":
					case "line":
					case "roundrect":
					{
						String shapetype = reader.getAttribute("type");
						AutoShapeType autoShapeType = AutoShapeType.valueOf(0);
						String name = reader.getAttribute("id");
						String altText = reader.getAttribute("alt");
						String node = reader.getLocalName();
						String coordinateSize = reader.getAttribute("coordsize");
						String coordinateOrigin = reader.getAttribute("coordorigin");
						// This consumes the whole element, so the main reader is already past it.
						// The shape is parsed from this stream, and isSkip stops a second read
						// from skipping the next sibling.
						MemoryStreamSupport shapeStream = readSingleNodeIntoStream(reader);
						DocIOShapeType shapeType = DocIOShapeType.XmlParagraphItem;
						if(!StringSupport.isNullOrEmpty(shapetype))
						{
							autoShapeType = getAutoShapeHelper().getAutoShapeType(StringSupport.replace(StringSupport.replace(shapetype, "#", ""), "_x0000_t", ""));
							// Only the #_x0000_t75 and #_x0000_t202 types with no known auto shape
							// are inspected further, and a picture may be detected only then.
							// Everything else becomes a ChildShape.
							if(autoShapeType.getEnumValue() == AutoShapeType.Unknown.getEnumValue() && (ObjectSupport.equals(shapetype, "#_x0000_t75") || ObjectSupport.equals(shapetype, "#_x0000_t202")))
							{
								shapeType = detectShapeType(shapeStream);
							}
						}
						//Picture shape types
						if(ObjectSupport.equals(node, "shape") && shapeType.getEnumValue() == DocIOShapeType.PictureShape.getEnumValue())
						{
							// The stream was read by detectShapeType, so it is rewound before
							// parsing the picture. It is rewound again below before a second pass
							// reads the properties.
							shapeStream.setPosition(0);
							WPicture picture = parsePictureShape(shapeStream);
							if(!StringSupport.isNullOrEmpty(name))
							{
								// The id is only a fallback: a non-empty alt attribute overwrites
								// it next.
								picture.setAlternativeText(name);
							}
							if(!StringSupport.isNullOrEmpty(altText))
							{
								picture.setAlternativeText(altText);
							}
							picture.setOwner(shape);
							shape.add(picture);
							shapeStream.setPosition(0);
							// The last child is taken as the picture added just above, so nothing
							// may be added between these two steps.
							ChildShape childShape = shape.getChildShapes().get(shape.getChildShapes().getCount() - 1);
							childShape.setType(shapetype);
							if(shape.getIs2007Shape())
							{
								childShape.setIs2007Shape(true);
							}
							if(!StringSupport.isNullOrEmpty(coordinateSize))
							{
								childShape.setCoordinateSize(coordinateSize);
							}
							if(!StringSupport.isNullOrEmpty(coordinateOrigin))
							{
								getCoordinateOrigin(coordinateOrigin, childShape, null);
							}
							XmlReaderSupport shapeReader = UtilityMethods.createReader(shapeStream);
							parseShape2007Properties(shapeReader, childShape);
						}
						else
						{
							shapeStream.setPosition(0);
							XmlReaderSupport shapeReader = UtilityMethods.createReader(shapeStream);
							ChildShape childShape = new ChildShape(m_doc);
							childShape.setElementType(EntityType.Shape);
							childShape.setOwner(shape);
							if(shape.getIs2007Shape())
							{
								childShape.setIs2007Shape(true);
							}
							if(!StringSupport.isNullOrEmpty(name))
							{
								childShape.setName(name);
							}
							if(!StringSupport.isNullOrEmpty(altText))
							{
								childShape.setAlternativeText(altText);
							}
							updateAutoShapeType(shapeReader, childShape, shapetype, node, shapeType);
							if(!StringSupport.isNullOrEmpty(coordinateSize))
							{
								childShape.setCoordinateSize(coordinateSize);
							}
							if(!StringSupport.isNullOrEmpty(coordinateOrigin))
							{
								getCoordinateOrigin(coordinateOrigin, childShape, null);
							}
							parseShape2007Properties(shapeReader, childShape);
							parseTextbox(shapeReader, childShape);
							shape.add(childShape);
						}
						isSkip = true;
						break;
					}
					case "shapetype":
					{
						//Shape type definitions inside a group are skipped.
						reader.getAttribute("id");
						// The definition is read and discarded only to move the reader past the
						// whole element.
						readSingleNodeIntoStream(reader);
						isSkip = true;
						break;
					}
				}
				if(!isSkip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}
		}
	}

	/**
	 * Copies the id, coordsize and coordorigin attributes of a nested group. Missing or empty
	 * attributes leave the group's defaults.
	 */
	private void parseCoordinatesOfNestedGroupShape(XmlReaderSupport reader, ChildGroupShape nestedGroup) throws Exception
	{
		//Group Id
		String shapeId = reader.getAttribute("id");
		if(!StringSupport.isNullOrEmpty(shapeId))
		{
			nestedGroup.setName(shapeId);
		}
		//Group Shape Coordinate size.
		String coordsize = reader.getAttribute("coordsize");
		if(!StringSupport.isNullOrEmpty(coordsize))
		{
			nestedGroup.setCoordinateSize(coordsize);
		}
		//Group Shape Coordinate origin x,y
		String coordOrigin = reader.getAttribute("coordorigin");
		if(!StringSupport.isNullOrEmpty(coordOrigin))
		{
			getCoordinateOrigin(coordOrigin, null, nestedGroup);
		}
	}

	/**
	 * Exactly one of childShape or childGroupShape is expected to be non-null, and childShape
	 * takes precedence. For example, ",5" becomes " ,5", "5," becomes "5, " and "5" becomes "5,0".
	 * Each yields two entries, and any entries after the second are ignored.
	 */
	private void getCoordinateOrigin(String coordOrigin, ChildShape childShape, ChildGroupShape childGroupShape) throws Exception
	{
		// A missing x or y value is filled with a space, and a missing separator adds a zero y value.
		if(coordOrigin.endsWith(","))
		{

            coordOrigin = StringSupport.insert(coordOrigin, coordOrigin.lastIndexOf(',') + 1, " ");
        }
		else if(StringSupport.startsWith(coordOrigin, ","))
		{
            coordOrigin = StringSupport.insert(coordOrigin, 0, " ");
        }
		else if(!coordOrigin.contains(","))
		{
            coordOrigin = StringSupport.insert(coordOrigin, coordOrigin.length(), ",0");
        }
		String[] splittedValue = StringSupport.split(coordOrigin, new char[]{','}, StringSplitOptions.RemoveEmptyEntries);
		if(childShape != null)
		{
			//Child Shape Coordinate origin x,y
			childShape.setCoordinateXOrigin(getChildShapePointValue(splittedValue[0]));
			childShape.setCoordinateYOrigin(getChildShapePointValue(splittedValue[1]));
		}
		else
		{
			childGroupShape.setCoordinateXOrigin(getChildShapePointValue(splittedValue[0]));
			childGroupShape.setCoordinateYOrigin(getChildShapePointValue(splittedValue[1]));
		}
	}

	/**
	 * Only the type of a wrap child is applied. skip is never set, so every element is followed by
	 * one read.
	 */
	private void parseTextBoxWrapStyle(XmlReaderSupport reader, Shape shape) throws Exception
	{
		if(reader.getIsEmptyElement())
		{
			return;
		}

		String endNode = reader.getLocalName();
		reader.read();
		boolean skip = false;
		while(!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			skip = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "wrap":
					{
						String wrapStyle = reader.getAttribute("type");
						if(wrapStyle != null)
						{
							shape.getWrapFormat().setTextWrappingStyleValue(getWrapStyle(wrapStyle));
						}
						break;
					}
				}
				if(!skip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}

		}
	}

	/**
	 * Reads a child shape's inline stroke, text box, fill, effect and image elements until the
	 * closing tag of the element the reader starts on.
	 */
	private void parseTextbox(XmlReaderSupport reader, ChildShape shape) throws Exception
	{
		if(reader.getIsEmptyElement())
		{
			return;
		}

		String endNode = reader.getLocalName();
		reader.read();
		boolean skip = false;
		while(!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			skip = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "stroke":
						parseStroke(reader, shape);
						break;
					case "textbox":
					{
						// The element type is set before the content is parsed. Only a Rectangle
						// becomes a TextBox, and an Unknown auto shape is also marked as a text
						// box shape.
						if(shape.getAutoShapeType().getEnumValue() == AutoShapeType.Unknown.getEnumValue())
						{
							shape.setIsTextBoxShape(true);
						}
						if(shape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue())
						{
							shape.setElementType(EntityType.TextBox);
						}
						else
						{
							shape.setElementType(EntityType.Shape);
						}
						parseTextBoxStyle(reader, shape.getTextFrame());
						String inset = reader.getAttribute("inset");
						if(!StringSupport.isNullOrEmpty(inset))
						{
							shape.getTextFrame().setHasInternalMargin(true);
							parseTextFrameInternalMargins(reader, shape.getTextFrame());
						}
						// Cleared so the text box content does not pick up a run format left from
						// earlier parsing.
						m_currentRunFormat = null;
						parse2007TextboxContent(reader, shape.getTextBody());
						break;
					}
					case "fill":
					{
						shape.setIsFillStyleInline(true);
						// parseFillEffects reports whether it already moved the reader.
						skip = parseFillEffects(reader, shape);
						break;
					}
					case "textpath":
					{
						// Only the first occurrence is stored. A repeated element is not consumed,
						// so the loop then steps into its children.
						if(!shape.getDocx2007Props().containsKey("textpath"))
						{
							shape.getDocx2007Props().add("textpath", readSingleNodeIntoStream(reader));
							skip = true;
						}
						break;
					}
					case "shadow":
					{
						if(!shape.getDocx2007Props().containsKey("shadow"))
						{
							shape.getDocx2007Props().add("shadow", readSingleNodeIntoStream(reader));
							skip = true;
						}
						break;
					}
					case "path":
					{
						if(!shape.getDocx2007Props().containsKey("path"))
						{
							shape.getDocx2007Props().add("path", readSingleNodeIntoStream(reader));
							skip = true;
						}
						break;
					}
					case "imagedata":
					{
						String imageId = reader.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						if(!StringSupport.isNullOrEmpty(imageId))
						{
							ImageRecord imageRecord = getImageRecord(imageId);
							if(imageId != null && imageRecord != null && !shape.getImageRelations().containsKey(imageId))
							{
								// Image names are resolved differently for header and footer
								// parts, judged by the current file name.
								boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
								boolean isImageRelation = true;
								String imageName;
								RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
								imageName = getImageName(imageId, isHeaderFooter, false, isImageRelation_ref);
								isImageRelation = isImageRelation_ref.getValue();
								shape.getFillFormat().setImageRecord(imageRecord);
								shape.getImageRelations().add(imageId, imageRecord);
								ImageRecord imgRecord = null;
								// Image bytes are loaded into the document only once per image
								// name, and later shapes reuse the stored id.
								if(!getImageIds().containsKey(imageName))
								{
									imgRecord = m_doc.getImages().loadXmlItemImage(shape.getFillFormat().getImageRecord().getImageBytes());
									getImageIds().add(imageName, imgRecord.getImageId());
								}
							}
						}
						String gain = reader.getAttribute("gain");
						if(!StringSupport.isNullOrEmpty(gain))
						{
							shape.getFillFormat().setContrast(getOpacityValue(gain));
						}
						break;
					}
				}
				if(!skip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}

		}
	}

	/**
	 * Same walk as the ChildShape overload, but it also applies wrap settings and internal margins
	 * to a top-level shape.
	 */
	private void parseTextbox(XmlReaderSupport reader, Shape shape) throws Exception
	{
		if(reader.getIsEmptyElement())
		{
			return;
		}

		String endNode = reader.getLocalName();
		reader.read();
		boolean skip = false;
		while(!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			skip = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "stroke":
						parseStroke(reader, shape);
						break;
					case "textbox":
					{
						parseTextboxIntMargins(reader, shape);
						parseTextBoxStyle(reader, shape.getTextFrame());
						m_currentRunFormat = null;
						parse2007TextboxContent(reader, shape.getTextBody());
						break;
					}
					case "fill":
					{
						skip = parseFillEffects(reader, shape);
						break;
					}
					case "wrap":
					{
						String wrapStyle = reader.getAttribute("type");
						// Unlike parseTextBoxWrapStyle, an empty type is ignored here.
						if(!StringSupport.isNullOrEmpty(wrapStyle))
						{
							shape.getWrapFormat().setTextWrappingStyleValue(getWrapStyle(wrapStyle));
						}
						String wrapType = reader.getAttribute("side");
						if(!StringSupport.isNullOrEmpty(wrapType))
						{
							shape.getWrapFormat().setTextWrappingType(getTextWrapType(wrapType));
						}
						break;
					}
					case "textpath":
						shape.getDocx2007Props().add("textpath", readSingleNodeIntoStream(reader));
						skip = true;
						break;
				}
				if(!skip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}

		}
	}
}
