package com.sellefen;

import android.database.Cursor;

/**
 * Kinds of stored values, each with the SQLite storage class it is kept in. A list keeps its item
 * count in its column and its items in a relations table; a pointer keeps the target's object id.
 */
enum FieldType {
    /**
     * Constant names are written into column declarations and read back with valueOf, so renaming
     * one breaks reading existing tables.
     */
    String(SqlType.Text),
    Integer(SqlType.Integer),
    Long(SqlType.Integer),
    Short(SqlType.Integer),
    Byte(SqlType.Integer),
    Double(SqlType.Real),
    Float(SqlType.Real),
    Boolean(SqlType.Integer),
    Date(SqlType.Integer),
    Pointer(SqlType.Text),
    List(SqlType.Integer);

    private final SqlType storage;

    FieldType(SqlType storage) {
        this.storage = storage;
    }

    /**
     * Column type as declared in SQL: the kind's name then its storage class, so the kind can be
     * read back from the schema while SQLite still gives the column the storage class's affinity.
     */
    java.lang.String declaration() {
        return name() + " " + storage;
    }

    /**
     * Checked in this order. A null value throws NullPointerException from getClass, and any other
     * unlisted class throws IllegalArgumentException.
     */
    static FieldType of(Object value) {
        if (value instanceof java.lang.String) {
            return String;
        } else if (value instanceof java.lang.Integer) {
            return Integer;
        } else if (value instanceof java.lang.Long) {
            return Long;
        } else if (value instanceof java.lang.Short) {
            return Short;
        } else if (value instanceof java.lang.Byte) {
            return Byte;
        } else if (value instanceof java.lang.Double) {
            return Double;
        } else if (value instanceof java.lang.Float) {
            return Float;
        } else if (value instanceof java.lang.Boolean) {
            return Boolean;
        } else if (value instanceof java.util.Date) {
            return Date;
        } else if (value instanceof SellefenObject) {
            return Pointer;
        } else if (value instanceof java.util.List) {
            return List;
        }
        throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
    }

    /**
     * Reads a non-null column value back into the Java type of this kind. A pointer and a list
     * give the stored text or count; SellefenObject resolves them.
     */
    Object read(Cursor cursor, int index) {
        switch (this) {
            case String:
            case Pointer:
                return cursor.getString(index);
            case Integer:
                return cursor.getInt(index);
            case Short:
                return cursor.getShort(index);
            case Byte:
                // The stored int is narrowed, so a value outside -128..127 wraps; 200 reads as
                // -56.
                return (byte) cursor.getInt(index);
            case Double:
                return cursor.getDouble(index);
            case Float:
                return cursor.getFloat(index);
            case Boolean:
                // Any non-zero number reads as true.
                return cursor.getLong(index) != 0;
            case Date:
                // Dates are stored as epoch milliseconds, which is what save writes with getTime.
                return new java.util.Date(cursor.getLong(index));
            // Long and List both read as a long.
            default:
                return cursor.getLong(index);
        }
    }
}
