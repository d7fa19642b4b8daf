/*
 * Holds one idiom with its meaning, an example sentence and a keyword, stored in the Room table
 * "idioms" and mapped to JSON by Gson. Values are set through the constructor and read through
 * getters. toContentValues() copies the same five columns into a ContentValues for writes outside
 * Room.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = Idiom.IDIOM_TABLE)
public final class Idiom implements Serializable {

    /**
     * Unlike the other tables here, the key column is named "id", not "_id", so queries against
     * this table must use this constant.
     */
    public static final String IDIOM_TABLE = "idioms";
    public static final String ID = "id";
    public static final String IDIOM = "idiom";
    public static final String MEANING = "meaning";
    public static final String EXAMPLE = "example";
    public static final String KEYWORD = "keyword";

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next row id on insert;
     * any other value is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    @SerializedName("id")
    private
    @NonNull
    final int mId;

    @ColumnInfo(name = IDIOM)
    @SerializedName("idiom")
    private
    @NonNull
    final String mIdiom;

    @ColumnInfo(name = MEANING)
    @SerializedName("meaning")
    private
    @NonNull
    String mMeaning;

    @ColumnInfo(name = EXAMPLE)
    @SerializedName("example")
    private
    @NonNull
    String mExample;

    @ColumnInfo(name = KEYWORD)
    @SerializedName("keyword")
    private
    @NonNull
    String mKeyword;


    public Idiom(int id, @NonNull String idiom, @NonNull String meaning, @NonNull String example, @NonNull String keyword) {
        mId = id;
        mIdiom = idiom;
        mMeaning = meaning;
        mExample = example;
        mKeyword = keyword;
    }


    public @NonNull int getId() {
        return mId;
    }

    public @NonNull String getIdiom() {
        return mIdiom;
    }

    public @NonNull String getMeaning() {
        return mMeaning;
    }

    public @NonNull String getExample() {
        return mExample;
    }

    public @NonNull String getKeyword() {
        return mKeyword;
    }

    /**
     * Includes the id, so an object built with id 0 puts 0 in the values rather than leaving the
     * column for the database to fill.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, getId());
        values.put(IDIOM, getIdiom());
        values.put(MEANING, getMeaning());
        values.put(EXAMPLE, getExample());
        values.put(KEYWORD, getKeyword());
        return values;
    }
}
