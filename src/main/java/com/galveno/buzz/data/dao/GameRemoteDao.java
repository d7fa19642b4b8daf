/*
 * Caches games fetched through FirebaseManager in memory, with no database. init starts the fetch.
 * On success it replaces the game list, rebuilds the map from category to games and then passes
 * the data to the caller's callback; a failure is passed on unchanged. Until the first successful
 * fetch the list and the genre set are empty. Callers should therefore wait for done before
 * reading genres or searching.
 */
package com.galveno.buzz.data.dao;

import android.content.Context;

import com.galveno.buzz.data.Game;
import com.galveno.buzz.manager.FirebaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class GameRemoteDao {
    private static GameRemoteDao INSTANCE = null;
    private Context mContext;
    private ArrayList<Game> games;

    /**
     * key - genre
     * value - Game
     */
    private HashMap<String, ArrayList<Game>> genreMap;

    private GameRemoteDao(Context context) {
        games = new ArrayList<>();
        genreMap = new HashMap<>();
        mContext = context;
    }

    public void init(FirebaseManager.GameFetchCallback callback) {
        FirebaseManager.getInstance(mContext).gameFetch(new FirebaseManager.GameFetchCallback() {
            @Override
            public void done(ArrayList<Game> data) {
                games = data;

                // Each successful fetch rebuilds the map from scratch, and clearing stops genres
                // or games from an earlier fetch lingering.
                if (genreMap.size() > 0) genreMap.clear();

                for (Game game : games) {
                    // Same grouping rule as the local DAO: a category joins an existing group when
                    // it or its lowercase form is already a key, so lookups must use the stored
                    // casing.
                    if (!genreMap.containsKey(game.category) && !genreMap.containsKey(game.category.toLowerCase())) {
                        ArrayList<Game> list = new ArrayList<>();
                        list.add(game);
                        genreMap.put(game.category, list);
                    } else {
                        ArrayList<Game> list = genreMap.get(genreMap.containsKey(game.category) ? game.category : game.category.toLowerCase());
                        list.add(game);
                    }
                }

                // The callback gets the same list that is now cached, so changes made to it by the
                // caller change the cache too.
                callback.done(data);
            }

            @Override
            public void failFetch() {
                callback.failFetch();
            }

        });
    }

    public Set<String> getGameGenreList() {
        return genreMap.keySet();
    }

    public synchronized static GameRemoteDao newInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GameRemoteDao(context);
        }

        return INSTANCE;
    }

    public ArrayList<Game> callGameList() {
       // Returns the cached list by reference; it is the empty list from the constructor until a
       // fetch succeeds.
       return games;
    }

    /**
     * Matching is a case-insensitive substring test on description, then title, then category,
     * adding each game at most once.
     */
    public ArrayList<Game> callSearchGames(String keyword) {
        ArrayList<Game> list = new ArrayList<>();
        for (Game game : games) {
            if (game.description.toLowerCase().contains(keyword.toLowerCase())) {
                list.add(game);
            } else if (game.title.toLowerCase().contains(keyword.toLowerCase())) {
                list.add(game);
            } else if (game.category.toLowerCase().contains(keyword.toLowerCase())) {
                list.add(game);
            }
        }

        return list;
    }

    public ArrayList<Game> getGameGroupByGenre(String genre) {
        return genreMap.get(genre);
    }
}
