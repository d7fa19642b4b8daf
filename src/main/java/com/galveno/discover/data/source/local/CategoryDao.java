/*
 * Room access to the categories table: a batch insert where a row with an existing _id replaces
 * the stored one, and a read of only the rows whose is_deleted is 0.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Category;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface CategoryDao {

    @Insert(onConflict = REPLACE)
    void inserts(List<Category> categories);

    @Query("SELECT * FROM categories where is_deleted = 0 ")
    List<Category> getCategories();

}
