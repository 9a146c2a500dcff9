package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

public class MailMerge {

    private GroupSelector m_groupSelector;
    private String[] m_values;
    private MailMergeDataSet m_dataSetDocIO;
    /**
     * When this is null, nested data is read from the values of the enclosing group's current row.
     */
    private ListSupport<DictionaryEntrySupport> m_commandsDocIO;
    private MailMergeDataSet m_curDataSetDocIO;
    public MergeFieldEventHandlerCollection MergeField = new MergeFieldEventHandlerCollection();
    public MergeImageFieldEventHandlerCollection MergeImageField = new MergeImageFieldEventHandlerCollection();
    public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();
    public BeforeClearGroupFieldEventHandlerCollection BeforeClearGroupField = new BeforeClearGroupFieldEventHandlerCollection();

    /**
     * The count holds the item total from before the last edit. Example: count 10, now 7 items,
     * endIndex 9 gives 6, and count becomes 7. Growth makes the difference negative and moves
     * endIndex up.
     */
    private int updateEndIndex(RefSupport<Integer> count, WParagraph para, int endIndex) throws Exception {
        int endj = count.getValue() - para.getItems().getCount();
        count.setValue(para.getItems().getCount());
        return endIndex - endj;
    }

    /**
     * Starts from the owner, so the entity itself is never returned when it is a table. Returns
     * the nearest WTable ancestor, or the topmost owner when there is none.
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
     * Returns the row count of the range adjusted by the net number of rows the merge added or
     * removed, so the caller can move past the merged block.
     */
    private int executeGroupForRowSelection(WTable table, int startRowIndex, int count, IRowsEnumerator rowsEnum) throws Exception {
        int rowsCntBefore = table.getRows().getCount();
        int endRowIndex = startRowIndex + count - 1;
        WTableRow row = null;
        WTableCell cell = null;
        int rowCount = table.getRows().getCount();
        // The bound is re-read every pass because merging cells inserts and deletes rows; it is
        // clamped to the last existing row.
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
                // A cell removed during the merge shifts the next cell into index i, so the same
                // index is visited again.
                if (cellCount > row.getCells().getCount()) {
                    i--;
                    cellCount = row.getCells().getCount();
                }
            }
            // Likewise, a removed row moves the next row into index j, so j is revisited.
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
            if (nestedGr != null && getClearFieldsState().containsKey(nestedGr)) {
                setClearFields((Boolean) getClearFieldsState().get(nestedGr));
                getClearFieldsState().remove(nestedGr);
            }
            String prevNestedGr;
            // Process nested groups inside the range until no new one is found.
            do {
                if (nestedGr == null)
                    break;
                // Rows added by the previous nested pass move the remaining range down, so both
                // ends are shifted by the growth.
                shift = table.getRows().getCount() - rowsCnt;
                endRowIndex += shift;
                startRowIndex += shift;
                rowsCnt = table.getRows().getCount();
                IRowsEnumerator tblRowsEnum = getEnum(nestedGr);
                if (tblRowsEnum != null) {
                    // The outer selector is saved and restored around the nested run, so the
                    // enclosing group continues with its own state.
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
                    m_groupSelector.processGroups(table, startRowIndex, endRowIndex, tblRowsEnum);
                    // The nested table is dropped from the current data set once its rows are
                    // merged, so the next outer row loads fresh data.
                    if (m_curDataSetDocIO != null)
                        getCurrentDataSetDocIO().removeDataTable(nestedGr);
                    m_groupSelector = (GroupSelector) getGroupSelectors().pop();
                }
                prevNestedGr = nestedGr;
                nestedGr = findNestedGroup(startRowIndex, endRowIndex, table);
            } while (!ObjectSupport.equals(prevNestedGr, nestedGr));
        }
        shift = table.getRows().getCount() - rowsCntBefore;
        return count + shift;
    }

    /**
     * The section count is read once, so sections added during the merge are not visited.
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
     * The table is registered in the current data set before enumeration, and the enumerator is
     * reset to its start. Returns null when no table is found.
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
     * Adds the enumerator or replaces the one already stored under the name, keeping one entry per
     * group.
     */
    private void updateEnum(String tableName, IRowsEnumerator rowsEnum) throws Exception {
        if (!getNestedEnums().containsKey(tableName))
            getNestedEnums().add(tableName, rowsEnum);
        else
            getNestedEnums().set(tableName, rowsEnum);
    }

    /**
     * A table found in the data set wins. Otherwise, with no commands, the data comes from the
     * current row of the enclosing group: an Iterable becomes the rows, except a String-to-Object
     * dictionary, which counts as one record. Any other non-null value becomes a one-row table,
     * and null an empty one. With commands set, a missing table yields null.
     */
    private MailMergeDataTable getDataTable(String tableName, MailMergeDataSet dataSet) throws Exception {
        MailMergeDataTable table = null;
        if (dataSet != null)
            table = dataSet.getDataTable(tableName);
        if (table == null) {
            if (m_commandsDocIO == null) {
                // Take the nested data from the current row of the enclosing group.
                IRowsEnumerator currEnum = (IRowsEnumerator) ObjectSupport.instanceOf(getNestedEnums()
                        .get(m_groupSelector.getGroupName()), IRowsEnumerator.class);
                Object obj = ObjectSupport.instanceOf(currEnum.getCellValue(tableName), Object.class);
                if (obj instanceof Iterable && (!(obj instanceof IDictionarySupport)
                        || ((IDictionarySupport) obj).getTKeyType() != String.class
                        || ((IDictionarySupport) obj).getTValueType() != Object.class)) {
                    Iterable enumerable = (Iterable) ObjectSupport.instanceOf(obj, Iterable.class);
                    return new MailMergeDataTable(tableName, enumerable);
                }
                ListSupport<Object> nestedEnumerable = new ListSupport<Object>(Object.class);
                if (obj != null)
                    nestedEnumerable.add(obj);
                return new MailMergeDataTable(tableName, nestedEnumerable);
            }
            return null;
        }
        // Null here means the table has no command, or its variable command matched nothing, and
        // gives an empty table. An empty string means no filter, so the whole table is used.
        String command = getCommand(tableName);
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
     * The first entry whose key equals the table name wins. Commands containing '%' are resolved
     * against the current rows of nested groups.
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
     * Each match has its '%' signs stripped and is split on '.', so "%Orders.CustomerID%" gives
     * ["Orders", "CustomerID"] and is replaced by that column's value in the current row of the
     * "Orders" enumerator. Returns null when nothing matches and an empty string when the
     * enumerator is missing; the caller treats these differently.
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
            // The limit of -1 keeps trailing empty parts, so "Orders." splits into two parts,
            // while "A.B.C" gives three and throws.
            cmdParts = varCmd.split(StringSupport.charAltsToRegex(splitter), -1);
            if (Array.getLength(cmdParts) != 2)
                throw new ArgumentException("String value between '%' symbols (variable command) is not valid.");
            IRowsEnumerator rowsEnum = null;
            if (getNestedEnums().containsKey(cmdParts[0]))
                rowsEnum = (IRowsEnumerator) getNestedEnums().get(cmdParts[0]);
            if (rowsEnum == null)
                return "";
            newCmd = rowsEnum.getCellValue(cmdParts[1]).toString();
            command = StringSupport.replace(command, StringSupport.concat(StringSupport.concat("%", varCmd), "%"), newCmd);
        }
        return command;
    }

    /**
     * Only the first GroupStart and GroupEnd of each non-empty name are recorded. Any name without
     * its counterpart throws, and only the first unmatched name is reported.
     */
    private void verifyNestedGroups(int startRow, int endRow, WTable table) throws Exception {
        DictionarySupport<String, WMergeField> startGrNames = new DictionarySupport<String, WMergeField>(String.class, WMergeField.class);
        DictionarySupport<String, WMergeField> endGrNames = new DictionarySupport<String, WMergeField>(String.class, WMergeField.class);
        WTableRow row = null;
        WMergeField mergeFld = null;
        for (int i = startRow; i <= endRow; i++) {
            row = (WTableRow) ObjectSupport.instanceOf(table.getRows().get(i), WTableRow.class);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (Object parObj : cell.getParagraphs()) {
                    WParagraph par = (WParagraph) parObj;
                    for (Object itemObj : par.getItems()) {
                        ParagraphItem item = (ParagraphItem) itemObj;
                        if (!(item instanceof WMergeField))
                            continue;
                        mergeFld = (WMergeField) ObjectSupport.instanceOf(item, WMergeField.class);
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
     * Returns the first GroupStart name in row, cell, paragraph and item order, or null when the
     * range has none.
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
                        WMergeField mergeFld = (WMergeField) ObjectSupport.instanceOf(item, WMergeField.class);
                        if (isBeginGroup(mergeFld) && !ObjectSupport.equals(mergeFld.getFieldName(), "")) {
                            String grName = ((WMergeField) ObjectSupport.instanceOf(item, WMergeField.class)).getFieldName();
                            return ObjectSupport.equals(grName, "") ? null : grName;
                        }
                    }
                }
            }
        }
        return null;
    }

    protected MergeFieldEventArgs sendMergeField(IWMergeField field, Object value, IRowsEnumerator rowsEnum) throws Exception {
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        MergeFieldEventArgs args =
                new MergeFieldEventArgs((IWordDocument) ObjectSupport.instanceOf(getDocument(), IWordDocument.class), rowsEnum.getTableName(),
                        rowsEnum.getCurrentRowIndex(), field, value, groupName);
        if (!MergeField.isNull())
            MergeField.invoke(this, args);
        return args;
    }

    /**
     * Without an enumerator, the value comes from m_values at valIndex and valIndex serves as the
     * row index. With neither, no event is raised and null is returned.
     */
    MergeFieldEventArgs sendMergeField(IWMergeField field, Object value, IRowsEnumerator rowsEnum, int valIndex) throws Exception {
        MergeFieldEventArgs args = null;
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        if (rowsEnum != null)
            args =
                    new MergeFieldEventArgs((IWordDocument) ObjectSupport.instanceOf(getDocument(), IWordDocument.class), rowsEnum.getTableName(),
                            rowsEnum.getCurrentRowIndex(), field, value, groupName);
        else if (valIndex != -1) {
            args = new MergeFieldEventArgs((IWordDocument) ObjectSupport.instanceOf(getDocument(), IWordDocument.class), "", valIndex, field, m_values[valIndex], groupName);
        }
        if (!MergeField.isNull() && args != null)
            MergeField.invoke(this, args);
        return args;
    }

    /**
     * Without an enumerator, the table name is null and the row index is Integer.MAX_VALUE.
     */
    protected MergeImageFieldEventArgs sendMergeImageField(IWMergeField field, Object bmp, IRowsEnumerator rowsEnum) throws Exception {
        MergeImageFieldEventArgs args = null;
        if (rowsEnum != null)
            args = new MergeImageFieldEventArgs((IWordDocument) ObjectSupport.instanceOf(getDocument(), IWordDocument.class),
                    rowsEnum.getTableName(),
                    rowsEnum.getCurrentRowIndex(),
                    field, bmp);
        else
            args = new MergeImageFieldEventArgs((IWordDocument) ObjectSupport.instanceOf(getDocument(), IWordDocument.class),
                    null,
                    Integer.MAX_VALUE,
                    field, bmp);
        if (!MergeImageField.isNull())
            MergeImageField.invoke(this, args);
        return args;
    }

    /**
     * A field counts as mapped when its name matches a column ignoring case; without an enumerator
     * the row index is -1 and it is never mapped.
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
     * Merge fields with an empty name whose code mentions the table name take that name before the
     * event is raised.
     */
    BeforeClearGroupFieldEventArgs sendBeforeClearGroup(IRowsEnumerator rowsEnum, MailMerge.GroupSelector groupSelector) throws Exception {
        boolean fieldHasMappedInDataSource = false;
        for (int i = 0; i < getDocument().getFields().getCount(); i++) {
            WMergeField wField = (WMergeField) ObjectSupport.instanceOf(getDocument().getFields().getInnerList().get(i), WMergeField.class);
            if (ObjectSupport.equals(wField.getFieldName(), "") && wField.getFieldCode().contains(rowsEnum.getTableName()))
                wField.setFieldName(rowsEnum.getTableName());
        }
        String groupName = getGroupName(rowsEnum != null ? rowsEnum.getTableName() : "");
        ListSupport<String> fieldsName = groupSelector.getFieldNames();
        String[] fields = fieldsName.toArray(new String[0]);

        BeforeClearGroupFieldEventArgs args =
                new BeforeClearGroupFieldEventArgs(getDocument(), groupName,
                        (IWMergeField) ObjectSupport.instanceOf(this, IWMergeField.class),
                        fieldHasMappedInDataSource, fields);
        if (!BeforeClearGroupField.isNull() && args != null)
            BeforeClearGroupField.invoke(this, args);
        return args;
    }

    /**
     * Joins the open nested group names with ':', e.g. "Orders" and "Items" give "Orders:Items". A
     * current name not yet present is appended, giving "Orders:Items:Details".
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
}
