/*
 * Kinds of object listed in SQLite's master table; toString gives the lowercase type text.
 */
package com.sellefen;

enum SqlObjectType {
    Table("table"),
    Index("index");

    private final String sqlName;

    SqlObjectType(String name) {
        sqlName = name;
    }

    @Override
    public String toString() {
        return sqlName;
    }
}
