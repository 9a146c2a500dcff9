package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

public class MailMerge
{
    // Fields
    private WordDocument m_doc;
    private GroupSelector m_groupSelector;
    private WSectionCollection m_contentSections;
    private String[] m_names;
    private String[] m_values;
    /**
     * Flag bits: 0 clear fields, 2 begin group found, 3 end group found, 4 remove empty
     * paragraphs, 5 remove empty group, 6 nested, 7 insert as new row. Starting at 1 turns on only
     * the clearing of unused fields.
     */
    private byte m_bFlags = (byte)1;
    private MailMergeSettings m_settings;
    private DictionarySupport<String, IRowsEnumerator> m_nestedEnums;
    private Pattern m_varCmdRegex;
    private StackSupport<GroupSelector> m_groupSelectors;
    private DictionarySupport<String, String> m_mappedFields;
    private MailMergeDataSet m_dataSetDocIO;    //support for nested group records
    private ListSupport<DictionaryEntrySupport> m_commandsDocIO;
    private MailMergeDataSet m_curDataSetDocIO; //support for nested group records
    private int m_mergedRecordCount = 0;
    private DictionarySupport<String, Boolean> m_clearFieldsState;

    private StackSupport<WIfField> m_IfFieldCollections;

    //MergeField events field
    public MergeFieldEventHandlerCollection MergeField = new MergeFieldEventHandlerCollection();
    
    //MergeImageField events field
    public MergeImageFieldEventHandlerCollection MergeImageField = new MergeImageFieldEventHandlerCollection();
    
    //Before Clear field events field
    public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();
    
    //Before Clear Group field events field
    public BeforeClearGroupFieldEventHandlerCollection BeforeClearGroupField = new BeforeClearGroupFieldEventHandlerCollection();

    private WMergeField _previousMergeField = null;
    private boolean _isInValidNextField = false;

    // Properties
    private boolean getIsBeginGroupFound() throws Exception
    {
        return ((m_bFlags & 0x4) >> 2) != 0;
    }

