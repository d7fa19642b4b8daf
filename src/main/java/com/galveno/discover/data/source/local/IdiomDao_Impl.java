/*
 * Stores and reads idioms rows through Room's RoomDatabase. The constructor builds one insertion
 * adapter, and inserts pushes a whole list through it in one transaction. The two queries each map
 * cursor rows into Idiom objects by column name. Each query borrows a pooled RoomSQLiteQuery and a
 * Cursor, and a finally block closes and releases both whether the mapping succeeds or throws, so
 * neither outlives the call.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.galveno.discover.data.Idiom;

import java.util.ArrayList;
import java.util.List;

public class IdiomDao_Impl implements IdiomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIdiom;

  public IdiomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes use INSERT OR REPLACE, so an idiom whose key already exists overwrites the stored row
    // instead of failing. nullif turns an id of 0 into NULL, so id 7 binds 7 while id 0 binds NULL
    // and no explicit key value is written.
    this.__insertionAdapterOfIdiom = new EntityInsertionAdapter<Idiom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `idioms`(`id`,`idiom`,`meaning`,`example`,`keyword`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idiom value) {
        stmt.bindLong(1, value.getId());
        // A null string is bound with bindNull, so the column stores SQL NULL and reads back as
        // null in the query methods.
        if (value.getIdiom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning());
        }
        if (value.getExample() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExample());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyword());
        }
      }
    };
  }

  @Override
  public void inserts(List<Idiom> idioms) {
    // The whole list is written inside one transaction. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so no row from that list
    // is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdiom.insert(idioms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Idiom getIdiomById(String idx) {
    final String _sql = "SELECT * FROM idioms WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id arrives as a String and is bound as text. A null idx binds NULL, and id = NULL is
    // never true in SQL, so the method then returns null.
    if (idx == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idx);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdiom = _cursor.getColumnIndexOrThrow("idiom");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfExample = _cursor.getColumnIndexOrThrow("example");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final Idiom _result;
      // Only the first row is mapped. When nothing matches, the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdiom;
        _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpExample;
        _tmpExample = _cursor.getString(_cursorIndexOfExample);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _result = new Idiom(_tmpId,_tmpIdiom,_tmpMeaning,_tmpExample,_tmpKeyword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Idiom> getIdioms(int lastIdx, String keyword) {
    // Returns at most 30 rows whose id is greater than lastIdx and whose keyword equals the
    // argument. For example, lastIdx 60 leaves out every row with id 1 to 60.
    final String _sql = "SELECT * FROM idioms WHERE id > ? and keyword = ? LIMIT 30 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastIdx);
    _argIndex = 2;
    // A null keyword binds NULL, and keyword = NULL never matches, so the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdiom = _cursor.getColumnIndexOrThrow("idiom");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfExample = _cursor.getColumnIndexOrThrow("example");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      // The list is presized to the cursor's row count and is empty, never null, when no row
      // matches.
      final List<Idiom> _result = new ArrayList<Idiom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Idiom _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdiom;
        _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpExample;
        _tmpExample = _cursor.getString(_cursorIndexOfExample);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item = new Idiom(_tmpId,_tmpIdiom,_tmpMeaning,_tmpExample,_tmpKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
