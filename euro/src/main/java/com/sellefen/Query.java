package com.sellefen;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fluent builder for reading objects of one class. Where calls are ANDed together; compound
 * queries combine child conditions with OR in find.
 */
public class Query<T extends SellefenObject> {
    private final Class<T> objectClass;
    private static final String TAG = Query.class.getSimpleName();
    private final String className;
    private WhereCondition condition;
    private final List<String> whereFields = new ArrayList<>();
    private final List<String> includes = new ArrayList<>();
    private final List<OrderClause> orders = new ArrayList<>();
    private final List<String> selectKeys = new ArrayList<>();
    private Integer skip;
    private Integer limit;
    private final List<SqlSelect> relatedQueries = new ArrayList<>();
    // Non-null if this is a compound query.
    private final List<Query<T>> compoundQueries;

    public Query(Class<T> obj) {
        objectClass = obj;
        className = obj.getSimpleName();
        compoundQueries = null;
    }

    public static <T extends SellefenObject> Query<T> query(Class<T> obj) {
        return new Query<T>(obj);
    }

    /**
     * Creates the index on the where fields, if missing, before the select; compound queries
     * delegate to each child.
     */
    private void createIndexes(Database db) {
        if (compoundQueries == null) {
            if (!whereFields.isEmpty()) {
                CreateIndexQuery indexQuery = new CreateIndexQuery(className, whereFields);
                db.execSQL(indexQuery.build().toString());
            }
        } else {
            for (Query<T> query : compoundQueries) {
                query.createIndexes(db);
            }
        }
    }

    public Query<T> orderByDescending(String key) {
        orders.add(new OrderClause(key, SortOrder.Descending));
        return this;
    }

    public Query<T> limit(int limit) {
        this.limit = limit;
        return this;
    }


    /**
     * A list value cannot be compared in the row's own table. It becomes a distinct select of
     * parent ids from the list table, joined on object id in find and count; each such select
     * must match.
     */
    public Query<T> whereEqualTo(String key, Object value) {
        final QueryValue qv = QueryValue.fromObject(value);

        if (qv instanceof ListField) {
            // This requires we create an InnerJoin query on the list table
            // to do the where condition comparison.
            SqlSelect relatedQuery = new SqlSelect(Relations.tableName(className, key), Collections.singletonList(Relations.parentIdColumn()));
            // The alias lets the inner join match this column against the object id key.
            relatedQuery.alias(Relations.parentIdColumn(), SellefenObject.getObjectIdKey());

            relatedQuery.where(WhereCondition.equalTo(Relations.valueColumn(), qv));
            relatedQuery.distinct();
            relatedQueries.add(relatedQuery);
        } else {
            addCondition(key, WhereCondition.equalTo(key, qv));
        }
        return this;
    }

    public Query<T> whereStringEquals(String key, String value) {
        addCondition(key, WhereCondition.stringEquals(key, value));
        return this;
    }

    /**
     * Conditions accumulate with AND, and each key is recorded for createIndexes.
     */
    private void addCondition(String key, WhereCondition condition) {
        if (compoundQueries != null) {
            throw new IllegalStateException("Cannot call Where* functions on a compound query.");
        }
        if (this.condition == null) {
            this.condition = condition;
        } else {
            this.condition = this.condition.and(condition);
        }
        whereFields.add(key);
    }

    public T first() {
        try {
            // This permanently sets the limit on this query, so a later find also returns at most
            // one row.
            limit = 1;
            final List<T> queryResults = find();
            if (queryResults.isEmpty()) {
                // No match is reported as SellefenException code 4 naming the condition, or "*" when
                // there is none.
                throw new SellefenException(
                        4,
                        String.format("failed to get first %s for query %s",
                                className, (condition == null ? "*" : condition.toString())));
            }
            return queryResults.get(0);

        } catch (Throwable e) {
            // Lets the checked SellefenException escape without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * A missing table counts as zero rather than an error.
     */
    public long count() throws SellefenException {
        long result = 0;
        final Database db = Database.getInstance();
        db.open();
        try {
            // Counts the ids that find's select, with the same joins, gives.
            SqlSelect countQuery = new SqlSelect(className, Collections.singletonList(SellefenObject.getObjectIdKey()));
            for (SqlSelect relatedQuery : relatedQueries) {
                countQuery.innerJoin(relatedQuery, SellefenObject.getObjectIdKey());
            }
            if (condition != null) {
                countQuery.where(condition);
            }
            if (!SchemaQueries.tableExists(db, className)) {
                result = 0;
            } else {
                SqlQuery.Statement rows = countQuery.toSql();
                result = db.simpleQueryForLong(new SqlQuery.Statement("SELECT COUNT(*) FROM (" + rows.getSql() + ")")
                        .append("", rows.getArgs()));
            }
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * Returns an empty list if the table does not exist yet, without creating indexes.
     */
    public List<T> find() {
        List<T> results = new ArrayList<T>();
        final Database db = Database.getInstance();
        db.open();
        Cursor instances = null;
        try {
            if (!SchemaQueries.tableExists(db, className)) {
                return results;
            }

            createIndexes(db);
            // Selects only the requested keys when any were given, otherwise all known columns.
            SqlSelect query = new SqlSelect(className, (selectKeys.isEmpty() ? SqlUtils.getColumnNames(className) : selectKeys));

            for (String include : includes) {
                FieldDescriptor type = SqlUtils.getFieldDescriptor(className, include);
                // Includes that are unknown or not pointer fields are skipped silently.
                if (type == null || !type.getType().equals(FieldType.Pointer)) {
                    continue;
                }

                query.join(type.getTargetClassName(), include, SqlUtils.getColumnNames(type.getTargetClassName()));
            }

            for (OrderClause clause : orders) {
                query.orderBy(clause);
            }

            if (limit != null) {
                query.limit(limit);
            }

            if (skip != null) {
                query.offset(skip);
            }

            // Combine the condition from each query to make a compound condition.
            if (compoundQueries != null) {
                for (Query<T> compoundQuery : compoundQueries) {
                    // The first child condition is taken as is; later ones are ORed on.
                    if (this.condition == null) {
                        condition = compoundQuery.condition;
                    } else {
                        this.condition.or(compoundQuery.condition);
                    }
                }
            }

            for (SqlSelect relatedQuery : relatedQueries) {
                query.innerJoin(relatedQuery, SellefenObject.getObjectIdKey());
            }

            // A null condition is passed through when no where call was made.
            instances = db.rawQuery(query.where(condition).toSql());

            instances.moveToFirst();
            while (!instances.isAfterLast()) {
                T instance = newInstance();

                instance.populate(db, instances);

                for (String include : includes) {
                    // Each included pointer is filled from the joined columns of the same row.
                    instance.populateChild(db, instances, include);
                }
                results.add(instance);
                instances.moveToNext();
            }

        } finally {
            if (instances != null) {
                instances.close();
            }

            db.close();
        }

        return results;
    }

    /**
     * Needs an accessible no-argument constructor; failure is wrapped in an unchecked exception.
     */
    private T newInstance() {
        try {
            return objectClass.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(
                    String.format("Failed to instantiate class %s",
                            objectClass.getSimpleName()),
                    ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
