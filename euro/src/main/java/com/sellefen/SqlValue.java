package com.sellefen;

import java.util.Date;

/**
 * A plain value: text, number, boolean, date or another object. Dates are bound as
 * milliseconds, booleans as 1 or 0 and objects as their object id.
 */
final class SqlValue extends QueryValue {
    private final Object value;

    SqlValue(Object value) {
        this.value = value;
    }

    @Override
    Object getValue() {
        return value;
    }

    /**
     * Null has no type.
     */
    @Override
    FieldDescriptor sqlType() {
        if (value == null) {
            return null;
        }
        FieldType type = FieldType.of(value);
        // A pointer's type carries the class name of the object it refers to.
        if (type == FieldType.Pointer) {
            return new FieldDescriptor(type, ((SellefenObject) value).getClassName());
        }
        return new FieldDescriptor(type);
    }

    @Override
    Object toSqlArg() {
        if (value instanceof Date) {
            // Epoch milliseconds as a long.
            return ((Date) value).getTime();
        } else if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        } else if (value instanceof SellefenObject) {
            return ((SellefenObject) value).getObjectId();
        }
        // Strings, numbers and null pass through unchanged.
        return value;
    }
}
