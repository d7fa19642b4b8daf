/*
 * Caches the games stored in the local "Game" SQLite table as a list and as a map from category to
 * games. init reloads the list from the table and rebuilds the map. It runs when the singleton is
 * built and again after each insertGameList, so the cache follows every write made through this
 * class. Search and genre lookups read only the cache and never query the database.
 */
package com.galveno.buzz.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.Game;
import com.galveno.buzz.data.local.table.GameTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class GameDao extends BaseQueryDao {
    /**
     * The first Context passed to newInstance is kept for the life of the process; later contexts
     * are ignored.
     */
    private static GameDao INSTANCE = null;
    private Context mContext;
    private ArrayList<Game> games;

    /**
     * key - genre
     * value - Game
     */
    private HashMap<String, ArrayList<Game>> genreMap;

    private GameDao(Context context) {
        super(context);
        games = new ArrayList<>();
        genreMap = new HashMap<>();
        mContext = context;

        init();
    }

    private void init() {
        games = loadGameDatas();

        // init runs again after inserts, and clearing here keeps games from being appended a
        // second time to the existing genre lists.
        if(genreMap.size() > 0) genreMap.clear();

        for (Game game : games) {
            // A category starts a new group only if neither it nor its lowercase form is a key
            // yet; otherwise the game joins the group under the key that is stored. Lookups must
            // use the casing that was stored.
            if(!genreMap.containsKey(game.category) && !genreMap.containsKey(game.category.toLowerCase())) {
                ArrayList<Game> list = new ArrayList<>();
                list.add(game);
                genreMap.put(game.category, list);
            } else {
                ArrayList<Game> list = genreMap.get(genreMap.containsKey(game.category) ? game.category : game.category.toLowerCase());
                list.add(game);
            }
        }
    }

    public static GameDao newInstance(Context context) {
        synchronized (GameDao.class) {
            if(INSTANCE == null) {
                INSTANCE = new GameDao(context);
            }
        }

        return INSTANCE;
    }

    /**
     * Every child of every section is inserted; CONFLICT_REPLACE replaces a row that clashes on a
     * unique key instead of failing, and the whole table is then reloaded.
     */
    public void insertGameList(ArrayList<ContainerViewData<Game>> list) {
        for (ContainerViewData<Game> row : list) {
            for (Game game : row.childDatas) {
                writableDb.insertWithOnConflict("Game", null, GameTable.getContentValues(game), SQLiteDatabase.CONFLICT_REPLACE);
            }
        }

        init();
    }

    public ArrayList<Game> getGameGroupByGenre(String genre) {
        // Returns the cached list itself, or null when no key matches the exact casing given.
        return genreMap.get(genre);
    }

    public Set<String> getGameGenreList() {
        // The key set is a live view of the same map that init clears and refills, so it reflects
        // later reloads.
        return genreMap.keySet();
    }

    /**
     * Rows come back ordered by _id ascending; an empty table gives an empty list, while a null
     * cursor or a SQLException gives null.
     */
    public ArrayList<Game> loadGameDatas() {
        ArrayList<Game> gameList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("Game", new String[]{"*"},
                    null, null, null, null,
                    "_id ASC ");
            if (cursor == null) {
                return null;
            } else {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        gameList.add(GameTable.populateModel(cursor));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

        return gameList;
    }

    /**
     * The keyword is a case-insensitive substring matched against description, then title, then
     * category. The else-if chain adds a game at most once. An empty keyword matches every game.
     * For example, "puz" matches a game whose category is "Puzzle".
     */
    public ArrayList<Game> loadSearchDatas(String keyword) {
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
}
