/*
 * Collects the fixed names needed for OpenDocument packages: namespace URIs, mime types, paths of
 * the parts inside the package, root element names, short namespace prefixes, and local names of
 * elements and attributes for styles, page layout, tables and drawn content. Every member is
 * static and package-private, so code in this package reads them straight from the class. The
 * static block is the only code that runs; it fills allowedChars when the class is initialised.
 */
package com.evdevex.docio;

class ODFConstants {
    /**
     * Namespaces
     */
    final static String OfficeNamespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    final static String MetaNamespace = "urn:oasis:names:tc:opendocument:xmlns:meta:1.0";
    final static String ConfigNamespace = "urn:oasis:names:tc:opendocument:xmlns:config:1.0";
    final static String TextNamespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    final static String TableNamespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
    final static String DrawNamespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
    final static String PresentationNamespace = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";
    final static String Drawing3DNamespace = "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0";
    final static String ChartNamespace = "urn:oasis:names:tc:opendocument:xmlns:chart:1.0";
    final static String FormNamespace = "urn:oasis:names:tc:opendocument:xmlns:form:1.0";
    final static String DBNamespace = "urn:oasis:names:tc:opendocument:xmlns:database:1.0";
    final static String ScriptNamespace = "urn:oasis:names:tc:opendocument:xmlns:script:1.0";
    /**
     * The formula namespace is the only one here at version 1.2; the other OASIS URIs end in 1.0.
     */
    final static String OFNamespace = "urn:oasis:names:tc:opendocument:xmlns:of:1.2";
    final static String StyleNamespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    final static String NumberNamespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0";
    final static String AnimationNamespace = "urn:oasis:names:tc:opendocument:xmlns:animation:1.0";
    final static String ManifestNamespace = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";
    final static String FONamespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    final static String SVGNamespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    final static String SMILNamespace = "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0";
    /**
     * From here down to XHTMLNamespace the URIs come from other standards that ODF reuses (XLink,
     * Dublin Core, MathML and XHTML), so they are not OASIS urns.
     */
    final static String XlinkNamespace = "http://www.w3.org/1999/xlink";
    final static String DCNamespace = "http://purl.org/dc/elements/1.1/";
    final static String MathNamespace = "http://www.w3.org/1998/Math/MathML";
    final static String XHTMLNamespace = "http://www.w3.org/1999/xhtml";
    /**
     * Mime types
     */
    final static String ExcelMimetypeValue = "application/vnd.oasis.opendocument.spreadsheet";
    /**
     * Both values are OpenDocument types: ExcelMimetypeValue names the spreadsheet type and
     * DocMimetypeValue the text type.
     */
    final static String DocMimetypeValue = "application/vnd.oasis.opendocument.text";
    /**
     * Part names
     */
    final static String ManifestPartName = "META-INF/manifest.xml";
    final static String ContentPartName = "content.xml";
    final static String MetaPartName = "meta.xml";
    /**
     * The mimetype part has no extension; in an ODF package it holds the package's mime type as
     * plain text, such as DocMimetypeValue.
     */
    final static String MimetypePartName = "mimetype";
    final static String StylesPartName = "styles.xml";
    final static String SettingsPartName = "settings.xml";

    /**
     * Root Elements
     */
    final static String DocContent = "document-content";
    /**
     * With DocContent these are the root element names of the four XML parts: document-content for
     * content.xml, document-styles for styles.xml, document-meta for meta.xml and
     * document-settings for settings.xml.
     */
    final static String DocStyles = "document-styles";
    final static String DocMeta = "document-meta";
    final static String DocSettings = "document-settings";
    /**
     * Manifest element's local names
     */
    final static String ManifestLocalName = "manifest";
    /**
     * In manifest.xml each file-entry element pairs a full-path with a media-type attribute.
     */
    final static String EntryTagName = "file-entry";
    final static String PathTagName = "full-path";
    final static String MediaTagName = "media-type";
    /**
     * A folder path in the package rather than an XML name.
     */
    final static String MediaPath = "media/image";
    /**
     * xmlns is the XML attribute that declares a namespace, as in xmlns:fo; the names after it mix
     * namespace prefixes such as office, fo and xlink with element names such as styles,
     * automatic-styles and master-styles.
     */
    final static String XmlNamespacePrefix = "xmlns";
    final static String TableLocalName = "table";
    final static String OfficeLocalName = "office";
    final static String CommonStylesLocalName = "styles";
    final static String AutoStylesLocalName = "automatic-styles";
    final static String MasterStylesLocalName = "master-styles";
    final static String StyleLocalName = "style";
    final static String DrawLocalName = "draw";
    final static String FOLocalName = "fo";
    final static String XlinkLocalName = "xlink";
    final static String DCLocalName = "dc";
    final static String NumberLocalName = "number";
    final static String SVGLocalName = "svg";
    final static String OFLocalName = "of";
    final static String AnimationLocalName = "anim";
    final static String ChartLocalName = "chart";
    final static String Drawing3DLocalName = "dr3d";
    final static String MetaLocalName = "meta";
    final static String PresentationLocalName = "presentation";
    final static String TextLocalName = "text";
    final static String ConfigLocalName = "onfig";
    final static String DBLocalName = "db";
    final static String FormLocalName = "form";
    final static String ScriptLocalName = "script";
    final static String XHTMLLocalName = "xhtml";
    final static String SMILLocalName = "smil";

