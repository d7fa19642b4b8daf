/*
 * Implements WordDao on a RoomDatabase. Inserts bind each Word into one INSERT OR REPLACE
 * statement inside a single transaction. The two reads bind their arguments into a pooled
 * RoomSQLiteQuery, turn the Cursor rows into Word objects, and close the cursor and release the
 * statement in finally. The insert binding and the read mapping both use the column order id,
 * word, keyword.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.galveno.discover.data.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the words table.
 */
public class WordDao_Impl implements WordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWord;

  public WordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO and reused by every inserts call, so its statement text
    // and its bind order must stay in step.
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid: a Word with id
        // 0 becomes a new row, while a Word with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `words`(`id`,`word`,`keyword`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
      }
    };
  }

  @Override
  public void inserts(List<Word> words) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // the list is written whole or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWord.insert(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Word getWordById(String id) {
    final String _sql = "SELECT * FROM words WHERE id = ?";
    // The statement comes from a pool sized for one argument; the release in finally hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" is never true in SQL, so this case returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final Word _result;
      // Only the first row is read; with no row the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _result = new Word(_tmpId,_tmpWord,_tmpKeyword);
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
  public List<Word> getWords(int lastId, String keyword) {
    final String _sql = "SELECT * FROM words WHERE id > ? and keyword = ? LIMIT 30 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind 1-based in the order of the placeholders: lastId first, keyword second.
    _statement.bindLong(_argIndex, lastId);
    _argIndex = 2;
    // A null keyword binds NULL, and "keyword = NULL" matches nothing, so the list comes back
    // empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      // The list is presized to the row count, which the LIMIT in the query keeps at 30 or fewer.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item = new Word(_tmpId,_tmpWord,_tmpKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
