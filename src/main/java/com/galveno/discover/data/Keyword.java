/*
 * Describes one keyword, with display text, colors, an optional label, a page count, priority,
 * view type and image URL, as a Room row in "keywords" and a Gson-mapped JSON object. Most fields
 * are set once in the constructor. The icon field is filled only by Gson and is not a column,
 * while getIcon() builds a resource-style name from the keyword name instead of reading that
 * field. equals() and hashCode() rest on name and icon alone, and toContentValues() copies every
 * column except last_shown_id.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = Keyword.KEYWORDS)
public final class Keyword implements Serializable {

    public static final String KEYWORDS = "keywords";
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String DISPLAY_NAME = "display_name";
    public static final String LABEL = "label";
    public static final String LABEL_COLOR = "label_color";
    public static final String COLOR = "color";
    public static final String LAST_SHOWN_ID = "last_shown_id";
    /**
     * The column is "totalPage" while the field's JSON key is "totalPages"; each spelling has to
     * stay as it is to keep its own mapping.
     */
    public static final String TOTAL_PAGE = "totalPage";
    public static final String PRIORITY = "priority";
    public static final String IS_DELETED = "is_deleted";
    public static final String VIEW_TYPE = "view_type";
    public static final String IMG_URL = "img_url";


    @ColumnInfo(name = ID)
    @PrimaryKey
    @SerializedName("id")
    @NonNull
    private final int mId;

    @ColumnInfo(name = NAME)
    @SerializedName("name")
    @NonNull
    private final String mName;

    @ColumnInfo(name = DISPLAY_NAME)
    @SerializedName("displayName")
    @NonNull
    private final String mDisplayName;

    @ColumnInfo(name = COLOR)
    @SerializedName("color")
    @NonNull
    private final String mColor;

    @ColumnInfo(name = TOTAL_PAGE)
    @SerializedName("totalPages")
    private final int mTotalPage;

    @ColumnInfo(name = LABEL)
    @SerializedName("label")
    @Nullable
    private String mLabel;

    @ColumnInfo(name = LABEL_COLOR)
    @SerializedName("labelColor")
    @Nullable
    private String mLabelColor;

    @ColumnInfo(name = PRIORITY)
    @SerializedName("priority")
    private int mPriority;

    /**
     * Has no serialized name, so Gson matches it by the field name mLastShownId; it is a column
     * but is left out of toContentValues().
     */
    @ColumnInfo(name = LAST_SHOWN_ID)
    @Nullable
    private String mLastShownId;

    /**
     * Only the value 1 counts as deleted; this method and getIsDeleted() read the field declared
     * just below them.
     */
    public boolean isDeleted() {
        return isDeleted == 1;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    @ColumnInfo(name = IS_DELETED)
    @SerializedName("isDeleted")
    private final int isDeleted;

    @ColumnInfo(name = VIEW_TYPE)
    @SerializedName("viewType")
    private final int mViewType;

    @ColumnInfo(name = IMG_URL)
    @SerializedName("imgUrl")
    @NonNull
    private String mImgUrl;

    @SerializedName("icon")
    @Ignore
    @NonNull
    private
    String mIcon;

    public Keyword(@NonNull int discoverKeywordId, @NonNull String discoverKeywordName,
                   @NonNull String discoverKeywordDisplayName, @NonNull String discoverKeywordColor,
                   int discoverKeywordTotalPage, String discoverKeywordLabel,
                   String discoverKeywordLabelColor, int discoverKeywordPriority,
                   String discoverKeywordLastShownId, int isDeleted, int viewType,
                   @NonNull String imgUrl) {
        this.mId = discoverKeywordId;
        this.mName = discoverKeywordName;
        this.mDisplayName = discoverKeywordDisplayName;
        this.mColor = discoverKeywordColor;
        this.mTotalPage = discoverKeywordTotalPage;
        this.mLabel = discoverKeywordLabel;
        this.mLabelColor = discoverKeywordLabelColor;
        this.mPriority = discoverKeywordPriority;
        this.mLastShownId = discoverKeywordLastShownId;
        this.isDeleted = isDeleted;
        this.mViewType = viewType;
        this.mImgUrl = imgUrl;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the name when the display name is null or empty: name "Travel" with display name ""
     * gives "Travel".
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(mDisplayName)) {
            return mName;
        }
        return mDisplayName;
    }

    public @Nullable
    String getLabel() {
        return mLabel;
    }

    public @Nullable
    String getLabelColor() {
        return mLabelColor;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getLastShownId() {
        return mLastShownId;
    }

    /**
     * Derived from the name, not from mIcon: name "Travel" gives "img_bubble_travel". The name
     * must be non-null, because toLowerCase() is called on it.
     */
    public @NonNull String getIcon() {
        return String.format("img_bubble_%1$s", mName.toLowerCase());
    }

    public @NonNull String getColor() {
        return mColor;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public int getViewType() {
        return mViewType;
    }

    public @NonNull String getImgUrl() {
        return mImgUrl;
    }

    /**
     * True only when name, icon and color are all null or empty; any one of them being set makes
     * the keyword non-empty.
     */
    public boolean isEmpty() {
        return Strings.isNullOrEmpty(mName) && Strings.isNullOrEmpty(mIcon) && Strings.isNullOrEmpty(mColor);
    }

    /**
     * Two keywords with the same name and icon are equal even if their ids, colors or priorities
     * differ, so a set or map keyed by Keyword keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Keyword that = (Keyword) o;
        return Objects.equal(mName, that.mName) &&
                Objects.equal(mIcon, that.mIcon);
    }

    /**
     * Uses the same two fields as equals(), which keeps equal objects hashing alike.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mName, mIcon);
    }

    @Override
    public String toString() {
        return "Keyword{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mIcon='" + mIcon + '\'' +
                '}';
    }

    /**
     * The display name goes through getDisplayName(), so an empty one is written as the name;
     * last_shown_id is not put, so these values leave that column out.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, getId());
        values.put(NAME, getName());
        values.put(DISPLAY_NAME, getDisplayName());
        values.put(COLOR, getColor());
        values.put(TOTAL_PAGE, getTotalPage());
        values.put(LABEL, getLabel());
        values.put(LABEL_COLOR, getLabelColor());
        values.put(PRIORITY, getPriority());
        values.put(IS_DELETED, getIsDeleted());
        values.put(VIEW_TYPE, getViewType());
        values.put(IMG_URL, getImgUrl());
        return values;
    }

    /**
     * Any view type other than 0 counts as a word, negative values included.
     */
    public boolean isWord() {
        return mViewType != 0;
    }
}
