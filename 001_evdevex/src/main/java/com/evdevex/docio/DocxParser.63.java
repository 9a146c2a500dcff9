package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;

class DocxParser
{
	private WordDocument m_doc;

	/**
	 * Attributes are looked up in the strict namespace when getIsStrict() is true and in the
	 * transitional namespace otherwise.
	 */
	private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	
	/**
	 * Revision author and date, held here when no character format is available to receive them.
	 */
	private String m_revAuthorName;
	private LocalDateTime m_revDateTime;

	//#region TableStyle	

	private void parseTableStyleCellProperties(XmlReaderSupport reader, TableStyleCellProperties props) throws Exception
	{
		// An empty element has no closing tag. Reading on would walk into the siblings and the
		// loop would never meet a matching end node.
		if ((Boolean)reader.getIsEmptyElement())
		{
			// No element to parse
			return;
		}

		String endNode = reader.getLocalName();
		reader.read();
		skipWhitespaces(reader);

		// The loop ends at the first node whose local name equals the starting element's name,
		// which is normally its closing tag.
		while (!ObjectSupport.equals(reader.getLocalName(), endNode))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// A Java switch on a null String throws NullPointerException, so a null local name
				// is mapped to a placeholder that matches no case.
				switch ((reader.getLocalName()) == null ? "string_null_value" : (reader.getLocalName()))
				{
					case "noWrap":
						// The document stores noWrap, so the flag is inverted to get TextWrap.
						props.setTextWrap(!getBooleanValue(reader));
						break;
					case "vAlign":
						props.setVerticalAlignment(parseCellVerticalAlignment(reader));
						break;
					case "tcMar":
							parseTableMargins(reader, props.getPaddings());
						break;
					case "tcBorders":
							parseBorder(reader, props.getBorders());
						break;
					case "shd":
							parseShading(reader, props);
						break;
				}
				reader.read();
			}
			else
				reader.read();
			
