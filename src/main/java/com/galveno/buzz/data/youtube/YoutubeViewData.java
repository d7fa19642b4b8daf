/*
 * A plain holder with public fields and no behaviour beyond toString. YoutubeRepo receives lists
 * of it inside ContainerViewData and converts them into PlayInfo entries.
 */
package com.galveno.buzz.data.youtube;

/**
 * One video card of a section; the fields follow the columns of the Youtube table.
 */
public class YoutubeViewData {
    public String title;
    public String description;
    public String date;
    public String duration;
    public String pageToken;
    public String nextPageToken;
    public String videoId;
    public String channelId;
    public String categoryId;
    public String channelTitle;
    public String playlistId;
    public String thumbnailUrl;
    public int playItemCount;
    public int dataType;
    public int headerType;

    /**
     * Prints only four of the fifteen fields.
     */
    @Override
    public String toString() {
        return "YoutubeViewData{" +
                "title='" + title + '\'' +
                ", videoId='" + videoId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", channelTitle='" + channelTitle + '\'' +
                '}';
    }
}
