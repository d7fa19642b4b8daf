/*
 * Room data access for the users table. Two insertion adapters and a shared delete statement are
 * built once in the constructor and reused, and each write runs inside a transaction. Both lookups
 * go through readUser, which turns at most one row into a User. The two insert statements share
 * their column binding through bindUser, so the four positions there must follow the column list
 * in both INSERT strings.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.User;

import java.util.Date;

/**
 * Room DAO for users. insertAll aborts on a key conflict, while insert replaces the row.
 */
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityInsertionAdapter __insertionAdapterOfUserReplace;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a User with id 0 is written without an explicit
        // key, while any other id, such as 1, is written as given.
        return "INSERT OR ABORT INTO `users`(`id`,`email`,`device_uid`,`create_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__insertionAdapterOfUserReplace = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users`(`id`,`email`,`device_uid`,`create_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 4 follow id, email, device_uid and create_at. Nulls are bound as SQL NULL, and
   * the creation date is bound as milliseconds through Converters.
   */
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    stmt.bindLong(1, value.getId());
    if (value.getEmail() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEmail());
    }
    if (value.getDeviceId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDeviceId());
    }
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(value.getCreateAt());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
  }

  @Override
  public void insertAll(User... users) {
    // If any user conflicts, ABORT throws and setTransactionSuccessful is skipped, so
    // endTransaction rolls back every row this call already inserted. For example, inserting users
    // 2 and 1 when user 1 exists leaves neither row written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(User user) {
    __db.beginTransaction();
    try {
      // On a key conflict, REPLACE deletes the existing row and inserts this one, so a duplicate
      // id does not make insert fail.
      __insertionAdapterOfUserReplace.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction. This way it returns to the shared pool even when the delete throws.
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
  public User getUser() {
    // Always looks up id 1, whatever users exist, and returns null when no row has that id.
    final String _sql = "SELECT * FROM users WHERE id = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readUser(_statement);
  }

  @Override
  public User getUser(String email) {
    final String _sql = "SELECT * FROM users WHERE email = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email is bound as NULL. In SQL, email = NULL matches no row, so the result is then
    // null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return readUser(_statement);
  }

  /**
   * Maps the first row, or returns null when there is none. Closes the cursor and releases the
   * statement either way.
   */
  private User readUser(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_uid");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("create_at");
      final User _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final Date _tmpCreateAt;
        final Long _tmp;
        // Checked with isNull because getLong would read a NULL as 0, turning a missing date into
        // the epoch instead of null.
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = Converters.fromTimestamp(_tmp);
        _result = new User(_tmpId,_tmpEmail,_tmpDeviceId,_tmpCreateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
