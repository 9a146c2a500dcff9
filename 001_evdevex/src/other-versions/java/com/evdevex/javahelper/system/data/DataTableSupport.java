package com.evdevex.javahelper.system.data;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents one table of in-memory data.
 */
public class DataTableSupport implements DataTableEventListenerSupport {

    private final DataRowCollectionSupport _rowCollection;
    private final DataColumnCollectionSupport _columnCollection;
    private final List<DataTableEventListenerSupport> _eventListeners;
    
    private final Set<DataRowSupport> _dataRows;

    private ResultSet _resultSet;
    private String _tableName;
    private DataSetSupport _dataSet;
    private String _namespace;

    private boolean _enforceConstraint;

    /**
     * Initializes a new instance of the {@link DataTableSupport} class.
     */
    public DataTableSupport() {
        _rowCollection = new DataRowCollectionSupport(this);
        _columnCollection = new DataColumnCollectionSupport(this);
        _eventListeners = new ArrayList<DataTableEventListenerSupport>();
        _dataRows = new HashSet<DataRowSupport>();

        _namespace = "";

        _enforceConstraint = true;
    }

    /**
     * Initializes a new instance of the {@link DataTableSupport} class with the specified table
     * name.
     *
     * @param tableName
     *            The DataTableSupport name.
     */
    public DataTableSupport(String tableName) {
        _rowCollection = new DataRowCollectionSupport(this);
        _columnCollection = new DataColumnCollectionSupport(this);
        _eventListeners = new ArrayList<DataTableEventListenerSupport>();
        _dataRows = new HashSet<DataRowSupport>();

        _tableName = tableName != null ? tableName : "";
        _namespace = "";

        _enforceConstraint = true;
    }

    /**
     * Initializes a new instance of the {@link DataTableSupport} class with the specified result
     * set.
     *
     * @param resultSet
     *            The result set.
     */
    public DataTableSupport(ResultSet resultSet) throws Exception {
        this(resultSet, Helper.getTableName(resultSet));
    }

    /**
     * Initializes a new instance of the {@link DataTableSupport} class with the specified table
     * name.
     *
     * @param resultSet
     *            The result set as input.
     * @param tableName
     *            The DataTableSupport name.
     */
    public DataTableSupport(ResultSet resultSet, String tableName) throws Exception {
        _rowCollection = new DataRowCollectionSupport(this);
        _columnCollection = new DataColumnCollectionSupport(this);
        _eventListeners = new ArrayList<DataTableEventListenerSupport>();
        _dataRows = new HashSet<DataRowSupport>();

        if (resultSet == null) {
            throw new IllegalArgumentException("resultSet");
        }

        if (tableName == null) {
            throw new IllegalArgumentException("tableName");
        }

        _resultSet = resultSet;
        _tableName = tableName;
        _namespace = "";

        _enforceConstraint = true;

        refresh();
    }

    /**
     * Get the table name.
     *
     * @return The table name.
     */
    public String getTableName() {
        return _tableName;
    }

    /**
     * Set the table name.
     *
     * @param tableName
     *            The table name.
     */
    public void setTableName(String tableName) {
        _tableName = tableName;
    }

    /**
     * Get the Columns count.
     *
     * @return The Column count.
     */
    public int getColumnsCount() {
        return _columnCollection.getCount();
    }

    /**
     * Get the result set.
     *
     * @return The result set.
     */
    public ResultSet getResultSet() {
        return _resultSet;
    }

    /**
     * Gets the DataSet that this table belongs to.
     *
     * @return The DataSet that this table belongs to.
     */
    public DataSetSupport getDataSet() {
        return _dataSet;
    }

    final void setDataSet(DataSetSupport value) {
        _dataSet = value;
    }

    /**
     * Gets the collection of rows that belong to this table.
     *
     * @return The collection of rows that belong to this table.
     */
    public DataRowCollectionSupport getRows() {
        return _rowCollection;
    }

    /**
     * Gets the collection of columns that belong to this table.
     *
     * @return The collection of columns that belong to this table.
     */
    public DataColumnCollectionSupport getColumns() {
        return _columnCollection;
    }

    /**
     * Creates a new row.
     *
     * @return The new row.
     */
    public DataRowSupport newRow() {
        return new DataRowSupport(this);
    }

    /**
     * Gets the namespace of the {@link DataTableSupport}.
     *
     * @return The namespace, if any.
     */
    public String getNamespace() {
        return _namespace;
    }

    /**
     * Sets the namespace of the {@link DataTableSupport}.
     *
     * @param value
     *            The namespace string.
     */
    public void setNamespace(String value) {
        _namespace = value;
    }

    /**
     * Indicates whether constraint rules are followed when attempting any update operation.
     *
     * @return {@code true} if constraint rules are followed when attempting any update operation;
     * otherwise, {@code false}. The default is {@code true}.
     */
    public boolean getEnforceConstraints() {
        return _enforceConstraint;
    }

    /**
     * Sets a value indicating whether constraint rules are to be followed when attempting any update
     * operation.
     *
     * @param value
     *            {@code true} to follow constraint rules; otherwise, {@code false}. The default is
     *            {@code true}.
     */
    public void setEnforceConstraints(boolean value) {
        _enforceConstraint = value;
    }

