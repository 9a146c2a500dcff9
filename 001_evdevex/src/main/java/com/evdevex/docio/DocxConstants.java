/*
 * Gathers the fixed strings and numbers that a WordprocessingML package reader and writer needs:
 * part paths inside the zip package, media types for the content-types part, relationship type
 * URIs, XML namespace URIs, element and attribute names, and a few unit and marker values. Every
 * member is a package-private static final constant, so each is a compile-time constant copied
 * into the callers in this package, and a change needs those callers recompiled. Many URI groups
 * pair a Transitional value with a _Strict or strictNamespace variant under purl.oclc.org/ooxml,
 * because matching is by exact string and a Strict-conformance file uses the second form.
 */
package com.evdevex.docio;

/**
 * It declares no instance state; its fields are read statically and are visible only inside
 * com.evdevex.docio.
 */
class DocxConstants {

    /// <summary>
    /// Different part paths
    /// </summary>
    static final String DocumentPath = "word\\document.xml";
    /**
     * Part paths in this group are relative to the package root, with no leading slash, and mostly
     * use a backslash separator (each \\ in the source is one backslash), as in word\styles.xml;
     * they do not equal the slash-prefixed WordML names further down, so a string comparison must
     * use the form with the matching separator and prefix.
     */
    static final String StylePath = "word\\styles.xml";
    static final String NumberingPath = "word\\numbering.xml";
    static final String SettingsPath = "word\\settings.xml";
    /**
     * HeaderPath and FooterPath stop at a base name with no number or extension, so they are
     * prefixes, and the rest of the file name must be appended before the string names a real
     * part.
     */
    static final String HeaderPath = "word\\header";
    static final String FooterPath = "word\\footer";
    static final String CommentsPath = "word\\comments.xml";
    /**
     * Like the header and footer prefixes, ImagePath ends at the base name image, and the caller
     * supplies the remaining suffix and extension.
     */
    static final String ImagePath = "word\\media\\image";
    static final String FootnotesPath = "word\\footnotes.xml";
    static final String EndnotesPath = "word\\endnotes.xml";
    static final String AppPath = "docProps\\app.xml";
    static final String CorePath = "docProps\\core.xml";
    static final String CustomPath = "docProps\\custom.xml";
    static final String FontTablePath = "word\\fontTable.xml";
    /**
     * The content-types part sits at the package root, and the square brackets are literal
     * characters of its name, not a pattern.
     */
    static final String ContentTypesPath = "[Content_Types].xml";
    /**
     * ChartsPath, DefaultEmbeddingPath, DiagramPath and ControlPath use forward slashes, unlike
     * their neighbours, and end in a separator, so they name folders that a file name is appended
     * to; EmbeddingPath is the backslash form of the DefaultEmbeddingPath folder.
     */
    static final String ChartsPath = "word/charts/";
    static final String DefaultEmbeddingPath = "word/embeddings/";
    static final String EmbeddingPath = "word\\embeddings\\";
    static final String DrawingPath = "word\\drawings\\";
    static final String ThemePath = "word\\theme\\theme1.xml";
    static final String FontsPath = "word\\fonts\\";
    static final String DiagramPath = "word/diagrams/";
    static final String ControlPath = "word/activeX/";
    /**
     * The four Vba names without a folder are bare file names, while the matching *Path constants
     * below add the word folder, so a lookup keyed by full path needs the latter.
     */
    static final String VbaProject = "vbaProject.bin";
    static final String VbaProjectSignature = "vbaProjectSignature.bin";
    static final String VbaProjectSignatureAgile = "vbaProjectSignatureAgile.bin";
    static final String VbaData = "vbaData.xml";
    static final String VbaProjectPath = "word\\vbaProject.bin";
    static final String VbaProjectSignaturePath = "word\\vbaProjectSignature.bin";
    static final String VbaProjectSignatureAgilePath = "word\\vbaProjectSignatureAgile.bin";
    static final String VbaDataPath = "word\\vbaData.xml";
    /**
     * CustomXMLPath names a top-level folder that sits beside word, not inside it.
     */
    static final String CustomXMLPath = "customXml\\";