    /**
     * page-layout-name is the attribute by which a master page names its layout, and
     * bookmark-start and bookmark-end mark the two ends of a bookmarked range.
     */
    final static String BodyLocalName = "body";
    final static String PageLayoutNameTag = "page-layout-name";
    final static String BookmarkStartTag = "bookmark-start";
    final static String BookmarkEndTag = "bookmark-end";
    static char[] allowedChars;
    /**
     * Code 32 is the space, the first printable ASCII character; codes below it are control
     * characters.
     */
    final static int FirstVisibleChar = 32;

    static {
        // Line feed, carriage return and tab are the only characters below FirstVisibleChar that
        // XML 1.0 permits in content, and this array holds exactly those three.
        char[] chrArray = new char[3];
        chrArray[0] = 0xa;
        chrArray[1] = 0xd;
        chrArray[2] = 0x9;

        allowedChars = chrArray;
    }

    /**
     * font-face-decls contains font-face elements, which carry the name, font-family,
     * font-family-generic and font-pitch attributes.
     */
    final static String FontFaceDeclsTag = "font-face-decls";
    final static String FontFaceTag = "font-face";
    final static String NameTag = "name";
    final static String FontFamilyTag = "font-family";
    final static String FamilyGenericTag = "font-family-generic";
    final static String FontPitchTag = "font-pitch";
    final static String FamilyTag = "family";
    /**
     * Each border side has its own name, so top, bottom, left and right can be set separately.
     */
    final static String VAlign = "vertical-align";
    final static String BackColor = "background-color";
    final static String BorderTop = "border-top";
    final static String BorderBottom = "border-bottom";
    final static String BorderLeft = "border-left";
    final static String BorderRight = "border-right";

    /**
     * text-properties holds the font attributes that follow; font-size comes in Western, Asian and
     * complex-script forms so each script can have its own size.
     */
    final static String TxtPropertiesTag = "text-properties";
    final static String FontNameTag = "font-name";
    final static String FontSizeTag = "font-size";
    final static String FontSizeAsianTag = "font-size-asian";
    final static String FontSizeComplexTag = "font-size-complex";
    final static String ColorTag = "color";
    final static String FontWeightTag = "font-weight";
    final static String FontStyleTag = "font-style";
    final static String FontReliefTag = "font-relief";
    final static String LetterKerningTag = "letter-kerning";
    final static String LineThroughTypeTag = "text-line-through-type";
    /**
     * header-left and footer-left hold the left-page versions of a master page's header and
     * footer.
     */
    final static String MasterPagTag = "master-page";
    final static String HeaderTag = "header";
    final static String HeaderLeftTag = "header-left";
    final static String FooterTag = "footer";
    final static String FooterLeftTag = "footer-left";
    /**
     * page-layout wraps page-layout-properties, whose attributes down to scale-to set page size,
     * orientation, margins and print options.
     */
    final static String PageLayoutTag = "page-layout";
    final static String PageLayoutPropertiesTag = "page-layout-properties";
    final static String PageWidthTag = "page-width";
    final static String PageHeightTag = "page-height";
    final static String PageOrientationTag = "print-orientation";
    final static String MarginTopTag = "margin-top";
    final static String MarginLeftTag = "margin-left";
    final static String MarginRightTag = "margin-right";
    final static String MarginBottomTag = "margin-bottom";
    final static String TableCenteringTag = "table-centering";
    final static String PrintPageOrderTag = "print-page-order";
    final static String HeaderStyleTag = "header-style";
    final static String FooterStyleTag = "footer-style";
    final static String HeaderFooterPropertiesTag = "header-footer-properties";
    final static String MinHeightTag = "min-height";
    final static String FirstPageNumberTag = "first-page-number";
    final static String ScaleToTag = "scale-to";
    /**
     * Property element names for table, column and row styles, followed by attributes set inside
     * them such as column-width and row-height.
     */
    final static String TablePropTag = "table-properties";
    final static String TableColumnProp = "table-column-properties";
    final static String TableRowProp = "table-row-properties";
    final static String DisplayTag = "display";
    final static String WritingModeTag = "writing-mode";
    final static String ColumnWidthTag = "column-width";
    final static String RowHeightTag = "row-height";
    /**
     * parent-style-name is the attribute by which a style inherits from another style.
     */
    final static String ParentStyleTag = "parent-style-name";
    final static String DateStyle = "date-style";
    final static String SectionProps = "section-properties";
    final static String DefCellStyle = "CE1";

    /**
     * A relative path prefix one folder up; prefixing a.ods gives ../a.ods.
     */
    final static String HyperlinkPrefix = "../";
    /**
     * Colours in #rrggbb hex form for a graphic's fill and stroke.
     */
    final static String GraphicFillColor = "#5b9bd5";
    final static String GraphicStrokeColor = "#41719c";

    /**
     * p is a paragraph element; frame holds a placed object such as an image, z-index sets
     * stacking order, and href gives the linked resource.
     */
    final static String ParaTag = "p";
    final static String FrameTag = "frame";
    final static String ImageTag = "image";
    final static String OrderIndex = "z-index";
    final static String WidthTag = "width";
    final static String HeightTag = "height";
    final static String RelativeHeightTag = "rel-height";
    final static String RelativeWidthTag = "rel-width";
    final static String HRefTag = "href";


}
