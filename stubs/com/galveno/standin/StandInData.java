package com.galveno.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in server: its own initial data, the remote-config values (home contents,
 * security, invite text, keyword set, translate URL) and the colours of its placeholder images.
 */
final class StandInData {

    private static final int[] PALETTE = {
            0xE53935, 0x8E24AA, 0x3949AB, 0x039BE5, 0x00897B, 0x7CB342,
            0xFDD835, 0xFB8C00, 0x6D4C41, 0x546E7A, 0xD81B60, 0x1E88E5,
    };

    private StandInData() {
    }

    /** The colour of the placeholder image with this name: the same name always gets the same one. */
    static int colourOf(String name) {
        return PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
    }

    /** Remote-config values, each a string as Remote Config hands them out. */
    static Map<String, String> config(String base) {
        Gson gson = new Gson();
        Map<String, String> config = new HashMap<>();

        JsonArray contents = new JsonArray();
        contents.add(contents(1, "Discover today", base, "today", "#3949AB", 0));
        contents.add(contents(2, "Words of the week", base, "week", "#00897B", 1));
        JsonObject mainContents = new JsonObject();
        mainContents.add("contents", contents);
        config.put("main_contents", gson.toJson(mainContents));

        JsonObject security = new JsonObject();
        security.addProperty("finishWhenFingerprints", true);
        config.put("security", gson.toJson(security));

        // Remote Config text holds the two characters \n where a line breaks.
        config.put("invite_friends", "Discover puts words, idioms and pictures on your lock screen.\\nCome and try it!");

        JsonObject keywords = new JsonObject();
        keywords.addProperty("version", 22);
        keywords.addProperty("badgeFlag", true);
        JsonArray keywordList = new JsonArray();
        keywordList.add(keyword(8, "dog", "#8E24AA", "", 5, 0, base));
        keywordList.add(keyword(9, "cat", "#3949AB", "", 7, 0, base));
        keywordList.add(keyword(10, "whale", "#039BE5", "NEW", 8, 0, base));
        keywordList.add(keyword(1, "english_vocabulary", "#00897B", "", 3, 1, base));
        keywordList.add(keyword(2, "english_idioms", "#F4511E", "", 4, 2, base));
        keywords.add("keywords", keywordList);
        JsonArray categories = new JsonArray();
        categories.add(category(1, "animals", "#8E24AA", 1, 2));
        categories.add(category(2, "english", "#00897B", 2, 0));
        keywords.add("categories", categories);
        JsonArray keywordCategories = new JsonArray();
        int[][] links = {{8, 1}, {9, 1}, {1, 2}, {2, 2}, {10, 1}};
        for (int i = 0; i < links.length; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("id", i + 1);
            link.addProperty("keywordId", links[i][0]);
            link.addProperty("categoryId", links[i][1]);
            link.addProperty("isDeleted", 0);
            keywordCategories.add(link);
        }
        keywords.add("keywordCategories", keywordCategories);
        config.put("prod_keywords", gson.toJson(keywords));

        config.put("translate_url", "https://translate.google.com/?op=translate&sl=en&tl=%1$s&text=%2$s");
        return config;
    }

    private static JsonObject contents(int id, String title, String base, String name, String bgColor, int viewType) {
        JsonObject contents = new JsonObject();
        contents.addProperty("id", id);
        contents.addProperty("title", title);
        contents.addProperty("linkTo", base + "static/" + name + ".html");
        contents.addProperty("textColor", "#FFFFFF");
        contents.addProperty("bgColor", bgColor);
        contents.addProperty("imgUrl", base + "static/" + name + ".png");
        contents.addProperty("bgUrl", base + "static/" + name + "_bg.png");
        contents.addProperty("viewType", viewType);
        return contents;
    }

    private static JsonObject keyword(int id, String name, String color, String label, int priority, int viewType, String base) {
        JsonObject keyword = new JsonObject();
        keyword.addProperty("id", id);
        keyword.addProperty("name", name);
        keyword.addProperty("displayName", Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('_', ' '));
        keyword.addProperty("color", color);
        keyword.addProperty("totalPages", viewType == 0 ? StandInServer.PAGES : 0);
        keyword.addProperty("label", label);
        keyword.addProperty("labelColor", label.isEmpty() ? "" : "#E53935");
        keyword.addProperty("priority", priority);
        keyword.addProperty("isDeleted", 0);
        keyword.addProperty("viewType", viewType);
        keyword.addProperty("imgUrl", base + "static/" + name + ".png");
        keyword.addProperty("icon", "img_bubble_" + name);
        return keyword;
    }

    private static JsonObject category(int id, String name, String color, int priority, int viewType) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("displayName", Character.toUpperCase(name.charAt(0)) + name.substring(1));
        category.addProperty("color", color);
        category.addProperty("isDeleted", 0);
        category.addProperty("priority", priority);
        category.addProperty("viewType", viewType);
        return category;
    }
}
