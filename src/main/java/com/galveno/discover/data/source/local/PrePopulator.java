/*
 * Fills a newly created database with starter rows loaded through AssetLoader: first keywords with
 * their categories and keyword-category links, then words, then idioms. RoomDatabase.Callback runs
 * onCreate only when the database is first created, not on later opens. Each group is loaded and
 * inserted under its own try block. A failure in one group is printed, and the next group still
 * runs.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.galveno.discover.data.Category;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.remote.response.Keywords;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrePopulator extends RoomDatabase.Callback {

    private final AssetLoader assetLoader;

    @Inject
    public PrePopulator(AssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        // insert keywords
        insertKeywords(db);

        // insert words
        insertWords(db);

        // insert idioms
        insertIdioms(db);
    }

    private void insertKeywords(SupportSQLiteDatabase db) {
        try {
            // A null result from the loader, or a null list from any of its getters, throws here
            // and is caught below. This ends the remaining inserts of the keyword group.
            Keywords keywords = assetLoader.loadKeywords();
            // insert keyword
            for (Keyword keyword : keywords.getKeywords()) {
                // CONFLICT_REPLACE makes a row with an existing key replace the earlier one, so
                // when the assets contain duplicates, the last one wins.
                db.insert("keywords", SQLiteDatabase.CONFLICT_REPLACE, keyword.toContentValues());
            }

            // insert category
            for (Category category : keywords.getCategories()) {
                db.insert("categories", SQLiteDatabase.CONFLICT_REPLACE, category.toContentValues());
            }

            // insert keyword-category
            for (KeywordCategory keywordCategory : keywords.getKeywordCategories()) {
                db.insert("keyword_category", SQLiteDatabase.CONFLICT_REPLACE, keywordCategory.toContentValues());
            }
        } catch (Exception e) {
            // An exception stops the rest of this group while rows already inserted stay. It is
            // only printed, so onCreate carries on with the next group.
            e.printStackTrace();
        }
    }

    private void insertWords(SupportSQLiteDatabase db) {
        try {
            ArrayList<Word> list = assetLoader.loadWords();
            // Here, unlike insertKeywords, a null list is checked and simply leaves the words
            // table without starter rows.
            if (list != null) {
                for (Word word : list) {
                    db.insert("words", SQLiteDatabase.CONFLICT_REPLACE, word.toContentValues());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertIdioms(SupportSQLiteDatabase db) {
        try {
            ArrayList<Idiom> list = assetLoader.loadIdioms();
            if (list != null) {
                for (Idiom idiom : list) {
                    db.insert("idioms", SQLiteDatabase.CONFLICT_REPLACE, idiom.toContentValues());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base callback, so opening an existing database inserts no starter rows.
     */
    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        super.onOpen(db);
    }

}
