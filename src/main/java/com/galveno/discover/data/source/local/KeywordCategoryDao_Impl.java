/*
 * Writes keyword_category rows through a replace-on-conflict insertion adapter inside one
 * transaction. It reads back the rows whose is_deleted equals 0 as a list. All four columns are
 * integers, bound with bindLong and read with getInt, so no null branches are involved.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.galveno.discover.data.KeywordCategory;

import java.util.ArrayList;
import java.util.List;

public class KeywordCategoryDao_Impl implements KeywordCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfKeywordCategory;

    public KeywordCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE binds ids as given, without nullif. A category whose _id already
        // exists overwrites the stored row, and an id of 0 is written as 0.
        this.__insertionAdapterOfKeywordCategory = new EntityInsertionAdapter<KeywordCategory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `keyword_category`(`_id`,`keyword_id`,`category_id`,`is_deleted`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeywordCategory value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getKeywordId());
                stmt.bindLong(3, value.getCategoryId());
                stmt.bindLong(4, value.getIsDeleted());
            }
        };
    }

    @Override
    public void inserts(List<KeywordCategory> keywordCategories) {
        // The list goes in as one transaction. If any row throws, endTransaction rolls back
        // without the success mark, and none of the list is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeywordCategory.insert(keywordCategories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KeywordCategory> getKeywordCategories() {
        // Rows whose is_deleted is 1, or any other non-zero value, are left out although they stay
        // in the table. Every returned item therefore has isDeleted 0.
        final String _sql = "SELECT * FROM keyword_category where is_deleted = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfKeywordId = _cursor.getColumnIndexOrThrow("keyword_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
            // The list is presized to the row count and is empty, not null, when no row qualifies.
            final List<KeywordCategory> _result = new ArrayList<KeywordCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final KeywordCategory _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpKeywordId;
                _tmpKeywordId = _cursor.getInt(_cursorIndexOfKeywordId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final int _tmpIsDeleted;
                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                _item = new KeywordCategory(_tmpId,_tmpKeywordId,_tmpCategoryId,_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
