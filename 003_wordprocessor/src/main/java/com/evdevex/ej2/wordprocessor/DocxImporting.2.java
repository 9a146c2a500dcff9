package com.evdevex.ej2.wordprocessor;
import com.evdevex.docio.BlockContentControl;
import com.evdevex.docio.ColumnCollection;
import com.evdevex.docio.Entity;
import com.evdevex.docio.IStyle;
import com.evdevex.docio.IStyleCollection;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.ListLevelCollection;
import com.evdevex.docio.ListOverrideLevelCollection;
import com.evdevex.docio.ListOverrideStyle;
import com.evdevex.docio.ListOverrideStyleCollection;
import com.evdevex.docio.ListPatternType;
import com.evdevex.docio.ListStyle;
import com.evdevex.docio.ListStyleCollection;
import com.evdevex.docio.OverrideLevelFormat;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class DocxImporting {

    private static ThreadLocal<List<WList>> listReferenceCount = new ThreadLocal<List<WList>>() {
        @Override
        protected List<WList> initialValue() {
            return null;
        }
    };

    private static ThreadLocal<HashMap<String, WList>> lists = new ThreadLocal<HashMap<String, WList>>() {
        @Override
        protected HashMap<String, WList> initialValue() {
            return null;
        }
    };

     static void clearAbstractlist(WordProcessorHelper doc) throws Exception {
         boolean hasReference = false;
         for(int i = 0; i < doc.getAbstractLists().size(); i++) {
            hasReference = false;
            WAbstractList abstractList = (WAbstractList) doc.getAbstractLists().get(i);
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
        if (section.getColumns() != null && section.getPageSetup().getNumberOfColumns() >  1)
        {
            sectionAdv.getSectionFormat().setColumns(parseColumns(section.getColumns()));
            sectionFormat.setNumberOfColumns(section.getPageSetup().getNumberOfColumns());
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

        String numberFormat = "%" + (listlevel.getLevelNumber() + 1) + listlevel.getNumberSuffix();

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
                        parseTable((com.evdevex.docio.WTable) (Object) item, blockAdvCollection, document);
                        break;
                    case "BlockContentControl":
                        parseBlockContentControl((BlockContentControl) ObjectSupport.instanceOf(item, BlockContentControl.class), blockAdvCollection, document);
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
}
