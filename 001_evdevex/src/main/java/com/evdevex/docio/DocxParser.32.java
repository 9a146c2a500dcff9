package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser
{	
    private WordDocument m_doc;
    private String m_currentFile;
	private short m_gridCount;
    /**
     * Reads the children of a text box content element until the reader returns to an element with
     * the same local name. An empty start element, or an empty first child right after it, ends
     * parsing with nothing added.
     */
    private void parse2007TextboxContent(XmlReaderSupport reader, WTextBody textBody) throws Exception
	{
		if (reader.getIsEmptyElement())
			return;
		String endNode = reader.getLocalName();
		reader.read();
		if (reader.getIsEmptyElement())
			return;
		while(!ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// A null local name is mapped to a placeholder because a Java switch on a null
				// String throws NullPointerException.
				switch(reader.getLocalName() == null?"string_null_value":reader.getLocalName())
				{
					case "p":
						IWParagraph para = textBody.addParagraph();
						parseParagraphItems(reader, para.getItems());
						break;
					case "tbl":
						// RefSupport stands in for a by-reference argument, so the updated flag
						// has to be copied back into the document field after the call.
						RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
						m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 11);
						m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
						IWTable table = textBody.addTable();
						table.getTableFormat().setIsAutoResized(true);
						// parseTable changes m_gridCount for the table it reads. The value is
						// saved here and restored below so that an enclosing table's grid count
						// survives a table nested in this text box.
						short prevGridCount = m_gridCount;
						parseTable(reader, (WTable)ObjectSupport.instanceOf(table, WTable.class));
						m_gridCount = prevGridCount;
						// A table that ended up with no rows is removed again from its owning
						// body, by its index, so no empty table stays in the text box.
						if (table.getRows().getCount() == 0)
							((WTextBody)ObjectSupport.instanceOf(table.getOwner(), WTextBody.class)).getChildEntities().removeAt(((WTable)ObjectSupport.instanceOf(table, WTable.class)).Index);
						break;
					case "sdt":
						IBlockContentControl sdTagBlock = textBody.addStructureDocumentTag();
						parseStructureDocumentTagBlock(reader, (BlockContentControl)ObjectSupport.instanceOf(sdTagBlock, BlockContentControl.class));
						break;
					case "altChunk":
						AlternateChunk altChuk = addAlternateChunk(textBody.getOwner());
						parseAlternateChunk(reader, (AlternateChunk)ObjectSupport.instanceOf(altChuk, AlternateChunk.class));
						break;
				}
				// The reader advances after every element, recognised or not, so unknown elements
				// are stepped over rather than looping forever.
				reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	private void parseTextBoxStyle(XmlReaderSupport reader, TextFrame textFrame) throws Exception
	{
		// Without a style attribute the text frame keeps its existing settings.
		String style = reader.getAttribute(("style"));
		if (style == null)
			return;
		String[] styleProperties = StringSupport.split(style, ';');
		String[] splitedString = new String[2];
		String textDirection = "";
		if (styleProperties.length > 0)
		{
			for (int i = 0; i < styleProperties.length; i++)
			{
				// Keys are compared exactly as written, with no trimming or case folding. Entries
				// without a ':' are ignored.
				splitedString = StringSupport.split(styleProperties[i], ':');
				if (splitedString.length > 1)
				{
					switch(splitedString[0] == null?"string_null_value":splitedString[0])
					{
						case "mso-fit-shape-to-text":
							// Only the value "t" turns auto-fit on. Any other value turns it off.
							textFrame.setShapeAutoFit(ObjectSupport.equals(splitedString[1], "t"));
							break;
						case "layout-flow":
						case "mso-layout-flow-alt":
							// Both keys write the same variable, so whichever appears later in the
							// style string decides the direction.
							textDirection = splitedString[1];
							break;
					}
				}
			}
			if (!StringSupport.isNullOrEmpty(textDirection))
			{
				textFrame.setTextDirection(getTextDirection(textDirection));
			}
		}
	}
	/**
	 * Maps a VML layout-flow value to a text direction. Null and unrecognised values give
	 * Horizontal.
	 */
	private TextDirection getTextDirection(String textDirection) throws Exception
	{
		switch(textDirection == null?"string_null_value":textDirection)
		{
			case "vertical":
				return TextDirection.VerticalTopToBottom;
			case "horizontal-ideographic":
				return TextDirection.HorizontalFarEast;
			case "vertical-ideographic":
				return TextDirection.VerticalFarEast;
			case "bottom-to-top":
				return TextDirection.VerticalBottomToTop;
			case "top-to-bottom":
				return TextDirection.Vertical;
		}
		return TextDirection.Horizontal;
	}
	private void parseTextboxIntMargins(XmlReaderSupport reader, Shape shape) throws Exception
	{
		
	}
	private void parseStroke(XmlReaderSupport reader, GroupShape shape) throws Exception
	{
		String value = reader.getAttribute("opacity");
		if (!StringSupport.isNullOrEmpty(value))
				shape.getLineFormat().setTransparency(getOpacityValue(value));
		value = reader.getAttribute(("color2"));
		// color2 is applied only when the line already has a color. The current color is copied to
		// the fore color before being replaced, so reversing these two calls would lose the
		// original color.
		if(!StringSupport.isNullOrEmpty(value) && !shape.getLineFormat().getColor().getIsEmpty())
		{
			shape.getLineFormat().setForeColor(shape.getLineFormat().getColor().clone());
			shape.getLineFormat().setColor(getColorValue(value).clone());
		}
		value = reader.getAttribute("filltype");
		if (!StringSupport.isNullOrEmpty(value))
		{
			switch(value == null?"string_null_value":value)
			{
				case "tile":
				case "frame":
				case "pattern":
					shape.getLineFormat().setLineFormatType(LineFormatType.Patterned);
					value = reader.getAttribute(("id"), "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					if(!StringSupport.isNullOrEmpty(value))
					{
						// Parts whose file name starts with "header" or "footer" resolve image
						// relationships differently, so this flag is passed to getImageName.
						boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
						boolean isImageRelation = true;
						RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
						String imageName = getImageName(value, isHeaderFooter, false, isImageRelation_ref);
						isImageRelation = isImageRelation_ref.getValue();
						shape.getLineFormat().setImageRecord(getImageRecord(value));
						ImageRecord imgRecord = null;
						// Images are keyed by name, so each image's bytes are loaded into the
						// document collection only once, and later strokes using the same name
						// reuse the stored id.
						if (!getImageIds().containsKey(imageName))
						{
							imgRecord = m_doc.getImages().loadXmlItemImage(shape.getLineFormat().getImageRecord().getImageBytes());
							getImageIds().add(imageName, imgRecord.getImageId());
						}
						
					}
					break;
			}
		}
		value = reader.getAttribute(("dashstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setDashStyle(getDashStyle(value)); 
		}
		value = reader.getAttribute(("linestyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setStyle(getShapeLineStyle(value)); 
		}
		value = reader.getAttribute(("joinstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineJoin(getLineJoinStyle(value)); 
		}
		value = reader.getAttribute(("endcap"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineCap(getLineCapStyle(value)); 
		}
		value = reader.getAttribute(("startarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("startarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("startarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadLength(getLineEndLength(value)); 
		}
		value = reader.getAttribute(("endarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("endarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("endarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadLength(getLineEndLength(value)); 
		}
	}
	private void parseStroke(XmlReaderSupport reader, ChildShape shape) throws Exception
	{
		String value = reader.getAttribute("opacity");
		if (!StringSupport.isNullOrEmpty(value))
				shape.getLineFormat().setTransparency(getOpacityValue(value));
		value = reader.getAttribute(("color2"));
		// In this overload color2 goes straight into the fore color, and the main color is left
		// unchanged.
		if(!StringSupport.isNullOrEmpty(value) && !shape.getLineFormat().getColor().getIsEmpty())
		{
			shape.getLineFormat().setForeColor(getColorValue(value).clone());
		}
		value = reader.getAttribute("filltype");
		if (!StringSupport.isNullOrEmpty(value))
		{
			switch(value == null?"string_null_value":value)
			{
				case "tile":
				case "frame":
				case "pattern":
					shape.getLineFormat().setLineFormatType(LineFormatType.Patterned);
					value = reader.getAttribute(("id"), "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					if(!StringSupport.isNullOrEmpty(value))
					{
						boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
						boolean isImageRelation = true;
						RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
						String imageName = getImageName(value, isHeaderFooter, false, isImageRelation_ref);
						isImageRelation = isImageRelation_ref.getValue();
						shape.getLineFormat().setImageRecord(getImageRecord(value));
						ImageRecord imgRecord = null;
						if (!getImageIds().containsKey(imageName))
						{
							imgRecord = m_doc.getImages().loadXmlItemImage(shape.getLineFormat().getImageRecord().getImageBytes());
							getImageIds().add(imageName, imgRecord.getImageId());
						}
					}
					break;
			}
		}
		value = reader.getAttribute(("dashstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setDashStyle(getDashStyle(value)); 
		}
		value = reader.getAttribute(("linestyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setStyle(getShapeLineStyle(value)); 
		}
		value = reader.getAttribute(("joinstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineJoin(getLineJoinStyle(value)); 
		}
		value = reader.getAttribute(("endcap"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineCap(getLineCapStyle(value)); 
		}
		value = reader.getAttribute(("startarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("startarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("startarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadLength(getLineEndLength(value)); 
		}
		value = reader.getAttribute(("endarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("endarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("endarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadLength(getLineEndLength(value)); 
		}
	}
	private void parseStroke(XmlReaderSupport reader, Shape shape) throws Exception
	{
		String value = reader.getAttribute("opacity");
		if (!StringSupport.isNullOrEmpty(value))
				shape.getLineFormat().setTransparency(getOpacityValue(value));
		value = reader.getAttribute(("color2"));
		if(!StringSupport.isNullOrEmpty(value) && !shape.getLineFormat().getColor().getIsEmpty())
		{
			shape.getLineFormat().setForeColor(shape.getLineFormat().getColor().clone());
			shape.getLineFormat().setColor(getColorValue(value).clone());
		}
		value = reader.getAttribute(("filltype"));
		if (!StringSupport.isNullOrEmpty(value))
		{
			switch(value == null?"string_null_value":value)
			{
				case "tile":
				case "frame":
				case "pattern":
					shape.getLineFormat().setLineFormatType(LineFormatType.Patterned);
					// Strict documents use a different relationships namespace than transitional
					// ones, so the id attribute is looked up under whichever namespace applies.
					value = reader.getAttribute(("id"), getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships": "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					if(!StringSupport.isNullOrEmpty(value))
					{
						boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
						boolean isImageRelation = true;
						RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
						String imageName = getImageName(value, isHeaderFooter, false, isImageRelation_ref);
						isImageRelation = isImageRelation_ref.getValue();
						shape.getLineFormat().setImageRecord(getImageRecord(value));
						ImageRecord imgRecord = null;
						if (!getImageIds().containsKey(imageName))
						{
							imgRecord = m_doc.getImages().loadXmlItemImage(shape.getLineFormat().getImageRecord().getImageBytes());
							getImageIds().add(imageName, imgRecord.getImageId());
						}
						
					}
					break;
			}
		}
		value = reader.getAttribute(("dashstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setDashStyle(getDashStyle(value)); 
		}
		value = reader.getAttribute(("linestyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setStyle(getShapeLineStyle(value)); 
		}
		value = reader.getAttribute(("joinstyle"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineJoin(getLineJoinStyle(value)); 
		}
		value = reader.getAttribute(("endcap"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setLineCap(getLineCapStyle(value)); 
		}
		value = reader.getAttribute(("startarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("startarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("startarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setBeginArrowheadLength(getLineEndLength(value)); 
		}
		value = reader.getAttribute(("endarrow"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadStyle(getLineEnd(value)); 
		}
		value = reader.getAttribute(("endarrowwidth"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadWidth(getLineEndWidth(value)); 
		}
		value = reader.getAttribute(("endarrowlength"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			shape.getLineFormat().setEndArrowheadLength(getLineEndLength(value)); 
		}
	}
	private LineStyle getShapeLineStyle(String lineStyle) throws Exception
	{
		// "dbl" and "tri" are accepted as aliases of the compound styles. Null or unknown values
		// fall back to a single line.
		switch(lineStyle == null?"string_null_value":lineStyle)
		{
			case "dbl":
			case "thinThin":
				return LineStyle.ThinThin;
			case "thinThick":
				return LineStyle.ThinThick;
			case "thickThin":
				return LineStyle.ThickThin;
			case "thickBetweenThin":	
			case "tri":
				return LineStyle.ThickBetweenThin;
			default:
				return LineStyle.Single;
		}
	}
	/**
	 * Applies the VML style, horizontal-rule, line and effect attributes of a group shape.
	 */
	private void parseShape2007Properties(XmlReaderSupport reader, GroupShape shape) throws Exception
	{
		String style = reader.getAttribute("style");
		if (style == null)
			return;
		style = StringSupport.trim(style);
		char[] delimeter = { ';' };
		// The -1 limit keeps trailing empty entries, for example from "a:b;". Entries for which
		// getPropertyValues returns null are skipped.
		String[] styleParts = style.split(StringSupport.charAltsToRegex(delimeter),-1);
		String[] propertyValues = new String[2];
		boolean containsPosition = false;
		for (int i = 0, cnt = Array.getLength(styleParts); i < cnt; i++)
		{
			propertyValues = getPropertyValues(styleParts[i]);
			if (propertyValues != null)
			{
				apply2007ShapeProperties(shape, propertyValues[0], propertyValues[1]);
				// A shape whose style has no "position" property is treated as inline with the
				// text.
				if (propertyValues != null && propertyValues[0].equals("position"))
					containsPosition = true;
			}
		}
		if (!containsPosition)
		{
			shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Inline);
		}
		parseHorizontalRule(reader, shape);
		String value = reader.getAttribute(("arcsize"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			double arcSize = 0;
			OutSupport<Double> arcSize_out = new OutSupport<Double>(Double.class);
			DoubleSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), arcSize_out);
			arcSize = arcSize_out.getValue();
		}
		parseLineShapeProperties(reader, shape);
		parse2007ShapeEffects(reader, shape);
		
	}
	private void parseShape2007Properties(XmlReaderSupport reader, ChildShape shape) throws Exception
	{
		String style = reader.getAttribute("style");
		if (style == null)
			return;
		style = StringSupport.trim(style);
		char[] delimeter = { ';' };
		String[] styleParts = style.split(StringSupport.charAltsToRegex(delimeter),-1);
		String[] propertyValues = new String[2];
		for (int i = 0, cnt = Array.getLength(styleParts); i < cnt; i++)
		{
			propertyValues = getPropertyValues(styleParts[i]);
			if (propertyValues != null)
			{
				apply2007ShapeProperties(shape, propertyValues[0], propertyValues[1]);
			}
		}
		String value = reader.getAttribute(("arcsize"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			double arcSize = 0;
			OutSupport<Double> arcSize_out = new OutSupport<Double>(Double.class);
			DoubleSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), arcSize_out);
			arcSize = arcSize_out.getValue();
			shape.setArcSize(arcSize);
			// This uses the same 1/65536 to 100000 conversion as the Shape overload. For example,
			// "16384f" gives 0.25 and "val 25000". The raw value is stored by setArcSize before
			// the scaling.
			arcSize = arcSize / 65536;
			if (arcSize > 0.5)
				arcSize = 0.5;
			shape.getShapeGuide().add("adj", "val " + MathSupport.round(arcSize * 100000));
		}
		String adjustmentValues = reader.getAttribute(("adj"));
		if(!StringSupport.isNullOrEmpty(adjustmentValues))
		{
			shape.setAdjustments(adjustmentValues);
		}
		String pathValues = reader.getAttribute(("path"));
		if(!StringSupport.isNullOrEmpty(pathValues))
		{
			shape.setPath(pathValues);
		}
		parseLineShapeProperties(reader, shape);
		parse2007ShapeEffects(reader, shape);
	}
	private void parseShape2007Properties(XmlReaderSupport reader, Shape shape) throws Exception
	{
		String style = reader.getAttribute("style");
		if (style == null)
			return;
		style = StringSupport.trim(style);
		char[] delimeter = { ';' };
		String[] styleParts = style.split(StringSupport.charAltsToRegex(delimeter),-1);
		String[] propertyValues = new String[2];		
		for (int i = 0, cnt = Array.getLength(styleParts); i < cnt; i++)
		{
			propertyValues = getPropertyValues(styleParts[i]);
			if (propertyValues != null)
			{
				apply2007ShapeProperties(shape, propertyValues[0], propertyValues[1]);
			}
		}
		// The adj attribute is assigned even when it is absent, so this can set null adjustments.
		shape.setAdjustments((reader.getAttribute("adj")));
		parseHorizontalRule(reader, shape);
		String value = reader.getAttribute(("arcsize"));
		if(!StringSupport.isNullOrEmpty(value))
		{
			double arcSize = 0;
			OutSupport<Double> arcSize_out = new OutSupport<Double>(Double.class);
			// The trailing "f" marks a fixed-point number and must be stripped before parsing. The
			// invariant culture keeps '.' as the decimal separator whatever the machine's locale.
			DoubleSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), arcSize_out);
			arcSize = arcSize_out.getValue();
			shape.setArcSize(arcSize);
			// The arcsize value is a fraction of the shorter side in 1/65536 units. It is capped
			// at 0.5 and rescaled to the 0–100000 range the "adj" guide expects. For example,
			// "21845f" gives 21845 / 65536 ≈ 0.3333 and "val 33333", while anything at or above
			// 32768 gives "val 50000".
			arcSize = arcSize / 65536;
			if (arcSize > 0.5)
				arcSize = 0.5;
			shape.getShapeGuide().add("adj", "val " + MathSupport.round(arcSize * 100000));
		}
		parseLineShapeProperties(reader, shape);
		parse2007ShapeEffects(reader, shape);
	}
}
