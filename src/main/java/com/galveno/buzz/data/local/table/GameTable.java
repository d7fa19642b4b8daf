/*
 * Converts between a Game and a row of the Game table, using the same column-name constants when
 * writing and when reading.
 */
package com.galveno.buzz.data.local.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.galveno.buzz.data.Game;

/**
 * Maps a Game to and from a row of the Game table.
 */
public class GameTable {
    public static final String IMG_URL = "img_url";
    public static final String TITLE = "title";
    public static final String DETAIL_URL = "detail_url";
    public static final String DESCRIPTION = "description";
    public static final String CATEGORY = "category";

    /**
     * A null field is written as SQL NULL.
     */
    public static ContentValues getContentValues(Game game) {
        ContentValues cv = new ContentValues();
        cv.put(IMG_URL, game.imgUrl);
        cv.put(TITLE, game.title);
        cv.put(DETAIL_URL, game.detailUrl);
        cv.put(DESCRIPTION, game.description);
        cv.put(CATEGORY, game.category);
        return cv;
    }

    /**
     * The caller must have moved the cursor onto a row and must close it afterwards. A missing
     * column throws IllegalArgumentException.
     */
    public static Game populateModel(Cursor cursor) {
        Game game = new Game();
        game.imgUrl = cursor.getString(cursor.getColumnIndexOrThrow(IMG_URL));
        game.title = cursor.getString(cursor.getColumnIndexOrThrow(TITLE));
        game.detailUrl = cursor.getString(cursor.getColumnIndexOrThrow(DETAIL_URL));
        game.description = cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION));
        game.category = cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY));
        return game;
    }
}
