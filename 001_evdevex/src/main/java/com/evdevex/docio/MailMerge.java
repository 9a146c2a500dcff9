/*
 * Runs mail merge over a WordDocument: merge fields get values from name/value arrays or from row
 * enumerators, and regions between begin-group and end-group fields repeat once per record. A
 * region in one text body repeats as a range of body items; a region across cells of one table
 * repeats as table rows. The public execute, executeGroup and executeNestedGroup methods set the
 * document's mail-merge flag and walk every section body and its six header/footer bodies. For
 * groups, a GroupSelector finds a matching begin/end pair and calls onGroupFound, which copies the
 * region and merges it per record. Nested groups push the current selector on a stack and keep
 * each active enumerator in m_nestedEnums by group name.
 */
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
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.Int32Support;
import java.util.Iterator;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import java.util.Map;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;

public class MailMerge
{
    // Fields
    private WordDocument m_doc;
    /**
     * Group scanner in use now. Nested groups save it on m_groupSelectors, replace it, and pop it
     * back afterwards, so onGroupFound always works on the innermost selector.
     */
    private GroupSelector m_groupSelector;
    /**
     * Template copy of the document's sections, filled by copyContent before a merge over more
     * than one record. appendCopiedContent adds fresh clones of it after each record except the
     * last.
     */
    private WSectionCollection m_contentSections;
    /**
     * Field names from execute(String[], String[]); index i pairs with m_values[i], and names are
     * matched without regard to case.
     */
    private String[] m_names;
    /**
     * Values paired by index with m_names. It can grow when a BeforeClearField handler supplies a
     * value for a field that has no name match.
     */
    private String[] m_values;
    /**
     * Packed flags: bit 0 ClearFields, bit 2 IsBeginGroupFound, bit 3 IsEndGroupFound, bit 4
     * RemoveEmptyParagraphs, bit 5 RemoveEmptyGroup, bit 6 IsNested, bit 7 InsertAsNewRow. The
     * initial 1 turns on ClearFields and leaves every other flag off.
     */
    private byte m_bFlags = (byte)1;
    private MailMergeSettings m_settings;
    /**
     * Enumerators of the nested groups being iterated, keyed by group name. updateEnum stores
     * them, the group handlers remove them after the last record, and their key order is used by
     * getFieldValue and getGroupName.
     */
    private DictionarySupport<String, IRowsEnumerator> m_nestedEnums;
    /**
     * Compiled form of the %Group.Column% pattern, built on first use by getVariableCommandRegex.
     */
    private Pattern m_varCmdRegex;
    /**
     * Saved outer selectors while a nested group is processed; pushes and pops always come in
     * pairs around one nested group.
     */
    private StackSupport<GroupSelector> m_groupSelectors;
    /**
     * Optional map from a merge field name to a data column name. It is checked before the field's
     * own name is matched.
     */
    private DictionarySupport<String, String> m_mappedFields;
    /**
     * Data tables used for nested merge; it is cleared and released when executeNestedGroup ends.
     */
    private MailMergeDataSet m_dataSetDocIO;    //support for nested group records
    /**
     * Commands keyed by group name. The first entry's key names the root group, and getCommand
     * finds the command that filters each group's rows.
     */
    private ListSupport<DictionaryEntrySupport> m_commandsDocIO;
    /**
     * Tables handed out by getEnum during a nested merge; each one is removed again when its group
     * is done.
     */
    private MailMergeDataSet m_curDataSetDocIO; //support for nested group records
    /**
     * Count of records merged by the group handlers; it is only ever incremented here.
     */
    private int m_mergedRecordCount = 0;
    /**
     * Per-group ClearFields values for nested groups. executeGroupForRowSelection applies and then
     * removes an entry, and MERGEREC handling in table cells checks it.
     */
    private DictionarySupport<String, Boolean> m_clearFieldsState;

    /**
     * IF fields open during a plain merge: one is pushed when an IF field is met and popped at its
     * field-end mark. Merge results inside the top one may be quoted by
     * enusreDoubelQuotesForResult.
     */
    private StackSupport<WIfField> m_IfFieldCollections;

    //MergeField events field
    public MergeFieldEventHandlerCollection MergeField = new MergeFieldEventHandlerCollection();
    
    //MergeImageField events field
    public MergeImageFieldEventHandlerCollection MergeImageField = new MergeImageFieldEventHandlerCollection();

    /// <summary>
    /// Event handler collection of event handlers that will be fired 
    /// before a merge field is cleared.
    /// </summary>
    public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();
    
    //Before Clear Group field events field
    public BeforeClearGroupFieldEventHandlerCollection BeforeClearGroupField = new BeforeClearGroupFieldEventHandlerCollection();

    /**
     * Last merge field updated by executeForParagraphItems; used with _isInValidNextField to
     * detect a repeated field after a NEXT field has run out of rows.
     */
    private WMergeField _previousMergeField = null;
    /**
     * Set when a NEXT field is met with no rows left. After that, a merge field with the same name
     * as the previous one is cleared rather than merged.
     */
    private boolean _isInValidNextField = false;

    // Properties
    private boolean getIsBeginGroupFound() throws Exception
    {
        // Reads bit 2. Example: m_bFlags 0x05 gives (0x05 & 0x4) >> 2 = 1, so true.
        return ((m_bFlags & 0x4) >> 2) != 0;
    }

    private boolean setIsBeginGroupFound(boolean value) throws Exception
    {
        // 0xfb clears bit 2 and keeps the others, then the new value is ORed into bit 2. Example:
        // 0x01 set to true gives 0x05.
        m_bFlags = (byte)((m_bFlags & 0xfb) | ((value ? 1 : 0) << 2));
        return value;
    }

    private boolean getIsEndGroupFound() throws Exception
    {
        // Reads bit 3; it pairs with bit 2 to track whether a scan is inside the requested group.
        return ((m_bFlags & 0x8) >> 3) != 0;
    }

    private boolean setIsEndGroupFound(boolean value) throws Exception
    {
        // 0xf7 clears bit 3 before the new value is shifted in.
        m_bFlags = (byte)((m_bFlags & 0xf7) | ((value ? 1 : 0) << 3));
        return value;
    }

    private boolean getIsNested() throws Exception
    {
        // Reads bit 6. It switches checkNextRow, onGroupFound and the row and body merge code into
        // nested-group behaviour.
        return ((m_bFlags & 0x40) >> 6) != 0;
    }

    private boolean setIsNested(boolean value) throws Exception
    {
        // 0xbf clears bit 6 before the new value is shifted in.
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
        // 0xfe clears bit 0. Per-field event handlers change this flag, and the update methods
        // save and restore it around each field.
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
        // Reads bit 4; when set, paragraphs emptied by field removal are marked for removal or
        // cleared.
        return ((m_bFlags & 0x10) >> 4) != 0;
    }

    /**
     * Sets a value indicating whether empty paragraphs are removed.
     */
    public boolean setRemoveEmptyParagraphs(boolean value) throws Exception
    {
        // 0xef clears bit 4 before the new value is shifted in.
        m_bFlags = (byte)((m_bFlags & 0xef) | ((value ? 1 : 0) << 4));
        return value;
    }

    /**
     * Gets a value indicating whether groups without records are removed.
     */
    public boolean getRemoveEmptyGroup() throws Exception
    {
        // Reads bit 5; onGroupFound consults it to delete a whole group region when the group has
        // no records.
        return ((m_bFlags & 0x20) >> 5) != 0;
    }

    /**
     * Sets a value indicating whether groups without records are removed.
     */
    public boolean setRemoveEmptyGroup(boolean value) throws Exception
    {
        // 0xdf clears bit 5 before the new value is shifted in.
        m_bFlags = (byte)((m_bFlags & 0xdf) | ((value ? 1 : 0) << 5));
        return value;
    }

    /**
     * Gets a value indicating whether group records are inserted as new rows.
     */
    public boolean getInsertAsNewRow() throws Exception
    {
        // Reads bit 7; it is handed to each new GroupSelector when it is created.
        return ((m_bFlags & 0x80) >> 7) != 0;
    }

    /**
     * Sets a value indicating whether group records are inserted as new rows.
     */
    public boolean setInsertAsNewRow(boolean value) throws Exception
    {
        // The mask clears bit 7 and the cast keeps the low byte. The value is then copied to the
        // current selector, so the next endSelection sees it. Selectors created later read it at
        // construction.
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
        // Created on demand, so the getter never returns null; executeNestedGroup and close set
        // the field back to null to drop the map.
        if (m_nestedEnums == null)
            m_nestedEnums = new DictionarySupport<String, IRowsEnumerator>(String.class, IRowsEnumerator.class);
        return m_nestedEnums;
    }

    private Pattern getVariableCommandRegex() throws Exception
    {
        // Matches text between two percent signs that holds no quote or percent sign. Example: in
        // "Id = %Orders.Id%" the match is "%Orders.Id%".
        if (m_varCmdRegex == null)
            m_varCmdRegex = Pattern.compile(MatchSupport.trimPattern("%([^\"%]+)%"));
        return m_varCmdRegex;
    }

    private StackSupport<GroupSelector> getGroupSelectors() throws Exception
    {
        // Created on first use; nested group processing pushes and pops selectors on it.
        if (m_groupSelectors == null)
            m_groupSelectors = new StackSupport<GroupSelector>(GroupSelector.class);
        return m_groupSelectors;
    }

    /**
     * Mapped mail merge field names.
     */
    public DictionarySupport<String, String> getMappedFields() throws Exception
    {
        // Created on demand so callers can add mappings before a merge; getMappedColName reads the
        // field directly and treats null as no mappings.
        if (m_mappedFields == null)
            m_mappedFields = new DictionarySupport<String, String>(String.class, String.class);
        return m_mappedFields;
    }

    /**
     * Current dataset.
     */
    private MailMergeDataSet getCurrentDataSetDocIO() throws Exception
    {
        // Created on demand; getEnum adds each table it returns, and group code removes a table by
        // name when its group is done.
        if (m_curDataSetDocIO == null)
            m_curDataSetDocIO = new MailMergeDataSet();
        return m_curDataSetDocIO;
    }

    private DictionarySupport<String, Boolean> getClearFieldsState() throws Exception
    {
        // Created on demand; holds per-group ClearFields values used during nested row merges.
        if (m_clearFieldsState == null)
            m_clearFieldsState = new DictionarySupport<String, Boolean>(String.class, Boolean.class);
        return m_clearFieldsState;
    }

    public MailMergeSettings getSettings() throws Exception
    {
        // Created on first request and closed by close.
        if (m_settings == null)
            m_settings = new MailMergeSettings();
        return m_settings;
    }

