/*
 * Static helpers that move JDBC data into the program's table types: they read the table name and
 * column values of a result set, list the tables a database holds, and fill a table with the rows
 * left in a result set. The reading methods advance the result set they are given, so calls on the
 * same result set consume its rows in turn. Only the table listing that getDataTableNames opens
 * itself is closed here; the caller's result sets stay open.
 */
package com.evdevex.javahelper.system.data;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads tables and rows from JDBC result sets.
 */
final class Helper {

    private Helper() {
    }

    /**
     * The table of the result set's first column, or "" when the driver does not say.
     */
    static String getTableName(ResultSet resultSet) throws Exception {
        ResultSetMetaData metaData = resultSet.getMetaData();
        // A result set with no columns has no first column to ask about, so it takes the same ""
        // path as a driver that returns null.
        String name = metaData.getColumnCount() > 0 ? metaData.getTableName(1) : null;
        return name != null ? name : "";
    }

    /**
     * The names of the tables of the schema and catalog.
     */
    static List<String> getDataTableNames(DatabaseMetaData metaData, String schemaName, String catalogName)
            throws Exception {
        List<String> names = new ArrayList<String>();
        // An empty schema name becomes null, which JDBC getTables reads as not narrowing by
        // schema; the "%" pattern matches every table name and the type filter keeps only ordinary
        // tables.
        String schema = schemaName == null || schemaName.isEmpty() ? null : schemaName;
        try (ResultSet tables = metaData.getTables(catalogName, schema, "%", new String[] { "TABLE" })) {
            while (tables.next())
                names.add(tables.getString("TABLE_NAME"));
        }
        return names;
    }

    /**
     * The values of the next row of the result set, one per column of the table, or null when no
     * row is left.
     */
    static Object[] getResultSetValues(ResultSet resultSet, DataTableSupport table) throws Exception {
        if (!resultSet.next())
            return null;
        // The count comes from the table's columns, not from the result set, and JDBC columns are
        // numbered from 1, so value i comes from column i + 1; the result set needs at least that
        // many columns.
        int count = table.getColumns().getCount();
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++)
            values[i] = resultSet.getObject(i + 1);
        return values;
    }

    /**
     * Adds a row to the table for each row left in the result set.
     */
    static void fillDataTableWithResultSet(ResultSet resultSet, DataTableSupport table) throws Exception {
        // A fresh row is made on every pass; the one for which readFrom returns false is never
        // added, so an exhausted result set adds nothing.
        while (true) {
            DataRowSupport row = table.newRow();
            if (!row.readFrom(resultSet))
                break;
            table.getRows().add(row);
        }
    }
}
