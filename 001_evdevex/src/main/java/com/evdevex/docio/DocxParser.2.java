package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

/**
 * Reads a zipped DOCX, DOTX, DOCM or DOTM package, a flat OPC XML package, or a 2003 XML document
 * into a WordDocument. m_nameSpace holds the WordprocessingML main namespace, and readWordML
 * switches it to the 2003 namespace only while readWord2003Xml runs.
 */
class DocxParser {
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private ZipArchive m_docArchive;
    private XmlReaderSupport m_reader;
    private com.evdevex.docio.WordDocument m_doc;
    private String m_documentPath;
	
    /**
     * The root element must have the local name "wordDocument", or UnsupportedOperationException
     * is thrown. An empty root returns the document unchanged and skips close(). Known children
     * are dispatched by local name, and any other child is skipped whole.
     */
    WordDocument readWord2003Xml(StreamSupport stream, WordDocument document)
            throws Exception {
        m_doc = document;
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        if (reader == null) {
            throw new Exception("reader");
        }
        // Steps past the declaration, comments and whitespace, so the first element found is taken
        // as the root.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (ObjectSupport.equals(reader.getLocalName(), "wordDocument")) {
            if (reader.getIsEmptyElement())
                return document;

            // skip records that reader.skip() has already left the reader on the next node.
            // Without it, the read() at the end of the loop would step over a sibling.
            boolean skip = false;
            reader.read();
            do
            {
                // Whitespace is passed over before the name test, so whitespace nodes between
                // children never reach the switch.
                skipWhitespaces(reader);
                // Meeting "wordDocument" again here means the root's end tag has been reached.
                if (ObjectSupport.equals(reader.getLocalName(), "wordDocument"))
                    break;
                skip = false;
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())

                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                    {
                        case "DocumentProperties":

                            parseWord2003DocumentProperties(reader);
                            break;
                        case "CustomDocumentProperties":

                            parseWord2003CustomDocumentproperties(reader);
                            break;
                        case "fonts":

                            parseFontTable(reader);
                            break;
                        case "lists":
                            parseNumberings(reader);
                            break;
                        case "styles":
                            parseStyles(reader);
                            break;
                        case "shapeDefaults":
                            reader.skip();
                            skip = true;
                            break;
                        case "docPr":
                            parseWord2003DocPr(reader);
                            break;
                        case "body":
                            // Each body element adds a section. The docx page setup defaults are
                            // applied only when this is the document's only section.
                            m_doc.addSection();
                            if (m_doc.getSections().getCount() == 1)
                                m_doc.getLastSection().getPageSetup().initializeDocxPageSetup();
                            parseBody(reader, null, false, false);
                            break;
                        default:

                            skip = true;
                            reader.skip();
                            break;
                    }
                if (!skip)
                    reader.read();

            }
            while (!ObjectSupport.equals(reader.getLocalName(), "wordDocument"));


        }
        else
            throw new UnsupportedOperationException("The Specified file is not a Word 2003 XML file");

        // Reached only after a full parse, because the empty-root path returns earlier.
        this.close();
        return document;
    }
    /**
     * Advances one node and then past whitespace, so the following name checks land on an element
     * or an end tag.
     */
    private void readAndSkipWhiteSpaces(XmlReaderSupport reader) throws Exception
    {
        reader.read();
        skipWhitespaces(reader);
    }

    /**
     * Fills m_docArchive from a flat OPC package whose root is "package" in the xmlPackage
     * namespace, so the archive must already exist. Each part is stored under its name minus the
     * leading slash, so "/word/document.xml" becomes "word/document.xml". An empty root leaves the
     * archive empty.
     */
    void openFlatOPC(StreamSupport docStream) throws Exception {
        XmlReaderSupport reader = UtilityMethods.createReader(docStream);
        if (reader == null) {
            throw new Exception ("reader");
        }
        while (reader.getNodeType().getEnumValue()  != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }
        if (ObjectSupport.equals(reader.getLocalName() , "package") && ObjectSupport.equals(reader.getNamespaceURI() , "http://schemas.microsoft.com/office/2006/xmlPackage")) {
            if (reader.getIsEmptyElement())
            {
                return;
            }
            boolean skip = false;
            readAndSkipWhiteSpaces(reader);
            do
            {
                if (ObjectSupport.equals(reader.getLocalName() , "package")) {
                    break;
                }
                skip = false;
                if (reader.getNodeType().getEnumValue()  == XmlNodeType.Element.getEnumValue() && ObjectSupport.equals(reader.getLocalName() , "part")) {
                    // Reads a part
                    String name = reader.getAttribute("name", "http://schemas.microsoft.com/office/2006/xmlPackage");
                    reader.getAttribute("contentType", "http://schemas.microsoft.com/office/2006/xmlPackage");
                    if (startsWithExt(name , "/"))
                    {
                        readAndSkipWhiteSpaces(reader);
                        if (reader.getNodeType().getEnumValue()  == XmlNodeType.Element.getEnumValue() && ObjectSupport.equals(reader.getLocalName() , "xmlData")) {
                            // Reads an XML part
                            readAndSkipWhiteSpaces(reader);
                            // An optional mso-contentType element in front of the part content is
                            // stepped over.
                            if (ObjectSupport.equals(reader.getName() , "mso-contentType"))
                                readAndSkipWhiteSpaces(reader);
                            // Only a non-empty element is stored as an XML part, with one
                            // exception: an empty ax:ocx element is still stored.
                            if ((reader.getNodeType().getEnumValue()  == XmlNodeType.Element.getEnumValue() && !reader.getIsEmptyElement()) || ObjectSupport.equals(reader.getName() , "ax:ocx") && reader.getIsEmptyElement())
                                m_docArchive.addItem(StringSupport.remove(name ,0, 1), readSingleNodeIntoStream(reader), false, FileAttributes.Normal);
                        } else if ((reader.getNodeType().getEnumValue()  == XmlNodeType.Element.getEnumValue() && ObjectSupport.equals(reader.getLocalName() , "binaryData")) && !reader.getIsEmptyElement()) {
                            // Reads a binary part
                            String base64String = read2003ImageBase64String(reader);
                            // Missing or empty base64 text adds no archive item for this part.
                            if (!StringSupport.isNullOrEmpty(base64String ))
                            {
                                MemoryStreamSupport stream = new MemoryStreamSupport();
                                BinaryWriterSupport binaryWriter = new BinaryWriterSupport(stream);
                                byte[] byteArray = ConvertSupport.fromBase64String(base64String);
                                binaryWriter.write(byteArray);
                                // Flushed so the stream holds every decoded byte before the
                                // archive receives it.
                                binaryWriter.flush();
                                m_docArchive.addItem(StringSupport.remove(name ,0, 1), stream, false, FileAttributes.Normal);
                            }
                        } else
                            reader.skip();
                    }

                } else {
                    //If reader position comes after data part in OPC package, then again switch to parts when found MoveToElement, So Skipping white spaces to blindly move to element.                             
                    readAndSkipWhiteSpaces(reader);
                }
            }
            while (true);
        } else {
            throw new UnsupportedOperationException("The Specified file is not a Word XML document file.");
        }
    }
    
    /**
     * Reads a zipped package. The encryption check runs on the raw stream before it is opened as a
     * zip, and an encrypted stream ends with ArgumentException.
     */
    WordDocument read(StreamSupport docStream, com.evdevex.docio.WordDocument document) throws Exception {
        m_docArchive = new ZipArchive();
        if (document.checkForEncryption(docStream))
            throw new ArgumentException("Document is encrypted with password, DocIO doesn't have support to open the password protected document.");
        m_docArchive.open(docStream, false);
        // The opened document starts with no password set.
        document.setPassword(null);
        m_doc = document;
        read(document, false);
        this.close();
        return document;
    }
    WordDocument readWordML(StreamSupport docStream, com.evdevex.docio.WordDocument document) throws Exception
    {
        // Here reader looks for "wordDocument" xml node ,when a flat OPC parser,
        //reader will have its first node as "package" and there is no "wordDocument" and
        //identifies itself as not a ML parser if failed in geting "wordDocument" node.                     
        XmlReaderSupport reader = UtilityMethods.createReader(docStream);
        if (reader == null)
            throw new Exception("reader");
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        m_doc = document;
        // The 2003 flag and namespace are set before parsing and are put back only when
        // readWord2003Xml returns normally.
        if (ObjectSupport.equals(reader.getLocalName() , "wordDocument")) {
            setIsWord2003ML(true);
            m_nameSpace = "http://schemas.microsoft.com/office/word/2003/wordml"; 
            // The compatibility mode is set before parsing, so the parse sees Word2003 rather than
            // the Word2007 value used for packages.
            document.getSettings().setCompatibilityMode(CompatibilityMode.Word2003);
            document = readWord2003Xml(docStream, document);
            setIsWord2003ML(false);
            m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
        } else {
            // openFlatOPC fills this archive, and read(document, true) then loads it into the
            // package.
            m_docArchive = new ZipArchive();
            openFlatOPC(docStream);
            read(document, true);
            this.close();
        }
        return document;       
    

    }
    
    /**
     * The archive is loaded into a Package and then closed and set to null, so every later read
     * goes through getDocxPackage(). A valid input needs a "word/" container. A zipped package
     * also needs "[Content_Types].xml", which a flat OPC package is not required to have.
     */
    private void read(WordDocument document, boolean isFlatOPC) throws Exception
    {
        document.getSettings().setCompatibilityModeValue(com.evdevex.docio.CompatibilityMode.Word2007);
        document.setDocxPackage(new Package());
        document.getDocxPackage().load(m_docArchive);
        m_docArchive.close();
        m_docArchive = null;

        if (document.getDocxPackage()!=null && document.getDocxPackage().getXmlPartContainers().containsKey("word/") &&
            (isFlatOPC || document.getDocxPackage().getXmlParts().containsKey("[Content_Types].xml")))
        {
            // A flat OPC package always uses "document.xml" as its main part and skips format-type
            // detection.
            if (isFlatOPC)
                m_documentPath = "document.xml";
            else
                updatePath(document.getDocxPackage());
            parseDocumentProperties(document.getDocxPackage());

            if (!isFlatOPC) {
                updateFormatType(document);
            }
            parseDocument(document.getDocxPackage());
            // StrictDocx replaces any type that updateFormatType set.
            if (getIsStrict())        
                document.setActualFormatType(FormatType.StrictDocx);
        }
        else
            throw new UnsupportedOperationException("The specified file is not a valid DOCX, DOTX, DOCM, DOTM, or WordML(XML) format file");
    }

    /**
     * Order matters because a later match wins: the template type beats the macro-enabled
     * template, which beats the macro-enabled document, which beats the main document. With no
     * match, "document.xml" stays.
     */
    private void updatePath(Package wordPackage) throws Exception
    {

        m_documentPath = "document.xml";
        String path = getPathByContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", wordPackage);
        if (!StringSupport.isNullOrEmpty(path))
            m_documentPath = path;

        path = getPathByContentType("application/vnd.ms-word.document.macroEnabled.main+xml", wordPackage);
        if (!StringSupport.isNullOrEmpty(path))            
            m_documentPath = path;

        path = getPathByContentType("application/vnd.ms-word.template.macroEnabledTemplate.main+xml", wordPackage);
        if (!StringSupport.isNullOrEmpty(path))            
            m_documentPath = path;

        path = getPathByContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml", wordPackage);
        if (!StringSupport.isNullOrEmpty(path))            
            m_documentPath = path;
    }

    /**
     * Returns the last path segment of the first Override whose ContentType matches, so
     * "/word/document2.xml" gives "document2.xml". The folder is dropped, and the name is later
     * looked up in the "word/" container. The stream is rewound first because several readers
     * share it.
     */
    private String getPathByContentType(String contentType, Package wordPackage)  throws Exception 
    {
        ((Part) wordPackage.getXmlParts().get("[Content_Types].xml")).getDataStream().setPosition(0);
        XmlReaderSupport reader = XmlReaderSupport.create(((Part) m_doc.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream());
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (ObjectSupport.equals(reader.getLocalName() , "Types")) {
            reader.read();
            
            do
            {
                if (ObjectSupport.equals(reader.getLocalName() , "Types"))
                    break;
                if (ObjectSupport.equals(reader.getLocalName() , "Override") && reader.getHasAttributes())
                {
                    String type = reader.getAttribute("ContentType");
                    if (ObjectSupport.equals(contentType , type))
                    {
                        String partName = reader.getAttribute("PartName");
                        if (!StringSupport.isNullOrEmpty(partName))
                        {
                            String[] stringArr = StringSupport.split(partName, '/');
                            return  stringArr[Array.getLength(stringArr) - 1];
                        }                        
                    }
                }
                reader.read();
            }
            while (true);
            
        }
        else
            throw new Exception ("Expected xml tag \"Types\"");
        ((Part) wordPackage.getXmlParts().get("[Content_Types].xml")).getDataStream().setPosition(0);
        return null;
    }
    /**
     * Returns the ContentType of the Default entry whose Extension equals the given one, so "png"
     * gives that entry's ContentType. The stream is rewound first.
     */
    private String getExtensionContentType(String extension)  throws Exception 
    {
        ((Part) m_doc.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream().setPosition(0);
        XmlReaderSupport reader = XmlReaderSupport.create(((Part) m_doc.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream());
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (ObjectSupport.equals(reader.getLocalName() , "Types")) {
            reader.read();
            
            do
            {
                if (ObjectSupport.equals(reader.getLocalName() , "Types"))
                    break;
                if (ObjectSupport.equals(reader.getLocalName() , "Default") && reader.getHasAttributes())
                {
                    String partName = reader.getAttribute("Extension");
                    if (ObjectSupport.equals(extension , partName))
                        return reader.getAttribute("ContentType");
                }
                reader.read();
            }
            while (true);
            
        }
        else
            throw new Exception ("Expected xml tag \"Types\"");
        return null;
    }
    /**
     * Builds the FormatType from the application version and the type. A null or unknown version
     * falls to the generic values, and an unknown type gives the plain document value.
     */
    private FormatType getFormatType(String type) throws Exception
    {
        switch (getAppVersion() == null ? "string_null_value" : getAppVersion()) {
            case "Word2013":
                if (ObjectSupport.equals(type , "DOCM"))
                    return FormatType.Word2013Docm;
                else if (ObjectSupport.equals(type , "DOTM"))
                    return FormatType.Word2013Dotm;
                else if (ObjectSupport.equals(type , "DOTX"))
                    return FormatType.Word2013Dotx;
                else
                    return FormatType.Word2013;
            case "Word2010":
                if (ObjectSupport.equals(type , "DOCM"))
                    return FormatType.Word2010Docm;
                else if (ObjectSupport.equals(type , "DOTM"))
                    return FormatType.Word2010Dotm;
                else if (ObjectSupport.equals(type , "DOTX"))
                    return FormatType.Word2010Dotx;
                else
                    return FormatType.Word2010;
            case "Word2007":
                if (ObjectSupport.equals(type , "DOCM"))
                    return FormatType.Word2007Docm;
                else if (ObjectSupport.equals(type , "DOTM"))
                    return FormatType.Word2007Dotm;
                else if (ObjectSupport.equals(type , "DOTX"))
                    return FormatType.Word2007Dotx;
                else
                    return FormatType.Word2007;
            default:
                switch (type == null ? "string_null_value" : type) {
                    case "DOCM":
                        return FormatType.Docm;
                    case "DOTM":
                        return FormatType.Dotm;
                    case "DOTX":
                        return FormatType.Dotx;
                    default:
                        return  FormatType.Docx;
                }
        }	
    }

    /**
     * Starts from the DOCX value and changes it only when the Override for "/word/" plus
     * m_documentPath carries a template or macro content type. For example, "document.xml" matches
     * PartName "/word/document.xml". This must run after updatePath. The stream is rewound before
     * and after so other readers start at 0.
     */
    private void updateFormatType(com.evdevex.docio.WordDocument document) throws Exception
    {
        ((Part) document.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream().setPosition(0);
        document.setActualFormatType(getFormatType("DOCX"));   
        XmlReaderSupport reader = XmlReaderSupport.create(((Part) document.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream());
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (ObjectSupport.equals(reader.getLocalName() , "Types")) {
            reader.read();            
            do
            {
                if (ObjectSupport.equals(reader.getLocalName() , "Types"))
                    break;
                if (ObjectSupport.equals(reader.getLocalName() , "Override") && reader.getHasAttributes())
                {
                    String partName = reader.getAttribute("PartName");
                    if (ObjectSupport.equals(StringSupport.concat("/word/", m_documentPath), partName)) 
                    {
                        if (ObjectSupport.equals(reader.getAttribute("ContentType") , "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml"))
                        {
                            document.setActualFormatType(getFormatType("DOTX"));
                            break;
                        }
                        else if (ObjectSupport.equals(reader.getAttribute("ContentType") , "application/vnd.ms-word.template.macroEnabledTemplate.main+xml"))
                        {
                            document.setActualFormatType(getFormatType("DOTM"));
                            break;
                        }
                        else if (ObjectSupport.equals(reader.getAttribute("ContentType") , "application/vnd.ms-word.document.macroEnabled.main+xml"))
                        {
                            document.setActualFormatType(getFormatType("DOCM"));
                            break;
                        }
                    }
                }
                reader.read();
            }
            while (true);
            
        }
        else
            throw new Exception ("Expected xml tag \"Types\"");
        ((Part) document.getDocxPackage().getXmlParts().get("[Content_Types].xml")).getDataStream().setPosition(0);
    }
    
    /**
     * Relations, themes, numbering, styles, comment extensions, notes and settings are all parsed
     * before the main document part, so their results are already on m_doc when the body is read.
     * The font table part, web settings and VBA parts are read afterwards.
     */
    private void parseDocument(Package wordPackage) throws Exception
    {
        PartContainer partContainer = wordPackage.findPartContainer("word/");

        // read() has already confirmed that the "word/" container exists.
        if (partContainer.getRelations().containsKey("word/_rels/fontTable.xml.rels"))
        {
            Relations rels = (Relations) partContainer.getRelations().get("word/_rels/fontTable.xml.rels");
            parseFontTableRelations(rels.getDataStream());
        }

        if (partContainer.getRelations().containsKey(StringSupport.concat(StringSupport.concat("word/_rels/", m_documentPath), ".rels")))
        {
            Relations rels = (Relations) partContainer.getRelations().get(StringSupport.concat(StringSupport.concat("word/_rels/", m_documentPath), ".rels"));
            parseDocumentRelations(rels.getDataStream());

        }

        partContainer = wordPackage.findPartContainer("word/theme/");
        if (partContainer.getXmlParts().containsKey("theme1.xml"))
        {
            parseThemes(((Part) partContainer.getXmlParts().get("theme1.xml")).getDataStream());
            m_doc.setDocHasThemes(true);
        }

        partContainer = wordPackage.findPartContainer("word/");
        if (partContainer.getXmlParts().containsKey("numbering.xml"))
        {
            Part numberingPart = (Part) partContainer.getXmlParts().get("numbering.xml");
            if (numberingPart != null && numberingPart.getDataStream() != null && numberingPart.getDataStream().getLength() > 0)
            {
                m_reader = UtilityMethods.createReader(numberingPart.getDataStream());
                parseNumberings(m_reader);
                m_reader.close();
            }
        }

        if (partContainer.getXmlParts().containsKey("styles.xml"))
        {
            m_doc.setHasStyleSheets(true);
            m_reader = UtilityMethods.createReader(((Part) partContainer.getXmlParts().get("styles.xml")).getDataStream());
            parseStyles(m_reader);
            m_reader.close();
        }

        if (partContainer.getXmlParts().containsKey("commentsExtended.xml"))
        {
            Part commExPart = findPart("word/", "commentsExtended.xml");
            if (commExPart!=null && commExPart.getDataStream() != null && commExPart.getDataStream().getLength() > 0)
            {
                m_reader = UtilityMethods.createReader(commExPart.getDataStream());
                parseCommentsExtended(m_reader);
                m_reader.close();
            }
        }

        if (partContainer.getXmlParts().containsKey("footnotes.xml"))
            parseFootnotePart(true);
        if (partContainer.getXmlParts().containsKey("endnotes.xml"))
            parseFootnotePart(false);

        if (partContainer.getRelations().containsKey("word/_rels/settings.xml.rels"))
        {
            parseSettingsRelations(((Relations) partContainer.getRelations().get("word/_rels/settings.xml.rels")).getDataStream());
        }

        if (partContainer.getXmlParts().containsKey("settings.xml"))
        {
            parseSettings(((Part) partContainer.getXmlParts().get("settings.xml")).getDataStream());
        }

        // Only the part named m_documentPath is parsed as the body. If no such part exists, no
        // body is read.
        for (Object partNameObj : partContainer.getXmlParts().getKeys())
        {
            String partName = (String) partNameObj;
            if (ObjectSupport.equals(partName , m_documentPath))
            {
                parseDocument(((Part) partContainer.getXmlParts().get(m_documentPath)).getDataStream());
                break;
            }
        }

        // Set false after the body is parsed and before webSettings.xml is read.
        m_doc.getSettings().setIsOptimizedForBrowser(false);

        if (partContainer.getXmlParts().containsKey("webSettings.xml"))
        {
            parseWebSettings(((Part) partContainer.getXmlParts().get("webSettings.xml")).getDataStream());
        }

        if (partContainer.getXmlParts().containsKey("fontTable.xml"))
            parseFontTable(((Part) partContainer.getXmlParts().get("fontTable.xml")).getDataStream());

        if (partContainer.getXmlParts().containsKey("vbaProject.bin"))
            parseVbaProject(((Part) partContainer.getXmlParts().get("vbaProject.bin")).getDataStream());

        if (partContainer.getXmlParts().containsKey("vbaProjectSignature.bin"))
            parseVbaProjectSignature(((Part) partContainer.getXmlParts().get("vbaProjectSignature.bin")).getDataStream());

        if (partContainer.getXmlParts().containsKey("vbaProjectSignatureAgile.bin"))
            parseVbaProjectSignatureAgile(((Part) partContainer.getXmlParts().get("vbaProjectSignatureAgile.bin")).getDataStream());

        if (partContainer.getXmlParts().containsKey("vbaData.xml"))
            parseVbaData(((Part) partContainer.getXmlParts().get("vbaData.xml")).getDataStream());

        partContainer = m_doc.getDocxPackage().findPartContainer("customUI/");
        if (partContainer.getXmlParts().containsKey("customUI.xml"))
        {
            m_doc.setCustomUIPartContainer(partContainer);
        }

        partContainer = m_doc.getDocxPackage().findPartContainer("userCustomization/");
        if (partContainer.getXmlParts().containsKey("customUI.xml"))
            m_doc.setUserCustomizationPartContainer(partContainer);

        partContainer = m_doc.getDocxPackage().findPartContainer("customXml/");
        // The custom XML container is attached only when the container found has exactly the name
        // "customXml/".
        if (ObjectSupport.equals(partContainer.getName() , "customXml/"))
        {
            m_doc.setCustomXMLContainer(partContainer);
            bindCustomXmlData(partContainer);
        }

        // For an alt chunk, a clone of the owner package's customXml container is bound as well,
        // so content controls map against the owner's data.
        if (m_doc.m_AltChunkOwner != null)
        {
            partContainer = m_doc.m_AltChunkOwner.getDocxPackage().findPartContainer("customXml/").clone();
            bindCustomXmlData(partContainer);
        }

    }
    /**
     * Mapping runs only when at least one block, inline or cell content control was collected.
     */
    private void bindCustomXmlData(PartContainer partContainer) throws Exception
    {
        if (getBlockContentControls().getCount() > 0 || getInlineContentControls().getCount() > 0 
            || getCellContentControls().getCount() > 0)
            mapContentControl(partContainer);

    }    
}
