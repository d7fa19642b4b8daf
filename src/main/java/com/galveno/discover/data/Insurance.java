/*
 * Records one insurance state for a user id, whether it is active and when the record was created,
 * stored in Room and mapped to JSON by Gson. The second constructor accepts the creation time as
 * text and parses it with DateUtil.sDateFormat before delegating. getCreateAtStr() formats it back
 * with that same format, so a string read in is written out in the same form. The uid is the only
 * field that can change after construction, through setmUid().
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.galveno.discover.util.DateUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

@Entity(tableName = Insurance.INSURNACE_TABLE)
public final class Insurance implements Serializable {

    public static final String INSURNACE_TABLE = "insurnaces";
    public static final String ID = "_id";
    public static final String UID = "uid";
    public static final String IS_ACTIVE = "is_active";
    public static final String CREATE_AT = "create_at";

    @ColumnInfo(name = ID)
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @NonNull
    private final int mId;

    @ColumnInfo(name = UID)
    @SerializedName("uid")
    @NonNull
    private String mUid;

    @ColumnInfo(name = IS_ACTIVE)
    @SerializedName("isActive")
    @NonNull
    private final boolean isActive;

    @ColumnInfo(name = CREATE_AT)
    @SerializedName("createAt")
    @NonNull
    private final Date createAt;

    public Insurance(@NonNull int id, @NonNull String uid, @NonNull boolean isActive, @NonNull Date createAt) {
        mId = id;
        mUid = uid;
        this.isActive = isActive;
        this.createAt = createAt;
    }

    /**
     * Throws ParseException when the text does not match sDateFormat, so no object is built from a
     * date it cannot read.
     */
    public Insurance(@NonNull int id, @NonNull String uid, @NonNull boolean isActive, @NonNull String createAtstr) throws ParseException {
        this(id, uid, isActive, DateUtil.sDateFormat.parse(createAtstr));
    }

    public @NonNull int getId() {
        return mId;
    }

    public @NonNull String getUid() {
        return mUid;
    }

    public void setmUid(@NonNull String mUid) {
        this.mUid = mUid;
    }

    public @NonNull boolean isActive() {
        return isActive;
    }

    public @NonNull Date getCreateAt() {
        return createAt;
    }

    public @NonNull String getCreateAtStr() {
        return DateUtil.sDateFormat.format(createAt);
    }

    /**
     * The same instant as getCreateAtStr(), formatted with DateUtil's dotted year-month-day format
     * instead.
     */
    public @NonNull String getCreateAtDotStr() {
        return DateUtil.sYMDDotFormat.format(createAt);
    }
}
