package com.evdevex.docio;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;

class DocxParser {
    private WordDocument m_doc;
private  void parseFontTableRelations(StreamSupport stream) throws Exception
        {
            // The reader is handed straight to parseRelations, which fills the font table relation
            // dictionary from this part.
            XmlReaderSupport reader = UtilityMethods.createReader(stream);
            parseRelations(reader, 
            			   getFontTableRelations());    	
        }
            /// <summary>
            /// This method is used to parse the relationships of a part into the given dictionary.
            /// </summary>
       private  void parseRelations(XmlReaderSupport relReader, DictionarySupport<String, DictionaryEntrySupport> relations) throws Exception
       {
            relReader.moveToContent();

            // A root other than Relationships is read through in full so the reader moves past it,
            // and no relation is added.
            if (!ObjectSupport.equals(relReader.getLocalName(),"Relationships"))
            {

                relReader.readInnerXml();
                return;

            }

            // An empty Relationships element has no children to read.
            if (relReader.getIsEmptyElement())
                return;

            String id = null;
            String target = null;
            String relType = null;
            String targetMode = null;

            do
            {
                // Each pass advances one node. Whitespace, text and end tags carry no Id, Target
                // or Type, so the check below ignores them. The loop ends when the reader reaches
                // the Relationships end tag.
                relReader.read();
                id = relReader.getAttribute("Id");
                target = relReader.getAttribute("Target");
                relType = relReader.getAttribute("Type");

                if (id != null && target != null && relType != null)
                {
                    DictionaryEntrySupport itemEntry = new DictionaryEntrySupport(relType, target);

                    // Each entry is keyed by the relationship Id and pairs the relationship type
                    // with its target.
                    relations.add(id, itemEntry);
                    targetMode = relReader.getAttribute("TargetMode");

                    // Only external targets are recorded, and only under the first occurrence of
                    // an Id, so the stored flag is always true.
                    boolean isNotLocal = ObjectSupport.equals(targetMode, "External");// Remember relations whose target mode is external
                    if (isNotLocal && !getIsExternalHyperlink().containsKey(id))
                        getIsExternalHyperlink().add(id, Boolean.valueOf(isNotLocal));
                }
            } while (!ObjectSupport.equals(relReader.getLocalName(),"Relationships"));
        }
       /// <summary>
       /// This method is used to parsing the custom properties of the document
       /// Convert the property based on its type. 
       /// </summary>

      private void parseCustomProperties(XmlReaderSupport reader)

            throws Exception {

            if (reader == null)

                throw new NullPointerException("reader");

            // Skips the XML declaration, comments and whitespace that can precede the root
            // element.
            while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())

                reader.read();



            // The custom part's root must be Properties; any other root aborts parsing with an
            // exception.
            if (!ObjectSupport.equals(reader.getLocalName(),"Properties"))

                throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));



            // An empty root means the document has no custom properties.
            if (reader.getIsEmptyElement())

                return;



            CustomDocumentProperties customProperties = m_doc.getCustomDocumentProperties();

            // Steps from the root onto its first child.
            reader.read();

            skipWhitespaces(reader);

            // Stops when the content ends right after the root start tag.
            if (reader.getEOF())

                return;



            do {

                // Only property elements are parsed; other nodes at this level are skipped.
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                    if (ObjectSupport.equals(reader.getLocalName(),"property"))

                        parseCustomProperty(reader, customProperties);

                } else

                    reader

                            .skip();



                // Moves past the node where parseCustomProperty stopped, normally the property end
                // tag.
                reader.read();

                skipWhitespaces(reader);



            } while (!reader.getEOF());

        }

       /// <summary>
       /// This method is used to parsing the property of the custom properties of the document
       /// </summary>

      private void parseCustomProperty(XmlReaderSupport reader, CustomDocumentProperties customProperties)
            throws Exception, ParseException {

            if (reader == null)

                throw new NullPointerException("reader");

            if (customProperties == null)

                throw new NullPointerException("customProperties");



            if (!ObjectSupport.equals(reader.getLocalName(),"property"))

                throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));



            // Reading the name attribute

            reader.getAttribute("name");



            // moving back to the element

            reader.moveToElement();



            DocumentProperty docProp = null;

            String name = null;

            int id = 0;
            OutSupport<Integer> id_out = new OutSupport<>(Integer.class);

            // This always holds here because the tag was checked above. The loop's first pass
            // therefore reads name and pid from the property element itself, and later passes see
            // its typed children.
            if (ObjectSupport.equals(reader.getLocalName(),"property")) {

                do {

                    if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()

                            && ObjectSupport.equals(reader.getLocalName(),"property")) {

                        if (reader.moveToAttribute("name"))

                            name = reader.getValue();



                        if (reader.moveToAttribute("pid"))
                        {
                            // The pid is parsed with the invariant culture, so culture-specific
                            // separators in the text are not accepted.
                            Int32Support.tryParse(reader.getValue(), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), id_out);
                            id = id_out.getValue().intValue();
                        }
                    }
                    else if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()

                            && name != null) {

                        String localName = reader.getLocalName();

                        reader.read();

                        // After the read the reader sits on whatever follows the type's start tag.
                        // For lpstr and lpwstr that node is taken as the value as is, so leading
                        // whitespace stays part of the string. The other types first skip
                        // whitespace nodes so their text can be parsed.
                        if (!localName.equals("lpstr") && !localName.equals("lpwstr"))

                            skipWhitespaces(reader);



                        // Switching on a null String throws NullPointerException, so a null local
                        // name is mapped to a placeholder that matches no case and falls through
                        // the switch unhandled.
                        switch (localName == null ? "string_null_value" : localName) {

                            case "lpstr":
                            case "lpwstr": {

                                String val = reader.getValue();

								// Decoding XML-encoded characters of the string value
                                if (val != null) {

                                    // Names and values can carry XmlConvert escapes, which
                                    // updateText decodes; for example "A_x0020_B" is stored as "A
                                    // B".
                                    docProp = new DocumentProperty(name, updateText(val));

                                    // Custom properties are keyed by their name attribute.
                                    m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(),
                                            docProp);

                                }
                            }
                            break;



                            case "i4": {

                                float fValue = 0;

                                String value = reader.getValue();

                                OutSupport<Float> fValue_out = new OutSupport<>(Float.class);

                                if (!StringSupport.isNullOrEmpty(value))

                                {

                                    FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fValue_out);

                                    fValue = fValue_out.getValue();
                                    // The i4 text is parsed as a float and then rounded to an int,
                                    // so "12.6" is stored as 13 and "7" as 7.
                                    docProp = new DocumentProperty(name, Integer.valueOf((int) MathSupport.round(fValue)));

                                    m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp);
                                }

                            }

                            break;



                            case "r8": {

                                double dValue = 0;
                                String doubleValue = reader.getValue();
                                OutSupport<Double> dValue_out = new OutSupport<>(Double.class);

                                if (!StringSupport.isNullOrEmpty(doubleValue)) {

                                    DoubleSupport.tryParse(doubleValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), dValue_out);

                                    dValue = dValue_out.getValue();
                                    docProp = new DocumentProperty(name, Double.valueOf(dValue));

                                    m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp);
                                }

                            }

                            break;



                            case "filetime": {

                                String dateValue = reader.getValue();

                                if (!StringSupport.isNullOrEmpty(dateValue)) {

                                    LocalDateTime dateTime = LocalDateTime.of(1, 1, 1, 0, 0);
                                    OutSupport<LocalDateTime> dateTime_out = new OutSupport<>(LocalDateTime.class);
                                    // The text is parsed with the invariant culture and adjusted
                                    // to universal time, so a value with an offset is stored as
                                    // its UTC equivalent. The placeholder date set above is
                                    // replaced by whatever the out holder returns.
                                    DateTimeSupport.tryParse(dateValue, CultureInfoSupport.getInvariantCulture(),
                                            DateTimeStyles.AdjustToUniversal, dateTime_out);
                                    dateTime = dateTime_out.getValue();

                                    docProp = new DocumentProperty(name, dateTime);

                                    m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp);
                                }

                            }

                            break;



                            case "bool": {

                                String boolValue = reader.getValue();

                                if (!StringSupport.isNullOrEmpty(boolValue)) {

                                    docProp = new DocumentProperty(name, Boolean.valueOf(getBoolValue(boolValue)));

                                    m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp);
                                }

                            }

                            break;

                        }
                    }
                    // The loop stops at end of file or at the next node named property, normally
                    // this property's end tag, and leaves the reader there. The caller's read then
                    // moves past it.
                    reader.read();
                } while (!reader.getEOF() && !ObjectSupport.equals(reader.getLocalName(),"property"));

            }

        }
    private String updateText(String text) throws Exception {

        // Undoes XmlConvert name encoding, turning each _xHHHH_ escape back into its character.
        text = XmlConvert.decodeName(text);



        return text;

    }

    /// <summary>
    /// Parsing of the core properties.
    /// </summary>

    private void parseCoreProperties(XmlReaderSupport reader) throws Exception, ParseException {

        if (reader == null)

            throw new NullPointerException("reader");



        // Skips the declaration and any leading non-element nodes before checking the root.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())

            reader.read();



        // The core part's root must be coreProperties; any other root throws.
        if (!ObjectSupport.equals(reader.getLocalName(),"coreProperties"))

            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));



        if (reader.getIsEmptyElement())

            return;



        BuiltinDocumentProperties properties = m_doc.getBuiltinDocumentProperties();

        reader.read();



        // The loop runs until the coreProperties end tag. Every branch must move the reader on,
        // otherwise this loop never terminates.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                // Matching uses local names, so namespace prefixes are ignored. Here description
                // sets Comments, creator sets Author and lastModifiedBy sets LastAuthor.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "category":

                        properties.setCategory(getReaderElementValue(reader));

                        break;



                    case "creator":

                        properties.setAuthor(getReaderElementValue(reader));

                        break;



                    case "subject":

                        properties.setSubject(getReaderElementValue(reader));

                        break;



                    case "title":

                        properties.setTitle(getReaderElementValue(reader));

                        break;



                    case "description":

                        properties.setComments(getReaderElementValue(reader));

                        break;



                    case "keywords":

                        properties.setKeywords(getReaderElementValue(reader));

                        break;



                    case "lastModifiedBy":

                        properties.setLastAuthor(getReaderElementValue(reader));

                        break;



                    case "revision":

                        properties.setRevisionNumber(getReaderElementValue(reader));

                        break;


                    case "created": {
                        LocalDateTime createdDate = LocalDateTime.of(1, 1, 1, 0, 0);
                        OutSupport<LocalDateTime> createdDate_out = new OutSupport<>(LocalDateTime.class);
                        // Dates use the invariant culture and are adjusted to universal time, as
                        // in the custom property filetime case.
                        DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                             CultureInfoSupport.getInvariantCulture(),
                                                             DateTimeStyles.AdjustToUniversal, createdDate_out);
                        createdDate = createdDate_out.getValue();
                        properties.setCreateDate(createdDate);
                    }
                    break;


                    case "modified": {
                        LocalDateTime modifiedDate = LocalDateTime.of(1, 1, 1, 0, 0);
                        OutSupport<LocalDateTime> modifiedDate_out = new OutSupport<>(LocalDateTime.class);
                        DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                             CultureInfoSupport.getInvariantCulture(),
                                                             DateTimeStyles.AdjustToUniversal, modifiedDate_out);
                        modifiedDate = modifiedDate_out.getValue();
                        properties.setLastSaveDate(modifiedDate);
                    }
                    break;


                    case "lastPrinted": {
                        LocalDateTime lastPrintedDate = LocalDateTime.of(1, 1, 1, 0, 0);
                        OutSupport<LocalDateTime> lastPrintedDate_out = new OutSupport<>(LocalDateTime.class);
                        DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                             CultureInfoSupport.getInvariantCulture(),
                                                             DateTimeStyles.AdjustToUniversal, lastPrintedDate_out);
                        lastPrintedDate = lastPrintedDate_out.getValue();
                        properties.setLastPrinted(lastPrintedDate);
                    }
                    break;


                    default:

                        reader.skip();

                        break;


                }

            } else

                reader.skip();

        }

    }

    /// <summary>
    /// Parsing of the application-defined properties.
    /// </summary>

    private void parseAppProperties(XmlReaderSupport reader)

            throws Exception {

        if (reader == null)

            throw new NullPointerException("reader");



        // Skips non-element nodes before the root.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())

            reader.read();



        // The application part's root must be Properties; any other root throws.
        if (!ObjectSupport.equals(reader.getLocalName(),"Properties"))

        {

        	throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));



        }



        if (reader.getIsEmptyElement())

            return;



        BuiltinDocumentProperties properties = m_doc.getBuiltinDocumentProperties();

        reader.read();



        // The loop runs until the Properties end tag, and each branch must advance the reader.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                String val = null;

                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "Template":

                        properties.setTemplate(getReaderElementValue(reader));

                        break;



                    case "TotalTime":

                        val = getReaderElementValue(reader);

                        {
                            double d = 0;
                            OutSupport<Double> d_out = new OutSupport<>(Double.class);
                            // TotalTime is taken as minutes and rounded to whole minutes, so
                            // "12.6" becomes a 13-minute span.
                            DoubleSupport.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
                                    d_out);
                            d = d_out.getValue();

                            properties.setTotalEditingTime_Internal(TimeSpanSupport.fromMinutes(MathSupport.round(d)));
                            break;

                        }


                    case "Pages":

                        int pages = 0;

                        val = getReaderElementValue(reader);

                        // Counts go through getAppProperty, so a fractional value such as "3.7" is
                        // stored as 3.
                        properties.setPropertyValue(PIDSI.Pagecount, Integer.valueOf(getAppProperty(val)));



                        break;



                    case "Words":

                        val = getReaderElementValue(reader);

                        properties.setPropertyValue(PIDSI.Wordcount, Integer.valueOf(getAppProperty(val)));

                        break;



                    case "Characters":

                        val = getReaderElementValue(reader);

                        properties.setPropertyValue(PIDSI.Charcount, Integer.valueOf(getAppProperty(val)));

                        break;



                    case "Application":

                        properties.setApplicationName(getReaderElementValue(reader));

                        break;



                    // DocSecurity is stored as the integer returned by getAppProperty, after the
                    // same truncation.
                    case "DocSecurity":

                        val = getReaderElementValue(reader);

                        { properties.setDocSecurity(getAppProperty(val)); }

                        break;



                    case "Lines":

                        val = getReaderElementValue(reader);

                        properties.setPropertyValue(BuiltInProperty.LineCount, Integer.valueOf(getAppProperty(val)));

                        break;



                    case "Paragraphs":

                        val = getReaderElementValue(reader);

                        properties.setPropertyValue(BuiltInProperty.ParagraphCount, Integer.valueOf(getAppProperty(val)));

                        break;



                    case "Company":

                        properties.setCompany(getReaderElementValue(reader));

                        break;



                    case "Manager":

                        properties.setManager(getReaderElementValue(reader));

                        break;



                    // The version text is handed to setAppVersion unchanged.
                    case "AppVersion":

                        setAppVersion(getReaderElementValue(reader));

                        break;


                    default:

                        reader.skip();

                        break;


                }

            } else

                reader.skip();

        }

    }

    // The value may contain a fraction, so it is parsed as a float and truncated
    private int getAppProperty(String attrValue) throws Exception {

        float value = 0;

        OutSupport<Float> value_out = new OutSupport<>(Float.class);

        // NumberStyles.Float accepts a sign, a decimal point and an exponent but no thousands
        // separator. "1.5e3" gives 1500, and the cast below truncates toward zero, so "-2.9" gives
        // -2.
        FloatSupport.tryParse(attrValue, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), value_out);

        value = value_out.getValue();

        return (int) value;

    }
    /// <summary>
    /// This method is used to parsing the document properties of Word 2003 document.
    /// </summary>
    /// <param name="reader"></param>
    private void parseWord2003DocumentProperties(XmlReaderSupport reader)

        throws Exception, ParseException
{



if (reader == null)

    throw new NullPointerException("reader");



while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())

    reader.read();



