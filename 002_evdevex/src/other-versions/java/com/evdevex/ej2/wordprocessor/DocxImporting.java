package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.AutoShapeType;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.BlockContentControl;
import com.evdevex.docio.BookmarkEnd;
import com.evdevex.docio.BookmarkStart;
import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.Break;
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
import com.evdevex.docio.IWSection;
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
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Part;
import com.evdevex.docio.Revision;
import com.evdevex.docio.RevisionCollection;
import com.evdevex.docio.RowAlignment;
import com.evdevex.docio.RowFormat;
import com.evdevex.docio.Shape;
import com.evdevex.docio.ShapeHorizontalAlignment;
import com.evdevex.docio.ShapeVerticalAlignment;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.SubSuperScript;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TableOfContent;
import com.evdevex.docio.TableRowHeightType;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.docio.VerticalAlignment;
import com.evdevex.docio.VerticalOrigin;
import com.evdevex.docio.VerticalPosition;
import com.evdevex.docio.VerticalRelation;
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
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextBox;
import com.evdevex.docio.WTextFormField;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.evdevex.office.FontScriptType;
import com.evdevex.javahelper.system.CharSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.KeyIterator;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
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
import java.util.Map;
import java.util.UUID;

class DocxImporting {
    static HashMap<String, WList> lists;
    static List<WList> listReferenceCount;
    static HashMap<String, WEditableRangeStart> editableRanges;
    private static HashMap<String, WComment> comments;
    private static ListSupport<String> StartTagName;
    private static ListSupport<String> EndTagName;
    private static HashMap<String, WCommentExtended> commentsEx;
    private static HashMap<Revision, String> revisions;
    private static String prevRevisionId = null;
    private static DictionarySupport<String, String> CustomXml;
    private static ListSupport<String> XmlItemId;

    static WordProcessorHelper convertToDocumentAdv(WordDocument doc) throws Exception {
        doc.updateAlternateChunks();
        if (doc.getActualFormatType().getEnumValue() == com.evdevex.docio.FormatType.Txt.getEnumValue())
            return TextImporting.convertToDocumentAdv(doc);
        listReferenceCount = new ArrayList<WList>();
        XmlItemId = new ListSupport<String>();
        return parseStream(doc);
    }

    static WordProcessorHelper convertToDocumentAdv(String text, FormatType type) throws Exception {
        WordDocument doc = new WordDocument();
        text = type == FormatType.Html ? Character.toString((char) 65279) + text : text;
        InputStream stream = new ByteArrayInputStream(type == FormatType.Html ? text.getBytes("UTF-8") : text.getBytes("ASCII"));

        if (type == FormatType.Rtf) {
            doc.open(stream, WordProcessorHelper.getDocIOFormatType(type));
        } else {
            doc.open(stream, WordProcessorHelper.getDocIOFormatType(type));
        }
        return convertToDocumentAdv(doc);
    }

    static WordProcessorHelper convertWordToDocumentAdv(String fileName, FormatType type) throws Exception {
        WordDocument doc = new WordDocument(fileName);
        return convertToDocumentAdv(doc);
    }

    static WordProcessorHelper parseStream(WordDocument doc) throws Exception {
        WordProcessorHelper document = null;
        try {
            listReferenceCount = new ArrayList<WList>();
            XmlItemId = new ListSupport<String>(String.class);
            document = new WordProcessorHelper();
            parseBackground(doc, document);
            document.setTrackChanges(doc.getTrackChanges());
            document.setDefaultTabWidth(doc.getDefaultTabWidth());
            document.setDontUseHTMLParagraphAutoSpacing(doc.getDOP().getDop2000().getCopts().getDontUseHTMLParagraphAutoSpacing());
            document.setAlignTablesRowByRow(doc.getDOP().getDop2000().getCopts().getAlignTablesRowByRow());
            document.setFormFieldShading(doc.getDOP().getFormFieldShading());
            document.setCompatibilityMode(doc.getSettings().getCompatibilityMode());
            parseFontSubstitutionTable(doc, document);
            parseDocumentProtection(doc, document);
            parseCharacterFormat(doc.getDefCharFormat(), document.getCharacterFormat());
            parseParagraphFormat(doc.getDefParaFormat(), document.getParagraphFormat());
            parseList(doc, document);
            parseListOverides(doc, document);
            parseCommentsEx(doc, document);
            ParseComments(doc, document);
            parseRevisions(doc.getRevisions(), document);
            parseCustomXml(doc, document);
            StartTagName = new ListSupport<String>();
            EndTagName = new ListSupport<String>();
            for (int s = 0; s < doc.getSections().getCount(); s++) {
                IWSection section = doc.getSections().get(s);
                WSection sectionAdv = new WSection();
                document.getSections().add(sectionAdv);
                parseHeaderFooter(section.getHeadersFooters(), sectionAdv.getHeaderFooters(), document);
                parseSectionFormat(section, sectionAdv);
                parseTextBody(section.getBody(), sectionAdv.getBlocks(), document, false);
            }
            parseStyles(doc, document);
            addCustomXml(document);
            parseEndnotes(doc, document);
            parseFootnotes(doc, document);

            if (doc.getLastParagraph() != null)
                if (doc.getLastParagraph().getHasParRTFTag())
                    document.setLastParagraphMarkCopied(true);

            clearUnusedList(document);
            listReferenceCount.clear();
            revisions.clear();
            if (editableRanges != null)
                editableRanges.clear();
            if (CustomXml != null)
                CustomXml.clear();
            if (comments != null)
                comments.clear();
            if (commentsEx != null)
                commentsEx.clear();
            if (lists != null)
                lists.clear();
            doc.close();
        } catch (Exception ex) {
            throw new InvalidOperationException(StringSupport.concat(new Object[]{"Could not process this document:", ex.getMessage()}));
        }
        return document;
    }

    private static void parseFontSubstitutionTable(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        document.setFontSubstitutionTable(new DictionarySupport<String, String>(String.class, String.class));

        Iterator<Map.Entry<String, String>> hmIterator = wDocument.getFontSubstitutionTable().entrySet().iterator();
        while (hmIterator.hasNext()) {
            Map.Entry<String, String> keyValuePair = hmIterator.next();
            document.getFontSubstitutionTable().add(keyValuePair.getKey(), keyValuePair.getValue());
        }
    }

    private static void parseEndnotes(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        if (wDocument.getEndnotes() != null) {
            parseTextBody(wDocument.getEndnotes().getContinuationNotice(), document.getEndnotes().getContinuationNotice(), document, false);
            parseTextBody(wDocument.getEndnotes().getContinuationSeparator(), document.getEndnotes().getContinuationSeparator(), document, false);
            parseTextBody(wDocument.getEndnotes().getSeparator(), document.getEndnotes().getSeparator(), document, false);
        }
    }

    private static void parseFootnotes(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        if (wDocument.getFootnotes() != null) {
            parseTextBody(wDocument.getFootnotes().getContinuationNotice(), document.getFootnotes().getContinuationNotice(), document, false);
            parseTextBody(wDocument.getFootnotes().getContinuationSeparator(), document.getFootnotes().getContinuationSeparator(), document, false);
            parseTextBody(wDocument.getFootnotes().getSeparator(), document.getFootnotes().getSeparator(), document, false);
        }
    }

    private static void parseCustomXml(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        if (wDocument.getCustomXMLContainer() != null) {
            CustomXml = new DictionarySupport<String, String>(String.class, String.class);
            KeyIterator keyIterator = wDocument.getCustomXMLContainer().getXmlParts().getKeys().iterator();
            while (((Iterator) keyIterator).hasNext()) {
                String key = (String) ((Iterator) keyIterator).next();
                Part parts = (Part) wDocument.getCustomXMLContainer().getXmlParts().get(key);
                String itemName = key.toLowerCase();
                String itemId = "";
                if (itemName.contains("props")) {
                    itemName = key.replace("Props", "");
                    StreamReaderSupport reader = new StreamReaderSupport(parts.getDataStream());
                    String idXml = reader.readToEnd();
                    XmlDocumentSupport doc = new XmlDocumentSupport();
                    doc.loadXml(idXml);
                    XmlNodeSupport root = doc.getDocumentElement();
                    XmlAttributeCollectionSupport attributes = root.getAttributes();
                    for (Object attributeObj : attributes) {
                        XmlAttributeSupport attribute = (XmlAttributeSupport) attributeObj;
                        if (attribute.getName().contains("itemID"))
                            itemId = attribute.getValue();
                    }
                    reader = new StreamReaderSupport(((Part) (wDocument.getCustomXMLContainer().getXmlParts().get(itemName))).getDataStream());
                    if (!CustomXml.containsKey(itemId))
                        CustomXml.add(itemId, reader.readToEnd());
                }
            }
        }
        if (wDocument.getCustomXmlParts() != null) {
            if (CustomXml == null)
                CustomXml = new DictionarySupport<String, String>();
            KeyIterator keyIterator = wDocument.getCustomXmlParts().getKeys().iterator();
            while (((Iterator) keyIterator).hasNext()) {
                String key = (String) ((Iterator) keyIterator).next();
                com.evdevex.docio.CustomXMLPart customXMLPart = (com.evdevex.docio.CustomXMLPart) wDocument.getCustomXmlParts().get(key);
                CustomXml.add(customXMLPart.getId(), customXMLPart.getXML());
            }
        }
    }

    private static void addCustomXml(WordProcessorHelper document) throws Exception {
        for (int i = 0; i < XmlItemId.getCount(); i++) {
            if (CustomXml.containsKey(XmlItemId.get(i))) {
                CustomXml customXml = new CustomXml();
                customXml.setItemID(XmlItemId.get(i));
                customXml.setXml((String) CustomXml.get(XmlItemId.get(i)));
                document.getCustomXML().add(customXml);
            }
        }
    }

    static void parseDocumentProtection(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        document.setFormatting(wDocument.getRestrictFormatting());
        document.setProtectionType(getPasswordProtection(wDocument.getProtectionType()));
        document.setEnforcement(wDocument.getEnforcement());
        if (wDocument.getSettings().getHashValue() != null && wDocument.getSettings().getHashValue() != "")
            document.setHashValue(wDocument.getSettings().getHashValue());
        if (wDocument.getSettings().getSaltValue() != null && wDocument.getSettings().getSaltValue() != "")
            document.setSaltValue(wDocument.getSettings().getSaltValue());
        if (wDocument.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue()) {
            if (wDocument.getSettings().getCryptProviderTypeValue() != null && wDocument.getSettings().getCryptProviderTypeValue() != "")
                document.setCryptProviderTypeValue(wDocument.getSettings().getCryptProviderTypeValue());
            if (wDocument.getSettings().getCryptAlgorithmClassValue() != null && wDocument.getSettings().getCryptAlgorithmClassValue() != "")
                document.setCryptAlgorithmClassValue(wDocument.getSettings().getCryptAlgorithmClassValue());
            if (wDocument.getSettings().getCryptAlgorithmTypeValue() != null && wDocument.getSettings().getCryptAlgorithmTypeValue() != "")
                document.setCryptAlgorithmTypeValue(wDocument.getSettings().getCryptAlgorithmTypeValue());
            if (wDocument.getSettings().getCryptAlgorithmSidValue() != null && wDocument.getSettings().getCryptAlgorithmSidValue() != "")
                document.setCryptAlgorithmSidValue(wDocument.getSettings().getCryptAlgorithmSidValue());
            if (wDocument.getSettings().getCryptSpinCountValue() != null && wDocument.getSettings().getCryptSpinCountValue() != "")
                document.setCryptSpinCountValue(wDocument.getSettings().getCryptSpinCountValue());
        }
    }

