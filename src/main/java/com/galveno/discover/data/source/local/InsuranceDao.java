/*
 * Declares Room access to the insurnaces table. It can read a single Insurance, insert several
 * that must not clash with stored keys, insert one that replaces a clashing row, and clear the
 * table.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Insurance;

@Dao
public interface InsuranceDao {
    @Query("SELECT * FROM insurnaces")
    Insurance getInsurance();

    @Insert
    void insertAll(Insurance... insurances);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Insurance insurance);

    @Query("DELETE FROM insurnaces")
    void delete();
}
