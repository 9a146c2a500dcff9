package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Entries are arbitrary objects matched by reflection. Each must expose public no-argument
 * getGroupName and getSourceData methods; no common type is required.
 */
public class MailMergeDataSet {
    //#region Fields
    private String DEF_GROUPNAME_PROPERTY = "GroupName";
    private String DEF_SOURCEDATA_PROPERTY = "SourceData";

    //#endregion
    //#region Properties
    /**
     * Gets the data source that is used in the mail merge.
     */
    private ListSupport<Object> m_dataSet = new ListSupport<Object>(Object.class);

    public ListSupport<Object> getDataSet() throws Exception {
        return m_dataSet;
    }

    //#endregion
    //#region Constructor
    public MailMergeDataSet() throws Exception {
    }

    //#endregion
    //#region Public Methods

    /**
     * Adds the specified value to this data source.
     *
     * @param dataTable
     */
    public void add(Object dataTable) throws Exception {

        m_dataSet.add(dataTable);
    }

    /**
     * Removes all data source on this data source.
     */
    public void clear() throws Exception {

        m_dataSet.clear();
        // After clear the list reference is replaced with a new empty list, so later add, lookup
        // or removal on this instance keep working.
        m_dataSet = new ListSupport<Object>(Object.class);
    }

    //#endregion
    //#region Internal Methods

    /**
     * Gets the {@link MailMergeDataTable} using the specified GroupName.
     *
     * @param tableName
     * @return Returns data table using the specified GroupName.
     */
    MailMergeDataTable getDataTable(String tableName) throws Exception {
        for (Object obj : m_dataSet) {
            // Every entry must have a public getGroupName, or the lookup stops with
            // NoSuchMethodException. A null group name throws on toString.
            Method nameInfo = obj.getClass().getMethod("get" + DEF_GROUPNAME_PROPERTY);
            String value = nameInfo.invoke(obj, (Object[]) null).toString();
            if (StringSupport.isNullOrEmpty(value))
                continue;
            // The first entry whose group name matches wins; later duplicates are never reached.
            if (ObjectSupport.equals(value, tableName)) {
                Method dataInfo = obj.getClass().getMethod("get" + DEF_SOURCEDATA_PROPERTY);
                // Source data that is not an Iterator gives a null table, the same result as no
                // match.
                Object sourceData = ObjectSupport.instanceOf(dataInfo.invoke(obj, (Object[]) null), Iterator.class);
                MailMergeDataTable dataTable = null;
                if (sourceData != null) {
                    dataTable = new MailMergeDataTable(value, (Iterator) sourceData);
                }
                return dataTable;
            }
        }
        return null;
    }

    /**
     * Removes the specified datatable.
     *
     * @param tableName
     */
    void removeDataTable(String tableName) throws Exception {
        for (Object obj : m_dataSet) {
            Method nameInfo = obj.getClass().getMethod("get" + DEF_GROUPNAME_PROPERTY);
            String value = nameInfo.invoke(obj, (Object[]) null).toString();
            if (StringSupport.isNullOrEmpty(value))
                continue;
            if (ObjectSupport.equals(value, tableName)) {
                // Only the first matching entry is removed. The loop stops straight after removing
                // it and does not keep iterating the changed list.
                m_dataSet.remove(obj);
                break;
            }
        }
    }

    //#endregion

}