    /**
     * Relationship parts follow the package convention of a _rels folder beside the source part,
     * holding the source's file name with .rels appended: word\document.xml maps to
     * word\_rels\document.xml.rels, and the package root maps to _rels\.rels.
     */
    static final String GeneralRelationPath = "_rels\\.rels";
    static final String WordRelationPath = "word\\_rels\\document.xml.rels";
    static final String FontRelationPath = "word\\_rels\\fontTable.xml.rels";
    static final String CommentsRelationPath = "word\\_rels\\comments.xml.rels";
    static final String FootnotesRelationPath = "word\\_rels\\footnotes.xml.rels";
    static final String EndnotesRelationPath = "word\\_rels\\endnotes.xml.rels";
    static final String NumberingRelationPath = "word\\_rels\\numbering.xml.rels";
    /**
     * The header and footer relationship paths are prefixes too; completing one means appending
     * the same suffix as its part name, then .rels, by the convention above.
     */
    static final String HeaderRelationPath = "word\\_rels\\header";
    static final String FooterRelationPath = "word\\_rels\\footer";
    static final String SettingsRelationpath = "word\\_rels\\settings.xml.rels";
    static final String VbaProjectRelsPath = "word\\_rels\\vbaProject.bin.rels";

    /// <summary>
    /// Content Types of respective parts
    /// </summary>
    static final String XmlContentType = "application/xml";
    /**
     * Media types in this group are the values written against part names or extensions in
     * [Content_Types].xml; a reader that dispatches on them compares whole strings, so the exact
     * spelling, including any +xml suffix, matters.
     */
    static final String FontContentType = "application/vnd.openxmlformats-officedocument.obfuscatedFont";
    /**
     * The main document part can have several media types: DocumentContentType for an ordinary
     * document, TemplateContentType for a template, and the macro-enabled pair further down, so
     * the type, not the part name, tells these kinds of package apart.
     */
    static final String DocumentContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml";
    static final String TemplateContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml";
    static final String CommentsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml";
    static final String SettingsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml";
    static final String EndnoteContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml";
    static final String FontTableContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml";
    static final String FooterContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml";
    static final String FootnoteContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml";
    static final String GlossaryDocumentContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml";
    static final String HeaderContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml";
    static final String NumberingContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml";
    static final String StylesContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml";
    static final String WebSettingsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml";
    static final String AppContentType = "application/vnd.openxmlformats-officedocument.extended-properties+xml";
    static final String CoreContentType = "application/vnd.openxmlformats-package.core-properties+xml";
    static final String CustomContentType = "application/vnd.openxmlformats-officedocument.custom-properties+xml";
    static final String CustomXmlContentType = "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
    /**
     * RelationContentType is the media type of every .rels part named above.
     */
    static final String RelationContentType = "application/vnd.openxmlformats-package.relationships+xml";
    /**
     * The four diagram media types cover the separate data, layout, style and colour parts that
     * together describe one diagram.
     */
    static final String DiagramColor = "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
    static final String DiagramData = "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
    static final String DiagramLayout = "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";
    static final String DiagramStyle = "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
    static final String ChartsContentType = "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
    static final String ThemeContentType = "application/vnd.openxmlformats-officedocument.theme+xml";
    static final String ChartDrawingContentType = "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";
    static final String ActiveXContentType = "application/vnd.ms-office.activeX+xml";
    /**
     * ActiveXContentType is for a control's XML description, and ActiveXBinContentType, which has
     * no +xml suffix, is for its binary data.
     */
    static final String ActiveXBinContentType = "application/vnd.ms-office.activeX";
    static final String TableStyleContentType = "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";
    static final String XlsxContentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    static final String ChartStyleContentType = "application/vnd.ms-office.chartstyle+xml";
    static final String ChartColorStyleContentType = "application/vnd.ms-office.chartcolorstyle+xml";
	/**
	 * Among the VBA media types, only VbaDataContentType ends in +xml, matching the XML vbaData
	 * part, while the others match the .bin parts named above.
	 */
	static final String VbaProjectContentType = "application/vnd.ms-office.vbaProject";
    static final String VbaProjectSignatureContentType = "application/vnd.ms-office.vbaProjectSignature";
    static final String VbaProjectSignatureAgileContentType = "application/vnd.ms-office.vbaProjectSignatureAgile";
	static final String VbaDataContentType = "application/vnd.ms-word.vbaData+xml";
    /**
     * MacroDocumentContentType and MacroTemplateContentType take the place of DocumentContentType
     * and TemplateContentType on the main part when the package carries a VBA project.
     */
    static final String MacroDocumentContentType = "application/vnd.ms-word.document.macroEnabled.main+xml";
    static final String MacroTemplateContentType = "application/vnd.ms-word.template.macroEnabledTemplate.main+xml";
    static final String OleObjectContentType = "application/vnd.openxmlformats-officedocument.oleObject";
    /**
     * Relationship Types
     */ 
    static final String AltChunkRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/aFChunk";
    /**
     * Relationship types are URIs placed in the Type attribute of a Relationship element; they are
     * identifiers compared as strings and never fetched, so a single changed character makes
     * matching fail.
     */
    static final String CommentsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments";
    static final String SettingsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings";
    /**
     * Each _Strict constant is the Strict-conformance spelling of the type on the line before it;
     * code that finds a part by type must test both, for example SettingsRelType and
     * SettingsRelType_Strict, or the part in a Strict file will not match.
     */
    static final String SettingsRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/settings";
    static final String EndnoteRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes";
    static final String FontTableRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable";
    static final String FooterRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer";
    static final String FooterRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/footer";
    static final String FootnoteRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes";
    static final String FootnoteRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/footnotes";
    static final String HeaderRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header";
    static final String HeaderRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/header";
    /**
     * DocumentRelType is the type of the relationship from _rels\.rels to the main document part,
     * which lets that part be found without assuming its path.
     */
    static final String DocumentRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
    static final String NumberingRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering";
    static final String StylesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles";
    static final String StylesRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/styles";
    static final String OleObjectRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";
    static final String OleObjectRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject";
    static final String ChartRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart";
    static final String ThemeRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
    static final String ThemeRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/theme";
    static final String FontRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font";
    static final String TableStyleRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
    /**
     * The core, app and custom property relationships also start at the package root and point at
     * the docProps parts, not at anything inside word.
     */
    static final String CoreRelType = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
    static final String AppRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
    static final String CustomRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties";
    static final String ImageRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
    static final String ImageRelType_Strict = "http://purl.oclc.org/ooxml/officeDocument/relationships/image";
    /**
     * Targets of HyperlinkRelType relationships are usually external URIs rather than parts inside
     * the package.
     */
    static final String HyperlinkRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
    static final String ControlRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control";
    static final String PackageRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";
    /**
     * The VBA, custom UI and chart style types use a different base URI from the
     * schemas.openxmlformats.org ones, and none of them has a Strict variant here.
     */
    static final String VbaProjectRelType = "http://schemas.microsoft.com/office/2006/relationships/vbaProject";
    static final String VbaProjectSignatureRelType = "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature";
    static final String VbaProjectSignatureAgileRelType = "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignatureAgile";
	static final String VbaDataRelType = "http://schemas.microsoft.com/office/2006/relationships/wordVbaData";
    static final String CustomXmlRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
    /**
     * CustomXmlType lacks the /relationships segment of its neighbours, so it does not equal
     * CustomXmlRelType.
     */
    static final String CustomXmlType = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
    static final String CustomXmlPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps";
    static final String CustomUIRelType = "http://schemas.microsoft.com/office/2006/relationships/ui/extensibility";
    static final String CustomUI14RelType = "http://schemas.microsoft.com/office/2007/relationships/ui/extensibility";
    static final String UserCustomizationRelType = "http://schemas.microsoft.com/office/2006/relationships/ui/userCustomization";
    static final String AttachedTemplateRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/attachedTemplate";
    static final String ChartColorStyleRelType = "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle";
    static final String ChartStyleRelType = "http://schemas.microsoft.com/office/2011/relationships/chartStyle";
    static final String ChartUserShapesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes";
    static final String ChartContentType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";

