/*
 * Records a lock screen active flag for a user id together with its creation time, stored in the
 * Room table named by TABLE_NAME and mapped to JSON by Gson. All fields are final. toRemote()
 * turns an entry into an InsuranceLogRequest that carries only the flag and the creation time as
 * text formatted by DateUtil.sDateFormat.
 */
package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.galveno.discover.data.source.remote.request.InsuranceLogRequest;
import com.galveno.discover.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = InsuranceLog.TABLE_NAME)
public class InsuranceLog implements Serializable {

    public static final String TABLE_NAME = "insurnace_logs";

    public static final String ID = "_id";
    public static final String UID = "uid";
    public static final String IS_LOCKSCREEN_ACTIVE = "is_lockscreen_active";
    public static final String CREATE_AT = "create_at";

    @ColumnInfo(name = ID)
    @PrimaryKey
    @SerializedName("id")
    @NonNull
    private final int mId;

    @ColumnInfo(name = UID)
    @SerializedName("uid")
    @NonNull
    private final String mUid;

    @ColumnInfo(name = IS_LOCKSCREEN_ACTIVE)
    @SerializedName("isLockScreenActive")
    @NonNull
    private final boolean isLockScreenActive;

    @ColumnInfo(name = CREATE_AT)
    @SerializedName("createAt")
    @NonNull
    private final Date createAt;

    public InsuranceLog(@NonNull int id, @NonNull String uid, @NonNull boolean isLockScreenActive, @NonNull Date createAt) {
        this.mId = id;
        mUid = uid;
        this.isLockScreenActive = isLockScreenActive;
        this.createAt = createAt;
    }

    public @NonNull int getId() {
        return mId;
    }

    public @NonNull String getUid() {
        return mUid;
    }

    public @NonNull boolean isLockScreenActive() {
        return isLockScreenActive;
    }

    public @NonNull Date getCreateAt() {
        return createAt;
    }

    public @NonNull String getCreateAtStr() {
        return DateUtil.sDateFormat.format(createAt);
    }

    public @NonNull String getCreateAtDotStr() {
        return DateUtil.sYMDDotFormat.format(createAt);
    }

    /**
     * The id and uid are not part of the request; the date goes through getCreateAtStr(), so it
     * uses the same sDateFormat pattern that Insurance's string constructor parses.
     */
    public InsuranceLogRequest toRemote() {
        return new InsuranceLogRequest(isLockScreenActive(), getCreateAtStr());
    }
}
