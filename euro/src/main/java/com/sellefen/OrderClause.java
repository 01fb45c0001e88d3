package com.sellefen;

/**
 * One ORDER BY term: a key and its direction.
 */
final class OrderClause {
    final String key;
    final SortOrder order;

    OrderClause(String key, SortOrder order) {
        this.key = key;
        this.order = order;
    }

    String toSql() {
        // The direction is SortOrder's toString, written after the quoted key.
        return SqlUtils.quote(key) + " " + order;
    }
}
