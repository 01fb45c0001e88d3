package com.sellefen;

/**
 * Sort directions; toString gives the SQL keyword.
 */
enum SortOrder {
    Ascending("ASC"),
    Descending("DESC");

    private final String sqlName;

    SortOrder(String name) {
        sqlName = name;
    }

    @Override
    public String toString() {
        return sqlName;
    }
}
