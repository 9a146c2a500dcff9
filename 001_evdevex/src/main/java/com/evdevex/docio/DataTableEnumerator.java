/*
 * Walks the rows of a MailMergeDataTable's source iterator by position, exposing a current row
 * index, a row count, column names and per-column cell values. The constructor rewinds the source
 * and takes the first row's class to choose how columns are read: the keys of string-to-object
 * dictionaries across all rows, or the runtime properties of that class. It then counts the rows.
 * Reads never keep an iterator position: getCurrentRow and getCellValue each rewind the shared
 * iterator and step forward to m_currRowIndex again, so every call costs a walk from the start.
 * nextRow and reset only move m_currRowIndex, which runs from -1 (before the first row) up to the
 * row count (past the end).
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.TypeSupport;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.reflection.PropertyInfoSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

class DataTableEnumerator implements IRowsEnumerator{	
    /**
     * Source iterator shared by every read; the code casts it to IEnumeratorSupport to rewind it,
     * so the source has to implement that type as well.
     */
    Iterator m_table = null;
    private Object m_row = null;
    /**
     * -1 means no row has been visited yet; the index never goes above m_rowCount, which stands
     * for past the end.
     */
    private int m_currRowIndex = -1;
    private String[] m_columnsNames = null;
    private String m_tableName = "";
    /**
     * Starts at 0 and is filled once, by calculRowCount at the end of the constructor.
     */
    private int m_rowCount ;
    /**
     * Class of the first row, used to look up properties for non-dictionary rows; null when
     * reading the first row failed.
     */
    private Class<?> m_userClassType = null;
    /**
     * Copied from the table in the constructor and only exposed through the accessors; enumeration
     * itself does not read it.
     */
    private int m_matchingRecordsCount = 0;
    private String m_command;

    public int getCurrentRowIndex()  throws Exception   {
        return m_currRowIndex;
    }
	
    public int getRowsCount()  throws Exception {
        return m_rowCount;
    }

    public String getTableName()  throws Exception  {
        return m_tableName;
    }

    public boolean getIsEnd()  throws Exception {
        // With 3 rows the end is reached at index 3; at -1, before the first nextRow, this is
        // false.
        return m_currRowIndex >= getRowsCount();
    }

    public boolean getIsLast()  throws Exception {
        // True on the last row and beyond; with zero rows it is already true at -1, since -1 >=
        // -1.
        return m_currRowIndex >= getRowsCount() -1; 
    }

    /**
     * Rewinds, calls hasNext() once per index from 0 to m_currRowIndex (index 2 gives three
     * calls), then reads the row with next(); returns null past the end or when there is no
     * source.
     */
    protected Object getCurrentRow() throws Exception {
        if (m_currRowIndex < getRowsCount()) {
         
            if (m_table != null) {
                ((IEnumeratorSupport) m_table).reset(); 
                for (int i = 0; i <= m_currRowIndex; i++)
                {
                    m_table.hasNext(); 
                }
                return m_table.next();
            }
            return null;
        }
        else
            return null;
    }

    int getMatchingRecordsCount() throws Exception
    {
        return m_matchingRecordsCount; 
    }

    int setMatchingRecordsCount(int value) throws Exception
    {
        m_matchingRecordsCount = value; 
        return value;
    }

    String getCommand() throws Exception
    {
        return m_command; 
    }

    String setCommand(String value) throws Exception
    {
        m_command = value; 
        return value;
    }

    public DataTableEnumerator(MailMergeDataTable table) throws Exception    {
        m_tableName = table.getGroupName();
        ((IEnumeratorSupport) table.getSourceData()).reset();
        table.getSourceData().hasNext();
        m_table = table.getSourceData();
        setMatchingRecordsCount(table.getMatchingRecordsCount());
        setCommand(table.getCommand());
        try
        {
            // Any failure here, such as an empty source, is caught below and leaves both the
            // column names and the row class null instead of aborting construction.
            m_userClassType = m_table.next().getClass();
            // Dictionary rows with String keys and Object values take column names from their
            // keys; any other row type uses the runtime properties of the first row's class.
            if (m_table.next() instanceof IDictionarySupport && ((IDictionarySupport)m_table.next()).getTKeyType() == String.class && ((IDictionarySupport)m_table.next()).getTValueType() == Object.class)
                readColumnNames(table);
            else
                readColumnNames(this.m_table);
           }
        catch (Exception e)
        {
            m_userClassType = null;
            m_columnsNames = null;
        }
        // Counting runs last because reading column names moves the source; calculRowCount rewinds
        // both before and after.
        calculRowCount();
    }
	
    public void reset()  throws Exception {
        ((IEnumeratorSupport) m_table).reset(); 
        // Going back to -1 lets the next nextRow land on row 0.
        m_currRowIndex = -1;
    }

    public boolean nextRow() throws Exception    {
        // The index stops at m_rowCount, so calls past the end keep returning false. With 2 rows:
        // -1→0 true, 0→1 true, 1→2 false.
        if (m_currRowIndex < getRowsCount())
            m_currRowIndex++;
        if(getIsEnd())
            return false;
        else
            return true;
    }

    /**
     * command holds a field name, an operator and a value; with fewer than three elements this
     * steps like nextRow(). Otherwise it advances one row and keeps advancing until a row matches,
     * returning false with the index at m_rowCount when the last row fails. For example, with rows
     * whose Name is A, B and C and {"Name", "equals", "B"} from -1: row 0 fails and is not last,
     * so the index moves to 1, where B matches and true comes back.
     */
    boolean nextRow(String[] command) throws Exception  {
        if (m_currRowIndex < getRowsCount()) 
        {
            m_currRowIndex++;
            if (Array.getLength(command) > 2)
            {
                while (m_currRowIndex < getRowsCount() && getCurrentRow() != null) 
                {
                    getCurrentRow().getClass();
                    if (getCurrentRow() instanceof IDictionarySupport && ((IDictionarySupport)getCurrentRow()).getTKeyType() == String.class && ((IDictionarySupport)getCurrentRow()).getTValueType() == Object.class)
                    {								
                        // A dictionary row matches when command[0] is a key with a non-null value
                        // whose text equals command[2] or, when command[1] is "contains" in any
                        // letter case, contains command[2].
                        if ((ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class).containsKey(command[0]) && ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class).get(command[0]) != null && (ObjectSupport.equals(ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class).get(command[0]).toString(), command[2]) || (ObjectSupport.equals(command[1].toLowerCase(), "contains") && ObjectSupport.instanceOf(getCurrentRow(), IDictionarySupport.class).get(command[0]).toString().contains(command[2])))))
                            break;
                        else if (m_currRowIndex == getRowsCount() - 1)
                        {
                            m_currRowIndex++;
                            return false;
                        }										
                    }
                    else
                    {
                        Class<?> t = getCurrentRow().getClass();
                        Iterable<? extends Method> PropInfo = TypeSupport.getRuntimeProperties(t);
                        // For other rows only an exact text match of the named property's value
                        // against command[2] counts; command[1] is not consulted here.
                        for (Method info : PropInfo) 
                        {
                            if (ObjectSupport.equals(PropertyInfoSupport.getName(info), command[0]) && info.invoke(getCurrentRow(), null) != null && ObjectSupport.equals(info.invoke(getCurrentRow(), null).toString(), command[2]))										
                                return !getIsEnd();
                        }
                        // A failed last row moves the index past the end, so getIsEnd is true for
                        // later calls.
                        if (m_currRowIndex == getRowsCount() - 1)
                        {
                            m_currRowIndex++;
                            return false;
                        }
                    }
                    m_currRowIndex++;
                }
            }
        }
        return !getIsEnd();
    }

    /**
     * Repositions the source like getCurrentRow. For dictionary rows an absent key yields an empty
     * string rather than null; for other rows the property is looked up on m_userClassType, the
     * first row's class, and invoked on the current row. Null comes back past the end or when no
     * property has that name.
     */
    public Object getCellValue(String columnName)   throws Exception    {
        if (m_currRowIndex < getRowsCount()) 
        {
            ((IEnumeratorSupport) m_table).reset();
            for (int i = 0; i <= m_currRowIndex; i++)
            {
                m_table.hasNext();
            }
            if (m_table.next() instanceof IDictionarySupport && ((IDictionarySupport)m_table.next()).getTKeyType() == String.class && ((IDictionarySupport)m_table.next()).getTValueType() == Object.class)
            {
                if (ObjectSupport.instanceOf(m_table.next(), IDictionarySupport.class).containsKey(columnName))
                    return ObjectSupport.instanceOf(m_table.next(), IDictionarySupport.class).get(columnName);
                else
                    return "";
            }
            else
            {
                Iterable<? extends Method> porpInfo = TypeSupport.getRuntimeProperties(m_userClassType); 
                for (Method info : porpInfo) 
                {
                    if (ObjectSupport.equals(PropertyInfoSupport.getName(info), columnName))
                        return info.invoke(m_table.next(), null);
                }
            }
        }
        return null;
	}

	public String[] getColumnNames() throws Exception  {
		return m_columnsNames;
	}

	//#region Private Methods

	private void readColumnNames(MailMergeDataTable table) throws Exception{
		// Collects keys over all rows in first-seen order without duplicates, so rows {a, b} and
		// {b, c} give a, b, c; the code expects every row to be such a dictionary.
		ListSupport<String> colNames = new ListSupport<String>(String.class) ;
		((IEnumeratorSupport) table.getSourceData()).reset();
		while (table.getSourceData().hasNext()) 
		{
			IDictionarySupport<String, Object> currentRow = (IDictionarySupport<String, Object>) ObjectSupport.instanceOf(table.getSourceData().next(), IDictionarySupport.class);
			for (Object entryObj : currentRow) 
			{
				Map.Entry<String, Object> columnName = (Map.Entry<String, Object>) entryObj;
				if (!(colNames.contains(columnName.getKey())))
					colNames.add(columnName.getKey());
			}
		}
		m_columnsNames = colNames.toArray(new String[0]);
	}

	private void readColumnNames(Iterator table) throws Exception{
		ListSupport<String> colNames = new ListSupport<String>(String.class);
		// Names come from m_userClassType, so it has to be set before this runs; the iterator
		// argument is not read.
		Iterable<? extends Method> porpInfo = TypeSupport.getRuntimeProperties(m_userClassType);				
		for (Method info : porpInfo) 
		{				
			colNames.add(PropertyInfoSupport.getName( info));
		}			
		m_columnsNames = colNames.toArray(new String[0]);
	}
	private void calculRowCount() throws Exception{
		((IEnumeratorSupport) m_table).reset();
		// Counts each true hasNext(), then rewinds so that enumeration starts again from the first
		// row.
		while (m_table.hasNext())
		{
			m_rowCount++;
        }
		((IEnumeratorSupport) m_table).reset();
	}
}
//#endregion
