package com.evdevex.ej2.wordprocessor;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.Part;
import com.evdevex.docio.Revision;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.xml.XmlAttributeCollectionSupport;
import com.evdevex.javahelper.system.xml.XmlAttributeSupport;
import com.evdevex.javahelper.system.xml.XmlDocumentSupport;
import com.evdevex.javahelper.system.xml.XmlNodeSupport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.evdevex.docio.AbsoluteTabAlignment;
import com.evdevex.docio.AbsoluteTabRelation;
import com.evdevex.docio.AutoShapeType;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.BlockContentControl;
import com.evdevex.docio.BookmarkEnd;
import com.evdevex.docio.BookmarkStart;
import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.Break;
import com.evdevex.docio.BreakClearType;
import com.evdevex.docio.BreakType;
import com.evdevex.docio.CalendarType;
import com.evdevex.docio.CellMerge;
import com.evdevex.docio.ColumnCollection;
import com.evdevex.docio.CommentMarkType;
import com.evdevex.docio.ContentControlAppearance;
import com.evdevex.docio.ContentControlDateStorageFormat;
import com.evdevex.docio.ContentControlProperties;
import com.evdevex.docio.ContentControlType;
import com.evdevex.docio.EditableRangeEnd;
import com.evdevex.docio.EditableRangeStart;
import com.evdevex.docio.EndnoteRestartIndex;
import com.evdevex.docio.Entity;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.FieldMarkType;
import com.evdevex.docio.FillType;
import com.evdevex.docio.FormFieldType;
import com.evdevex.docio.FormatBase;
import com.evdevex.docio.GradientStop;
import com.evdevex.docio.HorizontalAlignment;
import com.evdevex.docio.HorizontalOrigin;
import com.evdevex.docio.HorizontalPosition;
import com.evdevex.docio.HorizontalRelation;
import com.evdevex.docio.IStyle;
import com.evdevex.docio.IStyleCollection;
import com.evdevex.docio.Image;
import com.evdevex.docio.ImageFormat;
import com.evdevex.docio.InlineContentControl;
import com.evdevex.docio.LineDashing;
import com.evdevex.docio.LineFormatType;
import com.evdevex.docio.ListLevelCollection;
import com.evdevex.docio.ListOverrideLevelCollection;
import com.evdevex.docio.ListOverrideStyle;
import com.evdevex.docio.ListOverrideStyleCollection;
import com.evdevex.docio.ListPatternType;
import com.evdevex.docio.ListStyle;
import com.evdevex.docio.ListStyleCollection;
import com.evdevex.docio.ListType;
import com.evdevex.docio.OutlineLevel;
import com.evdevex.docio.OverrideLevelFormat;
import com.evdevex.docio.Paddings;
import com.evdevex.docio.PageNumberStyle;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.RevisionCollection;
import com.evdevex.docio.RowAlignment;
import com.evdevex.docio.RowFormat;
import com.evdevex.docio.Shape;
import com.evdevex.docio.ShapeHorizontalAlignment;
import com.evdevex.docio.ShapeVerticalAlignment;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.SubSuperScript;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;
import com.evdevex.docio.TableOfContent;
import com.evdevex.docio.TableRowHeightType;
import com.evdevex.docio.TabsLayoutInfo;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.docio.VerticalAlignment;
import com.evdevex.docio.VerticalOrigin;
import com.evdevex.docio.VerticalPosition;
import com.evdevex.docio.VerticalRelation;
import com.evdevex.docio.WAbsoluteTab;
import com.evdevex.docio.WCellCollection;
import com.evdevex.docio.WCheckBox;
import com.evdevex.docio.WCommentMark;
import com.evdevex.docio.WDropDownFormField;
import com.evdevex.docio.WField;
import com.evdevex.docio.WFieldMark;
import com.evdevex.docio.WFormField;
import com.evdevex.docio.WPicture;
import com.evdevex.docio.WRowCollection;
import com.evdevex.docio.WSymbol;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableRow;
import com.evdevex.docio.WTableStyle;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextBox;
import com.evdevex.docio.WTextFormField;
import com.evdevex.docio.WTextRange;
import com.evdevex.javahelper.system.CharSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import java.util.UUID;

/**
 * Per-thread import state: each field starts as null and parseStream fills it, so imports on
 * different threads never share these collections. parseStream removes the entries again once the
 * import succeeds, so pooled threads do not carry state into the next document.
 */
class DocxImporting {
    private static ThreadLocal<List<WList>> listReferenceCount = new ThreadLocal<List<WList>>() {
        @Override
        protected List<WList> initialValue() {
            return null;
        }};
    private static ThreadLocal<ListSupport<String>> XmlItemId = new ThreadLocal<ListSupport<String>>() {
        @Override
        protected ListSupport<String> initialValue() {
            return null;
        }};
    private static ThreadLocal<ListSupport<String>> StartTagName = new ThreadLocal<ListSupport<String>>() {
        @Override
        protected ListSupport<String> initialValue() {
            return null;
        }};
    private static ThreadLocal<ListSupport<String>> EndTagName = new ThreadLocal<ListSupport<String>>() {
        @Override
        protected ListSupport<String> initialValue() {
            return null;
        }};
    private static ThreadLocal<HashMap<String, WList>> lists = new ThreadLocal<HashMap<String, WList>>() {
        @Override
        protected HashMap<String, WList> initialValue() {
            return null;
        }};
    private static ThreadLocal<HashMap<String, WEditableRangeStart>> editableRanges = new ThreadLocal<HashMap<String, WEditableRangeStart>>() {
        @Override
        protected HashMap<String, WEditableRangeStart> initialValue() {
            return null;
        }};
    private static ThreadLocal<HashMap<String, WComment>> comments = new ThreadLocal<HashMap<String, WComment>>() {
        @Override
        protected HashMap<String, WComment> initialValue() {
            return null;
        }};
    private static ThreadLocal<HashMap<String, WCommentExtended>> commentsEx = new ThreadLocal<HashMap<String,WCommentExtended>>() {
        @Override
        protected HashMap<String, WCommentExtended> initialValue() {
            return null;
        }};
    private static ThreadLocal<HashMap<Revision, String>> revisions = new ThreadLocal<HashMap<Revision, String>>() {
        @Override
        protected HashMap<Revision, String> initialValue() {
            return null;
        }};
    private static ThreadLocal<String> prevRevisionId = new ThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return null;
        }};
    private static ThreadLocal<DictionarySupport<String, String>> CustomXml = new ThreadLocal<DictionarySupport<String, String>>() {
        @Override
        protected DictionarySupport<String, String> initialValue() {
            return null;
        }};

    private static ThreadLocal<DictionarySupport<Integer, List<String>>> Images = new ThreadLocal<DictionarySupport<Integer, List<String>>>() {
        @Override
        protected DictionarySupport<Integer, List<String>> initialValue() {
            return null;
        }};

    static WordProcessorHelper convertToDocumentAdv(WordDocument doc) throws Exception {

        doc.updateAlternateChunks();
        // Plain-text documents go to TextImporting and never touch the thread-local state below.
        if (doc.getActualFormatType().getEnumValue() == com.evdevex.docio.FormatType.Txt.getEnumValue())
            return TextImporting.convertToDocumentAdv(doc);
        listReferenceCount.set(new ArrayList<WList>());
        XmlItemId.set(new ListSupport<String>());
        return DocxImporting.parseStream(doc);
    }

    static WordProcessorHelper convertToDocumentAdv(String text, FormatType type) throws Exception {
        com.evdevex.docio.WordDocument doc = new com.evdevex.docio.WordDocument();
        // Prepending a byte order mark lets the HTML reader detect that the bytes are UTF-8.
        if (type == FormatType.Html) text = "\ufeff" + text;
        // All text is encoded as UTF-8, the encoding the readers expect, so non-ASCII letters survive.
        InputStream stream = new ByteArrayInputStream(text.getBytes("UTF-8"));
        if (type == FormatType.Rtf)
            doc.open(stream, WordProcessorHelper.getDocIOFormatType(type));
        else
            doc.open(stream, WordProcessorHelper.getDocIOFormatType(type));
        return DocxImporting.convertToDocumentAdv(doc);
    }

    static WordProcessorHelper convertWordToDocumentAdv(String fileName, FormatType type) throws Exception {
        WordDocument doc = new WordDocument(fileName);
        return DocxImporting.convertToDocumentAdv(doc);
    }

    /**
     * Builds the editor model from a DocIO document. The order of steps matters: lists are parsed
     * before any text body, and clearUnusedList runs only after every body, including the footnote
     * and endnote separators, because it drops each list that listReferenceCount does not hold.
     * The DocIO document is closed here, so callers must not use it afterwards.
     */
    static WordProcessorHelper parseStream(WordDocument doc) throws Exception {
        WordProcessorHelper document = null;
        try {
            // Sets the image collection
            Images.set(new DictionarySupport<Integer, List<String>>());
            // Sets the list reference count
            listReferenceCount.set(new ArrayList<WList>());
            // Starts empty for each import; addCustomXml later emits only the ids collected in
            // this list.
            XmlItemId.set(new ListSupport<String>(String.class));
            document = new WordProcessorHelper();
            DocxImporting.parseBackground(doc, document);
            document.setTrackChanges(doc.getTrackChanges());
            document.setDefaultTabWidth(doc.getDefaultTabWidth());
            document.setDontUseHTMLParagraphAutoSpacing(doc.getDOP().getDop2000().getCopts().getDontUseHTMLParagraphAutoSpacing());
            document.setAlignTablesRowByRow(doc.getDOP().getDop2000().getCopts().getAlignTablesRowByRow());
            document.setFormFieldShading(doc.getDOP().getFormFieldShading());
            document.setCompatibilityMode(doc.getSettings().getCompatibilityMode());
            document.setAllowSpaceOfSameStyleInTable(doc.getDOP().getDop2000().getCopts().getAllowSpaceOfSameStyleInTable());

            //Import Themes
            DocxImporting.parseThemes(doc.getThemes(), document.getThemes());
            //Import FontSubstitutionTable
            DocxImporting.parseFontSubstitutionTable(doc, document);

            // Document Protection
            DocxImporting.parseDocumentProtection(doc, document);
            //Parse Document CharacterFormat
            DocxImporting.parseCharacterFormat(doc.getDefCharFormat(), document.getCharacterFormat());
            //Parse Document ParaFormat
            DocxImporting.parseParagraphFormat(doc.getDefParaFormat(), document.getParagraphFormat());
            //Parse Document Lists
            DocxImporting.parseList(doc, document);
            //Parse Document ListOverides
            DocxImporting.parseListOverides(doc, document);
            //Parse Comments
            DocxImporting.parseCommentsEx(doc, document);
            DocxImporting.ParseComments(doc, document);
            //Parse Revisions
            DocxImporting.parseRevisions(doc.getRevisions(), document);
            // Parse Custom Xml
            DocxImporting.parseCustomXml(doc, document);
            // Start and end tag names are reset before the sections, so tags from a previous
            // import on this thread cannot leak in.
            StartTagName.set(new ListSupport<String>());
            EndTagName.set(new ListSupport<String>());

            // Each section is added to the document before its contents are parsed, which keeps
            // the editor's sections in source order.
            for (int s = 0; s < doc.getSections().getCount(); s++) {
                IWSection section = doc.getSections().get(s);
                WSection sectionAdv = new WSection();
                document.getSections().add(sectionAdv);
                DocxImporting.parseHeaderFooter(section.getHeadersFooters(), sectionAdv.getHeaderFooters(), document);
                DocxImporting.parseSectionFormat(section, sectionAdv);
                DocxImporting.parseTextBody(section.getBody(), sectionAdv.getBlocks(), document, false);
            }
            // Parse Styles
            DocxImporting.parseStyles(doc, document);
            // Add Custom Xml
            DocxImporting.addCustomXml(document);
            // Parse Endnotes
            DocxImporting.parseEndnotes(doc, document);
            DocxImporting.parseFootnotes(doc, document);
            //Set IsLastParagraphMarkCopied
            if (doc.getLastParagraph() != null) {
                if (doc.getLastParagraph().getHasParRTFTag())
                    document.setLastParagraphMarkCopied(true);
            }

            // Must follow every parseTextBody call; a list referenced only from a footnote
            // separator would otherwise be dropped.
            DocxImporting.clearUnusedList(document);
            if (Images != null && Images.get().getKeys().getCount() > 0) {
                // Copies into a fresh dictionary, so the document keeps its own image map
                // independent of the thread-local entry removed below.
                DictionarySupport<Integer, List<String>> imageCollection = new DictionarySupport<>();
                for (Iterator<Integer> iterator = Images.get().getKeys().iterator(); iterator.hasNext(); ) {
                    Integer key = iterator.next();
                    List<String> stringValues = Images.get().get(key);
                    imageCollection.add(key, stringValues);
                }
                document.setImages(imageCollection);
            }
            //Clears entry from thread-local
            listReferenceCount.remove();
            XmlItemId.remove();
            EndTagName.remove();
            StartTagName.remove();
            revisions.remove();
            editableRanges.remove();
            CustomXml.remove();
            comments.remove();
            commentsEx.remove();
            lists.remove();
            prevRevisionId.remove();
            Images.remove();

            // Closing happens only after every getter on the DocIO document has been used.
            doc.close();
        } catch (Exception ex) {
            throw new InvalidOperationException("Could not process this document:" + ex.getMessage());
        }
        return document;
    }

    private static void parseThemes(com.evdevex.docio.Themes wThemes, Themes themes) throws Exception {
        //Parse fontScheme
        DocxImporting.parseFontScheme(wThemes, themes);
    }

    private static void parseFontScheme(com.evdevex.docio.Themes wThemes, Themes themes) throws Exception {
        themes.getFontScheme().setFontSchemeName(wThemes.getFontScheme().getFontSchemeName());
        //Parse majorFontScheme
        //Parse minorFontScheme
        DocxImporting.parseMajorMinorFontScheme(wThemes, themes);
    }

    private static void parseMajorMinorFontScheme(com.evdevex.docio.Themes wThemes, Themes themes) throws Exception {

        //Parse FontTypeface
        themes.getFontScheme().getMajorFontScheme().setFontTypeface(new DictionarySupport<String, String>(String.class, String.class));
        //Parse majorFont
        for (HashMap.Entry<String, String> keyValuePair : wThemes.getFontScheme().getMajorFontScheme().getFontTypeface().entrySet()) {
            themes.getFontScheme().getMajorFontScheme().getFontTypeface().add(keyValuePair.getKey(), keyValuePair.getValue());
        }
        //Parse fontSchemeList
        for (Iterator<com.evdevex.docio.FontSchemeStruct> iterator = wThemes.getFontScheme().getMajorFontScheme().getFontSchemeList().iterator(); iterator.hasNext(); ) {
            com.evdevex.docio.FontSchemeStruct listing = iterator.next();
            // The editor has its own FontSchemeStruct type, so name, typeface and panose are
            // copied field by field.
            FontSchemeStruct fontSchemeStruct = new FontSchemeStruct();
            fontSchemeStruct.setName(listing.getName());
            fontSchemeStruct.setTypeface(listing.getTypeface());
            fontSchemeStruct.setPanose(listing.getPanose());
            themes.getFontScheme().getMajorFontScheme().getFontSchemeList().add(fontSchemeStruct);
        }

        //Parse FontTypeface
        themes.getFontScheme().getMinorFontScheme().setFontTypeface(new DictionarySupport<String, String>(String.class, String.class));
        //Parse minorFont
        for (HashMap.Entry<String, String> keyValuePair : wThemes.getFontScheme().getMinorFontScheme().getFontTypeface().entrySet()) {
            themes.getFontScheme().getMinorFontScheme().getFontTypeface().add(keyValuePair.getKey(), keyValuePair.getValue());
        }

        //Parse fontSchemeList
        for (Iterator<com.evdevex.docio.FontSchemeStruct> iterator = wThemes.getFontScheme().getMinorFontScheme().getFontSchemeList().iterator(); iterator.hasNext(); ) {
            com.evdevex.docio.FontSchemeStruct listing = iterator.next();
            FontSchemeStruct fontSchemeStruct = new FontSchemeStruct();
            fontSchemeStruct.setName(listing.getName());
            fontSchemeStruct.setTypeface(listing.getTypeface());
            fontSchemeStruct.setPanose(listing.getPanose());
            themes.getFontScheme().getMinorFontScheme().getFontSchemeList().add(fontSchemeStruct);
        }
    }

    private static void parseFontSubstitutionTable(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        // Replaces any existing table with a new map holding a copy of every DocIO substitution
        // pair.
        document.setFontSubstitutionTable(new DictionarySupport<String, String>(String.class, String.class));
        for (HashMap.Entry<String, String> keyValuePair : wDocument.getFontSubstitutionTable().entrySet()) {
            document.getFontSubstitutionTable().add(keyValuePair.getKey(), keyValuePair.getValue());
        }
    }

    private static void parseEndnotes(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        // With no endnotes, the editor's continuation notice, continuation separator and separator
        // keep their defaults.
        if (wDocument.getEndnotes() != null) {
            DocxImporting.parseTextBody(wDocument.getEndnotes().getContinuationNotice(), document.getEndnotes().getContinuationNotice(), document, false);
            DocxImporting.parseTextBody(wDocument.getEndnotes().getContinuationSeparator(), document.getEndnotes().getContinuationSeparator(), document, false);
            DocxImporting.parseTextBody(wDocument.getEndnotes().getSeparator(), document.getEndnotes().getSeparator(), document, false);
        }
    }

    private static void parseFootnotes(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        if (wDocument.getFootnotes() != null) {
            DocxImporting.parseTextBody(wDocument.getFootnotes().getContinuationNotice(), document.getFootnotes().getContinuationNotice(), document, false);
            DocxImporting.parseTextBody(wDocument.getFootnotes().getContinuationSeparator(), document.getFootnotes().getContinuationSeparator(), document, false);
            DocxImporting.parseTextBody(wDocument.getFootnotes().getSeparator(), document.getFootnotes().getSeparator(), document, false);
        }
    }

    /**
     * Custom XML comes from two sources: item/props pairs in the custom XML container, and the
     * document's custom XML parts. Both are keyed by item id.
     */
    private static void parseCustomXml(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        if (wDocument.getCustomXMLContainer() != null) {
            CustomXml.set(new DictionarySupport<String, String>(String.class, String.class));
            for (Iterator<String> iterator = wDocument.getCustomXMLContainer().getXmlParts().getKeys().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                Part parts = wDocument.getCustomXMLContainer().getXmlParts().get(key);
                String itemName = key.toLowerCase();
                String itemId = "";
                // Only keys whose lower-cased form contains "props" are handled. The matching data
                // part is the same key with "Props" removed, which is case-sensitive. For example,
                // "item1Props" reads its id from itself and its XML from "item1".
                if (itemName.contains("props")) {
                    itemName = key.replace("Props", "");
                    StreamReaderSupport reader = new StreamReaderSupport(parts.getDataStream());

                    String idXml = reader.readToEnd();
                    XmlDocumentSupport doc = new XmlDocumentSupport();
                    doc.loadXml(idXml);
                    XmlNodeSupport root = doc.getDocumentElement();
                    XmlAttributeCollectionSupport attributes = root.getAttributes();
                    for (Object attributeObject : attributes) {
                        XmlAttributeSupport attribute = (XmlAttributeSupport) attributeObject;
                        // Any root attribute whose name contains "itemID" counts, so a prefixed
                        // name also matches; if several match, the last one wins.
                        if (attribute.getName().contains("itemID")) {
                            itemId = attribute.getValue();
                        }
                    }
                    StreamReaderSupport streamReader = new StreamReaderSupport(wDocument.getCustomXMLContainer().getXmlParts().get(itemName).getDataStream());
                    // When two props parts share an item id, the first one read is kept.
                    if (!CustomXml.get().containsKey(itemId)) {
                        CustomXml.get().add(itemId, streamReader.readToEnd());
                    }
                }
            }
        }
        if (wDocument.getCustomXmlParts() != null) {
            // The container may be absent, so the map is created here if the first pass never ran.
            if (CustomXml.get() == null)
                CustomXml.set(new DictionarySupport<String, String>());

            for (Iterator<String> it = wDocument.getCustomXmlParts().getKeys().iterator(); it.hasNext(); ) {
                String key = it.next();
                com.evdevex.docio.CustomXMLPart customXMLPart = wDocument.getCustomXmlParts().get(key);
                CustomXml.get().add(customXMLPart.getId(), customXMLPart.getXML());
            }
        }
    }

    private static void addCustomXml(WordProcessorHelper document) throws Exception {
        // Parts are emitted in the order their ids were collected; an id with no matching XML is
        // skipped.
        for (int i = 0; i < XmlItemId.get().getCount(); i++) {
            if (CustomXml.get().containsKey(XmlItemId.get().get(i))) {
                CustomXml customXml = new CustomXml();
                customXml.setItemID(XmlItemId.get().get(i));
                customXml.setXml(CustomXml.get().get(XmlItemId.get().get(i)));
                document.getCustomXML().add(customXml);
            }
        }
    }

    /**
     * To Parse document protection details
     */
    static void parseDocumentProtection(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        document.setFormatting(wDocument.getRestrictFormatting());
        document.setProtectionType(DocxImporting.getPasswordProtection(wDocument.getProtectionType()));
        document.setEnforcement(wDocument.getEnforcement());
        // Hash and salt are copied only when non-empty, whatever the protection type.
        if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getHashValue())) {
            document.setHashValue(wDocument.getSettings().getHashValue());
        }
        if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getSaltValue())) {
            document.setSaltValue(wDocument.getSettings().getSaltValue());
        }
        // Crypt provider, algorithm and spin-count settings are copied only when protection is
        // active.
        if (wDocument.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue()) {
            if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getCryptProviderTypeValue())) {
                document.setCryptProviderTypeValue(wDocument.getSettings().getCryptProviderTypeValue());
            }

            if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getCryptAlgorithmClassValue())) {
                document.setCryptAlgorithmClassValue(wDocument.getSettings().getCryptAlgorithmClassValue());
            }

            if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getCryptAlgorithmTypeValue())) {
                document.setCryptAlgorithmTypeValue(wDocument.getSettings().getCryptAlgorithmTypeValue());
            }

            if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getCryptAlgorithmSidValue())) {
                document.setCryptAlgorithmSidValue(wDocument.getSettings().getCryptAlgorithmSidValue());
            }

            if (!StringSupport.isNullOrEmpty(wDocument.getSettings().getCryptSpinCountValue())) {
                document.setCryptSpinCountValue(wDocument.getSettings().getCryptSpinCountValue());
            }
        }
    }

    /**
     * Maps the DocIO protection type to the editor's protection type
     */
    static ProtectionType getPasswordProtection(com.evdevex.docio.ProtectionType protectionType) {
        ProtectionType protect = ProtectionType.NoProtection;
        // The switch matches the DocIO constant's name. Any other name, including NoProtection,
        // maps to NoProtection, so a renamed DocIO constant would fall back to no protection
        // without any error.
        switch (protectionType.toString()) {
            case "AllowOnlyReading":
                protect = ProtectionType.ReadOnly;
                break;

            case "AllowOnlyFormFields":
                protect = ProtectionType.FormFieldsOnly;
                break;

            case "AllowOnlyComments":
                protect = ProtectionType.CommentsOnly;
                break;

            case "AllowOnlyRevisions":
                protect = ProtectionType.RevisionsOnly;
                break;
        }

        return protect;
    }

    /**
     * The method to parse background
     */
    static void parseBackground(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        ColorSupport backgroundColor = wDocument.getBackground().getColor();
        // An empty color means no background, and the editor keeps its default.
        if (!backgroundColor.getIsEmpty()) {
            document.getBackground().setColor(getStringForColor(backgroundColor));
        }
    }

    static void clearUnusedList(WordProcessorHelper doc) throws Exception {
        DocxImporting.clearAbstractlist(doc);
        for (int i = 0; i < doc.getLists().size(); i++) {
            WList list = doc.getLists().get(i);
            // A list is kept only if something parsed during this import added it to
            // listReferenceCount.
            if (!listReferenceCount.get().contains(list)) {
                doc.getLists().remove(list);
                // Removing a list shifts the later ones down by one, so the index steps back. For
                // example, after removing index 2, the list that was at 3 is now at 2 and would
                // otherwise be skipped.
                i--;
            }
        }
    }




     static void clearAbstractlist(WordProcessorHelper doc) throws Exception {
         boolean hasReference = false;
         for(int i = 0; i < doc.getAbstractLists().size(); i++) {
            hasReference = false;
            WAbstractList abstractList = doc.getAbstractLists().get(i);
            for (int j = 0; j < listReferenceCount.get().size(); j++) {
                WList list = listReferenceCount.get().get(j);
                if (list.getAbstractListId() == abstractList.getAbstractListId()) {
                    hasReference = true;
                    break;
                }
            }

            if (!hasReference) {
                doc.getAbstractLists().remove(abstractList);
                i--;
            }
         }
     }

     static void parseSectionFormat(IWSection section, WSection sectionAdv) throws Exception {
        WSectionFormat sectionFormat = sectionAdv.getSectionFormat();
        sectionFormat.setPageWidth(section.getPageSetup().getPageSize().getWidth());
        sectionFormat.setPageHeight(section.getPageSetup().getPageSize().getHeight());
        sectionFormat.setLeftMargin(section.getPageSetup().getMargins().getLeft());
        sectionFormat.setTopMargin(section.getPageSetup().getMargins().getTop());
        sectionFormat.setRightMargin(section.getPageSetup().getMargins().getRight());
        sectionFormat.setBottomMargin(section.getPageSetup().getMargins().getBottom());
        if (section.getPageSetup().getHeaderDistance() != -0.05F) {
            sectionFormat.setHeaderDistance(section.getPageSetup().getHeaderDistance());
        }
        if (section.getPageSetup().getFooterDistance() != -0.05F) {
            sectionFormat.setFooterDistance(section.getPageSetup().getFooterDistance());
        }
        sectionFormat.setDifferentFirstPage(section.getPageSetup().getDifferentFirstPage());
        sectionFormat.setDifferentOddAndEvenPages(section.getPageSetup().getDifferentOddAndEvenPages());
        sectionFormat.setBidi(section.getPageSetup().getBidi());
        sectionFormat.setRestartPageNumbering(section.getPageSetup().getRestartPageNumbering());
        sectionFormat.setPageStartingNumber(section.getPageSetup().getPageStartingNumber());
        sectionAdv.getSectionFormat().setEndnoteNumberFormat(DocxImporting.getFootEndNoteNumberFormat(section.getPageSetup().getEndnoteNumberFormat()));
        sectionAdv.getSectionFormat().setFootNoteNumberFormat(DocxImporting.getFootEndNoteNumberFormat(section.getPageSetup().getFootnoteNumberFormat()));
        sectionAdv.getSectionFormat().setRestartIndexForFootnotes(DocxImporting.getRestartIndexForEndnotes(section.getPageSetup().getRestartIndexForFootnotes()));
        sectionAdv.getSectionFormat().setRestartIndexForEndnotes(DocxImporting.getRestartIndexForEndnotes(section.getPageSetup().getRestartIndexForEndnote()));
        sectionFormat.setPageNumberFormat(DocxImporting.getPageNumberFormat(section.getPageSetup().getPageNumberStyle()));
        if(section.getPageSetup().getInitialEndnoteNumber() != 1) {
            sectionAdv.getSectionFormat().setInitialEndNoteNumber(section.getPageSetup().getInitialEndnoteNumber());
        }
        if(section.getPageSetup().getInitialFootnoteNumber()!= 1) {
            sectionAdv.getSectionFormat().setInitialFootNoteNumber(section.getPageSetup().getInitialFootnoteNumber());
        }
        if (section.getColumns() != null && section.getColumns().getCount() >  1)
        {
            sectionAdv.getSectionFormat().setColumns(parseColumns(section.getColumns()));
            sectionFormat.setNumberOfColumns(section.getColumns().getCount());
            sectionFormat.setEqualWidth(section.getPageSetup().getEqualColumnWidth());
            sectionFormat.setDrawLinesBetweenCols(section.getPageSetup().getDrawLinesBetweenCols());
        }
        sectionFormat.setBreakCode(ParseSectionBreakCode(section.getBreakCode().toString()));
    }

    static List<WColumn> parseColumns(ColumnCollection columns) throws Exception {
        List<WColumn> wColumns = new ArrayList<WColumn>();
        for (int i = 0; i < columns.getCount(); i++) {
            WColumn column = new WColumn();
            column.setWidth(columns.get(i).getWidth());
            column.setSpace(columns.get(i).getSpace());
            wColumns.add(column);
        }

        return wColumns;
    }

    static String ParseSectionBreakCode(String value) {
        switch (value) {
            case "NoBreak":
                return "NoBreak";
            default:
                return "NewPage";
        }
    }

    static void parseHeaderFooter(com.evdevex.docio.WHeadersFooters wHeaderFooters, WHeadersFooters headerFooters, WordProcessorHelper document) throws Exception {
        if (!wHeaderFooters.getHeader().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getHeader(), headerFooters.getHeader().getBlocks(), document, true);
        }
        
        if (!wHeaderFooters.getFooter().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getFooter(), headerFooters.getFooter().getBlocks(), document, true);
        }
        
        if (!wHeaderFooters.getEvenHeader().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getEvenHeader(), headerFooters.getEvenHeader().getBlocks(), document, true);
        }

        if (!wHeaderFooters.getEvenFooter().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getEvenFooter(), headerFooters.getEvenFooter().getBlocks(), document, true);
        }
        
        if (!wHeaderFooters.getFirstPageHeader().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getFirstPageHeader(), headerFooters.getFirstPageHeader().getBlocks(), document, true);
        }

        if (!wHeaderFooters.getFirstPageFooter().getLinkToPrevious()) {
            parseTextBody(wHeaderFooters.getFirstPageFooter(), headerFooters.getFirstPageFooter().getBlocks(), document, true);
        }
    }

    static void parseList(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        lists.set(new HashMap<String, WList>());
        ListStyleCollection liststyles = wDocument.getListStyles();
        int listCount = liststyles.getCount();
        for (int i = 0; i < listCount; i++) {
            ListStyle listStyle = liststyles.get(i);
            WList list = new WList();
            WAbstractList abstractList = new WAbstractList();
            document.getAbstractLists().add(abstractList);
            abstractList.setAbstractListId(document.getAbstractLists().size() - 1);
            ListLevelCollection listLevels = listStyle.getLevels();
            int listLevelCount = listLevels.getCount();
            for (int j = 0; j < listLevelCount; j++) {
                parseListLevel(listLevels.get(j), abstractList.addListLevel());
            }
            document.getLists().add(list);
            list.setListId(document.getLists().size() - 1);
            list.setAbstractListId(abstractList.getAbstractListId());
            lists.get().put(listStyle.getName(), list);
        }
    }

    static void parseListLevel(com.evdevex.docio.WListLevel wlistLevel, WListLevel listLevel) throws Exception {

        if (wlistLevel.getPatternType() == ListPatternType.Bullet) {
            listLevel.setListLevelPattern(ListLevelPattern.Bullet);
            listLevel.setNumberFormat(wlistLevel.getBulletCharacter());
        } else {
            listLevel.setListLevelPattern(ListLevelPattern.valueOf(wlistLevel.getPatternType()));
            listLevel.setStartAt(wlistLevel.getStartAt());
            listLevel.setNumberFormat(convertNumberFormat(wlistLevel));
            if (wlistLevel.restartLevel >= 0) {
                listLevel.setRestartLevel(wlistLevel.restartLevel);
            }
            else {
                listLevel.setRestartLevel(wlistLevel.getLevelNumber());
            }
        }
        listLevel.setFollowCharacter(convertDocIOFollowCharacterType(wlistLevel.getFollowCharacter()));
        parseCharacterFormat(wlistLevel.getCharacterFormat(), listLevel.getCharacterFormat());
        parseParagraphFormat(wlistLevel.getParagraphFormat(), listLevel.getParagraphFormat());
    }

    static FollowCharacterType convertDocIOFollowCharacterType(com.evdevex.docio.FollowCharacterType followCharacterType) {
        switch (followCharacterType.toString()) {
            case "Space":
                return FollowCharacterType.Space;
            case "Nothing":
                return FollowCharacterType.None;
            default:
                return FollowCharacterType.Tab;
        }
    }

    static String convertNumberFormat(com.evdevex.docio.WListLevel listlevel) throws Exception {

        if (listlevel.getNumberPrefix() == null && listlevel.getNumberSuffix() == null) {
            return "";
        }

        String numberFormat = "%" + (listlevel.getLevelNumber() + 1) + (listlevel.getNumberSuffix() == null ? "" : listlevel.getNumberSuffix());

        if (StringSupport.isNullOrEmpty(listlevel.getNumberPrefix())) {
            return numberFormat;
        }

        numberFormat = listlevel.getNumberPrefix() + numberFormat;
        numberFormat = numberFormat.replace("\0", "%1");
        numberFormat = numberFormat.replace("\u0001", "%2");
        numberFormat = numberFormat.replace("\u0002", "%3");
        numberFormat = numberFormat.replace("\u0003", "%4");
        numberFormat = numberFormat.replace("\u0004", "%5");
        numberFormat = numberFormat.replace("\u0005", "%6");
        numberFormat = numberFormat.replace("\u0006", "%7");
        numberFormat = numberFormat.replace("\u0007", "%8");
        numberFormat = numberFormat.replace("\b", "%9");

        return numberFormat;
    }

    static void parseListOverides(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        ListOverrideStyleCollection listOverrides = wDocument.getListOverrides();
        int count = listOverrides.getCount();
        for (int i = 0; i < count; i++) {
            ListOverrideStyle listOverrideStyle = listOverrides.get(i);
            WList list = new WList();
            document.getLists().add(list);
            list.setListId(document.getLists().size() - 1);
            if (!StringSupport.isNullOrEmpty(listOverrideStyle.listStyleName) && lists.get().containsKey(listOverrideStyle.listStyleName)) {
                list.setAbstractListId(lists.get().get(listOverrideStyle.listStyleName).getAbstractListId());
            }
            parseListOverride(listOverrideStyle, list);

            lists.get().put(listOverrideStyle.getName(), list);
        }
    }

    static void parseListOverride(ListOverrideStyle listOverrideStyle, WList list) throws Exception {
        ListOverrideLevelCollection override = listOverrideStyle.getOverrideLevels();
        Iterator<OverrideLevelFormat> itr = override.iterator();
        while (itr.hasNext()) {
            OverrideLevelFormat overrideLevelFormat = itr.next();
            WLevelOverride levelOverride = new WLevelOverride();
            if (overrideLevelFormat.getOverrideFormatting()) {
                levelOverride.setOverrideListLevel(new WListLevel());
                parseListLevel(overrideLevelFormat.getOverrideListLevel(), levelOverride.getOverrideListLevel());
            }
            if (overrideLevelFormat.getOverrideStartAtValue()) {
                levelOverride.setStartAt(overrideLevelFormat.getStartAt());
            }
            levelOverride.setLevelNumber(listOverrideStyle.getOverrideLevels().getLevelNumber(overrideLevelFormat));
            if (list.getLevelOverrides() == null)
            {
                list.setLevelOverrides(new ArrayList<WLevelOverride>());
            }
            list.getLevelOverrides().add(levelOverride);
        }
    }

    static void parseStyles(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        IStyleCollection styles = wDocument.getStyles();
        for (int i = 0; i < styles.getCount(); i++) {
            IStyle style = styles.get(i);
            switch (style.getStyleType().toString()) {
                case "ParagraphStyle":
                    parseParagraphStyle((com.evdevex.docio.WParagraphStyle) style, document);
                    break;
                case "CharacterStyle":
                    parseCharacterStyle((com.evdevex.docio.WCharacterStyle) style, document);
                    break;
                default:
                    break;
            }
        }
    }

    private static void parseCharacterStyle(com.evdevex.docio.WCharacterStyle wStyle, WordProcessorHelper document) throws Exception {
        WCharacterStyle characterStyle = new WCharacterStyle();
        characterStyle.setType(StyleType.CharacterStyle);
        characterStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null) {
            characterStyle.setBasedOn(wStyle.getBaseStyle().getName());
        }
        if (wStyle.getCharacterFormat() != null) {
            parseCharacterFormat(wStyle.getCharacterFormat(), characterStyle.getCharacterFormat());
        }
        document.getStyles().add(characterStyle);
    }

    static void parseParagraphStyle(com.evdevex.docio.WParagraphStyle wStyle, WordProcessorHelper document) throws Exception {
        WParagraphStyle paragraphStyle = new WParagraphStyle();
        paragraphStyle.setType(StyleType.ParagraphStyle);
        paragraphStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null) {
            paragraphStyle.setBasedOn(wStyle.getBaseStyle().getName());
        }
        if (wStyle.getLinkStyle() != null) {
            paragraphStyle.setLink(wStyle.getLinkStyle());
        }
        paragraphStyle.setNext(wStyle.getNextStyle());
        parseListFormat(wStyle.getListFormat(), paragraphStyle.getParagraphFormat().getListFormat());

        if (wStyle.getParagraphFormat() != null) {
            parseParagraphFormat(wStyle.getParagraphFormat(), paragraphStyle.getParagraphFormat());
        }
        if (wStyle.getCharacterFormat() != null) {
            parseCharacterFormat(wStyle.getCharacterFormat(), paragraphStyle.getCharacterFormat());
        }
        document.getStyles().add(paragraphStyle);
    }

    private static void parseTextBody(WTextBody textbody, List<WBlock> blockAdvCollection, WordProcessorHelper document, boolean skipAddEmptyPara) throws Exception {
        if (textbody.getChildEntities().getCount() > 0) {
            for (int i = 0; i < textbody.getChildEntities().getCount(); i++) {
                Entity item = textbody.getChildEntities().get(i);
                switch (item.getEntityType().toString()) {
                    case "Paragraph":
                        WParagraph paragraph = parseParagraph((com.evdevex.docio.WParagraph) item, document);
                        blockAdvCollection.add(paragraph);
                        break;
                    case "Table":
                        parseTable((com.evdevex.docio.WTable) item, blockAdvCollection, document);
                        break;
                    case "BlockContentControl":
                        parseBlockContentControl(ObjectSupport.instanceOf(item, BlockContentControl.class), blockAdvCollection, document);
                        break;
                    default:
                        break;
                }
            }
        } else if (!skipAddEmptyPara) {
            WParagraph paragraph = new WParagraph();
            blockAdvCollection.add(paragraph);
        }
    }

    static void parseBlockContentControl(BlockContentControl wBlockContentControl, List<WBlock> blocks, WordProcessorHelper document) throws Exception {
        WBlockContentControl blockContentControl = new WBlockContentControl();
        parseTextBody(wBlockContentControl.getTextBody(), blockContentControl.getBlocks(), document, false);
        parseContentControlProperties(wBlockContentControl.getContentControlProperties(), blockContentControl.getContentControlProperties());
        blocks.add(blockContentControl);
    }


