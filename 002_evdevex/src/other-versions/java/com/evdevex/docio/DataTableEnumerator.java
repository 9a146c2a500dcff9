/*
 * Presents rows from one of three sources behind one cursor: a whole DataTableSupport, a single
 * DataRowSupport, or a mail-merge group whose source data is an iterator. The cursor starts before
 * the first row and is moved by nextRow. The mail-merge constructor records the first item's class
 * and derives column names from dictionary keys, from the item's table, or from the class's
 * properties. It then counts rows by walking the iterator. getCurrentRow and getCellValue read
 * whichever source is set, re-walking the iterator from its start on each call when one is
 * present.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.TypeSupport;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.data.DataRowSupport;
import com.evdevex.javahelper.system.data.DataTableSupport;
import com.evdevex.javahelper.system.reflection.PropertyInfoSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/** 
 * IRowsEnumerator implementation for DataTable class.
 */
class DataTableEnumerator implements IRowsEnumerator
{
    //#region Fields
    private DataTableSupport m_table = null;
    private DataRowSupport m_row = null;
    /**
     * -1 means before the first row; nextRow raises it to at most getRowsCount(), which marks the
     * end.
     */
    private int m_currRowIndex = -1;
    private String[] m_columnsNames = null;
    private int m_matchingRecordsCount = 0;
    private String m_command;
    private String m_tableName;
 
    /**
     * Source data of a mail-merge group; hasNext() advances it and next() returns the item it
     * stands on, so row N is reached by a reset and then N+1 hasNext() calls.
     */
    Iterator m_MMtable = null;
    /**
     * Class of the mail-merge group's first item; getCellValue looks up properties on it for rows
     * that are neither DataRowSupport nor string-to-object dictionaries.
     */
    private Class<?> m_userClassType = null;
    /**
     * Set only by calculRowCount, so it stays 0 for the table and single-row constructors.
     */
    private int m_rowCount;
    //#endregion

    //#region Properties

    public int getCurrentRowIndex() throws Exception
    {
        return m_currRowIndex;
    }

    public int getRowsCount() throws Exception
    {
        // A single-row enumerator reports 1 when its row has at least one item and 0 otherwise,
        // since m_rowCount is never counted for it.
        if (m_table != null)
            return m_table.getRows().getCount();
        else if (m_rowCount == 0 && m_row != null && m_row.getItemArray() != null && Array.getLength(m_row.getItemArray()) > 0)
            return 1;
        else
            return m_rowCount;

    }

    public String getTableName() throws Exception
    {
        if (m_table != null)
            return m_table.getTableName();
        else
            return m_tableName;
    }

    public boolean getIsEnd() throws Exception
    {
        return m_currRowIndex >= getRowsCount();
    }

     public boolean getIsLast() throws Exception
    {
        // With no rows this is true even before the first nextRow, because -1 >= -1.
        return m_currRowIndex >= getRowsCount() - 1;
    }

    protected Object getCurrentRow() throws Exception
    {
        if (m_currRowIndex < getRowsCount())
        {
            if (m_MMtable != null)
            {
                ((IEnumeratorSupport) m_MMtable).reset();
                // Index 0 needs one hasNext() call to land on the first item, hence <= rather than
                // <; each call costs a walk of index+1 steps.
                for (int i = 0; i <= m_currRowIndex; i++)
                    m_MMtable.hasNext();
                return m_MMtable.next();
            }
            else if (m_table != null)
                return m_table.getRows().get(m_currRowIndex);
            else
                return m_row;
        }

        return null;
    }
    
    int getMatchingRecordsCount() throws Exception 
    { 
        return m_matchingRecordsCount; 
    }
    
    /**
     * Returns the stored value so the call can be used inside an expression.
     */
    int setMatchingRecordsCount(int value) throws Exception 
    { 
        m_matchingRecordsCount = value;
        return m_matchingRecordsCount;
    }
    
    String getCommand() throws Exception 
    { 
        return m_command; 
    }
    
    String setCommand(String value) throws Exception 
    { 
        m_command = value;
        return m_command;
    }
    
    //#endregion

    //#region Constructor

    public DataTableEnumerator(DataTableSupport table) throws Exception
    {
        m_table = table;
        readColumnNames(m_table);
    }

    public DataTableEnumerator(DataRowSupport row) throws Exception
    {
        m_row = row;
        readColumnNames(row.getTable());
    }

    //#endregion

    //#region Methods

   public void reset() throws Exception
    {
        m_currRowIndex = -1;
    }