    private boolean setIsBeginGroupFound(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xfb) | ((value ? 1 : 0) << 2));
        return value;
    }

    private boolean getIsEndGroupFound() throws Exception
    {
        return ((m_bFlags & 0x8) >> 3) != 0;
    }

    private boolean setIsEndGroupFound(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xf7) | ((value ? 1 : 0) << 3));
        return value;
    }

    private boolean getIsNested() throws Exception
    {
        return ((m_bFlags & 0x40) >> 6) != 0;
    }

    private boolean setIsNested(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xbf) | ((value ? 1 : 0) << 6));
        return value;
    }
    /**
     * Indicates whether can clearing the unused merge fields or not.
     */
    public boolean getClearFields() throws Exception
    {
        // Default value is true
        return (m_bFlags & 1) != 0;
    }

    /**
     * Indicates whether can clearing the unused merge fields or not.
     */
    public boolean setClearFields(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xfe) | (value ? 1 : 0));
        return value;
    }

    protected WordDocument getDocument() throws Exception
    {
        return m_doc;
    }

    /**
     * Gets a value indicating whether empty paragraphs are removed.
     */
    public boolean getRemoveEmptyParagraphs() throws Exception
    {
        return ((m_bFlags & 0x10) >> 4) != 0;
    }

    /**
     * Sets a value indicating whether empty paragraphs are removed.
     */
    public boolean setRemoveEmptyParagraphs(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xef) | ((value ? 1 : 0) << 4));
        return value;
    }

    /**
     * Gets a value indicating whether groups without records are removed.
     */
    public boolean getRemoveEmptyGroup() throws Exception
    {
        return ((m_bFlags & 0x20) >> 5) != 0;
    }

    /**
     * Sets a value indicating whether groups without records are removed.
     */
    public boolean setRemoveEmptyGroup(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xdf) | ((value ? 1 : 0) << 5));
        return value;
    }

    /**
     * Gets a value indicating whether group records are inserted as new rows.
     */
    public boolean getInsertAsNewRow() throws Exception
    {
        // The byte is sign-extended when it is promoted to int, and the 0x80 mask absorbs that.
        // With only bit 7 set the field holds -128, which promotes to 0xFFFFFF80, masks to 0x80
        // and shifts to 1.
        return ((m_bFlags & 0x80) >> 7) != 0;
    }

    /**
     * Sets a value indicating whether group records are inserted as new rows.
     */
    public boolean setInsertAsNewRow(boolean value) throws Exception
    {
        // The int mask 0xff7f clears bit 7, and the byte cast drops the upper bits. The new value
        // is pushed to the existing group selector, which was built in the constructor while this
        // bit was still off.
        m_bFlags = (byte)((m_bFlags & 0xff7f) | ((value ? 1 : 0) << 7));
        if (m_groupSelector != null)
            m_groupSelector.setInsertAsNewRow(getInsertAsNewRow());
        return value;
    }

    /**
     * Row enumerators of the nested groups, by group name.
     */
    private DictionarySupport<String, IRowsEnumerator> getNestedEnums() throws Exception
    {
        // Created on first use. The nested merges and close reset it to null.
        if (m_nestedEnums == null)
            m_nestedEnums = new DictionarySupport<String, IRowsEnumerator>(String.class, IRowsEnumerator.class);
        return m_nestedEnums;
    }

    private Pattern getVariableCommandRegex() throws Exception
    {
        // The pattern captures text between two percent signs that contains neither a quote nor a
        // percent, as in %Name%.
        if (m_varCmdRegex == null)
            m_varCmdRegex = Pattern.compile(MatchSupport.trimPattern("%([^\"%]+)%"));
        return m_varCmdRegex;
    }

    private StackSupport<GroupSelector> getGroupSelectors() throws Exception
    {
        if (m_groupSelectors == null)
            m_groupSelectors = new StackSupport<GroupSelector>(GroupSelector.class);
        return m_groupSelectors;
    }

    /**
     * Mapped mail merge field names.
     */
    public DictionarySupport<String, String> getMappedFields() throws Exception
    {
        if (m_mappedFields == null)
            m_mappedFields = new DictionarySupport<String, String>(String.class, String.class);
        return m_mappedFields;
    }

    /**
     * Current dataset.
     */
    private MailMergeDataSet getCurrentDataSetDocIO() throws Exception
    {
        if (m_curDataSetDocIO == null)
            m_curDataSetDocIO = new MailMergeDataSet();
        return m_curDataSetDocIO;
    }

    private DictionarySupport<String, Boolean> getClearFieldsState() throws Exception
    {
        if (m_clearFieldsState == null)
            m_clearFieldsState = new DictionarySupport<String, Boolean>(String.class, Boolean.class);
        return m_clearFieldsState;
    }

    public MailMergeSettings getSettings() throws Exception
    {
        if (m_settings == null)
            m_settings = new MailMergeSettings();
        return m_settings;
    }

    MailMerge(WordDocument document) throws Exception
    {
        m_doc = document;
        m_contentSections = new WSectionCollection();

        // Every group the selector reports is handled by onGroupFound. The insert-as-new-row flag
        // read here is still off, since only bit 0 is set at this point.
        m_groupSelector = new GroupSelector(new GroupFound()
        {
            ListSupport<GroupFound> delegateList = new ListSupport<GroupFound>(GroupFound.class);

            @Override
            public void invoke(IRowsEnumerator rowsEnum) throws Exception
            {
                for (GroupFound theDelegate2 : delegateList)
                {
                    onGroupFound(rowsEnum);
                }
                onGroupFound(rowsEnum);
            }

            @Override
            public void dynamicInvoke(Object ...args) throws Exception
            {
                for (GroupFound theDelegate2 : delegateList)
                {
                    onGroupFound((IRowsEnumerator)args[0]);
                }
                onGroupFound((IRowsEnumerator)args[0]);
            }

            @Override
            public void add(GroupFound delegate) throws Exception
            {
                if (delegate != null)
                    delegateList.add(delegate);
            }

            @Override
            public void remove(GroupFound delegate) throws Exception
            {
                if (delegate != null)
                    delegateList.remove(delegate);
            }
        }, getInsertAsNewRow());
    }

    /**
     * Executes mail merge for all mail merge fields using field names and field values specified.
     */
    public void execute(String[] fieldNames, String[] fieldValues) throws Exception
    {

        getDocument().setIsMailMerge(true);
        //Throw an error if no data is passed
        if (fieldNames == null)
        {
            throw new NullPointerException("fieldNames");
        }
        if (fieldValues == null)
        {
            throw new NullPointerException("fieldValues");
        }
        m_names = fieldNames;
        m_values = fieldValues;

        // An empty name array leaves the document untouched apart from the mail merge flag. The
        // lengths of names and values are not compared here.
        if (Array.getLength(m_names) > 0)
        {
            // Top down execute.
            IWSection sec = null;
            for (int i = 0; i < getDocument().getSections().getCount(); i++)
            {
                sec = (getDocument().getSections().get(i));
                executeForSection(sec, null);
            }
        }

        getDocument().setIsMailMerge(false);

    }
    /**
     * Executes mail merge on document using the specified data source.
     */
    public void execute(Iterable dataSource) throws Exception
    {
        if (dataSource == null)
        {
            throw new NullPointerException("datasource");
        }

        // The empty group name makes executeGroup run a whole-document merge rather than a group
        // merge.
        MailMergeDataTable table = new MailMergeDataTable("", dataSource);

        executeGroup(table);
    }

    /**
     * Executes mail merge on document using the specified data table.
     */
    public void executeGroup(MailMergeDataTable dataSource) throws Exception
    {
        if (dataSource == null)
        {
            throw new NullPointerException("datasource");
        }

        // An empty group name merges the whole document. Any other name merges only that group.
        if (ObjectSupport.equals(dataSource.getGroupName(), ""))
        {
            execute(new DataTableEnumerator(dataSource));
        }
        else
        {
            executeGroup(new DataTableEnumerator(dataSource));
        }
    }

    /**
     * Executes Nested mail merge on document using the specified data table(s).
     */
    public void executeNestedGroup(MailMergeDataTable dataTable) throws Exception
    {
        if (dataTable == null)
            throw new ArgumentException("dataset");

        removeSpellChecking();

        // The table becomes the only member of a fresh dataset, and its group name is where the
        // nested merge starts.
        m_dataSetDocIO = new MailMergeDataSet();

        m_dataSetDocIO.add(dataTable);

        getDocument().setIsMailMerge(true);
        // Nested mode makes onGroupFound blank the group field names, so only merged text stays in
        // the document.
        setIsNested(true);

        executeNestedGroup(dataTable.getGroupName());

        // Nested enumerators and the dataset are dropped after each run, so the next merge starts
        // without them.
        if (m_nestedEnums != null)
        {
            m_nestedEnums.clear();
            m_nestedEnums = null;
        }

        if (m_dataSetDocIO != null)
        {
            m_dataSetDocIO.clear();
            m_dataSetDocIO = null;
        }

        getDocument().setIsMailMerge(false);

        setIsNested(false);
    }

    /**
     * Executes Nested mail merge on document using the specified dataset and
     * list of commands.
     */
    public void executeNestedGroup(MailMergeDataSet dataSource, ListSupport<DictionaryEntrySupport> commands) throws Exception
    {
        // A null or empty dataset or command list is rejected before any document state changes.
        if (dataSource == null || dataSource.getDataSet().getCount() == 0)
            throw new ArgumentException("dataSet is empty");

        if (commands == null || commands.getCount() == 0)
            throw new ArgumentException("commands list is empty");

        removeSpellChecking();

        m_dataSetDocIO = dataSource;
        m_commandsDocIO = commands;
        // Only the first command's key names the group the merge starts from. The whole list is
        // kept in m_commandsDocIO.
        DictionaryEntrySupport entry = commands.get(0);
        getDocument().setIsMailMerge(true);
        setIsNested(true);

        executeNestedGroup((String)ObjectSupport.ObjectToPrimitive(entry.getKey(), "String"));

        if (m_nestedEnums != null)
        {
            m_nestedEnums.clear();
            m_nestedEnums = null;
        }

        if (m_dataSetDocIO != null)
        {
            // This is the dataset the caller passed in, so it is emptied here and holds no tables
            // after the merge returns.
            m_dataSetDocIO.clear();
            m_dataSetDocIO = null;
        }

        getDocument().setIsMailMerge(false);

        setIsNested(false);
    }

    /**
     * Gets all the Mail merge field names from the document in the same order they appear in the document.
     */
    public String[] getMergeFieldNames() throws Exception
    {
        ListSupport<String> fieldsArray = new ListSupport<String>(String.class);
        getMergeFieldNamesImpl(fieldsArray, null);
        return fieldsArray.toArray(new String[0]);
    }


    /**
     * Gets all the Mail merge field names from the specified group in the document in the same order they appear in the document.
     */
    public String[] getMergeFieldNames(String groupName) throws Exception
    {
        ListSupport<String> fieldsArray = new ListSupport<String>(String.class);
        getMergeFieldNamesImpl(fieldsArray, groupName);
        return fieldsArray.toArray(new String[0]);
    }

    /**
     * Gets all group names from the document.
     */
    public String[] getMergeGroupNames() throws Exception
    {
        ListSupport<String> beginGroupNames = null;
        ListSupport<String> endGroupNames = null;
        ListSupport<String> resultGroupNames = new ListSupport<String>(String.class);
        StackSupport<EntityEntry> entDeep = new StackSupport<EntityEntry>(EntityEntry.class);

        entDeep.push(new EntityEntry(getDocument()));

        // Depth-first walk without recursion. It descends into the first child of a composite that
        // has children; otherwise it inspects the entity and advances with fetch, popping each
        // level fetch reports as exhausted.
        do
        {
            EntityEntry ent = entDeep.peek();
            ICompositeEntity ce;
            if (ent.Current != null &&
                    ent.Current.getIsComposite() &&
                    ((ce = ((ICompositeEntity)ObjectSupport.instanceOf(ent.Current, ICompositeEntity.class))).getChildEntities()).getCount() > 0)
            {
                entDeep.push(new EntityEntry(ce.getChildEntities().get(0)));
            }
            else
            {
                if (ent.Current != null &&
                        ent.Current.getEntityType().getEnumValue() == EntityType.MergeField.getEnumValue())
                {
                    WMergeField mf = (WMergeField)ObjectSupport.instanceOf(ent.Current, WMergeField.class);
                    if (isBeginGroup(mf))
                    {
                        if (beginGroupNames == null)
                            beginGroupNames = new ListSupport<String>(String.class);

                        beginGroupNames.add(mf.getFieldName());
                    }
                    else if (isEndGroup(mf))
                    {
                        if (endGroupNames == null)
                            endGroupNames = new ListSupport<String>(String.class);

                        endGroupNames.add(mf.getFieldName());
                    }
                }

                while (!ent.fetch())
                {
                    entDeep.pop();
                    if (entDeep.size() == 0)
                        break;

                    ent = entDeep.peek();
                }
            }

        } while (entDeep.size() > 0);

        // Names come out in begin-field order. A group with only a begin field or only an end
        // field is left out.
        if (beginGroupNames != null && endGroupNames != null)
        {
            for (Object beginGroupName_tempObj : beginGroupNames)
            {
                String beginGroupName = (String)beginGroupName_tempObj;
                for (Object endGroupName_tempObj : endGroupNames)
                {
                    String endGroupName = (String)endGroupName_tempObj;
                    // Each begin name pairs with the first equal end name still unmatched, which
                    // is then removed so duplicates pair one to one. For example, begins A, A, B
                    // and ends A, B give A, B. The break right after the removal stops iteration
                    // over the changed list.
                    if (ObjectSupport.equals(beginGroupName, endGroupName))
                    {
                        resultGroupNames.add(beginGroupName);
                        endGroupNames.remove(endGroupName);
                        break;
                    }
                }
            }
        }

        return (resultGroupNames.toArray(new String[0]));
    }

    //Collects the field names of all body items and headers/footers
    private void getMergeFieldNamesImpl(ListSupport<String> fieldsArray, String groupName) throws Exception
    {
        WSection section = null;
        TextBodyItem paragraph = null;
        int cnt = getDocument().getSections().getCount();

        for (int index = 0; index < cnt; index++)
        {
            section = getDocument().getSections().get(index);
            int parCnt = section.getBody().getItems().getCount();
            for (int j = 0; j < parCnt; j++)
            {
                paragraph = section.getBody().getItems().get(j);
                getFieldNamesForParagraph(fieldsArray, paragraph, groupName);
            }
            //Headers and Footers
            for (int i = 0; i < 6; i++)
            {
                // Each section is read as its body followed by six header/footer slots, so names
                // come section by section in that order.
                int parCnt1 = section.getHeadersFooters().get(i).getItems().getCount();
                for (int j = 0; j < parCnt1; j++)
                {
                    paragraph = section.getHeadersFooters().get(i).getItems().get(j);
                    getFieldNamesForParagraph(fieldsArray, paragraph, groupName);
                }
            }
        }
    }

    /**
     * Releases all resources used by the <see cref="MailMerge"/>
     */
    void close() throws Exception
    {
        // After close the document reference is gone and is not recreated. Lazily created members
        // would come back on next access, but m_doc stays null.
        m_doc = null;
        if (m_contentSections != null)
        {
            m_contentSections.close();
            m_contentSections = null;
        }
        if (m_names != null)
        {
            m_names = null;
        }

        if (m_values != null)
        {
            m_values = null;
        }

        if (m_nestedEnums != null)
        {
            m_nestedEnums.clear();
            m_nestedEnums = null;
        }

        if (m_varCmdRegex != null)
        {
            m_varCmdRegex = null;
        }

        if (m_groupSelectors != null)
        {
            m_groupSelectors.clear();
            m_groupSelectors = null;
        }

        if (m_mappedFields != null)
        {
            m_mappedFields.clear();
            m_mappedFields = null;
        }

        if (m_dataSetDocIO != null)
        {
            m_dataSetDocIO = null;
        }

        if (m_commandsDocIO != null)
        {
            m_commandsDocIO = null;
        }

        if (m_curDataSetDocIO != null)
        {
            m_curDataSetDocIO = null;
        }
        if (m_clearFieldsState != null)
        {
            m_clearFieldsState.clear();
            m_clearFieldsState = null;
        }
        if (m_settings != null)
        {
            m_settings.close();
            m_settings = null;
        }
    }

    private void onGroupFound(IRowsEnumerator rowsEnum) throws Exception
    {
        boolean isFieldsHidded = false;
        GroupSelector gs = m_groupSelector;
        // An empty group is cleared only when RemoveEmptyGroup is on, and its content is then not
        // merged.
        if (checkRecordsCount(rowsEnum) && getRemoveEmptyGroup())
        {
            isFieldsHidded = true;
            emptyGroup(gs);
        }
        else if (getIsNested())
        { //for master details...clean the begin group and end group field names as only the merged text will be applied onto the document...
            m_groupSelector.getBeginGroupField().setFieldName("");
            m_groupSelector.getEndGroupField().setFieldName("");
        }

        if (isFieldsHidded || checkSelection(rowsEnum))
        {
            if (!checkRecordsCount(rowsEnum) || !getRemoveEmptyGroup())
            {
                // A body selection takes precedence over a row selection when both exist.
                if (gs.getGroupSelection() != null)
                    onBodyGroupFound(rowsEnum);
                else if (gs.getRowSelection() != null)
                    onRowGroupFound(rowsEnum);
            }
        }
    }

    private boolean checkRecordsCount(IRowsEnumerator rowsEnum) throws Exception
    {
        //for a table without a command the rows count is checked, with a command the matching records count
        if (rowsEnum instanceof DataTableEnumerator)
        {
            if (((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).m_table != null)
            {
                // Without a command, the group is empty when the table has no rows. With a
                // command, it is empty when no rows match. For example, 5 rows with a command
                // matching none count as empty.
                return (StringSupport.isNullOrEmpty(((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getCommand()) && ((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getRowsCount() <= 0) ||
                        (!StringSupport.isNullOrEmpty(((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getCommand()) && ((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getMatchingRecordsCount() <= 0);
            }
            else
                return rowsEnum.getRowsCount() == 0;
        }
        else
            return rowsEnum.getRowsCount() == 0;
    }

    private void emptyGroup(GroupSelector gs) throws Exception
    {
        // When neither field is in a table, the text between them is deleted. Inside a table, a
        // begin field with the "TableStart" prefix empties the table group, and any other in-cell
        // case is emptied within the cell only.
        if (!gs.getBeginGroupField().getOwnerParagraph().getIsInCell() &&
                !gs.getEndGroupField().getOwnerParagraph().getIsInCell())
        {
            emptyGroupInTextbody(gs);
        }
        else if (ObjectSupport.equals(gs.getBeginGroupField().getPrefix(), "TableStart"))
        {
            emptyGroupInTable(gs);
        }
        else
            emptyGroupInTableCell(gs);

        // Collapsing the selection to its start leaves no range for this group to be merged into
        // afterwards.
        if (gs.getGroupSelection() != null)
            gs.getGroupSelection().setItemEndIndex(gs.getGroupSelection().getItemStartIndex());

        if (gs.getRowSelection() != null)
            gs.getRowSelection().EndRowIndex = (gs.getRowSelection().StartRowIndex);
    }

    private void emptyGroupInTextbody(GroupSelector gs) throws Exception
    {
        // Clean the textBody items found between BeginGroupField and EndGroupField, if its same paragraph then clean the paragraph items
        if ((gs.getBeginGroupField().getOwner() instanceof WParagraph) && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null
                && gs.getEndGroupField().getFieldEnd() != null && (gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)
                && gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() != null)
        {
            // Reached only when both group fields sit in paragraphs owned by a text body.
            // Otherwise nothing is removed.
            int mergeFieldIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
            WParagraph startParagraph = gs.getBeginGroupField().getOwnerParagraph();
            BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
            BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");
            startParagraph.getItems().insert(mergeFieldIndex, bookmarkStart);
            gs.getBeginGroupField().ensureBookmarkStart(bookmarkStart);

            WParagraph endParagraph = gs.getEndGroupField().getFieldEnd().getOwnerParagraph();
            int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
            // Inserting after the end field's field end puts the whole end field inside the
            // bookmark. The start is inserted at the begin field's own index, ahead of it, so both
            // group fields are deleted along with everything between them.
            endParagraph.getItems().insert(endIndex + 1, bookmarkEnd);
            gs.getEndGroupField().ensureBookmarkStart(bookmarkEnd);

            //Use Bookmarks navigator to delete the content between begin group and end group fields
            BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
            navigator.moveToBookmark("_fieldBookmark");
            //set removeEmptyParagraph to false
            navigator.setRemoveEmptyParagraph(false);
            //set IsSkipFieldDetach to true
            getDocument().setIsSkipFieldDetach(true);
            // Field detaching is suppressed only while the bookmark content is deleted, and it is
            // restored right after.
            navigator.deleteBookmarkContent(false);
            //set IsSkipFieldDetach to false
            getDocument().setIsSkipFieldDetach(false);

            // Remove the temporary bookmark and the paragraphs left empty
            if (startParagraph.getItems().contains(bookmarkStart))
                startParagraph.getItems().remove(bookmarkStart);
            if (endParagraph.getItems().contains(bookmarkEnd))
                endParagraph.getItems().remove(bookmarkEnd);

            // When begin and end share one paragraph, that paragraph is removed once. Otherwise
            // each paragraph left empty is removed from its own text body.
            if (startParagraph.getChildEntities().getCount() == 0 && startParagraph.equals(endParagraph))
            {
                startParagraph.getOwnerTextBody().getChildEntities().remove(startParagraph);
            }
            else
            {

                if (startParagraph.getChildEntities().getCount() == 0)
                {
                    startParagraph.getOwnerTextBody().getChildEntities().remove(startParagraph);
                }
                if (endParagraph.getChildEntities().getCount() == 0)
                {
                    endParagraph.getOwnerTextBody().getChildEntities().remove(endParagraph);
                }
            }
        }
    }
}
