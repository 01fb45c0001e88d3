/*
 * Schema lookups against SQLite's master table. tableExists filters the master rows by type and
 * name and reads back one long value; any nonzero value means the table exists.
 */
package com.sellefen;

final class SchemaQueries {
    private static final String masterTable = SqlUtils.getMasterTableName();
    private static final String [] masterColumns = { "name", "type", "tbl_name" };
    private static final String [] countColumns = { "table", "count" };
    private static final String [] indexColumns = { "table", "index" };

    static boolean tableExists(Database db, String tableName) {
        SqlQuery query = new SqlQuery("sqlite_master");
        // Both conditions are joined with AND, so an index with the same name is not counted as a
        // table.
        query.where(
                WhereCondition.equalTo("type", new SqlValue(SqlObjectType.Table.toString()))
                        .and(WhereCondition.equalTo("name", new SqlValue(tableName))));
        return db.simpleQueryForLong(query.toSql()) != 0;
    }
}