    /**
     * Package-private, so instances are made by other code in this package for one document. The
     * first GroupSelector gets the InsertAsNewRow flag as it stands now, which is false because
     * only bit 0 starts set.
     */
    MailMerge(WordDocument document) throws Exception
    {
        m_doc = document;
        m_contentSections = new WSectionCollection();

        // The callback's invoke and dynamicInvoke both end by calling onGroupFound with the
        // enumerator, so each found group is processed against this instance's current
        // m_groupSelector.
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

        // The document is flagged as being merged for the whole run and the flag is cleared at the
        // end.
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
        // The arrays are stored, not copied; updateMergeFieldValue reads them for each field and
        // may replace m_values with a longer array.
        m_names = fieldNames;
        m_values = fieldValues;

        // With an empty name array no section is visited, so no field is merged or cleared.
        if (Array.getLength(m_names) > 0)
        {
            // Top down execute.
            IWSection sec = null;
            // A null enumerator makes every field take its value from m_names and m_values through
            // updateMergeFieldValue(WMergeField).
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

        // The table gets an empty group name, so executeGroup(MailMergeDataTable) sends it to the
        // whole-document path that repeats the document per record.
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

        // An empty group name repeats the whole document once per record. Any other name merges
        // only the regions bounded by begin/end fields of that name.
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
        // A null table is reported as an ArgumentException here, unlike the NullPointerException
        // used by the other entry points.
        if (dataTable == null)
            throw new ArgumentException("dataset");

        // Grammar and spelling data are dropped before merging changes the text they describe.
        removeSpellChecking();

        // The new set holds only this table. With no commands set, child groups that are not in
        // the set are built from cell values of the enclosing record by getDataTable.
        m_dataSetDocIO = new MailMergeDataSet();

        m_dataSetDocIO.add(dataTable);

        getDocument().setIsMailMerge(true);
        // Nested mode changes how rows advance, how empty groups are handled and how begin fields
        // inside merged regions are treated.
        setIsNested(true);

        // The table's group name selects the root group; its enumerator is made by getEnum from
        // m_dataSetDocIO.
        executeNestedGroup(dataTable.getGroupName());

        // Per-run nested state is released so a later merge starts with no active enumerators or
        // tables.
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
        // Both the data set and the command list must have at least one entry, or an
        // ArgumentException is thrown before the document is touched.
        if (dataSource == null || dataSource.getDataSet().getCount() == 0)
            throw new ArgumentException("dataSet is empty");

        if (commands == null || commands.getCount() == 0)
            throw new ArgumentException("commands list is empty");

        removeSpellChecking();

        m_dataSetDocIO = dataSource;
        m_commandsDocIO = commands;
        // Only the first command's key is used here, as the root group name; the other commands
        // are looked up by getCommand when their groups are met.
        DictionaryEntrySupport entry = commands.get(0);
        getDocument().setIsMailMerge(true);
        setIsNested(true);

        // The key is converted to a String; the enumerator it names is filtered by the command
        // stored for that key.
        executeNestedGroup((String)ObjectSupport.ObjectToPrimitive(entry.getKey(), "String"));

        // Nested state is released after the run. The command list itself is kept.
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
     * Gets all the Mail merge field names from the document in the same order they appear in the document.
     */
    public String[] getMergeFieldNames() throws Exception
    {
        // A null group name collects the name of every merge field in document order, including
        // group start and end fields, with duplicates kept.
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
        // Only names of fields between the begin and end fields of the named group are collected;
        // the group markers themselves are left out.
        getMergeFieldNamesImpl(fieldsArray, groupName);
        return fieldsArray.toArray(new String[0]);
    }

    /**
     * Gets all group names from the document.
     */
    public String[] getMergeGroupNames() throws Exception
    {
        // Walks the whole entity tree depth first with an explicit stack instead of recursion,
        // collecting begin-group and end-group names. Then each begin name is paired with the
        // first equal end name still unused. Example: begins [A, B, A] and ends [A, A] give [A,
        // A], and B is dropped for lack of an end.
        ListSupport<String> beginGroupNames = null;
        ListSupport<String> endGroupNames = null;
        ListSupport<String> resultGroupNames = new ListSupport<String>(String.class);
        StackSupport<EntityEntry> entDeep = new StackSupport<EntityEntry>(EntityEntry.class);

        entDeep.push(new EntityEntry(getDocument()));

        do
        {
            EntityEntry ent = entDeep.peek();
            ICompositeEntity ce;
            // A composite entity with children is entered by pushing an entry for its first child;
            // leaves and empty composites are examined and then moved past.
            if (ent.Current != null &&
                    ent.Current.getIsComposite() &&
                    ((ce = ObjectSupport.instanceOf(ent.Current, ICompositeEntity.class)).getChildEntities()).getCount() > 0)
            {
                entDeep.push(new EntityEntry(ce.getChildEntities().get(0)));
            }
            else
            {
                if (ent.Current != null &&
                        ent.Current.getEntityType().getEnumValue() == EntityType.MergeField.getEnumValue())
                {
                    WMergeField mf = ObjectSupport.instanceOf(ent.Current, WMergeField.class);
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

                // fetch moves the entry on to its next entity. When it reports none, the level is
                // popped and the parent entry is moved on, until the stack is empty.
                while (!ent.fetch())
                {
                    entDeep.pop();
                    if (entDeep.size() == 0)
                        break;

                    ent = entDeep.peek();
                }
            }

        } while (entDeep.size() > 0);

        if (beginGroupNames != null && endGroupNames != null)
        {
            for (String beginGroupName : beginGroupNames)
            {
                for (String endGroupName : endGroupNames)
                {
                    if (ObjectSupport.equals(beginGroupName, endGroupName))
                    {
                        resultGroupNames.add(beginGroupName);
                        // The matched end name is removed so it cannot pair with a second begin of
                        // the same name. The break stops the inner loop right after the list has
                        // changed.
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
        // Scans each section's body items in order, then its six header/footer bodies, so names
        // come back in that order.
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
        // Drops every reference and closes the owned section copies and settings; the instance is
        // not usable for merging afterwards.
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

    /**
     * Called through a selector's callback when an end field closes a group. If the group has no
     * records and RemoveEmptyGroup is set, the region is deleted and nothing more runs. In nested
     * mode the two marker fields lose their names so later scans do not find them again. Otherwise
     * checkSelection decides whether to merge, and the body or row handler repeats the region.
     */
    private void onGroupFound(IRowsEnumerator rowsEnum) throws Exception
    {
        boolean isFieldsHidded = false;
        GroupSelector gs = m_groupSelector;
        if (checkRecordsCount(rowsEnum) && getRemoveEmptyGroup())
        {
            isFieldsHidded = true;
            emptyGroup(gs);
        }
        else if (getIsNested())
        { //for master details...clean the begin group and end group field names as only the merged text will be applied onto the document...
            // Blank names keep findNestedGroup and checkItem from treating these markers as an
            // unprocessed group.
            m_groupSelector.getBeginGroupField().setFieldName("");
            m_groupSelector.getEndGroupField().setFieldName("");
        }

        // After an empty-group deletion the inner test is false, because records are still zero
        // and RemoveEmptyGroup is still set, so the handlers are not run.
        if (isFieldsHidded || checkSelection(rowsEnum))
        {
            if (!checkRecordsCount(rowsEnum) || !getRemoveEmptyGroup())
            {
                if (gs.getGroupSelection() != null)
                    onBodyGroupFound(rowsEnum);
                else if (gs.getRowSelection() != null)
                    onRowGroupFound(rowsEnum);
            }
        }
    }

    /**
     * Returns true when the group has no records to merge. For a DataTableEnumerator that has a
     * table: with no command, rows count <= 0; with a command, matching records count <= 0. In
     * every other case the plain rows count must be zero.
     */
    private boolean checkRecordsCount(IRowsEnumerator rowsEnum) throws Exception
    {
        //for a table without a command the rows count is checked, with a command the matching records count
        if (rowsEnum instanceof DataTableEnumerator)
        {
            if (ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).m_table != null)
            {
                return (StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getCommand()) && ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getRowsCount() <= 0) ||
                        (!StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getCommand()) && ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getMatchingRecordsCount() <= 0);
            }
            else
                return rowsEnum.getRowsCount() == 0;
        }
        else
            return rowsEnum.getRowsCount() == 0;
    }

    /**
     * Chooses how to delete an empty group. Both fields outside tables means plain body deletion;
     * a TableStart prefix means table deletion; otherwise deletion within one cell. Afterwards the
     * selection end is set to its start, so the handlers see a one-item or one-row region.
     */
    private void emptyGroup(GroupSelector gs) throws Exception
    {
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

        if (gs.getGroupSelection() != null)
            gs.getGroupSelection().setItemEndIndex(gs.getGroupSelection().getItemStartIndex());

        if (gs.getRowSelection() != null)
            gs.getRowSelection().EndRowIndex = (gs.getRowSelection().StartRowIndex);
    }

    /**
     * The region is bracketed by a temporary bookmark from the begin field to just after the end
     * field's end mark, and the bookmark content is deleted. The bookmark markers are then
     * removed, and any paragraph the deletion left empty is removed. All four owner checks must
     * pass, or nothing is changed.
     */
    private void emptyGroupInTextbody(GroupSelector gs) throws Exception
    {
        // Clean the textBody items found between BeginGroupField and EndGroupField, if its same paragraph then clean the paragraph items
        if ((gs.getBeginGroupField().getOwner() instanceof WParagraph) && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null
                && gs.getEndGroupField().getFieldEnd() != null && (gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)
                && gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() != null)
        {
            int mergeFieldIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
            WParagraph startParagraph = gs.getBeginGroupField().getOwnerParagraph();
            // Both markers share one name so the navigator's moveToBookmark selects exactly this
            // range.
            BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
            BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");
            startParagraph.getItems().insert(mergeFieldIndex, bookmarkStart);
            gs.getBeginGroupField().ensureBookmarkStart(bookmarkStart);

            WParagraph endParagraph = gs.getEndGroupField().getFieldEnd().getOwnerParagraph();
            int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
            // Inserting after the end mark puts the whole end field, end mark included, inside the
            // deleted range.
            endParagraph.getItems().insert(endIndex + 1, bookmarkEnd);
            gs.getEndGroupField().ensureBookmarkStart(bookmarkEnd);

            //Use Bookmarks navigator to delete the content between begin group and end group fields
            BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
            navigator.moveToBookmark("_fieldBookmark");
            //set removeEmptyParagraph to false
            navigator.setRemoveEmptyParagraph(false);
            //set IsSkipFieldDetach to true
            getDocument().setIsSkipFieldDetach(true);
            navigator.deleteBookmarkContent(false);
            //set IsSkipFieldDetach to false
            getDocument().setIsSkipFieldDetach(false);

            // Remove the temporary bookmark and the paragraphs left empty
            if (startParagraph.getItems().contains(bookmarkStart))
                startParagraph.getItems().remove(bookmarkStart);
            if (endParagraph.getItems().contains(bookmarkEnd))
                endParagraph.getItems().remove(bookmarkEnd);

            // When start and end are the same empty paragraph, it is removed once; otherwise each
            // paragraph is removed on its own if it is empty.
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

    /**
     * Splits on single spaces and keeps empty pieces because of the -1 limit. Example: "Id = 5"
     * gives ["Id", "=", "5"] and "a  b" gives ["a", "", "b"]. A null command gives null, and
     * checkNextRow then uses plain nextRow.
     */
    private String[] getTableCommand(String command) throws Exception {
        if (command == null) {
            return null;
        }

        return command.split(StringSupport.charAltsToRegex(new char[]{' '}), -1);
    }

    /**
     * Deletes what lies before the end field once removeItemsAfterTableStart has removed the rows
     * in between. When start and end rows differ it works on row startRowIndex + 1, where the end
     * row now sits. If the end field is the last item of the last paragraph of the last cell, that
     * whole row goes. Otherwise the leading cells, paragraphs and items up to the end field are
     * cut. When the rows match, it trims the end row by endRowIndex.
     */
    private void removeItemsAtTableEnd(GroupSelector gs, WTable table, int endIndex, int endParaIndex, int startCellIndex, int endCellIndex, int startRowIndex, int endRowIndex) throws Exception {
        if (startRowIndex != endRowIndex) {
            // Tests whether the end field's end mark is the last item of its paragraph, so
            // everything up to it can go at paragraph level or above.
            if (endIndex == ObjectSupport.instanceOf(table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class).getItems().getCount() - 1) {
                if (endParaIndex == table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex).getItems().getCount() - 1) {
                    // If the end cell is also the last cell, the row has nothing left and is
                    // removed; otherwise the first endCellIndex + 1 cells are removed.
                    if (endCellIndex == table.getRows().get(startRowIndex + 1).getCells().getCount() - 1) {
                        table.getRows().removeAt(startRowIndex + 1);
                    }
                    else {
                        removeItems(table.getRows().get(startRowIndex + 1), 0, endCellIndex + 1);
                    }

                }
                else {
                    // The paragraphs up to and including the end paragraph are removed from the
                    // end cell, then every cell before it.
                    removeItems(table.getRows().get(startRowIndex + 1).getCells().get(endCellIndex), 0, endParaIndex + 1);
                    removeItems(table.getRows().get(startRowIndex + 1), 0, endCellIndex);
                }

            }
            else {
                // Items up to and including the end mark are cut from the end paragraph, then the
                // paragraphs before it, then the cells before it.
                removeItems(ObjectSupport.instanceOf(table.getRows().get(endRowIndex).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class), 0, endIndex + 1);
                removeItems(table.getRows().get(endRowIndex).getCells().get(endCellIndex), 0, endParaIndex);
                removeItems(table.getRows().get(endRowIndex), 0, endCellIndex);
            }

        }
        else {
            removeItems(ObjectSupport.instanceOf(table.getRows().get(endRowIndex).getCells().get(endCellIndex).getItems().get(endParaIndex), WParagraph.class), 0, endIndex + 1);
            removeItems(table.getRows().get(endRowIndex).getCells().get(endCellIndex), 0, endParaIndex);
            removeItems(table.getRows().get(endRowIndex), 0, endCellIndex);
        }

    }

    /**
     * Empties a group whose begin field is in a table cell without a TableStart prefix; the begin
     * cell is the one edited. It first checks that both fields sit in attached paragraphs. Field
     * detach is skipped for the document while items are removed and re-enabled at the end.
     */
    private void emptyGroupInTableCell(GroupSelector gs) throws Exception {
        if (!(gs.getBeginGroupField().getOwner() instanceof WParagraph && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null)) {
            return;
        }

        if (gs.getEndGroupField().getFieldEnd() == null || !(gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)) {
            return;
        }
        else if (gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() == null) {
            return;
        }

        int startIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
        int startParaIndex = ObjectSupport.instanceOf(gs.getBeginGroupField(), ParagraphItem.class).getOwnerParagraph().getIndexInOwnerCollection();
        int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
        int endParaIndex = ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class).getOwnerParagraph().getIndexInOwnerCollection();
        WTableCell cell = ObjectSupport.instanceOf(gs.getBeginGroupField().getOwnerParagraph().getOwnerEntity(), WTableCell.class);
        getDocument().setIsSkipFieldDetach(true);
        // When the begin paragraph holds other items and the begin field is not first, text before
        // the field stays. The tail from the field is cut, the paragraphs between are removed, and
        // the paragraph that now follows is removed or trimmed up to the end field.
        if (ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class).getItems().getCount() > 1 && startIndex > 0) {
            removeItems(ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class), startIndex, ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class).getItems().getCount());
            removeItems(cell, startParaIndex + 1, endParaIndex);
            // If the end mark was the last item of its paragraph, that whole paragraph is removed;
            // otherwise only its items up to the end mark are cut.
            if (endIndex == ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class).getItems().getCount() - 1) {
                cell.getItems().removeAt(startParaIndex + 1);
            }
            else if (ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class).getItems().getCount() > 0) {
                removeItems(ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class), 0, endIndex);
            }

        }
        else {
            // The begin paragraph and the paragraphs after it up to the end paragraph are removed,
            // a count of endParaIndex - startParaIndex paragraphs.
            removeItems(cell, startParaIndex, endParaIndex);
            // Recomputed because the removals above have moved the end paragraph.
            endParaIndex = ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class).getOwnerParagraph().getIndexInOwnerCollection();
            // If the end paragraph is still separate and present, it is removed or trimmed.
            // Otherwise the paragraph now at startParaIndex is the end paragraph and is handled
            // the same way.
            if (startParaIndex != endParaIndex && cell.getItems().getCount() > startParaIndex + 1) {
                if (endIndex == ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class).getItems().getCount() - 1) {
                    cell.getItems().removeAt(startParaIndex + 1);
                }
                else if (ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class).getItems().getCount() > 0) {
                    removeItems(ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class), 0, ObjectSupport.instanceOf(cell.getItems().get(startParaIndex + 1), WParagraph.class).getItems().getCount() + 1);
                }

            }
            else if (endIndex == ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class).getItems().getCount() - 1) {
                cell.getItems().removeAt(startParaIndex);
            }
            else if (ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class).getItems().getCount() > 0) {
                removeItems(ObjectSupport.instanceOf(cell.getItems().get(startParaIndex), WParagraph.class), 0, endIndex + 1);
            }

        }

        getDocument().setIsSkipFieldDetach(false);
    }

    /**
     * Removes endIndex - startIndex children, each taken at startIndex; every removal shifts later
     * children left, so the range [startIndex, endIndex) is deleted. Example: items [a, b, c, d]
     * with (1, 3) remove b and then c, leaving [a, d]. Entity types other than the five listed are
     * left unchanged.
     */
    private void removeItems(Entity ent, int startIndex, int endIndex) throws Exception {
        switch (ent.getEntityType().toString()) {
        case "Paragraph":
            for (int i = startIndex; i < endIndex; i++) {
                ObjectSupport.instanceOf(ent, WParagraph.class).getItems().removeAt(startIndex);
            }

            break;
        case "TableCell":
            for (int i = startIndex; i < endIndex; i++) {
                ObjectSupport.instanceOf(ent, WTableCell.class).getItems().removeAt(startIndex);
            }

            break;
        case "TableRow":
            for (int i = startIndex; i < endIndex; i++) {
                ObjectSupport.instanceOf(ent, WTableRow.class).getCells().removeAt(startIndex);
            }

            break;
        case "Table":
            for (int i = startIndex; i < endIndex; i++) {
                ObjectSupport.instanceOf(ent, WTable.class).getRows().removeAt(startIndex);
            }

            break;
        case "TextBody":
            for (int i = startIndex; i < endIndex; i++) {
                ObjectSupport.instanceOf(ent, WTextBody.class).getItems().removeAt(startIndex);
            }

            break;

        }
        return;
    }

    /**
     * Empties a TableStart group inside a table. _GoBack bookmarks are removed first so they do
     * not shift the item indexes read next. The region is then deleted from the begin field
     * forward by removeItemsAfterTableStart and up to the end field by removeItemsAtTableEnd.
     */
    private void emptyGroupInTable(GroupSelector gs) throws Exception {
        if (!(gs.getBeginGroupField().getOwner() instanceof WParagraph && gs.getBeginGroupField().getOwnerParagraph().getOwnerTextBody() != null)) {
            return;
        }

        if (gs.getEndGroupField().getFieldEnd() == null || !(gs.getEndGroupField().getFieldEnd().getOwner() instanceof WParagraph)) {
            return;
        }
        else if (gs.getEndGroupField().getFieldEnd().getOwnerParagraph().getOwnerTextBody() == null) {
            return;
        }

        removeGoBackBookmark(gs);
        int startIndex = gs.getBeginGroupField().getIndexInOwnerCollection();
        int endIndex = gs.getEndGroupField().getFieldEnd().getIndexInOwnerCollection();
        WTableCell beginGroupFieldOwnerCell = ObjectSupport.instanceOf(ObjectSupport.instanceOf(gs.getBeginGroupField().getOwner(), WParagraph.class).getOwnerEntity(), WTableCell.class);
        WTableCell endGroupFieldOwnerCell = ObjectSupport.instanceOf(ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd().getOwner(), WParagraph.class).getOwnerEntity(), WTableCell.class);
        int startParaIndex = ObjectSupport.instanceOf(gs.getBeginGroupField(), ParagraphItem.class).getOwnerParagraph().getIndexInOwnerCollection();
        int startCellIndex = beginGroupFieldOwnerCell.getCellIndex();
        int endCellIndex = endGroupFieldOwnerCell.getCellIndex();
        int startRowIndex = ObjectSupport.instanceOf(beginGroupFieldOwnerCell.getOwner(), WTableRow.class).getRowIndex();
        int endRowIndex = ObjectSupport.instanceOf(endGroupFieldOwnerCell.getOwner(), WTableRow.class).getRowIndex();
        int endParaIndex = ObjectSupport.instanceOf(gs.getEndGroupField().getFieldEnd(), ParagraphItem.class).getOwnerParagraph().getIndexInOwnerCollection();
        boolean isSameRowIndex = startRowIndex == endRowIndex;
        // Paragraph, cell, row, table: the fourth owner of the begin field is its table.
        WTable startTable = ObjectSupport.instanceOf(gs.getBeginGroupField().getOwner().getOwner().getOwner().getOwner(), WTable.class);
        getDocument().setIsSkipFieldDetach(true);
        // The end indexes are passed by reference because deleting rows or cells after the start
        // moves the end field; the updated values show where it now sits.
        RefSupport<Integer> tempRef_endCellIndex = new RefSupport<Integer>(endCellIndex);
        RefSupport<Integer> tempRef_endRowIndex = new RefSupport<Integer>(endRowIndex);
        removeItemsAfterTableStart(gs, startTable, startIndex, startParaIndex, startCellIndex, tempRef_endCellIndex, startRowIndex, tempRef_endRowIndex);
        endCellIndex = tempRef_endCellIndex.getValue();
        endRowIndex = tempRef_endRowIndex.getValue();
        if (!isSameRowIndex) {
            removeItemsAtTableEnd(gs, startTable, endIndex, endParaIndex, startCellIndex, endCellIndex, startRowIndex, endRowIndex);
        }
        else if (startIndex == 0 && startParaIndex == 0) {
            if (endParaIndex == startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount() - 1 && endIndex == ObjectSupport.instanceOf(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(endParaIndex), WParagraph.class).getItems().getCount() - 1) {
                startTable.getRows().removeAt(startRowIndex);
            }
            else {
                removeItems(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(endParaIndex), 0, endIndex);
                removeItems(startTable.getRows().get(startRowIndex).getCells().get(startCellIndex), 0, endParaIndex);
            }

        }

        getDocument().setIsSkipFieldDetach(false);
    }

    /**
     * Deletes from the begin field forward and updates the end indexes. At the first item of the
     * first paragraph of the first cell, whole rows before the end row, or cells before the end
     * cell, are removed. At a later cell's start, the start row's trailing cells and the rows
     * between are removed. Inside a cell, the paragraph tail, later paragraphs, later cells and
     * rows between are removed.
     */
    private void removeItemsAfterTableStart(GroupSelector gs, WTable table, int startIndex, int startParaIndex, int startCellIndex, RefSupport<Integer> endCellIndex, int startRowIndex, RefSupport<Integer> endRowIndex) throws Exception {
        if (startIndex == 0) {
            if (startParaIndex == 0) {
                if (startCellIndex == 0) {
                    if (startRowIndex != endRowIndex.getValue()) {
                        // Example: start row 2 and end row 5 remove rows 2, 3 and 4, so the end
                        // row becomes index 2.
                        removeItems(table, startRowIndex, endRowIndex.getValue());
                        endRowIndex.setValue(startRowIndex);
                    }
                    else if (startCellIndex != endCellIndex.getValue()) {
                        removeItems(table.getRows().get(startRowIndex), startCellIndex, endCellIndex.getValue());
                        endCellIndex.setValue(startCellIndex);
                    }

                }
                else if (startRowIndex != endRowIndex.getValue()) {
                    // If the begin cell is the row's last cell, only it is removed; otherwise
                    // removeItems removes cells from the begin cell up to, but not including, the
                    // row's last cell.
                    if (startCellIndex == table.getRows().get(startRowIndex).getCells().getCount() - 1) {
                        table.getRows().get(startRowIndex).getCells().removeAt(startCellIndex);
                    }
                    else {
                        removeItems(table.getRows().get(startRowIndex), startCellIndex, table.getRows().get(startRowIndex).getCells().getCount() - 1);
                    }

                    // Rows strictly between the start row and the end row are removed, and the end
                    // row becomes the next row.
                    if (startRowIndex + 1 < endRowIndex.getValue()) {
                        removeItems(table, startRowIndex + 1, endRowIndex.getValue());
                        endRowIndex.setValue(startRowIndex + 1);
                    }

                }
                else if (startCellIndex == endCellIndex.getValue()) {
                    table.getRows().get(startRowIndex).getCells().removeAt(startCellIndex);
                }
                else {
                    removeItems(table.getRows().get(startRowIndex), startCellIndex, endCellIndex.getValue());
                    endCellIndex.setValue(startCellIndex);
                }

            }
            else {
                // Begin field at the start of a later paragraph: that paragraph and the rest of
                // the cell are removed, and the end indexes stay as they were.
                removeItems(table.getRows().get(startRowIndex).getCells().get(startCellIndex), startParaIndex, table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount());
            }

        }
        else {
            // Begin field inside a paragraph: items from the field to the paragraph end are cut
            // first, then the later paragraphs of the same cell.
            removeItems(ObjectSupport.instanceOf(table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(startParaIndex), WParagraph.class), startIndex, ObjectSupport.instanceOf(table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().get(startParaIndex), WParagraph.class).getItems().getCount());
            removeItems(table.getRows().get(startRowIndex).getCells().get(startCellIndex), startParaIndex + 1, table.getRows().get(startRowIndex).getCells().get(startCellIndex).getItems().getCount());
            // On a single row, the cells between the begin and end cells go and the end cell
            // becomes the next one. On separate rows, every cell after the begin cell goes.
            if (startRowIndex == endRowIndex.getValue()) {
                removeItems(table.getRows().get(startRowIndex), startCellIndex + 1, endCellIndex.getValue());
                endCellIndex.setValue(startCellIndex + 1);
            }
            else {
                removeItems(table.getRows().get(startRowIndex), startCellIndex + 1, table.getRows().get(startRowIndex).getCells().getCount());
            }

            // Rows between start and end are removed, so the end row follows the start row
            // directly.
            removeItems(table, startRowIndex + 1, endRowIndex.getValue());
            endRowIndex.setValue(startRowIndex + 1);
        }

    }

    /**
     * Removes bookmark starts and ends named _goback, matched without regard to case, from the
     * begin field's paragraph and then the end field's paragraph. i is stepped back after each
     * removal so the item that moves into that slot is checked too.
     */
    private void removeGoBackBookmark(GroupSelector gs) throws Exception {
        for (int i = 0; i < gs.getBeginGroupField().getOwnerParagraph().getItems().getCount(); i++) {
            ParagraphItem item = ObjectSupport.instanceOf(gs.getBeginGroupField().getOwnerParagraph().getItems().get(i), ParagraphItem.class);
            if (item instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkStart.class).getName().toLowerCase(), "_goback") || item instanceof BookmarkEnd && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName().toLowerCase(), "_goback")) {
                item.removeSelf();
                i--;
            }

        }

        for (int i = 0; i < gs.getEndGroupField().getOwnerParagraph().getItems().getCount(); i++) {
            ParagraphItem item = ObjectSupport.instanceOf(gs.getEndGroupField().getOwnerParagraph().getItems().get(i), ParagraphItem.class);
            if (item instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkStart.class).getName().toLowerCase(), "_goback") || item instanceof BookmarkEnd && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName().toLowerCase(), "_goback")) {
                item.removeSelf();
                i--;
            }

        }

    }

    /**
     * Repeats a text-body region once per record. The region is copied first as an unmerged
     * template. Each record merges the fields in the current selection, and unless it is the last,
     * a new template copy is pasted right after it and selected for the next record. The loop
     * stops at the enumerator's last row, or once the number merged equals the
     * DataTableEnumerator's matching count.
     */
    private void onBodyGroupFound(IRowsEnumerator rowsEnum) throws Exception {
        GroupSelector gs = m_groupSelector;
        TextBodyPart bodyPart = new TextBodyPart();
        TextBodySelection bodySel = gs.getGroupSelection();
        bodyPart.copy(bodySel);
        rowsEnum.reset();
        int mergedRecords = 0;
        WParagraph paragraph;
        // Bookmarks are stripped from the template, so the pasted copies do not carry the
        // originals' bookmarks.
        removeBookMarks(bodyPart);
        while (checkNextRow(rowsEnum)) {
            // With nested data present, the current record is stored under the group name, so
            // child groups and prefixed field names can read the parent row.
            if (m_commandsDocIO != null && m_commandsDocIO.getCount() > 0 || m_dataSetDocIO != null && m_dataSetDocIO.getDataSet().getCount() > 0) {
                updateEnum(gs.getGroupName(), rowsEnum);
            }

            int beforeItemsNum = bodySel.getTextBody().getItems().getCount();
            WParagraph endParagraph = ObjectSupport.instanceOf(bodySel.getTextBody().getItems().get(bodySel.getItemEndIndex()), WParagraph.class);
            // Item count of the end paragraph before merging, or 0 if the end index is past the
            // body or that item is not a paragraph; it is used below to shift the paragraph item
            // end index.
            int endGroupParaCount = bodySel.getTextBody().getItems().getCount() - 1 >= bodySel.getItemEndIndex() && endParagraph != null ? endParagraph.getItems().getCount() : 0;
            executeGroupForSelection(bodySel.getTextBody(), bodySel.getItemStartIndex(), bodySel.getItemEndIndex(), bodySel.getParagraphItemStartIndex(), bodySel.getParagraphItemEndIndex(), rowsEnum);
            m_mergedRecordCount++;
            mergedRecords++;
            // Body items added or removed by merging move the end. Example: selection 3 to 5, and
            // merging adds 2 paragraphs, so the end becomes 7.
            bodySel.setItemEndIndex(bodySel.getItemEndIndex() + (bodySel.getTextBody().getItems().getCount() - beforeItemsNum));
            if (rowsEnum.getIsLast() || rowsEnum instanceof DataTableEnumerator && mergedRecords == ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getMatchingRecordsCount()) {
                if (getIsNested()) {
                    getNestedEnums().remove(gs.getGroupName());
                }

                break;
            }

            TextBodyItem item = bodySel.getTextBody().getItems().getCount() > bodySel.getItemEndIndex() ? bodySel.getTextBody().getItems().get(bodySel.getItemEndIndex()) : null;
            paragraph = ObjectSupport.instanceOf(item, WParagraph.class);
            if (paragraph != null) {
                if (paragraph.getItems().getCount() > 0) {
                    // Moves the item end past the merged end by the change in that paragraph's
                    // size. Example: old end index 5, paragraph had 6 items and now has 4, so (5 +
                    // 1) - (6 - 4) = 4.
                    bodySel.setParagraphItemEndIndex((bodySel.getParagraphItemEndIndex() + 1) - (endGroupParaCount - paragraph.getItems().getCount()));
                }
                else {
                    bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount());
                }

            }

            // For a single-paragraph selection the copy is pasted inside that paragraph, and the
            // new paragraph-item range starts where the old one ended.
            if (bodySel.getItemStartIndex() == bodySel.getItemEndIndex()) {
                bodyPart.pasteAt(bodySel.getTextBody(), bodySel.getItemEndIndex(), bodySel.getParagraphItemEndIndex());
                bodySel.setParagraphItemStartIndex(bodySel.getParagraphItemEndIndex());
                bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount() - 1);
            }
            else {
                // For multi-item selections the copy is pasted at the end item, and the new
                // selection runs from there over the template's item count minus one. Example: end
                // 7 and a 3-item template give start 7 and end 9.
                bodyPart.pasteAt(bodySel.getTextBody(), bodySel.getItemEndIndex(), bodySel.getParagraphItemEndIndex());
                bodySel.setItemStartIndex(bodySel.getItemEndIndex());
                bodySel.setItemEndIndex(bodySel.getItemEndIndex() + (bodyPart.getBodyItems().getCount() - 1));
                bodySel.setParagraphItemStartIndex(bodySel.getParagraphItemEndIndex());
                paragraph = bodyPart.getBodyItems().get(bodyPart.getBodyItems().getCount() - 1) instanceof WParagraph ? ObjectSupport.instanceOf(bodyPart.getBodyItems().get(bodyPart.getBodyItems().getCount() - 1), WParagraph.class) : null;
                if (paragraph != null) {
                    bodySel.setParagraphItemEndIndex(paragraph.getItems().getCount() - 1);
                }

            }

            // The duplicate list style names setting is reset after each paste, as
            // appendCopiedContent also does after each added section.
            getDocument().getSettings().setDuplicateListStyleNames("");
        }

    }
	
	private void removeBookMarks(TextBodyPart txtBodyPart) throws Exception
	{
		// Bookmark start and end markers are stripped from each template body item and every level
		// of its children.
		for (int i = 0; i < txtBodyPart.getBodyItems().getCount(); i++)
		{
			deleteBoookmarks(txtBodyPart.getBodyItems().get(i));
		}
	}
	
	private void deleteBoookmarks(IEntity entity) throws Exception
	{
		if (entity.getIsComposite())
		{
			// Children are visited from last to first, so removing a bookmark does not skip the
			// sibling that would move into its slot.
			for (int i = ObjectSupport.instanceOf(entity, ICompositeEntity.class).getChildEntities().getCount() - 1; i >= 0; i--)
			{
				deleteBoookmarks(ObjectSupport.instanceOf(entity, ICompositeEntity.class).getChildEntities().get(i));
			}
		}
		else
		{
			if (entity.getEntityType().getEnumValue() == EntityType.BookmarkStart.getEnumValue() || entity.getEntityType().getEnumValue() == EntityType.BookmarkEnd.getEnumValue())
			{
				WParagraph ownerPara = ObjectSupport.instanceOf(entity.getOwner(), WParagraph.class);
				ownerPara.getItems().remove(entity);
			}
		}
	}
	
	/**
	 * Repeats table rows once per record. The selected rows are cloned as a template first. Each
	 * record merges count rows at rowIndex, and the returned span moves rowIndex past them; fresh
	 * clones are inserted there for the next record. The final rowIndex is stored in
	 * StartRowIndex, and findInTable resumes scanning from that row.
	 */
	private void onRowGroupFound(final IRowsEnumerator rowsEnum) throws Exception
	{
		GroupSelector gs = m_groupSelector;
		final WTable table = gs.getRowSelection().Table;
		int startIndex = gs.getRowSelection().StartRowIndex;
		int endIndex = gs.getRowSelection().EndRowIndex;
		
		table.getRows().getCount();
		
		int rowIndex = startIndex;
		
		int shift = 0;
		
		if (getIsNested())
		{
	        // Throws if the rows hold begin and end group fields that do not pair up by name.
	        verifyNestedGroups(startIndex, endIndex, table);
	    }
		
		// Example: start 2 and end 3 give count 2, so rows 2 and 3 are cloned as the template.
		int count = endIndex - startIndex + 1;
		WTableRow[] rows = new WTableRow[count];
		int index = 0;
		for (int i = startIndex; i <= endIndex; i++)
		{
			rows[index] = table.getRows().get(i).clone();
			++index;
		}
		rowsEnum.reset();
		
		int mergedRecords = 0;
		
		while (checkNextRow(rowsEnum))
		{
			if ((m_dataSetDocIO != null && m_dataSetDocIO.getDataSet().getCount() > 0) || (m_commandsDocIO != null && m_commandsDocIO.getCount() > 0))
			{
				updateEnum(gs.getGroupName(), rowsEnum);
			}
			
			// The returned span includes rows added by nested groups. Example: count 2 and 3
			// nested rows added return 5.
			shift = executeGroupForRowSelection(table, rowIndex, count, rowsEnum);
			mergedRecords++;
			m_mergedRecordCount++;
			
			if (rowsEnum.getIsLast() || (rowsEnum instanceof DataTableEnumerator && mergedRecords == ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class).getMatchingRecordsCount()))
			{
				if (getIsNested())
				{
					getNestedEnums().remove(gs.getGroupName());
				}
				
				// Leaves rowIndex on the last row of the final record. Example: rowIndex 4 and
				// shift 2 give 5.
				rowIndex += shift - 1;
				
				break;
			}
			else
			{
				rowIndex += shift;
				
				for (int j = 0; j < count; j++)
				{
					// A new clone is inserted each time, so the template rows stay unmerged for
					// later records.
					table.getRows().insert(rowIndex + j, rows[j].clone());
				}
			}
		}
		
		gs.getRowSelection().StartRowIndex = rowIndex;
	}
	
	/**
	 * Group merge over the whole document: each section's body and non-empty header/footer bodies
	 * are scanned by the current selector with the same enumerator.
	 */
	private void executeGroup(IRowsEnumerator rowsEnum) throws Exception
	{
		getDocument().setIsMailMerge(true);
		removeSpellChecking();
		WSection sec = null;
		int cnt = getDocument().getSections().getCount();
		for (int i = 0; i < cnt; i++)
		{
			sec = getDocument().getSections().get(i);
			executeGroup(sec, rowsEnum);
		}
		getDocument().setIsMailMerge(false);
	}

	private void executeGroup(WSection section, IRowsEnumerator rowsEnum) throws Exception
	{
	    // processGroups resets the selector and scans for a begin/end pair named after the
	    // enumerator's table; each pair found is merged through onGroupFound.
	    m_groupSelector.processGroups(section.getBody(), rowsEnum);

	    // Each section holds six header/footer bodies.
	    for (int i = 0; i < 6; i++)
	    {
	    	WTextBody headerFooter = section.getHeadersFooters().get(i);
	        if (headerFooter.getItems().getCount() > 0)
	        {
	            m_groupSelector.processGroups(headerFooter, rowsEnum);
	        }
	    }
	}

	/**
	 * Merges fields in body items itemStart to itemEnd. Within the first paragraph it starts at
	 * pItemStart, and within the last it stops at pItemEnd; -1 means to the end. It descends into
	 * text boxes, shapes, tables and block content controls. Each removed field steps j back and
	 * shrinks endj by the items lost. In nested mode a begin field starts a child group with its
	 * own selector.
	 */
	private void executeGroupForSelection(WTextBody textBody, int itemStart, int itemEnd, int pItemStart, int pItemEnd, final IRowsEnumerator rowsEnum) throws Exception
	{
		
		// A negative end means up to the last body item.
		if (itemEnd < 0)
		{
			itemEnd = textBody.getItems().getCount() - 1;
		}
		int end = itemEnd;
		for (int i = itemStart; i <= end && i < textBody.getItems().getCount(); i++)
		{
			TextBodyItem bodyItem = textBody.getItems().get(i);
			
			switch (bodyItem.getEntityType().toString()) {
			case "Paragraph":

				WParagraph para = ObjectSupport.instanceOf(bodyItem, WParagraph.class);
				WField field;
				
				// Example: itemStart 2 and pItemStart 3 start the first paragraph at item 3; later
				// paragraphs start at item 0.
				int start = i == itemStart ? pItemStart : 0;
				int endj = i == end && pItemEnd > -1 ? pItemEnd : para.getItems().getCount() - 1;

				// Count last seen for this paragraph; updateEndIndex compares it with the current
				// count to shrink endj by the items removed.
				int paraItemCount = para.getItems().getCount();
				for (int j = start; j <= endj; j++)
				{
					// An earlier removal may have detached this paragraph, for example when start
					// and end paragraphs are joined; its items are then skipped.
					if (para.getDeepDetached())
					{
						break;
					}
					if (para.getItems().getCount() > j && para.getItems().get(j).getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
					{
						WTextBox txtBox = ObjectSupport.instanceOf(para.getItems().get(j), WTextBox.class);
						executeGroupForSelection(txtBox.getTextBoxBody(), 0, -1, 0, -1, rowsEnum);
					}
					else if (para.getItems().getCount() > j && para.getItems().get(j).getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue())
					{
						Shape shape = ObjectSupport.instanceOf(para.getItems().get(j), Shape.class);
						executeGroupForSelection(shape.getTextBody(), 0, -1, 0, -1, rowsEnum);
					}
					else
					{
						field = ((para.getItems().getCount() > j) ? ObjectSupport.instanceOf(para.getItems().get(j), WField.class) : null);

						if (field == null)
						{
							continue;
						}

						if (field instanceof WMergeField)
						{
							(ObjectSupport.instanceOf(field, WMergeField.class)).updateFieldMarks();
							// Fields whose start or end mark is not in a paragraph are left
							// unchanged.
							if (field.getOwner() instanceof WParagraph && field.getFieldEnd() != null
									 && field.getFieldEnd().getOwner() instanceof WParagraph
							)
							{
								WMergeField mergeField = ObjectSupport.instanceOf(field, WMergeField.class);

								boolean isfieldremoved;
								// Ordinary fields are merged; a field whose prefix starts with
								// Image goes through the image path.
								if (!isBeginGroup(mergeField) && !isEndGroup(mergeField))
								{
								    if (StringSupport.startsWith(mergeField.getPrefix(), "Image"))
								    {
								        isfieldremoved = updateImageMergeFieldValue(mergeField, rowsEnum);
								    }
								    else
								    {
								        isfieldremoved = updateMergeFieldValue(mergeField, rowsEnum);
								    }
								    if (isfieldremoved)
								    {
								        // The removed field's slot now holds the next item, so the
								        // index is stepped back to visit it.
								        j--;
								        RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
								        endj = updateEndIndex(paraItemCount_ref, para, endj);
								        paraItemCount = paraItemCount_ref.getValue();
								        // A paragraph left empty is cleared when it is the only
								        // child of its cell, since the cell keeps it. Otherwise it
								        // is marked RemoveEmpty.
								        if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
								        {
								            WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								            if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								            {
								                para.getChildEntities().clear();
								            }
								            else
								            {
								                para.setRemoveEmpty(true);
								            }
								        }
								    }
								}
								else if (getIsNested())
								{
						            // A named begin field of a group not yet being iterated starts
						            // a child group, using the enumerator that getEnum builds for
						            // that name.
						            if (isBeginGroup(mergeField) && !getNestedEnums().containsKey(mergeField.getFieldName()) && !ObjectSupport.equals(mergeField.getFieldName(), ""))
						            {

						                String tableName = mergeField.getFieldName();

						                IRowsEnumerator tblRowsEnum = getEnum(tableName);

						                if (tblRowsEnum != null)
						                {
						                    // Body size before the child merge, used to measure
						                    // how many items the child group added.
						                    int beforeItemsCount = textBody.getItems().getCount();

						                    // The outer selector is saved; the new one is what
						                    // onGroupFound reads while the child group is merged.
						                    getGroupSelectors().push(m_groupSelector);
						                    m_groupSelector = new GroupSelector(new GroupFound() {
												ListSupport<GroupFound> delegateList = new ListSupport<GroupFound>(GroupFound.class);
												@Override
												public void invoke(IRowsEnumerator rowsEnum)
														throws Exception {
													Iterator iterator = delegateList.iterator();
													while (iterator.hasNext())
						                            {
														GroupFound theDelegate2 = (GroupFound) iterator.next();
													    onGroupFound(rowsEnum);
													}
						                            onGroupFound(rowsEnum);
												}
												
												@Override
											    public void dynamicInvoke(Object... args) throws Exception {
													Iterator iterator = delegateList.iterator();
											        while (iterator.hasNext())
											        {
											        	GroupFound theDelegate2 = (GroupFound) iterator.next();
											        	onGroupFound((IRowsEnumerator) args[0]);
											        }
											        onGroupFound((IRowsEnumerator) args[0]);
											    }
												
												@Override
												public void add(GroupFound delegate) throws Exception {
													if (delegate != null)
										            {
										                delegateList.add(delegate);
										            }
												}
												
												@Override
												public void remove(GroupFound delegate)
														throws Exception {
													if (delegate != null)
										            {
										            	delegateList.remove(delegate);
										            }
												}

											}, getInsertAsNewRow());
						                    //Search deeper.
						                    m_groupSelector.processGroupsInNested(textBody, tblRowsEnum, itemStart, itemEnd);

						                    // -1 means no matching end field was found in that
						                    // range.
						                    int selItems = m_groupSelector.getSelectedBodyItemsCount();

									        // An unmatched TableStart or BeginGroup field inside a
									        // table has its rows processed from the field's row to
									        // the table's last row. The row index comes from
									        // paragraph, cell, row.
									        if ((ObjectSupport.equals(mergeField.getPrefix(), "TableStart") || ObjectSupport.equals(mergeField.getPrefix(), "BeginGroup")) && selItems == -1)
									        {
									            Entity entity = getTableEntity(mergeField);
									            if (entity instanceof WTable)
									            {
									            	m_groupSelector.processGroups(ObjectSupport.instanceOf(entity, WTable.class), mergeField.getOwnerParagraph().getOwner().getOwner().getIndexInOwnerCollection(), ObjectSupport.instanceOf(entity, WTable.class).getRows().getCount() - 1, tblRowsEnum);
									            }
									            else
									            {
									                // A begin field with no end field and no enclosing
									                // table stops the merge with this exception.
									                throw new Exception("Group \"" + tableName + "\" is missing in the source document.");
									            }
									        }
									        else if (selItems == -1)
									        {
									            throw new Exception("Group \"" + tableName + "\" is missing in the source document.");
									        }
									        else
									        {
						                        // Moves i past the merged child region and grows the
						                        // end by the body growth. Example: 4 items added and
						                        // 3 selected give i += 6 and end += 4. When items
						                        // were removed in the same number as selected, i is
						                        // not stepped back, so the next pass visits the item
						                        // after the region.
						                        if (selItems > 0)
						                        {
						                            int shift = textBody.getItems().getCount() - beforeItemsCount;
						                            i += shift + selItems - 1;
						                            
						                            end = end + shift;
						                            itemEnd = end;

						                            if (-shift != selItems)
						                            {
						                            	i--;
						                            }
						                        }
							                    else
							                    {
							                    	// An empty child selection means the begin field
							                    	// closed nothing, so the begin field is removed and
							                    	// the item loop adjusted.
							                    	if(mergeField.getOwner() instanceof WParagraph)
							                    	{
									                	if (hideField(mergeField, true))
									                	{
									                 		j--;
									                 		RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
									                        endj = updateEndIndex(paraItemCount_ref, para, endj);
									                        paraItemCount = paraItemCount_ref.getValue();

										                    if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
										                    {
										                        WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
										                        if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
										                        {
										                            para.getChildEntities().clear();
										                        }
										                        else
										                        {
										                            para.setRemoveEmpty(true);
										                        }
										                    }
									                	}
								                	}
							                    }
						                    }

						                    // The child table is dropped from the current set, and
						                    // the outer selector is restored before leaving this
						                    // paragraph's item loop.
						                    if (m_curDataSetDocIO != null)
						                    {
						                        getCurrentDataSetDocIO().removeDataTable(tableName);
						                    }
						                    m_groupSelector = getGroupSelectors().pop();
						                    break;
						                }
						                else
						                {
						                    // No data for the child group: the begin field is
						                    // removed, and the paragraph is treated as empty if
						                    // nothing remains.
						                    if (removeField(field, false) != -1)
						                    {
						                        j--;
						                    }

										    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
								            endj = updateEndIndex(paraItemCount_ref, para, endj);
								            paraItemCount = paraItemCount_ref.getValue();

						                    if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
						                    {
						                        WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
						                        if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
						                        {
						                            para.getChildEntities().clear();
						                        }
						                        else
						                        {
						                            para.setRemoveEmpty(true);
						                        }
						                    }
						                    // With RemoveEmptyGroup, an emptied paragraph is also
						                    // marked for removal.
						                    if (getRemoveEmptyGroup() && para.getItems().getCount() == 0)
						                    {
						                        para.setRemoveEmpty(true);
						                    }
						                }
						            }
						            else if (isBeginGroup(mergeField) || isEndGroup(mergeField))
						            {
						            	// The end field is kept, and the rest of the paragraph
						            	// left unscanned, when handlers may still clear the field
						            	// or ClearFields is off, and a matching begin field still
						            	// lies inside the selection.
						            	if (isEndGroup(mergeField) && (!BeforeClearField.isNull() || !this.getClearFields()) && !isNeedToRemoveGroupEnd(mergeField))
						            	{
						            		break;
						            	}
							            if (removeField(field, false) != -1)
							            {
							                j--;
							            }

									    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
							            endj = updateEndIndex(paraItemCount_ref, para, endj);
							            paraItemCount = paraItemCount_ref.getValue();

							            if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							            {
							                WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
							                if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
							                {
							                    para.getChildEntities().clear();
							                }
							                else
							                {
							                    para.setRemoveEmpty(true);
							                }
							            }
						            }
								}
								else if (isBeginGroup(mergeField) || isEndGroup(mergeField))
								{
									if(isEndGroup(mergeField))
									{
										if((!BeforeClearField.isNull() || !this.getClearFields()) && !isNeedToRemoveGroupEnd(mergeField))
										  break;
									}
									if (removeField(field, false) != -1)
									{
										j--;
									}

								    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
									endj = updateEndIndex(paraItemCount_ref, para, endj);
									paraItemCount = paraItemCount_ref.getValue();

									if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
									{
										WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
										if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
										{
											para.getChildEntities().clear();
										}
										else
										{
											para.setRemoveEmpty(true);
										}
									}
								    
								}
							}
						}
						else if (field instanceof WIfField)
						{
							// IF fields have their inner merge values filled from the current row
							// and stay in the document.
							updateIfFieldValue(ObjectSupport.instanceOf(field, WIfField.class), rowsEnum);
						}
						else if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue())
						{
							// NEXT moves to the following record within the same region, then the
							// field itself is removed.
							if (rowsEnum != null && !rowsEnum.getIsEnd())
							{
								checkNextRow(rowsEnum);
							}

							if (removeField(field, false) != -1)
							{
								j--;
							}

							RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
						    endj = updateEndIndex(paraItemCount_ref, para, endj);
						    paraItemCount = paraItemCount_ref.getValue();

							if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							{
								WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								{
									para.getChildEntities().clear();
								}
								else
								{
									para.setRemoveEmpty(true);
								}
							}
						}
						else if (field.getFieldType().getEnumValue() == FieldType.FieldNextIf.getEnumValue())
						{
							// NEXTIF moves on only when its condition, as judged by
							// updateNextIfField, holds; the field is removed either way.
							if (field.updateNextIfField())
							{
								if (rowsEnum != null && !rowsEnum.getIsEnd())
								{
									checkNextRow(rowsEnum);
								}
							}

							if (removeField(field, false) != -1)
							{
								j--;
							}

							// The end is reset to the paragraph's last item instead of being
							// shrunk by the removed count.
							endj = para.getItems().getCount() - 1;

							if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							{
								WTableCell parentCell = ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								{
									para.getChildEntities().clear();
								}
								else
								{
									para.setRemoveEmpty(true);
								}
							}
						}
				        else if (field.getFieldType().getEnumValue() == FieldType.FieldMergeRec.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldMergeSeq.getEnumValue())
				        {
				            // Record number is the current row index plus one. Example: row index
				            // 2 gives "3".
				            int mergeRecordCount = 1;
				            if (rowsEnum != null)
				            {
				                mergeRecordCount += rowsEnum.getCurrentRowIndex();
				            }
				            // Outside tables it is always converted; inside a cell, only when no
				            // per-group ClearFields states are held or one is held for this table.
				            if ((!field.getOwnerParagraph().getIsInCell()) || (getClearFieldsState().getCount() <= 0) || (getClearFieldsState().containsKey(rowsEnum.getTableName())))
			            	{
				                convertToText(field, Int32Support.toString(mergeRecordCount));
			            	}
				        }
					}
				}
				break;

			case "Table":
				WTable table = ObjectSupport.instanceOf(bodyItem, WTable.class);
				// Each row is merged as a one-row selection, which also finds and merges nested
				// groups in that row.
				for (int j = 0; j < table.getRows().getCount(); j++)
				{
					executeGroupForRowSelection(table, j, 1, rowsEnum);
				}
				break;
			case "BlockContentControl":
				BlockContentControl sdtBlock = (BlockContentControl)bodyItem;

				WTextBody sdtTextBodyItem = sdtBlock.getTextBody();
				// A block content control's body is merged from its first to its last item.
				executeGroupForSelection(sdtTextBodyItem, sdtTextBodyItem.getItems().getFirstItem().Index, sdtTextBodyItem.getItems().getLastItem().Index, 0, -1, rowsEnum);
				break;
			default:
				break;
			}				 
		}
	}
	
	/**
	 * Returns false when some begin-group field lies within the current group selection's item
	 * range, in a non-empty paragraph, and has a name found in the end field's code; otherwise
	 * true. A field's name is the token after its prefix in its code, split on ':' and ' '.
	 * Example: code "MERGEFIELD TableStart:Orders" gives "Orders". The name is tested as a
	 * substring of the end field's code.
	 */
	private boolean isNeedToRemoveGroupEnd(WMergeField mergeField) throws Exception
	{
		int fieldCount = getDocument().getFields().getCount();
		for (int i = 0; i < fieldCount; i++)
		{
			 WMergeField field = ObjectSupport.instanceOf(getDocument().getFields().get(i),WMergeField.class);
			 if (field != null)
		     {
				 String[] fieldname = StringSupport.split(field.getFieldCode(),new char[] { ':',' ' });
				 ListSupport<String> list = new ListSupport<String>(String.class,fieldname);
		         int m = list.indexOf(field.getPrefix());
				 String groupName = list.get(m + 1);
		         if (isBeginGroup(field) && (mergeField.getFieldCode().contains(groupName)) && (m_groupSelector.getGroupSelection().getItemStartIndex() <= field.getOwnerParagraph().Index) && (m_groupSelector.getGroupSelection().getItemEndIndex() >= field.getOwnerParagraph().Index)
		        		 && !ObjectSupport.equals(groupName, "")
		        		 && field.getOwnerParagraph().getChildEntities().getCount() != 0)
		         {
		        	 return false;
		         }
		     }
		 }
		
		return true;
	}

    /**
     * Shrinks endIndex by the items removed since the last count and stores the new count.
     * Example: count 8, paragraph now 6 items, endIndex 7, so it returns 5 and count becomes 6.
     */
    private int updateEndIndex(RefSupport<Integer> count, WParagraph para, int endIndex) throws Exception {
        int endj = count.getValue() - para.getItems().getCount();
        count.setValue(para.getItems().getCount());
        return endIndex - endj;
    }

    /**
     * Climbs owners until a WTable is met. If the root is reached first, it returns the root,
     * which callers treat as no table.
     */
    private Entity getTableEntity(Entity entity) throws Exception {
        Entity baseEntity = entity;
        while (true) {
            if (baseEntity.getOwner() == null) return baseEntity;
            baseEntity = baseEntity.getOwner();
            if (baseEntity instanceof WTable) {
                return baseEntity;
            }
        }
    }

    /**
     * Merges every cell of rows startRowIndex to startRowIndex + count - 1, clamped to the table.
     * Rows added by merging extend the end, and removed cells or rows are revisited. In nested
     * mode each begin-group field found in the range is merged as a child group with its own
     * selector. Returns count plus the net rows added, the number of rows this record now spans.
     */
    private int executeGroupForRowSelection(WTable table, int startRowIndex, int count, IRowsEnumerator rowsEnum) throws Exception {
        int rowsCntBefore = table.getRows().getCount();
        int endRowIndex = startRowIndex + count - 1;
        WTableRow row = null;
        WTableCell cell = null;
        int rowCount = table.getRows().getCount();
        // The upper bound is re-read each pass and clamped to the last row, since merging can add
        // or remove rows.
        for (int j = startRowIndex; j <= (table.getRows().getCount() > endRowIndex ? endRowIndex : table.getRows().getCount() - 1); j++) {
            row = table.getRows().get(j);
            int cellCount = row.getCells().getCount();
            for (int i = 0; i < row.getCells().getCount(); i++) {
                cell = row.getCells().get(i);
                int beforeRowsCount = table.getRows().getCount();
                executeGroupForSelection(cell, 0, -1, 0, -1, rowsEnum);
                // Rows inserted by the merge widen the selected range.
                if (beforeRowsCount < table.getRows().getCount())
                    endRowIndex += table.getRows().getCount() - beforeRowsCount;
                // Cells removed by merging shift later cells left, so the index is stepped back to
                // visit the cell now in that slot.
                if (cellCount > row.getCells().getCount()) {
                    i--;
                    cellCount = row.getCells().getCount();
                }
            }
            if (rowCount > table.getRows().getCount()) {
                j--;
                rowCount = table.getRows().getCount();
            }
        }
        endRowIndex = table.getRows().getCount() > endRowIndex ? endRowIndex : table.getRows().getCount() - 1;
        int shift = 0;
        if (getIsNested()) {
            String nestedGr = findNestedGroup(startRowIndex, endRowIndex, table);
            int rowsCnt = table.getRows().getCount();
            // A stored per-group ClearFields value becomes current for this child and is then
            // discarded.
            if (nestedGr != null && getClearFieldsState().containsKey(nestedGr)) {
                setClearFields(getClearFieldsState().get(nestedGr));
                getClearFieldsState().remove(nestedGr);
            }
            String prevNestedGr;
            // Process nested groups inside the range until no new one is found.
            do {
                if (nestedGr == null)
                    break;
                // Rows added by the previous child group shift both ends of the range by the same
                // amount before the next one.
                shift = table.getRows().getCount() - rowsCnt;
                endRowIndex += shift;
                startRowIndex += shift;
                rowsCnt = table.getRows().getCount();
                IRowsEnumerator tblRowsEnum = getEnum(nestedGr);
                if (tblRowsEnum != null) {
                    getGroupSelectors().push(m_groupSelector);
                    m_groupSelector = new GroupSelector(new GroupFound() {
                        ListSupport<GroupFound> delegateList = new ListSupport<GroupFound>(GroupFound.class);

                        @Override
                        public void invoke(IRowsEnumerator rowsEnum) throws Exception {
                            Iterator iterator = delegateList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next();
                                MailMerge.this.onGroupFound(rowsEnum);
                            }
                            MailMerge.this.onGroupFound(rowsEnum);
                        }

                        @Override
                        public void dynamicInvoke(Object... args) throws Exception {
                            Iterator iterator = delegateList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next();
                                MailMerge.this.onGroupFound((IRowsEnumerator) args[0]);
                            }
                            MailMerge.this.onGroupFound((IRowsEnumerator) args[0]);
                        }

                        @Override
                        public void add(GroupFound delegate) throws Exception {
                            if (delegate != null)
                                delegateList.add(delegate);
                        }

                        @Override
                        public void remove(GroupFound delegate) throws Exception {
                            if (delegate != null)
                                delegateList.remove(delegate);
                        }
                    }, getInsertAsNewRow());
                    // The child selector scans only the current row range for the child group's
                    // begin/end pair.
                    m_groupSelector.processGroups(table, startRowIndex, endRowIndex, tblRowsEnum);
                    if (m_curDataSetDocIO != null)
                        getCurrentDataSetDocIO().removeDataTable(nestedGr);
                    m_groupSelector = getGroupSelectors().pop();
                }
                prevNestedGr = nestedGr;
                nestedGr = findNestedGroup(startRowIndex, endRowIndex, table);
            } while (!ObjectSupport.equals(prevNestedGr, nestedGr));
        }
        shift = table.getRows().getCount() - rowsCntBefore;
        return count + shift;
    }

    /**
     * Merges the root group of a nested run over every section. If no table exists for the name,
     * nothing is merged. The root table is removed from the current set afterwards.
     */
    private void executeNestedGroup(String tableName) throws Exception {
        IRowsEnumerator rowsEnum = getEnum(tableName);
        if (rowsEnum == null)
            return;
        WSection section = null;
        int cnt = getDocument().getSections().getCount();
        for (int i = 0; i < cnt; i++) {
            section = getDocument().getSections().get(i);
            executeGroup(section, rowsEnum);
        }
        if (m_curDataSetDocIO != null)
            getCurrentDataSetDocIO().removeDataTable(tableName);
    }

    /**
     * Resolves the table through getDataTable, records it in the current set, and returns a new
     * enumerator reset to the start; null when no table can be found.
     */
    private IRowsEnumerator getEnum(String tableName) throws Exception {
        MailMergeDataTable table = getDataTable(tableName, m_dataSetDocIO);
        if (table == null)
            return null;
        getCurrentDataSetDocIO().add(table);
        IRowsEnumerator rowsEnum = new DataTableEnumerator(table);
        rowsEnum.reset();
        return rowsEnum;
    }

    /**
     * Adds or replaces the enumerator stored under the group name, so it always holds the record
     * now being merged.
     */
    private void updateEnum(String tableName, IRowsEnumerator rowsEnum) throws Exception {
        if (!getNestedEnums().containsKey(tableName))
            getNestedEnums().add(tableName, rowsEnum);
        else
            getNestedEnums().set(tableName, rowsEnum);
    }

    /**
     * Looks the name up in the data set first. If it is absent and no commands are set, a table is
     * built from the enclosing group's current-row cell of that name. An Iterable becomes the
     * rows, any other non-null value one row, and null gives no rows. If it is absent with
     * commands set, null is returned. A found table is filtered by its command or left unfiltered.
     */
    private MailMergeDataTable getDataTable(String tableName, MailMergeDataSet dataSet) throws Exception {
        MailMergeDataTable table = null;
        if (dataSet != null)
            table = dataSet.getDataTable(tableName);
        if (table == null) {
            if (m_commandsDocIO == null) {
                // Take the nested data from the current row of the enclosing group.
                IRowsEnumerator currEnum = ObjectSupport.instanceOf(getNestedEnums()
                        .get(m_groupSelector.getGroupName()), IRowsEnumerator.class);
                Object obj = ObjectSupport.instanceOf(currEnum.getCellValue(tableName), Object.class);
                // A String-keyed, Object-valued dictionary is taken as one record and wrapped in a
                // one-element list, not enumerated as rows.
                if (obj instanceof Iterable && (!(obj instanceof IDictionarySupport)
                        || ((IDictionarySupport) obj).getTKeyType() != String.class
                        || ((IDictionarySupport) obj).getTValueType() != Object.class)) {
                    Iterable enumerable = ObjectSupport.instanceOf(obj, Iterable.class);
                    return new MailMergeDataTable(tableName, enumerable);
                }
                ListSupport<Object> nestedEnumerable = new ListSupport<Object>(Object.class);
                if (obj != null)
                    nestedEnumerable.add(obj);
                return new MailMergeDataTable(tableName, nestedEnumerable);
            }
            return null;
        }
        String command = getCommand(tableName);
        // A null command, meaning no entry or an unresolved variable, gives an empty table; a
        // non-empty one filters the found table. An empty command clears any filter.
        if (!ObjectSupport.equals(command, "") && m_commandsDocIO != null) {
            if (command == null) {
                ListSupport<Object> nestedEnumerable = new ListSupport<Object>(Object.class);
                return new MailMergeDataTable(tableName, nestedEnumerable);
            }
            table.setCommand(command);
            table.select(command);
            return table;
        }
        table.setCommand("");
        return table;
    }

    /**
     * Finds the command whose key equals the table name by linear search, returning null if none
     * matches. Commands containing '%' have their variables filled by updateVarCmd.
     */
    private String getCommand(String tableName) throws Exception {
        DictionaryEntrySupport entry = new DictionaryEntrySupport("", "");
        boolean found = false;
        if (m_commandsDocIO != null) {
            int cnt = m_commandsDocIO.getCount();
            for (int i = 0; i < cnt; i++) {
                entry = m_commandsDocIO.get(i);
                if (ObjectSupport.equals(tableName, (String) ObjectSupport.ObjectToPrimitive(entry.getKey(), "String"))) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            String command = (String) ObjectSupport.ObjectToPrimitive(entry.getValue(), "String");
            if (command.indexOf("%") == -1)
                return command;
            return updateVarCmd(command);
        }
        return null;
    }

    /**
     * Replaces each %Group.Column% with that column's value in the named group's current record.
     * Example: "CustomerId = %Customers.Id%" with current Id 7 gives "CustomerId = 7". No match
     * gives null, a part without exactly one '.' throws, a group with no enumerator gives "", and
     * a null cell becomes "".
     */
    private String updateVarCmd(String command) throws Exception {
        MatchCollectionSupport matches = MatchSupport.mkMatches(getVariableCommandRegex(), command);
        if (matches.getCount() == 0)
            return null;
        char[] splitter = {'.'};
        String newCmd = null;
        String varCmd = null;
        String[] cmdParts = null;
        int cnt = matches.getCount();
        // Each %Group.Column% part is replaced by the value of the nested group's current row.
        for (int i = 0; i < cnt; i++) {
            varCmd = StringSupport.replace(matches.get(i).getValue(), "%", "");
            cmdParts = varCmd.split(StringSupport.charAltsToRegex(splitter), -1);
            if (Array.getLength(cmdParts) != 2)
                throw new ArgumentException("String value between '%' symbols (variable command) is not valid.");
            IRowsEnumerator rowsEnum = null;
            if (getNestedEnums().containsKey(cmdParts[0]))
                rowsEnum = getNestedEnums().get(cmdParts[0]);
            if (rowsEnum == null)
                return "";
            Object cellValue = rowsEnum.getCellValue(cmdParts[1]);
            newCmd = cellValue != null ? cellValue.toString() : "";
            command = StringSupport.replace(command, StringSupport.concat(StringSupport.concat("%", varCmd), "%"), newCmd);
        }
        return command;
    }

    /**
     * Collects distinct begin and end group names from the merge fields in the row range and
     * throws if any name lacks its partner. Example: begins {A, B} and ends {A} throw for B. The
     * first two tests report the case where one side is empty.
     */
    private void verifyNestedGroups(int startRow, int endRow, WTable table) throws Exception {
        DictionarySupport<String, WMergeField> startGrNames = new DictionarySupport<String, WMergeField>(String.class, WMergeField.class);
        DictionarySupport<String, WMergeField> endGrNames = new DictionarySupport<String, WMergeField>(String.class, WMergeField.class);
        WTableRow row = null;
        WMergeField mergeFld = null;
        for (int i = startRow; i <= endRow; i++) {
            row = ObjectSupport.instanceOf(table.getRows().get(i), WTableRow.class);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (Object parObj : cell.getParagraphs()) {
                    WParagraph par = (WParagraph) parObj;
                    for (Object itemObj : par.getItems()) {
                        ParagraphItem item = (ParagraphItem) itemObj;
                        if (!(item instanceof WMergeField))
                            continue;
                        mergeFld = ObjectSupport.instanceOf(item, WMergeField.class);
                        if (isBeginGroup(mergeFld) && !StringSupport.isNullOrEmpty(mergeFld.getFieldName())
                                && !startGrNames.containsKey(mergeFld.getFieldName())) {
                            startGrNames.add(mergeFld.getFieldName(), mergeFld);
                            continue;
                        }
                        if (isEndGroup(mergeFld) && !StringSupport.isNullOrEmpty(mergeFld.getFieldName())
                                && !endGrNames.containsKey(mergeFld.getFieldName()))
                            endGrNames.add(mergeFld.getFieldName(), mergeFld);
                    }
                }
            }
        }
        if (startGrNames.getCount() == 0) {
            if (endGrNames.getCount() > 0) {
                Iterator iterator = endGrNames.getKeys().iterator();
                if (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    throw new Exception(StringSupport.concat(StringSupport.concat("GroupEnd field \"", key),
                            "\" doesn't have GroupStart field equivalent."));
                }
            }
        } else if (endGrNames.getCount() == 0 && startGrNames.getCount() > 0) {
            Iterator iterator = startGrNames.getKeys().iterator();
            if (iterator.hasNext()) {
                String key = (String) iterator.next();
                throw new Exception(StringSupport.concat(StringSupport.concat("GroupStart field \"", key),
                        "\" doesn't have GroupEnd field equivalent."));
            }
        }
        Iterator startIterator = startGrNames.getKeys().iterator();
        while (startIterator.hasNext()) {
            String startGrName = (String) startIterator.next();
            if (!endGrNames.containsKey(startGrName))
                throw new Exception(StringSupport.concat(StringSupport.concat("GroupStart field \"", startGrName),
                        "\" doesn't have GroupEnd field equivalent."));
            // Each matched end name is removed, so whatever remains has no begin field.
            endGrNames.remove(startGrName);
        }
        if (endGrNames.getCount() > 0) {
            Iterator endIterator = endGrNames.getKeys().iterator();
            if (endIterator.hasNext()) {
                String key = (String) endIterator.next();
                throw new Exception(StringSupport.concat(StringSupport.concat("GroupEnd field \"", key),
                        "\" doesn't have GroupStart field equivalent."));
            }
        }
        startGrNames.clear();
        endGrNames.clear();
    }

    /**
     * Returns the name of the first named begin-group field found in row, cell, paragraph, item
     * order within the range, or null if there is none.
     */
    private String findNestedGroup(int startRow, int endRow, WTable table) throws Exception {
        WTableRow row = null;
        for (int i = startRow; i <= endRow; i++) {
            row = table.getRows().get(i);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (Object parObj : cell.getParagraphs()) {
                    WParagraph par = (WParagraph) parObj;
                    for (Object itemObj : par.getItems()) {
                        ParagraphItem item = (ParagraphItem) itemObj;
                        if (!(item instanceof WMergeField))
                            continue;
                        WMergeField mergeFld = ObjectSupport.instanceOf(item, WMergeField.class);
                        if (isBeginGroup(mergeFld) && !ObjectSupport.equals(mergeFld.getFieldName(), "")) {
                            String grName = ObjectSupport.instanceOf(item, WMergeField.class).getFieldName();
                            return ObjectSupport.equals(grName, "") ? null : grName;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the event data from the enumerator's table name and current row index and raises
     * MergeField if any handler is attached. The enumerator is used directly, so callers must pass
     * one.
     */
    protected MergeFieldEventArgs sendMergeField(IWMergeField field, Object value, IRowsEnumerator rowsEnum) throws Exception {
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        MergeFieldEventArgs args =
                new MergeFieldEventArgs(ObjectSupport.instanceOf(getDocument(), IWordDocument.class), rowsEnum.getTableName(),
                        rowsEnum.getCurrentRowIndex(), field, value, groupName);
        if (!MergeField.isNull())
            MergeField.invoke(this, args);
        return args;
    }

    /**
     * With an enumerator the event carries its table and row. Without one, a valIndex other than
     * -1 carries m_values[valIndex] and that index. Otherwise no event is raised and null is
     * returned.
     */
    MergeFieldEventArgs sendMergeField(IWMergeField field, Object value, IRowsEnumerator rowsEnum, int valIndex) throws Exception {
        MergeFieldEventArgs args = null;
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        if (rowsEnum != null)
            args =
                    new MergeFieldEventArgs(ObjectSupport.instanceOf(getDocument(), IWordDocument.class), rowsEnum.getTableName(),
                            rowsEnum.getCurrentRowIndex(), field, value, groupName);
        else if (valIndex != -1) {
            args = new MergeFieldEventArgs(ObjectSupport.instanceOf(getDocument(), IWordDocument.class), "", valIndex, field, m_values[valIndex], groupName);
        }
        if (!MergeField.isNull() && args != null)
            MergeField.invoke(this, args);
        return args;
    }

    /**
     * Without an enumerator the table name is null and the row index is Integer.MAX_VALUE.
     */
    protected MergeImageFieldEventArgs sendMergeImageField(IWMergeField field, Object bmp, IRowsEnumerator rowsEnum) throws Exception {
        MergeImageFieldEventArgs args = null;
        if (rowsEnum != null)
            args = new MergeImageFieldEventArgs(ObjectSupport.instanceOf(getDocument(), IWordDocument.class),
                    rowsEnum.getTableName(),
                    rowsEnum.getCurrentRowIndex(),
                    field, bmp);
        else
            args = new MergeImageFieldEventArgs(ObjectSupport.instanceOf(getDocument(), IWordDocument.class),
                    null,
                    Integer.MAX_VALUE,
                    field, bmp);
        if (!MergeImageField.isNull())
            MergeImageField.invoke(this, args);
        return args;
    }

    /**
     * Tells handlers whether the field name matches a data column without regard to case. Example:
     * columns ["Name", "City"] and field "city" give true. With no enumerator the row index is -1
     * and the flag is false.
     */
    BeforeClearFieldEventArgs sendBeforeClearField(IRowsEnumerator rowsEnum, IWMergeField mergeField, Object value) throws Exception {
        BeforeClearFieldEventArgs args = null;
        boolean fieldHasMappedInDataSource = false;
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        if (rowsEnum == null)
            args = new BeforeClearFieldEventArgs(getDocument(), groupName,
                    -1, mergeField, fieldHasMappedInDataSource, value);
        else {
            ListSupport<String> list = new ListSupport<String>(String.class, rowsEnum.getColumnNames());
            for (int i = 0; i < list.getCount(); i++) {
                list.set(i, list.get(i).toLowerCase());
            }
            if (list.contains(mergeField.getFieldName().toLowerCase()))
                fieldHasMappedInDataSource = true;
            else
                fieldHasMappedInDataSource = false;

            args =
                    new BeforeClearFieldEventArgs(getDocument(), groupName,
                            rowsEnum.getCurrentRowIndex(),
                            mergeField, fieldHasMappedInDataSource, value);
        }
        if (args != null && !BeforeClearField.isNull())
            BeforeClearField.invoke(this, args);
        return args;
    }

    /**
     * First, any merge field with an empty name whose code contains the table name is given that
     * name. The event then carries the group's path name and the field names gathered by the
     * selector.
     */
    BeforeClearGroupFieldEventArgs sendBeforeClearGroup(IRowsEnumerator rowsEnum, MailMerge.GroupSelector groupSelector) throws Exception {
        boolean fieldHasMappedInDataSource = false;
        for (int i = 0; i < getDocument().getFields().getCount(); i++) {
            WMergeField wField = ObjectSupport.instanceOf(getDocument().getFields().getInnerList().get(i), WMergeField.class);
            if (wField != null && ObjectSupport.equals(wField.getFieldName(), "") && wField.getFieldCode().contains(rowsEnum.getTableName()))
                wField.setFieldName(rowsEnum.getTableName());
        }
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        ListSupport<String> fieldsName = groupSelector.getFieldNames();
        String[] fields = fieldsName.toArray(new String[0]);

        BeforeClearGroupFieldEventArgs args =
                new BeforeClearGroupFieldEventArgs(getDocument(), groupName,
                        ObjectSupport.instanceOf(this, IWMergeField.class),
                        fieldHasMappedInDataSource, fields);
        if (!BeforeClearGroupField.isNull() && args != null)
            BeforeClearGroupField.invoke(this, args);
        return args;
    }

    /**
     * Joins the active nested group names with ':' in key order. Example: Orders and Items give
     * "Orders:Items". A current name not already present as a substring is appended, so Orders
     * active with current Items gives "Orders:Items". No active groups and a current "Orders" give
     * "Orders".
     */
    private String getGroupName(String currGroupName) throws Exception {
        String groupName = "";
        if (getNestedEnums() != null) {
            if (getNestedEnums().getCount() > 0) {
                ListSupport<String> groupNames = new ListSupport<String>(String.class, getNestedEnums().getKeys());
                for (int i = 0; i < groupNames.getCount(); i++)
                    groupName = StringSupport.concat(groupName, StringSupport.concat(groupNames.get(i), ":"));
                groupName = StringSupport.trimEnd(groupName, ':');
            }
            else if (!StringSupport.isNullOrEmpty(currGroupName)) groupName = currGroupName;
        }
        //If there is a new group name and is not already included to the group name variable, addition due to nested group enumerator state.
        if (!StringSupport.isNullOrEmpty(currGroupName) && !groupName.contains(currGroupName))
            groupName = StringSupport.concat(StringSupport.concat(groupName, ":"), currGroupName);
        return groupName;
    }
    
    /**
     * Repeats the whole document once per record. With more than one record the sections are
     * copied first as a template. Each record merges the sections from lastSecIndex on, then
     * appends a template copy unless it is the last. Example: 3 records and 2 sections merge
     * sections 0-1, then 2-3, then 4-5.
     */
    private void execute(IRowsEnumerator rowsEnum) throws Exception
    {
        getDocument().setIsMailMerge(true);
        this.removeSpellChecking();
        if (rowsEnum == null)
            throw new NullPointerException("rowsEnum");

        int rowsCount = rowsEnum.getRowsCount();
        int lastSecIndex = 0;
        if (rowsCount > 1)
            copyContent(getDocument());

        IWSectionCollection sections = getDocument().getSections();

        //Reset enumerator
        rowsEnum.reset();
        
        // With no records and ClearFields on, one pass with a null enumerator runs the array path,
        // which clears fields when no values were given.
        if (rowsEnum.getRowsCount() == 0 && getClearFields())
        {
        	int len = sections.getCount();
            for (int j = 0; j < len; j++)
            {
                executeForSection(sections.get(j), null);
            }
        }
        else
        {
            while (checkNextRow(rowsEnum))
            {
            	int len = sections.getCount();
                for (int j = lastSecIndex; j < len; j++)
                {
                    executeForSection(sections.get(j), rowsEnum);
                }

                lastSecIndex = sections.getCount();
                if (!rowsEnum.getIsLast())
                {
                    appendCopiedContent(getDocument());
                }
            }
        }

        getDocument().setIsMailMerge(false);
    }

    /**
     * In nested mode a DataTableEnumerator with a table advances with its command split into
     * words, so only matching records are visited. Every other case uses plain nextRow.
     */
    private boolean checkNextRow(IRowsEnumerator rowsEnum) throws Exception
    {
        if (getIsNested() && rowsEnum instanceof DataTableEnumerator)
        {
            if (ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class).m_table != null)
            {
                String[] command = getTableCommand(ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class).getCommand());
                if (command == null)
                    return rowsEnum.nextRow();
                else
                    return ObjectSupport.instanceOf(rowsEnum,DataTableEnumerator.class).nextRow(command);
            }
            else
                return rowsEnum.nextRow();
        }
        else
            return rowsEnum.nextRow();
    }

    /**
     * Merges the section body and then each non-empty header/footer body with the same enumerator.
     */
    private void executeForSection(IWSection sec, IRowsEnumerator rowsEnum) throws Exception
    {
        executeForTextBody(sec.getBody().getItems(), rowsEnum);
        for (int i = 0; i < 6; i++)
        {
            BodyItemCollection paragraphs = (BodyItemCollection)sec.getHeadersFooters().get(i).getChildEntities();
            if (paragraphs.getCount() > 0)
            {
                executeForTextBody(paragraphs, rowsEnum);
            }
        }
    }

    private void executeForTextBody(BodyItemCollection bodyItems, IRowsEnumerator rowsEnum) throws Exception
    {
        // The count is re-read each pass, so items added or removed during merging are seen.
        for (int i = 0; i < bodyItems.getCount(); i++)
        {
            ITextBodyItem iTextBodyItem = bodyItems.get(i);
            if (iTextBodyItem != null)
                executeForTextBodyItem(iTextBodyItem, rowsEnum);
        }
    }

    private void executeForTextBodyItem(ITextBodyItem item, IRowsEnumerator rowsEnum) throws Exception
    {
        // Paragraphs, tables and block content controls are merged; other body items are left
        // unchanged.
        if (item instanceof IWParagraph)
            executeForParagraph(ObjectSupport.instanceOf(item,WParagraph.class), rowsEnum);
        else if (item instanceof IWTable)
        {
            IWTable table = ObjectSupport.instanceOf(item,IWTable.class);
            if (table != null)
                executeForTable(table, rowsEnum);
        }
        else if (item instanceof BlockContentControl)
        {
            BodyItemCollection bodyItems = ObjectSupport.instanceOf(ObjectSupport.instanceOf(item,BlockContentControl.class).getTextBody().getChildEntities(),BodyItemCollection.class);
            if (bodyItems.getCount() > 0)
            {
            	ITextBodyItem currentTextBodyItem = bodyItems.get(0);
            	while (currentTextBodyItem != null)
                {
                	// Take the next sibling first, as merging may change the current item
                	ITextBodyItem nextTextBodyItem = ObjectSupport.instanceOf(currentTextBodyItem.getNextSibling(), ITextBodyItem.class);
                    executeForTextBodyItem(currentTextBodyItem, rowsEnum);
                    currentTextBodyItem = nextTextBodyItem;
                }
            }
        }
    }

    /**
     * Merges each paragraph item. When an item reports a change, the index is stepped back so the
     * item now in that slot is visited. If that leaves the paragraph empty or holding only spaces
     * and RemoveEmptyParagraphs is set, it is cleared or marked for removal.
     */
    private void executeForParagraph(WParagraph paragraph, IRowsEnumerator rowsEnum) throws Exception
    {
        boolean paraItemCollectionChanged = false;
        int len = paragraph.getItems().getCount();
        for (int i = 0; i < paragraph.getItems().getCount() && !paragraph.getDeepDetached(); i++)
        {
            ParagraphItem pItem = paragraph.get(i);
            RefSupport<Boolean> paraItemCollectionChangedRef = new RefSupport<Boolean>(paraItemCollectionChanged);
            executeForParagraphItems(pItem, paragraph, rowsEnum, paraItemCollectionChangedRef);
            paraItemCollectionChanged = paraItemCollectionChangedRef.getValue();
            //If count been changed after mail merging update index and len
            if (paraItemCollectionChanged)
            {
                len = paragraph.getItems().getCount() ;
                i--;
                //updating the variable to false after updating the index and length variables
                paraItemCollectionChanged = false;

                if (getRemoveEmptyParagraphs() && !paragraph.getRemoveEmpty() && (paragraph.getItems().getCount() == 0 || paragraph.isOnlyHasSpaces()))
                {
                	WTableCell parentCell = ObjectSupport.instanceOf(paragraph.getOwner(),WTableCell.class);
                    // A table cell keeps its last paragraph, so clear it instead of removing it.
                    if (parentCell != null && (parentCell.getChildEntities().getCount() == 1 || (paragraph == parentCell.getLastParagraph() && isRemainingParaHasRemoveEmpty(parentCell))))
                    {
                        paragraph.getChildEntities().clear();
                    }
                    else
                    {
                        paragraph.setRemoveEmpty(true);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the cell has at least one paragraph besides its last and every such
     * paragraph is marked RemoveEmpty. Example: three paragraphs with the first two marked give
     * true; a one-paragraph cell gives false.
     */
    private boolean isRemainingParaHasRemoveEmpty(WTableCell parentCell) throws Exception
    {
        boolean isRemainingParaHasRemoveEmpty = false;
        for (Object paragraphObj : parentCell.getChildEntities())
        {
        	WParagraph paragraph = (WParagraph)paragraphObj;
            // Leave the last para to keep table cell.
            if (paragraph == parentCell.getLastParagraph())
                continue;
            else if (!paragraph.getRemoveEmpty())
            {
                isRemainingParaHasRemoveEmpty = false;
                break;
            }
            else
                isRemainingParaHasRemoveEmpty = true;
        }
        return isRemainingParaHasRemoveEmpty;
    }

    /**
     * Merges one paragraph item and reports through the reference whether the paragraph's items
     * changed. Merge fields are filled or cleared. NEXT, NEXTIF, IF, MERGEREC and MERGESEQ fields
     * are handled by type. Text boxes, shapes, content controls, comments and footnotes are
     * entered. An IF field's end mark pops the IF stack.
     */
    private void executeForParagraphItems(ParagraphItem pItem, WParagraph paragraph, IRowsEnumerator rowsEnum, RefSupport<Boolean> paraItemCollectionChanged) throws Exception
    {
        WMergeField mergeField = ObjectSupport.instanceOf(pItem,WMergeField.class);
        //If it is field then update field
        if (mergeField != null)
        {
            //Update the field start and end marks of the merge field
            mergeField.updateFieldMarks();
            // After NEXT has run out of rows, a field named like the previous merge field is
            // removed when ClearFields is set, so it is not filled again.
            if (_isInValidNextField && _previousMergeField != null && ObjectSupport.equals(_previousMergeField.getFieldName(), mergeField.getFieldName()))
            {
                //Remove the field if clear field option is enabled
                if (getClearFields())
                    paraItemCollectionChanged.setValue(removeField(mergeField, true) != -1);
            }
            else
            {
                if (StringSupport.startsWith(mergeField.getPrefix(), "Image"))
                {
                    paraItemCollectionChanged.setValue(updateImageMergeFieldValue(mergeField, rowsEnum));
                }
                else
                {
                    paraItemCollectionChanged.setValue(updateMergeFieldValue(mergeField, rowsEnum));
                }
                // Remembered so a later same-named field can be recognised after a NEXT field runs
                // out.
                _previousMergeField = mergeField;
            }
        }
        else if (pItem instanceof WField)
        {
        	WField field = ObjectSupport.instanceOf(pItem,WField.class);
            if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue())
            {
                // With rows left, NEXT moves to the next record; without, later repeated fields
                // are flagged for clearing.
                if (rowsEnum != null && !rowsEnum.getIsEnd())
                    checkNextRow(rowsEnum);
                else
                    _isInValidNextField = true;
                //The field will be removed from the document
                paraItemCollectionChanged.setValue(removeField(field, false) != -1);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldNextIf.getEnumValue())
            {
                //Update the NEXTIF field
                if (field.updateNextIfField() && rowsEnum != null && !rowsEnum.getIsEnd())
                {
                    checkNextRow(rowsEnum);
                }
                //The field will be removed from the document
                paraItemCollectionChanged.setValue(removeField(field, false) !=-1);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue())
            {
            	if(m_IfFieldCollections == null)
            	{
            		m_IfFieldCollections = new StackSupport<WIfField>(WIfField.class);
            	}
            	// The IF field stays on the stack until its end mark is met, so merge fields in
            	// its code see it as enclosing.
            	m_IfFieldCollections.push(ObjectSupport.instanceOf(field,WIfField.class));
            	updateIfFieldValue(ObjectSupport.instanceOf(field,WIfField.class), rowsEnum);
            }
            else if (field.getFieldType().getEnumValue() == FieldType.FieldMergeRec.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldMergeSeq.getEnumValue())
            {
                // Record number is the current row index plus one, or 1 with no enumerator.
                int mergeRecordCount = 1;
                if (rowsEnum != null)
                    mergeRecordCount += rowsEnum.getCurrentRowIndex();
                convertToText(field, Int32Support.toString(mergeRecordCount));
            }
        }
        else if (pItem instanceof WTextBox)
        {
        	WTextBox textBox = ObjectSupport.instanceOf(pItem,WTextBox.class);
            executeForTextBody((BodyItemCollection)textBox.getTextBoxBody().getChildEntities(), rowsEnum);
        }
        //Autoshape also contains the text body element. So process the mail merge one the text body elements.
        else if (pItem instanceof Shape)
        {
        	Shape shape = ObjectSupport.instanceOf(pItem,Shape.class);
            executeForTextBody((BodyItemCollection)shape.getTextBody().getChildEntities(), rowsEnum);
        }
        else if (pItem instanceof InlineContentControl)
        {
            for (Object paraItemObj : ObjectSupport.instanceOf(pItem,InlineContentControl.class).getParagraphItems())
            {
            	ParagraphItem paraItem = (ParagraphItem)paraItemObj;
                executeForParagraphItems(paraItem, paragraph, rowsEnum, paraItemCollectionChanged);
            }
        }
        else if (pItem instanceof WComment)
        {
        	WComment comment = ObjectSupport.instanceOf(pItem,WComment.class);
            for (Object paraObj : comment.getChildEntities())
            {
            	WParagraph para = (WParagraph)paraObj;
                for (int i = 0; i < para.getItems().getCount(); i++)
                {
                    executeForParagraphItems(para.getItems().get(i), para, rowsEnum, paraItemCollectionChanged);
                }
            }
        }
        else if (pItem instanceof WFootnote)
        {
        	WFootnote footNote = ObjectSupport.instanceOf(pItem,WFootnote.class);
            WTextBody textBody = footNote.getTextBody();
            for (Object paraObj : textBody.getChildEntities())
            {
            	WParagraph para = (WParagraph)paraObj;
                for (int i = 0; i < para.getItems().getCount(); i++)
                {
                    executeForParagraphItems(para.getItems().get(i), para, rowsEnum, paraItemCollectionChanged);
                }
            }
        }
        else if (pItem instanceof WFieldMark)
        {
            // Only the end mark of an IF field changes the stack; when the last one closes, the
            // stack is released.
            if (((WFieldMark)pItem).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()
                && (((WFieldMark)pItem).getParentField() instanceof WIfField)
                && m_IfFieldCollections != null)
            {
                if (m_IfFieldCollections.size() == 1)
                {
                	m_IfFieldCollections.clear();
                	m_IfFieldCollections = null;
                }
                else
                	m_IfFieldCollections.pop();
            }
        }
    }

    /**
     * Each row's and cell's next sibling is taken before its content is merged, so changes made by
     * merging do not break the walk.
     */
    private void executeForTable(IWTable table, IRowsEnumerator rowsEnum) throws Exception
    {
        if (table.getRows().getCount() > 0)
        {
        	WTableRow currentRow = table.getRows().get(0);
            while (currentRow != null)
            {
            	WTableRow nextRow = ObjectSupport.instanceOf(currentRow.getNextSibling(),WTableRow.class);
                if (currentRow.getCells().getCount() > 0)
                {
                	WTableCell currentCell = currentRow.getCells().get(0);
                    while (currentCell != null)
                    {
                    	WTableCell nextCell = ObjectSupport.instanceOf(currentCell.getNextSibling(),WTableCell.class);
                        executeForTextBody((BodyItemCollection)currentCell.getChildEntities(), rowsEnum);
                        currentCell = nextCell;
                    }
                }
                currentRow = nextRow;
            }
        }
    }

    /**
     * Puts a text range at the field's index with the field's character format, removing the
     * field. The property stored under key 106 is dropped when the format holds SpecialKey.
     */
    private void convertToText(WField field, String text) throws Exception
    {
    	WTextRange textRange = new WTextRange(this.getDocument());
    	WParagraph paragraph = field.getOwnerParagraph();
    	int index = field.getIndexInOwnerCollection();
        paragraph.getItems().remove(field);
        paragraph.getItems().insert(index, textRange);
        textRange.getCharacterFormat().importContainer(field.getCharacterFormat());
        textRange.getCharacterFormat().copyProperties(field.getCharacterFormat());
        if (textRange.getCharacterFormat().hasValue(WCharacterFormat.SpecialKey))
            textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
        textRange.setText(text);
    }

    //update mail merge field value by their name
    private boolean updateMergeFieldValue(WMergeField mergeField, IRowsEnumerator rowsEnum) throws Exception
    {
        boolean isFieldRemoved = false;
        boolean prevClearFields = getClearFields();

        if (rowsEnum == null)
        {
            isFieldRemoved = updateMergeFieldValue(mergeField);
        }
        else
        {
        	Object value = getFieldValue(mergeField, rowsEnum);
        	value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);
            if (value != null)
                isFieldRemoved = updateMergeFieldResult(mergeField, value, rowsEnum, -1);
            else if (getClearFields())
                isFieldRemoved = removeField(mergeField, true) != -1;
        }
        setClearFields(prevClearFields);
        return isFieldRemoved;
    }

    /**
     * Handlers run only for a null or empty value. Their clear choice becomes ClearFields, and a
     * non-empty value they give is used when they chose not to clear.
     */
    private Object triggerSendBeforeClearFieldEvent(Object value, IRowsEnumerator rowsEnum, WMergeField mergeField) throws Exception
    {
        if ((value == null || ObjectSupport.equals((value.toString()), "")) && !BeforeClearField.isNull())
        {
        	BeforeClearFieldEventArgs args = sendBeforeClearField(rowsEnum, mergeField, value);

            if (args != null)
            {
                setClearFields(args.getClearField());
                if (!args.getClearField() && args.getFieldValue() != null && !StringSupport.isNullOrEmpty(args.getFieldValue().toString()))
                    value = args.getFieldValue();
            }
        }
        return value;
    }

    /// <remarks>
    /// Gets the field value and replaces mergefield result by it.
    /// </remarks>
    private boolean updateMergeFieldResult(WMergeField mergeField, Object value, IRowsEnumerator rowsEnum, int valIndex) throws Exception
    {
    	boolean isFieldRemoved = false;
        boolean prevClearFields = getClearFields();
        MergeFieldEventArgs args = sendMergeField(mergeField, value, rowsEnum, valIndex);
        if (args != null)
        {
            if (ObjectSupport.equals(args.getTextRange().getText(), args.getText()))
            {
                mergeField.setFieldResult(args.getText());
            }
            else
                mergeField.setFieldResult(args.getTextRange().getText());
        }

		//If the merge field is inside an IF field, adjust its result for the IF field
		if (m_IfFieldCollections != null && m_IfFieldCollections.size() > 0)
			enusreDoubelQuotesForResult(m_IfFieldCollections.peek(), mergeField);

        // Handlers are asked again here, since the value may be empty after the MergeField event.
        value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);
        
        if (mergeField.getOwner() instanceof WParagraph && mergeField.getFieldEnd() != null
            && mergeField.getFieldEnd().getOwner() instanceof WParagraph)
        {
            if (value != null && !ObjectSupport.equals(value.toString(), ""))
            {
                insertMergeFieldResultAsTextRange(mergeField, args);
                isFieldRemoved = removeField(mergeField, true) != -1;
            }
            else if (getClearFields())
            {
                isFieldRemoved = removeField(mergeField, true) != -1;
            }
        }
        setClearFields(prevClearFields);
        
		return isFieldRemoved;
    }

	/**
	 * To adjust the result inserted in merge field of IFfield.
	 * 
	 * @param ifField
	 * @param mergeField
	 * @throws Exception
	 */
	private void enusreDoubelQuotesForResult(WIfField ifField, WMergeField mergeField) throws Exception {
		String textBefore = "";
		String textAfter = "";

		if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore()))
			textBefore = mergeField.getTextBefore();
		if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter()))
			textAfter = mergeField.getTextAfter();

		String resultText = StringSupport.concat(StringSupport.concat(textBefore, mergeField.getFieldResult()), textAfter);
		boolean resultHasMultipleWords = StringSupport.isNullOrEmpty(resultText) || StringSupport.trim(resultText).contains(" ");
		if (resultHasMultipleWords) {
			int doubleQuotesCount = 0;
			int ifFieldIndex = ifField.getIndexInOwnerCollection();
			int ifFieldSepMarkIndex = ifField.getFieldSeparator() != null ? ifField.getFieldSeparator().getIndexInOwnerCollection() : 0;
			int mergeFieldIndex = mergeField.getIndexInOwnerCollection();
			WParagraph startParagraph = ifField.getOwnerParagraph();
			WParagraph endParagraph = mergeField.getOwnerParagraph();

			if (ifFieldSepMarkIndex == 0 || mergeFieldIndex <= ifFieldSepMarkIndex) {

				boolean addDoubleQuotes = true;

				// In the same paragraph, quotes are counted between the IF field and the merge
				// field.
				if (startParagraph == endParagraph) {
					RefSupport<Integer> doubleQuotesCountRef = new RefSupport<Integer>(doubleQuotesCount);
					countDoubleQuotes(startParagraph, ifFieldIndex + 1, mergeFieldIndex, doubleQuotesCountRef);
					doubleQuotesCount = doubleQuotesCountRef.getValue();
				} else if (startParagraph.getOwnerTextBody() == endParagraph.getOwnerTextBody()) {
					int start = startParagraph.getIndexInOwnerCollection();
					int end = endParagraph.getIndexInOwnerCollection();

					WTextBody textBody = startParagraph.getOwnerTextBody();

					for (int i = start; i <= end && i < textBody.getChildEntities().getCount(); i++) {
						WParagraph paragraph = ObjectSupport.instanceOf(textBody.getChildEntities().get(i),
								WParagraph.class);

						if (paragraph != null) {
							RefSupport<Integer> doubleQuotesCountRef = new RefSupport<Integer>(doubleQuotesCount);
							countDoubleQuotes(paragraph, i == start ? ifFieldIndex + 1 : 0,
									i == end ? mergeFieldIndex : paragraph.getChildEntities().getCount(),
									doubleQuotesCountRef);
							doubleQuotesCount = doubleQuotesCountRef.getValue();
						}
					}
				} else {
					addDoubleQuotes = false;
				}

				if (ifField.getFieldValue().contains("\"")) {
					// Quote count is the length lost when quotes are removed. Example: a"b" is 4
					// long and 2 without quotes, so 2.
					doubleQuotesCount += ifField.getFieldValue().length() - StringSupport.replace(ifField.getFieldValue(), "\"", "").length();
				}

				// An even count means the field is not already inside a quoted string.
				if (addDoubleQuotes && doubleQuotesCount % 2 == 0) {
					textBefore = StringSupport.concat("\"", textBefore);
					mergeField.setTextBefore(textBefore);
					textAfter = StringSupport.concat(textAfter, "\"");
					mergeField.setTextAfter(textAfter);
					resultText = StringSupport.concat(StringSupport.concat(textBefore, mergeField.getFieldResult()), textAfter);
				}
			}
		}
		ifField.enusreSpaceInResultText(mergeField, resultText, textBefore, textAfter);
	}

	/**
	 * Counts the double quotes in the text ranges of the paragraph between the given indexes.
	 * 
	 * @param paragraph
	 * @param startIindex
	 * @param endIndex
	 * @param doubleQuotesCount
	 * @throws Exception
	 */
	private void countDoubleQuotes(WParagraph paragraph, int startIindex, int endIndex, RefSupport<Integer> doubleQuotesCount) throws Exception {
		for (int i = startIindex; i < endIndex && i < paragraph.getChildEntities().getCount(); i++) {
			WTextRange range = ObjectSupport.instanceOf(paragraph.getChildEntities().get(i), WTextRange.class);

			if (range != null && range.getText().contains("\"")) {
				doubleQuotesCount.setValue(doubleQuotesCount.getValue() + (range.getText().length() - StringSupport.replace(range.getText(), "\"", "").length()));
			}
		}
	}

	/**
	 * True when the paragraph of the field's start or of its end mark is detached. The end mark
	 * must exist; removeField tests that first.
	 */
	private boolean isDeepDetached(WField field) throws Exception
    {
        if ((field.getOwner() instanceof WParagraph && ObjectSupport.instanceOf(field.getOwner(), WParagraph.class).getDeepDetached())
            || (field.getFieldEnd().getOwner() instanceof WParagraph && ObjectSupport.instanceOf(field.getFieldEnd().getOwner(), WParagraph.class).getDeepDetached()))
            return true;
        return false;
    }

	/**
	 * Deletes the field from its start through its end mark, using a temporary bookmark, and
	 * returns the field's former index; callers take anything but -1 as removed. It returns -1 if
	 * either end is not in an attached paragraph of a body. With isMergeStartAndEndPara and a
	 * field spanning paragraphs, the start paragraph's leftovers move to the front of the end
	 * paragraph and the start is marked RemoveEmpty.
	 */
	private int removeField(WField field, boolean isMergeStartAndEndPara) throws Exception {

		if (((field.getOwner()) instanceof WParagraph)
				&& field.getFieldEnd() != null && (field.getFieldEnd()
						.getOwner()) instanceof WParagraph
				&& field.getOwnerParagraph().getOwnerTextBody() != null
				&& field.getFieldEnd().getOwnerParagraph().getOwnerTextBody() != null
				&& !isDeepDetached(field)) {
			int mergeFieldIndex = field.getIndexInOwnerCollection();
			WParagraph startParagraph = (field.getOwnerParagraph());

			BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
			BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");

			startParagraph.getItems().insert(mergeFieldIndex, bookmarkStart);
			field.ensureBookmarkStart(bookmarkStart);
			WParagraph endParagraph = field.getFieldEnd().getOwnerParagraph();
			int endIndex = field.getFieldEnd().getIndexInOwnerCollection();
			// Inserting after the end mark keeps the whole field, end mark included, inside the
			// deleted range.
			endParagraph.getItems().insert(endIndex + 1, bookmarkEnd);
			field.ensureBookmarkStart(bookmarkEnd);

			BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
			navigator.moveToBookmark("_fieldBookmark");
			navigator.setRemoveEmptyParagraph(false);
			getDocument().setIsSkipFieldDetach(true);
			navigator.deleteBookmarkContent(false);
			getDocument().setIsSkipFieldDetach(false);

			if (startParagraph.getItems().contains(bookmarkStart)) {
				startParagraph.getItems().remove(bookmarkStart);
			}

			if (endParagraph.getItems().contains(bookmarkEnd)) {
				endParagraph.getItems().remove(bookmarkEnd);
			}

			if (isMergeStartAndEndPara && startParagraph != endParagraph) {
				int index = 0;
				// Each pass moves the first remaining item of the start paragraph to the next
				// front position of the end paragraph, keeping order. Example: leftovers [x, y]
				// become the end paragraph's first two items.
				while (startParagraph.getChildEntities().getCount() > 0) {
					endParagraph.getChildEntities().insert(index, startParagraph.getChildEntities().get(0));
					index++;
				}
				startParagraph.setRemoveEmpty(true);
			}

			return mergeFieldIndex;
		} else {
			return -1;
		}
	}

	/**
	 * Inserts the text before, result and text after at the field's index. With at most one result
	 * format, the event's single text range is used. With more, the text is split into words at
	 * separators, and each word with the separator after it takes the next format. Neighbouring
	 * words with equal formats share one range. Example: "New York" with two different formats
	 * gives "New " and "York".
	 */
	private void insertMergeFieldResultAsTextRange(WMergeField mergeField, MergeFieldEventArgs args)
			throws Exception {
		ListSupport<WCharacterFormat> resultFormats = mergeField.getResultCharacterFormatting();
		int mergeFieldIndex = mergeField.getIndexInOwnerCollection();
		String resultText = "";

		if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore())) {
			resultText = StringSupport.concat(resultText, mergeField.getTextBefore());
		}

		resultText = StringSupport.concat(resultText, mergeField.getFieldResult());

		if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter())) {
			resultText = StringSupport.concat(resultText, mergeField.getTextAfter());
		}

		if (resultFormats.getCount() <= 1) {
			WTextRange textRange = args.getTextRange();
			textRange.setText(resultText);

			if ((resultFormats.getCount() == 1)) {
				if (textRange.getCharacterFormat().hasValue(WCharacterFormat.SpecialKey)) {
					textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
				}
			}

			mergeField.getOwnerParagraph().getItems().insert(mergeFieldIndex, textRange);
			return;
		}

		// The -1 limit keeps empty pieces, so consecutive separators give empty words, and each
		// one still uses up one separator and one format.
		ListSupport<String> textList = new ListSupport<String>(String.class, resultText.split(
				StringSupport.charAltsToRegex(new char[] { ' ', ',', '.', '/', '-', ':', '\t', '«', '»' }), -1));

		WTextRange textRange = null;
		WCharacterFormat prevCharFormat = null;

		for (String text : textList) {
			// Formats are used from the front, one per word; when they run out, the format of the
			// item after the field separator is applied instead.
			WCharacterFormat characterFormat = resultFormats.getCount() > 0 ? resultFormats.get(0) : null;

			if (prevCharFormat != null && characterFormat != null && prevCharFormat.compare(characterFormat)) {
				resultText = StringSupport.remove(resultText, 0, text.length());

				String temResTxt = text;
				if (resultText.length() > 0) {
					// The separator following the word is joined to it, so the pieces together
					// rebuild the original text.
					temResTxt = StringSupport.concat(temResTxt, resultText.charAt(0));
					resultText = StringSupport.remove(resultText, 0, 1);
				}
				textRange.setText(StringSupport.concat(textRange.getText(), temResTxt));
			} else {
				textRange = new WTextRange(m_doc);

				resultText = StringSupport.remove(resultText, 0, text.length());

				String temResTxt = text;
				if (resultText.length() > 0) {
					temResTxt = StringSupport.concat(temResTxt, resultText.charAt(0));
					resultText = StringSupport.remove(resultText, 0, 1);
				}
				textRange.setText(temResTxt);

				if (characterFormat != null) {

					if (characterFormat.hasValue(WCharacterFormat.SpecialKey)) {
						characterFormat.getPropertiesHash().remove(Integer.valueOf(106));
					}
					textRange.applyCharacterFormat(characterFormat);
				} else if (mergeField.getFieldSeparator() != null
						&& mergeField.getFieldSeparator().getNextSibling() != null) {

					if ((((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat()
							.hasValue(WCharacterFormat.SpecialKey)) {
						(((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat()
								.getPropertiesHash().remove(Integer.valueOf(106));
					}
					textRange.applyCharacterFormat(
							(((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat());
				}
				mergeField.getOwnerParagraph().getItems().insert(mergeFieldIndex, textRange);

				mergeFieldIndex++;
			}
			prevCharFormat = characterFormat;

			if (resultFormats.getCount() > 0) {
				resultFormats.removeAt(0);
			}
		}

	}

	/**
	 * In nested mode a name like "Orders:Date" reads Date from the Orders enumerator. Otherwise,
	 * when a value is missing, the lookup falls back from the current enumerator to the enclosing
	 * ones in reverse key order. Example: keys [Orders, Items] with Items current try Items, then
	 * Orders. Mapped names apply, then the name is upper-cased.
	 */
	private Object getFieldValue(IWMergeField field, IRowsEnumerator rowsEnum) throws Exception {
		String fieldName = field.getFieldName();
		String groupTableName = "";
		int currentTableIndex = 0;
		String[] nestedTables = null;

		if (getIsNested() && m_nestedEnums != null && m_nestedEnums.getCount() > 0) {
			if (fieldName.contains(":")) {
				groupTableName = StringSupport.subString(fieldName, 0, fieldName.indexOf(":"));
			}

			if (!(StringSupport.isNullOrEmpty(groupTableName)) && m_nestedEnums.containsKey(groupTableName)) {
				rowsEnum = m_nestedEnums.get(groupTableName);
				fieldName = StringSupport.remove(fieldName, 0, groupTableName.length() + 1);
			} else {
				nestedTables = new String[m_nestedEnums.getCount()];
				m_nestedEnums.getKeys().copyTo(nestedTables, 0);

				if (m_nestedEnums.containsKey(rowsEnum.getTableName())) {
					for (Map.Entry<String, IRowsEnumerator> keyValuePair : m_nestedEnums) {
						if (keyValuePair.getValue() == rowsEnum)
							break;
						currentTableIndex++;
					}
				} else
					currentTableIndex = m_nestedEnums.getCount();
			}
		}

		String mappedColumnName = getMappedColName(fieldName);
		fieldName = mappedColumnName == null ? fieldName.toUpperCase() : mappedColumnName.toUpperCase();

		Object value = null;

		while (value == null && currentTableIndex >= 0) {

			value = getFieldValue(fieldName, rowsEnum);

			if (value == null && currentTableIndex > 0) {
				rowsEnum = m_nestedEnums.get(nestedTables[currentTableIndex - 1]);

				value = getFieldValue(fieldName, rowsEnum);

				currentTableIndex--;
			}

			if (currentTableIndex == 0)
				break;
		}

		return value;
	}

	/**
	 * Compares the upper-cased field name with each upper-cased column name, also in quoted form.
	 * Example: field "\"NAME\"" matches column Name. The cell is read by the original column name;
	 * null means no match or a null cell.
	 */
	private Object getFieldValue(String fieldName, IRowsEnumerator rowsEnum) throws Exception {
		String columnNameUpper = null;

		int len = Array.getLength(rowsEnum.getColumnNames());
		for (int i = 0; i < len; i++) {
			String columnName = rowsEnum.getColumnNames()[i];

			columnNameUpper = columnName.toUpperCase();
			if (ObjectSupport.equals(fieldName, columnNameUpper) || ObjectSupport.equals(fieldName,
					StringSupport.concat(StringSupport.concat("\"", columnNameUpper), "\""))) {
				return rowsEnum.getCellValue(columnName);
			}
		}

		return null;
	}

	/**
	 * For each column, every pseudo merge field of the IF field whose name matches without regard
	 * to case gets the cell's text, or "" for null. Nothing happens without merge fields or
	 * without an enumerator.
	 */
	private void updateIfFieldValue(WIfField field, IRowsEnumerator rowsEnum) throws Exception {
		if (field.getMergeFields().getCount() == 0) {
			return;
		}

		if (rowsEnum == null) {
			return;
		}

		String columnName = null;
		int len = Array.getLength(rowsEnum.getColumnNames());
		for (int i = 0; i < len; i++) {
			columnName = rowsEnum.getColumnNames()[i];
			String columnNameUpper = columnName.toUpperCase();

			String fieldNameUpper = "";

			PseudoMergeField mergeField = null;

			int cnt = field.getMergeFields().getCount();
			for (int j = 0; j < cnt; j++) {
				mergeField = field.getMergeFields().get(j);
				if (mergeField.getName() != null) {
					fieldNameUpper = mergeField.getName().toUpperCase();

					if (ObjectSupport.equals(fieldNameUpper, columnNameUpper)) {
						Object value = rowsEnum.getCellValue(columnName);
						mergeField.setValue(value != null ? value.toString() : "");
					}
				}
			}
		}

	}

	/**
	 * Three cases. No enumerator and no MergeImageField handlers: the text array path. No
	 * enumerator with handlers: the value is found in the arrays. An enumerator: the value comes
	 * from the row. A non-null value is turned into an Image where possible, passed to the
	 * handlers, and placed by updateMergedPicture. ClearFields is restored at the end.
	 */
	private boolean updateImageMergeFieldValue(WMergeField mergeField, IRowsEnumerator rowsEnum) throws Exception {
		boolean isFieldRemoved = false;
		boolean prevClearFields = getClearFields();

		if (rowsEnum == null && MergeImageField.isNull()) {
			isFieldRemoved = updateMergeFieldValue(mergeField);
		} else {
			MergeImageFieldEventArgs args = null;
			if (rowsEnum == null && !MergeImageField.isNull()) {
				String fieldName = mergeField.getFieldName();
				Object value = null;
				for (int i = 0; i < Array.getLength(m_names); i++) {
					if (fieldName != null && ObjectSupport.equals(m_names[i].toUpperCase(), fieldName.toUpperCase())) {
						value = (Object) m_values[i];

						break;
					}
				}

				value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);

				if (value != null) {
					Image img = getImage(value);

					if (img != null) {
						value = img;
					}

					args = sendMergeImageField(mergeField, value, rowsEnum);
					isFieldRemoved = updateMergedPicture(mergeField, args);
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;
				}
			} else {
				Object value = getFieldValue(mergeField, rowsEnum);

				value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);

				if (value != null) {
					Image img = getImage(value);

					if (img != null) {
						value = img;
					}

					args = sendMergeImageField(mergeField, value, rowsEnum);
					isFieldRemoved = updateMergedPicture(mergeField, args);
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;

				}
			}

		}
		setClearFields(prevClearFields);
		return isFieldRemoved;
	}

	/**
	 * If handlers chose text, text ranges replace the field, or it is cleared under ClearFields.
	 * An image that is not skipped goes in at the field's place, with text before and after as
	 * text ranges. Otherwise the field is cleared under ClearFields. The first case reports
	 * removal whenever it removes, whatever removeField returns.
	 */
	private boolean updateMergedPicture(WMergeField mergeField, MergeImageFieldEventArgs args) throws Exception {
		boolean isFieldRemoved = false;

		if (args.getUseText()) {
			if (((mergeField.getOwner()) instanceof WParagraph)
					&& mergeField.getFieldEnd() != null && (mergeField.getFieldEnd()
							.getOwner()) instanceof WParagraph) {

				if (!StringSupport.isNullOrEmpty(args.getText())) {
					insertMergeFieldResultAsTextRange(mergeField, args);
					removeField(mergeField, true);
					isFieldRemoved = true;
				} else if (getClearFields()) {
					removeField(mergeField, true);
					isFieldRemoved = true;
				}
			}
		} else if (!args.getSkip() && args.getImage() != null) {
			WParagraph paragraph = mergeField.getOwnerParagraph();
			int index = mergeField.getIndexInOwnerCollection();

			if (!(StringSupport.isNullOrEmpty((mergeField).getTextBefore()))) {
				WTextRange textBefore = new WTextRange(m_doc);
				textBefore.setText((mergeField).getTextBefore());
				textBefore.applyCharacterFormat((mergeField).getCharacterFormat());
				paragraph.getItems().insert(index, textBefore);
				index++;
			}

			IWPicture picture = (IWPicture) args.getPicture();
			// The picture is inserted first and its image data loaded after it is in the
			// paragraph.
			paragraph.getItems().insert(index, picture);
			index++;
			picture.loadImage(args.getImage().getImageData());
			if (!(StringSupport.isNullOrEmpty((mergeField).getTextAfter()))) {
				WTextRange textAfter = new WTextRange(m_doc);
				textAfter.setText((mergeField).getTextAfter());
				textAfter.applyCharacterFormat((mergeField).getCharacterFormat());
				paragraph.getItems().insert(index, textAfter);
			}
			isFieldRemoved = removeField(mergeField, true) != -1;
		} else if (getClearFields()) {
			isFieldRemoved = removeField(mergeField, true) != -1;
		}

		return isFieldRemoved;
	}

	/**
	 * Array path. With ClearFields on and no values, the field is removed. Otherwise the mapped
	 * name, then the field's own name, is matched against m_names without regard to case. Example:
	 * names ["City"], values ["Oslo"] and field "CITY" give "Oslo". With no match, a
	 * BeforeClearField handler's non-empty value is appended to m_values and used. An empty result
	 * removes the field under ClearFields.
	 */
	private boolean updateMergeFieldValue(WMergeField mergeField) throws Exception {
		boolean isFieldRemoved = false;

		boolean prevClearField = getClearFields();
		if (getClearFields() && m_values == null) {
			isFieldRemoved = removeField(mergeField, true) != -1;
		} else {
			int valIndex = -1;
			MergeFieldEventArgs args;

			String name = getMappedColName(mergeField.getFieldName());

			if (name != null) {
				for (int j = 0; j < Array.getLength(m_names); j++) {
					if (ObjectSupport.equals(m_names[j].toUpperCase(), name.toUpperCase())) {
						valIndex = j;
						break;
					}
				}
			}

			if (valIndex == -1) {
				for (int i = 0; i < Array.getLength(m_names); i++) {
					if (ObjectSupport.equals(m_names[i].toUpperCase(), mergeField.getFieldName().toUpperCase())) {
						valIndex = i;
						break;
					}
				}
			}

			if (valIndex == -1 && !BeforeClearField.isNull()) {
				BeforeClearFieldEventArgs args1 = sendBeforeClearField(null, mergeField, null);
				if (args1 != null) {
					setClearFields(args1.getClearField());

					if (!args1.getClearField() && !StringSupport.isNullOrEmpty(args1.getFieldValue().toString())) {
						// The new value sits at the old length, the index it gets once appended to
						// the array.
						valIndex = Array.getLength(m_values);
						ListSupport<String> list = new ListSupport<String>(String.class, m_values);
						list.add(args1.getFieldValue().toString());
						m_values = list.toArray(
								new String[0]);

					}
				}
			}

			if (valIndex != -1) {
				args = new MergeFieldEventArgs(getDocument(), "", valIndex, mergeField,
						m_values[valIndex]);
				if (!MergeField.isNull()) {
					MergeField.invoke(this, args);
				}

				if (args.getFieldValue() != null) {
					if (ObjectSupport.equals(args.getTextRange().getText(), args.getText())) {
						mergeField.setFieldResult(args.getText());
					} else {
						mergeField.setFieldResult(args.getTextRange().getText());
					}

					if (m_IfFieldCollections != null && m_IfFieldCollections.size() > 0) {
						enusreDoubelQuotesForResult(m_IfFieldCollections.peek(), mergeField);
					}

					if (ObjectSupport.equals(mergeField.getFieldResult(), "")) {
						if (getClearFields()) {
							isFieldRemoved = removeField(mergeField, true) != -1;
						}
					} else if (((mergeField.getOwner()) instanceof WParagraph)
							&& mergeField.getFieldEnd() != null
							&& (mergeField.getFieldEnd().getOwner()) instanceof WParagraph) {
						insertMergeFieldResultAsTextRange(mergeField, args);
						isFieldRemoved = removeField(mergeField, true) != -1;
					}
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;
				}
			} else if (getClearFields()) {
				isFieldRemoved = removeField(mergeField, true) != -1;
			}
		}
		setClearFields(prevClearField);
		return isFieldRemoved;
	}

	/**
	 * Clears the template and fills it with clones of every current section, taken before any
	 * record is merged.
	 */
	private void copyContent(WordDocument document) throws Exception {
		if (document == null) {
			throw new NullPointerException("document");
		}

		m_contentSections.clear();

		document.getSections().cloneTo(m_contentSections);
	}

	/**
	 * Adds a clone of each template section, so the template stays unmerged for later records.
	 */
	private void appendCopiedContent(WordDocument document) throws Exception {
		if (document == null) {
			throw new NullPointerException("document");
		}

		IWSection sec = null;

		int cnt = m_contentSections.getCount();
		for (int i = 0; i < cnt; i++) {
			sec = m_contentSections.get(i);
			document.getSections().add(sec.clone());
			getDocument().getSettings().setDuplicateListStyleNames("");
		}
	}

	/**
	 * Exact classes only: byte[] is decoded into an Image, and a decode failure gives null. A
	 * WPicture gives its image and an Image is returned as is. Anything else, including
	 * subclasses, gives null.
	 */
	private Image getImage(Object data) throws Exception {
		Class<?> objType = data.getClass();

		if (objType == byte[].class) {

			MemoryStreamSupport memStream = new MemoryStreamSupport((byte[]) data);
			try {

				return new Image(memStream);
			} catch (Exception e) {
				return null;
			}
		} else if (objType == WPicture.class) {
			WPicture picture = (WPicture) data;
			Image bmp = picture.getImage();
			return bmp;
		} else if (objType == Image.class) {
			return (Image) data;
		}

		return null;
	}

	/**
	 * Content controls and tables are entered recursively; every other item is read as a
	 * WParagraph and its items are examined.
	 */
	private void getFieldNamesForParagraph(ListSupport<String> fieldsArray, TextBodyItem paragraph, String groupName)
			throws Exception {
		if (paragraph instanceof BlockContentControl) {
			getFiledNamesForSDTBlockItems(fieldsArray, (BlockContentControl) paragraph, groupName);
		} else if (paragraph instanceof IWTable) {
			WTable table = (WTable) paragraph;
			WTableRow row = null;
			WTableCell cell = null;
			TextBodyItem cellItem = null;

			int rowCnt = (table.getRows()).getCount();
			for (int rowIndex = 0; rowIndex < rowCnt; rowIndex++) {
				row = (table.getRows()).get(rowIndex);

				int cellCnt = (row.getCells()).getCount();
				for (int cellIndex = 0; cellIndex < cellCnt; cellIndex++) {
					cell = (row.getCells()).get(cellIndex);

					int parCnt = (cell.getChildEntities()).getCount();
					for (int parIndex = 0; parIndex < parCnt; parIndex++) {
						cellItem = (cell.getItems()).get(parIndex);
						getFieldNamesForParagraph(fieldsArray, cellItem, groupName);
					}
				}
			}
		} else {
			int count = ((WParagraph) paragraph).getItems().getCount();

			for (int i = 0; i < count; i++) {

				ParagraphItem pItem = ((WParagraph) paragraph).get(i);

				getFieldNamesForParagraphItems(fieldsArray, pItem, groupName);
			}
		}

	}

	/**
	 * With a group name, that group's begin field turns the inside flag on and its end field turns
	 * it off. Other merge fields are listed only while inside. With a null name every merge field
	 * is listed. Text boxes, shapes and inline content controls are searched too.
	 */
	private void getFieldNamesForParagraphItems(ListSupport<String> fieldsArray, ParagraphItem item, String groupName) throws Exception {
		WMergeField mField = ObjectSupport.instanceOf(item, WMergeField.class); 
		if (mField != null && mField.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()) {
			if (ObjectSupport.equals(mField.getFieldName(), groupName)) {
				if ((!getIsBeginGroupFound()) && (MailMerge.isBeginGroup(mField))) {
					setIsBeginGroupFound(true);
					setIsEndGroupFound(false);
				}
				if ((!getIsEndGroupFound()) && (MailMerge.isEndGroup(mField))) {
					setIsEndGroupFound(true);
					setIsBeginGroupFound(false);
				}
			}
			else if (groupName == null || (getIsBeginGroupFound() && (!this.getIsEndGroupFound()))) {
				fieldsArray.add(mField.getFieldName());
			}
		}
		else if (item instanceof WTextBox) {
			WTextBox textBox = ObjectSupport.instanceOf(item, WTextBox.class); 
			int tbxCount = textBox.getTextBoxBody().getItems().getCount();
			for (int index = 0; index < tbxCount; index++) {
				this.getFieldNamesForParagraph(fieldsArray, textBox.getTextBoxBody().getItems().get(index), groupName);
			}
		}
		else if (item instanceof Shape) {
			Shape shape = ObjectSupport.instanceOf(item, Shape.class); 
			int tbxCount = shape.getTextBody().getItems().getCount();
			for (int index = 0; index < tbxCount; index++) {
				this.getFieldNamesForParagraph(fieldsArray, shape.getTextBody().getItems().get(index), groupName);
			}
		}
		else if (item instanceof InlineContentControl) {
			for (Object paraItemObj : ObjectSupport.instanceOf(item, InlineContentControl.class).getParagraphItems()) {
				ParagraphItem paraItem = (ParagraphItem)paraItemObj;
				getFieldNamesForParagraphItems(fieldsArray, paraItem, groupName);
			}
		}
	}

	private void getFiledNamesForSDTBlockItems(ListSupport<String> fieldsArray, BlockContentControl structureDocumentTagBlocklockContent, String groupName) throws Exception {
		for(int i = 0; i < structureDocumentTagBlocklockContent.getTextBody().getChildEntities().getCount(); i++) {
			this.getFieldNamesForParagraph(fieldsArray, ObjectSupport.instanceOf(structureDocumentTagBlocklockContent.getTextBody().getChildEntities().get(i),TextBodyItem.class), groupName);
		}
	}

	/**
	 * A prefix of TableStart or BeginGroup marks the start of a group region.
	 */
	private static boolean isBeginGroup(WMergeField field) throws Exception {
		String prefix = field.getPrefix();
		return ObjectSupport.equals(prefix, "TableStart") || ObjectSupport.equals(prefix, "BeginGroup");
	}

	/**
	 * A prefix of TableEnd or EndGroup marks the end of a group region.
	 */
	private static boolean isEndGroup(WMergeField field) throws Exception {
		String prefix = field.getPrefix();
		return ObjectSupport.equals(prefix, "TableEnd") || ObjectSupport.equals(prefix, "EndGroup");
	}

	/**
	 * Returns true when rows exist, so the group is merged. With no rows, BeforeClearGroupField
	 * handlers may set ClearFields. If fields are neither cleared nor empty paragraphs removed, it
	 * returns true. Otherwise, under ClearFields, merge and NEXT fields in the region are removed,
	 * and it returns false. ClearFields is restored in both cases.
	 */
	private boolean checkSelection(IRowsEnumerator rowsEnum) throws Exception {
		if (rowsEnum.getRowsCount() > 0) {
			return true;
		}

		GroupSelector gs = m_groupSelector; 
		boolean prevClearFields = getClearFields();
		if (!this.BeforeClearGroupField.isNull() && rowsEnum.getRowsCount() == 0) {
			BeforeClearGroupFieldEventArgs args = sendBeforeClearGroup(rowsEnum, gs);
			if (args != null) {
				setClearFields( args.getClearGroup());
			}
		}
		if (!getClearFields() && !this.getRemoveEmptyParagraphs()) {
			setClearFields(prevClearFields);
			return true;
		}

		if (gs.getGroupSelection() != null && getClearFields()) {
			removeEmptyMergeFieldsInBodyItems(gs.getGroupSelection());
		}
		else if (gs.getRowSelection() != null && getClearFields()) {
			int startIndex = gs.getRowSelection().StartRowIndex;
			int endIndex = gs.getRowSelection().EndRowIndex;
			for (int i = startIndex; i <= endIndex; i++) {
				if (gs.getRowSelection().Table.getRows().getCount() > startIndex) {
					this.removeEmptyMergeFieldsInTableRow(gs.getRowSelection().Table.getRows().get(i));
				}
			}
		}
		setClearFields(prevClearFields);
		return false;
	}

	/**
	 * Runs the plain merge over each section with no enumerator and no stored arrays.
	 */
	private void hideFields(IWSectionCollection sections) throws Exception {
		int len = sections.getCount();
		for (int i = 0; i < len; i++) {
			executeForSection(sections.get(i), (IRowsEnumerator)null);
		}
	}

	/**
	 * Clears empty merge fields from every cell's items in the row.
	 */
	private void removeEmptyMergeFieldsInTableRow(WTableRow row) throws Exception {
		WTableCell cell = null;
		int cnt = row.getCells().getCount();

		for (int i = 0; i < cnt; i++) {
			cell = row.getCells().get(i);
			removeEmptyMergeFieldsInBodyItems(cell.getItems());
		}
	}

	/**
	 * Removes merge and NEXT fields from each paragraph and table in the selection. A paragraph
	 * emptied this way is deleted when RemoveEmptyParagraphs is set, stepping i and the end back
	 * by one.
	 */
	private void removeEmptyMergeFieldsInBodyItems(TextBodySelection selection) throws Exception {
		TextBodyItem item = null;
		if (selection != null) {
			int selectionEndIndex = selection.getItemEndIndex() + 1;
			for (int i = selection.getItemStartIndex(); i < selectionEndIndex; i++) {
				item = selection.getTextBody().getItems().get(i);
				if (item instanceof WParagraph) {
					WParagraph paragraph = ObjectSupport.instanceOf(item, WParagraph.class); 

					if (removeEmptyMergeFieldsInParagraph(paragraph) && this.getRemoveEmptyParagraphs() && (selectionEndIndex > 1))
					{
						selection.getTextBody().getItems().remove(paragraph);
						i--;
						selectionEndIndex--;
					}
				}																															
				else if (item instanceof WTable) {
					WTable table = ObjectSupport.instanceOf(item, WTable.class); 
					int rowCnt = table.getRows().getCount();
					for (int j = 0; j < rowCnt; j++) {
						this.removeEmptyMergeFieldsInTableRow(table.getRows().get(j));
					}
				}
			}
		}
	}

	/**
	 * Walks from the last item back, so deletions do not shift items not yet visited. A paragraph
	 * is deleted only while more than one item remains.
	 */
	private void removeEmptyMergeFieldsInBodyItems(BodyItemCollection items) throws Exception {
		TextBodyItem item = null;
		int cnt = items.getCount();

		for (int i = cnt - 1; i >= 0; i--) {
			item = items.get(i);	
			if (item instanceof WParagraph) {
				WParagraph paragraph = ObjectSupport.instanceOf(item, WParagraph.class); 

				if (removeEmptyMergeFieldsInParagraph(paragraph) && this.getRemoveEmptyParagraphs() && (items.getCount() > 1)) {
					items.remove(paragraph);
				}
			}
			else if (item instanceof WTable) {
				WTable table = ObjectSupport.instanceOf(item, WTable.class); 

				int rowCnt = table.getRows().getCount();
				for (int j = 0; j < rowCnt; j++) {
					this.removeEmptyMergeFieldsInTableRow(table.getRows().get(j));
				}
			}
		}
	}

	/**
	 * Removes merge and NEXT fields. It returns true as soon as a removal empties the paragraph.
	 * After other removals it steps back and refreshes the count.
	 */
	private boolean removeEmptyMergeFieldsInParagraph(WParagraph para) throws Exception {
		boolean isRemovePara = false;
		WField field = null;

		int cnt = para.getItems().getCount();
		for (int i = 0; i < cnt; i++) {
			if (para.getItems().get(i) instanceof WField) {
				boolean isfieldremoved = false;
				field = ObjectSupport.instanceOf(para.getItems().get(i), WField.class); 
				if (field.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()) {

					isfieldremoved = this.removeField(field, false) != -1;
				}
				else if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue()) {
					isfieldremoved = this.removeField(field, false) != -1;
				}

				if (para.getItems().getCount() == 0 && isfieldremoved) {
					isRemovePara = true;
					return isRemovePara;
				}
				else if (isfieldremoved) {
					i--;
					cnt = para.getItems().getCount();
				}
			}
			else if (para.getItems().get(i) instanceof WTextBox) {
				this.removeEmptyMergeFieldsInBodyItems(ObjectSupport.instanceOf(para.getItems().get(i),WTextBox.class).getTextBoxBody().getItems());
			}
			else if (para.getItems().get(i) instanceof Shape) {
				this.removeEmptyMergeFieldsInBodyItems(ObjectSupport.instanceOf(para.getItems().get(i),Shape.class).getTextBody().getItems());
			}
		}

		return isRemovePara;
	}

	/**
	 * Removes a merge field that is a group marker or when hide is true, and reports true even if
	 * removeField could not remove it.
	 */
	private boolean hideField(WField field, boolean hide) throws Exception {
		boolean isFieldRemoved = false;
		if (field instanceof WMergeField && (MailMerge.isBeginGroup(ObjectSupport.instanceOf(field, WMergeField.class)) || MailMerge.isEndGroup(ObjectSupport.instanceOf(field, WMergeField.class)) || hide)) {
			this.removeField(field, false);
			isFieldRemoved = true;
		}
		return isFieldRemoved;
	}

	/**
	 * Returns the mapped column name, or null when no mapping exists for the field name.
	 */
	private String getMappedColName(String fieldName) throws Exception {
		if (m_mappedFields != null && m_mappedFields.containsKey(fieldName)) {
			return m_mappedFields.get(fieldName);
		}
		return null;
	}

	/**
	 * Clears grammar and spelling data if the document has any.
	 */
	private void removeSpellChecking() throws Exception {
		if (this.getDocument().getGrammarSpellingData() != null) {
			this.getDocument().getGrammarSpellingData().setPlcfgramData(null);
			this.getDocument().getGrammarSpellingData().setPlcfsplData(null);
		}
	}

	/**
	 * Finds a begin/end group pair whose name equals the enumerator's table name, scanning a body
	 * or a table row range. The pair becomes a TextBodySelection when both are in one body. It
	 * becomes a TableRowSelection for cells of one table, or a single-cell row with
	 * InsertAsNewRow. The callback is fired at once. After it returns, the scan resumes past the
	 * merged region.
	 */
	class GroupSelector {
		private TextBodySelection m_groupSelection;
		private TableRowSelection m_rowSelection;
		private WTextBody m_groupTextBody;
		private WTextBody m_body;
		private WMergeField m_beginGroupField = null;
		private WMergeField m_endGroupField = null;
		/**
		 * Scan position, updated while walking; the start indexes copy it when a begin field is
		 * met.
		 */
		private int m_bodyItemEndIndex = 0;
		private int m_bodyItemStartIndex = -1;
		private int m_paragraphItemEndIndex = -1;
		private int m_paragraphItemStartIndex = -1;
		private int m_rowIndex = -1;
		private int m_startRowIndex = -1;
		private String m_groupName;
		/**
		 * Callback fired each time an end field closes a selection.
		 */
		private GroupFound SendGroupFound;
		private IRowsEnumerator m_rowsEnum;
		/**
		 * Items spanned by the last selection; -1 until an end field is found.
		 */
		private int m_selBodyItemsCnt = -1;
		/**
		 * Bit 0 holds InsertAsNewRow.
		 */
		private byte m_bFlags = 0;
		/**
		 * Names of merge fields met during the scan. Prefixed fields other than this group's
		 * markers are stored as "Prefix:Name".
		 */
		private ListSupport<String> m_fieldNames = null;

		boolean getInsertAsNewRow() throws Exception {
			return (((Byte.toUnsignedInt(m_bFlags) & 0x1)) != 0);
		}

		boolean setInsertAsNewRow(boolean value) throws Exception {
			m_bFlags = (byte) ((byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE)) | ((byte) (value ? 1 : 0)));
			return value;
		}

		TextBodySelection getGroupSelection() throws Exception {
			return m_groupSelection;
		}

		TableRowSelection getRowSelection() throws Exception {
			return m_rowSelection;
		}

		WMergeField getBeginGroupField() throws Exception {
			return m_beginGroupField;
		}

		WMergeField getEndGroupField() throws Exception {
			return m_endGroupField;
		}

		WMergeField setEndGroupField(WMergeField value) throws Exception {
			m_endGroupField = value;
			return value;
		}

		int getBodyItemIndex() throws Exception {
			return m_bodyItemEndIndex;
		}

		int setBodyItemIndex(int value) throws Exception {
			m_bodyItemEndIndex = value;
			return value;
		}

		boolean getIsGroupFound() throws Exception {
			return m_endGroupField != null;
		}

		String getGroupName() throws Exception {
			return m_groupName;
		}

		int getSelectedBodyItemsCount() throws Exception {
			return m_selBodyItemsCnt;
		}

		ListSupport<String> getFieldNames() throws Exception {
			if (m_fieldNames == null)
				m_fieldNames = new ListSupport<String>(String.class);
			return m_fieldNames;
		}

		/**
		 * The callback field is null when construction starts, so it is simply assigned.
		 */
		GroupSelector(GroupFound onGroupFound, boolean insertAsNewRow) throws Exception {

			setInsertAsNewRow(insertAsNewRow);
			if (SendGroupFound == null)
				SendGroupFound = onGroupFound;
			else
				SendGroupFound.add(onGroupFound);
		}

		/**
		 * Clears selection state so a selector can be reused; the group name comes from the
		 * enumerator's table name.
		 */
		private void initProcess(IRowsEnumerator rowsEnum) throws Exception {
			m_groupSelection = null;
			m_rowSelection = null;
			m_beginGroupField = null;
			m_endGroupField = null;
			m_bodyItemEndIndex = 0;
			m_bodyItemStartIndex = -1;
			m_paragraphItemEndIndex = -1;
			m_paragraphItemStartIndex = -1;
			m_rowIndex = -1;
			m_selBodyItemsCnt = -1;
			m_rowsEnum = rowsEnum;
			m_groupName = m_rowsEnum.getTableName();
		}

		void processGroupsInNested(WTextBody body, IRowsEnumerator rowsEnum, int itemStart, int itemEnd)
				throws Exception {
			initProcess(rowsEnum);
			m_body = body;
			m_groupTextBody = body;
			findInBodyItemsInNested(m_body.getItems(), itemStart, itemEnd);
		}

		void processGroups(WTextBody body, IRowsEnumerator rowsEnum) throws Exception {
			initProcess(rowsEnum);
			m_body = body;
			m_groupTextBody = body;
			findInBodyItems(m_body.getItems());
		}

		void processGroups(WTable table, int startRow, int endRow, IRowsEnumerator rowsEnum) throws Exception {
			initProcess(rowsEnum);
			findInTable(table, startRow, endRow);
		}

		/**
		 * Like findInBodyItems, but limited to itemStart..itemEnd, and it stops after the first
		 * group found directly in this range. The bound grows with items the merge adds.
		 */
		private void findInBodyItemsInNested(BodyItemCollection bodyItems, int itemStart, int itemEnd)
				throws Exception {
			int beforeItemCount = bodyItems.getCount();
			int cnt = itemEnd;
			for (int i = itemStart; i <= cnt; i++) {
				boolean groupFound = false;
				TextBodyItem bodyItem = bodyItems.get(i);
				m_bodyItemEndIndex = i;
				switch (bodyItem.getEntityType().toString()) {
				case "Paragraph":
					WParagraph para = (WParagraph) bodyItem;
					for (int j = 0; j < para.getItems().getCount(); j++) {
						ParagraphItem item = para.getItems().get(j);
						m_paragraphItemEndIndex = j;
						if (item instanceof WTextBox) {
							// Text box bodies are scanned from index 0, and the outer position is
							// restored afterwards.
							m_bodyItemEndIndex = 0;
							findInBodyItems(ObjectSupport.instanceOf(item, WTextBox.class).getTextBoxBody()
									.getItems());
							m_bodyItemEndIndex = i;
						} else if (item instanceof Shape) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(
									ObjectSupport.instanceOf(item, Shape.class).getTextBody().getItems());
							m_bodyItemEndIndex = i;
						} else
							checkItem(item);
						if (getIsGroupFound()) {
							if (m_groupSelection == null) {
								// A row selection with a single row adds the growth to the bound;
								// then the paragraph loop ends.
								if (m_rowSelection.StartRowIndex == m_rowSelection.EndRowIndex)
									cnt += bodyItems.getCount() - beforeItemCount;
								break;
							}

							// After a body group merge, scanning continues at the merged region's
							// end, and within the same paragraph at its end item.
							i = m_groupSelection.getItemEndIndex();
							if (m_groupSelection.getItemStartIndex() == m_groupSelection.getItemEndIndex())
								j = m_groupSelection.getParagraphItemEndIndex();
							cnt += bodyItems.getCount() - beforeItemCount;
							groupFound = true;
							clearSelection();
						}
					}
					break;

				case "Table":
					WTable table = (WTable) bodyItem;
					findInTable(table, 0, table.getRows().getCount() - 1);
					break;
				case "AlternateChunk":
					break;
				case "BlockContentControl":
					BlockContentControl sdtBlock = (BlockContentControl) bodyItem;
					WTextBody sdtBody = sdtBlock.getTextBody();
					findInBodyItemsInNested(sdtBody.getItems(), sdtBody.getItems().getFirstItem().Index,
							sdtBody.getItems().getLastItem().Index);
					break;
				default:
					// Body item types not listed stop the scan with an exception.
					throw new Exception();
				}
				if (groupFound)
					break;
			}
		}

		/**
		 * Scans all body items. When a group is merged, the loop continues from the selection's
		 * end with the bound re-read, since the merge changed the body.
		 */
		private void findInBodyItems(BodyItemCollection bodyItems) throws Exception {
			int cnt = bodyItems.getCount();
			for (int i = 0; i < cnt; i++) {
				TextBodyItem bodyItem = bodyItems.get(i);
				m_bodyItemEndIndex = i;
				switch (bodyItem.getEntityType().toString()) {
				case "Paragraph":
					WParagraph para = (WParagraph) bodyItem;
					for (int j = 0; j < para.getItems().getCount(); j++) {
						ParagraphItem item = para.getItems().get(j);
						m_paragraphItemEndIndex = j;
						if (item instanceof WTextBox) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(ObjectSupport.instanceOf(item, WTextBox.class).getTextBoxBody()
									.getItems());
							m_bodyItemEndIndex = i;
						} else if (item instanceof Shape) {
							m_bodyItemEndIndex = 0;
							findInBodyItems(
									ObjectSupport.instanceOf(item, Shape.class).getTextBody().getItems());
							m_bodyItemEndIndex = i;
						} else
							checkItem(item);
						if (getIsGroupFound()) {
							if (m_groupSelection == null) {
								if (m_rowSelection.StartRowIndex == m_rowSelection.EndRowIndex)
									cnt = bodyItems.getCount();
								break;
							}

							i = m_groupSelection.getItemEndIndex();
							if (m_groupSelection.getItemStartIndex() == m_groupSelection.getItemEndIndex())
								j = m_groupSelection.getParagraphItemEndIndex();
							cnt = bodyItems.getCount();
							clearSelection();
						}
					}
					break;

				case "Table":
					WTable table = (WTable) bodyItem;
					findInTable(table, 0, table.getRows().getCount() - 1);
					break;
				case "AlternateChunk":
					break;
				case "BlockContentControl":
					BlockContentControl sdtBlock = (BlockContentControl) bodyItem;
					findInBodyItems(sdtBlock.getTextBody().getItems());
					break;
				default:
					throw new Exception();
				}
			}
		}

		/**
		 * Scans cells of rows startRow to endRow. After a group merge the end row grows by the
		 * rows added, and k resumes at StartRowIndex, which onRowGroupFound set to the last merged
		 * row.
		 */
		private void findInTable(WTable table, int startRow, int endRow) throws Exception {

			int rowsCntBefore = table.getRows().getCount();
			for (int k = startRow; k <= endRow; k++) {
				WTableRow row = table.getRows().get(k);
				m_rowIndex = k;
				for (int l = 0, cntl = row.getCells().getCount(); l < cntl; l++) {
					WTableCell cell = row.getCells().get(l);
					findInBodyItems(cell.getItems());
					if (getIsGroupFound()) {
						endRow += table.getRows().getCount() - rowsCntBefore;
						rowsCntBefore = table.getRows().getCount();
						k = m_rowSelection.StartRowIndex;
						clearSelection();
						break;
					}
				}
			}
		}

		/**
		 * Drops the selection and marker fields so the next begin field starts a new one; scan
		 * positions are kept.
		 */
		private void clearSelection() throws Exception {
			m_groupSelection = null;
			m_rowSelection = null;
			m_beginGroupField = null;
			m_endGroupField = null;
		}

		/**
		 * Records field names. For fields named after the group, the first begin field opens the
		 * selection, and an end field after it closes it and fires the callback. Example: for
		 * table Orders, «TableStart:Orders» opens and «TableEnd:Orders» closes.
		 */
		private void checkItem(ParagraphItem item) throws Exception {
			if (item.getEntityType().getEnumValue() == EntityType.MergeField.getEnumValue()) {
				WMergeField field = ObjectSupport.instanceOf(item, WMergeField.class);
				if (!ObjectSupport.equals(field.getPrefix(), "")) {
					if (!ObjectSupport.equals(field.getFieldName(), m_groupName)) {
						getFieldNames().add(StringSupport.concat(StringSupport.concat(field.getPrefix(), ":"),
								field.getFieldName()));
					}
				} else {
					getFieldNames().add(field.getFieldName());
				}
				if (ObjectSupport.equals(field.getFieldName(), m_groupName)) {
					if (m_beginGroupField == null) {
						if (MailMerge.isBeginGroup(field))
							startSelection(field);
					} else if (MailMerge.isEndGroup(field)) {
						endSelection(field);
						if (SendGroupFound != null)
							SendGroupFound.invoke(m_rowsEnum);
					}
				}
			}
		}

		/**
		 * Captures where the group starts: body, item, paragraph item and row.
		 */
		private void startSelection(WMergeField field) throws Exception {
			m_beginGroupField = field;
			m_groupTextBody = field.getOwnerParagraph().getOwnerTextBody();
			m_bodyItemStartIndex = m_bodyItemEndIndex;
			m_paragraphItemStartIndex = m_paragraphItemEndIndex;
			m_startRowIndex = m_rowIndex;
		}

		/**
		 * True only with InsertAsNewRow set, and when the end field is in the same cell as the
		 * begin field and that cell fills its row.
		 */
		private boolean isNeedToInsertAsNewRow(WTextBody textBody) throws Exception {

			if (getInsertAsNewRow() && textBody.getEntityType().getEnumValue() == EntityType.TableCell.getEnumValue()
					&& textBody == m_groupTextBody
					&& isRowContainsSingleCell(
							ObjectSupport.instanceOf(textBody, WTableCell.class),
							ObjectSupport.instanceOf(textBody, WTableCell.class).getOwnerRow()))
				return true;
			return false;
		}

		/**
		 * True for a one-cell row, or when the first cell starts a horizontal merge and all other
		 * cells continue it.
		 */
		private boolean isRowContainsSingleCell(WTableCell cell, WTableRow ownerRow) throws Exception {
			if (ownerRow.getCells().getCount() == 1)
				return true;
			else if (cell.Index == 0
					&& cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
				for (int cellIndex = 1; cellIndex < ownerRow.getCells().getCount(); cellIndex++) {
					if (ownerRow.getCells().get(cellIndex).getCellFormat().getHorizontalMerge()
							.getEnumValue() != CellMerge.Continue.getEnumValue())
						return false;
				}
				return true;
			} else
				return false;
		}

		/**
		 * Records where the group ends. A single cell that fills its row with InsertAsNewRow gives
		 * a row selection, and the same body gives a body-item selection. Otherwise both must be
		 * cells of one table, or MailMergeException is thrown, and rows are selected through
		 * vertical merges. Example: items 2 to 4 give 3 selected.
		 */
		private void endSelection(WMergeField field) throws Exception {
			m_endGroupField = field;
			WTextBody textBody = field.getOwnerParagraph().getOwnerTextBody();
			if (field.getFieldEnd() != null) {
				m_bodyItemEndIndex = field.getFieldEnd().getOwnerParagraph().getIndexInOwnerCollection();
				m_paragraphItemEndIndex = field.getFieldEnd().getIndexInOwnerCollection();
			}
			m_selBodyItemsCnt = m_bodyItemEndIndex - m_bodyItemStartIndex + 1;
			if (isNeedToInsertAsNewRow(textBody)) {
				m_rowIndex = ObjectSupport.instanceOf(textBody, WTableCell.class).getOwnerRow().Index;
				m_rowSelection = new TableRowSelection(
						ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class),
						m_startRowIndex, m_rowIndex);
			} else if (textBody == m_groupTextBody)
				m_groupSelection = new TextBodySelection(textBody, m_bodyItemStartIndex, m_bodyItemEndIndex,
						m_paragraphItemStartIndex, m_paragraphItemEndIndex);
			else {
				if (textBody.getEntityType().getEnumValue() != EntityType.TableCell.getEnumValue()
						|| m_groupTextBody.getEntityType().getEnumValue() != EntityType.TableCell.getEnumValue()
						|| (ObjectSupport.instanceOf(m_groupTextBody.getOwner(),
								WTableRow.class)).getOwnerTable() != (ObjectSupport
										.instanceOf(textBody.getOwner(), WTableRow.class)).getOwnerTable())
					throw new MailMergeException();

				m_rowIndex = ObjectSupport.instanceOf(textBody, WTableCell.class).getOwnerRow()
						.getRowIndex();
				updateEndSelection(ObjectSupport.instanceOf(textBody, WTableCell.class));
				m_rowSelection = new TableRowSelection(
						ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class),
						m_startRowIndex, m_rowIndex);
			}
		}

		// Extends the selected rows over following rows that hold vertically merged cells.
		private void updateEndSelection(WTableCell cell) throws Exception {
			WTableRow row = cell.getOwnerRow();
			boolean hasMerge = false;
			for (Object tblCellObj : row.getCells()) {
				WTableCell tblCell = (WTableCell) tblCellObj;
				if (tblCell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue()) {
					hasMerge = true;
					break;
				}
			}

			if (!hasMerge)
				return;
			// Example: end row 3 and rows 4 and 5 have vertically merged cells but row 6 does not,
			// so the end row becomes 5.
			while (row.getNextSibling() != null) {
				row = ObjectSupport.instanceOf(row.getNextSibling(), WTableRow.class);
				hasMerge = false;
				for (Object tblCellObj : row.getCells()) {
					WTableCell tblCell = (WTableCell) tblCellObj;
					if (tblCell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue()) {
						hasMerge = true;
						break;
					}
				}
				if (!hasMerge)
					break;

				m_rowIndex++;
			}
		}
	}

	/**
	 * Inclusive row range in a table, checked when it is built.
	 */
	class TableRowSelection {
		WTable Table;
		int StartRowIndex;
		int EndRowIndex;

		TableRowSelection(WTable table, int startRowIndex, int endRowIndex) throws Exception {
			Table = table;
			StartRowIndex = startRowIndex;
			EndRowIndex = endRowIndex;
			validateIndexes();
		}

		/**
		 * Both indexes must lie in 0 to row count - 1. Example: a 4-row table with start 4 throws.
		 */
		private void validateIndexes() throws Exception {
			if (StartRowIndex < 0 || StartRowIndex >= Table.getRows().getCount())
				throw new ArgumentOutOfRangeException("StartRowIndex");
			if (EndRowIndex < 0 || EndRowIndex >= Table.getRows().getCount())
				throw new ArgumentOutOfRangeException("EndRowIndex");
		}
	}

}
