package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/*
 * This file is an excerpt of the DocxParser class. It holds the part that reads
 * content control (structured document tag) properties and related document parts.
 * Members used here but declared elsewhere in the class:
 *   private boolean getIsStrict() throws Exception
 *   private DictionarySupport<String, DictionaryEntrySupport> getDocumentRelations() throws Exception
 *   private boolean getBoolValue(String value) throws Exception
 *   private boolean getBoolValue(XmlReaderSupport reader, String nameSpace) throws Exception
 *   private void parseRelations(XmlReaderSupport relReader, DictionarySupport<String, DictionaryEntrySupport> relations) throws Exception
 *   private void parseCharacterFormat(XmlReaderSupport reader, WCharacterFormat charFormat, ParagraphItemCollection paraItems) throws Exception, ParseException
 *   private boolean getBooleanValue(XmlReaderSupport reader, String nameSpace) throws Exception
 *   private ColorSupport getColorValue(String color) throws Exception
 *   private void skipWhitespaces(XmlReaderSupport reader) throws Exception
 */
class DocxParser { 
	private WordDocument m_doc;

	/**
	 * Reads the children of a content control's properties element into properties. On return the
	 * reader sits on the closing tag of that element, or on the element itself if it was
	 * self-closing. The caller's read then moves past it.
	 */
	private void parseSDTProperties(XmlReaderSupport reader, ContentControlProperties properties) throws Exception
    {
        // Step forward to the first element, so text or whitespace ahead of it is passed over.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        // A self-closing properties element has no children, so there is nothing to read and no
        // closing tag to look for.
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        // The loop stops at the first node with this local name after the start tag, which is
        // normally the matching closing tag.
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException. Null is mapped to a
                // sentinel that matches no case, so such nodes are just read past.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "rPr":
                        parseCharacterFormat(reader, properties.getCharacterFormat(), null);
                        break;
                    case "id":
                        // Attributes are looked up in the Strict main namespace or the
                        // transitional one, depending on how the document was opened. The same
                        // choice is repeated for every main-namespace attribute below.
                        properties.setID(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        break;
                    // Only the presence of this element is checked; no attribute is read.
                    case "showingPlcHdr":
                        properties.setHasPlaceHolderText(true);
                        break;
                    case "alias":
                        properties.setTitle(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        break;
                    case "bibliography":
            			properties.setBibliograph(true);
            			break;
                    case "citation":
            			properties.setCitation(true);
            			break;
                    case "temporary":
                        properties.setIsTemporary(true);
            			break;
                    case "appearance":
                        // Appearance is always read from the 2012 wordml namespace, whatever the
                        // Strict setting.
                        final String appearance = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2012/wordml");
                        if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(appearance)))
                            properties.setAppearance(getAppearance(appearance));
                        break;
                    case "color":
                        final String color = reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                        if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(color)))
                            properties.setColor(getColorValue(color).clone());
                        break;
                    case "picture":
                        // Each type element overwrites the type, so when several appear the last
                        // one read wins. The docPartGallery and docPartCategory children of
                        // docPartObj and docPartList also set the type.
                        properties.setType(ContentControlType.Picture);
                        break;
                    case "text":
                        properties.setType(ContentControlType.Text);
                        final String multiline = reader.getAttribute("multiLine", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(multiline)))
						    properties.setMultiline(getBoolValue(multiline));
                        break;
                    case "richText":
                        properties.setType(ContentControlType.RichText);
                        break;
                    case "comboBox":
                		// The flag field is passed by reference through a RefSupport wrapper. The
                		// updated value must be copied back to the field on the next line, or the
                		// change made by setTriggerElement is lost.
                		RefSupport<Integer> comboBoxFlagRef = new RefSupport<Integer>(Integer.valueOf(this.m_doc.m_supportedElementFlag_2));
                		this.m_doc.setTriggerElement(comboBoxFlagRef, 14);
                		this.m_doc.m_supportedElementFlag_2 = comboBoxFlagRef.getValue().intValue();
                        properties.setType(ContentControlType.ComboBox);
                        // lastValue is stored before the list items are read. A self-closing
                        // comboBox still gets its last value and just no items.
                        properties.getContentControlListItems().setLastValue(reader.getAttribute("lastValue", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			// The nested parser leaves the reader on the comboBox closing tag. The
            			// read at the bottom of this loop then moves past it.
            			parseSDTComboBox(reader, properties.getContentControlListItems());
            			break;
                    case "dropDownList":
                		RefSupport<Integer> dropDownFlagRef = new RefSupport<Integer>(Integer.valueOf(this.m_doc.m_supportedElementFlag_1));
                		this.m_doc.setTriggerElement(dropDownFlagRef, 15);
                		this.m_doc.m_supportedElementFlag_1 = dropDownFlagRef.getValue().intValue();
                        properties.setType(ContentControlType.DropDownList);
                        properties.getContentControlListItems().setLastValue(reader.getAttribute("lastValue", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        parseSDTDropDownList(reader, properties.getContentControlListItems());
                        break;
                    case "group":
            			properties.setType(ContentControlType.Group);
                        break;
                    case "repeatingSection":
            			properties.setType(ContentControlType.RepeatingSection);
                        break;
                    case "lock":
        				// A missing val attribute becomes the sentinel, and any unlisted value
        				// leaves all lock flags untouched.
        				final String typeCaseValue = (reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) ? "string_null_value" :reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						switch (typeCaseValue)
        				{
        					case "sdtLocked":
        						properties.setLockContentControl(true);
        						break;
        					// This value turns on both kinds of lock, unlike the two single-lock
        					// values around it.
        					case "sdtContentLocked":
        						properties.setLockContentControl(true);
        						properties.setLockContents(true);
        						break;
        					case "contentLocked":
        						properties.setLockContents(true);
        						break;
        					case "unlocked":
        						properties.setUnlocked(true);
        						break;
        				}
        				break;
                    case "date":
            			properties.setType(ContentControlType.Date);
            			final String val  = reader.getAttribute("fullDate", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            			if (!ObjectSupport.equals(val, ""))
            			{
            				properties.setFullDate(val);
            			}
            			parseSDTDate(reader, properties);
                        break;
            		case "dataBinding":
            			// Each dataBinding element replaces any earlier mapping with a new one
            			// owned by the same owner.
            			properties.setXmlMapping(new XmlMapping(properties.getOwner()));
            			properties.getXmlMapping().setXPath(reader.getAttribute("xpath", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			properties.getXmlMapping().setStoreItemID(reader.getAttribute("storeItemID", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			properties.getXmlMapping().setPrefixMapping(reader.getAttribute("prefixMappings", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			properties.getXmlMapping().setIsMapped(true);
            			// The namespace of the dataBinding element itself, not of its attributes,
            			// marks the mapping as WordML. This happens for the 2010 and 2012 wordml
            			// namespaces.
            			if (ObjectSupport.equals(reader.getNamespaceURI(), "http://schemas.microsoft.com/office/word/2010/wordml") || ObjectSupport.equals(reader.getNamespaceURI(), "http://schemas.microsoft.com/office/word/2012/wordml"))
            			{
            				properties.getXmlMapping().setIsWordML(true);
            			}
            			break;
                    case "checkbox":
                		RefSupport<Integer> checkBoxFlagRef = new RefSupport<Integer>(Integer.valueOf(this.m_doc.m_supportedElementFlag_1));
                		this.m_doc.setTriggerElement(checkBoxFlagRef, 9);
                		this.m_doc.m_supportedElementFlag_1 = checkBoxFlagRef.getValue().intValue();
        	            properties.setType(ContentControlType.CheckBox);
        	            parseSDTCheckBox(reader, properties);
                        break;
            		// docPartObj and docPartList are read by the same item parser. They differ
            		// only in which property holds the result.
            		case "docPartObj":
            			properties.setDocPartObj(new DocPartObj());
            			parseDocPartObj(reader, properties.getDocPartObj(), properties);
            			break;
            		case "docPartList":
            			properties.setDocPartList(new DocPartList());
            			parseDocPartList(reader, properties.getDocPartList(), properties);
            			break;
                	case "repeatingSectionItem":
                		properties.setContentRepeatingType(ContentRepeatingType.RepeatingSectionItem);
            			break;
                	case "tag":
            			properties.setTag(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			break;
                }
                // skip is never set to true in this method, so every recognised or unrecognised
                // element is followed by exactly one read.
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }

    }

	/**
	 * Maps an appearance attribute value to the enum. Any unrecognised value, and null, give
	 * BoundingBox.
	 */
	private ContentControlAppearance getAppearance(String appearance) throws Exception
    {
		final String typeCaseValue = (appearance == null) ? "string_null_value" : appearance;
		switch (typeCaseValue)
		{
			case "hidden":
				return ContentControlAppearance.Hidden;
			case "tags":
				return ContentControlAppearance.Tags;
			default:
				return ContentControlAppearance.BoundingBox;
		}
    }

	/**
	 * Reads a docPartList through the shared DocPartItem parser.
	 */
	private void parseDocPartList(XmlReaderSupport reader, DocPartList docPartList, ContentControlProperties controlProperties) throws Exception
	{
		parseDocPartItem(reader, (DocPartItem)ObjectSupport.instanceOf(docPartList, DocPartItem.class), controlProperties);
	}

	/**
	 * Reads docPartUnique, docPartGallery and docPartCategory children. It uses the same
	 * forward-only loop, stopping at the closing tag of the element the reader started on.
	 */
	private void parseDocPartItem(XmlReaderSupport reader, DocPartItem docPartItem, ContentControlProperties controlProperties) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "docPartUnique":
                        docPartItem.setIsDocPartUnique(true);
                        break;
                    case "docPartGallery":
                        // A gallery or category child forces the control type to
                        // BuildingBlockGallery, overriding any type set earlier.
                        controlProperties.setType(ContentControlType.BuildingBlockGallery);
                        docPartItem.setDocPartGallery(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        // The match is exact and case-sensitive. Only this gallery name flags the
                        // document as having a cover page.
                        if(docPartItem.getDocPartGallery().equals("Cover Pages")) {
                        	m_doc.setHasCoverPage(true);
                        }
                        break;
                    case "docPartCategory":
                        controlProperties.setType(ContentControlType.BuildingBlockGallery);
            			docPartItem.setDocPartCategory(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			break;
                }
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }
	}

	private void parseDocPartObj(XmlReaderSupport reader,DocPartObj docPartobj, ContentControlProperties controlProperties) throws Exception
	{
		parseDocPartItem(reader, (DocPartItem)ObjectSupport.instanceOf(docPartobj, DocPartItem.class), controlProperties);
	}

	/**
	 * Reads the checked flag and the checked and unchecked symbol states of a checkbox control,
	 * all from the 2010 wordml namespace.
	 */
	private void parseSDTCheckBox(XmlReaderSupport reader,ContentControlProperties properties) throws Exception
	{
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "checked":
                    	properties.setIsChecked(getBooleanValue(reader, "http://schemas.microsoft.com/office/word/2010/wordml"));
                        break;
                    case "checkedState":
                        final String checkedValue = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2010/wordml");
                        OutSupport<Integer> checkedSymbolOut = new OutSupport<Integer>(Integer.class);
                        // The symbol is stored as hexadecimal text and parsed with the invariant
                        // culture so the result does not depend on the current locale. The success
                        // flag returned by tryParse is not checked.
                        Int32Support.tryParse(checkedValue, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture(), checkedSymbolOut);
                        int checkedSymbol = checkedSymbolOut.getValue().intValue();
						// The parsed code is narrowed to one UTF-16 char. For example, "2612"
						// parses to 9746 and becomes the single character U+2612. Codes above
						// 0xFFFF keep only their low 16 bits.
						properties.getCheckedState().setValue(String.valueOf((char)checkedSymbol));
						properties.getCheckedState().setFont(reader.getAttribute("font", "http://schemas.microsoft.com/office/word/2010/wordml"));
                        break;
                    case "uncheckedState":
                        final String uncheckedValue = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2010/wordml");
                        OutSupport<Integer> uncheckedSymbolOut = new OutSupport<Integer>(Integer.class);
                        Int32Support.tryParse(uncheckedValue, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture(), uncheckedSymbolOut);
                        int uncheckedSymbol = uncheckedSymbolOut.getValue().intValue();
						properties.getUncheckedState().setFont(reader.getAttribute("font", "http://schemas.microsoft.com/office/word/2010/wordml"));
						properties.getUncheckedState().setValue(String.valueOf((char)uncheckedSymbol));
						break;
                }
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }
		
	}

	/**
	 * Adds one item per listItem child, in document order. Only displayText and value are read,
	 * and duplicates are added as they come.
	 */
	private void parseSDTDropDownList(XmlReaderSupport reader,ContentControlListItems dropDownList) throws Exception
	{
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "listItem":
                        ContentControlListItem listItem = new ContentControlListItem();
                        listItem.setDisplayText(reader.getAttribute("displayText", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        listItem.setValue((reader.getAttribute("value", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main")));
    					dropDownList.add(listItem);
                        break;
                }
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }
		
	}

	/**
	 * Same item reading as the drop-down list, filling the combo box's list items.
	 */
	private void parseSDTComboBox(XmlReaderSupport reader,ContentControlListItems comboBox) throws Exception
	{
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "listItem":
                        ContentControlListItem listItem = new ContentControlListItem();
                        listItem.setDisplayText(reader.getAttribute("displayText", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        listItem.setValue(reader.getAttribute("value", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        comboBox.add(listItem);
                        break;
                }
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }
		
	}

	/**
	 * Reads date format, locale, storage format and calendar children of a date control. The
	 * fullDate attribute has already been read by the caller.
	 */
	private void parseSDTDate(XmlReaderSupport reader,ContentControlProperties controlProperties) throws Exception, IllegalArgumentException
	{
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }
        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "dateFormat":
            			controlProperties.setDateDisplayFormat(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            			break;
                    case "lid":
    					final String lid = reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
    					// The locale tag's hyphen is replaced by an underscore and matched with
    					// the ignore-case option. For example, "en-US" is looked up as "en_US".
    					if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(lid)))
    						controlProperties.setDateDisplayLocale(LocaleIDs.valueOf(EnumSupport.parse(LocaleIDs.class, com.evdevex.javahelper.system.StringSupport.replace(lid,'-','_'), true)));
    					break;
                    case "storeMappedDataAs":
        				final String val1 = reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						// An empty or missing value leaves the storage format unchanged rather
						// than falling back to the default of getDateStorageType.
						if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(val1)))
							controlProperties.setDateStorageFormat(getDateStorageType(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main")));
        				break;
                    case "calendar":
    					final String val = reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                    	// An empty or missing value leaves the calendar type unchanged. A present
                    	// but unknown value becomes Gregorian.
                    	if(!(com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(val)))
                        {
                        	final CalendarType type = getCalendarType(reader.getAttribute("val", getIsStrict()?"http://purl.oclc.org/ooxml/wordprocessingml/main":"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
							controlProperties.setDateCalendarType(type);
    					}
						break;
                }
                if(!skip) reader.read();
            }
            else
            {
                reader.read();
            }
        }
	}

	/**
	 * Maps a calendar attribute value to the enum; the match is exact and case-sensitive.
	 */
	private CalendarType getCalendarType(String type) throws Exception
    {
		final String typeCaseValue = (type == null) ? "string_null_value" : type;
		switch (typeCaseValue)
		{
			case "gregorian":
				return CalendarType.Gregorian;
			case "gregorianArabic":
				return CalendarType.GregorianArabic;
			case "gregorianMeFrench":
				return CalendarType.GregorianMiddleEastFrench;
			case "gregorianUs":
				return CalendarType.GregorianEnglish;
			case "gregorianXlitEnglish":
				return CalendarType.GregorianTransliteratedEnglish;
			case "gregorianXlitFrench":
				return CalendarType.GregorianTransliteratedFrench;
			case "hebrew":
				return CalendarType.Hebrew;
			case "hijri":
				return CalendarType.Hijri;
			case "japan":
				return CalendarType.Japan;
			case "korea":
				return CalendarType.Korean;
			case "saka":
				return CalendarType.Saka;
			case "taiwan":
				return CalendarType.Taiwan;
			case "thai":
				return CalendarType.Thai;
			// Unknown values and null fall back to Gregorian, the same result as "gregorian"
			// itself.
			default:
				return CalendarType.Gregorian;
		}
    }

	/**
	 * Maps storeMappedDataAs to a storage format. Anything other than "date" or "text", including
	 * null, gives DateTime.
	 */
	private ContentControlDateStorageFormat getDateStorageType(String type) throws Exception
    {
		final String typeCaseValue = (type == null) ? "string_null_value" : type;
		switch (typeCaseValue)
		{
			case "date":
				return ContentControlDateStorageFormat.DateStorageDate;
			case "text":
				return ContentControlDateStorageFormat.DateStorageText;
			default:
				return ContentControlDateStorageFormat.DateStorageDateTime;
		}
    }

	/**
	 * Creates a reader over the relationships stream and adds its entries to the document
	 * relations collection.
	 */
	private void parseDocumentRelations(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		parseRelations(reader, getDocumentRelations());
	}
}
