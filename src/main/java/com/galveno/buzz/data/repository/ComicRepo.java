package com.galveno.buzz.data.repository;

import android.content.Context;

import com.galveno.buzz.R;
import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.util.BuzzHttp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Daily comics, read from the server at R.string.buzz_api_root_url (buzz/comics/{DAY}.json).
 * Callbacks run on the main thread.
 */
public class ComicRepo {
    private static ComicRepo INSTANCE;

    private final Context mContext;
    private final AppExecutors appExecutors;
    private final Gson gson = new Gson();

    public interface LoadComicsCallback {
        void onLoadDone(ArrayList<Comic> comics);
        void onDataNotAvailable();
        void onError(Exception e);
    }

    private ComicRepo(Context context) {
        mContext = context;
        appExecutors = new AppExecutors();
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
        final String url = mContext.getString(R.string.buzz_api_root_url) + "buzz/comics/"
                + (day == null ? "" : day.toUpperCase(Locale.US)) + ".json";
        appExecutors.networkIO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<Comic> comics = gson.fromJson(BuzzHttp.get(url), new TypeToken<ArrayList<Comic>>() {}.getType());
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
}
