/*
 * Holds one content item as a Room row in "contents" and as a Gson-mapped JSON object: a title, a
 * link target, optional text and background colors, an image URL, a background image URL and a
 * view type. Every field is final and set by the constructor, and the getters return them
 * unchanged, so an instance never changes after it is built. Unlike Category, Idiom, Keyword,
 * KeywordCategory and ScreenImage, it has no toContentValues() helper.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = Contents.CONTENTS)
public final class Contents implements Serializable {

    public static final String CONTENTS = "contents";
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String LINK_TO = "link_to";
    public static final String TEXT_COLOR = "text_color";
    public static final String BG_COLOR = "bg_color";
    public static final String IMG_URL = "img_url";
    public static final String BG_URL = "bg_url";
    public static final String VIEW_TYPE = "view_type";

    @SerializedName("id")
    @ColumnInfo(name = ID)
    @PrimaryKey
    private final int mId;

    /**
     * Title, both colors and both URLs may be null, so each needs a null check before use, unlike
     * the link target, which is marked non-null.
     */
    @SerializedName("title")
    @ColumnInfo(name = TITLE)
    @Nullable
    private final String mTitle;

    @SerializedName("linkTo")
    @ColumnInfo(name = LINK_TO)
    @NonNull
    private final String mLinkTo;

    @SerializedName("textColor")
    @ColumnInfo(name = TEXT_COLOR)
    @Nullable
    private final String mTextColor;

    @SerializedName("bgColor")
    @ColumnInfo(name = BG_COLOR)
    @Nullable
    private final String mBgColor;

    @SerializedName("imgUrl")
    @ColumnInfo(name = IMG_URL)
    @Nullable
    private final String mImgUrl;

    @SerializedName("bgUrl")
    @ColumnInfo(name = BG_URL)
    @Nullable
    private final String mBgUrl;

    @SerializedName("viewType")
    @ColumnInfo(name = VIEW_TYPE)
    @NonNull
    private final int mViewType;

    public Contents(int id, @Nullable String title, @NonNull String linkTo, @Nullable String textColor, @Nullable String bgColor, @Nullable String imgUrl, @Nullable String bgUrl, int viewType) {
        mId = id;
        mTitle = title;
        mLinkTo = linkTo;
        mTextColor = textColor;
        mBgColor = bgColor;
        mImgUrl = imgUrl;
        mBgUrl = bgUrl;
        mViewType = viewType;
    }

    public @NonNull int getId() {
        return mId;
    }

    public @Nullable String getTitle() {
        return mTitle;
    }

    public @NonNull String getLinkTo() {
        return mLinkTo;
    }

    public @Nullable String getTextColor() {
        return mTextColor;
    }

    public @Nullable String getBgColor() {
        return mBgColor;
    }

    public @Nullable String getImgUrl() {
        return mImgUrl;
    }

    public @Nullable String getBgUrl() {
        return mBgUrl;
    }

    public int getViewType() {
        return mViewType;
    }
}
