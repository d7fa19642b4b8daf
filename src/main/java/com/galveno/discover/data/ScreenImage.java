/*
 * Describes one screen image by entry id, optional keyword and description, image URL, link,
 * update time, page number and headers kept as a JSON string. It is a Room row in "screen_images",
 * where entry_id is unique and keyword is indexed, and unlike the sibling entities it is not
 * Serializable and carries no Gson names. toHeades() turns the stored headers back into
 * ImageResponse.Header objects. Page is the one field that can change after construction.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveno.discover.data.source.remote.response.ImageResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The unique index on entry_id keeps two rows with the same entry id from both being stored.
 */
@Entity(tableName = ScreenImage.SCREEN_IMAGES
        , indices = {@Index(value = "entry_id", unique = true), @Index(value = "keyword")})
public final class ScreenImage {

    public static final String SCREEN_IMAGES = "screen_images";
    public static final String _ID = "_id";
    public static final String DESCRIPTION = "description";
    public static final String ENTRY_ID = "entry_id";
    public static final String IMG_URL = "img_url";
    public static final String LINK = "link";
    public static final String UPDATE_AT = "update_at";
    public static final String KEYWORD = "keyword";
    public static final String PAGE = "page";
    public static final String HEADERS = "headers";

    private
    @ColumnInfo(name = _ID)
    @PrimaryKey(autoGenerate = true)
    @NonNull
    final int _id;

    private
    @NonNull
    @ColumnInfo(name = UPDATE_AT)
    final String updateAt;


    private
    @NonNull
    @ColumnInfo(name = ENTRY_ID)
    final String entryId;

    private
    @ColumnInfo(name = KEYWORD)
    @Nullable
    final String mKeyword;

    private
    @ColumnInfo(name = DESCRIPTION)
    @Nullable
    final String mDescription;

    private
    @NonNull
    @ColumnInfo(name = IMG_URL)
    final String mImageUrl;

    private
    @NonNull
    @ColumnInfo(name = LINK)
    final String mLink;

    private
    @NonNull
    @ColumnInfo(name = PAGE)
    int page;

    // A JSON array of ImageResponse.Header objects, parsed when toHeades() is called.
    private
    @NonNull
    @ColumnInfo(name = HEADERS)
    final String headers;


    public ScreenImage(@NonNull int id, @NonNull String entryId, @Nullable String keyWord, @NonNull String description, @NonNull String imageUrl, @NonNull String link, @NonNull String updateAt, int page, @NonNull String headers) {
        _id = id;
        this.entryId = entryId;
        mKeyword = keyWord;
        mDescription = description;
        mImageUrl = imageUrl;
        mLink = link;
        this.updateAt = updateAt;
        this.page = page;
        this.headers = headers;
    }

    public @NonNull
    int getId() {
        return _id;
    }

    public @NonNull
    String getUpdateAt() {
        return updateAt;
    }

    public @NonNull
    String getEntryId() {
        return entryId;
    }

    // A null or empty keyword comes back as "", so the result is never null.
    public @Nullable
    String getKeyword() {
        return TextUtils.isEmpty(mKeyword) ? "" : mKeyword;
    }

    public @Nullable
    String getDescription() {
        return TextUtils.isEmpty(mDescription) ? "" : mDescription;
    }

    public @NonNull
    String getImageUrl() {
        return mImageUrl;
    }

    public @NonNull
    String getLink() {
        return mLink;
    }

    public @NonNull
    int getPage() {
        return page;
    }

    // The entry id plus ".jpg": entry id "a1" gives "a1.jpg"; the unique index on entry_id keeps
    // these names distinct between rows.
    public String getFileName() {
        return entryId + ".jpg";
    }

    public @NonNull
    String getHeaders() {
        return headers;
    }

    // Builds a Gson and a TypeToken on every call; the TypeToken carries the full
    // ArrayList<Header> type so Gson builds Header elements instead of maps. Malformed JSON in
    // headers makes Gson throw.
    public ArrayList<ImageResponse.Header> toHeades() {
        Gson gson = new Gson();
        Type collectionType = new TypeToken<ArrayList<ImageResponse.Header>>() {
        }.getType();
        return gson.fromJson(getHeaders(), collectionType);
    }

    // True only when keyword, description and image URL are all null or empty, read from the raw
    // fields rather than the getters.
    public boolean isEmpty() {
        return Strings.isNullOrEmpty(mKeyword) && Strings.isNullOrEmpty(mDescription) && Strings.isNullOrEmpty(mImageUrl);
    }

    // Compares raw fields, so a null keyword and an empty keyword are not equal even though
    // getKeyword() returns "" for both; id, page, link, headers and update time are not compared.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScreenImage that = (ScreenImage) o;
        return Objects.equal(entryId, that.entryId) &&
                Objects.equal(mKeyword, that.mKeyword) &&
                Objects.equal(mDescription, that.mDescription) &&
                Objects.equal(mImageUrl, that.mImageUrl);
    }

    public void setPage(@NonNull int page) {
        this.page = page;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entryId, mKeyword, mDescription, mImageUrl);
    }

    @Override
    public String toString() {
        return "ScreenImage with mKeyword " + mKeyword;
    }


    // Description and update_at are written as empty strings whatever the fields hold, and _id is
    // not put; the keyword goes through getKeyword(), so a null keyword is stored as "".
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ENTRY_ID, getEntryId());
        values.put(KEYWORD, getKeyword());
        values.put(DESCRIPTION, "");
        values.put(IMG_URL, getImageUrl());
        values.put(LINK, getLink());
        values.put(UPDATE_AT, "");
        values.put(PAGE, getPage());
        values.put(HEADERS, getHeaders());

        return values;
    }
}
