/*
 * A single shared DAO over the BuzzDatabase handles. It writes section, category, key, video and
 * playlist rows with insertWithOnConflict: duplicates are ignored for Category, DevelopKey and
 * Container, and replaced for Youtube and PLAYLISTITEMS. Its reads turn cursor rows back into
 * YoutubeViewData and PlayInfo objects. Both writes and reads pass the page token through pageKey,
 * so the first page matches whether callers gave null or "".
 */
package com.galveno.buzz.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.util.Constans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Reads and writes the video cache tables of BuzzDatabase: Youtube, Container, Category,
 * DevelopKey and PLAYLISTITEMS. An empty or null page token is stored and read as
 * Constans.FIRST_PAGE_TOKEN.
 */
public class YoutubeDao extends BaseQueryDao {
    /**
     * Created by the first newInstance call and then shared, so the context given to later calls
     * is not used.
     */
    private static YoutubeDao INSTANCE = null;

    private YoutubeDao(Context context) {
        super(context);
    }

    public static YoutubeDao newInstance(Context context) {
        // Locking on the class stops two threads that race on the first call from each building a
        // DAO.
        synchronized (YoutubeDao.class) {
            if (INSTANCE == null) {
                INSTANCE = new YoutubeDao(context);
            }
        }
        return INSTANCE;
    }

    /**
     * A null or empty token becomes Constans.FIRST_PAGE_TOKEN and any other token is returned
     * unchanged. A SQL "page_token = ?" test never matches NULL, so without this a first page
     * stored with a null token could not be read back. For example, an insert with null and a
     * later query with "" both use FIRST_PAGE_TOKEN and so meet.
     */
    private static String pageKey(String pageToken) {
        return pageToken == null || pageToken.isEmpty() ? Constans.FIRST_PAGE_TOKEN : pageToken;
    }

