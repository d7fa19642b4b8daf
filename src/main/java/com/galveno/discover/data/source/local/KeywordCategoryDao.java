/*
 * Declares Room access to keyword_category: a bulk insert that replaces rows with clashing keys,
 * and a read of every row whose is_deleted is 0.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.KeywordCategory;

import java.util.List;

@Dao
public interface KeywordCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(List<KeywordCategory> keywordCategories);

    @Query("SELECT * FROM keyword_category where is_deleted = 0 ")
    List<KeywordCategory> getKeywordCategories();
}