/**
 * Methods for content control starts here.
 */ 
    static void parseContentControlProperties(ContentControlProperties wContentControlProperties, WContentControlProperties contentControlProperties) throws Exception {
        contentControlProperties.setLockContentControl(wContentControlProperties.getLockContentControl());
        contentControlProperties.setLockContents(wContentControlProperties.getLockContents());
        contentControlProperties.setTag(wContentControlProperties.getTag());
        contentControlProperties.setColor(getStringForColor(wContentControlProperties.getColor().clone()));
        contentControlProperties.setTitle(wContentControlProperties.getTitle());
        contentControlProperties.setAppearance(getContentControlAppearance(wContentControlProperties.getAppearance()));
        contentControlProperties.setType(getContentControlType(wContentControlProperties.getType()));

        contentControlProperties.setHasPlaceHolderText(wContentControlProperties.getHasPlaceHolderText());

        contentControlProperties.setMultiline(wContentControlProperties.getMultiline());
        contentControlProperties.setIsTemporary(wContentControlProperties.getIsTemporary());
        contentControlProperties.setIsChecked(wContentControlProperties.getIsChecked());
        contentControlProperties.setDateCalendarType(getDateCalendarType(wContentControlProperties.getDateCalendarType()));
        contentControlProperties.setDateStorageFormat(getDateStorageFormat(wContentControlProperties.getDateStorageFormat()));
        contentControlProperties.setDateDisplayLocale(wContentControlProperties.getDateDisplayLocale().toString());
        contentControlProperties.setDateDisplayFormat(wContentControlProperties.getDateDisplayFormat());
        contentControlProperties.getUncheckedState().setFont(wContentControlProperties.getUncheckedState().getFont());
        contentControlProperties.getUncheckedState().setValue(wContentControlProperties.getUncheckedState().getValue());
        contentControlProperties.getCheckedState().setFont(wContentControlProperties.getCheckedState().getFont());
        contentControlProperties.getCheckedState().setValue(wContentControlProperties.getCheckedState().getValue());
        parseCharacterFormat(wContentControlProperties.getCharacterFormat(), contentControlProperties.getCharacterFormat());
        // List items are copied only for drop-down lists and combo boxes; other types keep an
        // empty list.
        if (wContentControlProperties.getType().getEnumValue() == ContentControlType.DropDownList.getEnumValue()||wContentControlProperties.getType().getEnumValue() == ContentControlType.ComboBox.getEnumValue()) {
            for (int i = 0; i < wContentControlProperties.getContentControlListItems().getCount(); i++) {
                WContentControlListItems item = new WContentControlListItems();
                item.setDisplayText(wContentControlProperties.getContentControlListItems().get(i).getDisplayText());
                item.setValue(wContentControlProperties.getContentControlListItems().get(i).getValue());
                contentControlProperties.getContentControlListItems().add(item);
            }
        }

        // A mapping is copied only when it is mapped, is not WordML, and its store item ID has an
        // entry in CustomXml; otherwise the output mapping keeps its defaults.
        if (wContentControlProperties.getXmlMapping().getIsMapped() && !wContentControlProperties.getXmlMapping().getIsWordML()) {
            String storedId = wContentControlProperties.getXmlMapping().getStoreItemID();
            if (CustomXml.get().containsKey(storedId)) {
                contentControlProperties.getXmlMapping().setIsMapped(wContentControlProperties.getXmlMapping().getIsMapped());
                contentControlProperties.getXmlMapping().setPrefixMapping(wContentControlProperties.getXmlMapping().getPrefixMapping());
                contentControlProperties.getXmlMapping().setXPath(wContentControlProperties.getXmlMapping().getXPath());
                contentControlProperties.getXmlMapping().setStoreItemID(storedId);
                contentControlProperties.getXmlMapping().setIsWordML(wContentControlProperties.getXmlMapping().getIsWordML());
                contentControlProperties.getXmlMapping().getCustomXmlPart().setXML(CustomXml.get().get(storedId));
                contentControlProperties.getXmlMapping().getCustomXmlPart().setId(storedId);
                // Each referenced store item ID is recorded once, however many content controls
                // map to it.
                if (!XmlItemId.get().contains(storedId)) {
                    XmlItemId.get().add(storedId);
                }
            }
        }
    }

    /**
     * Matches on the enum's toString name and returns null for any other value, so a new
     * appearance is not emitted.
     */
    static String getContentControlAppearance(ContentControlAppearance value) {
        switch (value.toString()) {
            case "BoundingBox":
                return "BoundingBox";
            case "Hidden":
                return "Hidden";
            case "Tags":
                return "Tags";
        }
        return null;
    }

    /**
     * Returns null for any storage format not listed, as getContentControlAppearance does.
     */
    static String getDateStorageFormat(ContentControlDateStorageFormat value) {
        switch (value.toString()) {
            case "DateStorageDate":
                return "DateStorageDate";
            case "DateStorageDateTime":
                return "DateStorageDateTime";
            case "DateStorageText":
                return "DateStorageText";
        }
        return null;
    }

    /**
     * Any type not listed, including rich text itself, is reported as "RichText".
     */
    static String getContentControlType(ContentControlType value) {
        switch (value.toString()) {
            case "BuildingBlockGallery":
                return "BuildingBlockGallery";
            case "CheckBox":
                return "CheckBox";
            case "ComboBox":
                return "ComboBox";
            case "Date":
                return "Date";
            case "DropDownList":
                return "DropDownList";
            case "Group":
                return "Group";
            case "Picture":
                return "Picture";
            case "RepeatingSection":
                return "RepeatingSection";
            case "Text":
                return "Text";
        }
        return "RichText";
    }

    /**
     * Any calendar not listed falls back to "Gregorian".
     */
    static String getDateCalendarType(CalendarType value) {
        switch (value.toString()) {
            case "GregorianArabic":
                return "GregorianArabic";
            case "GregorianEnglish":
                return "GregorianEnglish";
            case "GregorianMiddleEastFrench":
                return "GregorianMiddleEastFrench";
            case "GregorianTransliteratedEnglish":
                return "GregorianTransliteratedEnglish";
            case "GregorianTransliteratedFrench":
                return "GregorianTransliteratedFrench";
            case "Hebrew":
                return "Hebrew";
            case "Hijri":
                return "Hijri";
            case "Japan":
                return "Japan";
            case "Korean":
                return "Korean";
            case "Saka":
                return "Saka";
            case "Taiwan":
                return "Taiwan";
            case "Thai":
                return "Thai";
        }
        return "Gregorian";
    }