    /**
     * Namespaces
     */
    static final String PKG_namespace = "http://schemas.microsoft.com/office/2006/xmlPackage";
    /**
     * Namespaces identify elements by URI, not by prefix; the letters in each name (W, WP, A and
     * so on) are only the customary prefixes, and a parser must compare the URI, since a file may
     * bind other prefixes.
     */
    static final String W_namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    /**
     * As with relationship types, each strictNamespace value is the Strict-conformance URI of the
     * same vocabulary, and elements in a Strict file carry it, so a lookup by the Transitional URI
     * alone does not find them.
     */
    static final String W_strictNamespace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    static final String WP_namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
    static final String WP_strictNamespace = "http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing";
    static final String PIC_namespace = "http://schemas.openxmlformats.org/drawingml/2006/picture";
    static final String PIC_strictNamespace = "http://purl.oclc.org/ooxml/drawingml/picture";
    static final String A_namespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
    static final String A_strictNamespace = "http://purl.oclc.org/ooxml/drawingml/main";
    static final String A14_namespace = "http://schemas.microsoft.com/office/drawing/2010/main";
    static final String SVG_namespace = "http://schemas.microsoft.com/office/drawing/2016/SVG/main";
    static final String R_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    static final String R_strictNamespace = "http://purl.oclc.org/ooxml/officeDocument/relationships";
    static final String RP_namespace = "http://schemas.openxmlformats.org/package/2006/relationships";
    static final String V_namespace = "urn:schemas-microsoft-com:vml";
    static final String O_namespace = "urn:schemas-microsoft-com:office:office";
    /**
     * Xml_namespace is the fixed URI of the xml prefix used by attributes such as xml:space; that
     * prefix is always bound and never declared in a document.
     */
    static final String Xml_namespace = "http://www.w3.org/XML/1998/namespace";
    static final String W10_namespace = "urn:schemas-microsoft-com:office:word";
    static final String CP_namespace = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    static final String DC_namespace = "http://purl.org/dc/elements/1.1/";
    static final String DCTERMS_namespace = "http://purl.org/dc/terms/";
    static final String XSI_namespace = "http://www.w3.org/2001/XMLSchema-instance";
    static final String docProps_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
    /**
     * VE_namespace is the markup-compatibility namespace, whose Ignorable attribute and
     * AlternateContent element let a file carry markup from newer vocabularies such as the W14 and
     * W15 ones below.
     */
    static final String VE_namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006";
    static final String M_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math";
    static final String M_strictNamespace = "http://purl.oclc.org/ooxml/officeDocument/math";
    static final String WNE_namespace = "http://schemas.microsoft.com/office/word/2006/wordml";
    static final String DCMI_namespace = "http://purl.org/dc/dcmitype/";
    static final String CustomProps_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
    static final String VT_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
    static final String VT_strictNamespace = "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes";
    static final String CHART_namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
    static final String CHART_strictNamespace = "http://purl.oclc.org/ooxml/drawingml/chart";
    static final String SL_namespace = "http://schemas.openxmlformats.org/schemaLibrary/2006/main";
    static final String AML_namespace = "http://schemas.microsoft.com/aml/2001/core";
    static final String DT_namespace = "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882";
    static final String WML_namespace = "http://schemas.microsoft.com/office/word/2003/wordml";
    static final String W14_namespace = "http://schemas.microsoft.com/office/word/2010/wordml";
    static final String WPC_namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas";
    static final String WP14_namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing";
    static final String WPG_namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup";
    static final String WPI_namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingInk";
    static final String WPS_namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape";
    static final String W15_namespace = "http://schemas.microsoft.com/office/word/2012/wordml";
    static final String Diagram_namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    /**
     * Strict_conformance is not a URI but the value of the conformance attribute on the root of a
     * Strict-conformance document, which is a second way, besides the namespaces, to tell the two
     * forms apart.
     */
    static final String Strict_conformance = "strict";
    /**
     * The three encryption namespaces belong to the XML descriptor of an encrypted package, with
     * separate key-encryptor URIs for password and certificate protection.
     */
    static final String E_namespace = "http://schemas.microsoft.com/office/2006/encryption";
    static final String P_namespace = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
    static final String Cert_namespace ="http://schemas.microsoft.com/office/2006/keyEncryptor/certificate";
    /**
     * XML Tags in relationships part
     */
    static final String c_relationshipsTag = "Relationships";
    /**
     * These are the unqualified element and attribute names of a .rels part, as in <Relationship
     * Id="rId1" Type="..." Target="styles.xml"/>; Target is resolved against the folder of the
     * source part, not against the _rels folder.
     */
    static final String c_relationshipTag = "Relationship";
    static final String c_idTag = "Id";
    static final String c_typeTag = "Type";
    static final String c_targetTag = "Target";
    /**
     * c_userShapesTag and c_externalData are element names inside a chart part, and their
     * relationship id attribute points to the chart's shapes drawing and its embedded data.
     */
    static final String c_userShapesTag = "userShapes";
    static final String c_externalData = "externalData";

