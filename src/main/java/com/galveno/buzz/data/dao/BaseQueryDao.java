package com.galveno.buzz.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galveno.buzz.data.local.BuzzDatabase;

/**
 * Base of the buzz DAOs: the readable (db) and writable (wdb) handles of BuzzDatabase.
 */
public abstract class BaseQueryDao {
    protected SQLiteDatabase db;
    protected SQLiteDatabase wdb;

    protected BaseQueryDao(Context context) {
        BuzzDatabase database = BuzzDatabase.getInstance(context);
        db = database.getReadableDatabase();
        wdb = database.getWritableDatabase();
    }
}
