/*
 * Builds SQL as a Statement that keeps its text and its bound parameters apart. The base class
 * counts matching rows; SqlSelect reuses the table, the condition and appendWhere. Text and
 * arguments always go in together, so the order of the parameters matches the order of the
 * placeholders.
 */
package com.sellefen;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the rows of one table that match an optional condition.
 */
class SqlQuery {
    final String table;
    WhereCondition condition;

    SqlQuery(String table) {
        this.table = table;
    }

    /**
     * A null condition matches every row.
     */
    SqlQuery where(WhereCondition condition) {
        this.condition = condition;
        return this;
    }

    Statement toSql() {
        Statement statement = new Statement("SELECT COUNT(*) FROM " + SqlUtils.quote(table));
        appendWhere(statement);
        return statement;
    }

    void appendWhere(Statement statement) {
        if (condition != null) {
            // The condition's arguments are added at the point its text is added, after any
            // arguments appended before.
            statement.append(" WHERE " + condition.getSql(), condition.getArgs());
        }
    }

    /**
     * SQL text with its parameter values in order.
     */
    static final class Statement {
        private final StringBuilder sql;
        private final List<Object> args = new ArrayList<Object>();

        Statement(String sql) {
            this.sql = new StringBuilder(sql);
        }

        /**
         * Arguments accumulate in call order; this is what keeps join arguments ahead of WHERE
         * arguments.
         */
        Statement append(String text, List<Object> values) {
            sql.append(text);
            args.addAll(values);
            return this;
        }

        Statement append(String text) {
            sql.append(text);
            return this;
        }

        String getSql() {
            return sql.toString();
        }

        List<Object> getArgs() {
            return args;
        }

        @Override
        public String toString() {
            return sql + " " + args;
        }
    }
}
