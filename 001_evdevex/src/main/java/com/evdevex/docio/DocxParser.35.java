package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

// Reads picture, shape and stroke elements from DOCX XML and applies their attributes to picture objects.
class DocxParser
{
	private WordDocument m_doc;
	private String m_currentFile;
	private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
	private DictionarySupport<String, Boolean> m_isExternalHyperlink;
	private WCharacterFormat m_currentRunFormat;

	/**
	 * The stream is rewound before reading and again on both exits, so the caller can read it
	 * again from the start. Returns the first non-empty text of the element, or null if there is
	 * none.
	 */
	private String findElementValue(StreamSupport stream, String elementName, String namspace) throws Exception
	{
		stream.setPosition(0L);
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		while (reader.read())
		{
			if (ObjectSupport.equals(reader.getLocalName(), elementName))
			{
				String attrValue = read2003ImageBase64String(reader);
				if (!StringSupport.isNullOrEmpty(attrValue))
				{
					stream.setPosition(0L);
					return attrValue;
				}
			}
		}
		stream.setPosition(0L);
		return null;
	}

	private WPicture parsePictureShape(MemoryStreamSupport shapeStream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(shapeStream);
		WPicture picture = new WPicture(m_doc);
		if (m_currentRunFormat != null)
		{
			picture.getCharacterFormat().importContainer(m_currentRunFormat);
			applyDirectionalOverride(picture.getCharacterFormat());
		}
		// The pending run format is consumed by a single picture. It is cleared here so that the
		// next picture does not inherit it.
		m_currentRunFormat = null;
		// The container gets its OPT child before the tertiary one, in that order.
		picture.getPictureShape().setShapeContainer(new MsofbtSpContainer(m_doc));
		picture.getPictureShape().getShapeContainer().getChildren().add(new MsofbtOPT(m_doc));
		picture.getPictureShape().getShapeContainer().getChildren().add(new MsofbtTertiaryFOPT(m_doc));
		parsePictureShape(reader, picture);
		return picture;
	}

