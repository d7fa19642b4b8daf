/*
 * Answers a content query with a one-row, one-column cursor named result that says whether the
 * lock screen should show now. isAfterLockOffTime reads the stored off time from the injected
 * repository. Once that time has passed, it clears the time and re-enables the flag, the same rule
 * MainPresenter.checkOffTime applies. Insert, update, delete and getType do nothing and return
 * null or 0.
 */
package com.galveno.discover.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.data.source.LockScreenRepository;

import dagger.android.DaggerContentProvider;

import java.util.Calendar;

import javax.inject.Inject;

public class DiscoverProvider extends DaggerContentProvider {

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Maps the lockscreen path to code 0, though query never consults the matcher and answers
        // every URI the same way.
        sUriMatcher.addURI(DiscoverContract.AUTHORITY, "lockscreen", 0);
    }


    @Override
    public boolean onCreate() {
        // super.onCreate performs the Dagger injection that sets repository, so it must run before
        // any query.
        super.onCreate();
        return true;
    }

    @Inject
    LockScreenRepository repository;

    // Returns 1 when the lock screen should be shown again, 0 otherwise
    private int isAfterLockOffTime() {
        // While DiscoverApplication.isShown is true, the answer is 0 and the repository is not
        // read.
        if(DiscoverApplication.isShown){
            return 0;
        }

        int result = 0;
        Long lockOffTime = repository.getLockOffTime();
        // A stored 0 means no pending off period and yields 1.
        if (lockOffTime == 0) {
            result = 1;
        } else {

            long nowTime = Calendar.getInstance().getTimeInMillis();
            // With 13:00 stored, a query at 13:05 clears the time, enables the flag and returns 1;
            // a query at 12:55 returns 0 and leaves the time stored.
            if (lockOffTime <= nowTime) {
                repository.saveLockOffTime(0L);
                repository.setLockScreen(true);
                result = 1;
            }
        }
        return result;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // The URI, projection, selection and sort order are all ignored.
        return getSingleValueCursor("result", isAfterLockOffTime());
    }

    public Cursor getSingleValueCursor(String colName, int result) {
        MatrixCursor cursor = new MatrixCursor(new String[]{colName});
        cursor.newRow().add(colName, result);
        return cursor;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
