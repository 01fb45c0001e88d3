/*
 * Stores an object's keyed values as one SQLite row in a table named after its simple class name,
 * and reads rows back. A save gathers the dirty keys and converts each value through
 * QueryValue.fromObject. createColumns then makes or widens the table from those values' declared
 * types, one INSERT or UPDATE writes the row, and Relations rewrites the items of any list.
 * Reading goes through populate, which rebuilds values from the column names and declared types
 * SqlUtils reports for the class: list counts become item lists and pointer ids become placeholder
 * objects. save, delete, deleteAll and fetch each open the shared Database and close it in a
 * finally block, so the open count stays balanced. A static map of subclasses by simple name,
 * filled in the constructor, lets a pointer column name the class to build.
 */
package com.sellefen;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An object kept in the store: keyed values in a table named after its class, one column per
 * key, made or widened on save. Each row also holds the object id and the creation and update
 * times.
 */
public class SellefenObject {
    /**
     * Names of the three fixed columns that createColumns gives every class table.
     */
    private static final String OBJECT_ID_KEY = "objectId";
    private static final String CREATED_AT_KEY = "createdAt";
    private static final String UPDATED_AT_KEY = "updatedAt";
    // Subclasses by simple name, so a pointer column can be read back into its class.
    private static final Map<String, Class<? extends SellefenObject>> classes =
            new ConcurrentHashMap<String, Class<? extends SellefenObject>>();

    private final String className;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    /**
     * Keys put since the last save or fetch; save writes only these, and an empty set on a saved
     * object makes save return at once.
     */
    private final Set<String> dirtyKeys = new HashSet<String>();
    /**
     * Null until the first insert; save picks INSERT or UPDATE on it.
     */
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    // False for an object known only by its id, as a pointer reads back.
    private boolean dataAvailable = true;

    public SellefenObject() {
        // The table name and the map key both come from the simple name, so subclasses with the
        // same simple name share one table and one entry.
        className = getClass().getSimpleName();
        // pointer and populateChild can only build classes registered here, that is, classes with
        // at least one instance already made in this process.
        classes.put(className, getClass());
    }

    static String getObjectIdKey() {
        return OBJECT_ID_KEY;
    }

    String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void put(String key, Object value) {
        // The key is marked dirty even when the value is unchanged or null.
        values.put(key, value);
        dirtyKeys.add(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Gives null both for a missing key and for a value that is not a String.
        return value instanceof String ? (String) value : null;
    }

    /**
     * Inserts a new object or updates the changed keys of a stored one; an unchanged stored
     * object is left as it is. Objects it points to that were never saved are saved first.
     */
    public void save() throws SellefenException {
        final Database db = Database.getInstance();
        db.open();
        try {
            save(db);
        } catch (RuntimeException e) {
            // Only runtime failures from SQLite or from value conversion get here; fromException
            // wraps them with code -1.
            throw SellefenException.fromException(e);
        } finally {
            db.close();
        }
    }

    private void save(Database db) {
        if (objectId != null && dirtyKeys.isEmpty()) {
            return;
        }
        Map<String, QueryValue> fields = new LinkedHashMap<String, QueryValue>();
        for (String key : dirtyKeys) {
            Object value = values.get(key);
            // The unsaved target is saved on the same open database first, so it has an id before
            // this object writes its pointer column.
            if (value instanceof SellefenObject && ((SellefenObject) value).objectId == null) {
                ((SellefenObject) value).save(db);
            }
            // A null value stays null: createColumns makes no column for it, and for an existing
            // column it is written as SQL NULL.
            fields.put(key, value == null ? null : QueryValue.fromObject(value));
        }
        // The columns as they stand after widening, used below to skip keys that have no column.
        List<String> columns = createColumns(db, fields);

        Date now = new Date();
        List<String> names = new ArrayList<String>();
        List<Object> args = new ArrayList<Object>();
        // updatedAt always goes first, and names and args grow together, so each name keeps the
        // position of its value.
        names.add(SqlUtils.quote(UPDATED_AT_KEY));
        args.add(now.getTime());
        for (Map.Entry<String, QueryValue> field : fields.entrySet()) {
            // A key only ever set to null has no column.
            if (!columns.contains(field.getKey())) {
                continue;
            }
            QueryValue value = field.getValue();
            names.add(SqlUtils.quote(field.getKey()));
            if (value == null) {
                args.add(null);
            } else if (value instanceof ListField) {
                // A list column holds only the item count, so three items store 3; the items are
                // written after the row.
                args.add(((ListField<?>) value).getValue().size());
            } else {
                args.add(value.toSqlArg());
            }
        }

        String table = SqlUtils.quote(className);
        if (objectId == null) {
            String id = UUID.randomUUID().toString();
            names.add(SqlUtils.quote(OBJECT_ID_KEY));
            args.add(id);
            names.add(SqlUtils.quote(CREATED_AT_KEY));
            args.add(now.getTime());
            // One placeholder per name: two dirty keys give updatedAt, the two keys, objectId and
            // createdAt, five marks in all.
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                marks.append(i == 0 ? "?" : ", ?");
            }
            db.execSQL("INSERT INTO " + table + " (" + SqlUtils.join(names) + ") VALUES (" + marks + ")", args.toArray());
            objectId = id;
            createdAt = now;
        } else {
            List<String> sets = new ArrayList<String>();
            for (String name : names) {
                sets.add(name + " = ?");
            }
            // The id goes after all SET values to match the placeholder in the WHERE clause.
            args.add(objectId);
            db.execSQL("UPDATE " + table + " SET " + SqlUtils.join(sets) + " WHERE " + SqlUtils.quote(OBJECT_ID_KEY) + " = ?",
                    args.toArray());
        }
        updatedAt = now;

        // Items are written after the row, so a new object already has the id that Relations keys
        // them by.
        for (Map.Entry<String, QueryValue> field : fields.entrySet()) {
            if (field.getValue() instanceof ListField) {
                Relations.write(db, className, field.getKey(), objectId, (ListField<?>) field.getValue());
            }
        }
        // The keys are cleared only after every write has succeeded, so a failed save leaves them
        // dirty for the next try.
        dirtyKeys.clear();
    }