    /**
     * Stores title to id pairs; a pair already stored is kept.
     */
    public void insertCategoryData(HashMap<String, String> categories) {
        // A HashMap gives its keys in no set order, so the rows for one call are inserted in an
        // arbitrary order.
        for (String title : categories.keySet()) {
            ContentValues cv = new ContentValues();
            cv.put("title", title);
            cv.put("category_id", categories.get(title));
            // insertWithOnConflict returns -1 when a row is ignored, and that result is dropped
            // here.
            writableDb.insertWithOnConflict("Category", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public void insertKeys(ArrayList<String> keys) {
        // A null list, or a null entry in it, is skipped instead of throwing.
        if (keys == null) return;
        for (String key : keys) {
            if (key == null) continue;
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            writableDb.insertWithOnConflict("DevelopKey", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * Only the section's title and types are stored; its child videos are written separately
     * through insertYoutubeViewData.
     */
    public void insertContainerData(ContainerViewData<?> data) {
        ContentValues cv = new ContentValues();
        cv.put("parent_title", data.title);
        cv.put("data_type", data.dataType);
        cv.put("header_type", data.headerType);
        writableDb.insertWithOnConflict("Container", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * A row with the same video and title replaces the stored one, so a reload updates its tokens.
     */
    public void insertYoutubeViewData(YoutubeViewData data) {
        ContentValues cv = new ContentValues();
        cv.put("title", data.title);
        cv.put("description", data.description);
        cv.put("date", data.date);
        cv.put("duration", data.duration);
        // Only the page token is normalized. The next token is stored as given, so a last page
        // with no next token keeps NULL.
        cv.put("page_token", pageKey(data.pageToken));
        cv.put("next_page_token", data.nextPageToken);
        cv.put("play_item_count", data.playItemCount);
        cv.put("video_id", data.videoId);
        cv.put("channel_id", data.channelId);
        cv.put("category_id", data.categoryId);
        cv.put("channel_title", data.channelTitle);
        cv.put("playlist_id", data.playlistId);
        cv.put("data_type", data.dataType);
        cv.put("header_type", data.headerType);
        cv.put("thumbnail_url", data.thumbnailUrl);
        // With REPLACE, SQLite deletes the conflicting row and inserts this one in its place, so
        // no column values from the old row are kept.
        writableDb.insertWithOnConflict("Youtube", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Every item is stored under the given page token and with the given next token.
     */
    public void insertPlayInfoData(ArrayList<PlayInfo> playInfos, String pageToken, String nextPageToken) {
        // Every row takes the method's pageToken and nextPageToken arguments, not the tokens on
        // each PlayInfo. An empty list writes nothing.
        for (PlayInfo info : playInfos) {
            ContentValues cv = new ContentValues();
            cv.put("playlist_items_id", info.playlistItemsId);
            cv.put("title", info.title);
            cv.put("video_id", info.videoId);
            cv.put("page_token", pageKey(pageToken));
            cv.put("next_page_token", nextPageToken);
            cv.put("description", info.description);
            cv.put("total_play_time", info.totalPlayTime);
            cv.put("thumbnail_url", info.thumbnailUrl);
            writableDb.insertWithOnConflict("PLAYLISTITEMS", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Title to category id; empty when nothing is stored.
     */
    public HashMap<String, String> getCategories() {
        HashMap<String, String> categories = new HashMap<>();
        // Positions 0 and 1 of the cursor follow this projection order. The rows are read in
        // base_id order, but the HashMap does not keep that order, so callers that need an order
        // use sortedCategory.
        Cursor cursor = db.query("Category", new String[]{"title", "category_id"}, null, null, null, null, "base_id ASC");
        try {
            while (cursor.moveToNext()) {
                categories.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        return categories;
    }

    /**
     * The cached page of one category: its videos in stored order, with the page's next token.
     * The container is never null, and neither is its child list.
     */
    public ContainerViewData<YoutubeViewData> getYoutubeDatas(String title, String categoryId, int dataType, int headerType, String pageToken) {
        // The container is filled before the query, so a caller gets back its title, types and
        // token even when nothing is cached. Its pageToken is the raw argument, while the query
        // uses the normalized one.
        ContainerViewData<YoutubeViewData> container = new ContainerViewData<>();
        container.title = title;
        container.dataType = dataType;
        container.headerType = headerType;
        container.pageToken = pageToken;
        container.childDatas = new ArrayList<>();
        // A null category id returns the empty container and does not query with a null argument.
        if (categoryId == null) return container;

        // The integer filters are bound as strings. As an example, category "10", dataType 2,
        // headerType 0 and a null token select the rows stored under FIRST_PAGE_TOKEN with those
        // three values. A null projection reads all columns.
        Cursor cursor = db.query("Youtube", null,
                "category_id = ? AND data_type = ? AND header_type = ? AND page_token = ?",
                new String[]{categoryId, String.valueOf(dataType), String.valueOf(headerType), pageKey(pageToken)},
                null, null, "base_id ASC");
        try {
            while (cursor.moveToNext()) {
                YoutubeViewData data = new YoutubeViewData();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table has no column
                // with that name.
                data.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                data.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                data.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                data.duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                data.pageToken = cursor.getString(cursor.getColumnIndexOrThrow("page_token"));
                data.nextPageToken = cursor.getString(cursor.getColumnIndexOrThrow("next_page_token"));
                data.playItemCount = cursor.getInt(cursor.getColumnIndexOrThrow("play_item_count"));
                data.videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
                data.channelId = cursor.getString(cursor.getColumnIndexOrThrow("channel_id"));
                data.categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
                data.channelTitle = cursor.getString(cursor.getColumnIndexOrThrow("channel_title"));
                data.playlistId = cursor.getString(cursor.getColumnIndexOrThrow("playlist_id"));
                data.dataType = cursor.getInt(cursor.getColumnIndexOrThrow("data_type"));
                data.headerType = cursor.getInt(cursor.getColumnIndexOrThrow("header_type"));
                data.thumbnailUrl = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_url"));
                container.childDatas.add(data);
            }
        } finally {
            cursor.close();
        }
        // The page's next token is taken from its first row. This relies on every row of a page
        // having the same next token, which YoutubeRemoteSource.viewData gives each item. An empty
        // page leaves nextPageToken unset.
        if (container.childDatas.size() > 0) {
            container.nextPageToken = container.childDatas.get(0).nextPageToken;
        }
        return container;
    }

    /**
     * The items stored for this playlist (or category) id under this page token; never null.
     */
    public ArrayList<PlayInfo> getPlayListItems(String playlistId, String token) {
        ArrayList<PlayInfo> list = new ArrayList<>();
        // A null id returns an empty list and does not query.
        if (playlistId == null) return list;
        Cursor cursor = db.query("PLAYLISTITEMS", null, "playlist_items_id = ? AND page_token = ?",
                new String[]{playlistId, pageKey(token)}, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                PlayInfo info = new PlayInfo();
                info.playlistItemsId = cursor.getString(cursor.getColumnIndexOrThrow("playlist_items_id"));
                info.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                info.videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
                info.pageToken = cursor.getString(cursor.getColumnIndexOrThrow("page_token"));
                info.nextPageToken = cursor.getString(cursor.getColumnIndexOrThrow("next_page_token"));
                info.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                info.totalPlayTime = cursor.getString(cursor.getColumnIndexOrThrow("total_play_time"));
                info.thumbnailUrl = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_url"));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The next token stored with this page, or null when there is none.
     */
    public String getPlayListNextToken(String playlistId, String token) {
        if (playlistId == null) return null;
        // The last argument is the LIMIT, so only one row is read.
        Cursor cursor = db.query("PLAYLISTITEMS", new String[]{"next_page_token"}, "playlist_items_id = ? AND page_token = ?",
                new String[]{playlistId, pageKey(token)}, null, null, "_id ASC", "1");
        try {
            // This returns null both when no page is cached and when the cached page has a NULL
            // next token, so a caller cannot tell those two cases apart.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The titles in alphabetical order.
     */
    public ArrayList<String> sortedCategory(Set<String> titles) {
        // The set is copied before sorting. Collections.sort uses the natural String order, which
        // is case-sensitive: {"music", "Film"} becomes ["Film", "music"].
        ArrayList<String> list = new ArrayList<>(titles);
        Collections.sort(list);
        return list;
    }
}
