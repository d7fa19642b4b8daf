/*
 * Room access to the idioms table with id-based paging: getIdioms returns up to 30 rows for a
 * keyword whose id exceeds lastId, so passing the last id seen fetches the next page.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Idiom;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface IdiomDao {
    @Query("SELECT * FROM idioms WHERE id > :lastId and keyword = :keyword LIMIT 30 ")
    List<Idiom> getIdioms(int lastId, String keyword);

    @Query("SELECT * FROM idioms WHERE id = :id")
    Idiom getIdiomById(String id);

    @Insert(onConflict = REPLACE)
    void inserts(List<Idiom> idioms);

}
