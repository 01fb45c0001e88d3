package com.sellefen;

import java.util.List;

/**
 * A value as the store keeps it: its Java value, its field type, and the form bound as an SQL
 * parameter.
 */
abstract class QueryValue {
    abstract Object getValue();

    abstract FieldDescriptor sqlType();

    Object toSqlArg() {
        return getValue();
    }

    /**
     * Short values and lists of Byte or Short items get their field classes; other values are
     * plain SqlValues.
     */
    static QueryValue fromObject(Object value) {
        // A value that is already wrapped passes through, so wrapping twice changes nothing.
        if (value instanceof QueryValue) {
            return (QueryValue) value;
        }
        if (value instanceof Short) {
            return new ShortNumericField((Short) value);
        }
        if (value instanceof List) {
            List list = (List) value;
            // Only the first item decides the list type; later items are not checked here.
            Object first = list.isEmpty() ? null : list.get(0);
            if (first instanceof Byte) {
                return new ByteListField((List<Byte>) list);
            }
            if (first instanceof Short) {
                return new ShortListField((List<Short>) list);
            }
            throw new IllegalArgumentException("Only non-empty lists of Byte or Short items can be stored");
        }
        // Everything else, including null, becomes a SqlValue.
        return new SqlValue(value);
    }
}
