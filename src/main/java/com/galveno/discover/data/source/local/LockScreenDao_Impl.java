/*
 * Stores and reads screen_images rows for the LockScreenDao interface on top of a Room database.
 * The constructor builds two reusable write statements, which the write methods share: an insert
 * adapter and a delete-by-keyword statement. Each read method takes a pooled RoomSQLiteQuery and
 * binds its arguments. It then maps each cursor row into a ScreenImage through its nine columns,
 * closes the cursor and gives the query back to the pool. Both writes run inside a transaction
 * that is committed only if the statement finishes without throwing.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.ScreenImage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LockScreenDao_Impl implements LockScreenDao {
  /**
   * The database that every statement and query runs against; it also owns the transactions begun
   * by the two write methods.
   */
  private final RoomDatabase __db;
  /**
   * Insert adapter for ScreenImage, built once in the constructor and reused by every
   * mergeScreenImage call instead of preparing the INSERT each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScreenImage;
  /**
   * One prepared DELETE shared between calls; each use must acquire it and release it afterwards
   * so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeyword;
  public LockScreenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenImage = new EntityInsertionAdapter<ScreenImage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a primary key or unique constraint is skipped without
        // an exception, and the stored row stays as it was. nullif(?, 0) writes an id of 0 as NULL
        // rather than 0. The nine placeholders are filled by bind below in exactly this column
        // order.
        return "INSERT OR IGNORE INTO `screen_images`(`_id`,`entry_id`,`keyword`,`description`,`img_url`,`link`,`update_at`,`page`,`headers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenImage value) {
        stmt.bindLong(1, value.getId());
        if (value.getEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateAt());
        }
        stmt.bindLong(8, value.getPage());
        if (value.getHeaders() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaders());
        }
      }
    };
    this.__preparedStmtOfDeleteByKeyword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because the match uses =, rows whose keyword is NULL are never deleted, and a null
        // argument matches no row at all.
        final String _query = "DELETE  FROM screen_images WHERE keyword = ? ";
        return _query;
      }
    };
  }

  @Override
  public void mergeScreenImage(ScreenImage screenImage) {
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScreenImage.insert(screenImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKeyword(String keyword) {
    // Takes the shared prepared statement, which must be handed back through release in the
    // finally block whatever happens in between.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeyword.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null keyword is bound as NULL; since the query compares with =, the call then deletes
      // nothing and still commits.
      if (keyword == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, keyword);
      }
      // The count of deleted rows is ignored, so a keyword with no matching rows is not treated as
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, on success and on failure alike, so the
      // statement is free for the next call.
      __preparedStmtOfDeleteByKeyword.release(_stmt);
    }
  }

  /**
   * Returns up to 30 rows with the given keyword whose _id is above minId, leaving out the row
   * whose _id equals id. Example: with rows 1 to 8 all tagged "sea", id 5, minId 2 and "sea" give
   * rows 3, 4, 6, 7 and 8. There is no ORDER BY, so when more than 30 rows match, the query itself
   * does not fix which 30 come back or in what order.
   */
  @Override
  public List<ScreenImage> getScreenImages(int id, int minId, String keyword) {
    final String _sql = "SELECT * FROM screen_images WHERE _id != ? and _id > ? and keyword = ? LIMIT 30 ";
    // Taken from Room's query pool with three argument slots, one per placeholder; it must be
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minId);
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The query runs on the calling thread and returns an open cursor that must be closed whatever
    // happens during mapping.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the result lacks one of the nine columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfEntryId = _cursor.getColumnIndexOrThrow("entry_id");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("update_at");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      // Sized from the cursor's row count, at most 30 here. When nothing matches, the result is an
      // empty list, never null.
      final List<ScreenImage> _result = new ArrayList<ScreenImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenImage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpHeaders;
        _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        // Constructor arguments follow the same column order as the insert: id, entry id, keyword,
        // description, image URL, link, update_at, page, headers.
        _item = new ScreenImage(_tmpId,_tmpEntryId,_tmpKeyword,_tmpDescription,_tmpImageUrl,_tmpLink,_tmpUpdateAt,_tmpPage,_tmpHeaders);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query is released, both on normal return and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as the three-argument overload but without excluding an id: up to 30 rows with the
   * keyword and _id above minId. For example, minId 0 admits every row with a positive _id.
   */
  @Override
  public List<ScreenImage> getScreenImages(int minId, String keyword) {
    final String _sql = "SELECT * FROM screen_images WHERE _id > ? and keyword = ? LIMIT 30 ";
    // Two argument slots, matching the two placeholders for minId and keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minId);
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfEntryId = _cursor.getColumnIndexOrThrow("entry_id");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("update_at");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      // Holds at most 30 items because of the LIMIT, and is empty rather than null when no row
      // qualifies.
      final List<ScreenImage> _result = new ArrayList<ScreenImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenImage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpHeaders;
        _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        _item = new ScreenImage(_tmpId,_tmpEntryId,_tmpKeyword,_tmpDescription,_tmpImageUrl,_tmpLink,_tmpUpdateAt,_tmpPage,_tmpHeaders);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by entry_id but maps only the first one; any further matches are ignored. Null
   * is returned when nothing matches, including when entryId is null, since = NULL matches no row.
   */
  @Override
  public ScreenImage getLastShownImage(String entryId) {
    final String _sql = "SELECT * FROM screen_images WHERE entry_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfEntryId = _cursor.getColumnIndexOrThrow("entry_id");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("update_at");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      final ScreenImage _result;
      // A false moveToFirst means the cursor is empty, which leads to the null result below
      // instead of an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpHeaders;
        _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        _result = new ScreenImage(_tmpId,_tmpEntryId,_tmpKeyword,_tmpDescription,_tmpImageUrl,_tmpLink,_tmpUpdateAt,_tmpPage,_tmpHeaders);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table with no filter or limit, so the list grows with the table; an empty
   * table gives an empty list.
   */
  @Override
  public List<ScreenImage> getImages() {
    final String _sql = "SELECT * FROM screen_images ";
    // Zero argument slots, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfEntryId = _cursor.getColumnIndexOrThrow("entry_id");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("update_at");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      final List<ScreenImage> _result = new ArrayList<ScreenImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenImage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpHeaders;
        _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        _item = new ScreenImage(_tmpId,_tmpEntryId,_tmpKeyword,_tmpDescription,_tmpImageUrl,_tmpLink,_tmpUpdateAt,_tmpPage,_tmpHeaders);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