  public boolean nextRow() throws Exception
    {
        // The guard stops the index at getRowsCount(). For example, with 3 rows successive calls
        // move it to 0, 1 and 2 (returning true), then to 3 (returning false), and later calls
        // leave it at 3.
        if (m_currRowIndex < getRowsCount())
            m_currRowIndex++;
        return !getIsEnd();
    }

    /**
     * Advances one row, and when command has at least three entries (field name, operator, value)
     * keeps advancing until a row matches or the rows run out; shorter commands behave like
     * nextRow().
     */
    boolean nextRow(String[] command) throws Exception
    {
        if (m_currRowIndex < getRowsCount())
        {
            m_currRowIndex++;
            if (Array.getLength(command) > 2)
            {
                while (m_currRowIndex < getRowsCount() && getCurrentRow() != null)
                {
                    if (getCurrentRow() instanceof IDictionarySupport && ((IDictionarySupport)getCurrentRow()).getTKeyType() == String.class && ((IDictionarySupport)getCurrentRow()).getTValueType() == Object.class )
                    {
                        // A dictionary row matches when the key is present with a non-null value
                        // whose text equals command[2], or, for the operator "contains" in any
                        // letter case, includes it; e.g. {"City","contains","on"} matches "London"
                        // and also "on".
                        if (((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).containsKey(command[0]) && ((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).get(command[0]) != null && (ObjectSupport.equals(((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).get(command[0]).toString(), command[2]) ||  ObjectSupport.equals(command[1].toLowerCase(), "contains") && ((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).get(command[0]).toString().contains(command[2])))
                            return !getIsEnd();
                        

                        // On the last row without a match the index is pushed to the end so
                        // getIsEnd() becomes true and false is returned.
                        if (m_currRowIndex == getRowsCount() - 1)
                        {
                            m_currRowIndex++;
                            return false;
                        }
                        m_currRowIndex++;
                    }

                    else
                    {
                        // Other rows are matched by reflecting over the current row's own class;
                        // only equality of the property's text with command[2] counts here,
                        // whatever the operator.
                        Class<?> t = getCurrentRow().getClass();
                        Method[] propInfo = TypeSupport.getProperties(t);
                        int cnt = Array.getLength(propInfo);
                        boolean ispropfound = false;
                        for (int i = 0; i < cnt; i++)
                        {
                            Method info = propInfo[i];
                            if (ObjectSupport.equals(PropertyInfoSupport.getName(info), command[0]) && info.invoke(getCurrentRow(), null) != null && ObjectSupport.equals(info.invoke(getCurrentRow(), null).toString(), command[2]))
                            {
                                ispropfound = true;
                                return !getIsEnd();
                            }
                        }

                        if (!ispropfound)
                        {
                            if (m_currRowIndex == getRowsCount() - 1)
                            {
                                m_currRowIndex++;
                                return false;
                            }
                            else
                            {
                                m_currRowIndex++;
                                continue;
                            }
                        }
                    }
                }

            }

        }
        return !getIsEnd();
    }

    /**
     * Returns the column value from a DataRowSupport, the key's value from a string-to-object
     * dictionary (an empty string when the key is absent), or the result of the same-named
     * property's getter; null when no row is current or no property matches.
     */
    public Object getCellValue(String columnName) throws Exception
    {
        if (getCurrentRow() instanceof DataRowSupport)
        {
            return ((DataRowSupport) ObjectSupport.instanceOf(getCurrentRow(), DataRowSupport.class)).get(columnName);
        }
        else if (getCurrentRow() != null)
        {
            if (getCurrentRow() instanceof IDictionarySupport && ((IDictionarySupport)getCurrentRow()).getTKeyType() == String.class && ((IDictionarySupport)getCurrentRow()).getTValueType() == Object.class )
            {

                if (((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).containsKey(columnName))
                    return ((IDictionarySupport) ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class)).get(columnName);
                else
                    return "";
            }

            // Properties are read from the first item's class rather than from the current row's
            // class.
            Method[] propInfo = TypeSupport.getProperties(m_userClassType);
            int cnt = Array.getLength(propInfo);
            for (int i = 0; i < cnt; i++)
            {
                Method info = propInfo[i];
                if (ObjectSupport.equals(PropertyInfoSupport.getName(info), columnName))
                {
                    return info.invoke(getCurrentRow(), null);

                }
            }
        }
        return null;
    }

    public String[] getColumnNames() throws Exception
    {
        return m_columnsNames;
    }

    void close() throws Exception
    {
        // Only a whole-table source is disposed; the mail-merge iterator is left as it is.
        if (m_table != null)
        {
            m_table.dispose();
            m_table = null;
        }
        if (m_row != null)
            m_row = null;
        if (m_columnsNames != null)
            m_columnsNames = null;
    }
    
    private void readColumnNames(DataTableSupport table)throws Exception {
        // Column names keep the table's column order.
        m_columnsNames = new String[table.getColumns().getCount()];
         for (int i = 0; i < Array.getLength(m_columnsNames); i++) 
         {
             m_columnsNames[i] = table.getColumns().get(i).getColumnName();
         }
    }

    //#endregion

    public DataTableEnumerator(MailMergeDataTable table) throws Exception
    {
        m_tableName = table.getGroupName();
        ((IEnumeratorSupport)table.getSourceData()).reset();
        // Moves onto the first item so the next() calls below return it.
        table.getSourceData().hasNext();     
        setMatchingRecordsCount(table.getMatchingRecordsCount());
        setCommand(table.getCommand()); 
        m_MMtable = table.getSourceData();

        try
        {
            // only for firstime called.
            m_userClassType = m_MMtable.next().getClass();
            // The first item decides how names are read: string-to-object dictionaries give the
            // union of keys over all items, DataRowSupport gives its table's columns, and any
            // other type gives its class's property names.
            if (m_MMtable.next() instanceof IDictionarySupport && ((IDictionarySupport)m_MMtable.next()).getTKeyType() == String.class && ((IDictionarySupport)m_MMtable.next()).getTValueType() == Object.class )
               readColumnNames(table);
                else if(m_MMtable.next() instanceof DataRowSupport)
                   readColumnNamesInTable(m_MMtable);
            else            
                readColumnNames(m_MMtable);
        }
        catch (Exception e)
        {
            // Any exception while inspecting the first item leaves the enumerator without a class
            // or column names instead of propagating out of the constructor.
            m_userClassType = null;
            m_columnsNames = null;
        }

        // Counted last, after the dictionary path may have walked the source to its end; the count
        // resets the source itself.
        calculRowCount();

    }

    private void readColumnNames(MailMergeDataTable table)throws Exception {
     
        // Keys are added in first-seen order with duplicates skipped; e.g. rows with keys {A,B}
        // and {B,C} give A, B, C. The source is left at its end.
        ListSupport<String> colNames = new ListSupport<String>(String.class);
         ((IEnumeratorSupport)table.getSourceData()).reset();
         IDictionarySupport<String, Object> currentRow;
         while (table.getSourceData().hasNext())
         {
             currentRow =  (IDictionarySupport<String, Object>) ObjectSupport.instanceOf(table.getSourceData().next(),IDictionarySupport.class);
             for(Object entryObject : currentRow)
                 {
                    Map.Entry<String, Object> columnName = (Map.Entry<String, Object>) entryObject;
                    if (colNames.contains(columnName.getKey())) {
                         continue;
                     }
                     colNames.add(columnName.getKey());
                 }

            
         }

           m_columnsNames = (String[]) colNames.toArray(new String[0]);
     }

      private void readColumnNamesInTable(Iterator table)throws Exception {

        ListSupport<String> colNames = new ListSupport<String>(String.class);
         // Reads the item the iterator currently stands on; if the cast helper gives null, the
         // name array is empty.
         DataRowSupport dataRow = (DataRowSupport)ObjectSupport.instanceOf(table.next(), DataRowSupport.class);
         if(dataRow != null)
          {
            DataTableSupport dataTable = dataRow.getTable();
            for (int i = 0; i < dataTable.getColumns().getCount(); i++)
            {
               colNames.add(dataTable.getColumns().get(i).getColumnName());
            }
        }

         m_columnsNames = (String[]) colNames.toArray(new String[0]);
    }

        private void readColumnNames(Iterator table)throws Exception {
        ListSupport<String> colNames = new ListSupport<String>(String.class);
         Method[] porpInfo =TypeSupport.getProperties(m_userClassType);
         int cnt = Array.getLength(porpInfo);
         for (int i = 0; i < cnt; i++)
         {
            colNames.add(PropertyInfoSupport.getName(porpInfo[i]));
         }
         
         m_columnsNames = (String[]) colNames.toArray(new String[0]);
    }

    private void calculRowCount() throws Exception
    {
        // hasNext() advances the enumerator, so each call visits one row
        ((IEnumeratorSupport)m_MMtable).reset();
         // For example, three items give three true results before hasNext() returns false, so
         // m_rowCount becomes 3.
         while (m_MMtable.hasNext())
             m_rowCount++;
         ((IEnumeratorSupport)m_MMtable).reset();
    }
}