// The Word 2003 properties element must be DocumentProperties; any other element throws.
if (!ObjectSupport.equals(reader.getLocalName(),"DocumentProperties"))

{

throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));



}



// An empty DocumentProperties element leaves the built-in properties unchanged.
if (reader.getIsEmptyElement())

return;



BuiltinDocumentProperties properties = m_doc.getBuiltinDocumentProperties();

reader.read();



// The loop runs until the DocumentProperties end tag, and every branch must advance the reader.
while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {

if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

    String val =null;

    // Names are capitalised here. LastSaved sets LastSaveDate, AppName sets ApplicationName and
    // Version goes to setAppVersion.
    switch (reader.getLocalName()==null?"string_null_value":reader.getLocalName()) {
        case "Title":

            properties.setTitle(getReaderElementValue(reader));

            break;



        case "Subject":

            properties.setSubject(getReaderElementValue(reader));

            break;



        case "Author":

            properties.setAuthor(getReaderElementValue(reader));

            break;



        case "Keywords":

            properties.setKeywords(getReaderElementValue(reader));

            break;



        case "Description":

            properties.setComments(getReaderElementValue(reader));

            break;



        case "LastAuthor":

            properties.setLastAuthor(getReaderElementValue(reader));

            break;



        case "Revision":

            properties.setRevisionNumber(getReaderElementValue(reader));

            break;



        case "TotalTime":

            val = getReaderElementValue(reader);

            {
                double d = 0;
                OutSupport<Double> d_out = new OutSupport<>(Double.class);
                // TotalTime is in minutes and rounded, so "0.4" becomes a zero-length span.
                DoubleSupport.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), d_out);
                d = d_out.getValue();

                properties.setTotalEditingTime_Internal(TimeSpanSupport.fromMinutes(MathSupport.round(d)));
                break;

            }
        case "LastPrinted": {
            LocalDateTime lastPrintedDate = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> lastPrintedDate_out = new OutSupport<>(LocalDateTime.class);
            DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                 CultureInfoSupport.getInvariantCulture(),
                                                 DateTimeStyles.AdjustToUniversal, lastPrintedDate_out);
            lastPrintedDate = lastPrintedDate_out.getValue();
            properties.setLastPrinted(lastPrintedDate);
        }
        break;


        case "Created": {
            LocalDateTime createdDate = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> createdDate_out = new OutSupport<>(LocalDateTime.class);
            DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                 CultureInfoSupport.getInvariantCulture(),
                                                 DateTimeStyles.AdjustToUniversal, createdDate_out);
            createdDate = createdDate_out.getValue();
            properties.setCreateDate(createdDate);
        }
        break;


        case "LastSaved": {
            LocalDateTime modifiedDate = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> modifiedDate_out = new OutSupport<>(LocalDateTime.class);
            DateTimeSupport.tryParse(getReaderElementValue(reader),
                                                 CultureInfoSupport.getInvariantCulture(),
                                                 DateTimeStyles.AdjustToUniversal, modifiedDate_out);
            modifiedDate = modifiedDate_out.getValue();
            properties.setLastSaveDate(modifiedDate);
            break;

        }


        case "Pages":

            int pages = 0;

            val = getReaderElementValue(reader);

            // Counts are truncated through getAppProperty, as in the application part.
            properties.setPropertyValue(PIDSI.Pagecount, Integer.valueOf(getAppProperty(val)));



            break;



        case "Words":

            val = getReaderElementValue(reader);

            properties.setPropertyValue(PIDSI.Wordcount, Integer.valueOf(getAppProperty(val)));

            break;



        case "Characters":

            val = getReaderElementValue(reader);

            properties.setPropertyValue(PIDSI.Charcount, Integer.valueOf(getAppProperty(val)));

            break;



        case "Category":

            properties.setCategory(getReaderElementValue(reader));

            break;



        case "Manager":

            properties.setManager(getReaderElementValue(reader));

            break;



        case "Company":

            properties.setCompany(getReaderElementValue(reader));

            break;



        case "Lines":

            val = getReaderElementValue(reader);

            properties.setPropertyValue(BuiltInProperty.LineCount, Integer.valueOf(getAppProperty(val)));

            break;



        case "Paragraphs":

            val = getReaderElementValue(reader);

            properties.setPropertyValue(BuiltInProperty.ParagraphCount, Integer.valueOf(getAppProperty(val)));

            break;



        case "AppName":

            properties.setApplicationName(getReaderElementValue(reader));

            break;



        case "Version":

            setAppVersion(getReaderElementValue(reader));

            break;



        default:

            reader.skip();

            break;


    }

} else

    reader.skip();

}

}
}