	private void parsePictureShape(XmlReaderSupport reader, IEntity entity) throws Exception
	{
		if (reader.getIsEmptyElement())
		{
			return;
		}
		String endNode = reader.getLocalName();
		// When the reader is on a wrapper element rather than on "shape" itself, it steps inside
		// first. The loop still stops at the wrapper's end tag, because endNode holds the
		// wrapper's name.
		if (!ObjectSupport.equals(reader.getLocalName(), "shape"))
		{
			reader.read();
		}
		while (!reader.getEOF() && (!ObjectSupport.equals(reader.getLocalName(), endNode) || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// Java throws when switching on a null String, so a null local name is mapped to a
				// string that matches no case.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
				case "shape":
					parsePictureShapeProperties(reader, entity);
					WPicture pic = (WPicture)ObjectSupport.instanceOf(entity, WPicture.class);
					pic.setIsShape(true);
					parsePictureShapeImage(reader, entity);
					break;
				default:
					// Binary image data is read only from Word 2003 XML, and only when its name
					// attribute is present.
					if (getIsWord2003ML() && ObjectSupport.equals(reader.getLocalName(), "binData"))
					{
						String name = reader.getAttribute("name", "http://schemas.microsoft.com/office/word/2003/wordml");
						// Compressed metafiles (.wmz/.emz) are not loaded as images
						if (StringSupport.isNullOrEmpty(name) || name.toLowerCase().contains(".wmz") || name.toLowerCase().contains(".emz"))
						{
							break;
						}
						WPicture picture = (WPicture)ObjectSupport.instanceOf(entity, WPicture.class);
						try
						{
							String base64 = read2003ImageBase64String(reader);
							byte[] imageBytes = ConvertSupport.fromBase64String(base64);
							picture.loadImage(imageBytes);
						}
						catch (Exception e)
						{
							// Returning here ends parsing of the whole shape, so any later
							// children are never read.
							return;
						}
					}
					break;
				}
				reader.read();
				continue;
			}
			reader.read();
		}
	}

	/**
	 * Returns "" for an empty element and null if no text node is found. When there are several
	 * text nodes, only the last one is kept. Reading stops at the first node whose local name
	 * matches the start element's.
	 */
	private String read2003ImageBase64String(XmlReaderSupport reader) throws Exception
	{
		if (reader.getIsEmptyElement())
		{
			return "";
		}
		String endNode = reader.getLocalName();
		String imageBase64String = null;
		reader.read();
		while (!ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Text.getEnumValue())
			{
				imageBase64String = reader.getValue();
				// CR, LF and spaces are removed so that base64 data wrapped across lines decodes
				// as one string.
				imageBase64String = StringSupport.replace(imageBase64String, ControlChar.CarriegeReturn, "");
				imageBase64String = StringSupport.replace(imageBase64String, ControlChar.LineFeed, "");
				imageBase64String = StringSupport.replace(imageBase64String, " ", "");
			}
			reader.read();
		}
		return imageBase64String;
	}

	private void parsePictureShapeImage(XmlReaderSupport reader, IEntity ent) throws Exception
	{
		// A self-closing shape has no children, so nothing beyond its own attributes applies.
		if (reader.getIsEmptyElement())
		{
			return;
		}
		String endNode = reader.getLocalName();
		reader.read();
		WPicture pict = (WPicture)ObjectSupport.instanceOf(ent, WPicture.class);
		while (!ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
				case "imagedata":
					String attrVal;
					// Strict documents use a different relationship namespace, so the attribute is
					// looked up under whichever namespace applies.
					String id = reader.getAttribute("id", this.getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					String externalLinkID = reader.getAttribute("href", this.getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					if (!StringSupport.isNullOrEmpty(id))
					{
						boolean isHeaderFooter = this.startsWithExt(this.m_currentFile, "header") || this.startsWithExt(this.m_currentFile, "footer");
						float width = pict.getWidth();
						float height = pict.getHeight();
						if (!StringSupport.isNullOrEmpty(externalLinkID))
						{
							boolean isImageRelation = true;
							RefSupport<Boolean> refVal_isImageRelation = new RefSupport<Boolean>(Boolean.valueOf(isImageRelation));
							String externalLinkName = this.getImageName(externalLinkID, isHeaderFooter, false, refVal_isImageRelation);
							isImageRelation = refVal_isImageRelation.getValue().booleanValue();
							// The external link is set only when the relation is an image, the
							// name is non-empty, the map exists, the id is a document relation,
							// and the id is marked as external.
							if (isImageRelation && !StringSupport.isNullOrEmpty(externalLinkName) && this.m_isExternalHyperlink != null && this.m_docRelations.containsKey(id))
							{
								boolean isExternalMode = this.getIsExternalHyperlink().containsKey(id) && (Boolean)this.getIsExternalHyperlink().get(id);
								if (isExternalMode)
								{
									pict.setExternalLink(externalLinkName);
									pict.setHasImageRecordReference(true);
								}
							}
						}
						this.loadImage(pict, id, isHeaderFooter, false);
						// Loading the image changes the size, so the parsed size is restored
						pict.setWidth(width);
						pict.setHeight(height);
					}
					String title = reader.getAttribute("title", "urn:schemas-microsoft-com:office:office");
					if (title != null)
					{
						pict.setTitle(title);
					}
					if (!StringSupport.isNullOrEmpty(attrVal = reader.getAttribute("croptop")))
					{
						pict.getFillRectangle().setTopOffset(this.getCroppingValues(attrVal));
					}
					if (!StringSupport.isNullOrEmpty(attrVal = reader.getAttribute("cropleft")))
					{
						pict.getFillRectangle().setLeftOffset(this.getCroppingValues(attrVal));
					}
					if (!StringSupport.isNullOrEmpty(attrVal = reader.getAttribute("cropbottom")))
					{
						pict.getFillRectangle().setBottomOffset(this.getCroppingValues(attrVal));
					}
					if (!StringSupport.isNullOrEmpty(attrVal = reader.getAttribute("cropright")))
					{
						pict.getFillRectangle().setRightOffset(this.getCroppingValues(attrVal));
					}
					String chromaKeyColor = reader.getAttribute("chromakey");
					if (!StringSupport.isNullOrEmpty(chromaKeyColor))
					{
						pict.setChromaKeyColor(this.getColorValue(chromaKeyColor).clone());
					}
					break;
				case "wrap":
					String wrapStyle = reader.getAttribute("type");
					// Wrapping for pictures owned by an OLE object is handled separately. For
					// other pictures, a static position or the value "none" leaves the wrap style
					// unchanged.
					if (!StringSupport.isNullOrEmpty(wrapStyle) && pict.getOwner() instanceof WOleObject)
					{
						this.parseOlePictureWrapStyle(reader, pict);
					}
					else if (!StringSupport.isNullOrEmpty(wrapStyle) && pict.getPosition().getEnumValue() != ShapePosition.Static.getEnumValue() && !ObjectSupport.equals(wrapStyle, "none"))
					{
						pict.setTextWrappingStyleValue(this.getWrapStyle(wrapStyle));
					}
					String wrapType = reader.getAttribute("side");
					if (!StringSupport.isNullOrEmpty(wrapType))
					{
						pict.setTextWrappingType(this.getWrapType(wrapType));
					}
					break;
				case "bordertop":
					this.parseShapeBorder(reader, pict.getPictureShape().getPictureDescriptor().getBorderTop());
					break;
				case "borderleft":
					this.parseShapeBorder(reader, pict.getPictureShape().getPictureDescriptor().getBorderLeft());
					break;
				case "borderbottom":
					this.parseShapeBorder(reader, pict.getPictureShape().getPictureDescriptor().getBorderBottom());
					break;
				case "borderright":
					this.parseShapeBorder(reader, pict.getPictureShape().getPictureDescriptor().getBorderRight());
					break;
				case "stroke":
					this.parseStrokeProps(reader, pict.getPictureShape());
					break;
				case "lock":
				// "lock" falls through, so it is also stored among the signature line elements.
				case "signatureline":
					// Reading the node into a stream already advances the reader
					pict.getSignatureLineElements().add(this.readSingleNodeIntoStream(reader));
					// The shared read below is skipped here; reading it would step past the next
					// sibling.
					continue;
				}
				reader.read();
				continue;
			}
			reader.read();
		}
	}

	/**
	 * Only values ending in "f" or "%", or starting with "." or "0.", are converted. Any other
	 * form, including a plain number, yields 0.
	 */
	private float getCroppingValues(String value) throws Exception
	{
		float offsetValue = 0.0f;
		OutSupport<Float> outVal_offsetValue = new OutSupport<Float>(Float.class);
		if (value.endsWith("f"))
		{
			if (FloatSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_offsetValue))
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
				// Multiplying by 1.5259 and dividing by 1000 approximates dividing by 65536 and
				// multiplying by 100, so the stored offset is a percentage rounded to 3 places.
				// For example, "6554f" gives 6554 * 1.5259 / 1000 = 10.0007, which rounds to
				// 10.001.
				offsetValue = MathSupport.round((float)(offsetValue * 1.5259) / 1000.0f, 3);
			}
			else
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
			}
		}
		else if (value.endsWith("%"))
		{
			if (FloatSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_offsetValue))
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
				// A percent is first scaled to a 1/65536 fraction and then turned back into a
				// percentage. For example, "10%" gives 6553.6, then 10.000138, which rounds to
				// 10.0.
				offsetValue = offsetValue * 65536.0f / 100.0f;
				offsetValue = MathSupport.round((float)(offsetValue * 1.5259) / 1000.0f, 3);
			}
			else
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
			}
		}
		else if (this.startsWithExt(value, "."))
		{
			if (FloatSupport.tryParse(StringSupport.replace(value, ".", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_offsetValue))
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
				offsetValue = offsetValue * 65536.0f / 100.0f;
				offsetValue = MathSupport.round((float)(offsetValue * 1.5259) / 1000.0f, 3);
			}
			else
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
			}
		}
		else if (this.startsWithExt(value, "0."))
		{
			if (FloatSupport.tryParse(StringSupport.replace(value, "0.", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_offsetValue))
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
				offsetValue = offsetValue * 65536.0f / 100.0f;
				offsetValue = MathSupport.round((float)(offsetValue * 1.5259) / 1000.0f, 3);
			}
			else
			{
				offsetValue = outVal_offsetValue.getValue().floatValue();
			}
		}
		return offsetValue;
	}

	private void parseStrokeProps(XmlReaderSupport reader, InlineShapeObject shape) throws Exception
	{
		// Defaults are applied only when no line properties exist yet. They are applied before the
		// attributes, so "on" and the other attributes below can override them.
		if (!shape.getShapeContainer().getShapeOptions().getLineProperties().getHasDefined())
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 46L);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(true);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setLine(true);
		}
		String value = reader.getAttribute("on");
		if (!StringSupport.isNullOrEmpty(value))
		{
			boolean val = this.getBoolValue(value);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setUsefLine(val);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setLine(val);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("color")))
		{
			ColorSupport color = this.getHexColor(value).clone();
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("dashstyle")))
		{
			// Masking with 0xFFFFFFFFL keeps the enum value as an unsigned 32-bit number, so a
			// negative int is not sign-extended into the long property.
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineDashing.getEnumValue(), this.getDashStyle(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("endarrow")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowhead.getEnumValue(), this.getLineEnd(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("endarrowlength")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowLength.getEnumValue(), this.getLineEndLength(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("endarrowwidth")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndArrowWidth.getEnumValue(), this.getLineEndWidth(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("endcap")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineEndCapStyle.getEnumValue(), this.getLineCapStyle(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("forcedash")))
		{
			boolean val = this.getBoolValue(value);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setUsefNoLineDrawDash(val);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setNoLineDrawDash(val);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("insetpen")))
		{
			boolean val = this.getBoolValue(value);
			shape.getShapeContainer().getShapeOptions().getLineProperties().setPenAlignInset(val);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("joinstyle")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineJoinStyle.getEnumValue(), this.getLineJoinStyle(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("linestyle")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyle.getEnumValue(), this.getLineStyle(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("miterlimit")))
		{
			double dMiterLimit;
			long miterLimit;
			OutSupport<Long> outVal_miterLimit = new OutSupport<Long>(Long.class);
			if (value.endsWith("f"))
			{
				value = StringSupport.replace(value, "f", "");
				Int64Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_miterLimit);
				miterLimit = outVal_miterLimit.getValue().longValue();
				shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineMiterLimit.getEnumValue(), miterLimit);
			}
			else if (value.endsWith("%"))
			{
				dMiterLimit = this.getPercentage(value);
				// A percent is stored as a 1/65536 fixed-point fraction, so "50%" becomes 32768. A
				// value with any other suffix sets no miter limit.
				miterLimit = (long)(dMiterLimit * 65536.0 / 100.0) & 0xFFFFFFFFL;
				shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineMiterLimit.getEnumValue(), miterLimit);
			}
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("opacity")))
		{
			double dOpacity;
			long opacity;
			OutSupport<Long> outVal_opacity = new OutSupport<Long>(Long.class);
			if (value.endsWith("f"))
			{
				Int64Support.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_opacity);
				opacity = outVal_opacity.getValue().longValue();
				shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineOpacity.getEnumValue(), opacity);
			}
			else if (value.endsWith("%"))
			{
				dOpacity = this.getPercentage(value);
				// Same fixed-point scaling as the miter limit, so "25%" becomes 16384. An "f"
				// value is stored unscaled.
				opacity = (long)(dOpacity * 65536.0 / 100.0) & 0xFFFFFFFFL;
				shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineOpacity.getEnumValue(), opacity);
			}
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("startarrow")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowhead.getEnumValue(), this.getLineEnd(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("startarrowlength")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowLength.getEnumValue(), this.getLineEndLength(value).getEnumValue() & 0xFFFFFFFFL);
		}
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("startarrowwidth")))
		{
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStartArrowWidth.getEnumValue(), this.getLineEndWidth(value).getEnumValue() & 0xFFFFFFFFL);
		}
		// For example, a weight of 1.5pt becomes 19050 EMU, masked to an unsigned 32-bit value.
		if (!StringSupport.isNullOrEmpty(value = reader.getAttribute("weight")))
		{
			// Points to EMU
			long lineWidth = (long)(this.getPointValue(value) * 12700.0f) & 0xFFFFFFFFL;
			shape.getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineWidth.getEnumValue(), lineWidth);
		}
	}

	/**
	 * A null or unrecognised value falls back to Miter.
	 */
	private LineJoin getLineJoinStyle(String lineJoinStyle) throws Exception
	{
		switch (lineJoinStyle == null ? "string_null_value" : lineJoinStyle)
		{
		case "bevel":
			return LineJoin.Bevel;
		case "round":
			return LineJoin.Round;
		}
		return LineJoin.Miter;
	}

	private void parseShapeBorder(XmlReaderSupport reader, BorderCode brc) throws Exception
	{
		String attrVal = reader.getAttribute("type");
		if (!StringSupport.isNullOrEmpty(attrVal))
		{
			BorderStyle borderStyle = this.getShapeBorderStyle(attrVal);
			brc.setBorderType((byte)borderStyle.getEnumValue());
		}
		attrVal = reader.getAttribute("width");
		if (!StringSupport.isNullOrEmpty(attrVal))
		{
			int lineWidth = 0;
			OutSupport<Integer> outVal_lineWidth = new OutSupport<Integer>(Integer.class);
			Int32Support.tryParse(attrVal, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outVal_lineWidth);
			lineWidth = outVal_lineWidth.getValue().intValue();
			// Only the low 8 bits of the width are kept, so 300 is stored as 44.
			brc.setLineWidth((byte)lineWidth);
		}
		attrVal = reader.getAttribute("shadow");
		// Shadow is only ever switched on here. Any other value leaves the existing setting as it
		// was.
		if (!StringSupport.isNullOrEmpty(attrVal) && (ObjectSupport.equals(attrVal, "on") || ObjectSupport.equals(attrVal, "1") || ObjectSupport.equals(attrVal, "true")))
		{
			brc.setShadow(true);
		}
	}
}