/**
 * Methods for content control ends here.
 */


/**
 * Methods for tab parsing starts here.
 */  
    static void convertAbsoluteTabToNormalTab(com.evdevex.docio.WParagraph dlsParagraph) throws Exception {

        // A paragraph whose text already contains a tab character is returned unchanged, absolute
        // tabs included.
        if (dlsParagraph.getText().contains("\t")) {
            return;
        }
        // Tabs are collected first and changed afterwards, so the child collection is not edited
        // while it is being enumerated.
        ListSupport<WAbsoluteTab> absoluteTabs = new ListSupport<WAbsoluteTab>(WAbsoluteTab.class);
        for (Object paragraphItemObj : dlsParagraph.getChildEntities()){
        	ParagraphItem paragraphItem = (ParagraphItem)paragraphItemObj;
            if (paragraphItem.getEntityType().getEnumValue() == EntityType.AbsoluteTab.getEnumValue()) {
                WAbsoluteTab absTab = (WAbsoluteTab)paragraphItem;
                // Only margin-relative absolute tabs are converted; other relations stay as
                // absolute tabs.
                if (absTab.getRelation().getEnumValue() == AbsoluteTabRelation.Margin.getEnumValue()) {
                    absoluteTabs.add(absTab);
                }
            }
        }
        if (absoluteTabs.getCount() > 0) {
            for(Object absoluteTabObj : absoluteTabs) {
            	WAbsoluteTab absoluteTab = (WAbsoluteTab) absoluteTabObj;
                WTextRange textRange = new WTextRange(dlsParagraph.getDocument());
                textRange.setParagraphItemCharacterFormat(absoluteTab.getCharacterFormat());
                textRange.setText("\t");
                // Inserting at the absolute tab's index before removing it puts the tab character
                // exactly where the absolute tab was, with its character format.
                dlsParagraph.getChildEntities().insert(absoluteTab.Index, textRange);
                dlsParagraph.getChildEntities().remove(absoluteTab);             
                // Every stop in the paragraph's sorted layout tab list is cancelled by a
                // delete-position tab. The position is scaled by 20, e.g. 36 becomes 720. The stop
                // built from the absolute tab is added last.
                TabsLayoutInfo tabs = new TabsLayoutInfo(com.evdevex.docio.ChildrenLayoutDirection.Horizontal);
                tabs.sortParagraphTabsCollection(dlsParagraph.getParagraphFormat(), null, 0);
                for(Object layoutTabObj : tabs.getLayoutTabList()) {
                	TabsLayoutInfo.LayoutTab layoutTab = (TabsLayoutInfo.LayoutTab) layoutTabObj;
                    Tab tab = new Tab(dlsParagraph.getDocument());
                    tab.setDeletePosition(layoutTab.getPosition() * 20.0F);
                    tab.setTabLeader(TabLeader.NoLeader);
                    dlsParagraph.getParagraphFormat().getTabs().addTab(tab);
                }
                dlsParagraph.getParagraphFormat().getTabs().addTab(createTabStop(absoluteTab, dlsParagraph));
            }
        }
    }

    /**
     * Builds the normal tab stop that stands in for an absolute tab. Left alignment sits at 0.1;
     * center uses half the client width, e.g. 540 gives 270; right uses the full width. With no
     * owner section the width defaults to 540.
     */
    static Tab createTabStop(WAbsoluteTab absoluteTab, com.evdevex.docio.WParagraph paragraph) throws Exception {
        TabJustification tabJustification = TabJustification.Left;
        float tabPosition = (float) 0.1;
        float pageClientWidth = (float) 540;
        com.evdevex.docio.WSection section = paragraph.getOwnerSection();
        if (section != null){
        	pageClientWidth = section.getPageSetup().getClientWidth();
        }
        if (absoluteTab.getAlignment().getEnumValue() == AbsoluteTabAlignment.Center.getEnumValue()) {
            tabJustification = TabJustification.Centered;
            tabPosition = pageClientWidth / 2;
        } else if (absoluteTab.getAlignment().getEnumValue() == AbsoluteTabAlignment.Right.getEnumValue()) {
            tabJustification = TabJustification.Right;
            tabPosition = pageClientWidth;
        }
        return new Tab(paragraph.getDocument(), tabPosition, tabJustification, absoluteTab.getTabLeader());
    }

    // The numbers are DocIO paragraph format property keys; a table style value is used
    // only where the paragraph does not define the property itself.
    static void copyParagraphPropertiesFromTableStyle(com.evdevex.docio.WParagraphFormat wParagraphFormat, com.evdevex.docio.WParagraphFormat tableStyleParagraphFormat, WParagraphFormat paragraphFormat) throws Exception {

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.LeftIndentKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.LeftIndentKey))
            paragraphFormat.setLeftIndent(tableStyleParagraphFormat.getLeftIndent());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.RightIndentKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.RightIndentKey))
            paragraphFormat.setRightIndent(tableStyleParagraphFormat.getRightIndent());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.FirstLineIndentKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.FirstLineIndentKey))
            paragraphFormat.setFirstLineIndent(tableStyleParagraphFormat.getFirstLineIndent());

        // Line spacing is handed to parseLineSpace as a whole rather than set through a single
        // property.
        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.LineSpacingKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.LineSpacingKey)) {
            parseLineSpace(tableStyleParagraphFormat, paragraphFormat);
        }
        
        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.BeforeSpacingKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.BeforeSpacingKey))
            paragraphFormat.setBeforeSpacing(tableStyleParagraphFormat.getBeforeSpacing());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.AfterSpacingKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.AfterSpacingKey))
            paragraphFormat.setAfterSpacing(tableStyleParagraphFormat.getAfterSpacing());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.SpacingBeforeAutoKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.SpacingBeforeAutoKey))
            paragraphFormat.setSpaceBeforeAuto(tableStyleParagraphFormat.getSpaceBeforeAuto());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.SpacingAfterAutoKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.SpacingAfterAutoKey))
            paragraphFormat.setSpaceAfterAuto(tableStyleParagraphFormat.getSpaceAfterAuto());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.HrAlignmentKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.HrAlignmentKey))
            paragraphFormat.setTextAlignment(getParagraphAlignment(tableStyleParagraphFormat.getLogicalJustification()));

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.OutlineLevelKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.OutlineLevelKey))
            paragraphFormat.setOutlineLevel(getOutlineLevel(tableStyleParagraphFormat.getOutlineLevel()));

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.BidiKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.BidiKey))
            paragraphFormat.setBidi(tableStyleParagraphFormat.getBidi());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.KeepFollowKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.KeepFollowKey))
            paragraphFormat.setKeepWithNext(tableStyleParagraphFormat.getKeepFollow());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.KeepKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.KeepKey))
            paragraphFormat.setKeepLinesTogether(tableStyleParagraphFormat.getKeep());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.WidowControlKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.WidowControlKey))
            paragraphFormat.setWidowControl(tableStyleParagraphFormat.getWidowControl());

        if (!wParagraphFormat.hasValueWithParent(com.evdevex.docio.WParagraphFormat.ContextualSpacingKey) && tableStyleParagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.ContextualSpacingKey))
            paragraphFormat.setContextualSpacing(tableStyleParagraphFormat.getContextualSpacing());
    }
    
    static WParagraph parseParagraph(com.evdevex.docio.WParagraph wParagraph, WordProcessorHelper document) throws Exception {
        WParagraph paragraph = null;
        paragraph = new WParagraph();
        // When the next paragraph has page-break-before set and this one does not already end in a
        // page-break Break, an explicit page break is appended. This call and
        // convertAbsoluteTabToNormalTab below both change the DocIO paragraph itself, not only the
        // output.
        if (wParagraph.getNextSibling() instanceof com.evdevex.docio.WParagraph && ((com.evdevex.docio.WParagraph) wParagraph.getNextSibling() instanceof com.evdevex.docio.WParagraph) &&
                                                                   (((com.evdevex.docio.WParagraph) wParagraph.getNextSibling()).getParagraphFormat().getPageBreakBefore()) &&
                                                                   (!(wParagraph.getChildEntities().getLastItem() instanceof Break) || ((Break) (wParagraph.getChildEntities().getLastItem()) instanceof Break) && ((Break)(wParagraph.getChildEntities().getLastItem())).getBreakType() != BreakType.PageBreak)) 
        {
            wParagraph.appendBreak(BreakType.PageBreak);
        }

        convertAbsoluteTabToNormalTab(wParagraph);
        paragraph.setParaId(wParagraph.getParaId());
        // The "Normal" style name is left out of the output, so a paragraph in that style carries
        // no explicit style name.
        if (!wParagraph.getStyleName().equals("Normal")) {
            paragraph.getParagraphFormat().setStyleName(wParagraph.getStyleName());
        }
        parseListFormat(wParagraph.getListFormat(), paragraph.getParagraphFormat().getListFormat());  
        parseParagraphFormat(wParagraph.getParagraphFormat(), paragraph.getParagraphFormat());
        
        if (wParagraph.getIsInCell()){
        	WTableCell cell = (WTableCell)wParagraph.getOwnerEntity();
	        if (cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getOwnerTable() != null) {
	            WTableStyle style = (WTableStyle)cell.getOwnerRow().getOwnerTable().getStyle();
	            if (style != null)
	            {
	                // This runs after parseParagraphFormat, so the table style only supplies
	                // properties the paragraph and its parents leave unset and never overrides
	                // explicit ones.
	                copyParagraphPropertiesFromTableStyle(wParagraph.getParagraphFormat(), style.getParagraphFormat(), paragraph.getParagraphFormat());
	            }
	        }
        }
        // parsePargraphItems may consume several items at once and reports the last index it used
        // through indexRef. The loop then resumes one past that index, so items are not parsed
        // twice.
        for (int i = 0; i < wParagraph.getItems().getCount(); i++) {
            ParagraphItem paragraphItem = wParagraph.getItems().get(i);
            RefSupport<Integer> indexRef = new RefSupport<Integer>(i);
            parsePargraphItems(paragraphItem, paragraph.getInlines(), indexRef, document);
            i = indexRef.getValue();
        }
        // Inline comment starts are matched against the document's comments, checking each
        // top-level ID and the ID of its first reply only. If the document has no comments, the
        // inner loop never runs, isSameId stays true and nothing is added. Otherwise isSameId
        // reflects the last comparison made, and id holds the most recent unmatched start, so at
        // most one comment is added per paragraph.
        boolean isSameId = true;
        String id = null;
        for (int k = 0; k < paragraph.getInlines().size(); k++) {
            if (paragraph.getInlines().get(k) instanceof WCommentStart) {
                WCommentStart commentStart = (WCommentStart)paragraph.getInlines().get(k);
                for (int j = 0; j < document.getComment().size(); j++)
                {
                    if (ObjectSupport.equals(document.getComment().get(j).getCommentId(), commentStart.getCommentId()))
                    {
                        isSameId = true;
                        break;
                    }
                    else if (document.getComment().get(j).getReplyComments().size() != 0)
                    {
                        if ((document.getComment().get(j).getReplyComments().size() > 0 &&
                             ObjectSupport.equals(document.getComment().get(j).getReplyComments().get(0).getCommentId(), commentStart.getCommentId())))
                        {
                            isSameId = true;
                            break;
                        }
                        else
                        {
                            isSameId = false;
                            id = commentStart.getCommentId();
                            continue;
                        }
                    }
                    else
                    {
                        isSameId = false;
                        id = commentStart.getCommentId();
                    }
                }
            }
        }
        if (!isSameId)
        {
            // A comment that is not done and holds one empty paragraph is registered under the
            // unmatched ID, so the start marker has a comment entry to point to.
            WComment commentAdv = new WComment();
            commentAdv.setCommentId(id);
            commentAdv.setDone(false);
            commentAdv.getBlocks().add(new WParagraph());
            document.getComment().add(commentAdv);
        }
        // The paragraph mark's break character format becomes the paragraph's own character
        // format.
        parseCharacterFormat(wParagraph.getBreakCharacterFormat(), paragraph.getCharacterFormat());
        return paragraph;
    }
    /**
     * Any relation other than margin or page falls back to "Paragraph".
     */
    static String getTableVerticalRelation(VerticalRelation value)
    {
        switch(value.toString())
        {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
        }
        return "Paragraph";
    }

    /**
     * Any relation other than margin or page falls back to "Column".
     */
    static String getTableHorizontalRelation(HorizontalRelation value)
    {
        switch (value.toString())
        {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
        }
        return "Column";
    }

    /**
     * This maps by enum name. Any name not listed gives "None".
     */
    static String getTableVerticalPosition(VerticalPosition value)
    {
        switch (value.toString())
        {
            case "Bottom":
                return "Bottom";
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            case "Top":
                return "Top";
            default:
                return "None";
        }
    }
    /**
     * This maps by enum name. Any name not listed, including Left, gives "Left".
     */
    static String getTableHorizontalPosition(HorizontalPosition value)
    {
        switch (value.toString())
        {
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            case "Right":
                return "Right";
            default:
                return "Left";
        }
    }
    /**
     * The table is added to blocks only when one is produced.
     */
    static void parseTable(com.evdevex.docio.WTable wTable, List<WBlock> blocks ,WordProcessorHelper document) throws Exception {
        WTable table = parseTable(wTable,document );
        if (table != null)
            blocks.add(table);
    }
    /**
     * Base style formats are applied to the source table before any format is read, so the values
     * read below include the style's values.
     */
    static WTable parseTable(com.evdevex.docio.WTable wTable ,WordProcessorHelper document) throws Exception {
        WTable table = null;
        WRow tablerow = null;
        WCell tablecell = null;
        //apply base style properties for table
        wTable.applyBaseStyleFormats();

        // create WTable instance
        table = new WTable();
        //parse table format
        parseTableFormat(wTable,table.getTableFormat() );
        table.setTitle(wTable.getTitle());
        table.setDescription(wTable.getDescription());
        //parse positioning properties of table.
        table.setWrapTextAround(wTable.getTableFormat().getWrapTextAround());
        // Positioning is built only for tables that wrap text. Otherwise the table keeps its
        // default positioning.
        if (wTable.getTableFormat().getWrapTextAround())
        {
            TablePosition positioning = new TablePosition();
            positioning.setAllowOverlap(wTable.getTableFormat().getPositioning().getAllowOverlap());
            positioning.setDistanceBottom(wTable.getTableFormat().getPositioning().getDistanceFromBottom());
            positioning.setDistanceLeft(wTable.getTableFormat().getPositioning().getDistanceFromLeft());
            positioning.setDistanceRight(wTable.getTableFormat().getPositioning().getDistanceFromRight());
            positioning.setDistanceTop(wTable.getTableFormat().getPositioning().getDistanceFromTop());
            positioning.setVerticalAlignment(getTableVerticalPosition(wTable.getTableFormat().getPositioning().getVertPositionAbs()));
            positioning.setVerticalOrigin(getTableVerticalRelation(wTable.getTableFormat().getPositioning().getVertRelationTo()));
            positioning.setVerticalPosition(wTable.getTableFormat().getPositioning().getVertPosition());

            positioning.setHorizontalAlignment(getTableHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPositionAbs()));
            positioning.setHorizontalOrigin(getTableHorizontalRelation(wTable.getTableFormat().getPositioning().getHorizRelationTo()));
            positioning.setHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPosition());

            table.setPositioning(positioning);
        }
        wTable.getTableGrid().getCount();

        // One flag is threaded through every row. Each parseRevisionRowFormat call may change it,
        // and the next row sees the updated value.
        boolean removeRowRevision = true;
        WRowCollection rows = wTable.getRows();
        for (int j = 0; j < rows.getCount(); j++) {
            WTableRow row = rows.get(j);
            double height = row.getHeight();
            tablerow = new WRow();
            if (row.getContentControl() != null) {
                //Parse ContentControlProperties
                parseContentControlProperties(row.getContentControl().getContentControlProperties(), tablerow.getContentControlProperties());
            }
            RowFormat rowFormat = row.getRowFormat();
            WRowFormat tableRowFormat = tablerow.getRowFormat();

            tableRowFormat.setAllowBreakAcrossPages(rowFormat.getIsBreakAcrossPages());

            tableRowFormat.setIsHeader(row.getIsHeader());

            // Each padding is copied only when its key is present, so unset paddings leave the
            // row's default margin.
            if (rowFormat.getPaddings().hasKey(com.evdevex.docio.Paddings.LeftKey)) {
                tableRowFormat.setLeftMargin(rowFormat.getPaddings().getLeft());
            }
            if (rowFormat.getPaddings().hasKey(com.evdevex.docio.Paddings.RightKey)) {
                tableRowFormat.setRightMargin(rowFormat.getPaddings().getRight());
            }
            if (rowFormat.getPaddings().hasKey(com.evdevex.docio.Paddings.TopKey)) {
                tableRowFormat.setTopMargin(rowFormat.getPaddings().getTop());
            }
            if (rowFormat.getPaddings().hasKey(com.evdevex.docio.Paddings.BottomKey)) {
                tableRowFormat.setBottomMargin(rowFormat.getPaddings().getBottom());
            }

            // The height is skipped when it is 0 with type Exactly, and when it is negative. A
            // height of 0 with any other type is kept as an at-least height of 0.
            if (row.getHeight() != 0 || row.getHeightType() != TableRowHeightType.Exactly) {
                if (row.getHeight() >= 0) {

                    tableRowFormat.setHeightType(parseHeightType(row.getHeightType()));
                    tableRowFormat.setHeight(row.getHeight());
                }
            }
            // Style Borders for row
            parseRowBorders(rowFormat.getBorders(), tableRowFormat);

            WCellCollection cells = row.getCells();

            //Set values to preferred width before and after
            if (rowFormat.getGridBefore() > 0) {
                tableRowFormat.setGridBefore(rowFormat.getGridBefore());
                tableRowFormat.setBeforeWidth(rowFormat.BeforeWidth);
                // Only Percentage and Point widths are mapped. Any other width type leaves the
                // before width and its type unset.
                switch (rowFormat.getGridBeforeWidth().getWidthType().toString()) {
                    case "Percentage":
                        tableRowFormat.setGridBeforeWidthType(WidthType.Percent);
                        tableRowFormat.setGridBeforeWidth(rowFormat.getGridBeforeWidth().getWidth());
                        break;
                    case "Point":
                        tableRowFormat.setGridBeforeWidthType(WidthType.Point);
                        tableRowFormat.setGridBeforeWidth(rowFormat.getGridBeforeWidth().getWidth());
                        break;
                }
            }
            if (rowFormat.getGridAfter() > 0) {
                tableRowFormat.setGridAfter(rowFormat.getGridAfter());
                tableRowFormat.setAfterWidth(rowFormat.AfterWidth);
                // Only Percentage and Point widths are mapped. Any other width type leaves the
                // after width and its type unset.
                switch (rowFormat.getGridAfterWidth().getWidthType().toString()) {
                    case "Percentage":
                        tableRowFormat.setGridAfterWidthType(WidthType.Percent);
                        tableRowFormat.setGridAfterWidth(rowFormat.getGridAfterWidth().getWidth());
                        break;
                    case "Point":
                        tableRowFormat.setGridAfterWidthType(WidthType.Point);
                        tableRowFormat.setGridAfterWidth(rowFormat.getGridAfterWidth().getWidth());
                        break;
                }
            }

            // Only a positive left indent is copied. Zero or negative indents keep the default.
            if (row.getRowFormat().getLeftIndent() > 0)
                tableRowFormat.setLeftIndent(rowFormat.getLeftIndent());
            RefSupport<Boolean> removeRowRevision_ref = new RefSupport(removeRowRevision);
            parseRevisionRowFormat(row.getRowFormat(), tablerow.getRowFormat(), document, removeRowRevision_ref);
            removeRowRevision = removeRowRevision_ref.getValue();

            // Continuation cells of a vertical merge are not emitted. Their visible right edge is
            // carried into the next emitted cell's left border. This only happens without cell
            // spacing, when adjacent cells share one edge.
            Border prevRightBorder = null;
            for (int i = 0; i < cells.getCount(); i++) {
                WTableCell cell = cells.get(i);

                // The carried border is reset on every continuation cell. Only a continuation cell
                // directly followed by a non-continuation cell passes one on.
                if (cell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    prevRightBorder = null;
                    if ((wTable.getTableFormat().getCellSpacing() <= 0) && cell.getNextSibling() != null) {
                        WTableCell nextCell = (WTableCell) cell.getNextSibling();
                        if (nextCell.getCellFormat().getVerticalMerge() != CellMerge.Continue)
                            prevRightBorder = getCellRightBorder(cell);
                    }
                } else {
                    // If the next cell is a vertical-merge continuation that will not be emitted,
                    // its left edge becomes this cell's right border.
                    Border nextLeftBorder = null;
                    if ((wTable.getTableFormat().getCellSpacing() <= 0) && cell.getNextSibling() != null) {
                        WTableCell nextCell = (WTableCell) cell.getNextSibling();
                        if (nextCell.getCellFormat().getVerticalMerge() == CellMerge.Continue)
                            nextLeftBorder = getCellLeftBorder(nextCell);
                    }
                    tablecell = new WCell();
                    if (cell.getContentControl() != null && cell.getContentControl().getContentControlProperties() != null)
                        parseContentControlProperties(cell.getContentControl().getContentControlProperties(), tablecell.getContentControlProperties());
                    ParseCellFormat(cell, tablecell.getCellFormat());
                    parseTextBody(cell, tablecell.getBlocks(), document, false);
                    WCellFormat cellFormat = tablecell.getCellFormat();
                    // A grid span of 0 or 1 becomes 1.
                    cellFormat.setColumnSpan(cell.getGridSpan() > 1 ? (int) cell.getGridSpan() : 1);
                    cellFormat.setRowSpan(getRowSpan(cell,wTable, tablerow));
                    cellFormat.setCellWidth(cell.getWidth());
                    // Horizontal-merge continuation cells are folded into the start cell, and
                    // their content is not parsed. For example, a start cell with span 1 and width
                    // 50 followed by two continuations of span 1 and width 40 gives span 3 and
                    // width 130. The index i is advanced past them.
                    if (cell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
                        while (i + 1 < cells.getCount() && cells.get(i + 1).getCellFormat().getHorizontalMerge() == CellMerge.Continue) {
                            cell = cells.get(i + 1);
                            cellFormat.setColumnSpan(cellFormat.getColumnSpan() + cell.getGridSpan());
                            cellFormat.setCellWidth(cellFormat.getCellWidth() + cell.getWidth());
                            i++;
                        }
                    }

                    if (prevRightBorder != null) {
                        tablecell.getCellFormat().getBorders().setLeft(convertBorder(prevRightBorder));
                        prevRightBorder = null;
                    }
                    if(nextLeftBorder != null )
                    {
                        tablecell.getCellFormat().getBorders().setRight(convertBorder(nextLeftBorder));
                    }
                    // add current cell to row.
                    tablerow.getCells().add(tablecell);
                }
            }
            // A row whose cells are all vertical-merge continuations emits no cells, so it is
            // dropped. Every earlier cell whose span reached into it loses one row. Walking back,
            // the last kept row is at distance 1, the one before at distance 2, and so on; a cell
            // reaches the dropped row when its rowSpan exceeds its distance. For example, with two
            // kept rows, a cell in the first row with rowSpan 3 (distance 2) becomes 2. An empty
            // first row is still added, because the table has no rows yet.
            if (table.getRows().size() != 0 && tablerow.getCells().size() <= 0) {
                int rowSpan = 1;
                while (table.getRows().size() > rowSpan - 1) {
                    WRow prevRow = table.getRows().get(table.getRows().size() - rowSpan);
                    for (int z = 0; z < prevRow.getCells().size(); z++) {
                        WCell prevRowCell = prevRow.getCells().get(z);
                        if (prevRowCell.getCellFormat().getRowSpan() > rowSpan) {
                            prevRowCell.getCellFormat().setRowSpan(prevRowCell.getCellFormat().getRowSpan() - 1);
                        }
                    }
                    rowSpan++;
                }
            } else {
                table.getRows().add(tablerow);
            }
        }

        return table;
    }

    /**
     * Resolves the edge between this cell and the cell to its right. The cell's right border falls
     * back to the row's right or vertical border, then the table's. The neighbour's left border
     * falls back to the row's vertical border, then the table's. The result is null when the
     * neighbour's side wins. For the last cell it is the cell's own right border.
     */
    static Border getCellRightBorder(WTableCell tableCell) throws Exception {

        Borders borders = tableCell.getCellFormat().getBorders();

        Border cellRightBorder = borders.getRight();
        Border rightBorder = borders.getRight();
        int cellIndex = tableCell.getCellIndex();
        int cellLast = tableCell.getOwnerRow().getCells().getCount() - 1;

        // For a horizontal merge start, the border and neighbour come from the last cell of the
        // merged run. The run itself is not treated as separate cells.
        if (tableCell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
            cellIndex  = tableCell.getHorizontalMergeEndCellIndex();
            cellRightBorder = tableCell.getOwnerRow().getCells().get(cellIndex).getCellFormat().getBorders().getRight();
        }

        // A border counts as unset when it is undefined, or when it is defined as None with zero
        // width and an empty colour. Only then are row-level borders consulted.
        if (!cellRightBorder.getIsBorderDefined() ||
                (cellRightBorder.getIsBorderDefined() && cellRightBorder.getBorderType() == BorderStyle.None && cellRightBorder.getLineWidth() == 0 && cellRightBorder.getColor().getIsEmpty())) {
            if (cellIndex == cellLast)
                cellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getRight();
            else
                cellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
        }
        if (!cellRightBorder.getIsBorderDefined()){
            // The table's outer right border applies only to the last cell, and only when neither
            // the row nor the table has positive cell spacing. With spacing, every cell falls back
            // to the vertical border.
            if (cellIndex == cellLast && !(tableCell.getOwnerRow().getRowFormat().getCellSpacing() > 0) && !(tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing() > 0))
                cellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight();
            else
                cellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
        }
        if (cellIndex < cellLast) {
            WTableCell nextCell = tableCell.getOwnerRow().getCells().get(cellIndex + 1);
            Border nextCellLeftBorder = nextCell.getCellFormat().getBorders().getLeft();


            if (!nextCellLeftBorder.getIsBorderDefined() ||
                    (nextCellLeftBorder.getIsBorderDefined() && nextCellLeftBorder.getBorderType() == BorderStyle.None && nextCellLeftBorder.getLineWidth() == 0 && nextCellLeftBorder.getColor().getIsEmpty())) {
                 nextCellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
            }
            if (!nextCellLeftBorder.getIsBorderDefined())
                 nextCellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();

            // Cleared beats None, and None or Cleared on one side yields to the other side. When
            // both sides are visible, Border.isSkipBorder picks the winner. When neither side is
            // defined, the cell's own border is kept.
            if (cellRightBorder.getIsBorderDefined() || nextCellLeftBorder.getIsBorderDefined()) {
                if (cellRightBorder.getBorderType() == BorderStyle.None && nextCellLeftBorder.getBorderType() == BorderStyle.Cleared) {
                    rightBorder = nextCellLeftBorder;
                } else if (cellRightBorder.getBorderType() == BorderStyle.Cleared && (nextCellLeftBorder.getBorderType() == BorderStyle.None)) {
                    rightBorder = cellRightBorder;
                } else if ((cellRightBorder.getBorderType() == BorderStyle.None || cellRightBorder.getBorderType() == BorderStyle.Cleared)){
                    rightBorder = nextCellLeftBorder;
                } else if (nextCellLeftBorder.getBorderType() == BorderStyle.Cleared || nextCellLeftBorder.getBorderType() == BorderStyle.None) {
                    rightBorder = cellRightBorder;
                } else if (Border.isSkipBorder(cellRightBorder, nextCellLeftBorder, true)) {
                    rightBorder = nextCellLeftBorder;
                } else {
                    rightBorder = cellRightBorder;
                }
            } else if (cellRightBorder.getBorderType() == BorderStyle.Cleared || cellRightBorder.getBorderType() == BorderStyle.None) {
                rightBorder = cellRightBorder;
            }
            // This compares by reference, not by value. Null means the neighbour's own left border
            // won, so the neighbour keeps the shared edge and this cell gets nothing to override.
            if (nextCellLeftBorder == rightBorder) {
                rightBorder = null;
            }
        }
        return rightBorder;
    }

    /**
     * This mirrors getCellRightBorder for the edge shared with the previous cell. It returns null
     * when the previous cell's right border wins.
     */
    static Border getCellLeftBorder(WTableCell tableCell) throws Exception {

        Borders borders = tableCell.getCellFormat().getBorders();

        Border cellLeftBorder = borders.getLeft();
        Border leftBorder = borders.getLeft();
        int cellIndex = tableCell.getCellIndex();

        if (!cellLeftBorder.getIsBorderDefined() || (cellLeftBorder.getIsBorderDefined() && cellLeftBorder.getBorderType() == BorderStyle.None
                && cellLeftBorder.getLineWidth() == 0
                && cellLeftBorder.getColor().getIsEmpty())) {
            if (cellIndex == 0)
                cellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getLeft();
            else
                cellLeftBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
        }

        if (!cellLeftBorder.getIsBorderDefined()) {
            // The table's outer left border applies only to the first cell, and only when neither
            // the row nor the table has positive cell spacing.
            if (cellIndex == 0 && !(tableCell.getOwnerRow().getRowFormat().getCellSpacing() > 0) && !(tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing() > 0))
                cellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft();
            else
                cellLeftBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
        }

        if (cellIndex > 0) {
            WTableCell prevCell = tableCell.getOwnerRow().getCells().get(cellIndex - 1);
            Border prevCellRightBorder = prevCell.getCellFormat().getBorders().getRight();

            if (!prevCellRightBorder.getIsBorderDefined() || (prevCellRightBorder.getIsBorderDefined() && prevCellRightBorder.getBorderType() == BorderStyle.None
                    && prevCellRightBorder.getLineWidth() == 0
                    && prevCellRightBorder.getColor().getIsEmpty()))
                prevCellRightBorder = tableCell.getOwnerRow().getRowFormat().getBorders().getVertical();
            if (!prevCellRightBorder.getIsBorderDefined())
                prevCellRightBorder = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();

            if ((cellLeftBorder.getIsBorderDefined() || prevCellRightBorder.getIsBorderDefined()) && prevCell != null) {
                if (cellLeftBorder.getBorderType() == BorderStyle.None && prevCellRightBorder.getBorderType() == BorderStyle.Cleared) {
                    leftBorder = prevCellRightBorder;
                } else if (cellLeftBorder.getBorderType() == BorderStyle.Cleared && prevCellRightBorder.getBorderType() == BorderStyle.None) {
                    leftBorder = cellLeftBorder;
                } else if ((cellLeftBorder.getBorderType() == BorderStyle.None || cellLeftBorder.getBorderType() == BorderStyle.Cleared)) {
                    leftBorder = prevCellRightBorder;
                } else if (prevCellRightBorder.getBorderType() == BorderStyle.Cleared || prevCellRightBorder.getBorderType() == BorderStyle.None) {
                    leftBorder = cellLeftBorder;
                } else {
                    if (Border.isSkipBorder(cellLeftBorder, prevCellRightBorder, false))
                        leftBorder = prevCellRightBorder;
                    else
                        leftBorder = cellLeftBorder;
                }
            } else if (cellLeftBorder.getBorderType() == BorderStyle.Cleared || cellLeftBorder.getBorderType() == BorderStyle.None) {
                leftBorder = cellLeftBorder;
            }

            // This compares by reference. Null means the previous cell's right border won the
            // shared edge, so no left override is applied.
            if (leftBorder == prevCellRightBorder) {
                leftBorder = null;
            }
        }
        return leftBorder;
    }
    /**
     * Every row height type other than Exactly maps to Atleast.
     */
    static HeightType parseHeightType(TableRowHeightType tableRowHeightType)
    {
        switch (tableRowHeightType.toString())
        {
            case "Exactly":
                return  HeightType.Exactly;
            default:
                return HeightType.Atleast;
        }
    }

    /*
     * Helpers that copy cell, row, table and border formatting from the DOCX
     * model into the word-processor model.
     */

    static void ParseCellFormat(WTableCell cell, WCellFormat cellFormat) throws Exception {
        // Cell padding is copied only when the cell does not reuse the table's paddings. Otherwise
        // the target margins stay as they are.
        if(!cell.getCellFormat().getSamePaddingsAsTable())
            parseCellMargin(cell.getCellFormat().getPaddings(), cellFormat);
        // A width of zero or less gives Auto. A positive width of any type other than Percentage
        // or Point leaves the type and width unchanged.
        if(cell.getCellFormat().getPreferredWidth().getWidth() > 0){
            switch(cell.getCellFormat().getPreferredWidth().getWidthType().toString()){
                case "Percentage":cellFormat.setPreferredWidthType(WidthType.Percent); 
                                  cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                                  break;
                case "Point":     cellFormat.setPreferredWidthType(WidthType.Point); 
                                  cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                                  break;
            }
        }
        else
            cellFormat.setPreferredWidthType(WidthType.Auto);
        // Maps by ordinal, so both enums must list their members in the same order. A source value
        // beyond the end of CellVerticalAlignment throws.
        cellFormat.setVerticalAlignment(CellVerticalAlignment.values()[cell.getCellFormat().getVerticalAlignment().getEnumValue()]);
        // Texture and colours are skipped entirely when the target has no shading object.
        if(cellFormat.getShading() !=null)
        {
            if(cell.getCellFormat().hasKey(com.evdevex.docio.CellFormat.TextureStyleKey) && cell.getCellFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
                cellFormat.getShading().setTexture(getTextureStyle(cell.getCellFormat().getTextureStyle()));

            // Empty colours are not copied, so existing shading colours remain.
            if (!cell.getCellFormat().getForeColor().getIsEmpty()) {
                cellFormat.getShading().setForegroundColor(getStringForColor(cell.getCellFormat().getForeColor()));
            }

            if (!cell.getCellFormat().getBackColor().getIsEmpty()) {
                cellFormat.getShading().setBackgroundColor(getStringForColor(cell.getCellFormat().getBackColor()));
            }
        }
        if(cell.getCellFormat().getBorders()!=null)
            parseCellBorders(cell.getCellFormat().getBorders(), cellFormat);
    }

    /**
     * Returns how many rows a vertically merged cell covers, counting wCell's own row as 1. Only a
     * cell marked Start whose row has a following row can span more than 1. Any other cell returns
     * 1.
     */
    static int getRowSpan(WTableCell wCell, com.evdevex.docio.WTable wTable,  WRow currentRow) throws Exception {

        int rowspan = 1;
        if (wCell.getOwnerRow().getNextSibling() != null
                && wCell.getCellFormat().getVerticalMerge() == CellMerge.Start) {
            int rowindex = -1;
            WTableRow row = wCell.getOwnerRow();
            // Finds the grid column where wCell starts: the row's gridBefore plus the grid spans
            // of the cells before it. For example, gridBefore 1 and earlier spans of 2 and 1 give
            // column 4. A negative gridBefore counts as 0.
            int gridBefore = row.getRowFormat().getGridBefore();
            gridBefore = (gridBefore < 0)? 0 : gridBefore;
            for(int m = 0; m < row.getCells().getCount(); m++){
                WTableCell cell = row.getCells().get(m);
                // This compares references, so wCell must be an object from this row's cell
                // collection.
                if (cell == wCell) {
                  break;
                }
                gridBefore += cell.getGridSpan();
            }
            rowindex = row.getRowIndex();
            for (int i = rowindex + 1; i < wTable.getRows().getCount(); i++) {
                WTableRow nextRow = wTable.getRows().get(i);
                int nextRowGridBefore = nextRow.getRowFormat().getGridBefore();
                nextRowGridBefore = (nextRowGridBefore < 0) ? 0 : nextRowGridBefore;
                WTableCell adjacentCell =null;
                for(int n = 0; n < nextRow.getCells().getCount(); n++){
                WTableCell cell = nextRow.getCells().get(n);
                // Takes the cell that starts exactly at the same grid column. If a wider cell
                // covers that column without starting on it, adjacentCell stays null and the span
                // ends.
                if(gridBefore == nextRowGridBefore){
                    adjacentCell = cell;
                    break;
                }
                nextRowGridBefore += cell.getGridSpan();
                }
                
                // Counting stops at the first row whose matching cell is not a Continue. Later
                // Continue cells are never reached.
                if (adjacentCell != null && adjacentCell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    rowspan++;
                    // The merged row's height is increased only when the next row holds a single
                    // cell. Rows with more cells add to rowspan but not to the height.
                    if(nextRow.getCells().getCount() == 1)
                                    currentRow.getRowFormat().setHeight(currentRow.getRowFormat().getHeight() + nextRow.getHeight());
                } else {
                  break;
                }
            }
        }
        return rowspan;
    }
    
    /**
     * A margin is copied only when its key is present and its value is not negative. Other margins
     * keep their current values.
     */
    static void parseCellMargin(Paddings padding, WCellFormat cellformat) throws Exception {
        // Padding keys: 1 = left, 4 = right, 2 = top, 3 = bottom
        if (padding.hasKey(com.evdevex.docio.Paddings.LeftKey) && padding.getLeft() >= 0)
            cellformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(com.evdevex.docio.Paddings.RightKey)&& padding.getRight() >= 0)
            cellformat.setRightMargin(padding.getRight());
        if (padding.hasKey(com.evdevex.docio.Paddings.TopKey)&& padding.getTop() >= 0)
            cellformat.setTopMargin(padding.getTop());
        if (padding.hasKey(com.evdevex.docio.Paddings.BottomKey)&& padding.getBottom() >= 0)
            cellformat.setBottomMargin(padding.getBottom());
    }
    
    /**
     * Only non-null sides are converted, each into a new WBorder. Null sides keep the row's
     * existing border.
     */
    static void parseRowBorders(Borders wborders,WRowFormat rowFormat) throws Exception {
        if (wborders.getLeft() != null)
            rowFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            rowFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            rowFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            rowFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            rowFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            rowFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            rowFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            rowFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    
    static void parseCellBorders(Borders wborders, WCellFormat cellFormat) throws Exception {
        if (wborders.getLeft() != null)
            cellFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            cellFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            cellFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            cellFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            cellFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            cellFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            cellFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            cellFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    
    /**
     * Builds a new WBorder from a source border. Width, shadow and space are always copied,
     * whatever the style.
     */
    static WBorder convertBorder(Border wBorder)throws Exception {
        WBorder border =new WBorder();
        if(!wBorder.getColor().getIsEmpty())
            border.setColor(getStringForColor(wBorder.getColor()));
        // LineStyle.None with the none flag set needs both the None type and HasNoneStyle. A None
        // type without that flag goes through convertBorderStyle and ends up with the flag
        // cleared.
        if(wBorder.getBorderType() == BorderStyle.None && wBorder.getHasNoneStyle())
        {
            border.setLineStyle(LineStyle.None);
            border.setHasNoneStyle(true);
        } else {
            border.setLineStyle(convertBorderStyle(wBorder.getBorderType()));
            border.setHasNoneStyle(false);
            
            // A visible style with no colour defaults to black. None and Cleared borders are left
            // without a colour.
            if(wBorder.getColor().getIsEmpty() && wBorder.getBorderType().getEnumValue()!= BorderStyle.None.getEnumValue() && wBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
                border.setColor(getStringForColor(ColorSupport.getBlack()));
        }
        border.setLineWidth(wBorder.getLineWidth());
        border.setShadow(wBorder.getShadow());
        border.setSpace(wBorder.getSpace());
        return border;
    }
    
    /**
     * Matches on the enum's name, so renaming a BorderStyle member sends it to the default.
     * Hairline and any unlisted name become Single.
     */
    static LineStyle convertBorderStyle(BorderStyle borderStyle) throws Exception{
        switch (borderStyle.toString()) {
            case "Cleared":
                return LineStyle.Cleared;
            case "Hairline":
                return LineStyle.Single;
            case "None":
                return LineStyle.None;
            case "DashDotStroker":
                return LineStyle.DashDotStroked;
            case "DashLargeGap":
                return LineStyle.DashLargeGap;
            case "DashSmallGap":
                return LineStyle.DashSmallGap;
            case "Dot":
                return LineStyle.Dot;
            case "DotDash":
                return LineStyle.DashDot;
            case "DotDotDash":
                return LineStyle.DashDotDot;
            case "Double":
                return LineStyle.Double;
            case "DoubleWave":
                return LineStyle.DoubleWavy;
            case "Emboss3D":
                return LineStyle.Emboss3D;
            case "Engrave3D":
                return LineStyle.Engrave3D;
            case "Inset":
                return LineStyle.Inset;
            case "Outset":
                return LineStyle.Outset;
            case "Thick":
                return LineStyle.Thick;
            case "ThickThickThinMediumGap":
                return LineStyle.ThinThickThinMediumGap;
            case "ThickThinLargeGap":
                return LineStyle.ThickThinLargeGap;
            case "ThickThinMediumGap":
                return LineStyle.ThickThinMediumGap;
            case "ThinThickLargeGap":
                return LineStyle.ThinThickLargeGap;
            case "ThinThickMediumGap":
                return LineStyle.ThinThickMediumGap;
            case "ThinThickSmallGap":
                return LineStyle.ThinThickSmallGap;
            case "ThinThickThinLargeGap":
                return LineStyle.ThinThickThinLargeGap;
            case "ThinThickThinSmallGap":
                return LineStyle.ThinThickThinSmallGap;
            case "ThinThinSmallGap":
                return LineStyle.ThickThinSmallGap;
            case "Triple":
                return LineStyle.Triple;
            case "Wave":
                return LineStyle.SingleWavy;
            default:
                return LineStyle.Single;
        }
    }
    
    
    static void parseTableFormat(com.evdevex.docio.WTable wTable,WTableFormat tableFormat) throws Exception {
        tableFormat.setAllowAutoFit(wTable.getTableFormat().getIsAutoResized());
        if(wTable.getTableFormat().getCellSpacing() > 0)
            tableFormat.setCellSpacing(wTable.getTableFormat().getCellSpacing()*2);
        tableFormat.setLeftIndent(wTable.getIndentFromLeft());
        parseTableMargin(wTable.getTableFormat().getPaddings(), tableFormat);
        if(wTable.getTableFormat().getPreferredWidth().getWidth() > 0){
            switch(wTable.getTableFormat().getPreferredWidth().getWidthType().toString()){
                case "Percentage":tableFormat.setPreferredWidthType(WidthType.Percent); 
                                  tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                                  break;
                case "Point":     tableFormat.setPreferredWidthType(WidthType.Point); 
                                  tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                                  break;
            }
        }
        else
            tableFormat.setPreferredWidthType(WidthType.Auto);
        tableFormat.setTableAlignment(getTableAlignment(wTable.getTableFormat().getHorizontalAlignment()));
        tableFormat.setBidi(wTable.getTableFormat().getBidi());
        // Both horizontal position values depend on the same key 120. When that key is absent,
        // neither is set.
        if (wTable.getTableFormat().hasKey(com.evdevex.docio.RowFormat.PositioningKey)) {
            tableFormat.setHorizontalPositionAbs(wTable.getTableFormat().getPositioning().getHorizPositionAbs());
        }
        if (wTable.getTableFormat().hasKey(com.evdevex.docio.RowFormat.PositioningKey)) {
            tableFormat.setHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPosition());
        }
        if (!wTable.getTableFormat().getForeColor().getIsEmpty()) {
            tableFormat.getShading().setForegroundColor(getStringForColor(wTable.getTableFormat().getForeColor()));
        }

        if (!wTable.getTableFormat().getBackColor().getIsEmpty()) {
            tableFormat.getShading().setBackgroundColor(getStringForColor(wTable.getTableFormat().getBackColor()));
        }
        
        if(wTable.getTableFormat().hasKey(com.evdevex.docio.RowFormat.TextureStyleKey) && wTable.getTableFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
            tableFormat.getShading().setTexture(getTextureStyle(wTable.getTableFormat().getTextureStyle()));
        if(wTable.getTableFormat().getBorders()!=null)
            parseTableBorders(wTable.getTableFormat().getBorders(), tableFormat);
        // The style name is copied only when it equals "Normal Table". Every other style name is
        // dropped.
        if (!StringSupport.isNullOrEmpty(wTable.getStyleName()) && ObjectSupport.equals(wTable.getStyleName(),"Normal Table")) {
            tableFormat.setStyleName(wTable.getStyleName());
        }
    }
    
    /**
     * Only Right and Center are mapped. Every other alignment, including Left, gives Left.
     */
    static TableAlignment getTableAlignment(RowAlignment wAlignment){
        TableAlignment alignment = TableAlignment.Left;
        switch(wAlignment.toString()){
            case "Right":
                alignment = TableAlignment.Right;
                break;
            case "Center":
                alignment = TableAlignment.Center;
                break;
            default:
                break;
        }
        return alignment;
    }
    
    /**
     * Follows the same rules as parseCellMargin. Absent keys and negative values leave the table
     * margins unchanged.
     */
    static void parseTableMargin(Paddings padding, WTableFormat tableformat) throws Exception {
        // Padding keys: 1 = left, 4 = right, 2 = top, 3 = bottom
        if (padding.hasKey(com.evdevex.docio.Paddings.LeftKey)&& padding.getLeft() >= 0)
            tableformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(com.evdevex.docio.Paddings.RightKey)&& padding.getRight() >= 0)
            tableformat.setRightMargin(padding.getRight());
        if (padding.hasKey(com.evdevex.docio.Paddings.TopKey)&& padding.getTop() >= 0)
            tableformat.setTopMargin(padding.getTop());
        if (padding.hasKey(com.evdevex.docio.Paddings.BottomKey)&& padding.getBottom() >= 0)
            tableformat.setBottomMargin(padding.getBottom());
    }

    static void parseTableBorders(Borders wborders, WTableFormat tableFormat) throws Exception {
        if (wborders.getLeft() != null)
            tableFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null)
            tableFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null)
            tableFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null)
            tableFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            tableFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null)
            tableFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            tableFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            tableFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }
    


    static void parsePargraphItems(ParagraphItem paragraphitem, List<WInline> inlines, RefSupport<Integer> i_ref, WordProcessorHelper document) throws Exception {
        if(paragraphitem instanceof com.evdevex.docio.WComment){
            com.evdevex.docio.WComment doccomment=(com.evdevex.docio.WComment) paragraphitem;
            if(doccomment.getCommentRangeStart()==null && doccomment.getCommentRangeEnd() == null) {
                WComment cmt=null;
                if(comments.get().containsKey(doccomment.getFormat().getTagBkmk()))
                    cmt=comments.get().get(doccomment.getFormat().getTagBkmk());
                if(cmt!=null){
                    WCommentStart cmtStart=new WCommentStart();
                    cmtStart.setCommentId(cmt.getCommentId());
                    inlines.add(cmtStart);
                    WCommentEnd cmtEnd=new WCommentEnd();
                    cmtEnd.setCommentId(cmt.getCommentId());
                    inlines.add(cmtEnd);
                }
            }
        }
        switch(paragraphitem.getEntityType().toString()){
            case "FieldMark":
                WFieldMark fieldMark=(WFieldMark)paragraphitem;
                if(fieldMark.getType()== FieldMarkType.FieldSeparator) {
                    WFieldSeparator fieldSeparator=null;
                    fieldSeparator=new WFieldSeparator();
                    DocxImporting.parseCharacterFormat(fieldMark.getCharacterFormat(),fieldSeparator.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(fieldMark,fieldSeparator);
                    inlines.add(fieldSeparator);
                }else{
                    WFieldEnd fieldEnd=null;
                    fieldEnd=new WFieldEnd();
                    DocxImporting.parseCharacterFormat(fieldMark.getCharacterFormat(),fieldEnd.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(fieldMark,fieldEnd);
                    inlines.add(fieldEnd);
                }
                break;
            case "TOC":
                TableOfContent toc=(TableOfContent)paragraphitem;
                WFieldBegin begin=null;
                begin=new WFieldBegin();
                begin.hasFieldEnd = true;
                DocxImporting.parseRevisionForInLine(toc,begin);
                inlines.add(begin);
                break;
            case "Field":
            case "MergeField":
            case "SeqField":
            case "CheckBox":
            case "TextFormField":
            case "DropDownFormField":
            case "EmbededField":
            case "ControlField":
                WField field = (WField)paragraphitem;
                WFieldBegin fieldBegin=null;
                fieldBegin=new WFieldBegin();
                DocxImporting.parseRevisionForInLine(field,fieldBegin);
                DocxImporting.parseCharacterFormat(field.getCharacterFormat(),fieldBegin.getCharacterFormat());
                if(field.getFieldEnd()!=null)
                    fieldBegin.hasFieldEnd = true;
                inlines.add(fieldBegin);
                //Parses the form field data.
                FormFieldData ffData = null;
                if (field.isFormField()) {
                    switch(paragraphitem.getEntityType().toString()){
                        case "DropDownFormField":
                            WDropDownFormField wDropDownField = (WDropDownFormField) paragraphitem;
                            ffData = new FormFieldData(FormFieldType.DropDown);
                            DropDownFormField dropDownFormField = new DropDownFormField();
                            dropDownFormField.setDropDownItems(new String[wDropDownField.getDropDownItems().getCount()]);
                            for (int i=0; i < wDropDownField.getDropDownItems().getCount(); i++) {
                                dropDownFormField.setDropDownItems(wDropDownField.getDropDownItems().get(i).getText(), i);
                            }
                            dropDownFormField.setSelectedIndex(wDropDownField.getDropDownSelectedIndex());
                            ffData.setFieldInput(dropDownFormField);
                            fieldBegin.setFormFieldData(ffData);
                            break;
                        case "TextFormField":
                            WTextFormField wTextField = (WTextFormField) paragraphitem;
                            TextFormField textFormField = new TextFormField();
                            ffData = new FormFieldData(FormFieldType.TextInput);
                            textFormField.setType( wTextField.getType());
                            textFormField.setMaxLength( wTextField.getMaximumLength());
                            textFormField.setDefaultValue( wTextField.getDefaultText());
                            if(wTextField.getType().getEnumValue()==TextFormFieldType.RegularText.getEnumValue())
                                textFormField.setFormat( wTextField.getTextFormat());
                            else
                                textFormField.setStringFormat( wTextField.getStringFormat());

                            ffData.setFieldInput(textFormField);
                            fieldBegin.formFieldData = ffData;
                            break;
                        case "CheckBox":
                            WCheckBox wCheckBoxFormField = (WCheckBox) paragraphitem;
                            ffData = new FormFieldData(FormFieldType.CheckBox);
                            CheckboxFormField checkBoxForm = new CheckboxFormField();
                            checkBoxForm.setSizeType(wCheckBoxFormField.getSizeType());
                            checkBoxForm.setSize(wCheckBoxFormField.getCheckBoxSize());
                            checkBoxForm.setDefaultValue(wCheckBoxFormField.getDefaultCheckBoxValue());
                            checkBoxForm.setChecked(wCheckBoxFormField.getChecked());
                            ffData.setFieldInput(checkBoxForm);
                            fieldBegin.setFormFieldData(ffData);
                            break;
                    }
                    WFormField formField = (WFormField)field;
                    ffData.setName(formField.getName());
                    ffData.setEnabled(formField.getEnabled());
                    ffData.setHelpText(formField.getHelp());
                    ffData.setStatusText(formField.getStatusBarHelp());
                }
				break;
            case "TextRange":
                WTextRange textrange = (WTextRange)paragraphitem;
                WSpan spanAdv=new WSpan();
                spanAdv.setText(textrange.getText());
                DocxImporting.parseCharacterFormat(textrange.getCharacterFormat(),spanAdv.getCharacterFormat());
                DocxImporting.parseRevisionForInLine(textrange,spanAdv);
                inlines.add(spanAdv);
                break;
            case "Symbol":
                DocxImporting.parseSymbol((WSymbol)paragraphitem,inlines);
                break;
            case "Picture":
                DocxImporting.parsePicture(paragraphitem,inlines,document);
                break;
            case "Break":
                Break lineBreak = (Break)paragraphitem;
                if(lineBreak.getBreakType()== BreakType.LineBreak || lineBreak.getBreakType()==BreakType.PageBreak || lineBreak.getBreakType()==BreakType.ColumnBreak || lineBreak.getBreakType()==BreakType.TextWrappingBreak){
                    WSpan span = new WSpan();
                    WTextRange lineTextRange = lineBreak.getTextRange();
                    DocxImporting.parseCharacterFormat(lineTextRange.getCharacterFormat(),span.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(lineBreak,span);
                    if(lineBreak.getBreakType()==BreakType.LineBreak || lineBreak.getBreakType()==BreakType.TextWrappingBreak){
                        // A break with a clear type keeps that type instead of the line break character
                        if(lineTextRange.getCharacterFormat().hasKey(126))
                            span.setBreakClearType(BreakClearType.valueOf(lineTextRange.getCharacterFormat().getBreakClear().getEnumValue()));
                        else
                            span.setText("\u000b");
                    }else if(lineBreak.getBreakType()==BreakType.PageBreak){
                        span.setText("\f");
                    }else if(lineBreak.getBreakType()==BreakType.ColumnBreak){
                        span.setText("\u000e");
                    }
                    if(lineBreak.getBreakType()==BreakType.LineBreak){
                        if(lineTextRange.getText().equals("\r"))
                            span.setText("\r");
                    }
                    
                    inlines.add(span);
                }
                
                break;
            case "BookmarkStart":
                BookmarkStart wBookMarkStart = (BookmarkStart)paragraphitem;
                WBookmark bookMarkStart = new WBookmark((byte)0);
                bookMarkStart.setName(wBookMarkStart.getName());
                bookMarkStart.properties=new DictionarySupport();
                if(wBookMarkStart.getColumnFirst()>=0)
                    bookMarkStart.columnFirst=wBookMarkStart.getColumnFirst();
                if(wBookMarkStart.getColumnLast()>=0)
                    bookMarkStart.columnLast=wBookMarkStart.getColumnLast();
                inlines.add(bookMarkStart);
                break;
            case "BookmarkEnd":
                BookmarkEnd wBookMarkEnd = (BookmarkEnd)paragraphitem;
                WBookmark bookmarkEnd = new WBookmark((byte)1);
                bookmarkEnd.setName(wBookMarkEnd.getName());
                if(wBookMarkEnd.getIsAfterParagraphMark() || wBookMarkEnd.getIsAfterCellMark() ||wBookMarkEnd.getIsAfterRowMark() || wBookMarkEnd.getIsAfterTableMark()) {
                    bookmarkEnd.properties=new DictionarySupport();
                    if (wBookMarkEnd.getIsAfterParagraphMark())
                        bookmarkEnd.isAfterParagraphMark = wBookMarkEnd.getIsAfterParagraphMark();
                    if (wBookMarkEnd.getIsAfterTableMark())
                        bookmarkEnd.isAfterTableMark = wBookMarkEnd.getIsAfterTableMark();
                    if (wBookMarkEnd.getIsAfterRowMark())
                        bookmarkEnd.isAfterRowMark = wBookMarkEnd.getIsAfterRowMark();
                    if (wBookMarkEnd.getIsAfterCellMark())
                        bookmarkEnd.isAfterCellMark = wBookMarkEnd.getIsAfterCellMark();
                }
                inlines.add(bookmarkEnd);
                break;
            case "CommentMark":
                WCommentMark commentMark = (WCommentMark)paragraphitem;
                if(commentMark.getComment() != null){
                    WComment ownerComment = getCommentByID(commentMark.getComment().getFormat().getTagBkmk());
                    if(ownerComment != null){
                        if(commentMark.getType().getEnumValue()==CommentMarkType.CommentStart.getEnumValue()){
                            if(!StartTagName.get().contains(commentMark.getComment().getFormat().getTagBkmk())){
                                WCommentStart commentStart = new WCommentStart();
                                commentStart.setCommentId(ownerComment.getCommentId());
                                inlines.add(commentStart);
                                StartTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                            }
                        }else{
                            if(!EndTagName.get().contains(commentMark.getComment().getFormat().getTagBkmk())){
                                WCommentEnd commentEnd = new WCommentEnd();
                                boolean invalidStart = false;
                                for (int i = 0;i < inlines.size();i++) {
                                    if (inlines.get(i) instanceof WCommentStart) {
                                        invalidStart = true;
                                    }
                                }
                                for (int j = 0; j<document.getComment().size(); j++) {
                                    if (document.getComment().get(j).getCommentId()==ownerComment.getCommentId()) {
                                        invalidStart = true;
                                        break;
                                    }
                                }
                                if (!invalidStart) {
                                    WCommentStart commentStart = new WCommentStart();
                                    commentStart.setCommentId(ownerComment.getCommentId());
                                    inlines.add(commentStart);
                                    StartTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                                }
                                commentEnd.setCommentId(ownerComment.getCommentId());
                                inlines.add(commentEnd);
                                EndTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                            }
                            else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue()){
                                for (int i = 0; i < inlines.size(); i++){
                                    if (inlines.get(i) instanceof WCommentStart){
                                        WCommentEnd commentEnd = new WCommentEnd();
                                        commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                        inlines.add(commentEnd);
                                    }
                                }
                            }
                        }
                    }else{
                        if(commentMark.getType().getEnumValue()==CommentMarkType.CommentStart.getEnumValue()){
                            WCommentStart commentStart = new WCommentStart();
                            commentStart.setCommentId(GuidSupport.newUuid().toString());
                            inlines.add(commentStart);
                        }else if(commentMark.getType().getEnumValue()==CommentMarkType.CommentEnd.getEnumValue()){
                            boolean containStart = false;
                            for (int i = 0; i < inlines.size(); i++) {
                                if(inlines.get(i) instanceof WCommentStart){
                                    containStart = true;
                                    WCommentEnd commentEnd = new WCommentEnd();
                                    commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                    inlines.add(commentEnd);
                                }
                            }
                            if (!containStart) {
                                WCommentStart commentStart = new WCommentStart();
                                commentStart.setCommentId(GuidSupport.newUuid().toString());
                                inlines.add(commentStart);
                                WCommentEnd commentEnd = new WCommentEnd();
                                commentEnd.setCommentId(commentStart.getCommentId());
                                inlines.add(commentEnd);
                            }
                        }
                    }
                }else{
                    if(commentMark.getType().getEnumValue()==CommentMarkType.CommentEnd.getEnumValue()){
                        for (int i = 0; i < inlines.size(); i++) {
                            if(inlines.get(i) instanceof WCommentStart){
                                WCommentEnd commentEnd = new WCommentEnd();
                                commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                inlines.add(commentEnd);
                            }
                        }
                    }
                }
                break;
            case "EditableRangeStart":
                if(editableRanges.get()==null)
                     editableRanges.set(new HashMap<String, WEditableRangeStart>());
                EditableRangeStart wEditableRangeStart = (EditableRangeStart)paragraphitem;
                WEditableRangeStart editableRangeStart = new WEditableRangeStart();
                editableRangeStart.setId(wEditableRangeStart.getId());
                editableRangeStart.setEd(wEditableRangeStart.getEd());
                editableRangeStart.setEdGrp(wEditableRangeStart.getEdGrp());
                editableRangeStart.setColumnFirst(wEditableRangeStart.getColumnFirst());
                editableRangeStart.setColumnLast(wEditableRangeStart.getColumnLast());
                editableRanges.get().put(wEditableRangeStart.getId(),editableRangeStart);
                inlines.add(editableRangeStart);
                break;
            case "EditableRangeEnd":
                EditableRangeEnd wEditableRangeEnd = (EditableRangeEnd)paragraphitem;
                WEditableRangeEnd editableRangeEnd = new WEditableRangeEnd();
                editableRangeEnd.setId(wEditableRangeEnd.getId());

                if(editableRanges.get().containsKey(wEditableRangeEnd.getId())) {
                    editableRangeEnd.setEditableRangeStart(editableRanges.get().get(wEditableRangeEnd.getId()));
                    editableRanges.get().remove(wEditableRangeEnd.getId());
                }
                inlines.add(editableRangeEnd);
                break;
            case "TextBox":
            case "AutoShape":
                if(paragraphitem.getEntityType().getEnumValue()==EntityType.TextBox.getEnumValue() && !(ObjectSupport.instanceOf(paragraphitem,WTextBox.class).getIsShape())) {
                    WTextBox wTextBox = ObjectSupport.instanceOf(paragraphitem,WTextBox.class);
                    if (paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()) {
                        WShape textBox = new WShape();
                        textBox.setShapeID(wTextBox.getTextBoxFormat().getTextBoxShapeID());
                        textBox.setAutoShapeType("Rectangle");
                        textBox.setName(wTextBox.getName());
                        textBox.setVisible(wTextBox.getVisible());
                        textBox.setWidth(wTextBox.getTextBoxFormat().getWidth());
                        textBox.setHeight(wTextBox.getTextBoxFormat().getHeight());
                        textBox.setWidthScale(100);
                        textBox.setHeightScale(100);
                        textBox.setLockAnchor(false);

                        textBox.setZOrderPosition(wTextBox.getZOrder());
                        textBox.setVerticalPosition(wTextBox.getTextBoxFormat().getVerticalPosition());
                        textBox.setVerticalOrigin(getVerticalOrigin(wTextBox.getTextBoxFormat().getVerticalOrigin()));
                        textBox.setVerticalAlignment(getShapeVerticalAlignment(wTextBox.getTextBoxFormat().getVerticalAlignment()));
                        textBox.setVerticalRelativePercent(wTextBox.getTextBoxFormat().getVerticalRelativePercent());
                        textBox.setHorizontalPosition(wTextBox.getTextBoxFormat().getHorizontalPosition());
                        textBox.setHorizontalOrigin(getHorizontalOrigin(wTextBox.getTextBoxFormat().getHorizontalOrigin()));
                        textBox.setHorizontalAlignment(getShapeHorizontalAlignment(wTextBox.getTextBoxFormat().getHorizontalAlignment()));
                        textBox.setHorizontalRelativePercent(wTextBox.getTextBoxFormat().getHorizontalRelativePercent());
                        textBox.setAllowOverlap(wTextBox.getTextBoxFormat().getAllowOverlap());
                        textBox.setTextWrappingStyle(wTextBox.getTextBoxFormat().getTextWrappingStyle());
                        textBox.setTextWrappingType(wTextBox.getTextBoxFormat().getTextWrappingType());
                        textBox.setDistanceBottom(wTextBox.getTextBoxFormat().getWrapDistanceBottom());
                        textBox.setDistanceLeft(wTextBox.getTextBoxFormat().getWrapDistanceLeft());
                        textBox.setDistanceRight(wTextBox.getTextBoxFormat().getWrapDistanceRight());
                        textBox.setDistanceTop(wTextBox.getTextBoxFormat().getWrapDistanceTop());
                        textBox.setBelowText(false);

                        textBox.getLineFormat().setLineFormatType(wTextBox.getTextBoxFormat().getNoLine() ? "None" : "Solid");
                        textBox.getLineFormat().setLine(!wTextBox.getTextBoxFormat().getNoLine());
                        textBox.getLineFormat().setColor(getStringForColor(wTextBox.getTextBoxFormat().getLineColor().clone()));
                        textBox.getLineFormat().setWeight(wTextBox.getTextBoxFormat().getLineWidth());
                        textBox.getLineFormat().setLineDashing(getLineDashStyle(wTextBox.getTextBoxFormat().getLineDashing()));

                        textBox.getFillFormat().setColor(getStringForColor(wTextBox.getTextBoxFormat().getFillColor().clone()));
                        if (!wTextBox.getTextBoxFormat().getFillColor().getIsEmpty()) {
                            textBox.getFillFormat().setFill(true);
                        }
                        else {
                            textBox.getFillFormat().setFill(false);
                        }
                        //Mapping the properties from the textframe
                        textBox.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wTextBox.getTextBoxFormat().getTextVerticalAlignment()));
                        textBox.getTextFrame().setLeftMargin(wTextBox.getTextBoxFormat().getInternalMargin().getLeft());
                        textBox.getTextFrame().setRightMargin(wTextBox.getTextBoxFormat().getInternalMargin().getRight());
                        textBox.getTextFrame().setTopMargin(wTextBox.getTextBoxFormat().getInternalMargin().getTop());
                        textBox.getTextFrame().setBottomMargin(wTextBox.getTextBoxFormat().getInternalMargin().getBottom());
                        DocxImporting.parseTextBody(wTextBox.getTextBoxBody(), textBox.getTextFrame().getTextBody(), null, true);
                        inlines.add(textBox);
                    }
                }else {
                    WTextBox wTextBox = ObjectSupport.instanceOf(paragraphitem, WTextBox.class);
                    Shape wShape = (paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()) ? ObjectSupport.instanceOf(paragraphitem, Shape.class) :
                            ObjectSupport.instanceOf(ObjectSupport.instanceOf(paragraphitem, WTextBox.class).getShape(), Shape.class);
                    if (wShape != null) {
                        if (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Line.getEnumValue()) {
                            wShape.setAutoShapeType(AutoShapeType.StraightConnector); }
                        if ((paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()) && (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.StraightConnector.getEnumValue() ||
                                wShape.getAutoShapeType().getEnumValue() == AutoShapeType.RoundedRectangle.getEnumValue() || wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue()) || ((paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()))) {
                            WShape shape = new WShape();
                            shape.setShapeID(wShape.getShapeID());
                            shape.setName(wShape.getName());
                            shape.setAlternativeText(wShape.getAlternativeText());
                            shape.setTitle(wShape.getTitle());
                            shape.setVisible(wShape.getVisible());
                            shape.setWidth(wShape.getWidth());
                            shape.setHeight(wShape.getHeight());
                            shape.setWidthScale(wShape.getWidthScale());
                            shape.setHeightScale(wShape.getHeightScale());
                            shape.setVerticalPosition(wShape.getVerticalPosition());
                            shape.setVerticalOrigin(getVerticalOrigin(wShape.getVerticalOrigin()));
                            shape.setVerticalAlignment(getShapeVerticalAlignment(wShape.getVerticalAlignment()));
                            shape.setVerticalRelativePercent(wShape.getTextFrame().getVerticalRelativePercent());
                            shape.setHorizontalPosition(wShape.getHorizontalPosition());
                            shape.setHorizontalOrigin(getHorizontalOrigin(wShape.getHorizontalOrigin()));
                            if (wTextBox != null && wTextBox.getTextBoxFormat().getHeightRelativePercent() > 0 && wTextBox.getTextBoxFormat().getWidthRelativePercent() > 0) {
                                shape.setHeightRelativePercent(wTextBox.getTextBoxFormat().getHeightRelativePercent());
                                shape.setWidthRelativePercent(wTextBox.getTextBoxFormat().getWidthRelativePercent());
                            } else {
                                shape.setHeightRelativePercent(wShape.getTextFrame().getHeightRelativePercent());
                                shape.setWidthRelativePercent(wShape.getTextFrame().getWidthRelativePercent());
                            }
                            if (wTextBox != null && wTextBox.getTextBoxFormat().getHorizontalAlignment().getEnumValue() != wShape.getHorizontalAlignment().getEnumValue()
                            && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                shape.setHorizontalAlignment(getShapeHorizontalAlignment(wTextBox.getTextBoxFormat().getHorizontalAlignment()));
                            else
                                shape.setHorizontalAlignment( getShapeHorizontalAlignment(wShape.getHorizontalAlignment()));
                            shape.setHorizontalRelativePercent(wShape.getTextFrame().getHorizontalRelativePercent());
                            shape.setZOrderPosition(wShape.getZOrderPosition());
                            shape.setAllowOverlap(wShape.getWrapFormat().getAllowOverlap());
                            shape.setTextWrappingStyle(wShape.getWrapFormat().getTextWrappingStyle());
                            shape.setTextWrappingType(wShape.getWrapFormat().getTextWrappingType());
                            shape.setDistanceBottom(wShape.getWrapFormat().getDistanceBottom());
                            shape.setDistanceLeft(wShape.getWrapFormat().getDistanceLeft());
                            shape.setDistanceRight(wShape.getWrapFormat().getDistanceRight());
                            shape.setDistanceTop(wShape.getWrapFormat().getDistanceTop());
                            shape.setBelowText(wShape.getIsBelowText());
                            shape.setLayoutInCell(wShape.getLayoutInCell());
                            shape.setLockAnchor(wShape.getLockAnchor());
                            shape.setAutoShapeType( getAutoShapeType(wShape.getAutoShapeType()));
                            shape.getLineFormat().setLineFormatType(getLineFormatType(wShape.getLineFormat().getLineFormatType()));
                            shape.getLineFormat().setLine(wShape.getLineFormat().getLine());
                            ColorSupport lineColor = !(wShape.getLineFormat().getColor()).getIsEmpty() ? wShape.getLineFormat().getColor() : (!wShape.getLineFormat().getForeColor().getIsEmpty() ? wShape.getLineFormat().getForeColor() : ColorSupport.getBlack());
                            shape.getLineFormat().setColor( DocxImporting.getStringForColor(lineColor));
                            shape.getLineFormat().setWeight(wShape.getLineFormat().getWeight());
                            shape.getLineFormat().setLineDashing(getLineDashStyle(wShape.getLineFormat().getDashStyle()));
                            shape.getFillFormat().setColor( DocxImporting.getStringForColor(wShape.getFillFormat().getColor().clone()));
                            shape.getFillFormat().setFill(wShape.getFillFormat().getFill());
                            // A gradient fill takes the color of its middle stop
                            if (wShape.getFillFormat().getFillType().getEnumValue() == FillType.FillGradient.getEnumValue() &&
                                    wShape.getFillFormat().getGradientFill().getGradientStops().getCount() > 0)
                                shape.getFillFormat().setColor( DocxImporting.getStringForColor(wShape.getFillFormat().getGradientFill().getGradientStops().get(wShape.getFillFormat().getGradientFill().getGradientStops().getCount() / 2).getColor()));
                            shape.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wShape.getTextFrame().getTextVerticalAlignment()));
                            shape.getTextFrame().setLeftMargin(wShape.getTextFrame().getInternalMargin().getLeft());
                            shape.getTextFrame().setRightMargin(wShape.getTextFrame().getInternalMargin().getRight());
                            shape.getTextFrame().setTopMargin(wShape.getTextFrame().getInternalMargin().getTop());
                            shape.getTextFrame().setBottomMargin(wShape.getTextFrame().getInternalMargin().getBottom());
                            if (wTextBox != null && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                DocxImporting.parseTextBody(wTextBox.getTextBoxBody(), shape.getTextFrame().getTextBody(), document, true);
                            else
                                DocxImporting.parseTextBody(wShape.getTextBody(), shape.getTextFrame().getTextBody(), document, true);
                            if (wTextBox != null && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                DocxImporting.parseRevisionForInLine(wTextBox, shape);
                            else
                                DocxImporting.parseRevisionForInLine(wShape, shape);
                            inlines.add(shape);
                        } else {
                            DocxImporting.parsePicture(paragraphitem, inlines, document);
                        }
                    }
                }
                break;
            case "InlineContentControl":
                DocxImporting.parseInlineContentControl(ObjectSupport.instanceOf(paragraphitem,InlineContentControl.class), inlines, document);
                break;
            case "Footnote":
                com.evdevex.docio.WFootnote docFootnote = ObjectSupport.instanceOf(paragraphitem,com.evdevex.docio.WFootnote.class);
                WFootnote wFootNote = new WFootnote();
                wFootNote.setFootnoteType(getFootnoteType(docFootnote.getFootnoteType()));
                DocxImporting.parseCharacterFormat(docFootnote.getMarkerCharacterFormat(),wFootNote.getMarkerCharacterFormat());
                DocxImporting.parseTextBody(docFootnote.getTextBody(),wFootNote.getBlocks(),null,false);
                wFootNote.SymbolCode = docFootnote.getSymbolCode();
                wFootNote.setSymbolFontName(docFootnote.getSymbolFontName());
                if (!docFootnote.getIsAutoNumbered())
                    wFootNote.setCustomMarker(docFootnote.getCustomMarker());
                DocxImporting.parseRevisionForInLine(docFootnote,wFootNote);
                inlines.add(wFootNote);
                break;
            case "OleObject":
                // The OLE object's picture is the fourth item from here; all four items are skipped
                if(paragraphitem.getOwnerParagraph().getItems().getCount()>i_ref.getValue()+3)
                {
                    ParagraphItem paraitem = paragraphitem.getOwnerParagraph().getItems().get(i_ref.getValue() +3);
                    if(paraitem.getEntityType().getEnumValue()==EntityType.Picture.getEnumValue())    
                    {
                        DocxImporting.parsePicture((WPicture)paraitem,inlines,document);
                    }
                }
                i_ref.setValue(i_ref.getValue().intValue() +4);
                break;
            case "Chart":
                break;
        }
    }


    static void parseSymbol(WSymbol symbol, List<WInline> inlines) throws Exception {
        WSpan span = new WSpan();
        // The code is read as an unsigned byte before conversion to a code point, so codes 128 to
        // 255 stay positive. For example, a byte of -16 becomes 240.
        span.setText(CharSupport.convertFromUtf32(Byte.toUnsignedInt(symbol.getCharacterCode())));
        parseCharacterFormat(symbol.getCharacterFormat(), span.getCharacterFormat());
        // These four font settings come after parseCharacterFormat, so the symbol's own font
        // overrides any font the character format supplied.
        span.getCharacterFormat().setFontFamily(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyAscii(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyFarEast(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyNonFarEast(symbol.getFontName());
        parseRevisionForInLine(symbol, span);
        inlines.add(span);
    }

    static void parsePicture(ParagraphItem paraItem, List<WInline> inlines, WordProcessorHelper document) throws Exception {
        WImage image = new WImage();
        if (paraItem.getEntityType().getEnumValue() == EntityType.Picture.getEnumValue()) {
            WPicture picture = ObjectSupport.instanceOf(paraItem, WPicture.class);
            // A hidden picture that is followed by a field is dropped, and nothing is added to
            // inlines.
            if (!picture.getVisible() && (picture.getNextSibling() instanceof WField)) {
                return;
            }
            image.setWidth(picture.getWidth());
            image.setHeight(picture.getHeight());
            // Crop offsets are copied only when at least one of them is non-zero. With no image
            // bytes, the image string is cleared to "".
            if (picture.getFillRectangle().getLeftOffset() != 0.0F || picture.getFillRectangle().getTopOffset() != 0.0F || picture.getFillRectangle().getRightOffset() != 0.0F || picture.getFillRectangle().getBottomOffset() != 0.0F) {
                image.setLeft(picture.getFillRectangle().getLeftOffset());
                image.setTop(picture.getFillRectangle().getTopOffset());
                image.setRight(picture.getFillRectangle().getRightOffset());
                image.setBottom(picture.getFillRectangle().getBottomOffset());
                if (picture.getImageBytes() != null) {
                    image.setGetImageWidth(picture.getImage(picture.getImageBytes(), false).getWidth());
                    image.setGetImageHeight(picture.getImage(picture.getImageBytes(), false).getHeight());
                } else {
                    image.setImageString("");
                }
            }
            image.setIsMetaFile(picture.getIsMetaFile());
            if (picture.getImage() != null) {
                String imageformat = getImageFormat(picture);
                byte[] byteArr = picture.getImageBytes();
                if (picture.getIsMetaFile()) {
                    MemoryStreamSupport stream = new MemoryStreamSupport(picture.getImageBytes());
                    MetafileImageParsedEventArgs args = document.executeMetafileImageEvent(stream, null);
                    if (args.getImageStream() != null) {
                        byte[] imageBytes = new byte[(int)args.getImageStream().getLength()];
                        // The position is reset so the read starts at the beginning, wherever the
                        // event handler left the stream.
                        args.getImageStream().setPosition(0L);
                        args.getImageStream().read(imageBytes, 0, imageBytes.length);
                        byteArr = imageBytes;
                    }
                    else
                    {
                        byteArr = picture.getImage().getImageData();
                    }
                    // The original picture bytes are kept under an "x-" prefixed type. The main
                    // image string is then labelled png, whether its bytes came from the handler
                    // or from the fallback image data.
                    image.setMetaFileImageString(StringSupport.concat(new Object[]{"data:image/x-", imageformat, ";base64,", ConvertSupport.toBase64String(picture.getImageBytes())}));
                    imageformat = "png";
                    image.setIsMetaFile(true);
                    args.dispose();
                }
                String basestr = ConvertSupport.toBase64String(byteArr);

                String imageString = StringSupport.concat(new Object[]{"data:image/", imageformat, ";base64,", basestr});
                image.setImageString(imageString);
                // An image with SVG data is not registered here. The SVG branch below registers it
                // once, with the metafile flag set.
                if (picture.getSvgData() == null) {
                    parseImageAsExternalReference(image, imageString);
                }
            } else if (!StringSupport.isNullOrEmpty(picture.getExternalLink())) {
                parseImageAsExternalReference(image, picture.getExternalLink());
            }
            if (picture.getSvgData() != null) {
                byte[] byteArr = picture.getSvgData();
                String basestr = ConvertSupport.toBase64String(byteArr);
                image.setMetaFileImageString(StringSupport.concat(new Object[]{"data:image/svg+xml;base64,", basestr}));
                image.setIsMetaFile(true);
                // The raster data URI set above is stored beside the SVG string, and both strings
                // on the image become the shared key.
                parseImageAsExternalReference(image, image.getImageString());
            }
            image.setIsInlineImage(picture.getTextWrappingStyle().getEnumValue()== TextWrappingStyle.Inline.getEnumValue());
            image.setName(picture.getName());
            image.setAlternativeText(picture.getAlternativeText());
            image.setTitle(picture.getTitle());
            image.setVisible(picture.getVisible());
            image.setWidthScale(picture.getWidthScale());
            image.setHeightScale(picture.getHeightScale());
            image.setVerticalPosition(picture.getVerticalPosition());
            image.setVerticalOrigin(getVerticalOrigin(picture.getVerticalOrigin()));
            image.setVerticalAlignment(getShapeVerticalAlignment(picture.getVerticalAlignment()));
            image.setHorizontalPosition(picture.getHorizontalPosition());
            image.setHorizontalOrigin(getHorizontalOrigin(picture.getHorizontalOrigin()));
            image.setHorizontalAlignment(getShapeHorizontalAlignment(picture.getHorizontalAlignment()));
            image.setAllowOverlap(picture.getAllowOverlap());
            image.setTextWrappingStyle(picture.getTextWrappingStyle());
            image.setTextWrappingType(picture.getTextWrappingType());
            image.setLayoutInCell(picture.getLayoutInCell());
            image.setZOrderPosition(picture.getZOrder());
            image.setDistanceBottom(picture.getDistanceFromBottom());
            image.setDistanceTop(picture.getDistanceFromTop());
            image.setDistanceLeft(picture.getDistanceFromLeft());
            image.setDistanceRight(picture.getDistanceFromRight());
            image.setBelowText(picture.getIsBelowText());
            parseRevisionForInLine(picture, image);
            inlines.add(image);
        }
    }

    static void parseImageAsExternalReference(WImage image, String imageString) throws Exception {
        boolean addToCollection = true;
        int key;
        /*
         * Every image string is stored once in the dictionary and the image
         * object keeps only its key, so identical images share one entry.
         */
        if (Images.get().getKeys().getCount() == 0) {
            Images.set(new DictionarySupport<Integer, List<String>>());
        }
        // Keys are dense, running from 0 to count - 1, so the next free key equals the current
        // count. The lookup by index i below depends on that.
        key = Images.get().getKeys().getCount();
        for (int i = 0; i < Images.get().getKeys().getCount(); i++) {
            List<String> imagesValues = Images.get().get(i);
            if (image.getIsMetaFile()) {
                // Metafile entries store the metafile string first, so only that string is
                // compared. The length test is a cheap filter before the full string comparison.
                if (imagesValues.get(0).length() == image.getMetaFileImageString().length() && imagesValues.get(0).equals(image.getMetaFileImageString())) {
                    key = i;
                    addToCollection = false;
                    break;
                }
            } else {
                if (imagesValues.get(0).length() == imageString.length()) {
                        if (imagesValues.get(0).equals(imageString)) {
                        key = i;
                        addToCollection = false;
                        break;
                    }
                }

            }
        }

        // From here on the image carries only the dictionary key as text, such as "0", in place of
        // the data URI. Identical images therefore share one stored entry.
        image.setImageString(String.valueOf(key));
        if (addToCollection) {
            // Metafile entries hold two strings: the metafile data URI, then the raster image
            // string. Other entries hold the image string alone.
            List<String> list = new ArrayList<String>();
            if (image.getIsMetaFile()) {
                list.add(image.getMetaFileImageString());
                list.add(imageString);
                image.setMetaFileImageString(String.valueOf(key));
            } else {
                list.add(imageString);
            }
            Images.get().add(key, list);
        } else if (image.getIsMetaFile()) {
            image.setMetaFileImageString(String.valueOf(key));
        }
    }

    static void parseInlineContentControl(InlineContentControl wInlineContentControl, List<WInline> inlines, WordProcessorHelper document) throws Exception {
        WInlineContentControl inlineContentControl = new WInlineContentControl();
        for ( int i = 0;  i < wInlineContentControl.getParagraphItems().getCount(); i++) {
            RefSupport<Integer> iRef = new RefSupport<Integer>(i);
            // The callee may move the index forward. The value read back becomes the loop
            // position, and i++ then steps past it.
            parsePargraphItems(wInlineContentControl.getParagraphItems().get(i), inlineContentControl.getInlines(), iRef, document);
            i = iRef.getValue();
        }
        parseContentControlProperties(wInlineContentControl.getContentControlProperties(), inlineContentControl.getContentControlProperties());
        inlines.add(inlineContentControl);
    }

    private static void parseParagraphFormat(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {
        // With no source format, the destination is left unchanged.
        if (wparagraphFormat == null) {
            return;
        }
        // Each key guards the property copied beneath it. A property that is not set on the source
        // leaves the destination value untouched.
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.LeftIndentKey)) {
            paragraphFormat.setLeftIndent(wparagraphFormat.getLeftIndent());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.RightIndentKey)) {
            paragraphFormat.setRightIndent(wparagraphFormat.getRightIndent());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.FirstLineIndentKey)) {
            paragraphFormat.setFirstLineIndent(wparagraphFormat.getFirstLineIndent());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.LineSpacingKey)) {
            parseLineSpace(wparagraphFormat, paragraphFormat);
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.BeforeSpacingKey)) {
            paragraphFormat.setBeforeSpacing(wparagraphFormat.getBeforeSpacing());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.AfterSpacingKey)) {
            paragraphFormat.setAfterSpacing(wparagraphFormat.getAfterSpacing());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.SpacingAfterAutoKey)) {
            paragraphFormat.setSpaceAfterAuto(wparagraphFormat.getSpaceAfterAuto());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.SpacingBeforeAutoKey)) {
            paragraphFormat.setSpaceBeforeAuto(wparagraphFormat.getSpaceBeforeAuto());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.HrAlignmentKey)) {
            paragraphFormat.setTextAlignment(getParagraphAlignment(wparagraphFormat.getLogicalJustification()));
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.OutlineLevelKey)) {
            paragraphFormat.setOutlineLevel(getOutlineLevel(wparagraphFormat.getOutlineLevel()));
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.TabsKey)) {
            parseTabs(wparagraphFormat, paragraphFormat);
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.BidiKey)) {
            paragraphFormat.setBidi(wparagraphFormat.getBidi());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.KeepFollowKey)) {
            paragraphFormat.setKeepWithNext(wparagraphFormat.getKeepFollow());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.KeepKey)) {
            paragraphFormat.setKeepLinesTogether(wparagraphFormat.getKeep());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.WidowControlKey)) {
            paragraphFormat.setWidowControl(wparagraphFormat.getWidowControl());
        }
        if (wparagraphFormat.hasKey(com.evdevex.docio.WParagraphFormat.ContextualSpacingKey)) {
            paragraphFormat.setContextualSpacing(wparagraphFormat.getContextualSpacing());
        }
        if (wparagraphFormat.getBorders() != null) {
            parseParaBorders(wparagraphFormat, paragraphFormat);
        }
    }

    static void parseParaBorders(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {
        Borders wborders = wparagraphFormat.getBorders();
        // A side is copied when either of its two property values is present, or when the source
        // border is defined and not default. Otherwise the destination side is kept.
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.LeftBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.LeftBorderNewKey) || (wparagraphFormat.getBorders().getLeft().getIsBorderDefined() && !wparagraphFormat.getBorders().getLeft().getIsDefault())) {
            paragraphFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        }
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.RightBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.RightBorderNewKey) || (wparagraphFormat.getBorders().getRight().getIsBorderDefined() && !wparagraphFormat.getBorders().getRight().getIsDefault())) {
            paragraphFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        }
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.TopBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.TopBorderNewKey) || (wparagraphFormat.getBorders().getTop().getIsBorderDefined() && !wparagraphFormat.getBorders().getTop().getIsDefault())) {
            paragraphFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        }
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BottomBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BottomBorderNewKey) || (wparagraphFormat.getBorders().getBottom().getIsBorderDefined() && !wparagraphFormat.getBorders().getBottom().getIsDefault())) {
            paragraphFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        }
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BetweenBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BetweenBorderNewKey) || (wparagraphFormat.getBorders().getHorizontal().getIsBorderDefined() && !wparagraphFormat.getBorders().getHorizontal().getIsDefault())) {
            paragraphFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        }
        if (wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BarBorderKey) || wparagraphFormat.hasValue(com.evdevex.docio.WParagraphFormat.BarBorderNewKey) || (wparagraphFormat.getBorders().getVertical().getIsBorderDefined() && !wparagraphFormat.getBorders().getVertical().getIsDefault())) {
            paragraphFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        }
    }

    static void parseTabs(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        for (int i = 0; i < srcFormat.getTabs().getCount(); i++) {
            WTabStop tab = new WTabStop();
            Tab srcTab = srcFormat.getTabs().get(i);
            tab.setPosition(srcTab.getPosition());
            tab.setTabLeader(srcTab.getTabLeader());
            tab.setTabJustification(srcTab.getJustification());
            //converted to point from twips
            tab.setDeletePosition(MathSupport.round((srcTab.getDeletePosition() / 20.0F), 2));
            // Tabs are appended, so parsing the same format twice duplicates them.
            destFormat.getTabs().add(tab);
        }
    }

    static void parseListFormat(com.evdevex.docio.WListFormat wListFormat, WListFormat listFormat) throws Exception {
        if (wListFormat.getListType() != ListType.NoList && wListFormat.getCurrentListStyle() != null) {
            WList listAdv = null;
            // Without an explicit level, the level is resolved through the owning paragraph. It
            // stays unchanged when the owner is not a paragraph.
            if (!wListFormat.hasKey(com.evdevex.docio.WListFormat.ListLevelNumberKey)) {
                if (wListFormat.getOwnerBase() instanceof com.evdevex.docio.WParagraph) {
                    com.evdevex.docio.WParagraph ownerBase = (com.evdevex.docio.WParagraph) wListFormat.getOwnerBase();
                    listFormat.setListLevelNumber(ownerBase.getListLevel(wListFormat).getLevelNumber());
                }
            } else {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            }
            if (!StringSupport.isNullOrEmpty(wListFormat.getLFOStyleName()) && lists.get().containsKey(wListFormat.getLFOStyleName())) {
                listAdv = lists.get().get(wListFormat.getLFOStyleName());
                // An abstract list id of -1 means none is set, so the id is borrowed from the list
                // registered under the custom style name, if one exists.
                if (listAdv.getAbstractListId() == -1) {
                    if (!StringSupport.isNullOrEmpty(wListFormat.getCustomStyleName()) && lists.get().containsKey(wListFormat.getCustomStyleName())) {
                        listAdv.setAbstractListId(lists.get().get(wListFormat.getCustomStyleName()).getAbstractListId());
                    }
                }
                listFormat.setListId(listAdv.getListId());
                updateListReferenceCount(listAdv);
            } else {
                parseListID(wListFormat.getCustomStyleName(), listFormat);
            }
        } else if (!wListFormat.getIsEmptyList()) {
            if (wListFormat != null && wListFormat.hasKey(com.evdevex.docio.WListFormat.ListLevelNumberKey)) {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
                parseListID(wListFormat.getCustomStyleName(), listFormat);
                // A list format with no style name and a level of 0 or less is disposed.
                if (StringSupport.isNullOrEmpty(wListFormat.getCustomStyleName()) && wListFormat.getListLevelNumber() <= 0) {
                    listFormat.dispose();
                }
            }
        } else if (wListFormat.getIsEmptyList() && wListFormat.getListType() == ListType.NoList) {
            listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            // A listId of -1 marks an explicitly empty list, as distinct from one that was left
            // unset.
            listFormat.setListId(-1);
        }

    }

    static void parseListID(String styleName, WListFormat listFormat) throws Exception {
        WList listAdv = null;
        if (lists.get().containsKey(styleName)) {
            listAdv = lists.get().get(styleName);
            listFormat.setListId(listAdv.getListId());
        }
        // When the style is not registered, listAdv stays null. The reference list ignores it, and
        // listId is left as it was.
        updateListReferenceCount(listAdv);
    }

    static void updateListReferenceCount(WList list) {
        // Each list is recorded once. The contains check is a linear scan.
        if (list != null && !listReferenceCount.get().contains(list)) {
            listReferenceCount.get().add(list);
        }
    }

    static TextAlignment getParagraphAlignment(HorizontalAlignment horizontalalign) throws Exception {
        TextAlignment textalign = TextAlignment.Left;
        // The match is on the enum's name. Any name other than these three, Left included, gives
        // Left.
        switch (horizontalalign.toString()) {
            case "Center":
                textalign = TextAlignment.Center;
                break;
            case "Right":
                textalign = TextAlignment.Right;
                break;
            case "Justify":
                textalign = TextAlignment.Justify;
                break;
            default:
                break;
        }
        return textalign;
    }





    /*
     * Static helpers that turn DocIO format values into this package's format types and string names.
     * Most of them match on the source enum's toString().
     */

    /**
     * Matches on the enum's name, so renaming a constant silently maps it to BodyText. Values not
     * listed also become BodyText.
     */
    static OutlineLevel getOutlineLevel(com.evdevex.docio.OutlineLevel outlineLevel) throws Exception {
        OutlineLevel outline = OutlineLevel.BodyText;
        switch (outlineLevel.toString()) {
            case "Level1":
                outline = OutlineLevel.Level1;
                break;
            case "Level2":
                outline = OutlineLevel.Level2;
                break;
            case "Level3":
                outline = OutlineLevel.Level3;
                break;
            case "Level4":
                outline = OutlineLevel.Level4;
                break;
            case "Level5":
                outline = OutlineLevel.Level5;
                break;
            case "Level6":
                outline = OutlineLevel.Level6;
                break;
            case "Level7":
                outline = OutlineLevel.Level7;
                break;
            case "Level8":
                outline = OutlineLevel.Level8;
                break;
            case "Level9":
                outline = OutlineLevel.Level9;
                break;
        }
        return outline;
    }

    /**
     * "AtLeast" and "Exactly" keep the spacing value as is. Every other rule is treated as
     * Multiple.
     */
    static void parseLineSpace(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        switch (srcFormat.getLineSpacingRule().toString()) {

            case "AtLeast": {
                destFormat.setLineSpacingType(LineSpacingType.AtLeast);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;
            }
            case "Exactly": {
                destFormat.setLineSpacingType(LineSpacingType.Exactly);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;

            }

            default: {
                destFormat.setLineSpacingType(LineSpacingType.Multiple);
                float spacing = srcFormat.getLineSpacing();
                // Multiple spacing is stored as a multiple of a 12-point line, so 12 becomes 1.0
                // and 18 becomes 1.5.
                float update = (spacing / 12);
                destFormat.setLineSpacing(update);
                break;
            }
        }
    }


    private static void parseCharacterFormat(com.evdevex.docio.WCharacterFormat wCharacterFormat, WCharacterFormat characterFormat) throws Exception {
        if (wCharacterFormat == null) {
            return;
        }
        // Each property is copied only when the source has its key set, so unset properties leave
        // the destination's value as it was.
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.SubSuperScriptKey)) {
            characterFormat.setBaselineAlignment(getBaseLine(wCharacterFormat.getSubSuperScript()));
        }

        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.StrikeKey) || wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.DoubleStrikeKey)) {
            characterFormat.setStrikethrough(getStrikethrough(wCharacterFormat));
        }

        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.CharStyleNameKey)) {
            characterFormat.setStyleName(wCharacterFormat.getCharStyleName());
        }
        // Underline is copied only when its key is set and its style differs from
        // UnderlineStyle.valueOf(5).
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.UnderlineKey) && wCharacterFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.valueOf(5).getEnumValue()) {

            characterFormat.setUnderline(getUnderline(wCharacterFormat.getUnderlineStyle()));
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.FontSizeKey)) {
            characterFormat.setFontSize(wCharacterFormat.getFontSize());
        }
        // The base font name fills the ASCII, far-east and non-far-east families only when the
        // source sets none of them separately. Those separate names are applied further down and
        // overwrite these values.
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.FontNameKey)) {
            characterFormat.setFontFamily(wCharacterFormat.getFontName());
            if (!wCharacterFormat.hasKey(68)) {
                characterFormat.setFontFamilyAscii(wCharacterFormat.getFontName());
                // A font listed in the document's substitution table is replaced by its
                // substitute, and the lookup uses the original name.
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyAscii(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            if (!wCharacterFormat.hasKey(69)) {
                characterFormat.setFontFamilyFarEast(wCharacterFormat.getFontName());
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyFarEast(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            if (!wCharacterFormat.hasKey(70)) {
                characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getFontName());
                if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                    characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
                }
            }
            // Runs after the per-script families are set, so those keep the name from the branches
            // above while the main family takes the substitute.
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName())) {
                characterFormat.setFontFamily(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
            }
        }
        // An explicit highlight color takes priority over the text background. The background is
        // converted through the shading table and is only written when it maps to a real
        // highlight, so NoColor leaves the destination unchanged.
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.HighlightColorKey)) {
            characterFormat.setHighlightColor(getHighlightColor(wCharacterFormat.getHighlightColor().clone(), false));
        } else if (wCharacterFormat.hasKey(9)) {
            HighlightColor textBackColor = getHighlightColor(wCharacterFormat.getTextBackgroundColor(), true);
            if (textBackColor != HighlightColor.NoColor) {
                characterFormat.setHighlightColor(textBackColor);
            }
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.TextColorKey)) {
            characterFormat.setFontColor(getStringForColor(wCharacterFormat.getTextColor().clone()));
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.BoldKey)) {
            characterFormat.setBold(wCharacterFormat.getBold());
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.ItalicKey)) {
            characterFormat.setItalic(wCharacterFormat.getItalic());
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.BidiKey)) {
            characterFormat.setBidi(wCharacterFormat.getBidi());
        }
        // Copied whenever it is not None, with no key check, unlike the neighbouring properties.
        if (wCharacterFormat.getBiDirectionalOverride().getEnumValue() != BiDirectionalOverride.None.getEnumValue()) {
            characterFormat.setBdo(BiDirectionalOverride.valueOf(wCharacterFormat.getBiDirectionalOverride().getEnumValue()));
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.BoldBidiKey)) {
            characterFormat.setBoldBidi(wCharacterFormat.getBoldBidi());
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.ItalicBidiKey)) {
            characterFormat.setItalicBidi(wCharacterFormat.getItalicBidi());
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.FontSizeBidiKey)) {
            characterFormat.setFontSizeBidi(wCharacterFormat.getFontSizeBidi());
        }
        if (wCharacterFormat.hasKey(com.evdevex.docio.WCharacterFormat.FontNameBidiKey)) {
            characterFormat.setFontFamilyBidi(wCharacterFormat.getFontNameBidi());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameBidi())) {
                characterFormat.setFontFamilyBidi(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameBidi()));
            }
        }
        if (wCharacterFormat.hasKey(68)) {
            characterFormat.setFontFamilyAscii(wCharacterFormat.getFontNameAscii());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameAscii())) {
                characterFormat.setFontFamilyAscii(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameAscii()));
            }
        }
        if (wCharacterFormat.hasKey(69)) {
            characterFormat.setFontFamilyFarEast(wCharacterFormat.getFontNameFarEast());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameFarEast())) {
                characterFormat.setFontFamilyFarEast(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameFarEast()));
            }
        }
        if (wCharacterFormat.hasKey(70)) {
            characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getFontNameNonFarEast());
            if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontNameNonFarEast())) {
                characterFormat.setFontFamilyNonFarEast(wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontNameNonFarEast()));
            }
        }

        if (wCharacterFormat.hasKey(54)) {
            characterFormat.setAllCaps(wCharacterFormat.getAllCaps());
        }

        if (wCharacterFormat.hasKey(73)) {
            characterFormat.setLocaleId(wCharacterFormat.getLocaleIdASCII());
        }

        if (wCharacterFormat.hasKey(74)) {
            characterFormat.setLocaleIdEastAsia(wCharacterFormat.getLocaleIdFarEast());
        }

        if (wCharacterFormat.hasKey(75)) {
            characterFormat.setLocaleIdBidi(wCharacterFormat.getLidBi());
        }
        if (wCharacterFormat.hasKey(99)) {
            characterFormat.setComplexScript(wCharacterFormat.getComplexScript());
        }
        if (wCharacterFormat.hasKey(18)) {
            characterFormat.setCharacterSpacing(wCharacterFormat.getCharacterSpacing());
        }
        if (wCharacterFormat.hasKey(127)) {
            characterFormat.setScaling(wCharacterFormat.getScaling());
        }
        // Revision IDs are gathered last, after all formatting has been copied.
        parseRevisionFormat(wCharacterFormat, characterFormat);
    }

    /**
     * Appends each non-empty revision ID not already on the range, keeping first-seen order.
     * Nothing is appended when the item has no revisions.
     */
    private static void parseRevisionFormat(FormatBase item, WCharacterFormat range) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                if (!StringSupport.isNullOrEmpty(revisionID)) {
                    if (!range.getRevisionIds().contains(revisionID))
                        range.getRevisionIds().add(revisionID);
                }
            }
        }
    }

    /**
     * Matches on the source enum names, whose casing differs from the destination's ("SubScript"
     * gives Subscript). Anything else gives Normal.
     */
    private static BaselineAlignment getBaseLine(SubSuperScript baselineAlignment) throws Exception {
        BaselineAlignment subsuper = BaselineAlignment.Normal;
        switch (baselineAlignment.toString()) {
            case "SubScript":
                subsuper = BaselineAlignment.Subscript;
                break;
            case "SuperScript":
                subsuper = BaselineAlignment.Superscript;
                break;
        }
        return subsuper;
    }

    /**
     * Strikeout wins when both single and double strike are set. Both flags are read whenever
     * either key was present.
     */
    private static Strikethrough getStrikethrough(com.evdevex.docio.WCharacterFormat charcterformat) throws Exception {
        Strikethrough strikethrough = Strikethrough.None;
        if (charcterformat.getStrikeout()) {
            strikethrough = Strikethrough.SingleStrike;
        } else if (charcterformat.getDoubleStrike()) {
            strikethrough = Strikethrough.DoubleStrike;
        }
        return strikethrough;
    }

    private static String getStringForColor(ColorSupport color) {
        // Alpha goes last, as #RRGGBBAA, so opaque red (255, 0, 0, 255) becomes "#FF0000FF".
        return String.format("#%02X%02X%02X%02X", color.getR(), color.getG(), color.getB(), color.getA());
    }

    /**
     * Maps a color to the nearest highlight by name or hex string, with or without the leading
     * "ff" alpha byte. The shading and highlight tables differ: "green" gives Green as shading but
     * BrightGreen as highlight. Colors in neither table fall through to the shared switch, and
     * unmatched ones give NoColor.
     */
    private static HighlightColor getHighlightColor(ColorSupport highlightColor, boolean isShading) throws Exception {
        if (isShading) {
            // The isShading tables are checked first and return on a match. Only unmatched names
            // reach the shared table below.
            switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
                case "lime":
                case "ff00ff00":
                case "00ff00":
                    return HighlightColor.BrightGreen;
                case "green":
                case "ff008000":
                case "008000":
                    return HighlightColor.Green;
                case "navy":
                case "ff000080":
                case "000080":
                    return HighlightColor.DarkBlue;
                case "teal":
                case "008080":
                case "ff008080":
                    return HighlightColor.Teal;
                case "purple":
                case "800080":
                case "ff800080":
                    return HighlightColor.Violet;
                case "maroon":
                case "800000":
                case "ff800000":
                    return HighlightColor.DarkRed;
                case "olive":
                case "808000":
                case "ff808000":
                    return HighlightColor.DarkYellow;
                case "gray":
                case "808080":
                case "ff808080":
                    return HighlightColor.Gray50;
                case "silver":
                case "c0c0c0":
                case "ffc0c0c0":
                    return HighlightColor.Gray25;
            }
        } else {
            switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
                case "green":
                case "008000":
                case "ff008000":
                case "ff00ff00":
                    return HighlightColor.BrightGreen;
                case "darkblue":
                case "ff00008b":
                case "00008b":
                case "ff000080":
                    return HighlightColor.DarkBlue;
                case "darkcyan":
                case "008b8b":
                case "ff008b8b":
                case "ff008080":
                    return HighlightColor.Teal;
                case "darkgreen":
                case "ff006400":
                case "006400":
                    return HighlightColor.Green;
                case "darkmagenta":
                case "ff8b008b":
                case "8b008b":
                case "ff800080":
                    return HighlightColor.Violet;
                case "darkred":
                case "ff8b0000":
                case "8b0000":
                case "ff800000":
                    return HighlightColor.DarkRed;
                case "gold":
                case "ffffd700":
                case "ffd700":
                case "ff808000":
                    return HighlightColor.DarkYellow;
                case "darkgray":
                case "ffa9a9a9":
                case "a9a9a9":
                case "ff808080":
                case "808080":
                    return HighlightColor.Gray50;
                case "lightgray":
                case "ffd3d3d3":
                case "d3d3d3":
                case "ffc0c0c0":
                    return HighlightColor.Gray25;
            }
        }
        // Colors mapped the same way for highlight and shading
        switch (highlightColor.getName().toLowerCase() != null ? highlightColor.getName().toLowerCase() : "string_null_value") {
            case "black":
            case "ff000000":
            case "000000":
                return HighlightColor.Black;
            case "yellow":
            case "ffff00":
            case "ffffff00":
                return HighlightColor.Yellow;
            case "cyan":
            case "ff00ffff":
            case "00ffff":
                return HighlightColor.Turquoise;
            case "magenta":
            case "ffff00ff":
            case "ff00ff":
                return HighlightColor.Pink;
            case "blue":
            case "ff0000ff":
            case "0000ff":
                return HighlightColor.Blue;
            case "red":
            case "ffff0000":
            case "ff0000":
                return HighlightColor.Red;
            default:
                return HighlightColor.NoColor;
        }
    }

    /**
     * Unrecognised raw formats fall back to "png".
     */
    static String getImageFormat(WPicture picture) throws Exception {
        Image img = picture.getImage();
        String format = "png";
        ImageFormat value = img.getRawFormat();
        if (value == ImageFormat.Bmp) {
            format = "bmp";
        } else if (value == ImageFormat.Png) {
            format = "png";
        } else if (value == ImageFormat.Exif) {
            format = "exif";
        } else if (value == ImageFormat.Gif) {
            format = "gif";
        } else if (value == ImageFormat.Icon) {
            format = "icon";
        } else if (value == ImageFormat.Jpeg) {
            Image image = new Image(new MemoryStreamSupport(picture.getImageBytes()));
            ImageFormat imageFormat = image.getRawFormat();
            switch (imageFormat.toString()) {
                case "Emf":
                    format = "emf";
                    break;
                case "Wmf":
                    format = "wmf";
                    break;
                default:
                    format = "jpeg";
                    break;
            }
        } else if (value == ImageFormat.Tiff) {
            format = "tiff";
        }
        return format;
    }


    /**
     * Any line format type not listed becomes "Solid".
     */
    static String getLineFormatType(LineFormatType value) {
        switch (value.toString()) {
            case "None":
                return "None";
            case "Patterned":
                return "Patterned";
            case "Gradient":
                return "Gradient";
            default:
                return "Solid";
        }
    }

    /**
     * Dash styles not listed, including unknown ones, become "Solid".
     */
    static String getLineDashStyle(LineDashing value) {
        switch (value.toString()) {
            case "Dash":
                return "Dash";
            case "DashDot":
                return "DashDot";
            case "DashDotDot":
                return "DashDotDot";
            case "DashDotGEL":
                return "DashDotGEL";
            case "DashGEL":
                return "DashGEL";
            case "Dot":
                return "Dot";
            case "DotGEL":
                return "DotGEL";
            case "LongDashDotDotGEL":
                return "LongDashDotDotGEL";
            case "LongDashDotGEL":
                return "LongDashDotGEL";
            case "LongDashGEL":
                return "LongDashGEL";
            default:
                return "Solid";
        }
    }

    /**
     * Returns null for any shape other than the three listed, so callers must handle null.
     */
    static String getAutoShapeType(AutoShapeType value) {
        String stringValue = null;
        switch (value.toString()) {
            case "Rectangle":
                stringValue = "Rectangle";
                break;
            case "RoundedRectangle":
                stringValue = "RoundedRectangle";
                break;
            case "StraightConnector":
                stringValue = "StraightConnector";
                break;
        }
        return stringValue;
    }

    /**
     * Anything other than Middle or Bottom becomes "Top".
     */
    static String getTextVerticalAlignment(VerticalAlignment value) {
        switch (value.toString()) {
            case "Middle":
                return "Middle";
            case "Bottom":
                return "Bottom";
            default:
                return "Top";
        }
    }

    /**
     * Unlisted alignments become "None".
     */
    static String getShapeVerticalAlignment(ShapeVerticalAlignment value) {
        switch (value.toString()) {
            case "Top":
                return "Top";
            case "Bottom":
                return "Bottom";
            case "Center":
                return "Center";
            case "Inline":
                return "Inline";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            default:
                return "None";
        }
    }

    /**
     * Unlisted alignments become "None".
     */
    static String getShapeHorizontalAlignment(ShapeHorizontalAlignment value) {
        switch (value.toString()) {
            case "Left":
                return "Left";
            case "Right":
                return "Right";
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Outside":
                return "Outside";
            default:
                return "None";
        }
    }

    /**
     * Unlisted origins become "Paragraph".
     */
    static String getVerticalOrigin(VerticalOrigin value) {
        switch (value.toString()) {
            case "BottomMargin":
                return "BottomMargin";
            case "InsideMargin":
                return "InsideMargin";
            case "Line":
                return "Line";
            case "Margin":
                return "Margin";
            case "OutsideMargin":
                return "OutsideMargin";
            case "Page":
                return "Page";
            case "TopMargin":
                return "TopMargin";
            default:
                return "Paragraph";
        }
    }

    // Handles importing Word document comments, revisions and formatting values, and mapping
    // document-model enum values to their target equivalents.




    static String getHorizontalOrigin(HorizontalOrigin value) {
        String horizontalOrigin;

        // Matches on the enum's name text, so any value not listed, including a renamed one, falls
        // to Column.
        switch (value.toString()) {
            case "Character":
                horizontalOrigin = "Character";
                break;
            case "InsideMargin":
                horizontalOrigin = "InsideMargin";
                break;
            case "LeftMargin":
                horizontalOrigin = "LeftMargin";
                break;
            case "Margin":
                horizontalOrigin = "Margin";
                break;
            case "OutsideMargin":
                horizontalOrigin = "OutsideMargin";
                break;
            case "Page":
                horizontalOrigin = "Page";
                break;
            case "RightMargin":
                horizontalOrigin = "RightMargin";
                break;
            default:
                horizontalOrigin = "Column";
                break;
        }
        return horizontalOrigin;
    }

    /**
     * Builds comments with their replies and resolved state. It resets the per-thread comment map
     * on every call.
     */
    static void ParseComments(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        comments.set(new HashMap<String, WComment>());
        HashMap<String, String> cmtCollection = new HashMap<String, String>();
        com.evdevex.ej2.wordprocessor.WComment commentAdv = null;
        for (int i = 0; i < wDocument.getComments().getCount(); i++) {
            com.evdevex.docio.WComment wComment = wDocument.getComments().get(i);
            // Comments are de-duplicated by tagBkmk, and the first comment with a given tag wins.
            if (!comments.get().containsKey(wComment.getFormat().getTagBkmk()) && wComment != null) {
                commentAdv = new WComment();
                // Each import assigns a fresh random id, so ids differ between imports of the same
                // file.
                commentAdv.setCommentId(UUID.randomUUID().toString());
                commentAdv.setDate(wComment.getFormat().getDateTime());
                commentAdv.setAuthor(wComment.getFormat().getUser());
                commentAdv.setInitial(wComment.getFormat().getUserInitials());
                parseCommentText(wComment.getTextBody(), commentAdv.getBlocks());
                if (!comments.get().containsKey(wComment.getFormat().getTagBkmk()))
                    comments.get().put(wComment.getFormat().getTagBkmk(), commentAdv);
                
                WBlock lastBlock = commentAdv.getBlocks().get(commentAdv.getBlocks().size() - 1);
                if (lastBlock instanceof WParagraph) {
                    WParagraph lastParagraph = (WParagraph)lastBlock;
                    String paraId = lastParagraph.getParaId();
                    // commentsEx is dereferenced without a null check, so parseCommentsEx must
                    // have run on this thread before ParseComments.
                    if (paraId != null && commentsEx.get().containsKey(paraId)) {
                        WCommentExtended cmtEx = commentsEx.get().get(paraId);
                        commentAdv.setDone(cmtEx.getisResolved());
                        // A comment with no parent para id is top-level. Its para id is recorded
                        // so that later replies can find it by their parent para id.
                        if (cmtEx.getParentParaId() == null) {
                            if (!cmtCollection.containsKey(wComment.getFormat().getTagBkmk())) {
                                cmtCollection.put(paraId, wComment.getFormat().getTagBkmk());
                            }
                        } else if (cmtCollection.containsKey(cmtEx.getParentParaId())) {
                            String cmtId = cmtCollection.get(cmtEx.getParentParaId());
                            WComment cmt = getCommentByID(cmtId);
                            cmt.getReplyComments().add(commentAdv);
                            // Replies are stored under their parent and must not also be added to
                            // the document's top-level list.
                            continue;
                        }
                    }
                }
                document.getComment().add(commentAdv);
            }
        }
    }

    /**
     * Looks a comment up by its tagBkmk key. Returns null when no comment was stored under that
     * key.
     */
    static WComment getCommentByID(String commentID) {
        if (comments != null && comments.get().containsKey(commentID))
            return comments.get().get(commentID);
        return null;
    }

    /**
     * Resets the per-thread map on each call. A later entry with the same para id replaces an
     * earlier one.
     */
    static void parseCommentsEx(WordDocument wDocument, WordProcessorHelper documentAdv) throws Exception {
        commentsEx.set(new HashMap<String, WCommentExtended>());
        for (int i = 0; i < wDocument.getCommentsEx().getCount(); i++) {
            com.evdevex.docio.WCommentExtended wCommentEx = wDocument.getCommentsEx().get(i);
            if (wCommentEx != null) {
                WCommentExtended commentEx = new WCommentExtended();
                commentEx.setParaId(wCommentEx.getParaId());
                commentEx.setParentParaId(wCommentEx.getParentParaId());
                commentEx.setisResolved(wCommentEx.getIsResolved());
                commentsEx.get().put(commentEx.getParaId(), commentEx);
            }
        }
    }

    /**
     * Keeps only paragraphs and their plain text. Tables and other block types in a comment are
     * dropped, while empty paragraphs are still added.
     */
    static void parseCommentText(WTextBody textbody, List<WBlock> blockAdvCollection) throws Exception {
        // isFieldCode is declared outside the paragraph loop, so field-code skipping continues
        // across paragraph boundaries.
        boolean isFieldCode = false;
        for (int tChild = 0; tChild < textbody.getChildEntities().getCount(); tChild++) {
            Entity item = textbody.getChildEntities().get(tChild);
            switch (item.getEntityType().toString()) {
                case "Paragraph":
                    com.evdevex.docio.WParagraph wParagraph = (com.evdevex.docio.WParagraph) item;
                    WParagraph paragraph = null;
                    paragraph = new WParagraph();
                    paragraph.setParaId(wParagraph.getParaId());
                    for (int pItem = 0; pItem < wParagraph.getItems().getCount(); pItem++) {
                        ParagraphItem paragraphItem = wParagraph.getItems().get(pItem);
                        switch (paragraphItem.getEntityType().toString()) {
                            case "TextRange":
                                // Text between a Field and the next FieldMark is skipped. Any
                                // FieldMark ends the skipping.
                                if (isFieldCode)
                                    break;
                                WTextRange textrange = (WTextRange) paragraphItem;
                                WSpan spanAdv = new WSpan();
                                spanAdv.setText(textrange.getText());
                                paragraph.getInlines().add(spanAdv);
                                break;
                            case "Field":
                                isFieldCode = true;
                                break;
                            case "FieldMark":
                                isFieldCode = false;
                                break;
                        }
                    }
                    blockAdvCollection.add(paragraph);
                    break;
            }
        }
    }

    /**
     * Adds every kept revision to the document and resets the per-thread revision map.
     */
    private static void parseRevisions(
            RevisionCollection revisionCollection,
            WordProcessorHelper document) throws Exception {
        revisions.set(new HashMap<Revision, String>());
        for (int i = 0; i < revisionCollection.getCount(); i++) {
            Revision docRevision = revisionCollection.get(i);
            if (docRevision != null) {
                WRevision revision = createRevision(docRevision);
                if (revision != null) {
                    document.getRevisions().add(revision);
                    // Child revisions are imported only when their parent has a supported type.
                    // Children of an unsupported parent are dropped.
                    for (int index = 0; docRevision.getChildRevisions().getCount() > index; index++) {
                        Revision childRevision = docRevision.getChildRevisions().get(index);
                        revision = createRevision(childRevision);
                        if (revision != null)
                            document.getRevisions().add(revision);
                    }
                }
            }
        }
    }

    /**
     * Returns null and records nothing for unsupported types. Each call makes a new id and
     * overwrites any earlier mapping for the same revision.
     */
    private static WRevision createRevision(Revision docRevision) throws Exception {
        RevisionType revisionType = getRevisionType(docRevision.getRevisionType());
        if (revisionType != RevisionType.None) {
            WRevision revision = new WRevision();
            revision.setAuthor(docRevision.getAuthor());
            revision.setDate(docRevision.getDate());
            revision.setRevisionType(revisionType);
            revision.setRevisionID(GuidSupport.newUuid().toString());
            revisions.get().put(docRevision, revision.getRevisionID());
            return revision;
        }
        return null;
    }

    /**
     * Adds the ids of mapped revisions to the inline, without duplicates. Revisions that have no
     * id are ignored.
     */
    private static void parseRevisionForInLine(Entity item, WInline range) throws Exception {
        if (item.getRevisionsInternal().getCount() > 0) {
            for (int i = 0; i < item.getRevisionsInternal().getCount(); i++) {
                Revision revision = item.getRevisionsInternal().get(i);
                String revisionID = getRevisiontID(revision);
                if (!StringSupport.isNullOrEmpty(revisionID) && !range.getRevisionIds().contains(revisionID)) {
                    range.getRevisionIds().add(revisionID);
                }
            }
        }
    }

    /**
     * Assigns revision ids to a row format and may replace the document-level revision created by
     * parseRevisions for that row.
     */
    private static void parseRevisionRowFormat(
            FormatBase item,
            WRowFormat range,
            WordProcessorHelper document,
            RefSupport<Boolean> removeRowRevision) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                // Only the first row revision seen (prevRevisionId empty) or a repeat of the id
                // just used is regenerated. For example, row 1 with revision R mapped to "a" makes
                // R map to a new "b", adds "b" and, if the flag is set, removes "a". Row 2 with R
                // again finds "b" equal to prev, so it gets "c". A revision S mapped to "d" then
                // stays "d".
                if (!StringSupport.isNullOrEmpty(revisionID) && (StringSupport.isNullOrEmpty(prevRevisionId.get()) || ObjectSupport.equals(prevRevisionId.get(), revisionID))) {
                    revisions.get().remove(revision);
                    // createRevision maps the revision to the newly generated id, so later lookups
                    // for this revision return the regenerated id.
                    WRevision rowRevision = createRevision(revision);
                    if (removeRowRevision.getValue() && StringSupport.isNullOrEmpty(prevRevisionId.get()))
                        removeRowRevision(document, revisionID);
                    if (rowRevision != null) {
                        document.getRevisions().add(rowRevision);
                        revisionID = rowRevision.getRevisionID();
                    }
                }
                // The flag is cleared after the first revision, so at most one original row
                // revision is removed per call.
                removeRowRevision.setValue(false);
                // Only this method writes prevRevisionId, so its value carries over between calls
                // on the same thread. An unmapped revision stores null here, which makes the next
                // mapped revision count as a first one again.
                prevRevisionId.set(revisionID);
                if (!StringSupport.isNullOrEmpty(revisionID) && !range.getRevisionIds().contains(revisionID))
                    range.getRevisionIds().add(revisionID);
            }
        }
    }

    private static String getRevisiontID(Revision revision) throws Exception {
        if (revisions.get() != null && revisions.get().containsKey(revision))
            return revisions.get().get(revision);
        return null;
    }

    /**
     * Removes only the first revision with a matching id.
     */
    private static void removeRowRevision(WordProcessorHelper doc, String revisionID) throws Exception {
        for (int i = 0; i < doc.getRevisions().size(); i++) {
            if (ObjectSupport.equals(doc.getRevisions().get(i).getRevisionID(), revisionID)) {
                doc.getRevisions().remove(doc.getRevisions().get(i));
                break;
            }
        }
    }

    /**
     * Only insertions, deletions and moves are mapped. Every other type becomes None and is not
     * imported.
     */
    private static RevisionType getRevisionType(com.evdevex.docio.RevisionType revisionType) throws Exception {
        RevisionType type = RevisionType.None;
        switch (revisionType.toString()) {
            case "Insertions":
                type = RevisionType.Insertion;
                break;
            case "Deletions":
                type = RevisionType.Deletion;
                break;
            case "MoveFrom":
                type = RevisionType.MoveFrom;
                break;
            case "MoveTo":
                type = RevisionType.MoveTo;
                break;
        }
        return type;
    }

    /**
     * Tight and Through both map to Square. Any unlisted style maps to Inline.
     */
    static String getTextWrappingStyle(TextWrappingStyle value) {
        String textWrappingStyle;

        switch (value.toString()) {
            case "InFrontOfText":
                textWrappingStyle = "InFrontOfText";
                break;
            case "Square":
                textWrappingStyle = "Square";
                break;
            case "Tight":
                textWrappingStyle = "Square";
                break;
            case "Through":
                textWrappingStyle = "Square";
                break;
            case "TopAndBottom":
                textWrappingStyle = "TopAndBottom";
                break;
            case "Behind":
                textWrappingStyle = "Behind";
                break;
            default:
                textWrappingStyle = "Inline";
                break;
        }
        return textWrappingStyle;
    }

    /**
     * Any value other than Left, Right or Largest maps to Both.
     */
    static String getTextWrappingType(TextWrappingType value) {
        String textWrappingType;

        switch (value.toString()) {
            case "Left":
                textWrappingType = "Left";
                break;
            case "Right":
                textWrappingType = "Right";
                break;
            case "Largest":
                textWrappingType = "Largest";
                break;
            default:
                textWrappingType = "Both";
                break;
        }
        return textWrappingType;
    }

    /**
     * Everything except Endnote maps to Footnote.
     */
    static FootnoteType getFootnoteType(com.evdevex.docio.FootnoteType value) throws Exception {
        FootnoteType footnoteType = FootnoteType.Footnote;
        switch (value.toString()) {
            case "Endnote":
                footnoteType = FootnoteType.Endnote;
                break;
        }
        return footnoteType;
    }

    /**
     * Unlisted formats map to Arabic.
     */
    static FootEndNoteNumberFormat getFootEndNoteNumberFormat(com.evdevex.docio.FootEndNoteNumberFormat value) throws Exception {
        FootEndNoteNumberFormat format = FootEndNoteNumberFormat.Arabic;
        switch (value.toString()) {
            case "UpperCaseRoman":
                format = FootEndNoteNumberFormat.UpperCaseRoman;
                break;
            case "LowerCaseRoman":
                format = FootEndNoteNumberFormat.LowerCaseRoman;
                break;
            case "UpperCaseLetter":
                format = FootEndNoteNumberFormat.UpperCaseLetter;
                break;
            case "LowerCaseLetter":
                format = FootEndNoteNumberFormat.LowerCaseLetter;
                break;
        }
        return format;
    }

    /**
     * Unlisted styles map to Arabic.
     */
    static String getPageNumberFormat(PageNumberStyle value) throws Exception {
        String numberFormat;
        switch (value.toString()) {
            case "RomanUpper":
                numberFormat = "RomanUpper";
                break;
            case "RomanLower":
                numberFormat = "RomanLower";
                break;
            case "LetterUpper":
                numberFormat = "LetterUpper";
                break;
            case "LetterLower":
                numberFormat = "LetterLower";
                break;
            default:
                numberFormat = "Arabic";
                break;
        }
        return numberFormat;
    }

    /**
     * Any value other than the two restart kinds maps to DoNotRestart.
     */
    static FootnoteRestartIndex getRestartIndexForEndnotes(com.evdevex.docio.FootnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
            case "RestartForEachPage":
                index = FootnoteRestartIndex.RestartForEachPage;
                break;
        }
        return index;
    }

    /**
     * Only section restarts carry over. Every other endnote value maps to DoNotRestart.
     */
    static FootnoteRestartIndex getRestartIndexForEndnotes(EndnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
        }
        return index;
    }

    /**
     * Intermediate 2.5% steps fold to the lower 5% step, for example 17.5% becomes 15%.
     * Texture2Pt5Percent rounds up to 5%. The 12.5, 37.5, 62.5 and 87.5 steps keep their exact
     * values, and unknown styles map to TextureNone.
     */
    static TextureStyle getTextureStyle(com.evdevex.docio.TextureStyle style) {
        TextureStyle textureStyle = TextureStyle.TextureNone;
        switch (style.toString()) {
            case "Texture2Pt5Percent":
            case "Texture5Percent":
            case "Texture7Pt5Percent":
                textureStyle = TextureStyle.Texture5Percent;
                break;
            case "Texture10Percent":
                textureStyle = TextureStyle.Texture10Percent;
                break;
            case "Texture12Pt5Percent":
                textureStyle = TextureStyle.Texture12Pt5Percent;
                break;
            case "Texture15Percent":
            case "Texture17Pt5Percent":
                textureStyle = TextureStyle.Texture15Percent;
                break;
            case "Texture20Percent":
            case "Texture22Pt5Percent":
                textureStyle = TextureStyle.Texture20Percent;
                break;
            case "Texture25Percent":
            case "Texture27Pt5Percent":
                textureStyle = TextureStyle.Texture25Percent;
                break;
            case "Texture30Percent":
            case "Texture32Pt5Percent":
                textureStyle = TextureStyle.Texture30Percent;
                break;
            case "Texture35Percent":
                textureStyle = TextureStyle.Texture35Percent;
                break;
            case "Texture37Pt5Percent":
                textureStyle = TextureStyle.Texture37Pt5Percent;
                break;
            case "Texture40Percent":
            case "Texture42Pt5Percent":
                textureStyle = TextureStyle.Texture40Percent;
                break;
            case "Texture45Percent":
            case "Texture47Pt5Percent":
                textureStyle = TextureStyle.Texture45Percent;
                break;
            case "Texture50Percent":
            case "Texture52Pt5Percent":
                textureStyle = TextureStyle.Texture50Percent;
                break;
            case "Texture55Percent":
            case "Texture57Pt5Percent":
                textureStyle = TextureStyle.Texture55Percent;
                break;
            case "Texture60Percent":
                textureStyle = TextureStyle.Texture60Percent;
                break;
            case "Texture62Pt5Percent":
                textureStyle = TextureStyle.Texture62Pt5Percent;
                break;
            case "Texture65Percent":
            case "Texture67Pt5Percent":
                textureStyle = TextureStyle.Texture65Percent;
                break;
            case "Texture70Percent":
            case "Texture72Pt5Percent":
                textureStyle = TextureStyle.Texture70Percent;
                break;
            case "Texture75Percent":
            case "Texture77Pt5Percent":
                textureStyle = TextureStyle.Texture75Percent;
                break;
            case "Texture80Percent":
            case "Texture82Pt5Percent":
                textureStyle = TextureStyle.Texture80Percent;
                break;
            case "Texture85Percent":
                textureStyle = TextureStyle.Texture85Percent;
                break;
            case "Texture87Pt5Percent":
                textureStyle = TextureStyle.Texture87Pt5Percent;
                break;
            case "Texture90Percent":
            case "Texture92Pt5Percent":
                textureStyle = TextureStyle.Texture90Percent;
                break;
            case "Texture95Percent":
            case "Texture97Pt5Percent":
                textureStyle = TextureStyle.Texture95Percent;
                break;
            case "TextureCross":
                textureStyle = TextureStyle.TextureCross;
                break;
            case "TextureDarkCross":
                textureStyle = TextureStyle.TextureDarkCross;
                break;
            case "TextureDarkDiagonalCross":
                textureStyle = TextureStyle.TextureDarkDiagonalCross;
                break;
            case "TextureDarkDiagonalDown":
                textureStyle = TextureStyle.TextureDarkDiagonalDown;
                break;
            case "TextureDarkDiagonalUp":
                textureStyle = TextureStyle.TextureDarkDiagonalUp;
                break;
            case "TextureDarkHorizontal":
                textureStyle = TextureStyle.TextureDarkHorizontal;
                break;
            case "TextureDarkVertical":
                textureStyle = TextureStyle.TextureDarkVertical;
                break;
            case "TextureDiagonalCross":
                textureStyle = TextureStyle.TextureDiagonalCross;
                break;
            case "TextureDiagonalDown":
                textureStyle = TextureStyle.TextureDiagonalDown;
                break;
            case "TextureDiagonalUp":
                textureStyle = TextureStyle.TextureDiagonalUp;
                break;
            case "TextureHorizontal":
                textureStyle = TextureStyle.TextureHorizontal;
                break;
            case "TextureSolid":
                textureStyle = TextureStyle.TextureSolid;
                break;
            case "TextureVertical":
                textureStyle = TextureStyle.TextureVertical;
                break;
        }
        return textureStyle;
    }

    /**
     * Unlisted styles map to None.
     */
    static Underline getUnderline(UnderlineStyle style) {
        Underline underline = Underline.None;
        switch (style.toString()) {
            case "Dash":
                underline = Underline.Dash;
                break;
            case "DashHeavy":
                underline = Underline.DashHeavy;
                break;
            case "DashLong":
                underline = Underline.DashLong;
                break;
            case "DashLongHeavy":
                underline = Underline.DashLongHeavy;
                break;
            case "Dotted":
                underline = Underline.Dotted;
                break;
            case "DottedHeavy":
                underline = Underline.DottedHeavy;
                break;
            case "Double":
                underline = Underline.Double;
                break;
            case "DotDash":
                underline = Underline.DotDash;
                break;
            case "DotDashHeavy":
                underline = Underline.DotDashHeavy;
                break;
            case "DotDotDash":
                underline = Underline.DotDotDash;
                break;
            case "DotDotDashHeavy":
                underline = Underline.DotDotDashHeavy;
                break;
            case "Single":
                underline = Underline.Single;
                break;
            case "Thick":
                underline = Underline.Thick;
                break;
            case "Wavy":
                underline = Underline.Wavy;
                break;
            case "WavyHeavy":
                underline = Underline.WavyHeavy;
                break;
            case "WavyDouble":
                underline = Underline.WavyDouble;
                break;
            case "Words":
                underline = Underline.Words;
                break;
        }
        return underline;
    }

}
