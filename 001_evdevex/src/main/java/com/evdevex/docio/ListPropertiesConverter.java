package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

class ListPropertiesConverter
{

    /**
     * Per-thread flag that becomes true once the default style for an invalid list ID has been
     * created on this thread. After that, invalid IDs reuse that style by name.
     */
    static ThreadLocal<Boolean> isFirstInvalidListID = new ThreadLocal<Boolean>(){
        @Override
        protected Boolean initialValue() {
            try {
                return false;
            } catch (Exception e) {
                throw e;
            }
        }
    };

    /**
     * Name of the default list style created for the first invalid list ID on this thread. It is
     * null until that style exists.
     */
    static ThreadLocal<String> m_defaultListStyleName =new ThreadLocal<String>(){
        @Override
        protected String initialValue() {
            return null;
        }
    };

    //#region List properties

    /// <summary>
    /// Exports sprms to list property and applies a list style to a list.
    /// </summary>
    /// <param name="lstFormat">List format that used to apply list style</param>
    /// <param name="papxSprms">List of properties modifiers</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    public static void export(WListFormat lstFormat, SinglePropertyModifierArray papxSprms, WordReaderBase reader) throws Exception
    {
        // The presence of this sprm marks the paragraph as a formatting change. A later list ID of
        // 0 then does not mark the list as empty.
        if (papxSprms.contain((short)0x2664))
            lstFormat.setIsFormattingChange(true);

        SinglePropertyModifierRecord sprm = papxSprms.get((short)0x460B);
        // A missing ID becomes -1, which skips list lookup and leaves only the level to apply.
        int listID = sprm != null ? sprm.getShortValue() : -1;

        sprm = papxSprms.get((short)0x260A);
        int level = sprm != null ? sprm.getByteValue() : (short)0;

        ListPropertiesConverter.export(listID, level, lstFormat, reader);
    }

    /// <summary>
    /// Export list formats and applies list style to a list.
    /// </summary>
    /// <param name="listID">List ID that used to get list and list override format</param>
    /// <param name="level">List level index</param>
    /// <param name="lstFormat">List format that used to apply list style</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    public static void export(int listID, int level, WListFormat lstFormat, WordReaderBase reader) throws Exception
    {

        // An explicit list ID of 0 marks the list as empty, unless this is a formatting change.
        if (listID == 0 && !lstFormat.getIsFormattingChange())
            lstFormat.setIsEmptyList(true);

        ListInfo listInfo = reader.getListInfo();

        // listID is a one-based index into the list format overrides. Zero, negative or absent IDs
        // skip list lookup entirely.
        if (listID > 0 && listInfo != null && (listInfo.getListFormatOverrides().getCount() > 0))
        {
            // An ID past the end of the override table applies no list. For example, with 3
            // overrides and listID 4, only a pending formatting change is exported.
            if(listInfo.getListFormatOverrides().getCount() < listID)
            {
                if(lstFormat.getIsFormattingChange())
                    updateNewListFormat(reader, lstFormat);
                return;

            }
            //Fetch list and list override data based on list ID.
            int lstID = listInfo.getListFormatOverrides().get(listID - 1).getListID();
            ListData listData = listInfo.getListFormats().getListFromId(lstID);
            ListFormatOverride lstOverride = ObjectSupport.instanceOf(listInfo.getListFormatOverrides().get(listID - 1), ListFormatOverride.class);
            // An override style is only created when the override actually carries levels.
            if (lstOverride.getLevels().getCount() > 0)
            {
                //Export list format override
                lstFormat.setLFOStyleName(exportListFormatOverrides(listID, reader, lstOverride, lstFormat));
            }

            //Exports list format(list style) to list format.
            if (listData != null)
                exportListFormat(lstFormat, reader, lstID, listData, level);
            else
                updateListStyleForInvalidListId(lstFormat,lstID,level);
            //Export New List Format using "ixListPrevFormat"
            updateNewListFormat(reader, lstFormat);
            // After the list style is applied, the override style is relinked to the list style
            // now in use, so both refer to the same list.
            if (lstOverride.getLevels().getCount() > 0)
            {
                 ListOverrideStyle listOverrideStyle = ObjectSupport.instanceOf( lstFormat.getDocument(), WordDocument.class).getListOverrides().findByName(lstFormat.getLFOStyleName());
                if (listOverrideStyle != null && lstFormat.getCurrentListStyle() != null)
				{
                    listOverrideStyle.setListID(lstFormat.getCurrentListStyle().getListID());
                    listOverrideStyle.listStyleName = lstFormat.getCurrentListStyle().getName();
                }
            }
        }
        else if (level > 0 && level < 9)
            lstFormat.setListLevelNumber(level);

    }

