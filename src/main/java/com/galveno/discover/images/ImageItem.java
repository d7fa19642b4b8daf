/*
 * Holds one row of the images list: a view type plus one payload, a Word, Idiom or ScreenImage,
 * chosen by the constructor used. The other two getters return null. The loading flag is the only
 * field that changes later, and the adapter maps it to the row's progress bar.
 */
package com.galveno.discover.images;

import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;

public class ImageItem {
    /**
     * ImagesAdapter reads 0 as ScreenImage, 1 as Word and 2 as Idiom; the constructors take the
     * value as given, so it must match the payload passed with it.
     */
    private final int viewType;
    private Word word;
    private ScreenImage screenImage;
    private Idiom idiom;
    private boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    ImageItem(int viewType, Word word) {

        this.viewType = viewType;
        this.word = word;
    }


    ImageItem(int viewType, Idiom idiom) {
        this.viewType = viewType;
        this.idiom = idiom;
    }

    ImageItem(int viewType, ScreenImage screenImage) {
        this.viewType = viewType;
        this.screenImage = screenImage;
    }

    public int getViewType() {
        return viewType;
    }

    public Word getWord() {
        return word;
    }

    public Idiom getIdiom() {
        return idiom;
    }

    public ScreenImage getScreenImage() {
        return screenImage;
    }
}
