/*
 * Implements ContentsDao on a RoomDatabase with three reusable statements built in the
 * constructor: a replacing insert, an aborting insert and a shared DELETE. Each write method wraps
 * its statement in a transaction that commits only when the call finishes without throwing. The
 * two read methods share the same row-to-Contents mapping and differ only in their WHERE clause. A
 * change to the columns must therefore be made in both adapters and in both readers.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.Contents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ContentsDao_Impl implements ContentsDao {
  private final RoomDatabase __db;

  /**
   * Backs insertAll: INSERT OR REPLACE deletes a stored row that has the same _id and inserts the
   * new one in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContents;

  /**
   * Backs insert: INSERT OR ABORT makes a duplicate _id throw a constraint exception instead of
   * overwriting the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContents_1;

  /**
   * Holds the compiled DELETE statement so that repeated delete calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContents = new EntityInsertionAdapter<Contents>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contents`(`_id`,`title`,`link_to`,`text_color`,`bg_color`,`img_url`,`bg_url`,`view_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contents value) {
        // There are eight positions in query order: _id at 1, the six nullable strings at 2
        // through 7, each bound with bindNull when absent, and view_type at 8.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLinkTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkTo());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTextColor());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgColor());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        if (value.getBgUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgUrl());
        }
        stmt.bindLong(8, value.getViewType());
      }
    };
    this.__insertionAdapterOfContents_1 = new EntityInsertionAdapter<Contents>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contents`(`_id`,`title`,`link_to`,`text_color`,`bg_color`,`img_url`,`bg_url`,`view_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contents value) {
        // Binds exactly like the replacing adapter; only the conflict clause in createQuery
        // differs, so the two adapters must change together.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLinkTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkTo());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTextColor());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgColor());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        if (value.getBgUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgUrl());
        }
        stmt.bindLong(8, value.getViewType());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contents";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Contents... contents) {
    __db.beginTransaction();
    try {
      // Worked case: with row _id 3 already stored, insertAll(a with _id 3, b with _id 4)
      // overwrites row 3 and adds row 4 in one commit; with no arguments the transaction commits
      // with nothing written.
      __insertionAdapterOfContents.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Contents contents) {
    __db.beginTransaction();
    try {
      // If contents has an _id that is already stored, the insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, which leaves the table as it was.
      __insertionAdapterOfContents_1.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is taken from the shared holder before the transaction and handed back in
    // finally after the transaction ends, so a later delete can reuse it even when this one
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<Contents> getHeaderContents() {
    final String _sql = "SELECT * FROM contents WHERE view_type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The full result is copied into a list before the cursor is closed, so callers never hold an
    // open cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name before iterating, so these strings must match the
      // table's column names or getColumnIndexOrThrow throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfLinkTo = _cursor.getColumnIndexOrThrow("link_to");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bg_color");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfBgUrl = _cursor.getColumnIndexOrThrow("bg_url");
      final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("view_type");
      // Presized to the cursor's row count so the list does not need to grow while rows are added.
      final List<Contents> _result = new ArrayList<Contents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contents _item;
        final int _tmpId;
        // Only rows with view_type 0 reach this point; each column is read into a local and passed
        // to the Contents constructor in its parameter order.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpLinkTo;
        _tmpLinkTo = _cursor.getString(_cursorIndexOfLinkTo);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpBgUrl;
        _tmpBgUrl = _cursor.getString(_cursorIndexOfBgUrl);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item = new Contents(_tmpId,_tmpTitle,_tmpLinkTo,_tmpTextColor,_tmpBgColor,_tmpImgUrl,_tmpBgUrl,_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or failure, so the cursor is closed and the query object goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contents> getContents() {
    // Uses the same mapping as getHeaderContents but has no filter, so rows of every view_type are
    // returned; an empty table gives an empty list.
    final String _sql = "SELECT * FROM contents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfLinkTo = _cursor.getColumnIndexOrThrow("link_to");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfBgColor = _cursor.getColumnIndexOrThrow("bg_color");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfBgUrl = _cursor.getColumnIndexOrThrow("bg_url");
      final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("view_type");
      final List<Contents> _result = new ArrayList<Contents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contents _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpLinkTo;
        _tmpLinkTo = _cursor.getString(_cursorIndexOfLinkTo);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpBgUrl;
        _tmpBgUrl = _cursor.getString(_cursorIndexOfBgUrl);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item = new Contents(_tmpId,_tmpTitle,_tmpLinkTo,_tmpTextColor,_tmpBgColor,_tmpImgUrl,_tmpBgUrl,_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
