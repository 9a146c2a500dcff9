package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;

/**
 * Writes a WordDocument as a DOCX package (a zip of XML parts) or as a flat WordML package (one
 * XML file of pkg:part elements). Both hold the same parts: the main document with its sections,
 * headers and footers, styles, numbering, settings, font table, comments, footnotes, endnotes,
 * media, the theme kept from the source package and the core, app and custom properties. The
 * element and attribute names are those that DocxParser reads back.
 */
class DocxSerializator extends DocumentSerializer
{
    private static final String TRANSITIONAL_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    private static final String STRICT_REL_TYPE = "http://purl.oclc.org/ooxml/officeDocument/relationships/";
    private static final String RELS_NS = DocxConstants.RP_namespace;
    private static final String COMMENTS_EXTENDED_REL_TYPE = "http://schemas.microsoft.com/office/2011/relationships/commentsExtended";
    private static final String COMMENTS_EXTENDED_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml";
    private static final String CT_NS = "http://schemas.openxmlformats.org/package/2006/content-types";

    private WordDocument m_document;
    /** The namespaces of the parts: Strict Open XML ones for a StrictDocx save. */
    private boolean m_isStrict;
    private String m_wNamespace = DocxConstants.W_namespace;
    private String m_rNamespace = DocxConstants.R_namespace;
    private String m_wpNamespace = DocxConstants.WP_namespace;
    private String m_aNamespace = DocxConstants.A_namespace;
    private String m_picNamespace = DocxConstants.PIC_namespace;
    private XmlWriterSupport m_writer;
    /** Parts in write order: name (with no leading '/'), content type and data. */
    private ListSupport<String> m_partNames;
    private ListSupport<String> m_partTypes;
    private ListSupport<MemoryStreamSupport> m_partStreams;
    /** Relations of the part being written: id, type, target and target mode per entry. */
    private ListSupport<String[]> m_relations;
    private DictionarySupport<String, String> m_styleIds;
    private DictionarySupport<String, Integer> m_listIds;
    private DictionarySupport<String, Integer> m_overrideIds;
    private DictionarySupport<String, String> m_imageExtensions;
    private ListSupport<String> m_fontNames;
    private ListSupport<WComment> m_comments;
    private ListSupport<WFootnote> m_footnotes;
    private ListSupport<WFootnote> m_endnotes;
    /** One entry per open field, true until the field reaches its separator. */
    private ListSupport<Boolean> m_fieldInCode;
    private int m_imageCount;
    private int m_headerCount;
    private int m_footerCount;
    private int m_drawingId;
    /** The watermark the header being written still has to place in its first paragraph. */
    private Watermark m_watermark;
    private int m_bookmarkId;
    private DictionarySupport<String, Integer> m_bookmarkIds;
    /** The paragraph that gets a w14:paraId, the last one of the comment being written. */
    private WParagraph m_paraIdParagraph;
    private String m_paraIdValue;
    private ListSupport<String> m_commentParaIds;
    private boolean m_isFootnoteBody;
    private boolean m_isEndnoteBody;

    public DocxSerializator() throws Exception
    {
    }

