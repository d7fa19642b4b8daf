package com.galveno.buzz.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galveno.buzz.data.local.BuzzDatabase;

/**
 * Base of the buzz DAOs: the readable (db) and writable (writableDb) handles of BuzzDatabase.
 */
public abstract class BaseQueryDao {
    protected SQLiteDatabase db;
    protected SQLiteDatabase writableDb;

    protected BaseQueryDao(Context context) {
        BuzzDatabase database = BuzzDatabase.getInstance(context);
        db = database.getReadableDatabase();
        writableDb = database.getWritableDatabase();
    }
}
