package com.galveno.buzz;

/**
 * Process-wide holder of the YouTube API key the host hands in.
 */
public class DeveloperKey {
    private static String youtubeApiKey;

    public static void setYoutubeApiKey(String key) {
        youtubeApiKey = key;
    }

    public static String getYoutubeApiKey() {
        return youtubeApiKey;
    }
}
