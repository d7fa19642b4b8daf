/*
 * Declares Room access to insurnace_logs. It can read one log, insert several with the default
 * conflict handling or insert one that replaces a clashing row, delete one log matched by its key,
 * and clear the table.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.InsuranceLog;

@Dao
public interface InsuranceLogDao {
    @Query("SELECT * FROM insurnace_logs ")
    InsuranceLog getInsuranceLog();

    @Insert
    void insertAll(InsuranceLog... insuranceLogs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InsuranceLog log);

    @Delete
    void delete(InsuranceLog log);

    @Query("DELETE FROM insurnace_logs")
    void delete();
}
