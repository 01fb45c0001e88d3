package com.sellefen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * The store's one SQLite database. open and close are counted: the file opens on the first open
 * and closes when every open has been closed, so a caller that keeps it open (the Application)
 * spares every query the reopening.
 */
public final class Database {
    public static final String DATABASE_NAME = "sellefen.db";
    private static Database instance;

    private final Context context;
    private SQLiteDatabase db;
    private int openCount;

    private Database(Context context) {
        this.context = context;
    }

    /**
     * Sets the store on the given context's database directory; call it before any other use.
     */
    public static synchronized Database getInstance(Context context) {
        // The application context is kept when there is one, and a different context replaces the
        // instance.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Database(app);
        }
        return instance;
    }

    public static synchronized Database getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Database.getInstance(Context) has not been called");
        }
        return instance;
    }

    public synchronized void open() {
        // Only the first open opens the file. SqlUtils drops its cached column data whenever the
        // file opens again.
        if (openCount++ == 0) {
            db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            SqlUtils.forgetAll();
        }
    }

    public synchronized void close() {
        // A close with no matching open is ignored, so the count never drops below zero.
        if (openCount > 0 && --openCount == 0) {
            db.close();
            db = null;
        }
    }

    /**
     * db is set only between open and close, so callers must hold an open. Each argument is bound
     * as its String.valueOf text.
     */
    Cursor rawQuery(SqlQuery.Statement statement) {
        List<Object> args = statement.getArgs();
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return db.rawQuery(statement.getSql(), values);
    }

    long simpleQueryForLong(SqlQuery.Statement statement) {
        // Here arguments keep their Java types and are bound from index 1, as SQLite numbers
        // parameters.
        SQLiteStatement compiled = db.compileStatement(statement.getSql());
        try {
            List<Object> args = statement.getArgs();
            for (int i = 0; i < args.size(); i++) {
                android.database.DatabaseUtils.bindObjectToProgram(compiled, i + 1, args.get(i));
            }
            return compiled.simpleQueryForLong();
        } finally {
            compiled.close();
        }
    }

    void execSQL(String sql) {
        db.execSQL(sql);
    }

    void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }
}
