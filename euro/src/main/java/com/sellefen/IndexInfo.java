/*
 * Holds the class name, the table name and the column list for one index. The constructor copies
 * the given columns into its own list.
 */
package com.sellefen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class IndexInfo {
    final String className;
    final String tableName;
    final List<String> columns = new ArrayList<String>();

    IndexInfo(String className, String tableName,
              Collection<String> columns) {
        this.className = className;
        this.tableName = tableName;
        this.columns.addAll(columns);
    }
}
