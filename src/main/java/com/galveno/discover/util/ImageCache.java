/*
 * Holds one static, mutable list of ScreenImageView objects that every caller reaches through the
 * class.
 */
package com.galveno.discover.util;

import com.galveno.discover.lock.view.ScreenImageView;

import java.util.ArrayList;

public class ImageCache {
    public static ArrayList<ScreenImageView> loadedImgs = new ArrayList<ScreenImageView>();
}
