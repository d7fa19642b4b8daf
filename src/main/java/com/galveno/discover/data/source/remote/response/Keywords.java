/*
 * Response model for a keyword data set: a version number, lists of Category, KeywordCategory and
 * Keyword entries, and a badge flag. The getters hand back the held list references as they are,
 * so a caller that modifies a returned list also changes this object.
 */
package com.galveno.discover.data.source.remote.response;

import com.galveno.discover.data.Category;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;

import java.io.Serializable;
import java.util.List;

public class Keywords implements Serializable {
    private int version;
    private List<Category> categories;
    private List<KeywordCategory> keywordCategories;
    private List<Keyword> keywords;
    private boolean badgeFlag;

    public List<Category> getCategories() {
        return categories;
    }

    public List<KeywordCategory> getKeywordCategories() {
        return keywordCategories;
    }

    public int getVersion() {
        return version;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public boolean isBadgeFlag() {
        return badgeFlag;
    }
}