    static ProtectionType getPasswordProtection(com.evdevex.docio.ProtectionType protectionType) {
        ProtectionType protect = ProtectionType.NoProtection;
        switch (protectionType.toString()) {
            case "AllowOnlyReading":
                protect = ProtectionType.ReadOnly;
                break;
            case "AllowOnlyFormFields":
                protect = ProtectionType.FormFieldsOnly;
                break;
            default:
                break;
        }
        return protect;
    }

    static void parseBackground(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        ColorSupport backgroundColor = wDocument.getBackground().getColor();
        if (!backgroundColor.getIsEmpty())
            document.getBackground().setColor(getStringForColor(backgroundColor));
    }

    static void clearUnusedList(WordProcessorHelper doc) throws Exception {
        clearAbstractlist(doc);
        for (int i = 0; i < doc.getLists().size(); i++) {
            WList list = (WList) doc.getLists().get(i);
            if (!listReferenceCount.contains(list)) {
                doc.getLists().remove(list);
                i--;
            }
        }
    }

    static void clearAbstractlist(WordProcessorHelper doc) throws Exception {
        boolean hasReference = false;
        for (int i = 0; i < doc.getAbstractLists().size(); i++) {
            hasReference = false;
            WAbstractList abstractList = (WAbstractList) doc.getAbstractLists().get(i);
            for (int j = 0; j < listReferenceCount.size(); j++) {
                WList list = listReferenceCount.get(j);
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
        if (section.getPageSetup().getHeaderDistance() != -0.05F)
            sectionFormat.setHeaderDistance(section.getPageSetup().getHeaderDistance());
        if (section.getPageSetup().getFooterDistance() != -0.05F)
            sectionFormat.setFooterDistance(section.getPageSetup().getFooterDistance());
        sectionFormat.setDifferentFirstPage(section.getPageSetup().getDifferentFirstPage());
        sectionFormat.setDifferentOddAndEvenPages(section.getPageSetup().getDifferentOddAndEvenPages());
        sectionFormat.setBidi(section.getPageSetup().getBidi());
        sectionFormat.setRestartPageNumbering(section.getPageSetup().getRestartPageNumbering());
        sectionFormat.setPageStartingNumber(section.getPageSetup().getPageStartingNumber());

        sectionAdv.getSectionFormat().setEndnoteNumberFormat(getFootEndNoteNumberFormat(section.getPageSetup().getEndnoteNumberFormat()));
        sectionAdv.getSectionFormat().setFootNoteNumberFormat(getFootEndNoteNumberFormat(section.getPageSetup().getFootnoteNumberFormat()));
        sectionAdv.getSectionFormat().setRestartIndexForFootnotes(getRestartIndexForEndnotes(section.getPageSetup().getRestartIndexForFootnotes()));
        sectionAdv.getSectionFormat().setRestartIndexForEndnotes(getRestartIndexForEndnotes(section.getPageSetup().getRestartIndexForEndnote()));

        if (section.getPageSetup().getInitialEndnoteNumber() != 1)
            sectionAdv.getSectionFormat().setInitialEndNoteNumber(section.getPageSetup().getInitialEndnoteNumber());
        if (section.getPageSetup().getInitialFootnoteNumber() != 1)
            sectionAdv.getSectionFormat().setInitialFootNoteNumber(section.getPageSetup().getInitialFootnoteNumber());

        if (section.getColumns() != null && section.getColumns().getCount() > 0)
            sectionAdv.getSectionFormat().setColumns(parseColumnLayout(section.getColumns()));
    }

    static WColumns parseColumnLayout(ColumnCollection columns) throws Exception {
        WColumns wColumns = new WColumns();
        wColumns.setColumn(new ArrayList<WColumn>());
        wColumns.setNumberOfColumns(columns.getCount());
        double lastColWidth = columns.get(0).getWidth();
        boolean isEqualWidth = true;
        for (int i = 0; i < columns.getCount(); i++) {
            WColumn col = new WColumn();
            col.setWidth(columns.get(i).getWidth());
            col.setSpace(columns.get(i).getSpace());
            wColumns.getColumn().add(col);

            if (isEqualWidth && lastColWidth != col.getWidth())
                isEqualWidth = false;

            lastColWidth = col.getWidth();
        }
        wColumns.setEqualWidth(isEqualWidth);
        return wColumns;
    }

    static void parseHeaderFooter(com.evdevex.docio.WHeadersFooters wHeaderFooters, WHeadersFooters headerFooters, WordProcessorHelper document) throws Exception {
        parseTextBody(wHeaderFooters.getHeader(), headerFooters.getHeader().getBlocks(), document, true);
        parseTextBody(wHeaderFooters.getFooter(), headerFooters.getFooter().getBlocks(), document, true);
        parseTextBody(wHeaderFooters.getEvenHeader(), headerFooters.getEvenHeader().getBlocks(), document, true);
        parseTextBody(wHeaderFooters.getEvenFooter(), headerFooters.getEvenFooter().getBlocks(), document, true);
        parseTextBody(wHeaderFooters.getFirstPageHeader(), headerFooters.getFirstPageHeader().getBlocks(), document, true);
        parseTextBody(wHeaderFooters.getFirstPageFooter(), headerFooters.getFirstPageFooter().getBlocks(), document, true);
    }

    static void parseList(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        lists = new HashMap<String, WList>();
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
            lists.put(listStyle.getName(), list);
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
            } else {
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
        if (listlevel.getNumberPrefix() != null || listlevel.getNumberSuffix() != null) {
            String numberFormat = "%" + (listlevel.getLevelNumber() + 1) + (listlevel.getNumberSuffix() == null ? "" : listlevel.getNumberSuffix());
            if (listlevel.getNumberPrefix() != null && listlevel.getNumberPrefix() != "") {
                numberFormat = listlevel.getNumberPrefix() + numberFormat;

                // Level placeholders are stored as control characters 0 to 8
                numberFormat = numberFormat.replace("\u0000", "%1");
                numberFormat = numberFormat.replace("\u0001", "%2");
                numberFormat = numberFormat.replace("\u0002", "%3");
                numberFormat = numberFormat.replace("\u0003", "%4");
                numberFormat = numberFormat.replace("\u0004", "%5");
                numberFormat = numberFormat.replace("\u0005", "%6");
                numberFormat = numberFormat.replace("\u0006", "%7");
                numberFormat = numberFormat.replace("\u0007", "%8");
                numberFormat = numberFormat.replace("\b", "%9");
            }
            return numberFormat;
        }
        return "";
    }

    static void parseListOverides(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        ListOverrideStyleCollection listOverrides = wDocument.getListOverrides();
        int count = listOverrides.getCount();
        for (int i = 0; i < count; i++) {
            ListOverrideStyle listOverrideStyle = listOverrides.get(i);
            WList list = new WList();
            document.getLists().add(list);
            list.setListId(document.getLists().size() - 1);

            if (listOverrideStyle.listStyleName != "" && listOverrideStyle.listStyleName != null && lists.containsKey(listOverrideStyle.listStyleName))
                list.setAbstractListId(lists.get(listOverrideStyle.listStyleName).getAbstractListId());

            parseListOverride(listOverrideStyle, list);
            lists.put(listOverrideStyle.getName(), list);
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
            if (overrideLevelFormat.getOverrideStartAtValue())
                levelOverride.setStartAt(overrideLevelFormat.getStartAt());
            levelOverride.setLevelNumber(listOverrideStyle.getOverrideLevels().getLevelNumber(overrideLevelFormat));
            if (list.getLevelOverrides() == null)
                list.setLevelOverrides(new ArrayList<WLevelOverride>());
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
            }
        }
    }

    private static void parseCharacterStyle(com.evdevex.docio.WCharacterStyle wStyle, WordProcessorHelper document) throws Exception {
        WCharacterStyle characterStyle = new WCharacterStyle();
        characterStyle.setType(StyleType.CharacterStyle);
        characterStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null)
            characterStyle.setBasedOn(wStyle.getBaseStyle().getName());
        if (wStyle.getCharacterFormat() != null)
            parseCharacterFormat(wStyle.getCharacterFormat(), characterStyle.getCharacterFormat());
        document.getStyles().add(characterStyle);
    }

