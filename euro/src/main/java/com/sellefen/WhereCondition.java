/*
 * Builds parameterised WHERE clauses. equalTo turns a key and a QueryValue into an IS NULL, IN or
 * equality test, and and/or fold another condition into this one. The text and the argument list
 * are kept in step, so the nth ? in getSql takes the nth item of getArgs.
 */
package com.sellefen;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE expression with its values kept apart as parameters. and/or join another condition
 * into this one and return it.
 */
final class WhereCondition {
    /**
     * Not final, because join rewrites it in place.
     */
    private String sql;
    private final List<Object> args = new ArrayList<Object>();

    private WhereCondition(String sql) {
        this.sql = sql;
    }

    /**
     * A null value matches NULL; a list matches any of its items.
     */
    static WhereCondition equalTo(String key, QueryValue value) {
        Object arg = value.toSqlArg();
        // A null argument needs IS NULL, since = NULL matches no row; no argument is added.
        if (arg == null) {
            return new WhereCondition(SqlUtils.quote(key) + " IS NULL");
        }
        // One placeholder per item: three items give "key" IN (?, ?, ?) with the items as
        // arguments, and an empty list gives IN () with none.
        if (value instanceof ListField) {
            List<?> items = ((ListField<?>) value).getValue();
            StringBuilder in = new StringBuilder(SqlUtils.quote(key)).append(" IN (");
            for (int i = 0; i < items.size(); i++) {
                in.append(i == 0 ? "?" : ", ?");
            }
            WhereCondition condition = new WhereCondition(in.append(")").toString());
            condition.args.addAll(items);
            return condition;
        }
        WhereCondition condition = new WhereCondition(SqlUtils.quote(key) + " = ?");
        condition.args.add(arg);
        return condition;
    }

    static WhereCondition stringEquals(String key, String value) {
        return equalTo(key, new SqlValue(value));
    }

    WhereCondition and(WhereCondition other) {
        return join("AND", other);
    }

    WhereCondition or(WhereCondition other) {
        return join("OR", other);
    }

    /**
     * Changes and returns this one, not a copy. Both sides are wrapped in parentheses so an OR
     * inside an AND keeps its meaning, and the other's arguments go after these to match
     * placeholder order: a.and(b) reads (a) AND (b).
     */
    private WhereCondition join(String operator, WhereCondition other) {
        sql = "(" + sql + ") " + operator + " (" + other.sql + ")";
        args.addAll(other.args);
        return this;
    }

    String getSql() {
        return sql;
    }

    List<Object> getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return sql + " " + args;
    }
}
