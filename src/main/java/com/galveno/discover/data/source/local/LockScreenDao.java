/*
 * Declares Room queries over the screen_images table, including paging that reads up to 30 images
 * for one keyword after a given _id.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.ScreenImage;

import java.util.List;

@Dao
public interface LockScreenDao {

    /**
     * IGNORE keeps the stored row when the insert conflicts, so an existing image is not
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void mergeScreenImage(ScreenImage screenImage);
    
    @Query("SELECT * FROM screen_images ")
    List<ScreenImage> getImages();

    @Query("SELECT * FROM screen_images WHERE entry_id = :imgId")
    ScreenImage getLastShownImage(String imgId);

    @Query("DELETE  FROM screen_images WHERE keyword = :keyword ")
    void deleteByKeyword(String keyword);

    /**
     * There is no ORDER BY, so the up to 30 rows after lastId are not guaranteed to come back in
     * _id order.
     */
    @Query("SELECT * FROM screen_images WHERE _id > :lastId and keyword = :keyword LIMIT 30 ")
    List<ScreenImage> getScreenImages(int lastId, String keyword);

    /**
     * Same page as above, but it also skips the row whose _id equals lastShowId.
     */
    @Query("SELECT * FROM screen_images WHERE _id != :lastShowId and _id > :lastId and keyword = :keyword LIMIT 30 ")
    List<ScreenImage> getScreenImages(int lastShowId, int lastId, String keyword);
}