    /// <summary>
    /// Export New List Format using "ixListPrevFormat"
    /// </summary>
    /// <param name="reader">Reader that contains helpful list functions</param>
    /// <param name="lstFormat">List format that used to apply list style</param>
    private static void updateNewListFormat(WordReaderBase reader, WListFormat lstFormat) throws Exception
    {
        //IsFormattingChange will be false, If section contains "ixListLevel",
        // it also have ixList (or) ixListPrevFormat. So export using normal functionality.
        if (reader.getPAPXSprms().getBoolean((short)0x2664, false))
        {
            // The flag is cleared before the new list format is exported, so this format is not
            // treated as a pending change again.
            lstFormat.setIsFormattingChange(false);

            //Export using "ixListPrevFormat"
            exportNewListFormat(lstFormat, reader);
        }

        //Apply oldProperties to have same properties.
        if (lstFormat.getOldPropertiesHash().getCount() > 0 && lstFormat.getPropertiesHash().getCount() > 0)
        {
            Iterator iterator =lstFormat.getOldPropertiesHash().iterator();
            while(iterator.hasNext())
            {
                Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) iterator.next();
                 if (!lstFormat.getPropertiesHash().containsKey(keyValue.getKey()))
                 {
                     lstFormat.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
                 }
            }
        }
    }

    /// <summary>
    /// Update list style for invalid list id.
    /// </summary>
    /// <param name="lstFormat">List format that used to apply list style</param>
    /// <param name="lstID">The invalid list id</param>
    /// <param name="level">List level index</param>
    private static void updateListStyleForInvalidListId(WListFormat lstFormat, int lstID, int level) throws Exception
    {
        // The first invalid ID on a thread builds a fresh numbered style. Every level is Arabic
        // and left-aligned, with paragraph property 5 set to -36.
        if (!isFirstInvalidListID.get())
        {
            //create defult list style to apply for invalid list id
            ListStyle listStyle = new ListStyle(lstFormat.getDocument());
            listStyle.createDefListLevels(ListType.Numbered);
            for (Object levelObj : listStyle.getLevels())
            {
                WListLevel level1 = (WListLevel) levelObj;
                level1.setPatternType(ListPatternType.Arabic);
                level1.setNumberAlignment(ListNumberAlignment.Left);
                level1.getParagraphFormat().setPropertyValue(WParagraphFormat.FirstLineIndentKey, -36.000000f);
            }
            // All levels are Arabic, so the list type resolves to Numbered and the name gets the
            // "Numbered_" prefix. The type has to be set before the name is chosen.
            updateListType(listStyle);
            updateStyleName(listStyle);
            lstFormat.getDocument().getListStyles().add(listStyle);
            lstFormat.setListLevelNumber(level);
            lstFormat.applyStyle(listStyle.getName());
            // The flag and the style name are recorded only after the style has been added and
            // applied.
            isFirstInvalidListID.set(true);
            m_defaultListStyleName.set(listStyle.getName());
        }
        else
        {
            //It is used to store the default list style with invalid list id.
            lstFormat.getDocument().getListStyleNames().add(Int32Support.toString(lstID), m_defaultListStyleName.get());
            lstFormat.setListLevelNumber(level);
            lstFormat.applyStyle(m_defaultListStyleName.get());
            // At most one override style is created per invalid list ID. Later paragraphs with the
            // same ID reuse the cached name.
            if (!AdapterListIDHolder.getInstance().getLfoStyleIDtoName().containsKey(lstID))
            {
                //It is used to store the lfo style ID.
                ListOverrideStyle listOverrideStyle = new ListOverrideStyle(lstFormat.getDocument());
                listOverrideStyle.setName(StringSupport.concat("LfoStyle_",GuidSupport.newUuid()));
                //It is used to link list style with lfo style if listStyleName of list override was reused
                listOverrideStyle.listStyleName = lstFormat.getDocument().getListStyleNames().get(Int32Support.toString(lstID));
                lstFormat.getDocument().getListOverrides().add(listOverrideStyle);
                AdapterListIDHolder.getInstance().getLfoStyleIDtoName().add(lstID, listOverrideStyle.getName());
                // Creates override levels 0 to 8, each forced to restart at 1.
                for (int i =0; i < 9; i++)
                {
                    OverrideLevelFormat levelFormat = new OverrideLevelFormat(lstFormat.getDocument());
                    listOverrideStyle.getOverrideLevels().add(i, levelFormat);
                    levelFormat.setStartAt(1);
                    levelFormat.setOverrideStartAtValue(true);
                }
                lstFormat.setLFOStyleName(listOverrideStyle.getName());
            }
            else
                lstFormat.setLFOStyleName(AdapterListIDHolder.getInstance().getLfoStyleIDtoName().get(lstID));
        }
    }

    /// <summary>
    /// Update list type with newly created list style.
    /// </summary>
    /// <param name="listStyle">Newly created list style</param>
    private static void updateListType( ListStyle listStyle) throws Exception
    {
         // The list starts out as Bulleted and becomes Numbered at the first non-bullet level. A
         // style with no levels stays Bulleted.
         listStyle.setListType(ListType.Bulleted);
        for (Object levelObj : listStyle.getLevels())
        {
            WListLevel level = (WListLevel) levelObj;
            if (level.getPatternType().getEnumValue() !=  ListPatternType.Bullet.getEnumValue())
            {
                listStyle.setListType(ListType.Numbered);
                break;
            }
        }
    }

    /// <summary>
    /// Update style name of newly created list style based on its list type.
    /// </summary>
    /// <param name="listStyle">Newly created list style</param>
    private  static  void updateStyleName(ListStyle listStyle) throws Exception
    {
        if (listStyle.getListType().getEnumValue() == ListType.Numbered.getEnumValue())
        {
            listStyle.setName(StringSupport.concat("Numbered_",GuidSupport.newUuid().toString()));
        }
        else
        {
            listStyle.setName(StringSupport.concat("Bulleted_",GuidSupport.newUuid().toString()));
        }
    }
    /// <summary>
    /// Converts the specified List style.
    /// </summary>
    /// <param name="lstStyle">The list style.</param>
    /// <param name="listFormat">The list format.</param>
    /// <param name="styleSheet">The style sheet.</param>
    public static void importFormat(ListStyle lstStyle, ListData listFormat, WordStyleSheet styleSheet) throws Exception
    {
        // Levels are appended in order, and each level's index selects its placeholder character.
        int cnt = lstStyle.getLevels().getCount() ;
        for (int i =0; i < cnt; i++)
        {
            WListLevel dlsListLevel = ObjectSupport.instanceOf(lstStyle.getLevels().get( i), WListLevel.class);
            ListLevel docListLevel = new ListLevel();
            importToDocListLevel(dlsListLevel, docListLevel, styleSheet, i);
            listFormat.getLevels().add(docListLevel);
        }
    }
    //#endregion

    //#region Export List format

    /// <summary>Exports the list format.</summary>
    /// <param name="listFormat">The list format.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    private static void exportListFormat(WListFormat listFormat, WordReaderBase reader, int listID, ListData listData, int levelIndex) throws Exception
    {
        // A level index past the level count falls back to level 0. A style is applied only for
        // indices below the count.
        if (levelIndex > listData.getLevels().getCount())
            levelIndex = 0;
        if (levelIndex < listData.getLevels().getCount())
        {
            // A cached name whose style is no longer in the document is dropped, so
            // exportListStyle creates that style again.
            checkListCollection(listID, listFormat);
            String lstStyleName = exportListStyle(listFormat, reader, listID, listData);
            listFormat.setListLevelNumber( levelIndex);
            listFormat.applyStyle(lstStyleName);
        }
    }

    /// <summary>Exports the new list format.</summary>
    /// <param name="listFormat">The list format.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    private static void exportNewListFormat(WListFormat listFormat, WordReaderBase reader) throws Exception
    {
        int listID;
        String styleName;

        SinglePropertyModifierRecord sprm = reader.getPAPX().getPropertyModifiers().getNewSprm((short)0x460B, (short)0x2664);
        // 0x7FFF stands for "no list ID". Only positive IDs are looked up, as one-based override
        // indices.
        listID = (sprm == null) ? 0x7FFF : sprm.getShortValue();
        if (listID != 0x7FFF && listID > 0)
        {
            ListInfo listInfo = reader.getListInfo();
            int lstID = listInfo.getListFormatOverrides().get(listID - 1).getListID();
            ListData listData = listInfo.getListFormats().getListFromId(lstID);

            ListFormatOverride lstOverride = ObjectSupport.instanceOf(listInfo.getListFormatOverrides().get(listID - 1), ListFormatOverride.class);
            if (lstOverride.getLevels().getCount() > 0)
            {
                //Export list format override
                listFormat.setLFOStyleName(exportListFormatOverrides(listID, reader, lstOverride, listFormat));
            }

            //Export list style
            styleName =  exportListStyle(listFormat, reader, lstID, listData);

            //Apply list style based on "ixList" value.
            listFormat.applyStyle(styleName);
        }

        //Set list level indent based on "ixListPrevLevel" value.
        sprm = reader.getPAPX().getPropertyModifiers().getNewSprm((short)0x260A, (short)0x2664);
        // 255 stands for "no level". Levels are read unsigned, so values 0 to 254 are applied.
        int level = (sprm == null) ? Byte.toUnsignedInt((byte)0xFF) : Byte.toUnsignedInt(sprm.getByteValue());
        if (level != Byte.toUnsignedInt((byte)0xFF))
            listFormat.setListLevelNumber(level);
    }

    /// <summary>Exports the list style.</summary>
    /// <param name="listFormat">The list format.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    private static String exportListStyle(WListFormat listFormat, WordReaderBase reader, int lstID, ListData listData) throws Exception
    {
        String styleName;
        // One list style is created per list ID and cached by name. Later paragraphs with the same
        // list ID reuse it.
        if (!AdapterListIDHolder.getInstance().getListStyleIDtoName().containsKey(lstID))
        {
            // The list is bulleted only when every level uses the bullet pattern.
            boolean isBulletPattern = isBulletPatternType(listData.getLevels());
            ListType curListType = isBulletPattern ? ListType.Bulleted : ListType.Numbered;

            ListStyle listStyle = ListStyle.createEmptyListStyle(listFormat.getDocument(), curListType, listData.getSimpleList());
            exportToListLevelCollection(listData.getLevels(), listStyle.getLevels(), reader);
            listStyle.setName(isBulletPattern ? StringSupport.concat("Bulleted_",GuidSupport.newUuid().toString()) : StringSupport.concat("Numbered_",GuidSupport.newUuid().toString()));
            AdapterListIDHolder.getInstance().getListStyleIDtoName().add(lstID, listStyle.getName());
            listStyle.setListID(lstID);
            listFormat.getDocument().getListStyles().add(listStyle);
            listStyle.setIsHybrid( listData.getIsHybridMultilevel());

            if (listData.getSimpleList())
                listStyle.setIsSimple( true);
            styleName = listStyle.getName();
        }
        else
            styleName = AdapterListIDHolder.getInstance().getListStyleIDtoName().get(lstID);
        return styleName;
    }

    /// <summary>Exports to list level collection.</summary>
    /// <param name="lstLevels">The SRC.</param>
    /// <param name="lstLevelCol">The distenation.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    private static void exportToListLevelCollection(ListLevels lstLevels, ListLevelCollection lstLevelCol, WordReaderBase reader) throws Exception
    {
        int cnt = lstLevels.getCount();
        for (int i = 0; i < cnt; i++)
        {
            ListLevel docListLevel = ObjectSupport.instanceOf(lstLevels.get(i), ListLevel.class);
            exportToDLSListLevel(docListLevel, lstLevelCol.get(i), reader, i);
        }
    }

    /// <summary>Exports to DLS list level.</summary>
    /// <param name="docListLevel">The SRC.</param>
    /// <param name="dlsListLevel">The distenation.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    /// <param name="levelNumber">The level number.</param>
    private static void exportToDLSListLevel(ListLevel docListLevel, WListLevel dlsListLevel, WordReaderBase reader, int levelNumber) throws Exception
    {
        dlsListLevel.setPatternType(ListPatternType.valueOf(docListLevel.m_nfc.getEnumValue()));
        dlsListLevel.setUsePrevLevelPattern( docListLevel.m_bPrev);
        dlsListLevel.setStartAt( docListLevel.m_startAt);
        dlsListLevel.setNumberAlignment( docListLevel.m_jc);
        dlsListLevel.setFollowCharacter( docListLevel.m_ixchFollow);
        dlsListLevel.setIsLegalStyleNumbering( docListLevel.m_bLegal);
        dlsListLevel.setNoRestartByHigher( docListLevel.m_bNoRestart);
        dlsListLevel.setWord6Legacy( docListLevel.m_bWord6);
        dlsListLevel.setLegacySpace( docListLevel.m_dxaSpace);
        dlsListLevel.setLegacyIndent( docListLevel.m_dxaIndent);

        // The level text is split on this level's placeholder character. The -1 limit keeps
        // trailing empty strings, so a placeholder at the very end still yields two parts; for
        // example, "a" + placeholder gives ["a", ""].
        char[] splitter = {'\\', ConvertSupport.toChar(levelNumber)};
        String[] patternArray = docListLevel.m_str.split(StringSupport.charAltsToRegex(splitter),-1);
        if (dlsListLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
        {
            // For bullets the placeholder is dropped, and the text before and after it is joined
            // into the bullet character. Parts after a second placeholder are ignored.
            if (Array.getLength(patternArray) > 1)
            {
                dlsListLevel.setBulletCharacter( patternArray[0]);
                dlsListLevel.setBulletCharacter( StringSupport.concat(dlsListLevel.getBulletCharacter(),patternArray[1]));
            }
            else
                dlsListLevel.setBulletCharacter( docListLevel.m_str);
        }
        else
        {
            // For numbering, the text before the placeholder becomes the prefix and the text after
            // it becomes the suffix. Only the first two parts are used.
            if (Array.getLength(patternArray) > 1)
            {
                dlsListLevel.setNumberPrefix( patternArray[0]);
                dlsListLevel.setNumberSuffix( patternArray[1]);
            }
            else if (ObjectSupport.equals(patternArray[0],""))
                dlsListLevel.setNumberPrefix( dlsListLevel.setNumberSuffix((String)null));
            else
            {
                // Text with no placeholder is kept as a prefix and flagged as having no level
                // text. Import reads that flag and writes the prefix back without a placeholder.
                dlsListLevel.setNumberPrefix( patternArray[0]);
                dlsListLevel.setNoLevelText( true);
            }

            // A level with pattern None also keeps its raw level text as the bullet character.
            // Import preserves that text for such levels when they have no paragraph style.
            if (dlsListLevel.getPatternType().getEnumValue() == ListPatternType.None.getEnumValue())
                dlsListLevel.setBulletCharacter( docListLevel.m_str);
        }

        CharacterPropertiesConverter.sprmsToFormat(docListLevel.m_chpx.getPropertyModifiers(), dlsListLevel.getCharacterFormat(),
        reader.getStyleSheet(), reader.getSttbfRMarkAuthorNames(), true);

        ParagraphPropertiesConverter.sprmsToFormat(docListLevel.m_papx.getPropertyModifiers(), dlsListLevel.getParagraphFormat(),
        reader.getSttbfRMarkAuthorNames(), reader.getStyleSheet());
    }

    //#endregion

    //#region Import to LVL

    /// <summary>Imports to DOC list level.</summary>
    /// <param name="dlsListLevel">The SRC list level.</param>
    /// <param name="docListLevel">The distanation list level.</param>
    /// <param name="styleSheet">The style sheet.</param>
    /// <param name="levelIndex">Index of the level.</param>
    static void importToDocListLevel(WListLevel dlsListLevel, ListLevel docListLevel, WordStyleSheet styleSheet, int levelIndex)
         throws Exception
    {
        docListLevel.m_nfc = dlsListLevel.getPatternType();
        docListLevel.m_bPrev = dlsListLevel.getUsePrevLevelPattern();
        docListLevel.m_startAt = dlsListLevel.getStartAt();
        docListLevel.m_jc = dlsListLevel.getNumberAlignment();
        docListLevel.m_ixchFollow = dlsListLevel.getFollowCharacter();
        docListLevel.m_bLegal = dlsListLevel.getIsLegalStyleNumbering();
        docListLevel.m_bNoRestart = dlsListLevel.getNoRestartByHigher();
        docListLevel.m_bWord6 = dlsListLevel.getWord6Legacy();
        docListLevel.m_dxaSpace = dlsListLevel.getLegacySpace();
        docListLevel.m_dxaIndent = dlsListLevel.getLegacyIndent();

        boolean preserveLevelText = false;

        // Preserved text for a None level is written back unchanged, with no placeholder inserted
        // and no offsets built.
        if (dlsListLevel.getPatternType().getEnumValue() == ListPatternType.None.getEnumValue()&&
                dlsListLevel.getBulletCharacter() != null && dlsListLevel.getBulletCharacter().length() > 0 && dlsListLevel.getParaStyleName() == null)
        {
            preserveLevelText = true;
        }

        if (dlsListLevel.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue() && !preserveLevelText)
        {
            char level = ConvertSupport.toChar(levelIndex);
            // When neither a prefix nor a suffix is set, the level text becomes empty, which
            // leaves the offset array untouched.
            if (dlsListLevel.getNumberPrefix() == null && dlsListLevel.getNumberSuffix() == null)
                docListLevel.m_str = ""; //creating an empty m_str while no LevelText (WORD 6 Legacy)
            else
            {
                docListLevel.m_str = dlsListLevel.getNumberPrefix();
                if (!dlsListLevel.getNoLevelText())
                    docListLevel.m_str = StringSupport.concat(docListLevel.m_str,StringSupport.concat(String.valueOf(level),dlsListLevel.getNumberSuffix()));
            }
            //Create m_rgbxchNums

            RefSupport<byte[]> rgbxchNumsRef = new RefSupport<byte[]>(docListLevel.m_rgbxchNums);
            // Offsets must be rebuilt from the final level text, because they index into that
            // exact string.
            createCharacterOffsets(docListLevel.m_str,rgbxchNumsRef);
            docListLevel.m_rgbxchNums = rgbxchNumsRef.getValue();
        }
        else
            docListLevel.m_str = StringSupport.isNullOrEmpty(dlsListLevel.getBulletCharacter()) ? "" : dlsListLevel.getBulletCharacter();

        // The property containers are created on demand so the sprm conversion below always has a
        // target.
        if (docListLevel.m_chpx == null)
            docListLevel.m_chpx = new CharacterPropertyException();

        CharacterPropertiesConverter.formatToSprms(dlsListLevel.getCharacterFormat(),docListLevel.m_chpx.getPropertyModifiers(),styleSheet);

        if (docListLevel.m_papx == null)
            docListLevel.m_papx = new ParagraphPropertyException();

        ParagraphPropertiesConverter.formatToSprms(dlsListLevel.getParagraphFormat(),docListLevel.m_papx.getPropertyModifiers(),styleSheet);
    }

    /// <summary>
    /// Creates the "rgbxchNums" array.
    /// </summary>
    /// <param name="numStr">(m_str) - the string contains placeholders (0-8) for numbering.</param>
    /// <param name="characterOffsets">(m_rgbxchNums) - the array receives the offsets of the placeholders
    /// found in numStr, in ascending order.</param>
    private static void createCharacterOffsets(String numStr,
                                              RefSupport<byte[]> characterOffsets) throws Exception
    {
        // Empty level text has no placeholders, so the offset array is left exactly as it was
        // passed in.
        if (ObjectSupport.equals(numStr,""))
            return;

        int nCount;
        byte byteVal;
        int offsetIndex = 0;
        // The first slot is preset to 1 before any placeholder is examined. The loop then
        // overwrites slot 0 as soon as a placeholder is found, so the preset only survives when
        // none is found.
        characterOffsets.getValue()[0] = 1;

        // Tries each level placeholder 0 to 8 in turn. The array must hold one entry for every
        // distinct placeholder that appears in numStr.
        for (int i = 0; i < 9; i++)
        {
            char[] splitter = {'\\', ConvertSupport.toChar(i)};
            String[] patternArray = numStr.split(StringSupport.charAltsToRegex(splitter),-1);
            {
                if (Array.getLength(patternArray) > 1)
                {
                    // The offset is the one-based position of the placeholder's first occurrence.
                    // For example, in the text "(" + placeholder + ")" there is one character
                    // before it, so the stored offset is 2.
                    nCount = patternArray[0].length();
                    // Offsets are stored as a byte and compared unsigned, so positions up to 255
                    // keep their value.
                    byteVal = (byte)(nCount + 1);
                    // When placeholders appear out of level order, the new offset moves one slot
                    // back if the previous entry is larger. This keeps neighbouring entries
                    // ascending.
                    if ((offsetIndex > 1) && (Byte.toUnsignedInt(characterOffsets.getValue()[offsetIndex - 1]) > Byte.toUnsignedInt(byteVal)))
                    {
                        characterOffsets.getValue()[offsetIndex] = characterOffsets.getValue()[offsetIndex - 1];
                        characterOffsets.getValue()[offsetIndex - 1] = byteVal;
                    }
                    else
                        characterOffsets.getValue()[offsetIndex] = byteVal;
                    offsetIndex++;
                }
            }
        }

    }

    /// <summary>Determines whether [is bullet pattern type] [the specified levels].</summary>
    /// <param name="levels">The levels.</param>
    /// <returns> true if is bullet pattern type, false otherwise.</returns>
    private static boolean isBulletPatternType(ListLevels levels) throws Exception
    {
        // The result starts as true, so an empty level collection counts as bulleted.
        boolean retVal = true;
        int cnt = levels.getCount();
        for (int i = 0; i < cnt; i++)
        {
            if (ObjectSupport.instanceOf(levels.get( i), ListLevel.class).m_nfc.getEnumValue() != ListPatternType.Bullet.getEnumValue())
            {
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /// <summary>Checks the list collection.</summary>
    /// <param name="listId">The list identifier.</param>
    /// <param name="listFormat">The list format.</param>
    private static void checkListCollection(int listId, WListFormat listFormat) throws Exception
    {
        if (AdapterListIDHolder.getInstance().getListStyleIDtoName().containsKey(listId))
        {
            String listName = AdapterListIDHolder.getInstance().getListStyleIDtoName().get(listId);
            ListStyle style = listFormat.getDocument().getListStyles().findByName(listName);
            if (style == null)
                AdapterListIDHolder.getInstance().getListStyleIDtoName().remove(Integer.valueOf(listId));
        }
    }

    /// <summary>Check whether based on parent list style.</summary>
    /// <param name="reader">The reader.</param>
    private static boolean useBaseListStyle(IWordReaderBase reader) throws  Exception
    {
        boolean retVal = false;

        //Check whether based on list style (or) direct list formatting. Determines whether section contains "ixList" sprm or not.
        SinglePropertyModifierRecord lfoSprm = reader.getPAPX().getPropertyModifiers().get((short)0x460B);
        // Returns true only when the paragraph has no list ID sprm.
        if (lfoSprm == null)
        {
            retVal = true;
        }
        return retVal;
    }
    //#endregion

    //#region List format overrides

    /// <summary>Exports the list format overrides.</summary>
    /// <param name="listID">The one-based list format override index.</param>
    /// <param name="reader">Reader that contains helpful list functions</param>
    /// <param name="lstOverride">The LFO.</param>
    private static String exportListFormatOverrides(int listID, WordReaderBase reader, ListFormatOverride lstOverride, WListFormat listFormat) throws Exception
    {
        // Override styles are cached by the zero-based override index, listID - 1.
        if (!AdapterListIDHolder.getInstance().getLfoStyleIDtoName().containsKey(listID - 1))
        {
            ListOverrideStyle lstOverrideStyle= new ListOverrideStyle( listFormat.getDocument());
            exportListOverride(lstOverride, lstOverrideStyle, reader, listFormat.getDocument());
            lstOverrideStyle.setName(StringSupport.concat("LfoStyle_",GuidSupport.newUuid().toString()));
            ObjectSupport.instanceOf( listFormat.getDocument(), WordDocument.class).getListOverrides().add(lstOverrideStyle);
            AdapterListIDHolder.getInstance().getLfoStyleIDtoName().add((listID - 1), lstOverrideStyle.getName());
            return lstOverrideStyle.getName();
        }
        else
            return AdapterListIDHolder.getInstance().getLfoStyleIDtoName().get(listID - 1);
    }

    /// <summary>
    /// Exports the list override.
    /// </summary>
    static void exportListOverride(
            ListFormatOverride sourceLfo,
            ListOverrideStyle listOverrideStyle,
            WordReaderBase reader,
            IWordDocument doc) throws Exception
    {
        listOverrideStyle.m_res1 = sourceLfo.m_res1;
        listOverrideStyle.m_res2 = sourceLfo.m_res2;
        for (int i = 0; i < sourceLfo.getLevels().getCount(); i++)
        {
            ListFormatOverrideLevel lfoLevel = ObjectSupport.instanceOf(sourceLfo.getLevels().get(i), ListFormatOverrideLevel.class);
            OverrideLevelFormat overrideLevFormat = new OverrideLevelFormat((WordDocument)doc);
            overrideLevFormat.setOverrideFormatting( lfoLevel.m_bFormatting);
            overrideLevFormat.setOverrideStartAtValue( lfoLevel.m_bStartAt);
            overrideLevFormat.setStartAt( lfoLevel.m_startAt);
            overrideLevFormat.m_reserved1 = lfoLevel.m_reserved1;
            overrideLevFormat.m_reserved2 = lfoLevel.m_reserved2;
            overrideLevFormat.m_reserved3 = lfoLevel.m_reserved3;
            // Level formatting is copied only when the level carries a list level and its
            // formatting flag is set.
            if (lfoLevel.m_lvl != null && lfoLevel.m_bFormatting)
                exportToDLSListLevel(lfoLevel.m_lvl, overrideLevFormat.getOverrideListLevel(), reader, lfoLevel.m_ilvl);
            // Levels are stored under their own level number, not the loop position.
            listOverrideStyle.getOverrideLevels().add(lfoLevel.m_ilvl, overrideLevFormat);
        }
    }

    /// <summary>
    /// Imports the list override.
    /// </summary>
    static void importListOverride(
            ListOverrideStyle listOverrideStyle,
    ListFormatOverride lfo,
    WordStyleSheet styleSheet) throws Exception
    {
        lfo.m_res1 = listOverrideStyle.m_res1;
        lfo.m_res2 = listOverrideStyle.m_res2;

        Iterator iterator =listOverrideStyle.getOverrideLevels().getLevelIndex().iterator();

        while(iterator.hasNext())
        {
            // Keys are level numbers, which also select the placeholder when the level is
            // imported.
            Map.Entry<Short, Short> keyValuePair = (Map.Entry<Short, Short>) iterator.next();
            OverrideLevelFormat overrideLevFormat = listOverrideStyle.getOverrideLevels().get(keyValuePair.getKey().shortValue());
            ListFormatOverrideLevel lfoLevel = new ListFormatOverrideLevel(overrideLevFormat.getOverrideFormatting());
            lfoLevel.m_ilvl =  keyValuePair.getKey().shortValue();
            lfoLevel.m_bFormatting = overrideLevFormat.getOverrideFormatting();
            lfoLevel.m_bStartAt = overrideLevFormat.getOverrideStartAtValue();
            lfoLevel.m_startAt = overrideLevFormat.getStartAt();
            lfoLevel.m_reserved1 = overrideLevFormat.m_reserved1;
            lfoLevel.m_reserved2 = overrideLevFormat.m_reserved2;
            lfoLevel.m_reserved3 = overrideLevFormat.m_reserved3;

            // Mirrors export: level formatting is written only when the override level has a list
            // level and its formatting flag is set.
            if (overrideLevFormat.getOverrideListLevel() != null && overrideLevFormat.getOverrideFormatting())
                importToDocListLevel(overrideLevFormat.getOverrideListLevel(), lfoLevel.m_lvl, styleSheet, keyValuePair.getKey().shortValue());
            lfo.getLevels().add(lfoLevel);
        }
    }
    //#endregion
}