    /**
     * Border conversions
     */
    static final int TwentiethOfPoint = 20;
    /**
     * Multiplying points by TwentiethOfPoint gives twentieths of a point (12 pt gives 240), and
     * multiplying by BorderMultiplier gives eighths of a point (0.5 pt gives 4), the unit OOXML
     * uses for border widths.
     */
    static final int BorderMultiplier = 8;

    /**
     * Symbol
     */
    static final char TOC_SYMBOL = (char) 1;
    /**
     * Each of these is a control character with a code below 32 (1, 2 and 11), outside printable
     * text, so testing for one of them can never match a letter, digit or space.
     */
    static final char FOOTNOTE_SYMBOL = (char) 2;
    static final char PAGENUMBER_SYMBOL = (char) 11;

    /**
     * Textbox Preferences
     */
    static final String DEF_FIT_TEXT_TO_SHAPE = "mso-fit-shape-to-text:t";

    /**
     * Style
     */
    static final String c_conditionalTableStyleTag = "tblStylePr";
    /**
     * These are the local names of the property elements at each formatting level: table, row,
     * cell, paragraph and run; c_conditionalTableStyleTag names the table-style element that holds
     * such blocks for one conditional region of a table.
     */
    static final String c_tableFormatTag = "tblPr";
    static final String c_rowFormatTag = "trPr";
    static final String c_cellFormatTag = "tcPr";
    static final String c_paragraphFormatTag = "pPr";
    static final String c_characterFormatTag = "rPr";
    /**
     * OpenXML constants
     */
    static final String PackageType = "http://schemas.microsoft.com/office/2006/xmlPackage";
    /**
     * From here on, names are part names in package form: absolute, starting with /, and using
     * forward slashes only, so the part stored as word/styles.xml in the zip is /word/styles.xml;
     * PackageType above holds the same URI as PKG_namespace.
     */
    static final String RelsPartPath = "/_rels/.rels";
    static final String DocumentRelsPartPath = "/word/_rels/document.xml.rels";
    /**
     * WebSettingsPath and WordMLWebSettingsPath hold the same string but are separate constants,
     * so changing one does not change the other.
     */
    static final String WebSettingsPath = "/word/webSettings.xml";
    static final String WordMLDocumentPath = "/word/document.xml";
    static final String WordMLStylePath = "/word/styles.xml";
    static final String WordMLNumberingPath = "/word/numbering.xml";
    static final String WordMLSettingsPath = "/word/settings.xml";
    /**
     * As in the backslash group, the header, footer and image names here are prefixes that still
     * need a suffix.
     */
    static final String WordMLHeaderPath = "/word/header";
    static final String WordMLFooterPath = "/word/footer";
    static final String WordMLCommentsPath = "/word/comments.xml";
    static final String WordMLImagePath = "/word/media/image";
    static final String WordMLFootnotesPath = "/word/footnotes.xml";
    static final String WordMLEndnotesPath = "/word/endnotes.xml";
    static final String WordMLAppPath = "/docProps/app.xml";
    static final String WordMLCorePath = "/docProps/core.xml";
    static final String WordMLCustomPath = "/docProps/custom.xml";
    static final String WordMLFontTablePath = "/word/fontTable.xml";
    /**
     * Entries ending in / are folders; WordMLDefaultEmbeddingPath and WordMLEmbeddingPath hold the
     * same value.
     */
    static final String WordMLChartsPath = "/word/charts/";
    static final String WordMLDefaultEmbeddingPath = "/word/embeddings/";
    static final String WordMLEmbeddingPath = "/word/embeddings/";
    static final String WordMLDrawingPath = "/word/drawings/";
    static final String WordMLThemePath = "/word/theme/theme1.xml";
    static final String WordMLFontsPath = "/word/fonts/";
    static final String WordMLDiagramPath = "/word/diagrams/";
    static final String WordMLControlPath = "/word/activeX/";
    /**
     * WordMLVbaProject and WordMLVbaData sit at the package top, while the matching *Path names
     * sit under /word, so they name different parts.
     */
    static final String WordMLVbaProject = "/vbaProject.bin";
    static final String WordMLVbaData = "/vbaData.xml";
    static final String WordMLVbaProjectPath = "/word/vbaProject.bin";
    static final String WordMLVbaDataPath = "/word/vbaData.xml";
    static final String WordMLCustomXMLPath = "/customXml/";
    static final String WordMLWebSettingsPath = "/word/webSettings.xml";
    /**
     * These two name only the first custom XML item, because the index 1 is written into the
     * strings; itemProps1.xml is its properties part and item1.xml.rels its relationship part by
     * the _rels convention, and any other item needs names built from the customXml folder.
     */
    static final String WordMLCustomItemProp1Path = "/customXml/itemProps1.xml";
    static final String WordMLCustomXMLRelPath = "/customXml/_rels/item1.xml.rels";
    /**
     * These relationship part names follow the same _rels convention, so /word/footnotes.xml maps
     * to /word/_rels/footnotes.xml.rels.
     */
    static final String WordMLFootnoteRelPath = "/word/_rels/footnotes.xml.rels";
    static final String WordMLEndnoteRelPath = "/word/_rels/endnotes.xml.rels";
    static final String WordMLSettingsRelPath = "/word/_rels/settings.xml.rels";
    static final String WordMLNumberingRelPath = "/word/_rels/numbering.xml.rels";
    static final String WordMLFontTableRelPath = "/word/_rels/fontTable.xml.rels";
    // Customxml relation types
    static final String WordMLCustomXmlPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps";
    /**
     * WordMLCustomXmlPropsRelType repeats the value of CustomXmlPropsRelType, and
     * WordMLControlRelType is the relationship type for a control's binary data part.
     */
    static final String WordMLControlRelType = "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary";
    /**
     * WordMLDiagramContentType is a media type rather than a relationship type, the one for a
     * diagram's drawing part, which joins the four diagram types above.
     */
    static final String WordMLDiagramContentType = "application/vnd.ms-office.drawingml.diagramDrawing+xml";
}
