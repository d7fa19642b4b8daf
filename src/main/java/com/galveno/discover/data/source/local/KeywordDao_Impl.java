/*
 * Stores and reads Keyword rows in the keywords table through a Room database. One insertion
 * adapter and four shared prepared statements are built once in the constructor. Each write method
 * acquires its statement, binds arguments by 1-based position, runs it inside a transaction and
 * releases it in finally. The two read methods instead acquire a pooled query, look up each
 * column's index by name and rebuild Keyword objects from the cursor. Every method depends on the
 * order of columns and parameters in its SQL string matching the order of its bind calls.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.Keyword;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class KeywordDao_Impl implements KeywordDao {
  /**
   * Database supplied by the caller; every statement, transaction and query in this class runs
   * against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfKeyword;

  /**
   * Shared statements are reused across calls, so each acquire below is paired with a release in a
   * finally block that runs even when binding or execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKeywords;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastShownIdByName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastShownIdById;

  public KeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyword = new EntityInsertionAdapter<Keyword>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row whose _id already exists fails with a constraint error instead of
        // replacing the stored row; the twelve placeholders follow the column list order that bind
        // fills.
        return "INSERT OR ABORT INTO `keywords`(`_id`,`name`,`display_name`,`color`,`totalPage`,`label`,`label_color`,`priority`,`last_shown_id`,`is_deleted`,`view_type`,`img_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Keyword value) {
        // Positions 1 to 12 match the column list above, for example getId goes to _id at 1 and
        // getImgUrl to img_url at 12; nullable text fields bind SQL NULL explicitly, while int
        // fields are bound as longs.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        stmt.bindLong(5, value.getTotalPage());
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        if (value.getLabelColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabelColor());
        }
        stmt.bindLong(8, value.getPriority());
        if (value.getLastShownId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastShownId());
        }
        stmt.bindLong(10, value.getIsDeleted());
        stmt.bindLong(11, value.getViewType());
        if (value.getImgUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgUrl());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets nine columns and matches on _id as the tenth parameter; last_shown_id and view_type
        // are left untouched by this update.
        final String _query = "UPDATE keywords SET name = ?, display_name = ?,color = ?,totalPage = ?,label  = ?,label_color = ?,priority = ?,is_deleted = ?, img_url = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllKeywords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM keywords";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastShownIdByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keywords SET last_shown_id = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastShownIdById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keywords SET last_shown_id = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Keyword keyword) {
    // A constraint failure propagates out of insert, and endTransaction, reached without
    // setTransactionSuccessful, then rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyword.insert(keyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final String name, final String displayName, final String color,
      final int totalPage, final String label, final String labelColor, final int priority,
      final int is_deleted, final String imgUrl, final int id) {
    // Acquired before the transaction begins so the finally block can both end the transaction and
    // hand the statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Parameter order follows the SQL: indices 1 to 9 are the SET values and index 10 is the _id
      // in the WHERE clause.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (displayName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, displayName);
      }
      _argIndex = 3;
      if (color == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, color);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, totalPage);
      _argIndex = 5;
      if (label == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, label);
      }
      _argIndex = 6;
      if (labelColor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, labelColor);
      }
      _argIndex = 7;
      _stmt.bindLong(_argIndex, priority);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, is_deleted);
      _argIndex = 9;
      if (imgUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imgUrl);
      }
      _argIndex = 10;
      _stmt.bindLong(_argIndex, id);
      // Count of rows whose _id equals id; 0 means no row was updated.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAllKeywords() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeywords.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, including rows with is_deleted set; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllKeywords.release(_stmt);
    }
  }

  @Override
  public void updateLastShownIdByName(String name, String lastShownId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastShownIdByName.acquire();
    __db.beginTransaction();
    try {
      // The SET value is parameter 1 and the name in WHERE is parameter 2, the reverse of this
      // method's argument order. A null name binds NULL, and name = NULL is never true in SQL, so
      // no row changes.
      int _argIndex = 1;
      if (lastShownId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lastShownId);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastShownIdByName.release(_stmt);
    }
  }

  @Override
  public void updateLastShownIdById(int id, String lastShownId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastShownIdById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (lastShownId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lastShownId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // The row count is dropped, so an id with no matching row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastShownIdById.release(_stmt);
    }
  }

  @Override
  public List<Keyword> getKeywords() {
    // Only rows with is_deleted = 0 are returned, highest priority first, with ties sorted by
    // display_name descending. For example, rows with priority 5 "Alpha", priority 5 "Beta" and
    // priority 1 "Zed" come back as Beta, Alpha, Zed.
    final String _sql = "SELECT * FROM keywords where is_deleted = 0 ORDER BY priority DESC, display_name DESC ";
    // Pooled query with zero bound arguments; it is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name once, before the loop, so the row mapping does not
      // depend on the table's column order; a missing column throws instead of reading the wrong
      // field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfTotalPage = _cursor.getColumnIndexOrThrow("totalPage");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfLabelColor = _cursor.getColumnIndexOrThrow("label_color");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfLastShownId = _cursor.getColumnIndexOrThrow("last_shown_id");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
      final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("view_type");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      // Pre-sized to the row count; an empty result yields an empty list rather than null.
      final List<Keyword> _result = new ArrayList<Keyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Keyword _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final int _tmpTotalPage;
        _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpLabelColor;
        _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpLastShownId;
        _tmpLastShownId = _cursor.getString(_cursorIndexOfLastShownId);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        // Values are passed in the same order as the insert's column list, from _id through
        // img_url.
        _item = new Keyword(_tmpId,_tmpName,_tmpDisplayName,_tmpColor,_tmpTotalPage,_tmpLabel,_tmpLabelColor,_tmpPriority,_tmpLastShownId,_tmpIsDeleted,_tmpViewType,_tmpImgUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Keyword getKeywordByName(String name) {
    // With no ORDER BY, if several rows share a name, the row that moveToFirst lands on is
    // whichever SQLite returns first.
    final String _sql = "SELECT * FROM keywords WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null name makes the comparison name = NULL, which matches nothing, so the
    // method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfTotalPage = _cursor.getColumnIndexOrThrow("totalPage");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfLabelColor = _cursor.getColumnIndexOrThrow("label_color");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfLastShownId = _cursor.getColumnIndexOrThrow("last_shown_id");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
      final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("view_type");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final Keyword _result;
      // Only the first row is mapped; an empty cursor yields null, so callers must handle a
      // missing keyword.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final int _tmpTotalPage;
        _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpLabelColor;
        _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpLastShownId;
        _tmpLastShownId = _cursor.getString(_cursorIndexOfLastShownId);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result = new Keyword(_tmpId,_tmpName,_tmpDisplayName,_tmpColor,_tmpTotalPage,_tmpLabel,_tmpLabelColor,_tmpPriority,_tmpLastShownId,_tmpIsDeleted,_tmpViewType,_tmpImgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, both on the normal
      // path and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