    static void parseParagraphStyle(com.evdevex.docio.WParagraphStyle wStyle, WordProcessorHelper document) throws Exception {
        WParagraphStyle paragraphStyle = new WParagraphStyle();
        paragraphStyle.setType(StyleType.ParagraphStyle);
        paragraphStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null)
            paragraphStyle.setBasedOn(wStyle.getBaseStyle().getName());
        if (wStyle.getLinkStyle() != null)
            paragraphStyle.setLink(wStyle.getLinkStyle());
        paragraphStyle.setNext(wStyle.getNextStyle());
        parseListFormat(wStyle.getListFormat(), paragraphStyle.getParagraphFormat().getListFormat());
        if (wStyle.getParagraphFormat() != null)
            parseParagraphFormat(wStyle.getParagraphFormat(), paragraphStyle.getParagraphFormat());
        if (wStyle.getCharacterFormat() != null)
            parseCharacterFormat(wStyle.getCharacterFormat(), paragraphStyle.getCharacterFormat());
        document.getStyles().add(paragraphStyle);
    }

    private static void parseTextBody(WTextBody textbody, List<WBlock> blockAdvCollection, WordProcessorHelper document, boolean isHeaderFooter) throws Exception {
        if (textbody.getChildEntities().getCount() > 0) {
            for (int i = 0; i < textbody.getChildEntities().getCount(); i++) {
                Entity item = textbody.getChildEntities().get(i);
                switch (item.getEntityType().toString()) {
                    case "Paragraph":
                        WParagraph paragraph = parseParagraph((com.evdevex.docio.WParagraph) item, document);
                        blockAdvCollection.add(paragraph);
                        break;
                    case "Table":
                        parseTable((com.evdevex.docio.WTable) (Object) item, blockAdvCollection, document);
                        break;
                    case "BlockContentControl":
                        parseBlockContentControl((BlockContentControl) ObjectSupport.instanceOf(item, BlockContentControl.class), blockAdvCollection, document);
                        break;
                }
            }
        } else {
            if (!isHeaderFooter) {
                WParagraph paragraph = new WParagraph();
                blockAdvCollection.add(paragraph);
            }
        }
    }

    static void parseBlockContentControl(BlockContentControl wBlockContentControl, List<WBlock> blocks, WordProcessorHelper document) throws Exception {
        WBlockContentControl blockContentControl = new WBlockContentControl();
        parseTextBody(wBlockContentControl.getTextBody(), blockContentControl.getBlocks(), document, false);
        parseContentControlProperties(wBlockContentControl.getContentControlProperties(), blockContentControl.getContentControlProperties());
        blocks.add(blockContentControl);
    }

    static void parseContentControlProperties(
            ContentControlProperties wContentControlProperties, WContentControlProperties contentControlProperties) throws Exception {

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

        if ((wContentControlProperties.getType().getEnumValue() == ContentControlType.DropDownList.getEnumValue()) || (wContentControlProperties.getType().getEnumValue() == ContentControlType.ComboBox.getEnumValue())) {
            for (int i = 0; i < wContentControlProperties.getContentControlListItems().getCount(); i++) {
                WContentControlListItems item = new WContentControlListItems();
                item.setDisplayText(wContentControlProperties.getContentControlListItems().get(i).getDisplayText());
                item.setValue(wContentControlProperties.getContentControlListItems().get(i).getValue());
                contentControlProperties.getContentControlListItems().add(item);
            }
        }
        if (wContentControlProperties.getXmlMapping().getIsMapped() && !wContentControlProperties.getXmlMapping().getIsWordML()) {
            String storedId = wContentControlProperties.getXmlMapping().getStoreItemID();
            if (CustomXml.containsKey(storedId)) {
                contentControlProperties.getXmlMapping().setIsMapped(wContentControlProperties.getXmlMapping().getIsMapped());
                contentControlProperties.getXmlMapping().setPrefixMapping(wContentControlProperties.getXmlMapping().getPrefixMapping());
                contentControlProperties.getXmlMapping().setXPath(wContentControlProperties.getXmlMapping().getXPath());
                contentControlProperties.getXmlMapping().setStoreItemID(storedId);
                contentControlProperties.getXmlMapping().setIsWordML(wContentControlProperties.getXmlMapping().getIsWordML());
                contentControlProperties.getXmlMapping().getCustomXmlPart().setXML((String) CustomXml.get(storedId));
                contentControlProperties.getXmlMapping().getCustomXmlPart().setId(storedId);
                if (!XmlItemId.contains(storedId))
                    XmlItemId.add(storedId);
            }
        }
    }

    static String getContentControlAppearance(ContentControlAppearance value) {
        switch (value.toString()) {
            case "BoundingBox":
                return "BoundingBox";
            case "Hidden":
                return "Hidden";
            case "Tags":
                return "Tags";
            default:
                return null;
        }
    }

    static String getDateStorageFormat(ContentControlDateStorageFormat value) {
        switch (value.toString()) {
            case "DateStorageDate":
                return "DateStorageDate";
            case "DateStorageDateTime":
                return "DateStorageDateTime";
            case "DateStorageText":
                return "DateStorageText";
            default:
                return null;
        }
    }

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
            default:
                return "RichText";
        }
    }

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
            default:
                return "Gregorian";
        }
    }

    static WParagraph parseParagraph(com.evdevex.docio.WParagraph wParagraph, WordProcessorHelper document) throws Exception {
        WParagraph paragraph = null;
        paragraph = new WParagraph();
        paragraph.setParaId(wParagraph.getParaId());
        if (!wParagraph.getStyleName().equals("Normal"))
            paragraph.getParagraphFormat().setStyleName(wParagraph.getStyleName());
        parseListFormat(wParagraph.getListFormat(), paragraph.getParagraphFormat().getListFormat());
        parseParagraphFormat(wParagraph.getParagraphFormat(), paragraph.getParagraphFormat());
        for (int i = 0; i < wParagraph.getItems().getCount(); i++) {
            ParagraphItem paragraphItem = wParagraph.getItems().get(i);
            parsePargraphItems(paragraphItem, paragraph.getInlines());
        }

        // Add a placeholder comment for comment starts that have no matching comment
        boolean isSameId = true;
        String id = null;
        for (int k = 0; k < paragraph.getInlines().size(); k++) {
            if (paragraph.getInlines().get(k) instanceof WCommentStart) {
                WCommentStart commentStart = (WCommentStart) paragraph.getInlines().get(k);
                for (int j = 0; j < document.getComment().size(); j++) {
                    if (document.getComment().get(j).getCommentId() == commentStart.getCommentId()) {
                        isSameId = true;
                        break;
                    } else if (document.getComment().get(j).getReplyComments().size() != 0) {
                        if ((document.getComment().get(j).getReplyComments().size() > 0 && document.getComment().get(j).getReplyComments().get(0).getCommentId() == commentStart.getCommentId())) {
                            isSameId = true;
                            break;
                        }
                    }
                    isSameId = false;
                    id = commentStart.getCommentId();
                }
            }
        }
        if (!isSameId) {
            WComment commentAdv = new WComment();
            commentAdv.setCommentId(id);
            commentAdv.setDone(false);
            commentAdv.getBlocks().add(new WParagraph());
            document.getComment().add(commentAdv);
        }
        parseCharacterFormat(wParagraph.getBreakCharacterFormat(), paragraph.getCharacterFormat());

        return paragraph;
    }

    static String getTableVerticalRelation(VerticalRelation value) {
        switch (value.toString()) {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
            default:
                return "Paragraph";
        }
    }

    static String getTableHorizontalRelation(HorizontalRelation value) {
        switch (value.toString()) {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
            default:
                return "Column";
        }
    }

    static String getTableVerticalPosition(VerticalPosition value) {
        switch (value.toString()) {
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

    static String getTableHorizontalPosition(HorizontalPosition value) {
        switch (value.toString()) {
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

    static void parseTable(com.evdevex.docio.WTable wTable, List<WBlock> blocks, WordProcessorHelper document) throws Exception {
        WTable table = parseTable(wTable, document);
        if (table != null) {
            blocks.add(table);
        }
    }

    static WTable parseTable(com.evdevex.docio.WTable wTable, WordProcessorHelper document) throws Exception {
        WTable table = null;
        WRow tablerow = null;
        WCell tablecell = null;
        wTable.applyBaseStyleFormats();
        table = new WTable();
        parseTableFormat(wTable, table.getTableFormat());
        table.setTitle(wTable.getTitle());
        table.setDescription(wTable.getDescription());
        table.setWrapTextAround(wTable.getTableFormat().getWrapTextAround());

        if (wTable.getTableFormat().getWrapTextAround()) {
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
        boolean removeRowRevision = true;
        WRowCollection rows = wTable.getRows();
        for (int j = 0; j < rows.getCount(); j++) {
            WTableRow row = rows.get(j);
            double height = row.getHeight();
            tablerow = new WRow();
            if (row.getContentControl() != null)
                parseContentControlProperties(row.getContentControl().getContentControlProperties(), tablerow.getContentControlProperties());
            RowFormat rowFormat = row.getRowFormat();
            WRowFormat tableRowFormat = tablerow.getRowFormat();
            tableRowFormat.setAllowBreakAcrossPages(rowFormat.getIsBreakAcrossPages());
            tableRowFormat.setIsHeader(row.getIsHeader());
            if (rowFormat.getPaddings().hasKey(1))
                tableRowFormat.setLeftMargin(rowFormat.getPaddings().getLeft());
            if (rowFormat.getPaddings().hasKey(4))
                tableRowFormat.setRightMargin(rowFormat.getPaddings().getRight());
            if (rowFormat.getPaddings().hasKey(2))
                tableRowFormat.setTopMargin(rowFormat.getPaddings().getTop());
            if (rowFormat.getPaddings().hasKey(3))
                tableRowFormat.setBottomMargin(rowFormat.getPaddings().getBottom());
            if (row.getHeight() != 0 || row.getHeightType() != TableRowHeightType.Exactly) {
                if (row.getHeight() >= 0) {
                    tableRowFormat.setHeightType(parseHeightType(row.getHeightType()));
                    tableRowFormat.setHeight(row.getHeight());
                }
            }
            parseRowBorders(rowFormat.getBorders(), tableRowFormat);
            WCellCollection cells = row.getCells();
            if (rowFormat.getGridBefore() > 0) {
                tableRowFormat.setGridBefore(rowFormat.getGridBefore());
                tableRowFormat.setBeforeWidth(rowFormat.BeforeWidth);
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
            if (row.getRowFormat().getLeftIndent() > 0)
                tableRowFormat.setLeftIndent(rowFormat.getLeftIndent());
            RefSupport<Boolean> removeRowRevisionRef = new RefSupport<Boolean>(removeRowRevision);
            parseRevisionRowFormat(row.getRowFormat(), tablerow.getRowFormat(), document, removeRowRevisionRef);
            removeRowRevision = removeRowRevisionRef.getValue();
            for (int i = 0; i < cells.getCount(); i++) {
                WTableCell cell = cells.get(i);

                if (cell.getCellFormat().getVerticalMerge() != CellMerge.Continue) {
                    tablecell = new WCell();
                    if (cell.getContentControl() != null)
                        if (cell.getContentControl().getContentControlProperties() != null)
                            parseContentControlProperties(cell.getContentControl().getContentControlProperties(), tablecell.getContentControlProperties());
                    ParseCellFormat(cell, tablecell.getCellFormat());
                    parseTextBody(cell, tablecell.getBlocks(), document, false);
                    WCellFormat cellFormat = tablecell.getCellFormat();
                    cellFormat.setColumnSpan(cell.getGridSpan() > 1 ? (int) cell.getGridSpan() : 1);
                    cellFormat.setRowSpan(getRowSpan(cell, wTable));
                    cellFormat.setCellWidth(cell.getWidth());
                    if (cell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
                        while ((i + 1 < cells.getCount()) && cells.get(i + 1).getCellFormat().getHorizontalMerge() == CellMerge.Continue) {
                            cell = cells.get(i + 1);
                            cellFormat.setColumnSpan(cellFormat.getColumnSpan() + cell.getGridSpan());
                            cellFormat.setCellWidth(cellFormat.getCellWidth() + cell.getWidth());
                            i++;
                        }
                    }
                    tablerow.getCells().add(tablecell);
                }
            }
            if (table.getRows().size() != 0 && tablerow.getCells().size() <= 0) {
                for (int rowSpan = 1; table.getRows().size() > rowSpan - 1; rowSpan++) {
                    WRow prevRow = (WRow) table.getRows().get(table.getRows().size() - rowSpan);
                    for (int z = 0; z < prevRow.getCells().size(); z++) {
                        WCell prevRowCell = (WCell) prevRow.getCells().get(z);
                        if (prevRowCell.getCellFormat().getRowSpan() > rowSpan)
                            prevRowCell.getCellFormat().setRowSpan(prevRowCell.getCellFormat().getRowSpan() - 1);
                    }
                }
            } else {
                table.getRows().add(tablerow);
            }
        }
        return table;
    }

    static HeightType parseHeightType(TableRowHeightType tableRowHeightType) {
        switch (tableRowHeightType.toString()) {
            case "Exactly":
                return HeightType.Exactly;
            default:
                return HeightType.Atleast;
        }
    }

    static void ParseCellFormat(WTableCell cell, WCellFormat cellFormat) throws Exception {
        if (!cell.getCellFormat().getSamePaddingsAsTable())
            parseCellMargin(cell.getCellFormat().getPaddings(), cellFormat);
        if (cell.getCellFormat().getPreferredWidth().getWidth() > 0f)
            switch (cell.getCellFormat().getPreferredWidth().getWidthType().toString()) {
                case "Percentage":
                    cellFormat.setPreferredWidthType(WidthType.Percent);
                    cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                    break;
                case "Point":
                    cellFormat.setPreferredWidthType(WidthType.Point);
                    cellFormat.setPreferredWidth(cell.getCellFormat().getPreferredWidth().getWidth());
                    break;
            }
        else
            cellFormat.setPreferredWidthType(WidthType.Auto);
        cellFormat.setVerticalAlignment(CellVerticalAlignment.values()[cell.getCellFormat().getVerticalAlignment().getEnumValue()]);
        if (cellFormat.getShading() != null) {
            if (cell.getCellFormat().hasKey(7))
                if (cell.getCellFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
                    cellFormat.getShading().setTexture(getTextureStyle(cell.getCellFormat().getTextureStyle()));
            if (!cell.getCellFormat().getForeColor().getIsEmpty())
                cellFormat.getShading().setForegroundColor(getStringForColor(cell.getCellFormat().getForeColor()));
            if (!cell.getCellFormat().getBackColor().getIsEmpty())
                cellFormat.getShading().setBackgroundColor(getStringForColor(cell.getCellFormat().getBackColor()));
        }
        if (cell.getCellFormat().getBorders() != null)
            parseCellBorders(cell.getCellFormat().getBorders(), cellFormat);
    }

    static int getRowSpan(WTableCell wCell, com.evdevex.docio.WTable wTable) throws Exception {
        int rowspan = 1;
        if (wCell.getOwnerRow().getNextSibling() != null && wCell.getCellFormat().getVerticalMerge() == CellMerge.Start) {
            WTableRow row = wCell.getOwnerRow();
            WTableCell cell = null;
            int gridBefore = row.getRowFormat().getGridBefore();
            if (gridBefore < 0)
                gridBefore = 0;
            for (int m = 0; m < row.getCells().getCount(); m++) {
                cell = row.getCells().get(m);
                if (cell == wCell)
                    break;
                gridBefore += cell.getGridSpan();
            }
            int rowindex = row.getRowIndex();
            for (int i = rowindex + 1; i < wTable.getRows().getCount(); i++) {
                WTableRow nextRow = wTable.getRows().get(i);
                int nextRowGridBefore = nextRow.getRowFormat().getGridBefore();
                if (nextRowGridBefore < 0)
                    nextRowGridBefore = 0;
                WTableCell adjacentCell = null;
                for (int n = 0; n < nextRow.getCells().getCount(); n++) {
                    cell = nextRow.getCells().get(n);
                    if (gridBefore == nextRowGridBefore) {
                        adjacentCell = cell;
                        break;
                    }
                    nextRowGridBefore += cell.getGridSpan();
                }
                if (adjacentCell != null && adjacentCell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    rowspan++;
                } else {
                    return rowspan;
                }
            }
        }
        return rowspan;
    }

    static void parseCellMargin(Paddings padding, WCellFormat cellformat) throws Exception {
        if (padding.hasKey(1) && padding.getLeft() >= 0)
            cellformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(4) && padding.getRight() >= 0)
            cellformat.setRightMargin(padding.getRight());
        if (padding.hasKey(2) && padding.getTop() >= 0)
            cellformat.setTopMargin(padding.getTop());
        if (padding.hasKey(3) && padding.getBottom() >= 0)
            cellformat.setBottomMargin(padding.getBottom());
    }

    static void parseRowBorders(Borders wborders, WRowFormat rowFormat) throws Exception {
        if (rowFormat.getBorders() == null)
            rowFormat.setBorders(new WBorders());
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
        if (cellFormat.getBorders() == null)
            cellFormat.setBorders(new WBorders());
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

    static WBorder convertBorder(Border wBorder) throws Exception {
        WBorder border = new WBorder();
        if (!wBorder.getColor().getIsEmpty())
            border.setColor(getStringForColor(wBorder.getColor()));
        if ((wBorder.getBorderType() == BorderStyle.None) && wBorder.getHasNoneStyle()) {
            border.setLineStyle(LineStyle.None);
            border.setHasNoneStyle(true);
        } else {
            border.setLineStyle(convertBorderStyle(wBorder.getBorderType()));
            border.setHasNoneStyle(false);
            if (wBorder.getColor().getIsEmpty()) {
                if (wBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && wBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
                    border.setColor(getStringForColor(ColorSupport.getBlack()));
            }
        }
        border.setLineWidth(wBorder.getLineWidth());
        border.setShadow(wBorder.getShadow());
        border.setSpace(wBorder.getSpace());
        return border;
    }

    static LineStyle convertBorderStyle(BorderStyle borderStyle) throws Exception {
        switch (borderStyle.toString()) {
            case "Cleared":
                return LineStyle.Cleared;
            case "Hairline":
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
            case "Single":
            case "TwistedLines1":
                return LineStyle.Single;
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

    static void parseTableFormat(com.evdevex.docio.WTable wTable, WTableFormat tableFormat) throws Exception {
        tableFormat.setAllowAutoFit(wTable.getTableFormat().getIsAutoResized());
        if (wTable.getTableFormat().getCellSpacing() > 0)
            tableFormat.setCellSpacing(wTable.getTableFormat().getCellSpacing() * 2.0F);

        tableFormat.setLeftIndent(wTable.getIndentFromLeft());
        parseTableMargin(wTable.getTableFormat().getPaddings(), tableFormat);
        if (wTable.getTableFormat().getPreferredWidth().getWidth() > 0)
            switch (wTable.getTableFormat().getPreferredWidth().getWidthType().toString()) {
                case "Percentage":
                    tableFormat.setPreferredWidthType(WidthType.Percent);
                    tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                    break;
                case "Point":
                    tableFormat.setPreferredWidthType(WidthType.Point);
                    tableFormat.setPreferredWidth(wTable.getTableFormat().getPreferredWidth().getWidth());
                    break;
            }
        else
            tableFormat.setPreferredWidthType(WidthType.Auto);
        tableFormat.setTableAlignment(getTableAlignment(wTable.getTableFormat().getHorizontalAlignment()));
        tableFormat.setBidi(wTable.getTableFormat().getBidi());
        if (wTable.getTableFormat().hasKey(120))
            tableFormat.setHorizontalPositionAbs(wTable.getTableFormat().getPositioning().getHorizPositionAbs());
        if (wTable.getTableFormat().hasKey(120))
            tableFormat.setHorizontalPosition(wTable.getTableFormat().getPositioning().getHorizPosition());
        if (!wTable.getTableFormat().getForeColor().getIsEmpty())
            tableFormat.getShading().setForegroundColor(getStringForColor(wTable.getTableFormat().getForeColor()));
        if (!wTable.getTableFormat().getBackColor().getIsEmpty())
            tableFormat.getShading().setBackgroundColor(getStringForColor(wTable.getTableFormat().getBackColor()));
        if (wTable.getTableFormat().hasKey(110))
            if (wTable.getTableFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil)
                tableFormat.getShading().setTexture(getTextureStyle(wTable.getTableFormat().getTextureStyle()));
        if (wTable.getTableFormat().getBorders() != null)
            parseTableBorders(wTable.getTableFormat().getBorders(), tableFormat);
    }

    static TableAlignment getTableAlignment(RowAlignment wAlignment) {
        TableAlignment alignment = TableAlignment.Left;
        switch (wAlignment.toString()) {
            case "Right":
                alignment = TableAlignment.Right;
                break;
            case "Center":
                alignment = TableAlignment.Center;
                break;
        }
        return alignment;
    }

    static void parseTableMargin(Paddings padding, WTableFormat tableformat) throws Exception {
        if (padding.hasKey(1) && padding.getLeft() >= 0)
            tableformat.setLeftMargin(padding.getLeft());
        if (padding.hasKey(4) && padding.getRight() >= 0)
            tableformat.setRightMargin(padding.getRight());
        if (padding.hasKey(2) && padding.getTop() >= 0)
            tableformat.setTopMargin(padding.getTop());
        if (padding.hasKey(3) && padding.getBottom() >= 0)
            tableformat.setBottomMargin(padding.getBottom());
    }

    static void parseTableBorders(Borders wborders, WTableFormat tableFormat) throws Exception {
        if (tableFormat.getBorders() == null)
            tableFormat.setBorders(new WBorders());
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

    static void parsePargraphItems(ParagraphItem paragraphitem, List<WInline> inlines) throws Exception {
        if ((Object) paragraphitem instanceof com.evdevex.docio.WComment) {
            com.evdevex.docio.WComment doccomment = (com.evdevex.docio.WComment) (Object) paragraphitem;
            if (doccomment.getCommentRangeStart() == null && doccomment.getCommentRangeEnd() == null) {
                WComment cmt = null;
                if (comments.containsKey(doccomment.getFormat().getTagBkmk()))
                    cmt = comments.get(doccomment.getFormat().getTagBkmk());
                if (cmt != null) {
                    WCommentStart cmtStart = new WCommentStart();
                    cmtStart.setCommentId(cmt.getCommentId());
                    inlines.add(cmtStart);
                    WCommentEnd cmtEnd = new WCommentEnd();
                    cmtEnd.setCommentId(cmt.getCommentId());
                    inlines.add(cmtEnd);
                }
            }
        }
        switch (paragraphitem.getEntityType().toString()) {
            case "FieldMark":
                WFieldMark fieldMark = (WFieldMark) (Object) paragraphitem;
                if (fieldMark.getType() == FieldMarkType.FieldSeparator) {
                    WFieldSeparator fieldSeparator = null;
                    fieldSeparator = new WFieldSeparator();
                    parseCharacterFormat(fieldMark.getCharacterFormat(), fieldSeparator.getCharacterFormat());
                    inlines.add(fieldSeparator);
                } else {
                    WFieldEnd fieldEnd = null;
                    fieldEnd = new WFieldEnd();
                    parseCharacterFormat(fieldMark.getCharacterFormat(), fieldEnd.getCharacterFormat());
                    parseRevisionForInLine(fieldMark, fieldEnd);
                    inlines.add(fieldEnd);
                }
                break;
            case "TOC":
                TableOfContent toc = (TableOfContent) (Object) paragraphitem;
                WFieldBegin begin = null;
                begin = new WFieldBegin();
                begin.hasFieldEnd = true;
                parseRevisionForInLine(toc, begin);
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
                WField field = (WField) (Object) paragraphitem;
                WFieldBegin fieldBegin = null;
                fieldBegin = new WFieldBegin();
                parseRevisionForInLine(field, fieldBegin);
                parseCharacterFormat(field.getCharacterFormat(), fieldBegin.getCharacterFormat());
                if (field.getFieldEnd() != null)
                    fieldBegin.hasFieldEnd = true;
                inlines.add(fieldBegin);
                FormFieldData ffData = null;
                if (field.isFormField()) {
                    switch (paragraphitem.getEntityType().toString()) {
                        case "DropDownFormField":
                            WDropDownFormField wDropDownField = (WDropDownFormField) (Object) paragraphitem;
                            ffData = new FormFieldData(FormFieldType.DropDown);
                            DropDownFormField dropDownFormField = new DropDownFormField();
                            dropDownFormField.setDropDownItems(new String[wDropDownField.getDropDownItems().getCount()]);
                            for (int i = 0; i < wDropDownField.getDropDownItems().getCount(); i++)
                                dropDownFormField.setDropDownItems(wDropDownField.getDropDownItems().get(i).getText(), i);
                            dropDownFormField.setSelectedIndex(wDropDownField.getDropDownSelectedIndex());
                            ffData.setFieldInput(dropDownFormField);
                            fieldBegin.setFormFieldData(ffData);
                            break;
                        case "TextFormField":
                            WTextFormField wTextField = (WTextFormField) (Object) paragraphitem;
                            TextFormField textFormField = new TextFormField();
                            ffData = new FormFieldData(FormFieldType.TextInput);
                            textFormField.setType(wTextField.getType());
                            textFormField.setMaxLength(wTextField.getMaximumLength());
                            textFormField.setDefaultValue(wTextField.getDefaultText());
                            textFormField.setFormat(wTextField.getTextFormat());
                            ffData.setFieldInput(textFormField);
                            fieldBegin.formFieldData = ffData;
                            break;
                        case "CheckBox":
                            WCheckBox wCheckBoxFormField = (WCheckBox) (Object) paragraphitem;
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
                    WFormField formField = (WFormField) (Object) field;
                    ffData.setName(formField.getName());
                    ffData.setEnabled(formField.getEnabled());
                    ffData.setHelpText(formField.getHelp());
                    ffData.setStatusText(formField.getStatusBarHelp());
                }
                break;
            case "TextRange":
                WTextRange textrange = (WTextRange) (Object) paragraphitem;
                WSpan spanAdv = new WSpan();
                spanAdv.setText(textrange.getText());
                parseCharacterFormat(textrange.getCharacterFormat(), spanAdv.getCharacterFormat());
                parseRevisionForInLine(textrange, spanAdv);
                inlines.add(spanAdv);
                break;
            case "Symbol":
                parseSymbol((WSymbol) (Object) paragraphitem, inlines);
                break;
            case "Picture":
                parsePicture(paragraphitem, inlines);
                break;
            case "Break":
                Break lineBreak = (Break) (Object) paragraphitem;
                if ((lineBreak.getBreakType() == BreakType.LineBreak || lineBreak.getBreakType() == BreakType.PageBreak)) {
                    WSpan span = new WSpan();
                    WTextRange lineTextRange = lineBreak.getTextRange();
                    span.setText((lineBreak.getBreakType() == BreakType.LineBreak) ? Character.toString((char) 0x000B) : Character.toString((char) 0x000C));
                    parseCharacterFormat(lineTextRange.getCharacterFormat(), span.getCharacterFormat());
                    parseRevisionForInLine(lineBreak, span);
                    inlines.add(span);
                }
                break;
            case "BookmarkStart":
                BookmarkStart wBookMarkStart = (BookmarkStart) (Object) paragraphitem;
                // 0 marks a bookmark start, 1 a bookmark end
                WBookmark bookMarkStart = new WBookmark((byte) 0);
                bookMarkStart.setName(wBookMarkStart.getName());
                inlines.add(bookMarkStart);
                break;
            case "BookmarkEnd":
                BookmarkEnd wBookMarkEnd = (BookmarkEnd) (Object) paragraphitem;
                WBookmark bookmarkEnd = new WBookmark((byte) 1);
                bookmarkEnd.setName(wBookMarkEnd.getName());
                inlines.add(bookmarkEnd);
                break;
            case "CommentMark":
                WCommentMark commentMark = (WCommentMark) (Object) paragraphitem;
                if (commentMark.getComment() != null) {
                    WComment ownerComment = getCommentByID(commentMark.getComment().getFormat().getTagBkmk());
                    if (ownerComment != null) {
                        if (commentMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue()) {
                            if (!StartTagName.contains(commentMark.getComment().getFormat().getTagBkmk())) {
                                WCommentStart commentStart = new WCommentStart();
                                commentStart.setCommentId(ownerComment.getCommentId());
                                inlines.add(commentStart);
                                StartTagName.add(commentMark.getComment().getFormat().getTagBkmk());
                            }
                        } else {
                            if (!EndTagName.contains(commentMark.getComment().getFormat().getTagBkmk())) {
                                boolean invalidStart = false;
                                WCommentEnd commentEnd = new WCommentEnd();
                                for (int i = 0; i < inlines.size(); i++) {
                                    if (inlines.get(i) instanceof WCommentStart)
                                        invalidStart = true;
                                }
                                if (!invalidStart) {
                                    WCommentStart commentStart = new WCommentStart();
                                    commentStart.setCommentId(ownerComment.getCommentId());
                                    inlines.add(commentStart);
                                    StartTagName.add(commentMark.getComment().getFormat().getTagBkmk());
                                }
                                commentEnd.setCommentId(ownerComment.getCommentId());
                                inlines.add(commentEnd);
                                EndTagName.add(commentMark.getComment().getFormat().getTagBkmk());
                            } else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue()) {
                                for (int i = 0; i < inlines.size(); i++) {
                                    if (inlines.get(i) instanceof WCommentStart) {
                                        WCommentEnd commentEnd = new WCommentEnd();
                                        commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                        inlines.add(commentEnd);
                                    }
                                }
                            }
                        }
                    } else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue()) {
                        WCommentStart commentStart = new WCommentStart();
                        commentStart.setCommentId(GuidSupport.newUuid().toString());
                        inlines.add(commentStart);
                    } else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue()) {
                        boolean containStart = false;
                        for (int i = 0; i < inlines.size(); i++) {
                            if (inlines.get(i) instanceof WCommentStart) {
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
                } else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue()) {
                    for (int i = 0; i < inlines.size(); i++) {
                        if (inlines.get(i) instanceof WCommentStart) {
                            WCommentEnd commentEnd = new WCommentEnd();
                            commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                            inlines.add(commentEnd);
                        }
                    }
                }
                break;
            case "EditableRangeStart":
                if (editableRanges == null)
                    editableRanges = new HashMap<String, WEditableRangeStart>();
                EditableRangeStart wEditableRangeStart = (EditableRangeStart) (Object) paragraphitem;
                WEditableRangeStart editableRangeStart = new WEditableRangeStart();
                editableRangeStart.setId(wEditableRangeStart.getId());
                editableRangeStart.setEd(wEditableRangeStart.getEd());
                editableRangeStart.setEdGrp(wEditableRangeStart.getEdGrp());
                editableRangeStart.setColumnFirst(wEditableRangeStart.getColumnFirst());
                editableRangeStart.setColumnLast(wEditableRangeStart.getColumnLast());
                editableRanges.put(wEditableRangeStart.getId(), editableRangeStart);
                inlines.add(editableRangeStart);
                break;
            case "EditableRangeEnd":
                EditableRangeEnd wEditableRangeEnd = (EditableRangeEnd) (Object) paragraphitem;
                WEditableRangeEnd editableRangeEnd = new WEditableRangeEnd();
                editableRangeEnd.setId(wEditableRangeEnd.getId());
                if (editableRanges.containsKey(wEditableRangeEnd.getId())) {
                    editableRangeEnd.setEditableRangeStart(editableRanges.get(wEditableRangeEnd.getId()));
                    editableRanges.remove(wEditableRangeEnd.getId());
                }
                inlines.add(editableRangeEnd);
                break;
            case "TextBox":
            case "AutoShape":
                WTextBox wTextBox = (WTextBox) ObjectSupport.instanceOf(paragraphitem, WTextBox.class);
                if (paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue() && !wTextBox.getIsShape()) {
                    if (wTextBox.getTextBoxFormat().getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Through.getEnumValue()) {
                        WShape textBox = new WShape();
                        textBox.setShapeID(wTextBox.getTextBoxFormat().getTextBoxShapeID());
                        textBox.setAutoShapeType("Rectangle");
                        textBox.setName(wTextBox.getName());
                        textBox.setVisible(wTextBox.getVisible());
                        textBox.setWidth(wTextBox.getTextBoxFormat().getWidth());
                        textBox.setHeight(wTextBox.getTextBoxFormat().getHeight());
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
                        textBox.getLineFormat().setLineFormatType(wTextBox.getTextBoxFormat().getNoLine() ? "None" : "Solid");
                        textBox.getLineFormat().setLine(!wTextBox.getTextBoxFormat().getNoLine());
                        textBox.getLineFormat().setColor(getStringForColor(wTextBox.getTextBoxFormat().getLineColor().clone()));
                        textBox.getLineFormat().setWeight(wTextBox.getTextBoxFormat().getLineWidth());
                        textBox.getLineFormat().setLineDashing(getLineDashStyle(wTextBox.getTextBoxFormat().getLineDashing()));
                        textBox.getFillFormat().setColor(getStringForColor(wTextBox.getTextBoxFormat().getFillColor().clone()));
                        if (!wTextBox.getTextBoxFormat().getFillColor().getIsEmpty())
                            textBox.getFillFormat().setFill(true);
                        else
                            textBox.getFillFormat().setFill(false);
                        textBox.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wTextBox.getTextBoxFormat().getTextVerticalAlignment()));
                        textBox.getTextFrame().setLeftMargin(wTextBox.getTextBoxFormat().getInternalMargin().getLeft());
                        textBox.getTextFrame().setRightMargin(wTextBox.getTextBoxFormat().getInternalMargin().getRight());
                        textBox.getTextFrame().setTopMargin(wTextBox.getTextBoxFormat().getInternalMargin().getTop());
                        textBox.getTextFrame().setBottomMargin(wTextBox.getTextBoxFormat().getInternalMargin().getBottom());
                        parseTextBody(wTextBox.getTextBoxBody(), textBox.getTextFrame().getTextBody(), null, false);
                        inlines.add(textBox);
                    }
                    break;
                }
                Shape wShape = (paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()) ? (Shape) ObjectSupport.instanceOf(paragraphitem, Shape.class)
                        : (Shape) ObjectSupport.instanceOf(((WTextBox) ObjectSupport.instanceOf(paragraphitem, WTextBox.class)).getShape(), Shape.class);
                if ((wShape != null)) {
                    if (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Line.getEnumValue())
                        wShape.setAutoShapeType(AutoShapeType.StraightConnector);
                    if (((paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()
                            && ((wShape.getAutoShapeType().getEnumValue() == AutoShapeType.StraightConnector.getEnumValue())
                            || (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.RoundedRectangle.getEnumValue())
                            || (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue())))
                            || (paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()))
                            && (wShape.getWrapFormat().getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Through.getEnumValue())) {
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
                        if (wTextBox != null) {
                            if (wTextBox.getTextBoxFormat().getHorizontalAlignment().getEnumValue() != wShape.getHorizontalAlignment().getEnumValue() && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                shape.setHorizontalAlignment(getShapeHorizontalAlignment(wTextBox.getTextBoxFormat().getHorizontalAlignment()));
                            else
                                shape.setHorizontalAlignment(getShapeHorizontalAlignment(wShape.getHorizontalAlignment()));
                        }
                        else
                            shape.setHorizontalAlignment(getShapeHorizontalAlignment(wShape.getHorizontalAlignment()));
                        shape.setHorizontalRelativePercent(wShape.getTextFrame().getHorizontalRelativePercent());
                        shape.setZOrderPosition(wShape.getZOrderPosition());
                        shape.setAllowOverlap(wShape.getWrapFormat().getAllowOverlap());
                        shape.setTextWrappingStyle(wShape.getWrapFormat().getTextWrappingStyle());
                        shape.setTextWrappingType(wShape.getWrapFormat().getTextWrappingType());
                        shape.setDistanceBottom(wShape.getWrapFormat().getDistanceBottom());
                        shape.setDistanceLeft(wShape.getWrapFormat().getDistanceLeft());
                        shape.setDistanceRight(wShape.getWrapFormat().getDistanceRight());
                        shape.setDistanceTop(wShape.getWrapFormat().getDistanceTop());
                        shape.setLayoutInCell(wShape.getLayoutInCell());
                        shape.setLockAnchor(wShape.getLockAnchor());
                        shape.setAutoShapeType(getAutoShapeType(wShape.getAutoShapeType()));
                        shape.getLineFormat().setLineFormatType(getLineFormatType(wShape.getLineFormat().getLineFormatType()));
                        shape.getLineFormat().setLine(wShape.getLineFormat().getLine());
                        ColorSupport lineColor = !wShape.getLineFormat().getColor().getIsEmpty() ? wShape.getLineFormat().getColor() : (!wShape.getLineFormat().getForeColor().getIsEmpty()) ? wShape.getLineFormat().getForeColor() : ColorSupport.getBlack();
                        shape.getLineFormat().setColor(getStringForColor(lineColor));
                        shape.getLineFormat().setWeight(wShape.getLineFormat().getWeight());
                        shape.getLineFormat().setLineDashing(getLineDashStyle(wShape.getLineFormat().getDashStyle()));
                        shape.getFillFormat().setColor(getStringForColor(wShape.getFillFormat().getColor().clone()));
                        shape.getFillFormat().setFill(wShape.getFillFormat().getFill());
                        if (wShape.getFillFormat().getFillType().getEnumValue() == FillType.FillGradient.getEnumValue()) {
                            if (wShape.getFillFormat().getGradientFill().getGradientStops().getCount() > 0)
                                shape.getFillFormat().setColor(getStringForColor(((GradientStop) wShape.getFillFormat().getGradientFill().getGradientStops().get(wShape.getFillFormat().getGradientFill().getGradientStops().getCount() / 2)).getColor()));
                        }
                        shape.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wShape.getTextFrame().getTextVerticalAlignment()));
                        shape.getTextFrame().setLeftMargin(wShape.getTextFrame().getInternalMargin().getLeft());
                        shape.getTextFrame().setRightMargin(wShape.getTextFrame().getInternalMargin().getRight());
                        shape.getTextFrame().setTopMargin(wShape.getTextFrame().getInternalMargin().getTop());
                        shape.getTextFrame().setBottomMargin(wShape.getTextFrame().getInternalMargin().getBottom());
                        if (wTextBox != null && (paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()))
                            parseTextBody(wTextBox.getTextBoxBody(), shape.getTextFrame().getTextBody(), null, false);
                        else
                            parseTextBody(wShape.getTextBody(), shape.getTextFrame().getTextBody(), null, false);
                        inlines.add(shape);
                    } else
                        parsePicture(paragraphitem, inlines);
                }
                break;
            case "InlineContentControl":
                parseInlineContentControl((InlineContentControl) ObjectSupport.instanceOf(paragraphitem, InlineContentControl.class), inlines);
                break;
            case "Footnote":
                com.evdevex.docio.WFootnote footnote = (com.evdevex.docio.WFootnote) ObjectSupport.instanceOf(paragraphitem, com.evdevex.docio.WFootnote.class);
                WFootnote wFootNote = new WFootnote();
                wFootNote.setFootnoteType(getFootnoteType(footnote.getFootnoteType()));
                parseCharacterFormat(footnote.getMarkerCharacterFormat(), wFootNote.getMarkerCharacterFormat());
                parseTextBody(footnote.getTextBody(), wFootNote.getBlocks(), null, false);
                wFootNote.SymbolCode = footnote.getSymbolCode();
                wFootNote.setSymbolFontName(footnote.getSymbolFontName());
                if (!footnote.getIsAutoNumbered())
                    wFootNote.setCustomMarker(footnote.getCustomMarker());
                inlines.add(wFootNote);
                break;
            case "Chart":
                break;
        }
    }

    static void parseSymbol(WSymbol symbol, List<WInline> inlines) throws Exception {
        WSpan span = new WSpan();
        span.setText(CharSupport.convertFromUtf32(Byte.toUnsignedInt(symbol.getCharacterCode())));

        parseCharacterFormat(symbol.getCharacterFormat(), span.getCharacterFormat());
        span.getCharacterFormat().setFontFamily(symbol.getFontName());
        parseRevisionForInLine(symbol, span);
        inlines.add(span);
    }

    static void parsePicture(ParagraphItem paraItem, List<WInline> inlines) throws Exception {
        WImage image = new WImage();
        if (paraItem.getEntityType().getEnumValue() == EntityType.Picture.getEnumValue()) {
            WPicture picture = (WPicture) ObjectSupport.instanceOf(paraItem, WPicture.class);
            image.setWidth(picture.getWidth());
            image.setHeight(picture.getHeight());
            if ((picture.getFillRectangle().getLeftOffset() != 0) || (picture.getFillRectangle().getTopOffset() != 0)
                    || (picture.getFillRectangle().getRightOffset() != 0)
                    || (picture.getFillRectangle().getBottomOffset() != 0)) {
                image.setLeft(picture.getFillRectangle().getLeftOffset());
                image.setTop(picture.getFillRectangle().getTopOffset());
                image.setRight(picture.getFillRectangle().getRightOffset());
                image.setBottom(picture.getFillRectangle().getBottomOffset());
                image.setGetImageWidth(picture.getImage(picture.getImageBytes(), false).getWidth());
                image.setGetImageHeight(picture.getImage(picture.getImageBytes(), false).getHeight());
            }
            if (picture.getImage() != null) {
                String imageformat = getImageFormat(picture.getImage());
                byte[] byteArr = picture.getImageBytes();
                String basestr = ConvertSupport.toBase64String(byteArr);
                image.setImageString(StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"data:image/", imageformat}), ";base64,"}), basestr}));
            } else if (!StringSupport.isNullOrEmpty(picture.getExternalLink()))
                image.setImageString(picture.getExternalLink());
            image.setIsMetaFile(picture.getIsMetaFile());
            image.setIsInlineImage(picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue());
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
            parseRevisionForInLine(picture, image);
            inlines.add(image);
        }
    }

    static void parseInlineContentControl(InlineContentControl wInlineContentControl, List<WInline> inlines) throws Exception {
        WInlineContentControl inlineContentControl = new WInlineContentControl();
        for (int i = 0; i < wInlineContentControl.getParagraphItems().getCount(); i++)
            parsePargraphItems(wInlineContentControl.getParagraphItems().get(i), inlineContentControl.getInlines());
        parseContentControlProperties(wInlineContentControl.getContentControlProperties(), inlineContentControl.getContentControlProperties());
        inlines.add(inlineContentControl);
    }

    private static void parseParagraphFormat(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {
        if (wparagraphFormat == null)
            return;
        if (wparagraphFormat.hasKey(2))
            paragraphFormat.setLeftIndent(wparagraphFormat.getLeftIndent());
        if (paragraphFormat._listFormat.hasValue())
            if (paragraphFormat._listFormat.getListId() == -1)
                if (!wparagraphFormat.hasKey(2))
                    paragraphFormat.setLeftIndent(0.0);
        if (wparagraphFormat.hasKey(3))
            paragraphFormat.setRightIndent(wparagraphFormat.getRightIndent());
        if (wparagraphFormat.hasKey(5))
            paragraphFormat.setFirstLineIndent(wparagraphFormat.getFirstLineIndent());
        if (wparagraphFormat.hasKey(52))
            parseLineSpace(wparagraphFormat, paragraphFormat);
        if (wparagraphFormat.hasKey(8))
            paragraphFormat.setBeforeSpacing(wparagraphFormat.getBeforeSpacing());
        if (wparagraphFormat.hasKey(9))
            paragraphFormat.setAfterSpacing(wparagraphFormat.getAfterSpacing());
        if (wparagraphFormat.hasKey(0))
            paragraphFormat.setTextAlignment(getParagraphAlignment(wparagraphFormat.getHorizontalAlignment()));
        if (wparagraphFormat.hasKey(56))
            paragraphFormat.setOutlineLevel(getOutlineLevel(wparagraphFormat.getOutlineLevel()));
        if (wparagraphFormat.hasKey(30))
            parseTabs(wparagraphFormat, paragraphFormat);
        if (wparagraphFormat.hasKey(31))
            paragraphFormat.setBidi(wparagraphFormat.getBidi());
        if (wparagraphFormat.hasKey(10))
            paragraphFormat.setKeepWithNext(wparagraphFormat.getKeepFollow());
        if (wparagraphFormat.hasKey(6))
            paragraphFormat.setKeepLinesTogether(wparagraphFormat.getKeep());
        if (wparagraphFormat.hasKey(11))
            paragraphFormat.setWidowControl(wparagraphFormat.getWidowControl());
        if (wparagraphFormat.hasKey(92))
            paragraphFormat.setContextualSpacing(wparagraphFormat.getContextualSpacing());
    }

    static void parseTabs(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        for (int i = 0; i < srcFormat.getTabs().getCount(); i++) {
            WTabStop tab = new WTabStop();
            Tab srcTab = srcFormat.getTabs().get(i);
            tab.setPosition(srcTab.getPosition());
            tab.setTabLeader(srcTab.getTabLeader());
            tab.setTabJustification(srcTab.getJustification());
            tab.setDeletePosition(Math.round(srcTab.getDeletePosition() / 20F));
            destFormat.getTabs().add(tab);
        }
    }

    static void parseListFormat(com.evdevex.docio.WListFormat wListFormat, WListFormat listFormat) throws Exception {
        if (wListFormat.getListType() == ListType.NoList || wListFormat.getCurrentListStyle() == null) {
            if (!wListFormat.getIsEmptyList()) {
                if (wListFormat != null && wListFormat.hasKey(0)) {
                    listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
                    parseListID(wListFormat.getCustomStyleName(), listFormat);
                }
            } else if (wListFormat.getListType() == ListType.NoList) {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
                listFormat.setListId(-1);
            }
        } else {
            WList listAdv = null;
            if (!wListFormat.hasKey(0)) {
                if ((Object) wListFormat.getOwnerBase() instanceof com.evdevex.docio.WParagraph)
                    listFormat.setListLevelNumber(((com.evdevex.docio.WParagraph) (Object) wListFormat.getOwnerBase()).getListLevel(wListFormat).getLevelNumber());
            } else
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            if (wListFormat.getLFOStyleName() != null && wListFormat.getLFOStyleName() != "" && lists.containsKey(wListFormat.getLFOStyleName())) {
                listAdv = lists.get(wListFormat.getLFOStyleName());
                if ((listAdv.getAbstractListId() == -1) && (wListFormat.getCustomStyleName() != "") && (wListFormat.getCustomStyleName() != null) && lists.containsKey(wListFormat.getCustomStyleName()))
                    listAdv.setAbstractListId(lists.get(wListFormat.getCustomStyleName()).getAbstractListId());
                listFormat.setListId(listAdv.getListId());
                updateListReferenceCount(listAdv);
            } else {
                parseListID(wListFormat.getCustomStyleName(), listFormat);
            }
        }
    }

    static void parseListID(String styleName, WListFormat listFormat) throws Exception {
        WList listAdv = null;
        if (lists.containsKey(styleName)) {
            listAdv = lists.get(styleName);
            listFormat.setListId(listAdv.getListId());
        }
        updateListReferenceCount(listAdv);
    }

    static void updateListReferenceCount(WList list) {
        if (list != null && !listReferenceCount.contains(list))
            listReferenceCount.add(list);
    }

    static TextAlignment getParagraphAlignment(HorizontalAlignment horizontalalign) throws Exception {
        TextAlignment textalign = TextAlignment.Left;
        switch (horizontalalign.toString()) {
            case "Center":
                textalign = TextAlignment.Center;
                break;
            case "Justify":
                textalign = TextAlignment.Justify;
                break;
            case "Right":
                textalign = TextAlignment.Right;
                break;
        }
        return textalign;
    }

    static OutlineLevel getOutlineLevel(OutlineLevel outlineLevel) throws Exception {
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

    static void parseLineSpace(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        if (srcFormat.getLineSpacing() <= 0)
            return;
        switch (srcFormat.getLineSpacingRule().toString()) {
            case "AtLeast":
                destFormat.setLineSpacingType(LineSpacingType.AtLeast);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;
            case "Exactly":
                destFormat.setLineSpacingType(LineSpacingType.Exactly);
                destFormat.setLineSpacing(srcFormat.getLineSpacing());
                break;
            default:
                destFormat.setLineSpacingType(LineSpacingType.Multiple);
                destFormat.getLineSpacingType();
                float spacing = srcFormat.getLineSpacing();
                float update = spacing / 12F;
                destFormat.setLineSpacing(update);
                break;
        }
    }

    private static void parseCharacterFormat(com.evdevex.docio.WCharacterFormat wCharacterFormat, WCharacterFormat characterFormat) throws Exception {
        if (wCharacterFormat == null)
            return;
        if (wCharacterFormat.hasKey(10))
            characterFormat.setBaselineAlignment(getBaseLine(wCharacterFormat.getSubSuperScript()));
        if (wCharacterFormat.hasKey(6) || wCharacterFormat.hasKey(14))
            characterFormat.setStrikethrough(getStrikethrough(wCharacterFormat));
        if (wCharacterFormat.hasKey(91))
            characterFormat.setStyleName(wCharacterFormat.getCharStyleName());
        if (wCharacterFormat.hasKey(7))
            if (wCharacterFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.valueOf(5).getEnumValue())
                characterFormat.setUnderline(getUnderline(wCharacterFormat.getUnderlineStyle()));
        if (wCharacterFormat.hasKey(3))
            characterFormat.setFontSize(wCharacterFormat.getFontSize());
        if (wCharacterFormat.hasKey(2))
            characterFormat.setFontFamily(wCharacterFormat.getFontName());
        if (wCharacterFormat.getDocument().getFontSubstitutionTable().containsKey(wCharacterFormat.getFontName()))
            characterFormat.setFontFamily((String) wCharacterFormat.getDocument().getFontSubstitutionTable().get(wCharacterFormat.getFontName()));
        if (wCharacterFormat.hasKey(63))
            characterFormat.setHighlightColor(getHighlightColor(wCharacterFormat.getHighlightColor().clone()));
        if (wCharacterFormat.hasKey(1))
            characterFormat.setFontColor(getStringForColor(wCharacterFormat.getTextColor().clone()));
        if (wCharacterFormat.hasKey(4))
            characterFormat.setBold(wCharacterFormat.getBold());
        if (wCharacterFormat.hasKey(5))
            characterFormat.setItalic(wCharacterFormat.getItalic());
        if (wCharacterFormat.hasKey(58))
            characterFormat.setBidi(wCharacterFormat.getBidi());
        if (wCharacterFormat.getBiDirectionalOverride().getEnumValue() != BiDirectionalOverride.None.getEnumValue())
            characterFormat.setBdo(BiDirectionalOverride.valueOf(wCharacterFormat.getBiDirectionalOverride().getEnumValue()));
        if (wCharacterFormat.hasKey(59))
            characterFormat.setBoldBidi(wCharacterFormat.getBoldBidi());
        if (wCharacterFormat.hasKey(60))
            characterFormat.setItalicBidi(wCharacterFormat.getItalicBidi());
        if (wCharacterFormat.hasKey(62))
            characterFormat.setFontSizeBidi(wCharacterFormat.getFontSizeBidi());
        if (wCharacterFormat.hasKey(61))
            characterFormat.setFontFamilyBidi(wCharacterFormat.getFontNameBidiToRender(FontScriptType.Arabic));
        if (wCharacterFormat.hasKey(54))
            characterFormat.setAllCaps(wCharacterFormat.getAllCaps());
        parseRevisionFormat(wCharacterFormat, characterFormat);
    }

    private static void parseRevisionFormat(FormatBase item, WCharacterFormat range) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = (Revision) item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                if (!(StringSupport.isNullOrEmpty(revisionID)) && !range.getRevisionIds().contains(revisionID))
                    range.getRevisionIds().add(revisionID);
            }
        }
    }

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

    private static Strikethrough getStrikethrough(com.evdevex.docio.WCharacterFormat charcterformat) throws Exception {
        Strikethrough localvalue = Strikethrough.None;
        if (charcterformat.getStrikeout())
            localvalue = Strikethrough.SingleStrike;
        else if (charcterformat.getDoubleStrike())
            localvalue = Strikethrough.DoubleStrike;
        return localvalue;
    }

    private static String getStringForColor(ColorSupport color) {
        return String.format("#%02X%02X%02X%02X", Byte.valueOf(color.getR()), Byte.valueOf(color.getG()), Byte.valueOf(color.getB()), Byte.valueOf(color.getA()));
    }

    private static HighlightColor getHighlightColor(ColorSupport highlightColor) throws Exception {
        switch (highlightColor.getName().toLowerCase() == null ? "string_null_value" : highlightColor.getName().toLowerCase()) {
            case "yellow":
            case "ffff00":
            case "ffffff00":
                return HighlightColor.Yellow;
            case "green":
            case "ff008000":
            case "008000":
            case "ff00ff00":
                return HighlightColor.BrightGreen;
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
            case "black":
            case "ff000000":
            case "000000":
                return HighlightColor.Black;
            default:
                return HighlightColor.NoColor;
        }
    }

    static String getImageFormat(Image img) throws Exception {
        String format = "png";
        ImageFormat value = img.getRawFormat();
        if (value == ImageFormat.Bmp)
            format = "bmp";
        else if (value == ImageFormat.Png)
            format = "png";
        else if (value == ImageFormat.Exif)
            format = "exif";
        else if (value == ImageFormat.Gif)
            format = "gif";
        else if (value == ImageFormat.Icon)
            format = "icon";
        else if (value == ImageFormat.Jpeg)
            format = "jpeg";
        else if (value == ImageFormat.Tiff)
            format = "tiff";
        return format;
    }

    static String getLineFormatType(LineFormatType value) {
        switch (value.toString()) {
            case "Patterned":
                return "Patterned";
            case "Gradient":
                return "Gradient";
            case "None":
                return "None";
            default:
                return "Solid";
        }
    }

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

    static String getShapeVerticalAlignment(ShapeVerticalAlignment value) {
        switch (value.toString()) {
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
            case "Top":
                return "Top";
            default:
                return "None";
        }
    }

    static String getShapeHorizontalAlignment(ShapeHorizontalAlignment value) {
        switch (value.toString()) {
            case "Center":
                return "Center";
            case "Inside":
                return "Inside";
            case "Left":
                return "Left";
            case "Outside":
                return "Outside";
            case "Right":
                return "Right";
            default:
                return "None";
        }
    }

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

    static String getHorizontalOrigin(HorizontalOrigin value) {
        switch (value.toString()) {
            case "Character":
                return "Character";
            case "InsideMargin":
                return "InsideMargin";
            case "LeftMargin":
                return "LeftMargin";
            case "Margin":
                return "Margin";
            case "OutsideMargin":
                return "OutsideMargin";
            case "Page":
                return "Page";
            case "RightMargin":
                return "RightMargin";
            default:
                return "Column";
        }
    }

    static void ParseComments(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        comments = new HashMap<String, WComment>();
        HashMap<String, String> cmtCollection = new HashMap<String, String>();
        for (int i = 0; i < wDocument.getComments().getCount(); i++) {
            com.evdevex.docio.WComment wComment = wDocument.getComments().get(i);
            if (!comments.containsKey(wComment.getFormat().getTagBkmk()) && wComment != null) {
                WComment commentAdv = new WComment();
                commentAdv.setCommentId(UUID.randomUUID().toString());
                commentAdv.setDate(wComment.getFormat().getDateTime());
                commentAdv.setAuthor(wComment.getFormat().getUser());
                commentAdv.setInitial(wComment.getFormat().getUserInitials());
                parseCommentText(wComment.getTextBody(), commentAdv.getBlocks());
                if (!comments.containsKey(wComment.getFormat().getTagBkmk()))
                    comments.put(wComment.getFormat().getTagBkmk(), commentAdv);
                WBlock lastBlock = (WBlock) commentAdv.getBlocks().get(commentAdv.getBlocks().size() - 1);
                if (lastBlock instanceof WParagraph) {
                    WParagraph lastParagraph = (WParagraph) lastBlock;
                    String paraId = lastParagraph.getParaId();
                    if (paraId != null && commentsEx.containsKey(paraId)) {
                        WCommentExtended cmtEx = (WCommentExtended) commentsEx.get(paraId);
                        commentAdv.setDone(cmtEx.getisResolved());
                        if (cmtEx.getParentParaId() == null) {
                            if (!cmtCollection.containsKey(wComment.getFormat().getTagBkmk())) {
                                cmtCollection.put(paraId, wComment.getFormat().getTagBkmk());
                            }
                        } else if (cmtCollection.containsKey(cmtEx.getParentParaId())) {
                            String cmtId = cmtCollection.get(cmtEx.getParentParaId());
                            WComment cmt = getCommentByID(cmtId);
                            cmt.getReplyComments().add(commentAdv);
                            continue;
                        }
                    }
                }
                document.getComment().add(commentAdv);
            }
        }
    }

    static WComment getCommentByID(String commentID) {
        if (comments != null)
            if (comments.containsKey(commentID))
                return comments.get(commentID);
        return null;
    }

    static void parseCommentsEx(WordDocument wDocument, WordProcessorHelper documentAdv) throws Exception {
        commentsEx = new HashMap<String, WCommentExtended>();
        for (int i = 0; i < wDocument.getCommentsEx().getCount(); i++) {
            com.evdevex.docio.WCommentExtended wCommentEx = wDocument.getCommentsEx().get(i);
            if (wCommentEx != null) {
                WCommentExtended commentEx = new WCommentExtended();
                commentEx.setParaId(wCommentEx.getParaId());
                commentEx.setParentParaId(wCommentEx.getParentParaId());
                commentEx.setisResolved(wCommentEx.getIsResolved());
                commentsEx.put(commentEx.getParaId(), commentEx);
            }
        }
    }

    static void parseCommentText(WTextBody textbody, List<WBlock> blockAdvCollection) throws Exception {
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
                                if (isFieldCode)
                                    break;
                                WTextRange textrange = (WTextRange) (Object) paragraphItem;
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

    private static void parseRevisions(RevisionCollection revisionCollection, WordProcessorHelper document) throws Exception {
        revisions = new HashMap<Revision, String>();
        for (int i = 0; i < revisionCollection.getCount(); i++) {
            Revision docRevision = revisionCollection.get(i);
            if (docRevision != null) {
                WRevision revision = createRevision(docRevision);
                if (revision != null) {
                    document.getRevisions().add(revision);
                    for (int index = 0; docRevision.getChildRevisions().getCount() > index; index++) {
                        Revision childRevision = docRevision.getChildRevisions().get(index);
                        revision = createRevision(childRevision);
                        if (revision != null) {
                            document.getRevisions().add(revision);
                        }
                    }
                }
            }
        }
    }

    private static WRevision createRevision(Revision docRevision) throws Exception {
        RevisionType revisionType = getRevisionType(docRevision.getRevisionType());
        if (revisionType == RevisionType.None)
            return null;
        WRevision revision = new WRevision();
        revision.setAuthor(docRevision.getAuthor());
        revision.setDate(docRevision.getDate());
        revision.setRevisionType(revisionType);
        revision.setRevisionID(GuidSupport.newUuid().toString());
        revisions.put(docRevision, revision.getRevisionID());
        return revision;
    }

    private static void parseRevisionForInLine(Entity item, WInline range) throws Exception {
        if (item.getRevisionsInternal().getCount() > 0) {
            for (int i = 0; i < item.getRevisionsInternal().getCount(); i++) {
                Revision revision = (Revision) item.getRevisionsInternal().get(i);
                String revisionID = getRevisiontID(revision);
                if (!(StringSupport.isNullOrEmpty(revisionID)) && !range.getRevisionIds().contains(revisionID))
                    range.getRevisionIds().add(revisionID);
            }
        }
    }

    private static void parseRevisionRowFormat(FormatBase item, WRowFormat range, WordProcessorHelper document, RefSupport<Boolean> removeRowRevision) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = (Revision) item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                if (!(StringSupport.isNullOrEmpty(revisionID)))
                    if (StringSupport.isNullOrEmpty(prevRevisionId) || ObjectSupport.equals(prevRevisionId, revisionID)) {
                        revisions.remove(revision);
                        WRevision rowRevision = createRevision(revision);
                        if (removeRowRevision.getValue())
                            removeRowRevision(document, revisionID);
                        if (rowRevision != null) {
                            document.getRevisions().add(rowRevision);
                            revisionID = rowRevision.getRevisionID();
                        }
                    }
                removeRowRevision.setValue(false);
                prevRevisionId = revisionID;
                if (!(StringSupport.isNullOrEmpty(revisionID)) && !range.getRevisionIds().contains(revisionID))
                    range.getRevisionIds().add(revisionID);
            }
        }
    }

    private static String getRevisiontID(Revision revision) throws Exception {
        if (revisions != null) {
            if (revisions.containsKey(revision)) {
                return revisions.get(revision);
            }
        }
        return null;
    }

    private static void removeRowRevision(WordProcessorHelper doc, String revisionID) throws Exception {
        for (int i = 0; i < doc.getRevisions().size(); i++) {
            if (((WRevision) doc.getRevisions().get(i)).getRevisionID() == revisionID) {
                doc.getRevisions().remove(doc.getRevisions().get(i));
                break;
            }
        }
    }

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

    static String getTextWrappingStyle(TextWrappingStyle value) {
        switch (value.toString()) {
            case "InFrontOfText":
                return "InFrontOfText";
            case "Square":
            case "Tight":
            case "Through":
                return "Square";
            case "TopAndBottom":
                return "TopAndBottom";
            case "Behind":
                return "Behind";
            default:
                return "Inline";
        }
    }

    static String getTextWrappingType(TextWrappingType value) {
        switch (value.toString()) {
            case "Left":
                return "Left";
            case "Right":
                return "Right";
            case "Largest":
                return "Largest";
            default:
                return "Both";
        }
    }

    static FootnoteType getFootnoteType(com.evdevex.docio.FootnoteType value) throws Exception {
        FootnoteType type = FootnoteType.Footnote;
        switch (value.toString()) {
            case "Endnote":
                type = FootnoteType.Endnote;
                break;
            default:
        }
        return type;
    }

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

    static FootnoteRestartIndex getRestartIndexForEndnotes(com.evdevex.docio.FootnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
            case "RestartForEachPage":
                index = FootnoteRestartIndex.RestartForEachPage;
                break;
            default:
        }
        return index;
    }

    static FootnoteRestartIndex getRestartIndexForEndnotes(EndnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
            default:
        }
        return index;
    }

    static TextureStyle getTextureStyle(com.evdevex.docio.TextureStyle style) {
        switch (style.toString()) {
            case "Texture5Percent":
            case "Texture2Pt5Percent":
            case "Texture7Pt5Percent":
                return TextureStyle.Texture5Percent;
            case "Texture10Percent":
                return TextureStyle.Texture10Percent;
            case "Texture12Pt5Percent":
                return TextureStyle.Texture12Pt5Percent;
            case "Texture15Percent":
            case "Texture17Pt5Percent":
                return TextureStyle.Texture15Percent;
            case "Texture20Percent":
            case "Texture22Pt5Percent":
                return TextureStyle.Texture20Percent;
            case "Texture25Percent":
            case "Texture27Pt5Percent":
                return TextureStyle.Texture25Percent;
            case "Texture30Percent":
            case "Texture32Pt5Percent":
                return TextureStyle.Texture30Percent;
            case "Texture35Percent":
                return TextureStyle.Texture35Percent;
            case "Texture37Pt5Percent":
                return TextureStyle.Texture37Pt5Percent;
            case "Texture40Percent":
            case "Texture42Pt5Percent":
                return TextureStyle.Texture40Percent;
            case "Texture45Percent":
            case "Texture47Pt5Percent":
                return TextureStyle.Texture45Percent;
            case "Texture50Percent":
            case "Texture52Pt5Percent":
                return TextureStyle.Texture50Percent;
            case "Texture55Percent":
            case "Texture57Pt5Percent":
                return TextureStyle.Texture55Percent;
            case "Texture60Percent":
                return TextureStyle.Texture60Percent;
            case "Texture62Pt5Percent":
                return TextureStyle.Texture62Pt5Percent;
            case "Texture65Percent":
            case "Texture67Pt5Percent":
                return TextureStyle.Texture65Percent;
            case "Texture70Percent":
            case "Texture72Pt5Percent":
                return TextureStyle.Texture70Percent;
            case "Texture75Percent":
            case "Texture77Pt5Percent":
                return TextureStyle.Texture75Percent;
            case "Texture80Percent":
            case "Texture82Pt5Percent":
                return TextureStyle.Texture80Percent;
            case "Texture85Percent":
                return TextureStyle.Texture85Percent;
            case "Texture87Pt5Percent":
                return TextureStyle.Texture87Pt5Percent;
            case "Texture90Percent":
            case "Texture92Pt5Percent":
                return TextureStyle.Texture90Percent;
            case "Texture95Percent":
            case "Texture97Pt5Percent":
                return TextureStyle.Texture95Percent;
            case "TextureCross":
                return TextureStyle.TextureCross;
            case "TextureDarkCross":
                return TextureStyle.TextureDarkCross;
            case "TextureDarkDiagonalCross":
                return TextureStyle.TextureDarkDiagonalCross;
            case "TextureDarkDiagonalDown":
                return TextureStyle.TextureDarkDiagonalDown;
            case "TextureDarkDiagonalUp":
                return TextureStyle.TextureDarkDiagonalUp;
            case "TextureDarkHorizontal":
                return TextureStyle.TextureDarkHorizontal;
            case "TextureDarkVertical":
                return TextureStyle.TextureDarkVertical;
            case "TextureDiagonalCross":
                return TextureStyle.TextureDiagonalCross;
            case "TextureDiagonalDown":
                return TextureStyle.TextureDiagonalDown;
            case "TextureDiagonalUp":
                return TextureStyle.TextureDiagonalUp;
            case "TextureHorizontal":
                return TextureStyle.TextureHorizontal;
            case "TextureSolid":
                return TextureStyle.TextureSolid;
            case "TextureVertical":
                return TextureStyle.TextureVertical;
            default:
                return TextureStyle.TextureNone;
        }
    }

    static Underline getUnderline(UnderlineStyle style) {
        switch (style.toString()) {
            case "Single":
                return Underline.Single;
            case "Words":
                return Underline.Words;
            case "Double":
                return Underline.Double;
            case "Dotted":
                return Underline.Dotted;
            case "Thick":
                return Underline.Thick;
            case "Dash":
                return Underline.Dash;
            case "DashLong":
                return Underline.DashLong;
            case "DotDash":
                return Underline.DotDash;
            case "DotDotDash":
                return Underline.DotDotDash;
            case "Wavy":
                return Underline.Wavy;
            case "DottedHeavy":
                return Underline.DottedHeavy;
            case "DashHeavy":
                return Underline.DashHeavy;
            case "DashLongHeavy":
                return Underline.DashLongHeavy;
            case "DotDashHeavy":
                return Underline.DotDash;
            case "DotDotDashHeavy":
                return Underline.DotDotDashHeavy;
            case "WavyHeavy":
                return Underline.WavyDouble;
            case "WavyDouble":
                return Underline.WavyDouble;
            default:
                return Underline.None;
        }
    }
}
