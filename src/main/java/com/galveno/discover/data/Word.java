package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room table "words". The Gson and column names match the ContentValues keys used below.
 */
@Entity(tableName = "words")
public final class Word implements Serializable {

    @NonNull
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private final int mId;

    @NonNull
    @SerializedName("word")
    @ColumnInfo(name = "word")
    private final String mWord;

    @NonNull
    @SerializedName("keyword")
    @ColumnInfo(name = "keyword")
    private final String mKeyword;

    public Word(int id, @NonNull String word, @NonNull String keyword) {
        mId = id;
        mWord = word;
        mKeyword = keyword;
    }

    @NonNull
    public int getId() {
        return mId;
    }

    @NonNull
    public String getWord() {
        return mWord;
    }

    @NonNull
    public String getKeyword() {
        return mKeyword;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // An unsaved word (id 0) leaves the id out, so SQLite assigns the next one.
        if (getId() != 0) {
            values.put("id", getId());
        }
        values.put("word", getWord());
        values.put("keyword", getKeyword());

        return values;
    }
}
