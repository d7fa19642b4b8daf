package com.galveno.buzz.data.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galveno.buzz.R;
import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.data.local.BuzzDatabase;
import com.galveno.buzz.data.local.table.ComicTable;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.util.BuzzHttp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Daily comics, read from the server at R.string.buzz_api_root_url (buzz/comics/{DAY}.json) and
 * kept in the Comic table. As YoutubeRepo does with the video cycle, a day's list is read back from
 * the table while the comic cache cycle (CacheManager) is not dirty and that day was loaded;
 * otherwise it is fetched, stored and marked loaded. A new cycle drops every day's list.
 * Callbacks run on the main thread.
 */
public class ComicRepo {
    private static ComicRepo INSTANCE;

    private final Context mContext;
    private final AppExecutors appExecutors;
    private final CacheManager cacheManager;
    private final Gson gson = new Gson();

    public interface LoadComicsCallback {
        void onLoadDone(ArrayList<Comic> comics);
        void onDataNotAvailable();
        void onError(Exception e);
    }

    private ComicRepo(Context context) {
        mContext = context;
        appExecutors = new AppExecutors();
        cacheManager = CacheManager.getInstace(context);
    }

    public static synchronized ComicRepo getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ComicRepo(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Loads the comics of one day. day is an English day name in any case ("MONDAY", "Monday").
     * A non-empty list goes to onLoadDone, an empty one to onDataNotAvailable, a failed request
     * (offline, server down) to onError.
     */
    public void loadDailyComics(final String day, final LoadComicsCallback callback) {
        final String key = day == null ? "" : day.toUpperCase(Locale.US);
        final String url = mContext.getString(R.string.buzz_api_root_url) + "buzz/comics/" + key + ".json";
        appExecutors.networkIO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<Comic> loaded = loadLocalComics(key);
                    if (loaded.isEmpty()) {
                        loaded = gson.fromJson(BuzzHttp.get(url), new TypeToken<ArrayList<Comic>>() {}.getType());
                        if (loaded != null && !loaded.isEmpty()) saveComics(key, loaded);
                    }
                    final ArrayList<Comic> comics = loaded;
                    appExecutors.mainThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (comics == null || comics.isEmpty()) {
                                callback.onDataNotAvailable();
                            } else {
                                callback.onLoadDone(comics);
                            }
                        }
                    });
                } catch (final Exception e) {
                    appExecutors.mainThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * The day's list from the Comic table while the comic cycle is not dirty and the day was
     * loaded, else an empty list.
     */
    private ArrayList<Comic> loadLocalComics(String day) {
        ArrayList<Comic> comics = new ArrayList<>();
        SQLiteDatabase db = BuzzDatabase.getInstance(mContext).getWritableDatabase();
        if (cacheManager.cacheIsDirtyComic()) {
            db.delete("Comic", null, null);
        } else if (cacheManager.availableComicDailyData(day)) {
            Cursor cursor = db.query("Comic", null, ComicTable.DAY + " = ?", new String[]{day}, null, null, "_id ASC");
            try {
                while (cursor.moveToNext()) {
                    comics.add(ComicTable.populateModel(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return comics;
    }

    /**
     * Replaces the day's list in the Comic table and marks the day loaded.
     */
    private void saveComics(String day, ArrayList<Comic> comics) {
        SQLiteDatabase db = BuzzDatabase.getInstance(mContext).getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("Comic", ComicTable.DAY + " = ?", new String[]{day});
            for (Comic comic : comics) {
                db.insertWithOnConflict("Comic", null, ComicTable.getContentValues(comic, day), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        cacheManager.setLoadedDailyComic(true, day);
    }
}
