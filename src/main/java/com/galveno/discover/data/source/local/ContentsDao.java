/*
 * Room access to the contents table. insertAll replaces rows whose _id already exists, insert
 * fails on a duplicate _id, delete empties the table, and the two reads return either all rows or
 * only view_type 0.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Contents;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface ContentsDao {
    @Insert(onConflict = REPLACE)
    void insertAll(Contents... contents);

    @Insert
    void insert(Contents contents);

    @Query("DELETE FROM contents")
    void delete();

    @Query("SELECT * FROM contents WHERE view_type = 0")
    List<Contents> getHeaderContents();

    @Query("SELECT * FROM contents")
    List<Contents> getContents();
}
