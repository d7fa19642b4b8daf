/*
 * Carries the settings for one web screen: the file name for downloads, URL, title, toolbar
 * visibility, a permission flag and whether to finish once stopped. It is Serializable so
 * WebActivity can pass it as an Intent extra. Every field except autoFinish is final, and
 * autoFinish stays false unless the six-argument constructor sets it.
 */
package com.galveno.discover.web;

import java.io.Serializable;

public class WebInfo implements Serializable {
    private final String fileName;
    private final String url;
    private final String title;
    private final boolean isToolbarShown;
    private final boolean shouldPermission;
    private boolean autoFinish = false;

    public WebInfo(String fileName, String url, String title, boolean isToolbarShown, boolean shouldPermission) {
        this.fileName = fileName;
        this.url = url;
        this.title = title;
        this.isToolbarShown = isToolbarShown;
        this.shouldPermission = shouldPermission;
    }

    public WebInfo(String fileName, String url, String title, boolean isToolbarShown, boolean shouldPermission, boolean autoFinish) {
        this.fileName = fileName;
        this.url = url;
        this.title = title;
        this.isToolbarShown = isToolbarShown;
        this.shouldPermission = shouldPermission;
        this.autoFinish = autoFinish;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    /**
     * A null or empty name makes the presenter ignore every download request.
     */
    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isToolbarShown() {
        return isToolbarShown;
    }

    public boolean isShouldPermission() {
        return shouldPermission;
    }
}
