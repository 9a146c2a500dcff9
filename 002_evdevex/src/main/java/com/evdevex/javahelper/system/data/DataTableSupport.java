/*
 * Holds tabular data read from a JDBC ResultSet: refresh turns the result set's metadata into
 * DataColumnSupport entries and then has Helper fill the rows. The three onDataRow callbacks set a
 * row's state, record the row in _dataRows and pass the same call on to every registered listener.
 * select returns the loaded rows, or runs a filtered query on a new statement over the same
 * connection. close shuts the connection behind the result set and drops the listeners.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.componentModel.MarshalByValueComponent;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DataTableSupport extends MarshalByValueComponent implements DataTableEventListenerSupport{

    private final DataRowCollectionSupport _rowCollection = new DataRowCollectionSupport(this);

    private final DataColumnCollectionSupport _columnCollection = new DataColumnCollectionSupport(this);

    private final List<DataTableEventListenerSupport> _eventListeners = new ArrayList<DataTableEventListenerSupport>();

    /**
     * Every row passed to one of the three callbacks is added here; as a HashSet, a row reported
     * several times is held once.
     */
    private final Set<DataRowSupport> _dataRows = new HashSet<DataRowSupport>();

    private ResultSet _resultSet;

    private String _tableName;

    private DataSetSupport _dataSet;

    private String _namespace = "";

    private boolean _enforceConstraint = true;

    public DataTableSupport(){
    }

    public DataTableSupport(String tableName){
        // A null name becomes an empty string here, whereas the ResultSet constructor rejects a
        // null name.
        _tableName = tableName != null ? tableName :  "";
    }

    public DataTableSupport(ResultSet resultSet) throws Exception {
        this(resultSet,Helper.getTableName(resultSet));
    }

    public DataTableSupport(ResultSet resultSet, String tableName) throws Exception {
        if(resultSet == null) throw new IllegalArgumentException("resultSet");
        if(tableName == null) throw new IllegalArgumentException("tableName");
        _resultSet = resultSet;
        _tableName = tableName;
        // Columns and rows are loaded during construction, so SQL errors surface from the
        // constructor.
        refresh();
    }

    public String getTableName() {
        return _tableName;
    }

    public void setTableName(String tableName) {
        _tableName = tableName;
    }

    public int getColumnsCount(){
        return _columnCollection.getCount();
    }

    public ResultSet getResultSet(){
        return _resultSet;
    }

    public DataSetSupport getDataSet(){
        return _dataSet;
    }

    /**
     * Package-private, so only classes in this package can attach the table to a data set.
     */
    final void setDataSet(DataSetSupport value){
        _dataSet = value;
    }

    public DataRowCollectionSupport getRows(){
        return _rowCollection;
    }


    public DataColumnCollectionSupport getColumns(){
        return _columnCollection;
    }

    public DataRowSupport newRow(){
        return new DataRowSupport(this);
    }



    public String getNamespace() {
        return _namespace;
    }

    public void setNamespace(String namespace) {
        _namespace = namespace;
    }

    public boolean getEnforceConstraints(){
        return _enforceConstraint;
    }

    public void setEnforceConstraints(boolean enforceConstraints){
        _enforceConstraint = enforceConstraints;
    }

    /**
     * The clone gets this table's name and copies of its columns but no rows;
     * skipExpressionColumns is always false from here.
     */
    public DataTableSupport clone(DataSetSupport cloneDS) {
        DataTableSupport clone = new DataTableSupport();
        if(clone.getColumns().getCount() > 0) {
            clone.getColumns().clear();
        }

        return CloneTo(clone, cloneDS, false);
    }

    private DataTableSupport CloneTo(DataTableSupport clone,DataSetSupport cloneDS,boolean skipExpressionColumns){
        clone.setTableName(getTableName());

        DataColumnCollectionSupport clmns = getColumns();
        for (int i = 0; i < clmns.getCount(); i++) {
            // Clones the schema for this column into the new table
            clone.getColumns().add(clmns.get(i).clone());
        }

        // set expressions after all the columns were added
        if (skipExpressionColumns == false && cloneDS == null) {
            for (int i = 0; i < clmns.getCount(); i++) {
                clone.getColumns().get(clmns.get(i).getColumnName()).setExpression(clmns.get(i).getExpression());
            }
        }
        return clone;
    }

    
    public void refresh() throws Exception {
       // Tables built from a name or with no arguments have no result set, so refresh does nothing
       // for them.
       if(getResultSet() == null ){
           return;
       }
        try {
            // Clearing first keeps a repeated refresh from duplicating rows or columns.
            getRows().clear();
            getColumns().clear();
            DataTableSupport dataTable = this;
            ResultSet resultSet = getResultSet();
            // JDBC column indexes start at 1, and i is also passed to each column as its ordinal.
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                ResultSetMetaData metaData;
                String columnName = (metaData = resultSet.getMetaData()).getColumnName(i);
                DataColumnSupport column = new DataColumnSupport(columnName,dataTable,i);
                // isNullable returns an int; only 1 (columnNullable) allows nulls, while 0
                // (columnNoNulls) and 2 (columnNullableUnknown) give false.
                column.setAllowDBNull(metaData.isNullable(i) == 1);
                column.setAutoIncrement(metaData.isAutoIncrement(i));
                column.setReadOnly(metaData.isReadOnly(i));
                try{
                    // If the reported class cannot be loaded, the column keeps whatever data type
                    // it had.
                    column.setDataType(Class.forName((metaData.getColumnClassName(i))));
                }catch (ClassNotFoundException ignored){}
                dataTable.getColumns().add(column);
            }
            // Rows are filled only after every column exists, so values can be matched to columns.
            Helper.fillDataTableWithResultSet(getResultSet(),this);
        }catch (SQLException sqlException){
            throw sqlException;
        }
    }

    
    public synchronized void addEventListener(DataTableEventListenerSupport listener){
        // A listener that is already registered is not added again.
        if(!_eventListeners.contains(listener))
            _eventListeners.add(listener);
    }

    
    public synchronized void clearEventListneers(){
        _eventListeners.clear();
    }

    
    @Override
    public void onDataRowChanged(DataRowSupport row) {
        row.setRowState(DataRowState.Modified);
        _dataRows.add(row);
        Iterator<DataTableEventListenerSupport> iterator = _eventListeners.iterator();
        while (iterator.hasNext()) iterator.next().onDataRowChanged(row);
    }

    
    @Override
    public void onDataRowInserted(DataRowSupport row) {
        // A row already in the Added state is skipped entirely: no state change, no null checks
        // and no notification.
        if(row.getRowState() == DataRowState.Added) return;

        row.setRowState(DataRowState.Detached);

        if (_enforceConstraint) {
            // We should enforce constraints
            int columnCount = _columnCollection.getCount();
            // Checks every column for disallowed null values
            for (int i = 0; i < columnCount; i++) {
                DataColumnSupport column = _columnCollection.get(i);
                // This check runs only while enforcement is on; setEnforceConstraints(false) lets
                // rows with nulls through.
                column.checkNullable(row);
            }
        }
        _dataRows.add(row);
        Iterator<DataTableEventListenerSupport> iterator = _eventListeners.iterator();
        while (iterator.hasNext()) iterator.next().onDataRowInserted(row);
    }

    
    @Override
    public void onDataRowDeleted(DataRowSupport row) {
        row.setRowState(DataRowState.Deleted);
        _dataRows.add(row);
        Iterator<DataTableEventListenerSupport> iterator = _eventListeners.iterator();
        while (iterator.hasNext()) iterator.next().onDataRowDeleted(row);
    }
    
    public void close() throws Exception {
        if(_resultSet != null){
            // Closing the connection also releases its statements and their result sets under
            // JDBC; this happens only when the result set is still open and has a statement.
            if(!_resultSet.isClosed() && _resultSet.getStatement() != null ){
                _resultSet.getStatement().getConnection().close();
            }
            // With _resultSet null, a later refresh does nothing and select(filterExpression)
            // returns null.
            _resultSet = null;
            // Listeners are cleared only when a result set was present.
            clearEventListneers();

        }
    }

    public DataRowSupport[] select() throws  SQLException {
        // All rows already loaded in this table; no query is run, as that would close _resultSet.
        DataRowSupport[] rows = new DataRowSupport[getRows().getCount()];
        for(int i = 0; i< getRows().getCount(); i++){
            rows[i] = getRows().get(i);
        }
        return rows;
    }

    public DataRowSupport[] select(String filterExpression) throws Exception {
        DataRowSupport[] rows = null;
        // Without a result set this returns null, not an empty array.
        if(_resultSet != null){
            // The filter is a row filter such as "Id = 5". It runs on a statement of its own, as a
            // new query on the table's statement would close _resultSet.
            try(Statement statement = _resultSet.getStatement().getConnection().createStatement()){
                // The SQL is built by joining strings; for table Orders and filter "Id = 5" it
                // runs SELECT * FROM Orders WHERE Id = 5.
                ResultSet result = statement.executeQuery("SELECT * FROM " + _tableName + " WHERE " + filterExpression);
                // The matching rows belong to this new table, not to the current one, and are
                // loaded before the statement closes at the end of the try block.
                DataTableSupport dt = new DataTableSupport(result);
                rows = new DataRowSupport[dt.getRows().getCount()];
                for(int i = 0; i< dt.getRows().getCount(); i++){
                    rows[i] = dt.getRows().get(i);
                }
            }
        }
        return rows;
    }

    public DataRowChangeEventHandlerCollectionSupport RowChanged = new DataRowChangeEventHandlerCollectionSupport();

    public DataRowChangeEventHandlerCollectionSupport RowDeleted = new DataRowChangeEventHandlerCollectionSupport();

    public DataTableNewRowEventHandlerCollectionSupport TableNewRow = new DataTableNewRowEventHandlerCollectionSupport();

    public DataColumnChangeEventHandlerCollectionSupport ColumnChanged = new DataColumnChangeEventHandlerCollectionSupport();


}