    /**
     * Creates the file, truncating any existing one, writes the package and closes the file.
     */
    public void serialize(String fileName, WordDocument document) throws Exception
    {
        FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Create);
        try
        {
            serialize(stream, document);
        }
        finally
        {
            stream.close();
        }
    }

    /**
     * Writes the zipped package to the stream. The caller owns the stream.
     */
    public void serialize(StreamSupport stream, WordDocument document) throws Exception
    {
        serializeParts(document);
        addContentTypes();
        ZipArchive archive = new ZipArchive();
        for (int i = 0; i < m_partNames.getCount(); i++)
        {
            MemoryStreamSupport data = m_partStreams.get(i);
            data.setPosition(0);
            archive.addItem(m_partNames.get(i), data, false, FileAttributes.Archive);
        }
        archive.save(stream, false);
        archive.close();
        close();
    }

    /**
     * Creates the file, truncating any existing one, writes the flat package and closes the file.
     */
    public void serializeWordML(String fileName, WordDocument document) throws Exception
    {
        FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Create);
        try
        {
            serializeWordML(stream, document);
        }
        finally
        {
            stream.close();
        }
    }

    /**
     * Writes every part into one pkg:package element. An XML part goes into pkg:xmlData without
     * its own declaration; any other part goes into pkg:binaryData as base64 text. The parts keep
     * the names they have in the zipped package, with a leading '/'.
     */
    public void serializeWordML(StreamSupport stream, WordDocument document) throws Exception
    {
        serializeParts(document);
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>");
        builder.append("<?mso-application progid=\"Word.Document\"?>");
        builder.append("<pkg:package xmlns:pkg=\"").append(DocxConstants.PKG_namespace).append("\">");
        for (int i = 0; i < m_partNames.getCount(); i++)
        {
            String name = m_partNames.get(i);
            String type = m_partTypes.get(i);
            byte[] data = m_partStreams.get(i).toArray();
            builder.append("<pkg:part pkg:name=\"/").append(encodeAttribute(name)).append("\" pkg:contentType=\"")
                    .append(encodeAttribute(type)).append("\"");
            if (isXmlPart(name))
            {
                if (name.endsWith(".rels"))
                    builder.append(" pkg:padding=\"256\"");
                builder.append("><pkg:xmlData>");
                builder.append(removeDeclaration(new String(data, StandardCharsets.UTF_8)));
                builder.append("</pkg:xmlData>");
            }
            else
            {
                builder.append(" pkg:compression=\"store\"><pkg:binaryData>");
                builder.append(Base64.getEncoder().encodeToString(data));
                builder.append("</pkg:binaryData>");
            }
            builder.append("</pkg:part>");
        }
        builder.append("</pkg:package>");
        byte[] bytes = builder.toString().getBytes(StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
        stream.flush();
        close();
    }

    /**
     * Replaces each unpaired surrogate with U+FFFD, so the text can be written as UTF-8. A high
     * surrogate followed by a low one is kept. Null gives null.
     */
    static String replaceInvalidSurrogateCharacters(String text) throws Exception
    {
        if (StringSupport.isNullOrEmpty(text))
            return text;
        StringBuilder builder = null;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            boolean invalid = false;
            if (Character.isHighSurrogate(ch))
            {
                if (i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1)))
                {
                    if (builder != null)
                    {
                        builder.append(ch);
                        builder.append(text.charAt(i + 1));
                    }
                    i++;
                    continue;
                }
                invalid = true;
            }
            else if (Character.isLowSurrogate(ch))
                invalid = true;
            if (invalid && builder == null)
            {
                builder = new StringBuilder(text.length());
                builder.append(text, 0, i);
            }
            if (builder != null)
                builder.append(invalid ? '\uFFFD' : ch);
        }
        return builder == null ? text : builder.toString();
    }

    /**
     * Turns the level placeholders of a list number prefix, the characters 0 to 8, into the
     * "%1" to "%9" of a DOCX level text. It is the reverse of what DocxParser does when it reads
     * lvlText.
     */
    static String updateNumberPrefix(String numberPrefix) throws Exception
    {
        if (numberPrefix == null)
            return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < numberPrefix.length(); i++)
        {
            char ch = numberPrefix.charAt(i);
            if (ch <= 8)
                builder.append('%').append((int) ch + 1);
            else
                builder.append(ch);
        }
        return builder.toString();
    }

    private void close() throws Exception
    {
        m_document = null;
        m_writer = null;
        m_partNames = null;
        m_partTypes = null;
        m_partStreams = null;
    }

    private static boolean isXmlPart(String name) throws Exception
    {
        String lower = name.toLowerCase();
        return lower.endsWith(".xml") || lower.endsWith(".rels") || lower.endsWith(".vml");
    }

    private static String removeDeclaration(String xml) throws Exception
    {
        if (xml.length() > 0 && xml.charAt(0) == '\uFEFF')
            xml = xml.substring(1);
        xml = xml.trim();
        while (xml.startsWith("<?"))
        {
            int end = xml.indexOf("?>");
            if (end < 0)
                break;
            xml = xml.substring(end + 2).trim();
        }
        return xml;
    }

    private static String encodeAttribute(String value) throws Exception
    {
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ parts

    /**
     * Writes every part into memory. The main document goes first, because writing it gathers
     * the comments, notes, pictures, fonts and lists that the other parts hold.
     */
    private void serializeParts(WordDocument document) throws Exception
    {
        m_document = document;
        FormatType saveType = document.getSaveFormatType();
        m_isStrict = saveType != null && saveType.getEnumValue() == FormatType.StrictDocx.getEnumValue();
        if (m_isStrict)
        {
            m_wNamespace = DocxConstants.W_strictNamespace;
            m_rNamespace = DocxConstants.R_strictNamespace;
            m_wpNamespace = DocxConstants.WP_strictNamespace;
            m_aNamespace = DocxConstants.A_strictNamespace;
            m_picNamespace = DocxConstants.PIC_strictNamespace;
        }
        else
        {
            m_wNamespace = DocxConstants.W_namespace;
            m_rNamespace = DocxConstants.R_namespace;
            m_wpNamespace = DocxConstants.WP_namespace;
            m_aNamespace = DocxConstants.A_namespace;
            m_picNamespace = DocxConstants.PIC_namespace;
        }
        m_partNames = new ListSupport<String>(String.class);
        m_partTypes = new ListSupport<String>(String.class);
        m_partStreams = new ListSupport<MemoryStreamSupport>(MemoryStreamSupport.class);
        m_styleIds = new DictionarySupport<String, String>(String.class, String.class);
        m_listIds = new DictionarySupport<String, Integer>(String.class, Integer.class);
        m_overrideIds = new DictionarySupport<String, Integer>(String.class, Integer.class);
        m_imageExtensions = new DictionarySupport<String, String>(String.class, String.class);
        m_fontNames = new ListSupport<String>(String.class);
        m_comments = new ListSupport<WComment>(WComment.class);
        m_footnotes = new ListSupport<WFootnote>(WFootnote.class);
        m_endnotes = new ListSupport<WFootnote>(WFootnote.class);
        m_fieldInCode = new ListSupport<Boolean>(Boolean.class);
        m_bookmarkIds = new DictionarySupport<String, Integer>(String.class, Integer.class);
        m_imageCount = 0;
        m_headerCount = 0;
        m_footerCount = 0;
        m_drawingId = 0;
        m_bookmarkId = 0;

        buildStyleIds();
        buildListIds();

        ListSupport<String[]> documentRelations = new ListSupport<String[]>(String[].class);
        m_relations = documentRelations;
        MemoryStreamSupport documentStream = serializeDocumentPart();
        // The parts below add their relations to the main document's list.
        m_relations = documentRelations;
        addRelation(DocxConstants.StylesRelType, "styles.xml", null);
        addRelation(DocxConstants.SettingsRelType, "settings.xml", null);

        ListSupport<String[]> emptyRelations = new ListSupport<String[]>(String[].class);
        // Notes go before comments, so comments referenced from notes are gathered in time.
        ListSupport<String[]> noteRelations = new ListSupport<String[]>(String[].class);
        m_relations = noteRelations;
        MemoryStreamSupport footnoteStream = serializeNotes(true);
        m_relations = documentRelations;
        addRelation(DocxConstants.FootnoteRelType, "footnotes.xml", null);
        addPart("word/footnotes.xml", DocxConstants.FootnoteContentType, footnoteStream, noteRelations);

        noteRelations = new ListSupport<String[]>(String[].class);
        m_relations = noteRelations;
        MemoryStreamSupport endnoteStream = serializeNotes(false);
        m_relations = documentRelations;
        addRelation(DocxConstants.EndnoteRelType, "endnotes.xml", null);
        addPart("word/endnotes.xml", DocxConstants.EndnoteContentType, endnoteStream, noteRelations);

        if (m_comments.getCount() > 0)
        {
            ListSupport<String[]> commentRelations = new ListSupport<String[]>(String[].class);
            m_relations = commentRelations;
            MemoryStreamSupport stream = serializeComments();
            m_relations = documentRelations;
            addRelation(DocxConstants.CommentsRelType, "comments.xml", null);
            addPart("word/comments.xml", DocxConstants.CommentsContentType, stream, commentRelations);
            MemoryStreamSupport extendedStream = serializeCommentsExtended();
            if (extendedStream != null)
            {
                addRelation(COMMENTS_EXTENDED_REL_TYPE, "commentsExtended.xml", null);
                addPart("word/commentsExtended.xml", COMMENTS_EXTENDED_CONTENT_TYPE, extendedStream, null);
            }
        }
        ListSupport<String[]> numberingRelations = new ListSupport<String[]>(String[].class);
        m_relations = numberingRelations;
        MemoryStreamSupport numberingStream = serializeNumbering();
        m_relations = documentRelations;
        if (numberingStream != null)
        {
            addRelation(DocxConstants.NumberingRelType, "numbering.xml", null);
            addPart("word/numbering.xml", DocxConstants.NumberingContentType, numberingStream, numberingRelations);
        }

        m_relations = emptyRelations;
        MemoryStreamSupport stylesStream = serializeStyles();
        MemoryStreamSupport settingsStream = serializeSettings();
        addPart("word/styles.xml", DocxConstants.StylesContentType, stylesStream, null);
        addPart("word/settings.xml", DocxConstants.SettingsContentType, settingsStream, null);

        m_relations = documentRelations;
        addRelation(DocxConstants.FontTableRelType, "fontTable.xml", null);
        addPart("word/fontTable.xml", DocxConstants.FontTableContentType, serializeFontTable(), null);

        serializeKeptParts(documentRelations);

        String mainType = getMainContentType();
        addPart("word/document.xml", mainType, documentStream, documentRelations);
        serializePackageRelations();
        addPart("docProps/core.xml", DocxConstants.CoreContentType, serializeCoreProperties(), null);
        addPart("docProps/app.xml", DocxConstants.AppContentType, serializeAppProperties(), null);
        if (m_document.getCustomDocumentProperties() != null && m_document.getCustomDocumentProperties().getCount() > 0)
            addPart("docProps/custom.xml", DocxConstants.CustomContentType, serializeCustomProperties(), null);
    }

    /**
     * The main part's content type follows the save format: a template, a macro-enabled document
     * or a macro-enabled template, else a plain document.
     */
    private String getMainContentType() throws Exception
    {
        FormatType type = m_document.getSaveFormatType();
        if (type == null)
            return DocxConstants.DocumentContentType;
        String name = type.toString();
        if (name.endsWith("Dotx"))
            return DocxConstants.TemplateContentType;
        if (name.endsWith("Docm"))
            return DocxConstants.MacroDocumentContentType;
        if (name.endsWith("Dotm"))
            return DocxConstants.MacroTemplateContentType;
        return DocxConstants.DocumentContentType;
    }

    /**
     * Adds a part, and its relations part when relations are given and not empty.
     */
    private void addPart(String name, String contentType, MemoryStreamSupport stream, ListSupport<String[]> relations)
            throws Exception
    {
        m_partNames.add(name);
        m_partTypes.add(contentType);
        m_partStreams.add(stream);
        if (relations != null && relations.getCount() > 0)
        {
            int index = name.lastIndexOf('/');
            String relsName = StringSupport.concat(StringSupport.concat(name.substring(0, index + 1), "_rels/"),
                    StringSupport.concat(name.substring(index + 1), ".rels"));
            m_partNames.add(relsName);
            m_partTypes.add(DocxConstants.RelationContentType);
            m_partStreams.add(serializeRelations(relations));
        }
    }

    /**
     * Adds a relation to the current part and returns its id, "rId" followed by its position.
     */
    private String addRelation(String type, String target, String targetMode) throws Exception
    {
        int number = m_relations.getCount() + 1;
        String id = StringSupport.concat("rId", String.valueOf(number));
        while (findRelation(id) != null)
            id = StringSupport.concat("rId", String.valueOf(++number));
        m_relations.add(new String[] { id, getRelationType(type), target, targetMode });
        return id;
    }

    private String[] findRelation(String id) throws Exception
    {
        for (int i = 0; i < m_relations.getCount(); i++)
        {
            if (ObjectSupport.equals(m_relations.get(i)[0], id))
                return m_relations.get(i);
        }
        return null;
    }

    /**
     * A Strict Open XML package names its office-document relations in the Strict namespace.
     */
    private String getRelationType(String type) throws Exception
    {
        if (m_isStrict && type.startsWith(TRANSITIONAL_REL_TYPE))
            return StringSupport.concat(STRICT_REL_TYPE, type.substring(TRANSITIONAL_REL_TYPE.length()));
        return type;
    }

    private MemoryStreamSupport serializeRelations(ListSupport<String[]> relations) throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement(DocxConstants.c_relationshipsTag);
        m_writer.writeAttributeString("xmlns", RELS_NS);
        for (int i = 0; i < relations.getCount(); i++)
        {
            String[] relation = relations.get(i);
            m_writer.writeStartElement(DocxConstants.c_relationshipTag);
            m_writer.writeAttributeString(DocxConstants.c_idTag, relation[0]);
            m_writer.writeAttributeString(DocxConstants.c_typeTag, relation[1]);
            m_writer.writeAttributeString(DocxConstants.c_targetTag, relation[2]);
            if (relation[3] != null)
                m_writer.writeAttributeString("TargetMode", relation[3]);
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
        return endPart(stream);
    }

    private void serializePackageRelations() throws Exception
    {
        ListSupport<String[]> relations = new ListSupport<String[]>(String[].class);
        relations.add(new String[] { "rId1", getRelationType(DocxConstants.DocumentRelType), "word/document.xml", null });
        relations.add(new String[] { "rId2", DocxConstants.CoreRelType, "docProps/core.xml", null });
        relations.add(new String[] { "rId3", getRelationType(DocxConstants.AppRelType), "docProps/app.xml", null });
        if (m_document.getCustomDocumentProperties() != null && m_document.getCustomDocumentProperties().getCount() > 0)
            relations.add(new String[] { "rId4", getRelationType(DocxConstants.CustomRelType), "docProps/custom.xml", null });
        addPart("_rels/.rels", DocxConstants.RelationContentType, serializeRelations(relations), null);
    }

    /**
     * [Content_Types].xml: a Default for each extension that is not XML, and an Override for each
     * XML part.
     */
    private void addContentTypes() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement("Types");
        m_writer.writeAttributeString("xmlns", CT_NS);
        DictionarySupport<String, String> defaults = new DictionarySupport<String, String>(String.class, String.class);
        defaults.add("rels", DocxConstants.RelationContentType);
        defaults.add("xml", DocxConstants.XmlContentType);
        for (int i = 0; i < m_partNames.getCount(); i++)
        {
            String name = m_partNames.get(i);
            if (!isXmlPart(name))
            {
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                if (!defaults.containsKey(extension))
                    defaults.add(extension, m_partTypes.get(i));
            }
        }
        for (Map.Entry<String, String> entry : defaults.entrySet())
        {
            m_writer.writeStartElement("Default");
            m_writer.writeAttributeString("Extension", entry.getKey());
            m_writer.writeAttributeString("ContentType", entry.getValue());
            m_writer.writeEndElement();
        }
        for (int i = 0; i < m_partNames.getCount(); i++)
        {
            String name = m_partNames.get(i);
            if (isXmlPart(name) && !name.endsWith(".rels"))
            {
                m_writer.writeStartElement("Override");
                m_writer.writeAttributeString("PartName", StringSupport.concat("/", name));
                m_writer.writeAttributeString("ContentType", m_partTypes.get(i));
                m_writer.writeEndElement();
            }
        }
        m_writer.writeEndElement();
        MemoryStreamSupport data = endPart(stream);
        m_partNames.insert(0, DocxConstants.ContentTypesPath);
        m_partTypes.insert(0, DocxConstants.XmlContentType);
        m_partStreams.insert(0, data);
    }

    /**
     * Copies parts of the source package that this writer does not build itself: the theme, the
     * custom XML data and the macro project. Each is related from the main document as the source
     * had it.
     */
    private void serializeKeptParts(ListSupport<String[]> documentRelations) throws Exception
    {
        m_relations = documentRelations;
        StreamSupport vbaProject = m_document.getVbaProject();
        if (vbaProject != null && vbaProject.getLength() > 0 && getMainContentType().contains("macroEnabled"))
        {
            addRelation(DocxConstants.VbaProjectRelType, DocxConstants.VbaProject, null);
            addPart("word/vbaProject.bin", DocxConstants.VbaProjectContentType, copyStream(vbaProject), null);
        }
        Package source = m_document.getDocxPackage();
        if (source == null)
            return;
        PartContainer theme = source.findPartContainer("word/theme/");
        if (theme != null && theme.getXmlParts().containsKey("theme1.xml"))
        {
            addRelation(DocxConstants.ThemeRelType, "theme/theme1.xml", null);
            addPart("word/theme/theme1.xml", DocxConstants.ThemeContentType, copyStream(theme.getXmlParts().get("theme1.xml")), null);
        }
        PartContainer customXml = source.findPartContainer("customXml/");
        if (customXml != null && ObjectSupport.equals(customXml.getName(), "customXml/"))
        {
            for (String name : customXml.getXmlParts().getKeys())
            {
                String contentType = name.startsWith("itemProps") ? DocxConstants.CustomXmlContentType : DocxConstants.XmlContentType;
                String partName = StringSupport.concat("customXml/", name);
                ListSupport<String[]> itemRelations = null;
                if (name.startsWith("item") && !name.startsWith("itemProps"))
                {
                    addRelation(DocxConstants.CustomXmlRelType, StringSupport.concat("../", partName), null);
                    String propsName = StringSupport.concat("itemProps", name.substring(4));
                    if (customXml.getXmlParts().containsKey(propsName))
                    {
                        itemRelations = new ListSupport<String[]>(String[].class);
                        itemRelations.add(new String[] { "rId1", DocxConstants.CustomXmlPropsRelType, propsName, null });
                    }
                }
                addPart(partName, contentType, copyStream(customXml.getXmlParts().get(name)), itemRelations);
            }
        }
    }

    private static MemoryStreamSupport copyStream(Part part) throws Exception
    {
        return copyStream(part.getDataStream());
    }

    private static MemoryStreamSupport copyStream(StreamSupport source) throws Exception
    {
        long position = source.getPosition();
        source.setPosition(0);
        byte[] data = new byte[(int) source.getLength()];
        source.read(data, 0, data.length);
        source.setPosition(position);
        return new MemoryStreamSupport(data);
    }

    // ------------------------------------------------------------------ writer helpers

    private XmlWriterSupport createWriter(StreamSupport data) throws Exception
    {
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        settings.setEncoding(new UTF8EncodingSupport(false));
        XmlWriterSupport writer = XmlWriterSupport.create(data, settings);
        writer.writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"");
        return writer;
    }

    private MemoryStreamSupport endPart(MemoryStreamSupport stream) throws Exception
    {
        m_writer.writeEndDocument();
        m_writer.flush();
        m_writer = null;
        stream.setPosition(0);
        return stream;
    }

    /**
     * Starts a part root in the main namespace and declares the namespaces its content uses.
     */
    private void writeRootStart(String localName) throws Exception
    {
        m_writer.writeStartElement("w", localName, m_wNamespace);
        m_writer.writeAttributeString("xmlns", "r", null, m_rNamespace);
        m_writer.writeAttributeString("xmlns", "wp", null, m_wpNamespace);
        m_writer.writeAttributeString("xmlns", "a", null, m_aNamespace);
        m_writer.writeAttributeString("xmlns", "pic", null, m_picNamespace);
        m_writer.writeAttributeString("xmlns", "m", null, DocxConstants.M_namespace);
        m_writer.writeAttributeString("xmlns", "v", null, DocxConstants.V_namespace);
        m_writer.writeAttributeString("xmlns", "o", null, DocxConstants.O_namespace);
        m_writer.writeAttributeString("xmlns", "w10", null, DocxConstants.W10_namespace);
        m_writer.writeAttributeString("xmlns", "w14", null, DocxConstants.W14_namespace);
    }

    private void startW(String localName) throws Exception
    {
        m_writer.writeStartElement("w", localName, m_wNamespace);
    }

    private void endElement() throws Exception
    {
        m_writer.writeEndElement();
    }

    private void attrW(String localName, String value) throws Exception
    {
        m_writer.writeAttributeString("w", localName, m_wNamespace, getValidText(value));
    }

    /** Writes &lt;w:name w:val="value"/&gt;. */
    private void writeVal(String localName, String value) throws Exception
    {
        startW(localName);
        attrW("val", value);
        endElement();
    }

    /** Writes &lt;w:name/&gt; for true and &lt;w:name w:val="0"/&gt; for false. */
    private void writeOnOff(String localName, boolean value) throws Exception
    {
        startW(localName);
        if (!value)
            attrW("val", "0");
        endElement();
    }

    private void writeEmpty(String localName) throws Exception
    {
        startW(localName);
        endElement();
    }

    /** Points to twentieths of a point. */
    private static String toTwips(double points) throws Exception
    {
        return String.valueOf(Math.round(points * 20));
    }

    /** A width or spacing the reader takes in points ("72pt") from a Strict package, else twips. */
    private String toMeasure(double points) throws Exception
    {
        return m_isStrict ? String.valueOf(points) + "pt" : toTwips(points);
    }

    /** Points to English Metric Units. */
    private static String toEmu(double points) throws Exception
    {
        return String.valueOf(Math.round(points * 12700));
    }

    private static String toHexColor(ColorSupport color) throws Exception
    {
        if (color == null || color.getIsEmpty())
            return "auto";
        return String.format("%02X%02X%02X", color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF);
    }

    private static String toDateTime(LocalDateTime dateTime) throws Exception
    {
        if (dateTime == null || dateTime.getYear() < 1900)
            return null;
        return StringSupport.concat(dateTime.withNano(0).toString().length() == 16
                ? StringSupport.concat(dateTime.withNano(0).toString(), ":00") : dateTime.withNano(0).toString(), "Z");
    }

    /**
     * The value a format holds itself for the key, without its base format or style, or null.
     */
    private static Object getOwnValue(FormatBase format, int key) throws Exception
    {
        if (!format.hasKey(key))
            return null;
        return format.getPropertiesHash().get(format.getFullKey(key));
    }

    /**
     * A boolean stored on the format itself; a stored value of another kind (such as a toggle)
     * falls back to the resolved value.
     */
    private static boolean getOwnBool(FormatBase format, int key, boolean resolved) throws Exception
    {
        Object value = getOwnValue(format, key);
        if (value instanceof Boolean)
            return (Boolean) value;
        return resolved;
    }

    /**
     * Removes the characters that XML 1.0 cannot hold and mends unpaired surrogates.
     */
    private static String getValidText(String text) throws Exception
    {
        if (text == null)
            return "";
        StringBuilder builder = null;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            boolean valid = ch == '\t' || ch == '\n' || ch == '\r' || (ch >= 0x20 && ch != 0xFFFE && ch != 0xFFFF);
            if (!valid && builder == null)
            {
                builder = new StringBuilder(text.length());
                builder.append(text, 0, i);
            }
            if (builder != null && valid)
                builder.append(ch);
        }
        return replaceInvalidSurrogateCharacters(builder == null ? text : builder.toString());
    }

    private void addFontName(String name) throws Exception
    {
        if (!StringSupport.isNullOrEmpty(name) && !m_fontNames.contains(name))
            m_fontNames.add(name);
    }

    // ------------------------------------------------------------------ main document

    private MemoryStreamSupport serializeDocumentPart() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("document");
        if (m_isStrict)
            attrW("conformance", DocxConstants.Strict_conformance);
        serializeBackground();
        startW("body");
        int count = m_document.getSections().getCount();
        for (int i = 0; i < count; i++)
        {
            WSection section = m_document.getSections().get(i);
            boolean isLast = i == count - 1;
            serializeBodyItems(section.getBody(), isLast ? null : section);
            if (isLast)
                serializeSectionProperties(section);
        }
        endElement();
        endElement();
        return endPart(stream);
    }

    private void serializeBackground() throws Exception
    {
        Background background = m_document.getBackground();
        if (background == null || background.getType() == null
                || background.getType().getEnumValue() != BackgroundType.Color.getEnumValue())
            return;
        startW("background");
        attrW("color", toHexColor(background.getColor()));
        endElement();
    }

    /**
     * Writes the items of a text body. When a section is given, its properties are written into
     * the last paragraph, which ends that section; a body that ends with another item gets an
     * empty paragraph for them.
     */
    private void serializeBodyItems(WTextBody body, WSection endingSection) throws Exception
    {
        EntityCollection items = body.getChildEntities();
        int count = items.getCount();
        for (int i = 0; i < count; i++)
        {
            Entity entity = items.get(i);
            WSection section = (endingSection != null && i == count - 1) ? endingSection : null;
            // An empty paragraph that mail merge marked for removal is left out, as the DOC
            // writer does; a body's last paragraph stays, as the body must end with one.
            if (entity instanceof WParagraph && ((WParagraph) entity).getRemoveEmpty()
                    && ObjectSupport.equals(((WParagraph) entity).getText(), "") && (i < count - 1 || section != null))
            {
                if (section != null)
                    serializeSectionBreakParagraph(section);
            }
            else if (entity instanceof WParagraph)
                serializeParagraph((WParagraph) entity, section);
            else
            {
                if (entity instanceof WTable)
                    serializeTable((WTable) entity);
                else if (entity instanceof BlockContentControl)
                    serializeBlockContentControl((BlockContentControl) entity);
                if (section != null)
                    serializeSectionBreakParagraph(section);
            }
        }
        if (count == 0 && endingSection != null)
            serializeSectionBreakParagraph(endingSection);
    }

    private void serializeSectionBreakParagraph(WSection section) throws Exception
    {
        startW("p");
        startW("pPr");
        serializeSectionProperties(section);
        endElement();
        endElement();
    }

    /**
     * Writes a body that must end with a paragraph, as a table cell, header, footer, comment or
     * note does.
     */
    private void serializeTextBody(WTextBody body) throws Exception
    {
        serializeBodyItems(body, null);
        int count = body.getChildEntities().getCount();
        if (count == 0 || !(body.getChildEntities().get(count - 1) instanceof WParagraph))
        {
            startW("p");
            if (m_watermark != null)
                serializeWatermark();
            endElement();
        }
    }

    private void serializeBlockContentControl(BlockContentControl control) throws Exception
    {
        startW("sdt");
        serializeContentControlProperties(control.getContentControlProperties());
        startW("sdtContent");
        serializeBodyItems(control.getTextBody(), null);
        endElement();
        endElement();
    }

    private void serializeContentControlProperties(ContentControlProperties properties) throws Exception
    {
        startW("sdtPr");
        if (properties != null)
        {
            if (!StringSupport.isNullOrEmpty(properties.getTitle()))
                writeVal("alias", properties.getTitle());
            if (!StringSupport.isNullOrEmpty(properties.getTag()))
                writeVal("tag", properties.getTag());
            if (!StringSupport.isNullOrEmpty(properties.getID()) && properties.getID().matches("-?\\d+"))
                writeVal("id", properties.getID());
            if (properties.getLockContentControl() && properties.getLockContents())
                writeVal("lock", "sdtContentLocked");
            else if (properties.getLockContentControl())
                writeVal("lock", "sdtLocked");
            else if (properties.getLockContents())
                writeVal("lock", "contentLocked");
            if (properties.getType() != null)
            {
                int type = properties.getType().getEnumValue();
                if (type == ContentControlType.Text.getEnumValue())
                    writeEmpty("text");
                else if (type == ContentControlType.Picture.getEnumValue())
                    writeEmpty("picture");
                else if (type == ContentControlType.Date.getEnumValue())
                    writeEmpty("date");
                else if (type == ContentControlType.ComboBox.getEnumValue())
                    writeEmpty("comboBox");
                else if (type == ContentControlType.DropDownList.getEnumValue())
                    writeEmpty("dropDownList");
            }
        }
        endElement();
    }

    // ------------------------------------------------------------------ sections

    private void serializeSectionProperties(WSection section) throws Exception
    {
        WPageSetup pageSetup = section.getPageSetup();
        startW("sectPr");
        serializeHeadersFooters(section);
        serializeNoteProperties("footnotePr", pageSetup.getFootnoteNumberFormat(), pageSetup.getInitialFootnoteNumber());
        serializeNoteProperties("endnotePr", pageSetup.getEndnoteNumberFormat(), pageSetup.getInitialEndnoteNumber());
        if (section.getBreakCode() != null)
        {
            int code = section.getBreakCode().getEnumValue();
            String type = "nextPage";
            if (code == SectionBreakCode.NoBreak.getEnumValue())
                type = "continuous";
            else if (code == SectionBreakCode.NewColumn.getEnumValue())
                type = "nextColumn";
            else if (code == SectionBreakCode.EvenPage.getEnumValue())
                type = "evenPage";
            else if (code == SectionBreakCode.Oddpage.getEnumValue())
                type = "oddPage";
            writeVal("type", type);
        }
        startW("pgSz");
        attrW("w", toTwips(pageSetup.getPageSize().getWidth()));
        attrW("h", toTwips(pageSetup.getPageSize().getHeight()));
        if (pageSetup.getOrientation() != null
                && pageSetup.getOrientation().getEnumValue() == PageOrientation.Landscape.getEnumValue())
            attrW("orient", "landscape");
        endElement();
        MarginsF margins = pageSetup.getMargins();
        startW("pgMar");
        attrW("top", toTwips(margins.getTop()));
        attrW("right", toTwips(margins.getRight()));
        attrW("bottom", toTwips(margins.getBottom()));
        attrW("left", toTwips(margins.getLeft()));
        // A distance below 0 was never set: Word's default of 36 pt is written.
        attrW("header", toTwips(pageSetup.getHeaderDistance() < 0 ? 36 : pageSetup.getHeaderDistance()));
        attrW("footer", toTwips(pageSetup.getFooterDistance() < 0 ? 36 : pageSetup.getFooterDistance()));
        attrW("gutter", toTwips(margins.getGutter()));
        endElement();
        serializePageBorders(pageSetup);
        if (pageSetup.getLineNumberingMode() != null
                && pageSetup.getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue())
        {
            startW("lnNumType");
            attrW("countBy", String.valueOf(pageSetup.getLineNumberingStep()));
            attrW("start", String.valueOf(pageSetup.getLineNumberingStartValue() - 1));
            attrW("distance", toTwips(pageSetup.getLineNumberingDistanceFromText()));
            int mode = pageSetup.getLineNumberingMode().getEnumValue();
            attrW("restart", mode == LineNumberingMode.RestartPage.getEnumValue() ? "newPage"
                    : (mode == LineNumberingMode.RestartSection.getEnumValue() ? "newSection" : "continuous"));
            endElement();
        }
        startW("pgNumType");
        if (pageSetup.getPageNumberStyle() != null)
            attrW("fmt", getPageNumberStyleName(pageSetup.getPageNumberStyle()));
        if (pageSetup.getRestartPageNumbering())
            attrW("start", String.valueOf(pageSetup.getPageStartingNumber()));
        endElement();
        serializeColumns(section, pageSetup);
        writeOnOff("formProt", section.getProtectForm());
        if (pageSetup.getVerticalAlignment() != null
                && pageSetup.getVerticalAlignment().getEnumValue() != PageAlignment.Top.getEnumValue())
        {
            int alignment = pageSetup.getVerticalAlignment().getEnumValue();
            writeVal("vAlign", alignment == PageAlignment.Middle.getEnumValue() ? "center"
                    : (alignment == PageAlignment.Bottom.getEnumValue() ? "bottom" : "both"));
        }
        if (pageSetup.getDifferentFirstPage())
            writeOnOff("titlePg", true);
        if (pageSetup.getBidi())
            writeOnOff("bidi", true);
        GridPitchType pitchType = pageSetup.getPitchType();
        if (pitchType != null && pitchType.getEnumValue() != GridPitchType.NoGrid.getEnumValue())
        {
            startW("docGrid");
            int value = pitchType.getEnumValue();
            attrW("type", value == GridPitchType.CharsAndLine.getEnumValue() ? "linesAndChars"
                    : (value == GridPitchType.SnapToChars.getEnumValue() ? "snapToChars" : "lines"));
            attrW("linePitch", toTwips(pageSetup.getLinePitch()));
            endElement();
        }
        endElement();
    }

    private void serializeNoteProperties(String localName, FootEndNoteNumberFormat format, int start) throws Exception
    {
        startW(localName);
        if (format != null)
            writeVal("numFmt", getFootnoteNumFormatName(format));
        if (start > 0)
            writeVal("numStart", String.valueOf(start));
        endElement();
    }

    private void serializeColumns(WSection section, WPageSetup pageSetup) throws Exception
    {
        ColumnCollection columns = section.getColumns();
        startW("cols");
        if (columns == null || columns.getCount() <= 1)
        {
            attrW("space", toMeasure(36));
            endElement();
            return;
        }
        attrW("num", String.valueOf(columns.getCount()));
        if (pageSetup.getDrawLinesBetweenCols())
            attrW("sep", "1");
        attrW("equalWidth", pageSetup.getEqualColumnWidth() ? "1" : "0");
        if (pageSetup.getEqualColumnWidth())
            attrW("space", toMeasure(columns.get(0).getSpace()));
        else
        {
            for (int i = 0; i < columns.getCount(); i++)
            {
                Column column = columns.get(i);
                startW("col");
                attrW("w", toTwips(column.getWidth()));
                attrW("space", toTwips(column.getSpace()));
                endElement();
            }
        }
        endElement();
    }

    private void serializePageBorders(WPageSetup pageSetup) throws Exception
    {
        Borders borders = pageSetup.getBorders();
        if (borders == null || !hasAnyBorder(borders))
            return;
        startW("pgBorders");
        if (pageSetup.getPageBorderOffsetFrom() != null
                && pageSetup.getPageBorderOffsetFrom().getEnumValue() == PageBorderOffsetFrom.PageEdge.getEnumValue())
            attrW("offsetFrom", "page");
        serializeBorder("top", borders.getTop());
        serializeBorder("left", borders.getLeft());
        serializeBorder("bottom", borders.getBottom());
        serializeBorder("right", borders.getRight());
        endElement();
    }

    /**
     * Each header and footer that has content becomes its own part, related from the main
     * document and referenced here. A linked one (empty in the model) is left out, so the previous
     * section's applies.
     */
    private void serializeHeadersFooters(WSection section) throws Exception
    {
        WHeadersFooters headersFooters = section.getHeadersFooters();
        if (headersFooters == null)
            return;
        serializeHeaderFooter(headersFooters.getEvenHeader(), "even", true);
        serializeHeaderFooter(headersFooters.getOddHeader(), "default", true);
        serializeHeaderFooter(headersFooters.getFirstPageHeader(), "first", true);
        serializeHeaderFooter(headersFooters.getEvenFooter(), "even", false);
        serializeHeaderFooter(headersFooters.getOddFooter(), "default", false);
        serializeHeaderFooter(headersFooters.getFirstPageFooter(), "first", false);
    }

    private void serializeHeaderFooter(HeaderFooter headerFooter, String type, boolean isHeader) throws Exception
    {
        Watermark watermark = headerFooter == null ? null : getWatermarkToWrite(headerFooter);
        if (headerFooter == null || (headerFooter.getChildEntities().getCount() == 0 && watermark == null))
            return;
        String name = isHeader ? StringSupport.concat("header", String.valueOf(++m_headerCount))
                : StringSupport.concat("footer", String.valueOf(++m_footerCount));
        name = StringSupport.concat(name, ".xml");
        String id = addRelation(isHeader ? DocxConstants.HeaderRelType : DocxConstants.FooterRelType, name, null);

        XmlWriterSupport ownerWriter = m_writer;
        ListSupport<String[]> ownerRelations = m_relations;
        ListSupport<String[]> relations = new ListSupport<String[]>(String[].class);
        m_relations = relations;
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart(isHeader ? "hdr" : "ftr");
        m_watermark = watermark;
        serializeTextBody(headerFooter);
        endElement();
        endPart(stream);
        // The part's relations are written (with a writer of their own) before the document's
        // writer is taken back.
        addPart(StringSupport.concat("word/", name), isHeader ? DocxConstants.HeaderContentType : DocxConstants.FooterContentType,
                stream, relations);
        m_writer = ownerWriter;
        m_relations = ownerRelations;

        startW(isHeader ? "headerReference" : "footerReference");
        attrW("type", type);
        m_writer.writeAttributeString("r", "id", m_rNamespace, id);
        endElement();
    }

    /** The watermark a header writes: none for a linked header or a picture watermark without a picture. */
    private static Watermark getWatermarkToWrite(HeaderFooter headerFooter) throws Exception
    {
        Watermark watermark = headerFooter.getWatermark();
        if (!headerFooter.getWriteWatermark() || watermark == null
                || watermark.getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue())
            return null;
        if (watermark instanceof PictureWatermark)
        {
            WPicture picture = ((PictureWatermark) watermark).getWordPicture();
            if (picture == null || picture.getImageBytes() == null || picture.getImageBytes().length == 0)
                return null;
        }
        return watermark;
    }

    /** Word's shape type of plain WordArt text, which a text watermark's shape names. */
    private static final String TEXT_WATERMARK_SHAPE_TYPE = "<v:shapetype id=\"_x0000_t136\" coordsize=\"21600,21600\" o:spt=\"136\" adj=\"10800\" path=\"m@7,l@8,m@5,21600l@6,21600e\">"
            + "<v:formulas><v:f eqn=\"sum #0 0 10800\"/><v:f eqn=\"prod #0 2 1\"/><v:f eqn=\"sum 21600 0 @1\"/><v:f eqn=\"sum 0 0 @2\"/>"
            + "<v:f eqn=\"sum 21600 0 @3\"/><v:f eqn=\"if @0 @3 0\"/><v:f eqn=\"if @0 21600 @1\"/><v:f eqn=\"if @0 0 @2\"/><v:f eqn=\"if @0 @4 21600\"/>"
            + "<v:f eqn=\"mid @5 @6\"/><v:f eqn=\"mid @8 @5\"/><v:f eqn=\"mid @7 @8\"/><v:f eqn=\"mid @6 @7\"/><v:f eqn=\"sum @6 0 @5\"/></v:formulas>"
            + "<v:path textpathok=\"t\" o:connecttype=\"custom\" o:connectlocs=\"@9,0;@10,10800;@11,21600;@12,10800\" o:connectangles=\"270,180,90,0\"/>"
            + "<v:textpath on=\"t\" fitshape=\"t\"/><v:handles><v:h position=\"#0,bottomRight\" xrange=\"6629,14971\"/></v:handles>"
            + "<o:lock v:ext=\"edit\" text=\"t\" shapetype=\"t\"/></v:shapetype>";

    /**
     * Writes the pending watermark as a run of the paragraph being written: a VML shape behind the
     * text, centred on the margins, whose id prefix (PowerPlusWaterMarkObject for text,
     * WordPictureWatermark for a picture) tells the reader it is the watermark.
     */
    private void serializeWatermark() throws Exception
    {
        Watermark watermark = m_watermark;
        m_watermark = null;
        String vml = DocxConstants.V_namespace;
        int shapeId = ++m_drawingId;
        boolean isText = watermark instanceof TextWatermark;
        WPicture picture = isText ? null : ((PictureWatermark) watermark).getWordPicture();
        float width = isText ? ((TextWatermark) watermark).getWidth() : picture.getWidth();
        float height = isText ? ((TextWatermark) watermark).getHeight() : picture.getHeight();
        startW("r");
        startW("pict");
        if (isText)
            m_writer.writeRaw(TEXT_WATERMARK_SHAPE_TYPE);
        m_writer.writeStartElement("v", "shape", vml);
        m_writer.writeAttributeString("id", StringSupport.concat(isText ? "PowerPlusWaterMarkObject" : "WordPictureWatermark", String.valueOf(shapeId)));
        m_writer.writeAttributeString("type", isText ? "#_x0000_t136" : "#_x0000_t75");
        StringBuilder style = new StringBuilder("position:absolute;margin-left:0;margin-top:0;");
        style.append("width:").append(toPoints(width)).append(";height:").append(toPoints(height)).append(";");
        if (isText && ((TextWatermark) watermark).getLayout().getEnumValue() == WatermarkLayout.Diagonal.getEnumValue())
            style.append("rotation:315;");
        style.append("z-index:-251654144;mso-position-horizontal:center;mso-position-horizontal-relative:margin;");
        style.append("mso-position-vertical:center;mso-position-vertical-relative:margin");
        m_writer.writeAttributeString("style", style.toString());
        m_writer.writeAttributeString("o", "allowincell", DocxConstants.O_namespace, "f");
        if (isText)
        {
            TextWatermark text = (TextWatermark) watermark;
            String color = toHexColor(text.getColor());
            m_writer.writeAttributeString("fillcolor", color.equals("auto") ? color : StringSupport.concat("#", color));
            m_writer.writeAttributeString("stroked", "f");
            if (text.getSemitransparent())
            {
                m_writer.writeStartElement("v", "fill", vml);
                m_writer.writeAttributeString("opacity", ".5");
                m_writer.writeEndElement();
            }
            m_writer.writeStartElement("v", "textpath", vml);
            m_writer.writeAttributeString("style", StringSupport.concat(StringSupport.concat("font-family:\"", text.getFontName()),
                    StringSupport.concat("\";font-size:", toPoints(text.getSize()))));
            m_writer.writeAttributeString("string", getValidText(text.getText()));
            m_writer.writeEndElement();
        }
        else
        {
            m_writer.writeStartElement("v", "imagedata", vml);
            m_writer.writeAttributeString("r", "id", m_rNamespace, getImageRelation(addImagePart(picture.getImageBytes())));
            m_writer.writeAttributeString("o", "title", DocxConstants.O_namespace, "");
            if (((PictureWatermark) watermark).getWashout())
            {
                m_writer.writeAttributeString("gain", "19661f");
                m_writer.writeAttributeString("blacklevel", "22938f");
            }
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
        endElement();
        endElement();
    }

    // ------------------------------------------------------------------ paragraphs

    private void serializeParagraph(WParagraph paragraph, WSection endingSection) throws Exception
    {
        startW("p");
        if (paragraph == m_paraIdParagraph)
            m_writer.writeAttributeString("w14", "paraId", DocxConstants.W14_namespace, m_paraIdValue);
        serializeParagraphProperties(paragraph, endingSection);
        if (m_watermark != null)
            serializeWatermark();
        ParagraphItemCollection items = paragraph.getItems();
        serializeParagraphItems(items);
        endElement();
    }

    private void serializeParagraphProperties(WParagraph paragraph, WSection endingSection) throws Exception
    {
        startW("pPr");
        String styleName = paragraph.getStyleName();
        if (!StringSupport.isNullOrEmpty(styleName) && m_styleIds.containsKey(styleName) && !ObjectSupport.equals(styleName, "Normal"))
            writeVal("pStyle", m_styleIds.get(styleName));
        serializeParagraphFormat(paragraph.getParagraphFormat(), paragraph.getListFormat());
        WCharacterFormat breakFormat = paragraph.getBreakCharacterFormat();
        if (breakFormat != null && breakFormat.getPropertiesHash().getCount() > 0)
            serializeParagraphMarkFormat(breakFormat);
        if (endingSection != null)
            serializeSectionProperties(endingSection);
        endElement();
    }

    private void serializeListFormat(WListFormat listFormat) throws Exception
    {
        if (listFormat == null)
            return;
        if (listFormat.getIsEmptyList())
        {
            startW("numPr");
            writeVal("ilvl", "0");
            writeVal("numId", "0");
            endElement();
            return;
        }
        if (!listFormat.hasKey(WListFormat.CustomStyleNameKey) || listFormat.getCurrentListStyle() == null)
            return;
        int numId = getNumId(listFormat);
        if (numId <= 0)
            return;
        startW("numPr");
        writeVal("ilvl", String.valueOf(listFormat.getListLevelNumber()));
        writeVal("numId", String.valueOf(numId));
        endElement();
    }

    private int getNumId(WListFormat listFormat) throws Exception
    {
        String overrideName = listFormat.getLFOStyleName();
        if (!StringSupport.isNullOrEmpty(overrideName) && m_overrideIds.containsKey(overrideName))
            return m_overrideIds.get(overrideName);
        ListStyle listStyle = listFormat.getCurrentListStyle();
        if (listStyle != null && m_listIds.containsKey(listStyle.getName()))
            return m_listIds.get(listStyle.getName());
        return 0;
    }

    /**
     * Writes the paragraph properties in the order the schema gives them; the list reference, when
     * a list format is given, goes after widowControl.
     */
    private void serializeParagraphFormat(WParagraphFormat format, WListFormat listFormat) throws Exception
    {
        if (format.hasKey(WParagraphFormat.KeepFollowKey))
            writeOnOff("keepNext", getOwnBool(format, WParagraphFormat.KeepFollowKey, format.getKeepFollow()));
        if (format.hasKey(WParagraphFormat.KeepKey))
            writeOnOff("keepLines", getOwnBool(format, WParagraphFormat.KeepKey, format.getKeep()));
        if (format.hasKey(WParagraphFormat.PageBreakBeforeKey))
            writeOnOff("pageBreakBefore", getOwnBool(format, WParagraphFormat.PageBreakBeforeKey, format.getPageBreakBefore()));
        if (format.hasKey(WParagraphFormat.WidowControlKey))
            writeOnOff("widowControl", getOwnBool(format, WParagraphFormat.WidowControlKey, format.getWidowControl()));
        serializeListFormat(listFormat);
        if (format.hasKey(WParagraphFormat.BordersKey) && hasAnyBorder(format.getBorders()))
        {
            Borders borders = format.getBorders();
            startW("pBdr");
            serializeBorder("top", borders.getTop());
            serializeBorder("left", borders.getLeft());
            serializeBorder("bottom", borders.getBottom());
            serializeBorder("right", borders.getRight());
            serializeBorder("between", borders.getHorizontal());
            endElement();
        }
        if (format.hasKey(WParagraphFormat.BackColorKey) || format.hasKey(WParagraphFormat.TextureStyleKey))
            serializeShading(format.getBackColor(), format.getForeColor(), format.getTextureStyle());
        TabCollection tabs = format.hasKey(WParagraphFormat.TabsKey) ? format.getTabs() : null;
        if (tabs != null && tabs.getCount() > 0)
        {
            startW("tabs");
            for (int i = 0; i < tabs.getCount(); i++)
            {
                Tab tab = tabs.get(i);
                startW("tab");
                attrW("val", tab.getJustification() == null ? "left" : getTabAlignName(tab.getJustification()));
                if (tab.getTabLeader() != null && tab.getTabLeader().getEnumValue() != TabLeader.NoLeader.getEnumValue())
                    attrW("leader", getTabLeaderName(tab.getTabLeader()));
                attrW("pos", toTwips(tab.getPosition()));
                endElement();
            }
            endElement();
        }
        if (format.hasKey(WParagraphFormat.SuppressAutoHyphensKey))
            writeOnOff("suppressAutoHyphens", format.getSuppressAutoHyphens());
        if (format.hasKey(WParagraphFormat.BidiKey))
            writeOnOff("bidi", getOwnBool(format, WParagraphFormat.BidiKey, format.getBidi()));
        boolean hasBefore = format.hasKey(WParagraphFormat.BeforeSpacingKey);
        boolean hasAfter = format.hasKey(WParagraphFormat.AfterSpacingKey);
        boolean hasLine = format.hasKey(WParagraphFormat.LineSpacingKey);
        boolean hasBeforeAuto = format.hasKey(WParagraphFormat.SpacingBeforeAutoKey);
        boolean hasAfterAuto = format.hasKey(WParagraphFormat.SpacingAfterAutoKey);
        if (hasBefore || hasAfter || hasLine || hasBeforeAuto || hasAfterAuto)
        {
            startW("spacing");
            if (hasBefore)
                attrW("before", toTwips(format.getBeforeSpacing()));
            if (hasBeforeAuto)
                attrW("beforeAutospacing", format.getSpaceBeforeAuto() ? "1" : "0");
            if (hasAfter)
                attrW("after", toTwips(format.getAfterSpacing()));
            if (hasAfterAuto)
                attrW("afterAutospacing", format.getSpaceAfterAuto() ? "1" : "0");
            if (hasLine)
            {
                LineSpacingRule rule = format.getLineSpacingRule();
                if (rule == null || rule.getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
                {
                    attrW("line", String.valueOf(Math.round(format.getLineSpacing() * 20)));
                    attrW("lineRule", "auto");
                }
                else
                {
                    attrW("line", toTwips(Math.abs(format.getLineSpacing())));
                    attrW("lineRule", rule.getEnumValue() == LineSpacingRule.Exactly.getEnumValue() ? "exact" : "atLeast");
                }
            }
            endElement();
        }
        boolean hasLeft = format.hasKey(WParagraphFormat.LeftIndentKey);
        boolean hasRight = format.hasKey(WParagraphFormat.RightIndentKey);
        boolean hasFirst = format.hasKey(WParagraphFormat.FirstLineIndentKey);
        if (hasLeft || hasRight || hasFirst)
        {
            startW("ind");
            if (hasLeft)
                attrW("left", toTwips(format.getLeftIndent()));
            if (hasRight)
                attrW("right", toTwips(format.getRightIndent()));
            if (hasFirst)
            {
                double firstLine = format.getFirstLineIndent();
                if (firstLine < 0)
                    attrW("hanging", toTwips(-firstLine));
                else
                    attrW("firstLine", toTwips(firstLine));
            }
            endElement();
        }
        if (format.hasKey(WParagraphFormat.ContextualSpacingKey))
            writeOnOff("contextualSpacing", format.getContextualSpacing());
        if (format.hasKey(WParagraphFormat.MirrorIndentsKey))
            writeOnOff("mirrorIndents", format.getMirrorIndents());
        if (format.hasKey(WParagraphFormat.HrAlignmentKey))
            writeVal("jc", getJustificationName(format.getLogicalJustification()));
        if (format.hasKey(WParagraphFormat.OutlineLevelKey) && format.getOutlineLevel() != null
                && format.getOutlineLevel().getEnumValue() < 9)
            writeVal("outlineLvl", String.valueOf(format.getOutlineLevel().getEnumValue()));
    }

    private void serializeShading(ColorSupport backColor, ColorSupport foreColor, TextureStyle texture) throws Exception
    {
        startW("shd");
        String value = texture == null ? "clear" : getTextureName(texture);
        if (texture != null && texture.getEnumValue() == TextureStyle.TextureNone.getEnumValue())
            value = "clear";
        attrW("val", value);
        attrW("color", toHexColor(foreColor));
        attrW("fill", toHexColor(backColor));
        endElement();
    }

    private static boolean hasAnyBorder(Borders borders) throws Exception
    {
        if (borders == null)
            return false;
        return isBorderSet(borders.getTop()) || isBorderSet(borders.getLeft()) || isBorderSet(borders.getBottom())
                || isBorderSet(borders.getRight()) || isBorderSet(borders.getHorizontal()) || isBorderSet(borders.getVertical());
    }

    /**
     * A border counts when its own format (not a base one) gives it a style, or names it "none" on
     * purpose.
     */
    private static boolean isBorderSet(Border border) throws Exception
    {
        return border != null && border.hasKey(Border.BorderTypeKey) && border.getBorderType() != null
                && (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || border.getHasNoneStyle());
    }

    private void serializeBorder(String localName, Border border) throws Exception
    {
        if (!isBorderSet(border))
            return;
        startW(localName);
        int type = border.getBorderType().getEnumValue();
        attrW("val", type == BorderStyle.None.getEnumValue() ? "none"
                : (type == BorderStyle.Cleared.getEnumValue() ? "nil" : getBorderStyleName(border.getBorderType())));
        attrW("sz", String.valueOf(Math.round(border.getLineWidth() * 8)));
        attrW("space", String.valueOf(Math.round(border.getSpace())));
        attrW("color", toHexColor(border.getColor()));
        if (border.getShadow())
            attrW("shadow", "1");
        endElement();
    }

    // ------------------------------------------------------------------ character formats

    private void serializeCharacterFormat(WCharacterFormat format, boolean isStyle) throws Exception
    {
        startW("rPr");
        writeCharacterProperties(format, isStyle);
        endElement();
    }

    /**
     * The paragraph mark's format, led by the revision that inserted or deleted the mark.
     */
    private void serializeParagraphMarkFormat(WCharacterFormat format) throws Exception
    {
        startW("rPr");
        if (format.getIsInsertRevision() || format.getIsDeleteRevision())
        {
            startRevision(format.getIsInsertRevision() ? "ins" : "del", format);
            endElement();
        }
        writeCharacterProperties(format, false);
        endElement();
    }

    /** Opens a w:ins or w:del element with the id, author and date of the format's revision. */
    private void startRevision(String localName, WCharacterFormat format) throws Exception
    {
        startW(localName);
        attrW("id", String.valueOf(m_bookmarkId++));
        attrW("author", StringSupport.isNullOrEmpty(format.getAuthorName()) ? "Author" : format.getAuthorName());
        String date = toDateTime(format.getRevDateTime());
        if (date != null)
            attrW("date", date);
    }

    private void writeCharacterProperties(WCharacterFormat format, boolean isStyle) throws Exception
    {
        if (!isStyle && format.hasKey(WCharacterFormat.CharStyleNameKey))
        {
            String charStyle = format.getCharStyleName();
            if (!StringSupport.isNullOrEmpty(charStyle) && m_styleIds.containsKey(charStyle))
                writeVal("rStyle", m_styleIds.get(charStyle));
        }
        boolean hasAscii = format.hasKey(WCharacterFormat.FontNameAsciiKey) || format.hasKey(WCharacterFormat.FontNameKey);
        boolean hasFarEast = format.hasKey(WCharacterFormat.FontNameFarEastKey);
        boolean hasHAnsi = format.hasKey(WCharacterFormat.FontNameNonFarEastKey) || format.hasKey(WCharacterFormat.FontNameKey);
        boolean hasBidi = format.hasKey(WCharacterFormat.FontNameBidiKey);
        if (hasAscii || hasFarEast || hasHAnsi || hasBidi)
        {
            startW("rFonts");
            if (hasAscii)
                writeFont(format, "ascii", format.hasKey(WCharacterFormat.FontNameAsciiKey) ? format.getFontNameAscii() : format.getFontName());
            if (hasHAnsi)
                writeFont(format, "hAnsi", format.hasKey(WCharacterFormat.FontNameNonFarEastKey) ? format.getFontNameNonFarEast() : format.getFontName());
            if (hasFarEast)
                writeFont(format, "eastAsia", format.getFontNameFarEast());
            if (hasBidi)
                writeFont(format, "cs", format.getFontNameBidi());
            endElement();
        }
        if (format.hasKey(WCharacterFormat.BoldKey))
            writeOnOff("b", getOwnBool(format, WCharacterFormat.BoldKey, format.getBold()));
        if (format.hasKey(WCharacterFormat.BoldBidiKey))
            writeOnOff("bCs", getOwnBool(format, WCharacterFormat.BoldBidiKey, format.getBoldBidi()));
        if (format.hasKey(WCharacterFormat.ItalicKey))
            writeOnOff("i", getOwnBool(format, WCharacterFormat.ItalicKey, format.getItalic()));
        if (format.hasKey(WCharacterFormat.ItalicBidiKey))
            writeOnOff("iCs", getOwnBool(format, WCharacterFormat.ItalicBidiKey, format.getItalicBidi()));
        if (format.hasKey(WCharacterFormat.AllCapsKey))
            writeOnOff("caps", getOwnBool(format, WCharacterFormat.AllCapsKey, format.getAllCaps()));
        if (format.hasKey(WCharacterFormat.SmallCapsKey))
            writeOnOff("smallCaps", getOwnBool(format, WCharacterFormat.SmallCapsKey, format.getSmallCaps()));
        if (format.hasKey(WCharacterFormat.StrikeKey))
            writeOnOff("strike", getOwnBool(format, WCharacterFormat.StrikeKey, format.getStrikeout()));
        if (format.hasKey(WCharacterFormat.DoubleStrikeKey))
            writeOnOff("dstrike", getOwnBool(format, WCharacterFormat.DoubleStrikeKey, format.getDoubleStrike()));
        if (format.hasKey(WCharacterFormat.OutlineKey))
            writeOnOff("outline", getOwnBool(format, WCharacterFormat.OutlineKey, format.getOutLine()));
        if (format.hasKey(WCharacterFormat.ShadowKey))
            writeOnOff("shadow", getOwnBool(format, WCharacterFormat.ShadowKey, format.getShadow()));
        if (format.hasKey(WCharacterFormat.EmbossKey))
            writeOnOff("emboss", getOwnBool(format, WCharacterFormat.EmbossKey, format.getEmboss()));
        if (format.hasKey(WCharacterFormat.EngraveKey))
            writeOnOff("imprint", getOwnBool(format, WCharacterFormat.EngraveKey, format.getEngrave()));
        if (format.hasKey(WCharacterFormat.NoProofKey))
            writeOnOff("noProof", getOwnBool(format, WCharacterFormat.NoProofKey, format.getNoProof()));
        if (format.hasKey(WCharacterFormat.HiddenKey))
            writeOnOff("vanish", getOwnBool(format, WCharacterFormat.HiddenKey, format.getHidden()));
        if (format.hasKey(WCharacterFormat.WebHiddenKey))
            writeOnOff("webHidden", getOwnBool(format, WCharacterFormat.WebHiddenKey, format.getWebHidden()));
        if (format.hasKey(WCharacterFormat.TextColorKey))
            writeVal("color", toHexColor(format.getTextColor()));
        if (format.hasKey(WCharacterFormat.SpacingKey))
            writeVal("spacing", toTwips(format.getCharacterSpacing()));
        if (format.hasKey(WCharacterFormat.ScalingKey))
            writeVal("w", String.valueOf(Math.round(format.getScaling())));
        if (format.hasKey(WCharacterFormat.KernKey))
            writeVal("kern", String.valueOf(Math.round(format.getKern() * 2)));
        if (format.hasKey(WCharacterFormat.PositionKey))
            writeVal("position", String.valueOf(Math.round(format.getPosition() * 2)));
        if (format.hasKey(WCharacterFormat.FontSizeKey))
            writeVal("sz", String.valueOf(Math.round(format.getFontSize() * 2)));
        if (format.hasKey(WCharacterFormat.FontSizeBidiKey))
            writeVal("szCs", String.valueOf(Math.round(format.getFontSizeBidi() * 2)));
        if (format.hasKey(WCharacterFormat.HighlightColorKey))
        {
            String highlight = getHighlightName(format.getHighlightColor());
            if (highlight != null)
                writeVal("highlight", highlight);
        }
        if (format.hasKey(WCharacterFormat.UnderlineKey) && format.getUnderlineStyle() != null)
        {
            startW("u");
            attrW("val", format.getUnderlineStyle().getEnumValue() == UnderlineStyle.None.getEnumValue() ? "none"
                    : getUnderlineName(format.getUnderlineStyle()));
            if (format.hasKey(WCharacterFormat.UnderlineColorKey))
                attrW("color", toHexColor(format.getUnderlineColor()));
            endElement();
        }
        if (format.hasKey(WCharacterFormat.BorderKey) && isBorderSet(format.getBorder()))
            serializeBorder("bdr", format.getBorder());
        if (format.hasKey(WCharacterFormat.TextBkgColorKey) || format.hasKey(WCharacterFormat.TextureStyleKey))
            serializeShading(format.getTextBackgroundColor(), format.getForeColor(), format.getTextureStyle());
        if (format.hasKey(WCharacterFormat.SubSuperScriptKey) && format.getSubSuperScript() != null)
        {
            int value = format.getSubSuperScript().getEnumValue();
            writeVal("vertAlign", value == SubSuperScript.SuperScript.getEnumValue() ? "superscript"
                    : (value == SubSuperScript.SubScript.getEnumValue() ? "subscript" : "baseline"));
        }
        if (format.hasKey(WCharacterFormat.BidiKey))
            writeOnOff("rtl", getOwnBool(format, WCharacterFormat.BidiKey, format.getBidi()));
        if (format.hasKey(WCharacterFormat.ComplexScriptKey))
            writeOnOff("cs", getOwnBool(format, WCharacterFormat.ComplexScriptKey, format.getComplexScript()));
        String language = format.hasKey(WCharacterFormat.LocaleIdASCIIKey) ? getLanguageName(format.getLocaleIdASCII()) : null;
        String eastAsiaLanguage = format.hasKey(WCharacterFormat.LocaleIdFarEastKey) ? getLanguageName(format.getLocaleIdFarEast()) : null;
        String bidiLanguage = format.hasKey(WCharacterFormat.LidBiKey) ? getLanguageName(format.getLidBi()) : null;
        if (language != null || eastAsiaLanguage != null || bidiLanguage != null)
        {
            startW("lang");
            if (language != null)
                attrW("val", language);
            if (eastAsiaLanguage != null)
                attrW("eastAsia", eastAsiaLanguage);
            if (bidiLanguage != null)
                attrW("bidi", bidiLanguage);
            endElement();
        }
        if (format.hasKey(WCharacterFormat.SpecVanishKey))
            writeOnOff("specVanish", getOwnBool(format, WCharacterFormat.SpecVanishKey, format.getSpecVanish()));
    }

    /**
     * The language tag of a locale id, such as "en-US" for 0x409, or null for an id LocaleIDs
     * does not name.
     */
    private static String getLanguageName(short localeId) throws Exception
    {
        String name = LocaleIDs.valueOf((int) localeId).toString();
        return name.indexOf('_') > 0 ? name.replace('_', '-') : null;
    }

    /** A theme font token ("minorHAnsi", ...) the reader kept goes back as the theme attribute. */
    private void writeFont(WCharacterFormat format, String localName, String name) throws Exception
    {
        if (format.isThemeFont(name))
            attrW(localName.equals("cs") ? "cstheme" : localName + "Theme", name);
        else
            attrW(localName, addFont(name));
    }

    private String addFont(String name) throws Exception
    {
        addFontName(name);
        return name == null ? "" : name;
    }

    /**
     * The highlight colors a DOCX file can name; any other color gives null and no highlight.
     */
    /** The highlight names at the indexes of WordColor.ColorsArray, the table DocxParser reads them into. */
    private static final String[] HIGHLIGHT_NAMES = { null, "black", "blue", "cyan", "green", "magenta", "red",
            "yellow", "white", "darkBlue", "darkCyan", "darkGreen", "darkMagenta", "darkRed", "darkYellow",
            "darkGray", "lightGray" };

    private static String getHighlightName(ColorSupport color) throws Exception
    {
        if (color == null || color.getIsEmpty())
            return null;
        for (int i = 1; i < HIGHLIGHT_NAMES.length; i++)
        {
            ColorSupport known = WordColor.ColorsArray[i];
            if (known.getR() == color.getR() && known.getG() == color.getG() && known.getB() == color.getB())
                return HIGHLIGHT_NAMES[i];
        }
        return null;
    }

    // ------------------------------------------------------------------ paragraph items

    private void serializeParagraphItems(ParagraphItemCollection items) throws Exception
    {
        for (int i = 0; i < items.getCount(); i++)
        {
            Entity entity = items.get(i);
            if (entity instanceof ParagraphItem)
                serializeParagraphItem((ParagraphItem) entity);
        }
    }

    private void serializeParagraphItem(ParagraphItem item) throws Exception
    {
        if (item instanceof WField)
            serializeFieldStart((WField) item);
        else if (item instanceof WFieldMark)
            serializeFieldMark((WFieldMark) item);
        else if (item instanceof WTextRange)
            serializeTextRange((WTextRange) item);
        else if (item instanceof Break)
            serializeBreak((Break) item);
        else if (item instanceof WSymbol)
            serializeSymbol((WSymbol) item);
        else if (item instanceof BookmarkStart)
        {
            BookmarkStart start = (BookmarkStart) item;
            startW("bookmarkStart");
            attrW("id", String.valueOf(getBookmarkId(start.getName())));
            attrW("name", start.getName());
            endElement();
        }
        else if (item instanceof BookmarkEnd)
        {
            startW("bookmarkEnd");
            attrW("id", String.valueOf(getBookmarkId(((BookmarkEnd) item).getName())));
            endElement();
        }
        else if (item instanceof EditableRangeStart)
        {
            EditableRangeStart start = (EditableRangeStart) item;
            startW("permStart");
            attrW("id", start.getId());
            if (!StringSupport.isNullOrEmpty(start.getEd()))
                attrW("ed", start.getEd());
            if (!StringSupport.isNullOrEmpty(start.getEdGrp()))
                attrW("edGrp", start.getEdGrp());
            endElement();
        }
        else if (item instanceof EditableRangeEnd)
        {
            startW("permEnd");
            attrW("id", ((EditableRangeEnd) item).getId());
            endElement();
        }
        else if (item instanceof WPicture)
            serializePicture((WPicture) item);
        else if (item instanceof WTextBox)
            serializeTextBox((WTextBox) item);
        else if (item instanceof XmlParagraphItem)
        {
            XmlParagraphItem xmlItem = (XmlParagraphItem) item;
            if (xmlItem.getRelations().getCount() == 0)
                serializeKeptXml(xmlItem.getDataNode(), xmlItem.getCharacterFormat(), xmlItem.getImageRelations());
        }
        else if (item instanceof ShapeCommon && ((ShapeCommon) item).getDocxProps().containsKey("pict"))
            serializeKeptXml(((ShapeCommon) item).getDocxProps().get("pict"), item.getCharFormat(), null);
        else if (item instanceof Shape)
            serializeShape((Shape) item);
        else if (item instanceof WMath)
            new MathMLSerializer().serializeMathPara(m_writer, ((WMath) item).getMathParagraph(), this);
        else if (item instanceof WCommentMark)
            serializeCommentMark((WCommentMark) item);
        else if (item instanceof WComment)
        {
            WComment comment = (WComment) item;
            int id = getCommentNumber(comment);
            startW("r");
            serializeRunFormat(comment.getCharFormat());
            startW("commentReference");
            attrW("id", String.valueOf(id));
            endElement();
            endElement();
        }
        else if (item instanceof WFootnote)
            serializeFootnoteReference((WFootnote) item);
        else if (item instanceof InlineContentControl)
        {
            InlineContentControl control = (InlineContentControl) item;
            startW("sdt");
            serializeContentControlProperties(control.getContentControlProperties());
            startW("sdtContent");
            serializeParagraphItems(control.getParagraphItems());
            endElement();
            endElement();
        }
    }

    private void serializeRunFormat(WCharacterFormat format) throws Exception
    {
        if (format != null && format.getPropertiesHash().getCount() > 0)
            serializeCharacterFormat(format, false);
    }

    private int getBookmarkId(String name) throws Exception
    {
        String key = name == null ? "" : name;
        if (!m_bookmarkIds.containsKey(key))
            m_bookmarkIds.add(key, m_bookmarkId++);
        return m_bookmarkIds.get(key);
    }

    /**
     * A field is written as complex field characters: the begin mark, the code as instrText, the
     * separator, the result and the end mark. Text ranges between the field and its separator (or
     * its end, when it has none) are the code. A field whose code is held only on the field gets
     * it written here.
     */
    private void serializeFieldStart(WField field) throws Exception
    {
        if (field.getFieldEnd() == null)
        {
            // A field with no marks in the paragraph is written whole: its code, then its
            // result text.
            writeFieldChar(field.getCharacterFormat(), "begin");
            writeInstructionText(field.getCharacterFormat(), field.getFieldCode());
            writeFieldChar(field.getCharacterFormat(), "separate");
            String result = field.getText();
            if (!StringSupport.isNullOrEmpty(result))
            {
                startW("r");
                serializeRunFormat(field.getCharacterFormat());
                writeText(result, false);
                endElement();
            }
            writeFieldChar(field.getCharacterFormat(), "end");
            return;
        }
        startW("r");
        serializeRunFormat(field.getCharacterFormat());
        startW("fldChar");
        attrW("fldCharType", "begin");
        if (field instanceof WFormField)
            serializeFormFieldData((WFormField) field);
        endElement();
        endElement();
        m_fieldInCode.add(Boolean.TRUE);
        IEntity next = field.getNextSibling();
        boolean hasCodeItems = next instanceof WTextRange && !(next instanceof WField);
        if (!hasCodeItems)
        {
            String code = field.getFieldCode();
            if (!StringSupport.isNullOrEmpty(code))
                writeInstructionText(field.getCharacterFormat(), code);
        }
    }

    /**
     * The form field data that goes inside the begin mark: the field's name and options, then its
     * check box, drop-down list or text input settings.
     */
    private void serializeFormFieldData(WFormField field) throws Exception
    {
        startW("ffData");
        writeVal("name", field.getName() == null ? "" : field.getName());
        writeOnOff("enabled", field.getEnabled());
        if (field.getCalculateOnExit())
            writeOnOff("calcOnExit", true);
        if (!StringSupport.isNullOrEmpty(field.getMacroOnStart()))
            writeVal("entryMacro", field.getMacroOnStart());
        if (!StringSupport.isNullOrEmpty(field.getMacroOnEnd()))
            writeVal("exitMacro", field.getMacroOnEnd());
        if (!StringSupport.isNullOrEmpty(field.getHelp()))
        {
            startW("helpText");
            attrW("type", "text");
            attrW("val", field.getHelp());
            endElement();
        }
        if (!StringSupport.isNullOrEmpty(field.getStatusBarHelp()))
        {
            startW("statusText");
            attrW("type", "text");
            attrW("val", field.getStatusBarHelp());
            endElement();
        }
        if (field instanceof WCheckBox)
        {
            WCheckBox checkBox = (WCheckBox) field;
            startW("checkBox");
            if (checkBox.getSizeType() != null && checkBox.getSizeType().getEnumValue() == CheckBoxSizeType.Exactly.getEnumValue())
                writeVal("size", String.valueOf(checkBox.getCheckBoxSize() * 2));
            else
                writeEmpty("sizeAuto");
            writeOnOff("default", checkBox.getDefaultCheckBoxValue());
            writeOnOff("checked", checkBox.getChecked());
            endElement();
        }
        else if (field instanceof WDropDownFormField)
        {
            WDropDownFormField dropDown = (WDropDownFormField) field;
            startW("ddList");
            writeVal("result", String.valueOf(dropDown.getDropDownSelectedIndex()));
            writeVal("default", String.valueOf(dropDown.getDefaultDropDownValue()));
            WDropDownCollection items = dropDown.getDropDownItems();
            for (int i = 0; items != null && i < items.getCount(); i++)
                writeVal("listEntry", items.get(i).getText());
            endElement();
        }
        else if (field instanceof WTextFormField)
        {
            WTextFormField textField = (WTextFormField) field;
            startW("textInput");
            TextFormFieldType type = textField.getType();
            if (type != null && type.getEnumValue() != TextFormFieldType.RegularText.getEnumValue())
            {
                int value = type.getEnumValue();
                String name = "regular";
                if (value == TextFormFieldType.NumberText.getEnumValue())
                    name = "number";
                else if (value == TextFormFieldType.DateText.getEnumValue())
                    name = "date";
                else if (value == TextFormFieldType.CurrentDateText.getEnumValue())
                    name = "currentDate";
                else if (value == TextFormFieldType.CurrentTimeText.getEnumValue())
                    name = "currentTime";
                else if (value == TextFormFieldType.Calculation.getEnumValue())
                    name = "calculated";
                writeVal("type", name);
            }
            if (!StringSupport.isNullOrEmpty(textField.getDefaultText()))
                writeVal("default", textField.getDefaultText());
            if (textField.getMaximumLength() > 0)
                writeVal("maxLength", String.valueOf(textField.getMaximumLength()));
            if (!StringSupport.isNullOrEmpty(textField.getStringFormat()))
                writeVal("format", textField.getStringFormat());
            endElement();
        }
        endElement();
    }

    private void serializeFieldMark(WFieldMark mark) throws Exception
    {
        boolean isSeparator = mark.getType() != null
                && mark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue();
        writeFieldChar(mark.getCharacterFormat(), isSeparator ? "separate" : "end");
        int count = m_fieldInCode.getCount();
        if (count == 0)
            return;
        m_fieldInCode.removeAt(count - 1);
        if (isSeparator)
            m_fieldInCode.add(Boolean.FALSE);
    }

    private void writeFieldChar(WCharacterFormat format, String type) throws Exception
    {
        startW("r");
        serializeRunFormat(format);
        startW("fldChar");
        attrW("fldCharType", type);
        endElement();
        endElement();
    }

    private void writeInstructionText(WCharacterFormat format, String code) throws Exception
    {
        startW("r");
        serializeRunFormat(format);
        startW("instrText");
        m_writer.writeAttributeString("xml", "space", DocxConstants.Xml_namespace, "preserve");
        m_writer.writeString(getValidText(code == null ? "" : code));
        endElement();
        endElement();
    }

    /**
     * True while the innermost open field has not reached its separator, so a text range is part
     * of its code.
     */
    private boolean isInFieldCode() throws Exception
    {
        int count = m_fieldInCode.getCount();
        return count > 0 && m_fieldInCode.get(count - 1);
    }

    private void serializeTextRange(WTextRange textRange) throws Exception
    {
        String text = textRange.getText();
        if (text == null || text.length() == 0)
            return;
        if (isInFieldCode())
        {
            writeInstructionText(textRange.getCharacterFormat(), text);
            return;
        }
        WCharacterFormat format = textRange.getCharacterFormat();
        boolean isInsert = format != null && format.getIsInsertRevision();
        boolean isDelete = format != null && format.getIsDeleteRevision();
        if (isInsert || isDelete)
            startRevision(isDelete ? "del" : "ins", format);
        startW("r");
        serializeRunFormat(format);
        StringBuilder pending = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            String element = null;
            switch (ch)
            {
                case '\t':
                    element = "tab";
                    break;
                case '\n':
                case '\u000B':
                    element = "br";
                    break;
                case '\r':
                    element = i + 1 < text.length() && text.charAt(i + 1) == '\n' ? "" : "br";
                    break;
                case (char) 30:
                    element = "noBreakHyphen";
                    break;
                case (char) 31:
                    element = "softHyphen";
                    break;
                case (char) 2:
                    element = m_isEndnoteBody ? "endnoteRef" : (m_isFootnoteBody ? "footnoteRef" : "");
                    break;
                case (char) 3:
                    element = "separator";
                    break;
                case (char) 4:
                    element = "continuationSeparator";
                    break;
                default:
                    pending.append(ch);
                    break;
            }
            if (element != null)
            {
                writeText(pending.toString(), isDelete);
                pending.setLength(0);
                if (element.length() > 0)
                    writeEmpty(element);
            }
        }
        writeText(pending.toString(), isDelete);
        endElement();
        if (isInsert || isDelete)
            endElement();
    }

    private void writeText(String text, boolean isDelete) throws Exception
    {
        if (text.length() == 0)
            return;
        startW(isDelete ? "delText" : "t");
        m_writer.writeAttributeString("xml", "space", DocxConstants.Xml_namespace, "preserve");
        m_writer.writeString(getValidText(text));
        endElement();
    }

    private void serializeBreak(Break item) throws Exception
    {
        startW("r");
        serializeRunFormat(item.getCharacterFormat());
        startW("br");
        if (item.getBreakType() != null)
        {
            int type = item.getBreakType().getEnumValue();
            if (type == BreakType.PageBreak.getEnumValue())
                attrW("type", "page");
            else if (type == BreakType.ColumnBreak.getEnumValue())
                attrW("type", "column");
        }
        endElement();
        endElement();
    }

    private void serializeSymbol(WSymbol symbol) throws Exception
    {
        startW("r");
        serializeRunFormat(symbol.getCharacterFormat());
        startW("sym");
        attrW("font", addFont(symbol.getFontName()));
        int code = symbol.getCharacterCode() & 0xFF;
        if ((symbol.getCharCodeExt() & 0xFF) == 0xF0 || (symbol.getCharCodeExt() & 0xFF) == 0)
            attrW("char", String.format("F0%02X", code));
        else
            attrW("char", String.format("%02X%02X", symbol.getCharCodeExt() & 0xFF, code));
        endElement();
        endElement();
    }

    // ------------------------------------------------------------------ comments and notes

    private int getCommentNumber(WComment comment) throws Exception
    {
        int index = m_comments.indexOf(comment);
        if (index < 0)
        {
            m_comments.add(comment);
            index = m_comments.getCount() - 1;
        }
        return index;
    }

    /**
     * A range mark names its comment by the comment object, or by the id the comment had when it
     * was read; the comment is looked up in the document's comments in the second case.
     */
    private void serializeCommentMark(WCommentMark mark) throws Exception
    {
        WComment comment = mark.getComment();
        if (comment == null && mark.getCommentId() != null && m_document.getComments() != null)
        {
            for (int i = 0; i < m_document.getComments().getCount(); i++)
            {
                WComment candidate = m_document.getComments().get(i);
                if (ObjectSupport.equals(candidate.getFormat().getTagBkmk(), mark.getCommentId()))
                {
                    comment = candidate;
                    break;
                }
            }
        }
        if (comment == null)
            return;
        boolean isEnd = mark.getType() != null && mark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue();
        startW(isEnd ? "commentRangeEnd" : "commentRangeStart");
        attrW("id", String.valueOf(getCommentNumber(comment)));
        endElement();
    }

    private MemoryStreamSupport serializeComments() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("comments");
        // Writing a comment body can reach further comments, so the count is read on each pass.
        m_commentParaIds = new ListSupport<String>(String.class);
        for (int i = 0; i < m_comments.getCount(); i++)
        {
            WComment comment = m_comments.get(i);
            m_paraIdParagraph = getLastParagraph(comment.getTextBody());
            String paraId = m_paraIdParagraph == null ? null : m_paraIdParagraph.getParaId();
            if (paraId == null || !paraId.matches("[0-7][0-9A-Fa-f]{7}") || m_commentParaIds.contains(paraId))
                paraId = String.format("%08X", 0x10000000 + i);
            m_commentParaIds.add(paraId);
            m_paraIdValue = paraId;
            startW("comment");
            attrW("id", String.valueOf(i));
            WCommentFormat format = comment.getFormat();
            attrW("author", format == null || format.getUser() == null ? "" : format.getUser());
            if (format != null)
            {
                String date = toDateTime(format.getDateTime());
                if (date != null)
                    attrW("date", date);
                if (!StringSupport.isNullOrEmpty(format.getUserInitials()))
                    attrW("initials", format.getUserInitials());
            }
            serializeTextBody(comment.getTextBody());
            if (m_paraIdParagraph == null)
                m_commentParaIds.set(i, null);
            m_paraIdParagraph = null;
            endElement();
        }
        endElement();
        return endPart(stream);
    }

    private static WParagraph getLastParagraph(WTextBody body) throws Exception
    {
        if (body == null || body.getChildEntities().getCount() == 0)
            return null;
        Entity last = body.getChildEntities().get(body.getChildEntities().getCount() - 1);
        return last instanceof WParagraph ? (WParagraph) last : null;
    }

    /**
     * commentsExtended.xml, written when a comment is resolved or answers another: for each
     * comment, the paraId of its last paragraph, the paraId of the comment it answers and its
     * done state.
     */
    private MemoryStreamSupport serializeCommentsExtended() throws Exception
    {
        boolean isNeeded = false;
        for (int i = 0; i < m_comments.getCount(); i++)
        {
            WComment comment = m_comments.get(i);
            if (comment.getDone() || comment.getAncestor() != null || !StringSupport.isNullOrEmpty(comment.getParentParaId()))
                isNeeded = true;
        }
        if (!isNeeded)
            return null;
        String w15 = DocxConstants.W15_namespace;
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement("w15", "commentsEx", w15);
        for (int i = 0; i < m_comments.getCount(); i++)
        {
            String paraId = m_commentParaIds.get(i);
            if (paraId == null)
                continue;
            WComment comment = m_comments.get(i);
            m_writer.writeStartElement("w15", "commentEx", w15);
            m_writer.writeAttributeString("w15", "paraId", w15, paraId);
            String parentParaId = null;
            if (comment.getAncestor() != null && m_comments.indexOf(comment.getAncestor()) >= 0)
                parentParaId = m_commentParaIds.get(m_comments.indexOf(comment.getAncestor()));
            else if (!StringSupport.isNullOrEmpty(comment.getParentParaId()) && m_commentParaIds.contains(comment.getParentParaId()))
                parentParaId = comment.getParentParaId();
            if (parentParaId != null)
                m_writer.writeAttributeString("w15", "paraIdParent", w15, parentParaId);
            m_writer.writeAttributeString("w15", "done", w15, comment.getDone() ? "1" : "0");
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
        return endPart(stream);
    }

    private void serializeFootnoteReference(WFootnote footnote) throws Exception
    {
        boolean isEndnote = footnote.getFootnoteType() != null
                && footnote.getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue();
        ListSupport<WFootnote> notes = isEndnote ? m_endnotes : m_footnotes;
        notes.add(footnote);
        startW("r");
        serializeRunFormat(footnote.getMarkerCharacterFormat());
        startW(isEndnote ? "endnoteReference" : "footnoteReference");
        boolean hasCustomMarker = !footnote.getIsAutoNumbered() && !StringSupport.isNullOrEmpty(footnote.getCustomMarker());
        if (hasCustomMarker)
            attrW("customMarkFollows", "1");
        attrW("id", String.valueOf(notes.getCount()));
        endElement();
        if (hasCustomMarker)
            writeText(footnote.getCustomMarker(), false);
        endElement();
    }

    /**
     * footnotes.xml or endnotes.xml: the separator and continuation separator (ids -1 and 0) and
     * then each note, numbered from 1 in the order the references were written.
     */
    private MemoryStreamSupport serializeNotes(boolean isFootnote) throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        String noteName = isFootnote ? "footnote" : "endnote";
        writeRootStart(StringSupport.concat(noteName, "s"));
        writeSeparatorNote(noteName, "-1", "separator", (char) 3);
        writeSeparatorNote(noteName, "0", "continuationSeparator", (char) 4);
        ListSupport<WFootnote> notes = isFootnote ? m_footnotes : m_endnotes;
        m_isFootnoteBody = isFootnote;
        m_isEndnoteBody = !isFootnote;
        for (int i = 0; i < notes.getCount(); i++)
        {
            startW(noteName);
            attrW("id", String.valueOf(i + 1));
            serializeTextBody(notes.get(i).getTextBody());
            endElement();
        }
        m_isFootnoteBody = false;
        m_isEndnoteBody = false;
        endElement();
        return endPart(stream);
    }

    private void writeSeparatorNote(String noteName, String id, String type, char mark) throws Exception
    {
        startW(noteName);
        attrW("type", type);
        attrW("id", id);
        startW("p");
        startW("pPr");
        startW("spacing");
        attrW("after", "0");
        attrW("line", "240");
        attrW("lineRule", "auto");
        endElement();
        endElement();
        startW("r");
        writeEmpty(type);
        endElement();
        endElement();
        endElement();
    }

    // ------------------------------------------------------------------ pictures

    private void serializePicture(WPicture picture) throws Exception
    {
        byte[] data = picture.getImageBytes();
        if (data == null || data.length == 0)
            return;
        String target = addImagePart(data);
        String id = getImageRelation(target);
        int drawingId = ++m_drawingId;
        String width = toEmu(picture.getWidth());
        String height = toEmu(picture.getHeight());
        String name = StringSupport.isNullOrEmpty(picture.getName()) ? StringSupport.concat("Picture ", String.valueOf(drawingId)) : picture.getName();

        startW("r");
        serializeRunFormat(picture.getCharacterFormat());
        startW("drawing");
        TextWrappingStyle wrapping = picture.getTextWrappingStyle();
        boolean isInline = wrapping == null || wrapping.getEnumValue() == TextWrappingStyle.Inline.getEnumValue();
        if (isInline)
        {
            writeDrawingStart("inline");
            writeDrawingAttribute("distT", "0");
            writeDrawingAttribute("distB", "0");
            writeDrawingAttribute("distL", "0");
            writeDrawingAttribute("distR", "0");
            writeExtent(width, height);
        }
        else
            serializeAnchorStart(picture, wrapping, drawingId, width, height);
        if (!isInline)
            writeWrapping(picture, wrapping);
        writeDrawingStart("docPr");
        writeDrawingAttribute("id", String.valueOf(drawingId));
        writeDrawingAttribute("name", name);
        if (!StringSupport.isNullOrEmpty(picture.getAlternativeText()))
            writeDrawingAttribute("descr", picture.getAlternativeText());
        if (!StringSupport.isNullOrEmpty(picture.getTitle()))
            writeDrawingAttribute("title", picture.getTitle());
        if (!picture.getVisible())
            writeDrawingAttribute("hidden", "1");
        m_writer.writeEndElement();
        writePictureGraphic(id, target, width, height);
        m_writer.writeEndElement();
        endElement();
        endElement();
    }

    private void writeDrawingStart(String localName) throws Exception
    {
        m_writer.writeStartElement("wp", localName, m_wpNamespace);
    }

    private void writeDrawingAttribute(String localName, String value) throws Exception
    {
        m_writer.writeAttributeString(localName, getValidText(value));
    }

    private void writeExtent(String width, String height) throws Exception
    {
        writeDrawingStart("extent");
        writeDrawingAttribute("cx", width);
        writeDrawingAttribute("cy", height);
        m_writer.writeEndElement();
    }

    /**
     * A floating picture: its distances from the text, z order, position against its horizontal
     * and vertical origins (an alignment, or an offset in EMUs), and its size.
     */
    private void serializeAnchorStart(WPicture picture, TextWrappingStyle wrapping, int drawingId, String width, String height)
            throws Exception
    {
        writeDrawingStart("anchor");
        writeDrawingAttribute("distT", toEmu(picture.getDistanceFromTop()));
        writeDrawingAttribute("distB", toEmu(picture.getDistanceFromBottom()));
        writeDrawingAttribute("distL", toEmu(picture.getDistanceFromLeft()));
        writeDrawingAttribute("distR", toEmu(picture.getDistanceFromRight()));
        writeDrawingAttribute("simplePos", "0");
        writeDrawingAttribute("relativeHeight", String.valueOf(picture.getOrderIndex() > 0 ? picture.getOrderIndex() : drawingId));
        boolean isBehind = picture.getIsBelowText() || wrapping.getEnumValue() == TextWrappingStyle.Behind.getEnumValue();
        writeDrawingAttribute("behindDoc", isBehind ? "1" : "0");
        writeDrawingAttribute("locked", "0");
        writeDrawingAttribute("layoutInCell", picture.getLayoutInCell() ? "1" : "0");
        writeDrawingAttribute("allowOverlap", picture.getAllowOverlap() ? "1" : "0");
        writeDrawingStart("simplePos");
        writeDrawingAttribute("x", "0");
        writeDrawingAttribute("y", "0");
        m_writer.writeEndElement();

        writeDrawingStart("positionH");
        writeDrawingAttribute("relativeFrom", getHorizontalOriginName(picture.getHorizontalOrigin()));
        ShapeHorizontalAlignment horizontal = picture.getHorizontalAlignment();
        if (horizontal != null && horizontal.getEnumValue() != ShapeHorizontalAlignment.None.getEnumValue())
            writeDrawingElement("align", getShapeHorizontalAlignName(horizontal));
        else
            writeDrawingElement("posOffset", toEmu(picture.getHorizontalPosition()));
        m_writer.writeEndElement();

        writeDrawingStart("positionV");
        writeDrawingAttribute("relativeFrom", getVerticalOriginName(picture.getVerticalOrigin()));
        ShapeVerticalAlignment vertical = picture.getVerticalAlignment();
        if (vertical != null && vertical.getEnumValue() != ShapeVerticalAlignment.None.getEnumValue())
            writeDrawingElement("align", getShapeVerticalAlignName(vertical));
        else
            writeDrawingElement("posOffset", toEmu(picture.getVerticalPosition()));
        m_writer.writeEndElement();

        writeExtent(width, height);
        writeDrawingStart("effectExtent");
        writeDrawingAttribute("l", "0");
        writeDrawingAttribute("t", "0");
        writeDrawingAttribute("r", "0");
        writeDrawingAttribute("b", "0");
        m_writer.writeEndElement();
    }

    private void writeDrawingElement(String localName, String text) throws Exception
    {
        writeDrawingStart(localName);
        m_writer.writeString(text);
        m_writer.writeEndElement();
    }

    private void writeWrapping(WPicture picture, TextWrappingStyle wrapping) throws Exception
    {
        int value = wrapping.getEnumValue();
        String wrapText = picture.getTextWrappingType() == null ? "bothSides" : getWrapTextName(picture.getTextWrappingType());
        if (value == TextWrappingStyle.Square.getEnumValue())
        {
            writeDrawingStart("wrapSquare");
            writeDrawingAttribute("wrapText", wrapText);
            m_writer.writeEndElement();
        }
        else if (value == TextWrappingStyle.Tight.getEnumValue() || value == TextWrappingStyle.Through.getEnumValue())
        {
            writeDrawingStart(value == TextWrappingStyle.Tight.getEnumValue() ? "wrapTight" : "wrapThrough");
            writeDrawingAttribute("wrapText", wrapText);
            writeDrawingStart("wrapPolygon");
            writeDrawingAttribute("edited", "0");
            String[][] points = new String[][] { { "0", "0" }, { "0", "21600" }, { "21600", "21600" }, { "21600", "0" }, { "0", "0" } };
            for (int i = 0; i < points.length; i++)
            {
                writeDrawingStart(i == 0 ? "start" : "lineTo");
                writeDrawingAttribute("x", points[i][0]);
                writeDrawingAttribute("y", points[i][1]);
                m_writer.writeEndElement();
            }
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        else if (value == TextWrappingStyle.TopAndBottom.getEnumValue())
        {
            writeDrawingStart("wrapTopAndBottom");
            m_writer.writeEndElement();
        }
        else
        {
            writeDrawingStart("wrapNone");
            m_writer.writeEndElement();
        }
    }

    private void writePictureGraphic(String id, String target, String width, String height) throws Exception
    {
        m_writer.writeStartElement("a", "graphic", m_aNamespace);
        m_writer.writeStartElement("a", "graphicData", m_aNamespace);
        m_writer.writeAttributeString("uri", m_picNamespace);
        m_writer.writeStartElement("pic", "pic", m_picNamespace);
        m_writer.writeStartElement("pic", "nvPicPr", m_picNamespace);
        m_writer.writeStartElement("pic", "cNvPr", m_picNamespace);
        m_writer.writeAttributeString("id", "0");
        m_writer.writeAttributeString("name", target.substring(target.lastIndexOf('/') + 1));
        m_writer.writeEndElement();
        m_writer.writeStartElement("pic", "cNvPicPr", m_picNamespace);
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("pic", "blipFill", m_picNamespace);
        m_writer.writeStartElement("a", "blip", m_aNamespace);
        m_writer.writeAttributeString("r", "embed", m_rNamespace, id);
        m_writer.writeEndElement();
        m_writer.writeStartElement("a", "stretch", m_aNamespace);
        m_writer.writeStartElement("a", "fillRect", m_aNamespace);
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("pic", "spPr", m_picNamespace);
        m_writer.writeStartElement("a", "xfrm", m_aNamespace);
        m_writer.writeStartElement("a", "off", m_aNamespace);
        m_writer.writeAttributeString("x", "0");
        m_writer.writeAttributeString("y", "0");
        m_writer.writeEndElement();
        m_writer.writeStartElement("a", "ext", m_aNamespace);
        m_writer.writeAttributeString("cx", width);
        m_writer.writeAttributeString("cy", height);
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("a", "prstGeom", m_aNamespace);
        m_writer.writeAttributeString("prst", "rect");
        m_writer.writeStartElement("a", "avLst", m_aNamespace);
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }

    /** The id of the current part's relation to the image's media part (see addImagePart), which is added if missing. */
    private String getImageRelation(String target) throws Exception
    {
        for (int i = 0; i < m_relations.getCount(); i++)
        {
            String[] relation = m_relations.get(i);
            if (ObjectSupport.equals(relation[1], getRelationType(DocxConstants.ImageRelType)) && ObjectSupport.equals(relation[2], target))
                return relation[0];
        }
        return addRelation(DocxConstants.ImageRelType, target, null);
    }

    /**
     * Adds the image to word/media once per distinct content and returns its target relative to
     * the word folder, such as "media/image1.png".
     */
    private String addImagePart(byte[] data) throws Exception
    {
        String key = StringSupport.concat(String.valueOf(java.util.Arrays.hashCode(data)), StringSupport.concat("_", String.valueOf(data.length)));
        if (m_imageExtensions.containsKey(key))
            return m_imageExtensions.get(key);
        String extension = getImageExtension(data);
        String name = StringSupport.concat(StringSupport.concat("media/image", String.valueOf(++m_imageCount)), StringSupport.concat(".", extension));
        m_imageExtensions.add(key, name);
        addPart(StringSupport.concat("word/", name), getImageContentType(extension), new MemoryStreamSupport(data), null);
        return name;
    }

    /**
     * The extension follows the image's leading bytes; unknown data is named as PNG.
     */
    private static String getImageExtension(byte[] data) throws Exception
    {
        if (data.length >= 4)
        {
            int b0 = data[0] & 0xFF, b1 = data[1] & 0xFF, b2 = data[2] & 0xFF, b3 = data[3] & 0xFF;
            if (b0 == 0x89 && b1 == 0x50 && b2 == 0x4E && b3 == 0x47)
                return "png";
            if (b0 == 0xFF && b1 == 0xD8)
                return "jpeg";
            if (b0 == 0x47 && b1 == 0x49 && b2 == 0x46)
                return "gif";
            if (b0 == 0x42 && b1 == 0x4D)
                return "bmp";
            if ((b0 == 0x49 && b1 == 0x49 && b2 == 0x2A) || (b0 == 0x4D && b1 == 0x4D && b3 == 0x2A))
                return "tiff";
            if (b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A)
                return "wmf";
            if (b0 == 0x01 && b1 == 0x00 && b2 == 0x00 && b3 == 0x00)
                return "emf";
            if (b0 == 0x3C)
                return "svg";
        }
        return "png";
    }

    private static String getImageContentType(String extension) throws Exception
    {
        switch (extension)
        {
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "bmp":
                return "image/bmp";
            case "tiff":
                return "image/tiff";
            case "wmf":
                return "image/x-wmf";
            case "emf":
                return "image/x-emf";
            case "svg":
                return "image/svg+xml";
            default:
                return "image/png";
        }
    }

    private static String getHorizontalOriginName(HorizontalOrigin origin) throws Exception
    {
        if (origin == null)
            return "column";
        int value = origin.getEnumValue();
        if (value == HorizontalOrigin.Page.getEnumValue())
            return "page";
        if (value == HorizontalOrigin.Column.getEnumValue())
            return "column";
        if (value == HorizontalOrigin.Character.getEnumValue())
            return "character";
        if (value == HorizontalOrigin.LeftMargin.getEnumValue())
            return "leftMargin";
        if (value == HorizontalOrigin.RightMargin.getEnumValue())
            return "rightMargin";
        if (value == HorizontalOrigin.InsideMargin.getEnumValue())
            return "insideMargin";
        if (value == HorizontalOrigin.OutsideMargin.getEnumValue())
            return "outsideMargin";
        return "margin";
    }

    private static String getVerticalOriginName(VerticalOrigin origin) throws Exception
    {
        if (origin == null)
            return "paragraph";
        int value = origin.getEnumValue();
        if (value == VerticalOrigin.Page.getEnumValue())
            return "page";
        if (value == VerticalOrigin.Paragraph.getEnumValue())
            return "paragraph";
        if (value == VerticalOrigin.Line.getEnumValue())
            return "line";
        if (value == VerticalOrigin.TopMargin.getEnumValue())
            return "topMargin";
        if (value == VerticalOrigin.BottomMargin.getEnumValue())
            return "bottomMargin";
        if (value == VerticalOrigin.InsideMargin.getEnumValue())
            return "insideMargin";
        if (value == VerticalOrigin.OutsideMargin.getEnumValue())
            return "outsideMargin";
        return "margin";
    }

    // ------------------------------------------------------------------ text boxes

    /**
     * A text box is written as a VML text box shape (type 202) holding its body in
     * w:txbxContent. Its size, position, wrapping, fill and line go into the shape's style and
     * attributes.
     */
    private void serializeTextBox(WTextBox textBox) throws Exception
    {
        WTextBoxFormat format = textBox.getTextBoxFormat();
        String vml = DocxConstants.V_namespace;
        int shapeId = ++m_drawingId;
        startW("r");
        serializeRunFormat(textBox.getCharacterFormat());
        startW("pict");
        m_writer.writeStartElement("v", "shape", vml);
        m_writer.writeAttributeString("id", StringSupport.concat("_x0000_s", String.valueOf(1024 + shapeId)));
        m_writer.writeAttributeString("type", "#_x0000_t202");
        StringBuilder style = new StringBuilder();
        TextWrappingStyle wrapping = format.getTextWrappingStyle();
        boolean isInline = wrapping == null || wrapping.getEnumValue() == TextWrappingStyle.Inline.getEnumValue();
        if (!isInline)
        {
            style.append("position:absolute;");
            style.append("margin-left:").append(toPoints(format.getHorizontalPosition())).append(";");
            style.append("margin-top:").append(toPoints(format.getVerticalPosition())).append(";");
        }
        style.append("width:").append(toPoints(format.getWidth())).append(";");
        style.append("height:").append(toPoints(format.getHeight())).append(";");
        if (!isInline)
        {
            // DocxParser puts a shape with a z-index of 0 or less behind the text.
            style.append("z-index:").append(wrapping.getEnumValue() == TextWrappingStyle.Behind.getEnumValue() ? -shapeId : shapeId).append(";");
            style.append("mso-position-horizontal-relative:").append(getVmlHorizontalOrigin(format.getHorizontalOrigin())).append(";");
            style.append("mso-position-vertical-relative:").append(getVmlVerticalOrigin(format.getVerticalOrigin()));
        }
        m_writer.writeAttributeString("style", style.toString());
        ColorSupport fill = format.getFillColor();
        if (fill == null || fill.getIsEmpty())
            m_writer.writeAttributeString("filled", "f");
        else
            m_writer.writeAttributeString("fillcolor", StringSupport.concat("#", toHexColor(fill)));
        if (format.getNoLine())
            m_writer.writeAttributeString("stroked", "f");
        else
        {
            m_writer.writeAttributeString("strokecolor", StringSupport.concat("#", toHexColor(format.getLineColor())));
            m_writer.writeAttributeString("strokeweight", toPoints(format.getLineWidth()));
        }
        m_writer.writeStartElement("v", "textbox", vml);
        startW("txbxContent");
        serializeTextBody(textBox.getTextBoxBody());
        endElement();
        m_writer.writeEndElement();
        // In front of or behind the text has no w10:wrap: DocxParser reads type "none" as inline.
        if (!isInline && wrapping.getEnumValue() != TextWrappingStyle.InFrontOfText.getEnumValue()
                && wrapping.getEnumValue() != TextWrappingStyle.Behind.getEnumValue())
        {
            m_writer.writeStartElement("w10", "wrap", DocxConstants.W10_namespace);
            int value = wrapping.getEnumValue();
            String type = "none";
            if (value == TextWrappingStyle.Square.getEnumValue())
                type = "square";
            else if (value == TextWrappingStyle.Tight.getEnumValue())
                type = "tight";
            else if (value == TextWrappingStyle.Through.getEnumValue())
                type = "through";
            else if (value == TextWrappingStyle.TopAndBottom.getEnumValue())
                type = "topAndBottom";
            m_writer.writeAttributeString("type", type);
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
        endElement();
        endElement();
    }

    /**
     * A shape built in code is written as a VML shape of its type ("#_x0000_t" and the number
     * AutoShapeHelper keeps for the type, which DocxParser maps back), with its size and its text
     * body in a text box.
     */
    private void serializeShape(Shape shape) throws Exception
    {
        String vml = DocxConstants.V_namespace;
        startW("r");
        serializeRunFormat(shape.getCharFormat());
        startW("pict");
        m_writer.writeStartElement("v", "shape", vml);
        m_writer.writeAttributeString("id", StringSupport.concat("_x0000_s", String.valueOf(1024 + ++m_drawingId)));
        m_writer.writeAttributeString("type", StringSupport.concat("#_x0000_t", new AutoShapeHelper().getAutoShapeTypeIndex(shape.getAutoShapeType())));
        m_writer.writeAttributeString("style", StringSupport.concat("width:", toPoints(shape.getWidth()), ";height:", toPoints(shape.getHeight())));
        m_writer.writeStartElement("v", "textbox", vml);
        startW("txbxContent");
        serializeTextBody(shape.getTextBody());
        endElement();
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        endElement();
        endElement();
    }

    private static String toPoints(float value) throws Exception
    {
        return StringSupport.concat(String.valueOf(Math.round(value * 100) / 100.0), "pt");
    }

    private static String getVmlHorizontalOrigin(HorizontalOrigin origin) throws Exception
    {
        if (origin == null)
            return "text";
        int value = origin.getEnumValue();
        if (value == HorizontalOrigin.Page.getEnumValue())
            return "page";
        if (value == HorizontalOrigin.Margin.getEnumValue())
            return "margin";
        if (value == HorizontalOrigin.Character.getEnumValue())
            return "char";
        if (value == HorizontalOrigin.LeftMargin.getEnumValue())
            return "left-margin-area";
        if (value == HorizontalOrigin.RightMargin.getEnumValue())
            return "right-margin-area";
        if (value == HorizontalOrigin.InsideMargin.getEnumValue())
            return "inner-margin-area";
        if (value == HorizontalOrigin.OutsideMargin.getEnumValue())
            return "outer-margin-area";
        return "text";
    }

    private static String getVmlVerticalOrigin(VerticalOrigin origin) throws Exception
    {
        if (origin == null)
            return "text";
        int value = origin.getEnumValue();
        if (value == VerticalOrigin.Page.getEnumValue())
            return "page";
        if (value == VerticalOrigin.Margin.getEnumValue())
            return "margin";
        if (value == VerticalOrigin.Line.getEnumValue())
            return "line";
        if (value == VerticalOrigin.TopMargin.getEnumValue())
            return "top-margin-area";
        if (value == VerticalOrigin.BottomMargin.getEnumValue())
            return "bottom-margin-area";
        if (value == VerticalOrigin.InsideMargin.getEnumValue())
            return "inner-margin-area";
        if (value == VerticalOrigin.OutsideMargin.getEnumValue())
            return "outer-margin-area";
        return "text";
    }

    // ------------------------------------------------------------------ math runs

    /**
     * The character format of a math run, as w:rPr.
     */
    @Override
    void serializeRunCharacterFormat(IOfficeMathRunElement mathRunProperty) throws Exception
    {
        IOfficeRun run = mathRunProperty.getItem();
        if (run instanceof WTextRange)
            serializeRunFormat(((WTextRange) run).getCharacterFormat());
    }

    /**
     * The control properties of a math function, as w:rPr inside the m:ctrlPr that the math
     * writer opens.
     */
    @Override
    void serializeControlProperties(IOfficeRunFormat oRunFormat) throws Exception
    {
        if (oRunFormat instanceof WCharacterFormat)
            serializeCharacterFormat((WCharacterFormat) oRunFormat, false);
    }

    /**
     * The content of an m:r: the math run format, the character format and the text.
     */
    @Override
    void serializeMathRun(IOfficeMathRunElement oMathRun) throws Exception
    {
        if (oMathRun.getMathFormat() instanceof OfficeMathFormat)
            new MathMLSerializer().serializeMathRunFormat(m_writer, (OfficeMathFormat) oMathRun.getMathFormat());
        serializeRunCharacterFormat(oMathRun);
        IOfficeRun run = oMathRun.getItem();
        if (run instanceof WTextRange)
        {
            m_writer.writeStartElement("m", "t", DocxConstants.M_namespace);
            m_writer.writeAttributeString("xml", "space", DocxConstants.Xml_namespace, "preserve");
            m_writer.writeString(getValidText(((WTextRange) run).getText()));
            m_writer.writeEndElement();
        }
    }

    // ------------------------------------------------------------------ kept XML

    /**
     * Writes an item that the reader kept as its source XML (a drawing, object or VML shape the
     * model does not hold), copying the element whole. Its pictures are written as media parts
     * under the relation ids the XML names. XML that names other related parts is left out,
     * since those parts are not carried over.
     */
    private void serializeKeptXml(StreamSupport data, WCharacterFormat format, DictionarySupport<String, ImageRecord> images)
            throws Exception
    {
        if (data == null || data.getLength() == 0)
            return;
        byte[] bytes = copyStream(data).toArray();
        String xml = new String(bytes, StandardCharsets.UTF_8);
        boolean hasImages = images != null && images.getCount() > 0;
        if (!hasImages && (xml.contains(DocxConstants.R_namespace) || xml.contains(DocxConstants.R_strictNamespace)))
            return;
        if (hasImages)
        {
            for (Map.Entry<String, ImageRecord> entry : images.entrySet())
            {
                if (entry.getValue() == null || entry.getValue().getImageBytes() == null || findRelation(entry.getKey()) != null)
                    continue;
                String target = addImagePart(entry.getValue().getImageBytes());
                m_relations.add(new String[] { entry.getKey(), getRelationType(DocxConstants.ImageRelType), target, null });
            }
        }
        XmlReaderSupport reader = UtilityMethods.createReader(new MemoryStreamSupport(bytes));
        String root = reader.getLocalName();
        boolean isRunContent = ObjectSupport.equals(root, "drawing") || ObjectSupport.equals(root, "object")
                || ObjectSupport.equals(root, "pict") || ObjectSupport.equals(root, "AlternateContent");
        if (isRunContent)
        {
            startW("r");
            serializeRunFormat(format);
        }
        m_writer.writeNode(reader);
        if (isRunContent)
            endElement();
    }

    // ------------------------------------------------------------------ tables

    private void serializeTable(WTable table) throws Exception
    {
        if (table.getRows().getCount() == 0)
            return;
        startW("tbl");
        serializeTableProperties(table);
        serializeTableGrid(table);
        for (int i = 0; i < table.getRows().getCount(); i++)
            serializeTableRow(table.getRows().get(i));
        endElement();
    }

    private void serializeTableProperties(WTable table) throws Exception
    {
        RowFormat format = table.getTableFormat();
        startW("tblPr");
        String styleName = table.getStyleName();
        if (!StringSupport.isNullOrEmpty(styleName) && m_styleIds.containsKey(styleName))
            writeVal("tblStyle", m_styleIds.get(styleName));
        serializePreferredWidth("tblW", format.getPreferredWidth());
        if (format.getHorizontalAlignment() != null && format.getHorizontalAlignment().getEnumValue() != RowAlignment.Left.getEnumValue())
            writeVal("jc", getTableJcName(format.getHorizontalAlignment()));
        if (format.getCellSpacing() > 0)
        {
            startW("tblCellSpacing");
            attrW("w", toTwips(format.getCellSpacing()));
            attrW("type", "dxa");
            endElement();
        }
        if (format.getLeftIndent() != 0)
        {
            startW("tblInd");
            attrW("w", toTwips(format.getLeftIndent()));
            attrW("type", "dxa");
            endElement();
        }
        if (hasAnyBorder(format.getBorders()))
            serializeTableBorders("tblBorders", format.getBorders(), true);
        if (format.getBackColor() != null && !format.getBackColor().getIsEmpty())
            serializeShading(format.getBackColor(), format.getForeColor(), format.getTextureStyle());
        if (!format.getIsAutoResized())
        {
            startW("tblLayout");
            attrW("type", "fixed");
            endElement();
        }
        serializePaddings("tblCellMar", format.getPaddings());
        startW("tblLook");
        attrW("firstRow", table.getApplyStyleForHeaderRow() ? "1" : "0");
        attrW("lastRow", table.getApplyStyleForLastRow() ? "1" : "0");
        attrW("firstColumn", table.getApplyStyleForFirstColumn() ? "1" : "0");
        attrW("lastColumn", table.getApplyStyleForLastColumn() ? "1" : "0");
        attrW("noHBand", table.getApplyStyleForBandedRows() ? "0" : "1");
        attrW("noVBand", table.getApplyStyleForBandedColumns() ? "0" : "1");
        endElement();
        if (!StringSupport.isNullOrEmpty(table.getTitle()))
            writeVal("tblCaption", table.getTitle());
        if (!StringSupport.isNullOrEmpty(table.getDescription()))
            writeVal("tblDescription", table.getDescription());
        endElement();
    }

    private void serializePreferredWidth(String localName, PreferredWidthInfo width) throws Exception
    {
        if (width == null || width.getWidthType() == null)
            return;
        int type = width.getWidthType().getEnumValue();
        startW(localName);
        if (type == FtsWidth.Percentage.getEnumValue())
        {
            attrW("w", String.valueOf(Math.round(width.getWidth() * 50)));
            attrW("type", "pct");
        }
        else if (type == FtsWidth.Point.getEnumValue())
        {
            attrW("w", toMeasure(width.getWidth()));
            attrW("type", "dxa");
        }
        else
        {
            attrW("w", "0");
            attrW("type", type == FtsWidth.Auto.getEnumValue() ? "auto" : "nil");
        }
        endElement();
    }

    private void serializePaddings(String localName, Paddings paddings) throws Exception
    {
        if (paddings == null || paddings.getPropertiesHash().getCount() == 0)
            return;
        startW(localName);
        writePadding("top", paddings, 2, paddings.getTop());
        writePadding("left", paddings, 1, paddings.getLeft());
        writePadding("bottom", paddings, 3, paddings.getBottom());
        writePadding("right", paddings, 4, paddings.getRight());
        endElement();
    }

    private void writePadding(String localName, Paddings paddings, int key, float value) throws Exception
    {
        if (!paddings.hasKey(key))
            return;
        startW(localName);
        attrW("w", toTwips(value));
        attrW("type", "dxa");
        endElement();
    }

    private void serializeTableBorders(String localName, Borders borders, boolean isTable) throws Exception
    {
        startW(localName);
        serializeBorder("top", borders.getTop());
        serializeBorder("left", borders.getLeft());
        serializeBorder("bottom", borders.getBottom());
        serializeBorder("right", borders.getRight());
        if (isTable)
        {
            serializeBorder("insideH", borders.getHorizontal());
            serializeBorder("insideV", borders.getVertical());
        }
        else
        {
            serializeBorder("tl2br", borders.getDiagonalDown());
            serializeBorder("tr2bl", borders.getDiagonalUp());
        }
        endElement();
    }

    /**
     * The grid comes from the table's column offsets, which are cumulative widths in twentieths of
     * a point. A table with no grid gets one from the cells of its widest row.
     */
    private void serializeTableGrid(WTable table) throws Exception
    {
        startW("tblGrid");
        WTableColumnCollection grid = table.getTableGrid();
        if (grid != null && grid.getCount() > 0)
        {
            float previous = 0;
            for (int i = 0; i < grid.getCount(); i++)
            {
                float offset = grid.get(i).getEndOffset();
                startW("gridCol");
                attrW("w", String.valueOf(Math.round(offset - previous)));
                endElement();
                previous = offset;
            }
        }
        else
        {
            WTableRow widest = table.getRows().get(0);
            for (int i = 1; i < table.getRows().getCount(); i++)
            {
                if (table.getRows().get(i).getCells().getCount() > widest.getCells().getCount())
                    widest = table.getRows().get(i);
            }
            for (int i = 0; i < widest.getCells().getCount(); i++)
            {
                startW("gridCol");
                attrW("w", toTwips(widest.getCells().get(i).getWidth()));
                endElement();
            }
        }
        endElement();
    }

    private void serializeTableRow(WTableRow row) throws Exception
    {
        startW("tr");
        RowFormat format = row.getRowFormat();
        startW("trPr");
        if (format.getGridBefore() > 0)
            writeVal("gridBefore", String.valueOf(format.getGridBefore()));
        if (format.getGridAfter() > 0)
            writeVal("gridAfter", String.valueOf(format.getGridAfter()));
        if (!format.getIsBreakAcrossPages())
            writeOnOff("cantSplit", true);
        if (row.getHeight() > 0)
        {
            startW("trHeight");
            attrW("val", toTwips(row.getHeight()));
            if (row.getHeightType() != null && row.getHeightType().getEnumValue() == TableRowHeightType.Exactly.getEnumValue())
                attrW("hRule", "exact");
            endElement();
        }
        if (row.getIsHeader())
            writeOnOff("tblHeader", true);
        if (format.getHidden())
            writeOnOff("hidden", true);
        endElement();
        for (int i = 0; i < row.getCells().getCount(); i++)
            serializeTableCell(row.getCells().get(i));
        endElement();
    }

    private void serializeTableCell(WTableCell cell) throws Exception
    {
        CellFormat format = cell.getCellFormat();
        startW("tc");
        startW("tcPr");
        PreferredWidthInfo width = format.getPreferredWidth();
        if (width != null && width.getWidthType() != null && width.getWidthType().getEnumValue() > FtsWidth.Auto.getEnumValue())
            serializePreferredWidth("tcW", width);
        else
        {
            startW("tcW");
            attrW("w", toMeasure(cell.getWidth()));
            attrW("type", "dxa");
            endElement();
        }
        if (cell.getGridSpan() > 1)
            writeVal("gridSpan", String.valueOf(cell.getGridSpan()));
        if (format.getHorizontalMerge() != null && format.getHorizontalMerge().getEnumValue() != CellMerge.None.getEnumValue())
        {
            startW("hMerge");
            if (format.getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
                attrW("val", "restart");
            endElement();
        }
        if (format.getVerticalMerge() != null && format.getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue())
        {
            startW("vMerge");
            if (format.getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
                attrW("val", "restart");
            endElement();
        }
        if (hasAnyBorder(format.getBorders()))
            serializeTableBorders("tcBorders", format.getBorders(), false);
        if (format.getBackColor() != null && !format.getBackColor().getIsEmpty())
            serializeShading(format.getBackColor(), format.getForeColor(), format.getTextureStyle());
        if (!format.getTextWrap())
            writeOnOff("noWrap", true);
        if (!format.getSamePaddingsAsTable())
            serializePaddings("tcMar", format.getPaddings());
        if (format.getVerticalAlignment() != null && format.getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
            writeVal("vAlign", getCellVerticalAlignName(format.getVerticalAlignment()));
        if (format.getHideMark())
            writeOnOff("hideMark", true);
        endElement();
        serializeTextBody(cell);
        endElement();
    }

    // ------------------------------------------------------------------ styles

    /**
     * Gives each style an id made of the letters and digits of its name, made unique with a
     * number when two names give the same id.
     */
    private void buildStyleIds() throws Exception
    {
        IStyleCollection styles = m_document.getStyles();
        ListSupport<String> used = new ListSupport<String>(String.class);
        for (int i = 0; i < styles.getCount(); i++)
        {
            IStyle style = styles.get(i);
            String name = style.getName();
            if (StringSupport.isNullOrEmpty(name) || m_styleIds.containsKey(name))
                continue;
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < name.length(); j++)
            {
                if (Character.isLetterOrDigit(name.charAt(j)))
                    builder.append(name.charAt(j));
            }
            String id = builder.length() == 0 ? "Style" : builder.toString();
            String unique = id;
            for (int n = 1; used.contains(unique); n++)
                unique = StringSupport.concat(id, String.valueOf(n));
            used.add(unique);
            m_styleIds.add(name, unique);
        }
    }

    private MemoryStreamSupport serializeStyles() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("styles");
        startW("docDefaults");
        startW("rPrDefault");
        WCharacterFormat defaultCharacterFormat = m_document.getDefCharFormat();
        if (defaultCharacterFormat != null)
            serializeCharacterFormat(defaultCharacterFormat, true);
        endElement();
        startW("pPrDefault");
        startW("pPr");
        WParagraphFormat defaultParagraphFormat = m_document.getDefParaFormat();
        if (defaultParagraphFormat != null)
            serializeParagraphFormat(defaultParagraphFormat, null);
        endElement();
        endElement();
        endElement();
        IStyleCollection styles = m_document.getStyles();
        for (int i = 0; i < styles.getCount(); i++)
        {
            IStyle item = styles.get(i);
            if (item instanceof Style)
                serializeStyle((Style) item);
        }
        endElement();
        return endPart(stream);
    }

    private void serializeStyle(Style style) throws Exception
    {
        String name = style.getName();
        if (StringSupport.isNullOrEmpty(name) || !m_styleIds.containsKey(name))
            return;
        StyleType styleType = style.getStyleType();
        String type = "paragraph";
        if (styleType != null)
        {
            int value = styleType.getEnumValue();
            if (value == StyleType.CharacterStyle.getEnumValue())
                type = "character";
            else if (value == StyleType.TableStyle.getEnumValue())
                type = "table";
            else if (value == StyleType.NumberingStyle.getEnumValue())
                type = "numbering";
            else if (value == StyleType.OtherStyle.getEnumValue())
                return;
        }
        startW("style");
        attrW("type", type);
        if (ObjectSupport.equals(name, "Normal") || ObjectSupport.equals(name, "Default Paragraph Font")
                || ObjectSupport.equals(name, "Normal Table") || ObjectSupport.equals(name, "No List"))
            attrW("default", "1");
        if (style.getIsCustom())
            attrW("customStyle", "1");
        attrW("styleId", m_styleIds.get(name));
        writeVal("name", name);
        IStyle baseStyle = style.getBaseStyle();
        if (baseStyle != null && m_styleIds.containsKey(baseStyle.getName()))
            writeVal("basedOn", m_styleIds.get(baseStyle.getName()));
        String nextStyle = style.getNextStyle();
        if (!StringSupport.isNullOrEmpty(nextStyle))
        {
            if (m_styleIds.containsKey(nextStyle))
                writeVal("next", m_styleIds.get(nextStyle));
            else if (m_styleIds.containsValue(nextStyle))
                writeVal("next", nextStyle);
        }
        String linkStyle = style.getLinkStyle();
        if (!StringSupport.isNullOrEmpty(linkStyle) && m_styleIds.containsKey(linkStyle))
            writeVal("link", m_styleIds.get(linkStyle));
        if (style.getUIPriority() > 0)
            writeVal("uiPriority", String.valueOf(style.getUIPriority()));
        if (style.getIsSemiHidden())
            writeOnOff("semiHidden", true);
        if (style.getUnhideWhenUsed())
            writeOnOff("unhideWhenUsed", true);
        if (style.getIsPrimaryStyle())
            writeOnOff("qFormat", true);
        if (style instanceof WParagraphStyle)
        {
            WParagraphStyle paragraphStyle = (WParagraphStyle) style;
            startW("pPr");
            serializeParagraphFormat(paragraphStyle.getParagraphFormat(), paragraphStyle.getListFormat());
            endElement();
        }
        else if (style instanceof WTableStyle)
        {
            startW("pPr");
            serializeParagraphFormat(((WTableStyle) style).getParagraphFormat(), null);
            endElement();
        }
        if (style.getCharacterFormat() != null)
            serializeCharacterFormat(style.getCharacterFormat(), true);
        if (style instanceof WTableStyle)
        {
            WTableStyle tableStyle = (WTableStyle) style;
            serializeTableStyleProperties(tableStyle.getTableProperties(), tableStyle.getRowProperties(), tableStyle.getCellProperties());
            ConditionalFormattingStyleCollection conditionalStyles = tableStyle.getConditionalFormattingStyles();
            for (int i = 0; conditionalStyles != null && i < CONDITIONAL_STYLE_NAMES.length; i++)
            {
                ConditionalFormattingStyle conditional = conditionalStyles.get(ConditionalFormattingType.valueOf(i));
                if (conditional == null)
                    continue;
                startW("tblStylePr");
                attrW("type", CONDITIONAL_STYLE_NAMES[i]);
                startW("pPr");
                serializeParagraphFormat(conditional.getParagraphFormat(), null);
                endElement();
                if (conditional.getCharacterFormat() != null)
                    serializeCharacterFormat(conditional.getCharacterFormat(), true);
                serializeTableStyleProperties(conditional.getTableProperties(), conditional.getRowProperties(), conditional.getCellProperties());
                endElement();
            }
        }
        endElement();
    }

    /** The tblStylePr type of each ConditionalFormattingType value, in value order. */
    private static final String[] CONDITIONAL_STYLE_NAMES = new String[] { "firstRow", "lastRow", "band1Horz", "band2Horz",
            "firstCol", "lastCol", "band1Vert", "band2Vert", "neCell", "nwCell", "seCell", "swCell" };

    /**
     * The table, row and cell properties of a table style or of one of its conditional formats.
     * Values at their defaults are left out.
     */
    private void serializeTableStyleProperties(TableStyleTableProperties table, TableStyleRowProperties row,
            TableStyleCellProperties cell) throws Exception
    {
        if (table != null)
        {
            startW("tblPr");
            if (table.getRowStripe() > 0)
                writeVal("tblStyleRowBandSize", String.valueOf(table.getRowStripe()));
            if (table.getColumnStripe() > 0)
                writeVal("tblStyleColBandSize", String.valueOf(table.getColumnStripe()));
            if (table.getHorizontalAlignment() != null && table.getHorizontalAlignment().getEnumValue() != RowAlignment.Left.getEnumValue())
                writeVal("jc", getTableJcName(table.getHorizontalAlignment()));
            if (table.getCellSpacing() > 0)
            {
                startW("tblCellSpacing");
                attrW("w", toTwips(table.getCellSpacing()));
                attrW("type", "dxa");
                endElement();
            }
            if (table.getLeftIndent() != 0)
            {
                startW("tblInd");
                attrW("w", toTwips(table.getLeftIndent()));
                attrW("type", "dxa");
                endElement();
            }
            if (hasAnyBorder(table.getBorders()))
                serializeTableBorders("tblBorders", table.getBorders(), true);
            if (table.getBackColor() != null && !table.getBackColor().getIsEmpty())
                serializeShading(table.getBackColor(), table.getForeColor(), table.getTextureStyle());
            serializePaddings("tblCellMar", table.getPaddings());
            endElement();
        }
        if (row != null)
        {
            startW("trPr");
            if (!row.getIsBreakAcrossPages())
                writeOnOff("cantSplit", true);
            if (row.getIsHeader())
                writeOnOff("tblHeader", true);
            if (row.getIsHidden())
                writeOnOff("hidden", true);
            endElement();
        }
        if (cell != null)
        {
            startW("tcPr");
            if (hasAnyBorder(cell.getBorders()))
                serializeTableBorders("tcBorders", cell.getBorders(), true);
            if (cell.getBackColor() != null && !cell.getBackColor().getIsEmpty())
                serializeShading(cell.getBackColor(), cell.getForeColor(), cell.getTextureStyle());
            if (!cell.getTextWrap())
                writeOnOff("noWrap", true);
            serializePaddings("tcMar", cell.getPaddings());
            if (cell.getVerticalAlignment() != null && cell.getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
                writeVal("vAlign", getCellVerticalAlignName(cell.getVerticalAlignment()));
            endElement();
        }
    }

    // ------------------------------------------------------------------ numbering

    /**
     * Each list style becomes an abstract numbering numbered from 0 and a num numbered from 1.
     */
    private void buildListIds() throws Exception
    {
        ListStyleCollection listStyles = m_document.getListStyles();
        for (int i = 0; i < listStyles.getCount(); i++)
        {
            ListStyle listStyle = listStyles.get(i);
            if (listStyle != null && !m_listIds.containsKey(listStyle.getName()))
                m_listIds.add(listStyle.getName(), i + 1);
        }
        ListOverrideStyleCollection overrides = m_document.getListOverrides();
        int next = listStyles.getCount() + 1;
        for (int i = 0; i < overrides.getCount(); i++)
        {
            IStyle item = overrides.get(i);
            if (item != null && !m_overrideIds.containsKey(item.getName()))
                m_overrideIds.add(item.getName(), next++);
        }
    }

    private MemoryStreamSupport serializeNumbering() throws Exception
    {
        ListStyleCollection listStyles = m_document.getListStyles();
        if (listStyles.getCount() == 0)
            return null;
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("numbering");
        for (int i = 0; i < listStyles.getCount(); i++)
            serializeAbstractNumbering(listStyles.get(i), i);
        for (int i = 0; i < listStyles.getCount(); i++)
        {
            startW("num");
            attrW("numId", String.valueOf(i + 1));
            writeVal("abstractNumId", String.valueOf(i));
            endElement();
        }
        ListOverrideStyleCollection overrides = m_document.getListOverrides();
        for (int i = 0; i < overrides.getCount(); i++)
        {
            IStyle item = overrides.get(i);
            if (item instanceof ListOverrideStyle && m_overrideIds.containsKey(item.getName()))
                serializeListOverride((ListOverrideStyle) item, m_overrideIds.get(item.getName()));
        }
        endElement();
        return endPart(stream);
    }

    private void serializeAbstractNumbering(ListStyle listStyle, int id) throws Exception
    {
        startW("abstractNum");
        attrW("abstractNumId", String.valueOf(id));
        long listId = listStyle.getListID();
        writeVal("nsid", String.format("%08X", listId == 0 ? 0x10000000L + id : listId & 0xFFFFFFFFL));
        writeVal("multiLevelType", listStyle.getIsSimple() ? "singleLevel" : (listStyle.getIsHybrid() ? "hybridMultilevel" : "multilevel"));
        if (!StringSupport.isNullOrEmpty(listStyle.getStyleLink()) && m_styleIds.containsKey(listStyle.getStyleLink()))
            writeVal("styleLink", m_styleIds.get(listStyle.getStyleLink()));
        if (!StringSupport.isNullOrEmpty(listStyle.getBaseListStyleName()) && m_styleIds.containsKey(listStyle.getBaseListStyleName()))
            writeVal("numStyleLink", m_styleIds.get(listStyle.getBaseListStyleName()));
        ListLevelCollection levels = listStyle.getLevels();
        for (int i = 0; i < levels.getCount(); i++)
            serializeListLevel(levels.get(i), i);
        endElement();
    }

    private void serializeListLevel(WListLevel level, int levelNumber) throws Exception
    {
        startW("lvl");
        attrW("ilvl", String.valueOf(levelNumber));
        writeVal("start", String.valueOf(level.getStartAt()));
        ListPatternType pattern = level.getPatternType();
        boolean isBullet = pattern != null && pattern.getEnumValue() == ListPatternType.Bullet.getEnumValue();
        writeVal("numFmt", isBullet ? "bullet" : (pattern == null ? "decimal" : getListPatternName(pattern)));
        if (level.getNoRestartByHigher())
            writeVal("lvlRestart", "0");
        if (!StringSupport.isNullOrEmpty(level.getParaStyleName()) && m_styleIds.containsKey(level.getParaStyleName()))
            writeVal("pStyle", m_styleIds.get(level.getParaStyleName()));
        if (level.getIsLegalStyleNumbering())
            writeOnOff("isLgl", true);
        if (level.getFollowCharacter() != null)
        {
            int follow = level.getFollowCharacter().getEnumValue();
            writeVal("suff", follow == FollowCharacterType.Nothing.getEnumValue() ? "nothing" : getFollowCharName(level.getFollowCharacter()));
        }
        writeVal("lvlText", getLevelText(level, levelNumber, isBullet));
        writeVal("lvlJc", level.getNumberAlignment() == null ? "left" : getLevelJcName(level.getNumberAlignment()));
        startW("pPr");
        serializeParagraphFormat(level.getParagraphFormat(), null);
        endElement();
        if (level.getCharacterFormat() != null)
            serializeCharacterFormat(level.getCharacterFormat(), true);
        endElement();
    }

    /**
     * A bullet level's text is its bullet character. A numbered level's text is its prefix, the
     * level's own placeholder and its suffix, as in "%1." or "%1.%2".
     */
    private static String getLevelText(WListLevel level, int levelNumber, boolean isBullet) throws Exception
    {
        if (isBullet || (level.getPatternType() != null && level.getPatternType().getEnumValue() == ListPatternType.None.getEnumValue()))
            return getValidText(level.getBulletCharacter());
        String prefix = level.getNumberPrefix();
        String suffix = level.getNumberSuffix();
        if (prefix == null && suffix == null && !StringSupport.isNullOrEmpty(level.getLevelText()))
            return getValidText(level.getLevelText());
        StringBuilder builder = new StringBuilder();
        if (prefix != null)
            builder.append(updateNumberPrefix(prefix));
        builder.append('%').append(levelNumber + 1);
        if (suffix != null)
            builder.append(updateNumberPrefix(suffix));
        return getValidText(builder.toString());
    }

    /**
     * An override numbering names the abstract numbering of the first paragraph list that uses
     * it, or the first list when none does, and restarts or replaces the levels it overrides.
     */
    private void serializeListOverride(ListOverrideStyle overrideStyle, int numId) throws Exception
    {
        startW("num");
        attrW("numId", String.valueOf(numId));
        int abstractId = 0;
        String listName = overrideStyle.listStyleName;
        if (StringSupport.isNullOrEmpty(listName) || !m_listIds.containsKey(listName))
            listName = findListStyleOfOverride(overrideStyle.getName());
        if (listName != null && m_listIds.containsKey(listName))
            abstractId = m_listIds.get(listName) - 1;
        writeVal("abstractNumId", String.valueOf(abstractId));
        ListOverrideLevelCollection levels = overrideStyle.getOverrideLevels();
        for (int i = 0; i < 9; i++)
        {
            if (!levels.hasOverrideLevel(i))
                continue;
            OverrideLevelFormat levelFormat = levels.get(i);
            startW("lvlOverride");
            attrW("ilvl", String.valueOf(i));
            if (levelFormat.getOverrideStartAtValue())
                writeVal("startOverride", String.valueOf(levelFormat.getStartAt()));
            if (levelFormat.getOverrideFormatting() && levelFormat.getOverrideListLevel() != null)
                serializeListLevel(levelFormat.getOverrideListLevel(), i);
            endElement();
        }
        endElement();
    }

    private String findListStyleOfOverride(String overrideName) throws Exception
    {
        for (int s = 0; s < m_document.getSections().getCount(); s++)
        {
            WSection section = m_document.getSections().get(s);
            for (int i = 0; i < section.getParagraphs().getCount(); i++)
            {
                WListFormat listFormat = section.getParagraphs().get(i).getListFormat();
                if (ObjectSupport.equals(listFormat.getLFOStyleName(), overrideName) && listFormat.getCurrentListStyle() != null)
                    return listFormat.getCurrentListStyle().getName();
            }
        }
        return m_document.getListStyles().getCount() > 0 ? m_document.getListStyles().get(0).getName() : null;
    }

    // ------------------------------------------------------------------ settings and fonts

    private MemoryStreamSupport serializeSettings() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("settings");
        if (m_document.getTrackChanges())
            writeOnOff("trackRevisions", true);
        ProtectionType protection = m_document.getProtectionType();
        if (protection != null && protection.getEnumValue() != ProtectionType.NoProtection.getEnumValue())
        {
            int value = protection.getEnumValue();
            startW("documentProtection");
            String edit = "readOnly";
            if (value == ProtectionType.AllowOnlyComments.getEnumValue())
                edit = "comments";
            else if (value == ProtectionType.AllowOnlyFormFields.getEnumValue())
                edit = "forms";
            else if (value == ProtectionType.AllowOnlyRevisions.getEnumValue())
                edit = "trackedChanges";
            attrW("edit", edit);
            if (m_document.getRestrictFormatting())
                attrW("formatting", "1");
            attrW("enforcement", m_document.getEnforcement() ? "1" : "0");
            Settings settings = m_document.getSettings();
            if (!StringSupport.isNullOrEmpty(settings.getHashValue()) && !StringSupport.isNullOrEmpty(settings.getSaltValue()))
            {
                if (!StringSupport.isNullOrEmpty(settings.getCryptProviderTypeValue()))
                    attrW("cryptProviderType", settings.getCryptProviderTypeValue());
                if (!StringSupport.isNullOrEmpty(settings.getCryptAlgorithmClassValue()))
                    attrW("cryptAlgorithmClass", settings.getCryptAlgorithmClassValue());
                if (!StringSupport.isNullOrEmpty(settings.getCryptAlgorithmTypeValue()))
                    attrW("cryptAlgorithmType", settings.getCryptAlgorithmTypeValue());
                if (!StringSupport.isNullOrEmpty(settings.getCryptAlgorithmSidValue()))
                    attrW("cryptAlgorithmSid", settings.getCryptAlgorithmSidValue());
                if (!StringSupport.isNullOrEmpty(settings.getCryptSpinCountValue()))
                    attrW("cryptSpinCount", settings.getCryptSpinCountValue());
                attrW("hash", settings.getHashValue());
                attrW("salt", settings.getSaltValue());
            }
            endElement();
        }
        writeVal("defaultTabStop", toTwips(m_document.getDefaultTabWidth()));
        if (m_document.getDifferentOddAndEvenPages())
            writeOnOff("evenAndOddHeaders", true);
        startW("footnotePr");
        startW("footnote");
        attrW("id", "-1");
        endElement();
        startW("footnote");
        attrW("id", "0");
        endElement();
        endElement();
        startW("endnotePr");
        startW("endnote");
        attrW("id", "-1");
        endElement();
        startW("endnote");
        attrW("id", "0");
        endElement();
        endElement();
        startW("compat");
        startW("compatSetting");
        attrW("name", "compatibilityMode");
        attrW("uri", "http://schemas.microsoft.com/office/word");
        attrW("val", getCompatibilityModeValue(m_document.getSettings().getCompatibilityMode()));
        endElement();
        endElement();
        DocVariables variables = m_document.getVariables();
        if (variables != null && variables.getCount() > 0)
        {
            startW("docVars");
            for (int i = 0; i < variables.getCount(); i++)
            {
                startW("docVar");
                attrW("name", variables.getNameByIndex(i));
                attrW("val", getValidText(variables.getValueByIndex(i)));
                endElement();
            }
            endElement();
        }
        endElement();
        return endPart(stream);
    }

    private static String getCompatibilityModeValue(CompatibilityMode mode) throws Exception
    {
        if (mode == null)
            return "15";
        int value = mode.getEnumValue();
        if (value == CompatibilityMode.Word2003.getEnumValue())
            return "11";
        if (value == CompatibilityMode.Word2007.getEnumValue())
            return "12";
        if (value == CompatibilityMode.Word2010.getEnumValue())
            return "14";
        return "15";
    }

    /**
     * Names every font the written runs and styles use.
     */
    private MemoryStreamSupport serializeFontTable() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        writeRootStart("fonts");
        for (int i = 0; i < m_fontNames.getCount(); i++)
        {
            startW("font");
            attrW("name", m_fontNames.get(i));
            endElement();
        }
        endElement();
        return endPart(stream);
    }

    // ------------------------------------------------------------------ document properties

    private MemoryStreamSupport serializeCoreProperties() throws Exception
    {
        BuiltinDocumentProperties properties = m_document.getBuiltinDocumentProperties();
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        String cp = DocxConstants.CP_namespace;
        String dc = DocxConstants.DC_namespace;
        String dcterms = DocxConstants.DCTERMS_namespace;
        m_writer.writeStartElement("cp", "coreProperties", cp);
        m_writer.writeAttributeString("xmlns", "dc", null, dc);
        m_writer.writeAttributeString("xmlns", "dcterms", null, dcterms);
        m_writer.writeAttributeString("xmlns", "dcmitype", null, DocxConstants.DCMI_namespace);
        m_writer.writeAttributeString("xmlns", "xsi", null, DocxConstants.XSI_namespace);
        if (properties != null)
        {
            writeProperty("dc", "title", dc, properties.getTitle());
            writeProperty("dc", "subject", dc, properties.getSubject());
            writeProperty("dc", "creator", dc, properties.getAuthor());
            writeProperty("cp", "keywords", cp, properties.getKeywords());
            writeProperty("dc", "description", dc, properties.getComments());
            writeProperty("cp", "lastModifiedBy", cp, properties.getLastAuthor());
            writeProperty("cp", "revision", cp, properties.getRevisionNumber());
            writeProperty("cp", "category", cp, properties.getCategory());
            writeProperty("cp", "contentStatus", cp, properties.getContentStatus());
            writeDateProperty("created", properties.getCreateDate());
            writeDateProperty("modified", properties.getLastSaveDate());
            String printed = toDateTime(properties.getLastPrinted());
            if (printed != null)
                writeProperty("cp", "lastPrinted", cp, printed);
        }
        m_writer.writeEndElement();
        return endPart(stream);
    }

    private void writeProperty(String prefix, String localName, String ns, String value) throws Exception
    {
        if (StringSupport.isNullOrEmpty(value))
            return;
        m_writer.writeStartElement(prefix, localName, ns);
        m_writer.writeString(getValidText(value));
        m_writer.writeEndElement();
    }

    private void writeDateProperty(String localName, LocalDateTime date) throws Exception
    {
        String value = toDateTime(date);
        if (value == null)
            return;
        m_writer.writeStartElement("dcterms", localName, DocxConstants.DCTERMS_namespace);
        m_writer.writeAttributeString("xsi", "type", DocxConstants.XSI_namespace, "dcterms:W3CDTF");
        m_writer.writeString(value);
        m_writer.writeEndElement();
    }

    private MemoryStreamSupport serializeAppProperties() throws Exception
    {
        BuiltinDocumentProperties properties = m_document.getBuiltinDocumentProperties();
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        String ns = DocxConstants.docProps_namespace;
        m_writer.writeStartElement("Properties");
        m_writer.writeAttributeString("xmlns", ns);
        if (properties != null)
        {
            writeAppProperty("Template", StringSupport.isNullOrEmpty(properties.getTemplate()) ? "Normal.dotm" : properties.getTemplate());
            long editTime = properties.getTotalEditingTime();
            if (editTime != Long.MIN_VALUE)
                writeAppProperty("TotalTime", String.valueOf(Math.round(TimeSpanSupport.fromTicks(editTime).getTotalMinutes())));
            writeAppProperty("Pages", countText(properties.getPageCount()));
            writeAppProperty("Words", countText(properties.getWordCount()));
            writeAppProperty("Characters", countText(properties.getCharCount()));
            writeAppProperty("Application", "Microsoft Office Word");
            writeAppProperty("DocSecurity", countText(properties.getDocSecurity()));
            writeAppProperty("Lines", countText(properties.getLinesCount()));
            writeAppProperty("Paragraphs", countText(properties.getParagraphCount()));
            writeAppProperty("Company", properties.getCompany());
            writeAppProperty("Manager", properties.getManager());
        }
        writeAppProperty("AppVersion", getAppVersion());
        m_writer.writeEndElement();
        return endPart(stream);
    }

    /**
     * The application version that matches the save format: 12 for Word 2007, 14 for Word 2010,
     * 15 for Word 2013 and 16 otherwise.
     */
    private String getAppVersion() throws Exception
    {
        FormatType type = m_document.getSaveFormatType();
        String name = type == null ? "" : type.toString();
        if (name.startsWith("Word2007"))
            return "12.0000";
        if (name.startsWith("Word2010"))
            return "14.0000";
        if (name.startsWith("Word2013"))
            return "15.0000";
        return "16.0000";
    }

    /** A count the properties never set (Integer.MIN_VALUE) is left out. */
    private static String countText(int count)
    {
        return count == Integer.MIN_VALUE ? null : String.valueOf(count);
    }

    private void writeAppProperty(String localName, String value) throws Exception
    {
        if (StringSupport.isNullOrEmpty(value))
            return;
        m_writer.writeStartElement(localName);
        m_writer.writeString(getValidText(value));
        m_writer.writeEndElement();
    }

    /**
     * Each custom property gets the property-set id Word uses and a pid counted from 2. Text,
     * whole numbers, floating numbers, booleans and dates keep their type; any other value is
     * written as text.
     */
    private MemoryStreamSupport serializeCustomProperties() throws Exception
    {
        CustomDocumentProperties properties = m_document.getCustomDocumentProperties();
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement("Properties");
        m_writer.writeAttributeString("xmlns", DocxConstants.CustomProps_namespace);
        for (int i = 0; i < properties.getCount(); i++)
        {
            DocumentProperty property = properties.get(i);
            m_writer.writeStartElement("property");
            m_writer.writeAttributeString("fmtid", "{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
            m_writer.writeAttributeString("pid", String.valueOf(i + 2));
            m_writer.writeAttributeString("name", property.getName());
            String type = "lpwstr";
            String value;
            PropertyType propertyType = property.getPropertyType();
            int typeValue = propertyType == null ? -1 : propertyType.getEnumValue();
            if (typeValue == PropertyType.Bool.getEnumValue())
            {
                type = "bool";
                value = property.getBoolean() ? "true" : "false";
            }
            else if (typeValue == PropertyType.Int.getEnumValue() || typeValue == PropertyType.Int32.getEnumValue()
                    || typeValue == PropertyType.Int16.getEnumValue())
            {
                type = "i4";
                value = String.valueOf(property.getInt32());
            }
            else if (typeValue == PropertyType.Double.getEnumValue())
            {
                type = "r8";
                value = String.valueOf(property.getDouble());
            }
            else if (typeValue == PropertyType.DateTime.getEnumValue())
            {
                type = "filetime";
                value = toDateTime(property.getDateTime());
                if (value == null)
                    value = "1900-01-01T00:00:00Z";
            }
            else
                value = property.getValue() == null ? "" : property.getValue().toString();
            m_writer.writeStartElement("vt", type, DocxConstants.VT_namespace);
            m_writer.writeString(getValidText(value));
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
        return endPart(stream);
    }

    // ------------------------------------------------------------------ names of enumerated values

    private static String getBorderStyleName(BorderStyle value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == BorderStyle.Double.getEnumValue())
            return "double";
        if (v == BorderStyle.TwistedLines1.getEnumValue())
            return "twistedLines1";
        if (v == BorderStyle.Triple.getEnumValue())
            return "triple";
        if (v == BorderStyle.DashLargeGap.getEnumValue())
            return "dashed";
        if (v == BorderStyle.DashSmallGap.getEnumValue())
            return "dashSmallGap";
        if (v == BorderStyle.Single.getEnumValue())
            return "single";
        if (v == BorderStyle.Dot.getEnumValue())
            return "dotted";
        if (v == BorderStyle.DotDash.getEnumValue())
            return "dotDash";
        if (v == BorderStyle.DotDotDash.getEnumValue())
            return "dotDotDash";
        if (v == BorderStyle.ThinThinSmallGap.getEnumValue())
            return "thickThinSmallGap";
        if (v == BorderStyle.ThinThickSmallGap.getEnumValue())
            return "thinThickSmallGap";
        if (v == BorderStyle.ThinThickThinSmallGap.getEnumValue())
            return "thinThickThinSmallGap";
        if (v == BorderStyle.ThickThickThinMediumGap.getEnumValue())
            return "thinThickThinMediumGap";
        if (v == BorderStyle.ThickThinMediumGap.getEnumValue())
            return "thickThinMediumGap";
        if (v == BorderStyle.ThinThickMediumGap.getEnumValue())
            return "thinThickMediumGap";
        if (v == BorderStyle.ThickThinLargeGap.getEnumValue())
            return "thickThinLargeGap";
        if (v == BorderStyle.ThinThickLargeGap.getEnumValue())
            return "thinThickLargeGap";
        if (v == BorderStyle.ThinThickThinLargeGap.getEnumValue())
            return "thinThickThinLargeGap";
        if (v == BorderStyle.Thick.getEnumValue())
            return "thick";
        if (v == BorderStyle.Wave.getEnumValue())
            return "wave";
        if (v == BorderStyle.DoubleWave.getEnumValue())
            return "doubleWave";
        if (v == BorderStyle.DashDotStroker.getEnumValue())
            return "dashDotStroked";
        if (v == BorderStyle.Engrave3D.getEnumValue())
            return "threeDEngrave";
        if (v == BorderStyle.Emboss3D.getEnumValue())
            return "threeDEmboss";
        if (v == BorderStyle.Outset.getEnumValue())
            return "outset";
        if (v == BorderStyle.Inset.getEnumValue())
            return "inset";
        if (v == BorderStyle.Cleared.getEnumValue())
            return "nil";
        if (v == BorderStyle.None.getEnumValue())
            return "apples";
        return "single";
    }

    private static String getUnderlineName(UnderlineStyle value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == UnderlineStyle.Single.getEnumValue())
            return "single";
        if (v == UnderlineStyle.Words.getEnumValue())
            return "words";
        if (v == UnderlineStyle.Double.getEnumValue())
            return "double";
        if (v == UnderlineStyle.Dotted.getEnumValue())
            return "dotted";
        if (v == UnderlineStyle.Thick.getEnumValue())
            return "thick";
        if (v == UnderlineStyle.Dash.getEnumValue())
            return "dash";
        if (v == UnderlineStyle.DotDash.getEnumValue())
            return "dotDash";
        if (v == UnderlineStyle.DotDotDash.getEnumValue())
            return "dotDotDash";
        if (v == UnderlineStyle.Wavy.getEnumValue())
            return "wave";
        if (v == UnderlineStyle.DashLong.getEnumValue())
            return "dashLong";
        if (v == UnderlineStyle.DottedHeavy.getEnumValue())
            return "dottedHeavy";
        if (v == UnderlineStyle.DashHeavy.getEnumValue())
            return "dashedHeavy";
        if (v == UnderlineStyle.DashLongHeavy.getEnumValue())
            return "dashLongHeavy";
        if (v == UnderlineStyle.DotDashHeavy.getEnumValue())
            return "dashDotHeavy";
        if (v == UnderlineStyle.DotDotDashHeavy.getEnumValue())
            return "dashDotDotHeavy";
        if (v == UnderlineStyle.WavyHeavy.getEnumValue())
            return "wavyHeavy";
        if (v == UnderlineStyle.WavyDouble.getEnumValue())
            return "wavyDouble";
        return "single";
    }

    private static String getTextureName(TextureStyle value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == TextureStyle.Texture5Percent.getEnumValue())
            return "pct5";
        if (v == TextureStyle.Texture10Percent.getEnumValue())
            return "pct10";
        if (v == TextureStyle.Texture12Pt5Percent.getEnumValue())
            return "pct12";
        if (v == TextureStyle.Texture15Percent.getEnumValue())
            return "pct15";
        if (v == TextureStyle.Texture20Percent.getEnumValue())
            return "pct20";
        if (v == TextureStyle.Texture25Percent.getEnumValue())
            return "pct25";
        if (v == TextureStyle.Texture30Percent.getEnumValue())
            return "pct30";
        if (v == TextureStyle.Texture35Percent.getEnumValue())
            return "pct35";
        if (v == TextureStyle.Texture37Pt5Percent.getEnumValue())
            return "pct37";
        if (v == TextureStyle.Texture40Percent.getEnumValue())
            return "pct40";
        if (v == TextureStyle.Texture45Percent.getEnumValue())
            return "pct45";
        if (v == TextureStyle.Texture50Percent.getEnumValue())
            return "pct50";
        if (v == TextureStyle.Texture55Percent.getEnumValue())
            return "pct55";
        if (v == TextureStyle.Texture60Percent.getEnumValue())
            return "pct60";
        if (v == TextureStyle.Texture62Pt5Percent.getEnumValue())
            return "pct62";
        if (v == TextureStyle.Texture65Percent.getEnumValue())
            return "pct65";
        if (v == TextureStyle.Texture70Percent.getEnumValue())
            return "pct70";
        if (v == TextureStyle.Texture75Percent.getEnumValue())
            return "pct75";
        if (v == TextureStyle.Texture80Percent.getEnumValue())
            return "pct80";
        if (v == TextureStyle.Texture85Percent.getEnumValue())
            return "pct85";
        if (v == TextureStyle.Texture87Pt5Percent.getEnumValue())
            return "pct87";
        if (v == TextureStyle.Texture90Percent.getEnumValue())
            return "pct90";
        if (v == TextureStyle.Texture95Percent.getEnumValue())
            return "pct95";
        if (v == TextureStyle.TextureCross.getEnumValue())
            return "thinHorzCross";
        if (v == TextureStyle.TextureDarkCross.getEnumValue())
            return "horzCross";
        if (v == TextureStyle.TextureDarkDiagonalCross.getEnumValue())
            return "diagCross";
        if (v == TextureStyle.TextureDarkDiagonalDown.getEnumValue())
            return "reverseDiagStripe";
        if (v == TextureStyle.TextureDarkDiagonalUp.getEnumValue())
            return "diagStripe";
        if (v == TextureStyle.TextureDarkHorizontal.getEnumValue())
            return "horzStripe";
        if (v == TextureStyle.TextureDarkVertical.getEnumValue())
            return "vertStripe";
        if (v == TextureStyle.TextureDiagonalCross.getEnumValue())
            return "thinDiagCross";
        if (v == TextureStyle.TextureDiagonalDown.getEnumValue())
            return "thinReverseDiagStripe";
        if (v == TextureStyle.TextureDiagonalUp.getEnumValue())
            return "thinDiagStripe";
        if (v == TextureStyle.TextureHorizontal.getEnumValue())
            return "thinHorzStripe";
        if (v == TextureStyle.TextureSolid.getEnumValue())
            return "solid";
        if (v == TextureStyle.TextureVertical.getEnumValue())
            return "thinVertStripe";
        if (v == TextureStyle.TextureNil.getEnumValue())
            return "nil";
        return "clear";
    }

    private static String getListPatternName(ListPatternType value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == ListPatternType.None.getEnumValue())
            return "none";
        if (v == ListPatternType.Arabic.getEnumValue())
            return "decimal";
        if (v == ListPatternType.UpRoman.getEnumValue())
            return "upperRoman";
        if (v == ListPatternType.LowRoman.getEnumValue())
            return "lowerRoman";
        if (v == ListPatternType.UpLetter.getEnumValue())
            return "upperLetter";
        if (v == ListPatternType.LowLetter.getEnumValue())
            return "lowerLetter";
        if (v == ListPatternType.Ordinal.getEnumValue())
            return "ordinal";
        if (v == ListPatternType.OrdinalText.getEnumValue())
            return "ordinalText";
        if (v == ListPatternType.LeadingZero.getEnumValue())
            return "decimalZero";
        if (v == ListPatternType.Number.getEnumValue())
            return "cardinalText";
        if (v == ListPatternType.FarEast.getEnumValue())
            return "aiueoFullWidth";
        if (v == ListPatternType.Special.getEnumValue())
            return "russianLower";
        if (v == ListPatternType.ChineseCountingThousand.getEnumValue())
            return "chineseCountingThousand";
        if (v == ListPatternType.KanjiDigit.getEnumValue())
            return "japaneseCounting";
        return "decimal";
    }

    private static String getLevelJcName(ListNumberAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == ListNumberAlignment.Center.getEnumValue())
            return "center";
        if (v == ListNumberAlignment.Right.getEnumValue())
            return "right";
        return "left";
    }

    private static String getFollowCharName(FollowCharacterType value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == FollowCharacterType.Tab.getEnumValue())
            return "tab";
        if (v == FollowCharacterType.Space.getEnumValue())
            return "space";
        return "tab";
    }

    private static String getTabAlignName(TabJustification value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == TabJustification.List.getEnumValue())
            return "num";
        if (v == TabJustification.Right.getEnumValue())
            return "right";
        if (v == TabJustification.Centered.getEnumValue())
            return "center";
        if (v == TabJustification.Decimal.getEnumValue())
            return "decimal";
        if (v == TabJustification.Bar.getEnumValue())
            return "bar";
        return "left";
    }

    private static String getTabLeaderName(TabLeader value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == TabLeader.Dotted.getEnumValue())
            return "dot";
        if (v == TabLeader.Hyphenated.getEnumValue())
            return "hyphen";
        if (v == TabLeader.Single.getEnumValue())
            return "underscore";
        if (v == TabLeader.Heavy.getEnumValue())
            return "heavy";
        return "none";
    }

    private static String getJustificationName(HorizontalAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == HorizontalAlignment.Justify.getEnumValue())
            return "both";
        if (v == HorizontalAlignment.ThaiJustify.getEnumValue())
            return "thaiDistribute";
        if (v == HorizontalAlignment.Right.getEnumValue())
            return "right";
        if (v == HorizontalAlignment.Center.getEnumValue())
            return "center";
        if (v == HorizontalAlignment.JustifyHigh.getEnumValue())
            return "highKashida";
        if (v == HorizontalAlignment.JustifyMedium.getEnumValue())
            return "mediumKashida";
        if (v == HorizontalAlignment.JustifyLow.getEnumValue())
            return "lowKashida";
        if (v == HorizontalAlignment.Distribute.getEnumValue())
            return "distribute";
        if (v == 6)
            return "numTab";
        return "left";
    }

    private static String getCellVerticalAlignName(VerticalAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == VerticalAlignment.Top.getEnumValue())
            return "top";
        if (v == VerticalAlignment.Bottom.getEnumValue())
            return "bottom";
        if (v == VerticalAlignment.Middle.getEnumValue())
            return "center";
        return "top";
    }

    private static String getTableJcName(RowAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == RowAlignment.Left.getEnumValue())
            return "left";
        if (v == RowAlignment.Center.getEnumValue())
            return "center";
        if (v == RowAlignment.Right.getEnumValue())
            return "right";
        return "left";
    }

    private static String getFootnoteNumFormatName(FootEndNoteNumberFormat value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == FootEndNoteNumberFormat.Arabic.getEnumValue())
            return "decimal";
        if (v == FootEndNoteNumberFormat.UpperCaseLetter.getEnumValue())
            return "upperLetter";
        if (v == FootEndNoteNumberFormat.LowerCaseLetter.getEnumValue())
            return "lowerLetter";
        if (v == FootEndNoteNumberFormat.UpperCaseRoman.getEnumValue())
            return "upperRoman";
        if (v == FootEndNoteNumberFormat.LowerCaseRoman.getEnumValue())
            return "lowerRoman";
        return "decimal";
    }

    private static String getPageNumberStyleName(PageNumberStyle value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == PageNumberStyle.Arabic.getEnumValue())
            return "decimal";
        if (v == PageNumberStyle.RomanLower.getEnumValue())
            return "lowerRoman";
        if (v == PageNumberStyle.RomanUpper.getEnumValue())
            return "upperRoman";
        if (v == PageNumberStyle.LetterLower.getEnumValue())
            return "lowerLetter";
        if (v == PageNumberStyle.LetterUpper.getEnumValue())
            return "upperLetter";
        return "decimal";
    }

    private static String getShapeHorizontalAlignName(ShapeHorizontalAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == ShapeHorizontalAlignment.Center.getEnumValue())
            return "center";
        if (v == ShapeHorizontalAlignment.Left.getEnumValue())
            return "left";
        if (v == ShapeHorizontalAlignment.Right.getEnumValue())
            return "right";
        if (v == ShapeHorizontalAlignment.Inside.getEnumValue())
            return "inside";
        if (v == ShapeHorizontalAlignment.Outside.getEnumValue())
            return "outside";
        return "left";
    }

    private static String getShapeVerticalAlignName(ShapeVerticalAlignment value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == ShapeVerticalAlignment.Top.getEnumValue())
            return "top";
        if (v == ShapeVerticalAlignment.Bottom.getEnumValue())
            return "bottom";
        if (v == ShapeVerticalAlignment.Center.getEnumValue())
            return "center";
        if (v == ShapeVerticalAlignment.Inside.getEnumValue())
            return "inside";
        if (v == ShapeVerticalAlignment.Inline.getEnumValue())
            return "inline";
        if (v == ShapeVerticalAlignment.Outside.getEnumValue())
            return "outside";
        return "top";
    }

    private static String getWrapTextName(TextWrappingType value) throws Exception
    {
        int v = value.getEnumValue();
        if (v == TextWrappingType.Both.getEnumValue())
            return "bothSides";
        if (v == TextWrappingType.Left.getEnumValue())
            return "left";
        if (v == TextWrappingType.Right.getEnumValue())
            return "right";
        if (v == TextWrappingType.Largest.getEnumValue())
            return "largest";
        return "bothSides";
    }
}
