/*
 * Fetches two remote lists, the YouTube key list and the games list, by reading JSON from a server
 * path and parsing it with Gson into the callback's type. Both public fetch methods pass a path
 * and a generic Type to one private load method, which does the work. load downloads and parses on
 * the shared network pool, then posts either done or failFetch through the main-thread executor. A
 * null parse result and any exception both count as failure.
 */
package com.galveno.buzz.manager;

import android.content.Context;

import com.galveno.buzz.R;
import com.galveno.buzz.data.Game;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.util.BuzzHttp;
import com.galveno.buzz.util.InternetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Remote settings of the buzz part: the YouTube key list and the games list. Firebase is not
 * available here, so both are read as JSON from the server at R.string.buzz_api_root_url
 * (buzz/keys.json, buzz/games.json). Offline, or on any failure, the callback gets failFetch.
 * Callbacks run on the main thread.
 */
public class FirebaseManager {
    /**
     * Set once, on the first getInstance call, and then shared by every caller.
     */
    private static FirebaseManager INSTANCE;

    private final Context mContext;
    private final AppExecutors appExecutors;
    private final Gson gson = new Gson();

    public interface YoutubeFetchCallback {
        void done(ArrayList<String> keyList);
        void failFetch();
    }

    public interface GameFetchCallback {
        void done(ArrayList<Game> data);
        void failFetch();
    }

    private FirebaseManager(Context context) {
        mContext = context;
        appExecutors = new AppExecutors();
    }

    /**
     * Synchronized, so two threads calling at once cannot build two instances; only the
     * application context is kept, so the singleton never holds on to an Activity.
     */
    public static synchronized FirebaseManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FirebaseManager(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public void fetch(final YoutubeFetchCallback callback) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<String>, which
        // Gson needs in order to build a list of strings rather than a raw list.
        load("buzz/keys.json", new TypeToken<ArrayList<String>>() {}.getType(), new Result<ArrayList<String>>() {
            @Override
            public void done(ArrayList<String> data) {
                callback.done(data);
            }

            @Override
            public void failFetch() {
                callback.failFetch();
            }
        });
    }

    public void gameFetch(final GameFetchCallback callback) {
        load("buzz/games.json", new TypeToken<ArrayList<Game>>() {}.getType(), new Result<ArrayList<Game>>() {
            @Override
            public void done(ArrayList<Game> data) {
                callback.done(data);
            }

            @Override
            public void failFetch() {
                callback.failFetch();
            }
        });
    }

    private interface Result<T> {
        void done(T data);
        void failFetch();
    }

    /**
     * When the device is offline, failFetch runs at once on the calling thread rather than being
     * posted to the main thread; every other result is posted through mainThread.
     */
    private <T> void load(final String path, final Type type, final Result<T> result) {
        if (!InternetUtil.isOnline(mContext)) {
            result.failFetch();
            return;
        }
        final String url = mContext.getString(R.string.buzz_api_root_url) + path;
        appExecutors.networkIO.execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                try {
                    // A non-200 reply, a network error and malformed JSON all throw here and are
                    // caught below, so data stays null.
                    data = gson.fromJson(BuzzHttp.get(url), type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A final copy is needed because the inner Runnable can only capture final locals,
                // and data is assigned inside the try.
                final T value = data;
                appExecutors.mainThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A body that Gson parses to null ends up here as a failure, the same as
                        // an exception.
                        if (value != null) {
                            result.done(value);
                        } else {
                            result.failFetch();
                        }
                    }
                });
            }
        });
    }
}
