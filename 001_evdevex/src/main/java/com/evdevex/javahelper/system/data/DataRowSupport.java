/*
 * Holds one table row as an array of values indexed like the table's columns, and converts each
 * incoming value to its column's data type before storing it. Writes go through updateValue, which
 * fixes the type, and then notify the owning table through onDataRowChanged. Reads and writes both
 * pass checkIndex, which first resizes the storage to the table's current column count. Row state,
 * error text and position are kept alongside, and the value writes don't touch them.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;

public class DataRowSupport
{

    private final DataTableSupport _table;
    protected DataRowSupport(DataTableSupport table)
    {
       _table = table;
       // Sized once here from the column count; later column changes are picked up lazily by
       // checkIndex.
       _columns = new Object[table.getColumns().getCount()];
    }

    private Object[] _columns;
    private DataRowState _rowState = DataRowState.Detached;
    private int _index;
    private String _rowError = "";
    
    public Object get(int index)
    {
         return getValue(index);
    }
    public Object get(String columnName)
    {
        return getValue(_table.getColumns().indexOf(columnName));
    }
    public Object get(DataColumnSupport column)
    {
        return getValue(_table.getColumns().indexOf(column));
    }
    /**
     * The table is notified even when the index is out of range and nothing was stored.
     */
    public void set(int columnIndex, Object value)
    {
        updateValue(columnIndex,value);
        _table.onDataRowChanged(this);
    }
    public void set(String columnName, Object value)
    {
        set(_table.getColumns().indexOf(columnName),value);
    }
    public void set(DataColumnSupport column, Object value)
    {
        set(_table.getColumns().indexOf(column),value);
    }
    public DataTableSupport getTable()
    {
        return _table;
    }

    /**
     * A new row of the given table holding this row's values and state.
     */
    public DataRowSupport clone(DataTableSupport table)
    {
        // The copy gets its own value array from getItemArray, so storing into one row's array
        // leaves the other's untouched. The row index and row error are not carried over.
        DataRowSupport clone = new DataRowSupport(table);
        clone._columns = getItemArray();
        clone._rowState = _rowState;
        return clone;
    }

    /**
     * Each column is written through set, so the table receives one change notification per
     * column. Returns false without touching the row when the helper yields null.
     */
    public boolean readFrom(ResultSet resultSet) throws Exception{
        Object[] values = Helper.getResultSetValues(resultSet, getTable());
        if (values != null) {
            int count = getTable().getColumns().getCount();
            for (int i = 0; i < count; i++) {
                set(i, values[i]);
            }
            return true;
        }
        return false;
    }
    
    public DataRowState getRowState()
    {
        return _rowState;
    }
    public void setRowState(DataRowState state)
    {
        _rowState = state;
    }
    
    /**
     * Shallow copy: the array is new, but the values inside are shared.
     */
    public Object[] getItemArray()
    {
       Object[] copy = new Object[_columns.length];
       System.arraycopy(_columns, 0, copy, 0, _columns.length);
       return copy;
    }
    public void setItemArray(Object[] array)
    {
        if (array == null)
        {
            return;
        }
        // Called for its resize side effect, so the length check below compares against the
        // current column count.
        checkIndex(0);
        if (array.length != _columns.length)
        {
            throw new IllegalArgumentException("The array must have the same size (" + 
                _columns.length + ") and ordering as the column collection.");
        }
        // Each value is converted as in a single set, but the table is notified once after the
        // loop rather than once per column.
        for (int i = 0; i < array.length; i++)
        {
            updateValue(i,array[i]);
        }
        _table.onDataRowChanged(this);
    }
    public String getRowError()
    {
        return _rowError;
    }
    public void setRowError(String value)
    {
        _rowError = value;
    }

    final void setIndex(int index) {
        _index = index;
    }
    final int getIndex() {
        return _index;
    }
    
    /**
     * An out-of-range index returns null rather than throwing.
     */
    private Object getValue(int index)
    {
        if (!checkIndex(index)) {
            return null;
        }
        
        return _columns[index];
    }
    
    private void updateValue(int index, Object value)
    {
        if (!checkIndex(index)) {
            return;
        }
                
        Class<?> dataType = getTable().getColumns().get(index).getDataType();
        Object value2;
        
        // Order matters. Null becomes "" only for String columns, LOBs are read out whatever the
        // column type, values already of the column type are kept as is, and only the rest are
        // parsed.
        if (value == null) {
            value2 = (dataType == String.class) ? "" : null;
        } else if (value instanceof Clob) {
            value2 = getStringValue((Clob) value);
        } else if (value instanceof Blob) {
            value2 = getBytevalue((Blob) value);
        } else if (dataType.isAssignableFrom(value.getClass())) {
            value2 = value;
        } else {
            value2 = getValue(dataType, value);
        }
        
        _columns[index] = value2;        
    }
    
    /**
     * Parses the trimmed text form of the value; for an Integer column, " 42 " and a Long 42 both
     * become Integer 42. Unparsable text, an empty string for a char column and unlisted types all
     * return the original value. Boolean parsing never fails: anything but "true" in any case
     * gives false.
     */
    private static Object getValue(Class<?> type, Object value) {
        String s = value.toString().trim();
        
        if (type == String.class) {
            return s;
        }
        
        try {
            if (type == byte.class || type == Byte.class) {
                return Byte.parseByte(s);
            }
            
            if (type == short.class || type == Short.class) {
                return Short.parseShort(s);
            }
            
            if (type == int.class || type == Integer.class) {
                return Integer.parseInt(s);
            }
            
            if (type == long.class || type == Long.class) {
                return Long.parseLong(s);
            }
            
            if (type == float.class || type == Float.class) {
                return Float.parseFloat(s);
            }
            
            if (type == double.class || type == Double.class) {
                return Double.parseDouble(s);
            }
            
            if (type == boolean.class || type == Boolean.class) {
                return Boolean.parseBoolean(s);
            }
            
            if (type == char.class || type == Character.class) {
                return s.charAt(0);
            }
        } catch (Exception e) {
            
        }
        
        return value;
    }

    /**
     * Growing from 3 to 5 columns keeps values 0 to 2 and leaves 3 and 4 null; shrinking keeps
     * only the leading values.
     */
    private boolean checkIndex(int index) {
        
        DataRowSupport row = this;
        
        // resize the value storage when the table's column count has changed
        if(_table!=null && row._table.getColumns()!=null && row._columns!=null)
    	{
            int loc=0;
            int colCount=row._table.getColumns().getCount();
            if(row._columns.length != colCount)
    		{
                Object[] copy=new Object[row._columns.length];
                System.arraycopy(row._columns, loc, copy, loc, row._columns.length);
    			row._columns=new Object[colCount];
    			System.arraycopy(copy, loc, row._columns, loc, Math.min(copy.length, row._columns.length));
    		}
    	}
        
       return _columns != null && index >= 0 && index < _columns.length;
    }
    
    /**
     * Returns null for a null or empty blob and also when reading fails; the stream is closed in
     * finally either way.
     */
    private static byte[] getBytevalue(Blob blob) {
       byte[] bytes = null;
       InputStream stream = null;
       
       try {
          if (blob == null || blob.length() == 0) {
             return bytes;
          }
       
          stream = blob.getBinaryStream();
          ByteArrayOutputStream blobStream = new ByteArrayOutputStream();
          StreamSupport.copyStream(stream, blobStream);
          bytes = blobStream.toByteArray();
       } catch(Exception e) {
          
       } finally {
          if (stream != null) {
             try {
                stream.close();
             } catch (IOException e) {             
             }
          }
       }
       return bytes;
    }
    
    /**
     * Reads in 63-character chunks. An empty clob gives "", and a read failure returns whatever
     * text was read before it.
     */
    private static String getStringValue(Clob clob) {
        StringBuilder builder = new StringBuilder();
        BufferedReader in = null;
        try {
            if (clob == null || clob.length() == 0) {
                return builder.toString();
            }

            in = new BufferedReader(clob.getCharacterStream());
            char[] buf = new char[63];
            int nread = 0;
            while ((nread = in.read(buf, 0, buf.length)) > 0) {
                builder.append(buf, 0, nread);
            }

        } catch (Exception ex) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex1) {
                }
            }
        }
        return builder.toString();
    }
    
    /**
     * Table name followed by each value and "; ", e.g. "Orders: 1; abc; ".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getTable().getTableName());
        builder.append(": ");
        
        for (Object obj : _columns) {
            builder.append(obj).append("; ");
        }
        
        return builder.toString();
    }
}
