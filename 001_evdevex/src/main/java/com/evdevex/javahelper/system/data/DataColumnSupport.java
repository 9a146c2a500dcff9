package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.StringSupport;

public class DataColumnSupport {
    private int _index;
    private DataTableSupport _table;
    private String _name;
    private Class _type = String.class;
    private MappingType _columnMapping = MappingType.valueOf(0);
    private String _namespace;
    private boolean autoIncrement;
    private boolean _readOnly;
    private Object _defaultvalue;
    private boolean _allowDBNull;
    private String _expression;
    private String _caption = null;

    public DataColumnSupport() {
        // The constructors that delegate to the four-argument one replace the initial type and
        // mapping. A column built this way has no table, and its ordinal stays at the int default
        // 0.
        this(null, String.class, "", MappingType.Element);
    }

    public DataColumnSupport(String name) {
        this(name, String.class, "", MappingType.Element);
    }

    public DataColumnSupport(String name, Class type) {
        this(name, type, "", MappingType.Element);
    }

    public DataColumnSupport(String name, Class type, String expr) {
        this(name, type, expr, MappingType.Element);
    }

    public DataColumnSupport(String columnName, Class dataType, String expr, MappingType type) {
        this._name = columnName;
        this._type = dataType;
        this._expression = expr;
        this._columnMapping = type;
    }

    public DataColumnSupport(String name, DataTableSupport table) {
        // Only the table constructors set the ordinal to -1. They keep the initial mapping from
        // the field declarations, and the String type unless a type is given.
        this(name, table, -1);
    }

    public DataColumnSupport(String name, Class type, DataTableSupport table) {
        this(name, table, -1);
        this._type = type;
    }

    DataColumnSupport(String name, DataTableSupport table, int columnIndex) {
        this._name = name;
        this._table = table;
        this._index = columnIndex;
    }

    /**
     * Column name
     *
     */
    public String getColumnName() {
        return _name;
    }

    public void setColumnName(String name) {
        _name = name;
    }

    public boolean getAllowDBNull() {
        return _allowDBNull;
    }

    public void setAllowDBNull(boolean allows) {
        _allowDBNull = allows;
    }

    /**
     * DataType
     *
     */
    public Class getDataType() {
        return _type;
    }

    public void setDataType(Class aClass) {
        _type = aClass;
    }

    /**
     * Default Value
     *
     */
    public void setDefaultValue(Object defaultValue) {
        _defaultvalue = defaultValue;
    }

    public Object getDefaultValue() {
        return _defaultvalue;
    }

    /**
     * Ordinal
     *
     * @return the column index, or -1 if none was given.
     */
    public int getOrdinal() {
        return _index;
    }

    /**
     * ColumnMapping
     *
     */
    public MappingType getColumnMapping() {
        return _columnMapping;
    }

    public void setColumnMapping(MappingType columnMapping) {
        _columnMapping = columnMapping;
    }

    /**
     * namespace
     *
     */
    public String getNamespace() {
        return _namespace;
    }

    public void setNamespace(String namespace) {
        _namespace = namespace;
    }

    /**
     * DataTable
     *
     */
    public DataTableSupport getTable() {
        return _table;
    }

    /**
     * Auto Increment
     *
     */
    public boolean getAutoIncrement() {
        return autoIncrement;
    }

    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

    /**
     * Read-Only
     *
     */
    public void setReadOnly(boolean readOnly) {
        _readOnly = readOnly;
    }

    public boolean getReadOnly() {
        return _readOnly;
    }

    public String getExpression() {
        return _expression;
    }

    public void setExpression(String value) {
        _expression = value;
    }

    public String getCaption() {
        // The name is used as the caption only until setCaption is first called. After that, even
        // a null argument stores "" and the caption no longer follows renames.
        return _caption != null ? _caption : _name;
    }

    public void setCaption(String value) {
        if (value == null) {
            value = "";
        }

        // When compare with the true flag reports the new value equal to the current caption, the
        // stored caption is left as it was.
        if (_caption == null || (StringSupport.compare(this._caption, value, true) != 0)) {
            _caption = value;
        }
    }

    //
    // this is an "intelligent" compare of two sets of columns
    //
    public static boolean areColumnSetsTheSame(DataColumnSupport[] columnSet, DataColumnSupport[] compareSet) {
        // if they're both null, then they're the same
        if (columnSet == null && compareSet == null) {
            return true;
        }

        // if only one isn't null, then no match
        if (columnSet == null || compareSet == null) {
            return false;
        }

        // a column-by-column compare

        // check that the columns are the same length
        if (columnSet.length != compareSet.length) {
            return false;
        }

        // for each column in the master column set
        for (DataColumnSupport sourceColumn : columnSet) {

            // our indication is that we haven't found a match among
            // the compare set columns
            boolean found = false;

            // look at each column in the compare set
            for (DataColumnSupport targetColumn : compareSet) {
                // if the source column matches the target column, then
                // these columns are the same
                if (sourceColumn == targetColumn) {
                    found = true;
                }
            }

            // if we didn't find a match in the compare set for the source column,
            // then the sets don't match; otherwise, keep looking for
            // a mismatch
            if (!found) {
                return false;
            }
        }

        // getting here means that we found a match for everything in
        // the source set in the compare set
        return true;
    }

    /**
     * A new column with this one's name, type, expression, mapping and settings, in no table.
     */
    public DataColumnSupport clone() {
        DataColumnSupport clone = new DataColumnSupport(_name, _type, _expression, _columnMapping);
        clone._namespace = _namespace;
        clone.autoIncrement = autoIncrement;
        clone._readOnly = _readOnly;
        clone._defaultvalue = _defaultvalue;
        clone._allowDBNull = _allowDBNull;
        clone._caption = _caption;
        return clone;
    }

    /**
     * Throws when the column does not allow nulls and the row holds none for it.
     */
    void checkNullable(DataRowSupport row) {
        if (!_allowDBNull && row.get(this) == null)
            throw new IllegalArgumentException("Column '" + _name + "' does not allow nulls.");
    }

    // internal functions
    final void updateParentTable(DataTableSupport table) {
        // Only the owning table reference changes here. The ordinal is left untouched.
        _table = table;
    }
}
