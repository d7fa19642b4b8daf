/*
 * Persists InsuranceLog rows in the same pattern as the insurance table, plus a per-entity delete.
 * Two insertion adapters differ only in their conflict clause, a deletion adapter removes rows by
 * _id, and a shared statement clears the table. Each write runs inside its own transaction, which
 * rolls back when the statement throws. getInsuranceLog maps only the first row and returns null
 * for an empty table. Unlike the insurance adapters, these bind the id as given, without nullif.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galveno.discover.data.InsuranceLog;

import java.util.Date;

public class InsuranceLogDao_Impl implements InsuranceLogDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfInsuranceLog;

    private final EntityInsertionAdapter __insertionAdapterOfInsuranceLogReplace;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInsuranceLog;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public InsuranceLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR ABORT makes a clash throw, and the surrounding transaction then keeps nothing
        // from that insertAll call. The id is bound directly, so an id of 0 is written as the
        // value 0, not NULL.
        this.__insertionAdapterOfInsuranceLog = new EntityInsertionAdapter<InsuranceLog>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `insurnace_logs`(`_id`,`uid`,`is_lockscreen_active`,`create_at`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceLog value) {
                stmt.bindLong(1, value.getId());
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                final int _tmp;
                // The lock screen flag is stored as 1 or 0 and read back as true for any non-zero
                // value.
                _tmp = value.isLockScreenActive() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final Long _tmp_1;
                // A null timestamp from Converters is bound as NULL, matching the isNull check in
                // getInsuranceLog.
                _tmp_1 = Converters.dateToTimestamp(value.getCreateAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
            }
        };
        // This adapter binds identically to insertAll's, but REPLACE overwrites a row with the
        // same key instead of aborting.
        this.__insertionAdapterOfInsuranceLogReplace = new EntityInsertionAdapter<InsuranceLog>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `insurnace_logs`(`_id`,`uid`,`is_lockscreen_active`,`create_at`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceLog value) {
                stmt.bindLong(1, value.getId());
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                final int _tmp;
                _tmp = value.isLockScreenActive() ? 1 : 0;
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
        // The delete matches on _id alone, and every other field of the passed log is ignored. A
        // log whose id matches no row deletes nothing and does not throw.
        this.__deletionAdapterOfInsuranceLog = new EntityDeletionOrUpdateAdapter<InsuranceLog>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `insurnace_logs` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceLog value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM insurnace_logs";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(InsuranceLog... insuranceLogs) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfInsuranceLog.insert(insuranceLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(InsuranceLog log) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfInsuranceLogReplace.insert(log);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(InsuranceLog log) {
        __db.beginTransaction();
        try {
            // handle runs the keyed delete for this single log inside the transaction, so a
            // failure rolls it back.
            __deletionAdapterOfInsuranceLog.handle(log);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        // The pooled statement is taken before the transaction and handed back in finally after
        // endTransaction, whether or not the delete succeeds.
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
    public InsuranceLog getInsuranceLog() {
        final String _sql = "SELECT * FROM insurnace_logs ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfIsLockScreenActive = _cursor.getColumnIndexOrThrow("is_lockscreen_active");
            final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("create_at");
            final InsuranceLog _result;
            // Only the first row is mapped, even if the table holds several logs. An empty table
            // yields null.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final boolean _tmpIsLockScreenActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLockScreenActive);
                _tmpIsLockScreenActive = _tmp != 0;
                final Date _tmpCreateAt;
                final Long _tmp_1;
                // isNull is tested first so that a NULL create_at becomes a null Date instead of a
                // number.
                if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
                }
                _tmpCreateAt = Converters.fromTimestamp(_tmp_1);
                _result = new InsuranceLog(_tmpId,_tmpUid,_tmpIsLockScreenActive,_tmpCreateAt);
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