    /**
     * Generates the data table based on the result set. Database access errors are printed and
     * swallowed.
     */
    public void refresh() throws Exception {
        if (getResultSet() == null) {
            return;
        }

        try {
            getRows().clear();
            getColumns().clear();

            DataTableSupport dataTable = this;
            ResultSet resultSet = this.getResultSet();
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                String columnName = metaData.getColumnName(i);
                DataColumnSupport dataColumn = new DataColumnSupport(columnName, dataTable, i);
                dataColumn.setAllowDBNull(metaData.isNullable(i) == 1 ? true : false);

                dataColumn.setAutoIncrement(metaData.isAutoIncrement(i));

                dataColumn.setReadOnly(metaData.isReadOnly(i));

                try {
                    dataColumn.setDataType(Class.forName(metaData.getColumnClassName(i)));
                } catch (ClassNotFoundException ex) {
                    // Unknown column class: the data type stays unset.
                }

                dataTable.getColumns().add(dataColumn);
            }
            Helper.fillDataTableWithResultSet(this.getResultSet(), this);
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

    }

    public synchronized void addEventListener(DataTableEventListenerSupport listener) {
        if (!_eventListeners.contains(listener)) {
            _eventListeners.add(listener);
        }
    }

    public synchronized void clearEventListneers() {
        _eventListeners.clear();
    }

    public void onDataRowChanged(DataRowSupport row) {
        row.setRowState(DataRowState.Modified);
        _dataRows.add(row);
        for (DataTableEventListenerSupport listener : _eventListeners) {
            listener.onDataRowChanged(row);
        }
    }

    public void onDataRowInserted(DataRowSupport row) {
        if (row.getRowState() == DataRowState.Added) {
            return;
        }

        row.setRowState(DataRowState.Detached);
        _dataRows.add(row);
        for (DataTableEventListenerSupport listener : _eventListeners) {
            listener.onDataRowInserted(row);
        }
    }

    public void onDataRowDeleted(DataRowSupport row) {
        row.setRowState(DataRowState.Deleted);
        _dataRows.add(row);
        for (DataTableEventListenerSupport listener : _eventListeners) {
            listener.onDataRowDeleted(row);
        }
    }

    /**
     * Close data table
     *
     * @throws SQLException
     *             Database access error.
     */
    public void close() throws Exception {
        if (_resultSet != null) {
            if (!_resultSet.isClosed() && _resultSet.getStatement() != null) {
                _resultSet.getStatement().getConnection().close();
            }
            _resultSet = null;
            clearEventListneers();
        }
    }

    /**
     * Gets an array of all the DataRowSupport objects in the DataTableSupport.
     *
     * @return An array of DataRowSupport objects.
     */
    public DataRowSupport[] select() throws SQLException {
        DataRowSupport[] returnRows = null;
        if (this._resultSet != null) {
            try {
                ResultSet result = this._resultSet.getStatement().executeQuery("");
                DataTableSupport dt = new DataTableSupport(result);
                returnRows = new DataRowSupport[dt.getRows().getCount()];
                for (int i = 0; i < dt.getRows().getCount(); i++) {
                    returnRows[i] = dt.getRows().get(i);
                }
            } catch (Exception ex) {
                // The rows already loaded in this table are returned below.
            }
        }
        returnRows = new DataRowSupport[this.getRows().getCount()];
        for (int i = 0; i < this.getRows().getCount(); i++) {
            returnRows[i] = this.getRows().get(i);
        }

        return returnRows;
    }

    /**
     * Gets an array of all the DataRowSupport objects in the DataTableSupport, filtered by the
     * specified filterExpression parameter.
     *
     * @param filterExpression
     *            The row filter, such as "Id = 5", used as the WHERE clause of a query on the table.
     *
     * @return An array of DataRowSupport objects.
     */
    public DataRowSupport[] select(String filterExpression) throws Exception {
        DataRowSupport[] returnRows = null;
        if (this._resultSet != null) {
            // A statement of its own, as a new query on the table's statement would close _resultSet.
            try (Statement statement = this._resultSet.getStatement().getConnection().createStatement()) {
                ResultSet result = statement.executeQuery("SELECT * FROM " + this._tableName + " WHERE " + filterExpression);
                DataTableSupport dt = new DataTableSupport(result);
                returnRows = new DataRowSupport[dt.getRows().getCount()];
                for (int i = 0; i < dt.getRows().getCount(); i++) {
                    returnRows[i] = dt.getRows().get(i);
                }
            }
        }

        return returnRows;
    }

    /**
     * Handlers for a value change in a {@link DataRowSupport}.
     */
    public DataRowChangeEventHandlerCollectionSupport RowChanged = new DataRowChangeEventHandlerCollectionSupport();

    /**
     * Handlers for a row deletion in the table.
     */
    public DataRowChangeEventHandlerCollectionSupport RowDeleted = new DataRowChangeEventHandlerCollectionSupport();

    /**
     * Handlers for a new row in the table.
     */
    public DataTableNewRowEventHandlerCollectionSupport TableNewRow = new DataTableNewRowEventHandlerCollectionSupport();

    /**
     * Handlers for a value change in a {@link DataColumnSupport} of a DataRowSupport.
     */
    public DataColumnChangeEventHandlerCollectionSupport ColumnChanged = new DataColumnChangeEventHandlerCollectionSupport();
}
