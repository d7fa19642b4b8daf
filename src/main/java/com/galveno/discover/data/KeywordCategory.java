/*
 * Links keywords to categories as rows of the keyword_category join table, one row per
 * keyword-category pair, each with its own id and a deleted flag. Foreign keys tie keyword_id and
 * category_id to the _id columns of the keywords and categories tables with cascading deletes, so
 * removing either parent row removes its links. Both child columns are indexed. The class is
 * immutable and follows the JSON keys through Gson.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = KeywordCategory.KEYWORD_CATEGORIES
        , indices = {@Index("keyword_id"), @Index("category_id")}
        , foreignKeys = {@ForeignKey(entity = Keyword.class, childColumns = KeywordCategory.KEYWORD_ID, parentColumns = "_id", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Category.class, childColumns = KeywordCategory.CATEGORY_ID, parentColumns = "_id", onDelete = ForeignKey.CASCADE)})
public final class KeywordCategory implements Serializable {

    public static final String KEYWORD_CATEGORIES = "keyword_category";
    public static final String ID = "_id";
    public static final String KEYWORD_ID = "keyword_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String IS_DELETED = "is_deleted";

    @ColumnInfo(name = ID)
    @PrimaryKey
    @SerializedName("id")
    private final int mId;

    // Refers to a Keyword's _id; the index on this column lets the cascade find linked rows
    // without scanning the whole table.
    @ColumnInfo(name = KEYWORD_ID)
    @SerializedName("keywordId")
    private final int mKeywordId;

    @ColumnInfo(name = CATEGORY_ID)
    @SerializedName("categoryId")
    private final int mCategoryId;

    @ColumnInfo(name = IS_DELETED)
    @SerializedName("isDeleted")
    private final int isDeleted;

    public KeywordCategory(int id, int keywordId, int categoryId, int isDeleted) {
        this.mId = id;
        mKeywordId = keywordId;
        mCategoryId = categoryId;
        this.isDeleted = isDeleted;
    }

    public int getId() {
        return mId;
    }

    public int getKeywordId() {
        return mKeywordId;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    // Only 1 means deleted; this flag is separate from the cascade, so a link marked deleted stays
    // in the table until its row is removed.
    public boolean isDeleted() {
        return isDeleted == 1;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    // Writes all four columns, the id included, under the same names Room uses.
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, getId());
        values.put(KEYWORD_ID, getKeywordId());
        values.put(CATEGORY_ID, getCategoryId());
        values.put(IS_DELETED, getIsDeleted());
        return values;
    }
}
