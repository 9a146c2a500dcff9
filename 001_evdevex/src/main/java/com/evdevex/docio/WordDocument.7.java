package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import java.text.ParseException;
import java.util.Iterator;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer
{

    private FieldCollection m_fields;
    /**
     * Filled by the calculate methods.
     */
    private int m_paraCount;
    private int m_wordCount;
    private int m_charCount;
    /**
     * Per style name, a map from level number to the next item number, read and advanced by
     * getListItemIndex.
     */
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_listNames;

    /** Updates the fields present in the document. */
    @Override
    public void updateDocumentFields() throws Exception
    {
        // All flags are cleared first so the second pass can tell which fields were already
        // updated in this call. A field whose flag is set again during the pass is skipped. The
        // count is read on every iteration, so fields added by an update are visited too.
        if (m_fields != null)
        {
            for (int i = 0; i < m_fields.getCount(); i++)
            {
                m_fields.get(i).setIsUpdated(false);
            }

            for (int i = 0; i < m_fields.getCount(); i++)
            {
                if (!m_fields.get(i).getIsUpdated())
                {
                    m_fields.get(i).update();
                }
            }
        }
    }

    /** Updates the alternate chunk displaying in the document. */
    @Override
    public void updateAlternateChunks() throws Exception
    {
        // The flag is set only while the sections' chunks are processed.
        setUpdateAlternateChunk(true);

        for (int sectionIndex = 0; sectionIndex < getSections().getCount(); sectionIndex++)
        {
            WSection section = getSections().get(sectionIndex);
            if (section != null)
            {
                // The head chunk is always removed, including null chunks and those getFormatType
                // rejects, so the loop ends once the collection is empty.
                while (section.getBody().getAlternateChunkCollection().getCount() > 0)
                {
                    AlternateChunk chunk = (AlternateChunk) section.getBody().getAlternateChunkCollection()
                            .get(0);
                    if (chunk != null)
                    {
                        if (chunk.getFormatType(chunk.getContentExtension()))
                        {
                            chunk.update();
                        }
                    }
                    section.getBody().getAlternateChunkCollection().remove(chunk);
                }
            }
        }

        setUpdateAlternateChunk(false);
    }

    /**
     * Climbs from the paragraph's text body out of nested table cells and block content controls,
     * and returns the first body that is neither. Returns null when an owner in the chain has no
     * owning body.
     */
    WTextBody getEntityOwnerTextBody(WParagraph para) throws Exception
    {
        WTextBody owner = para.getOwnerTextBody();
        while (owner instanceof WTableCell)
        {
            owner = ((WTableCell) ObjectSupport.<WTableCell>instanceOf(owner, WTableCell.class)).getOwnerRow()
                    .getOwnerTable().getOwnerTextBody();
            if (owner != null)
            {
                if (owner.getOwner() instanceof BlockContentControl)
                {
                    owner = ((BlockContentControl) ObjectSupport.<BlockContentControl>instanceOf(
                            owner.getOwner(), BlockContentControl.class)).getOwnerTextBody();
                }
            }
        }
        if (owner != null && owner.getOwner() instanceof BlockContentControl)
        {
            owner = ((BlockContentControl) ObjectSupport.<BlockContentControl>instanceOf(
                    owner.getOwner(), BlockContentControl.class)).getOwnerTextBody();
        }
        return owner;
    }

    /**
     * Returns TrueIf the document Contains NumPagesField or PAGEField or
     * PageRefField or RefFields otherwise false.
     * 
     * @param pagereffields
     *            PagereffieldCollection
     * @param refFields
     *            reffieldcollection
     * @return True if it contains numpage field
     */
    private boolean isContainNumPagesField(ListSupport<WField> pagereffields, ListSupport<WField> refFields)
            throws Exception
    {
        // True when a NUMPAGES or PAGE field exists, or a PAGEREF field has a bookmark. Such
        // PAGEREF fields are appended to pagereffields. REF fields with a \n, \w or \r switch are
        // appended to refFields but do not affect the result. Neither list is cleared.
        boolean result = false;
        if (m_fields != null && m_fields.getCount() > 0)
        {
            for (int i = 0; i < m_fields.getCount(); i++)
            {
                if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue()
                        || m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
                {
                    result = true;
                }
                else if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue()
                        || m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue())
                {
                    boolean isHiddenBkmk = false;
                    RefSupport<Boolean> isHiddenBkmkRef = new RefSupport<Boolean>(
                            Boolean.valueOf(isHiddenBkmk));
                    BookmarkStart bkStart = m_fields.get(i).getBookmarkOfCrossRefField(isHiddenBkmkRef);
                    isHiddenBkmk = isHiddenBkmkRef.getValue();
                    if (bkStart != null)
                    {
                        if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue()
                                && (m_fields.get(i).getInternalFieldCode().contains("\\n")
                                        || m_fields.get(i).getInternalFieldCode().contains("\\w")
                                        || m_fields.get(i).getInternalFieldCode().contains("\\r")))
                        {
                            refFields.add(m_fields.get(i));
                        }
                        else if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue())
                        {
                            pagereffields.add(m_fields.get(i));
                            result = true;
                        }
                    }
                    else if (!isHiddenBkmk
                            && m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef
                                    .getEnumValue())
                    {
                        m_fields.get(i).updateFieldResult("Error! " + "No bookmark name given.");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Walks paragraphs, tables and block content controls, and ignores other item types. The
     * counters are only ever incremented here.
     */
    private void calculateForTextBody(BodyItemCollection bodyItems) throws Exception
    {
        for (Object bodyItemObj : bodyItems)
        {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            if (bodyItem instanceof WParagraph)
            {
                calculateForParagraphs((WParagraph) ObjectSupport.instanceOf(bodyItem, WParagraph.class));
            }
            else if (bodyItem instanceof WTable)
            {
                calculateForTabls((WTable) ObjectSupport.instanceOf(bodyItem, WTable.class));
            }
            else if (bodyItem instanceof BlockContentControl)
            {
                if (((BlockContentControl) ObjectSupport.instanceOf(bodyItem, BlockContentControl.class))
                        .getTextBody() != null)
                {
                    calculateForTextBody(((BlockContentControl) ObjectSupport.instanceOf(bodyItem,
                            BlockContentControl.class)).getTextBody().getItems());
                }
            }
        }
    }

    private void calculateForTabls(WTable table) throws Exception
    {
        for (Object rowObj : table.getRows())
        {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells())
            {
                WTableCell cell = (WTableCell) cellObj;
                calculateForTextBody(cell.getItems());
            }
        }
    }

    /**
     * Paragraphs with empty text are not counted. Words are split on single spaces with empty
     * pieces skipped. Characters exclude spaces only, so tabs still count. Example: "ab  c " gives
     * 2 words and 3 characters.
     */
    private void calculateForParagraphs(WParagraph para) throws Exception
    {
        String paraText = para.getText();
        if (!ObjectSupport.equals(para.getText(), ""))
        {
            m_paraCount++;
            String[] words = paraText.split(StringSupport.charAltsToRegex(StringSupport.toCharArray(" ")), -1);
            for (Object wordObj : words)
            {
                String word = (String) wordObj;
                if (!ObjectSupport.equals(word, ""))
                {
                    m_wordCount++;
                }
            }
            paraText = StringSupport.replace(paraText, " ", "");
            m_charCount += paraText.length();
        }
    }

    /**
     * Gets list value of the specific lsd using list number string and level
     * string of the list.
     */
    String updateListValue(WParagraph paragraph, WListFormat listFormat, WListLevel level) throws Exception
    {
        String styleName = listFormat.getCustomStyleName();
        if (paragraph.getOwner() != null && paragraph.getOwner()
                .getOwner() instanceof com.evdevex.docio.WTextBox)
        {
            // Lists inside a text box are kept under a separate key, so they do not continue the
            // numbering of the same style in the body.
            styleName = StringSupport.concat(styleName, "_textbox");
        }
        ListOverrideStyle listOverrideStyle = null;
        if (listFormat.getLFOStyleName() != null && listFormat.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(listFormat.getLFOStyleName());
        // Restarts are checked in this order. First, a start value override, applied once per
        // override name and tracked in the previous override style set. Next, an explicit restart
        // on the paragraph. Last, a move deeper than the previous level for this style, which
        // restarts only the levels that allow it.
        if (listOverrideStyle != null
                && listOverrideStyle.getOverrideLevels().hasOverrideLevel(level.getLevelNumber())
                && listOverrideStyle.getOverrideLevels().get(level.getLevelNumber())
                        .getOverrideStartAtValue()
                && !getPreviousListLevelOverrideStyle().contains(listOverrideStyle.getName()))
        {
            ensureLevelRestart(listFormat, styleName, true, level);
            getPreviousListLevelOverrideStyle().add(listOverrideStyle.getName());
        }
        else if (paragraph.getListFormat().getRestartNumbering())
        {
            ensureLevelRestart(listFormat, styleName, true, level);
        }
        else if (getPreviousListLevel().containsKey(styleName)
                && level.getLevelNumber() > getPreviousListLevel().get(styleName).intValue())
        {
            ensureLevelRestart(listFormat, styleName, false, level);
        }

        boolean isIncreseStartVal = false;

        // Must be computed before the previous level is overwritten below.
        if (getPreviousListLevel().containsKey(styleName)
                && getPreviousListLevel().get(styleName).intValue() > level.getLevelNumber())
        {
            isIncreseStartVal = true;
        }

        if (getPreviousListLevel().containsKey(styleName))
        {
            getPreviousListLevel().set(styleName, Integer.valueOf(level.getLevelNumber()));
        }
        else
        {
            getPreviousListLevel().add(styleName, Integer.valueOf(level.getLevelNumber()));
        }
        String listValue = "";

        int startAt = 0;
        // The index is taken before the prefix is rewritten and the item text built.
        // getListStartValue advances its own counters on every call, even when startAt goes
        // unused.
        int listItemIndex = getListItemIndex(listFormat, styleName, level, isIncreseStartVal);
        level.setNumberPrefix(updateNumberPrefix(level.getNumberPrefix(), listFormat));
        listValue = level.getListItemText(listItemIndex, listFormat.getListType());

        startAt = getListStartValue(listFormat, styleName, level);
        if (level.getNumberPrefix() != null && level.getNumberPrefix().contains("\0")
                && level.getNumberPrefix().length() > 1)
        {
            listValue = getListValue(listFormat, styleName, level, startAt, listItemIndex);
        }

        // A bullet level always shows its bullet character. An empty result falls back to the
        // level text.
        if (level.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
        {
            listValue = level.getBulletCharacter();
        }
        else if (StringSupport.isNullOrEmpty(listValue) && !StringSupport.isNullOrEmpty(level.getLevelText()))
        {
            listValue = getListLevelText(level.getLevelText());
        }
        return listValue;
    }

    /**
     * Rewrites a prefix holding any character with code 0 to 8. Null and empty prefixes are
     * returned unchanged. So is a prefix holding "\0" with more than one character, which
     * updateListValue passes to getListValue.
     */
    private String updateNumberPrefix(String numberPrefix, WListFormat listFormat)
            throws ParseException, Exception
    {
        String[] levelStrings = new String[]
        { "\0", "\1", "\2", "\3", "\4", "\5", "\6", "\7", "\b" };

        if (!StringSupport.isNullOrEmpty(numberPrefix)
                && (!numberPrefix.contains("\0") || numberPrefix.length() <= 1))
        {
            boolean isNeedToUpdated = false;
            for (Object strObj : levelStrings)
            {
                String str = (String) strObj;
                if (numberPrefix.contains(str))
                {
                    isNeedToUpdated = true;
                    break;
                }
            }

            if (isNeedToUpdated)
            {
                numberPrefix = DocxSerializator.updateNumberPrefix(numberPrefix);

                // Each '%' followed by a digit d becomes the number of level d-1 at its start
                // value, and the '%' is dropped. Other characters are copied. For "%1." this gives
                // level 0's number followed by ".".
                String prefix = "";
                char prevChar = (char) 0;
                for (Object chObj : numberPrefix.toCharArray())
                {
                    char ch = (Character) chObj;
                    if (prevChar == '%')
                    {
                        boolean leadZero = false;
                        int lvl = Integer.parseInt(String.valueOf(ch));
                        WListLevel preLevel = listFormat.getCurrentListStyle().getLevels().get(lvl - 1);
                        // A leading zero is requested only when the start value is below 10.
                        if (preLevel.getPatternType().getEnumValue() == ListPatternType.LeadingZero
                                .getEnumValue() && preLevel.getStartAt() < 10)
                            leadZero = true;
                        prefix = StringSupport.concat(prefix,
                                getNumberedListValue(preLevel, preLevel.getStartAt(), leadZero, ""));
                    }
                    else if (ch != '%')
                        prefix = StringSupport.concat(prefix, String.valueOf(ch));
                    prevChar = ch;
                }
                return prefix;
            }
            else
            {
                return numberPrefix;
            }
        }
        else
        {
            return numberPrefix;
        }
    }

    /**
     * Converts level text. "%n" with n above 1 becomes n-1, "%1" is dropped, "%0" makes the whole
     * result null, and '%' before a non-digit is kept. Text without '%' is returned unchanged, and
     * a trailing lone '%' is dropped. Example: "%1.%3" gives ".2".
     */
    private String getListLevelText(String levelText) throws Exception
    {
        // Check the string contains the %.
        if (!levelText.contains("%"))
        {
            return levelText;
        }
        else
        {
            String displayText = "";
            boolean isSpecialChar = false;
            for (Object chObj : levelText.toCharArray())
            {
                char ch = (Character) chObj;
                if (isSpecialChar)
                {
                    isSpecialChar = false;
                    int result = Integer.MIN_VALUE;
                    OutSupport<Integer> resultOut = new OutSupport<Integer>(Integer.class);
                    if (Int32Support.tryParse(String.valueOf(ch), resultOut))
                    {
                        result = resultOut.getValue();
                        if (result > 1)
                        {
                            displayText = displayText + (result - 1);
                        }
                        else if (result == 0)
                        {
                            return null;
                        }
                    }
                    else
                    {
                        result = resultOut.getValue();
                        displayText = StringSupport.concat(displayText, StringSupport.concat("%", ch));
                    }
                }
                else if (ch == '%')
                    isSpecialChar = true;
                else
                    displayText = StringSupport.concat(displayText, ch);
            }
            return displayText;
        }
    }

    /**
     * Clears all numbering state, so the next pass numbers lists from their start values.
     */
    void clearLists() throws Exception
    {
        getPreviousListLevel().clear();
        getPreviousListLevelOverrideStyle().clear();
        getLists().clear();
        getListNames().clear();
    }

    /**
     * Writes the start value back into the list names map when numbering restarts, so the next
     * getListItemIndex call returns start value minus one. With fullRestart every stored level is
     * checked. Otherwise only levels at or below listLevel whose NoRestartByHigher is false are
     * checked. Only the entry for listLevel's own number is written. Does nothing when m_listNames
     * is null or the style has no entry yet.
     */
    private void ensureLevelRestart(WListFormat format, String styleName, boolean fullRestart,
            WListLevel listLevel) throws Exception
    {
        if (m_listNames == null)
            return;
        ListOverrideStyle listOverrideStyle = null;
        if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());
        DictionarySupport<Integer, Integer> levels = null;
        if (getListNames().containsKey(styleName))
        {
            levels = (DictionarySupport<Integer, Integer>) ObjectSupport.<DictionarySupport>instanceOf(
                    getListNames().get(styleName), DictionarySupport.class);
        }
        if (levels == null)
            return;
        // The keys are copied into an array first, so levels.set does not run while its key set is
        // being iterated.
        int[] levelNums;
        ICollectionSupport keys = levels.getKeys();
        Iterator enumerator = keys.iterator();
        int count = keys.getCount();
        levelNums = new int[count];
        int index = 0;
        while (enumerator.hasNext())
        {
            levelNums[index] = (int) ObjectSupport.ObjectToPrimitive(enumerator.next(), "int");
            index++;
        }
        for (int i = 0; i < count; i++)
        {
            if (fullRestart || ((levelNums[i] >= listLevel.getLevelNumber()) && (!format.getCurrentListStyle()
                    .getLevels().get(levelNums[i]).getNoRestartByHigher())))
            {
                int startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber()) && getLists().containsKey(styleName))
                {
                    startAt = listLevel.getStartAt();
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                    }
                    DictionarySupport<Integer, Integer> lstStyle = (DictionarySupport<Integer, Integer>) getLists()
                            .get(styleName);
                    int levelno = listLevel.getLevelNumber();
                    // Sets each consecutively stored level from listLevel downward to 1 in the
                    // start value map. Stops at the first missing level number.
                    while (lstStyle.containsKey(levelno))
                    {
                        lstStyle.set(levelno, Integer.valueOf(1));
                        levelno += 1;
                    }
                }
                if (listLevel.getLevelNumber() == levelNums[i])
                    levels.set(levelNums[i], Integer.valueOf(startAt));
            }
        }
    }

    /**
     * Returns the zero-based index of the current item and advances the counter for this level in
     * the list names map. Each stored value is the number of the next item. With a start value of
     * 1, the first call returns 0 and stores 2, and the second returns 1 and stores 3.
     */
    private int getListItemIndex(WListFormat format, String styleName, WListLevel listLevel,
            boolean isIncreseStartVal) throws Exception
    {
        ListOverrideStyle listOverrideStyle = null;
        if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());
        int startAt = 0;
        DictionarySupport<Integer, Integer> lstStyle = null;
        if (getListNames().containsKey(styleName))
        {
            lstStyle = (DictionarySupport<Integer, Integer>) ObjectSupport
                    .<DictionarySupport>instanceOf(getListNames().get(styleName), DictionarySupport.class);
        }
        if (lstStyle == null)
        {
            DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(
                    Integer.class, Integer.class);
            getListNames().add(styleName, startVal);
            startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber()).getStartAt();
            if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                    .hasOverrideLevel(listLevel.getLevelNumber()) && listOverrideStyle.getOverrideLevels()
                            .get(listLevel.getLevelNumber()).getOverrideStartAtValue())
            {
                startAt = listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
            }
            startVal.add(Integer.valueOf(listLevel.getLevelNumber()),
                    Integer.valueOf(startAt + 1));
            return startAt - 1;
        }
        if (lstStyle != null)
        {
            if (lstStyle.containsKey(listLevel.getLevelNumber()))
            {
                startAt = lstStyle.get(listLevel.getLevelNumber()).intValue();
                lstStyle.set(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
                return startAt - 1;
            }

            startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber()).getStartAt();

            // The first item of a level reached by moving up from a deeper level starts one past
            // its start value. With a start value of 1 the index returned is 1. An override that
            // forces a start value replaces this.
            if (isIncreseStartVal)
                startAt++;

            if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                    .hasOverrideLevel(listLevel.getLevelNumber()) && listOverrideStyle.getOverrideLevels()
                            .get(listLevel.getLevelNumber()).getOverrideStartAtValue())
            {
                startAt = listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
            }

            lstStyle.add(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
        }
        return startAt - 1;
    }

    /**
     * Returns this item's value from a second counter map, also keyed by style name. Here the
     * stored value is returned as is and then incremented. Bullet levels always give 1.
     */
    private int getListStartValue(WListFormat format, String styleName, WListLevel listLevel)
            throws Exception
    {
        if (listLevel != null
                && listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
            return 1;
        if (!getLists().containsKey(styleName))
        {
            DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(
                    Integer.class, Integer.class);
            getLists().add(styleName, startVal);
            if (format.getCurrentListStyle() != null)
            {
                WListLevel level = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber());
                ListOverrideStyle listOverrideStyle = null;
                if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
                    listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());

                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber())
                        && getLists().containsKey(styleName))
                {
                    int startAt = 0;
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                        // Writes the override's start value into the list style's own level, so
                        // later getStartAt reads see it.
                        format.getCurrentListStyle().getLevels().get(level.getLevelNumber())
                                .setStartAt(startAt);
                    }
                }
                // For a new style, seeds every non-bullet level from 0 up to the current one with
                // start value plus 1. The first item gets the start value and the next call gets
                // one more.
                for (int i = 0; i <= level.getLevelNumber(); i++)
                {
                    if (format.getCurrentListStyle().getLevels().get(i).getPatternType().getEnumValue() != ListPatternType.Bullet
                            .getEnumValue())
                        startVal.add(Integer.valueOf(i), Integer
                                .valueOf(format.getCurrentListStyle().getLevels().get(i).getStartAt() + 1));

                }
                return format.getCurrentListStyle().getLevels().get(level.getLevelNumber()).getStartAt();
            }
            else
            {
                return 1;
            }
        }
        else
        {
            DictionarySupport<Integer, Integer> lstStyle = (DictionarySupport<Integer, Integer>) getLists()
                    .get(styleName);
            if (lstStyle.containsKey(listLevel.getLevelNumber()))
            {
                int startAt = lstStyle.get(listLevel.getLevelNumber()).intValue();
                lstStyle.set(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
                int levelno = listLevel.getLevelNumber();
                // Advancing a level resets every consecutively stored deeper level to 1, so a
                // following sublist starts over. The walk stops at the first missing level number.
                while (lstStyle.containsKey(levelno + 1))
                {
                    lstStyle.set(levelno + 1, Integer.valueOf(1));
                    levelno = levelno + 1;
                }
                return startAt;
            }
            else
            {
                WListLevel level = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber());

                ListOverrideStyle listOverrideStyle = null;
                if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
                    listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());

                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber())
                        && getLists().containsKey(styleName))
                {
                    int startAt = 0;
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                        level.setStartAt(startAt);
                    }
                }
                lstStyle.add(Integer.valueOf(level.getLevelNumber()),
                        Integer.valueOf(level.getStartAt() + 1));
                return level.getStartAt();
            }
        }
    }

}
