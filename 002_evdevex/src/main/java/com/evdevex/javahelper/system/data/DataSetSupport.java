/*
 * Holds a named set of tables and can fill it from a live JDBC connection by reading every table
 * of a schema into its own table object. The enforce-constraints flag lives here and is pushed
 * down to each table whenever it is set. clone() builds a new dataset carrying the same settings
 * and column layouts, and copy() builds on clone() by appending clones of every row. clear()
 * empties rows only, while reset() also drops the tables.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.componentModel.MarshalByValueComponent;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

public class DataSetSupport extends MarshalByValueComponent {

    /**
     * Defaults to true; the setter copies the value onto every table present at that moment.
     */
    private boolean _enforceConstraints = true;

    private String _dataSetName = "NewDataSet";

    private CultureInfoSupport _locale;

    private DataTableCollectionSupport _tables = new DataTableCollectionSupport(this);

    public DataSetSupport(){}

    public DataSetSupport(Connection connection) throws Exception {
        this(connection, "");
    }

    /**
     * For each table name returned by Helper for this schema and the connection's current catalog,
     * runs a SELECT over the whole table and wraps the result, and the table constructor reads
     * columns and rows right away.
     */
    public DataSetSupport(Connection connection, String schemaName) throws Exception {
        if (connection == null) {
            throw new IllegalArgumentException("Connection cannot be null");
        }

        DatabaseMetaData metaData = connection.getMetaData();
        String catalogName = connection.getCatalog();
        List<String> tableNames = Helper.getDataTableNames(metaData, schemaName, catalogName);

        for (String tableName : tableNames) {
            // Each query gets its own Statement, because JDBC closes a statement's earlier
            // ResultSet when that statement executes again, and every table keeps its result set
            // open until close().
            ResultSet resultSet = connection.createStatement().executeQuery("SELECT * FROM " + tableName);
            DataTableSupport dataTable = new DataTableSupport(resultSet,tableName);
            getTables().add(dataTable);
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
     * Always null here, whereas a table's namespace starts as an empty string.
     */
    public String getNamespace() {
        return null;
    }

    public DataTableCollectionSupport getTables() {
        return _tables;
    }

    /**
     * Each table closes the connection behind its own result set, which for a dataset built from a
     * Connection is the one connection they all share.
     */
    public void close() throws Exception {
        for (DataTableSupport table : _tables) {
            table.close();
        }
    }

    public DataSetSupport clone() {
        // Create a new DataSetSupport object
        DataSetSupport ds = new DataSetSupport();
        if (ds.getTables().getCount() > 0) ds.reset();

        // Copy the properties
        ds.setDataSetName(getDataSetName());
        ds.setLocale(_locale);
        // No tables exist yet at this point, so this only stores the flag, and the tables added
        // below start with the table default of true.
        ds.setEnforceConstraints(getEnforceConstraints());

        // Copy the tables
        for (DataTableSupport table : getTables()) {
            DataTableSupport dt = table.clone(ds);
            ds.getTables().add(dt);
        }

        return ds;
    }

    /**
     * Rows are added with constraints off, and the saved flag is written back afterwards; because
     * the setter also reaches every table, the copied tables end up matching the dataset flag.
     */
    public DataSetSupport copy() throws Exception {
        DataSetSupport dsNew = clone();

        // copy all tables with their rows, constraints disabled meanwhile
        boolean fEnforceConstraints = dsNew.getEnforceConstraints();
        dsNew.setEnforceConstraints(false);

        for (DataTableSupport table : getTables()) {
            // Relies on clone() having given each copied table the same name as its source.
            DataTableSupport tbls = dsNew.getTables().get(table.getTableName());
            DataRowCollectionSupport rows = table.getRows();
            for (int i = 0; i < rows.getCount(); i++) {
                // Clone the rows into the new dataset
                tbls.getRows().add(rows.get(i).clone(tbls));
            }
        }

        dsNew.setEnforceConstraints(fEnforceConstraints);
        return dsNew;
    }

    /**
     * Tables and their columns stay; only the rows are emptied.
     */
    public void clear() {
        for (DataTableSupport table : getTables()) {
            table.getRows().clear();
        }
    }

    /**
     * Runs clear() first, then removes every table through the collection's own iterator, because
     * the removal happens during the traversal.
     */
    public void reset() {
        clear();
       
        Iterator<DataTableSupport> iterator = _tables.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    public void setLocale(CultureInfoSupport locale) {
        _locale = locale;
    }

    public boolean isLocaleSpecified() {
        return (_locale != null);
    }

    public boolean getEnforceConstraints() {
        return _enforceConstraints;
    }

    public void setEnforceConstraints(boolean enforceConstraints) {
        _enforceConstraints = enforceConstraints;

        for (DataTableSupport table : getTables()) {
            table.setEnforceConstraints(enforceConstraints);
        }
    }
}
