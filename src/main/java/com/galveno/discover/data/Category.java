/*
 * Holds one category row, mapped both to the Room table "categories" and to JSON through Gson's
 * serialized names, so one object serves the database, the network payload and Java serialization.
 * Every field is final and set once by the constructor. Deletion is an int flag rather than a
 * boolean, read through isDeleted(). toContentValues() writes the same columns by name for code
 * that writes through ContentValues.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = Category.CATEGORIES)
public final class Category implements Serializable {

    /**
     * Table and column names shared by the Room annotations and toContentValues(), so both write
     * to the same columns; renaming one renames the column in both places.
     */
    public static final String CATEGORIES = "categories";
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String DISPLAY_NAME = "display_name";
    public static final String COLOR = "color";
    public static final String IS_DELETED = "is_deleted";
    public static final String PRIORITY = "priority";
    public static final String VIEW_TYPE = "view_type";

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

    /**
     * Stored as an int; only the value 1 counts as deleted in isDeleted(), so 0, 2 or -1 all read
     * as present.
     */
    @ColumnInfo(name = IS_DELETED)
    @SerializedName("isDeleted")
    private final int isDeleted;

    @ColumnInfo(name = PRIORITY)
    @SerializedName("priority")
    private final int priority;

    @ColumnInfo(name = VIEW_TYPE)
    @SerializedName("viewType")
    private final int viewType;


    public Category(int id, @NonNull String name, @NonNull String displayName, @NonNull String color, int isDeleted, int priority, int viewType) {
        mId = id;
        mName = name;
        mDisplayName = displayName;
        mColor = color;
        this.isDeleted = isDeleted;
        this.priority = priority;
        this.viewType = viewType;
    }


    public int getId() {
        return mId;
    }

    public @NonNull String getName() {
        return mName;
    }

    /**
     * Falls back to the name when the display name is null or empty: name "food" with display name
     * "" returns "food".
     */
    public @NonNull String getDisplayName() {
        if (TextUtils.isEmpty(mDisplayName)) {
            return mName;
        }
        return mDisplayName;
    }

    public @NonNull String getColor() {
        return mColor;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDeleted() {
        return isDeleted == 1;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Built from the getters, not the raw fields, so an empty display name is written as the name:
     * name "food" with display name "" puts "food" in display_name.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, getId());
        values.put(NAME, getName());
        values.put(DISPLAY_NAME, getDisplayName());
        values.put(COLOR, getColor());
        values.put(IS_DELETED, getIsDeleted());
        values.put(PRIORITY, getPriority());
        values.put(VIEW_TYPE, getViewType());
        return values;
    }
}
