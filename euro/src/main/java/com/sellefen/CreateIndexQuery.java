package com.sellefen;

/**
 * Builds the index a query's where fields are looked up by, made once per set of fields.
 */
final class CreateIndexQuery {
    private final IndexInfo index;

    CreateIndexQuery(String className, java.util.List<String> fields) {
        index = new IndexInfo(className, className, fields);
    }

    StringBuilder build() {
        // Fields [a, b] on class Item give the index name index_Item_a_b, so the same set of
        // fields maps to the same index.
        StringBuilder name = new StringBuilder("index_").append(index.tableName);
        StringBuilder columns = new StringBuilder();
        for (String column : index.columns) {
            name.append('_').append(column);
            columns.append(columns.length() == 0 ? "" : ", ").append(SqlUtils.quote(column));
        }
        // IF NOT EXISTS lets find run this before every select without failing on an index already
        // made.
        return new StringBuilder("CREATE INDEX IF NOT EXISTS ").append(SqlUtils.quote(name.toString()))
                .append(" ON ").append(SqlUtils.quote(index.tableName)).append(" (").append(columns).append(")");
    }
}
