package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.regex.Pattern;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer {
    private ParagraphItem m_nextParaItem;
    private TextBodyItem m_prevBodyItem;

    private String getListValue(WListFormat listFormat, String styleName, WListLevel level, int startAt, int listItemIndex) throws Exception {
        String listValue = "";
        int levelno = level.getLevelNumber();
        if (getLists().containsKey(styleName)) {
            String value = "";
            DictionarySupport<Integer, Integer> levels = getLists().get(styleName);
            int[] keys = new int[levels.getCount()];
            levels.getKeys().copyTo(keys, 0);
            keys = sortKeys(keys);
            int minKey = keys[0];
            WListLevel prevLevel = null;
            boolean leadZero = listItemIndex < 9;
            String orderedNumberPrefix = getOrderedNumberPrefix(level.getNumberPrefix());
            for (int i = minKey; (minKey == levelno) ? (i <= levelno) : (i < levelno); i++) {
                if (levels.containsKey(i)) {
                    prevLevel = listFormat.getCurrentListStyle().getLevels().get(i);
                    String listPrefix = getListPrefixByItsLevel(i + 1, orderedNumberPrefix);
                    if (level.getIsLegalStyleNumbering()) {
                        value = StringSupport.concat(value, StringSupport.concat(ConvertSupport.toString((levels.get(i) - 1)), listPrefix));
                    } else {
                        value += getNumberedListValue(prevLevel, levels.get(i) - 1, leadZero, listPrefix);
                    }
                }
            }
            if (level.getPatternType().getEnumValue() == ListPatternType.LeadingZero.getEnumValue() && startAt < 10) {
                leadZero = true;
            }
            value = StringSupport.concat(value, getNumberedListValue(level, startAt, leadZero, ""));
            String numberPrefix = level.getNumberPrefix();
            if (!StringSupport.startsWith(numberPrefix, "\u0000") && numberPrefix.contains("\u0000")) {
                numberPrefix = StringSupport.subString(numberPrefix, 0, numberPrefix.indexOf("\u0000"));
                value = StringSupport.concat(numberPrefix, value);
            }
            listValue = StringSupport.concat(value, level.getNumberSuffix());
        }
        return listValue;
    }

    private String getOrderedNumberPrefix(String levelNumberPrefix) throws Exception {
        String[] levelStrings = {"\u0000", "\u0001", "\u0002", "\u0003", "\u0004", "\u0005", "\u0006", "\u0007", "\b"};
        char[] orderedChars = new char[levelNumberPrefix.length() - 1];
        int pos = 0;
        char[] cs = levelNumberPrefix.toCharArray();
        for (char c : cs) {
            char prefixChar = (char) c;
            if (ArraySupport.indexOf(levelStrings, String.valueOf(prefixChar)) != -1) {
                if (pos != 0 && orderedChars[pos - 1] > prefixChar) {
                    orderedChars[pos] = orderedChars[pos - 1];
                    orderedChars[pos - 1] = prefixChar;
                } else {
                    orderedChars[pos] = prefixChar;
                }
                pos++;
            }
        }
        String orderedNumberPrefix = "";
        pos = 0;
        char[] cs1 = levelNumberPrefix.toCharArray();
        for (char c : cs1) {
            char prefixChar = (char) c;
            String prefix = String.valueOf(prefixChar);
            if (ArraySupport.indexOf(levelStrings, prefix) != -1) {
                orderedNumberPrefix = StringSupport.concat(orderedNumberPrefix, String.valueOf(orderedChars[pos]));
                pos++;
            } else {
                orderedNumberPrefix = StringSupport.concat(orderedNumberPrefix, prefix);
            }
        }
        return orderedNumberPrefix;
    }

    private String getListPrefixByItsLevel(int levelNo, String listPrefix) throws Exception {
        String currentListLevelPrefix = null;
        switch (levelNo) {
            case 1: {
                int startCharIndex = listPrefix.indexOf("\u0000") + 1;
                int length = listPrefix.contains("\u0001") ? listPrefix.indexOf("\u0001") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 2: {
                int startCharIndex = listPrefix.indexOf("\u0001") + 1;
                int length = listPrefix.contains("\u0002") ? listPrefix.indexOf("\u0002") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 3: {
                int startCharIndex = listPrefix.indexOf("\u0002") + 1;
                int length = listPrefix.contains("\u0003") ? listPrefix.indexOf("\u0003") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 4: {
                int startCharIndex = listPrefix.indexOf("\u0003") + 1;
                int length = listPrefix.contains("\u0004") ? listPrefix.indexOf("\u0004") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 5: {
                int startCharIndex = listPrefix.indexOf("\u0004") + 1;
                int length = listPrefix.contains("\u0005") ? listPrefix.indexOf("\u0005") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 6: {
                int startCharIndex = listPrefix.indexOf("\u0005") + 1;
                int length = listPrefix.contains("\u0006") ? listPrefix.indexOf("\u0006") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 7: {
                int startCharIndex = listPrefix.indexOf("\u0006") + 1;
                int length = listPrefix.contains("\u0007") ? listPrefix.indexOf("\u0007") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 8: {
                int startCharIndex = listPrefix.indexOf("\u0007") + 1;
                int length = listPrefix.contains("\b") ? listPrefix.indexOf("\b") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

        }
        return currentListLevelPrefix;
    }

    private String getNumberedListValue(WListLevel prevLevel, int num, boolean leadZero, String listPrefix) throws Exception {
        if (prevLevel.getIsLegalStyleNumbering() && prevLevel.getPatternType().getEnumValue() != ListPatternType.LeadingZero.getEnumValue()) {
            return StringSupport.concat(ConvertSupport.toString(num), listPrefix);
        }
        String value = "";
        switch (prevLevel.getPatternType().toString()) {
            case "UpLetter":
                value = StringSupport.concat(getDocument().getAsLetter(num).toUpperCase(), listPrefix);
                break;

            case "LowLetter":
                value = StringSupport.concat(getDocument().getAsLetter(num).toLowerCase(), listPrefix);
                break;

            case "Arabic":
                value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                break;

            case "UpRoman":
                value = StringSupport.concat(getDocument().getAsRoman(num).toUpperCase(), listPrefix);
                break;

            case "LowRoman":
                value = StringSupport.concat(getDocument().getAsRoman(num).toLowerCase(), listPrefix);
                break;

            case "Ordinal":
                value = StringSupport.concat(getDocument().getOrdinal(num, prevLevel.getCharacterFormat()), listPrefix);
                break;

            case "LeadingZero":
                if (leadZero) {
                    value = StringSupport.concat(StringSupport.concat("0", ConvertSupport.toString(num)), listPrefix);
                } else {
                    value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                }
                break;

            case "None":
                value = listPrefix;
                break;

            default:
                value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                break;

        }
        return value;
    }

    private int[] sortKeys(int[] keys) throws Exception {
        for (int i = 0; i < Array.getLength(keys) - 1; i++) {
            for (int j = i + 1; j < Array.getLength(keys); j++) {
                if (keys[i] > keys[j]) {
                    int temp = keys[i];
                    keys[i] = keys[j];
                    keys[j] = (int) temp;
                }
            }
        }
        return keys;
    }

    @Override
    public int replaceSingleLine(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replace);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, String replace) throws Exception {

        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        int changesMade = replaceSingleLine(pattern, replace, startItem);
        if (getReplaceFirst() && changesMade > 0) {
            return changesMade;
        }

        changesMade += replaceHFSingleLine(pattern, replace);
        return changesMade;
    }

    @Override
    public int replaceSingleLine(String given, TextSelection replacement, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replacement);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, TextSelection replacement) throws Exception {
        int changesMade = 0;
        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replacement);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    @Override
    public int replaceSingleLine(String given, TextBodyPart replacement, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replacement);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, TextBodyPart replacement) throws Exception {
        int changesMade = 0;
        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replacement);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    /**
     * @param pattern Regular Expression Pattern.
     * @param replace Text which will replace the found text.
     * @return number of replacements made.
     */
    private int replaceHFSingleLine(Pattern pattern, String replace) throws Exception {
        resetSingleLineReplace();
        int changesMade = 0;
        for (Object sectionObj : getSections()) {
            WSection section = (WSection) sectionObj;
            {
                for (Object hfObj : section.getHeadersFooters()) {
                HeaderFooter hf = (HeaderFooter) hfObj;
                    if (hf.getItems().getCount() > 0) {
                        changesMade += replaceSingleLine(pattern, replace, hf.getItems().get(0));
                    }
                }
            }
        }

        resetSingleLineReplace();
        return changesMade;
    }

    private void resetSingleLineReplace() throws Exception {
        resetFindNext();
        TextFinder.getInstance().getSingleLinePCol().clear();
    }

    /**
     * @param pattern Regular Expression Pattern.
     * @param replace Text which will replace the given text.
     * @param startItem body item where replacing will be started.
     * @return number of replacements made.
     */
    private int replaceSingleLine(Pattern pattern, String replace, TextBodyItem startItem) throws Exception {
        int changesMade = 0;
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replace);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    private boolean isFloatingItemsContainSameZIndexValue() throws Exception {
        for (int i = 0; i < getFloatingItems().getCount(); i++) {
            int firtItemZIndex = getFloatingItems().get(i).getZOrder();
            for (int j = 0; j < getFloatingItems().getCount(); j++) {
                if (i != j && firtItemZIndex == getFloatingItems().get(j).getZOrder()) {
                    return true;
                }
            }
        }

        return false;
    }

    void sortByZIndex(boolean isFromHTMLExport) throws Exception {
        if (!isFromHTMLExport && !isFloatingItemsContainSameZIndexValue()) {
            return;
        }

        Entity temp = null;
        for (int i = 1; i < getFloatingItems().getCount(); i++) {
            for (int j = 0; j < getFloatingItems().getCount() - 1; j++) {
                double secondZOrder = Math.abs((double) getFloatingItems().get(j + 1).getZOrder());
                double firstZOrder = Math.abs((double) getFloatingItems().get(j).getZOrder());
                if (secondZOrder < firstZOrder || secondZOrder == firstZOrder && getFloatingItems().get(j + 1).isNeedToSortByItsPosition(getFloatingItems().get(j))) {
                    temp = getFloatingItems().get(j);
                    getFloatingItems().set(j, getFloatingItems().get(j + 1));
                    getFloatingItems().set(j + 1, temp);
                }
            }
        }

        setZOrderPosition();
    }

    // Renumbers floating items in steps of 1024, keeping the sign of each item's current order.
    private void setZOrderPosition() throws Exception {
        int zOrder = 0x400;
        Iterator iterator = getFloatingItems().iterator();
        while (iterator.hasNext()) {
            Object clsObj = iterator.next();
            Entity entity = (Entity) clsObj;
            {
                switch (entity.getEntityType().toString()) {
        case "TextBox":{
                {
                    (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getTextBoxFormat().setOrderIndex(
                    (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getTextBoxFormat().getOrderIndex() >= 0? zOrder : - zOrder);
                    if ((ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getIsShape() && (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape() != null) {
                        (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape().setZOrderPosition(
                        (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape().getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    }
                    break;
                }
                
            }
            case "Picture":{
                {
                    (ObjectSupport.<WPicture>instanceOf(entity, WPicture.class)).setOrderIndex(
                    (ObjectSupport.<WPicture>instanceOf(entity, WPicture.class)).getOrderIndex() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "Shape":
        case "AutoShape":{
                {
                    (ObjectSupport.<Shape>instanceOf(entity, Shape.class)).setZOrderPosition(
                    (ObjectSupport.<Shape>instanceOf(entity, Shape.class)).getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "GroupShape":{
                {
                    (ObjectSupport.<GroupShape>instanceOf(entity, GroupShape.class)).setZOrderPosition(
                    (ObjectSupport.<GroupShape>instanceOf(entity, GroupShape.class)).getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "XmlParaItem":{
                {
                    (ObjectSupport.<XmlParagraphItem>instanceOf(entity, XmlParagraphItem.class)).setZOrderIndex(
                    (ObjectSupport.<XmlParagraphItem>instanceOf(entity, XmlParagraphItem.class)).getZOrderIndex() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "OleObject":{
                {
                    if ((ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture() != null) {
                        (ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture().setOrderIndex(
                    (ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture().getOrderIndex() >= 0 ? zOrder : - zOrder);
                    }
                    break;
                }
                
            }
        }

            }
            zOrder += 0x400;
        }
    }


    /**
     * Finds first or next occurrence of given string in this word document.
     * @param startTextBodyItem from where find operation should be started.
     * @param given string to find.
     * @param caseSensitive if true, enable case sensitive.
     * @param wholeWord if true, match whole word.
     * @return the first or next TextSelection, or null if no match found.
     */
    @Override
    public TextSelection findNext(TextBodyItem startTextBodyItem, String given,  boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return findNext(startTextBodyItem, pattern);
    }

    /**
     * Finds first or next occurrence of the given regular expression pattern in this word document.
     * @param startBodyItem from where find operation should be started.
     * @param pattern search pattern.
     * @return the TextSelection, or null if no match found.
     */
    @Override
    public TextSelection findNext(TextBodyItem startBodyItem, Pattern pattern) throws Exception {
         
        if (startBodyItem == null) {
            throw new ArgumentException("Start body item can't be null", "startBodyItem");
        }
        if (this.m_prevBodyItem == null) {
            this.m_prevBodyItem = startBodyItem;
        } else if (this.m_prevBodyItem != startBodyItem) {
            this.m_nextParaItem = null;
            this.m_prevBodyItem = startBodyItem;
        }
        TextSelection selection = null;
        if (this.m_nextParaItem != null && this.m_nextParaItem.getOwnerParagraph() != null) {
            selection = findNext(pattern);
            if (selection != null) {
                selection.getAsOneRange();
                updateNextItem(selection);
                return selection;
            }
            startBodyItem = this.m_nextParaItem.getOwnerParagraph().getNextTextBodyItem();
            if (startBodyItem == null) {
                this.m_nextParaItem = null;
                return null;
            }
        }
        TextBodyItem tbItem = startBodyItem;
        do {
            selection = tbItem.find(pattern);
            if (checkSelection(selection)) {
                selection.getAsOneRange();
                updateNextItem(selection);
                return selection;
            }
            tbItem = tbItem.getNextTextBodyItem();
        } while (tbItem != null);


        return null;
    }

    private TextSelection findNext(Pattern pattern) throws Exception {
        WParagraph para = m_nextParaItem.getOwnerParagraph();
        TextSelectionList selList = para.findAll(pattern);
        if (selList.getCount() > 0) {
            int itemIndex = m_nextParaItem.getIndexInOwnerCollection();
            int startIndex = 0;
            int endIndex = 0;
            Iterator iterator = selList.iterator();
            while (iterator.hasNext()) {
                Object selObj = iterator.next();
                TextSelection textSel = (TextSelection)selObj;
                if (!checkSelection(textSel)) {
                    continue;
                }

                startIndex = textSel.getStartTextRange().getIndexInOwnerCollection();
                endIndex = textSel.getEndTextRange().getIndexInOwnerCollection();

                if (itemIndex <= endIndex) {
                    return textSel;
                }
            }
        }

        return null;
    }

    private void updateNextItem(TextSelection selection) throws Exception {
        this.m_nextParaItem = null;
        WTextRange[] textRanges = selection.getRanges();
        if (textRanges != null) {
            WTextRange lastRange = textRanges[Array.getLength(textRanges) - 1];
            if (lastRange.getNextSibling() != null) {
                this.m_nextParaItem = ObjectSupport.<ParagraphItem>instanceOf(lastRange.getNextSibling(), ParagraphItem.class);
                return;
            }
        }
        TextBodyItem tbItem = ObjectSupport.<TextBodyItem>instanceOf(selection.getOwnerParagraph(), TextBodyItem.class);
        while (tbItem.getNextTextBodyItem() != null) {
            tbItem = tbItem.getNextTextBodyItem();
            this.m_nextParaItem = getNextItem(tbItem);
            if (m_nextParaItem != null) {
                break;
            }
        }
    }

    private ParagraphItem getNextItem(TextBodyItem tbItem) throws Exception {
        if (tbItem == null) {
            return null;
        }
        if (tbItem instanceof WTable) {
            ParagraphItem item = null;
            WTable table = ObjectSupport.<WTable>instanceOf(tbItem, WTable.class);
            for (Object rowObj : table.getRows()) {
                WTableRow row = (WTableRow) rowObj;
                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    item = getNextItem(ObjectSupport.<WTextBody>instanceOf(cell, WTextBody.class));
                    if (item != null) {
                        return item;
                    }
                }
            }
        } else {
            if (ObjectSupport.<WParagraph>instanceOf(tbItem, WParagraph.class).getItems().getCount() > 0) {
                return ObjectSupport.<WParagraph>instanceOf(tbItem, WParagraph.class).getItems().get(0);
            } else if (tbItem.getNextSibling() != null) {
                return getNextItem(ObjectSupport.<TextBodyItem>instanceOf(tbItem.getNextSibling(), TextBodyItem.class));
            }
        }
        return null;
    }




}
