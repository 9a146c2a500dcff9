package com.evdevex.javahelper.system.data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Tables are keyed by name, so adding a second table with the same name replaces the first.
 * Iteration follows HashMap order, not insertion order.
 */
public class DataTableCollectionSupport implements Iterable<DataTableSupport> {

    private DataSetSupport _dataSet;
    
    DataTableCollectionSupport(DataSetSupport dataSet) 
    {
       _dataSet = dataSet;
    }
    //A collection that stores DataTable objects. 
    private HashMap<String, DataTableSupport> _dataTableNamepair = new HashMap<String, DataTableSupport>();
    //Maps lower-case table names to the stored names for case-insensitive lookup.
    private HashMap<String, String> _dataTableNameCollection = new HashMap<String, String>();
    
    /// Gets the iterator that iterates through the DataTables in the collection.
    /// <returns>The iterator that iterates through the DataTables in the collection.</returns>
    @Override
    public Iterator<DataTableSupport> iterator() {
        return _dataTableNamepair.values().iterator();
    }
    
    //Gets a table by name, falling back to a case-insensitive match (null if none exists).
    public DataTableSupport get(String name) {
        DataTableSupport table = _dataTableNamepair.get(name);

        //try the case-insensitive name
        if (table == null && name != null) {
            // Names differing only in case share one lower-case key, so the table added last wins
            // this fallback.
            table = _dataTableNamepair.get(_dataTableNameCollection.get(name.toLowerCase()));
        }

        return table;
    }
    
    /**
     * The table name must be non-null. The table also takes this collection's data set and its
     * constraint flag.
     */
    public void add(DataTableSupport dataTable) {
        _dataTableNamepair.put(dataTable.getTableName(), dataTable);
        _dataTableNameCollection.put(dataTable.getTableName().toLowerCase(), dataTable.getTableName());
        dataTable.setDataSet(_dataSet);
        dataTable.setEnforceConstraints(_dataSet.getEnforceConstraints());
    }
    /**
     * The index counts through HashMap order, not insertion order. A negative index returns the
     * first entry.
     */
    public DataTableSupport get(int index) {
        
        Iterator<?> it = _dataTableNamepair.entrySet().iterator();
        
        int i = 0;
        while (it.hasNext()) {
            Map.Entry<?, DataTableSupport> entry = (Map.Entry<?, DataTableSupport>) it.next();
            if (i >= index) {
                return entry.getValue();
            }
            i++;
        }
          
        throw new IndexOutOfBoundsException("There is no table at index " + index);
    }
    
    //Gets the number of tables in the collection.
    public int getCount() {
        return _dataTableNamepair.size();
    }
    /**
     * Uses the case-insensitive lookup of get(String).
     */
    public boolean contains(String name) {
        return get(name) != null;
    }
}