    /**
     * Makes the class's table on its first save and adds a column for each new key; returns the
     * table's columns.
     */
    private List<String> createColumns(Database db, Map<String, QueryValue> fields) {
        // The class lock spans reading and altering the schema, so two saves cannot both add the
        // same column.
        synchronized (SellefenObject.class) {
            List<String> existing = SqlUtils.getColumnNames(className);
            List<String> added = new ArrayList<String>();
            for (Map.Entry<String, QueryValue> field : fields.entrySet()) {
                // A null value has no type to declare, so it adds no column.
                if (field.getValue() != null && !existing.contains(field.getKey())) {
                    added.add(SqlUtils.quote(field.getKey()) + " " + field.getValue().sqlType());
                }
            }
            // With no columns reported the table is created with the fixed columns first, e.g.
            // "objectId" String TEXT PRIMARY KEY, "createdAt" Date INTEGER, "updatedAt" Date
            // INTEGER, "name" String TEXT.
            if (existing.isEmpty()) {
                added.add(0, SqlUtils.quote(OBJECT_ID_KEY) + " " + new FieldDescriptor(FieldType.String) + " PRIMARY KEY");
                added.add(1, SqlUtils.quote(CREATED_AT_KEY) + " " + new FieldDescriptor(FieldType.Date));
                added.add(2, SqlUtils.quote(UPDATED_AT_KEY) + " " + new FieldDescriptor(FieldType.Date));
                db.execSQL("CREATE TABLE IF NOT EXISTS " + SqlUtils.quote(className) + " (" + SqlUtils.join(added) + ")");
            } else {
                // SQLite's ALTER TABLE adds one column per statement, hence one statement per new
                // key.
                for (String column : added) {
                    db.execSQL("ALTER TABLE " + SqlUtils.quote(className) + " ADD COLUMN " + column);
                }
            }
            if (!added.isEmpty()) {
                // SqlUtils.forget runs only when the schema changed, before the columns are read
                // again.
                SqlUtils.forget(className);
            }
            return SqlUtils.getColumnNames(className);
        }
    }

    /**
     * Removes the stored row and list items; the object keeps its id, so saving it again
     * changes nothing stored.
     */
    public void delete() {
        if (objectId == null) {
            return;
        }
        final Database db = Database.getInstance();
        db.open();
        try {
            // The table's List columns say which relation tables hold this object's items.
            deleteLists(db, className, objectId);
            db.execSQL("DELETE FROM " + SqlUtils.quote(className) + " WHERE " + SqlUtils.quote(OBJECT_ID_KEY) + " = ?",
                    new Object[]{objectId});
        } finally {
            db.close();
        }
    }

    static void deleteAll(Class<? extends SellefenObject> clazz) {
        final Database db = Database.getInstance();
        db.open();
        try {
            // Without a table there are no rows to delete and no column types to look up.
            if (SchemaQueries.tableExists(db, clazz.getSimpleName())) {
                deleteLists(db, clazz.getSimpleName(), null);
                db.execSQL("DELETE FROM " + SqlUtils.quote(clazz.getSimpleName()));
            }
        } finally {
            db.close();
        }
    }

    private static void deleteLists(Database db, String className, String parentId) {
        for (String column : SqlUtils.getColumnNames(className)) {
            if (SqlUtils.getFieldDescriptor(className, column).getType() == FieldType.List) {
                // A null parentId clears the items of every owner.
                Relations.delete(db, className, column, parentId);
            }
        }
    }

    static void saveAll(List<? extends SellefenObject> objects) throws SellefenException {
        // Each save opens and closes the database on its own; the first failure stops the loop and
        // leaves later objects unsaved.
        for (SellefenObject object : objects) {
            object.save();
        }
    }

