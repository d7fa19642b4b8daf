package com.galveno.discover.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.galveno.discover.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "users")
public final class User implements Serializable {

    /**
     * With autoGenerate, Room assigns the id when a row is inserted with id 0. The field is final,
     * so only the constructor sets it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    private final int mId;

    @NonNull
    @SerializedName("email")
    @ColumnInfo(name = "email")
    private final String mEmail;

    /**
     * Unlike the other fields, the device id is not final, yet the class has no setter for it.
     */
    @NonNull
    @SerializedName("deviceUid")
    @ColumnInfo(name = "device_uid")
    private String mDeviceId;

    @NonNull
    @SerializedName("createAt")
    @ColumnInfo(name = "create_at")
    private final Date createAt;

    public User(@NonNull int mId, @NonNull String mEmail, @NonNull String mDeviceId, @NonNull Date createAt) {
        this.mId = mId;
        this.mEmail = mEmail;
        this.mDeviceId = mDeviceId;
        this.createAt = createAt;
    }

    @NonNull
    public int getId() {
        return mId;
    }

    @NonNull
    public String getEmail() {
        return mEmail;
    }

    @NonNull
    public String getDeviceId() {
        return mDeviceId;
    }

    @NonNull
    public Date getCreateAt() {
        return createAt;
    }

    /**
     * The formatting rule lives in DateUtil; this method only forwards the stored date.
     */
    public String getCreateStrAt() {
        return DateUtil.getCreateAt(createAt);
    }
}
