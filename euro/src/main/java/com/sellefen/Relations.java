package com.sellefen;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * List values live in a table of their own per class and key: one row per item, holding the
 * owner's object id and the item.
 */
final class Relations {
    static String tableName(String className, String key) {
        // Class Item and key tags give the table Item_tags.
        return className + "_" + key;
    }

    static String parentIdColumn() {
        return "parentId";
    }

    static String valueColumn() {
        return "value";
    }

    /**
     * Replaces the stored items of one object's list.
     */
    static void write(Database db, String className, String key, String parentId, ListField<?> list) {
        String table = SqlUtils.quote(tableName(className, key));
        // Made on the first write. The value column takes the item kind's declaration, such as
        // "Short INTEGER".
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + SqlUtils.quote(parentIdColumn()) + " TEXT, "
                + SqlUtils.quote(valueColumn()) + " " + list.sqlType().getElementType().declaration() + ")");
        // Old items are removed first, so a write replaces the list rather than adding to it; a
        // list emptied by removeItem leaves no rows.
        delete(db, className, key, parentId);
        for (Object item : list.getValue()) {
            // One row per item, so duplicate items give duplicate rows.
            db.execSQL("INSERT INTO " + table + " (" + SqlUtils.quote(parentIdColumn()) + ", " + SqlUtils.quote(valueColumn())
                    + ") VALUES (?, ?)", new Object[]{parentId, item});
        }
    }

    /**
     * Removes the items of one object's list, or of every object's when parentId is null.
     */
    static void delete(Database db, String className, String key, String parentId) {
        String sql = "DELETE FROM " + SqlUtils.quote(tableName(className, key));
        // A null parentId clears the whole table, which is how deleteAll removes every object's
        // items.
        if (parentId == null) {
            db.execSQL(sql);
        } else {
            db.execSQL(sql + " WHERE " + SqlUtils.quote(parentIdColumn()) + " = ?", new Object[]{parentId});
        }
    }

    /**
     * Gives an empty list when the object has no stored items.
     */
    static List<Object> read(Database db, String className, String key, String parentId, FieldType itemType) {
        SqlSelect select = new SqlSelect(tableName(className, key), java.util.Collections.singletonList(valueColumn()));
        select.where(WhereCondition.equalTo(parentIdColumn(), new SqlValue(parentId)));
        List<Object> items = new ArrayList<Object>();
        Cursor cursor = db.rawQuery(select.toSql());
        try {
            while (cursor.moveToNext()) {
                // Column 0 is the only column selected, the value, and each item is read as
                // itemType.
                items.add(itemType.read(cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