    static void fetchAll(List<? extends SellefenObject> objects) throws SellefenException {
        for (SellefenObject object : objects) {
            object.fetch();
        }
    }

    static void fetchAllIfNeeded(List<? extends SellefenObject> objects) throws SellefenException {
        for (SellefenObject object : objects) {
            // Only the id-only placeholders that pointer makes are fetched.
            if (!object.dataAvailable) {
                object.fetch();
            }
        }
    }

    /**
     * Reloads every key from the stored row, dropping unsaved changes.
     */
    private void fetch() throws SellefenException {
        final Database db = Database.getInstance();
        db.open();
        Cursor cursor = null;
        try {
            // With no id or no table the cursor stays null and the not-stored error below is
            // thrown.
            if (objectId != null && SchemaQueries.tableExists(db, className)) {
                SqlSelect select = new SqlSelect(className, SqlUtils.getColumnNames(className));
                cursor = db.rawQuery(select.where(WhereCondition.equalTo(OBJECT_ID_KEY, new SqlValue(objectId))).toSql());
            }
            if (cursor == null || !cursor.moveToFirst()) {
                // The code first() gives when nothing matches.
                throw new SellefenException(4, String.format("%s %s is not stored", className, objectId));
            }
            // The old values are dropped only once the row has been found, so a failed fetch
            // leaves the object as it was.
            values.clear();
            dirtyKeys.clear();
            populate(db, cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    static SellefenObject createObjectInstance(Class<? extends SellefenObject> clazz) {
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown unchecked with
            // the class name.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Failed to instantiate class %s", clazz.getSimpleName()), e);
        }
    }

    void populate(Database db, Cursor cursor) {
        // An empty prefix reads the table's own columns rather than joined ones.
        populate(db, cursor, "");
    }

    /**
     * Fills the object from the cursor's current row, from the columns named prefix + column.
     */
    private void populate(Database db, Cursor cursor, String prefix) {
        for (String column : SqlUtils.getColumnNames(className)) {
            int index = columnIndex(cursor, prefix + column);
            // Absent or NULL columns are skipped and leave any value already held for that key.
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            FieldDescriptor type = SqlUtils.getFieldDescriptor(className, column);
            Object value = type.getType().read(cursor, index);
            // The three fixed columns go to their fields, not to the value map.
            if (column.equals(OBJECT_ID_KEY)) {
                objectId = (String) value;
            } else if (column.equals(CREATED_AT_KEY)) {
                createdAt = (Date) value;
            } else if (column.equals(UPDATED_AT_KEY)) {
                updatedAt = (Date) value;
            } else if (type.getType() == FieldType.List) {
                // Relations looks items up by objectId; a table made by createColumns lists
                // objectId first, so it is already set here.
                values.put(column, Relations.read(db, className, column, objectId, type.getElementType()));
            } else if (type.getType() == FieldType.Pointer) {
                values.put(column, pointer(type.getTargetClassName(), (String) value));
            } else {
                values.put(column, value);
            }
        }
        // Marks the object as fully read, so fetchAllIfNeeded passes over it.
        dataAvailable = true;
    }

    /**
     * Fills the object stored under key from the columns a join of its table added to the row.
     */
    void populateChild(Database db, Cursor cursor, String key) {
        FieldDescriptor type = SqlUtils.getFieldDescriptor(className, key);
        // Returns quietly for a key that is not a pointer or whose target class has not been
        // registered.
        if (type == null || type.getType() != FieldType.Pointer || !classes.containsKey(type.getTargetClassName())) {
            return;
        }
        // SqlSelect.join names the joined id "key.objectId"; a NULL there means the left join
        // found no target row.
        int index = columnIndex(cursor, key + "." + OBJECT_ID_KEY);
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        SellefenObject child = createObjectInstance(classes.get(type.getTargetClassName()));
        // The child reads its columns under the key's prefix, e.g. "owner.name" for key owner.
        child.populate(db, cursor, key + ".");
        values.put(key, child);
    }

    /**
     * An object of a known class holding just the id, or the id itself when the class is unknown.
     */
    private static Object pointer(String targetClassName, String id) {
        Class<? extends SellefenObject> target = classes.get(targetClassName);
        if (target == null) {
            // With no registered class the plain id string is stored as the value.
            return id;
        }
        SellefenObject object = createObjectInstance(target);
        object.objectId = id;
        object.dataAvailable = false;
        return object;
    }

    // Cursor.getColumnIndex drops everything up to a '.', so names are matched here.
    private static int columnIndex(Cursor cursor, String name) {
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static String toString(String className, List<SellefenObject> objects) {
        // E.g. "Item (2)", then each object's toString on its own line.
        StringBuilder result = new StringBuilder(String.format("%s (%d)", className, objects.size()));
        for (SellefenObject object : objects) {
            result.append('\n').append(object);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return String.format("%s{%s=%s, %s=%s, %s=%s, %s}", className, OBJECT_ID_KEY, objectId,
                CREATED_AT_KEY, createdAt, UPDATED_AT_KEY, updatedAt, values);
    }
}
