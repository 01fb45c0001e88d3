/*
 * SQLite column type names; toString gives each constant's uppercase keyword, so Real prints REAL.
 */
package com.sellefen;

enum SqlType {
    Integer("INTEGER"),
    Real("REAL"),
    Text("TEXT"),
    Blob("BLOB");

    private final String sqlName;

    SqlType(String name) {
        sqlName = name;
    }

    @Override
    public String toString() {
        return sqlName;
    }

}
