/*
 * Holds one row of home data: an int view type, a category, a list of header contents and a list
 * of keywords.
 */
package com.galveno.discover.home;

import com.galveno.discover.data.Category;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Keyword;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can travel in a Bundle or Intent, which also needs Category, Contents and
 * Keyword to be serializable at runtime; the final fields keep the list references, not copies.
 */
public class HomeItem implements Serializable {
    private final int viewType;
    private final Category category;
    private final List<Contents> headers;
    private final List<Keyword> keywords;

    public HomeItem(int view_type, Category category, List<Contents> headers, List<Keyword> keywords) {
        this.viewType = view_type;
        this.category = category;
        this.headers = headers;
        this.keywords = keywords;
    }

    public int getViewType() {
        return viewType;
    }

    public Category getCategory() {
        return category;
    }

    public List<Contents> getHeaders() {
        return headers;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }
}
