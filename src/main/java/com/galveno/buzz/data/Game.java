package com.galveno.buzz.data;

/**
 * One game; the fields follow the columns of the Game table.
 */
public class Game {
    public String imgUrl;
    public String title;
    public String detailUrl;
    public String description;
    public String category;

    @Override
    public String toString() {
        return "Game{" +
                "title='" + title + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