			skipWhitespaces(reader);
		}
	}

	/**
	 * Reads fill, color and val from a shd element. auto becomes an empty color, and a missing or
	 * empty attribute leaves the property unchanged.
	 */
	private void parseShading(XmlReaderSupport reader, TableStyleTableProperties props) throws Exception
	{
		String value;
		value = reader.getAttribute("fill", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			if (ObjectSupport.equals(value, "auto"))
			{
				props.setBackColor(ColorSupport.Empty.clone());
			}
			else
			{
				props.setBackColor(getColorValue(value).clone());
			}
		}

		value = reader.getAttribute("color", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			if (ObjectSupport.equals(value, "auto"))
			{
				props.setForeColor(ColorSupport.Empty.clone());
			}
			else
			{
				props.setForeColor(getColorValue(value).clone());
			}
		}

		value = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			props.setTextureStyle(parseTexture(value));
		}
	}

	/**
	 * Same rules as the table-properties overload, applied to cell properties.
	 */
	private void parseShading(XmlReaderSupport reader, TableStyleCellProperties props) throws Exception
	{
		String value;
		value = reader.getAttribute("fill", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			if (ObjectSupport.equals(value, "auto"))
			{
				props.setBackColor(ColorSupport.Empty.clone());
			}
			else
			{
				props.setBackColor(getColorValue(value).clone());
			}
		}

		value = reader.getAttribute("color", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			if (ObjectSupport.equals(value, "auto"))
			{
				props.setForeColor(ColorSupport.Empty.clone());
			}
			else
			{
				props.setForeColor(getColorValue(value).clone());
			}
		}

		value = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (!(Boolean)StringSupport.isNullOrEmpty(value))
		{
			props.setTextureStyle(parseTexture(value));
		}
	}

	//#endregion

	/* XML contents
	*	<w:rPr>
	*	  <w:ins w:id="1" w:date="2015-03-27T18:14:00Z"/>
	*	  <w:rFonts w:ascii="Times New Roman" w:eastAsiaTheme="minorEastAsia" 
	*				w:hAnsi="Times New Roman" w:cs="Times New Roman"/>
	*	  <w:sz w:val="32"/><w:szCs w:val="32"/><w:lang w:bidi="ar-SA"/>
	*	</w:rPr>
	*	<w:rPr>
	*	  <w:sz w:val="32"/>
	*	  <w:szCs w:val="32"/>
	*	  <w:lang w:bidi="ar-SA"/>
	*	</w:rPr>
	* 
	*	<w:rPr>
	*	  <w:sz w:val="32"/>
	*	  <w:szCs w:val="32"/>
	*	</w:rPr>
	*	<w:rPr>
	*      <w:b/><w:bCs/>
	*	  <w:color w:val="C00000"/>
	*	  <w:sz w:val="32"/>
	*	  <w:szCs w:val="32"/>
	*	</w:rPr>
	*	<w:rPr>
	*	  <w:rFonts w:hint="eastAsia"/>
	*	  <w:b/>
	*	  <w:b-cs/>
	*	  <w:color w:val="333399"/>
	*	  <w:sz w:val="32"/>
	*	  <w:sz-cs w:val="32"/>
	*	</w:rPr>
	*   <w:rStyle w:val="IntenseEmphasis"/>
	*/
	private void parseCharacterFormat(XmlReaderSupport reader, WCharacterFormat charFormat, ParagraphItemCollection paraItems) throws Exception, ParseException
	{
		boolean skip;
		// Precondition: the reader must be positioned on an rPr element, and charFormat must not
		// be null.
		if (!ObjectSupport.equals(reader.getLocalName(), "rPr"))
		    throw new Exception("Run properties");

		if (charFormat == null)
            throw new ArgumentException("Character Format");
		
		// A self-closing rPr has no children and no end tag, so reading on would consume the
		// siblings.
		if ((Boolean)reader.getIsEmptyElement())
		{
			// No element to parse
			return;
		}

		reader.read();
		skipWhitespaces(reader);
		// Float.MAX_VALUE means no kern element was seen. The kern size is applied only after the
		// loop, so an rPr without kern leaves the format's kern size untouched.
		float kernSize = Float.MAX_VALUE;
		// Ends at the first node named rPr after the opening tag, which is normally the closing
		// tag.
		while (!ObjectSupport.equals(reader.getLocalName(), "rPr"))
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch ((reader.getLocalName())== null ? "string_null_value" : (reader.getLocalName()))
				{
					case "rFonts":
						parseFonts(reader, charFormat);
						break;
					case "cs":
						
						if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
							charFormat.setComplexScript(getBooleanValue(reader));
						break;
					case "sz":
						String size = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(size))
							charFormat.setPropertyValue(3, getFloatValue(size, reader.getLocalName()));
						break;
					case "szCs":
					case "sz-cs":
						String sizeBidi = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(sizeBidi))
							charFormat.setPropertyValue(62, getFloatValue(sizeBidi, reader.getLocalName()));
						break;
					case "lang":
						parseLanguage(reader, charFormat);
						break;
					case "u":
						if (getIsWord2003ML())
							parse2003Underline(reader, charFormat);
						else
							parseUnderline(reader, charFormat);
						break;
					case "em":
						parseEmphasis(reader, charFormat);
						break;
					case "effect":
						parseTextEffect(reader, charFormat);
						break;
					case "snapToGrid":
						String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						// Only the value off clears snap-to-grid. Any other value, or no value,
						// leaves the current setting unchanged.
						if (ObjectSupport.equals(value, "off"))
							charFormat.setSnapToGrid(false);
						break;
					case "webHidden":
						charFormat.setWebHidden(getBooleanValue(reader));
						break;
					case "vertAlign":
						parseVertAlign(reader, charFormat);
						break;
					case "color":
						String colorValue = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						// auto maps to an empty color. A missing or empty value leaves the text
						// color unchanged.
						if (ObjectSupport.equals(colorValue, "auto"))
							charFormat.setTextColor(ColorSupport.Empty.clone());
						else if (!(Boolean)StringSupport.isNullOrEmpty(colorValue))
							charFormat.setTextColor(getColorValue(colorValue).clone());
						break;
					case "highlight":
						parseHighlight(reader, charFormat);
						break;
					case "outline":
						charFormat.setOutLine(getBooleanValue(reader));
						break;
					case "position":
						String pos = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(pos))
							charFormat.setPositionValue(getFloatValue(pos, reader.getLocalName()));
						break;
					case "spacing":
						String spacingValue = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(spacingValue))
							charFormat.setCharacterSpacingValue(getFloatValue(spacingValue, reader.getLocalName()));
						break;
					case "rStyle":
						String styleId = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						// The style name is set only for an id found in getStyleNameId(). An
						// unknown id leaves any earlier name in place.
						if (!(Boolean)StringSupport.isNullOrEmpty(styleId) && getStyleNameId().containsKey(styleId))
							charFormat.setCharStyleName(getStyleNameId().get(styleId));
						
						// A display name can come from more than one style id. When the chosen
						// name occurs more than once among the values, the id is stored as well so
						// the exact style can still be told apart.
						ListSupport<String> styleValues = new ListSupport<String>(String.class);
						styleValues.addRange(getStyleNameId().getValues());
						DictionarySupport<String,Integer> valCount = countOccurrencesOfValue(styleValues);
						if (charFormat.getCharStyleName() != null && ((valCount.get(charFormat.getCharStyleName())) > 1))					
							charFormat.setCharStyleId(styleId);
						break;
					case "shd":
						parseRunShading(reader, charFormat);
						break;
					case "bdr":
						parseBorder(reader, charFormat.getBorder());
						break;
					// Author and date of the format change are taken from the attributes first.
					// parseChangeCharacterFormat then reads the element's content.
					case "rPrChange":
						if (reader.getAttributeCount() > 0)
						{
							String val = reader.getAttribute("author", getIsStrict() ? m_strictNameSpace : m_nameSpace);
							if (!(Boolean)StringSupport.isNullOrEmpty(val))
								charFormat.setFormatChangeAuthorName(val);
				
							val = reader.getAttribute("date", getIsStrict() ? m_strictNameSpace : m_nameSpace);
							if (!(Boolean)StringSupport.isNullOrEmpty(val))
							{
								LocalDateTime dt = LocalDateTime.of(1,1,1,0,0);
								OutSupport<LocalDateTime> dateOut = new OutSupport<LocalDateTime>(LocalDateTime.class);
								// Dates are parsed with the invariant culture and adjusted to
								// universal time.
								DateTimeSupport.tryParse(val, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal,dateOut);
								dt = dateOut.getValue();
								charFormat.setFormatChangeDateTime(dt);
							}
						}
						parseChangeCharacterFormat(reader, charFormat);
						break;
					case "b":
						charFormat.setBold(getBooleanValue(reader));
						break;
					case "bCs":
					case "b-cs":
						charFormat.setBoldBidi(getBooleanValue(reader));
						break;
					case "caps":
						charFormat.setAllCaps(getBooleanValue(reader));
						break;
					case "dstrike":
						charFormat.setDoubleStrike(getBooleanValue(reader));
						break;
					case "vanish":
						charFormat.setHidden(getBooleanValue(reader));
						break;
					case "specVanish":
						charFormat.setSpecVanish(getBooleanValue(reader));
						break;
					case "smallCaps":
						charFormat.setSmallCaps(getBooleanValue(reader));
						break;
					case "imprint":
						charFormat.setEngrave(getBooleanValue(reader));
						break;
					case "emboss":
						charFormat.setEmboss(getBooleanValue(reader));
						break;
					case "i":
						charFormat.setItalic(getBooleanValue(reader));
						break;
					case "iCs":
					case "i-cs":
						charFormat.setItalicBidi(getBooleanValue(reader));
						break;
					case "strike":
						charFormat.setStrikeout(getBooleanValue(reader));
						break;
					case "shadow":
						// A shadow element in the Word 2010 namespace is kept as raw XML in
						// XmlProps rather than read as a boolean. Word 2003 ML always takes the
						// boolean path.
						if (ObjectSupport.equals(reader.getNamespaceURI(), "http://schemas.microsoft.com/office/word/2010/wordml") && !getIsWord2003ML())
						{
							charFormat.getXmlProps().add(readSingleNodeIntoStream(reader));
							skip = true;
						}
						else
							charFormat.setShadow(getBooleanValue(reader));

						break;
					case "noProof":
						charFormat.setNoProof(getBooleanValue(reader));
						break;
					case "rtl":
						charFormat.setBidi(getBooleanValue(reader));
						break;
					case "del":
					case "moveFrom": //Tracking
						// Each tracked-change kind marks its own position in
						// m_supportedElementFlag_1, and all of them also mark position 30 in
						// m_notSupportedElementFlag.
						int delPosition = ObjectSupport.equals(reader.getLocalName(), "del")? 12 : 26;
						// RefSupport carries the flag by reference. The value must be copied back
						// into the field afterwards, or setTriggerElement's change is lost.
						RefSupport<Integer> supportedElementFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
						m_doc.setTriggerElement(supportedElementFlagRef, delPosition);
                        m_doc.m_supportedElementFlag_1 = supportedElementFlagRef.getValue();
						RefSupport<Integer> notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
						m_doc.setTriggerElement(notSupportedFlagRef, 30);
                        m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
						charFormat.setIsDeleteRevision(true);
						updateRevAuthorInformation(reader, charFormat);
						break;
					case "ins":
					case "moveTo": //Tracking
						// Same scheme as del/moveFrom, with separate positions for ins and moveTo.
						int insPosition = ObjectSupport.equals(reader.getLocalName(), "ins")? 24 : 27;
						supportedElementFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
						m_doc.setTriggerElement(supportedElementFlagRef, insPosition);
                        m_doc.m_supportedElementFlag_1 = supportedElementFlagRef.getValue();
						notSupportedFlagRef = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
						m_doc.setTriggerElement(notSupportedFlagRef, 30);
                        m_doc.m_notSupportedElementFlag = notSupportedFlagRef.getValue();
							charFormat.setIsInsertRevision(true);
						updateRevAuthorInformation(reader, charFormat);
						break;
					case "cntxtAlts":
						charFormat.setUseContextualAlternates(getBooleanValue(reader, "http://schemas.microsoft.com/office/word/2010/wordml"));
						break;
					case "ligatures": //OpenType Features
						parseLigatures(reader, charFormat);
						break;
					case "numForm":
						parseNumberForm(reader, charFormat);
						break;
					case "numSpacing":
						parseNumberSpacing(reader, charFormat);
						break;
					case "stylisticSets":
						parseStylisticSet(reader, charFormat);
						break;
					case "kern":
						String kern = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(kern))
							kernSize = getFloatValue(kern, reader.getLocalName());
						break;
					case "w":
						String scale = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
						if (!(Boolean)StringSupport.isNullOrEmpty(scale))
							charFormat.setScalingValue(getFloatValue(scale, reader.getLocalName()));
						break;
					case "eastAsianLayout": //East Asian Typography
						if (reader.getAttributeCount() > 0)
						{
							CFELayout eastAsianLayout = parseCFELayout(reader);
							charFormat.setCFELayout(eastAsianLayout);
						}
						break;
					case "fitText": //Fit Text
						if (reader.getAttributeCount() > 0)
						{
							String val = reader.getAttribute("id", getIsStrict() ? m_strictNameSpace : m_nameSpace);
							if (!(Boolean)StringSupport.isNullOrEmpty(val))
							{
								int id = 0;
								OutSupport<Integer> idOut = new OutSupport<Integer>(Integer.class);
								Int32Support.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), idOut);
								id = idOut.getValue();
								charFormat.setFitTextID(id);
							}
							val = "";
							val = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
							if (!(Boolean)StringSupport.isNullOrEmpty(val))
							{
								int fitTextWidth = 0;
								OutSupport<Integer> fitTextWidthOut = new OutSupport<Integer>(Integer.class);
								Int32Support.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fitTextWidthOut);
								fitTextWidth = fitTextWidthOut.getValue();
								// The width is divided by 20 with integer division, so 1440
								// becomes 72, and a remainder is dropped: 30 becomes 1.
								charFormat.setFitTextWidth(fitTextWidth / 20);
							}
						}
						break;
					case "delInstrText":
					case "instrText":
					case "delText":
					case "t":
						// Text elements found inside rPr become paragraph items only when a
						// collection is supplied. Otherwise they are read past and ignored.
						if (paraItems != null)
						{
							ParagraphItem item = parseText(reader, paraItems, true);
							if (item != null)
							{
								addToParagraph(item, paraItems);
								checkTrackChange(item);
							}
						}
						break;
					default:
						// Unrecognised child elements are stored as raw XML in XmlProps instead of
						// being dropped. This does not happen for Word 2003 ML, empty names or a
						// nested rPr.
						if (!getIsWord2003ML() && !ObjectSupport.equals(reader.getLocalName(), "") && !ObjectSupport.equals(reader.getLocalName(), "rPr"))
						{
							charFormat.getXmlProps().add(readSingleNodeIntoStream(reader));
							skip = true;
						}
						break;
				}
				// Cases that set skip have already consumed their node through
				// readSingleNodeIntoStream. Reading once more would silently drop the following
				// sibling.
				if (!skip)
					reader.read();
			}
			else
				reader.read();
			
			skipWhitespaces(reader);
		}
		
		if (kernSize != Float.MAX_VALUE)
			charFormat.setKernSize(kernSize);
	}

	/**
	 * Revision author and date go onto charFormat when one is given. With a null charFormat they
	 * are kept in m_revAuthorName and m_revDateTime instead.
	 */
	private void updateRevAuthorInformation(XmlReaderSupport  reader, WCharacterFormat charFormat) throws ParseException, Exception
	{
		// Without attributes nothing is updated and earlier values remain.
		if (reader.getAttributeCount() > 0)
		{
			String val = reader.getAttribute("author", getIsStrict() ? m_strictNameSpace : m_nameSpace);
			if (!(Boolean)StringSupport.isNullOrEmpty(val))
			{
				if (charFormat != null)
					charFormat.setAuthorName(val);
				else
					m_revAuthorName = val; //Author Name to Run item
			}

			val = reader.getAttribute("date", getIsStrict() ? m_strictNameSpace : m_nameSpace);
			if (!(Boolean)StringSupport.isNullOrEmpty(val))
			{
				LocalDateTime dt= LocalDateTime.of(1,1,1,0,0);
				OutSupport<LocalDateTime> dateOut = new OutSupport<LocalDateTime>(LocalDateTime.class);
				DateTimeSupport.tryParse(val, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal,dateOut);
				dt = dateOut.getValue();
				if (charFormat != null)
					charFormat.setRevDateTime(dt);
				else
					m_revDateTime = dt; //Date Time Name to Run item
			}
		}
	}

	/**
	 * Row-level counterpart: author and date are recorded as a format change on rowFormat, and
	 * missing attributes leave the old values.
	 */
	private void updateRevAuthorInformation(RowFormat rowFormat, XmlReaderSupport  reader) throws ParseException, Exception
	{
		if (reader.getAttributeCount() > 0)
		{
			String val = reader.getAttribute("author", getIsStrict() ? m_strictNameSpace : m_nameSpace);
			if (!(Boolean)StringSupport.isNullOrEmpty(val))
				rowFormat.setFormatChangeAuthorName(val); //Author Name to row item
				
			val = reader.getAttribute("date", getIsStrict() ? m_strictNameSpace : m_nameSpace);
			if (!(Boolean)StringSupport.isNullOrEmpty(val))
			{
				LocalDateTime dt=LocalDateTime.of(1,1,1,0,0);
				OutSupport<LocalDateTime> dateOut = new OutSupport<LocalDateTime>(LocalDateTime.class);
				DateTimeSupport.tryParse(val, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal,dateOut);
				dt = dateOut.getValue();
				rowFormat.setFormatChangeDateTime(dt); //Date Time Name to row item
			}
		}
	}

}
