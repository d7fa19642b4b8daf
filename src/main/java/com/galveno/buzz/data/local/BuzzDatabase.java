/*
 * Opens and versions the app's single SQLite file, whose tables hold video, playlist item,
 * container, category, comic, game and key data. A new install runs createDB and then createIndex.
 * An upgrade from version 1 or 2 resets the cached comic and video preferences through
 * CacheManager, drops every table and rebuilds both schema and indexes, so all stored rows are
 * lost. The unique indexes set what counts as a duplicate row in each table.
 */
package com.galveno.buzz.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galveno.buzz.manager.CacheManager;

public class BuzzDatabase extends SQLiteOpenHelper
{
    protected static final String TAG = "BuzzDatabase";
	private static final String DATABASE_NAME = ".buzz.db";
	/**
	 * Raising this makes Android call onUpgrade, which only acts when the old version is 1 or 2;
	 * an upgrade from 3 passes through it with no schema change.
	 */
	private static final int DATABASE_VERSION = 3;
	private Context mContext;
	private CacheManager mCache;

	private static BuzzDatabase mInstance;

	/**
	 * Lazily builds one shared helper under a class-wide lock, so concurrent first calls cannot
	 * create two; it keeps the application context, so the instance never holds on to a
	 * shorter-lived context passed in.
	 */
	public static BuzzDatabase getInstance(Context context) {
		synchronized(BuzzDatabase.class) {
			if (mInstance == null) {
				mInstance = new BuzzDatabase(context.getApplicationContext());
			}
			return mInstance;
		}
	}
	
	private BuzzDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
		mCache = CacheManager.getInstace(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createDB(db);
		// Indexes are created after the tables they name, because CREATE INDEX on a table that
		// does not exist yet fails.
		createIndex(db);
	}

	private void createDB(SQLiteDatabase db) {
		db.execSQL(" CREATE TABLE PLAYLISTITEMS ( _id INTEGER  PRIMARY KEY  AUTOINCREMENT  , playlist_items_id TEXT  , title TEXT  , video_id TEXT  , page_token TEXT  , next_page_token TEXT  , description TEXT  , total_play_time TEXT  , thumbnail_url TEXT  ) ");

		db.execSQL(" CREATE TABLE Youtube ( base_id INTEGER  PRIMARY KEY  AUTOINCREMENT  , title TEXT  NOT NULL  , description TEXT  , date TEXT  , duration TEXT  , page_token TEXT  , next_page_token TEXT  , play_item_count INTEGER  , video_id TEXT  NOT NULL  , channel_id TEXT  , category_id TEXT  , channel_title TEXT  , playlist_id TEXT  , data_type INTEGER  , header_type INTEGER  , thumbnail_url TEXT  ) ");

		db.execSQL(" CREATE TABLE Container ( _id INTEGER  PRIMARY KEY  AUTOINCREMENT  , parent_title TEXT  , data_type INTEGER  , header_type INTEGER  ) ");

		db.execSQL(" CREATE TABLE Category ( base_id INTEGER  PRIMARY KEY  AUTOINCREMENT  , title TEXT  , category_id TEXT  ) ");

		db.execSQL(" CREATE TABLE Comic ( _id INTEGER  PRIMARY KEY  AUTOINCREMENT  , img_url TEXT  , detail_url TEXT  , author TEXT  , genre TEXT  , grade_num TEXT  , name TEXT  NOT NULL  , description TEXT  , thumbnail_url TEXT  , day TEXT  NOT NULL  , is_new INTEGER  , from_url TEXT  , MAIN_TYPE INTEGER  NOT NULL  DEFAULT  0  , is_up INTEGER  ) ");

		db.execSQL(" CREATE TABLE DevelopKey ( base_id INTEGER  PRIMARY KEY  AUTOINCREMENT  , key TEXT  NOT NULL  ) ");

		db.execSQL(" CREATE TABLE Game ( _id INTEGER  PRIMARY KEY  AUTOINCREMENT  , img_url TEXT  , title TEXT  NOT NULL  , detail_url TEXT  , description TEXT  , category TEXT  ) ");
	}

	private void createIndex(SQLiteDatabase db) {
		// Each unique index rejects a second row with the same column tuple; for example two
		// Youtube rows with equal video_id and title cannot coexist, while the same video_id with
		// a different title can.
		db.execSQL("CREATE UNIQUE INDEX playlist_items_idx ON PLAYLISTITEMS(playlist_items_id , video_id)");
		db.execSQL("CREATE UNIQUE INDEX youtube_idx ON Youtube(video_id , title)");
		db.execSQL("CREATE UNIQUE INDEX container_idx ON Container(parent_title , header_type , data_type)");
		db.execSQL("CREATE UNIQUE INDEX category_idx ON Category(title , category_id)");
		db.execSQL("CREATE UNIQUE INDEX comic_idx ON Comic(MAIN_TYPE , name , day)");
		db.execSQL("CREATE UNIQUE INDEX youtube_key_idx ON DevelopKey(key)");
		db.execSQL("CREATE UNIQUE INDEX game_idx ON Game(title)");
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Exceptions here are printed and swallowed, so onUpgrade returns normally and the helper
        // still records DATABASE_VERSION even if the rebuild stopped part way.
        if ( oldVersion == 1 || oldVersion == 2) {
            try {
				mCache.resetPrefComic();
				mCache.resetPrefYoutube();

				// Drops must come before createDB because its CREATE TABLE statements fail on
				// tables that already exist. A table that an old install never had is skipped, so
				// the schema is still rebuilt.
				db.execSQL("drop table if exists DevelopKey");
				db.execSQL("drop table if exists PLAYLISTITEMS");
				db.execSQL("drop table if exists Youtube");
				db.execSQL("drop table if exists Container");
				db.execSQL("drop table if exists Category");
				db.execSQL("drop table if exists Game");
				db.execSQL("drop table if exists Comic");

				createDB(db);
				createIndex(db);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
