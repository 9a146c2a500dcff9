/*
 * A named container of tables that can fill itself from a JDBC connection by selecting every row
 * of each table the helper lists. Tables are registered through the table collection, which links
 * each table back to this set and copies the current constraint setting into it.
 * setEnforceConstraints later pushes changes to every registered table, and clear, reset and close
 * each walk the collection and act per table.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

public class DataSetSupport {
    
    private boolean _enforceConstraints = true;
    
    private String _dataSetName = "NewDataSet";
    
    private CultureInfoSupport _locale;   
    
    /**
     * Declared after the constraint flag, so the flag is already true when the connection
     * constructor adds tables.
     */
    private DataTableCollectionSupport _tables = new DataTableCollectionSupport(this);
      
    public DataSetSupport() {
    }
    
    public DataSetSupport(Connection connection) throws Exception
    {
       this(connection, "");
    }
    
    public DataSetSupport(Connection connection, String schemaName) throws Exception {
        
        if (connection == null) {
            throw new IllegalArgumentException("Connection cannot be null");
        }
        
        DatabaseMetaData dbMetaData = connection.getMetaData();
        String schema = connection.getCatalog();
        List<String> dataTableNames = Helper.getDataTableNames(dbMetaData,schemaName,schema);
        
        for (String s : dataTableNames) {
            String sampleSelectSqlQuery = "SELECT * FROM" + " " + s;
            ResultSet results = connection.createStatement().executeQuery(sampleSelectSqlQuery);
            DataTableSupport table = new DataTableSupport(results,s);
            this.getTables().add(table);
        }
    }
    
    public DataSetSupport(String name) {
        _dataSetName = name;
    }
    
    public String getDataSetName() {
        return _dataSetName;
    }
    
    public void setDataSetName(String newDataSetName) {
        _dataSetName = newDataSetName;
    }
    
    /**
     * Always null; no namespace is stored.
     */
    public String getNamespace() {
        return null;
    }
    
    public DataTableCollectionSupport getTables() {
        return _tables;
    }
    
    public void close() throws Exception
    {
      for(DataTableSupport table: _tables)
      {
         table.close();
      }     
    }
    
    ///<summary>
    ///Clears the data on the data set, but the schema is retained.
    ///<summary>
    public void clear() {
        for (DataTableSupport table : getTables()) {
            table.getRows().clear();
        }
    }
    
    ///<summary>
    ///Resets the data set, removing all data and tables.
    ///<summary>
    public void reset() {
        // Rows are cleared first, and then each table is removed through the collection's
        // iterator. A caller still holding one of those tables sees it empty.
        clear();
        
        for (Iterator<DataTableSupport> iterator = _tables.iterator(); iterator.hasNext();) {
            iterator.next();
            iterator.remove();
        }
    }
    
    ///<summary>    
    ///Sets the locale information.
    ///<summary>
    public void setLocale(CultureInfoSupport locale) {
        _locale = locale;
    }
    
    ///<summary>
    ///Gets a value to indicate if a locale has been set.
    ///<summary>
    public boolean isLocaleSpecified() {
        return _locale != null;
    }
    
    public boolean getEnforceConstraints(){
        return _enforceConstraints;
    }
    /**
     * Tables added later take the value current when they are added, since the collection's add
     * copies it.
     */
    public void setEnforceConstraints(boolean enforceConstraints) {
        _enforceConstraints = enforceConstraints;
        
        for (DataTableSupport table : getTables()) {
            table.setEnforceConstraints(enforceConstraints);
        }
    }
}
