package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/// <summary>
/// Parses the DOCX content and converts it into the Word document.
/// </summary>
class DocxParser {
    /// Raw namespace of transitional open office xml document.
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    /**
     * Used in place of m_nameSpace for attribute lookups when getIsStrict is true.
     */
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    /// Document to be filled with the parsed data.
    private WordDocument m_doc;

    private void parseSettings(StreamSupport stream) throws Exception
    {
        // This runs before the reader is created, so it takes effect even when the part is empty
        // or the reader cannot be created.
        initializeCompactSettings();
        
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        if (reader == null)
             throw new Exception("reader");

        // Skips the declaration, whitespace and comments so that the name check below sees the
        // first element.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        // The first element must be settings. Any other root throws.
        if (!ObjectSupport.equals(reader.getLocalName(), "settings"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        // A self-closing root has no children, so every setting keeps the value it already had.
        if (reader.getIsEmptyElement())
            return;

        // Set to true by handlers that have already moved the reader past the current element
        // (reader.skip, readSingleNodeIntoStream, or a compatibility option that reports it
        // consumed the node). An extra read after them would drop the next sibling.
        boolean skip = false;
        reader.read();
        // The loop ends on the first node whose local name is "settings", which is normally the
        // closing tag of the root.
        while (!ObjectSupport.equals(reader.getLocalName(), "settings"))
        {
      	    // Reset on every pass so that one consuming handler does not stop the read for the
      	    // nodes after it.
      	    skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException, so a null local name
                // is swapped for a placeholder that matches no case and falls to the default
                // branch.
                switch (reader.getLocalName() != null ? reader.getLocalName() :"string_null_value")
            	{
                    //Parse Zoom
                    case "zoom":
            	    	// Attributes are looked up in the strict namespace or the transitional
            	    	// one, depending on getIsStrict. A name in the other namespace is not
            	    	// found.
            	    	String val = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                    	if(!StringSupport.isNullOrEmpty(val))
                    		switch (val != null ? val : "string_null_value")
                    		{
                    		case "fullPage":
                    			m_doc.getViewSetup().setZoomType(ZoomType.FullPage);
                    			break;
                    		case "bestFit":
                    			m_doc.getViewSetup().setZoomType(ZoomType.PageWidth);
                    			break;
                    		case "textFit":
                    			m_doc.getViewSetup().setZoomType(ZoomType.TextFit);
                    			break;
                    		// Any other non-empty value maps to None. When val is absent the zoom
                    		// type is left as it was.
                    		default:
                    			m_doc.getViewSetup().setZoomType(ZoomType.None);
                    			break;
                    		}
                    	// The percent attribute is read on its own, so it applies even when val is
                    	// missing.
                    	val = reader.getAttribute("percent", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                    	if (!StringSupport.isNullOrEmpty(val))
                    	{
                    		int value = 0;
                            OutSupport<Integer> value_out = new OutSupport<Integer>(Integer.class);
                            // The invariant culture keeps parsing independent of the machine's
                            // locale. The tryParse result is not checked; only the out value is
                            // used.
                            Int32Support.tryParse(val, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), value_out);
                            value = value_out.getValue();
                    		m_doc.getViewSetup().setZoomPercentValue(value);
                    	}
                    	break;
                    case "gutterAtTop":
            		    m_doc.getDOP().setGutterAtTop(true);
            		    break;
            		case "bordersDoNotSurroundHeader":
            		    m_doc.setBordersSurroundHeader(false);
            		    break;
            		case "bordersDoNotSurroundFooter":
            		    m_doc.setBordersSurroundFooter(false);
            		    break;
            		case "defaultTabStop":
            		    String defaultTabStop = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            		    // After trimming, "NaN" is replaced with 720 before the value is
            		    // converted. 720 is half an inch in the twentieths of a point that this
            		    // element uses.
            		    if(ObjectSupport.equals(StringSupport.trim(defaultTabStop), "NaN"))
                		    defaultTabStop = "720";
            		    if (!StringSupport.isNullOrEmpty(defaultTabStop))
                    		m_doc.setDefaultTabWidth(getFloatValue(defaultTabStop, reader.getLocalName()));
                    	break;
                    case "mirrorMargins":
                		// The four print layout elements all write the same property, so the last
                		// one in the file decides it.
                		m_doc.setMultiplePage(MultiplePage.MirrorMargins);
                		break;
                	case "bookFoldPrinting":
                		m_doc.setMultiplePage(MultiplePage.BookFold);
                		break;
                	case "bookFoldRevPrinting":
                		m_doc.setMultiplePage(MultiplePage.ReverseBookFold);
                		break;
                	case "printTwoOnOne":
                		m_doc.setMultiplePage(MultiplePage.TwoPagesPerSheet);
                		break;
                	case "bookFoldPrintingSheets":
                		String sheets = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                		if (!StringSupport.isNullOrEmpty(sheets))
                		{
                			int value = 0;
                            OutSupport<Integer> value_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(sheets, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), value_out);
                            value = value_out.getValue();
                    		m_doc.setSheetsPerBooklet(value);
                    	}
                		break;
                	case "proofState":
                		String clean = reader.getAttribute("spelling", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                		// Only the literal "clean" sets the flag. Any other value leaves it as it
                		// was.
                		if (ObjectSupport.equals(clean, "clean"))
                			m_doc.getDOP().setSpellAllDone(true);
                		clean = reader.getAttribute("grammar", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                		if (ObjectSupport.equals(clean, "clean"))
                			m_doc.getDOP().getDop97().setGramAllDone(true);
                		break;
                	case "displayBackgroundShape":
                		m_doc.getSettings().setDisplayBackgrounds(true);
                		break;
             		case "doNotDisplayPageBoundaries":
             			m_doc.getDOP().getDop2000().setNoMargPgvwSaved(true);
             			break;
        	      	case "trackRevisions":
                		m_doc.setTrackChanges(true);
                		break;
                	case "uiCompat97To2003":
                		m_doc.getSettings().setCompatibilityModeValue(CompatibilityMode.Word2003);
                		break;
                	case "shapeDefaults":
                	case "hdrShapeDefaults":
                	case "rsids":
                	case "clrSchemeMapping":
    	        	    // reader.skip moves past the whole subtree to the next node, so no further
    	        	    // read is done.
    	        	    reader.skip();
    	        	    skip = true;
            		    break;
                    case "themeFontLang":
                        // The element is stored as a raw node. Reading it has already moved the
                        // reader past the element.
                        m_doc.getDocxProps().add(readSingleNodeIntoStream(reader));
                        skip = true;
            			break;
                    case "footnotePr":
                        parseFootnoteProp(reader, true);
                        break;
                    case "endnotePr":
                        parseFootnoteProp(reader, false);
                        break;
                    case "evenAndOddHeaders":
                        m_doc.setDifferentOddAndEvenPages(getBoolValue(reader, getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        break;
            		case "docVars":
            		    parseVariables(reader);
            		    break;
                    case "view":
                        parseViewType(reader);
                        break;
                    case "documentProtection":
                        parseProtectType(reader);
                        break;
                    case "compat":
                        parseCompatNode(reader);
                        break;
                    case "compatSetting":
                        parseCompatSettingNode(reader);
                        break;
                    case "autoHyphenation":
                        m_doc.getDOP().setAutoHyphen(getBooleanValue(reader));
                        break;
                    case "consecutiveHyphenLimit":
                    	String hyphenLimit = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if(!StringSupport.isNullOrEmpty(hyphenLimit))
                        {
                        	int limit = 0;
                            OutSupport<Integer> limit_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(hyphenLimit, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), limit_out);
                            limit = limit_out.getValue();
                        	m_doc.getDOP().setConsecHypLim(limit);
                        }
                   	    break;
                    case "hyphenationZone":
                    	String hyphenationZone = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                    	if(!StringSupport.isNullOrEmpty(hyphenationZone))
                        {
                        	int hyphenationZoneValue = 0;
                            OutSupport<Integer> hyphenationZoneValue_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(hyphenationZone, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), hyphenationZoneValue_out);
                            hyphenationZoneValue = hyphenationZoneValue_out.getValue();
                        	m_doc.getDOP().setDxaHotZ(hyphenationZoneValue);
                        }
                   	    break;
                    case "doNotHyphenateCaps":
                    	// The element names the negated form, so its boolean is inverted. The same
                    	// applies to doNotShadeFormData.
                    	m_doc.getDOP().setHyphCapitals(!getBooleanValue(reader));
                   	    break;
                    case "attachedTemplate":
                    	// Relationship ids sit in a different namespace for strict and
                    	// transitional files.
                    	String id = reader.getAttribute("id",
                    			getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : 
                    				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    	if (!StringSupport.isNullOrEmpty(id) &&
                    			getSettingsRelations().containsKey(id))
                    		m_doc.getAssociatedStrings().setAttachedTemplate(StringSupport.replace(
                    		((DictionaryEntrySupport)(getSettingsRelations().get(id))).getValue().toString(), "file:///", ""));
                        break;
                    case "doNotShadeFormData":
                    	m_doc.getDOP().setFormFieldShading(!getBooleanValue(reader));
                        break;
                    case "linkStyles":
                    	m_doc.getDOP().setLinkStyles(getBooleanValue(reader));
                        break;
                    case "mailMerge":
                    	parseMailMergeSettings(reader);
                    	break;
                    case "forceUpgrade":
                    	// Both this element and uiCompat97To2003 set the compatibility mode, so
                    	// the one read last wins.
                    	m_doc.getSettings().setCompatibilityModeValue(CompatibilityMode.Word2013);
                    break;
                    default:            	
                        // parse compatibility options here
                        skip = parseCompatibiltyOption(reader);
                        break;
            	}
                // A single read steps into an element that was not consumed, so its child elements
                // are then visited by this same loop and matched by name.
                if (!skip)
            	    reader.read();
            }
            else reader.read();
        }
    }
    /**
     * Reads the children of mailMerge until its closing tag, with the same skip rule as the
     * settings loop.
     */
    private void parseMailMergeSettings(XmlReaderSupport reader) throws Exception
    {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }
        if (reader.getIsEmptyElement())
            return;
        
        reader.read();
        
        boolean skip = false;
        while (!ObjectSupport.equals(reader.getLocalName(), "mailMerge"))
        {
      	    skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
            	switch (reader.getLocalName() != null ? reader.getLocalName() :"string_null_value")
               	{
               		case "mainDocumentType":
               			parseMailMergeSettingsMainDocumentType(reader);
               			break;
               		case "activeRecord":
               			String activeRecord = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
               			// Only a missing attribute is skipped. An empty value is still passed to
               			// parseIntegerValue.
               			if(activeRecord != null)
               				m_doc.getMailMerge().getSettings().setActiveRecord(parseIntegerValue(activeRecord));
               			break;
               		case "addressFieldName":
            			m_doc.getMailMerge().getSettings().setAddressFieldName(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
            			break;
               		case "checkErrors":
               			parseMailMergeSettingsCheckErrors(reader);
               			break;
               		case "connectString":
    	        	    m_doc.getMailMerge().getSettings().setConnectString(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
    	        	    break;
    	        	case "dataSource":
    	        		String relationID = reader.getAttribute("id",
    	        			getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" :
    	        				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    	        		if (relationID != null)
    	        		{
    	        			// The relationship id is resolved through the settings part's
    	        			// relations to its target.
    	        			DictionaryEntrySupport entry = ((DictionaryEntrySupport)
                       	   		 (getSettingsRelations().get(relationID)));
    	        			m_doc.getMailMerge().getSettings().setDataSource(entry.getValue().toString());
    	        		}
    	        		break;
    	        	case "dataType":
    	        		parseMailMergeSettingsDataType(reader);
    	        		break;
               		case "destination":
    	        	    parseMailMergeSettingsDestination(reader);
    	        	    break;
               		case "doNotSuppressBlankLines":
    	        	    m_doc.getMailMerge().getSettings().setDoNotSupressBlankLines(getBooleanValue(reader));
    	        	    break;
               		case "headerSource":
               			String relId = reader.getAttribute("id",
               				getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" :
             					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    			        if (relId != null)
    			    	{
                            DictionaryEntrySupport headerSource = ((DictionaryEntrySupport)
                               (getSettingsRelations().get(relId)));
    				        m_doc.getMailMerge().getSettings().setHeaderSource(headerSource.getValue().toString());
    			        }
    			        break;
               		case "linkToQuery":
               			m_doc.getMailMerge().getSettings().setLinkToQuery(getBooleanValue(reader));
    	        		break;
               		case "mailAsAttachment":
               			m_doc.getMailMerge().getSettings().setMailAsAttachment(getBooleanValue(reader));
    	        		break;
               		case "mailSubject":
               			m_doc.getMailMerge().getSettings().setMailSubject(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
    	        		break;
               		case "query":
    	        	    m_doc.getMailMerge().getSettings().setQuery(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
    	        	    break;
               		case "viewMergedData":
    	        	    m_doc.getMailMerge().getSettings().setViewMergedData(getBooleanValue(reader));
    	        	    break;
               		case "odso":
               			// The odso subtree is stored as a raw node, and reading it moves the
               			// reader past the element.
               			m_doc.getMailMerge().getSettings().setODSOSettings(readSingleNodeIntoStream(reader));
               			skip = true;
    	        	    break;
               	}
            	
               	if (!skip)
               	{
            	    reader.read();
               	}
            }
            else reader.read();
        }
        //Sets this value if value of ActiveRecord is not explicitly set but ViewMergedData is set to true.
        if(m_doc.getMailMerge().getSettings().getViewMergedData() &&
        		!m_doc.getMailMerge().getSettings().hasKey(0))
        {
        	m_doc.getMailMerge().getSettings().setActiveRecord(1);
        }
	}
	/**
	 * "1" maps to Simulate and "3" to CollectErrors. Any other value, including a missing
	 * attribute, maps to PauseOnError.
	 */
	private void parseMailMergeSettingsCheckErrors(XmlReaderSupport reader) throws Exception
	{
    	String checkErrors = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
    	switch (checkErrors != null ? checkErrors :"string_null_value")
    	{
    		case "1":
	    		m_doc.getMailMerge().getSettings().setCheckErrors(MailMergeCheckErrors.Simulate);
	    	    break;
    		case "3":
	    		m_doc.getMailMerge().getSettings().setCheckErrors(MailMergeCheckErrors.CollectErrors);
	    	    break;
    		default:
            	m_doc.getMailMerge().getSettings().setCheckErrors(MailMergeCheckErrors.PauseOnError);
            	break;
    	}
	}
	/**
	 * Unknown or missing values map to NewDocument.
	 */
	private void parseMailMergeSettingsDestination(XmlReaderSupport reader) throws Exception
	{
		String destination = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
	    switch (destination != null ? destination :"string_null_value")
	    {
	    	case "printer":
    	    	m_doc.getMailMerge().getSettings().setDestination(MailMergeDestination.Printer);
    	        break;
		    case "email":
	        	m_doc.getMailMerge().getSettings().setDestination(MailMergeDestination.EMail);
		        break;
	    	case "fax":
    		    m_doc.getMailMerge().getSettings().setDestination(MailMergeDestination.Fax);
	   	        break;
	    	default:
            	m_doc.getMailMerge().getSettings().setDestination(MailMergeDestination.NewDocument);
            	break;
	    }
	}
	/**
	 * Unknown or missing values map to Native.
	 */
	private void parseMailMergeSettingsDataType(XmlReaderSupport reader) throws Exception
	{
    	String dataType = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
    	switch (dataType != null ? dataType : "string_null_value")
    	{
    		case "textFile":
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.TextFile);
	    		break;
		    case "database":
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.Database);
	    		break;
	    	case "spreadsheet":
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.Spreadsheet);
	    		break;
    		case "query":
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.Query);
	    		break;
	    	case "odbc":
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.ODBC);
	    		break;
	    	default:
    			m_doc.getMailMerge().getSettings().setDataType(MailMergeDataType.Native);
    			break;
    	}
	}
	/**
	 * Unknown or missing values map to FormLetters.
	 */
	private void parseMailMergeSettingsMainDocumentType(XmlReaderSupport reader) throws Exception
	{
		String documentType = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
		switch (documentType != null ? documentType : "string_null_value")
        {
    	    case "catalog":
    		    m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.Catalog);
        		break;
		    case "envelopes":
    		    m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.Envelopes);
	    		break;
		    case "mailingLabels":
    		    m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.MailingLabels);
        		break;
        	case "email":
				m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.EMail);
			   	break;
            case "fax":
        	   	m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.Fax);
			    break;
	    	default:
    	    	m_doc.getMailMerge().getSettings().setMainDocumentType(MailMergeMainDocumentType.FormLetters);
    	    	break;
        }
	}
	/**
	 * Only optimizeForBrowser is read. skip never becomes true here, so each element is followed
	 * by exactly one read.
	 */
	private void parseWebSettings(StreamSupport stream) throws Exception
    {
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        if (reader == null)
             throw new Exception("reader");

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        // Any other root element is rejected with an exception instead of being ignored.
        if (!ObjectSupport.equals(reader.getLocalName(), "webSettings"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        reader.read();
        while (!ObjectSupport.equals(reader.getLocalName(), "webSettings"))
        {
      	    skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
        	    switch (reader.getLocalName() != null ? reader.getLocalName() : "string_null_value")
            	{
		            case "optimizeForBrowser":        	
                        //Set this to the settings.
                        m_doc.getSettings().setIsOptimizedForBrowser(getBooleanValue(reader));
                        break;
				}	          

                if (!skip)
            	    reader.read();
            }
            else reader.read();
        }
	}
}
