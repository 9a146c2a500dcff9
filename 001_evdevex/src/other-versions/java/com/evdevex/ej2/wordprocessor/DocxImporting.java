package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.BlockContentControl;
import com.evdevex.docio.BookmarkEnd;
import com.evdevex.docio.BookmarkStart;
import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.Break;
import com.evdevex.docio.BreakType;
import com.evdevex.docio.CellMerge;
import com.evdevex.docio.CharacterRangeType;
import com.evdevex.docio.CommentMarkType;
import com.evdevex.docio.EditableRangeEnd;
import com.evdevex.docio.EditableRangeStart;
import com.evdevex.docio.Entity;
import com.evdevex.docio.FieldMarkType;
import com.evdevex.docio.HorizontalAlignment;
import com.evdevex.docio.IStyle;
import com.evdevex.docio.IStyleCollection;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.Image;
import com.evdevex.docio.ImageFormat;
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
import com.evdevex.docio.RowAlignment;
import com.evdevex.docio.RowFormat;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.SubSuperScript;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TableOfContent;
import com.evdevex.docio.TableRowHeightType;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.WCellCollection;
import com.evdevex.docio.WCommentMark;
import com.evdevex.docio.WField;
import com.evdevex.docio.WFieldMark;
import com.evdevex.docio.WPicture;
import com.evdevex.docio.WRowCollection;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableRow;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

class DocxImporting {
    static HashMap<String, WList> lists;
    static List<WList>listReferenceCount;
    static HashMap<String,WEditableRangeStart> editableRanges;
    private static HashMap<String, WComment> comments;
    private static HashMap<String, WCommentExtended> commentsEx;

    DocxImporting() throws Exception {
    }

    static WordProcessorHelper convertWordToDocumentAdv(InputStream inputStream, FormatType type) throws Exception {
        WordDocument doc = new WordDocument(inputStream);
        return parseStream(doc);
    }

    static WordProcessorHelper convertToDocumentAdv(String text, FormatType type) throws Exception {
        listReferenceCount = new ArrayList<>();
        WordDocument doc = new WordDocument();
        InputStream stream = new ByteArrayInputStream(type == FormatType.Html ? text.getBytes("UTF-8") : text.getBytes("ASCII"));
        if (type == FormatType.Rtf) {
            doc.open(stream, com.evdevex.docio.FormatType.Rtf);
        } else {
            doc.open(stream, com.evdevex.docio.FormatType.Html);
        }
        return parseStream(doc);
    }


    static WordProcessorHelper convertWordToDocumentAdv(String fileName, FormatType type) throws Exception {
        WordDocument doc = new WordDocument(fileName);
        return parseStream(doc);
    }

    static WordProcessorHelper parseStream(WordDocument doc) throws Exception {
        WordProcessorHelper document = null;
        try {
            listReferenceCount = new ArrayList<>();
            document = new WordProcessorHelper();
            parseBackground(doc, document);
            document.setDefaultTabWidth(doc.getDefaultTabWidth());
            parseDocumentProtection(doc, document);
            parseCharacterFormat(doc.getDefCharFormat(), document.getCharacterFormat());
            parseParagraphFormat(doc.getDefParaFormat(), document.getParagraphFormat());
            parseList(doc, document);
            parseListOverides(doc, document);
            parseCommentsEx(doc, document);
            ParseComments(doc, document);
            for (int s = 0; s < doc.getSections().getCount(); s++) {
                IWSection section = doc.getSections().get(s);
                WSection sectionAdv = new WSection();
                document.getSections().add(sectionAdv);
                parseHeaderFooter(section.getHeadersFooters(), sectionAdv.getHeaderFooters(), document);
                parseSectionFormat(section, sectionAdv);
                parseTextBody(section.getBody(), sectionAdv.getBlocks(), document);
            }
            parseStyles(doc, document);
            clearUnusedList(document);
            listReferenceCount.clear();
            if (editableRanges != null) editableRanges.clear();
            if (comments != null) comments.clear();
            if (commentsEx != null) commentsEx.clear();
            if (lists != null) lists.clear();
            doc.close();
        } catch (Exception ex) {
            throw new InvalidOperationException(StringSupport.concat("Could not process this document:", ex.getMessage()));
        }
        return document;
    }

    static void parseDocumentProtection(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        document.setFormatting(wDocument.getRestrictFormatting());
        document.setProtectionType(getPasswordProtection(wDocument.getProtectionType()));
        document.setEnforcement(wDocument.getEnforcement());
        if (wDocument.getSettings().getHashValue() != "" && wDocument.getSettings().getHashValue() != null) {
            document.setHashValue(wDocument.getSettings().getHashValue());
        }
        if (wDocument.getSettings().getSaltValue() != null && wDocument.getSettings().getSaltValue() != "") {
            document.setSaltValue(wDocument.getSettings().getSaltValue());
        }
    }

    static ProtectionType getPasswordProtection(com.evdevex.docio.ProtectionType protectionType) {
        ProtectionType protect = ProtectionType.NoProtection;
        switch (protectionType.toString()) {
            case "AllowOnlyReading":
                protect = ProtectionType.ReadOnly;
                break;

        }
        return protect;
    }

