package com.galveno.buzz.data.comic;

/**
 * One comic of a day's list; the fields follow the columns of the Comic table.
 */
public class Comic {
    public String imgUrl;
    public String detailUrl;
    public String author;
    public String genre;
    public String gradeNum;
    public String name;
    public String description;
    public String thumbnailUrl;
    public String day;
    public boolean isNew;
    public String fromUrl;
    public int mainType;
    public boolean isUp;

    @Override
    public String toString() {
        return "Comic{" +
                "name='" + name + '\'' +
                ", day='" + day + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                '}';
    }
}
