/*
 * Extends the count query into a full SELECT. Each listed column is qualified with the table name
 * and aliased, then the joined columns follow, then the joins, WHERE, ORDER BY, LIMIT and OFFSET,
 * in that order. Joins are kept as Statements, so a subquery's parameters come before the WHERE
 * parameters, matching the placeholder order.
 */
package com.sellefen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects columns of one table, with optional joins, order, limit and offset. A joined pointer's
 * columns are named "key.column".
 */
final class SqlSelect extends SqlQuery {
    private final List<String> columns;
    /**
     * Output names by column; a column missing from the map is selected under its own name.
     */
    private final Map<String, String> aliases = new HashMap<String, String>();
    private final List<String> joinedColumns = new ArrayList<String>();
    private final List<Statement> joins = new ArrayList<Statement>();
    private final List<OrderClause> orders = new ArrayList<OrderClause>();
    private boolean distinct;
    private Integer limit;
    private Integer offset;

    SqlSelect(String table, List<String> columns) {
        super(table);
        this.columns = columns;
    }

    @Override
    SqlSelect where(WhereCondition condition) {
        super.where(condition);
        return this;
    }

    void alias(String column, String alias) {
        aliases.put(column, alias);
    }

    void distinct() {
        distinct = true;
    }

    /**
     * Left joins the table of a pointer field, matching its object id to the pointer's column.
     */
    void join(String targetTable, String key, List<String> targetColumns) {
        // The key is both the pointer column of this table and the alias of the joined table.
        String alias = SqlUtils.quote(key);
        for (String column : targetColumns) {
            // E.g. key owner and column name give "owner"."name" AS "owner.name", the form
            // populateChild looks up.
            joinedColumns.add(alias + "." + SqlUtils.quote(column) + " AS " + SqlUtils.quote(key + "." + column));
        }
        joins.add(new Statement(" LEFT JOIN " + SqlUtils.quote(targetTable) + " AS " + alias + " ON " + alias + "."
                + SqlUtils.quote(SellefenObject.getObjectIdKey()) + " = " + SqlUtils.quote(table) + "." + alias));
    }

    /**
     * Keeps only the rows whose key matches a row of the given select.
     */
    void innerJoin(SqlSelect select, String key) {
        Statement inner = select.toSql();
        // Aliases j0, j1 and so on come from the number of joins so far, so each join gets its own
        // name.
        String alias = SqlUtils.quote("j" + joins.size());
        joins.add(new Statement(" INNER JOIN (" + inner.getSql() + ") AS " + alias + " ON " + alias + "."
                + SqlUtils.quote(key) + " = " + SqlUtils.quote(table) + "." + SqlUtils.quote(key)).append("", inner.getArgs()));
    }

    void orderBy(OrderClause clause) {
        orders.add(clause);
    }

    void limit(int limit) {
        this.limit = limit;
    }

    void offset(int offset) {
        this.offset = offset;
    }

    @Override
    Statement toSql() {
        StringBuilder sql = new StringBuilder(distinct ? "SELECT DISTINCT " : "SELECT ");
        List<String> selected = new ArrayList<String>();
        for (String column : columns) {
            // The column is always read from the table; only its output name changes.
            String alias = aliases.containsKey(column) ? aliases.get(column) : column;
            selected.add(SqlUtils.quote(table) + "." + SqlUtils.quote(column) + " AS " + SqlUtils.quote(alias));
        }
        selected.addAll(joinedColumns);
        sql.append(SqlUtils.join(selected)).append(" FROM ").append(SqlUtils.quote(table));
        Statement statement = new Statement(sql.toString());
        for (Statement join : joins) {
            statement.append(join.getSql(), join.getArgs());
        }
        appendWhere(statement);
        if (!orders.isEmpty()) {
            List<String> terms = new ArrayList<String>();
            for (OrderClause clause : orders) {
                terms.add(clause.toSql());
            }
            statement.append(" ORDER BY " + SqlUtils.join(terms));
        }
        if (limit != null || offset != null) {
            // SQLite needs LIMIT before OFFSET, and -1 means no limit: offset 20 alone gives LIMIT
            // -1 OFFSET 20.
            statement.append(" LIMIT " + (limit == null ? -1 : limit));
        }
        if (offset != null) {
            statement.append(" OFFSET " + offset);
        }
        return statement;
    }
}