    static void parseBackground(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        ColorSupport backgroundColor = wDocument.getBackground().getColor();
        if (!backgroundColor.getIsEmpty()) document.getBackground().setColor(getStringForColor(backgroundColor));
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
        if (section.getPageSetup().getHeaderDistance() != -0.05f) {
            sectionFormat.setHeaderDistance(section.getPageSetup().getHeaderDistance());
        }
        if (section.getPageSetup().getFooterDistance() != -0.05f) {
            sectionFormat.setFooterDistance(section.getPageSetup().getFooterDistance());
        }
        sectionFormat.setDifferentFirstPage(section.getPageSetup().getDifferentFirstPage());
        sectionFormat.setDifferentOddAndEvenPages(section.getPageSetup().getDifferentOddAndEvenPages());
        sectionFormat.setBidi(section.getPageSetup().getBidi());
        sectionFormat.setRestartPageNumbering(section.getPageSetup().getRestartPageNumbering());
        sectionFormat.setPageStartingNumber(section.getPageSetup().getPageStartingNumber());
    }

    static void parseHeaderFooter(com.evdevex.docio.WHeadersFooters wHeaderFooters, WHeadersFooters headerFooters, WordProcessorHelper document) throws Exception {
        parseTextBody(wHeaderFooters.getHeader(), headerFooters.getHeader().getBlocks(), document);
        parseTextBody(wHeaderFooters.getFooter(), headerFooters.getFooter().getBlocks(), document);
        parseTextBody(wHeaderFooters.getEvenHeader(), headerFooters.getEvenHeader().getBlocks(), document);
        parseTextBody(wHeaderFooters.getEvenFooter(), headerFooters.getEvenFooter().getBlocks(), document);
        parseTextBody(wHeaderFooters.getFirstPageHeader(), headerFooters.getFirstPageHeader().getBlocks(), document);
        parseTextBody(wHeaderFooters.getFirstPageFooter(), headerFooters.getFirstPageFooter().getBlocks(), document);
    }

    static void parseList(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        lists = new HashMap<String, WList>();
        ListStyleCollection liststyles = wDocument.getListStyles();
        int listCount = liststyles.getCount();
        for (int i = 0; i < listCount; i++) {
            ListStyle listStyle = liststyles.get(i);
            WList list = new WList();
            WAbstractList abstractList = document.getAbstractList(listStyle.getName());
            if (abstractList == null) {
                abstractList = new WAbstractList();
                abstractList.setName(listStyle.getName());
                document.getAbstractLists().add(abstractList);
                abstractList.setAbstractListId(document.getAbstractLists().size() - 1);
                ListLevelCollection listLevels = listStyle.getLevels();
                int listLevelCount = listLevels.getCount();
                for (int j = 0; j < listLevelCount; j++) {
                    parseListLevel(listLevels.get(j), abstractList.addListLevel());
                }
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
            } else listLevel.setRestartLevel(wlistLevel.getLevelNumber());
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
        if (listlevel.getNumberPrefix() != null && listlevel.getNumberPrefix() != "") {
            numberFormat = listlevel.getNumberPrefix() + numberFormat;
            // Level placeholder characters \0..\b become %1..%9 tokens.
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
            if (listOverrideStyle.listStyleName != "" && listOverrideStyle.listStyleName != null && lists.containsKey(listOverrideStyle.listStyleName)) {
                list.setAbstractListId(lists.get(listOverrideStyle.listStyleName).getAbstractListId());
            }
            parseListOverride(listOverrideStyle, list);
            lists.put(listOverrideStyle.getName(), list);
        }
    }

    static void parseListOverride(ListOverrideStyle listOverrideStyle, WList list) throws Exception {
        ListOverrideLevelCollection override = listOverrideStyle.getOverrideLevels();
        for (Iterator<OverrideLevelFormat> itr = override.iterator(); itr.hasNext(); ) {
            OverrideLevelFormat overrideLevelFormat = itr.next();
            WLevelOverride levelOverride = new WLevelOverride();
            if (overrideLevelFormat.getOverrideFormatting()) {
                levelOverride.setOverrideListLevel(new WListLevel());
                parseListLevel(overrideLevelFormat.getOverrideListLevel(), levelOverride.getOverrideListLevel());
            } else if (overrideLevelFormat.getOverrideStartAtValue()) {
                levelOverride.setStartAt(overrideLevelFormat.getStartAt());
            }
            levelOverride.setLevelNumber(listOverrideStyle.getOverrideLevels().getLevelNumber(overrideLevelFormat));
            if (list.getLevelOverrides() == null) {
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

            }
        }
    }

    private static void parseCharacterStyle(com.evdevex.docio.WCharacterStyle wStyle, WordProcessorHelper document) throws Exception {
        WCharacterStyle characterStyle = new WCharacterStyle();
        characterStyle.setType(StyleType.CharacterStyle);
        characterStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null) characterStyle.setBasedOn(wStyle.getBaseStyle().getName());
        if (wStyle.getCharacterFormat() != null) {
            parseCharacterFormat(wStyle.getCharacterFormat(), characterStyle.getCharacterFormat());
        }
        document.getStyles().add(characterStyle);
    }

