package com.galveno.buzz.youtube;

/**
 * Gives the YouTube API key to a fragment when it is created.
 */
public interface DeveloperKeyListener {
    String getOnDeveloperKey();
}
