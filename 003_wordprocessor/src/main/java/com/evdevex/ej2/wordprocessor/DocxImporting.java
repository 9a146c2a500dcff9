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
        // Non-HTML text is encoded as ASCII, so any character outside that range becomes '?'
        // before DocIO reads it.
        InputStream stream = new ByteArrayInputStream((type == FormatType.Html)
                ? text.getBytes("UTF-8") : text.getBytes("ASCII"));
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
            new InvalidOperationException("Could not process this document:" + ex.getMessage());
        }
        // If any step throws, the exception is caught and either a partly filled document or null
        // is returned.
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
            com.evdevex.docio.FontSchemeStruct listing = (com.evdevex.docio.FontSchemeStruct) iterator.next();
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
            com.evdevex.docio.FontSchemeStruct listing = (com.evdevex.docio.FontSchemeStruct) iterator.next();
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
                Object key1 = iterator.next();
                String key = (String) key1;
                Part parts = (Part) wDocument.getCustomXMLContainer().getXmlParts().get(key);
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
                    StreamReaderSupport streamReader = new StreamReaderSupport(((Part) wDocument.getCustomXMLContainer().getXmlParts().get(itemName)).getDataStream());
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
                com.evdevex.docio.CustomXMLPart customXMLPart = (com.evdevex.docio.CustomXMLPart) wDocument.getCustomXmlParts().get(key);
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
            WList list = (WList) doc.getLists().get(i);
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
}
