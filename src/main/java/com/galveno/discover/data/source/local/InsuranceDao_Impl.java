/*
 * Implements the insurnaces table access with two insertion adapters, a shared DELETE statement,
 * and a query that maps one row. The two adapters bind identically and differ only in their
 * conflict clause. Every write runs in its own transaction, ended in a finally block. Every read
 * closes its cursor and releases its pooled query afterwards. Booleans are stored as 1 or 0, and
 * dates pass through Converters in both directions.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.Insurance;

import java.util.Date;

public class InsuranceDao_Impl implements InsuranceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInsurance;

  private final EntityInsertionAdapter __insertionAdapterOfInsuranceReplace;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public InsuranceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertAll adapter uses INSERT OR ABORT, so a key clash throws. The transaction is then
    // never marked successful, so every row of that call is rolled back. nullif maps an id of 0 to
    // NULL.
    this.__insertionAdapterOfInsurance = new EntityInsertionAdapter<Insurance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `insurnaces`(`_id`,`uid`,`is_active`,`create_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        final int _tmp;
        // is_active is stored as 1 for true and 0 for false. getInsurance turns any non-zero value
        // back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        // The date goes through Converters.dateToTimestamp. A null result binds NULL, so a missing
        // date round-trips as null.
        _tmp_1 = Converters.dateToTimestamp(value.getCreateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    // This adapter binds exactly as the one above. Only the conflict clause differs, so insert
    // overwrites a row with the same key instead of throwing.
    this.__insertionAdapterOfInsuranceReplace = new EntityInsertionAdapter<Insurance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `insurnaces`(`_id`,`uid`,`is_active`,`create_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getCreateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insurnaces";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Insurance... insurances) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsurance.insert(insurances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Insurance insurance) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsuranceReplace.insert(insurance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so later delete calls can reuse it even if this one throws.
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
  public Insurance getInsurance() {
    final String _sql = "SELECT * FROM insurnaces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("create_at");
      final Insurance _result;
      // The query has no WHERE or LIMIT. Only the first row the cursor returns is read, and an
      // empty table gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final Date _tmpCreateAt;
        final Long _tmp_1;
        // A NULL create_at is checked with isNull before getLong, so it reaches fromTimestamp as
        // null rather than being read as a number.
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = Converters.fromTimestamp(_tmp_1);
        _result = new Insurance(_tmpId,_tmpUid,_tmpIsActive,_tmpCreateAt);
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
