/*
 * Declares Room queries on the keywords table. They cover lookup by name, listing rows with
 * is_deleted 0 ordered by priority and then display_name (both descending), setting last_shown_id
 * by name or _id, inserting, rewriting a whole row, and clearing the table.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Keyword;

import java.util.List;

@Dao
public interface KeywordDao {
    @Query("SELECT * FROM keywords WHERE name = :name")
    Keyword getKeywordByName(String name);

    @Query("SELECT * FROM keywords where is_deleted = 0 ORDER BY priority DESC, display_name DESC ")
    List<Keyword> getKeywords();

    @Query("UPDATE keywords SET last_shown_id = :lastShownId WHERE name = :keyword")
    void updateLastShownIdByName(String keyword, String lastShownId);

    @Query("UPDATE keywords SET last_shown_id = :lastShownId WHERE _id = :id")
    void updateLastShownIdById(int id, String lastShownId);

    @Insert
    void insert(Keyword keyword);

    /**
     * Rewrites every listed column of the row with the given _id. The returned int is the number
     * of rows changed, so 0 means no keyword had that id.
     */
    @Query("UPDATE keywords SET name = :name, display_name = :displayName,color = :color,totalPage = :totalPage,label  = :label,label_color = :labelColor,priority = :priority,is_deleted = :isDeleted, img_url = :imgUrl WHERE _id = :id")
    int update(String name, String displayName, String color, int totalPage, String label, String labelColor, int priority, int isDeleted, String imgUrl, int id);

    @Query("DELETE FROM keywords")
    void deleteAllKeywords();
}
