/*
 * Carries one player entry as a Parcelable, writing its eight string fields and reading them back
 * in the same order.
 */
package com.galveno.buzz.data.youtube;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the player's list; the fields follow the columns of the PLAYLISTITEMS table.
 */
public class PlayInfo implements Parcelable {
    public String playlistItemsId;
    public String title;
    public String videoId;
    public String pageToken;
    public String nextPageToken;
    public String description;
    public String totalPlayTime;
    public String thumbnailUrl;

    public PlayInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A new field has to go at the same position
     * in both methods, or every later field is read into the wrong slot.
     */
    protected PlayInfo(Parcel in) {
        playlistItemsId = in.readString();
        title = in.readString();
        videoId = in.readString();
        pageToken = in.readString();
        nextPageToken = in.readString();
        description = in.readString();
        totalPlayTime = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playlistItemsId);
        dest.writeString(title);
        dest.writeString(videoId);
        dest.writeString(pageToken);
        dest.writeString(nextPageToken);
        dest.writeString(description);
        dest.writeString(totalPlayTime);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel machinery looks up a public static final field named CREATOR to rebuild
     * instances, so its name and modifiers are required.
     */
    public static final Creator<PlayInfo> CREATOR = new Creator<PlayInfo>() {
        @Override
        public PlayInfo createFromParcel(Parcel in) {
            return new PlayInfo(in);
        }

        @Override
        public PlayInfo[] newArray(int size) {
            return new PlayInfo[size];
        }
    };

    /**
     * Prints only title, videoId and nextPageToken; the other five fields are left out.
     */
    @Override
    public String toString() {
        return "PlayInfo{" +
                "title='" + title + '\'' +
                ", videoId='" + videoId + '\'' +
                ", nextPageToken='" + nextPageToken + '\'' +
                '}';
    }
}