    static void parseParagraphStyle(com.evdevex.docio.WParagraphStyle wStyle, WordProcessorHelper document) throws Exception {
        WParagraphStyle paragraphStyle = new WParagraphStyle();
        paragraphStyle.setType(StyleType.ParagraphStyle);
        paragraphStyle.setName(wStyle.getName());
        if (wStyle.getBaseStyle() != null) paragraphStyle.setBasedOn(wStyle.getBaseStyle().getName());
        if (wStyle.getLinkStyle() != null) paragraphStyle.setLink(wStyle.getLinkStyle());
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

    private static void parseTextBody(com.evdevex.docio.WTextBody textbody, List<WBlock> blockAdvCollection, WordProcessorHelper document) throws Exception {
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

                    parseTextBody(((BlockContentControl) ObjectSupport.instanceOf(item, BlockContentControl.class)).getTextBody(), blockAdvCollection, document);
                    break;

            }
        }
    }

    static WParagraph parseParagraph(com.evdevex.docio.WParagraph wParagraph, WordProcessorHelper document) throws Exception {
        WParagraph paragraph = null;
        paragraph = new WParagraph();
        paragraph.setParaId(wParagraph.getParaId());
        paragraph.getParagraphFormat().setStyleName(wParagraph.getStyleName());
        parseListFormat(wParagraph.getListFormat(), paragraph.getParagraphFormat().getListFormat());
        parseParagraphFormat(wParagraph.getParagraphFormat(), paragraph.getParagraphFormat());
        for (int i = 0; i < wParagraph.getItems().getCount(); i++) {
            ParagraphItem paragraphItem = wParagraph.getItems().get(i);
            parsePargraphItems(paragraphItem, paragraph);

        }
        parseCharacterFormat(wParagraph.getBreakCharacterFormat(), paragraph.getCharacterFormat());
        return paragraph;
    }

    static void parseTable(com.evdevex.docio.WTable wTable, List<WBlock> blocks, WordProcessorHelper document) throws Exception {
        WTable table = parseTable(wTable, document);
        if (table != null) blocks.add(table);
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
        wTable.getTableGrid().getCount();
        WRowCollection rows = wTable.getRows();
        for (int j = 0; j < rows.getCount(); j++) {
            WTableRow row = rows.get(j);
            double height = row.getHeight();
            tablerow = new WRow();
            RowFormat rowFormat = row.getRowFormat();
            WRowFormat tableRowFormat = tablerow.getRowFormat();
            tableRowFormat.setAllowBreakAcrossPages(rowFormat.getIsBreakAcrossPages());
            tableRowFormat.setIsHeader(row.getIsHeader());
            // Padding keys: 1 left, 4 right, 2 top, 3 bottom.
            if (rowFormat.getPaddings().hasKey(1))
                tableRowFormat.setLeftMargin(rowFormat.getPaddings().getLeft());
            if (rowFormat.getPaddings().hasKey(4))
                tableRowFormat.setRightMargin(rowFormat.getPaddings().getRight());
            if (rowFormat.getPaddings().hasKey(2))
                tableRowFormat.setTopMargin(rowFormat.getPaddings().getTop());
            if (rowFormat.getPaddings().hasKey(3))
                tableRowFormat.setBottomMargin(rowFormat.getPaddings().getBottom());
            if (!(row.getHeight() == 0 && row.getHeightType() == TableRowHeightType.Exactly) && row.getHeight() >= 0) {
                tableRowFormat.setHeightType(parseHeightType(row.getHeightType()));
                tableRowFormat.setHeight(row.getHeight());
            }
            parseRowBorders(rowFormat.getBorders(), tableRowFormat);
            WCellCollection cells = row.getCells();

            if (rowFormat.getGridBefore() > 0) {
                tableRowFormat.setGridBefore(rowFormat.getGridBefore());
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

            if (row.getRowFormat().getLeftIndent() > 0) {
                tableRowFormat.setLeftIndent(rowFormat.getLeftIndent());
            }
            for (int i = 0; i < cells.getCount(); i++) {
                WTableCell cell = cells.get(i);
                if (cell.getCellFormat().getVerticalMerge() != CellMerge.Continue) {
                    tablecell = new WCell();
                    ParseCellFormat(cell, tablecell.getCellFormat());
                    parseTextBody(cell, tablecell.getBlocks(), document);
                    WCellFormat cellFormat = tablecell.getCellFormat();
                    cellFormat.setColumnSpan(cell.getGridSpan() > 1 ? (int) cell.getGridSpan() : 1);
                    cellFormat.setRowSpan(getRowSpan(cell, wTable));
                    cellFormat.setCellWidth(cell.getWidth());

                    // Fold horizontally merged continuation cells into the starting cell.
                    if (cell.getCellFormat().getHorizontalMerge() == CellMerge.Start) {
                        for (; i + 1 < cells.getCount(); i++) {
                            if (cells.get(i + 1).getCellFormat().getHorizontalMerge() == CellMerge.Continue) {
                                cell = cells.get(i + 1);
                                cellFormat.setColumnSpan(cellFormat.getColumnSpan() + cell.getGridSpan());
                                cellFormat.setCellWidth(cellFormat.getCellWidth() + cell.getWidth());
                            } else {
                                break;
                            }
                        }
                    }
                    tablerow.getCells().add(tablecell);
                }
            }
            // A row without own cells is dropped and the row spans reaching into it are shortened.
            if (table.getRows().size() != 0 && tablerow.getCells().size() <= 0) {
                for (int rowSpan = 1; table.getRows().size() > rowSpan - 1; rowSpan++) {
                    WRow prevRow = (WRow) table.getRows().get(table.getRows().size() - rowSpan);
                    for (int z = 0; z < prevRow.getCells().size(); z++) {
                        WCell prevRowCell = (WCell) prevRow.getCells().get(z);
                        if (prevRowCell.getCellFormat().getRowSpan() > rowSpan) {
                            prevRowCell.getCellFormat().setRowSpan((prevRowCell.getCellFormat()).getRowSpan() - 1);
                        }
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
            case "AtLeast":
                return HeightType.Atleast;
            default:
                return HeightType.Exactly;
        }
    }

    static void ParseCellFormat(WTableCell cell, WCellFormat cellFormat) throws Exception {
        cellFormat.setIsSamePaddingAsTable(cell.getCellFormat().getSamePaddingsAsTable());
        if (!cellFormat.getIsSamePaddingAsTable())
            parseCellMargin(cell.getCellFormat().getPaddings(), cellFormat);
        if (cell.getCellFormat().getPreferredWidth().getWidth() > 0) {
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
        } else cellFormat.setPreferredWidthType(WidthType.Auto);

        cellFormat.setVerticalAlignment(CellVerticalAlignment.values()[cell.getCellFormat().getVerticalAlignment().getEnumValue()]);
        if (cellFormat.getShading() != null) {
            if (cell.getCellFormat().hasKey(7) && cell.getCellFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil) {
                cellFormat.getShading().setTexture(getTextureStyle(cell.getCellFormat().getTextureStyle()));
            }

            if (!cell.getCellFormat().getForeColor().getIsEmpty()) {
                cellFormat.getShading().setForegroundColor(getStringForColor(cell.getCellFormat().getForeColor()));
            }

            if (!cell.getCellFormat().getBackColor().getIsEmpty()) {
                cellFormat.getShading().setBackgroundColor(getStringForColor(cell.getCellFormat().getBackColor()));
            }
        }

        if (cell.getCellFormat().getBorders() != null) {
            parseCellBorders(cell.getCellFormat().getBorders(), cellFormat);
        }
    }

    static int getRowSpan(WTableCell wCell, com.evdevex.docio.WTable wTable) throws Exception {
        int rowspan = 1;
        if (wCell.getOwnerRow().getNextSibling() != null && wCell.getCellFormat().getVerticalMerge() == CellMerge.Start) {
            WTableRow row = wCell.getOwnerRow();
            int gridBefore = row.getRowFormat().getGridBefore();
            if (gridBefore < 0) gridBefore = 0;
            for (int m = 0; m < row.getCells().getCount(); m++) {
                WTableCell cell = row.getCells().get(m);
                if (cell == wCell) break;
                gridBefore += cell.getGridSpan();
            }
            int rowindex = row.getRowIndex();
            for (int i = rowindex + 1; i < wTable.getRows().getCount(); i++) {
                WTableRow nextRow = wTable.getRows().get(i);
                int nextRowGridBefore = nextRow.getRowFormat().getGridBefore();
                if (nextRowGridBefore < 0) nextRowGridBefore = 0;
                WTableCell adjacentCell = null;
                for (int n = 0; n < nextRow.getCells().getCount(); n++) {
                    WTableCell cell = nextRow.getCells().get(n);
                    if (gridBefore == nextRowGridBefore) {
                        adjacentCell = cell;
                        break;
                    }
                    nextRowGridBefore += cell.getGridSpan();
                }

                if (adjacentCell != null && adjacentCell.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    ++rowspan;
                } else break;
            }
        }
        return rowspan;
    }

    static void parseCellMargin(Paddings padding, WCellFormat cellformat) throws Exception {
        if (padding.hasKey(1) && padding.getLeft() >= 0) {
            cellformat.setLeftMargin(padding.getLeft());
        }

        if (padding.hasKey(4) && padding.getRight() >= 0) {
            cellformat.setRightMargin(padding.getRight());
        }

        if (padding.hasKey(2) && padding.getTop() >= 0) {
            cellformat.setTopMargin(padding.getTop());
        }

        if (padding.hasKey(3) && padding.getBottom() >= 0) {
            cellformat.setBottomMargin(padding.getBottom());
        }
    }

    static void parseRowBorders(Borders wborders, WRowFormat rowFormat) throws Exception {
        if (rowFormat.getBorders() == null) {
            rowFormat.setBorders(new WBorders());
        }
        if (wborders.getLeft() != null) rowFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null) rowFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null) rowFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null) rowFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            rowFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null) rowFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            rowFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            rowFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));

    }

    static void parseCellBorders(Borders wborders, WCellFormat cellFormat) throws Exception {
        if (cellFormat.getBorders() == null) {
            cellFormat.setBorders(new WBorders());
        }
        if (wborders.getLeft() != null) cellFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null) cellFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null) cellFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null) cellFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            cellFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null) cellFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            cellFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            cellFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));

    }

    static WBorder convertBorder(Border wBorder) throws Exception {
        WBorder border = new WBorder();
        if (!wBorder.getColor().getIsEmpty()) border.setColor(getStringForColor(wBorder.getColor()));
        if (wBorder.getBorderType() == BorderStyle.None && wBorder.getHasNoneStyle() == true) {
            border.setLineStyle(LineStyle.None);
            border.setHasNoneStyle(true);
        } else {
            border.setLineStyle(convertBorderStyle(wBorder.getBorderType()));
            border.setHasNoneStyle(false);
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
        if (wTable.getTableFormat().getCellSpacing() > 0) {
            tableFormat.setCellSpacing(wTable.getTableFormat().getCellSpacing() * 2);
        }
        tableFormat.setLeftIndent(wTable.getIndentFromLeft());
        parseTableMargin(wTable.getTableFormat().getPaddings(), tableFormat);
        if (wTable.getTableFormat().getPreferredWidth().getWidth() > 0) {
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
        } else tableFormat.setPreferredWidthType(WidthType.Auto);
        tableFormat.setTableAlignment(getTableAlignment(wTable.getTableFormat().getHorizontalAlignment()));
        tableFormat.setBidi(wTable.getTableFormat().getBidi());
        if (!wTable.getTableFormat().getForeColor().getIsEmpty()) {
            tableFormat.getShading().setForegroundColor(getStringForColor(wTable.getTableFormat().getForeColor()));
        }

        if (!wTable.getTableFormat().getBackColor().getIsEmpty()) {
            tableFormat.getShading().setBackgroundColor(getStringForColor(wTable.getTableFormat().getBackColor()));
        }

        if (wTable.getTableFormat().hasKey(110) && wTable.getTableFormat().getTextureStyle() != com.evdevex.docio.TextureStyle.TextureNil) {
            tableFormat.getShading().setTexture(getTextureStyle(wTable.getTableFormat().getTextureStyle()));
        }

        if (wTable.getTableFormat().getBorders() != null) {
            parseTableBorders(wTable.getTableFormat().getBorders(), tableFormat);
        }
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
        if (padding.hasKey(1) && padding.getLeft() >= 0) {
            tableformat.setLeftMargin(padding.getLeft());
        }

        if (padding.hasKey(4) && padding.getRight() >= 0) {
            tableformat.setRightMargin(padding.getRight());
        }

        if (padding.hasKey(2) && padding.getTop() >= 0) {
            tableformat.setTopMargin(padding.getTop());
        }

        if (padding.hasKey(3) && padding.getBottom() >= 0) {
            tableformat.setBottomMargin(padding.getBottom());
        }
    }

    static void parseTableBorders(Borders wborders, WTableFormat tableFormat) throws Exception {
        if (tableFormat.getBorders() == null) {
            tableFormat.setBorders(new WBorders());
        }
        if (wborders.getLeft() != null) tableFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        if (wborders.getRight() != null) tableFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        if (wborders.getTop() != null) tableFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        if (wborders.getBottom() != null) tableFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        if (wborders.getHorizontal() != null)
            tableFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        if (wborders.getVertical() != null) tableFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        if (wborders.getDiagonalUp() != null)
            tableFormat.getBorders().setDiagonalUp(convertBorder(wborders.getDiagonalUp()));
        if (wborders.getDiagonalDown() != null)
            tableFormat.getBorders().setDiagonalDown(convertBorder(wborders.getDiagonalDown()));
    }

    static void parsePargraphItems(ParagraphItem paragraphitem, WParagraph paragraph) throws Exception {
        switch (paragraphitem.getEntityType().toString()) {
            case "FieldMark":
                WFieldMark fieldMark = (WFieldMark) paragraphitem;
                if (fieldMark.getType() == FieldMarkType.FieldSeparator) {
                    WFieldSeparator fieldSeparator = null;
                    fieldSeparator = new WFieldSeparator();
                    parseCharacterFormat(fieldMark.getCharacterFormat(), fieldSeparator.getCharacterFormat());
                    paragraph.getInlines().add(fieldSeparator);
                } else {
                    WFieldEnd fieldEnd = null;
                    fieldEnd = new WFieldEnd();
                    parseCharacterFormat(fieldMark.getCharacterFormat(), fieldEnd.getCharacterFormat());
                    paragraph.getInlines().add(fieldEnd);
                }
                break;
            case "Field":
            case "MergeField":
            case "SeqField":
            case "CheckBox":
            case "TextFormField":
            case "DropDownFormField":
            case "EmbededField":
            case "ControlField":
                WField field = (WField) paragraphitem;
                WFieldBegin fieldBegin = null;
                fieldBegin = new WFieldBegin();
                parseCharacterFormat(field.getCharacterFormat(), fieldBegin.getCharacterFormat());
                if (field.getFieldEnd() != null) {
                    fieldBegin.hasFieldEnd = true;

                }
                paragraph.getInlines().add(fieldBegin);
                break;
            case "TOC":
                TableOfContent toc = (TableOfContent) paragraphitem;
                WFieldBegin begin = null;
                begin = new WFieldBegin();
                begin.hasFieldEnd = true;
                paragraph.getInlines().add(begin);
                break;
            case "TextRange":
                WTextRange textrange = (WTextRange) paragraphitem;
                WSpan spanAdv = new WSpan();
                spanAdv.setText(textrange.getText());
                parseCharacterFormat(textrange.getCharacterFormat(), spanAdv.getCharacterFormat());
                paragraph.getInlines().add(spanAdv);
                break;
            case "Picture":
                WPicture picture = (WPicture) paragraphitem;
                WImage image = new WImage();
                double width = picture.getWidth();
                image.setHeight(picture.getHeight());
                image.setWidth(width);
                if (picture.getImageBytes() != null) {
                    String imageformat = getImageFormat(picture.getImage());
                    byte[] byteArr = picture.getImageBytes();
                    String basestr = Base64.getEncoder().encodeToString(byteArr);
                    image.setImageString("data:image/" + imageformat + ";base64," + basestr);
                } else if (picture.getExternalLink() != "" && picture.getExternalLink() != null) {
                    image.setImageString(picture.getExternalLink());
                }
                image.setIsMetaFile(picture.getIsMetaFile());
                image.setIsInlineImage(picture.getTextWrappingStyle() == TextWrappingStyle.Inline);
                paragraph.getInlines().add(image);
                break;
            case "Break":
                Break lineBreak = (Break) paragraphitem;
                if (lineBreak.getBreakType() == BreakType.LineBreak || lineBreak.getBreakType() == BreakType.PageBreak) {
                    WSpan span = new WSpan();
                    WTextRange lineTextRange = lineBreak.getTextRange();
                    span.setText(lineBreak.getBreakType() == BreakType.LineBreak ? "\u000B" : "\u000C");
                    parseCharacterFormat(lineTextRange.getCharacterFormat(), span.getCharacterFormat());
                    paragraph.getInlines().add(span);
                }
                break;
            case "BookmarkStart":
                BookmarkStart wBookMarkStart = (BookmarkStart) paragraphitem;
                WBookmark bookMarkStart = new WBookmark((byte) 0);
                bookMarkStart.setName(wBookMarkStart.getName());
                paragraph.getInlines().add(bookMarkStart);
                break;
            case "BookmarkEnd":
                BookmarkEnd wBookMarkEnd = (BookmarkEnd) paragraphitem;
                WBookmark bookmarkEnd = new WBookmark((byte) 1);
                bookmarkEnd.setName(wBookMarkEnd.getName());
                paragraph.getInlines().add(bookmarkEnd);
                break;
            case "CommentMark":
                WCommentMark commentMark = (WCommentMark) paragraphitem;
                if (commentMark.getComment() != null) {
                    WComment ownerComment = getCommentByID(commentMark.getComment().getFormat().getTagBkmk());
                    if (ownerComment != null) {
                        if (commentMark.getType() == CommentMarkType.CommentStart) {
                            WCommentStart commentStart = new WCommentStart();
                            commentStart.setCommentId(ownerComment.getCommentId());
                            paragraph.getInlines().add(commentStart);
                        } else {
                            WCommentEnd commentEnd = new WCommentEnd();
                            commentEnd.setCommentId(ownerComment.getCommentId());
                            paragraph.getInlines().add(commentEnd);
                        }
                    }
                }
                break;
            case "EditableRangeStart":
                if(editableRanges == null)
                {
                    editableRanges = new HashMap<>();
                }
                EditableRangeStart wEditableRangeStart = (EditableRangeStart)paragraphitem;
                WEditableRangeStart editableRangeStart = new WEditableRangeStart();
                editableRangeStart.setId(wEditableRangeStart.getId());
                editableRangeStart.setEd(wEditableRangeStart.getEd());
                editableRangeStart.setEdGrp(wEditableRangeStart.getEdGrp());
                editableRangeStart.setColumnFirst(wEditableRangeStart.getColumnFirst());
                editableRangeStart.setColumnLast(wEditableRangeStart.getColumnLast());
                editableRanges.put(wEditableRangeStart.getId(),editableRangeStart);
                paragraph.getInlines().add(editableRangeStart);
                break;
            case "EditableRangeEnd":
                EditableRangeEnd wEditableRangeEnd = (EditableRangeEnd) paragraphitem;
                WEditableRangeEnd editableRangeEnd = new WEditableRangeEnd();
                editableRangeEnd.setId(wEditableRangeEnd.getId());
                if(editableRanges.containsKey(wEditableRangeEnd.getId()))
                {
                    editableRangeEnd.setEditableRangeStart(editableRanges.get(wEditableRangeEnd.getId()));
                    editableRanges.remove(wEditableRangeEnd.getId());
                }
                paragraph.getInlines().add(editableRangeEnd);
                break;
            case "Chart":

        }
    }

    private static void parseParagraphFormat(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {

        if (wparagraphFormat == null)
            return;
        // Numeric keys are DocIO paragraph format property keys.
        if (wparagraphFormat.hasKey(2))
            paragraphFormat.setLeftIndent(wparagraphFormat.getLeftIndent());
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
            tab.setDeletePosition(Math.round(srcTab.getDeletePosition() / 20f));
            destFormat.getTabs().add(tab);

        }
    }

    static void parseListFormat(com.evdevex.docio.WListFormat wListFormat, WListFormat listFormat) throws Exception {
        if (wListFormat.getListType() != ListType.NoList && wListFormat.getCurrentListStyle() != null) {
            WList listAdv = null;
            if (!wListFormat.hasKey(0)) {
                if (wListFormat.getOwnerBase() instanceof com.evdevex.docio.WParagraph) {
                    com.evdevex.docio.WParagraph ownerBase = (com.evdevex.docio.WParagraph) wListFormat.getOwnerBase();
                    listFormat.setListLevelNumber(ownerBase.getListLevel(wListFormat).getLevelNumber());
                }
            } else listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            if (wListFormat.getLFOStyleName() != null && wListFormat.getLFOStyleName() != "" && lists.containsKey(wListFormat.getLFOStyleName())) {
                listAdv = (WList) lists.get(wListFormat.getLFOStyleName());
                if (listAdv.getAbstractListId() == -1 && wListFormat.getCustomStyleName() != "" && wListFormat.getCustomStyleName() != null && lists.containsKey(wListFormat.getCustomStyleName())) {
                    listAdv.setAbstractListId(lists.get(wListFormat.getCustomStyleName()).getAbstractListId());
                }
                listFormat.setListId(listAdv.getListId());
                updateListReferenceCount(listAdv);
            } else {
                parseListID(wListFormat.getCustomStyleName(), listFormat);
            }
        } else if (!wListFormat.getIsEmptyList()) {
            if (wListFormat != null && wListFormat.hasKey(0)) {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
                parseListID(wListFormat.getCustomStyleName(), listFormat);
            }
        } else if (wListFormat.getListType() == ListType.NoList) {
            listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            listFormat.setListId(-1);
        }
    }

    static void parseListID(String styleName, WListFormat listFormat) throws Exception {
        WList listAdv = null;
        if (lists.containsKey(styleName)) {
            listAdv = (WList) lists.get(styleName);
            listFormat.setListId(listAdv.getListId());
        }
        updateListReferenceCount(listAdv);
    }

    static void updateListReferenceCount(WList list) {
        if (list != null && !listReferenceCount.contains(list)) {
            listReferenceCount.add(list);
        }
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
            case "Left":
                textalign = TextAlignment.Left;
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
        if (srcFormat.getLineSpacing() <= 0) {
            return;
        }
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
                float update = spacing / 12;
                destFormat.setLineSpacing(update);
                break;
        }
    }

    private static void parseCharacterFormat(com.evdevex.docio.WCharacterFormat wCharacterFormat, WCharacterFormat characterFormat) throws Exception {
        if (wCharacterFormat == null)
            return;
        // Numeric keys are DocIO character format property keys.
        if (wCharacterFormat.hasKey(10))
            characterFormat.setBaselineAlignment(getBaseLine(wCharacterFormat.getSubSuperScript()));
        if (wCharacterFormat.hasKey(6) || wCharacterFormat.hasKey(14))
            characterFormat.setStrikethrough(getStrikethrough(wCharacterFormat));
        if (wCharacterFormat.hasKey(91))
            characterFormat.setStyleName(wCharacterFormat.getCharStyleName());
        if (wCharacterFormat.hasKey(7) && wCharacterFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue() && (wCharacterFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.valueOf(5).getEnumValue()))
            characterFormat.setUnderline(getUnderline(wCharacterFormat.getUnderlineStyle()));
        if (wCharacterFormat.hasKey(3))
            characterFormat.setFontSize(wCharacterFormat.getFontSize());
        if (wCharacterFormat.hasKey(2))
            characterFormat.setFontFamily(wCharacterFormat.getFontName());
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
            characterFormat.setFontFamilyBidi(wCharacterFormat.getFontNameBidiToRender(CharacterRangeType.RTL));
    }

    private static BaselineAlignment getBaseLine(SubSuperScript baselineAlignment) throws Exception {
        BaselineAlignment subsuper = BaselineAlignment.Normal;
        switch (baselineAlignment.toString()) {
            case "None":
                subsuper = BaselineAlignment.Normal;
                break;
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
        else
            localvalue = Strikethrough.None;
        return localvalue;
    }

    private static String getStringForColor(ColorSupport color) {
        return String.format("#%02X%02X%02X%02X", color.getR(), color.getG(), color.getB(), color.getA());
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
            format = "jpeg";
        } else if (value == ImageFormat.Tiff) {
            format = "tiff";
        }
        return format;
    }

    static void ParseComments(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        comments = new HashMap<String, WComment>();
        HashMap<String, String> cmtCollection = new HashMap<>();
        for (int i = 0; i < wDocument.getComments().getCount(); i++) {
            com.evdevex.docio.WComment wComment = wDocument.getComments().get(i);
            if (wComment != null) {
                WComment commentAdv = new WComment();
                commentAdv.setCommentId(UUID.randomUUID().toString());
                commentAdv.setDate(wComment.getFormat().getDateTime());
                commentAdv.setAuthor(wComment.getFormat().getUser());
                commentAdv.setInitial(wComment.getFormat().getUserInitials());
                parseCommentText(wComment.getTextBody(), commentAdv.getBlocks());
                comments.put(wComment.getFormat().getTagBkmk(), commentAdv);

                // Replies are attached to their parent comment instead of the document.
                WBlock lastBlock = commentAdv.getBlocks().get(commentAdv.getBlocks().size() - 1);
                if (lastBlock instanceof WParagraph) {
                    WParagraph lastParagraph = (WParagraph) lastBlock;
                    String paraId = lastParagraph.getParaId();
                    if (paraId != null && commentsEx.containsKey(paraId)) {
                        WCommentExtended cmtEx = commentsEx.get(paraId);
                        commentAdv.setDone(cmtEx.getisResolved());
                        if (cmtEx.getParentParaId() == null) {
                            cmtEx.setcmtId(commentAdv.getCommentId());
                            cmtCollection.put(paraId, wComment.getFormat().getTagBkmk());
                        } else {
                            if (cmtCollection.containsKey(cmtEx.getParentParaId())) {
                                String cmtId = cmtCollection.get(cmtEx.getParentParaId());
                                WComment cmt = getCommentByID(cmtId);
                                cmt.getReplyComments().add(commentAdv);
                                continue;
                            }
                        }
                    }
                }
                document.getComment().add(commentAdv);
            }
        }
    }

    static WComment getCommentByID(String commentID) {
        if (comments != null && comments.containsKey(commentID)) {
            return comments.get(commentID);
        }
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
                        // Text between a field start and its next field mark is field code and skipped.
                        switch (paragraphItem.getEntityType().toString()) {
                            case "FieldMark":
                                isFieldCode = false;
                                break;
                            case "TextRange":
                                if (!isFieldCode) {
                                    WTextRange textrange = (WTextRange) paragraphItem;
                                    WSpan spanAdv = new WSpan();
                                    spanAdv.setText(textrange.getText());
                                    paragraph.getInlines().add(spanAdv);
                                }
                                break;
                            case "Field":
                                isFieldCode = true;
                                break;
                        }
                    }
                    blockAdvCollection.add(paragraph);
                    break;
            }
        }
    }

    static TextureStyle getTextureStyle(com.evdevex.docio.TextureStyle style) {
        switch (style.toString()) {
            case "Texture10Percent":
                return TextureStyle.Texture10Percent;
            case "Texture12Pt5Percent":
                return TextureStyle.Texture12Pt5Percent;
            case "Texture15Percent":
                return TextureStyle.Texture15Percent;
            case "Texture17Pt5Percent":
                return TextureStyle.Texture17Pt5Percent;
            case "Texture20Percent":
                return TextureStyle.Texture20Percent;
            case "Texture22Pt5Percent":
                return TextureStyle.Texture22Pt5Percent;
            case "Texture25Percent":
                return TextureStyle.Texture25Percent;
            case "Texture27Pt5Percent":
                return TextureStyle.Texture27Pt5Percent;
            case "Texture2Pt5Percent":
                return TextureStyle.Texture2Pt5Percent;
            case "Texture30Percent":
                return TextureStyle.Texture30Percent;
            case "Texture32Pt5Percent":
                return TextureStyle.Texture32Pt5Percent;
            case "Texture35Percent":
                return TextureStyle.Texture35Percent;
            case "Texture37Pt5Percent":
                return TextureStyle.Texture37Pt5Percent;
            case "Texture40Percent":
                return TextureStyle.Texture40Percent;
            case "Texture42Pt5Percent":
                return TextureStyle.Texture42Pt5Percent;
            case "Texture45Percent":
                return TextureStyle.Texture45Percent;
            case "Texture47Pt5Percent":
                return TextureStyle.Texture47Pt5Percent;
            case "Texture50Percent":
                return TextureStyle.Texture50Percent;
            case "Texture52Pt5Percent":
                return TextureStyle.Texture52Pt5Percent;
            case "Texture55Percent":
                return TextureStyle.Texture55Percent;
            case "Texture57Pt5Percent":
                return TextureStyle.Texture57Pt5Percent;
            case "Texture5Percent":
                return TextureStyle.Texture5Percent;
            case "Texture62Pt5Percent":
                return TextureStyle.Texture62Pt5Percent;
            case "Texture67Pt5Percent":
                return TextureStyle.Texture67Pt5Percent;
            case "Texture70Percent":
                return TextureStyle.Texture70Percent;
            case "Texture72Pt5Percent":
                return TextureStyle.Texture72Pt5Percent;
            case "Texture75Percent":
                return TextureStyle.Texture75Percent;
            case "Texture77Pt5Percent":
                return TextureStyle.Texture77Pt5Percent;
            case "Texture7Pt5Percent":
                return TextureStyle.Texture7Pt5Percent;
            case "Texture80Percent":
                return TextureStyle.Texture80Percent;
            case "Texture82Pt5Percent":
                return TextureStyle.Texture82Pt5Percent;
            case "Texture85Percent":
                return TextureStyle.Texture85Percent;
            case "Texture87Pt5Percent":
                return TextureStyle.Texture87Pt5Percent;
            case "Texture90Percent":
                return TextureStyle.Texture90Percent;
            case "Texture92Pt5Percent":
                return TextureStyle.Texture92Pt5Percent;
            case "Texture95Percent":
                return TextureStyle.Texture95Percent;
            case "Texture97Pt5Percent":
                return TextureStyle.Texture97Pt5Percent;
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
            case "TextureNone":
                return TextureStyle.TextureNone;
            case "TextureSolid":
                return TextureStyle.TextureSolid;
            case "TextureVertical":
                return TextureStyle.TextureVertical;
        }
        return null;
    }

    static Underline getUnderline(UnderlineStyle style) {
        switch (style.toString()) {
            case "None":
                return Underline.None;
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
                return Underline.DotDashHeavy;
            case "DotDotDashHeavy":
                return Underline.DotDotDashHeavy;
            case "WavyHeavy":
                return Underline.WavyHeavy;
            case "WavyDouble":
                return Underline.WavyDouble;
        }
        return null;
    }
}
