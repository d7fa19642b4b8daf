/*
 * Converts between a Comic and a row of the Comic table in both directions. The write side and the
 * read side use the same column-name constants, so renaming one constant changes both. The two
 * boolean fields are stored as the integers 1 and 0.
 */
package com.galveno.buzz.data.local.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.galveno.buzz.data.comic.Comic;

/**
 * Maps a Comic to and from a row of the Comic table.
 */
public class ComicTable {
    public static final String IMG_URL = "img_url";
    public static final String DETAIL_URL = "detail_url";
    public static final String AUTHOR = "author";
    public static final String GENRE = "genre";
    public static final String GRADE_NUM = "grade_num";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String THUMBNAIL_URL = "thumbnail_url";
    public static final String DAY = "day";
    public static final String IS_NEW = "is_new";
    public static final String FROM_URL = "from_url";
    public static final String MAIN_TYPE = "MAIN_TYPE";
    public static final String IS_UP = "is_up";

    /**
     * The row of a comic in the given day's list.
     */
    public static ContentValues getContentValues(Comic comic, String day) {
        ContentValues cv = new ContentValues();
        cv.put(IMG_URL, comic.imgUrl);
        cv.put(DETAIL_URL, comic.detailUrl);
        cv.put(AUTHOR, comic.author);
        cv.put(GENRE, comic.genre);
        cv.put(GRADE_NUM, comic.gradeNum);
        cv.put(NAME, comic.name);
        cv.put(DESCRIPTION, comic.description);
        cv.put(THUMBNAIL_URL, comic.thumbnailUrl);
        cv.put(DAY, day);
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        cv.put(IS_NEW, comic.isNew ? 1 : 0);
        cv.put(FROM_URL, comic.fromUrl);
        cv.put(MAIN_TYPE, comic.mainType);
        cv.put(IS_UP, comic.isUp ? 1 : 0);
        return cv;
    }

    /**
     * The caller must already have moved the cursor onto a row, and it closes the cursor itself.
     * Columns are looked up by name, so their order in the query does not matter, and a missing
     * column throws IllegalArgumentException.
     */
    public static Comic populateModel(Cursor cursor) {
        Comic comic = new Comic();
        comic.imgUrl = cursor.getString(cursor.getColumnIndexOrThrow(IMG_URL));
        comic.detailUrl = cursor.getString(cursor.getColumnIndexOrThrow(DETAIL_URL));
        comic.author = cursor.getString(cursor.getColumnIndexOrThrow(AUTHOR));
        comic.genre = cursor.getString(cursor.getColumnIndexOrThrow(GENRE));
        comic.gradeNum = cursor.getString(cursor.getColumnIndexOrThrow(GRADE_NUM));
        comic.name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
        comic.description = cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION));
        comic.thumbnailUrl = cursor.getString(cursor.getColumnIndexOrThrow(THUMBNAIL_URL));
        comic.day = cursor.getString(cursor.getColumnIndexOrThrow(DAY));
        // Only a stored 1 reads as true. Any other value, such as 2, reads as false.
        comic.isNew = cursor.getInt(cursor.getColumnIndexOrThrow(IS_NEW)) == 1;
        comic.fromUrl = cursor.getString(cursor.getColumnIndexOrThrow(FROM_URL));
        comic.mainType = cursor.getInt(cursor.getColumnIndexOrThrow(MAIN_TYPE));
        comic.isUp = cursor.getInt(cursor.getColumnIndexOrThrow(IS_UP)) == 1;
        return comic;
    }
}
