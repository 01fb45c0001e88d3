package com.sellefen;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Quoting and schema look-ups. A table's columns and their field types are read from SQLite's
 * table_info and kept until the table changes or the store is opened anew.
 */
final class SqlUtils {
    /**
     * Keyed by table name and read or changed only inside synchronized methods. A table with no
     * columns is never stored.
     */
    private static final Map<String, Map<String, FieldDescriptor>> schemas = new HashMap<String, Map<String, FieldDescriptor>>();

    static String getMasterTableName() {
        return "sqlite_master";
    }

    static String quote(String name) {
        // Embedded quotes are doubled; for example, a"b becomes "a""b".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    static String join(List<String> parts) {
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            // ", " goes only between parts; an empty list gives an empty string.
            result.append(result.length() == 0 ? "" : ", ").append(part);
        }
        return result.toString();
    }

    /**
     * The table's columns in order; empty when the table does not exist.
     */
    static List<String> getColumnNames(String table) {
        // A new list, so changes to it do not reach the cached schema.
        return new ArrayList<String>(schema(table).keySet());
    }

    /**
     * Null when the column does not exist.
     */
    static FieldDescriptor getFieldDescriptor(String table, String column) {
        return schema(table).get(column);
    }

    static synchronized void forget(String table) {
        schemas.remove(table);
    }

    static synchronized void forgetAll() {
        schemas.clear();
    }

    private static synchronized Map<String, FieldDescriptor> schema(String table) {
        Map<String, FieldDescriptor> columns = schemas.get(table);
        if (columns == null) {
            columns = new LinkedHashMap<String, FieldDescriptor>();
            SqlQuery.Statement info = new SqlQuery.Statement("SELECT name, type FROM pragma_table_info(?)")
                    .append("", Collections.<Object>singletonList(table));
            Cursor cursor = Database.getInstance().rawQuery(info);
            try {
                while (cursor.moveToNext()) {
                    columns.put(cursor.getString(0), FieldDescriptor.parse(cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
            // An empty result is not cached, so a table created later is found on the next call.
            if (!columns.isEmpty()) {
                schemas.put(table, columns);
            }
        }
        return columns;
    }
}
