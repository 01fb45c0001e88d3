/*
 * Renders every stored row of one class as text, as a Callable task. It opens the shared database
 * and checks for a table named by the class's simple name. If the table exists, it reads all its
 * columns into fresh objects, populating each from the cursor, and formats them; if not, it
 * returns a "does not exist" message. The cursor and database are closed in finally, even when
 * reading throws.
 */
package com.sellefen;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class ClassDumpCallable implements Callable<String> {
    final Class clazz;
    ClassDumpCallable(Class type) {
        clazz = type;
    }

    @Override
    public String call() {
        return describeAll();
    }

    public String describeAll() {
        final Database db = Database.getInstance();
        db.open();
        Cursor instances = null;
        try {
            String result = null;

            if (SchemaQueries.tableExists(db, clazz.getSimpleName())) {

                SqlSelect query = new SqlSelect(clazz.getSimpleName(), SqlUtils.getColumnNames(clazz.getSimpleName()));
                instances = db.rawQuery(query.toSql());

                List<SellefenObject> objects = new ArrayList<SellefenObject>();
                // On an empty result the cursor is already after last, so no object is built and
                // an empty list is formatted.
                instances.moveToFirst();
                while (!instances.isAfterLast()) {
                    SellefenObject obj = SellefenObject.createObjectInstance(clazz);
                    obj.populate(db, instances);
                    objects.add(obj);
                    instances.moveToNext();
                }

                result = SellefenObject.toString(clazz.getSimpleName(), objects);

            } else {
                result = String.format("Class %s does not exist", clazz.getSimpleName());
            }

            return result;
        }
        finally {
            if (instances != null) {
                instances.close();
            }
            db.close();
        }
    }
}
