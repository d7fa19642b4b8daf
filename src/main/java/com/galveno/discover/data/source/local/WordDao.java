package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.Word;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface WordDao {
    /**
     * Pages by id: pass the last id already fetched to get up to 30 more words with that keyword.
     */
    @Query("SELECT * FROM words WHERE id > :lastId and keyword = :keyword LIMIT 30 ")
    List<Word> getWords(int lastId, String keyword);

    @Query("SELECT * FROM words WHERE id = :id")
    Word getWordById(String id);

    @Insert(onConflict = REPLACE)
    void inserts(List<Word> words);

}
